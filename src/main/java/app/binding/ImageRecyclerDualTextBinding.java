/*
 * Binds a layout with a LinearLayout root to ImageRecyclerDualTextBaseBinding by finding six views
 * by id, five of which go to the base constructor. Construction maps the views, casts them, clears
 * the root tag, attaches the binding and queues a rebind. Afterwards only a dirty-flag word
 * changes, because no variables or expressions are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerDualTextBinding extends ImageRecyclerDualTextBaseBinding
{
    /**
     * Six ids take slots 1 to 6, so mapBindings builds an array of 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 1 by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tvTitleText, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
        sViewsWithIds.put(R.id.tvSendFinish, 6);
    }
    
    public ImageRecyclerDualTextBinding(final View view) {
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 7, null, ImageRecyclerDualTextBinding.sViewsWithIds));
    }
    
    private ImageRecyclerDualTextBinding(final View view, final Object[] array) {
        // iv_back (slot 1) is the left image and tvSendFinish (slot 6) the right image. rvContent
        // (slot 4) is the recycler, titleView (slot 3) the primary text and tvTitleText (slot 2)
        // the secondary text. The view with id tvSendFinish must be an ImageView or this cast
        // throws ClassCastException.
        super((DataBindingComponent)null, view, (ImageView)array[1], (ImageView)array[6], (RecyclerView)array[4], (TextView)array[3], (TextView)array[2]);
        // Type-checks the view at index 5, which is not passed on.
        final TextView extraText = (TextView)array[5];
        ((LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Sets the flags to 1 and queues a rebind, so hasPendingBindings is true until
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
        // Returns true for any id without keeping the value.
        return true;
    }
}
