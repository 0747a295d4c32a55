package media;

import java.util.concurrent.Executor;

import preview.PreviewCallbackAdapter;
import usecase.ResolutionInfo;

/**
 * CameraX's SurfaceRequest under the name MultiHandler uses: the camera that asks (a camera.CameraUnit), whether a
 * SurfaceTexture-backed surface is required, and, under lock, the transformation-info listener with its executor
 * and the transformation info (resolution) once known.
 */
public class PreviewSurfaceRequest {
    public final Object camera;
    public final boolean requiresTexture;
    public final Object lock = new Object();
    public PreviewCallbackAdapter listener;
    public Executor listenerExecutor;
    public ResolutionInfo resolution;

    public PreviewSurfaceRequest(Object camera, boolean requiresTexture) {
        this.camera = camera;
        this.requiresTexture = requiresTexture;
    }
}
