/*
 * Holds typed references to two image views, a recycler view and a text view from an inflated
 * layout, tracking zero observable fields; each reference is final and set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelAltBinding extends ViewDataBinding {

    public final ImageView leftImage;
    
    /**
     * Typed as ImageView, so whatever view the caller passes here must be an ImageView.
     */
    public final ImageView rightImage;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleView;
    
    public ListPanelAltBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
