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
import com.privivio.cura.services.api.resources.wrapper.common.Doctor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An extendable complex type representing An extension of a Doctor type
 */
@Block
@SuppressWarnings({"WeakerAccess", "unused"})
public class DoctorDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    public static final String EXTURL_PROVIDERID = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId";
    public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name";
    public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address";
    public static final String EXTURL_PHONENUMBERS = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers";
    public static final String EXTURL_HOMEPHONE = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone";
    public static final String EXTURL_WORKPHONE = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone";

    public static final String FIELD_PROVIDERID = "providerId";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_PHONENUMBERS = "phoneNumbers";
    public static final String FIELD_HOMEPHONE = "homePhone";
    public static final String FIELD_WORKPHONE = "workPhone";

    @Child(name = FIELD_PROVIDERID, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PROVIDERID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen doctor fsk internal id")
    protected StringDt ourProviderId;

    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen doctor name")
    protected StringDt ourName;

    @Child(name = FIELD_ADDRESS, min = 0, max = 1, type = CuraAddressDt.class)
    @Extension(url = EXTURL_ADDRESS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen doctor address")
    protected CuraAddressDt ourAddress;

    // At most two phone numbers are allowed by the declared cardinality.
    @Child(name = FIELD_PHONENUMBERS, min = 0, max = 2, type = CuraContactPointDt.class)
    @Extension(url = EXTURL_PHONENUMBERS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Doctors phone numbers")
    protected List<CuraContactPointDt> ourPhoneNumbers;

    // Kept next to phoneNumbers, which holds contact points instead of plain strings.
    @Child(name = FIELD_HOMEPHONE, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_HOMEPHONE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "DEPRECATED: Citizen doctor home phone")
    protected StringDt ourHomePhone;

    @Child(name = FIELD_WORKPHONE, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_WORKPHONE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "DEPRECATED: Citizen doctor work phone")
    protected StringDt ourWorkPhone;

    /**
     * Constructor
     */
    public DoctorDt()
    {
        super();
        // An id is generated only when the base constructor left none, so every element built this
        // way has an id that is unique among generated ones.
        if (getElementSpecificId() == null)
        {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * constructor
     *
     * @param theId the element id
     */
    public DoctorDt(String theId)
    {
        super();
        // The given id is used as is, with no generated fallback, so passing null leaves the
        // element without an id.
        setElementSpecificId(theId);
    }

    @Override
    public boolean isEmpty()
    {
        // The element counts as empty only when the base element and all six children are empty; a
        // new field must be added to this list and to the one below.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourProviderId, ourName, ourAddress, ourPhoneNumbers, ourHomePhone, ourWorkPhone);
    }

    /**
     * creates a list of all the child-elements of the specified type.
     *
     * @param theType the interface giving access to the child-elements
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Must name the same fields as isEmpty, or a populated child would be skipped when child
        // elements are collected.
        return ElementUtil.allPopulatedChildElements(theType, ourProviderId, ourName, ourAddress, ourPhoneNumbers, ourHomePhone, ourWorkPhone);
    }

    /**
     * Gets the value(s) for <b>providerId</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>providerId</b> Citizen doctor fsk internal id
     */
    public StringDt _getProviderId()
    {
        // Calling the getter creates and stores an empty value, so a later null check in search
        // indexing sees a field that is present but empty.
        if (ourProviderId == null)
        {
            ourProviderId = new StringDt();
        }
        return ourProviderId;
    }

    /**
     * Sets the value(s) for <b>providerId</b>
     *
     * @param theValue Citizen doctor fsk internal id
     */
    public DoctorDt _setProviderId(final StringDt theValue)
    {
        ourProviderId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>name</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>name</b> Citizen doctor name
     */
    public StringDt _getName()
    {
        if (ourName == null)
        {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Sets the value(s) for <b>name</b>
     *
     * @param theValue Citizen doctor name
     */
    public DoctorDt _setName(final StringDt theValue)
    {
        ourName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>address</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>address</b> Citizen doctor address
     */
    public CuraAddressDt _getAddress()
    {
        if (ourAddress == null)
        {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    /**
     * Sets the value(s) for <b>address</b>
     *
     * @param theValue Citizen doctor address
     */
    public DoctorDt _setAddress(final CuraAddressDt theValue)
    {
        ourAddress = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>PhoneNumbers</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>PhoneNumbers</b> Doctors phone numbers
     */
    public List<CuraContactPointDt> _getPhoneNumbers()
    {
        // The list created here is stored in the field, so callers can add phone numbers directly
        // to the returned list.
        if (ourPhoneNumbers == null)
        {
            ourPhoneNumbers = new ArrayList<>();
        }
        return ourPhoneNumbers;
    }

    /**
     * Sets the value(s) for <b>PhoneNumbers</b>
     *
     * @param theValue Doctors phone numbers
     */
    public DoctorDt _setPhoneNumbers(final List<CuraContactPointDt> theValue)
    {
        // The list is kept as given, so later changes to it by the caller show up in this element.
        ourPhoneNumbers = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>HomePhone</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>HomePhone</b> DEPRECATED: Citizen doctor home phone
     */
    public StringDt _getHomePhone()
    {
        if (ourHomePhone == null)
        {
            ourHomePhone = new StringDt();
        }
        return ourHomePhone;
    }

    /**
     * Sets the value(s) for <b>HomePhone</b>
     *
     * @param theValue DEPRECATED: Citizen doctor home phone
     */
    public DoctorDt _setHomePhone(final StringDt theValue)
    {
        ourHomePhone = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>WorkPhone</b> (An extension of a Doctor)
     * creating it if it does not exist. Will not return <code>null</code>.
     *
     * @return <b>WorkPhone</b> DEPRECATED: Citizen doctor work phone
     */
    public StringDt _getWorkPhone()
    {
        if (ourWorkPhone == null)
        {
            ourWorkPhone = new StringDt();
        }
        return ourWorkPhone;
    }

    /**
     * Sets the value(s) for <b>WorkPhone</b>
     *
     * @param theValue DEPRECATED: Citizen doctor work phone
     */
    public DoctorDt _setWorkPhone(final StringDt theValue)
    {
        ourWorkPhone = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // The element id comes from the incoming map and replaces any id set by the constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Computed once so that every field below can look up its own URL in the "extension"
        // multimap, and gets null rather than a cast on a missing key when the map has no
        // extensions.
        final boolean hasExtensions = valueMap.get("extension") != null;
        // The extension list is checked against a limit of 1 before the value is read, because the
        // read below takes only the first entry of the list and would otherwise ignore any further
        // entries without notice.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_PROVIDERID) : null),
                EXTURL_PROVIDERID, 1);
        // Values are read from the top-level map under the extension URL, while the count check
        // above reads the nested "extension" multimap; both use the same URL constant.
        this.ourProviderId = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_PROVIDERID) ? ((List<?>) valueMap.get(EXTURL_PROVIDERID)).iterator().next() : null),
                StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_NAME) : null),
                EXTURL_NAME, 1);
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_NAME) ? ((List<?>) valueMap.get(EXTURL_NAME)).iterator().next() : null),
                StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_ADDRESS) : null),
                EXTURL_ADDRESS, 1);
        this.ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_ADDRESS) ? ((List<?>) valueMap.get(EXTURL_ADDRESS)).iterator().next() : null),
                CuraAddressDt.class, parentResource);
        // Phone numbers are the only repeating child, so the whole list under the URL is converted
        // instead of just its first element.
        this.ourPhoneNumbers = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (valueMap.containsKey(EXTURL_PHONENUMBERS) ? (valueMap.get(EXTURL_PHONENUMBERS)) : null),
                CuraContactPointDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HOMEPHONE) : null),
                EXTURL_HOMEPHONE, 1);
        this.ourHomePhone = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_HOMEPHONE) ? ((List<?>) valueMap.get(EXTURL_HOMEPHONE)).iterator().next() : null),
                StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_WORKPHONE) : null),
                EXTURL_WORKPHONE, 1);
        this.ourWorkPhone = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey(EXTURL_WORKPHONE) ? ((List<?>) valueMap.get(EXTURL_WORKPHONE)).iterator().next() : null),
                StringDt.class, parentResource);

        // Every URL handled above must appear in this list; a new field left out here would be
        // passed on as an unknown extension as well as being read.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_PROVIDERID, EXTURL_NAME, EXTURL_ADDRESS, EXTURL_PHONENUMBERS, EXTURL_HOMEPHONE, EXTURL_WORKPHONE), valueMap);
    }

    // The FIELD_ constants serve both as the @Child names and as the index names accepted here, so
    // renaming one changes both the serialized name and the search key.
    public List<String> getFieldValuesForSearchParam(String indexName)
    {
        List<String> values = new ArrayList<>();
        // An index name that matches no field gives an empty list rather than an error.
        switch (indexName)
        {
            case FIELD_PROVIDERID:
                if (ourProviderId != null)
                {
                    values.add(ourProviderId.toString());
                }
                break;
            case FIELD_NAME:
                if (ourName != null)
                {
                    values.add(ourName.toString());
                }
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null)
                {
                    values.add(ourAddress.toString());
                }
                break;
            case FIELD_PHONENUMBERS:
                if (ourPhoneNumbers != null)
                {
                    // Each phone number becomes its own search value, so one doctor can match on
                    // any of up to two numbers.
                    for (CuraContactPointDt phone : ourPhoneNumbers)
                    {
                        values.add(phone.toString());
                    }

                }
                break;
            case FIELD_HOMEPHONE:
                if (ourHomePhone != null)
                {
                    values.add(ourHomePhone.toString());
                }
                break;
            case FIELD_WORKPHONE:
                if (ourWorkPhone != null)
                {
                    values.add(ourWorkPhone.toString());
                }
                break;
        }

        // Removes null entries, the literal text "null" and empty strings, so search never indexes
        // the text of an unset or empty value. Children created empty by the lazy getters are
        // dropped here too.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    // Each call builds a new Doctor around this same element, so changes made through any wrapper
    // show up in this element.
    public Doctor wrap()
    {
        return new Doctor(this);
    }
}
