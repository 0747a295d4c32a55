package invalidation;

import sqlite.SupportDatabase;

/**
 * Room's DelegatingOpenHelper under the name LockDatabase.unwrapInstance uses: an open helper that wraps another.
 */
public interface DelegatingOpenHelper {
    SupportDatabase getDelegate();
}
