package app.popup.click;

/**
 * Listener of flc.ast.popup.FloatPopup (row 0 = show the floating control): receives the row the user tapped in its list.
 */
public interface FloatCallback {

    /**
     * @param position the zero-based row of the tapped option
     */
    void onItem(int position);
}
