/*
 * Defines the SQL schema for the local master-data store as string constants: a Configuration
 * table of settings tied to a citizen, practitioner or organization, a Version table, and two FTS4
 * full-text tables for organization and practitioner search. Each CREATE statement is assembled
 * from the column enums further down, so a column name is written once and the SQL and cursor
 * lookups use the same value. The DELETE constants and the two index lists are the matching
 * teardown and index steps. A caller building the schema runs CREATE_CONFIGURATION_TABLE before
 * MASTERDATA_INDEXES_TO_CREATE, because the index refers to that table.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

/**
 *
 * The table contract for the database containing common master data.
 */
public class LocalMasterDataFHIRDBContract extends AbstractLocalFHIRDBContract {

    /**
     * Table names are shared by the CREATE, DROP and index statements below, so changing one here
     * changes all of them. An existing database keeps the old name until its tables are dropped
     * and recreated.
     */
    public static final String CONFIGURATION_TABLE_NAME = "Configuration";
    public static final String VERSION_TABLE_NAME = "Version";
    public static final String ORGANIZATION_FTS_TABLE_NAME = "OrganizationFTS";
    public static final String PRACTITIONER_FTS_TABLE_NAME = "PractitionerFTS";

    /**
     * The CREATE and DROP index statements both use this name, so they always refer to the same
     * index.
     */
    private final static String SETTING_NAME_INDEX = "I_SETTING_NAME";
    /**
     * The statement has no IF NOT EXISTS, so running it while I_SETTING_NAME already exists fails.
     * When rebuilding, run DELETE_SETTING_NAME_INDEX first.
     */
    private static final String CREATE_SETTING_NAME_INDEX = "CREATE INDEX " + SETTING_NAME_INDEX
            + " ON " + CONFIGURATION_TABLE_NAME + "(" + ConfigurationTable.SETTING_NAME_COLUMN
            .getColumnName() + ");";
    private static final String DELETE_SETTING_NAME_INDEX = "DROP INDEX IF EXISTS "
            + SETTING_NAME_INDEX;

    /**
     * All DROP statements use IF EXISTS, so on a database where a table was never created they do
     * nothing instead of raising an error.
     */
    public static final String DELETE_CONFIGURATION_TABLE = "DROP TABLE IF EXISTS "
            + CONFIGURATION_TABLE_NAME;
    public static final String DELETE_VERSION_TABLE = "DROP TABLE IF EXISTS " + VERSION_TABLE_NAME;
    public static final String DELETE_PRACTITIONER_FTS_TABLE = "DROP TABLE IF EXISTS "
            + PRACTITIONER_FTS_TABLE_NAME;
    public static final String DELETE_ORGANIZATION_FTS_TABLE = "DROP TABLE IF EXISTS "
            + ORGANIZATION_FTS_TABLE_NAME;

    /**
     * Statements to create SQLite tables for common master data
     */
    public static final String CREATE_CONFIGURATION_TABLE =
            "CREATE TABLE " + CONFIGURATION_TABLE_NAME + " ("
                    + ConfigurationTable.ID_COLUMN.getColumnName() + " INTEGER PRIMARY KEY, "
                    + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + " TEXT NOT NULL , "
                    + ConfigurationTable.VALUE_COLUMN.getColumnName() + " TEXT, "
                    + ConfigurationTable.CITIZEN_COLUMN.getColumnName() + " TEXT, "
                    + ConfigurationTable.PRACTITIONER_COLUMN.getColumnName() + " TEXT, "
                    + ConfigurationTable.ORGANIZATION_COLUMN.getColumnName() + " TEXT, "
                    + ConfigurationTable.IS_SYNCHRONIZED.getColumnName() + " TEXT,  UNIQUE("
                    + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + ",  "
                    + ConfigurationTable.CITIZEN_COLUMN.getColumnName()
                    + ") UNIQUE("
                    + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + ",  "
                    + ConfigurationTable.PRACTITIONER_COLUMN.getColumnName()
                    + ") UNIQUE("
                    + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + ",  "
                    + ConfigurationTable.ORGANIZATION_COLUMN.getColumnName()
                    + ") )";

    /**
     * Every column except _id is NOT NULL, so an insert must supply type, name, last_updated and
     * the hash column. last_updated is stored as INTEGER and the others as TEXT.
     */
    public static final String CREATE_VERSION_TABLE =
            "CREATE TABLE " + VERSION_TABLE_NAME + " ("
                    + VersionTable.ID_COLUMN.getColumnName() + " INTEGER PRIMARY KEY, "
                    + VersionTable.TYPE.getColumnName() + " TEXT NOT NULL , "
                    + VersionTable.NAME.getColumnName() + " TEXT NOT NULL , "
                    + VersionTable.LAST_UPDATED.getColumnName() + " INTEGER NOT NULL , "
                    + VersionTable.HASH_KEY.getColumnName() + " TEXT NOT NULL  )";

    /**
     * FTS4 columns carry no types, and _id here is an ordinary full-text column rather than an
     * alias of the rowid. The notindexed option keeps type stored and returned but leaves it out
     * of the full-text index, so a MATCH query never finds rows by their type value. The unicode61
     * tokenizer folds case beyond ASCII letters.
     */
    public static final String CREATE_ORGANIZATION_FTS_TABLE =
            "CREATE VIRTUAL TABLE " + ORGANIZATION_FTS_TABLE_NAME + " USING FTS4("
                    + OrganizationFTSTable.ID_COLUMN.getColumnName() + ", "
                    + OrganizationFTSTable.ORG_NAME.getColumnName() + ", "
                    + OrganizationFTSTable.ADDRESS.getColumnName() + ", "
                    + OrganizationFTSTable.TELECOM.getColumnName() + ", "
                    + OrganizationFTSTable.CITY.getColumnName() + ", "
                    + OrganizationFTSTable.POSTAL_CODE.getColumnName() + ", "
                    + OrganizationFTSTable.TYPE.getColumnName() + ", "
                    + OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnName() + ", "
                    + OrganizationFTSTable.VALID_START.getColumnName() + ", "
                    + OrganizationFTSTable.VALID_END.getColumnName() + ", "
                    + OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnName() + ", "
                    + OrganizationFTSTable.IDENTIFIER.getColumnName() + ", "
                    + OrganizationFTSTable.PART_OF.getColumnName() + ", "
                    + "notindexed=" + OrganizationFTSTable.TYPE.getColumnName() + ", "
                    + "tokenize=unicode61"
                    + " )";

    /**
     * Unlike the organization table, this one uses the default FTS4 tokenizer and indexes every
     * column. family is listed before givenName, which is why PractitionerFTSTable gives family
     * index 1 and givenName index 2.
     */
    public static final String CREATE_PRACTITIONER_FTS_TABLE = "CREATE VIRTUAL TABLE "
            + PRACTITIONER_FTS_TABLE_NAME + " USING FTS4("
            + PractitionerFTSTable.ID_COLUMN.getColumnName() + ", "
            + PractitionerFTSTable.FAMILY.getColumnName() + ", "
            + PractitionerFTSTable.GIVEN_NAME.getColumnName() + ", "
            + PractitionerFTSTable.ACTIVE.getColumnName() + ", "
            + PractitionerFTSTable.LOGIN_ORGANIZATION.getColumnName() + ", "
            + PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName()
            + " )";

    /**
     * Index statements are kept apart from the table statements so they can be run as a separate
     * step. Arrays.asList returns a fixed-size list, so entries are added here and not at runtime.
     */
    public static final List<String> MASTERDATA_INDEXES_TO_CREATE =
            Arrays.asList(CREATE_SETTING_NAME_INDEX);

    public static final List<String> MASTERDATA_INDEXES_TO_DELETE =
            Arrays.asList(DELETE_SETTING_NAME_INDEX);

    /**
     * Definition for the columns in the Configuration table.
     */
    public enum ConfigurationTable implements BaseColumns {
        ID_COLUMN("_id", 0 ),
        SETTING_NAME_COLUMN("setting_name", 1),
        VALUE_COLUMN("value", 2),
        /**
         * With the three UNIQUE pairs, a setting name may appear once per citizen, once per
         * practitioner and once per organization. SQLite treats NULLs as distinct in UNIQUE, so
         * the rows ('x', citizen NULL, practitioner 'p1') and ('x', NULL, 'p2') can both be
         * inserted. A second ('x', NULL, 'p1') conflicts on the setting_name/practitioner pair.
         */
        CITIZEN_COLUMN("citizen", 3),
        PRACTITIONER_COLUMN("practitioner", 4),
        ORGANIZATION_COLUMN("organization", 5),
        /**
         * The column is declared TEXT, so its affinity converts an integer written here to text.
         */
        IS_SYNCHRONIZED("is_synchronized", 6);

        private final String columnName;
        /**
         * The column index is the column's position in the CREATE statement. It matches cursor
         * positions only when a query selects all columns in table order.
         */
        private final int columnIndex;

        ConfigurationTable(String columnName, int columnIndex) {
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
     * Definition for the columns in the Version table.
     */
    public enum VersionTable implements BaseColumns {
        ID_COLUMN("_id", 0 ),
        TYPE("type", 1),
        NAME("name", 2),
        LAST_UPDATED("last_updated", 3),
        HASH_KEY("hask_key", 4);

        private final String columnName;
        private final int columnIndex;

        VersionTable(String columnName, int columnIndex) {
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
     * Definition for the columns in the OrganizationFTS table.
     */
    public enum OrganizationFTSTable implements BaseColumns {
        /**
         * _id is listed first so that its index 0 matches the first FTS column. Indexes run from 0
         * to 12 in the same order as CREATE_ORGANIZATION_FTS_TABLE.
         */
        ID_COLUMN("_id", 0 ),
        ORG_NAME("orgName", 1),
        ADDRESS("address", 2),
        TELECOM("telecom", 3),
        CITY("city", 4),
        POSTAL_CODE("postal_code", 5),
        TYPE("type", 6),
        EXT_ORGANIZATION_ID("ext_id", 7),
        VALID_START("valid_start", 8),
        VALID_END("valid_end", 9),
        ELECTRONIC_COMMUNICATION("electronic_communication", 10),
        IDENTIFIER("identifier", 11),
        PART_OF("part_of", 12);

        private final String columnName;
        private final int columnIndex;

        OrganizationFTSTable(String columnName, int columnIndex) {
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
     * Definition for the columns in the PractitionerFTS table.
     */
    public enum PractitionerFTSTable implements BaseColumns {
        ID_COLUMN("_id", 0 ),
        /**
         * This constant is declared before FAMILY but given index 2. The index follows table
         * order, not enum order, so ordinal() returns 1 here and cannot stand in for
         * getColumnIndex().
         */
        GIVEN_NAME("givenName", 2),
        FAMILY("family", 1),
        ACTIVE("active", 3),
        LOGIN_ORGANIZATION("login_organization", 4),
        EXT_PRACTITIONER_ID("ext_id", 5);

        private final String columnName;
        private final int columnIndex;

        PractitionerFTSTable(String columnName, int columnIndex) {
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
}
