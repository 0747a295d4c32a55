/*
 * Concrete RecyclerTitleBinding that forwards three supplied views to its base without any
 * view-tree mapping. Every setVariable call succeeds without storing anything. A single dirty-flag
 * word, changed only under synchronized(this), is set to 1 by invalidateAll and reset by
 * executeBindings.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class RecyclerTitleBindingImpl extends RecyclerTitleBinding {

    /**
     * Maps the content list and the cancel and confirm IDs to slots 1 to 3; nothing in this class
     * reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvContent, 1);
        sViewsWithIds.put(R.id.tvPopupCancel, 2);
        sViewsWithIds.put(R.id.tvPopupConfirm, 3);
    }

    /**
     * Starts at 0, since the constructor neither writes it nor invalidates.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public RecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root,
                                    RecyclerView recyclerView, StkTextView tvTitle, StkTextView tvAction) {
        super(bindingComponent, root, recyclerView, tvTitle, tvAction);
    }

    /**
     * Always true, with no variable stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 1 and requests a rebind that clears it again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
