/*
 * Holds typed references to two image views, a recycler view and a text view from an inflated
 * layout, tracking zero observable fields. Each reference is final and is set from the constructor
 * argument at the same position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelSecondaryBinding extends ViewDataBinding {

    public final ImageView leftImage;
    
    public final ImageView rightImage;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleView;
    
    public ListPanelSecondaryBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
