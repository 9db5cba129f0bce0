/*
 * Logs the user out, first warning about offline data that has not been synchronized. execute()
 * reads the unsynchronized-data state in a background task under the dialog busy lock. If anything
 * is pending, it asks the user to stay and view the offline issue details or to leave; otherwise
 * it calls doLogout() at once. doLogout() writes an audit entry and, unless this is a permanent
 * sign-out, calls the login service logout in the background. Its success step then signs out of
 * Keycloak and closes the screen, or navigates to the login task, depending on the
 * permanentSignOut flag fixed at construction.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;

abstract class AbstractLogoutAction implements PositiveAction {
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final LoginService loginService;
    private final LoginContextService loginContextService;
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final ResourceManager resourceManager;
    private final OverviewAccessLogger overviewAccessLogger;
    private final OfflineIssueView offlineIssueView;
    /**
     * When true, the background step skips loginService.logout, the success step signs out of
     * Keycloak and closes without navigating to login, and the leave button of the warning dialog
     * uses the logout label instead of the close label.
     */
    private final boolean permanentSignOut;

    public AbstractLogoutAction(DialogService dialogService, AsyncExecutor asyncExecutor, NavigationService navigationService, LoginService loginService,
                                LoginContextService loginContextService, UnsynchronizedDataService unsynchronizedDataService, ResourceManager resourceManager,
                                OverviewAccessLogger overviewAccessLogger, OfflineIssueView offlineIssueView, boolean permanentSignOut) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.loginService = loginService;
        this.loginContextService = loginContextService;
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.resourceManager = resourceManager;
        this.overviewAccessLogger = overviewAccessLogger;
        this.offlineIssueView = offlineIssueView;
        this.permanentSignOut = permanentSignOut;
    }

    /**
     * Both branches of execute() use this overload, so on that path the current activity is only
     * closed in permanent sign-out mode.
     */
    public void doLogout() {
        doLogout(false);
    }

    public void doLogout(boolean closeCurrentActivity) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                // The audit entry is written in both modes and before the logout call, so if it
                // throws, the remaining lines of runBackground, including logout, are not reached.
                overviewAccessLogger.auditLogNavigateToLogin(loginContextService.getLoginContextHolder());
                if(permanentSignOut == false)
                {
                    loginService.logout(loginContextService.getLoginContextHolder());
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                // Navigation and sign-out happen in onSuccess rather than in runBackground, after
                // the background work has finished.
                if(permanentSignOut) {
                    loginContextService.signOutKeycloak();
                    navigationService.closeNoSave();
                }
                else {
                    // closeNoSave runs before the navigation, so the screen being left is closed
                    // first and the login task is brought forward afterwards.
                    if(closeCurrentActivity) {
                        navigationService.closeNoSave();
                    }
                    navigationService.navigateToExistingTask(NavigationNameValue.LOGIN);
                }
            }
        });
    }

        @Override
        public void execute() {
            // The count is fetched in the background and the decision is made in onSuccess, with
            // the busy lock held while the state is read.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<UnsynchronizedResourceState>(dialogService.busyLock()) {
                @Override
                public UnsynchronizedResourceState runBackground() throws ServiceException {
                    return unsynchronizedDataService.getUnsynchronizedDataState();
                }
                @Override
                public void onSuccess(UnsynchronizedResourceState resourceCount) {
                    // For example, a count of 3 builds a warning text for 3 resources and shows
                    // the dialog; a count of 0 skips the dialog and logs out directly.
                    if(resourceCount.getCount() > 0) {
                        String message = UnsynchronizedResourcesUtil.getUnsynchronizedResourcesWarning(resourceManager, resourceCount.getCount());

                        // By argument position the stay button is the positive choice. A true
                        // selection therefore opens the offline issue details and does not log
                        // out; a false selection goes on with the logout.
                        dialogService.showConfirmationWithResolvedMessage(
                                message,
                                "unsynchronized_resources_notification_title",
                                "logout_dialog_stay_navigate_but",
                                permanentSignOut ? "logout_dialog_logout_but" : "close_dialog_close_but",
                                (selection) -> {
                                    if (selection) {
                                        offlineIssueView.showDetails();
                                    } else {
                                        doLogout();
                                    }
                                }
                        );
                    } else {
                        doLogout();
                    }
                }
        });
    }
}
