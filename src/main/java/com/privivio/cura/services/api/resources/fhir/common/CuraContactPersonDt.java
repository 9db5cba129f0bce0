/*
 * Models a contact person as a HAPI FHIR block with four optional text fields: name, description,
 * email and phone number, each stored under its own extension URL. setValuesFromMap fills the
 * fields one URL at a time in a fixed order. For each URL it checks the multimap entry count
 * against 1 and reads the first listed value, then it passes the remaining extensions to
 * ValueFromObjectUtil. The same four fields back the lazy _get accessors, the fluent _set
 * accessors, isEmpty, the populated-child listing and the search-string lookup. wrap exposes the
 * block as a CuraContactPerson.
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
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPerson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Marked as a HAPI block type so the four annotated StringDt fields are discovered as its
 * children.
 */
@Block()
public class CuraContactPersonDt extends BaseIdentifiableElement implements CuraFhirDataType {

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////

    // EXTENSION OF EXTENSIONS

    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/contactPerson/description";
    public static final String EXTURL_EMAIL = "http://curafhir.dk/x/contactPerson/email";
    public static final String EXTURL_NAME = "http://curafhir.dk/x/contactPerson/name";
    public static final String EXTURL_PHONENUMBER = "http://curafhir.dk/x/contactPerson/phoneNumber";
    // FIELDS
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PHONENUMBER = "phoneNumber";

    ///////////////////////////
    // FIELDS
    ///////////////////////////

    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Name of the contact person that can give detailed info about the unit or the residence")
    protected StringDt ourName;

    /**
     * All four children allow zero or one value, matching the limit of 1 passed to
     * validateMaxSizeOfList for each URL.
     */
    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Description related to  the contact person - could be used for office hours or other contact info")
    protected StringDt ourDescription;

    @Child(name = FIELD_EMAIL, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_EMAIL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Email for writing to the contact person")
    protected StringDt ourEmail;

    @Child(name = FIELD_PHONENUMBER, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PHONENUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Telephone number for calling the contact person")
    protected StringDt ourPhoneNumber;

    ///////////////////////////
    // CONSTRUCTOR
    ///////////////////////////

    public CuraContactPersonDt() {
        // When no element id is set yet, a random UUID string is assigned, so default-built
        // contact persons get distinct ids.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public CuraContactPersonDt(String id) {
        // No UUID is generated; the caller's id is used as given.
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty() {
        // True only when the inherited part is empty and all four fields are null or hold no
        // value, so StringDt objects created empty by the _get accessors keep the element empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourDescription, ourEmail, ourPhoneNumber);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The field order here (name, description, email, phone) sets the order of the returned
        // children; null or empty fields are left out.
        return ElementUtil.allPopulatedChildElements(theType, ourName, ourDescription, ourEmail, ourPhoneNumber);
    }

    ///////////////////////////
    // FIELD ACCESSORS
    ///////////////////////////

    public StringDt _getName() {
        // Creates an empty StringDt on first access so callers can set a value directly; later
        // calls return the same object.
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraContactPersonDt _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    /**
     * Lazy creation works the same way here as in _getName, and so does _getEmail and
     * _getPhoneNumber below.
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraContactPersonDt _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    public StringDt _getEmail() {
        if (ourEmail == null) {
            ourEmail = new StringDt();
        }
        return ourEmail;
    }

    public CuraContactPersonDt _setEmail(StringDt theValue) {
        ourEmail = theValue;
        return this;
    }

    public StringDt _getPhoneNumber() {
        if (ourPhoneNumber == null) {
            ourPhoneNumber = new StringDt();
        }
        return ourPhoneNumber;
    }

    public CuraContactPersonDt _setPhoneNumber(StringDt theValue) {
        ourPhoneNumber = theValue;
        return this;
    }

    ///////////////////////////
    // SETTER FROM MAP
    ///////////////////////////
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The id is read from the map first and replaces the UUID assigned by the no-arg
        // constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // When the map has no extension entry, each of the four per-URL lookups below becomes
        // null.
        Boolean hasExtension = valueMap.get("extension") != null;
        Object nameExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_NAME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(nameExtensions, EXTURL_NAME, 1);
        // The value is taken only if the map holds the URL as its own key, and only the first
        // element of that list is used; otherwise null is passed to getValueFromObject.
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_NAME) ? ((List) valueMap.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, parentResource);

        Object descriptionExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(descriptionExtensions, EXTURL_DESCRIPTION, 1);
        // Description follows the same three steps as name: look up the extension entries, check
        // them against a limit of 1, then convert the first listed value to StringDt.
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DESCRIPTION) ? ((List) valueMap.get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, parentResource);

        Object emailExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EMAIL) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(emailExtensions, EXTURL_EMAIL, 1);
        ourEmail = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_EMAIL) ? ((List) valueMap.get(EXTURL_EMAIL)).iterator().next() : null, StringDt.class, parentResource);

        Object phoneNumberExtensions = hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PHONENUMBER) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(phoneNumberExtensions, EXTURL_PHONENUMBER, 1);
        // The phone number is read last; this step needs no earlier field, so the order of the
        // four blocks only affects which URL is checked first.
        ourPhoneNumber = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_PHONENUMBER) ? ((List) valueMap.get(EXTURL_PHONENUMBER)).iterator().next() : null, StringDt.class, parentResource);

        // All four known URLs are listed, so only extensions under other URLs reach
        // handleUnknownExtensions; a newly added field's URL must be added here too.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_NAME, EXTURL_DESCRIPTION, EXTURL_EMAIL, EXTURL_PHONENUMBER), valueMap);
    }

    ///////////////////////////
    // FIELDREFFERS FOR SEARCH PARAMS
    ///////////////////////////
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        // Returns at most one string, because every case adds a single value; an unrecognised
        // parameter name gives an empty list.
        List<String> theReturn = new ArrayList<>();
        switch (searchParamName) {

            case FIELD_NAME:
                if (ourName != null) {
                    // StringDt text is used as is; a field created empty by _getName is non-null
                    // here, so its missing value is removed by the filter below.
                    theReturn.add(ourName.toString());
                }
                break;

            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    theReturn.add(ourDescription.toString());
                }
                break;

            case FIELD_EMAIL:
                if (ourEmail != null) {
                    theReturn.add(ourEmail.toString());
                }
                break;

            case FIELD_PHONENUMBER:
                if (ourPhoneNumber != null) {
                    theReturn.add(ourPhoneNumber.toString());
                }
                break;
        }
        // Removes nulls, the literal string null and empty strings; for example, an email set to
        // an empty string returns an empty list.
        theReturn.removeAll(Arrays.asList(null, "null", ""));
        return theReturn;
    }

    ///////////////////////////
    // METHOD FOR WRAPPING DT CLASS
    ///////////////////////////
    public CuraContactPerson wrap() {
        // Each call creates a new CuraContactPerson around this element.
        return new CuraContactPerson(this);
    }
}
