/*
 * Controls screen recording from one page. initView fixes the recording settings, adds a state
 * listener to the shared recorder manager and calls the listener once with the current state. The
 * record button starts recording and posts a timer task when the state is 1. Otherwise it stops
 * recording, but only after at least five seconds have passed. Four other buttons open the
 * resolution, audio, orientation and floating popups, and each popup object is reused across
 * openings. Static accessors hand the handler, recorder and timer task to code that holds a
 * reference to this fragment.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.valtaza.screenshot.PqMode;
import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.ScreenShotEntry;
import com.valtaza.screenshot.SettingManager;
import com.valtaza.screenshot.RecAction;
import com.valtaza.screenshot.RecordStateListener;
import com.valtaza.screenshot.ScreenRecordManager;

import flc.ast.R;
import flc.ast.popup.FloatPopup;
import flc.ast.popup.OrientationPopup;
import flc.ast.popup.ResolutionRatioPopup;
import flc.ast.popup.VoicePopup;

import app.binding.RecordScreenBinding;

import app.delegate.CallbackHandler;
import app.delegate.ConfirmListener;
import app.dispatch.ActionDispatcher;
import app.handlers.MultiHandler;
import app.task.DispatchRunnable;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class RecordScreenFragment extends BaseNoModelFragment<RecordScreenBinding> {

    /**
     * The manager is a singleton, so its state and listener list belong to it rather than to this
     * fragment and outlive the view.
     */
    private ScreenRecordManager mScreenRecorder = ScreenRecordManager.getInstance();

    private OrientationPopup mOrientationPopup;
    private ResolutionRatioPopup mResolutionRatioPopup;
    private FloatPopup mFloatPopup;
    private VoicePopup mVoicePopup;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment, and
     * posted tasks run there.
     */
    private Handler mHandler = new Handler();
    /**
     * The same instance is both posted and removed. removeCallbacks cancels only this exact
     * object, so it must not be replaced.
     */
    private Runnable mTaskUpdateTime = new DispatchRunnable(RecordScreenFragment.this,18);
    /**
     * The same instance is added in initView and removed in onDestroyView. A new instance would
     * not match on removal.
     */
    private RecordStateListener mStateListener = new StateChangeListener(RecordScreenFragment.this);

    @Override
    public int onCreate() {
        return R.layout.fragment_record_screen;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.event1Layout);
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.event5Layout);
        // These static settings are applied again on every initView: 1080p, audio on, portrait.
        // Any value set elsewhere is overwritten each time the view is built.
        SettingManager.setResolutionMode(ResolutionMode.RES_1080P);
        SettingManager.setRecMute(false);
        SettingManager.setIsLandscape(false);
        // CUSTOM quality records at the resolution chosen here.
        SettingManager.setPqMode(PqMode.CUSTOM);
        mDataBinding.ivRecording.setOnClickListener(this);
        mDataBinding.ivRatio.setOnClickListener(this);
        mDataBinding.ivVoice.setOnClickListener(this);
        mDataBinding.ivOrientation.setOnClickListener(this);
        mDataBinding.ivFloat.setOnClickListener(this);

        // getActivity returns a FragmentActivity, so its class is always an Activity subclass and
        // this cast holds.
        ScreenShotEntry.sNotifyEnterActivityClass = (Class<? extends Activity>) getActivity().getClass();

        mScreenRecorder.addListener(mStateListener);
        // Calling the listener once right after adding it makes the page show the recorder's
        // current state, for example a recording that started before the view was rebuilt.
        mStateListener.onStateChanged(mScreenRecorder.state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView adds the listener again, and restarts the timer, when the view is rebuilt.
        synchronized (mScreenRecorder.listeners) {
            // Removal is done while holding the listener list's own monitor, so it cannot
            // interleave with other code that locks the same list.
            mScreenRecorder.listeners.remove(mStateListener);
        }
        // Cancels any pending timer post, so the task does not keep running after the view is
        // gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFloat:
                showFloatPopup();
                break;
            case R.id.ivOrientation:
                showOrientationPopup();
                break;
            case R.id.ivRatio:
                showRatePopup();
                break;
            case R.id.ivRecording:
                clickRecording();
                break;
            case R.id.ivVoice:
                showVoicePopup();
                break;
        }
    }

    private void showOrientationPopup() {
        // The popup is created only once and then kept, while a new listener object is attached on
        // every opening.
        if (mOrientationPopup == null) {
            mOrientationPopup = new OrientationPopup(mContext);
        }
        mOrientationPopup.setListener(new CallbackHandler(this,28));
        // Because dismissOnTouchOutside is false, the popup closes only through its own controls.
        new XPopup.Builder(mContext).hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(mOrientationPopup)
            .show();
    }

    private void showFloatPopup() {
        if (mFloatPopup == null) {
            mFloatPopup = new FloatPopup(mContext);
        }
        mFloatPopup.setListener(new ConfirmListener(this,28));
        new XPopup.Builder(mContext).hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(mFloatPopup)
            .show();
    }

    private void showRatePopup() {
        if (mResolutionRatioPopup == null) {
            mResolutionRatioPopup = new ResolutionRatioPopup(mContext);
        }
        mResolutionRatioPopup.setListener(new ActionDispatcher(this,26));
        new XPopup.Builder(mContext).hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(mResolutionRatioPopup)
            .show();
    }

    private void showVoicePopup() {
        if (mVoicePopup == null) {
            mVoicePopup = new VoicePopup(mContext);
        }
        mVoicePopup.setListener(new MultiHandler(this,28));
        new XPopup.Builder(mContext).hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(mVoicePopup)
            .show();
    }

    private void clickRecording() {
        int state = mScreenRecorder.state;

        // State 1 is the only value that starts a recording. Every other value goes to the stop
        // branch.
        if (state == 1) {
            // 开始录屏
            ScreenShotEntry.screenRecStartRecord(ScreenRecordService.class);

            // 开始计时
            mHandler.post(mTaskUpdateTime);

        } else {
            long elapsedTime = mScreenRecorder.getElapsedTime();
            // A stop under 5000 ms is refused. For example, an elapsed time of 3200 shows the
            // toast and returns with the recording and timer still running, while 5000 or more
            // stops both.
            if (elapsedTime < 5 * 1000) {
                ToastUtils.showShort(R.string.stat_screen_recorder_no_exc_cmd_before_5s);
                return;
            }
            // 结束录屏
            ScreenShotEntry.screenRecExcCmd(ScreenRecordService.class, RecAction.STOP_REC);
            // 停止计时
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }

    /**
     * These static accessors take the fragment explicitly and return its private fields.
     */
    public static Handler getHandler(RecordScreenFragment recordScreenFragment) {
        return recordScreenFragment.mHandler;
    }

    public static ScreenRecordManager getScreenRecorder(RecordScreenFragment recordScreenFragment) {
        return recordScreenFragment.mScreenRecorder;
    }
    public static Runnable getTaskUpdateTime(RecordScreenFragment recordScreenFragment) {
        return recordScreenFragment.mTaskUpdateTime;
    }

    @Override
    public int getPageType() {
        return 5;
    }
}
