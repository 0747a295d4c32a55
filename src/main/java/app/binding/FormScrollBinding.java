/*
 * Binds a form screen rooted at a NestedScrollView. mapBindings resolves seven views by id, and
 * the private constructor casts them into AbsEditFormBinding's parameters. It then clears the
 * root's tag, attaches the binding to the root and invalidates it. Variable id 1 stores a click
 * listener in the inherited clickListener field; no other variable is accepted. The dirty flag
 * becomes 2 on invalidation and 0 in executeBindings, which writes nothing to the views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public final class FormScrollBinding extends AbsEditFormBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSettingBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.etPersonalText, 3);
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.rivAvatar, 5);
        sViewsWithIds.put(R.id.tvBgmName, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
    }

    /**
     * Starts at -1, all bits set, so the object counts as pending even before the constructor's
     * invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public FormScrollBinding(@NonNull View root) {
        // Builds an 8-slot array: slot 0 is the root and slots 1 to 7 follow the table above. For
        // example, R.id.etPersonalText goes to slot 3.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index in sViewsWithIds; index 0 is the root
    private FormScrollBinding(View root, Object[] objs) {
        // Slots are rearranged for the parent's signature: EditText slot 3 first, then
        // RelativeLayouts 2 and 7, ImageView 1, RoundImageView 5, LinearLayout 4 and TextView 6. A
        // view of another type throws ClassCastException here.
        super(null, root, (EditText) objs[3], (RelativeLayout) objs[2], (RelativeLayout) objs[7],
                (ImageView) objs[1], (RoundImageView) objs[5], (LinearLayout) objs[4], (TextView) objs[6]);
        ((NestedScrollView) objs[0]).setTag(null);
        // Runs after the root's plain tag is cleared and attaches this binding to the root view.
        setRootTag(root);
        // Runs last, so the flag is set and a rebind is requested only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 stores the listener without touching mDirtyFlags, so no rebind follows. Other ids
        // return false.
        if (1 == variableId) {
            clickListener = (android.view.View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
