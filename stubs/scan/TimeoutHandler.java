package scan;

import scheduling.WeakHandler;

/**
 * WifiUtils' TimeoutHandler, as far as MultiHandler uses it: the handler the connection timeout is posted on and
 * the posted timeout callback (an app.task.DispatchRunnable at the caller).
 */
public class TimeoutHandler {
    public WeakHandler handler;
    public Runnable callback;
}
