/*
 * Models a daycare center as a HAPI FHIR DSTU2 Location. Ten extension-backed fields are added,
 * several base children are replaced with typed fields of its own, and the remaining base members
 * are hidden: their child definitions allow zero occurrences and their inherited accessors throw.
 * setValuesFromMap fills all fifteen fields from a map of parsed values, while the
 * underscore-prefixed getters create empty elements on demand and the setters return this for
 * chaining. getFieldValuesForSearchParam turns the same fields into strings for search matching,
 * and isEmpty and getAllPopulatedChildElementsOfType scan that same field set. Equality and
 * hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraEndDateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnavailablePeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * @see CuraDaycareCenterLocation
 */
@Description(shortDefinition = "", value = "An object holding a location related information for the daycare center")
@ResourceDef(name = CuraDaycareCenterLocationFHIR.FHIR_NAME, id = CuraDaycareCenterLocationFHIR.FHIR_ID, profile = CuraDaycareCenterLocationFHIR.FHIR_PROFILE)
public class CuraDaycareCenterLocationFHIR extends Location implements CuraFhirResource {

    /**
     * These three constants feed the ResourceDef annotation. The resource name is the base type's
     * own name, so instances are named as plain Locations, and the id and profile values are what
     * set them apart.
     */
    public static final String FHIR_ID = "CuraDaycareCenterLocation";
    public static final String FHIR_NAME = "Location";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDaycareCenterLocation";
    /**
     * Each FIELD_ constant plays more than one role. It is the child name in its Child annotation
     * and a case label in getFieldValuesForSearchParam. For status, name, description, address and
     * partOf, it is also the key read straight from the input map.
     */
    public static final String FIELD_NUMBEROFPLACES = "numberOfPlaces";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_CONTACTTODAYCARECENTER = "contactToDaycareCenter";
    public static final String FIELD_RATES = "rates";
    public static final String FIELD_UNAVAILABLEPERIOD = "unavailablePeriod";
    public static final String FIELD_TARGETGROUP = "targetGroup";
    public static final String FIELD_TYPEOFPLACE = "typeOfPlace";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_PARTOF = "partOf";
    /**
     * Each EXTURL_ constant is the url in an Extension annotation and the key looked up in the map
     * stored under "extension" in setValuesFromMap. The full set is also listed at the end of that
     * method. A new extension field has to be added in all three places.
     */
    public static final String EXTURL_NUMBEROFPLACES = "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment";
    public static final String EXTURL_LINK = "http://curafhir.dk/x/link";
    public static final String EXTURL_CONTACTTODAYCARECENTER = "http://curafhir.dk/x/contactPerson";
    public static final String EXTURL_RATES = "http://curafhir.dk/x/rate";
    public static final String EXTURL_UNAVAILABLEPERIOD = "http://curafhir.dk/x/unavailablePeriod";
    public static final String EXTURL_TARGETGROUP = "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup";
    public static final String EXTURL_TYPEOFPLACE = "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/endDate";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate";
    /**
     * Holds a single value (max 1). setValuesFromMap checks that the extension holds at most one
     * entry before taking the first.
     */
    @Child(name = FIELD_NUMBEROFPLACES, min = 0, max = 1, type = IntegerDt.class)
    @Extension(url = EXTURL_NUMBEROFPLACES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The number of places in the daycare center")
    protected IntegerDt ourNumberOfPlaces;
    /**
     * Unbounded list. It stays null until _getAttachment or setValuesFromMap sets it, so readers
     * must check for null first, as getFieldValuesForSearchParam does.
     */
    @Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = AttachmentDt.class)
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The attachments related to location. Can be descriptive pdf files, pictures or word documents.")
    protected List<AttachmentDt> ourAttachment;
    /**
     * Each link has its own date, description and url parts, which are searched through the link's
     * own getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_LINK, min = 0, max = Child.MAX_UNLIMITED, type = CuraLinkDt.class)
    @Extension(url = EXTURL_LINK, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "URL - and a headline/short description.")
    protected List<CuraLinkDt> ourLink;
    /**
     * Contact entries are searched by name, description, phoneNumber or email through each entry's
     * own search method.
     */
    @Child(name = FIELD_CONTACTTODAYCARECENTER, min = 0, max = Child.MAX_UNLIMITED, type = CuraContactPersonDt.class)
    @Extension(url = EXTURL_CONTACTTODAYCARECENTER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "name, description, email, phone.")
    protected List<CuraContactPersonDt> ourContactToDaycareCenter;
    /**
     * Rates are searched by startDate, dailyRate, monthlyRate or endDate through each rate's own
     * search method.
     */
    @Child(name = FIELD_RATES, min = 0, max = Child.MAX_UNLIMITED, type = CuraRateDt.class)
    @Extension(url = EXTURL_RATES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Rate to be used in residences and daycare centers.")
    protected List<CuraRateDt> ourRates;

    /**
     * Unavailable periods are searched by period, reason or remark through each entry's own search
     * method.
     */
    @Child(name = FIELD_UNAVAILABLEPERIOD, min = 0, max = Child.MAX_UNLIMITED, type = CuraUnavailablePeriodDt.class)
    @Extension(url = EXTURL_UNAVAILABLEPERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Unavailable period to be used in residences and daycare centers.")
    protected List<CuraUnavailablePeriodDt> ourUnavailablePeriod;
    /**
     * Each coding contributes a "system|code" string to search.
     */
    @Child(name = FIELD_TARGETGROUP, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
    @Extension(url = EXTURL_TARGETGROUP, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "List of target groups")
    protected List<CodingDt> ourTargetGroup;
    /**
     * A single coding, limited to one extension entry in setValuesFromMap, and searched in the
     * same "system|code" form as the target groups.
     */
    @Child(name = FIELD_TYPEOFPLACE, min = 0, max = 1, type = CodingDt.class)
    @Extension(url = EXTURL_TYPEOFPLACE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of location")
    protected CodingDt ourTypeOfPlace;
    /**
     * A composite whose endReason and date parts are searched separately through its own
     * getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_ENDDATE, min = 0, max = 1, type = CuraEndDateDt.class)
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The last date where the daycare center is active.")
    protected CuraEndDateDt ourEndDate;
    /**
     * Searched as the date's string form via getValueAsString.
     */
    @Child(name = FIELD_STARTDATE, min = 0, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The first date where the daycare center is active.")
    protected DateDt ourStartDate;
    /**
     * The only child with min 1. REPLACE_PARENT puts this field in place of Location's own status
     * child. The annotation declares CodeDt, but the field is a code bound to the location status
     * value set.
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, type = CodeDt.class, summary = true, modifier = true, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "status", value = "The status of the location")
    protected BoundCodeDt<LocationStatusEnum> ourStatus;
    /**
     * Replaces the base name child. The inherited name accessors throw, so _getName and _setName
     * are the way in.
     */
    @Child(name = FIELD_NAME, min = 0, max = 1, type = StringDt.class, summary = true, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Name of the daycare center as used by humans. "
            + "Does not need to be unique.")
    protected StringDt ourName;
    /**
     * Replaces the base description child. The inherited description accessors throw.
     */
    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = StringDt.class, summary = true, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Description of the Location, which helps in finding or referencing the place")
    protected StringDt ourDescription;
    /**
     * Replaces the base address with the custom address type. The inherited getAddress and
     * setAddress throw.
     */
    @Child(name = FIELD_ADDRESS, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CuraAddressDt.class)
    @Description(shortDefinition = "", value = "The address of location")
    protected CuraAddressDt ourAddress;
    /**
     * The annotation restricts the reference target to CuraHousingUnitLocationFHIR, but the field
     * itself is a plain reference. Search returns the reference's string value.
     */
    @Child(name = FIELD_PARTOF, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CuraHousingUnitLocationFHIR.class)
    @Description(shortDefinition = "", value = "Another Location which this Location is physically part of")
    protected ResourceReferenceDt ourPartOf;
    // Initialize status
    {
        // Every new instance starts with status ACTIVE. setValuesFromMap overwrites this with the
        // value derived from the map, so the default only survives on objects built without that
        // call. Because of it, a freshly constructed instance is not empty by isEmpty.
        ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER, LocationStatusEnum.ACTIVE);
    }
    // Not-needed Child definitions
    /**
     * Not needed as managingOrganization is not used. Using partOf instead which points to a  {@link CuraHousingUnitLocationFHIR} resource
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "managingOrganization")
    protected IElement ourManagingOrganization;
    /**
     * Not needed as type is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "type")
    protected IElement ourType;
    /**
     * Not needed as physicalType is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "physicalType")
    protected IElement ourPhysicalType;
    /**
     * Not needed as position is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "position")
    protected IElement ourPosition;

    /**
     * Not needed as identifier is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "identifier")
    protected IElement ourIdentifier;

    /**
     * Not needed as telecom is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "telecom")
    protected IElement ourTelecom;

    /**
     * Not needed as mode is not used.
     */
    @Deprecated
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "mode")
    protected IElement ourMode;


    /**
     * The object counts as empty only if the base Location is empty and all fifteen own fields are
     * too. Calling a lazy getter such as _getName stores an empty element, which does not change
     * the result. The default ACTIVE status does change it, so a new instance reports false.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourNumberOfPlaces, ourAttachment, ourLink, ourContactToDaycareCenter,
                ourRates, ourUnavailablePeriod, ourTargetGroup, ourTypeOfPlace, ourEndDate, ourStartDate, ourStatus, ourName,
                ourDescription, ourAddress, ourPartOf);
    }

    /**
     * Collects populated children of the requested type from the same fifteen fields that isEmpty
     * checks. A new field must be added to both lists, or it will be skipped by whichever list
     * misses it.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourNumberOfPlaces, ourAttachment, ourLink, ourContactToDaycareCenter,
                ourRates, ourUnavailablePeriod, ourTargetGroup, ourTypeOfPlace, ourEndDate, ourStartDate, ourStatus, ourName,
                ourDescription, ourAddress, ourPartOf);
    }

    /**
     * Creates and stores an empty IntegerDt on first call, so callers can set a value on the
     * returned element in place. This also makes the field non-null. A later search on
     * numberOfPlaces then gets null from getValueAsString, and the final cleanup in
     * getFieldValuesForSearchParam removes it.
     */
    public IntegerDt _getNumberOfPlaces() {
        if (ourNumberOfPlaces == null) {
            ourNumberOfPlaces = new IntegerDt();
        }
        return ourNumberOfPlaces;
    }

    /**
     * Stores the argument as given, including null, and returns this so setters can be chained.
     */
    public CuraDaycareCenterLocationFHIR _setNumberOfPlaces(IntegerDt theNumberOfPlaces) {
        ourNumberOfPlaces = theNumberOfPlaces;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this resource directly. The list
     * is created and kept on first call.
     */
    public List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up in this resource.
     */
    public CuraDaycareCenterLocationFHIR _setAttachment(List<AttachmentDt> theAttachment) {
        ourAttachment = theAttachment;
        return this;
    }

    /**
     * Same lazy pattern: an empty list is stored on first call and returned live.
     */
    public List<CuraLinkDt> _getLink() {
        if (ourLink == null) {
            ourLink = new ArrayList<>();
        }
        return ourLink;
    }

    public CuraDaycareCenterLocationFHIR _setLink(List<CuraLinkDt> theLink) {
        ourLink = theLink;
        return this;
    }

    public List<CuraContactPersonDt> _getContactToDaycareCenter() {
        if (ourContactToDaycareCenter == null) {
            ourContactToDaycareCenter = new ArrayList<>();
        }
        return ourContactToDaycareCenter;
    }

    public CuraDaycareCenterLocationFHIR _setContactToDaycareCenter(List<CuraContactPersonDt> theContactToDaycareCenter) {
        ourContactToDaycareCenter = theContactToDaycareCenter;
        return this;
    }

    /**
     * Same lazy pattern as the other list getters, written without braces.
     */
    public List<CuraRateDt> _getRates() {
        if (ourRates == null)
            ourRates = new ArrayList<>();

        return ourRates;
    }

    public CuraDaycareCenterLocationFHIR _setRates(List<CuraRateDt> theRates) {
        ourRates = theRates;
        return this;
    }

    public List<CuraUnavailablePeriodDt> _getUnavailablePeriod() {
        if (ourUnavailablePeriod == null) {
            ourUnavailablePeriod = new ArrayList<>();
        }
        return ourUnavailablePeriod;
    }

    public CuraDaycareCenterLocationFHIR _setUnavailablePeriod(List<CuraUnavailablePeriodDt> theUnavailablePeriod) {
        ourUnavailablePeriod = theUnavailablePeriod;
        return this;
    }

    /**
     * Returns the live target group list, creating and keeping an empty one when the field is
     * null.
     */
    public List<CodingDt> _getTargetGroup() {
        if (ourTargetGroup == null) {
            ourTargetGroup = new ArrayList<>();
        }
        return ourTargetGroup;
    }

    public CuraDaycareCenterLocationFHIR _setTargetGroup(List<CodingDt> theTargetGroup) {
        ourTargetGroup = theTargetGroup;
        return this;
    }

    /**
     * A lazily created empty coding has null system and code. Once this getter has run, a
     * typeOfPlace search yields "null|null" and "|null", which the final cleanup does not remove
     * because neither is exactly "null".
     */
    public CodingDt _getTypeOfPlace() {
        if (ourTypeOfPlace == null) {
            ourTypeOfPlace = new CodingDt();
        }
        return ourTypeOfPlace;
    }

    public CuraDaycareCenterLocationFHIR _setTypeOfPlace(CodingDt theTypeOfPlace) {
        ourTypeOfPlace = theTypeOfPlace;
        return this;
    }

    /**
     * Creates an empty end date composite on first call. Its subfields are then reached through
     * the returned object.
     */
    public CuraEndDateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new CuraEndDateDt();
        }
        return ourEndDate;
    }

    public CuraDaycareCenterLocationFHIR _setEndDate(CuraEndDateDt theEndDate) {
        ourEndDate = theEndDate;
        return this;
    }

    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraDaycareCenterLocationFHIR _setStartDate(DateDt theStartDate) {
        ourStartDate = theStartDate;
        return this;
    }

    /**
     * There is no underscore setter for status, and the inherited status setters throw, so status
     * is changed through the element returned here. If the field has become null, the fallback is
     * an unset code bound to the value set, not ACTIVE as in the initializer.
     */
    public BoundCodeDt<LocationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraDaycareCenterLocationFHIR _setName(StringDt theName) {
        ourName = theName;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraDaycareCenterLocationFHIR _setDescription(StringDt theDescription) {
        ourDescription = theDescription;
        return this;
    }

    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    public CuraDaycareCenterLocationFHIR _setAddress(CuraAddressDt theAddress) {
        ourAddress = theAddress;
        return this;
    }

    /**
     * Creates an empty reference on first call. Set the target on the returned element or pass a
     * reference to _setPartOf.
     */
    public ResourceReferenceDt _getPartOf() {
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    public CuraDaycareCenterLocationFHIR _setPartOf(ResourceReferenceDt thePartOf) {
        ourPartOf = thePartOf;
        return this;
    }

    /**
     * Overwrites every field from the map in a fixed order. Id and contained resources come first,
     * then the ten extension fields, then the five plain fields. Unrecognized extensions are
     * handled last, after the known URLs have been read.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(final Map<String, Object> theFhirMap) {
        // The id and the contained resources are derived from the whole map by the helper, before
        // any field is read.
        this.setId(ValueFromObjectUtil.getIdFromObject(theFhirMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theFhirMap.get("contained")));
        // When the map has no "extension" entry, this flag makes every extension lookup pass null
        // as the source value, and the cast on the next line is never dereferenced.
        boolean objectHasExtensions = theFhirMap.get("extension") != null;
        // An unchecked cast. The extension entry must be a MultiValuedMap keyed by extension URL,
        // where one URL can map to several values.
        MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) theFhirMap.get("extension");
        // A single-valued extension is checked against a maximum size of 1 before only its first
        // value is taken. Two numberOfPlaces entries, for example, fail this check rather than one
        // being dropped silently.
        ValueFromObjectUtil.validateMaxSizeOfList(objectHasExtensions ? extensions.get(EXTURL_NUMBEROFPLACES) : null, EXTURL_NUMBEROFPLACES, 1);
        // The containsKey guard matters because a commons-collections4 MultiValuedMap returns an
        // empty collection for an absent key. Calling iterator().next() on that collection would
        // throw NoSuchElementException.
        ourNumberOfPlaces = ValueFromObjectUtil.getValueFromObject(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_NUMBEROFPLACES) ? extensions.get(EXTURL_NUMBEROFPLACES).iterator().next() : null, IntegerDt.class, this);
        // List-valued extensions pass the whole collection for the URL, and there is no size
        // check, so any number of attachments is accepted.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_ATTACHMENT) ? extensions.get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);
        ourLink = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_LINK) ? extensions.get(EXTURL_LINK) : null, CuraLinkDt.class, this);
        ourContactToDaycareCenter = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_CONTACTTODAYCARECENTER) ? extensions.get(EXTURL_CONTACTTODAYCARECENTER) : null, CuraContactPersonDt.class, this);
        ourRates = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_RATES) ? extensions.get(EXTURL_RATES) : null, CuraRateDt.class, this);
        // Same list handling as the other repeatable extensions, with the target type
        // CuraUnavailablePeriodDt.
        ourUnavailablePeriod = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                        && extensions.containsKey(EXTURL_UNAVAILABLEPERIOD) ? extensions.get(EXTURL_UNAVAILABLEPERIOD) : null,
                CuraUnavailablePeriodDt.class, this);
        ourTargetGroup = ValueFromObjectUtil.getValueFromObjectInList(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_TARGETGROUP) ? extensions.get(EXTURL_TARGETGROUP) : null, CodingDt.class, this);
        // Type of place is single-valued, so it is size-checked before the first entry is taken.
        ValueFromObjectUtil.validateMaxSizeOfList(objectHasExtensions ? extensions.get(EXTURL_TYPEOFPLACE) : null, EXTURL_TYPEOFPLACE, 1);
        ourTypeOfPlace = ValueFromObjectUtil.getValueFromObject(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_TYPEOFPLACE) ? extensions.get(EXTURL_TYPEOFPLACE).iterator().next() : null, CodingDt.class, this);
        // The end date is size-checked and then read from its first entry into the composite end
        // date type.
        ValueFromObjectUtil.validateMaxSizeOfList(objectHasExtensions ? extensions.get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_ENDDATE) ? extensions.get(EXTURL_ENDDATE).iterator().next() : null, CuraEndDateDt.class, this);
        // The start date is size-checked and then read from its first entry as a DateDt.
        ValueFromObjectUtil.validateMaxSizeOfList(objectHasExtensions ? extensions.get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(theFhirMap, objectHasExtensions
                && extensions.containsKey(EXTURL_STARTDATE) ? extensions.get(EXTURL_STARTDATE).iterator().next() : null, DateDt.class, this);
        // Plain fields may arrive either as a single value or as a list. The list form is checked
        // for at most one element, and element 0 is then used. For example, ["active"] is read as
        // "active".
        ValueFromObjectUtil.validateMaxSizeOfList(theFhirMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status goes through the bound-code helper with the location status binder, so the result
        // is tied to that value set rather than read as a generic element.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                theFhirMap.get(FIELD_STATUS) instanceof List ? ((List<Object>) theFhirMap.get(FIELD_STATUS)).get(0) : theFhirMap.get(FIELD_STATUS), LocationStatusEnum.VALUESET_BINDER);
        // Name follows the same unwrap rule: a list is checked for at most one element and its
        // first is used, while a single value is used as is.
        ValueFromObjectUtil.validateMaxSizeOfList(theFhirMap.get(FIELD_NAME), FIELD_NAME, 1);
        ourName = ValueFromObjectUtil.getValueFromObject(theFhirMap, theFhirMap.get(FIELD_NAME) instanceof List ? ((List<Object>) theFhirMap.get(FIELD_NAME)).get(0) : theFhirMap.get(FIELD_NAME), StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theFhirMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject(theFhirMap, theFhirMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<Object>) theFhirMap.get(FIELD_DESCRIPTION)).get(0) : theFhirMap.get(FIELD_DESCRIPTION), StringDt.class, this);
        // The address is read as the custom address type, matching the type declared in its Child
        // annotation.
        ValueFromObjectUtil.validateMaxSizeOfList(theFhirMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(theFhirMap, theFhirMap.get(FIELD_ADDRESS) instanceof List ? ((List<Object>) theFhirMap.get(FIELD_ADDRESS)).get(0) : theFhirMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theFhirMap.get(FIELD_PARTOF), FIELD_PARTOF, 1);
        ourPartOf = ValueFromObjectUtil.getValueFromObject(theFhirMap, theFhirMap.get(FIELD_PARTOF) instanceof List ? ((List<Object>) theFhirMap.get(FIELD_PARTOF)).get(0) : theFhirMap.get(FIELD_PARTOF), ResourceReferenceDt.class, this);
        // The ten URLs listed are the ones consumed above, and the helper receives the map along
        // with this list. Any extension added to the fields must be added here as well.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_NUMBEROFPLACES, EXTURL_ATTACHMENT, EXTURL_LINK, EXTURL_CONTACTTODAYCARECENTER, EXTURL_RATES, EXTURL_UNAVAILABLEPERIOD, EXTURL_TARGETGROUP, EXTURL_TYPEOFPLACE, EXTURL_ENDDATE, EXTURL_STARTDATE), theFhirMap);
    }

    /**
     * Return all related field values of the search parameter
     *
     * @param theSearchParam a specific param from the search parameter list
     * @return List of field values
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchParam) {
        // A parameter that matches no case returns an empty list, since the switch has no default
        // branch.
        final List<String> fieldValues = new ArrayList<>();
        switch (theSearchParam) {
            // Extensions
            case FIELD_ATTACHMENT:
                // Each attachment contributes its toString form.
                if (ourAttachment != null) {
                    for (AttachmentDt attachment : ourAttachment) {
                        fieldValues.add(attachment.toString());
                    }
                }
                break;
            case FIELD_NUMBEROFPLACES:
                if (ourNumberOfPlaces != null) {
                    fieldValues.add(ourNumberOfPlaces.getValueAsString());
                }
                break;
            // A coding with system "s" and code "A" yields only "s|A". With a null system and code
            // "A", it yields "null|A" and then "|A", so a search by bare code still matches.
            case FIELD_TARGETGROUP:
                if (ourTargetGroup != null) {
                    for (CodingDt codingDt : ourTargetGroup) {
                        final String theCodingDtSystem = codingDt.getSystem();
                        fieldValues.add(theCodingDtSystem + "|" + codingDt.getCode());
                        if (theCodingDtSystem == null) {
                            fieldValues.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_TYPEOFPLACE:
                if (ourTypeOfPlace != null) {
                    final String theCodingDtSystem = ourTypeOfPlace.getSystem();
                    fieldValues.add(theCodingDtSystem + "|" + ourTypeOfPlace.getCode());
                    if (theCodingDtSystem == null) {
                        fieldValues.add("|" + ourTypeOfPlace.getCode());
                    }
                }
                break;

            // Dotted parameters are passed on without the field prefix and the dot.
            // "endDate.date".substring(8) gives "date", because "endDate" has 7 characters and the
            // dot is one more.
            case FIELD_ENDDATE + ".endReason":
            case FIELD_ENDDATE + ".date":
                if (ourEndDate != null) {
                    fieldValues.addAll(ourEndDate.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_ENDDATE.length() + 1)));
                }
                break;

            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    fieldValues.add(ourStartDate.getValueAsString());
                }
                break;
            // For "link.url", substring(5) leaves "url". The values from every link are
            // concatenated in list order.
            case FIELD_LINK + ".date":
            case FIELD_LINK + ".description":
            case FIELD_LINK + ".url":
                if (ourLink != null) {
                    for (CuraLinkDt link : ourLink) {
                        fieldValues.addAll(link.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_LINK.length() + 1)));
                    }
                }
                break;

            // The prefix is cut by its length plus one, so "contactToDaycareCenter.email" is
            // passed on to each contact as "email".
            case FIELD_CONTACTTODAYCARECENTER + ".name":
            case FIELD_CONTACTTODAYCARECENTER + ".description":
            case FIELD_CONTACTTODAYCARECENTER + ".phoneNumber":
            case FIELD_CONTACTTODAYCARECENTER + ".email":
                if (ourContactToDaycareCenter != null) {
                    for (CuraContactPersonDt contactPerson : ourContactToDaycareCenter) {
                        fieldValues.addAll(contactPerson.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_CONTACTTODAYCARECENTER.length() + 1)));
                    }
                }
                break;

            // "rates.monthlyRate".substring(6) gives "monthlyRate". Each rate in the list adds its
            // own values.
            case FIELD_RATES + ".startDate":
            case FIELD_RATES + ".dailyRate":
            case FIELD_RATES + ".monthlyRate":
            case FIELD_RATES + ".endDate":
                if (ourRates != null) {
                    for (CuraRateDt rate : ourRates) {
                        fieldValues.addAll(rate.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_RATES.length() + 1)));
                    }
                }
                break;

            // Period, reason and remark queries go to every unavailable period with the
            // "unavailablePeriod." prefix removed.
            case FIELD_UNAVAILABLEPERIOD + ".period":
            case FIELD_UNAVAILABLEPERIOD + ".reason":
            case FIELD_UNAVAILABLEPERIOD + ".remark":
                if (ourUnavailablePeriod != null) {
                    for (CuraUnavailablePeriodDt period : ourUnavailablePeriod) {
                        fieldValues.addAll(period.getFieldValuesForSearchParam(theSearchParam.substring(FIELD_UNAVAILABLEPERIOD.length() + 1)));
                    }
                }
                break;

            // Fields
            case "_id":
                // An empty id contributes nothing. Otherwise the id's full string value is added
                // as it is stored.
                if (!this.getId().isEmpty()) {
                    fieldValues.add(this.getId().getValue());
                }
                break;
            case FIELD_NAME:
                if (ourName != null) {
                    // Uses the element's toString, so what is compared is whatever string that
                    // produces for the stored name.
                    fieldValues.add(ourName.toString());
                }
                break;

            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    fieldValues.add(ourDescription.toString());
                }
                break;

            // Adds the status code string. For the default status this is the ACTIVE code from
            // LocationStatusEnum.
            case FIELD_STATUS:
                if (ourStatus != null) {
                    fieldValues.add(ourStatus.getValue());
                }
                break;

            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    fieldValues.add(ourAddress.toString());
                }
                break;

            case FIELD_PARTOF:
                if (ourPartOf != null) {
                    // Adds the reference's string value. An unset reference gives null, which the
                    // cleanup below removes.
                    fieldValues.add(ourPartOf.getReference().getValue());
                }
                break;

        }
        // removeAll drops every occurrence of null, the literal "null" and the empty string. This
        // strips values from unset or lazily created elements, so callers get only real values.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    /**
     * @deprecated Not needed as this resource holds a {@link CuraAddressDt}<br>
     * Use {@link #_getAddress()} instead
     */
    @Deprecated
    @Override
    public AddressDt getAddress() {
        // The base address getter throws, so code holding this object as a Location cannot reach
        // base storage that the custom address child has replaced.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getType()}<br>
     */
    @Deprecated
    @Override
    public BoundCodeableConceptDt getType() {
        // Type, physical type, telecom, identifier and managing organization all have
        // zero-occurrence child definitions here. Their inherited accessors throw instead of
        // returning base elements.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getPhysicalType()}<br>
     */
    @Deprecated
    @Override
    public CodeableConceptDt getPhysicalType() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * @deprecated Not needed as this resource does not use {@link Location#getTelecom()}<br>
     */
    @Deprecated
    @Override
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getTelecom()}<br>
     */
    @Deprecated
    @Override
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getIdentifier()}<br>
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getIdentifier()}<br>
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this resource does not use {@link Location#getManagingOrganization()}<br>
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * @deprecated Not needed as this method should use {@link #_getPartOf()}<br>
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getPartOf() {
        // Part-of is served only by _getPartOf, which holds the reference this resource
        // serializes.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited setters throw as well. Every write to the replaced or hidden members has to go
     * through the underscore setters or setValuesFromMap.
     */
    @Deprecated
    @Override
    public Location addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setManagingOrganization(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setMode(LocationModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setMode(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both name setter overloads throw, so the name changes only through _setName or the element
     * _getName returns.
     */
    @Deprecated
    @Override
    public Location setName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setName(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setPartOf(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setPhysicalType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setPosition(Position theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setter overloads throw. Change status through the element returned by
     * _getStatus, or through setValuesFromMap.
     */
    @Deprecated
    @Override
    public Location setStatus(LocationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setTelecom(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setType(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Location setType(LocationTypeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Position is declared with zero occurrences, and its inherited getter and setter both throw.
     */
    @Deprecated
    @Override
    public Position getPosition() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The element-style base getters for mode, status, description and name all throw. They read
     * base storage that this class does not use.
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The string-valued base getters throw too. Read the name through _getName().getValue()
     * instead.
     */
    @Deprecated
    @Override
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Raw-typed list getters for identifier and telecom throw in the same way as the other hidden
     * base members.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Builds a new wrapper around this same object on each call. Later changes to the resource
     * therefore show through any wrapper made earlier.
     */
    @Override
    public CuraDaycareCenterLocation wrap() {
        return new CuraDaycareCenterLocation(this);
    }

    /**
     * Equality needs the exact same class and a non-empty id equal to the other object's. Two
     * distinct instances with no id are never equal, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return !this.getId().isEmpty() && Objects.equals(this.getId(), ((CuraDaycareCenterLocationFHIR) o).getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals. Changing the id of an object
        // already stored in a hash-based collection changes its hash, and it can then no longer be
        // found there.
        return Objects.hashCode(this.getId());
    }

}
