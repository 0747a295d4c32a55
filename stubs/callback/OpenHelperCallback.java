package callback;

import params.DbCreateParams;

import sqlite.SqliteTransaction;

/**
 * Room's RoomOpenHelper under the name LockDatabase_Impl uses: the open-helper callback that creates the schema
 * through the generated delegate (CallbackHandler kind 7) and opens the database through it. The delegate is
 * taken as Object because CallbackHandler is not yet in the build; it must implement {@link Delegate}, or the
 * first create or open fails with ClassCastException. The decompiled call names no schema version, so the
 * version is Room's first, 1; without migrations in the configuration an upgrade fails as in Room.
 */
public class OpenHelperCallback {
    /** Room's RoomOpenHelper.Delegate: what the generated database supplies. */
    public interface Delegate {
        void createAllTables(SqliteTransaction db);

        void onCreate(SqliteTransaction db);

        void onOpen(SqliteTransaction db);
    }

    public final DbCreateParams configuration;
    public final Object delegate;
    public final int version = 1;

    public OpenHelperCallback(DbCreateParams configuration, Object delegate) {
        this.configuration = configuration;
        this.delegate = delegate;
    }

    public void onCreate(SqliteTransaction db) {
        Delegate d = (Delegate) delegate;
        d.createAllTables(db);
        d.onCreate(db);
    }

    public void onUpgrade(SqliteTransaction db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path via"
                + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of"
                + " the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
    }

    public void onOpen(SqliteTransaction db) {
        ((Delegate) delegate).onOpen(db);
    }
}
