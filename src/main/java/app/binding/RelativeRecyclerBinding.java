/*
 * Concrete binding whose nine views arrive already resolved through the constructor and are
 * forwarded unchanged to RelativeRecyclerBase. viewIdMap numbers the same nine IDs 1 to 9 in the
 * superclass's argument order, which leaves slot 0 free. Rebinding keeps one dirty bit under this
 * object's lock: invalidateAll sets it and schedules executeBindings, which clears it without
 * writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public final class RelativeRecyclerBinding extends RelativeRecyclerBase {
    /**
     * Only bit 0 is ever set; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public RelativeRecyclerBinding(DataBindingComponent component, View view, ImageView avatarImage, RelativeLayout topLayout,
            RelativeLayout bottomLayout, RecyclerView topList, RecyclerView bottomList, TextView titleText,
            TextView subtitleText, ImageView actionImage, TextView actionText) {
        super(component, view, avatarImage, topLayout, bottomLayout, topList, bottomList, titleText, subtitleText, actionImage, actionText);
    }

    static {
        viewIdMap.put(R.id.avatarImage, 1);
        viewIdMap.put(R.id.topLayout, 2);
        viewIdMap.put(R.id.bottomLayout, 3);
        viewIdMap.put(R.id.topList, 4);
        viewIdMap.put(R.id.bottomList, 5);
        viewIdMap.put(R.id.titleText, 6);
        viewIdMap.put(R.id.subtitleText, 7);
        viewIdMap.put(R.id.actionImage, 8);
        viewIdMap.put(R.id.actionText, 9);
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
        // Every variable id is reported as handled, yet nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells ViewDataBinding that no field change requires a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
