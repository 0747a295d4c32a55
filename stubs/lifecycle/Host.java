package lifecycle;

/**
 * The unidentified library owner that DeviceIdCache's key-set tracker layout is built for (kept in its entries
 * field); nothing of it is called.
 */
public interface Host {
}
