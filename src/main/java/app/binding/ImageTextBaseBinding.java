/*
 * Abstract binding holding an icon ImageView and a label TextView in final fields set by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView label;
    
    /**
     * The root view comes first and the component last, unlike the other bases in this package.
     * Passes 0 observed fields.
     */
    public ImageTextBaseBinding(final View view, final ImageView icon, final TextView label, final DataBindingComponent f) {
        super(f, view, 0);
        this.label = label;
        this.icon = icon;
    }
}
