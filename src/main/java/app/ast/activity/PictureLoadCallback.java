/*
 * doBackground loads images through MediaPicker.loadMedia with TYPE_IMAGE and the activity's
 * context. accept appends each image to the activity's picture list as a kind-1 TransferResource,
 * carrying its uri, media name, size and an empty last argument. It then shows "0/N". A null or
 * empty result clears the picture selection and shows the choose-picture tip.
 */
package app.ast.activity;

import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import bean.TransferResource;
import app.dispatch.MediaPicker;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;

public final class PictureLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SendFileActivity activity;

    public PictureLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> mediaList) {
        SendFileActivity activity = this.activity;
        if (mediaList != null && mediaList.size() != 0) {
            for (SelectMediaEntity selectMediaEntity : mediaList) {
                // Kind 1 marks pictures.
                SendFileActivity.getPictureList(activity).add(new TransferResource(selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), selectMediaEntity.getSize(), 1, ""));
            }
            // The list is appended to, not replaced, so N counts entries from earlier loads too.
            activity.mDataBinding.tvSendPicCount.setText("0/" + SendFileActivity.getPictureList(activity).size());
            return;
        }
        activity.mDataBinding.ivSendPic.setSelected(false);
        activity.mDataBinding.tvSendPicCount.setText(R.string.choose_first_pic_tip);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
        SendFileActivity activity = this.activity;
        e.onNext(MediaPicker.loadMedia(activity.mContext, MediaPicker.TYPE_IMAGE));
    }
}
