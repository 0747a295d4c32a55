/*
 * Background loader shared by the picture and video send screens: doBackground asks
 * SendFileActivity to load both lists and emits true, and accept opens SendResourceActivity with
 * the chosen list. SendResourceActivity receives its data through two static fields, a type code
 * and the list, which are set before the start so the new screen sees them.
 */
package app.ast.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * One background load fills both the picture and video lists; isVideo picks which of them opens
 * SendResourceActivity.
 */
public final class SendResourceCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    /**
     * True selects the video list, type code 2 and the video request code; false selects the
     * pictures, type code 1 and the picture request code.
     */
    public final boolean isVideo;

    public SendResourceCallback(SendFileActivity activity, boolean isVideo) {
        this.activity = activity;
        this.isVideo = isVideo;
    }

    @Override
    public void doBackground(ObservableEmitter e) {
        SendFileActivity.callReqImgAndVideo(activity);
        e.onNext(true);
    }

    @Override
    public void accept(Object o) {
        // accept only acts on true, which is the value doBackground emits.
        if ((Boolean) o) {
            SendFileActivity activity = this.activity;
            if (isVideo) {
                if (SendFileActivity.getVideoList(activity) != null && SendFileActivity.getVideoList(activity).size() != 0) {
                    SendResourceActivity.sendResourcesType = 2;
                    SendResourceActivity.sSendResourcesList = SendFileActivity.getVideoList(activity);
                    activity.startActivityForResult(new Intent(activity.mContext, SendResourceActivity.class), SendFileActivity.getReqVideoCode(activity));
                } else {
                    ToastUtils.showShort(R.string.no_pic);
                }
            } else {
                if (SendFileActivity.getPictureList(activity) != null && SendFileActivity.getPictureList(activity).size() != 0) {
                    SendResourceActivity.sendResourcesType = 1;
                    SendResourceActivity.sSendResourcesList = SendFileActivity.getPictureList(activity);
                    activity.startActivityForResult(new Intent(activity.mContext, SendResourceActivity.class), SendFileActivity.getReqPicCode(activity));
                } else {
                    ToastUtils.showShort(R.string.no_pic);
                }
            }
        }
    }
}
