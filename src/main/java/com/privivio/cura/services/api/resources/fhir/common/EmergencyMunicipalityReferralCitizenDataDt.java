/*
 * Holds the citizen data of an emergency municipality referral as a HAPI FHIR DSTU2 block whose
 * five children (title, name, address, up to three phone contacts and an email contact) are each
 * carried as an extension under its own URL. setValuesFromMap fills the children from a parsed map
 * keyed by those URLs. The lazy getters and fluent setters give typed access, and
 * getFieldValuesForSearchParam turns one child into strings for searching. wrap hands the element
 * to its wrapper type.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralCitizenData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class EmergencyMunicipalityReferralCitizenDataDt extends BaseIdentifiableElement
        implements CuraFhirDataType {

    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_EMAILIDENTIFIER = "emailIdentifier";
    public static final String FIELD_PERSONNAME = "personName";
    public static final String FIELD_PERSONTITLE = "personTitle";
    public static final String FIELD_TELSUBSCRIBER = "telSubscriber";

    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address";
    public static final String EXTURL_EMAILIDENTIFIER = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier";
    public static final String EXTURL_PERSONNAME = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName";
    public static final String EXTURL_PERSONTITLE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle";
    public static final String EXTURL_TELSUBSCRIBER = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber";


    @Child(name = FIELD_ADDRESS, type = CuraAddressDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ADDRESS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Address of the citizen.")
    protected CuraAddressDt ourAddress;

    @Child(name = FIELD_EMAILIDENTIFIER, type = CuraContactPointDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_EMAILIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Email address of citizen.")
    protected CuraContactPointDt ourEmailIdentifier;

    /**
     * The only child declared with min = 1, so a citizen entry is expected to carry a name.
     */
    @Child(name = FIELD_PERSONNAME, type = HumanNameDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_PERSONNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name of the citizen.")
    protected HumanNameDt ourPersonName;

    @Child(name = FIELD_PERSONTITLE, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_PERSONTITLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The personal identifier (CPR number).")
    protected StringDt ourPersonTitle;

    /**
     * Declared with max = 3; the list may hold fewer entries or be null until _getTelSubscriber or
     * setValuesFromMap assigns it.
     */
    @Child(name = FIELD_TELSUBSCRIBER, type = CuraContactPointDt.class, min = 0, max = 3)
    @Extension(url = EXTURL_TELSUBSCRIBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of up to 3 telephone numbers.")
    protected List<CuraContactPointDt> ourTelSubscriber;


    /**
     * Gives every new instance a random UUID as its element id when the superclass has not already
     * set one.
     */
    public EmergencyMunicipalityReferralCitizenDataDt() {
        super();

        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }


    /**
     * Uses the caller's id as given, with no UUID fallback, so passing null leaves the element
     * without an id.
     */
    public EmergencyMunicipalityReferralCitizenDataDt(String elementId) {
        super();
        setElementSpecificId(elementId);
    }


    /**
     * Empty only when the base element and all five children are empty, as judged by ElementUtil.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPersonTitle, ourPersonName, ourAddress, ourTelSubscriber, ourEmailIdentifier);
    }

    /**
     * Collects populated children of the requested type from the same five fields that isEmpty
     * checks.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPersonTitle, ourPersonName, ourAddress, ourTelSubscriber, ourEmailIdentifier);
    }

    /**
     * Lazy getter: a null field is replaced by a new empty StringDt and stored, so calling it
     * makes the field non-null; the other _get methods follow the same pattern.
     */
    public StringDt _getPersonTitle() {
        if (ourPersonTitle == null) {
            ourPersonTitle = new StringDt();
        }

        return ourPersonTitle;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _setPersonTitle(StringDt theValue) {
        ourPersonTitle = theValue;
        return this;
    }

    public HumanNameDt _getPersonName() {
        if (ourPersonName == null) {
            ourPersonName = new HumanNameDt();
        }

        return ourPersonName;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _setPersonName(HumanNameDt theValue) {
        ourPersonName = theValue;
        return this;
    }

    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }

        return ourAddress;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    /**
     * Returns the live list held by the field, so callers add or remove telephone contacts
     * directly on it.
     */
    public List<CuraContactPointDt> _getTelSubscriber() {
        if (ourTelSubscriber == null) {
            ourTelSubscriber = new ArrayList<>();
        }

        return ourTelSubscriber;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _setTelSubscriber(List<CuraContactPointDt> theValue) {
        ourTelSubscriber = theValue;
        return this;
    }

    public CuraContactPointDt _getEmailIdentifier() {
        if (ourEmailIdentifier == null) {
            ourEmailIdentifier = new CuraContactPointDt();
        }

        return ourEmailIdentifier;
    }

    public EmergencyMunicipalityReferralCitizenDataDt _setEmailIdentifier(CuraContactPointDt theValue) {
        ourEmailIdentifier = theValue;
        return this;
    }

    /**
     * Overwrites the element id and all five children from a parsed map, so call it on a fresh or
     * reusable instance and not to merge data.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Takes the id part of the identifier found in the map as the element-specific id,
        // replacing any UUID set by the constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // When the map has no "extension" entry, each size check below receives null instead of a
        // collection.
        boolean hasExtension = valueMap.get("extension") != null;

        // Single-valued children are size-checked against the "extension" multimap with a limit of
        // 1, but the value itself is taken as the first item of the list stored under the URL key
        // in valueMap.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERSONTITLE) : null, EXTURL_PERSONTITLE, 1);
        ourPersonTitle = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PERSONTITLE) ? ((List) valueMap.get(EXTURL_PERSONTITLE)).iterator().next() : null, StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PERSONNAME) : null, EXTURL_PERSONNAME, 1);
        ourPersonName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PERSONNAME) ? ((List) valueMap.get(EXTURL_PERSONNAME)).iterator().next() : null, HumanNameDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ADDRESS) : null, EXTURL_ADDRESS, 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ADDRESS) ? ((List) valueMap.get(EXTURL_ADDRESS)).iterator().next() : null, CuraAddressDt.class, parentResource);

        // The telephone list is read whole from the URL entry and converted item by item, not
        // reduced to a first element.
        ourTelSubscriber = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey(EXTURL_TELSUBSCRIBER) ? valueMap.get(EXTURL_TELSUBSCRIBER) : null, CuraContactPointDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EMAILIDENTIFIER) : null, EXTURL_EMAILIDENTIFIER, 1);
        ourEmailIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_EMAILIDENTIFIER) ? ((List) valueMap.get(EXTURL_EMAILIDENTIFIER)).iterator().next() : null, CuraContactPointDt.class, parentResource);

        // Passes the five known URLs so that only extensions outside this set are treated as
        // unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PERSONTITLE, EXTURL_PERSONNAME, EXTURL_ADDRESS, EXTURL_TELSUBSCRIBER, EXTURL_EMAILIDENTIFIER), valueMap);
    }


    /**
     * Looks up one child by its FIELD_ name and returns its string forms; an unknown name yields
     * an empty list, while a null name makes the String switch throw NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
        List<String> result = new ArrayList<>();
        switch (theSearchParamName) {
            case FIELD_PERSONTITLE:
                if (ourPersonTitle != null) result.add(ourPersonTitle.toString());
                break;
            case FIELD_PERSONNAME:
                if (ourPersonName != null) result.add(ourPersonName.toString());
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null) result.add(ourAddress.toString());
                break;
            case FIELD_TELSUBSCRIBER:
                // Each telephone contact adds its own entry, so this case can return up to as many
                // strings as the list holds.
                if (ourTelSubscriber != null)
                    result.addAll(ourTelSubscriber.stream().map(curaContactPointDt -> curaContactPointDt.toString()).collect(Collectors.toList()));
                break;
            case FIELD_EMAILIDENTIFIER:
                if (ourEmailIdentifier != null) result.add(ourEmailIdentifier.toString());
                break;
        }
        // Removes every null, the literal text "null" and the empty string, so only meaningful
        // values are returned for the search.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Creates a new wrapper around this element on each call.
     */
    public EmergencyMunicipalityReferralCitizenData wrap() {
        return new EmergencyMunicipalityReferralCitizenData(this);
    }
}
