/*
 * Builds the open helper for a chosen backend, passing the same context, database description and
 * schema callback helper to whichever implementation the SqliteBackend value selects.
 */
package com.privivio.cura.client.core.database.sqlite;

import android.content.Context;

import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract;
import com.privivio.cura.client.core.database.LocalFHIRDBSQLiteOpenHelper;
import com.privivio.cura.client.core.database.sqlite.requery.RequerySQLiteOpenHelper;
import com.privivio.cura.client.core.database.sqlite.robolectric.RobolectricSQLiteOpenHelper;

public class SqliteFactory {

	public static SQLiteOpenHelperInterface create(Context context, SqliteBackend type, AbstractLocalFHIRDBContract.Database database, LocalFHIRDBSQLiteOpenHelper localFHIRDBSQLiteOpenHelper) {
		// A null type fails here with a NullPointerException, and an enum constant without a case
		// reaches the default branch and raises IllegalStateException.
		switch (type) {
			case REQUERY:
				return new RequerySQLiteOpenHelper(context, database, localFHIRDBSQLiteOpenHelper);
			case ROBOLECTRIC:
				return new RobolectricSQLiteOpenHelper(context, database, localFHIRDBSQLiteOpenHelper);
			default:
				throw new IllegalStateException("Unsupported type: " + type);
		}
	}
}
