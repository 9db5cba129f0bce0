/*
 * Builds a flat row for preventive home care lists from three inputs: a citizen resource, the
 * citizen's already mapped master data, and separately gathered invitation, appointment and status
 * values. The static map method is the only entry point. It copies most arguments straight through
 * and derives age, gender, marital status, street segment and the admitted flag from the two
 * citizen inputs. It also collapses two vulnerability flags into one category string, and turns
 * the nullable Boolean flags into plain true or false so readers of those fields need no null
 * checks.
 */
package com.privivio.cura.client.core.domain.preventivevisit;

import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.common.DisplayMaritalStatus;
import com.privivio.cura.client.core.domain.streetsegmentsetup.StreetSegmentDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraStreetSegment;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;

import java.util.Date;

import org.apache.commons.lang3.BooleanUtils;

public class CitizenPreventiveHomeCareDTO {

    public CitizenMasterdataDTO citizen;
    public Boolean isTerminalCitizen;
    public Boolean isNursingCitizen;
    public Integer age;
    public AdministrativeGenderEnum gender;
    public DisplayMaritalStatus maritalStatus;
    public Date lastInvitationDate;
    public CommunicationRequestStatusEnum lastInvitationStatus;
    public Date lastAppointmentDate;
    public AppointmentDeliveryStatus lastAppointmentDeliveryStatus;
    public AppointmentStatusEnum lastAppointmentStatus;
    public StreetSegmentDTO streetSegment;
    public Boolean isDeclinedVisits;
    public Boolean isAdmittedCitizen;
    public Boolean isTemporaryAddress;
    public Date nextActionDate;
    public String responsibleEmployee;
    public String vulnerabilityCategory;

    /**
     * Callers pass the citizen twice: as the raw resource, for gender and marital status, and as
     * mapped master data, for age and location state; both are dereferenced, so neither may be
     * null.
     */
    public static CitizenPreventiveHomeCareDTO map(CuraCitizen citizen,
                                                   CitizenMasterdataDTO citizenMasterdataDTO,
                                                   CuraStreetSegment streetSegment,
                                                   Date lastInvitationDate,
                                                   CommunicationRequestStatusEnum lastInvitationStatus,
                                                   Date lastAppointmentDate,
                                                   AppointmentStatusEnum lastAppointmentStatus,
                                                   AppointmentDeliveryStatus lastAppointmentDeliveryStatus,
                                                   Boolean terminalCitizen,
                                                   Boolean isDeclinedVisits,
                                                   Date nextActionDate,
                                                   Boolean isVulnerableBecauseOfBecomingWidow,
                                                   Boolean isVulnerableBecauseOfLivingAlone,
                                                   Boolean isNursingCitizen,
                                                   String responsibleEmployee,
                                                   Boolean isTemporaryAddress) {
        CitizenPreventiveHomeCareDTO dto = new CitizenPreventiveHomeCareDTO();
        dto.citizen = citizenMasterdataDTO;
        // Age comes from the master data's age text, so "82" becomes 82; a null age gives null,
        // and text that is not a plain integer makes parseInt throw NumberFormatException.
        dto.age = citizenMasterdataDTO.age != null ? Integer.parseInt(dto.citizen.age) : null;
        dto.gender = citizen.getGender();
        dto.maritalStatus = DisplayMaritalStatus.getDisplayMaritalStatus(citizen);
        dto.lastInvitationDate = lastInvitationDate;
        dto.lastInvitationStatus = lastInvitationStatus;
        dto.lastAppointmentDate = lastAppointmentDate;
        dto.lastAppointmentStatus = lastAppointmentStatus;
        dto.lastAppointmentDeliveryStatus = lastAppointmentDeliveryStatus;
        dto.streetSegment = streetSegment != null ? StreetSegmentDTO.mapDTO(streetSegment) : null;
        // BooleanUtils.toBoolean maps null to false, so an unknown flag reads as not terminal, not
        // declined and so on.
        dto.isTerminalCitizen = BooleanUtils.toBoolean(terminalCitizen);
        dto.isDeclinedVisits = BooleanUtils.toBoolean(isDeclinedVisits);
        // Any location state other than NORMAL, including null, marks the citizen as admitted.
        dto.isAdmittedCitizen = BooleanUtils.toBoolean(citizenMasterdataDTO.citizenLocationState != CitizenLocationState.NORMAL);
        dto.isNursingCitizen = BooleanUtils.toBoolean(isNursingCitizen);
        dto.isTemporaryAddress = BooleanUtils.toBoolean(isTemporaryAddress);
        dto.nextActionDate = nextActionDate;
        dto.responsibleEmployee = responsibleEmployee;

        // Widow wins over living alone: both true gives WIDOW, only living alone gives LIVE_ALONE,
        // and neither leaves null. Unlike the flags above, these two are unboxed directly, so they
        // must not be null.
        dto.vulnerabilityCategory = null;
        if (isVulnerableBecauseOfBecomingWidow) {
            dto.vulnerabilityCategory = "WIDOW";
        } else if (isVulnerableBecauseOfLivingAlone) {
            dto.vulnerabilityCategory = "LIVE_ALONE";
        }

        return dto;
    }
}
