/*
 * Defines a one-column table of citizen ids, with its CREATE and DROP statements built from the
 * SynchronizedCitizenTable enum.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

public class SynchronizedCitizensDBContract extends AbstractLocalFHIRDBContract{

    public static final String synchronizedCitizensTableName = "Synchronized_Citizens";
    public static final String DELETE_SYNCHRONIZED_CITIZENS_TABLE = "DROP TABLE IF EXISTS " + synchronizedCitizensTableName;

    /**
     * citizen is the TEXT primary key, so each id can be stored only once. Inserting the same id
     * again fails unless the statement uses a conflict clause.
     */
    public static final String CREATE_SYNCHRONIZED_CITIZENS_TABLE =
            "CREATE TABLE " + synchronizedCitizensTableName + " (" +
            SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName() + " TEXT PRIMARY KEY )";

    public enum SynchronizedCitizenTable implements BaseColumns {
        synchronizedCitizenIdColumn("citizen", 0);

        private final String columnName;
        private final int columnIndex;

        SynchronizedCitizenTable (String columnName, int columnIndex) {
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
