/*
 * Gathers what is known about one case for a history view and is filled by CaseHistoryService.
 * Lists stay null, not empty, when the case has no entries. professionalAssessment is loaded only
 * for cases that are not children-and-youth cases, and childAssessment only for those that are.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderEditDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Date;
import java.util.List;

public class CaseHistoryDTO extends DTO {

    public Date caseCreationTimestamp;
    public RequestDecisionDTO requestDecision;
    public ProfessionalAssessmentDTO professionalAssessment;
    public RequestDecisionRecommendationDTO requestDecisionRecommendation;
    public List<RequestActivityProposalDTO> requestActivityProposals;
    public List<RequestOrderEditDTO> requestOrders;
    public CaseDisplayDTO caseDisplay;
    public ChildAssessmentDTO childAssessment;
    /**
     * Decides which of the two assessment fields above the service fills.
     */
    public boolean isChildrenAndYouthCase;
}
