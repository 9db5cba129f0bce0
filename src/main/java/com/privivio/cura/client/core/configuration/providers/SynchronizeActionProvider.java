/*
 * Menu action that, after a yes/no confirmation, runs a full synchronization from the server in a
 * background task with progress feedback, including a push of queued messages to the server. If
 * connectivity seems possible, it then sets up pull notifications: it starts the job, subscribes
 * to one fixed topic, the practitioner's id and each relevant organization's id, and begins
 * periodic updates. On success the user is sent to the configured home screen. Every service is
 * resolved once in the constructor and is used later from the background task.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

/**
 * Reload all data from server action.
 */
public class SynchronizeActionProvider extends CuraDefaultActionProvider {
    private final LoginHierarchyService loginHierarchyService;
    private final UserContext userContext;
    private final FHIRSynchronizeToDeviceService fHIRSynchronizeToDeviceService;
    private final ConnectivityService connectivityService;
    private final PullNotificationService pullNotificationService;

    public SynchronizeActionProvider(final Context context) {
        super(context);
        CoreServiceLocatorComponent serviceLocatorComponent = CoreServiceLocator.get();
        loginHierarchyService = serviceLocatorComponent.getLoginHierarchyService();
        userContext = serviceLocatorComponent.getUserContext();
        fHIRSynchronizeToDeviceService = serviceLocatorComponent.getFHIRSynchronizeToDeviceService();
        connectivityService = serviceLocatorComponent.getConnectivityService();
        pullNotificationService = serviceLocatorComponent.getPullNotificationService();
    }

    @Override
    public boolean onPerformDefaultAction() {
        // Final so the anonymous action and task can capture it; the task also takes its busy
        // lock.
        final DialogService dialogService = CoreServiceLocator.get().getDialogService();
        dialogService.showConfirmation(
                "synchronize_action_confirm_wipe_local_data_msg",
                "synchronize_action_confirm_wipe_local_data_title",
                "yes",
                "no",
                new PositiveAction() {
                    @Override
                    public void execute() {
                        CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(
                                new CuraProgressWithFeedbackAsyncTask<Void>(SynchronizeActionProvider.class, dialogService.busyLock()) {
                                    // The practitioner, role and organization are read from the
                                    // user context when the task runs. A ServiceException from the
                                    // full synchronization ends the task before any notification
                                    // setup.
                                    @Override
                                    public Void runBackgroundWithInformation(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
                                        // Do a full synchronization and push messages in outbox. (not just sync from server).
                                        fHIRSynchronizeToDeviceService.performFullSynchronization(
                                                loginHierarchyService,
                                                userContext.getPractitioner().getWrapper(),
                                                userContext.getLoginRole(),
                                                userContext.getLoginOrganization(),
                                                true, // performPushMessagesToServer
                                                progressDialogProgressUpdate);

                                        // Notification setup is skipped entirely when the
                                        // connectivity check fails, while the synchronization
                                        // above has already run.
                                        if (connectivityService.isThereAnyHopeOfBeingConnected()) {
                                            // Make it possible to retrieve push notifications if any...
                                            pullNotificationService.initializePullNotificationJob(false);
                                            // Topics are subscribed in this order: the fixed
                                            // topic, then the practitioner's id part, then the id
                                            // part of every organization in the relevant
                                            // hierarchy. For example, one practitioner and two
                                            // organizations give four subscriptions.
                                            pullNotificationService.subscribeToTopic("cura_information");
                                            String practitionerId = userContext.getPractitionerReference().getId().getIdPart();
                                            pullNotificationService.subscribeToTopic(practitionerId);
                                            for (CuraOrganization organization : loginHierarchyService.getRelevantOrganizationHierarchy()) {
                                                String organizationId = organization.getId().getIdPart();
                                                pullNotificationService.subscribeToTopic(organizationId);
                                            }
                                            // Called last, after every topic subscription has been
                                            // made.
                                            pullNotificationService.getUpdatesPeriodicallyUntilLogout();
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onSuccess(Void result) {
                                        // Navigation happens from onSuccess, after the background
                                        // work has returned.
                                        CoreServiceLocator.get().getNavigationService().navigateTo(CoreValuesUtil.getHomeScreen());
                                    }
                                });
                    }
                }
        );
        // Returned at once; the synchronization runs later, and only if the user confirms.
        return true;
    }
}
