/*
 * Binds a layout with a LinearLayout root to TwoImageBaseBinding by finding two images by id. The
 * public constructor runs mapBindings, and the private one casts the slots, clears the root tag,
 * attaches the binding and queues a rebind. No variables or expressions are bound, so the
 * overrides only track the dirty flags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TwoImageBinding extends TwoImageBaseBinding
{
    /**
     * Two ids in slots 1 and 2, the second given as a raw number; slot 0 is the root, so the array
     * size is 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 1 by invalidateAll during construction.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(2131362236, 2);
    }
    
    public TwoImageBinding(final View view) {
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 3, null, TwoImageBinding.sViewsWithIds));
    }
    
    private TwoImageBinding(final View view, final Object[] array) {
        // Slot 1 (iv_back) becomes the first image and slot 2 the second; either is null if its id
        // is not in the layout.
        super((DataBindingComponent)null, view, (ImageView)array[1], (ImageView)array[2]);
        ((LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Flags become 1 and a rebind is queued, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Returns true for any id and stores nothing.
        return true;
    }
}
