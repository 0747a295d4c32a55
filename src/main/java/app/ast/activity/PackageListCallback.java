/*
 * Fetches the launchable app packages for WhiteListActivity as an RxUtil callback. doBackground
 * emits the list from AppUtil.getPackagesWithLaunchIntent, and accept takes that list, dismisses
 * the activity's dialog and sets it on the adapter from WhiteListActivity.getAllAppAdapter.
 */
package app.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.AppUtil;
import stark.common.basic.utils.RxUtil;

public final class PackageListCallback implements RxUtil.Callback {
    public final WhiteListActivity activity;

    public PackageListCallback(WhiteListActivity whiteListActivity) {
        this.activity = whiteListActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        WhiteListActivity whiteListActivity = this.activity;
        whiteListActivity.dismissDialog();
        WhiteListActivity.getAllAppAdapter(whiteListActivity).setList(list);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AppUtil.getPackagesWithLaunchIntent());
    }
}
