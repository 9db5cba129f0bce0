/*
 * Flattens a CuraRequestOrder into a read-only RequestOrderListItemDTO for list display. The
 * ordering date becomes evaluationDate, the case contributes its type label and the supplier
 * contributes its name. Mapping back always throws.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;

public class RequestOrderListItemMapper extends DTOMapper<RequestOrderListItemDTO, CuraRequestOrder> {
    @Override
    public RequestOrderListItemDTO map(CuraRequestOrder requestOrder) {
        RequestOrderListItemDTO requestOrderListItemDTO = new RequestOrderListItemDTO();
        requestOrderListItemDTO.id = new FHIRId((requestOrder.getId()));
        requestOrderListItemDTO.citizenId = new FHIRId(requestOrder.getCitizen().getId());
        requestOrderListItemDTO.evaluationDate = requestOrder.getOrderingDate();
        requestOrderListItemDTO.status = requestOrder.getStatus();
        // caseType is filled only when the case resource is loaded. It is the display text of the
        // first coding of the case type; otherwise caseType stays null.
        FhirWrapper fhirWrapper = requestOrder.getCase().getResource();
        if (fhirWrapper != null) {
            requestOrderListItemDTO.caseType = ((CuraCase) fhirWrapper).getType().getCodingFirstRep().getDisplay();
        }
        requestOrderListItemDTO.withLetter = requestOrder.getWithLetter();
        // Unlike the case, the supplier is read without a null check, so it must resolve to a
        // CuraOrganization.
        requestOrderListItemDTO.supplier = requestOrder.getSupplier().getResource(CuraOrganization.class).getName();
        return requestOrderListItemDTO;
    }

    @Override
    public CuraRequestOrder map(RequestOrderListItemDTO requestOrderListItemDTO, CuraRequestOrder requestOrder) {
        throw new UnsupportedOperationException("RequestOrderListItemDTO should be read only.");
    }
}
