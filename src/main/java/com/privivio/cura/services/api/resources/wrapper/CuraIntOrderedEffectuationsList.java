/*
 * Wraps a FHIR DSTU2 List resource that holds ordered medication prescriptions, a status and a
 * mode. Typed getters and chainable setters convert between wrapper objects and the FHIR data
 * types kept in the inherited fhir field. Every constructor path ends in a profile check: it adds
 * FHIR_PROFILE to an unprofiled resource and rejects one whose profiles leave it out. Reading the
 * prescriptions gives a fresh unmodifiable list of new wrappers, while writing turns wrappers back
 * into base elements with getBaseDt. The static part describes search support: annotated search
 * parameter names, typed client parameters, a lazily built name-to-parameter map behind
 * getClientParam, and include definitions for the two assigner references.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntOrderedEffectuationsListFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraOrderedPrescriptionDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p>
 * A list is a curated collection of resources.
 * </p>
 */
public class CuraIntOrderedEffectuationsList extends FhirWrapper<CuraIntOrderedEffectuationsListFHIR> {

	/**
	 * Passing null makes the other constructor create an empty FHIR object, so a brand-new list
	 * still goes through profile registration and starts with FHIR_PROFILE in its meta.
	 */
	public CuraIntOrderedEffectuationsList() {
		this(null);
	}

	/**
	 * Wraps the given FHIR object, or a new one when baseDt is null, and only then runs
	 * registerProfile. That order is required because registration reads the fhir field that the
	 * superclass constructor sets. An IllegalStateException from registerProfile leaves the
	 * constructor unfinished, so no wrapper exists for a resource whose declared profiles omit
	 * FHIR_PROFILE.
	 */
	public CuraIntOrderedEffectuationsList(CuraIntOrderedEffectuationsListFHIR baseDt) {
		super(baseDt != null ? baseDt : new CuraIntOrderedEffectuationsListFHIR());
		registerProfile();
	}

	/**
	 * Makes sure the resource meta names FHIR_PROFILE. An empty profile list gets the main profile
	 * added, a list that already holds it is left unchanged, and a non-empty list without it
	 * throws. Example: [] becomes [FHIR_PROFILE], [FHIR_PROFILE, X] passes untouched, and [X]
	 * alone fails with a message that lists [X].
	 */
	private void registerProfile() {
		// make sure main profile is either set or already exists
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile())) {
			// A resource that already claims other profiles is rejected rather than given this
			// profile alongside them, so callers must supply resources that are unprofiled or
			// already carry FHIR_PROFILE.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Get reference to this object<br>
	 */
	@Override
	public Reference<CuraIntOrderedEffectuationsList> getReference() {
		// Each call builds a new Reference around this wrapper instance rather than returning a
		// shared one.
		return new Reference<CuraIntOrderedEffectuationsList>(this);
	}


	// ---- Code for wrapping fields ---
	@Override
	public String getFhirName() {
		// Gives the base resource type name List, not the profile id, so resource-type lookups see
		// this wrapper as a plain List.
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		// Gives the profile's own identifier, which is distinct from the resource type name
		// returned above.
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		// Gives the same URI that registerProfile checks for and adds to the resource meta.
		return FHIR_PROFILE;
	}

	// --- Wrapping field orderedPrescription
	/**
	 * OrderedPrescription<br>
	 * A list of ordered medication prescriptions addressed for effectuation.<br>
	 * Definition: A reference to medication prescription list.<br>
	 * Type: {@link CuraOrderedPrescription}<br>
	 * @return Ordered list
	 */
	public List<CuraOrderedPrescription> getOrderedPrescriptions() {
		// Reads the stored element list from the FHIR object; the loop below only reads it and
		// never changes it.
		List<CuraOrderedPrescriptionDt> orig = fhir._getOrderedPrescription();
		List<CuraOrderedPrescription> ret = new ArrayList<CuraOrderedPrescription>();
		for(CuraOrderedPrescriptionDt elem : orig) {
			// Each stored element gets a new CuraOrderedPrescription, so two calls return
			// different wrapper objects for the same element. A null entry stays null at the same
			// index instead of being dropped.
			ret.add(elem == null ? null : new CuraOrderedPrescription(elem));
		}
		// The result is an unmodifiable view of a list built here, so add or remove on it throws
		// UnsupportedOperationException. Prescriptions added later through addOrderedPrescription
		// do not appear in a list returned earlier.
		return Collections.unmodifiableList(ret);
	}
	/**
	 * OrderedPrescription<br>
	 * A list of ordered medication prescriptions addressed for effectuation.<br>
	 * Definition: A reference to medication prescription list.<br>
	 * Type: {@link CuraOrderedPrescription}<br>
	 * @param orderedPrescription Ordered list
	 */
	public CuraIntOrderedEffectuationsList setOrderedPrescriptions(List<CuraOrderedPrescription> orderedPrescription) {
		// A null argument is passed straight to _setOrderedPrescription, so whatever that method
		// does with null decides how the field ends up.
		if(orderedPrescription == null) {
			fhir._setOrderedPrescription(null);
		}
		else {
			// Builds a separate list of base elements in the caller's order, so later changes to
			// the caller's list do not reach the stored field.
			List<CuraOrderedPrescriptionDt> newValue = new ArrayList<CuraOrderedPrescriptionDt>();
			for(CuraOrderedPrescription elem : orderedPrescription) {
				// Null wrappers become null entries rather than being skipped, which keeps indexes
				// in line with the argument. Example: [a, null, b] is stored as [a's base, null,
				// b's base].
				newValue.add(elem == null ? null : elem.getBaseDt());
			}
			fhir._setOrderedPrescription(newValue);
		}
		// Returning this lets setter calls on the same list be chained.
		return this;
	}
	/**
	 * OrderedPrescription<br>
	 * A list of ordered medication prescriptions addressed for effectuation.<br>
	 * Definition: A reference to medication prescription list.<br>
	 * Type: {@link CuraOrderedPrescription}<br>
	 * @param orderedPrescription Ordered list
	 */
	public CuraIntOrderedEffectuationsList addOrderedPrescription(CuraOrderedPrescription orderedPrescription) {
		// Appends to the list returned by _getOrderedPrescription instead of replacing it, so
		// entries already present are kept. A null argument appends a null entry rather than being
		// ignored.
		fhir._getOrderedPrescription().add(orderedPrescription == null ? null : orderedPrescription.getBaseDt());
		return this;
	}
	/**
	 * OrderedPrescription<br>
	 * A list of ordered medication prescriptions addressed for effectuation.<br>
	 * Definition: A reference to medication prescription list.<br>
	 * Type: {@link CuraOrderedPrescription}<br>
	 * @return The newly created and added ordered prescription
	 */
	public CuraOrderedPrescription addOrderedPrescription() {
		// Creates an empty prescription wrapper, appends its base element through the one-argument
		// overload, and returns the wrapper for the caller to fill in.
		CuraOrderedPrescription ret = new CuraOrderedPrescription();
		addOrderedPrescription(ret);
		return ret;
	}

	// --- Wrapping field status
	/**
	 * Status<br>
	 * Current status of the list.<br>
	 * Definition: Indicates the current state of this list.<br>
	 * Type: {@link ListStatusEnum}<br>
	 * @return Returns status
	 */
	public ListStatusEnum getStatus() {
		// An empty status code maps to null, so getValueAsEnum is reached only when a code is
		// present.
		if(fhir._getStatus().isEmpty()) {
			return null;
		}
		else {
			// The enum is resolved from the stored code on every call; nothing is cached in this
			// wrapper.
			return fhir._getStatus().getValueAsEnum();
		}
	}
	/**
	 * Status<br>
	 * Current status of the list.<br>
	 * Definition: Indicates the current state of this list.<br>
	 * Type: {@link ListStatusEnum}<br>
	 * @param status Status
	 */
	public CuraIntOrderedEffectuationsList setStatus(ListStatusEnum status) {
		// Null is passed on to _setStatus as null. Any other value is wrapped in a BoundCodeDt
		// tied to ListStatusEnum.VALUESET_BINDER, which turns the enum into its code.
		fhir._setStatus(status == null ? null : new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, status));
		return this;
	}

	// --- Wrapping field mode
	/**
	 * Mode<br>
	 * How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted.<br>
	 * Definition: How the list is intended to be used, and its stability.<br>
	 * Type: {@link ListModeEnum}<br>
	 * @return Returns mode
	 */
	public ListModeEnum getMode() {
		// Same empty check as getStatus: an unset mode gives null rather than reaching the enum
		// conversion.
		if(fhir._getMode().isEmpty()) {
			return null;
		}
		else {
			return fhir._getMode().getValueAsEnum();
		}
	}
	/**
	 * Mode<br>
	 * How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted.<br>
	 * Definition: How the list is intended to be used, and its stability.<br>
	 * Type: {@link ListModeEnum}<br>
	 * @param mode Mode
	 */
	public CuraIntOrderedEffectuationsList setMode(ListModeEnum mode) {
		// Mirrors setStatus, but binds the code with ListModeEnum.VALUESET_BINDER.
		fhir._setMode(mode == null ? null : new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER, mode));
		return this;
	}

	/**
	 * Identifier of this profile. FHIR_NAME below holds the base resource type it builds on, so
	 * the two values differ on purpose.
	 */
	public final static String FHIR_ID = "CuraIntOrderedEffectuationsList";
	/**
	 * The profile URI that registerProfile requires in the resource meta and adds when no profile
	 * is present.
	 */
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntOrderedEffectuationsList";
	public final static String FHIR_NAME = "List";
	/**
	 * Value set URIs for the mode and status codes.
	 */
	public final static String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";
	public final static String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
	/**
	 * Element names of the three wrapped fields: orderedPrescription, status and mode.
	 */
	public final static String FIELD_ORDEREDPRESCRIPTION = "orderedPrescription";
	public final static String FIELD_STATUS = "status";
	public final static String FIELD_MODE = "mode";
	/**
	 * Each search parameter constant pairs an annotation that gives its name and its path under
	 * List with a string value. That value is also the key used by getClientParam and
	 * getClientParamMap. Nested prescription fields use dotted values such as
	 * orderedPrescription.status.
	 */
	@SearchParamDefinition(name="List-mode", path="List.mode")
	public static final String SP_MODE = "mode";
	@SearchParamDefinition(name="List-orderedPrescription-cancellationReason", path="List.orderedPrescription.cancellationReason")
	public static final String SP_ORDEREDPRESCRIPTION_CANCELLATIONREASON = "orderedPrescription.cancellationReason";
	@SearchParamDefinition(name="List-orderedPrescription-cancelledBy", path="List.orderedPrescription.cancelledBy")
	public static final String SP_ORDEREDPRESCRIPTION_CANCELLEDBY = "orderedPrescription.cancelledBy";
	@SearchParamDefinition(name="List-orderedPrescription-deliveryType", path="List.orderedPrescription.deliveryType")
	public static final String SP_ORDEREDPRESCRIPTION_DELIVERYTYPE = "orderedPrescription.deliveryType";
	@SearchParamDefinition(name="List-orderedPrescription-displayAddress", path="List.orderedPrescription.displayAddress")
	public static final String SP_ORDEREDPRESCRIPTION_DISPLAYADDRESS = "orderedPrescription.displayAddress";
	@SearchParamDefinition(name="List-orderedPrescription-identifier", path="List.orderedPrescription.identifier")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER = "orderedPrescription.identifier";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-assigner", path="List.orderedPrescription.identifier.assigner")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_ASSIGNER = "orderedPrescription.identifier.assigner";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-period", path="List.orderedPrescription.identifier.period")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD = "orderedPrescription.identifier.period";
	/**
	 * The period end and start parameters use hyphens in their values, while the annotation path
	 * stays dotted. The matching client parameter and map key use the same hyphenated string, so
	 * searches by period bound must use this form.
	 */
	@SearchParamDefinition(name="List-orderedPrescription-identifier-period-end", path="List.orderedPrescription.identifier.period.end")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_END = "orderedPrescription-identifier-period-end";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-period-start", path="List.orderedPrescription.identifier.period.start")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_START = "orderedPrescription-identifier-period-start";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-system", path="List.orderedPrescription.identifier.system")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_SYSTEM = "orderedPrescription.identifier.system";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type", path="List.orderedPrescription.identifier.type")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE = "orderedPrescription.identifier.type";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding", path="List.orderedPrescription.identifier.type.coding")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING = "orderedPrescription.identifier.type.coding";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding-code", path="List.orderedPrescription.identifier.type.coding.code")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE = "orderedPrescription.identifier.type.coding.code";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding-display", path="List.orderedPrescription.identifier.type.coding.display")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY = "orderedPrescription.identifier.type.coding.display";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding-system", path="List.orderedPrescription.identifier.type.coding.system")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM = "orderedPrescription.identifier.type.coding.system";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding-userSelected", path="List.orderedPrescription.identifier.type.coding.userSelected")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED = "orderedPrescription.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-coding-version", path="List.orderedPrescription.identifier.type.coding.version")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION = "orderedPrescription.identifier.type.coding.version";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-type-text", path="List.orderedPrescription.identifier.type.text")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_TEXT = "orderedPrescription.identifier.type.text";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-use", path="List.orderedPrescription.identifier.use")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_USE = "orderedPrescription.identifier.use";
	@SearchParamDefinition(name="List-orderedPrescription-identifier-value", path="List.orderedPrescription.identifier.value")
	public static final String SP_ORDEREDPRESCRIPTION_IDENTIFIER_VALUE = "orderedPrescription.identifier.value";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier", path="List.orderedPrescription.medicationOrderIdentifier")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER = "orderedPrescription.medicationOrderIdentifier";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-assigner", path="List.orderedPrescription.medicationOrderIdentifier.assigner")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_ASSIGNER = "orderedPrescription.medicationOrderIdentifier.assigner";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-period", path="List.orderedPrescription.medicationOrderIdentifier.period")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD = "orderedPrescription.medicationOrderIdentifier.period";
	/**
	 * Same hyphenated naming as the identifier period bounds, applied to the medication order
	 * identifier.
	 */
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-period-end", path="List.orderedPrescription.medicationOrderIdentifier.period.end")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_END = "orderedPrescription-medicationOrderIdentifier-period-end";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-period-start", path="List.orderedPrescription.medicationOrderIdentifier.period.start")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_START = "orderedPrescription-medicationOrderIdentifier-period-start";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-system", path="List.orderedPrescription.medicationOrderIdentifier.system")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_SYSTEM = "orderedPrescription.medicationOrderIdentifier.system";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type", path="List.orderedPrescription.medicationOrderIdentifier.type")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE = "orderedPrescription.medicationOrderIdentifier.type";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding", path="List.orderedPrescription.medicationOrderIdentifier.type.coding")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING = "orderedPrescription.medicationOrderIdentifier.type.coding";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding-code", path="List.orderedPrescription.medicationOrderIdentifier.type.coding.code")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_CODE = "orderedPrescription.medicationOrderIdentifier.type.coding.code";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding-display", path="List.orderedPrescription.medicationOrderIdentifier.type.coding.display")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_DISPLAY = "orderedPrescription.medicationOrderIdentifier.type.coding.display";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding-system", path="List.orderedPrescription.medicationOrderIdentifier.type.coding.system")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_SYSTEM = "orderedPrescription.medicationOrderIdentifier.type.coding.system";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding-userSelected", path="List.orderedPrescription.medicationOrderIdentifier.type.coding.userSelected")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_USERSELECTED = "orderedPrescription.medicationOrderIdentifier.type.coding.userSelected";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-coding-version", path="List.orderedPrescription.medicationOrderIdentifier.type.coding.version")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_VERSION = "orderedPrescription.medicationOrderIdentifier.type.coding.version";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-type-text", path="List.orderedPrescription.medicationOrderIdentifier.type.text")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_TEXT = "orderedPrescription.medicationOrderIdentifier.type.text";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-use", path="List.orderedPrescription.medicationOrderIdentifier.use")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_USE = "orderedPrescription.medicationOrderIdentifier.use";
	@SearchParamDefinition(name="List-orderedPrescription-medicationOrderIdentifier-value", path="List.orderedPrescription.medicationOrderIdentifier.value")
	public static final String SP_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_VALUE = "orderedPrescription.medicationOrderIdentifier.value";
	@SearchParamDefinition(name="List-orderedPrescription-orderedBy", path="List.orderedPrescription.orderedBy")
	public static final String SP_ORDEREDPRESCRIPTION_ORDEREDBY = "orderedPrescription.orderedBy";
	@SearchParamDefinition(name="List-orderedPrescription-orderedDateTime", path="List.orderedPrescription.orderedDateTime")
	public static final String SP_ORDEREDPRESCRIPTION_ORDEREDDATETIME = "orderedPrescription.orderedDateTime";
	/**
	 * The prescription status is a separate parameter from the list's own status, whose value is
	 * just status.
	 */
	@SearchParamDefinition(name="List-orderedPrescription-status", path="List.orderedPrescription.status")
	public static final String SP_ORDEREDPRESCRIPTION_STATUS = "orderedPrescription.status";
	@SearchParamDefinition(name="List-status", path="List.status")
	public static final String SP_STATUS = "status";

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Extracting values for a search parameter is left to the FHIR object; this wrapper only
		// passes the name through.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Each client parameter's type follows its kind of data: token for identifiers, types, codings
	 * and userSelected; string for plain text elements; URI for system elements; date for periods
	 * and orderedDateTime; and FhirReferenceClientParam for assigners. Each is built with the same
	 * name it is stored under in the map below.
	 */
	public static final TokenClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER = new TokenClientParam("orderedPrescription.medicationOrderIdentifier");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_USE = new StringClientParam("orderedPrescription.medicationOrderIdentifier.use");
	public static final TokenClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE = new TokenClientParam("orderedPrescription.medicationOrderIdentifier.type");
	public static final TokenClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING = new TokenClientParam("orderedPrescription.medicationOrderIdentifier.type.coding");
	public static final UriClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("orderedPrescription.medicationOrderIdentifier.type.coding.system");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("orderedPrescription.medicationOrderIdentifier.type.coding.version");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_CODE = new StringClientParam("orderedPrescription.medicationOrderIdentifier.type.coding.code");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("orderedPrescription.medicationOrderIdentifier.type.coding.display");
	public static final TokenClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("orderedPrescription.medicationOrderIdentifier.type.coding.userSelected");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_TEXT = new StringClientParam("orderedPrescription.medicationOrderIdentifier.type.text");
	public static final UriClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_SYSTEM = new UriClientParam("orderedPrescription.medicationOrderIdentifier.system");
	public static final StringClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_VALUE = new StringClientParam("orderedPrescription.medicationOrderIdentifier.value");
	public static final DateClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD = new DateClientParam("orderedPrescription.medicationOrderIdentifier.period");
	/**
	 * The date parameters for period bounds carry the hyphenated names, in line with the SP
	 * constants and the map keys.
	 */
	public static final DateClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_START = new DateClientParam("orderedPrescription-medicationOrderIdentifier-period-start");
	public static final DateClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_END = new DateClientParam("orderedPrescription-medicationOrderIdentifier-period-end");
	public static final FhirReferenceClientParam ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_ASSIGNER = new FhirReferenceClientParam("orderedPrescription.medicationOrderIdentifier.assigner");
	public static final TokenClientParam ORDEREDPRESCRIPTION_IDENTIFIER = new TokenClientParam("orderedPrescription.identifier");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_USE = new StringClientParam("orderedPrescription.identifier.use");
	public static final TokenClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE = new TokenClientParam("orderedPrescription.identifier.type");
	public static final TokenClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING = new TokenClientParam("orderedPrescription.identifier.type.coding");
	public static final UriClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("orderedPrescription.identifier.type.coding.system");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("orderedPrescription.identifier.type.coding.version");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("orderedPrescription.identifier.type.coding.code");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("orderedPrescription.identifier.type.coding.display");
	public static final TokenClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("orderedPrescription.identifier.type.coding.userSelected");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_TEXT = new StringClientParam("orderedPrescription.identifier.type.text");
	public static final UriClientParam ORDEREDPRESCRIPTION_IDENTIFIER_SYSTEM = new UriClientParam("orderedPrescription.identifier.system");
	public static final StringClientParam ORDEREDPRESCRIPTION_IDENTIFIER_VALUE = new StringClientParam("orderedPrescription.identifier.value");
	public static final DateClientParam ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD = new DateClientParam("orderedPrescription.identifier.period");
	public static final DateClientParam ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_START = new DateClientParam("orderedPrescription-identifier-period-start");
	public static final DateClientParam ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_END = new DateClientParam("orderedPrescription-identifier-period-end");
	public static final FhirReferenceClientParam ORDEREDPRESCRIPTION_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("orderedPrescription.identifier.assigner");
	/**
	 * orderedBy, cancelledBy and the other prescription detail fields are searched as plain
	 * strings.
	 */
	public static final StringClientParam ORDEREDPRESCRIPTION_ORDEREDBY = new StringClientParam("orderedPrescription.orderedBy");
	public static final StringClientParam ORDEREDPRESCRIPTION_STATUS = new StringClientParam("orderedPrescription.status");
	public static final DateClientParam ORDEREDPRESCRIPTION_ORDEREDDATETIME = new DateClientParam("orderedPrescription.orderedDateTime");
	public static final StringClientParam ORDEREDPRESCRIPTION_DELIVERYTYPE = new StringClientParam("orderedPrescription.deliveryType");
	public static final StringClientParam ORDEREDPRESCRIPTION_DISPLAYADDRESS = new StringClientParam("orderedPrescription.displayAddress");
	public static final StringClientParam ORDEREDPRESCRIPTION_CANCELLEDBY = new StringClientParam("orderedPrescription.cancelledBy");
	public static final StringClientParam ORDEREDPRESCRIPTION_CANCELLATIONREASON = new StringClientParam("orderedPrescription.cancellationReason");
	/**
	 * The list's own status and mode are string parameters whose names have no orderedPrescription
	 * prefix, so they cannot clash with the nested prescription status.
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final StringClientParam MODE = new StringClientParam("mode");

	/**
	 * Null until getClientParamMap first runs, then kept for the life of the class; the static
	 * field shares it across all instances.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Fills the map keyed by search parameter name. It is reached only through the synchronized
	 * getClientParamMap, so two threads cannot build it at the same time. The map is assigned
	 * before it is filled, which is harmless only because all access goes through that lock.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// _id maps to RES_ID, so searching by resource id goes through the same lookup as the
		// field parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.use", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_USE);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding.system", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding.version", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding.code", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding.display", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.coding.userSelected", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.type.text", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_TYPE_TEXT);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.system", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_SYSTEM);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.value", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_VALUE);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.period", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD);
		// These two keys are hyphenated and match the names the date parameters were built with;
		// the dotted form would not be found.
		clientParamMap.put("orderedPrescription-medicationOrderIdentifier-period-start", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_START);
		clientParamMap.put("orderedPrescription-medicationOrderIdentifier-period-end", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_PERIOD_END);
		clientParamMap.put("orderedPrescription.medicationOrderIdentifier.assigner", ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_ASSIGNER);
		clientParamMap.put("orderedPrescription.identifier", ORDEREDPRESCRIPTION_IDENTIFIER);
		clientParamMap.put("orderedPrescription.identifier.use", ORDEREDPRESCRIPTION_IDENTIFIER_USE);
		clientParamMap.put("orderedPrescription.identifier.type", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE);
		clientParamMap.put("orderedPrescription.identifier.type.coding", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("orderedPrescription.identifier.type.coding.system", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("orderedPrescription.identifier.type.coding.version", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("orderedPrescription.identifier.type.coding.code", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("orderedPrescription.identifier.type.coding.display", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("orderedPrescription.identifier.type.coding.userSelected", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("orderedPrescription.identifier.type.text", ORDEREDPRESCRIPTION_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("orderedPrescription.identifier.system", ORDEREDPRESCRIPTION_IDENTIFIER_SYSTEM);
		clientParamMap.put("orderedPrescription.identifier.value", ORDEREDPRESCRIPTION_IDENTIFIER_VALUE);
		clientParamMap.put("orderedPrescription.identifier.period", ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD);
		clientParamMap.put("orderedPrescription-identifier-period-start", ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_START);
		clientParamMap.put("orderedPrescription-identifier-period-end", ORDEREDPRESCRIPTION_IDENTIFIER_PERIOD_END);
		clientParamMap.put("orderedPrescription.identifier.assigner", ORDEREDPRESCRIPTION_IDENTIFIER_ASSIGNER);
		clientParamMap.put("orderedPrescription.orderedBy", ORDEREDPRESCRIPTION_ORDEREDBY);
		clientParamMap.put("orderedPrescription.status", ORDEREDPRESCRIPTION_STATUS);
		clientParamMap.put("orderedPrescription.orderedDateTime", ORDEREDPRESCRIPTION_ORDEREDDATETIME);
		clientParamMap.put("orderedPrescription.deliveryType", ORDEREDPRESCRIPTION_DELIVERYTYPE);
		clientParamMap.put("orderedPrescription.displayAddress", ORDEREDPRESCRIPTION_DISPLAYADDRESS);
		clientParamMap.put("orderedPrescription.cancelledBy", ORDEREDPRESCRIPTION_CANCELLEDBY);
		clientParamMap.put("orderedPrescription.cancellationReason", ORDEREDPRESCRIPTION_CANCELLATIONREASON);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("mode", MODE);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Lookup is by exact key, and HashMap.get gives null for an unknown name. For example,
		// orderedPrescription.identifier.period.start in dotted form returns null because the
		// stored key is orderedPrescription-identifier-period-start.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * @return Unmodifiable map with all client params
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The first call builds the map. Because the method is synchronized, a second caller waits
		// and then sees the map already built instead of building it again.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call wraps the same map in a new unmodifiable view, so callers cannot add or
		// replace entries, but every view reads the one shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Include definitions in ResourceType:path form for the two assigner reference paths, matching
	 * the reference-typed client parameters. They let a search also return the assigners those
	 * references point to.
	 */
	public static final Include INCLUDE_ORDEREDPRESCRIPTION_MEDICATIONORDERIDENTIFIER_ASSIGNER = new Include("List:orderedPrescription.medicationOrderIdentifier.assigner");
	public static final Include INCLUDE_ORDEREDPRESCRIPTION_IDENTIFIER_ASSIGNER = new Include("List:orderedPrescription.identifier.assigner");
}
