/*
 * Converts between an enrolling resource and EnrollingDTO. Reading fills in display names from the
 * organization and practitioner resources attached to the references. Writing sets only
 * references, the period and the note.
 */
package com.privivio.cura.client.core.domain.enrolling;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraEnrolling;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

public class EnrollingMapper extends DTOMapper<EnrollingDTO, CuraEnrolling> {

  @Override
  public EnrollingDTO map(CuraEnrolling curaEnrolling) {
    EnrollingDTO enrollingDTO = new EnrollingDTO();

    enrollingDTO.id = new FHIRId(curaEnrolling.getId());

    enrollingDTO.citizenId = new FHIRId(curaEnrolling.getCitizen().getId());
    enrollingDTO.organizationId = new FHIRId(curaEnrolling.getAuthor().getId());
    // The organization name is read from the resource attached to the author reference. This
    // relies on the author having been included in the read, which EnrollingService requests with
    // INCLUDE_AUTHOR.
    enrollingDTO.organizationName =
        curaEnrolling.getAuthor().getResource(CuraOrganization.class).getName();
    enrollingDTO.practitionerId = new FHIRId(curaEnrolling.getParticipant().getMember().getId());
    // The practitioner name is the display name of a Practitioner built from the member resource
    // attached to the participant. That resource must have been loaded with
    // INCLUDE_PARTICIPANT_MEMBER.
    enrollingDTO.practitionerName =
        new Practitioner(
                curaEnrolling.getParticipant().getMember().getResource(CuraPractitioner.class))
            .getDisplayName();
    enrollingDTO.startDate = curaEnrolling.getPeriod().getStart();
    enrollingDTO.endDate = curaEnrolling.getPeriod().getEnd();
    // The note must be present on the resource, because its text is read without any check.
    enrollingDTO.note = curaEnrolling.getNote().getText();
    return enrollingDTO;
  }

  @Override
  public CuraEnrolling map(EnrollingDTO enrollingDTO, CuraEnrolling curaEnrolling) {

    curaEnrolling.setCitizen(enrollingDTO.citizenId.getReference());
    curaEnrolling.setAuthor(enrollingDTO.organizationId.getReference());
    // The member is set on the participant object the resource already holds, not on a new
    // participant, so the participant's other fields are kept.
    curaEnrolling.getParticipant().setMember(enrollingDTO.practitionerId.getReference());
    curaEnrolling.setPeriod(new Period(enrollingDTO.startDate, enrollingDTO.endDate));
    // The note's text is overwritten in place, so the existing note object is reused.
    curaEnrolling.getNote().setText(enrollingDTO.note);

    return curaEnrolling;
  }
}
