/*
 * Pairs one mapped activity with one mapped aid so that a letter can merge them together as a
 * single list element. The class and both fields carry Danish and English names, and the
 * class-level names are marked transient.
 */
package com.privivio.cura.services.shared.letter.aid;

import com.privivio.cura.services.shared.letter.activity.LetterDataActivity;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObjects({
	@MergeFieldObject(isTransient = true, language=MergeFieldLanguage.DANISH, value="YdelseOgHjaelpemiddel"),
	@MergeFieldObject(isTransient = true, language=MergeFieldLanguage.ENGLISH, value="ActivityAndAid")
})
public class LetterDataActivityWithAid implements LetterData {	
	// Set by the reminder mapper from the triple's request, through LetterDataActivityMapper.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Ydelse"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="activity"),
	})
	public LetterDataActivity activity;
	// Set from the triple's aid kind and aid entity, through LetterDataAidMapper.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Hjaelpemiddel"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="device"),
	})
	public LetterDataAid aid;
}
