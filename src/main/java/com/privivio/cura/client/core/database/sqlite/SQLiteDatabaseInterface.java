/*
 * Defines the database operations the rest of the client uses, so callers do not depend on which
 * SQLite library sits underneath; the methods follow the signatures of Android's SQLiteDatabase.
 */
package com.privivio.cura.client.core.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SQLiteDatabaseInterface extends Closeable {

	void execSQL(String sql);
	void execSQL(String sql, Object[] bindArgs);
	Cursor rawQuery(String sql, Object[] arguments);

	void close();

	/**
	 * Transactions follow the Android pattern: begin, do the work, call setTransactionSuccessful,
	 * then always call endTransaction, which commits only if success was marked and otherwise
	 * rolls back.
	 */
	void beginTransactionNonExclusive();

	void setTransactionSuccessful();

	void endTransaction();

	long insert(String table, String nullColumnHack, ContentValues values);

	SQLiteStatementInterface compileStatement(String sql);

	int delete(String table, String where, String[] args);

	int update(String table, ContentValues cv, String where, String[] args);

	long queryNumEntries(String table);

	Cursor query(boolean distinct, String table, String[] columns, String selection,
				 Object[] selectionArgs, String groupBy, String having,
				 String orderBy, String limit);

	long replace(String table, String nullColumnHack, ContentValues initialValues);

	void insertWithOnConflict(String table, String nullColumnHack,
							  ContentValues initialValues, int conflictAlgorithm);

}
