package observer;

import app.cache.device.DeviceIdCache;

/**
 * The unidentified library observer that DeviceIdCache's key-set tracker layout creates for itself (not the
 * data-binding base that shares this simple name elsewhere): it only keeps the tracker it observes for.
 */
public final class ContentPageBindingBase {
    public final DeviceIdCache owner;

    public ContentPageBindingBase(DeviceIdCache owner) {
        this.owner = owner;
    }
}
