/*
 * Turns depot aid kinds into aid rows for the logical grouping screens. It can map a list of aid
 * kinds directly, or first resolve each group member's entity to its aid kind resource and then
 * map that list.
 */
package com.privivio.cura.client.core.domain.configuration.administeraidlogicalgrouping;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.aid.util.AidSupplierUtil;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKindGroup;

import java.util.ArrayList;
import java.util.List;

public class AdministerAidLogicalGroupingAidDTOMapper {

    public static List<AdministerAidLogicalGroupingAidDTO> mapDTOsFromGroupMembers(List<DepotAidKindGroup.Member> members) {
        List<DepotAidKind> depotAidKinds = new ArrayList<>();
        for(DepotAidKindGroup.Member member:members) {
            // Each entity is resolved as a DepotAidKind and cast. Members keep their order, so row
            // i matches member i.
            depotAidKinds.add((DepotAidKind)member.getEntity().getResource(DepotAidKind.class));
        }
        return mapDTOs(depotAidKinds);
    }

    public static List<AdministerAidLogicalGroupingAidDTO> mapDTOs(List<DepotAidKind> aidKinds) {
        List<AdministerAidLogicalGroupingAidDTO> aidDTOs = new ArrayList<>();
        for (DepotAidKind depotAidKind : aidKinds) {
            AdministerAidLogicalGroupingAidDTO aidDTO = new AdministerAidLogicalGroupingAidDTO();
            // The type's first coding supplies both the classification (its display) and the ISO
            // number (its code), so the two always come from the same coding.
            CodingDt aidKindTypeCoding = depotAidKind.getType().getCodingFirstRep();
            aidDTO.classification = aidKindTypeCoding.getDisplay();
            aidDTO.hmiNumber = depotAidKind.getIdentifier().getValue();
            // The product name comes from whichever supplier entry the util picks as most
            // relevant, not from the aid kind itself.
            aidDTO.productName = AidSupplierUtil.getProductNameFromMostRelevantSupplier(depotAidKind.getAidSupplierDatas());
            aidDTO.isoNumber = aidKindTypeCoding.getCode();
            aidDTO.id = new FHIRId(depotAidKind.getId());
            aidDTOs.add(aidDTO);
        }
        return aidDTOs;
    }

}
