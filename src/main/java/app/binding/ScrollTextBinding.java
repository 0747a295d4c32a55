/*
 * Binds a screen rooted at a NestedScrollView whose RelativeLayout, TextView and StkTextView are
 * resolved by id and passed to AbsRelativeTextBinding. The private constructor clears the root's
 * tag, attaches the binding and invalidates it. invalidateAll sets the flag to 1, executeBindings
 * clears it, and nothing is written to the views.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public final class ScrollTextBinding extends AbsRelativeTextBinding {

    /**
     * Three ids keyed to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Layout, 1);
        sViewsWithIds.put(R.id.ivPhraseStatement, 2);
        sViewsWithIds.put(R.id.tvCastScreen, 3);
    }

    /**
     * Starts at -1 so the binding is pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ScrollTextBinding(@NonNull View root) {
        // Builds a 4-slot array; for example, R.id.tvCastScreen lands in slot 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index in sViewsWithIds; index 0 is the root
    private ScrollTextBinding(View root, Object[] objs) {
        // Slot order matches the parent's parameters: RelativeLayout 1, TextView 2, StkTextView 3.
        // A mismatched type throws ClassCastException.
        super(null, root, (RelativeLayout) objs[1], (TextView) objs[2], (StkTextView) objs[3]);
        ((NestedScrollView) objs[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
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
