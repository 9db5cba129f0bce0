/*
 * Forwards the SQLiteDatabaseInterface calls to one wrapped Android SQLiteDatabase. Most methods
 * pass their arguments and results through unchanged. rawQuery and query first turn their Object[]
 * arguments into the String[] that Android expects. compileStatement wraps each compiled statement
 * in RobolectricSQLiteStatement, and queryNumEntries is not supported. Transactions follow the
 * Android pattern. Work is committed at endTransaction only if setTransactionSuccessful was called
 * after beginTransactionNonExclusive.
 */
package com.privivio.cura.client.core.database.sqlite.robolectric;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;

/**
 * Adapts an Android SQLiteDatabase to SQLiteDatabaseInterface by forwarding each call. Instances
 * are created per call by the open helper and statement wrappers, so holding one does not keep the
 * underlying database open after close().
 */
public class RobolectricSQLiteDatabase implements SQLiteDatabaseInterface {

    private final SQLiteDatabase sqLiteDatabase;

    /**
     * The constructor is package-private, so only code in this package can wrap a database.
     */
    RobolectricSQLiteDatabase(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    @Override
    public void execSQL(String sql) {
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        sqLiteDatabase.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor rawQuery(String sql, Object[] selectionArgs) {
        // The Object[] array is converted to String[], each element by its string form.
        return sqLiteDatabase.rawQuery(sql, toStringArgs(selectionArgs));
    }

    private static String[] toStringArgs(Object[] args) {
        // Null passes through as null. An array that is already a String[] at runtime is returned
        // as the same array, with no copy made.
        if (args == null || args instanceof String[]) {
            return (String[]) args;
        }
        // Each element becomes its toString(), and nulls stay null; for example {42, null} becomes
        // {"42", null}.
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] == null ? null : args[i].toString();
        }
        return strings;
    }

    @Override
    public void close() {
        // Closing here closes the wrapped Android database, not just this wrapper.
        sqLiteDatabase.close();
    }

    @Override
    public void beginTransactionNonExclusive() {
        // This must be paired with endTransaction in the same order as Android requires. Without
        // setTransactionSuccessful in between, the changes are rolled back.
        sqLiteDatabase.beginTransactionNonExclusive();
    }

    @Override
    public void setTransactionSuccessful() {
        sqLiteDatabase.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        sqLiteDatabase.endTransaction();
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        // The row id from Android is returned unchanged, which is -1 if the insert failed.
        return sqLiteDatabase.insert(table, nullColumnHack, values);
    }

    @Override
    public SQLiteStatementInterface compileStatement(String statement) {
        // Each call compiles a new Android statement and gives it a new wrapper.
        return new RobolectricSQLiteStatement(sqLiteDatabase.compileStatement(statement));
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        // Android's count of deleted rows is returned as it is.
        return sqLiteDatabase.delete(table, whereClause, whereArgs);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return sqLiteDatabase.update(table, values, whereClause, whereArgs);
    }

    @Override
    public long queryNumEntries(String table) {
        // Always throws. Callers that need a row count must run a COUNT query through rawQuery or
        // query instead.
        throw new UnsupportedOperationException("Unsupported operation in Android version of SQLite");
    }

    @Override
    public Cursor query(boolean b, String table, String[] atts, String where, Object[] params, String groupBy, String join, String order, String limit) {
        // The same array conversion as rawQuery applies to params. The argument named join is passed in
        // the position Android's query uses for the HAVING clause.
        return sqLiteDatabase.query(b, table, atts, where, toStringArgs(params), groupBy, join, order, limit);
    }

    @Override
    public long replace(String table, String nullColumnHack, ContentValues values) {
        // Android's replace deletes a row that conflicts on a unique key and inserts the new one.
        // Its row id, or -1 on error, is returned.
        return sqLiteDatabase.replace(table, nullColumnHack, values);
    }

    @Override
    public void insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int algorithm) {
        // The row id returned by Android is discarded, so callers cannot tell whether the insert
        // was ignored under the conflict algorithm.
        sqLiteDatabase.insertWithOnConflict(table, nullColumnHack, values, algorithm);
    }
}
