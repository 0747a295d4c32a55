/*
 * Finds six view slots with mapBindings and viewIds and casts four of them into the base fields.
 * It uses the dirty-flag cycle: invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings resets the flag without changing any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBindingImpl extends ListPanelBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.titleView, 2);
        viewIds.put(R.id.rvContent, 3);
        viewIds.put(R.id.tvEmpty, 4);
        viewIds.put(R.id.tvSendFinish, 5);
    }
    
    public long dirtyFlags = -1L;
    
    public ListPanelBindingImpl(View root) {
        // Length 6 is the root in slot 0 plus five mapped ids.
        this(root, mapBindings(null, root, 6, null, viewIds));
    }
    private ListPanelBindingImpl(View root, Object[] bindings) {
        // iv_back (slot 1) becomes leftImage, tvSendFinish (slot 5) rightImage, rvContent (slot 3)
        // recyclerView and the titleView id (slot 2) titleView. tvEmpty in slot 4 is found but not
        // kept, and slot 0 must be a LinearLayout.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[2]);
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
