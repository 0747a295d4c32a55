/*
 * Binds a layout with a LinearLayout root to SendFileBinding by finding seventeen views by id.
 * They form five selectable rows plus a back image and a confirm view. The public constructor maps
 * them, and the private one sorts them by type into the seventeen-argument superclass call. The
 * binding also clears the root tag, attaches itself and queues a rebind. After that only a
 * dirty-flag word changes.
 */
package app.binding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public final class MultiRelativeCardBinding extends SendFileBinding
{
    /**
     * Each of the five rows uses three consecutive slots: a container, a check image and a count
     * text. Video takes 2 to 4, audio 5 to 7, picture 8 to 10, mail 11 to 13 and app 14 to 16.
     * iv_back is slot 1 and tvPicSendConfirm slot 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 1 by invalidateAll before the constructor finishes.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ivSendVideo, 2);
        sViewsWithIds.put(R.id.ivSendVideoCbx, 3);
        sViewsWithIds.put(R.id.tvSendVideoCount, 4);
        sViewsWithIds.put(R.id.ivSendAudio, 5);
        sViewsWithIds.put(R.id.ivSendAudioCbx, 6);
        sViewsWithIds.put(R.id.tvSendAudioCount, 7);
        sViewsWithIds.put(R.id.ivSendPic, 8);
        sViewsWithIds.put(R.id.ivSendPicCbx, 9);
        sViewsWithIds.put(R.id.tvSendPicCount, 10);
        sViewsWithIds.put(R.id.ivSendMail, 11);
        sViewsWithIds.put(R.id.ivSendMailCbx, 12);
        sViewsWithIds.put(R.id.tvSendMailCount, 13);
        sViewsWithIds.put(R.id.ivSendApp, 14);
        sViewsWithIds.put(R.id.ivSendAppCbx, 15);
        sViewsWithIds.put(R.id.tvSendAppCount, 16);
        sViewsWithIds.put(R.id.tvPicSendConfirm, 17);
    }
    
    public MultiRelativeCardBinding(final View view) {
        // 18 is the 17 mapped ids plus the root in slot 0.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent)null, view, 18, null, MultiRelativeCardBinding.sViewsWithIds));
    }
    
    private MultiRelativeCardBinding(final View view, final Object[] array) {
        // Arguments are grouped by type: seven ImageViews, then five StkRelativeLayouts, then five
        // TextViews. Each row group is ordered app, audio, mail, pic, video. For example, the
        // check images come from slots 15, 6, 12, 9 and 3, and the counts from 16, 7, 13, 10 and
        // 4. The ImageView group also holds iv_back (1) and tvPicSendConfirm (17), so that view
        // must be an ImageView.
        super((DataBindingComponent)null, view, (ImageView)array[15], (ImageView)array[6], (ImageView)array[1], (ImageView)array[12], (ImageView)array[9], (ImageView)array[17], (ImageView)array[3], (StkRelativeLayout)array[14], (StkRelativeLayout)array[5], (StkRelativeLayout)array[11], (StkRelativeLayout)array[8], (StkRelativeLayout)array[2], (TextView)array[16], (TextView)array[7], (TextView)array[13], (TextView)array[10], (TextView)array[4]);
        ((LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Flags become 1 and a rebind is queued, so hasPendingBindings is true until
        // executeBindings clears it.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts any id without storing anything.
        return true;
    }
}
