/*
 * Binds a layout with a back image, a title text and a frame container under a LinearLayout root.
 * The public constructor collects the views with mapBindings, and the private one hands the image
 * and title to AbsImageTextFrameBinding and tags the root. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags to track a pending rebind.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextFrameBinding extends AbsImageTextFrameBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.iv_back, 1);
      sViewsWithIds.put(R.id.tvTitleText, 2);
      sViewsWithIds.put(R.id.fl_container, 3);
   }

   public ImageTextFrameBinding(View root) {
      this(root, mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private ImageTextFrameBinding(View root, Object[] bindings) {
      // The arguments follow the parent's order: root, image, title, then a null
      // DataBindingComponent. Slot 1 holds iv_back and slot 2 holds tvTitleText.
      super(root, (ImageView) bindings[1], (TextView) bindings[2], null);
      this.mDirtyFlags = -1L;
      FrameLayout layout = (FrameLayout) bindings[3];
      ((LinearLayout) bindings[0]).setTag(null);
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
