package i2;

/**
 * An ExoPlayer object (an ExoPlayer.Builder supplier's value) under the obfuscated name CallbackAdapter uses;
 * only cast, so no member is declared.
 */
public final class O_2 {
}
