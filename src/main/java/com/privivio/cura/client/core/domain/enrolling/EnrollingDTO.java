/*
 * Carries one enrolling of a citizen: the organization, the practitioner and their role, the date
 * span and a free-text note. The id and citizen id come from the DTO base type.
 */
package com.privivio.cura.client.core.domain.enrolling;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;

public class EnrollingDTO extends DTO {
  public FHIRId organizationId;
  public String organizationName; // derived not saved

  public FHIRId practitionerId;
  public String practitionerName; // derived not saved
  /**
   * When a new enrolling is saved, this text is compared with the display of each practitioner
   * role's first coding to pick the role for the internal contact.
   */
  public String practitionerRole;

  public Date startDate;
  public Date endDate;
  public String note;
}
