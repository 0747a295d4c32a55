package support;

/**
 * A library holder whose host is read by MultiHandler: the source of WifiUtils' connection listener
 * (host = the receiving activity) and, in ViewPager2's accessibility page-back action, the pager's
 * holder (host = the ViewPager2).
 */
public class HostHolder {
    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }
}
