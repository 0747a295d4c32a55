/*
 * Abstract base that exposes an image, four StkLinearLayout containers and two RelativeLayout rows
 * as public final fields. Subclasses such as ScrollGridBinding resolve the views and pass them in.
 * The constructor only stores them, so each field holds exactly what the subclass supplied, null
 * included.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class GridLayoutBinding extends ViewDataBinding {

    public final ImageView icon;
    public final StkLinearLayout layoutOne;
    public final StkLinearLayout layoutTwo;
    public final StkLinearLayout layoutThree;
    public final StkLinearLayout layoutFour;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;

    public GridLayoutBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon,
                             StkLinearLayout layoutOne, StkLinearLayout layoutTwo, StkLinearLayout layoutThree,
                             StkLinearLayout layoutFour, RelativeLayout rowOne, RelativeLayout rowTwo) {
        // Zero local fields, so no observable objects are registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
    }
}
