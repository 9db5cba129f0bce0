/*
 * Defines the Cura profile of the HAPI FHIR DSTU2 Appointment resource. It declares its own child
 * fields: some replace base children through Child.REPLACE_PARENT and the rest are Cura
 * extensions. setValuesFromMap fills those fields from a generic map. getFieldValuesForSearchParam
 * turns one field into search strings, and every inherited HAPI accessor throws. Each field is
 * read and written through an underscore accessor that creates an empty element on first use, so a
 * null field means the value was never touched. The nested _Participant block follows the same
 * pattern for each entry of the participant list. The resource hands participant parsing and
 * participant search keys down to it.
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
import com.privivio.cura.services.api.resources.fhir.common.OrderWithDurationDt;
import com.privivio.cura.services.api.resources.fhir.common.TranslationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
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
 * HAPI/FHIR <b>Appointment</b> Resource
 * (A booking of a healthcare event among patient(s), practitioner(s), related person(s) and/or device(s) for a specific date/time. This may result in one or more Encounter(s))
 *
 * <p>
 * <b>Definition:</b>
 * An appointment for a patient to attend a pratitioner at a location as part 
 * of a encounter.
 * </p> 
 *
 */
@Description("A booking of a healthcare event among patient(s), practitioner(s), related person(s) and/or device(s) for a specific date/time. This may result in one or more Encounter(s).")
@ResourceDef(id=CuraAppointmentFHIR.FHIR_ID, name=CuraAppointmentFHIR.FHIR_NAME, profile=CuraAppointmentFHIR.FHIR_PROFILE)
public class CuraAppointmentFHIR extends Appointment implements CuraFhirResource {
	
	/** FHIR name of this resource */
	public static final String FHIR_NAME = "Appointment";
	/** FHIR ID of this resource */
	public static final String FHIR_ID = "CuraAppointment";

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAppointment";
	
	public static final String EXTURL_APPOINTMENTTYPE = "http://curafhir.dk/x/CuraAppointment/appointmentType";
	public static final String EXTURL_APPOINTMENTREPETITION = "http://curafhir.dk/x/CuraAppointment/appointmentRepetition";
	public static final String EXTURL_VIDEOMEETINGLINK = "http://curafhir.dk/x/CuraAppointment/videoMeetingLink";
	public static final String EXTURL_VIDEOMEETINGLINKGUEST = "http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest";
	public static final String EXTURL_MEETINGFORM = "http://curafhir.dk/x/CuraAppointment/meetingForm";
	public static final String EXTURL_DELIVERYSTATUS = "http://curafhir.dk/x/CuraAppointment/deliveryStatus";
	public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/CuraAppointment/activities";
	public static final String EXTURL_ORDER = "http://curafhir.dk/x/CuraAppointment/order";
	public static final String EXTURL_ORDERWITHDURATION = "http://curafhir.dk/x/CuraAppointment/orderWithDuration";
	public static final String EXTURL_REASONCANCELLED = "http://curafhir.dk/x/CuraAppointment/reasonCancelled";
	public static final String EXTURL_SUBREASONCANCELLED = "http://curafhir.dk/x/CuraAppointment/subReasonCancelled";
	public static final String EXTURL_REBOOKEDTO = "http://curafhir.dk/x/CuraAppointment/rebookedTo";
	public static final String EXTURL_STATUSCHANGEDATE = "http://curafhir.dk/x/CuraAppointment/statusChangeDate";
	public static final String EXTURL_SINGLEVISITTYPE = "http://curafhir.dk/x/CuraAppointment/singleVisitType";
	public static final String EXTURL_MARKEDASDELETED = "http://curafhir.dk/x/CuraAppointment/markedAsDeleted";
	public static final String EXTURL_RESPONSIBLEORGANISATION = "http://curafhir.dk/x/CuraAppointment/responsibleOrganisation";
	/**
	 * Field name constants
	 */
	public static final String FIELD_APPOINTMENTTYPE = "appointmentType";
	public static final String FIELD_APPOINTMENTREPETITION = "appointmentRepetition";
	public static final String FIELD_ACTIVITIES = "activities";
	public static final String FIELD_ORDER = "order";
	public static final String FIELD_ORDERWITHDURATION = "orderWithDuration";
	public static final String FIELD_REASONCANCELLED = "reasonCancelled";
	public static final String FIELD_SUBREASONCANCELLED = "subReasonCancelled";
	public static final String FIELD_REBOOKEDTO = "rebookedTo";
	public static final String FIELD_STATUSCHANGEDATE = "statusChangeDate";
	public static final String FIELD_SINGLEVISITTYPE = "singleVisitType";
	public static final String FIELD_MARKEDASDELETED = "markedAsDeleted";
	public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
	public static final String FIELD_VIDEOMEETINGLINKGUEST = "videoMeetingLinkGuest";
	public static final String FIELD_RESPONSIBLEORGANISATION = "responsibleOrganisation";
	public static final String FIELD_MEETINGFORM = "meetingForm";
	public static final String FIELD_DELIVERYSTATUS = "deliveryStatus";
	/**
	 * The names from here on are base Appointment children redeclared with Child.REPLACE_PARENT.
	 * setValuesFromMap reads status, description, start, end, comment and participant through
	 * literal keys with the same text, and only FIELD_IDENTIFIER is used as a map key there, so
	 * renaming the other constants does not change parsing.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_START = "start";
	public static final String FIELD_END = "end";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_PARTICIPANT = "participant";
	
	/**
	 * Each appointment consists of a uniquely identifying type, as well as a category of appointment.
	 *
	 * The interpretation of fields in this entity will depend on this type. 
	 *
	 * <p>
	 * <b>Definition:</b>
	 * Each appointment has one Type
	 * </p> 
	 */
	@Child(name = FIELD_APPOINTMENTTYPE, min = 0, max = 1, type = {CodeDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="The type of appointment. Each type of appointment uses different fields in the model. Codes: SINGLE_VISIT | GROUP_SESSION | BOOKING | PLANNED_APPOINTMENT | EXTRA_APPOINTMENT | ACUTE_APPOINTMENT | PRACTITIONER_APPOINTMENT | CITIZEN_PRIVATE_APPOINTMENT")
	protected BoundCodeDt<AppointmentTypeValueSet> ourAppointmentType;

	/**
	 * Reference to the appointment series field, if this appointment is part of a series of appointments 
	 *
	 * <p>
	 * <b>Definition:</b>
	 * Reference to the appointment series field, if this appointment is part of a series of appointments 
	 * </p> 
	 */
	@Child(name = FIELD_APPOINTMENTREPETITION, min = 0, max = 1, type = {CuraAppointmentSeriesFHIR.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Reference to the appointment series field, if this appointment is part of a series. Can be empty")
	protected ResourceReferenceDt ourAppointmentRepetition;

	/**
	 * Indicates the status of the appointment.
	 *
	 * <p>
	 * <b>Definition:</b>
	 * Appoinment state (BOOKED, ARRIVED, FULFILLED, CANCELLED, or NO-SHOW)
	 * </p> 
	 */
	@Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true, type = {CodeDt.class})
	@Description(shortDefinition="", value="The overall status of the Appointment. Each of the participants has their own participation status which indicates their involvement in the process, however this status indicates the shared status. Codes: BOOKED | ARRIVED | FULFILLED | CANCELLED | NO_SHOW")
	protected BoundCodeDt<AppointmentStatusEnum> ourStatus;
	
	/**
	 * Contains the date of last change of the value "status".
	 */
	@Child(name = FIELD_STATUSCHANGEDATE, min = 0, max = 1, type = {DateTimeDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Whenever the 'status' field changes on the appointment, this date will contain the date of that change")
	protected DateTimeDt ourStatusChangeDate;
	
	
	/**
	 * The brief description with information that should be shown in the UI.
	 *
	 * <p>
	 * <b>Definition:</b>
	 * The brief description of the appointment as would be shown on a subject line in a meeting request, or appointment list. Detailed or expanded information should be put in the comment field
	 * </p> 
	 */
	@Child(name = FIELD_DESCRIPTION, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition="", value="The brief description of the appointment as would be shown on a subject line in a meeting request, or appointment list. Detailed or expanded information should be put in the comment field")
	protected StringDt ourDescription;

	/**
	 * The start date for the appointment. 
	 */
	@Child(name = FIELD_START, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {InstantDt.class})
	@Description(shortDefinition="", value="Date/Time that the appointment is to take place")
	protected InstantDt ourStart;

	/**
	 * The end date for the appointment. 
	 */
	@Child(name = FIELD_END, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {InstantDt.class})
	@Description(shortDefinition="", value="Date/Time that the appointment is to conclude")
	protected InstantDt ourEnd;
	
	/**
	 * Comments about appointment. Free text. 
	 */
	@Child(name = FIELD_COMMENT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition="", value="Additional comments about the appointment")
	protected StringDt ourComment;
	
	/**
	 * References to the planned activities this appointment is derived from. Kept for compatibility; 
	 * orderWithDuration is used instead.
	 */
	@Child(name = FIELD_ORDER, min = 0, max = Child.MAX_UNLIMITED, type = {CuraPlannedProcedureRequestFHIR.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_ORDER, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Appointments created due to a granted and planned activity, will contain a reference to the planned activity in this field. Can be empty, e.g. for appointmentType:SINGLE_VISIT, this field is no longer used but kept for compatibility, instead orderWithDuration is used")
	protected List<ResourceReferenceDt> ourOrder;

	/**
	 * References to the planned activities, with durations, that this appointment is derived from.
	 */
	@Child(name = FIELD_ORDERWITHDURATION, min = 0, max = Child.MAX_UNLIMITED, type = {OrderWithDurationDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_ORDERWITHDURATION, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Appointments created by CuraPlan based on planned activity, will contain a reference to the planned activity in this field.")
	protected List<OrderWithDurationDt> ourOrderWithDuration;
	
	
	/**
	 * List of participants involoved in this appointment, this can be citizen, practitioner, device, location or group sesions
	 */
	@Child(name = FIELD_PARTICIPANT, order = Child.REPLACE_PARENT, min = 1, max = Child.MAX_UNLIMITED, type = {CuraAppointmentFHIR._Participant.class})
	@Description(shortDefinition="", value="List of participants involved in the appointment, a participant can be either of these resources (CuraCitizen, CuraPractitioner, CuraDevice, CuraLocation or CuraGroupSession)")
	protected List<_Participant> ourParticipant;
	
	/**
	 * Link to the video meeting. The link is intended for the host. 
	 *
	 */
	@Child(name = FIELD_VIDEOMEETINGLINK, min = 0, max = 1, type = {StringDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Link to a video meeting. The link is intended for the host")
	protected StringDt ourVideoMeetingLink;

	/**
	 * Link to the video meeting. The link is intended for guests.
	 *
	 */
	@Child(name = FIELD_VIDEOMEETINGLINKGUEST, min = 0, max = 1, type = {StringDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Link to a video meeting. The link is intended for guests")
	protected StringDt ourVideoMeetingLinkGuest;

	/**
	 * The organization that is responsible for the appointment
	 *
	 */
	@Child(name = FIELD_RESPONSIBLEORGANISATION, min = 0, max = 1, type = {CuraOrganizationFHIR.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="The organization that is responsible for the appointment")
	protected ResourceReferenceDt ourResponsibleOrganisation;

	/**
	 * Reason why the appointment was cancelled. 
	 *
	 */
	@Child(name = FIELD_REASONCANCELLED, min = 0, max = 1, type = {CodingDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_REASONCANCELLED, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Reason why this appointment was cancelled")
	protected CodingDt ourReasonCancelled;

	/**
	 * Sub reason why the appointment was cancelled. 
	 *
	 */
	@Child(name = FIELD_SUBREASONCANCELLED, min = 0, max = 1, type = {CodingDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Sub reason why this appointment was cancelled")
	protected CodingDt ourSubReasonCancelled;
	
	/**
	 * The date on which the appointment was marked as deleted (ONLY used in combination with field status, which must be of the value CANCELLED )
	 *
	 */
	@Child(name = FIELD_MARKEDASDELETED, min = 0, max = 1, type = {InstantDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_MARKEDASDELETED, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="This field is used in conjunction with status 'Cancelled', to mark the appointment as 'deleted'. If the field is not set, but status Cancelled is set, then ReasonCancelled can be used to see why the appointment has been cancelled. This field should only be set in the situation where status is 'Cancelled' and it the appointment should be seen as deleted.")
	protected InstantDt ourMarkedAsDeleted;

	/**
	 * If the appointment has been rebooked (by cancelling and replacing with a new appointment), then field ourRebookedTo will contain a reference to the replacing appointment. 
	 *
	 */
	@Child(name = FIELD_REBOOKEDTO, min = 0, max = 1, type = {CuraAppointmentFHIR.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_REBOOKEDTO, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Reference to replacing appointment if this appointment has been reboooked (cancellation and creation of new appointment). Typically done from Cura Dialog.")
	protected ResourceReferenceDt ourRebookedTo;

	/**
	 * Defines the particular type of single visit appointment, e.g. AssessmentVisit.
	 *
	 */
	@Child(name = FIELD_SINGLEVISITTYPE, min = 0, max = 1, type = {CodingDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Defines the particular type of single visit appointment. E.g. AssessmentVisit.")
	protected CodingDt ourSingleVisitType;

	
	/**
	 * GenericTerminology: Field that identifies the form of the meeting taking place.
	 */
	@Child(name = FIELD_MEETINGFORM, min = 0, max = 1, type = {CodeDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_MEETINGFORM, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Meeting form for the appointment. Codes: NORMAL | VIDEO | PHONE")
	protected BoundCodeDt<AppointmentMeetingForm> ourMeetingForm;

	
	/**
	 * GenericTerminology: Field that identifies the deliveryStatus of the appointment .
	 */
	@Child(name = FIELD_DELIVERYSTATUS, min = 0, max = 1, type = {CodeableConceptDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="Set if the appointment has been delivered to the user, with or without deviations. Codes: DELIVERED | DELIVERED_WITH_DEVIATION_ON_ENCOUNTER | DELIVERED_WITH_DEVIATION_ON_PROCEDURE")
	protected BoundCodeableConceptDt<AppointmentDeliveryStatus> ourDeliveryStatus;
	
	
	/**
	 * Defines which ativities are tied to the appointment. The field is used when appointmentType = SINGLE_VISIT
	 */
	@Child(name = FIELD_ACTIVITIES, min = 0, max = Child.MAX_UNLIMITED, type = {CodingDt.class})
	@Extension(url=CuraAppointmentFHIR.EXTURL_ACTIVITIES, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", value="A number of activities which are direct part of this activity. Used for appointmentType:SINGLE_VISIT. The number and types of activities belongs to a configuration for each type of singleVisitType:CODE")
	protected List<CodingDt> ourActivities;	

	/**
	 * Not currently used
	 */
	@Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourType;
	
	/**
	 * Not currently used
	 */
	@Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourReason;
	
	/**
	 * Not currently used
	 */
	@Child(name = "priority", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourPriority;
	
	/**
	 * Not currently used
	 */
	@Child(name = "minutesDuration", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourMinutesDuration;
		
	/**
	 * Not currently used
	 */
	@Child(name = "slot", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourSlot;
	
	/**
	 * External identifiers of the appointment
	 */
	@Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, summary = true, type = {IdentifierDt.class})
	@Description(shortDefinition="", value="Used e.g. by CuraPlan to store an identifier pointing to their appointment.")
	protected List<IdentifierDt> ourIdentifier;
	
	/**
	 * Reports empty only when the base Appointment is empty and every child declared here is
	 * empty. ElementUtil.isEmpty counts null, empty lists and value-less elements as empty, so
	 * fields created blank by the _get accessors do not make the resource non-empty. A new child
	 * field must be added both here and to the list in getAllPopulatedChildElementsOfType.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && 
				ElementUtil.isEmpty(ourAppointmentRepetition, ourReasonCancelled, ourSubReasonCancelled, ourRebookedTo, ourStatusChangeDate, ourSingleVisitType, ourOrder, 
						ourOrderWithDuration, ourAppointmentType, ourDeliveryStatus, ourActivities, ourMarkedAsDeleted, ourMeetingForm, ourVideoMeetingLink,
						ourVideoMeetingLinkGuest, ourResponsibleOrganisation, ourIdentifier, ourStatus, ourDescription, ourStart, ourEnd, ourComment, ourParticipant);
	}

	/**
	 * Collects populated descendants of theType from the same fields isEmpty checks, in the same
	 * order; super is not consulted, so the result comes only from the children this class
	 * declares.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ca.uhn.fhir.model.api.IElement> List<T> getAllPopulatedChildElementsOfType(
			Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourAppointmentRepetition, ourReasonCancelled, ourSubReasonCancelled, ourRebookedTo, ourStatusChangeDate, ourSingleVisitType, ourOrder, 
				ourOrderWithDuration, ourAppointmentType, ourDeliveryStatus, ourActivities, ourMarkedAsDeleted, ourMeetingForm, ourVideoMeetingLink,
				ourVideoMeetingLinkGuest, ourResponsibleOrganisation, ourIdentifier, ourStatus, ourDescription, ourStart, ourEnd, ourComment, ourParticipant);
	}
	
	/**
	 * Each _get accessor stores an empty element on its first call and returns the stored
	 * instance, so it never returns null but does leave the field non-null afterwards. A later
	 * search on the field then passes its null check and adds an empty value, which the final
	 * cleanup removes. Example: on a fresh instance, _getAppointmentRepetition() then a search on
	 * appointmentRepetition adds a null reference value and returns an empty list.
	 */
	public ResourceReferenceDt _getAppointmentRepetition() {
		if (ourAppointmentRepetition == null) {
			ourAppointmentRepetition = new ResourceReferenceDt();
		}
		return ourAppointmentRepetition;
	}
	
	/**
	 * Each _set accessor stores the given object itself and returns this for chaining; passing
	 * null makes the field absent again, so its search case adds nothing and isEmpty treats it as
	 * empty.
	 */
	public CuraAppointmentFHIR _setAppointmentRepetition(ResourceReferenceDt theValue) {
		ourAppointmentRepetition = theValue;
		return this;
	}
	
	/**
	 * The cancellation reason is a single coding; search renders it as system|code, with an extra
	 * |code form when the system is null.
	 */
	public CodingDt _getReasonCancelled() {
		if (ourReasonCancelled == null) {
			ourReasonCancelled = new CodingDt();
		}
		return ourReasonCancelled;
	}
	
	public CuraAppointmentFHIR _setReasonCancelled(CodingDt theValue) {
		ourReasonCancelled = theValue;
		return this;
	}
	
	/**
	 * Kept independently of the reason: setting or clearing one does not touch the other, and each
	 * has its own search key.
	 */
	public CodingDt _getSubReasonCancelled() {
		if (ourSubReasonCancelled == null) {
			ourSubReasonCancelled = new CodingDt();
		}
		return ourSubReasonCancelled;
	}
	
	public CuraAppointmentFHIR _setSubReasonCancelled(CodingDt theValue) {
		ourSubReasonCancelled = theValue;
		return this;
	}
	
	/**
	 * The returned reference is the stored instance, so setting its reference on the result
	 * updates this appointment directly without calling _setRebookedTo.
	 */
	public ResourceReferenceDt _getRebookedTo() {
		if (ourRebookedTo == null) {
			ourRebookedTo = new ResourceReferenceDt();
		}
		return ourRebookedTo;
	}
	
	public CuraAppointmentFHIR _setRebookedTo(ResourceReferenceDt theValue) {
		ourRebookedTo = theValue;
		return this;
	}
	

	/**
	 * A lazily created DateTimeDt has no value; search reads it through getValueAsString, and the
	 * resulting null is dropped by the cleanup in getFieldValuesForSearchParam.
	 */
	public DateTimeDt _getStatusChangeDate() {
		if (ourStatusChangeDate == null) {
			ourStatusChangeDate = new DateTimeDt();
		}
		return ourStatusChangeDate;
	}
	
	public CuraAppointmentFHIR _setStatusChangeDate(DateTimeDt theValue) {
		ourStatusChangeDate = theValue;
		return this;
	}
	
	/**
	 * Returned coding is live; filling in system and code on it is what the singleVisitType search
	 * later reports as system|code.
	 */
	public CodingDt _getSingleVisitType() {
		if (ourSingleVisitType == null) {
			ourSingleVisitType = new CodingDt();
		}
		return ourSingleVisitType;
	}
	
	public CuraAppointmentFHIR _setSingleVisitType(CodingDt theValue) {
		ourSingleVisitType = theValue;
		return this;
	}
	
	/**
	 * Returns the live list, so order references are added by calling add on the result; an empty
	 * list created here still counts as empty for isEmpty.
	 */
	public List<ResourceReferenceDt> _getOrder() {  
		if (ourOrder == null) {
			ourOrder = new ArrayList<ResourceReferenceDt>();
		}
		return ourOrder;
	}

	/**
	 * Stores the caller's list object itself, so later changes the caller makes to that list show
	 * up in this appointment.
	 */
	public CuraAppointmentFHIR _setOrder(List<ResourceReferenceDt> theValue) {
		ourOrder=theValue;
		return this;
	}

	/**
	 * Same live-list behaviour as _getOrder; each element's own search values are reached through
	 * the orderWithDuration.* keys.
	 */
	public List<OrderWithDurationDt> _getOrderWithDuration() {  
		if (ourOrderWithDuration == null) {
			ourOrderWithDuration = new ArrayList<OrderWithDurationDt>();
		}
		return ourOrderWithDuration;
	}

	/**
	 * Replaces every order-with-duration entry at once; to change one entry, edit the list
	 * returned by _getOrderWithDuration instead.
	 */
	public CuraAppointmentFHIR _setOrderWithDuration(List<OrderWithDurationDt> theValue) {
		ourOrderWithDuration=theValue;
		return this;
	}
	
	/**
	 * Returns
	 * <b>Type</b>
	 */
	public BoundCodeDt<AppointmentTypeValueSet> _getAppointmentType() {
		// Built with AppointmentTypeValueSet's VALUESET_BINDER, which lets the BoundCodeDt
		// translate between the value set's enum and its code string; setValuesFromMap builds this
		// field with the same binder.
		if (ourAppointmentType == null) {
			ourAppointmentType = new BoundCodeDt<AppointmentTypeValueSet>(AppointmentTypeValueSet.VALUESET_BINDER);
		}
		return ourAppointmentType;
	}

	/**
	 * Sets
	 * <b>Type</b>
	 */
	public CuraAppointmentFHIR _setAppointmentType(BoundCodeDt<AppointmentTypeValueSet> theValue) {
		// A replacement passed in here keeps whatever binder it was constructed with; this setter
		// does not rebind it.
		ourAppointmentType = theValue;
		return this;
	}	
	

	/**
	 * Returns
	 * <b>DeliveryStatus</b>
	 */
	public BoundCodeableConceptDt<AppointmentDeliveryStatus> _getDeliveryStatus() {
		if (ourDeliveryStatus == null) {
			// The delivery status is a codeable concept rather than a single code, so the empty
			// instance here has no codings and contributes nothing to search.
			ourDeliveryStatus = new BoundCodeableConceptDt<AppointmentDeliveryStatus>(AppointmentDeliveryStatus.VALUESET_BINDER);
		}
		return ourDeliveryStatus;
	}

	/**
	 * Sets
	 * <b>DeliveryStatus</b>
	 */
	public CuraAppointmentFHIR _setDeliveryStatus(BoundCodeableConceptDt<AppointmentDeliveryStatus> theValue) {
		ourDeliveryStatus = theValue;
		return this;
	}	
	
	
	/**
	 * Activities may repeat without limit; search emits one or two strings per coding in this
	 * list.
	 */
	public List<CodingDt> _getActivities() {
		if (ourActivities == null) {
			ourActivities = new ArrayList<CodingDt>();
		}
		return ourActivities;
	}
	
	/**
	 * Stores the given list object; passing null makes the activities search return nothing.
	 */
	public CuraAppointmentFHIR _setActivities(List<CodingDt> theValue) {
		ourActivities=theValue;
		return this;
	}
	
	
	/**
	 * A lazily created InstantDt has no value, and getValueAsString then yields null, which search
	 * drops.
	 */
	public InstantDt _getMarkedAsDeleted() {
		if (ourMarkedAsDeleted == null) {
			ourMarkedAsDeleted = new InstantDt();
		}
		return ourMarkedAsDeleted;
	}
	
	public CuraAppointmentFHIR _setMarkedAsDeleted(InstantDt theValue) {
		ourMarkedAsDeleted = theValue;
		return this;
	}
    
	/**
	 * Returns
	 * <b>MeetingForm</b>
	 */
	public BoundCodeDt<AppointmentMeetingForm> _getMeetingForm() {
		// Bound to AppointmentMeetingForm's binder in the same way as the appointment type.
		if (ourMeetingForm == null) {
			ourMeetingForm = new BoundCodeDt<AppointmentMeetingForm>(AppointmentMeetingForm.VALUESET_BINDER);
		}
		return ourMeetingForm;
	}

	/**
	 * Sets
	 * <b>MeetingForm</b>
	 */
	public CuraAppointmentFHIR _setMeetingForm(BoundCodeDt<AppointmentMeetingForm> theValue) {
		ourMeetingForm = theValue;
		return this;
	}	
	
	
	/**
	 * The host link is a plain string child; search returns its text through StringDt.toString.
	 */
	public StringDt _getVideoMeetingLink() {
		if (ourVideoMeetingLink == null) {
			ourVideoMeetingLink = new StringDt();
		}
		return ourVideoMeetingLink;
	}
	
	
	public CuraAppointmentFHIR _setVideoMeetingLink(StringDt theValue) {
		ourVideoMeetingLink=theValue;
		return this;
	}
	
	/**
	 * Independent of the host link: each is stored, parsed and searched under its own name and
	 * extension URL.
	 */
	public StringDt _getVideoMeetingLinkGuest() {
		if (ourVideoMeetingLinkGuest == null) {
			ourVideoMeetingLinkGuest = new StringDt();
		}
		return ourVideoMeetingLinkGuest;
	}
	
	
	public CuraAppointmentFHIR _setVideoMeetingLinkGuest(StringDt theValue) {
		ourVideoMeetingLinkGuest=theValue;
		return this;
	}

	
	/**
	 * Search on responsibleOrganisation reads the reference string of the object returned here,
	 * once it has been created or set.
	 */
	public ResourceReferenceDt _getResponsibleOrganisation() {
		if (ourResponsibleOrganisation == null) {
			ourResponsibleOrganisation = new ResourceReferenceDt();
		}
		return ourResponsibleOrganisation;
	}
	
	public CuraAppointmentFHIR _setResponsibleOrganisation(ResourceReferenceDt theValue) {
		ourResponsibleOrganisation = theValue;
		return this;
	}

	/**
	 * The inherited addIdentifier, setIdentifier and getIdentifier throw, so this live list is the
	 * way to read and add identifiers.
	 */
	public List<IdentifierDt> _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}
	
	public CuraAppointmentFHIR _setIdentifier(List<IdentifierDt> theValue) {
		ourIdentifier=theValue;
		return this;
	}
    
	/**
	 * Returns
	 * <b>Status</b>
	 */
	public BoundCodeDt<AppointmentStatusEnum> _getStatus() {
		// Bound to AppointmentStatusEnum's binder; the inherited status accessors throw, so status
		// is read and written only through this method and _setStatus.
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<AppointmentStatusEnum>(AppointmentStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Sets
	 * <b>Status</b>
	 */
	public CuraAppointmentFHIR _setStatus(BoundCodeDt<AppointmentStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}
	
	/**
	 * Stored as StringDt; search returns its toString text, and an empty element adds a null that
	 * the cleanup removes.
	 */
	public StringDt _getDescription() {
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}
	
	public CuraAppointmentFHIR _setDescription(StringDt theValue) {
		ourDescription = theValue;
		return this;
	}
    
	/**
	 * Returns
	 * <b>Start</b>
	 */
	public InstantDt _getStart() {
		// Lazily creates an InstantDt without a value; the inherited getStart and getStartElement
		// throw, so this is the accessor to use.
		if (ourStart == null) {
			ourStart = new InstantDt();
		}
		return ourStart;
	}

    
	/**
	 * Set the value for
	 * <b>Start</b>
	 */
	public CuraAppointmentFHIR _setStart(InstantDt theValue) {
		// Replaces the stored instant object; the inherited setStart overloads throw instead of
		// writing the base class's field.
		ourStart=theValue;
		return this;
	}
	
	/**
	 * Same lazy pattern as _getStart; start and end are held independently, and nothing here
	 * relates the two.
	 */
	public InstantDt _getEnd() {
		if (ourEnd == null) {
			ourEnd = new InstantDt();
		}
		return ourEnd;
	}

    
	public CuraAppointmentFHIR _setEnd(InstantDt theValue) {
		ourEnd=theValue;
		return this;
	}
	
	/**
	 * The inherited setComment and getComment overloads throw, so comments go through this
	 * StringDt.
	 */
	public StringDt _getComment() {
		if (ourComment == null) {
			ourComment = new StringDt();
		}
		return ourComment;
	}
	
	public CuraAppointmentFHIR _setComment(StringDt theValue) {
		ourComment=theValue;
		return this;
	}


	/**
	 * The inherited addParticipant throws, so participants are added by calling add on this live
	 * list with _Participant instances.
	 */
	public List<_Participant> _getParticipant() {  
		if (ourParticipant == null) {
			ourParticipant = new ArrayList<_Participant>();
		}
		return ourParticipant;
	}

	/**
	 * Replaces the participant list with the caller's list object; its entries are the ones
	 * searched by participant.actor and participant.status.
	 */
	public CuraAppointmentFHIR _setParticipant(List<_Participant> theValue) {
		ourParticipant=theValue;
		return this;
	}

	/**
	 * Fills the id, the contained resources and every child from a generic map. Base children are
	 * read from keys named after them. Cura extensions are read from the map's extension entry, a
	 * MultiValuedMap keyed by extension URL. Every field is assigned directly, so values set
	 * earlier through _set accessors are overwritten, with null when the map lacks them.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Id and contained resources are set before any child, so they are already in place on
		// this when it is passed as the last argument to each converter below.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Computed once: with no extension entry, every extension lookup below short-circuits to
		// null instead of casting a missing value to MultiValuedMap.
		boolean containsExtensions = valueMap.get("extension") != null;
		// Pattern for each single-valued extension: first the URL's values go to
		// validateMaxSizeOfList with limit 1, then the first value from iterator().next() is
		// converted, or null when the URL is absent. Example: two appointmentRepetition values
		// reach the size check before either is converted, and a missing URL gives
		// getValueFromObject a null.
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION) : null, CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION, 1);
		this.ourAppointmentRepetition = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION)).iterator().next() : null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_REASONCANCELLED) : null, CuraAppointmentFHIR.EXTURL_REASONCANCELLED, 1);
		this.ourReasonCancelled = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_REASONCANCELLED)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_REASONCANCELLED)).iterator().next() : null, CodingDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED) : null, CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED, 1);
		this.ourSubReasonCancelled = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED)).iterator().next() : null, CodingDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_REBOOKEDTO) : null, CuraAppointmentFHIR.EXTURL_REBOOKEDTO, 1);
		this.ourRebookedTo = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_REBOOKEDTO)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_REBOOKEDTO)).iterator().next() : null, ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE) : null, CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE, 1);
		this.ourStatusChangeDate = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE)).iterator().next() : null, DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE) : null, CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE, 1);
		this.ourSingleVisitType = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE)).iterator().next() : null, CodingDt.class, this);
		
		// order and orderWithDuration may repeat, so there is no size check: the whole collection
		// stored under the URL goes to getValueFromObjectInList, or null when the URL is absent.
		this.ourOrder = ValueFromObjectUtil.<ResourceReferenceDt>getValueFromObjectInList(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_ORDER)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_ORDER) : null, ResourceReferenceDt.class, this);
		this.ourOrderWithDuration = ValueFromObjectUtil.<OrderWithDurationDt>getValueFromObjectInList(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_ORDERWITHDURATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_ORDERWITHDURATION) : null, OrderWithDurationDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE) : null, CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE, 1);
		// Coded extensions use getValueFromObjectInBoundCode with the value set's binder rather
		// than getValueFromObject, producing a BoundCodeDt bound to AppointmentTypeValueSet;
		// neither the map nor this resource is passed in.
		this.ourAppointmentType = ValueFromObjectUtil.getValueFromObjectInBoundCode((containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE)).iterator().next() : null, AppointmentTypeValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS) : null, CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS, 1);
		// Delivery status is a codeable concept, so it goes through the codeable-concept variant
		// with AppointmentDeliveryStatus's binder after the same one-value check.
		this.ourDeliveryStatus = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS)).iterator().next() : null, AppointmentDeliveryStatus.VALUESET_BINDER);
		// Activities repeat like order, so the full collection for the URL is converted without a
		// size check.
		this.ourActivities = ValueFromObjectUtil.<CodingDt>getValueFromObjectInList(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_ACTIVITIES)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_ACTIVITIES) : null, CodingDt.class, this);		
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_MARKEDASDELETED) : null, CuraAppointmentFHIR.EXTURL_MARKEDASDELETED, 1);
		this.ourMarkedAsDeleted = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_MARKEDASDELETED)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_MARKEDASDELETED)).iterator().next() : null, InstantDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_MEETINGFORM) : null, CuraAppointmentFHIR.EXTURL_MEETINGFORM, 1);
		// Meeting form is another bound code, read like the appointment type but with
		// AppointmentMeetingForm's binder.
		this.ourMeetingForm = ValueFromObjectUtil.getValueFromObjectInBoundCode((containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_MEETINGFORM)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_MEETINGFORM)).iterator().next() : null, AppointmentMeetingForm.VALUESET_BINDER);
		
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK) : null, CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK, 1);
		this.ourVideoMeetingLink = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK)).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST) : null, CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST, 1);
		this.ourVideoMeetingLinkGuest = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST)).iterator().next() : null, StringDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION) : null, CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION, 1);
		this.ourResponsibleOrganisation = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION)).iterator().next() : null, ResourceReferenceDt.class, this);

		// Identifier is a base child rather than an extension: it is read from the identifier key
		// directly and may hold several values.
		this.ourIdentifier = ValueFromObjectUtil.<IdentifierDt>getValueFromObjectInList(valueMap, valueMap.get(CuraAppointmentFHIR.FIELD_IDENTIFIER), IdentifierDt.class, this);
		
		// A base child may arrive either as a single value or as a list. After the size check
		// allows at most one element, a list gives its element 0 and any other value is used as it
		// is. Example: status given as a one-element list [c] and status given as the bare value c
		// both yield the same bound code for c.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("status") instanceof List) ? ((List<Object>)valueMap.get("status")).get(0) : valueMap.get("status"), AppointmentStatusEnum.VALUESET_BINDER);
		
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("description"), "description", 1);
		// Description, start, end and comment use the same single-or-list rule as status but go
		// through getValueFromObject with their HAPI datatype.
		this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("description") instanceof List) ? ((List<Object>)valueMap.get("description")).get(0) : valueMap.get("description"), StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("start"), "start", 1);
		this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("start") instanceof List) ? ((List<Object>)valueMap.get("start")).get(0) : valueMap.get("start"), InstantDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("end"), "end", 1);
		this.ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("end") instanceof List) ? ((List<Object>)valueMap.get("end")).get(0) : valueMap.get("end"), InstantDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("comment"), "comment", 1);
		this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("comment") instanceof List) ? ((List<Object>)valueMap.get("comment")).get(0) : valueMap.get("comment"), StringDt.class, this);
		// Participants are read from the participant key and converted to _Participant instances
		// with this appointment as the owning resource; no size check applies.
		this.ourParticipant = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("participant"), _Participant.class, this);

		// Passes all sixteen extension URLs read above, so handleUnknownExtensions can tell them
		// apart from any other extension in the map; a new extension must be added to this array
		// as well as read above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String [] {
			CuraAppointmentFHIR.EXTURL_APPOINTMENTREPETITION, CuraAppointmentFHIR.EXTURL_REASONCANCELLED, CuraAppointmentFHIR.EXTURL_SUBREASONCANCELLED, CuraAppointmentFHIR.EXTURL_REBOOKEDTO, CuraAppointmentFHIR.EXTURL_STATUSCHANGEDATE, CuraAppointmentFHIR.EXTURL_SINGLEVISITTYPE,  
			CuraAppointmentFHIR.EXTURL_ORDER, CuraAppointmentFHIR.EXTURL_ORDERWITHDURATION, CuraAppointmentFHIR.EXTURL_APPOINTMENTTYPE, CuraAppointmentFHIR.EXTURL_DELIVERYSTATUS, CuraAppointmentFHIR.EXTURL_ACTIVITIES,
			CuraAppointmentFHIR.EXTURL_MARKEDASDELETED, CuraAppointmentFHIR.EXTURL_MEETINGFORM, CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINK, CuraAppointmentFHIR.EXTURL_VIDEOMEETINGLINKGUEST,
			CuraAppointmentFHIR.EXTURL_RESPONSIBLEORGANISATION		
		}), valueMap);
	}
	
	/**
	 * Returns the string values of one field for the search key searchParam, which must not be
	 * null because a Java switch on a null String throws NullPointerException. Keys are the
	 * FIELD_* names, _id, and dotted paths into participants and orderWithDuration; any other key
	 * gives an empty list. Each field case skips a null field, so only fields that were set or
	 * lazily created contribute.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) 
	{
		
		List <String> valueList = new ArrayList<String>();
		
		switch (searchParam) 
		{		
			// Both keys are forwarded to every participant, whose own switch has cases of the same
			// names; the other participant.* keys that _Participant handles are not listed here,
			// so at this level they return an empty list.
			case "participant.status":
			case "participant.actor":
				if (this.ourParticipant != null) 
				{
					for (_Participant participant:ourParticipant)
					{
						valueList.addAll(participant.getFieldValuesForSearchParam(searchParam));
					}
				}
				break;

			case "_id":
				// Only a non-empty id contributes, and getValue adds the whole id string as held
				// by the IdDt.
				if (!getId().isEmpty()) 
				{
					valueList.add(getId().getValue());
				}
				break;

			case CuraAppointmentFHIR.FIELD_APPOINTMENTTYPE:
				if (ourAppointmentType != null) 
				{
					// Adds the raw code string held by the bound code, not an enum constant name.
					valueList.add(this.ourAppointmentType.getValue());
				}
				break;
				
			case CuraAppointmentFHIR.FIELD_ACTIVITIES:
				// Each activity coding adds system|code. When the system is null it adds null|code
				// and also |code, so a search that gives no system can still match. Example:
				// system S with code A gives S|A; no system with code A gives null|A and |A.
				if (ourActivities != null) 		// must loop..... 
				{
					for (CodingDt code:ourActivities)
					{
						String system = code.getSystem();
						valueList.add(system + "|" + code.getCode());
						if (system == null) 
						{
							valueList.add("|" + code.getCode());
						}
					}
				}
				break;
			case CuraAppointmentFHIR.FIELD_IDENTIFIER:
				if (ourIdentifier != null) 
				{	
					// Identifiers are always rendered as system|value, with no extra form for a
					// missing system; a null system yields null|value.
					for (IdentifierDt id:ourIdentifier)
					{
						valueList.add(id.getSystem() + "|" + id.getValue());
					}
				}
				break;
	
			case CuraAppointmentFHIR.FIELD_DESCRIPTION:
				if (ourDescription != null) 
				{
					// StringDt.toString returns the plain text value, so the description is
					// matched as written.
					valueList.add(ourDescription.toString());
				}
				break;

			case CuraAppointmentFHIR.FIELD_DELIVERYSTATUS:
				if (this.ourDeliveryStatus != null) 
				{			
					// Codings of the delivery-status concept follow the same system|code and |code
					// rule as activities; a concept with no codings adds nothing.
					List<CodingDt> codelist = this.ourDeliveryStatus.getCoding();
					for (CodingDt code:codelist)
					{
						String system = code.getSystem();
						valueList.add(system + "|" + code.getCode());
						if (system == null) 
						{
							valueList.add("|" + code.getCode());
						}
					}
				}
				break;
			
			case CuraAppointmentFHIR.FIELD_APPOINTMENTREPETITION:
				if (this.ourAppointmentRepetition != null)
				{
					// Adds the reference string of the series reference; getReference returns an
					// IdDt whose value is null when no reference was set, and the final cleanup
					// removes that null.
					valueList.add(this.ourAppointmentRepetition.getReference().getValue());
				}
				break;	
			case CuraAppointmentFHIR.FIELD_COMMENT:
				if (this.ourComment != null)
				{
					valueList.add(this.ourComment.toString());
				}
				break;
			case CuraAppointmentFHIR.FIELD_ORDER:
				// Each order reference adds its reference string; entries without a reference add
				// null, which the cleanup removes.
				if (this.ourOrder != null) 		// must loop..... 
				{
					for (ResourceReferenceDt order:ourOrder)
					{
						valueList.add(order.getReference().getValue());
					}
				}
				break;
				
			case CuraAppointmentFHIR.FIELD_MEETINGFORM:
				if (this.ourMeetingForm != null) 
				{
					// Adds the meeting form's code string, as for the appointment type.
					valueList.add(ourMeetingForm.getValue());
				}
				break;
			case CuraAppointmentFHIR.FIELD_REBOOKEDTO:
				if (this.ourRebookedTo != null) 
				{	
					// The rebooking target is searched by its reference string, like the series
					// and the responsible organisation.
					valueList.add(this.ourRebookedTo.getReference().getValue());
				}
				break;
			case CuraAppointmentFHIR.FIELD_RESPONSIBLEORGANISATION:
				if (this.ourResponsibleOrganisation != null) 
				{	
					valueList.add(this.ourResponsibleOrganisation.getReference().getValue());
				}
				break;
			case CuraAppointmentFHIR.FIELD_REASONCANCELLED:
				if (this.ourReasonCancelled != null) 
				{
					// Reason and sub-reason codings use the same system|code and |code rule as
					// activities.
					String system = ourReasonCancelled.getSystem();
					valueList.add(system + "|" + ourReasonCancelled.getCode());
					if (system == null) 
					{
						valueList.add("|" + ourReasonCancelled.getCode());
					}
				}
				break;
			case CuraAppointmentFHIR.FIELD_SUBREASONCANCELLED:
				if (this.ourSubReasonCancelled != null) 
				{	
					String system = ourSubReasonCancelled.getSystem();
					valueList.add(system + "|" + ourSubReasonCancelled.getCode());
					if (system == null) 
					{
						valueList.add("|" + ourSubReasonCancelled.getCode());
					}
				}
				break;
			case CuraAppointmentFHIR.FIELD_SINGLEVISITTYPE:
				if (this.ourSingleVisitType != null) 
				{	
					// The single-visit type follows the same coding rule; a coding with neither
					// system nor code adds null|null and |null, which the cleanup does not remove.
					String system = ourSingleVisitType.getSystem();
					valueList.add(system + "|" + ourSingleVisitType.getCode());
					if (system == null) 
					{
						valueList.add("|" + ourSingleVisitType.getCode());
					}
				}
				break;
			case CuraAppointmentFHIR.FIELD_MARKEDASDELETED:
				if (ourMarkedAsDeleted != null) 
				{
					// Instant and date-time fields are searched by their FHIR string form from
					// getValueAsString; an element without a value gives null and is dropped.
					valueList.add(ourMarkedAsDeleted.getValueAsString());
				}
				break;	
			case CuraAppointmentFHIR.FIELD_VIDEOMEETINGLINK:
				if (ourVideoMeetingLink != null) 
				{
					// Both video links are matched by their plain text through StringDt.toString.
					valueList.add(ourVideoMeetingLink.toString());
				}
				break;
			case CuraAppointmentFHIR.FIELD_VIDEOMEETINGLINKGUEST:
				if (ourVideoMeetingLinkGuest != null) 
				{
					valueList.add(ourVideoMeetingLinkGuest.toString());
				}
				break;
			case CuraAppointmentFHIR.FIELD_STATUSCHANGEDATE:
				if (ourStatusChangeDate != null) 
				{
					valueList.add(ourStatusChangeDate.getValueAsString());
				}
				break;
			case CuraAppointmentFHIR.FIELD_STATUS:
				if (ourStatus != null) 
				{
					// Adds the appointment-level status code; participant status codes are reached
					// separately through participant.status.
					valueList.add(this.ourStatus.getValue());
				}
				break;	
			case CuraAppointmentFHIR.FIELD_START:
				if (ourStart != null) 
				{
					valueList.add(ourStart.getValueAsString());
				}
				break;
			case CuraAppointmentFHIR.FIELD_END:
				if (ourEnd != null) 
				{
					valueList.add(ourEnd.getValueAsString());
				}
				break;

			// The prefix orderWithDuration. is 18 characters long, so substring(18) passes each
			// OrderWithDurationDt the part after it. For example,
			// orderWithDuration.plannedActivityDuration becomes plannedActivityDuration, and the
			// values from all entries are concatenated.
			case "orderWithDuration.plannedActivity":
			case "orderWithDuration.plannedActivityDuration":
				if (this.ourOrderWithDuration != null) 		// must loop..... 
				{
					for (OrderWithDurationDt order:ourOrderWithDuration)
					{
						valueList.addAll(order.getFieldValuesForSearchParam(searchParam.substring(18)));
					}
				}
				break;
     		
		}
		// Removes every element equal to null, the text null or the empty string. Combined strings
		// such as null|A do not equal any of these and are kept. Values from unset or blank
		// elements therefore vanish, and a list holding only such entries comes back empty.
		valueList.removeAll(Arrays.asList(null,"null",""));
		return valueList;
	}

    /**
     * From here to getSlot, every inherited HAPI Appointment accessor throws
     * UnsupportedOperationException. The base class's accessors work on its own fields, while this
     * class keeps its data in the fields declared above. Any call through the generic HAPI API
     * therefore fails at once instead of reading or writing data that is never serialized or
     * searched.
     */
    @Override
	@Deprecated
    public CodeableConceptDt getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public CodeableConceptDt getType() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    
    /**
     * Identifier adders throw as well; _getIdentifier().add is the replacement.
     */
    @Override
	@Deprecated
    public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public ResourceReferenceDt addSlot() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public Appointment addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    /**
     * Participant adders take the base Participant type and throw; _Participant entries go into
     * _getParticipant() instead.
     */
    @Override
	@Deprecated
    public Appointment addParticipant(Participant theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setComment(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setComment(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setDescription(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public Appointment setDescription(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setEnd(InstantDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public Appointment setEnd(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setEndWithMillisPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setMinutesDuration(PositiveIntDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public Appointment setMinutesDuration(int theInteger) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setParticipant(List theValue){
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setPriority(UnsignedIntDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setPriority(int theInteger) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setSlot(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * All start, end, status, description and comment setters throw, including the Date and
     * precision overloads, so values are assigned through the matching _set methods with HAPI
     * datatypes.
     */
    @Override
	@Deprecated
    public Appointment setStart(InstantDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Appointment setStart(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setStartWithMillisPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Appointment setStatus(AppointmentStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Appointment setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Appointment setType(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Participant addParticipant() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Participant getParticipantFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    /**
     * Element getters throw too, so code that reads a generic Appointment through
     * getStatusElement, getStartElement or the like must call _getStatus, _getStart and the others
     * on this type.
     */
    @Override
	@Deprecated
    public BoundCodeDt getStatusElement()
    {
		throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Override
	@Deprecated
    public InstantDt getEndElement()
    {
		throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Override
	@Deprecated
    public InstantDt getStartElement()
    {
		throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Override
	@Deprecated
    public PositiveIntDt getMinutesDurationElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public StringDt getCommentElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public StringDt getDescriptionElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public UnsignedIntDt getPriorityElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Integer getMinutesDuration() {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Integer getPriority() {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public String getComment() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public String getDescription() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public Date getEnd() {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public Date getStart() {
		throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
    public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
    @Override
	@Deprecated
    public List getParticipant() {
		throw new UnsupportedOperationException("Deprecated method");
	}

    @Override
	@Deprecated
    public List getSlot() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Passes this instance to a new CuraAppointment on each call, so two calls give two distinct
	 * wrapper objects.
	 */
	@Override
	public CuraAppointment wrap() 
	{
		return new CuraAppointment(this);
	}	
	
	/**
	 * Equality by resource id. The same object is always equal to itself. Otherwise the other
	 * object must have exactly this class, so a subclass instance is never equal, and this one
	 * must have a non-empty id before the two IdDt values are compared. Two distinct instances
	 * without an id are never equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (o == null || getClass() != o.getClass() || this.getId().isEmpty())
		{
			return false;
		}

		CuraAppointmentFHIR that = (CuraAppointmentFHIR) o;
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, matching equals; changing the id after the object is put in a hash
		// set or map leaves its entry under the old hash.
		return Objects.hashCode(this.getId());
	}

	/**
	 * Participant block that replaces the base Appointment.Participant in the participant list. It
	 * repeats the resource's pattern: lazily created children, population from a map, search-value
	 * extraction and throwing inherited accessors. When populated it receives the owning
	 * appointment as a parameter instead of acting as its own owner.
	 */
	@Block()	
	public static class _Participant extends Appointment.Participant implements CuraFhirDataType {

		/**
		 * Extension URLs of the participant children; unlike the other eight, the translation URL
		 * has no Participant path segment. All nine are read in setValuesFromMap and listed for
		 * handleUnknownExtensions.
		 */
		public static final String EXTURL_TRANSLATION = "http://curafhir.dk/x/translation";
		public static final String EXTURL_OTHERPLACE = "http://curafhir.dk/x/Participant/otherPlace";
		public static final String EXTURL_REASONCANCELLED = "http://curafhir.dk/x/Participant/reasonCancelled";
		public static final String EXTURL_SUBREASONCANCELLED = "http://curafhir.dk/x/Participant/subReasonCancelled";
		public static final String EXTURL_REBOOKEDTO = "http://curafhir.dk/x/Participant/rebookedTo";
		public static final String EXTURL_COMMENT = "http://curafhir.dk/x/Participant/comment";
		public static final String EXTURL_GRANT = "http://curafhir.dk/x/Participant/grant";
		public static final String EXTURL_END = "http://curafhir.dk/x/Participant/end";
		public static final String EXTURL_START = "http://curafhir.dk/x/Participant/start";
		
		/**
		 * Field name constants
		 */
		public static final String FIELD_STATUS = "status";
		public static final String FIELD_END = "end";
		public static final String FIELD_START = "start";
		public static final String FIELD_COMMENT = "comment";
		public static final String FIELD_TRANSLATION = "translation";
		public static final String FIELD_ACTOR = "actor";
		public static final String FIELD_OTHERPLACE = "otherPlace";
		public static final String FIELD_REASONCANCELLED = "reasonCancelled";
		public static final String FIELD_SUBREASONCANCELLED = "subReasonCancelled";
		public static final String FIELD_REBOOKEDTO = "rebookedTo";
		public static final String FIELD_GRANT = "grant";
		
		/**
		 * The actor for this participant in the appointment (which can be a Citizen, Practitioner, Location/HealthcareService, Device or group session)
		 */
		@Child(name = FIELD_ACTOR, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true, type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraDeviceFHIR.class, CuraLocationFHIR.class, CuraGroupSessionFHIR.class})
		@Description(shortDefinition="", value="A Citizen, practitioner, Location/HealthcareService or Device that is participating in the appointment. The location will be from GenericLocationValueSet, if the type is appointmentType:SINGLE_VISIT. If the type is groupsession, information about the groupsession can be found here")
		protected ResourceReferenceDt ourActor;
		
		/**
		 * Participation status of the citizen
		 */
		@Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = false, type = {CodeDt.class})
		@Description(shortDefinition="", value="Participation status of the Citizen. Codes: ACCEPTED | DECLINED")
		protected BoundCodeDt<ParticipationStatusEnum> ourStatus;
		
		/**
		 * A place which should be part of the appointment.
		 */
		@Child(name = FIELD_OTHERPLACE, min = 0, max = 1, type = {StringDt.class})
		@Extension(url="http://curafhir.dk/x/Participant/otherPlace", definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="A place which should be part of the appointment. Is only used if the appointment is of type appointmentType:SINGLE_VISIT")
		protected StringDt ourOtherPlace;
		
		/**
		 * Reason why this participant was concelled
		 */
		@Child(name = FIELD_REASONCANCELLED, min = 0, max = 1, type = {CodingDt.class})
		@Extension(url=_Participant.EXTURL_REASONCANCELLED, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Reason why this participant cancelled his participation")
		protected CodingDt ourReasonCancelled;
		
		/**
		 * Cancellation sub-reason for this participant, stored apart from ourReasonCancelled and
		 * searched under participant.subReasonCancelled with the same system|code rule.
		 */
		@Child(name = FIELD_SUBREASONCANCELLED, min = 0, max = 1, type = {CodingDt.class})
		@Extension(url=_Participant.EXTURL_SUBREASONCANCELLED, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Sub reason why this appointment was cancelled")
		protected CodingDt ourSubReasonCancelled;
		
		/**
		 * If the appointment has been rebooked (by cancelling and replacing with a new appointment), then field ourRebookedTo will contain a reference to the replacing appointment. 
		 *
		 */
		@Child(name = FIELD_REBOOKEDTO, min = 0, max = 1, type = {CuraAppointmentFHIR.class})
		@Extension(url=_Participant.EXTURL_REBOOKEDTO, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Reference to replacing appointment if this appointment has been reboooked (cancellation and creation of new appointment). Typically done from Cura Dialog.")
		protected ResourceReferenceDt ourRebookedTo;

		/**
		 * The granted activity of the citizen, for GROUP_SESSION and BOOKING_APPOINTMENT appointments.
		 */
		@Child(name = FIELD_GRANT, min = 0, max = 1, type = {CuraGrantedProcedureRequestFHIR.class})
		@Extension(url=_Participant.EXTURL_GRANT, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="If the appointment is of type appointmentType:GROUP_SESSION or appointmentType:BOOKING_APPOINTMENT, this will include a reference to the citizens granted activity")
		protected ResourceReferenceDt ourGrant;


		/**
		 * Start time of the appointment for this participant.
		 */
		@Child(name = FIELD_START, min = 0, max = 1, type = {InstantDt.class})
		@Extension(url=_Participant.EXTURL_START, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Date/Time that the appointment is to take place for this participant. Used for type appointmentType:GROUP_SESSION")
		protected InstantDt ourStart;	

		
		/**
		 * End time of the appointment for this participant.
		 */
		@Child(name = FIELD_END, min = 0, max = 1, type = {InstantDt.class})
		@Extension(url=_Participant.EXTURL_END, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Date/Time that the appointment is to conclude for this participant. Used for type appointmentType:GROUP_SESSION")
		protected InstantDt ourEnd;	

		/**
		 * Specific comments for this participant.
		 */
		@Child(name = FIELD_COMMENT, min = 0, max = 1, type = {StringDt.class})
		@Extension(url="http://curafhir.dk/x/Participant/comment", definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Specific comments for the participant. Used for type appointmentType:GROUP_SESSION")
		protected StringDt ourComment;

		
		/**
		 * The translation needed for this participant.
		 */
		@Child(name = FIELD_TRANSLATION, min = 0, max = 1, type = {TranslationDt.class})
		@Extension(url=_Participant.EXTURL_TRANSLATION, definedLocally=false, isModifier=false)
		@Description(shortDefinition="", value="Indicates the translation language needed and the approval for translation as part of the activities in the care plan")
		protected TranslationDt ourTranslation;
		
		
		/**
		 * These two fields are not currently used
		 */
		@Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
		@Deprecated
		protected ca.uhn.fhir.model.api.IElement ourType;

		/**
		 * Like ourType above, max 0 on the replaced base required child allows no occurrences, and
		 * the matching inherited accessors throw.
		 */
		@Child(name = "required", order = Child.REPLACE_PARENT, min = 0, max = 0)
		@Deprecated
		protected ca.uhn.fhir.model.api.IElement ourRequired;
		
		
		/**
		 * Same rule as the appointment's isEmpty, applied to the base participant and its eleven
		 * declared children; a new child must be added here and in
		 * getAllPopulatedChildElementsOfType.
		 */
		@Override
		public boolean isEmpty() {
			return super.isEmpty() && 
					ElementUtil.isEmpty(ourOtherPlace, ourReasonCancelled, ourSubReasonCancelled, ourRebookedTo, ourGrant, ourStart, ourEnd, ourComment, ourTranslation, ourActor, ourStatus);
		}

		/**
		 * Collects descendants of theType from the same eleven fields, in the same order as
		 * isEmpty.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public <T extends ca.uhn.fhir.model.api.IElement> List<T> getAllPopulatedChildElementsOfType(
				Class<T> theType) {
			return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourOtherPlace, ourReasonCancelled, ourSubReasonCancelled, ourRebookedTo, ourGrant, ourStart, ourEnd, ourComment, ourTranslation, ourActor, ourStatus);
		}
		
		/**
		 * The other place is a free-text string; search returns its plain text under
		 * participant.otherPlace.
		 */
		public StringDt _getOtherPlace() {
			if (ourOtherPlace == null) {
				ourOtherPlace = new StringDt();
			}
			return ourOtherPlace;
		}
		
		public _Participant _setOtherPlace(StringDt theValue) {
			ourOtherPlace = theValue;
			return this;
		}
	
		/**
		 * Same lazy creation as the appointment-level reason, but kept per participant so each
		 * participant can carry its own cancellation reason.
		 */
		public CodingDt _getReasonCancelled() {
			if (ourReasonCancelled == null) {
				ourReasonCancelled = new CodingDt();
			}
			return ourReasonCancelled;
		}
		
		public _Participant _setReasonCancelled(CodingDt theValue) {
			ourReasonCancelled = theValue;
			return this;
		}
		
		public CodingDt _getSubReasonCancelled() {
			if (ourSubReasonCancelled == null) {
				ourSubReasonCancelled = new CodingDt();
			}
			return ourSubReasonCancelled;
		}
		
		public _Participant _setSubReasonCancelled(CodingDt theValue) {
			ourSubReasonCancelled = theValue;
			return this;
		}
		
		/**
		 * Per-participant rebooking target; searched under participant.rebookedTo by its reference
		 * string.
		 */
		public ResourceReferenceDt _getRebookedTo() {
			if (ourRebookedTo == null) {
				ourRebookedTo = new ResourceReferenceDt();
			}
			return ourRebookedTo;
		}
		
		public _Participant _setRebookedTo(ResourceReferenceDt theValue) {
			ourRebookedTo = theValue;
			return this;
		}	
		

		/**
		 * The returned reference is live; setting its reference string is what participant.grant
		 * later reports.
		 */
		public ResourceReferenceDt _getGrant() {
			if (ourGrant == null) {
				ourGrant = new ResourceReferenceDt();
			}
			return ourGrant;
		}
		
		public _Participant _setGrant(ResourceReferenceDt theValue) {
			ourGrant = theValue;
			return this;
		}		
		
		/**
		 * Per-participant start instant, independent of the appointment's own start; search
		 * reports its getValueAsString form.
		 */
		public InstantDt _getStart() {
			if (ourStart == null) {
				ourStart = new InstantDt();
			}
			return ourStart;
		}
		
		public _Participant _setStart(InstantDt theValue) {
			ourStart = theValue;
			return this;
		}
		
		/**
		 * Per-participant end instant, held independently of ourStart with no ordering enforced
		 * here.
		 */
		public InstantDt _getEnd() {
			if (ourEnd == null) {
				ourEnd = new InstantDt();
			}
			return ourEnd;
		}
		
		public _Participant _setEnd(InstantDt theValue) {
			ourEnd = theValue;
			return this;
		}
		
		/**
		 * Per-participant comment text, separate from the appointment's own comment.
		 */
		public StringDt _getComment() {
			if (ourComment == null) {
				ourComment = new StringDt();
			}
			return ourComment;
		}
		
		public _Participant _setComment(StringDt theValue) {
			ourComment = theValue;
			return this;
		}
		
		/**
		 * A lazily created TranslationDt is blank; its search values come from TranslationDt
		 * itself through the translation.* keys.
		 */
		public TranslationDt _getTranslation() {
			if (ourTranslation == null) {
				ourTranslation = new TranslationDt();
			}
			return ourTranslation;
		}
		
		public _Participant _setTranslation(TranslationDt theValue) {
			ourTranslation = theValue;
			return this;
		}


    
		/**
		 * Returns
		 * <b>Actor</b>
		 */
		public ResourceReferenceDt _getActor() {
			// The inherited getActor and setActor throw, so the actor reference is read and
			// replaced only through this method and _setActor.
			if (ourActor == null) {
				ourActor = new ResourceReferenceDt();
			}
			return ourActor;
		}

	    
		/**
		 * Set the value for
		 * <b>Actor</b>
		 */
		public _Participant _setActor(ResourceReferenceDt theValue) {
			ourActor = theValue;
			return this;
		}

		/**
		 * Returns
		 * <b>Status</b>
		 */
		public BoundCodeDt<ParticipationStatusEnum> _getStatus() {
			// Bound to ParticipationStatusEnum's binder; the inherited status accessors throw, so
			// this is the only read path for participant status.
			if (ourStatus == null) {
				ourStatus = new BoundCodeDt<ParticipationStatusEnum>(ParticipationStatusEnum.VALUESET_BINDER);
			}
			return ourStatus;
		}

	    
		/**
		 * Set the value for
		 * <b>Status</b>
		 */
		public _Participant _setStatus(BoundCodeDt<ParticipationStatusEnum> theValue) {
			ourStatus = theValue;
			return this;
		}
		
		
		/**
		 * Populates the participant from its map the way the appointment does, but passes
		 * parentResource instead of this to every converter, so converted values are tied to the
		 * enclosing appointment. The map's id becomes the element-specific id of this block rather
		 * than a resource id.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// getIdPart keeps only the id part of the parsed IdDt, dropping any resource type or
			// version segment.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		
			// Same extension handling as the appointment: at most one value per URL is checked,
			// then the first value is taken, or null when the URL or the whole extension entry is
			// missing.
			boolean containsExtensions = valueMap.get("extension") != null;
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_OTHERPLACE) : null, _Participant.EXTURL_OTHERPLACE, 1);
			this.ourOtherPlace = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_OTHERPLACE)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_OTHERPLACE)).iterator().next() : null, StringDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_REASONCANCELLED) : null, _Participant.EXTURL_REASONCANCELLED, 1);
			this.ourReasonCancelled = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_REASONCANCELLED)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_REASONCANCELLED)).iterator().next() : null, CodingDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_SUBREASONCANCELLED) : null, _Participant.EXTURL_SUBREASONCANCELLED, 1);
			this.ourSubReasonCancelled = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_SUBREASONCANCELLED)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_SUBREASONCANCELLED)).iterator().next() : null, CodingDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_REBOOKEDTO) : null, _Participant.EXTURL_REBOOKEDTO, 1);
			this.ourRebookedTo = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_REBOOKEDTO)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_REBOOKEDTO)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_GRANT) : null, _Participant.EXTURL_GRANT, 1);
			this.ourGrant = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_GRANT)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_GRANT)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_START) : null, _Participant.EXTURL_START, 1);
			this.ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_START)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_START)).iterator().next() : null, InstantDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_END) : null, _Participant.EXTURL_END, 1);
			this.ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_END)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_END)).iterator().next() : null, InstantDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_COMMENT) : null, _Participant.EXTURL_COMMENT, 1);
			this.ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_COMMENT)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_COMMENT)).iterator().next() : null, StringDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList((containsExtensions) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(_Participant.EXTURL_TRANSLATION) : null, _Participant.EXTURL_TRANSLATION, 1);
			this.ourTranslation = ValueFromObjectUtil.getValueFromObject(valueMap, (containsExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(_Participant.EXTURL_TRANSLATION)) ? ((List<Object>)((MultiValuedMap<String, Object>)valueMap.get("extension")).get(_Participant.EXTURL_TRANSLATION)).iterator().next() : null, TranslationDt.class, parentResource);
			// Actor and status are base children read from their own keys, accepting a bare value
			// or a one-element list as in the appointment.
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_Participant.FIELD_ACTOR), _Participant.FIELD_ACTOR, 1);
			this.ourActor = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(_Participant.FIELD_ACTOR) instanceof List) ? ((List<Object>)valueMap.get(_Participant.FIELD_ACTOR)).get(0) : valueMap.get(_Participant.FIELD_ACTOR), ResourceReferenceDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_Participant.FIELD_STATUS), _Participant.FIELD_STATUS, 1);
			this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get(_Participant.FIELD_STATUS) instanceof List) ? ((List<Object>)valueMap.get(_Participant.FIELD_STATUS)).get(0) : valueMap.get(_Participant.FIELD_STATUS), ParticipationStatusEnum.VALUESET_BINDER);

			// Lists all nine participant extension URLs read above, again with parentResource as
			// the owner, so only other extensions in the map are treated as unknown.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String [] {
					_Participant.EXTURL_OTHERPLACE, _Participant.EXTURL_REASONCANCELLED, _Participant.EXTURL_SUBREASONCANCELLED, _Participant.EXTURL_REBOOKEDTO, 
					_Participant.EXTURL_GRANT, _Participant.EXTURL_START, _Participant.EXTURL_END, _Participant.EXTURL_COMMENT, _Participant.EXTURL_TRANSLATION
				}), valueMap);
				
		}			
		
		/**
		 * Returns the string values of one participant field for a participant.* key, or forwards
		 * translation.* keys to TranslationDt; an unknown key gives an empty list, and a null
		 * searchParam throws as in the appointment.
		 */
		public List<String> getFieldValuesForSearchParam(String searchParam) {
		
			List <String> valueList = new ArrayList<String>();
			
			switch (searchParam) {			
			
				case "participant.rebookedTo":
					if (this.ourRebookedTo != null) 
					{	
						valueList.add(this.ourRebookedTo.getReference().getValue());
					}
					break;
				// Sub-reason and reason codings add system|code, plus |code when the system is
				// null, matching the appointment-level coding rule.
				case "participant.subReasonCancelled":
					if (this.ourSubReasonCancelled != null) 
					{	
						String system = ourSubReasonCancelled.getSystem();
						valueList.add(system + "|" + ourSubReasonCancelled.getCode());
						if (system == null) 
						{
							valueList.add("|" + ourSubReasonCancelled.getCode());
						}
					}
					break;
				case "participant.otherPlace":
					if (this.ourOtherPlace != null) 
					{
						valueList.add(this.ourOtherPlace.toString());
					}
					break;
				case "participant.reasonCancelled":
					if (this.ourReasonCancelled != null) 
					{	
						String system = ourReasonCancelled.getSystem();
						valueList.add(system + "|" + ourReasonCancelled.getCode());
						if (system == null) 
						{
							valueList.add("|" + ourReasonCancelled.getCode());
						}
					}
					break;
				// Actor is searched by its reference string; an actor created blank by _getActor
				// gives an IdDt with a null value, which the cleanup removes.
				case "participant.actor":
					if (this.ourActor != null) 
					{	
						valueList.add(this.ourActor.getReference().getValue());
					}
					break;
				// Adds the participant's status code string; the appointment forwards
				// participant.status here for every participant and concatenates the results.
				case "participant.status":
					if (this.ourStatus != null) 
					{	
						valueList.add(this.ourStatus.getValue());
					}
					break;
				case "participant.grant":
					if (this.ourGrant != null) 
					{	
						valueList.add(this.ourGrant.getReference().getValue());
					}
					break;
				case "participant.start":
					if (this.ourStart != null) 
					{	
						valueList.add(this.ourStart.getValueAsString());
					}
					break;
				case "participant.end":
					if (this.ourEnd != null) 
					{	
						valueList.add(this.ourEnd.getValueAsString());
					}
					break;
				case "participant.comment":
					if (this.ourComment != null)
					{
						valueList.add(this.ourComment.toString());
					}
					break;
				// The prefix translation. is 12 characters long, so substring(12) passes
				// TranslationDt the bare name; for example, translation.translationApproved
				// becomes translationApproved.
				case "translation.translationLanguage":
				case "translation.translationArranged":
				case "translation.translationApproved":
					if (ourTranslation != null) {
						valueList.addAll(ourTranslation.getFieldValuesForSearchParam(searchParam.substring(12)));
					}
					break;
			}
			// Same cleanup as the appointment: exact null, null text and empty entries are
			// dropped, and combined strings such as null|A stay.
			valueList.removeAll(Arrays.asList(null,"null",""));
			return valueList;
		}

	    /**
	     * Every inherited Appointment.Participant accessor from here down throws
	     * UnsupportedOperationException, including the type and required accessors whose children
	     * allow no occurrences; participant data is reached through the underscore accessors
	     * above.
	     */
	    @Override
		@Deprecated
	    public BoundCodeableConceptDt addType() {
			throw new UnsupportedOperationException("Deprecated method");
		}

	    @Override
		@Deprecated
	    public BoundCodeableConceptDt addType(ParticipantTypeEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

	    @Override
		@Deprecated
	    public BoundCodeableConceptDt getTypeFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    /**
	     * The base actor accessors throw, so code holding a participant as Appointment.Participant
	     * cannot read or change the actor without casting to _Participant.
	     */
	    @Override
		@Deprecated
	    public ResourceReferenceDt getActor()
	    {
			throw new UnsupportedOperationException("Deprecated method");
	    }
	    
	    @Override
		@Deprecated
	    public Participant setActor(ResourceReferenceDt theValue)
	    {
			throw new UnsupportedOperationException("Deprecated method");
	    }
	    
	    @Override
		@Deprecated
	    public Participant setRequired( ParticipantRequiredEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public Participant setRequired( BoundCodeDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    /**
	     * Status setters throw, including the enum and bound-code overloads; _setStatus with a
	     * bound code is the replacement.
	     */
	    @Override
		@Deprecated
	    public Participant setStatus( ParticipationStatusEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public Participant setStatus( BoundCodeDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public Participant setType(ParticipantTypeEnum theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public Participant setType(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public BoundCodeDt getRequiredElement()
	    {
			throw new UnsupportedOperationException("Deprecated method");
	    }
	    
	    @Override
		@Deprecated
	    public BoundCodeDt getStatusElement()
	    {
			throw new UnsupportedOperationException("Deprecated method");
	    }
	    
	    @Override
		@Deprecated
	    public String getRequired() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public String getStatus() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	    
	    @Override
		@Deprecated
	    public List getType() {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		
	}



	
	
}
