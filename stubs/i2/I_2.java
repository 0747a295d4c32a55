package i2;

/**
 * An ExoPlayer.Builder supplier holder under the obfuscated name CallbackAdapter uses; y is the value it
 * supplies.
 */
public final class I_2 {
    public final Object y;

    public I_2(Object value) {
        this.y = value;
    }
}
