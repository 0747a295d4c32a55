/*
 * Base binding for a list screen with two images, a StkRecycleView and a title, each stored in a
 * final field at construction. imageViewL becomes leftImage and imageViewR becomes rightImage;
 * with 0 observable fields, nothing rebinds when data changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class AbsRecycleImageListBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final StkRecycleView recycleView;
    public final TextView titleView;

    public AbsRecycleImageListBinding(DataBindingComponent bindingComponent, View root, ImageView imageViewL, ImageView imageViewR, StkRecycleView recycleView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.leftImage = imageViewL;
        this.rightImage = imageViewR;
        this.recycleView = recycleView;
        this.titleView = titleView;
    }
}
