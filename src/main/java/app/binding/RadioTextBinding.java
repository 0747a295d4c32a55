/*
 * Binds a layout of two radio buttons and a text view under a StkLinearLayout root. The public
 * constructor maps four views by id, and the private one passes rbSingle and the view at slot 3 to
 * AbsRadioTextBinding and tags the root. The dirty-flag methods track a pending rebind, which
 * executeBindings settles by clearing the flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import stark.common.basic.view.container.StkLinearLayout;

public final class RadioTextBinding extends AbsRadioTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbSingle, 1);
        sViewsWithIds.put(R.id.rbRecycle, 2);
        sViewsWithIds.put(R.id.ivPhraseStatement, 3);
    }

    public RadioTextBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RadioTextBinding(View root, Object[] bindings) {
        // The view with id ivPhraseStatement must be a TextView, or this cast throws
        // ClassCastException while binding.
        super(null, root, (RadioButton) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        RadioButton button = (RadioButton) bindings[2];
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

    /**
     * Returns true for every id, so callers see any variable as accepted even though nothing is
     * stored.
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
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
