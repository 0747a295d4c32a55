/*
 * Abstract binding base for a layout with a RelativeLayout root, a cover ImageView and a
 * RecyclerView. All three are final and set once by the constructor, which passes a local field
 * count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeImageRecyclerBase extends ViewDataBinding {
    /**
     * Unlike the view fields, this one is not final and starts as null; callers assign it
     * directly.
     */
    public View.OnClickListener mClickListener;
    public final RelativeLayout rootLayout;
    public final ImageView coverImage;
    public final RecyclerView itemList;

    public RelativeImageRecyclerBase(DataBindingComponent component, View view, RelativeLayout rootLayout, ImageView coverImage, RecyclerView itemList) {
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.itemList = itemList;
    }
}
