package flc.ast.dialog;

/**
 * The {@link DurationListener} role under the name the holder ActionDispatcher implements; a holder
 * given to {@link LockingTimeDialog} receives {@link #onDurationSet(long)}.
 */
public interface DialogListener extends DurationListener {
}
