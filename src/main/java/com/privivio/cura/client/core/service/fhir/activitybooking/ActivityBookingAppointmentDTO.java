/*
 * Carries the fields of a booking appointment for a granted activity, and maps them onto a
 * BookingAppointment to produce the CuraAppointment resource that gets saved. The booking service
 * fills it either for a new booking or from a stored appointment. It hands the edited DTO back to
 * mapToCuraAppointment when the booking is submitted.
 */
package com.privivio.cura.client.core.service.fhir.activitybooking;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.domain.appointment.BookingAppointment;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivityBookingAppointmentDTO implements Serializable {

    /* Person properties */
    public Reference<CuraCitizen> citizenReference;

    /* Activity properties */
    public Date activityStartDate;
    public Date activityEndDate;
    public FHIRId activityId;

    /* Appointment properties */
    public FHIRId appointmentId;
    /**
     * Server version of the appointment when it was read; the booking service compares it with the
     * current server version to detect concurrent edits.
     */
    public String appointmentVersion;
    public String appointmentTitle;
    public Date appointmentStartDate;
    public Date appointmentEndDate;
    public String appointmentComment;
    public AppointmentStatusEnum appointmentStatus;
    public List<Reference<CuraLocation>> locationReferences;
    public List<Reference<CuraPractitioner>> practitionerReferences;
    public AppointmentMeetingForm appointmentMeetingForm;

    /* Encounter properties */
    public FHIRId encounterId;
    /**
     * When true, booking creates or updates an encounter whose driving arrangement is taken from
     * isTransportationRightOrdered; when false, no encounter is written.
     */
    public boolean hasTransportationRight;
    public boolean isTransportationRightOrdered;
    public boolean isAttended;

    /*service specific DTO's*/
    public ClientTimestampsDTO clientTimestampsDTO;
    public TranslationDTO translationDTO;

    /**
     * Writes the DTO onto the given BookingAppointment in place and returns its underlying
     * resource; status, ids and encounter fields are not copied here. The request reference is
     * passed along with the citizen to tie the citizen to the granted activity.
     */
    public static CuraAppointment mapToCuraAppointment(ActivityBookingAppointmentDTO dto, BookingAppointment appointment, Reference<CuraGrantedProcedureRequest> requestReference) {
        appointment.setDescription(dto.appointmentTitle);
        appointment.setStart(dto.appointmentStartDate);
        appointment.setEnd(dto.appointmentEndDate);
        appointment.setComment(dto.appointmentComment);
        appointment.setPractitionersOnAppointment(dto.practitionerReferences);
        appointment.setCitizenWithGrantOnAppointment(dto.citizenReference, requestReference);

        // A translation is attached only when a language is present. It goes onto the first
        // subject participant, so one must exist by this point, after the citizen has been set
        // just above.
        if (dto.translationDTO != null && !StringUtils.isEmpty(dto.translationDTO.language)) {
            Translation translation = new Translation().setTranslationApproved(dto.translationDTO.isTranslationApproved).setTranslationArranged(dto.translationDTO.isTranslationArranged).setTranslationLanguage(dto.translationDTO.language);
            appointment.getSubjectParticipants().get(0).setTranslation(translation);
        }
        appointment.setLocations(dto.locationReferences);
        appointment.setMeetingForm(dto.appointmentMeetingForm);

        return appointment.getResource();
    }
}
