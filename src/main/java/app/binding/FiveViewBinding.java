/*
 * Subclass of SingleViewBase whose constructor forwards its three arguments unchanged. The rest is
 * dirty-flag bookkeeping, with no variables or expressions bound. Its id table lists five view ids
 * numbered 1 to 5.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import base.SingleViewBase;

public final class FiveViewBinding extends SingleViewBase
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Left at 0 because the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until someone does.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(R.id.tvTaskDuration, 2);
        sViewsWithIds.put(R.id.tvTaskType, 3);
        sViewsWithIds.put(R.id.startNow, 4);
        sViewsWithIds.put(R.id.swipeDelete, 5);
    }
    
    public FiveViewBinding(final Object o, final View view, final int n) {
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
        // Any nonzero value makes hasPendingBindings true; the queued executeBindings resets it to
        // 0.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }
}
