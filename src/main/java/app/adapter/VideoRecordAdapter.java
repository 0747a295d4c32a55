/*
 * Binds each CastMediaBean row from its path. The caption is the file's modification time, read
 * through FileUtils, and the image is loaded by Glide from that same path into the rounded view.
 * The base class's convert runs first, before either view is set.
 */
package app.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import bean.CastMediaBean;
import app.binding.RoundImageTitleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Shows each file's thumbnail with its modification time as the caption.
 */
public final class VideoRecordAdapter extends BaseDBRVAdapter<CastMediaBean, RoundImageTitleBinding> {
    public VideoRecordAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<RoundImageTitleBinding> holder, CastMediaBean item) {
        super.convert(holder, item);
        RoundImageTitleBinding binding = holder.getDataBinding();
        File file = FileUtils.getFileByPath(item.path);
        // A missing file yields -1, which is still formatted rather than left blank.
        long lastModified = file == null ? -1L : file.lastModified();
        // The pattern writes the year, month and day separated by dots, followed by a 24-hour time
        // with seconds.
        binding.title.setText(TimeUtils.millis2String(lastModified, "yyyy.MM.dd HH:mm:ss"));
        // Glide is bound to the adapter's context and loads asynchronously, so the thumbnail can
        // appear after the caption is already set.
        Glide.with(getContext())
                .load(item.path)
                .into(binding.roundImage);
    }
}
