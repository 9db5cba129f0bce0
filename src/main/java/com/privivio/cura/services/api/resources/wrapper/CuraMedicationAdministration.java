/*
 * Wraps a MedicationAdministration resource object (CuraMedicationAdministrationFHIR) in typed
 * accessors that convert between plain Java values or Cura wrapper types and the HAPI datatypes
 * stored in the resource. Each setter writes into the wrapped `fhir` object, passes null through
 * when given null, and returns this so calls can be chained. The medication is kept as a contained
 * resource under a '#'-prefixed local id: setMedication rewrites the contained list and the
 * reference together, and getMedication finds the entry again by matching id parts. Construction
 * stamps or checks the profile URL, and a lazily built static map ties search-parameter names to
 * HAPI client params for query building.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationAdministrationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Accessors read and write the resource through the inherited `fhir` field instead of holding
 * copies of its values, so the resource itself reflects every setter call made through this
 * wrapper.
 */
public class CuraMedicationAdministration extends FhirWrapper<CuraMedicationAdministrationFHIR> {

	/**
	 * Returned by getFhirId; it differs from FHIR_NAME, which is the plain resource type.
	 */
	public final static String FHIR_ID = "CuraMedicationAdministration";
	/**
	 * Returned by getFhirName; it matches the "MedicationAdministration" prefix used in every
	 * search-parameter path and include below.
	 */
	public final static String FHIR_NAME = "MedicationAdministration";
	/**
	 * registerProfile adds this URL to meta.profile when no profile is present and otherwise
	 * demands it be present, so changing it makes construction around resources carrying only the
	 * old URL throw IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationAdministration";

	/**
	 * Field names of the wrapped resource, one per accessor pair; note that the citizen accessors
	 * act on the field named by FIELD_PATIENT.
	 */
	public final static String FIELD_EXTERNALID = "externalId";
	public final static String FIELD_EXTERNALLYADMINISTEREDBY = "externallyAdministeredBy";
	public final static String FIELD_EFFECT = "effect";
	public final static String FIELD_PLANNEDTIME = "plannedTime";
	public final static String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";
	public final static String FIELD_IDENTIFIER = "identifier";
	public final static String FIELD_STATUS = "status";
	public final static String FIELD_PATIENT = "patient";
	public final static String FIELD_PRACTITIONER = "practitioner";
	public final static String FIELD_PRESCRIPTION = "prescription";
	public final static String FIELD_WASNOTGIVEN = "wasNotGiven";
	public final static String FIELD_REASONNOTGIVEN = "reasonNotGiven";
	public final static String FIELD_EFFECTIVETIME = "effectiveTime";
	public final static String FIELD_MEDICATION = "medication";
	public final static String FIELD_DOSAGE = "dosage";

	// Names of search parameters
	@SearchParamDefinition(name="MedicationAdministration-externalId", path="MedicationAdministration.externalId")
	public static final String SP_EXTERNALID = "externalId";
	/**
	 * Each SP_ string is both the query parameter name and the key in clientParamMap, while the
	 * annotation's name and path describe it to HAPI; dotted names such as identifier.use address
	 * nested elements.
	 */
	@SearchParamDefinition(name="MedicationAdministration-externallyAdministeredBy", path="MedicationAdministration.externallyAdministeredBy")
	public static final String SP_EXTERNALLYADMINISTEREDBY = "externallyAdministeredBy";
	@SearchParamDefinition(name="MedicationAdministration-effect", path="MedicationAdministration.effect")
	public static final String SP_EFFECT = "effect";
	@SearchParamDefinition(name="MedicationAdministration-plannedTime", path="MedicationAdministration.plannedTime")
	public static final String SP_PLANNEDTIME = "plannedTime";
	@SearchParamDefinition(name="MedicationAdministration-takenFromEffectuation", path="MedicationAdministration.takenFromEffectuation")
	public static final String SP_TAKENFROMEFFECTUATION = "takenFromEffectuation";
	@SearchParamDefinition(name="MedicationAdministration-identifier", path="MedicationAdministration.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="MedicationAdministration-identifier-use", path="MedicationAdministration.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type", path="MedicationAdministration.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding", path="MedicationAdministration.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding-system", path="MedicationAdministration.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding-version", path="MedicationAdministration.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding-code", path="MedicationAdministration.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding-display", path="MedicationAdministration.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-coding-userSelected", path="MedicationAdministration.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="MedicationAdministration-identifier-type-text", path="MedicationAdministration.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="MedicationAdministration-identifier-system", path="MedicationAdministration.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="MedicationAdministration-identifier-value", path="MedicationAdministration.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="MedicationAdministration-identifier-period", path="MedicationAdministration.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The period start and end names use hyphens where their siblings use dots, and getClientParam
	 * matches keys exactly, so callers must pass these constants rather than a dotted form.
	 */
	@SearchParamDefinition(name="MedicationAdministration-identifier-period-start", path="MedicationAdministration.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="MedicationAdministration-identifier-period-end", path="MedicationAdministration.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="MedicationAdministration-identifier-assigner", path="MedicationAdministration.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="MedicationAdministration-status", path="MedicationAdministration.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="MedicationAdministration-patient", path="MedicationAdministration.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name="MedicationAdministration-practitioner", path="MedicationAdministration.practitioner")
	public static final String SP_PRACTITIONER = "practitioner";
	@SearchParamDefinition(name="MedicationAdministration-prescription", path="MedicationAdministration.prescription")
	public static final String SP_PRESCRIPTION = "prescription";
	@SearchParamDefinition(name="MedicationAdministration-wasNotGiven", path="MedicationAdministration.wasNotGiven")
	public static final String SP_WASNOTGIVEN = "wasNotGiven";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven", path="MedicationAdministration.reasonNotGiven")
	public static final String SP_REASONNOTGIVEN = "reasonNotGiven";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding", path="MedicationAdministration.reasonNotGiven.coding")
	public static final String SP_REASONNOTGIVEN_CODING = "reasonNotGiven.coding";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding-system", path="MedicationAdministration.reasonNotGiven.coding.system")
	public static final String SP_REASONNOTGIVEN_CODING_SYSTEM = "reasonNotGiven.coding.system";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding-version", path="MedicationAdministration.reasonNotGiven.coding.version")
	public static final String SP_REASONNOTGIVEN_CODING_VERSION = "reasonNotGiven.coding.version";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding-code", path="MedicationAdministration.reasonNotGiven.coding.code")
	public static final String SP_REASONNOTGIVEN_CODING_CODE = "reasonNotGiven.coding.code";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding-display", path="MedicationAdministration.reasonNotGiven.coding.display")
	public static final String SP_REASONNOTGIVEN_CODING_DISPLAY = "reasonNotGiven.coding.display";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-coding-userSelected", path="MedicationAdministration.reasonNotGiven.coding.userSelected")
	public static final String SP_REASONNOTGIVEN_CODING_USERSELECTED = "reasonNotGiven.coding.userSelected";
	@SearchParamDefinition(name="MedicationAdministration-reasonNotGiven-text", path="MedicationAdministration.reasonNotGiven.text")
	public static final String SP_REASONNOTGIVEN_TEXT = "reasonNotGiven.text";
	@SearchParamDefinition(name="MedicationAdministration-effectiveTime", path="MedicationAdministration.effectiveTime")
	public static final String SP_EFFECTIVETIME = "effectiveTime";
	@SearchParamDefinition(name="MedicationAdministration-medication", path="MedicationAdministration.medication")
	public static final String SP_MEDICATION = "medication";

	// Client params associated with search parameters
	public static final StringClientParam EXTERNALID = new StringClientParam(SP_EXTERNALID);
	/**
	 * The client param class chosen for each name fixes how criteria are built: string, date,
	 * token, URI or reference matching.
	 */
	public static final StringClientParam EXTERNALLYADMINISTEREDBY = new StringClientParam(SP_EXTERNALLYADMINISTEREDBY);
	public static final StringClientParam EFFECT = new StringClientParam(SP_EFFECT);
	public static final DateClientParam PLANNEDTIME = new DateClientParam(SP_PLANNEDTIME);
	public static final FhirReferenceClientParam TAKENFROMEFFECTUATION = new FhirReferenceClientParam(SP_TAKENFROMEFFECTUATION);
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
	/**
	 * Status is searched through a string parameter, so criteria for it are built with string
	 * matchers rather than token codes.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(SP_PRACTITIONER);
	public static final FhirReferenceClientParam PRESCRIPTION = new FhirReferenceClientParam(SP_PRESCRIPTION);
	public static final TokenClientParam WASNOTGIVEN = new TokenClientParam(SP_WASNOTGIVEN);
	public static final TokenClientParam REASONNOTGIVEN = new TokenClientParam(SP_REASONNOTGIVEN);
	public static final TokenClientParam REASONNOTGIVEN_CODING = new TokenClientParam(SP_REASONNOTGIVEN_CODING);
	public static final UriClientParam REASONNOTGIVEN_CODING_SYSTEM = new UriClientParam(SP_REASONNOTGIVEN_CODING_SYSTEM);
	public static final StringClientParam REASONNOTGIVEN_CODING_VERSION = new StringClientParam(SP_REASONNOTGIVEN_CODING_VERSION);
	public static final StringClientParam REASONNOTGIVEN_CODING_CODE = new StringClientParam(SP_REASONNOTGIVEN_CODING_CODE);
	public static final StringClientParam REASONNOTGIVEN_CODING_DISPLAY = new StringClientParam(SP_REASONNOTGIVEN_CODING_DISPLAY);
	public static final TokenClientParam REASONNOTGIVEN_CODING_USERSELECTED = new TokenClientParam(SP_REASONNOTGIVEN_CODING_USERSELECTED);
	public static final StringClientParam REASONNOTGIVEN_TEXT = new StringClientParam(SP_REASONNOTGIVEN_TEXT);
	public static final DateClientParam EFFECTIVETIME = new DateClientParam(SP_EFFECTIVETIME);
	public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);

	// Includes
	public static final Include INCLUDE_TAKENFROMEFFECTUATION = new Include("MedicationAdministration:takenFromEffectuation");
	/**
	 * Includes name reference fields so a search can ask for the referenced resources to be
	 * returned alongside each match.
	 */
	public static final Include INCLUDE_PATIENT = new Include("MedicationAdministration:patient");
	public static final Include INCLUDE_PRACTITIONER = new Include("MedicationAdministration:practitioner");
	public static final Include INCLUDE_PRESCRIPTION = new Include("MedicationAdministration:prescription");
	public static final Include INCLUDE_MEDICATION = new Include("MedicationAdministration:medication");

	// Valueset for CuraMedicationAdministration.status
	public final static String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-admin-status";
	
	/**
	 * Wraps the resource's dosage element; its quantity search parameter is registered in the
	 * outer class's clientParamMap under "dosage.quantity".
	 */
	public static class Dosage extends DtWrapper<CuraMedicationAdministrationFHIR._Dosage> {

		// Names of search parameters
		@SearchParamDefinition(name="MedicationAdministration-dosage-quantity", path="MedicationAdministration.dosage.quantity")
		public static final String SP_QUANTITY = "dosage.quantity";

		// Client params associated with search parameters
		public static final TokenClientParam QUANTITY = new TokenClientParam(SP_QUANTITY);

		public final static String FIELD_QUANTITY = "quantity";
		
		/**
		 * Delegates with null so the other constructor builds a fresh, empty dosage element.
		 */
		public Dosage() {
			this(null);
		}
		
		/**
		 * A Dosage built from null holds a new element that is not attached to any resource until
		 * passed to setDosage.
		 */
		public Dosage(CuraMedicationAdministrationFHIR._Dosage dosage) {
			// If null, we create new default DT
			super(dosage == null ? new CuraMedicationAdministrationFHIR._Dosage() : dosage);
		}
		
		/**
		 * Builds a new Quantity wrapper around the dosage's quantity element on every call.
		 */
		public Quantity getQuantity() {
			return new Quantity(fhir._getQuantity());
		}

		/**
		 * Stores the Quantity's underlying datatype, or null when given null.
		 */
		public Dosage setQuantity(Quantity curaQuantity) {
			fhir._setQuantity(curaQuantity == null ? null : curaQuantity.getBaseDt());
			return this;
		}
		
	}

	/**
	 * Delegates with null, so a brand-new resource is created and then stamped with FHIR_PROFILE
	 * by registerProfile.
	 */
	public CuraMedicationAdministration() {
		this(null);
	}
	
	/**
	 * When wrapping an existing resource, the resource's profile list may be changed (FHIR_PROFILE
	 * added if the list was empty), or the constructor throws IllegalStateException if other
	 * profiles are present without this one.
	 */
	public CuraMedicationAdministration(CuraMedicationAdministrationFHIR baseFHIR) {
		// If null, we create new default resource
		super(baseFHIR == null ? new CuraMedicationAdministrationFHIR() : baseFHIR);
		
		// Must run after super, since it reads the `fhir` object the superclass receives.
		registerProfile();
	}
	
	/**
	 * Verifies that this wrapper's profile is registered as the main profile of the resource.
	 * 
	 * If no profile is set for resource, this should be set as the main profile
	 * 
	 * If profiles are set, they must contain this as the main profile
	 */
	private void registerProfile() {
		
		// Collects the profile URL strings; for example [] leads to adding FHIR_PROFILE,
		// [FHIR_PROFILE, other] passes, and [other] alone throws. contains tests membership only,
		// so FHIR_PROFILE may sit at any position in the list.
		List<String> lst = ((CuraMedicationAdministrationFHIR)fhir).getMeta().getProfile().stream()
				.map(profile -> profile.getValue()).collect(Collectors.toList());
		
		if(lst.isEmpty()) {
			((CuraMedicationAdministrationFHIR)fhir).getMeta().addProfile(getFhirProfile());
		} else if(!lst.contains(getFhirProfile())) {
			// The message lists the profiles found, which helps spot which profile a rejected
			// resource carried.
			throw new IllegalStateException("Main profile not among profiles " + lst);
		}
	}

	@Override
	public Reference<CuraMedicationAdministration> getReference() {
		// The reference is built from this wrapper, so it points at this resource rather than at a
		// copy.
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

	/**
	 * The scalar accessors below share one pattern: the getter returns the value held in the HAPI
	 * primitive, and the setter wraps the Java value in a new StringDt, DateTimeDt or BooleanDt,
	 * or passes null when given null.
	 */
	public String getExternalId() {

		return fhir._getExternalId().getValue();
	}

	public CuraMedicationAdministration setExternalId(String value) {

		fhir._setExternalId(value == null ? null : new StringDt(value));
		return this;
	}

	public String getExternallyAdministeredBy() {

		return fhir._getExternallyAdministeredBy().getValue();
	}

	public CuraMedicationAdministration setExternallyAdministeredBy(String value) {

		fhir._setExternallyAdministeredBy(value == null ? null : new StringDt(value));
		return this;
	}

	public String getEffect() {

		return fhir._getEffect().getValue();
	}

	public CuraMedicationAdministration setEffect(String value) {

		fhir._setEffect(value == null ? null : new StringDt(value));
		return this;
	}

	public Date getPlannedTime() {

		return fhir._getPlannedTime().getValue();
	}

	public CuraMedicationAdministration setPlannedTime(Date value) {

		fhir._setPlannedTime(value == null ? null : new DateTimeDt(value));
		return this;
	}

	/**
	 * Builds a new Reference wrapper around the stored reference datatype on every call.
	 */
	public Reference<CuraMedicationEffectuation> getTakenFromEffectuation() {

		return new Reference<CuraMedicationEffectuation>(fhir._getTakenFromEffectuation());
	}

	/**
	 * The base datatype is cast to ResourceReferenceDt, so a Reference whose base is some other
	 * type fails here with ClassCastException.
	 */
	public CuraMedicationAdministration setTakenFromEffectuation(Reference<CuraMedicationEffectuation> value) {

		fhir._setTakenFromEffectuation((ResourceReferenceDt) (value == null ? null : value.getBaseDt()));
		return this;
	}

	/**
	 * Wraps each stored IdentifierDt in a new Identifier, keeping list order and turning null
	 * entries into null elements.
	 */
	public List<Identifier> getIdentifiers() {

		List<IdentifierDt> resList = ((CuraMedicationAdministrationFHIR) fhir)._getIdentifier();
		List<Identifier> list = new ArrayList<Identifier>();

		for (IdentifierDt res : resList) {
			list.add(res == null ? null : new Identifier(res));
		}

		// The result is an unmodifiable view of a freshly built list: adding to it throws
		// UnsupportedOperationException, and identifiers added later through addIdentifier do not
		// appear in it.
		return Collections.unmodifiableList(list);
	}

	/**
	 * Null is passed straight through; otherwise a new list of base datatypes replaces the stored
	 * one, keeping order and nulls, e.g. [a, null, b] becomes [a's base, null, b's base].
	 */
	public CuraMedicationAdministration setIdentifiers(List<Identifier> curaList) {

		// Checked first because iterating a null list would throw NullPointerException.
		if(curaList == null) {
			((CuraMedicationAdministrationFHIR) fhir)._setIdentifier(null);
			
			return this;
		}
		
		List<IdentifierDt> list = new ArrayList<IdentifierDt>();
		for (Identifier res : curaList) {
			list.add((IdentifierDt) (res == null ? null : res.getBaseDt()));
		}
		((CuraMedicationAdministrationFHIR) fhir)._setIdentifier(list);
		
		return this;
	}

	/**
	 * Appends to the list returned by _getIdentifier, so the new entry lands in the resource only
	 * if that getter hands back the stored, modifiable list; a null argument appends a null entry.
	 */
	public CuraMedicationAdministration addIdentifier(Identifier curaObj) {

		((CuraMedicationAdministrationFHIR) fhir)._getIdentifier().add((IdentifierDt) (curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}
	
	/**
	 * Appends an empty Identifier and returns it so the caller can fill in its system and value.
	 */
	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		addIdentifier(curaObj);
		
		return curaObj;
	}

	/**
	 * Returns null for an unset status instead of passing on whatever getValueAsEnum would give
	 * for an empty code, so callers can test for null.
	 */
	public MedicationAdministrationStatusEnum getStatus() {

		if (((CuraMedicationAdministrationFHIR) fhir)._getStatus().isEmpty()) {
			return null;
		}
		
		return ((CuraMedicationAdministrationFHIR) fhir)._getStatus().getValueAsEnum();
	}

	/**
	 * The code is bound to the status value set through the enum's binder, so only enum constants
	 * can be stored through this setter.
	 */
	public CuraMedicationAdministration setStatus(MedicationAdministrationStatusEnum value) {

		((CuraMedicationAdministrationFHIR) fhir)._setStatus(
				value == null ? null : new BoundCodeDt<MedicationAdministrationStatusEnum>(MedicationAdministrationStatusEnum.VALUESET_BINDER, value));
		return this;
	}

	/**
	 * The citizen accessors read and write the resource's patient field, typed as a reference to
	 * CuraCitizen.
	 */
	public Reference<CuraCitizen> getCitizen() {

		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	public CuraMedicationAdministration setCitizen(Reference<CuraCitizen> value) {

		fhir._setPatient((ResourceReferenceDt) (value == null ? null : value.getBaseDt()));
		return this;
	}

	public Reference<CuraPractitioner> getPractitioner() {

		return new Reference<CuraPractitioner>(fhir._getPractitioner());
	}

	public CuraMedicationAdministration setPractitioner(Reference<CuraPractitioner> value) {

		fhir._setPractitioner((ResourceReferenceDt) (value == null ? null : value.getBaseDt()));
		return this;
	}

	public Reference<CuraMedicationOrder> getPrescription() {

		return new Reference<CuraMedicationOrder>(fhir._getPrescription());
	}

	public CuraMedicationAdministration setPrescription(Reference<CuraMedicationOrder> value) {

		fhir._setPrescription((ResourceReferenceDt) (value == null ? null : value.getBaseDt()));
		return this;
	}

	public Boolean getWasNotGiven() {

		return fhir._getWasNotGiven().getValue();
	}

	public CuraMedicationAdministration setWasNotGiven(Boolean value) {

		fhir._setWasNotGiven(value == null ? null : new BooleanDt(value));
		return this;
	}

	/**
	 * Unlike the other accessors this exposes and accepts the HAPI CodeableConceptDt as is, with
	 * no wrapper and no null conversion.
	 */
	public CodeableConceptDt getReasonNotGiven() {

		return fhir._getReasonNotGiven();
	}

	public CuraMedicationAdministration setReasonNotGiven(CodeableConceptDt value) {

		fhir._setReasonNotGiven(value);
		return this;
	}

	public Date getEffectiveTime() {

		return fhir._getEffectiveTime().getValue();
	}

	public CuraMedicationAdministration setEffectiveTime(Date value) {

		fhir._setEffectiveTime(value == null ? null : new DateTimeDt(value));
		return this;
	}

	/**
	 * Resolves the medication reference against the contained resources and returns a
	 * CuraMedication, or null when there is no reference or nothing to resolve it to.
	 */
	public CuraMedication getMedication() {

		ResourceReferenceDt reference = fhir._getMedication();
		
		// Make sure resource is available from container
		if(!reference.isEmpty()) {
			// Only CuraMedicationFHIR entries with a non-empty id are considered; the first whose
			// id part equals the reference's id part wins, e.g. reference "#x" matches the
			// contained entry whose id is "#x".
			for(IResource resource : fhir.getContained().getContainedResources()) {
				
				if(resource instanceof CuraMedicationFHIR) {
					if(!resource.getId().isEmpty() && resource.getId().getIdPart().equals(reference.getReference().getIdPart())) {
						// Attaches the found resource to the reference object returned by
						// _getMedication, so the check below sees it.
						reference.setResource(resource);
						break;
					}
				}
			}
		}
		
		// A resource already attached to the reference, for example by setMedication's
		// ResourceReferenceDt constructor, is returned even when no contained entry matched.
		if (reference.isEmpty() || reference.getResource() == null) {
			return null;
		}

		// Any attached resource that is not a CuraMedicationFHIR makes this cast throw
		// ClassCastException.
		CuraMedicationFHIR barePrac = (CuraMedicationFHIR) reference.getResource();

		// Captured before wrapping so that, when the id was empty, the wrapper's resource id is
		// forced back to null afterwards, whatever the CuraMedication constructor did to it.
		boolean forceNullId = barePrac.getId().isEmpty();
		CuraMedication prac = new CuraMedication(barePrac);

		if(forceNullId) {
			// Force id to be null
			prac.getFhirResource().setId((IdDt)null);
		}

		return prac;
	}

	/**
	 * Stores the medication as a contained resource and points the medication reference at it;
	 * passing null only nulls the reference and leaves any contained medication in the contained
	 * list.
	 */
	public CuraMedicationAdministration setMedication(CuraMedication value) {

		if(value != null) {
			
			// Assign a new '#'-prefixed local id unless the id already has that prefix
			if(value.getFhirResource().getId().getIdPart() == null || !value.getFhirResource().getId().getIdPart().startsWith("#")) {
				// Gives the resource a local id of "#" plus a random UUID, replacing any id
				// without that prefix, e.g. "Medication/5", and changing the passed-in object; ids
				// already starting with "#" are kept, which lets the same medication be set again
				// without a new id.
				value.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
			}
			
			// Save old reference
			ResourceReferenceDt oldPractitioner = fhir._getMedication();

			// Set contained reference to medication, naming the local reference (else the parser
			// writes "Medication/{id}", which getMedication cannot resolve among the contained)
			fhir._setMedication(new ResourceReferenceDt(value.getFhirResource()).setReference(value.getFhirResource().getId().getValue()));
			
			// Filter existing resources
			List<IResource> containedResources = fhir.getContained().getContainedResources().stream()
					.filter(container -> {
						// Drops any contained entry with the same id as the new medication, so
						// setting the same medication twice leaves one copy; the second filter
						// drops the entry the old reference pointed at. Example: contained ["#a",
						// "#b"], old reference "#a", new id "#c" gives ["#b", "#c"].
						return !value.getFhirResource().getId().getIdPart().equals(container.getId().getIdPart());
					})
					.filter(container -> {
						// Only drop the previously referenced resource if there was a reference
						return oldPractitioner.isEmpty() ? true : !oldPractitioner.getReference().getIdPart().equals(container.getId().getIdPart());
					}).collect(Collectors.toList());
			
			// Add new medication resource
			containedResources.add(value.getFhirResource());
			
			// Update container
			fhir.getContained().setContainedResources(containedResources);
		} else {
			// Clear
			fhir._setMedication(null);
		}
		
		return this;
	}

	/**
	 * If _getDosage returns null, the Dosage constructor makes a new element that is not stored in
	 * the resource, so setters on it change nothing until setDosage is called.
	 */
	public Dosage getDosage() {

		return new Dosage(fhir._getDosage());
	}

	/**
	 * The base datatype is cast to the _Dosage element type, or null is stored when given null.
	 */
	public CuraMedicationAdministration setDosage(Dosage curaObj) {

		fhir._setDosage((CuraMedicationAdministrationFHIR._Dosage) (curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}
	
	/**
	 * Delegates to the resource, which maps each search-parameter name to the field values it
	 * matches.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}
	
	/**
	 * Shared by every instance and built once on the first call to getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Only called from the synchronized getClientParamMap, which keeps two threads from building
	 * the map at once.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		
		// "_id" maps to RES_ID so searches by resource id resolve like the named parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_EXTERNALID, EXTERNALID);
		clientParamMap.put(SP_EXTERNALLYADMINISTEREDBY, EXTERNALLYADMINISTEREDBY);
		clientParamMap.put(SP_EFFECT, EFFECT);
		clientParamMap.put(SP_PLANNEDTIME, PLANNEDTIME);
		clientParamMap.put(SP_TAKENFROMEFFECTUATION, TAKENFROMEFFECTUATION);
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
		clientParamMap.put(SP_PRESCRIPTION, PRESCRIPTION);
		clientParamMap.put(SP_WASNOTGIVEN, WASNOTGIVEN);
		clientParamMap.put(SP_REASONNOTGIVEN, REASONNOTGIVEN);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING, REASONNOTGIVEN_CODING);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING_SYSTEM, REASONNOTGIVEN_CODING_SYSTEM);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING_VERSION, REASONNOTGIVEN_CODING_VERSION);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING_CODE, REASONNOTGIVEN_CODING_CODE);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING_DISPLAY, REASONNOTGIVEN_CODING_DISPLAY);
		clientParamMap.put(SP_REASONNOTGIVEN_CODING_USERSELECTED, REASONNOTGIVEN_CODING_USERSELECTED);
		clientParamMap.put(SP_REASONNOTGIVEN_TEXT, REASONNOTGIVEN_TEXT);
		clientParamMap.put(SP_EFFECTIVETIME, EFFECTIVETIME);
		clientParamMap.put(SP_MEDICATION, MEDICATION);
		// Registers the nested Dosage parameter under its own "dosage.quantity" key alongside the
		// top-level ones.
		clientParamMap.put(CuraMedicationAdministration.Dosage.SP_QUANTITY, CuraMedicationAdministration.Dosage.QUANTITY);
	}
	
	/**
	 * Synchronized on the class so the null check and initialisation happen together; every call
	 * returns a new read-only view of the same map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if(clientParamMap == null) {
			initClientParamMap();
		}
		
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Lookup is exact and case-sensitive; an unknown or null name returns null rather than
	 * throwing.
	 */
	@Override
	public IParam getClientParam(String searchParamName) {
		return getClientParamMap().get(searchParamName);
	}
	
}
