/*
 * Concrete binding that forwards an ImageView, a RecyclerView and a TextView to its
 * ImageRecyclerBinding superclass, and lists rvList, tvLabel and ivThumb in viewIdMap at slots 1
 * to 3. Its rebind state is one dirty bit guarded by this object's lock: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public final class ImageRecyclerTextBinding extends ImageRecyclerBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ImageRecyclerTextBinding(DataBindingComponent component, View view, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(component, view, imageView, recyclerView, textView);
    }

    static {
        viewIdMap.put(R.id.rvList, 1);
        viewIdMap.put(R.id.tvLabel, 2);
        viewIdMap.put(R.id.ivThumb, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released; the flag is already set, so hasPendingBindings
        // returns true until executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            this.dirtyFlags = 0;
        }
    }
}
