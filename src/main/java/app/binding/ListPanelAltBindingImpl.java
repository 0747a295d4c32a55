/*
 * Finds seven view slots with mapBindings and viewIds and keeps four of them in the base fields.
 * It follows the dirty-flag cycle: invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings clears the flag without touching any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelAltBindingImpl extends ListPanelAltBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tvTitleText, 2);
        viewIds.put(R.id.titleView, 3);
        viewIds.put(R.id.rvContent, 4);
        viewIds.put(R.id.tvEmpty, 5);
        viewIds.put(R.id.tvSendFinish, 6);
    }
    
    public long dirtyFlags = -1L;
    
    public ListPanelAltBindingImpl(View root) {
        // Length 7 is the root in slot 0 plus six mapped ids.
        this(root, mapBindings(null, root, 7, null, viewIds));
    }
    private ListPanelAltBindingImpl(View root, Object[] bindings) {
        // iv_back (slot 1) becomes leftImage, tvSendFinish (slot 6) rightImage, rvContent (slot 4)
        // recyclerView and the titleView id (slot 3) titleView. Slots 2 and 5 are found but not
        // kept, and the cast needs the tvSendFinish view to be an ImageView.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[6], (RecyclerView) bindings[4], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
