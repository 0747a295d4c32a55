/*
 * Registers and unregisters receivers and does nothing when the context or receiver is null. In
 * this stub, b only saves and enables the network, leaves connectivityManager, handler and
 * callback unused, and sets no timeout.
 */
package A;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import B2.D;

/**
 * WifiUtils' ConnectorUtils under the obfuscated name ActionDispatcher uses: g = unregisterReceiver,
 * f = registerReceiver, b = connectToWifi (saves the network and enables it through WifiManager).
 */
public final class b_2 {
    private b_2() {
    }

    public static void g(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // already unregistered
        }
    }

    public static void f(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves scanResult's network with password (none when empty) and enables it; false when WifiManager refuses.
     */
    public static boolean b(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                            D handler, ScanResult scanResult, String password, Object callback, String ssid) {
        if (wifiManager == null || scanResult == null) {
            return false;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + (ssid != null ? ssid : scanResult.SSID) + "\"";
        config.BSSID = scanResult.BSSID;
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }
}
