/*
 * Extends ViewDataBinding directly, with no abstract base, and keeps one text view that the caller
 * passes in. Construction does no view lookup and no invalidateAll, so dirtyFlags starts at 0 and
 * hasPendingBindings is false. invalidateAll sets the flag to 1 and requests a rebind, and
 * executeBindings then resets it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBindingImpl extends ViewDataBinding  {

    
    public long dirtyFlags;
    
    public final TextView textView;
    
    public SingleTextBindingImpl(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        // Zero observable fields are tracked, which matches onFieldChange returning false.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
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
