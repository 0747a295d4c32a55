/*
 * Wires a layout with two recycler lists to its binding. mapBindings finds eight slots through
 * viewIds, and the private constructor casts chosen slots into the base fields. setVariable
 * accepts the click listener. Rebinds follow the dirty-flag cycle: invalidateAll sets a nonzero
 * flag and requests a rebind, and executeBindings resets the flag to zero.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public final class ContainerBindingImpl extends ContainerBinding   {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_search, 1);
        viewIds.put(R.id.event1Container, 2);
        viewIds.put(R.id.llWhiteList, 3);
        viewIds.put(R.id.rvWhiteList, 4);
        viewIds.put(R.id.rlWhiteListEvent, 5);
        viewIds.put(R.id.rvApp, 6);
        viewIds.put(R.id.event5Container, 7);
    }
    
    public long dirtyFlags = -1L;
    public ContainerBindingImpl(View root) {
        // Length 8 is the root in slot 0 plus seven mapped ids.
        this(root, mapBindings(null, root, 8, null, viewIds));
    }
    private ContainerBindingImpl(View root, Object[] bindings) {
        // Slots are not in field order. rlWhiteListEvent (slot 5) becomes rootLayout, rvApp (slot
        // 6) becomes firstRecycler and rvWhiteList (slot 4) becomes secondRecycler. Slots 2 and 7
        // are found but not kept.
        super(null, root, (RelativeLayout) bindings[5], (ImageView) bindings[1], (StkLinearLayout) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1; any nonzero value is enough for hasPendingBindings
                // to return true.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 1 holds the click listener.
        if (1 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
        }
        else {
            // Any other id leaves the listener unchanged and returns false, so the caller knows
            // the id was not handled.
            variableSet = false;
        }
            return variableSet;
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
