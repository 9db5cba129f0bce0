/*
 * Defines a HAPI FHIR DSTU2 Medication resource for a medication being reordered. It replaces the
 * base code and product children with required ones, adds a dosage-type extension, and hides
 * isBrand, manufacturer and package. setValuesFromMap fills the fields from a parsed map whose
 * "extension" entry is a MultiValuedMap keyed by extension URL, and it hands the product entry to
 * ValueFromObjectUtil as a _Product. getFieldValuesForSearchParam forwards product-prefixed search
 * names to the nested _Product. The inherited accessors for replaced or hidden children throw, so
 * callers must use the underscore-prefixed accessors.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Medication;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraReorderSnapshotMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name stays "Medication", so this serializes as an ordinary Medication. The id
 * and profile strings equal FHIR_ID and FHIR_PROFILE below, and the two places must be kept in
 * step.
 */
@ResourceDef(name = "Medication", id = "CuraReorderSnapshotMedication", profile = "http://curafhir.dk/p/CuraReorderSnapshotMedication" )
@Description(value = "Medication to be reordered.")
public class CuraReorderSnapshotMedicationFHIR extends Medication implements CuraFhirResource {
    /**
     * This URL is the extension's declared URL and also the key looked up in the parsed extension
     * map in setValuesFromMap. It is passed to handleUnknownExtensions as a known URL.
     */
    public static final String EXTURL_DOSAGETYPE = "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType";
    /**
     * Serves as both the child name and the search parameter name handled in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_DOSAGETYPE = "dosageType";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PRODUCT = "product";
    /**
     * These three constants repeat the ResourceDef annotation values above.
     */
    public static final String FHIR_NAME = "Medication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReorderSnapshotMedication";
    public static final String FHIR_ID = "CuraReorderSnapshotMedication";

    /**
     * Each Extension must have one and only one USED data element that contains content.
     */
    @Child(name = FIELD_DOSAGETYPE, min = 1, max = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "Indicates the dosage type of medication order.")
    @Extension(url = EXTURL_DOSAGETYPE, isModifier = false, definedLocally = false)
    protected BoundCodeDt<MedicationOrderDosageTypeValueSet> ourDosageType;

    // Required code of the medication, replacing the base code field.
    @Child(name = FIELD_CODE, summary = true, order = -2, min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(
            shortDefinition = "class",
            value = "Identifies the medication that was administered. The contents of the codeable concept has the following requirements" +
                    "\nRequired Coding1: [code=DrugId, system=DKMA_DRUG_NAME_SYSTEM, display=DrugName]" +
                    "\nRequired Coding2: [code=AtcCode, system=DKMA_DRUG_ATC_SYSTEM, display=Ingredient]")
    protected CodeableConceptDt ourCode;

    // Replaces the base product field with a _Product
    @Child(name = FIELD_PRODUCT, order = -2, min = 1, max=1, type = {_Product.class})
    @Description(shortDefinition = "", value = "Information that only applies to products (not packages)")
    protected _Product ourProduct;

    // Hide the following fields from FHIR
    @Child(name = "isBrand", order = -2, min = 0, max = 0) @Deprecated protected IElement ourIsBrand;
    /**
     * As with isBrand above, min and max of zero keep these base children out of the model. The
     * matching inherited accessors further down throw.
     */
    @Child(name = "manufacturer", order = -2, min = 0, max = 0) @Deprecated protected IElement ourManufacturer;
    @Child(name = "package", order = -2, min = 0, max = 0) @Deprecated protected IElement ourPackage;

    /* *************************
     *
     * HAPI OVERRIDE METHODS
     *
     * *************************
     */

    /**
     * Required to get HAPI to recognise including of extensions in the returned payloads.
     */
    @Override
    public boolean isEmpty() {
        // The resource is empty only when the base content and all three added fields are empty.
        // If the added fields were left out, a resource holding only them would count as empty and
        // could be dropped from output.
        return super.isEmpty() && ElementUtil.isEmpty(
                ourDosageType,
                ourCode,
                ourProduct
        );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the three fields declared here are searched; the base class's children are not
        // consulted. The cast is unchecked because ElementUtil returns an untyped list.
        return (List<T>)ElementUtil.allPopulatedChildElements(theType,
                ourDosageType,
                ourCode,
                ourProduct);
    }

    /**
     * Creates the code lazily with the value-set binder, so a caller can set a value on the
     * result. Later calls return the same instance.
     */
    public BoundCodeDt<MedicationOrderDosageTypeValueSet> _getDosageType() {
        if (ourDosageType == null) {
            ourDosageType = new BoundCodeDt<MedicationOrderDosageTypeValueSet>(MedicationOrderDosageTypeValueSet.VALUESET_BINDER);
        }
        return ourDosageType;
    }


    /**
     * Accepts null. A null dosage type then contributes no values to the dosageType search.
     */
    public CuraReorderSnapshotMedicationFHIR _setDosageType(BoundCodeDt<MedicationOrderDosageTypeValueSet> theValue) {
        ourDosageType = theValue;
        return this;
    }

    /**
     * Creates the code lazily, so callers can add codings without a null check.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null)
            ourCode = new CodeableConceptDt();
        return ourCode;
    }

    public CuraReorderSnapshotMedicationFHIR _setCode(CodeableConceptDt theValue) {
        this.ourCode = theValue;
        return this;
    }

    /**
     * Creates the product block lazily and returns the same instance on later calls.
     */
    public _Product _getProduct() {
        if (ourProduct == null) {
            ourProduct = new _Product();
        }
        return ourProduct;
    }

    public CuraReorderSnapshotMedicationFHIR _setProduct(_Product theValue) {
        this.ourProduct = theValue;
        return this;
    }


    /**
     * Method for populating the fhir resource from a valueMap.
     *
     * @param valueMap Map containing attributes for the resource.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is read first from the map's own id entry.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is expected to be a MultiValuedMap from extension URL to a list of
        // value maps. When it is absent, the steps below pass null.
        boolean extensionsExists = valueMap.get("extension") != null;
        // More than one dosage-type extension is checked against a limit of 1. Null is passed when
        // there is no extension map at all.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGETYPE) : null, EXTURL_DOSAGETYPE, 1);
        // Takes the first entry stored under the dosage-type URL and binds it to the value set.
        // For example, an extension map {dosageTypeUrl: [m1]} passes m1 to the helper. A missing
        // key passes null.
        this.ourDosageType = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionsExists && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGETYPE)
                ? ((List<MultiValuedMap<String, Object>>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGETYPE)).iterator().next() : null, MedicationOrderDosageTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code may arrive either as a single object or as a list. After the size check,
        // element 0 of a list is used, and a plain object is passed as is.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE) , CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRODUCT), FIELD_PRODUCT, 1);
        // Product is parsed the same way as code. This resource is passed as the parent, so the
        // nested block's helpers see the owning resource.
        this.ourProduct = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_PRODUCT) instanceof List ? ((List) valueMap.get(FIELD_PRODUCT)).get(0) : valueMap.get(FIELD_PRODUCT) , _Product.class, this);

        // Listing the dosage-type URL marks it as already consumed. Only other extensions in the
        // map go through the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList( EXTURL_DOSAGETYPE), valueMap);
    }

    /**
     * Interface implementation method for getting a resources field values for a requested search parameter value.
     *
     * @param searchParam The name of the requested search parameter.
     * @return List of strings representing content type and value for the requested fhir search parameter.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();

        // A parameter name that matches no case skips the switch and returns an empty list.
        switch (searchParam) {
            case FIELD_DOSAGETYPE:
                // Adds the raw code value of the dosage type.
                if (ourDosageType != null)
                    result.add(ourDosageType.getValue());
                break;
            // Product form and strength text values come from _Product, which builds them from its
            // own form codings and strength text.
            case FIELD_PRODUCT + ".strengthText":
            // Both names are forwarded unchanged, because _Product matches on the same
            // "product."-prefixed strings.
            case FIELD_PRODUCT + ".form":
                if (ourProduct != null) {
                    result.addAll(ourProduct.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String systemValue = coding.getSystem();
                        // Each coding yields "system|code"; for example, system "s" with code "c"
                        // gives "s|c". When the system is null, "|c" is also added so that a
                        // search on the code alone matches.
                        result.add(systemValue + "|" + coding.getCode());
                        if (systemValue == null)
                            result.add("|" + coding.getCode());
                    }
                }
                break;
            case "_id":
                // An empty id adds nothing, which keeps "_id" searches from matching blank ids.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
        }

        // Strip null and empty values.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }


    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode() {
        // The base code child is replaced by ourCode, so reading or writing it through the
        // inherited accessors throws. Use _getCode and _setCode instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setCode(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /* *************************
     *
     * DUPLICATE DEPRECATED
     *
     * *************************
     */
    @Deprecated
    @Override
    public BooleanDt getIsBrandElement() {
        // Each inherited accessor for a child hidden above throws, so the base fields are never
        // read or written behind the model's back.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Boolean getIsBrand() { throw new UnsupportedOperationException("Deprecated method"); }

    @Deprecated
    @Override
    public ResourceReferenceDt getManufacturer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setIsBrand(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setIsBrand(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setManufacturer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Package getPackage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setPackage(Package thePackage) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Product getProduct() {
        // The base product type is replaced; _getProduct and _setProduct work with the _Product
        // subtype.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setProduct(Product theProduct) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraReorderSnapshotMedication wrap() {
        // The wrapper is built around this same instance.
        return new CuraReorderSnapshotMedication(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the id. Two distinct objects with the same class and the same
        // non-empty id are equal, and a resource whose id is empty equals only itself.
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        CuraReorderSnapshotMedicationFHIR that = (CuraReorderSnapshotMedicationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which matches equals: equal resources share an id and therefore a
        // hash.
        return Objects.hashCode(getId());
    }

    /**
     * Nested block type that replaces Medication.Product. It adds a strength-text extension,
     * overrides form, and hides batch and ingredient.
     */
    @Block
    public static class _Product extends Medication.Product implements CuraFhirDataType {
        /**
         * Serves as both the declared extension URL and the lookup key in the parsed extension
         * map.
         */
        public static final String EXTURL_STRENGTHTEXT = "http://curafhir.dk/x/strengthText";
        public static final String FIELD_STRENGTHTEXT = "strengthText";
        public static final String FIELD_FORM = "form";

        /*
        Hide the following fields from FHIR
         */
        @Child(name = "batch", order = -2, min = 0, max=0) @Deprecated protected IElement ourBatch;
        /**
         * As with batch above, zero cardinality hides ingredient, and the matching inherited
         * accessors throw.
         */
        @Child(name = "ingredient", order = -2, min = 0, max=0) @Deprecated protected IElement ourIngredient;

        /**
         * Each Extension must have one and only one USED data element that contains content.
         */
        @Child(name = FIELD_STRENGTHTEXT, min = 1, max = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "Strength on medication order")
        @Extension(url= EXTURL_STRENGTHTEXT, isModifier = false, definedLocally = false)
        protected StringDt ourStrengthText;

        // Optional form of the product, replacing the base form field.
        @Child(name = FIELD_FORM, order = -2, min = 0, max = 1, type = {CodeableConceptDt.class})
        @Description(shortDefinition = "", value = "Describes the form of the item.  Powder; tablets; carton")
        protected CodeableConceptDt ourForm;

        /* *************************
         *
         * HAPI OVERRIDE METHODS
         *
         * *************************
         */

        /**
         * Required to get HAPI to recognize including of extensions in the returned payloads.
         */
        @Override
        public boolean isEmpty() {
            // The block is empty only when the base content, the strength text and the form are
            // all empty. Otherwise a block holding only these fields could be dropped from output.
            return super.isEmpty() && ElementUtil.isEmpty(
                    ourStrengthText,
                    ourForm
            );
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Reports only the strength text and the form.
            return (List<T>) ElementUtil.allPopulatedChildElements(theType,
                    ourStrengthText,
                    ourForm);
        }

        /**
         * Created lazily, so callers can set a value on the returned instance.
         */
        public StringDt _getStrengthText() {
            if (ourStrengthText == null) {
                ourStrengthText = new StringDt();
            }
            return ourStrengthText;
        }

        public _Product _setStrengthText(StringDt theValue) {
            this.ourStrengthText = theValue;
            return this;
        }

        /**
         * Created lazily, so codings can be added directly.
         */
        public CodeableConceptDt _getForm() {
            if (ourForm == null)
                ourForm = new CodeableConceptDt();
            return ourForm;
        }

        public _Product _setForm(CodeableConceptDt theValue) {
            ourForm = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept as the element id.
            this.setElementSpecificId((ValueFromObjectUtil.getIdFromObject(valueMap)).getIdPart());

            boolean extensionsExists = valueMap.get("extension") != null;
            ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT) : null, EXTURL_STRENGTHTEXT, 1);
            // Reads the first entry under the strength-text URL as a StringDt. The owning
            // resource, not this block, is passed down to the helper.
            ourStrengthText = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsExists && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STRENGTHTEXT)
                    ? ((List<MultiValuedMap<String, Object>>) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT)).iterator().next() : null, StringDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_FORM), FIELD_FORM, 1);
            // The form may be a single object or a list; after the size check, element 0 of a list
            // is used.
            this.ourForm = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_FORM) instanceof List ? ((List) valueMap.get(FIELD_FORM)).get(0) : valueMap.get(FIELD_FORM) , CodeableConceptDt.class, parentResource);

            // The block itself receives leftover extensions, and the owning resource is also
            // passed. The strength-text URL is excluded as already consumed.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList( EXTURL_STRENGTHTEXT), valueMap);
        }

        /**
         * Interface implementation method for getting a resources field values for a requested search parameter value.
         *
         * @param searchParam The name of the requested search parameter.
         * @return List of strings representing content type and value for the requested fhir search parameter.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();

            // The cases use the full "product."-prefixed names because the outer resource forwards
            // the parameter unchanged. FIELD_PRODUCT here resolves to the outer constant
            // "product".
            switch (searchParam) {
                case FIELD_PRODUCT + ".strengthText":
                    // Adds the strength text through toString.
                    if (ourStrengthText != null)
                        result.add(ourStrengthText.toString());
                    break;
                case FIELD_PRODUCT + ".form":
                    if (ourForm != null)
                        for (CodingDt coding : ourForm.getCoding()) {
                            String systemValue = coding.getSystem();
                            result.add(systemValue + "|" + coding.getCode());
                            if (systemValue == null)
                                result.add("|" + coding.getCode());
                        }
                    break;
            }

            // Strip null and empty values.
            result.removeAll(Arrays.asList(null, "null", ""));

            // Null, "null" and empty strings have already been removed before the list is
            // returned.
            return result;
        }


        /* *************************
         *
         * DUPLICATE DEPRECATED
         *
         * *************************
         */

        @Deprecated
        @Override
        public CodeableConceptDt getForm() {
            // The base form is replaced by ourForm; use _getForm and _setForm instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product addBatch(ProductBatch theBatch) {
            // Batch and ingredient are hidden children, so this accessor and every other batch or
            // ingredient accessor below throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product addIngredient(ProductIngredient theIngredient) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product setBatch(List<ProductBatch> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product setForm(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product setIngredient(List<ProductIngredient> theIngredient) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ProductBatch addBatch() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ProductBatch getBatchFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ProductIngredient addIngredient() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public ProductIngredient getIngredientFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List<ProductBatch> getBatch() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List<ProductIngredient> getIngredient() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
