/*
 * Binds one text view passed in by the caller, so the constructor does no lookup and does not call
 * invalidateAll. dirtyFlags stays 0 until invalidateAll sets it, and executeBindings clears it
 * without changing the view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextBindingImpl extends TextBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvCountLabel, 1);
    }
    
    /**
     * 0 means no rebind is pending; any nonzero value means one is.
     */
    public long dirtyFlags;
    
    public TextBindingImpl(DataBindingComponent _bindingComponent, View _root, TextView tv0) {
        super(_bindingComponent, _root, tv0);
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
        // Reports any variable id as handled, though nothing is stored.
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
