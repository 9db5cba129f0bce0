/*
 * Wraps a generated Medication resource object in a typed facade that reads and writes its
 * elements, and adds the lookup tables used to build client searches against it. Construction
 * ensures the resource's meta lists the CuraIntAdmMedication profile, or rejects the resource if
 * it names other profiles but not this one. Top-level getters and setters pass straight through to
 * the wrapped `fhir` object. Composite elements are re-wrapped in their own wrapper types on read
 * and unwrapped to their base element on write. Static search-parameter strings and client
 * parameter objects are tied together by a lazily built map from dotted path to client parameter,
 * which getClientParam consults.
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
import com.privivio.cura.services.api.resources.fhir.CuraIntAdmMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkFormSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkStrengthSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The wrapped resource is held in the inherited `fhir` field. Each setter returns this, so calls
 * can be chained.
 */
public class CuraIntAdmMedication extends FhirWrapper<CuraIntAdmMedicationFHIR> {

    /**
     * Resource type name returned by getFhirName.
     */
    public static final String FHIR_NAME = "Medication";
    /**
     * Identifier returned by getFhirId, distinct from the resource type name above.
     */
    public static final String FHIR_ID = "CuraIntAdmMedication";
    /**
     * Profile URL that registerProfile adds to, or requires in, the resource meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntAdmMedication";

    /**
     * Collects the meta profiles as plain strings and then takes one of three paths. With no
     * profiles it adds getFhirProfile(). If that profile is already present it does nothing. If
     * other profiles are present without it, it throws. Example: empty meta ends as
     * [FHIR_PROFILE]; meta [FHIR_PROFILE, X] is left as is; meta [X] throws IllegalStateException.
     */
    private void registerProfile() {
        // The meta holds typed profile elements, so each is reduced to its string value before the
        // contains check below can compare strings.
        final List<String> aProfiles = this.fhir.getMeta().getProfile().stream().map(p-> p.getValue()).collect(Collectors.toList());
        if (aProfiles.isEmpty()) {
            this.fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // Extra profiles are tolerated as long as the main profile is among them; nothing is
            // removed or reordered.
            if (!aProfiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + aProfiles);
            }
        }
    }

    // Search parameters
    @SearchParamDefinition(name = "Medication-code", path = "Medication.code")
    public static final String SP_CODE = "code";
    /**
     * Each SP_ value is the element path relative to Medication, and the same string serves as a
     * key in clientParamMap. Renaming one without the other makes getClientParam return null for
     * that path.
     */
    @SearchParamDefinition(name = "Medication-codeVersion-date", path = "Medication.codeVersion.date")
    public static final String SP_CODEVERSION_DATE = "codeVersion.date";
    @SearchParamDefinition(name = "Medication-codeVersion-source", path = "Medication.codeVersion.source")
    public static final String SP_CODEVERSION_SOURCE = "codeVersion.source";
    @SearchParamDefinition(name = "Medication-codeVersion-yearAndWeek", path = "Medication.codeVersion.yearAndWeek")
    public static final String SP_CODEVERSION_YEARANDWEEK = "codeVersion.yearAndWeek";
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

    // Fields per element
    public static final String FIELD_CODEVERSION = "codeVersion";
    /**
     * Plain element names of the resource, without any path prefix.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PRODUCT = "product";

    // Parameters.
    public static final StringClientParam CODEVERSION_DATE = new StringClientParam("codeVersion.date");
    public static final StringClientParam CODEVERSION_YEARANDWEEK = new StringClientParam("codeVersion.yearAndWeek");
    public static final StringClientParam CODEVERSION_SOURCE = new StringClientParam("codeVersion.source");
    /**
     * The parameter type follows the element: token for the coded concept, its codings and the
     * userSelected flag; uri for the coding system; string for the rest. Each is built from the
     * same path string as its SP_ counterpart.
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
     * Delegates with null, so the wrapper gets a fresh, empty resource that then receives the
     * profile.
     */
    public CuraIntAdmMedication() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource, so `fhir` is never null afterwards.
     * registerProfile runs only after super has stored the resource. It can throw
     * IllegalStateException for a resource whose meta lists profiles that do not include
     * FHIR_PROFILE.
     */
    public CuraIntAdmMedication(CuraIntAdmMedicationFHIR aMedication) {
        super(aMedication == null ? new CuraIntAdmMedicationFHIR() : aMedication);
        registerProfile();
    }

    @Override
    public Reference<CuraIntAdmMedication> getReference() {
        // Builds a Reference that points at this wrapper instance.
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
     * Returns a new wrapper on each call around whatever the resource currently holds for
     * codeVersion. Two calls give two distinct wrapper objects.
     */
    public FmkCodeSourceAndValidity getCodeVersion() {
        return new FmkCodeSourceAndValidity(fhir._getCodeVersion());
    }

    /**
     * Null is passed through so the element is cleared. Otherwise the wrapper is unwrapped to its
     * base element before it is stored.
     */
    public CuraIntAdmMedication setCodeVersion(FmkCodeSourceAndValidity theValue) {
        fhir._setCodeVersion(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns the resource's CodeableConceptDt itself, with no wrapper in between.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    public CuraIntAdmMedication setCode(CodeableConceptDt theValue) {
        fhir._setCode(theValue);
        return this;
    }

    /**
     * Like getCodeVersion, creates a new Product wrapper on each call. If the resource yields null
     * here, the Product constructor substitutes an empty _Product, so the result is never null.
     */
    public Product getProduct() {
        return new Product(fhir._getProduct());
    }

    /**
     * A null product clears the element. Otherwise the underlying _Product behind the wrapper is
     * stored.
     */
    public CuraIntAdmMedication setProduct(Product theValue) {
        fhir._setProduct(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Answers straight from the wrapped resource. Keys are expected in the same dotted form as the
     * SP_ constants.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        return fhir.getFieldValuesForSearchParam(theSearchParam);
    }

    //////////////////////////////////////////////
    // Substructures
    //

    public static class Product extends DtWrapper<CuraIntAdmMedicationFHIR._Product> {

        // Search parameters
        @SearchParamDefinition(name = "Medication-product-form", path = "Medication.product.form")
        public static final String SP_FORM = "product.form";
        /**
         * Product paths carry the "product." prefix, so they sit in the same key space as the
         * top-level SP_ values and can share one clientParamMap.
         */
        @SearchParamDefinition(name = "Medication-product-formValidity-date", path = "Medication.product.formValidity.date")
        public static final String SP_FORMVALIDITY_DATE = "product.formValidity.date";
        @SearchParamDefinition(name = "Medication-product-formValidity-source", path = "Medication.product.formValidity.source")
        public static final String SP_FORMVALIDITY_SOURCE = "product.formValidity.source";
        @SearchParamDefinition(name = "Medication-product-formValidity-yearAndWeek", path = "Medication.product.formValidity.yearAndWeek")
        public static final String SP_FORMVALIDITY_YEARANDWEEK = "product.formValidity.yearAndWeek";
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
        @SearchParamDefinition(name = "Medication-product-strengthQuantity", path = "Medication.product.strengthQuantity")
        public static final String SP_STRENGTHQUANTITY = "product.strengthQuantity";
        @SearchParamDefinition(name = "Medication-product-strengthQuantity-code", path = "Medication.product.strengthQuantity.code")
        public static final String SP_STRENGTHQUANTITY_CODE = "product.strengthQuantity.code";
        @SearchParamDefinition(name = "Medication-product-strengthQuantity-comparator", path = "Medication.product.strengthQuantity.comparator")
        public static final String SP_STRENGTHQUANTITY_COMPARATOR = "product.strengthQuantity.comparator";
        @SearchParamDefinition(name = "Medication-product-strengthQuantity-system", path = "Medication.product.strengthQuantity.system")
        public static final String SP_STRENGTHQUANTITY_SYSTEM = "product.strengthQuantity.system";
        @SearchParamDefinition(name = "Medication-product-strengthQuantity-unit", path = "Medication.product.strengthQuantity.unit")
        public static final String SP_STRENGTHQUANTITY_UNIT = "product.strengthQuantity.unit";
        @SearchParamDefinition(name = "Medication-product-strengthQuantity-value", path = "Medication.product.strengthQuantity.value")
        public static final String SP_STRENGTHQUANTITY_VALUE = "product.strengthQuantity.value";
        @SearchParamDefinition(name = "Medication-product-strengthText", path = "Medication.product.strengthText")
        public static final String SP_STRENGTHTEXT = "product.strengthText";
        @SearchParamDefinition(name = "Medication-product-strengthValidity-date", path = "Medication.product.strengthValidity.date")
        public static final String SP_STRENGTHVALIDITY_DATE = "product.strengthValidity.date";
        @SearchParamDefinition(name = "Medication-product-strengthValidity-source", path = "Medication.product.strengthValidity.source")
        public static final String SP_STRENGTHVALIDITY_SOURCE = "product.strengthValidity.source";
        @SearchParamDefinition(name = "Medication-product-strengthValidity-yearAndWeek", path = "Medication.product.strengthValidity.yearAndWeek")
        public static final String SP_STRENGTHVALIDITY_YEARANDWEEK = "product.strengthValidity.yearAndWeek";

        // Fields per element
        public static final String FIELD_FORMVALIDITY = "formValidity";
        /**
         * Element names inside product, again without prefix.
         */
        public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
        public static final String FIELD_STRENGTHTEXT = "strengthText";
        public static final String FIELD_STRENGTHVALIDITY = "strengthValidity";
        public static final String FIELD_FORM = "form";

        // Parameters.
        public static final StringClientParam FORMVALIDITY_DATE = new StringClientParam("product.formValidity.date");
        public static final StringClientParam FORMVALIDITY_YEARANDWEEK = new StringClientParam("product.formValidity.yearAndWeek");
        public static final StringClientParam FORMVALIDITY_SOURCE = new StringClientParam("product.formValidity.source");
        /**
         * The strength quantity and its value use token parameters and its system a uri parameter.
         * Comparator, unit and code use string parameters.
         */
        public static final TokenClientParam STRENGTHQUANTITY = new TokenClientParam("product.strengthQuantity");
        public static final TokenClientParam STRENGTHQUANTITY_VALUE = new TokenClientParam("product.strengthQuantity.value");
        public static final StringClientParam STRENGTHQUANTITY_COMPARATOR = new StringClientParam("product.strengthQuantity.comparator");
        public static final StringClientParam STRENGTHQUANTITY_UNIT = new StringClientParam("product.strengthQuantity.unit");
        public static final UriClientParam STRENGTHQUANTITY_SYSTEM = new UriClientParam("product.strengthQuantity.system");
        public static final StringClientParam STRENGTHQUANTITY_CODE = new StringClientParam("product.strengthQuantity.code");
        public static final StringClientParam STRENGTHTEXT = new StringClientParam("product.strengthText");
        public static final StringClientParam STRENGTHVALIDITY_DATE = new StringClientParam("product.strengthValidity.date");
        public static final StringClientParam STRENGTHVALIDITY_YEARANDWEEK = new StringClientParam("product.strengthValidity.yearAndWeek");
        public static final StringClientParam STRENGTHVALIDITY_SOURCE = new StringClientParam("product.strengthValidity.source");
        public static final TokenClientParam FORM = new TokenClientParam("product.form");
        public static final TokenClientParam FORM_CODING = new TokenClientParam("product.form.coding");
        public static final UriClientParam FORM_CODING_SYSTEM = new UriClientParam("product.form.coding.system");
        public static final StringClientParam FORM_CODING_VERSION = new StringClientParam("product.form.coding.version");
        public static final StringClientParam FORM_CODING_CODE = new StringClientParam("product.form.coding.code");
        public static final StringClientParam FORM_CODING_DISPLAY = new StringClientParam("product.form.coding.display");
        public static final TokenClientParam FORM_CODING_USERSELECTED = new TokenClientParam("product.form.coding.userSelected");
        public static final StringClientParam FORM_TEXT = new StringClientParam("product.form.text");

        /**
         * Delegates with null, which yields a wrapper over a fresh empty _Product.
         */
        public Product() {
            this(null);
        }

        /**
         * Unlike the top-level constructor, no profile handling happens here. The only guarantee
         * is a non-null underlying _Product.
         */
        public Product(CuraIntAdmMedicationFHIR._Product aProduct) {
            super(aProduct == null ? new CuraIntAdmMedicationFHIR._Product() : aProduct);
        }

        /**
         * New FmkFormSourceAndValidity wrapper per call over the current formValidity element.
         */
        public FmkFormSourceAndValidity getFormValidity() {
            return new FmkFormSourceAndValidity(fhir._getFormValidity());
        }
        /**
         * Null clears formValidity; otherwise the wrapper's base element is stored.
         */
        public Product setFormValidity(FmkFormSourceAndValidity theValue) {
            fhir._setFormValidity(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        /**
         * Returns the stored QuantityDt directly.
         */
        public QuantityDt getStrengthQuantity() {
            return fhir._getStrengthQuantity();
        }
        public Product setStrengthQuantity(QuantityDt theValue) {
            fhir._setStrengthQuantity(theValue);
            return this;
        }
        /**
         * Unwraps the StringDt element to its plain string value.
         */
        public String getStrengthText() {
            return fhir._getStrengthText().getValue();
        }
        public Product setStrengthText(String theValue) {
            // Null clears the element; any other string is boxed in a new StringDt, so callers
            // work only with String.
            fhir._setStrengthText(theValue == null ? null : new StringDt(theValue));
            return this;
        }
        /**
         * New FmkStrengthSourceAndValidity wrapper per call over the current strengthValidity
         * element.
         */
        public FmkStrengthSourceAndValidity getStrengthValidity() {
            return new FmkStrengthSourceAndValidity(fhir._getStrengthValidity());
        }
        /**
         * Same null-clears rule as the other wrapped setters.
         */
        public Product setStrengthValidity(FmkStrengthSourceAndValidity theValue) {
            fhir._setStrengthValidity(theValue == null ? null : theValue.getBaseDt());
            return this;
        }
        /**
         * Returns the form CodeableConceptDt directly, mirroring getCode on the resource.
         */
        public CodeableConceptDt getForm() {
            return fhir._getForm();
        }
        /**
         * Stores the given concept as is, null included.
         */
        public Product setForm(CodeableConceptDt theValue) {
            fhir._setForm(theValue);
            return this;
        }
    }

    //////////////////////////////////////////////
    // Helper structures
    //

    // Map fhirpath -> clientparam.
    private static Map<String, IParam> clientParamMap;

    /**
     * Replaces the static field with a new HashMap and fills it with one entry per searchable
     * path, plus "_id" for the resource id. It is reached only through the synchronized
     * getClientParamMap, which keeps concurrent first calls from building it twice.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();

        // Add entries for the overall entity.
        clientParamMap.put("_id", RES_ID);
        // Top-level keys use the bare paths, matching the SP_ constants of the outer class.
        clientParamMap.put("codeVersion.date", CuraIntAdmMedication.CODEVERSION_DATE);
        clientParamMap.put("codeVersion.yearAndWeek", CuraIntAdmMedication.CODEVERSION_YEARANDWEEK);
        clientParamMap.put("codeVersion.source", CuraIntAdmMedication.CODEVERSION_SOURCE);
        clientParamMap.put("code", CuraIntAdmMedication.CODE);
        clientParamMap.put("code.coding", CuraIntAdmMedication.CODE_CODING);
        clientParamMap.put("code.coding.system", CuraIntAdmMedication.CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CuraIntAdmMedication.CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CuraIntAdmMedication.CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CuraIntAdmMedication.CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CuraIntAdmMedication.CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CuraIntAdmMedication.CODE_TEXT);

        // Add entries for subelements.
        clientParamMap.put("product.formValidity.date", Product.FORMVALIDITY_DATE);
        // Product keys keep the "product." prefix, matching Product's SP_ constants and the names
        // its client params were built with.
        clientParamMap.put("product.formValidity.yearAndWeek", Product.FORMVALIDITY_YEARANDWEEK);
        clientParamMap.put("product.formValidity.source", Product.FORMVALIDITY_SOURCE);
        clientParamMap.put("product.strengthQuantity", Product.STRENGTHQUANTITY);
        clientParamMap.put("product.strengthQuantity.value", Product.STRENGTHQUANTITY_VALUE);
        clientParamMap.put("product.strengthQuantity.comparator", Product.STRENGTHQUANTITY_COMPARATOR);
        clientParamMap.put("product.strengthQuantity.unit", Product.STRENGTHQUANTITY_UNIT);
        clientParamMap.put("product.strengthQuantity.system", Product.STRENGTHQUANTITY_SYSTEM);
        clientParamMap.put("product.strengthQuantity.code", Product.STRENGTHQUANTITY_CODE);
        clientParamMap.put("product.strengthText", Product.STRENGTHTEXT);
        clientParamMap.put("product.strengthValidity.date", Product.STRENGTHVALIDITY_DATE);
        clientParamMap.put("product.strengthValidity.yearAndWeek", Product.STRENGTHVALIDITY_YEARANDWEEK);
        clientParamMap.put("product.strengthValidity.source", Product.STRENGTHVALIDITY_SOURCE);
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
     * Builds the map on the first call and reuses it afterwards, since nothing resets the field.
     * The read-only view stops callers from adding or removing entries. Example:
     * getClientParamMap().get("code.text") gives CODE_TEXT, while a put on the returned map throws
     * UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String theSearchParam) {
        // Plain map lookup, so an unknown path returns null rather than failing. Example:
        // "product.form.coding.code" gives Product.FORM_CODING_CODE, while "product.code" gives
        // null.
        return getClientParamMap().get(theSearchParam);
    }
}
