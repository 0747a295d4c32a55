package i2;

/**
 * ExoPlayer's MediaMetadata under the obfuscated name CallbackAdapter uses; only passed on to
 * Player.Listener.onMediaMetadataChanged.
 */
public final class Z_2 {
}
