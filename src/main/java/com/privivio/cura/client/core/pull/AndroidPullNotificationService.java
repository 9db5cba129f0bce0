/*
 * Runs a periodic pull of server-side changes into the device's offline store and pairs each pull
 * with a push of local changes. A configuration must first be loaded by
 * initializePullNotificationJob or the setter. getUpdatesPeriodicallyUntilLogout then sets the
 * interval on the repeating task and hands it doStuff, which on each tick checks task state,
 * login, session and connectivity before calling getUpdates and the push synchronization. The
 * repeating task's state is the only JobStatus source, so start, pause and resume each act only
 * from one expected state: stopped, started or paused respectively. getUpdates stores received
 * resources and the new baseline through the offline wrapper, and on most errors it stops the
 * schedule.
 */
package com.privivio.cura.client.core.pull;

import android.os.Looper;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.PullSynchronizationStatus;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionSeveredMidwayException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceProvider;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.notification.NotificationData;
import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import dagger.Lazy;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * With one scoped instance, the lock taken in getUpdates and the configuration field are shared by
 * every caller that receives this instance.
 */
@Singleton
public class AndroidPullNotificationService implements PullNotificationService {
    private final Logger LOGGER = LoggerFactory.getLogger(AndroidPullNotificationService.class);

    /**
     * Not final, and null until initializePullNotificationJob or setPullNotificationConfiguration
     * runs; start and resume refuse to act while it is null, and pullIntervalInSeconds falls back
     * to 120 seconds.
     */
    private PullNotificationConfiguration pullNotificationsConfiguration;
    private final UserContext userContext;
    private final ConnectivityService connectivityService;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    /**
     * Wrapped in Lazy so the device synchronization service is only obtained on the first get(),
     * which happens only when a pull reports lock or system setting changes.
     */
    private final Lazy<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceService;
    private final FHIRSynchronizeToServerService fhirSynchronizeToServerService;
    private final PullNotificationHttpService httpService;
    /**
     * Declared as the provider interface but fed the online implementation; it backs the enabled
     * check in initializePullNotificationBaseline and the non-offline branch of
     * initializePullNotificationJob.
     */
    private final SettingServiceProvider settingServiceOnline;
    private final SettingServiceProvider settingServiceOffline;
    private final SecurityService securityService;
    private final AlertService alertService;
    private final ResourceManager resourceManager;
    /**
     * Supplied under the PullNotificationRepeatingTaskService name; its state is what
     * getCurrentStatus reports, and stopping it is how error paths and logout end the schedule.
     */
    private final RepeatingTaskService repeatingTaskService;

    @Inject
    public AndroidPullNotificationService(UserContext userContext,
                                          ConnectivityService connectivityService,
                                          FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                          Lazy<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceService,
                                          FHIRSynchronizeToServerService fhirSynchronizeToServerService,
                                          PullNotificationHttpService httpService,
                                          SettingServiceOnline settingServiceOnline,
                                          SettingServiceOffline settingServiceOffline,
                                          SecurityService securityService,
                                          AlertService alertService,
                                          ResourceManager resourceManager,
                                          @Named("PullNotificationRepeatingTaskService") RepeatingTaskService repeatingTaskService) {
        this.userContext = userContext;
        this.connectivityService = connectivityService;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
        this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
        this.httpService = httpService;
        this.settingServiceOnline = settingServiceOnline;
        this.settingServiceOffline = settingServiceOffline;
        this.securityService = securityService;
        this.alertService = alertService;
        this.resourceManager = resourceManager;
        this.repeatingTaskService = repeatingTaskService;
    }

    /**
     * Starts the schedule only from the stopped state with a configuration present; both guards
     * return quietly with a debug log, so a second call while running does not create a second
     * schedule.
     */
    @Override
    public void getUpdatesPeriodicallyUntilLogout() {
        if (pullNotificationsConfiguration == null) {
            LOGGER.debug("Pull - Start of pull notifications not done - pullNotificationsConfiguration is null");
            return;
        }

        if (getCurrentStatus() != JobStatus.stopped) {
            LOGGER.debug("Pull - Start of pull notifications not done - status should be stopped, but was: {}", getCurrentStatus());
            return;
        }

        LOGGER.debug("Pull - Starting getUpdates operation schedule.");
        keepRunningPeriodicallyUntilLogout();
    }

    /**
     * Only a paused job is resumed, and resumeAndRunImmediately runs a pull at once instead of
     * waiting a full interval first.
     */
    @Override
    public void resumeGetUpdatesJob() {
        if (pullNotificationsConfiguration == null) {
            LOGGER.debug("Pull - Resuming of pull notifications not done - pullNotificationsConfiguration is null");
            return;
        }

        if (getCurrentStatus() != JobStatus.paused) {
            LOGGER.debug("Pull - Resuming of pull notifications not done - status should be paused, but was: {}", getCurrentStatus());
            return;
        }

        LOGGER.debug("Pull - Resuming getUpdates operation schedule.");
        repeatingTaskService.resumeAndRunImmediately();
    }

    /**
     * Fetches one batch of changes, stores it, and triggers follow-up syncs for locks and system
     * settings; it blocks on network and storage, so it belongs on a background thread.
     */
    public void getUpdates() {
        // The main-thread guard is active only when DEVELOPER_MODE is set; in other builds the
        // call runs on whatever thread makes it.
        if (BuildConfigReader.DEVELOPER_MODE && Looper.getMainLooper() == Looper.myLooper()) {
            // Network calls should never be executed on the main thread
            throw new IllegalStateException("Only call getUpdates from a background thread");
        }
        // Ensure getUpdates is not run in parallel
        synchronized (this) {
            // Every exception is caught inside this block, so callers such as doStuff continue to
            // their next step even after a failed pull.
            try {
                // The stored status is a second guard beyond the lock: a missing status is treated
                // like one still marked pullUpdateInProgress, so this round is skipped and the
                // next tick tries again.
                PullSynchronizationStatus status = fhirServiceOfflineWrapper.getPullSynchronizationInfo();
                if (status == null || status.currentStatus == PullSynchronizationStatus.Status.pullUpdateInProgress) {
                    LOGGER.debug("Pull - There is already a pull message being processed. Try again to process in a moment");
                    // Skip this call since there is already a request in progress
                    return;
                }

                LOGGER.debug("Pull - Initiating request for updates from server.");
                PullNotificationDTO pullNotificationDTO = httpService.pullUpdatesFromServer();

                //Log for verification purposes
                Map<String, String> emptyPropertiesPerResource =
                        pullNotificationDTO.resourceUpdates.stream()
                                .filter(res -> !res.getEmptyOrNullPropertyNames().isEmpty()).collect(
                                        Collectors.groupingBy(
                                                SynchronizationPushUpdateResourceDTO::getId,
                                                Collectors.mapping(
                                                        res -> String.join(", ", res.getEmptyOrNullPropertyNames()),
                                                        Collectors.joining(";"))));
                // The map groups updates with empty or null properties by resource id. For
                // example, an id whose resource lists x and y becomes "x, y", and two updates with
                // that same id are joined by ';' into "x, y;x, y". Updates with no empty
                // properties are left out.
                if (!emptyPropertiesPerResource.isEmpty()){
                    LOGGER.debug("Pull - Received pull messages with empty properties: {}", emptyPropertiesPerResource);
                } else {
                    LOGGER.debug("Pull - Received pull messages without any empty properties.");
                }

                // When nothing was created, updated or deleted, only the baseline date is advanced
                // and no pull message is queued.
                if (pullNotificationDTO.resourceUpdates.isEmpty() && pullNotificationDTO.resourceDeletes.isEmpty()) {
                    LOGGER.debug("Pull - Received pull messages without any resourceUpdates or resourceDeletes. Bumping baseline date without processing resources.");

                    fhirServiceOfflineWrapper.bumpPullBaselineDateWithoutSynchronizingResources(
                            pullNotificationDTO.synchronizationBaseline);
                } else {
                    // NotificationData is simply a class assembling the various parameter lists into a single object
                    NotificationData notificationData = new NotificationData();
                    LOGGER.debug("Pull - Received {} resources and {} deletes", pullNotificationDTO.resourceUpdates.size(), pullNotificationDTO.resourceDeletes.size());

                    notificationData.addCreatedOrUpdatedPullResources(pullNotificationDTO.resourceUpdates);
                    notificationData.addDeletedResourceIds(pullNotificationDTO.resourceDeletes);
                    notificationData.addDrivingListAndCitizenIds(pullNotificationDTO.drivingListAndCitizenIds);
                    notificationData.addStructureDefinitionProfiles(pullNotificationDTO.structureDefinitionProfiles);

                    // Here the baseline travels with the message to the offline wrapper instead of
                    // being bumped separately, as it is in the empty branch above.
                    fhirServiceOfflineWrapper.addPullMessage(notificationData, pullNotificationDTO.synchronizationBaseline);
                }

                // The lock and system setting flags are checked whatever the update lists held, so
                // they trigger their own synchronization even after an otherwise empty pull; the
                // first one found true resolves the Lazy service.
                if (pullNotificationDTO.profileLockUpdates) {
                    fhirSynchronizeToDeviceService.get().synchronizeLockedResources();
                }

                if (pullNotificationDTO.systemSettingUpdates) {
                    fhirSynchronizeToDeviceService.get().synchronizeSystemSystemSettings();
                }

                // The whole DTO is logged only when isEmpty reports false, which keeps quiet ticks
                // out of the debug log.
                if (!pullNotificationDTO.isEmpty()) {
                    LOGGER.debug("Pull Messages received " + pullNotificationDTO);
                }
            } catch (ServiceException serviceException) {
                // A ServiceException caused by HTTP 400 is read as an expired token: the schedule
                // stops without an alert, and pulling restarts only through a new call to
                // getUpdatesPeriodicallyUntilLogout.
                if (serviceException.getCause() instanceof HttpErrorException && ((HttpErrorException) serviceException.getCause()).getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    LOGGER.info("Pull - Token has expired. Please re-login to receive pull notifications.");
                    repeatingTaskService.stop();
                } else if (serviceException instanceof ServerConnectionSeveredMidwayException) {
                    // A connection cut mid-call is only logged; the schedule keeps running and the
                    // next tick retries.
                    LOGGER.info("Pull - Connection to server was severed midway in the http call (likely due to mobile/wifi changes). Will attempt to fetch data again in next pull job: " + serviceException.getMessage());
                } else {
                    // Any other service failure, like any non-service exception below, alerts the
                    // user and stops the schedule.
                    alertUserOfProblemsFetchingPullNotifications(serviceException);
                }
            } catch (Exception e) {
                alertUserOfProblemsFetchingPullNotifications(e);
            }
        }
    }

    /**
     * The alert text comes from the synchronization_update_failed resource, while the stack trace
     * goes only to the error log.
     */
    private void alertUserOfProblemsFetchingPullNotifications(Exception e) {
        // Stop so that we dont generate an alert popup on every scheduled run
        repeatingTaskService.stop();

        LOGGER.error("Pull - Error occurred while getting updates.", e);
        alertService.showAlert(resourceManager.getResource("synchronization_update_failed"));
    }

    /**
     * Sets the first pull baseline from a server timestamp, and is skipped when the online setting
     * does not enable pull synchronization; a setting that fails to parse surfaces as
     * ServiceException.
     */
    @Override
    public void initializePullNotificationBaseline() throws ServiceException {
        if (!PullNotificationConfiguration.isEnabled(settingServiceOnline.getSettingForSystem(SettingItem.IS_PULL_SYNCHRONIZATIONS_ENABLED))) {
            return;
        }

        Date dateToUseAsPullBaselineDate = httpService.fetchInitialBaselineTimestampForFurtherPulling();
        fhirServiceOfflineWrapper.bumpPullBaselineDateWithoutSynchronizingResources(dateToUseAsPullBaselineDate);
    }

    /**
     * Only a started job is paused; while paused, doStuff skips its work until resumeGetUpdatesJob
     * is called.
     */
    @Override
    public void pauseGetUpdatesJob() {
        if (getCurrentStatus() != JobStatus.started) {
            LOGGER.debug("Pull - Pausing of pull notifications not done - status should be started, but was: {}", getCurrentStatus());
            return;
        }

        repeatingTaskService.pause();
        LOGGER.debug("Pull - Paused getUpdates operation schedule.");
    }


    /**
     * Reads the state straight from the repeating task, so it reflects stops made inside
     * getUpdates and doStuff as well as the public start, pause and resume calls.
     */
    @Override
    public JobStatus getCurrentStatus() {
        return repeatingTaskService.getState();
    }

    /**
     * Seconds become milliseconds here, so the 120-second default gives 120000; the task runs
     * doStuff once immediately and then at that interval.
     */
    private void keepRunningPeriodicallyUntilLogout() {
        repeatingTaskService.setSchedulingIntervalInMillis( pullIntervalInSeconds() * 1000);
        repeatingTaskService.runImmediatelyAndPeriodicallyUntilLogout(this::doStuff);
    }

    /**
     * Body of each scheduled tick. The state is re-read first because a pause or stop may happen
     * between ticks, and only the started state goes on.
     */
    private void doStuff() {
        JobStatus currentStatus = getCurrentStatus();
        if (currentStatus != JobStatus.started) {
            // Do not execute scheduled tasks while paused
            if (currentStatus == JobStatus.paused) {
                LOGGER.debug("Pull - getUpdates schedule isn't active, wait to be foregrounded before restarting the schedule");
            } else if (currentStatus == JobStatus.stopped) {
                LOGGER.debug("Pull - getUpdates have been stopped - will not schedule another update");
            }
            return;
        }

        // Pull and push run only when logged in with a live session and connectivity looks
        // available; without connectivity the status is refreshed and the tick ends with the
        // schedule still alive.
        if (userContext.isLoggedIn() && !securityService.isSessionExpired()) {
            if (connectivityService.isThereAnyHopeOfBeingConnectedImmediate()) {
                getUpdates();
                // The push runs after the pull on every connected tick, including ticks where
                // getUpdates skipped or failed, since getUpdates handles its own exceptions; the
                // string argument names this caller.
                fhirSynchronizeToServerService.synchronizeAndHandlePushMessages("AndroidPullNotificationService");
            } else {
                // Update connected status and type "in the background" in case we are not currently connected to the net.
                connectivityService.updateConnectedStatusAndType();
            }
        } else {
            LOGGER.debug("Pull - Logged out - will not schedule another getUpdates operation.");
            // Stopping here ends the schedule at logout or session expiry; a later login needs a
            // fresh call to getUpdatesPeriodicallyUntilLogout.
            repeatingTaskService.stop();
        }
    }

    /**
     * Reads the settings from the offline source only when isOffline is true, and from the online
     * source otherwise, including when it is null. A parse error propagates as ServiceException
     * before the assignment, so the previous configuration stays in place.
     */
    @Override
    public void initializePullNotificationJob(Boolean isOffline) throws ServiceException {
        if(Boolean.TRUE.equals(isOffline)) {
            this.pullNotificationsConfiguration = new PullNotificationConfiguration(settingServiceOffline.getSettingForSystem(SettingItem.IS_PULL_SYNCHRONIZATIONS_ENABLED), settingServiceOffline.getSettingForSystem(SettingItem.PULL_NOTIFICATIONS_SETTINGS));
        } else {
            this.pullNotificationsConfiguration = new PullNotificationConfiguration(settingServiceOnline.getSettingForSystem(SettingItem.IS_PULL_SYNCHRONIZATIONS_ENABLED), settingServiceOnline.getSettingForSystem(SettingItem.PULL_NOTIFICATIONS_SETTINGS));
        }
        // The message is logged whatever the enabled flag holds; only the interval is printed.
        LOGGER.debug("Pull - Notification Job isEnabled, seconds: " + pullIntervalInSeconds());
    }

    /**
     * Falls back to 120 seconds while no configuration is set, the same value
     * PullNotificationConfiguration uses for blank settings.
     */
    private Long pullIntervalInSeconds() {
        if (pullNotificationsConfiguration != null) {
            return pullNotificationsConfiguration.pullIntervalInSeconds;
        }
        return 120L;
    }

    @Override
    public PullNotificationConfiguration getPullNotificationConfiguration() {
        return pullNotificationsConfiguration;
    }

    /**
     * Replaces the configuration without parsing anything. It does not touch the repeating task,
     * so a running schedule keeps its interval until it is started again.
     */
    @Override
    public void setPullNotificationConfiguration(PullNotificationConfiguration pullNotificationsConfiguration) {
        this.pullNotificationsConfiguration = pullNotificationsConfiguration;
    }

    /**
     * Hands the topic to the offline wrapper for storage; no network call is made here.
     */
    @Override
    public void subscribeToTopic(String topic) throws ServiceException {
        fhirServiceOfflineWrapper.writePullTopic(topic);
    }
}
