/*
 * Wraps a platform SQLiteStatement behind SQLiteStatementInterface and maps loosely typed Java
 * values onto SQLite bind types. Callers bind parameters by their 1-based index, execute, then
 * clear bindings to reuse the statement or close it. The constructor is package-private, so only
 * code in this package can create one.
 */
package com.privivio.cura.client.core.database.sqlite.robolectric;

import android.database.sqlite.SQLiteStatement;

import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;

public class RobolectricSQLiteStatement implements SQLiteStatementInterface {

    private final SQLiteStatement sqLiteStatement;

    RobolectricSQLiteStatement(SQLiteStatement sqLiteStatement) {
        this.sqLiteStatement = sqLiteStatement;
    }

    @Override
    public void bindString(int i, String data) {
        sqLiteStatement.bindString(i,data);
    }

    @Override
    public void bindObject(int i, Object data) {
        // Order matters: Double and Float are tested before the general Number branch, so 2.7f
        // binds as a real instead of being truncated to 2 by longValue. Any other Number,
        // including BigDecimal, loses its fraction. Booleans bind as 1 or 0, byte arrays bind as
        // blobs, and anything else binds as its toString().
        if (data == null) {
            bindNull(i);
        } else if (data instanceof Double || data instanceof Float) {
            sqLiteStatement.bindDouble(i, ((Number)data).doubleValue());
        } else if (data instanceof Number) {
            bindLong(i, ((Number)data).longValue());
        } else if (data instanceof Boolean) {
            final Boolean bool = (Boolean)data;
            if (bool) {
                bindLong(i, 1L);
            } else {
                bindLong(i, 0L);
            }
        } else if (data instanceof byte[]){
            sqLiteStatement.bindBlob(i, (byte[]) data);
        } else {
            bindString(i, data.toString());
        }
    }

    @Override
    public void bindLong(int i, long data) {
        sqLiteStatement.bindLong(i, data);
    }

    @Override
    public void bindNull(int i) {
        sqLiteStatement.bindNull(i);
    }

    @Override
    public void executeUpdateDelete() {
        // The number of affected rows that the platform returns is discarded.
        sqLiteStatement.executeUpdateDelete();
    }

    @Override
    public void clearBindings() {
        sqLiteStatement.clearBindings();
    }

    @Override
    public void close() {
        sqLiteStatement.close();
    }
}
