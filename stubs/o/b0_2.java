package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A CameraX camera2-internal collector under the obfuscated name CallbackAdapter uses; a is the list it fills.
 */
public final class b0_2 {
    public final List a = new ArrayList();
}
