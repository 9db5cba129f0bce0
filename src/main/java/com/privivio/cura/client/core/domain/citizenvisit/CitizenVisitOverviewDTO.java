/*
 * Builds the rows of a citizen's visit overview from two sources: appointments, together with the
 * encounters, procedures and grants read for them, and care home tasks. Both mapList overloads
 * produce the same DTO shape, taking kind, start and practitioners from their source, and every
 * listed activity becomes an activity entry. Only appointment rows can get a delivery status, a
 * grant id and deviation reasons, because only they are matched against encounters and procedures;
 * task rows pass an empty procedure list.
 */
package com.privivio.cura.client.core.domain.citizenvisit;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One visit of the citizen visit overview: an appointment or a care home task, its kind (the
 * appointment type or task kind code the timestamp lookup takes), its start, practitioners and
 * activities with their deviations.
 */
public class CitizenVisitOverviewDTO implements Serializable {

    public FHIRId id;
    public String kindOfEvent;
    public Date start;
    public String deliveryStatus;
    public FHIRId grantId;
    public List<PractitionerNameDTO> practitioners = new ArrayList<>();
    public List<CitizenVisitActivityDeviationDTO> includedActivities = new ArrayList<>();

    /**
     * An activity counts as deviated when a procedure of the appointment's encounter with the
     * activity's code is marked not performed; the grant is the citizen participant's.
     */
    public static List<CitizenVisitOverviewDTO> mapList(String citizenIdPart, List<CuraAppointment> appointments, List<CuraEncounter> encounters,
                                                        List<CuraProcedure> procedures, List<CuraGrantedProcedureRequest> grantedProcedureRequests) {
        List<CitizenVisitOverviewDTO> dtos = new ArrayList<>();
        for (CuraAppointment appointment : appointments) {
            CitizenVisitOverviewDTO dto = new CitizenVisitOverviewDTO();
            dto.id = new FHIRId(appointment.getId());
            // The kind is the appointment type's code, or null when the appointment has no type;
            // the delivery status below follows the same rule.
            dto.kindOfEvent = appointment.getAppointmentType() != null ? appointment.getAppointmentType().getCode() : null;
            dto.start = appointment.getStart();
            dto.deliveryStatus = appointment.getDeliveryStatus() != null ? appointment.getDeliveryStatus().getCode() : null;
            for (CuraAppointment.UserParticipant participant : appointment.getUserParticipants()) {
                addPractitioner(dto, participant.getActor());
            }
            for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
                // A participant is matched against the grants only when it is this citizen and
                // names a grant. The comparison uses the id part, so the version and base address
                // of the reference do not affect it.
                if (citizenIdPart.equals(participant.getActor().getId().getIdPart()) && !participant.getGrant().isEmpty()) {
                    for (CuraGrantedProcedureRequest grant : grantedProcedureRequests) {
                        // Grants are compared by id part; if none match, grantId stays null, and a
                        // later match overwrites an earlier one.
                        if (grant.getId().getIdPart().equals(participant.getGrant().getId().getIdPart())) {
                            dto.grantId = new FHIRId(grant.getId());
                        }
                    }
                }
            }
            // Procedures belong to an appointment through its encounters. Every encounter whose
            // appointment reference has this appointment's id part counts, and every procedure
            // pointing to such an encounter is collected. Work grows with appointments times
            // encounters times procedures.
            List<CuraProcedure> appointmentProcedures = new ArrayList<>();
            for (CuraEncounter encounter : encounters) {
                if (appointment.getId().getIdPart().equals(encounter.getAppointment().getId().getIdPart())) {
                    for (CuraProcedure procedure : procedures) {
                        if (encounter.getId().getIdPart().equals(procedure.getEncounter().getId().getIdPart())) {
                            appointmentProcedures.add(procedure);
                        }
                    }
                }
            }
            for (Coding activity : appointment.getActivities()) {
                dto.includedActivities.add(mapActivity(activity, appointmentProcedures));
            }
            dtos.add(dto);
        }
        return dtos;
    }

    public static List<CitizenVisitOverviewDTO> mapList(List<CuraCareHomeTask> tasks) {
        List<CitizenVisitOverviewDTO> dtos = new ArrayList<>();
        for (CuraCareHomeTask task : tasks) {
            CitizenVisitOverviewDTO dto = new CitizenVisitOverviewDTO();
            dto.id = new FHIRId(task.getId());
            dto.kindOfEvent = task.getKind() != null ? task.getKind().getCode() : null;
            // Task rows start at the task's actual start date and never get a delivery status or
            // grant id.
            dto.start = task.getActualStartDate();
            for (Reference<CuraPractitioner> performer : task.getOwners()) {
                addPractitioner(dto, performer);
            }
            for (Coding activity : task.getActivities()) {
                // An empty procedure list is passed, so every activity of a task has a null
                // deviation reason.
                dto.includedActivities.add(mapActivity(activity, new ArrayList<>()));
            }
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Practitioners whose resource was not loaded are skipped, so the list can be shorter than the
     * participants or owners.
     */
    private static void addPractitioner(CitizenVisitOverviewDTO dto, Reference<CuraPractitioner> reference) {
        if (reference.getResource() instanceof CuraPractitioner) {
            dto.practitioners.add(PractitionerNameDTO.mapDTO((CuraPractitioner) reference.getResource()));
        }
    }

    private static CitizenVisitActivityDeviationDTO mapActivity(Coding activity, List<CuraProcedure> procedures) {
        CitizenVisitActivityDeviationDTO dto = new CitizenVisitActivityDeviationDTO();
        dto.activity = CodeDTO.mapDTO(activity);
        // When several procedures match, each one overwrites the reason, so the last match's text
        // is kept.
        for (CuraProcedure procedure : procedures) {
            CodeableConceptDt code = procedure.getCode();
            // A procedure counts only if notPerformed is exactly TRUE, it has at least one coding,
            // its first coding's code equals the activity code, and it gives a reason; other
            // codings are not compared. Example: activity code A with one not-performed procedure
            // coded A whose reason reads "ill" gives "ill", and a performed procedure coded A adds
            // nothing.
            if (Boolean.TRUE.equals(procedure.getNotPerformed()) && code != null && !code.getCoding().isEmpty()
                    && activity.getCode() != null && activity.getCode().equals(code.getCodingFirstRep().getCode())
                    && procedure.getReasonNotPerformed() != null) {
                dto.deviationReason = procedure.getReasonNotPerformed().getText();
            }
        }
        return dto;
    }
}
