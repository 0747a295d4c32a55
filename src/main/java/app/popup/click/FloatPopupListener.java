/*
 * Handles clicks on a FloatPopup's buttons. Every click dismisses the popup. For a nonzero action
 * with a listener set, it then shows the chosen row's label on the record screen and turns the
 * recording service's floating control on or off.
 */
package app.popup.click;

import flc.ast.R;
import android.view.View;

import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.ScreenShotEntry;

import app.delegate.ConfirmListener;

import flc.ast.fragment.RecordScreenFragment;
import flc.ast.popup.FloatPopup;

public final class FloatPopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value applies the selection. */
    public final int action;
    public final FloatPopup popup;

    public FloatPopupListener(FloatPopup floatPopup, int action) {
        this.action = action;
        this.popup = floatPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                FloatCallback callback = popup.listener;
                if (callback != null) {
                    int position = popup.adapter.selectedPosition;
                    // The listener must be a ConfirmListener targeting a RecordScreenFragment; any
                    // other kind fails here with ClassCastException.
                    RecordScreenFragment recordScreenFragment = (RecordScreenFragment) ((ConfirmListener) callback).target;
                    // selectedPosition indexes record_float_arr, so the popup's rows must follow
                    // that array's order.
                    recordScreenFragment.mDataBinding.tvFloat.setText(recordScreenFragment.getResources().getStringArray(R.array.record_float_arr)[position]);
                    // Row 0 shows the float; any other row, such as 1, hides it.
                    boolean showFloat = position == 0;
                    ScreenShotEntry.screenRecShowFloatOrNot(ScreenRecordService.class, showFloat);
                    return;
                }
                return;
        }
    }
}
