package d0;

import android.view.View;

/**
 * androidx.core's OnApplyWindowInsetsListener under the obfuscated name ActionDispatcher and CallbackAdapter
 * implement: w = onApplyWindowInsets(view, insets).
 */
public interface m_2 {
    f0_2 w(View view, f0_2 insets);
}
