/*
 * Concrete LinearLayoutBaseBinding whose caller provides the container view. Its two-entry id
 * table is not used by the methods shown here. The overrides only track a pending-rebind flag, and
 * no variables or expressions are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class LinearLayoutBinding extends LinearLayoutBaseBinding
{
    /**
     * Two ids in slots 1 and 2, one given as a named resource and one as a raw number.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Default 0, since the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(2131362698, 2);
    }
    
    public LinearLayoutBinding(final DataBindingComponent f, final View view, final StkLinearLayout stkLinearLayout) {
        // Passes the caller's container straight to the base constructor.
        super(f, view, stkLinearLayout);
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
        // requestRebind queues executeBindings, which resets the flags to 0.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Always true, and the value is discarded.
        return true;
    }
}
