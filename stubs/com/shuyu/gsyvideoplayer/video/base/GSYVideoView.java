/*
 * Keeps one MediaPlayer at a time together with the view's state. startPlayLogic and release
 * replace or drop that player, and events from a player already replaced are ignored by comparing
 * it with mMediaPlayer.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Replacement for GSYVideoPlayer's player base view (com.shuyu.gsyvideoplayer.video.base.GSYVideoView, not
 * served): plays the url given to {@link #setUp} through Android's MediaPlayer onto a TextureView inside it,
 * and reports prepare / complete / error to the {@link VideoAllCallBack}. The picture appears once the
 * TextureView has a surface; playback does not wait for it.
 */
public abstract class GSYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    /**
     * GSYVideoPlayer also has a buffering state; this stub never enters one, so buffering shows as
     * playing.
     */
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected MediaPlayer mMediaPlayer;
    protected TextureView mTextureView;
    private Surface mSurface;
    private boolean mPauseBeforePrepared;

    public GSYVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sets the video to play; cacheWithPlay is kept but nothing is cached. Returns false for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        release();
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Prepares the url and starts playing once prepared; errors go to onPlayError. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        release();
        mPauseBeforePrepared = false;
        report(Event.START_PREPARED);
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        GSYVideoManager.register(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            Uri uri = Uri.parse(mUrl);
            String scheme = uri.getScheme();
            if (scheme == null || scheme.isEmpty()) {
                player.setDataSource(mUrl);
            } else if ("http".equals(scheme) || "https".equals(scheme) || "rtsp".equals(scheme)) {
                player.setDataSource(mUrl);
            } else {
                player.setDataSource(getContext(), uri);
            }
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setOnPreparedListener(mp -> onPlayerPrepared(mp));
            player.setOnCompletionListener(mp -> onPlayerCompleted(mp));
            player.setOnErrorListener((mp, what, extra) -> {
                onPlayerError(mp);
                return true;
            });
            player.prepareAsync();
        } catch (Exception | LinkageError e) {
            onPlayerError(player);
        }
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        report(Event.PREPARED);
        if (mPauseBeforePrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        mp.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    private void onPlayerCompleted(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        report(Event.AUTO_COMPLETE);
    }

    private void onPlayerError(MediaPlayer mp) {
        if (mp != mMediaPlayer) {
            return;
        }
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        report(Event.PLAY_ERROR);
    }

    /** Pauses playback (also a pending start). */
    public void onVideoPause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                mMediaPlayer.pause();
            } catch (IllegalStateException ignored) {
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a paused playback. */
    public void onVideoResume() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
            return;
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException ignored) {
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Seeks to a position in milliseconds while prepared. */
    public void seekTo(long position) {
        if (mMediaPlayer != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                mMediaPlayer.seekTo((int) position);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public long getDuration() {
        if (mMediaPlayer != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                return mMediaPlayer.getDuration();
            } catch (IllegalStateException ignored) {
            }
        }
        return 0;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                return mMediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
            }
        }
        return 0;
    }

    /** Stops and releases the MediaPlayer; the view returns to its normal (not started) state. */
    public void release() {
        if (mMediaPlayer == null) {
            return;
        }
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        GSYVideoManager.unregister(this);
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Moves to a state; subclasses update their controls here. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** The events this replacement reports to the callback. */
    protected enum Event {
        START_PREPARED, PREPARED, CLICK_START_ICON, CLICK_START_ERROR, CLICK_STOP, CLICK_RESUME, CLICK_START_THUMB,
        CLICK_BLANK, AUTO_COMPLETE, PLAY_ERROR, TOUCH_SEEK_POSITION
    }

    /**
     * Sends the title and this view as the objects for every event. GSYVideoPlayer also reports
     * fullscreen, small-window, volume and brightness events, which this stub never sends.
     */
    protected void report(Event event) {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (cb == null) {
            return;
        }
        String url = mUrl;
        Object[] objects = {mTitle, this};
        switch (event) {
            case START_PREPARED: cb.onStartPrepared(url, objects); break;
            case PREPARED: cb.onPrepared(url, objects); break;
            case CLICK_START_ICON: cb.onClickStartIcon(url, objects); break;
            case CLICK_START_ERROR: cb.onClickStartError(url, objects); break;
            case CLICK_STOP: cb.onClickStop(url, objects); break;
            case CLICK_RESUME: cb.onClickResume(url, objects); break;
            case CLICK_START_THUMB: cb.onClickStartThumb(url, objects); break;
            case CLICK_BLANK: cb.onClickBlank(url, objects); break;
            case AUTO_COMPLETE: cb.onAutoComplete(url, objects); break;
            case PLAY_ERROR: cb.onPlayError(url, objects); break;
            case TOUCH_SEEK_POSITION: cb.onTouchScreenSeekPosition(url, objects); break;
            default: break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(mSurface);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(null);
            } catch (IllegalStateException ignored) {
            }
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
