package manifest;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timing.UtcTiming;

/**
 * ExoPlayer's DashManifest under the name CallbackHandler uses: dynamic (live) flag, publish time in ms
 * (-9223372036854775807 when absent), the manifest's own Location, its UTCTiming element and its periods in order.
 */
public class DashManifest implements ParsedManifest {
    public final boolean dynamic;
    public final long publishTimeMs;
    public final UtcTiming utcTiming;
    public final Uri location;
    public final List<Period> periods;

    public DashManifest(boolean dynamic, long publishTimeMs, UtcTiming utcTiming, Uri location, List<Period> periods) {
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.utcTiming = utcTiming;
        this.location = location;
        this.periods = periods;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    @Override
    public ParsedManifest copy() {
        return new DashManifest(dynamic, publishTimeMs, utcTiming, location, new ArrayList<>(periods));
    }

    /** ExoPlayer's DASH Period: its start time in ms from the start of the presentation. */
    public static class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }
}
