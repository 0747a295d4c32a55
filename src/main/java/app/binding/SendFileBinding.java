/*
 * Abstract data-binding holder that exposes seventeen views as public final fields, each set once
 * by the constructor. By suffix the fields form five groups (App, Audio, Mail, Pic, Video), and
 * each group has a Cbx image, a layout and a Count text. ivSendFileBack and tvPicSendConfirm stand
 * outside these groups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * The views of the send screen (activity_send_file).
 */
public abstract class SendFileBinding extends ViewDataBinding {
    public final ImageView ivSendAppCbx;
    public final ImageView ivSendAudioCbx;
    public final ImageView ivSendFileBack;
    public final ImageView ivSendMailCbx;
    public final ImageView ivSendPicCbx;
    /**
     * This field is typed ImageView despite its tv prefix, so callers must treat it as an image
     * view, not as text.
     */
    public final ImageView tvPicSendConfirm;
    public final ImageView ivSendVideoCbx;
    public final StkRelativeLayout ivSendApp;
    public final StkRelativeLayout ivSendAudio;
    public final StkRelativeLayout ivSendMail;
    public final StkRelativeLayout ivSendPic;
    public final StkRelativeLayout ivSendVideo;
    public final TextView tvSendAppCount;
    public final TextView tvSendAudioCount;
    public final TextView tvSendMailCount;
    public final TextView tvSendPicCount;
    public final TextView tvSendVideoCount;

    /**
     * Each argument goes into the field of the same name with no checks. Seven ImageView, five
     * StkRelativeLayout and five TextView parameters sit side by side, so only the order at the
     * call site decides which view lands in which field.
     */
    public SendFileBinding(DataBindingComponent bindingComponent, View root, ImageView ivSendAppCbx, ImageView ivSendAudioCbx, ImageView ivSendFileBack, ImageView ivSendMailCbx, ImageView ivSendPicCbx, ImageView tvPicSendConfirm, ImageView ivSendVideoCbx, StkRelativeLayout ivSendApp, StkRelativeLayout ivSendAudio, StkRelativeLayout ivSendMail, StkRelativeLayout ivSendPic, StkRelativeLayout ivSendVideo, TextView tvSendAppCount, TextView tvSendAudioCount, TextView tvSendMailCount, TextView tvSendPicCount, TextView tvSendVideoCount) {
        // No observable local fields are registered, so only an invalidation triggers a rebind.
        super(bindingComponent, root, 0);
        this.ivSendAppCbx = ivSendAppCbx;
        this.ivSendAudioCbx = ivSendAudioCbx;
        this.ivSendFileBack = ivSendFileBack;
        this.ivSendMailCbx = ivSendMailCbx;
        this.ivSendPicCbx = ivSendPicCbx;
        this.tvPicSendConfirm = tvPicSendConfirm;
        this.ivSendVideoCbx = ivSendVideoCbx;
        this.ivSendApp = ivSendApp;
        this.ivSendAudio = ivSendAudio;
        this.ivSendMail = ivSendMail;
        this.ivSendPic = ivSendPic;
        this.ivSendVideo = ivSendVideo;
        this.tvSendAppCount = tvSendAppCount;
        this.tvSendAudioCount = tvSendAudioCount;
        this.tvSendMailCount = tvSendMailCount;
        this.tvSendPicCount = tvSendPicCount;
        this.tvSendVideoCount = tvSendVideoCount;
    }
}
