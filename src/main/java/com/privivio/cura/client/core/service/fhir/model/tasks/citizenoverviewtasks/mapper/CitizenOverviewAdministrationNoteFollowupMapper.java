/*
 * Builds an overview row for a follow-up task whose subject is a dynamic observation. The
 * subject's resource is wrapped first as a CuraDynamicObservation and then as a
 * DynamicObservation. The title and date are then read from that observation rather than from the
 * task. The row gets the medicine icon and a menu entry for opening the observation.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewAdministrationNoteFollowupMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        // The cast to CuraDynamicObservationFHIR throws ClassCastException if the subject's
        // resource is any other type, so this mapper suits only tasks that point at a dynamic
        // observation.
        CuraDynamicObservation curaObservation = new CuraDynamicObservation((CuraDynamicObservationFHIR) curatask.getSubject().getBaseDt().getResource());
        DynamicObservation observation = new DynamicObservation(curaObservation, null);
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.MEDICINE);
        // The title key is the display text of the first coding of the observation's code, so the
        // label shown comes from the observation data rather than from a fixed key.
        dto.titleResourceKey = observation.getResource().getCode().getCodingFirstRep().getDisplay();
        // The date is the observation's effective time, not the task's last update time.
        dto.date = observation.getEffectiveTime();
        dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.SHOW_OBSERVATION);
    }
}
