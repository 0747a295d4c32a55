package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Replacement for XPopup's popup base class (com.lxj.xpopup.core.BasePopupView, not served). A subclass names
 * its layout in {@link #getImplLayoutId()} (or builds its view in {@link #createImplView()}), finds its views
 * in {@link #onCreate()} through {@link #getPopupImplView()}, and closes itself with {@link #dismiss()}.
 * {@link #show()} puts the popup in a Dialog whose window gravity, width and dimming follow the subclass
 * and the {@link PopupInfo} options.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Options set by XPopup.Builder; defaults when the popup is shown without a builder. */
    public PopupInfo popupInfo;
    private View implView;
    private boolean created;
    private Dialog dialog;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when {@link #createImplView()} builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the popup in pixels; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once after the content view is created, before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Window gravity of the popup. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Window width of the popup before the {@link #getMaxWidth()} cap. */
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Builds the content view; by default inflates {@link #getImplLayoutId()}. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** The root of the popup's own layout (null before the first show). */
    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            implView = createImplView();
            if (implView.getParent() == null) {
                addView(implView);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        d.setOnDismissListener(this::onDialogDismissed);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(getPopupGravity());
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            int width = getPopupWidth();
            int maxWidth = getMaxWidth();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            if (maxWidth > 0 && (width < 0 || width > maxWidth) && maxWidth < screenWidth) {
                width = maxWidth;
            }
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = d;
        showing = true;
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    private void onDialogDismissed(DialogInterface d) {
        if (d != dialog) {
            return;
        }
        dialog = null;
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Drops the content view; the next show() creates it and calls onCreate() again. */
    public void destroy() {
        removeAllViews();
        implView = null;
        created = false;
    }
}
