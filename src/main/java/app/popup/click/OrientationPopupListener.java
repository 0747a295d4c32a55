/*
 * Handles clicks on an OrientationPopup's buttons. Each click dismisses the popup. For a nonzero
 * action with a listener set, the chosen row's label goes to the record screen's orientation field
 * and the landscape setting is updated.
 */
package app.popup.click;

import flc.ast.R;
import android.view.View;

import com.valtaza.screenshot.SettingManager;

import app.delegate.CallbackHandler;

import flc.ast.fragment.RecordScreenFragment;
import flc.ast.popup.OrientationPopup;

public final class OrientationPopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value applies the selection. */
    public final int action;
    public final OrientationPopup popup;

    public OrientationPopupListener(OrientationPopup orientationPopup, int action) {
        this.action = action;
        this.popup = orientationPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                OrientationCallback callback = popup.listener;
                if (callback != null) {
                    int position = popup.adapter.selectedPosition;
                    // The listener must be a CallbackHandler targeting a RecordScreenFragment; any
                    // other kind throws ClassCastException.
                    RecordScreenFragment recordScreenFragment = (RecordScreenFragment) ((CallbackHandler) callback).target;
                    // selectedPosition indexes record_orientation_arr, so the popup's rows must
                    // follow that array's order.
                    recordScreenFragment.mDataBinding.tvOrientation.setText(recordScreenFragment.getResources().getStringArray(R.array.record_orientation_arr)[position]);
                    // Row 0 sets landscape; any other row sets it false.
                    boolean landscape = position == 0;
                    SettingManager.setIsLandscape(landscape);
                    return;
                }
                return;
        }
    }
}
