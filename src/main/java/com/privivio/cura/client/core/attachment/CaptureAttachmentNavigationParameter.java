package com.privivio.cura.client.core.attachment;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Asks the capture screens for a photo, video or sound recording for the attachment field of a
 * resource.
 */
public class CaptureAttachmentNavigationParameter implements NavigationParameter {

    private final String resourceId;
    private final String fieldIdentifier;
    private final AttachmentCaptureType captureType;

    /**
     * The capture type picks the kind of recording; the resource and field identifiers say where
     * the result belongs.
     */
    public CaptureAttachmentNavigationParameter(String resourceId, String fieldIdentifier, AttachmentCaptureType captureType) {
        this.resourceId = resourceId;
        this.fieldIdentifier = fieldIdentifier;
        this.captureType = captureType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getFieldIdentifier() {
        return fieldIdentifier;
    }

    public AttachmentCaptureType getCaptureType() {
        return captureType;
    }
}
