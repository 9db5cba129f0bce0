package com.privivio.cura.client.core.database;

import android.content.Context;

import javax.inject.Singleton;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

/**
 * LoginInfoDBSQLiteOpenHelper is an implementation of SQLiteOpenHelper that will manage the login information stored in the LoginInfoDB database.
 */
@Singleton
public class LoginInfoDBSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Construct a LoginInfoDBSQLiteOpenHelper for accessing and maintaining the login information on the device.
     *
     * @param context    the application context from where the database is created.
     * @param cipherText the password that will protect the database.
     */
    public LoginInfoDBSQLiteOpenHelper(Context context, String cipherText) {
        // cipherText becomes the database password. The arguments give the schema version, a
        // minimum supported version of 1, and write-ahead logging turned off.
        super(context, LoginInfoDBContract.DATABASE_NAME, cipherText, null,
                LoginInfoDBContract.DATABASE_VERSION,
                1, null, null, false);
        // The native library has to be loaded before the database is first opened. Opening happens
        // later, on the first get of a readable or writable database, not in super().
        System.loadLibrary("sqlcipher");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LoginInfoDBContract.LoginInfoTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are deleted and recreated.
        db.execSQL(LoginInfoDBContract.LoginInfoTable.DELETE_TABLE);
        // Every version change drops all data. There is no migration path.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are deleted and recreated.
        db.execSQL(LoginInfoDBContract.LoginInfoTable.DELETE_TABLE);
        onCreate(db);
    }
}
