/*
 * Opens readable or writable handles to one database and closes them, whatever the backend.
 */
package com.privivio.cura.client.core.database.sqlite;

public interface SQLiteOpenHelperInterface {

	SQLiteDatabaseInterface getReadableDatabase();

	void close();

	SQLiteDatabaseInterface getWritableDatabase();

	void setWriteAheadLoggingEnabled(boolean enabled);
}
