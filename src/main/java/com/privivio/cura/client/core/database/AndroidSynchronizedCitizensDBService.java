/*
 * Keeps a local SQLite table, Synchronized_Citizens, of citizen ids marked as synchronized, built
 * on the shared local FHIR database base class. Each public method opens a readable or writable
 * database through the base class and calls closeDatabase in a finally block, so every open is
 * paired with a close even when a query throws. Ids are stored as the id part of a citizen
 * reference. findUnsynchronizedCitizens reads the whole table and filters a given list against it.
 */
package com.privivio.cura.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidSynchronizedCitizensDBService extends AbstractAndroidLocalFHIRDBService implements SynchronizedCitizensDBService {

    @Inject
    public AndroidSynchronizedCitizensDBService(CuraFhirContext curaFhirContext, Context context, CuraLogger logger, SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
        // Binds this service to the CITIZEN_LISTS database; the null argument is passed to the
        // base constructor as it is.
        super(curaFhirContext, context, AbstractLocalFHIRDBContract.Database.CITIZEN_LISTS, logger, null, sqliteBackend, lockedResourcesService);
    }

    @Override
    protected void checkMayCreateResources(Set<BaseResource> resources) throws ServiceException {
        // No restrictions on creating resources here
    }

    @Override
    public void markCitizenAsSynchronized(Reference<CuraCitizen> citizenRef) throws ServiceException {
        // Delegates with only the reference's id part, the same form that the other methods store
        // and compare.
        markCitizenAsSynchronized(citizenRef.getId().getIdPart());
    }

    /**
     * Uses replace, SQLite's insert-or-replace, so a row that clashes with a unique constraint is
     * overwritten instead of failing. A return of -1 means the insert failed and becomes a
     * ServiceException.
     */
    @Override
    public void markCitizenAsSynchronized(String citizenId) throws ServiceException {
        SQLiteDatabaseInterface writableDatabase = null;
        try {
            writableDatabase = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(SynchronizedCitizensDBContract.SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName(), citizenId);

            if (writableDatabase.replace("Synchronized_Citizens", null, values) == -1) {
                throw new ServiceException("Problems with adding synchronized citizen to database: " + citizenId);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public boolean isCitizenMarkedAsSynchronized(Reference<CuraCitizen> reference) throws ServiceException {

        SQLiteDatabaseInterface readableDatabase = null;
        try {

            readableDatabase = getReadableDatabase();
            // Distinct query filtered on the id column. The id is bound as a selection argument
            // rather than concatenated into the SQL.
            try (Cursor cursor = readableDatabase.query(true,
                    "Synchronized_Citizens",
                    new String[]{SynchronizedCitizensDBContract.SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName()},
                    SynchronizedCitizensDBContract.SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName() + " = ?",
                    new String[]{reference.getId().getIdPart()},
                    null,
                    null,
                    null,
                    null)) {

                // With distinct on the single selected column, and every match holding the same
                // id, all matches collapse to one row, so 1 means marked and 0 means unmarked.
                return cursor.getCount() == 1;
            }
        } finally {
            closeDatabase();
        }

    }

    /**
     * Deletes the rows whose id equals the reference's id part; removing the mark from a citizen
     * that is not marked deletes nothing.
     */
    @Override
    public void removeSynchronizeMarkFromCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
        SQLiteDatabaseInterface writableDatabase = null;
        try {
            writableDatabase = getWritableDatabase();
            writableDatabase.delete("Synchronized_Citizens", SynchronizedCitizensDBContract.SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName() + " = ?", new String[]{citizen.getId().getIdPart()});
        } finally {
            closeDatabase();
        }
    }

    /**
     * A null where-clause deletes every row in the table. Unlike the other methods, this one
     * declares no ServiceException.
     */
    @Override
    public void clearMarkedAsSynchronizedRecords() {
        try {
            SQLiteDatabaseInterface writableDatabase = getWritableDatabase();
            writableDatabase.delete("Synchronized_Citizens", null, null);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<String> getAllCitizensMarkedAsSynchronized() throws ServiceException {
        try {
            SQLiteDatabaseInterface readableDatabase = getReadableDatabase();


            // Distinct query over the id column only, so each id is returned once and column 0
            // holds the id.
            try (Cursor cursor = readableDatabase.query(true, "Synchronized_Citizens", new String[]{SynchronizedCitizensDBContract.SynchronizedCitizenTable.synchronizedCitizenIdColumn.getColumnName()}, null, null, null, null, null, null)) {
                List<String> results = new ArrayList<>();

                while (cursor.moveToNext()) {
                    results.add(cursor.getString(0));
                }
                return results;
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Loads all marked ids once, then keeps each citizen whose reference id part is not among
     * them; an empty input gives an empty set.
     */
    @Override
    public Set<Citizen> findUnsynchronizedCitizens(List<Citizen> citizens) throws ServiceException {
        List<String> allCitizensSynchronized = getAllCitizensMarkedAsSynchronized();
        // Because this is a HashSet, duplicate citizens collapse according to Citizen's equals and
        // hashCode.
        Set<Citizen> citizensNotMarkedFor = new HashSet<>();
        for (Citizen citizen : citizens) {
            if (!allCitizensSynchronized.contains(citizen.getReference().getId().getIdPart())) {
                citizensNotMarkedFor.add(citizen);
            }
        }

        return citizensNotMarkedFor;
    }
}
