/*
 * Wraps a FHIR DSTU2 MedicationAdministration resource object,
 * CuraIntMedicationAdministrationFHIR, behind typed getters and chainable setters. The constructor
 * makes sure the resource's meta carries the main profile. The medication is kept as a contained
 * resource that the medication element points to by a local "#" id, and getMedication resolves it
 * again from the contained list. Search parameter names, their client param objects and include
 * targets are declared as constants. A lazily built static map, keyed by the exact search
 * parameter name, joins these with the nested Dosage wrapper's params so that getClientParam can
 * look them up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraIntAdmMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationAdministrationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkPackageSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * CuraIntMedicationAdministration resource object<br>
 * <br>
 * 
 * Main profile: http://curafhir.dk/p/CuraIntMedicationAdministration<br>
 * 
 * @see CuraIntMedicationAdministrationFHIR
 */
public class CuraIntMedicationAdministration extends FhirWrapper<CuraIntMedicationAdministrationFHIR> {


	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-admin-status";
	/**
	 * Returned by getFhirName as the resource type name.
	 */
	public static final String FHIR_NAME = "MedicationAdministration";
	/**
	 * Returned by getFhirId.
	 */
	public static final String FHIR_ID = "CuraIntMedicationAdministration";
	/**
	 * Returned by getFhirProfile; registerProfile adds this URI to an empty profile list and
	 * requires it in any non-empty one.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationAdministration";

	/**
	 * Element names of the resource, one for each wrapped field.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_EFFECTIVETIME = "effectiveTime";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_DOSAGE = "dosage";

	/**
	 * Each SP_ string below is the exact key under which initClientParamMap stores the matching
	 * client param, so a rename must keep both in step.
	 */
	@SearchParamDefinition(name = "MedicationAdministration-identifier", path = "MedicationAdministration.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-use", path = "MedicationAdministration.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type", path = "MedicationAdministration.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-system", path = "MedicationAdministration.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-value", path = "MedicationAdministration.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-period", path = "MedicationAdministration.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * Unlike the dotted names around it, this key and the one below use hyphens, and
	 * getClientParam matches them only when written exactly like this.
	 */
	@SearchParamDefinition(name = "MedicationAdministration-identifier-period-start", path = "MedicationAdministration.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-period-end", path = "MedicationAdministration.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-assigner", path = "MedicationAdministration.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding", path = "MedicationAdministration.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding-system", path = "MedicationAdministration.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding-version", path = "MedicationAdministration.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding-code", path = "MedicationAdministration.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding-display", path = "MedicationAdministration.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-coding-userSelected", path = "MedicationAdministration.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name = "MedicationAdministration-identifier-type-text", path = "MedicationAdministration.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name = "MedicationAdministration-status", path = "MedicationAdministration.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "MedicationAdministration-patient", path = "MedicationAdministration.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name = "MedicationAdministration-practitioner", path = "MedicationAdministration.practitioner")
	public static final String SP_PRACTITIONER = "practitioner";
	@SearchParamDefinition(name = "MedicationAdministration-effectiveTime", path = "MedicationAdministration.effectiveTime")
	public static final String SP_EFFECTIVETIME = "effectiveTime";
	@SearchParamDefinition(name = "MedicationAdministration-medication", path = "MedicationAdministration.medication")
	public static final String SP_MEDICATION = "medication";


	// Static fields representing query parameters
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
	/**
	 * Each client param is built on its SP_ name, and its class sets which criteria a query can
	 * form on it: date ranges for the period and effectiveTime params, reference criteria for
	 * assigner, patient, practitioner and medication.
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
			SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(SP_PRACTITIONER);
	public static final DateClientParam EFFECTIVETIME = new DateClientParam(SP_EFFECTIVETIME);
	public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);

	/**
	 * Include targets in the Type:param form, used to ask a search to return the referenced
	 * patient, practitioner or medication alongside each match.
	 */
	public static final Include INCLUDE_PATIENT = new Include("MedicationAdministration:patient");
	public static final Include INCLUDE_PRACTITIONER = new Include("MedicationAdministration:practitioner");
	public static final Include INCLUDE_MEDICATION = new Include("MedicationAdministration:medication");

	/**
	 * Passes null so that the other constructor creates a fresh, empty resource and stamps the
	 * main profile on it.
	 */
	public CuraIntMedicationAdministration() {
		this(null);
	}

	public CuraIntMedicationAdministration(CuraIntMedicationAdministrationFHIR fhir) {
		// A null argument is replaced by a new resource object, so the wrapper always has one to
		// read and write.
		super(fhir == null ? new CuraIntMedicationAdministrationFHIR() : fhir);
		// Runs after super because it reads the wrapped resource's meta. Wrapping a parsed
		// resource whose profiles omit the main one therefore fails right here, at construction.
		registerProfile();
	}

	/**
	 * Collects the meta profile URIs as plain strings and compares them with FHIR_PROFILE. With
	 * profiles [] it adds FHIR_PROFILE. With [FHIR_PROFILE, X] it leaves them unchanged. With [X]
	 * alone it throws, and the message lists [X].
	 */
	private void registerProfile() {
		// Add the main profile if no profile is set
		// Else make sure that the main profile is present!
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * The reference wraps this object, and the type parameter ties it to this wrapper.
	 */
	@Override
	public Reference<CuraIntMedicationAdministration> getReference() {
		return new Reference<CuraIntMedicationAdministration>(this);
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
	 * Administration identifier
	 * 
	 * @return Identifier
	 */
	public Identifier getIdentifier() {
		// A new Identifier wrapper is built on every call around whatever the identifier element
		// holds.
		return new Identifier(fhir._getIdentifier());
	}

	/**
	 * Administration identifier
	 * 
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setIdentifier(Identifier theValue) {
		// Null clears the element. Otherwise the wrapper's underlying datatype is stored.
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Status of the administration
	 * 
	 * @return The enumeration value (or null if not set)
	 */
	public MedicationAdministrationStatusEnum getStatus() {
		// Unset status yields null here instead of an enum lookup. The cast below relies on the
		// code being bound to MedicationAdministrationStatusEnum, as setStatus does.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return (MedicationAdministrationStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Status of the administration
	 * 
	 * @param theValue
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setStatus(MedicationAdministrationStatusEnum theValue) {
		// Binding with VALUESET_BINDER lets the stored code convert back to the enum in getStatus.
		// Null clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<MedicationAdministrationStatusEnum>(MedicationAdministrationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Who received medication
	 * 
	 * @return Reference
	 */
	public Reference<CuraCitizen> getCitizen() {
		// Reads the FHIR patient element, typed here as a reference to a CuraCitizen.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	/**
	 * Who received medication
	 * 
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the same patient element that getCitizen reads. Null clears it.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Who administered substance
	 * 
	 * @return Reference
	 */
	public Reference<CuraPractitioner> getPractitioner() {
		return new Reference<CuraPractitioner>(fhir._getPractitioner());
	}

	/**
	 * Who administered substance
	 * 
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setPractitioner(Reference<CuraPractitioner> theValue) {
		// Null clears the practitioner reference. Otherwise its underlying datatype is stored.
		fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Time of administration
	 * 
	 * @return java.util.Date
	 */
	public java.util.Date getEffectiveTime() {
		// Unwraps the java.util.Date held by the effectiveTime DateTimeDt.
		return fhir._getEffectiveTime().getValue();
	}

	/**
	 * Time of administration
	 * 
	 * @param theValue
	 *            The DateTime to convert and set
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setEffectiveTime(java.util.Date theValue) {
		// Null clears the element. A Date is wrapped in a DateTimeDt with the library's default
		// precision.
		fhir._setEffectiveTime(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Fuld beskrivelse af lægemiddel
	 * 
	 * @return CuraIntAdmMedication (or null if not set)
	 */
	public CuraIntAdmMedication getMedication() {
		// After parsing, the reference may carry only an id and no attached resource. The loop
		// below therefore looks for a contained CuraIntAdmMedicationFHIR whose id part equals the
		// reference's id part and attaches it.
		@SuppressWarnings("deprecation")
		ResourceReferenceDt ref = (ResourceReferenceDt) fhir._getMedication();

		// Resolve contained
		if (!ref.isEmpty()) {
			// Only contained resources of the medication type are considered. Other contained
			// types are skipped even if their id matches.
			for (IResource r : fhir.getContained().getContainedResources()) {
				if (r instanceof CuraIntAdmMedicationFHIR) {
					// Resources with an empty id are skipped, and the break keeps the first match.
					// For example, a reference to "#m1" with contained medications "#m0" and "#m1"
					// attaches the second.
					if (!r.getId().isEmpty() && r.getId().getIdPart().equals(ref.getReference().getIdPart())) {
						ref.setResource(r);
						break;
					}
				}
			}
		}

		// Only a non-empty reference that now has an attached resource yields a wrapper. The cast
		// assumes that resource is the medication type, which holds for the ones attached above
		// and by setMedication.
		if (!ref.isEmpty() && ref.getResource() != null) {
			CuraIntAdmMedicationFHIR contained = (CuraIntAdmMedicationFHIR) ref.getResource();
			// Notes whether the contained resource had no id before wrapping. If so, its id is set
			// back to null afterwards, so reading never leaves a new id on it.
			boolean auto = contained.getId().isEmpty();
			CuraIntAdmMedication ret = new CuraIntAdmMedication(contained);
			if (auto) {
				ret.getFhirResource().setId((IdDt) null);
			}
			return ret;
		}
		// Null when the reference is empty or no contained medication matched its id.
		return null;
	}

	/**
	 * Fuld beskrivelse af lægemiddel
	 */
	public CuraIntMedicationAdministration setMedication(CuraIntAdmMedication theValue) {

		// Null clears only the reference. The contained list is left as it is.
		if (theValue == null) {
			fhir._setMedication(null);
		} else {
			// Contained resource - auto generated id unless it already starts with "#"
			if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) {
				// Gives the medication a fresh "#" plus random UUID id unless its id part already
				// starts with "#". For example, "med1" becomes "#" plus a UUID, and "#m1" is kept.
				// The passed-in object itself is changed.
				theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
			}
			// The previous reference is kept so that the contained resource it named can be
			// dropped below.
			@SuppressWarnings("deprecation")
			ResourceReferenceDt oldRef = fhir._getMedication();
			// Points the reference directly at the given resource object, naming the local reference
			// (else the parser writes "Medication/{id}", which cannot be resolved among the contained).
			fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()).setReference(theValue.getFhirResource().getId().getValue()));

			// Remove any contained with the same ID as the new or the previously referenced resource
			List<IResource> nters = fhir.getContained().getContainedResources().stream()
					// Not new resource
					.filter(r -> !theValue.getFhirResource().getId().getIdPart().equals(r.getId().getIdPart()))
					// Not old resource
					.filter(r -> oldRef.isEmpty() || !oldRef.getReference().getIdPart().equals(r.getId().getIdPart()))
					.collect(Collectors.toList());
			// Add new resource
			nters.add(theValue.getFhirResource());
			// Rebuilds the contained list. It keeps each resource whose id part matches neither
			// the new nor the old medication, of any type, and then appends the new one. For
			// example, contained [#a, #b] with old reference #a and new medication #c becomes [#b,
			// #c]. Setting #c again removes and re-adds it, so only one copy remains.
			fhir.getContained().setContainedResources(nters);

		}

		return this;
	}

	/**
	 * Dosisdata for lægemiddel
	 * 
	 * @return Dosage
	 */
	public Dosage getDosage() {
		// A new Dosage wrapper is built per call. If the element is null, Dosage creates a
		// detached _Dosage that is stored only once it is passed to setDosage.
		return new Dosage(fhir._getDosage());
	}

	/**
	 * Dosisdata for lægemiddel
	 * 
	 * @param theValue
	 * @return this CuraIntMedicationAdministration for method chaining
	 */
	public CuraIntMedicationAdministration setDosage(Dosage theValue) {
		// Null clears the dosage. Otherwise the wrapped _Dosage is stored.
		fhir._setDosage(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String fullSearchParam) {
		// Lookup is delegated to the resource object, which maps a full search param name to the
		// field values stored under it.
		return fhir.getFieldValuesForSearchParam(fullSearchParam);
	}
	
	
	
	// Client params of the main class and of the Dosage class, collected
	// in one map. Dosage params are also defined as static fields
	// in the Dosage class. Access the map using the getter!
	private static Map<String, IParam> clientParamMap;
	
	
	/**
	 * Called only from getClientParamMap while the field is null. Each key is the exact SP_
	 * string, or "_id" for the resource id param. Every Dosage key starts with "dosage.", so no
	 * Dosage entry overwrites a main one.
	 */
	private static void initClientParamMap()   {
		// A new map is assigned and filled in place. Readers see it only through the synchronized
		// getter, after this method returns.
		clientParamMap = new HashMap<>();

		// Main class params
		clientParamMap.put("_id", RES_ID);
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
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_PRACTITIONER, PRACTITIONER);
		clientParamMap.put(SP_EFFECTIVETIME, EFFECTIVETIME);
		clientParamMap.put(SP_MEDICATION, MEDICATION);
		
		// Dosage subclass params
		clientParamMap.put(Dosage.SP_PACKAGEVERSION_DATE, Dosage.PACKAGEVERSION_DATE);
		clientParamMap.put(Dosage.SP_PACKAGEVERSION_YEARANDWEEK, Dosage.PACKAGEVERSION_YEARANDWEEK);
		clientParamMap.put(Dosage.SP_PACKAGEVERSION_SOURCE, Dosage.PACKAGEVERSION_SOURCE);
		clientParamMap.put(Dosage.SP_METHOD, Dosage.METHOD);
		clientParamMap.put(Dosage.SP_METHOD_CODING, Dosage.METHOD_CODING);
		clientParamMap.put(Dosage.SP_METHOD_CODING_SYSTEM, Dosage.METHOD_CODING_SYSTEM);
		clientParamMap.put(Dosage.SP_METHOD_CODING_VERSION, Dosage.METHOD_CODING_VERSION);
		clientParamMap.put(Dosage.SP_METHOD_CODING_CODE, Dosage.METHOD_CODING_CODE);
		clientParamMap.put(Dosage.SP_METHOD_CODING_DISPLAY, Dosage.METHOD_CODING_DISPLAY);
		clientParamMap.put(Dosage.SP_METHOD_CODING_USERSELECTED, Dosage.METHOD_CODING_USERSELECTED);
		clientParamMap.put(Dosage.SP_METHOD_TEXT, Dosage.METHOD_TEXT);
		clientParamMap.put(Dosage.SP_QUANTITY, Dosage.QUANTITY);
	}


	/**
	 * Synchronizing on the class makes concurrent first calls build the map once. The unmodifiable
	 * view keeps callers from changing the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null)  {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String fullSearchParam) {
		// Exact-string lookup in the shared map. For example, "dosage.quantity" gives
		// Dosage.QUANTITY, while "dosage-quantity" or an unknown name gives null.
		return getClientParamMap().get(fullSearchParam);
	}

	/**
	 * Wraps the resource's dosage element. Its search names carry a "dosage." prefix so they can
	 * share the parent's client param map.
	 */
	public static class Dosage extends DtWrapper<CuraIntMedicationAdministrationFHIR._Dosage> {

		/**
		 * Element names of the dosage, one per wrapped field.
		 */
		public static final String FIELD_PACKAGEVERSION = "packageVersion";
		public static final String FIELD_METHOD = "method";
		public static final String FIELD_QUANTITY = "quantity";

		/**
		 * Each definition's path lies under MedicationAdministration.dosage. Each SP_ value is
		 * also the key the parent's initClientParamMap uses.
		 */
		@SearchParamDefinition(name = "MedicationAdministration-dosage-packageVersion-date", path = "MedicationAdministration.dosage.packageVersion.date")
		 
		public static final String SP_PACKAGEVERSION_DATE = "dosage.packageVersion.date";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-packageVersion-yearAndWeek", path = "MedicationAdministration.dosage.packageVersion.yearAndWeek")
		 
		public static final String SP_PACKAGEVERSION_YEARANDWEEK = "dosage.packageVersion.yearAndWeek";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-packageVersion-source", path = "MedicationAdministration.dosage.packageVersion.source")
		 
		public static final String SP_PACKAGEVERSION_SOURCE = "dosage.packageVersion.source";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method", path = "MedicationAdministration.dosage.method")
		 
		public static final String SP_METHOD = "dosage.method";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding", path = "MedicationAdministration.dosage.method.coding")
		 
		public static final String SP_METHOD_CODING = "dosage.method.coding";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding-system", path = "MedicationAdministration.dosage.method.coding.system")
		 
		public static final String SP_METHOD_CODING_SYSTEM = "dosage.method.coding.system";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding-version", path = "MedicationAdministration.dosage.method.coding.version")
		 
		public static final String SP_METHOD_CODING_VERSION = "dosage.method.coding.version";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding-code", path = "MedicationAdministration.dosage.method.coding.code")
		 
		public static final String SP_METHOD_CODING_CODE = "dosage.method.coding.code";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding-display", path = "MedicationAdministration.dosage.method.coding.display")
		 
		public static final String SP_METHOD_CODING_DISPLAY = "dosage.method.coding.display";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-coding-userSelected", path = "MedicationAdministration.dosage.method.coding.userSelected")
		 
		public static final String SP_METHOD_CODING_USERSELECTED = "dosage.method.coding.userSelected";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-method-text", path = "MedicationAdministration.dosage.method.text")
		 
		public static final String SP_METHOD_TEXT = "dosage.method.text";
		@SearchParamDefinition(name = "MedicationAdministration-dosage-quantity", path = "MedicationAdministration.dosage.quantity")
		 
		public static final String SP_QUANTITY = "dosage.quantity";

		/**
		 * The packageVersion params are plain string params, the method and quantity params are
		 * token params, and the coding system is a URI param.
		 */
		public static final StringClientParam PACKAGEVERSION_DATE = new StringClientParam(SP_PACKAGEVERSION_DATE);
		public static final StringClientParam PACKAGEVERSION_YEARANDWEEK = new StringClientParam(SP_PACKAGEVERSION_YEARANDWEEK);
		public static final StringClientParam PACKAGEVERSION_SOURCE = new StringClientParam(SP_PACKAGEVERSION_SOURCE);
		public static final TokenClientParam METHOD = new TokenClientParam(SP_METHOD);
		public static final TokenClientParam METHOD_CODING = new TokenClientParam(SP_METHOD_CODING);
		public static final UriClientParam METHOD_CODING_SYSTEM = new UriClientParam(SP_METHOD_CODING_SYSTEM);
		public static final StringClientParam METHOD_CODING_VERSION = new StringClientParam(SP_METHOD_CODING_VERSION);
		public static final StringClientParam METHOD_CODING_CODE = new StringClientParam(SP_METHOD_CODING_CODE);
		public static final StringClientParam METHOD_CODING_DISPLAY = new StringClientParam(SP_METHOD_CODING_DISPLAY);
		public static final TokenClientParam METHOD_CODING_USERSELECTED = new TokenClientParam(SP_METHOD_CODING_USERSELECTED);
		public static final StringClientParam METHOD_TEXT = new StringClientParam(SP_METHOD_TEXT);
		public static final TokenClientParam QUANTITY = new TokenClientParam(SP_QUANTITY);

		
		public Dosage(CuraIntMedicationAdministrationFHIR._Dosage fhir) {
			// Null is replaced by a new _Dosage that is not attached to any resource until it is
			// passed to setDosage.
			super(fhir == null ? new CuraIntMedicationAdministrationFHIR._Dosage() : fhir);
		}
		
		/**
		 * Delegates with null, so the wrapper starts on a new, detached _Dosage.
		 */
		public Dosage() {
			this(null);
		}

		/**
		 * packageVersion
		 * 
		 * @return FmkPackageSourceAndValidity
		 */
		public FmkPackageSourceAndValidity getPackageVersion() {
			// A new FmkPackageSourceAndValidity wrapper is built on each call around the
			// packageVersion element.
			return new FmkPackageSourceAndValidity(fhir._getPackageVersion());
		}

		/**
		 * packageVersion
		 * 
		 * @param theValue
		 * @return this Dosage for method chaining
		 */
		public Dosage setPackageVersion(FmkPackageSourceAndValidity theValue) {
			// Null clears packageVersion. Otherwise the wrapper's underlying datatype is stored.
			fhir._setPackageVersion(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * method
		 * 
		 * @return CodeableConceptDt
		 */
		public CodeableConceptDt getMethod() {
			// Unlike the other getters, this returns the library datatype directly, with no
			// wrapper around it.
			return fhir._getMethod();
		}

		/**
		 * method
		 * 
		 * @param theValue
		 * @return this Dosage for method chaining
		 */
		public Dosage setMethod(CodeableConceptDt theValue) {
			// Stores the given CodeableConceptDt as it is. Null is passed straight through because
			// there is no wrapper to unwrap.
			fhir._setMethod(theValue);
			return this;
		}

		/**
		 * quantity
		 * 
		 * @return Quantity
		 */
		public Quantity getQuantity() {
			// A new Quantity wrapper is built on each call around the quantity element.
			return new Quantity(fhir._getQuantity());
		}

		/**
		 * quantity
		 * 
		 * @param theValue
		 * @return this Dosage for method chaining
		 */
		public Dosage setQuantity(Quantity theValue) {
			// Null clears the quantity. Otherwise the wrapper's underlying datatype is stored.
			fhir._setQuantity(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

	}
}
