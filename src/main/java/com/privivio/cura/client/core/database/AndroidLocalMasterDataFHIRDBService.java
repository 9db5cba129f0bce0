/*
 * Keeps the master-data side of the local store: settings, per-type version records and full-text
 * search (FTS) indexes of external organizations and practitioners, on top of the generic local
 * FHIR database in the superclass. Global settings (no organization or practitioner) are JSON
 * files in CuraFileSystem named after the setting key, while organization and practitioner
 * settings are rows of the Configuration table. Public methods that touch SQLite take a connection
 * from getWritableDatabase or getReadableDatabase and release it with closeDatabase in a finally
 * block. Index sync runs in two phases: inside a transaction existing ids are looked up, resources
 * parsed, and known rows updated while value tuples for new rows are collected. After the
 * transaction closes, those tuples go into one multi-row INSERT. Searches build FTS MATCH queries
 * and turn each hit into a Reference whose display text is assembled from the indexed columns.
 */
package com.privivio.cura.client.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.dstu2.resource.Practitioner;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.dstu2.resource.ValueSet;
import ca.uhn.fhir.model.primitive.IdDt;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privivio.cura.client.core.database.LocalMasterDataFHIRDBContract.ConfigurationTable;
import com.privivio.cura.client.core.database.LocalMasterDataFHIRDBContract.OrganizationFTSTable;
import com.privivio.cura.client.core.database.LocalMasterDataFHIRDBContract.PractitionerFTSTable;
import com.privivio.cura.client.core.database.LocalMasterDataFHIRDBContract.VersionTable;
import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SQLiteStatementInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.ConfigurationDBResource;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.VersionInfoDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineFHIRDBResource;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single injected instance serves every caller, so all shared state it keeps in fields must be
 * safe to use from several threads; the only per-call mutable helper, the date formatter, is
 * therefore kept per thread.
 */
@Singleton
public class AndroidLocalMasterDataFHIRDBService extends AbstractAndroidLocalFHIRDBService implements LocalMasterDataFHIRDBService {

    /**
     * Table names for scoped settings and for version records; the FTS tables and FHIR_Resource
     * are named inline in the queries that use them, so a rename has to be made in both places.
     */
    private final static String CONFIGURATION_TABLE_NAME = "Configuration";
    private final static String VERSION_TABLE_NAME = "Version";
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidLocalMasterDataFHIRDBService.class);

    /**
     * SimpleDateFormat keeps mutable parse and format state, so each thread gets its own instance
     * instead of sharing one across the concurrent connections this service enables.
     */
    private static final ThreadLocal<SimpleDateFormat> SQLITE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Locale.US keeps the digits and formatting independent of the device locale, so the
            // stored text stays parseable by SQLite's DATETIME, which needs the offset as "+01:00"
            // or "Z" (XXX; ZZZZZ gives "+0100" outside Android's ICU formatter, and DATETIME NULL).
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        }
    };

    /**
     * Turns the raw FHIR JSON of each synchronization record into typed wrapper objects in
     * parseResources.
     */
    FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    /**
     * Holds the global settings files; every file name is produced by getFileNameFromSettingName,
     * so read, write and delete agree on the path for a key.
     */
    private final CuraFileSystem curaFileSystem;
    /**
     * Serializes ConfigurationFileObject to and from the JSON text stored in the settings files.
     */
    private final Gson gson;
    /**
     * Supplies the localized text appended to the display of inactive practitioners in
     * preparePractitioner.
     */
    private final ResourceManager resourceManager;

    /**
     * Binds the inherited FHIR storage to the master-data database and passes null as the fifth
     * superclass argument. Database connections are allowed to run concurrently, which is why
     * searches and updates can overlap across threads.
     */
    @Inject
    public AndroidLocalMasterDataFHIRDBService(CuraFhirContext curaFhirContext, Context context, FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFileSystem curaFileSystem, CuraLogger curaLogger, ResourceManager resourceManager, SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
        super(curaFhirContext, context, AbstractLocalFHIRDBContract.Database.MASTER_DATA, curaLogger, null, sqliteBackend, lockedResourcesService);
        this.curaFileSystem = curaFileSystem;
        gson = new Gson();
        enableConcurrentDatabaseConnections();
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.resourceManager = resourceManager;
    }

    /**
     * Inserts one row into the Configuration table; the callers pass null for the citizen column
     * and for whichever of practitioner or organization does not apply. The boolean flag is stored
     * as 1 or 0, which is what getConfigurationObjects and the "= 0" filter of
     * getConfigurationObjectsForSynchronize read back.
     */
    private void createConfigurationObject(String settingName, String citizenId, String professionalId, String organizationId, String value, boolean isSynchronized) throws ServiceException {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();

            ContentValues settingValues = new ContentValues();
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.SETTING_NAME_COLUMN.getColumnName(), settingName);
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.CITIZEN_COLUMN.getColumnName(), citizenId);
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.PRACTITIONER_COLUMN.getColumnName(), professionalId);
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.ORGANIZATION_COLUMN.getColumnName(), organizationId);
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.VALUE_COLUMN.getColumnName(), value);
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.IS_SYNCHRONIZED.getColumnName(), isSynchronized);

            // The insert yields the new row id, with -1 treated as a failed insert and turned into
            // a ServiceException.
            long settingId = db.insert(CONFIGURATION_TABLE_NAME, null, settingValues);
            if (settingId != -1) {
                //OK
            } else {
                throw new ServiceException("Problems with adding setting to database" + settingName);
            }
        } finally {
            // Releasing the connection in finally keeps it from staying open when the insert
            // throws.
            closeDatabase();
        }
    }


    /**
     * Writes the raw value straight to the key's file without wrapping it in a
     * ConfigurationFileObject, unlike createSystemConfigurationObject, whose JSON form is what
     * getConfigurationObjectsForSystem parses. Any IOException is rethrown as ServiceException
     * with the same message.
     */
    @Override
    public void saveValueForSettingWithoutConvertToJson(String settingName, String value) throws ServiceException {
        try {
            this.curaFileSystem.writeToFile(getFileNameFromSettingName(settingName), value);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Stores a global setting as a JSON file. For key "config/ui:theme", value "dark" and flag
     * true, the file "config_ui_theme" receives {"isSynchronized":true,"value":"dark"}; Gson
     * leaves out null fields by default, so a null value yields only the flag. An existing file of
     * that name is overwritten with the new content.
     */
    private void createSystemConfigurationObject(String settingName, String value, boolean isSynchronized) throws ServiceException {
        try {
            ConfigurationFileObject configurationFileObject = new ConfigurationFileObject();
            configurationFileObject.isSynchronized = isSynchronized;
            configurationFileObject.value = value;
            this.curaFileSystem.writeToFile(getFileNameFromSettingName(settingName), gson.toJson(configurationFileObject));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Rewrites the global setting file from an entry read earlier by
     * getConfigurationObjectsForSystem, taking the file name from the entry's setting name and
     * replacing the whole stored object with the entry's current value and flag.
     */
    private void updateSystemConfigurationObject(ConfigurationDBResource dbResource) throws ServiceException {
        try {
            ConfigurationFileObject configurationFileObject = new ConfigurationFileObject();
            configurationFileObject.isSynchronized = dbResource.isSynchronized();
            configurationFileObject.value = dbResource.getValue();
            this.curaFileSystem.writeToFile(getFileNameFromSettingName(dbResource.getSettingName()), gson.toJson(configurationFileObject));
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Overwrites every column of the row whose _id equals the resource id, so any field left null
     * in the resource becomes NULL in the table; the citizen column is always cleared.
     */
    private void updateConfigurationObject(ConfigurationDBResource dbResource) throws ServiceException {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();

            ContentValues settingValues = new ContentValues();
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.SETTING_NAME_COLUMN.getColumnName(), dbResource.getSettingName());
            settingValues.putNull(LocalMasterDataFHIRDBContract.ConfigurationTable.CITIZEN_COLUMN.getColumnName());
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.PRACTITIONER_COLUMN.getColumnName(), dbResource.getPractitioner());
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.ORGANIZATION_COLUMN.getColumnName(), dbResource.getOrganization());
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.VALUE_COLUMN.getColumnName(), dbResource.getValue());
            settingValues.put(LocalMasterDataFHIRDBContract.ConfigurationTable.IS_SYNCHRONIZED.getColumnName(), dbResource.getIsSynchronized());

            // The row id is a long read from the table, so concatenating it into the where clause
            // only ever inserts digits; a result of -1 is the one value reported as failure.
            long settingId = db.update(CONFIGURATION_TABLE_NAME, settingValues, "_id=" + dbResource.getId(), null);
            if (settingId != -1) {
                //OK
            } else {
                throw new ServiceException("Problems with adding setting to database" + dbResource.getSettingName());
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Reads the global setting for a key from its file and returns it as a list of at most one
     * entry. A missing file (FileNotFoundException) gives an empty list and other IOExceptions
     * become ServiceException. Malformed JSON is logged and the unchecked JsonParseException is
     * rethrown, which setGlobalConfigurationObject catches to discard the file. The returned entry
     * carries only value, name and flag, so it has no organization or practitioner.
     */
    @Override
    public List<ConfigurationDBResource> getConfigurationObjectsForSystem(String key) throws ServiceException {
        try {
            String settingValue = this.curaFileSystem.readFromFile(getFileNameFromSettingName(key));
            ConfigurationDBResource result = new ConfigurationDBResource();
            try {
                ConfigurationFileObject configurationFileObject = gson.fromJson(settingValue, ConfigurationFileObject.class);
                result.setValue(configurationFileObject.value);
                result.setSettingName(key);
                result.setSynchronized(configurationFileObject.isSynchronized);

            } catch (JsonParseException e) {
                LOGGER.error("Could not parse Json '" + settingValue + "' ", e);
                throw e;
            }
            // The file form holds exactly one value per key, hence a singleton list rather than a
            // collection built from several sources.
            return Collections.singletonList(result);
        } catch (FileNotFoundException e) {
            return Collections.emptyList();
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Flattens a key into a single file name by turning every '/' and ':' into '_', e.g.
     * "Organization/12:color" becomes "Organization_12_color". Because of this, keys differing
     * only in those characters, such as "a/b" and "a:b", share one file.
     */
    private String getFileNameFromSettingName(String key) {
        return key.replace('/', '_').replace(':', '_');
    }

    /**
     * Combines the global entry from the file, if any, with every Configuration row that has this
     * setting name, whatever organization or practitioner it belongs to; the file entry always
     * comes first in the list.
     */
    @Override
    public List<ConfigurationDBResource> getConfigurationObjects(String key) throws ServiceException {
        try {
            List<ConfigurationDBResource> configurationsDBResourceList = new ArrayList<>(getConfigurationObjectsForSystem(key));
            SQLiteDatabaseInterface db = getReadableDatabase();
            // String.valueOf turns a null key into the text "null" rather than binding SQL NULL,
            // so a null key matches rows named "null" and nothing else.
            configurationsDBResourceList.addAll(getConfigurationObjects(db, "SELECT * FROM " + CONFIGURATION_TABLE_NAME + " WHERE " + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + " = ?", new String[]{String.valueOf(key)}));
            return configurationsDBResourceList;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Looks up the row for a key and organization, where the organization id is rendered by
     * FHIRResourceHelper.getIdAsString, the same form setOrganizationConfigurationObject stores.
     * Exactly one hit is returned; zero or several hits both give null.
     */
    @Override
    public ConfigurationDBResource getConfigurationObjectForOrganization(String key, Reference<CuraOrganization> reference) {
        try {
            SQLiteDatabaseInterface database = getReadableDatabase();
            List<ConfigurationDBResource> result = getConfigurationObjects(database, "SELECT * FROM " + CONFIGURATION_TABLE_NAME + " WHERE " + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + " = ? AND " + ConfigurationTable.ORGANIZATION_COLUMN.getColumnName() + " = ?", new String[]{String.valueOf(key), String.valueOf(FHIRResourceHelper.getIdAsString(reference.getId()))});
            if (result.size() == 1) {
                return result.iterator().next();
            }
        } finally {
            closeDatabase();
        }
        return null;


    }

    /**
     * Looks up the row for a key and practitioner using only the id part of the reference, the
     * same form setPractitionerConfigurationObject stores. Exactly one hit is returned; zero or
     * several give null.
     */
    @Override
    public ConfigurationDBResource getConfigurationObjectForPractitioner(String key, Reference<CuraPractitioner> reference) {
        try {
            SQLiteDatabaseInterface database = getReadableDatabase();
            List<ConfigurationDBResource> result = getConfigurationObjects(database, "SELECT * FROM " + CONFIGURATION_TABLE_NAME + " WHERE " + ConfigurationTable.SETTING_NAME_COLUMN.getColumnName() + " = ? AND " + ConfigurationTable.PRACTITIONER_COLUMN.getColumnName() + " = ?", new String[]{String.valueOf(key), String.valueOf(reference.getId().getIdPart())});
            if (result.size() == 1) {
                return result.iterator().next();
            }
        } finally {
            closeDatabase();
        }
        return null;
    }

    /**
     * Sets a global setting in its file. When the existing file holds malformed JSON it is
     * deleted, the list stays null, and a fresh file is written. An empty result also leads to a
     * fresh file, otherwise the entry without organization and practitioner is updated and the
     * method returns.
     */
    @Override
    public void setGlobalConfigurationObject(String key, String value, boolean synchronizeToServer) throws ServiceException {
        List<ConfigurationDBResource> configurationsDBResourceList = null;
        try {
            configurationsDBResourceList = getConfigurationObjectsForSystem(key);
        } catch (JsonParseException e) {
            // Deleting the configuration will make sure the configuration will be updated from the server
            LOGGER.warn("Couldn't pass configuration " + key + ". Deleting local version and saving configuration from server.");
            // After deleting, the null list sends the code to the create branch below, so the key
            // ends up with a file holding the new value either way.
            deleteGlobalConfigurationObject(key);
        }
        if (configurationsDBResourceList == null || configurationsDBResourceList.isEmpty()) {
            createSystemConfigurationObject(key, value, synchronizeToServer);
        } else {
            for (ConfigurationDBResource dbObject : configurationsDBResourceList) {
                // Entries from getConfigurationObjectsForSystem never carry organization or
                // practitioner, so the first entry of a non-empty list meets this test.
                if (dbObject.getOrganization() == null && dbObject.getPractitioner() == null) {
                    // The global entry has neither organization nor practitioner
                    dbObject.setValue(value);
                    dbObject.setSynchronized(synchronizeToServer);
                    updateSystemConfigurationObject(dbObject);
                    return;
                }
            }
        }
    }

    /**
     * Removes the global setting file for a key, using the same name mapping as the write paths;
     * any IOException becomes a ServiceException naming the file.
     */
    @Override
    public void deleteGlobalConfigurationObject(String key) throws ServiceException {
        String fileName = getFileNameFromSettingName(key);
        try {
            this.curaFileSystem.deleteFile(fileName);
        } catch (IOException e) {
            throw new ServiceException("Could not delete global configuration object (file " + fileName + ")", e);
        }
    }

    /**
     * Creates or updates a practitioner-scoped row; a null reference fails at once with
     * NullPointerException. With an existing row the value, practitioner id and flag are
     * rewritten, and a null value then clears the stored value. Without a row, a null value leaves
     * the table unchanged and a non-null value inserts a new row.
     */
    @Override
    public void setPractitionerConfigurationObject(String key, Reference<CuraPractitioner> practitionerReference, String value, boolean synchronizeToServer) throws ServiceException {
        Objects.requireNonNull(practitionerReference, "Must supply non-null practitioner");
        ConfigurationDBResource dbObject = getConfigurationObjectForPractitioner(key, practitionerReference);
        if (dbObject != null) {
            dbObject.setValue(value);
            dbObject.setPractitioner(practitionerReference.getId().getIdPart());
            dbObject.setSynchronized(synchronizeToServer);
            updateConfigurationObject(dbObject);
        } else {
            // No configuration object does exists - the value should be added if any value is supplied (else doing nothing)
            if (value != null) {
                createConfigurationObject(key, null, practitionerReference.getId().getIdPart(), null, value, synchronizeToServer);
            }
        }
    }

    /**
     * Creates or updates an organization-scoped row, keyed by the id string from
     * FHIRResourceHelper.getIdAsString that getConfigurationObjectForOrganization also uses.
     * Unlike the practitioner variant it inserts a row even when the value is null.
     */
    @Override
    public void setOrganizationConfigurationObject(String key, Reference<CuraOrganization> organizationReference, String value, boolean synchronizeToServer) throws ServiceException {
        Objects.requireNonNull(organizationReference, "Must supply non-null organization");
        ConfigurationDBResource dbObject = getConfigurationObjectForOrganization(key, organizationReference);
        if (dbObject != null) {
            dbObject.setValue(value);
            dbObject.setOrganization(FHIRResourceHelper.getIdAsString(organizationReference.getId()));
            dbObject.setSynchronized(synchronizeToServer);
            updateConfigurationObject(dbObject);
        } else {
            // No configuration object does exists - the value should be added
            createConfigurationObject(key, null, null, FHIRResourceHelper.getIdAsString(organizationReference.getId()), value, synchronizeToServer);
        }
    }

    /**
     * Returns Configuration rows whose flag column holds 0, which is what a false flag passed to
     * the set methods stores; markSettingAsSynchronized later sets it to 1. Global settings in
     * files never appear here because only the table is queried.
     */
    @Override
    public List<ConfigurationDBResource> getConfigurationObjectsForSynchronize() {
        try {
            SQLiteDatabaseInterface database = getReadableDatabase();
            return getConfigurationObjects(database, "SELECT * FROM " + CONFIGURATION_TABLE_NAME + " WHERE " + ConfigurationTable.IS_SYNCHRONIZED.getColumnName() + " = 0", null);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Sets only the flag column to 1 for the row with this _id, leaving value and scope untouched;
     * -1 from the update is raised as a ServiceException.
     */
    @Override
    public void markSettingAsSynchronized(ConfigurationDBResource dbResource) throws ServiceException {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            ContentValues settingValues = new ContentValues();
            settingValues.put(ConfigurationTable.IS_SYNCHRONIZED.getColumnName(), true);
            long settingId = db.update(CONFIGURATION_TABLE_NAME, settingValues, "_id=" + dbResource.getId(), null);

            if (settingId != -1) {
                //OK
            } else {
                throw new ServiceException("Problems marking setting as synchronized " + dbResource.getSettingName());
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Maps each row of a SELECT * on Configuration to a resource by the fixed column indexes of
     * ConfigurationTable, so the table's column order must match those indexes. The citizen column
     * is not read. The cursor is closed by try-with-resources, while opening and closing the
     * database stays with the caller.
     */
    private List<ConfigurationDBResource> getConfigurationObjects(SQLiteDatabaseInterface db, String selectQuery, String[] selectionArgs) {
        List<ConfigurationDBResource> list;
        try (Cursor cursor = db.rawQuery(selectQuery, selectionArgs)) {
            list = new ArrayList<ConfigurationDBResource>();
            while (cursor.moveToNext()) {
                ConfigurationDBResource object = new ConfigurationDBResource();
                object.setId(cursor.getLong(ConfigurationTable.ID_COLUMN.getColumnIndex()));
                object.setSettingName(cursor.getString(ConfigurationTable.SETTING_NAME_COLUMN.getColumnIndex()));
                object.setPractitioner(cursor.getString(ConfigurationTable.PRACTITIONER_COLUMN.getColumnIndex()));
                object.setOrganization(cursor.getString(ConfigurationTable.ORGANIZATION_COLUMN.getColumnIndex()));
                object.setValue(cursor.getString(ConfigurationTable.VALUE_COLUMN.getColumnIndex()));
                // Only the value 1 counts as synchronized; 0 or any other stored value gives
                // false.
                int synchronization = cursor.getInt(ConfigurationTable.IS_SYNCHRONIZED.getColumnIndex());
                object.setSynchronized(synchronization == 1);

                list.add(object);
            }
        }
        return list;
    }

    /**
     * True when the class equals, extends or implements any listed configuration class, e.g. a
     * subclass of CuraValueSet passes; the order of the list does not affect the result.
     */
    @Override
    public boolean isConfigurationWrapperClass(Class clazz) {
        for (Class classObject : configurationClasses) {
            if (classObject.isAssignableFrom(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the resource type part of the id, e.g. "ValueSet/42" gives "ValueSet" and returns
     * true. An id without a type yields a type that is in none of the listed strings, so the
     * result is false.
     */
    @Override
    public boolean isConfigurationReferenceType(IdDt reference) {
        String referenceType = reference.getResourceType();
        return configurationReferenceTypes.contains(referenceType);
    }

    /**
     * Returns the first Version row matching both type and name, or null when none matches. The
     * type column is read back with DataType.valueOf, so it must hold an enum constant name as
     * written by updateMasterDataVersionInfo, or an IllegalArgumentException follows. LAST_UPDATED
     * holds epoch milliseconds.
     */
    @Override
    public VersionInfoDBResource getMasterDataVersionInfo(String dataType, String name) {
        try {
            SQLiteDatabaseInterface db = getReadableDatabase();
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + VERSION_TABLE_NAME + " WHERE " + LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnName() + " = ? AND " + LocalMasterDataFHIRDBContract.VersionTable.NAME.getColumnName() + " = ?", new String[]{String.valueOf(dataType), String.valueOf(name)})) {
                if (cursor.moveToNext()) {
                    VersionInfoDBResource versionInfo = new VersionInfoDBResource();
                    versionInfo.setId(cursor.getLong(LocalMasterDataFHIRDBContract.VersionTable.ID_COLUMN.getColumnIndex()));
                    versionInfo.setType(VersionInfoDBResource.DataType.valueOf(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnIndex())));
                    versionInfo.setName(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.NAME.getColumnIndex()));
                    versionInfo.setLastUpdated(new Date(cursor.getLong(LocalMasterDataFHIRDBContract.VersionTable.LAST_UPDATED.getColumnIndex())));
                    versionInfo.setHashkey(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.HASH_KEY.getColumnIndex()));
                    return versionInfo;
                } else {
                    return null;
                }
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Collects every Version row of one type in cursor order, giving an empty list when there are
     * none; row mapping is the same as in getMasterDataVersionInfo.
     */
    @Override
    public List<VersionInfoDBResource> getAllMasterDataVersionInfo(String type) {
        List<VersionInfoDBResource> versionInfos = new ArrayList<VersionInfoDBResource>();
        try {
            SQLiteDatabaseInterface db = getReadableDatabase();
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + VERSION_TABLE_NAME + " WHERE " + LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnName() + " = ?", new String[]{String.valueOf(type)})) {
                while (cursor.moveToNext()) {
                    VersionInfoDBResource versionInfo = new VersionInfoDBResource();
                    versionInfo.setId(cursor.getLong(LocalMasterDataFHIRDBContract.VersionTable.ID_COLUMN.getColumnIndex()));
                    versionInfo.setType(VersionInfoDBResource.DataType.valueOf(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnIndex())));
                    versionInfo.setName(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.NAME.getColumnIndex()));
                    versionInfo.setLastUpdated(new Date(cursor.getLong(LocalMasterDataFHIRDBContract.VersionTable.LAST_UPDATED.getColumnIndex())));
                    versionInfo.setHashkey(cursor.getString(LocalMasterDataFHIRDBContract.VersionTable.HASH_KEY.getColumnIndex()));
                    versionInfos.add(versionInfo);
                }
            }
        } finally {
            closeDatabase();
        }
        return versionInfos;
    }

    /**
     * Inserts or updates a Version row, deciding by whether a row with data's id exists. Type and
     * lastUpdated must be non-null, as their name() and getTime() are called. On insert the row id
     * is chosen by SQLite rather than taken from data, and data is not given the new id.
     */
    @Override
    public void updateMasterDataVersionInfo(VersionInfoDBResource data) throws ServiceException {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            boolean create = true;

            try (Cursor cursor = db.rawQuery("SELECT * FROM " + VERSION_TABLE_NAME + " WHERE " + LocalMasterDataFHIRDBContract.VersionTable.ID_COLUMN.getColumnName() + " = " + data.getId(), null)) {
                // The moveToNext result is ignored; only the row count decides between update and
                // insert.
                cursor.moveToNext();
                int count = cursor.getCount();
                if (count != 0) {
                    // Version info already exists in the database
                    create = false;
                } else { // No version info in the database yet
                    create = true;
                }
            }

            ContentValues versionValues = new ContentValues();
            versionValues.put(LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnName(), data.getType().name());
            versionValues.put(LocalMasterDataFHIRDBContract.VersionTable.NAME.getColumnName(), data.getName());
            versionValues.put(LocalMasterDataFHIRDBContract.VersionTable.LAST_UPDATED.getColumnName(), data.getLastUpdated().getTime());
            versionValues.put(LocalMasterDataFHIRDBContract.VersionTable.HASH_KEY.getColumnName(), data.getHashkey());

            long id;
            if (create) {
                id = db.insert(VERSION_TABLE_NAME, null, versionValues);
            } else {
                id = db.update(VERSION_TABLE_NAME, versionValues, LocalMasterDataFHIRDBContract.VersionTable.ID_COLUMN.getColumnName() + "=" + data.getId(), null);
            }

            if (id == -1) {
                throw new ServiceException("Problems with creating/updating lastUpdated in database");
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Adds new organization rows to the index with one multi-row INSERT. Each list element must be
     * a parenthesized, already escaped tuple as built by
     * updateOrganizationFTSEntriesLocallyAndReturnSqliteInserts, in the column order listed here.
     * The type column's name comes from VersionTable.TYPE, so both tables must use the same name
     * for it. An empty list returns early because "VALUES" with no tuples is not valid SQL.
     */
    @Override
    public void addOrganizationFTSData(List<String> sqliteValues) {
        if (sqliteValues.isEmpty()) {
            return;
        }

        SQLiteDatabaseInterface db = getWritableDatabase();
        // The measurement records the number of inserted tuples and is closed in finally whether
        // or not the statement succeeds.
        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES).subKey("insertExternalOrganizationFts").auditLogAtThresshold(true));
        try {
            final StringBuilder sqliteStatementBuilder = new StringBuilder();
            sqliteStatementBuilder.append("INSERT INTO OrganizationFTS ('")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.ORG_NAME.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.TELECOM.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.ADDRESS.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.POSTAL_CODE.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.CITY.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.VersionTable.TYPE.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.VALID_START.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.VALID_END.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.IDENTIFIER.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.OrganizationFTSTable.PART_OF.getColumnName()).append("')")
                    .append(" VALUES ");

            // Joins the tuples with commas, none after the last, e.g. ('a', ...),('b', ...); the
            // whole batch then runs as one statement, so its length grows with the list.
            for (int i = 0; i < sqliteValues.size(); i++) {
                sqliteStatementBuilder.append(sqliteValues.get(i));
                if (notLastItem(sqliteValues, i)) sqliteStatementBuilder.append(",");
            }
            // execSQL runs the text as given; quoting of the values was done when the tuples were
            // built.
            db.execSQL(sqliteStatementBuilder.toString());
            token.setSize1(sqliteValues.size());
            token.setSuccess();
        } finally {
            closeDatabase();
            logger.endPerfMeasurement(token);
        }
    }

    /**
     * Same batching as addOrganizationFTSData for practitioners, with tuples ordered as given
     * name, family, active, login organizations and practitioner id to match the column list
     * below.
     */
    @Override
    public void addPractitionerFTSData(List<String> sqliteValues) {
        if (sqliteValues.isEmpty()) {
            return;
        }
        SQLiteDatabaseInterface db = getWritableDatabase();
        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES).subKey("insertPractitionerFts").auditLogAtThresshold(true));
        try {
            StringBuilder sqliteStatementBuilder = new StringBuilder();
            sqliteStatementBuilder.append("INSERT INTO PractitionerFTS ('")
                    .append(LocalMasterDataFHIRDBContract.PractitionerFTSTable.GIVEN_NAME.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.PractitionerFTSTable.FAMILY.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.PractitionerFTSTable.ACTIVE.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.PractitionerFTSTable.LOGIN_ORGANIZATION.getColumnName()).append("', '")
                    .append(LocalMasterDataFHIRDBContract.PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName()).append("')").append(" VALUES ");

            for (int i = 0; i < sqliteValues.size(); i++) {
                sqliteStatementBuilder.append(sqliteValues.get(i));
                if (notLastItem(sqliteValues, i)) sqliteStatementBuilder.append(",");
            }
            db.execSQL(sqliteStatementBuilder.toString());
            token.setSize1(sqliteValues.size());
            token.setSuccess();
        } finally {
            closeDatabase();
            logger.endPerfMeasurement(token);
        }
    }

    /**
     * Searches the organization index with one bound MATCH argument, while type, validity,
     * electronic-communication and limit clauses are concatenated into the SQL. For filter
     * "north", one organization type, electronic communication required and a limit of 20, the
     * bound text is "*north*" and the query ends with a type IN list, the validity checks, an IS
     * NOT NULL test and LIMIT 20.
     */
    @Override
    public List<Reference<CuraExternalOrganization>> searchOrganizations(String textFilter, Collection<SORIdentifierTypeEnum> identifierTypes, Collection<CuraExternalOrganizationTypeValueSet> organizationTypes, int maxRecordsReturned, boolean requireElectronicCommunication) {

        // Cater for searching for identifier
        boolean isIdentifierQuery = identifierTypes != null && !identifierTypes.isEmpty();

        // Cater for organization types search argument
        boolean isOrganizationQuery = organizationTypes != null && !organizationTypes.isEmpty();

        //Create search argument to sql mach
        String searchArgument = "*" + textFilter + "*";

        //Add the identifier search argument to the general search when requested
        if (isIdentifierQuery) {
            // Identifier types are appended to the MATCH text, e.g. with two types whose values
            // are X and Y the argument becomes "*north* AND (X OR Y)".
            searchArgument += " AND " + identifierTypes.stream()
                    .map(identifierType -> identifierType.value())
                    .collect(Collectors.joining(" OR ", "(", ")"));
        }

        //Don't search for records that are not valid at this time
        String validateOrganizationValidity = " AND DATETIME('now') > DATETIME(IFNULL(" + OrganizationFTSTable.VALID_START + ", '1900-01-01T00:00:00')) AND DATETIME('now') < DATETIME(IFNULL(" + OrganizationFTSTable.VALID_END + ", '3000-01-01T00:00:00'))";

        // Stays empty when no organization types are given, so no type restriction is added.
        String organizationTypeQuery = "";
        if (isOrganizationQuery) {

            // Each code is wrapped in single quotes and joined by ", ", e.g. two codes A and B
            // become 'A', 'B' inside the IN list.
            String organizationTypeArgumentString = organizationTypes.stream()
                    .map(organizationType -> {
                        return "'" + organizationType.getCode() + "'";
                    })
                    .collect(Collectors.joining(", "));
            organizationTypeQuery = " AND " + VersionTable.TYPE + " IN (" + organizationTypeArgumentString + ")";

        }

        // With the flag set, only rows that have an electronic-communication value are returned.
        String electronicCommunicationQuery = requireElectronicCommunication ? " AND " + OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnName() + " IS NOT NULL" : "";

        // The validity clause keeps rows whose start lies before now and whose end lies after now;
        // IFNULL stands in a far past start or far future end for missing dates, so open periods
        // remain searchable.
        String query = "SELECT * FROM OrganizationFTS WHERE OrganizationFTS MATCH ?" + organizationTypeQuery + validateOrganizationValidity + electronicCommunicationQuery + " LIMIT " + maxRecordsReturned;
        return performSearchOrganization(searchArgument, query);
    }

    /**
     * Searches the practitioner index for a filter that is a word prefix of given name, family
     * name or practitioner id. Special FTS characters are first removed from the filter, and the
     * resulting MATCH text is wrapped in single quotes. For "Ann" the argument becomes '(<given>:
     * Ann* OR <family>: Ann* OR <id>: Ann*)' with the table's column names in place of the
     * markers. Optional organizations are appended as an AND group of terms joined by OR.
     */
    @Override
    public List<Reference<CuraPractitioner>> searchPractitioners(String textFilter, int maxRecordsReturned, List<String> organizations, boolean onlyActive) {
        String sanitizedSearchArgument = sanitizeSearchCriteria(textFilter);

        String searchArgument = "'(" + PractitionerFTSTable.GIVEN_NAME.getColumnName() + ": " + sanitizedSearchArgument + "*";
        searchArgument += " OR " + PractitionerFTSTable.FAMILY.getColumnName() + ": " + sanitizedSearchArgument + "*";
        searchArgument += " OR " + PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName() + ": " + sanitizedSearchArgument + "*)";


        if (organizations != null && !organizations.isEmpty()) {
            searchArgument += " AND (" + organizations.stream().collect(Collectors.joining(" OR ")) + ")";
        }

        searchArgument += "'";

        // Practitioners without login organizations are never returned.
        String query = "SELECT * FROM PractitionerFTS WHERE PractitionerFTS MATCH ? AND " + PractitionerFTSTable.LOGIN_ORGANIZATION.getColumnName() + " IS NOT NULL";


        // Active is stored as the text "true" or "false"; a NULL is counted as active here as
        // well.
        if (onlyActive) {
            query += " AND (" + PractitionerFTSTable.ACTIVE.getColumnName() + " = 'true' OR " + PractitionerFTSTable.ACTIVE.getColumnName() + " IS NULL)";
        }

        // maxRecordsReturned is an int, so only digits and a sign can enter the query at this
        // point.
        query += " LIMIT " +maxRecordsReturned;

        return performSearchPractitioner(searchArgument, query);
    }

    /**
     * Sanitizes the search criteria to only allow non-special characters to be entered. This to prevent sql injection.
     */
    private String sanitizeSearchCriteria(String searchCriteria) {
        // A null filter is passed through unchanged as null.
        if (searchCriteria == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();


        // Drops every listed character and keeps everything else, spaces included, e.g. "O'Brien*"
        // becomes "OBrien" and "(Ann)" becomes "Ann".
        for (int i = 0; i < searchCriteria.length(); i++) {
            char c = searchCriteria.charAt(i);
            switch (c) {
                case '\"':
                case '*':
                case '(':
                case ')':
                case '^':
                case '\'':
                case '?':
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Wraps each organization type code in single quotes for an SQL IN list, e.g. code X becomes
     * 'X'; the codes themselves are not escaped.
     */
    private List<String> getTypeStrings(Collection<CuraExternalOrganizationTypeValueSet> types) {
        List<String> typeStrings = new ArrayList<>();
        for (CuraExternalOrganizationTypeValueSet type : types) {
            typeStrings.add("'" + type.getCode() + "'");
        }
        return typeStrings;
    }

    /**
     * Identifiers are indexed as system and value joined by '&', e.g. system S and value 123 give
     * "S&123"; searchForGeneralPractitioners matches against the same form.
     */
    private String getDelimitedIdentifierSystemAndValueString(Identifier identifier) {
        return identifier.getSystem() + "&" + identifier.getValue();
    }

    /**
     * Joins all identifiers with '|', e.g. "S1&1|S2&2"; an empty list gives an empty string, which
     * is why the callers bind NULL instead for organizations without identifiers.
     */
    private String pipedIdentifierString(List<Identifier> identifierList) {
        List<String> identifierStrings = new ArrayList<>(identifierList.size());
        for (Identifier identifier : identifierList) {
            identifierStrings.add(getDelimitedIdentifierSystemAndValueString(identifier));
        }
        return StringUtils.join(identifierStrings, "|");
    }

    /**
     * Doubles every single quote so the text fits inside an SQL string literal, e.g. "O'Neil"
     * becomes "O''Neil"; a null value throws NullPointerException.
     */
    private String getEscapedString(String value) {
        return value.replaceAll("'", "''");
    }

    /**
     * Synchronizes organization index rows from incoming records; only the map keys (their ids and
     * FHIR data) are used. Lookup, parsing and updates run in one non-exclusive transaction that
     * commits only when setTransactionSuccessful is reached, otherwise endTransaction rolls back.
     * The INSERT of new rows happens afterwards on a fresh connection, so committed updates stay
     * even if that insert fails.
     */
    @Override
    public void updateOrAddOrganizationFTSData(Map<SynchronizationDTO, String> synchronizationDTOs) throws ServiceException {
        if (synchronizationDTOs.isEmpty()) {
            return;
        }

        SQLiteDatabaseInterface db = getWritableDatabase();
        List<String> sqliteInsertStatementStrings;

        try {
            db.beginTransactionNonExclusive();
            Set<String> existingRecords = getIdsOfExistingFTSRecords(synchronizationDTOs, db, "OrganizationFTS", OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnName());
            List<CuraExternalOrganization> parsedOrganizations = parseResources(CuraExternalOrganization.class, synchronizationDTOs);
            sqliteInsertStatementStrings = updateOrganizationFTSEntriesLocallyAndReturnSqliteInserts(db, existingRecords, parsedOrganizations);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeDatabase();
        }
        // Reached only when the transaction block completed, so the insert list is always assigned
        // here; exceptions leave the method before it.
        addOrganizationFTSData(sqliteInsertStatementStrings);
    }

    /**
     * Practitioner counterpart of updateOrAddOrganizationFTSData with the same two phases:
     * transactional lookup, parse and update, then a separate INSERT of the new rows.
     */
    @Override
    public void updateOrAddPractitionerFTSData(Map<SynchronizationDTO, String> synchronizationDTOs) throws ServiceException {
        if (synchronizationDTOs.isEmpty()) {
            return;
        }

        SQLiteDatabaseInterface db = getWritableDatabase();
        List<String> insertSqliteStatementStrings;
        try {
            db.beginTransactionNonExclusive();
            Set<String> currentRecords = getIdsOfExistingFTSRecords(synchronizationDTOs, db, "PractitionerFTS", PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName());
            List<CuraPractitioner> parsedPractitioners = parseResources(CuraPractitioner.class, synchronizationDTOs);
            insertSqliteStatementStrings = updatePractitionerFTSEntriesLocallyAndReturnSqliteInserts(db, currentRecords, parsedPractitioners);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeDatabase();
        }
        addPractitionerFTSData(insertSqliteStatementStrings);
    }

    /**
     * Parses each record's FHIR data into clazz in the map's iteration order and returns a raw
     * list that the callers treat as a list of clazz; a failure in wrapResource ends the whole
     * batch.
     */
    private <T extends FhirWrapper> List parseResources(Class<T> clazz, Map<SynchronizationDTO, String> synchronizationDTOs) throws ServiceException {
        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.PARSE_RESOURCES).subKey(clazz.getSimpleName()).auditLogAtThresshold(true));
        try {
            List<T> parsedResources = new ArrayList(synchronizationDTOs.size());
            for (Map.Entry<SynchronizationDTO, String> entry : synchronizationDTOs.entrySet()) {
                String data = entry.getKey().getFhirData();
                T resource = fhirServiceResourceWrapper.wrapResource(clazz, data);
                parsedResources.add(resource);
            }
            token.setSize1(parsedResources.size());
            token.setSuccess();
            return parsedResources;
        } finally {
            logger.endPerfMeasurement(token);
        }
    }

    /**
     * Updates rows of organizations already in the index through one compiled statement reused per
     * organization, and returns insert tuples for the rest. Parameters 1 to 11 are the indexed
     * columns and 12 and 13 both the id: MATCH lets the FTS index find candidate rows, the
     * equality keeps only the exact id. Existing rows are updated whatever their type; new ones
     * are kept only when shouldAddToFTSIndex allows it.
     */
    private List<String> updateOrganizationFTSEntriesLocallyAndReturnSqliteInserts(SQLiteDatabaseInterface db, Set<String> currentRecords, List<CuraExternalOrganization> parsedOrganizations) {
        // Update if record already exists
        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES).subKey("updateExternOrganizationFts").auditLogAtThresshold(true));
        try {
            List<String> sqliteValues = new ArrayList<>(parsedOrganizations.size() - currentRecords.size());
            try (SQLiteStatementInterface updateOrganizationStatement = db.compileStatement("UPDATE OrganizationFTS SET " +
                    OrganizationFTSTable.ORG_NAME.getColumnName() + "=?, " +
                    OrganizationFTSTable.TELECOM.getColumnName() + "=?, " +
                    OrganizationFTSTable.ADDRESS.getColumnName() + "=?, " +
                    OrganizationFTSTable.POSTAL_CODE.getColumnName() + "=?, " +
                    OrganizationFTSTable.CITY.getColumnName() + "=?, " +
                    VersionTable.TYPE.getColumnName() + "=?, " +
                    OrganizationFTSTable.VALID_START.getColumnName() + "=?, " +
                    OrganizationFTSTable.VALID_END.getColumnName() + "=?, " +
                    OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnName() + "=?, " +
                    OrganizationFTSTable.IDENTIFIER.getColumnName() + "=?, " +
                    OrganizationFTSTable.PART_OF.getColumnName() + "=?" +
                    " WHERE " +
                    OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnName() + " MATCH ? AND " +
                    OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnName() + " = ?")) {
                for (CuraExternalOrganization organization : parsedOrganizations) {
                    String organizationId = organization.getId().getIdPart();

                    // The set holds the ids as read from the index, so the id part compared here
                    // must be stored in the same form.
                    if (currentRecords.contains(organizationId)) {
                        updateOrganizationStatement.bindString(1, organization.getName());
                        updateOrganizationStatement.bindString(2, getTelecoms(organization.getTelecoms()));
                        updateOrganizationStatement.bindString(3, organization.getAddress().getLine());
                        updateOrganizationStatement.bindString(4, organization.getAddress().getPostalCode());
                        updateOrganizationStatement.bindString(5, organization.getAddress().getCity());
                        updateOrganizationStatement.bindString(6, organization.getCuraOrganizationType().getCode());
                        // Start dates use the thread-local SQLite format, so the DATETIME checks
                        // in the searches can compare them.
                        updateOrganizationStatement.bindString(7, getFormattedDate(organization.getPeriod().getStart()));
                        if (organization.getPeriod().getEnd() == null) {
                            updateOrganizationStatement.bindNull(8);
                        } else {
                            updateOrganizationStatement.bindString(8, getFormattedDate(organization.getPeriod().getEnd()));
                        }
                        // Missing end date, electronic-communication code, identifiers or parent
                        // all become SQL NULL, which the searches' IFNULL and IS NOT NULL tests
                        // depend on.
                        if (organization.getElectronicCommunication().getCode() == null) {
                            updateOrganizationStatement.bindNull(9);
                        } else {
                            updateOrganizationStatement.bindString(9, organization.getElectronicCommunication().getCode());
                        }
                        if (organization.getIdentifiers().isEmpty()) {
                            updateOrganizationStatement.bindNull(10);
                        } else {
                            updateOrganizationStatement.bindString(10, pipedIdentifierString(organization.getIdentifiers()));
                        }
                        if (organization.getPartOf().isEmpty()) {
                            updateOrganizationStatement.bindNull(11);
                        } else {
                            updateOrganizationStatement.bindString(11, organization.getPartOf().getId().getIdPart());
                        }

                        // Both id parameters get the same value, one for the MATCH lookup and one
                        // for the exact comparison.
                        updateOrganizationStatement.bindString(12, organizationId);
                        updateOrganizationStatement.bindString(13, organizationId);
                        updateOrganizationStatement.executeUpdateDelete();
                        // Clearing bindings keeps values from one organization from leaking into
                        // the next execution.
                        updateOrganizationStatement.clearBindings();
                    } else {
                        if (shouldAddToFTSIndex(organization)) {
                            StringBuilder sb = new StringBuilder();
                            // Builds the tuple in the column order of addOrganizationFTSData, e.g.
                            // ('id', 'St Ann''s', '555, 556', 'Main 1', '1000', 'Town', 'code',
                            // '<start>', NULL, NULL, NULL, NULL). Text is escaped with
                            // getEscapedString; dates go in unescaped because the date pattern
                            // contains no quotes. Missing optional parts become an unquoted NULL.
                            sb.append("('").append(getEscapedString(organizationId))
                                    .append("', '").append(getEscapedString(organization.getName())).append("', '")
                                    .append(getEscapedString(getTelecoms(organization.getTelecoms()))).append("', '")
                                    .append(getEscapedString(organization.getAddress().getLine())).append("', '")
                                    .append(getEscapedString(organization.getAddress().getPostalCode())).append("', '")
                                    .append(getEscapedString(organization.getAddress().getCity())).append("', '")
                                    .append(getEscapedString(organization.getCuraOrganizationType().getCode())).append("', '")
                                    .append(getFormattedDate(organization.getPeriod().getStart())).append("', ")
                                    .append(organization.getPeriod().getEnd() == null ? "NULL" : "'" + getFormattedDate(organization.getPeriod().getEnd()) + "'").append(", ")
                                    .append(organization.getElectronicCommunication().getCode() == null ? "NULL" : "'" + getEscapedString(organization.getElectronicCommunication().getCode()) + "'").append(", ")
                                    .append(organization.getIdentifiers().isEmpty() ? "NULL" : "'" + getEscapedString(pipedIdentifierString(organization.getIdentifiers())) + "'").append(", ")
                                    .append(organization.getPartOf().isEmpty() ? "NULL" : "'" + getEscapedString(organization.getPartOf().getId().getIdPart()) + "'").append(")");
                            sqliteValues.add(sb.toString());
                        }
                    }
                }
                // The measurement records how many ids already existed and how many tuples are
                // queued for insert.
                token.setSize1(currentRecords.size());
                token.setSize2(sqliteValues.size());
                token.setSuccess();
            }
            return sqliteValues;
        } finally {
            logger.endPerfMeasurement(token);

        }
    }

    /**
     * Practitioner counterpart of the organization updater: existing ids get an UPDATE of names,
     * active flag and login organizations, and every other practitioner becomes an insert tuple
     * with no type filter.
     */
    private List<String> updatePractitionerFTSEntriesLocallyAndReturnSqliteInserts(SQLiteDatabaseInterface db, Set<String> currentRecords, List<CuraPractitioner> parsedPractitioners) {
        // Update if record already exists

        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.SAVE_RESOURCES).subKey("updatePractitionerFts").auditLogAtThresshold(true));
        try {
            List<String> sqliteValues = new ArrayList<>();
            try (SQLiteStatementInterface updatePractitionerStatement = db.compileStatement("UPDATE PractitionerFTS SET " +
                    PractitionerFTSTable.GIVEN_NAME.getColumnName() + "=?, " +
                    PractitionerFTSTable.FAMILY.getColumnName() + "=?, " +
                    PractitionerFTSTable.ACTIVE.getColumnName() + "=?, " +
                    PractitionerFTSTable.LOGIN_ORGANIZATION.getColumnName() + "=?" +
                    " WHERE " +
                    PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName() + " MATCH ? AND " +
                    PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnName() + " = ?")) {
                for (CuraPractitioner practitioner : parsedPractitioners) {
                    String practitionerId = practitioner.getId().getIdPart();
                    if (currentRecords.contains(practitionerId)) {
                        // Record already exists in the database - hence just update it.
                        updatePractitionerStatement.bindString(1, practitioner.getName().getGiven());
                        updatePractitionerStatement.bindString(2, practitioner.getName().getFamily());
                        // A missing active value is stored as "true", matching the onlyActive
                        // filter of searchPractitioners, which accepts "true".
                        updatePractitionerStatement.bindString(3, (practitioner.getActive() != null ? practitioner.getActive() : Boolean.TRUE).toString());
                        updatePractitionerStatement.bindString(4, getOrganizations(practitioner.getLoginOrganizations()));
                        // The quotes make the MATCH a phrase query on the whole id; the next
                        // parameter is the exact comparison that confirms the row.
                        updatePractitionerStatement.bindString(5, "\"" + practitionerId + "\"");
                        updatePractitionerStatement.bindString(6, practitionerId);
                        updatePractitionerStatement.bindString(6, practitionerId);
                        updatePractitionerStatement.executeUpdateDelete();
                        updatePractitionerStatement.clearBindings();
                    } else {
                        // Add the item to indexing
                        StringBuilder sb = new StringBuilder();
                        // Given and family names are trimmed and null becomes an empty string
                        // before escaping. The tuple order matches the column list of
                        // addPractitionerFTSData, e.g. ('Ann', 'Lee', 'true', 'org1, org2', 'p1').
                        sb.append("('").append(getEscapedString(StringUtils.trimToEmpty(practitioner.getName().getGiven())))
                                .append("', '").append(getEscapedString(StringUtils.trimToEmpty(practitioner.getName().getFamily()))).append("', '")
                                .append(practitioner.getActive() != null ? practitioner.getActive() : Boolean.TRUE).append("', '")
                                .append(getEscapedString(getOrganizations(practitioner.getLoginOrganizations()))).append("', '")
                                .append(getEscapedString(practitionerId))
                                .append("')");
                        sqliteValues.add(sb.toString());
                    }
                }
            }
            token.setSize1(currentRecords.size());
            token.setSize2(sqliteValues.size());
            token.setSuccess();
            return sqliteValues;
        } finally {
            logger.endPerfMeasurement(token);

        }
    }

    /**
     * Only practitioner, pharmacy, hospital and other organizations enter the index; every other
     * type, and a missing type, gives false.
     */
    private boolean shouldAddToFTSIndex(CuraExternalOrganization organization) {
        return organization.getCuraOrganizationType() == CuraExternalOrganizationTypeValueSet.PRACTITIONER
                || organization.getCuraOrganizationType() == CuraExternalOrganizationTypeValueSet.PHARMACY
                || organization.getCuraOrganizationType() == CuraExternalOrganizationTypeValueSet.HOSPITAL
                || organization.getCuraOrganizationType() == CuraExternalOrganizationTypeValueSet.OTHER;
    }

    /**
     * Finds which incoming ids already have index rows, querying 200 ids at a time; e.g. 450
     * records need 3 queries of 200, 200 and 50 ids. Each id is reduced to its id part, so
     * "Organization/7" becomes 7, then quoted and joined with OR into one MATCH expression wrapped
     * in single quotes. The result holds the ids as stored in the index column.
     */
    private Set<String> getIdsOfExistingFTSRecords(Map<SynchronizationDTO, String> synchronizationDTOs, SQLiteDatabaseInterface database, String tableName, String columnName) {
        PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.OFFLINE_SEARCH).subKey("checkIfResourcesExistsFTS").auditLogAtThresshold(true));
        try {
            Set<String> currentRecords = new HashSet<>();
            List<SynchronizationDTO> synchronizationDTOList = new ArrayList<>(synchronizationDTOs.keySet());
            List<List<SynchronizationDTO>> partitions = ListUtils.partition(synchronizationDTOList, 200);
            for (List<SynchronizationDTO> partition : partitions) {
                String idString = "'" + partition.stream()
                        .map((dto) -> "\"" + new IdDt(dto.getId()).getIdPart() + "\"")
                        .collect(Collectors.joining(" OR ")) + "'";

                // Only the id column is selected, so the value sits at cursor index 0.
                try (Cursor checkExistingRecordsCursor = database.rawQuery("SELECT " + columnName + " FROM " + tableName + " WHERE " + columnName + " MATCH ?", new String[]{idString})) {
                    while (checkExistingRecordsCursor.moveToNext()) {
                        currentRecords.add(checkExistingRecordsCursor.getString(0));
                    }
                }
            }
            token.setSize1(synchronizationDTOList.size());
            token.setSize2(currentRecords.size());
            token.setSuccess();
            return currentRecords;
        } finally {
            logger.endPerfMeasurement(token);
        }
    }

    /**
     * Formats a non-null date with this thread's formatter, giving text such as
     * yyyy-MM-ddTHH:mm:ss followed by an offset like +01:00 or Z, which SQLite's DATETIME can
     * read.
     */
    private String getFormattedDate(Date date) {
        SimpleDateFormat sqliteDatetimeFormat = SQLITE_DATE_FORMAT.get();
        return sqliteDatetimeFormat.format(date);
    }

    /**
     * Joins the contact values with ", ", e.g. two numbers become "555, 556"; an empty list gives
     * an empty string.
     */
    private String getTelecoms(List<CuraContactPoint> telecoms) {
        List<String> telecomsString = new ArrayList<>(telecoms.size());
        for (CuraContactPoint telecom : telecoms) {
            telecomsString.add(telecom.getValue());
        }
        return StringUtils.join(telecomsString, ", ");
    }

    /**
     * Joins the ids of the login organizations with ", "; searchPractitioners then matches
     * organization terms against this text.
     */
    private String getOrganizations(List<Reference<CuraOrganization>> loginOrganizations) {
        return StringUtils.join(FHIRResourceHelper.getReferenceIdsAsStrings(new ArrayList<>(loginOrganizations)), ", ");
    }

    /**
     * Finds valid practitioner-type organizations whose identifier column matches system&value of
     * the given identifier, optionally requiring electronic communication. An empty value returns
     * an empty list before the database is opened, while a null value throws NullPointerException.
     * Each hit becomes an Organization reference without display text.
     */
    @Override
    public List<Reference<CuraExternalOrganization>> searchForGeneralPractitioners(Identifier identifier, boolean requireElectronicCommunication) {
        if (identifier.getValue().isEmpty()) {
            return new ArrayList<>();
        }
        // Only the identifier text is bound; the type code and validity checks are written into
        // the SQL.
        String identifierString = OrganizationFTSTable.IDENTIFIER.getColumnName() + " MATCH ?";
        String organizationTypeString = OrganizationFTSTable.TYPE + " = '" + CuraExternalOrganizationTypeValueSet.PRACTITIONER.getCode() + "'";

        String isValid = "DATETIME('now') > DATETIME(IFNULL(" + OrganizationFTSTable.VALID_START.getColumnName() + ", '1900-01-01T00:00:00'))";
        String notExpired = "DATETIME('now') < DATETIME(IFNULL(" + OrganizationFTSTable.VALID_END.getColumnName() + ", '3000-01-01T00:00:00'))";
        StringBuilder query = new StringBuilder();
        query.append("SELECT * FROM ").append("OrganizationFTS").append(" WHERE ").append(identifierString);
        query.append(" AND ").append(organizationTypeString);
        query.append(" AND ").append(isValid);
        query.append(" AND ").append(notExpired);

        if (requireElectronicCommunication) {
            query.append(" AND ").append(OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnName()).append(" IS NOT NULL");
        }
        SQLiteDatabaseInterface db = getReadableDatabase();

        List<Reference<CuraExternalOrganization>> ref = new ArrayList<>();

        // The database is opened just above the try, and closeDatabase in finally releases it even
        // when the query fails.
        try (Cursor cursor = db.rawQuery(query.toString(), new String[]{getDelimitedIdentifierSystemAndValueString(identifier)})) {
            while (cursor.moveToNext()) {
                Reference<CuraExternalOrganization> organizationReference = new Reference<>(new IdDt("Organization", cursor.getString(OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnIndex())));
                ref.add(organizationReference);
            }
        } finally {
            closeDatabase();
        }
        return ref;
    }


    /**
     * Runs an organization search and turns each row into a reference with a display of name plus
     * EAN/SOR text, then telecom, address and "postal city" on separate lines. A
     * CuraExternalOrganization holding id, EAN coding and parent reference is attached as the
     * reference's resource, so callers get those values without loading the full resource.
     */
    private List<Reference<CuraExternalOrganization>> performSearchOrganization(final String id,
                                                                                final String query) {
        SQLiteDatabaseInterface db = getReadableDatabase();
        List<Reference<CuraExternalOrganization>> ref = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(query, new Object[]{id})) {
            while (cursor.moveToNext()) {
                StringBuilder display = new StringBuilder();
                display.append(cursor.getString(OrganizationFTSTable.ORG_NAME.getColumnIndex()));
                // The EAN/SOR text receives the id with every "ext_" removed, e.g. "ext_123"
                // becomes "123".
                display.append(ExternalOrganizationService.getEanAndSorString(cursor.getString(OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnIndex()), cursor.getString(OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnIndex()).replace("ext_", "")));
                display.append("\n");
                display.append(cursor.getString(OrganizationFTSTable.TELECOM.getColumnIndex()));
                display.append("\n");
                display.append(cursor.getString(OrganizationFTSTable.ADDRESS.getColumnIndex()));
                display.append("\n");
                display.append(cursor.getString(OrganizationFTSTable.POSTAL_CODE.getColumnIndex())).append(" ").append(cursor.getString(OrganizationFTSTable.CITY.getColumnIndex()));

                Reference<CuraExternalOrganization> organizationReference = new Reference<>(new IdDt("Organization", cursor.getString(OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnIndex())));
                organizationReference.setDisplay(display.toString());

                CuraExternalOrganizationFHIR organizationFHIR = new CuraExternalOrganizationFHIR();
                organizationFHIR.setId(new IdDt("Organization", cursor.getString(OrganizationFTSTable.EXT_ORGANIZATION_ID.getColumnIndex())));
                CuraExternalOrganization externalOrganization = new CuraExternalOrganization(organizationFHIR);

                externalOrganization.setElectronicCommunication(new Coding<>(SORIdentifierTypeEnum.EAN.value(), cursor.getString(OrganizationFTSTable.ELECTRONIC_COMMUNICATION.getColumnIndex())));

                externalOrganization.setPartOf(new Reference<>(new IdDt("Organization", cursor.getString(OrganizationFTSTable.PART_OF.getColumnIndex()))));

                organizationReference.getBaseDt().setResource(externalOrganization.getFhirResource());

                ref.add(organizationReference);
            }
        } finally {
            closeDatabase();
        }
        return ref;

    }

    /**
     * Runs a practitioner search and turns each row into a reference through preparePractitioner,
     * keeping the cursor order.
     */
    private List<Reference<CuraPractitioner>> performSearchPractitioner(final String id,
                                                                        final String query) {

        SQLiteDatabaseInterface db = getReadableDatabase();
        List<Reference<CuraPractitioner>> ref = new ArrayList<>();

        try (Cursor cursor = db.rawQuery(query, new Object[]{id})) {
            while (cursor.moveToNext()) {
                Reference<CuraPractitioner> reference = preparePractitioner(cursor);
                ref.add(reference);
            }
        } finally {
            closeDatabase();
        }
        return ref;
    }

    /**
     * Builds "given family (id)" and appends a localized inactive suffix unless the stored active
     * text reads true, ignoring case. A NULL active value therefore shows the suffix even though
     * searchPractitioners treats NULL as active. The reference points at Practitioner with the
     * indexed id.
     */
    private Reference<CuraPractitioner> preparePractitioner(Cursor cursor) {
        StringBuilder display = new StringBuilder();
        display.append(cursor.getString(PractitionerFTSTable.GIVEN_NAME.getColumnIndex()));
        display.append(" ");
        display.append(cursor.getString(PractitionerFTSTable.FAMILY.getColumnIndex()));
        display.append(" " + "(").append(cursor.getString(PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnIndex())).append(")");
        display.append(Boolean.parseBoolean(cursor.getString(PractitionerFTSTable.ACTIVE.getColumnIndex())) ? "" : " (" + resourceManager.getResource("practitioner_inactive_suffix") + ")");

        Reference<CuraPractitioner> reference = new Reference<>(new IdDt("Practitioner", cursor.getString(PractitionerFTSTable.EXT_PRACTITIONER_ID.getColumnIndex())));

        reference.setDisplay(display.toString());
        return reference;
    }


    /**
     * Classes whose instances, including subclasses, count as configuration for
     * isConfigurationWrapperClass; both Cura wrapper types and plain DSTU2 resources are listed.
     */
    private static final List<Class<?>> configurationClasses = Arrays.asList(CuraConceptMap.class,
            CuraValueSet.class,
            CuraOrganization.class,
            CuraExternalOrganization.class,
            CuraPractitioner.class,
            CuraDynamicObservationStructureDefinition.class,
            Organization.class,
            Practitioner.class,
            ValueSet.class,
            StructureDefinition.class,
            CuraSecurityRole.class
    );

    /**
     * Resource types whose references count as configuration for isConfigurationReferenceType;
     * only membership is checked, so order and repeats have no effect.
     */
    private static final List<String> configurationReferenceTypes = Arrays.asList(
            "ValueSet",
            "Organization",
            "Organization",
            "Practitioner",
            "StructureDefinition",
            "Location"

    );

    /**
     * JSON shape of a global settings file. Gson maps the field names to JSON keys, so renaming a
     * field makes files already stored unreadable for that field.
     */
    private static final class ConfigurationFileObject {
        public Boolean isSynchronized;
        public String value;
    }

    @Override
    protected void checkMayCreateResources(Set<BaseResource> resourcesToBeCreated) throws ServiceException {
        // Local master data resources may always be created
    }

    /**
     * Deletes every Configuration row only; global settings files, version rows and both FTS
     * indexes are left in place.
     */
    @Override
    public void clearTables() {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            db.delete(CONFIGURATION_TABLE_NAME, null, null);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Deletes the stored external organization resources, identified by the fully qualified
     * wrapper class name in the resource name column; their index rows remain until
     * clearOrganizationFTSData runs.
     */
    @Override
    public void clearOrganizations() {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            db.delete("FHIR_Resource", AbstractLocalFHIRDBContract.LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = ?", new String[]{CuraExternalOrganization.class.getName()});
        } finally {
            closeDatabase();
        }
    }

    /**
     * Empties the organization index only; the practitioner index is untouched.
     */
    @Override
    public void clearOrganizationFTSData() {
        try {
            SQLiteDatabaseInterface db = getWritableDatabase();
            db.delete("OrganizationFTS", null, null);
        } finally {
            closeDatabase();
        }
    }

    /**
     * This and the following overrides forward unchanged to the superclass, so their behaviour
     * lives entirely there.
     */
    @Override public java.util.List<OfflineFHIRDBResource> searchForResources(java.lang.String resourceType, java.lang.String searchQuery) throws PlatformServiceException{
        return super.searchForResources(resourceType, searchQuery);
    }

    @Override public void transaction(java.lang.String strBundle, com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier notifier) throws PlatformServiceException{
        super.transaction(strBundle, notifier);
    }

    @Override public void delete(java.lang.String strResource, com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier notifier) throws PlatformServiceException{
        super.delete(strResource, notifier);
    }

    @Override public void removeResourcesFromLocalDB(java.lang.String strResource, com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier notifier) throws PlatformServiceException{
        super.removeResourcesFromLocalDB(strResource, notifier);
    }

    @Override public java.util.List<OfflineFHIRDBResource> searchForIncludes(java.lang.String searchQuery) throws PlatformServiceException{
        return super.searchForIncludes(searchQuery);
    }

    @Override public java.util.List<String> searchForIds(java.lang.String resourceType, java.lang.String searchQuery) throws PlatformServiceException{
        return super.searchForIds(resourceType, searchQuery);
    }
}
