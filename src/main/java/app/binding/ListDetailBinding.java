/*
 * Holds typed references to two image views, two recycler views and a text view from an inflated
 * layout, tracking zero observable fields. The constructor stores each argument in the field at
 * the same position, so the order in which callers pass views decides which field gets which view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDetailBinding extends ViewDataBinding {

    public final ImageView leftImage;
    
    public final ImageView rightImage;
    
    public final RecyclerView firstRecycler;
    
    public final RecyclerView secondRecycler;
    
    public final TextView titleView;
    
    public ListDetailBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftImage, ImageView rightImage, RecyclerView firstRecycler, RecyclerView secondRecycler, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.titleView = titleView;
    }

}
