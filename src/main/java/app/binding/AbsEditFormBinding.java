/*
 * Holds typed references to the views of an edit form: a text field, two side layouts, an image, a
 * rounded avatar, a container and a label. The constructor stores each view once and passes a
 * local field count of 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class AbsEditFormBinding extends ViewDataBinding {
   /**
    * Not final and not set by the constructor, so it stays null until a caller assigns a listener.
    */
   public View.OnClickListener clickListener;
   public final EditText editText;
   public final RelativeLayout leftLayout;
   public final RelativeLayout rightLayout;
   public final ImageView imageView;
   public final RoundImageView avatarView;
   public final LinearLayout containerLayout;
   public final TextView labelView;

   public AbsEditFormBinding(DataBindingComponent bindingComponent, View root, EditText editText, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView imageView, RoundImageView avatarView, LinearLayout containerLayout, TextView labelView) {
      super(bindingComponent, root, 0);
      this.editText = editText;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.imageView = imageView;
      this.avatarView = avatarView;
      this.containerLayout = containerLayout;
      this.labelView = labelView;
   }
}
