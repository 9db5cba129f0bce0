/*
 * Holds a postal address as five cleaned strings, each with a Danish and an English merge-field
 * name. Unlike the citizen and date types, it carries no type-level merge object name, and a
 * citizen exposes it through its own address field. One constructor takes ready-made parts and the
 * other reads a CuraAddress.
 */
package com.privivio.cura.services.shared.letter.data;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

public class LetterDataAddress implements LetterData {

    @MergeFields({
            @MergeField(value = "Co", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "coLine", language = MergeFieldLanguage.ENGLISH)
    })
    private String coLine;

    /**
     * When built by the citizen mapper, this may hold several lines separated by newlines.
     */
    @MergeFields({
            @MergeField(value = "Vej", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "street", language = MergeFieldLanguage.ENGLISH)
    })
    private String street;

    @MergeFields({
            @MergeField(value = "Postnummer", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "postalCode", language = MergeFieldLanguage.ENGLISH)
    })
    private String postalCode;

    @MergeFields({
            @MergeField(value = "By", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "city", language = MergeFieldLanguage.ENGLISH)
    })
    private String city;

    @MergeFields({
            @MergeField(value = "Land", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "country", language = MergeFieldLanguage.ENGLISH)
    })
    private String country;

    public String getCoLine() {
        return coLine;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Each part passes through safeString, so every getter returns a non-null string, with "" for
     * missing input.
     */
    public LetterDataAddress(String coLine, String street, String postalCode, String city, String country) {
        this.coLine = LetterData.safeString(coLine);
        this.street = LetterData.safeString(street);
        this.postalCode = LetterData.safeString(postalCode);
        this.city = LetterData.safeString(city);
        this.country = LetterData.safeString(country);
    }

    /**
     * Takes the street from getLine(), not from the joined getLines() used by the citizen mapper.
     * Each value is cleaned here and cleaned again by the delegated constructor, and a null input
     * still ends as "".
     */
    public LetterDataAddress(CuraAddress address) {
        this(LetterData.safeString(address.getCoLine()), LetterData.safeString(address.getLine()), LetterData.safeString(address.getPostalCode()), LetterData.safeString(address.getCity()), LetterData.safeString(address.getCountry()));
    }
}
