package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Replacement for the stark framework's {@code AudioPlayerImpl}: an {@link IAudioPlayer} on
 * {@link MediaPlayer}. While playing it reports the play time to the listener once a second on
 * the main thread, starting right when playback begins.
 */
public class AudioPlayerImpl implements IAudioPlayer {
    private static final long TICK_MS = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mPlayer = new MediaPlayer();
    private IListener mListener;
    private boolean mPrepared;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            notifyTime();
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public AudioPlayerImpl() {
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            start();
        });
        mPlayer.setOnCompletionListener(mp -> {
            stopTicking();
            notifyTime();
            notifyPlayChange(false);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            stopTicking();
            notifyPlayChange(false);
            return true;
        });
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stopTicking();
        mPrepared = false;
        mPlayer.reset();
        try {
            if (path != null && path.contains("://")) {
                mPlayer.setDataSource(Utils.getApp(), Uri.parse(path));
            } else {
                mPlayer.setDataSource(path);
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mPlayer.reset();
            notifyPlayChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            stopTicking();
            notifyTime();
            notifyPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPrepared && !mPlayer.isPlaying()) {
            start();
        }
    }

    @Override
    public void release() {
        stopTicking();
        mPrepared = false;
        mPlayer.release();
    }

    private void start() {
        mPlayer.start();
        notifyPlayChange(true);
        stopTicking();
        mHandler.post(mTick);
    }

    private void stopTicking() {
        mHandler.removeCallbacks(mTick);
    }

    private void notifyTime() {
        if (mListener != null && mPrepared) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    private void notifyPlayChange(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
