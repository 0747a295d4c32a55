package loader;

import java.io.IOException;

import retry.RetryAction;

/**
 * ExoPlayer's Loader.Callback under the name MultiHandler uses. upstream.LoaderCallback (CallbackHandler's name, with
 * onManifestLoaded for onLoadCompleted) extends it.
 */
public interface LoadCallback {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryAction onLoadError(Loadable loadable, IOException error, int errorCount);
}
