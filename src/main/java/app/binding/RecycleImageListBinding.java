/*
 * Binds a list layout with a back image, a title, a progress image and a StkRecycleView, using the
 * same ids as RecycleImageItemBinding but with AbsRecycleImageListBinding as the parent. The
 * public constructor collects five views with mapBindings, and the private one passes them to the
 * parent and stores the binding on the root. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags to track a pending rebind.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stark.common.basic.view.container.StkRecycleView;

public final class RecycleImageListBinding extends AbsRecycleImageListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * sViewsWithIds is filled in the static block at the end of the class. That block runs during
     * class initialisation, before any constructor can use the table.
     */
    public RecycleImageListBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RecycleImageListBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[3], (StkRecycleView) bindings[4],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tvTitleText, 2);
        sViewsWithIds.put(R.id.ivProgress, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
    }
}
