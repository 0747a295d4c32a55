/*
 * doBackground loads videos through MediaPicker.loadMedia with TYPE_VIDEO and emits them. accept
 * appends each video to the activity's video list as a kind-2 TransferResource, carrying its uri,
 * media name, size and an empty last argument. It then shows "0/N". A null or empty result clears
 * the video selection and shows the choose-video tip.
 */
package app.ast.activity;

import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import bean.TransferResource;
import app.dispatch.MediaPicker;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;

public final class VideoLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SendFileActivity activity;

    public VideoLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> mediaList) {
        SendFileActivity activity = this.activity;
        if (mediaList != null && mediaList.size() != 0) {
            for (SelectMediaEntity selectMediaEntity : mediaList) {
                TimeUtils.millis2String(selectMediaEntity.getDuration(), "mm:ss");
                // Kind 2 marks videos.
                SendFileActivity.getVideoList(activity).add(new TransferResource(selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), selectMediaEntity.getSize(), 2, ""));
            }
            // The list is not cleared first, so two loads of 4 videos each show "0/8".
            activity.mDataBinding.tvSendVideoCount.setText("0/" + SendFileActivity.getVideoList(activity).size());
            return;
        }
        activity.mDataBinding.ivSendVideo.setSelected(false);
        activity.mDataBinding.tvSendVideoCount.setText(R.string.choose_video_tip);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
        SendFileActivity activity = this.activity;
        e.onNext(MediaPicker.loadMedia(activity.mContext, MediaPicker.TYPE_VIDEO));
    }
}
