package preview;

/**
 * CameraX's PreviewView.ImplementationMode under the name MultiHandler uses: PERFORMANCE (a SurfaceView when
 * possible) or COMPATIBLE (always a TextureView).
 */
public enum PreviewImplMode {
    PERFORMANCE,
    COMPATIBLE
}
