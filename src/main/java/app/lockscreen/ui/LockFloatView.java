/*
 * Base class for the full-screen lock overlays. It builds window parameters that cover the whole
 * display, including the status bar, and ties showing and hiding to a background watcher kept in
 * the WatchContext singleton. While a lock is active, hide installs a callback and starts one
 * HandlerThread that runs watchTask. show stops that thread and clears its state, so the watcher
 * runs only while the overlay is hidden during a lock.
 */
package app.lockscreen.ui;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;

import app.delegate.CallbackHandler;
import app.task.DispatchRunnable;

import com.valtaza.playphone.lib.LockManager;
import com.valtaza.playphone.lib.WatchContext;

import stark.common.basic.floating.BaseFloatView;
import stark.common.basic.utils.DensityUtil;

/**
 * 锁屏父类悬浮窗口类
 */

public abstract class LockFloatView extends BaseFloatView {

    /**
     * 获取锁屏悬浮窗的内容视图
     * @param lockFloatView 锁屏悬浮窗对象
     * @return 悬浮窗的 mContentView
     */
    public static View contentViewOf(LockFloatView lockFloatView) {
        return lockFloatView.mContentView;
    }

    @Override
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // This window type needs the draw-over-other-apps permission, which the overlay permission
        // dialogs request.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.width = DensityUtil.getWith(mContext);
        //高度包含状态栏
        layoutParams.height = DensityUtil.getHeight(mContext) + DensityUtil.getStatusBarHeight(mContext);
        return layoutParams;
    }

    @Override
    public void hide() {
        super.hide();
        if (LockManager.getInstance().locked) {//如果在锁屏任务中
            //设置白名单APP监控回调
            WatchContext.getInstance().callbackHandler = new CallbackHandler(this, 9);
            WatchContext watchContext = WatchContext.getInstance();
            // The null check keeps a single watcher thread; a repeated hide only replaces the
            // callback handler.
            if (watchContext.watchThread == null) {
                //启动白名单APP监控线程
                HandlerThread thread = new HandlerThread("whiteApp");
                watchContext.watchThread = thread;
                thread.start();
                Handler handler = new Handler(watchContext.watchThread.getLooper());
                watchContext.watchHandler = handler;
                watchContext.candidate = null;
                // The first check runs one second after hiding, on the watcher thread's looper.
                handler.postDelayed(watchContext.watchTask, 1000L);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        //停止白名单APP监控线程
        WatchContext watchContext = WatchContext.getInstance();
        if (watchContext.watchThread != null) {
            // Pending watchTask posts are removed before the looper quits, so none runs after the
            // overlay returns.
            watchContext.watchHandler.removeCallbacksAndMessages(null);
            watchContext.watchThread.quit();
            watchContext.watchThread = null;
            watchContext.candidate = null;
        }
        mContentView.post(new DispatchRunnable(this, 2));
    }
}
