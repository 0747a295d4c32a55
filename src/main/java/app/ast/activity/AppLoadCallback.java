/*
 * Fetches the installed non-system package names in doBackground and emits them. accept then takes
 * a list of that type and closes the activity's dialog. A non-empty list is appended to the
 * activity's app list as kind-5 TransferResources and shown as a count. An empty or null list
 * clears the send-app selection and shows the install tip.
 */
package app.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import bean.TransferResource;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;

public final class AppLoadCallback implements RxUtil.Callback<List<String>> {
    public final SendFileActivity activity;

    public AppLoadCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<String> packageNames) {
        SendFileActivity activity = this.activity;
        // The dialog is closed before the empty check, so it closes on both branches.
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(packageNames)) {
            for (String packName : packageNames) {
                SendFileActivity.getAppList(activity).add(new TransferResource(packName, 5));
            }
            // The app list is not cleared first, so the total includes any entries added earlier.
            // For example, three packages added to an empty list give "0/3".
            activity.mDataBinding.tvSendAppCount.setText("0/" + SendFileActivity.getAppList(activity).size());
            return;
        }
        // Reached for a null or empty list.
        activity.mDataBinding.ivSendApp.setSelected(false);
        activity.mDataBinding.tvSendAppCount.setText(R.string.install_app_tip);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<String>> e) {
        List<String> list = AeUtil.getNoSystemInstalledPackageNames();
        e.onNext(list);
    }
}
