package flc.ast.dialog;

/**
 * The {@link TimeSelectListener} role under the name the holder ActionDispatcher implements; a holder
 * given to {@link SelectTimeDialog} receives {@link #onTimeSelected(int, int)}.
 */
public interface TimerListener extends TimeSelectListener {
}
