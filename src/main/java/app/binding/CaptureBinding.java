/*
 * Binds a capture screen layout that holds a camera PreviewView, a ViewfinderView and two images
 * under a FrameLayout root. The public constructor has mapBindings collect the views by id into an
 * array, and the private one reads them out and tags the root. The dirty-flag methods track
 * whether a rebind is pending; executeBindings only clears the flag, because there is no variable
 * or expression to apply.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.king.zxing.ViewfinderView;

import base.SingleViewBase;

public final class CaptureBinding extends SingleViewBase {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the ids take
     * slots 1 to 4 and the array needs 5 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.viewfinderView, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ivScanExtra, 4);
    }

    public CaptureBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CaptureBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ImageView firstImage = (ImageView) bindings[3];
        ImageView secondImage = (ImageView) bindings[4];
        PreviewView previewView = (PreviewView) bindings[1];
        ViewfinderView viewfinderView = (ViewfinderView) bindings[2];
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
            this.mDirtyFlags = 0L;
        }
    }
}
