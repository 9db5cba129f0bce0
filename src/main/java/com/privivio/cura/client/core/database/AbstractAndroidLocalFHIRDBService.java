/*
 * Stores FHIR resources as JSON text in one SQLite table and answers searches by generating SQL
 * that reads that JSON with SQLite's json_extract, json_each and json_tree functions. Local writes
 * pass through prepareResourceForOperation, which looks up the wrapper's id to pick CREATE, UPDATE
 * or DELETE. The matching row is then inserted, rewritten or rewritten and removed, stamped with
 * modified time, transaction id and sequence, a per-call bundle UUID and the command executed.
 * Synchronization updates known rows with one compiled statement and inserts unknown rows in
 * batches from preformatted VALUES tuples. Every operation opens the database through one lazily
 * built helper and calls closeDatabase in a finally block. A static lock serializes opening and
 * the multi-row transactions.
 */
package com.privivio.cura.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Looper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.rest.api.MethodOutcome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract.LocalBinaryResourceTable;
import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract.LocalFHIRTable;
import com.privivio.cura.client.core.database.configuration.MissingBooleanConfiguration;
import com.privivio.cura.client.core.database.configuration.MissingDateTimeConfiguration;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.database.AbstractLocalFHIRDBService;
import com.privivio.cura.client.core.service.database.ChainedCriterion;
import com.privivio.cura.client.core.service.database.DateAndPeriodSearchCriteria;
import com.privivio.cura.client.core.service.database.ExtensionChainedSearchCriteria;
import com.privivio.cura.client.core.service.database.ExtensionSearchCriteria;
import com.privivio.cura.client.core.service.database.GivenAndFamilyNameSearchCriteria;
import com.privivio.cura.client.core.service.database.LimitCriteria;
import com.privivio.cura.client.core.service.database.LocalBinaryDBResource;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource.StatusType;
import com.privivio.cura.client.core.service.database.SearchCriteria;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceUtil;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.lockedresources.OperationType;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineFHIRDBResource;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TimestampType;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;
import com.privivio.cura.services.api.resources.fhir.PatientAware;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenLinkage;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.util.FHIRContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.instance.model.api.IPrimitiveType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for the platform's local FHIR store; a subclass only has to supply checkMayCreateResources,
 * which is asked before any new resource is written by a local change.
 */
public abstract class AbstractAndroidLocalFHIRDBService implements AbstractLocalFHIRDBService {

    /**
     * Alias given to the main table in generated searches; every column of the searched row is
     * qualified with it, because the FROM clause also joins JSON table-valued functions and extra
     * copies of the same table.
     */
    private static final String RES_TABLE = "res.";

    private final Logger LOGGER = LoggerFactory.getLogger(AbstractAndroidLocalFHIRDBService.class);

    /**
     * Column list in the order name, JSON, id; loadResourcesSimple reads result columns 0, 1 and 2
     * by position, so any statement passed to it must select exactly this order.
     */
    protected static final String SIMPLE_RESOURCE_EXTRACT =
            LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
            LocalFHIRTable.FHIR_ID_COLUMN.getColumnName();

    /**
     * Same three columns qualified with the alias, used by getSql so the outer SELECT cannot pick
     * up same-named columns from joined chain copies of the table.
     */
    private static final String SIMPLE_RESOURCE_EXTRACT_RES =
            RES_TABLE + LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + ", " +
            RES_TABLE + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", " +
            RES_TABLE + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName();

    /**
     * SQL expression from the contract that yields only the id part of the stored id;
     * searchIdsByLastModifiedDate and getResourceWithIdOnly compare against it instead of the full
     * id column.
     */
    private static final String ID_PART_ONLY_EXPRESSION = AbstractLocalFHIRDBContract.RESOURCE_ID_ONLY_EXPRESSION;

    protected static final String FHIR_RESOURCE_TABLE = "FHIR_Resource";

    /**
     * Receives every search statement together with its elapsed time after searchResources has
     * read the results.
     */
    private final SQLiteExplainPlan explainPlan;

    private final CuraFhirContext curaFhirContext;
    private final Context context;
    private final AbstractLocalFHIRDBContract.Database database;
    private final SqliteBackend sqliteBackend;
    protected final CuraLogger logger;
    private final UserContext userContext;

    /**
     * Locks database opening and write transactions.
     */
    private static final Object lockObject = new Object();

    /**
     * Created on first use by getDBHelper and then kept for the life of this object; every open,
     * close and WAL switch goes through this one instance.
     */
    private LocalFHIRDBSQLiteOpenHelper helper;
    /**
     * Set once in enableConcurrentDatabaseConnections; while true, closeDatabase leaves the
     * connection open, so later calls reuse the helper's open database instead of reopening it.
     */
    private boolean isUsingWriteAheadLogging;

    private final LockedResourcesService lockedResourcesService;

    /**
     * The last step enables write-ahead logging, so from construction on closeDatabase does
     * nothing unless a subclass overrides enableConcurrentDatabaseConnections.
     */
    public AbstractAndroidLocalFHIRDBService(CuraFhirContext curaFhirContext, Context context, AbstractLocalFHIRDBContract.Database database, CuraLogger logger, UserContext userContext, SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
        this.curaFhirContext = curaFhirContext;
        this.context = context;
        this.database = database;
        this.logger = logger;
        explainPlan = new SQLiteExplainPlan();
        this.userContext = userContext;
        this.sqliteBackend = sqliteBackend;
        this.lockedResourcesService = lockedResourcesService;
        enableConcurrentDatabaseConnections();
    }

    /**
     * Only resources that implement PatientAware yield their patient reference; for all others the
     * id helper receives null, and whatever it returns is written to the citizen column.
     */
    private <T extends IResource> String getCitizenIdAsString(T resource) {

        IdDt citizen = null;
        if (resource instanceof PatientAware) {
            citizen = ((PatientAware) resource).getPatientReference();
        }
        return FHIRResourceHelper.getIdAsString(citizen);
    }

    /**
     * Inserts one new row for the wrapper. The sync time and status columns are written as NULL,
     * and the command column gets "CREATE" only when updateStatus is true, so rows written by the
     * sync path carry no command. transactionId and transactionSequence come from the caller:
     * createOrUpdateInTransaction passes shared numbers, the single-resource path passes 0 and 0.
     * Returns an outcome flagged as created with the unchanged id.
     */
    private MethodOutcome createResource(SQLiteDatabaseInterface database, FhirWrapper wrapper, Date currentDateTime, long transactionId, int transactionSequence, String bundleTransactionId, boolean updateStatus) throws ServiceException {
        // No id is generated here; a caller must assign one first, otherwise the insert is refused
        // with an exception.
        if (wrapper.getId().getValue() == null) {
            throw new IllegalStateException("Resource id not set for " + wrapper.getClass().getName());
        }

        ContentValues contentValues = new ContentValues();
        // Serialized before the column values are built, through toJsonString, which also rebuilds
        // the profile list in meta.
        String fhirJsonData = toJsonString(wrapper);

        contentValues.put(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName(), FHIRResourceHelper.getIdAsString(wrapper.getId()));
        contentValues.put(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName(), wrapper.getClass().getName());
        contentValues.put(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName(), getCitizenIdAsString(wrapper.getFhirResource()));
        contentValues.put(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName(), (Integer) null);
        contentValues.put(LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName(), currentDateTime.getTime());
        contentValues.put(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName(), fhirJsonData);
        // At most one profile besides the wrapper's own is stored here; getExtraProfile throws
        // when there are more.
        contentValues.put(LocalFHIRTable.EXTRA_PROFILE.getColumnName(), getExtraProfile(wrapper));
        contentValues.put(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName(), transactionId);
        contentValues.put(LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName(), bundleTransactionId);
        contentValues.put(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName(), transactionSequence);
        contentValues.put(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName(), updateStatus ? "CREATE" : null);
        contentValues.put(LocalFHIRTable.STATUS_COLUMN.getColumnName(), (String)null);

        // Android's insert returns the new row id, or -1 when the insert failed, which is the only
        // case turned into a ServiceException.
        long rowNumber = database.insert(FHIR_RESOURCE_TABLE, null, contentValues);
        if (rowNumber == -1) {
            throw new ServiceException("Problems with adding resource to database, Error: " + rowNumber + ", Resource: " + wrapper.getId() + ", Class: " + wrapper.getClass().getName());
        }
        return new MethodOutcome(wrapper.getId(), true);
    }
    @Override
    public void assertNotOnUIThread() {
        // Compares the main looper with the calling thread's looper; a thread without a looper
        // gets null, does not match and passes.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("Dont call this code on the UI thread. Use an AsyncTask");
        }
    }

    /**
     * Collects the profile URLs from meta into a set, so duplicates collapse, and drops the
     * wrapper's own profile. One remaining profile is returned, none gives null, more than one
     * throws. Example: profiles {A, B} with own profile A returns B; {A} returns null; {A, B, C}
     * with own profile A throws IllegalArgumentException.
     */
    private String getExtraProfile(FhirWrapper wrapper) {
        Set<String> profiles = new HashSet<>();
        for (IPrimitiveType<String> type : wrapper.getFhirResource().getMeta().getProfile()) {
            profiles.add(type.getValue());
        }
        profiles.remove(wrapper.getFhirProfile());

        if(profiles.size() == 1) {
            return profiles.iterator().next();
        }else if(profiles.size() > 0) {
            throw new IllegalArgumentException("Unsupported resource which contains multiple profiles : "+ wrapper.getFhirResource().getMeta().getProfile());
        }else {
          return null;
        }
    }

    /**
     * Reads the largest stored transaction id and adds one, for example 41 becomes 42. Both
     * callers hold lockObject across this read and their write, so two transactions started
     * through them do not get the same id.
     */
    private long getNextTransactionId() {
        String nextIdStatement = "SELECT MAX(" + LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName() + ") FROM " + FHIR_RESOURCE_TABLE;
        long nextValue;
        // MAX on an empty table still yields one row whose value is NULL, so the else branch only
        // covers a cursor with no row at all.
        try (Cursor cursor = getReadableDatabase().rawQuery(nextIdStatement, null)) {
            if (cursor.moveToNext()) {
                nextValue = cursor.getLong(0);
            } else {
                nextValue = 0;
            }
        } finally {
            closeDatabase();
        }
        return nextValue + 1;
    }

    /**
     * Writes a whole list in one SQLite transaction: all rows share one transaction id and one
     * bundle UUID and get sequence numbers 1, 2, 3 in list order. setTransactionSuccessful is only
     * reached after every resource succeeded, so any exception rolls back the rows written before
     * it. The permission check for new resources runs before the first write.
     */
    @Override
    public void createOrUpdateInTransaction(List<? extends FhirWrapper> resources) throws ServiceException {
        synchronized (lockObject) {
            Date currentDateTime = new Date();
            long transactionId = getNextTransactionId();
            String bundleTransactionId = generateBundleTransactionId();
        SQLiteDatabaseInterface db;
        try {
            // db is not assigned yet when opening fails, so the finally block below cannot be
            // used; the database is closed here before the exception is rethrown.
            db = getWritableDatabase();
        } catch (RuntimeException e) {
            closeDatabase();
            throw e;
        }

            try {
                // Android's non-exclusive mode starts an IMMEDIATE transaction; with write-ahead
                // logging, readers on other connections can keep reading while it is open.
                db.beginTransactionNonExclusive();


                // Classifies every wrapper once before any row is written, so a ServiceException
                // from checkMayCreateResources leaves the transaction with no changes.
                shieldResources(resources, db);

                int transactionSequence = 1;

                for (FhirWrapper wrapper : resources) {
                    // The lookup runs on the same connection inside the open transaction, and
                    // passing true stamps the wrapper with client created or updated info before
                    // it is serialized.
                    ResourceOperation operation = prepareResourceForOperation(wrapper, defaultResourceGetter(db), userContext, true);
                    FhirWrapper resourceToPersist = operation.getResource();

                    switch (operation.resourceOperationType) {
                        case CREATE:
                            createResource(db, resourceToPersist, currentDateTime, transactionId, transactionSequence++, bundleTransactionId, true);
                            break;
                        case UPDATE:
                            // newId stays null, so the id column keeps its value and the row is
                            // found and rewritten under the current id.
                            IdDt currentId = resourceToPersist.getId();
                            IdDt newId = null;
                            updateResource(db, FHIR_RESOURCE_TABLE, resourceToPersist, currentId, newId, currentDateTime, null, transactionId, transactionSequence++, bundleTransactionId, true);
                            break;
                        case DELETE:
                            IdDt id = resourceToPersist.getId();
                            // A deletion first rewrites the row with this transaction's id,
                            // sequence and bundle id, and then removes it through
                            // deleteResourceFromLocalDB, which fetches the writable database
                            // itself.
                            updateResource(db, FHIR_RESOURCE_TABLE, resourceToPersist, id, null, currentDateTime, null, transactionId, transactionSequence++, bundleTransactionId, true);
                            deleteResourceFromLocalDB(FHIRResourceHelper.getIdAsString(resourceToPersist.getId()));
                            break;
                        default:
                            throw new IllegalStateException("Unsupported ResourceOperation: " + operation.getResourceOperationType());
                    }
                }


                db.setTransactionSuccessful();
            } finally {
                try {
                    // endTransaction commits when setTransactionSuccessful was called and rolls
                    // back otherwise; the inner finally still closes the database if
                    // endTransaction throws.
                    db.endTransaction();
                } finally {
                    closeDatabase();
                }
            }
        }
    }

    /**
     * Only resources classified as CREATE are collected; updates and deletions are never passed to
     * checkMayCreateResources. The set holds the unwrapped FHIR resources, and the check is
     * skipped entirely when it stays empty. Classification passes true, so each wrapper is stamped
     * with user info here as well.
     */
    private void shieldResources(List<? extends FhirWrapper> resources, SQLiteDatabaseInterface db) throws ServiceException {
        Set<BaseResource> unwrappedResourcesToPersist = new HashSet<>();

        for (FhirWrapper wrapper : resources) {
            ResourceOperation operation = prepareResourceForOperation(wrapper, defaultResourceGetter(db), userContext, true);
            if (operation.getResourceOperationType() == ResourceOperationType.CREATE) {
                unwrappedResourcesToPersist.add(wrapper.getFhirResource());
            }
        }

        if (!unwrappedResourcesToPersist.isEmpty()) {
            checkMayCreateResources(unwrappedResourcesToPersist);
        }
    }

    /**
     * Decides whether the given new resources may be created; throwing a ServiceException stops
     * the write in both callers before the first row is written.
     */
    protected abstract void checkMayCreateResources(Set<BaseResource> unwrappedResourcesToPersist) throws ServiceException;

    /**
     * Binds the lookup to the given connection, so classification inside a transaction sees rows
     * already written in that transaction.
     */
    private ResourceGetter defaultResourceGetter(final SQLiteDatabaseInterface db) {
        return new ResourceGetter() {
            @Override
            public LocalFHIRDBResource get(IdDt id) {
                return getResource(db, id);
            }
        };
    }

    /**
     * Deletion wins without any lookup or stamping. Otherwise an existing row means UPDATE and
     * gets only the client updated stamp, and a missing row means CREATE and gets both the created
     * and the updated stamp. A null user context or persistUserInfo false skips stamping, which is
     * how the sync path keeps server data unchanged. The returned operation always holds the same
     * wrapper object that was passed in.
     */
    static ResourceOperation prepareResourceForOperation(FhirWrapper wrapper, ResourceGetter resourceGetter, UserContext userContextHolder, boolean persistUserInfo) {
        if (wrapper.isMarkedForDeletion()) {
            return new ResourceOperation(wrapper, ResourceOperationType.DELETE);
        }
        LocalFHIRDBResource localFHIRDBResource = resourceGetter.get(wrapper.getId());

        if (localFHIRDBResource != null) {
            if (userContextHolder != null && persistUserInfo) {
                // If we're updating a resource we can't just set the created-fields
                userContextHolder.timestampFhirWrapperWithUserContextInfo(wrapper, TimestampType.CLIENT_UPDATED);
            }
            return new ResourceOperation(wrapper, ResourceOperationType.UPDATE);
        }

        if (userContextHolder != null && persistUserInfo) {
            userContextHolder.timestampFhirWrapperWithUserContextInfo(wrapper, TimestampType.CLIENT_CREATED);
            userContextHolder.timestampFhirWrapperWithUserContextInfo(wrapper, TimestampType.CLIENT_UPDATED);
        }
        return new ResourceOperation(wrapper, ResourceOperationType.CREATE);
    }

    /**
     * Rewrites the row whose id equals currentId. The id, modified time and sync time columns
     * change only when a non-null value is given, while JSON, transaction id, sequence, bundle id
     * and command are always overwritten. The command becomes "UPDATE" for local changes and NULL
     * for synced data. The outcome carries newId when one was given, else currentId, and is
     * flagged as not created.
     */
    protected MethodOutcome updateResource(SQLiteDatabaseInterface db, String tableName, FhirWrapper wrapper, IdDt currentId,
                                           IdDt newId, Date modifiedDate, Date syncDate, long transactionId, int transactionSequence,
                                           String bundleTransactionId, boolean updateStatus) throws ServiceException {
        ContentValues contentValues = new ContentValues();

        if (newId != null) {
            contentValues.put(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName(), FHIRResourceHelper.getIdAsString(newId));
        }
        if (modifiedDate != null) {
            contentValues.put(LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName(), modifiedDate.getTime());
        }
        if (syncDate != null) {
            contentValues.put(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName(), syncDate.getTime());
        }

        String jsonData = toJsonString(wrapper);

        contentValues.put(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName(), jsonData);
        contentValues.put(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName(), transactionId);
        contentValues.put(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName(), transactionSequence);
        contentValues.put(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName(), updateStatus ? "UPDATE" : null);
        contentValues.put(LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName(), bundleTransactionId);

        // The id is bound as a ? parameter, so quotes inside it need no escaping here.
        long rowsAffected = db.update(tableName, contentValues, LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "= ?", new String[]{FHIRResourceHelper.getIdAsString(currentId)});
        if (rowsAffected == -1) {
            throw new ServiceException("Problems with updating resource to database" + jsonData);
        }

        IdDt identifier = null;
        if (newId != null) {
            identifier = newId;
        }else {
            identifier = currentId;
        }
        return new MethodOutcome(identifier, false);
    }

    /**
     * When FhirServiceWrapper.retryIfFhirTerserError accepts the throwable, serialization starts
     * again from the beginning; the recursion continues until encoding succeeds or a throwable is
     * not accepted, and that one is rethrown unchanged.
     */
    private String toJsonString(FhirWrapper wrapper) {
        try {
            return toJsonStringInternal(wrapper);
        } catch (Throwable t) {
            if (FhirServiceWrapper.retryIfFhirTerserError(t)) {
                return toJsonString(wrapper);
            }
            throw t;
        }
    }

    /**
     * Encodes the resource, removes meta.profile from the JSON tree, parses the rest back without
     * a target class so the type comes from the JSON, re-adds each profile string through
     * addProfile and encodes again. The result is the JSON string stored in the table.
     */
    private String toJsonStringInternal(FhirWrapper wrapper) {
        IParser parser = curaFhirContext.getContext().newJsonParser();
        String jsonData = parser.encodeResourceToString(wrapper.getFhirResource());
        // Profiles are removed before parsing and added to the parsed resource again afterwards.
        JsonObject jsonObject  = new JsonParser().parse(jsonData).getAsJsonObject();
        // A resource without meta passes through with nothing removed; a meta without profile
        // gives a null array, and removing the absent key changes nothing.
        JsonObject metaObject = jsonObject.getAsJsonObject().getAsJsonObject("meta");
        JsonArray profileStringArray = null;
        if (metaObject != null ) {
            profileStringArray = metaObject.getAsJsonArray("profile");
            metaObject.remove("profile");
        }

        IBaseResource resourceWithoutProfile = parser.parseResource(null, jsonObject.toString());
        if (profileStringArray != null) {
            for (JsonElement profileElement : profileStringArray) {
                resourceWithoutProfile.getMeta().addProfile(profileElement.getAsString());
            }
        }
        return  parser.encodeResourceToString(resourceWithoutProfile);

    }

    /**
     * Only an id without a version part is changed; an id that already has one is left alone. Only
     * updateSingleResource calls this, and only for local changes.
     */
    private void updateUnsynchronizedIds(FhirWrapper wrapper) {
        if (wrapper.getId().getVersionIdPart() == null) {
            // This is an unified textual identifier for a resource which enables us to create entries in the database
            // for resources targeted towards cura which doesn't have any id yet.
            IdDt tempId = wrapper.getId();
            // Keeps resource type and id part and sets version "1", so an id with type T and id
            // part abc becomes T/abc with version 1 on the resource itself.
            IdDt newIdWitUnsynchronizedVersion = new IdDt(tempId.getResourceType(), tempId.getIdPart(), "1");
            wrapper.getFhirResource().setId(newIdWitUnsynchronizedVersion);
        }
    }

    /**
     * Writes one resource without an SQLite transaction and without taking lockObject. localChange
     * decides four things: user stamping, the create permission check, adding a version to
     * unversioned ids on update, and whether the command column is filled. The database is closed
     * in finally on every path, including exceptions.
     */
    private MethodOutcome createOrUpdateResource(FhirWrapper wrapper, Date modifiedDate, Date syncDate, boolean localChange) throws ServiceException {
        SQLiteDatabaseInterface db;
        // A new UUID for every call, so even a single-resource write has its own bundle id.
        String bundleTransactionId = generateBundleTransactionId();
        try {
            db = getWritableDatabase();

            ResourceOperation operation = prepareResourceForOperation(wrapper, defaultResourceGetter(db), userContext, localChange);
            FhirWrapper resourceToPersist = operation.getResource();

            if (localChange) {
                // Only local changes are checked; synced resources are written without asking
                // checkMayCreateResources. The check runs before the switch, so a refusal leaves
                // the table unchanged.
                shieldResources(Arrays.asList(wrapper), db);
            }

            switch (operation.getResourceOperationType()) {
                case CREATE:
                    // Since there is no need for transaction when only 1 resource it's ok to set transaction-id etc. to 0
                    return createResource(db, wrapper, modifiedDate, 0, 0, bundleTransactionId, localChange);
                case UPDATE:
                    return updateSingleResource(resourceToPersist, modifiedDate, syncDate, localChange, db, bundleTransactionId);
                case DELETE:
                    // As in the transactional path, the row is rewritten first and then removed by
                    // id.
                    MethodOutcome outcome = updateSingleResource(resourceToPersist, modifiedDate, syncDate, localChange, db, bundleTransactionId);
                    deleteResourceFromLocalDB(FHIRResourceHelper.getIdAsString(wrapper.getId()));
                    return outcome;
                default:
                    throw new IllegalStateException("Unsupported ResourceOperation: " + operation.getResourceOperationType());
            }
        } finally {
            closeDatabase();
        }

    }

    private String generateBundleTransactionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * For local changes the id may receive version "1" before it is read, so currentId is taken
     * after that step. newId stays null, so the update keeps the id column as it is.
     */
    private MethodOutcome updateSingleResource(FhirWrapper resourceToPersist, Date modifiedDate, Date syncDate, boolean localChange, SQLiteDatabaseInterface db, String bundleTransactionId) throws ServiceException {
        if (localChange) {
            updateUnsynchronizedIds(resourceToPersist);
        }
        IdDt currentId = resourceToPersist.getId();
        IdDt newId = null;
        long transactionId = 0; // Since a single update is a transaction in itself it makes no sense to assign the current transaction an id
        int transactionSequence = 0; // Since a single update doesn't make up a transaction, it can't have a position in its transaction stack
        return updateResource(db, FHIR_RESOURCE_TABLE, resourceToPersist, currentId, newId, modifiedDate, syncDate, transactionId, transactionSequence, bundleTransactionId, localChange);
    }

    /**
     * Public entry for local edits: stamping, permission check and command tracking are all
     * switched on.
     */
    @Override
    public MethodOutcome createOrUpdateResource(FhirWrapper wrapper, Date modifiedDate, Date syncDate) throws ServiceException {
        return createOrUpdateResource(wrapper, modifiedDate, syncDate, true);
    }

    /**
     * Stores a resource received from synchronization: modified and sync time are the same
     * instant, and localChange false turns off stamping, the permission check and the command
     * column.
     */
    @Override
    public MethodOutcome syncResource(FhirWrapper wrapper) throws ServiceException {
        Date modifiedDate = new Date();
        Date syncDate = modifiedDate;
        return createOrUpdateResource(wrapper, modifiedDate, syncDate, false);
    }

    /**
     * Opens the readable database, runs a statement that must select name, JSON and id in that
     * order, and closes again even when reading fails.
     */
    protected List<SimpleLocalFHIRDBResource> loadResourcesSimple(String statement) {
        try {
            return loadResourcesSimple(getReadableDatabase(), statement);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Builds the SQL with getSql, runs it, and hands the statement with its elapsed milliseconds
     * to the explain-plan helper before returning. A failing statement is logged in full and
     * rethrown. The outer finally closes the database even when SQL generation itself throws.
     */
    @Override
    public List<SimpleLocalFHIRDBResource> searchResources(Class wrapperClass, String currentCitizenId, List<SearchCriteria> searchCriteria) {
        try {
            String statement = getSql(wrapperClass, currentCitizenId, searchCriteria);
            try {

                long startTimeMillis = System.currentTimeMillis();
                SQLiteDatabaseInterface db = null;
                db = getReadableDatabase();
                List<SimpleLocalFHIRDBResource> results = loadResourcesSimple(db, statement);
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                // Runs after the rows have been read and while the same connection is still open,
                // so the measured time does not include this step.
                explainPlan.explainPlan(db, statement, wrapperClass, searchCriteria, elapsed);
                return results;
            } catch (RuntimeException e) {
                logger.logError("Could not execute search : '" + statement + "'", e);
                throw e;
            }
        } finally {
            closeDatabase();
        }
    }


    /**
     * resourcename is executed as a complete SQL statement and query is resolved to a wrapper
     * class for the lock check. With a query the READ lock is checked once before searching.
     * Without one, every returned row's stored resource name is checked after the search, so one
     * locked type fails the whole call. ServiceExceptions come out wrapped in
     * PlatformServiceException.
     */
    public List<OfflineFHIRDBResource> searchForResources(String resourcename, String query) throws PlatformServiceException {
        try {
            if(query != null) {
                assertResourceIsUnlocked(query);
            }
            List<OfflineFHIRDBResource> result = searchForResourcesInternal(resourcename);
            if(query == null) {
                for (OfflineFHIRDBResource resource : result) {
                    assertResourceIsUnlocked(resource.getResourceName());
                }
            }
            return result;
        } catch (ServiceException e) {
            throw new PlatformServiceException("Could not search for resources", e);
        }
    }

    /**
     * Same lock rule as searchForResources when query is given; without a query no lock check is
     * made. resourcename is run as SQL and the first column of each row is returned.
     */
    public List<String> searchForIds(String resourcename, String query) throws PlatformServiceException{
        try {
        if(query != null) {
            assertResourceIsUnlocked(query);
        }
        return searchForIdsInternal(resourcename);
        } catch (ServiceException e) {
            throw new PlatformServiceException("Could not search for ids", e);
        }
    }

    /**
     * Resolves the name to a wrapper class and asks the locked-resources service whether reading
     * that class is allowed; it throws ServiceException when not.
     */
    private void assertResourceIsUnlocked(String query) throws ServiceException {
        Class fhirResourceClass = FHIRServiceResourceWrapper.getWrapperClass(query);
        lockedResourcesService.assertResourceIsUnlocked(fhirResourceClass, OperationType.READ);
    }

    /**
     * Runs the given statement directly with no lock check; the statement must select name, JSON
     * and id in that order.
     */
    public List<OfflineFHIRDBResource> searchForIncludes(String statement) throws PlatformServiceException {
       return searchForResourcesInternal(statement);
    }


    /**
     * Converts each row to the offline resource type, passing the values in the order id, name,
     * JSON, which differs from the order of the columns in the query.
     */
    private List<OfflineFHIRDBResource> searchForResourcesInternal(String resourcename) throws PlatformServiceException{
        return loadResourcesSimple(resourcename).stream().map(res -> new OfflineFHIRDBResource(res.getFhirId(), res.getResourceName(), res.getFhirJsonData())).collect(Collectors.toList());
    }


    /**
     * Runs the statement and returns the first column of every row; the database is closed even
     * when the query fails.
     */
    private List<String> searchForIdsInternal(String resourcename) throws PlatformServiceException{
        List<String> ids;
        try {
            ids = loadAllIds(getReadableDatabase(), resourcename);
        } finally {
            closeDatabase();
        }
        return  ids;
    }

    /**
     * Parses a JSON bundle and stores all entries in one transaction through
     * createOrUpdateInTransaction.
     */
    public void transaction(String bundle, OfflineDatabaseSaveNotifier saveNotifier) throws PlatformServiceException {
        executeBundleOperation(bundle, saveNotifier, this::createOrUpdateInTransaction);
    }

    /**
     * Parses a JSON bundle and marks and removes all entries in one transaction through
     * deleteResources.
     */
    public void delete(String bundle, OfflineDatabaseSaveNotifier saveNotifier) throws PlatformServiceException {
        executeBundleOperation(bundle, saveNotifier, this::deleteResources);
    }

    /**
     * Parses a JSON bundle and removes each entry's row separately, with no shared transaction and
     * no command recorded.
     */
    public void removeResourcesFromLocalDB(String bundle, OfflineDatabaseSaveNotifier saveNotifier) throws PlatformServiceException {
        executeBundleOperation(bundle, saveNotifier, this::deleteResourcesFromLocalDB);
    }

    /**
     * Each removal is its own statement, so a failure partway leaves the earlier rows already
     * gone.
     */
    private void deleteResourcesFromLocalDB(List<? extends FhirWrapper> fhirWrappers) {
        fhirWrappers.forEach(wrapper -> {
            deleteResourceFromLocalDB(FHIRResourceHelper.getIdAsString(wrapper.getId()));
        });
    }

    /**
     * Parses the bundle with the shared FHIR context, casts each entry's resource to the project's
     * resource type and wraps it; an entry of any other type fails with a ClassCastException. The
     * WRITE lock is checked for all wrappers before the operation runs, and the UI is notified
     * only after it completed. ServiceExceptions are translated, while runtime exceptions pass
     * through unchanged.
     */
    private void executeBundleOperation(String bundle, OfflineDatabaseSaveNotifier saveNotifier, BundleOperation operation) throws PlatformServiceException {
        Bundle fhirBundle = FHIRContextHolder.getFHIRContext().newJsonParser().parseResource(Bundle.class, bundle);
        List<FhirWrapper<? extends BaseResource>> resources = fhirBundle.getEntry().stream().map(entry -> (CuraFhirResource) entry.getResource())
                .map(CuraFhirResource::wrap)
                .collect(Collectors.toList());

        try {
            lockedResourcesService.assertResourcesAreUnlocked(resources, OperationType.WRITE);
            operation.execute(resources);
            saveNotifier.notifyUIOfSavedResources(resources);
        } catch (ServiceException e) {
            throw PlatformServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Lets transaction, delete and removeResourcesFromLocalDB share parsing, the lock check and
     * notification while differing only in the write step.
     */
    @FunctionalInterface
    private interface BundleOperation {
        void execute(List<? extends FhirWrapper<? extends BaseResource>> wrappers) throws ServiceException;
    }

    /**
     * Whether the search is for appointments by participant actor.
     */
    private boolean isSearchingForCuraAppointments(Class wrapperClass, SearchCriteria searchCriteria) {
        // Appointments searched by participant actor are matched through the
        // appointment_participant table instead of the JSON, so getSql adds no json_each alias for
        // them.
        return wrapperClass == CuraAppointment.class && "participant.actor".equals(searchCriteria.getPath());
    }

    /**
     * Builds a SELECT DISTINCT over the table aliased res, adding for criterion number i a JSON
     * table function named paramI (or familyI and givenI, chainI, codingParamI), and then a WHERE
     * clause whose conditions use the same names. Example: criteria [status as CODE,
     * performer.actor as LIST_REFERENCE] add json_each over '$.performer' as param1 and then
     * require '$.status' IN the codes and param1.fullKey || '.actor.reference' IN the references.
     * Chained criteria are resolved by calling this method again for the target class.
     */
    private String getSql(Class wrapperClass, String currentCitizenId, List<SearchCriteria> searchCriteria) {

        StringBuilder statementBuilder = new StringBuilder();

        // DISTINCT is needed because every json_each or json_tree join returns one row per
        // matching node, which would repeat a resource once per match.
        statementBuilder.append("SELECT DISTINCT ").append(SIMPLE_RESOURCE_EXTRACT_RES).append(" FROM FHIR_Resource res");

        // The chained alias is named after the join path rather than the index, so several
        // criteria on one join path share a single json_tree.
        Set<String> usedChainedParamNames = new HashSet<>(); // Avoid SQL errors when trying to have multiple criteria with same param
        for (int i = 0; i < searchCriteria.size(); i++) {
            SearchCriteria criteria = searchCriteria.get(i);
            if(criteria instanceof ExtensionSearchCriteria) {
                // MISSING criteria on extensions, other than value "false", get no join here;
                // their condition builds its own NOT EXISTS subquery. appendNonChainedParameterSQL
                // uses the same test, so both must be changed together.
                if (criteria.getFieldType() == SearchCriteria.FieldType.MISSING && !criteria.getValue().equals("false")) {
                    continue;
                }

                // The criterion's field type is changed to REFERENCE here, before the WHERE loop
                // reads it, and the tree covers the whole document instead of only the top-level
                // extension array; the order of the two loops depends on this.
                if (criteria.getPath().equals(CuraAppointment.Participant.GRANT.getParamName())) {
                    criteria.setFieldType(SearchCriteria.FieldType.REFERENCE);
                    statementBuilder.append(", ").append("json_tree(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$') ").append("param").append(i);
                } else if (criteria.getPath().equals("dosageInstruction.type")) {
                    criteria.setFieldType(SearchCriteria.FieldType.CODE);
                    statementBuilder.append(", ").append("json_tree(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$') ").append("param").append(i);
                } else if (criteria instanceof ExtensionChainedSearchCriteria) {
                    ExtensionChainedSearchCriteria urlCriteria = (ExtensionChainedSearchCriteria) criteria;
                    String chainedParamName = "chained_param_" + urlCriteria.getJoinPath();
                    if (!usedChainedParamNames.contains(chainedParamName)) {
                        statementBuilder.append(", ").append("json_tree(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.extension') ").append(chainedParamName);
                        usedChainedParamNames.add(chainedParamName);
                    }
                } else {
                    // A plain extension search walks the top-level extension array. For a
                    // CODEABLE_CONCEPT value, a second tree over that extension's
                    // valueCodeableConcept.coding is added as codingParamI, which the WHERE part
                    // uses for system and code.
                    statementBuilder.append(", ").append("json_tree(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.extension') ").append("param").append(i);
                    if (criteria.getFieldType() == SearchCriteria.FieldType.CODEABLE_CONCEPT) {
                        statementBuilder.append(", ").append("json_tree(json_extract(").append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append("param").append(i).append(".path || '.valueCodeableConcept.coding')) ").append("codingParam").append(i);
                    }
                }
            } else if (criteria.getFieldType() == SearchCriteria.FieldType.CODEABLE_CONCEPT) {
                statementBuilder.append(", ").append("json_tree(")
                        .append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append(".coding') ")
                        .append("param").append(i);
            } else if (criteria.getFieldType() == SearchCriteria.FieldType.LIST_REFERENCE){
                if (!isSearchingForCuraAppointments(wrapperClass, criteria)) {
                    if (criteria  instanceof ChainedCriterion) {
                        statementBuilder.append(", ").append("json_each(").append("chain").append(i).append(".").append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath().split("\\.")[0]).append("') ").append("param").append(i);
                        addChainedFrom(statementBuilder, i, criteria);
                    } else {
                        statementBuilder.append(", ").append("json_each(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath().split("\\.")[0]).append("') ").append("param").append(i);

                    }
                }
            } else if (criteria instanceof ChainedCriterion) {
                addChainedFrom(statementBuilder, i, criteria);
            } else if(criteria.getFieldType() == SearchCriteria.FieldType.PROFILE) {
                    statementBuilder = getJsonEachFor(statementBuilder, RES_TABLE).append(", '$.").append(criteria.getPath()).append("') ").append("param").append(i);
            } else if(criteria.isList()) {
                statementBuilder.append(", ").append("json_each(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append("') ").append("param").append(i);
            } else if(criteria instanceof GivenAndFamilyNameSearchCriteria){
                statementBuilder.append(", ").append("json_each(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.");
                final GivenAndFamilyNameSearchCriteria generousCriteria = (GivenAndFamilyNameSearchCriteria) criteria;
                statementBuilder.append(generousCriteria.getFamilyPath()).append("') ").append("family").append(i);
                statementBuilder.append(", ").append("json_each(").append(RES_TABLE).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(generousCriteria.getGivenPath()).append("') ").append("given").append(i);
            }
        }

        // The resource name column holds the wrapper's fully qualified class name, as written by
        // createResource, so searches only see rows of the requested wrapper class.
        statementBuilder.append(" WHERE ").append(RES_TABLE).append(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName()).append("='").append(wrapperClass.getName()).append("'");

        // Only filter on currentCitizenId for patient aware resources that are not citizens or citizen linkages.
        Class resourceClass = (Class) WrapperMap.get().get(wrapperClass);
        // The wrapper's FHIR class comes from the wrapper map; when it has no entry, or
        // currentCitizenId is null, no citizen filter is added.
        if (currentCitizenId != null && resourceClass != null && PatientAware.class.isAssignableFrom(resourceClass) && !CuraCitizen.class.isAssignableFrom(wrapperClass) && !CuraCitizenLinkage.class.isAssignableFrom(wrapperClass)) {
            statementBuilder.append(" AND ").append(RES_TABLE).append(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName()).append(" = '").append(escapeSqlLiteral(currentCitizenId)).append("'");
        }

        // Chained criteria are grouped by join path here; the non-chained conditions are instead
        // built from the full list below, so their index i stays equal to the index used for their
        // alias in the FROM clause.
        List<SearchCriteria> nonChainedSearchCriteria = new ArrayList<>();
        Map<String, List<SearchCriteria>> chainedSearchCriteria = new HashMap<>();

        for (SearchCriteria searchCriterion : searchCriteria) {
            if (searchCriterion instanceof ChainedCriterion) {
                ChainedCriterion criterion = (ChainedCriterion) searchCriterion;
                if (chainedSearchCriteria.containsKey(criterion.getJoinPath())) {
                    chainedSearchCriteria.get(criterion.getJoinPath()).add(searchCriterion);
                } else {
                    List<SearchCriteria> criterionList = new ArrayList<>();
                    criterionList.add(searchCriterion);
                    chainedSearchCriteria.put(criterion.getJoinPath(), criterionList);
                }
            } else {
                nonChainedSearchCriteria.add(searchCriterion);
            }
        }

        // Receives the complete criteria list and skips chained ones itself, which keeps paramI
        // pointing at the alias created for that same criterion.
        appendNonChainedParametersSQL(statementBuilder, RES_TABLE, wrapperClass, searchCriteria);
        appendChainedParametersSQL(statementBuilder, RES_TABLE, currentCitizenId, chainedSearchCriteria);
        // LIMIT has to come after all conditions, so it is appended last.
        addLimitToSearchIfSupplied(statementBuilder, searchCriteria);

        return statementBuilder.toString();
    }

    /**
     * For each join path the inner criteria are grouped by target wrapper class, and for each
     * class a subquery returns the ids of matching target resources. The main row's reference at
     * the join path must then be IN that list. Example: join path subject with a name criterion on
     * a target class adds json_extract(res JSON, '$.subject.reference') IN (SELECT id FROM (inner
     * search)). currentCitizenId is passed on, so the inner search is filtered by citizen too when
     * its class qualifies.
     */
    private void appendChainedParametersSQL(StringBuilder statementBuilder, String tablePath, String currentCitizenId, Map<String, List<SearchCriteria>> chainedSearchCriterias) {
        for (String joinParamName : chainedSearchCriterias.keySet()) {
            Map<Class, List<SearchCriteria>> chainedCriteria = new HashMap<>();
            for (SearchCriteria searchCriteria : chainedSearchCriterias.get(joinParamName)) {
                ChainedCriterion chainedCriterion = (ChainedCriterion) searchCriteria;
                Class chainedClass = chainedCriterion.getTargetWrapperClass();
                if (chainedCriteria.containsKey(chainedClass)) {
                    chainedCriteria.get(chainedClass).add(chainedCriterion.getInnerCriterion());
                } else {
                    List<SearchCriteria> criterionList = new ArrayList<>();
                    criterionList.add(chainedCriterion.getInnerCriterion());
                    chainedCriteria.put(chainedClass, criterionList);
                }
            }

            for (Class chainedClass : chainedCriteria.keySet()) {
                String chainedParamName = "chained_param_" + joinParamName;
                // The inner search selects the alias-qualified name, JSON and id columns; wrapping
                // it as a derived table exposes the id under its plain column name for this
                // SELECT.
                String innerStatement = "(SELECT " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " FROM (" + getSql(chainedClass, currentCitizenId, chainedCriteria.get(chainedClass)) + "))";
                // Only the first criterion of the group decides between the extension form and the
                // plain join-path form, so all criteria sharing a join path are built in that one
                // form.
                ChainedCriterion criterion = (ChainedCriterion) chainedSearchCriterias.get(joinParamName).get(0);
                String criterionJoinPath = criterion.getJoinPath();
                if (criterion instanceof ExtensionChainedSearchCriteria) {
                    // In json_tree the url node's path is the extension object itself, so path ||
                    // '.valueReference.reference' reads the reference of exactly the extension
                    // whose url matched.
                    statementBuilder.append(" AND ").append(chainedParamName).append(".key='url'");
                    statementBuilder.append(" AND ").append(chainedParamName).append(".value='")
                            .append(escapeSqlLiteral(((ExtensionSearchCriteria) criterion).getUrl())).append("'");
                    statementBuilder.append(" AND json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(chainedParamName).append(".path || '.valueReference.reference') IN ").append(innerStatement);
                } else {
                    statementBuilder.append(" AND json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criterionJoinPath).append(".reference') IN ").append(innerStatement);
                }
            }
        }
    }

    /**
     * Chained criteria are skipped with continue rather than removed, so the index passed on stays
     * equal to the criterion's position in the list.
     */
    private void appendNonChainedParametersSQL(StringBuilder statementBuilder, String tablePath, Class wrapperClass, List<SearchCriteria> searchCriteria) {
        for (int i = 0; i < searchCriteria.size(); i++) {
            SearchCriteria criteria = searchCriteria.get(i);
            if (criteria instanceof ChainedCriterion) {
                continue;
            }
            appendNonChainedParameterSQL(statementBuilder, tablePath, wrapperClass, criteria, i);
        }
    }

    /**
     * Extension criteria are matched through the extension found by paramI and use the first
     * switch; all others use fixed JSON paths in the second switch. LimitCriteria add nothing
     * here. The criterion value holds comma-separated alternatives.
     */
    private void appendNonChainedParameterSQL(StringBuilder statementBuilder, String tablePath, Class wrapperClass, SearchCriteria criteria,  int paramNumber) {
        if(criteria instanceof LimitCriteria) {
             return;
        }

        // Only the ID case reads this, to see whether the values already carry a resource type.
        String firstValue = criteria.getValue().split(",")[0];

        String parameterName = "param" + paramNumber;

        if(criteria instanceof ExtensionSearchCriteria) {
            // Pins paramI to the extension's url node by key and value. Example: when the url sits
            // in '$.extension[2]', the node's path is '$.extension[2]', so path || '.valueString'
            // reads '$.extension[2].valueString'.
            if (criteria.getFieldType() != SearchCriteria.FieldType.MISSING || criteria.getValue().equals("false")) {
                statementBuilder.append(" AND ");
                // The parenthesis opened here is closed by the BOOLEAN branch, grouping (url match
                // AND value match) OR no such extension, so a resource without the extension also
                // matches.
                if(MissingBooleanConfiguration.handleMissingAsTrue(criteria.getParamName(), wrapperClass)) {
                    statementBuilder.append("(");
                }
                statementBuilder.append(parameterName).append(".key='url'");
                statementBuilder.append(" AND ").append(parameterName).append(".value='").append(escapeSqlLiteral(((ExtensionSearchCriteria) criteria).getUrl())).append("'");
            }

            String[] paths = criteria.getPath().split("\\.");
            switch (criteria.getFieldType()) {
                case STRING:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path").append(" || '.valueString')");
                    // Topic ids accept several comma-separated values through IN; every other
                    // string must equal the value exactly.
                    if(criteria.getPath().equals(CuraCommunicationRequest.TOPICID.getParamName())) {
                        statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    }
                    else {
                        statementBuilder.append(" = '").append(escapeSqlLiteral(criteria.getValue())).append("'");
                    }
                    break;
                case BOOLEAN:
                    if(MissingBooleanConfiguration.handleMissingAsTrue(criteria.getParamName(), wrapperClass)) {
                        statementBuilder.append(" AND (").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path").append(" || '.valueBoolean')");
                        // json_extract returns JSON true and false as SQLite integers 1 and 0, so
                        // the value is compared against those numbers.
                        statementBuilder.append(" = ").append(mapTrueFalseToZeroOne(criteria.getValue())).append(") OR ");
                        appendMissingExtensionSearchForNotExists(wrapperClass, statementBuilder, tablePath, criteria, parameterName, paths);
                        statementBuilder.append(")");
                    }
                    else {
                        statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path").append(" || '.valueBoolean')");
                        statementBuilder.append(" = ").append(mapTrueFalseToZeroOne(criteria.getValue())).append("");
                    }
                    break;
                case IDENTIFIER:
                    throw new UnsupportedOperationException("Not yet implemented identifier search for extensions");
                case MISSING:
                    // Value "false" requires the extension to exist; any other value requires it
                    // to be absent, see handleMissingForExtension.
                    handleMissingForExtension(wrapperClass, statementBuilder, tablePath, criteria, parameterName, paths);
                    break;
                case CODEABLE_CONCEPT:
                    // All values must share one system or none. With a system, codingParamI must
                    // reach that system node, and the code beside it must be in the list, where
                    // getSqlList has removed the system. Example: "s|a,s|b" requires system 's'
                    // and a code in ('a','b').
                    String systemValue = getSystemFromValue(criteria.getValue());
                    if (systemValue != null) {
                        statementBuilder.append(" AND ").append("codingParam").append(paramNumber).append(".key = 'system'");
                        statementBuilder.append(" AND ").append("codingParam").append(paramNumber).append(".value = '")
                                .append(escapeSqlLiteral(systemValue)).append("'");
                    }
                    statementBuilder.append(" AND ").append("json_extract(").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path || '.valueCodeableConcept.coding'), ").append("codingParam").append(paramNumber).append(".path || '.code')");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                case CODE:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path").append(" || '.valueCode')");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                // Values are grouped by their system, with no system forming its own group, and
                // each group becomes one clause joined by OR. Example: "s1|a,s1|b,c" becomes (code
                // IN ('a','b') AND system = 's1') OR (code IN ('c')).
                case CODING:
                    Map<Optional<String>, List<String>> systemCodePairs = Arrays.stream(criteria.getValue().split(","))
                            .collect(Collectors.groupingBy(codeCriteria -> Optional.ofNullable(getSystemPart(codeCriteria))));
                    List<String> statements = new ArrayList<>();

                    for (List<String> systemCodes : systemCodePairs.values()) {
                        StringBuilder codingStatementBuilder = new StringBuilder("json_extract(");
                        // The group key guarantees that every value in the group has the same
                        // system, so the first value alone decides whether a system clause is
                        // needed.
                        String[] split1 = systemCodes.get(0).split("\\|");

                        codingStatementBuilder.append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName())
                                .append(", ").append(parameterName).append(".path || '.valueCoding.code') IN ");
                        codingStatementBuilder.append(getSqlList(String.join(",", systemCodes)));

                        if (split1.length == 2) {
                            String system = split1[0];
                            codingStatementBuilder.append(" AND json_extract(")
                                    .append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName())
                                    .append(", ").append(parameterName).append(".path || '.valueCoding.system') = '");
                            codingStatementBuilder.append(escapeSqlLiteral(system)).append("'");
                        } else if (split1.length > 2) {
                            throw new IllegalStateException("Query has a coding search criterion value with too many pipes (|) in it: " + systemCodes.get(0));
                        }

                        statements.add(codingStatementBuilder.toString());
                    }

                    statementBuilder.append(" AND ").append("(").append(String.join(" OR ", statements)).append(")");
                    break;
                // When the path contains a period segment, the segment after it names the
                // boundary: a path ending in period.end compares valuePeriod.end, otherwise
                // valueDateTime is compared.
                case DATETIME:
                    int periodIndex = ArrayUtils.indexOf(paths, "period");
                    if (paths.length > 1 && periodIndex != -1) {
                        statementBuilder.append(" AND ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                                .append(parameterName).append(".path").append(" || '.valuePeriod.").append(paths[periodIndex + 1]).append("')) ");
                    } else {
                        statementBuilder.append(" AND ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                                .append(parameterName).append(".path").append(" || '.valueDateTime')) ");
                    }
                    // The prefix's value is written as the SQL comparison operator, and the value
                    // goes through DateTimeDt, so a value it cannot parse fails before the
                    // statement is built.
                    statementBuilder.append(criteria.getPrefix().getValue()).append(" datetime('").
                            append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("')");
                    break;
                case DATE:
                    statementBuilder.append(" AND ").append("date(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                                .append(parameterName).append(".path").append(" || '.valueDate')) ");
                        statementBuilder.append(criteria.getPrefix().getValue()).append(" date('").
                                append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("')");
                    break;
                // Compares the matched extension's valueReference.reference against the list of
                // values.
                case REFERENCE:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path").append(" || '.valueReference.reference')");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                // Here fullKey of the matched tree node is followed by the criterion's whole path
                // and .reference.
                case LIST_REFERENCE:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".fullKey || '.")
                            .append(criteria.getPath()).append(".reference')");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                // BETWEEN includes both ends; a period lacking start or end gives NULL there and
                // so never matches.
                case PERIOD:
                    statementBuilder.append(" AND ").append(" datetime('").append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("')");
                    statementBuilder.append(" BETWEEN ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                            .append(parameterName).append(".path").append(" || '.valuePeriod.start'))");
                    statementBuilder.append(" AND ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                            .append(parameterName).append(".path").append(" || '.valuePeriod.end'))");
                    break;
                default:
                    throw new UnsupportedOperationException("Not yet implemented : "+criteria.getFieldType());
            }

            // Extension criteria end here, so they never reach the plain switch below.
            return;
        }


        switch (criteria.getFieldType()) {
            case STRING:
                // Only the :contains form is supported: the suffix is removed from the path and
                // the lowercased field must contain the value. Example: path name:contains with
                // value ann adds lower(field) LIKE '%ann%'.
                if(!criteria.getParamName().endsWith(":contains")) {
                    throw new UnsupportedOperationException("Not yet implemented : "+criteria.getFieldType());
                }

                statementBuilder.append(" AND ").append("lower(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$."+ criteria.getPath().replace(":contains", "") + "'))").append(" LIKE " + "'%" + escapeSqlLiteral(criteria.getValue()) + "%'");
                break;
                // A single profile value P matches entries that start with "P/" but not an entry
                // equal to P itself; comma-separated values are rejected.
                case PROFILE:
                    if(criteria.getValue().indexOf(',') == -1) {
                        statementBuilder.append(" AND ").append(parameterName).append(".value LIKE '").append(escapeSqlLiteral(criteria.getValue())).append("/%'");
                    }else {
                        throw new UnsupportedOperationException("Search on multiprofile not supported : "+criteria.getValue());
                    }
                    break;
            // Plain boolean fields are compared against 1 or 0, just like the extension form.
            case BOOLEAN:
                statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append("')");
                statementBuilder.append(" = ").append(mapTrueFalseToZeroOne(criteria.getValue())).append("");
                break;
                // For a list path the CASE reads .value from each json_each element when the array
                // is non-empty, and otherwise from path.value on the whole document. Example: an
                // identifier array of two elements gives two rows, each comparing its element's
                // value against the list.
                case IDENTIFIER:
                    String elementSuffix = ".value";
                    if(criteria.isList()) {
                        String case1 = "case when json_array_length(" + tablePath + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + ", '$." + criteria.getPath() + "') > 0 then ";
                        statementBuilder.append(" AND ").append("json_extract(").append(case1).append(parameterName).append(elementSuffix).append(" else ").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(" end, ");
                        statementBuilder.append(case1).append("'$").append(elementSuffix).append("' else '$." + criteria.getPath() + elementSuffix + "' end)");
                    }else {
                        statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$." + criteria.getPath() + elementSuffix + "')");
                    }

                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                // A value with a system part such as "sys|123" is rejected after the clause was
                // appended; the exception discards the whole statement.
                String[] valueNumberOfPipesArray = criteria.getValue().split("\\.");
                String[] valueNumberOfPipes = valueNumberOfPipesArray[0].split("\\|");
                if(valueNumberOfPipes.length > 1) {
                    throw new UnsupportedOperationException("Not yet implemented searches with system and value");
                }
                break;
            case REFERENCE:
                statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append(".reference')");
                statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                break;

            // Values that already contain a slash are used as full ids; otherwise each is prefixed
            // with the simple name of the FHIR base class. Example: values "a,b" with a base class
            // named Patient become ('Patient/a','Patient/b').
            case ID:
                Class validBaseClass = FHIRServiceUtil.getFhirBaseClass(wrapperClass);
                if(firstValue.split("/").length > 1) {
                    statementBuilder = statementBuilder.append(" AND ").append(tablePath).append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName());
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                } else if(validBaseClass != null) {
                    statementBuilder = statementBuilder.append(" AND ").append(tablePath).append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName());
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue(), validBaseClass.getSimpleName() + "/" ));
                } else {
                     throw new IllegalStateException("No FHIR base class found for " + wrapperClass.getName());
                }
                break;
                // paramI is the json_tree over the codings; with a system, the matching node is
                // the system key, and its path is the coding object, so path || '.code' reads that
                // coding's code.
                case CODEABLE_CONCEPT:
                    String value = getSystemFromValue(criteria.getValue());
                    if(value != null) {
                        statementBuilder.append(" AND ").append(parameterName).append(".key = 'system'");
                        statementBuilder.append(" AND ").append(parameterName).append(".value = '").append(escapeSqlLiteral(getSystemFromValue(criteria.getValue()))).append("'");
                    }
                    statementBuilder.append(" AND ").append( "json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path || '.code') ");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                // Value "true" requires the field to be absent, written as IS NULL; any other
                // value requires it to be present.
                case MISSING:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append("')");
                    statementBuilder.append(" IS ").append(criteria.getValue().equals("true") ? "" : "NOT ").append("NULL");
                    break;
            // date() drops the time part on both sides, so the comparison works on whole days.
            case DATE:
                statementBuilder.append(" AND ").append("date(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append("'$." + criteria.getPath() + "')) ");
                statementBuilder.append(criteria.getPrefix().getValue()). append(" date('").append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("')");
                break;
                // When configured for this parameter, a missing datetime is replaced by a fixed
                // far-future datetime, so resources without it pass later-than checks and fail
                // earlier-than checks.
                case DATETIME:
                    String dateTime = "datetime(json_extract(" + tablePath + LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()+ ", '$." + criteria.getPath() + "')) ";
                    if(MissingDateTimeConfiguration.treatAsInfinity(criteria.getParamName(), wrapperClass)) {
                        dateTime = "ifnull(" + dateTime + ", datetime('2500-01-01')) ";
                    }
                    statementBuilder.append(" AND ").append(dateTime);
                    statementBuilder.append(criteria.getPrefix().getValue()).append(" datetime('").append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("')");
                    break;
                // The value is cast to DateAndPeriodSearchCriteria, so a DATE_AND_PERIOD criterion
                // of any other class fails with a ClassCastException.
                case DATE_AND_PERIOD:
                    appendSearchByDateAndPeriodCriterion(statementBuilder, tablePath, (DateAndPeriodSearchCriteria) criteria);
                    break;
                // Matches when the given instant lies within the period at the path, including its
                // start and end.
                case PERIOD:
                    statementBuilder.append(" AND ").append(" datetime('").append(new DateTimeDt(criteria.getValue()).getValueAsString()).append("') ");
                    statementBuilder.append(" BETWEEN ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                            .append("'$." + criteria.getPath() + ".start'))");
                    statementBuilder.append(" AND ").append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
                            .append("'$." + criteria.getPath() + ".end'))");
                    break;
                // :contains removes the suffix and matches a lowercased substring of the
                // lowercased value; otherwise the URI must be one of the listed values exactly.
                case URI:
                    if(criteria.getParamName().endsWith(":contains")) {
                        statementBuilder.append(" AND ").append("lower(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append("'$." + criteria.getPath().replace(":contains", "") + "'))").append(" LIKE " + "'%" + escapeSqlLiteral(criteria.getValue().toLowerCase()) + "%'");
                    }else {
                        statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(criteria.getPath()).append("')");
                        statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    }
                    break;
                // The code at the path must be one of the comma-separated values; a system prefix
                // in the values is stripped by getSqlList.
                case CODE:
                    statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append("'$." + criteria.getPath() + "')");
                    statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    break;
                // Other list references follow json_each over the first path segment: for
                // performer.actor with element fullKey '$.performer[0]', the reference read is
                // '$.performer[0].actor.reference'. A one-segment path reads fullKey plus
                // '.reference'.
                case LIST_REFERENCE:
                    if (isSearchingForCuraAppointments(wrapperClass, criteria)) {
                        // For participants they are not regular reference lists, but instead relational lists.
                        statementBuilder.append(" AND ").append(tablePath).append(" fhir_id");
                        statementBuilder.append(" IN (SELECT appointment_id FROM appointment_participant WHERE participant_id = '").append(escapeSqlLiteral(criteria.getValue())).append("') ");
                    } else {
                        String[] paths = criteria.getPath().split("\\.");
                        statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".fullKey").append(" || '")
                                .append(paths.length == 1 ? "" : "." + paths[1]).append(".reference')");
                        statementBuilder.append(" IN ").append(getSqlList(criteria.getValue()));
                    }
                    break;
            // Uses the familyI and givenI aliases added in the FROM loop for this same index.
            case GIVEN_AND_FAMILY:
                appendGivenFamilyAndUsernameSQL(statementBuilder, tablePath, paramNumber, criteria);
                break;
            default:
                throw new UnsupportedOperationException("Not yet implemented : "+criteria.getFieldType());
        }
    }

    /**
     * The value is lowercased, split on single spaces, deduplicated, and parts shorter than two
     * characters are dropped. Each remaining part must appear in a given name, in a family name,
     * or equal the id after 'practitioner/', and all parts are joined with AND. Example: "Ann Lee
     * B" keeps {ann, lee}. When no part is left, no condition is added and the search is not
     * narrowed.
     */
    private void appendGivenFamilyAndUsernameSQL(StringBuilder statementBuilder, String tablePath,  int paramNumber, SearchCriteria criteria){
        String[] nameParts = criteria.getValue().toLowerCase().split(" ");
        Set<String> setValue = new HashSet<>(Arrays.asList(nameParts));
        Iterator<String> iterator = setValue.iterator();
        while (iterator.hasNext()) {
            String str = iterator.next();
            if (str.length() < 2) { // Skip name parts shorter than two characters
                iterator.remove();
            }
        }

        if(setValue.isEmpty()){
            return;
        }

        statementBuilder.append(" AND (");
        Iterator<String> nameIterator = setValue.iterator();
        while(nameIterator.hasNext()) {
            // Single quotes are doubled here directly, with the same effect as escapeSqlLiteral.
            String name = nameIterator.next().replace("'", "''");
            statementBuilder.append("(lower(").append("given").append(paramNumber).append(".value)").append(" LIKE '%").append(name).append("%'");//the given part
            statementBuilder.append(" OR lower(").append(tablePath).append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName()).append(") = 'practitioner/").append(name).append("'");//the username
            statementBuilder.append(" OR ").append("lower(").append("family").append(paramNumber).append(".value)").append(" LIKE '%").append(name).append("%')");//the family part
            if(nameIterator.hasNext()){
                statementBuilder.append(" AND ");
            }
        }
        statementBuilder.append(")");
    }

    /**
     * Appends ", json_each(" with the table prefix and JSON column but leaves the argument list
     * open, so the caller must add the path, the closing parenthesis and the alias.
     */
    private StringBuilder getJsonEachFor(StringBuilder statementBuilder, String tablePath) {
        return statementBuilder.append(", ").append("json_each(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName());
    }

    /**
     * Adds chainI, another copy of the resource table, to the FROM clause; for list criteria it
     * also iterates the join path in that copy as paramI.
     */
    private void addChainedFrom(StringBuilder statementBuilder, int i, SearchCriteria criteria) {
        statementBuilder.append(", ").append(FHIR_RESOURCE_TABLE).append(" chain").append(i);
        if (criteria.isList()) {
            statementBuilder.append(", ").append("json_each(").append(" chain").append(i).append(".").append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.").append(((ChainedCriterion) criteria).getJoinPath()).append("') ").append("param").append(i);
        }
    }

    /**
     * For "false" the url clause was already added, so paramI points at the extension and a
     * non-null path means it exists; every other value builds the NOT EXISTS form.
     */
    private void handleMissingForExtension(Class wrapperClass, StringBuilder statementBuilder, String tablePath, SearchCriteria criteria, String parameterName, String[] paths) {
        if(criteria.getValue().equals("false")) {
            statementBuilder.append(" AND ").append("json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName)
            .append(".path").append(") IS NOT NULL");
        }else {
            statementBuilder.append(" AND ");
            appendMissingExtensionSearchForNotExists(wrapperClass, statementBuilder, tablePath, criteria, parameterName, paths);
        }
    }

    /**
     * Builds a subquery over the same row, linked by id and resource name, that looks for an
     * extension with the url. A one-segment path asks only whether the extension is absent. A
     * longer path also accepts an extension whose nested value is NULL. That value is the last
     * path segment, under valuePeriod when the parent is a period, or valueReference.reference for
     * a reference. LIMIT 1 keeps the scalar subquery to one value.
     */
    private void appendMissingExtensionSearchForNotExists(Class wrapperClass, StringBuilder statementBuilder, String tablePath, SearchCriteria criteria, String parameterName, String[] paths) {
        statementBuilder.append("(NOT EXISTS ");
        StringBuilder extensionSearch = new StringBuilder("(SELECT");
        if (paths.length == 1) {
            extensionSearch.append(" *");
        } else if(paths.length > 1) {
            String extractPath = paths[paths.length -1];

            if(criteria.getParentFieldType() != null && criteria.getParentFieldType() == SearchCriteria.FieldType.PERIOD) {
                extractPath = "valuePeriod." + extractPath;
            } else if(criteria.getFieldTypeOverridenByMissing() == SearchCriteria.FieldType.REFERENCE) {
                extractPath = "valueReference.reference";
            }

            extensionSearch.append(" json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ").append(parameterName).append(".path || '.").append(extractPath).append("')");
        }

        // The subquery declares its own tree with the same alias name, which hides the outer alias
        // inside it, so the inner conditions refer to the inner tree.
        extensionSearch.append(" FROM FHIR_Resource, json_tree(").append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", '$.extension') ").append(parameterName);
        // The left side is qualified with the outer alias and the right side is not, so it refers
        // to the inner table and links the subquery to the outer row.
        extensionSearch.append(" WHERE ").append(tablePath).append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName()).append(" = ").append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName());
        extensionSearch.append(" AND ").append(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName()).append("='").append(wrapperClass.getName()).append("'").append(" AND ");
        extensionSearch.append(parameterName).append(".key='url' AND ");
        extensionSearch.append(parameterName).append(".value='").append(escapeSqlLiteral(((ExtensionSearchCriteria) criteria).getUrl())).append("' LIMIT 1)");

        if (paths.length == 1) {
            statementBuilder.append(extensionSearch.toString()).append(")");
        }else if(paths.length > 1){
            statementBuilder.append(extensionSearch.toString()).append(" OR ").append(extensionSearch.toString()).append(" IS NULL)");
        }
    }

    /**
     * Each LimitCriteria with a positive value appends a LIMIT; zero or negative values add
     * nothing.
     */
    private void addLimitToSearchIfSupplied(final StringBuilder statementBuilder, final List<SearchCriteria> searchParams) {
        for(SearchCriteria criteria : searchParams) {
            if(isValidLimitCriteria(criteria)) {
                statementBuilder.append(" LIMIT ").append(criteria.getValue());
            }
        }
    }

    private boolean isValidLimitCriteria(SearchCriteria searchCriteria) {
        if(searchCriteria instanceof LimitCriteria) {
            // A non-numeric value throws NumberFormatException from parseInt before any SQL runs.
            final int criteriaValue = Integer.parseInt(((LimitCriteria) searchCriteria).getValue());
            if(criteriaValue > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches when the resource's single date satisfies the bounds OR its period overlaps them.
     * With from F and to T, the date must satisfy both bounds, or the period end must pass F and
     * the period start must pass T, each with its own prefix. A missing period end is replaced by
     * a fixed far-future datetime, so an open-ended period counts as still running. With only one
     * bound, the date part uses the general prefix and value, and the period part uses only the
     * bound given.
     */
    private void appendSearchByDateAndPeriodCriterion(final StringBuilder statementBuilder, final String tablePath, final DateAndPeriodSearchCriteria criteria) {
        // Parsed on every call, even when from and to are both set and the general value is
        // unused, so that value must be parseable in every case.
        final String parsedValueAsString = new DateTimeDt(criteria.getValue()).getValueAsString();
        statementBuilder.append(" AND (( ");
        if(criteria.getFromValue() != null && criteria.getToValue() != null) {
            final String fromValueAsString = new DateTimeDt(criteria.getFromValue()).getValueAsString();
            final String toValueAsString = new DateTimeDt(criteria.getToValue()).getValueAsString();
            statementBuilder.append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
            .append("'$." + criteria.getDatePath() + "')) ");
            statementBuilder.append(criteria.getFromPrefix().getValue()).append(" datetime('").append(fromValueAsString).append("')");
            statementBuilder.append(" AND ");
            statementBuilder.append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
            .append("'$." + criteria.getDatePath() + "')) ");
            statementBuilder.append(criteria.getToPrefix().getValue()).append(" datetime('").append(toValueAsString).append("')");
        } else {
           statementBuilder.append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
            .append("'$." + criteria.getDatePath() + "')) ");
            statementBuilder.append(criteria.getPrefix().getValue()).append(" datetime('").append(parsedValueAsString).append("')");
        }

        statementBuilder.append(" ) OR ( ");
        boolean hasBothFromAndTo = criteria.getFromValue() != null && criteria.getToValue() != null;
        if(hasBothFromAndTo) {
            statementBuilder.append(" ( ");
        }
        if(criteria.getFromValue() != null) {
            final String fromValueAsString = new DateTimeDt(criteria.getFromValue()).getValueAsString();
            statementBuilder.append("ifnull(datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
            .append("'$." + criteria.getPeriodEnd() + "')), datetime('3000-01-01')) ");
            statementBuilder.append(criteria.getFromPrefix().getValue()).append(" datetime('").append(fromValueAsString).append("')");
        }
        if(hasBothFromAndTo) {
            statementBuilder.append(" ) AND ( ");
        }
        if(criteria.getToValue() != null) {
            final String toValueAsString = new DateTimeDt(criteria.getToValue()).getValueAsString();
            statementBuilder.append("datetime(json_extract(").append(tablePath).append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append(", ")
            .append("'$." + criteria.getPeriodStart() + "')) ");
            statementBuilder.append(criteria.getToPrefix().getValue()).append(" datetime('").append(toValueAsString).append("')");
        }
        if(hasBothFromAndTo) {
        statementBuilder.append(" ) ");
        }
        statementBuilder.append(" )) ");
    }

    /**
     * Only the exact lowercase strings are accepted; "TRUE" or "1" throw IllegalStateException.
     */
    private String mapTrueFalseToZeroOne(String boolValue) {
        switch (boolValue) {
            case "true": return "1";
            case"false": return "0";
            default: throw new IllegalStateException("Value should be 'true' or 'false', was '" + boolValue + "'");
        }
    }

    /**
     * Every comma-separated value must have the same system, where no system also counts as one
     * system. Examples: "s|a,s|b" returns "s", "a,b" returns null, and "s|a,b" throws.
     */
    static String getSystemFromValue(String value) {
        String[] criteriaValuesArray = value.split(",");
        String previousSystem = null;
        String currentSystem;
        boolean isFirst = true;
        for(String nextCriteria : criteriaValuesArray) {
            currentSystem = getSystemPart(nextCriteria);

            if(isFirst) {
                previousSystem = currentSystem;
                isFirst = false;
            }
            else if(!Objects.equals(previousSystem, currentSystem)) {
                throw new IllegalStateException("All systems must be equal: " + value);
            }
        }
        return previousSystem;
    }

    /**
     * Returns the text before the first pipe, or null when the value contains no pipe at all.
     */
    private static String getSystemPart(String nextCriteria) {
        String[] splitWithPipe = nextCriteria.split("\\|");
        if (splitWithPipe.length == 1) {
            return null;
        }

        return splitWithPipe[0];
    }

    private String getSqlList(String concatenatedValues) {
        return getSqlList(concatenatedValues, "");
    }

    /**
     * When the first value contains a pipe, each value is reduced to its part after the pipe, so
     * the values after it must also contain one. The result is then escaped, split on commas and
     * joined as a quoted list with the prefix on each item. Examples: "s|a,s|b" gives ('a','b'),
     * and "x,y" with prefix "P/" gives ('P/x','P/y').
     */
    private String getSqlList(String concatenatedValues, String prefix) {
        String[] criteriaValuesArray = concatenatedValues.split(",");

        if(criteriaValuesArray.length > 0) {
            String[] split = criteriaValuesArray[0].split("\\|");
            if(split.length > 1 ) {
                List<String> codes = new ArrayList<>(criteriaValuesArray.length);
                for(String code : criteriaValuesArray) {
                    codes.add(code.split("\\|")[1]);
                }
                concatenatedValues = StringUtils.join(codes, ",");
            }
        }
        return "('" + prefix + StringUtils.join(escapeSqlLiteral(concatenatedValues).split(","), "','" + prefix) + "')";
    }

    /**
     * Doubles every single quote so the value can be placed inside a single-quoted SQL literal,
     * for example O'Brien becomes O''Brien; null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Reads columns by position in the order name, JSON, id; the database is neither opened nor
     * closed here, which is left to the caller. The cursor is closed by try-with-resources, and a
     * row that cannot be read is logged with its statement and rethrown.
     */
    protected List<SimpleLocalFHIRDBResource> loadResourcesSimple(SQLiteDatabaseInterface db, String statement) {

        assertNotOnUIThreadDevelop();
        
        Cursor cursor;
        List<SimpleLocalFHIRDBResource> fhirResources = new ArrayList<>();
        try (Cursor cursor1 = db.rawQuery(statement, null)) {
            cursor = cursor1;
            while (cursor.moveToNext()) {
                try {
                    SimpleLocalFHIRDBResource fhirDBResource = new SimpleLocalFHIRDBResource();
                    fhirDBResource.setResourceName(cursor.getString(0));
                    fhirDBResource.setFhirJsonData(cursor.getString(1));
                    fhirDBResource.setFhirId(cursor.getString(2));
                    fhirResources.add(fhirDBResource);
                } catch (IllegalStateException e) {
                    logger.logError("Could not read row for query " + statement, e);
                    throw e;
                }
            }
        }
        return fhirResources;
    }

    /**
     * Collects the first column of every row; the statement must therefore put the id first.
     */
    protected List<String> loadAllIds(SQLiteDatabaseInterface db, String statement) {

        assertNotOnUIThreadDevelop();

        Cursor cursor;
        List<String> fhirIds = new ArrayList<>();
        try (Cursor cursor1 = db.rawQuery(statement, null)) {
            cursor = cursor1;
            while (cursor.moveToNext()) {
                try {
                    fhirIds.add(cursor.getString(0));
                } catch (IllegalStateException e) {
                    logger.logError("Could not read row for query " + statement, e);
                    throw e;
                }
            }
        }
        return fhirIds;
    }

    /**
     * Reads every column by its index in the table contract, so the statement must be SELECT * or
     * list the columns in that exact order. The status is stored as an ordinal and mapped back
     * through StatusType.values().
     */
    protected List<LocalFHIRDBResource> loadResources(SQLiteDatabaseInterface db, String statement) {

        Cursor cursor;
        List<LocalFHIRDBResource> fhirResources = new ArrayList<>();
        try (Cursor cursor1 = db.rawQuery(statement, null)) {
            cursor = cursor1;
            while (cursor.moveToNext()) {
                LocalFHIRDBResource fhirDBResource = new LocalFHIRDBResource();

                fhirDBResource.setId(cursor.getLong(LocalFHIRTable.ID_COLUMN.getColumnIndex()));
                fhirDBResource.setFhirId(cursor.getString(LocalFHIRTable.FHIR_ID_COLUMN.getColumnIndex()));
                fhirDBResource.setResourceName(cursor.getString(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnIndex()));
                fhirDBResource.setCitizenId(cursor.getString(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnIndex()));
                fhirDBResource.setModifiedDateTime(new Date(cursor.getLong(LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnIndex())));

                // The sync time may be NULL and then stays null; the modified time is read without
                // that check, because createResource always writes it.
                boolean syncDateIsNull = cursor.isNull(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnIndex());
                fhirDBResource.setSyncDateTime(syncDateIsNull ? null : new Date(cursor.getLong(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnIndex())));

                fhirDBResource.setFhirJsonData(cursor.getString(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnIndex()));
                fhirDBResource.setExtraProfile(cursor.getString(LocalFHIRTable.EXTRA_PROFILE.getColumnIndex()));
                fhirDBResource.setTransactionId(cursor.getLong(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnIndex()));
                fhirDBResource.setTransactionSequence(cursor.getLong(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnIndex()));
                fhirDBResource.setCommandExecuted(cursor.getString(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnIndex()));
                fhirDBResource.setStatus(StatusType.values()[cursor.getInt(LocalFHIRTable.STATUS_COLUMN.getColumnIndex())]);
                fhirDBResource.setStatusText(cursor.getString(LocalFHIRTable.STATUS_TEXT_COLUMN.getColumnIndex()));
                fhirDBResource.setBundleTransactionId(cursor.getString(LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnIndex()));

                fhirResources.add(fhirDBResource);
            }
        }
        return fhirResources;
    }

    /**
     * Same mapping for the binary table; here both the sync time and the modified time are
     * nullable.
     */
    protected List<LocalBinaryDBResource> loadBinaryResources(SQLiteDatabaseInterface db, String statement) {

        Cursor cursor;
        List<LocalBinaryDBResource> fhirBinaryResources = new ArrayList<>();
        try (Cursor cursor1 = db.rawQuery(statement, null)) {
            cursor = cursor1;
            while (cursor.moveToNext()) {
                LocalBinaryDBResource fhirDBResource = new LocalBinaryDBResource();

                fhirDBResource.setId(cursor.getLong(LocalBinaryResourceTable.ID_COLUMN.getColumnIndex()));
                fhirDBResource.setTitle(cursor.getString(LocalBinaryResourceTable.TITLE_COLUMN.getColumnIndex()));
                fhirDBResource.setUrl(cursor.getString(LocalBinaryResourceTable.URL_COLUMN.getColumnIndex()));
                fhirDBResource.setSize(cursor.getInt(LocalBinaryResourceTable.SIZE_COLUMN.getColumnIndex()));
                fhirDBResource.setContentType(cursor.getString(LocalBinaryResourceTable.CONTENT_TYPE_COLUMN.getColumnIndex()));
                fhirDBResource.setResourceName(cursor.getString(LocalBinaryResourceTable.RESOURCE_NAME_COLUMN.getColumnIndex()));
                fhirDBResource.setCitizenId(cursor.getString(LocalBinaryResourceTable.CITIZEN_ID_COLUMN.getColumnIndex()));

                boolean syncDateIsNull = cursor.isNull(LocalBinaryResourceTable.SYNC_DATETIME_COLUMN.getColumnIndex());
                fhirDBResource.setSyncDateTime(syncDateIsNull ? null : new Date(cursor.getLong(LocalBinaryResourceTable.SYNC_DATETIME_COLUMN.getColumnIndex())));

                boolean modifiedDateIsNull = cursor.isNull(LocalBinaryResourceTable.MODIFIED_DATETIME_COLUMN.getColumnIndex());
                fhirDBResource.setModifiedDateTime(modifiedDateIsNull ? null : new Date(cursor.getLong(LocalBinaryResourceTable.MODIFIED_DATETIME_COLUMN.getColumnIndex())));
                fhirDBResource.setStatus(StatusType.values()[cursor.getInt(LocalBinaryResourceTable.STATUS_COLUMN.getColumnIndex())]);
                fhirDBResource.setStatusText(cursor.getString(LocalBinaryResourceTable.STATUS_TEXT_COLUMN.getColumnIndex()));

                fhirBinaryResources.add(fhirDBResource);
            }
        }
        return fhirBinaryResources;
    }

    /**
     * Without a citizen, or for a class whose FHIR type does not directly implement PatientAware,
     * every row of the class is returned. Otherwise rows are limited to the citizen's id. With
     * exactly one desired profile P, the extra profile must also start with "P/"; zero or several
     * profiles add no profile filter.
     */
    @Override
    public <W extends FhirWrapper> List<SimpleLocalFHIRDBResource> loadResources(Class<W> resourceClass, Set<String> desiredProfiles, CuraCitizen currentCitizen) {
        if(currentCitizen == null || !isCitizenAwareResource(resourceClass)) {
            return loadResources(resourceClass);
        } else {
            StringBuilder statementBuilder = new StringBuilder("SELECT ").append(SIMPLE_RESOURCE_EXTRACT);
            statementBuilder.append(" FROM FHIR_Resource WHERE ").append(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName()).append(" = '").append(resourceClass.getName()).append("' AND ");

            if (desiredProfiles != null && desiredProfiles.size() == 1) {
                statementBuilder.append(LocalFHIRTable.EXTRA_PROFILE.getColumnName()).append(" LIKE ").append("'").append(escapeSqlLiteral(desiredProfiles.iterator().next())).append("/%' AND ");
            }

            statementBuilder.append(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName()).append(" = '").append(escapeSqlLiteral(FHIRResourceHelper.getIdAsString(currentCitizen.getId()))).append("'");

            return loadResourcesSimple(statementBuilder.toString());
        }
    }

    @Override
    public <W extends FhirWrapper> List<SimpleLocalFHIRDBResource> loadResources(Class<W> resourceClass) {
        // Returns every row stored for the wrapper class, with no citizen or profile filter.
        StringBuilder statementBuilder = new StringBuilder("SELECT ").append(SIMPLE_RESOURCE_EXTRACT);
        statementBuilder.append(" FROM FHIR_Resource WHERE ").append(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName()).append(" = '").append(resourceClass.getName()).append("'");
        return loadResourcesSimple(statementBuilder.toString());
    }

    /**
     * getInterfaces lists only interfaces declared directly on the FHIR class, not those inherited
     * from superclasses, which is narrower than the isAssignableFrom test getSql uses.
     */
    private <W extends FhirWrapper> boolean isCitizenAwareResource(Class<W> resourceClass) {
        Class fhirClass = FHIRServiceResourceWrapper.getFHIRClass(resourceClass);
        for(Class interfaceClass : fhirClass.getInterfaces()) {
            if(interfaceClass.equals(PatientAware.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the readable database, reads the row by its full id, and closes again.
     */
    @Override
    public LocalFHIRDBResource getResource(IdDt id) {
        try {
            return getResource(getReadableDatabase(), id);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public Set<String> getIdsOfExistingResources(List<String> ids) {
        try {
            SQLiteDatabaseInterface db = getReadableDatabase();
            return getIdsOfExistingResources(db, ids);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public boolean hasResource(IdDt id) {
        // True when a row with exactly this id string exists.
        return !getIdsOfExistingResources(Collections.singletonList(FHIRResourceHelper.getIdAsString(id))).isEmpty();
    }

    /**
     * Each id is escaped and quoted into one IN list. INDEXED BY makes SQLite reject the statement
     * if the I_FHIRID index is missing, rather than silently scanning the table.
     */
    @Override
    public List<SimpleLocalFHIRDBResource> getResources(Collection<IdDt> ids) {
        try {
            StringBuilder idListBuilder = new StringBuilder();
            Iterator<IdDt> iterator = ids.iterator();
            while (iterator.hasNext()) {
                IdDt id = iterator.next();
                idListBuilder.append('\'').append(escapeSqlLiteral(FHIRResourceHelper.getIdAsString(id))).append('\'');
                if (iterator.hasNext()) {
                    idListBuilder.append(',');
                }
            }
            return loadResourcesSimple(getReadableDatabase(),
                    "SELECT " + SIMPLE_RESOURCE_EXTRACT + " FROM FHIR_Resource INDEXED BY I_FHIRID" +
                            " WHERE " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " IN (" + idListBuilder + ")");
        } finally {
            closeDatabase();
        }
    }

    /**
     * An exact match on the full id string; no row gives null, and more than one row throws.
     */
    private LocalFHIRDBResource getResource(SQLiteDatabaseInterface db, IdDt id) {
        String idAsString = FHIRResourceHelper.getIdAsString(id);
        List<LocalFHIRDBResource> resources = loadResources(db, "SELECT * FROM FHIR_Resource WHERE " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " = '" + escapeSqlLiteral(idAsString) + "'");
        assertAtMostOneResult(idAsString, resources);

        return resources.size() == 1 ? resources.iterator().next() : null;
    }

    private void assertAtMostOneResult(String id, List<LocalFHIRDBResource> resources) {
        if (resources.size() > 1) {
            throw new IllegalStateException("More than one resource with id '" + id + "': " + resources.size());
        }
    }

    /**
     * Writes "DELETE" and a new bundle id into the row, then removes the row on the same
     * connection, and only then checks the update result. Neither step is inside a transaction or
     * under lockObject.
     */
    @Override
    public void deleteResource(FhirWrapper fhirWrapper) throws ServiceException {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName(), "DELETE");
            contentValues.put(LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName(), generateBundleTransactionId());

            long rowsChanged = db.update(FHIR_RESOURCE_TABLE, contentValues, LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "= ?", new String[] {FHIRResourceHelper.getIdAsString(fhirWrapper.getId())});

            deleteResource(FHIRResourceHelper.getIdAsString(fhirWrapper.getId()), db);

            if (rowsChanged == -1) {
                throw new ServiceException("Problems with delete in resource table " + fhirWrapper.getFhirId());
            }
        } finally {
            closeDatabase();
        }
    }
    /**
     * Marks and removes every listed resource inside one transaction under lockObject, with one
     * shared transaction id and bundle id and sequence numbers from 1. An exception for any
     * resource rolls back all earlier ones.
     */
    @Override
    public void deleteResources(List<? extends FhirWrapper> resources) throws ServiceException {
        synchronized (lockObject) {
            long transactionId = getNextTransactionId();
            String bundleTransactionId = generateBundleTransactionId();
            SQLiteDatabaseInterface db;
            try {
                db = getWritableDatabase();
            } catch (RuntimeException e) {
                closeDatabase();
                throw e;
            }
            try {
                db.beginTransactionNonExclusive();

                int transactionSequence = 1;

                for (FhirWrapper fhirWrapper : resources) {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName(), "DELETE");
                    contentValues.put(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName(), transactionId);
                    contentValues.put(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName(), transactionSequence++);
                    contentValues.put(LocalFHIRTable.BUNDLE_TRANSACTION_ID.getColumnName(), bundleTransactionId);

                    long updatedRows = db.update(FHIR_RESOURCE_TABLE, contentValues, LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "= ?", new String[]{FHIRResourceHelper.getIdAsString(fhirWrapper.getId())});

                    deleteResource(FHIRResourceHelper.getIdAsString(fhirWrapper.getId()), db);

                    if (updatedRows == -1) {
                        throw new ServiceException("Problems with delete in resource table " + fhirWrapper.getFhirId());
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                try {
                    db.endTransaction();
                } finally {
                    closeDatabase();
                }
            }
        }
    }


    @Override
    public void deleteResourceFromLocalDB(String id) {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            deleteResource(id, db);
        } finally {
            closeDatabase();
        }
    }

    private void deleteResource(String id, SQLiteDatabaseInterface db) {
        // The id is placed as a literal with its quotes doubled, since execSQL here takes no bound
        // parameters.
        db.execSQL("DELETE FROM FHIR_Resource WHERE " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " = '" + escapeSqlLiteral(id) + "'");
    }

    @Override
    public void clearTables() {
        try {
            getWritableDatabase().delete(FHIR_RESOURCE_TABLE, null, null);
        } finally {
            closeDatabase();
        }
    }

    @Override
    public void syncSynchronizationList(Map<SynchronizationDTO, String> resourcesToSync, String flowId) {

        if (resourcesToSync.isEmpty()) {
            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - No data to sync after pulling, list was empty", flowId);
            return;
        }

        removeDuplicates(resourcesToSync, flowId);

        if (resourcesToSync.isEmpty()) {
            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - After removal of duplicate resources, the list was empty", flowId);
            return;
        }

        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - saving {} resources to offline database", flowId, resourcesToSync.size());

        List<String> resourcesToInsert = new ArrayList<>();
        SQLiteDatabaseInterface db = getWritableDatabase();
        try {
            db.beginTransactionNonExclusive();

            // Existence is checked on the same connection inside the open transaction, so it sees
            // the state just before the updates.
            Set<String> existingItems = getIdsOfExistingResources(resourcesToSync, db);

            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Checking if resources exists, found {} known resources with ids: {}", flowId, existingItems.size(), Iterables.join(existingItems, ", "));

            // All rows updated in this call get the same modified time.
            long currentTimeAsLong = new Date().getTime();

            String sqlStatement = "UPDATE " + FHIR_RESOURCE_TABLE + " SET ";
            sqlStatement += LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + "=?, ";
            sqlStatement += LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName() + "=?, ";
            sqlStatement += LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + "=?, ";
            sqlStatement += LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName() + "=?, ";
            sqlStatement += LocalFHIRTable.EXTRA_PROFILE.getColumnName() + "=?, ";
            sqlStatement += LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName() + "=?";
            sqlStatement += " WHERE " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + "=?";
            // Compiled once and rebound for every row; clearBindings after each execution keeps
            // values from one row out of the next.
            SQLiteStatementInterface statement = db.compileStatement(sqlStatement);

            for (Map.Entry<SynchronizationDTO, String> resourceToSyncEntry : resourcesToSync.entrySet()) {
                SynchronizationDTO currentResourceToSync = resourceToSyncEntry.getKey();
                int columnNumber = 1;

                if (existingItems.contains(currentResourceToSync.getId())) {
                    statement.bindString(columnNumber++, currentResourceToSync.getResourceName());

                    String citizenId = currentResourceToSync.getCitizenId();
                    if (citizenId != null) {
                        statement.bindString(columnNumber++, citizenId);
                    } else {
                        statement.bindNull(columnNumber++);
                    }

                    statement.bindLong(columnNumber++, currentTimeAsLong);
                    // Android's bindString throws IllegalArgumentException on null, so every DTO
                    // must carry FHIR data and at least one profile.
                    statement.bindString(columnNumber++, currentResourceToSync.getFhirData());
                    statement.bindString(columnNumber++, currentResourceToSync.getProfiles().get(0));

                    // The command column is cleared, so a synced row no longer carries a pending
                    // local command.
                    statement.bindNull(columnNumber++);

                    statement.bindString(columnNumber++, currentResourceToSync.getId());

                    statement.executeUpdateDelete();
                    statement.clearBindings();
                } else {
                    String syncString = resourceToSyncEntry.getValue();
                    // The value is a complete VALUES tuple that is inserted verbatim later, so it
                    // must list the eleven columns in the order insertSynchronizationStrings names
                    // them.
                    resourcesToInsert.add(syncString);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeDatabase();
        }

        // New rows are inserted 200 tuples per statement, so 450 new resources take three
        // statements of 200, 200 and 50. Each statement runs on its own after the update
        // transaction, so a failing batch leaves the earlier batches and all updates in place.
        final int maxValuesInValueList = 200;
        Iterator<List<String>> partitions = ListUtils.partition(resourcesToInsert, maxValuesInValueList).iterator();
        while (partitions.hasNext()) {
            List<String> resourceListPartition = partitions.next();
            insertSynchronizationStrings(resourceListPartition);
        }
    }

    private Set<String> getIdsOfExistingResources(Map<SynchronizationDTO, String> resourcesToSync, SQLiteDatabaseInterface db) {
        // size1 is the number of ids asked for and size2 the number found; the measurement is
        // always ended, but marked successful only if the lookup completed.
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.OFFLINE_SEARCH).subKey("checkIfResourcesExists").auditLogAtThresshold(true));
        try {
            List<String> idsToCheck = new ArrayList<>(resourcesToSync.size());
            for (SynchronizationDTO resourceToSync : resourcesToSync.keySet()) {
                idsToCheck.add(resourceToSync.getId());
            }

            Set<String> existingItems = getIdsOfExistingResources(db, idsToCheck);
            perfToken.setSize1(resourcesToSync.size());
            perfToken.setSize2(existingItems.size());
            perfToken.setSuccess();
            return existingItems;
        } finally {
            logger.endPerfMeasurement(perfToken);
        }
    }

    private Set<String> getIdsOfExistingResources(SQLiteDatabaseInterface db, List<String> idsToCheck) {
        Set<String> existingItems = new HashSet<>();
        // Ids are bound as parameters in batches of 100, so 250 ids take three queries of 100, 100
        // and 50; the result set removes repeats.
        for (List<String> idBatch : ListUtils.partition(idsToCheck, 100)) {
            try (Cursor cursor = db.rawQuery("SELECT " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " FROM " + FHIR_RESOURCE_TABLE +
                            " WHERE " + LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() + " IN (" + getPlaceholderString(idBatch.size()) + ")",
                    idBatch.toArray())) {
                while (cursor.moveToNext()) {
                    existingItems.add(cursor.getString(0));
                }
            }
        }
        return existingItems;
    }

    /**
     * Finds stored resources whose id part is among the downloaded ids and whose modified time is
     * later than the reference time in milliseconds. It returns the segment after the first slash
     * of each stored id, so "T/abc" gives "abc"; a stored id without a slash makes that index
     * fail.
     */
    public List<String> searchIdsByLastModifiedDate(List<String> idsThatWasDownloaded, Date referenceDate) {
        try {
            SQLiteDatabaseInterface db = getReadableDatabase();

            String sql = "SELECT " + AbstractLocalFHIRDBContract.LocalFHIRTable.FHIR_ID_COLUMN.getColumnName() +
                    " FROM " + FHIR_RESOURCE_TABLE +
                    " WHERE " + ID_PART_ONLY_EXPRESSION + " IN ('" +
                    StringUtils.join(idsThatWasDownloaded.stream().map(AbstractAndroidLocalFHIRDBService::escapeSqlLiteral).collect(Collectors.toList()), "', '") + "') AND " +
                    AbstractLocalFHIRDBContract.LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName() + " > " +
                    referenceDate.getTime();

            List<String> ids = new ArrayList<>();

            try (Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0).split("/")[1];
                    ids.add(id);
                }
            }
            return ids;

        } finally {
            closeDatabase();
        }
     }

    /**
     * For n = 3 this returns "?,?,?", one placeholder for each bound value.
     */
    protected String getPlaceholderString(int n) {
        return StringUtils.join(Collections.nCopies(n, '?'), ',');
    }

    /**
     * Removes entries with duplicate resource ids so that each id occurs only once.
     */
    private void removeDuplicates(Map<SynchronizationDTO, String> resourcesToSync, String flowId) {

        // Remove synchronization resources with duplicate identifiers, but keep the last version.
        int sizeBeforeRemoval = resourcesToSync.size();
        // Keyed by resource id, so an entry met later in the map's iteration order replaces an
        // earlier one with the same id.
        Map<String, Map.Entry<SynchronizationDTO, String>> uniqueResources = new HashMap<>(resourcesToSync.size());

        for (Map.Entry<SynchronizationDTO, String> entry : resourcesToSync.entrySet()) {
            uniqueResources.put(entry.getKey().getId(), entry);
        }

        List<String> removedDuplicates = new ArrayList<>();
        // The caller's map is cleared and refilled in place, so the caller keeps working on the
        // deduplicated content.
        resourcesToSync.clear();
        for (Map.Entry<SynchronizationDTO, String> entry : uniqueResources.values()) {
            String previousValueWithSameKey = resourcesToSync.get(entry.getKey());
            if (previousValueWithSameKey != null) {
                removedDuplicates.add(previousValueWithSameKey);
            }

            resourcesToSync.put(entry.getKey(), entry.getValue());
        }

        // Only when entries were actually dropped are the removed values and the remaining ids
        // logged.
        if (sizeBeforeRemoval != resourcesToSync.size()) {
            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Removed {} duplicates from synchronization list, the duplicates were: {}", flowId, removedDuplicates.size(), Iterables.join(removedDuplicates, ", "));
            LOGGER.debug("Synchronizing updated resources (Flow id: {}) - After altering list, the current resources will be updated or created: {}", flowId, Iterables.join(resourcesToSync.keySet().stream().map(sto -> sto.getId()).collect(Collectors.toList()), ", "));
        }
    }

    /**
     * Inserts all given value strings with a single INSERT statement containing multiple VALUES clauses.
     */
    @Override
    public void insertSynchronizationStrings(List<String> resourceStrings) {

        // An empty list returns before any statement is built, since an INSERT with no VALUES is
        // not valid SQL.
        if (resourceStrings.isEmpty()) {
            return;
        }

        // Every tuple must supply values in this column order: id, resource name, citizen id, sync
        // time, modified time, JSON, extra profile, transaction id, transaction sequence, command,
        // status.
        SQLiteDatabaseInterface db = getWritableDatabase();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO FHIR_Resource ('");
            sb.append(LocalFHIRTable.FHIR_ID_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.CITIZEN_ID_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.SYNC_DATETIME_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.MODIFIED_DATETIME_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.FHIR_JSON_DATA_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.EXTRA_PROFILE.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.TRANSACTION_ID_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.TRANSACTION_SEQUENCE_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.COMMAND_EXECUTED_COLUMN.getColumnName()).append("', '");
            sb.append(LocalFHIRTable.STATUS_COLUMN.getColumnName()).append("')");
            sb.append(" VALUES ");
            // The builder is grown once to the header length plus all tuples and their separators,
            // so appending does not reallocate it repeatedly.
            final int lengthBeforeGrowForAllStmtValues = sb.length();
            final int requiredResourceStringsLength = getStringLength(resourceStrings);
            sb.ensureCapacity(lengthBeforeGrowForAllStmtValues + requiredResourceStringsLength);
            for (int i = 0; i < resourceStrings.size(); i++) {
                sb.append(resourceStrings.get(i));
                if (notLastItem(resourceStrings, i)) {
                    sb.append(",");
                }
            }
            // The whole statement runs as one execSQL call, so one malformed tuple makes the
            // entire batch fail.
            db.execSQL(sb.toString());
        } finally {
            closeDatabase();
        }

    }

    /**
     * Adds one character per string for the comma separator, which gives one more character than
     * the joined text needs.
     */
    private int getStringLength(List<String> statementValueStrings) {
        int totalLength = 0;
        for (String stringValue : statementValueStrings) {
            totalLength += stringValue.length() + 1;
        }
        return totalLength;
    }

    /**
     * True for every index except the last, so commas go only between tuples.
     */
    protected boolean notLastItem(List<String> list, int index) {
        return index != list.size() - 1;
    }

    /**
     * Opens under lockObject; when opening fails with SQLException, the helper is closed before
     * rethrowing, so the next call starts from a fresh open.
     */
    protected SQLiteDatabaseInterface getReadableDatabase() {
        synchronized (lockObject) {
            try {
                return getDBHelper().getReadableDatabase();
            } catch (SQLException e) {
                getDBHelper().close();
                throw e;
            }
        }
    }

    /**
     * Same as getReadableDatabase, but returns the writable database.
     */
    protected SQLiteDatabaseInterface getWritableDatabase() {
        synchronized (lockObject) {
            try {
                return getDBHelper().getWritableDatabase();
            } catch (SQLException e) {
                getDBHelper().close();
                throw e;
            }
        }
    }

    /**
     * With write-ahead logging on, as the constructor sets it, this does nothing and the
     * connection stays open for the life of the helper; it only closes when an override of
     * enableConcurrentDatabaseConnections leaves the flag false.
     */
    protected void closeDatabase() {
        if(!isUsingWriteAheadLogging) {
            getDBHelper().close();
        }
    }

    /**
     * Builds the helper on first use and returns the same instance afterwards.
     */
    private LocalFHIRDBSQLiteOpenHelper getDBHelper() {
        if(helper == null) {
            helper = new LocalFHIRDBSQLiteOpenHelper(context, database, sqliteBackend);
        }
        return helper;
    }


    /**
     * Write-ahead logging lets readers continue while a writer holds a transaction. The
     * constructor calls this method, so an override runs before the subclass's own constructor
     * body.
     */
    protected void enableConcurrentDatabaseConnections() {
        synchronized (lockObject) {
            getDBHelper().setWriteAheadLoggingEnabled(true);
            isUsingWriteAheadLogging = true;
        }
    }

    @Override
    public LocalFHIRDBResource getResourceWithIdOnly(String id) {
        try {
            return getResourceWithIdOnly(getReadableDatabase(), id);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Matches on the id part alone, so ids that differ only in type or version all match, and
     * finding more than one throws.
     */
    private LocalFHIRDBResource getResourceWithIdOnly(SQLiteDatabaseInterface db, String idPart) {
        List<LocalFHIRDBResource> resources = loadResources(db, "SELECT * FROM FHIR_Resource WHERE " + ID_PART_ONLY_EXPRESSION + " = '" + escapeSqlLiteral(idPart) + "'");
        assertAtMostOneResult(idPart, resources);

        return resources.size() == 1 ? resources.iterator().next() : null;
    }

    @Override
    public void analyze() {
            SQLiteDatabaseInterface writableDatabase = getWritableDatabase();
            try {
                writableDatabase.execSQL("ANALYZE");
            } finally {
                closeDatabase();
            }
    }

    private void assertNotOnUIThreadDevelop() {
    }

    /**
     * Returns the stored row for an id, or null when none exists; null is what makes
     * prepareResourceForOperation choose CREATE.
     */
    interface ResourceGetter {
        LocalFHIRDBResource get(IdDt fhirId);
    }

    /**
     * The three outcomes of prepareResourceForOperation; the write switches throw for any other
     * value.
     */
    enum ResourceOperationType {
        CREATE, UPDATE, DELETE;
    }

    /**
     * Holds the wrapper that was passed in, possibly stamped with user info, together with the
     * operation chosen for it.
     */
    static final class ResourceOperation {

        private final FhirWrapper resource;
        private final ResourceOperationType resourceOperationType;

        public ResourceOperation(FhirWrapper resource, ResourceOperationType resourceOperationType) {
            this.resource = resource;
            this.resourceOperationType = resourceOperationType;
        }

        public FhirWrapper getResource() {
            return resource;
        }

        public ResourceOperationType getResourceOperationType() {
            return resourceOperationType;
        }
    }
}
