/*
 * Adapts Android's SQLiteOpenHelper to the SQLiteOpenHelperInterface abstraction. The constructor
 * builds an anonymous platform helper whose create, upgrade and downgrade callbacks forward to a
 * LocalFHIRDBSQLiteOpenHelper. Each raw SQLiteDatabase is wrapped in a RobolectricSQLiteDatabase
 * first, so schema code only ever sees SQLiteDatabaseInterface. The database accessors wrap the
 * platform handle the same way on every call. Closing and write-ahead logging are passed straight
 * through.
 */
package com.privivio.cura.client.core.database.sqlite.robolectric;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract;
import com.privivio.cura.client.core.database.LocalFHIRDBSQLiteOpenHelper;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteOpenHelperInterface;

public class RobolectricSQLiteOpenHelper implements SQLiteOpenHelperInterface {

    private final SQLiteOpenHelper sqLiteOpenHelper;

    public RobolectricSQLiteOpenHelper(Context context, AbstractLocalFHIRDBContract.Database database, LocalFHIRDBSQLiteOpenHelper localFHIRDBSQLiteOpenHelper) {
        // The file name and version come from the contract's Database descriptor, and the null
        // factory means default cursors. The platform helper opens lazily, so these callbacks fire
        // on the first getReadableDatabase or getWritableDatabase call, not here.
        this.sqLiteOpenHelper = new SQLiteOpenHelper(context, database.getFile(), null, database.getVersion()){

            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                localFHIRDBSQLiteOpenHelper.onCreate(new RobolectricSQLiteDatabase(sqLiteDatabase));
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                localFHIRDBSQLiteOpenHelper.onUpgrade(new RobolectricSQLiteDatabase(sqLiteDatabase), oldVersion, newVersion);
            }

            // Without this override the platform helper throws on a version downgrade; forwarding
            // lets the delegate decide how to handle it.
            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                localFHIRDBSQLiteOpenHelper.onDowngrade(new RobolectricSQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    @Override
    public SQLiteDatabaseInterface getReadableDatabase() {
        // A new wrapper is created per call, but all wrappers share the single underlying database
        // managed by the platform helper.
        return new RobolectricSQLiteDatabase(sqLiteOpenHelper.getReadableDatabase());
    }

    @Override
    public void close() {
        sqLiteOpenHelper.close();
    }

    @Override
    public SQLiteDatabaseInterface getWritableDatabase() {
        return new RobolectricSQLiteDatabase(sqLiteOpenHelper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean b) {
        sqLiteOpenHelper.setWriteAheadLoggingEnabled(b);
    }
}
