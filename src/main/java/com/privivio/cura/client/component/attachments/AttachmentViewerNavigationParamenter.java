/*
 * Carries which attachment a viewer screen should open: a reference DTO, optionally with a
 * resource id, or a local URL alone. Each constructor leaves the remaining fields null, so readers
 * must check which one is set. The PDF fragment requires the DTO and throws when it is null.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class AttachmentViewerNavigationParamenter implements NavigationParameter {

    private String resourceId;
    private String localUrl;
    private AttachmentReferenceDTO attachment;

    public AttachmentViewerNavigationParamenter(String resourceId, AttachmentReferenceDTO attachment) {
        this.resourceId = resourceId;
        this.attachment = attachment;
    }

    public AttachmentViewerNavigationParamenter(AttachmentReferenceDTO attachment) {
        this.attachment = attachment;
    }

    public AttachmentViewerNavigationParamenter(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public AttachmentReferenceDTO getAttachmentDt() {
        return attachment;
    }

    public String getLocalUrl() {
        return localUrl;
    }

}
