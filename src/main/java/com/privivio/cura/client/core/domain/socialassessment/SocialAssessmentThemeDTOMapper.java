/*
 * Turns a stored body, activities-participation or environmental condition into a
 * SocialAssessmentThemeDTO, and makes blank themes for codings that have no condition. All three
 * map overloads copy the same fields in the same way: code, id, target and current severities,
 * notes, asserted date, subthemes and pinned state. The previous assessment is kept only when
 * isPreviousAssessmentFilledOut accepts it. Timestamps and the value-set id come from the caller,
 * not from the condition.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;

public class SocialAssessmentThemeDTOMapper {

    /**
     * Field correspondence: target severity becomes futureFunctionalScore, severity becomes
     * currentFunctionalScore, the professional note becomes remarksFromSocialWorker, and the
     * asserted date becomes lastEvaluationDate.
     */
    public static SocialAssessmentThemeDTO map(CuraBodySocialCondition condition, ClientTimestampsDTO clientTimestamps, String valueSetId) {
        SocialAssessmentThemeDTO socialAssessmentThemeDTO = new SocialAssessmentThemeDTO();
        socialAssessmentThemeDTO.valueSetId = valueSetId;
        socialAssessmentThemeDTO.code = CodeDTO.mapDTO(condition.getCode());
        socialAssessmentThemeDTO.id = new FHIRId(condition.getId());
        socialAssessmentThemeDTO.futureFunctionalScore = CodeDTO.mapDTO(condition.getTargetSeverity());
        // A previous assessment missing its severity or its date yields null here rather than a
        // partly filled DTO.
        socialAssessmentThemeDTO.previousFunctionalScore = isPreviousAssessmentFilledOut(condition.getPreviousAssessment()) ? PreviousAssessmentScoreDTOMapper.map(condition.getPreviousAssessment()) : null;
        socialAssessmentThemeDTO.currentFunctionalScore = CodeDTO.mapDTO(condition.getSeverity());
        socialAssessmentThemeDTO.informationFromCitizen = condition.getNoteFromCitizen();
        socialAssessmentThemeDTO.informationFromOthers = condition.getNoteFromOthers();
        socialAssessmentThemeDTO.remarksFromSocialWorker = condition.getNoteFromProfessional();
        socialAssessmentThemeDTO.lastEvaluationDate = condition.getAssertedDate();
        // Converts each subtheme coding separately, and the resulting list replaces the empty
        // default.
        socialAssessmentThemeDTO.subthemes = Iterables.map(condition.getSubThemes(), CodeDTO::mapDTO);
        // Stored as given, so this is null when the caller's timestamp map had no entry for the
        // condition's id.
        socialAssessmentThemeDTO.timestamp = clientTimestamps;
        socialAssessmentThemeDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(condition);
        return socialAssessmentThemeDTO;
    }

    /**
     * Matches the body-social overload field for field; keep all three overloads in step when a
     * field is added.
     */
    public static SocialAssessmentThemeDTO map(CuraActivitiesParticipationCondition condition, ClientTimestampsDTO clientTimestamps, String valueSetId) {
        SocialAssessmentThemeDTO socialAssessmentThemeDTO = new SocialAssessmentThemeDTO();
        socialAssessmentThemeDTO.valueSetId = valueSetId;
        socialAssessmentThemeDTO.code = CodeDTO.mapDTO(condition.getCode());
        socialAssessmentThemeDTO.id = new FHIRId(condition.getId());
        socialAssessmentThemeDTO.futureFunctionalScore = CodeDTO.mapDTO(condition.getTargetSeverity());
        socialAssessmentThemeDTO.previousFunctionalScore = isPreviousAssessmentFilledOut(condition.getPreviousAssessment()) ? PreviousAssessmentScoreDTOMapper.map(condition.getPreviousAssessment()) : null;
        socialAssessmentThemeDTO.currentFunctionalScore = CodeDTO.mapDTO(condition.getSeverity());
        socialAssessmentThemeDTO.informationFromCitizen = condition.getNoteFromCitizen();
        socialAssessmentThemeDTO.informationFromOthers = condition.getNoteFromOthers();
        socialAssessmentThemeDTO.remarksFromSocialWorker = condition.getNoteFromProfessional();
        socialAssessmentThemeDTO.lastEvaluationDate = condition.getAssertedDate();
        socialAssessmentThemeDTO.subthemes = Iterables.map(condition.getSubThemes(), CodeDTO::mapDTO);
        socialAssessmentThemeDTO.timestamp = clientTimestamps;
        socialAssessmentThemeDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(condition);
        return socialAssessmentThemeDTO;
    }

    public static SocialAssessmentThemeDTO map(CuraEnvironmentalFactorsCondition condition, ClientTimestampsDTO clientTimestamps, String valueSetId) {
        SocialAssessmentThemeDTO socialAssessmentThemeDTO = new SocialAssessmentThemeDTO();
        socialAssessmentThemeDTO.valueSetId = valueSetId;
        socialAssessmentThemeDTO.code = CodeDTO.mapDTO(condition.getCode());
        socialAssessmentThemeDTO.id = new FHIRId(condition.getId());
        socialAssessmentThemeDTO.futureFunctionalScore = CodeDTO.mapDTO(condition.getTargetSeverity());
        socialAssessmentThemeDTO.previousFunctionalScore = isPreviousAssessmentFilledOut(condition.getPreviousAssessment()) ? PreviousAssessmentScoreDTOMapper.map(condition.getPreviousAssessment()) : null;
        socialAssessmentThemeDTO.currentFunctionalScore = CodeDTO.mapDTO(condition.getSeverity());
        socialAssessmentThemeDTO.informationFromCitizen = condition.getNoteFromCitizen();
        socialAssessmentThemeDTO.informationFromOthers = condition.getNoteFromOthers();
        socialAssessmentThemeDTO.remarksFromSocialWorker = condition.getNoteFromProfessional();
        socialAssessmentThemeDTO.lastEvaluationDate = condition.getAssertedDate();
        socialAssessmentThemeDTO.subthemes = Iterables.map(condition.getSubThemes(), CodeDTO::mapDTO);
        socialAssessmentThemeDTO.timestamp = clientTimestamps;
        socialAssessmentThemeDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(condition);
        return socialAssessmentThemeDTO;
    }

    /**
     * Used by the category mapper for child codings that have no stored condition. Only code and
     * valueSetId are set, leaving id, scores, notes, pinned and timestamp null.
     */
    public static SocialAssessmentThemeDTO makeNew(Coding coding, String valueSetId) {
        SocialAssessmentThemeDTO socialAssessmentThemeDTO = new SocialAssessmentThemeDTO();
        socialAssessmentThemeDTO.valueSetId = valueSetId;
        socialAssessmentThemeDTO.code = CodeDTO.mapDTO(coding);
        return socialAssessmentThemeDTO;
    }


    /**
     * Returns true only when the object is non-empty and has both a severity and an asserted date;
     * for example, a severity with no date returns false. The argument itself must be non-null,
     * since isEmpty is called on it first.
     */
    private static boolean isPreviousAssessmentFilledOut(SeverityWithDate previousAssesment) {
        return !previousAssesment.isEmpty() && previousAssesment.getSeverity() != null && previousAssesment.getAssertedDate() != null;
    }
}
