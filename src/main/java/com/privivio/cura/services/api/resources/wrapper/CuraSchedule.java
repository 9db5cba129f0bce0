package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraScheduleFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
* HL7 FHIR Resource for a Schedule
*
*/
public class CuraSchedule extends FhirWrapper<CuraScheduleFHIR> {

	/**
	 * Resource name returned by getFhirId(). The FIELD_ constants below hold the same strings as
	 * the matching SP_ search parameter names.
	 */
	public static final String FHIR_ID = "CuraSchedule";
	public static final String FHIR_NAME = "Schedule";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSchedule";
	public static final String FIELD_DEFINITIONID = "definitionId";
	public static final String FIELD_TIMESCHEDULEDEF = "timeScheduleDef";
	public static final String FIELD_ISCITIZENBOOKINGALLOWED = "isCitizenBookingAllowed";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_LOCATION = "location";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_ACTOR = "actor";
	public static final String FIELD_COMMENT = "comment";
	
	  /**
	   * Search parameter constant for <b>definitionId</b>
	   * <p>
	   * Description: <b>The Schedule ID from the OIO UBSL</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.definitionId</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-definitionId", path="Schedule.definitionId", description="The Schedule ID from the OIO UBSL", type="string" )
	  public static final String SP_DEFINITIONID = "definitionId";

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>definitionId</b>
	   * <p>
	   * Description: <b>The Schedule ID from the OIO UBSL</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.definitionId</b><br>
	   * </p>
	   */
	  public static final StringClientParam DEFINITIONID = new StringClientParam(SP_DEFINITIONID);


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.startDate</b>
	   * <p>
	   */
	  public static final DateClientParam TIMESCHEDULEDEF_STARTDATE = new DateClientParam("timeScheduleDef.startDate");

	/**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.endDate</b>
	   * <p>
	   */
	  public static final DateClientParam TIMESCHEDULEDEF_ENDDATE = new DateClientParam("timeScheduleDef.endDate");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.useHolidays</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_USEHOLIDAYS = new TokenClientParam("timeScheduleDef.useHolidays");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF = new TokenClientParam("timeScheduleDef.timeFrequencyDef");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.initialOffset</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = new TokenClientParam("timeScheduleDef.timeFrequencyDef.initialOffset");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.frequency</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = new TokenClientParam("timeScheduleDef.timeFrequencyDef.frequency");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.timeBlockDef</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = new TokenClientParam("timeScheduleDef.timeFrequencyDef.timeBlockDef");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = new TokenClientParam("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime</b>
	   * <p>
	   */
	  public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = new TokenClientParam("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek</b>
	   * <p>
	   */
	  public static final StringClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = new StringClientParam("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>isCitizenBookingAllowed</b>
	   * <p>
	   */
	  public static final TokenClientParam ISCITIZENBOOKINGALLOWED = new TokenClientParam("isCitizenBookingAllowed");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>supplier</b>
	   * <p>
	   */
	  public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam("supplier");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>location</b>
	   * <p>
	   */
	  public static final FhirReferenceClientParam LOCATION = new FhirReferenceClientParam("location");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type</b>
	   * <p>
	   */
	  public static final TokenClientParam TYPE = new TokenClientParam("type");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding</b>
	   * <p>
	   */
	  public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding.system</b>
	   * <p>
	   */
	  public static final UriClientParam TYPE_CODING_SYSTEM= new UriClientParam("type.coding.system");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding.version</b>
	   * <p>
	   */
	  public static final StringClientParam TYPE_CODING_VERSION= new StringClientParam("type.coding.version");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding.code</b>
	   * <p>
	   */
	  public static final StringClientParam TYPE_CODING_CODE= new StringClientParam("type.coding.code");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding.display</b>
	   * <p>
	   */
	  public static final StringClientParam TYPE_CODING_DISPLAY= new StringClientParam("type.coding.display");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.coding.userSelected</b>
	   * <p>
	   */
	  public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");
	  
	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>type.text</b>
	   * <p>
	   */
	  public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>actor</b>
	   * <p>
	   */
	  public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam("actor");


	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>comment</b>
	   * <p>
	   */
	  public static final StringClientParam COMMENT = new StringClientParam("comment");

	  /**
	   * Search parameter constant for <b>timeScheduleDef.startDate</b>
	   * <p>
	   * Description: <b>The date this timeScheduleDef is effective (and not subject to later changes)</b><br>
	   * Type: <b>date</b><br>
	   * Path: <b>Schedule.timeScheduleDef.startDate</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-startDate", path="Schedule.timeScheduleDef.startDate", description="The date this timeScheduleDef is effective (and not subject to later changes)", type="date" )
	  public static final String SP_TIMESCHEDULEDEF_STARTDATE = "timeScheduleDef.startDate";

	  /**
	   * Search parameter constant for <b>timeScheduleDef.endDate</b>
	   * <p>
	   * Description: <b>The date this timeScheduleDef is no longer effective (and not subject to later changes)</b><br>
	   * Type: <b>date</b><br>
	   * Path: <b>Schedule.timeScheduleDef.endDate</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-endDate", path="Schedule.timeScheduleDef.endDate", description="The date this timeScheduleDef is no longer effective (and not subject to later changes)", type="date" )
	  public static final String SP_TIMESCHEDULEDEF_ENDDATE = "timeScheduleDef.endDate";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-useHolidays</b>
	   * <p>
	   * Description: <b>An indication, if this time schedule applies on ?</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.useHolidays</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-useHolidays", path="Schedule.timeScheduleDef.useHolidays", description="An indication, if this time schedule applies on ?", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_USEHOLIDAYS = "timeScheduleDef.useHolidays";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef</b>
	   * <p>
	   * Description: <b>The timeBlockDef the timeScheudeld is based on</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef", path="Schedule.timeScheduleDef.timeFrequencyDef", description="The timeBlockDef the timeScheudeld is based on", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF = "timeScheduleDef.timeFrequencyDef";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-initialOffset</b>
	   * <p>
	   * Description: <b>What offset from startDate does the timeBlockDef schedule start at?</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.initialOffset</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-initialOffset", path="Schedule.timeScheduleDef.timeFrequencyDef.initialOffset", description="What offset from startDate does the timeBlockDef schedule start at?", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = "timeScheduleDef.timeFrequencyDef.initialOffset";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-frequency</b>
	   * <p>
	   * Description: <b>How often does the timeBlockDef schedule repeat?</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.frequency</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-frequency", path="Schedule.timeScheduleDef.timeFrequencyDef.frequency", description="How often does the timeBlockDef schedule repeat?", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = "timeScheduleDef.timeFrequencyDef.frequency";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-timeBlockDef</b>
	   * <p>
	   * Description: <b>The time on the timeScheduleDef in a 24 hour clock</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-timeBlockDef", path="Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef", description="The time on the timeScheduleDef in a 24 hour clock", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = "timeScheduleDef.timeFrequencyDef.timeBlockDef";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-timeBlockDef-startTime</b>
	   * <p>
	   * Description: <b>The time on the timeScheduleDef in a 24 hour clock</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-timeBlockDef-startTime", path="Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", description="The time on the timeScheduleDef in a 24 hour clock", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-timeBlockDef-endTime</b>
	   * <p>
	   * Description: <b>The time on the timeScheduleDef in a 24 hour clock</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-timeBlockDef-endTime", path="Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", description="The time on the timeScheduleDef in a 24 hour clock", type="token" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime";

	  /**
	   * Search parameter constant for <b>timeScheduleDef-timeFrequencyDef-timeBlockDef-dayOfWeek</b>
	   * <p>
	   * Description: <b>A day on which this timeBlockDef occurs</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-timeScheduleDef-timeFrequencyDef-timeBlockDef-dayOfWeek", path="Schedule.timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", description="A day on which this timeBlockDef occurs", type="string" )
	  public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek";

	  /**
	   * Search parameter constant for <b>isCitizenBookingAllowed</b>
	   * <p>
	   * Description: <b>Is it possible for CITIZEN to book an Appointment for this Schedule?</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.isCitizenBookingAllowed</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-isCitizenBookingAllowed", path="Schedule.isCitizenBookingAllowed", description="Is it possible for CITIZEN to book an Appointment for this Schedule?", type="token" )
	  public static final String SP_ISCITIZENBOOKINGALLOWED = "isCitizenBookingAllowed";

	  /**
	   * Search parameter constant for <b>supplier</b>
	   * <p>
	   * Description: <b>The organization that owns this Schedule</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.supplier</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-supplier", path="Schedule.supplier", description="The organization that owns this Schedule", type="reference" )
	  public static final String SP_SUPPLIER = "supplier";

	  /**
	   * Search parameter constant for <b>location</b>
	   * <p>
	   * Description: <b>Location of the Schedule</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.location</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-location", path="Schedule.location", description="Location of the Schedule", type="reference" )
	  public static final String SP_LOCATION = "location";

	  /**
	   * Search parameter constant for <b>type</b>
	   * <p>
	   * Description: <b>The default value to Appointment.serviceCategory in the ubsl</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.type</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type", path="Schedule.type", description="The default value to Appointment.serviceCategory in the ubsl", type="token" )
	  public static final String SP_TYPE = "type";

	  /**
	   * Search parameter constant for <b>type-coding</b>
	   * <p>
	   * Description: <b>Code defined by a terminology system</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.type.coding</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding", path="Schedule.type.coding", description="Code defined by a terminology system", type="token" )
	  public static final String SP_TYPE_CODING = "type.coding";

	  /**
	   * Search parameter constant for <b>type-coding-code</b>
	   * <p>
	   * Description: <b>Symbol in syntax defined by the system</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.type.coding.code</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding-code", path="Schedule.type.coding.code", description="Symbol in syntax defined by the system", type="token" )
	  public static final String SP_TYPE_CODING_CODE = "type.coding.code";

	  /**
	   * Search parameter constant for <b>type-coding-display</b>
	   * <p>
	   * Description: <b>Representation defined by the system</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.type.coding.display</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding-display", path="Schedule.type.coding.display", description="Representation defined by the system", type="string" )
	  public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";

	  /**
	   * Search parameter constant for <b>type-coding-system</b>
	   * <p>
	   * Description: <b>Identity of the terminology system</b><br>
	   * Type: <b>uri</b><br>
	   * Path: <b>Schedule.type.coding.system</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding-system", path="Schedule.type.coding.system", description="Identity of the terminology system", type="uri" )
	  public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";

	  /**
	   * Search parameter constant for <b>type-coding-userSelected</b>
	   * <p>
	   * Description: <b>If this coding was chosen directly by the user</b><br>
	   * Type: <b>token</b><br>
	   * Path: <b>Schedule.type.coding.userSelected</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding-userSelected", path="Schedule.type.coding.userSelected", description="If this coding was chosen directly by the user", type="token" )
	  public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";

	  /**
	   * Search parameter constant for <b>type-coding-version</b>
	   * <p>
	   * Description: <b>Version of the system - if relevant</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.type.coding.version</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-coding-version", path="Schedule.type.coding.version", description="Version of the system - if relevant", type="string" )
	  public static final String SP_TYPE_CODING_VERSION = "type.coding.version";

	  /**
	   * Search parameter constant for <b>type-text</b>
	   * <p>
	   * Description: <b>Plain text representation of the concept</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.type.text</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-type-text", path="Schedule.type.text", description="Plain text representation of the concept", type="string" )
	  public static final String SP_TYPE_TEXT = "type.text";

	  /**
	   * Search parameter constant for <b>actor</b>
	   * <p>
	   * Description: <b>The resource this Schedule resource is providing availability information for. These are expected to usually be one of HealthcareService, Location, Practitioner, PractitionerRole, Device, Patient or RelatedPerson.</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.actor</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-actor", path="Schedule.actor", description="The resource this Schedule resource is providing availability information for. These are expected to usually be one of HealthcareService, Location, Practitioner, PractitionerRole, Device, Patient or RelatedPerson.", type="reference" )
	  public static final String SP_ACTOR = "actor";
	  
	  /**
	   * Search parameter constant for <b>comment</b>
	   * <p>
	   * Description: <b>Comments on the availability to describe any extended information. Such as custom constraints on the slots that may be associated.</b><br>
	   * Type: <b>string</b><br>
	   * Path: <b>Schedule.comment</b><br>
	   * </p>
	   */
	  @SearchParamDefinition(name="Schedule-comment", path="Schedule.comment", description="Comments on the availability to describe any extended information. Such as custom constraints on the slots that may be associated.", type="string" )
	  public static final String SP_COMMENT = "comment";

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>supplier</b>
	   * <p>
	   * Description: <b>The organization that owns this Schedule</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.supplier</b><br>
	   * </p>
	   */
	  public static final Include INCLUDE_SUPPLIER = new Include("Schedule:supplier");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>location</b>
	   * <p>
	   * Description: <b>Location of the Schedule</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.location</b><br>
	   * </p>
	   */
	  public static final Include INCLUDE_LOCATION = new Include("Schedule:location");

	  /**
	   * <b>Fluent Client</b> search parameter constant for <b>actor</b>
	   * <p>
	   * Description: <b>The resource this Schedule resource is providing availability information for. These are expected to usually be one of HealthcareService, Location, Practitioner, PractitionerRole, Device, Patient or RelatedPerson.</b><br>
	   * Type: <b>reference</b><br>
	   * Path: <b>Schedule.actor</b><br>
	   * </p>
	   */
	  public static final Include INCLUDE_ACTOR = new Include("Schedule:actor");

	/**
	 * Starts from an empty CuraScheduleFHIR, which the other constructor creates when it is given
	 * null.
	 */
	public CuraSchedule() {
		this(null);
	}

	/**
	 * Wraps the given FHIR object without copying it, so changes made through this wrapper are
	 * visible in that object and the other way round. A null argument gets a new empty object, so
	 * the wrapped object is never null.
	 */
	public CuraSchedule(CuraScheduleFHIR curaScheduleFHIR) {
		super(curaScheduleFHIR == null ? new CuraScheduleFHIR() : curaScheduleFHIR);
		// This runs after the wrapped object is set, because it reads and changes that object's
		// meta profiles. It can throw, so creating the wrapper fails for an object tagged only
		// with other profiles.
		registerProfile();
	}

	/**
	 * Makes sure FHIR_PROFILE is among the resource's meta profiles. With no profiles, it adds
	 * FHIR_PROFILE as the only one. With some profiles that include FHIR_PROFILE, it changes
	 * nothing. With some profiles that lack it, it throws IllegalStateException and leaves the
	 * list as it was.
	 */
	private void registerProfile() {
		// The profile values are copied into a list of plain strings, so the contains check below
		// compares by string equality.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue())
				.collect(Collectors.toList());
		// FHIR_PROFILE is added only when the list is empty. Any profiles already present are
		// never replaced or merged.
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) {
			// The message lists the profiles found, to show which ones caused the rejection.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraSchedule> getReference() {
		// Builds a new Reference to this wrapper on each call.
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

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	public String getDefinitionId() {
		// Reads the string value held in the wrapped definitionId element.
		return this.fhir._getDefinitionId().getValue();
	}

	public CuraSchedule setDefinitionId(String theValue) {
		// Passing null sets the element to null and does not store an empty StringDt. The same
		// null rule holds in every setter below except setType.
		this.fhir._setDefinitionId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public CuraTimeScheduleDef getTimeScheduleDef() {
		// Gives a new CuraTimeScheduleDef wrapper on each call, over the element the wrapped
		// object holds. Two calls return different wrappers around the same data.
		return new CuraTimeScheduleDef(this.fhir._getTimeScheduleDef());
	}

	public CuraSchedule setTimeScheduleDef(CuraTimeScheduleDef theValue) {
		// Stores the base element held by the given wrapper, so later edits through that wrapper
		// change this schedule.
		this.fhir._setTimeScheduleDef(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Boolean getIsCitizenBookingAllowed() {
		// The result is a Boolean object rather than a primitive, so callers must allow for a
		// value that is not set.
		return this.fhir._getIsCitizenBookingAllowed().getValue();
	}

	public CuraSchedule setIsCitizenBookingAllowed(Boolean theValue) {
		this.fhir._setIsCitizenBookingAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Reference<CuraOrganization> getSupplier() {
		// Each call builds a new typed Reference around the stored supplier element. The type
		// argument is fixed by this method only and is not checked against the data.
		return new Reference<CuraOrganization>(this.fhir._getSupplier());
	}

	public CuraSchedule setSupplier(Reference<CuraOrganization> theValue) {
		// Stores the reference's base element, or null when theValue is null.
		this.fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraLocation> getLocation() {
		// Each call builds a new typed Reference around the stored location element.
		return new Reference<CuraLocation>(this.fhir._getLocation());
	}

	public CuraSchedule setLocation(Reference<CuraLocation> theValue) {
		this.fhir._setLocation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CodeableConceptDt getType() {
		// Returns the stored CodeableConceptDt itself, not a copy, so changing it changes this
		// schedule.
		return this.fhir._getType();
	}

	public CuraSchedule setType(CodeableConceptDt theValue) {
		// Passes theValue on unchanged, including null, with no wrapping.
		this.fhir._setType(theValue);
		return this;
	}

	public Reference<CuraPractitioner> getActor() {
		// Each call builds a new Reference typed to CuraPractitioner, whatever kind of resource
		// the stored actor element points to.
		return new Reference<CuraPractitioner>(this.fhir._getActor());
	}

	public CuraSchedule setActor(Reference<CuraPractitioner> theValue) {
		this.fhir._setActor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getComment() {
		// Reads the string value held in the wrapped comment element.
		return this.fhir._getComment().getValue();
	}

	public CuraSchedule setComment(String theValue) {
		// Passing null sets the element to null and does not store an empty StringDt.
		this.fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the wrapped FHIR object, so the names this accepts are set there and not by
		// the SP_ constants in this class.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	

	  /**
	   * Map from field name ("_id" for id) onto client param
	   */
	  private static Map<String, IParam> clientParamMap;

	  /**
	   * Builds the lookup from search-parameter names to fluent-client params. Each key must equal
	   * the string given to the param's constructor and the matching SP_ constant. If a key is
	   * missing, getClientParam returns null for that name.
	   */
	  private static void initClientParamMap() {
	  	// Each call replaces the whole map, so the entries below are the only ones present.
	  	clientParamMap = new HashMap<>();

	  	// "_id" is the resource id param shared through FhirWrapper, not a field of this resource.
	  	clientParamMap.put("_id", FhirWrapper.RES_ID);
	  	clientParamMap.put("definitionId", DEFINITIONID);
	  	// The nested keys use dotted paths such as "timeScheduleDef.startDate", written the same
	  	// way as the SP_ constants.
	  	clientParamMap.put("timeScheduleDef.startDate", TIMESCHEDULEDEF_STARTDATE);
	  	clientParamMap.put("timeScheduleDef.endDate", TIMESCHEDULEDEF_ENDDATE);
	  	clientParamMap.put("timeScheduleDef.useHolidays", TIMESCHEDULEDEF_USEHOLIDAYS);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef", TIMESCHEDULEDEF_TIMEFREQUENCYDEF);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.initialOffset", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.frequency", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME);
	  	clientParamMap.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK);
	  	clientParamMap.put("isCitizenBookingAllowed", ISCITIZENBOOKINGALLOWED);
	  	// supplier, location and actor map to FhirReferenceClientParam, matching their
	  	// reference-type SP_ definitions.
	  	clientParamMap.put("supplier", SUPPLIER);
	  	clientParamMap.put("location", LOCATION);
	  	clientParamMap.put("type", TYPE);
	  	clientParamMap.put("type.coding", TYPE_CODING);
	  	clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
	  	clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
	  	clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
	  	clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
	  	clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
	  	clientParamMap.put("type.text", TYPE_TEXT);
	  	clientParamMap.put("actor", ACTOR);
	  	clientParamMap.put("comment", COMMENT);
	  }

	  /**
	   * Builds the map on the first call and reuses it on later calls.
	   */
	  public static synchronized Map<String, IParam> getClientParamMap() {
	  	if (clientParamMap == null) {
	  		initClientParamMap();
	  	}
	  	// Callers get a read-only view, and put or remove on it throws
	  	// UnsupportedOperationException. It is a view rather than a copy, so it reflects the
	  	// static map behind it.
	  	return Collections.unmodifiableMap(clientParamMap);
	  }

	  @Override
	  public IParam getClientParam(String searchParam) {
	  	// Returns null for any name that is not a key above, including the SP_ strings written
	  	// with dashes in the annotations.
	  	return getClientParamMap().get(searchParam);
	  }
}
