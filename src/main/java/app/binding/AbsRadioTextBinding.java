/*
 * Base binding that keeps one radio button and one text view in final fields; the 0 passed to
 * ViewDataBinding means it watches no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsRadioTextBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final TextView textView;

    public AbsRadioTextBinding(DataBindingComponent bindingComponent, View root, RadioButton rb, TextView tv) {
        super(bindingComponent, root, 0);
        this.radioButton = rb;
        this.textView = tv;
    }
}
