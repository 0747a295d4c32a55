package upstream;

import loader.LoadErrorInfo;

/**
 * ExoPlayer's DefaultLoadErrorHandlingPolicy under the name CallbackHandler uses. DONT_RETRY_FATAL is
 * Loader.DONT_RETRY_FATAL. getMinRetryCount gives the configured count, or by default 6 for progressive live
 * loads (data type 7) and 3 otherwise.
 */
public class LoadErrorPolicy {
    public static final LoadErrorInfo DONT_RETRY_FATAL = new LoadErrorInfo(-9223372036854775807L, 3, false);

    public final int minLoadableRetryCount;

    public LoadErrorPolicy() {
        this(-1);
    }

    public LoadErrorPolicy(int minLoadableRetryCount) {
        this.minLoadableRetryCount = minLoadableRetryCount;
    }

    public int getMinRetryCount(int dataType) {
        if (minLoadableRetryCount == -1) {
            return dataType == 7 ? 6 : 3;
        }
        return minLoadableRetryCount;
    }
}
