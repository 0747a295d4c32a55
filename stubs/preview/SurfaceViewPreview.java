package preview;

import androidx.camera.view.PreviewView;

/**
 * CameraX's SurfaceViewImplementation under the name MultiHandler uses.
 */
public class SurfaceViewPreview extends PreviewImplementation {
    public SurfaceViewPreview(PreviewView parent, Object transformation) {
        super(parent, transformation);
    }
}
