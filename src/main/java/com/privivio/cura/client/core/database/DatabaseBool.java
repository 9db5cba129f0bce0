/*
 * Reads SQL integer booleans from a cursor: 1 maps to true, 0 maps to false, and any other stored
 * value is rejected.
 */
package com.privivio.cura.client.core.database;

import android.database.Cursor;

public class DatabaseBool {
  static final short SQL_TRUE = 1;
  static final short SQL_FALSE = 0;

  public static <T extends Column> boolean getBoolean(Cursor cursor, T column) {
    try {
      return toBoolean(cursor.getShort(column.getColumnIndex()));
    } catch (IllegalStateException exception) {
      // Rethrows with the column name added, so an unexpected value such as 2 points to its
      // column; the original exception is kept as the cause.
      throw new IllegalStateException("Error in column " + column.getColumnName(), exception);
    }
  }

  private static boolean toBoolean(short sqlBool) {
    switch (sqlBool) {
      case SQL_TRUE:
        return true;
      case SQL_FALSE:
        return false;
      default:
        throw new IllegalStateException(
            "Unknown value " + sqlBool + ", should be 1 or 0");

    }
  }
}
