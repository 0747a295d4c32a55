package y;

/**
 * CameraX's futures AsyncFunction under the obfuscated name CallbackAdapter implements: apply(input) returns
 * the future of the next step.
 */
public interface a_2 {
    P3.a_2 apply(Object input) throws Exception;
}
