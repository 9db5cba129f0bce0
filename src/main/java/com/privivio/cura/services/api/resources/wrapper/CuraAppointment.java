/*
 * Wraps an Appointment resource (HAPI FHIR DSTU2 model) that carries extra local fields, behind
 * typed getters and chainable setters. It also publishes the search-parameter names, client
 * parameter objects and include constants used to query such appointments. Every accessor casts
 * the inherited fhir field to CuraAppointmentFHIR and converts between wrapper types and the
 * underlying datatypes, through getBaseDt in one direction and a wrapping constructor in the
 * other. Participants live in a single list, split into kinds by an element-specific id tag that
 * each Participant subclass constructor writes. The typed participant methods filter or rebuild
 * that list by tag. A lazily built, synchronized static map turns JSON field paths into client
 * parameters for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR._Participant;
import com.privivio.cura.services.api.resources.fhir.common.OrderWithDurationDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.OrderWithDuration;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Class for FhirWrapper of CuraAppointment resource
 */
public class CuraAppointment extends FhirWrapper<CuraAppointmentFHIR>{

	//General items of the Cura AppointmentProfile
	public static final String FHIR_ID = "CuraAppointment";
	/**
	 * Base resource type name returned by getFhirName; FHIR_ID, the wrapper's own name, is what
	 * getFhirId returns instead.
	 */
	public static final String FHIR_NAME = "Appointment";
	/**
	 * Profile URI that registerProfile adds to meta when the resource has no profiles. When the
	 * resource already lists profiles, this one must be among them.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAppointment";

	//Names of JSON fields for client side parameters
	public static final String FIELD_APPOINTMENTREPETITION = "appointmentRepetition";
	/**
	 * Each FIELD_ constant is used by clientParamMap, either as a key on its own or as the prefix
	 * of nested keys such as reasonCancelled.code.
	 */
	public static final String FIELD_REASONCANCELLED = "reasonCancelled";
	public static final String FIELD_SUBREASONCANCELLED = "subReasonCancelled";
	public static final String FIELD_REBOOKEDTO = "rebookedTo";
	public static final String FIELD_STATUSCHANGEDATE = "statusChangeDate";
	public static final String FIELD_SINGLEVISITTYPE = "singleVisitType";
	public static final String FIELD_ORDER = "order";
	/**
	 * Used only as a prefix: clientParamMap holds orderWithDuration.plannedActivity and
	 * orderWithDuration.plannedActivityDuration, but no bare orderWithDuration key.
	 */
	public static final String FIELD_ORDERWITHDURATION = "orderWithDuration";
	public static final String FIELD_APPOINTMENTTYPE = "appointmentType";
	public static final String FIELD_DELIVERYSTATUS = "deliveryStatus";
	public static final String FIELD_ACTIVITIES = "activities";
	public static final String FIELD_MARKEDASDELETED = "markedAsDeleted";
	public static final String FIELD_MEETINGFORM = "meetingForm";
	public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
	public static final String FIELD_VIDEOMEETINGLINKGUEST = "videoMeetingLinkGuest";
	public static final String FIELD_RESPONSIBLEORGANISATION = "responsibleOrganisation";
	/**
	 * identifier is the one prefix that is joined with hyphens for two of its keys,
	 * identifier-period-start and identifier-period-end. Its other sub-keys are joined with dots.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_START = "start";
	public static final String FIELD_END = "end";
	public static final String FIELD_COMMENT = "comment";
	/**
	 * participant appears only as a prefix in clientParamMap. Each participant key maps to a
	 * constant of the nested Participant class, and there is no bare participant key.
	 */
	public static final String FIELD_PARTICIPANT = "participant";

	//Set of backing values for the part value sets
	public static final String VS_APPOINTMENTTYPE = "http://curafhir.dk/vs/appointment-type-valueSet";
	/**
	 * Value-set URIs for the coded fields. The setters bind their codes through each enum's
	 * VALUESET_BINDER, not through these strings.
	 */
	public static final String VS_DELIVERYSTATUS = "http://curafhir.dk/vs/appointment-delivery-status";
	public static final String VS_MEETINGFORM = "http://curafhir.dk/vs/appointment-meeting-form-valueSet";
	/**
	 * Value set for the status field, which getStatus and setStatus handle as
	 * AppointmentStatusEnum values.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/appointmentstatus";

	//Search parameter for strings used to query on the FHIR Server
	/** Fluent Client search parameter constant for <b>Appointment:appointmentRepetition</b> */
	@SearchParamDefinition(name="Appointment-appointmentRepetition", path="Appointment.appointmentRepetition")
	public static final String SP_APPOINTMENTREPETITION = "appointmentRepetition";
	/** Fluent Client search parameter constant for <b>Appointment:reasonCancelled</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled", path="Appointment.reasonCancelled")
	public static final String SP_REASONCANCELLED = "reasonCancelled";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled-system", path="Appointment.reasonCancelled.system")
	public static final String SP_REASONCANCELLED_SYSTEM = "reasonCancelled.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled-version", path="Appointment.reasonCancelled.version")
	public static final String SP_REASONCANCELLED_VERSION = "reasonCancelled.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled-code", path="Appointment.reasonCancelled.code")
	public static final String SP_REASONCANCELLED_CODE = "reasonCancelled.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled-display", path="Appointment.reasonCancelled.display")
	public static final String SP_REASONCANCELLED_DISPLAY = "reasonCancelled.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-reasonCancelled-userSelected", path="Appointment.reasonCancelled.userSelected")
	public static final String SP_REASONCANCELLED_USERSELECTED = "reasonCancelled.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:subReasonCancelled</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled", path="Appointment.subReasonCancelled")
	public static final String SP_SUBREASONCANCELLED = "subReasonCancelled";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled-system", path="Appointment.subReasonCancelled.system")
	public static final String SP_SUBREASONCANCELLED_SYSTEM = "subReasonCancelled.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled-version", path="Appointment.subReasonCancelled.version")
	public static final String SP_SUBREASONCANCELLED_VERSION = "subReasonCancelled.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled-code", path="Appointment.subReasonCancelled.code")
	public static final String SP_SUBREASONCANCELLED_CODE = "subReasonCancelled.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled-display", path="Appointment.subReasonCancelled.display")
	public static final String SP_SUBREASONCANCELLED_DISPLAY = "subReasonCancelled.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-subReasonCancelled-userSelected", path="Appointment.subReasonCancelled.userSelected")
	public static final String SP_SUBREASONCANCELLED_USERSELECTED = "subReasonCancelled.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:rebookedTo</b> */
	@SearchParamDefinition(name="Appointment-rebookedTo", path="Appointment.rebookedTo")
	public static final String SP_REBOOKEDTO = "rebookedTo";
	/** Fluent Client search parameter constant for <b>Appointment:statusChangeDate</b> */
	@SearchParamDefinition(name="Appointment-statusChangeDate", path="Appointment.statusChangeDate")
	public static final String SP_STATUSCHANGEDATE = "statusChangeDate";
	/** Fluent Client search parameter constant for <b>Appointment:singleVisitType</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType", path="Appointment.singleVisitType")
	public static final String SP_SINGLEVISITTYPE = "singleVisitType";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType-system", path="Appointment.singleVisitType.system")
	public static final String SP_SINGLEVISITTYPE_SYSTEM = "singleVisitType.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType-version", path="Appointment.singleVisitType.version")
	public static final String SP_SINGLEVISITTYPE_VERSION = "singleVisitType.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType-code", path="Appointment.singleVisitType.code")
	public static final String SP_SINGLEVISITTYPE_CODE = "singleVisitType.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType-display", path="Appointment.singleVisitType.display")
	public static final String SP_SINGLEVISITTYPE_DISPLAY = "singleVisitType.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-singleVisitType-userSelected", path="Appointment.singleVisitType.userSelected")
	public static final String SP_SINGLEVISITTYPE_USERSELECTED = "singleVisitType.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:order</b> */
	@SearchParamDefinition(name="Appointment-order", path="Appointment.order")
	public static final String SP_ORDER = "order";
	/** Fluent Client search parameter constant for <b>Appointment:plannedActivity</b> */
	@SearchParamDefinition(name="Appointment-orderWithDuration-plannedActivity", path="Appointment.orderWithDuration.plannedActivity")
	public static final String SP_ORDERWITHDURATION_PLANNEDACTIVITY = "orderWithDuration.plannedActivity";
	/** Fluent Client search parameter constant for <b>Appointment:plannedActivityDuration</b> */
	@SearchParamDefinition(name="Appointment-orderWithDuration-plannedActivityDuration", path="Appointment.orderWithDuration.plannedActivityDuration")
	public static final String SP_ORDERWITHDURATION_PLANNEDACTIVITYDURATION = "orderWithDuration.plannedActivityDuration";
	/** Fluent Client search parameter constant for <b>Appointment:appointmentType</b> */
	@SearchParamDefinition(name="Appointment-appointmentType", path="Appointment.appointmentType")
	public static final String SP_APPOINTMENTTYPE = "appointmentType";
	/** Fluent Client search parameter constant for <b>Appointment:deliveryStatus</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus", path="Appointment.deliveryStatus")
	public static final String SP_DELIVERYSTATUS = "deliveryStatus";
	/** Fluent Client search parameter constant for <b>Appointment:coding</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding", path="Appointment.deliveryStatus.coding")
	public static final String SP_DELIVERYSTATUS_CODING = "deliveryStatus.coding";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-system", path="Appointment.deliveryStatus.coding.system")
	public static final String SP_DELIVERYSTATUS_CODING_SYSTEM = "deliveryStatus.coding.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-version", path="Appointment.deliveryStatus.coding.version")
	public static final String SP_DELIVERYSTATUS_CODING_VERSION = "deliveryStatus.coding.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-code", path="Appointment.deliveryStatus.coding.code")
	public static final String SP_DELIVERYSTATUS_CODING_CODE = "deliveryStatus.coding.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-display", path="Appointment.deliveryStatus.coding.display")
	public static final String SP_DELIVERYSTATUS_CODING_DISPLAY = "deliveryStatus.coding.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-userSelected", path="Appointment.deliveryStatus.coding.userSelected")
	public static final String SP_DELIVERYSTATUS_CODING_USERSELECTED = "deliveryStatus.coding.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:text</b> */
	@SearchParamDefinition(name="Appointment-deliveryStatus-text", path="Appointment.deliveryStatus.text")
	public static final String SP_DELIVERYSTATUS_TEXT = "deliveryStatus.text";
	/** Fluent Client search parameter constant for <b>Appointment:activities</b> */
	@SearchParamDefinition(name="Appointment-activities", path="Appointment.activities")
	public static final String SP_ACTIVITIES = "activities";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-activities-system", path="Appointment.activities.system")
	public static final String SP_ACTIVITIES_SYSTEM = "activities.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-activities-version", path="Appointment.activities.version")
	public static final String SP_ACTIVITIES_VERSION = "activities.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-activities-code", path="Appointment.activities.code")
	public static final String SP_ACTIVITIES_CODE = "activities.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-activities-display", path="Appointment.activities.display")
	public static final String SP_ACTIVITIES_DISPLAY = "activities.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-activities-userSelected", path="Appointment.activities.userSelected")
	public static final String SP_ACTIVITIES_USERSELECTED = "activities.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:markedAsDeleted</b> */
	@SearchParamDefinition(name="Appointment-markedAsDeleted", path="Appointment.markedAsDeleted")
	public static final String SP_MARKEDASDELETED = "markedAsDeleted";
	/** Fluent Client search parameter constant for <b>Appointment:meetingForm</b> */
	@SearchParamDefinition(name="Appointment-meetingForm", path="Appointment.meetingForm")
	public static final String SP_MEETINGFORM = "meetingForm";
	/** Fluent Client search parameter constant for <b>Appointment:videoMeetingLink</b> */
	@SearchParamDefinition(name="Appointment-videoMeetingLink", path="Appointment.videoMeetingLink")
	public static final String SP_VIDEOMEETINGLINK = "videoMeetingLink";
	/** Fluent Client search parameter constant for <b>Appointment:videoMeetingLinkGuest</b> */
	@SearchParamDefinition(name="Appointment-videoMeetingLinkGuest", path="Appointment.videoMeetingLinkGuest")
	public static final String SP_VIDEOMEETINGLINKGUEST = "videoMeetingLinkGuest";
	/** Fluent Client search parameter constant for <b>Appointment:responsibleOrganisation</b> */
	@SearchParamDefinition(name="Appointment-responsibleOrganisation", path="Appointment.responsibleOrganisation")
	public static final String SP_RESPONSIBLEORGANISATION = "responsibleOrganisation";
	/** Fluent Client search parameter constant for <b>Appointment:identifier</b> */
	@SearchParamDefinition(name="Appointment-identifier", path="Appointment.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	/** Fluent Client search parameter constant for <b>Appointment:use</b> */
	@SearchParamDefinition(name="Appointment-identifier-use", path="Appointment.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	/** Fluent Client search parameter constant for <b>Appointment:type</b> */
	@SearchParamDefinition(name="Appointment-identifier-type", path="Appointment.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/** Fluent Client search parameter constant for <b>Appointment:coding</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding", path="Appointment.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding-system", path="Appointment.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	/** Fluent Client search parameter constant for <b>Appointment:version</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding-version", path="Appointment.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	/** Fluent Client search parameter constant for <b>Appointment:code</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding-code", path="Appointment.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	/** Fluent Client search parameter constant for <b>Appointment:display</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding-display", path="Appointment.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	/** Fluent Client search parameter constant for <b>Appointment:userSelected</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-coding-userSelected", path="Appointment.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	/** Fluent Client search parameter constant for <b>Appointment:text</b> */
	@SearchParamDefinition(name="Appointment-identifier-type-text", path="Appointment.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	/** Fluent Client search parameter constant for <b>Appointment:system</b> */
	@SearchParamDefinition(name="Appointment-identifier-system", path="Appointment.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	/** Fluent Client search parameter constant for <b>Appointment:value</b> */
	@SearchParamDefinition(name="Appointment-identifier-value", path="Appointment.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	/** Fluent Client search parameter constant for <b>Appointment:period</b> */
	@SearchParamDefinition(name="Appointment-identifier-period", path="Appointment.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/** Fluent Client search parameter constant for <b>Appointment:start</b> */
	@SearchParamDefinition(name="Appointment-identifier-period-start", path="Appointment.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	/** Fluent Client search parameter constant for <b>Appointment:end</b> */
	@SearchParamDefinition(name="Appointment-identifier-period-end", path="Appointment.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	/** Fluent Client search parameter constant for <b>Appointment:assigner</b> */
	@SearchParamDefinition(name="Appointment-identifier-assigner", path="Appointment.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	//# Root attributes
	/** Fluent Client search parameter constant for <b>Appointment:status</b> */
	@SearchParamDefinition(name="Appointment-status", path="Appointment.status")
	public static final String SP_STATUS = "status";
	/** Fluent Client search parameter constant for <b>Appointment:description</b> */
	@SearchParamDefinition(name="Appointment-description", path="Appointment.description")
	public static final String SP_DESCRIPTION = "description";
	/** Fluent Client search parameter constant for <b>Appointment:start</b> */
	@SearchParamDefinition(name="Appointment-start", path="Appointment.start")
	public static final String SP_START = "start";
	/** Fluent Client search parameter constant for <b>Appointment:end</b> */
	@SearchParamDefinition(name="Appointment-end", path="Appointment.end")
	public static final String SP_END = "end";
	/** Fluent Client search parameter constant for <b>Appointment:comment</b> */
	@SearchParamDefinition(name="Appointment-comment", path="Appointment.comment")
	public static final String SP_COMMENT = "comment";


	/** Fluent Client search parameter constant for <b>appointmentRepetition</b> */
	public static final FhirReferenceClientParam APPOINTMENTREPETITION = new FhirReferenceClientParam(SP_APPOINTMENTREPETITION);

	/** Fluent Client search parameter constant for <b>reasonCancelled</b> */
	public static final TokenClientParam REASONCANCELLED = new TokenClientParam(SP_REASONCANCELLED);
	/** Fluent Client search parameter constant for <b>reasonCancelled.system</b> */
	public static final UriClientParam REASONCANCELLED_SYSTEM = new UriClientParam(SP_REASONCANCELLED_SYSTEM);
	/** Fluent Client search parameter constant for <b>reasonCancelled.version</b> */
	public static final StringClientParam REASONCANCELLED_VERSION = new StringClientParam(SP_REASONCANCELLED_VERSION);
	/** Fluent Client search parameter constant for <b>reasonCancelled.code</b> */
	public static final StringClientParam REASONCANCELLED_CODE = new StringClientParam(SP_REASONCANCELLED_CODE);
	/** Fluent Client search parameter constant for <b>reasonCancelled.display</b> */
	public static final StringClientParam REASONCANCELLED_DISPLAY = new StringClientParam(SP_REASONCANCELLED_DISPLAY);
	/** Fluent Client search parameter constant for <b>reasonCancelled.userSelected</b> */
	public static final TokenClientParam REASONCANCELLED_USERSELECTED = new TokenClientParam(SP_REASONCANCELLED_USERSELECTED);

	/** Fluent Client search parameter constant for <b>subReasonCancelled</b> */
	public static final TokenClientParam SUBREASONCANCELLED = new TokenClientParam(SP_SUBREASONCANCELLED);
	/** Fluent Client search parameter constant for <b>subReasonCancelled.system</b> */
	public static final UriClientParam SUBREASONCANCELLED_SYSTEM = new UriClientParam(SP_SUBREASONCANCELLED_SYSTEM);
	/** Fluent Client search parameter constant for <b>subReasonCancelled.version</b> */
	public static final StringClientParam SUBREASONCANCELLED_VERSION = new StringClientParam(SP_SUBREASONCANCELLED_VERSION);
	/** Fluent Client search parameter constant for <b>subReasonCancelled.code</b> */
	public static final StringClientParam SUBREASONCANCELLED_CODE = new StringClientParam(SP_SUBREASONCANCELLED_CODE);
	/** Fluent Client search parameter constant for <b>subReasonCancelled.display</b> */
	public static final StringClientParam SUBREASONCANCELLED_DISPLAY = new StringClientParam(SP_SUBREASONCANCELLED_DISPLAY);
	/** Fluent Client search parameter constant for <b>subReasonCancelled.userSelected</b> */
	public static final TokenClientParam SUBREASONCANCELLED_USERSELECTED = new TokenClientParam(SP_SUBREASONCANCELLED_USERSELECTED);

	/** Fluent Client search parameter constant for <b>rebookedTo</b> */
	public static final FhirReferenceClientParam REBOOKEDTO = new FhirReferenceClientParam(SP_REBOOKEDTO);

	/** Fluent Client search parameter constant for <b>statusChangeDate</b> */
	public static final DateClientParam STATUSCHANGEDATE = new DateClientParam(SP_STATUSCHANGEDATE);

	/** Fluent Client search parameter constant for <b>singleVisitType</b> */
	public static final TokenClientParam SINGLEVISITTYPE = new TokenClientParam(SP_SINGLEVISITTYPE);
	/** Fluent Client search parameter constant for <b>singleVisitType.system</b> */
	public static final UriClientParam SINGLEVISITTYPE_SYSTEM = new UriClientParam(SP_SINGLEVISITTYPE_SYSTEM);
	/** Fluent Client search parameter constant for <b>singleVisitType.version</b> */
	public static final StringClientParam SINGLEVISITTYPE_VERSION = new StringClientParam(SP_SINGLEVISITTYPE_VERSION);
	/** Fluent Client search parameter constant for <b>singleVisitType.code</b> */
	public static final StringClientParam SINGLEVISITTYPE_CODE = new StringClientParam(SP_SINGLEVISITTYPE_CODE);
	/** Fluent Client search parameter constant for <b>singleVisitType.display</b> */
	public static final StringClientParam SINGLEVISITTYPE_DISPLAY = new StringClientParam(SP_SINGLEVISITTYPE_DISPLAY);
	/** Fluent Client search parameter constant for <b>singleVisitType.userSelected</b> */
	public static final TokenClientParam SINGLEVISITTYPE_USERSELECTED = new TokenClientParam(SP_SINGLEVISITTYPE_USERSELECTED);

	/** Fluent Client search parameter constant for <b>order</b> */
	public static final FhirReferenceClientParam ORDER = new FhirReferenceClientParam(SP_ORDER);

	/** Fluent Client search parameter constant for <b>orderWithDuration.plannedActivity</b> */
	public static final FhirReferenceClientParam ORDERWITHDURATION_PLANNEDACTIVITY = new FhirReferenceClientParam(SP_ORDERWITHDURATION_PLANNEDACTIVITY);
	/** Fluent Client search parameter constant for <b>orderWithDuration.plannedActivityDuration</b> */
	public static final TokenClientParam ORDERWITHDURATION_PLANNEDACTIVITYDURATION = new TokenClientParam(SP_ORDERWITHDURATION_PLANNEDACTIVITYDURATION);

	/** Fluent Client search parameter constant for <b>appointmentType</b> */
	public static final StringClientParam APPOINTMENTTYPE = new StringClientParam(SP_APPOINTMENTTYPE);

	/** Fluent Client search parameter constant for <b>deliveryStatus</b> */
	public static final TokenClientParam DELIVERYSTATUS = new TokenClientParam(SP_DELIVERYSTATUS);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding</b> */
	public static final TokenClientParam DELIVERYSTATUS_CODING = new TokenClientParam(SP_DELIVERYSTATUS_CODING);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding.system</b> */
	public static final UriClientParam DELIVERYSTATUS_CODING_SYSTEM = new UriClientParam(SP_DELIVERYSTATUS_CODING_SYSTEM);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding.version</b> */
	public static final StringClientParam DELIVERYSTATUS_CODING_VERSION = new StringClientParam(SP_DELIVERYSTATUS_CODING_VERSION);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding.code</b> */
	public static final StringClientParam DELIVERYSTATUS_CODING_CODE = new StringClientParam(SP_DELIVERYSTATUS_CODING_CODE);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding.display</b> */
	public static final StringClientParam DELIVERYSTATUS_CODING_DISPLAY = new StringClientParam(SP_DELIVERYSTATUS_CODING_DISPLAY);
	/** Fluent Client search parameter constant for <b>deliveryStatus.coding.userSelected</b> */
	public static final TokenClientParam DELIVERYSTATUS_CODING_USERSELECTED = new TokenClientParam(SP_DELIVERYSTATUS_CODING_USERSELECTED);

	/** Fluent Client search parameter constant for <b>deliveryStatus.text</b> */
	public static final StringClientParam DELIVERYSTATUS_TEXT = new StringClientParam(SP_DELIVERYSTATUS_TEXT);

	/** Fluent Client search parameter constant for <b>activities</b> */
	public static final TokenClientParam ACTIVITIES = new TokenClientParam(SP_ACTIVITIES);
	/** Fluent Client search parameter constant for <b>activities.system</b> */
	public static final UriClientParam ACTIVITIES_SYSTEM = new UriClientParam(SP_ACTIVITIES_SYSTEM);
	/** Fluent Client search parameter constant for <b>activities.version</b> */
	public static final StringClientParam ACTIVITIES_VERSION = new StringClientParam(SP_ACTIVITIES_VERSION);
	/** Fluent Client search parameter constant for <b>activities.code</b> */
	public static final StringClientParam ACTIVITIES_CODE = new StringClientParam(SP_ACTIVITIES_CODE);
	/** Fluent Client search parameter constant for <b>activities.display</b> */
	public static final StringClientParam ACTIVITIES_DISPLAY = new StringClientParam(SP_ACTIVITIES_DISPLAY);
	/** Fluent Client search parameter constant for <b>activities.userSelected</b> */
	public static final TokenClientParam ACTIVITIES_USERSELECTED = new TokenClientParam(SP_ACTIVITIES_USERSELECTED);

	/** Fluent Client search parameter constant for <b>markedAsDeleted</b> */
	public static final DateClientParam MARKEDASDELETED = new DateClientParam(SP_MARKEDASDELETED);

	/** Fluent Client search parameter constant for <b>meetingForm</b> */
	public static final StringClientParam MEETINGFORM = new StringClientParam(SP_MEETINGFORM);

	/** Fluent Client search parameter constant for <b>videoMeetingLink</b> */
	public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam(SP_VIDEOMEETINGLINK);

	/** Fluent Client search parameter constant for <b>videoMeetingLinkGuest</b> */
	public static final StringClientParam VIDEOMEETINGLINKGUEST = new StringClientParam(SP_VIDEOMEETINGLINKGUEST);

	/** Fluent Client search parameter constant for <b>responsibleOrganisation</b> */
	public static final FhirReferenceClientParam RESPONSIBLEORGANISATION = new FhirReferenceClientParam(SP_RESPONSIBLEORGANISATION);

	/** Fluent Client search parameter constant for <b>identifier</b> */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	/** Fluent Client search parameter constant for <b>identifier.use</b> */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	/** Fluent Client search parameter constant for <b>identifier.type</b> */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	/** Fluent Client search parameter constant for <b>identifier.type.coding</b> */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	/** Fluent Client search parameter constant for <b>identifier.type.coding.system</b> */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	/** Fluent Client search parameter constant for <b>identifier.type.coding.version</b> */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	/** Fluent Client search parameter constant for <b>identifier.type.coding.code</b> */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	/** Fluent Client search parameter constant for <b>identifier.type.coding.display</b> */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	/** Fluent Client search parameter constant for <b>identifier.type.coding.userSelected</b> */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	/** Fluent Client search parameter constant for <b>identifier.type.text</b> */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	/** Fluent Client search parameter constant for <b>identifier.system</b> */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	/** Fluent Client search parameter constant for <b>identifier.value</b> */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	/** Fluent Client search parameter constant for <b>identifier.period</b> */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	/** Fluent Client search parameter constant for <b>identifier.period.start</b> */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	/** Fluent Client search parameter constant for <b>identifier.period.end</b> */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	/** Fluent Client search parameter constant for <b>identifier.assigner</b> */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

	/** Fluent Client search parameter constant for <b>status</b> */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/** Fluent Client search parameter constant for <b>description</b> */
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);

	/** Fluent Client search parameter constant for <b>start</b> */
	public static final DateClientParam START = new DateClientParam(SP_START);

	/** Fluent Client search parameter constant for <b>end</b> */
	public static final DateClientParam END = new DateClientParam(SP_END);

	/** Fluent Client search parameter constant for <b>comment</b> */
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

	//Set of include statements
	/** Fluent Client include constant for <b>appointmentRepetition</b> */
	public static final Include INCLUDE_APPOINTMENTREPETITION = new Include("Appointment:appointmentRepetition");
	/** Fluent Client include constant for <b>rebookedTo</b> */
	public static final Include INCLUDE_REBOOKEDTO = new Include("Appointment:rebookedTo");
	/** Fluent Client include constant for <b>order</b> */
	public static final Include INCLUDE_ORDER = new Include("Appointment:order");
	/** Fluent Client include constant for <b>orderWithDuration.plannedActivity</b> */
	public static final Include INCLUDE_ORDERWITHDURATION_PLANNEDACTIVITY = new Include("Appointment:orderWithDuration.plannedActivity");
	/** Fluent Client include constant for <b>responsibleOrganisation</b> */
	public static final Include INCLUDE_RESPONSIBLEORGANISATION = new Include("Appointment:responsibleOrganisation");
    //participant
    public static final Include INCLUDE_PARTICIPANT_REBOOKEDTO = new Include("Appointment:participant.rebookedTo");
    /**
     * Include constants name a reference path as ResourceType:path. These participant includes ask
     * the server to return, along with the appointments, the resources that the participants'
     * rebookedTo, grant or actor references point to.
     */
    public static final Include INCLUDE_PARTICIPANT_GRANT = new Include("Appointment:participant.grant");
    /**
     * A participant's actor may be a citizen, practitioner, device, location or group session,
     * going by the setActorAs methods of Participant.
     */
    public static final Include INCLUDE_PARTICIPANT_ACTOR = new Include("Appointment:participant.actor");

	/**
	 * Delegates with null, so a new empty CuraAppointmentFHIR is created and FHIR_PROFILE is
	 * written into its empty meta.
	 */
	public CuraAppointment() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one for null, and then calls registerProfile. A resource
	 * whose meta lists other profiles but not FHIR_PROFILE makes this constructor throw
	 * IllegalStateException.
	 */
	public CuraAppointment(CuraAppointmentFHIR theFhir) {
		super(theFhir == null ? new CuraAppointmentFHIR() : theFhir);
		registerProfile();
	}

	/**
	 * Reads the meta profile URIs into plain strings first, so the check compares values rather
	 * than datatype objects. Example: empty meta gets FHIR_PROFILE added; meta listing only some
	 * other URI throws; meta listing FHIR_PROFILE among others is left unchanged.
	 */
	private void registerProfile() {
		List<String> profile = fhir.getMeta().getProfile().stream().map(na -> na.getValue()).collect(Collectors.toList());
		if (profile.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// contains is an exact string comparison, so a URI that differs only by a trailing
			// slash or added suffix counts as absent and the constructor throws.
			if (!profile.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profile);
			}
		}
	}

	/**
	 * Returns a Reference built around this appointment, typed to CuraAppointment so that setters
	 * expecting an appointment reference accept it.
	 */
	@Override
	public Reference<CuraAppointment> getReference() {
		return new Reference<>(this);
	}

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile reads the profile through this method, so its return value is the one
	 * checked and added at construction.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	// Appointment.appointmentRepetition
	public Reference<CuraAppointmentSeries> getAppointmentRepetition() {
		// Never returns null: the result is a new Reference around whatever
		// _getAppointmentRepetition yields, so an absent link has to be detected on the wrapped
		// value.
		return new Reference<>(((CuraAppointmentFHIR) fhir)._getAppointmentRepetition());
	}
	
	/**
	 * A null argument is handed to the underlying setter as null; otherwise the wrapper's base
	 * datatype is stored. Returns this so setters can be chained.
	 */
	public CuraAppointment setAppointmentRepetition(Reference<CuraAppointmentSeries> theValue) {
		((CuraAppointmentFHIR) fhir)._setAppointmentRepetition(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Appointment.reasonCancelled
	public Coding getReasonCancelled() {
		// As with the reference getters, a new Coding wrapper is always built, so an unset reason
		// is not reported as null.
		return new Coding(((CuraAppointmentFHIR) fhir)._getReasonCancelled());
	}
	
	/**
	 * null is passed through to _setReasonCancelled; otherwise the Coding's base datatype is
	 * stored.
	 */
	public CuraAppointment setReasonCancelled(Coding theValue) {
		((CuraAppointmentFHIR) fhir)._setReasonCancelled(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Appointment.subReasonCancelled
	public Coding getSubReasonCancelled() {
		// Same pattern as reasonCancelled, but reads the separate sub-reason coding.
		return new Coding(((CuraAppointmentFHIR) fhir)._getSubReasonCancelled());
	}
	
	/**
	 * Writes only the sub-reason; reasonCancelled is a separate field and is not touched.
	 */
	public CuraAppointment setSubReasonCancelled(Coding theValue) {
		((CuraAppointmentFHIR) fhir)._setSubReasonCancelled(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Appointment.rebookedTo
	public Reference<CuraAppointment> getRebookedTo() {
		// The target type is CuraAppointment, so this reference links one appointment to another.
		return new Reference<>(((CuraAppointmentFHIR) fhir)._getRebookedTo());
	}
	
	/**
	 * null is passed through to _setRebookedTo; otherwise the reference's base datatype is stored.
	 */
	public CuraAppointment setRebookedTo(Reference<CuraAppointment> theValue) {
		((CuraAppointmentFHIR) fhir)._setRebookedTo(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
    // Appointment.statusChangeDate
    public Date getStatusChangeDate() {
        // Unwraps the stored datatype to a java.util.Date by calling getValue on what
        // _getStatusChangeDate returns.
        return ((CuraAppointmentFHIR) fhir)._getStatusChangeDate().getValue();
    }

    /**
     * Stored as a DateTimeDt, whereas start, end and markedAsDeleted are stored as InstantDt, so
     * the two kinds of date field are built with different datatypes.
     */
    public CuraAppointment setStatusChangeDate(Date theValue) {
        ((CuraAppointmentFHIR) fhir)._setStatusChangeDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
    // Appointment.singleVisitType
    public Coding getSingleVisitType() {
        // Always returns a new Coding wrapper, never null, in the same way as reasonCancelled.
        return new Coding(((CuraAppointmentFHIR) fhir)._getSingleVisitType());
    }

    /**
     * null is passed through; otherwise the Coding's base datatype becomes the single visit type.
     */
    public CuraAppointment setSingleVisitType(Coding theValue) {
        ((CuraAppointmentFHIR) fhir)._setSingleVisitType(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
	// Appointment.order
	public List<Reference<CuraPlannedProcedureRequest>> getOrders() {
		// Copies the stored references into a new list of Reference wrappers, keeping order and
		// null entries, and returns it unmodifiable. Adding to the result throws
		// UnsupportedOperationException, so changes go through addOrder or setOrders.
		List<ResourceReferenceDt> list = ((CuraAppointmentFHIR) fhir)._getOrder();
		List<Reference<CuraPlannedProcedureRequest>> result = new ArrayList<Reference<CuraPlannedProcedureRequest>>();
		for (ResourceReferenceDt item : list) {
			// A null entry stays null at the same index, so the result always has the same size as
			// the stored list.
			result.add(item == null ? null : new Reference<CuraPlannedProcedureRequest>(item));
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * null passes null to _setOrder. A list is unwrapped element by element into a new list, null
	 * elements kept, and that new list replaces the stored one. Example: [a, null] stores
	 * [a.getBaseDt(), null].
	 */
	public CuraAppointment setOrders(List<Reference<CuraPlannedProcedureRequest>> theList) {
		if (theList == null) {
			((CuraAppointmentFHIR) fhir)._setOrder(null);
			return this;
		}
		List<ResourceReferenceDt> list = new ArrayList<ResourceReferenceDt>();
		for (Reference<CuraPlannedProcedureRequest> item : theList) {
			list.add(item == null ? null : item.getBaseDt());
		}
		((CuraAppointmentFHIR) fhir)._setOrder(list);
		return this;
	}
	
	/**
	 * Appends to the list returned by _getOrder rather than replacing it. A null argument appends
	 * a null entry.
	 */
	public CuraAppointment addOrder(Reference<CuraPlannedProcedureRequest> theValue) {
		((CuraAppointmentFHIR) fhir)._getOrder().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Appointment.orderWithDuration
	public List<OrderWithDuration> getOrderWithDurations() {
		// Same conversion as getOrders, wrapping each OrderWithDurationDt in an OrderWithDuration;
		// the result is unmodifiable and keeps null entries.
		List<OrderWithDurationDt> list = ((CuraAppointmentFHIR) fhir)._getOrderWithDuration();
		List<OrderWithDuration> result = new ArrayList<OrderWithDuration>();
		for (OrderWithDurationDt item : list) {
			result.add(item == null ? null : new OrderWithDuration(item));
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * Replaces the whole stored list; null passes null through, and null elements of the argument
	 * are kept as null entries.
	 */
	public CuraAppointment setOrderWithDurations(List<OrderWithDuration> theList) {
		if (theList == null) {
			((CuraAppointmentFHIR) fhir)._setOrderWithDuration(null);
			return this;
		}
		List<OrderWithDurationDt> list = new ArrayList<OrderWithDurationDt>();
		for (OrderWithDuration item : theList) {
			list.add(item == null ? null : item.getBaseDt());
		}
		((CuraAppointmentFHIR) fhir)._setOrderWithDuration(list);
		return this;
	}
	
	/**
	 * Appends one entry, null included, to the list that _getOrderWithDuration returns.
	 */
	public CuraAppointment addOrderWithDuration(OrderWithDuration theValue) {
		((CuraAppointmentFHIR) fhir)._getOrderWithDuration().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty OrderWithDuration, appends its base datatype through the one-argument
	 * overload, and returns the wrapper so the caller can fill in the planned activity and its
	 * duration.
	 */
	public OrderWithDuration addOrderWithDuration() {
		OrderWithDuration anyValue = new OrderWithDuration();
		addOrderWithDuration(anyValue);
		return anyValue;
	}
	// Appointment.appointmentType
	public AppointmentTypeValueSet getAppointmentType() {
		// An empty bound code maps to null, so no enum lookup is attempted on an absent code.
		if (((CuraAppointmentFHIR) fhir)._getAppointmentType().isEmpty()) {
			return null;
		}
		return ((CuraAppointmentFHIR) fhir)._getAppointmentType().getValueAsEnum();
	}

	/**
	 * Builds a BoundCodeDt with AppointmentTypeValueSet's binder, which ties the stored code to
	 * the enum value; null clears the field instead.
	 */
	public CuraAppointment setAppointmentType(AppointmentTypeValueSet theValue) {
		((CuraAppointmentFHIR) fhir)._setAppointmentType(theValue == null ? null :  new BoundCodeDt<AppointmentTypeValueSet>(AppointmentTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}
	// Appointment.deliveryStatus
	public AppointmentDeliveryStatus getDeliveryStatus() {
		// The delivery status is a codeable concept, so getValueAsEnum gives a set of enum values;
		// an empty set means the field is unset and yields null.
		if (((CuraAppointmentFHIR) fhir)._getDeliveryStatus().getValueAsEnum().isEmpty()) {
			return null;
		}
		// Returns the first value the set's iterator gives. When the status was written by
		// setDeliveryStatus, the set holds exactly one value, so that value comes back.
		return ((CuraAppointmentFHIR) fhir)._getDeliveryStatus().getValueAsEnum().iterator().next();
	}
	
	/**
	 * Wraps the single value in Collections.singleton, so the codeable concept holds one value
	 * bound through AppointmentDeliveryStatus's binder; null clears the field.
	 */
	public CuraAppointment setDeliveryStatus(AppointmentDeliveryStatus theValue) {
		((CuraAppointmentFHIR) fhir)._setDeliveryStatus(theValue == null ? null : new BoundCodeableConceptDt<AppointmentDeliveryStatus>(AppointmentDeliveryStatus.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}
	// Appointment.activities
	public List<Coding> getActivities() {
		// Activities are a repeating list of codings, returned as an unmodifiable list of Coding
		// wrappers in stored order, with null entries kept.
		List<CodingDt> list = ((CuraAppointmentFHIR) fhir)._getActivities();
		List<Coding> result = new ArrayList<Coding>();
		for (CodingDt item : list) {
			result.add(item == null ? null : new Coding(item));
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * Replaces all activities. null passes null through; otherwise each Coding is unwrapped into a
	 * new list, null elements kept.
	 */
	public CuraAppointment setActivities(List<Coding> theList) {
		if (theList == null) {
			((CuraAppointmentFHIR) fhir)._setActivities(null);
			return this;
		}
		List<CodingDt> list = new ArrayList<CodingDt>();
		for (Coding item : theList) {
			list.add(item == null ? null : item.getBaseDt());
		}
		((CuraAppointmentFHIR) fhir)._setActivities(list);
		return this;
	}
	
	/**
	 * Despite the plural name, each call appends exactly one coding, or a null entry for a null
	 * argument.
	 */
	public CuraAppointment addActivities(Coding theValue) {
		((CuraAppointmentFHIR) fhir)._getActivities().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Appends an empty Coding and returns its wrapper for the caller to fill in.
	 */
	public Coding addActivities() {
		Coding anyValue = new Coding();
		addActivities(anyValue);
		return anyValue;
	}
	// Appointment.markedAsDeleted
	public Date getMarkedAsDeleted() {
		// markedAsDeleted holds an instant, not a boolean flag, which is why its client parameter
		// is a DateClientParam.
		return ((CuraAppointmentFHIR) fhir)._getMarkedAsDeleted().getValue();
	}
	
	/**
	 * Stored as an InstantDt; null clears the field.
	 */
	public CuraAppointment setMarkedAsDeleted(Date theValue) {
		((CuraAppointmentFHIR) fhir)._setMarkedAsDeleted(theValue == null ? null : new InstantDt(theValue));
		return this;
	}
	// Appointment.meetingForm
	public AppointmentMeetingForm getMeetingForm() {
		// An empty bound code maps to null, as in getAppointmentType.
		if (((CuraAppointmentFHIR) fhir)._getMeetingForm().isEmpty()) {
			return null;
		}
		return ((CuraAppointmentFHIR) fhir)._getMeetingForm().getValueAsEnum();
	}
	
	/**
	 * Binds the code through AppointmentMeetingForm's binder; null clears the field.
	 */
	public CuraAppointment setMeetingForm(AppointmentMeetingForm theValue) {
		((CuraAppointmentFHIR) fhir)._setMeetingForm(theValue == null ? null : new BoundCodeDt<AppointmentMeetingForm>(AppointmentMeetingForm.VALUESET_BINDER, theValue));
		return this;
	}
	// Appointment.videoMeetingLink
	public String getVideoMeetingLink() {
		// Plain string field, returned as stored via getValue on the underlying StringDt.
		return ((CuraAppointmentFHIR) fhir)._getVideoMeetingLink().getValue();
	}
	
	/**
	 * Wraps the text in a StringDt; null clears the field.
	 */
	public CuraAppointment setVideoMeetingLink(String theValue) {
		((CuraAppointmentFHIR) fhir)._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	// Appointment.videoMeetingLinkGuest
	public String getVideoMeetingLinkGuest() {
		// Separate link field from videoMeetingLink; the two are read and written independently.
		return ((CuraAppointmentFHIR) fhir)._getVideoMeetingLinkGuest().getValue();
	}
	
	/**
	 * Wraps the text in a StringDt; null clears the field and leaves videoMeetingLink unchanged.
	 */
	public CuraAppointment setVideoMeetingLinkGuest(String theValue) {
		((CuraAppointmentFHIR) fhir)._setVideoMeetingLinkGuest(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	// Appointment.responsibleOrganisation
	public Reference<CuraOrganization> getResponsibleOrganisation() {
		// Never null: a new Reference is built even when no organisation is set.
		return new Reference<>(((CuraAppointmentFHIR) fhir)._getResponsibleOrganisation());
	}
	
	/**
	 * null is passed through; otherwise the organisation reference's base datatype is stored.
	 */
	public CuraAppointment setResponsibleOrganisation(Reference<CuraOrganization> theValue) {
		((CuraAppointmentFHIR) fhir)._setResponsibleOrganisation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// Appointment.identifier
	public List<Identifier> getIdentifiers() {
		// Wraps each stored IdentifierDt in an Identifier, keeping order and nulls, and returns
		// the list unmodifiable.
		List<IdentifierDt> list = ((CuraAppointmentFHIR) fhir)._getIdentifier();
		List<Identifier> result = new ArrayList<Identifier>();
		for (IdentifierDt item : list) {
			result.add(item == null ? null : new Identifier(item));
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * Replaces every identifier. null passes null through, and null elements of the argument
	 * become null entries.
	 */
	public CuraAppointment setIdentifiers(List<Identifier> theList) {
		if (theList == null) {
			((CuraAppointmentFHIR) fhir)._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> list = new ArrayList<IdentifierDt>();
		for (Identifier item : theList) {
			list.add(item == null ? null : item.getBaseDt());
		}
		((CuraAppointmentFHIR) fhir)._setIdentifier(list);
		return this;
	}
	
	/**
	 * Appends to the list returned by _getIdentifier; earlier identifiers stay.
	 */
	public CuraAppointment addIdentifier(Identifier theValue) {
		((CuraAppointmentFHIR) fhir)._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Appends an empty Identifier and returns it for the caller to fill in.
	 */
	public Identifier addIdentifier() {
		Identifier anyValue = new Identifier();
		addIdentifier(anyValue);
		return anyValue;
	}
	//# Root attributes
	// Appointment.status
	public AppointmentStatusEnum getStatus() {
		// An empty status code yields null rather than an enum lookup.
		if (((CuraAppointmentFHIR) fhir)._getStatus().isEmpty()) {
			return null;
		}
		return ((CuraAppointmentFHIR) fhir)._getStatus().getValueAsEnum();
	}
	
	/**
	 * Binds the code through AppointmentStatusEnum.VALUESET_BINDER; null clears the field.
	 */
	public CuraAppointment setStatus(AppointmentStatusEnum theValue) {
		((CuraAppointmentFHIR) fhir)._setStatus(theValue == null ? null : new BoundCodeDt<AppointmentStatusEnum>(AppointmentStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	// Appointment.description
	public String getDescription() {
		// Plain string field, returned via getValue on the stored StringDt.
		return ((CuraAppointmentFHIR) fhir)._getDescription().getValue();
	}
	
	/**
	 * Wraps the text in a StringDt; null clears the field.
	 */
	public CuraAppointment setDescription(String theValue) {
		((CuraAppointmentFHIR) fhir)._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	// Appointment.start
	public Date getStart() {
		// The appointment-level start; each participant has its own start, read through
		// Participant.getStart.
		return ((CuraAppointmentFHIR) fhir)._getStart().getValue();
	}
	
	/**
	 * Each date is stored on its own as an InstantDt; setting start does not touch end.
	 */
	public CuraAppointment setStart(Date theValue) {
		((CuraAppointmentFHIR) fhir)._setStart(theValue == null ? null : new InstantDt(theValue));
		return this;
	}
	// Appointment.end
	public Date getEnd() {
		// The appointment-level end, separate from the participants' own end values.
		return ((CuraAppointmentFHIR) fhir)._getEnd().getValue();
	}
	
	/**
	 * Stored as an InstantDt; null clears the field.
	 */
	public CuraAppointment setEnd(Date theValue) {
		((CuraAppointmentFHIR) fhir)._setEnd(theValue == null ? null : new InstantDt(theValue));
		return this;
	}
	// Appointment.comment
	public String getComment() {
		// Appointment-level comment, separate from Participant.getComment.
		return ((CuraAppointmentFHIR) fhir)._getComment().getValue();
	}
	
	/**
	 * Wraps the text in a StringDt; null clears the field.
	 */
	public CuraAppointment setComment(String theValue) {
		((CuraAppointmentFHIR) fhir)._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	// Appointment.participant
	public List<Participant> getParticipants() {
		// Returns participants of every kind as plain Participant wrappers, in stored order and
		// unmodifiable. The kind-specific getters below filter this same underlying list by tag.
		List<_Participant> list = ((CuraAppointmentFHIR) fhir)._getParticipant();
		List<Participant> result = new ArrayList<Participant>();
		for (_Participant item : list) {
			result.add(item == null ? null : new Participant(item));
		}
		return Collections.unmodifiableList(result);
	}
	
	/**
	 * Sets no tag here: only the subclass constructors write an element-specific id. A plain
	 * Participant added this way is therefore returned by getParticipants, but by a typed getter
	 * only if its element already carries a matching id.
	 */
	public CuraAppointment addParticipant(Participant theValue) {
		((CuraAppointmentFHIR) fhir)._getParticipant().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Appends an empty, untagged Participant and returns it for the caller to fill in.
	 */
	public Participant addParticipant() {
		Participant anyValue = new Participant();
		addParticipant(anyValue);
		return anyValue;
	}

	
	@Override
	public List<String> getFieldValuesForSearchParam(String paramName) {
		// Delegates the lookup of a search parameter's field values to the resource object.
		return ((CuraAppointmentFHIR) fhir).getFieldValuesForSearchParam(paramName);
	}
	
	/**
	 * Shared by all instances. It is built on the first getClientParamMap call, kept from then on,
	 * and only read or written inside that synchronized method.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Maps each supported JSON field path to its client parameter, covering root fields, nested
	 * coding and identifier parts, and participant fields. Keys are FIELD_ names plus a suffix.
	 * Example: FIELD_REASONCANCELLED plus .code gives reasonCancelled.code, which maps to
	 * REASONCANCELLED_CODE.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// _id maps to the generic resource id parameter RES_ID, not to an Appointment field.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_APPOINTMENTREPETITION, APPOINTMENTREPETITION);
		clientParamMap.put(FIELD_REASONCANCELLED, REASONCANCELLED);
		clientParamMap.put(FIELD_REASONCANCELLED + ".system", REASONCANCELLED_SYSTEM);
		clientParamMap.put(FIELD_REASONCANCELLED + ".version", REASONCANCELLED_VERSION);
		clientParamMap.put(FIELD_REASONCANCELLED + ".code", REASONCANCELLED_CODE);
		clientParamMap.put(FIELD_REASONCANCELLED + ".display", REASONCANCELLED_DISPLAY);
		clientParamMap.put(FIELD_REASONCANCELLED + ".userSelected", REASONCANCELLED_USERSELECTED);
		clientParamMap.put(FIELD_SUBREASONCANCELLED, SUBREASONCANCELLED);
		clientParamMap.put(FIELD_SUBREASONCANCELLED + ".system", SUBREASONCANCELLED_SYSTEM);
		clientParamMap.put(FIELD_SUBREASONCANCELLED + ".version", SUBREASONCANCELLED_VERSION);
		clientParamMap.put(FIELD_SUBREASONCANCELLED + ".code", SUBREASONCANCELLED_CODE);
		clientParamMap.put(FIELD_SUBREASONCANCELLED + ".display", SUBREASONCANCELLED_DISPLAY);
		clientParamMap.put(FIELD_SUBREASONCANCELLED + ".userSelected", SUBREASONCANCELLED_USERSELECTED);
		clientParamMap.put(FIELD_REBOOKEDTO, REBOOKEDTO);
		clientParamMap.put(FIELD_STATUSCHANGEDATE, STATUSCHANGEDATE);
		clientParamMap.put(FIELD_SINGLEVISITTYPE, SINGLEVISITTYPE);
		clientParamMap.put(FIELD_SINGLEVISITTYPE + ".system", SINGLEVISITTYPE_SYSTEM);
		clientParamMap.put(FIELD_SINGLEVISITTYPE + ".version", SINGLEVISITTYPE_VERSION);
		clientParamMap.put(FIELD_SINGLEVISITTYPE + ".code", SINGLEVISITTYPE_CODE);
		clientParamMap.put(FIELD_SINGLEVISITTYPE + ".display", SINGLEVISITTYPE_DISPLAY);
		clientParamMap.put(FIELD_SINGLEVISITTYPE + ".userSelected", SINGLEVISITTYPE_USERSELECTED);
		clientParamMap.put(FIELD_ORDER, ORDER);
		// Only these two orderWithDuration sub-keys are mapped; a lookup of orderWithDuration
		// alone returns null.
		clientParamMap.put(FIELD_ORDERWITHDURATION + ".plannedActivity", ORDERWITHDURATION_PLANNEDACTIVITY);
		clientParamMap.put(FIELD_ORDERWITHDURATION + ".plannedActivityDuration", ORDERWITHDURATION_PLANNEDACTIVITYDURATION);
		clientParamMap.put(FIELD_APPOINTMENTTYPE, APPOINTMENTTYPE);
		clientParamMap.put(FIELD_DELIVERYSTATUS, DELIVERYSTATUS);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding", DELIVERYSTATUS_CODING);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding.system", DELIVERYSTATUS_CODING_SYSTEM);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding.version", DELIVERYSTATUS_CODING_VERSION);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding.code", DELIVERYSTATUS_CODING_CODE);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding.display", DELIVERYSTATUS_CODING_DISPLAY);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".coding.userSelected", DELIVERYSTATUS_CODING_USERSELECTED);
		clientParamMap.put(FIELD_DELIVERYSTATUS + ".text", DELIVERYSTATUS_TEXT);
		clientParamMap.put(FIELD_ACTIVITIES, ACTIVITIES);
		clientParamMap.put(FIELD_ACTIVITIES + ".system", ACTIVITIES_SYSTEM);
		clientParamMap.put(FIELD_ACTIVITIES + ".version", ACTIVITIES_VERSION);
		clientParamMap.put(FIELD_ACTIVITIES + ".code", ACTIVITIES_CODE);
		clientParamMap.put(FIELD_ACTIVITIES + ".display", ACTIVITIES_DISPLAY);
		clientParamMap.put(FIELD_ACTIVITIES + ".userSelected", ACTIVITIES_USERSELECTED);
		clientParamMap.put(FIELD_MARKEDASDELETED, MARKEDASDELETED);
		clientParamMap.put(FIELD_MEETINGFORM, MEETINGFORM);
		clientParamMap.put(FIELD_VIDEOMEETINGLINK, VIDEOMEETINGLINK);
		clientParamMap.put(FIELD_VIDEOMEETINGLINKGUEST, VIDEOMEETINGLINKGUEST);
		clientParamMap.put(FIELD_RESPONSIBLEORGANISATION, RESPONSIBLEORGANISATION);
		clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
		clientParamMap.put(FIELD_IDENTIFIER + ".use", IDENTIFIER_USE);
		clientParamMap.put(FIELD_IDENTIFIER + ".type", IDENTIFIER_TYPE);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(FIELD_IDENTIFIER + ".type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(FIELD_IDENTIFIER + ".system", IDENTIFIER_SYSTEM);
		clientParamMap.put(FIELD_IDENTIFIER + ".value", IDENTIFIER_VALUE);
		clientParamMap.put(FIELD_IDENTIFIER + ".period", IDENTIFIER_PERIOD);
		// These keys use hyphens to match the SP_ strings of the two parameters, so a lookup of
		// identifier.period.start finds nothing.
		clientParamMap.put(FIELD_IDENTIFIER + "-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put(FIELD_IDENTIFIER + "-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put(FIELD_IDENTIFIER + ".assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(FIELD_START, START);
		clientParamMap.put(FIELD_END, END);
		clientParamMap.put(FIELD_COMMENT, COMMENT);
		// Participant keys put participant. in front of the nested field names and map to
		// Participant's own constants, whose SP_ strings already start with participant.
		clientParamMap.put(FIELD_PARTICIPANT + ".otherPlace", Participant.OTHERPLACE);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled", Participant.REASONCANCELLED);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled.system", Participant.REASONCANCELLED_SYSTEM);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled.version", Participant.REASONCANCELLED_VERSION);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled.code", Participant.REASONCANCELLED_CODE);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled.display", Participant.REASONCANCELLED_DISPLAY);
		clientParamMap.put(FIELD_PARTICIPANT + ".reasonCancelled.userSelected", Participant.REASONCANCELLED_USERSELECTED);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled", Participant.SUBREASONCANCELLED);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled.system", Participant.SUBREASONCANCELLED_SYSTEM);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled.version", Participant.SUBREASONCANCELLED_VERSION);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled.code", Participant.SUBREASONCANCELLED_CODE);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled.display", Participant.SUBREASONCANCELLED_DISPLAY);
		clientParamMap.put(FIELD_PARTICIPANT + ".subReasonCancelled.userSelected", Participant.SUBREASONCANCELLED_USERSELECTED);
		clientParamMap.put(FIELD_PARTICIPANT + ".rebookedTo", Participant.REBOOKEDTO);
		clientParamMap.put(FIELD_PARTICIPANT + ".grant", Participant.GRANT);
		clientParamMap.put(FIELD_PARTICIPANT + ".start", Participant.START);
		clientParamMap.put(FIELD_PARTICIPANT + ".end", Participant.END);
		clientParamMap.put(FIELD_PARTICIPANT + ".comment", Participant.COMMENT);
		// translation has only these three sub-keys; there is no key for translation by itself.
		clientParamMap.put(FIELD_PARTICIPANT + ".translation.translationLanguage", Participant.TRANSLATION_TRANSLATIONLANGUAGE);
		clientParamMap.put(FIELD_PARTICIPANT + ".translation.translationApproved", Participant.TRANSLATION_TRANSLATIONAPPROVED);
		clientParamMap.put(FIELD_PARTICIPANT + ".translation.translationArranged", Participant.TRANSLATION_TRANSLATIONARRANGED);
		clientParamMap.put(FIELD_PARTICIPANT + ".actor", Participant.ACTOR);
		clientParamMap.put(FIELD_PARTICIPANT + ".status", Participant.STATUS);
	}

	/**
	 * Synchronized, so two concurrent first calls cannot both build the map. Each call wraps the
	 * shared map in a new unmodifiable view, so callers cannot change the shared entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() { //Static getter
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String theParamName) {
		// Looks the name up in the shared map. An unknown name, or null, gives null, because
		// HashMap.get returns null for an absent key.
		return getClientParamMap().get(theParamName);
	}
	
    /**
     * get the list of participants of a specific type
     */
    private List<Participant> getParticipants(ParticipantType participantType) {
        // Compares the kind's id with equals on the element-specific id, so a participant with no
        // id is skipped rather than throwing.
        String id = participantType.getID();
        List<_Participant> list = ((CuraAppointmentFHIR) fhir)._getParticipant();
        List<Participant> result = new ArrayList<Participant>();
        for (_Participant item : list) {
            // Example: filtering for USER matches only the tag user, so initial users, tagged
            // initialuser, are left out.
            if (id.equals(item.getElementSpecificId())) {
                result.add(item == null ? null : new Participant(item));
            }
        }
        // The result is unmodifiable; the public typed getters copy it into their own lists.
        return Collections.unmodifiableList(result);
    }

    /**
     * Clear all participants of a specific type
     */
    private void clearParticipantsOfType(ParticipantType participantType) {
        // Works on a copy of the stored list and writes the copy back with _setParticipant, so the
        // removal is one replacement. Participants of other kinds keep their relative order.
        String id = participantType.getID();

        List<_Participant> existing = ((CuraAppointmentFHIR) this.fhir)._getParticipant();
        List<_Participant> cleared = new ArrayList<>(existing);

        // An explicit Iterator allows removal while scanning; removing inside a for-each loop over
        // an ArrayList would throw ConcurrentModificationException.
        Iterator<_Participant> iterator = cleared.iterator();
        while (iterator.hasNext()) {
            _Participant participant = iterator.next();
            if (id.equals(participant.getElementSpecificId())) {
                iterator.remove();
            }
        }
        ((CuraAppointmentFHIR) this.fhir)._setParticipant(cleared);
    }


    /**
     * Appends each given participant's base element in order without retagging, so each element
     * keeps whatever id its wrapper gave it. A null entry appends null.
     */
    private CuraAppointment addParticipants(List<? extends Participant> participantType) {
        for (Participant participant : participantType) {
            ((CuraAppointmentFHIR) fhir)._getParticipant().add(participant == null ? null : participant.getBaseDt());
        }
        return this;
    }
    
    /**
     * Replaces the whole participant list, all kinds together. null passes null to
     * _setParticipant; otherwise each wrapper is unwrapped into a new list, null entries kept.
     */
    public CuraAppointment setParticipants(List<? extends Participant> theList) {
        if (theList == null) {
            ((CuraAppointmentFHIR) this.fhir)._setParticipant(null);
            return this;
        }
        List<_Participant> list = new ArrayList<_Participant>();
        for (Participant item : theList) {
            list.add(item == null ? null : item.getBaseDt());
        }
        ((CuraAppointmentFHIR) this.fhir)._setParticipant(list);
        return this;
    }
    
    /**
     * Replaces only the user-tagged participants. Subject, device, meeting-place,
     * healthcare-service and initial-user entries stay in place.
     */
    public CuraAppointment setUserParticipants(List<CuraAppointment.UserParticipant> participants) {
        return setParticipantsOfType(participants, ParticipantType.USER);
    }

    /**
     * Replaces only the initialuser-tagged participants, leaving users of the user kind and all
     * other kinds in place.
     */
    public CuraAppointment setInitialUserParticipants(List<CuraAppointment.InitialUserParticipant> participants) {
        return setParticipantsOfType(participants, ParticipantType.INITIAL_USER);
    }

    /**
     * Rebuilds the full list: it starts from all participants, drops those returned for this kind,
     * appends the new ones at the end, and stores the result with setParticipants. Dropping uses
     * removeAll, which matches entries with the equals of the wrapper objects.
     */
    private CuraAppointment setParticipantsOfType(List<? extends Participant> newParticipants, ParticipantType participantType){
        List<Participant> existingParticipantsOfThisType = getParticipants(participantType);
        List<Participant> clonedParticipantList = new ArrayList<>();
        clonedParticipantList.addAll(getParticipants());
        clonedParticipantList.removeAll(existingParticipantsOfThisType);
        // New participants go after the kept ones, so replaced entries do not keep their old
        // positions. Example, where the wrapper for U1 compares equal: [subject S, user U1] with
        // new [U2] becomes [S, U2].
        clonedParticipantList.addAll(newParticipants);
        // Storing through setParticipants replaces the list in one step, with the same null-entry
        // handling as a direct call.
        setParticipants(clonedParticipantList);
        return this;
    }

    /**
     * Rewraps each subject-tagged participant as a SubjectParticipant, whose constructor writes
     * the same subject id that the filter matched.
     */
    public List<SubjectParticipant> getSubjectParticipants() {
        List<Participant> list = getParticipants(ParticipantType.SUBJECT);
        List<SubjectParticipant> result = new ArrayList<CuraAppointment.SubjectParticipant>(list.size());
        for (Participant item : list) {
            result.add(new SubjectParticipant(item));
        }
        // Returned as a plain ArrayList, not the unmodifiable list that getParticipants gives.
        return result;
    }

    /**
     * Appends after all existing participants without removing earlier subjects, so calling it
     * twice with the same list adds those subjects twice.
     */
    public CuraAppointment addSubjectParticipants(List<SubjectParticipant> participants) {
        return addParticipants(participants);
    }

    /**
     * Removes every subject-tagged participant and keeps all other kinds in order.
     */
    public CuraAppointment clearSubjectParticipants(){
        clearParticipantsOfType(ParticipantType.SUBJECT);
        return this;
    }

    /**
     * Scans subject participants in list order and returns the first whose actor reference matches
     * subjectRef by equalIdParts. Returns null when none matches, including when the appointment
     * has no subjects.
     */
    public SubjectParticipant findSubjectParticipant(Reference<CuraCitizen> subjectRef) {
        List<SubjectParticipant> subjectParticipants = getSubjectParticipants();
        for (SubjectParticipant subjectParticipant : subjectParticipants) {
            // Matching goes through equalIdParts on the reference rather than through object
            // identity.
            if (subjectParticipant.getActor().equalIdParts(subjectRef)) {
                return subjectParticipant;
            }
        }
        return null;
    }

    /**
     * Actors of the healthcare-service kind are typed as CuraGroupSession references.
     */
    public List<HealthcareServiceParticipant> getHealthcareServiceParticipants() {
        List<Participant> list = getParticipants(ParticipantType.HEALTHCARESERVICE);
        List<HealthcareServiceParticipant> result = new ArrayList<HealthcareServiceParticipant>(list.size());
        for (Participant item : list) {
            result.add(new HealthcareServiceParticipant(item));
        }
        return result;
    }

    /**
     * Appends only; existing healthcare-service participants are kept, so duplicates are possible.
     */
    public CuraAppointment addHealthcareServiceParticipants(List<HealthcareServiceParticipant> participants) {
        return addParticipants(participants);
    }


    /**
     * Removes every participant tagged healthcareService and keeps the rest in order.
     */
    public CuraAppointment clearHealthcareServiceParticipants(){
        clearParticipantsOfType(ParticipantType.HEALTHCARESERVICE);
        return this;
    }


    /**
     * Rewraps each device-tagged participant as a DeviceParticipant, whose actor is typed as a
     * device reference.
     */
    public List<DeviceParticipant> getDeviceParticipants() {
        List<Participant> list = getParticipants(ParticipantType.DEVICE);
        List<DeviceParticipant> result = new ArrayList<CuraAppointment.DeviceParticipant>(list.size());
        for (Participant item : list) {
            result.add(new DeviceParticipant(item));
        }
        return result;
    }

    /**
     * Appends only; it neither removes nor deduplicates earlier device participants.
     */
    public CuraAppointment addDeviceParticipants(List<DeviceParticipant> participants) {
        return addParticipants(participants);
    }

    /**
     * Removes every device-tagged participant and keeps all other kinds.
     */
    public CuraAppointment clearDeviceParticipants(){
        clearParticipantsOfType(ParticipantType.DEVICE);
        return this;
    }

    /**
     * Rewraps each participant tagged meetingPlace, giving access to the location actor and the
     * otherPlace text.
     */
    public List<MeetingPlaceParticipant> getMeetingPlaceParticipants() {
        List<Participant> list = getParticipants(ParticipantType.MEETING_PLACE);
        List<MeetingPlaceParticipant> result = new ArrayList<MeetingPlaceParticipant>(list.size());
        for (Participant item : list) {
            result.add(new MeetingPlaceParticipant(item));
        }
        return result;
    }

    /**
     * Appends only; earlier meeting places are kept.
     */
    public CuraAppointment addMeetingPlaceParticipants(List<MeetingPlaceParticipant> participants) {
        return addParticipants(participants);
    }

    /**
     * Removes every meetingPlace-tagged participant.
     */
    public CuraAppointment clearMeetingPlaceParticipants(){
        clearParticipantsOfType(ParticipantType.MEETING_PLACE);
        return this;
    }

    /**
     * Initial users carry their own tag, so they are not in this list.
     */
    public List<UserParticipant> getUserParticipants() {
        List<Participant> list = getParticipants(ParticipantType.USER);
        List<UserParticipant> result = new ArrayList<UserParticipant>(list.size());
        for (Participant item : list) {
            result.add(new UserParticipant(item));
        }
        return result;
    }

    /**
     * Returns only entries tagged initialuser, rewrapped with that tag.
     */
    public List<InitialUserParticipant> getInitialUserParticipants() {
        List<Participant> list = getParticipants(ParticipantType.INITIAL_USER);
        List<InitialUserParticipant> result = new ArrayList<InitialUserParticipant>(list.size());
        for (Participant item : list) {
            result.add(new InitialUserParticipant(item));
        }
        return result;
    }

    /**
     * Appends to the current users, unlike setUserParticipants, which first removes them.
     */
    public CuraAppointment addUserParticipants(List<UserParticipant> participants) {
        return addParticipants(participants);
    }

    /**
     * Removes user-tagged participants only; initial users remain.
     */
    public CuraAppointment clearUserParticipants(){
        clearParticipantsOfType(ParticipantType.USER);
        return this;
    }

    /**
     * Tags that tell participant kinds apart inside the single participant list. The id strings
     * are stored in each element's element-specific id and compared by the filters, so changing
     * one would hide already stored participants of that kind from the typed getters.
     */
    public enum ParticipantType {
        SUBJECT("subject"), DEVICE("device"), MEETING_PLACE("meetingPlace"), USER("user"), INITIAL_USER("initialuser"), HEALTHCARESERVICE("healthcareService");
        private final String id;

        ParticipantType(String id) {
            this.id = id;
        }

        public String getID() {
            return id;
        }
    }

    /**
     * User kind: its actor is a practitioner reference, and its constructors tag the element user.
     */
    public static class UserParticipant extends Participant {

        public UserParticipant() {
            this(null);
        }

        /**
         * Passes the given participant's base element, or null for a new one, to Participant's
         * constructor, then tags the wrapped element user.
         */
        public UserParticipant(Participant participant) {
            super(participant != null ? participant.getBaseDt() : null);
            // The tag is written after the super call because the element only exists once the
            // Participant constructor has run.
            getBaseDt().setElementSpecificId(ParticipantType.USER.getID());
        }
        
        /**
         * Overridden only to narrow the return type to UserParticipant, so chained calls keep the
         * subtype.
         */
        @Override
        public UserParticipant setActorAsPractitioner(Reference<CuraPractitioner> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        
        /**
         * Narrows the actor to a practitioner reference; the stored value is the same actor field.
         */
        @Override
        public Reference<CuraPractitioner> getActor() {
        	return new Reference<CuraPractitioner>(((_Participant)fhir)._getActor());
        }
    }

    /**
     * Initial-user kind built on UserParticipant. It has no no-argument constructor, so it is
     * created from an existing Participant or from null.
     */
    public static class InitialUserParticipant extends UserParticipant {
        public InitialUserParticipant(Participant participant) {
            super(participant);
            // UserParticipant's constructor first tags the element user; this line then overwrites
            // the tag with initialuser, and the last write decides the kind.
            getBaseDt().setElementSpecificId(ParticipantType.INITIAL_USER.getID());
        }

        @Override
        public InitialUserParticipant setActorAsPractitioner(Reference<CuraPractitioner> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
    }

    /**
     * Meeting-place kind: its actor is a location reference, and otherPlace is a string kept
     * alongside it.
     */
    public static class MeetingPlaceParticipant extends Participant {
        public MeetingPlaceParticipant() {
            this(null);
        }

        /**
         * Tags the wrapped element meetingPlace after the Participant constructor has set up the
         * element.
         */
        public MeetingPlaceParticipant(Participant participant) {
            super(participant != null ? participant.getBaseDt() : null);
            getBaseDt().setElementSpecificId(ParticipantType.MEETING_PLACE.getID());
        }

        /**
         * Narrows the return type for chaining; it writes the same actor field as
         * Participant.setActorAsLocation.
         */
        @Override
        public MeetingPlaceParticipant setActorAsLocation(Reference<CuraLocation> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Narrows the actor to a location reference without changing what is stored.
         */
        @Override
        public Reference<CuraLocation> getActor() {
        	return new Reference<CuraLocation>(((_Participant)fhir)._getActor());
        }

        /**
         * Reads the same field as Participant.getOtherPlace.
         */
        @Override
        public String getOtherPlace() {
            return ((_Participant) fhir)._getOtherPlace().getValue();
        }

        /**
         * Overridden only so that chained calls keep the MeetingPlaceParticipant type.
         */
        @Override
        public MeetingPlaceParticipant setOtherPlace(String theValue) {
            ((_Participant) fhir)._setOtherPlace(theValue == null ? null : new StringDt(theValue));
            return this;
        }
    }
    
    /**
     * Device kind: its actor is a device reference, and the element is tagged device.
     */
    public static class DeviceParticipant extends Participant {
        public DeviceParticipant() {
            this(null);
        }

        /**
         * Tags the wrapped element device after the Participant constructor has run.
         */
        public DeviceParticipant(Participant participant) {
            super(participant != null ? participant.getBaseDt() : null);
            getBaseDt().setElementSpecificId(ParticipantType.DEVICE.getID());
        }
        
        /**
         * Narrows the return type for chaining; it writes the same actor field as the base setter.
         */
        @Override
        public DeviceParticipant setActorAsDevice(Reference<CuraDevice> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        
        /**
         * Narrows the actor to a device reference.
         */
        @Override
        public Reference<CuraDevice> getActor() {
        	return new Reference<CuraDevice>(((_Participant)fhir)._getActor());
        }
    }

    /**
     * Healthcare-service kind, tagged healthcareService, whose actor is a group-session reference.
     */
    public static class HealthcareServiceParticipant extends Participant {
        public HealthcareServiceParticipant() {
            this(null);
        }

        /**
         * Tags the wrapped element healthcareService after the Participant constructor has run.
         */
        public HealthcareServiceParticipant(Participant participant) {
            super(participant != null ? participant.getBaseDt() : null);
            getBaseDt().setElementSpecificId(ParticipantType.HEALTHCARESERVICE.getID());
        }

        /**
         * A new setter, not an override, returning this subtype. The inherited
         * setActorAsGroupSession writes the same actor field.
         */
        public HealthcareServiceParticipant setActorAsHealthcareService(Reference<CuraGroupSession> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        
        /**
         * Narrows the actor to a group-session reference.
         */
        @Override
        public Reference<CuraGroupSession> getActor() {
        	return new Reference<CuraGroupSession>(((_Participant)fhir)._getActor());
        }
    }


    /**
     * Subject kind: its actor is a citizen reference, and the element is tagged subject.
     */
    public static class SubjectParticipant extends Participant {

        public SubjectParticipant() {
            this(null);
        }

        /**
         * Tags the wrapped element subject after the Participant constructor has run.
         */
        public SubjectParticipant(Participant participant) {
            super(participant != null ? participant.getBaseDt() : null);
            getBaseDt().setElementSpecificId(ParticipantType.SUBJECT.getID());
        }

        /**
         * Narrows the return type for chaining; it writes the same actor field as the base setter.
         */
        @Override
        public SubjectParticipant setActorAsCitizen(Reference<CuraCitizen> theValue) {
            ((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        
        /**
         * Narrows the actor to a citizen reference; findSubjectParticipant compares against this
         * value.
         */
        @Override
        public Reference<CuraCitizen> getActor() {
        	return new Reference<CuraCitizen>(((_Participant)fhir)._getActor());
        }

        // Overridden
        @Override
        public Date getStart() {
            // Reads the same per-participant start as Participant.getStart.
            return ((_Participant) fhir)._getStart().getValue();
        }

        /**
         * Overridden only so that chained calls return SubjectParticipant; the value is still
         * stored as an InstantDt, and null clears it.
         */
        @Override
        public SubjectParticipant setStart(Date theValue) {
            ((_Participant) fhir)._setStart(theValue == null ? null : new InstantDt(theValue));
            return this;
        }

        @Override
        public Date getEnd() {
            return ((_Participant) fhir)._getEnd().getValue();
        }

        @Override
        public SubjectParticipant setEnd(Date theValue) {
            ((_Participant) fhir)._setEnd(theValue == null ? null : new InstantDt(theValue));
            return this;
        }
    }

	/**
	 * Class for FhirWrapper of Appointment.participant 
	 */
   	public static class Participant extends DtWrapper<_Participant>{

		//Names of JSON fields for client side parameters
		public static final String FIELD_OTHERPLACE = "otherPlace";
		/**
		 * Field names whose values are repeated as suffixes of the participant keys in
		 * clientParamMap, which spells them out as literal strings.
		 */
		public static final String FIELD_REASONCANCELLED = "reasonCancelled";
		public static final String FIELD_SUBREASONCANCELLED = "subReasonCancelled";
		public static final String FIELD_REBOOKEDTO = "rebookedTo";
		public static final String FIELD_GRANT = "grant";
		public static final String FIELD_START = "start";
		public static final String FIELD_END = "end";
		public static final String FIELD_COMMENT = "comment";
		/**
		 * translation has no key of its own; only translation.translationLanguage,
		 * translationApproved and translationArranged are mapped.
		 */
		public static final String FIELD_TRANSLATION = "translation";
		public static final String FIELD_ACTOR = "actor";
		/**
		 * status on a participant is separate from the appointment-level status and uses a
		 * different value set.
		 */
		public static final String FIELD_STATUS = "status";

		//Set of backing values for the part value sets
		public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/participationstatus";

		//Search parameter for strings used to query on the FHIR Server
		/** Fluent Client search parameter constant for <b>Appointment:participant.otherPlace</b> */
		@SearchParamDefinition(name="Appointment-participant-otherPlace", path="Appointment.participant.otherPlace")
		public static final String SP_OTHERPLACE = "participant.otherPlace";
		/** Fluent Client search parameter constant for <b>Appointment:participant.reasonCancelled</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled", path="Appointment.participant.reasonCancelled")
		public static final String SP_REASONCANCELLED = "participant.reasonCancelled";
		/** Fluent Client search parameter constant for <b>Appointment:participant.system</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled-system", path="Appointment.participant.reasonCancelled.system")
		public static final String SP_REASONCANCELLED_SYSTEM = "participant.reasonCancelled.system";
		/** Fluent Client search parameter constant for <b>Appointment:participant.version</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled-version", path="Appointment.participant.reasonCancelled.version")
		public static final String SP_REASONCANCELLED_VERSION = "participant.reasonCancelled.version";
		/** Fluent Client search parameter constant for <b>Appointment:participant.code</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled-code", path="Appointment.participant.reasonCancelled.code")
		public static final String SP_REASONCANCELLED_CODE = "participant.reasonCancelled.code";
		/** Fluent Client search parameter constant for <b>Appointment:participant.display</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled-display", path="Appointment.participant.reasonCancelled.display")
		public static final String SP_REASONCANCELLED_DISPLAY = "participant.reasonCancelled.display";
		/** Fluent Client search parameter constant for <b>Appointment:participant.userSelected</b> */
		@SearchParamDefinition(name="Appointment-participant-reasonCancelled-userSelected", path="Appointment.participant.reasonCancelled.userSelected")
		public static final String SP_REASONCANCELLED_USERSELECTED = "participant.reasonCancelled.userSelected";
		/** Fluent Client search parameter constant for <b>Appointment:participant.subReasonCancelled</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled", path="Appointment.participant.subReasonCancelled")
		public static final String SP_SUBREASONCANCELLED = "participant.subReasonCancelled";
		/** Fluent Client search parameter constant for <b>Appointment:participant.system</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled-system", path="Appointment.participant.subReasonCancelled.system")
		public static final String SP_SUBREASONCANCELLED_SYSTEM = "participant.subReasonCancelled.system";
		/** Fluent Client search parameter constant for <b>Appointment:participant.version</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled-version", path="Appointment.participant.subReasonCancelled.version")
		public static final String SP_SUBREASONCANCELLED_VERSION = "participant.subReasonCancelled.version";
		/** Fluent Client search parameter constant for <b>Appointment:participant.code</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled-code", path="Appointment.participant.subReasonCancelled.code")
		public static final String SP_SUBREASONCANCELLED_CODE = "participant.subReasonCancelled.code";
		/** Fluent Client search parameter constant for <b>Appointment:participant.display</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled-display", path="Appointment.participant.subReasonCancelled.display")
		public static final String SP_SUBREASONCANCELLED_DISPLAY = "participant.subReasonCancelled.display";
		/** Fluent Client search parameter constant for <b>Appointment:participant.userSelected</b> */
		@SearchParamDefinition(name="Appointment-participant-subReasonCancelled-userSelected", path="Appointment.participant.subReasonCancelled.userSelected")
		public static final String SP_SUBREASONCANCELLED_USERSELECTED = "participant.subReasonCancelled.userSelected";
		/** Fluent Client search parameter constant for <b>Appointment:participant.rebookedTo</b> */
		@SearchParamDefinition(name="Appointment-participant-rebookedTo", path="Appointment.participant.rebookedTo")
		public static final String SP_REBOOKEDTO = "participant.rebookedTo";
		/** Fluent Client search parameter constant for <b>Appointment:participant.grant</b> */
		@SearchParamDefinition(name="Appointment-participant-grant", path="Appointment.participant.grant")
		public static final String SP_GRANT = "participant.grant";
		/** Fluent Client search parameter constant for <b>Appointment:participant.start</b> */
		@SearchParamDefinition(name="Appointment-participant-start", path="Appointment.participant.start")
		public static final String SP_START = "participant.start";
		/** Fluent Client search parameter constant for <b>Appointment:participant.end</b> */
		@SearchParamDefinition(name="Appointment-participant-end", path="Appointment.participant.end")
		public static final String SP_END = "participant.end";
		/** Fluent Client search parameter constant for <b>Appointment:participant.comment</b> */
		@SearchParamDefinition(name="Appointment-participant-comment", path="Appointment.participant.comment")
		public static final String SP_COMMENT = "participant.comment";
		/** Fluent Client search parameter constant for <b>Appointment:participant.translationLanguage</b> */
		@SearchParamDefinition(name="Appointment-participant-translation-translationLanguage", path="Appointment.participant.translation.translationLanguage")
		public static final String SP_TRANSLATION_TRANSLATIONLANGUAGE = "participant.translation.translationLanguage";
		/** Fluent Client search parameter constant for <b>Appointment:participant.translationApproved</b> */
		@SearchParamDefinition(name="Appointment-participant-translation-translationApproved", path="Appointment.participant.translation.translationApproved")
		public static final String SP_TRANSLATION_TRANSLATIONAPPROVED = "participant.translation.translationApproved";
		/** Fluent Client search parameter constant for <b>Appointment:participant.translationArranged</b> */
		@SearchParamDefinition(name="Appointment-participant-translation-translationArranged", path="Appointment.participant.translation.translationArranged")
		public static final String SP_TRANSLATION_TRANSLATIONARRANGED = "participant.translation.translationArranged";
		/** Fluent Client search parameter constant for <b>Appointment:participant.actor</b> */
		@SearchParamDefinition(name="Appointment-participant-actor", path="Appointment.participant.actor")
		public static final String SP_ACTOR = "participant.actor";
		/** Fluent Client search parameter constant for <b>Appointment:participant.status</b> */
		@SearchParamDefinition(name="Appointment-participant-status", path="Appointment.participant.status")
		public static final String SP_STATUS = "participant.status";


		/** Fluent Client search parameter constant for <b>participant.otherPlace</b> */
		public static final StringClientParam OTHERPLACE = new StringClientParam(SP_OTHERPLACE);

		/** Fluent Client search parameter constant for <b>participant.reasonCancelled</b> */
		public static final TokenClientParam REASONCANCELLED = new TokenClientParam(SP_REASONCANCELLED);
		/** Fluent Client search parameter constant for <b>participant.reasonCancelled.system</b> */
		public static final UriClientParam REASONCANCELLED_SYSTEM = new UriClientParam(SP_REASONCANCELLED_SYSTEM);
		/** Fluent Client search parameter constant for <b>participant.reasonCancelled.version</b> */
		public static final StringClientParam REASONCANCELLED_VERSION = new StringClientParam(SP_REASONCANCELLED_VERSION);
		/** Fluent Client search parameter constant for <b>participant.reasonCancelled.code</b> */
		public static final StringClientParam REASONCANCELLED_CODE = new StringClientParam(SP_REASONCANCELLED_CODE);
		/** Fluent Client search parameter constant for <b>participant.reasonCancelled.display</b> */
		public static final StringClientParam REASONCANCELLED_DISPLAY = new StringClientParam(SP_REASONCANCELLED_DISPLAY);
		/** Fluent Client search parameter constant for <b>participant.reasonCancelled.userSelected</b> */
		public static final TokenClientParam REASONCANCELLED_USERSELECTED = new TokenClientParam(SP_REASONCANCELLED_USERSELECTED);

		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled</b> */
		public static final TokenClientParam SUBREASONCANCELLED = new TokenClientParam(SP_SUBREASONCANCELLED);
		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled.system</b> */
		public static final UriClientParam SUBREASONCANCELLED_SYSTEM = new UriClientParam(SP_SUBREASONCANCELLED_SYSTEM);
		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled.version</b> */
		public static final StringClientParam SUBREASONCANCELLED_VERSION = new StringClientParam(SP_SUBREASONCANCELLED_VERSION);
		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled.code</b> */
		public static final StringClientParam SUBREASONCANCELLED_CODE = new StringClientParam(SP_SUBREASONCANCELLED_CODE);
		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled.display</b> */
		public static final StringClientParam SUBREASONCANCELLED_DISPLAY = new StringClientParam(SP_SUBREASONCANCELLED_DISPLAY);
		/** Fluent Client search parameter constant for <b>participant.subReasonCancelled.userSelected</b> */
		public static final TokenClientParam SUBREASONCANCELLED_USERSELECTED = new TokenClientParam(SP_SUBREASONCANCELLED_USERSELECTED);

		/** Fluent Client search parameter constant for <b>participant.rebookedTo</b> */
		public static final FhirReferenceClientParam REBOOKEDTO = new FhirReferenceClientParam(SP_REBOOKEDTO);

		/** Fluent Client search parameter constant for <b>participant.grant</b> */
		public static final FhirReferenceClientParam GRANT = new FhirReferenceClientParam(SP_GRANT);

		/** Fluent Client search parameter constant for <b>participant.start</b> */
		public static final DateClientParam START = new DateClientParam(SP_START);

		/** Fluent Client search parameter constant for <b>participant.end</b> */
		public static final DateClientParam END = new DateClientParam(SP_END);

		/** Fluent Client search parameter constant for <b>participant.comment</b> */
		public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

		/** Fluent Client search parameter constant for <b>participant.translation.translationLanguage</b> */
		public static final StringClientParam TRANSLATION_TRANSLATIONLANGUAGE = new StringClientParam(SP_TRANSLATION_TRANSLATIONLANGUAGE);
		/** Fluent Client search parameter constant for <b>participant.translation.translationApproved</b> */
		public static final TokenClientParam TRANSLATION_TRANSLATIONAPPROVED = new TokenClientParam(SP_TRANSLATION_TRANSLATIONAPPROVED);
		/** Fluent Client search parameter constant for <b>participant.translation.translationArranged</b> */
		public static final TokenClientParam TRANSLATION_TRANSLATIONARRANGED = new TokenClientParam(SP_TRANSLATION_TRANSLATIONARRANGED);

		/** Fluent Client search parameter constant for <b>participant.actor</b> */
		public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam(SP_ACTOR);

		/** Fluent Client search parameter constant for <b>participant.status</b> */
		public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

		
		
		
		/**
		 * Creates an empty participant with no kind tag; only the subclass constructors add one.
		 */
		public Participant() {
			this(null);
		}

		/**
		 * Wraps the given element, or a new _Participant when null. No kind tag is set here.
		 */
		public Participant(_Participant theFhir) {
			super(theFhir == null ? new _Participant() : theFhir);
		}

		// Appointment.participant.otherPlace
		public String getOtherPlace() {
			// Free-text place, read via getValue on the stored StringDt.
			return ((_Participant) fhir)._getOtherPlace().getValue();
		}
		/**
		 * Wraps the text in a StringDt; null clears the field. Every setter here returns this so
		 * that calls chain, and subclasses override some of them to return their own type.
		 */
		public Participant setOtherPlace(String theValue) {
			((_Participant) fhir)._setOtherPlace(theValue == null ? null : new StringDt(theValue));
			return (Participant) this;
		}
		// Appointment.participant.reasonCancelled
		public Coding getReasonCancelled() {
			// Always returns a new Coding wrapper, so an unset reason is not reported as null.
			return new Coding(((_Participant) fhir)._getReasonCancelled());
		}
		
		public Participant setReasonCancelled(Coding theValue) {
			((_Participant) fhir)._setReasonCancelled(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.subReasonCancelled
		public Coding getSubReasonCancelled() {
			return new Coding(((_Participant) fhir)._getSubReasonCancelled());
		}
		
		public Participant setSubReasonCancelled(Coding theValue) {
			((_Participant) fhir)._setSubReasonCancelled(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.rebookedTo
		public Reference<CuraAppointment> getRebookedTo() {
			// Never null: a new Reference is built even when no rebooking is set.
			return new Reference<>(((_Participant) fhir)._getRebookedTo());
		}
		
		public Participant setRebookedTo(Reference<CuraAppointment> theValue) {
			((_Participant) fhir)._setRebookedTo(theValue == null ? null :theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.grant
		public Reference<CuraGrantedProcedureRequest> getGrant() {
			// The grant is typed as a CuraGrantedProcedureRequest reference.
			return new Reference<>(((_Participant) fhir)._getGrant());
		}
		
		public Participant setGrant(Reference<CuraGrantedProcedureRequest> theValue) {
			((_Participant) fhir)._setGrant(theValue == null ? null :theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.start
		public Date getStart() {
			// Per-participant start, separate from the appointment's own start.
			return ((_Participant) fhir)._getStart().getValue();
		}
		
		public Participant setStart(Date theValue) {
			((_Participant) fhir)._setStart(theValue == null ? null : new InstantDt(theValue));
			return (Participant) this;
		}
		// Appointment.participant.end
		public Date getEnd() {
			return ((_Participant) fhir)._getEnd().getValue();
		}
		
		public Participant setEnd(Date theValue) {
			((_Participant) fhir)._setEnd(theValue == null ? null : new InstantDt(theValue));
			return (Participant) this;
		}
		// Appointment.participant.comment
		public String getComment() {
			// Per-participant comment, separate from the appointment's comment.
			return ((_Participant) fhir)._getComment().getValue();
		}
		
		public Participant setComment(String theValue) {
			((_Participant) fhir)._setComment(theValue == null ? null : new StringDt(theValue));
			return (Participant) this;
		}
		// Appointment.participant.translation
		public Translation getTranslation() {
			// Always returns a new Translation wrapper around the stored translation element.
			return new Translation(((_Participant) fhir)._getTranslation());
		}
		
		public Participant setTranslation(Translation theValue) {
			((_Participant) fhir)._setTranslation(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.actor
		public Reference getActor() {
			// Raw Reference with no target type, because an actor may be one of several resource
			// types; each subclass overrides this with a typed Reference.
			return new Reference<>(((_Participant) fhir)._getActor());
		}
		
		/**
		 * The setActorAs methods differ only in the reference type they accept. All of them write
		 * the same actor field, so the last call wins.
		 */
		public Participant setActorAsCitizen(Reference<CuraCitizen> theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}

		public Participant setActorAsPractitioner(Reference<CuraPractitioner> theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}

		public Participant setActorAsDevice(Reference<CuraDevice> theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}

		public Participant setActorAsLocation(Reference<CuraLocation> theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}
		
		public Participant setActorAsGroupSession(Reference<CuraGroupSession> theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null : theValue.getBaseDt());
			return (Participant) this;
		}

		/**
		 * Untyped setter that accepts any Reference and stores it in the same actor field as the
		 * typed setters.
		 */
		public Participant setActor(Reference theValue) {
			((_Participant) fhir)._setActor(theValue == null ? null :theValue.getBaseDt());
			return (Participant) this;
		}
		// Appointment.participant.status
		public ParticipationStatusEnum getStatus() {
			// An empty status code yields null rather than an enum lookup.
			if (((_Participant) fhir)._getStatus().isEmpty()) {
				return null;
			}
			return ((_Participant) fhir)._getStatus().getValueAsEnum();
		}
		
		/**
		 * Binds the code through ParticipationStatusEnum.VALUESET_BINDER; null clears the field.
		 */
		public Participant setStatus(ParticipationStatusEnum theValue) {
			((_Participant) fhir)._setStatus(theValue == null ? null : new BoundCodeDt<ParticipationStatusEnum>(ParticipationStatusEnum.VALUESET_BINDER, theValue));
			return (Participant) this;
		}	
	}
}
