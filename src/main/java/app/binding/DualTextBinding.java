/*
 * Keeps a two-entry id table and a dirty flag for a binding built on SingleViewBase, without
 * binding any view or storing any variable. invalidateAll sets the flag to 1 and requests a
 * rebind. executeBindings resets it to 0. hasPendingBindings reports whether the flag is set
 * between those two calls.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import base.SingleViewBase;

public final class DualTextBinding extends SingleViewBase {

    /**
     * Maps two view ids to slot numbers 1 and 2; nothing in this class reads the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rivThemeImage, 1);
        sViewsWithIds.put(R.id.ivThemeCheck, 2);
    }

    /**
     * Defaults to 0 and the constructor does not invalidate, so a new instance reports no pending
     * bindings.
     */
    public long mDirtyFlags;

    public DualTextBinding(Object dataBindingComponent, View rootView, int localFieldCount) {
        super(dataBindingComponent, rootView, localFieldCount);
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
        // Every variable id is reported as accepted, and the value is discarded.
        return true;
    }

}
