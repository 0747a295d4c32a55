package com.valtaza.usersysui.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import stark.common.basic.base.BaseTitleBarActivity;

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
        mDialog = BaseTitleBarActivity.showLoadingDialog(context, msg);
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
