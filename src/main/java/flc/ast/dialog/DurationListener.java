package flc.ast.dialog;

/**
 * Receives the duration chosen in {@link LockingTimeDialog}, in milliseconds.
 */
public interface DurationListener {

    /**
     * @param ms the chosen duration in milliseconds (minutes × 60000)
     */
    void onDurationSet(long ms);
}
