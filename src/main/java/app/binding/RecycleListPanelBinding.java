/*
 * Holds typed references to two image views, a StkRecycleView list and a text view from an
 * inflated layout, tracking zero observable fields. Callers must pass a StkRecycleView, not a
 * plain RecyclerView, for the list slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleListPanelBinding extends ViewDataBinding {

    public final ImageView leftImage;
    
    public final ImageView rightImage;
    
    public final StkRecycleView recyclerView;
    
    public final TextView titleView;
    
    public RecycleListPanelBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftImage, ImageView rightImage, StkRecycleView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
