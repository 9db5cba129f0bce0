/*
 * Holds the editable fields of a professional assessment observation for one case: free text
 * analyses, civil society activity details, coded target groups and support level, plus client
 * timestamps and unfinished-documentation state. The id and citizenId fields come from the DTO
 * base class. ProfessionalAssessmentMapper fills it from a resource and writes it back.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.FFBSocialActivitiesTargetGroup;
import com.privivio.cura.services.api.realvaluesets.FFBSupportLevel;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.Date;
import java.util.List;

public class ProfessionalAssessmentDTO extends DTO{

    public FHIRId caseId;
    public Date evaluationDate;
    public ObservationCodeValueSet code;
    public ObservationStatusEnum status;
    public ClientTimestampsDTO timestamp;
    public String description;
    public String partialAnalysisBodyFunctionsStructures;
    public String partialAnalysisActivitiesParticipation;
    public String partialAnalysisEnvironmentalFactors;
    public String reason;
    public String assessmentOfCitizensSupportNeedsAndActivities;
    public String reasonForDecision;
    public Boolean activitiesInCivilSociety;
    public String activitiesInCivilSocietyDescription;
    public String citizensPerspectiveOnActivity;
    public String citizensResourcesInRelationToActivity;
    public CodeDTO<FFBSocialActivitiesTargetGroup> citizensTargetGroup;
    public List<CodeDTO<FFBSocialActivitiesTargetGroup>> citizensOtherTargetGroups;
    public CodeDTO<FFBSupportLevel> citizensCurrentSupportNeeds;
    public UnfinishedDocumentationDTO unfinished;

    /**
     * Being private, this constructor keeps other classes from creating an instance that skips the
     * defaults set below.
     */
    private ProfessionalAssessmentDTO() {
    }

    /**
     * Starts a new assessment: the evaluation date is the current time, the code is
     * PROFESSIONAL_ASSESSMENT and the status is REGISTERED. The mapper overwrites all three with
     * the stored resource's values.
     */
    public ProfessionalAssessmentDTO(FHIRId citizenId, FHIRId caseId, ClientTimestampsDTO timestampsDTO) {
        this.citizenId = citizenId;
        this.caseId = caseId;
        this.evaluationDate = new Date();
        this.code = ObservationCodeValueSet.PROFESSIONAL_ASSESSMENT;
        this.status = ObservationStatusEnum.REGISTERED;
        this.timestamp = timestampsDTO;
    }

}
