/*
 * Binds fourteen mapped views whose constructor receives each view already resolved and passes
 * them unchanged to LinearListBindingBase. The class holds no variables and answers every
 * setVariable with true. It keeps one dirty-flag word, under synchronized(this), that
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class LinearListBinding extends LinearListBindingBase {

    /**
     * Assigns slots 1 to 14 to the listed view IDs; this class's constructor does not read the
     * table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event1Layout, 1);
        sViewsWithIds.put(R.id.ivTransferPackage, 2);
        sViewsWithIds.put(R.id.ivTransferOther, 3);
        sViewsWithIds.put(R.id.ivTransferAll, 4);
        sViewsWithIds.put(R.id.tvSendVideoCount, 5);
        sViewsWithIds.put(R.id.ivTransferWX, 6);
        sViewsWithIds.put(R.id.tvSendAudioCount, 7);
        sViewsWithIds.put(R.id.ivTransferSystem, 8);
        sViewsWithIds.put(R.id.tvSendPicCount, 9);
        sViewsWithIds.put(R.id.ivTransferUser, 10);
        sViewsWithIds.put(R.id.tvSendContactCount, 11);
        sViewsWithIds.put(R.id.ivTransferQQ, 12);
        sViewsWithIds.put(R.id.tvSendAppCount, 13);
        sViewsWithIds.put(R.id.event5Layout, 14);
    }

    /**
     * Begins at the long default of 0, because the constructor neither sets it nor calls
     * invalidateAll. hasPendingBindings therefore reports false until invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Resets the flags only; no view is changed.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Does no view lookup of its own, so callers must pass all fourteen views already found and in
     * the base constructor's order.
     */
    public LinearListBinding(DataBindingComponent bindingComponent, View root, ImageView flayLeft, ImageView flayRight, LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree, LinearLayout llFour, LinearLayout llFive, RelativeLayout layTop, RelativeLayout layBottom, TextView tvTitle, TextView tvText, TextView tvThree, TextView tvFour, TextView tvFive) {
        super(bindingComponent, root, flayLeft, flayRight, llOne, llTwo, llThree, llFour, llFive, layTop, layBottom, tvTitle, tvText, tvThree, tvFour, tvFive);
    }

    /**
     * Accepts any variable ID and value but stores nothing.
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
     * Sets bit 1 and schedules a rebind, which executeBindings completes by clearing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
