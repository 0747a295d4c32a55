/*
 * Binds one title text view handed in by the caller, so no lookup or first invalidateAll happens
 * during construction. dirtyFlags goes from 0 to 1 on invalidateAll and back to 0 when
 * executeBindings runs.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TitleBindingImpl extends TitleBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitleText, 1);
    }
    
    /**
     * Starts at 0, so no rebind is pending after construction.
     */
    public long dirtyFlags;
    
    public TitleBindingImpl(DataBindingComponent _bindingComponent, View _root, TextView tv0) {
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that invalidateAll and hasPendingBindings use, so no
            // thread sees a half-finished update.
            this.dirtyFlags = 0;
        }
    }
}
