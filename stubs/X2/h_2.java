package X2;

import java.util.List;

/**
 * ExoPlayer's text Subtitle under the obfuscated name ActionDispatcher uses: d = getNextEventTimeIndex(timeUs),
 * v = getCues(timeUs), z = getEventTimeCount(), k = getEventTime(index).
 */
public interface h_2 {
    int d(long timeUs);

    List v(long timeUs);

    int z();

    long k(int index);
}
