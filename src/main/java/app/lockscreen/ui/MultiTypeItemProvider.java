/*
 * One provider class renders every list row type here. The kind fixed at construction picks the
 * layout in getLayoutId and the binding branch in convert, where each row's data object is cast to
 * the type that branch expects. Every kind reports item view type 1, and MultiTypeAdapter
 * registers just one provider, so one adapter shows one kind of row.
 */
package app.lockscreen.ui;

import flc.ast.R;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.CastMediaBean;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.playphone.lib.data.ThemeBean;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockType;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import flc.ast.bean.WeekBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * kind selects the layout and how data is cast: 0 ThemeBean, 1, 9 and 10 String package names, 2
 * String, 3 PackageInfo, 4 AudioBean, 5 LockTask, 6 CastMediaBean, 7 SelectMediaEntity, 8 WeekBean,
 * any other AeExportInfo. Data of another type throws ClassCastException.
 */
public final class MultiTypeItemProvider extends BaseItemProvider<Object> {

    /**
     * Final, so getLayoutId and convert always agree on the row type.
     */
    public final int kind;

    public MultiTypeItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemViewType() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            case 8:
                return 1;
            case 9:
                return 1;
            case 10:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.kind) {
            case 0:
                return R.layout.item_lock_theme;
            case 1:
                return R.layout.item_lock_white_app;
            case 2:
                // The template type is read on each getLayoutId call, so the text row uses the
                // type-1 layout only while that template is active.
                if (UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal()) {
                    return R.layout.item_text_type1;
                } else {
                    return R.layout.item_text;
                }
            case 3:
                return R.layout.item_all_app;
            case 4:
                return R.layout.item_audio;
            case 5:
                return R.layout.item_lock_task;
            case 6:
                return R.layout.item_result_picture;
            case 7:
                return R.layout.item_sel_theme;
            case 8:
                return R.layout.item_week;
            case 9:
                return R.layout.item_white_list_app;
            case 10:
                return R.layout.item_installed_app;
            default:
                return R.layout.item_exported_app;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, final Object data) {
        switch (this.kind) {
            case 0:
                final ThemeBean theme = (ThemeBean) data;
                final ImageView themeImg = holder.getView(R.id.ivItemImage);
                // The preview image is loaded asynchronously by Glide from themeImagePath.
                Glide.with(themeImg).load(theme.themeImagePath).into(themeImg);
                final ImageView vipIcon = holder.getView(R.id.ivThemeVip);
                // GONE removes the VIP badge from the layout for free themes.
                vipIcon.setVisibility(theme.isVip ? View.VISIBLE : View.GONE);
                break;
            case 1:
                final String app = (String) data;
                final ImageView appIcon = holder.getView(R.id.ivItemIcon);
                // The data is a package name; the icon is looked up from the installed app.
                appIcon.setImageDrawable(AppUtils.getAppIcon(app));
                break;
            case 2:
                final String text = (String) data;
                // Plain text rows bind the string as is.
                holder.setText(R.id.tvItemText, text);
                break;
            case 3:
                // Only the icon is bound for PackageInfo rows, looked up by the package's name.
                holder.setImageDrawable(R.id.ivAppIcon, AppUtils.getAppIcon(((PackageInfo) data).packageName));
                break;
            case 4:
                final AudioBean bgmBean = (AudioBean) data;
                final StkLinearLayout parent = holder.getView(R.id.llAudioItem);
                // The row background marks the selected audio item.
                if (bgmBean.isSelected()) {
                    parent.setBackgroundResource(R.drawable.bg_audio_item_selected);
                } else {
                    parent.setBackgroundResource(R.drawable.bg_audio_item_normal);
                }
                holder.setText(R.id.tvItemName, bgmBean.getName());
                TextView textView = holder.getView(R.id.tvItemName);
                // Selecting the name view lets a marquee run if its layout uses marquee
                // ellipsizing.
                textView.setSelected(true);
                StringBuilder sb = new StringBuilder();
                File fileInfo = FileUtils.getFileByPath(bgmBean.getPath());
                // A missing file gives -1, which formats as one millisecond before the epoch in
                // the device's time zone.
                long modifiedTime = fileInfo == null ? -1L : fileInfo.lastModified();
                // The line is the modified time as yyyy.MM.dd HH:mm:ss, then five spaces, then the
                // file size text from FileUtils.getSize.
                holder.setText(R.id.tvTimeText, sb.append(TimeUtils.millis2String(modifiedTime, "yyyy.MM.dd HH:mm:ss")).append("     ").append(FileUtils.getSize(bgmBean.getPath())).toString());
                break;
            case 5:
                final LockTask task = (LockTask) data;
                holder.setText(R.id.tvItemName, getContext().getString(R.string.task_name_prefix) + task.name);
                String typeString = "";
                // A lock type outside these three leaves the label empty.
                switch (task.lockType) {
                    case SINGLE:
                        typeString = getContext().getString(R.string.lock_type_single);
                        break;
                    case TIMING:
                        typeString = getContext().getString(R.string.lock_type_timing);
                        break;
                    case RECYCLE:
                        typeString = getContext().getString(R.string.lock_type_recycle);
                        break;
                }
                holder.setText(R.id.tvTaskType, typeString);
                // RECYCLE tasks are tinted #45DB77 and all other types #5684F1.
                holder.setTextColor(R.id.tvTaskType, Color.parseColor(task.lockType == LockType.RECYCLE ? "#45DB77" : "#5684F1"));

                String hourText = getContext().getString(R.string.hours);
                String minuteString = getContext().getString(R.string.minutes);
                // The hour and minute words are quoted so they print literally between the digits.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH'" + hourText + "'mm'" + minuteString + "'");
                // GMT makes the millisecond duration format as a plain clock value with no
                // time-zone shift: 5,400,000 ms gives 01 hours 30 minutes. HH runs 0 to 23, so a
                // 25-hour duration shows 01.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                // lockDuration is a millisecond count wrapped in a Date only to reuse the
                // formatter.
                holder.setText(R.id.tvTaskDuration, getContext().getString(R.string.task_duration_prefix) + simpleDateFormat.format(new Date(task.lockDuration)));
                break;
            case 6:
                final CastMediaBean imgBean = (CastMediaBean) data;
                final ImageView imageIV = holder.getView(R.id.ivPicture);
                Glide.with(imageIV.getContext()).load(imgBean.path).into(imageIV);
                final ImageView selectedIV = holder.getView(R.id.ivPictureCheck);
                // INVISIBLE keeps the check mark's space, so rows keep the same layout whether
                // selected or not.
                if (imgBean.selected) {
                    selectedIV.setVisibility(View.VISIBLE);
                } else {
                    selectedIV.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                final SelectMediaEntity previewImg = (SelectMediaEntity) data;
                final RoundImageView imageRoundIV = holder.getView(R.id.rivThemeImage);
                Glide.with(getContext()).load(previewImg.getPath()).into(imageRoundIV);
                // The check icon follows the entity's checked state.
                holder.setVisible(R.id.ivThemeCheck, previewImg.isChecked());
                break;
            case 8:
                final WeekBean weekBean = (WeekBean) data;
                holder.setText(R.id.tvWeekDay, weekBean.getWeekIcon());
                // Selected weekdays get the selected background.
                holder.setBackgroundResource(R.id.tvWeekDay, weekBean.isSelected() ? R.drawable.bg_item_selected : R.drawable.bg_item_normal);
                break;
            case 9:
                final String key = (String) data;
                final ImageView iconIV = holder.getView(R.id.ivWhiteAppIcon);
                // Whitelist rows show only the app icon for the package name.
                iconIV.setImageDrawable(AppUtils.getAppIcon(key));
                break;
            case 10:
                // Installed-app rows show icon, name, version and the raw package name, all looked
                // up from the one string.
                final String installedApp = (String) data;
                final ImageView iconImg = holder.getView(R.id.ivItemIcon);
                iconImg.setImageDrawable(AppUtils.getAppIcon(installedApp));
                holder.setText(R.id.tvItemName, AppUtils.getAppName(installedApp));
                // The version name is shown in parentheses.
                holder.setText(R.id.tvVersion, "(" + AppUtils.getAppVersionName(installedApp) + ")");
                holder.setText(R.id.tvPackageName, installedApp);
                break;
            default:
                // Exported-app rows take the icon from the package name, but the name, version,
                // size and time from the export record.
                final AeExportInfo exportedApp = (AeExportInfo) data;
                final ImageView icon = holder.getView(R.id.ivItemIcon);
                icon.setImageDrawable(AppUtils.getAppIcon(exportedApp.packageName));
                holder.setText(R.id.tvItemName, exportedApp.appName);
                holder.setText(R.id.tvVersion, "(" + exportedApp.versionName + ")");
                // File size is converted to the best-fitting unit with two decimals.
                holder.setText(R.id.tvFileSize, ConvertUtils.byte2FitMemorySize(exportedApp.fileSize, 2));
                // exportTime is formatted as year-month-day hour:minute.
                holder.setText(R.id.tvDateTime, TimeUtil.timeByPattern(exportedApp.exportTime, "yyyy-MM-dd HH:mm"));
                break;
        }
    }
}
