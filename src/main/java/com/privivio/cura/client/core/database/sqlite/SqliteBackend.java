/*
 * Selects which SQLite implementation SqliteFactory builds open helpers from.
 */
package com.privivio.cura.client.core.database.sqlite;

public enum SqliteBackend {

    REQUERY,
    ROBOLECTRIC
}
