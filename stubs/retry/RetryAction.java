package retry;

/**
 * ExoPlayer's Loader.LoadErrorAction under the name MultiHandler uses; loader.LoadErrorInfo (CallbackHandler's name
 * for it) extends it. type is 0 retry, 1 retry with the error count reset, 2 don't retry, 3 don't retry (fatal);
 * retryDelayMs is the wait before a retry.
 */
public class RetryAction {
    public final int type;
    public final long retryDelayMs;

    public RetryAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    /** True for the two retry types. */
    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
