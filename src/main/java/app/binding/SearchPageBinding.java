/*
 * Binds a layout whose root must be a NestedScrollView to StrictModeBinding by finding fifteen
 * views by id and passing them to the superclass in its own order. Construction maps and casts the
 * views, clears the root tag, attaches the binding and queues a rebind. Afterwards the class keeps
 * a dirty-flag word and accepts one click-listener variable, and no expressions are evaluated.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public final class SearchPageBinding extends StrictModeBinding
{
    /**
     * Fifteen ids take slots 1 to 15, so the array size is 16 with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitleText, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.llInterval, 6);
        sViewsWithIds.put(R.id.tvInterval, 7);
        sViewsWithIds.put(R.id.llCount, 8);
        sViewsWithIds.put(R.id.tvCount, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        sViewsWithIds.put(R.id.more, 11);
        sViewsWithIds.put(R.id.rvWhiteList, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.btn_lock, 14);
        sViewsWithIds.put(R.id.event5Container, 15);
    }
    
    public SearchPageBinding(final View view) {
        // Missing ids leave their slots null, and the casts pass null through to the superclass.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 16, null, SearchPageBinding.sViewsWithIds));
    }
    
    private SearchPageBinding(final View view, final Object[] array) {
        // Argument order, not slot order, decides each view's role: etName (4) first, then
        // event1Container (3), event5Container (15), ivBack (1), btn_lock (14), btn_save (13) and
        // more (11). The frames llInterval (6) and llCount (8) come next, then rvWhiteList (12),
        // and finally the texts tvEndTime (10), tvInterval (7), tvTime (5), tvCount (9) and
        // tvTitleText (2).
        super((DataBindingComponent)null, view, (EditText)array[4], (RelativeLayout)array[3], (RelativeLayout)array[15], (ImageView)array[1], (StkTextView)array[14], (StkTextView)array[13], (ImageView)array[11], (FrameLayout)array[6], (FrameLayout)array[8], (RecyclerView)array[12], (TextView)array[10], (TextView)array[7], (TextView)array[5], (TextView)array[9], (TextView)array[2]);
        ((NestedScrollView)array[0]).setTag((Object)null);
        // Attaches this binding to the root after slot 0's tag has been cleared.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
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
            // Any nonzero value marks a pending rebind; this class uses 2 where most of the other
            // bindings in this package use 1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only variable id 1 is accepted, and it is stored as the click listener. Other ids return
        // false, and a non-null value that is not a View.OnClickListener throws
        // ClassCastException.
        if (1 == n) {
            this.clickListener = (View.OnClickListener)o;
            return true;
        }
        return false;
    }
}
