package transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import scan.WifiScanState;

/**
 * WifiUtils' connector (the WifiUtils object) under the name MultiHandler uses: its context, the registered
 * connection receiver, the scan/timeout state, the WifiManager and the connection listener; log is WifiUtils'
 * wifiLog. The listener is the app's app.delegate.ConnectListener.
 */
public class NetLogger {
    public Context context;
    public BroadcastReceiver receiver;
    public WifiScanState scanState;
    public WifiManager wifiManager;
    public app.delegate.ConnectListener listener;

    public static void log(String text) {
        Log.d("WifiUtils", text);
    }
}
