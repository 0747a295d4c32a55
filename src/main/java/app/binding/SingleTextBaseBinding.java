/*
 * Abstract binding that stores one TextView of the layout in a final field set by the constructor,
 * with 0 observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding
{
    public final TextView label;
    
    public SingleTextBaseBinding(final DataBindingComponent f, final View view, final TextView label) {
        super(f, view, 0);
        this.label = label;
    }
}
