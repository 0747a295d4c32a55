package params;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's DatabaseConfiguration under the name LockDatabase and LockDatabase_Impl use (infra.DbCreateParams,
 * MultiHandler's name for it, extends this one). The open-helper factory and the migration container are the
 * app's merged holders (media.MultiFactory kind 28, flc.ast.fragment.cast.MigrationContainer kind 15), kept as given.
 * The builder adds no auto-migration specs or type converters, so both lists start empty. Journal mode 3 is
 * write-ahead logging, 2 truncate.
 */
public class DbCreateParams {
    public final Context context;
    public final Object openHelperFactory;
    public final Object migrationContainer;
    public final int journalMode;
    public final List<Object> autoMigrationSpecs = new ArrayList<>();
    public final List<Object> typeConverters = new ArrayList<>();

    public DbCreateParams(Context context, Object openHelperFactory, Object migrationContainer, int journalMode) {
        this.context = context;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.journalMode = journalMode;
    }
}
