package com.valtaza.file.transfer.base;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import stark.common.basic.base.BaseTitleBarActivity;

/**
 * The base of the transfer module's receiving screens: a screen that finds the sender (by its QR code) and
 * shows a modal loading message while it connects.
 */
public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {

    private Dialog mLoadingDialog;

    /** Shows a modal loading message, replacing the one shown. */
    public void showLoading(String msg) {
        hideLoading();
        mLoadingDialog = BaseTitleBarActivity.showLoadingDialog(this, msg);
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
