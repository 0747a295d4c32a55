/*
 * Builds its controls in code on top of GSYVideoView's TextureView and redraws them in
 * setStateAndUi on every state change. Taps and drags on the picture go through onPictureTouch,
 * which feeds the gesture detector and the seek logic.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Replacement for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer,
 * not served): the {@link GSYVideoView} playback with a thumbnail, a start / pause button, a top bar with a
 * back button and a title, and a fullscreen button (shown only; fullscreen is not implemented). A tap on the
 * start button or the thumbnail starts playing; a tap on the picture toggles the controls; with
 * {@link #setIsTouchWiget(boolean)} on, a horizontal drag seeks.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {
    private FrameLayout thumbContainer;
    private View thumbImageView;
    private ImageView startButton;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private TextView titleTextView;
    private LinearLayout topBar;
    private boolean touchWidget = true;
    private GestureDetector gestureDetector;
    private float seekStartX = -1;
    private long seekStartPosition;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initControls(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    private void initControls(Context context) {
        int pad = dp(8);
        thumbContainer = new FrameLayout(context);
        thumbContainer.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                report(Event.CLICK_START_THUMB);
                startPlayLogic();
            }
        });
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(36), dp(36)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(pad, 0, pad, 0);
        titleTextView.setSingleLine(true);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStartButton());
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                report(Event.CLICK_BLANK);
                // A single tap toggles only the start button, unlike GSYVideoPlayer, where it
                // shows or hides the whole control bars and hides them again after a delay.
                boolean show = startButton.getVisibility() != VISIBLE;
                startButton.setVisibility(show ? VISIBLE : GONE);
                return true;
            }
        });
        mTextureView.setOnTouchListener((v, event) -> onPictureTouch(event));
    }

    private boolean onPictureTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (!touchWidget) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                seekStartX = event.getX();
                seekStartPosition = getCurrentPositionWhenPlaying();
                break;
            case MotionEvent.ACTION_UP:
                long duration = getDuration();
                float dx = seekStartX < 0 ? 0 : event.getX() - seekStartX;
                // The seek happens once, on release, and only after a drag of more than 24 dp.
                // With a width of 1000 px, a duration of 60000 ms and dx = 250 px, the target
                // moves forward 15000 ms. Vertical drags do nothing here, unlike GSYVideoPlayer,
                // where they change brightness or volume and a dialog previews the seek during the
                // drag.
                if (duration > 0 && Math.abs(dx) > dp(24) && getWidth() > 0) {
                    long target = seekStartPosition + (long) (dx / getWidth() * duration);
                    seekTo(Math.max(0, Math.min(duration, target)));
                    report(Event.TOUCH_SEEK_POSITION);
                }
                seekStartX = -1;
                break;
            default:
                break;
        }
        return true;
    }

    private void clickStartButton() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                report(Event.CLICK_STOP);
                break;
            case CURRENT_STATE_PAUSE:
                report(Event.CLICK_RESUME);
                onVideoResume();
                break;
            case CURRENT_STATE_ERROR:
                report(Event.CLICK_START_ERROR);
                startPlayLogic();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                report(Event.CLICK_START_ICON);
                startPlayLogic();
                break;
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean ok = super.setUp(url, cacheWithPlay, title);
        if (ok) {
            titleTextView.setText(title);
        }
        return ok;
    }

    /** Shows a view (usually an ImageView with a frame of the video) until playing starts. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    /** Whether drags on the picture seek. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWidget = isTouchWiget;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (startButton == null) {
            return;
        }
        boolean started = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PAUSE;
        thumbContainer.setVisibility(started ? GONE : VISIBLE);
        startButton.setVisibility(state == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
