/*
 * Turns service failures from the medication integration into user-facing dialogs, on top of the
 * login error handling it inherits. isHandled tests a failure against four cases in a fixed order
 * and stops at the first match: a missing resource, an unavailable service or lost connection, a
 * precondition failure carrying server diagnostics, and finally a required relogin. Each dialog
 * case logs the failure, shows a localized information dialog with a close button and reports the
 * failure as handled. Anything unmatched returns false so the caller can deal with it.
 */
package com.privivio.cura.client.component.medication.fmk;

import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.rest.server.exceptions.PreconditionFailedException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraAsyncTask;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.LoginErrorUtil;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;

import javax.inject.Inject;

public class FMKErrorUtil extends LoginErrorUtil {

    private final CuraLogger curaLogger;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    @Inject
    public FMKErrorUtil(CuraLogger curaLogger, DialogService dialogService, ResourceManager resourceManager, AsyncExecutor asyncExecutor, NspLoginSpecializedDialogService nspLoginSpecializedDialogService) {
        super(dialogService, resourceManager, asyncExecutor, nspLoginSpecializedDialogService);
        this.curaLogger = curaLogger;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    /**
     * Returns true once a dialog has been shown, returns whatever the inherited relogin reports in
     * the relogin case, and returns false otherwise.
     */
    @Override
    public boolean isHandled(ServiceException e, CuraAsyncTask<?> asyncTask, String reloginEndpoint) {
        // Checked first, so a not-found cause is logged only at debug level and shown as a no-data
        // message rather than as a warning.
        if (isCauseNoResourceFound(e)) {
            curaLogger.logDebug("FMK resource not found", e);
            this.dialogService.showInformation(this.resourceManager.getResource("medication_integration_no_data_message"), this.resourceManager.getResource("medication_integration_no_data_title"), this.resourceManager.getResource("close_imperative"));
            return true;
        } else if (isCauseServiceUnavailable(e) || e instanceof ServerConnectionException) {
            curaLogger.logWarning("Service unavailable", e);
            this.dialogService.showInformation(resourceManager.getResource("medication_integration_internet_not_available_message"), resourceManager.getResource("medication_integration_internet_not_available_title"), resourceManager.getResource("close_imperative"));
            return true;
        } else if (isFMKErrorMessage(e)) {
            curaLogger.logWarning("FMK error message recevied", e);
            String message = e.getMessage();
            // This cast is only reached after isFMKErrorMessage has confirmed that the cause is a
            // PreconditionFailedException, and the outcome is read as a DSTU2 OperationOutcome.
            OperationOutcome operationOutcome = (OperationOutcome) ((PreconditionFailedException) e.getCause()).getOperationOutcome();
            // Only the first issue's diagnostics text is used.
            String diagnostics = operationOutcome.getIssue().get(0).getDiagnostics();
            // When that first issue has no diagnostics, the exception's own message is shown
            // instead.
            this.dialogService.showInformation(diagnostics == null ? message : diagnostics, resourceManager.getResource("medication_integration_server_message_title"), resourceManager.getResource("close_imperative"));
            return true;
        } else if (isReloginRequired(e)) {
            // Reached only when none of the three dialog cases matched.
            return relogin(e, asyncTask);
        } else return false;
    }

    private boolean isFMKErrorMessage(ServiceException serviceException) {
        if (serviceException.getCause() instanceof PreconditionFailedException) {
            return true;
        }
        return false;
    }

    private boolean isCauseNoResourceFound(ServiceException serviceException) {
        if (serviceException.getCause() instanceof ResourceNotFoundException) {
            return true;
        }
        return false;
    }

    private boolean isCauseServiceUnavailable(ServiceException serviceException) {
        // Uses the inherited HTTP status check with code 503.
        return isHttpErrorCode(serviceException, 503);
    }
}
