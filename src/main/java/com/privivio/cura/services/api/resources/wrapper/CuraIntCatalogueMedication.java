/*
 * Wraps a FHIR DSTU2 Medication resource object in a typed, chainable API and publishes the search
 * paths and HAPI client parameters used to query it. The constructor wraps a given or newly
 * created resource and then makes sure the profile constant is listed in its meta profiles.
 * Getters and setters delegate to the resource's underscore-prefixed methods, converting between
 * wrapper types (FmkCodeSourceAndValidity, Product) and the base datatypes they hold. A static
 * map, built on first use, links dotted search paths to client parameters for getClientParam. The
 * nested Product class wraps the product element the same way, turning strings into StringDt
 * values and the form into a value-set-bound codeable concept.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntCatalogueMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraIntCatalogueMedication extends FhirWrapper<CuraIntCatalogueMedicationFHIR> {

	/**
	 * Element names of the wrapped resource; SP_ATC and SP_CODE reuse two of them, so the
	 * top-level search paths equal the element names.
	 */
	public static final String FIELD_ATC = "atc";
	public static final String FIELD_CODEVERSION = "codeVersion";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_PRODUCT = "product";
	public static final String FHIR_ID =  "CuraIntCatalogueMedication";
	public static final String FHIR_NAME =  "Medication";
	public static final String FHIR_PROFILE =  "http://curafhir.dk/p/CuraIntCatalogueMedication";

	/**
	 * Each annotation pairs a resource-prefixed search parameter name with a "Medication." path,
	 * while the constant holds that path without the prefix, e.g. "atc.coding.code"; those
	 * unprefixed strings are also the keys used in initClientParamMap.
	 */
	@SearchParamDefinition(name="Medication-atc", path="Medication.atc")
	public static final String SP_ATC = FIELD_ATC;
	@SearchParamDefinition(name="Medication-atc-coding", path="Medication.atc.coding")
	public static final String SP_ATC_CODING = "atc.coding";
	@SearchParamDefinition(name="Medication-atc-coding-code", path="Medication.atc.coding.code")
	public static final String SP_ATC_CODING_CODE = "atc.coding.code";
	@SearchParamDefinition(name="Medication-atc-coding-display", path="Medication.atc.coding.display")
	public static final String SP_ATC_CODING_DISPLAY = "atc.coding.display";
	@SearchParamDefinition(name="Medication-atc-coding-system", path="Medication.atc.coding.system")
	public static final String SP_ATC_CODING_SYSTEM = "atc.coding.system";
	@SearchParamDefinition(name="Medication-atc-coding-userSelected", path="Medication.atc.coding.userSelected")
	public static final String SP_ATC_CODING_USERSELECTED = "atc.coding.userSelected";
	@SearchParamDefinition(name="Medication-atc-coding-version", path="Medication.atc.coding.version")
	public static final String SP_ATC_CODING_VERSION = "atc.coding.version";
	@SearchParamDefinition(name="Medication-atc-text", path="Medication.atc.text")
	public static final String SP_ATC_TEXT = "atc.text";
	@SearchParamDefinition(name="Medication-codeVersion-date", path="Medication.codeVersion.date")
	public static final String SP_CODEVERSION_DATE = "codeVersion.date";
	@SearchParamDefinition(name="Medication-codeVersion-source", path="Medication.codeVersion.source")
	public static final String SP_CODEVERSION_SOURCE = "codeVersion.source";
	@SearchParamDefinition(name="Medication-codeVersion-yearAndWeek", path="Medication.codeVersion.yearAndWeek")
	public static final String SP_CODEVERSION_YEARANDWEEK = "codeVersion.yearAndWeek";
	@SearchParamDefinition(name="Medication-code", path="Medication.code")
	public static final String SP_CODE = FIELD_CODE;
	@SearchParamDefinition(name="Medication-code-coding", path="Medication.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Medication-code-coding-code", path="Medication.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Medication-code-coding-display", path="Medication.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Medication-code-coding-system", path="Medication.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Medication-code-coding-userSelected", path="Medication.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Medication-code-coding-version", path="Medication.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Medication-code-text", path="Medication.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Client parameter kinds follow the element type: token for codeable concepts and userSelected
	 * flags, URI for coding systems, string for the rest. Each is built from the matching SP_
	 * constant, so its name is the same dotted path.
	 */
	public static final TokenClientParam ATC = new TokenClientParam(SP_ATC);
	public static final TokenClientParam ATC_CODING = new TokenClientParam(SP_ATC_CODING);
	public static final UriClientParam ATC_CODING_SYSTEM = new UriClientParam(SP_ATC_CODING_SYSTEM);
	public static final StringClientParam ATC_CODING_VERSION = new StringClientParam(SP_ATC_CODING_VERSION);
	public static final StringClientParam ATC_CODING_CODE = new StringClientParam(SP_ATC_CODING_CODE);
	public static final StringClientParam ATC_CODING_DISPLAY = new StringClientParam(SP_ATC_CODING_DISPLAY);
	public static final TokenClientParam ATC_CODING_USERSELECTED = new TokenClientParam(SP_ATC_CODING_USERSELECTED);
	public static final StringClientParam ATC_TEXT = new StringClientParam(SP_ATC_TEXT);
	public static final StringClientParam CODEVERSION_DATE = new StringClientParam(SP_CODEVERSION_DATE);
	public static final StringClientParam CODEVERSION_YEARANDWEEK = new StringClientParam(SP_CODEVERSION_YEARANDWEEK);
	public static final StringClientParam CODEVERSION_SOURCE = new StringClientParam(SP_CODEVERSION_SOURCE);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Shared by all instances and null until the first getClientParamMap call; it is only written
	 * inside that synchronized method.
	 */
	private static Map<String,IParam> clientParamMap;

	/**
	 * Passing null makes the main constructor create an empty resource, so a new wrapper always
	 * has something to write into.
	 */
	public CuraIntCatalogueMedication() {
		this(null);
	}

	public CuraIntCatalogueMedication(CuraIntCatalogueMedicationFHIR fhir){
		// The null check must happen inside the super call, because the wrapped object is handed
		// to the base class there; registerProfile runs afterwards since it reads the resource's
		// meta that super has just stored.
		super(fhir==null ? new CuraIntCatalogueMedicationFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Keeps the invariant that the wrapped resource carries this class's profile: with no profiles
	 * it adds FHIR_PROFILE; with a list that already contains it, nothing changes; with a
	 * non-empty list lacking it, construction fails. Example: a resource whose meta lists only
	 * some other profile URI throws, with that one-element list in the message.
	 */
	private void registerProfile() {
		// Profile entries are datatypes, so their string values are extracted first, letting
		// contains compare them with the String constant.
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(i -> i.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				// Thrown from the constructor, so a mismatched resource can never end up wrapped
				// by this class.
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}

	/**
	 * Gets a reference to this object as a <code>Reference<CuraIntCatalogueMedication></code>
	 */
	@Override
	public Reference<CuraIntCatalogueMedication> getReference() {
		// Builds the reference from this wrapper; the type argument ties the reference to this
		// resource class.
		return new Reference<CuraIntCatalogueMedication>(this);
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
	 * Returns whatever datatype the resource holds for this element, without wrapping it.
	 */
	public CodeableConceptDt getAtc(){
		return fhir._getAtc();
	}

	/**
	 * Like every setter here, it returns this so calls can be chained.
	 */
	public CuraIntCatalogueMedication setAtc(CodeableConceptDt atc){
		fhir._setAtc(atc);
		return this;
	}

	public FmkCodeSourceAndValidity getCodeVersion(){
		// A new FmkCodeSourceAndValidity is made around the resource's element on every call, so
		// this getter itself never returns null and two calls give two different wrapper objects.
		return new FmkCodeSourceAndValidity(fhir._getCodeVersion());
	}

	public CuraIntCatalogueMedication setCodeVersion(FmkCodeSourceAndValidity codeVersion){
		// Null clears the element; otherwise the wrapper is unwrapped with getBaseDt so the
		// resource stores the plain datatype.
		fhir._setCodeVersion(codeVersion==null ? null : codeVersion.getBaseDt());
		return this;
	}

	public CodeableConceptDt getCode(){
		return fhir._getCode();
	}

	public CuraIntCatalogueMedication setCode(CodeableConceptDt code){
		fhir._setCode(code);
		return this;
	}

	public Product getProduct(){
		// Same pattern as getCodeVersion: a new Product wrapper on each call around the resource's
		// product element.
		return new Product(fhir._getProduct());
	}

	public CuraIntCatalogueMedication setProduct(Product product){
		// Null clears the product; otherwise the Product's underlying element is stored, not the
		// wrapper.
		fhir._setProduct(product==null ? null : product.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		// Working out which values a search path matches is left entirely to the resource class.
		return fhir.getFieldValuesForSearchParam(param);
	}

	/**
	 * Fills the map with one entry per supported dotted path plus "_id", which maps to the shared
	 * resource-id parameter from FhirWrapper. Keys are string literals that repeat the SP_ values,
	 * so renaming a search constant means updating its key here too. Only the listed paths
	 * resolve; for example "product" or "codeVersion" alone has no entry. It is only called from
	 * getClientParamMap, which guards it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put("atc", ATC);
		clientParamMap.put("atc.coding", ATC_CODING);
		clientParamMap.put("atc.coding.system", ATC_CODING_SYSTEM);
		clientParamMap.put("atc.coding.version", ATC_CODING_VERSION);
		clientParamMap.put("atc.coding.code", ATC_CODING_CODE);
		clientParamMap.put("atc.coding.display", ATC_CODING_DISPLAY);
		clientParamMap.put("atc.coding.userSelected", ATC_CODING_USERSELECTED);
		clientParamMap.put("atc.text", ATC_TEXT);
		clientParamMap.put("codeVersion.date", CODEVERSION_DATE);
		clientParamMap.put("codeVersion.yearAndWeek", CODEVERSION_YEARANDWEEK);
		clientParamMap.put("codeVersion.source", CODEVERSION_SOURCE);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		// Product paths keep the "product." prefix and take their parameters from the nested
		// class, so a search path reads the same whether it starts at the resource or at the
		// product.
		clientParamMap.put("product.strengthText", Product.STRENGTHTEXT);
		clientParamMap.put("product.substance", Product.SUBSTANCE);
		clientParamMap.put("product.substitutionGroup", Product.SUBSTITUTIONGROUP);
		clientParamMap.put("product.strengthQuantity", Product.STRENGTHQUANTITY);
		clientParamMap.put("product.strengthQuantity.value", Product.STRENGTHQUANTITY_VALUE);
		clientParamMap.put("product.strengthQuantity.comparator", Product.STRENGTHQUANTITY_COMPARATOR);
		clientParamMap.put("product.strengthQuantity.unit", Product.STRENGTHQUANTITY_UNIT);
		clientParamMap.put("product.strengthQuantity.system", Product.STRENGTHQUANTITY_SYSTEM);
		clientParamMap.put("product.strengthQuantity.code", Product.STRENGTHQUANTITY_CODE);
		clientParamMap.put("product.form", Product.FORM);
		clientParamMap.put("product.form.coding", Product.FORM_CODING);
		clientParamMap.put("product.form.coding.system", Product.FORM_CODING_SYSTEM);
		clientParamMap.put("product.form.coding.version", Product.FORM_CODING_VERSION);
		clientParamMap.put("product.form.coding.code", Product.FORM_CODING_CODE);
		clientParamMap.put("product.form.coding.display", Product.FORM_CODING_DISPLAY);
		clientParamMap.put("product.form.coding.userSelected", Product.FORM_CODING_USERSELECTED);
		clientParamMap.put("product.form.text", Product.FORM_TEXT);
	}

	/**
	 * The map is built lazily on first use and then reused. The method is synchronized, so the
	 * map is built once and seen only when filled.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() {
		if (clientParamMap==null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so the shared static map cannot be changed through it; a
		// new view object is made on each call.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns the ca.uhn.fhir.rest.gclient.IParam that can be used for
	 * the provided search parameter.
	 * @param param the search parameter
	 * @return the corresponding IParam, or null if not found
	 */
	@Override
	public IParam getClientParam(String param) {
		// Looks the name up in the shared static map. Example: "atc.coding.code" returns
		// ATC_CODING_CODE, while a path that is not a key, such as "atc.coding.codes", returns
		// null.
		return getClientParamMap().get(param);
	}

	/**
	 * Wrapper for the product element of the resource, used by getProduct and setProduct; it
	 * follows the same null-to-empty construction and chainable setters as the outer class.
	 */
	public static class Product extends DtWrapper<CuraIntCatalogueMedicationFHIR._Product> {

		/**
		 * Element names inside the product, without the "product." prefix used by the search
		 * constants below.
		 */
		public static final String FIELD_STRENGTHTEXT = "strengthText";
		public static final String FIELD_SUBSTANCE = "substance";
		public static final String FIELD_SUBSTITUTIONGROUP = "substitutionGroup";
		public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
		public static final String FIELD_FORM = "form";

		/**
		 * Search paths here are written from the resource root ("product.form"), not from the
		 * product element, because the resource class resolves every search path.
		 */
		@SearchParamDefinition(name="Medication-product-form", path="Medication.product.form")
		public static final String SP_FORM = "product.form";
		@SearchParamDefinition(name="Medication-product-form-coding", path="Medication.product.form.coding")
		public static final String SP_FORM_CODING = "product.form.coding";
		@SearchParamDefinition(name="Medication-product-form-coding-code", path="Medication.product.form.coding.code")
		public static final String SP_FORM_CODING_CODE = "product.form.coding.code";
		@SearchParamDefinition(name="Medication-product-form-coding-display", path="Medication.product.form.coding.display")
		public static final String SP_FORM_CODING_DISPLAY = "product.form.coding.display";
		@SearchParamDefinition(name="Medication-product-form-coding-system", path="Medication.product.form.coding.system")
		public static final String SP_FORM_CODING_SYSTEM = "product.form.coding.system";
		@SearchParamDefinition(name="Medication-product-form-coding-userSelected", path="Medication.product.form.coding.userSelected")
		public static final String SP_FORM_CODING_USERSELECTED = "product.form.coding.userSelected";
		@SearchParamDefinition(name="Medication-product-form-coding-version", path="Medication.product.form.coding.version")
		public static final String SP_FORM_CODING_VERSION = "product.form.coding.version";
		@SearchParamDefinition(name="Medication-product-form-text", path="Medication.product.form.text")
		public static final String SP_FORM_TEXT = "product.form.text";
		@SearchParamDefinition(name="Medication-product-strengthText", path="Medication.product.strengthText")
		public static final String SP_STRENGTHTEXT = "product.strengthText";
		@SearchParamDefinition(name="Medication-product-substance", path="Medication.product.substance")
		public static final String SP_SUBSTANCE = "product.substance";
		@SearchParamDefinition(name="Medication-product-substitutionGroup", path="Medication.product.substitutionGroup")
		public static final String SP_SUBSTITUTIONGROUP = "product.substitutionGroup";
		@SearchParamDefinition(name="Medication-product-strengthQuantity", path="Medication.product.strengthQuantity")
		public static final String SP_STRENGTHQUANTITY = "product.strengthQuantity";
		@SearchParamDefinition(name="Medication-product-strengthQuantity-code", path="Medication.product.strengthQuantity.code")
		public static final String SP_STRENGTHQUANTITY_CODE = "product.strengthQuantity.code";
		@SearchParamDefinition(name="Medication-product-strengthQuantity-comparator", path="Medication.product.strengthQuantity.comparator")
		public static final String SP_STRENGTHQUANTITY_COMPARATOR = "product.strengthQuantity.comparator";
		@SearchParamDefinition(name="Medication-product-strengthQuantity-system", path="Medication.product.strengthQuantity.system")
		public static final String SP_STRENGTHQUANTITY_SYSTEM = "product.strengthQuantity.system";
		@SearchParamDefinition(name="Medication-product-strengthQuantity-unit", path="Medication.product.strengthQuantity.unit")
		public static final String SP_STRENGTHQUANTITY_UNIT = "product.strengthQuantity.unit";
		@SearchParamDefinition(name="Medication-product-strengthQuantity-value", path="Medication.product.strengthQuantity.value")
		public static final String SP_STRENGTHQUANTITY_VALUE = "product.strengthQuantity.value";

		/**
		 * The same type rule as the outer parameters applies: strengthQuantity, its value, the
		 * form and the userSelected flag use token parameters, the systems use URI and the rest
		 * use string.
		 */
		public static final StringClientParam STRENGTHTEXT = new StringClientParam(SP_STRENGTHTEXT);
		public static final StringClientParam SUBSTANCE = new StringClientParam(SP_SUBSTANCE);
		public static final StringClientParam SUBSTITUTIONGROUP = new StringClientParam(SP_SUBSTITUTIONGROUP);
		public static final TokenClientParam STRENGTHQUANTITY = new TokenClientParam(SP_STRENGTHQUANTITY);
		public static final TokenClientParam STRENGTHQUANTITY_VALUE = new TokenClientParam(SP_STRENGTHQUANTITY_VALUE);
		public static final StringClientParam STRENGTHQUANTITY_COMPARATOR = new StringClientParam(SP_STRENGTHQUANTITY_COMPARATOR);
		public static final StringClientParam STRENGTHQUANTITY_UNIT = new StringClientParam(SP_STRENGTHQUANTITY_UNIT);
		public static final UriClientParam STRENGTHQUANTITY_SYSTEM = new UriClientParam(SP_STRENGTHQUANTITY_SYSTEM);
		public static final StringClientParam STRENGTHQUANTITY_CODE = new StringClientParam(SP_STRENGTHQUANTITY_CODE);
		public static final TokenClientParam FORM = new TokenClientParam(SP_FORM);
		public static final TokenClientParam FORM_CODING = new TokenClientParam(SP_FORM_CODING);
		public static final UriClientParam FORM_CODING_SYSTEM = new UriClientParam(SP_FORM_CODING_SYSTEM);
		public static final StringClientParam FORM_CODING_VERSION = new StringClientParam(SP_FORM_CODING_VERSION);
		public static final StringClientParam FORM_CODING_CODE = new StringClientParam(SP_FORM_CODING_CODE);
		public static final StringClientParam FORM_CODING_DISPLAY = new StringClientParam(SP_FORM_CODING_DISPLAY);
		public static final TokenClientParam FORM_CODING_USERSELECTED = new TokenClientParam(SP_FORM_CODING_USERSELECTED);
		public static final StringClientParam FORM_TEXT = new StringClientParam(SP_FORM_TEXT);

		/**
		 * Value set URL for the form element as a plain string; setForm binds through
		 * MedicationOrderDrugFormValueSet.VALUESET_BINDER rather than through this constant.
		 */
		public static final String VS_FORM = "http://curafhir.dk/vs/medicationOrderDrugForm-valueSet";

		public Product() {
			this(null);
		}

		public Product(CuraIntCatalogueMedicationFHIR._Product fhir){
			// A null argument gives an empty product element, so the getters always have an object
			// to read from.
			super(fhir==null ? new CuraIntCatalogueMedicationFHIR._Product() : fhir);
		}

		public String getStrengthText(){
			// Unwraps the StringDt, returning the plain string held by the element.
			return fhir._getStrengthText().getValue();
		}

		public Product setStrengthText(String strengthText){
			// Null stores no datatype at all rather than an empty StringDt.
			fhir._setStrengthText(strengthText==null ? null : new StringDt(strengthText));
			return this;
		}

		/**
		 * Copies the StringDt values into a new list and returns it read-only, so changes must go
		 * through setSubstances or addSubstance. Null entries stay null, so [StringDt "a", null]
		 * becomes ["a", null] and positions match the resource's list.
		 */
		public List<String> getSubstances(){
			List<StringDt> substances = fhir._getSubstance();
			List<String> ret = new ArrayList<>();
			for (StringDt substance : substances) {
				ret.add(substance==null ? null : substance.getValue());
			}
			return Collections.unmodifiableList(ret);
		}

		public Product setSubstances(List<String> substances){
			// A null argument clears the element, whereas an empty list stores an empty list; the
			// two cases are passed on differently.
			if (substances==null) {
				fhir._setSubstance(null);
			} else {
				// Builds a fresh list, so later changes to the caller's list do not reach the
				// resource; null entries are kept as null datatypes.
				List<StringDt> newSubstances = new ArrayList<>();
				for (String substance : substances) {
					newSubstances.add(substance==null ? null : new StringDt(substance));
				}
				fhir._setSubstance(newSubstances);
			}
			return this;
		}

		public Product addSubstance(String substance){
			// Appends to the list returned by _getSubstance; a null substance is added as a null
			// entry, matching setSubstances.
			fhir._getSubstance().add(substance==null ? null : new StringDt(substance));
			return this;
		}

		public String getSubstitutionGroup(){
			return fhir._getSubstitutionGroup().getValue();
		}

		public Product setSubstitutionGroup(String substitutionGroup){
			fhir._setSubstitutionGroup(substitutionGroup==null ? null : new StringDt(substitutionGroup));
			return this;
		}

		public QuantityDt getStrengthQuantity(){
			return fhir._getStrengthQuantity();
		}

		public Product setStrengthQuantity(QuantityDt strengthQuantity){
			fhir._setStrengthQuantity(strengthQuantity);
			return this;
		}

		@SuppressWarnings("unchecked")
		public MedicationOrderDrugFormValueSet getForm(){
			// An empty enum set means no form is set, so null is returned instead of failing on
			// iterator().next().
			if (fhir._getForm().getValueAsEnum().isEmpty()) {
				return null;
			}
			// Only one value is returned: if the concept holds several known codes, the one taken
			// depends on the set's iteration order. The cast needs the unchecked suppression
			// because the bound concept's enum set is read here without its type parameter.
			return (MedicationOrderDrugFormValueSet) fhir._getForm().getValueAsEnum().iterator().next();
		}

		public Product setForm(MedicationOrderDrugFormValueSet form){
			// A non-null form is wrapped as a one-element set bound to the value set's binder, so
			// the resource stores a codeable concept tied to that enum; null clears the form.
			fhir._setForm(form==null ? null : new BoundCodeableConceptDt<>(MedicationOrderDrugFormValueSet.VALUESET_BINDER, Collections.singleton(form)));
			return this;
		}

	}

}
