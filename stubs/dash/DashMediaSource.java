package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import loader.Loader;
import manifest.DashManifest;
import upstream.DataSource;
import upstream.LoadErrorPolicy;

/**
 * ExoPlayer's DashMediaSource under the name CallbackHandler uses, with the state its manifest and clock-sync
 * callbacks read and write: current manifest and its URI (guarded by uriLock), load times, stale-reload count and
 * the publish time that counts as expired, first period id, time offset to the server clock, pending-load flag,
 * the fatal error, the loader and the event dispatcher. processManifest records the manifest it processed and
 * whether a refresh was asked for; resolveNtpOffset has no NTP client here, so, as after a failed NTP sync, the
 * manifest is processed without a new offset. refreshRunnable asks for a manifest reload (loadPending).
 */
public class DashMediaSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final Object uriLock = new Object();
    public final Loader loader = new Loader();
    public final DataSource dataSource;
    public final LoadErrorPolicy loadErrorPolicy;
    public final Handler handler;
    public final Runnable refreshRunnable = () -> loadPending = true;

    public DashManifest manifest;
    public Uri manifestUri;
    public long expiredPublishTime = -9223372036854775807L;
    public int staleReloadAttempts;
    public IOException fatalError;
    public boolean loadPending;
    public long loadStartMs;
    public long loadEndMs;
    public int firstPeriodId;
    public long timeOffsetMs = -9223372036854775807L;

    public DashManifest processedManifest;
    public boolean refreshScheduled;

    public DashMediaSource(Uri manifestUri, DataSource dataSource, LoadErrorPolicy loadErrorPolicy) {
        this.manifestUri = manifestUri;
        this.dataSource = dataSource;
        this.loadErrorPolicy = loadErrorPolicy;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void processManifest(boolean scheduleRefresh) {
        processedManifest = manifest;
        refreshScheduled = scheduleRefresh && manifest != null && manifest.dynamic;
    }

    public void resolveNtpOffset() {
        processManifest(true);
    }

    /**
     * ExoPlayer's MediaSourceEventListener.EventDispatcher: keeps the last load event it was given (info, data
     * type, error, canceled flag).
     */
    public static class EventDispatcher {
        public events.LoadEventInfo lastEvent;
        public int lastDataType;
        public IOException lastError;
        public boolean lastWasCanceled;

        public void loadStarted(events.LoadEventInfo info, int dataType, int trackType, Object trackFormat,
                int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            record(info, dataType, null, false);
        }

        public void loadCompleted(events.LoadEventInfo info, int dataType) {
            record(info, dataType, null, false);
        }

        public void loadCanceled(events.LoadEventInfo info, int dataType, int trackType, Object trackFormat,
                int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            record(info, dataType, null, true);
        }

        public void loadError(events.LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
            record(info, dataType, error, wasCanceled);
        }

        private synchronized void record(events.LoadEventInfo info, int dataType, IOException error,
                boolean wasCanceled) {
            lastEvent = info;
            lastDataType = dataType;
            lastError = error;
            lastWasCanceled = wasCanceled;
        }
    }
}
