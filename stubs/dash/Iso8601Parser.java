package dash;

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
 * ExoPlayer's DashMediaSource.Iso8601Parser, as far as CallbackHandler uses it: reads the first line of a
 * "urn:mpeg:dash:utc:http-iso" response and returns it as epoch milliseconds (a Long).
 */
public class Iso8601Parser implements StreamParser {
    @Override
    public Object parse(Uri uri, DataStream input) throws IOException {
        String line = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            throw DashParseException.fromError("Empty ISO 8601 timing response", null);
        }
        return ParsingUtil.parseDateTime(line.trim());
    }
}
