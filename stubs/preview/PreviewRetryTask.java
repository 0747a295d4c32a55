package preview;

import media.PreviewSurfaceRequest;
import usecase.SurfaceRequestListener;

/**
 * The CameraX task by which PreviewView's surface provider re-runs a surface request on the main thread, under the
 * name MultiHandler uses (built with kind 0).
 */
public class PreviewRetryTask implements Runnable {
    public final SurfaceRequestListener provider;
    public final PreviewSurfaceRequest request;
    public final int kind;

    public PreviewRetryTask(SurfaceRequestListener provider, PreviewSurfaceRequest request, int kind) {
        this.provider = provider;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        provider.onSurfaceRequested(request);
    }
}
