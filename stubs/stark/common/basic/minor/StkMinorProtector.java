package stark.common.basic.minor;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Replacement for the stark framework's StkMinorProtector (minor-mode prompt): only its button click
 * handler, the one member the app calls.
 */
public final class StkMinorProtector {

    private StkMinorProtector() {
    }

    /** The prompt's close button: finishes the activity that holds the clicked view. */
    public static void handleViewClick(View view) {
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}
