/*
 * Holds the values merged into a decision letter. Each field is exposed to the letter template
 * under a Danish and an English merge-field name through its MergeFields annotation, and the whole
 * object is grouped under the names given by MergeFieldObjects. DecisionLetterDataService builds
 * one instance per decision and returns it as LetterData. The class declares no getters or
 * setters, so every value is fixed once in the constructor. The rejected services arrive as one
 * joined string and are wrapped in a RejectedActivitiesLetterData, so they sit in a nested object
 * rather than in a flat field.
 */
package com.privivio.cura.client.core.domain.letter.decision;

import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterData;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

/**
 * These are object-level names for each language; RejectedActivitiesLetterData declares its own
 * object names, which match the DANISH and ENGLISH names used for the rejectedActivities field
 * below.
 */
@MergeFieldObjects(value = {
		@MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Afgørelse"),
		@MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Decision") })
public class DecisionLetterData implements LetterData {

	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "Kommentar"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "Comment") })
	private String comment;

	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "Sagstype"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "CaseType") })
	private String caseType;

	// Unlike most fields here, the Danish name is given through the annotation value alone with no
	// language set, so it takes whatever language MergeField uses by default.
	@MergeFields(value = {
			@MergeField("Sagsbehandler"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "CaseWorker") })
	private LetterDataPractitioner caseWorker;

	@MergeFields(value = {
			@MergeField("AndenSagsbehandler"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "SecondaryCaseWorker") })
	private LetterDataPractitioner secondaryCaseWorker;

	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "Ydelser"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "Activities") })
	private String activities;

	// The field holds a nested LetterData rather than a string, so the rejected services sit one
	// level deeper in the merge structure than the granted activities do.
	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "Afviste"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "Rejected") })
	private RejectedActivitiesLetterData rejectedActivities;

	// This is null when the case has no baseline professional assessment at the decision date.
	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "FagligVurdering"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "ProfessionalAssesment") })
	private ProfessionalAssessmentLetterData professionalAssessment;

	// This is null when the case has no baseline child assessment at the decision date.
	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "BoerneFagligVurdering"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "ChildAssessment") })
	private ChildAssessmentLetterData childAssessment;

	// Every argument is stored as given, including nulls, except rejectedActivities, which is
	// wrapped.
	public DecisionLetterData(String comment, String caseType, LetterDataPractitioner caseWorker, LetterDataPractitioner secondaryCaseWorker, String activities,
			String rejectedActivities, ProfessionalAssessmentLetterData professionalAssessment, ChildAssessmentLetterData childAssessment) {
		this.comment = comment;
		this.caseType = caseType;
		this.caseWorker = caseWorker;
		this.secondaryCaseWorker = secondaryCaseWorker;
		this.activities = activities;
		// A wrapper is created even for an empty or null string, so this field is never null after
		// construction.
		this.rejectedActivities = new RejectedActivitiesLetterData(rejectedActivities);
		this.professionalAssessment = professionalAssessment;
		this.childAssessment = childAssessment;
	}

}
