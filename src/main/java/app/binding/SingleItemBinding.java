/*
 * Pairs a one-entry id table with a dirty flag for a binding built on SingleViewBase.
 * invalidateAll sets the flag to 1 and requests a rebind, executeBindings sets it back to 0, and
 * hasPendingBindings reports it in between. No view, variable or observable field is handled.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import base.SingleViewBase;

public final class SingleItemBinding extends SingleViewBase {

    /**
     * Maps one view id to slot 1; the class never reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvWeekDay, 1);
    }

    /**
     * Defaults to 0 because the constructor does not invalidate.
     */
    public long mDirtyFlags;

    public SingleItemBinding(Object dataBindingComponent, View rootView, int localFieldCount) {
        super(dataBindingComponent, rootView, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, so calling invalidateAll twice still leaves 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

}
