/*
 * Holds the five child values of a citizen-data extension block, each mapped by HAPI FHIR
 * annotations to its own extension URL. setValuesFromMap fills the fields from a parsed map keyed
 * by those URLs and uses the "extension" multimap to check that each single-valued URL occurs at
 * most once. It then hands the list of known URLs to handleUnknownExtensions. The lazy getters
 * create and keep an empty child on first access, and the setters replace a child and return this
 * for chaining. getFieldValuesForSearchParam turns one field into strings for search, and wrap
 * builds a wrapper object around this instance.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralCitizenData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Block element for the CuraMunicipalityReferral/citizenData extension.
 * 
 */
@Block()
public class CuraMunicipalityReferralCitizenDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_PERSONTITLE = "personTitle";
    public static final String FIELD_PERSONNAME = "personName";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_TELEPHONESUBSCRIBER = "telephoneSubscriber";
    public static final String FIELD_EMAILIDENTIFIER = "emailIdentifier";

    public static final String EXTURL_PERSONTITLE =
        "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle";
    public static final String EXTURL_PERSONNAME =
        "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName";
    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address";
    public static final String EXTURL_TELEPHONESUBSCRIBER =
        "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber";
    public static final String EXTURL_EMAILIDENTIFIER =
        "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier";

    @Child(name = FIELD_PERSONTITLE, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PERSONTITLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The personal identifier (CPR number).")
    protected StringDt ourPersonTitle;

    @Child(name = FIELD_PERSONNAME, min = 1, max = 1, type = HumanNameDt.class)
    @Extension(url = EXTURL_PERSONNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name of the relative.")
    protected HumanNameDt ourPersonName;

    @Child(name = FIELD_ADDRESS, min = 0, max = 1, type = CuraAddressDt.class)
    @Extension(url = EXTURL_ADDRESS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Address of the relative.")
    protected CuraAddressDt ourAddress;

    /**
     * The annotation allows up to three contact points, but setValuesFromMap reads this as a whole
     * list and applies no size check of its own.
     */
    @Child(name = FIELD_TELEPHONESUBSCRIBER, min = 0, max = 3, type = CuraContactPointDt.class)
    @Extension(url = EXTURL_TELEPHONESUBSCRIBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of up to 3 telephone numbers.")
    protected List<CuraContactPointDt> ourTelephoneSubscriber;

    @Child(name = FIELD_EMAILIDENTIFIER, min = 0, max = 1, type = CuraContactPointDt.class)
    @Extension(url = EXTURL_EMAILIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An email address.")
    protected CuraContactPointDt ourEmailIdentifier;

    /**
     * A new instance gets a random UUID as its element-specific id when none is set yet.
     * setValuesFromMap later overwrites it with the id from the input.
     */
    public CuraMunicipalityReferralCitizenDataDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as is, with no UUID fallback.
     */
    public CuraMunicipalityReferralCitizenDataDt(String theId) {
        this.setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part is empty and every child is null or empty by ElementUtil's
        // test. A child made by a lazy getter but left unfilled therefore still counts as empty
        // here.
        return super.isBaseEmpty()
            && ElementUtil.isEmpty(ourPersonTitle, ourPersonName, ourAddress, ourTelephoneSubscriber, ourEmailIdentifier);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Keep this argument list in step with the fields and with isEmpty, so that a new child is
        // both counted and returned.
        return ElementUtil.allPopulatedChildElements(theType, ourPersonTitle, ourPersonName, ourAddress,
            ourTelephoneSubscriber, ourEmailIdentifier);
    }

    /**
     * Returns ourPersonTitle. If it is null, it will be created.
     */
    public StringDt _getPersonTitle() {
        // Storing the new empty value means later calls return the same instance, which callers
        // can fill in place. After this the field is non-null, so getFieldValuesForSearchParam no
        // longer skips it.
        if (ourPersonTitle == null) {
            ourPersonTitle = new StringDt();
        }
        return ourPersonTitle;
    }

    /**
     * Sets the value for ourPersonTitle.
     */
    public CuraMunicipalityReferralCitizenDataDt _setPersonTitle(StringDt theValue) {
        ourPersonTitle = theValue;
        return this;
    }

    /**
     * Returns ourPersonName. If it is null, it will be created.
     */
    public HumanNameDt _getPersonName() {
        if (ourPersonName == null) {
            ourPersonName = new HumanNameDt();
        }
        return ourPersonName;
    }

    /**
     * Sets the value for ourPersonName.
     */
    public CuraMunicipalityReferralCitizenDataDt _setPersonName(HumanNameDt theValue) {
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
    public CuraMunicipalityReferralCitizenDataDt _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    /**
     * Returns ourTelephoneSubscriber. If it is null, it will be created.
     */
    public List<CuraContactPointDt> _getTelephoneSubscriber() {
        if (ourTelephoneSubscriber == null) {
            // The returned list is the field itself, so adding contact points to it changes this
            // block directly.
            ourTelephoneSubscriber = new ArrayList<CuraContactPointDt>();
        }
        return ourTelephoneSubscriber;
    }

    /**
     * Sets the value for ourTelephoneSubscriber.
     */
    public CuraMunicipalityReferralCitizenDataDt _setTelephoneSubscriber(List<CuraContactPointDt> theValue) {
        // Passing null clears the field. The list is stored by reference, so later changes the
        // caller makes to it show up here.
        ourTelephoneSubscriber = theValue;
        return this;
    }

    /**
     * Returns ourEmailIdentifier. If it is null, it will be created.
     */
    public CuraContactPointDt _getEmailIdentifier() {
        if (ourEmailIdentifier == null) {
            ourEmailIdentifier = new CuraContactPointDt();
        }
        return ourEmailIdentifier;
    }

    /**
     * Sets the value for ourEmailIdentifier.
     */
    public CuraMunicipalityReferralCitizenDataDt _setEmailIdentifier(CuraContactPointDt theValue) {
        ourEmailIdentifier = theValue;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> theMap, BaseResource theContainingResource) {
        // The id is taken from the input map first, replacing the UUID set by the no-argument
        // constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
        // Without an "extension" entry, every size check below receives null instead of a
        // collection.
        boolean extensionsExists = theMap.get("extension") != null;

        // Checks that the personTitle URL occurs at most once among the parsed extensions, because
        // only the first value is read below.
        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_PERSONTITLE) : null,
            EXTURL_PERSONTITLE, 1);
        // When the URL key is present, its value is cast to a list and only its first element is
        // converted. With no key, null is passed and the converter decides the result. A present
        // list must not be empty, since next() on an empty iterator throws NoSuchElementException.
        this._setPersonTitle(ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.containsKey(EXTURL_PERSONTITLE) ? ((List<?>) theMap.get(EXTURL_PERSONTITLE)).iterator().next() : null, StringDt.class,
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

        // Unlike the single-valued fields, the whole value under the URL is handed to the list
        // converter, with no first-element pick and no max-size check here.
        this._setTelephoneSubscriber(ValueFromObjectUtil.getValueFromObjectInList(theMap,
            theMap.containsKey(EXTURL_TELEPHONESUBSCRIBER) ? theMap.get(EXTURL_TELEPHONESUBSCRIBER) : null,
            CuraContactPointDt.class, theContainingResource));

        ValueFromObjectUtil.validateMaxSizeOfList(
            extensionsExists ? ((MultiValuedMap<String, Object>) theMap.get("extension")).get(EXTURL_EMAILIDENTIFIER) : null,
            EXTURL_EMAILIDENTIFIER, 1);
        this._setEmailIdentifier(ValueFromObjectUtil.getValueFromObject(theMap,
            theMap.containsKey(EXTURL_EMAILIDENTIFIER) ? ((List<?>) theMap.get(EXTURL_EMAILIDENTIFIER)).iterator().next() : null,
            CuraContactPointDt.class, theContainingResource));

        // Runs last, after all known fields are read, and receives the URLs this class maps
        // itself. Adding a field means adding its URL here too.
        ValueFromObjectUtil.handleUnknownExtensions(this, theContainingResource, Arrays.asList(EXTURL_PERSONTITLE, EXTURL_PERSONNAME,
            EXTURL_ADDRESS, EXTURL_TELEPHONESUBSCRIBER, EXTURL_EMAILIDENTIFIER), theMap);
    }

    /**
     * For example, with two telephone contact points set, "telephoneSubscriber" yields two
     * strings, while an unknown name or a null field yields an empty list. theSearchParam must not
     * be null, since a switch on a null String throws NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> resultList = new ArrayList<>();
        switch (theSearchParam) {
            case FIELD_PERSONTITLE:
                if (ourPersonTitle != null) {
                    resultList.add(ourPersonTitle.toString());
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
            case FIELD_TELEPHONESUBSCRIBER:
                if (ourTelephoneSubscriber != null) {
                    for (CuraContactPointDt valueElement : ourTelephoneSubscriber) {
                        resultList.add(valueElement.toString());
                    }
                }
                break;
            case FIELD_EMAILIDENTIFIER:
                if (ourEmailIdentifier != null) {
                    resultList.add(ourEmailIdentifier.toString());
                }
                break;
            default:
                // no default action
        }
        // Drops null entries and the literal strings "null" and "", so empty values never reach
        // the result.
        resultList.removeAll(Arrays.asList(null, "null", ""));
        return resultList;
    }

    /**
     * Builds a new wrapper around this same instance on every call.
     */
    public CuraMunicipalityReferralCitizenData wrap() {
        return new CuraMunicipalityReferralCitizenData(this);
    }
}
