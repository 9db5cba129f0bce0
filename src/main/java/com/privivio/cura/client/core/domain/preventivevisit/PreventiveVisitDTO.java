/*
 * Turns one scheduled visit into a small record for display, holding its appointment id, start
 * time, status, delivery status and the names of its practitioners.
 */
package com.privivio.cura.client.core.domain.preventivevisit;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.domain.appointment.SingleVisit;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;

import java.util.Date;
import java.util.List;

public class PreventiveVisitDTO {

    public FHIRId appointmentId;
    public Date start;
    public List<String> practitionersNames;
    public AppointmentStatusEnum status;
    public AppointmentDeliveryStatus deliveryStatus;

    public static PreventiveVisitDTO map(SingleVisit visit, ResourceManager resourceManager) {
        PreventiveVisitDTO dto = new PreventiveVisitDTO();
        dto.appointmentId = new FHIRId(visit.getId());
        dto.start = visit.getStart();
        dto.status = visit.getStatus();
        // Practitioner names are resolved through the resource manager passed in; this is the only
        // field that needs anything beyond the visit itself.
        dto.practitionersNames = visit.getPractitionersNames(resourceManager);
        dto.deliveryStatus = visit.getDeliveryStatus();
        return dto;
    }
}
