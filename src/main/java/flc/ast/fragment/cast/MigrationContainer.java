package flc.ast.fragment.cast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A merged holder made as (kind, flag). Kind 15 is Room's MigrationContainer of the lock database
 * configuration (MultiHandler kind 0): entries maps a start version to the migrations from it, keyed
 * by end version. The lock database declares none, so its container stays empty.
 */
public final class MigrationContainer {
    public final int kind;
    public final boolean flag;
    /** Start version → (end version → migration). */
    public HashMap<Integer, TreeMap<Integer, Object>> entries;

    public MigrationContainer(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.entries = new HashMap<>();
    }

    /** Adds a migration from start to end, replacing any earlier one for the same pair. */
    public void addMigration(int start, int end, Object migration) {
        TreeMap<Integer, Object> targets = entries.get(start);
        if (targets == null) {
            targets = new TreeMap<>();
            entries.put(start, targets);
        }
        targets.put(end, migration);
    }

    /** The migration from start to end, or null when none was added. */
    public Object findMigration(int start, int end) {
        TreeMap<Integer, Object> targets = entries.get(start);
        return targets == null ? null : targets.get(end);
    }

    /** A read-only view of every added migration. */
    public Map<Integer, TreeMap<Integer, Object>> getMigrations() {
        return Collections.unmodifiableMap(entries);
    }
}
