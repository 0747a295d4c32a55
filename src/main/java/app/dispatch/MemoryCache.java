package app.dispatch;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A bitmap cache of at most maxBytes bytes (ActionDispatcher.getInstance gives it an eighth of the
 * heap). Entries are weighed by their pixel bytes, and the least recently used ones go first.
 */
public final class MemoryCache extends LruCache<String, Bitmap> {

    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
