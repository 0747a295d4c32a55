package upstream;

import java.io.IOException;

import loader.LoadCallback;
import retry.RetryAction;

/**
 * ExoPlayer's Loader.Callback under the name CallbackHandler uses, where onLoadCompleted is called
 * onManifestLoaded and the loadable is an upstream.Loadable. The definition is loader.LoadCallback (MultiHandler's
 * name): this extends it and LoaderErrorListener, and the loader.LoadCallback methods hand on to the ones here.
 */
public interface LoaderCallback extends LoadCallback, LoaderErrorListener {
    void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    @Override
    default void onLoadCompleted(loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        onManifestLoaded((Loadable) loadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    default void onLoadCanceled(loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
            boolean released) {
        onLoadCanceled((Loadable) loadable, elapsedRealtimeMs, loadDurationMs, released);
    }

    @Override
    default RetryAction onLoadError(loader.Loadable loadable, IOException error, int errorCount) {
        return onLoadError((Loadable) loadable, error, errorCount);
    }
}
