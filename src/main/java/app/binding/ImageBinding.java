/*
 * Binds a layout with a LinearLayout root whose only looked-up view is iv_back, passed to
 * ImageBaseBinding as its image. The public constructor maps views. The private one casts them,
 * clears the root tag and attaches the binding. The overrides only keep a pending-rebind flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageBinding extends ImageBaseBinding
{
    /**
     * One id in slot 1, hence an array of 2 with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
    }
    
    public ImageBinding(final View view) {
        // If the layout lacks iv_back, slot 1 stays null and the image field ends up null.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 2, null, ImageBinding.sViewsWithIds));
    }
    
    private ImageBinding(final View view, final Object[] array) {
        super((DataBindingComponent)null, view, (ImageView)array[1]);
        ((LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Replaces the initial -1 with 1 and queues a rebind, after which executeBindings leaves
        // 0.
        this.invalidateAll();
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
        // Accepts every id and stores nothing.
        return true;
    }
}
