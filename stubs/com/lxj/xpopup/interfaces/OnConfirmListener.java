package com.lxj.xpopup.interfaces;

/**
 * Replacement for XPopup's confirm callback (com.lxj.xpopup.interfaces.OnConfirmListener, not served):
 * called when the confirm button of a confirm popup is pressed.
 */
public interface OnConfirmListener {
    void onConfirm();
}
