/*
 * Builds, rebuilds and opens the local FHIR SQLite databases through a helper created by
 * SqliteFactory. One instance serves one Database kind, and that kind decides which tables,
 * triggers and statistics rows are created. Creation always follows the same order: the shared
 * FHIR_Resource table, the kind's own tables, the shared indexes, then fixed query-planner
 * statistics. On an upgrade or a downgrade, every table is dropped and onCreate runs again, so all
 * stored rows are lost. getData runs arbitrary SQL and reports its outcome as a pair of cursors.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract.Database;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteOpenHelperInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.database.sqlite.SqliteFactory;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for creating the local FHIR databases.
 */
public class LocalFHIRDBSQLiteOpenHelper implements Closeable {
  private static final Logger LOGGER = LoggerFactory.getLogger(LocalFHIRDBSQLiteOpenHelper.class);
  /**
   * Built by SqliteFactory, which receives this object together with the Database kind and the
   * backend. Opening, closing and WAL calls are forwarded to it.
   */
  private final SQLiteOpenHelperInterface sqLiteOpenHelperInterface;
  /**
   * Chooses the branch in onCreate, deleteTables and insertDatabaseStatistics. Any kind other than
   * the four tested constants gets only the shared table, the shared indexes and an emptied
   * sqlite_stat1.
   */
  private final Database database;

  public LocalFHIRDBSQLiteOpenHelper(Context context, Database database, SqliteBackend sqliteBackend) {
    this.sqLiteOpenHelperInterface = SqliteFactory.create(context, sqliteBackend, database, this);
    this.database = database;
  }

  // Called during DB creation.
  public void onCreate(SQLiteDatabaseInterface sqLiteDatabaseInterface) {
    // Create all common tables
    sqLiteDatabaseInterface.execSQL(AbstractLocalFHIRDBContract.CREATE_FHIR_RESOURCE_TABLE);

    // Create tables related to the different databases
    if (database == Database.CONTENT) {
      // The sync insert and update triggers are created only after the sync table.
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_SYNC_TABLE);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_SYNC_INSERT_TRIGGER);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_SYNC_UPDATE_TRIGGER);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_BINARY_RESOURCE_SYNC_TABLE);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_PUSH_TABLE);
      // This table and its two indexes are created before the three appointment-participant
      // triggers. deleteTables drops them by the same literal names, so any renaming must be made
      // in both places.
      sqLiteDatabaseInterface.execSQL(" CREATE TABLE appointment_participant ( id  INTEGER primary key autoincrement , appointment_id TEXT, participant_id TEXT );");
      sqLiteDatabaseInterface.execSQL("CREATE INDEX appointment_participant__appointment_id ON appointment_participant (appointment_id); ");
      sqLiteDatabaseInterface.execSQL("CREATE INDEX appointment_participant__participant_id ON appointment_participant (participant_id); ");
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_APPOINTMENT_PARTICIPANT_INSERT_TRIGGER);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_APPOINTMENT_PARTICIPANT_DELETE_TRIGGER);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.CREATE_APPOINTMENT_PARTICIPANT_UPDATE_TRIGGER);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.createSynchronizationDTOEntryTable);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.createPullTopicsTable);
      sqLiteDatabaseInterface.execSQL(LocalContentFHIRDBContract.createPullSynchronizationStatusTable);
    } else if (database == Database.MASTER_DATA) {
      // The master-data tables, including the two full-text tables, come before the master-data
      // indexes that go with them.
      sqLiteDatabaseInterface.execSQL(LocalMasterDataFHIRDBContract.CREATE_CONFIGURATION_TABLE);
      sqLiteDatabaseInterface.execSQL(LocalMasterDataFHIRDBContract.CREATE_VERSION_TABLE);
      sqLiteDatabaseInterface.execSQL(LocalMasterDataFHIRDBContract.CREATE_ORGANIZATION_FTS_TABLE);
      sqLiteDatabaseInterface.execSQL(LocalMasterDataFHIRDBContract.CREATE_PRACTITIONER_FTS_TABLE);
      executeAllSql(sqLiteDatabaseInterface, LocalMasterDataFHIRDBContract.MASTERDATA_INDEXES_TO_CREATE);
    } else if (database == Database.CITIZEN_LISTS) {
      // These table names are also dropped in the CONTENT branch of deleteTables.
      sqLiteDatabaseInterface.execSQL(SynchronizedCitizensDBContract.CREATE_SYNCHRONIZED_CITIZENS_TABLE);
      sqLiteDatabaseInterface.execSQL(WaitingForSynchronizationDBContract.CREATE_WAITING_FOR_SYNCHRONIZATION_TABLE);
    } else if (database == Database.LABEL_RULES) {
      sqLiteDatabaseInterface.execSQL(LocalLabelRuleConfigurationDBContract.CREATE_LABEL_RULE_CONFIGURATION_TABLE);
    }
    // The shared indexes run for every kind after its own tables; deleteTables removes them
    // through INDEX_TO_DROP.
    executeAllSql(sqLiteDatabaseInterface, AbstractLocalFHIRDBContract.INDEX_TO_CREATE);

    // Must come last, after every table and index exists.
    insertDatabaseStatistics(sqLiteDatabaseInterface);
  }

  // Called when the database needs to be upgraded
  public void onUpgrade(SQLiteDatabaseInterface sqLiteDatabaseInterface, int oldVersion, int newVersion) {
    // Ignores both version numbers: any version change drops all tables and recreates them empty.
    deleteTables(sqLiteDatabaseInterface);
    onCreate(sqLiteDatabaseInterface);
  }

  /**
   * A downgrade is handled the same way as an upgrade, so local data is discarded.
   */
  public void onDowngrade(SQLiteDatabaseInterface sqLiteDatabaseInterface, int oldVersion, int newVersion) {
    deleteTables(sqLiteDatabaseInterface);
    onCreate(sqLiteDatabaseInterface);
  }

  public SQLiteDatabaseInterface getReadableDatabase() {
    return sqLiteOpenHelperInterface.getReadableDatabase();
  }

  @Override
  public void close() {
    sqLiteOpenHelperInterface.close();
  }

  public SQLiteDatabaseInterface getWritableDatabase() {
    return sqLiteOpenHelperInterface.getWritableDatabase();
  }

  public void setWriteAheadLoggingEnabled(boolean enabled) {
    sqLiteOpenHelperInterface.setWriteAheadLoggingEnabled(enabled);
  }

  private void insertDatabaseStatistics(SQLiteDatabaseInterface sqLiteDatabaseInterface) {
    // Populating statistics tables with fixed values taken from a pre-filled db.
    sqLiteDatabaseInterface.execSQL("ANALYZE");
    sqLiteDatabaseInterface.execSQL("DELETE FROM sqlite_stat1");
    // In the stat text, the first number is the row count and each later number is the average
    // rows per key prefix. For example, '3719 1' on I_FHIRID means 3719 rows with about one row
    // per fhir id. CITIZEN_LISTS and LABEL_RULES get no rows and keep an empty sqlite_stat1.
    if (database == Database.CONTENT) {
      final String[] ANALYZE_CONTENT = {
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('android_metadata', NULL, '1')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_RES', '3719 207')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_PATIENT_RES', '3719 144 10')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_FHIRID', '3719 1')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_FHIRIDONLY', '3719 1')",
      };

      for (String sql : ANALYZE_CONTENT) {
        sqLiteDatabaseInterface.execSQL(sql);
      }
    } else if (database == Database.MASTER_DATA) {
      final String[] ANALYZE_MASTERDATA = {
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('OrganizationFTS_stat', NULL, '1')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('OrganizationFTS_docsize', NULL, '18401')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('android_metadata', NULL, '1')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_RES', '135727 33932')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_PATIENT_RES', '135727 45243 19390')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_FHIRID', '135727 2')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('FHIR_Resource', 'I_FHIRIDONLY', '135727 2')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('Configuration', 'I_SETTING_NAME', '18 1')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('Version', NULL, '141')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('OrganizationFTS_content', NULL, '18401')",
          "INSERT INTO sqlite_stat1 (tbl, idx, stat) VALUES ('OrganizationFTS_segments', NULL, '1751')",
      };
      for (String sql : ANALYZE_MASTERDATA) {
        sqLiteDatabaseInterface.execSQL(sql);
      }
    }
  }

  /**
   * Runs the statements in list order; a statement that throws stops the ones after it.
   */
  private void executeAllSql(SQLiteDatabaseInterface sqLiteDatabaseInterface, List<String> sqlArray) {
    for (String sql : sqlArray) {
      sqLiteDatabaseInterface.execSQL(sql);
    }
  }

  private void deleteTables(SQLiteDatabaseInterface sqLiteDatabaseInterface) {
    // Indexes are dropped first, the kind-specific objects next, and FHIR_Resource last. The IF
    // EXISTS clauses let this run against a database that was only partly created.
    executeAllSql(sqLiteDatabaseInterface, AbstractLocalFHIRDBContract.INDEX_TO_DROP);
    if (database == Database.CONTENT) {
      // The CONTENT branch also drops the citizen-list tables, which CONTENT's onCreate does not
      // create.
      sqLiteDatabaseInterface.execSQL("DROP TRIGGER IF EXISTS insert_sync_trigger");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS FHIR_Resource_Sync");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Binary_Resource_Sync");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Push");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Synchronized_Citizens");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Waiting_For_Sync");
      sqLiteDatabaseInterface.execSQL("DROP TRIGGER IF EXISTS appointment_participant_after_insert;");
      sqLiteDatabaseInterface.execSQL("DROP TRIGGER IF EXISTS appointment_participant_after_delete;");
      sqLiteDatabaseInterface.execSQL("DROP TRIGGER IF EXISTS appointment_participant_after_update;");
      sqLiteDatabaseInterface.execSQL("DROP INDEX IF EXISTS appointment_participant__appointment_id;");
      sqLiteDatabaseInterface.execSQL("DROP INDEX IF EXISTS appointment_participant__participant_id;");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS appointment_participant;");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Synchronization_DTO_Entry");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Pull_Topics");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Pull_Synchronization_Status");
    } else if (database == Database.MASTER_DATA) {
      executeAllSql(sqLiteDatabaseInterface, LocalMasterDataFHIRDBContract.MASTERDATA_INDEXES_TO_DELETE);
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Configuration");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Version");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS OrganizationFTS");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS PractitionerFTS");
    } else if (database == Database.CITIZEN_LISTS) {
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Synchronized_Citizens");
      sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS Waiting_For_Sync");
    } else if (database == Database.LABEL_RULES) {
      // Uses the same constant table name as the matching CREATE statement.
      sqLiteDatabaseInterface.execSQL(LocalLabelRuleConfigurationDBContract.DELETE_LABEL_RULE_CONFIGURATION_TABLE);
    }
    sqLiteDatabaseInterface.execSQL("DROP TABLE IF EXISTS FHIR_Resource");
  }

  /**
   * Runs the given SQL on the writable database and returns two cursors. Slot 0 holds the result
   * positioned on its first row, or null when the query returns nothing. Slot 1 holds a one-column
   * status cursor containing "Success" or the exception message. For example, a query with no
   * matching rows gives [null, Success]. The caller must close whichever cursors it receives.
   */
  public ArrayList<Cursor> getData(String execSql) {
    LocalFHIRDBSQLiteOpenHelper localFHIRDBSQLiteOpenHelper = this;
    SQLiteDatabaseInterface sqLiteDatabaseInterface = localFHIRDBSQLiteOpenHelper.sqLiteOpenHelperInterface.getWritableDatabase();
    String[] columns = {"mesage"};
    ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
    MatrixCursor Mcursor = new MatrixCursor(columns);
    // Both slots are filled with null first so that the set calls at index 0 and 1 are valid.
    alc.add(null);
    alc.add(null);
    try {
      String maxQuery = execSql;
      //execute the query results will be save in Cursor c
      Cursor c = sqLiteDatabaseInterface.rawQuery(maxQuery, null);
      //add status row to Mcursor
      Mcursor.addRow(new Object[]{"Success"});
      alc.set(1, Mcursor);
      if (c != null && c.getCount() > 0) {
        alc.set(0, c);
        c.moveToFirst();
        return alc;
      }
      return alc;
    } catch (Exception ex) {
      LOGGER.debug("printing exception", ex);
      //if any exceptions found then the message is added to Mcursor
      Mcursor.addRow(new Object[]{"" + ex.getMessage()});
      alc.set(1, Mcursor);
      return alc;
    }
  }
}
