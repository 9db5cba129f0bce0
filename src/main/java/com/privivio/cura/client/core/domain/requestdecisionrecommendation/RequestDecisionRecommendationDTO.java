/*
 * Carries one request decision recommendation between the FHIR layer and the client, with its
 * case, status, text fields, goals, purpose and client timestamps; citizenId and id come from the
 * DTO base class.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.Date;
import java.util.List;

public class RequestDecisionRecommendationDTO extends DTO {

    public String description;
    public Date creationDate;
    public FHIRId caseId;
    public RequestDecisionRecommendationStatusValueSet status;
    public String conclusion;
    public List<InitiativeGoalDTO> initiativeGoals;
    public InitiativePurposeDTO initiativePurpose;
    public ClientTimestampsDTO timestampsDTO;

    /**
     * Left empty for mappers that set the fields one by one.
     */
    public RequestDecisionRecommendationDTO() {

    }

    public RequestDecisionRecommendationDTO(FHIRId subjectFhirId, FHIRId caseFhirId){
        this(subjectFhirId, caseFhirId, null);
    }
    /**
     * Starts a new recommendation: creationDate is the current client time and status is CREATED,
     * while the two-argument form passes a null timestampsDTO.
     */
    public RequestDecisionRecommendationDTO(FHIRId subjectFhirId, FHIRId caseFhirId, ClientTimestampsDTO clientTimestampsDTO){
        citizenId = subjectFhirId;
        caseId = caseFhirId;
        creationDate = new Date();
        status = RequestDecisionRecommendationStatusValueSet.CREATED;
        timestampsDTO = clientTimestampsDTO;
    }
}
