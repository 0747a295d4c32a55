package stark.common.basic.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * Replacement for the stark framework's BaseFloatView: a view in its own window, added to the
 * WindowManager by {@link #show()} and removed by {@link #hide()}. The content view and the window
 * parameters are made on the first show, by {@link #createContentView()} and {@link #createLayoutParams()}.
 */
public abstract class BaseFloatView {

    protected final Context mContext;
    protected final WindowManager mWindowManager;
    protected View mContentView;
    protected WindowManager.LayoutParams mLayoutParams;
    private boolean mShowing;

    public BaseFloatView() {
        mContext = Utils.getApp();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract View createContentView();

    public abstract WindowManager.LayoutParams createLayoutParams();

    /** Adds the window; does nothing when it is already shown. */
    public void show() {
        if (mContentView == null) {
            mContentView = createContentView();
        }
        if (mLayoutParams == null) {
            mLayoutParams = createLayoutParams();
        }
        if (!mShowing) {
            mWindowManager.addView(mContentView, mLayoutParams);
            mShowing = true;
        }
    }

    /** Removes the window; does nothing when it is not shown. */
    public void hide() {
        if (mShowing) {
            mShowing = false;
            mWindowManager.removeView(mContentView);
        }
    }

    /** Sets a window flag; takes effect with {@link #updateViewLayoutParams()} (or the next show). */
    public void addWindowFlag(int flag) {
        layoutParams().flags |= flag;
    }

    /** Clears a window flag; takes effect with {@link #updateViewLayoutParams()} (or the next show). */
    public void delWindowFlag(int flag) {
        layoutParams().flags &= ~flag;
    }

    /** Applies the current {@link #mLayoutParams} to the shown window. */
    public void updateViewLayoutParams() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }

    private WindowManager.LayoutParams layoutParams() {
        if (mLayoutParams == null) {
            mLayoutParams = createLayoutParams();
        }
        return mLayoutParams;
    }
}
