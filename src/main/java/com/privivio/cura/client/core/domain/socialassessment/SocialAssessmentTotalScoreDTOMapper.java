/*
 * Copies a stored total-score resource into SocialAssessmentTotalScoreDTO, mapping the id,
 * asserted date, score code and pinned state, and attaching the timestamps the caller supplies.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;

public class SocialAssessmentTotalScoreDTOMapper {

    public static SocialAssessmentTotalScoreDTO map(CuraSocialAssessmentTotalScore totalScore, ClientTimestampsDTO clientTimestampsDTO) {
        SocialAssessmentTotalScoreDTO totalScoreDTO = new SocialAssessmentTotalScoreDTO();

        totalScoreDTO.id = new FHIRId(totalScore.getId());
        totalScoreDTO.assessmentDate = totalScore.getAssertedDate();
        totalScoreDTO.score = CodeDTO.mapDTO(totalScore.getScore());

        // Only an emptiness check guards this, unlike themes, which also require a severity and a
        // date. A non-empty previous score with a missing part is still mapped.
        if (!totalScore.getPreviousScore().isEmpty()) {
            totalScoreDTO.previousAssessment = PreviousAssessmentScoreDTOMapper.map(totalScore.getPreviousScore());
        }
        totalScoreDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(totalScore);
        totalScoreDTO.timestamps = clientTimestampsDTO;
        return totalScoreDTO;
    }
}
