package E;

import java.util.concurrent.atomic.AtomicReference;

/**
 * CameraX view's TextureViewImplementation under the obfuscated name CallbackAdapter uses; k holds the
 * completer of the next-frame wait.
 */
public final class y_2 {
    public final AtomicReference k = new AtomicReference();
}
