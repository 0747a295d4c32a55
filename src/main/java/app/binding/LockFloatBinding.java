/*
 * The binding for the lock screen overlay. Its two FrameLayouts hold views, and the included
 * bottom bar is a nested FloatContentBinding. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding and then pass through to the included one, so the two
 * rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * The lock screen overlay (layout_pp_lock_float): the theme's container, the panel area and the bottom bar
 * that the layout includes.
 */
public final class LockFloatBinding extends ViewDataBinding {
    /**
     * Four slots cover the root (0), the include (1) and the two mapped IDs (2 and 3).
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include under the root view (index 0) puts layout_pp_bottom_btns into slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_pp_bottom_btns"}, new int[]{1},
                new int[]{R.layout.layout_pp_bottom_btns});
        sViewsWithIds.put(R.id.themeContainer, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout themeContainer;
    public final FloatContentBinding includedContent;
    /**
     * The flag starts at -1, so pending work is reported until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LockFloatBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout,
                            FrameLayout themeContainer, FloatContentBinding includedContent) {
        // One local field id is reserved here, unlike the sibling bindings, which pass zero.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.themeContainer = themeContainer;
        this.includedContent = includedContent;
    }

    /**
     * DataBindingUtil picks the binding class that is registered for the layout, and the generic
     * return is typed as LockFloatBinding.
     */
    public static LockFloatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_pp_lock_float, root, attachToRoot);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks this binding as dirty; the included bar keeps its own flag.
            mDirtyFlags = 2L;
        }
        // The included bar is invalidated too, so one call schedules a rebind of both.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the included bar has any.
        return includedContent.hasPendingBindings();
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
            mDirtyFlags = 0L;
        }
        // This binding's flag is cleared first, then the included bar's pending bindings run.
        executeBindingsOn(includedContent);
    }
}
