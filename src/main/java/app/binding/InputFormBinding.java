/*
 * Binds a form of four password digit fields, a hint and a confirm text under a StkLinearLayout
 * root. The public constructor gathers seven views with mapBindings, and the private one passes
 * six of them to FormBinding in its argument order and tags the root. The dirty-flag methods
 * record whether a rebind is pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import flc.ast.view.LastInputEditText;

import stark.common.basic.view.container.StkLinearLayout;

public final class InputFormBinding extends FormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvPasswordHint, 1);
        sViewsWithIds.put(R.id.etPassword2, 2);
        sViewsWithIds.put(R.id.etPassword4, 3);
        sViewsWithIds.put(R.id.etPassword3, 4);
        sViewsWithIds.put(R.id.etPassword1, 5);
        sViewsWithIds.put(R.id.tvPasswordConfirm, 6);
    }

    public InputFormBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private InputFormBinding(View root, Object[] bindings) {
        // The slots are reordered so that FormBinding gets etPassword1 (slot 5), etPassword2 (2),
        // etPassword3 (4) and etPassword4 (3), then tvPasswordConfirm (6) and tvPasswordHint (1).
        super(null, root, (LastInputEditText) bindings[5], (LastInputEditText) bindings[2],
                (LastInputEditText) bindings[4], (LastInputEditText) bindings[3], (TextView) bindings[6],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
