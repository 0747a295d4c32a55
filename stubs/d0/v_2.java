package d0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * androidx.core's ViewCompat API-16 helper under the obfuscated name ActionDispatcher uses: b =
 * getFitsSystemWindows(view), handed on to the served ViewCompat.
 */
public final class v_2 {
    private v_2() {
    }

    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
