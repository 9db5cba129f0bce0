/*
 * Adapts a requery compiled statement to SQLiteStatementInterface by passing each bind, execute,
 * clear and close call directly to the wrapped statement.
 */
package com.privivio.cura.client.core.database.sqlite.requery;

import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;

import io.requery.android.database.sqlite.SQLiteStatement;

public class RequerySQLiteStatement implements SQLiteStatementInterface {

	private final SQLiteStatement sqLiteStatement;

	public RequerySQLiteStatement(SQLiteStatement sqLiteStatement) {
		this.sqLiteStatement = sqLiteStatement;
	}

	@Override
	public void bindString(int index1, String value) {
		sqLiteStatement.bindString(index1, value);
	}

	@Override
	public void bindObject(int index2, Object value) {
		sqLiteStatement.bindObject(index2, value);
	}

	@Override
	public void bindLong(int index1, long value) {
		sqLiteStatement.bindLong(index1, value);
	}

	@Override
	public void bindNull(int index1) {
		sqLiteStatement.bindNull(index1);
	}

	@Override
	public void executeUpdateDelete() {
		sqLiteStatement.executeUpdateDelete();
	}

	@Override
	public void clearBindings() {
		// Clearing resets every bound parameter to null, so the same compiled statement can be
		// reused for another row without compiling it again.
		sqLiteStatement.clearBindings();
	}

	@Override
	public void close() {
		sqLiteStatement.close();
	}
}
