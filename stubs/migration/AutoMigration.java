package migration;

/**
 * Room's generated auto-migration type (a Migration) under the name LockDatabase_Impl uses; the lock database
 * declares none, so only the (empty) array of them is made.
 */
public abstract class AutoMigration {
}
