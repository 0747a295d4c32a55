/*
 * Immutable value key made of a mime type plus secure and tunneling flags. equals and hashCode
 * both use all three fields, so two keys built from the same values match as map keys.
 */
package app.media;

import android.text.TextUtils;

public final class CacheKey {

    public final boolean secure;

    public final boolean tunneling;
    public final String mimeType;

    public CacheKey(String mimeType, boolean secure, boolean tunneling) {
        this.mimeType = mimeType;
        this.secure = secure;
        this.tunneling = tunneling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || obj.getClass() != CacheKey.class) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // Mime types are compared with TextUtils.equals, which counts two nulls as equal.
            if (!TextUtils.equals(this.mimeType, cacheKey.mimeType) || this.secure != cacheKey.secure || this.tunneling != cacheKey.tunneling) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flags fold in 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses, with multiplier 31 at each step.
        return (((31 + this.mimeType.hashCode()) * 31 + (this.secure ? 1231 : 1237)) * 31) + (this.tunneling ? 1231 : 1237);
    }
}
