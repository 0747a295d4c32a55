/*
 * Binds a layout rooted at a LinearLayout to RelativeRowBinding's five view fields.
 * ViewDataBinding.mapBindings fills 10 slots, and the private constructor passes slots 2 and 9 as
 * the left and right layouts, slot 1 as the icon, and slots 5 and 8 as primary and secondary text.
 * Slots 3, 4, 6 and 7 are mapped but not passed on.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public final class LinearRowBinding extends RelativeRowBinding {

    /**
     * Example: usageStatsClick takes slot 5, which becomes primaryText in the base;
     * floatWindowClick takes slot 8, which becomes secondaryText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.tvUsageStatsTitle, 3);
        sViewsWithIds.put(R.id.tvUsageStatsDesc, 4);
        sViewsWithIds.put(R.id.usageStatsClick, 5);
        sViewsWithIds.put(R.id.tvFloatWindowTitle, 6);
        sViewsWithIds.put(R.id.tvFloatWindowDesc, 7);
        sViewsWithIds.put(R.id.floatWindowClick, 8);
        sViewsWithIds.put(R.id.event5Container, 9);
    }

    /**
     * Dirty flags locked on this: invalidateAll sets 2 and executeBindings resets them to 0.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * 10 slots cover the nine mapped IDs plus the root LinearLayout in slot 0.
     */
    public LinearRowBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LinearRowBinding(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[2], (RelativeLayout) bindings[9], (ImageView) bindings[1], (StkTextView) bindings[5], (StkTextView) bindings[8]);
        // Overwritten with 2 by the invalidateAll call below.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Variable ID 1 is the only one accepted, and its value is stored in RelativeRowBinding's
     * clickListener. Any other ID returns false with nothing stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            clickListener = (View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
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
     * Bit 2 marks everything dirty before the rebind request.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
