/*
 * Wraps a HAPI FHIR DSTU2 Appointment-based resource object (CuraAppointmentSeriesFHIR) in a typed
 * API: each getter reads an element from the held fhir object and returns it as a plain Java
 * value, enum or wrapper, and each setter unwraps its argument with getBaseDt, so null clears the
 * element. Constructing an instance stamps the class's profile into the resource meta, or rejects
 * a resource that already declares other profiles without it. Search support is a set of parameter
 * names, HAPI client params built from those names, and a lazily built static map from name to
 * client param. Participants share one list in the resource. Typed participant subclasses mark
 * their element with an element-specific id, and the typed get, add and clear methods select list
 * entries by that id.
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
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentSeriesFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentSeriesFHIR._Participant;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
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
 * Generic wrapper over CuraAppointmentSeriesFHIR; the inherited fhir field holds the wrapped
 * resource, and every accessor below reads or writes through it rather than keeping state of its
 * own.
 */
public class CuraAppointmentSeries extends FhirWrapper<CuraAppointmentSeriesFHIR> {
	/**
	 * Each SP_ constant is a search parameter name, and the HAPI SearchParamDefinition annotation
	 * on it gives a name and a dotted element path. The string values are the keys that
	 * initClientParamMap registers and that getClientParam is queried with, so renaming one
	 * changes which lookups succeed.
	 */
	@SearchParamDefinition(name="Appointment-activities", path="Appointment.activities")
	public static final String SP_ACTIVITIES = "activities";
	@SearchParamDefinition(name="Appointment-activities-code", path="Appointment.activities.code")
	public static final String SP_ACTIVITIES_CODE = "activities.code";
	@SearchParamDefinition(name="Appointment-activities-display", path="Appointment.activities.display")
	public static final String SP_ACTIVITIES_DISPLAY = "activities.display";
	@SearchParamDefinition(name="Appointment-activities-system", path="Appointment.activities.system")
	public static final String SP_ACTIVITIES_SYSTEM = "activities.system";
	@SearchParamDefinition(name="Appointment-activities-userSelected", path="Appointment.activities.userSelected")
	public static final String SP_ACTIVITIES_USERSELECTED = "activities.userSelected";
	@SearchParamDefinition(name="Appointment-activities-version", path="Appointment.activities.version")
	public static final String SP_ACTIVITIES_VERSION = "activities.version";
	@SearchParamDefinition(name="Appointment-appointmentType", path="Appointment.appointmentType")
	public static final String SP_APPOINTMENTTYPE = "appointmentType";
	@SearchParamDefinition(name="Appointment-comment", path="Appointment.comment")
	public static final String SP_COMMENT = "comment";
	@SearchParamDefinition(name="Appointment-deliveryStatus", path="Appointment.deliveryStatus")
	public static final String SP_DELIVERYSTATUS = "deliveryStatus";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding", path="Appointment.deliveryStatus.coding")
	public static final String SP_DELIVERYSTATUS_CODING = "deliveryStatus.coding";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-code", path="Appointment.deliveryStatus.coding.code")
	public static final String SP_DELIVERYSTATUS_CODING_CODE = "deliveryStatus.coding.code";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-display", path="Appointment.deliveryStatus.coding.display")
	public static final String SP_DELIVERYSTATUS_CODING_DISPLAY = "deliveryStatus.coding.display";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-system", path="Appointment.deliveryStatus.coding.system")
	public static final String SP_DELIVERYSTATUS_CODING_SYSTEM = "deliveryStatus.coding.system";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-userSelected", path="Appointment.deliveryStatus.coding.userSelected")
	public static final String SP_DELIVERYSTATUS_CODING_USERSELECTED = "deliveryStatus.coding.userSelected";
	@SearchParamDefinition(name="Appointment-deliveryStatus-coding-version", path="Appointment.deliveryStatus.coding.version")
	public static final String SP_DELIVERYSTATUS_CODING_VERSION = "deliveryStatus.coding.version";
	@SearchParamDefinition(name="Appointment-deliveryStatus-text", path="Appointment.deliveryStatus.text")
	public static final String SP_DELIVERYSTATUS_TEXT = "deliveryStatus.text";
	@SearchParamDefinition(name="Appointment-description", path="Appointment.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name="Appointment-identifier", path="Appointment.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="Appointment-identifier-assigner", path="Appointment.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Appointment-identifier-period", path="Appointment.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Unlike most names here, this value uses hyphens rather than dots. It is registered in the
	 * client param map under exactly this string, so callers must look it up in the same form.
	 */
	@SearchParamDefinition(name="Appointment-identifier-period-end", path="Appointment.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Appointment-identifier-period-start", path="Appointment.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Appointment-identifier-system", path="Appointment.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Appointment-identifier-type", path="Appointment.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="Appointment-identifier-type-coding", path="Appointment.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Appointment-identifier-type-coding-code", path="Appointment.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Appointment-identifier-type-coding-display", path="Appointment.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Appointment-identifier-type-coding-system", path="Appointment.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Appointment-identifier-type-coding-userSelected", path="Appointment.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Appointment-identifier-type-coding-version", path="Appointment.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Appointment-identifier-type-text", path="Appointment.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Appointment-identifier-use", path="Appointment.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Appointment-identifier-value", path="Appointment.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="Appointment-meetingForm", path="Appointment.meetingForm")
	public static final String SP_MEETINGFORM = "meetingForm";
	@SearchParamDefinition(name="Appointment-order", path="Appointment.order")
	public static final String SP_ORDER = "order";
	@SearchParamDefinition(name="Appointment-reasonCancelled", path="Appointment.reasonCancelled")
	public static final String SP_REASONCANCELLED = "reasonCancelled";
	@SearchParamDefinition(name="Appointment-reasonCancelled-code", path="Appointment.reasonCancelled.code")
	public static final String SP_REASONCANCELLED_CODE = "reasonCancelled.code";
	@SearchParamDefinition(name="Appointment-reasonCancelled-display", path="Appointment.reasonCancelled.display")
	public static final String SP_REASONCANCELLED_DISPLAY = "reasonCancelled.display";
	@SearchParamDefinition(name="Appointment-reasonCancelled-system", path="Appointment.reasonCancelled.system")
	public static final String SP_REASONCANCELLED_SYSTEM = "reasonCancelled.system";
	@SearchParamDefinition(name="Appointment-reasonCancelled-userSelected", path="Appointment.reasonCancelled.userSelected")
	public static final String SP_REASONCANCELLED_USERSELECTED = "reasonCancelled.userSelected";
	@SearchParamDefinition(name="Appointment-reasonCancelled-version", path="Appointment.reasonCancelled.version")
	public static final String SP_REASONCANCELLED_VERSION = "reasonCancelled.version";
	@SearchParamDefinition(name="Appointment-singleVisitType", path="Appointment.singleVisitType")
	public static final String SP_SINGLEVISITTYPE = "singleVisitType";
	@SearchParamDefinition(name="Appointment-singleVisitType-code", path="Appointment.singleVisitType.code")
	public static final String SP_SINGLEVISITTYPE_CODE = "singleVisitType.code";
	@SearchParamDefinition(name="Appointment-singleVisitType-display", path="Appointment.singleVisitType.display")
	public static final String SP_SINGLEVISITTYPE_DISPLAY = "singleVisitType.display";
	@SearchParamDefinition(name="Appointment-singleVisitType-system", path="Appointment.singleVisitType.system")
	public static final String SP_SINGLEVISITTYPE_SYSTEM = "singleVisitType.system";
	@SearchParamDefinition(name="Appointment-singleVisitType-userSelected", path="Appointment.singleVisitType.userSelected")
	public static final String SP_SINGLEVISITTYPE_USERSELECTED = "singleVisitType.userSelected";
	@SearchParamDefinition(name="Appointment-singleVisitType-version", path="Appointment.singleVisitType.version")
	public static final String SP_SINGLEVISITTYPE_VERSION = "singleVisitType.version";
	
	/**
	 * The status and statusChangeDate names match the status getters and setters below, which hold
	 * an enum and a date-time.
	 */
	@SearchParamDefinition(name="Appointment-status", path="Appointment.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Appointment-statusChangeDate", path="Appointment.statusChangeDate")
	public static final String SP_STATUSCHANGEDATE = "statusChangeDate";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-endDate", path="Appointment.timeScheduleDef.endDate")
	public static final String SP_TIMESCHEDULEDEF_ENDDATE = "timeScheduleDef.endDate";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-startDate", path="Appointment.timeScheduleDef.startDate")
	public static final String SP_TIMESCHEDULEDEF_STARTDATE = "timeScheduleDef.startDate";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef", path="Appointment.timeScheduleDef.timeFrequencyDef")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF = "timeScheduleDef.timeFrequencyDef";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-frequency", path="Appointment.timeScheduleDef.timeFrequencyDef.frequency")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = "timeScheduleDef.timeFrequencyDef.frequency";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-initialOffset", path="Appointment.timeScheduleDef.timeFrequencyDef.initialOffset")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = "timeScheduleDef.timeFrequencyDef.initialOffset";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-timeBlockDef", path="Appointment.timeScheduleDef.timeFrequencyDef.timeBlockDef")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = "timeScheduleDef.timeFrequencyDef.timeBlockDef";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-timeBlockDef-dayOfWeek", path="Appointment.timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-timeBlockDef-endTime", path="Appointment.timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-timeFrequencyDef-timeBlockDef-startTime", path="Appointment.timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime")
	public static final String SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime";
	@SearchParamDefinition(name="Appointment-timeScheduleDef-useHolidays", path="Appointment.timeScheduleDef.useHolidays")
	public static final String SP_TIMESCHEDULEDEF_USEHOLIDAYS = "timeScheduleDef.useHolidays";
	@SearchParamDefinition(name="Appointment-videoMeetingLink", path="Appointment.videoMeetingLink")
	public static final String SP_VIDEOMEETINGLINK = "videoMeetingLink";
	/**
	 * FIELD_ constants name the resource's elements without any sub-path, whereas the SP_
	 * constants above also cover nested paths such as identifier.type.coding.code.
	 */
	public static final String FIELD_ACTIVITIES = "activities";
	public static final String FIELD_APPOINTMENTTYPE = "appointmentType";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_DELIVERYSTATUS = "deliveryStatus";
	
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_MEETINGFORM = "meetingForm";
	public static final String FIELD_ORDER = "order";
	public static final String FIELD_PARTICIPANT = "participant";
	public static final String FIELD_REASONCANCELLED = "reasonCancelled";

	public static final String FIELD_SINGLEVISITTYPE = "singleVisitType";

	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSCHANGEDATE = "statusChangeDate";
	public static final String FIELD_TIMESCHEDULEDEF = "timeScheduleDef";
	public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";
	/**
	 * Resource type name returned by getFhirName and used as the prefix in the Include constants
	 * below.
	 */
	public static final String FHIR_NAME = "Appointment";
	/**
	 * Profile identifier returned by getFhirProfile; registerProfile writes it into the resource
	 * meta or checks that it is already there.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAppointmentSeries";



	/**
	 * Returned by getFhirId; it is a fixed string equal to the class's simple name, not the id of
	 * any particular resource instance.
	 */
	public static final String FHIR_ID = "CuraAppointmentSeries";

	/**
	 * Value-set identifiers for the coded elements meetingForm, appointmentType, deliveryStatus
	 * and status; the enum binders used in the setters below supply the codes actually written.
	 */
	public static final String VS_MEETINGFORM = "http://curafhir.dk/vs/appointment-meeting-form-valueSet";

	public static final String VS_APPOINTMENTTYPE = "http://curafhir.dk/vs/appointment-type-valueSet";

	public static final String VS_DELIVERYSTATUS = "http://curafhir.dk/vs/appointment-delivery-status";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/appointmentstatus";
	
	/**
	 * Builds a wrapper around a fresh, empty resource by passing null to the other constructor,
	 * which then stamps the profile into its meta.
	 */
	@SuppressWarnings("unchecked")
	public CuraAppointmentSeries() {
		this(null);
	}
	
	/**
	 * A null argument is replaced by a new CuraAppointmentSeriesFHIR, so the fhir field is never
	 * null afterwards. registerProfile must run after super has stored the resource, because it
	 * reads and writes fhir's meta, and it may throw for a resource whose profiles do not fit.
	 */
	@SuppressWarnings("unchecked")
	public CuraAppointmentSeries(CuraAppointmentSeriesFHIR fhir) {
		super(fhir == null ? new CuraAppointmentSeriesFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Collects the profile values from the meta as strings, then decides. With no profiles, it
	 * adds this class's profile. With [this profile, P] it leaves the meta unchanged. With [P]
	 * alone it throws IllegalStateException naming [P], so a resource tagged for another profile
	 * cannot be wrapped as an appointment series.
	 */
	private void registerProfile(){
		List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()){
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())){
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		} 
	}

	/**
	 * Each call builds a new Reference around this wrapper, so two calls give two distinct
	 * Reference objects for the same resource.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Reference<CuraAppointmentSeries> getReference() {
		return new Reference<>(this);
	}
	
	/**
	 * These three overrides return the class constants, giving the base class the type name, id
	 * string and profile of this resource kind.
	 */
	@Override
	public String getFhirName(){
		return FHIR_NAME;
	}
	@Override
	public String getFhirId(){
		return FHIR_ID;
	}
	@Override
	public String getFhirProfile(){
		return FHIR_PROFILE;
	}

	

	/**
	 * Wraps whatever element _getReasonCancelled returns in a new Coding each call, so edits made
	 * through the wrapper reach the resource only as far as that element is shared with it.
	 */
	public Coding getReasonCancelled() { 
		return new Coding<>(fhir._getReasonCancelled());
	}

	/**
	 * Stores the Coding's base element; null clears reasonCancelled. The same Coding used on two
	 * resources would pass the same base element object to both.
	 */
	public CuraAppointmentSeries setReasonCancelled(Coding theValue) {
		fhir._setReasonCancelled(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	

	

	

	/**
	 * Returns the Date held by the date-time element, reading through _getStatusChangeDate each
	 * time.
	 */
	public Date getStatusChangeDate() { 
		return fhir._getStatusChangeDate().getValue();
	}


	/**
	 * Wraps the Date in a DateTimeDt; null clears the element rather than storing an empty
	 * date-time.
	 */
	public CuraAppointmentSeries setStatusChangeDate(Date theValue) {
		fhir._setStatusChangeDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}


	/**
	 * Same pattern as reasonCancelled: a new Coding per call around the stored element, and the
	 * setter stores the argument's base element or null.
	 */
	public Coding getSingleVisitType() { 
		return new Coding<>(fhir._getSingleVisitType());
	}

	public CuraAppointmentSeries setSingleVisitType(Coding theValue) {
		fhir._setSingleVisitType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	

	
	/**
	 * Builds a new list of Reference wrappers, one per stored reference, keeping nulls as nulls
	 * and the stored order. The result is unmodifiable, so calling add on it throws
	 * UnsupportedOperationException; use addOrder or setOrders to change the orders.
	 */
	public List<Reference<CuraPlannedProcedureRequest>> getOrders() { 
		List<ResourceReferenceDt> dt = fhir._getOrder();
		List<Reference<CuraPlannedProcedureRequest>> coll = new ArrayList<>();
		for (ResourceReferenceDt d : dt) {
			coll.add((d == null ? null : new Reference<>(d)));
		}
		return Collections.unmodifiableList(coll);
	}

	/**
	 * Replaces the whole order list. Null clears it, an empty list stores an empty list, and null
	 * entries in the input become null entries in the stored list. Example: [r1, null] stores
	 * [r1.getBaseDt(), null].
	 */
	public CuraAppointmentSeries setOrders(List<Reference<CuraPlannedProcedureRequest>> curaList) { 
		if (curaList == null) {
			fhir._setOrder(null);
			return this;
		}
		List<ResourceReferenceDt> dt = new ArrayList<>();
		for (Reference<CuraPlannedProcedureRequest> c : curaList) {
			dt.add((c == null ? null : c.getBaseDt()));
		}
		fhir._setOrder(dt);
		return this;
	}
	
	/**
	 * Appends to the list that _getOrder returns instead of replacing it, so earlier orders stay;
	 * adding the same reference twice stores it twice, and null appends a null entry.
	 */
	public CuraAppointmentSeries addOrder(Reference<CuraPlannedProcedureRequest> curaObj) { 
		fhir._getOrder().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}



	/**
	 * An empty bound code gives null rather than an enum lookup, so callers can tell an unset type
	 * from a set one.
	 */
	public AppointmentTypeValueSet getAppointmentType() {
		if (fhir._getAppointmentType().isEmpty())
			return null;
		return fhir._getAppointmentType().getValueAsEnum();
	}

	/**
	 * Binds the enum through AppointmentTypeValueSet's binder so the code and its enum stay
	 * linked; null clears the element.
	 */
	public CuraAppointmentSeries setAppointmentType(AppointmentTypeValueSet theValue) {
		fhir._setAppointmentType(theValue == null ? null :new BoundCodeDt<>(AppointmentTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}
	
	/**
	 * deliveryStatus is stored as a codeable concept, and getValueAsEnum yields a set of matching
	 * enums. An empty set gives null; otherwise the first element the set's iterator yields is
	 * returned. After setDeliveryStatus(X), the set holds X alone, so X comes back.
	 */
	public AppointmentDeliveryStatus getDeliveryStatus() {
		if (fhir._getDeliveryStatus().getValueAsEnum().isEmpty())
			return null;
		return fhir._getDeliveryStatus().getValueAsEnum().iterator().next();
	}

	/**
	 * Wraps the single value in a singleton set, so a concept written here carries exactly one
	 * bound status; null clears the element.
	 */
	public CuraAppointmentSeries setDeliveryStatus(AppointmentDeliveryStatus theValue) {
		fhir._setDeliveryStatus(
			theValue == null ? null :
				new BoundCodeableConceptDt<>(AppointmentDeliveryStatus.VALUESET_BINDER, 
				Collections.singleton(theValue))
			);
		return this;
	}


	
	/**
	 * Same copying pattern as getOrders: new Coding wrappers in stored order, nulls kept, and an
	 * unmodifiable result that rejects add and remove.
	 */
	public List<Coding> getActivities() { 
		List<CodingDt> dt = fhir._getActivities();
		List<Coding> coll = new ArrayList<>();
		for (CodingDt d : dt) {
			coll.add((d == null ? null : new Coding(d)));
		}
		return Collections.unmodifiableList(coll);
	}

	/**
	 * Replaces all activities; null clears the list, and each non-null Coding contributes its base
	 * element in input order.
	 */
	public CuraAppointmentSeries setActivities(List<Coding> curaList) { 
		if (curaList == null) {
			fhir._setActivities(null);
			return this;
		}
		List<CodingDt> dt = new ArrayList<>();
		for (Coding c : curaList) {
			dt.add((c == null ? null : c.getBaseDt()));
		}
		fhir._setActivities(dt);
		return this;
	}
	
	/**
	 * Appends one activity to the existing list; null appends a null entry rather than being
	 * ignored.
	 */
	public CuraAppointmentSeries addActivities(Coding curaObj) { 
		fhir._getActivities().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}
	
	/**
	 * Creates an empty Coding, appends its base element, and returns the wrapper so the caller can
	 * fill in code, system and display afterwards.
	 */
	public Coding addActivities() { 
		Coding v = new Coding();
		addActivities(v);
		return v;
	}

	/**
	 * Like getAppointmentType: an empty bound code gives null, otherwise the enum bound through
	 * AppointmentMeetingForm.
	 */
	public AppointmentMeetingForm getMeetingForm() {
		if (fhir._getMeetingForm().isEmpty())
			return null;
		return fhir._getMeetingForm().getValueAsEnum();
	}

	/**
	 * Null clears meetingForm; any other value is stored as a code bound by the
	 * AppointmentMeetingForm binder.
	 */
	public CuraAppointmentSeries setMeetingForm(AppointmentMeetingForm theValue) {
		fhir._setMeetingForm(theValue == null ? null :new BoundCodeDt<>(AppointmentMeetingForm.VALUESET_BINDER, theValue));
		return this;
	}
	
	

	/**
	 * Returns the string inside the StringDt element that _getVideoMeetingLink yields.
	 */
	public String getVideoMeetingLink() { 
		return fhir._getVideoMeetingLink().getValue();
	}


	/**
	 * Null clears the element; any other string, the empty one included, is stored in a new
	 * StringDt.
	 */
	public CuraAppointmentSeries setVideoMeetingLink(String theValue) {
		fhir._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Wraps the stored schedule element in a new CuraTimeScheduleDef each call, so its start and
	 * end dates, frequency definitions and holiday flag are reached through that wrapper.
	 */
	public CuraTimeScheduleDef getTimeScheduleDef() { 
		return new CuraTimeScheduleDef(fhir._getTimeScheduleDef());
	}

	/**
	 * Stores the schedule's base element, replacing any earlier schedule; null clears it.
	 */
	public CuraAppointmentSeries setTimeScheduleDef(CuraTimeScheduleDef theValue) {
		fhir._setTimeScheduleDef(theValue == null ? null :theValue.getBaseDt());
		return this;
	}

	
	
	/**
	 * New Identifier wrappers in stored order, nulls kept, returned as an unmodifiable list; use
	 * addIdentifier or setIdentifiers to change it.
	 */
	public List<Identifier> getIdentifiers() { 
		List<IdentifierDt> dt = fhir._getIdentifier();
		List<Identifier> coll = new ArrayList<>();
		for (IdentifierDt d : dt) {
			coll.add((d == null ? null : new Identifier(d)));
		}
		return Collections.unmodifiableList(coll);
	}

	/**
	 * Replaces all identifiers. Null clears the list, and each element is unwrapped with getBaseDt
	 * in order.
	 */
	public CuraAppointmentSeries setIdentifiers(List<Identifier> curaList) { 
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> dt = new ArrayList<>();
		for (Identifier c : curaList) {
			dt.add((c == null ? null : c.getBaseDt()));
		}
		fhir._setIdentifier(dt);
		return this;
	}

	/**
	 * Appends to the existing identifier list; duplicates are not checked, so the same identifier
	 * added twice appears twice.
	 */
	public CuraAppointmentSeries addIdentifier(Identifier curaObj) { 
		fhir._getIdentifier().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}
	
	/**
	 * Creates and appends an empty Identifier, then returns it so the caller can set system and
	 * value on it.
	 */
	public Identifier addIdentifier() { 
		Identifier v = new Identifier();
		addIdentifier(v);
		return v;
	}

	/**
	 * An empty status code gives null; otherwise the standard AppointmentStatusEnum value that the
	 * bound code resolves to.
	 */
	public AppointmentStatusEnum getStatus() {
		if (fhir._getStatus().isEmpty())
			return null;
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Bound through AppointmentStatusEnum's binder; null clears the status. statusChangeDate is a
	 * separate element that this method does not touch.
	 */
	public CuraAppointmentSeries setStatus(AppointmentStatusEnum theValue) {
		fhir._setStatus(theValue == null ? null :new BoundCodeDt<>(AppointmentStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	/**
	 * Description and comment both hold a StringDt: the getters return its string, and the setters
	 * turn null into a cleared element.
	 */
	public String getDescription() { 
		return fhir._getDescription().getValue();
	}


	public CuraAppointmentSeries setDescription(String theValue) {
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	public String getComment() { 
		return fhir._getComment().getValue();
	}


	public CuraAppointmentSeries setComment(String theValue) {
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	

	/**
	 * Returns every participant whatever its element-specific id, each wrapped as a plain
	 * Participant, in stored order and unmodifiable. The typed getters further down return only
	 * one kind.
	 */
	public List<Participant> getParticipants() { 
		List<_Participant> fhirParticipants = fhir._getParticipant();
		List<Participant> curaParticipants = new ArrayList<>();
		for (_Participant dt : fhirParticipants) {
			curaParticipants.add(dt == null ? null : new Participant(dt));
		}
		return Collections.unmodifiableList(curaParticipants);
	}

	/**
	 * Appends a single participant whatever its kind; its element-specific id, if any, decides
	 * which typed getter later finds it.
	 */
	public CuraAppointmentSeries addParticipant(Participant curaObj) { 
		fhir._getParticipant().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}
	
	/**
	 * A Participant built here gets no element-specific id from its constructor, so the typed
	 * participant getters do not return it unless an id is set on its element some other way.
	 */
	public Participant addParticipant() { 
		Participant c = new Participant();
		addParticipant(c);
		return c;
	}
	
	
	
	/**
	 * Delegates to the resource object, which maps a search parameter name to that resource's own
	 * field values.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * HAPI client params built from the SP_ names, used in fluent client queries. The subclass
	 * chosen (token, URI, string, date, reference) decides which match operations a query can use
	 * on that parameter.
	 */
	public static final TokenClientParam REASONCANCELLED = new TokenClientParam(SP_REASONCANCELLED);
	public static final UriClientParam REASONCANCELLED_SYSTEM = new UriClientParam(SP_REASONCANCELLED_SYSTEM);
	public static final StringClientParam REASONCANCELLED_VERSION = new StringClientParam(SP_REASONCANCELLED_VERSION);
	public static final StringClientParam REASONCANCELLED_CODE = new StringClientParam(SP_REASONCANCELLED_CODE);
	public static final StringClientParam REASONCANCELLED_DISPLAY = new StringClientParam(SP_REASONCANCELLED_DISPLAY);
	public static final TokenClientParam REASONCANCELLED_USERSELECTED = new TokenClientParam(SP_REASONCANCELLED_USERSELECTED);
	public static final DateClientParam STATUSCHANGEDATE = new DateClientParam(SP_STATUSCHANGEDATE);
	public static final TokenClientParam SINGLEVISITTYPE = new TokenClientParam(SP_SINGLEVISITTYPE);
	public static final UriClientParam SINGLEVISITTYPE_SYSTEM = new UriClientParam(SP_SINGLEVISITTYPE_SYSTEM);
	public static final StringClientParam SINGLEVISITTYPE_VERSION = new StringClientParam(SP_SINGLEVISITTYPE_VERSION);
	public static final StringClientParam SINGLEVISITTYPE_CODE = new StringClientParam(SP_SINGLEVISITTYPE_CODE);
	public static final StringClientParam SINGLEVISITTYPE_DISPLAY = new StringClientParam(SP_SINGLEVISITTYPE_DISPLAY);
	public static final TokenClientParam SINGLEVISITTYPE_USERSELECTED = new TokenClientParam(SP_SINGLEVISITTYPE_USERSELECTED);
	/**
	 * Uses FhirReferenceClientParam instead of a HAPI type, for the order reference to planned
	 * procedure requests.
	 */
	public static final FhirReferenceClientParam ORDER = new FhirReferenceClientParam(SP_ORDER);
	/**
	 * appointmentType, meetingForm and status are coded elements but are queried through string
	 * params here, unlike deliveryStatus and activities, which use token params.
	 */
	public static final StringClientParam APPOINTMENTTYPE = new StringClientParam(SP_APPOINTMENTTYPE);
	public static final TokenClientParam DELIVERYSTATUS = new TokenClientParam(SP_DELIVERYSTATUS);
	public static final TokenClientParam DELIVERYSTATUS_CODING = new TokenClientParam(SP_DELIVERYSTATUS_CODING);
	public static final UriClientParam DELIVERYSTATUS_CODING_SYSTEM = new UriClientParam(SP_DELIVERYSTATUS_CODING_SYSTEM);
	public static final StringClientParam DELIVERYSTATUS_CODING_VERSION = new StringClientParam(SP_DELIVERYSTATUS_CODING_VERSION);
	public static final StringClientParam DELIVERYSTATUS_CODING_CODE = new StringClientParam(SP_DELIVERYSTATUS_CODING_CODE);
	public static final StringClientParam DELIVERYSTATUS_CODING_DISPLAY = new StringClientParam(SP_DELIVERYSTATUS_CODING_DISPLAY);
	public static final TokenClientParam DELIVERYSTATUS_CODING_USERSELECTED = new TokenClientParam(SP_DELIVERYSTATUS_CODING_USERSELECTED);
	public static final StringClientParam DELIVERYSTATUS_TEXT = new StringClientParam(SP_DELIVERYSTATUS_TEXT);
	public static final TokenClientParam ACTIVITIES = new TokenClientParam(SP_ACTIVITIES);
	public static final UriClientParam ACTIVITIES_SYSTEM = new UriClientParam(SP_ACTIVITIES_SYSTEM);
	public static final StringClientParam ACTIVITIES_VERSION = new StringClientParam(SP_ACTIVITIES_VERSION);
	public static final StringClientParam ACTIVITIES_CODE = new StringClientParam(SP_ACTIVITIES_CODE);
	public static final StringClientParam ACTIVITIES_DISPLAY = new StringClientParam(SP_ACTIVITIES_DISPLAY);
	public static final TokenClientParam ACTIVITIES_USERSELECTED = new TokenClientParam(SP_ACTIVITIES_USERSELECTED);
	public static final StringClientParam MEETINGFORM = new StringClientParam(SP_MEETINGFORM);
	
	public static final StringClientParam VIDEOMEETINGLINK = new StringClientParam(SP_VIDEOMEETINGLINK);
	public static final DateClientParam TIMESCHEDULEDEF_STARTDATE = new DateClientParam(SP_TIMESCHEDULEDEF_STARTDATE);
	public static final DateClientParam TIMESCHEDULEDEF_ENDDATE = new DateClientParam(SP_TIMESCHEDULEDEF_ENDDATE);
	public static final TokenClientParam TIMESCHEDULEDEF_USEHOLIDAYS = new TokenClientParam(SP_TIMESCHEDULEDEF_USEHOLIDAYS);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME);
	public static final TokenClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME = new TokenClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME);
	public static final StringClientParam TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK = new StringClientParam(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK);
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	
	
	

	/**
	 * Shared by all instances and built on first use; only getClientParamMap, which is
	 * synchronized, creates it, so concurrent first calls cannot build it twice.
	 */
	private static Map<String, IParam> clientParamMap = null;
	
	/**
	 * Include values use the resource-type:search-parameter form, so a query can ask the server to
	 * return the referenced orders, grants or actors alongside matching appointment series.
	 */
	public static final Include INCLUDE_ORDER = new Include("Appointment:order");
 
    public static final Include INCLUDE_PARTICIPANT_GRANT 		= new Include("Appointment:participant.grant");
    public static final Include INCLUDE_PARTICIPANT_ACTOR 		= new Include("Appointment:participant.actor");

    /**
     * Creates a new HashMap and fills it with name-to-param pairs. Each SP_ constant of this class
     * and of Participant gets an entry, plus "_id" for the resource id param. Participant names
     * carry a "participant." prefix, so no participant key replaces a top-level one.
     */
    private static void initClientParamMap(){
    	clientParamMap = new HashMap<>();
    	//register all clientparams here
    	clientParamMap.put("_id", RES_ID);
		
    	// Keys are the SP_ string values, not the constant names; for example
    	// "identifier-period-end" maps to IDENTIFIER_PERIOD_END.
    	clientParamMap.put(SP_REASONCANCELLED, REASONCANCELLED);
    	clientParamMap.put(SP_REASONCANCELLED_SYSTEM, REASONCANCELLED_SYSTEM);
    	clientParamMap.put(SP_REASONCANCELLED_VERSION, REASONCANCELLED_VERSION);
    	clientParamMap.put(SP_REASONCANCELLED_CODE, REASONCANCELLED_CODE);
    	clientParamMap.put(SP_REASONCANCELLED_DISPLAY, REASONCANCELLED_DISPLAY);
    	clientParamMap.put(SP_REASONCANCELLED_USERSELECTED, REASONCANCELLED_USERSELECTED);
    	clientParamMap.put(SP_STATUSCHANGEDATE, STATUSCHANGEDATE);
    	clientParamMap.put(SP_SINGLEVISITTYPE, SINGLEVISITTYPE);
    	clientParamMap.put(SP_SINGLEVISITTYPE_SYSTEM, SINGLEVISITTYPE_SYSTEM);
    	clientParamMap.put(SP_SINGLEVISITTYPE_VERSION, SINGLEVISITTYPE_VERSION);
    	clientParamMap.put(SP_SINGLEVISITTYPE_CODE, SINGLEVISITTYPE_CODE);
    	clientParamMap.put(SP_SINGLEVISITTYPE_DISPLAY, SINGLEVISITTYPE_DISPLAY);
    	clientParamMap.put(SP_SINGLEVISITTYPE_USERSELECTED, SINGLEVISITTYPE_USERSELECTED);
    	clientParamMap.put(SP_ORDER, ORDER);
    	clientParamMap.put(SP_APPOINTMENTTYPE, APPOINTMENTTYPE);
    	clientParamMap.put(SP_DELIVERYSTATUS, DELIVERYSTATUS);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING, DELIVERYSTATUS_CODING);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING_SYSTEM, DELIVERYSTATUS_CODING_SYSTEM);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING_VERSION, DELIVERYSTATUS_CODING_VERSION);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING_CODE, DELIVERYSTATUS_CODING_CODE);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING_DISPLAY, DELIVERYSTATUS_CODING_DISPLAY);
    	clientParamMap.put(SP_DELIVERYSTATUS_CODING_USERSELECTED, DELIVERYSTATUS_CODING_USERSELECTED);
    	clientParamMap.put(SP_DELIVERYSTATUS_TEXT, DELIVERYSTATUS_TEXT);
    	clientParamMap.put(SP_ACTIVITIES, ACTIVITIES);
    	clientParamMap.put(SP_ACTIVITIES_SYSTEM, ACTIVITIES_SYSTEM);
    	clientParamMap.put(SP_ACTIVITIES_VERSION, ACTIVITIES_VERSION);
    	clientParamMap.put(SP_ACTIVITIES_CODE, ACTIVITIES_CODE);
    	clientParamMap.put(SP_ACTIVITIES_DISPLAY, ACTIVITIES_DISPLAY);
    	clientParamMap.put(SP_ACTIVITIES_USERSELECTED, ACTIVITIES_USERSELECTED);
    	clientParamMap.put(SP_MEETINGFORM, MEETINGFORM);
    	clientParamMap.put(SP_VIDEOMEETINGLINK, VIDEOMEETINGLINK);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_STARTDATE, TIMESCHEDULEDEF_STARTDATE);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_ENDDATE, TIMESCHEDULEDEF_ENDDATE);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_USEHOLIDAYS, TIMESCHEDULEDEF_USEHOLIDAYS);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF, TIMESCHEDULEDEF_TIMEFREQUENCYDEF);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_INITIALOFFSET);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_FREQUENCY);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_STARTTIME);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_ENDTIME);
    	clientParamMap.put(SP_TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK, TIMESCHEDULEDEF_TIMEFREQUENCYDEF_TIMEBLOCKDEF_DAYOFWEEK);
    	clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
    	clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
    	clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
    	clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
    	clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
    	clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
    	clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
    	clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
    	clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
    	clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
    	clientParamMap.put(SP_STATUS, STATUS);
    	clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
    	clientParamMap.put(SP_COMMENT, COMMENT);
    	// Nested participant fields are registered in the same map as top-level fields, so
    	// getClientParam resolves "participant.actor" as well as "status".
    	clientParamMap.put(Participant.SP_OTHERPLACE, Participant.OTHERPLACE);
    	clientParamMap.put(Participant.SP_REASONCANCELLED, Participant.REASONCANCELLED);
    	clientParamMap.put(Participant.SP_REASONCANCELLED_SYSTEM, Participant.REASONCANCELLED_SYSTEM);
    	clientParamMap.put(Participant.SP_REASONCANCELLED_VERSION, Participant.REASONCANCELLED_VERSION);
    	clientParamMap.put(Participant.SP_REASONCANCELLED_CODE, Participant.REASONCANCELLED_CODE);
    	clientParamMap.put(Participant.SP_REASONCANCELLED_DISPLAY, Participant.REASONCANCELLED_DISPLAY);
    	clientParamMap.put(Participant.SP_REASONCANCELLED_USERSELECTED, Participant.REASONCANCELLED_USERSELECTED);
    	clientParamMap.put(Participant.SP_GRANT, Participant.GRANT);
    	clientParamMap.put(Participant.SP_START, Participant.START);
    	clientParamMap.put(Participant.SP_END, Participant.END);
    	clientParamMap.put(Participant.SP_COMMENT, Participant.COMMENT);
    	clientParamMap.put(Participant.SP_TRANSLATION_TRANSLATIONLANGUAGE, Participant.TRANSLATION_TRANSLATIONLANGUAGE);
    	clientParamMap.put(Participant.SP_TRANSLATION_TRANSLATIONAPPROVED, Participant.TRANSLATION_TRANSLATIONAPPROVED);
    	clientParamMap.put(Participant.SP_TRANSLATION_TRANSLATIONARRANGED, Participant.TRANSLATION_TRANSLATIONARRANGED);
    	clientParamMap.put(Participant.SP_ACTOR, Participant.ACTOR);
    	clientParamMap.put(Participant.SP_STATUS, Participant.STATUS);
    }

    /**
     * Builds the map on the first call only, then hands out an unmodifiable view of the same
     * static map on each call, so callers cannot add or remove entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap(){
    	if(clientParamMap == null){
    		initClientParamMap();
    	}
    	return Collections.unmodifiableMap(clientParamMap);
    }
    
    /**
     * Looks up the shared static map, so every instance gives the same answer; an unknown name,
     * such as a FIELD_ value with no matching SP_ name, returns null.
     */
    @Override
	public IParam getClientParam(String searchParam){
		return CuraAppointmentSeries.getClientParamMap().get(searchParam);
	}
    

	
	/**
	 * Wraps one _Participant element. It has no list of its own: participants live in the parent
	 * resource's participant list, and typed subclasses below mark their element with an
	 * element-specific id.
	 */
	public static class Participant extends DtWrapper<_Participant> {

		/**
		 * Participant element names, one per participant field, used bare without the participant
		 * prefix.
		 */
		public static final String FIELD_ACTOR = "actor";

		public static final String FIELD_COMMENT = "comment";

		public static final String FIELD_END = "end";

		public static final String FIELD_GRANT = "grant";

		public static final String FIELD_OTHERPLACE = "otherPlace";

		public static final String FIELD_REASONCANCELLED = "reasonCancelled";

		public static final String FIELD_START = "start";

		public static final String FIELD_STATUS = "status";

		public static final String FIELD_TRANSLATION = "translation";

		/**
		 * Participant search names all begin with "participant.", which keeps them distinct from
		 * the top-level names when both are placed in the parent's client param map.
		 */
		@SearchParamDefinition(name = "Appointment-participant-actor", path = "Appointment.participant.actor")
		public static final String SP_ACTOR = "participant.actor";

		@SearchParamDefinition(name = "Appointment-participant-comment", path = "Appointment.participant.comment")
		public static final String SP_COMMENT = "participant.comment";

		@SearchParamDefinition(name = "Appointment-participant-end", path = "Appointment.participant.end")
		public static final String SP_END = "participant.end";

		@SearchParamDefinition(name = "Appointment-participant-grant", path = "Appointment.participant.grant")
		public static final String SP_GRANT = "participant.grant";

		@SearchParamDefinition(name = "Appointment-participant-otherPlace", path = "Appointment.participant.otherPlace")
		public static final String SP_OTHERPLACE = "participant.otherPlace";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled", path = "Appointment.participant.reasonCancelled")
		public static final String SP_REASONCANCELLED = "participant.reasonCancelled";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled-code", path = "Appointment.participant.reasonCancelled.code")
		public static final String SP_REASONCANCELLED_CODE = "participant.reasonCancelled.code";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled-display", path = "Appointment.participant.reasonCancelled.display")
		public static final String SP_REASONCANCELLED_DISPLAY = "participant.reasonCancelled.display";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled-system", path = "Appointment.participant.reasonCancelled.system")
		public static final String SP_REASONCANCELLED_SYSTEM = "participant.reasonCancelled.system";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled-userSelected", path = "Appointment.participant.reasonCancelled.userSelected")
		public static final String SP_REASONCANCELLED_USERSELECTED = "participant.reasonCancelled.userSelected";

		@SearchParamDefinition(name = "Appointment-participant-reasonCancelled-version", path = "Appointment.participant.reasonCancelled.version")
		public static final String SP_REASONCANCELLED_VERSION = "participant.reasonCancelled.version";

		@SearchParamDefinition(name = "Appointment-participant-start", path = "Appointment.participant.start")
		public static final String SP_START = "participant.start";

		@SearchParamDefinition(name = "Appointment-participant-status", path = "Appointment.participant.status")
		public static final String SP_STATUS = "participant.status";

		@SearchParamDefinition(name = "Appointment-participant-translation-translationApproved", path = "Appointment.participant.translation.translationApproved")
		public static final String SP_TRANSLATION_TRANSLATIONAPPROVED = "participant.translation.translationApproved";

		@SearchParamDefinition(name = "Appointment-participant-translation-translationArranged", path = "Appointment.participant.translation.translationArranged")
		public static final String SP_TRANSLATION_TRANSLATIONARRANGED = "participant.translation.translationArranged";

		@SearchParamDefinition(name = "Appointment-participant-translation-translationLanguage", path = "Appointment.participant.translation.translationLanguage")
		public static final String SP_TRANSLATION_TRANSLATIONLANGUAGE = "participant.translation.translationLanguage";
		
		/**
		 * Value-set identifier for the participant status element; the binder of
		 * ParticipationStatusEnum supplies the codes written by setStatus.
		 */
		public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/participationstatus";
		
		/**
		 * Delegates with null so the other constructor creates a fresh, empty _Participant.
		 */
		public Participant(){
			this(null);
		}

		/**
		 * Null becomes a new _Participant, so the wrapped element is never null; no
		 * element-specific id is set here.
		 */
		public Participant(_Participant fhir) {
			super(fhir == null ? new _Participant() : fhir);
		}

		
		/**
		 * Client params for participant fields; initClientParamMap registers each of them in the
		 * parent's map under its SP_ name.
		 */
		public static final StringClientParam OTHERPLACE = new StringClientParam(SP_OTHERPLACE);
		public static final TokenClientParam REASONCANCELLED = new TokenClientParam(SP_REASONCANCELLED);
		public static final UriClientParam REASONCANCELLED_SYSTEM = new UriClientParam(SP_REASONCANCELLED_SYSTEM);
		public static final StringClientParam REASONCANCELLED_VERSION = new StringClientParam(SP_REASONCANCELLED_VERSION);
		public static final StringClientParam REASONCANCELLED_CODE = new StringClientParam(SP_REASONCANCELLED_CODE);
		public static final StringClientParam REASONCANCELLED_DISPLAY = new StringClientParam(SP_REASONCANCELLED_DISPLAY);
		public static final TokenClientParam REASONCANCELLED_USERSELECTED = new TokenClientParam(SP_REASONCANCELLED_USERSELECTED);
		public static final FhirReferenceClientParam GRANT = new FhirReferenceClientParam(SP_GRANT);
		public static final DateClientParam START = new DateClientParam(SP_START);
		public static final DateClientParam END = new DateClientParam(SP_END);
		public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
		public static final StringClientParam TRANSLATION_TRANSLATIONLANGUAGE = new StringClientParam(SP_TRANSLATION_TRANSLATIONLANGUAGE);
		public static final TokenClientParam TRANSLATION_TRANSLATIONAPPROVED = new TokenClientParam(SP_TRANSLATION_TRANSLATIONAPPROVED);
		public static final TokenClientParam TRANSLATION_TRANSLATIONARRANGED = new TokenClientParam(SP_TRANSLATION_TRANSLATIONARRANGED);
		public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam(SP_ACTOR);
		public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
		
		
		/**
		 * otherPlace is a free-text element: the getter returns the StringDt's string, and null in
		 * the setter clears it.
		 */
		public String getOtherPlace() { 
			return fhir._getOtherPlace().getValue();
		}

		public Participant setOtherPlace(String theValue) {
			fhir._setOtherPlace(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		/**
		 * Same coding pattern as the parent's reasonCancelled, but stored on this participant's
		 * own element.
		 */
		public Coding getReasonCancelled() { 
			return new Coding<>(fhir._getReasonCancelled());
		}

		public Participant setReasonCancelled(Coding theValue) {
			fhir._setReasonCancelled(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		/**
		 * Typed as a reference to CuraGrantedProcedureRequest; a new Reference wraps the stored
		 * element on each call.
		 */
		public Reference<CuraGrantedProcedureRequest> getGrant() { 
			return new Reference<CuraGrantedProcedureRequest>(fhir._getGrant());
		}

		/**
		 * Null clears the grant; otherwise the reference's base element is stored.
		 */
		public Participant setGrant(Reference<CuraGrantedProcedureRequest> theValue) {
			fhir._setGrant(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		

		/**
		 * start and end are stored as InstantDt values, whereas the parent's statusChangeDate uses
		 * DateTimeDt.
		 */
		public Date getStart() { 
			return fhir._getStart().getValue();
		}

		/**
		 * Null clears start; any other Date is wrapped in a new InstantDt.
		 */
		public Participant setStart(Date theValue) {
			fhir._setStart(theValue == null ? null : new InstantDt(theValue));
			return this;
		}

		/**
		 * Reads the end instant through _getEnd, mirroring getStart.
		 */
		public Date getEnd() { 
			return fhir._getEnd().getValue();
		}

		public Participant setEnd(Date theValue) {
			fhir._setEnd(theValue == null ? null : new InstantDt(theValue));
			return this;
		}
		/**
		 * Participant-level comment, held separately from the series comment on the parent.
		 */
		public String getComment() { 
			return fhir._getComment().getValue();
		}

		public Participant setComment(String theValue) {
			fhir._setComment(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		/**
		 * Wraps the translation element in a new Translation each call, which reaches its
		 * language, approved and arranged values.
		 */
		public Translation getTranslation() { 
			return new Translation(fhir._getTranslation());
		}

		public Participant setTranslation(Translation theValue) {
			fhir._setTranslation(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		/**
		 * Returns a raw Reference because actor may point at a citizen, practitioner, device or
		 * location; typed subclasses override this with a narrower type.
		 */
		public Reference getActor() { 
			return new Reference<>(fhir._getActor());
		}
		
		/**
		 * The setActorAs methods and setActor all write the same actor element and differ only in
		 * the declared reference type, so the last call wins; null clears the actor.
		 */
		public Participant setActorAsCitizen(Reference<CuraCitizen> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		public Participant setActorAsPractitioner(Reference<CuraPractitioner> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		public Participant setActorAsDevice(Reference<CuraDevice> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		public Participant setActorAsLocation(Reference<CuraLocation> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Untyped form accepting any Reference; the typed setters exist only to constrain the
		 * argument at compile time.
		 */
		public Participant setActor(Reference theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * An empty status code gives null, otherwise the ParticipationStatusEnum it binds to.
		 */
		public ParticipationStatusEnum getStatus() { 
			if (fhir._getStatus().isEmpty())
				return null;
			return fhir._getStatus().getValueAsEnum();
		}

		/**
		 * Binds through ParticipationStatusEnum's binder; null clears the participant status.
		 */
		public Participant setStatus(ParticipationStatusEnum theValue) {
			fhir._setStatus(theValue == null ? null :new BoundCodeDt<>(ParticipationStatusEnum.VALUESET_BINDER, theValue));
			return this;
		}

		
	}
	
	/**
	 * Each kind carries the element-specific id string that marks a participant element as that
	 * kind, for example "meetingPlace" for MEETING_PLACE. getParticipants, clearParticipantsOfType
	 * and the typed constructors all compare against or set these ids.
	 */
	private static enum ParticipantType{
		SUBJECT("subject"),
		DEVICE("device"),
		MEETING_PLACE("meetingPlace"),
		USER("user"),
		HEALTHCARESERVICE("healthcareService");
		
		private final String id;
		private ParticipantType(String id){
			this.id = id;
		}
		
		public String getID(){
			return id;
		}
	}
	
	
	// Participants of a type are recognised by their element-specific id
	private List<Participant> getParticipants(ParticipantType type){
		// Reads the type's id once, then walks the stored participants in order and keeps only
		// those whose element-specific id equals it. Example: stored [A(subject), B(user),
		// C(subject)] with SUBJECT gives [A, C] as plain Participants; the list is unmodifiable.
		final String id = type.getID();
		List<_Participant> fhirParticipants = fhir._getParticipant();
		List<Participant> curaParticipants = new ArrayList<>();
		for (_Participant curaP : fhirParticipants) {
			// The id is the receiver of equals, so a participant whose element-specific id is null
			// is simply skipped.
			if(id.equals(curaP.getElementSpecificId()))
				curaParticipants.add(curaP == null ? null : new Participant(curaP));
		}
		return Collections.unmodifiableList(curaParticipants);
	}
	
	/**
	 * Removes every participant of one kind and keeps the rest in their original order. Example:
	 * [A(subject), B(user), C(subject)] cleared for SUBJECT becomes [B].
	 */
	private void clearParticipantsOfType(ParticipantType type){
		final String id = type.getID();
		List<_Participant> fhirParticipants = fhir._getParticipant();
		// Works on a copy of the list, so the stored list is not changed while being iterated; the
		// copy then replaces it in one step.
		List<_Participant> newFhirParticipants = new ArrayList<>(fhirParticipants);
		// Iterator.remove is used so that entries can be dropped from the copy during the walk
		// without a ConcurrentModificationException.
		for (Iterator<_Participant> iterator = newFhirParticipants.iterator(); iterator.hasNext();) {
			_Participant curaP = (_Participant) iterator.next();
			if(id.equals(curaP.getElementSpecificId()))
				iterator.remove();
		}
		// Stores the filtered copy as the new participant list, replacing the one read above.
		fhir._setParticipant(newFhirParticipants);
	}
	
	/**
	 * Appends each participant's base element in list order, keeping any already stored; the list
	 * itself must not be null, or the for-each throws NullPointerException, while a null entry
	 * appends null.
	 */
	private CuraAppointmentSeries addParticipants(List<? extends Participant> participants){
		for (Participant participant : participants) {
			fhir._getParticipant().add((participant == null ? null : participant.getBaseDt()));
		}
		return this;
	}
	
	/**
	 * Replaces the whole participant list with any mix of kinds. Null clears it; each entry is
	 * unwrapped in order, so element-specific ids already set on the elements are kept.
	 */
	public CuraAppointmentSeries setParticipants(List<? extends Participant> curaList) { 
		if (curaList == null) {
			fhir._setParticipant(null);
			return this;
		}
		List<_Participant> dt = new ArrayList<>();
		for (Participant c : curaList) {
			dt.add((c == null ? null : c.getBaseDt()));
		}
		fhir._setParticipant(dt);
		return this;
	}

	
	/**
	 * A participant whose element is marked with the subject id, so getSubjectParticipants finds
	 * it. Its overrides narrow the actor to a citizen reference and return SubjectParticipant for
	 * chaining.
	 */
	public static class SubjectParticipant extends Participant{
 
		
		/**
		 * A new subject participant starts from a fresh element, which the other constructor then
		 * marks as a subject.
		 */
		public SubjectParticipant(){
			this(null);
		}
		
		/**
		 * Wraps the given participant's base element, or a new one when null, and then sets the
		 * subject id on it. A participant of another kind passed in would be re-marked as a
		 * subject.
		 */
		public SubjectParticipant(Participant participant) {
			super(participant != null ? participant.getBaseDt() : null);
			// Setting the id here is what makes getParticipants(SUBJECT) and
			// clearSubjectParticipants match this element later.
			this.getBaseDt().setElementSpecificId(ParticipantType.SUBJECT.getID());
		}
		
		/**
		 * Covariant override: writes the same actor element as Participant but returns
		 * SubjectParticipant so chained calls keep the subclass's methods.
		 */
		@Override
		public SubjectParticipant setActorAsCitizen(Reference<CuraCitizen> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * Same actor element as Participant.getActor, typed as a citizen reference.
		 */
		@Override
		public Reference<CuraCitizen> getActor() { 
			return new Reference<CuraCitizen>(fhir._getActor());
		}

		/**
		 * start and end overrides keep the parent's behavior; the setters narrow their return type
		 * to SubjectParticipant for chaining.
		 */
		@Override
		public Date getStart() { 
			return fhir._getStart().getValue();
		}

		/**
		 * Null clears start; a Date is stored as a new InstantDt, as in Participant.
		 */
		@Override
		public SubjectParticipant setStart(Date theValue) {
			fhir._setStart(theValue == null ? null : new InstantDt(theValue));
			return this;
		}

		@Override
		public Date getEnd() { 
			return fhir._getEnd().getValue();
		}

		@Override
		public SubjectParticipant setEnd(Date theValue) {
			fhir._setEnd(theValue == null ? null : new InstantDt(theValue));
			return this;
		}
	}
	
	/**
	 * Rewraps each subject element as a SubjectParticipant. Unlike the unmodifiable list from
	 * getParticipants, the returned ArrayList may be changed by the caller, but changing it does
	 * not change the stored participants.
	 */
	public List<SubjectParticipant> getSubjectParticipants(){
		List<Participant> subjects = getParticipants(ParticipantType.SUBJECT);
		List<SubjectParticipant> result = new ArrayList<>(subjects.size());
		for (Participant participant : subjects) {
			// The constructor sets the subject id again on an element that already has it, which
			// leaves it unchanged.
			result.add(new SubjectParticipant(participant));
		}
		return result;
	}
	
	/**
	 * Appends without removing existing subjects; to replace them, call clearSubjectParticipants
	 * first and then this method.
	 */
	public CuraAppointmentSeries addSubjectParticipants(List<SubjectParticipant> curaList) {
		return addParticipants(curaList);
	}
	
	/**
	 * Removes subject participants only; users, devices, meeting places and healthcare services
	 * stay in place and keep their order.
	 */
	public CuraAppointmentSeries clearSubjectParticipants(){
		clearParticipantsOfType(ParticipantType.SUBJECT);
		return this;
	}
	
	
	/**
	 * A participant marked with the healthcare service id; its actor is a reference to
	 * CuraGroupSession.
	 */
	public static class HealthcareServiceParticipant extends Participant{

		public HealthcareServiceParticipant() {
			this(null);
		}

		/**
		 * Uses the given participant's element, or a new one for null, and marks it with the
		 * healthcare service id so the typed getter and clear method find it.
		 */
		public HealthcareServiceParticipant(Participant participant) {
			super(participant != null ? participant.getBaseDt() : null);
			this.getBaseDt().setElementSpecificId(ParticipantType.HEALTHCARESERVICE.getID());
		}
		
		/**
		 * A new setter, not an override; it writes the same actor element as the other actor
		 * setters.
		 */
		public HealthcareServiceParticipant setActorAsHealthcareService(Reference<CuraGroupSession> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * Narrows the actor reference type to CuraGroupSession while reading the same element.
		 */
		@Override
		public Reference<CuraGroupSession> getActor() { 
			return new Reference<CuraGroupSession>(fhir._getActor());
		}
		
	}
	
	/**
	 * Selects elements with the healthcare service id and rewraps each one; the returned list is a
	 * fresh, changeable ArrayList.
	 */
	public List<HealthcareServiceParticipant> getHealthcareServiceParticipants(){
		List<Participant> subjects = getParticipants(ParticipantType.HEALTHCARESERVICE);
		List<HealthcareServiceParticipant> result = new ArrayList<>(subjects.size());
		for (Participant participant : subjects) {
			result.add(new HealthcareServiceParticipant(participant));
		}
		return result;
	}
	/**
	 * Appends to the existing list; existing healthcare service participants are kept, so call the
	 * clear method first to replace them.
	 */
	public CuraAppointmentSeries addHealthcareServiceParticipants(List<HealthcareServiceParticipant> curaList) {
		return addParticipants(curaList);
	}
	/**
	 * Removes only elements with the healthcare service id.
	 */
	public CuraAppointmentSeries clearHealthcareServiceParticipants(){
		clearParticipantsOfType(ParticipantType.HEALTHCARESERVICE);
		return this;
	}
	

	/**
	 * A participant marked with the device id; its actor setter and getter are narrowed to
	 * CuraDevice.
	 */
	public static class DeviceParticipant extends Participant {

		public DeviceParticipant() {
			this(null);
		}

		/**
		 * Marks the base element (or a fresh one for null) with the device id.
		 */
		public DeviceParticipant(Participant participant) {
			super(participant != null ? participant.getBaseDt() : null);
			this.getBaseDt().setElementSpecificId(ParticipantType.DEVICE.getID());
		}

		/**
		 * Covariant override so chained calls return DeviceParticipant; it writes the same actor
		 * element.
		 */
		@Override
		public DeviceParticipant setActorAsDevice(Reference<CuraDevice> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		@Override
		public Reference<CuraDevice> getActor() { 
			return new Reference<CuraDevice>(fhir._getActor());
		}
	}

	/**
	 * Filters by the device id and rewraps each match as a DeviceParticipant in stored order.
	 */
	public List<DeviceParticipant> getDeviceParticipants(){
	List<Participant> subjects = getParticipants(ParticipantType.DEVICE);
	List<DeviceParticipant> result = new ArrayList<>(subjects.size());
	for (Participant participant : subjects) {
		result.add(new DeviceParticipant(participant));
	}
	return result;
}
	/**
	 * Appends the given devices after any stored participants; a null list throws from the loop in
	 * addParticipants.
	 */
	public CuraAppointmentSeries addDeviceParticipants(List<DeviceParticipant> curaList) {
		return addParticipants(curaList);
	}
	/**
	 * Drops device participants only, leaving all other kinds in their order.
	 */
	public CuraAppointmentSeries clearDeviceParticipants(){
		clearParticipantsOfType(ParticipantType.DEVICE);
		return this;
	}
	
	
	/**
	 * A participant marked with the meeting place id; it can name a CuraLocation as actor or give
	 * free text in otherPlace.
	 */
	public static class MeetingPlaceParticipant extends Participant {

		public MeetingPlaceParticipant() {
			this(null);
		}

		/**
		 * Marks the base element (or a fresh one for null) with the meeting place id.
		 */
		public MeetingPlaceParticipant(Participant participant) {
			super(participant != null ? participant.getBaseDt() : null);
			this.getBaseDt().setElementSpecificId(ParticipantType.MEETING_PLACE.getID());
		}

		/**
		 * Covariant override returning MeetingPlaceParticipant; it writes the shared actor
		 * element.
		 */
		@Override
		public MeetingPlaceParticipant setActorAsLocation(Reference<CuraLocation> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		@Override
		public Reference<CuraLocation> getActor() { 
			return new Reference<CuraLocation>(fhir._getActor());
		}
		
		/**
		 * otherPlace overrides keep the parent's behavior but give the setter a
		 * MeetingPlaceParticipant return type for chaining.
		 */
		@Override
		public String getOtherPlace() { 
			return fhir._getOtherPlace().getValue();
		}

		@Override
		public MeetingPlaceParticipant setOtherPlace(String theValue) {
			fhir._setOtherPlace(theValue == null ? null : new StringDt(theValue));
			return this;
		}
	}
	/**
	 * Selects elements with the meeting place id and rewraps each one, keeping stored order.
	 */
	public List<MeetingPlaceParticipant> getMeetingPlaceParticipants(){
		List<Participant> subjects = getParticipants(ParticipantType.MEETING_PLACE);
		List<MeetingPlaceParticipant> result = new ArrayList<>(subjects.size());
		for (Participant participant : subjects) {
			result.add(new MeetingPlaceParticipant(participant));
		}
		return result;
	}
	/**
	 * Appends meeting places without removing existing ones; clear first to replace them.
	 */
	public CuraAppointmentSeries addMeetingPlaceParticipants(List<MeetingPlaceParticipant> curaList) {
		return addParticipants(curaList);
	}
	/**
	 * Removes only elements with the meeting place id.
	 */
	public CuraAppointmentSeries clearMeetingPlaceParticipants(){
		clearParticipantsOfType(ParticipantType.MEETING_PLACE);
		return this;
	}
	
	
	/**
	 * A participant marked with the user id, whose actor is a CuraPractitioner reference.
	 */
	public static class UserParticipant extends Participant {

		public UserParticipant() {
			this(null);
		}

		/**
		 * Marks the base element (or a fresh one for null) with the user id.
		 */
		public UserParticipant(Participant participant) {
			super(participant != null ? participant.getBaseDt() : null);
			this.getBaseDt().setElementSpecificId(ParticipantType.USER.getID());
		}

		/**
		 * Covariant override returning UserParticipant; it writes the same actor element as the
		 * parent's setter.
		 */
		@Override
		public UserParticipant setActorAsPractitioner(Reference<CuraPractitioner> theValue) {
			fhir._setActor(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		@Override
		public Reference<CuraPractitioner> getActor() { 
			return new Reference<CuraPractitioner>(fhir._getActor());
		}
		
	}
	/**
	 * Filters by the user id and rewraps the matches as UserParticipants in a changeable new list.
	 */
	public List<UserParticipant> getUserParticipants(){
		List<Participant> subjects = getParticipants(ParticipantType.USER);
		List<UserParticipant> result = new ArrayList<>(subjects.size());
		for (Participant participant : subjects) {
			result.add(new UserParticipant(participant));
		}
		return result;
	}
	/**
	 * Appends users after the stored participants; duplicates are not checked.
	 */
	public CuraAppointmentSeries addUserParticipants(List<UserParticipant> curaList) {
		return addParticipants(curaList);
	}
	/**
	 * Removes only participants marked with the user id; the others keep their relative order.
	 */
	public CuraAppointmentSeries clearUserParticipants(){
		clearParticipantsOfType(ParticipantType.USER);
		return this;
	}
}
