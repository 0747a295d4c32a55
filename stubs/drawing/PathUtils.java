/*
 * Trims a path in place to the stretch between the start and end fractions, shifted by the offset
 * and wrapping round its end, as Lottie's applyTrimPathIfNeeded does.
 */
package drawing;

import android.graphics.Path;
import android.graphics.PathMeasure;

import shared.SharedValue;

/**
 * Lottie's Utils under the name CallbackHandler uses: shared is the thread-local PathMeasure; applyTrim
 * (Utils.applyTrimPathIfNeeded) cuts path down to the part between start and end (fractions of its length),
 * shifted by offset (a fraction of the length) and wrapping round the end.
 */
public final class PathUtils {
    public static final SharedValue shared = new SharedValue();

    private PathUtils() {
    }

    public static void applyTrim(Path path, float startValue, float endValue, float offsetValue) {
        PathMeasure pathMeasure = shared.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (startValue == 1f && endValue == 0f) {
            return;
        }
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
            return;
        }
        float start = length * startValue;
        float end = length * endValue;
        float newStart = Math.min(start, end);
        float newEnd = Math.max(start, end);
        float offset = offsetValue * length;
        newStart += offset;
        newEnd += offset;
        if (newStart >= length && newEnd >= length) {
            newStart = floorMod(newStart, length);
            newEnd = floorMod(newEnd, length);
        }
        if (newStart < 0) {
            newStart = floorMod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = floorMod(newEnd, length);
        }
        if (newStart == newEnd) {
            path.reset();
            return;
        }
        if (newStart >= newEnd) {
            newStart -= length;
        }
        // Unlike Lottie, which reuses thread-local temporary paths, this stub allocates new Path
        // objects on every call.
        Path trimmed = new Path();
        pathMeasure.getSegment(newStart, newEnd, trimmed, true);
        if (newEnd > length) {
            Path wrapped = new Path();
            pathMeasure.getSegment(0, newEnd % length, wrapped, true);
            trimmed.addPath(wrapped);
        } else if (newStart < 0) {
            Path wrapped = new Path();
            pathMeasure.getSegment(length + newStart, length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        path.set(trimmed);
    }

    private static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
