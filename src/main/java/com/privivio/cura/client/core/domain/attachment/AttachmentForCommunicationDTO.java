/*
 * Serializable bean that pairs a block of observation text with a list of attachment references.
 * Both values are exposed through plain getters and setters, with no checks.
 */
package com.privivio.cura.client.core.domain.attachment;

import java.io.Serializable;
import java.util.List;

public class AttachmentForCommunicationDTO implements Serializable {

    private String observationsAsString;
    private List<AttachmentReferenceDTO> attachmentReferenceDTOs;

    public String getObservationsAsString() {
        return observationsAsString;
    }

    public void setObservationsAsString(String observationsAsString) {
        this.observationsAsString = observationsAsString;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes the list also
     * changes this object.
     */
    public List<AttachmentReferenceDTO>  getAttachmentReferenceDTOs() {
        return attachmentReferenceDTOs;
    }

    public void setAttachmentReferenceDTOs(List<AttachmentReferenceDTO> attachmentReferenceDTOs) {
        this.attachmentReferenceDTOs = attachmentReferenceDTOs;
    }
}
