package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

public class WaitingForSynchronizationDBContract extends AbstractLocalFHIRDBContract {

  /**
   * Name of the table holding citizens waiting for synchronization.
   */
  public static final String waitingForSynchronizationTableName = "Waiting_For_Sync";

  /**
   * Each constant pairs a SQL column name with its position in the created table, so the index is
   * only valid for queries that select all columns in declaration order.
   */
  public enum CitizenWaitingForSyncTable implements BaseColumns {

    waitingCitizenIdColumn("citizen", 0),
    /**
     * The trailing comma and double semicolon end the constant list; new columns go before them
     * and need the next free index.
     */
    isDownloadingColumn("downloading", 1),;;

    private final String columnName;

    private final int columnIndex;

    private CitizenWaitingForSyncTable(final String columnName, final int columnIndex) {
      this.columnName = columnName;
      this.columnIndex = columnIndex;
    }

    public String getColumnName() {
      return this.columnName;
    }

    public int getColumnIndex() {
      return this.columnIndex;
    }
  }
  /**
   * Creates the table storing the citizen id's waiting for synchronization, together with a
   * column marking whether the citizen is being downloaded.
   */
  public static final String CREATE_WAITING_FOR_SYNCHRONIZATION_TABLE =
      "CREATE TABLE " + waitingForSynchronizationTableName + " ("
          + CitizenWaitingForSyncTable.waitingCitizenIdColumn.getColumnName() + " TEXT PRIMARY KEY, "
          + CitizenWaitingForSyncTable.isDownloadingColumn.getColumnName() + " TEXT)";

  /**
   * Drops the whole table
   */
  public static final String DELETE_WAITING_FOR_SYNCHRONIZATION_TABLE =
      "DROP TABLE IF EXISTS " + waitingForSynchronizationTableName;

}
