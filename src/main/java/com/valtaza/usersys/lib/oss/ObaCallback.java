package com.valtaza.usersys.lib.oss;

/**
 * Outcome of an upload or delete of the user system's object storage: the object's key on success.
 */
public interface ObaCallback {

    void onSuccess(String objectKey);

    void onFail();

    /** Upload progress in percent, 0 to 100. */
    default void onProgress(int percent) {
    }
}
