/*
 * Subclass of SingleViewBase that forwards its constructor arguments unchanged. It lists two ids
 * that it does not map itself. The overrides keep only a pending-rebind flag, and no variables are
 * bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import base.SingleViewBase;

public final class TwoViewBinding extends SingleViewBase
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Default 0 because the constructor does not call invalidateAll, so nothing is pending after
     * construction.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivPicture, 1);
        sViewsWithIds.put(R.id.ivPictureCheck, 2);
    }
    
    public TwoViewBinding(final Object o, final View view, final int n) {
        // All three arguments are passed to SingleViewBase as they are.
        super(o, view, n);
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
        // Every id is reported as handled and the value is not kept.
        return true;
    }
}
