package events;

import java.util.concurrent.atomic.AtomicLong;

import upstream.ManifestRequest;

/**
 * ExoPlayer's LoadEventInfo, as CallbackHandler uses it. idSource hands out load task ids; an info built from a
 * request spec takes a new id and the spec's URI.
 */
public class LoadEventInfo {
    public static final AtomicLong idSource = new AtomicLong();

    public final long loadTaskId;
    public final ManifestRequest.Spec spec;

    public LoadEventInfo() {
        this.loadTaskId = idSource.getAndIncrement();
        this.spec = null;
    }

    public LoadEventInfo(ManifestRequest.Spec spec) {
        this.loadTaskId = idSource.getAndIncrement();
        this.spec = spec;
    }
}
