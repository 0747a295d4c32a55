package app.media;

import com.valtaza.screenshot.ProjectionResultHandler;
import com.valtaza.screenshot.RecAction;
import com.valtaza.screenshot.ScreenRecordService;

/**
 * The follow-up that ProjectionResultHandler posts once the screen-capture grant has been handed to
 * the recording service: it sends START_REC to that service. kind 11: target is the mode-0
 * ProjectionResultHandler, whose own target is the running ScreenRecordService; kind 12: target is
 * the service Class.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                ScreenRecordService service = (ScreenRecordService) ((ProjectionResultHandler) target).target;
                ScreenRecordService.sendCommand(service.getClass(), RecAction.START_REC);
                break;
            }
            default:
                ScreenRecordService.sendCommand((Class<?>) target, RecAction.START_REC);
                break;
        }
    }
}
