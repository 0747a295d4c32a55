package flc.ast.dialog;

/**
 * Marker callback role of a dialog, implemented by the holder app.delegate.CallbackHandler; no dialog
 * calls a method through it.
 */
public interface ConfirmCallback {
}
