/*
 * Base binding for a row with an icon and title, subtitle and value texts. The constructor stores
 * the four views in final fields, and the 0 count means it registers no observable fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public AbsImageTextBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView, TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
