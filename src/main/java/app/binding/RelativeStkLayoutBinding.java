/*
 * Concrete binding that forwards ten views, already resolved by its caller, to
 * RelativeStkLayoutBase without doing any lookups of its own. viewIdMap gives ten layout IDs the
 * slots 1 to 10, so an array sized from it needs 11 entries, with slot 0 for the root. Rebinding
 * tracks only bit 0 of dirtyFlags under this object's lock: invalidateAll sets it and calls
 * requestRebind, hasPendingBindings reports whether it is set, and executeBindings clears it
 * without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkLinearLayout;

public final class RelativeStkLayoutBinding extends RelativeStkLayoutBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public RelativeStkLayoutBinding(DataBindingComponent component, View view, RelativeLayout headerLayout, RelativeLayout footerLayout,
            TextView nameText, TextView timeText, ImageView avatarImage, StkLinearLayout contentLayout,
            TextView likeText, TextView commentText, TextView shareText, TextView moreText) {
        super(component, view, headerLayout, footerLayout, nameText, timeText, avatarImage, contentLayout, likeText, commentText, shareText, moreText);
    }

    static {
        viewIdMap.put(R.id.event1Layout, 1);
        viewIdMap.put(R.id.event5Layout, 2);
        viewIdMap.put(R.id.tvQuicklyLock, 3);
        viewIdMap.put(R.id.tvTimeLock, 4);
        viewIdMap.put(R.id.ivSetting, 5);
        viewIdMap.put(R.id.ivLockingTime, 6);
        viewIdMap.put(R.id.tvLockMinutes, 7);
        viewIdMap.put(R.id.tvSupervisionMode, 8);
        viewIdMap.put(R.id.tvAppWhiteList, 9);
        viewIdMap.put(R.id.tvLockDetails, 10);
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
        // Any variable id is accepted and reported as handled, while nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for every change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
