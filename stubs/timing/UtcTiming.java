package timing;

/**
 * ExoPlayer's DASH UtcTimingElement under the name CallbackHandler uses: the schemeIdUri and value of a UTCTiming
 * element of the manifest.
 */
public class UtcTiming {
    public final String scheme;
    public final String value;

    public UtcTiming(String scheme, String value) {
        this.scheme = scheme;
        this.value = value;
    }
}
