/*
 * Base binding for a two-wheel number picker framed by a start text, an end text and a label, with
 * each view stored once in a final field. pickerL becomes firstPicker and pickerR becomes
 * secondPicker. The constructor passes 0 observable fields to ViewDataBinding, so changes to bound
 * data never reach onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import stark.common.basic.view.StkTextView;

public abstract class AbsPickerBinding extends ViewDataBinding {
   public final StkTextView startText;
   public final NumberPickerView firstPicker;
   public final NumberPickerView secondPicker;
   public final StkTextView endText;
   public final TextView labelText;

   public AbsPickerBinding(DataBindingComponent bindingComponent, View root, StkTextView startView, NumberPickerView pickerL, NumberPickerView pickerR, StkTextView endView, TextView labelText) {
      super(bindingComponent, root, 0);
      this.startText = startView;
      this.firstPicker = pickerL;
      this.secondPicker = pickerR;
      this.endText = endView;
      this.labelText = labelText;
   }
}
