package quirks;

/**
 * A CameraX camera-view device quirk under the name MultiHandler uses (looked up by class): while registered, the
 * preview must use a TextureView.
 */
public class LegacySurfaceQuirk {
}
