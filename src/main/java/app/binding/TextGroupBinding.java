/*
 * Binds a layout rooted at a LinearLayout whose six TextViews are resolved by id and passed to
 * TextGroupBaseBinding. The private constructor clears the root's tag, attaches the binding and
 * invalidates it. The dirty flag is set to 1 by invalidateAll and cleared by executeBindings. No
 * variable is stored and no text is written.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class TextGroupBinding extends TextGroupBaseBinding {

    /**
     * Seven ids keyed to slots 1 to 7, some as literal integers. Slot 1 is mapped by mapBindings
     * but not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(2131362666, 2);
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(R.id.tvDateTime, 4);
        sViewsWithIds.put(R.id.tvOrientation, 5);
        sViewsWithIds.put(2131362705, 6);
        sViewsWithIds.put(2131362680, 7);
    }

    /**
     * Starts at -1, so the binding is pending from creation; the constructor's invalidateAll then
     * sets 1.
     */
    public long mDirtyFlags = -1L;

    public TextGroupBinding(@NonNull View root) {
        // Builds an 8-slot array; for example, R.id.tvOrientation fills slot 5.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index in sViewsWithIds; index 0 is the root
    private TextGroupBinding(View root, Object[] objs) {
        // The six TextViews are passed in the order 2, 7, 5, 6, 3, 4. A view of another type
        // throws ClassCastException.
        super(null, root, (TextView) objs[2], (TextView) objs[7], (TextView) objs[5], (TextView) objs[6],
                (TextView) objs[3], (TextView) objs[4]);
        ((LinearLayout) objs[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Assigned rather than OR-ed, so only zero versus non-zero matters to
            // hasPendingBindings.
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
        // Every variable id is accepted and ignored.
        return true;
    }

}
