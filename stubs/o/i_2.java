package o;

import java.util.concurrent.Executor;

/**
 * CameraX's Camera2CameraImpl under the obfuscated name CallbackAdapter uses; b is its camera executor.
 */
public final class i_2 {
    public final Executor b;

    public i_2(Executor executor) {
        this.b = executor;
    }
}
