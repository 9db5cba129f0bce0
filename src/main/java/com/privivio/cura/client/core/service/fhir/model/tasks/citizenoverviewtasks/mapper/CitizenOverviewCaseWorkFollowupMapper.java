/*
 * Builds an overview row with the case icon for a case-work follow-up task whose subject is a
 * dynamic observation. The subject's resource is wrapped as a CuraDynamicObservation and then as a
 * DynamicObservation, which supplies the title and the date. A menu entry lets the user open the
 * observation.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.mapper;

import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksMenuItems;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class CitizenOverviewCaseWorkFollowupMapper {

    public static void map(CuraSimpleTask curatask, CitizenOverviewTasksDTO dto) {
        // The cast throws ClassCastException if the subject's resource is not a
        // CuraDynamicObservationFHIR.
        CuraDynamicObservation curaObservation = new CuraDynamicObservation((CuraDynamicObservationFHIR) curatask.getSubject().getBaseDt().getResource());
        DynamicObservation observation = new DynamicObservation(curaObservation, null);
        dto.setIconAndSortOrder(CitizenOverviewTasksIcon.CASE);
        // If the observation has no context, the title key is the empty string. Otherwise it is
        // the display of the first coding of the observation's code.
        dto.titleResourceKey = observation.getContext() == null ? "" : observation.getResource().getCode().getCodingFirstRep().getDisplay();
        // The date is the observation's effective time rather than the task's last update time.
        dto.date = observation.getEffectiveTime();
        dto.dotMenuItems.add(CitizenOverviewTasksMenuItems.SHOW_OBSERVATION);
    }
}
