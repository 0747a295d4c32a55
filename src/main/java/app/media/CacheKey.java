package app.media;

import android.text.TextUtils;

public final class CacheKey {

    public final boolean flag;

    public final boolean otherFlag;
    public final String str;

    public CacheKey(String str, boolean flag, boolean otherFlag) {
        this.str = str;
        this.flag = flag;
        this.otherFlag = otherFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match is required.
            if (obj == null || obj.getClass() != CacheKey.class) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // TextUtils.equals treats two null strings as equal.
            if (!TextUtils.equals(this.str, cacheKey.str) || this.flag != cacheKey.flag || this.otherFlag != cacheKey.otherFlag) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (((31 + this.str.hashCode()) * 31 + (this.flag ? 1231 : 1237)) * 31) + (this.otherFlag ? 1231 : 1237);
    }
}
