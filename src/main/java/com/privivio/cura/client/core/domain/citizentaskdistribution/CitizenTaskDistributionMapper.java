/*
 * Converts server resources into the distribution DTOs through overloaded static map methods, one
 * per resource type. Each task-like resource goes through mapTask, which sets id, kind and owners,
 * and then gets a citizen id where the resource has one. Practitioners come through
 * mapPractitioners, which falls back to an id-only DTO when a reference carries no loaded
 * resource. Nothing is kept between calls, so the methods can be called in any order.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.dutyroster.DutyRosterSlotDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the citizens, practitioners, tasks and appointments the task service reads to the
 * distribution DTOs.
 */
public class CitizenTaskDistributionMapper {

    public static CitizenDistributionDTO map(CuraCitizen citizen) {
        CitizenDistributionDTO dto = new CitizenDistributionDTO();
        dto.id = new FHIRId(citizen.getId());
        // Duty practitioners get the same fallback as task owners, so a practitioner not included
        // in the read still appears, by id with a null name.
        dto.dutyPractitioners = mapPractitioners(citizen.getDutyPractitionerses());
        return dto;
    }

    public static PractitionerDistributionDTO map(CuraPractitioner practitioner) {
        PractitionerDistributionDTO dto = new PractitionerDistributionDTO();
        dto.practitioner = PractitionerDTO.mapDTO(practitioner);
        return dto;
    }

    /**
     * Keeps the given slot list itself rather than a copy, replacing the empty default; passing
     * null leaves the field null.
     */
    public static PractitionerDistributionDTO map(CuraPractitioner practitioner, List<DutyRosterSlotDTO> dutyRosterSlots) {
        PractitionerDistributionDTO dto = map(practitioner);
        dto.dutyRosterSlots = dutyRosterSlots;
        return dto;
    }

    public static DistributionTaskDTO map(CuraCareHomeTask task) {
        DistributionTaskDTO dto = mapTask(new FHIRId(task.getId()), DistributionTaskType.CAREHOME_TASK, task.getOwners());
        // A care home task without a citizen keeps citizenId null, the same as an organizational
        // task.
        dto.citizenId = task.getCitizen() != null ? FHIRId.valueOf(task.getCitizen()) : null;
        return dto;
    }

    public static DistributionTaskDTO map(CuraOrganizationalTask task) {
        // Organizational tasks get no citizen id at all, so citizenId stays null.
        return mapTask(new FHIRId(task.getId()), DistributionTaskType.ORGANIZATIONAL_TASK, task.getOwners());
    }

    /**
     * The practitioner participants are the appointment's owners and its citizen participant its
     * citizen.
     */
    public static DistributionTaskDTO map(CuraAppointment appointment) {
        List<Reference<CuraPractitioner>> practitioners = new ArrayList<>();
        for (CuraAppointment.UserParticipant participant : appointment.getUserParticipants()) {
            practitioners.add(participant.getActor());
        }
        DistributionTaskDTO dto = mapTask(new FHIRId(appointment.getId()), DistributionTaskType.APPOINTMENT, practitioners);
        // Each citizen participant overwrites the id, so with several the last one is kept; with
        // none, citizenId stays null.
        for (CuraAppointment.SubjectParticipant participant : appointment.getSubjectParticipants()) {
            dto.citizenId = FHIRId.valueOf(participant.getActor());
        }
        return dto;
    }

    private static DistributionTaskDTO mapTask(FHIRId id, DistributionTaskType taskType, List<Reference<CuraPractitioner>> owners) {
        DistributionTaskDTO dto = new DistributionTaskDTO();
        dto.id = id;
        dto.taskType = taskType;
        dto.owners = mapPractitioners(owners);
        return dto;
    }

    /**
     * A practitioner whose resource was not included is given by its id alone.
     */
    private static List<PractitionerDTO> mapPractitioners(List<Reference<CuraPractitioner>> references) {
        List<PractitionerDTO> practitioners = new ArrayList<>();
        for (Reference<CuraPractitioner> reference : references) {
            // The instanceof test also covers a reference with no resource, since null is never an
            // instance of anything.
            CuraPractitioner practitioner = reference.getResource() instanceof CuraPractitioner ? (CuraPractitioner) reference.getResource() : null;
            // Example: a reference whose resource was not loaded yields a DTO with the id taken
            // from the reference and a null name.
            practitioners.add(practitioner != null ? PractitionerDTO.mapDTO(practitioner) : PractitionerDTO.mapDTO(FHIRId.valueOf(reference), null));
        }
        return practitioners;
    }
}
