package stark.common.basic.base;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Replacement for the stark framework's DefExitAppDialog: only its exit-button click handler, the one
 * member the app calls.
 */
public final class DefExitAppDialog {

    private DefExitAppDialog() {
    }

    /** The exit button: closes every activity of the app, which leaves the app. */
    public static void handleViewClick(View view) {
        ActivityUtils.finishAllActivities();
    }
}
