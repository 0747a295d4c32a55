package wifi;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * WifiUtils' ConnectorUtils, as far as MultiHandler uses it: unregisterReceiver unregisters a receiver, ignoring
 * one that is not (or no longer) registered.
 */
public final class ConnectorUtils {
    private ConnectorUtils() {
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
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
