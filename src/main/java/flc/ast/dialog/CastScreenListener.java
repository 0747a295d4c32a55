package flc.ast.dialog;

/**
 * Listener of {@link LoopCountDialog}: the loop count the user confirmed (not the cast-device
 * listener of flc.ast.fragment.cast, which is another class).
 */
public interface CastScreenListener {

    /**
     * @param count the chosen number of loops, 1 to 9
     */
    void onCount(int count);
}
