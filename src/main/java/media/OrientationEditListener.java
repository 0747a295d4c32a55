package media;

import flc.ast.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.ast.activity.ScreenAppActivity;
import app.popup.click.OrientationEditCallback;
import flc.ast.bean.AppScreenBean;
import flc.ast.manager.ScreenOrientationManager;

/**
 * Listener of OrientationEditPopup as ScreenAppActivity gives it for one app row: target is the
 * activity and position the row being edited. The chosen option row becomes the app's stored screen
 * orientation (row + 1, so row 0 is saved as 1), the stored list is rebuilt from the adapter and the
 * screen reloads. app.popup.click.OrientationEditPopupListener reads target and position for the popup's
 * confirm button.
 */
public final class OrientationEditListener implements OrientationEditCallback {
    public final ScreenAppActivity target;
    public final int position;

    public OrientationEditListener(ScreenAppActivity target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onItem(int option) {
        ScreenAppActivity activity = target;
        ((AppScreenBean) ScreenAppActivity.getScreenAppAdapter(activity).getItem(position))
                .setScreenOrientation(option + 1);
        ScreenOrientationManager.getInstance().delAll();
        for (AppScreenBean appScreenBean : (List<AppScreenBean>) ScreenAppActivity.getScreenAppAdapter(activity).getData()) {
            ScreenOrientationManager.getInstance().add(appScreenBean);
        }
        activity.initData();
        if (SPUtils.getInstance("").getBoolean("toastKey")) {
            ToastUtils.showShort(R.string.toast_prompt);
        }
    }
}
