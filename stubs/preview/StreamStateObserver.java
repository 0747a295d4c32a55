package preview;

import camera.CameraDetails;

/**
 * CameraX's PreviewStreamStateObserver under the name MultiHandler uses: watches a camera's state for one preview
 * implementation; liveState is the PreviewView's stream-state LiveData, state the state last seen, updating whether
 * an update is in progress.
 */
public class StreamStateObserver {
    public boolean updating;
    public CameraDetails cameraDetails;
    public androidx.lifecycle.MutableLiveData<Object> liveState;
    public PreviewImplementation implementation;
    public StreamState state;
}
