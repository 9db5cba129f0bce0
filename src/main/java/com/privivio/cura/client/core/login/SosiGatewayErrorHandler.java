/*
 * Decides how SOSI gateway service errors are presented. A missing connection and a wrong password
 * each show an error dialog. An error that asks for re-login opens the NSP login dialog and keeps
 * the failed task for replay. Anything else is left for the caller.
 */
package com.privivio.cura.client.core.login;

import ca.uhn.fhir.rest.server.exceptions.PreconditionFailedException;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraAsyncTask;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.util.DialogService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton, so the app shares one stored re-login task, the one that
 * NspLoginSpecializedDialogFragment replays.
 */
@Singleton
public class SosiGatewayErrorHandler extends LoginErrorUtil {

    private final CuraLogger curaLogger;
    /**
     * Kept here as well because the base class's dialog service field is private.
     */
    private final DialogService dialogService;

    @Inject
    public SosiGatewayErrorHandler(CuraLogger curaLogger,
                                   DialogService dialogService,
                                   ResourceManager resourceManager,
                                   AsyncExecutor asyncExecutor,
                                   NspLoginSpecializedDialogService nspLoginSpecializedDialogService) {
        super(dialogService, resourceManager, asyncExecutor, nspLoginSpecializedDialogService);
        this.curaLogger = curaLogger;
        this.dialogService = dialogService;
    }

    @Override
    public boolean isHandled(ServiceException se, CuraAsyncTask<?> taskToDoAfterRelogin, String extraTextKey) {
        // Checks run in a fixed order: no connection, then wrong password, then re-login.
        if (se instanceof ServiceNoConnectionException) {
            curaLogger.logDebug("Service unavailable ", se);
            dialogService.showErrorWithResources("external_appointments_issue_service_unavailable");
            return true;
        } else if (isWrongPassword(se)) {
            curaLogger.logDebug("Wrong password ", se);
            dialogService.showErrorWithResources("external_appointments_issue_wrong_password");
            return true;
        }
        // The optional text key is resolved into the message shown in the re-login dialog.
        if (isReloginRequired(se)) {
            return relogin(se, taskToDoAfterRelogin, extraTextKey);
        }

        // False tells the caller to handle the error itself; a null exception also ends here,
        // since every check fails for null.
        return false;
    }


    /**
     * A wrong password is recognised only as a PreconditionFailedException cause with status 412.
     */
    private boolean isWrongPassword(ServiceException se) {
        return se != null
                && se.getCause() instanceof PreconditionFailedException
                && ((PreconditionFailedException) se.getCause()).getStatusCode() == 412;
    }
}
