/*
 * Concrete SingleTextBaseBinding whose caller passes in the text view directly. Its one-entry id
 * table is not handed to mapBindings here. The overrides only set, test and clear a dirty-flag
 * word, and no variables or expressions are bound.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextHeaderBinding extends SingleTextBaseBinding
{
    /**
     * One id in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.tvTitleText, 1);
    }
    
    public TextHeaderBinding(final DataBindingComponent f, final View view, final TextView textView) {
        // Passes the text view to the base unchanged.
        super(f, view, textView);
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
        // Accepts every id and discards the value.
        return true;
    }
}
