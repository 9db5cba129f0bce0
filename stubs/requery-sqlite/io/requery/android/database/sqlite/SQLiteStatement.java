// Stand-in for requery sqlite-android (io.requery:sqlite-android), not served by any registry:
// hands on to android.database.sqlite.SQLiteStatement.
package io.requery.android.database.sqlite;

import android.database.DatabaseUtils;

public final class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds by type: null, a number, a boolean (1 or 0), bytes as a blob, anything else as text. */
    public void bindObject(int index, Object value) {
        DatabaseUtils.bindObjectToProgram(statement, index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
