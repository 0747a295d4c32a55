/*
 * Binds a home-style grid rooted at a NestedScrollView. mapBindings resolves seven views by id,
 * and the private constructor casts them into GridLayoutBinding's icon, four StkLinearLayout
 * containers and two RelativeLayout rows. It then clears the root's tag, attaches the binding and
 * invalidates it. The dirty flag is set to 1 on invalidation and cleared in executeBindings. No
 * variables are kept and no view is updated.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public final class ScrollGridBinding extends GridLayoutBinding {

    /**
     * Keys seven view ids to slots 1 to 7; slot 0 of the mapped array is always the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHomeIcon, 1);
        sViewsWithIds.put(R.id.event1Layout, 2);
        sViewsWithIds.put(R.id.llHomeFour, 3);
        sViewsWithIds.put(R.id.llHomeThree, 4);
        sViewsWithIds.put(R.id.llHomeTwo, 5);
        sViewsWithIds.put(R.id.llHomeOne, 6);
        sViewsWithIds.put(R.id.event5Layout, 7);
    }

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings, even before
     * invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    public ScrollGridBinding(@NonNull View root) {
        // Builds an 8-slot array; for example, R.id.llHomeOne fills slot 6.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index in sViewsWithIds; index 0 is the root
    private ScrollGridBinding(View root, Object[] objs) {
        // The four containers go in reverse slot order: slot 6 becomes layoutOne and slot 3
        // layoutFour. Slots 2 and 7 become rowOne and rowTwo. A wrongly typed view throws
        // ClassCastException here.
        super(null, root, (ImageView) objs[1], (StkLinearLayout) objs[6], (StkLinearLayout) objs[5],
                (StkLinearLayout) objs[4], (StkLinearLayout) objs[3], (RelativeLayout) objs[2],
                (RelativeLayout) objs[7]);
        ((NestedScrollView) objs[0]).setTag(null);
        // Attaches this binding to the root after the root's plain tag is cleared.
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
        // Any variable id is accepted and ignored.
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
