/*
 * Carries the appointment entries merged into an invitation letter. InvitationLetterService fills
 * entries with one LetterDataAppointment per appointment it reads, exposed under the Danish and
 * English names below.
 */
package com.privivio.cura.client.core.domain.letter.invitationLetters;

import com.privivio.cura.client.core.domain.letter.data.LetterDataAppointment;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.List;

@MergeFieldObjects(value = {
		@MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "aftale"),
		@MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "appointment") })
public class InvitationLetterData implements LetterData {
	// The list is null until assigned; InvitationLetterService sets it before returning the
	// object.
	@MergeFields(value = {
			@MergeField(language = MergeFieldLanguage.DANISH, value = "periode"),
			@MergeField(language = MergeFieldLanguage.ENGLISH, value = "periods") })
	public List<LetterDataAppointment> entries;

}
