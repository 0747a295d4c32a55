package flc.ast.fragment;

import android.os.Handler;
import android.os.Looper;

import com.valtaza.screenshot.RecordStateListener;
import com.valtaza.screenshot.ScreenRecordManager;

import app.binding.RecordScreenBinding;
import stark.common.basic.utils.TimeUtil;

/**
 * Keeps the record panel of {@link RecordScreenFragment} in step with the recorder: the record button
 * shows selected while recording (state 2), the elapsed-time text ticks once a second while recording,
 * shows the recorded time when paused (state 3), and when ready (state 1) the last recording's
 * time and file (00:00 before any).
 */
public class StateChangeListener implements RecordStateListener {

    public final RecordScreenFragment fragment;

    public StateChangeListener(RecordScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int state) {
        Handler handler = RecordScreenFragment.getHandler(fragment);
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> apply(state));
        } else {
            apply(state);
        }
    }

    private void apply(int state) {
        RecordScreenBinding binding = fragment.mDataBinding;
        if (binding == null) {
            return;
        }
        Handler handler = RecordScreenFragment.getHandler(fragment);
        Runnable timer = RecordScreenFragment.getTaskUpdateTime(fragment);
        ScreenRecordManager recorder = RecordScreenFragment.getScreenRecorder(fragment);
        handler.removeCallbacks(timer);
        if (state == 2) {
            binding.ivRecording.setSelected(true);
            binding.tvTimeText.setText(TimeUtil.getMmss(recorder.getElapsedTime()));
            handler.postDelayed(timer, 1000);
        } else if (state == 3) {
            binding.ivRecording.setSelected(false);
            binding.tvTimeText.setText(TimeUtil.getMmss(recorder.getElapsedTime()));
        } else {
            binding.ivRecording.setSelected(false);
            // After a recording: its length and its file.
            String time = TimeUtil.getMmss(recorder.getElapsedTime());
            binding.tvTimeText.setText(recorder.outputPath == null ? time : time + "\n" + recorder.outputPath);
        }
    }
}
