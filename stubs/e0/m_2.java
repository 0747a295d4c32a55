package e0;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * androidx.core's AccessibilityViewCommand under the obfuscated name ActionDispatcher implements: j(view) =
 * perform(view, arguments); the served perform hands on to j.
 */
public interface m_2 extends AccessibilityViewCommand {
    boolean j(View view);

    @Override
    default boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return j(view);
    }
}
