/*
 * Abstract binding base holding two ImageViews and a RecyclerView as final fields. They are set
 * once in the constructor after ViewDataBinding is created with a local field count of 0, so no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoImageRecyclerBase extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView itemList;

    public TwoImageRecyclerBase(DataBindingComponent component, View view, ImageView firstImage, ImageView secondImage, RecyclerView itemList) {
        super(component, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.itemList = itemList;
    }
}
