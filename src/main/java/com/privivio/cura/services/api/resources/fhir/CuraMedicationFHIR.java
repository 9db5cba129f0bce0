/*
 * Defines a HAPI FHIR DSTU2 Medication profile that replaces the inherited code and product
 * elements with its own fields and drops isBrand, manufacturer and package, and inside the product
 * it drops ingredient and batch. Data enters through setValuesFromMap, which reads a loosely typed
 * map via ValueFromObjectUtil and converts the product entry into the nested _Product block.
 * _Product reads three extensions keyed by URL and a form bound to a drug-form value set. Callers
 * read and write through the underscore accessors because the inherited ones throw.
 * getFieldValuesForSearchParam turns populated fields into search strings, and equals and hashCode
 * rest on the id alone.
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
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The FHIR_ID, FHIR_NAME and FHIR_PROFILE constants below feed this annotation, so changing one of
 * them changes how the resource type is declared to the FHIR model.
 */
@ResourceDef(id = CuraMedicationFHIR.FHIR_ID, name = CuraMedicationFHIR.FHIR_NAME, profile = CuraMedicationFHIR.FHIR_PROFILE)
@Description(value = "A medication (drug) used from e.g. a CuraMedicationOrder.")
public class CuraMedicationFHIR extends Medication implements CuraFhirResource {

    /**
     * Map keys read by setValuesFromMap, also used as the child element names in the annotations
     * below.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_PRODUCT = "product";
    public static final String FHIR_NAME = "Medication";
    public static final String FHIR_ID = "CuraMedication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedication";

    /**
     * An order of -2 is the value of Child.REPLACE_PARENT, so this declaration takes the place of
     * the inherited code element instead of adding a second one, and max 1 allows a single value.
     */
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = -2, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "class", value = "A code (or set of codes) that specify this medication, or a textual description if no code is available. Usage note: This could be a standard medication code such as a code from RxNorm, SNOMED CT, IDMP etc. It could also be a national or local formulary code, optionally with translations to other code systems.")
    protected CodeableConceptDt ourCode;

    /**
     * Remove elements that we are not supporting
     */
    @Child(name = "isBrand", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIsBrand;
    /**
     * A max of 0 combined with REPLACE_PARENT removes the inherited element from the model,
     * leaving no slot for it; the field itself is not assigned anywhere in this class.
     */
    @Child(name = "manufacturer", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourManufacturer;
    @Child(name = "package", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPackage;

    /**
     * Overriding the product with a Curafied product
     */
    @Child(name = FIELD_PRODUCT, type = _Product.class, order = -2, min = 0, max = 1)
    @Description(value = "Information that only applies to products (not packages)")
    protected _Product ourProduct;

    @Override
    public boolean isEmpty() {
        // The resource is empty only when the inherited parts and both replacing fields are empty.
        // ElementUtil checks content, not just null, so a blank value created by _getCode or
        // _getProduct still counts as empty.
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourCode, ourProduct});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only ourCode and ourProduct are walked here; children held in the parent class are not
        // included.
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourProduct);
    }

    /**
     * Creates an empty concept on first use, so the result is never null and edits to it land in
     * this resource. After that call ourCode is no longer null, so the code branch of
     * getFieldValuesForSearchParam runs, though it adds nothing for an empty coding list.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public CuraMedicationFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Same lazy pattern as _getCode; a new _Product starts with all its fields null.
     */
    public _Product _getProduct() {
        if (ourProduct == null) {
            ourProduct = new _Product();
        }
        return ourProduct;
    }

    public CuraMedicationFHIR _setProduct(_Product theValue) {
        this.ourProduct = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set before the fields, and this object is passed as
        // the parent to each later getValueFromObject call.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");

        //Set field values
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationFHIR.FIELD_CODE), CuraMedicationFHIR.FIELD_CODE, 1);
        // A field may arrive as a single object or as a list. After the size check with limit 1,
        // only element 0 of a list is used, so [c1] and c1 both give c1. A missing key passes null
        // to the helper.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationFHIR.FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationFHIR.FIELD_CODE)).get(0) : valueMap.get(CuraMedicationFHIR.FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationFHIR.FIELD_PRODUCT), CuraMedicationFHIR.FIELD_PRODUCT, 1);
        // Product follows the same single-or-list rule as code, with _Product.class as the target
        // type and this resource as the parent.
        ourProduct = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationFHIR.FIELD_PRODUCT) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationFHIR.FIELD_PRODUCT)).get(0) : valueMap.get(CuraMedicationFHIR.FIELD_PRODUCT), _Product.class, this);

        //Map extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * Returns the strings this resource offers for one search parameter, and any parameter not
     * listed gives an empty list. A null searchParam throws NullPointerException, because a switch
     * on a String dereferences it.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValues = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // getId() returns an id object even when no id is set, so isEmpty, not a null
                // check, decides whether a value is added.
                if (!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }
                break;
            case "code":
                if (ourCode != null) {
                    List<CodingDt> codings = ourCode.getCoding();
                    codings.forEach(coding -> {
                        String system = coding.getSystem();
                        // Each coding becomes system|code, and Java concatenation writes a null
                        // part as the text null. For example, system S and code 123 give S|123.
                        fieldValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            // When there is no system, an extra entry with an empty system part is
                            // added, which is |123 for code 123.
                            fieldValues.add("|" + coding.getCode());
                        }
                    });
                }
                break;
            case "product.form":
                if (ourProduct != null) {
                    // Only product.form is delegated. The strengthText, substance and
                    // strengthQuantity parameters that _Product handles return nothing through
                    // this method, because this switch has no case for them.
                    fieldValues.addAll(ourProduct.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        // Removes every null, every entry that is exactly the text null and every empty string;
        // entries that merely contain null, such as S|null, are kept.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        return fieldValues;
    }

    //Removing functionality
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Each inherited accessor below throws, so callers must use _getCode, _getProduct and the
        // other underscore methods, and the parent's own fields are never filled through these
        // methods.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getManufacturer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setIsBrand(boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setIsBrand(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setManufacturer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setPackage(Package theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Medication setProduct(Product theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Package getPackage() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Product getProduct() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getIsBrandElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getIsBrand() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Additions to the Product
     */
    @Block()
    public static class _Product extends Product implements CuraFhirDataType {

        /**
         * Keys and extension URLs for the product block. Form is read as a plain map field, while
         * strength text, substance and strength quantity are read from the extension map under
         * their URL constants.
         */
        public static final String FIELD_FORM = "form";

        public static final String FIELD_STRENGTHTEXT = "strengthText";
        public static final String EXTURL_STRENGTHTEXT = "http://curafhir.dk/x/strengthText";

        public static final String EXTURL_SUBSTANCE = "http://curafhir.dk/x/substance";
        public static final String FIELD_SUBSTANCE = "substance";

        public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
        public static final String EXTURL_STRENGTHQUANTITY = "http://curafhir.dk/x/strengthQuantity";

        /**
         * Declared with type CodeableConceptDt but held as a concept bound to the drug-form value
         * set; the order of -2 replaces the inherited form element.
         */
        @Child(name = FIELD_FORM, type = CodeableConceptDt.class, order = -2, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Describes the form of the item.  Powder; tablets; carton")
        protected BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> ourForm;

        /**
         * Registered as an extension under EXTURL_STRENGTHTEXT, not as a core element, and allows
         * one value.
         */
        @Child(name = FIELD_STRENGTHTEXT, type = StringDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Strength on medication order")
        @Extension(url = EXTURL_STRENGTHTEXT, definedLocally = false, isModifier = false)
        protected StringDt ourStrengthText;

        /**
         * This is the only repeating child: MAX_UNLIMITED lets any number of substance strings be
         * stored, while the other two extensions allow one value each.
         */
        @Child(name = FIELD_SUBSTANCE, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
        @Description(shortDefinition = "", value = "Substance on medication order")
        @Extension(url = EXTURL_SUBSTANCE, definedLocally = false, isModifier = false)
        protected List<StringDt> ourSubstance;

        @Child(name = FIELD_STRENGTHQUANTITY, type = QuantityDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Strength and quantity of the medication")
        @Extension(url = EXTURL_STRENGTHQUANTITY, definedLocally = false, isModifier = false)
        protected QuantityDt ourStrengthQuantity;

        public _Product() {
            super();
        }

        @Override
        public boolean isEmpty() {
            // Checks all four added fields together with the inherited product parts; the block is
            // empty only if every one of them is empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourStrengthText, ourSubstance, ourStrengthQuantity, ourForm);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourStrengthText, ourSubstance, ourStrengthQuantity, ourForm);
        }

        /**
         * Each lazy getter in this block stores an empty value on the first call and returns that
         * same object on later calls.
         */
        public StringDt _getStrengthText() {
            if (ourStrengthText == null) {
                ourStrengthText = new StringDt();
            }
            return ourStrengthText;
        }

        public _Product _setStrengthText(StringDt strengthtext) {
            this.ourStrengthText = strengthtext;
            return this;
        }

        /**
         * The stored list itself is returned, so adding to it adds substances; _setSubstance
         * replaces the whole list, and it accepts null.
         */
        public List<StringDt> _getSubstance() {
            if (ourSubstance == null) {
                ourSubstance = new ArrayList<StringDt>();
            }
            return ourSubstance;
        }

        public _Product _setSubstance(List<StringDt> substance) {
            this.ourSubstance = substance;
            return this;
        }

        public QuantityDt _getStrengthQuantity() {
            if (ourStrengthQuantity == null) {
                ourStrengthQuantity = new QuantityDt();
            }
            return ourStrengthQuantity;
        }

        public _Product _setStrengthQuantity(QuantityDt strengththquantity) {
            this.ourStrengthQuantity = strengththquantity;
            return this;
        }

        public BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> _getForm() {
            if (ourForm == null) {
                // A new form is built with VALUESET_BINDER, so it carries the same binding as a
                // form read from a map.
                ourForm = new BoundCodeableConceptDt<>(MedicationOrderDrugFormValueSet.VALUESET_BINDER);
            }
            return ourForm;
        }

        public _Product _setForm(BoundCodeableConceptDt<MedicationOrderDrugFormValueSet> theValue) {
            this.ourForm = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

            // The element id takes only the id part of the map's id, not the full id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            //Extensions
            MultiValuedMap extensionsMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;
            // Extensions arrive as a MultiValuedMap keyed by URL. When the extension key is
            // absent, extensionsMap is null and every lookup below checks for that.
            ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(_Product.EXTURL_STRENGTHTEXT) : null, _Product.EXTURL_STRENGTHTEXT, 1);
            // Only the first value under the strength text URL is read, after the size check with
            // limit 1. The cast assumes the collection stored for that key is a List.
            ourStrengthText = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(_Product.EXTURL_STRENGTHTEXT) ? ((List<Object>) extensionsMap.get(_Product.EXTURL_STRENGTHTEXT)).iterator().next() : null, StringDt.class, parentResource);
            // Every value under the substance URL is passed through, so all substance strings are
            // converted, with no size check.
            ourSubstance = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionsMap != null && extensionsMap.containsKey(_Product.EXTURL_SUBSTANCE) ? extensionsMap.get(_Product.EXTURL_SUBSTANCE) : null, StringDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(extensionsMap != null ? extensionsMap.get(_Product.EXTURL_STRENGTHQUANTITY) : null, _Product.EXTURL_STRENGTHQUANTITY, 1);
            // Strength quantity uses the same first-value rule as strength text, converted to
            // QuantityDt with the parent resource.
            ourStrengthQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMap != null && extensionsMap.containsKey(_Product.EXTURL_STRENGTHQUANTITY) ? ((List<Object>) extensionsMap.get(_Product.EXTURL_STRENGTHQUANTITY)).iterator().next() : null, QuantityDt.class, parentResource);

            //Field values
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(_Product.FIELD_FORM), _Product.FIELD_FORM, 1);
            // Form uses the single-or-list rule of the resource fields but goes through the
            // bound-concept helper with the drug-form binder, and no parent resource is passed.
            ourForm = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(_Product.FIELD_FORM) instanceof List ? ((List<Object>) valueMap.get(_Product.FIELD_FORM)).get(0) : valueMap.get(_Product.FIELD_FORM), MedicationOrderDrugFormValueSet.VALUESET_BINDER);

            //Handle unknown extensions
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[]{_Product.EXTURL_STRENGTHTEXT, _Product.EXTURL_SUBSTANCE, _Product.EXTURL_STRENGTHQUANTITY}), valueMap);
        }

        /**
         * Handles four product.* parameters. Of these, only product.form is reached through the
         * resource-level method.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> fieldValues = new ArrayList<>();
            switch (searchParam) {
                case "product.strengthText":
                    if (ourStrengthText != null) {
                        // Strength text, substances and strength quantity are added through the
                        // datatype's toString, while form is encoded as system|code in the same
                        // way as the resource's code.
                        fieldValues.add(ourStrengthText.toString());
                    }
                    break;
                case "product.substance":
                    if (ourSubstance != null) {
                        ourSubstance.forEach(substance -> {
                            fieldValues.add(substance.toString());
                        });
                    }
                    break;
                case "product.strengthQuantity":
                    if (ourStrengthQuantity != null) {
                        fieldValues.add(ourStrengthQuantity.toString());
                    }
                    break;
                case "product.form":
                    if (ourForm != null) {
                        List<CodingDt> codings = ourForm.getCoding();
                        codings.forEach(coding -> {
                            String system = coding.getSystem();
                            fieldValues.add(system + "|" + coding.getCode());
                            if (system == null) {
                                fieldValues.add("|" + coding.getCode());
                            }
                        });
                    }
                    break;
            }
            // Applies the same null, null-text and empty-string filtering as the resource-level
            // method.
            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        //Removing functionality
        @Override
        @Deprecated
        public CodeableConceptDt getForm() {
            // As on the resource, the inherited product accessors throw, so callers must use the
            // underscore methods of this block.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Product addBatch(ProductBatch theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Product addIngredient(ProductIngredient theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Product setBatch(List<ProductBatch> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Product setForm(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Product setIngredient(List<ProductIngredient> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ProductBatch addBatch() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ProductBatch getBatchFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ProductIngredient addIngredient() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ProductIngredient getIngredientFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ProductBatch> getBatch() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List<ProductIngredient> getIngredient() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Remove elements that we are not supporting
         */
        @Child(name = "ingredient", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourIngredient;
        /**
         * Ingredient and batch are removed from the product model in the same way isBrand,
         * manufacturer and package are removed from the resource.
         */
        @Child(name = "batch", min = 0, max = 0, order = Child.REPLACE_PARENT)
        @Deprecated
        protected IElement ourBatch;
    }

    /**
     * Wraps this object itself in a CuraMedication.
     */
    @Override
    public CuraMedication wrap() {
        return new CuraMedication(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A resource without an id equals only itself, even when another instance also has no id
        // and holds the same content.
        if (getId().isEmpty()) return false;
        CuraMedicationFHIR that = (CuraMedicationFHIR) o;
        // Equality uses the id alone, so two instances with the same id are equal whatever their
        // code or product hold.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash follows the same id, so equal objects share a hash code. Changing the id after
        // the object is placed in a hash-based set or map changes its hash code.
        return Objects.hashCode(getId());
    }
}
