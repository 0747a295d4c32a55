/*
 * Binds a layout rooted at a NestedScrollView to the RecordScreenBinding base. The public
 * constructor has ViewDataBinding.mapBindings fill 13 slots, and the private one casts slots 1 to
 * 12 to frame layouts, relative layouts and text views before passing them up. The binding holds
 * no variables, and one dirty-flag word, locked on this, records whether a rebind is pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public final class FrameListBinding extends RecordScreenBinding {

    /**
     * Example: ivFloat takes slot 10, which the private constructor casts to StkFrameLayout; slot
     * 0 holds the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivRecording, 1);
        sViewsWithIds.put(R.id.tvTimeText, 2);
        sViewsWithIds.put(R.id.event1Layout, 3);
        sViewsWithIds.put(R.id.ivRatio, 4);
        sViewsWithIds.put(R.id.tvResolution, 5);
        sViewsWithIds.put(R.id.ivVoice, 6);
        sViewsWithIds.put(R.id.tvVoice, 7);
        sViewsWithIds.put(R.id.ivOrientation, 8);
        sViewsWithIds.put(R.id.tvOrientation, 9);
        sViewsWithIds.put(R.id.ivFloat, 10);
        sViewsWithIds.put(R.id.tvFloat, 11);
        sViewsWithIds.put(R.id.event5Layout, 12);
    }

    /**
     * 0 when nothing is pending. invalidateAll sets bit 1 and executeBindings clears it, both
     * under synchronized(this).
     */
    public long mDirtyFlags;

    /**
     * Clears the flags without touching any view.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The slot count of 13 is the 12 mapped IDs plus the root in slot 0.
     */
    public FrameListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    /**
     * The casts must match each mapped view's actual class, or construction fails with
     * ClassCastException.
     */
    private FrameListBinding(View root, Object[] bindings) {
        super(null, root, (StkFrameLayout) bindings[10], (StkFrameLayout) bindings[8], (StkFrameLayout) bindings[4], (FrameLayout) bindings[1], (StkFrameLayout) bindings[6], (RelativeLayout) bindings[3], (RelativeLayout) bindings[12], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7]);
        // Set before invalidateAll, which overwrites it with 1.
        mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every ID and value but keeps nothing, since this class has no field to hold
     * a variable.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 1 and asks the framework for a rebind that ends in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
