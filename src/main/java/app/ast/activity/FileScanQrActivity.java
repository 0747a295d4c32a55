/*
 * Receiver's QR scanning screen: the base scanner does the scanning, and a decoded sender IP opens
 * the receive progress screen with that IP.
 */
package app.ast.activity;

import android.widget.ImageView;

import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.R;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {
    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this)
            .init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The view finder's label is blanked only when the layout has one.
        this.mViewfinderView = findViewById(getViewfinderViewId());
        if (this.mViewfinderView != null) {
            this.mViewfinderView.setLabelText("");
        }
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(v -> onBackPressed());
    }

    /**
     * A failed scan does nothing here; the screen stays open.
     */
    @Override
    public void onScanResultFailure() {
    }

    @Override
    public void goFileReceiveActivity(String ip) {
        FileReceiveProgressActivity.start(this, ip);
    }
}
