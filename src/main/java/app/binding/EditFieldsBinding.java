/*
 * Holds typed references to one editable text field and two text views from an inflated layout,
 * tracking zero observable fields; all three are final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class EditFieldsBinding extends ViewDataBinding {

    public final StkEditText editText;
    
    public final TextView firstText;
    
    public final TextView secondText;
    
    public EditFieldsBinding(DataBindingComponent _bindingComponent, View _root, StkEditText editText, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
