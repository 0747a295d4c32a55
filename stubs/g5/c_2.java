package g5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

/**
 * WifiUtils' WifiConnectionReceiver under the obfuscated name ActionDispatcher uses; b is the ScanResult it
 * connects with. Its state handling belongs to WifiUtils, which is not served: a received broadcast is only
 * kept in {@link #lastIntent}.
 */
public final class c_2 extends BroadcastReceiver {
    public ScanResult b;
    public volatile Intent lastIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
    }
}
