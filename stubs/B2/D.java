package B2;

import android.os.Handler;
import android.os.Looper;

/**
 * WifiUtils' WeakHandler (the handler its connection timeout is posted on) under the obfuscated name
 * ActionDispatcher uses: Z = removeCallbacks, V = postDelayed; both hand on to an Android Handler.
 */
public final class D {
    private final Handler handler;

    public D(Handler handler) {
        this.handler = handler;
    }

    public D() {
        this(new Handler(Looper.getMainLooper()));
    }

    public void Z(Runnable task) {
        handler.removeCallbacks(task);
    }

    public boolean V(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }
}
