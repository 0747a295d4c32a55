/*
 * Concrete binding that receives a RecyclerView and two StkTextViews from its caller and forwards
 * them to StkTextListThirdBase. viewIdMap assigns rvList, tvTitle and tvSubtitle the slots 1, 2
 * and 3. Pending work is one dirty bit kept under this object's lock: invalidateAll sets it and
 * schedules a rebind, and executeBindings resets it to 0 without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import stark.common.basic.view.StkTextView;

public final class StkTextListThirdBinding extends StkTextListThirdBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public StkTextListThirdBinding(DataBindingComponent component, View view, RecyclerView recyclerView, StkTextView titleText, StkTextView subtitleText) {
        super(component, view, recyclerView, titleText, subtitleText);
    }

    static {
        viewIdMap.put(R.id.rvList, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvSubtitle, 3);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
