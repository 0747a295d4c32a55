/*
 * String list that enlarges and darkens the row at selectedPosition and shows its separator. Other
 * rows get smaller grey text, and their separator is removed from the layout with GONE.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.AbsTextSeparatorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class TextSizeSelectAdapter extends BaseDBRVAdapter<String, AbsTextSeparatorBinding> {
    /**
     * Starts at 0 and is read only while binding, so the adapter needs a refresh after it changes.
     */
    public int selectedPosition;

    public TextSizeSelectAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<AbsTextSeparatorBinding> baseViewHolder, String item) {
        super.convert(baseViewHolder, item);
        AbsTextSeparatorBinding binding = baseViewHolder.getDataBinding();
        binding.textView.setText(item);
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            // setTextSize with a plain number uses sp, so a selected row gets 18 sp against 15 sp
            // for the others.
            binding.textView.setTextSize(18);
            binding.textView.setTextColor(Color.parseColor("#FF222222"));
            binding.separatorView.setVisibility(View.VISIBLE);
        } else {
            binding.textView.setTextSize(15);
            binding.textView.setTextColor(Color.parseColor("#FF686868"));
            binding.separatorView.setVisibility(View.GONE);
        }
    }
}
