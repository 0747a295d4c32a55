/*
 * Base binding holding a StkTextView title and a plain TextView subtitle. The constructor stores
 * its first view argument as titleText and declares 0 observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class AbsStkTextBinding extends ViewDataBinding {
   public final StkTextView titleText;
   public final TextView subtitleText;

   public AbsStkTextBinding(DataBindingComponent bindingComponent, View root, StkTextView stkTextView, TextView subtitleText) {
      super(bindingComponent, root, 0);
      this.titleText = stkTextView;
      this.subtitleText = subtitleText;
   }
}
