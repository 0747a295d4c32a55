/*
 * Holds typed references to four LastInputEditText inputs and two text views from an inflated
 * layout, with zero observable fields tracked. Each reference is final and assigned once in the
 * constructor in parameter order. Callers must therefore pass the inputs first to fourth, then the
 * label view, then the value view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.LastInputEditText;

public abstract class FormBinding extends ViewDataBinding {

    public final LastInputEditText firstInput;
    
    public final LastInputEditText secondInput;
    
    public final LastInputEditText thirdInput;
    
    public final LastInputEditText fourthInput;
    
    public final TextView labelText;
    
    public final TextView valueText;
    
    public FormBinding(DataBindingComponent _bindingComponent, View _root, LastInputEditText firstInput, LastInputEditText secondInput, LastInputEditText thirdInput, LastInputEditText fourthInput, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
