package app.lockscreen.ui;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.AudioBean2;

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
 * String, 3 PackageInfo, 4 AudioBean, 5 LockTask, 6 AudioBean2, 7 SelectMediaEntity, 8 WeekBean,
 * any other AeExportInfo. Data of another type throws ClassCastException.
 */
public final class MultiTypeItemProvider extends BaseItemProvider<Object> {

    public final int kind;

    public MultiTypeItemProvider(int t) {
        kind = t;
    }

    /**
     * Every kind reports view type 1, so two of these providers in one adapter cannot be told
     * apart by type.
     */
    @Override
    public final int getItemViewType() {
        switch (this.kind) {
            case 0x0:
                return 0x1;
            case 0x1:
                return 0x1;
            case 0x2:
                return 0x1;
            case 0x3:
                return 0x1;
            case 0x4:
                return 0x1;
            case 0x5:
                return 0x1;
            case 0x6:
                return 0x1;
            case 0x7:
                return 0x1;
            case 0x8:
                return 0x1;
            case 0x9:
                return 0x1;
            case 0xa:
                return 0x1;
            default:
                return 0x1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.kind) {
            case 0x0:
                return 2131560295;
            case 0x1:
                return 2131560296;
            case 0x2:
                // Kind 2 chooses its layout from the user-system template type each time a layout
                // is requested.
                if (UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal()) {
                    return 2131560314;
                } else {
                    return 2131560313;
                }
            case 0x3:
                return 2131560286;
            case 0x4:
                return 2131560287;
            case 0x5:
                return 2131560291;
            case 0x6:
                return 2131560297;
            case 0x7:
                return 2131560310;
            case 0x8:
                return 2131560315;
            case 0x9:
                return 2131560316;
            case 0xa:
                return 2131560284;
            default:
                return 2131560285;
        }
    }

    @Override
    public final void convert(BaseViewHolder holder, final Object data) {
        switch (this.kind) {
            case 0x0:
                final ThemeBean theme = (ThemeBean) data;
                final ImageView themeImg = holder.getView(2131362196);
                Glide.with(themeImg).load(theme.themeImagePath).into(themeImg);
                final ImageView vipIcon = holder.getView(2131362241);
                vipIcon.setVisibility(theme.isVip ? View.VISIBLE : View.GONE);
                break;
            case 0x1:
                final String app = (String) data;
                final ImageView appIcon = holder.getView(2131362195);
                appIcon.setImageDrawable(AppUtils.getAppIcon(app));
                break;
            case 0x2:
                final String text = (String) data;
                holder.setText(2131362645, text);
                break;
            case 0x3:
                holder.setImageDrawable(2131362173, AppUtils.getAppIcon(((PackageInfo) data).packageName));
                break;
            case 0x4:
                final AudioBean bgmBean = (AudioBean) data;
                final StkLinearLayout parent = holder.getView(2131362277);
                if (bgmBean.isSelected()) {
                    parent.setBackgroundResource(2131232173);
                } else {
                    parent.setBackgroundResource(2131232172);
                }
                holder.setText(2131362683, bgmBean.getName());
                TextView textView = holder.getView(2131362683);
                textView.setSelected(true);
                StringBuilder sb = new StringBuilder();
                File fileInfo = FileUtils.getFileByPath(bgmBean.getPath());
                // -1 stands in for the time when no file is found.
                long modifiedTime = fileInfo == null ? -1L : fileInfo.lastModified();
                holder.setText(2131362657, sb.append(TimeUtils.millis2String(modifiedTime, "yyyy.MM.dd HH:mm:ss")).append("     ").append(FileUtils.getSize(bgmBean.getPath())).toString());
                break;
            case 0x5:
                final LockTask task = (LockTask) data;
                holder.setText(2131362683, getContext().getString(2131886970) + task.name);
                String typeString = "";
                // Any other lock type leaves the label empty.
                switch (task.lockType) {
                    case SINGLE:
                        typeString = getContext().getString(2131886236);
                        break;
                    case TIMING:
                        typeString = getContext().getString(2131886241);
                        break;
                    case RECYCLE:
                        typeString = getContext().getString(2131887139);
                        break;
                }
                holder.setText(2131362670, typeString);
                // RECYCLE tasks are shown in green, the rest in blue.
                holder.setTextColor(2131362670, Color.parseColor(task.lockType == LockType.RECYCLE ? "#45DB77" : "#5684F1"));

                String hourText = getContext().getString(2131886356);
                String minuteString = getContext().getString(2131886831);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH'" + hourText + "'mm'" + minuteString + "'");
                // The duration is formatted as a clock time in GMT so no local offset is added.
                // For example, 5,400,000 ms (90 minutes) shows hour 01 and minute 30. HH is hour
                // of day, so 25 hours also shows as 01.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                holder.setText(2131362656, getContext().getString(2131886978) + simpleDateFormat.format(new Date(task.lockDuration)));
                break;
            case 0x6:
                final AudioBean2 imgBean = (AudioBean2) data;
                final ImageView imageIV = holder.getView(2131362172);
                Glide.with(imageIV.getContext()).load(imgBean.path).into(imageIV);
                final ImageView selectedIV = holder.getView(2131362227);
                if (imgBean.selected) {
                    selectedIV.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the mark's space, so the item does not
                    // shift.
                    selectedIV.setVisibility(View.INVISIBLE);
                }
                break;
            case 0x7:
                final SelectMediaEntity previewImg = (SelectMediaEntity) data;
                final RoundImageView imageRoundIV = holder.getView(2131362214);
                Glide.with(getContext()).load(previewImg.getPath()).into(imageRoundIV);
                holder.setVisible(2131362224, previewImg.isChecked());
                break;
            case 0x8:
                final WeekBean weekBean = (WeekBean) data;
                holder.setText(2131362242, weekBean.getWeekIcon());
                holder.setBackgroundResource(2131362242, weekBean.isSelected() ? 2131232077 : 2131232076);
                break;
            case 0x9:
                final String key = (String) data;
                final ImageView iconIV = holder.getView(2131362244);
                iconIV.setImageDrawable(AppUtils.getAppIcon(key));
                break;
            case 0xa:
                final String installedApp = (String) data;
                final ImageView iconImg = holder.getView(2131362195);
                iconImg.setImageDrawable(AppUtils.getAppIcon(installedApp));
                holder.setText(2131362683, AppUtils.getAppName(installedApp));
                holder.setText(2131362739, "(" + AppUtils.getAppVersionName(installedApp) + ")");
                holder.setText(2131362691, installedApp);
                break;
            default:
                final AeExportInfo exportedApp = (AeExportInfo) data;
                final ImageView icon = holder.getView(2131362195);
                icon.setImageDrawable(AppUtils.getAppIcon(exportedApp.packageName));
                holder.setText(2131362683, exportedApp.appName);
                holder.setText(2131362739, "(" + exportedApp.versionName + ")");
                holder.setText(2131362718, ConvertUtils.byte2FitMemorySize(exportedApp.fileSize, 2));
                holder.setText(2131362730, TimeUtil.timeByPattern(exportedApp.exportTime, "yyyy-MM-dd HH:mm"));
                break;
        }
    }
}
