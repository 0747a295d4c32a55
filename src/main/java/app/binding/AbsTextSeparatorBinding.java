/*
 * Base binding with a text view and a separator view, both stored as final fields; the 0 field
 * count means ViewDataBinding observes nothing for it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsTextSeparatorBinding extends ViewDataBinding {
    public final TextView textView;
    public final View separatorView;

    public AbsTextSeparatorBinding(DataBindingComponent bindingComponent, View root, TextView textView, View separatorView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.separatorView = separatorView;
    }
}
