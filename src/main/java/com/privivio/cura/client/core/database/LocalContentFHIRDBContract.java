/*
 * Defines, as constant SQL strings, the SQLite schema for local synchronization: a Push table
 * whose Synchronization_DTO_Entry rows cascade from it, a pull topics table, a single-row pull
 * status table, a sync copy of FHIR resources, a binary resource sync table, and an
 * appointment_participant lookup. Nested enums pair each column name with its zero-based position
 * in the matching CREATE statement. Triggers on FHIR_Resource copy rows that carry a non-NULL
 * command into FHIR_Resource_Sync, and keep appointment_participant in step with each
 * appointment's participant list. The CREATE statements have no IF NOT EXISTS, so the matching
 * drop must run first; FHIR_Resource must exist before its triggers are created, and
 * appointment_participant before its indexes.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

/**
 * Holds only static strings and enums and never touches a database itself; callers execute these
 * statements on their own connection.
 */
public class LocalContentFHIRDBContract extends AbstractLocalFHIRDBContract {

    // Private constructor so that this class cannot be initialised.
    private LocalContentFHIRDBContract() {}

    /**
     * The create and drop statements share these trigger names, so a rename here keeps them
     * matched; a trigger already created under an older name would no longer be found by the drop.
     */
    private static final String INSERT_SYNC_TRIGGER_NAME = "insert_sync_trigger";
    private static final String UPDATE_SYNC_TRIGGER_NAME = "update_sync_trigger";

    /**
     * Table names are spliced into the SQL unquoted, so each must stay a plain identifier with no
     * spaces and no reserved word.
     */
    public static final String SYNCHRONIZATION_DTO_ENTRY_TABLE_NAME = "Synchronization_DTO_Entry";
    public static final String PULL_TOPICS_TABLE_NAME = "Pull_Topics";
    public static final String PUSH_TABLE_NAME = "Push";
    public static final String PULL_SYNCHRONIZATION_STATUS_TABLE_NAME = "Pull_Synchronization_Status";
    public static final String FHIR_RESOURCE_SYNC_TABLE_NAME = "FHIR_Resource_Sync";
    public static final String BINARY_RESOURCE_SYNC_TABLE_NAME = "Binary_Resource_Sync";

    /**
     * Describes the one-column Pull_Topics table. Implementing BaseColumns only adds Android's _ID
     * and _COUNT constants; this table has no _id column.
     */
    public enum PullTopicsTable implements BaseColumns {
        TOPIC_ID_COLUMN("topicId", 0);

        /**
         * The column name as it appears in the CREATE statement and in queries.
         */
        private final String columnName;
        /**
         * The zero-based position of the column in the CREATE statement's column list; it is a
         * fixed number, not read from a cursor, so reordering columns there means renumbering
         * here. The other enums follow the same rule.
         */
        private final int columnIndex;

        PullTopicsTable(String columnName, int columnIndex) {
            this.columnName = columnName;
            this.columnIndex = columnIndex;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getColumnIndex() {
            return columnIndex;
        }
    }


    /**
     * Describes Synchronization_DTO_Entry, with indexes 0 to 8 in the order that
     * createSynchronizationDTOEntryTable declares the columns.
     */
    public enum SynchronizationDTOEntryTable implements BaseColumns {
        /**
         * id is unique only together with fhirIdPart, since the two form the composite primary
         * key.
         */
        ID_COLUMN("id", 0),
        /**
         * Holds the _id of a Push row; deleting that Push row deletes its entries through the
         * foreign key cascade.
         */
        NOTIFICATION_ID_COLUMN("notificationId", 1),
        FHIR_ID_PART_COLUMN("fhirIdPart", 2),
        FHIR_ID_VERSION_COLUMN("fhirIdVersion", 3),
        FHIR_DATA_COLUMN("fhirData", 4),
        RESOURCE_NAME_COLUMN("resourceName", 5),
        CITIZEN_ID_COLUMN("citizenId", 6),
        /**
         * profiles and referencedCitizenIds are single TEXT columns, so any list kept in them has
         * to be encoded as one string by the writer.
         */
        PROFILES_COLUMN("profiles", 7),
        REFERENCED_CITIZEN_IDS_COLUMN("referencedCitizenIds", 8);

        private final String columnName;
        private final int columnIndex;

        SynchronizationDTOEntryTable(String columnName, int columnIndex) {
            this.columnName = columnName;
            this.columnIndex = columnIndex;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getColumnIndex() {
            return columnIndex;
        }
    }


    /**
     * Unlike the other tables here, this table's key column is named _id, the same name as
     * BaseColumns._ID.
     */
    public enum PushTable implements BaseColumns {
        ID_COLUMN("_id", 0),
        /**
         * Despite the _ID_COLUMN suffix, these two constants hold the plain column names updated
         * and deleted.
         */
        UPDATED_ID_COLUMN("updated", 1),
        DELETED_ID_COLUMN("deleted", 2),
        DRIVING_LIST_AND_CITIZEN_IDS_COLUMN("drivingListAndCitizenIds", 3),
        STRUCTURE_DEFINITION_PROFILES_COLUMN("structureDefinitionProfiles", 4);

        private final String columnName;
        private final int columnIndex;

        PushTable(String columnName, int columnIndex) {
            this.columnName = columnName;
            this.columnIndex = columnIndex;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getColumnIndex() {
            return columnIndex;
        }

    }

    /**
     * Describes a table that can hold at most one row, the row with id 0, because of the CHECK in
     * createPullSynchronizationStatusTable.
     */
    public enum PullSynchronizationStatusTable implements BaseColumns {
        ID_COLUMN("id", 0),
        SYNCHRONIZATION_BASELINE_TIMESTAMP_COLUMN("synchronizationBaselineTimestamp", 1),
        NEXT_BASELINE_TIMESTAMP_COLUMN("nextBaselineTimestamp", 2),
        STATUS_COLUMN("status", 3);

        private final String columnName;
        private final int columnIndex;

        PullSynchronizationStatusTable(String columnName, int columnIndex) {
            this.columnName = columnName;
            this.columnIndex = columnIndex;
        }

        public String getColumnName() {
            return columnName;
        }
        public int getColumnIndex() {
            return columnIndex;
        }
    }


    /**
     * Package-private, like the other lower-camel-case statements here. IF EXISTS makes it a no-op
     * on a database where the table was never created.
     */
    final static String deleteSynchronizationDTOEntryTable = "DROP TABLE IF EXISTS " + SYNCHRONIZATION_DTO_ENTRY_TABLE_NAME;

    final static String deletePullTopicsTable = "DROP TABLE IF EXISTS " + PULL_TOPICS_TABLE_NAME;

    /**
     * topicId is the primary key, so inserting a topic that is already present fails unless the
     * insert has a conflict clause. Since it is not an INTEGER PRIMARY KEY, SQLite still accepts
     * NULL here.
     */
    final static String createPullTopicsTable = "CREATE TABLE " + PULL_TOPICS_TABLE_NAME + " (" +
            PullTopicsTable.TOPIC_ID_COLUMN.getColumnName() + " TEXT, " +
            " PRIMARY KEY(" + PullTopicsTable.TOPIC_ID_COLUMN.getColumnName() + ")" +
            " )";

    /**
     * With the key (id, fhirIdPart), rows (1,'a') and (1,'b') can coexist, but a second (1,'a') is
     * rejected. SQLite runs the ON DELETE CASCADE only when foreign key enforcement is switched on
     * for the connection.
     */
    final static String createSynchronizationDTOEntryTable = "CREATE TABLE " + SYNCHRONIZATION_DTO_ENTRY_TABLE_NAME + " (" +
            SynchronizationDTOEntryTable.ID_COLUMN.getColumnName() + " INTEGER, " +
            SynchronizationDTOEntryTable.NOTIFICATION_ID_COLUMN.getColumnName() + " INTEGER, " +
            SynchronizationDTOEntryTable.FHIR_ID_PART_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.FHIR_ID_VERSION_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.FHIR_DATA_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.RESOURCE_NAME_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.CITIZEN_ID_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.PROFILES_COLUMN.getColumnName() + " TEXT, " +
            SynchronizationDTOEntryTable.REFERENCED_CITIZEN_IDS_COLUMN.getColumnName() + " TEXT, " +
            " PRIMARY KEY(" + SynchronizationDTOEntryTable.ID_COLUMN.getColumnName() + ", " + SynchronizationDTOEntryTable.FHIR_ID_PART_COLUMN.getColumnName() + ")," +
            " FOREIGN KEY(" + SynchronizationDTOEntryTable.NOTIFICATION_ID_COLUMN.getColumnName() + ") REFERENCES " + PUSH_TABLE_NAME + "(" + PushTable.ID_COLUMN.getColumnName() + ") ON DELETE CASCADE " +
            " )";

    /**
     * Dropping this table discards both baseline timestamps and the status.
     */
    final static String deletePullSynchronizationStatusTable = "DROP TABLE IF EXISTS " + PULL_SYNCHRONIZATION_STATUS_TABLE_NAME;


    /**
     * PRIMARY KEY(id) plus CHECK(id=0) allows a single row: inserting id 1 fails the check, and a
     * second id 0 collides with the key, so later writes have to update id 0 or use a replacing
     * insert.
     */
    final static String createPullSynchronizationStatusTable = "CREATE TABLE " + PULL_SYNCHRONIZATION_STATUS_TABLE_NAME + " (" +
            PullSynchronizationStatusTable.ID_COLUMN.getColumnName() + " INTEGER, " +
            PullSynchronizationStatusTable.SYNCHRONIZATION_BASELINE_TIMESTAMP_COLUMN.getColumnName() + " INTEGER, " +
            PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnName() + " INTEGER, " +
            PullSynchronizationStatusTable.STATUS_COLUMN.getColumnName() + " TEXT, " +
            " PRIMARY KEY(" + PullSynchronizationStatusTable.ID_COLUMN.getColumnName() + ")," +
            " CHECK(" + PullSynchronizationStatusTable.ID_COLUMN.getColumnName() + "=0)" +
            " )";

    /**
     * _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid and gets the next number when it
     * is omitted or inserted as NULL; this is the key that notificationId points to.
     */
    public final static String CREATE_PUSH_TABLE = "CREATE TABLE " + PUSH_TABLE_NAME + " (" +
            PushTable.ID_COLUMN.getColumnName() + " INTEGER PRIMARY KEY, " +
            PushTable.UPDATED_ID_COLUMN.getColumnName() + " TEXT, " +
            PushTable.DELETED_ID_COLUMN.getColumnName() + " TEXT, " +
            PushTable.DRIVING_LIST_AND_CITIZEN_IDS_COLUMN.getColumnName() + " TEXT, " +
            PushTable.STRUCTURE_DEFINITION_PROFILES_COLUMN.getColumnName() + " TEXT " +
            ")";

    /**
     * Fires once per row inserted into FHIR_Resource whose COMMAND_EXECUTED_COLUMN is not NULL,
     * and copies that row's thirteen listed columns into FHIR_Resource_Sync; rows inserted with a
     * NULL command are not copied. The sync table's ID_COLUMN is left out, so each copy gets a
     * fresh rowid. FHIR_Resource must exist when this statement runs.
     */
    public final static String CREATE_SYNC_INSERT_TRIGGER = "CREATE TRIGGER " + INSERT_SYNC_TRIGGER_NAME +
            " AFTER INSERT ON FHIR_Resource" +
            " FOR EACH ROW WHEN new." + LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + " IS NOT NULL" +
            " BEGIN " +
            "INSERT INTO " + FHIR_RESOURCE_SYNC_TABLE_NAME + "( " +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.EXTRA_PROFILE.getColumnName() + ", " +
            LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + ", " +
            LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.STATUS_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() + ") " +
            "VALUES(new." +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.EXTRA_PROFILE.getColumnName() + ", new." +
            LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + ", new." +
            LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.STATUS_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() +
            "); " +
            "END;";

    /**
     * Makes the same copy after updates, so each qualifying update adds another row: updating one
     * resource twice with a non-NULL command leaves two rows in FHIR_Resource_Sync, each with the
     * values written at that time.
     */
    public final static String CREATE_SYNC_UPDATE_TRIGGER = "CREATE TRIGGER " + UPDATE_SYNC_TRIGGER_NAME +
            " AFTER UPDATE ON FHIR_Resource" +
            " FOR EACH ROW WHEN new." + LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + " IS NOT NULL" +
            " BEGIN " +
            "INSERT INTO " + FHIR_RESOURCE_SYNC_TABLE_NAME + "( " +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.EXTRA_PROFILE.getColumnName() + ", " +
            LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + ", " +
            LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.STATUS_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() + ") " +
            "VALUES(new." +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.EXTRA_PROFILE.getColumnName() + ", new." +
            LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + ", new." +
            LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.STATUS_COLUMN.getColumnName() + ", new." +
            LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() +
            "); " +
            "END;";

    /**
     * Dropping the table leaves the triggers on FHIR_Resource in place, and they fail on their
     * next qualifying insert or update until the table is recreated.
     */
    public final static String DELETE_SYNC_TABLE = "DROP TABLE IF EXISTS " + FHIR_RESOURCE_SYNC_TABLE_NAME;
    public final static String DELETE_SYNC_INSERT_TRIGGER = "DROP TRIGGER IF EXISTS " + INSERT_SYNC_TRIGGER_NAME;

    /**
     * When foreign key enforcement is on, SQLite empties a table before dropping it, so this drop
     * also cascades to the Synchronization_DTO_Entry rows that reference Push.
     */
    public final static String DELETE_PUSH_TABLE = "DROP TABLE IF EXISTS " + PUSH_TABLE_NAME;

    /**
     * The triggers name their target columns explicitly, so this table can declare them in a
     * different order (BUNDLE_TRANSACTION_ID last). ID_COLUMN, as INTEGER PRIMARY KEY, numbers
     * each copied row.
     */
    public final static String CREATE_SYNC_TABLE = "CREATE TABLE " + FHIR_RESOURCE_SYNC_TABLE_NAME + " (" +
            LocalFHIRTable.ID_COLUMN.getColumnName() + " INTEGER PRIMARY KEY, " +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + " INTEGER, " +
            LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + " INTEGER, " +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.EXTRA_PROFILE.getColumnName() + " TEXT, " +
            LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + " INTEGER, " +
            LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + " INTEGER, " +
            LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.STATUS_COLUMN.getColumnName() + " INTEGER, " +
            LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() + " TEXT, " +
            LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + " TEXT " +
            ")";

    public final static String DELETE_BINARY_RESOURCE_SYNC_TABLE = "DROP TABLE IF EXISTS " + BINARY_RESOURCE_SYNC_TABLE_NAME;
    /**
     * Uses LocalBinaryResourceTable's column names, with ID_COLUMN as the rowid alias; no trigger
     * in this class writes to this table.
     */
    public final static String CREATE_BINARY_RESOURCE_SYNC_TABLE = "CREATE TABLE " + BINARY_RESOURCE_SYNC_TABLE_NAME + " (" +
            LocalBinaryResourceTable.ID_COLUMN.getColumnName() + " INTEGER PRIMARY KEY, " +
            LocalBinaryResourceTable.TITLE_COLUMN.getColumnName() + " TEXT, " +
            LocalBinaryResourceTable.URL_COLUMN.getColumnName() + " TEXT, " +
            LocalBinaryResourceTable.SIZE_COLUMN.getColumnName() + " INTEGER, " +
            LocalBinaryResourceTable.CONTENT_TYPE_COLUMN.getColumnName() + " TEXT, " +
            LocalBinaryResourceTable.RESOURCE_NAME_COLUMN.getColumnName() + " TEXT, " +
            LocalBinaryResourceTable.CITIZEN_ID_COLUMN.getColumnName() + " TEXT, " +
            LocalBinaryResourceTable.SYNC_DATETIME_COLUMN.getColumnName() + " INTEGER, " +
            LocalBinaryResourceTable.MODIFIED_DATETIME_COLUMN.getColumnName() + " INTEGER, " +
            LocalBinaryResourceTable.STATUS_COLUMN.getColumnName() + " INTEGER, " +
            LocalBinaryResourceTable.STATUS_TEXT_COLUMN.getColumnName() + " TEXT " +
            ")";

    //*****************************************
    //** Canonical resource table contracts **
    //*****************************************

    public static final String APPOINTMENT_PARTICIPANT_TABLE_NAME = "appointment_participant";
    /**
     * These names feed the table, the index statements and the index names, but the trigger bodies
     * spell appointment_participant, appointment_id and participant_id literally, so a rename has
     * to touch both places.
     */
    public static final String APPOINTMENT_ID = "appointment_id";
    public static final String PARTICIPANT_ID = "participant_id";

    /**
     * AUTOINCREMENT keeps id from reusing numbers freed by deleted rows, and the update trigger
     * deletes and reinserts an appointment's rows on every change. No uniqueness is set on the
     * (appointment_id, participant_id) pair.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_TABLE =
        " CREATE TABLE " + APPOINTMENT_PARTICIPANT_TABLE_NAME + " ( " +
            "id " + " INTEGER primary key autoincrement , " +
            APPOINTMENT_ID + " TEXT, " +
            PARTICIPANT_ID + " TEXT " + ");";


    /**
     * Dropping the table also removes both of its indexes. The triggers live on FHIR_Resource, so
     * they stay and fail on their next firing until this table is recreated.
     */
    public static final String DROP_APPOINTMENT_PARTICIPANT_TABLE = "DROP TABLE IF EXISTS " + APPOINTMENT_PARTICIPANT_TABLE_NAME + ";";
    /**
     * For an inserted appointment whose participant array has two elements, json_each yields
     * fullKey $.participant[0] and $.participant[1], so json_extract reads
     * $.participant[0].actor.reference and $.participant[1].actor.reference and two rows go in.
     * With no participant array nothing is inserted, and an element without actor.reference gives
     * a NULL participant_id. The SELECT re-reads FHIR_Resource by fhir id, so every appointment
     * row sharing that id contributes participants. This needs SQLite's JSON functions.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_INSERT_TRIGGER = "CREATE TRIGGER appointment_participant_after_insert " +
        " AFTER INSERT ON FHIR_Resource" +
        " WHEN NEW." + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = 'com.privivio.cura.services.api.resources.wrapper.CuraAppointment' " +
        " BEGIN " +
        "INSERT INTO appointment_participant (appointment_id, participant_id) " +
        " SELECT " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +" AS appointment_id, " +
        " Json_extract( " + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
        " param.fullKey || '.actor.reference') AS participant_id " +
        "FROM FHIR_Resource, " +
        " Json_each(" + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", '$.participant') AS param " +
        " WHERE resource_name = 'com.privivio.cura.services.api.resources.wrapper.CuraAppointment' " +
        " AND " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " = NEW." + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
        "; END;";

    public static final String DROP_APPOINTMENT_PARTICIPANT_INSERT_TRIGGER = "DROP TRIGGER IF EXISTS appointment_participant_after_insert;";

    /**
     * Deletes every mapping row for the removed appointment's fhir id; the WHEN test uses OLD
     * because a delete has no NEW row.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_DELETE_TRIGGER =
        "CREATE TRIGGER appointment_participant_after_delete " +
        " AFTER DELETE ON FHIR_Resource" +
        " WHEN OLD." + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = 'com.privivio.cura.services.api.resources.wrapper.CuraAppointment' " +
        " BEGIN " +
        "DELETE FROM appointment_participant WHERE appointment_id = OLD." + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
        "; END;";

    public static final String DROP_APPOINTMENT_PARTICIPANT_DELETE_TRIGGER = "DROP TRIGGER IF EXISTS appointment_participant_after_delete;";

    /**
     * The condition checks only the new resource name. When it fires, it deletes rows by the OLD
     * fhir id and rebuilds them by the NEW one, so a changed fhir id moves the mapping. Since it
     * runs AFTER UPDATE, the re-read JSON is already the updated data.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_UPDATE_TRIGGER =
        "CREATE TRIGGER appointment_participant_after_update " +
        " AFTER UPDATE ON FHIR_Resource" +
        " WHEN NEW." + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = 'com.privivio.cura.services.api.resources.wrapper.CuraAppointment' " +
        " BEGIN " +
        "DELETE FROM appointment_participant WHERE appointment_id = OLD." + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "; " +
        " INSERT INTO appointment_participant (appointment_id, participant_id) " +
        " SELECT " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " AS appointment_id, " +
        " Json_extract( " + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
        " param.fullKey || '.actor.reference') AS participant_id " +
        "FROM FHIR_Resource, " +
        " Json_each(" + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", '$.participant') AS param " +
        " WHERE resource_name = 'com.privivio.cura.services.api.resources.wrapper.CuraAppointment' " +
        " AND " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " = NEW." + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
        "; END;";

    public static final String DROP_APPOINTMENT_PARTICIPANT_UPDATE_TRIGGER = "DROP TRIGGER IF EXISTS appointment_participant_after_update;";


    /**
     * Creates the index appointment_participant__appointment_id, which serves the triggers'
     * deletes by appointment_id. There is no IF NOT EXISTS, so running it a second time raises an
     * error.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_APPOINTMENT_ID_INDEX =
        "CREATE INDEX " + APPOINTMENT_PARTICIPANT_TABLE_NAME + "__" + APPOINTMENT_ID +
            " ON " + APPOINTMENT_PARTICIPANT_TABLE_NAME + " (" + APPOINTMENT_ID + "); ";

    public static final String DROP_APPOINTMENT_PARTICIPANT_APPOINTMENT_ID_INDEX = "DROP INDEX IF EXISTS " +
        APPOINTMENT_PARTICIPANT_TABLE_NAME + "__" + APPOINTMENT_ID + ";";


    /**
     * Lets queries filtered by participant_id use an index instead of scanning the whole table.
     */
    public static final String CREATE_APPOINTMENT_PARTICIPANT_PARTICIPANT_ID_INDEX =
        "CREATE INDEX " + APPOINTMENT_PARTICIPANT_TABLE_NAME + "__" + PARTICIPANT_ID +
            " ON " + APPOINTMENT_PARTICIPANT_TABLE_NAME + " (" + PARTICIPANT_ID + "); ";

    /**
     * IF EXISTS makes this a no-op when the index is already gone, including after the table drop
     * has removed it.
     */
    public static final String DROP_APPOINTMENT_PARTICIPANT_PARTICIPANT_ID_INDEX = "DROP INDEX IF EXISTS " +
        APPOINTMENT_PARTICIPANT_TABLE_NAME + "__" + PARTICIPANT_ID + ";";

}
