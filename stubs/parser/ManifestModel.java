package parser;

import android.net.Uri;

import java.util.List;

import manifest.DashManifest;
import timing.UtcTiming;

/**
 * ExoPlayer's DashManifest as the DASH manifest parser returns it, under the name CallbackHandler uses in
 * parseManifest; the definition is manifest.DashManifest, which this extends.
 */
public class ManifestModel extends DashManifest {
    public ManifestModel(boolean dynamic, long publishTimeMs, UtcTiming utcTiming, Uri location,
            List<Period> periods) {
        super(dynamic, publishTimeMs, utcTiming, location, periods);
    }
}
