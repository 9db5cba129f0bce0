/*
 * Holds one assistive device as merge data for a letter. It covers the product name, the ISO
 * classification code and name, the prices with and without VAT, and an HMI sequence identifier.
 * Every value is a preformatted string, and each field carries a Danish and an English merge-field
 * name. LetterDataAidMapper fills the fields directly from the aid entity and from the supplier
 * data it picks for the aid kind.
 */
package com.privivio.cura.services.shared.letter.aid;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObjects({
@MergeFieldObject(language=MergeFieldLanguage.DANISH, value="Hjaelpemiddel"),
@MergeFieldObject(language=MergeFieldLanguage.ENGLISH, value="Device"),
})
public class LetterDataAid implements LetterData {

	/**
	 * Produkt. Navnet på hjælpemidlet
	 */
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="Navn"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="name"),
	})
	public String name;
	/**
	 * ISO-nummer. ISO-nummeret på hjælpemidlet
	 */
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="ISONr"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="isoCode"),
	})
	public String isoCode;
	/**
	 * ISO-navn. ISO-navnet på hjælpemidlet
	 */
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="ISONavn"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="isoName"),
	})
	public String isoName;

	// Formatted from the chosen supplier price times 1.0. It is "" when no supplier data is found.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="PrisEkslMoms"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="priceExclVat"),
	})
	public String priceExclVat;

	// Formatted from the same price times 1.25. For example, a price of 200 gives 250 before
	// formatting.
	@MergeFields({
		@MergeField(language=MergeFieldLanguage.DANISH, value="PrisInklMoms"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="priceInclVat"),
	})
	public String priceInclVat;

	/**
	 * HMI-løbenummer. HMI-løbenummeret på hjælpemidlet
	 */
	@MergeFields({
		// Holds "N/A" when the aid has no identifier of the HMI sequence type.
		@MergeField(language=MergeFieldLanguage.DANISH, value="HmiLoebeNr"),
		@MergeField(language=MergeFieldLanguage.ENGLISH, value="hmiSequence"),
	})
	public String hmiAndSequence;
	
}
