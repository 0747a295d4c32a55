package app.popup.click;

/**
 * Listener of flc.ast.popup.ResolutionRatioPopup (rows 1080P, 720P, 480P, 2K): receives the row the user tapped in its list.
 */
public interface ResolutionRatioCallback {

    /**
     * @param position the zero-based row of the tapped option
     */
    void onItem(int position);
}
