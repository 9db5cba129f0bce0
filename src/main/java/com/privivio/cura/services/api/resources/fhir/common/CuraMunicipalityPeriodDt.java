/*
 * Holds one municipality period as a HAPI FHIR DSTU2 block with three extension children: a
 * municipality coding and a start date, both declared 1..1, and an end date declared 0..1. Values
 * come in through the chained underscore setters or through setValuesFromMap. setValuesFromMap
 * checks that each extension URL occurs at most once and then reads the first value stored under
 * that URL. The three fields are the shared state read by isEmpty, the child listing,
 * getFieldValuesForSearchParam and wrap. The getters create an empty value on first read, so
 * calling one makes that field non-null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The Child and Extension annotations on the fields tell HAPI which extension URL, cardinality and
 * datatype each field maps to.
 */
@Block
public class CuraMunicipalityPeriodDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * Each URL is used twice: as the extension url in the annotations and as the key read from the
     * data map in setValuesFromMap, so changing one alters both the wire format and the parsing.
     */
    public static final String EXTURL_MUNICIPALITY = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate";

    @Child(max = 1, min = 1, name = FIELD_MUNICIPALITY, type = CodingDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_MUNICIPALITY)
    @Description(shortDefinition = "", value = "The code of the municipality")
    protected CodingDt ourMunicipality;

    @Child(max = 1, min = 1, name = FIELD_STARTDATE, type = DateDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STARTDATE)
    @Description(shortDefinition = "", value = "Start date of the validity period.")
    protected DateDt ourStartDate;

    @Child(max = 1, min = 0, name = FIELD_ENDDATE, type = DateDt.class)
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDDATE)
    @Description(shortDefinition = "", value = "End date of the validity period.")
    protected DateDt ourEndDate;

    /**
     * These are the child names in the annotations above and the only names
     * getFieldValuesForSearchParam recognises; any other name gives an empty list.
     */
    public static final String FIELD_MUNICIPALITY = "municipality";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";

    @SuppressWarnings("rawtypes")
    @Override
    public boolean isEmpty() {
        // True only when the inherited id and extension parts are empty and ElementUtil finds all
        // three children null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMunicipality, ourStartDate, ourEndDate);
    }

    /**
     * Get values for all child elements.
     * @return all child elements.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only these three fields are walked, so a new child field must be added here and in
        // isEmpty.
        return ElementUtil.allPopulatedChildElements(theType, ourMunicipality, ourStartDate, ourEndDate);
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @return Coded representation of the municipality code
     */
    public CodingDt _getMunicipality() {
        // Lazy creation stores an empty coding, so the field stays non-null after the first read
        // and getFieldValuesForSearchParam then takes its populated branch.
        if (ourMunicipality == null) {
            ourMunicipality = new CodingDt();
        }
        return ourMunicipality;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @param theValue The code of the municipality
     */
    public CuraMunicipalityPeriodDt _setMunicipality(CodingDt theValue) {
        // Null is accepted and unsets the child; returning this lets setter calls be chained.
        this.ourMunicipality = theValue;
        return this;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @return Start date of the validity period.
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    /**
     * Minimum cardinality: 1 Maximum cardinality: 1
     * @param theValue Start date of the validity period.
     */
    public CuraMunicipalityPeriodDt _setStartDate(DateDt theValue) {
        this.ourStartDate = theValue;
        return this;
    }

    /**
     * Minimum cardinality: 0 Maximum cardinality: 1
     * @return End date of the validity period.
     */
    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    /**
     * Minimum cardinality: 0 Maximum cardinality: 1
     * @param theValue End date of the validity period.
     */
    public CuraMunicipalityPeriodDt _setEndDate(DateDt theValue) {
        this.ourEndDate = theValue;
        return this;
    }

    /**
     * Default constructor for deserializer.
     */
    public CuraMunicipalityPeriodDt() {
        super();
        // Falls back to a random UUID when the base constructor set no id, so the element has an
        // id once construction ends.
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * @param plId Identifier if element is contained or in a sub-element.
     */
    public CuraMunicipalityPeriodDt(String plId) {
        super();
        // No UUID fallback here: a null plId leaves the element without an id.
        setElementSpecificId(plId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> dataMap, BaseResource parentResource) {
        // Without an extension entry, the three cardinality lists below are passed on as null.
        boolean extensionListExists = dataMap.get("extension") != null;
        // Replaces whatever id the constructor assigned with the one found in the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(dataMap).getIdPart());

        // Validation of cardinality.
        Collection<Object> extensionListMunicipality = extensionListExists?((MultiValuedMap<String, Object>) dataMap.get("extension")).get(EXTURL_MUNICIPALITY):null;
        // The limit of 1 mirrors the max cardinality; the count comes from the extension multimap,
        // while the value on the next line is read from the top-level key with the same URL.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionListMunicipality, EXTURL_MUNICIPALITY, 1);
        // Only the first element of that list is used, and the cast assumes the entry is a List;
        // an absent key passes null on.
        this.ourMunicipality = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.containsKey(EXTURL_MUNICIPALITY) ? ((List<Object>) dataMap.get(EXTURL_MUNICIPALITY)).iterator().next() : null, CodingDt.class,
            parentResource);
        // Validation of cardinality.
        Collection<Object> extensionListStartDate = extensionListExists?((MultiValuedMap<String, Object>) dataMap.get("extension")).get(EXTURL_STARTDATE):null;
        ValueFromObjectUtil.validateMaxSizeOfList(extensionListStartDate, EXTURL_STARTDATE, 1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.containsKey(EXTURL_STARTDATE) ? ((List<Object>) dataMap.get(EXTURL_STARTDATE)).iterator().next() : null, DateDt.class,
            parentResource);
        // Validation of cardinality.
        Collection<Object> extensionListEndDate = extensionListExists?((MultiValuedMap<String, Object>) dataMap.get("extension")).get(EXTURL_ENDDATE):null;
        ValueFromObjectUtil.validateMaxSizeOfList(extensionListEndDate, EXTURL_ENDDATE, 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.containsKey(EXTURL_ENDDATE) ? ((List<Object>) dataMap.get(EXTURL_ENDDATE)).iterator().next() : null, DateDt.class,
            parentResource);
        // Called last and given exactly the three known URLs, so it can tell them apart from any
        // other extension in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_MUNICIPALITY, EXTURL_STARTDATE, EXTURL_ENDDATE), dataMap);
    }

    /**
     * Builds the search strings for one named field: each date as its string form, and the
     * municipality as system|code.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> resultList = new ArrayList<>();
        switch (fieldName) {
            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    resultList.add(ourStartDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    resultList.add(ourEndDate.getValueAsString());
                }
                break;
            case FIELD_MUNICIPALITY:
                if (ourMunicipality != null) {
                    String targetValue = ourMunicipality.getSystem();
                    // Example: system urn:example with code 0101 gives urn:example|0101; with no
                    // system, the string concatenation yields null|0101.
                    resultList.add(targetValue + "|" + ourMunicipality.getCode());
                    // Add also option without | if no system is set
                    if (targetValue == null) {
                        // A second entry with an empty system part, |0101, lets a search that
                        // gives no system match too.
                        resultList.add("|" + ourMunicipality.getCode());
                    }
                }
                break;
            default:
                break;
        }
        // Drops entries that are null, exactly the text null, or empty, so an unset date adds
        // nothing; null|0101 is kept because it is not an exact match.
        resultList.removeAll(Arrays.asList(null, "null", ""));

        return resultList;

    }

    public CuraMunicipalityPeriod wrap() {
        // Each call builds a new wrapper constructed from this element.
        return new CuraMunicipalityPeriod(this);
    }

}
