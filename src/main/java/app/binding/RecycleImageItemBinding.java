/*
 * Binds a list screen with a back image, a title, a progress image and a StkRecycleView under a
 * LinearLayout root. The public constructor collects five views with mapBindings, and the private
 * one passes four of them to RecycleListPanelBinding and tags the root. mDirtyFlags, shared by
 * invalidateAll, hasPendingBindings and executeBindings, records whether a rebind is pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stark.common.basic.view.container.StkRecycleView;

public final class RecycleImageItemBinding extends RecycleListPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tvTitleText, 2);
        sViewsWithIds.put(R.id.ivProgress, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
    }

    public RecycleImageItemBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecycleImageItemBinding(View root, Object[] bindings) {
        // The slots go in as iv_back (1), ivProgress (3), rvContent (4), then tvTitleText (2),
        // matching the parent's parameter order rather than the order of the id table.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[3], (StkRecycleView) bindings[4],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so there is no field change to rebind on.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
