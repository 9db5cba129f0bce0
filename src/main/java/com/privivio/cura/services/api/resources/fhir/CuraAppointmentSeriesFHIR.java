/*
 * Maps a recurring appointment series onto the HAPI FHIR DSTU2 Appointment resource, adding
 * profile extensions and a nested participant block. Each element lives in an our* field that a
 * paired _get/_set accessor reads and writes. The getters create an empty element on first use, so
 * after any _get call that field is no longer null. setValuesFromMap fills the fields from a
 * parsed map, first the URL-keyed extensions and then the core elements, and the participant block
 * does the same for its own entries. getFieldValuesForSearchParam turns field values into search
 * strings and hands nested names down to the participant, time schedule and translation types,
 * while the overridden Appointment and Participant accessors throw.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Appointment;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantRequiredEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeScheduleDefDt;
import com.privivio.cura.services.api.resources.fhir.common.TranslationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentSeries;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The HAPI resource name stays Appointment, so payloads still carry the standard resource type,
 * while the id and profile constants tell this profile apart from a plain Appointment.
 */
@ResourceDef(name = CuraAppointmentSeriesFHIR.FHIR_NAME, id = CuraAppointmentSeriesFHIR.FHIR_ID, profile = CuraAppointmentSeriesFHIR.FHIR_PROFILE)
@Description(value = "A series of appointments that occur recurrently.")
public class CuraAppointmentSeriesFHIR extends Appointment implements CuraFhirResource
{
    /**
     * Used as the resource name in the ResourceDef annotation above, which keeps this class typed
     * as an Appointment rather than a new resource type.
     */
    public static final String FHIR_NAME = "Appointment";
    public static final String FHIR_ID = "CuraAppointmentSeries";
    /**
     * Built by appending FHIR_ID to a fixed prefix, so renaming FHIR_ID also changes the profile
     * URL that identifies this profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Unlike the URLs below, this one does not carry the resource name in its path, so the same
     * URL string can identify a time schedule extension on other resources too.
     */
    public static final String EXTURL_TIMESCHEDULEDEF = "http://curafhir.dk/x/timeScheduleDef";

    public static final String EXTURL_REASONCANCELLED = "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled";
    public static final String EXTURL_STATUSCHANGEDATE = "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate";
    public static final String EXTURL_SINGLEVISITTYPE = "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType";
    public static final String EXTURL_ORDER = "http://curafhir.dk/x/CuraAppointmentSeries/order";
    public static final String EXTURL_APPOINTMENTTYPE = "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType";
    public static final String EXTURL_DELIVERYSTATUS = "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus";
    public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/CuraAppointmentSeries/activities";

    public static final String EXTURL_MEETINGFORM = "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm";
    public static final String EXTURL_VIDEOMEETINGLINK = "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink";

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_PARTICIPANT = "participant";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_SINGLEVISITTYPE= "singleVisitType";
    public static final String FIELD_REASONCANCELLED= "reasonCancelled";
    public static final String FIELD_ORDER= "order";
    public static final String FIELD_APPOINTMENTTYPE = "appointmentType";
    public static final String FIELD_DELIVERYSTATUS = "deliveryStatus";
    public static final String FIELD_STATUSCHANGEDATE = "statusChangeDate";
    public static final String FIELD_ACTIVITIES = "activities";

    public static final String FIELD_MEETINGFORM = "meetingForm";
    public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
    /**
     * Its search names are built as this name plus a dot, and getFieldValuesForSearchParam strips
     * exactly that prefix before delegating.
     */
    public static final String FIELD_TIMESCHEDULEDEF= "timeScheduleDef";

    /**
     * Optional single coding; setValuesFromMap takes only the first value stored under its URL,
     * after a size check with limit 1.
     */
    @Extension(url= EXTURL_REASONCANCELLED, definedLocally = false, isModifier = false)
    @Child(name = FIELD_REASONCANCELLED,
            type = CodingDt.class,
            min = 0,
            max = 1)
    @Description(shortDefinition = "", value="Reason why this appointment was cancelled")
    protected CodingDt ourReasonCancelled;

    /**
     * Returns the stored coding, creating and keeping an empty one when the field is null, so the
     * result is never null and can be filled in place; from then on the field stays non-null even
     * if nothing is written into it.
     */
    public CodingDt _getReasonCancelled()
    {
        if (ourReasonCancelled == null) {
            ourReasonCancelled = new CodingDt();
        }
        return ourReasonCancelled;
    }

    /**
     * Replaces the field outright, accepting null, and returns this resource so setters can be
     * chained; after a null the next getter call creates a fresh empty coding.
     */
    public CuraAppointmentSeriesFHIR _setReasonCancelled(CodingDt i_value)
    {
        ourReasonCancelled = i_value;
        return this;
    }

    /**
     * Searched through getValueAsString, so the search string is the FHIR text form of the stored
     * date and time.
     */
    @Extension(url= EXTURL_STATUSCHANGEDATE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_STATUSCHANGEDATE,
            type = DateTimeDt.class,
            min = 0,
            max = 1)
    @Description(shortDefinition = "", value="Whenever the 'status' field changes on the appointment, this date will contain the date of that change")
    protected DateTimeDt ourStatusChangeDate;

    /**
     * Same lazy pattern as the other getters: an empty DateTimeDt is created and kept on the first
     * call with no value set.
     */
    public DateTimeDt _getStatusChangeDate()
    {
        if (ourStatusChangeDate == null) {
            ourStatusChangeDate = new DateTimeDt();
        }
        return ourStatusChangeDate;
    }

    public CuraAppointmentSeriesFHIR _setStatusChangeDate(DateTimeDt i_value)
    {
        ourStatusChangeDate = i_value;
        return this;
    }

    /**
     * A single coding searched as a system|code token, like reasonCancelled.
     */
    @Extension(url= EXTURL_SINGLEVISITTYPE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_SINGLEVISITTYPE,
        type = CodingDt.class,
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value="Defines the particular type of single visit appointment. E.g. AssessmentVisit.")
    protected CodingDt ourSingleVisitType;

    /**
     * Lazily creates and keeps an empty coding so callers can set system and code directly on the
     * returned object.
     */
    public CodingDt _getSingleVisitType()
    {
        if (ourSingleVisitType == null) {
            ourSingleVisitType = new CodingDt();
        }
        return ourSingleVisitType;
    }

    public CuraAppointmentSeriesFHIR _setSingleVisitType(CodingDt i_value)
    {
        ourSingleVisitType = i_value;
        return this;
    }

    @Extension(url= EXTURL_ORDER, definedLocally = false, isModifier = false)
    @Child(name = FIELD_ORDER,
        type = CuraPlannedProcedureRequestFHIR.class,
        min = 0,
        max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value="Appointments created due to a granted and planned activity, will contain a reference to the planned activity in this field. Can be empty, e.g. for appointmentType:SINGLE_VISIT")
    protected List<ResourceReferenceDt> ourOrder;

    /**
     * Returns the live list, so elements a caller adds go straight into this resource and show up
     * in isEmpty and search results.
     */
    public List<ResourceReferenceDt> _getOrder()
    {
        if (ourOrder == null) {
            ourOrder = new ArrayList<>();
        }
        return ourOrder;
    }

    /**
     * Stores the given list object itself, so later changes the caller makes to that list also
     * change this resource.
     */
    public CuraAppointmentSeriesFHIR _setOrder(List<ResourceReferenceDt> i_value)
    {
        ourOrder = i_value;
        return this;
    }

    /**
     * Declared as CodeDt for the model but held as a BoundCodeDt, so the stored code can be read
     * through the AppointmentTypeValueSet binder.
     */
    @Extension(url= EXTURL_APPOINTMENTTYPE, definedLocally = false, isModifier = false)
    @Child(name = FIELD_APPOINTMENTTYPE,
        type = CodeDt.class,
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value="The type of appointment. Each type of appointment uses different fields in the model.")
    protected BoundCodeDt<AppointmentTypeValueSet> ourAppointmentType;

    /**
     * The binder passed here ties the new empty code to AppointmentTypeValueSet; setValuesFromMap
     * builds its replacement with the same binder.
     */
    public BoundCodeDt<AppointmentTypeValueSet> _getAppointmentType()
    {
        if (ourAppointmentType == null) {
            ourAppointmentType = new BoundCodeDt<>(AppointmentTypeValueSet.VALUESET_BINDER);
        }
        return ourAppointmentType;
    }

    /**
     * Replaces the bound code; a value built with another binder is accepted here because only the
     * generic type is checked.
     */
    public CuraAppointmentSeriesFHIR _setAppointmentType(BoundCodeDt<AppointmentTypeValueSet> i_value)
    {
        ourAppointmentType = i_value;
        return this;
    }

    /**
     * A codeable concept can hold several codings, and the search method emits a token for each
     * one, even though the concept itself is limited to one.
     */
    @Extension(url= EXTURL_DELIVERYSTATUS, definedLocally = false, isModifier = false)
    @Child(name = FIELD_DELIVERYSTATUS,
        type = CodeableConceptDt.class,
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value="Set if the appointment has been delivered to the user, with or without deviations")
    protected BoundCodeableConceptDt<AppointmentDeliveryStatus> ourDeliveryStatus;

    /**
     * Lazily creates the concept with the AppointmentDeliveryStatus binder so a caller can add
     * codings to the returned object.
     */
    public BoundCodeableConceptDt<AppointmentDeliveryStatus> _getDeliveryStatus()
    {
        if (ourDeliveryStatus == null) {
            ourDeliveryStatus = new BoundCodeableConceptDt<>(AppointmentDeliveryStatus.VALUESET_BINDER);
        }
        return ourDeliveryStatus;
    }

    public CuraAppointmentSeriesFHIR _setDeliveryStatus(BoundCodeableConceptDt<AppointmentDeliveryStatus> i_value)
    {
        ourDeliveryStatus = i_value;
        return this;
    }

    /**
     * Unlimited list of codings; like order, setValuesFromMap passes the whole collection from the
     * multimap and skips the size check.
     */
    @Extension(url= EXTURL_ACTIVITIES, definedLocally = false, isModifier = false)
    @Child(name = FIELD_ACTIVITIES,
        type = CodingDt.class,
        min = 0,
        max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value="A number of activities which are direct part of this activity. Used for "
        + "appointmentType:SINGLE_VISIT. The number and types of activities belongs to a configuration for each "
        + "type of singleVisitType:CODE")
    protected List<CodingDt> ourActivities;

    /**
     * Returns the live list, creating and keeping an empty ArrayList when unset.
     */
    public List<CodingDt> _getActivities()
    {
        if (ourActivities == null) {
            ourActivities = new ArrayList<>();
        }
        return ourActivities;
    }

    public CuraAppointmentSeriesFHIR _setActivities(List<CodingDt> i_value)
    {
        ourActivities = i_value;
        return this;
    }

    /**
     * Bound to AppointmentMeetingForm; searched by its raw code string rather than as a
     * system|code token.
     */
    @Extension(url= EXTURL_MEETINGFORM, definedLocally = false, isModifier = false)
    @Child(name = FIELD_MEETINGFORM,
        type = CodeDt.class,
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value="Meeting form for the appointment")
    protected BoundCodeDt<AppointmentMeetingForm> ourMeetingForm;

    /**
     * Lazily creates a bound code with the AppointmentMeetingForm binder so the stored value stays
     * tied to that value set.
     */
    public BoundCodeDt<AppointmentMeetingForm> _getMeetingForm()
    {
        if (ourMeetingForm == null) {
            ourMeetingForm = new BoundCodeDt<>(AppointmentMeetingForm.VALUESET_BINDER);
        }
        return ourMeetingForm;
    }

    public CuraAppointmentSeriesFHIR _setMeetingForm(BoundCodeDt<AppointmentMeetingForm> i_value)
    {
        ourMeetingForm = i_value;
        return this;
    }

    /**
     * Still parsed, counted in isEmpty and offered to search like any other string extension.
     */
    @Extension(url= EXTURL_VIDEOMEETINGLINK, definedLocally = false, isModifier = false)
    @Child(name = FIELD_VIDEOMEETINGLINK,
        type = StringDt.class,
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value="Deprecated - we generate an adhoc meeting link when a user tries to join. "
        + "Video meeting links should not be stored on the resources.")
    protected StringDt ourVideoMeetingLink;

    /**
     * Lazily creates and keeps an empty StringDt when unset.
     */
    public StringDt _getVideoMeetingLink()
    {
        if (ourVideoMeetingLink == null) {
            ourVideoMeetingLink = new StringDt();
        }
        return ourVideoMeetingLink;
    }

    public CuraAppointmentSeriesFHIR _setVideoMeetingLink(StringDt i_value)
    {
        ourVideoMeetingLink = i_value;
        return this;
    }

    /**
     * The only extension here with min 1, marking the schedule definition as required in the
     * profile model.
     */
    @Extension(url= EXTURL_TIMESCHEDULEDEF, definedLocally = false, isModifier = false)
    @Child(name = FIELD_TIMESCHEDULEDEF,
            type = CuraTimeScheduleDefDt.class,
            min = 1,
            max = 1)
    @Description(shortDefinition = "", value="Describes the pattern for creating timeslots for calendar periods")
    protected CuraTimeScheduleDefDt ourTimeScheduleDef;

    /**
     * Returns the stored schedule definition, creating an empty CuraTimeScheduleDefDt on first use
     * so nested values can be set on it.
     */
    public CuraTimeScheduleDefDt _getTimeScheduleDef() {
        if (ourTimeScheduleDef == null) {
            ourTimeScheduleDef = new CuraTimeScheduleDefDt();
        }
        return ourTimeScheduleDef;
    }

    /**
     * Replaces the schedule definition; passing null makes the next getter create a new empty one.
     */
    public CuraAppointmentSeriesFHIR _setTimeScheduleDef(CuraTimeScheduleDefDt i_value) {
        ourTimeScheduleDef = i_value;
        return this;
    }

    /**
     * Order -2 is the HAPI value that makes this child replace the parent's element of the same
     * name, so identifiers are kept in this field instead of the parent's.
     */
    @Child(name = FIELD_IDENTIFIER,
        order = -2,
        type = {IdentifierDt.class},
        min = 0,
        max = Child.MAX_UNLIMITED,
        summary = true)
    @Description(shortDefinition = "", value = "Used e.g. by CuraPlan to store an identifier pointing to their "
        + "appointment.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The inherited getIdentifier and addIdentifier throw, so identifiers must be read and added
     * through this list.
     */
    public List<IdentifierDt> _getIdentifier()
    {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public CuraAppointmentSeriesFHIR _setIdentifier(List<IdentifierDt> i_value)
    {
        ourIdentifier = i_value;
        return this;
    }

    /**
     * Required (min 1) and marked as a modifier; the value is bound to AppointmentStatusEnum
     * through the binder used in the getter.
     */
    @Child(name = FIELD_STATUS,
        order = -2,
        type = {CodeDt.class},
        min = 1,
        max = 1,
        modifier = true,
        summary = true)
    @Description(shortDefinition = "", value = "The overall status of the Appointment. Each of the participants has "
        + "their own participation status which indicates their involvement in the process, however this status "
        + "indicates the shared status")
    protected BoundCodeDt<AppointmentStatusEnum> ourStatus;

    /**
     * Use this instead of the inherited getStatus or getStatusElement, which throw; the returned
     * code's getValue gives the status string.
     */
    public BoundCodeDt<AppointmentStatusEnum> _getStatus()
    {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(AppointmentStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Replaces the status code; the inherited setStatus overloads throw, so this is the only
     * setter for the status.
     */
    public CuraAppointmentSeriesFHIR _setStatus(BoundCodeDt<AppointmentStatusEnum> i_value)
    {
        ourStatus = i_value;
        return this;
    }

    /**
     * Replaces the parent's description element through order -2 and is searched as a single
     * string.
     */
    @Child(name = FIELD_DESCRIPTION,
        order = -2,
        type = {StringDt.class},
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value = "The brief description of the appointment as would be shown on a " +
        "subject line in a meeting request, or appointment list. Detailed or expanded information should be put in the comment field")
    protected StringDt ourDescription;

    /**
     * The inherited getDescription and getDescriptionElement throw, so description text is reached
     * through this lazily created StringDt.
     */
    public StringDt _getDescription()
    {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Takes a StringDt only; the inherited String and StringDt overloads of setDescription both
     * throw.
     */
    public CuraAppointmentSeriesFHIR _setDescription(StringDt i_value)
    {
        ourDescription = i_value;
        return this;
    }

    /**
     * Replaces the parent's comment element through order -2; the participant block has its own
     * separate comment extension.
     */
    @Child(name = FIELD_COMMENT,
        order = -2,
        type = {StringDt.class},
        min = 0,
        max = 1)
    @Description(shortDefinition = "", value = "Additional comments about the appointment")
    protected StringDt ourComment;

    /**
     * Lazily creates and keeps an empty StringDt; the inherited comment accessors throw.
     */
    public StringDt _getComment()
    {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraAppointmentSeriesFHIR _setComment(StringDt i_value)
    {
        ourComment = i_value;
        return this;
    }

    /**
     * Holds this profile's _Participant blocks instead of the parent's participant type; min 1
     * marks at least one participant as required.
     */
    @Child(name = FIELD_PARTICIPANT,
        order = -2,
        type = {_Participant.class},
        min = 1,
        max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "List of participants involved in the appointment")
    protected List<_Participant> ourParticipant;

    /**
     * Returns the live list; add _Participant instances here, since the inherited addParticipant
     * overloads throw.
     */
    public List<_Participant> _getParticipant()
    {
        if (ourParticipant == null) {
            ourParticipant = new ArrayList<>();
        }
        return ourParticipant;
    }

    /**
     * Stores the given list itself, so the caller and this resource then share one list.
     */
    public CuraAppointmentSeriesFHIR _setParticipant(List<_Participant> i_value)
    {
        ourParticipant = i_value;
        return this;
    }

    // Parent elements that are not used by this resource
    @Child(name = "end", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourEnd;

    /**
     * Like end above, this placeholder uses max 0 and order -2 to replace an inherited element
     * with one that may occur zero times, so the profile does not carry it.
     */
    @Child(name = "minutesDuration", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourMinutesDuration;

    @Child(name = "priority", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "reason", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "slot", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSlot;

    /**
     * Start and end are not used at resource level; the participant block carries its own start
     * and end extensions instead.
     */
    @Child(name = "start", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStart;

    @Child(name = "type", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourType;

    /**
     * True only when the parent's own elements and all 15 fields listed here are empty; a new
     * field must be added here, or a resource holding only that field would count as empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourIdentifier, ourDescription, ourComment,
            ourParticipant, ourOrder, ourSingleVisitType, ourReasonCancelled, ourStatusChangeDate, ourAppointmentType,
            ourDeliveryStatus, ourActivities, ourMeetingForm, ourVideoMeetingLink, ourTimeScheduleDef);
    }

    /**
     * Collects populated children of the requested type from the same 15 fields; the max-0
     * placeholder fields are left out, as in isEmpty.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil
            .allPopulatedChildElements(theType, ourReasonCancelled, ourStatusChangeDate, ourSingleVisitType, ourOrder,
                ourAppointmentType, ourDeliveryStatus, ourActivities, ourMeetingForm, ourVideoMeetingLink,
                ourTimeScheduleDef, ourIdentifier, ourStatus, ourDescription, ourComment, ourParticipant);
    }

    /**
     * Fills this resource from a parsed value map: id and contained resources first, then each
     * extension by URL, then the core elements, and finally the unknown extensions; each field is
     * overwritten whether or not the map has a value for it.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValuesFromMap(Map<String, Object> valueMap)
    {
        // The id and the contained resources are set before any field is read; each conversion
        // call below receives this resource as its parent.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Computed once; with no "extension" entry every extension lookup below passes null
        // instead of touching the multimap.
        boolean hasExtension = valueMap.get("extension") != null;

        // The whole collection stored under the URL is checked against a limit of 1 before only
        // its first value is read on the next line; without an extension map null is checked
        // instead.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REASONCANCELLED))) : null, EXTURL_REASONCANCELLED, 1);
        // The containsKey guard matters because commons-collections MultiValuedMap.get returns an
        // empty collection for a missing key, so calling next() on its iterator without the guard
        // would throw NoSuchElementException.
        ourReasonCancelled = ValueFromObjectUtil
            .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_REASONCANCELLED)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REASONCANCELLED).iterator().next())
                    : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STATUSCHANGEDATE))) : null, EXTURL_STATUSCHANGEDATE, 1);
        ourStatusChangeDate = ValueFromObjectUtil
            .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_STATUSCHANGEDATE)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STATUSCHANGEDATE).iterator().next())
                    : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_SINGLEVISITTYPE))) : null, EXTURL_SINGLEVISITTYPE, 1);
        ourSingleVisitType = ValueFromObjectUtil
            .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_SINGLEVISITTYPE)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_SINGLEVISITTYPE).iterator().next())
                    : null, CodingDt.class, this);

        // Order has no upper limit, so the full collection under its URL goes to
        // getValueFromObjectInList and there is no validateMaxSizeOfList call for it.
        ourOrder = ValueFromObjectUtil
            .getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_ORDER)
                    ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ORDER)
                    : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_APPOINTMENTTYPE))) : null, EXTURL_APPOINTMENTTYPE, 1);
        // Bound codes are built by getValueFromObjectInBoundCode from the raw first value and the
        // AppointmentTypeValueSet binder; unlike getValueFromObject, neither the map nor this
        // resource is passed.
        ourAppointmentType = ValueFromObjectUtil
            .getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_APPOINTMENTTYPE)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_APPOINTMENTTYPE).iterator().next())
                    : null, AppointmentTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DELIVERYSTATUS))) : null, EXTURL_DELIVERYSTATUS, 1);
        // Same first-value pattern, but built as a bound codeable concept through the
        // AppointmentDeliveryStatus binder.
        ourDeliveryStatus = ValueFromObjectUtil
            .getValueFromObjectInBoundCodeableConcept(hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_DELIVERYSTATUS)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DELIVERYSTATUS).iterator().next())
                    : null, AppointmentDeliveryStatus.VALUESET_BINDER);

        // Like order, activities are unlimited, so the whole collection is converted and no size
        // check is made.
        ourActivities = ValueFromObjectUtil
            .getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_ACTIVITIES)
                    ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ACTIVITIES)
                    : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_MEETINGFORM))) : null, EXTURL_MEETINGFORM, 1);
        ourMeetingForm = ValueFromObjectUtil
            .getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_MEETINGFORM)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_MEETINGFORM).iterator().next())
                    : null, AppointmentMeetingForm.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK))) : null, EXTURL_VIDEOMEETINGLINK, 1);
        ourVideoMeetingLink = ValueFromObjectUtil
            .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_VIDEOMEETINGLINK)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_VIDEOMEETINGLINK).iterator().next())
                    : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TIMESCHEDULEDEF))) : null, EXTURL_TIMESCHEDULEDEF, 1);
        // The schedule definition is read from the first value under its URL like the other single
        // extensions, even though the model marks it as required.
        ourTimeScheduleDef = ValueFromObjectUtil
            .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                    .containsKey(EXTURL_TIMESCHEDULEDEF)
                    ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TIMESCHEDULEDEF).iterator().next())
                    : null, CuraTimeScheduleDefDt.class, this);

        // Core elements are read straight from the value map under their field names; identifiers
        // may be many, so the raw value goes to the list conversion without a size check.
        ourIdentifier = ValueFromObjectUtil
            .getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // A core value may arrive either as a single object or as a list; after the size check
        // with limit 1, a list is reduced to its first element.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil
            .getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List
                    ? ((List<?>)valueMap.get(FIELD_STATUS)).get(0)
                    : valueMap.get(FIELD_STATUS), AppointmentStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        // Same single-or-list handling as status, converted to a StringDt with this resource as
        // parent.
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
            (valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List<?>)valueMap.get(FIELD_DESCRIPTION)).get(0)
                : valueMap.get(FIELD_DESCRIPTION)), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_COMMENT), FIELD_COMMENT, 1);
        ourComment = ValueFromObjectUtil
            .getValueFromObject(valueMap, (valueMap.get(FIELD_COMMENT) instanceof List ? ((List<?>)valueMap.get(FIELD_COMMENT)).get(0) : valueMap.get(FIELD_COMMENT)), StringDt.class, this);

        // Participants are converted into _Participant entries by the list helper, with this
        // resource passed as the parent.
        ourParticipant = ValueFromObjectUtil
            .getValueFromObjectInList(valueMap, valueMap.get(FIELD_PARTICIPANT), _Participant.class, this);

        // The 10 URLs listed here are every extension this class maps to a field; a new extension
        // must be added to this list, otherwise handleUnknownExtensions gets it as an unknown one.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, java.util.Arrays
            .asList(EXTURL_REASONCANCELLED, EXTURL_STATUSCHANGEDATE, EXTURL_SINGLEVISITTYPE, EXTURL_ORDER, EXTURL_APPOINTMENTTYPE, EXTURL_DELIVERYSTATUS, EXTURL_ACTIVITIES, EXTURL_MEETINGFORM, EXTURL_VIDEOMEETINGLINK, EXTURL_TIMESCHEDULEDEF), valueMap);

    }

    /**
     * Returns the search strings for one search parameter name; a name that matches no case falls
     * through to default and yields an empty list.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    public List<String> getFieldValuesForSearchParam(String fieldName)
    {
        List<String> returnList = new ArrayList<>();
        switch (fieldName)
        {
            case "_id":
                // getId never gives null here, so only the empty check is needed; an id with no
                // value adds nothing.
                if (!this.getId().isEmpty()) {
                    returnList.add(this.getId().getValue());
                }
                break;
            // Adds the StringDt's toString result as one value; a null field is skipped.
            case CuraAppointmentSeriesFHIR.FIELD_DESCRIPTION:
                // string match searches are done on single values
                if (ourDescription != null) {
                    returnList.add(ourDescription.toString());
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_COMMENT:
                // string match searches are done on single values
                if (ourComment != null) {
                    returnList.add(ourComment.toString());
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_VIDEOMEETINGLINK:
                // string match searches are done on single values
                if (ourVideoMeetingLink != null) {
                    returnList.add(ourVideoMeetingLink.toString());
                }
                break;
            // Bound codes are searched by their raw code string only, with no system part added.
            case CuraAppointmentSeriesFHIR.FIELD_MEETINGFORM:
                if (ourMeetingForm != null) {
                    returnList.add(ourMeetingForm.getValue());
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_STATUS:
                if (ourStatus != null) {
                    returnList.add(ourStatus.getValue());
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_APPOINTMENTTYPE:
                if (ourAppointmentType != null) {
                    returnList.add(ourAppointmentType.getValue());
                }
                break;
            // Each coding of the concept adds one token, so a concept with two codings yields at
            // least two strings.
            case CuraAppointmentSeriesFHIR.FIELD_DELIVERYSTATUS:
                if (ourDeliveryStatus != null) {
                    for (CodingDt codeElement : ourDeliveryStatus.getCoding()) {
                        String system = codeElement.getSystem();
                        // Worked example: system "S" and code "C" give "S|C"; with a null system
                        // the concatenation gives "null|C", and the next line adds "|C" as well.
                        returnList.add(system + "|" + codeElement.getCode());
                        if (system == null) {
                            // Both "null|C" and "|C" stay in the list, because the final filtering
                            // removes only entries that are exactly "null", null or empty.
                            returnList.add("|" + codeElement.getCode());
                        }
                    }
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_ACTIVITIES:
                if (ourActivities != null) {
                    // Each coding in the list is turned into tokens in list order, with the same
                    // null-system handling as the delivery status case.
                    for (CodingDt codeElement : ourActivities) {
                        String system = codeElement.getSystem();
                        returnList.add(system + "|" + codeElement.getCode());
                        if (system == null) {
                            returnList.add("|" + codeElement.getCode());
                        }
                    }
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_SINGLEVISITTYPE:
                if (ourSingleVisitType != null) {
                    // A single coding gives one token, or two when its system is null.
                    String system = ourSingleVisitType.getSystem();
                    returnList.add(system + "|" + ourSingleVisitType.getCode());
                    if (system == null) {
                        returnList.add("|" + ourSingleVisitType.getCode());
                    }
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_REASONCANCELLED:
                if (ourReasonCancelled != null) {
                    String system = ourReasonCancelled.getSystem();
                    returnList.add(system + "|" + ourReasonCancelled.getCode());
                    if (system == null) {
                        returnList.add("|" + ourReasonCancelled.getCode());
                    }
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_STATUSCHANGEDATE:
                // string match searches are done on single values
                if (ourStatusChangeDate != null) {
                    // getValueAsString gives the date in FHIR text form; an unset date gives null,
                    // which the final filtering removes.
                    returnList.add(ourStatusChangeDate.getValueAsString());
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_ORDER:
                if (ourOrder != null) {
                    // Each reference contributes its reference string; a reference with no value
                    // gives null, which is removed before returning.
                    for (ResourceReferenceDt reference : ourOrder) {
                        returnList.add(reference.getReference().getValue());
                    }
                }
                break;
            case CuraAppointmentSeriesFHIR.FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt identifier : ourIdentifier) {
                        // Identifiers always give one system|value string each, without the extra
                        // "|value" form added for codings, so a null system gives only
                        // "null|value".
                        returnList.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }
                break;
            // Only these two participant names are forwarded; each participant adds its values in
            // list order, so two participants with status "booked" give "booked" twice.
            case "participant.status":
            case "participant.actor":
                if (ourParticipant != null) {
                    for (_Participant participant : ourParticipant) {
                        returnList.addAll(participant.getFieldValuesForSearchParam(fieldName));
                    }
                }
                break;
            // These eight nested names are passed on to the time schedule definition after the
            // prefix is stripped; other timeScheduleDef names fall to default.
            case "timeScheduleDef.startDate":
            case "timeScheduleDef.endDate":
            case "timeScheduleDef.useHolidays":
            case "timeScheduleDef.timeFrequencyDef.frequency":
            case "timeScheduleDef.timeFrequencyDef.initialOffset":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime":
            case "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime":
                if (ourTimeScheduleDef != null) {
                    // The prefix "timeScheduleDef." is 16 characters long, so
                    // "timeScheduleDef.startDate" becomes "startDate" before delegating.
                    String subFieldName = fieldName.substring((FIELD_TIMESCHEDULEDEF + ".").length());
                    returnList.addAll(ourTimeScheduleDef.getFieldValuesForSearchParam(subFieldName));
                }
                break;
            default:
                break;
        }
        // Remove null, "null" and empty values from the returnList
        returnList.removeAll(Arrays.asList("null", null, ""));
        // The list may still hold duplicates and compound strings such as "null|C", since only
        // whole-string matches were filtered out above.
        return returnList;

    }

    /**
     * Throws instead of returning the parent element, so code reaching this resource as a plain
     * Appointment fails at once instead of reading parent fields that setValuesFromMap never
     * fills.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getReason()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getType()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers go through _getIdentifier().add instead; this override and the one taking an
     * IdentifierDt both throw.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Slot has max 0 in this profile, so adding a slot always throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt addSlot()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment addIdentifier(IdentifierDt theIdentifier)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent's participant type is not accepted; add a _Participant to _getParticipant()
     * instead.
     */
    @Deprecated
    @Override
    public Appointment addParticipant(Appointment.Participant theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Comments are set with _setComment or by filling _getComment(); both setComment overloads
     * throw.
     */
    @Deprecated
    @Override
    public Appointment setComment(StringDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setComment(String theString)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setDescription(StringDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setDescription(String theString)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * End, start and minutes duration have max 0 at resource level, so every setter for them
     * throws.
     */
    @Deprecated
    @Override
    public Appointment setEnd(InstantDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setEnd(Date theDate, TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setEndWithMillisPrecision(Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Takes a raw List and throws like the other list setters; use _setIdentifier with a typed
     * list.
     */
    @Deprecated
    @Override
    public Appointment setIdentifier(List theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setMinutesDuration(PositiveIntDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setMinutesDuration(int theInteger)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setParticipant(List theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setPriority(UnsignedIntDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setPriority(int theInteger)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setReason(CodeableConceptDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setSlot(List theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setStart(InstantDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setStart(Date theDate, TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setStartWithMillisPrecision(Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; status is set with _setStatus or by setting the value on
     * _getStatus().
     */
    @Deprecated
    @Override
    public Appointment setStatus(AppointmentStatusEnum theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setStatus(BoundCodeDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment setType(CodeableConceptDt theValue)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment.Participant addParticipant()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Appointment.Participant getParticipantFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent status element is not used, so this throws; _getStatus returns the bound code
     * kept by this profile.
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getEndElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getStartElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public PositiveIntDt getMinutesDurationElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getDescriptionElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public UnsignedIntDt getPriorityElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Minutes duration and priority have max 0 in this profile, so their getters throw instead of
     * returning null.
     */
    @Deprecated
    @Override
    public Integer getMinutesDuration()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Integer getPriority()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComment()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getDescription()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read the status string with _getStatus().getValue() instead.
     */
    @Deprecated
    @Override
    public String getStatus()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getEnd()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getStart()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw-typed list getters for identifier, participant and slot all throw; the typed
     * underscore getters replace the first two.
     */
    @Deprecated
    @Override
    public List getIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getParticipant()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Slot is not part of this profile, and no underscore accessor replaces it.
     */
    @Deprecated
    @Override
    public List getSlot()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }


    //For Cura objects

    @Override
    public CuraAppointmentSeries wrap()
    {
        // Builds a new CuraAppointmentSeries around this instance on every call, so two calls give
        // two distinct wrapper objects over the same resource.
        return new CuraAppointmentSeries(this);
    }

    /**
     * Equality is by resource id only: two instances with the same id are equal even when every
     * other field differs.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A resource with an empty id equals only itself, reached through the reference check
        // above; two unsaved resources with identical content are therefore never equal.
        if (getId().isEmpty()) {
            return false;
        }

        CuraAppointmentSeriesFHIR that = (CuraAppointmentSeriesFHIR)o;

        // Compares the two IdDt values through IdDt.equals, with Objects.equals handling a null on
        // either side.
        return java.util.Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode()
    {
        // Hashes only the id, matching equals: equal resources share an id and so share a hash,
        // while instances with empty ids share a hash but are still unequal.
        return Objects.hashCode(this.getId());
    }

    /**
     * Participant block used in place of Appointment.Participant; it adds its own extensions,
     * replaces actor and status with bound fields, and fills itself from a map with the parent
     * resource passed in.
     */
    @Block()
    public static class _Participant extends Appointment.Participant implements CuraFhirDataType
    {

        /**
         * Participant extension URLs sit under the participant path, while the translation URL
         * below is a shared one used outside this path.
         */
        public static final String EXTURL_OTHERPLACE = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace";
        public static final String EXTURL_REASONCANCELLED = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled";
        public static final String EXTURL_GRANT = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant";
        public static final String EXTURL_START = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start";
        public static final String EXTURL_END = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end";
        public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment";
        public static final String EXTURL_TRANSLATION = "http://curafhir.dk/x/translation";

        /**
         * Stored under these bare names, but searched with a "participant." prefix, or
         * "translation." for translation values, in getFieldValuesForSearchParam.
         */
        public static final String FIELD_STATUS = "status";
        public static final String FIELD_TRANSLATION = "translation";
        public static final String FIELD_ACTOR = "actor";
        public static final String FIELD_COMMENT = "comment";
        public static final String FIELD_OTHERPLACE = "otherPlace";
        public static final String FIELD_REASONCANCELLED = "reasonCancelled";

        public static final String FIELD_GRANT = "grant";
        public static final String FIELD_START = "start";
        public static final String FIELD_END = "end";

        /**
         * Optional single string; searched as one value under "participant.otherPlace".
         */
        @Extension(url= EXTURL_OTHERPLACE, definedLocally = false, isModifier = false)
        @Child(name = FIELD_OTHERPLACE,
            type = StringDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="A place which should be part of the appointment. "
            + "Is only used if the appointment is of type appointmentType:SINGLE_VISIT")
        protected StringDt ourOtherPlace;

        /**
         * Lazily creates and keeps an empty StringDt so the place text can be set in place.
         */
        public StringDt _getOtherPlace()
        {
            if (ourOtherPlace == null) {
                ourOtherPlace = new StringDt();
            }
            return ourOtherPlace;
        }

        /**
         * Setters on the block return the participant itself so calls can be chained.
         */
        public _Participant _setOtherPlace(StringDt i_value)
        {
            ourOtherPlace = i_value;
            return this;
        }

        /**
         * Separate from the resource-level reasonCancelled field, though both have the same name
         * and the same search token form.
         */
        @Extension(url= EXTURL_REASONCANCELLED, definedLocally = false, isModifier = false)
        @Child(name = FIELD_REASONCANCELLED,
            type = CodingDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="Reason why this participant cancelled his participation")
        protected CodingDt ourReasonCancelled;

        /**
         * Returns the stored coding, creating an empty one on the first call with no value.
         */
        public CodingDt _getReasonCancelled()
        {
            if (ourReasonCancelled == null) {
                ourReasonCancelled = new CodingDt();
            }
            return ourReasonCancelled;
        }

        public _Participant _setReasonCancelled(CodingDt i_value)
        {
            ourReasonCancelled = i_value;
            return this;
        }

        @Extension(url= EXTURL_GRANT, definedLocally = false, isModifier = false)
        @Child(name = FIELD_GRANT,
            type = CuraGrantedProcedureRequestFHIR.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="If the appointment is of type appointmentType:GROUP_SESSION, this will include a reference to the citizens granted activity")
        protected ResourceReferenceDt ourGrant;

        /**
         * Lazily creates and keeps an empty reference so a caller can set its target in place.
         */
        public ResourceReferenceDt _getGrant()
        {
            if (ourGrant == null) {
                ourGrant = new ResourceReferenceDt();
            }
            return ourGrant;
        }

        public _Participant _setGrant(ResourceReferenceDt i_value)
        {
            ourGrant = i_value;
            return this;
        }

        /**
         * Per-participant start time, held as an InstantDt and searched through getValueAsString.
         */
        @Extension(url= EXTURL_START, definedLocally = false, isModifier = false)
        @Child(name = FIELD_START,
            type = InstantDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="Date/Time that the appointment is to take place for this participant. Used for type appointmentType:GROUP_SESSION")
        protected InstantDt ourStart;

        public InstantDt _getStart()
        {
            if (ourStart == null) {
                ourStart = new InstantDt();
            }
            return ourStart;
        }

        public _Participant _setStart(InstantDt i_value)
        {
            ourStart = i_value;
            return this;
        }

        /**
         * Per-participant end time, handled like start.
         */
        @Extension(url= EXTURL_END, definedLocally = false, isModifier = false)
        @Child(name = FIELD_END,
            type = InstantDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="Date/Time that the appointment is to conclude for this participant. Used for type appointmentType:GROUP_SESSION")
        protected InstantDt ourEnd;

        public InstantDt _getEnd()
        {
            if (ourEnd == null) {
                ourEnd = new InstantDt();
            }
            return ourEnd;
        }

        public _Participant _setEnd(InstantDt i_value)
        {
            ourEnd = i_value;
            return this;
        }

        /**
         * Participant-level comment kept as an extension, not the resource's core comment element.
         */
        @Extension(url= EXTURL_COMMENT, definedLocally = false, isModifier = false)
        @Child(name = FIELD_COMMENT,
            type = StringDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value="Specific comments for the participant. Used for type appointmentType:GROUP_SESSION")
        protected StringDt ourComment;

        public StringDt _getComment()
        {
            if (ourComment == null) {
                ourComment = new StringDt();
            }
            return ourComment;
        }

        public _Participant _setComment(StringDt i_value)
        {
            ourComment = i_value;
            return this;
        }

        /**
         * Translation data kept as a TranslationDt; its own search method receives the part of the
         * name after "translation.".
         */
        @Extension(url = EXTURL_TRANSLATION, definedLocally = false, isModifier = false)
        @Child(name = FIELD_TRANSLATION,
            type= TranslationDt.class,
            min = 0,
            max = 1)
        @Description(shortDefinition = "", value = "Indicates the translation language needed and the approval for translation as part of the activities in the care plan")
        protected TranslationDt ourTranslation;

        /**
         * Lazily creates and keeps an empty TranslationDt.
         */
        public TranslationDt _getTranslation()
        {
            if (ourTranslation == null) {
                ourTranslation = new TranslationDt();
            }
            return ourTranslation;
        }

        public _Participant _setTranslation(TranslationDt i_value)
        {
            ourTranslation = i_value;
            return this;
        }

        /**
         * Replaces the parent's actor element through order -2 and may point to one of the four
         * listed resource types.
         */
        @Child(name = FIELD_ACTOR,
            order = -2,
            type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraDeviceFHIR.class, CuraLocationFHIR.class},
            min = 0,
            max = 1,
            summary = true)
        @Description(shortDefinition = "", value = "A Person, Location/HealthcareService or Device that is "
            + "participating in the appointment. The location will be from GenericLocationValueSet, if the type is "
            + "appointmentType:SINGLE_VISIT")
        protected ResourceReferenceDt ourActor;

        /**
         * Use this instead of getActor, which throws; the lazily created reference can be filled
         * in place.
         */
        public ResourceReferenceDt _getActor()
        {
            if (ourActor == null) {
                ourActor = new ResourceReferenceDt();
            }
            return ourActor;
        }

        public _Participant _setActor(ResourceReferenceDt i_value)
        {
            ourActor = i_value;
            return this;
        }

        /**
         * Required participation status bound to ParticipationStatusEnum; summary is false, unlike
         * actor.
         */
        @Child(name = FIELD_STATUS, order = -2, type = {CodeDt.class}, min = 1, max = 1, summary = false)
        @Description(shortDefinition = "", value = "Participation status of the Patient")
        protected BoundCodeDt<ParticipationStatusEnum> ourStatus;

        /**
         * The inherited getStatus and getStatusElement throw, so this is the only read path for
         * the participation status.
         */
        public BoundCodeDt<ParticipationStatusEnum> _getStatus()
        {
            if (ourStatus == null) {
                ourStatus = new BoundCodeDt<>(ParticipationStatusEnum.VALUESET_BINDER);
            }
            return ourStatus;
        }

        public _Participant _setStatus(BoundCodeDt<ParticipationStatusEnum> i_value)
        {
            ourStatus = i_value;
            return this;
        }

        // Parent elements that are not used by this participant
        @Child(name = "required", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourRequired;

        /**
         * Like required above, this placeholder uses max 0 so the participant type is not part of
         * this block.
         */
        @Child(name = "type", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourType;

        /**
         * True only when the parent's own elements and all nine fields listed here are empty; a
         * new field must be added here too.
         */
        @Override
        public boolean isEmpty()
        {
            return super.isEmpty() && ElementUtil
                .isEmpty(ourOtherPlace, ourReasonCancelled, ourGrant, ourStart, ourEnd, ourComment, ourTranslation,
                    ourActor, ourStatus);
        }

        /**
         * Collects populated children of the requested type from the same nine fields as isEmpty.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
        {
            return ElementUtil
                .allPopulatedChildElements(theType, ourOtherPlace, ourReasonCancelled, ourGrant, ourStart, ourEnd,
                    ourComment, ourTranslation, ourActor, ourStatus);
        }

        /**
         * Follows the same steps as the resource's setValuesFromMap, but every conversion and the
         * unknown-extension call receive the given parent resource instead of this block.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
        {
            // Only the id part of the parsed id is used as the element-specific id of this block.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Computed once; without an "extension" entry each extension below is looked up with
            // null.
            boolean hasExtension = valueMap.get("extension") != null;

            // Size check with limit 1 on the whole collection for the URL, then only the first
            // value is converted on the next line.
            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_OTHERPLACE))) : null, EXTURL_OTHERPLACE, 1);
            ourOtherPlace = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_OTHERPLACE)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_OTHERPLACE).iterator().next())
                        : null, StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REASONCANCELLED))) : null, EXTURL_REASONCANCELLED, 1);
            ourReasonCancelled = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_REASONCANCELLED)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REASONCANCELLED).iterator().next())
                        : null, CodingDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_GRANT))) : null, EXTURL_GRANT, 1);
            // The grant reference is converted with getValueFromObject like the other single
            // extensions, with the parent resource passed in.
            ourGrant = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_GRANT)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_GRANT).iterator().next())
                        : null, ResourceReferenceDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_START))) : null, EXTURL_START, 1);
            ourStart = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_START)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_START).iterator().next())
                        : null, InstantDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_END))) : null, EXTURL_END, 1);
            ourEnd = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_END)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_END).iterator().next())
                        : null, InstantDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_COMMENT))) : null, EXTURL_COMMENT, 1);
            ourComment = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_COMMENT)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_COMMENT).iterator().next())
                        : null, StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TRANSLATION))) : null, EXTURL_TRANSLATION, 1);
            ourTranslation = ValueFromObjectUtil
                .getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension"))
                        .containsKey(EXTURL_TRANSLATION)
                        ? (((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TRANSLATION).iterator().next())
                        : null, TranslationDt.class, parentResource);


            // Actor may arrive as a single object or as a list; a list is size-checked with limit
            // 1 and reduced to its first element.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ACTOR), FIELD_ACTOR, 1);
            ourActor = ValueFromObjectUtil
                .getValueFromObject(valueMap,
                    (valueMap.get(FIELD_ACTOR) instanceof List ? ((List<?>)valueMap.get(FIELD_ACTOR)).get(0)
                        : valueMap.get(FIELD_ACTOR)), ResourceReferenceDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
            // Status gets the same single-or-list handling and is converted with the
            // ParticipationStatusEnum binder.
            ourStatus = ValueFromObjectUtil
                .getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List
                        ? ((List<?>)valueMap.get(FIELD_STATUS)).get(0)
                        : valueMap.get(FIELD_STATUS), ParticipationStatusEnum.VALUESET_BINDER);

            // Lists the seven extension URLs this block maps, with this block as the element and
            // the parent resource passed separately; a new participant extension must be added
            // here.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, java.util.Arrays
                .asList(EXTURL_OTHERPLACE, EXTURL_REASONCANCELLED, EXTURL_GRANT, EXTURL_START, EXTURL_END, EXTURL_COMMENT, EXTURL_TRANSLATION), valueMap);
        }

        /**
         * Keys carry a "participant." or "translation." prefix; the resource's own search method
         * forwards only participant.status and participant.actor, and any other name returns an
         * empty list.
         */
        @SuppressWarnings("squid:MethodCyclomaticComplexity")
        public List<String> getFieldValuesForSearchParam(String fieldName)
        {
            List<String> returnList = new ArrayList<>();

            switch (fieldName)
            {
                case "participant.status":
                    if (ourStatus != null) {
                        // The raw status code is added; an unset value gives null, removed by the
                        // final filtering.
                        returnList.add(ourStatus.getValue());
                    }
                    break;
                case "participant.actor":
                    if (ourActor != null) {
                        // Adds the actor's reference string, so searches match on the referenced
                        // resource's id text.
                        returnList.add(ourActor.getReference().getValue());
                    }
                    break;
                case "participant.comment":
                    if (ourComment != null) {
                        returnList.add(ourComment.toString());
                    }
                    break;
                case "participant.otherPlace":
                    // string match searches are done on single values
                    if (ourOtherPlace != null) {
                        returnList.add(ourOtherPlace.toString());
                    }
                    break;
                case "participant.reasonCancelled":
                    if (ourReasonCancelled != null) {
                        String system = ourReasonCancelled.getSystem();
                        // Worked example: system "S" and code "X" give "S|X"; a null system gives
                        // "null|X" and then "|X".
                        returnList.add(system + "|" + ourReasonCancelled.getCode());
                        if (system == null) {
                            returnList.add("|" + ourReasonCancelled.getCode());
                        }
                    }
                    break;
                case "participant.grant":
                    if (ourGrant != null) {
                        returnList.add(ourGrant.getReference().getValue());
                    }
                    break;
                case "participant.start":
                    if (ourStart != null) {
                        // The instant's FHIR text form is added; an unset instant gives null,
                        // which is filtered out.
                        returnList.add(ourStart.getValueAsString());
                    }
                    break;
                case "participant.end":
                    if (ourEnd != null) {
                        returnList.add(ourEnd.getValueAsString());
                    }
                    break;
                case "translation.translationLanguage":
                case "translation.translationArranged":
                case "translation.translationApproved":
                    if (ourTranslation != null) {
                        // "translation." is 12 characters, so "translation.translationLanguage"
                        // becomes "translationLanguage" before delegating.
                        String subFieldName = fieldName.substring((FIELD_TRANSLATION + ".").length());
                        returnList.addAll(ourTranslation.getFieldValuesForSearchParam(subFieldName));
                    }
                    break;

                default:
                    break;
            }

            // Remove null, "null" and empty values from the returnList
            returnList.removeAll(Arrays.asList("null", null, ""));

            // Only exact "null", null and empty entries have been removed at this point; compound
            // strings such as "null|X" remain.
            return returnList;

        }

        /**
         * Participant type has max 0 in this block, so every type accessor and setter throws.
         */
        @Deprecated
        @Override
        public BoundCodeableConceptDt addType()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeableConceptDt addType(ParticipantTypeEnum theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeableConceptDt getTypeFirstRep()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Actor is read through _getActor, since this inherited getter throws.
         */
        @Deprecated
        @Override
        public ResourceReferenceDt getActor()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Set the actor with _setActor or by filling the reference from _getActor.
         */
        @Deprecated
        @Override
        public Appointment.Participant setActor(ResourceReferenceDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Required has max 0 in this block, so both setRequired overloads throw.
         */
        @Deprecated
        @Override
        public Appointment.Participant setRequired(ParticipantRequiredEnum theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Appointment.Participant setRequired(BoundCodeDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Status is set with _setStatus; both inherited setStatus overloads throw.
         */
        @Deprecated
        @Override
        public Appointment.Participant setStatus(ParticipationStatusEnum theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Appointment.Participant setStatus(BoundCodeDt theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Appointment.Participant setType(ParticipantTypeEnum theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Appointment.Participant setType(List theValue)
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt getRequiredElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public BoundCodeDt getStatusElement()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public String getRequired()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Read the participation status with _getStatus().getValue() instead.
         */
        @Deprecated
        @Override
        public String getStatus()
        {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getType()
        {
            // Type is not part of this block, and no underscore accessor replaces it.
            throw new UnsupportedOperationException("Deprecated method");
        }

    }



}
