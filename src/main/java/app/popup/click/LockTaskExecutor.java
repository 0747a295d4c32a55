package app.popup.click;

/**
 * Marker callback role implemented by the holder app.delegate.CallbackHandler; no popup calls a method
 * through it. (Unrelated to the locktask and cache classes of the same simple name.)
 */
public interface LockTaskExecutor {
}
