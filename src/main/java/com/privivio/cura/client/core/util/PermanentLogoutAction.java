/*
 * Injectable logout action whose only behaviour of its own is fixing the last AbstractLogoutAction
 * constructor argument to true; every other collaborator is passed through unchanged from
 * injection.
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

/**
 * Logout action created with the permanent flag set.
 * 
 *
 */
public class PermanentLogoutAction extends AbstractLogoutAction {

    /**
     * Argument order must match AbstractLogoutAction's constructor exactly, since nine services
     * plus the boolean are passed by position; the trailing true is the only value not taken from
     * the injector.
     */
    @Inject
    public PermanentLogoutAction(DialogService dialogService, AsyncExecutor asyncExecutor, NavigationService navigationService,
            LoginService loginService, LoginContextService loginContextService, UnsynchronizedDataService unsynchronizedDataService,
            ResourceManager resourceManager, OverviewAccessLogger overviewAccessLogger,
            OfflineIssueView offlineIssueView) {
        super(dialogService, asyncExecutor, navigationService, loginService, loginContextService, unsynchronizedDataService, resourceManager, overviewAccessLogger, offlineIssueView, true);
    }
}
