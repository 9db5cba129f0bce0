/*
 * Holds a citizen's letter data under merge-field objects named Borger and Citizen: the person
 * fields from LetterDataPerson plus CPR, birth date, address and guardians. The constructor turns
 * CPR and birth date into text with LetterData.safeString, keeps the whole address object, and
 * copies five address parts into separate fields that carry only Danish names.
 */
package com.privivio.cura.client.core.domain.letter.data;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;
import com.privivio.cura.services.shared.letter.data.LetterDataPerson;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;
import java.util.List;

@MergeFieldObjects({
  @MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Borger"),
  @MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Citizen")
})
public class LetterDataCitizenWithGuardian extends LetterDataPerson {
  // These address parts are copied once at construction. Later changes to the address object's
  // parts do not reach these fields, while the address field still reflects them.
  @MergeField(language = MergeFieldLanguage.DANISH, value = "CO") @Deprecated private String coLine;
  @MergeField(language = MergeFieldLanguage.DANISH, value = "Vej") @Deprecated private String street;
  @MergeField(language = MergeFieldLanguage.DANISH, value = "Postnummer") @Deprecated private String postalCode;
  @MergeField(language = MergeFieldLanguage.DANISH, value = "By") @Deprecated private String city;
  @MergeField(language = MergeFieldLanguage.DANISH, value = "Land") @Deprecated private String country;
  @MergeFields({
    @MergeField(language = MergeFieldLanguage.DANISH, value = "CPR"),
    @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CPR")
  })
  private String cpr;
  // Two Danish spellings, with and without the ø, map to this field, so letters using either
  // spelling resolve to the same value.
  @MergeFields({
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Foedselsdag"),
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Fødselsdag"),
    @MergeField(language = MergeFieldLanguage.ENGLISH, value = "birthDate")
  })
  private String birthDate;
  @MergeFields({ @MergeField(language = MergeFieldLanguage.DANISH, value = "Adresse"),
    @MergeField(language = MergeFieldLanguage.ENGLISH, value = "address")
  })
  private LetterDataAddress address;
  // The guardians have only Danish names. The list is stored as passed in, so changes the caller
  // makes to it later show up here.
  @MergeFields({
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Vaerger"),
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Værger")
  })
  private List<LetterDataGuardian> guardians;

  // The address must be non-null, because its parts are read right away. birthDate arrives as a
  // Date and is stored as the text that safeString produces.
  public LetterDataCitizenWithGuardian(
    String cpr,
    String firstname,
    String lastname,
    Date birthDate,
    LetterDataAddress address,
    List<LetterDataGuardian> guardians, String email, String phoneNumber) {
    super(firstname, lastname, email, phoneNumber);
    this.cpr = LetterData.safeString(cpr);
    this.birthDate = LetterData.safeString(birthDate);
    this.address = address;
    this.coLine = address.getCoLine();
    this.street = address.getStreet();
    this.postalCode = address.getPostalCode();
    this.city = address.getCity();
    this.country = address.getCountry();
    this.guardians = guardians;
  }
}
