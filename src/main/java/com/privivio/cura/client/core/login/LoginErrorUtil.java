/*
 * Base class for login error handling. Subclasses decide in isHandled whether a ServiceException
 * was dealt with. When re-login is needed, relogin stores the task that failed and shows the NSP
 * login dialog, and redoTaskAfterLogin runs that stored task once the login succeeds.
 */
package com.privivio.cura.client.core.login;

import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraAsyncTask;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.util.DialogService;

public abstract class LoginErrorUtil {

    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final NspLoginSpecializedDialogService nspLoginSpecializedDialogService;
    /**
     * Written by every relogin call and kept until the next one replaces it; redoTaskAfterLogin
     * reads it.
     */
    private CuraAsyncTask<?> taskToDoAfterRelogin;

    protected LoginErrorUtil(DialogService dialogService,
                             ResourceManager resourceManager,
                             AsyncExecutor asyncExecutor,
                             NspLoginSpecializedDialogService nspLoginSpecializedDialogService) {
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.nspLoginSpecializedDialogService = nspLoginSpecializedDialogService;
    }

    /**
     * Calls the three-argument form with no extra text key.
     */
    public boolean isHandled(ServiceException se, CuraAsyncTask<?> taskToDoAfterRelogin) {
        return isHandled(se, taskToDoAfterRelogin, null);
    }

    public abstract boolean isHandled(ServiceException se, CuraAsyncTask<?> taskToDoAfterRelogin, String extraTextKey);

    /**
     * Does nothing if relogin has never stored a task.
     */
    public void redoTaskAfterLogin() {
        if (taskToDoAfterRelogin != null) {
            asyncExecutor.executeAsyncTaskAndReLockUI(taskToDoAfterRelogin);
        }
    }

    protected boolean relogin(ServiceException se, CuraAsyncTask<?> taskToDoAfterRelogin) {
        return relogin(se, taskToDoAfterRelogin, null);
    }

    protected boolean relogin(ServiceException se, CuraAsyncTask<?> taskToDoAfterRelogin, String extraTextKey) {
        this.taskToDoAfterRelogin = taskToDoAfterRelogin;

        // A non-null key is resolved through the resource manager; a null key gives the dialog a
        // null message.
        String extraText = extraTextKey != null
                ? resourceManager.getResource(extraTextKey)
                : null;
        nspLoginSpecializedDialogService.showDialog(extraText);

        // Always reports the error as handled, since the dialog has been shown.
        return true;

    }

    protected boolean isReloginRequired(ServiceException se) {
        // Matches only security exceptions whose message contains the re-login marker text.
        return se instanceof ServiceSecurityException && se.getMessage().contains("SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID");
    }

    protected boolean isHttpErrorCode(ServiceException se, int httpUnauthorized) {
        // Compares the cause's status with whatever code is passed in; for example, passing 401
        // matches only a server response exception with status 401.
        return se.getCause() instanceof BaseServerResponseException && ((BaseServerResponseException) se.getCause()).getStatusCode() == httpUnauthorized;
    }

}
