package app.popup.click;

/**
 * Listener of flc.ast.popup.BgmPopup: receives the background-music row that is highlighted when the
 * user confirms.
 */
public interface BgmCallback {

    /**
     * @param position the zero-based index of the chosen entry of DataProvider.getBgmList()
     */
    void onVoiceManager(int position);
}
