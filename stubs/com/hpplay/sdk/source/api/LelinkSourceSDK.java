package com.hpplay.sdk.source.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the Lebo cast SDK entry point (com.hpplay.sdk.source.api.LelinkSourceSDK; the SDK, which
 * finds and drives TV receivers on the network, is not served). No network is used:
 * <ul>
 * <li>{@link #bindSdk} always succeeds ({@code onBindCallback(true)}).</li>
 * <li>{@link #startBrowse()} reports the receivers named by a setting to the browse listener, with
 * {@link #BROWSE_SUCCESS}. The setting is read, first found wins, from the system property
 * {@value #RECEIVERS_PROPERTY}, then from the SharedPreferences file {@value #PREFS_NAME}, key
 * {@value #PREFS_KEY}, of the bound Context; default {@value #DEFAULT_RECEIVERS}. Format:
 * {@code name@ip} entries separated by ';' (an entry without '@' is named by its ip; an empty value lists no
 * receiver).</li>
 * <li>{@link #connect} always succeeds and reports the receiver to the connect listener; {@link #disConnect}
 * reports the disconnect.</li>
 * <li>{@link #startPlayMedia} keeps the pushed item: a run reads it with the static
 * {@link #getLastPlayMedia()} (and {@link #getLastPlayReceiver()} for the receiver connected at that time).</li>
 * </ul>
 * Listeners are called on the main thread, posted after the call returns.
 */
public final class LelinkSourceSDK {
    public static final int MEDIA_TYPE_AUDIO = 101;
    public static final int MEDIA_TYPE_VIDEO = 102;
    public static final int MEDIA_TYPE_IMAGE = 103;
    public static final int BROWSE_SUCCESS = 1;
    public static final int CONNECT_SUCCESS = 1;
    public static final int DISCONNECT_BY_USER = 212000;

    public static final String RECEIVERS_PROPERTY = "lebo.receivers";
    public static final String PREFS_NAME = "lebo_standin";
    public static final String PREFS_KEY = "receivers";
    public static final String DEFAULT_RECEIVERS = "Lebo Receiver@127.0.0.1";

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static volatile LelinkPlayerInfo lastPlayMedia;
    private static volatile LelinkServiceInfo lastPlayReceiver;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean bound;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private final List<LelinkServiceInfo> connected = new ArrayList<>();

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** The last item given to startPlayMedia (null if none yet). */
    public static LelinkPlayerInfo getLastPlayMedia() {
        return lastPlayMedia;
    }

    /** The receiver connected when the last item was pushed (null if none was connected). */
    public static LelinkServiceInfo getLastPlayReceiver() {
        return lastPlayReceiver;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        bound = true;
        if (listener != null) {
            mainHandler.post(() -> listener.onBindCallback(true));
        }
    }

    public boolean isBound() {
        return bound;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void startBrowse() {
        List<LelinkServiceInfo> receivers = readReceivers();
        mainHandler.post(() -> {
            IBrowseListener l = browseListener;
            if (l != null) {
                l.onBrowse(BROWSE_SUCCESS, new ArrayList<>(receivers));
            }
        });
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        if (info == null) {
            return;
        }
        synchronized (connected) {
            if (!connected.contains(info)) {
                connected.add(info);
            }
        }
        mainHandler.post(() -> {
            IConnectListener l = connectListener;
            if (l != null) {
                l.onConnect(info, CONNECT_SUCCESS);
            }
        });
    }

    public boolean disConnect(LelinkServiceInfo info) {
        boolean removed;
        synchronized (connected) {
            removed = connected.remove(info);
        }
        if (removed) {
            mainHandler.post(() -> {
                IConnectListener l = connectListener;
                if (l != null) {
                    l.onDisconnect(info, DISCONNECT_BY_USER, 0);
                }
            });
        }
        return removed;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        synchronized (connected) {
            return new ArrayList<>(connected);
        }
    }

    /** Keeps the item as the last pushed one; nothing is sent anywhere. */
    public void startPlayMedia(LelinkPlayerInfo info) {
        LelinkServiceInfo receiver;
        synchronized (connected) {
            receiver = connected.isEmpty() ? null : connected.get(connected.size() - 1);
        }
        lastPlayReceiver = receiver;
        lastPlayMedia = info;
    }

    public void stopPlay() {
    }

    private List<LelinkServiceInfo> readReceivers() {
        String setting = System.getProperty(RECEIVERS_PROPERTY);
        if (setting == null && context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            setting = sp.getString(PREFS_KEY, null);
        }
        if (setting == null) {
            setting = DEFAULT_RECEIVERS;
        }
        List<LelinkServiceInfo> list = new ArrayList<>();
        for (String entry : setting.split(";")) {
            String e = entry.trim();
            if (e.isEmpty()) {
                continue;
            }
            int at = e.lastIndexOf('@');
            String name = at < 0 ? e : e.substring(0, at).trim();
            String ip = at < 0 ? e : e.substring(at + 1).trim();
            list.add(new LelinkServiceInfo(name.isEmpty() ? ip : name, ip));
        }
        return Collections.unmodifiableList(list);
    }
}
