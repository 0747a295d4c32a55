package overlay;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.R;
import com.valtaza.screenshot.ScreenShotService;
import com.valtaza.screenshot.activity.BaseShowRetActivity;

/**
 * Runs on the main thread after a long screenshot is saved: opens the configured result
 * screen with the picture's path (a toast says so when nothing was saved), hides the panel's hint
 * and puts the service back in the idle state with its float control shown again.
 */
public final class ShowRetAction implements Runnable {
    public final ScreenShotService service;
    public final String path;

    public ShowRetAction(ScreenShotService service, String path) {
        this.service = service;
        this.path = path;
    }

    @Override
    public void run() {
        ScreenShotService svc = service;
        if (path != null) {
            BaseShowRetActivity.start(svc, svc.config.getShowRetActivity(), path);
        } else {
            ToastUtils.showShort(R.string.save_failed);
        }
        svc.recording = false;
        svc.paused = false;
        svc.ready = true;
        FloatPanel panel = svc.floatPanel;
        if (panel != null && panel.hintView != null) {
            panel.hintView.setVisibility(View.GONE);
        }
        // After onDestroy (floatPanel null) nothing is shown again.
        if (panel != null) {
            svc.showView();
        }
    }
}
