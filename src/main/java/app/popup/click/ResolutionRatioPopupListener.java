/*
 * Handles clicks on a ResolutionRatioPopup's buttons. Each click dismisses the popup. For a
 * nonzero action with a listener set, it shows the chosen row's label on the record screen and
 * sets the recording resolution.
 */
package app.popup.click;

import flc.ast.R;
import android.view.View;

import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.SettingManager;

import app.dispatch.ActionDispatcher;

import flc.ast.fragment.RecordScreenFragment;
import flc.ast.popup.ResolutionRatioPopup;

public final class ResolutionRatioPopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value applies the selection. */
    public final int action;
    public final ResolutionRatioPopup popup;

    public ResolutionRatioPopupListener(ResolutionRatioPopup resolutionRatioPopup, int action) {
        this.action = action;
        this.popup = resolutionRatioPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                ResolutionRatioCallback callback = popup.listener;
                if (callback != null) {
                    int position = popup.adapter.selectedPosition;
                    // The listener must be an ActionDispatcher targeting a RecordScreenFragment;
                    // any other kind throws ClassCastException.
                    RecordScreenFragment recordScreenFragment = (RecordScreenFragment) ((ActionDispatcher) callback).target;
                    // The label is set before the mode, so it changes even for a row with no mode
                    // below.
                    recordScreenFragment.mDataBinding.tvResolution.setText(recordScreenFragment.getResources().getStringArray(R.array.record_resolution_arr)[position]);
                    // Rows map in array order: 0 → 1080p, 1 → 720p, 2 → 480p, 3 → 2K. A later row,
                    // if the array has one, changes only the label and leaves the mode as it was.
                    if (position == 0) {
                        SettingManager.setResolutionMode(ResolutionMode.RES_1080P);
                        return;
                    } else if (position == 1) {
                        SettingManager.setResolutionMode(ResolutionMode.RES_720P);
                        return;
                    } else if (position == 2) {
                        SettingManager.setResolutionMode(ResolutionMode.RES_480P);
                        return;
                    } else if (position == 3) {
                        SettingManager.setResolutionMode(ResolutionMode.RES_2K);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
