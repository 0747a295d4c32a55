/*
 * Abstract base for a list screen, holding a back container, an icon, a title and a
 * SlideRecyclerView as public final fields, plus a mutable click listener. Subclasses supply the
 * views through the constructor and must implement setClickListener, which
 * SlideRecyclerImplBinding uses to mark the binding dirty.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

public abstract class SlideRecyclerBinding extends ViewDataBinding {

    /**
     * Mutable so setClickListener can replace it; it starts null.
     */
    public View.OnClickListener clickListener;

    public final RelativeLayout backLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final SlideRecyclerView slideList;

    public SlideRecyclerBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout backLayout,
                                ImageView iconView, TextView titleView, SlideRecyclerView slideList) {
        super(_bindingComponent, _root, 0);
        this.backLayout = backLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.slideList = slideList;
    }

    /**
     * Implementations store the listener and arrange for it to reach the views on the next rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
