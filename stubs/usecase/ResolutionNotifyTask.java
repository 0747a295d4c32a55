package usecase;

import preview.PreviewCallbackAdapter;

/**
 * The CameraX task that hands a SurfaceRequest's TransformationInfo to its listener on the listener's executor,
 * under the name MultiHandler uses (built with kind 1).
 */
public class ResolutionNotifyTask implements Runnable {
    public final PreviewCallbackAdapter listener;
    public final ResolutionInfo info;
    public final int kind;

    public ResolutionNotifyTask(PreviewCallbackAdapter listener, ResolutionInfo info, int kind) {
        this.listener = listener;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onResolutionInfo(info);
    }
}
