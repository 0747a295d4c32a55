package range;

/**
 * ExoPlayer's DASH RangedUri under the name MultiHandler uses: the segment a DashSegmentIndex hands out. The code
 * only passes it through, so it carries no members of its own here.
 */
public class SegmentRange {
}
