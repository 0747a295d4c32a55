/*
 * Abstract binding holding a RoundImageView, an ImageView and a TextView of a layout in final
 * fields assigned once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class RoundImageTextBaseBinding extends ViewDataBinding
{
    public final RoundImageView avatar;
    public final ImageView badge;
    public final TextView nameText;
    
    public RoundImageTextBaseBinding(final DataBindingComponent f, final View view, final RoundImageView avatar, final ImageView badge, final TextView nameText) {
        // Passes 0 observed fields, so subclasses have nothing to watch.
        super(f, view, 0);
        this.avatar = avatar;
        this.badge = badge;
        this.nameText = nameText;
    }
}
