package app.task;

import android.view.View;

import app.binding.RecordScreenBinding;
import app.delegate.ConnectListener;
import app.lockscreen.ui.LockFloatView;

import com.valtaza.playphone.lib.TimingManager;

import flc.ast.fragment.RecordScreenFragment;

import stark.common.basic.utils.TimeUtil;

/**
 * One Runnable class serving several posters, chosen by kind; target is what the kind works on.
 * Kind 2 (LockFloatView.show, posted on the content view): the lock window goes immersive full
 * screen and takes focus. Kind 16 (LockService.onCreate and the scheduler itself, on the "timing"
 * thread): one pass of TimingManager's TIMING-task scheduler. Kind 14 (MultiHandler.onConnected,
 * on a new thread): tells the file-receive screen's ConnectListener that the hotspot is joined.
 * Kind 18 (RecordScreenFragment's timer, posted when recording starts): shows the recording time
 * and posts itself again a second later, until the fragment removes it.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                View content = LockFloatView.contentViewOf((LockFloatView) target);
                if (content != null) {
                    content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    content.requestFocus();
                }
                break;
            }
            case 14:
                ((ConnectListener) target).success();
                break;
            case 16:
                ((TimingManager) target).checkTimingTasks();
                break;
            case 18: {
                RecordScreenFragment fragment = (RecordScreenFragment) target;
                long elapsed = RecordScreenFragment.getScreenRecorder(fragment).getElapsedTime();
                ((RecordScreenBinding) fragment.mDataBinding).tvTimeText.setText(TimeUtil.getMmss(elapsed));
                RecordScreenFragment.getHandler(fragment).postDelayed(RecordScreenFragment.getTaskUpdateTime(fragment), 1000L);
                break;
            }
            default:
                break;
        }
    }
}
