/*
 * doBackground loads images through MediaPicker, removes entries whose path is not an existing
 * regular file, and emits the rest. accept shows the list in the activity's theme adapter and
 * closes the loading dialog.
 */
package app.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.dispatch.MediaPicker;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ThemeMediaLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelThemeActivity activity;

    public ThemeMediaLoadCallback(SelThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> mediaList) {
        SelThemeActivity activity = this.activity;
        SelThemeActivity.getSelThemeAdapter(activity).setList(mediaList);
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
        List<SelectMediaEntity> mediaList = MediaPicker.loadMedia(activity.mContext, MediaPicker.TYPE_IMAGE);
        // After a removal, i is stepped back so the element shifted into slot i is checked too.
        // This way two missing files in a row are both removed.
        for (int i = 0; i < mediaList.size(); i++) {
            SelectMediaEntity selectMediaEntity = mediaList.get(i);
            File file = FileUtils.getFileByPath(selectMediaEntity.getPath());
            // A null from getFileByPath, such as for a blank path, counts as missing, just like a
            // directory or a file that does not exist.
            if (file == null || !file.exists() || !file.isFile()) {
                mediaList.remove(i);
                i--;
            }
        }
        e.onNext(mediaList);
    }
}
