/*
 * Follows the same pattern as FmkPackageSourceAndValidityDt, but keyed on the
 * fmkStrengthSourceAndValidity extension URLs. It holds three optional string extensions (date,
 * yearAndWeek and source), fills them through setValuesFromMap and turns them into search strings
 * through getFieldValuesForSearchParam. In setValuesFromMap, the map's id replaces the
 * constructor's UUID, and each known URL is size-checked in the "extension" multimap and then read
 * from its own top-level key. Any URL that is not recognised is passed to handleUnknownExtensions.
 * wrap exposes the element through its strength wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.FmkStrengthSourceAndValidity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The three children are 0..1 StringDt extensions, so they serialize under the URLs below.
 */
@Block()
public class FmkStrengthSourceAndValidityDt extends BaseIdentifiableElement
        implements CuraFhirDataType {

    /**
     * These URL constants are the map keys read in setValuesFromMap, and they match the literals
     * in its known-URL list.
     */
    public static final String EXTURL_DATE = "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date";
    public static final String EXTURL_SOURCE = "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source";
    public static final String EXTURL_YEARANDWEEK = "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek";

    /**
     * These field names drive the search switch; any other name produces an empty list.
     */
    public static final String FIELD_DATE = "date";
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_YEARANDWEEK = "yearAndWeek";

    /**
     * Reference: date.
     *
     * <b>Cardinality:</b> 0..1
     */
    @Child(min = 0, max = 1, name = "date", type = StringDt.class)
    @Description(
            shortDefinition = "",
            value = "The date for the validity of this entity\nIf the source is local the date can be omitted."
    )
    @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
    protected StringDt ourDate;

    /**
     * Reference: source.
     *
     * <b>Cardinality:</b> 0..1
     */
    @Child(min = 0, max = 1, name = "source", type = StringDt.class)
    @Description(
            shortDefinition = "",
            value = "The source of this entry (e.g. MedicinPriser.dk)"
    )
    @Extension(url = EXTURL_SOURCE, definedLocally = false, isModifier = false)
    protected StringDt ourSource;

    /**
     * Reference: yearAndWeek.
     *
     * <b>Cardinality:</b> 0..1
     */
    @Child(min = 0, max = 1, name = "yearAndWeek", type = StringDt.class)
    @Description(
            shortDefinition = "",
            value = "The year and week validity of the entity (e.g. 201910)\nIf the source is local the date can be omitted."
    )
    @Extension(url = EXTURL_YEARANDWEEK, definedLocally = false, isModifier = false)
    protected StringDt ourYearAndWeek;

    /**
     * A random UUID is assigned only when the base has no id yet, so each new instance starts with
     * a distinct id.
     */
    public FmkStrengthSourceAndValidityDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * There is no fallback here: a null idPart leaves the element id null.
     */
    public FmkStrengthSourceAndValidityDt(String idPart) {
        super();
        this.setElementSpecificId(idPart);
    }

    @Override
    public boolean isEmpty() {
        // This is empty only if the base part and every one of date, yearAndWeek and source are
        // null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourYearAndWeek, ourSource);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // The returned list follows the argument order date, yearAndWeek, source; the cast to
        // List<T> is unchecked.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDate, ourYearAndWeek, ourSource);
    }

    /**
     * Gets the value(s) for <b>date</b> (date). creating it if it does not
     * exist. Will not return <code>null</code>.
     *
     * <b>Cardinality:</b> 0..1
     */
    public StringDt _getDate() {
        // The new empty StringDt is kept, so this getter has the side effect of making the field
        // non-null.
        if (ourDate == null) {
            ourDate = new StringDt();
        }
        return ourDate;
    }

    /**
     * Sets the value(s) for <b>date</b> (date)
     *
     * <p>
     * <b>Cardinality:</b> 0..1
     * </p>
     */
    public FmkStrengthSourceAndValidityDt _setDate(StringDt theValue) {
        // A null argument clears the date; the method returns this for chaining.
        ourDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>yearAndWeek</b> (yearAndWeek). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     * <b>Cardinality:</b> 0..1
     */
    public StringDt _getYearAndWeek() {
        // This creates and keeps an empty value on first access, the same as the other getters.
        if (ourYearAndWeek == null) {
            ourYearAndWeek = new StringDt();
        }
        return ourYearAndWeek;
    }

    /**
     * Sets the value(s) for <b>yearAndWeek</b> (yearAndWeek)
     *
     * <p>
     * <b>Cardinality:</b> 0..1
     * </p>
     */
    public FmkStrengthSourceAndValidityDt _setYearAndWeek(StringDt theValue) {
        ourYearAndWeek = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>source</b> (source). creating it if it does not
     * exist. Will not return <code>null</code>.
     *
     * <b>Cardinality:</b> 0..1
     */
    public StringDt _getSource() {
        // After this call ourSource is non-null, so a search on source will read it rather than
        // skip it.
        if (ourSource == null) {
            ourSource = new StringDt();
        }
        return ourSource;
    }

    /**
     * Sets the value(s) for <b>source</b> (source)
     *
     * <p>
     * <b>Cardinality:</b> 0..1
     * </p>
     */
    public FmkStrengthSourceAndValidityDt _setSource(StringDt theValue) {
        ourSource = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The id is taken from the map and overrides the constructor's id.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        // Without an "extension" entry, every size check below is given null.
        boolean hasExtension = theValues.get("extension") != null;
        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_DATE) : null, EXTURL_DATE, 1);

        // Only the first element of the list under EXTURL_DATE is used, and a missing key yields
        // null. The list must not be empty, because next() on an empty iterator throws
        // NoSuchElementException.
        this.ourDate = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_DATE) ? ((List) theValues.get(EXTURL_DATE)).iterator().next() : null,
                StringDt.class,
                theResource);

        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_YEARANDWEEK) : null, EXTURL_YEARANDWEEK, 1);

        // The yearAndWeek value is checked for a single occurrence and then read from its own
        // top-level key, in the same way as date.
        this.ourYearAndWeek = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_YEARANDWEEK) ? ((List) theValues.get(EXTURL_YEARANDWEEK)).iterator().next() : null,
                StringDt.class,
                theResource);

        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_SOURCE) : null, EXTURL_SOURCE, 1);

        // The source is read last; after it, the known URLs are listed as literals for
        // handleUnknownExtensions, so they must stay equal to the EXTURL constants.
        this.ourSource = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_SOURCE) ? ((List) theValues.get(EXTURL_SOURCE)).iterator().next() : null,
                StringDt.class,
                theResource);

        //Handle the unknown extensions - the non-recognized extensions
        ValueFromObjectUtil.handleUnknownExtensions(
                this,
                theResource,
                Arrays.asList(new String[]{
                    "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date",
                    "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek",
                    "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"}),
                theValues
        );

    }

    /**
     * This gives the named field's toString value as a list with zero or one entry.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {

        List<String> results = new ArrayList<>();
        // A null fieldName throws NullPointerException from the String switch.
        switch (fieldName) {

            case FIELD_DATE:
                if (this.ourDate != null) {
                    results.add(this.ourDate.toString());
                }
                break;

            case FIELD_YEARANDWEEK:
                if (this.ourYearAndWeek != null) {
                    results.add(this.ourYearAndWeek.toString());
                }
                break;

            case FIELD_SOURCE:
                if (this.ourSource != null) {
                    results.add(this.ourSource.toString());
                }
                break;

        }
        // For example, a yearAndWeek holding "201910" stays as ["201910"], while one holding ""
        // becomes an empty list.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * Each call returns a new wrapper over this element.
     */
    public FmkStrengthSourceAndValidity wrap() {
        return new FmkStrengthSourceAndValidity(this);
    }
}
