/*
 * Abstract base holding two RelativeLayout containers, an image and a mutable click listener as
 * public fields for subclasses such as ClickableRowBinding. The constructor stores the given
 * views. The listener starts null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeImageBinding extends ViewDataBinding {

    /**
     * Not final, unlike the view fields; subclasses assign it when variable id 1 is set.
     */
    public View.OnClickListener clickListener;

    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final ImageView imageView;

    public RelativeImageBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout headerLayout,
                                RelativeLayout bodyLayout, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.imageView = imageView;
    }

}
