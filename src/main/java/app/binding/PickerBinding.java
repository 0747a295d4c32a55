/*
 * Holds typed references to two StkTextView labels and a NumberPickerView from an inflated layout,
 * tracking zero observable fields. The constructor arguments, not the field names, decide which
 * view lands in which field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import stark.common.basic.view.StkTextView;

public abstract class PickerBinding extends ViewDataBinding {

    public final StkTextView titleText;
    
    public final NumberPickerView pickerView;
    
    public final StkTextView subtitleText;
    
    public PickerBinding(DataBindingComponent _bindingComponent, View _root, StkTextView titleText, NumberPickerView pickerView, StkTextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.pickerView = pickerView;
        this.subtitleText = subtitleText;
    }

}
