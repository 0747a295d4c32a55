/*
 * Shows drawable resource ids as images with two independent markers: the row at selectedIndex
 * gets the selected state, and the row at visibleIndex shows its divider. Both fields start at 0
 * and are read only while binding, so the adapter needs a refresh after either one changes.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.DividerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class IconSelectAdapter extends BaseDBRVAdapter<Integer, DividerBinding> {
    public int selectedIndex;
    public int visibleIndex;

    public IconSelectAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    public void convert(BaseDataBindingHolder<DividerBinding> holder, Integer item) {
        super.convert(holder, item);
        DividerBinding b = holder.getDataBinding();
        b.imageView.setSelected(selectedIndex == holder.getAdapterPosition());
        b.imageView.setImageResource(item);
        b.dividerView.setVisibility(visibleIndex == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }
}
