/*
 * Abstract binding that keeps one ImageView of the layout in a final field set by the constructor,
 * passing 0 observed fields to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding
{
    public final ImageView image;
    
    public ImageBaseBinding(final DataBindingComponent f, final View view, final ImageView image) {
        super(f, view, 0);
        this.image = image;
    }
}
