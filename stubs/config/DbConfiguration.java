package config;

import java.util.concurrent.Executor;

/**
 * Room's query executor (RoomDatabase's mQueryExecutor, an Executor) under the name LockDatabase uses for its
 * configuration field; MultiHandler sets it to arch.TaskExecutors.ioExecutor.
 */
public interface DbConfiguration extends Executor {
}
