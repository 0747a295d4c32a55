/*
 * Binds a time picker sheet with hour and minute wheels, a title, and cancel and confirm texts
 * under a StkLinearLayout root. The public constructor collects six views with mapBindings, and
 * the private one passes them to AbsPickerBinding and tags the root. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public final class PickerFormBinding extends AbsPickerBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvSelectTimeTitle, 1);
      sViewsWithIds.put(R.id.npvHour, 2);
      sViewsWithIds.put(R.id.npvMinute, 3);
      sViewsWithIds.put(R.id.tvSelectTimeCancel, 4);
      sViewsWithIds.put(R.id.tvSelectTimeConfirm, 5);
   }

   public PickerFormBinding(View root) {
      this(root, mapBindings(null, root, 6, null, sViewsWithIds));
   }

   private PickerFormBinding(View root, Object[] bindings) {
      // Slot 5, tvSelectTimeConfirm, becomes startText and slot 4, tvSelectTimeCancel, becomes
      // endText. npvHour and npvMinute fill the two pickers, and tvSelectTimeTitle fills the
      // label.
      super(null, root, (StkTextView) bindings[5], (NumberPickerView) bindings[2], (NumberPickerView) bindings[3],
            (StkTextView) bindings[4], (TextView) bindings[1]);
      // All bits start set; the invalidateAll call below narrows this to 1 and requests the first
      // rebind.
      this.mDirtyFlags = -1L;
      ((StkLinearLayout) bindings[0]).setTag(null);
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
