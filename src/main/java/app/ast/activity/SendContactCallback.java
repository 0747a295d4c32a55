/*
 * Mirrors the audio loader for contacts: doBackground has SendFileActivity load the mail list and
 * emits true, and accept opens ContactActivity for a result when that list is non-null and
 * non-empty, otherwise it shows a no-contacts toast.
 */
package app.ast.activity;

import flc.ast.R;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SendContactCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public SendContactCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter e) {
        SendFileActivity.callGetMailListData(activity);
        e.onNext(true);
    }

    @Override
    public void accept(Object o) {
        if ((Boolean) o) {
            SendFileActivity activity = this.activity;
            if (SendFileActivity.getMailList(activity) != null && SendFileActivity.getMailList(activity).size() != 0) {
                // ContactActivity reads the list from this static field, so it is assigned before
                // the activity is started.
                ContactActivity.sSendResourcesList = SendFileActivity.getMailList(activity);
                activity.startActivityForResult(new Intent(activity.mContext, ContactActivity.class), SendFileActivity.getReqContactCode(activity));
            } else {
                ToastUtils.showShort(R.string.send_no_contacts);
            }
        }
    }
}
