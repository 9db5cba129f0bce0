/*
 * Defines a HAPI FHIR DSTU2 HealthcareService profile for group sessions, in which many patients
 * are treated together. It adds extension-backed fields and two nested blocks, one for service
 * type and one for available times. Data comes in through setValuesFromMap, which reads plain keys
 * and an extension multimap keyed by URL into the our* fields; the nested blocks fill themselves
 * the same way. getFieldValuesForSearchParam turns those fields back into search strings and hands
 * dotted parameters to the blocks or to the time schedule definition. Inherited HealthcareService
 * accessors are overridden to throw, so callers must use the underscore-prefixed getters and
 * setters. equals and hashCode depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.HealthcareService;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.dstu2.valueset.ReferralMethodEnum;
import ca.uhn.fhir.model.dstu2.valueset.ServiceProvisionConditionsEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeScheduleDefDt;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI reads this annotation to register the class as a HealthcareService profile. The name, id
 * and profile given here are the same values as the FHIR_NAME, FHIR_ID and FHIR_PROFILE constants
 * below. If one side changes, the other must change with it, or code that uses the constants will
 * no longer describe the registered profile.
 */
@ResourceDef(name = "HealthcareService", id="CuraGroupSession", profile = "http://curafhir.dk/p/CuraGroupSession")
@Description("A type of activity in which many patients are treated together.")
public class CuraGroupSessionFHIR extends HealthcareService implements CuraFhirResource {

    /**
     * These constants repeat the resource annotation so that other code can refer to the resource
     * type, profile id and profile URL without reading annotations by reflection.
     */
    public static final String FHIR_NAME = "HealthcareService";
    public static final String FHIR_ID = "CuraGroupSession";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGroupSession";

    public static final String FIELD_MAXPARTICIPANTS = "maxParticipants";
    public static final String FIELD_NOFIXEDTIME = "noFixedTime";
    public static final String FIELD_PROLONGPOSSIBILITY = "prolongPossibility";
    public static final String FIELD_REASONCANCELLED = "reasonCancelled";
    public static final String FIELD_VARIANT = "variant";
    public static final String FIELD_PRACTITIONERS = "practitioners";
    public static final String FIELD_DEVICES = "devices";
    public static final String FIELD_MEETINGFORM = "meetingForm";
    public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
    public static final String FIELD_TIMESCHEDULEDEF = "timeScheduleDef";
    public static final String FIELD_PROVIDEDBY = "providedBy";
    public static final String FIELD_SERVICECATEGORY = "serviceCategory";
    public static final String FIELD_SERVICETYPE = "serviceType";
    public static final String FIELD_LOCATION = "location";
    public static final String FIELD_SERVICENAME = "serviceName";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_EXTRADETAILS = "extraDetails";
    public static final String FIELD_CHARACTERISTIC = "characteristic";
    public static final String FIELD_AVAILABLETIME = "availableTime";
    public static final String FIELD_AVAILABILITYEXCEPTIONS = "availabilityExceptions";

    public static final String EXTURL_MAXPARTICIPANTS = "http://curafhir.dk/x/CuraGroupSession/maxParticipants";
    public static final String EXTURL_NOFIXEDTIME = "http://curafhir.dk/x/CuraGroupSession/noFixedTime";
    public static final String EXTURL_PROLONGPOSSIBILITY = "http://curafhir.dk/x/CuraGroupSession/prolongPossibility";
    public static final String EXTURL_REASONCANCELLED = "http://curafhir.dk/x/CuraGroupSession/reasonCancelled";
    public static final String EXTURL_VARIANT = "http://curafhir.dk/x/CuraGroupSession/variant";
    public static final String EXTURL_PRACTITIONERS = "http://curafhir.dk/x/CuraGroupSession/practitioners";
    public static final String EXTURL_DEVICES = "http://curafhir.dk/x/CuraGroupSession/devices";
    public static final String EXTURL_MEETINGFORM = "http://curafhir.dk/x/CuraGroupSession/meetingForm";
    public static final String EXTURL_VIDEOMEETINGLINK = "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink"; //This should always be generated and not be stored.
    public static final String EXTURL_TIMESCHEDULEDEF = "http://curafhir.dk/x/timeScheduleDef";

    /**
     * This is an optional integer extension because no min is declared. No range or sign check is
     * done on it anywhere in this class. A search on maxParticipants returns its string form, so
     * an unset IntegerDt produces a null string, which the cleanup step then removes.
     */
    @Child(name = FIELD_MAXPARTICIPANTS, type = IntegerDt.class)
    @Extension(url = EXTURL_MAXPARTICIPANTS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The max numbers of participants. Is only a guiding value.")
    protected IntegerDt ourMaxParticipants;

    /**
     * min = 1 marks this boolean extension as required by the profile. Parsing in setValuesFromMap
     * only reads it. Nothing in this class rejects a map that lacks it.
     */
    @Child(name = FIELD_NOFIXEDTIME, type = BooleanDt.class, min = 1)
    @Extension(url = EXTURL_NOFIXEDTIME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Are citizens allowed to participate partly in the session")
    protected BooleanDt ourNoFixedTime;

    /**
     * This is a required boolean extension. Like noFixedTime, it is parsed from at most one
     * extension value and searched by its string form.
     */
    @Child(name = FIELD_PROLONGPOSSIBILITY, type = BooleanDt.class, min = 1)
    @Extension(url = EXTURL_PROLONGPOSSIBILITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Is it possible to prolong")
    protected BooleanDt ourProlongPossibility;

    /**
     * A single CodingDt rather than a CodeableConcept. Search therefore builds its value from one
     * system and code pair instead of looping over codings.
     */
    @Child(name = FIELD_REASONCANCELLED, type = CodingDt.class)
    @Extension(url = EXTURL_REASONCANCELLED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason why this group session was cancelled")
    protected CodingDt ourReasonCancelled;

    /**
     * An optional free-text extension. Search returns its toString output, and empty or null
     * results are dropped by the cleanup at the end of the search method.
     */
    @Child(name = FIELD_VARIANT, type = StringDt.class)
    @Extension(url = EXTURL_VARIANT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The possible variant of the service that may be delivered or performed")
    protected StringDt ourVariant;

    /**
     * The annotation gives the practitioner resource class as the child type, but the field holds
     * references. There may be zero or more. Parsing hands over the whole extension collection, so
     * every value under this URL is kept, not only the first.
     */
    @Child(name = FIELD_PRACTITIONERS, type = CuraPractitionerFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_PRACTITIONERS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The practitioners participating in the session")
    protected List<ResourceReferenceDt> ourPractitioners;

    /**
     * A list of device references with the same shape and parsing as practitioners. Search yields
     * one reference string for each entry.
     */
    @Child(name = FIELD_DEVICES, type = CuraDeviceFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_DEVICES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The devices used in the session")
    protected List<ResourceReferenceDt> ourDevices;

    /**
     * The annotation declares a plain code with at most one value. The field is a BoundCodeDt tied
     * to the AppointmentMeetingForm value set binder, and both the lazy getter and
     * setValuesFromMap build it with that binder.
     */
    @Child(name = FIELD_MEETINGFORM, type = CodeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MEETINGFORM, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Meeting form for the appointment")
    protected BoundCodeDt<AppointmentMeetingForm> ourMeetingForm;

    /**
     * It is still parsed from its extension URL and can still be searched, even though its
     * description marks it as not to be stored.
     */
    @Child(name = FIELD_VIDEOMEETINGLINK, type = StringDt.class)
    @Extension(url = EXTURL_VIDEOMEETINGLINK, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links should not be stored on the resources.")
    protected StringDt ourVideoMeetingLink;

    /**
     * A required extension holding the time-slot pattern. It has its own
     * getFieldValuesForSearchParam, which the search switch below calls with the
     * "timeScheduleDef." prefix removed.
     */
    @Child(name = FIELD_TIMESCHEDULEDEF, type = CuraTimeScheduleDefDt.class, min = 1)
    @Extension(url = EXTURL_TIMESCHEDULEDEF, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Describes the pattern for creating timeslots for calendar periods")
    protected CuraTimeScheduleDefDt ourTimeScheduleDef;

    /**
     * REPLACE_PARENT makes this field take the place of the inherited providedBy element in HAPI's
     * model. min = 1 makes it required, and summary = true keeps it in summary views. The declared
     * type restricts the reference target to the organization resource class.
     */
    @Child(name = FIELD_PROVIDEDBY, min = 1, order = Child.REPLACE_PARENT, type = CuraOrganizationFHIR.class, summary = true)
    @Description(shortDefinition = "", value = "The organization that provides this healthcare service")
    protected ResourceReferenceDt ourProvidedBy;

    /**
     * This replaces the inherited serviceCategory element as an optional single CodeableConcept.
     * The inherited getServiceCategory and setServiceCategory throw, so callers must use
     * _getServiceCategory and _setServiceCategory.
     */
    @Child(name = FIELD_SERVICECATEGORY, min = 0, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, summary = true)
    @Description(shortDefinition = "class", value = "Identifies the broad category of service being performed or delivered")
    protected CodeableConceptDt ourServiceCategory;

    /**
     * This holds exactly one _ServiceType block, where the parent model allows a list. The
     * inherited list accessors throw for that reason, and search reaches this block through the
     * serviceType.type and serviceType.specialty parameters.
     */
    @Child(name = FIELD_SERVICETYPE, min = 1, order = Child.REPLACE_PARENT, type = _ServiceType.class, summary = true)
    @Description(shortDefinition = "", value = "A specific type of service that may be delivered or performed")
    protected _ServiceType ourServiceType;

    /**
     * A required reference to the location resource class. Search returns the reference's string
     * value.
     */
    @Child(name = FIELD_LOCATION, min = 1, order = Child.REPLACE_PARENT, type = CuraLocationFHIR.class, summary = true)
    @Description(shortDefinition = "where", value = "The location where this healthcare service may be provided")
    protected ResourceReferenceDt ourLocation;

    /**
     * serviceName, comment and extraDetails are optional single strings that replace the parent
     * elements. Each is searched by its toString output.
     */
    @Child(name = FIELD_SERVICENAME, min = 0, order = Child.REPLACE_PARENT, type = StringDt.class, summary = true)
    @Description(shortDefinition = "", value = "Further description of the service as it would be presented to a consumer while searching")
    protected StringDt ourServiceName;

    @Child(name = FIELD_COMMENT, min = 0, order = Child.REPLACE_PARENT, type = StringDt.class, summary = true)
    @Description(shortDefinition = "", value = "Any additional description of the service and/or any specific issues not covered by the other attributes, which can be displayed as further detail under the serviceName")
    protected StringDt ourComment;

    @Child(name = FIELD_EXTRADETAILS, min = 0, order = Child.REPLACE_PARENT, type = StringDt.class)
    @Description(shortDefinition = "", value = "Extra details about the service that can't be placed in the other fields")
    protected StringDt ourExtraDetails;

    /**
     * Zero or more CodeableConcepts. Search flattens every coding of every entry into system|code
     * strings.
     */
    @Child(name = FIELD_CHARACTERISTIC, min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Collection of characteristics (attributes)")
    protected List<CodeableConceptDt> ourCharacteristic;

    /**
     * The element type is the profiled _AvailableTime block, not the parent's AvailableTime.
     * setValuesFromMap builds each entry through that block's own setValuesFromMap.
     */
    @Child(name = FIELD_AVAILABLETIME, min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = _AvailableTime.class)
    @Description(shortDefinition = "", value = "A collection of times that the Service Site is available")
    protected List<_AvailableTime> ourAvailableTime;

    @Child(name = FIELD_AVAILABILITYEXCEPTIONS, min = 0, order = Child.REPLACE_PARENT, type = StringDt.class)
    @Description(shortDefinition = "", value = "A description of site availability exceptions, e.g. public holiday availability. Succinctly describing all possible exceptions to normal site availability as details in the available Times and not available Times")
    protected StringDt ourAvailabilityExceptions;

    // Inherited elements that are not allowed in this profile
    @Child(name = "appointmentRequired", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAppointmentRequired;

    /**
     * With max = 0 and REPLACE_PARENT, each of these inherited elements is allowed zero
     * occurrences in the profile. These IElement fields are never assigned in this class, and they
     * are left out of isEmpty and getAllPopulatedChildElementsOfType.
     */
    @Child(name = "coverageArea", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCoverageArea;

    @Child(name = "eligibility", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEligibility;

    @Child(name = "eligibilityNote", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEligibilityNote;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "notAvailable", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNotAvailable;

    @Child(name = "photo", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPhoto;

    @Child(name = "programName", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourProgramName;

    @Child(name = "publicKey", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPublicKey;

    @Child(name = "referralMethod", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReferralMethod;

    @Child(name = "serviceProvisionCode", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourServiceProvisionCode;

    @Child(name = "telecom", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTelecom;

    /**
     * A profiled version of the parent's AvailableTime block. It stores its four elements in its
     * own fields, fills them from a nested map, and answers the availableTime.* search parameters
     * for a single entry.
     */
    @Block
    public static class _AvailableTime extends HealthcareService.AvailableTime implements CuraFhirDataType {

        /**
         * These names are map keys for parsing and also the suffixes after "availableTime." in the
         * search case labels.
         */
        public static final String FIELD_DAYSOFWEEK = "daysOfWeek";
        public static final String FIELD_ALLDAY = "allDay";
        public static final String FIELD_AVAILABLESTARTTIME = "availableStartTime";
        public static final String FIELD_AVAILABLEENDTIME = "availableEndTime";

        /**
         * The annotation gives CodeDt as the type, but entries are BoundCodeDt values bound to the
         * DaysOfWeekEnum value set. There can be any number of them, including none.
         */
        @Child(name = FIELD_DAYSOFWEEK, min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = CodeDt.class)
        @Description(shortDefinition = "", value = "Indicates which days of the week are available between the start and end Times")
        protected List<BoundCodeDt<DaysOfWeekEnum>> ourDaysOfWeek;

        /**
         * The allDay flag and the two times are each limited to one value. setValuesFromMap
         * unwraps a one-element list into its single element before converting it.
         */
        @Child(name = FIELD_ALLDAY, min = 0, max = 1, order = Child.REPLACE_PARENT, type = BooleanDt.class)
        @Description(shortDefinition = "", value = "Is this always available? (hence times are irrelevant) e.g. 24 hour service")
        protected BooleanDt ourAllDay;

        @Child(name = FIELD_AVAILABLESTARTTIME, min = 0, max = 1, order = Child.REPLACE_PARENT, type = TimeDt.class)
        @Description(shortDefinition = "", value = "The opening time of day. Note: If the AllDay flag is set, then this time is ignored")
        protected TimeDt ourAvailableStartTime;

        @Child(name = FIELD_AVAILABLEENDTIME, min = 0, max = 1, order = Child.REPLACE_PARENT, type = TimeDt.class)
        @Description(shortDefinition = "", value = "The closing time of day. Note: If the AllDay flag is set, then this time is ignored")
        protected TimeDt ourAvailableEndTime;

        /**
         * This getter never returns null. On first use it creates an empty list and stores it, so
         * items added to the returned list become part of this element.
         */
        public List<BoundCodeDt<DaysOfWeekEnum>> _getDaysOfWeek() {
            if (ourDaysOfWeek == null) {
                ourDaysOfWeek = new ArrayList<BoundCodeDt<DaysOfWeekEnum>>();
            }
            return ourDaysOfWeek;
        }

        /**
         * The list is stored as given, with no copy. A null argument makes the field absent again
         * until the next getter call creates a new empty list.
         */
        public _AvailableTime _setDaysOfWeek(List<BoundCodeDt<DaysOfWeekEnum>> theValue) {
            ourDaysOfWeek = theValue;
            return this;
        }

        /**
         * The other getters in this block follow the same lazy pattern. A call on an unset field
         * stores an empty element, and isEmpty still counts that element as empty.
         */
        public BooleanDt _getAllDay() {
            if (ourAllDay == null) {
                ourAllDay = new BooleanDt();
            }
            return ourAllDay;
        }

        /**
         * Setters return this so that calls can be chained. For example, new
         * _AvailableTime()._setAllDay(flag)._setAvailableStartTime(start).
         */
        public _AvailableTime _setAllDay(BooleanDt theValue) {
            ourAllDay = theValue;
            return this;
        }

        public TimeDt _getAvailableStartTime() {
            if (ourAvailableStartTime == null) {
                ourAvailableStartTime = new TimeDt();
            }
            return ourAvailableStartTime;
        }

        public _AvailableTime _setAvailableStartTime(TimeDt theValue) {
            ourAvailableStartTime = theValue;
            return this;
        }

        public TimeDt _getAvailableEndTime() {
            if (ourAvailableEndTime == null) {
                ourAvailableEndTime = new TimeDt();
            }
            return ourAvailableEndTime;
        }

        public _AvailableTime _setAvailableEndTime(TimeDt theValue) {
            ourAvailableEndTime = theValue;
            return this;
        }

        /**
         * Fills this block from one nested map of raw values. The parent resource is passed along
         * to each conversion call and to handleUnknownExtensions. Each of the four fields is
         * replaced outright, so values set earlier are lost even when the map lacks their key.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the id read from the map is kept, and it becomes the
            // element-specific id of this block.
            String id = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
            this.setElementSpecificId(id);

            // The extension entry is read here but never used later in this method. Unknown
            // extensions are left to the final handleUnknownExtensions call.
            Object extensionMetaObj = valueMap.get("extension");
            Object daysOfWeekMetaObj = valueMap.get(FIELD_DAYSOFWEEK);
            // The raw days-of-week value is converted through the DaysOfWeekEnum binder into a
            // list of bound codes, with no size check because the element allows many values.
            this.ourDaysOfWeek = ValueFromObjectUtil.getValueFromObjectInListBoundCode(daysOfWeekMetaObj, DaysOfWeekEnum.VALUESET_BINDER);
            Object allDayObj = valueMap.get(FIELD_ALLDAY);
            // A limit of 1 is passed for allDay. If the raw value is a list, its first element is
            // then taken, so [true] and true lead to the same conversion.
            ValueFromObjectUtil.validateMaxSizeOfList(allDayObj, FIELD_ALLDAY, 1);
            if (allDayObj instanceof List) {
                allDayObj = ((List) allDayObj).get(0);
            }
            this.ourAllDay = ValueFromObjectUtil.getValueFromObject(valueMap, allDayObj, BooleanDt.class, parentResource);
            // The start and end times repeat the allDay steps: size check with limit 1, unwrap a
            // list to its first element, then convert to TimeDt.
            Object availableStartTimeObj = valueMap.get(FIELD_AVAILABLESTARTTIME);
            ValueFromObjectUtil.validateMaxSizeOfList(availableStartTimeObj, FIELD_AVAILABLESTARTTIME, 1);
            if (availableStartTimeObj instanceof List) {
                availableStartTimeObj = ((List) availableStartTimeObj).get(0);
            }
            this.ourAvailableStartTime = ValueFromObjectUtil.getValueFromObject(valueMap, availableStartTimeObj, TimeDt.class, parentResource);
            Object availableEndTimeObj = valueMap.get(FIELD_AVAILABLEENDTIME);
            ValueFromObjectUtil.validateMaxSizeOfList(availableEndTimeObj, FIELD_AVAILABLEENDTIME, 1);
            if (availableEndTimeObj instanceof List) {
                availableEndTimeObj = ((List) availableEndTimeObj).get(0);
            }
            this.ourAvailableEndTime = ValueFromObjectUtil.getValueFromObject(valueMap, availableEndTimeObj, TimeDt.class, parentResource);

            // An empty list is passed as the consumed URLs, because this block maps no extension
            // URLs to fields.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Returns the string values of one field for a search parameter written with its full
         * "availableTime." prefix. For example, "availableTime.allDay" on a block whose flag is
         * true gives ["true"]. Any unknown parameter gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
            switch (searchParam) {

                // One string per bound day code. Null codes are collected here and then removed by
                // the cleanup below.
                case "availableTime.daysOfWeek":
                    if (ourDaysOfWeek != null) {
                        for (BoundCodeDt<DaysOfWeekEnum> item : ourDaysOfWeek) {
                            list.add((String) item.getValue());
                        }
                    }
                    break;
                case "availableTime.allDay":
                    if (ourAllDay != null) {
                        list.add(ourAllDay.getValueAsString());
                    }
                    break;
                case "availableTime.availableStartTime":
                    if (ourAvailableStartTime != null) {
                        list.add(ourAvailableStartTime.toString());
                    }
                    break;
                case "availableTime.availableEndTime":
                    if (ourAvailableEndTime != null) {
                        list.add(ourAvailableEndTime.toString());
                    }
                    break;

            }
            // Removes every null, every literal "null" string and every empty string, so unset
            // primitives never appear as search values.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * The block counts as empty only if the inherited parts are empty and all four profiled
         * fields are null or empty. Lazily created empty elements therefore do not make it
         * non-empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourDaysOfWeek, ourAllDay, ourAvailableStartTime, ourAvailableEndTime);
        }

        /**
         * Gathers children of the requested type from the four profiled fields only. Inherited
         * children that the profile replaced are not looked at.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourDaysOfWeek, ourAllDay, ourAvailableStartTime, ourAvailableEndTime);
        }

        /**
         * Every inherited accessor of this block throws UnsupportedOperationException. Any HAPI or
         * caller code that uses the parent API on this block fails at runtime, so the
         * underscore-prefixed methods are the only way to read or write its values.
         */
        @Override
        @Deprecated
        public List<BoundCodeDt<DaysOfWeekEnum>> getDaysOfWeek() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setDaysOfWeek(java.util.List<BoundCodeDt<DaysOfWeekEnum>> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt<DaysOfWeekEnum> addDaysOfWeek() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt<DaysOfWeekEnum> addDaysOfWeek(DaysOfWeekEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt<DaysOfWeekEnum> getDaysOfWeekFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setDaysOfWeek(DaysOfWeekEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BooleanDt getAllDayElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAllDay(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Boolean getAllDay() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAllDay(boolean theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public TimeDt getAvailableStartTimeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAvailableStartTime(TimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getAvailableStartTime() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAvailableStartTime(String theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public TimeDt getAvailableEndTimeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAvailableEndTime(TimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getAvailableEndTime() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.AvailableTime setAvailableEndTime(String theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }


    }

    /**
     * A profiled version of the parent ServiceType block. It holds a required type and any number
     * of specialties, and it answers serviceType.type and serviceType.specialty searches.
     */
    @Block
    public static class _ServiceType extends HealthcareService.ServiceType implements CuraFhirDataType {

        public static final String FIELD_TYPE = "type";
        public static final String FIELD_SPECIALTY = "specialty";

        /**
         * min = 1 and max = 1 make the type required and single-valued. summary = true keeps it in
         * summary output.
         */
        @Child(name= FIELD_TYPE, type=CodeableConceptDt.class, min=1,max=1, order = Child.REPLACE_PARENT, summary = true)
        @Description(shortDefinition="", value="The specific type of service being delivered or performed" )
        protected CodeableConceptDt ourType;

        /**
         * Zero or more specialties. Each one is a full CodeableConcept with its own codings.
         */
        @Child(name= FIELD_SPECIALTY, type=CodeableConceptDt.class, min=0,max= Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, summary = true)
        @Description(shortDefinition="", value="Collection of specialties handled by the service site. This is more of a medical term" )
        protected List<CodeableConceptDt> ourSpecialty;

        /**
         * This getter creates an empty CodeableConcept on first use and stores it, so it never
         * returns null.
         */
        public CodeableConceptDt _getType() {
            if (ourType == null) {
                ourType = new CodeableConceptDt();
            }
            return ourType;
        }

        public _ServiceType _setType(CodeableConceptDt theValue) {
            ourType = theValue;
            return this;
        }

        /**
         * This getter creates and stores an empty list on first use. Items added to that list stay
         * in the block.
         */
        public List<CodeableConceptDt> _getSpecialty() {
            if (ourSpecialty == null) {
                ourSpecialty = new ArrayList<CodeableConceptDt>();
            }
            return ourSpecialty;
        }

        public _ServiceType _setSpecialty(List<CodeableConceptDt> theValue) {
            ourSpecialty = theValue;
            return this;
        }

        /**
         * Fills this block from a nested map in the same way as _AvailableTime: element id first,
         * then each field, then unknown extensions with nothing consumed.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            String id = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
            this.setElementSpecificId(id);

            Object extensionMetaObj = valueMap.get("extension");
            Object typeObj = valueMap.get(FIELD_TYPE);
            // The type is limited to one value. A list is unwrapped to its first element before it
            // is converted to a CodeableConcept.
            ValueFromObjectUtil.validateMaxSizeOfList(typeObj, FIELD_TYPE, 1);
            if (typeObj instanceof List) {
                typeObj = ((List) typeObj).get(0);
            }
            this.ourType = ValueFromObjectUtil.getValueFromObject(valueMap, typeObj, CodeableConceptDt.class, parentResource);
            Object specialtyMetaObj = valueMap.get(FIELD_SPECIALTY);
            // The whole raw specialty value goes to the list converter, so every entry is kept.
            this.ourSpecialty = ValueFromObjectUtil.getValueFromObjectInList(valueMap, specialtyMetaObj, CodeableConceptDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Returns search strings for this block's codings, given the full dotted parameter name
         * such as "serviceType.type". Any other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
            switch (searchParam) {

                // Each coding gives "system|code". When the system is null, the first string
                // becomes "null|C" and a second string "|C" is added as well. For example, a
                // coding with no system and code X gives ["null|X", "|X"].
                case "serviceType.type":
                    if (ourType != null) {
                        for (CodingDt item : ourType.getCoding()) {
                            String code = item.getSystem();
                            list.add(code + "|" + item.getCode());
                            if (code == null) {
                                list.add("|" + item.getCode());
                            }
                        }
                    }
                    break;
                // The same system|code rule applies to each coding of each specialty concept. Two
                // specialties with one coding each give two strings, or four if both lack a
                // system.
                case "serviceType.specialty":
                    if (ourSpecialty != null) {
                        for (CodeableConceptDt entry : ourSpecialty) {
                            for (CodingDt item : entry.getCoding()) {
                                String code = item.getSystem();
                                list.add(code + "|" + item.getCode());
                                if (code == null) {
                                    list.add("|" + item.getCode());
                                }
                            }
                        }
                    }
                    break;

            }
            // The same cleanup removes null, "null" and empty entries. A string such as "null|X"
            // is kept because it is not exactly equal to "null".
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * The block is empty only if both profiled fields and the inherited parts are empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourType, ourSpecialty);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourType, ourSpecialty);
        }

        /**
         * The inherited type and specialty accessors throw. Callers must use _getType, _setType,
         * _getSpecialty and _setSpecialty.
         */
        @Override
        @Deprecated
        public CodeableConceptDt getType() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.ServiceType setType(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public java.util.List<CodeableConceptDt> getSpecialty() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.ServiceType setSpecialty(java.util.List<CodeableConceptDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt addSpecialty() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public HealthcareService.ServiceType addSpecialty(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getSpecialtyFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }


    }

    /**
     * Each top-level getter from here on creates an empty element on first call and stores it.
     * Code that only meant to read a field therefore leaves a non-null but empty value behind.
     */
    public IntegerDt _getMaxParticipants() {
        if (ourMaxParticipants == null) {
            ourMaxParticipants = new IntegerDt();
        }
        return ourMaxParticipants;
    }

    /**
     * Setters store the given value as it is and return this so calls can be chained. Passing null
     * clears the field.
     */
    public CuraGroupSessionFHIR _setMaxParticipants (IntegerDt theValue) {
        ourMaxParticipants = theValue;
        return this;
    }

    public BooleanDt _getNoFixedTime() {
        if (ourNoFixedTime == null) {
            ourNoFixedTime = new BooleanDt();
        }
        return ourNoFixedTime;
    }

    public CuraGroupSessionFHIR _setNoFixedTime(BooleanDt theValue) {
        ourNoFixedTime = theValue;
        return this;
    }

    public BooleanDt _getProlongPossibility() {
        if (ourProlongPossibility == null) {
            ourProlongPossibility = new BooleanDt();
        }
        return ourProlongPossibility;
    }

    public CuraGroupSessionFHIR _setProlongPossibility(BooleanDt theValue) {
        ourProlongPossibility = theValue;
        return this;
    }

    public CodingDt _getReasonCancelled() {
        if (ourReasonCancelled == null) {
            ourReasonCancelled = new CodingDt();
        }
        return ourReasonCancelled;
    }

    public CuraGroupSessionFHIR _setReasonCancelled(CodingDt theValue) {
        ourReasonCancelled = theValue;
        return this;
    }

    public StringDt _getVariant() {
        if (ourVariant == null) {
            ourVariant = new StringDt();
        }
        return ourVariant;
    }

    public CuraGroupSessionFHIR _setVariant(StringDt theValue) {
        ourVariant = theValue;
        return this;
    }

    /**
     * Practitioners and devices lazily become new ArrayLists, so adding to the returned list
     * changes the resource directly.
     */
    public List<ResourceReferenceDt> _getPractitioners() {
        if (ourPractitioners == null) {
            ourPractitioners = new ArrayList<>();
        }
        return ourPractitioners;
    }

    public CuraGroupSessionFHIR _setPractitioners(List<ResourceReferenceDt> theValue) {
        ourPractitioners = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getDevices() {
        if (ourDevices == null) {
            ourDevices = new ArrayList<>();
        }
        return ourDevices;
    }

    public CuraGroupSessionFHIR _setDevices(List<ResourceReferenceDt> theValue) {
        ourDevices = theValue;
        return this;
    }

    /**
     * A new meeting form code is bound to the AppointmentMeetingForm binder, matching what
     * setValuesFromMap builds for the same field.
     */
    public BoundCodeDt<AppointmentMeetingForm> _getMeetingForm() {
        if (ourMeetingForm == null) {
            ourMeetingForm = new BoundCodeDt<>(AppointmentMeetingForm.VALUESET_BINDER);
        }
        return ourMeetingForm;
    }

    public CuraGroupSessionFHIR _setMeetingForm(BoundCodeDt<AppointmentMeetingForm> theValue) {
        ourMeetingForm = theValue;
        return this;
    }

    public StringDt _getVideoMeetingLink() {
        if (ourVideoMeetingLink == null) {
            ourVideoMeetingLink = new StringDt();
        }
        return ourVideoMeetingLink;
    }

    public CuraGroupSessionFHIR _setVideoMeetingLink(StringDt theValue) {
        ourVideoMeetingLink = theValue;
        return this;
    }

    /**
     * Creates an empty time schedule definition on first call. Nested values can then be set on
     * the returned object without calling the setter first.
     */
    public CuraTimeScheduleDefDt _getTimeScheduleDef() {
        if (ourTimeScheduleDef == null) {
            ourTimeScheduleDef = new CuraTimeScheduleDefDt();
        }
        return ourTimeScheduleDef;
    }

    public CuraGroupSessionFHIR _setTimeScheduleDef(CuraTimeScheduleDefDt theValue) {
        ourTimeScheduleDef = theValue;
        return this;
    }

    public ResourceReferenceDt _getProvidedBy() {
        if (ourProvidedBy == null) {
            ourProvidedBy = new ResourceReferenceDt();
        }
        return ourProvidedBy;
    }

    public CuraGroupSessionFHIR _setProvidedBy(ResourceReferenceDt theValue) {
        ourProvidedBy = theValue;
        return this;
    }

    public CodeableConceptDt _getServiceCategory() {
        if (ourServiceCategory == null) {
            ourServiceCategory = new CodeableConceptDt();
        }
        return ourServiceCategory;
    }

    public CuraGroupSessionFHIR _setServiceCategory(CodeableConceptDt theValue) {
        ourServiceCategory = theValue;
        return this;
    }

    /**
     * Returns the single profiled service type block and creates an empty one if none is set.
     * There is no list form of this accessor in the profile.
     */
    public _ServiceType _getServiceType() {
        if (ourServiceType == null) {
            ourServiceType = new _ServiceType();
        }
        return ourServiceType;
    }

    public CuraGroupSessionFHIR _setServiceType(_ServiceType theValue) {
        ourServiceType = theValue;
        return this;
    }

    public ResourceReferenceDt _getLocation() {
        if (ourLocation == null) {
            ourLocation = new ResourceReferenceDt();
        }
        return ourLocation;
    }

    public CuraGroupSessionFHIR _setLocation(ResourceReferenceDt theValue) {
        ourLocation = theValue;
        return this;
    }

    public StringDt _getServiceName() {
        if (ourServiceName == null) {
            ourServiceName = new StringDt();
        }
        return ourServiceName;
    }

    public CuraGroupSessionFHIR _setServiceName(StringDt theValue) {
        ourServiceName = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraGroupSessionFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    public StringDt _getExtraDetails() {
        if (ourExtraDetails == null) {
            ourExtraDetails = new StringDt();
        }
        return ourExtraDetails;
    }

    public CuraGroupSessionFHIR _setExtraDetails(StringDt theValue) {
        ourExtraDetails = theValue;
        return this;
    }

    public List<CodeableConceptDt> _getCharacteristic() {
        if (ourCharacteristic == null) {
            ourCharacteristic = new ArrayList<>();
        }
        return ourCharacteristic;
    }

    public CuraGroupSessionFHIR _setCharacteristic(List<CodeableConceptDt> theValue) {
        ourCharacteristic = theValue;
        return this;
    }

    /**
     * Returns the live list of profiled available-time blocks, creating it on first call.
     */
    public List<_AvailableTime> _getAvailableTime() {
        if (ourAvailableTime == null) {
            ourAvailableTime = new ArrayList<>();
        }
        return ourAvailableTime;
    }

    public CuraGroupSessionFHIR _setAvailableTime(List<_AvailableTime> theValue) {
        ourAvailableTime = theValue;
        return this;
    }

    public StringDt _getAvailabilityExceptions() {
        if (ourAvailabilityExceptions == null) {
            ourAvailabilityExceptions = new StringDt();
        }
        return ourAvailabilityExceptions;
    }

    public CuraGroupSessionFHIR _setAvailabilityExceptions(StringDt theValue) {
        ourAvailabilityExceptions = theValue;
        return this;
    }

    /**
     * The resource is empty only if the inherited state and all twenty profiled fields are empty.
     * Fields that are null, or that a getter has filled with an empty element, both count as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourMaxParticipants, ourNoFixedTime, ourProlongPossibility, ourReasonCancelled, ourVariant, ourPractitioners, ourDevices, ourMeetingForm, ourVideoMeetingLink, ourTimeScheduleDef, ourProvidedBy, ourServiceCategory, ourServiceType, ourLocation, ourServiceName, ourComment, ourExtraDetails, ourCharacteristic, ourAvailableTime, ourAvailabilityExceptions);
    }

    /**
     * Searches the same twenty profiled fields for populated children of the requested type. The
     * fields the profile forbids are not included.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourMaxParticipants, ourNoFixedTime, ourProlongPossibility, ourReasonCancelled, ourVariant, ourPractitioners, ourDevices, ourMeetingForm, ourVideoMeetingLink, ourTimeScheduleDef, ourProvidedBy, ourServiceCategory, ourServiceType, ourLocation, ourServiceName, ourComment, ourExtraDetails, ourCharacteristic, ourAvailableTime, ourAvailabilityExceptions);
    }

    /**
     * Rebuilds the whole resource from a parsed map. The id and contained resources come first,
     * then the ten extension fields read from the extension multimap by URL, then the ten plain
     * fields read by FIELD_ key, and finally handleUnknownExtensions with the list of consumed
     * URLs. Every field is overwritten, including with null when its data is missing.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The full id goes to setId, which differs from the nested blocks where only the id part
        // becomes an element id. Contained resources are built from the map's "contained" entry.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // This value is only used as a null guard. When there is no extension entry, every
        // extension-backed field resolves to null.
        Object extensionMetaObj = valueMap.get("extension");

        // get on the multimap returns all values stored under the URL, and that collection is
        // checked with a limit of 1. For example, two max-participant extensions give a
        // two-element collection here.
        Object maxParticipantsMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAXPARTICIPANTS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(maxParticipantsMetaObj, EXTURL_MAXPARTICIPANTS, 1);
        // containsKey guards the iterator().next() call, so the first value is read only when the
        // URL is present. It is then converted with this resource as the parent.
        Object maxParticipantsObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MAXPARTICIPANTS) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAXPARTICIPANTS)).iterator().next() : null;
        this.ourMaxParticipants = ValueFromObjectUtil.getValueFromObject(valueMap, maxParticipantsObj, IntegerDt.class, this);
        Object noFixedTimeMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NOFIXEDTIME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(noFixedTimeMetaObj, EXTURL_NOFIXEDTIME, 1);
        Object noFixedTimeObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_NOFIXEDTIME) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NOFIXEDTIME)).iterator().next() : null;
        this.ourNoFixedTime = ValueFromObjectUtil.getValueFromObject(valueMap, noFixedTimeObj, BooleanDt.class, this);
        Object prolongPossibilityMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROLONGPOSSIBILITY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(prolongPossibilityMetaObj, EXTURL_PROLONGPOSSIBILITY, 1);
        Object prolongPossibilityObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PROLONGPOSSIBILITY) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROLONGPOSSIBILITY)).iterator().next() : null;
        this.ourProlongPossibility = ValueFromObjectUtil.getValueFromObject(valueMap, prolongPossibilityObj, BooleanDt.class, this);
        Object reasonCancelledMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONCANCELLED) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(reasonCancelledMetaObj, EXTURL_REASONCANCELLED, 1);
        Object reasonCancelledObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REASONCANCELLED) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REASONCANCELLED)).iterator().next() : null;
        this.ourReasonCancelled = ValueFromObjectUtil.getValueFromObject(valueMap, reasonCancelledObj, CodingDt.class, this);
        Object variantMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VARIANT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(variantMetaObj, EXTURL_VARIANT, 1);
        Object variantObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_VARIANT) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VARIANT)).iterator().next() : null;
        this.ourVariant = ValueFromObjectUtil.getValueFromObject(valueMap, variantObj, StringDt.class, this);
        // Practitioners and devices skip the size check and pass the whole collection for their
        // URL. Three practitioner extensions therefore become three references.
        Object practitionersObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONERS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONERS) : null;
        this.ourPractitioners = ValueFromObjectUtil.getValueFromObjectInList(valueMap, practitionersObj, ResourceReferenceDt.class, this);
        Object devicesObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DEVICES) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DEVICES) : null;
        this.ourDevices = ValueFromObjectUtil.getValueFromObjectInList(valueMap, devicesObj, ResourceReferenceDt.class, this);
        Object meetingFormMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MEETINGFORM) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(meetingFormMetaObj, EXTURL_MEETINGFORM, 1);
        Object meetingFormObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MEETINGFORM) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MEETINGFORM)).iterator().next() : null;
        // The meeting form value is converted through the AppointmentMeetingForm binder instead of
        // the generic getValueFromObject path.
        this.ourMeetingForm = ValueFromObjectUtil.getValueFromObjectInBoundCode(meetingFormObj, AppointmentMeetingForm.VALUESET_BINDER);
        Object videoMeetingLinkMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(videoMeetingLinkMetaObj, EXTURL_VIDEOMEETINGLINK, 1);
        Object videoMeetingLinkObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_VIDEOMEETINGLINK) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK)).iterator().next() : null;
        this.ourVideoMeetingLink = ValueFromObjectUtil.getValueFromObject(valueMap, videoMeetingLinkObj, StringDt.class, this);
        Object timeScheduleDefMetaObj = extensionMetaObj != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TIMESCHEDULEDEF) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(timeScheduleDefMetaObj, EXTURL_TIMESCHEDULEDEF, 1);
        Object timeScheduleDefObj = extensionMetaObj != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TIMESCHEDULEDEF) ?((List<Object>)((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TIMESCHEDULEDEF)).iterator().next() : null;
        // The time schedule definition is converted as a nested type. This resource is passed as
        // its parent, just as it is for the other extensions.
        this.ourTimeScheduleDef = ValueFromObjectUtil.getValueFromObject(valueMap, timeScheduleDefObj, CuraTimeScheduleDefDt.class, this);
        // From here on, fields come from plain top-level keys, not extensions. Each single-valued
        // field is checked with limit 1, a list value is unwrapped to its first element, and the
        // value is converted to the field's type.
        Object providedByMetaObj = valueMap.get(FIELD_PROVIDEDBY);
        ValueFromObjectUtil.validateMaxSizeOfList(providedByMetaObj, FIELD_PROVIDEDBY, 1);
        if (providedByMetaObj instanceof List) {
            providedByMetaObj = ((List) providedByMetaObj).get(0);
        }

        this.ourProvidedBy = ValueFromObjectUtil.getValueFromObject(valueMap, providedByMetaObj, ResourceReferenceDt.class, this);
        Object serviceCategoryMetaObj = valueMap.get(FIELD_SERVICECATEGORY);
        ValueFromObjectUtil.validateMaxSizeOfList(serviceCategoryMetaObj, FIELD_SERVICECATEGORY, 1);
        if (serviceCategoryMetaObj instanceof List) {
            serviceCategoryMetaObj = ((List) serviceCategoryMetaObj).get(0);
        }

        this.ourServiceCategory = ValueFromObjectUtil.getValueFromObject(valueMap, serviceCategoryMetaObj, CodeableConceptDt.class, this);
        Object serviceTypeMetaObj = valueMap.get(FIELD_SERVICETYPE);
        ValueFromObjectUtil.validateMaxSizeOfList(serviceTypeMetaObj, FIELD_SERVICETYPE, 1);
        if (serviceTypeMetaObj instanceof List) {
            serviceTypeMetaObj = ((List) serviceTypeMetaObj).get(0);
        }

        // The service type map is converted into a _ServiceType, whose own setValuesFromMap then
        // reads the type and specialties.
        this.ourServiceType = ValueFromObjectUtil.getValueFromObject(valueMap, serviceTypeMetaObj, _ServiceType.class, this);
        Object locationMetaObj = valueMap.get(FIELD_LOCATION);
        ValueFromObjectUtil.validateMaxSizeOfList(locationMetaObj, FIELD_LOCATION, 1);
        if (locationMetaObj instanceof List) {
            locationMetaObj = ((List) locationMetaObj).get(0);
        }

        this.ourLocation = ValueFromObjectUtil.getValueFromObject(valueMap, locationMetaObj, ResourceReferenceDt.class, this);
        Object serviceNameMetaObj = valueMap.get(FIELD_SERVICENAME);
        ValueFromObjectUtil.validateMaxSizeOfList(serviceNameMetaObj, FIELD_SERVICENAME, 1);
        if (serviceNameMetaObj instanceof List) {
            serviceNameMetaObj = ((List) serviceNameMetaObj).get(0);
        }

        this.ourServiceName = ValueFromObjectUtil.getValueFromObject(valueMap, serviceNameMetaObj, StringDt.class, this);
        Object commentMetaObj = valueMap.get(FIELD_COMMENT);
        ValueFromObjectUtil.validateMaxSizeOfList(commentMetaObj, FIELD_COMMENT, 1);
        if (commentMetaObj instanceof List) {
            commentMetaObj = ((List) commentMetaObj).get(0);
        }

        this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, commentMetaObj, StringDt.class, this);
        Object extraDetailsMetaObj = valueMap.get(FIELD_EXTRADETAILS);
        ValueFromObjectUtil.validateMaxSizeOfList(extraDetailsMetaObj, FIELD_EXTRADETAILS, 1);
        if (extraDetailsMetaObj instanceof List) {
            extraDetailsMetaObj = ((List) extraDetailsMetaObj).get(0);
        }

        this.ourExtraDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extraDetailsMetaObj, StringDt.class, this);
        Object characteristicMetaObj = valueMap.get(FIELD_CHARACTERISTIC);
        // characteristic and availableTime are multi-valued, so they pass the raw value to the
        // list converter with no size check.
        this.ourCharacteristic = ValueFromObjectUtil.getValueFromObjectInList(valueMap, characteristicMetaObj, CodeableConceptDt.class, this);
        Object availableTimeMetaObj = valueMap.get(FIELD_AVAILABLETIME);
        // Each available-time entry becomes an _AvailableTime, and this resource is passed as its
        // parent.
        this.ourAvailableTime = ValueFromObjectUtil.getValueFromObjectInList(valueMap, availableTimeMetaObj, _AvailableTime.class, this);
        Object availabilityExceptionsMetaObj = valueMap.get(FIELD_AVAILABILITYEXCEPTIONS);
        ValueFromObjectUtil.validateMaxSizeOfList(availabilityExceptionsMetaObj, FIELD_AVAILABILITYEXCEPTIONS, 1);
        if (availabilityExceptionsMetaObj instanceof List) {
            availabilityExceptionsMetaObj = ((List) availabilityExceptionsMetaObj).get(0);
        }

        this.ourAvailabilityExceptions = ValueFromObjectUtil.getValueFromObject(valueMap, availabilityExceptionsMetaObj, StringDt.class, this);

        // Lists the ten extension URLs mapped to fields above, so that handleUnknownExtensions can
        // tell them apart from any other extension URLs in the map.
        List<String> consumedExtensionUrls = Arrays.asList(EXTURL_MAXPARTICIPANTS, EXTURL_NOFIXEDTIME, EXTURL_PROLONGPOSSIBILITY, EXTURL_REASONCANCELLED, EXTURL_VARIANT, EXTURL_PRACTITIONERS, EXTURL_DEVICES, EXTURL_MEETINGFORM, EXTURL_VIDEOMEETINGLINK, EXTURL_TIMESCHEDULEDEF);
        ValueFromObjectUtil.handleUnknownExtensions(this, this, consumedExtensionUrls, valueMap);
    }

    /**
     * Maps a search parameter name to the string values of the matching field. Dotted names are
     * handed to the nested types. Any unknown name yields an empty list, and the final cleanup
     * removes null, "null" and empty entries.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList<>();
        switch (searchParam) {
            // The id is added only when it is not empty. getValue gives the full id value, not
            // only the id part.
            case "_id":
                if (!this.getId().isEmpty())
                    list.add(this.getId().getValue());
                break;
            case "maxParticipants":
                if (ourMaxParticipants != null) {
                    list.add(ourMaxParticipants.getValueAsString());
                }
                break;
            case "noFixedTime":
                if (ourNoFixedTime != null) {
                    list.add(ourNoFixedTime.getValueAsString());
                }
                break;
            case "prolongPossibility":
                if (ourProlongPossibility != null) {
                    list.add(ourProlongPossibility.getValueAsString());
                }
                break;
            // The same system|code rule is used here for a single coding. A coding with system S
            // and code C gives "S|C", and with no system it gives "null|C" and "|C".
            case "reasonCancelled":
                if (ourReasonCancelled != null) {
                    String code = ourReasonCancelled.getSystem();
                    list.add(code + "|" + ourReasonCancelled.getCode());
                    if (code == null)
                        list.add("|" + ourReasonCancelled.getCode() );
                }
                break;
            case "variant":
                if (ourVariant != null) {
                    list.add(ourVariant.toString());
                }
                break;
            // One reference string per practitioner. A reference with no value gives null, and the
            // cleanup drops it.
            case "practitioners":
                if (ourPractitioners != null) {
                    for (ResourceReferenceDt item : ourPractitioners) {
                        list.add(item.getReference().getValue());
                    }
                }
                break;
            case "devices":
                if (ourDevices != null) {
                    for (ResourceReferenceDt item : ourDevices) {
                        list.add(item.getReference().getValue());
                    }
                }
                break;
            // This adds the raw code string of the bound meeting form.
            case "meetingForm":
                if (ourMeetingForm != null) {
                    list.add(ourMeetingForm.getValue());
                }
                break;
            case "videoMeetingLink":
                if (ourVideoMeetingLink != null) {
                    list.add(ourVideoMeetingLink.toString());
                }
                break;
            // All eight time schedule parameters go to the definition with the 16-character
            // "timeScheduleDef." prefix removed. For example,
            // "timeScheduleDef.timeFrequencyDef.frequency" becomes "timeFrequencyDef.frequency".
            case "timeScheduleDef.startDate":
            case "timeScheduleDef.endDate":
            case "timeScheduleDef.useHolidays":
            case "timeScheduleDef.timeFrequencyDef.initialOffset":
            case "timeScheduleDef.timeFrequencyDef.frequency":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime":
                if (ourTimeScheduleDef != null) {
                    // strip the "timeScheduleDef." prefix
                    list.addAll(ourTimeScheduleDef.getFieldValuesForSearchParam(searchParam.substring(16)));
                }
                break;
            // The reference string of the providing organization. location below follows the same
            // pattern.
            case "providedBy":
                if (ourProvidedBy != null) {
                    list.add(ourProvidedBy.getReference().getValue());
                }
                break;
            // Every coding of the single category concept is turned into system|code strings. A
            // coding with no system also adds the "|code" form.
            case "serviceCategory":
                if (ourServiceCategory != null) {
                    for (CodingDt item : ourServiceCategory.getCoding()) {
                        String code = item.getSystem();
                        list.add(code + "|" + item.getCode());
                        if (code == null)
                            list.add("|" + item.getCode());
                    }
                }
                break;
            // The full dotted name is passed on without removing the prefix, because _ServiceType
            // matches the prefixed names itself.
            case "serviceType.type":
            case "serviceType.specialty":
                if (ourServiceType != null) {
                    list.addAll(ourServiceType.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case "location":
                if (ourLocation != null) {
                    list.add(ourLocation.getReference().getValue());
                }
                break;
            case "serviceName":
                if (ourServiceName != null) {
                    list.add(ourServiceName.toString());
                }
                break;
            case "comment":
                if (ourComment != null) {
                    list.add(ourComment.toString());
                }
                break;
            case "extraDetails":
                if (ourExtraDetails != null) {
                    list.add(ourExtraDetails.toString());
                }
                break;
            case "characteristic":
                if (ourCharacteristic != null) {
                    for (CodeableConceptDt entry : ourCharacteristic) {
                        for (CodingDt item : entry.getCoding()) {
                            String code = item.getSystem();
                            list.add(code + "|" + item.getCode());
                            if (code == null)
                                list.add("|" + item.getCode());
                        }
                    }
                }
                break;
            // Values from every available-time entry are joined into one list. For example, two
            // entries with allDay true and false give ["true", "false"].
            case "availableTime.availableEndTime":
            case "availableTime.availableStartTime":
            case "availableTime.allDay":
            case "availableTime.daysOfWeek":
                if (ourAvailableTime != null) {
                    for (_AvailableTime item : ourAvailableTime) {
                        list.addAll(item.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case "availabilityExceptions":
                if (ourAvailabilityExceptions != null) {
                    list.add(ourAvailabilityExceptions.toString());
                }
                break;

        }
        // This cleanup runs once for the whole list, so the null or empty strings returned by any
        // branch are removed.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /**
     * From here on, every inherited HealthcareService accessor throws
     * UnsupportedOperationException. This includes the accessors for elements the profile keeps,
     * such as serviceName and location, so those must be read and written through the
     * underscore-prefixed methods.
     */
    @Override
    @Deprecated
    public BooleanDt getAppointmentRequiredElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setAppointmentRequired(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getAppointmentRequired() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setAppointmentRequired(boolean theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AttachmentDt getPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setPhoto(AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The first-entry helpers for available and not-available times also throw, because the fields
     * they would read belong to the parent and are not the profiled fields.
     */
    @Override
    @Deprecated
    public HealthcareService.AvailableTime getAvailableTimeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService.NotAvailable getNotAvailableFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getAvailabilityExceptionsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getAvailabilityExceptions() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setAvailableTime(List<AvailableTime> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<HealthcareService.AvailableTime> getAvailableTime() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addAvailableTime(HealthcareService.AvailableTime theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setNotAvailable(List<NotAvailable> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<HealthcareService.NotAvailable> getNotAvailable() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addNotAvailable(HealthcareService.NotAvailable theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setAvailabilityExceptions(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setAvailabilityExceptions(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getExtraDetailsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setExtraDetails(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getExtraDetails() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setExtraDetails(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getPublicKeyElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setPublicKey(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getPublicKey() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setPublicKey(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Service category is still part of the profile, but only through _getServiceCategory and
     * _setServiceCategory, which use the profiled field.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getServiceCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setServiceCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService.ServiceType getServiceTypeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getServiceNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setServiceName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getServiceName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setServiceName(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getCommentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setComment(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getComment() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setComment(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<StringDt> getProgramName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setProgramName(java.util.List<StringDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt addProgramName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addProgramName(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addProgramName(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent's service type list accessors all throw. The profile holds a single _ServiceType,
     * which is reached through _getServiceType.
     */
    @Override
    @Deprecated
    public HealthcareService setServiceType(java.util.List<ServiceType> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<HealthcareService.ServiceType> getServiceType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addServiceType(HealthcareService.ServiceType theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService.AvailableTime addAvailableTime() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService.NotAvailable addNotAvailable() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService.ServiceType addServiceType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * providedBy and location are required by the profile but can only be reached through
     * _getProvidedBy, _setProvidedBy, _getLocation and _setLocation.
     */
    @Override
    @Deprecated
    public HealthcareService setProvidedBy(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getProvidedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getLocation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setLocation(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<CodeableConceptDt> getCharacteristic() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setCharacteristic(java.util.List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addCharacteristic() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addCharacteristic(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCharacteristicFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Accessors for elements the profile forbids with max = 0 also throw, which matches those
     * elements being disallowed.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getEligibility() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setEligibility(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getEligibilityNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setEligibilityNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getEligibilityNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setEligibilityNote(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getProgramNameFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setIdentifier(java.util.List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<ContactPointDt> getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setTelecom(java.util.List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<ResourceReferenceDt> getCoverageArea() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setCoverageArea(java.util.List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addCoverageArea() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<BoundCodeableConceptDt<ServiceProvisionConditionsEnum>> getServiceProvisionCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setServiceProvisionCode(java.util.List<BoundCodeableConceptDt<ServiceProvisionConditionsEnum>> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ServiceProvisionConditionsEnum> addServiceProvisionCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ServiceProvisionConditionsEnum> addServiceProvisionCode(ServiceProvisionConditionsEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ServiceProvisionConditionsEnum> getServiceProvisionCodeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setServiceProvisionCode(ServiceProvisionConditionsEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<BoundCodeableConceptDt<ReferralMethodEnum>> getReferralMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setReferralMethod(java.util.List<BoundCodeableConceptDt<ReferralMethodEnum>> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ReferralMethodEnum> addReferralMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ReferralMethodEnum> addReferralMethod(ReferralMethodEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeableConceptDt<ReferralMethodEnum> getReferralMethodFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HealthcareService setReferralMethod(ReferralMethodEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new wrapper built around this same instance.
     */
    @Override
    public CuraGroupSession wrap() {
        return new CuraGroupSession(this);
    }

    /**
     * Two instances are equal when they are the same object, or when they have the same class and
     * equal non-empty ids. An instance with an empty id is equal only to itself, whatever its
     * other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraGroupSessionFHIR that = (CuraGroupSessionFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * The hash depends only on the id object, in line with equals. Instances with equal ids
     * therefore land in the same bucket even if their content differs.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
