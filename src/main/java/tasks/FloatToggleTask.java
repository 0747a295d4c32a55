package tasks;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.R;
import com.valtaza.screenshot.RecAction;
import com.valtaza.screenshot.ScreenRecordService;

/**
 * Outcome of the draw-over-other-apps request made before showing or hiding the recording float
 * control: granted sends SHOW_FLOAT or HIDE_FLOAT to the recording service; denied says so.
 */
public final class FloatToggleTask implements PermissionUtils.SimpleCallback {
    public final Class<? extends ScreenRecordService> serviceClass;
    public final boolean show;

    public FloatToggleTask(Class<? extends ScreenRecordService> serviceClass, boolean show) {
        this.serviceClass = serviceClass;
        this.show = show;
    }

    @Override
    public void onGranted() {
        ScreenRecordService.sendCommand(serviceClass, show ? RecAction.SHOW_FLOAT : RecAction.HIDE_FLOAT);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.permission_denied);
    }
}
