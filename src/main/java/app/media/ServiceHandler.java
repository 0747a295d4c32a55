package app.media;

import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valtaza.screenshot.ScreenShotService;

/**
 * The long-screenshot worker of ScreenShotService, on its "img_work" thread. Message 1
 * takes the latest frame and stitches it on; message 2 does the same with the Boolean in obj as
 * isPause, which saves the picture when true.
 */
public final class ServiceHandler extends Handler {
    public final ScreenShotService service;

    public ServiceHandler(ScreenShotService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageReader reader = service.imageReader;
        switch (msg.what) {
            case 1:
                if (reader != null) {
                    ScreenShotService.handleImage(service, reader.acquireLatestImage(), false);
                }
                break;
            case 2:
                boolean isPause = msg.obj instanceof Boolean && (Boolean) msg.obj;
                ScreenShotService.handleImage(service, reader != null ? reader.acquireLatestImage() : null, isPause);
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
