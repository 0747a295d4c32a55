/*
 * Plays one video whose bean is handed over through the static sSelBean, which must be set before
 * launch since initView and initData both read it. initView wires the player: a Glide-loaded
 * thumbnail of the same path, hidden title, back and fullscreen controls, and this activity as the
 * event listener. initData adds the bean to CastRecordManager's records. The player is paused in
 * onPause, detached on back and released on destroy, and a playback error is the one event acted
 * on.
 */
package app.ast.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;

import app.binding.VideoPlayerBase;

import bean.CastMediaBean;

import flc.ast.manager.CastRecordManager;

import listener.BackClickListener;

import stark.common.basic.utils.FastClickUtil;

public class ResultVideoActivity extends BaseAc<VideoPlayerBase> implements VideoAllCallBack {
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Shared input set by the caller before launch; a null value makes initView throw on
     * sSelBean.path.
     */
    public static CastMediaBean sSelBean;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the video path itself into the thumbnail, so the cover is drawn from the
        // same file that will play.
        Glide.with(this).load(sSelBean.path).into(imageView);
        mVideoPlayer.setThumbImageView(imageView);
        // true turns on GSY's cache-while-playing mode; the title is empty because the title view
        // is hidden next.
        mVideoPlayer.setUp(sSelBean.path, true, "");
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.getBackButton().setOnClickListener(new BackClickListener(this, 14));
        // Registering this activity routes all player events to the callbacks below.
        mVideoPlayer.setVideoAllCallBack(this);
        mDataBinding.coverImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        CastRecordManager.getInstance().add(sSelBean);
    }

    @Override
    public void onClick(View v) {
        // FastClickUtil drops taps in quick succession, so a double tap cannot trigger back twice.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivCover) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because mVideoPlayer is only assigned in initView.
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSYVideoManager, not just this player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Detaching the listener first stops late player events, such as the error toast, from
        // reaching an activity that is finishing.
        mVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * The empty callbacks exist only to satisfy VideoAllCallBack; onPlayError is the one event
     * with a reaction.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.tip_play_failed);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
