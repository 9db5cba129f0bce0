/*
 * Wraps a CuraEncounterFHIR model object as a typed Encounter resource that carries the
 * CuraEncounter profile. Its getters and chainable setters cover the custom elements: deviation
 * reason, remarks, driving arrangements and their notes, attendance status, status, patient and
 * appointment. Each accessor converts between plain Java values and the HAPI datatypes held in the
 * inner `fhir` object, which is the only state an instance reads and writes. The constructor makes
 * sure the profile is on the resource meta before any accessor runs. Static constants and a lazily
 * built map turn a search-parameter name into a HAPI client parameter for queries, and the Include
 * constants name the references that can be pulled into search results.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraEncounterFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * The generic argument fixes the type of the inherited `fhir` field that every accessor below
 * delegates to.
 */
public class CuraEncounter extends FhirWrapper<CuraEncounterFHIR> {

	/**
	 * This is the resource type name used on the wire; the Include constants at the end repeat the
	 * same literal.
	 */
	public static final String FHIR_NAME = "Encounter";
	public static final String FHIR_ID = "CuraEncounter";
	/**
	 * registerProfile writes this URI into meta.profile when the resource has no profile, and
	 * requires it to be present when it has some.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraEncounter";

	/**
	 * FIELD_ names are the map keys for top-level elements, and each equals its SP_ counterpart:
	 * both FIELD_REMARKS and SP_REMARKS are "remarks".
	 */
	public static final String FIELD_DEVIATIONREASON = "deviationReason";
	public static final String FIELD_REMARKS = "remarks";
	public static final String FIELD_DRIVINGARRANGEMENTS = "drivingArrangements";
	public static final String FIELD_DRIVINGARRANGEMENTNOTES = "drivingArrangementNotes";
	public static final String FIELD_ATTENDANCESTATUS = "attendanceStatus";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_APPOINTMENT = "appointment";

	/**
	 * Each SP_ constant is a search-parameter name, and its annotation records the element path
	 * and type (token, uri, string or reference). The nested deviationReason.* names are dotted
	 * paths into the CodeableConcept.
	 */
	@SearchParamDefinition(name="Encounter-deviationReason", path="Encounter.deviationReason", description="Reason the encounter did not take place", type="token")
	public static final String SP_DEVIATIONREASON = "deviationReason";
	@SearchParamDefinition(name="Encounter-deviationReason-coding", path="Encounter.deviationReason.coding", description="", type="token")
	public static final String SP_DEVIATIONREASON_CODING = "deviationReason.coding";
	@SearchParamDefinition(name="Encounter-deviationReason-coding-system", path="Encounter.deviationReason.coding.system", description="Identity of the terminology system", type="uri")
	public static final String SP_DEVIATIONREASON_CODING_SYSTEM = "deviationReason.coding.system";
	@SearchParamDefinition(name="Encounter-deviationReason-coding-version", path="Encounter.deviationReason.coding.version", description="Version of the system - if relevant", type="string")
	public static final String SP_DEVIATIONREASON_CODING_VERSION = "deviationReason.coding.version";
	@SearchParamDefinition(name="Encounter-deviationReason-coding-code", path="Encounter.deviationReason.coding.code", description="Symbol in syntax defined by the system", type="string")
	public static final String SP_DEVIATIONREASON_CODING_CODE = "deviationReason.coding.code";
	@SearchParamDefinition(name="Encounter-deviationReason-coding-display", path="Encounter.deviationReason.coding.display", description="Representation defined by the system", type="string")
	public static final String SP_DEVIATIONREASON_CODING_DISPLAY = "deviationReason.coding.display";
	@SearchParamDefinition(name="Encounter-deviationReason-coding-userSelected", path="Encounter.deviationReason.coding.userSelected", description="If this coding was chosen directly by the user", type="token")
	public static final String SP_DEVIATIONREASON_CODING_USERSELECTED = "deviationReason.coding.userSelected";
	@SearchParamDefinition(name="Encounter-deviationReason-text", path="Encounter.deviationReason.text", description="Plain text representation of the concept", type="string")
	public static final String SP_DEVIATIONREASON_TEXT = "deviationReason.text";
	@SearchParamDefinition(name="Encounter-remarks", path="Encounter.remarks", description="Remarks by citizen/significant other", type="string")
	public static final String SP_REMARKS = "remarks";
	@SearchParamDefinition(name="Encounter-drivingArrangements", path="Encounter.drivingArrangements", description="Driving arrangement", type="token")
	public static final String SP_DRIVINGARRANGEMENTS = "drivingArrangements";
	@SearchParamDefinition(name="Encounter-drivingArrangementNotes", path="Encounter.drivingArrangementNotes", description="Driving arrangement notes", type="string")
	public static final String SP_DRIVINGARRANGEMENTNOTES = "drivingArrangementNotes";
	@SearchParamDefinition(name="Encounter-attendanceStatus", path="Encounter.attendanceStatus", description="Attendance status", type="string")
	public static final String SP_ATTENDANCESTATUS = "attendanceStatus";
	@SearchParamDefinition(name="Encounter-status", path="Encounter.status", description="A string value of the status", type="string")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Encounter-patient", path="Encounter.patient", description="Citizen", type="reference")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name="Encounter-appointment", path="Encounter.appointment", description="The appointment that scheduled this encounter", type="reference")
	public static final String SP_APPOINTMENT = "appointment";

	public static final String VS_ATTENDANCESTATUS = "http://curafhir.dk/vs/attendance_status_types-valueSet";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/encounter-state";

	
	/** Client Search parameters **/
	public static final TokenClientParam DEVIATIONREASON = new TokenClientParam(SP_DEVIATIONREASON);
	public static final TokenClientParam DEVIATIONREASON_CODING = new TokenClientParam(SP_DEVIATIONREASON_CODING);
	public static final UriClientParam DEVIATIONREASON_CODING_SYSTEM = new UriClientParam(SP_DEVIATIONREASON_CODING_SYSTEM);
	public static final StringClientParam DEVIATIONREASON_CODING_VERSION = new StringClientParam(SP_DEVIATIONREASON_CODING_VERSION);
	public static final StringClientParam DEVIATIONREASON_CODING_CODE = new StringClientParam(SP_DEVIATIONREASON_CODING_CODE);
	public static final StringClientParam DEVIATIONREASON_CODING_DISPLAY = new StringClientParam(SP_DEVIATIONREASON_CODING_DISPLAY);
	public static final TokenClientParam DEVIATIONREASON_CODING_USERSELECTED = new TokenClientParam(SP_DEVIATIONREASON_CODING_USERSELECTED);
	public static final StringClientParam DEVIATIONREASON_TEXT = new StringClientParam(SP_DEVIATIONREASON_TEXT);
	public static final StringClientParam REMARKS = new StringClientParam(SP_REMARKS);
	public static final TokenClientParam DRIVINGARRANGEMENTS = new TokenClientParam(SP_DRIVINGARRANGEMENTS);
	public static final StringClientParam DRIVINGARRANGEMENTNOTES = new StringClientParam(SP_DRIVINGARRANGEMENTNOTES);
	public static final StringClientParam ATTENDANCESTATUS = new StringClientParam(SP_ATTENDANCESTATUS);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	public static final FhirReferenceClientParam APPOINTMENT = new FhirReferenceClientParam(SP_APPOINTMENT);
	
	/** Constructor */
	public CuraEncounter() {
		// Passes null so the one-argument constructor creates an empty CuraEncounterFHIR and
		// stamps the profile on it.
		this(null);
	}

	public CuraEncounter(CuraEncounterFHIR fhir) {
		// A null argument is replaced by a fresh model object, so `fhir` is never null once
		// construction finishes.
		super(fhir != null ? fhir : new CuraEncounterFHIR());
		// This must run after super() has stored the model, because it reads and writes
		// fhir.getMeta().
		registerProfile();
	}

	private void registerProfile() {
		// Collects the profile URIs already on the resource as plain strings so they can be
		// compared with FHIR_PROFILE.
		List<String> fhirProfiles = fhir.getMeta().getProfile().stream().map(e -> e.getValue()).collect(Collectors.toList());
		// When meta.profile is empty, the resource is claimed for this profile: a new encounter
		// ends up with exactly one entry, FHIR_PROFILE.
		if (fhirProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!fhirProfiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
		}
	}

	@Override
	public Reference<CuraEncounter> getReference() {
		// Each call builds a new Reference that points at this wrapper.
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

	/** Getter/Setter methods for elements **/
	public CodeableConceptDt getDeviationReason() {
		// Passes the HAPI CodeableConceptDt through without conversion, unlike the primitive
		// accessors below.
		return fhir._getDeviationReason();
	}

	public CuraEncounter setDeviationReason(CodeableConceptDt theValue) {
		fhir._setDeviationReason(theValue);
		return this;
	}

	public String getRemarks() {
		// Unwraps the StringDt to its Java string.
		return fhir._getRemarks().getValue();
	}

	public CuraEncounter setRemarks(String theValue) {
		// A null argument clears the element rather than storing an empty StringDt; any other
		// string is wrapped first.
		fhir._setRemarks(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Boolean getDrivingArrangements() {
		return fhir._getDrivingArrangements().getValue();
	}

	public CuraEncounter setDrivingArrangements(Boolean theValue) {
		// Follows the same rule: null clears the element, and any other Boolean is boxed into a
		// BooleanDt.
		fhir._setDrivingArrangements(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public String getDrivingArrangementNotes() {
		return fhir._getDrivingArrangementNotes().getValue();
	}

	public CuraEncounter setDrivingArrangementNotes(String theValue) {
		fhir._setDrivingArrangementNotes(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public AttendanceStatusType getAttendanceStatus() {
		// An empty bound code yields null without a lookup; otherwise the stored code is mapped
		// back through the binder to an AttendanceStatusType constant.
		return fhir._getAttendanceStatus().isEmpty() ? null : fhir._getAttendanceStatus().getValueAsEnum();
	}

	public CuraEncounter setAttendanceStatus(AttendanceStatusType theValue) {
		// Wraps the enum in a BoundCodeDt tied to AttendanceStatusType.VALUESET_BINDER, which
		// converts between the constant and its code; null clears the element.
		fhir._setAttendanceStatus(theValue == null ? null : new BoundCodeDt<>(AttendanceStatusType.VALUESET_BINDER, theValue));
		return this;
	}

	public EncounterStateEnum getStatus() {
		// Uses the same empty-to-null rule as getAttendanceStatus, with the standard
		// EncounterStateEnum.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public CuraEncounter setStatus(EncounterStateEnum theValue) {
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(EncounterStateEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public Reference<CuraCitizen> getCitizen() {
		// Wraps the resource's patient element; the Java accessor says citizen, but the element
		// and search parameter are both patient.
		return new Reference<>(fhir._getPatient());
	}

	public CuraEncounter setCitizen(Reference<CuraCitizen> theValue) {
		// Stores the datatype returned by getBaseDt(); null clears the patient.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraAppointment> getAppointment() {
		// Wraps the appointment element in a Reference typed for CuraAppointment.
		return new Reference<>(fhir._getAppointment());
	}

	public CuraEncounter setAppointment(Reference<CuraAppointment> theValue) {
		fhir._setAppointment(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Other methods **/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the model object for the values held under the given parameter
		// name.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * The map is built on first demand. Because the field is volatile, a thread that reads a
	 * non-null value also sees every entry put before the assignment.
	 */
	private static volatile Map<String, IParam> clientParamMap;

	/**
	 * Fills a local map and publishes it only at the end, so readers never see a half-filled map.
	 * Two threads arriving together may each build one; both have identical entries and the last
	 * assignment stays.
	 */
	private static void initClientParamMap() {
		Map<String, IParam> clientParamMap = new HashMap<>();

		// The resource-id parameter pairs IAnyResource.SP_RES_ID with the inherited RES_ID client
		// parameter.
		clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
		// Top-level elements use FIELD_ keys and the nested deviationReason paths use SP_ keys. A
		// search name such as "deviationReason.coding.code" therefore finds
		// DEVIATIONREASON_CODING_CODE.
		clientParamMap.put(FIELD_DEVIATIONREASON, DEVIATIONREASON);
		clientParamMap.put(SP_DEVIATIONREASON_CODING, DEVIATIONREASON_CODING);
		clientParamMap.put(SP_DEVIATIONREASON_CODING_SYSTEM, DEVIATIONREASON_CODING_SYSTEM);
		clientParamMap.put(SP_DEVIATIONREASON_CODING_VERSION, DEVIATIONREASON_CODING_VERSION);
		clientParamMap.put(SP_DEVIATIONREASON_CODING_CODE, DEVIATIONREASON_CODING_CODE);
		clientParamMap.put(SP_DEVIATIONREASON_CODING_DISPLAY, DEVIATIONREASON_CODING_DISPLAY);
		clientParamMap.put(SP_DEVIATIONREASON_CODING_USERSELECTED, DEVIATIONREASON_CODING_USERSELECTED);
		clientParamMap.put(SP_DEVIATIONREASON_TEXT, DEVIATIONREASON_TEXT);
		clientParamMap.put(FIELD_REMARKS, REMARKS);
		clientParamMap.put(FIELD_DRIVINGARRANGEMENTS, DRIVINGARRANGEMENTS);
		clientParamMap.put(FIELD_DRIVINGARRANGEMENTNOTES, DRIVINGARRANGEMENTNOTES);
		clientParamMap.put(FIELD_ATTENDANCESTATUS, ATTENDANCESTATUS);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_PATIENT, PATIENT);
		clientParamMap.put(FIELD_APPOINTMENT, APPOINTMENT);
		CuraEncounter.clientParamMap = clientParamMap;
	}

	public static Map<String, IParam> getClientParamMap() {
		// Builds the map on the first call; later calls find the field already set.
		if (clientParamMap == null) initClientParamMap();
		// Returns a read-only view over the shared map, so callers cannot add or remove
		// parameters.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Unknown names give null, as HashMap.get does: "patient" returns PATIENT, while "subject"
		// returns null.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * These strings follow the "Type:param" form, here "Encounter:patient" and
	 * "Encounter:appointment", and add the referenced resources to search results.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Encounter" + ":" + SP_PATIENT);
	public static final Include INCLUDE_APPOINTMENT = new Include("Encounter" + ":" + SP_APPOINTMENT);
}
