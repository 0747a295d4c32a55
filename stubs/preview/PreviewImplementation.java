package preview;

import androidx.camera.view.PreviewView;

import media.PreviewSurfaceRequest;

/**
 * CameraX's PreviewViewImplementation under the name MultiHandler uses: the SurfaceView or TextureView behind a
 * PreviewView, built with the view and its preview transformation. requestSurface keeps the request and the
 * listener to tell when the surface is no longer in use.
 */
public abstract class PreviewImplementation {
    public final PreviewView parent;
    public final Object transformation;
    public PreviewSurfaceRequest request;
    public PreviewCallbackAdapter onSurfaceNotInUse;

    protected PreviewImplementation(PreviewView parent, Object transformation) {
        this.parent = parent;
        this.transformation = transformation;
    }

    public void requestSurface(PreviewSurfaceRequest request, PreviewCallbackAdapter onSurfaceNotInUse) {
        this.request = request;
        this.onSurfaceNotInUse = onSurfaceNotInUse;
    }
}
