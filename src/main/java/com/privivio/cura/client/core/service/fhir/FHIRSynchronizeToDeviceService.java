/*
 * Pulls server data into the local store and keeps it current. A full synchronization at login
 * runs in a fixed order: master data first, then seven classification fetches launched in the
 * background, then the login hierarchy is initialized, then the user's context data is loaded, and
 * finally citizens are queued for background sync. That last step happens only after the
 * background fetches have all finished and none has failed. Other entry points refresh a single
 * citizen, turn stored push messages into local updates, and save resources locally while raising
 * change events. Per-kind version-info records keep the last synchronization date, which makes
 * later requests incremental. A ServerSynchronizedEvent collects each change and is posted on the
 * bus when a step ends.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.google.common.collect.Lists;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraAsyncTask;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.CardFetchStatus;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.logging.CuraLoggerInfo;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger.PerfTokenBuilder;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.database.PushMessage;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.VersionInfoDBResource;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourcesEventResync;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HTTPReturnValue;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.lockedresources.OperationType;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.LockedResourcesChangedEvent;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.configuration.ConfigurationEntryJSON;
import com.privivio.cura.services.api.configuration.SystemConfigurationJSON;
import com.privivio.cura.services.api.configuration.SystemSettingType;
import com.privivio.cura.services.api.configuration.SystemSettingVariance;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.DynamicObservationElementDefinition;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCompactValueSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraCompactValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationIdList;
import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateDTO;
import com.privivio.cura.services.api.valuesets.sync.ValueSetSyncRequestJSON;
import com.privivio.cura.services.internalapi.functionalitydisabling.LockedResourcesJson;
import com.privivio.cura.services.shared.shielding.configuration.LabelRuleConfigurationList;

import dagger.Lazy;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.HashSetValuedHashMap;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_ALL_SYNC_DATA_CARE;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_ALL_SYNC_DATA_DEPOT;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_CITIZEN_DATA;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_CONCEPT_MAPS;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_CONFIGURATIONS;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_DYNAMIC_OBSERVATION_PROFILES;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_LABEL_RULE_CONFIGURATION;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_LOCATIONS;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_MASTERDATA;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_SECURITY_ROLES;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_USER_DATA;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.FETCH_VALUESETS;
import static com.privivio.cura.client.core.logging.perf.CommonPerfKey.PUSHED_RESOURCES_UPDATE;

/**
 * Class responsible for synchronizing data to the local database fetching the data from the server.
 */
public class FHIRSynchronizeToDeviceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FHIRSynchronizeToDeviceService.class);

    /**
     * Names of the version-info records for each master-data kind. A name together with a data
     * type identifies the record that getMasterDataVersionInfo looks up. Renaming a constant makes
     * the next sync find no record, so it sends no lastSynchronizationDate and requests that whole
     * kind again.
     */
    private static final String INTERNAL_ORGANIZATION_TYPE = "InternalOrganizations";
    private static final String PRACTITIONER_TYPE = "Practitioners";
    private static final String CONCEPT_MAP_TYPE = "ConceptMaps";
    private static final String SECURITY_ROLES_TYPE = "SecurityRoles";
    private static final String LOCATION_TYPE = "Locations";
    private static final String LABEL_RULE_CONFIGURATION_TYPE = "LabelRuleConfiguration";
    /**
     * Static, so it is shared by every instance in the process. Only the first call of
     * performFullSynchronization in the process sees true. The flag is cleared before the measured
     * work starts, so it stays false even if that first sync fails.
     */
    private static boolean firstLoginInJvm = true;

    private final AuthenticatedRequestBuilder authenticatedRequestBuilder;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final LocalMasterDataFHIRDBService localMasterDataFHIRDBService;
    private final LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService;
    private final CuraPerformanceLogger curaPerformanceLogger;
    private final ConnectivityService connectivityService;
    private final CuraBus curaBus;
    private final CuraFhirService curaFhirService;
    private final ConfigurationService configurationService;
    private final HttpClient httpClient;
    private final SecurityService securityService;
    /**
     * Resolved with get() at the point of use. processPushMessages and handleNewFullSyncCitizens
     * use this field, while the full-sync path works with the LoginHierarchyService passed in as
     * an argument.
     */
    private final Lazy<LoginHierarchyService> loginHierarchyService;
    private final OrganizationLoader organizationLoader;
    private final ValueSetCacheUpdateManager valueSetCacheUpdateManager;
    private final ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager;
    private final AsyncExecutor asyncExecutor;
    private final SynchronizedCitizensDBService synchronizedCitizensDBService;
    private final SettingServiceWrapper settingServiceWrapper;
    private final SettingServiceOnline settingServiceOnline;
    private final DialogService dialogService;
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService;
    private final LockedResourcesService lockedResourcesService;
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;
    private final ResourceManager resourceManager;
    private final Lazy<PullNotificationService> pullNotificationService;

    /**
     * The injected cacheUpdateManager parameter is stored as valueSetCacheUpdateManager. It is
     * used both to invalidate value sets and to refill them in the background.
     */
    @Inject
    public FHIRSynchronizeToDeviceService(
            AuthenticatedRequestBuilder authenticatedRequestBuilder,
            FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
            LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
            LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService,
            CuraPerformanceLogger curaPerformanceLogger,
            ConnectivityService connectivityService,
            CuraBus curaBus,
            CuraFhirService curaFhirService, ConfigurationService configurationService,
            HttpClient httpClient,
            SecurityService securityService,
            Lazy<LoginHierarchyService> loginHierarchyService,
            SynchronizedCitizensDBService synchronizedCitizensDBService,
            OrganizationLoader organizationLoader,
            ValueSetCacheUpdateManager cacheUpdateManager,
            ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager,
            AsyncExecutor asyncExecutor,
            SettingServiceWrapper settingServiceWrapper,
            SettingServiceOnline settingServiceOnline,
            DialogService dialogService,
            FHIRServiceResourceWrapper fhirServiceResourceWrapper,
            BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
            LockedResourcesService lockedResourcesService,
            DefaultSecurityInterceptor defaultSecurityInterceptor,
            ResourceManager resourceManager,
            Lazy<PullNotificationService> pullNotificationService) {
        this.authenticatedRequestBuilder = authenticatedRequestBuilder;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.localMasterDataFHIRDBService = localMasterDataFHIRDBService;
        this.localLabelRuleConfigurationFHIRDBService = localLabelRuleConfigurationFHIRDBService;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.connectivityService = connectivityService;
        this.curaBus = curaBus;
        this.curaFhirService = curaFhirService;
        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.securityService = securityService;
        this.loginHierarchyService = loginHierarchyService;
        this.synchronizedCitizensDBService = synchronizedCitizensDBService;
        this.organizationLoader = organizationLoader;
        this.valueSetCacheUpdateManager = cacheUpdateManager;
        this.activityConfigurationCacheUpdateManager = activityConfigurationCacheUpdateManager;
        this.asyncExecutor = asyncExecutor;
        this.settingServiceWrapper = settingServiceWrapper;
        this.settingServiceOnline = settingServiceOnline;
        this.dialogService = dialogService;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.backgroundCitizenSynchronizationService = backgroundCitizenSynchronizationService;
        this.lockedResourcesService = lockedResourcesService;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
        this.resourceManager = resourceManager;
        this.pullNotificationService = pullNotificationService;
    }


    /**
     * Performs a full synchronization of data to the device.
     * <p>
     * All push messages will be cleared and any synchronization in progress stopped before
     * the data is refreshed from the server.
     */
    public void performFullSynchronization(LoginHierarchyService loginHierarchyService,
                                           CuraPractitioner loggedInCuraPractitioner,
                                           CuraPractitioner.PractitionerRole activeRole,
                                           Reference<CuraOrganization> loginUnitReference,
                                           boolean fireEvents,
                                           ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {

        // The key is FETCH_ALL_SYNC_DATA_CARE or FETCH_ALL_SYNC_DATA_DEPOT, as chosen by
        // getFetchAllPerfKey. The token also records audit logging, resource-save timing and
        // garbage-collection measurement for the whole login sync.
        PerfTokenBuilder perfTokenBuilder = new PerfTokenBuilder(getFetchAllPerfKey())
                .auditLog(true)
                .measureSaveResources(true)
                .measureGarbageCollection(true);

        // If this is a reused JVM, add a sub-key to the perf token to indicate this.
        if (!firstLoginInJvm) {
            perfTokenBuilder.subKey("reusejvm");
        }
        // Cleared before the perf measurement begins and outside the try. Any later call in this
        // process is therefore tagged "reusejvm", whether or not this call succeeds.
        firstLoginInJvm = false;

        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(perfTokenBuilder);
        try {
            // Start JVM garbage collection.
            System.gc();

            // Synchronize all data to the device. This also initializes the login hierarchy.
            if (synchronizeData(loginHierarchyService, loggedInCuraPractitioner, loginUnitReference, fireEvents, progressDialogProgressUpdate)) {
                // synchronizeData returns true only when external organizations were bulk-loaded
                // from the preloaded file. That happens only when more than 4000 ids changed and
                // the server offers a newer file. The measurement is then categorized so this
                // heavier run can be told apart.
                perfToken.setCategory1("firstloginondb");
            }
            // Reached only when synchronizeData returns without throwing. On an exception the
            // finally block still ends the measurement, but the token is not marked successful.
            perfToken.setSuccess();

        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Fetches the users relevant data ID's, online only.
     */
    private Set<String> getUserRelevantDataIdsOnlineOnly(Reference<CuraPractitioner> loginPractitioner,
                                                         Reference<CuraOrganization> loginUnitReference) throws ServiceException {
        // The checks run in order: the reference itself, then the organization id, then the
        // practitioner id. Each missing piece is reported as an IllegalStateException, not a
        // ServiceException, so it is not translated like server failures are.
        if (loginUnitReference == null) {
            throw new IllegalStateException("No login organization set.");
        }

        IdDt organizationId = loginUnitReference.getId();
        IdDt practitionerId = loginPractitioner.getId();

        if (organizationId == null || !organizationId.hasIdPart()) {
            throw new IllegalStateException("Login organization not set or has no id part (" + organizationId + ")");
        }
        if (practitionerId == null || !practitionerId.hasIdPart()) {
            throw new IllegalStateException("Login practitioner not set or has no id part (" + practitionerId + ")");
        }

        // With organization id part "12" and practitioner id part "34", the query string becomes
        // "?organizationId=12&practitionerId=34&idsOnly=true" on the relevantUserData endpoint.
        // Only ids come back, and the resources are fetched later in batches.
        String url = configurationService.getFhirServerBase() + "/synchronization/relevantUserData/?organizationId=" + organizationId.getIdPart() +
                "&practitionerId=" + practitionerId.getIdPart() + "&idsOnly=" + Boolean.TRUE;
        return SynchronizationMapHelper.getSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, url, httpClient);
    }


    /**
     * Looks up the record by the enum constant's name plus the given name. When none exists, it
     * returns an unsaved record with an empty hash key and a null date. A null date makes
     * getSynchronizationUrl leave out lastSynchronizationDate, so the first request asks for
     * everything. The new record is only stored once updateVersionInfo or
     * updateMasterDataVersionInfo is called with it.
     */
    private VersionInfoDBResource getMasterDataVersionInfo(VersionInfoDBResource.DataType dataType, String name) {
        VersionInfoDBResource versionInfo = fhirServiceOfflineWrapper.getMasterDataVersionInfo(dataType.name(), name);
        if (versionInfo == null) {
            // If we have never synchronized the master data, create a new version info entity
            versionInfo = newVersionInfoDBResource(dataType, name);
        }
        return versionInfo;
    }

    /**
     * Builds the not-yet-persisted starting record: the given type and name, an empty hash key and
     * no last-updated date.
     */
    private VersionInfoDBResource newVersionInfoDBResource(VersionInfoDBResource.DataType dataType, String name) {
        VersionInfoDBResource versionInfo = new VersionInfoDBResource();
        versionInfo.setType(dataType);
        versionInfo.setName(name);
        versionInfo.setHashkey("");
        versionInfo.setLastUpdated(null);
        return versionInfo;
    }

    /**
     * Compares the server's preloaded-file creation date with the last time the file was loaded
     * locally. If the server reports no date, the answer is false. If nothing was ever loaded
     * locally, the answer is true. Otherwise the file must be strictly newer: a file created at
     * 10:00 against a load recorded at 10:00 gives false.
     */
    private boolean newerExternalOrganizationsFileExist(Date lastUpdated) throws ServiceException {

        Date lastCreated = getExternalOrganizationsFileCreatedDate();

        if (lastCreated == null) {
            return false;
        }
        if (lastUpdated == null) {
            return true;
        }
        return lastCreated.after(lastUpdated);
    }

    /**
     * Synchronize all master data, contains a performance log that has to do with the business data size
     *
     * @return true if external organizations were loaded from file
     */
    private boolean synchronizeMasterdata(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // One audit-logged measurement covers all master-data kinds. Its size1 is the total number
        // of resources stored for external organizations, practitioners and internal
        // organizations.
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_MASTERDATA).auditLog(true));
        try {
            int numberOfDataSynced = 0;

            // External organizations run first. Their result pair carries both the stored count
            // and whether the preloaded file was used, and that flag is what this method returns.
            Pair<Integer, Boolean> result = synchronizeExternalOrganizations(progressDialogProgressUpdate);
            numberOfDataSynced = numberOfDataSynced + result.getLeft();
            boolean masterDataFromFileLoaded = result.getRight();

            numberOfDataSynced = numberOfDataSynced + synchronizePractitioners(progressDialogProgressUpdate);

            numberOfDataSynced = numberOfDataSynced + synchronizeInternalOrganizations(progressDialogProgressUpdate);

            // Label rule configuration has its own measurement and is not added to
            // numberOfDataSynced.
            synchronizeInformationalLabelRuleConfiguration(progressDialogProgressUpdate);

            perfToken.setSize1(numberOfDataSynced);
            perfToken.setSuccess();

            return masterDataFromFileLoaded;
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Synchronizes external organizations.
     */
    private Pair<Integer, Boolean> synchronizeExternalOrganizations(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // The progress text is shown before any request, because the id query and any file load
        // that follows can take a while.
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_begin"));
        boolean masterDataFromFileLoaded = false;
        int numberOfSynchronizedExternalOrganizations = 0;

        int batchSize = getDataFetchBatchSize();

        // This record's date drives incremental fetching. The separate
        // "ExternalOrganizationsLoadFromFile" record only tracks when the preloaded file was last
        // applied.
        VersionInfoDBResource externalOrganizationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, "ExternalOrganizationsLoad");
        String updatedExternalOrganizationsUrl = getSynchronizationUrl(externalOrganizationsVersionInfo, "lastUpdatedExternalOrganizationsTimestamped", Boolean.TRUE);
        // The timestamped response carries both the changed ids and the server's synchronization
        // start. The start is stored as the new date once every batch is done.
        SynchronizationIdList updatedExternalOrganizationsResponse = SynchronizationMapHelper.getTimestampedSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, updatedExternalOrganizationsUrl, httpClient);
        List<String> updatedExternalOrganizationIds = updatedExternalOrganizationsResponse.getSynchronizationDTOS();

        VersionInfoDBResource preloadedExternalOrganizationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, "ExternalOrganizationsLoadFromFile");

        // The threshold is strict: 4000 changed ids keeps the per-id path, while 4001 ids together
        // with a newer file switches to the bulk file load. newerExternalOrganizationsFileExist
        // makes an extra server call, so it is only evaluated when the count already exceeds the
        // threshold.
        if (updatedExternalOrganizationIds.size() > 4000 && newerExternalOrganizationsFileExist(preloadedExternalOrganizationsVersionInfo.getLastUpdated())) {
            masterDataFromFileLoaded = true;
            // Both records get the date returned by the loader. This marks the file as applied and
            // moves the incremental baseline to the file's point in time.
            Date newLoadDate = loadExternalOrganizationsFromFile(progressDialogProgressUpdate);
            updateVersionInfo(externalOrganizationsVersionInfo, newLoadDate);
            updateVersionInfo(preloadedExternalOrganizationsVersionInfo, newLoadDate);

            // Refetch external orgs after loaded from file.
            externalOrganizationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, "ExternalOrganizationsLoad");
            updatedExternalOrganizationsUrl = getSynchronizationUrl(externalOrganizationsVersionInfo, "lastUpdatedExternalOrganizationsTimestamped", Boolean.TRUE);
            updatedExternalOrganizationsResponse = SynchronizationMapHelper.getTimestampedSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, updatedExternalOrganizationsUrl, httpClient);
            updatedExternalOrganizationIds = updatedExternalOrganizationsResponse.getSynchronizationDTOS();
        }

        // Either the original or the re-queried id list is fetched in batches of
        // getDataFetchBatchSize. Ids already current locally are skipped.
        numberOfSynchronizedExternalOrganizations = fetchExternalOrganizationBatched(externalOrganizationsVersionInfo, updatedExternalOrganizationIds, batchSize, progressDialogProgressUpdate);

        // Written only after all batches succeed. If a batch throws, the old date stays, and the
        // next sync asks for the same changes again. The server start time is passed through
        // DateUtil.createMinuteAlignedDate before it is stored.
        updateVersionInfo(externalOrganizationsVersionInfo, DateUtil.createMinuteAlignedDate(updatedExternalOrganizationsResponse.getSynchronizationStart()));
        return Pair.of(numberOfSynchronizedExternalOrganizations, masterDataFromFileLoaded);
    }

    /**
     * Synchronizes practitioners.
     */
    private int synchronizePractitioners(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // Practitioners are not timestamp-filtered against local data the way external
        // organizations are. Every id the server returns for the period is refetched.
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_pracitioner_begin"));

        int batchSize = getDataFetchBatchSize();
        VersionInfoDBResource practitionersVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, PRACTITIONER_TYPE);
        String practitionerUrl = getSynchronizationUrl(practitionersVersionInfo, "practitionerIds", null);
        SynchronizationIdList practitionerResponse = SynchronizationMapHelper.getTimestampedSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, practitionerUrl, httpClient);
        // The list is copied so that ListUtils.partition works on a stable list independent of the
        // response object.
        List<String> practitionerIds = new ArrayList<>(practitionerResponse.getSynchronizationDTOS());

        int fetchedPractitioners = 0;
        // With 2500 ids and a batch size of 1000, this makes three batches of 1000, 1000 and 500.
        // The progress text before each batch shows how many have been stored so far, out of 2500.
        for (List<String> batch : ListUtils.partition(practitionerIds, batchSize)) {
            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_pracitioner_x_of_y", fetchedPractitioners, practitionerIds.size()));
            // Passing CuraPractitioner.class makes synchronizeSystemResourcesByIds also call
            // updateOrAddFTSData for these resources after storing them.
            fetchedPractitioners += synchronizeSystemResourcesByIds(batch, CuraPractitioner.class, progressDialogProgressUpdate, fetchedPractitioners, practitionerIds.size(), "sync_data_step_masterdata_pracitioner_store_x_of_y");
        }
        // The server start time is stored unaligned, unlike external organizations. It is written
        // only after the loop completes.
        updateVersionInfo(practitionersVersionInfo, practitionerResponse.getSynchronizationStart());
        return fetchedPractitioners;
    }

    /**
     * Fetches internal organizations.
     */
    private int synchronizeInternalOrganizations(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // Same batch pattern as practitioners, using the INTERNAL_ORGANIZATION_TYPE record and the
        // internalOrganizationIds endpoint.
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_organizations_begin"));

        int batchSize = getDataFetchBatchSize();
        VersionInfoDBResource internalOrganizationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, INTERNAL_ORGANIZATION_TYPE);
        String internalOrganizationUrl = getSynchronizationUrl(internalOrganizationsVersionInfo, "internalOrganizationIds", null);
        SynchronizationIdList internalOrganizationResponse = SynchronizationMapHelper.getTimestampedSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, internalOrganizationUrl, httpClient);
        List<String> internalOrganizationIds = new ArrayList<>(internalOrganizationResponse.getSynchronizationDTOS());

        int fetchedInternalOrganizations = 0;
        for (List<String> batch : ListUtils.partition(internalOrganizationIds, batchSize)) {
            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_organizations_x_of_y", fetchedInternalOrganizations, internalOrganizationIds.size()));
            // A null class means only the master-data store is updated. updateOrAddFTSData is
            // skipped for internal organizations.
            fetchedInternalOrganizations += synchronizeSystemResourcesByIds(batch, null, progressDialogProgressUpdate, fetchedInternalOrganizations, internalOrganizationIds.size(), "sync_data_step_masterdata_organizations_store_x_of_y");
        }
        updateVersionInfo(internalOrganizationsVersionInfo, internalOrganizationResponse.getSynchronizationStart());
        return fetchedInternalOrganizations;
    }

    /**
     * Syncs informational label rule configuration
     */
    private void synchronizeInformationalLabelRuleConfiguration(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // The whole rule list is fetched in one GET as a single LabelRuleConfigurationList. It is
        // not split into batches.
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_information_label_rules"));
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_LABEL_RULE_CONFIGURATION).auditLog(true));

        // Initialized before the try so the MalformedURLException message can include whatever URL
        // was built, even an empty one.
        String url = "";
        try {
            VersionInfoDBResource informationalLabelRuleConfigurationVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.LABEL_RULE_CONFIGURATION, LABEL_RULE_CONFIGURATION_TYPE);
            url = getSynchronizationUrl(informationalLabelRuleConfigurationVersionInfo, "informationalLabelRules", Boolean.TRUE);
            // The URL asks for full data with idsOnly=true appended, and adds
            // lastSynchronizationDate once a previous run has stored one.
            final LabelRuleConfigurationList labelRuleConfigurations = httpGet(new URL(url), LabelRuleConfigurationList.class);
            localLabelRuleConfigurationFHIRDBService.saveLabelRuleConfiguration(labelRuleConfigurations);
            // Saved first, then the record advances to the server's synchronization start. A
            // failed save leaves the old date in place for the next attempt.
            updateVersionInfo(informationalLabelRuleConfigurationVersionInfo, labelRuleConfigurations.getSynchronizationStart());

        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + url + " is not correct ", e);
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Returns the number of external organizations actually stored. Ids that are skipped, or that
     * the server did not return, are not counted.
     */
    private int fetchExternalOrganizationBatched(VersionInfoDBResource externalOrganizationsVersionInfo, List<String> updatedExternalOrganizationIds, int batchSize, ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        int counter = 0;
        // Fetching external organisations.
        for (List<String> updatedExternalOrganizationBatchIds : ListUtils.partition(updatedExternalOrganizationIds, batchSize)) {
            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_x_of_y", counter, updatedExternalOrganizationIds.size()));
            LOGGER.trace("SynchronizeExternalOrganizations: " + counter + " out of " + updatedExternalOrganizationIds.size());
            Set<String> externalOrganizationIdsToBeSynchronized = new HashSet<>(updatedExternalOrganizationBatchIds);
            // Without a previous sync date every id in the batch is requested, because there is
            // nothing to compare local modification times against.
            if (externalOrganizationsVersionInfo.getLastUpdated() != null) {
                // Drops the ids that searchMasterDataIdsByLastModifiedDate returns for this batch
                // and date. For example, with batch {a, b, c}, if the local lookup returns {b},
                // only a and c are requested.
                externalOrganizationIdsToBeSynchronized.removeAll(fhirServiceOfflineWrapper.searchMasterDataIdsByLastModifiedDate(updatedExternalOrganizationBatchIds, externalOrganizationsVersionInfo.getLastUpdated()));
            }
            // A batch whose ids were all removed causes no server request.
            if (!externalOrganizationIdsToBeSynchronized.isEmpty()) {
                // The counter grows by the number of resources the server returned. That number
                // also serves as the "fetched" value in the next batch's progress text.
                counter = counter + synchronizeSystemResourcesByIds(externalOrganizationIdsToBeSynchronized, CuraExternalOrganization.class, progressDialogProgressUpdate, counter,
                        updatedExternalOrganizationIds.size(), "sync_data_step_masterdata_sor_store_x_of_y");
            }
        }
        return counter;
    }

    /**
     * Synchronize batch of ids and return number of successfully inserted/updated resources
     */
    private int synchronizeSystemResourcesByIds(Collection<String> synchronizationIds, Class<? extends FhirWrapper> ftsClass, ProgressDialogProgressUpdate progressDialogProgressUpdate, int fetched, int total, String logKey) throws ServiceException {
        // Fetch resources
        String url = configurationService.getFhirServerBase() + "/synchronization/searchSystemResourcesByIdsJson";
        // Posts the ids as a JSON list and gets back the resource map and a date. Only the map is
        // used here.
        Pair<Map<SynchronizationDTO, String>, Date> resourceResponse = SynchronizationMapHelper.postSynchronizationMap(authenticatedRequestBuilder, url, new ArrayList<>(synchronizationIds), null, httpClient, curaPerformanceLogger);

        // Insert resources into database
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource(logKey, fetched, total));
        // Each batch is stored under a fresh random message flow id.
        fhirServiceOfflineWrapper.syncStringResourcesToMasterData(resourceResponse.getKey(), UUID.randomUUID().toString());
        // The class is only needed for the extra updateOrAddFTSData step. Callers pass null to
        // skip it.
        if (ftsClass != null) {
            fhirServiceOfflineWrapper.updateOrAddFTSData(resourceResponse.getKey(), ftsClass);
        }

        // Counts the entries the server returned, which can differ from the number of ids
        // requested.
        return resourceResponse.getKey().size();
    }

    /**
     * Builds the query from the record and the flag. With no date and a null flag it is just base
     * + "/synchronization/" + endpoint. With no date and TRUE it is "...?idsOnly=true". With both
     * it is "?lastSynchronizationDate=<URL-encoded GMT string>&idsOnly=true". The "?" or "&"
     * choice depends on whether a date was already added.
     */
    private String getSynchronizationUrl(VersionInfoDBResource versionInfoDBResource, String endpoint, Boolean idsOnly) {
        StringBuilder nameValuesInURL = new StringBuilder();
        if (versionInfoDBResource.getLastUpdated() != null) {
            nameValuesInURL.append("?lastSynchronizationDate=").
                    append(URLEncoder.encode(versionInfoDBResource.getLastUpdated().toGMTString()));
        }
        if (idsOnly != null) {
            if (nameValuesInURL.length() == 0) {
                nameValuesInURL.append("?");
            } else {
                nameValuesInURL.append("&");
            }
            nameValuesInURL.append("idsOnly=").
                    append(idsOnly);
        }
        return configurationService.getFhirServerBase() + "/synchronization/" + endpoint + nameValuesInURL.toString();
    }

    /**
     * Clears the hash key, sets the new date and persists the record. A record created fresh by
     * getMasterDataVersionInfo is stored for the first time here.
     */
    private void updateVersionInfo(VersionInfoDBResource versionInfoDBResource, Date lastSynchronized) throws ServiceException {
        versionInfoDBResource.setHashkey("");
        versionInfoDBResource.setLastUpdated(lastSynchronized);
        fhirServiceOfflineWrapper.updateMasterDataVersionInfo(versionInfoDBResource);
    }

    /**
     * Fetches full dynamic observation resources, not just ids, since the last stored date. They
     * are stored under an ENTITY-type record, not MASTER_DATA.
     */
    private void synchronizeDynamicObservationProfiles() throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_DYNAMIC_OBSERVATION_PROFILES).auditLog(true));
        try {
            VersionInfoDBResource observationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.ENTITY, "dynamicObservations");
            String observationsUrl = getSynchronizationUrl(observationsVersionInfo, "dynamicObservations", null);
            Pair<Map<SynchronizationDTO, String>, Date> response = SynchronizationMapHelper.getSynchronizationMap(authenticatedRequestBuilder, curaPerformanceLogger, observationsUrl, null, httpClient);
            fhirServiceOfflineWrapper.syncStringResourcesToMasterData(response.getKey(), UUID.randomUUID().toString());
            // Stores the date returned alongside the map. Unlike updateVersionInfo, the hash key
            // is left untouched.
            observationsVersionInfo.setLastUpdated(response.getValue());
            fhirServiceOfflineWrapper.updateMasterDataVersionInfo(observationsVersionInfo);
            perfToken.setSize1(response.getKey().size());
            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Value sets are versioned by hash per URL, not by date. Every local VALUE_SET record is sent
     * to the server as a compact value set carrying its URL and hash, inside an "expectationList"
     * parameter.
     */
    private void synchronizeValuesets() throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_VALUESETS).auditLog(true));

        try {
            Bundle bundle = new Bundle();
            List<VersionInfoDBResource> valueSetVersionInfos = fhirServiceOfflineWrapper.getAllMasterDataVersionInfo(VersionInfoDBResource.DataType.VALUE_SET.name());
            for (VersionInfoDBResource valueSetVersionInfo : valueSetVersionInfos) {
                CuraCompactValueSet curaCompactValueSet = new CuraCompactValueSet();
                curaCompactValueSet.setUrl(valueSetVersionInfo.getName());
                curaCompactValueSet.setHash(valueSetVersionInfo.getHashkey());
                bundle.addEntry().setResource(curaCompactValueSet.getFhirResource());
            }

            Parameters parameters = new Parameters();
            parameters.addParameter().setName("expectationList").setResource(bundle);

            // Runs the $fetchValueSets server operation through
            // FhirServiceWrapper.retryWhileTerserError, which wraps the call.
            Parameters response = FhirServiceWrapper.retryWhileTerserError(() -> curaFhirService.getClient().operation().onServer().named("$fetchValueSets").withParameters(parameters).execute());
            // The operation's first output parameter is expected to hold a Bundle of compact value
            // sets. Each entry's URL and hash are used below.
            Bundle resultBundle = (Bundle) response.getParameter().get(0).getResource();
            List<Pair<String, CuraCompactValueSetFHIR>> urlAndHashPairs = new ArrayList<>();
            for (Bundle.Entry entry : resultBundle.getEntry()) {
                CuraCompactValueSetFHIR resource = (CuraCompactValueSetFHIR) entry.getResource();
                urlAndHashPairs.add(Pair.of(resource._getUrl().getValue(), resource));
            }

            // When the server returns no value sets, nothing is fetched and the token is ended
            // without being marked successful.
            if (!urlAndHashPairs.isEmpty()) {
                // Batched by getValuesetFetchBatchSize, which defaults to 100. For example, 250
                // value sets make three requests of 100, 100 and 50 URLs.
                List<List<Pair<String, CuraCompactValueSetFHIR>>> batchedUrlAndPairs = Lists.partition(urlAndHashPairs, getValuesetFetchBatchSize());
                for (List<Pair<String, CuraCompactValueSetFHIR>> batch : batchedUrlAndPairs) {
                    List<String> urlsToSync = batch.stream().map(Pair::getKey).collect(Collectors.toList());
                    // Each batch gets its own message flow id, and its expanded value sets are
                    // stored before any of its hashes are recorded.
                    findAndSynchronizeExpandedValueSets(urlsToSync, UUID.randomUUID().toString());
                    for (Pair<String, CuraCompactValueSetFHIR> urlAndHash : batch) {
                        CuraCompactValueSetFHIR compactValueSet = urlAndHash.getValue();
                        // Hashes are recorded only after the batch's expansion has been stored. If
                        // a later batch fails, the earlier batches keep their new hashes while the
                        // failed ones keep the old hashes, and those are requested again next
                        // time. The date here comes from the device clock, not from the server.
                        VersionInfoDBResource valueSetVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.VALUE_SET, compactValueSet._getUrl().getValue());
                        valueSetVersionInfo.setHashkey(compactValueSet._getHash().getValue());
                        valueSetVersionInfo.setLastUpdated(new Date());
                        fhirServiceOfflineWrapper.updateMasterDataVersionInfo(valueSetVersionInfo);
                    }
                }
                perfToken.setSize1(urlAndHashPairs.size());
                perfToken.setSuccess();
            }
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Posts the URL list, stores the raw resources into master data, then wraps and syncs each one
     * as a CuraValueSet. Each URL's cache entry is invalidated, and all updated sets are refilled
     * into the cache in the background.
     */
    private void findAndSynchronizeExpandedValueSets(List<String> urlsToSync, String messageFlowId) throws ServiceException {
        // The list is copied into the request object, so the caller's list is not tied to it.
        ValueSetSyncRequestJSON urlsToSyncJSON = new ValueSetSyncRequestJSON(new ArrayList<>(urlsToSync));
        String url = configurationService.getFhirServerBase() + "/synchronization/expandedValueSets";
        Pair<Map<SynchronizationDTO, String>, Date> syncMapResponse = SynchronizationMapHelper.postSynchronizationMap(authenticatedRequestBuilder, url, urlsToSyncJSON, null, httpClient, curaPerformanceLogger);

        fhirServiceOfflineWrapper.syncStringResourcesToMasterData(syncMapResponse.getKey(), messageFlowId);

        Map<String, CuraValueSet> updatedValueSets = new HashMap<>();
        for (Map.Entry<SynchronizationDTO, String> entry : syncMapResponse.getKey().entrySet()) {
            final CuraValueSet curaValueSet = fhirServiceResourceWrapper.wrapResource(CuraValueSet.class, entry.getKey().getFhirData());
            fhirServiceOfflineWrapper.syncResource(curaValueSet);
            // Keyed by URL. If two returned resources share a URL, the later one in iteration
            // order replaces the earlier one in the map handed to the background task.
            updatedValueSets.put(curaValueSet.getUrl(), curaValueSet);

            //Flush the cache.
            valueSetCacheUpdateManager.invalidateValueSet(curaValueSet.getUrl());
        }

        // The refill runs as a separate task via fetchDataAsync, so this method does not wait for
        // the cache to be repopulated.
        cacheValueSetsInBackground(updatedValueSets);
    }

    private void cacheValueSetsInBackground(final Map<String, CuraValueSet> updatedValueSets) {
        fetchDataAsync(new NonBlockingCacheValueSetAsyncTask(updatedValueSets, valueSetCacheUpdateManager));
    }

    /**
     * Public entry point that reads only the system configuration endpoint. It does not add the
     * organizational-shielding entry.
     */
    public void synchronizeSystemSystemSettings() throws ServiceException {
        synchronizeConfigurations(true);
    }

    private void synchronizeConfigurations() throws ServiceException {
        synchronizeConfigurations(false);
    }

    /**
     * Fetches configuration entries and stores each one as global, organization or practitioner
     * configuration according to its type. It then applies the performance-logging settings from
     * the stored system settings.
     */
    private void synchronizeConfigurations(boolean systemOnly) throws ServiceException {
        // category1 is "system" or "all", so the two modes can be told apart in performance logs.
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_CONFIGURATIONS).category1(systemOnly ? "system" : "all").auditLog(true));
        String url = configurationService.getServerBase() + (systemOnly ? "/fhir-server/configuration/readsystemconfiguration" : "/fhir-server/configuration/readmyconfiguration");
        try {
            SystemConfigurationJSON systemConfiguration = httpGet(new URL(url), SystemConfigurationJSON.class);

            // Copied into a mutable list so the extra internal entry can be appended without
            // changing the server response object.
            final List<ConfigurationEntryJSON> entries = new ArrayList<>(systemConfiguration.getEntries());

            if (!systemOnly) {
                //Synchronize the organitional shielding enabled flag.
                String organizationalShieldingFlag = settingServiceOnline.getSettingForInternal(SettingItem.ORGANIZATIONAL_SHIELDING_ENABLED);
                // The flag comes from the online setting service and is stored like any other
                // entry, with type INTERNAL and variance ENVIRONMENT. If that setting returns
                // null, the entry is skipped by the null check below.
                entries.add(ConfigurationEntryJSON.newInstance(SettingItem.ORGANIZATIONAL_SHIELDING_ENABLED.getSettingName(), organizationalShieldingFlag, SystemSettingType.INTERNAL, SystemSettingVariance.ENVIRONMENT, null, null, 1));
            }

            Reference<CuraOrganization> target;
            for (ConfigurationEntryJSON entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries without a value are skipped, so they neither clear nor overwrite what is
                // already stored for that key.
                if (value == null) {
                    continue;
                }
                // INTERNAL and SYSTEM entries share the global store. Any other type stops the
                // loop with an IllegalArgumentException, so the entries after it are not stored
                // and the token is not marked successful.
                switch (entry.getType()) {
                    case INTERNAL:
                    case SYSTEM:
                        localMasterDataFHIRDBService.setGlobalConfigurationObject(key, value, true);
                        break;
                    case ORGANIZATION:
                        // typeValue holds the organization id part, which becomes an
                        // "Organization" reference. For USER entries it holds the practitioner id
                        // part instead.
                        target = new Reference<>(new ResourceReferenceDt(new IdDt("Organization", entry.getTypeValue())));
                        localMasterDataFHIRDBService.setOrganizationConfigurationObject(key, target, value, true);
                        break;
                    case USER:
                        Reference<CuraPractitioner> principal = new Reference<>(new ResourceReferenceDt(new IdDt("Practitioner", entry.getTypeValue())));
                        localMasterDataFHIRDBService.setPractitionerConfigurationObject(key, principal, value, true);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported type : " + entry.getType());
                }
            }

            // Read back only after all entries are stored, so freshly synchronized system values
            // take effect. The threshold falls back to CuraLoggerInfo's default when unset.
            CuraLoggerInfo.setPerformanceAuditLogThreshold(settingServiceWrapper.getIntegerSettingForSystem(SettingItem.CLIENT_PERFORMANCE_LOG_THRESSHOLD, (int) CuraLoggerInfo.AUDIT_LOG_PERFORMANCE_THRESHOLD_DEFAULT));
            // Only the exact string "false" turns measurement off. A missing value, "true" or any
            // other text leaves it on.
            CuraLoggerInfo.setMeasureGarbageCollect(!"false".equals(settingServiceWrapper.getSettingForSystem(SettingItem.APP_MEASURE_GARBACE_COLLECT)));
            CuraLoggerInfo.setMeasureUiThreadBlocked(!"false".equals(settingServiceWrapper.getSettingForSystem(SettingItem.APP_MEASURE_UI_THREAD_BLOCKED)));
            // Uses the size of the server's list, so the appended internal entry is not counted.
            perfToken.setSize1(systemConfiguration.getEntries().size());
            perfToken.setSuccess();
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + url + " is not correct ", e);
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Synchronize the locked resources.
     */
    public void synchronizeLockedResources() throws ServiceException {
        // Replaces the locally held locked-resources state with the server's and announces the
        // change on the bus. Both the login classification tasks and outside callers use this.
        String url = configurationService.getServerBase() + "/fhir-server/functionalitydisabling/getlocked";
        try {
            final URL url2 = new URL(url);
            // Read before the new state is stored, so the event carries both the old and the new
            // lists.
            final LockedResourcesJson oldLockedResources = lockedResourcesService.getLockedResources();
            final LockedResourcesJson newLockedResources = httpGet(url2, LockedResourcesJson.class);
            lockedResourcesService.setLockedResources(newLockedResources);
            curaBus.notifyChanged(new LockedResourcesChangedEvent(oldLockedResources, newLockedResources));
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + url + " is not correct ", e);
        }
    }

    /**
     * Same full-resource fetch pattern as dynamic observations, using a MASTER_DATA record named
     * CONCEPT_MAP_TYPE. The response date becomes the next baseline.
     */
    private void synchronizeConceptMaps() throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_CONCEPT_MAPS).auditLog(true));
        try {
            VersionInfoDBResource conceptMapsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, CONCEPT_MAP_TYPE);
            String practitionerUrl = getSynchronizationUrl(conceptMapsVersionInfo, "conceptMaps", null);
            Pair<Map<SynchronizationDTO, String>, Date> response = SynchronizationMapHelper.getSynchronizationMap(authenticatedRequestBuilder, curaPerformanceLogger, practitionerUrl, null, httpClient);
            fhirServiceOfflineWrapper.syncStringResourcesToMasterData(response.getKey(), UUID.randomUUID().toString());
            conceptMapsVersionInfo.setLastUpdated(response.getValue());
            fhirServiceOfflineWrapper.updateMasterDataVersionInfo(conceptMapsVersionInfo);
            perfToken.setSize1(response.getKey().size());
            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Same pattern, with locations kept under an ENTITY-type record named LOCATION_TYPE.
     */
    private void synchronizeLocations() throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_LOCATIONS).auditLog(true));
        try {
            VersionInfoDBResource locationsVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.ENTITY, LOCATION_TYPE);
            String practitionerUrl = getSynchronizationUrl(locationsVersionInfo, "locations", null);
            Pair<Map<SynchronizationDTO, String>, Date> response = SynchronizationMapHelper.getSynchronizationMap(authenticatedRequestBuilder, curaPerformanceLogger, practitionerUrl, null, httpClient);
            fhirServiceOfflineWrapper.syncStringResourcesToMasterData(response.getKey(), UUID.randomUUID().toString());
            locationsVersionInfo.setLastUpdated(response.getValue());
            fhirServiceOfflineWrapper.updateMasterDataVersionInfo(locationsVersionInfo);
            perfToken.setSize1(response.getKey().size());
            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Same pattern, with security roles kept under a MASTER_DATA record named SECURITY_ROLES_TYPE.
     */
    private void synchronizeSecurityRoles() throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_SECURITY_ROLES).auditLog(true));
        try {
            VersionInfoDBResource rolesVersionInfo = getMasterDataVersionInfo(VersionInfoDBResource.DataType.MASTER_DATA, SECURITY_ROLES_TYPE);
            String practitionerUrl = getSynchronizationUrl(rolesVersionInfo, "securityRoles", null);
            Pair<Map<SynchronizationDTO, String>, Date> response = SynchronizationMapHelper.getSynchronizationMap(authenticatedRequestBuilder, curaPerformanceLogger, practitionerUrl, null, httpClient);
            fhirServiceOfflineWrapper.syncStringResourcesToMasterData(response.getKey(), UUID.randomUUID().toString());
            rolesVersionInfo.setLastUpdated(response.getValue());
            fhirServiceOfflineWrapper.updateMasterDataVersionInfo(rolesVersionInfo);
            perfToken.setSize1(response.getKey().size());
            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Thin delegate to syncResourceAndAddEvent, which stores the wrapper and records it in the
     * event when it is new or its version changed.
     */
    private void synchronizeResourceToLocalData(FhirWrapper<?> wrapper, ServerSynchronizedEvent serverSynchronizedEvent) throws ServiceException {
        syncResourceAndAddEvent(serverSynchronizedEvent, wrapper);
    }

    /**
     * Fetches all data related to the citizen, stores it locally and records the changes in the given event.
     */
    private void synchronizeCitizenAndCitizenData(Citizen citizen, ServerSynchronizedEvent serverSynchronizedEvent, boolean deleteCitizenBeforeSynchronizing, ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // Resource saves are measured as well. size1 ends as the number of citizen-related
        // resources stored.
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_CITIZEN_DATA).auditLog(true).measureSaveResources(true));
        try {
            // Subscribes to the citizen's topic before fetching, using the citizen id part as the
            // topic.
            pullNotificationService.get().subscribeToTopic(citizen.getId().getIdPart());

            String url = configurationService.getFhirServerBase() + "/synchronization/relevantData/?citizenId=" + citizen.getIdPart() + "&idsOnly=" + Boolean.TRUE;
            int batchSize = getDataFetchBatchSize();

            // The id list is fetched before any local deletion. If this request fails, the
            // citizen's existing local data stays untouched.
            List<String> synchronizationIds = new ArrayList<>(SynchronizationMapHelper.getSynchronizationIds(authenticatedRequestBuilder, curaPerformanceLogger, url, httpClient));

            if (deleteCitizenBeforeSynchronizing) {
                progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_citizen_clean"));
                // Only runs when asked. deleteLocalDataAndRefreshFromServer always asks, so its
                // refresh starts from an empty local copy of the citizen.
                fhirServiceOfflineWrapper.deleteCitizen(citizen.getId());
            }

            int fetchedUserDataCount = 0;
            for (List<String> batch : ListUtils.partition(synchronizationIds, batchSize)) {
                progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_citizen_data_x_of_y", fetchedUserDataCount, synchronizationIds.size()));
                // Each batch is fetched and stored by SynchronizationMapHelper. Changed resources
                // are recorded in serverSynchronizedEvent, and progress shows the running count
                // out of the total number of ids.
                fetchedUserDataCount += SynchronizationMapHelper.synchronizeCitizenResourcesByIds(batch, serverSynchronizedEvent, citizen.getId(), null, authenticatedRequestBuilder, httpClient, curaPerformanceLogger, configurationService, fhirServiceOfflineWrapper, "sync_data_step_citizen_data_store_x_of_y", progressDialogProgressUpdate, resourceManager, fetchedUserDataCount, synchronizationIds.size());
            }

            // The citizen resource itself is stored last, through the same version comparison that
            // decides whether it enters the event.
            synchronizeResourceToLocalData(citizen.getCuraCitizen(), serverSynchronizedEvent);

            // Mark this citizen as synchronized.
            Reference<CuraCitizen> citizenSynchronized = citizen.getReference();
            // Marked as synchronized only after all data is stored. An exception earlier leaves
            // the citizen unmarked, so push handling may queue it for a full sync again.
            synchronizedCitizensDBService.markCitizenAsSynchronized(citizenSynchronized);
            curaBus.notifyChanged(new CitizenSynchronizedEvent(citizenSynchronized.getId()));
            curaBus.notifyChanged(new UnsynchronizedResourcesEvent(fhirServiceOfflineWrapper.getUnsynchronizedResourcesState()));

            // A toolbar refresh is posted only when this sync recorded a change to the citizen, an
            // admitted flag, a related person or a clinical consent flag.
            if (serverSynchronizedEvent.wasSynchronizedForUserContext(CuraCitizenAdmittedFlag.class, CuraRelatedPerson.class, CuraCitizen.class, CuraClinicalConsentFlag.class)) {
                curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenSynchronized));
            }

            perfToken.setSize1(fetchedUserDataCount);
            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }


    private boolean synchronizeData(LoginHierarchyService loginHierarchyService,
                                    CuraPractitioner loggedInCuraPractitioner,
                                    Reference<CuraOrganization> loginUnitReference,
                                    boolean fireEvents,
                                    ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {

        // Collects every change from the user-data phase. It is posted at the end only when
        // fireEvents is true.
        ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();

        // Clear the locked resources before synchronizing the master data.
        lockedResourcesService.clearLockedResources();

        // Synchronize masterData.
        boolean masterDataFromFileLoaded = synchronizeMasterdata(progressDialogProgressUpdate);

        // Launch classification data synchronisation (Configurations, valuesets, dynamic observation profiles etc.)
        Pair<CountDownLatch, List<ServiceException>> latchExceptionPair = synchronizeClassificationData(progressDialogProgressUpdate);

        // Initialize login hierarchy.
        loginHierarchyService.initializeLoginHierarchy(loggedInCuraPractitioner, loginUnitReference);

        // Clears push messages, the background queue and content tables, then reloads the user's
        // data. It waits for the classification latch before queueing citizens for background
        // sync.
        performSynchronizationOfUserRelevantData(loginHierarchyService, loggedInCuraPractitioner, loginUnitReference, serverSynchronizedEvent, latchExceptionPair, progressDialogProgressUpdate);

        // With fireEvents false the changes are still stored locally, but none of these three
        // events is posted. CitizenSynchronizedEvent is posted with a null id here, not a specific
        // citizen.
        if (fireEvents) {
            curaBus.notifyChanged(new UnsynchronizedResourcesEvent(fhirServiceOfflineWrapper.getUnsynchronizedResourcesState()));
            curaBus.notifyChanged(new CitizenSynchronizedEvent(null));
            curaBus.notifyChanged(serverSynchronizedEvent);
        }
        return masterDataFromFileLoaded;
    }

    /**
     * HttpErrorException is translated into the matching ServiceException subtype. The response
     * value is cast without a check to the requested type.
     */
    private <T> T httpGet(final URL url, final Class<T> clazz) throws ServiceException {

        final HTTPReturnValue response;
        try {
            response = httpClient.httpGet(url, defaultSecurityInterceptor, clazz);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
        return (T) response.getValue();
    }

    /**
     * Stores one resource outside any server fetch. The event is posted even if nothing changed,
     * in which case it is posted empty.
     */
    public void saveResourceLocallyOnly(FhirWrapper<?> wrapper) throws ServiceException {
        ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();
        synchronizeResourceToLocalData(wrapper, serverSynchronizedEvent);
        curaBus.notifyChanged(serverSynchronizedEvent);
    }

    /**
     * All wrappers share one event, so listeners get a single notification for the whole list.
     */
    public void saveResourcesLocallyOnly(final List<FhirWrapper> wrappers) throws ServiceException {
        final ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();
        for (FhirWrapper wrapper : wrappers) {
            synchronizeResourceToLocalData(wrapper, serverSynchronizedEvent);
        }
        curaBus.notifyChanged(serverSynchronizedEvent);
    }

    /**
     * Everything inside is wrapped: any exception, including InterruptedException from the latch
     * wait, leaves through ServiceExceptionTranslater.translateException.
     */
    private void performSynchronizationOfUserRelevantData(LoginHierarchyService loginHierarchyService, CuraPractitioner loggedInCuraPractitioner, Reference<CuraOrganization> loginUnitReference, ServerSynchronizedEvent serverSynchronizedEvent, Pair<CountDownLatch, List<ServiceException>> latchExceptionPair, ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        try {
            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_user_context_data_begin"));
            // Ensure all push notifications are deleted before we fetch new ones
            fhirServiceOfflineWrapper.clearAllPushMessages();
            // Cancel any ongoing sync
            backgroundCitizenSynchronizationService.clearSynchronizationQueue();
            // Clear content resource tables, to make sure we are synced to the server's content
            fhirServiceOfflineWrapper.clearContentResourceTables();
            // Initialize the pull notification baseline
            pullNotificationService.get().initializePullNotificationBaseline();

            // Reset number of unsynchronized resources
            curaBus.notifyChanged(new UnsynchronizedResourcesEventResync());
            // After the resync event, the unsynchronized count is announced as zero, matching the
            // content tables that were just cleared.
            curaBus.notifyChanged(new UnsynchronizedResourcesEvent(0, false));

            // This token covers only the relevant-data download. The star-mark and driving-list
            // work after it is outside the measurement.
            PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(FETCH_USER_DATA).auditLog(true));

            // Filled by the per-resource callback below and read after the loop. This only happens
            // on a care home.
            List<SynchronizationDTO> citizenCarehomeDTOs = new ArrayList<>();
            List<SynchronizationDTO> citizenCareProviderDTOs = new ArrayList<>();

            try {
                int fetchedUserDataCount = 0;
                int batchSize = getDataFetchBatchSize();

                // Fetch ID's of all data the user should load at startup.
                List<String> relevantDataIds = new ArrayList<>(getUserRelevantDataIdsOnlineOnly(loggedInCuraPractitioner.getReference(), loginUnitReference));

                // Read once into a final local so the callback lambda can capture it. The lambda
                // is called for each stored resource.
                final boolean isOnCareHome = loginHierarchyService.isOnCareHome();

                for (List<String> batch : ListUtils.partition(relevantDataIds, batchSize)) {
                    progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_user_context_data_x_of_y", fetchedUserDataCount, relevantDataIds.size()));

                    // Each batch is stored locally and recorded in the event. The callback sees
                    // each SynchronizationDTO, and on a care home it collects citizens and citizen
                    // care providers by comparing resource names with the class names.
                    fetchedUserDataCount += SynchronizationMapHelper.synchronizeUserResourcesByIds(
                            batch,
                            serverSynchronizedEvent,
                            synchronizationDTO -> {

                                if (isOnCareHome) {
                                    // On a care home, collect citizens and their care providers to find star-marked citizens.
                                    if (synchronizationDTO.getResourceName().equals(CuraCitizen.class.getName())) {
                                        citizenCarehomeDTOs.add(synchronizationDTO);
                                    } else if (synchronizationDTO.getResourceName().equals(CitizenCareProvider.class.getName())) {
                                        citizenCareProviderDTOs.add(synchronizationDTO);
                                    }
                                }
                            },

                            authenticatedRequestBuilder,
                            httpClient,
                            curaPerformanceLogger,
                            configurationService,
                            fhirServiceOfflineWrapper);
                }

                perfToken.setSize1(fetchedUserDataCount);
                perfToken.setSuccess();
            } finally {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }

            // Set-valued, so the same organization reported twice for one citizen is kept once.
            MultiValuedMap<String, Reference<CuraOrganization>> citizenIdCareproviderMap = new HashSetValuedHashMap<>();

            for (final SynchronizationDTO citizenCareProviderDTO : citizenCareProviderDTOs) {
                final CitizenCareProvider citizenCareProvider = fhirServiceResourceWrapper.wrapResource(CitizenCareProvider.class, citizenCareProviderDTO.getFhirData());
                // Keyed by the citizen's id part. getStarMarkedCitizensForFullSync later looks it
                // up with the citizen's own id part.
                citizenIdCareproviderMap.put(citizenCareProvider.getCitizen().getId().getIdPart(), citizenCareProvider.getOrganization());
            }

            // Built from the local store, so it sees the appointments and tasks just downloaded.
            // Resource types locked for reading contribute nothing.
            Set<Reference<CuraCitizen>> drivingListCitizenReferences = getCitizensFromDrivingList(loggedInCuraPractitioner.getReference());
            List<Reference<CuraCitizen>> starMarkedCitizens = getStarMarkedCitizensForFullSync(loginHierarchyService, citizenCarehomeDTOs, drivingListCitizenReferences, loggedInCuraPractitioner.getReference(), citizenIdCareproviderMap);

            // The threshold is inclusive: 25 star-marked citizens are all added to the background
            // set, while 26 adds none of them.
            if (starMarkedCitizens.size() <= 25) {
                // Only include the star-marked citizens when there are few of them
                drivingListCitizenReferences.addAll(starMarkedCitizens);
            }

            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_classifications"));
            // Blocks until all seven classification tasks have counted down. If any failed, this
            // throws, and no citizens are queued.
            waitForLatchAndPossiblyThrow(latchExceptionPair);

            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_complete"));
            // The driving-list citizens, plus any star-marked ones that were added, are handed to
            // the background service for full synchronization.
            backgroundCitizenSynchronizationService.addCitizensToBackgroundSync(drivingListCitizenReferences);
        } catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * A null pair means nothing to wait for. Otherwise it waits for the latch, then throws the
     * first recorded exception with the rest attached as suppressed. For example, with two
     * failures the first is thrown and the second is found in getSuppressed().
     */
    private void waitForLatchAndPossiblyThrow(Pair<CountDownLatch, List<ServiceException>> latchExceptionPair) throws InterruptedException, ServiceException {
        if (latchExceptionPair != null) {
            CountDownLatch latch = latchExceptionPair.getKey();
            latch.await();
            if (!latchExceptionPair.getValue().isEmpty()) {
                Iterator<ServiceException> it = latchExceptionPair.getValue().iterator();
                ServiceException combinedException = it.next();
                while (it.hasNext()) {
                    combinedException.addSuppressed(it.next());
                }
                throw combinedException;
            }
        }
    }

    /**
     * Returns an empty list when the user is not on a care home. Otherwise it returns the
     * collected citizens that are starred by this practitioner on this care home and are not
     * already in the driving-list set.
     */
    private List<Reference<CuraCitizen>> getStarMarkedCitizensForFullSync(LoginHierarchyService loginHierarchyService, Collection<SynchronizationDTO> citizenSynchronizationDTOs, Set<Reference<CuraCitizen>> drivingListCitizenReferences, Reference<CuraPractitioner> loginPractitioner, MultiValuedMap<String, Reference<CuraOrganization>> careProviderOrganizationReferences) throws ServiceException {

        if (!loginHierarchyService.isOnCareHome()) {
            return Collections.emptyList();
        }

        final List<Reference<CuraOrganization>> hierarchy = loginHierarchyService.getCareHomeHierarchy();

        List<Reference<CuraCitizen>> starmarkedCitizens = new ArrayList<>();

        for (SynchronizationDTO citizenSynchronizationDTO : citizenSynchronizationDTOs) {
            final CuraCitizen citizen = fhirServiceResourceWrapper.wrapResource(CuraCitizen.class, citizenSynchronizationDTO.getFhirData());
            final Reference<CuraCitizen> citizenRef = citizen.getReference();
            // Citizens already in the driving-list set are skipped, so they are never counted
            // toward the 25-citizen threshold. The care providers passed in are those collected
            // for this citizen's id part, or an empty collection.
            if (!drivingListCitizenReferences.contains(citizenRef) && CitizenService.isStarredByMeOnThisCareHome(citizen, loginPractitioner, careProviderOrganizationReferences.get(citizen.getId().getIdPart()), hierarchy)) {
                //Check if star marked on my current carehome.
                starmarkedCitizens.add(citizenRef);
            }
        }

        return starmarkedCitizens;
    }

    /**
     * True when the citizen's unqualified, versionless id is among the visit ids. On a care home
     * it is also true when the citizen is starred by this practitioner for the given care
     * providers and hierarchy.
     */
    private boolean mustFullSyncCitizen(Reference<CuraPractitioner> loginPractitionerRef, Set<IdDt> drivingListCitizenIds, CuraCitizen citizen, boolean onCareHome, Collection<Reference<CuraOrganization>> citizenCareproviders, Collection<Reference<CuraOrganization>> carehomeHierarchy) {
        return drivingListCitizenIds.contains(citizen.getId().toUnqualifiedVersionless())
                || (onCareHome && CitizenService.isStarredByMeOnThisCareHome(citizen, loginPractitionerRef, citizenCareproviders, carehomeHierarchy));
    }

    /**
     * Reads the stored copy before writing the new one, so the old version can be compared.
     */
    private void syncResourceAndAddEvent(ServerSynchronizedEvent event, FhirWrapper o) throws ServiceException {
        FhirWrapper existingResource = fhirServiceOfflineWrapper.readSynchronizedPushResourceWithId(o.getClass(), o.getId());
        fhirServiceOfflineWrapper.syncResource(o);
        // An event is added when there was no stored copy, when the stored copy has no version, or
        // when the versions differ. For example, stored "3" against incoming "3" adds nothing,
        // while "4" adds an event with the citizens the resource references.
        if (existingResource == null || existingResource.getId().getVersionIdPart() == null || !existingResource.getId().getVersionIdPart().equals(o.getId().getVersionIdPart())) {
            // If no existing resource has been found, the version has changed, or the version id part is null, add synchronized event
            event.addSynchronizeEvent(o.getClass().getName(), o.getId(), FHIRResourceHelper.getReferencedCitizensAsStringIds(o));
        }
    }

    /**
     * Collects citizens from locally stored appointments and care-home tasks for the default
     * DrivingListDates. Each resource type is read only when it is unlocked for READ.
     */
    private Set<Reference<CuraCitizen>> getCitizensFromDrivingList(Reference<CuraPractitioner> loginPractitioner) throws ServiceException {
        DrivingListSearchHelper.DrivingListDates drivingListDates = new DrivingListSearchHelper.DrivingListDates();

        Set<IdDt> idDtSet = new HashSet<>();
        if (lockedResourcesService.isResourceTypeUnlocked(CuraAppointment.class, OperationType.READ)) {
            List<CuraAppointment> appointments = DrivingListSearchHelper.getAppointments(fhirServiceOfflineWrapper, loginPractitioner, drivingListDates, Collections.emptyList());
            for (CuraAppointment appointment : appointments) {
                List<CuraAppointment.SubjectParticipant> participants = appointment.getSubjectParticipants();
                for (CuraAppointment.SubjectParticipant participant : participants) {
                    // Ids are stripped of base and version, so the same citizen reached through
                    // several appointments is collected once.
                    idDtSet.add(participant.getActor().getId().toUnqualifiedVersionless());
                }
            }
        }
        if (lockedResourcesService.isResourceTypeUnlocked(CuraCareHomeTask.class, OperationType.READ)) {
            List<CuraCareHomeTask> tasks = DrivingListSearchHelper.getVisitsForDrivingList(fhirServiceOfflineWrapper, loginPractitioner, drivingListDates, Collections.emptyList());
            for (CuraCareHomeTask task : tasks) {
                idDtSet.add(task.getCitizen().getId().toUnqualifiedVersionless());
            }
        }

        // Each unique id becomes one citizen reference for the caller's set.
        Set<Reference<CuraCitizen>> drivingListCitizenRefs = new HashSet<>(idDtSet.size());
        for (IdDt idDt : idDtSet) {
            drivingListCitizenRefs.add(new Reference<>(idDt));
        }
        return drivingListCitizenRefs;
    }

    /**
     * Keeps only the changed resources that DrivingListSearchHelper counts as this practitioner's
     * driving list for the default dates. It takes citizens from appointment subject participants
     * and care-home tasks; other resource types add nothing.
     */
    private Set<IdDt> getCitizensToVisit(Reference<CuraPractitioner> loginPractitioner, List<? extends FhirWrapper<?>> changedResources) {
        DrivingListSearchHelper.DrivingListDates drivingListDates = new DrivingListSearchHelper.DrivingListDates();

        Set<IdDt> idDtSet = new HashSet<>();

        for (FhirWrapper<?> changedResource : changedResources) {
            if (DrivingListSearchHelper.isDrivingListResource(changedResource, loginPractitioner, drivingListDates)) {
                if (changedResource instanceof CuraAppointment) {
                    CuraAppointment appointment = (CuraAppointment) changedResource;
                    for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
                        idDtSet.add(participant.getActor().getId().toUnqualifiedVersionless());
                    }
                } else if (changedResource instanceof CuraCareHomeTask) {
                    CuraCareHomeTask task = (CuraCareHomeTask) changedResource;
                    idDtSet.add(task.getCitizen().getId().toUnqualifiedVersionless());
                }
            }
        }

        return idDtSet;
    }

    public void processPushMessages(Reference<CuraPractitioner> loginPractitioner) throws ServiceException {
        try {
            // Returns quietly when not authorized, when no immediate connection is expected, or
            // before the login hierarchy exists. The stored push messages are left for a later
            // call.
            if (!securityService.isAuthorized() || !connectivityService.isThereAnyHopeOfBeingConnectedImmediate() || !loginHierarchyService.get().isHierarchyInitialized()) {
                return;
            }
            // One random flow id ties together the message read, every storage step, the
            // completion call and all log lines of this run.
            final String messageFlowId = UUID.randomUUID().toString();
            List<PushMessage> pushMessages = fhirServiceOfflineWrapper.getAllPushMessages(messageFlowId);
            if (!pushMessages.isEmpty()) {
                ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();
                LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Processing {} push messages with contents: {}", messageFlowId, pushMessages.size(), Iterables.join(pushMessages, ", "));

                performSynchronizationOfPushedData(loginPractitioner, pushMessages, serverSynchronizedEvent, messageFlowId);
                LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Finished processing the pull-messages.", messageFlowId);
                // Only send events if resources have changed
                if (!serverSynchronizedEvent.getSyncronizedObjectList().isEmpty()) {

                    // This token is not ended here. The CardFetchStatusListener ends it once the
                    // listeners report that card fetching has finished.
                    PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new PerfTokenBuilder(PUSHED_RESOURCES_UPDATE).auditLog(true).measureOfflineSearch(true).measureParseResources(true).measureUiThreadBusy(true));
                    serverSynchronizedEvent.setCardFetchStatus(new CardFetchStatus(new CardFetchStatusListener(perfToken)));

                    curaBus.notifyChanged(serverSynchronizedEvent);

                    // Gathers the citizens whose own record, admitted flag, related persons or
                    // consent flags changed. Each gets one toolbar refresh event.
                    final Set<String> condensedCitizenIdSet = serverSynchronizedEvent.getCitizensWithTypes(CuraCitizen.class, CuraCitizenAdmittedFlag.class, CuraRelatedPerson.class, CuraClinicalConsentFlag.class);
                    if (!condensedCitizenIdSet.isEmpty()) {
                        for (String citizenId : condensedCitizenIdSet) {
                            curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(new Reference<>(FHIRResourceHelper.getIdFromString(citizenId))));
                        }
                    }
                }
            }
        } catch (ServiceSecurityTokenExpiredException e) {
            // Show the error without finishing the activity.
            LOGGER.debug("Login expired before processing push messages.", e);
            dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(e);
        } catch (ServiceSecurityException | ServerConnectionException e) {
            LOGGER.debug("Connection lost before processing push messages.", e);
        }
    }

    /**
     * Merges all messages into deleted, updated and pulled id sets plus one update object per
     * message. It then fetches server data for the updated ids, stores everything and schedules
     * follow-up citizen syncs. The messages are deleted only after all of this has succeeded.
     */
    private void performSynchronizationOfPushedData(Reference<CuraPractitioner> loginPractitioner, List<PushMessage> pushMessages, ServerSynchronizedEvent serverSynchronizedEvent, String messageFlowId) throws ServiceException {
        Set<String> changedResourceIds = new HashSet<>();
        Set<String> removedResourceIds = new HashSet<>();
        Set<String> pullResourceIds = new HashSet<>();
        List<SynchronizationPushUpdateDTO> synchronizationPushUpdateDTOs = new ArrayList<>();

        for (PushMessage pushMessage : pushMessages) {
            removedResourceIds.addAll(pushMessage.getDeletedResources());
            changedResourceIds.addAll(pushMessage.getUpdatedResources());
            pullResourceIds.addAll(pushMessage.getCreatedAndUpdatedPullResources().stream().map(synchronizationDTO -> synchronizationDTO.getId()).collect(Collectors.toSet()));
            // Each message already carries pulled resources, deletions, driving-list ids and
            // profiles, so it is turned into the same update type that the server download
            // returns.
            synchronizationPushUpdateDTOs.add(mapPullMessageToSynchronizationPushUpdateDTO(pushMessage));
        }
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Fetched {} created and updated pull resources with ids: {}", messageFlowId, pullResourceIds.size(), Iterables.join(pullResourceIds, ", "));
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Fetched {} created and updated pull resources with ids: {}", messageFlowId, pullResourceIds.size(), Iterables.join(pullResourceIds, ", "));

        // Get push data from backend.
        synchronizationPushUpdateDTOs.addAll(downloadSynchronizationPushUpdateDTOsFromPushMessage(loginPractitioner, changedResourceIds));


        // Synchronize the updated pull resources to the local db.
        SynchronizationMapHelper.synchronizePushUpdateResources(serverSynchronizedEvent, synchronizationPushUpdateDTOs.stream().flatMap(pushUpdateDTO -> pushUpdateDTO.getSynchronizationPushUpdateResourceDTOs().stream()).collect(Collectors.toList()), fhirServiceOfflineWrapper, messageFlowId);

        // Synchronize dynamic observations
        Set<String> allStructureDefinitionProfiles = synchronizationPushUpdateDTOs.stream().flatMap(pushUpdateDTO -> pushUpdateDTO.getStructureDefinitionProfiles().stream()).collect(Collectors.toSet());
        // Only profiles missing from the local store are fetched. The value sets they reference
        // are filled in as needed.
        synchronizeDynamicObservationStructureDefinitions(allStructureDefinitionProfiles, messageFlowId);


        // Add implicitly deleted resources to the removed resources.
        removedResourceIds.addAll(synchronizationPushUpdateDTOs.stream().flatMap(pushUpdateDTO -> pushUpdateDTO.getImplicitDeletedResourceIds().stream()).collect(Collectors.toSet()));
        // Get citizens already synchronized.
        List<String> citizenAlreadySynchronized = synchronizedCitizensDBService.getAllCitizensMarkedAsSynchronized();

        // Get driving list appointments and tasks, and each citizens attached to these.
        Set<String> drivingListAndCitizenIds = synchronizationPushUpdateDTOs.stream().flatMap(pushUpdateDTO -> pushUpdateDTO.getDrivingListAndCitizenIds().stream()).collect(Collectors.toSet());

        LOGGER.debug("Fetched updated resource ids: " + Iterables.join(changedResourceIds, ", "));
        LOGGER.debug("Found driving list and citizen resources: " + Iterables.join(drivingListAndCitizenIds, ", "));

        // Find citizens not already synchronized that must be completely synchronized in the background.
        handleNewFullSyncCitizens(loginPractitioner, citizenAlreadySynchronized, drivingListAndCitizenIds);

        //delete resources from db
        if (!removedResourceIds.isEmpty()) {
            // Skipped entirely when nothing was removed.
            synchronizeDeletedResources(serverSynchronizedEvent, removedResourceIds);
        }

        // Delete push messages after successful sync.
        fhirServiceOfflineWrapper.deletePushMessages(pushMessages);
        fhirServiceOfflineWrapper.completePullSynchronization(messageFlowId);

        //Start online synchronization thread for in depth citizen sync.
        backgroundCitizenSynchronizationService.startSynchronization(true, false);
    }

    /**
     * Ids that are unknown locally are ignored. Each known resource is recorded in the event
     * before it is deleted, because its class and referenced citizens can only be read while it
     * still exists.
     */
    private void synchronizeDeletedResources(ServerSynchronizedEvent serverSynchronizedEvent, Set<String> removedResourceIds) throws ServiceException {
        for (String id : removedResourceIds) {
            final FhirWrapper fhirWrapper = fhirServiceOfflineWrapper.readOnlyKnownResourceWithId(id);
            if (fhirWrapper != null) {
                serverSynchronizedEvent.addSynchronizeEvent(fhirWrapper.getClass().getName(), fhirWrapper.getId(), FHIRResourceHelper.getReferencedCitizensAsStringIds(fhirWrapper));
                fhirServiceOfflineWrapper.synchronizeDeletedResource(fhirWrapper.getId());
            }
        }
    }

    /**
     * Chooses which citizens named in push updates need a full background sync. Driving-list
     * appointments and tasks are read from the local store, and care providers are fetched online
     * for the citizens those resources point to. Only citizens not yet marked as synchronized are
     * queued.
     */
    private void handleNewFullSyncCitizens(Reference<CuraPractitioner> loginPractitioner, List<String> citizenAlreadySynchronized, Set<String> drivingListAndCitizenIds) throws ServiceException {

        final boolean onCareHome = loginHierarchyService.get().isOnCareHome();

        final List<Reference<CuraOrganization>> hierarchy = loginHierarchyService.get().getCareHomeHierarchy();

        List<IdDt> drivingListAndCitizenIdDts = drivingListAndCitizenIds.stream()
                .map(FHIRResourceHelper::getIdFromString)
                .collect(Collectors.toList());

        // Get driving list resources changed.
        List<FhirWrapper<?>> drivingListAndCitizenResources = new ArrayList<>();

        // The id's resource type selects the local read: "Appointment" ids are read as
        // CuraAppointment, and "Basic" ids below are read as CuraCareHomeTask.
        List<IdDt> appointments = drivingListAndCitizenIdDts.stream()
                .filter(dt -> dt.getResourceType().equals("Appointment"))
                .collect(Collectors.toList());
        drivingListAndCitizenResources.addAll(
                fhirServiceOfflineWrapper.readWithIds(CuraAppointment.class, appointments, Collections.emptyList()));

        List<IdDt> tasks = drivingListAndCitizenIdDts.stream()
                .filter(dt -> dt.getResourceType().equals("Basic"))
                .collect(Collectors.toList());
        drivingListAndCitizenResources.addAll(
                fhirServiceOfflineWrapper.readWithIds(CuraCareHomeTask.class, tasks, Collections.emptyList()));

        // Get the citizens on the practitioner's driving list.
        Set<IdDt> citizenIdDtsToVisit = getCitizensToVisit(loginPractitioner, drivingListAndCitizenResources);
        List<String> citizenIdsToVisit = citizenIdDtsToVisit.stream()
                .map(IdDt::getIdPart)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Care providers are fetched only for the citizens being visited. Other citizens find no
        // entry and are checked for star marks with an empty organization list.
        Map<String, List<CitizenCareProvider>> citizenCareProviders = getCareProvidersForCitizensOnline(citizenIdsToVisit);

        // Find all citizens starmarked on current carehome or are the basis for a driving lists resource.
        Set<Reference<CuraCitizen>> citizenReferencesToSync = new HashSet<>();
        // Only ids of type "Patient" are read as citizens and considered for full sync.
        List<IdDt> citizenIds = drivingListAndCitizenIdDts.stream()
                .filter(dt -> dt.getResourceType().equals("Patient"))
                .collect(Collectors.toList());
        final List<CuraCitizen> citizens = fhirServiceOfflineWrapper.readWithIds(CuraCitizen.class, citizenIds, Collections.emptyList());
        for (CuraCitizen citizen : citizens) {

            String citizenId = citizen.getId().getIdPart();
            // A citizen with no care-provider entry yields an empty list instead of null, because
            // of emptyIfNull.
            List<Reference<CuraOrganization>> citizenOrganizations = CollectionUtils
                    .emptyIfNull(citizenCareProviders.get(citizenId))
                    .stream()
                    .map(CitizenCareProvider::getOrganization)
                    .collect(Collectors.toList());

            // The check is skipped for citizens already marked as synchronized. Otherwise the
            // citizen must be on the visit list, or be starred on the current care home.
            if (!citizenAlreadySynchronized.contains(citizen.getId().getIdPart()) && mustFullSyncCitizen(loginPractitioner, citizenIdDtsToVisit, citizen, onCareHome, citizenOrganizations, hierarchy)) {
                citizenReferencesToSync.add(citizen.getReference());
            }
        }

        // Add citizens to be sync.
        backgroundCitizenSynchronizationService.addCitizensToBackgroundSync(citizenReferencesToSync);
    }

    /**
     * Fetch all CitizenCareProviders from server for a list of citizens and return the map grouped by citizen id.
     *
     * @param citizenIds relevant citizen id's.
     * @return list of all CitizenCareProvider for each citizen.
     */
    private Map<String, List<CitizenCareProvider>> getCareProvidersForCitizensOnline(List<String> citizenIds) throws ServiceException {
        // Two online searches together cover providers whose deleted flag is false and those with
        // no deleted flag at all. Providers flagged as deleted are excluded.
        List<CitizenCareProvider> citizenCareProviders = fhirServiceOnlineWrapper.searchForType(
                CitizenCareProvider.class,
                Collections.emptyList(),
                CitizenCareProvider.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
        citizenCareProviders.addAll(fhirServiceOnlineWrapper.searchForType(
                CitizenCareProvider.class,
                Collections.emptyList(),
                CitizenCareProvider.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenCareProvider.DELETED.isMissing(true)));

        // Grouped by the citizen's id part, so callers look up a citizen with getId().getIdPart().
        return citizenCareProviders.stream()
                .collect(Collectors.groupingBy(citizenCareProvider -> citizenCareProvider.getCitizen().getId().getIdPart()));
    }

    /**
     * Asks the server, for this practitioner, for the current state of the given ids. The id list
     * is passed to SynchronizationMapHelper together with the URL, and the full result is logged
     * at debug level.
     */
    private SynchronizationPushUpdateDTO getSynchronizationPushUpdateDTO(Reference<CuraPractitioner> loginPractitioner, Collection<String> pullResourceIds) throws ServiceException {
        String url = configurationService.getFhirServerBase() + "/synchronization/updatedDataForSynchronization/?practitionerId=" + loginPractitioner.getId().getIdPart();
        final SynchronizationPushUpdateDTO synchronizationPushUpdateDTO = SynchronizationMapHelper.getSynchronizationPushUpdateDTO(authenticatedRequestBuilder, curaPerformanceLogger, url, pullResourceIds, httpClient);

        LOGGER.debug("Fetching SynchronizationPushUpdateDTO, url: " + url + ", updatedResourceIds: " + String.join(", ", pullResourceIds) + ", synchronizationPushUpdateDTO: " + synchronizationPushUpdateDTO.toString());
        return synchronizationPushUpdateDTO;
    }

    /**
     * With no ids, no request is made. Otherwise one request is made per batch: 2500 ids with a
     * batch size of 1000 give three update objects.
     */
    private List<SynchronizationPushUpdateDTO> downloadSynchronizationPushUpdateDTOsFromPushMessage(Reference<CuraPractitioner> loginPractitioner, Set<String> pullResourceIds) throws ServiceException {
        if (pullResourceIds.isEmpty()) {
            return Collections.emptyList();
        }

        List<SynchronizationPushUpdateDTO> result = new ArrayList<>();
        for (List<String> resourceIdBatch : ListUtils.partition(new ArrayList<>(pullResourceIds), getDataFetchBatchSize())) {
            result.add(getSynchronizationPushUpdateDTO(loginPractitioner, resourceIdBatch));
        }
        return result;
    }

    /**
     * Copies the message's pulled resources, driving-list ids and profiles into new lists. The
     * deleted ids are passed through as they are.
     */
    private SynchronizationPushUpdateDTO mapPullMessageToSynchronizationPushUpdateDTO(PushMessage pushUpdateDTO) {
        return new SynchronizationPushUpdateDTO(new ArrayList<>(pushUpdateDTO.getCreatedAndUpdatedPullResources()),
                pushUpdateDTO.getDeletedResources(),
                new ArrayList<>(pushUpdateDTO.getDrivingListAndCitizenIds()),
                new ArrayList<>(pushUpdateDTO.getStructureDefinitionProfiles()));
    }

    /**
     * Resolves each profile URL to the local StructureDefinition id built from its id part and
     * version. Only definitions missing locally are fetched, and the value sets they reference are
     * then made available.
     */
    private void synchronizeDynamicObservationStructureDefinitions(Collection<String> structureDefinitionProfileUrls, String messageFlowId) throws ServiceException {
        // Get ids to synchronize if not present in local database
        Map<String, String> localIdToRemoteIdMap = new HashMap<>();
        for (String url : structureDefinitionProfileUrls) {
            IdDt remoteId = new IdDt(url);
            // The map keys are local ids and the values are the original URLs, so removing the
            // existing keys leaves just the URLs that still need fetching.
            localIdToRemoteIdMap.put(FHIRResourceHelper.getIdAsString(new IdDt("StructureDefinition", remoteId.getIdPart(), remoteId.getVersionIdPart())), url);
        }
        Set<String> existingIds = localMasterDataFHIRDBService.getIdsOfExistingResources(new ArrayList<>(localIdToRemoteIdMap.keySet()));
        // Removing keys through keySet() also removes their entries from the map.
        localIdToRemoteIdMap.keySet().removeAll(existingIds);
        if (!localIdToRemoteIdMap.isEmpty()) {
            LOGGER.debug("synchronizing structure definitions " + localIdToRemoteIdMap.values());
            // One online search fetches every missing definition by matching its URL.
            List<CuraDynamicObservationStructureDefinition> definitions = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, null, CuraDynamicObservationStructureDefinition.URL.matches().values(new ArrayList<>(localIdToRemoteIdMap.values())));

            Set<String> valueSetUrlsToSynchronize = new HashSet<>();
            for (final CuraDynamicObservationStructureDefinition definition : definitions) {
                // Each definition is stored into master data before its value-set references are
                // collected.
                localMasterDataFHIRDBService.syncResource(definition);
                valueSetUrlsToSynchronize.addAll(getValueSetReferenceUrls(definition));
            }

            synchronizeDynamicObservationValueSets(valueSetUrlsToSynchronize, messageFlowId);
        }
    }

    /**
     * Collects profile URIs from CodeableConcept-typed elements of the differential that start
     * with the fixed value-set prefix. The list can repeat a URL, and the caller gathers the
     * results into a set.
     */
    private List<String> getValueSetReferenceUrls(CuraDynamicObservationStructureDefinition definition) {
        List<String> urls = new ArrayList<>();
        for (ElementDefinitionDt elementDefinitionDt : definition.getDifferential().getElements()) {
            for (ElementDefinitionDt.Type type : elementDefinitionDt.getType()) {
                if (Objects.equals(type.getCode(), DynamicObservationElementDefinition.DataType.CodeableConcept.getType())) {
                    for (UriDt uriDt : type.getProfile()) {
                        if (uriDt.getValueAsString() != null && uriDt.getValueAsString().startsWith("http://curafhir.dk/vs/")) {
                            urls.add(uriDt.getValueAsString());
                        }
                    }
                }
            }
        }
        return urls;
    }

    private void synchronizeDynamicObservationValueSets(Set<String> urlsToSync, String messageFlowId) throws ServiceException {
        // A value set counts as missing when the cache manager returns null for its URL. Only
        // those are fetched.
        List<String> missingValueSets = urlsToSync.stream().filter(url -> valueSetCacheUpdateManager.getValueSet(url) == null).collect(Collectors.toList());
        if (!missingValueSets.isEmpty()) {
            LOGGER.debug("Synchronizing missing valuesets: " + StringUtils.join(missingValueSets, ","));
            findAndSynchronizeExpandedValueSets(missingValueSets, messageFlowId);
        }
    }

    /**
     * Deletes local db data for given citizen and synchronize from server.
     */
    public ServerSynchronizedEvent deleteLocalDataAndRefreshFromServer(Reference<CuraCitizen> citizenReference, final ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // A fresh event collects the changes from this refresh and is returned to the caller
        // instead of being posted.
        ServerSynchronizedEvent serverSynchronizedEvent = new ServerSynchronizedEvent();
        // The citizen is read from the server first. Its local data is then deleted and fetched
        // again in full.
        synchronizeCitizenAndCitizenData(Citizen.wrap(fhirServiceOnlineWrapper.readWithId(CuraCitizen.class, citizenReference.getId())),
                serverSynchronizedEvent, true, progressDialogProgressUpdate);
        return serverSynchronizedEvent;
    }

    /**
     * Search for and synchronize citizen from server. Citizen will be returned if it is synchronized and null if it was not found at the server.
     */
    public CuraCitizen findAndSynchronizeCitizen(Identifier identifier, final ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        // Any exception, including a failed cast of the operation result, is translated into a
        // ServiceException.
        try {
            progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_citizen_begin"));
            Parameters parameters = new Parameters();
            parameters.addParameter().setName("system").setValue(new StringDt(identifier.getSystem()));
            parameters.addParameter().setName("cpr").setValue(new StringDt(identifier.getValue()));
            // The server operation receives the identifier's system and value as string parameters
            // and returns a Bundle.
            Bundle result = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchAndCreateCitizenByCpr", parameters);

            // An empty bundle returns null. Otherwise only the first entry is used, even if more
            // are returned.
            if (result.getEntry().size() > 0) {
                CuraCitizen citizen = new CuraCitizen((CuraCitizenFHIR) result.getEntry().get(0).getResource());
                synchronizeCitizenOrReturnNullIfNotConnected(citizen, progressDialogProgressUpdate);
                // Returns the locally stored copy after the full sync, not the object that came
                // from the server.
                return fhirServiceOfflineWrapper.readWithId(CuraCitizen.class, citizen.getId());
            }
            return null;
        } catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Delegates to deleteLocalDataAndRefreshFromServer with the citizen's reference, so local data
     * is deleted and fetched again. The collected event is returned.
     */
    public ServerSynchronizedEvent synchronizeCitizenOrReturnNullIfNotConnected(CuraCitizen curaCitizen, final ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        return deleteLocalDataAndRefreshFromServer(curaCitizen.getReference(), progressDialogProgressUpdate);
    }

    private Pair<CountDownLatch, List<ServiceException>> synchronizeClassificationData(final ProgressDialogProgressUpdate progressDialogProgressUpdate) {
        // The count must equal the number of tasks started below, which is seven. Each task counts
        // down once when it succeeds, or when its failure is reported.
        final CountDownLatch masterDataSyncLatch = new CountDownLatch(7);

        // The master-data tables are cleared before any task starts, so all tasks fill freshly
        // emptied tables.
        fhirServiceOfflineWrapper.clearMasterDataTables();
        // Synchronized because failure callbacks from parallel tasks can add to it concurrently.
        // waitForLatchAndPossiblyThrow reads it only after the latch opens.
        final List<ServiceException> exceptions = Collections.synchronizedList(new ArrayList<>(3));

        // Synchronize configurations.
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                synchronizeConfigurations();
                // Counted down only after the sync call returns normally. If it throws, the count
                // is made in onFailure instead.
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync configurations", e);
                masterDataSyncLatch.countDown();
                return true;
            }

            @Override
            public void onSuccess(Void result) {
                // Runs only on success, so the cached activity configuration is rebuilt from the
                // newly stored configuration.
                activityConfigurationCacheUpdateManager.invalidate();
            }
        });

        //Synchronize dynamic observations.
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                synchronizeDynamicObservationProfiles();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync dynamic observations", e);
                masterDataSyncLatch.countDown();
                return true;
            }
        });

        //Synchronize valuesets.
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                synchronizeValuesets();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync value sets", e);
                masterDataSyncLatch.countDown();
                return true;
            }
        });


        //Synchronize concept maps.
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                synchronizeConceptMaps();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync concept maps", e);
                masterDataSyncLatch.countDown();
                return true;
            }

        });

        //Synchronize locked resources.
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                synchronizeLockedResources();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync locked resources", e);
                masterDataSyncLatch.countDown();

                return false;
            }
        });

        //Synchronize locations
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                synchronizeLocations();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync locations", e);
                masterDataSyncLatch.countDown();
                return false;
            }

        });

        //Synchronize security roles
        fetchDataAsync(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                synchronizeSecurityRoles();
                masterDataSyncLatch.countDown();
                return null;
            }

            @Override
            public boolean onFailure(ServiceException e) {
                exceptions.add(e);
                LOGGER.error("Failed to sync security roles", e);
                masterDataSyncLatch.countDown();
                return false;
            }
        });
        return Pair.of(masterDataSyncLatch, exceptions);
    }

    /**
     * With a multithreaded executor, the task is queued and this method returns at once. Otherwise
     * the task runs on the calling thread, and a ServiceException or PlatformServiceException is
     * rethrown wrapped in IllegalStateException.
     */
    private void fetchDataAsync(CuraAsyncTask<Void> task) {
        if (asyncExecutor.isMultithreaded()) {
            asyncExecutor.executeAsyncTask(task);
        } else {
            try {
                task.performRunStep();
            } catch (ServiceException e) {
                throw new IllegalStateException("This device dont support multithreading. ", e);
            } catch (PlatformServiceException e) {
                throw new IllegalStateException("This device dont support multithreading. ", e);
            }
        }
    }

    /**
     * Asks the organization loader for the server's preloaded-file creation date. A null result
     * means no newer file is assumed.
     */
    private Date getExternalOrganizationsFileCreatedDate() throws ServiceException {
        String url = configurationService.getFhirServerBase() + "/synchronization/preloadedExternalOrganizationsFileCreatedDate";
        return organizationLoader.readFileCreatedDate(url);
    }

    /**
     * Downloads and applies the preloaded external organizations through the loader, with progress
     * updates. It returns the date that both version records are then set to.
     */
    private Date loadExternalOrganizationsFromFile(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        String url = configurationService.getFhirServerBase() + "/synchronization/preloadedExternalOrganizationsV5";
        return organizationLoader.loadFromFile(url, "organizations.zip", progressDialogProgressUpdate);
    }

    /**
     * CoreValuesUtil.isCare() selects the CARE key, and otherwise the DEPOT key is used. The
     * choice only affects how the login measurement is labeled.
     */
    private PerfKey getFetchAllPerfKey() {
        return CoreValuesUtil.isCare() ? FETCH_ALL_SYNC_DATA_CARE : FETCH_ALL_SYNC_DATA_DEPOT;
    }

    /**
     * The system setting, or 1000 when unset. It controls the size of every id-batch partition in
     * this class except value sets.
     */
    private int getDataFetchBatchSize() throws ServiceException {
        return settingServiceWrapper.getIntegerSettingForSystem(SettingItem.APP_FETCH_DATA_BATCH_SIZE, 1000);
    }

    /**
     * The system setting, or 100 when unset. It controls how many value-set URLs go into each
     * expansion request.
     */
    private int getValuesetFetchBatchSize() throws ServiceException {
        return settingServiceWrapper.getIntegerSettingForSystem(SettingItem.APP_FETCH_VALUESET_BATCH_SIZE, 100);
    }

    /**
     * Static, so it holds only the map and the cache manager it was given, not the outer service.
     * It runs as a non-blocking task.
     */
    private static class NonBlockingCacheValueSetAsyncTask extends NonBlockingCuraAsyncTask<Void> {
        private final Map<String, CuraValueSet> updatedValueSets;
        private final ValueSetCacheUpdateManager cacheUpdateManager;

        private NonBlockingCacheValueSetAsyncTask(Map<String, CuraValueSet> updatedValueSets, ValueSetCacheUpdateManager cacheUpdateManager) {
            this.updatedValueSets = updatedValueSets;
            this.cacheUpdateManager = cacheUpdateManager;
        }

        @Override
        public Void runBackground() throws ServiceException {
            //Cache the new values
            for (Map.Entry<String, CuraValueSet> entry : updatedValueSets.entrySet()) {
                // Each updated value set is wrapped in a ValueSet and added under its URL.
                cacheUpdateManager.addValueSet(entry.getKey(), new ValueSet<>(entry.getValue()));
            }

            //Cache certain value sets
            cacheUpdateManager.getValueSet("http://curafhir.dk/vs/fsiii-icd-10-diagnoses");
            cacheUpdateManager.getValueSet("http://curafhir.dk/vs/fsiii-icpc-2");

            return null;
        }
    }

    /**
     * Inner class because it ends the measurement through the outer service's
     * curaPerformanceLogger.
     */
    private class CardFetchStatusListener implements CardFetchStatus.CardFetchListener {

        private final PerfToken perfToken;

        private CardFetchStatusListener(PerfToken perfToken) {
            this.perfToken = perfToken;
        }

        @Override
        public void finished(CardFetchStatus cardFetchStatus) {
            // Marked successful only when no card failed. In either case the sizes are recorded
            // and the measurement started in processPushMessages is ended here.
            if (cardFetchStatus.getFailedCards() == 0) {
                perfToken.setSuccess();
            }
            perfToken.setSize1(cardFetchStatus.getSize());
            perfToken.setSize2(cardFetchStatus.getTotalCards());
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }
    }

}
