/*
 * Holds typed references to a left and a right image view, a recycler view and a title text view
 * from an inflated layout. The binding tracks zero observable fields and sets each final reference
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final ImageView leftImage;
    
    public final ImageView rightImage;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleView;
    
    public ListPanelBinding(DataBindingComponent _bindingComponent, View _root, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
