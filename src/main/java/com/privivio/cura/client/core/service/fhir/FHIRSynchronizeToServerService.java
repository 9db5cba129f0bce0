/*
 * Pushes changes queued on the device to the server and records each outcome in the offline store.
 * A run holds a static lock for its whole length. It uploads every pending binary attachment
 * first, and any binary failure ends the run with an error report. Otherwise queued FHIR resources
 * are loaded, moved to the newest ids known from earlier runs, grouped by transaction id in load
 * order, and each group is sent as one request or as one bundle. A failed group blocks later
 * groups that contain or reference any of its resource ids. Results are posted on the bus as
 * synchronized and unsynchronized events, with an alert when a user is logged in.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.server.exceptions.ForbiddenOperationException;
import ca.uhn.fhir.rest.server.exceptions.InvalidRequestException;
import ca.uhn.fhir.rest.server.exceptions.PreconditionFailedException;
import ca.uhn.fhir.rest.server.exceptions.ResourceGoneException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;
import ca.uhn.fhir.rest.server.exceptions.ResourceVersionConflictException;
import ca.uhn.fhir.rest.server.exceptions.UnclassifiedServerFailureException;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.database.LocalBinaryDBResource;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.HttpErrorCodes;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceBadRequestException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourcesEventResync;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AttachmentExternalStorageUtil;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every instance shares the static lock and the static id history kept in SynchObject, so runs
 * from different threads or instances are serialized and all of them see the same id rewrites.
 */
public class FHIRSynchronizeToServerService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FHIRSynchronizeToServerService.class);
    /**
     * Held for a whole doSynchronize run and by clearUpdatedIds. It is also handed out through
     * getLockObjectForServerSynchronization, so other code can keep a run from starting while it
     * holds the lock.
     */
    private static final Object lockObject = new Object();

    private final CuraFhirContext curaFhirContext;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
    private final ResourceManager resourceManager;
    private final CuraPerformanceLogger curaPerformanceLogger;
    private final CuraBus curaBus;
    private final ConnectivityService connectivityService;
    private final CitizenContext citizenContext;
    private final AlertService alertService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final UserContext userContext;
    private final BinaryResourceService binaryResourceService;
    private final ExternalStorageBinaryResourceService externalStorageBinaryResourceService;
    private final CuraFileSystem curaFileSystem;
    /**
     * Built in the constructor from the user context and a fixed task name rather than injected;
     * runPeriodicallyUntilLogout gives it the synchronization runnable.
     */
    private final RepeatingTaskService repeatingTaskService;

    @Inject
    public FHIRSynchronizeToServerService(
            CuraFhirContext curaFhirContext,
            FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
            FHIRServiceResourceWrapper fhirServiceResourceWrapper,
            FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
            ResourceManager resourceManager,
            CuraPerformanceLogger curaPerformanceLogger,
            CuraBus curaBus,
            ConnectivityService connectivityService,
            CitizenContext citizenContext,
            AlertService alertService,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            UserContext userContext,
            BinaryResourceService binaryResourceService,
            ExternalStorageBinaryResourceService externalStorageBinaryResourceService,
            CuraFileSystem curaFileSystem) {
        super();
        this.curaFhirContext = curaFhirContext;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;

        this.resourceManager = resourceManager;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.curaBus = curaBus;
        this.connectivityService = connectivityService;
        this.citizenContext = citizenContext;
        this.alertService = alertService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.userContext = userContext;
        this.binaryResourceService = binaryResourceService;
        this.externalStorageBinaryResourceService = externalStorageBinaryResourceService;
        this.curaFileSystem = curaFileSystem;
        this.repeatingTaskService = new RepeatingTaskService(userContext, "fhir-resource-sync");
    }

    
    /*
     * A resource is allowed to update it's id only if newId refers to the same resource and its version
     * is exactly one greater than the version of oldId (or 1 when oldId has no version)
     *
     */
    private boolean isOkToUpdateId(IdDt oldId, IdDt newId) {
        // Only the id part and the numeric version are compared. For example, old history 3 and
        // new history 4 gives true, new history 5 gives false, and a different id part gives
        // false.
        if (Objects.equals(oldId.getIdPart(), newId.getIdPart())) {
            if (newId.getVersionIdPartAsLong() != null && oldId.getVersionIdPartAsLong() != null) {
                // When both versions are present only a step of exactly one is accepted, so a jump
                // from 3 to 5, meaning someone else also wrote the resource, does not count as
                // this client's own successor.
                return newId.getVersionIdPartAsLong().equals(oldId.getVersionIdPartAsLong() + 1);
            } else if (oldId.getVersionIdPartAsLong() == null && newId.getVersionIdPartAsLong() != null && newId.getVersionIdPartAsLong() == 1) {
                return true;
            }
        }
        return false;
    }

    private void updateOldIdToNewId(LocalFHIRDBResource resourceToUpdate, IdDt newId) {

        // The id is set on the FHIR resource before it is encoded, so the stored JSON, the stored
        // id string and the wrapper all carry the same new id.
        FhirWrapper wrapper = resourceToUpdate.getWrapper();
        wrapper.getFhirResource().setId(newId);
        String json = curaFhirContext.getContext().newJsonParser().encodeResourceToString(wrapper.getFhirResource());

        resourceToUpdate.setFhirId(FHIRResourceHelper.getIdAsString(newId));
        resourceToUpdate.setFhirJsonData(json);
        resourceToUpdate.setWrapper(wrapper);
    }

    private void updateOldIdToNewIdIfOk(SynchObject synchObject, IdDt newId) {
        // Every resource queued in this run whose current id is the direct predecessor of newId is
        // moved to newId. For example, a second queued update of the same resource still at
        // version 3 is moved to version 4 after the first update produced version 4, so it is sent
        // with the version the server now holds.
        for (LocalFHIRDBResource localFHIRDBResource : synchObject.getAllResourcesToSynchronize()) {
            IdDt oldId = localFHIRDBResource.getWrapper().getId();
            if (isOkToUpdateId(oldId, newId)) {
                updateOldIdToNewId(localFHIRDBResource, newId);
            }

        }
    }

    /**
     * After a write, the resource is read back from the server using the id on its wrapper. The
     * local row then takes the server copy's id, JSON and wrapper. The server copy's id is
     * returned for the caller's id bookkeeping.
     */
    private IdDt mergeLocalResourceWithServerResource(LocalFHIRDBResource resourceToUpdate, SynchObject synchObject, IdDt oldId) throws ServiceException {
        try {
            // The stored resource name is used as a class name for the typed read, so it must be a
            // fully qualified class name; a lookup failure becomes a ServiceException in the catch
            // below.
            Class clazz = Class.forName(resourceToUpdate.getResourceName());

            FhirWrapper wrapper = fhirServiceOnlineWrapper.readWithId(clazz, resourceToUpdate.getWrapper().getId());
            IdDt newId = wrapper.getFhirResource().getId();

            // When synchronizing to server then the latest version should be updated in the
            // local database
            resourceToUpdate.setFhirId(wrapper.getFhirId());
            resourceToUpdate.setFhirJsonData(curaFhirContext.getContext().newJsonParser().encodeResourceToString(wrapper.getFhirResource()));
            resourceToUpdate.setWrapper(wrapper);

            // Here we check if data has been merged between the local resource and the
            // synchronized resource on the server
            // and then the new merged resource is added as a synchronized resource in order
            // to patch/update the
            // citizen context on the client. This is done by adding the resources to the
            // ServerSynchronizedEvent
            if (oldId != null && oldId.getVersionIdPartAsLong() != null && ((oldId.getVersionIdPartAsLong() + 1) < newId.getVersionIdPartAsLong())) {
                synchObject.getSynchronizedEvent().addSynchronizeEvent(
                        wrapper.getClass().getName(),
                        wrapper.getId(),
                        FHIRResourceHelper.getReferencedCitizensAsStringIds(wrapper));
            }
            return newId;
        } catch (ReflectiveOperationException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }

    }

    /**
     * Sends nothing itself: it runs after a create or update call. It merges the server copy in,
     * and only when the version advanced by exactly one does it move the other queued resources
     * along and store the step in the cross-run id history. The returned info pairs the id from
     * before the sync with the updated row.
     */
    private SyncedResourceInfo updateResourceIdAndMergedData(
            LocalFHIRDBResource resourceToUpdate,
            SynchObject synchObject,
            IdDt oldId)
            throws ServiceException {
        IdDt newId = mergeLocalResourceWithServerResource(resourceToUpdate, synchObject, oldId);
        if (isOkToUpdateId(oldId, newId)) {

            updateOldIdToNewIdIfOk(synchObject, newId);

            // Add the update id to the updatedIds map which is used to keep track of the
            // update id history
            SynchObject.updatedIds.put(oldId.toUnqualified().getValue(), newId);
        }
        return new SyncedResourceInfo(oldId, resourceToUpdate);
    }

    /**
     * Used for deletes inside a bundle. There is no read-back from the server; the wrapper is
     * rebuilt from the local row and the old id is passed through unchanged.
     */
    private SyncedResourceInfo updateDeletedSynchronizedResourceIds(
            LocalFHIRDBResource localFHIRDBResource,
            IdDt oldId)
            throws ServiceException {
        FhirWrapper wrapper = fhirServiceResourceWrapper.wrapResource(localFHIRDBResource);
        localFHIRDBResource.setWrapper(wrapper);
        return new SyncedResourceInfo(oldId, localFHIRDBResource);
    }

    private boolean isDeleteCommand(LocalFHIRDBResource resourceToSyncronize) {
        // Covers explicit delete commands and updates whose wrapper is marked for deletion. Both
        // send paths check this before isUpdateCommand, so an update marked for deletion goes to
        // the server as a delete.
        return resourceToSyncronize.isDeleteCommand()
                || (resourceToSyncronize.isUpdateCommand() && resourceToSyncronize.getWrapper().isMarkedForDeletion());
    }

    private SyncedResourceInfo synchronizeWithoutTransaction(
            LocalFHIRDBResource resourceToSyncronize,
            SynchObject synchObject) throws ServiceException {
        //
        // Here is where the actual synch to the server is happening
        //
        IdDt oldId = resourceToSyncronize.getWrapper().getFhirResource().getId();
        if (resourceToSyncronize.isCreateCommand()) {
            fhirServiceOnlineWrapper.createResource(resourceToSyncronize.getWrapper());
            // A create or update is followed by a read-back; a delete is not, and its row is
            // returned as it is.
            return updateResourceIdAndMergedData(resourceToSyncronize, synchObject, oldId);
        } else if (isDeleteCommand(resourceToSyncronize)) {
            fhirServiceOnlineWrapper.deleteResource(resourceToSyncronize.getWrapper());
            return new SyncedResourceInfo(oldId, resourceToSyncronize);
        } else if (resourceToSyncronize.isUpdateCommand()) {
            fhirServiceOnlineWrapper.updateResource(resourceToSyncronize.getWrapper());
            return updateResourceIdAndMergedData(resourceToSyncronize, synchObject, oldId);
        }
        // Reached only when none of the create, delete or update flags is set; the caller adds the
        // returned value to its list as it is.
        return null;
    }

    /**
     * One bundle call carries every resource in the group, tagged with the bundle transaction id
     * set on synchObject. Then each create or update is read back from the server one by one, and
     * each delete is rewrapped locally. Results come back in input order, and an exception at any
     * step discards the whole list.
     */
    private List<SyncedResourceInfo> synchronizeWithTransaction(
            List<LocalFHIRDBResource> resourcesInTransaction,
            SynchObject synchObject) throws ServiceException {

        List<SyncedResourceInfo> syncResourcesIds = new ArrayList<>(resourcesInTransaction.size());

        fhirServiceOnlineWrapper.transactionalResourceBundleHandleId(resourcesInTransaction, synchObject.getBundleTransactionID());

        for (LocalFHIRDBResource localFHIRDBResource : resourcesInTransaction) {
            IdDt oldId = localFHIRDBResource.getWrapper().getId();

            if (localFHIRDBResource.isCreateCommand()) {
                syncResourcesIds.add(updateResourceIdAndMergedData(localFHIRDBResource, synchObject, oldId));
            } else if (isDeleteCommand(localFHIRDBResource)) {
                syncResourcesIds.add(updateDeletedSynchronizedResourceIds(localFHIRDBResource, oldId));
            } else if (localFHIRDBResource.isUpdateCommand()) {
                syncResourcesIds.add(updateResourceIdAndMergedData(localFHIRDBResource, synchObject, oldId));
            }
        }

        return syncResourcesIds;

    }

    /**
     * Builds groups in first-seen order, so groups are sent in the order their first resource was
     * loaded. Each resource with transaction id 0 gets its own key. For example, transaction ids
     * 0, 7, 0, 7 give keys -1, 7, -2, so the groups are [first], [second, fourth] and [third].
     */
    private LinkedHashMap<Long, List<LocalFHIRDBResource>> groupResourcesByTransaction(
            List<LocalFHIRDBResource> localFHIRDBResources)
            throws ServiceException {
        LinkedHashMap<Long, List<LocalFHIRDBResource>> resourcesGroupedByTransaction = new LinkedHashMap<>();
        // Counts down from -1, one key per resource without a transaction, so two such resources
        // never share a group. A synthetic key only meets a stored transaction id if that stored
        // id is negative.
        long syntheticTransactionKey = -1;
        for (LocalFHIRDBResource localFHIRDBResource : localFHIRDBResources) {
            // Wrappers must exist before grouping, because callers read ids and references from
            // each resource's wrapper right after this.
            setWrapperOnLocalFHIRDBResource(localFHIRDBResource);
            long transactionIdFromDbResource = localFHIRDBResource.getTransactionId();
            long orderedMapSearchSynchKey;
            if (transactionIdFromDbResource == 0) {
                orderedMapSearchSynchKey = syntheticTransactionKey;
                syntheticTransactionKey--;
            } else {
                orderedMapSearchSynchKey = transactionIdFromDbResource;
            }
            List<LocalFHIRDBResource> localFHIRResourcesInTransactionList = resourcesGroupedByTransaction.get(orderedMapSearchSynchKey);
            if (localFHIRResourcesInTransactionList == null) {
                localFHIRResourcesInTransactionList = new ArrayList<>();
                resourcesGroupedByTransaction.put(orderedMapSearchSynchKey, localFHIRResourcesInTransactionList);
            }
            localFHIRResourcesInTransactionList.add(localFHIRDBResource);
        }
        return resourcesGroupedByTransaction;
    }

    /**
     * Wraps the row only when it has no wrapper yet. It marks the wrapper for deletion on delete
     * commands, so the wrapper sent to the server carries the deletion as well.
     */
    private void setWrapperOnLocalFHIRDBResource(LocalFHIRDBResource localFHIRDBResource) throws ServiceException {
        if (localFHIRDBResource.getWrapper() == null) {
            FhirWrapper wrapper = fhirServiceResourceWrapper.wrapResource(localFHIRDBResource);
            localFHIRDBResource.setWrapper(wrapper);
        }
        if (localFHIRDBResource.isDeleteCommand()) {
            localFHIRDBResource.getWrapper().markForDeletion();
        }
    }

    private void doSynchronize() throws ServiceException {
        synchronized (lockObject) {
            List<LocalFHIRDBResource> localFHIRDBResources;

            // One timestamp for the whole run: it goes into binary status updates, the
            // synchronized event, and the write-back of synced resources.
            Date syncDate = new Date();
            // Binaries are handled before any FHIR resource. If even one binary fails, the run
            // reports the failure and returns without sending FHIR resources or processing push
            // messages.
            List<LocalBinaryDBResource> binariesToSync = fhirServiceOfflineWrapper.loadBinaryResourcesForSynchronization();

            List<LocalBinaryDBResource> failedToSync = new ArrayList<>();
            if (!binariesToSync.isEmpty()) {

                for (LocalBinaryDBResource binaryDbResource : binariesToSync) {
                    // Each binary is tried on its own, so one failure does not stop the uploads of
                    // the rest.
                    if (!synchronizeBinaryResource(binaryDbResource, syncDate)) {
                        failedToSync.add(binaryDbResource);
                    }
                }
            }

            if (!failedToSync.isEmpty()) {
                LOGGER.debug("Failed synchronizing binaryDBResources:\n{}",
                        failedToSync.stream().map(LocalBinaryDBResource::toString).collect(Collectors.joining("\n")));
                // Citizen ids of the failed binaries, with nulls dropped; handleServerError uses
                // them to choose the alert text.
                Set<String> failedCitizenIds = failedToSync.stream().map(LocalBinaryDBResource::getCitizenId).filter(Objects::nonNull).collect(Collectors.toSet());
                handleServerError(failedToSync.size(), failedCitizenIds);
                return;
            }

            // Login is checked only after the binary pass, so binaries are tried either way, while
            // FHIR resources and push messages need a logged-in user. Returning here skips
            // handleServerError, so no unsynchronized events are posted.
            if (!userContext.isLoggedIn()) {
                return;
            }

            localFHIRDBResources = fhirServiceOfflineWrapper.loadResourcesForSynchronization();

            List<LocalFHIRDBResource> failedLocalFHIRDBResources = new ArrayList<>();

            if (!localFHIRDBResources.isEmpty()) {
                // Rewraps every loaded row and moves it to the newest id in the cross-run history,
                // so resources queued against a version replaced in an earlier run are sent with
                // the current one.
                updateAllreadyUpdatedIds(localFHIRDBResources);
                // One SynchObject per run carries failed ids and citizens from group to group,
                // which is why group order matters: a group that fails blocks every later group
                // that references it.
                SynchObject synchObject = new SynchObject(localFHIRDBResources, syncDate);
                for (List<LocalFHIRDBResource> resourcesInSameTransaction : groupResourcesByTransaction(localFHIRDBResources).values()) {
                    // The citizens referenced by a group are tracked as successful or failed
                    // together, because the group succeeds or fails as a whole.
                    Set<String> referencedCitizensInTransaction = new HashSet<>();
                    for (LocalFHIRDBResource resourceInSameTransaction : resourcesInSameTransaction) {
                        referencedCitizensInTransaction.addAll(FHIRResourceHelper.getReferencedCitizens(resourceInSameTransaction.getWrapper()));
                    }
                    if (!synchronizeTransaction(resourcesInSameTransaction, synchObject, referencedCitizensInTransaction)) {
                        // Only the first resource of a failed group is kept, so the count given to
                        // handleServerError is the number of failed groups, and the alert's
                        // citizen ids come from those first resources only.
                        failedLocalFHIRDBResources.add(resourcesInSameTransaction.get(0));
                    }
                }

                // Fire ServerSynchronizedEvent if any synchronization was successfull or failed
                if (!failedLocalFHIRDBResources.isEmpty() || !synchObject.getSyncronizedObjectList().isEmpty()) {
                    curaBus.notifyChanged(synchObject.getSynchronizedEvent());
                }
            }
            // Push messages are processed only when no group failed; this also happens when there
            // was nothing to send.
            if (failedLocalFHIRDBResources.isEmpty() && userContext.isLoggedIn()) {
                // Synchronize all server push messages stored on local device
                fhirSynchronizeToDeviceService.processPushMessages(userContext.getPractitionerReference());
            }
            Set<String> referencedCitizenIds = failedLocalFHIRDBResources.stream()
                    .flatMap(resource -> FHIRResourceHelper.getReferencedCitizens(resource.getWrapper()).stream())
                    .collect(Collectors.toSet());
            // Always called at the end of a logged-in run. With zero failures it posts the cleared
            // unsynchronized events.
            handleServerError(failedLocalFHIRDBResources.size(), referencedCitizenIds);
        }
    }

    private IdDt getLastIdInChain(IdDt id) {
        // Follows the id history one step at a time. For example, with entries history/1 to
        // history/2 and history/2 to history/3, a start at history/1 returns history/3. An id with
        // no entry is returned as it is.
        IdDt newId = SynchObject.updatedIds.get(id.toUnqualified().getValue());
        if (newId != null) {
            return getLastIdInChain(newId);
        } else {
            return id;
        }
    }

    /**
     * Replaces any existing wrapper with a fresh one built from the stored row. It then rewrites
     * id and JSON through updateOldIdToNewId, which re-encodes the row even when the id has no
     * history entry and stays the same.
     */
    private void updateAllreadyUpdatedIds(List<LocalFHIRDBResource> localFHIRDBResources) throws ServiceException {
        for (LocalFHIRDBResource localFHIRDBResource : localFHIRDBResources) {
            FhirWrapper wrapper = fhirServiceResourceWrapper.wrapResource(localFHIRDBResource);
            localFHIRDBResource.setWrapper(wrapper);
            IdDt lastId = getLastIdInChain(wrapper.getId());
            if (lastId != null) {
                updateOldIdToNewId(localFHIRDBResource, lastId);
            }
        }
    }

    /**
     * With failures, it loads the audit list of unsynchronized resources, posts it as a resync
     * event, and alerts the user or only logs when nobody is logged in. Without failures, it posts
     * an empty resync event. In both cases it then posts an event with the failure count and a
     * flag that is true when the count is above zero.
     */
    private void handleServerError(int failedToSynchronizeResources,
                                   Set<String> referencedCitizenIds) throws ServiceException {
        if (failedToSynchronizeResources > 0) {
            boolean care = CoreValuesUtil.isCare();
            Collection<UnsynchronizedResourceAuditLog> list = fhirServiceOfflineWrapper.getUnsynchronizedResourcesForAuditLog();

            curaBus.notifyChanged(new UnsynchronizedResourcesEventResync(list));

            if (userContext.isLoggedIn()) {
                String text;
                NavigationTarget target;
                if (care) {
                    Reference<CuraCitizen> currentCitizen = citizenContext.getCurrentCitizenReference();
                    // For example, in care mode with current citizen id part 42: failed citizens
                    // {42} gives the plain message and goes to the citizen context; {42, 43} or an
                    // empty set gives the other-citizen message and goes to the home screen.
                    if (currentCitizen != null
                            && referencedCitizenIds.size() == 1
                            && currentCitizen.getId().getIdPart().equals(referencedCitizenIds.iterator().next())) {
                        //If the client lives in care mode and was syncing the current selected citizen.
                        text = resourceManager.getResource("unsynchronized_error_synchronizing");
                        target = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT);
                    } else {
                        //If the client lives in care mode and was not syncing the current selected citizen.
                        text = resourceManager.getResource("unsynchronized_error_synchronizing_other_citizen");
                        target = new NavigationTarget(CoreValuesUtil.getHomeScreen());
                    }
                } else {
                    //If the client does not live in care mode.
                    text = resourceManager.getResource("unsynchronized_error_synchronizing");
                    target = new NavigationTarget(CoreValuesUtil.getHomeScreen());
                }
                alertService.showAlert(text, target);
            } else {
                LOGGER.warn("Synchronization failed - user is logged out");
            }
        } else {
            curaBus.notifyChanged(new UnsynchronizedResourcesEventResync());
        }
        curaBus.notifyChanged(new UnsynchronizedResourcesEvent(failedToSynchronizeResources, failedToSynchronizeResources > 0));
    }

    
    private boolean synchronizeTransaction(
            List<LocalFHIRDBResource> resourcesInTransaction,
            SynchObject synchObject,
            Set<String> referencedCitizensInTransation) throws ServiceException {

        // The measurement is ended in the finally block even when the call throws; it is marked
        // successful only inside the implementation and only when the group was sent.
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(
                new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.PUSH_TRANSACTION).auditLog(true));
        try {
            return synchronizeTransactionImpl(resourcesInTransaction, synchObject, referencedCitizensInTransation, perfToken);
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }

    }

    private boolean synchronizeTransactionImpl(
            List<LocalFHIRDBResource> resourcesInTransaction,
            SynchObject synchObject,
            Set<String> referencedCitizensInTransation,
            PerfToken perfToken) throws ServiceException {
        boolean successfull = false;
        // Added as successful first. addSuccessfullCitizens skips citizens that already failed,
        // and a failure later in this run moves these citizens out again.
        synchObject.addSuccessfullCitizens(referencedCitizensInTransation);
        // Groups are only created when a resource is added to them, so a group is never empty and
        // its first row is where a failure status is written.
        LocalFHIRDBResource firstLocalFHIRDBResource = resourcesInTransaction.get(0);

        // Both the referenced ids and the group's own id parts are checked, so a group is also
        // blocked when it holds a resource that failed earlier in the run, such as a second update
        // of a resource whose first update failed.
        Set<String> allReferencedResourceIds = new HashSet<>();
        Set<String> allResourceids = new HashSet<>();
        for (LocalFHIRDBResource localFHIRDBResource : resourcesInTransaction) {
            allReferencedResourceIds.addAll(FHIRResourceHelper.getReferencedResourceIds(localFHIRDBResource.getWrapper()));
            allResourceids.add(localFHIRDBResource.getWrapper().getId().getIdPart());
        }

        //check if any of the resources are referencing a resource that has failed to synchronize
        //or if the transaction itself has failed to synchronize a resource
        //if so the transaction should not be sent to the server but instead marked as failed as well
        if (synchObject.isReferenceResourceFailed(allReferencedResourceIds)
                || synchObject.isReferenceResourceFailed(allResourceids)) {
            LOGGER.debug("FHIRSynchronizeToServerService Resource blocked by other resource reference that has failed: ");
            // The status goes only on the first row of the group. The message lists every resource
            // id that has failed so far in the run.
            fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(firstLocalFHIRDBResource.getId(),
                    LocalFHIRDBResource.StatusType.BLOCKED_BY_OTHER_RESOURCE,
                    "Blocked by resources referenced with ids : " + synchObject.getFailedResourceIds());
            // The blocked group's own ids are added as failed too, so groups that reference it are
            // blocked in turn.
            synchObject.addFailedResourceIds(allResourceids);
            synchObject.addFailedCitizens(referencedCitizensInTransation);
            return false;
        } else {
            List<SyncedResourceInfo> syncedResourceInfos = new ArrayList<>();
            // The bundle transaction id is read from the first resource only.
            synchObject.setBundleTransactionID(resourcesInTransaction.get(0).getBundleTransactionId());
            try {
                // A single resource is sent without a bundle only when its own transaction id is
                // 0, meaning no transaction. Every other group, including a group of one with any other transaction
                // id, goes through the transactional bundle call.
                if (resourcesInTransaction.size() == 1 && resourcesInTransaction.get(0).getTransactionId() == 0) {
                    syncedResourceInfos.add(synchronizeWithoutTransaction(resourcesInTransaction.get(0), synchObject));
                } else {
                    syncedResourceInfos.addAll(synchronizeWithTransaction(resourcesInTransaction, synchObject));
                }
                successfull = true;
            } catch (ServerNotAvailableException e) {
                fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                        firstLocalFHIRDBResource.getId(),
                        LocalFHIRDBResource.StatusType.SERVER_NOT_AVAILABLE,
                        e.getMessage());
            } catch (ServiceNoConnectionException e) {
                fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                        firstLocalFHIRDBResource.getId(),
                        LocalFHIRDBResource.StatusType.SERVER_NOT_AVAILABLE,
                        e.getMessage());
            } catch (ServiceException e) {
                // Most branches classify by the server exception carried as the cause. The order
                // sets the priority: an expired token first, then a version conflict, then
                // validation errors carried on the exception itself, then the other cause types.
                Throwable cause = e.getCause();

                if (e instanceof ServiceSecurityTokenExpiredException) {
                    LOGGER.warn("FHIRSynchronizeToServiceService ServiceSecurityTokenExpiredException: ", e);
                    // An expired token only shows an error dialog; no status is written on the
                    // row, but the finally block still counts the group as failed.
                    dialogService.showErrorWhenOnUIThread(e);
                } else if (cause instanceof ResourceVersionConflictException) {
                    LOGGER.debug("FHIRSynchronizeToServerService ResourceVersionConflictException: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.MERGE_CONFLICT,
                            e.getMessage());

                } else if (e.hasValidationErrors()) {
                    LOGGER.debug("FHIRSynchronizeToServerService Bad Request to server: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.BAD_REQUEST,
                            e.getErrorsAsString(resourceManager) + "\n\n" + e.getMessage()
                    );
                } else if (cause instanceof UnprocessableEntityException) {
                    LOGGER.debug("FHIRSynchronizeToServerService UnprocessableEntityException: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.VALIDATION_ERROR,
                            e.getMessage());

                } else if (cause instanceof ResourceGoneException) {
                    LOGGER.debug("FHIRSynchronizeToServerService ResourceGone: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.RESOURCE_GONE,
                            e.getMessage());

                } else if (cause instanceof PreconditionFailedException) {
                    LOGGER.debug("FHIRSynchronizeToServerService Precondition failed: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.TECHNICAL_ERROR,
                            e.getMessage());

                } else if (cause instanceof ResourceNotFoundException) {
                    LOGGER.debug("FHIRSynchronizeToServerService ResourceNotFound: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.TECHNICAL_ERROR,
                            e.getMessage());

                } else if (cause instanceof UnclassifiedServerFailureException
                        && HttpErrorCodes.LOCKED.getHttpErrorCode() == (((UnclassifiedServerFailureException) cause).getStatusCode())) {
                    LOGGER.debug("FHIRSynchronizeToServerService Writing to locked resource: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.WRITING_TO_LOCKED_RESOURCE,
                            e.getMessage());

                } else if (cause instanceof UnclassifiedServerFailureException) {
                    LOGGER.debug("FHIRSynchronizeToServerService Unclassified error: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.TECHNICAL_ERROR,
                            e.getMessage());

                } else if (cause instanceof ForbiddenOperationException) {
                    LOGGER.debug("FHIRSynchronizeToServerService ForbiddenOperation error: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.MISSING_USER_PERMISSIONS,
                            e.getMessage());

                } else if (cause instanceof InvalidRequestException) {
                    LOGGER.warn("FHIRSynchronizeToServerService Bad Request to server: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.BAD_REQUEST,
                            e.getMessage());

                } else {
                    LOGGER.error("FHIRSynchronizeToServerService error: ", e);
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.UNKNOWN_ERROR,
                            e.getMessage());

                }
            } catch (Exception e) {
                // Catches anything outside the service exception types, such as runtime exceptions
                // from the send or the read-back, and stores it as UNKNOWN_ERROR.
                LOGGER.error("FHIRSynchronizeToServerService error: ", e);
                if (firstLocalFHIRDBResource != null) {
                    fhirServiceOfflineWrapper.updateResourceSynchronizationStatus(
                            firstLocalFHIRDBResource.getId(),
                            LocalFHIRDBResource.StatusType.UNKNOWN_ERROR,
                            e.getMessage());
                }

            } finally {
                // Runs on failure too. Results are added only after the send calls return, so on
                // failure the list is still empty and nothing is written back.
                fhirServiceOfflineWrapper.updateResourceAndIds(syncedResourceInfos, synchObject.getSynchronizedDate());
                if (!successfull) {
                    //Add all resource ids to the list so the other resources can be blocked
                    synchObject.addFailedResourceIds(allResourceids);
                    //Add the failed citizen Ids to the list so they can be excluded from the push
                    synchObject.addFailedCitizens(referencedCitizensInTransation);
                }
            }
            // The measurement size is the number of resources written back, which is zero for a
            // failed group.
            perfToken.setSize1(syncedResourceInfos.size());
            if (successfull) {
                perfToken.setSuccess();
            }
        }

        return successfull;
    }

    private boolean synchronizeBinaryResource(LocalBinaryDBResource binaryDbResource, Date syncDate) throws ServiceException {
        // The local file is located from the attachment URL and content type. Depending on the URL
        // it goes to external storage or to the binary resource service.
        File f = curaFileSystem.getFileForAttachment(binaryDbResource.getUrl(), binaryDbResource.getContentType());

        try {
            if (AttachmentExternalStorageUtil.isExternallyStored(binaryDbResource.getUrl())) {
                externalStorageBinaryResourceService.upload(f, binaryDbResource.getContentType());
            } else {
                // The stream is closed after the upload. A missing local file throws
                // FileNotFoundException, an IOException, so it ends up as TECHNICAL_ERROR.
                try (InputStream is = new FileInputStream(f)) {
                    binaryResourceService.upload(binaryDbResource.getUrl(),
                            f.getName(),
                            binaryDbResource.getContentType(),
                            is);
                }
            }

            // The row is marked synchronized before the local file is deleted, so the local copy
            // stays until the row is marked.
            fhirServiceOfflineWrapper.markBinaryResourceAsSynchronized(binaryDbResource.getId());
            //Remove the local file if it was successfully synced
            f.delete();

            return true;
        } catch (IOException e) {
            LOGGER.error("FHIRSynchronizeToServerService IOException: ", e);
            fhirServiceOfflineWrapper.updateBinaryResourceSynchronizationStatus(
                    binaryDbResource.getId(),
                    syncDate,
                    LocalFHIRDBResource.StatusType.TECHNICAL_ERROR,
                    e.getMessage());
        } catch (ServerNotAvailableException e) {
            // Unreachable server and no connection are both stored as SERVER_NOT_AVAILABLE and are
            // not logged, like the FHIR path.
            fhirServiceOfflineWrapper.updateBinaryResourceSynchronizationStatus(
                    binaryDbResource.getId(),
                    syncDate,
                    LocalFHIRDBResource.StatusType.SERVER_NOT_AVAILABLE,
                    e.getMessage());
        } catch (ServiceNoConnectionException e) {
            fhirServiceOfflineWrapper.updateBinaryResourceSynchronizationStatus(
                    binaryDbResource.getId(),
                    syncDate,
                    LocalFHIRDBResource.StatusType.SERVER_NOT_AVAILABLE,
                    e.getMessage());
        } catch (ServiceBadRequestException e) {
            LOGGER.error("FHIRSynchronizeToServerService BadRequest error: ", e);
            fhirServiceOfflineWrapper.updateBinaryResourceSynchronizationStatus(
                    binaryDbResource.getId(),
                    syncDate,
                    LocalFHIRDBResource.StatusType.BAD_REQUEST,
                    e.getMessage());
        } catch (Exception e) {
            LOGGER.error("FHIRSynchronizeToServerService error: ", e);
            fhirServiceOfflineWrapper.updateBinaryResourceSynchronizationStatus(
                    binaryDbResource.getId(),
                    syncDate,
                    LocalFHIRDBResource.StatusType.UNKNOWN_ERROR,
                    e.getMessage());
        }

        // Every failure branch has already stored a status with the run's date; false tells the
        // caller to collect this binary as failed.
        return false;
    }
    
    /**
     * Checks whether the supplied citizen is stored locally on the device.
     *
     */
    public boolean knowsCitizen(IdDt citizenId) throws ServiceException
    {
        try {
            // Checks the offline store only. Either a not-found exception or a null result gives
            // false; any other service error is passed on to the caller.
            CuraCitizen citizen = fhirServiceOfflineWrapper.readWithId(CuraCitizen.class, citizenId);
            if (citizen != null) {
                return true;
            }
        } catch (ResourceNotFoundException e) {
            // not stored locally
        }
        return false;
        
    }

    public void synchronizeAndHandlePushMessages() {
        // Same as the named variant with the thread's default name.
        synchronizeAndHandlePushMessages(null);
    }

    public void synchronizeAndHandlePushMessages(String threadName) {
        // Does nothing while logged out, not even posting the unsynchronized state.
        if (!userContext.isLoggedIn()) {
            return;
        }
        if (connectivityService.isThereAnyHopeOfBeingConnected()) {
            // The run goes on a new daemon thread, so it does not block the caller and does not
            // keep the process alive. A failure ends only that thread, as a RuntimeException from
            // the runnable.
            Thread thread = new Thread(getSynchronizationRunnable());
            thread.setDaemon(true);
            if (threadName != null) {
                thread.setName(threadName);
            }
            thread.start();
        } else {
            // With no hope of a connection nothing is sent; the stored unsynchronized state is
            // loaded in the background and posted so listeners can show pending counts.
            asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<UnsynchronizedResourceState>() {

                @Override
                public UnsynchronizedResourceState runBackground() throws ServiceException {
                    return fhirServiceOfflineWrapper.getUnsynchronizedResourcesState();
                }

                @Override
                public void onSuccess(UnsynchronizedResourceState runOutput) {
                    curaBus.notifyChanged(new UnsynchronizedResourcesEvent(runOutput));
                }

                @Override
                public void onFailure(ServiceException se) {
                    // A failed state load is posted as zero pending with no failure, before the
                    // default failure handling runs.
                    curaBus.notifyChanged(new UnsynchronizedResourcesEvent(0L, false));
                    super.onFailure(se);
                }

            });
        }
    }

    public void runPeriodicallyUntilLogout() {
        // The same runnable as the other entry points, so periodic runs wait on the static lock
        // and never overlap a manual run.
        repeatingTaskService.runPeriodicallyUntilLogout(getSynchronizationRunnable());
    }

    public void uploadResourcesSynchronous() {
        // Runs on the caller's thread and blocks while another run holds the lock; a
        // ServiceException reaches the caller wrapped in a RuntimeException.
        getSynchronizationRunnable().run();
    }

    private Runnable getSynchronizationRunnable() {
        return () -> {
            // Runnable cannot throw checked exceptions, so the ServiceException is logged and then
            // rethrown unchecked.
            try {
                doSynchronize();
            } catch (ServiceException e) {
                LOGGER.error("Could not synchronize data.", e);
                throw new RuntimeException(e);
            }
        };
    }

    
    public static Object getLockObjectForServerSynchronization() {
        // Code that holds this lock keeps any synchronization run from starting until it lets go.
        return lockObject;
    }
    
    public static void clearUpdatedIds()
    {
        // Taken under the run lock so the history is never cleared in the middle of a run that is
        // reading or extending it.
        synchronized (lockObject) {
            SynchObject.updatedIds.clear();
        }
    }

    /**
     * Per-run state shared by all groups of one doSynchronize call: the synchronized event, the
     * full resource list, failed ids and the citizen sets. Its static id history outlives the
     * instance.
     */
    private static final class SynchObject {

        /**
         * Maps an old id, without server base, to the id that directly followed it. It is static,
         * so it spans runs and is guarded by the run lock in doSynchronize and clearUpdatedIds.
         */
        private static Map<String,IdDt> updatedIds = new HashMap<>();
        
        private final ServerSynchronizedEvent synchronizedEvent;
        private final List<LocalFHIRDBResource> allResourcesToSynchronize;
        
        /**
         * Set anew before each group is sent, so it always holds the value of the group being
         * sent.
         */
        private String bundleTransactionID;
        
        
        /**
         * Contains the set of citizens that we failed to
         * synchronize with the server.
         */
        private final Set<String> failedCitizens = new HashSet<>();
        /**
         * Contains the set of ids of the resources that we failed to synchronize.
         */
        private final Set<String> failedResourceIds = new HashSet<>();
        
        /**
         * Contains a list of the citizens that we successfully synchronized with 
         * the server.
         */
        private final Set<String> successfullCitizens = new HashSet<>();
        
        public SynchObject(List<LocalFHIRDBResource> localFHIRDBResources, Date syncDate) {
            this.synchronizedEvent = new ServerSynchronizedEvent();
            this.synchronizedEvent.setSynchronizedDate(syncDate);
            // The caller's list is kept as given, so updateOldIdToNewIdIfOk moves ids on the same
            // row objects that doSynchronize groups and sends.
            this.allResourcesToSynchronize = localFHIRDBResources;

        }

  
        public List<ServerSynchronizedEvent.SyncronizedObject> getSyncronizedObjectList() {
            return synchronizedEvent.getSyncronizedObjectList();
        }

        public ServerSynchronizedEvent getSynchronizedEvent() {
            return synchronizedEvent;
        }
      
        public List<LocalFHIRDBResource> getAllResourcesToSynchronize() {
            return allResourcesToSynchronize;
        }
        
        public Date getSynchronizedDate() {
            return synchronizedEvent.getSynchronizedDate();
        }

        
        /**
         * Adds the list of failed resource ids to the failed list
         */
        public void addFailedResourceIds(final Collection<String> resourceId) {
            failedResourceIds.addAll(resourceId);
        }

        public String getBundleTransactionID() {
            return bundleTransactionID;
        }

        public void setBundleTransactionID(String bundleTransactionID) {
            this.bundleTransactionID = bundleTransactionID;
        }
        
        /**
         * Fetch all the resources that has failed.
         * 
         * @return the list of resource ids that has failed.
         */
        public Collection<String> getFailedResourceIds() {
            return failedResourceIds;
        }
        
        /**
         * Checks if any of the resources supplied in the referenceResourceIds has failed.
         * 
         * @param referenceResourceIds a list of resource reference ids
         * @return true if ANY of the supplied resource ids has previously failed (false otherwise)
         */
        public boolean isReferenceResourceFailed(final Collection<String> referenceResourceIds) {
            // Returns on the first match. An empty collection gives false.
            for(final String resourceId : referenceResourceIds)
            {
                if (failedResourceIds.contains(resourceId)){
                    return true;
                }
            }
            return false;
        }
        
        /**
         * Add a list of citizen ids that we have failed to synchronize 
         * 
         * @param citizens the list of citizens that we failed to synchronize with the server.
         */
        public void addFailedCitizens(Set<String> citizens) {
            // Failure overrides an earlier success. For example, successful {A, B} and then failed
            // {B} leaves successful {A} and failed {B}.
            successfullCitizens.removeAll(citizens);
            failedCitizens.addAll(citizens);
            
        }
        
        public void addSuccessfullCitizens(Collection<String> citizens) {
            // Works on a copy so the caller's set is untouched; citizens that already failed in
            // this run are never listed as successful again.
            final Set<String> newSuccessList = new HashSet<>(citizens);
            
            //remove the citizen ids that has failed
            newSuccessList.removeAll(failedCitizens);
            
            successfullCitizens.addAll(newSuccessList);
            
        }
        
        public Set<String> getSuccessfullSynchronizedCitizenIds() {
            return successfullCitizens;
        }

    }
    
        /**
     * Class used for storing information about a successfully synchronized resource.
     * 
     *
     */
    public static final class SyncedResourceInfo {

        /**
         * The id the row had before this run, next to the row as it is after the sync; the offline
         * store gets both through updateResourceAndIds.
         */
        private final IdDt oldId;
        private final LocalFHIRDBResource localFHIRDBResource;

        public SyncedResourceInfo(IdDt oldId, LocalFHIRDBResource localFHIRDBResource) {
            this.oldId = oldId;
            this.localFHIRDBResource = localFHIRDBResource;
        }

        public IdDt getOldId() {
            return oldId;
        }

        public LocalFHIRDBResource getLocalFHIRDBResource() {
            return localFHIRDBResource;
        }

        @Override
        public String toString() {
            return "SyncedResourceInfo{" +
                    "oldId=" + oldId +
                    ", localFHIRDBResource=" + localFHIRDBResource +
                    '}';
        }
    }



}
