/*
 * Abstract holder that keeps two images, two recycler lists and one text view of a layout in final
 * fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualRecyclerImageBaseBinding extends ViewDataBinding
{
    public final ImageView leftImage;
    public final TextView text;
    public final RecyclerView firstRecycler;
    public final ImageView rightImage;
    public final RecyclerView secondRecycler;
    
    public DualRecyclerImageBaseBinding(final DataBindingComponent f, final View view, final ImageView leftImage, final ImageView rightImage, final RecyclerView firstRecycler, final RecyclerView secondRecycler, final TextView text) {
        // Passes 0 as the observed-field count, so subclasses have no observable fields to track.
        super(f, view, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.text = text;
    }
}
