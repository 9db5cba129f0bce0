/*
 * Builds a BusinessTimestampDTO from a timestamp wrapper. The practitioner and organization
 * display names can be replaced by names taken from loaded resources.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.BusinessTimestampDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;

public class BusinessTimestampDTOMapper {

  /**
   * modifiedBy and updatingOrganization may be null, and they are used only when the timestamp has
   * content.
   */
  public static BusinessTimestampDTO map(CuraTimestamp caTimestamp, CuraPractitioner modifiedBy, CuraOrganization updatingOrganization){
    BusinessTimestampDTO businessTimestampDTO = new BusinessTimestampDTO();
    // A null or empty timestamp gives back a new DTO with no fields set, so the result is never
    // null.
    if (caTimestamp != null && !caTimestamp.isEmpty()){
      businessTimestampDTO.time = caTimestamp.getInstant();
      businessTimestampDTO.modifiedBy = new FHIRId(caTimestamp.getUser().getId());
      businessTimestampDTO.practitionerRole = caTimestamp.getPractitionerRole().getCode();
      businessTimestampDTO.loginOrganization = new FHIRId(caTimestamp.getOrganization().getId());
      businessTimestampDTO.practitionerName = caTimestamp.getUser().getDisplay();
      businessTimestampDTO.organizationName = caTimestamp.getOrganization().getDisplay();

      if (modifiedBy != null ){
        // Replaces the user display text with the given and family names joined by one space.
        businessTimestampDTO.practitionerName = modifiedBy.getName().getGiven() + " " +modifiedBy.getName().getFamily();
      }
      if (updatingOrganization != null){
        // Replaces the organization display text from the timestamp with the loaded organization's
        // name.
        businessTimestampDTO.organizationName= updatingOrganization.getName();
      }
    }
    return businessTimestampDTO;
  }
}
