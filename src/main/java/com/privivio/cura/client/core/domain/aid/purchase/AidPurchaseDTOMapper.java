/*
 * Turns a service-layer simple task into a purchase task DTO by copying its description and
 * wrapping its depot subject as an FHIR id.
 */
package com.privivio.cura.client.core.domain.aid.purchase;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class AidPurchaseDTOMapper {
    public static AidPurchaseTaskDTO map(CuraSimpleTask curaSimpleTask) {
        AidPurchaseTaskDTO dto = new AidPurchaseTaskDTO();
        // The depot subject string is first parsed into an IdDt, which FHIRId then wraps.
        dto.depotSubject = new FHIRId(new IdDt(curaSimpleTask.getDepotSubject()));
        dto.description = curaSimpleTask.getDescription();
        return dto;
    }
}
