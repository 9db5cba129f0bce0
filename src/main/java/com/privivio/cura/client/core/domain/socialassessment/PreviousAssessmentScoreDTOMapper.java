/*
 * Builds a PreviousAssessmentScoreDTO from either of two source shapes, SeverityWithDate or
 * PreviousScore, by copying the asserted date and converting the severity through CodeDTO.mapDTO.
 * The two overloads perform the same two copies, so keep them in step when the copied fields
 * change.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.PreviousScore;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;

public class PreviousAssessmentScoreDTOMapper {

    /**
     * No null or empty check is done here; the theme mapper calls this only after its own
     * filled-out test.
     */
    public static PreviousAssessmentScoreDTO map(SeverityWithDate previousAssessment) {
        PreviousAssessmentScoreDTO previousAssessmentScoreDTO = new PreviousAssessmentScoreDTO();

        previousAssessmentScoreDTO.evaluationDate = previousAssessment.getAssertedDate();
        previousAssessmentScoreDTO.score = CodeDTO.mapDTO(previousAssessment.getSeverity());

        return previousAssessmentScoreDTO;
    }
    public static PreviousAssessmentScoreDTO map(PreviousScore previousScore) {
        PreviousAssessmentScoreDTO previousAssessmentScoreDTO = new PreviousAssessmentScoreDTO();

        previousAssessmentScoreDTO.evaluationDate = previousScore.getAssertedDate();
        previousAssessmentScoreDTO.score = CodeDTO.mapDTO(previousScore.getSeverity());

        return previousAssessmentScoreDTO;
    }
}
