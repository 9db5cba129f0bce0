/*
 * Defines a profiled FHIR DSTU2 Medication resource for catalogue drug data. It adds ATC and
 * code-version extensions and replaces the inherited code and product elements with its own
 * fields. A nested product block carries form, strength, substance and substitution-group data.
 * setValuesFromMap fills the fields from a parsed map and hands nested product data to _Product,
 * while getFieldValuesForSearchParam turns the filled fields into search strings and forwards
 * codeVersion and product.form names to the nested objects. Inherited accessors for replaced or
 * removed elements throw, so callers use the underscore-prefixed lazy getters and fluent setters.
 * Equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Medication;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.FmkCodeSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name, id and profile literals here repeat FHIR_NAME, FHIR_ID and FHIR_PROFILE below, so a
 * change to one must be made to the other as well.
 */
@ResourceDef(name = "Medication", id = "CuraIntCatalogueMedication", profile = "http://curafhir.dk/p/CuraIntCatalogueMedication")
@Description(value = "Medicine instance used by the integration to DKMA, containing the product information on a specific drug from DKMA(LMS).")
public class CuraIntCatalogueMedicationFHIR extends Medication implements CuraFhirResource {

    public final static String FHIR_ID = "CuraIntCatalogueMedication";
    public static final String FHIR_NAME = "Medication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntCatalogueMedication";

    public static final String FIELD_CODEVERSION = "codeVersion";
    public static final String FIELD_ATC = "atc";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PRODUCT = "product";

    public static final String EXTURL_CODEVERSION = "http://curafhir.dk/x/fmkCodeSourceAndValidity";
    public static final String EXTURL_ATC = "http://curafhir.dk/x/atc";

    @Child(name = "atc", min = 1, max = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Codeable concept containing the ATC code of the drug. System:DKMA_DRUG_ATC_SYSTEM, Code:AtcCode, Display:Not in use")
    @Extension(url = "http://curafhir.dk/x/atc", definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourAtc;
    
    @Child(name = "codeVersion", min = 1, max = 1, type = FmkCodeSourceAndValidityDt.class)
    @Description(shortDefinition = "", value = "Version id for identifying the specific version of the medication catalogue, that this drug information comes from.")
    @Extension(url = "http://curafhir.dk/x/fmkCodeSourceAndValidity", definedLocally = false, isModifier = false)
    protected FmkCodeSourceAndValidityDt ourCodeVersion;

    /**
     * order = -2 is HAPI's Child.REPLACE_PARENT, so this field takes the place of the inherited
     * code element. The inherited getCode and setCode below throw instead of touching it.
     */
    @Child(name = "code", order = -2, min = 0, max = 1, summary = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "class", value = "Codeable concept containing the id and name of the drug. System:DKMA_DRUG_NAME_SYSTEM, Code:DrugId, Display:DrugName")
    protected CodeableConceptDt ourCode;

    /**
     * This also replaces the inherited product element, typed with the nested _Product block
     * instead of the base Product.
     */
    @Child(name = "product", order = -2, min = 0, max = 1, type = _Product.class)
    @Description(shortDefinition = "", value = "Information that only applies to products (not packages)")
    protected _Product ourProduct;

    /**
     * With max = 0 under an inherited element's name, isBrand, manufacturer and package are
     * declared as not allowed in this profile. Nothing in this class assigns these fields.
     */
    @Child(name = "isBrand", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIsBrand;

    @Child(name = "manufacturer", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourManufacturer;

    @Child(name = "package", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPackage;

    @Override
    public boolean isEmpty() {
        // The resource is empty only when the inherited content is empty and all four fields
        // declared here are empty. For example, setting only an ATC coding makes it non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourAtc, ourCodeVersion, ourCode, ourProduct);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The result includes children of the four fields declared here, since only these are
        // handed to ElementUtil.
        return (List) ElementUtil.allPopulatedChildElements(theType, ourAtc, ourCodeVersion, ourCode, ourProduct);
    }

    /**
     * On first call this stores a new empty CodeableConceptDt, so later calls return the same
     * instance and edits made through it stay on the resource. An element created this way and
     * left unfilled still counts as empty in isEmpty.
     */
    public CodeableConceptDt _getAtc() {
        if (ourAtc == null) {
            ourAtc = new CodeableConceptDt();
        }
        return ourAtc;
    }

    /**
     * This replaces the reference outright, null included, and returns this so that setters can be
     * chained.
     */
    public CuraIntCatalogueMedicationFHIR _setAtc(CodeableConceptDt ourAtc) {
        this.ourAtc = ourAtc;
        return this;
    }
    
    /**
     * This uses the same lazy pattern as _getAtc: the first call creates and keeps an empty
     * FmkCodeSourceAndValidityDt.
     */
    public FmkCodeSourceAndValidityDt _getCodeVersion() {
        if (ourCodeVersion == null) {
            ourCodeVersion = new FmkCodeSourceAndValidityDt();
        }
        return ourCodeVersion;
    }

    public CuraIntCatalogueMedicationFHIR _setCodeVersion(FmkCodeSourceAndValidityDt ourCodeVersion) {
        this.ourCodeVersion = ourCodeVersion;
        return this;
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public CuraIntCatalogueMedicationFHIR _setCode(CodeableConceptDt ourCode) {
        this.ourCode = ourCode;
        return this;
    }

    /**
     * This returns the profile's own _Product; the inherited getProduct throws.
     */
    public _Product _getProduct() {
        if (ourProduct == null) {
            ourProduct = new _Product();
        }
        return ourProduct;
    }

    public CuraIntCatalogueMedicationFHIR _setProduct(_Product ourProduct) {
        this.ourProduct = ourProduct;
        return this;
    }

    /**
     * Sets valus from a parsed object
     *
     * @param valueMap
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and the resources under the "contained" key are set before any field is read.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is treated as a MultiValuedMap from extension URL to values.
        // hasExtensions guards every cast below, so a map without extensions yields null arguments
        // instead of a ClassCastException or NullPointerException.
        boolean hasExtensions = valueMap.get("extension") != null;
        // The collection for the ATC URL, or null, is passed with the limit 1 before the value is
        // read. MultiValuedMap.get returns an empty collection for a missing key.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ATC) : null,
                EXTURL_ATC, 1);
        // The containsKey guard keeps iterator().next() from running on an empty collection, which
        // would throw NoSuchElementException. Only the first entry is used, and null is passed
        // when the URL is absent.
        ourAtc = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATC) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ATC).iterator().next() : null,
                CodeableConceptDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CODEVERSION) : null,
                EXTURL_CODEVERSION, 1);
        ourCodeVersion = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CODEVERSION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CODEVERSION).iterator().next() : null,
                FmkCodeSourceAndValidityDt.class, this);
        
        // "code" may arrive as a list or as a single object. For a list, element 0 is used;
        // otherwise the value itself is used.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List)valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("product"), "product", 1);
        ourProduct = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("product") instanceof List ? ((List)valueMap.get("product")).get(0) : valueMap.get("product"), _Product.class, this);

        // This runs after the known fields are read. The two URLs consumed above are passed so
        // that they can be told apart from any other extensions in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{EXTURL_ATC, EXTURL_CODEVERSION}), valueMap);
    }

    /**
     * Get values for a search param by its name
     * @param searchParam
     * @return 
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // A name not matched by the switch leaves this list empty.
        List<String> result = new ArrayList<>();

        switch (searchParam) {
            // Each coding becomes "system|code". For example, system "s" and code "123" give
            // "s|123". With a null system, the concatenation gives "null|123" and "|123" is added
            // as well. The cleanup at the end removes only entries exactly equal to null, "null"
            // or "", so both of those strings stay.
            case "atc":
                if (ourAtc != null) {
                    for (CodingDt cod : ourAtc.getCoding()) {
                        String system = cod.getSystem();
                        result.add(system + "|"+ cod.getCode());
                        if(system == null) {
                            result.add("|"+ cod.getCode());
                        }
                    }
                }
                break;
            case "code":
                if (ourCode != null) {
                    for (CodingDt cod : ourCode.getCoding()) {
                        String system = cod.getSystem();
                        result.add(system + "|"+ cod.getCode());
                        if(system == null) {
                            result.add("|"+ cod.getCode());
                        }
                    }
                }
                break;
            // These three names are delegated with the prefix stripped. For example,
            // "codeVersion.date" becomes "date".
            case "codeVersion.yearAndWeek":
            case "codeVersion.date":
            case "codeVersion.source":
                if (ourCodeVersion != null) {
                    result.addAll(ourCodeVersion.getFieldValuesForSearchParam(searchParam.substring("codeVersion.".length())));
                }
                break;
            case "_id":
                // This returns the id's full string value, and nothing when the id is empty.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            // Only "product.form" is forwarded, and it is passed unchanged because _Product
            // matches the full "product.form". Other "product." names have no case here and give
            // an empty list.
            case "product.form":
                if (ourProduct != null) {
                    result.addAll(ourProduct.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        // Every occurrence of each of the three values is removed, not just the first.
        result.removeAll(Arrays.asList(new String[]{null, "null", ""}));
        return result;
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // This and the following overrides throw for inherited accessors of replaced or removed
        // elements. Callers must use _getCode, _getProduct and the other underscore methods, which
        // read the fields declared in this class.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getManufacturer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setCode(CodeableConceptDt theValue) {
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
    public Medication setPackage(Package theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Medication setProduct(Product theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Package getPackage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Product getProduct() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BooleanDt getIsBrandElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Boolean getIsBrand() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Can be used to corresponding api (wrapper) resource to this resource
     *
     * @return
     */
    @Override
    public CuraIntCatalogueMedication wrap() {
        // Each call builds a new wrapper around this same instance.
        return new CuraIntCatalogueMedication(this);
    }

    /**
     * Product info
     */
    @Block()
    public static class _Product extends Medication.Product implements CuraFhirDataType {

        public static final String FIELD_STRENGTHTEXT = "strengthText";
        public static final String EXTURL_STRENGTHTEXT = "http://curafhir.dk/x/strengthText";
        public static final String FIELD_SUBSTANCE = "substance";
        public static final String EXTURL_SUBSTANCE = "http://curafhir.dk/x/substance";
        public static final String FIELD_SUBSTITUTIONGROUP = "substitutionGroup";
        public static final String EXTURL_SUBSTITUTIONGROUP = "http://curafhir.dk/x/Product/substitutionGroup";
        public static final String EXTURL_STRENGTHQUANTITY = "http://curafhir.dk/x/strengthQuantity";
        public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
        public static final String FIELD_FORM = "form";

        /**
         * The form is bound to the drug-form value set and replaces the inherited form, because
         * order is -2. The inherited getForm and setForm throw.
         */
        @Child(name = "form", order = -2, min = 0, max = 1, type = CodeableConceptDt.class)
        @Description(shortDefinition = "", value = "Describes the form of the item. Powder; tablets; carton")
        protected BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> ourForm;

        @Child(name = "strengthText", min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "Strength on medication order")
        @Extension(url = "http://curafhir.dk/x/strengthText", definedLocally = false, isModifier = false)
        protected StringDt ourStrengthText;

        @Child(name = "strengthQuantity", min = 0, max = 1, type = QuantityDt.class)
        @Description(shortDefinition = "", value = "Strength and quantity of the medication")
        @Extension(url = "http://curafhir.dk/x/strengthQuantity", definedLocally = false, isModifier = false)
        protected QuantityDt ourStrengthQuantity;
        
        /**
         * max = -1 allows any number of substances. This is the only extension in the block read
         * without a size limit.
         */
        @Child(name = "substance", min = 0, max = -1, type = StringDt.class)
        @Description(shortDefinition = "", value = "Substance on medication order")
        @Extension(url = "http://curafhir.dk/x/substance", definedLocally = false, isModifier = false)
        protected List<StringDt> ourSubstance;

        @Child(name = "substitutionGroup", min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "The medication is allowed to be substituted by medication within the same substitution group.")
        @Extension(url = "http://curafhir.dk/x/Product/substitutionGroup", definedLocally = false, isModifier = false)
        protected StringDt ourSubstitutionGroup;

        /**
         * With max = 0, the inherited batch and ingredient elements are declared as not allowed in
         * this block.
         */
        @Child(name = "batch", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourBatch;

        @Child(name = "ingredient", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourIngredient;
        
        @Override
        public boolean isEmpty() {
            // The block is empty only when the inherited content and all five fields declared here
            // are empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourStrengthText, ourSubstance, ourSubstitutionGroup, ourStrengthQuantity, ourForm);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List) ElementUtil.allPopulatedChildElements(theType, ourStrengthText, ourSubstance, ourSubstitutionGroup, ourStrengthQuantity, ourForm);
        }

        public StringDt _getStrengthText() {
            if (ourStrengthText == null) {
                ourStrengthText = new StringDt();
            }
            return ourStrengthText;
        }

        public _Product _setStrengthText(StringDt ourStrengthText) {
            this.ourStrengthText = ourStrengthText;
            return this;
        }

        /**
         * The first call stores a new empty list, so items added to the returned list stay on the
         * block.
         */
        public List<StringDt> _getSubstance() {
            if (ourSubstance == null) {
                ourSubstance = new ArrayList<>();
            }
            return ourSubstance;
        }

        public _Product _setSubstance(List<StringDt> ourSubstance) {
            this.ourSubstance = ourSubstance;
            return this;
        }
        
        public StringDt _getSubstitutionGroup() {
            if (ourSubstitutionGroup == null) {
                ourSubstitutionGroup = new StringDt();
            }
            return ourSubstitutionGroup;
        }

        public _Product _setSubstitutionGroup(StringDt ourSubstitutionGroup) {
            this.ourSubstitutionGroup = ourSubstitutionGroup;
            return this;
        }

        public QuantityDt _getStrengthQuantity() {
            if (ourStrengthQuantity == null) {
                ourStrengthQuantity = new QuantityDt();
            }
            return ourStrengthQuantity;
        }

        public _Product _setStrengthQuantity(QuantityDt ourStrengthQuantity) {
            this.ourStrengthQuantity = ourStrengthQuantity;
            return this;
        }
        
        /**
         * A lazily created form gets VALUESET_BINDER, so it keeps the same binding as a parsed
         * form.
         */
        public BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> _getForm() {
            if (ourForm == null) {
                ourForm = new BoundCodeableConceptDt<>(MedicationOrderDrugFormValueSet.VALUESET_BINDER);
            }
            return ourForm;
        }

        public _Product _setForm(BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> ourForm) {
            this.ourForm = ourForm;
            return this;
        }

        /**
         * Sets valus from a parsed object
         *
         * @param valueMap
         * @param parentResource the parent resource containing this field
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id becomes the element-specific id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            boolean hasExtensions = valueMap.get("extension") != null;
            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT) : null,
                    EXTURL_STRENGTHTEXT, 1);
            // parentResource, not this block, is passed as the owning resource, since the block is
            // not a resource itself.
            ourStrengthText = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRENGTHTEXT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT).iterator().next() : null,
                    StringDt.class, parentResource);
            // The whole collection for the substance URL goes to getValueFromObjectInList, with no
            // size check and no take-first step, which fits the unbounded list.
            ourSubstance = ValueFromObjectUtil.getValueFromObjectInList(
                        valueMap,
                        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUBSTANCE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBSTANCE) : null,
                        StringDt.class, parentResource);
             ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBSTITUTIONGROUP) : null,
                    EXTURL_SUBSTITUTIONGROUP, 1);
            ourSubstitutionGroup = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUBSTITUTIONGROUP) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBSTITUTIONGROUP).iterator().next() : null,
                    StringDt.class, parentResource);
             ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY) : null,
                    EXTURL_STRENGTHQUANTITY, 1);
            ourStrengthQuantity = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRENGTHQUANTITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY).iterator().next() : null,
                    QuantityDt.class, parentResource);
            // Like "code" in the outer class, "form" may be a list or a single object, and element
            // 0 is used for a list. It is read through the value-set binder, with no parent
            // resource passed.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("form"), "form", 1);
            ourForm = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get("form") instanceof List ? ((List)valueMap.get("form")).get(0) : valueMap.get("form"), MedicationOrderDrugFormValueSet.VALUESET_BINDER);
            // All four URLs read above are listed as known, including the substance URL.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[]{EXTURL_STRENGTHTEXT, EXTURL_SUBSTANCE, EXTURL_SUBSTITUTIONGROUP, EXTURL_STRENGTHQUANTITY}), valueMap);
        }

        /**
         * Get values for a search param by its name
         * @param searchParam
         * @return 
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();

            // The cases keep the "product." prefix because the outer method passes the full name.
            // Only "product.form" is reached from there.
            switch (searchParam) {
                case "product.strengthText":
                    if(ourStrengthText != null) {
                        // This adds the element's toString() form. The null, "null" and "" cleanup
                        // below then drops that entry when it matches one of those exactly.
                        result.add(ourStrengthText.toString());
                    }
                    break;
                case "product.substance":
                    if(ourSubstance != null) {
                        for(StringDt currDt : ourSubstance) {
                            result.add(currDt.toString());
                        }
                    }
                    break;
                case "product.substitutionGroup":
                    if(ourSubstitutionGroup != null) {
                        result.add(ourSubstitutionGroup.toString());
                    }
                    break;
                case "product.strengthQuantity":
                    if(ourStrengthQuantity != null) {
                        result.add(ourStrengthQuantity.toString());
                    }
                    break;
                case "product.form":
                    if(ourForm != null) {
                        // This uses the same "system|code" format as the outer method: a null
                        // system gives both "null|code" and "|code".
                        for (CodingDt cod : ourForm.getCoding()) {
                            String system = cod.getSystem();
                            result.add(system + "|"+ cod.getCode());
                            if(system == null) {
                                result.add("|"+ cod.getCode());
                            }
                        }
                    }
                    
                    break;
            }
            result.removeAll(Arrays.asList(new String[]{null,"null",""}));
            return result;
        }

        @Deprecated
        @Override
        public CodeableConceptDt getForm() {
            // The inherited form accessors and the batch and ingredient methods throw. Use
            // _getForm and the other underscore methods instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product addBatch(ProductBatch theElement) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Product addIngredient(ProductIngredient theElement) {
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
        public Product setIngredient(List<ProductIngredient> theValue) {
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

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, and the classes must match exactly, so a subclass
        // instance never equals this class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // An instance without an id is unequal to everything but itself, so two unsaved instances
        // never compare equal. Otherwise the ids alone decide.
        if(getId().isEmpty()) return false;
        CuraIntCatalogueMedicationFHIR fhir = (CuraIntCatalogueMedicationFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // The hash is taken from the id only, which keeps it consistent with equals: equal objects
        // have equal ids.
        return Objects.hashCode(getId());
    }
}
