package flc.ast.dialog;

/**
 * Marks the listener of {@link SupervisionModeDialog}. The dialog calls no method on it: on confirm
 * it reads the holder's target fragment and opens a {@link LockingTimeDialog} of type 2.
 */
public interface SupervisionModeListener {
}
