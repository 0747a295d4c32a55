package e5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import B2.D;

/**
 * WifiUtils' main WifiUtils object under the obfuscated name ActionDispatcher uses: b(msg) = wifiLog; a =
 * WifiManager, b = ConnectivityManager, c = Context, d = timeout (ms), e = handler, g = connection receiver,
 * h = timeout handler, i = scan receiver, j = wanted SSID, k = password, l = matched ScanResult, q = the
 * connection callback (an app.handlers.MultiHandler in this app).
 */
public final class d_2 {
    public WifiManager a;
    public ConnectivityManager b;
    public Context c;
    public long d;
    public D e;
    public g5.c_2 g;
    public M0.a_2 h;
    public BroadcastReceiver i;
    public String j;
    public String k;
    public ScanResult l;
    public Object q;

    public static void b(String message) {
        Log.d("WifiUtils", message);
    }
}
