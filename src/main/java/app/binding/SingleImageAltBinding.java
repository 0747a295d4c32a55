/*
 * Binding over SingleViewBase whose constructor passes the component, the root view and the local
 * field count straight through. viewIdMap has one entry, ivImage at slot 1. A single dirty bit
 * guarded by this object's lock records a pending rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import base.SingleViewBase;
import flc.ast.R;

public final class SingleImageAltBinding extends SingleViewBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Takes the component as a plain Object, and takes the field count from the caller instead of
     * fixing it at 0.
     */
    public SingleImageAltBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    static {
        viewIdMap.put(R.id.ivImage, 1);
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
