package m3;

/**
 * ExoPlayer's VideoFrameReleaseHelper under the obfuscated name CallbackAdapter uses: k = vsync period (ns),
 * l = vsync offset (ns).
 */
public final class o_2 {
    public long k;
    public long l;
}
