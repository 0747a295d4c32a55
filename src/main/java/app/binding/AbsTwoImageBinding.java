/*
 * Base binding that exposes two image views as leftImage and rightImage, taken in that order from
 * imageViewL and imageViewR; it registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsTwoImageBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;

    public AbsTwoImageBinding(DataBindingComponent bindingComponent, View root, ImageView imageViewL, ImageView imageViewR) {
        super(bindingComponent, root, 0);
        this.leftImage = imageViewL;
        this.rightImage = imageViewR;
    }
}
