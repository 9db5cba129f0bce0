// Stand-in for requery sqlite-android (io.requery:sqlite-android), not served by any registry:
// hands on to android.database.sqlite.SQLiteStatement; FTS MATCH arguments are turned into the
// standard query syntax (see FtsMatchSyntax).
package io.requery.android.database.sqlite;

import android.database.DatabaseUtils;

import java.util.List;

public final class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    private final List<Integer> matchParameters;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement, List<Integer> matchParameters) {
        this.statement = statement;
        this.matchParameters = matchParameters;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, matchParameters.contains(index) ? FtsMatchSyntax.toStandard(value) : value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds by type: null, a number, a boolean (1 or 0), bytes as a blob, anything else as text. */
    public void bindObject(int index, Object value) {
        DatabaseUtils.bindObjectToProgram(statement, index, matchParameters.contains(index) && value instanceof String ? FtsMatchSyntax.toStandard((String) value) : value);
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
