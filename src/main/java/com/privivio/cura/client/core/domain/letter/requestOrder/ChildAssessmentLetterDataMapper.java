/*
 * Copies a ChildAssessmentDTO into a new ChildAssessmentLetterData by calling one setter per
 * field, and leaves date formatting, resource lookup and safeString handling of each value to that
 * class.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;

public class ChildAssessmentLetterDataMapper implements LetterData {

    /**
     * Returns null when dto is null; otherwise it returns a new instance. The resourceManager is
     * used for the yes/no field on every non-null dto, so it must be non-null whenever dto is.
     */
    public static ChildAssessmentLetterData map(ChildAssessmentDTO dto, String foundation, ResourceManager resourceManager) {
        if(dto != null) {
            ChildAssessmentLetterData letterData = new ChildAssessmentLetterData(dto.id);
            letterData.setDateOfReason(dto.dateOfReason);
            letterData.setDateOfDecision(dto.dateOfDecision);
            letterData.setDateOfEnding(dto.dateOfEnding);
            letterData.setOtherContacts(dto.otherContacts);
            letterData.setProfessionalAssessmentFromDecision(dto.professionalAssessmentFromDecision);
            // The three coded fields are read through .value only when their holder object is
            // present. A missing holder leaves the empty default instead of throwing.
            if(dto.assessmentCompleted != null) {
                letterData.setAssessmentCompleted(dto.assessmentCompleted.value);
            }
            // A null Boolean counts as false here, so an unanswered question gets the "no" text
            // rather than staying blank.
            letterData.setAssessmentOfOthers(Boolean.TRUE.equals(dto.assessmentOfOthers), resourceManager);
            letterData.setPreventiveSupport(dto.preventiveSupport);
            letterData.setExistingInitiatives(dto.existingInitiatives);
            letterData.setOpinionAndWishes(dto.opinionAndWishes);
            letterData.setReasonForOptingOut(dto.reasonForOptingOut);
            letterData.setParentalOpinionAndWishes(dto.parentalOpinionAndWishes);
            letterData.setPlannedActivities(dto.plannedActivities);
            letterData.setProblemStatement(dto.problemStatement);
            letterData.setCollectionFamilyAndNetwork(dto.collectionFamilyAndNetwork);
            letterData.setCollectionChildDevelopment(dto.collectionChildDevelopment);
            letterData.setCollectionParentalSkills(dto.collectionParentalSkills);
            letterData.setNetworkContribution(dto.networkContribution);
            letterData.setAnalysis(dto.analysis);
            if(dto.overallAssessment != null) {
                letterData.setOverallAssessment(dto.overallAssessment.value);
            }
            letterData.setProfessionalAssessment(dto.professionalAssessment);
            letterData.setChildOpinionTowardsSupport(dto.childOpinionTowardsSupport);
            letterData.setFamilyOpinionTowardsSupport(dto.familyOpinionTowardsSupport);
            if(dto.targetGroup != null) {
                letterData.setTargetGroup(dto.targetGroup.value);
            }
            // The foundation text comes from the caller rather than the DTO. It is stored only
            // when non-null because its setter does not pass the value through safeString.
            if (foundation != null) {
                letterData.setChildAssessmentFoundation(foundation);
            }
            return letterData;
        }
        return null;
    }

}
