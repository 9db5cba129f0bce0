/*
 * Carries one child assessment as plain public fields between the client and the service layer,
 * where ChildAssessmentMapper copies it to and from a ChildAssessment resource. The public
 * constructor ties it to a citizen and a case and marks it FINAL. The rest stays null until it is
 * mapped or edited.
 */
package com.privivio.cura.client.core.domain.childassessment;

import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.AssessmentCompleted;
import com.privivio.cura.services.api.realvaluesets.FFBSocialActivitiesTargetGroup;
import com.privivio.cura.services.api.realvaluesets.FFBSupportLevel;
import com.privivio.cura.services.api.valuesets.ChildAssessmentType;

import java.util.Date;

public class ChildAssessmentDTO extends DTO {

    public FHIRId caseId;
    /**
     * Set to FINAL by the public constructor, and the mapper never reads it back from a resource,
     * so a loaded DTO also reports FINAL.
     */
    public ObservationStatusEnum status;
    /**
     * Selects which of the type-specific fields below are in use; changeChildAssessmentType clears
     * the other type's fields when it flips this value.
     */
    public ChildAssessmentType childAssessmentType;

    public Date dateOfReason;
    public Date dateOfDecision;
    public Date dateOfEnding;
    public String otherContacts;
    public String professionalAssessmentFromDecision;

    public String opinionAndWishes;

    public String reasonForOptingOut;
    public String parentalOpinionAndWishes;
    public String plannedActivities;

    public String problemStatement;

    public String collectionFamilyAndNetwork;
    public String collectionChildDevelopment;
    public String collectionParentalSkills;
    public String analysis;

    public String professionalAssessment;
    public String childOpinionTowardsSupport;
    public String familyOpinionTowardsSupport;

    public CodeDTO<AssessmentCompleted> assessmentCompleted;
    public Boolean assessmentOfOthers;
    public String preventiveSupport;
    public String networkContribution;
    public String existingInitiatives;
    public CodeDTO<FFBSupportLevel> overallAssessment;
    public CodeDTO<FFBSocialActivitiesTargetGroup> targetGroup;

    /**
     * These two fields are filled only when a resource is read, and the mapper does not write them
     * back on save.
     */
    public UnfinishedDocumentationDTO unfinishedDocumentation;
    public ClientTimestampsDTO clientTimestamps;

    private ChildAssessmentDTO() {
    }

    public ChildAssessmentDTO(FHIRId citizenId, FHIRId caseId) {
        this.citizenId = citizenId;
        this.caseId = caseId;
        this.status = ObservationStatusEnum.FINAL;
    }
}
