/*
 * Binding of the long screenshot result screen that holds no variables. It tracks only a dirty
 * flag, so a rebind does nothing but clear it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;
import com.valtaza.screenshot.R;

public final class ActivitySstDefShowRetBinding extends ShowRetBinding {
    /**
     * Maps each view id to its slot: titleBar 1, iv 2, http 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.http, 3);
    }

    /**
     * Starting at -1 means every bit is set, so the binding counts as pending until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivitySstDefShowRetBinding(DataBindingComponent bindingComponent, View root, PhotoView iv,
                                        RelativeLayout http, TitleBar titleBar) {
        super(bindingComponent, root, iv, http, titleBar);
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
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then reports false
            // until invalidateAll sets it to 1.
            mDirtyFlags = 0L;
        }
    }
}
