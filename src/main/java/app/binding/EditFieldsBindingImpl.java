/*
 * Finds an edit field and two text views with mapBindings and the viewIds table, and casts them
 * into the base fields. It then uses the dirty-flag cycle: invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings clears the flag without changing any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkLinearLayout;

public final class EditFieldsBindingImpl extends EditFieldsBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitleText, 1);
        viewIds.put(R.id.etLockMinutes, 2);
        viewIds.put(R.id.tvLockingTimeConfirm, 3);
    }
    
    public long dirtyFlags = -1L;
    
    public EditFieldsBindingImpl(View root) {
        // Length 4 is the root in slot 0 plus the three mapped slots.
        this(root, mapBindings(null, root, 4, null, viewIds));
    }
    private EditFieldsBindingImpl(View root, Object[] bindings) {
        // etLockMinutes (slot 2) becomes editText, tvLockingTimeConfirm (slot 3) becomes firstText
        // and tvTitleText (slot 1) becomes secondText. Slot 0 must be a StkLinearLayout or its
        // cast fails.
        super(null, root, (StkEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            this.dirtyFlags = 0;
        }
    }
}
