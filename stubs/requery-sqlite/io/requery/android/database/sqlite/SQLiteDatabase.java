// Stand-in for requery sqlite-android (io.requery:sqlite-android), not served by any registry:
// hands on to android.database.sqlite.SQLiteDatabase; query arguments may be any objects, bound
// by their type. FTS MATCH arguments are turned from the enhanced query syntax the library's
// SQLite reads into the standard syntax Robolectric's SQLite reads (see FtsMatchSyntax).
package io.requery.android.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteQueryBuilder;

import java.io.Closeable;
import java.util.List;

public final class SQLiteDatabase implements Closeable {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, Object[] args) {
        return rawQuery(sql, args, null);
    }

    private Cursor rawQuery(String sql, Object[] args, String editTable) {
        List<Integer> matchParameters = FtsMatchSyntax.matchParameters(sql);
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                // Only a String bound at a MATCH position is rewritten, and any other argument is
                // bound as is. The library binds every argument unchanged, because its own SQLite
                // reads the enhanced syntax.
                Object arg = matchParameters.contains(i + 1) && args[i] instanceof String ? FtsMatchSyntax.toStandard((String) args[i]) : args[i];
                DatabaseUtils.bindObjectToProgram(query, i + 1, arg);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, editTable);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, Object[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        String sql = SQLiteQueryBuilder.buildQueryString(distinct, table, columns, selection, groupBy, having, orderBy, limit);
        return rawQuery(sql, selectionArgs, android.database.sqlite.SQLiteDatabase.findEditTable(table));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql), FtsMatchSyntax.matchParameters(sql));
    }

    public void beginTransactionNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public long queryNumEntries(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Override
    public void close() {
        db.close();
    }
}
