package quirks;

import java.util.Collections;

import shared.QuirkRegistry;

/**
 * CameraX camera-view's DeviceQuirks under the name MultiHandler uses: the registry of quirks of this device. The
 * stand-in knows no device that needs one, so the registry is empty.
 */
public final class DeviceQuirks {
    public static final QuirkRegistry registry = new QuirkRegistry(Collections.emptyList());

    private DeviceQuirks() {
    }
}
