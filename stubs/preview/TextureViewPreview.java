package preview;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

/**
 * CameraX's TextureViewImplementation under the name MultiHandler uses: ready tells whether the SurfaceTexture is
 * available; pendingReference holds the pending next-frame completer.
 */
public class TextureViewPreview extends PreviewImplementation {
    public boolean ready;
    public AtomicReference<Object> pendingReference;

    public TextureViewPreview(PreviewView parent, Object transformation) {
        super(parent, transformation);
    }
}
