package sqlite;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * androidx.sqlite's SupportSQLiteStatement (with its SupportSQLiteProgram binding side) under the name
 * LockRecordInsertAdapter and EntityDeleteAdapter use, on android.database.sqlite: it wraps a compiled
 * SQLiteStatement, or the SQLiteQuery of a query being bound. Bind indices start at 1.
 */
public final class SqlStatement {
    public final SQLiteProgram program;

    public SqlStatement(SQLiteProgram program) {
        this.program = program;
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void clearBindings() {
        program.clearBindings();
    }

    /** Runs an INSERT; returns the new row id, or -1 when nothing was inserted. */
    public long executeInsert() {
        return ((SQLiteStatement) program).executeInsert();
    }

    /** Runs an UPDATE or DELETE; returns the number of rows changed. */
    public int executeUpdateDelete() {
        return ((SQLiteStatement) program).executeUpdateDelete();
    }
}
