package infra;

import android.content.Context;

/**
 * Room's DatabaseConfiguration under the name MultiHandler uses. It is the same type as params.DbCreateParams
 * (LockDatabase's name), which holds everything; this name only extends it, so MultiHandler's configuration
 * passes to LockDatabase.createOpenHelper.
 */
public class DbCreateParams extends params.DbCreateParams {
    public DbCreateParams(Context context, Object openHelperFactory, Object migrationContainer, int journalMode) {
        super(context, openHelperFactory, migrationContainer, journalMode);
    }
}
