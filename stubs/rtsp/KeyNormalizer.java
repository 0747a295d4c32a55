package rtsp;

/**
 * ExoPlayer's RtspHeaders.convertToStandardHeaderName under the name CallbackHandler uses: a header name that
 * matches a standard RTSP header ignoring case is given the standard spelling; any other name is returned as is.
 */
public final class KeyNormalizer {
    private static final String[] STANDARD = {
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    private KeyNormalizer() {
    }

    public static String normalize(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
