/*
 * Binds an image view and a divider view that the caller passes in directly instead of finding
 * them. Construction therefore neither calls mapBindings nor starts a rebind with invalidateAll.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class DividerBindingImpl extends DividerBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivItemIcon, 1);
        viewIds.put(R.id.vLineOne, 2);
    }
    
    /**
     * Starts at 0 because the constructor skips invalidateAll, so hasPendingBindings is false
     * until invalidateAll is called; executeBindings sets it back to 0.
     */
    public long dirtyFlags;
    
    /**
     * Both views must already be found by the caller; they are stored as given.
     */
    public DividerBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageView iv0, View v2) {
        super(_bindingComponent, _root, iv0, v2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
