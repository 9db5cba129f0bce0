/*
 * Describes the login_info table, which holds the access token, user, unit, practitioner and
 * salted PIN data. The LoginInfoTable enum gives each column its name and cursor index and carries
 * the CREATE and DROP statements, while DatabaseTables supplies the table name they use.
 * LoginInfoDBSQLiteOpenHelper passes DATABASE_NAME and DATABASE_VERSION to its superclass and
 * executes CREATE_TABLE and DELETE_TABLE.
 */
package com.privivio.cura.client.core.database;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * LoginInfoDBContract is the database contract for storing login data.
 */
public class LoginInfoDBContract {
    private static final String COMMA_SEP = ", ";

    /**
     * Changing this number makes LoginInfoDBSQLiteOpenHelper drop and recreate login_info on the
     * next open, whether the number goes up or down, so any stored login data is lost.
     */
    public static final int DATABASE_VERSION = 22;
    public static final String DATABASE_NAME = "LoginInfoDB.db";
    private static final String TEXT_TYPE = " TEXT";

    /**
     * The private constructor stops instantiation, since the class only holds constants and nested
     * enums.
     */
    private LoginInfoDBContract() {}

    public enum LoginInfoTable implements BaseColumns, Column {
        ACCESS_TOKEN_COLUMN("access_token",0),
        TOKEN_ID_COLUMN("token_id",1),
        USER_FULLNAME_COLUMN("full_name",2),
        USERROLE_COLUMN("user_role",3),
        UNITCODE_COLUMN("unit_code",4),
        UNITNAME_COLUMN("unit_name",5),
        PRACTITIONER_ID_COLUMN("practitioner",6),
        PRACTITIONER_ROLE_CODE_COLUMN("practitioner_role_code",7),
        PINCODE_SALTED_HASHED_COLUMN ("pincode_salted_hashed",8),
        SALT_COLUMN ("salt",9);
        private String columnName;
        private int columnIndex;

        LoginInfoTable(String columnName, int columnIndex) {
            this.columnName = columnName;
            this.columnIndex = columnIndex;
        }

        public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "
                + DatabaseTables.LOGIN_INFO_TABLE.getTableName();

        /**
         * Returns the ten data column names in declaration order, so index 0 is access_token. The
         * _id key is left out, which means each columnIndex matches that column's position in a
         * cursor using this projection.
         */
        public static String[] getColumnNames(){
            List<String> columnNames = new ArrayList<>(values().length);
            for (Column column : values()){
                columnNames.add(column.getColumnName());
            }
            return columnNames.toArray(new String[columnNames.size()]);
        }
        public String getColumnName(){
            return columnName;
        }

        public int getColumnIndex() {
            return columnIndex;
        }

        /**
         * _ID comes from BaseColumns and is the INTEGER PRIMARY KEY, so it aliases the rowid.
         * Every other column is nullable TEXT, so any of them may be absent in a row.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE "+ DatabaseTables.LOGIN_INFO_TABLE.getTableName() + " ("
                       + _ID + " INTEGER" + " PRIMARY KEY" + COMMA_SEP
                       + ACCESS_TOKEN_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                       + TOKEN_ID_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                       + USER_FULLNAME_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                        + USERROLE_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                        + UNITCODE_COLUMN.getColumnName() +TEXT_TYPE + COMMA_SEP
                        + UNITNAME_COLUMN.getColumnName() +TEXT_TYPE + COMMA_SEP
                        + PRACTITIONER_ID_COLUMN.getColumnName() +TEXT_TYPE + COMMA_SEP
                        + PRACTITIONER_ROLE_CODE_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                        + PINCODE_SALTED_HASHED_COLUMN.getColumnName() + TEXT_TYPE + COMMA_SEP
                        + SALT_COLUMN.getColumnName() + TEXT_TYPE + " )";
    }

    public enum DatabaseTables {
        LOGIN_INFO_TABLE("login_info");

        private final String tableName;

        DatabaseTables(String tableName) {
            this.tableName = tableName;
        }

        public String getTableName() {
            return tableName;
        }
    }

}
