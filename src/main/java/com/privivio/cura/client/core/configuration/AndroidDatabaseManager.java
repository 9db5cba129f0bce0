/*
 * Builds a read-only database browser whose whole screen is one vertical list inside a scroll
 * view. The three views (databases, tables, rows) each clear that list and refill it with labels
 * and buttons. Each button carries a lambda that redraws the list for the chosen database or
 * table, and a back button redraws the previous view, so moving between views never starts a new
 * activity. Each view opens the database only while it fills the list and closes it afterwards.
 */
package com.privivio.cura.client.core.configuration;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * Developer tool opened from the test settings (TestDataFragment): browses the app's local
 * SQLite databases read-only. It lists the database files, a database's tables, and the first rows
 * of a table. An encrypted database (the login info database) cannot be opened without its key and
 * shows the error instead.
 */
public class AndroidDatabaseManager extends Activity {

    /**
     * Used as the query's LIMIT, so a large table shows at most its first 100 rows.
     */
    private static final int MAX_ROWS = 100;

    /**
     * The one container every view clears and refills; it must be set in onCreate before the first
     * view is drawn.
     */
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        setContentView(scrollView);
        showDatabases();
    }

    private void showDatabases() {
        content.removeAllViews();
        addText("Databases");
        for (String name : databaseList()) {
            // Skips SQLite's side files (rollback journal, write-ahead log, shared memory) kept
            // next to each database, so only the databases themselves become buttons.
            if (name.endsWith("-journal") || name.endsWith("-wal") || name.endsWith("-shm")) {
                continue;
            }
            addButton(name, () -> showTables(name));
        }
    }

    private void showTables(String databaseName) {
        content.removeAllViews();
        addButton("<- Databases", this::showDatabases);
        addText(databaseName);
        // Try-with-resources closes the cursor and then the database, even when the query throws.
        try (SQLiteDatabase database = open(databaseName);
             Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                String table = cursor.getString(0);
                addButton(table, () -> showRows(databaseName, table));
            }
        } catch (RuntimeException e) {
            // The error is shown under the header instead of ending the activity; the back button
            // added above it still works.
            addText("Cannot open: " + e.getMessage());
        }
    }

    private void showRows(String databaseName, String table) {
        content.removeAllViews();
        addButton("<- " + databaseName, () -> showTables(databaseName));
        try (SQLiteDatabase database = open(databaseName);
             Cursor cursor = database.rawQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\" LIMIT " + MAX_ROWS, null)) {
            addText(table + ": " + String.join(" | ", cursor.getColumnNames()));
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (i > 0) {
                        row.append(" | ");
                    }
                    // Blob cells print as <blob> instead of their bytes; a NULL cell comes back
                    // from getString as null and is appended as the text null.
                    row.append(cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? "<blob>" : cursor.getString(i));
                }
                addText(row.toString());
            }
        } catch (RuntimeException e) {
            addText("Cannot read: " + e.getMessage());
        }
    }

    private SQLiteDatabase open(String databaseName) {
        File file = getDatabasePath(databaseName);
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void addText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        content.addView(textView);
    }

    private void addButton(String text, Runnable onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(view -> onClick.run());
        content.addView(button);
    }
}
