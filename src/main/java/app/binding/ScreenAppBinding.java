/*
 * Concrete binding that finds a layout's views by id once, passes the cover image and the list to
 * its base class, and tracks pending work in one dirty flag. The flag is nonzero from
 * construction, or from invalidateAll, until executeBindings clears it. None of the binding
 * methods updates any view's content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public final class ScreenAppBinding extends ImageRecyclerBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Looks up the layout's views once, then builds the binding from them
    public ScreenAppBinding(View view) {
        // mapBindings fills four slots: slot 0 for the root and slots 1 to 3 for the ids in
        // viewIdMap. The static block fills viewIdMap when the class is initialized, before any
        // constructor runs.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private ScreenAppBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flag from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.ivCover, 1);
        viewIdMap.put(R.id.rvList, 2);
        viewIdMap.put(R.id.tvLabel, 3);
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
