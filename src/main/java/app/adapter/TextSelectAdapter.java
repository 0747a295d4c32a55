/*
 * Tab-style list of strings. The row at selectedPosition gets white text and a visible title view.
 * Other rows get grey text and an INVISIBLE title view, which still keeps its layout space.
 */
package app.adapter;

import flc.ast.R;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.AbsStkTextBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class TextSelectAdapter extends BaseDBRVAdapter<String, AbsStkTextBinding> {
    /**
     * Starts at 0 and is read only while binding, so the adapter needs a refresh after it changes.
     */
    public int selectedPosition;

    public TextSelectAdapter() {
        super(R.layout.item_cast_record_tab, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<AbsStkTextBinding> holder, String item) {
        super.convert(holder, item);
        AbsStkTextBinding b = holder.getDataBinding();
        b.subtitleText.setText(item);
        if (selectedPosition == holder.getAdapterPosition()) {
            b.subtitleText.setTextColor(Color.parseColor("#FFFFFFFF"));
            b.titleText.setVisibility(View.VISIBLE);
        } else {
            b.subtitleText.setTextColor(Color.parseColor("#FF868A90"));
            b.titleText.setVisibility(View.INVISIBLE);
        }
    }
}
