/*
 * Fetches synchronization data from the server over HTTP and writes it into the local offline
 * store. Each request goes through the shared HttpClient with a DefaultSecurityInterceptor, and
 * HttpErrorException is translated by ServiceExceptionTranslater. The GET helpers and the
 * push-update lookup also time the call with a perf token whose sub-key comes from getSubKey.
 * Responses carrying SynchronizationDTOs pass through getSynchronizationDTOStringMap, which turns
 * each DTO into a SQL value tuple via getInsertString and registers it on the
 * ServerSynchronizedEvent. synchronizeStringResources then splits those tuples between content and
 * master data in FHIRServiceOfflineWrapper, content first. All members are static, and the class
 * keeps no state beyond its logger.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HTTPReturnValue;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationIdList;
import com.privivio.cura.services.api.synchronization.SynchronizationList;
import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateDTO;
import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SynchronizationMapHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationMapHelper.class);

    /**
     * Performs a GET on synchronizationSearchPath and expects a SynchronizationList. It returns
     * the deduplicated map of DTO to insert tuple, paired with the server's synchronization start
     * date. Each DTO is also registered on serverSynchronizedEvent when that event is non-null.
     */
    public static Pair<Map<SynchronizationDTO, String>, Date> getSynchronizationMap(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                                                            CuraPerformanceLogger curaPerformanceLogger,
                                                                                            String synchronizationSearchPath,
                                                                                            ServerSynchronizedEvent serverSynchronizedEvent,
                                                                                            HttpClient httpClient) throws ServiceException {
        // The sub-key is the path segment after "/synchronization/", so measurements are grouped
        // per endpoint. The null checks below cover the case where no token is returned.
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(
                new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH)
                        .subKey(getSubKey(synchronizationSearchPath))
                        .auditLogAtThresshold(true)
        );

        LOGGER.debug("synchronizing data via " + synchronizationSearchPath);
        Pair<Map<SynchronizationDTO, String>, Date> map;
        try {
            map = getSynchronizationDTOStringMap(serverSynchronizedEvent,
                    httpClient.httpGet(new URL(synchronizationSearchPath), new DefaultSecurityInterceptor(authenticatedRequestBuilder), SynchronizationList.class));
            // size1 records the number of distinct DTOs after deduplication, not the length of the
            // raw response.
            if(perfToken != null) {
                perfToken.setSuccess();
                perfToken.setSize1(map.getKey().size());
            }
        } catch (MalformedURLException e) {
            // A malformed path is wrapped as a ServiceException, and HTTP errors go through the
            // translater, so callers deal with ServiceException types for these failures.
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            // This runs on success and on failure alike, so a failed request still closes its
            // measurement, just without setSuccess having been called.
            if (perfToken != null) {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }
        }
        return map;
    }

    /**
     * GETs a plain JSON list of ids and returns it as a set. Repeated ids collapse, and the order
     * of the response is not kept.
     */
    public static Set<String> getSynchronizationIds(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                    CuraPerformanceLogger curaPerformanceLogger,
                                                    String synchronizationSearchPath, HttpClient httpClient) throws ServiceException {

        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(
                new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH)
                        .subKey(getSubKey(synchronizationSearchPath))
                        .auditLogAtThresshold(true)
        );

        Set<String> resourceIds;
        try {
            // The double cast lets the raw ArrayList.class stand in for the generic response type.
            // Element types are not checked until the loop below reads each element as a String,
            // where a non-string element raises ClassCastException.
            HTTPReturnValue<ArrayList> returnValue = httpClient.httpGet(new URL(synchronizationSearchPath),
                    new DefaultSecurityInterceptor(authenticatedRequestBuilder),
                    (Class<ArrayList>)(Class<?>)ArrayList.class);

            resourceIds = new HashSet<>();
            for (String synchronizationId : (ArrayList<String>) returnValue.getValue()) {
                resourceIds.add(synchronizationId);
            }

            if (perfToken != null) {
                perfToken.setSuccess();
                // size1 counts distinct ids, so it can be smaller than the number of ids the
                // server sent.
                perfToken.setSize1(resourceIds.size());
            }
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            if (perfToken != null) {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }
        }

        return resourceIds;
    }

    /**
     * Works like getSynchronizationIds but returns the server's SynchronizationIdList object as
     * received, with no copying or deduplication. Only the size of its id list is recorded on the
     * perf token.
     */
    public static SynchronizationIdList getTimestampedSynchronizationIds(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                    CuraPerformanceLogger curaPerformanceLogger,
                                                    String synchronizationSearchPath, HttpClient httpClient) throws ServiceException {

        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(
                new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH)
                        .subKey(getSubKey(synchronizationSearchPath))
                        .auditLogAtThresshold(true)
        );

        LOGGER.debug("synchronizing data via " + synchronizationSearchPath);
        try {
            HTTPReturnValue<SynchronizationIdList> returnValue = httpClient.httpGet(new URL(synchronizationSearchPath),
                    new DefaultSecurityInterceptor(authenticatedRequestBuilder),
                    SynchronizationIdList.class);

            List<String> synchronizationDTOs = returnValue.getValue().getSynchronizationDTOS();

            if (perfToken != null) {
                perfToken.setSuccess();
                perfToken.setSize1(synchronizationDTOs.size());
            }

            // The return happens inside the try, so the finally block still ends the measurement
            // before the value reaches the caller.
            return returnValue.getValue();
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            if (perfToken != null) {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }
        }
    }


    /**
     * For example, "…/synchronization/searchRelevantByIdsJson" yields "searchRelevantByIdsJson",
     * and "…/synchronization/a/b" yields "a". Only the first occurrence of the marker counts. A
     * path without "/synchronization/" yields an empty sub-key rather than an error.
     */
    private static String getSubKey(String synchronizationSearchPath) {
        final String LOOKING_FOR = "/synchronization/";
        int pos = synchronizationSearchPath.indexOf(LOOKING_FOR);
        if (pos != -1) {
            String subString = synchronizationSearchPath.substring(pos + LOOKING_FOR.length());
            int endPos = subString.indexOf('/');
            return endPos != -1 ? subString.substring(0, endPos) : subString;
        }
        return "";
    }

    /**
     * Public entry that POSTs jsonMap with an attempt budget of 2. If the server keeps reporting
     * that it is unavailable, up to three requests are made. This path takes no perf token.
     */
    public static Pair<Map<SynchronizationDTO, String>, Date> postSynchronizationMap(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                                                             String synchronizationSearchPath,
                                                                                             Object jsonMap,
                                                                                             ServerSynchronizedEvent serverSynchronizedEvent,
                                                                                             HttpClient httpClient,
                                                                                            CuraPerformanceLogger curaPerformanceLogger) throws ServiceException {
        return postSynchronizationMap(authenticatedRequestBuilder, synchronizationSearchPath, jsonMap, serverSynchronizedEvent, httpClient,curaPerformanceLogger,2);
    }

    /**
     * Same as postSynchronizationMap, but it also hands every DTO of the received response to
     * synccallback, which may be null, before the map is built.
     */
    public static Pair<Map<SynchronizationDTO, String>, Date> postSynchronizationMapCitizen(final AuthenticatedRequestBuilder authenticatedRequestBuilder,IdDt citizenId,
                                                                                                    String synchronizationSearchPath,
                                                                                                    Object jsonMap,
                                                                                                    ServerSynchronizedEvent serverSynchronizedEvent,
                                                                                                    HttpClient httpClient,
                                                                                                    CuraPerformanceLogger curaPerformanceLogger, SyncCallback synccallback) throws ServiceException {
        return postSynchronizationMapCitizen(authenticatedRequestBuilder,citizenId, synchronizationSearchPath, jsonMap, serverSynchronizedEvent, httpClient,curaPerformanceLogger,2,synccallback);
    }

    /**
     * Retries by recursion: each ServerNotAvailableException lowers attempts by one. With a budget
     * of 2 the calls run with 2, 1 and 0. The failure at 0 is rethrown as a new
     * ServerNotAvailableException that carries the last cause. Malformed URLs and HTTP errors fail
     * at once without a retry.
     */
    private static Pair<Map<SynchronizationDTO, String>, Date> postSynchronizationMap(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                                                             String synchronizationSearchPath,
                                                                                             Object jsonMap,
                                                                                             ServerSynchronizedEvent serverSynchronizedEvent,
                                                                                             HttpClient httpClient,
                                                                                            CuraPerformanceLogger curaPerformanceLogger, int attempts) throws ServiceException {
        try {
            HTTPReturnValue<SynchronizationList> result = httpClient.httpPost(new URL(synchronizationSearchPath),
                    jsonMap,
                    new DefaultSecurityInterceptor(authenticatedRequestBuilder),
                    SynchronizationList.class);
            return getSynchronizationDTOStringMap(serverSynchronizedEvent, result);
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } catch (ServerNotAvailableException e) {
            if (attempts > 0) {
                LOGGER.debug("Failed to get resources from endpoint '" +synchronizationSearchPath + "' to synchronize... retrying", e);
                return postSynchronizationMap(authenticatedRequestBuilder,synchronizationSearchPath,jsonMap,serverSynchronizedEvent,httpClient,curaPerformanceLogger, attempts -1);
            } else {
                throw new ServerNotAvailableException("Gave up on trying to get resources from endpoint '" +synchronizationSearchPath + "'", e);
            }
        }
    }

    private static Pair<Map<SynchronizationDTO, String>, Date> postSynchronizationMapCitizen(final AuthenticatedRequestBuilder authenticatedRequestBuilder,IdDt citizenId,
                                                                                             String synchronizationSearchPath,
                                                                                             Object jsonMap,
                                                                                             ServerSynchronizedEvent serverSynchronizedEvent,
                                                                                             HttpClient httpClient,
                                                                                             CuraPerformanceLogger curaPerformanceLogger, int attempts, SyncCallback syncCallback) throws ServiceException {
        try {
            HTTPReturnValue<SynchronizationList> result = httpClient.httpPost(new URL(synchronizationSearchPath),
                    jsonMap,
                    new DefaultSecurityInterceptor(authenticatedRequestBuilder),
                    SynchronizationList.class);

            // The callback sees the raw response list, including duplicates that the HashSet in
            // getSynchronizationDTOStringMap later collapses. It runs before the event
            // registration done there. An exception from the callback propagates, and the caller
            // gets no map.
            for (SynchronizationDTO synchronizationDTO : result.getValue().getSynchronizationDTOS()) {
                if (syncCallback != null) {
                    syncCallback.sync(synchronizationDTO);
                }
            }

            return getSynchronizationDTOStringMap(serverSynchronizedEvent, result);
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } catch (ServerNotAvailableException e) {
            if (attempts > 0) {
                LOGGER.debug("Failed to get resources from endpoint '" +synchronizationSearchPath + "' to synchronize... retrying", e);
                return postSynchronizationMapCitizen(authenticatedRequestBuilder,citizenId,synchronizationSearchPath,jsonMap,serverSynchronizedEvent,httpClient,curaPerformanceLogger, attempts -1, syncCallback);
            } else {
                throw new ServerNotAvailableException("Gave up on trying to get resources from endpoint '" +synchronizationSearchPath + "'", e);
            }
        }
    }

    /**
     * POSTs a collection of resource ids and returns the server's push-update description
     * unchanged. Its size1 is the number of resource entries in that description.
     */
    public static SynchronizationPushUpdateDTO getSynchronizationPushUpdateDTO(final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                                               CuraPerformanceLogger curaPerformanceLogger,
                                                                               String synchronizationSearchPath,
                                                                               Collection<String> resourceList,
                                                                               HttpClient httpClient) throws ServiceException {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(
                new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH)
                        .subKey(getSubKey(synchronizationSearchPath))
                        .auditLogAtThresshold(true)
        );
        try {
            HTTPReturnValue<SynchronizationPushUpdateDTO> result = httpClient.httpPost(new URL(synchronizationSearchPath),
                    resourceList,
                    new DefaultSecurityInterceptor(authenticatedRequestBuilder),
                    SynchronizationPushUpdateDTO.class);

            if (perfToken != null) {
                perfToken.setSuccess();
                perfToken.setSize1(result.getValue().getSynchronizationPushUpdateResourceDTOs().size());
            }

            return result.getValue();
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + synchronizationSearchPath + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            if (perfToken != null) {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }
        }
    }

    /**
     * Queues every pushed resource for storage as a content or master-data tuple. A synchronize
     * event is raised only for resources whose local copy is missing or has a different version.
     * serverSynchronizedEvent must be non-null here, because, unlike in
     * getSynchronizationDTOStringMap, it is used without a check.
     */
    public static void synchronizePushUpdateResources(ServerSynchronizedEvent serverSynchronizedEvent,
                                                      Collection<SynchronizationPushUpdateResourceDTO> synchronizationPushUpdateResourceDTOs,
                                                      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, String synchronizationMessageFlowId) throws ServiceException {
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - synchronizePushUpdateResources start", synchronizationMessageFlowId);

        Map<SynchronizationDTO, String> synchronizationContentMap = new HashMap<>();


        // A single timestamp is taken for the whole batch, so every tuple built in this call
        // carries the same modified time.
        long modifiedTime = new Date().getTime();
        ArrayList<String> sameVersionIds = new ArrayList<>();
        ArrayList<String> needsUpdateIds = new ArrayList<>();
        for (SynchronizationPushUpdateResourceDTO synchronizationDTO : synchronizationPushUpdateResourceDTOs) {
            // The tuple is queued before the version check, so resources whose version matches are
            // still written. The check only decides the event and which log list the id goes to.
            synchronizationContentMap.put(synchronizationDTO, getInsertString(modifiedTime, synchronizationDTO));

            IdDt resourceId = FHIRResourceHelper.getIdFromString(synchronizationDTO.getId());
            // The local lookup uses only the id part, without resource type or version.
            FhirWrapper resource =  fhirServiceOfflineWrapper.readOnlyKnownResourceWithId(resourceId.getIdPart());

            // A match needs a local resource whose version part is non-null and equal to the DTO's
            // version. A missing local resource or an unversioned local id both count as needing
            // an update.
            if (resource != null && resource.getId().getVersionIdPart() != null && resource.getId().getVersionIdPart().equals(synchronizationDTO.getVersion())) {
                // An identical version already exists, no need to download it
                sameVersionIds.add(synchronizationDTO.getId());
            } else {
                // The referenced citizen ids are copied into a new HashSet, so the event receives
                // them with duplicates removed.
                serverSynchronizedEvent.addSynchronizeEvent(
                        synchronizationDTO.getResourceName(),
                        resourceId,
                        new HashSet<>(synchronizationDTO.getReferencedCitizenIds()));
                needsUpdateIds.add(synchronizationDTO.getId());
            }
        }
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Found {} resources that needs to be updated or created, with ids: {}", synchronizationMessageFlowId, needsUpdateIds.size(), Iterables.join(needsUpdateIds, ", "));
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Found {} resources that already exists with same version on device, with ids: {}", synchronizationMessageFlowId, sameVersionIds.size(), Iterables.join(sameVersionIds, ", "));


        // The map passed on holds every input DTO; sameVersionIds and needsUpdateIds feed only the
        // debug log lines.
        synchronizeStringResources(synchronizationContentMap, fhirServiceOfflineWrapper, synchronizationMessageFlowId);
    }

    /**
     * Turns a SynchronizationList response into insert tuples keyed by DTO and returns them with
     * the list's synchronization start date. Copying the DTOs into a HashSet first drops
     * duplicates, as judged by SynchronizationDTO's equals and hashCode, so the map can be smaller
     * than the response list.
     */
    private static Pair<Map<SynchronizationDTO, String>, Date> getSynchronizationDTOStringMap(ServerSynchronizedEvent serverSynchronizedEvent, HTTPReturnValue<SynchronizationList> result) {
        Map<SynchronizationDTO, String> synchronizationContentMap = new HashMap<>();

        Set<SynchronizationDTO> dtoSet = new HashSet<>(result.getValue().getSynchronizationDTOS());

        // One shared timestamp is used for all tuples of this response.
        long modifiedTime = new Date().getTime();


        for (SynchronizationDTO synchronizationDTO : dtoSet) {
            synchronizationContentMap.put(synchronizationDTO, getInsertString(modifiedTime, synchronizationDTO));

            // A null event is allowed here; in that case DTOs are only converted, not registered.
            if (serverSynchronizedEvent != null) {
                serverSynchronizedEvent.addSynchronizeEvent(
                        synchronizationDTO.getResourceName(),
                        FHIRResourceHelper.getIdFromString(synchronizationDTO.getId()),
                        synchronizationDTO.getCitizenId());
            }
        }

        return Pair.of(synchronizationContentMap, result.getValue().getSynchronizationStart());
    }

    /**
     * Builds one parenthesized SQL value tuple of eleven fields: id, resource name, citizen id or
     * NULL, NULL, modifiedTime, FHIR data, first profile, 0, 0, NULL, NULL. Single quotes in text
     * values are doubled, so an id o'x becomes 'o''x'. A null or blank citizen id becomes SQL
     * NULL. Only the first entry of getProfiles() is used, so each DTO needs at least one profile.
     */
    private static String getInsertString(long modifiedTime, SynchronizationDTO synchronizationDTO) {
        String citizenId = synchronizationDTO.getCitizenId();
        return "('"+StringUtils.replace(synchronizationDTO.getId(), "'", "''") + "', '" +
                StringUtils.replace(synchronizationDTO.getResourceName(), "'", "''") + "', " +
                (StringUtils.isBlank(citizenId) ? "NULL" : "'" + citizenId.replace("'", "''") + "'") +
                ", NULL, " + modifiedTime + ", " +
                "'"+synchronizationDTO.getFhirData().replace("'", "''")+"'" +
                ", '" +
                StringUtils.replace((String) synchronizationDTO.getProfiles().get(0), "'", "''") + "', 0, 0, NULL, NULL)";
    }

    /**
     * POSTs the reference list to the server's searchRelevantUserdataByIdsJson endpoint and calls
     * syncCallback for each distinct DTO. It then stores the tuples under a fresh random flow id
     * and returns the number of distinct DTOs. syncCallback must be non-null, because it is called
     * without a check.
     */
    public static int synchronizeUserResourcesByIds(List<String> referenceList, ServerSynchronizedEvent serverSynchronizedEvent, SyncCallback syncCallback, final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                     final HttpClient httpClient, final CuraPerformanceLogger curaPerformanceLogger, final ConfigurationService configurationService,
                                                    final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) throws ServiceException {
        Pair<Map<SynchronizationDTO, String>, Date> synchronizationMapDatePair = postSynchronizationMap(authenticatedRequestBuilder,
                configurationService.getFhirServerBase() + "/synchronization/searchRelevantUserdataByIdsJson",
                referenceList, serverSynchronizedEvent, httpClient, curaPerformanceLogger);

        Map<SynchronizationDTO, String> synchronizationContentMap = synchronizationMapDatePair.getKey();

        // Callbacks run before anything is written locally. Their order follows HashMap iteration,
        // not the server's order.
        for (SynchronizationDTO synchronizationDTO: synchronizationContentMap.keySet()) {
            syncCallback.sync(synchronizationDTO);
        }

        // A new random UUID serves as this batch's flow id, so its log lines can be told apart
        // from other batches.
        synchronizeStringResources(synchronizationContentMap, fhirServiceOfflineWrapper, UUID.randomUUID().toString());

        return synchronizationContentMap.size();
    }

    /**
     * Citizen counterpart of synchronizeUserResourcesByIds; it posts to searchRelevantByIdsJson.
     * Here the callback runs per received DTO inside postSynchronizationMapCitizen and may be
     * null. Once the response arrives, a progress message built from loadFromServerText, from and
     * to is shown, and only then are the tuples stored. The result is the number of distinct DTOs.
     */
    public static int synchronizeCitizenResourcesByIds(List<String> referenceList, ServerSynchronizedEvent serverSynchronizedEvent, IdDt citizenId, SyncCallback syncCallback, final AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                     final HttpClient httpClient, final CuraPerformanceLogger curaPerformanceLogger, final ConfigurationService configurationService,
                                                             final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, String loadFromServerText,
                                                             ProgressDialogProgressUpdate progressDialogProgressUpdate, ResourceManager resourceManager, int from, int to) throws ServiceException {


        Pair<Map<SynchronizationDTO, String>, Date> synchronizationMapDatePair = postSynchronizationMapCitizen(authenticatedRequestBuilder,
                citizenId, configurationService.getFhirServerBase() + "/synchronization/searchRelevantByIdsJson",
                referenceList, serverSynchronizedEvent, httpClient, curaPerformanceLogger, syncCallback);

        Map<SynchronizationDTO, String> synchronizationContentMap = synchronizationMapDatePair.getKey();

        // The progress text is shown only after the POST succeeds; a failed request throws before
        // this line and leaves the dialog unchanged.
        progressDialogProgressUpdate.showUpdateOnProgress(resourceManager.getResource(loadFromServerText, from, to));

        synchronizeStringResources(synchronizationContentMap, fhirServiceOfflineWrapper, UUID.randomUUID().toString());


        return synchronizationContentMap.size();
    }

    /**
     * Splits the tuples by id prefix: ids starting with "StructureDefinition", such as
     * "StructureDefinition/abc", go to master data, and all others go to content. Content is
     * synced first. Both wrapper calls are made even when a map is empty. An exception from the
     * content sync skips the master-data sync.
     */
    public static  void synchronizeStringResources(Map<SynchronizationDTO, String> synchronizationList, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, String synchronizationMessageFlowId) throws ServiceException {
        // StructureDefinitions go to master data, everything else to content
        Map<SynchronizationDTO, String> normalMap = new HashMap<>();
        Map<SynchronizationDTO, String> masterMap = new HashMap<>();

        for (Map.Entry<SynchronizationDTO, String> entry : synchronizationList.entrySet()) {
            SynchronizationDTO dto = entry.getKey();
            // The prefix test is case-sensitive, so a differently cased id lands in content.
            if (dto.getId().startsWith("StructureDefinition")) {
                masterMap.put(dto, entry.getValue());
            } else {
                normalMap.put(dto, entry.getValue());
            }
        }


        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Synchronizing {} resources to database", synchronizationMessageFlowId, normalMap.size());
        fhirServiceOfflineWrapper.syncStringResourcesToContent(normalMap, synchronizationMessageFlowId);
        LOGGER.debug("Synchronizing updated resources (Flow id: {}) - Synchronizing {} resources to master data", synchronizationMessageFlowId, masterMap.size());
        fhirServiceOfflineWrapper.syncStringResourcesToMasterData(masterMap, synchronizationMessageFlowId);
    }


    /**
     * Receives each synchronized DTO before its batch is written to the local store; both callers
     * invoke it ahead of synchronizeStringResources.
     */
    public interface SyncCallback {
        void sync(SynchronizationDTO synchronizationDTO);
    }
}
