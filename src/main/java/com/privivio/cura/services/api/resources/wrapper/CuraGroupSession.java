/*
 * Wraps a CuraGroupSessionFHIR element tree, a HealthcareService resource tagged with the
 * CuraGroupSession profile, behind typed getters and setters. These convert between plain Java
 * values or project wrapper types and the HAPI datatypes stored in the underlying object. Every
 * setter returns the wrapper so calls can be chained. Search parameter names are declared as SP_
 * constants, paired with HAPI client parameter objects, and gathered into a lazily built static
 * map from name to parameter, which also covers the nested AvailableTime and ServiceType wrappers.
 * Constructing any instance checks or adds the profile URI in the resource meta before any field
 * is used.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR._AvailableTime;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR._ServiceType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for CuraGroupSession (HealthcareService).
 *
 */
public class CuraGroupSession extends FhirWrapper<CuraGroupSessionFHIR> {

	/**
	 * Identifier handed out by getFhirId; it differs from FHIR_NAME, which is the base resource
	 * type the profile constrains.
	 */
	public static final String FHIR_ID = "CuraGroupSession";
	/**
	 * Base resource type name, returned by getFhirName and used as the left-hand part of every
	 * Include constant below.
	 */
	public static final String FHIR_NAME = "HealthcareService";
	/**
	 * Profile URI that registerProfile adds to an untagged resource or requires to be present on a
	 * tagged one.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraGroupSession";
	public static final String VS_MEETINGFORM = "http://curafhir.dk/vs/appointment-meeting-form-valueSet";

	/**
	 * Plain element names of the profile's fields. Unlike the SP_ constants, none of these carries
	 * a dotted sub-path, so they name whole fields only.
	 */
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

	/**
	 * Search parameter constant for maxParticipants
	 */
	@SearchParamDefinition(name = "HealthcareService-maxParticipants", path = "HealthcareService.maxParticipants")
	public static final String SP_MAXPARTICIPANTS = "maxParticipants";
	/**
	 * Search parameter constant for noFixedTime
	 */
	@SearchParamDefinition(name = "HealthcareService-noFixedTime", path = "HealthcareService.noFixedTime")
	public static final String SP_NOFIXEDTIME = "noFixedTime";
	/**
	 * Search parameter constant for prolongPossibility
	 */
	@SearchParamDefinition(name = "HealthcareService-prolongPossibility", path = "HealthcareService.prolongPossibility")
	public static final String SP_PROLONGPOSSIBILITY = "prolongPossibility";
	/**
	 * Search parameter constant for reasonCancelled
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled", path = "HealthcareService.reasonCancelled")
	public static final String SP_REASONCANCELLED = "reasonCancelled";
	/**
	 * Search parameter constant for reasonCancelled-system
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled-system", path = "HealthcareService.reasonCancelled.system")
	public static final String SP_REASONCANCELLED_SYSTEM = "reasonCancelled.system";
	/**
	 * Search parameter constant for reasonCancelled-version
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled-version", path = "HealthcareService.reasonCancelled.version")
	public static final String SP_REASONCANCELLED_VERSION = "reasonCancelled.version";
	/**
	 * Search parameter constant for reasonCancelled-code
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled-code", path = "HealthcareService.reasonCancelled.code")
	public static final String SP_REASONCANCELLED_CODE = "reasonCancelled.code";
	/**
	 * Search parameter constant for reasonCancelled-display
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled-display", path = "HealthcareService.reasonCancelled.display")
	public static final String SP_REASONCANCELLED_DISPLAY = "reasonCancelled.display";
	/**
	 * Search parameter constant for reasonCancelled-userSelected
	 */
	@SearchParamDefinition(name = "HealthcareService-reasonCancelled-userSelected", path = "HealthcareService.reasonCancelled.userSelected")
	public static final String SP_REASONCANCELLED_USERSELECTED = "reasonCancelled.userSelected";
	/**
	 * Search parameter constant for variant
	 */
	@SearchParamDefinition(name = "HealthcareService-variant", path = "HealthcareService.variant")
	public static final String SP_VARIANT = "variant";
	/**
	 * Search parameter constant for practitioners
	 */
	@SearchParamDefinition(name = "HealthcareService-practitioners", path = "HealthcareService.practitioners")
	public static final String SP_PRACTITIONERS = "practitioners";
	/**
	 * Search parameter constant for devices
	 */
	@SearchParamDefinition(name = "HealthcareService-devices", path = "HealthcareService.devices")
	public static final String SP_DEVICES = "devices";
	/**
	 * Search parameter constant for meetingForm
	 */
	@SearchParamDefinition(name = "HealthcareService-meetingForm", path = "HealthcareService.meetingForm")
	public static final String SP_MEETINGFORM = "meetingForm";
	/**
	 * Search parameter constant for videoMeetingLink
	 */
	@SearchParamDefinition(name = "HealthcareService-videoMeetingLink", path = "HealthcareService.videoMeetingLink")
	public static final String SP_VIDEOMEETINGLINK = "videoMeetingLink";
	/**
	 * Search parameter constant for timeScheduleDef-startDate
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-startDate", path = "HealthcareService.timeScheduleDef.startDate")
	public static final String SP_TIMESCHEDULEDEF_STARTDATE = "timeScheduleDef.startDate";
	/**
	 * Search parameter constant for timeScheduleDef-endDate
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-endDate", path = "HealthcareService.timeScheduleDef.endDate")
	public static final String SP_TIMESCHEDULEDEF_ENDDATE = "timeScheduleDef.endDate";
	/**
	 * Search parameter constant for timeScheduleDef-useHolidays
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-useHolidays", path = "HealthcareService.timeScheduleDef.useHolidays")
	public static final String SP_TIMESCHEDULEDEF_USEHOLIDAYS = "timeScheduleDef.useHolidays";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef", path = "HealthcareService.timeScheduleDef.timeFrequencyDef")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF = "timeScheduleDef.timeFrequencyDef";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-initialOffset
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-initialOffset", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.initialOffset")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = "timeScheduleDef.timeFrequencyDef.initialOffset";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-frequency
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-frequency", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.frequency")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = "timeScheduleDef.timeFrequencyDef.frequency";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-timeBlockDef
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-timeBlockDef", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.timeBlockDef")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = "timeScheduleDef.timeFrequencyDef.timeBlockDef";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-timeBlockDef-startTime
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-timeBlockDef-startTime", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-timeBlockDef-endTime
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-timeBlockDef-endTime", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime";
	/**
	 * Search parameter constant for timeScheduleDef-timeFrequencyDef-timeBlockDef-dayOfWeek
	 */
	@SearchParamDefinition(name = "HealthcareService-timeScheduleDef-timeFrequencyDef-timeBlockDef-dayOfWeek", path = "HealthcareService.timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek";
	/**
	 * Search parameter constant for providedBy
	 */
	@SearchParamDefinition(name = "HealthcareService-providedBy", path = "HealthcareService.providedBy")
	public static final String SP_PROVIDEDBY = "providedBy";
	/**
	 * Search parameter constant for serviceCategory
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory", path = "HealthcareService.serviceCategory")
	public static final String SP_SERVICECATEGORY = "serviceCategory";
	/**
	 * Search parameter constant for serviceCategory-coding
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding", path = "HealthcareService.serviceCategory.coding")
	public static final String SP_SERVICECATEGORY_CODING = "serviceCategory.coding";
	/**
	 * Search parameter constant for serviceCategory-coding-system
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding-system", path = "HealthcareService.serviceCategory.coding.system")
	public static final String SP_SERVICECATEGORY_CODING_SYSTEM = "serviceCategory.coding.system";
	/**
	 * Search parameter constant for serviceCategory-coding-version
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding-version", path = "HealthcareService.serviceCategory.coding.version")
	public static final String SP_SERVICECATEGORY_CODING_VERSION = "serviceCategory.coding.version";
	/**
	 * Search parameter constant for serviceCategory-coding-code
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding-code", path = "HealthcareService.serviceCategory.coding.code")
	public static final String SP_SERVICECATEGORY_CODING_CODE = "serviceCategory.coding.code";
	/**
	 * Search parameter constant for serviceCategory-coding-display
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding-display", path = "HealthcareService.serviceCategory.coding.display")
	public static final String SP_SERVICECATEGORY_CODING_DISPLAY = "serviceCategory.coding.display";
	/**
	 * Search parameter constant for serviceCategory-coding-userSelected
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-coding-userSelected", path = "HealthcareService.serviceCategory.coding.userSelected")
	public static final String SP_SERVICECATEGORY_CODING_USERSELECTED = "serviceCategory.coding.userSelected";
	/**
	 * Search parameter constant for serviceCategory-text
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceCategory-text", path = "HealthcareService.serviceCategory.text")
	public static final String SP_SERVICECATEGORY_TEXT = "serviceCategory.text";
	/**
	 * Search parameter constant for location
	 */
	@SearchParamDefinition(name = "HealthcareService-location", path = "HealthcareService.location")
	public static final String SP_LOCATION = "location";
	/**
	 * Search parameter constant for serviceName
	 */
	@SearchParamDefinition(name = "HealthcareService-serviceName", path = "HealthcareService.serviceName")
	public static final String SP_SERVICENAME = "serviceName";
	/**
	 * Search parameter constant for comment
	 */
	@SearchParamDefinition(name = "HealthcareService-comment", path = "HealthcareService.comment")
	public static final String SP_COMMENT = "comment";
	/**
	 * Search parameter constant for extraDetails
	 */
	@SearchParamDefinition(name = "HealthcareService-extraDetails", path = "HealthcareService.extraDetails")
	public static final String SP_EXTRADETAILS = "extraDetails";
	/**
	 * Search parameter constant for characteristic
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic", path = "HealthcareService.characteristic")
	public static final String SP_CHARACTERISTIC = "characteristic";
	/**
	 * Search parameter constant for characteristic-coding
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding", path = "HealthcareService.characteristic.coding")
	public static final String SP_CHARACTERISTIC_CODING = "characteristic.coding";
	/**
	 * Search parameter constant for characteristic-coding-system
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding-system", path = "HealthcareService.characteristic.coding.system")
	public static final String SP_CHARACTERISTIC_CODING_SYSTEM = "characteristic.coding.system";
	/**
	 * Search parameter constant for characteristic-coding-version
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding-version", path = "HealthcareService.characteristic.coding.version")
	public static final String SP_CHARACTERISTIC_CODING_VERSION = "characteristic.coding.version";
	/**
	 * Search parameter constant for characteristic-coding-code
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding-code", path = "HealthcareService.characteristic.coding.code")
	public static final String SP_CHARACTERISTIC_CODING_CODE = "characteristic.coding.code";
	/**
	 * Search parameter constant for characteristic-coding-display
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding-display", path = "HealthcareService.characteristic.coding.display")
	public static final String SP_CHARACTERISTIC_CODING_DISPLAY = "characteristic.coding.display";
	/**
	 * Search parameter constant for characteristic-coding-userSelected
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-coding-userSelected", path = "HealthcareService.characteristic.coding.userSelected")
	public static final String SP_CHARACTERISTIC_CODING_USERSELECTED = "characteristic.coding.userSelected";
	/**
	 * Search parameter constant for characteristic-text
	 */
	@SearchParamDefinition(name = "HealthcareService-characteristic-text", path = "HealthcareService.characteristic.text")
	public static final String SP_CHARACTERISTIC_TEXT = "characteristic.text";
	/**
	 * Search parameter constant for availabilityExceptions
	 */
	@SearchParamDefinition(name = "HealthcareService-availabilityExceptions", path = "HealthcareService.availabilityExceptions")
	public static final String SP_AVAILABILITYEXCEPTIONS = "availabilityExceptions";

	// Client Parameters ---------------------------------------->
	public static final TokenClientParam MAXPARTICIPANTS = new TokenClientParam(SP_MAXPARTICIPANTS);
	/**
	 * Boolean fields such as noFixedTime and prolongPossibility are searched as tokens, so a query
	 * compares the literal true or false code rather than a string.
	 */
	public static final TokenClientParam NOFIXEDTIME = new TokenClientParam(SP_NOFIXEDTIME);
	public static final TokenClientParam PROLONGPOSSIBILITY = new TokenClientParam(SP_PROLONGPOSSIBILITY);
	/**
	 * The whole reasonCancelled coding is a token parameter. Its parts each get a parameter
	 * matching their data kind: a URI for system, strings for version, code and display, and a
	 * token for the boolean userSelected.
	 */
	public static final TokenClientParam REASONCANCELLED = new TokenClientParam(
			SP_REASONCANCELLED);
	public static final UriClientParam REASONCANCELLED_SYSTEM = new UriClientParam(
			SP_REASONCANCELLED_SYSTEM);
	public static final StringClientParam REASONCANCELLED_VERSION = new StringClientParam(
			SP_REASONCANCELLED_VERSION);
	public static final StringClientParam REASONCANCELLED_CODE = new StringClientParam(
			SP_REASONCANCELLED_CODE);
	public static final StringClientParam REASONCANCELLED_DISPLAY = new StringClientParam(
			SP_REASONCANCELLED_DISPLAY);
	public static final TokenClientParam REASONCANCELLED_USERSELECTED = new TokenClientParam(
			SP_REASONCANCELLED_USERSELECTED);
	/**
	 * variant is plain text, so string matching rules of the client parameter apply to it.
	 */
	public static final StringClientParam VARIANT = new StringClientParam(SP_VARIANT);
	/**
	 * Reference fields use the project's own FhirReferenceClientParam, not HAPI's reference
	 * parameter; the same type is used for devices, providedBy and location.
	 */
	public static final FhirReferenceClientParam PRACTITIONERS = new FhirReferenceClientParam(SP_PRACTITIONERS);
	public static final FhirReferenceClientParam DEVICES = new FhirReferenceClientParam(SP_DEVICES);
	/**
	 * meetingForm is searched as a string even though the stored value is a bound code of
	 * AppointmentMeetingForm.
	 */
	public static final StringClientParam MEETINGFORM = new StringClientParam(SP_MEETINGFORM);
	public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam(
			SP_VIDEOMEETINGLINK);
	/**
	 * Only the schedule's start and end dates are searched as dates; every other timeScheduleDef
	 * sub-path below is a token or string parameter.
	 */
	public static final DateClientParam TIMESCHEDULEDEF_STARTDATE = new DateClientParam(
			SP_TIMESCHEDULEDEF_STARTDATE);
	public static final DateClientParam TIMESCHEDULEDEF_ENDDATE = new DateClientParam(
			SP_TIMESCHEDULEDEF_ENDDATE);
	public static final TokenClientParam TIMESCHEDULEDEF_USEHOLIDAYS = new TokenClientParam(
			SP_TIMESCHEDULEDEF_USEHOLIDAYS);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF);
	/**
	 * initialOffset and frequency are exposed as tokens, so a query matches their exact value
	 * rather than a numeric range.
	 */
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF);
	/**
	 * Block start and end times are tokens, so only exact time values can be matched, never an
	 * earlier or later one.
	 */
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = new TokenClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME);
	/**
	 * dayOfWeek inside a time block is a string parameter, while the availableTime days are also
	 * strings in the AvailableTime class.
	 */
	public static final StringClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = new StringClientParam(
			SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK);
	/**
	 * The providing organization is searched as a reference, matching the
	 * Reference<CuraOrganization> accessors.
	 */
	public static final FhirReferenceClientParam PROVIDEDBY = new FhirReferenceClientParam(SP_PROVIDEDBY);
	/**
	 * serviceCategory and its sub-paths follow the same token, URI, string split as
	 * reasonCancelled, with an extra text parameter for the concept's free text.
	 */
	public static final TokenClientParam SERVICECATEGORY = new TokenClientParam(
			SP_SERVICECATEGORY);
	public static final TokenClientParam SERVICECATEGORY_CODING = new TokenClientParam(
			SP_SERVICECATEGORY_CODING);
	public static final UriClientParam SERVICECATEGORY_CODING_SYSTEM = new UriClientParam(
			SP_SERVICECATEGORY_CODING_SYSTEM);
	public static final StringClientParam SERVICECATEGORY_CODING_VERSION = new StringClientParam(
			SP_SERVICECATEGORY_CODING_VERSION);
	public static final StringClientParam SERVICECATEGORY_CODING_CODE = new StringClientParam(
			SP_SERVICECATEGORY_CODING_CODE);
	public static final StringClientParam SERVICECATEGORY_CODING_DISPLAY = new StringClientParam(
			SP_SERVICECATEGORY_CODING_DISPLAY);
	public static final TokenClientParam SERVICECATEGORY_CODING_USERSELECTED = new TokenClientParam(
			SP_SERVICECATEGORY_CODING_USERSELECTED);
	public static final StringClientParam SERVICECATEGORY_TEXT = new StringClientParam(
			SP_SERVICECATEGORY_TEXT);
	/**
	 * location is a reference search, and like practitioners, devices and providedBy it also has
	 * an Include constant below.
	 */
	public static final FhirReferenceClientParam LOCATION = new FhirReferenceClientParam(SP_LOCATION);
	public static final StringClientParam SERVICENAME = new StringClientParam(SP_SERVICENAME);
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	public static final StringClientParam EXTRADETAILS = new StringClientParam(SP_EXTRADETAILS);
	/**
	 * characteristic repeats the serviceCategory layout, one parameter per CodeableConcept part.
	 */
	public static final TokenClientParam CHARACTERISTIC = new TokenClientParam(
			SP_CHARACTERISTIC);
	public static final TokenClientParam CHARACTERISTIC_CODING = new TokenClientParam(
			SP_CHARACTERISTIC_CODING);
	public static final UriClientParam CHARACTERISTIC_CODING_SYSTEM = new UriClientParam(
			SP_CHARACTERISTIC_CODING_SYSTEM);
	public static final StringClientParam CHARACTERISTIC_CODING_VERSION = new StringClientParam(
			SP_CHARACTERISTIC_CODING_VERSION);
	public static final StringClientParam CHARACTERISTIC_CODING_CODE = new StringClientParam(
			SP_CHARACTERISTIC_CODING_CODE);
	public static final StringClientParam CHARACTERISTIC_CODING_DISPLAY = new StringClientParam(
			SP_CHARACTERISTIC_CODING_DISPLAY);
	public static final TokenClientParam CHARACTERISTIC_CODING_USERSELECTED = new TokenClientParam(
			SP_CHARACTERISTIC_CODING_USERSELECTED);
	public static final StringClientParam CHARACTERISTIC_TEXT = new StringClientParam(
			SP_CHARACTERISTIC_TEXT);
	/**
	 * availabilityExceptions is free text searched as a string.
	 */
	public static final StringClientParam AVAILABILITYEXCEPTIONS = new StringClientParam(
			SP_AVAILABILITYEXCEPTIONS);

	// <------------------------------------------ Client Parameters
	
	// Includes ---------------------------------------->
	public static final Include INCLUDE_PRACTITIONERS = new Include(FHIR_NAME
			+ ":practitioners");
	/**
	 * Each Include string is FHIR_NAME, a colon and the reference field name, for example
	 * "HealthcareService:devices", which is the ResourceType:parameter form of a FHIR _include;
	 * the part after the colon equals the matching SP_ constant.
	 */
	public static final Include INCLUDE_DEVICES = new Include(FHIR_NAME
			+ ":devices");
	public static final Include INCLUDE_PROVIDEDBY = new Include(FHIR_NAME
			+ ":providedBy");
	public static final Include INCLUDE_LOCATION = new Include(FHIR_NAME
			+ ":location");

	// <---------------------------------------- Includes

	public CuraGroupSession() {
		// Delegates with null so the other constructor creates an empty CuraGroupSessionFHIR and
		// then tags it with the profile.
		this(null);
	}

	/**
	 * Wraps an existing resource or, when given null, a new empty one; registerProfile runs after
	 * super so the inherited fhir field is already set when the meta is read.
	 */
	public CuraGroupSession(CuraGroupSessionFHIR groupSession) {
		// The null check sits inside the super call because no statement may come before it; the
		// wrapper therefore never holds a null resource.
		super(groupSession == null ? new CuraGroupSessionFHIR() : groupSession);
		// May throw IllegalStateException, so wrapping a resource tagged only with some other
		// profile fails at construction time instead of later.
		registerProfile();
	}

	/**
	 * Reads every profile URI in the resource meta as a string. With no profiles it adds this
	 * wrapper's profile; with profiles that include it, nothing changes; with profiles that lack
	 * it, it throws. For example, a meta listing only profile A ends in "Main profile not among
	 * profiles [A]".
	 */
	private void registerProfile() {
		// Mapping each URI element to its string value lets contains compare by text rather than
		// by element object identity.
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(uri -> uri.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// Uses getFhirProfile rather than FHIR_PROFILE directly, so the value returned by that
			// method is the one checked and added.
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// The message lists all profiles found, which shows why the resource was rejected.
			throw new IllegalStateException("Main profile not among profiles "
					+ profiles);
		}
	}

	/**
	 * Builds a new Reference pointing at this wrapper on each call; nothing is cached.
	 */
	@Override
	public Reference<CuraGroupSession> getReference() {
		return new Reference<CuraGroupSession>(this);
	}

	/**
	 * Returns "HealthcareService"
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Returns "CuraGroupSession"
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * Returns "http://curafhir.dk/p/CuraGroupSession"
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	
    /**
	 * Returns <b>maxParticipants</b>
	 * 
	 */
	public Integer getMaxParticipants() {
		// Returns the primitive's value unchanged, so an element holding no value yields null
		// rather than zero.
		return fhir._getMaxParticipants().getValue();
	}

    /**
	 * Sets <b>maxParticipants</b> ()
	 * 
	 */
	public CuraGroupSession setMaxParticipants(Integer theValue) {
		// A null argument is handed to the underlying setter as null instead of being wrapped in
		// an empty IntegerDt.
		fhir._setMaxParticipants(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>noFixedTime</b>
	 * 
	 */
	public Boolean getNoFixedTime() {
		// Returns a Boolean object, so callers must handle null for an unset element before
		// unboxing.
		return fhir._getNoFixedTime().getValue();
	}

    /**
	 * Sets <b>noFixedTime</b> ()
	 * 
	 */
	public CuraGroupSession setNoFixedTime(Boolean theValue) {
		// Null is passed through as null; any other value is wrapped in a new BooleanDt.
		fhir._setNoFixedTime(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>prolongPossibility</b>
	 * 
	 */
	public Boolean getProlongPossibility() {
		// Same null behaviour as getNoFixedTime: an unset element gives null, not false.
		return fhir._getProlongPossibility().getValue();
	}

    /**
	 * Sets <b>prolongPossibility</b> ()
	 * 
	 */
	public CuraGroupSession setProlongPossibility(Boolean theValue) {
		// Wraps the value in a fresh BooleanDt; null is forwarded unchanged.
		fhir._setProlongPossibility(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>reasonCancelled</b>
	 * 
	 */
	public Coding getReasonCancelled() {
		// Returns a new Coding wrapper around the stored coding on every call, so the result
		// itself is never null even if the field was never set.
		return new Coding(fhir._getReasonCancelled());
	}

    /**
	 * Sets <b>reasonCancelled</b> ()
	 * 
	 */
	public CuraGroupSession setReasonCancelled(Coding theValue) {
		// Unwraps the Coding to its HAPI datatype via getBaseDt; a null argument is forwarded as
		// null.
		fhir._setReasonCancelled(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>variant</b>
	 * 
	 */
	public String getVariant() {
		// Returns the string held by the variant element, or null when that element carries no
		// value.
		return fhir._getVariant().getValue();
	}

    /**
	 * Sets <b>variant</b>
	 * 
	 */
	public CuraGroupSession setVariant(String theValue) {
		// Wraps a non-null value in a new StringDt before storing it.
		fhir._setVariant(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>practitioners</b>
	 * 
	 */
	public List<Reference<CuraPractitioner>> getPractitionerses() {
		// Copies the stored reference list into a new list, wrapping each ResourceReferenceDt as
		// Reference<CuraPractitioner> and keeping null entries as null. For example, stored
		// entries [r1, null] come back as [Reference(r1), null].
		List<ResourceReferenceDt> items = fhir._getPractitioners();
		List<Reference<CuraPractitioner>> annotatedRefs = new ArrayList<Reference<CuraPractitioner>>();
		for (ResourceReferenceDt item : items)
			annotatedRefs.add(item == null ? null : new Reference<CuraPractitioner>(item));
		// The result is read-only, so adding to it throws UnsupportedOperationException; changes
		// must go through setPractitionerses or addPractitioners.
		return Collections.unmodifiableList(annotatedRefs);
	}
	
    /**
	 * Sets <b>practitioners</b> ()
	 * 
	 */
	public CuraGroupSession setPractitionerses(List<Reference<CuraPractitioner>> curaList) {
		// A null list is forwarded to the underlying setter as null rather than being turned into
		// an empty list.
		if (curaList == null) {
			fhir._setPractitioners(null);
			return this;
		}
		// A new list is built so the caller's list object is never stored; each Reference is
		// unwrapped with getBaseDt and null entries stay null.
		List<ResourceReferenceDt> annotatedRefs = new ArrayList<ResourceReferenceDt>();
		for (Reference<CuraPractitioner> item : curaList)
			annotatedRefs.add(item == null ? null : (ResourceReferenceDt) item.getBaseDt());
		// Replaces the whole stored list, so entries not in curaList are no longer part of the
		// resource.
		fhir._setPractitioners(annotatedRefs);
		return this;
	}
	
    /**
	 * Adds value to <b>practitioners</b> ()
	 * 
	 */
	public CuraGroupSession addPractitioners(Reference<CuraPractitioner> curaObj) {
		// Adds straight to the list returned by the underlying getter, so the change lands in the
		// resource only because that getter hands out its own stored list; a null argument adds a
		// null entry.
		fhir._getPractitioners().add(curaObj == null ? null : (ResourceReferenceDt) curaObj.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>devices</b>
	 * 
	 */
	public List<Reference<CuraDevice>> getDevices() {
		// Same copy-and-wrap pattern as getPractitionerses, producing Reference<CuraDevice>
		// entries in stored order with nulls kept.
		List<ResourceReferenceDt> items = fhir._getDevices();
		List<Reference<CuraDevice>> annotatedRefs = new ArrayList<Reference<CuraDevice>>();
		for (ResourceReferenceDt item : items)
			annotatedRefs.add(item == null ? null : new Reference<CuraDevice>(item));
		// Read-only copy; use setDevices or addDevices to change the devices.
		return Collections.unmodifiableList(annotatedRefs);
	}
	
    /**
	 * Sets <b>devices</b> ()
	 * 
	 */
	public CuraGroupSession setDevices(List<Reference<CuraDevice>> curaList) {
		// Null forwards null to the underlying setter instead of clearing to an empty list.
		if (curaList == null) {
			fhir._setDevices(null);
			return this;
		}
		// Each Reference is unwrapped and cast to ResourceReferenceDt; the cast fails with
		// ClassCastException if getBaseDt returns another datatype.
		List<ResourceReferenceDt> annotatedRefs = new ArrayList<ResourceReferenceDt>();
		for (Reference<CuraDevice> item : curaList)
			annotatedRefs.add(item == null ? null : (ResourceReferenceDt) item.getBaseDt());
		// Replaces the stored devices with the newly built list.
		fhir._setDevices(annotatedRefs);
		return this;
	}
	
    /**
	 * Adds value to <b>devices</b> ()
	 * 
	 */
	public CuraGroupSession addDevices(Reference<CuraDevice> curaObj) {
		// Appends to the list from the underlying getter; a null argument becomes a null entry.
		fhir._getDevices().add(curaObj == null ? null : (ResourceReferenceDt) curaObj.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>meetingForm</b>
	 * 
	 */
	public AppointmentMeetingForm getMeetingForm() {
		// An empty code is answered with null before getValueAsEnum is called, so callers can tell
		// an unset meeting form apart from a set one.
		if (fhir._getMeetingForm().isEmpty()) {
			return null;
		}
		// Converts the stored code to its AppointmentMeetingForm constant through the binder the
		// code was built with.
		return fhir._getMeetingForm().getValueAsEnum();
 	}        
	
	
    /**
	 * Sets <b>meetingForm</b> ()
	 * 
	 */
	public CuraGroupSession setMeetingForm(AppointmentMeetingForm theValue) {
		// Building the BoundCodeDt with AppointmentMeetingForm.VALUESET_BINDER is what lets
		// getMeetingForm turn the stored code back into the enum.
		fhir._setMeetingForm(theValue == null ? null : new BoundCodeDt<AppointmentMeetingForm>(AppointmentMeetingForm.VALUESET_BINDER, theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>videoMeetingLink</b>
	 * 
	 */
	public String getVideoMeetingLink() {
		// Returns the stored link text, or null if the element holds no value.
		return fhir._getVideoMeetingLink().getValue();
	}

    /**
	 * Sets <b>videoMeetingLink</b> ()
	 * 
	 */
	public CuraGroupSession setVideoMeetingLink(String theValue) {
		// Stored as a plain StringDt; no format check is made on the link here.
		fhir._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>timeScheduleDef</b>
	 * 
	 */
	public CuraTimeScheduleDef getTimeScheduleDef() {
		// Wraps the stored schedule element in a new CuraTimeScheduleDef on each call.
		return new CuraTimeScheduleDef(fhir._getTimeScheduleDef());
	}

    /**
	 * Sets <b>timeScheduleDef</b> ()
	 * 
	 */
	public CuraGroupSession setTimeScheduleDef(CuraTimeScheduleDef theValue) {
		// Stores the wrapper's underlying datatype, or null when null is passed.
		fhir._setTimeScheduleDef(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>providedBy</b>
	 * 
	 */
	public Reference<CuraOrganization> getProvidedBy() {
		// Always returns a Reference object, even when no organization was set, since a new
		// wrapper is built around whatever the underlying getter returns.
		return new Reference<CuraOrganization>(fhir._getProvidedBy());
	}

    /**
	 * Sets <b>providedBy</b> ()
	 * 
	 */
	public CuraGroupSession setProvidedBy(Reference<CuraOrganization> theValue) {
		// The cast assumes getBaseDt of a Reference yields a ResourceReferenceDt, as the other
		// reference setters do.
		fhir._setProvidedBy(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>serviceCategory</b>
	 * 
	 */
	public CodeableConceptDt getServiceCategory() {
		// Returns the HAPI CodeableConceptDt itself, not a wrapper, so edits to it act on whatever
		// object the underlying getter handed out.
		return fhir._getServiceCategory();
	}

    /**
	 * Sets <b>serviceCategory</b> ()
	 * 
	 */
	public CuraGroupSession setServiceCategory(CodeableConceptDt theValue) {
		// Passed through unchanged, null included; there is no wrapping step for this field.
		fhir._setServiceCategory(theValue);
		return this;
	}
        
	
    /**
	 * Returns <b>serviceType</b>
	 * 
	 */
	public ServiceType getServiceType() {
		// Wraps the stored element; if the underlying getter ever returned null, the ServiceType
		// constructor would substitute a fresh _ServiceType that is not stored in this resource.
		return new ServiceType(fhir._getServiceType());
	}

    /**
	 * Sets <b>serviceType</b> ()
	 * 
	 */
	public CuraGroupSession setServiceType(ServiceType theValue) {
		// Stores the wrapper's underlying _ServiceType via getBaseDt, or null.
		fhir._setServiceType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>location</b>
	 * 
	 */
	public Reference<CuraLocation> getLocation() {
		// Like getProvidedBy, always returns a new non-null Reference wrapper around the stored
		// reference.
		return new Reference<CuraLocation>(fhir._getLocation());
	}

    /**
	 * Sets <b>location</b> ()
	 * 
	 */
	public CuraGroupSession setLocation(Reference<CuraLocation> theValue) {
		// Casts the unwrapped reference to ResourceReferenceDt before storing it.
		fhir._setLocation(theValue == null ? null : (ResourceReferenceDt) theValue.getBaseDt());
		return this;
	}
        
	
    /**
	 * Returns <b>serviceName</b>
	 * 
	 */
	public String getServiceName() {
		// Returns the service name text, null when the element has no value.
		return fhir._getServiceName().getValue();
	}

    /**
	 * Sets <b>serviceName</b> ()
	 * 
	 */
	public CuraGroupSession setServiceName(String theValue) {
		// Null is forwarded unchanged; other values are wrapped in a new StringDt.
		fhir._setServiceName(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>comment</b>
	 * 
	 */
	public String getComment() {
		// Returns the comment text or null.
		return fhir._getComment().getValue();
	}

    /**
	 * Sets <b>comment</b> ()
	 * 
	 */
	public CuraGroupSession setComment(String theValue) {
		// Wraps a non-null comment in a new StringDt.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>extraDetails</b>
	 * 
	 */
	public String getExtraDetails() {
		// Returns the extra details text or null.
		return fhir._getExtraDetails().getValue();
	}

    /**
	 * Sets <b>extraDetails</b> ()
	 * 
	 */
	public CuraGroupSession setExtraDetails(String theValue) {
		// Same null-forwarding pattern as the other string setters.
		fhir._setExtraDetails(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
    /**
	 * Returns <b>characteristic</b>
	 * 
	 */
	public List<CodeableConceptDt> getCharacteristics() {
		// Builds a read-only list of the same CodeableConceptDt objects the resource holds; the
		// cast changes nothing, so editing an element of the result edits the stored concept,
		// while adding to the list itself throws.
		List<CodeableConceptDt> items = fhir._getCharacteristic();
		List<CodeableConceptDt> annotatedRefs = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt item : items)
			annotatedRefs.add(item == null ? null : (CodeableConceptDt) item);
		return Collections.unmodifiableList(annotatedRefs);
	}
	
    /**
	 * Sets <b>characteristic</b> ()
	 * 
	 */
	public CuraGroupSession setCharacteristics(List<CodeableConceptDt> curaList) {
		// Null is forwarded as null to the underlying setter.
		if (curaList == null) {
			fhir._setCharacteristic(null);
			return this;
		}
		// Copies the caller's list so later changes to that list do not reach the resource; the
		// elements themselves are shared, not copied.
		List<CodeableConceptDt> annotatedRefs = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt item : curaList)
			annotatedRefs.add(item == null ? null : (CodeableConceptDt) item);
		// Replaces the stored characteristic list as a whole.
		fhir._setCharacteristic(annotatedRefs);
		return this;
	}
	
    /**
	 * Adds value to <b>characteristic</b> ()
	 * 
	 */
	public CuraGroupSession addCharacteristic(CodeableConceptDt curaObj) {
		// Adds the argument as is, with no null check, to the list from the underlying getter.
		fhir._getCharacteristic().add(curaObj);
		return this;
	}
        
	/**
	 * Adds empty value to characteristic
	 * 
	 */
	public CodeableConceptDt addCharacteristic() {
		// Creates an empty concept, appends it through addCharacteristic(CodeableConceptDt), and
		// returns that same instance so the caller can fill in codes and text afterwards.
		CodeableConceptDt theValue = new CodeableConceptDt();
		addCharacteristic(theValue);
		return theValue;
	}
	
    /**
	 * Returns <b>availableTime</b>
	 * 
	 */
	public List<AvailableTime> getAvailableTimes() {
		// Wraps each stored _AvailableTime in a new AvailableTime, keeping order and turning null
		// entries into null.
		List<_AvailableTime> items = fhir._getAvailableTime();
		List<AvailableTime> annotatedRefs = new ArrayList<AvailableTime>();
		for (_AvailableTime item : items)
			annotatedRefs.add(item == null ? null : new AvailableTime(item));
		// Read-only; use setAvailableTimes or addAvailableTime to change availability.
		return Collections.unmodifiableList(annotatedRefs);
	}
	
    /**
	 * Sets <b>availableTime</b> ()
	 * 
	 */
	public CuraGroupSession setAvailableTimes(List<AvailableTime> curaList) {
		// A null list forwards null to the underlying setter.
		if (curaList == null) {
			fhir._setAvailableTime(null);
			return this;
		}
		// Unwraps every AvailableTime to its _AvailableTime element; null items stay null.
		List<_AvailableTime> annotatedRefs = new ArrayList<_AvailableTime>();
		for (AvailableTime item : curaList)
			annotatedRefs.add(item == null ? null : (_AvailableTime) item.getBaseDt());
		// Replaces the whole stored availableTime list.
		fhir._setAvailableTime(annotatedRefs);
		return this;
	}
	
    /**
	 * Adds value to <b>availableTime</b> ()
	 * 
	 */
	public CuraGroupSession addAvailableTime(AvailableTime curaObj) {
		// Appends the unwrapped element, or null, to the list from the underlying getter.
		fhir._getAvailableTime().add(curaObj == null ? null : (_AvailableTime) curaObj.getBaseDt());
		return this;
	}
        
	/**
	 * Adds empty value to availableTime
	 * 
	 */
	public AvailableTime addAvailableTime() {
		// The new AvailableTime starts with a fresh empty _AvailableTime; the same wrapper is
		// returned, so setting days or times on it changes the element that was just added.
		AvailableTime theValue = new AvailableTime();
		addAvailableTime(theValue);
		return theValue;
	}
	
    /**
	 * Returns <b>availabilityExceptions</b> ()
	 * 
	 */
	public String getAvailabilityExceptions() {
		// Returns the free-text exceptions, null when unset.
		return fhir._getAvailabilityExceptions().getValue();
	}
	
    /**
	 * Sets <b>availabilityExceptions</b> ()
	 * 
	 */
	public CuraGroupSession setAvailabilityExceptions(String theValue) {
		// Wraps a non-null value in a new StringDt, otherwise forwards null.
		fhir._setAvailabilityExceptions(theValue == null ? null : new StringDt(theValue));
		return this;
	}
        
	
	/**
	 * Delegates to the FHIR object, which holds the logic for reading values by search parameter
	 * name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


	/**
	 * Cache of search parameter name to client parameter; stays null until the first
	 * getClientParamMap call and is then built once for all instances.
	 */
	static private Map<String,IParam> clientParamMap = null;

	/**
	 * Fills the cache with one entry per parameter, keyed by the SP_ string. Top-level names such
	 * as "location" and nested dotted names such as "serviceType.type" share a single map, which
	 * works because no two keys are equal.
	 */
	static private void initClientParamMap() {
		clientParamMap = new HashMap<String,IParam>();
		// "_id" maps to the inherited RES_ID, so searches by resource id resolve through the same
		// lookup as the profile fields.
		clientParamMap.put("_id",RES_ID);

		// Each put pairs an SP_ constant with the client parameter built from that same constant,
		// so the key always matches the parameter's own name.
		clientParamMap.put(SP_MAXPARTICIPANTS, MAXPARTICIPANTS);
		clientParamMap.put(SP_NOFIXEDTIME, NOFIXEDTIME);
		clientParamMap.put(SP_PROLONGPOSSIBILITY, PROLONGPOSSIBILITY);
		clientParamMap.put(SP_REASONCANCELLED, REASONCANCELLED);
		clientParamMap.put(SP_REASONCANCELLED_SYSTEM, REASONCANCELLED_SYSTEM);
		clientParamMap.put(SP_REASONCANCELLED_VERSION, REASONCANCELLED_VERSION);
		clientParamMap.put(SP_REASONCANCELLED_CODE, REASONCANCELLED_CODE);
		clientParamMap.put(SP_REASONCANCELLED_DISPLAY, REASONCANCELLED_DISPLAY);
		clientParamMap.put(SP_REASONCANCELLED_USERSELECTED, REASONCANCELLED_USERSELECTED);
		clientParamMap.put(SP_VARIANT, VARIANT);
		clientParamMap.put(SP_PRACTITIONERS, PRACTITIONERS);
		clientParamMap.put(SP_DEVICES, DEVICES);
		clientParamMap.put(SP_MEETINGFORM, MEETINGFORM);
		clientParamMap.put(SP_VIDEOMEETINGLINK, VIDEOMEETINGLINK);
		// Schedule parameters use dotted keys, for example "timeScheduleDef.startDate", exactly as
		// the SP_ constants spell them.
		clientParamMap.put(SP_TIMESCHEDULEDEF_STARTDATE,
				TIMESCHEDULEDEF_STARTDATE);
		clientParamMap.put(SP_TIMESCHEDULEDEF_ENDDATE, TIMESCHEDULEDEF_ENDDATE);
		clientParamMap.put(SP_TIMESCHEDULEDEF_USEHOLIDAYS,
				TIMESCHEDULEDEF_USEHOLIDAYS);
		clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF,
				TIMESCHEDULEDEF_TIMEFREQUENCYDEF);
		clientParamMap.put(
				SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET,
				TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET);
		clientParamMap.put(
				SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY,
				TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY);
		clientParamMap.put(
				SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF,
				TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF);
		clientParamMap
				.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME,
						TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME);
		clientParamMap
				.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME,
						TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME);
		clientParamMap
				.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK,
						TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK);
		// Reference, category, text and characteristic entries follow, each keyed by its SP_
		// constant.
		clientParamMap.put(SP_PROVIDEDBY, PROVIDEDBY);
		clientParamMap.put(SP_SERVICECATEGORY, SERVICECATEGORY);
		clientParamMap.put(SP_SERVICECATEGORY_CODING, SERVICECATEGORY_CODING);
		clientParamMap.put(SP_SERVICECATEGORY_CODING_SYSTEM,
				SERVICECATEGORY_CODING_SYSTEM);
		clientParamMap.put(SP_SERVICECATEGORY_CODING_VERSION,
				SERVICECATEGORY_CODING_VERSION);
		clientParamMap.put(SP_SERVICECATEGORY_CODING_CODE,
				SERVICECATEGORY_CODING_CODE);
		clientParamMap.put(SP_SERVICECATEGORY_CODING_DISPLAY,
				SERVICECATEGORY_CODING_DISPLAY);
		clientParamMap.put(SP_SERVICECATEGORY_CODING_USERSELECTED,
				SERVICECATEGORY_CODING_USERSELECTED);
		clientParamMap.put(SP_SERVICECATEGORY_TEXT, SERVICECATEGORY_TEXT);
		clientParamMap.put(SP_LOCATION, LOCATION);
		clientParamMap.put(SP_SERVICENAME, SERVICENAME);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_EXTRADETAILS, EXTRADETAILS);
		clientParamMap.put(SP_CHARACTERISTIC, CHARACTERISTIC);
		clientParamMap.put(SP_CHARACTERISTIC_CODING, CHARACTERISTIC_CODING);
		clientParamMap.put(SP_CHARACTERISTIC_CODING_SYSTEM,
				CHARACTERISTIC_CODING_SYSTEM);
		clientParamMap.put(SP_CHARACTERISTIC_CODING_VERSION,
				CHARACTERISTIC_CODING_VERSION);
		clientParamMap.put(SP_CHARACTERISTIC_CODING_CODE,
				CHARACTERISTIC_CODING_CODE);
		clientParamMap.put(SP_CHARACTERISTIC_CODING_DISPLAY,
				CHARACTERISTIC_CODING_DISPLAY);
		clientParamMap.put(SP_CHARACTERISTIC_CODING_USERSELECTED,
				CHARACTERISTIC_CODING_USERSELECTED);
		clientParamMap.put(SP_CHARACTERISTIC_TEXT, CHARACTERISTIC_TEXT);
		clientParamMap.put(SP_AVAILABILITYEXCEPTIONS,
				AVAILABILITYEXCEPTIONS);
		// ServiceType parameters are registered here instead of in their own class, so
		// getClientParam on this resource also resolves names such as
		// "serviceType.specialty.text".
		clientParamMap.put(ServiceType.SP_TYPE, ServiceType.TYPE);
		clientParamMap.put(ServiceType.SP_TYPE_CODING, ServiceType.TYPE_CODING);
		clientParamMap.put(ServiceType.SP_TYPE_CODING_SYSTEM,
				ServiceType.TYPE_CODING_SYSTEM);
		clientParamMap.put(ServiceType.SP_TYPE_CODING_VERSION,
				ServiceType.TYPE_CODING_VERSION);
		clientParamMap.put(ServiceType.SP_TYPE_CODING_CODE,
				ServiceType.TYPE_CODING_CODE);
		clientParamMap.put(ServiceType.SP_TYPE_CODING_DISPLAY,
				ServiceType.TYPE_CODING_DISPLAY);
		clientParamMap.put(ServiceType.SP_TYPE_CODING_USERSELECTED,
				ServiceType.TYPE_CODING_USERSELECTED);
		clientParamMap.put(ServiceType.SP_TYPE_TEXT, ServiceType.TYPE_TEXT);
		// Specialty entries mirror the type entries: the whole concept, its coding parts and its
		// text.
		clientParamMap.put(ServiceType.SP_SPECIALTY, ServiceType.SPECIALTY);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING,
				ServiceType.SPECIALTY_CODING);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING_SYSTEM,
				ServiceType.SPECIALTY_CODING_SYSTEM);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING_VERSION,
				ServiceType.SPECIALTY_CODING_VERSION);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING_CODE,
				ServiceType.SPECIALTY_CODING_CODE);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING_DISPLAY,
				ServiceType.SPECIALTY_CODING_DISPLAY);
		clientParamMap.put(ServiceType.SP_SPECIALTY_CODING_USERSELECTED,
				ServiceType.SPECIALTY_CODING_USERSELECTED);
		clientParamMap.put(ServiceType.SP_SPECIALTY_TEXT,
				ServiceType.SPECIALTY_TEXT);
		// AvailableTime parameters are keyed by names prefixed with "availableTime.", keeping them
		// apart from the top-level keys.
		clientParamMap.put(AvailableTime.SP_DAYSOFWEEK, AvailableTime.DAYSOFWEEK);
		clientParamMap.put(AvailableTime.SP_ALLDAY, AvailableTime.ALLDAY);
		clientParamMap.put(AvailableTime.SP_AVAILABLESTARTTIME,
				AvailableTime.AVAILABLESTARTTIME);
		clientParamMap
				.put(AvailableTime.SP_AVAILABLEENDTIME, AvailableTime.AVAILABLEENDTIME);

	}

	/**
	 * Synchronized so that when several threads call it first at the same time, only one builds
	 * the map. Callers get a read-only view, so the shared cache cannot be changed through the
	 * result.
	 */
	static synchronized public Map<String,IParam> getClientParamMap() {
		// Lazy build: the map is created on the first call only and reused afterwards.
		if(clientParamMap == null) initClientParamMap();
		// The view reads the cached map directly; it is not copied on each call.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks up a parameter by name in the shared map. For example, "serviceType.type" gives
	 * ServiceType.TYPE, and an unknown name gives null rather than an exception.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}


	
    /**
     * Typed view of one availableTime entry: which weekdays, whether the whole day, and start and
     * end times, with the times read and written through CuraTime.
     */
    public static class AvailableTime extends DtWrapper<_AvailableTime> {

        /**
         * URI of the standard days-of-week value set, the set that the DaysOfWeekEnum codes come
         * from.
         */
        public static final String VS_DAYSOFWEEK = "http://hl7.org/fhir/ValueSet/days-of-week";

        /**
         * Element names within one availableTime entry.
         */
        public static final String FIELD_DAYSOFWEEK = "daysOfWeek";
        public static final String FIELD_ALLDAY = "allDay";
        public static final String FIELD_AVAILABLESTARTTIME = "availableStartTime";
        public static final String FIELD_AVAILABLEENDTIME = "availableEndTime";

        /**
         * Search parameter constant for daysOfWeek
         */
        @SearchParamDefinition(name = "HealthcareService-availableTime-daysOfWeek", path = "HealthcareService.availableTime.daysOfWeek")
        public static final String SP_DAYSOFWEEK = "availableTime.daysOfWeek";

        /**
         * Search parameter constant for allDay
         */
        @SearchParamDefinition(name = "HealthcareService-availableTime-allDay", path = "HealthcareService.availableTime.allDay")
        public static final String SP_ALLDAY = "availableTime.allDay";

        /**
         * Search parameter constant for availableStartTime
         */
        @SearchParamDefinition(name = "HealthcareService-availableTime-availableStartTime", path = "HealthcareService.availableTime.availableStartTime")
        public static final String SP_AVAILABLESTARTTIME = "availableTime.availableStartTime";

        /**
         * Search parameter constant for availableEndTime
         */
        @SearchParamDefinition(name = "HealthcareService-availableTime-availableEndTime", path = "HealthcareService.availableTime.availableEndTime")
        public static final String SP_AVAILABLEENDTIME = "availableTime.availableEndTime";

        // Client Parameters ---------------------------------------->
        public static final StringClientParam DAYSOFWEEK = new StringClientParam(
                SP_DAYSOFWEEK);
        /**
         * allDay is a boolean searched as a token; start and end times below are tokens too, so
         * only exact values match.
         */
        public static final TokenClientParam ALLDAY = new TokenClientParam(
                SP_ALLDAY);
        public static final TokenClientParam AVAILABLESTARTTIME = new TokenClientParam(
                SP_AVAILABLESTARTTIME);
        public static final TokenClientParam AVAILABLEENDTIME = new TokenClientParam(
                SP_AVAILABLEENDTIME);
        // <------------------------------------------ Client Parameters

        public AvailableTime() {
            // Delegates with null so a fresh _AvailableTime is created.
            this(null);
        }

        /**
         * Wraps an existing element, or a new empty one when given null, so fhir is never null in
         * this class.
         */
        public AvailableTime(_AvailableTime embedded) {
            super(embedded == null ? new _AvailableTime() : embedded);
        }

        /**
         * Returns <b>daysOfWeek</b>
         *
         */
        public List<DaysOfWeekEnum> getDaysOfWeeks() {
            // Converts each stored bound code to its DaysOfWeekEnum; both null entries and empty
            // codes come back as null. For example, stored [MON, empty] gives [MON, null], so the
            // list length always equals the number of stored entries.
            List<BoundCodeDt<DaysOfWeekEnum>> items = fhir._getDaysOfWeek();
            List<DaysOfWeekEnum> annotatedRefs = new ArrayList<>();
            for (BoundCodeDt<DaysOfWeekEnum> item : items)
                annotatedRefs.add(item == null || item.isEmpty() ? null : (DaysOfWeekEnum) item.getValueAsEnum());
            // Read-only result; change the days with setDaysOfWeeks or addDaysOfWeek.
            return Collections.unmodifiableList(annotatedRefs);
        }

        /**
         * Sets <b>daysOfWeek</b> ()
         *
         */
        public AvailableTime setDaysOfWeeks(List<DaysOfWeekEnum> curaList) {
            // A null list is forwarded as null to the underlying setter.
            if (curaList == null) {
                fhir._setDaysOfWeek(null);
                return this;
            }
            // Each enum becomes a BoundCodeDt built with DaysOfWeekEnum.VALUESET_BINDER, which is
            // what getDaysOfWeeks needs to turn it back into the enum; null items stay null.
            List<BoundCodeDt<DaysOfWeekEnum>> annotatedRefs = new ArrayList<>();
            for (DaysOfWeekEnum item : curaList)
                annotatedRefs.add(item == null ? null : new BoundCodeDt<DaysOfWeekEnum>(DaysOfWeekEnum.VALUESET_BINDER, item));
            // Replaces all stored days at once.
            fhir._setDaysOfWeek(annotatedRefs);
            return this;
        }

        /**
         * Adds value to <b>daysOfWeek</b> ()
         *
         */
        public AvailableTime addDaysOfWeek(DaysOfWeekEnum curaObj) {
            // Appends one bound code, or a null entry, to the list from the underlying getter.
            fhir._getDaysOfWeek().add(curaObj == null ? null : new BoundCodeDt<DaysOfWeekEnum>(DaysOfWeekEnum.VALUESET_BINDER, curaObj));
            return this;
        }


        /**
         * Returns <b>allDay</b>
         *
         */
        public Boolean getAllDay() {
            // Returns null rather than false when allDay is unset.
            return fhir._getAllDay().getValue();
        }

        /**
         * Sets <b>allDay</b> ()
         *
         */
        public AvailableTime setAllDay(Boolean theValue) {
            // Null is forwarded; otherwise a new BooleanDt is stored.
            fhir._setAllDay(theValue == null ? null : new BooleanDt(theValue));
            return this;
        }


        /**
         * Returns <b>availableStartTime</b>
         *
         */
        @Deprecated
        public String getAvailableStartTime() {
            // Always throws, so every caller needs getAvailableCuraStartTime instead; the String
            // return type is kept only for the signature.
            throw new UnsupportedOperationException("Use getAvailableCuraStartTime() instead");
        }

        /**
         * Returns <b>availableStartTime</b>
         *
         */
        public CuraTime getAvailableCuraStartTime() {
            // Returns a new CuraTime around the stored start time element on every call.
            return new CuraTime(fhir._getAvailableStartTime());
        }

        /**
         * Sets <b>availableStartTime</b> ()
         *
         */
        public AvailableTime setAvailableStartTime(String theValue) {
            // Writes by wrapping the stored element in a throwaway CuraTime and calling setTime on
            // it, so the change reaches the resource only through that shared element; the wrapper
            // itself is discarded.
            new CuraTime(fhir._getAvailableStartTime()).setTime(theValue, false);
            return this;
        }


        /**
         * Returns <b>availableEndTime</b>
         *
         */
        @Deprecated
        public String getAvailableEndTime() {
            // Always throws; use getAvailableCuraEndTime.
            throw new UnsupportedOperationException("Use getAvailableCuraEndTime() instead");
        }

        /**
         * Returns <b>availableEndTime</b>
         *
         */
        public CuraTime getAvailableCuraEndTime() {
            // New CuraTime wrapper around the stored end time element on each call.
            return new CuraTime(fhir._getAvailableEndTime());
        }

        /**
         * Sets <b>availableEndTime</b> ()
         *
         */
        public AvailableTime setAvailableEndTime(String theValue) {
            // Same write-through approach as setAvailableStartTime, applied to the end time
            // element.
            new CuraTime(fhir._getAvailableEndTime()).setTime(theValue, false);
            return this;
        }


    }

    /**
     * Typed view of the serviceType element: one type concept and a list of specialty concepts,
     * both kept as HAPI CodeableConceptDt objects without further wrapping.
     */
    public static class ServiceType extends DtWrapper<_ServiceType> {

        /**
         * Element names within serviceType.
         */
        public static final String FIELD_TYPE = "type";
        public static final String FIELD_SPECIALTY = "specialty";

        /**
         * Search parameter constant for type
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type", path = "HealthcareService.serviceType.type")
        public static final String SP_TYPE = "serviceType.type";

        /**
         * Search parameter constant for type-coding
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding", path = "HealthcareService.serviceType.type.coding")
        public static final String SP_TYPE_CODING = "serviceType.type.coding";

        /**
         * Search parameter constant for type-coding-system
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding-system", path = "HealthcareService.serviceType.type.coding.system")
        public static final String SP_TYPE_CODING_SYSTEM = "serviceType.type.coding.system";

        /**
         * Search parameter constant for type-coding-version
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding-version", path = "HealthcareService.serviceType.type.coding.version")
        public static final String SP_TYPE_CODING_VERSION = "serviceType.type.coding.version";

        /**
         * Search parameter constant for type-coding-code
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding-code", path = "HealthcareService.serviceType.type.coding.code")
        public static final String SP_TYPE_CODING_CODE = "serviceType.type.coding.code";

        /**
         * Search parameter constant for type-coding-display
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding-display", path = "HealthcareService.serviceType.type.coding.display")
        public static final String SP_TYPE_CODING_DISPLAY = "serviceType.type.coding.display";

        /**
         * Search parameter constant for type-coding-userSelected
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-coding-userSelected", path = "HealthcareService.serviceType.type.coding.userSelected")
        public static final String SP_TYPE_CODING_USERSELECTED = "serviceType.type.coding.userSelected";

        /**
         * Search parameter constant for type-text
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-type-text", path = "HealthcareService.serviceType.type.text")
        public static final String SP_TYPE_TEXT = "serviceType.type.text";

        /**
         * Search parameter constant for specialty
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty", path = "HealthcareService.serviceType.specialty")
        public static final String SP_SPECIALTY = "serviceType.specialty";

        /**
         * Search parameter constant for specialty-coding
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding", path = "HealthcareService.serviceType.specialty.coding")
        public static final String SP_SPECIALTY_CODING = "serviceType.specialty.coding";

        /**
         * Search parameter constant for specialty-coding-system
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding-system", path = "HealthcareService.serviceType.specialty.coding.system")
        public static final String SP_SPECIALTY_CODING_SYSTEM = "serviceType.specialty.coding.system";

        /**
         * Search parameter constant for specialty-coding-version
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding-version", path = "HealthcareService.serviceType.specialty.coding.version")
        public static final String SP_SPECIALTY_CODING_VERSION = "serviceType.specialty.coding.version";

        /**
         * Search parameter constant for specialty-coding-code
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding-code", path = "HealthcareService.serviceType.specialty.coding.code")
        public static final String SP_SPECIALTY_CODING_CODE = "serviceType.specialty.coding.code";

        /**
         * Search parameter constant for specialty-coding-display
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding-display", path = "HealthcareService.serviceType.specialty.coding.display")
        public static final String SP_SPECIALTY_CODING_DISPLAY = "serviceType.specialty.coding.display";

        /**
         * Search parameter constant for specialty-coding-userSelected
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-coding-userSelected", path = "HealthcareService.serviceType.specialty.coding.userSelected")
        public static final String SP_SPECIALTY_CODING_USERSELECTED = "serviceType.specialty.coding.userSelected";

        /**
         * Search parameter constant for specialty-text
         */
        @SearchParamDefinition(name = "HealthcareService-serviceType-specialty-text", path = "HealthcareService.serviceType.specialty.text")
        public static final String SP_SPECIALTY_TEXT = "serviceType.specialty.text";

        // Client Parameters ---------------------------------------->
        public static final TokenClientParam TYPE = new TokenClientParam(
                SP_TYPE);
        /**
         * Type and specialty each get a token for the whole concept, a token for its coding, a URI
         * for the system, strings for version, code and display, a token for userSelected and a
         * string for text.
         */
        public static final TokenClientParam TYPE_CODING = new TokenClientParam(
                SP_TYPE_CODING);
        public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(
                SP_TYPE_CODING_SYSTEM);
        public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(
                SP_TYPE_CODING_VERSION);
        public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(
                SP_TYPE_CODING_CODE);
        public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(
                SP_TYPE_CODING_DISPLAY);
        public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(
                SP_TYPE_CODING_USERSELECTED);
        public static final StringClientParam TYPE_TEXT = new StringClientParam(
                SP_TYPE_TEXT);
        public static final TokenClientParam SPECIALTY = new TokenClientParam(
                SP_SPECIALTY);
        public static final TokenClientParam SPECIALTY_CODING = new TokenClientParam(
                SP_SPECIALTY_CODING);
        public static final UriClientParam SPECIALTY_CODING_SYSTEM = new UriClientParam(
                SP_SPECIALTY_CODING_SYSTEM);
        public static final StringClientParam SPECIALTY_CODING_VERSION = new StringClientParam(
                SP_SPECIALTY_CODING_VERSION);
        public static final StringClientParam SPECIALTY_CODING_CODE = new StringClientParam(
                SP_SPECIALTY_CODING_CODE);
        public static final StringClientParam SPECIALTY_CODING_DISPLAY = new StringClientParam(
                SP_SPECIALTY_CODING_DISPLAY);
        public static final TokenClientParam SPECIALTY_CODING_USERSELECTED = new TokenClientParam(
                SP_SPECIALTY_CODING_USERSELECTED);
        public static final StringClientParam SPECIALTY_TEXT = new StringClientParam(
                SP_SPECIALTY_TEXT);
        // <------------------------------------------ Client Parameters

        public ServiceType() { this(null); }

        /**
         * Wraps the given element, or a fresh _ServiceType when null, so the inherited fhir field
         * is never null.
         */
        public ServiceType(_ServiceType embedded)
        {
            // Same null substitution as the AvailableTime constructor; a substituted element
            // belongs to no resource until passed to setServiceType.
            super(embedded == null ? new _ServiceType() : embedded);
        }

        /**
         * Returns <b>type</b>
         * 
         */
        public CodeableConceptDt getType() {
            // Returns the stored concept object itself, not a copy.
            return fhir._getType();
        }

        /**
         * Sets <b>type</b>
         * 
         */
        public ServiceType setType(CodeableConceptDt theValue) {
            // Stores the argument unchanged, null included.
            fhir._setType(theValue);
            return this;
        }

        /**
         * Returns <b>specialty</b>
         * 
         */
        public List<CodeableConceptDt> getSpecialties() {
            // Read-only list of the same concept objects the element holds; editing an element
            // edits the stored specialty, adding to the list throws.
            List<CodeableConceptDt> items = fhir._getSpecialty();
            List<CodeableConceptDt> annotatedRefs = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt item : items)
                annotatedRefs.add(item == null ? null : (CodeableConceptDt) item);
            return Collections.unmodifiableList(annotatedRefs);
        }

        /**
         * Sets <b>specialty</b> ()
         * 
         */
        public ServiceType setSpecialties(List<CodeableConceptDt> curaList) {
            // Null forwards null to the underlying setter.
            if (curaList == null) {
                fhir._setSpecialty(null);
                return this;
            }
            // Copies the caller's list; the concepts themselves are shared, not copied.
            List<CodeableConceptDt> annotatedRefs = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt item : curaList)
                annotatedRefs.add(item == null ? null : (CodeableConceptDt) item);
            // Replaces the stored specialty list as a whole.
            fhir._setSpecialty(annotatedRefs);
            return this;
        }

        /**
         * Adds value to <b>specialty</b> ()
         * 
         */
        public ServiceType addSpecialty(CodeableConceptDt curaObj) {
            // Adds the argument as is, null included, to the list from the underlying getter.
            fhir._getSpecialty().add(curaObj);
            return this;
        }

        /**
         * Adds empty value to specialty
         * 
         */
        public CodeableConceptDt addSpecialty() {
            // Creates an empty concept, appends it, and returns the same instance for the caller
            // to fill in.
            CodeableConceptDt theValue = new CodeableConceptDt();
            addSpecialty(theValue);
            return theValue;
        }

    }


}
