/*
 * doBackground loads all audio through MediaLoader.loadAudio and emits it. accept appends each
 * item to the activity's audio list as a kind-4 TransferResource, carrying its uri, name, size and
 * an empty last argument. It then shows the count as "0/N".
 */
package app.ast.activity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import bean.TransferResource;

import flc.ast.R;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class AudioLoadCallback implements RxUtil.Callback<List<AudioBean>> {
    public final SendFileActivity activity;

    public AudioLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<AudioBean> list) {
        boolean isEmpty = CollectionUtils.isEmpty(list);
        SendFileActivity activity = this.activity;
        // When CollectionUtils.isEmpty returns true, the audio icon is deselected and the choose-audio tip is shown.
        if (!isEmpty) {
            for (AudioBean audioBean : list) {
                TimeUtils.millis2String(audioBean.getDuration(), "mm:ss");
                // Kind 4 is used for audio. The other loaders here use 1 for pictures, 2 for
                // video, 3 for contacts and 5 for apps.
                SendFileActivity.getAudioList(activity).add(new TransferResource(audioBean.getUri(), audioBean.getName(), audioBean.getSize(), 4, ""));
            }
            // The list is appended to, not replaced. Two loads of 3 items each therefore show
            // "0/6".
            activity.mDataBinding.tvSendAudioCount.setText("0/" + SendFileActivity.getAudioList(activity).size());
            return;
        }
        activity.mDataBinding.ivSendAudio.setSelected(false);
        activity.mDataBinding.tvSendAudioCount.setText(R.string.choose_audio_tip);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<AudioBean>> e) {
        List<AudioBean> beanList = MediaLoader.loadAudio();
        e.onNext(beanList);
    }
}
