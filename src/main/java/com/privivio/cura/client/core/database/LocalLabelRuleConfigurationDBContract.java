/*
 * Defines the label-rule configuration table: its name, its create and drop statements, and an
 * enum giving each column's name and index.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

public class LocalLabelRuleConfigurationDBContract extends AbstractLocalFHIRDBContract {
  public static final String LABEL_RULE_CONFIGURATION_TABLE_NAME = "LabelRuleConfiguration";

  /**
   * The composite primary key (profile, version) lets one profile hold many versions, but only one
   * row per pair; inserting the same pair twice violates the key.
   */
  public static final String CREATE_LABEL_RULE_CONFIGURATION_TABLE =
      "CREATE TABLE " + LABEL_RULE_CONFIGURATION_TABLE_NAME +" ("
          + LabelRuleConfigurationTable.PROFILE.getColumnName() + " TEXT , "
          + LabelRuleConfigurationTable.VERSION.getColumnName() + " INTEGER, "
          + LabelRuleConfigurationTable.RULE.getColumnName() + " TEXT, "
          + LabelRuleConfigurationTable.DATE_CREATED.getColumnName() + " INTEGER, PRIMARY KEY ("
          + LabelRuleConfigurationTable.PROFILE.getColumnName() +", "
          + LabelRuleConfigurationTable.VERSION.getColumnName()+") )";


  /**
   * Used by deleteTables for the LABEL_RULES database.
   */
  public static final String DELETE_LABEL_RULE_CONFIGURATION_TABLE = "DROP TABLE IF EXISTS "+ LABEL_RULE_CONFIGURATION_TABLE_NAME;

  private LocalLabelRuleConfigurationDBContract(){}

  /**
   * The indexes 0 to 3 follow the column order in the CREATE statement, so reading by index lines
   * up only when the query returns all columns in table order.
   */
  public enum LabelRuleConfigurationTable implements BaseColumns { //NOSONAR
    PROFILE("profile", 0),
    VERSION("version", 1),
    RULE("rule", 2),
    DATE_CREATED("date_created",3);

    private final String columnName;
    private final int columnIndex;

    LabelRuleConfigurationTable(String columnName, int columnIndex){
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
