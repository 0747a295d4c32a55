package flc.ast.dialog;

/**
 * Marker callback role of a dialog, implemented by the holder app.handlers.MultiHandler; no dialog
 * calls a method through it.
 */
public interface DialogCancelListener {
}
