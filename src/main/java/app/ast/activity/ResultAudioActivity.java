/*
 * Plays one audio item full-screen. start stores the item in a static field and launches the
 * screen; initData then plays its path, spins the cover icon and adds the item to the cast record
 * list. A tap on tvSpeed pauses or resumes the sound and the spin together, and onDestroy stops
 * both. initView must run before initData, which uses the player and animator that initView
 * creates.
 */
package app.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.SeekBarRowBinding;

import bean.CastMediaBean;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.CastRecordManager;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class ResultAudioActivity extends BaseAc<SeekBarRowBinding> {
    /**
     * Set by start before the activity launches; initData reads its path, so the screen must be
     * opened through start.
     */
    private static CastMediaBean sAudioBean;
    /**
     * Starts true and is not changed here; only the listener reads it.
     */
    private boolean mHasFirstEnter = true;

    public static void start(Context context, CastMediaBean audioBean) {
        Intent intent = IntentUtil.getIntent(context, ResultAudioActivity.class);
        sAudioBean = audioBean;
        context.startActivity(intent);
    }

    /** Read by ResultAudioPlayerListener. */
    public static boolean getHasFirstEnter(ResultAudioActivity activity) {
        return activity.mHasFirstEnter;
    }

    private AudioPlayerImpl mAudioPlayer;

    private ObjectAnimator rotateAnimator;

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        // One full turn every 2000 ms, restarted from 0 degrees until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(mDataBinding.rightIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAudioPlayer.setListener(new ResultAudioPlayerListener(this));
        mDataBinding.leftIcon.setOnClickListener(this);
        mDataBinding.centerIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mAudioPlayer.play(sAudioBean.path);
        rotateAnimator.start();

        CastRecordManager.getInstance().add(sAudioBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen stops the spin and the sound, and frees the player.
        rotateAnimator.cancel();
        mAudioPlayer.release();
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil counts as too fast are dropped.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.ivCover) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSpeed) {
            // The animator and the player are paused and resumed together so the spin follows the
            // sound.
            if (mAudioPlayer.isPlaying()) {
                rotateAnimator.pause();
                mAudioPlayer.pause();
            } else {
                rotateAnimator.resume();
                mAudioPlayer.resume();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.f_result_audio;
    }
}
