/*
 * Handles confirm clicks on an OrientationEditPopup. After dismissing, it applies the selected
 * option to the app row carried by media.OrientationEditListener, using the same steps as that
 * class's onItem. The row's stored orientation is set, then ScreenOrientationManager's list is
 * cleared and refilled from the adapter in adapter order, and the activity reloads its data.
 */
package app.popup.click;

import flc.ast.R;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

import app.ast.activity.ScreenAppActivity;
import flc.ast.bean.AppScreenBean;
import flc.ast.manager.ScreenOrientationManager;
import flc.ast.popup.OrientationEditPopup;

import java.util.List;

public final class OrientationEditPopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value applies the selection. */
    public final int action;
    public final OrientationEditPopup popup;

    public OrientationEditPopupListener(OrientationEditPopup orientationEditPopup, int action) {
        this.action = action;
        this.popup = orientationEditPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                OrientationEditCallback callback = popup.listener;
                if (callback != null) {
                    // This is the option row inside the popup, not the app row held by the
                    // listener. It is stored as option row + 1, so row 0 saves 1 and row 2 saves
                    // 3.
                    int position = popup.adapter.selectedPosition;
                    media.OrientationEditListener orientationEditListener = (media.OrientationEditListener) callback;
                    // The callback must be an OrientationEditListener, which supplies the target
                    // activity and the app row position; any other kind throws ClassCastException.
                    ScreenAppActivity screenAppActivity = (ScreenAppActivity) orientationEditListener.target;
                    ((AppScreenBean) ScreenAppActivity.getScreenAppAdapter(screenAppActivity).getItem(orientationEditListener.position)).setScreenOrientation(position + 1);
                    // rebuild the stored list from the adapter's current data
                    ScreenOrientationManager.getInstance().delAll();
                    for (AppScreenBean appScreenBean : (List<AppScreenBean>) ScreenAppActivity.getScreenAppAdapter(screenAppActivity).getData()) {
                        ScreenOrientationManager.getInstance().add(appScreenBean);
                    }
                    // Reloads the screen only after the stored list is rebuilt, so it shows the
                    // new value.
                    screenAppActivity.initData();
                    // The toast shows only when the boolean preference toastKey is set; an absent
                    // key reads as false.
                    if (SPUtils.getInstance("").getBoolean("toastKey")) {
                        ToastUtils.showShort(R.string.toast_prompt);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
