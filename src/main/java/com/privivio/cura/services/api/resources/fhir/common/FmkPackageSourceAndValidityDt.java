/*
 * Defines a block element that carries three optional string extensions (date, yearAndWeek and
 * source) and fills them from a generic map of parsed values. setValuesFromMap is the entry point
 * for incoming data. It replaces the element id, checks each extension's occurrence count in the
 * "extension" multimap, reads each value from the map's top-level URL key, and then hands the
 * remaining URLs to handleUnknownExtensions. getFieldValuesForSearchParam turns one named field
 * into search strings, and wrap exposes the element through its wrapper type. The lazy _get
 * accessors and the setters share the same three fields with those two methods.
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
import com.privivio.cura.services.api.resources.wrapper.common.FmkPackageSourceAndValidity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Each child is a 0..1 StringDt that is declared as an extension, so the serialized form uses the
 * URLs below rather than plain element names.
 */
@Block()
public class FmkPackageSourceAndValidityDt extends BaseIdentifiableElement
        implements CuraFhirDataType {

    /**
     * These URLs serve as keys both in the incoming map and in its "extension" multimap, and the
     * same strings appear as literals in the known-URL list given to handleUnknownExtensions.
     */
    public static final String EXTURL_DATE = "http://curafhir.dk/x/fmkPackageSourceAndValidity/date";
    public static final String EXTURL_SOURCE = "http://curafhir.dk/x/fmkPackageSourceAndValidity/source";
    public static final String EXTURL_YEARANDWEEK = "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek";

    /**
     * These are the only names getFieldValuesForSearchParam recognises; any other name falls
     * through the switch and gives an empty list.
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
     * The random UUID gives every new element an id even before it is populated; setValuesFromMap
     * later overwrites it with the id from the map.
     */
    public FmkPackageSourceAndValidityDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is stored as is, with no UUID fallback, so passing null leaves the element
     * without an id.
     */
    public FmkPackageSourceAndValidityDt(String idPart) {
        super();
        this.setElementSpecificId(idPart);
    }

    @Override
    public boolean isEmpty() {
        // This is true only when the base part (id and extensions) is empty and all three children
        // are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDate, ourYearAndWeek, ourSource);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // The children are passed in the order date, yearAndWeek, source, which sets the order of
        // the returned list; the cast is unchecked.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDate, ourYearAndWeek, ourSource);
    }

    /**
     * Gets the value(s) for <b>date</b> (date). creating it if it does not
     * exist. Will not return <code>null</code>.
     *
     * <b>Cardinality:</b> 0..1
     */
    public StringDt _getDate() {
        // The created instance is stored, so after this call the field is non-null and
        // getFieldValuesForSearchParam reads it instead of skipping it.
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
    public FmkPackageSourceAndValidityDt _setDate(StringDt theValue) {
        // Passing null clears the field; the object returns itself so calls can be chained.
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
        // Like _getDate, this creates and keeps an empty value on first access.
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
    public FmkPackageSourceAndValidityDt _setYearAndWeek(StringDt theValue) {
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
        // This lazily creates and stores the value, so a later null check on ourSource no longer
        // fails.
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
    public FmkPackageSourceAndValidityDt _setSource(StringDt theValue) {
        ourSource = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The id taken from the map replaces whatever id the constructor assigned.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        // When there is no "extension" entry, each size check below receives null instead of a
        // list.
        boolean hasExtension = theValues.get("extension") != null;
        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_DATE) : null, EXTURL_DATE, 1);

        // The value comes from the top-level key EXTURL_DATE, using only its first list element,
        // and null is passed when the key is absent. A present but empty list would make next()
        // throw NoSuchElementException.
        this.ourDate = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_DATE) ? ((List) theValues.get(EXTURL_DATE)).iterator().next() : null,
                StringDt.class,
                theResource);

        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_YEARANDWEEK) : null, EXTURL_YEARANDWEEK, 1);

        // This follows the same pattern as date: a size check against 1 on the multimap entry,
        // then the first element under the top-level key, or null.
        this.ourYearAndWeek = ValueFromObjectUtil.getValueFromObject(
                theValues,
                theValues.containsKey(EXTURL_YEARANDWEEK) ? ((List) theValues.get(EXTURL_YEARANDWEEK)).iterator().next() : null,
                StringDt.class,
                theResource);

        //Setting an Extension DataType
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theValues.get("extension")).get(EXTURL_SOURCE) : null, EXTURL_SOURCE, 1);

        // After this last known field, the three literal URLs (equal to the EXTURL constants) are
        // passed to handleUnknownExtensions, so a new extension needs a constant, a read step and
        // an entry in that list.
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
                    "http://curafhir.dk/x/fmkPackageSourceAndValidity/date",
                    "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek",
                    "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"}),
                theValues
        );

    }

    /**
     * This returns zero or one string for the named field, using the StringDt's toString.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {

        List<String> results = new ArrayList<>();
        // A null fieldName makes the String switch throw NullPointerException.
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
        // Blank results are dropped: for example, if ourSource holds "" then results is [""]
        // before this line and [] after it, so callers never receive null, "null" or "" entries.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * Each call creates a new wrapper around this same element.
     */
    public FmkPackageSourceAndValidity wrap() {
        return new FmkPackageSourceAndValidity(this);
    }
}
