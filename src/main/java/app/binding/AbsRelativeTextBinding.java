/*
 * Base binding that stores a RelativeLayout, a title TextView and a StkTextView content view. The
 * constructor copies each argument into its final field and tells ViewDataBinding there are 0
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class AbsRelativeTextBinding extends ViewDataBinding {
   public final RelativeLayout layout;
   public final TextView titleView;
   public final StkTextView contentView;

   public AbsRelativeTextBinding(DataBindingComponent bindingComponent, View root, RelativeLayout layout, TextView titleView, StkTextView stkTextView) {
      super(bindingComponent, root, 0);
      this.layout = layout;
      this.titleView = titleView;
      this.contentView = stkTextView;
   }
}
