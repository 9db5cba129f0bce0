/*
 * Holds an organization's name, EAN, phone and address for letter merging, with each field tagged
 * by the Danish merge-field names that refer to it. The EAN and phone fields each carry two
 * alternative names. The constructor also copies each part of the address into its own flat field,
 * so the same values are exposed both through the nested address and under their own names.
 */
package com.privivio.cura.services.shared.letter.organization;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Organisation")
public class LetterDataOrganization implements LetterData {

    @MergeField(language = MergeFieldLanguage.DANISH, value = "Navn")
    private String name;

    /**
     * Two names are listed for one value, so either spelling refers to the same EAN.
     */
    @MergeFields({
            @MergeField(language = MergeFieldLanguage.DANISH, value = "EAN"),
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Ean")})
    private String ean;

    @MergeFields({
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Telefon"),
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Telefonnummer")
    })
    private String phone;

    @MergeField(language = MergeFieldLanguage.DANISH, value = "Adresse")
    private LetterDataAddress address;

    @MergeField(language = MergeFieldLanguage.DANISH, value = "Co")
    @Deprecated
    private String coLine;
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Vej")
    @Deprecated
    private String street;
    /**
     * The blank line below does not detach this annotation; it still applies to postalCode.
     */
    @MergeField(language = MergeFieldLanguage.DANISH, value = "Postnummer")

    @Deprecated
    private String postalCode;
    @MergeField(language = MergeFieldLanguage.DANISH, value = "By")
    @Deprecated
    private String city;

    @MergeField(language = MergeFieldLanguage.DANISH, value = "Land")
    @Deprecated
    private String country;

    /**
     * The address must be non-null: its getters are called immediately, so a null address throws
     * NullPointerException.
     */
    public LetterDataOrganization(String name, LetterDataAddress address, String ean, String phone) {
        this.name = name;
        this.ean = ean;
        this.phone = phone;

        this.address = address;
        // These copies are taken once, at construction, from the given address.
        this.coLine = address.getCoLine();
        this.street = address.getStreet();
        this.postalCode = address.getPostalCode();
        this.city = address.getCity();
        this.country = address.getCountry();
    }
}
