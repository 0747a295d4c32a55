/*
 * Concrete ImageTextBaseBinding whose caller supplies the image and text views directly instead of
 * having them found by mapBindings. Its overrides only track whether a rebind is pending, and no
 * variables are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends ImageTextBaseBinding
{
    /**
     * Lists two ids in slots 1 and 2. No method shown here reads this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivDeviceIcon, 1);
        sViewsWithIds.put(R.id.tvDeviceName, 2);
    }
    
    public ImageTextBinding(final View view, final ImageView imageView, final TextView textView, final DataBindingComponent f) {
        // Passes the arguments through in the base's own order: root view, image, text, component.
        super(view, imageView, textView, f);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every id counts as handled and the value is ignored.
        return true;
    }
}
