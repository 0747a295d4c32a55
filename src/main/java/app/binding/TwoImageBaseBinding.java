/*
 * Abstract binding that keeps two ImageViews of the layout in final fields, both set once by the
 * constructor, with 0 observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBaseBinding extends ViewDataBinding
{
    public final ImageView firstImage;
    public final ImageView secondImage;
    
    public TwoImageBaseBinding(final DataBindingComponent f, final View view, final ImageView firstImage, final ImageView secondImage) {
        // The first image parameter fills firstImage and the second fills secondImage.
        super(f, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
