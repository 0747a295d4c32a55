package shared;

import java.util.ArrayList;
import java.util.List;

/**
 * CameraX's Quirks under the name MultiHandler uses: the quirks that apply to the device; get returns the one of the
 * given class, or null.
 */
public class QuirkRegistry {
    private final List<Object> quirks;

    public QuirkRegistry(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
