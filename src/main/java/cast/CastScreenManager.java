package cast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one hold on the Lebo cast SDK: whether the SDK is bound, the receivers the last browse
 * found, and the receiver the app is connected to (the one photos, videos and audio are pushed to).
 * <p>The manager is the SDK's browse and connect listener itself; it keeps the state above and passes
 * every report on to {@link #connectListener} when that object listens for it (an {@link IBrowseListener}
 * and/or {@link IConnectListener}: the screen that is open).
 */
public final class CastScreenManager implements IBrowseListener, IConnectListener {

    /** Key pair the app gives the SDK when binding. */
    public static final String APP_ID = "flc.ast";
    public static final String APP_SECRET = "flc.ast.cast";

    public static CastScreenManager instance;

    /** The application the SDK is bound with. */
    public Application application;
    public final LelinkSourceSDK lelinkSourceSDK;
    /** Set once the SDK reports a successful bind. */
    public boolean isBound;
    /** The connected receiver, null when none. */
    public LelinkServiceInfo currentService;
    /** The receivers of the last browse. */
    public final List<LelinkServiceInfo> browseList = new ArrayList<>();
    /** The screen that wants the browse and connect reports (may be null or listen to neither). */
    public Object connectListener;

    private CastScreenManager() {
        Application app = null;
        try {
            app = Utils.getApp();
        } catch (RuntimeException e) {
            // Utils not initialised yet: the application is set by whoever binds first.
        }
        application = app;
        lelinkSourceSDK = LelinkSourceSDK.getInstance();
        lelinkSourceSDK.setBrowseResultListener(this);
        lelinkSourceSDK.setConnectListener(this);
    }

    public static CastScreenManager getInstance() {
        if (instance == null) {
            synchronized (CastScreenManager.class) {
                if (instance == null) {
                    instance = new CastScreenManager();
                }
            }
        }
        return instance;
    }

    /** Whether a receiver is connected. */
    public boolean isConnected() {
        return currentService != null;
    }

    @Override
    public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
        synchronized (browseList) {
            browseList.clear();
            if (list != null) {
                browseList.addAll(list);
            }
        }
        Object l = connectListener;
        if (l instanceof IBrowseListener) {
            ((IBrowseListener) l).onBrowse(resultCode, list);
        }
    }

    @Override
    public void onConnect(LelinkServiceInfo serviceInfo, int extra) {
        currentService = serviceInfo;
        Object l = connectListener;
        if (l instanceof IConnectListener) {
            ((IConnectListener) l).onConnect(serviceInfo, extra);
        }
    }

    @Override
    public void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra) {
        if (serviceInfo == null || serviceInfo.equals(currentService)) {
            currentService = null;
        }
        Object l = connectListener;
        if (l instanceof IConnectListener) {
            ((IConnectListener) l).onDisconnect(serviceInfo, what, extra);
        }
    }
}
