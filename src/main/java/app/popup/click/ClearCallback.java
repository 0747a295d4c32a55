/*
 * Called by ClearPopupListener after a nonzero-action click has dismissed a ClearPopup.
 */
package app.popup.click;

public interface ClearCallback {
    void onClear();
}
