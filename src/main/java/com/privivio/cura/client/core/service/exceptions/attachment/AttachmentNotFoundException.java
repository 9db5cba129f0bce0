package com.privivio.cura.client.core.service.exceptions.attachment;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * The file of an attachment could not be found at its registered url.
 */
public class AttachmentNotFoundException extends ServiceException {

    private final String registeredUrl;

    /**
     * The url is kept for callers. A null url reads as "null" in the message.
     */
    public AttachmentNotFoundException(String registeredUrl) {
        super("Attachment not found: " + registeredUrl);
        this.registeredUrl = registeredUrl;
    }

    public String getRegisteredUrl() {
        return registeredUrl;
    }
}
