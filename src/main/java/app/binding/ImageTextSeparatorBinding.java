/*
 * Binding for an item with two images, a time text and two separator lines, taking its views
 * directly from the caller. Its id table gives slots 1 to 5 to ivItemImage, tvTimeText, ivCheck,
 * vLineOne and vLineTwo. invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public final class ImageTextSeparatorBinding extends AbsImageTextSeparatorBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivItemImage, 1);
        sViewsWithIds.put(R.id.tvTimeText, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
        sViewsWithIds.put(R.id.vLineOne, 4);
        sViewsWithIds.put(R.id.vLineTwo, 5);
    }

    /**
     * There is no invalidateAll call here, so mDirtyFlags keeps its default 0 and no rebind is
     * requested at construction.
     */
    public ImageTextSeparatorBinding(DataBindingComponent bindingComponent, View root, ImageView imageViewL, ImageView imageViewR, StkTextView textView, View lineL, View lineR) {
        super(bindingComponent, root, imageViewL, imageViewR, textView, lineL, lineR);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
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
            this.mDirtyFlags = 0L;
        }
    }
}
