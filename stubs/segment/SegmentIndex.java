package segment;

import range.SegmentRange;

/**
 * ExoPlayer's DashSegmentIndex, as MultiHandler uses it: maps playback times to the segments of one DASH
 * representation.
 */
public interface SegmentIndex {
    long getFirstIndex();

    long getIndex(long timeUs, long periodDurationUs);

    long getStartTime(long segmentNum);

    long getDuration(long segmentNum, long periodDurationUs);

    SegmentRange getSegment(long segmentNum);

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long getCount(long periodDurationUs);

    long getAvailableCount(long periodDurationUs, long nowUnixTimeUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
