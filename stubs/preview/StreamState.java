package preview;

/**
 * CameraX's PreviewView.StreamState under the name MultiHandler uses.
 */
public enum StreamState {
    IDLE,
    STREAMING
}
