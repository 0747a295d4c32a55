/*
 * Concrete RoundImageTitleBinding that stores an already-resolved round image and title through
 * its parent and tracks only a dirty flag. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. Variables and
 * field changes have no effect on the views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public final class RoundImageTitleBindingImpl extends RoundImageTitleBinding {

    /**
     * Two view ids keyed to slots 1 and 2; nothing here reads the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivItemImage, 1);
        sViewsWithIds.put(R.id.tvDateTime, 2);
    }

    /**
     * Defaults to 0, and the constructor does not invalidate.
     */
    public long mDirtyFlags;

    public RoundImageTitleBindingImpl(DataBindingComponent dataBindingComponent, View rootView, RoundImageView roundImage, StkTextView title) {
        // Only forwards the views; no tree mapping or root tagging happens here.
        super(dataBindingComponent, rootView, roundImage, title);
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
            // Assigned rather than OR-ed, so repeated invalidations leave the value 1.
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
        // Reports success for any id while keeping nothing.
        return true;
    }

}
