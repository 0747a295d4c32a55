/*
 * Binding for a title text with a separator line, taking both views from the caller instead of
 * from mapBindings. The id table gives tvTitleText slot 1 and vTabLine slot 2. invalidateAll sets
 * mDirtyFlags and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextSeparatorBinding extends AbsTextSeparatorBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvTitleText, 1);
      sViewsWithIds.put(R.id.vTabLine, 2);
   }

   /**
    * There is no invalidateAll here, so mDirtyFlags starts at 0 and hasPendingBindings returns
    * false until something invalidates the binding.
    */
   public TextSeparatorBinding(DataBindingComponent bindingComponent, View root, TextView textView, View separatorView) {
      super(bindingComponent, root, textView, separatorView);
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
