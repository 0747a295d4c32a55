package scheduling;

import android.os.Handler;

/**
 * WifiUtils' WeakHandler (the connection-timeout handler) under the name MultiHandler uses: cancel removes a
 * posted callback.
 */
public class TaskHandler {
    public final Handler handler;

    public TaskHandler(Handler handler) {
        this.handler = handler;
    }

    public void cancel(Runnable callback) {
        handler.removeCallbacks(callback);
    }
}
