package scheduling;

import android.os.Handler;

/**
 * WifiUtils' WeakHandler (the connection-timeout handler): removeCallbacks removes a posted callback.
 */
public class WeakHandler {
    public final Handler handler;

    public WeakHandler(Handler handler) {
        this.handler = handler;
    }

    public void removeCallbacks(Runnable callback) {
        handler.removeCallbacks(callback);
    }
}
