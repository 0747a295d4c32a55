/*
 * Binds a control-panel layout whose root is a LinearLayout. The public constructor scans the
 * inflated view tree once against viewIdMap, and the private one passes six of the views it finds,
 * picked by slot, up to the superclass. Rebinding keeps one dirty bit: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import flc.ast.R;

public final class ControlPanelBinding extends SeekBarRowBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Looks up the layout's views once, then builds the binding from them
    public ControlPanelBinding(View view) {
        // A slot count of 10 is needed because tvValue sits at index 9, and index 0 holds the root
        // view.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdMap));
    }

    private ControlPanelBinding(View view, Object[] bindings) {
        // Slots 1, 6, 3, 8, 9 and 7 are cast to the superclass's view types, so a view of another
        // type at one of those IDs fails here with ClassCastException.
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[3], (SeekBar) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.ivCover, 1);
        viewIdMap.put(R.id.tvContent, 2);
        viewIdMap.put(R.id.ivNext, 3);
        viewIdMap.put(R.id.ivPre, 4);
        viewIdMap.put(R.id.ivPlay, 5);
        viewIdMap.put(R.id.tvSpeed, 6);
        viewIdMap.put(R.id.tvNext10, 7);
        viewIdMap.put(R.id.sbValue, 8);
        viewIdMap.put(R.id.tvValue, 9);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
