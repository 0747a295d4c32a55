package com.lxj.xpopup.interfaces;

/**
 * Replacement for XPopup's cancel callback (com.lxj.xpopup.interfaces.OnCancelListener, not served):
 * called when the cancel button of a confirm popup is pressed.
 */
public interface OnCancelListener {
    void onCancel();
}
