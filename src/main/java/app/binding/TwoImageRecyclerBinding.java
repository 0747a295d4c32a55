/*
 * Binding for a layout whose root is a LinearLayout, built from that root alone. The public
 * constructor runs mapBindings once with viewIdMap to collect views by slot. The private one
 * forwards slots 1, 3 and 4 to TwoImageRecyclerBase, clears the root's plain tag, records this
 * binding on the root and marks it dirty. executeBindings later just clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public final class TwoImageRecyclerBinding extends TwoImageRecyclerBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Looks up the layout's views once, then builds the binding from them
    public TwoImageRecyclerBinding(View view) {
        // Five slots cover the highest index, rvList at 4, plus the root at 0.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private TwoImageRecyclerBinding(View view, Object[] bindings) {
        // Each cast fails with ClassCastException if the view at that ID has a different type.
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.ivCover, 1);
        viewIdMap.put(R.id.tvContent, 2);
        viewIdMap.put(R.id.ivRight, 3);
        viewIdMap.put(R.id.rvList, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
