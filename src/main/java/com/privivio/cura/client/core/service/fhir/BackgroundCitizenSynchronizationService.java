/*
 * Keeps a persisted queue of citizens whose data must be downloaded to the device and works
 * through it in background tasks. Callers queue references with addCitizensToBackgroundSync, then
 * call startSynchronization, which requests FSK data for the whole queue and starts one download
 * chain, or two when more than three citizens wait. Each chain picks a waiting citizen under a
 * shared lock, marks it as downloading and runs a CitizenDownloadTask. That task's success or
 * failure callback re-enters startSynchronizationImpl to pick the next one, and its onFinally
 * removes the citizen from the queue.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSync;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedSpecialEventType;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.ListUtils;

/**
 * The queue state lives in CitizensWaitingForSyncDBService, not in this object; every read or
 * change of it here goes through lockObject, so the read-pick-mark step of one chain cannot
 * interleave with another chain or with callers adding citizens.
 */
@Singleton
public class BackgroundCitizenSynchronizationService {

    private final AlertService alertService;
    private final AuthenticatedRequestBuilder authenticatedRequestBuilder;
    private final SynchronizedCitizensDBService synchronizedCitizensDBService;
    private final AsyncExecutor asyncExecutor;
    private final CuraLogger logger;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final SettingServiceWrapper settingServiceWrapper;
    private final Lazy<PullNotificationService> pullNotificationService;
    private final FSKSynchronizationService fskSynchronizationService;
    private final ConfigurationService configurationService;
    private final HttpClient httpClient;
    private final CuraBus curaBus;
    private final CitizensWaitingForSyncDBService waitingForSyncDBService;
    private final ResourceManager resourceManager;

    /**
     * Dependencies are stored as given; PullNotificationService arrives as a Lazy and is only
     * obtained when a download task subscribes to a topic.
     */
    @Inject
    public BackgroundCitizenSynchronizationService(AlertService alertService,
                                                   AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                                   SynchronizedCitizensDBService synchronizedCitizensDBService,
                                                   CuraLogger logger,
                                                   AsyncExecutor asyncExecutor,
                                                   FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                                   SettingServiceWrapper settingServiceWrapper,
                                                   Lazy<PullNotificationService> pullNotificationService,
                                                   FSKSynchronizationService fskSynchronizationService,
                                                   ConfigurationService configurationService,
                                                   HttpClient httpClient,
                                                   CuraBus curaBus,
                                                   CitizensWaitingForSyncDBService waitingForSyncDBService,
                                                   ResourceManager resourceManager) {
        this.alertService = alertService;
        this.authenticatedRequestBuilder = authenticatedRequestBuilder;
        this.synchronizedCitizensDBService = synchronizedCitizensDBService;
        this.logger = logger;
        this.asyncExecutor = asyncExecutor;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
        this.pullNotificationService = pullNotificationService;
        this.fskSynchronizationService = fskSynchronizationService;
        this.configurationService = configurationService;
        this.httpClient = httpClient;
        this.curaBus = curaBus;
        this.waitingForSyncDBService = waitingForSyncDBService;
        this.resourceManager = resourceManager;
    }

    /**
     * Static, so the lock is shared by every instance of the class and also guards the download
     * tasks' callbacks, which re-enter through startSynchronizationImpl and removeFromSyncList.
     */
    private static final Object lockObject = new Object();

    /**
     * Empties the persisted queue; downloads already handed to the executor are not cancelled here
     * and still run their callbacks afterwards.
     */
    public void clearSynchronizationQueue() {
        synchronized (lockObject) {
            this.waitingForSyncDBService.clearWaitingForSyncRecords();
        }
    }

    /**
     * Queues each reference whose id part is not already in allCitizensInQueue, so a citizen
     * already queued is not added again; it does not start any download, which needs a separate
     * startSynchronization call.
     */
    public void addCitizensToBackgroundSync(Set<Reference<CuraCitizen>> citizensIds) throws ServiceException {
        synchronized (lockObject) {

            Set<String> allCitizensInQueue = this.waitingForSyncDBService.getCitizenWaitingForSync().allCitizensInQueue;

            for (Reference<CuraCitizen> citizenToAddId : citizensIds) {
                if (!allCitizensInQueue.contains(citizenToAddId.getId().getIdPart())) {
                    this.waitingForSyncDBService.addCitizenWaitingForSync(citizenToAddId);
                }
            }
        }
    }

    /**
     * Starts processing the queue if anything waits. With loginSync true it begins an audit-logged
     * FETCH_ALL_CITIZENS_DATA measurement that the chain finding the queue finished ends;
     * otherwise any earlier token is dropped by setting it to null. sendEventForSynchronizedData
     * is passed on to every task.
     */
    public void startSynchronization(final boolean sendEventForSynchronizedData, boolean loginSync) {

        int initialQueueSize;
        synchronized (lockObject) {
            CitizensWaitingForSync citizensWaitingForSync = this.waitingForSyncDBService.getCitizenWaitingForSync();
            initialQueueSize = citizensWaitingForSync.citizensWaiting.size();

            // Nothing waiting to be synchronized.
            if (initialQueueSize == 0) {
                return;
            }

            // Uses allCitizensInQueue rather than citizensWaiting, so FSK data is requested for
            // the whole queue, and this happens only when at least one citizen waits.
            fskSynchronizationService.syncFSKDataInBackground(citizensWaitingForSync.allCitizensInQueue);
        }

        if (loginSync) {
            perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.FETCH_ALL_CITIZENS_DATA)
                    .auditLog(true)
                    .measureSaveResources(true));
        } else {
            perfToken = null;
        }

        // The first call passes wasSynchronizing false, so it never shows the completion alert.
        // With more than three waiting, a second call starts a parallel chain; it runs after the
        // first call has already marked its citizen as downloading under the lock. Example: 2
        // waiting gives one chain, 5 waiting gives two.
        startSynchronizationImpl(sendEventForSynchronizedData, false);
        if (initialQueueSize > 3) {
            startSynchronizationImpl(sendEventForSynchronizedData, false);
        }
    }

    /**
     * Picks the next citizen and starts its download, or reports completion. Under the lock it
     * reads the queue, takes the first waiting id and marks it downloading; a failure to mark is
     * only logged and the download still goes ahead. Completion means nothing waits and
     * allCitizensInQueue is empty; if nothing waits but entries remain, another chain is still
     * downloading, so this chain stops and leaves the final alert to that chain.
     */
    private void startSynchronizationImpl(boolean sendEventForSynchronizedData, boolean wasSynchronizing) {

        int currentQueueSize;
        boolean synchronizationComplete;
        String citizenToSyncId = null;
        synchronized (lockObject) {

            CitizensWaitingForSync citizensWaitingForSync = this.waitingForSyncDBService.getCitizenWaitingForSync();

            currentQueueSize = citizensWaitingForSync.allCitizensInQueue.size();
            // The null check records the queue size at the first pick only, so later, smaller
            // sizes do not overwrite it.
            if (perfToken != null && perfToken.getSize1() == null) {
                perfToken.setSize1(currentQueueSize);
            }

            synchronizationComplete = citizensWaitingForSync.citizensWaiting.isEmpty();
            if (!synchronizationComplete) {
                citizenToSyncId = citizensWaitingForSync.citizensWaiting.iterator().next();
                try {
                    this.waitingForSyncDBService.markCitizenAsDownloading(citizenToSyncId);
                } catch (ServiceException e) {
                    logger.logError("Unable to mark citizen as downloading", e);
                }
            } else if (currentQueueSize != 0) {
                synchronizationComplete = false;
            }
        }

        // Only a call coming from a finished task (wasSynchronizing true) ends the perf
        // measurement and shows the completion alert.
        if (synchronizationComplete && wasSynchronizing) {
            if (perfToken != null) {
                perfToken.setSuccess();
                logger.endPerfMeasurement(perfToken);
            }
            this.alertService.showMessageByKey("citizen_synchronization_complete");
        } else if (!synchronizationComplete) {
            this.alertService.showMessage(resourceManager.getResource("synchronizing_citizens", currentQueueSize));
            if (citizenToSyncId != null) {
                synchronizeCitizen(sendEventForSynchronizedData, citizenToSyncId, currentQueueSize);
            }
        }
    }

    /**
     * Shows the progress alert with the queue count and hands the download to the async executor;
     * the task receives this service so its callbacks can continue the chain.
     */
    private void synchronizeCitizen(boolean sendEventForSynchronizedData, String citizenId, int currentQueueSize) {
        this.alertService.showMessage(resourceManager.getResource("synchronizing_citizens", currentQueueSize));
        asyncExecutor.executeAsyncTask(new CitizenDownloadTask(citizenId,
                sendEventForSynchronizedData,
                authenticatedRequestBuilder,
                logger,
                fhirServiceOfflineWrapper,
                settingServiceWrapper,
                pullNotificationService,
                synchronizedCitizensDBService,
                curaBus,
                this,
                this.configurationService,
                httpClient,
                resourceManager));
    }


    /**
     * Downloads one citizen's data off the calling thread and feeds the outcome back into the
     * service. The service is held through a WeakReference, so a pending task does not keep it
     * reachable, and each callback does nothing if it has been collected.
     */
    private static class CitizenDownloadTask extends NonBlockingCuraAsyncTask<Void> {

        /**
         * Passed to the resource sync helper for every batch and posted on the bus after success
         * only when sendEventForSynchronizedData is true.
         */
        private final ServerSynchronizedEvent event = new ServerSynchronizedEvent();
        private final String citizenId;
        private final boolean sendEventForSynchronizedData;
        private final AuthenticatedRequestBuilder authenticatedRequestBuilder;
        private final CuraLogger logger;
        private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
        private final SettingServiceWrapper settingServiceWrapper;
        private final Lazy<PullNotificationService> pullNotificationService;
        private final SynchronizedCitizensDBService synchronizedCitizensDBService;
        private final CuraBus curaBus;
        private final WeakReference<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationService;
        private final ConfigurationService configurationService;
        private final HttpClient httpClient;
        /**
         * Built for the citizen's Patient id; the callback in performCitizenFullSync adds special
         * events to it per synchronized DTO, and it is posted after every successful download.
         */
        private final CitizenSynchronizedEvent citizenSynchronizedEvent;
        private final ResourceManager resourceManager;

        private CitizenDownloadTask(String citizenId,
                                    boolean sendEventForSynchronizedData,
                                    AuthenticatedRequestBuilder authenticatedRequestBuilder,
                                    CuraLogger logger,
                                    FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                    SettingServiceWrapper settingServiceWrapper,
                                    Lazy<PullNotificationService> pullNotificationService,
                                    SynchronizedCitizensDBService synchronizedCitizensDBService, CuraBus curaBus,
                                    BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
                                    ConfigurationService configurationService,
                                    HttpClient httpClient,
                                    ResourceManager resourceManager) {
            this.citizenId = citizenId;
            this.sendEventForSynchronizedData = sendEventForSynchronizedData;
            this.authenticatedRequestBuilder = authenticatedRequestBuilder;
            this.logger = logger;
            this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
            this.settingServiceWrapper = settingServiceWrapper;
            this.pullNotificationService = pullNotificationService;
            this.synchronizedCitizensDBService = synchronizedCitizensDBService;
            this.curaBus = curaBus;
            this.backgroundCitizenSynchronizationService = new WeakReference<>(backgroundCitizenSynchronizationService);
            this.configurationService = configurationService;
            this.httpClient = httpClient;
            this.citizenSynchronizedEvent = new CitizenSynchronizedEvent(new IdDt("Patient", citizenId));
            this.resourceManager = resourceManager;
        }


        /**
         * Times the download under FETCH_CITIZEN_DATA with sub key background. The citizen is
         * subscribed for pull notifications and marked synchronized only after all batches are
         * stored; a ServiceException on the way skips both and propagates. The finally block ends
         * the measurement on both paths, but success is set only on the normal path.
         */
        @Override
        public Void runBackground() throws ServiceException {
            PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.FETCH_CITIZEN_DATA)
                    .subKey("background")
                    .auditLog(true)
                    .measureSaveResources(true));
            try {
                int batchSize = this.getFetchBatchSize();

                int resourceCount = performCitizenFullSync(citizenId, batchSize);

                // Always subscribe
                pullNotificationService.get().subscribeToTopic(citizenId);

                // Reached only after the subscription call returns, so a subscription failure
                // leaves the citizen unmarked.
                synchronizedCitizensDBService.markCitizenAsSynchronized(citizenId);

                token.setSize1(resourceCount);
                token.setSuccess();

                return null;
            } finally {
                logger.endPerfMeasurement(token);
            }
        }

        /**
         * Continues the chain before posting events; if the service was collected, neither the
         * next citizen nor the events are processed.
         */
        @Override
        public void onSuccess(Void arg) {
            BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService = this.backgroundCitizenSynchronizationService.get();
            if (backgroundCitizenSynchronizationService == null) {
                return;
            }
            backgroundCitizenSynchronizationService.startSynchronizationImpl(sendEventForSynchronizedData, true);
            if (this.sendEventForSynchronizedData) {
                this.curaBus.notifyChanged(event);
            }
            this.curaBus.notifyChanged(citizenSynchronizedEvent);
        }

        /**
         * A failed citizen is logged and the chain moves on to the next one; it is not retried
         * here.
         */
        @Override
        public void onFailure(ServiceException se) {
            logger.logError("Failed to sync citizen with id: " + citizenId, se);

            BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService = this.backgroundCitizenSynchronizationService.get();
            if (backgroundCitizenSynchronizationService == null) {
                return;
            }
            backgroundCitizenSynchronizationService.startSynchronizationImpl(sendEventForSynchronizedData, true);
        }

        /**
         * Removes the finished citizen from the queue whether the download succeeded or failed; a
         * removal error is only logged.
         */
        @Override
        public void onFinally() {

            try {
                BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService = this.backgroundCitizenSynchronizationService.get();
                if (backgroundCitizenSynchronizationService == null) {
                    return;
                }
                backgroundCitizenSynchronizationService.removeFromSyncList(citizenId);
            } catch (ServiceException e) {
                logger.logError("Failed to remove citizen from sync list: " + citizenId, e);
                return;
            }
        }

        /**
         * Fetches only the ids of the citizen's relevant resources (idsOnly=true), then downloads
         * them in batches. Example: 2500 ids with batch size 1000 gives batches of 1000, 1000 and
         * 500, and the running total plus allIds.size() feed the x of y progress text. Returns the
         * sum of the counts each batch reports; no ids means no batches and 0.
         */
        private int performCitizenFullSync(String citizenId, int fetchBatchSize) throws ServiceException {

            // @formatter:off
            String relevantDataSyncUrl = this.configurationService.getFhirServerBase()
                    + "/synchronization/relevantData/?citizenId="
                    + citizenId
                    + "&idsOnly="                 // We only want references to the data, and not the entire resource
                    + Boolean.TRUE;
            // @formatter:on

            SynchronizationMapHelper.SyncCallback callback = synchronizationDTO ->
                    CitizenSynchronizedSpecialEventType.addSpecialEventForDTO(citizenSynchronizedEvent, synchronizationDTO);

            // Copied into an ArrayList so it can be partitioned and its size reused as the
            // progress total.
            List<String> allIds = new ArrayList<>(SynchronizationMapHelper.getSynchronizationIds(authenticatedRequestBuilder, logger, relevantDataSyncUrl, httpClient));

            int totalResourceCount = 0;
            // ListUtils.partition throws IllegalArgumentException for a batch size of zero or
            // less, so the setting must be positive.
            for (List<String> idWaitingForSync : ListUtils.partition(allIds, fetchBatchSize)) {

                totalResourceCount += SynchronizationMapHelper.synchronizeCitizenResourcesByIds(idWaitingForSync,
                        event,
                        new IdDt("Patient", citizenId),
                        callback,
                        authenticatedRequestBuilder,
                        httpClient,
                        logger,
                        configurationService,
                        fhirServiceOfflineWrapper,
                        "sync_data_step_citizen_data_store_x_of_y",
                        ProgressDialogProgressUpdate.DO_NOTHING,
                        resourceManager, totalResourceCount, allIds.size());
            }

            return totalResourceCount;
        }

        /**
         * Reads the system-level batch size, with 1000 passed as the default.
         */
        private int getFetchBatchSize() throws ServiceException {
            return settingServiceWrapper.getIntegerSettingForSystem(SettingItem.APP_FETCH_DATA_BATCH_SIZE, 1000);
        }
    }


    /**
     * Called from the task's onFinally under the shared lock.
     */
    private void removeFromSyncList(String citizenId) throws ServiceException {
        synchronized (lockObject) {
            this.waitingForSyncDBService.removeCitizenWaitingForSync(citizenId);
        }
    }

    /**
     * Returns the queue's id set as read from the database service under the lock.
     */
    public Set<String> getAllCitizenInQueue() {
        synchronized (lockObject) {
            return this.waitingForSyncDBService.getCitizenWaitingForSync().allCitizensInQueue;
        }
    }

    /**
     * Shared by both chains: set in startSynchronization, sized at the first pick and ended by a
     * chain that finds the queue finished after a download.
     */
    private PerfToken perfToken;

    /**
     * Delegates the check to the database service under the shared lock.
     */
    public boolean isCitizenWaiting(Reference<CuraCitizen> reference) {
        synchronized (lockObject) {
            return this.waitingForSyncDBService.isCitizenWaiting(reference);
        }
    }
}
