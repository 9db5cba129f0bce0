/*
 * Holds a relative's relationship code, identifier, name and address as an extension block, with
 * each child mapped by HAPI FHIR annotations to its own extension URL. setValuesFromMap reads
 * these values from a parsed map keyed by the URLs. For each child, it first checks through the
 * "extension" multimap that the URL occurs at most once. The relationship code is built through
 * the value-set binder rather than the generic converter. Lazy getters create and keep empty
 * children, setters replace them for chaining, getFieldValuesForSearchParam turns one field into
 * strings, and wrap builds a wrapper around this instance.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralRelative;
import com.privivio.cura.services.api.valuesets.MunicipalityReferralRelativeRelationshipType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Block element for the CuraMunicipalityReferral/relative extension.
 * 
 */
@Block()
public class CuraMunicipalityReferralRelativeDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_RELATIONSHIPTYPE = "relationshipType";
    public static final String FIELD_PERSONIDENTIFIER = "personIdentifier";
    public static final String FIELD_PERSONNAME = "personName";
    public static final String FIELD_ADDRESS = "address";

    public static final String EXTURL_RELATIONSHIPTYPE =
        "http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType";
    public static final String EXTURL_PERSONIDENTIFIER =
        "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier";
    public static final String EXTURL_PERSONNAME = "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName";
    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraMunicipalityReferral/relative/address";

    /**
     * The annotation declares CodeDt, but the field is a BoundCodeDt tied to the relationship
     * value set, so it is created and filled through VALUESET_BINDER.
     */
    @Child(name = FIELD_RELATIONSHIPTYPE, min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_RELATIONSHIPTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The relationship type (mother, father, daughter, etc.).")
    protected BoundCodeDt<MunicipalityReferralRelativeRelationshipType> ourRelationshipType;

    @Child(name = FIELD_PERSONIDENTIFIER, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PERSONIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The personal identifier (CPR number).")
    protected StringDt ourPersonIdentifier;

    @Child(name = FIELD_PERSONNAME, min = 1, max = 1, type = HumanNameDt.class)
    @Extension(url = EXTURL_PERSONNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name of the relative.")
    protected HumanNameDt ourPersonName;

    @Child(name = FIELD_ADDRESS, min = 0, max = 1, type = CuraAddressDt.class)
    @Extension(url = EXTURL_ADDRESS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Address of the relative.")
    protected CuraAddressDt ourAddress;

    /**
     * A new instance gets a random UUID as its element-specific id when none is set.
     * setValuesFromMap replaces it with the id from the input.
     */
    public CuraMunicipalityReferralRelativeDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as is, with no UUID fallback.
     */
    public CuraMunicipalityReferralRelativeDt(String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part is empty and all four children are null or empty by
        // ElementUtil's test.
        return super.isBaseEmpty()
            && ElementUtil.isEmpty(ourRelationshipType, ourPersonIdentifier, ourPersonName, ourAddress);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Keep these arguments in step with the fields and with isEmpty, so that a new child is
        // both counted and returned.
        return ElementUtil.allPopulatedChildElements(theType, ourRelationshipType, ourPersonIdentifier, ourPersonName,
            ourAddress);
    }

    /**
     * Returns ourRelationshipType. If it is null, it will be created.
     */
    public BoundCodeDt<MunicipalityReferralRelativeRelationshipType> _getRelationshipType() {
        // The empty code is bound to the relationship value set from the start, so a value set
        // later through this instance is checked against that binder.
        if (ourRelationshipType == null) {
            ourRelationshipType = new BoundCodeDt<MunicipalityReferralRelativeRelationshipType>(
                MunicipalityReferralRelativeRelationshipType.VALUESET_BINDER);
        }
        return ourRelationshipType;
    }

    /**
     * Sets the value for ourRelationshipType.
     */
    public CuraMunicipalityReferralRelativeDt _setRelationshipType(
        BoundCodeDt<MunicipalityReferralRelativeRelationshipType> theValue) {
        // Accepts null, which clears the code and makes the search lookup for relationshipType
        // return nothing.
        ourRelationshipType = theValue;
        return this;
    }

    /**
     * Returns ourPersonIdentifier. If it is null, it will be created.
     */
    public StringDt _getPersonIdentifier() {
        if (ourPersonIdentifier == null) {
            ourPersonIdentifier = new StringDt();
        }
        return ourPersonIdentifier;
    }

    /**
     * Sets the value for ourPersonIdentifier.
     */
    public CuraMunicipalityReferralRelativeDt _setPersonIdentifier(StringDt theValue) {
        ourPersonIdentifier = theValue;
        return this;
    }

    /**
     * Returns ourPersonName. If it is null, it will be created.
     */
    public HumanNameDt _getPersonName() {
        // Storing the new empty name means repeated calls return the same object. The field stops
        // being null, so the search lookup then includes it.
        if (ourPersonName == null) {
            ourPersonName = new HumanNameDt();
        }
        return ourPersonName;
    }

    /**
     * Sets the value for ourPersonName.
     */
    public CuraMunicipalityReferralRelativeDt _setPersonName(HumanNameDt theValue) {
        ourPersonName = theValue;
        return this;
    }

    /**
     * Returns ourAddress. If it is null, it will be created.
     */
    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    /**
     * Sets the value for ourAddress.
     */
    public CuraMunicipalityReferralRelativeDt _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> theMap, BaseResource theContainingResource) {
        // The id comes from the input map and overwrites the one given by a constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
        // Without an "extension" entry, each size check below receives null instead of a
        // collection.
        boolean extensionsExists = theMap.get("extension") != null;

        // Ensures the relationship URL occurs at most once, because only the first value is
        // converted below.
        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_RELATIONSHIPTYPE) : null,
            EXTURL_RELATIONSHIPTYPE, 1);
        // Unlike the other children, this one is converted with the value-set binder and without
        // the containing resource. With no key present, null is passed and the converter decides
        // the result. A present list must be non-empty, or next() throws NoSuchElementException.
        this._setRelationshipType(ValueFromObjectUtil.getValueFromObjectInBoundCode(
            theMap.containsKey(EXTURL_RELATIONSHIPTYPE) ? ((List<?>) theMap.get(EXTURL_RELATIONSHIPTYPE)).iterator().next() : null,
            MunicipalityReferralRelativeRelationshipType.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_PERSONIDENTIFIER) : null,
            EXTURL_PERSONIDENTIFIER, 1);
        // Takes only the first element of the list stored under the URL key.
        this._setPersonIdentifier(ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.containsKey(EXTURL_PERSONIDENTIFIER) ? ((List<?>) theMap.get(EXTURL_PERSONIDENTIFIER)).iterator().next() : null, StringDt.class,
            theContainingResource));

        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_PERSONNAME) : null,
            EXTURL_PERSONNAME, 1);
        this._setPersonName(ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.containsKey(EXTURL_PERSONNAME) ? ((List<?>) theMap.get(EXTURL_PERSONNAME)).iterator().next() : null,
            HumanNameDt.class, theContainingResource));

        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_ADDRESS) : null, EXTURL_ADDRESS,
            1);
        this._setAddress(ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.containsKey(EXTURL_ADDRESS) ? ((List<?>) theMap.get(EXTURL_ADDRESS)).iterator().next() : null, CuraAddressDt.class,
            theContainingResource));

        // Runs after all known children are read and receives the four URLs mapped here. A new
        // field needs its URL added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, theContainingResource, Arrays.asList(EXTURL_RELATIONSHIPTYPE,
            EXTURL_PERSONIDENTIFIER, EXTURL_PERSONNAME, EXTURL_ADDRESS), theMap);
    }

    /**
     * For example, "personName" with a name set yields one string from its toString, and an
     * unknown name yields an empty list. A null theSearchParam throws NullPointerException from
     * the String switch.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> resultList = new ArrayList<>();
        switch (theSearchParam) {
            case FIELD_RELATIONSHIPTYPE:
                if (ourRelationshipType != null) {
                    // Uses the raw code string rather than toString, so a code with no value adds
                    // null, which is removed below.
                    resultList.add(ourRelationshipType.getValue());
                }
                break;
            case FIELD_PERSONIDENTIFIER:
                if (ourPersonIdentifier != null) {
                    resultList.add(ourPersonIdentifier.toString());
                }
                break;
            case FIELD_PERSONNAME:
                if (ourPersonName != null) {
                    resultList.add(ourPersonName.toString());
                }
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    resultList.add(ourAddress.toString());
                }
                break;
            default:
                // no default action
        }
        // Removes null entries and the literal strings "null" and "", so an unset value never
        // appears in the result.
        resultList.removeAll(Arrays.asList(null, "null", ""));
        return resultList;
    }

    /**
     * Builds a new wrapper around this same instance on every call.
     */
    public CuraMunicipalityReferralRelative wrap() {
        return new CuraMunicipalityReferralRelative(this);
    }
}
