package app.adapter;

import com.blankj.utilcode.util.M_2;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.i_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import app.binding.StkLinearTextBase;

import model.AudioBean2;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class FileListAdapter extends BaseDBRVAdapter<AudioBean2, StkLinearTextBase> {
    public FileListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<StkLinearTextBase> holder, AudioBean2 item) {
        super.convert(holder, item);
        StkLinearTextBase b = holder.getDataBinding();
        // file name: the part of the path after the last separator
        String name = item.path;
        // When h_2.Q holds for the path, the description is blank. A path with no separator is
        // shown whole.
        if (h_2.Q(name)) {
            name = "";
        } else {
            int lastIndexOf = name.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                name = name.substring(lastIndexOf + 1);
            }
        }
        b.descText.setText(name);
        File file = i_2.h(item.path);
        // When i_2.h yields null, -1 is passed as the timestamp. The date and the i_2.j text are
        // separated by five spaces.
        b.titleText.setText(M_2.a(file == null ? -1L : file.lastModified(), "yyyy.MM.dd HH:mm:ss") + "     " + i_2.j(item.path));
    }
}
