package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three ImageViews, a SeekBar, and a title and a value TextView, each assigned once in the
 * constructor to a final field. The constructor passes 0 to ViewDataBinding as the count of
 * observed local fields, and the class adds no variables or update logic.
 */
public abstract class SeekBarRowBinding extends ViewDataBinding {

    public SeekBarRowBinding(DataBindingComponent bindingComponent, View root,
                             ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
                             SeekBar seekBar, TextView titleText, TextView valueText) {
        super(bindingComponent, root, 0);
        this.leftIcon = iconLeft;
        this.centerIcon = iconCenter;
        this.rightIcon = iconRight;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final SeekBar seekBar;
    public final TextView titleText;
    public final TextView valueText;
}
