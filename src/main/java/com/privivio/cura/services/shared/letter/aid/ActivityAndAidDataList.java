/*
 * Wraps the list of activity-and-aid pairs so that it can be handed to the letter data map as one
 * LetterData entry. Both object annotations are marked transient, and only the list field carries
 * merge-field names.
 */
package com.privivio.cura.services.shared.letter.aid;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.ArrayList;
import java.util.List;

@MergeFieldObjects({
@MergeFieldObject(isTransient = true, language=MergeFieldLanguage.DANISH, value=""),
@MergeFieldObject(isTransient = true, language=MergeFieldLanguage.ENGLISH, value="")
})
public class ActivityAndAidDataList implements LetterData {
	
	// Final and created empty, so callers append to it rather than replace it. The reminder mapper
	// adds one entry per input triple, in input order.
	@MergeFields({
	@MergeField(language=MergeFieldLanguage.DANISH, value="YdelseOgHjaelpemiddelDataList"),
	@MergeField(language=MergeFieldLanguage.ENGLISH, value="ActivityAndAidDataList"),
	})
	public final List<LetterDataActivityWithAid> list = new ArrayList<LetterDataActivityWithAid>();
}
