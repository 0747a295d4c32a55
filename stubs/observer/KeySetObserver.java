package observer;

import app.cache.device.DeviceIdCache;

/**
 * The unidentified library observer that DeviceIdCache's key-set tracker layout creates for itself: it
 * only keeps the tracker it observes for.
 */
public final class KeySetObserver {
    public final DeviceIdCache owner;

    public KeySetObserver(DeviceIdCache owner) {
        this.owner = owner;
    }
}
