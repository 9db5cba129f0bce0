/*
 * Builds ActivitySelectDTO objects from granted procedure requests, one at a time or as a list
 * mapped element by element. Supplier and decisive factors are filled only when the request has
 * them.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.List;
import java.util.stream.Collectors;

public class ActivitySelectDTOMapper {

    public static ActivitySelectDTO map(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
        ActivitySelectDTO dto = new ActivitySelectDTO();

        dto.id = new FHIRId(curaGrantedProcedureRequest.getId());
        // The citizen reference must be present, since its id is read without a check.
        dto.citizenId = new FHIRId(curaGrantedProcedureRequest.getCitizen()
                                                              .getId());

        dto.activityCode = CodeDTO.mapDTO(curaGrantedProcedureRequest.getCode());
        // The variant is the free text of the service variant, which must not be null.
        dto.variant = curaGrantedProcedureRequest.getServiceVariant()
                                                 .getText();
        dto.amount = AmountDTO.mapDTO(DurationDTO.mapDTOs(curaGrantedProcedureRequest.getAmountTypes()),
                                      CodeDTO.mapDTO(curaGrantedProcedureRequest.getRateLevel()));


        dto.targetGroups = CodeDTO.listOf(curaGrantedProcedureRequest.getTargetGroups());
        // mapDTOOrNull is used because a request may have no primary target group, and then the
        // field stays null.
        dto.primaryTargetGroup = CodeDTO.mapDTOOrNull(curaGrantedProcedureRequest.getPrimaryTargetGroup());

        if (!curaGrantedProcedureRequest.getPerformer()
                                        .isEmpty()) {
            // The reference is built first and its display is then replaced with the
            // organization's name; without a performer, supplier stays null.
            dto.supplier = new ReferenceDTO(curaGrantedProcedureRequest.getPerformer());
            CuraOrganization organization = (CuraOrganization) curaGrantedProcedureRequest.getPerformer()
                                                                                           .getResource(
                                                                                                   CuraOrganization.class);
            dto.supplier.display = organization.getName();
        }

        dto.startDate = curaGrantedProcedureRequest.getPeriod()
                                                   .getStart();
        dto.endDate = curaGrantedProcedureRequest.getPeriod()
                                                 .getEnd();

        dto.supplierType = CodeDTO.mapDTO(curaGrantedProcedureRequest.getSupplierType());

        // Without decisive factors the field stays null rather than an empty list, so readers must
        // handle null.
        if (curaGrantedProcedureRequest.getDecisiveFactors() != null) {
            dto.decisiveFactors = CodeDTO.mapCodings(curaGrantedProcedureRequest.getDecisiveFactors());
        }

        return dto;
    }

    /**
     * Gives one DTO per request in the same order.
     */
    public static List<ActivitySelectDTO> map(List<CuraGrantedProcedureRequest> fhirWrappers) {
        return fhirWrappers.stream()
                           .map(ActivitySelectDTOMapper :: map)
                           .collect(Collectors.toList());
    }
}
