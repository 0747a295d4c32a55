package invalidation;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room's InvalidationTracker under the name LockDatabase and LockDatabase_Impl use: the tables whose changes it
 * tracks, the flag that keeps at most one refresh pending and the refresh that clears it. The app registers no
 * observers, so a refresh has no one to notify. database is the LockDatabase that built it; it is typed Object
 * because LockDatabase is not yet in the build (naming it would pull the excluded file in).
 */
public class InvalidationTracker {
    public final Object database;
    public final Map<String, Set<String>> shadowTablesMap;
    public final Map<String, Set<String>> viewTables;
    public final String[] tableNames;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = () -> pendingRefresh.set(false);

    public InvalidationTracker(Object database, Map<String, Set<String>> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}
