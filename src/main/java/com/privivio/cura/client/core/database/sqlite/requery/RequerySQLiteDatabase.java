/*
 * Adapts the requery SQLite library's database to SQLiteDatabaseInterface by forwarding each call
 * unchanged to the wrapped instance, so code written against the interface runs on the requery
 * engine. Return values, cursors and exceptions come straight from the library, and the only
 * object this class creates is a statement wrapper.
 */
package com.privivio.cura.client.core.database.sqlite.requery;

import android.content.ContentValues;
import android.database.Cursor;

import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;

import io.requery.android.database.sqlite.SQLiteDatabase;

public class RequerySQLiteDatabase implements SQLiteDatabaseInterface {

	/**
	 * The single underlying connection; every method acts on it, and the adapter keeps no other
	 * state.
	 */
	private final SQLiteDatabase sqLiteDatabase;

	/**
	 * Package-private, so instances come from classes in this package, such as the open helper,
	 * which wrap the database objects the library hands them.
	 */
	RequerySQLiteDatabase(SQLiteDatabase sqLiteDatabase) {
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
	public Cursor rawQuery(String sql, Object[] arguments) {
		return sqLiteDatabase.rawQuery(sql, arguments);
	}

	@Override
	public void close() {
		sqLiteDatabase.close();
	}

	@Override
	public void beginTransactionNonExclusive() {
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
		return sqLiteDatabase.insert(table, nullColumnHack, values);
	}

	/**
	 * Wraps the compiled statement so callers only see SQLiteStatementInterface; the caller owns
	 * the result and should close it when done.
	 */
	@Override
	public SQLiteStatementInterface compileStatement(String sql) {
		return new RequerySQLiteStatement(sqLiteDatabase.compileStatement(sql));
	}

	@Override
	public int delete(String table, String where, String[] args) {
		return sqLiteDatabase.delete(table, where, args);
	}

	@Override
	public int update(String table, ContentValues cv, String where, String[] args) {
		return sqLiteDatabase.update(table, cv, where, args);
	}

	@Override
	public long queryNumEntries(String table) {
		return sqLiteDatabase.queryNumEntries(table);
	}

	@Override
	public Cursor query(boolean distinct, String table, String[] columns, String selection,
				 Object[] selectionArgs, String groupBy, String having,
				 String orderBy, String limit) {
		return sqLiteDatabase.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}

	@Override
	public long replace(String table, String nullColumnHack, ContentValues initialValues) {
		return sqLiteDatabase.replace(table, nullColumnHack, initialValues);
	}

	/**
	 * The row id the library returns is not passed on, so a caller that needs it has to use insert
	 * or replace instead.
	 */
	@Override
	public void insertWithOnConflict(String table, String nullColumnHack,
									 ContentValues initialValues, int conflictAlgorithm) {
		sqLiteDatabase.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
	}

}
