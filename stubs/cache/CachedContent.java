package cache;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * ExoPlayer's cache CachedContent, as DeviceIdCache uses it: one key of the content index with
 * its numeric id and metadata; tasks stands for the cached spans and locks for the locked ranges, both of which
 * must be empty before DeviceIdCache.removeEntry drops the key.
 */
public final class CachedContent {
    public final int id;
    public final String key;
    public final MetadataValues metadata;
    public final TreeSet<Object> tasks = new TreeSet<>();
    public final ArrayList<Object> locks = new ArrayList<>();

    public CachedContent(int id, String key, MetadataValues metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
