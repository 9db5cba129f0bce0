/*
 * Opens an attachment described by a navigation parameter; AttachmentItemViewModel calls it from
 * its show action.
 */
package com.privivio.cura.client.component.attachments;

public interface AttachmentViewer {
    void showAttachment(AttachmentViewerNavigationParamenter attachmentViewerNavigationParamenter);
}
