package app.popup.click;

/**
 * The {@link ClearCallback} role under the short name the holder app.dispatch.ActionDispatcher
 * implements: {@link #onClear()} runs when the user confirms flc.ast.popup.ClearPopup.
 */
public interface k_2 extends ClearCallback {
}
