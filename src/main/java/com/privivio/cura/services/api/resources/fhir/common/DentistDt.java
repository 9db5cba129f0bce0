/*
 * Holds a citizen's dentist details as a HAPI FHIR composite block: address, authority and
 * practice names, identifier, up to two phone numbers, and who entered the data and when. Each
 * child is bound to a fixed extension URL. The block is filled either through the paired _get/_set
 * methods or by setValuesFromMap, which reads each child from a parsed object map keyed by those
 * URLs and then passes any remaining extensions to ValueFromObjectUtil. isEmpty and
 * getAllPopulatedChildElementsOfType walk the same nine fields, getFieldValuesForSearchParam turns
 * one named field into strings for search matching, and wrap exposes the block through a Dentist
 * wrapper.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Dentist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DentistDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address";
    public static final String EXTURL_AUTHORITYNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName";
    public static final String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName";
    public static final String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName";
    public static final String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime";
    public static final String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType";
    public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier";
    public static final String EXTURL_PHONENUMBERS = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers";
    public static final String EXTURL_PRACTICENAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName";

    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_AUTHORITYNAME = "authorityName";
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PHONENUMBERS = "phoneNumbers";
    public static final String FIELD_PRACTICENAME = "practiceName";

    /**
     * Every child is optional (min 0), and all but the phone numbers hold at most one value.
     */
    @Child(max = 1, min = 0,
            name = FIELD_ADDRESS, type = CuraAddressDt.class)
    @Description(shortDefinition = "", value = "Citizen dentist address")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ADDRESS)
    protected CuraAddressDt ourAddress;

    @Child(max = 1, min = 0,
            name = FIELD_AUTHORITYNAME, type = StringDt.class)
    @Description(shortDefinition = "", value = "Citizen dentist authority name")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_AUTHORITYNAME)
    protected StringDt ourAuthorityName;

    @Child(max = 1, min = 0,
            name = FIELD_DATAENTERERNAME, type = HumanNameDt.class)
    @Description(shortDefinition = "", value = "Name of data person who entered the information.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATAENTERERNAME)
    protected HumanNameDt ourDataEntererName;

    @Child(max = 1, min = 0,
            name = FIELD_DATAENTERERORGANIZATIONNAME, type = StringDt.class)
    @Description(shortDefinition = "", value = "Data enterer organization name.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATAENTERERORGANIZATIONNAME)
    protected StringDt ourDataEntererOrganizationName;

    @Child(max = 1, min = 0,
            name = FIELD_DATAENTERERTIME, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "Time of data entry.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATAENTERERTIME)
    protected DateTimeDt ourDataEntererTime;

    @Child(max = 1, min = 0,
            name = FIELD_DATAENTERERTYPE, type = StringDt.class)
    @Description(shortDefinition = "", value = "Type of data person who entered the information.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATAENTERERTYPE)
    protected StringDt ourDataEntererType;

    @Child(max = 1, min = 0,
            name = FIELD_IDENTIFIER, type = StringDt.class)
    @Description(shortDefinition = "", value = "Citizen dentist authority name")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_IDENTIFIER)
    protected StringDt ourIdentifier;

    /**
     * This is the only repeating child, allowing up to two contact points.
     */
    @Child(max = 2, min = 0,
            name = FIELD_PHONENUMBERS, type = CuraContactPointDt.class)
    @Description(shortDefinition = "", value = "Dentists phone numbers")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PHONENUMBERS)
    protected List<CuraContactPointDt> ourPhoneNumbers;

    @Child(max = 1, min = 0,
            name = FIELD_PRACTICENAME, type = StringDt.class)
    @Description(shortDefinition = "", value = "Name of the dental practice")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PRACTICENAME)
    protected StringDt ourPracticeName;


    /**
     * Constructor
     */
    public DentistDt() {
        // Assign random UUID as id
        if(this.getElementSpecificId() == null) {
            // The null check keeps an id that is already set; otherwise each new instance gets its
            // own random UUID string as its element id.
            String id = UUID.randomUUID().toString();
            this.setElementSpecificId(id);
        }
    }

    /**
     * Constructor
     * @param id Id of this element
     */
    public DentistDt(String id) {
        // The id is stored exactly as given, with no UUID fallback. setValuesFromMap replaces it
        // later with the id found in the map.
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty() {
        // The block counts as empty only when the base part (id and extensions) is empty and all
        // nine fields are null or empty. Objects created by the lazy _get methods start empty, so
        // calling a getter alone does not make the block non-empty.
        return super.isBaseEmpty() &&
                ElementUtil.isEmpty(ourIdentifier, ourPracticeName, ourAddress, ourAuthorityName, ourPhoneNumbers, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> t) {
        // Collects, from the same nine fields, the populated child elements that are instances of
        // t. This lets HAPI traverse into the block, for example when it searches a resource for
        // elements of one type.
        return ElementUtil.allPopulatedChildElements(t, ourIdentifier, ourPracticeName, ourAddress, ourAuthorityName, ourPhoneNumbers, ourDataEntererName, ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime);
    }

    /**
     * Each _get method creates and stores an empty value when the field is null, so it never
     * returns null. Changes made to the returned object therefore persist in the block.
     */
    public StringDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new StringDt();
        }
        return ourIdentifier;
    }

    /**
     * Each _set method stores the given reference as is, including null, which clears the child.
     * It returns this so calls can be chained.
     */
    public DentistDt _setIdentifier(StringDt identifier) {
        ourIdentifier = identifier;
        return this;
    }

    public StringDt _getPracticeName() {
        if (ourPracticeName == null) {
            ourPracticeName = new StringDt();
        }
        return ourPracticeName;
    }

    public DentistDt _setPracticeName(StringDt practiceName) {
        ourPracticeName = practiceName;
        return this;
    }

    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    public DentistDt _setAddress(CuraAddressDt address) {
        ourAddress = address;
        return this;
    }

    public StringDt _getAuthorityName() {
        if (ourAuthorityName == null) {
            ourAuthorityName = new StringDt();
        }
        return ourAuthorityName;
    }

    public DentistDt _setAuthorityName(StringDt authorityName) {
        ourAuthorityName = authorityName;
        return this;
    }

    /**
     * The returned list is the one stored in the field, so adding contact points to it changes the
     * block directly.
     */
    public List<CuraContactPointDt> _getPhoneNumbers() {
        if (ourPhoneNumbers == null) {
            ourPhoneNumbers = new ArrayList<>();
        }
        return ourPhoneNumbers;
    }

    /**
     * The caller's list is stored as the field itself, so later changes the caller makes to that
     * list show up here.
     */
    public DentistDt _setPhoneNumbers(List<CuraContactPointDt> phoneNumbers) {
        ourPhoneNumbers = phoneNumbers;
        return this;
    }

    public HumanNameDt _getDataEntererName() {
        if (ourDataEntererName == null) {
            ourDataEntererName = new HumanNameDt();
        }
        return ourDataEntererName;
    }

    public DentistDt _setDataEntererName(HumanNameDt dataEntererName) {
        ourDataEntererName = dataEntererName;
        return this;
    }

    public StringDt _getDataEntererType() {
        if (ourDataEntererType == null) {
            ourDataEntererType = new StringDt();
        }
        return ourDataEntererType;
    }

    public DentistDt _setDataEntererType(StringDt dataEntererType) {
        ourDataEntererType = dataEntererType;
        return this;
    }

    public StringDt _getDataEntererOrganizationName() {
        if (ourDataEntererOrganizationName == null) {
            ourDataEntererOrganizationName = new StringDt();
        }
        return ourDataEntererOrganizationName;
    }

    public DentistDt _setDataEntererOrganizationName(StringDt dataEntererOrganizationName) {
        ourDataEntererOrganizationName = dataEntererOrganizationName;
        return this;
    }

    public DateTimeDt _getDataEntererTime() {
        if (ourDataEntererTime == null) {
            ourDataEntererTime = new DateTimeDt();
        }
        return ourDataEntererTime;
    }

    public DentistDt _setDataEntererTime(DateTimeDt dataEntererTime) {
        ourDataEntererTime = dataEntererTime;
        return this;
    }



    @Override
    public void setValuesFromMap(Map<String, Object> objectMap, BaseResource parentResource) {
        // Replaces the element id, including any UUID the constructor assigned, with the id part
        // taken from the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(objectMap).getIdPart());

        // The MultiValuedMap under "extension" is used only to count entries per URL. The values
        // themselves are read from objectMap under the same URL keys.
        MultiValuedMap<String, Object> extensionMap = objectMap.get("extension") != null ? (MultiValuedMap<String, Object>)objectMap.get("extension") : null;

        // Limits this URL to one extension entry; when there is no extension map, null is passed
        // in as the collection.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_IDENTIFIER) : null, EXTURL_IDENTIFIER, 1);
        // When objectMap has the URL key, the first element of its list is converted; if that list
        // is empty, iterator().next() throws NoSuchElementException. When the key is missing, null
        // is passed instead. Each field is reassigned on every call, so values set before this
        // call do not survive.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_IDENTIFIER) ? ((List<Object>)objectMap.get(EXTURL_IDENTIFIER)).iterator().next() : null,
                StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_PRACTICENAME) : null, EXTURL_PRACTICENAME, 1);
        ourPracticeName = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_PRACTICENAME) ? ((List<Object>)objectMap.get(EXTURL_PRACTICENAME)).iterator().next() : null,
                StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_ADDRESS) : null, EXTURL_ADDRESS, 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_ADDRESS) ? ((List<Object>)objectMap.get(EXTURL_ADDRESS)).iterator().next() : null,
                CuraAddressDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_AUTHORITYNAME) : null, EXTURL_AUTHORITYNAME, 1);
        ourAuthorityName = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_AUTHORITYNAME) ? ((List<Object>)objectMap.get(EXTURL_AUTHORITYNAME)).iterator().next() : null,
                StringDt.class, parentResource);

        // Phone numbers are converted as a whole list by getValueFromObjectInList, and no
        // single-entry size check runs before this call.
        ourPhoneNumbers = ValueFromObjectUtil.getValueFromObjectInList(objectMap, objectMap.containsKey(EXTURL_PHONENUMBERS) ? objectMap.get(EXTURL_PHONENUMBERS) : null, CuraContactPointDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DATAENTERERNAME) : null, EXTURL_DATAENTERERNAME, 1);
        ourDataEntererName = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_DATAENTERERNAME) ? ((List<Object>)objectMap.get(EXTURL_DATAENTERERNAME)).iterator().next() : null,
                HumanNameDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DATAENTERERTYPE) : null, EXTURL_DATAENTERERTYPE, 1);
        ourDataEntererType = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_DATAENTERERTYPE) ? ((List<Object>)objectMap.get(EXTURL_DATAENTERERTYPE)).iterator().next() : null,
                StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DATAENTERERORGANIZATIONNAME) : null, EXTURL_DATAENTERERORGANIZATIONNAME, 1);
        ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_DATAENTERERORGANIZATIONNAME) ? ((List<Object>)objectMap.get(EXTURL_DATAENTERERORGANIZATIONNAME)).iterator().next() : null,
                StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DATAENTERERTIME) : null, EXTURL_DATAENTERERTIME, 1);
        ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(objectMap, objectMap.containsKey(EXTURL_DATAENTERERTIME) ? ((List<Object>)objectMap.get(EXTURL_DATAENTERERTIME)).iterator().next() : null,
                DateTimeDt.class, parentResource);

        // Handle extensions other than the known dentist extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_IDENTIFIER, EXTURL_PRACTICENAME, EXTURL_ADDRESS, EXTURL_AUTHORITYNAME, EXTURL_PHONENUMBERS, EXTURL_DATAENTERERNAME, EXTURL_DATAENTERERTYPE, EXTURL_DATAENTERERORGANIZATIONNAME, EXTURL_DATAENTERERTIME), objectMap);


    }

    /**
     * Returns the string forms of one named child, with a single entry for single-valued fields
     * and one entry per contact point for phone numbers. A name outside the nine cases falls
     * through the switch and yields an empty list. A null name throws NullPointerException,
     * because a Java switch on a String dereferences it.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> returnValues = new ArrayList<>();

        switch(fieldName) {
            case "identifier":
                if (ourIdentifier != null) {
                    // Uses toString on the element rather than getValueAsString, as do all other
                    // fields except dataEntererTime.
                    returnValues.add(ourIdentifier.toString());
                }
                break;
            case "practiceName":
                if (ourPracticeName != null) {
                    returnValues.add(ourPracticeName.toString());
                }
                break;
            case "address":
                if (ourAddress != null) {
                    returnValues.add(ourAddress.toString());
                }
                break;
            case "authorityName":
                if (ourAuthorityName != null) {
                    returnValues.add(ourAuthorityName.toString());
                }
                break;
            case "phoneNumbers":
                if (ourPhoneNumbers != null) {
                    // Each contact point adds its own entry. If one of two numbers renders as an
                    // empty string, the cleanup below drops it and one value is returned.
                    for (CuraContactPointDt contactPoint : ourPhoneNumbers) {
                        returnValues.add(contactPoint.toString());
                    }
                }
                break;
            case "dataEntererName":
                if (ourDataEntererName != null) {
                    returnValues.add(ourDataEntererName.toString());
                }
                break;
            case "dataEntererType":
                if (ourDataEntererType != null) {
                    returnValues.add(ourDataEntererType.toString());
                }
                break;
            case "dataEntererOrganizationName":
                if (ourDataEntererOrganizationName != null) {
                    returnValues.add(ourDataEntererOrganizationName.toString());
                }
                break;
            case "dataEntererTime":
                if (ourDataEntererTime != null) {
                    // dataEntererTime is rendered with getValueAsString, which gives the FHIR text
                    // form of the date-time.
                    returnValues.add(ourDataEntererTime.getValueAsString());
                }
                break;
        }

        // Remove nulls, "null" strings and empty strings
        returnValues.removeAll(Arrays.asList(null, "null", ""));

        // After cleanup the list may be empty, for example when the field is unset or renders as
        // "" or the literal "null".
        return returnValues;
    }

    /**
     * Each call builds a new Dentist around this same element.
     */
    public Dentist wrap() {
        return new Dentist(this);
    }
}
