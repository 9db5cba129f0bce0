/*
 * Logout action that can be injected, built entirely by AbstractLogoutAction with a fixed
 * configuration flag.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;

import javax.inject.Inject;

public class LogoutAction extends AbstractLogoutAction {

    @Inject
    public LogoutAction(DialogService dialogService, AsyncExecutor asyncExecutor, NavigationService navigationService,
                        LoginService loginService, LoginContextService loginContextService,
                        UnsynchronizedDataService unsynchronizedDataService, ResourceManager resourceManager,
                        OverviewAccessLogger overviewAccessLogger, OfflineIssueView offlineIssueView) {
        // Passes the nine injected dependencies in the order they arrive and adds a constant false
        // as the final argument. That is the only thing this class sets beyond its parent.
        super(dialogService, asyncExecutor, navigationService, loginService, loginContextService, unsynchronizedDataService,
                resourceManager, overviewAccessLogger, offlineIssueView, false);
    }
}
