/*
 * Binds a screen showing a QR code image beside a back image under a LinearLayout root. The public
 * constructor gathers three views with mapBindings, and the private one hands iv_back and ivQrCode
 * to AbsTwoImageBinding and tags the root. The dirty-flag methods mark and clear a pending rebind.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ShowQrBinding extends AbsTwoImageBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.iv_back, 1);
      sViewsWithIds.put(R.id.ivQrCode, 2);
   }

   public ShowQrBinding(View root) {
      // The array has three slots: the root at 0 plus the two ids in the table.
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private ShowQrBinding(View root, Object[] bindings) {
      super(null, root, (ImageView) bindings[1], (ImageView) bindings[2]);
      this.mDirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      // Stores the binding on the root view so it can be found from that view later.
      setRootTag(root);
      this.invalidateAll();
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
