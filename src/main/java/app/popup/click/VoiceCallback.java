package app.popup.click;

/**
 * Listener of flc.ast.popup.VoicePopup (row 1 = record muted): receives the row the user tapped in its list.
 */
public interface VoiceCallback {

    /**
     * @param position the zero-based row of the tapped option
     */
    void onItem(int position);
}
