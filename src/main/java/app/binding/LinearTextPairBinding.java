/*
 * Subclass of StkLinearTextBase that forwards a container and two text views supplied by the
 * caller. Its three-entry id table is not passed to mapBindings here. The overrides only set, test
 * and clear a dirty-flag word, and no variables are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class LinearTextPairBinding extends StkLinearTextBase
{
    /**
     * Three ids in slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so no rebind is pending after
     * construction.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivItemImage, 1);
        sViewsWithIds.put(R.id.tvItemName, 2);
        sViewsWithIds.put(R.id.tvTimeText, 3);
    }
    
    public LinearTextPairBinding(final DataBindingComponent f, final View view, final StkLinearLayout stkLinearLayout, final TextView textView, final TextView textView2) {
        // Arguments go to the base unchanged, container first and then the two text views.
        super(f, view, stkLinearLayout, textView, textView2);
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
        // Schedules executeBindings, whose only effect is resetting the flags.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every id is accepted and the value is dropped.
        return true;
    }
}
