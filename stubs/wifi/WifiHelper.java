package wifi;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * WifiUtils' receiver helper (ConnectorUtils.unregisterReceiver) under the name MultiHandler uses: unregisters a
 * receiver, ignoring one that is not (or no longer) registered.
 */
public final class WifiHelper {
    private WifiHelper() {
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }
}
