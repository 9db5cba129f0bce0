/*
 * Sorts a synchronized FHIR record into at most one special event type, using its profile list and
 * substring checks on its raw JSON text.
 */
package com.privivio.cura.client.core.util.dataevent;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;

import com.privivio.cura.services.api.synchronization.SynchronizationDTO;
import com.privivio.cura.services.api.valuesets.DynamicObservationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.List;

public enum CitizenSynchronizedSpecialEventType {
    EXTERNAL_MEDICINE, ADMISSION, IMPORTANT_OBSERVATION, REMINDER_TASK, BOOKING_ACTIVITY, PLANNED_PROCEDURE_REQUEST;

    /**
     * These markers are matched as plain substrings of the JSON, so a match depends on the exact
     * formatting, with no whitespace around the colon.
     */
    private static final String ACTIVE_MEDICATION_FLAG_JSON = "\"status\":\"" + FlagStatusEnum.ACTIVE.getCode() + "\"";
    private static final String IMPORTANT_OBSERVATION_JSON = "\"code\":\"" + DynamicObservationFlagTypeValueSet.IMPORTANT.getCode() + "\"";
    private static final String REMINDER_TASK_JSON = "\"type\":\"" + TaskType.REMINDER.getCode() + "\"";
    /**
     * Matches an extension whose url ends in "/planningSystem" and is directly followed by a
     * booking valueCode.
     */
    private static final String BOOKING_ACTIVITY_JSON =
            "/planningSystem\",\"valueCode\":\"" + PlanningSystemValueSet.BOOKING.getCode() + "\"";

    /**
     * The branches are tried in order and the first match wins, so a record that has both the
     * hospital-encounter profile and the planned-procedure-request profile yields only ADMISSION.
     * ADMISSION depends on the profiles alone, and a record that matches no branch adds nothing.
     */
    public static void addSpecialEventForDTO(CitizenSynchronizedEvent citizenSynchronizedEvent, SynchronizationDTO synchronizationDTO) {
        List<String> profiles = synchronizationDTO.getProfiles();
        String fhirData = synchronizationDTO.getFhirData();
        if (profiles.contains("http://curafhir.dk/p/CuraExternalMedicationChangeFlag") &&
                fhirData.contains(ACTIVE_MEDICATION_FLAG_JSON)) {
            citizenSynchronizedEvent.addEvent(EXTERNAL_MEDICINE);
        } else if (profiles.contains("http://curafhir.dk/p/CuraDynamicObservation") &&
                fhirData.contains(IMPORTANT_OBSERVATION_JSON)) {
            citizenSynchronizedEvent.addEvent(IMPORTANT_OBSERVATION);
        } else if (profiles.contains("http://curafhir.dk/p/CuraSimpleTask") &&
                fhirData.contains(REMINDER_TASK_JSON)) {
            citizenSynchronizedEvent.addEvent(REMINDER_TASK);
        } else if (profiles.contains("http://curafhir.dk/p/CuraHospitalEncounter") ||
                profiles.contains("http://curafhir.dk/p/CuraCitizenAdmittedFlag")) {
            citizenSynchronizedEvent.addEvent(ADMISSION);
        } else if (profiles.contains("http://curafhir.dk/p/CuraGrantedProcedureRequest") &&
                fhirData.contains(BOOKING_ACTIVITY_JSON)) {
            citizenSynchronizedEvent.addEvent(BOOKING_ACTIVITY);
        } else if (profiles.contains("http://curafhir.dk/p/CuraPlannedProcedureRequest")) {
            citizenSynchronizedEvent.addEvent(PLANNED_PROCEDURE_REQUEST);
        }
    }
}
