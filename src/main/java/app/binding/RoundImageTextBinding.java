/*
 * Concrete RoundImageTextBaseBinding built from three views the caller has already found. Its id
 * table lists three ids but is not given to mapBindings here. The overrides only track whether a
 * rebind is pending, and no variables are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public final class RoundImageTextBinding extends RoundImageTextBaseBinding
{
    /**
     * Three ids in slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Default 0, since the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivCheck, 1);
        sViewsWithIds.put(R.id.ivItemIcon, 2);
        sViewsWithIds.put(R.id.tvTitleText, 3);
    }
    
    public RoundImageTextBinding(final DataBindingComponent f, final View view, final RoundImageView roundImageView, final ImageView imageView, final TextView textView) {
        // Forwards the round image, the plain image and the text in the base's parameter order.
        super(f, view, roundImageView, imageView, textView);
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
        // requestRebind queues executeBindings, which sets the flags back to 0.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every id as handled without keeping the value.
        return true;
    }
}
