/*
 * Shows each string item as a count, placed after a label taken from transfer_count_label_arr.
 */
package app.adapter;

import flc.ast.R;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.TextBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class LabeledTextAdapter extends BaseDBRVAdapter<String, TextBinding> {
    public LabeledTextAdapter() {
        super(R.layout.item_transfer_count, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TextBinding> holder, String item) {
        super.convert(holder, item);
        TextBinding b = holder.getDataBinding();
        String[] labels = getContext().getResources().getStringArray(R.array.transfer_count_label_arr);
        // The label is chosen by position: item "5" at position 1 shows labels[1] + "(5)". The
        // array therefore needs an entry for every row.
        b.textView.setText(labels[holder.getAdapterPosition()] + "(" + item + ")");
    }
}
