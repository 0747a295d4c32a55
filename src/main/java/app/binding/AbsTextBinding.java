/*
 * Base binding for a layout that exposes a single text view, stored once and never observed, since
 * 0 local fields are declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsTextBinding extends ViewDataBinding {
    public final TextView textView;

    public AbsTextBinding(DataBindingComponent bindingComponent, View root, TextView tv) {
        super(bindingComponent, root, 0);
        this.textView = tv;
    }
}
