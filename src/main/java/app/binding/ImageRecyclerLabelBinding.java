/*
 * Concrete binding over ImageRecyclerLabelBase that gets its three views already resolved through
 * the constructor. viewIdMap assigns rvList, tvLabel and ivThumb to slots 1 to 3. Rebinding tracks
 * a single dirty bit: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public final class ImageRecyclerLabelBinding extends ImageRecyclerLabelBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ImageRecyclerLabelBinding(DataBindingComponent component, View view, ImageView iconImage, RecyclerView listView, TextView labelText) {
        super(component, view, iconImage, listView, labelText);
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
        // Reports every variable as handled while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
