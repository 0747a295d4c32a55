/*
 * Handles clicks on a ClearPopup's buttons. Every click dismisses the popup, and a nonzero action
 * then calls the popup's ClearCallback if one is set.
 */
package app.popup.click;

import android.view.View;

import flc.ast.popup.ClearPopup;

public final class ClearPopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value also notifies its listener. */
    public final int action;
    public final ClearPopup popup;

    public ClearPopupListener(ClearPopup clearPopup, int action) {
        this.action = action;
        this.popup = clearPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                ClearCallback clearCallback = popup.listener;
                // With no listener set, the click only closes the popup.
                if (clearCallback != null) {
                    clearCallback.onClear();
                    return;
                }
                return;
        }
    }
}
