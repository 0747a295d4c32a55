package formats;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import errors.DashParseException;
import loader.DataStream;
import loader.StreamParser;
import util.ParsingUtil;

/**
 * A merged ExoPlayer parser holder under the name CallbackHandler uses; built with kind 6 it is
 * DashMediaSource.XsDateTimeParser: reads the first line of a "urn:mpeg:dash:utc:http-xsdate" response and returns
 * it as epoch milliseconds (a Long). No other kind is used by the callers, so other kinds parse nothing.
 */
public class ParserFactory implements StreamParser {
    public final int kind;

    public ParserFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(Uri uri, DataStream input) throws IOException {
        if (kind != 6) {
            throw new UnsupportedOperationException("ParserFactory kind " + kind + " has no parser");
        }
        String line = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            throw DashParseException.fromError("Empty xs:dateTime timing response", null);
        }
        return ParsingUtil.parseDateTime(line.trim());
    }
}
