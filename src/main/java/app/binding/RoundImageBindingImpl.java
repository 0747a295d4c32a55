/*
 * Binds a single round image view that the caller passes in directly, so construction does no view
 * lookup and no first invalidateAll. The dirty-flag cycle starts only when invalidateAll is
 * called.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public final class RoundImageBindingImpl extends RoundImageBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivItemImage, 1);
    }
    
    /**
     * Starts at 0, so hasPendingBindings returns false right after construction.
     */
    public long dirtyFlags;
    
    public RoundImageBindingImpl(DataBindingComponent _bindingComponent, View _root, RoundImageView riv0) {
        super(_bindingComponent, _root, riv0);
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
        // Any variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
