package schema;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sqlite.SqliteTransaction;

/**
 * Room's TableInfo under the name CallbackHandler's schema check uses: a table's name, columns, foreign keys and
 * indices, either as the entity declares them or as read from the database with PRAGMA table_info and
 * foreign_key_list. Indices are not read here (null), and a null index set is not compared, as in Room.
 */
public class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        // The map and sets are stored as passed, so later changes to them show through and the
        // fields can be modified; Room's constructor keeps unmodifiable views of them instead.
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Room's TableInfo.ForeignKey as foreign_key_list reports it. */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            // Both column lists are kept as passed, where Room wraps them as unmodifiable lists.
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) {
                return false;
            }
            ForeignKey k = (ForeignKey) o;
            return referenceTable.equals(k.referenceTable) && onDelete.equals(k.onDelete)
                    && onUpdate.equals(k.onUpdate) && columnNames.equals(k.columnNames)
                    && referenceColumnNames.equals(k.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames="
                    + referenceColumnNames + "}";
        }
    }

    /** Reads the table as the database holds it; a missing table reads as one without columns. */
    public static TableInfo read(SqliteTransaction db, String tableName) {
        return new TableInfo(tableName, readColumns(db, tableName), readForeignKeys(db, tableName), null);
    }

    private static Map<String, ColumnInfo> readColumns(SqliteTransaction db, String tableName) {
        Map<String, ColumnInfo> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            int nameIndex = c.getColumnIndex("name");
            int typeIndex = c.getColumnIndex("type");
            int notNullIndex = c.getColumnIndex("notnull");
            int pkIndex = c.getColumnIndex("pk");
            int defaultIndex = c.getColumnIndex("dflt_value");
            while (c.moveToNext()) {
                String name = c.getString(nameIndex);
                columns.put(name, new ColumnInfo(c.getInt(pkIndex), ColumnInfo.CREATED_FROM_DATABASE, name,
                        c.getString(typeIndex), c.getString(defaultIndex), c.getInt(notNullIndex) != 0));
            }
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(SqliteTransaction db, String tableName) {
        // One row per column pair; rows of one key share an id and are ordered by seq.
        Map<Integer, String[]> heads = new HashMap<>();
        Map<Integer, List<String[]>> pairs = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            int idIndex = c.getColumnIndex("id");
            int seqIndex = c.getColumnIndex("seq");
            int tableIndex = c.getColumnIndex("table");
            int onDeleteIndex = c.getColumnIndex("on_delete");
            int onUpdateIndex = c.getColumnIndex("on_update");
            int fromIndex = c.getColumnIndex("from");
            int toIndex = c.getColumnIndex("to");
            while (c.moveToNext()) {
                int id = c.getInt(idIndex);
                heads.putIfAbsent(id, new String[] {c.getString(tableIndex), c.getString(onDeleteIndex),
                        c.getString(onUpdateIndex)});
                pairs.computeIfAbsent(id, k -> new ArrayList<>()).add(new String[] {
                        String.valueOf(c.getInt(seqIndex)), c.getString(fromIndex), c.getString(toIndex)});
            }
        }
        Set<ForeignKey> keys = new HashSet<>();
        for (Map.Entry<Integer, String[]> e : heads.entrySet()) {
            List<String[]> rows = pairs.get(e.getKey());
            rows.sort((a, b) -> Integer.compare(Integer.parseInt(a[0]), Integer.parseInt(b[0])));
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] row : rows) {
                from.add(row[1]);
                to.add(row[2]);
            }
            String[] head = e.getValue();
            keys.add(new ForeignKey(head[0], head[1], head[2], from, to));
        }
        return keys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        if (!Objects.equals(name, other.name) || !Objects.equals(columns, other.columns)
                || !Objects.equals(foreignKeys, other.foreignKeys)) {
            return false;
        }
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
