package com.valtaza.file.transfer;

import android.content.Intent;

import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

/**
 * The transfer module's own scanning screen: it returns the scanned sender IP to the screen that started it,
 * as RESULT_OK with the extra {@link #EXTRA_IP}.
 */
public class FileReceiveScanQrActivity1 extends BaseReceiveScanQrActivity1 {

    public static final String EXTRA_IP = "ip";

    @Override
    public void goFileReceiveActivity(String ip) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IP, ip));
    }
}
