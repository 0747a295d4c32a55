package upstream;

import java.io.IOException;

import loader.LoadErrorInfo;

/**
 * The onLoadError part of ExoPlayer's Loader.Callback under the name CallbackHandler uses (the whole callback is
 * loader.LoadCallback; upstream.LoaderCallback extends both).
 */
public interface LoaderErrorListener {
    LoadErrorInfo onLoadError(Loadable loadable, IOException error, int errorCount);
}
