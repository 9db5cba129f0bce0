/*
 * Wraps a FHIR Medication resource model, CuraReorderSnapshotMedicationFHIR, in typed getters and
 * setters that convert plain values and enums to FHIR datatypes, and publishes the search
 * parameter names and client params used to query it. Every constructor path ends with a resource
 * that carries FHIR_PROFILE: registerProfile adds it when no profile is set and rejects a resource
 * whose profiles leave it out. Setters return this so calls can be chained. A lazily built static
 * map links each search parameter name, including the nested Product ones, to its client param,
 * and getClientParam looks names up there. The nested Product class wraps the product element in
 * the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraReorderSnapshotMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraReorderSnapshotMedication extends FhirWrapper<CuraReorderSnapshotMedicationFHIR> {

	/**
	 * Returned by getFhirId; FHIR_NAME and FHIR_PROFILE likewise back getFhirName and
	 * getFhirProfile, and FHIR_PROFILE is the URI that registerProfile stamps on or demands.
	 */
	public static final String FHIR_ID = "CuraReorderSnapshotMedication";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReorderSnapshotMedication";
	public static final String FHIR_NAME = "Medication";

	/* Field names, for use with search params */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_DOSAGETYPE = "dosageType";
	public static final String FIELD_PRODUCT = "product";

	/* Search params defined in fhir resources, for use with search params */
	@SearchParamDefinition(name = "Medication-code", path = "Medication.code")
	public static final String SP_CODE = "code";
	/**
	 * Each SP_ value is a key in clientParamMap and matches the string of the client param with
	 * the same stem, so SP_CODE_CODING "code.coding" maps to CODE_CODING.
	 */
	@SearchParamDefinition(name = "Medication-code-coding", path = "Medication.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Medication-code-coding-code", path = "Medication.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Medication-code-coding-display", path = "Medication.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Medication-code-coding-system", path = "Medication.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Medication-code-coding-userSelected", path = "Medication.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Medication-code-coding-version", path = "Medication.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Medication-code-text", path = "Medication.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * The dosage type is a code from MedicationOrderDosageTypeValueSet, yet its client param below
	 * is a StringClientParam, not a token param.
	 */
	@SearchParamDefinition(name = "Medication-dosageType", path = "Medication.dosageType")
	public static final String SP_DOSAGETYPE = "dosageType";

	/* Client params for use in client code */
	public static final StringClientParam DOSAGETYPE = new StringClientParam("dosageType");

	/**
	 * Whole codeable concepts and the userSelected flag use token params, the coding system uses a
	 * URI param, and version, code, display and text are searched as strings.
	 */
	public static final TokenClientParam CODE = new TokenClientParam("code");
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * ValueSets defined in fhir resources, for use with search criteria
	 */
	public static final String VS_DOSAGETYPE = "http://curafhir.dk/vs/medicationOrderDosageType-valueSet";

	/**
	 * Passing null makes the other constructor create an empty resource, so a new wrapper always
	 * has a resource to hold.
	 */
	public CuraReorderSnapshotMedication() {
		this(null);
	}

	public CuraReorderSnapshotMedication(CuraReorderSnapshotMedicationFHIR fhirResource) {
		// registerProfile has to run after this call, because it reads the fhir resource that the
		// superclass stores.
		super(fhirResource == null ? new CuraReorderSnapshotMedicationFHIR() : fhirResource);
		registerProfile();
	}

	private void registerProfile() {
		// Profiles are compared as plain URI strings.
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(uri -> uri.getValue())
				.collect(Collectors.toList());
		// With profiles ["x"] and no FHIR_PROFILE the constructor throws; with ["x", FHIR_PROFILE]
		// the resource is accepted unchanged; with none, FHIR_PROFILE is added.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<CuraReorderSnapshotMedication> getReference() {
		// A new Reference is built on each call.
		return new Reference<CuraReorderSnapshotMedication>(this);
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

	public MedicationOrderDosageTypeValueSet getDosageType() {
		// Returns null when no dosage type is set; otherwise the bound code is converted to its
		// value set enum.
		if (fhir._getDosageType().isEmpty()) return null;
		return fhir._getDosageType().getValueAsEnum();
	}

	public CuraReorderSnapshotMedication setDosageType(MedicationOrderDosageTypeValueSet theValue) {
		// Null clears the field; otherwise the enum is wrapped with the value set binder, so the
		// stored code is derived from the enum constant.
		fhir._setDosageType(theValue == null ? null : new BoundCodeDt<MedicationOrderDosageTypeValueSet>(
				MedicationOrderDosageTypeValueSet.VALUESET_BINDER,
				theValue
			));
		return this;
	}

	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	public CuraReorderSnapshotMedication setCode(CodeableConceptDt theValue) {
		fhir._setCode(theValue);
		return this;
	}

	public Product getProduct() {
		// A new Product wrapper is built on each call. If _getProduct returns null, the wrapper
		// holds a fresh element that is not stored in the resource until it is passed to
		// setProduct.
		return new Product(fhir._getProduct());
	}

	public CuraReorderSnapshotMedication setProduct(Product theValue) {
		// Null clears the product; otherwise the element inside the wrapper is stored, not the
		// wrapper itself.
		fhir._setProduct(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		// Field values are read by the resource model itself.
		return fhir.getFieldValuesForSearchParam(param);
	}

	/**
	 * Stays null until the first getClientParamMap call and is only read or written under the
	 * class lock that method holds.
	 */
	private static Map<String, IParam> clientParamMap;

	private static void initClientParamMap() {
		// Nineteen entries: "_id", the dosage type, the eight code params, and the nine product
		// params, so nested product fields can be searched through this resource's map.
		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_DOSAGETYPE, DOSAGETYPE);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(Product.SP_STRENGTHTEXT, Product.STRENGTHTEXT);
		clientParamMap.put(Product.SP_FORM, Product.FORM);
		clientParamMap.put(Product.SP_FORM_CODING, Product.FORM_CODING);
		clientParamMap.put(Product.SP_FORM_CODING_SYSTEM, Product.FORM_CODING_SYSTEM);
		clientParamMap.put(Product.SP_FORM_CODING_VERSION, Product.FORM_CODING_VERSION);
		clientParamMap.put(Product.SP_FORM_CODING_CODE, Product.FORM_CODING_CODE);
		clientParamMap.put(Product.SP_FORM_CODING_DISPLAY, Product.FORM_CODING_DISPLAY);
		clientParamMap.put(Product.SP_FORM_CODING_USERSELECTED, Product.FORM_CODING_USERSELECTED);
		clientParamMap.put(Product.SP_FORM_TEXT, Product.FORM_TEXT);
	}

	/**
	 * Builds the map lazily on first use. The method is synchronized, so the map is built once
	 * and seen only when filled. Callers get a read-only view, so the shared map cannot be
	 * altered through it.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The null check and the fill run inside the synchronized method, so two first callers
		// cannot both build the map.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// A known name such as "code.text" gives CODE_TEXT; an unknown name gives null.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the nested product element of the medication resource and holds the search and client
	 * params for its strength text and form.
	 */
	public static class Product extends DtWrapper<CuraReorderSnapshotMedicationFHIR._Product> {

		public static final String FIELD_FORM = "form";
		public static final String FIELD_STRENGTHTEXT = "strengthText";

		@SearchParamDefinition(name = "Medication-product-form", path = "Medication.product.form")
		public static final String SP_FORM = "product.form";
		@SearchParamDefinition(name = "Medication-product-form-coding", path = "Medication.product.form.coding")
		public static final String SP_FORM_CODING = "product.form.coding";
		@SearchParamDefinition(name = "Medication-product-form-coding-code", path = "Medication.product.form.coding.code")
		public static final String SP_FORM_CODING_CODE = "product.form.coding.code";
		@SearchParamDefinition(name = "Medication-product-form-coding-display", path = "Medication.product.form.coding.display")
		public static final String SP_FORM_CODING_DISPLAY = "product.form.coding.display";
		@SearchParamDefinition(name = "Medication-product-form-coding-system", path = "Medication.product.form.coding.system")
		public static final String SP_FORM_CODING_SYSTEM = "product.form.coding.system";
		@SearchParamDefinition(name = "Medication-product-form-coding-userSelected", path = "Medication.product.form.coding.userSelected")
		public static final String SP_FORM_CODING_USERSELECTED = "product.form.coding.userSelected";
		@SearchParamDefinition(name = "Medication-product-form-coding-version", path = "Medication.product.form.coding.version")
		public static final String SP_FORM_CODING_VERSION = "product.form.coding.version";
		@SearchParamDefinition(name = "Medication-product-form-text", path = "Medication.product.form.text")
		public static final String SP_FORM_TEXT = "product.form.text";
		@SearchParamDefinition(name = "Medication-product-strengthText", path = "Medication.product.strengthText")
		public static final String SP_STRENGTHTEXT = "product.strengthText";

		/**
		 * Strength text is searched as a string; form and its coding use the same token, URI and
		 * string split as the code params of the outer class.
		 */
		public static final StringClientParam STRENGTHTEXT = new StringClientParam("product.strengthText");
		public static final TokenClientParam FORM = new TokenClientParam("product.form");
		public static final TokenClientParam FORM_CODING = new TokenClientParam("product.form.coding");
		public static final UriClientParam FORM_CODING_SYSTEM = new UriClientParam("product.form.coding.system");
		public static final StringClientParam FORM_CODING_VERSION = new StringClientParam("product.form.coding.version");
		public static final StringClientParam FORM_CODING_CODE = new StringClientParam("product.form.coding.code");
		public static final StringClientParam FORM_CODING_DISPLAY = new StringClientParam("product.form.coding.display");
		public static final TokenClientParam FORM_CODING_USERSELECTED = new TokenClientParam("product.form.coding.userSelected");
		public static final StringClientParam FORM_TEXT = new StringClientParam("product.form.text");

		public Product() {
			this(null);
		}

		public Product(CuraReorderSnapshotMedicationFHIR._Product fhirDt) {
			// Null gives a fresh, empty product element rather than a wrapper around nothing.
			super(fhirDt == null ? new CuraReorderSnapshotMedicationFHIR._Product() : fhirDt);
		}

		public String getStrengthText() {
			// Returns the string held by the StringDt that the element returns.
			return fhir._getStrengthText().getValue();
		}

		public Product setStrengthText(String theValue) {
			// Null clears the strength text; any other string is wrapped in a StringDt.
			fhir._setStrengthText(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		public CodeableConceptDt getForm() {
			return fhir._getForm();
		}

		/**
		 * The codeable concept is stored as given, and the wrapper is returned for chaining.
		 */
		public Product setForm(CodeableConceptDt theValue) {
			fhir._setForm(theValue);
			return this;
		}
	}
}
