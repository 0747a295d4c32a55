package B2;

/**
 * ExoPlayer's MediaCodecInfo under its obfuscated name; a is the codec name.
 */
public final class o_2 {
    public final String a;

    public o_2(String name) {
        this.a = name;
    }
}
