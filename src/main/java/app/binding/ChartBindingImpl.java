/*
 * Builds a binding by finding views with mapBindings and the viewIds table, then runs a dirty-flag
 * cycle. The constructor calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later clears the flag without writing to any view.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ChartBindingImpl extends ChartBinding  {

    
    /**
     * Maps each view id to a slot in the array that mapBindings fills; iv_back lands in slot 1 and
     * becomes imageView, and the second id fills slot 2, which no field keeps.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(2131361895, 2);
    }
    
    public long dirtyFlags = -1L;
    
    public ChartBindingImpl(View root) {
        // Length 3 covers the root in slot 0 plus the two mapped slots.
        this(root, mapBindings(null, root, 3, null, viewIds));
    }
    private ChartBindingImpl(View root, Object[] bindings) {
        // Slot 0 must hold a LinearLayout root or the cast on the next line fails.
        super(null, root, (ImageView) bindings[1]);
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
