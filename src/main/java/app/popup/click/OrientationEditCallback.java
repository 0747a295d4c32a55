package app.popup.click;

/**
 * Listener of flc.ast.popup.OrientationEditPopup (row + 1 = the stored screen orientation 1..9): receives the row the user tapped in its list.
 */
public interface OrientationEditCallback {

    /**
     * @param position the zero-based row of the tapped option
     */
    void onItem(int position);
}
