/*
 * Wraps a HAPI FHIR DSTU2 Medication resource of type CuraMedicationFHIR, together with its
 * product block, behind typed getters and fluent setters that convert between plain Java values
 * and HAPI datatypes. Building a CuraMedication stamps or checks the profile on the resource's
 * meta before any field is used. Getters and setters go straight to the wrapped fhir object, and
 * Product does the same for the nested product element. A static, lazily built map shared by all
 * instances turns search-parameter names from both levels into HAPI client parameters.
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
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each instance holds exactly one resource in the inherited fhir field, and every setter returns
 * this so calls can be chained.
 */
public class CuraMedication extends FhirWrapper<CuraMedicationFHIR> {

	// <editor-fold defaultstate="collapsed" desc="String constants">
	public static final String FHIR_NAME = "Medication";
	public static final String FHIR_ID = "CuraMedication";
	/**
	 * The profile URI that registerProfile adds to an empty meta, and that must already be listed
	 * when the meta holds other profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedication";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_PRODUCT = "product";
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Search param constants">
	@SearchParamDefinition(name = "Medication-code", path = "Medication.code")
	public static final String SP_CODE = "code";
	/**
	 * Each search constant holds the dotted path without the resource prefix, and that value is
	 * the key used in clientParamMap, while the annotation's path adds the leading Medication.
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
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Client param constants">
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	/**
	 * The client parameter kind follows the element type: coded elements and the userSelected flag
	 * are tokens, coding systems are URIs, and version, code, display and text are plain strings.
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Constructors and fhir name, id and profile">
	public CuraMedication() {
		// Passes null so that the one-argument constructor creates an empty resource and registers
		// the profile on it.
		this(null);
	}

	public CuraMedication(CuraMedicationFHIR fhir) {
		// A null argument is swapped for a fresh resource, so the wrapper never holds null.
		super(fhir != null ? fhir : new CuraMedicationFHIR());
		// Runs after super so that fhir is already set, and it throws if a supplied resource
		// declares other profiles but not this one.
		registerProfile();
	}

	/**
	 * Gathers the profile URIs as strings. An empty list gets FHIR_PROFILE added, so a new
	 * resource ends with exactly that one profile. A list holding only some other profile throws
	 * IllegalStateException. A list that already contains FHIR_PROFILE is left as it is, so
	 * wrapping the same resource twice adds no duplicate.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(u -> {
			return (u.getValue());
		}).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraMedication> getReference() {
		// Builds a typed reference around this wrapper instance.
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
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Fields">
	
	// <editor-fold defaultstate="collapsed" desc="Code">
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	public CuraMedication setCode(CodeableConceptDt theValue) {
		fhir._setCode(theValue);
		return this;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Product">
	public Product getProduct() {
		// Wraps the product element in a new Product on each call. If that element is null, the
		// Product constructor substitutes a new element the resource does not hold, so changes
		// made through it take effect only after setProduct.
		return new Product(fhir._getProduct());
	}

	public CuraMedication setProduct(Product theValue) {
		// Null clears the product, otherwise the element held by the Product wrapper is stored.
		fhir._setProduct(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	// </editor-fold>
	
	// </editor-fold>

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParameter) {
		// Delegates to the resource, which resolves the search-parameter name to its field values.
		return fhir.getFieldValuesForSearchParam(searchParameter);
	}

	// <editor-fold defaultstate="collapsed" desc="Client param map">
	private static Map<String, IParam> clientParamMap;

	/**
	 * Builds one flat map for both levels, keyed by search-parameter name. Product keys begin with
	 * "product." and the code keys with "code", so no entry overwrites another.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// Maps the standard resource id parameter to the RES_ID client parameter so that id
		// searches resolve too.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		// Product parameters live in the same map, so a lookup by a nested name such as
		// "product.form.coding.code" needs no second table.
		clientParamMap.put(Product.SP_STRENGTHTEXT, Product.STRENGTHTEXT);
		clientParamMap.put(Product.SP_SUBSTANCE, Product.SUBSTANCE);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY, Product.STRENGTHQUANTITY);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY_VALUE, Product.STRENGTHQUANTITY_VALUE);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY_COMPARATOR, Product.STRENGTHQUANTITY_COMPARATOR);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY_UNIT, Product.STRENGTHQUANTITY_UNIT);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY_SYSTEM, Product.STRENGTHQUANTITY_SYSTEM);
		clientParamMap.put(Product.SP_STRENGTHQUANTITY_CODE, Product.STRENGTHQUANTITY_CODE);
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
	 * The map is built on first call and reused afterwards. The method is synchronized, so it is
	 * built once and seen only when filled. Callers get a read-only view and cannot add or remove
	 * parameters.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String param) {
		// Building the map, if needed, happens inside getClientParamMap; a name with no entry
		// yields null rather than an exception.
		return getClientParamMap().get(param);
	}
	// </editor-fold>

	 /**
	 * 
	 * Block class for child element: <b>CuraMedication.product</b>
	 *
	 * 
	 */
	public static class Product extends DtWrapper<CuraMedicationFHIR._Product> {

		// <editor-fold defaultstate="collapsed" desc="String constants">
		public static final String FIELD_STRENGTHTEXT = "strengthText";
		public static final String FIELD_SUBSTANCE = "substance";
		public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
		public static final String FIELD_FORM = "form";
		/**
		 * URI of the value set for the form field; setForm binds through
		 * MedicationOrderDrugFormValueSet.VALUESET_BINDER instead of this string.
		 */
		public static final String VS_FORM = "http://curafhir.dk/vs/medicationOrderDrugForm-valueSet";
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Search param constants">
		@SearchParamDefinition(name = "Medication-product-strengthText", path = "Medication.product.strengthText")
		public static final String SP_STRENGTHTEXT = "product.strengthText";
		/**
		 * Values carry the "product." prefix, matching the keys in CuraMedication's client map,
		 * while the annotation paths start at Medication.product.
		 */
		@SearchParamDefinition(name = "Medication-product-substance", path = "Medication.product.substance")
		public static final String SP_SUBSTANCE = "product.substance";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity", path = "Medication.product.strengthQuantity")
		public static final String SP_STRENGTHQUANTITY = "product.strengthQuantity";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity-value", path = "Medication.product.strengthQuantity.value")
		public static final String SP_STRENGTHQUANTITY_VALUE = "product.strengthQuantity.value";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity-comparator", path = "Medication.product.strengthQuantity.comparator")
		public static final String SP_STRENGTHQUANTITY_COMPARATOR = "product.strengthQuantity.comparator";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity-unit", path = "Medication.product.strengthQuantity.unit")
		public static final String SP_STRENGTHQUANTITY_UNIT = "product.strengthQuantity.unit";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity-system", path = "Medication.product.strengthQuantity.system")
		public static final String SP_STRENGTHQUANTITY_SYSTEM = "product.strengthQuantity.system";
		@SearchParamDefinition(name = "Medication-product-strengthQuantity-code", path = "Medication.product.strengthQuantity.code")
		public static final String SP_STRENGTHQUANTITY_CODE = "product.strengthQuantity.code";
		@SearchParamDefinition(name = "Medication-product-form", path = "Medication.product.form")
		public static final String SP_FORM = "product.form";
		@SearchParamDefinition(name = "Medication-product-form-coding", path = "Medication.product.form.coding")
		public static final String SP_FORM_CODING = "product.form.coding";
		@SearchParamDefinition(name = "Medication-product-form-coding-system", path = "Medication.product.form.coding.system")
		public static final String SP_FORM_CODING_SYSTEM = "product.form.coding.system";
		@SearchParamDefinition(name = "Medication-product-form-coding-version", path = "Medication.product.form.coding.version")
		public static final String SP_FORM_CODING_VERSION = "product.form.coding.version";
		@SearchParamDefinition(name = "Medication-product-form-coding-code", path = "Medication.product.form.coding.code")
		public static final String SP_FORM_CODING_CODE = "product.form.coding.code";
		@SearchParamDefinition(name = "Medication-product-form-coding-display", path = "Medication.product.form.coding.display")
		public static final String SP_FORM_CODING_DISPLAY = "product.form.coding.display";
		@SearchParamDefinition(name = "Medication-product-form-coding-userSelected", path = "Medication.product.form.coding.userSelected")
		public static final String SP_FORM_CODING_USERSELECTED = "product.form.coding.userSelected";
		@SearchParamDefinition(name = "Medication-product-form-text", path = "Medication.product.form.text")
		public static final String SP_FORM_TEXT = "product.form.text";
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Client param constants">
		public static final StringClientParam STRENGTHTEXT = new StringClientParam(SP_STRENGTHTEXT);
		public static final StringClientParam SUBSTANCE = new StringClientParam(SP_SUBSTANCE);
		/**
		 * strengthQuantity and its value are token parameters; comparator, unit and code are
		 * strings, and the unit system is a URI.
		 */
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
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Constructors">
		public Product() {
			// Passes null so that the other constructor supplies an empty product element.
			this(null);
		}

		public Product(CuraMedicationFHIR._Product fhir) {
			// Unlike the resource wrapper there is no profile step, since this wraps a nested
			// element and not a resource.
			super(fhir != null ? fhir : new CuraMedicationFHIR._Product());
		}
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Fields">
		
		// <editor-fold defaultstate="collapsed" desc="Strength text">
		public String getStrengthText() {
			return fhir._getStrengthText().getValue();
		}

		public Product setStrengthText(String theValue) {
			// Null clears the strength text instead of storing an empty StringDt.
			fhir._setStrengthText(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Substances">
		public List<String> getSubstances() {
			// Builds a new list on each call, so later changes to the element are not seen through
			// an earlier result.
			List<StringDt> strings = fhir._getSubstance();
			List<String> result = new ArrayList<>();
			for (StringDt string : strings) {
				// Null entries stay null at the same position; for example [StringDt("a"), null]
				// becomes ["a", null].
				result.add(string == null ? null : string.getValue());
			}
			// The returned list is read-only, so entries are added through addSubstance or
			// replaced through setSubstances.
			return Collections.unmodifiableList(result);
		}

		public Product setSubstances(List<String> curaList) {
			// A null list clears the substances, while an empty list stores an empty one.
			if (curaList == null) {
				fhir._setSubstance(null);
				return this;
			}
			// Copies into a new StringDt list that keeps order and null entries, and then replaces
			// the stored list as a whole.
			List<StringDt> baseList = new ArrayList<>();
			for (String curaObj : curaList) {
				baseList.add(curaObj == null ? null : new StringDt(curaObj));
			}
			fhir._setSubstance(baseList);
			return this;
		}

		public Product addSubstance(String curaObj) {
			// Appends directly to the list returned by _getSubstance, whereas setSubstances swaps
			// in a new list.
			fhir._getSubstance().add(curaObj == null ? null : new StringDt(curaObj));
			return this;
		}
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Strength quantity">
		public QuantityDt getStrengthQuantity() {
			return fhir._getStrengthQuantity();
		}

		public Product setStrengthQuantity(QuantityDt theValue) {
			// Stores the given quantity as it is; null is passed through to the element.
			fhir._setStrengthQuantity(theValue);
			return this;
		}
		// </editor-fold>
		
		// <editor-fold defaultstate="collapsed" desc="Form">
		public MedicationOrderDrugFormValueSet getForm() {
			// No value-set entry yields null.
			if (fhir._getForm().getValueAsEnum().isEmpty()) {
				return null;
			}
			// When several entries are present, the one returned is whichever the set yields
			// first.
			return fhir._getForm().getValueAsEnum().iterator().next();
		}

		public Product setForm(MedicationOrderDrugFormValueSet theValue) {
			// Wraps the single value in a concept bound through the value set's binder, so the
			// form holds exactly that one entry; null clears the form.
			fhir._setForm(theValue == null ? null : new BoundCodeableConceptDt<>(MedicationOrderDrugFormValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
			return this;
		}
		// </editor-fold>
		
		// </editor-fold>

	}

}
