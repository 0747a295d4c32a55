package flc.ast.dialog;

/**
 * Receives the hour and minute confirmed in {@link SelectTimeDialog}.
 */
public interface TimeSelectListener {

    /**
     * @param hour   the hour picker's value, 0 to 23
     * @param minute the minute picker's value, 0 to 59
     */
    void onTimeSelected(int hour, int minute);
}
