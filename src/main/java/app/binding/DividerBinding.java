/*
 * Holds typed references to an image view and a plain divider view from an inflated layout, with
 * zero observable fields tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public final ImageView imageView;
    
    public final View dividerView;
    
    public DividerBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, View dividerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.dividerView = dividerView;
    }

}
