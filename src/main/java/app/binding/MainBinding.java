/*
 * Finds the launcher's page container and tab bar by ID when constructed, attaches itself to the
 * root view and schedules a first rebind. No variables or observables are bound, so
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * The views of the launcher (activity_main): the page container and the tab bar.
 */
public final class MainBinding extends ViewDataBinding {
    /**
     * This table maps the two IDs to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.tabBar, 2);
    }

    public final FrameLayout fragmentContainer;
    public final LinearLayout tabBar;
    public long mDirtyFlags = -1L;

    public MainBinding(View root) {
        // mapBindings fills three slots, which are the root plus the two mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private MainBinding(View root, Object[] views) {
        // No binding component and zero observable local fields.
        super(null, root, 0);
        // The casts assume the layout declares these exact view types; a different type would
        // throw ClassCastException.
        fragmentContainer = (FrameLayout) views[1];
        tabBar = (LinearLayout) views[2];
        // The tag is cleared first, so that setRootTag can attach this binding to the root view.
        root.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 1 and requests the first rebind.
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, because no view values depend on data.
            mDirtyFlags = 0L;
        }
    }
}
