package i2;

/**
 * ExoPlayer/CameraX's WaitForRepeatingRequestStart under the obfuscated name CallbackAdapter uses; e holds the
 * completer of the wait.
 */
public final class k_2 {
    public J.i_2 e;
}
