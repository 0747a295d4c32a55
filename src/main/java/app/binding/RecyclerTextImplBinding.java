/*
 * Concrete TitledRecyclerBinding that receives an already-resolved RecyclerView and title text
 * view and stores them through the parent. It adds a three-entry id table and a dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is set. No variable or field change alters any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class RecyclerTextImplBinding extends TitledRecyclerBinding {

    /**
     * Three view ids keyed to slots 1 to 3; this class only declares the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvContent, 1);
        sViewsWithIds.put(R.id.tvBgmTitle, 2);
        sViewsWithIds.put(R.id.tvBgmConfirm, 3);
    }

    /**
     * Defaults to 0, so nothing is pending until invalidateAll is called.
     */
    public long mDirtyFlags;

    public RecyclerTextImplBinding(DataBindingComponent dataBindingComponent, View rootView, RecyclerView recyclerView, StkTextView titleText) {
        // The views arrive resolved from the caller; this constructor neither maps the tree nor
        // tags the root.
        super(dataBindingComponent, rootView, recyclerView, titleText);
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
