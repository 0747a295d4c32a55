/*
 * Holds the views of the transfer tab, assigned once and then read by the code that drives that
 * screen. There is no binding logic here; the class only keeps references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the phone-to-phone transfer tab (fragment_same_step).
 */
public abstract class LinearListBindingBase extends ViewDataBinding {
    public final ImageView flayLeft;
    public final ImageView flayRight;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    public final LinearLayout llFour;
    public final LinearLayout llFive;
    public final RelativeLayout layTop;
    public final RelativeLayout layBottom;
    public final TextView tvTitle;
    public final TextView tvText;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;

    /**
     * The parameters are positional, and many share a type, such as the five LinearLayouts and the
     * five TextViews. Passing two of them in swapped order would attach the wrong view to a field
     * without any error.
     */
    public LinearListBindingBase(DataBindingComponent bindingComponent, View root, ImageView flayLeft, ImageView flayRight, LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree, LinearLayout llFour, LinearLayout llFive, RelativeLayout layTop, RelativeLayout layBottom, TextView tvTitle, TextView tvText, TextView tvThree, TextView tvFour, TextView tvFive) {
        // Zero observable local fields, so nothing here triggers a rebind.
        super(bindingComponent, root, 0);
        this.flayLeft = flayLeft;
        this.flayRight = flayRight;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
        this.layTop = layTop;
        this.layBottom = layBottom;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
    }
}
