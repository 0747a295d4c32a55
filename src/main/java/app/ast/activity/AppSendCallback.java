/*
 * In doBackground, refreshes the activity's app data through callGetAppData and then emits TRUE.
 * In accept, a non-empty app list is handed to AppActivity through its static field, and
 * AppActivity is started for a result under the activity's request code. An empty list only shows
 * the install tip.
 */
package app.ast.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AppSendCallback implements RxUtil.Callback<Boolean> {
    public final SendFileActivity activity;

    public AppSendCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean z) {
        SendFileActivity activity = this.activity;
        if (z) {
            if (!CollectionUtils.isEmpty(SendFileActivity.getAppList(activity))) {
                // The list travels through this static field rather than the Intent, so it is set
                // before the activity starts.
                AppActivity.sSendResourcesList = SendFileActivity.getAppList(activity);
                activity.startActivityForResult(new Intent(activity.mContext, AppActivity.class), SendFileActivity.getReqAppCode(activity));
                return;
            }
            ToastUtils.showShort(R.string.install_app_tip);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Boolean> e) {
        SendFileActivity.callGetAppData(this.activity);
        // TRUE is emitted unconditionally, so accept's branch on z runs on every load.
        e.onNext(Boolean.TRUE);
    }
}
