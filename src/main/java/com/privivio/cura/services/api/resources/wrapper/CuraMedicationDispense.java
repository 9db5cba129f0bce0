/*
 * Wraps a MedicationDispense FHIR resource, the CuraMedicationDispenseFHIR type, so callers get
 * typed getters and fluent setters instead of raw FHIR datatypes. Each setter turns its argument
 * (a Reference wrapper, an enum, a Date or a nested wrapper) into the FHIR datatype and writes it
 * through the resource's underscore accessors, passing null down when the argument is null. The
 * constructor makes sure the resource carries this class's profile. The medication is stored as a
 * contained resource linked by a local id. A lazily built static map ties search field names to
 * client parameters, and getClientParam reads from it. The nested DosageInstruction applies the
 * same pattern to the dosage element.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDispenseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraStructuredDispenseDayDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraStructuredDispenseDay;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Wrapper class for CuraMedicationDispense
 */

public class CuraMedicationDispense extends FhirWrapper<CuraMedicationDispenseFHIR> {

	/**
	 * Resource type name, also used as the prefix of every Include below, such as
	 * "MedicationDispense:patient".
	 */
	public static final String FHIR_NAME = "MedicationDispense";
	public static final String FHIR_ID = "CuraMedicationDispense";
	/**
	 * Profile URI that registerProfile adds to, or requires in, the resource's meta.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationDispense";

	/**
	 * Field names act both as client parameter names and as keys in clientParamMap, so a renamed
	 * value must change in both places together.
	 */
	public static final String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_DISPENSER = "dispenser";
	public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_WHENPREPARED = "whenPrepared";
	public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";

	/**
	 * Each search parameter name shares its string with the matching FIELD_ constant, so the
	 * server side and the client side use the same parameter names.
	 */
	@SearchParamDefinition(name = "MedicationDispense-takenFromEffectuation", path = "MedicationDispense.takenFromEffectuation")
	public static final String SP_TAKENFROMEFFECTUATION = "takenFromEffectuation";
	@SearchParamDefinition(name = "MedicationDispense-status", path = "MedicationDispense.status")
	public static final String SP_STATUS = "status";
	/**
	 * Reference to the relevant patient (through citizen)
	 */
	@SearchParamDefinition(name = "MedicationDispense-patient", path = "MedicationDispense.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name = "MedicationDispense-dispenser", path = "MedicationDispense.dispenser")
	public static final String SP_DISPENSER = "dispenser";
	@SearchParamDefinition(name = "MedicationDispense-authorizingPrescription", path = "MedicationDispense.authorizingPrescription")
	public static final String SP_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
	/**
	 * The medication is set as a contained resource
	 */
	@SearchParamDefinition(name = "MedicationDispense-medication", path = "MedicationDispense.medication")
	public static final String SP_MEDICATION = "medication";
	/**
	 * The date the dispense was prepared.
	 */
	@SearchParamDefinition(name = "MedicationDispense-whenPrepared", path = "MedicationDispense.whenPrepared")
	public static final String SP_WHENPREPARED = "whenPrepared";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-dispense-status";

	/**
	 * Client parameters are built from the FIELD_ constants, so a parameter's name matches the key
	 * it is stored under in clientParamMap.
	 */
	public static final FhirReferenceClientParam TAKENFROMEFFECTUATION = new FhirReferenceClientParam(FIELD_TAKENFROMEFFECTUATION);

	/**
	 * Status is searched with a plain string parameter, even though the value is stored as a bound
	 * code.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(FIELD_PATIENT);
	public static final FhirReferenceClientParam DISPENSER = new FhirReferenceClientParam(FIELD_DISPENSER);
	public static final FhirReferenceClientParam AUTHORIZINGPRESCRIPTION = new FhirReferenceClientParam(FIELD_AUTHORIZINGPRESCRIPTION);
	public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(FIELD_MEDICATION);
	public static final DateClientParam WHENPREPARED = new DateClientParam(FIELD_WHENPREPARED);

	/**
	 * Include names take the form resource name, colon, field, for example
	 * "MedicationDispense:takenFromEffectuation", and tell a search to also return the referenced
	 * resources.
	 */
	public static final Include INCLUDE_TAKENFROMEFFECTUATION = new Include(FHIR_NAME + ":" + FIELD_TAKENFROMEFFECTUATION);
	public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME + ":" + FIELD_PATIENT);
	public static final Include INCLUDE_DISPENSER = new Include(FHIR_NAME + ":" + FIELD_DISPENSER);
	public static final Include INCLUDE_AUTHORIZINGPRESCRIPTION = new Include(FHIR_NAME + ":" + FIELD_AUTHORIZINGPRESCRIPTION);
	public static final Include INCLUDE_MEDICATION = new Include(FHIR_NAME + ":" + FIELD_MEDICATION);

	/**
	 * Delegates with null, so the other constructor creates an empty resource and registers the
	 * profile on it.
	 */
	public CuraMedicationDispense() {
		this(null);
	}

	/**
	 * A null resource is replaced by a new empty one before super runs, so fhir is set by the time
	 * registerProfile reads its meta.
	 */
	public CuraMedicationDispense(CuraMedicationDispenseFHIR resource) {
		// registerProfile must run after super, because it reads the fhir field that super
		// assigns.
		super(resource != null ? resource : new CuraMedicationDispenseFHIR());
		registerProfile();
	}

	/**
	 * Collects the meta profile URIs as strings. With none, it adds this class's profile. With
	 * some that include it, it leaves them alone. With some that lack it, for example only another
	 * profile URI, it throws IllegalStateException, so wrapping a resource of another profile
	 * fails at construction.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraMedicationDispense> getReference() {
		// Wraps this wrapper itself, so the reference can carry the resource and not just an id
		// string.
		return new Reference<CuraMedicationDispense>(this);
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

	/**
	 * A new Reference is built on every call, even when the field is empty, so callers get a
	 * wrapper, never null, and must check whether it is empty.
	 */
	public Reference<CuraMedicationEffectuation> getTakenFromEffectuation() {
		return new Reference<CuraMedicationEffectuation>(fhir._getTakenFromEffectuation());
	}

	public CuraMedicationDispense setTakenFromEffectuation(Reference<CuraMedicationEffectuation> theValue) {
		// A null argument passes null to the resource setter; otherwise the reference's underlying
		// datatype is stored.
		fhir._setTakenFromEffectuation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public MedicationDispenseStatusEnum getStatus() {
		// An empty code gives null. Otherwise the bound code's enum value is cast to the dispense
		// status enum.
		return fhir._getStatus().isEmpty() ? null : (MedicationDispenseStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	public CuraMedicationDispense setStatus(MedicationDispenseStatusEnum theValue) {
		// Binding the enum with VALUESET_BINDER lets the stored code be built from the enum
		// constant.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<MedicationDispenseStatusEnum>(MedicationDispenseStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Reference to the relevant patient (through citizen)
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The wrapper calls this field citizen, but it reads the resource's patient field. The
		// search parameter and the Include use the name patient.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	public CuraMedicationDispense setCitizen(Reference<CuraCitizen> theValue) {
		// Writes to the same patient field that getCitizen reads.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraPractitioner> getDispenser() {
		// Like the other reference getters, always returns a new Reference wrapper, which may be
		// empty.
		return new Reference<CuraPractitioner>(fhir._getDispenser());
	}

	public CuraMedicationDispense setDispenser(Reference<CuraPractitioner> theValue) {
		fhir._setDispenser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraMedicationOrder> getAuthorizingPrescription() {
		// The authorizing prescription is typed as a reference to a CuraMedicationOrder.
		return new Reference<CuraMedicationOrder>(fhir._getAuthorizingPrescription());
	}

	public CuraMedicationDispense setAuthorizingPrescription(Reference<CuraMedicationOrder> theValue) {
		fhir._setAuthorizingPrescription(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The medication is set as a contained resource
	 */
	public CuraMedication getMedication() {
		// Resolves the medication reference against the contained resources. The first
		// CuraMedicationFHIR with a non-empty id whose id part equals the reference's id part is
		// attached to the reference object, and the loop stops there.
		ResourceReferenceDt refObj = fhir._getMedication();
		if (!refObj.isEmpty()) {
			for (IResource resource : fhir.getContained().getContainedResources()) {
				// Only contained resources of the medication type are candidates, and those
				// without an id are skipped, so getIdPart is only compared on resources that have
				// an id.
				if (resource instanceof CuraMedicationFHIR && !resource.getId().isEmpty() && resource.getId().getIdPart().equals(refObj.getReference().getIdPart())) {
					refObj.setResource(resource);
					break;
				}
			}
		}
		// Returns null when there is no reference, or when no contained match was found and the
		// reference held no resource of its own.
		if (refObj.isEmpty() || refObj.getResource() == null) {
			return null;
		}
		// The cast holds in the matched case, because the loop only attaches CuraMedicationFHIR
		// instances.
		CuraMedicationFHIR medicationResource = (CuraMedicationFHIR) refObj.getResource();
		// Whether the id is empty is read before the wrapper is constructed, so the reset below
		// reflects the resource as it was found.
		boolean noId = medicationResource.getId().isEmpty();
		CuraMedication medication = new CuraMedication(medicationResource);
		// Keep the id empty when the contained resource had none
		if (noId) {
			medication.getFhirResource().setId((IdDt) null);
		}
		return medication;
	}

	/**
	 * Stores the medication as a contained resource and points the medication reference at it.
	 */
	public CuraMedicationDispense setMedication(CuraMedication theValue) {
		if (theValue != null) {
			// A medication whose id part is null or does not start with "#" gets a fresh id of "#"
			// plus a random UUID. This changes the caller's resource and replaces any id it had.
			if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) {
				theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
			}
			// The old reference is captured before it is overwritten, so the contained resource it
			// pointed to can be removed below.
			ResourceReferenceDt oldRef = fhir._getMedication();
			// The new reference holds both the resource object and a reference string equal to the
			// medication's id value.
			fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()).setReference(theValue.getFhirResource().getId().getValue()));
			// Set or replace contained resource
			List<IResource> contained = fhir.getContained().getContainedResources().stream()
					.filter(r -> !theValue.getFhirResource().getId().getIdPart().equals(r.getId().getIdPart())).filter(r -> oldRef.isEmpty() || !oldRef.getReference().getIdPart().equals(r.getId().getIdPart()))
					.collect(Collectors.toList());
			contained.add(theValue.getFhirResource());
			fhir.getContained().setContainedResources(contained);
		} else {
			// With null, only the reference is cleared. The contained resources are not changed in
			// this branch.
			fhir._setMedication(null);
		}
		return this;
	}

	/**
	 * The date the dispense was prepared.
	 */
	public Date getWhenPrepared() {
		// Unwraps the Date from the stored datetime value.
		return fhir._getWhenPrepared().getValue();
	}

	public CuraMedicationDispense setWhenPrepared(Date theValue) {
		// A non-null Date is wrapped in a DateTimeDt before it is stored.
		fhir._setWhenPrepared(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public DosageInstruction getDosageInstruction() {
		// Never returns null, because the DosageInstruction constructor substitutes an empty
		// element when given null.
		return new DosageInstruction(fhir._getDosageInstruction());
	}

	public CuraMedicationDispense setDosageInstruction(DosageInstruction theValue) {
		// Stores the wrapper's underlying element, or null when the argument is null.
		fhir._setDosageInstruction(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field) {
		// Delegates to the resource, which extracts the values for the given search field.
		return fhir.getFieldValuesForSearchParam(field);
	}

	/**
	 * Shared by all instances. It stays null until the first call to getClientParamMap builds it.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Only getClientParamMap calls this, and it does so while holding the class lock.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// "_id" maps to RES_ID, which this class inherits because it declares no such constant
		// itself.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_TAKENFROMEFFECTUATION, TAKENFROMEFFECTUATION);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_PATIENT, PATIENT);
		clientParamMap.put(FIELD_DISPENSER, DISPENSER);
		clientParamMap.put(FIELD_AUTHORIZINGPRESCRIPTION, AUTHORIZINGPRESCRIPTION);
		clientParamMap.put(FIELD_MEDICATION, MEDICATION);
		clientParamMap.put(FIELD_WHENPREPARED, WHENPREPARED);

		// Nested dosage fields use dotted keys, matching the names their DosageInstruction client
		// parameters were built with.
		clientParamMap.put("dosageInstruction.dosageUnit", DosageInstruction.DOSAGEUNIT);
		clientParamMap.put("dosageInstruction.period", DosageInstruction.PERIOD);

		// Period start and end use hyphenated keys, because their client parameters were created
		// with hyphenated names.
		clientParamMap.put("dosageInstruction-period-start", DosageInstruction.PERIOD_START);
		clientParamMap.put("dosageInstruction-period-end", DosageInstruction.PERIOD_END);

		// Every level of the structured dispense day path gets its own key, down to the dose's
		// value, comparator, unit, system and code.
		clientParamMap.put("dosageInstruction.structuredDispenseDays.date", DosageInstruction.STRUCTUREDDISPENSEDAYS_DATE);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.time", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_TIME);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose.value", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_VALUE);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose.comparator", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_COMPARATOR);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose.unit", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_UNIT);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose.system", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_SYSTEM);
		clientParamMap.put("dosageInstruction.structuredDispenseDays.dosageTime.dose.code", DosageInstruction.STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_CODE);

		// Route keys follow the coded-concept layout: the concept, its codings, each coding's
		// parts, and the text.
		clientParamMap.put("dosageInstruction.route", DosageInstruction.ROUTE);
		clientParamMap.put("dosageInstruction.route.coding", DosageInstruction.ROUTE_CODING);
		clientParamMap.put("dosageInstruction.route.coding.system", DosageInstruction.ROUTE_CODING_SYSTEM);
		clientParamMap.put("dosageInstruction.route.coding.version", DosageInstruction.ROUTE_CODING_VERSION);
		clientParamMap.put("dosageInstruction.route.coding.code", DosageInstruction.ROUTE_CODING_CODE);
		clientParamMap.put("dosageInstruction.route.coding.display", DosageInstruction.ROUTE_CODING_DISPLAY);
		clientParamMap.put("dosageInstruction.route.coding.userSelected", DosageInstruction.ROUTE_CODING_USERSELECTED);
		clientParamMap.put("dosageInstruction.route.text", DosageInstruction.ROUTE_TEXT);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use. The method is synchronized, so it is built once
		// and seen only when filled. Callers get a read-only view.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String field) {
		// Because this is a plain map lookup, an unknown field name returns null and throws
		// nothing.
		return getClientParamMap().get(field);
	}

	/**
	 * Wraps the dispense's dosage instruction element. Its client parameter names all begin with
	 * "dosageInstruction", so they sit alongside the top-level parameters in the same map.
	 */
	public static class DosageInstruction extends DtWrapper<CuraMedicationDispenseFHIR._DosageInstruction> {

		/**
		 * Unprefixed field names. The client parameters below add the "dosageInstruction." prefix
		 * to them.
		 */
		public static final String FIELD_DOSAGEUNIT = "dosageUnit";
		public static final String FIELD_PERIOD = "period";
		public static final String FIELD_STRUCTUREDDISPENSEDAYS = "structuredDispenseDays";
		public static final String FIELD_ROUTE = "route";

		/**
		 * The SP_ values already include the prefix, and they equal the client parameter names and
		 * the map keys.
		 */
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-dosageUnit", path = "MedicationDispense.dosageInstruction.dosageUnit")
		public static final String SP_DOSAGEUNIT = "dosageInstruction.dosageUnit";
		/**
		 * The period during which the dosage instructions apply
		 */
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-period", path = "MedicationDispense.dosageInstruction.period")
		public static final String SP_PERIOD = "dosageInstruction.period";
		/**
		 * Start and end use hyphens in both the search parameter name and the value, unlike the
		 * dotted paths of the other fields.
		 */
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-period-start", path = "MedicationDispense.dosageInstruction.period.start")
		public static final String SP_PERIOD_START = "dosageInstruction-period-start";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-period-end", path = "MedicationDispense.dosageInstruction.period.end")
		public static final String SP_PERIOD_END = "dosageInstruction-period-end";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-date", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.date")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DATE = "dosageInstruction.structuredDispenseDays.date";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME = "dosageInstruction.structuredDispenseDays.dosageTime";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-time", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.time")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_TIME = "dosageInstruction.structuredDispenseDays.dosageTime.time";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE = "dosageInstruction.structuredDispenseDays.dosageTime.dose";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose-value", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose.value")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_VALUE = "dosageInstruction.structuredDispenseDays.dosageTime.dose.value";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose-comparator", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose.comparator")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_COMPARATOR = "dosageInstruction.structuredDispenseDays.dosageTime.dose.comparator";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose-unit", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose.unit")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_UNIT = "dosageInstruction.structuredDispenseDays.dosageTime.dose.unit";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose-system", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose.system")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_SYSTEM = "dosageInstruction.structuredDispenseDays.dosageTime.dose.system";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-structuredDispenseDays-dosageTime-dose-code", path = "MedicationDispense.dosageInstruction.structuredDispenseDays.dosageTime.dose.code")
		public static final String SP_STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_CODE = "dosageInstruction.structuredDispenseDays.dosageTime.dose.code";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route", path = "MedicationDispense.dosageInstruction.route")
		public static final String SP_ROUTE = "dosageInstruction.route";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding", path = "MedicationDispense.dosageInstruction.route.coding")
		public static final String SP_ROUTE_CODING = "dosageInstruction.route.coding";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding-system", path = "MedicationDispense.dosageInstruction.route.coding.system")
		public static final String SP_ROUTE_CODING_SYSTEM = "dosageInstruction.route.coding.system";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding-version", path = "MedicationDispense.dosageInstruction.route.coding.version")
		public static final String SP_ROUTE_CODING_VERSION = "dosageInstruction.route.coding.version";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding-code", path = "MedicationDispense.dosageInstruction.route.coding.code")
		public static final String SP_ROUTE_CODING_CODE = "dosageInstruction.route.coding.code";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding-display", path = "MedicationDispense.dosageInstruction.route.coding.display")
		public static final String SP_ROUTE_CODING_DISPLAY = "dosageInstruction.route.coding.display";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-coding-userSelected", path = "MedicationDispense.dosageInstruction.route.coding.userSelected")
		public static final String SP_ROUTE_CODING_USERSELECTED = "dosageInstruction.route.coding.userSelected";
		@SearchParamDefinition(name = "MedicationDispense-dosageInstruction-route-text", path = "MedicationDispense.dosageInstruction.route.text")
		public static final String SP_ROUTE_TEXT = "dosageInstruction.route.text";

		public static final String VS_DOSAGEUNIT = "http://curafhir.dk/vs/medicationOrderDosageUnit-valueSet";
		public static final String VS_ROUTE = "http://curafhir.dk/vs/medicationOrderRouteOfAdministration-valueSet";

		/**
		 * Built from the prefix plus the field name, giving "dosageInstruction.dosageUnit".
		 */
		public static final StringClientParam DOSAGEUNIT = new StringClientParam("dosageInstruction." + FIELD_DOSAGEUNIT);
		/**
		 * The period during which the dosage instructions apply
		 */
		public static final DateClientParam PERIOD = new DateClientParam("dosageInstruction." + FIELD_PERIOD);
		/**
		 * The hyphenated names match the SP_PERIOD_START and SP_PERIOD_END values and the map
		 * keys.
		 */
		public static final DateClientParam PERIOD_START = new DateClientParam("dosageInstruction-period-start");
		public static final DateClientParam PERIOD_END = new DateClientParam("dosageInstruction-period-end");
		/**
		 * The date of each structured dispense day is searched with a date parameter. The deeper
		 * dosage-time paths below use token, string or URI parameters.
		 */
		public static final DateClientParam STRUCTUREDDISPENSEDAYS_DATE = new DateClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".date");
		public static final TokenClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME = new TokenClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime");
		public static final TokenClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_TIME = new TokenClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.time");
		public static final TokenClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE = new TokenClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose");
		public static final TokenClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_VALUE = new TokenClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose.value");
		public static final StringClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_COMPARATOR = new StringClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose.comparator");
		public static final StringClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_UNIT = new StringClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose.unit");
		public static final UriClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_SYSTEM = new UriClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose.system");
		public static final StringClientParam STRUCTUREDDISPENSEDAYS_DOSAGETIME_DOSE_CODE = new StringClientParam("dosageInstruction." + FIELD_STRUCTUREDDISPENSEDAYS + ".dosageTime.dose.code");
		/**
		 * Route parameters cover the concept as a whole, each coding's parts and the free text.
		 */
		public static final TokenClientParam ROUTE = new TokenClientParam("dosageInstruction." + FIELD_ROUTE);
		public static final TokenClientParam ROUTE_CODING = new TokenClientParam("dosageInstruction." + FIELD_ROUTE + ".coding");
		public static final UriClientParam ROUTE_CODING_SYSTEM = new UriClientParam("dosageInstruction." + FIELD_ROUTE + ".coding.system");
		public static final StringClientParam ROUTE_CODING_VERSION = new StringClientParam("dosageInstruction." + FIELD_ROUTE + ".coding.version");
		public static final StringClientParam ROUTE_CODING_CODE = new StringClientParam("dosageInstruction." + FIELD_ROUTE + ".coding.code");
		public static final StringClientParam ROUTE_CODING_DISPLAY = new StringClientParam("dosageInstruction." + FIELD_ROUTE + ".coding.display");
		public static final TokenClientParam ROUTE_CODING_USERSELECTED = new TokenClientParam("dosageInstruction." + FIELD_ROUTE + ".coding.userSelected");
		public static final StringClientParam ROUTE_TEXT = new StringClientParam("dosageInstruction." + FIELD_ROUTE + ".text");

		/**
		 * Delegates with null, so a new empty element is created.
		 */
		public DosageInstruction() {
			this(null);
		}

		public DosageInstruction(CuraMedicationDispenseFHIR._DosageInstruction fhir) {
			// A null element is replaced, so fhir is never null inside the wrapper.
			super(fhir != null ? fhir : new CuraMedicationDispenseFHIR._DosageInstruction());
		}

		public MedicationOrderDosageUnitValueSet getDosageUnit() {
			// An empty code gives null. Otherwise the enum is cast to the dosage unit value set.
			return fhir._getDosageUnit().isEmpty() ? null : (MedicationOrderDosageUnitValueSet) fhir._getDosageUnit().getValueAsEnum();
		}

		public DosageInstruction setDosageUnit(MedicationOrderDosageUnitValueSet value) {
			// Wraps the enum in a bound code using that value set's binder.
			fhir._setDosageUnit(value == null ? null : new BoundCodeDt<MedicationOrderDosageUnitValueSet>(MedicationOrderDosageUnitValueSet.VALUESET_BINDER, value));
			return this;
		}

		/**
		 * The period during which the dosage instructions apply
		 */
		public Period getPeriod() {
			// Always wraps the element's period in a new Period, even when it is empty.
			return new Period(fhir._getPeriod());
		}

		public DosageInstruction setPeriod(Period theValue) {
			// Stores the period's underlying datatype, or null.
			fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Builds a new wrapper for each stored day and keeps null entries as null, so a stored
		 * list of [d1, null] gives [wrapper of d1, null]. The result cannot be modified, so new
		 * days must go through addStructuredDispenseDays.
		 */
		public List<CuraStructuredDispenseDay> getStructuredDispenseDayses() {
			List<CuraStructuredDispenseDayDt> dtList = fhir._getStructuredDispenseDays();
			List<CuraStructuredDispenseDay> objList = new ArrayList<CuraStructuredDispenseDay>();
			for (CuraStructuredDispenseDayDt dt : dtList) {
				objList.add(dt == null ? null : new CuraStructuredDispenseDay((dt)));
			}
			return Collections.unmodifiableList(objList);
		}

		public DosageInstruction setStructuredDispenseDayses(List<CuraStructuredDispenseDay> curaList) {
			// A null list passes null to the resource setter. An empty list is converted and
			// stored as an empty list.
			if (curaList == null) {
				fhir._setStructuredDispenseDays(null);
				return this;
			}
			// Copies into a new list, so later changes to the caller's list are not seen by the
			// element. Null entries stay null.
			List<CuraStructuredDispenseDayDt> dtList = new ArrayList<CuraStructuredDispenseDayDt>();
			for (CuraStructuredDispenseDay curaObj : curaList) {
				dtList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setStructuredDispenseDays(dtList);
			return this;
		}

		public DosageInstruction addStructuredDispenseDays(CuraStructuredDispenseDay curaObj) {
			// Appends to the list that the element's getter returns, without building a new one.
			fhir._getStructuredDispenseDays().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}

		public CuraStructuredDispenseDay addStructuredDispenseDays() {
			// Creates an empty day, appends it, and returns it so the caller can fill it in.
			CuraStructuredDispenseDay obj = new CuraStructuredDispenseDay();
			addStructuredDispenseDays(obj);
			return obj;
		}

		public MedicationOrderRouteOfAdministrationValueSet getRoute() {
			// The route concept maps to a set of enum values. An empty set gives null. Otherwise
			// the first value in the set's iteration order is returned.
			return fhir._getRoute().getValueAsEnum().isEmpty() ? null : (MedicationOrderRouteOfAdministrationValueSet) fhir._getRoute().getValueAsEnum().iterator().next();
		}

		public DosageInstruction setRoute(MedicationOrderRouteOfAdministrationValueSet value) {
			// The single value is wrapped in a one-element set, so the stored concept is built
			// from that one route value.
			fhir._setRoute(value == null ? null : new BoundCodeableConceptDt<MedicationOrderRouteOfAdministrationValueSet>(MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER,
					Collections.singleton(value)));
			return this;
		}

	}

}
