/*
 * Deletes one row by id from one of two tables, chosen per instance by entityType: 0 uses
 * tb_lock_rec with LockRecord items, and any other value uses tb_lock_task with LockTask items.
 * createQuery supplies the statement and bind fills its single placeholder, so items passed to
 * bind must match the table the query names.
 */
package app.handlers;

import com.valtaza.playphone.lib.db.LockDatabase_Impl;
import com.valtaza.playphone.lib.db.LockRecord;
import com.valtaza.playphone.lib.db.LockTask;

import persistence.StatementAdapter;

import sqlite.SqlStatement;

public final class EntityDeleteAdapter extends StatementAdapter {
    /**
     * Set once in the constructor; bind and createQuery both switch on it, so they always agree on
     * the table and the entity class.
     */
    public final int entityType;

    @Override
    public final void bind(SqlStatement statement, Object item) {
        switch (entityType) {
            case 0 -> {
                // A LockTask passed while entityType is 0 fails this cast with ClassCastException,
                // and the reverse holds for the default branch.
                LockRecord entity = (LockRecord) item;
                statement.bindLong(1, entity.id);
            }
            default -> {
                LockTask entity = (LockTask) item;
                statement.bindLong(1, entity.id);
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0 -> {
                return "DELETE FROM `tb_lock_rec` WHERE `id` = ?";
            }
            default -> {
                return "DELETE FROM `tb_lock_task` WHERE `id` = ?";
            }
        }
    }

    public EntityDeleteAdapter(LockDatabase_Impl database, int entityType) {
        super(database);
        this.entityType = entityType;
    }
}
