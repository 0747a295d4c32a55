package com.valtaza.file.transfer.base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the transfer module's receiving screens: a screen that finds the sender (by its QR code) and
 * shows a modal loading message while it connects.
 */
public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {

    private Dialog mLoadingDialog;

    /** Shows a modal loading message, replacing the one shown. */
    public void showLoading(String msg) {
        hideLoading();
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(this);
        box.setPadding(pad, pad, pad, pad);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        mLoadingDialog = new Dialog(this);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(box);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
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
