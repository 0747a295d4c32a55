package app.popup.click;

/**
 * Marker click role implemented by the holder app.handlers.MultiHandler; no popup calls a method
 * through it.
 */
public interface ClickAction {
}
