/*
 * Runs the floating recording control: a small bubble that opens into a full-screen menu with two
 * action buttons, a shrink button and a close button. createContentView inflates both views and
 * wires their clicks and touches, and createLayoutParams places the bubble at the right edge,
 * halfway down, inside the bounds kept in maxX and maxY. show registers this object with the
 * ScreenRecordManager singleton and applies its current state at once, and hide unregisters it, so
 * state changes reach the controls only while they are shown. onStateChanged swaps button labels
 * and icons and starts or stops the timer runnable on timerHandler.
 */
package com.valtaza.screenshot;

import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.ViewUtil;

public final class FloatController extends BaseFloatView implements RecordStateListener {

    /**
     * 点击或拖拽
     */
    public float downRawX;
    public float downRawY;
    public float startX;
    public float startY;

    /**
     * 定时器
     */
    public TimerRunnable timerTask;
    public Handler timerHandler;

    /**
     * 录屏服务
     */
    public ScreenRecordService recordService;

    public int frameWidth;
    public int frameHeight;
    /**
     * Largest x and y for the bubble's top-left corner, set in createLayoutParams so the whole
     * bubble stays on screen below the status bar.
     */
    public int maxX;
    public int maxY;

    // 收缩界面
    public View collapsedView;
    // 展开界面
    public View expandedView;

    // 左右按钮
    public TextView leftButton;
    public TextView rightButton;


    // 收缩界面
    public ImageView recordIcon;
    public TextView timerText;

    /**
     * The window parameters of the collapsed bubble, for the drag listener in this package (it
     * cannot reach the protected mLayoutParams itself).
     */
    public static LayoutParams getLayoutParams(FloatController view) {
        return view.mLayoutParams;
    }

    @Override
    public View createContentView() {
        // 收缩和展开界面
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.float_frame, null);
        // Touches on the whole content go to FloatTouchListener, while the collapsed bubble gets
        // its own GestureDetector with FloatDragListener further down.
        contentView.setOnTouchListener(new FloatTouchListener(this));

        expandedView = contentView.findViewById(R.id.expanded_menu);
        leftButton = contentView.findViewById(R.id.btn_left_action);
        // Each control gets a ControlClickListener built with this controller and its own index (0
        // left, 1 right, 2 shrink, 3 close), so one listener class serves all four buttons.
        ViewUtil.setViewClickListener(leftButton, new ControlClickListener(this, 0));
        rightButton = contentView.findViewById(R.id.btn_right_action);
        ViewUtil.setViewClickListener(rightButton, new ControlClickListener(this, 1));

        View shrinkButton = contentView.findViewById(R.id.btn_shrink);
        ViewUtil.setViewClickListener(shrinkButton, new ControlClickListener(this, 2));
        View closeButton = contentView.findViewById(R.id.btn_close);
        ViewUtil.setViewClickListener(closeButton, new ControlClickListener(this, 3));

        collapsedView = contentView.findViewById(R.id.collapsed_menu);
        recordIcon = contentView.findViewById(R.id.iv_record_icon);
        timerText = contentView.findViewById(R.id.tv_record_timer);

        GestureDetector gestureDetector = new GestureDetector(mContext, new FloatDragListener(this));
        // The detector is wrapped in a DelegateTouchListener on the collapsed bubble, so
        // FloatDragListener receives the bubble's gestures.
        ViewUtil.setViewTouchListener(collapsedView, new DelegateTouchListener(gestureDetector, 0));
        return contentView;
    }

    @Override
    public LayoutParams createLayoutParams() {
        Resources resources = mContext.getResources();
        int webcamFrameSize = resources.getDimensionPixelSize(R.dimen.webcam_frame_size);
        LayoutParams params = new LayoutParams();
        params.width = webcamFrameSize;
        params.height = webcamFrameSize;
        // 悬浮窗类型
        params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        // 窗口不获取焦点
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        // TRANSPARENT lets whatever is beneath show through the parts of the window that the views
        // do not cover.
        params.format = PixelFormat.TRANSPARENT;
        // 以左上角为坐标原点
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // 计算最大移动边界
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        maxX = screenWidth - webcamFrameSize;
        // Example: a 1080 x 2340 screen, an 80 px status bar and a 200 px frame give maxX 880 and
        // maxY 2060, so the bubble starts at x 880, y 1030.
        maxY = screenHeight - statusBarHeight - webcamFrameSize;
        // 默认显示在屏幕右侧中部
        params.x = maxX;
        params.y = maxY / 2;
        return params;
    }

    @Override
    public void show() {
        super.show();
        // 事件监听
        ScreenRecordManager.getInstance().addListener(this);
        // 同步状态
        int state = ScreenRecordManager.getInstance().state;
        // Applying the current state here matters because the controller may be shown during a
        // recording and would otherwise keep the layout's default labels until the next change.
        onStateChanged(state);
        // 暂停时同步时长
        if (state == 3) {
            String durationStr = TimeUtil.getMmss(ScreenRecordManager.getInstance().getElapsedTime());
            ViewUtil.setViewText(timerText, durationStr);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // 注销事件监听
        ScreenRecordManager manager = ScreenRecordManager.getInstance();
        // Locks the same list that addListener and notifyStateChanged lock, so a removal cannot
        // overlap an iteration in progress.
        synchronized (manager.listeners) {
            if (manager.listeners.contains(this)) {
                manager.listeners.remove(this);
            }
        }
    }

    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            ViewUtil.setViewVisibility(collapsedView, View.GONE);
            ViewUtil.setViewVisibility(expandedView, View.VISIBLE);
            // 展开为全屏窗口
            LayoutParams params = new LayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            // 悬浮窗类型
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
            // 窗口不获取焦点
            params.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSPARENT;
            mWindowManager.updateViewLayout(mContentView, params);
        } else {
            ViewUtil.setViewVisibility(collapsedView, View.VISIBLE);
            ViewUtil.setViewVisibility(expandedView, View.GONE);
            // 重新更新布局
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // 1: 就绪，2: 录制中，其余: 已暂停
        if (state == 1) {
            // The view fields are null until createContentView has run, hence the null checks.
            if (leftButton != null) {
                leftButton.setText(R.string.start_record);
                leftButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stop_record, 0, 0);
            }
            if (rightButton != null) {
                rightButton.setText(R.string.exit);
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stop_record, 0, 0);
            }
            ViewUtil.setViewVisibility(timerText, View.INVISIBLE);
            ViewUtil.setViewVisibility(recordIcon, View.VISIBLE);
            // Ready hides the timer label, shows the record icon and stops the timer.
            timerHandler.removeCallbacks(timerTask);
        } else if (state == 2) {
            if (leftButton != null) {
                leftButton.setText(R.string.record_done);
                leftButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stop_record_blue, 0, 0);
            }
            if (rightButton != null) {
                rightButton.setText(R.string.pause_text);
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause_rec, 0, 0);
            }
            if (timerText != null) {
                timerText.setVisibility(View.VISIBLE);
                ViewUtil.setViewVisibility(recordIcon, View.INVISIBLE);
                // The timer is started only when the label exists; post queues timerTask on
                // timerHandler.
                timerHandler.post(timerTask);
            }
        } else {
            // Any state other than 1 and 2, which includes paused (3), keeps the elapsed label
            // visible but stops its updates by removing the timer callbacks.
            if (leftButton != null) {
                leftButton.setText(R.string.record_done);
                leftButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_stop_record_blue, 0, 0);
            }
            if (rightButton != null) {
                rightButton.setText(R.string.continue_record);
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_record_resume, 0, 0);
            }
            ViewUtil.setViewVisibility(timerText, View.VISIBLE);
            ViewUtil.setViewVisibility(recordIcon, View.INVISIBLE);
            timerHandler.removeCallbacks(timerTask);
        }
    }
}
