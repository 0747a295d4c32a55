package usecase;

import media.PreviewSurfaceRequest;

/**
 * CameraX's Preview.SurfaceProvider under the name MultiHandler uses: called when the Preview use case needs a
 * surface to draw into.
 */
public interface SurfaceRequestListener {
    void onSurfaceRequested(PreviewSurfaceRequest request);
}
