package invalidation;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room's InvalidationTracker under the name LockDatabase and LockDatabase_Impl use: the tables whose changes it
 * tracks, the flag that keeps at most one refresh pending and the refresh that clears it. The app registers no
 * observers, so a refresh has no one to notify. database is the LockDatabase that built it.
 */
public class InvalidationTracker {
    public final com.valtaza.playphone.lib.db.LockDatabase database;
    public final Map<String, Set<String>> shadowTablesMap;
    public final Map<String, Set<String>> viewTables;
    public final String[] tableNames;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = () -> pendingRefresh.set(false);

    public InvalidationTracker(com.valtaza.playphone.lib.db.LockDatabase database, Map<String, Set<String>> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}
