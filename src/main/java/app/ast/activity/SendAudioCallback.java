/*
 * Background loader for the audio picker: doBackground asks SendFileActivity to gather audio data
 * and emits true, and accept then checks the activity's audio list. AudioActivity receives the
 * list through a static field rather than the Intent, so that field is set before
 * startActivityForResult.
 */
package app.ast.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Runs callGetAudioData in the background, then either hands the audio list to AudioActivity or
 * calls ToastUtils.showShort with a string resource.
 */
public final class SendAudioCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public SendAudioCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter e) {
        SendFileActivity.callGetAudioData(activity);
        e.onNext(true);
    }

    @Override
    public void accept(Object o) {
        if ((Boolean) o) {
            SendFileActivity activity = this.activity;
            // getAudioList is read once for the null-or-empty check and again for the handoff; the
            // picked result comes back under the activity's audio request code.
            if (!CollectionUtils.isEmpty(SendFileActivity.getAudioList(activity))) {
                AudioActivity.sSendResourcesList = SendFileActivity.getAudioList(activity);
                activity.startActivityForResult(new Intent(activity.mContext, AudioActivity.class), SendFileActivity.getReqAudioCode(activity));
            } else {
                ToastUtils.showShort(R.string.ast_not_t6);
            }
        }
    }
}
