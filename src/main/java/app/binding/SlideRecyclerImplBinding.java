/*
 * Binds a list screen rooted at a LinearLayout and is the only binding shown that pushes data into
 * a view: the click listener is applied to the title text. setClickListener stores the listener,
 * sets dirty bit 1, notifies observers of property 1 and requests a rebind. invalidateAll sets bit
 * 2. executeBindings snapshots and clears the flags, then installs the current listener on
 * titleView when either bit is set. Variable id 1 routes through setClickListener.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

public final class SlideRecyclerImplBinding extends SlideRecyclerBinding {
    
    /**
     * Ids start at slot 2 because slot 0 is the root and slot 1 is taken by the title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.rvContent, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    /**
     * Starts at -1 so the binding is pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SlideRecyclerImplBinding(@NonNull View root) {
        // Builds a 6-slot array; for example, R.id.rvContent fills slot 4.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // objs holds the mapped views by their index; index 0 is the root, index 1 the title text
    private SlideRecyclerImplBinding(View root, Object[] objs) {
        // Slot 3 becomes backLayout, 2 iconView, 1 titleView and 4 slideList. A mismatched type
        // throws ClassCastException.
        super(null, root, (RelativeLayout) objs[3], (ImageView) objs[2], (TextView) objs[1],
                (SlideRecyclerView) objs[4]);
        // Slot 1 has no id entry, so the title is located through its data-binding tag, which is
        // cleared here like the root's.
        this.titleView.setTag(null);
        ((LinearLayout) objs[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR-ed so an invalidation bit set earlier is kept; for example, 2 | 1 = 3 still
            // triggers the update.
            mDirtyFlags |= 1L;
        }
        // Property id 1 matches the variable id accepted in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending listener bit is replaced. This is harmless
            // because bit 2 alone also re-applies the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Routes through setClickListener so the dirty bit and rebind request happen, not just
            // the field write.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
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
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a listener set during the view update marks
            // a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the field once so the whole pass uses a single listener even if another thread
        // replaces it.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // bit 1: click listener changed, bit 2: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 2, and 2 & 3 = 2, so the title gets
            // the current listener, null if none was set. After only setClickListener the flags
            // are 1, and 1 & 3 = 1, with the same result.
            this.titleView.setOnClickListener(clickListener);
        }
    }

}
