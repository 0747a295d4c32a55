package y;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * CameraX's futures AsyncFunction under the obfuscated name CallbackAdapter implements: apply(input) returns
 * the future of the next step.
 */
public interface a_2 {
    ListenableFuture apply(Object input) throws Exception;
}
