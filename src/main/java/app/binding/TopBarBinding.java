/*
 * Binds three mapped views, a tips text and cancel and confirm texts, which arrive through the
 * constructor and go straight to TopBarBindingBase. The class declares no variables and answers
 * every setVariable with true. Its dirty-flag word, guarded by synchronized(this), is set to 1 by
 * invalidateAll and cleared by executeBindings.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public final class TopBarBinding extends TopBarBindingBase {

    /**
     * Slots 1 to 3 for the three view IDs; the constructor receives views directly and does not
     * use this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvClearTips, 1);
        sViewsWithIds.put(R.id.tvPopupCancel, 2);
        sViewsWithIds.put(R.id.tvPopupConfirm, 3);
    }

    /**
     * Starts at 0 and changes only under synchronized(this).
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Arguments pass on in the order received, root first and binding component third.
     */
    public TopBarBinding(View root, TextView textView, DataBindingComponent bindingComponent, StkTextView firstTextView, StkTextView secondTextView) {
        super(root, textView, bindingComponent, firstTextView, secondTextView);
    }

    /**
     * Succeeds for any ID while keeping no value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 marks the binding dirty, and requestRebind schedules the pass that clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
