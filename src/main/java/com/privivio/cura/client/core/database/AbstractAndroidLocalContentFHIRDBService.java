/*
 * Keeps the local queue and bookkeeping for two-way synchronization in the content database.
 * Incoming push and pull notifications are stored as Push rows. A pull's per-resource payloads go
 * into Synchronization_DTO_Entry rows keyed by the same baseline timestamp. A single
 * Pull_Synchronization_Status row tracks the current and next baseline. Outbound FHIR and binary
 * changes wait in FHIR_Resource_Sync and Binary_Resource_Sync until they are marked synchronized,
 * which deletes their rows. Each public method opens a readable or writable database from the base
 * class and closes it in a finally block; multi-step writes run inside a non-exclusive
 * transaction.
 */
package com.privivio.cura.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract.LocalBinaryResourceTable;
import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract.LocalFHIRTable;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.service.database.LocalBinaryDBResource;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.database.PullSynchronizationStatus;
import com.privivio.cura.client.core.service.database.PullTopics;
import com.privivio.cura.client.core.service.database.PushMessage;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService.SyncedResourceInfo;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.notification.NotificationData;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base bound to the CONTENT database that implements the content-service contract on top
 * of the base class's database access. Pull-table timestamps are stored in microseconds
 * (milliseconds × 1000). The resource tables store plain milliseconds.
 */
public abstract class AbstractAndroidLocalContentFHIRDBService extends AbstractAndroidLocalFHIRDBService implements LocalContentFHIRDBService {
    /**
     * Instance-level slf4j logger used for the detailed synchronization-flow traces; the injected
     * CuraLogger below is used for the shorter debug lines and warnings.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(AbstractAndroidLocalContentFHIRDBService.class);
    /**
     * Used only to locate attachment files on disk so they can be deleted together with their
     * Binary_Resource_Sync rows.
     */
    private final CuraFileSystem curaFileSystem;
    /**
     * Notified whenever a resource status that counts as a blocking error is written.
     */
    private final AuditLogLocalStorageService auditLogLocalStorageService;
    /**
     * Supplies the FHIR JSON parser that mergeResource uses to re-encode merged resources before
     * storing them in the sync table.
     */
    protected final CuraFhirContext curaFhirContext;
    protected final CuraLogger logger;

    /**
     * Both push messages and pull messages are written to this one table; they are told apart only
     * by how their ID was assigned.
     */
    private static final String PUSH_TABLE  = "Push";
    /**
     * Static, so it is shared by every instance in the process. It serializes addPullMessage
     * against readPushMessages. Without it, a read could load the DTO entries, then see a Push row
     * inserted afterwards and return that message with no pull resources.
     */
    private static final Object PULL_MESSAGE_SYNCH_LOCK = new Object();


    public AbstractAndroidLocalContentFHIRDBService(CuraFhirContext curaFhirContext, CuraLogger logger, Context context, UserContext userContext, CuraFileSystem curaFileSystem, SqliteBackend sqliteBackend, AuditLogLocalStorageService auditLogLocalStorageService,
            LockedResourcesService lockedResourcesService) {
        super(curaFhirContext, context, AbstractLocalFHIRDBContract.Database.CONTENT, logger, userContext, sqliteBackend, lockedResourcesService);
        this.curaFileSystem = curaFileSystem;
        this.auditLogLocalStorageService = auditLogLocalStorageService;
        // Called in the constructor, before any method of this service opens a database, so every
        // later getReadableDatabase or getWritableDatabase call runs in the base class's
        // concurrent-connection mode.
        this.enableConcurrentDatabaseConnections();
        this.curaFhirContext = curaFhirContext;
        this.logger = logger;
    }

    @Override
    public void addPushMessage(NotificationData notificationData) throws ServiceException {
        try {
            // No baseline is passed, so the ID column is left out of the row and gets whatever
            // value the table assigns. Pull messages instead supply their baseline timestamp as
            // the ID.
            long id = getWritableDatabase().insert(PUSH_TABLE, null, generatePushMessageSqlContent(notificationData, null));
            // insert reports failure by returning -1 rather than throwing, so this check is what
            // turns a failed insert into a ServiceException.
            if (id == -1) {
                throw new ServiceException("Problems with inserting push message to database");
            }
            // Logged only after a successful insert. The delete IDs are logged separately so both
            // lists appear even when one is empty.
            logger.logDebug("Received push message with ids for update or create: " + Iterables.join(notificationData.getCreatedOrUpdatedResourceIds(), ","));
            logger.logDebug("Received push message with ids for delete: " + Iterables.join(notificationData.getDeletedResourceIds(), ","));
        } finally {
            closeDatabase();
        }
    }

    /**
     * Builds one Push row. Each list is stored as a comma-joined string, e.g. updated IDs
     * ["a","b"] become "a,b". An empty list leaves its column out entirely, so it reads back as
     * NULL; readPushMessages maps NULL back to an empty string. A null baselineTimestamp leaves
     * the ID out as well.
     */
    private ContentValues generatePushMessageSqlContent(NotificationData notificationData, Long baselineTimestamp) {
        ContentValues cv = new ContentValues();
        if (baselineTimestamp != null) {
            cv.put(LocalContentFHIRDBContract.PushTable.ID_COLUMN.getColumnName(), baselineTimestamp);
        }
        if (!notificationData.getCreatedOrUpdatedResourceIds().isEmpty()) {
            cv.put(LocalContentFHIRDBContract.PushTable.UPDATED_ID_COLUMN.getColumnName(), Iterables.join(notificationData.getCreatedOrUpdatedResourceIds(), ","));
        }
        if (!notificationData.getDeletedResourceIds().isEmpty()) {
            cv.put(LocalContentFHIRDBContract.PushTable.DELETED_ID_COLUMN.getColumnName(), Iterables.join(notificationData.getDeletedResourceIds(), ","));
        }
        if (!notificationData.getDrivingListAndCitizenIds().isEmpty()) {
            cv.put(LocalContentFHIRDBContract.PushTable.DRIVING_LIST_AND_CITIZEN_IDS_COLUMN.getColumnName(), Iterables.join(notificationData.getDrivingListAndCitizenIds(), ","));
        }
        if (!notificationData.getStructureDefinitionProfiles().isEmpty()) {
            cv.put(LocalContentFHIRDBContract.PushTable.STRUCTURE_DEFINITION_PROFILES_COLUMN.getColumnName(), Iterables.join(notificationData.getStructureDefinitionProfiles(), ","));
        }
        return cv;
    }

    @Override
    public void addPullMessage(NotificationData notificationData, Date newBaselineDate) throws ServiceException {
        synchronized (PULL_MESSAGE_SYNCH_LOCK) {
            try {
                // Opened inside the lock so the insert and the status update cannot interleave
                // with a concurrent readPushMessages in this process.
                final var db = getWritableDatabase();
                // Groups the Push row, every DTO entry and the status update into one unit. If any
                // step throws before setTransactionSuccessful, endTransaction rolls all of them
                // back, so a half-written pull never stays behind.
                db.beginTransactionNonExclusive();
                try {
                    // Converts milliseconds to microseconds, the unit used in the pull tables;
                    // e.g. 1,500 ms becomes 1,500,000. The same value becomes the Push ID, each
                    // entry's notification ID and the next baseline, which is what ties the three
                    // together.
                    long baselineTimestamp = newBaselineDate.getTime() * 1000;
                    ContentValues pushSqlContent = generatePushMessageSqlContent(notificationData, baselineTimestamp);
                    LOGGER.debug("Synchronizing updated resources - pull message received - Inserting into {} with new baseline date: {}", PUSH_TABLE, baselineTimestamp);
                    if (db.insert(PUSH_TABLE, null, pushSqlContent) == -1) {
                        throw new ServiceException("Could not insert push messages");
                    }

                    // Inserting synchronization DTOs for the notification id
                    int synchronizationDTOEntries = 0;
                    // One Synchronization_DTO_Entry row per pulled resource, all keyed by the
                    // baseline timestamp. readSynchronizationDTOsRelatedToPushMessages later
                    // groups them back under this Push row's ID.
                    for (SynchronizationPushUpdateResourceDTO synchronizationPushUpdateResourceDTO : notificationData.getCreatedOrUpdatedPullResources()) {
                        if (db.insert("Synchronization_DTO_Entry", null, generateSqlContentForSyncEntryForPullMessage(synchronizationPushUpdateResourceDTO, baselineTimestamp)) == -1) {
                            throw new ServiceException("Could not insert push messages resource dto");
                        }
                        synchronizationDTOEntries++;
                    }
                    LOGGER.debug("Synchronizing updated resources - pull message received - Inserted {} synchronization entries", synchronizationDTOEntries);

                    // Update pull synch to indicate a pull update is in progress
                    Pair<String, Object[]> pullSyncQueryAndParameters = generateSqlContentForStartingAnPullUpdate(baselineTimestamp);
                    LOGGER.debug("Synchronizing updated resources - pull message received - Updating pull process status to pullUpdateInProgress");
                    db.execSQL(pullSyncQueryAndParameters.getKey(), pullSyncQueryAndParameters.getValue());

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                closeDatabase();
            }
        }
    }

    @Override
    public void bumpPullBaselineDateWithoutSynchronizingResources(Date newBaselineDate) throws ServiceException {
        try {
            ContentValues sql = generateSqlContentForUpdatingPullSynchronizationBaselineDate(newBaselineDate, PullSynchronizationStatus.Status.synchronizedWithServerBaseline);
            // CONFLICT_REPLACE creates row 0 if it is missing and overwrites it otherwise, so this
            // works on a fresh database where the UPDATE in addPullMessage would have no effect.
            getWritableDatabase().insertWithOnConflict("Pull_Synchronization_Status", null, sql, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Maps one pulled resource to an entry row under the given notification ID. The profiles and
     * referenced citizen IDs are comma-joined here and split again with unjoin when read back.
     */
    private ContentValues generateSqlContentForSyncEntryForPullMessage(SynchronizationPushUpdateResourceDTO synchronizationPushUpdateResourceDTO, Long baselineTimestamp) {
        ContentValues cv = new ContentValues();
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.NOTIFICATION_ID_COLUMN.getColumnName(), baselineTimestamp);
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_ID_PART_COLUMN.getColumnName(), synchronizationPushUpdateResourceDTO.getId());
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_ID_VERSION_COLUMN.getColumnName(), synchronizationPushUpdateResourceDTO.getVersion());
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_DATA_COLUMN.getColumnName(), synchronizationPushUpdateResourceDTO.getFhirData());
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.RESOURCE_NAME_COLUMN.getColumnName(), synchronizationPushUpdateResourceDTO.getResourceName());
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.CITIZEN_ID_COLUMN.getColumnName(), synchronizationPushUpdateResourceDTO.getCitizenId());
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.PROFILES_COLUMN.getColumnName(), Iterables.join(synchronizationPushUpdateResourceDTO.getProfiles(), ","));
        cv.put(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.REFERENCED_CITIZEN_IDS_COLUMN.getColumnName(), Iterables.join(synchronizationPushUpdateResourceDTO.getReferencedCitizenIds(), ","));
        return cv;
    }

    /**
     * Returns the SQL and its bind arguments as a pair so they run inside the caller's
     * transaction. The status is stored by enum name, which readPullSynchronizationInfo parses
     * with valueOf, so renaming a constant breaks reading existing rows.
     */
    private Pair<String, Object[]> generateSqlContentForStartingAnPullUpdate(Long newNextBaselineDate) {
        return Pair.of(
                "UPDATE Pull_Synchronization_Status SET " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.STATUS_COLUMN.getColumnName()
                        + " = ?, " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnName()
                        + " = ?  WHERE " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.ID_COLUMN.getColumnName() + " = ?",
                new Object[] { PullSynchronizationStatus.Status.pullUpdateInProgress.name(), newNextBaselineDate, "0" });
    }

    /**
     * Always targets row ID 0, the single status row. The baseline is stored in microseconds: a
     * Date of 2,000 ms is stored as 2,000,000.
     */
    private ContentValues generateSqlContentForUpdatingPullSynchronizationBaselineDate(Date baselineDate, PullSynchronizationStatus.Status status) {
        ContentValues cv = new ContentValues();
        cv.put(LocalContentFHIRDBContract.PullSynchronizationStatusTable.ID_COLUMN.getColumnName(), 0);
        cv.put(LocalContentFHIRDBContract.PullSynchronizationStatusTable.STATUS_COLUMN.getColumnName(), status.name());
        cv.put(LocalContentFHIRDBContract.PullSynchronizationStatusTable.SYNCHRONIZATION_BASELINE_TIMESTAMP_COLUMN.getColumnName(), baselineDate.getTime() * 1000);
        // The cast picks the put(String, Long) overload, because a bare null would match several
        // ContentValues.put overloads; it stores SQL NULL so no next baseline is pending.
        cv.put(LocalContentFHIRDBContract.PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnName(), (Long) null);
        return cv;
    }

    @Override
    public void completePullSynchronization(String synchFlowId) throws ServiceException {
        try {
            // Check that we have a pull in progress, we cannot complete a pull we are not actively synchronizing
            PullSynchronizationStatus pullSync = readPullSynchronizationInfo();
            // A missing row or a NULL next baseline means no pull is in progress.
            if (pullSync == null || pullSync.nextBaselineDate == null) {
                throw new ServiceException("Cannot complete pull synchronization without having any pull information present in the database. Something has gone wrong.");
            }

            // Sets the status to synchronized, copies the next baseline into the current baseline
            // and clears the next one. The value read back as a Date in milliseconds is multiplied
            // by 1000 again, e.g. 2,000 ms is stored as 2,000,000.
            getWritableDatabase().execSQL(
                    "UPDATE Pull_Synchronization_Status SET " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.STATUS_COLUMN.getColumnName()
                            + " = ?, " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.SYNCHRONIZATION_BASELINE_TIMESTAMP_COLUMN.getColumnName()
                            + " = ?, " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnName()
                            + " = ?  WHERE " + LocalContentFHIRDBContract.PullSynchronizationStatusTable.ID_COLUMN.getColumnName()
                            + " = ? ", new Object[] { PullSynchronizationStatus.Status.synchronizedWithServerBaseline.name(), pullSync.nextBaselineDate.getTime() * 1000, null, "0" });

            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Completed pull synchronization, set pull processing status to {}", synchFlowId, "synchronizedWithServerBaseline");
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<PushMessage> readPushMessages(String synchronizationFlowId) throws ServiceException {
        synchronized (PULL_MESSAGE_SYNCH_LOCK) {
            try {
                final var db = getReadableDatabase();
                // Entries are loaded first and looked up per Push row below. Doing both reads
                // under the lock keeps them consistent with any concurrent addPullMessage.
                MultiMap<Long, SynchronizationPushUpdateResourceDTO> dtoEntriesByNotificationId = readSynchronizationDTOsRelatedToPushMessages(db, synchronizationFlowId);

                final var pushMessages = new ArrayList<PushMessage>();
                // Columns are read by the contract's fixed indexes, which relies on SELECT *
                // returning the columns in the order the contract numbers them.
                try (Cursor cursor = db.rawQuery("SELECT * FROM " + PUSH_TABLE, null)) {
                    while (cursor.moveToNext()) {
                        // For a pull message this ID is the microsecond baseline that its DTO
                        // entries were stored under.
                        Long id = cursor.getLong(LocalContentFHIRDBContract.PushTable.ID_COLUMN.getColumnIndex());

                        // NULL columns were written for empty lists, so they are turned into an
                        // empty string before splitting.
                        List<String> updatedIds = Iterables.unjoin(getStringOrEmpty(cursor, LocalContentFHIRDBContract.PushTable.UPDATED_ID_COLUMN.getColumnIndex()), ",");
                        List<String> deletedIds = Iterables.unjoin(getStringOrEmpty(cursor, LocalContentFHIRDBContract.PushTable.DELETED_ID_COLUMN.getColumnIndex()), ",");
                        Set<String> drivingListAndCitizenIds = new HashSet<>(Iterables.unjoin(getStringOrEmpty(cursor, LocalContentFHIRDBContract.PushTable.DRIVING_LIST_AND_CITIZEN_IDS_COLUMN.getColumnIndex()), ","));
                        Set<String> structureDefinitionProfiles = new HashSet<>(Iterables.unjoin(getStringOrEmpty(cursor, LocalContentFHIRDBContract.PushTable.STRUCTURE_DEFINITION_PROFILES_COLUMN.getColumnIndex()), ","));

                        // Plain push messages have no entries, so the lookup returns null and is
                        // replaced by an empty set so that PushMessage never receives null.
                        Set<SynchronizationPushUpdateResourceDTO> pullResources = dtoEntriesByNotificationId.get(id);
                        if (pullResources == null) {
                            pullResources = Collections.emptySet();
                        }

                        PushMessage pushMessage = new PushMessage(id, updatedIds, deletedIds, pullResources, drivingListAndCitizenIds, structureDefinitionProfiles);
                        pushMessages.add(pushMessage);
                    }
                }
                return pushMessages;
            } finally {
                closeDatabase();
            }
        }
    }

    /**
     * Returns the column's text, or "" when the column is SQL NULL.
     */
    private String getStringOrEmpty(final Cursor cursor, final int columnIndex) {
        final var value = cursor.getString(columnIndex);
        return value != null ? value : "";
    }

    /**
     * Reads every Synchronization_DTO_Entry row and groups the rebuilt DTOs by notification ID,
     * which matches the ID of the Push row they belong to.
     */
    private MultiMap<Long, SynchronizationPushUpdateResourceDTO> readSynchronizationDTOsRelatedToPushMessages(SQLiteDatabaseInterface db, String synchronizationFlowId) throws ServiceException {
        MultiMap<Long, SynchronizationPushUpdateResourceDTO> dtoEntriesByNotificationId = new HashMultiMap<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM Synchronization_DTO_Entry", null)) {
            while (cursor.moveToNext()) {
                Long notificationId = cursor.getLong(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.NOTIFICATION_ID_COLUMN.getColumnIndex());
                // The base DTO is built from the data, resource name, FHIR ID, citizen and split
                // profiles; the version and referenced citizen IDs are added in the wrapping DTO
                // below.
                SynchronizationDTO synchronizationDTO = new SynchronizationDTO(cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_DATA_COLUMN.getColumnIndex()),
                        cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.RESOURCE_NAME_COLUMN.getColumnIndex()),
                        cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_ID_PART_COLUMN.getColumnIndex()),
                        cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.CITIZEN_ID_COLUMN.getColumnIndex()),
                        Iterables.unjoin(cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.PROFILES_COLUMN.getColumnIndex()), ","));
                SynchronizationPushUpdateResourceDTO resourceDto = new SynchronizationPushUpdateResourceDTO(synchronizationDTO,
                        cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.FHIR_ID_VERSION_COLUMN.getColumnIndex()),
                        Iterables.unjoin(cursor.getString(LocalContentFHIRDBContract.SynchronizationDTOEntryTable.REFERENCED_CITIZEN_IDS_COLUMN.getColumnIndex()), ","));
                dtoEntriesByNotificationId.put(notificationId, resourceDto);
            }
        }
        // size() counts distinct notification IDs; values().size() counts all entries across them.
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Read {} unique notificationIds from the database, with a total of {} SynchronizationPushUpdateResourceDTOs", synchronizationFlowId, dtoEntriesByNotificationId.size(),
                dtoEntriesByNotificationId.values().size());
        return dtoEntriesByNotificationId;
    }

    @Override
    public PullSynchronizationStatus readPullSynchronizationInfo() throws ServiceException {
        try {
            final var db = getReadableDatabase();
            try (Cursor cursor = db.rawQuery("select * from Pull_Synchronization_Status", null)) {
                if (cursor.moveToFirst()) {
                    // Timestamps are stored in microseconds
                    Date nextBaselineDate = cursor.isNull(LocalContentFHIRDBContract.PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnIndex()) ? null :
                            new Date(cursor.getLong(LocalContentFHIRDBContract.PullSynchronizationStatusTable.NEXT_BASELINE_TIMESTAMP_COLUMN.getColumnIndex()) / 1000);
                    Date currentBaselineDate =
                            new Date(cursor.getLong(LocalContentFHIRDBContract.PullSynchronizationStatusTable.SYNCHRONIZATION_BASELINE_TIMESTAMP_COLUMN.getColumnIndex()) / 1000);
                    String status = cursor.getString(LocalContentFHIRDBContract.PullSynchronizationStatusTable.STATUS_COLUMN.getColumnIndex());
                    // valueOf throws IllegalArgumentException if the stored name matches no Status
                    // constant.
                    return new PullSynchronizationStatus(currentBaselineDate, nextBaselineDate, PullSynchronizationStatus.Status.valueOf(status));
                }
            }
        } finally {
            closeDatabase();
        }
        // Reached only when the table has no row.
        return null;
    }

    @Override
    public PullTopics readPullTopics() throws ServiceException {
        try {
            final var db = getReadableDatabase();

            Set<String> topics = new HashSet<>();
            try (Cursor cursor = db.rawQuery("SELECT * from Pull_Topics", null)) {
                while (cursor.moveToNext()) {
                    topics.add(cursor.getString(LocalContentFHIRDBContract.PullTopicsTable.TOPIC_ID_COLUMN.getColumnIndex()));
                }
            }
            return new PullTopics(topics);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void writePullTopic(String topicId) throws ServiceException {
        // The table is written with a single positional value. Try-with-resources closes the
        // compiled statement before the finally block closes the database.
        try (var writeStatement = getWritableDatabase().compileStatement(
                "INSERT or REPLACE INTO Pull_Topics values(?)")) {
            writeStatement.bindString(1, topicId);
            writeStatement.executeUpdateDelete();
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<LocalFHIRDBResource> getResourcesForSynchronization() throws ServiceException {
        return getUnsynchronizedResources(null);
    }

    @Override
    public void addBinaryResourceForSynchronization(String fileName, String downloadUrl, int contentSize, String contentType, String resourceName, IdDt citizenId, Date modifiedDate) throws ServiceException {
        try {
            final var db = getWritableDatabase();
            ContentValues val = new ContentValues();
            val.put(LocalBinaryResourceTable.TITLE_COLUMN.getColumnName(), fileName);
            val.put(LocalBinaryResourceTable.URL_COLUMN.getColumnName(), downloadUrl);
            val.put(LocalBinaryResourceTable.SIZE_COLUMN.getColumnName(), contentSize);
            val.put(LocalBinaryResourceTable.CONTENT_TYPE_COLUMN.getColumnName(), contentType);
            val.put(LocalBinaryResourceTable.RESOURCE_NAME_COLUMN.getColumnName(), resourceName);
            val.put(LocalBinaryResourceTable.CITIZEN_ID_COLUMN.getColumnName(), FHIRResourceHelper.getIdAsString(citizenId));
            val.put(LocalBinaryResourceTable.MODIFIED_DATETIME_COLUMN.getColumnName(), modifiedDate.getTime());
            long id = db.insert("Binary_Resource_Sync", null, val);
            // insert returns -1 on failure; this converts that into a ServiceException.
            if (id == -1) {
                throw new ServiceException("Problems with inserting to Binary_Resource_Sync table");
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<LocalBinaryDBResource> getBinaryResourcesForSynchronization() throws ServiceException {
        return getUnsynchronizedBinaryResources(null);
    }

    /**
     * Writes a sync-table record back into FHIR_Resource: create commands insert a new row, and
     * everything else updates the row with the same FHIR ID. The command and status columns are
     * always cleared so the row no longer carries sync state.
     */
    private void copySyncToResourceTable(LocalFHIRDBResource localResource) throws ServiceException {
        ContentValues val = new ContentValues();
        val.put(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName(), localResource.getFhirId());
        val.put(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName(), localResource.getResourceName());
        val.put(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName(), localResource.getCitizenId());
        // Dates are only put when present. On the update path a null date therefore leaves the
        // existing column value unchanged rather than clearing it.
        if (localResource.getSyncDateTime() != null) {
            val.put(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName(), localResource.getSyncDateTime().getTime());
        }
        if (localResource.getModifiedDateTime() != null) {
            val.put(LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName(), localResource.getModifiedDateTime().getTime());
        }
        val.put(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName(), localResource.getFhirJsonData());
        val.put(LocalFHIRTable.EXTRA_PROFILE.getColumnName(), localResource.getExtraProfile());
        val.put(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName(), localResource.getTransactionId());
        // The cast makes the sequence a long so it is stored through the Long overload.
        val.put(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName(), (long) localResource.getTransactionSequence());
        val.put(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName(), (String) null); // Clear column
        val.put(LocalFHIRTable.STATUS_COLUMN.getColumnName(), (String) null); // Clear column
        val.put(LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName(), (String) null); // Clear column

        try {
            long id;
            final var db = getWritableDatabase();
            if (localResource.isCreateCommand()) {
                id = db.insert("FHIR_Resource", null, val);
            } else {
                id = db.update("FHIR_Resource", val, LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "= ?", new String[] {localResource.getFhirId()});
            }

            // For the update path the result is a row count, so zero matching rows passes this
            // check; only a failed insert reports -1.
            if (id == -1) {
                throw new ServiceException("Problems with synchronize back to resource table" + localResource.getFhirId());
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void inverseSynchronize(LocalFHIRDBResource localResource) throws ServiceException {
        copySyncToResourceTable(localResource);
    }

    @Override
    public void updateResourceAndIds(List<SyncedResourceInfo> syncedResources, Date syncTimestamp) throws ServiceException {
        try {
            final var db = getWritableDatabase();
            try {
                db.beginTransactionNonExclusive();
                for (final SyncedResourceInfo syncedResourceInfo : syncedResources) {
                    final var wrapper = syncedResourceInfo.getLocalFHIRDBResource().getWrapper();
                    // A missing wrapper throws before setTransactionSuccessful, so the transaction
                    // is not committed.
                    if (wrapper == null) {
                        throw new IllegalStateException("No wrapper for " + syncedResourceInfo);
                    }

                    // Deleted resources are not rewritten, but their sync rows are still removed
                    // below.
                    if (!wrapper.isMarkedForDeletion() && !syncedResourceInfo.getLocalFHIRDBResource().isDeleteCommand()) {
                        // Passes the old local ID and the wrapper's current ID to the base class's
                        // updateResource, together with syncTimestamp; the remaining arguments are
                        // fixed values.
                        updateResource(db, "FHIR_Resource", wrapper, syncedResourceInfo.getOldId(), wrapper.getId(), null, syncTimestamp, 0L, 0, null, false);
                    }
                    // Deleting the sync row is what marks the change as done.
                    markResourceAsSynchronized(syncedResourceInfo.getLocalFHIRDBResource().getId());
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<LocalFHIRDBResource> getUnsynchronizedResources(IdDt citizenId) throws ServiceException {
        String sql = "SELECT * FROM FHIR_Resource_Sync ORDER BY " + LocalFHIRTable.ID_COLUMN.getColumnName() + ";";
        if (citizenId != null) {
            sql = "SELECT * FROM FHIR_Resource_Sync WHERE " + LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + " = " + DatabaseUtils.sqlEscapeString(FHIRResourceHelper.getIdAsString(citizenId)) + " OR " +
                    LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + " IS NULL" +
                    "  ORDER BY " + LocalFHIRTable.ID_COLUMN.getColumnName() + ";";
        }

        try {
            final var db = getReadableDatabase();
            return loadResources(db, sql);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<LocalBinaryDBResource> getUnsynchronizedBinaryResources(IdDt citizenId) throws ServiceException {
        String sql = "SELECT * FROM Binary_Resource_Sync ORDER BY " + LocalBinaryResourceTable.ID_COLUMN.getColumnName() + ";";
        if (citizenId != null) {
            sql = "SELECT * FROM Binary_Resource_Sync WHERE " +
                    LocalBinaryResourceTable.CITIZEN_ID_COLUMN.getColumnName() + " = " + DatabaseUtils.sqlEscapeString(FHIRResourceHelper.getIdAsString(citizenId)) + " OR " +
                    LocalBinaryResourceTable.CITIZEN_ID_COLUMN.getColumnName() + " IS NULL" +
                    "  ORDER BY " + LocalBinaryResourceTable.ID_COLUMN.getColumnName() + ";";
        }

        try {
            final var db = getReadableDatabase();
            return loadBinaryResources(db, sql);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public UnsynchronizedResourceState getUnsynchronizedResourcesState() throws ServiceException {
        try {
            final var db = getReadableDatabase();
            // queryNumEntries counts all rows regardless of status; the blocking check below runs
            // only when this total is above zero.
            long count = db.queryNumEntries("FHIR_Resource_Sync") + db.queryNumEntries("Binary_Resource_Sync");
            boolean hasBlockingErrors = false;
            if (count > 0) {
                // Status ordinals that count as blocking errors
                Set<Integer> blockingStatuses = Arrays.stream(LocalFHIRDBResource.StatusType.values())
                        .filter(LocalFHIRDBResource.StatusType::isBlockingError)
                        .map(Enum::ordinal)
                        .collect(Collectors.toSet());

                // Check FHIR Resource Table
                try (final var resourceCursor = db.rawQuery("SELECT count(1) from FHIR_Resource_Sync WHERE " + LocalFHIRTable.STATUS_COLUMN.getColumnName() + " IN (" + getPlaceholderString(blockingStatuses.size()) + ")", blockingStatuses.toArray(new Integer[0]))) {
                    // count(1) always yields one row; the flag is set when that count is above
                    // zero.
                    if (resourceCursor.moveToFirst() && resourceCursor.getInt(0) > 0) {
                        hasBlockingErrors = true;
                    }
                }

                // Check Binary Resource Table
                if (!hasBlockingErrors) {
                    // Skipped once the FHIR table already has a blocking row, since the answer
                    // cannot change.
                    try (final var binaryCursor = db.rawQuery("SELECT count(1) from Binary_Resource_Sync WHERE " + LocalFHIRTable.STATUS_COLUMN.getColumnName() + " IN (" + getPlaceholderString(blockingStatuses.size()) + ")", blockingStatuses.toArray(new Integer[0]))) {
                        if (binaryCursor.moveToFirst() && binaryCursor.getInt(0) > 0) {
                            hasBlockingErrors = true;
                        }
                    }
                }
            }

            return new UnsynchronizedResourceState(count, hasBlockingErrors);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public Collection<UnsynchronizedResourceAuditLog> getUnsynchronizedResourcesForAuditLog() throws ServiceException {
        Collection<UnsynchronizedResourceAuditLog> unsynchronizedResourceInfos = new ArrayList<>();
        unsynchronizedResourceInfos.addAll(getUnsynchronizedResources(null).stream()
                .map(it -> new UnsynchronizedResourceAuditLog(
                        it.getResourceName(),
                        it.getSyncDateTime() != null ? DateUtil.invariantDateTimeFormat.format(it.getSyncDateTime()) : "N/A",
                        it.getModifiedDateTime() != null ? DateUtil.invariantDateTimeFormat.format(it.getModifiedDateTime()) : "N/A",
                        it.getCitizenId() != null ? it.getCitizenId() : "N/A",
                        it.getStatus()))
                .collect(Collectors.toList()));
        unsynchronizedResourceInfos.addAll(getUnsynchronizedBinaryResources(null).stream()
                .map(it -> new UnsynchronizedResourceAuditLog(
                        it.getResourceName(),
                        it.getSyncDateTime() != null ? DateUtil.invariantDateTimeFormat.format(it.getSyncDateTime()) : "N/A",
                        it.getModifiedDateTime() != null ? DateUtil.invariantDateTimeFormat.format(it.getModifiedDateTime()) : "N/A",
                        it.getCitizenId() != null ? it.getCitizenId() : "N/A",
                        it.getStatus()))
                .collect(Collectors.toList()));
        return unsynchronizedResourceInfos;
    }

    @Override
    public long deleteUnsynchronizedDataById(long syncResourceId) throws ServiceException {
        long transactionId = 0;
        try {
            String sql = "SELECT * FROM FHIR_Resource_Sync WHERE " + LocalFHIRTable.ID_COLUMN.getColumnName() + " = " + syncResourceId;
            final var db = getWritableDatabase();
            List<LocalFHIRDBResource> resources = loadResources(db, sql);

            // Zero rows means the ID is unknown; nothing is deleted and 0 is returned.
            if (resources.size() == 1) {
                LocalFHIRDBResource resource = resources.get(0);
                transactionId = resource.getTransactionId();
                String deleteSql;
                // A transaction ID of 0 means the row is standalone, so only that row is deleted
                // and 0 is returned.
                if (transactionId == 0) {
                    deleteSql = "DELETE FROM FHIR_Resource_Sync WHERE " + LocalFHIRTable.ID_COLUMN.getColumnName() + " = " + syncResourceId;
                } else {
                    deleteSql = "DELETE FROM FHIR_Resource_Sync WHERE " + LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + " = " + transactionId;
                }
                db.execSQL(deleteSql);
                logger.logDebug("Deleting sync resource id=" + syncResourceId);
            }
            return transactionId;
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void markResourceAsSynchronized(long syncResourceId) {
        String deleteSql = "DELETE FROM FHIR_Resource_Sync WHERE " + LocalFHIRTable.ID_COLUMN.getColumnName() + " = " + syncResourceId;

        try {
            getWritableDatabase().execSQL(deleteSql);
            logger.logDebug("Deleting from FHIR_Resource_Sync id=" + syncResourceId);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void markBinaryResourceAsSynchronized(long syncResourceId) {
        String sql = "DELETE FROM Binary_Resource_Sync WHERE " + LocalBinaryResourceTable.ID_COLUMN.getColumnName() + " = " + syncResourceId;

        try {
            getWritableDatabase().execSQL(sql);
            logger.logDebug("Deleting from Binary_Resource_Sync id=" + syncResourceId);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void updateResourceSynchronizationStatus(long recordId, LocalFHIRDBResource.StatusType statusType, String statusText) throws ServiceException {
        updateResourceSynchronizationStatus(recordId, null, statusType, statusText);
    }

    @Override
    public void updateResourceSynchronizationStatus(final long recordId, final String fhirDataString, final LocalFHIRDBResource.StatusType statusType,
            final String statusText) throws ServiceException {
        try {
            final var db = getWritableDatabase();
            ContentValues val = new ContentValues();

            if (fhirDataString != null) {
                val.put(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName(), fhirDataString);
            }
            val.put(LocalFHIRTable.STATUS_COLUMN.getColumnName(), statusType.ordinal());
            val.put(LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnName(), statusText);

            long id = db.update("FHIR_Resource_Sync", val, LocalFHIRTable.ID_COLUMN.getColumnName() + "= ?", new String[] { Long.toString(recordId) });
            // update returns the number of changed rows, so an unknown recordId gives 0 and does
            // not throw.
            if (id == -1) {
                throw new ServiceException("Problems with updating resource sync status to database: " + recordId);
            }

            // The audit event is logged only after the update has run and only for blocking
            // statuses.
            if (statusType.isBlockingError()) {
                auditLogLocalStorageService.auditLogLocalEventLoggedIn(AuditLogLocalStorageService.LocalEventType.blockingDataError);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void updateBinaryResourceSynchronizationStatus(long recordId, Date syncDate, LocalFHIRDBResource.StatusType statusType, String statusText) throws ServiceException {
        try {
            final var db = getWritableDatabase();
            ContentValues val = new ContentValues();
            val.put(LocalBinaryResourceTable.SYNC_DATETIME_COLUMN.getColumnName(), syncDate.getTime());
            val.put(LocalBinaryResourceTable.STATUS_COLUMN.getColumnName(), statusType.ordinal());
            val.put(LocalBinaryResourceTable.STATUS_TEXT_COLUMN.getColumnName(), statusText);

            long id = db.update("Binary_Resource_Sync", val, LocalBinaryResourceTable.ID_COLUMN.getColumnName() + "= ?", new String[] { Long.toString(recordId) });
            if (id == -1) {
                throw new ServiceException("Problems with updating binary resource sync status to database: " + recordId);
            }

            if (statusType.isBlockingError()) {
                auditLogLocalStorageService.auditLogLocalEventLoggedIn(AuditLogLocalStorageService.LocalEventType.blockingDataError);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void deleteBinaryResourcesFromSyncTable(List<String> documentFileIds) {
        String sql = "DELETE FROM Binary_Resource_Sync WHERE " + LocalBinaryResourceTable.URL_COLUMN.getColumnName() + " IN (" + getPlaceholderString(documentFileIds.size()) + ")";

        try {
            getWritableDatabase().execSQL(sql, documentFileIds.toArray(new Object[0]));
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void deleteCitizen(IdDt citizenId) throws ServiceException {
        String sqlFhir = getDeleteCitizenFromTableQuery(citizenId, "FHIR_Resource");
        String sqlFhirSync = getDeleteCitizenFromTableQuery(citizenId, "FHIR_Resource_Sync");
        String sqlBinaryResourceSync = "DELETE FROM Binary_Resource_Sync WHERE " + LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + " = ?";

        try {
            final var db = getWritableDatabase();
            db.execSQL(sqlFhir);
            db.execSQL(sqlFhirSync);
            // Must run before the Binary_Resource_Sync delete, because it finds the files by
            // reading those rows; deleting them first would leave the files on disk.
            deleteBinaryFilesForCitizen(citizenId);
            db.execSQL(sqlBinaryResourceSync, new Object[] { FHIRResourceHelper.getIdAsString(citizenId) });
        } finally {
            closeDatabase();
        }
    }

    /**
     * Builds a DELETE that matches rows owned by the citizen, plus Appointment rows whose JSON
     * text contains the citizen ID. E.g. ID "123" matches JSON containing "123" whose
     * $.resourceType is Appointment; json_extract is SQLite's JSON function.
     */
    private String getDeleteCitizenFromTableQuery(IdDt citizenId, String tableName) {
        // Resource types that are also deleted when their data mentions the citizen id
        String referencingResourceTypes = List.of("Appointment").stream().map(type -> "'" + type + "'").collect(Collectors.joining(","));

        return "DELETE FROM " + tableName +
                " WHERE " +
                LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + " = " + DatabaseUtils.sqlEscapeString(FHIRResourceHelper.getIdAsString(citizenId)) +
                " OR (" +
                LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + " LIKE " + DatabaseUtils.sqlEscapeString("%" + FHIRResourceHelper.getIdAsString(citizenId) + "%") +
                " AND json_extract(" + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", '$.resourceType') IN (" + referencingResourceTypes + "))";
    }

    /**
     * Deletes the attachment files of queued binaries; with a null citizen the lookup is
     * unfiltered, so every queued file is deleted. A ServiceException is logged as a warning and
     * not rethrown, so the caller's row deletes still run.
     */
    private void deleteBinaryFilesForCitizen(IdDt citizenId) {
        try {
            getUnsynchronizedBinaryResources(citizenId)
                    .forEach(resource -> curaFileSystem.getFileForAttachment(resource.getUrl(), resource.getContentType()).delete());
        } catch (ServiceException e) {
            logger.logWarning("Unable to getUnsynchronizedBinaryResources from id: " + FHIRResourceHelper.getIdAsString(citizenId), e);
        }
    }

    @Override
    public void clearTables() {
        try {
            final var db = getWritableDatabase();
            db.delete("FHIR_Resource", null, null);
            db.delete("FHIR_Resource_Sync", null, null);
            deleteBinaryFilesForCitizen(null);
            db.delete("Binary_Resource_Sync", null, null);
            db.delete(PUSH_TABLE, null, null);
            db.delete("Pull_Topics", null, null);
            db.delete("Pull_Synchronization_Status", null, null);
            db.delete("Synchronization_DTO_Entry", null, null);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Expects syncResourceId to exist; with no matching row, get(0) throws
     * IndexOutOfBoundsException.
     */
    private List<? extends SimpleLocalFHIRDBResource> getMergeResources(final SQLiteDatabaseInterface db, final long syncResourceId) throws ServiceException {
        List<LocalFHIRDBResource> resources = loadResources(db, "SELECT * FROM FHIR_Resource_Sync" +
                " WHERE " + LocalFHIRTable.ID_COLUMN.getColumnName() + " = " + syncResourceId);

        LocalFHIRDBResource lastResource = resources.get(0);
        long transactionId = lastResource.getTransactionId();
        if (transactionId == 0) {
            // Not part of a transaction: only this resource
            return resources;
        } else {
            // For a transaction, returns every row in it using the base class's lighter
            // SIMPLE_RESOURCE_EXTRACT projection instead of the full row.
            String sql = "SELECT " + SIMPLE_RESOURCE_EXTRACT + " FROM FHIR_Resource_Sync"
                    + " WHERE " + LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + " = " + transactionId;
            return loadResourcesSimple(db, sql);
        }
    }

    @Override
    public List<? extends SimpleLocalFHIRDBResource> getMergeResources(long syncResourceId) throws ServiceException {
        try {
            return getMergeResources(getReadableDatabase(), syncResourceId);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void mergeResource(long recordId, List<FhirWrapper> wrappers, Date modifiedDateTime) throws ServiceException {
        try {
            final var db = getWritableDatabase();
            try {
                db.beginTransactionNonExclusive();

                for (FhirWrapper next : wrappers) {
                    updateResource(db, "FHIR_Resource", next, null, null, modifiedDateTime, null, 0L, 0, null, false);
                    // The queued JSON is encoded from the merged resource, so the next upload
                    // sends the merged content.
                    String json = curaFhirContext.getContext().newJsonParser().encodeResourceToString(next.getFhirResource());
                    updateResourceSynchronizationStatus(recordId, json, LocalFHIRDBResource.StatusType.WAITING, null);
                    // Advances to the next sync row, relying on a transaction's rows having
                    // consecutive IDs in wrapper order.
                    recordId++;
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void deletePushMessages(List<PushMessage> pushMessages) {
        // Returning early avoids building an empty "IN ()" list.
        if (pushMessages.isEmpty()) return;

        List<Long> ids = new ArrayList<>();
        for (PushMessage pushMessage : pushMessages) {
            ids.add(pushMessage.getId());
        }

        // The IDs are longs, so they are joined straight into the SQL without quoting.
        String deleteSQL = "DELETE FROM " + PUSH_TABLE + " WHERE " + LocalContentFHIRDBContract.PushTable.ID_COLUMN.getColumnName() + " IN (" + Iterables.join(ids, ",") + ")";

        try {
            deleteWithForeignKeys(getWritableDatabase(), deleteSQL);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void deleteAllPushMessages() {
        try {
            // Removes every Push row, with foreign-key enforcement switched on as in
            // deletePushMessages.
            deleteWithForeignKeys(getWritableDatabase(), "DELETE FROM " + PUSH_TABLE);
        } finally {
            closeDatabase();
        }
    }

    private void deleteWithForeignKeys(final SQLiteDatabaseInterface db, String sql) {
        // Make sure foreign key constraints are enforced for this delete
        db.execSQL("PRAGMA foreign_keys = ON;");
        db.execSQL(sql);
    }
}
