/*
 * Finds a number picker and two text views with mapBindings and viewIds and casts them into the
 * base fields. It then runs the dirty-flag cycle: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag without changing any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public final class PickerBindingImpl extends PickerBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.npvLoopCount, 1);
        viewIds.put(R.id.tvLoopCountCancel, 2);
        viewIds.put(R.id.tvLoopCountConfirm, 3);
    }
    
    public long dirtyFlags = -1L;
    
    public PickerBindingImpl(View root) {
        // Length 4 is the root in slot 0 plus three mapped ids.
        this(root, mapBindings(null, root, 4, null, viewIds));
    }
    private PickerBindingImpl(View root, Object[] bindings) {
        // tvLoopCountConfirm (slot 3) becomes titleText, npvLoopCount (slot 1) pickerView and
        // tvLoopCountCancel (slot 2) subtitleText. Slot 0 must be a StkLinearLayout.
        super(null, root, (StkTextView) bindings[3], (NumberPickerView) bindings[1], (StkTextView) bindings[2]);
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
        // Reports any variable id as handled, though none is stored.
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
