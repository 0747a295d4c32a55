/*
 * Base binding for an image plus a text view. Unlike its siblings, the constructor takes the root
 * first and the DataBindingComponent last, and it stores titleView into textView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbsImageTextFrameBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final TextView textView;

   public AbsImageTextFrameBinding(View root, ImageView imageView, TextView titleView, DataBindingComponent bindingComponent) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.textView = titleView;
   }
}
