/*
 * Abstract binding that keeps one StkLinearLayout container in a final field set by the
 * constructor, with 0 observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class LinearLayoutBaseBinding extends ViewDataBinding
{
    public final StkLinearLayout container;
    
    public LinearLayoutBaseBinding(final DataBindingComponent f, final View view, final StkLinearLayout container) {
        super(f, view, 0);
        this.container = container;
    }
}
