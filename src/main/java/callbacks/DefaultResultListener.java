package callbacks;

import android.content.Intent;

import com.valtaza.screenshot.ResultListener;
import com.valtaza.screenshot.ScreenShotEntry;

/**
 * The screen-capture consent listener ScreenShotEntry.start uses by default: the result
 * goes to ScreenShotEntry.onProjectionResult, which starts the long screenshot service when granted.
 */
public final class DefaultResultListener implements ResultListener {

    @Override
    public void onResult(boolean granted, Integer resultCode, Intent data) {
        ScreenShotEntry.onProjectionResult(granted, resultCode, data);
    }
}
