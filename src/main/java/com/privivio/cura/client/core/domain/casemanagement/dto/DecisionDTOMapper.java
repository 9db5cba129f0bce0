package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;

public class DecisionDTOMapper {
    /**
     * The model's reason becomes comment, and activityReferences and caseDisplay stay unset.
     * getCitizen and getCase must return non-null, since their ids are read directly.
     */
    public static DecisionDTO map(RequestDecisionModel decisionModel) {
        DecisionDTO result = new DecisionDTO();
        result.id = new FHIRId(decisionModel.getId());
        result.citizenId = new FHIRId(decisionModel.getCitizen().getId());
        result.caseId = new FHIRId(decisionModel.getCase().getId());
        result.decisionDate = decisionModel.getDecisionDate();
        result.type = decisionModel.getType();
        result.comment = decisionModel.getReason();
        return result;
    }
}
