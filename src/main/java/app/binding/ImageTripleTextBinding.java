/*
 * Concrete ImageTripleTextBaseBinding built from views the caller has already found. Its id table
 * names five views but is not passed to mapBindings here. The overrides clear, set and test one
 * dirty-flag word, and no variables are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTripleTextBinding extends ImageTripleTextBaseBinding
{
    /**
     * Maps five ids to slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll is called.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivItemIcon, 1);
        sViewsWithIds.put(R.id.tvTitleText, 2);
        sViewsWithIds.put(R.id.tvPackageName, 3);
        sViewsWithIds.put(R.id.tvOrientationName, 4);
        sViewsWithIds.put(R.id.ivOrientationIcon, 5);
    }
    
    public ImageTripleTextBinding(final DataBindingComponent f, final View view, final ImageView imageView, final ImageView imageView2, final TextView textView, final TextView textView2, final TextView textView3) {
        // Forwards all seven arguments in the same order the base expects.
        super(f, view, imageView, imageView2, textView, textView2, textView3);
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
        // Queues executeBindings, which only resets the flags to 0.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports any id as set without storing the value.
        return true;
    }
}
