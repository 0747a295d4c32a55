package loader;

import android.os.SystemClock;

import retry.RetryAction;

/**
 * ExoPlayer's Loader under the name MultiHandler and the DASH source use. defaultAction is Loader.DONT_RETRY.
 * startLoading records the load it was given (the stand-in does not run loads on a thread).
 */
public class Loader {
    public static final RetryAction defaultAction = new LoadErrorInfo(-9223372036854775807L, 2, false);

    public Loadable currentLoadable;
    public LoadCallback currentCallback;
    public int currentRetryCount;

    /** Records the load and returns the elapsed-realtime at which it started. */
    public long startLoading(Loadable loadable, LoadCallback callback, int defaultMinRetryCount) {
        currentLoadable = loadable;
        currentCallback = callback;
        currentRetryCount = defaultMinRetryCount;
        return SystemClock.elapsedRealtime();
    }
}
