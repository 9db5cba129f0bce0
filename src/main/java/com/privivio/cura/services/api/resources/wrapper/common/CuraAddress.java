/*
 * Wraps a CuraAddressDt element and exposes its parts as plain Java values: strings, Coding and
 * Period wrappers, and the HAPI FHIR address use and type enums. Each getter reads from the
 * wrapped element and unwraps the value. Each setter builds the matching FHIR datatype and hands
 * it to the element, passing null straight through instead of wrapping it. Every setter returns
 * this, so calls can be chained. Address lines can be handled as a list or as one line, and isSame
 * compares two addresses on a chosen subset of their fields.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.AddressTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CuraAddress extends DtWrapper<CuraAddressDt> {

    /**
     * Value set URIs for the type and use codes, matching the HAPI enums that setType and setUse
     * bind with.
     */
    public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/address-type";
    public static final String VS_USE = "http://hl7.org/fhir/ValueSet/address-use";

    /**
     * Field names as strings, one for each property of the wrapped element.
     */
    public static final String FIELD_COLINE = "coLine";
    public static final String FIELD_STREETCODE = "streetCode";
    public static final String FIELD_MUNICIPALITYCODE = "municipalityCode";
    public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
    public static final String FIELD_USE = "use";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_DISTRICT = "district";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_POSTALCODE = "postalCode";
    public static final String FIELD_COUNTRY = "country";
    public static final String FIELD_PERIOD = "period";

    public static final String FIELD_LINE = "line";

    /**
     * Delegates to the other constructor with null, which creates a fresh empty element.
     */
    public CuraAddress() {
        this(null);
    }

    /**
     * A null argument is swapped for a new CuraAddressDt, so the superclass always receives a
     * non-null element.
     */
    public CuraAddress(CuraAddressDt curaAddressDt) {
        super(curaAddressDt == null ? new CuraAddressDt() : curaAddressDt);
    }

    public String getCoLine() {
        return fhir._getCoLine().getValue();
    }

    /**
     * A null value is passed on as null rather than as a StringDt holding null. The same pattern
     * holds for every string setter below.
     */
    public CuraAddress setCoLine(String theValue) {
        fhir._setCoLine(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Builds a new Coding wrapper around the element's street code on each call rather than
     * keeping one.
     */
    public Coding getStreetCode() {
        return new Coding(fhir._getStreetCode());
    }

    /**
     * Stores the datatype underlying the given Coding, taken through getBaseDt; null is passed
     * through.
     */
    public CuraAddress setStreetCode(Coding theValue) {
        fhir._setStreetCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Coding getMunicipalityCode() {
        return new Coding(fhir._getMunicipalityCode());
    }

    public CuraAddress setMunicipalityCode(Coding theValue) {
        fhir._setMunicipalityCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Coding getPartOfMunicipality() {
        return new Coding(fhir._getPartOfMunicipality());
    }

    public CuraAddress setPartOfMunicipality(Coding theValue) {
        fhir._setPartOfMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Checks isEmpty before converting, so an unset code yields null instead of going through
     * getValueAsEnum.
     */
    public AddressUseEnum getUse() {
        return fhir._getUse().isEmpty() ? null : fhir._getUse().getValueAsEnum();
    }

    public CuraAddress setUse(AddressUseEnum theValue) {
        // The enum's VALUESET_BINDER lets BoundCodeDt map between the enum constant and its code
        // string.
        fhir._setUse(theValue == null ? null : new BoundCodeDt(AddressUseEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public AddressTypeEnum getType() {
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    public CuraAddress setType(AddressTypeEnum theValue) {
        fhir._setType(theValue == null ? null : new BoundCodeDt(AddressTypeEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public String getText() {
        return fhir._getText().getValue();
    }

    public CuraAddress setText(String theValue) {
        fhir._setText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Copies the element's lines into a new list of plain strings. Null entries stay null and keep
     * their positions.
     */
    public List<String> getLines() {
        List<StringDt> list = fhir._getLine();
        List<String> curaList = new ArrayList<>();

        for (StringDt obj : list) {
            curaList.add(obj == null ? null : obj.getValue());
        }
        // The returned list cannot be changed, and it is a copy. Later setter calls are not
        // reflected in it.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed on as null. Otherwise every string is wrapped in a new StringDt, null
     * entries are kept, and the element receives the new list in place of the old one.
     */
    public CuraAddress setLines(List<String> curaList) {
        if (curaList == null) {
            fhir._setLine(null);
        } else {
            List<StringDt> list = new ArrayList<>();
            for (String obj : curaList) {
                list.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setLine(list);
        }
        return this;
    }

    /**
     * Appends to the list returned by _getLine instead of replacing it, unlike setLines.
     */
    public CuraAddress addLine(String curaObj) {
        fhir._getLine().add(curaObj == null ? null : new StringDt(curaObj));
        return this;
    }

    public String getCity() {
        return fhir._getCity().getValue();
    }

    public CuraAddress setCity(String theValue) {
        fhir._setCity(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDistrict() {
        return fhir._getDistrict().getValue();
    }

    public CuraAddress setDistrict(String theValue) {
        fhir._setDistrict(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getState() {
        return fhir._getState().getValue();
    }

    public CuraAddress setState(String theValue) {
        fhir._setState(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getPostalCode() {
        return fhir._getPostalCode().getValue();
    }

    public CuraAddress setPostalCode(String theValue) {
        fhir._setPostalCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getCountry() {
        return fhir._getCountry().getValue();
    }

    public CuraAddress setCountry(String theValue) {
        fhir._setCountry(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Like the Coding getters, wraps the element's period in a new Period on every call.
     */
    public Period getPeriod() {
        return new Period(fhir._getPeriod());
    }

    public CuraAddress setPeriod(Period theValue) {
        fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the first address line.
     * @return the first line, or null if there are no lines
     */
    public String getLine() {
        final List<StringDt> lines = fhir._getLine();

        // An empty list means there is no line, so null is returned instead of calling get(0).
        if (lines.isEmpty()) {
            return null;
        }

        // Only the first line is read and any further lines are ignored. For lines ["A", "B"] the
        // result is "A".
        return lines.get(0).getValue();
    }

    /**
     * Replaces all address lines with the given single line; null or empty clears them.
     * @param line the new line
     * @return this address
     */
    public CuraAddress setLine(final String line) {
        // An empty string is treated like null, so both clear every line through setLines(null).
        if (line == null || line.isEmpty()) {
            setLines(null);
        } else {
            // A single line replaces the whole list. For lines ["A", "B"], setLine("C") leaves
            // ["C"].
            setLines(Collections.singletonList(line));
        }

        return this;
    }

    /**
     * Compares the first line, city, coLine, district, postal code and state with Objects.equals,
     * so two nulls count as equal. The three codes are compared with Coding.isSameVersion.
     */
    public boolean isSame(CuraAddress other) {
        // Use, type, text, country, period and any line after the first are not compared, so
        // addresses that differ only in these count as the same.
        return Objects.equals(this.getLine(), other.getLine()) &&
                Objects.equals(this.getCity(), other.getCity()) &&
                Objects.equals(this.getCoLine(), other.getCoLine()) &&
                Objects.equals(this.getDistrict(), other.getDistrict()) &&
                Objects.equals(this.getPostalCode(), other.getPostalCode()) &&
                Objects.equals(this.getState(), other.getState()) &&
                this.getStreetCode().isSameVersion(other.getStreetCode()) &&
                this.getMunicipalityCode().isSameVersion(other.getMunicipalityCode()) &&
                this.getPartOfMunicipality().isSameVersion(other.getPartOfMunicipality());
    }
}
