/*
 * Holds the FMK patient organization relation data as a FHIR DSTU2 block element whose six
 * optional children are each carried as an extension under their own URL. The element is filled
 * either through the lazy _get/_set accessors or in bulk by setValuesFromMap, which reads one
 * value per URL from a parsed map and passes every other extension to a shared helper. HAPI uses
 * isEmpty and getAllPopulatedChildElementsOfType over the same six fields.
 * getFieldValuesForSearchParam turns one named field into search strings, and wrap hands this
 * element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.valuesets.FmkOrganizationOriginValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraFmkOrganizationDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_COMPLETE = "http://curafhir.dk/x/CuraFmkOrganization/complete";
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/CuraFmkOrganization/display";
    public static final String EXTURL_ORGANIZATIONID = "http://curafhir.dk/x/CuraFmkOrganization/organizationId";
    public static final String EXTURL_ORIGIN = "http://curafhir.dk/x/CuraFmkOrganization/origin";
    public static final String EXTURL_PORIDENTIFIER = "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraFmkOrganization/type";

    public static final String FIELD_COMPLETE = "complete";
    public static final String FIELD_DISPLAY = "display";
    public static final String FIELD_ORGANIZATIONID = "organizationId";
    public static final String FIELD_ORIGIN = "origin";
    public static final String FIELD_PORIDENTIFIER = "porIdentifier";
    public static final String FIELD_TYPE = "type";

    @Child(name = "complete", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_COMPLETE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "FMK patient organization relation (POR)")
    protected StringDt ourComplete;

    @Child(name = "display", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DISPLAY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "FMK patient organization relation (POR) to be displayed")
    protected StringDt ourDisplay;

    @Child(name = "organizationId", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ORGANIZATIONID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The FHIR id of the organization. It will only have a value if there is an active POR relation to the citizen.")
    protected StringDt ourOrganizationId;

    @Child(name = "origin", type = CodeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ORIGIN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "FMK patient organization origin - can be municipality, own organization or external organization")
    protected BoundCodeDt<FmkOrganizationOriginValueSet> ourOrigin;

    @Child(name = "porIdentifier", type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_PORIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "FMK patient organization relation (POR) identifier")
    protected StringDt ourPorIdentifier;

    @Child(name = "type", type = CodeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "FMK patient organization relation (POR) - type of organization")
    protected BoundCodeDt<FmkOrganizationTypeValueSet> ourType;

    /**
     * Every new element gets a random UUID as its element-specific id, so an instance built
     * without an id still carries one until setValuesFromMap replaces it.
     */
    public CuraFmkOrganizationDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * The given id is used as is, with no UUID fallback, so a null argument leaves the id null.
     */
    public CuraFmkOrganizationDt(String theId) {
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // Returns true only when the base element part and all six children are empty; a child
        // created empty by a _get accessor still counts as empty here.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourOrganizationId, ourDisplay, ourComplete, ourPorIdentifier, ourType, ourOrigin);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated children of the requested type from the same six fields that isEmpty
        // checks, so a field added to the class must go into both lists.
        return ElementUtil.allPopulatedChildElements(theType, ourOrganizationId, ourDisplay, ourComplete, ourPorIdentifier, ourType, ourOrigin);
    }

    /**
     * Gets the value for <b>organizationId</b> (the FHIR id of the organization), creating it if it does not exist.
     * Will not return <code>null</code>.
     *
     */
    public StringDt _getOrganizationId() {
        // Each _get accessor creates an empty child on its first call and stores it, so after any
        // _get the field is no longer null; callers that only want to read should expect this side
        // effect.
        if (ourOrganizationId == null) {
            ourOrganizationId = new StringDt();
        }
        return ourOrganizationId;
    }

    /**
     * Sets the value for <b>organizationId</b> (the FHIR id of the organization).
     *
     */
    public CuraFmkOrganizationDt _setOrganizationId(StringDt theValue) {
        this.ourOrganizationId = theValue;
        return this;
    }

    /**
     * Gets the value for <b>display</b> (the POR to be displayed), creating it if it does not exist. Will not
     * return <code>null</code>.
     *
     */
    public StringDt _getDisplay() {
        if (ourDisplay == null) {
            ourDisplay = new StringDt();
        }
        return ourDisplay;
    }

    /**
     * Sets the value for <b>display</b> (the POR to be displayed).
     *
     */
    public CuraFmkOrganizationDt _setDisplay(StringDt theValue) {
        this.ourDisplay = theValue;
        return this;
    }

    /**
     * Gets the value for <b>complete</b> (the POR), creating it if it does not exist. Will not return
     * <code>null</code>.
     *
     */
    public StringDt _getComplete() {
        if (ourComplete == null) {
            ourComplete = new StringDt();
        }
        return ourComplete;
    }

    /**
     * Sets the value for <b>complete</b> (the POR).
     *
     */
    public CuraFmkOrganizationDt _setComplete(StringDt theValue) {
        this.ourComplete = theValue;
        return this;
    }

    /**
     * Gets the value for <b>porIdentifier</b> (the POR identifier), creating it if it does not exist. Will not
     * return <code>null</code>.
     *
     */
    public StringDt _getPorIdentifier() {
        if (ourPorIdentifier == null) {
            ourPorIdentifier = new StringDt();
        }
        return ourPorIdentifier;
    }

    /**
     * Sets the value for <b>porIdentifier</b> (the POR identifier).
     *
     */
    public CuraFmkOrganizationDt _setPorIdentifier(StringDt theValue) {
        this.ourPorIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value for <b>type</b> (the type of organization), creating it if it does not exist. Will not return
     * <code>null</code>.
     *
     */
    public BoundCodeDt<FmkOrganizationTypeValueSet> _getType() {
        if (ourType == null) {
            // The new code is created with the type value set binder, so a code set on it later is
            // bound to that value set; _getOrigin does the same with its own binder.
            ourType = new BoundCodeDt<>(FmkOrganizationTypeValueSet.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * Sets the value for <b>type</b> (the type of organization).
     *
     */
    public CuraFmkOrganizationDt _setType(BoundCodeDt<FmkOrganizationTypeValueSet> theValue) {
        this.ourType = theValue;
        return this;
    }

    /**
     * Gets the value for <b>origin</b> (municipality, own organization or external organization), creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BoundCodeDt<FmkOrganizationOriginValueSet> _getOrigin() {
        if (ourOrigin == null) {
            ourOrigin = new BoundCodeDt<>(FmkOrganizationOriginValueSet.VALUESET_BINDER);
        }
        return ourOrigin;
    }

    /**
     * Sets the value for <b>origin</b> (municipality, own organization or external organization).
     *
     */
    public CuraFmkOrganizationDt _setOrigin(BoundCodeDt<FmkOrganizationOriginValueSet> theValue) {
        this.ourOrigin = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theMap, BaseResource theResource) {
        // The element id is replaced by the id part read from the map, overriding any UUID set by
        // the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
        // The map must hold a MultiValuedMap under "extension", keyed by extension URL and used
        // only for the count checks, and separately a List under each handled URL whose first
        // entry is the value.
        boolean extensionExists = theMap.get("extension") != null;
        /* OrganizationId + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_ORGANIZATIONID) : null, EXTURL_ORGANIZATIONID, 1);
        // Every field goes through the same steps. The count check rejects more than one extension
        // for the URL. Then the first element of the list under that URL is converted, or null is
        // passed when the key is missing; a key that is present must map to a non-empty list,
        // since iterator().next() is called on it. Each field is reassigned, so values from
        // earlier calls are replaced by whatever the helper returns.
        this.ourOrganizationId = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_ORGANIZATIONID) ? ((List) theMap.get(EXTURL_ORGANIZATIONID)).iterator().next() : null, StringDt.class, theResource);
        /* Display + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_DISPLAY) : null, EXTURL_DISPLAY, 1);
        this.ourDisplay = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_DISPLAY) ? ((List) theMap.get(EXTURL_DISPLAY)).iterator().next() : null, StringDt.class, theResource);
        /* Complete + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_COMPLETE) : null, EXTURL_COMPLETE, 1);
        this.ourComplete = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_COMPLETE) ? ((List) theMap.get(EXTURL_COMPLETE)).iterator().next() : null, StringDt.class, theResource);
        /* PorIdentifier + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_PORIDENTIFIER) : null, EXTURL_PORIDENTIFIER, 1);
        this.ourPorIdentifier = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_PORIDENTIFIER) ? ((List) theMap.get(EXTURL_PORIDENTIFIER)).iterator().next() : null, StringDt.class, theResource);
        /* Type + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // Coded fields go through getValueFromObjectInBoundCode with their value set binder
        // instead of getValueFromObject, and receive neither theMap nor theResource.
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(theMap.containsKey(EXTURL_TYPE) ? ((List) theMap.get(EXTURL_TYPE)).iterator().next() : null, FmkOrganizationTypeValueSet.VALUESET_BINDER);
        /* Origin + extensions */
        ValueFromObjectUtil.validateMaxSizeOfList(extensionExists ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_ORIGIN) : null, EXTURL_ORIGIN, 1);
        // After this last known URL, handleUnknownExtensions is given exactly the six handled
        // URLs, so any extension under another URL is left to that helper; a new field needs its
        // URL added to that list as well.
        this.ourOrigin = ValueFromObjectUtil.getValueFromObjectInBoundCode(theMap.containsKey(EXTURL_ORIGIN) ? ((List) theMap.get(EXTURL_ORIGIN)).iterator().next() : null, FmkOrganizationOriginValueSet.VALUESET_BINDER);
        /* Handle other extensions */
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(
                EXTURL_ORGANIZATIONID, EXTURL_DISPLAY, EXTURL_COMPLETE, EXTURL_PORIDENTIFIER, EXTURL_TYPE, EXTURL_ORIGIN), theMap);
    }

    /**
     * Returns the string values of one field chosen by its FIELD_ name. A name that matches no
     * case yields an empty list, and paramName must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {
        List<String> values = new ArrayList<>();

        switch (paramName) {
            case CuraFmkOrganizationDt.FIELD_ORGANIZATIONID:
                if (ourOrganizationId != null) {
                    values.add(ourOrganizationId.toString());
                }
                break;
            case CuraFmkOrganizationDt.FIELD_PORIDENTIFIER:
                if (ourPorIdentifier != null) {
                    values.add(ourPorIdentifier.toString());
                }
                break;
            // Coded fields contribute their raw code through getValue, while string fields use
            // toString.
            case CuraFmkOrganizationDt.FIELD_TYPE:
                if (ourType != null) {
                    values.add(ourType.getValue());
                }
                break;
            case CuraFmkOrganizationDt.FIELD_DISPLAY:
                if (ourDisplay != null) {
                    values.add(ourDisplay.toString());
                }
                break;
            case CuraFmkOrganizationDt.FIELD_COMPLETE:
                if (ourComplete != null) {
                    values.add(ourComplete.toString());
                }
                break;
            case CuraFmkOrganizationDt.FIELD_ORIGIN:
                if (ourOrigin != null) {
                    values.add(ourOrigin.getValue());
                }
                break;
        }

        // Removes every null, the literal text "null" and empty strings, so a field that exists
        // but holds no value gives no result. Example: after _getType() creates an empty code,
        // FIELD_TYPE adds getValue(), which is null, and it is removed here, so the method returns
        // an empty list.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Builds a new CuraFmkOrganization around this element on each call.
     */
    public CuraFmkOrganization wrap() {
        return new CuraFmkOrganization(this);
    }

}
