package l3;

/**
 * ExoPlayer's ListenerSet.Event under the obfuscated name CallbackAdapter implements: invoke(listener).
 */
public interface h_2 {
    void invoke(Object listener);
}
