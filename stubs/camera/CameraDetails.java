package camera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * CameraX's Camera2CameraInfoImpl under the name MultiHandler uses: the camera's characteristics (read for the
 * supported hardware level).
 */
public class CameraDetails {
    public final CameraCharacteristics characteristics;

    public CameraDetails(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
