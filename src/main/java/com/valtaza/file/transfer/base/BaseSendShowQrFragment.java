package com.valtaza.file.transfer.base;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import java.util.List;

import flc.ast.R;

/**
 * The transfer module's sending page: once its permissions are granted (first the network state, then
 * {@link #requestOtherPermission()} asks for the location the Wi-Fi address needs), it starts the send server
 * and shows this device's IP as a QR code for the receiver to scan. The receiver's arrival calls
 * {@link #onFirstClientCome()}. A refused permission closes the screen.
 */
public class BaseSendShowQrFragment extends Fragment {

    protected ImageView mQrView;
    protected TextView mIpView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        mQrView = new ImageView(context);
        int size = Math.round(240 * context.getResources().getDisplayMetrics().density);
        root.addView(mQrView, new LinearLayout.LayoutParams(size, size));
        mIpView = new TextView(context);
        mIpView.setGravity(Gravity.CENTER);
        root.addView(mIpView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PermissionUtils.permission(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        requestOtherPermission();
                    }

                    @Override
                    public void onDenied() {
                        onPermissionDenied();
                    }
                })
                .request();
    }

    /** The second permission step: the location the Wi-Fi address needs; then {@link #initAfterGetPermission()}. */
    public void requestOtherPermission() {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                         @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (isAllGranted) {
                            initAfterGetPermission();
                        } else {
                            onPermissionDenied();
                        }
                    }
                })
                .request();
    }

    private void onPermissionDenied() {
        ToastUtils.showShort(R.string.transfer_permission_denied);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Starts the send server and shows the QR code of this device's IP. */
    public void initAfterGetPermission() {
        TransferableSendManager.getInstance().createServerSocket(this::onFirstClientCome);
        String ip = getLocalIp();
        if (mIpView != null) {
            mIpView.setText(ip);
        }
        if (mQrView != null) {
            int size = Math.round(240 * getResources().getDisplayMetrics().density);
            mQrView.setImageBitmap(w.l_2.j(size, TextUtils.isEmpty(ip) ? "invalid_ip" : ip));
        }
    }

    /** The receiver has connected and the sending has started. */
    public void onFirstClientCome() {
    }

    /** This device's Wi-Fi IP when it has one, else its first IPv4 address. */
    protected String getLocalIp() {
        Context context = getContext();
        if (context != null) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && wifi.getConnectionInfo() != null && wifi.getConnectionInfo().getIpAddress() != 0) {
                return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
            }
        }
        return NetworkUtils.getIPAddress(true);
    }
}
