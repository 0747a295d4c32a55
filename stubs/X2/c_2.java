package X2;

/**
 * ExoPlayer's text CueGroup under the obfuscated name CallbackAdapter uses; only passed on to
 * Player.Listener.onCues.
 */
public final class c_2 {
}
