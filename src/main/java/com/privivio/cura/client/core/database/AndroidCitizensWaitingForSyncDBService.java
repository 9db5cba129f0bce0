/*
 * Keeps the "Waiting_For_Sync" table, which holds one row per citizen id plus a downloading flag
 * stored as the text "true" or "false". Callers add a citizen (flag false), may mark it as
 * downloading, read the table as three id sets, and remove one or all rows. Marking a citizen as
 * downloading only succeeds for a citizen already added. Each method gets a readable or writable
 * database from the base class and calls closeDatabase() in a finally block, so every call opens
 * and releases the database on its own.
 */
package com.privivio.cura.client.core.database;

import static com.privivio.cura.client.core.database.WaitingForSynchronizationDBContract.CitizenWaitingForSyncTable.isDownloadingColumn;
import static com.privivio.cura.client.core.database.WaitingForSynchronizationDBContract.CitizenWaitingForSyncTable.waitingCitizenIdColumn;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSync;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Works on the CITIZEN_LISTS database. It passes null for the fifth base-class argument and
 * performs no resource-creation check.
 */
@Singleton
public class AndroidCitizensWaitingForSyncDBService extends AbstractAndroidLocalFHIRDBService implements CitizensWaitingForSyncDBService {

    @Inject
    public AndroidCitizensWaitingForSyncDBService(CuraFhirContext curaFhirContext, Context androidContext, CuraLogger logger, SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
        super(curaFhirContext, androidContext, AbstractLocalFHIRDBContract.Database.CITIZEN_LISTS, logger, null, sqliteBackend, lockedResourcesService);
    }

    @Override
    public CitizensWaitingForSync getCitizenWaitingForSync() {
        // The distinct flag is true and there is no selection, so every distinct (id, flag) pair
        // is returned. Column 0 is the citizen id and column 1 is the flag, matching the
        // projection order.
        try (Cursor cursor = getReadableDatabase().query(true, "Waiting_For_Sync", new String[] {
                waitingCitizenIdColumn.getColumnName(),
                isDownloadingColumn.getColumnName()
        }, null, null, null, null, null, null)) {
            // The full set is the union of the other two. If one id had rows with both flag
            // values, it would appear in both subsets.
            var allSyncCitizens = new HashSet<String>();
            var citizensNotDownloading = new HashSet<String>();
            var citizensDownloading = new HashSet<String>();
            while (cursor.moveToNext()) {
                var citizenId = cursor.getString(0);
                allSyncCitizens.add(citizenId);

                // Boolean.parseBoolean is true only for "true" (any case). A null or any other
                // text counts as not downloading.
                var downloadingCitizen = Boolean.parseBoolean(cursor.getString(1));
                if (downloadingCitizen) {
                    citizensDownloading.add(citizenId);
                } else {
                    citizensNotDownloading.add(citizenId);
                }
            }
            return new CitizensWaitingForSync(allSyncCitizens, citizensNotDownloading, citizensDownloading);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void addCitizenWaitingForSync(Reference<CuraCitizen> citizenReference) throws ServiceException {
        // Only the id part of the reference is stored. For a reference to Patient/123, the stored
        // value is "123".
        final var citizenId = citizenReference.getId().getIdPart();
        var contentValues = new ContentValues();
        contentValues.put(waitingCitizenIdColumn.getColumnName(), citizenId);
        // A newly added citizen always starts as not downloading, even if an earlier row had been
        // marked as downloading.
        contentValues.put(isDownloadingColumn.getColumnName(), Boolean.FALSE.toString());

        try {
            // A return value of -1 is treated as a failed write and reported with the citizen id.
            var wasSync = getWritableDatabase().replace("Waiting_For_Sync", null, contentValues);
            if (wasSync == -1) {
                throw new ServiceException("Problems with adding citizen to waiting for sync database: " + citizenId);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public boolean isCitizenWaiting(Reference<CuraCitizen> citizenReference) {
        return isCitizenWaiting(citizenReference.getId().getIdPart());
    }

    private boolean isCitizenWaiting(String citizenId) {
        try (Cursor stringAffectedCursor = getReadableDatabase().query(true,
                "Waiting_For_Sync", new String[] { waitingCitizenIdColumn.getColumnName() },
                waitingCitizenIdColumn.getColumnName() + " = ?", new String[] { citizenId }, null, null, null, null)) {
            // True when at least one row matches. An empty table, or an id that is not present,
            // gives false.
            return stringAffectedCursor.moveToNext();
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void removeCitizenWaitingForSync(String citizenId) throws ServiceException {
        try {
            var deletedRows = getWritableDatabase().delete("Waiting_For_Sync", waitingCitizenIdColumn.getColumnName() + " = ?", new String[] { citizenId });
            // Deleting an id that is not in the table is not an error. Zero deleted rows only
            // throws when the id is still found afterwards. That check runs isCitizenWaiting,
            // which opens and closes its own read access before this method's finally block runs.
            if (deletedRows == 0 && isCitizenWaiting(citizenId)) {
                throw new ServiceException("Could not delete citizen from waiting table: " + citizenId);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void clearWaitingForSyncRecords() {
        try {
            // A null where clause deletes all rows of the table.
            getWritableDatabase().delete("Waiting_For_Sync", null, null);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void markCitizenAsDownloading(String citizenId) throws ServiceException {
        var contentValues = new ContentValues();
        contentValues.put(waitingCitizenIdColumn.getColumnName(), citizenId);
        // The id column is written as well, but the where clause limits the update to rows with
        // that same id, so its value stays the same.
        contentValues.put(isDownloadingColumn.getColumnName(), Boolean.TRUE.toString());

        try {
            var updatedRows = getWritableDatabase().update("Waiting_For_Sync", contentValues,
                    waitingCitizenIdColumn.getColumnName() +" = ?", new String[] { citizenId });
            // Zero updated rows means the id has no row. addCitizenWaitingForSync must have been
            // called first.
            if (updatedRows == 0) {
                throw new ServiceException("Problems marking citizen as downloading: " + citizenId);
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empty on purpose: this table holds plain ids, so resources are never checked before
     * creation.
     */
    @Override
    protected void checkMayCreateResources(Set<BaseResource> resourceIDS) throws ServiceException {
        // No check for this implementation
    }
}
