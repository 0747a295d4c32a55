/*
 * Binds a layout rooted at a NestedScrollView to the LockingMachineBinding base. The public
 * constructor has ViewDataBinding.mapBindings fill a 13-slot array, and the private one casts
 * slots 1 to 12 to their view types and hands them up. One long of dirty flags, locked on this,
 * records whether a rebind is pending.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class ContentPageBinding extends LockingMachineBinding {

    /**
     * Gives each listed view ID its slot in the bindings array. Slot 0 is left for the root, which
     * the private constructor reads as a NestedScrollView, so 12 entries need 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLeftTitleBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.etLockAlias, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.tvLockTime, 5);
        sViewsWithIds.put(R.id.tvRepeatName, 6);
        sViewsWithIds.put(R.id.rvWeek, 7);
        sViewsWithIds.put(R.id.tvGlobalSetting, 8);
        sViewsWithIds.put(R.id.rvWhiteList, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
        sViewsWithIds.put(R.id.tvCreate, 11);
        sViewsWithIds.put(R.id.event5Container, 12);
    }

    /**
     * 0 means no rebind is pending. The constructor writes it once without a lock, and every other
     * write happens inside synchronized(this).
     */
    public long mDirtyFlags;

    /**
     * Only resets the flags; no view is updated and the stored click listener is not applied here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Example: the view with ID etLockAlias lands in slot 3, which the private constructor casts
     * to EditText.
     */
    public ContentPageBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    /**
     * Arguments follow the base constructor's parameter order, not slot order. Each cast must
     * match the mapped view's real type or a ClassCastException is thrown here.
     */
    private ContentPageBinding(View root, Object[] bindings) {
        super(null, root, (EditText) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[12], (ImageView) bindings[1], (StkTextView) bindings[11], (ImageView) bindings[6], (ImageView) bindings[8], (RecyclerView) bindings[7], (RecyclerView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (StkTextView) bindings[10]);
        mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 2 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only variable ID 1 is accepted, and its value goes into the inherited clickListener field.
     * Any other ID returns false and stores nothing, and a non-null value that is not a
     * View.OnClickListener throws ClassCastException.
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

    /**
     * True from invalidateAll until executeBindings clears the flags.
     */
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
     * Bit 2 marks everything dirty; requestRebind then has the framework schedule a pass that ends
     * in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
