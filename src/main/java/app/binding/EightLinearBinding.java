/*
 * Passes seven already-resolved StkLinearLayout containers straight to StkGroupBinding's fields
 * and adds the dirty-flag bookkeeping data binding expects. The caller resolves the views; this
 * class only keeps an eight-entry id table and a flag word. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it in between. No
 * variable or observable field changes any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public final class EightLinearBinding extends StkGroupBinding {

    /**
     * Eight view ids keyed to slots 1 through 8, some as literal integers rather than R constants.
     * This class does not read the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362204, 1);
        sViewsWithIds.put(2131362464, 2);
        sViewsWithIds.put(2131362468, 3);
        sViewsWithIds.put(R.id.ivSendMail, 4);
        sViewsWithIds.put(2131362463, 5);
        sViewsWithIds.put(2131362460, 6);
        sViewsWithIds.put(2131362454, 7);
        sViewsWithIds.put(2131362469, 8);
    }

    /**
     * Defaults to 0 because the constructor does not call invalidateAll, so a fresh instance has
     * no pending bindings.
     */
    public long mDirtyFlags;

    public EightLinearBinding(DataBindingComponent dataBindingComponent, View rootView,
                              StkLinearLayout layoutOne, StkLinearLayout layoutTwo, StkLinearLayout layoutThree,
                              StkLinearLayout layoutFour, StkLinearLayout layoutFive, StkLinearLayout layoutSix,
                              StkLinearLayout layoutSeven) {
        // Order matters: each argument fills the parent field of the same ordinal, so layoutOne
        // goes to layoutOne, layoutTwo to layoutTwo and so on.
        super(dataBindingComponent, rootView, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix, layoutSeven);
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
            // Assigning 1 rather than OR-ing replaces earlier flags. With no bindings to apply,
            // only zero versus non-zero matters.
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
        // Returns true for any variable id without storing the value.
        return true;
    }

}
