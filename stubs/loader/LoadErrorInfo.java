package loader;

import retry.RetryAction;

/**
 * ExoPlayer's Loader.LoadErrorAction under the name CallbackHandler uses; the definition is retry.RetryAction (the
 * name MultiHandler uses). Built from the retry delay, the action type and whether the error count is reset.
 */
public class LoadErrorInfo extends RetryAction {
    public final boolean resetErrorCount;

    public LoadErrorInfo(long retryDelayMs, int type, boolean resetErrorCount) {
        super(type, retryDelayMs);
        this.resetErrorCount = resetErrorCount;
    }
}
