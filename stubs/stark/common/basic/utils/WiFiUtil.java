package stark.common.basic.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/** Replacement for the stark framework's WiFiUtil. */
public final class WiFiUtil {
    private WiFiUtil() {
    }

    /**
     * Turns the device's Wi-Fi hotspot off. Only possible before Android 8 (hidden
     * WifiManager.setWifiApEnabled); from Android 8 on apps cannot stop the system hotspot, so this
     * does nothing there.
     */
    @SuppressWarnings("deprecation")
    public static void closeHotSpot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return;
        WifiManager wifi = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifi, null, false);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("WiFiUtil", "cannot close hotspot", e);
        }
    }
}
