package events;

import java.util.concurrent.atomic.AtomicLong;

import upstream.ManifestRequest;

/**
 * ExoPlayer's LoadEventInfo under the name CallbackHandler uses (not the DASH segment index or cache-index types that
 * share this simple name in other packages). idSource hands out load task ids; an info built from a request spec
 * takes a new id and the spec's URI.
 */
public class TimingManager {
    public static final AtomicLong idSource = new AtomicLong();

    public final long loadTaskId;
    public final ManifestRequest.Spec spec;

    public TimingManager() {
        this.loadTaskId = idSource.getAndIncrement();
        this.spec = null;
    }

    public TimingManager(ManifestRequest.Spec spec) {
        this.loadTaskId = idSource.getAndIncrement();
        this.spec = spec;
    }
}
