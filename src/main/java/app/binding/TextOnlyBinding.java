/*
 * Binds a layout whose only mapped view is the tvSupervisionConfirm text view, under a
 * StkLinearLayout root. The public constructor has mapBindings fill a two-slot array, and the
 * private one passes slot 1 to AbsTextBinding and tags the root. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags to track a pending rebind.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import stark.common.basic.view.container.StkLinearLayout;

public final class TextOnlyBinding extends AbsTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSupervisionConfirm, 1);
    }

    public TextOnlyBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private TextOnlyBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        // Every bit starts set; invalidateAll below replaces this with 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
