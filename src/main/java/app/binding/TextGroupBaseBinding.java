/*
 * Abstract data-binding holder that exposes six TextView fields of one layout, each set once by
 * the constructor. It registers no observable local fields, so only an invalidation schedules a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBaseBinding extends ViewDataBinding {
    public final TextView tvGroupOne;
    public final TextView tvGroupSix;
    public final TextView tvOrientation;
    public final TextView tvGroupFive;
    public final TextView tvGroupTwo;
    public final TextView tvDateTime;

    /**
     * All six parameters are TextView, so only their order ties each view to its field.
     */
    public TextGroupBaseBinding(DataBindingComponent bindingComponent, View root, TextView tvGroupOne, TextView tvGroupSix, TextView tvOrientation, TextView tvGroupFive, TextView tvGroupTwo, TextView tvDateTime) {
        super(bindingComponent, root, 0);
        this.tvGroupOne = tvGroupOne;
        this.tvGroupSix = tvGroupSix;
        this.tvOrientation = tvOrientation;
        this.tvGroupFive = tvGroupFive;
        this.tvGroupTwo = tvGroupTwo;
        this.tvDateTime = tvDateTime;
    }
}
