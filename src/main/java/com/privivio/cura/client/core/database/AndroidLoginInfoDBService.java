/*
 * Keeps one login record in a SQLCipher-encrypted database: practitioner id and role code, user
 * name, role and unit, access and ID tokens, and a salted pincode hash. The database passphrase is
 * a random UUID stored in EncryptedSharedPreferences. getPassphraseSharedPreference creates that
 * passphrase on first use, getDB builds the open helper from it, and getReadableDB/getWritableDB
 * open the database, deleting and recreating it when opening fails. setLoginInfoAndOrganization
 * replaces any existing row and getLoginInfoWithPincode reads the first row; the pincode lookup,
 * pincode update and token clearing methods are built on these two. The cached helper and
 * preferences are instance state shared by every call.
 */
package com.privivio.cura.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.AppLoginInfo;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.IDToken;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Service that manages login info.
 */
@Singleton
public class AndroidLoginInfoDBService implements LoginInfoDBService {
    /**
     * Table name is looked up once from the contract and used by every query, insert and delete.
     */
    private static final String loginInfoTable = LoginInfoDBContract.DatabaseTables.LOGIN_INFO_TABLE.getTableName();
    private final Context context;
    private final CuraLogger logger;
    /**
     * Null until getDB first runs; reset to null after the database file is deleted so the next
     * getDB builds a fresh helper.
     */
    private LoginInfoDBSQLiteOpenHelper helper;
    /**
     * Name of the encrypted preferences file that holds the database passphrase.
     */
    private static final String LOGIN_INFO_DB_PASSPHRASE_FILE = "loginInfoPassphraseHolder";
    private SharedPreferences passphraseSharedPreferences;
    /**
     * Preference key under which the passphrase is stored.
     */
    private final static String PASSPHRASE = "loginInfo";


    @Inject
    public AndroidLoginInfoDBService(CuraLogger logger, Context context) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Builds the helper lazily with the passphrase read from the preferences;
     * getPassphraseSharedPreference stores a passphrase first if none exists, so the value read
     * here is the one generated on first use.
     */
    private LoginInfoDBSQLiteOpenHelper getDB() throws GeneralSecurityException, IOException {
        if (this.helper == null) {
            this.helper = new LoginInfoDBSQLiteOpenHelper(context, this.getPassphraseSharedPreference().getString(PASSPHRASE, null));
        }
        return this.helper;
    }

    private SQLiteDatabase getReadableDB() throws GeneralSecurityException, IOException {
        try {
            return this.getDB().getReadableDatabase();
        } catch (Exception e) {
            // if we get here we can not open the database and we should clear the current database, as it can not be used
            // without the correct password.
            logger.logInfo("Deleting login info db, as we could not open it with our passphrase");
            // Opening can fail when the passphrase no longer matches the database file, for
            // example after the preferences were lost. Deleting the file lets a new database be
            // created with the current passphrase, and all stored login data is lost. If the retry
            // below fails as well, its exception reaches the caller.
            this.context.deleteDatabase("LoginInfoDB.db");
            // Without this reset getDB would return the old helper, which is tied to the deleted
            // file, and the retry would fail the same way.
            this.helper = null;
            return this.getDB().getReadableDatabase();
        }
    }

    /**
     * Same open, delete and retry sequence as getReadableDB, but opening for writing.
     */
    private SQLiteDatabase getWritableDB() throws GeneralSecurityException, IOException {
        try {
            return this.getDB().getWritableDatabase();
        } catch (Exception e) {
            // if we get here we can not open the database and we should clear the current database, as it can not be used
            // without the correct password.
            logger.logInfo("Deleting login info db, as we could not open it with our passphrase");
            this.context.deleteDatabase("LoginInfoDB.db");
            this.helper = null;
            return this.getDB().getWritableDatabase();
        }
    }

    @Override
    public void clearLoginInfoTable() {
        // Remove token info from the login info table, keeping only the practitioner and the pincode hash and salt
        final AppLoginInfo appLoginInfo = getLoginInfoWithPincode();
        if(appLoginInfo != null) {
            try {
                LoginInfo general = appLoginInfo.getGeneral();
                // Argument order, as used when reading: security token, ID token, user role, full
                // name, unit code, unit name, practitioner id, practitioner role code; the first
                // six are cleared here.
                LoginInfo loginInfoWithoutToken = new LoginInfo(null, null, null, null, null, null, general.getPractitionerId(), general.getPractitionerRoleCode());
                setLoginInfoAndOrganization(loginInfoWithoutToken, appLoginInfo.getPasswordHash());
            } catch (ServiceException e) {
                logger.logError("Unable to open database using passphrase for login info db.", e);
            }
        }
    }

    @Override
    public HashedPincode getHashedPincode(String practitionerId) {
        // Returns null when no row exists, the row has no hash, or the row belongs to another
        // practitioner.
        final AppLoginInfo loginInfo = getLoginInfoWithPincodeForUser(practitionerId);
        if(loginInfo != null) {
            return loginInfo.getPasswordHash();
        }
        return null;
    }

    @Override
    public AppLoginInfo getLoginInfoWithPincodeForUser(String practitionerId) {
        logger.logDebug("AndroidLoginInfoDBService.getLoginInfoForUser - is called with practitioner id: " + practitionerId);

        AppLoginInfo appLoginInfo = getLoginInfoWithPincode();
        // A row only counts as a match if it has a stored hash and its practitioner id equals the
        // argument. Objects.equals treats two null ids as equal.
        if(appLoginInfo != null
                && appLoginInfo.getPasswordHash() != null
                && appLoginInfo.getPasswordHash().hash != null
                && Objects.equals(appLoginInfo.getGeneral().getPractitionerId(), practitionerId))
        {
            return appLoginInfo;
        }
        return null;
    }

    @Override
    public void updatePincode(String practitionerId, HashedPincode hashedPincode) throws ServiceException {
        final AppLoginInfo appLoginInfo = getLoginInfoWithPincodeForUser(practitionerId);
        // The update only happens for a matching row with an existing hash; otherwise the call
        // does nothing and raises no error. The general login info is kept and only the hash is
        // replaced.
        if(appLoginInfo != null) {
            this.setLoginInfoAndOrganization(appLoginInfo.getGeneral(), hashedPincode);
        }
    }

    @Override
    public void setLoginInfoAndOrganization(LoginInfo loginInfo, HashedPincode hashedPincode) throws ServiceException {
        // try-with-resources closes the database once the write is done, including when a
        // ServiceException is thrown.
        try (SQLiteDatabase db = getWritableDB()) {

            // The where clause "1" matches every row, so after the insert the table holds at most
            // this one row. getLoginInfoWithPincode depends on that when it reads only the first
            // row.
            int numRowsDeleted = db.delete(loginInfoTable, "1", null);
            logger.logDebug("AndroidLoginInfoDBService.setLoginInfoAndOrganization - There were " + numRowsDeleted + " of rows deleted from the login_info table.");

            logger.logDebug("AndroidLoginInfoDBService.setLoginInfoAndOrganization - Is storing the following practitioner id: " + loginInfo.getPractitionerId());
            ContentValues values = new ContentValues();
            values.put(LoginInfoDBContract.LoginInfoTable.USER_FULLNAME_COLUMN.getColumnName(), loginInfo.getFullName());
            values.put(LoginInfoDBContract.LoginInfoTable.USERROLE_COLUMN.getColumnName(), loginInfo.getUserRole());
            values.put(LoginInfoDBContract.LoginInfoTable.UNITCODE_COLUMN.getColumnName(), loginInfo.getUnitCode());
            values.put(LoginInfoDBContract.LoginInfoTable.UNITNAME_COLUMN.getColumnName(), loginInfo.getUnitName());
            values.put(LoginInfoDBContract.LoginInfoTable.ACCESS_TOKEN_COLUMN.getColumnName(), loginInfo.getSecurityToken());
            values.put(LoginInfoDBContract.LoginInfoTable.PRACTITIONER_ID_COLUMN.getColumnName(), loginInfo.getPractitionerId());
            values.put(LoginInfoDBContract.LoginInfoTable.PRACTITIONER_ROLE_CODE_COLUMN.getColumnName(), loginInfo.getPractitionerRoleCode());
            // A null hashedPincode stores null in both the hash and salt columns, and
            // getLoginInfoWithPincodeForUser then rejects the row.
            values.put(LoginInfoDBContract.LoginInfoTable.PINCODE_SALTED_HASHED_COLUMN.getColumnName(), hashedPincode != null ? hashedPincode.getHash() : null);
            values.put(LoginInfoDBContract.LoginInfoTable.SALT_COLUMN.getColumnName(), hashedPincode != null ? hashedPincode.getSalt() : null);
            values.put(LoginInfoDBContract.LoginInfoTable.TOKEN_ID_COLUMN.getColumnName(), loginInfo.getIdToken() != null ? loginInfo.getIdToken().getToken() : null);

            // SQLiteDatabase.insert returns the new row id, or -1 on failure.
            long insertResult = db.insert(loginInfoTable, null, values);

            if (insertResult == -1) {
                throw new ServiceException("Problems with adding login info to database, result: " + insertResult);
            }

            // This query only logs the row count; its result is not otherwise used.
            try (Cursor cursor = db.query(loginInfoTable, LoginInfoDBContract.LoginInfoTable.getColumnNames(), null, null, null, null, null)) {
                logger.logDebug("AndroidLoginInfoDBService.setLoginInfoAndOrganization - Number of records in the login_info are: " + cursor.getCount());
            }
        } catch (GeneralSecurityException | IOException e) {
            // problems with getting the database passphrase
            throw new ServiceException(e);
        }
    }

    @Override
    public AppLoginInfo getLoginInfoWithPincode() {
        // Returns null when the table is empty or the passphrase cannot be obtained; the
        // passphrase error is logged.
        try (SQLiteDatabase db = getReadableDB()) {

            try (Cursor cursor = db.query(loginInfoTable, LoginInfoDBContract.LoginInfoTable.getColumnNames(), null, null, null, null, null)) {
                logger.logDebug("AndroidLoginInfoDBService.getLoginInfo - Number of records in the login_info are: " + cursor.getCount());

                // Only the first row is read, which is enough because setLoginInfoAndOrganization
                // keeps at most one row.
                if (cursor.moveToFirst()) {
                    String fullName = cursor.getString(LoginInfoDBContract.LoginInfoTable.USER_FULLNAME_COLUMN.getColumnIndex());
                    String userRole = cursor.getString(LoginInfoDBContract.LoginInfoTable.USERROLE_COLUMN.getColumnIndex());
                    String unitCode = cursor.getString(LoginInfoDBContract.LoginInfoTable.UNITCODE_COLUMN.getColumnIndex());
                    String unitName = cursor.getString(LoginInfoDBContract.LoginInfoTable.UNITNAME_COLUMN.getColumnIndex());
                    String practitionerId = cursor.getString(LoginInfoDBContract.LoginInfoTable.PRACTITIONER_ID_COLUMN.getColumnIndex());
                    String practitionerRoleCode = cursor.getString(LoginInfoDBContract.LoginInfoTable.PRACTITIONER_ROLE_CODE_COLUMN.getColumnIndex());

                    String accessHashedPassword = cursor.getString(LoginInfoDBContract.LoginInfoTable.PINCODE_SALTED_HASHED_COLUMN.getColumnIndex());
                    String pincodeSalt = cursor.getString(LoginInfoDBContract.LoginInfoTable.SALT_COLUMN.getColumnIndex());

                    String securityToken = cursor.getString(LoginInfoDBContract.LoginInfoTable.ACCESS_TOKEN_COLUMN.getColumnIndex());
                    final String tokenId = cursor.getString(LoginInfoDBContract.LoginInfoTable.TOKEN_ID_COLUMN.getColumnIndex());

                    // Token wrappers are created even when the stored strings are null, as they
                    // are after clearLoginInfoTable, so the returned LoginInfo holds token objects
                    // that may wrap null.
                    LoginInfo loginInfo = new LoginInfo(new SecurityTokenJson(securityToken), new IDToken(tokenId), userRole, fullName, unitCode, unitName, practitionerId, practitionerRoleCode);
                    logger.logDebug("AndroidLoginInfoDBService.getLoginInfo - The practitionerId found in the database is: " + practitionerId);
                    // HashedPincode takes the salt first and the hash second.
                    return new AppLoginInfo(loginInfo, new HashedPincode(pincodeSalt, accessHashedPassword));
                }
            }
        } catch (GeneralSecurityException | IOException e) {
            // problems with getting the database passphrase
            logger.logError("Unable to open passphrase for login info db.", e);
        }
        return null;
    }

    @Override
    public LoginInfo getLoginInfo() {
        // Returns the general login info without the pincode hash, or null when no row exists.
        final AppLoginInfo appLoginInfo = getLoginInfoWithPincode();
        if(appLoginInfo != null) {
            return appLoginInfo.getGeneral();
        }
        return null;
    }

    private SharedPreferences getPassphraseSharedPreference() throws GeneralSecurityException, IOException {
        if(this.passphraseSharedPreferences == null) {
            // The preferences are opened once and cached; the master key is fetched from or
            // created in the Android Keystore, and keys and values are encrypted with the AES-256
            // schemes named here.
            this.passphraseSharedPreferences = EncryptedSharedPreferences.create(LOGIN_INFO_DB_PASSPHRASE_FILE,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            // On first use only, a random UUID is stored as the database passphrase. If it is
            // later lost, the existing database can no longer be opened, and the delete-and-retry
            // path in getReadableDB and getWritableDB takes over.
            if (!passphraseSharedPreferences.contains(PASSPHRASE)) {
                SharedPreferences.Editor editor = this.passphraseSharedPreferences.edit();
                editor.putString(PASSPHRASE, UUID.randomUUID().toString());
                // apply() writes to disk in the background, but SharedPreferences updates its
                // in-memory values at once, so getDB reads the new passphrase right away.
                editor.apply();
            }
        }
        return this.passphraseSharedPreferences;
    }
}
