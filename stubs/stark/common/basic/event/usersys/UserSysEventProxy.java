package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the stark framework's UserSysEventProxy, which would run the user system's pay flow. There
 * is no pay service behind this stand-in: each pay key is a trial of {@code freeNum} uses. Uses are
 * counted per key in SharedPreferences ("stk_user_sys_pay"), so the count survives restarts. Nothing in
 * the app marks a key paid; only {@link #markPaid(String)} does, for tests.
 */
public final class UserSysEventProxy {

    private static final String SP_NAME = "stk_user_sys_pay";
    private static final String USES = "uses_";
    private static final String PAID = "paid_";
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    private UserSysEventProxy() {
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Answers onPayOk(true) for a paid key, and for an unpaid key while it has been used fewer than
     * freeNum times (counting this use). Otherwise the pay flow would start, and with no pay service it never
     * completes: the callback is not called, as the callers go on whatever flag they get.
     */
    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeNum,
                                           IUserSysEvent.IPayEventCallback callback) {
        SharedPreferences sp = prefs();
        boolean ok;
        if (sp.getBoolean(PAID + key, false)) {
            ok = true;
        } else {
            int uses = sp.getInt(USES + key, 0);
            ok = uses < freeNum;
            if (ok) {
                sp.edit().putInt(USES + key, uses + 1).commit();
            }
        }
        if (ok && callback != null) {
            callback.onPayOk(true);
        }
    }

    /** Marks the key paid for good. No app code calls this; it is for tests. */
    public void markPaid(String key) {
        prefs().edit().putBoolean(PAID + key, true).commit();
    }

    /** The user-system screen template: always the first one. */
    public int getUsuTemplateType() {
        return 0;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
