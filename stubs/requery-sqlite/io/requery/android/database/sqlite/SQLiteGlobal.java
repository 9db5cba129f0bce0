// Stand-in for requery sqlite-android (io.requery:sqlite-android), not served by any registry:
// the size of the connection pool of a database in write-ahead-log mode, as the platform
// configures it.
package io.requery.android.database.sqlite;

import android.content.res.Resources;

public final class SQLiteGlobal {

    private SQLiteGlobal() {
    }

    /** The platform's db_connection_pool_size, at least 2. */
    public static int getWALConnectionPoolSize() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("db_connection_pool_size", "integer", "android");
        return Math.max(2, id == 0 ? 0 : system.getInteger(id));
    }
}
