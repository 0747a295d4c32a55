package stark.common.basic.event.usersys;

/**
 * Stand-in for the stark framework's IUserSysEvent (user system: login and pay): only the pay callback the
 * app implements.
 */
public interface IUserSysEvent {

    /** The answer to a pay event. */
    interface IPayEventCallback {
        /** @param isPaid true: the feature may be used now; false: it is not paid for and its trial is used up */
        void onPayOk(boolean isPaid);
    }
}
