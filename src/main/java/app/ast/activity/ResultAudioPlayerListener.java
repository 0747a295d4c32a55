/*
 * Mirrors an IAudioPlayer's state in ResultAudioActivity. Play-state changes set the selected
 * state of the center icon. Every time update moves the seek bar and rewrites the current-time
 * text in mm:ss.
 */
package app.ast.activity;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.media.audio.IAudioPlayer;

public final class ResultAudioPlayerListener implements IAudioPlayer.IListener {
    public final ResultAudioActivity activity;

    public ResultAudioPlayerListener(ResultAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayChange(boolean isPlaying) {
        this.activity.mDataBinding.centerIcon.setSelected(isPlaying);
    }

    @Override
    public final void onUpdatePlayTime(int curPlayTime, int duration) {
        ResultAudioActivity activity = this.activity;
        // While getHasFirstEnter is true, each update also resets the seek bar maximum and the
        // title to the duration. For example, 125000 ms is shown as "02:05".
        if (ResultAudioActivity.getHasFirstEnter(activity)) {
            activity.mDataBinding.seekBar.setMax(duration);
            activity.mDataBinding.titleText.setText(TimeUtils.millis2String(duration, "mm:ss"));
        }
        activity.mDataBinding.valueText.setText(TimeUtils.millis2String(curPlayTime, "mm:ss"));
        // Progress and max both come straight from the player's times, so the bar position is
        // curPlayTime divided by duration.
        activity.mDataBinding.seekBar.setProgress(curPlayTime);
    }
}
