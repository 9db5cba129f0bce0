// Stand-in for sqlcipher-android (net.zetetic:sqlcipher-android, served, but its native library
// cannot load on the JVM): hands on to android.database.sqlite.SQLiteDatabase.
package net.zetetic.database.sqlcipher;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

/**
 * Wraps one Android database and offers only a few of sqlcipher's methods, each passing its
 * arguments through unchanged.
 */
public final class SQLiteDatabase implements Closeable {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public void close() {
        db.close();
    }
}
