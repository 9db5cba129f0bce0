/*
 * Groups the three category views and the total score that together make up one social assessment.
 */
package com.privivio.cura.client.core.domain.socialassessment;

public class SocialAssessmentDTO {

    public SocialAssessmentCategoryDTO bodySocial;
    public SocialAssessmentCategoryDTO activityParticipation;
    public SocialAssessmentCategoryDTO environment;
    public SocialAssessmentTotalScoreDTO totalScore;
}
