/*
 * Plain holder for the overall assessment score: its resource id, pinned state, current score with
 * its date, any previous score and the client timestamps.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.util.Date;

public class SocialAssessmentTotalScoreDTO {

    public FHIRId id;
    public UnfinishedDocumentationDTO pinned;
    /**
     * Stays null when the source's previous score is empty.
     */
    public PreviousAssessmentScoreDTO previousAssessment;
    public Date assessmentDate;
    public CodeDTO score;
    public ClientTimestampsDTO timestamps;
}
