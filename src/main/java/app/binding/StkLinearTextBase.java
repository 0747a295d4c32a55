/*
 * Abstract binding base that keeps a StkLinearLayout container, a title TextView and a description
 * TextView as final fields. They are set after ViewDataBinding is built with a local field count
 * of 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class StkLinearTextBase extends ViewDataBinding {
    public final StkLinearLayout container;
    public final TextView titleText;
    public final TextView descText;

    public StkLinearTextBase(DataBindingComponent component, View view, StkLinearLayout container, TextView titleText, TextView descText) {
        super(component, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.descText = descText;
    }
}
