/*
 * Supplies the concrete binding for the lock screen's bottom bar. The five buttons come from
 * FloatContentBinding, and this class tracks only a dirty flag. No variables or observables are
 * bound, so a rebind just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public final class BottomBtnsBinding extends FloatContentBinding {
    /**
     * This table maps the five button IDs to slots 1 to 5 of the mapped view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.modeButton, 2);
        sViewsWithIds.put(R.id.themeButton, 3);
        sViewsWithIds.put(R.id.bgmButton, 4);
        sViewsWithIds.put(R.id.appButton, 5);
    }

    /**
     * The flag starts at -1, with all bits set, so a new binding reports pending work until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public BottomBtnsBinding(DataBindingComponent bindingComponent, View root, ImageView actionButton,
                             ImageView appButton, ImageView bgmButton, ImageView modeButton, ImageView themeButton) {
        super(bindingComponent, root, actionButton, appButton, bgmButton, modeButton, themeButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This accepts every variable id by returning true, but nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only effect, because no view values are bound here.
            mDirtyFlags = 0L;
        }
    }
}
