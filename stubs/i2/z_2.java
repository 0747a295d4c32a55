package i2;

/**
 * An ExoPlayerImpl listener event (R8 lambda holder) under the obfuscated name CallbackAdapter uses; a is the
 * player, whose L is its current MediaMetadata.
 */
public final class z_2 {
    /** ExoPlayerImpl (its obfuscated name is not used in these files); L = the current MediaMetadata. */
    public static final class Player {
        public Z_2 L;
    }

    public final Player a;

    public z_2(Player player) {
        this.a = player;
    }
}
