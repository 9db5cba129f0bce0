/*
 * Adds a heading to the history entry so that each record-access entry can be shown with its own
 * title. For the three condition types, the title is the display text of the first coding in the
 * condition's code.
 */
package com.privivio.cura.client.core.domain.socialassessment.recordaccess;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;

public class SocialAssessmentRecordAccessEntry extends SocialAssessmentHistoricEntry {

	public String title;

	public SocialAssessmentRecordAccessEntry(CuraActivitiesParticipationCondition theme) {
		super(theme);
		this.title = theme.getCode().getCodingFirstRep().getDisplay();
	}

	public SocialAssessmentRecordAccessEntry(CuraBodySocialCondition theme) {
		super(theme);
		this.title = theme.getCode().getCodingFirstRep().getDisplay();
	}

	public SocialAssessmentRecordAccessEntry(CuraEnvironmentalFactorsCondition theme) {
		super(theme);
		this.title = theme.getCode().getCodingFirstRep().getDisplay();
	}

	/**
	 * A total score takes its title from a fixed resource key looked up through the given
	 * ResourceManager, rather than from a coding.
	 */
	public SocialAssessmentRecordAccessEntry(CuraSocialAssessmentTotalScore totalScore,
			ResourceManager resourceManager) {
		super(totalScore);
		this.title = resourceManager.getResource("recordaccess_social_assessment_total_score_title");
	}
}
