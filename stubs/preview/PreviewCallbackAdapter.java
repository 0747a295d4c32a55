package preview;

import camera.CameraUnit;
import media.PreviewSurfaceRequest;
import usecase.ResolutionInfo;
import usecase.SurfaceRequestListener;

/**
 * The listeners PreviewView's surface provider hands out, under the name MultiHandler uses. Built with
 * (provider, camera, request, 1) it is the request's TransformationInfo listener (it keeps the last info);
 * built with (provider, stream-state observer, camera) it is the listener told when the surface is no longer in
 * use.
 */
public class PreviewCallbackAdapter {
    public final SurfaceRequestListener provider;
    public final CameraUnit camera;
    public final PreviewSurfaceRequest request;
    public final StreamStateObserver observer;
    public final int kind;
    public ResolutionInfo resolution;

    public PreviewCallbackAdapter(SurfaceRequestListener provider, CameraUnit camera, PreviewSurfaceRequest request,
            int kind) {
        this.provider = provider;
        this.camera = camera;
        this.request = request;
        this.observer = null;
        this.kind = kind;
    }

    public PreviewCallbackAdapter(SurfaceRequestListener provider, StreamStateObserver observer, CameraUnit camera) {
        this.provider = provider;
        this.camera = camera;
        this.request = null;
        this.observer = observer;
        this.kind = 2;
    }

    public void onResolutionInfo(ResolutionInfo info) {
        this.resolution = info;
    }
}
