package transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import scan.TimeoutHandler;

/**
 * WifiUtils' connector, the WifiUtils object, as far as MultiHandler uses it: its context, the registered
 * connection receiver, the timeout handler, the WifiManager and the connection listener (the app's
 * app.delegate.ConnectListener); wifiLog logs a line.
 */
public class WifiUtils {
    public Context context;
    public BroadcastReceiver receiver;
    public TimeoutHandler timeoutHandler;
    public WifiManager wifiManager;
    public app.delegate.ConnectListener listener;

    public static void wifiLog(String text) {
        Log.d("WifiUtils", text);
    }
}
