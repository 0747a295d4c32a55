/*
 * Writes a LockRecord into tb_lock_rec, replacing any row that has the same id. bind fills the
 * four placeholders in the column order of the statement from createQuery.
 */
package app.handlers;

import com.valtaza.playphone.lib.db.LockDatabase_Impl;
import com.valtaza.playphone.lib.db.LockRecord;

import persistence.StatementAdapter;

import sqlite.SqlStatement;

public final class LockRecordInsertAdapter extends StatementAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0.
        return "INSERT OR REPLACE INTO `tb_lock_rec` (`id`,`lockTime`,`lockDuration`,`isForceExit`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        LockRecord record = (LockRecord) entity;
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.lockTime);
        statement.bindLong(3, record.lockDuration);
        // SQLite has no boolean column type, so the flag is stored as 1 or 0.
        statement.bindLong(4, record.isForceExit ? 1L : 0L);
    }

    public LockRecordInsertAdapter(LockDatabase_Impl database) {
        super(database);
    }
}
