package flc.ast.dialog;

/**
 * Listener of {@link LoopCountDialog}: the loop count the user confirmed.
 */
public interface LoopCountListener {

    /**
     * @param count the chosen number of loops, 1 to 9
     */
    void onCount(int count);
}
