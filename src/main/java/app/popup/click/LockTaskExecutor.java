package app.popup.click;

/**
 * Marker callback role implemented by the holder app.delegate.CallbackHandler; no popup calls a method
 * through it.
 */
public interface LockTaskExecutor {
}
