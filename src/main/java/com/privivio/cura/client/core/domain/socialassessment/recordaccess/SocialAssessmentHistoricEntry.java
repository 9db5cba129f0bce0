/*
 * Flattens one versioned social assessment resource into public fields for a history listing. Each
 * of the four constructors takes one wrapper type and copies its version, assessment date,
 * timestamps and coded values, formatting codings as "display (code)" text. The three condition
 * constructors fill the fields the same way. The total-score constructor fills only the shared
 * subset and puts the score into severity. Fields not filled stay null, and the source wrapper is
 * kept in resource.
 */
package com.privivio.cura.client.core.domain.socialassessment.recordaccess;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

import java.util.Date;
import java.util.stream.Collectors;

public class SocialAssessmentHistoricEntry {

	/**
	 * Declared as the common FhirWrapper type so that one field can hold the input of any of the
	 * four constructors.
	 */
	public FhirWrapper<?> resource;

	/**
	 * Taken from the version part of the resource id in every constructor.
	 */
	public String version;

	/**
	 * Formatted as the display text followed by the code in parentheses, so display "Moderate"
	 * with code "2" gives "Moderate (2)". It is null when the resource has no severity, and for a
	 * total score it holds the score instead.
	 */
	public String severity;

	public String targetSeverity;

	/**
	 * Display texts of each sub-theme's first coding, joined with ", ". Sub-themes shown as "A"
	 * and "B" give "A, B", and no sub-themes give an empty string. Stays null for a total score.
	 */
	public String subThemes;

	public Date assessmentDate;

	public String informationFromCitizen;

	public String informationFromOthers;

	public String remarksFromSocialWorker;

	public CuraTimestampExtensionWrapper updatedTimeStamp;

	public CuraTimestampExtensionWrapper createdTimeStamp;

	/**
	 * True when the resource's unfinished value is non-empty.
	 */
	public boolean pinned;

	/**
	 * Severity and target severity are each formatted only when present, so either one may stay
	 * null while the other is set.
	 */
	public SocialAssessmentHistoricEntry(CuraActivitiesParticipationCondition theme) {
		this.resource = theme;
		this.version = theme.getId().getVersionIdPart();

		if (theme.getSeverity() != null) {
			this.severity = theme.getSeverity().getDisplay() + " (" + theme.getSeverity().getCode() + ")";
		}

		if (theme.getTargetSeverity() != null) {
			this.targetSeverity = theme.getTargetSeverity().getDisplay() + " (" + theme.getTargetSeverity().getCode() + ")";
		}

		this.subThemes = String.join(", ", theme.getSubThemes().stream().map(i -> i.getCodingFirstRep().getDisplay()).collect(Collectors.toList()));
		this.assessmentDate = theme.getAssertedDate();
		this.informationFromCitizen = theme.getNoteFromCitizen();
		this.informationFromOthers = theme.getNoteFromOthers();
		this.remarksFromSocialWorker = theme.getNoteFromProfessional();
		this.updatedTimeStamp = theme.getClientUpdateOrServerUpdatedTimestamp();
		this.createdTimeStamp = theme.getClientCreateOrServerCreateTimestamp();
		this.pinned = !theme.getUnfinished().isEmpty();
	}

	/**
	 * Same mapping as the activities-participation constructor, applied to a body-social
	 * condition.
	 */
	public SocialAssessmentHistoricEntry(CuraBodySocialCondition theme) {
		this.resource = theme;
		this.version = theme.getId().getVersionIdPart();

		if (theme.getSeverity() != null) {
			this.severity = theme.getSeverity().getDisplay() + " (" + theme.getSeverity().getCode() + ")";
		}

		if (theme.getTargetSeverity() != null) {
			this.targetSeverity = theme.getTargetSeverity().getDisplay() + " (" + theme.getTargetSeverity().getCode() + ")";
		}

		this.subThemes = String.join(", ", theme.getSubThemes().stream().map(i -> i.getCodingFirstRep().getDisplay()).collect(Collectors.toList()));
		this.assessmentDate = theme.getAssertedDate();
		this.informationFromCitizen = theme.getNoteFromCitizen();
		this.informationFromOthers = theme.getNoteFromOthers();
		this.remarksFromSocialWorker = theme.getNoteFromProfessional();
		this.updatedTimeStamp = theme.getClientUpdateOrServerUpdatedTimestamp();
		this.createdTimeStamp = theme.getClientCreateOrServerCreateTimestamp();
		this.pinned = !theme.getUnfinished().isEmpty();
	}

	/**
	 * Same mapping again, for an environmental factors condition.
	 */
	public SocialAssessmentHistoricEntry(CuraEnvironmentalFactorsCondition theme) {
		this.resource = theme;
		this.version = theme.getId().getVersionIdPart();

		if (theme.getSeverity() != null) {
			this.severity = theme.getSeverity().getDisplay() + " (" + theme.getSeverity().getCode() + ")";
		}

		if (theme.getTargetSeverity() != null) {
			this.targetSeverity = theme.getTargetSeverity().getDisplay() + " (" + theme.getTargetSeverity().getCode() + ")";
		}

		this.subThemes = String.join(", ", theme.getSubThemes().stream().map(i -> i.getCodingFirstRep().getDisplay()).collect(Collectors.toList()));
		this.assessmentDate = theme.getAssertedDate();
		this.informationFromCitizen = theme.getNoteFromCitizen();
		this.informationFromOthers = theme.getNoteFromOthers();
		this.remarksFromSocialWorker = theme.getNoteFromProfessional();
		this.updatedTimeStamp = theme.getClientUpdateOrServerUpdatedTimestamp();
		this.createdTimeStamp = theme.getClientCreateOrServerCreateTimestamp();
		this.pinned = !theme.getUnfinished().isEmpty();
	}

	/**
	 * A total score carries no target severity, sub-themes or notes, so those fields stay null
	 * here.
	 */
	public SocialAssessmentHistoricEntry(CuraSocialAssessmentTotalScore totalScore) {
		this.resource = totalScore;
		this.version = totalScore.getId().getVersionIdPart();

		if (totalScore.getScore() != null)
			this.severity = totalScore.getScore().getDisplay() + " (" + totalScore.getScore().getCode() + ")";
		this.assessmentDate = totalScore.getAssertedDate();
		this.updatedTimeStamp = totalScore.getClientUpdateOrServerUpdatedTimestamp();
		this.createdTimeStamp = totalScore.getClientCreateOrServerCreateTimestamp();
		this.pinned = !totalScore.getUnfinished().isEmpty();
	}
}
