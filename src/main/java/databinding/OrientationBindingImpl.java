/*
 * Builds the orientation tab binding from an inflated root. mapBindings walks the views once and
 * puts each view with an id into the array slot that sViewsWithIds gives it. The private
 * constructor then hands those slots to OrientationBinding in that class's parameter order. With
 * no variables or observed fields, a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * The binding of fragment_orientation, built from the layout's root view.
 */
public final class OrientationBindingImpl extends OrientationBinding {

    /** View id to its slot in the array mapBindings fills; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must be unique and below the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.event1Layout, 1);
        sViewsWithIds.put(R.id.ivProjectionScreenSwitch, 2);
        sViewsWithIds.put(R.id.tvProjectionScreen, 3);
        sViewsWithIds.put(R.id.ivExtendedDisplaySwitch, 4);
        sViewsWithIds.put(R.id.ivScreenOrientationSwitch, 5);
        sViewsWithIds.put(R.id.tvScreenOrientation, 6);
        sViewsWithIds.put(R.id.ivLockScreenOrientationSwitch, 7);
        sViewsWithIds.put(R.id.tvLockScreenOrientation, 8);
        sViewsWithIds.put(R.id.rvOrientation, 9);
        sViewsWithIds.put(R.id.ivScreenOrientationApp, 10);
        sViewsWithIds.put(R.id.event5Layout, 11);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public OrientationBindingImpl(@NonNull View root) {
        // 12 covers the root at slot 0 plus the eleven mapped views. A slot of 12 or more would
        // fall outside the array.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private OrientationBindingImpl(View root, Object[] objs) {
        // Slots are reordered to the superclass parameters. For example, slot 4
        // (ivExtendedDisplaySwitch) goes first and slot 2 (ivProjectionScreenSwitch) goes fourth.
        // A mix-up either fails the cast or wires the wrong view.
        super(null, root, (ImageView) objs[4], (ImageView) objs[7], (ImageView) objs[5], (ImageView) objs[2],
                (RelativeLayout) objs[1], (RelativeLayout) objs[11], (RecyclerView) objs[9], (TextView) objs[8],
                (TextView) objs[6], (ImageView) objs[10], (TextView) objs[3]);
        ((View) objs[0]).setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then marks the first
        // binding pass as pending.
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because nothing is bound to the views.
            mDirtyFlags = 0L;
        }
    }
}
