/*
 * Wraps the comma-joined names of services a decision did not grant, so the decision letter
 * exposes them as a nested merge object with its own Danish and English names instead of a plain
 * field.
 */
package com.privivio.cura.client.core.domain.letter.decision;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObjects(value = {
		@MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Afviste"),
		@MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Rejected") })
public class RejectedActivitiesLetterData implements LetterData {

	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "Ydelser"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "Activities") })
	private String activities;

	// DecisionLetterDataService passes an empty string here when the decision has no not-granted
	// services.
	public RejectedActivitiesLetterData(String activities) {
		this.activities = activities;
	}
}
