package app.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import app.binding.StkLinearTextBase;

import bean.CastMediaBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class FileListAdapter extends BaseDBRVAdapter<CastMediaBean, StkLinearTextBase> {
    public FileListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<StkLinearTextBase> holder, CastMediaBean item) {
        super.convert(holder, item);
        StkLinearTextBase b = holder.getDataBinding();
        // file name: the part of the path after the last separator
        String name = item.path;
        // When StringUtils.isSpace holds for the path, the description is blank. A path with no separator is
        // shown whole.
        if (StringUtils.isSpace(name)) {
            name = "";
        } else {
            int lastIndexOf = name.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                name = name.substring(lastIndexOf + 1);
            }
        }
        b.descText.setText(name);
        File file = FileUtils.getFileByPath(item.path);
        // When FileUtils.getFileByPath yields null, -1 is passed as the timestamp. The date and the FileUtils.getSize text are
        // separated by five spaces.
        b.titleText.setText(TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy.MM.dd HH:mm:ss") + "     " + FileUtils.getSize(item.path));
    }
}
