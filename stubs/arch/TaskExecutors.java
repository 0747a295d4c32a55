package arch;

import androidx.arch.core.executor.ArchTaskExecutor;

import config.DbConfiguration;

/**
 * androidx.arch.core's ArchTaskExecutor under the name MultiHandler uses: ioExecutor is its I/O thread executor
 * (Room's default query executor), handed on to androidx.arch.core.
 */
public final class TaskExecutors {
    public static final DbConfiguration ioExecutor =
            command -> ArchTaskExecutor.getIOThreadExecutor().execute(command);

    private TaskExecutors() {
    }
}
