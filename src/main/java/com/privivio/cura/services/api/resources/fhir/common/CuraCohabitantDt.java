/*
 * Models a cohabitant as a HAPI FHIR block with a required identifier and an optional name, each
 * carried under its own extension URL. Data comes in through setValuesFromMap, which fills both
 * fields from a parsed value map and passes any other extensions to ValueFromObjectUtil. Data goes
 * out as search strings through getFieldValuesForSearchParam, or as a CuraCohabitant through wrap.
 * The lazy _get accessors, the fluent _set accessors, isEmpty and the child listing all read and
 * write the same two fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCohabitant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Marked as a HAPI block type so the annotated fields below are discovered as its children.
 */
@Block()
public class CuraCohabitantDt extends BaseIdentifiableElement
    implements CuraFhirDataType {

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////

    // EXTENSION OF EXTENSIONS
    public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier";
    public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name";

    // FIELDS
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";

    ///////////////////////////
    // FIELDS
    ///////////////////////////

    @Child(name = FIELD_IDENTIFIER, min = 1, max = 1, type = IdentifierDt.class)
    @Extension(url = EXTURL_IDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The social security (CPR) number for the other citizen that the citizen requests to live with")
    protected IdentifierDt ourIdentifier;

    /**
     * Unlike the identifier (min 1), the name is optional; both allow at most one value, matching
     * the limit of 1 passed to validateMaxSizeOfList in setValuesFromMap.
     */
    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the other citizen that the citizen requests to live with")
    protected StringDt ourName;

    ///////////////////////////
    // CONSTRUCTOR
    ///////////////////////////
    public CuraCohabitantDt() {
        // When no element id is set yet, a random UUID string is assigned, so separately built
        // elements get distinct ids.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraCohabitantDt(String id) {
        // No UUID is generated here; the caller's id is used as given.
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited part is empty and both fields are null or hold no value,
        // so an empty identifier created by _getIdentifier still counts as empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourIdentifier, ourName);
    }


    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only non-empty fields of the requested type are returned; null fields are skipped.
        return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourName);
    }

    ///////////////////////////
    // FIELD ACCESSORS
    ///////////////////////////

    public IdentifierDt _getIdentifier() {
        // Creates an empty identifier on first access so callers can set system or value without a
        // null check; the field stays non-null afterwards.
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraCohabitantDt _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraCohabitantDt _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    ///////////////////////////
    // SETTER FROM MAP
    ///////////////////////////
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The id comes from the map before any field is read and replaces the UUID set by the
        // no-arg constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Without an extension entry, both per-URL extension lookups below are null.
        Boolean hasExtension = valueMap.get("extension") != null;

        // The multimap entries for the identifier URL are checked against a limit of 1, but the
        // value itself is read from the map's own key for that URL, and only the first element of
        // that list is used.
        Object identifierExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_IDENTIFIER) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(identifierExtensions, EXTURL_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_IDENTIFIER) ? ((List) valueMap.get(EXTURL_IDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);

        Object nameExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NAME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(nameExtensions, EXTURL_NAME, 1);
        // Same pattern as the identifier: a limit of 1, then the first listed value converted to
        // StringDt.
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_NAME) ? ((List) valueMap.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, parentResource);

        // Runs last with both known URLs, so only extensions under other URLs are left to
        // handleUnknownExtensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_IDENTIFIER, EXTURL_NAME), valueMap);
    }

    ///////////////////////////
    // FIELDREFFERS FOR SEARCH PARAMS
    ///////////////////////////
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        // An unknown parameter name matches no case and yields an empty list; a null name throws
        // NullPointerException from the String switch.
        List<String> theReturn = new ArrayList<>();
        switch (searchParamName) {

            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Token form system|value, for example system urn:example with value 42 gives
                    // urn:example|42.
                    theReturn.add(ourIdentifier.getSystem()+"|"+ourIdentifier.getValue());
                }
                break;

            case FIELD_NAME:
                if (ourName != null) {
                    theReturn.add(ourName.toString());
                }
                break;
        }
        // Removes nulls, the literal string null and empty strings, so an empty StringDt name adds
        // nothing.
        theReturn.removeAll(Arrays.asList(null, "null", ""));
        return theReturn;
    }

    ///////////////////////////
    // METHOD FOR WRAPPING DT CLASS
    ///////////////////////////
    public CuraCohabitant wrap() {
        // Each call builds a new wrapper around this element.
        return new CuraCohabitant(this);
    }

}
