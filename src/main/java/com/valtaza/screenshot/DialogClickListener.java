package com.valtaza.screenshot;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Mode 0 reports a refusal to the listener. Any other mode wraps the listener in a mode-2
 * ProjectionResultHandler and passes that to PermissionUtils.requestDrawOverlays.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultListener listener;

    public DialogClickListener(ResultListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ResultListener listener = this.listener;
                // A null listener is skipped.
                if (listener != null) {
                    // 通知监听器未获授权
                    listener.onResult(false, null, null);
                }
                break;
            }
            default: {
                PermissionUtils.requestDrawOverlays(new ProjectionResultHandler(this.listener, 2));
                break;
            }
        }
    }
}
