/*
 * Single-choice list whose item type and row binding depend on a fixed mode. Mode 0 shows BgmBean
 * names and marks the chosen row with a background drawable, while other modes show strings and
 * mark it by text colour. Items must match the mode, or the casts in convert and bindText throw
 * ClassCastException. selectedPosition is read only while binding, so changes must go through
 * setSelectedPos or be followed by a refresh.
 */
package app.adapter;

import flc.ast.R;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.playphone.lib.data.BgmBean;

import app.binding.SingleTextBaseBinding;
import app.binding.SingleTextBindingImpl;
import app.binding.TitleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class BgmSelectAdapter extends BaseDBRVAdapter {
    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * until it is changed.
     */
    public int selectedPosition;
    public final int mode;

    /** Moves the highlight to {@code position} and redraws the rows. */
    public void setSelectedPos(int position) {
        this.selectedPosition = position;
        // A full refresh redraws both the previously highlighted row and the newly highlighted
        // one.
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return this.selectedPosition;
    }

    public BgmSelectAdapter() {
        super(R.layout.item_popup_option, 0);
        // Mode 2 takes the default branches: String items bound through TitleBinding.
        this.mode = 2;
    }

    public BgmSelectAdapter(int layoutResId, int variableId, int mode) {
        super(layoutResId, variableId);
        this.mode = mode;
    }

    // mode 0 binds BgmBean items, the other modes bind plain strings
    @Override
    public void convert(BaseDataBindingHolder holder, Object item) {
        switch(this.mode){
            case 0:
                bindBgm(holder, (BgmBean) item);
                break;
            case 1:
                bindText(holder, (String) item);
                break;
            default:
                bindText(holder, (String) item);
                break;
        }
    }

    public void bindBgm(BaseDataBindingHolder holder, BgmBean item) {
        super.convert(holder, item);
        ((SingleTextBaseBinding) holder.getDataBinding()).label.setText(item.bgmName);
        // A background is set in both branches so that a recycled row never keeps a stale
        // highlight.
        if (selectedPosition == holder.getAdapterPosition())
            holder.itemView.setBackgroundResource(R.drawable.bg_item_selected);
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_item_normal);
    }


    public void bindText(final BaseDataBindingHolder baseDataBindingHolder, final String s) {
        // Mode 1 and the other modes differ only in the binding class the row is cast to; the text
        // and both colours are identical.
        switch (this.mode) {
            case 1: {
                super.convert(baseDataBindingHolder, s);
                final SingleTextBindingImpl t = (SingleTextBindingImpl) baseDataBindingHolder.getDataBinding();
                t.textView.setText(s);
                if (this.selectedPosition == baseDataBindingHolder.getAdapterPosition()) {
                    t.textView.setTextColor(Color.parseColor("#FF3383FE"));
                    return;
                }
                t.textView.setTextColor(Color.parseColor("#FF1A1A1A"));
                return;
            }
            default: {
                super.convert(baseDataBindingHolder, s);
                final TitleBinding t = (TitleBinding) baseDataBindingHolder.getDataBinding();
                t.textView.setText(s);
                if (this.selectedPosition == baseDataBindingHolder.getAdapterPosition()) {
                    t.textView.setTextColor(Color.parseColor("#FF3383FE"));
                    return;
                }
                t.textView.setTextColor(Color.parseColor("#FF1A1A1A"));
                return;
            }
        }
    }
}
