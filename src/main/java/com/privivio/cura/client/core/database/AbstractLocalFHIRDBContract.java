/*
 * Defines the SQLite schema for the local FHIR resource store as string constants: the resource
 * table, statements that create and drop its indexes, column enums for the resource and binary
 * resource tables, and the database files with their schema versions. Column names from the enums
 * are built into the CREATE TABLE and index statements, so renaming a column changes the generated
 * SQL. With only static members and a protected constructor, the class serves as a base for other
 * contract classes.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.List;

/**
 * Abstract specification of the general structure of the local database
 */
public abstract class AbstractLocalFHIRDBContract {

	/**
	 * This prefix to a parameter to the createSearch(...) method will make the created
	 * table non-indexed when queried. Default is indexed
	 */
	public static final String NOT_INDEXED = "notindexed=";

	/**
	 * Follows the same option syntax as NOT_INDEXED, that of SQLite full-text table definitions.
	 */
	public static final String TOKENIZE = "tokenize=";

	public static final String CREATE_COMMAND = "CREATE";
	public static final String UPDATE_COMMAND = "UPDATE";
	public static final String DELETE_COMMAND = "DELETE";

	protected static final String INTEGER_TYPE = " INTEGER";
	/**
	 * Date-time columns share the INTEGER storage type, so they hold numeric values rather than
	 * text.
	 */
	protected static final String DATETIME_TYPE = " INTEGER";
	protected static final String TEXT_TYPE = " TEXT";
	protected static final String COMMA_SEP = ", ";
	/**
	 * Also prefixes the next column with "new.", the form SQLite uses inside a trigger to refer to
	 * the inserted or updated row.
	 */
	protected static final String COMMA_SEP_NEW = ", new.";

	public static final String FHIR_RESOURCE_TABLE_NAME = "FHIR_Resource";

	public static final String DELETE_FHIR_RESOURCE_TABLE =
		"DROP TABLE IF EXISTS " + FHIR_RESOURCE_TABLE_NAME;

	/**
	 * Yields the part of fhir_id after the first '/'; e.g. 'Patient/123' becomes '123'. With no
	 * slash, instr returns 0, and substr from position 1 gives the whole value.
	 */
	public static final String RESOURCE_ID_ONLY_EXPRESSION = "substr(" + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", " +
		"instr(" + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ", '/') + 1)";


	private final static String DELETE_FHIRID_INDEX = "DROP INDEX IF EXISTS I_FHIRID";
	private final static String DELETE_PATIENT_RESOURCE_INDEX = "DROP INDEX IF EXISTS I_PATIENT_RES";
	private final static String DELETE_RESOURCE_INDEX = "DROP INDEX IF EXISTS I_RES";
	private final static String DELETE_FHIRID_ONLY_INDEX = "DROP INDEX IF EXISTS I_FHIRIDONLY";

	public static List<String> INDEX_TO_DROP = Arrays.asList(DELETE_FHIRID_INDEX, DELETE_PATIENT_RESOURCE_INDEX, DELETE_RESOURCE_INDEX, DELETE_FHIRID_ONLY_INDEX);

	private static final String PATIENT_RESOURCE_INDEX = "I_PATIENT_RES";

	/**
	 * Composite index on citizen id, then resource name, which serves lookups by citizen alone or
	 * by citizen and resource name together.
	 */
	private final static String CREATE_PATIENT_RESOURCE_INDEX = "CREATE INDEX " + PATIENT_RESOURCE_INDEX +
		" ON " + FHIR_RESOURCE_TABLE_NAME +
		"(" + LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() +
		COMMA_SEP + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ");";
	/**
	 * Unique, so creating it fails if two rows share a fhir_id, and later inserts of a duplicate
	 * id fail as well.
	 */
	private final static String CREATE_FHIRID_INDEX = "CREATE UNIQUE INDEX I_FHIRID" +
		" ON " + FHIR_RESOURCE_TABLE_NAME +
		"(" + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + ");";
	private final static String CREATE_RESOURCE_INDEX = "CREATE INDEX I_RES" +
		" ON " + FHIR_RESOURCE_TABLE_NAME +
		"(" + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ");";
	private static final String FHIRID_ONLY_INDEX = "I_FHIRIDONLY";
	/**
	 * Expression index on RESOURCE_ID_ONLY_EXPRESSION; a query uses it only when it filters on
	 * that same expression.
	 */
	private final static String CREATE_FHIRID_ONLY_INDEX = "CREATE INDEX " + FHIRID_ONLY_INDEX +
		" ON " + FHIR_RESOURCE_TABLE_NAME +
		"(" + RESOURCE_ID_ONLY_EXPRESSION + ");";

	/**
	 * Each statement here has a matching DROP in INDEX_TO_DROP, so running the drops and then
	 * these rebuilds all four indexes.
	 */
	public static List<String> INDEX_TO_CREATE = Arrays.asList(CREATE_PATIENT_RESOURCE_INDEX, CREATE_FHIRID_INDEX, CREATE_RESOURCE_INDEX, CREATE_FHIRID_ONLY_INDEX);

	protected AbstractLocalFHIRDBContract() {
	}

	/**
	 * Columns of the FHIR resource table in the local database
	 */
	public enum LocalFHIRTable implements BaseColumns {
		/**
		 * Indexes follow the column order of CREATE_FHIR_RESOURCE_TABLE, 0 through 13; a new
		 * column needs the next index and a matching entry in that statement.
		 */
		ID_COLUMN(_ID, 0),
		FHIR_ID_COLUMN("fhir_id", 1),
		RESOURCE_NAME_COLUMN("resource_name", 2),
		CITIZEN_ID_COLUMN("citizen_id", 3),
		SYNC_DATETIME_COLUMN("sync_datetime", 4),
		MODIFIED_DATETIME_COLUMN("modified_datetime", 5),
		FHIR_JSON_DATA_COLUMN("fhir_json_data", 6),
		EXTRA_PROFILE("extra_profile", 7),
		TRANSACTION_ID_COLUMN("transaction_id", 8),
		TRANSACTION_SEQUENCE_COLUMN("transaction_sequence", 9), // order in which commands are to be executed.
		COMMAND_EXECUTED_COLUMN("command_executed", 10),
		STATUS_COLUMN("status", 11),
		STATUS_TEXT_COLUMN("status_text", 12),
		BUNDLE_TRANSACTION_ID("bundle_transaction_id", 13),
		;

		private final String columnName;
		private final int columnIndex;

		LocalFHIRTable(String columnName, int columnIndex) {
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
	 * Same name-and-position layout as LocalFHIRTable, with indexes 0 through 10.
	 */
	public enum LocalBinaryResourceTable implements BaseColumns {
		ID_COLUMN(_ID, 0),
		TITLE_COLUMN("title", 1),
		URL_COLUMN("url", 2),
		SIZE_COLUMN("size", 3),
		CONTENT_TYPE_COLUMN("content_type", 4),
		RESOURCE_NAME_COLUMN("resource_name", 5),
		CITIZEN_ID_COLUMN("citizen_id", 6),
		SYNC_DATETIME_COLUMN("sync_datetime", 7),
		MODIFIED_DATETIME_COLUMN("modified_datetime", 8),
		STATUS_COLUMN("status", 9),
		STATUS_TEXT_COLUMN("status_text", 10),
		;

		private final String columnName;
		private final int columnIndex;

		LocalBinaryResourceTable(String columnName, int columnIndex) {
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

	public enum Database {
		CONTENT("FHIRDB.db", 28),
		MASTER_DATA("MASTER_DATA_FHIRDB.db", 37),
		AUDIT_LOG("AUDIT_LOG.db", 4),
		CITIZEN_LISTS("CITIZEN_LISTS.db", 3),
		LABEL_RULES("LABEL_RULES.db", 2),
		;

		private final String file;
		private final int version;

		Database(String file, int version) {
			this.file = file;
			this.version = version;
		}

		public String getFile() {
			return file;
		}

		public int getVersion() {
			return version;
		}
	}


	/**
	 * Builds the table from LocalFHIRTable names in index order. The _id column is INTEGER PRIMARY
	 * KEY, which in SQLite aliases the rowid and is filled automatically when omitted.
	 */
	public static final String CREATE_FHIR_RESOURCE_TABLE =
		"CREATE TABLE " + FHIR_RESOURCE_TABLE_NAME +
			" (" +
			LocalFHIRTable.ID_COLUMN.getColumnName() + INTEGER_TYPE +
			" PRIMARY KEY" +
			COMMA_SEP +
			LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + TEXT_TYPE +
			COMMA_SEP + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + TEXT_TYPE +
			COMMA_SEP + LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + TEXT_TYPE +
			COMMA_SEP + LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName() + INTEGER_TYPE +
			COMMA_SEP + LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + INTEGER_TYPE +
			COMMA_SEP + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + TEXT_TYPE +

			// Extra fields
			COMMA_SEP + LocalFHIRTable.EXTRA_PROFILE.getColumnName() + TEXT_TYPE +

			// Transactions
			COMMA_SEP + LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + INTEGER_TYPE +
			COMMA_SEP + LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName() + INTEGER_TYPE +
			COMMA_SEP + LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + TEXT_TYPE +
			COMMA_SEP + LocalFHIRTable.STATUS_COLUMN.getColumnName() + INTEGER_TYPE +
			COMMA_SEP + LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName() + TEXT_TYPE +
			COMMA_SEP + LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName() + TEXT_TYPE +
			" )";

}
