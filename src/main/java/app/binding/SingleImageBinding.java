/*
 * Binding for a layout whose root is a LinearLayout, built from the root view alone. The public
 * constructor runs mapBindings once with viewIdMap. The private one takes the result, clears the
 * root's plain tag, records this binding on the root and marks it dirty. executeBindings only
 * clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import base.SingleViewBase;
import flc.ast.R;

public final class SingleImageBinding extends SingleViewBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Looks up the layout's views once, then builds the binding from them
    public SingleImageBinding(View view) {
        // Two slots are enough because ivCover maps to index 1 and index 0 is the root.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private SingleImageBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // Every bit is set first; invalidateAll below then narrows the flags to bit 0 and
        // schedules a rebind.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.ivCover, 1);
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
