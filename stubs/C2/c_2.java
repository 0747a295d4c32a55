package C2;

/**
 * ExoPlayer's metadata Metadata under the obfuscated name CallbackAdapter uses; only passed on to
 * Player.Listener.onMetadata.
 */
public final class c_2 {
}
