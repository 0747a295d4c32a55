package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds two RelativeLayouts, an icon ImageView and two StkTextViews in final fields assigned by
 * the constructor. It also keeps a mutable clickListener that subclasses fill from setVariable;
 * LinearRowBinding stores variable ID 1 there. Passing 0 to ViewDataBinding declares no observed
 * local fields.
 */
public abstract class RelativeRowBinding extends ViewDataBinding {

    public RelativeRowBinding(DataBindingComponent bindingComponent, View root, RelativeLayout layLeft, RelativeLayout layRight, ImageView ivIcon, StkTextView tvPrimary, StkTextView tvSecondary) {
        super(bindingComponent, root, 0);
        this.leftLayout = layLeft;
        this.rightLayout = layRight;
        this.iconView = ivIcon;
        this.primaryText = tvPrimary;
        this.secondaryText = tvSecondary;
    }

    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final ImageView iconView;
    public final StkTextView primaryText;
    public final StkTextView secondaryText;
    public View.OnClickListener clickListener;
}
