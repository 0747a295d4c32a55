/*
 * Binds a layout rooted at a LinearLayout, handing a back image and two RelativeLayout containers
 * to RelativeImageBinding's public fields. The public constructor maps the view tree. The private
 * one then casts each slot, clears the root's tag, attaches the binding to the root and
 * invalidates it so a rebind is requested. Only variable id 1, a click listener, is accepted.
 * executeBindings just clears the dirty flags and pushes nothing into the views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ClickableRowBinding extends RelativeImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
    }

    public long mDirtyFlags = -1L;

    public ClickableRowBinding(@NonNull View root) {
        // mapBindings fills a 4-slot array. Slot 0 is the root and slots 1 to 3 get the views
        // keyed in sViewsWithIds; for example, R.id.iv_back lands in slot 1.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index in sViewsWithIds; index 0 is the root
    private ClickableRowBinding(View root, Object[] objs) {
        // Slots are reordered to fit the parent's parameters: slot 2 becomes headerLayout, slot 3
        // bodyLayout and slot 1 imageView. An inflated view of another type throws
        // ClassCastException here.
        super(null, root, (RelativeLayout) objs[2], (RelativeLayout) objs[3], (ImageView) objs[1]);
        ((LinearLayout) objs[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only flag this class sets. Any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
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
        // Id 1 stores the listener without marking anything dirty or requesting a rebind. Any
        // other id returns false.
        if (1 == variableId) {
            clickListener = (android.view.View.OnClickListener) variable;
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
