package stark.common.core.splash;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Replacement for the stark framework's ADBaseSplashActivity (the splash screen base, which would show an
 * ad): only its skip-button click handler, the one member the app calls.
 */
public abstract class ADBaseSplashActivity extends AppCompatActivity {

    /** The skip button: ends the splash screen that holds the clicked view. */
    public static void handleViewClick(View view) {
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}
