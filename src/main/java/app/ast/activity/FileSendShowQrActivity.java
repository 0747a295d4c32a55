/*
 * Sender's waiting screen. It draws a QR code from this device's IP and asks the send manager
 * singleton to open a server socket, with ShowQrClientCallback as the client callback. It then
 * starts FileSendServerTask through RxUtil as a connection check. A connectivity receiver redraws
 * the QR code when the network changes. On destroy the send manager is cleared unless the flow
 * moved on, the receiver is unregistered and the check socket stored by the task is closed.
 */
package app.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import app.binding.AbsTwoImageBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;

import java.net.ServerSocket;
import java.util.List;

import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrActivity extends BaseAc<AbsTwoImageBinding> {

    public static List<String> sCountList;

    /**
     * While false, onDestroy clears the send manager. Once true, the queued transfer is kept for
     * the next screen (ShowQrClientCallback sets it).
     */
    boolean hasGoFileSend;

    private ImageView mQrCodeView;
    /**
     * Non-null only while registered; both register and unregister test it, so a repeated call
     * does nothing.
     */
    private BroadcastReceiver mNetReceiver;

    /**
     * Filled by FileSendServerTask through setServerSocket and closed in onDestroy.
     */
    private ServerSocket mServerSocket;

    @Override
    public int onCreate() {
        return R.layout.absvideo_scan_qr;
    }

    @Override
    public void initView() {
        mDataBinding.leftImage.setOnClickListener(this);
        // Reset for each new screen, so the cleanup in onDestroy runs unless this screen's
        // callback sets it.
        hasGoFileSend = false;
        mQrCodeView = mDataBinding.rightImage;
        updateQrView(mQrCodeView);
        registerNetReceiver();
        TransferableSendManager manager = TransferableSendManager.getInstance();
        //建立ServerSocket
        ShowQrClientCallback clientCallback = new ShowQrClientCallback(this);
        manager.createServerSocket(clientCallback);
        createCheckConnectTask();
    }

    @Override
    public void initData() {

    }

    private String getIp() {
        String defIp = NetworkUtils.getIPAddress(true);
        try {
            String ipAddress = "";
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                ipAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            }
            if (!TextUtils.isEmpty(ipAddress) && ipAddress.startsWith("192")) {
                defIp = ipAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defIp;
    }

    private void updateQrView(ImageView qrView) {
        int size = SizeUtils.dp2px(300);
        String ip = getIp();
        // An empty address is replaced by a fixed placeholder, so the bitmap is never built from
        // an empty string.
        if (TextUtils.isEmpty(ip)) ip = "invalid_ip";
        qrView.setImageBitmap(w.l_2.j(size, ip));
    }

    private void registerNetReceiver() {
        if (mNetReceiver == null) {
            mNetReceiver = new app.handlers.BroadcastHandler(this, 3);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            BroadcastReceiverUtil.registerReceiver(this, mNetReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(this, mNetReceiver);
            mNetReceiver = null;
        }
    }

    /** Lets FileSendServerTask keep the check socket it opens here, so onDestroy can close it. */
    public static void setServerSocket(FileSendShowQrActivity activity, ServerSocket serverSocket) {
        activity.mServerSocket = serverSocket;
    }

    public static ServerSocket getServerSocket(FileSendShowQrActivity activity) {
        return activity.mServerSocket;
    }

    /** The network changed (the connectivity receiver): the QR code is redrawn with the current IP. */
    public static void onNetChanged(FileSendShowQrActivity activity) {
        if (activity.mQrCodeView != null) {
            activity.updateQrView(activity.mQrCodeView);
        }
    }

    private void createCheckConnectTask() {
        RxUtil.create(new FileSendServerTask(this));
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped before any dispatch.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
