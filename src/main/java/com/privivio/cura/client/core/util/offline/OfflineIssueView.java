/*
 * Opens the offline-status details dialog. showDetails submits a progress task tied to the dialog
 * service's busy lock: in the background it refreshes connectivity status and then renders the
 * HTML through a new OfflineIssueDialogMessage, and on success it shows that HTML with a localized
 * title and close label. The refresh runs before rendering so the network row is built after the
 * status update.
 */
package com.privivio.cura.client.core.util.offline;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import javax.inject.Inject;

public class OfflineIssueView {
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ConnectivityService connectivityService;
    private final ResourceManager resourceManager;
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final UserContext userContext;
    private final CitizenContext citizenContext;
    private final LoginInfoDBService loginInfoDBService;

    /**
     * Most of the injected services are only passed through to OfflineIssueDialogMessage; the view
     * itself uses the executor, dialog service, resource manager and connectivity service.
     */
    @Inject
    public OfflineIssueView(AsyncExecutor asyncExecutor, DialogService dialogService, ConnectivityService connectivityService, ResourceManager resourceManager, UnsynchronizedDataService unsynchronizedDataService, UserContext userContext, CitizenContext citizenContext, LoginInfoDBService loginInfoDBService) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.connectivityService = connectivityService;
        this.resourceManager = resourceManager;
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.loginInfoDBService = loginInfoDBService;
    }

    public void showDetails() {
        // The task is built with dialogService.busyLock(), tying the background work to the dialog
        // service's busy state.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                OfflineIssueView.this.connectivityService.updateConnectedStatusAndType();
                // A new message builder per call, run off the UI thread because it queries the
                // data and login services.
                return new OfflineIssueDialogMessage(resourceManager, unsynchronizedDataService, userContext, citizenContext, connectivityService, loginInfoDBService).getFormattedHtml();
            }
            @Override
            public void onSuccess(String formattedHtml) {
                // Runs only when runBackground finished without exception and receives the HTML it
                // returned.
                OfflineIssueView.this.dialogService.showHtmlMessage(formattedHtml, OfflineIssueView.this.resourceManager.getResource("offline_status_info_dialog_title"), OfflineIssueView.this.resourceManager.getResource("close_imperative"), true);
            }
        });
    }
}
