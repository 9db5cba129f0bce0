/*
 * Builds requisition activity info from a granted procedure request, copying its id, legal
 * paragraph and combined activity name and variant.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

public class AidRequisitionActivityInfoDTOMapper {

    /**
     * Only id, paragraph and name are filled. Follow-up date and type, activity value and
     * configuration variant stay null, and isActivityClosed stays false.
     */
    public static AidRequisitionActivityInfoDTO map(CuraGrantedProcedureRequest grantedProcedureRequest) {

        AidRequisitionActivityInfoDTO aidRequisitionActivityInfoDTO = new AidRequisitionActivityInfoDTO();
        aidRequisitionActivityInfoDTO.id = new FHIRId(grantedProcedureRequest.getId());
        aidRequisitionActivityInfoDTO.paragraph = grantedProcedureRequest.getLegalParagraph();
        aidRequisitionActivityInfoDTO.name = Activity.getActivityNameAndVariant(grantedProcedureRequest);

        return aidRequisitionActivityInfoDTO;
    }


}
