/*
 * Binds a layout with a LinearLayout root to DualRecyclerImageBaseBinding by finding five views by
 * id and passing them to the base constructor. No variables or expressions are bound. setVariable
 * accepts any id and ignores the value, and the dirty flags only record whether a rebind is
 * pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerImageBinding extends DualRecyclerImageBaseBinding
{
    /**
     * Ids take slots 1 to 5, with the root in slot 0, giving the array size of 6 used below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rvTab, 2);
        sViewsWithIds.put(R.id.rvContent, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
    }
    
    public DualRecyclerImageBinding(final View view) {
        // Slots whose ids are missing from the layout stay null and reach the base fields as null.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 6, null, DualRecyclerImageBinding.sViewsWithIds));
    }
    
    private DualRecyclerImageBinding(final View view, final Object[] array) {
        // Follows the base parameter order: iv_back (slot 1) and iv_del (slot 5) become the left
        // and right images, rvContent (slot 3) the first recycler, rvTab (slot 2) the second, and
        // tvEmpty (slot 4) the text.
        super((DataBindingComponent)null, view, (ImageView)array[1], (ImageView)array[5], (RecyclerView)array[3], (RecyclerView)array[2], (TextView)array[4]);
        ((LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Sets the flags to 1 and queues a rebind, which executeBindings clears back to 0.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled and keeps no reference to the value.
        return true;
    }
}
