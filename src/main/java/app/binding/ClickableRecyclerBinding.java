/*
 * Wraps an inflated layout whose root must be a LinearLayout, finds four child views by resource
 * id and hands three of them to RelativeImageRecyclerBase. The public constructor runs
 * mapBindings, and the private one casts the resulting slots, clears the root's tag and attaches
 * this binding to the root. The other overrides evaluate no expressions. They only keep a
 * dirty-flag word under the object's lock and accept a single click-listener variable.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickableRecyclerBinding extends RelativeImageRecyclerBase
{
    /**
     * Maps each resource id to its slot in the mapBindings array; slot 0 is reserved for the root,
     * so the ids take 1 to 4 and the array size is 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 right
     * after the superclass constructor returns.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.rvContent, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }
    
    public ClickableRecyclerBinding(final View view) {
        // mapBindings fills slot 0 with the root and slots 1 to 4 through sViewsWithIds; an id
        // absent from the layout leaves its slot null, and the casts let that null through.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 5, null, ClickableRecyclerBinding.sViewsWithIds));
    }
    
    private ClickableRecyclerBinding(final View view, final Object[] array) {
        // Argument order differs from slot order: event1Container (slot 2) goes first, then
        // iv_back (slot 1), then rvContent (slot 3); a view whose type does not match its cast
        // throws ClassCastException here.
        super((DataBindingComponent)null, view, (RelativeLayout)array[2], (ImageView)array[1], (RecyclerView)array[3]);
        // Type-checks the view at index 4, which is not passed on.
        final RelativeLayout extraLayout = (RelativeLayout)array[4];
        ((LinearLayout)array[0]).setTag((Object)null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        this.setRootTag(view);
        // Makes hasPendingBindings report true until the queued executeBindings runs.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // No binding expressions are evaluated; clearing the flags is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only variable id 1 is accepted, as a View.OnClickListener; any other id returns false. A
        // non-null value of another type throws ClassCastException. Storing it neither sets a
        // dirty flag nor requests a rebind.
        if (1 == n) {
            this.mClickListener = (View.OnClickListener)o;
            return true;
        }
        return false;
    }
}
