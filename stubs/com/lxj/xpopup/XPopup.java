package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Replacement for XPopup's entry point (com.lxj.xpopup.XPopup, not served by the registry): a Builder that
 * collects the display options the app sets and hands them to a popup (asCustom) or builds
 * a confirm popup ({@code asConfirm}). Showing is done by {@link BasePopupView#show()} in a Dialog.
 */
public class XPopup {
    private XPopup() {
    }

    /** Collects the options of one popup. */
    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Dims the screen behind the popup (default true). */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            if (hasShadowBg != null) {
                popupInfo.hasShadowBg = hasShadowBg;
            }
            return this;
        }

        /** Kept as an option only: this replacement draws no blur, at most the shadow. */
        public Builder hasBlurBg(boolean hasBlurBg) {
            popupInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        /** Whether a touch outside the popup closes it (default true). */
        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            if (dismissOnTouchOutside != null) {
                popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            }
            return this;
        }

        /** Whether the popup drops its content on dismiss, so the next show() builds it again (default false). */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** Gives the collected options to the app's own popup; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A centred popup with a title, a content text, a cancel and a confirm button. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content);
            popupView.setListener(confirmListener, null);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
