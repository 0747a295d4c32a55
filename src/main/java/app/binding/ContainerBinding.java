/*
 * Holds typed references to a relative layout, an image view, a linear container and two recycler
 * views. It also holds a click listener that the binding's variable setter fills. Unlike the view
 * fields, the listener is not final and can be replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ContainerBinding extends ViewDataBinding {

    
    public final RelativeLayout rootLayout;
    
    public final ImageView imageView;
    
    public final StkLinearLayout containerLayout;
    
    public final RecyclerView firstRecycler;
    
    public final RecyclerView secondRecycler;

    /**
     * Starts null and is assigned only when setVariable receives variable id 1.
     */
    public View.OnClickListener clickListener;
    
    public ContainerBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout, ImageView imageView, StkLinearLayout containerLayout, RecyclerView firstRecycler, RecyclerView secondRecycler) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
    }
}
