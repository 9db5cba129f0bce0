/*
 * Models a FHIR block for one relative in an emergency municipality letter request. It holds a
 * relationship type bound to a value set, a person identifier, a name, an address and a list of
 * telephone contact points, each mapped to its own extension URL. setValuesFromMap fills all five
 * fields from a parsed map keyed by those URLs: it takes the first list entry for each single
 * field and the whole value for the telephone list, then hands any other extensions to
 * ValueFromObjectUtil.handleUnknownExtensions. Lazy getters and chaining setters give direct
 * access to the fields, isEmpty and getAllPopulatedChildElementsOfType expose the children to
 * HAPI's ElementUtil, getFieldValuesForSearchParam renders one named field as strings, and wrap
 * builds the wrapper type around this instance.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraEmergencyMunicipalityLetterRequestRelative;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block
public class CuraEmergencyMunicipalityLetterRequestRelativeDt
        extends
            BaseIdentifiableElement
        implements
            IResourceBlock {

    /** Holds the url for the field "address". */
    public static final String EXTURL_ADDRESS =
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/"
                    + "relatives/address";

    /** Holds the url for the field "personIdentifier". */
    public static final String EXTURL_PERSONIDENTIFIER =
            "http://curafhir.dk/x/MedComEmergencyMunic"
                    + "ipalityLetterReq/relatives/personIdentifier";

    /** Holds the url for the field "personName". */
    public static final String EXTURL_PERSONNAME =
            "http://curafhir.dk/x/MedComEmergencyMunicip"
                    + "alityLetterReq/relatives/personName";

    /** Holds the url for the field "relationshipType". */
    public static final String EXTURL_RELATIONSHIPTYPE =
            "http://curafhir.dk/x/Med"
                    + "ComEmergencyMunicipalityLetterReq/relatives/relationshipType";

    /** Holds the url for the field "telephoneSubscriber". */
    public static final String EXTURL_TELEPHONESUBSCRIBER =
            "http://curafhir."
                    + "dk/x/MedComEmergencyMunicipalityLetterReq/relatives/telephoneSubscriber";

    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_PERSONIDENTIFIER = "personIdentifier";
    public static final String FIELD_PERSONNAME = "personName";
    public static final String FIELD_RELATIONSHIPTYPE = "relationshipType";
    public static final String FIELD_TELEPHONESUBSCRIBER = "telephoneSubscriber";

    @Child(name = "address", min = 0, max = 1, type = CuraAddressDt.class)
    @Extension(url = EXTURL_ADDRESS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "Address of the relative.")
    protected CuraAddressDt ourAddress;

    @Child(name = "personIdentifier", min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PERSONIDENTIFIER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "The personal identifier (CPR number).")
    protected StringDt ourPersonIdentifier;

    @Child(name = "personName", min = 1, max = 1, type = HumanNameDt.class)
    @Extension(url = EXTURL_PERSONNAME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "Name of the relative.")
    protected HumanNameDt ourPersonName;

    /**
     * The field is a BoundCodeDt, a CodeDt subtype, so the value stays tied to the
     * relationship-type value set through its VALUESET_BINDER.
     */
    @Child(name = "relationshipType", min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_RELATIONSHIPTYPE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "The relationship type (mother, father, "
            + "daughter, etc.).")
    protected BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> ourRelationshipType;

    /**
     * The annotation declares at most three entries; the field stays null until
     * _getTelephoneSubscriber, the setter or setValuesFromMap assigns it.
     */
    @Child(name = "telephoneSubscriber",
            min = 0,
            max = 3,
            type = CuraContactPointDt.class)
    @Extension(url = EXTURL_TELEPHONESUBSCRIBER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "A list of up to 3 telephone numbers for "
            + "relative.")
    protected List<CuraContactPointDt> ourTelephoneSubscriber;

    /**
     * Each new relative gets a random UUID as its element id, so separate instances get different
     * ids; an id that is already present is kept.
     */
    public CuraEmergencyMunicipalityLetterRequestRelativeDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Sets the caller's id instead of generating one.
     */
    public CuraEmergencyMunicipalityLetterRequestRelativeDt(final String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * All five children are passed both here and in getAllPopulatedChildElementsOfType. A child
     * left out of these calls would be ignored both when deciding emptiness and when collecting
     * the populated children.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty()
                && ElementUtil.isEmpty(this.ourRelationshipType, this.ourPersonIdentifier,
                        this.ourPersonName, this.ourAddress, this.ourTelephoneSubscriber);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
            final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, this.ourRelationshipType,
                this.ourPersonIdentifier, this.ourPersonName, this.ourAddress,
                this.ourTelephoneSubscriber);
    }

    /**
     * Lazily creates a BoundCodeDt built with the value-set binder, so that a relationship type
     * created here is bound to the same value set as one read in setValuesFromMap.
     */
    public BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> _getRelationshipType() {
        if (this.ourRelationshipType == null) {
            // instantiate a new BoundCodeDt of bindingproxy type
            this.ourRelationshipType =
                    new BoundCodeDt<>(EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER);
        }
        return this.ourRelationshipType;
    }

    public CuraEmergencyMunicipalityLetterRequestRelativeDt _setRelationshipType(
            final BoundCodeDt<EmergencyMunicipalityReferralRelativeRelationshipType> theValue) {
        this.ourRelationshipType = theValue;
        return this;
    }

    /**
     * Creates and stores an empty StringDt when the field is unset, so the caller can edit the
     * returned object in place.
     */
    public StringDt _getPersonIdentifier() {
        if (this.ourPersonIdentifier == null) {
            this.ourPersonIdentifier = new StringDt();

        }
        return this.ourPersonIdentifier;
    }

    public CuraEmergencyMunicipalityLetterRequestRelativeDt _setPersonIdentifier(
            final StringDt theValue) {
        this.ourPersonIdentifier = theValue;
        return this;
    }

    /**
     * Lazy creation as in the other getters: the new HumanNameDt is stored, so changes to the
     * returned name change this relative.
     */
    public HumanNameDt _getPersonName() {
        if (this.ourPersonName == null) {
            this.ourPersonName = new HumanNameDt();

        }
        return this.ourPersonName;
    }

    public CuraEmergencyMunicipalityLetterRequestRelativeDt _setPersonName(final HumanNameDt theValue) {
        this.ourPersonName = theValue;
        return this;
    }

    /**
     * The created CuraAddressDt is stored in the field, so a read is enough to make the address
     * non-null.
     */
    public CuraAddressDt _getAddress() {
        if (this.ourAddress == null) {
            this.ourAddress = new CuraAddressDt();

        }
        return this.ourAddress;
    }

    public CuraEmergencyMunicipalityLetterRequestRelativeDt _setAddress(final CuraAddressDt theValue) {
        this.ourAddress = theValue;
        return this;
    }

    /**
     * Returns the stored list itself, so adding a contact point to the result adds it to this
     * relative.
     */
    public List<CuraContactPointDt> _getTelephoneSubscriber() {
        if (this.ourTelephoneSubscriber == null) {
            this.ourTelephoneSubscriber = new ArrayList<>();

        }
        return this.ourTelephoneSubscriber;
    }

    /**
     * Keeps the reference to the given list, and null resets the field to unset.
     */
    public CuraEmergencyMunicipalityLetterRequestRelativeDt _setTelephoneSubscriber(
            final List<CuraContactPointDt> theValue) {
        this.ourTelephoneSubscriber = theValue;
        return this;
    }

    /**
     * Reads the id, then each field by its extension URL, then the unknown extensions. Every value
     * under a URL key is cast to a List without a check, so any other type causes a
     * ClassCastException. For the four single fields, an empty list causes NoSuchElementException
     * at iterator().next().
     */
    public void setValuesFromMap(final Map<String, Object> valueMap,
            final BaseResource parentResource) {

        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        final boolean hasExtension = valueMap.get("extension") != null;

        // The relationship type goes through the bound-code variant with the value-set binder and
        // gets neither the map nor the parent resource. For example, EXTURL_RELATIONSHIPTYPE ->
        // ["mother"] passes only "mother".
        ourRelationshipType =
                ValueFromObjectUtil.getValueFromObjectInBoundCode(
                        valueMap.containsKey(
                                CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_RELATIONSHIPTYPE)
                                        ? ((List<Object>) valueMap
                                                .get(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_RELATIONSHIPTYPE))
                                                        .iterator()
                                                        .next()
                                        : null,
                        EmergencyMunicipalityReferralRelativeRelationshipType.VALUESET_BINDER);

        // The first entry under the URL becomes the StringDt identifier, and a missing key passes
        // null.
        ourPersonIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONIDENTIFIER)
                                ? ((List<Object>) valueMap
                                        .get(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONIDENTIFIER))
                                                .iterator()
                                                .next()
                                : null,
                StringDt.class, parentResource);

        ourPersonName = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONNAME)
                        ? ((List<Object>) valueMap
                                .get(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONNAME))
                                        .iterator()
                                        .next()
                        : null,
                HumanNameDt.class, parentResource);

        ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.containsKey(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_ADDRESS)
                        ? ((List<Object>) valueMap
                                .get(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_ADDRESS))
                                        .iterator()
                                        .next()
                        : null,
                CuraAddressDt.class, parentResource);

        // Unlike the single fields, the whole value under the key is passed, so
        // getValueFromObjectInList can convert every entry into a CuraContactPointDt.
        ourTelephoneSubscriber = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                valueMap.containsKey(
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_TELEPHONESUBSCRIBER)
                                ? valueMap
                                        .get(CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_TELEPHONESUBSCRIBER)
                                : null,
                CuraContactPointDt.class, parentResource);

        // Lists all five known URLs so that only the other extensions get unknown-extension
        // handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
                Arrays.<String>asList(
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_RELATIONSHIPTYPE,
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONIDENTIFIER,
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_PERSONNAME,
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_ADDRESS,
                        CuraEmergencyMunicipalityLetterRequestRelativeDt.EXTURL_TELEPHONESUBSCRIBER),
                valueMap);
    }

    /**
     * Returns one string for a single field, one string per entry for the telephone list, and an
     * empty list for a name it does not know.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> fieldValues = new ArrayList<>();

        switch (searchParam) {
            case CuraEmergencyMunicipalityLetterRequestRelativeDt.FIELD_ADDRESS:
                if (this.ourAddress != null) {
                    fieldValues.add(this.ourAddress.toString());
                }
                break;
            case CuraEmergencyMunicipalityLetterRequestRelativeDt.FIELD_PERSONIDENTIFIER:
                if (this.ourPersonIdentifier != null) {
                    fieldValues.add(this.ourPersonIdentifier.toString());
                }
                break;
            case CuraEmergencyMunicipalityLetterRequestRelativeDt.FIELD_PERSONNAME:
                if (this.ourPersonName != null) {
                    fieldValues.add(this.ourPersonName.toString());
                }
                break;
            case CuraEmergencyMunicipalityLetterRequestRelativeDt.FIELD_RELATIONSHIPTYPE:
                if (this.ourRelationshipType != null) {
                    // Uses getValue, the raw code text, for the relationship type instead of the
                    // toString used for the other fields.
                    fieldValues.add(this.ourRelationshipType.getValue());
                }
                break;
            case CuraEmergencyMunicipalityLetterRequestRelativeDt.FIELD_TELEPHONESUBSCRIBER:
                if (this.ourTelephoneSubscriber != null) {
                    // Adds each contact point's rendering in list order, so the result can hold
                    // several strings.
                    for (final CuraContactPointDt subField : this.ourTelephoneSubscriber) {
                        fieldValues.add(subField.toString());
                    }
                }
                break;
            default:
                break;
        }

        // removeAll drops every null, every literal "null" and every empty string. For example,
        // three telephone entries where one renders as "" give a result of two.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }

    /**
     * Builds a new wrapper around this same instance on each call.
     */
    public CuraEmergencyMunicipalityLetterRequestRelative wrap() {
        return new CuraEmergencyMunicipalityLetterRequestRelative(this);
    }
}
