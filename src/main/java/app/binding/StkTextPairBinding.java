/*
 * Binding for a pair of a StkTextView and a TextView, built from views passed in by the caller.
 * Its id table gives tvTabIndicator slot 1 and tvTitleText slot 2. invalidateAll sets mDirtyFlags
 * and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public final class StkTextPairBinding extends AbsStkTextBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvTabIndicator, 1);
      sViewsWithIds.put(R.id.tvTitleText, 2);
   }

   /**
    * The constructor neither calls invalidateAll nor tags the root, so mDirtyFlags starts at 0 and
    * no rebind is pending.
    */
   public StkTextPairBinding(DataBindingComponent bindingComponent, View root, StkTextView titleView, TextView subtitleView) {
      super(bindingComponent, root, titleView, subtitleView);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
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
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }
}
