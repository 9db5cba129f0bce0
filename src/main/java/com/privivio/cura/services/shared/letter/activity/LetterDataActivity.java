/*
 * Holds one granted activity as merge data for a letter. Its name, legal paragraph and three dates
 * are kept as ready-formatted strings, and its follow-up organization and supplier are kept as
 * nested organization objects. Each public field carries a Danish and an English merge-field name,
 * and the class carries an object name in both languages. LetterDataActivityMapper creates and
 * fills instances by writing the fields directly.
 */
package com.privivio.cura.services.shared.letter.activity;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganization;

@MergeFieldObjects({
@MergeFieldObject(language=MergeFieldLanguage.DANISH, value="Ydelse"),
@MergeFieldObject(language=MergeFieldLanguage.ENGLISH, value="activity"),
})
public class LetterDataActivity implements LetterData {
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Navn"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="name"),
	})
	public String name;
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Paragraf"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="paragraph"),
	})
	public String paragraph;
	// Start, end and the follow-up date below are already formatted with the short date pattern by
	// the mapper, which leaves them as empty strings, not null, when the source date is missing.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Start"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="start"),
	})
	public String start;
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Slut"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="end"),
	})
	public String end;
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Opfoelgningsdato"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="followupDate"),
	})
	public String followupDate;
	// Stays null unless the request references a follow-up organization whose resource is loaded.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Opfoelgningsorganisation"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="followupOrganization"),
	})
	public LetterDataOrganization followupOrganization;
	// Filled from the request's performer under the same rule, so it may also stay null.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Leverandoer"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="supplier"),
	})
	public LetterDataOrganization supplier;
}
