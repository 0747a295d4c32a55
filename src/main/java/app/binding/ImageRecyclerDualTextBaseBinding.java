/*
 * Abstract holder for two images, one recycler and two text views of a layout, each stored once in
 * a final field by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerDualTextBaseBinding extends ViewDataBinding
{
    public final ImageView leftImage;
    public final RecyclerView recycler;
    public final ImageView rightImage;
    public final TextView secondaryText;
    public final TextView primaryText;
    
    /**
     * Takes primary text before secondary text, although the fields are declared the other way
     * round; only the parameter order matters to callers. Passes 0 observed fields upward.
     */
    public ImageRecyclerDualTextBaseBinding(final DataBindingComponent f, final View view, final ImageView leftImage, final ImageView rightImage, final RecyclerView recycler, final TextView primaryText, final TextView secondaryText) {
        super(f, view, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recycler = recycler;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
