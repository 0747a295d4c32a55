package logging;

/**
 * The library cancellation callback MultiHandler implements under this name (onCancel cancels the task it holds,
 * a support.CancelableTask); not flc.ast.dialog.CancelCallback, the app's dialog callback of the same simple name.
 */
public interface CancelCallback {
    void onCancel();
}
