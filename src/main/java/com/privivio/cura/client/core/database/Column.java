/*
 * Pairs a column's name with its cursor index for reads.
 */
package com.privivio.cura.client.core.database;

public interface Column {

  String getColumnName();

  int getColumnIndex();
}
