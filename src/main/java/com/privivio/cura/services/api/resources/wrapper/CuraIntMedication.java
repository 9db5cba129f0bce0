/*
 * Wraps a CuraIntMedicationFHIR Medication resource behind plain getters and setters, and the
 * nested Product wrapper does the same for the resource's product part. Each wrapper keeps the
 * underlying FHIR object in the inherited fhir field. Getters read from it, often putting the
 * result in a fresh helper object. Setters write back either the value or the helper's base
 * datatype, and null clears the element. Construction checks or stamps the profile in the resource
 * meta. Search parameter names are string constants with HAPI annotations, paired with typed
 * client params and gathered into a lazily built static map that getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkFormSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkStrengthSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The constructor always ends in registerProfile, so any instance that construction returns has
 * FHIR_PROFILE among its resource's meta profiles.
 */
public class CuraIntMedication extends FhirWrapper<CuraIntMedicationFHIR> {

    public static final String FHIR_NAME = "Medication";
    public static final String FHIR_ID = "CuraIntMedication";
    /**
     * registerProfile compares meta profile values against this exact string, so changing it makes
     * construction throw for resources that carry only the old URL.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedication";

    /**
     * Each SP_ value is the dotted element path without the resource prefix. The same string is
     * the key in clientParamMap and the name its client param is built with, so the constant, the
     * map entry and the param must stay in step.
     */
    @SearchParamDefinition(name = "Medication-code", path = "Medication.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Medication-codeVersion-date", path = "Medication.codeVersion.date")
    public static final String SP_CODEVERSION_DATE = "codeVersion.date";
    @SearchParamDefinition(name = "Medication-codeVersion-yearAndWeek", path = "Medication.codeVersion.yearAndWeek")
    public static final String SP_CODEVERSION_YEARANDWEEK = "codeVersion.yearAndWeek";
    @SearchParamDefinition(name = "Medication-codeVersion-source", path = "Medication.codeVersion.source")
    public static final String SP_CODEVERSION_SOURCE = "codeVersion.source";
    @SearchParamDefinition(name = "Medication-code-coding", path = "Medication.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Medication-code-coding-system", path = "Medication.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Medication-code-coding-version", path = "Medication.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Medication-code-coding-code", path = "Medication.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Medication-code-coding-display", path = "Medication.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Medication-code-coding-userSelected", path = "Medication.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Medication-code-text", path = "Medication.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Element names for codeVersion, code and product, matching the first segment of the search
     * paths above.
     */
    public static final String FIELD_CODEVERSION = "codeVersion";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PRODUCT = "product";

    /**
     * Wraps the _Product element of the resource with the same getter and setter pattern as the
     * outer class, and declares the product search names that the outer clientParamMap also
     * registers.
     */
    public static class Product extends DtWrapper<CuraIntMedicationFHIR._Product> {

        @SearchParamDefinition(name = "Medication-product-strengthText", path = "Medication.product.strengthText")
        public static final String SP_STRENGTHTEXT = "product.strengthText";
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
        @SearchParamDefinition(name = "Medication-product-strengthVersion-date", path = "Medication.product.strengthVersion.date")
        public static final String SP_STRENGTHVERSION_DATE = "product.strengthVersion.date";
        @SearchParamDefinition(name = "Medication-product-strengthVersion-yearAndWeek", path = "Medication.product.strengthVersion.yearAndWeek")
        public static final String SP_STRENGTHVERSION_YEARANDWEEK = "product.strengthVersion.yearAndWeek";
        @SearchParamDefinition(name = "Medication-product-strengthVersion-source", path = "Medication.product.strengthVersion.source")
        public static final String SP_STRENGTHVERSION_SOURCE = "product.strengthVersion.source";
        @SearchParamDefinition(name = "Medication-product-formVersion-date", path = "Medication.product.formVersion.date")
        public static final String SP_FORMVERSION_DATE = "product.formVersion.date";
        @SearchParamDefinition(name = "Medication-product-formVersion-yearAndWeek", path = "Medication.product.formVersion.yearAndWeek")
        public static final String SP_FORMVERSION_YEARANDWEEK = "product.formVersion.yearAndWeek";
        @SearchParamDefinition(name = "Medication-product-formVersion-source", path = "Medication.product.formVersion.source")
        public static final String SP_FORMVERSION_SOURCE = "product.formVersion.source";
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

        /**
         * Typed client params built from the SP_ names above. The type decides which criteria
         * HAPI's fluent client offers, for example STRENGTHTEXT.matches().value(...) for a
         * StringClientParam or FORM.exactly().code(...) for a TokenClientParam.
         */
        public static final StringClientParam STRENGTHTEXT = new StringClientParam(SP_STRENGTHTEXT);
        public static final StringClientParam SUBSTANCE = new StringClientParam(SP_SUBSTANCE);
        public static final TokenClientParam STRENGTHQUANTITY = new TokenClientParam(SP_STRENGTHQUANTITY);
        public static final TokenClientParam STRENGTHQUANTITY_VALUE = new TokenClientParam(SP_STRENGTHQUANTITY_VALUE);
        public static final StringClientParam STRENGTHQUANTITY_COMPARATOR = new StringClientParam(SP_STRENGTHQUANTITY_COMPARATOR);
        public static final StringClientParam STRENGTHQUANTITY_UNIT = new StringClientParam(SP_STRENGTHQUANTITY_UNIT);
        public static final UriClientParam STRENGTHQUANTITY_SYSTEM = new UriClientParam(SP_STRENGTHQUANTITY_SYSTEM);
        public static final StringClientParam STRENGTHQUANTITY_CODE = new StringClientParam(SP_STRENGTHQUANTITY_CODE);
        public static final StringClientParam STRENGTHVERSION_DATE = new StringClientParam(SP_STRENGTHVERSION_DATE);
        public static final StringClientParam STRENGTHVERSION_YEARANDWEEK = new StringClientParam(SP_STRENGTHVERSION_YEARANDWEEK);
        public static final StringClientParam STRENGTHVERSION_SOURCE = new StringClientParam(SP_STRENGTHVERSION_SOURCE);
        public static final StringClientParam FORMVERSION_DATE = new StringClientParam(SP_FORMVERSION_DATE);
        public static final StringClientParam FORMVERSION_YEARANDWEEK = new StringClientParam(SP_FORMVERSION_YEARANDWEEK);
        public static final StringClientParam FORMVERSION_SOURCE = new StringClientParam(SP_FORMVERSION_SOURCE);
        public static final TokenClientParam FORM = new TokenClientParam(SP_FORM);
        public static final TokenClientParam FORM_CODING = new TokenClientParam(SP_FORM_CODING);
        public static final UriClientParam FORM_CODING_SYSTEM = new UriClientParam(SP_FORM_CODING_SYSTEM);
        public static final StringClientParam FORM_CODING_VERSION = new StringClientParam(SP_FORM_CODING_VERSION);
        public static final StringClientParam FORM_CODING_CODE = new StringClientParam(SP_FORM_CODING_CODE);
        public static final StringClientParam FORM_CODING_DISPLAY = new StringClientParam(SP_FORM_CODING_DISPLAY);
        public static final TokenClientParam FORM_CODING_USERSELECTED = new TokenClientParam(SP_FORM_CODING_USERSELECTED);
        public static final StringClientParam FORM_TEXT = new StringClientParam(SP_FORM_TEXT);

        public static final String FIELD_STRENGTHTEXT = "strengthText";
        public static final String FIELD_SUBSTANCE = "substance";
        public static final String FIELD_STRENGTHVERSION = "strengthVersion";
        public static final String FIELD_FORMVERSION = "formVersion";
        public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
        public static final String FIELD_FORM = "form";

        /**
         * Passes null, so a new Product starts on an empty _Product.
         */
        public Product() {
            this(null);
        }

        public Product(CuraIntMedicationFHIR._Product fhir) {
            // A null argument is replaced with a fresh _Product, so fhir is never null inside this
            // wrapper. That fresh object belongs to no resource until it is passed to
            // CuraIntMedication.setProduct.
            super(fhir != null ? fhir : new CuraIntMedicationFHIR._Product());
        }

        public String getStrengthText() {
            // Unwraps the stored StringDt to its plain String value.
            return fhir._getStrengthText().getValue();
        }

        public Product setStrengthText(String theValue) {
            // Null clears the element rather than storing a StringDt that has no value.
            fhir._setStrengthText(theValue != null ? new StringDt(theValue) : null);
            return this;
        }

        /**
         * Copies each StringDt's value into a new list, keeps null entries as null, and returns
         * the list unmodifiable, so edits must go through setSubstances or addSubstance. For
         * stored values ["a", null] it returns ["a", null].
         */
        public List<String> getSubstances() {
            List<StringDt> theList = fhir._getSubstance();
            List<String> retList = new ArrayList<>();
            for (StringDt fhirObj : theList) {
                retList.add(fhirObj != null ? fhirObj.getValue() : null);
            }
            return Collections.unmodifiableList(retList);
        }

        /**
         * A null list clears the element, while an empty list stores an empty list. Null entries
         * inside the list are kept as null, not dropped, so positions line up with the input.
         */
        public Product setSubstances(List<String> curaList) {
            if (curaList == null) {
                fhir._setSubstance(null);
                return this;
            }
            List<StringDt> theList = new ArrayList<>();
            for (String curaObj : curaList) {
                theList.add((curaObj != null ? new StringDt(curaObj) : null));
            }
            fhir._setSubstance(theList);
            return this;
        }

        public Product addSubstance(String curaObj) {
            // Appends to the list that _getSubstance returns instead of rebuilding it. Earlier
            // entries keep their order, and duplicates are allowed.
            fhir._getSubstance().add((curaObj != null ? new StringDt(curaObj) : null));
            return this;
        }

        /**
         * Hands back the QuantityDt exactly as _getStrengthQuantity returns it, without the
         * wrapper that the version getters add.
         */
        public QuantityDt getStrengthQuantity() {
            return fhir._getStrengthQuantity();
        }

        public Product setStrengthQuantity(QuantityDt theValue) {
            fhir._setStrengthQuantity(theValue);
            return this;
        }

        public FmkStrengthSourceAndValidity getStrengthVersion() {
            // Builds a new FmkStrengthSourceAndValidity around the stored datatype on every call,
            // so two calls give two distinct wrapper objects.
            return new FmkStrengthSourceAndValidity(fhir._getStrengthVersion());
        }

        public Product setStrengthVersion(FmkStrengthSourceAndValidity theValue) {
            // Stores the wrapper's base datatype rather than the wrapper itself, and null clears
            // the element.
            fhir._setStrengthVersion(theValue != null ? theValue.getBaseDt() : null);
            return this;
        }

        public FmkFormSourceAndValidity getFormVersion() {
            // Like getStrengthVersion, this returns a new wrapper on each call.
            return new FmkFormSourceAndValidity(fhir._getFormVersion());
        }

        public Product setFormVersion(FmkFormSourceAndValidity theValue) {
            // Unwraps to the base datatype before storing, and null clears the form version.
            fhir._setFormVersion(theValue != null ? theValue.getBaseDt() : null);
            return this;
        }

        /**
         * Returned as _getForm gives it, with no wrapper.
         */
        public CodeableConceptDt getForm() {
            return fhir._getForm();
        }

        public Product setForm(CodeableConceptDt theValue) {
            fhir._setForm(theValue);
            return this;
        }

    }

    /**
     * Passes null, so the no-argument instance starts on a new CuraIntMedicationFHIR and then gets
     * the profile stamped by registerProfile.
     */
    public CuraIntMedication() {
        this(null);
    }

    public CuraIntMedication(CuraIntMedicationFHIR curaIntMedicationFHIR) {
        // Null is swapped for a new resource before super receives it, so fhir is set before
        // registerProfile reads its meta.
        super((curaIntMedicationFHIR != null ? curaIntMedicationFHIR : new CuraIntMedicationFHIR()));
        registerProfile();
    }

    private void registerProfile() {
        // Turns the profile URI datatypes into strings so they can be compared with FHIR_PROFILE
        // through contains.
        List<String> profiles = fhir.getMeta().getProfile().stream().map((t) -> t.getValue()).collect(Collectors.toList());
        // Empty meta: stamp this wrapper's profile, so a fresh resource ends with exactly one
        // profile entry.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }
        // Already tagged, possibly alongside other profiles: meta is left alone, so wrapping the
        // same resource twice never adds a duplicate entry.
        if (profiles.contains(getFhirProfile())) {
            return;
        }
        // Profiles are present but this one is missing. For meta holding only some other profile
        // URL, the constructor throws and no wrapper is returned.
        throw new IllegalStateException("Main profile not among profiles " + profiles);
    }

    @Override
    public Reference<CuraIntMedication> getReference() {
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

    public FmkCodeSourceAndValidity getCodeVersion() {
        // Each call builds a new FmkCodeSourceAndValidity around the stored code version datatype.
        return new FmkCodeSourceAndValidity(fhir._getCodeVersion());
    }

    public CuraIntMedication setCodeVersion(FmkCodeSourceAndValidity theValue) {
        // Stores the wrapper's base datatype, and null clears the code version.
        fhir._setCodeVersion(theValue != null ? theValue.getBaseDt() : null);
        return this;
    }

    public CodeableConceptDt getCode() {
        // The CodeableConceptDt comes back unwrapped, as _getCode returns it.
        return fhir._getCode();
    }

    public CuraIntMedication setCode(CodeableConceptDt theValue) {
        fhir._setCode(theValue);
        return this;
    }

    public Product getProduct() {
        // Wraps whatever _getProduct returns. When that is null, the Product constructor
        // substitutes a new _Product that this resource does not hold, so changes made through it
        // are kept only after setProduct is called with it.
        return new Product(fhir._getProduct());
    }

    public CuraIntMedication setProduct(Product theValue) {
        // Stores theValue.getBaseDt(), the underlying _Product, and null clears the product.
        fhir._setProduct(theValue != null ? theValue.getBaseDt() : null);
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Answered entirely by the wrapped resource's own getFieldValuesForSearchParam.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Registers 34 entries: "_id" mapped to RES_ID, the 11 top-level SP_ names and the 22 Product
     * SP_ names. Each key is a distinct string, so no put replaces an earlier one. It runs only
     * from getClientParamMap, under the class lock.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_CODEVERSION_DATE, CODEVERSION_DATE);
        clientParamMap.put(SP_CODEVERSION_YEARANDWEEK, CODEVERSION_YEARANDWEEK);
        clientParamMap.put(SP_CODEVERSION_SOURCE, CODEVERSION_SOURCE);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(Product.SP_STRENGTHTEXT, Product.STRENGTHTEXT);
        clientParamMap.put(Product.SP_SUBSTANCE, Product.SUBSTANCE);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY, Product.STRENGTHQUANTITY);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY_VALUE, Product.STRENGTHQUANTITY_VALUE);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY_COMPARATOR, Product.STRENGTHQUANTITY_COMPARATOR);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY_UNIT, Product.STRENGTHQUANTITY_UNIT);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY_SYSTEM, Product.STRENGTHQUANTITY_SYSTEM);
        clientParamMap.put(Product.SP_STRENGTHQUANTITY_CODE, Product.STRENGTHQUANTITY_CODE);
        clientParamMap.put(Product.SP_STRENGTHVERSION_DATE, Product.STRENGTHVERSION_DATE);
        clientParamMap.put(Product.SP_STRENGTHVERSION_YEARANDWEEK, Product.STRENGTHVERSION_YEARANDWEEK);
        clientParamMap.put(Product.SP_STRENGTHVERSION_SOURCE, Product.STRENGTHVERSION_SOURCE);
        clientParamMap.put(Product.SP_FORMVERSION_DATE, Product.FORMVERSION_DATE);
        clientParamMap.put(Product.SP_FORMVERSION_YEARANDWEEK, Product.FORMVERSION_YEARANDWEEK);
        clientParamMap.put(Product.SP_FORMVERSION_SOURCE, Product.FORMVERSION_SOURCE);
        clientParamMap.put(Product.SP_FORM, Product.FORM);
        clientParamMap.put(Product.SP_FORM_CODING, Product.FORM_CODING);
        clientParamMap.put(Product.SP_FORM_CODING_SYSTEM, Product.FORM_CODING_SYSTEM);
        clientParamMap.put(Product.SP_FORM_CODING_VERSION, Product.FORM_CODING_VERSION);
        clientParamMap.put(Product.SP_FORM_CODING_CODE, Product.FORM_CODING_CODE);
        clientParamMap.put(Product.SP_FORM_CODING_DISPLAY, Product.FORM_CODING_DISPLAY);
        clientParamMap.put(Product.SP_FORM_CODING_USERSELECTED, Product.FORM_CODING_USERSELECTED);
        clientParamMap.put(Product.SP_FORM_TEXT, Product.FORM_TEXT);
    }

    public static synchronized Map<String, IParam> getClientParamMap() {
        // Lazy init under the class lock: the map is built once and no thread sees it before it is
        // filled. The map is built on first use rather than in a static initializer, so the client
        // param constants further down are already set when it runs.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Returns a read-only view on each call. The backing map is the one built once, and
        // callers cannot change it.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Looks up the exact SP_ string. For example, "product.form.text" yields
        // Product.FORM_TEXT, and a name not in the map yields null.
        return getClientParamMap().get(searchParam);
    }
    /**
     * Null until the first getClientParamMap call, and assigned only inside initClientParamMap
     * while the class lock is held.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Client params for the top-level search names. CODE, CODE_CODING and CODE_CODING_USERSELECTED
     * are tokens, CODE_CODING_SYSTEM is a URI and the rest are strings, which fixes the criteria
     * the fluent client allows on each.
     */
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

}
