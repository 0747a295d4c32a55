package scan;

import scheduling.TaskHandler;

/**
 * WifiUtils' TimeoutHandler under the name MultiHandler uses: the handler the connection timeout is posted on and
 * the posted timeout callback (an app.task.DispatchRunnable at the caller).
 */
public class WifiScanState {
    public TaskHandler handler;
    public Runnable callback;
}
