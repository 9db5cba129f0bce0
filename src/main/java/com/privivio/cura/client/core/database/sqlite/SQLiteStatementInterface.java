/*
 * Prepared-statement operations: bind parameters by one-based index, execute, clear the bindings
 * for reuse, and close.
 */
package com.privivio.cura.client.core.database.sqlite;

import java.io.Closeable;

public interface SQLiteStatementInterface extends Closeable {

	void bindString(int index1, String value);
	void bindObject(int index2, Object value);
	void bindLong(int index1, long value);
	void bindNull(int index1);

	void executeUpdateDelete();
	void clearBindings();

	void close();
}
