package app.popup.click;

/**
 * Listener of flc.ast.popup.OrientationPopup (row 0 = landscape recording): receives the row the user tapped in its list.
 */
public interface OrientationCallback {

    /**
     * @param position the zero-based row of the tapped option
     */
    void onItem(int position);
}
