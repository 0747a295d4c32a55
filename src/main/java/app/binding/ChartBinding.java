/*
 * Holds a typed reference to one image view from an inflated layout; the binding tracks no
 * observable fields, so the count passed to the superclass is zero.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding extends ViewDataBinding {

    public final ImageView imageView;
    
    public ChartBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
