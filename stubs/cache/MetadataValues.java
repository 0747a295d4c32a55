package cache;

import java.util.Collections;
import java.util.Map;

/**
 * ExoPlayer's cache DefaultContentMetadata under the renamed name DeviceIdCache uses: the immutable map of
 * metadata name to raw bytes that a cached content entry carries. EMPTY is the metadata of a new entry.
 */
public final class MetadataValues {
    public static final MetadataValues EMPTY = new MetadataValues(Collections.<String, byte[]>emptyMap());

    public final Map<String, byte[]> values;

    public MetadataValues(Map<String, byte[]> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
