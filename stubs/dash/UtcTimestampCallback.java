package dash;

import java.io.IOException;

import loader.LoadErrorInfo;
import loader.Loader;
import upstream.Loadable;
import upstream.LoaderCallback;
import upstream.ManifestRequest;

/**
 * ExoPlayer's DashMediaSource.UtcTimestampCallback, as far as CallbackHandler uses it: completes the clock sync of
 * a DashMediaSource from a timing request. A loaded server time (epoch ms) sets the source's time offset; an error
 * is logged and the manifest is processed without a new offset.
 */
public class UtcTimestampCallback implements LoaderCallback {
    public final DashMediaSource source;

    public UtcTimestampCallback(DashMediaSource source) {
        this.source = source;
    }

    @Override
    public void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ManifestRequest request = (ManifestRequest) loadable;
        source.eventDispatcher.loadCompleted(new events.LoadEventInfo(request.spec), request.type);
        source.timeOffsetMs = (Long) request.result - elapsedRealtimeMs;
        source.processManifest(true);
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ManifestRequest request = (ManifestRequest) loadable;
        source.eventDispatcher.loadCanceled(new events.LoadEventInfo(request.spec), request.type, -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public LoadErrorInfo onLoadError(Loadable loadable, IOException error, int errorCount) {
        ManifestRequest request = (ManifestRequest) loadable;
        source.eventDispatcher.loadError(new events.LoadEventInfo(request.spec), request.type, error, true);
        util.Logger.error("DashMediaSource", "Failed to resolve time offset.", error);
        source.processManifest(true);
        return (LoadErrorInfo) Loader.defaultAction;
    }
}
