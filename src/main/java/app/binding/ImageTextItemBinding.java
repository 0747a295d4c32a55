/*
 * Binding for an item with an icon and three texts, built from views the caller has already found
 * rather than through mapBindings. The id table pairs ivItemIcon, tvItemName, tvTimeText and
 * tvUsageCount with slots 1 to 4. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextItemBinding extends AbsImageTextBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ivItemIcon, 1);
      sViewsWithIds.put(R.id.tvItemName, 2);
      sViewsWithIds.put(R.id.tvTimeText, 3);
      sViewsWithIds.put(R.id.tvUsageCount, 4);
   }

   /**
    * This constructor neither tags the root nor calls invalidateAll, so mDirtyFlags starts at its
    * default 0 and hasPendingBindings returns false until invalidateAll runs.
    */
   public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView, TextView subtitleView, TextView valueView) {
      super(bindingComponent, root, imageView, titleView, subtitleView, valueView);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
