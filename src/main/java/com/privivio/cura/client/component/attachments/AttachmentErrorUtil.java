/*
 * Recognizes the two service failures that mean an attachment file is missing and shows a
 * not-found error for the given URL. The boolean tells the caller whether the failure was
 * consumed: true means the dialog was shown, and false means nothing was shown and the caller must
 * handle it.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServerNonFatalHttpErrorException;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.attachment.AttachmentNotFoundException;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.util.DialogService;

import java.io.FileNotFoundException;

import javax.inject.Inject;

public class AttachmentErrorUtil {
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    @Inject
    public AttachmentErrorUtil(DialogService dialogService, ResourceManager resourceManager) {
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    public boolean isHandled(ServiceException exception, String registeredUrl) {
        // A server-unavailable failure counts only when its cause is a FileNotFoundException.
        if (exception instanceof ServerNotAvailableException && exception.getCause() instanceof FileNotFoundException) {
            dialogService.showErrorWhenOnUIThread(new AttachmentNotFoundException(registeredUrl));
            return true;
        }

        // A non-fatal HTTP failure counts only when its cause is an HttpErrorException with code
        // 404; any other code, such as 500, falls through to false.
        if (exception instanceof ServerNonFatalHttpErrorException && exception.getCause() instanceof HttpErrorException && ((HttpErrorException) exception.getCause()).getErrorCode() == 404) {
            dialogService.showErrorWhenOnUIThread(new AttachmentNotFoundException(registeredUrl));
            return true;
        }

        return false;
    }
}
