package com.valtaza.usersysui.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * PLAIN STAND-IN base of the maker's user-system pages (the sign-in/user services are not rebuilt): a
 * fragment that can show and close a modal loading message.
 */
public class BaseUsuFragment extends Fragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;

    public void showDialog(String msg) {
        dismissDialog();
        Context context = getContext();
        if (context == null) {
            return;
        }
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(pad, pad, pad, pad);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /** Closes the loading message after delayMs. */
    public void dismissDialog(long delayMs) {
        mHandler.postDelayed(this::dismissDialog, delayMs);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroyView();
    }
}
