/*
 * Abstract binding base holding one ImageView and one RecyclerView; it hands the component and
 * root view to ViewDataBinding with a local field count of 0, so it registers no observable
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBase extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ImageRecyclerBase(DataBindingComponent component, View view, ImageView imageView, RecyclerView recyclerView) {
        super(component, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
