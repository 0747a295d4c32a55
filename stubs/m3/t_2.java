package m3;

/**
 * ExoPlayer's VideoSize under the obfuscated name CallbackAdapter uses; only passed on to
 * Player.Listener.onVideoSizeChanged.
 */
public final class t_2 {
}
