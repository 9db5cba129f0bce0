/*
 * Holds one citizen's letter data: a CPR number, a birth date and an address, on top of the name,
 * email and phone kept by the person base class. Each value is exposed under a Danish and an
 * English merge-field name. The constructor turns each text value into a non-null string, so
 * templates get "" rather than null.
 */
package com.privivio.cura.services.shared.letter.citizen;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;
import com.privivio.cura.services.shared.letter.data.LetterDataPerson;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

@MergeFieldObjects({
		@MergeFieldObject(value = "Borger", language = MergeFieldLanguage.DANISH),
		@MergeFieldObject(value = "Citizen", language = MergeFieldLanguage.ENGLISH)
})
public class LetterDataCitizen extends LetterDataPerson {

	@MergeFields({
			@MergeField(value = "CPR", language = MergeFieldLanguage.DANISH),
			@MergeField(value = "CPR", language = MergeFieldLanguage.ENGLISH)
	})
	private String cpr;

	// Kept as text rather than a Date, because the constructor formats it with the dd.MM.yyyy
	// HH:mm pattern, so the string includes a time of day.
	@MergeFields({
			@MergeField(value = "Foedselsdag", language = MergeFieldLanguage.DANISH),
			@MergeField(value = "birthDate", language = MergeFieldLanguage.ENGLISH)
	})
	private String birthDate;

	// Stored exactly as given, with no cleaning, so it is null whenever the caller passes null.
	@MergeFields({
			@MergeField(value = "Adresse", language = MergeFieldLanguage.DANISH),
			@MergeField(value = "address", language = MergeFieldLanguage.ENGLISH)
	})
	private LetterDataAddress address;

	// A null birthDate becomes "". A birth on 5 March 1950 at midnight becomes "05.03.1950 00:00".
	public LetterDataCitizen(String cpr, String firstName, String lastName, Date birthDate, LetterDataAddress address, String email, String phoneNumber) {
		super(firstName, lastName, email, phoneNumber);
		this.cpr = LetterData.safeString(cpr);
		this.birthDate = LetterData.safeString(birthDate);
		this.address = address;
	}

	public String getCpr() {
		return cpr;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public LetterDataAddress getAddress() {
		return address;
	}
}
