/*
 * Defines a FHIR block element for a rate: optional daily and monthly decimal prices, a start date
 * and an optional end date, each tied to its own extension URL. Instances are filled either
 * through the chained _set methods or in bulk by setValuesFromMap, which takes the element id and
 * one value per extension URL from a parsed map. HAPI's emptiness and child-traversal hooks see
 * all four fields. getFieldValuesForSearchParam turns one named field into index strings, and
 * wrap() hands the element to the CuraRate wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraRateDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Each URL is both the extension URL declared on its field and the key setValuesFromMap looks
     * up, in the parsed map and in its "extension" multimap.
     */
    public static final String EXTURL_DAILYRATE = "http://curafhir.dk/x/rate/dailyRate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/rate/endDate";
    public static final String EXTURL_MONTHLYRATE = "http://curafhir.dk/x/rate/monthlyRate";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/rate/startDate";

    public static final String FIELD_DAILYRATE = "dailyRate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_MONTHLYRATE = "monthlyRate";
    public static final String FIELD_STARTDATE = "startDate";

    @Child(name = FIELD_DAILYRATE, min = 0, max = 1, type = DecimalDt.class)
    @Extension(url = EXTURL_DAILYRATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Price for staying in a residence pr day")
    protected DecimalDt ourDailyRate;

    @Child(name = FIELD_ENDDATE, min = 0, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date the price is valid to")
    protected DateDt ourEndDate;

    @Child(name = FIELD_MONTHLYRATE, min = 0, max = 1, type = DecimalDt.class)
    @Extension(url = EXTURL_MONTHLYRATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Price for staying in a residence pr month")
    protected DecimalDt ourMonthlyRate;

    /**
     * startDate is the only child declared with min = 1.
     */
    @Child(name = FIELD_STARTDATE, min = 1, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date the price is valid from")
    protected DateDt ourStartDate;

    public CuraRateDt() {
        super();
        // An instance built without an id starts with a random UUID as element id;
        // setValuesFromMap later replaces it with the id read from the map.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraRateDt(String theId) {
        super();
        // The caller's id is used as given, with no random fallback.
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty only when the base part and all four children are empty; a child created
        // by a lazy getter but never given a value still counts as empty under ElementUtil.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDailyRate, ourMonthlyRate, ourStartDate, ourEndDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the same four children as isEmpty, so a new field has to be added to both calls
        // for HAPI to see it.
        return ElementUtil.allPopulatedChildElements(theType, ourDailyRate, ourMonthlyRate, ourStartDate, ourEndDate);
    }

    /**
     * Getter for dailyRate
     */
    public DecimalDt _getDailyRate() {
        // Creates an empty DecimalDt on first access so callers can set a value without a null
        // check; afterwards the field is non-null, which getFieldValuesForSearchParam treats as
        // present.
        if (ourDailyRate == null) {
            ourDailyRate = new DecimalDt();
        }
        return ourDailyRate;
    }

    /**
     * Setter for dailyRate
     */
    public CuraRateDt _setDailyRate(DecimalDt theRate) {
        // Stores the argument as is, null included, and returns this so setters can be chained.
        this.ourDailyRate = theRate;
        return this;
    }

    /**
     * Getter for monthlyRate
     */
    public DecimalDt _getMonthlyRate() {
        if (ourMonthlyRate == null) {
            ourMonthlyRate = new DecimalDt();
        }
        return ourMonthlyRate;
    }

    /**
     * Setter for monthlyRate
     */
    public CuraRateDt _setMonthlyRate(DecimalDt theRate) {
        this.ourMonthlyRate = theRate;
        return this;
    }

    /**
     * Getter for startDate
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    /**
     * Setter for startDate
     */
    public CuraRateDt _setStartDate(DateDt theDate) {
        this.ourStartDate = theDate;
        return this;
    }

    /**
     * Getter for endDate
     */
    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    /**
     * Setter for endDate
     */
    public CuraRateDt _setEndDate(DateDt theDate) {
        this.ourEndDate = theDate;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource parentResource) {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        // When present, the "extension" entry is a multimap from URL to values and is used only
        // for the count checks; the values themselves are read from top-level keys of the map.
        MultiValuedMap<String, Object> extensionMap = map.get("extension") != null ? (MultiValuedMap<String, Object>) map.get("extension") : null;

        // Each read is preceded by a count check with limit 1, matching max = 1 on every child; a
        // missing multimap or URL passes null to the check.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DAILYRATE) : null, EXTURL_DAILYRATE, 1);
        // Only the first element of the list under the URL key is used; an empty list there makes
        // iterator().next() throw NoSuchElementException, and an absent key passes null instead.
        ourDailyRate = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DAILYRATE) ? ((List<Object>) map.get(EXTURL_DAILYRATE)).iterator().next() : null, DecimalDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_MONTHLYRATE) : null, EXTURL_MONTHLYRATE, 1);
        ourMonthlyRate = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_MONTHLYRATE) ? ((List<Object>) map.get(EXTURL_MONTHLYRATE)).iterator().next() : null, DecimalDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_STARTDATE) ? ((List<Object>) map.get(EXTURL_STARTDATE)).iterator().next() : null, DateDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_ENDDATE) ? ((List<Object>) map.get(EXTURL_ENDDATE)).iterator().next() : null, DateDt.class, parentResource);

        // Runs after all four known fields are assigned and receives exactly their URLs, so only
        // entries under other URLs are left to this utility.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_DAILYRATE, EXTURL_MONTHLYRATE, EXTURL_STARTDATE, EXTURL_ENDDATE), map);
    }

    /**
     * Returns the text of one named field for search indexing: for example "dailyRate" with a rate
     * of 350.50 gives ["350.50"], while an unset field or an unknown name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> valuesToIndexList = new ArrayList<>();
        switch (theParamName) {
            case FIELD_DAILYRATE:
                if (ourDailyRate != null) {
                    valuesToIndexList.add(ourDailyRate.getValueAsString());
                }
                break;
            case FIELD_MONTHLYRATE:
                if (ourMonthlyRate != null) {
                    valuesToIndexList.add(ourMonthlyRate.getValueAsString());
                }
                break;
            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    valuesToIndexList.add(ourStartDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    valuesToIndexList.add(ourEndDate.getValueAsString());
                }
                break;
        }
        // A field created by a lazy getter but never given a value passes the null check yet has
        // no text; removing null, the literal "null" and "" keeps such fields out of the index.
        valuesToIndexList.removeAll(Arrays.asList(null, "null", ""));
        return valuesToIndexList;
    }

    /**
     * Each call builds a new CuraRate around this element.
     */
    public CuraRate wrap() {
        return new CuraRate(this);
    }
}
