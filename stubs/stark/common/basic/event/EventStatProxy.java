package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the stark framework's EventStatProxy, which would load ads and report statistics into the
 * given containers. This stand-in has no ad or statistics service behind it: it shows nothing in the
 * container and reports nothing.
 */
public final class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Ad slot 1 (top banner) in container: nothing is shown. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Ad slot 5 (bottom banner) in container: nothing is shown. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
