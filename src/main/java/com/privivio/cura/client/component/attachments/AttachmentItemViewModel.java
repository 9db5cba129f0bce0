/*
 * Presents one attachment reference as a removable list row. The name combines the title, the file
 * type and the size, and the show action opens the attachment through the supplied viewer. The
 * constructor assigns all fields before it calls setValues.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ContentTypeToDisplay;
import com.privivio.cura.client.core.util.SimpleAction;

import java.text.DecimalFormat;

public class AttachmentItemViewModel extends RemovableListItemViewModel {

    private final AttachmentReferenceDTO attachmentReferenceDTO;
    private final AttachmentViewer attachmentViewer;
    private final ResourceManager resourceManager;

    public AttachmentItemViewModel(AttachmentReferenceDTO attachmentReferenceDTO, AttachmentViewer attachmentViewer, ResourceManager resourceManager, boolean allowRemoval) {
        super(allowRemoval);
        this.attachmentReferenceDTO = attachmentReferenceDTO;
        this.attachmentViewer = attachmentViewer;
        this.resourceManager = resourceManager;

        setValues();
    }

    public AttachmentReferenceDTO getAttachmentReferenceDTO() {
        return attachmentReferenceDTO;
    }

    @Override
    protected String getNameValue() {
        // For example, title "Report" with type application/pdf and size 2048 bytes gives "Report
        // (PDF - 2 KB)". An unsupported content type makes this throw, because
        // getFileTypeDisplayName throws.
        return attachmentReferenceDTO.title + " (" + getFileTypeDisplayName(attachmentReferenceDTO) + " - " + getFileSize(attachmentReferenceDTO) + ")";
    }

    @Override
    protected SimpleAction createShowAction() {
        return () -> attachmentViewer.showAttachment(new AttachmentViewerNavigationParamenter(attachmentReferenceDTO));
    }

    public String getFileSize(AttachmentReferenceDTO dto) {
        // A null DTO or a negative size gives the not-applicable resource text; size 0 still
        // formats as "0 KB".
        if (dto == null || dto.size < 0) {
            return resourceManager.getResource("attachment_not_applicable");
        }

        double sizeInKB = dto.size / 1024d;

        // Below 1024 KB the result is whole KB, rounded by DecimalFormat's default half-even mode:
        // 1536 bytes is 1.5 KB and shows as "2 KB". From 1024 KB up, one decimal in MB is shown:
        // 1,572,864 bytes gives "1.5 MB", and 3,145,728 bytes gives "3 MB".
        if (sizeInKB < 1024d) {
            DecimalFormat df = new DecimalFormat( "# KB" );
            return df.format(sizeInKB);
        }

        DecimalFormat df = new DecimalFormat( "#.# MB" );
        return df.format(sizeInKB / 1024d);
    }

    private String getFileTypeDisplayName(AttachmentReferenceDTO dto) {
        if (dto == null) {
            return resourceManager.getResource("attachment_not_applicable");
        }

        // Only exact "application/pdf" and any "image/" prefix are supported; every other content
        // type throws IllegalStateException.
        if (dto.contentType.equals("application/pdf")) {
            return ContentTypeToDisplay.PDF.name();
        }
        if (dto.contentType.startsWith("image/")) {
            return resourceManager.getResource("image_content_type_resource_name");
        }

        throw new IllegalStateException("Content type not supported: " + dto.contentType);
    }
}
