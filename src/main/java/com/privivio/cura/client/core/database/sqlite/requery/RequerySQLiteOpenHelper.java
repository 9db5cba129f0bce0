/*
 * Opens the local FHIR database through the requery library and hands schema lifecycle events to
 * LocalFHIRDBSQLiteOpenHelper, so the schema logic only sees SQLiteDatabaseInterface. The requery
 * helper decides from the stored version whether to create, upgrade or downgrade, and each
 * database it returns is wrapped before it leaves this class.
 */
package com.privivio.cura.client.core.database.sqlite.requery;

import android.content.Context;

import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract;
import com.privivio.cura.client.core.database.LocalFHIRDBSQLiteOpenHelper;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteOpenHelperInterface;

import io.requery.android.database.sqlite.SQLiteDatabase;
import io.requery.android.database.sqlite.SQLiteOpenHelper;

public class RequerySQLiteOpenHelper implements SQLiteOpenHelperInterface {

	private final SQLiteOpenHelper sqLiteOpenHelper;

	public RequerySQLiteOpenHelper(Context context, AbstractLocalFHIRDBContract.Database database, LocalFHIRDBSQLiteOpenHelper localFHIRDBSQLiteOpenHelper) {
		// The file name and version come from the Database description, and the null cursor
		// factory selects the library's default cursors.
		sqLiteOpenHelper = new SQLiteOpenHelper(context, database.getFile(), null, database.getVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The library calls these hooks while opening: onCreate for a new file, and
				// onUpgrade or onDowngrade when the stored version is below or above
				// database.getVersion().
				localFHIRDBSQLiteOpenHelper.onCreate(new RequerySQLiteDatabase(db));
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				localFHIRDBSQLiteOpenHelper.onUpgrade(new RequerySQLiteDatabase(db), oldVersion, newVersion);
			}

			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				localFHIRDBSQLiteOpenHelper.onDowngrade(new RequerySQLiteDatabase(db), oldVersion, newVersion);
			}
		};
	}

	@Override
	public SQLiteDatabaseInterface getReadableDatabase() {
		return new RequerySQLiteDatabase(sqLiteOpenHelper.getReadableDatabase());
	}

	@Override
	public void close() {
		sqLiteOpenHelper.close();
	}

	@Override
	public SQLiteDatabaseInterface getWritableDatabase() {
		return new RequerySQLiteDatabase(sqLiteOpenHelper.getWritableDatabase());
	}

	@Override
	public void setWriteAheadLoggingEnabled(boolean enabled) {
		sqLiteOpenHelper.setWriteAheadLoggingEnabled(enabled);
	}
}
