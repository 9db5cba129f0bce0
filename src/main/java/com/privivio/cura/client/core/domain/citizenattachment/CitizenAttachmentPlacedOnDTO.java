/*
 * Records where an attachment is placed: its kind and the id of the owning resource, created
 * through mapDTO. mapDTO leaves kindDisplayName unset, so it stays null until some caller assigns
 * it. isCommunicationMessageInAttachment depends on kind being set.
 */
package com.privivio.cura.client.core.domain.citizenattachment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.citizenattachment.CitizenAttachmentKind;

public class CitizenAttachmentPlacedOnDTO {
  public CitizenAttachmentKind kind;
  public String kindDisplayName;
  public FHIRId ownerId;

  public static CitizenAttachmentPlacedOnDTO mapDTO(CitizenAttachmentKind kind, FHIRId ownerId) {
    CitizenAttachmentPlacedOnDTO dto = new CitizenAttachmentPlacedOnDTO();
    dto.kind = kind;
    dto.ownerId = ownerId;
    return dto;
  }

  // True for kinds whose communication message itself is carried as the attachment;
  // the communication is identified by ownerId.
  public boolean isCommunicationMessageInAttachment() {
    // Calls equals on kind, so a DTO created with a null kind throws a NullPointerException here.
    return kind.equals(CitizenAttachmentKind.DT_LETTER) || kind.equals(CitizenAttachmentKind.LETTER) || kind.equals(CitizenAttachmentKind.INCOMING_DIGITAL_POST_CITIZEN) || kind.equals(CitizenAttachmentKind.INCOMING_DIGITAL_POST_ORGANIZATION);
  }
}
