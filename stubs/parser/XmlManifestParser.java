/*
 * Reads only the top of a DASH MPD: the dynamic flag, the publish time, the Location, the
 * UTCTiming and each Period's start. Unlike ExoPlayer's parser, which also builds adaptation sets,
 * representations and segment data, this stub skips every other element and attribute.
 */
package parser;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import errors.DashParseException;
import manifest.DashManifest;
import timing.UtcTiming;
import util.ParsingUtil;

/**
 * ExoPlayer's DashManifestParser (its media-presentation-description part) under the name CallbackHandler uses,
 * built with the manifest URI as base URL. parse reads the MPD element: type="dynamic", publishTime, the Location
 * element (resolved against the base URL), the UTCTiming element and the Period start times (a Period without
 * start begins where the previous one ends, by its duration; the first one at 0).
 */
public class XmlManifestParser {
    private static final Pattern DURATION = Pattern.compile(
            "^(-)?P(([0-9]*)Y)?(([0-9]*)M)?(([0-9]*)D)?(T(([0-9]*)H)?(([0-9]*)M)?(([0-9.]*)S)?)?$");

    public final String baseUrl;

    public XmlManifestParser(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ManifestModel parse(XmlPullParser xpp) throws XmlPullParserException, IOException {
        int event = xpp.getEventType();
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = xpp.next();
        }
        if (event != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
            throw DashParseException.fromError(
                    "inputStream does not contain a valid media presentation description", null);
        }
        boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
        String publishTime = xpp.getAttributeValue(null, "publishTime");
        long publishTimeMs = publishTime == null ? -9223372036854775807L : ParsingUtil.parseDateTime(publishTime);
        UtcTiming utcTiming = null;
        Uri location = null;
        List<DashManifest.Period> periods = new ArrayList<>();
        long nextPeriodStartMs = 0;
        int depth = xpp.getDepth();
        while (true) {
            event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
                break;
            }
            if (event != XmlPullParser.START_TAG || xpp.getDepth() != depth + 1) {
                continue;
            }
            String name = xpp.getName();
            if ("Location".equals(name)) {
                location = Uri.parse(resolve(xpp.nextText().trim()));
            } else if ("UTCTiming".equals(name)) {
                utcTiming = new UtcTiming(xpp.getAttributeValue(null, "schemeIdUri"),
                        xpp.getAttributeValue(null, "value"));
            } else if ("Period".equals(name)) {
                String start = xpp.getAttributeValue(null, "start");
                long startMs = start == null ? nextPeriodStartMs : parseDurationMs(start);
                String duration = xpp.getAttributeValue(null, "duration");
                nextPeriodStartMs = duration == null ? startMs : startMs + parseDurationMs(duration);
                periods.add(new DashManifest.Period(startMs));
            }
        }
        // An MPD with no Period gives an empty list here, unlike ExoPlayer, which throws a parse
        // error when it finds no periods.
        return new ManifestModel(dynamic, publishTimeMs, utcTiming, location, periods);
    }

    private String resolve(String reference) {
        try {
            return java.net.URI.create(baseUrl).resolve(reference).toString();
        } catch (IllegalArgumentException e) {
            return reference;
        }
    }

    /** xs:duration to milliseconds, e.g. "PT1M30.5S" gives 90500. */
    private static long parseDurationMs(String value) throws DashParseException {
        Matcher m = DURATION.matcher(value.trim());
        if (!m.matches()) {
            throw DashParseException.fromError("Invalid duration: " + value, null);
        }
        double seconds = 0;
        if (m.group(3) != null && !m.group(3).isEmpty()) {
            seconds += Double.parseDouble(m.group(3)) * 31556908;
        }
        if (m.group(5) != null && !m.group(5).isEmpty()) {
            seconds += Double.parseDouble(m.group(5)) * 2629739;
        }
        if (m.group(7) != null && !m.group(7).isEmpty()) {
            seconds += Double.parseDouble(m.group(7)) * 86400;
        }
        if (m.group(10) != null && !m.group(10).isEmpty()) {
            seconds += Double.parseDouble(m.group(10)) * 3600;
        }
        if (m.group(12) != null && !m.group(12).isEmpty()) {
            seconds += Double.parseDouble(m.group(12)) * 60;
        }
        if (m.group(14) != null && !m.group(14).isEmpty()) {
            seconds += Double.parseDouble(m.group(14));
        }
        long ms = (long) (seconds * 1000);
        return m.group(1) != null ? -ms : ms;
    }
}
