/*
 * Finds seven view slots with mapBindings and viewIds and casts five of them into the base fields.
 * It then follows the dirty-flag cycle: invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings clears the flag.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDetailBindingImpl extends ListDetailBinding  {

    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tvTitleText, 2);
        viewIds.put(R.id.rvTab, 3);
        viewIds.put(R.id.rvContent, 4);
        viewIds.put(R.id.tvEmpty, 5);
        viewIds.put(R.id.iv_del, 6);
    }
    
    /**
     * Replaced in the constructor when invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    
    public ListDetailBindingImpl(View root) {
        // Length 7 is the root in slot 0 plus the six mapped ids.
        this(root, mapBindings(null, root, 7, null, viewIds));
    }
    private ListDetailBindingImpl(View root, Object[] bindings) {
        // iv_back (slot 1) becomes leftImage, iv_del (slot 6) rightImage, rvContent (slot 4)
        // firstRecycler, rvTab (slot 3) secondRecycler and tvEmpty (slot 5) titleView. tvTitleText
        // in slot 2 is found but not kept.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[6], (RecyclerView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[5]);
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
