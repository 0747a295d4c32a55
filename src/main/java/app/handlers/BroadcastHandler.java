package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cast.CastScreenManager;
import flc.ast.fragment.cast.CastScreenFragment;

/**
 * The app's own broadcast receiver for several screens; kind picks the role. Kind 5, target
 * {@link CastScreenFragment}: the "example.broadcast.castDialogDisconnect" broadcast says the
 * receiver went away, so the connection is forgotten and a new search started.
 */
public final class BroadcastHandler extends BroadcastReceiver {

    public final Object target;
    public final int kind;

    public BroadcastHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            // Kind 2, target ScreenShotService: its notification's STOP_SELF broadcast stops it.
            ((com.valtaza.screenshot.ScreenShotService) target).stopSelf();
            return;
        }
        if (kind == 3) {
            // Kind 3, target FileSendShowQrActivity: a connectivity change redraws its QR code of the IP.
            app.ast.activity.FileSendShowQrActivity.onNetChanged((app.ast.activity.FileSendShowQrActivity) target);
            return;
        }
        if (kind != 5) {
            return;
        }
        CastScreenFragment.isDisconnect = true;
        CastScreenManager manager = CastScreenManager.getInstance();
        manager.currentService = null;
        if (((CastScreenFragment) target).isAdded()) {
            manager.lelinkSourceSDK.startBrowse();
        }
    }
}
