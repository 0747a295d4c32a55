package support;

/**
 * A library holder whose host is read by MultiHandler (not the Room dao.LockTaskDaoImpl of the same simple name):
 * the source of WifiUtils' connection listener (host = the receiving activity) and, in ViewPager2's accessibility
 * page-back action, the pager's holder (host = the ViewPager2).
 */
public class LockTaskDaoImpl {
    public final Object host;

    public LockTaskDaoImpl(Object host) {
        this.host = host;
    }
}
