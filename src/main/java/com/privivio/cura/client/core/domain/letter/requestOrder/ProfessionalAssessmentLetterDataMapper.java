/*
 * Copies a ProfessionalAssessmentDTO into a ProfessionalAssessmentLetterData through its setters,
 * so each value gets that class's conversion. It also adds the assessment foundation text, which
 * is supplied separately from the DTO. Optional parts of the DTO are guarded, so absent values
 * leave the letter field at its empty default.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.stream.Collectors;

public class ProfessionalAssessmentLetterDataMapper implements LetterData {
    /**
     * Returns null when assessmentDTO is null, so callers must handle a missing assessment.
     * resourceManager is read only when the civil-society flag is true.
     */
    public static ProfessionalAssessmentLetterData map(ProfessionalAssessmentDTO assessmentDTO, String assessmentFoundation, ResourceManager resourceManager) {
        if (assessmentDTO != null) {
            ProfessionalAssessmentLetterData data = new ProfessionalAssessmentLetterData(assessmentDTO.id);

            data.setEvaluationDate(assessmentDTO.evaluationDate);
            data.setDescription(assessmentDTO.description);
            data.setPartialAnalysisBodyFunctionsStructures(assessmentDTO.partialAnalysisBodyFunctionsStructures);
            data.setPartialAnalysisEnvironmentalFactors(assessmentDTO.partialAnalysisEnvironmentalFactors);
            data.setPartialAnalysisActivitiesParticipation(assessmentDTO.partialAnalysisActivitiesParticipation);
            data.setReason(assessmentDTO.reason);
            data.setAssessmentOfCitizensSupportNeedsAndActivities(assessmentDTO.assessmentOfCitizensSupportNeedsAndActivities);
            data.setReasonForDecision(assessmentDTO.reasonForDecision);

            // The flag is a boxed Boolean, so the null test must come first to avoid an unboxing
            // NullPointerException. The description is copied only together with the flag, so a
            // description on a DTO whose flag is false or null is dropped.
            if(assessmentDTO.activitiesInCivilSociety != null && assessmentDTO.activitiesInCivilSociety) {
                data.setActivitiesInCivilSociety(true, resourceManager);
                data.setActivitiesInCivilSocietyDescription(assessmentDTO.activitiesInCivilSocietyDescription);
            }

            data.setCitizensPerspectiveOnActivity(assessmentDTO.citizensPerspectiveOnActivity);
            data.setCitizensResourcesInRelationToActivity(assessmentDTO.citizensResourcesInRelationToActivity);

            // Only the code's value is used, so the letter shows that text and not the code
            // object.
            if(assessmentDTO.citizensTargetGroup != null) {
                data.setCitizensTargetGroup(assessmentDTO.citizensTargetGroup.value);
            }

            // Joins the value of each code, in list order, with ", ". For example, codes with
            // values A and B give "A, B". A null or empty list leaves the field "".
            if(assessmentDTO.citizensOtherTargetGroups != null && !assessmentDTO.citizensOtherTargetGroups.isEmpty()) {
                data.setCitizensOtherTargetGroups(assessmentDTO.citizensOtherTargetGroups.stream().map(CodeDTO::getValue).collect(Collectors.joining(", ")));
            }

            if(assessmentDTO.citizensCurrentSupportNeeds != null) {
                data.setCitizensCurrentSupportNeeds(assessmentDTO.citizensCurrentSupportNeeds.value);
            }

            // setAssessmentFoundation stores its argument unchecked, so this test is what keeps
            // the field from becoming null.
            if(assessmentFoundation != null) {
                data.setAssessmentFoundation(assessmentFoundation);
            }

            return data;
        }
        return null;
    }
}
