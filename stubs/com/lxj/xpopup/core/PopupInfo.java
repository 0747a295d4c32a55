package com.lxj.xpopup.core;

/**
 * Replacement for XPopup's option holder (com.lxj.xpopup.core.PopupInfo, not served): the options that
 * {@link com.lxj.xpopup.XPopup.Builder} collects and {@link BasePopupView#show()} applies.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
}
