/*
 * doBackground wraps each installed non-system package name in an AppScreenBean with the value 9
 * and emits the list. accept closes the loading dialog, registers each bean with the
 * ScreenOrientationManager singleton and shows the list in the activity's adapter. An empty or
 * null result leaves the adapter unchanged.
 */
package app.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.bean.AppScreenBean;
import flc.ast.manager.ScreenOrientationManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ScreenAppLoadCallback implements RxUtil.Callback<List<AppScreenBean>> {
    public final ScreenAppActivity activity;

    public ScreenAppLoadCallback(ScreenAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<AppScreenBean> appScreenBeans) {
        ScreenAppActivity activity = this.activity;
        // The dialog is closed before the empty check, so it also closes when nothing is found.
        activity.dismissDialog();
        if (!CollectionUtils.isEmpty(appScreenBeans)) {
            for (AppScreenBean appScreenBean : appScreenBeans) {
                ScreenOrientationManager.getInstance().add(appScreenBean);
            }
            // The adapter receives the same bean objects that were just handed to the manager.
            ScreenAppActivity.getScreenAppAdapter(activity).setList(appScreenBeans);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<List<AppScreenBean>> e) {
        List<AppScreenBean> beanList = new ArrayList<>();
        List<String> installedPackageNames = AeUtil.getNoSystemInstalledPackageNames();
        for (String packName : installedPackageNames) {
            beanList.add(new AppScreenBean(packName, 9));
        }
        e.onNext(beanList);
    }
}
