package app.delegate;

import android.app.Activity;

import support.HostHolder;

/**
 * WifiUtils' ConnectionSuccessListener as the file-receive screen gives it to the hotspot connector
 * (transfer.WifiUtils.listener). source holds the receiving screen: a support.HostHolder whose
 * host is that activity. The connector's failure path (MultiHandler.onConnectFailed) reads the
 * activity from it directly; success is reported on a worker thread (DispatchRunnable kind 14), and
 * success() hands onConnected over to the activity's UI thread.
 */
public final class ConnectListener {
    public final Object source;
    /** What the receiving screen does once its device has joined the sender's hotspot. */
    public final Runnable onConnected;

    public ConnectListener(Object source, Runnable onConnected) {
        this.source = source;
        this.onConnected = onConnected;
    }

    /** The receiving activity held by source. */
    public Activity activity() {
        return (Activity) ((HostHolder) source).host;
    }

    /** Called once the connection is up; may run on any thread. */
    public void success() {
        Activity activity = activity();
        if (onConnected != null && !activity.isFinishing()) {
            activity.runOnUiThread(onConnected);
        }
    }
}
