package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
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
import com.privivio.cura.services.api.resources.fhir.common.FmkFormSourceAndValidityDt;
import com.privivio.cura.services.api.resources.fhir.common.FmkStrengthSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntAdmMedication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A medication administration registered directly in the FMK module in Cura to be synchronized to FMK.
 */
@ResourceDef(
    name = CuraIntAdmMedicationFHIR.FHIR_NAME,
    id = CuraIntAdmMedicationFHIR.FHIR_ID,
    profile = CuraIntAdmMedicationFHIR.FHIR_PROFILE
)
@Description(
    value = "A medication administration registered directly in the FMK module in Cura to be synchronized to FMK."
)
public class CuraIntAdmMedicationFHIR extends Medication implements CuraFhirResource {
  /**
   * The identifier of the resource type
   */
  public static final String FHIR_ID = "CuraIntAdmMedication";
  /**
   * The label of the resource type
   */
  public static final String FHIR_NAME = "Medication";
  /**
   * The URL identifying the profile that this resource implements
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntAdmMedication";
  /**
   * The url identifying the extension carrying the fmk source and date for the drug.
   */
  public static final String EXTURL_CODEVERSION = "http://curafhir.dk/x/fmkCodeSourceAndValidity";
  /**
   * The identifier of the 'code' field
   */
  public static final String FIELD_CODE = "code";
  /**
   * The identifier of the field for the fmkCodeSourceAndValidity extension
   */
  public static final String FIELD_CODEVERSION = "codeVersion";
  /**
   * The identifier of the field for the product fields
   */
  public static final String FIELD_PRODUCT = "product";

  /**
   * Identifies the medication that was administered. The contents of the codeable concept has the following requirements
   * Required Coding1: [code=DrugId, system=DKMA_DRUG_NAME_SYSTEM, display=DrugName]
   * Required Coding2: [code=AtcCode, system=DKMA_DRUG_ATC_SYSTEM, display=Ingredient]
   *                OR
   *                Required Text: [The name of the drug being administrated]
   */
  @Child(name = FIELD_CODE, min = 1, max = 1, summary = true, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
  @Description(
      shortDefinition = "class",
      value = "Identifies the medication that was administered. The contents of the codeable concept has the following requirements\n" +
          "Required Coding1: [code=DrugId, system=DKMA_DRUG_NAME_SYSTEM, display=DrugName]\n" +
          "Required Coding2: [code=AtcCode, system=DKMA_DRUG_ATC_SYSTEM, display=Ingredient]\n" +
          "               OR\n" +
          "               Required Text: [The name of the drug being administrated]")
  protected CodeableConceptDt ourCode;

  /**
   * The fmk source and date for the drug
   */
  @Child(name = FIELD_CODEVERSION, min = 0, max = 1, type = FmkCodeSourceAndValidityDt.class)
  @Description(shortDefinition = "" ,value = "The fmk source and date for the drug")
  @Extension(isModifier = false, definedLocally = false, url = EXTURL_CODEVERSION)
  protected FmkCodeSourceAndValidityDt ourCodeVersion;

  /**
   * Information about the medication drug product. This is only used for storing free text drug effectuations
   */
  @Child(name = FIELD_PRODUCT, min = 0, max = 1, order = Child.REPLACE_PARENT, type = _Product.class)
  @Description(
      shortDefinition = "",
      value = "Information about the medication drug product. This is only used for storing free text drug effectuations"
  )
  protected _Product ourProduct;

  // Hides the inherited isBrand element
  @Child(name = "isBrand", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourIsBrand;

  // Hides the inherited manufacturer element
  @Child(name = "manufacturer", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourManufacturer;

  // Hides the inherited package element
  @Child(name = "package", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourPackage;

  @Override
  public boolean isEmpty() {
    // Besides the inherited content, the resource counts as empty only when the three profile
    // fields are also empty, so a resource holding just a code version is not treated as empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourCodeVersion, ourCode, ourProduct);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Lists only the fields declared here. The hidden inherited elements are never reported.
    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourCodeVersion, ourCode, ourProduct);
  }

  /**
   * Gets the FmkCodeSourceAndValidityDt - creates it if it does not exist
   * @return source and validity
   */
  public FmkCodeSourceAndValidityDt _getCodeVersion() {
    // Lazy creation means that calling this getter alone adds an empty element. isEmpty still
    // reports true until a value is set.
    if (ourCodeVersion == null) {
      ourCodeVersion = new FmkCodeSourceAndValidityDt();
    }
    return ourCodeVersion;
  }

  /**
   * Sets the FmkCodeSourceAndValidityDt
   * @param theValue source and validity
   * @return this source
   */
  public CuraIntAdmMedicationFHIR _setCodeVersion(FmkCodeSourceAndValidityDt theValue) {
    ourCodeVersion = theValue;
    return this;
  }

  /**
   * Gets Codeable concept for the drug  - creates it if it does not exist
   * @return codeable concept for the drug
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  /**
   * Sets codeable concept for the drug
   * @param theValue codeable concept for the drug
   * @return this
   */
  public CuraIntAdmMedicationFHIR _setCode(CodeableConceptDt theValue) {
    ourCode = theValue;
    return this;
  }

  /**
   * Gets Drug product information  - creates it if it does not exist
   * @return Drug product information
   */
  public _Product _getProduct() {
    if (ourProduct == null) {
      ourProduct = new _Product();
    }
    return ourProduct;
  }

  /**
   * Sets Drug product information
   * @param theValue  Drug product information
   * @return this
   */
  public CuraIntAdmMedicationFHIR _setProduct(_Product theValue) {
    ourProduct = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    // The contained resources are set before the fields, and this resource is passed as the parent
    // to each converter below.
    this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    boolean containsExtension = valueMap.get("extension") != null;
    // Each extension URL may appear at most once. The check runs before the value is read, so a
    // duplicate fails instead of being silently dropped.
    ValueFromObjectUtil.validateMaxSizeOfList(
        containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CODEVERSION) : null, EXTURL_CODEVERSION, 1);
    // Takes the first value stored under the code-version URL. When the map has no extensions, or
    // none under that URL, null is passed, so the field may end up unset.
    this._setCodeVersion(ValueFromObjectUtil.getValueFromObject(valueMap,
        containsExtension ?
            ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CODEVERSION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CODEVERSION).iterator().next() : null
             : null, FmkCodeSourceAndValidityDt.class, this));
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
    // "code" may arrive as a single object or as a list. For a list, only element 0 is read, and
    // the size check above has already limited it to one.
    this._setCode(ValueFromObjectUtil.getValueFromObject(valueMap,
        (valueMap.get(FIELD_CODE) instanceof List) ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE) , CodeableConceptDt.class, this));
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRODUCT), FIELD_PRODUCT, 1);
    // Same single-or-list handling as "code". An absent "product" passes null through to the
    // converter.
    this._setProduct(ValueFromObjectUtil.getValueFromObject(valueMap,
        (valueMap.get(FIELD_PRODUCT) instanceof List) ? ((List) valueMap.get(FIELD_PRODUCT)).get(0) : valueMap.get(FIELD_PRODUCT), _Product.class, this));
    // The known URL is listed so that only extensions other than code version are treated as
    // unknown, which prevents it being handled twice.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CODEVERSION), valueMap);
  }

  /**
   * Returns the index values for one search parameter name. An unknown name yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(final String theSearchParamName) {
    final List<String> res = new ArrayList<>();
    switch (theSearchParamName) {
      case "_id":
        if (!getId().isEmpty()) {
          res.add(getId().getValue());
        }
        break;
      case FIELD_CODEVERSION + ".date":
      case FIELD_CODEVERSION + ".yearAndWeek":
      case FIELD_CODEVERSION + ".source":
        if (ourCodeVersion != null) {
          // Strips the "codeVersion." prefix before delegating, e.g. "codeVersion.date" becomes
          // "date", because the nested type answers only to its own field names.
          res.addAll(ourCodeVersion.getFieldValuesForSearchParam(theSearchParamName
            .substring((FIELD_CODEVERSION + '.').length())));
        }
        break;
      case FIELD_CODE:
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String codeSystem = coding.getSystem();
            // Each coding is indexed as "system|code", e.g. system S and code 123 give "S|123".
            // With no system, String concatenation yields "null|123", so the bare form "|123" is
            // also added so that a search on "|123" can still match.
            res.add(codeSystem + '|' + coding.getCode());
            // Only a coding without a system gets the extra "|code" entry. A coding with a system
            // is indexed once.
            if (codeSystem == null) {
              res.add('|' + coding.getCode());
            }
          }
        }
        break;
      case FIELD_PRODUCT + '.' + _Product.FIELD_STRENGTHQUANTITY:
      case FIELD_PRODUCT + '.' + _Product.FIELD_STRENGTHTEXT:
      case FIELD_PRODUCT + '.' + _Product.FIELD_FORM:
        if (ourProduct != null) {
          // The full parameter name, e.g. "product.form", is passed on unchanged, because _Product
          // matches on the prefixed name itself.
          res.addAll(ourProduct.getFieldValuesForSearchParam(theSearchParamName));
        }
        break;
      case FIELD_PRODUCT + '.' + _Product.FIELD_FORMVALIDITY + ".date":
      case FIELD_PRODUCT + '.' + _Product.FIELD_FORMVALIDITY + ".yearAndWeek":
      case FIELD_PRODUCT + '.' + _Product.FIELD_FORMVALIDITY + ".source":
      case FIELD_PRODUCT + '.' + _Product.FIELD_STRENGTHVALIDITY + ".date":
      case FIELD_PRODUCT + '.' + _Product.FIELD_STRENGTHVALIDITY + ".yearAndWeek":
      case FIELD_PRODUCT + '.' + _Product.FIELD_STRENGTHVALIDITY + ".source":
        if (ourProduct != null) {
          // _Product matches its validity keys without the "product." prefix, so it is stripped,
          // e.g. "product.formValidity.date" becomes "formValidity.date".
          res.addAll(ourProduct.getFieldValuesForSearchParam(theSearchParamName
            .substring((FIELD_PRODUCT + '.').length())));
        }
        break;
      default:
        break;
    }
    // Drops entries that carry no value, e.g. a missing id. The literal "null" also goes, because
    // a coding with no system or code concatenates to text such as "null|123" or "|null".
    res.removeAll(Arrays.asList(null, "null", ""));
    return res;
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public CodeableConceptDt getCode() {
    // The inherited code accessor is blocked so that callers use _getCode/_setCode, which work on
    // the field replacing the parent's code.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getManufacturer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setIsBrand(boolean theBoolean) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setIsBrand(BooleanDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setManufacturer(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setPackage(Medication.Package theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication setProduct(Medication.Product theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication.Package getPackage() {
    // Package is hidden with max = 0 on its field, so its accessors throw rather than expose the
    // base element.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Medication.Product getProduct() {
    // Product is replaced by _Product. Use _getProduct so that the profiled block type is
    // returned.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public BooleanDt getIsBrandElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Deprecated method
   * @return none
   */
  @Override
  @Deprecated
  public Boolean getIsBrand() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraIntAdmMedication wrap() {
    // Wraps this very instance rather than a copy.
    return new CuraIntAdmMedication(this);
  }

  @Override
  public boolean equals(final Object theO) {
    if (this == theO) {
      return true;
    }

    // A resource without an id never equals another instance, even one that is also missing an id.
    // Only the identical object matches.
    if (theO == null || getClass() != theO.getClass() || this.getId().isEmpty()) {
      return false;
    }

    final CuraIntAdmMedicationFHIR that = (CuraIntAdmMedicationFHIR) theO;
    return Objects.equals(this.getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes only the id to stay consistent with equals. Resources without an id still share a
    // hash but are never equal.
    return Objects.hashCode(this.getId());
  }

  /**
   * Medication Product
   */
  @Block()
  public static class _Product extends Medication.Product implements CuraFhirDataType {
    /**
     * The url identifying the extension carrying the drug form source and creation date
     */
    public static final String EXTURL_FORMVALIDITY = "http://curafhir.dk/x/fmkFormSourceAndValidity";
    /**
     * The extension of the quantitative measure of the drug's strength
     */
    public static final String EXTURL_STRENGTHQUANTITY = "http://curafhir.dk/x/strengthQuantity";
    /**
     * The url of the free-text measure of the drug's strength
     */
    public static final String EXTURL_STRENGTHTEXT = "http://curafhir.dk/x/Product/strengthText";
    /**
     * The url identifying the extension carrying the drug strength source and creation date
     */
    public static final String EXTURL_STRENGTHVALIDITY = "http://curafhir.dk/x/fmkStrengthSourceAndValidity";
    /**
     * The identifier of the field for the drug product form
     */
    public static final String FIELD_FORM  = "form";
    /**
     * The identifier of the field for the drug form source and creation date
     */
    public static final String FIELD_FORMVALIDITY = "formValidity";
    /**
     * The identifier of the field for the drug strength text
     */
    public static final String FIELD_STRENGTHTEXT = "strengthText";
    /**
     * The identifier of the field for the drug strength validity
     */
    public static final String FIELD_STRENGTHVALIDITY = "strengthValidity";
    /**
     * The identifier of the field for the drug strength quantity
     */
    public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";

    /**
     * The form that this drug comes in.
     */
    @Child(name = FIELD_FORM, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
    @Description(
        shortDefinition = "",
        value = "The form that this drug comes in."
    )
    protected CodeableConceptDt ourForm;

    /**
     * The fmk source and date for the drug form
     */
    @Child(name = FIELD_FORMVALIDITY, min = 0, max = 1, type = FmkFormSourceAndValidityDt.class)
    @Description(shortDefinition = "", value = "The fmk source and date for the form")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_FORMVALIDITY)
    protected FmkFormSourceAndValidityDt ourFormValidity;

    /**
     * The optionel quantitative representation for the drug
     */
    @Child(name = FIELD_STRENGTHQUANTITY, min = 0, max = 1, type = QuantityDt.class)
    @Description(shortDefinition = "",
        value = "The optionel structured quantity for the drug")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_STRENGTHQUANTITY)
    protected QuantityDt ourStrengthQuantity;

    /**
     * The optionel text representation for the drug
     */
    @Child(name = FIELD_STRENGTHTEXT, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
        value = "The optionel text representation for the drug")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_STRENGTHTEXT)
    protected StringDt ourStrengthText;

    /**
     * The fmk source and date for the drug strength
     */
    @Child(name = FIELD_STRENGTHVALIDITY, min = 0, max = 1, type = FmkStrengthSourceAndValidityDt.class)
    @Description(shortDefinition = "", value = "The fmk source and date for the strength")
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_STRENGTHVALIDITY)
    protected FmkStrengthSourceAndValidityDt ourStrengthValidity;

    // Hides the inherited batch element
    @Child(name = "batch", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourBatch;

    // Hides the inherited ingredient element
    @Child(name = "ingredient", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIngredient;

    @Override
    public boolean isEmpty() {
      // Empty only when the inherited content and all five profile fields carry nothing.
      return super.isEmpty() &&
          ElementUtil.isEmpty(ourFormValidity, ourStrengthQuantity, ourStrengthText, ourStrengthValidity, ourForm);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
      return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourFormValidity, ourStrengthQuantity, ourStrengthText, ourStrengthValidity, ourForm);
    }

    /**
     * Gets the FmkFormSourceAndValidityDt - creates it if it does not exist
     * @return source and validity
     */
    public FmkFormSourceAndValidityDt _getFormValidity() {
      if (ourFormValidity == null) {
        ourFormValidity = new FmkFormSourceAndValidityDt();
      }
      return ourFormValidity;
    }

    /**
     * Sets the FmkFormSourceAndValidityDt
     * @param theValue source and validity
     * @return this source
     */
    public _Product _setFormValidity(FmkFormSourceAndValidityDt theValue) {
      ourFormValidity = theValue;
      return this;
    }

    /**
     * Get the quantitative representation for the drug  - creates it if it does not exist
     * @return quantitative representation for the drug
     */
    public QuantityDt _getStrengthQuantity() {
      if (ourStrengthQuantity == null) {
        ourStrengthQuantity = new QuantityDt();
      }
      return ourStrengthQuantity;
    }

    /**
     * Sets the quantitative representation for the drug
     * @param theValue quantitative representation for the drug
     * @return this
     */
    public _Product _setStrengthQuantity(QuantityDt theValue) {
      ourStrengthQuantity = theValue;
      return this;
    }

    /**
     * Gets the text representation for the drug  - creates it if it does not exist
     * @return text representation for the drug
     */
    public StringDt _getStrengthText() {
      if (ourStrengthText == null) {
        ourStrengthText = new StringDt();
      }
      return ourStrengthText;
    }

    /**
     * Sets the text representation for the drug
     * @param theValue text representation for the drug
     * @return this
     */
    public _Product _setStrengthText(StringDt theValue) {
      ourStrengthText = theValue;
      return this;
    }

    /**
     * Gets the FmkStrengthSourceAndValidityDt - creates it if it does not exist
     * @return source and validity
     */
    public FmkStrengthSourceAndValidityDt _getStrengthValidity() {
      if (ourStrengthValidity == null) {
        ourStrengthValidity = new FmkStrengthSourceAndValidityDt();
      }
      return ourStrengthValidity;
    }

    /**
     * Sets the FmkStrengthSourceAndValidityDt
     * @param theValue source and validity
     * @return this
     */
    public _Product _setStrengthValidity(FmkStrengthSourceAndValidityDt theValue) {
      ourStrengthValidity = theValue;
      return this;
    }

    /**
     * Gets information about the form that this drug comes in. - creates it if it does not exist
     * @return information about the form that this drug comes in.
     */
    public CodeableConceptDt _getForm() {
      if (ourForm == null) {
        ourForm = new CodeableConceptDt();
      }
      return ourForm;
    }

    /**
     * Sets information about the form that this drug comes in.
     * @param theValue information about the form that this drug comes in.
     * @return this
     */
    public _Product _setForm(CodeableConceptDt theValue) {
      ourForm = theValue;
      return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // Only the id part is kept, because an element inside the resource carries a local id rather
      // than a full resource id.
      this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
      boolean containsExtension = valueMap.get("extension") != null;
      ValueFromObjectUtil.validateMaxSizeOfList(
          containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FORMVALIDITY) : null, EXTURL_FORMVALIDITY, 1);
      // Nested values are resolved against the enclosing resource, not this block, which is why
      // parentResource is passed on.
      this._setFormValidity(ValueFromObjectUtil.getValueFromObject(valueMap,
          containsExtension ?
              ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FORMVALIDITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FORMVALIDITY).iterator().next() : null
            : null, FmkFormSourceAndValidityDt.class, parentResource));
      ValueFromObjectUtil.validateMaxSizeOfList(
          containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY) : null, EXTURL_STRENGTHQUANTITY, 1);
      this._setStrengthQuantity(ValueFromObjectUtil.getValueFromObject(valueMap,
          containsExtension ?
              ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRENGTHQUANTITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY).iterator().next() : null
              : null, QuantityDt.class, parentResource));
      ValueFromObjectUtil.validateMaxSizeOfList(
          containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT) : null, EXTURL_STRENGTHTEXT, 1);
      this._setStrengthText(ValueFromObjectUtil.getValueFromObject(valueMap,
          containsExtension ?
              ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRENGTHTEXT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT).iterator().next() : null
              : null, StringDt.class, parentResource));
      ValueFromObjectUtil.validateMaxSizeOfList(
          containsExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHVALIDITY) : null, EXTURL_STRENGTHVALIDITY, 1);
      this._setStrengthValidity(ValueFromObjectUtil.getValueFromObject(valueMap,
          containsExtension ?
              ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRENGTHVALIDITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRENGTHVALIDITY).iterator().next() : null
              : null, FmkStrengthSourceAndValidityDt.class, parentResource));
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_FORM), FIELD_FORM, 1);
      this._setForm(ValueFromObjectUtil.getValueFromObject(valueMap,
          (valueMap.get(FIELD_FORM) instanceof List) ? ((List) valueMap.get(FIELD_FORM)).get(0) : valueMap.get(FIELD_FORM), CodeableConceptDt.class, parentResource));
      // All four handled extension URLs are excluded, so only the remaining extensions are
      // processed as unknown.
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_FORMVALIDITY, EXTURL_STRENGTHQUANTITY, EXTURL_STRENGTHTEXT, EXTURL_STRENGTHVALIDITY), valueMap);
    }

    /**
     * Returns the index values for one product search parameter. Unmatched names yield an empty
     * list.
     */
    public List<String> getFieldValuesForSearchParam(final String theSearchParamName) {
      final List<String> res = new ArrayList<>();
      switch (theSearchParamName) {
        case FIELD_FORMVALIDITY + ".date":
        case FIELD_FORMVALIDITY + ".yearAndWeek":
        case FIELD_FORMVALIDITY + ".source":
          if (ourFormValidity != null) {
            // Strips the "formValidity." prefix, e.g. "formValidity.source" becomes "source",
            // before the nested type resolves the value.
            res.addAll(ourFormValidity.getFieldValuesForSearchParam(theSearchParamName
              .substring((FIELD_FORMVALIDITY + '.').length())));
          }
          break;
        // These keys carry the "product." prefix, so only the prefixed form matches here. The
        // validity keys above are matched without it.
        case FIELD_PRODUCT + '.' + FIELD_STRENGTHQUANTITY:
          if (ourStrengthQuantity != null) {
            // The search value is the element's toString output, not a formatted quantity.
            res.add(ourStrengthQuantity.toString());
          }
          break;
        case FIELD_PRODUCT + '.' + FIELD_STRENGTHTEXT:
          if (ourStrengthText != null) {
            res.add(ourStrengthText.toString());
          }
          break;
        case FIELD_STRENGTHVALIDITY + ".date":
        case FIELD_STRENGTHVALIDITY + ".yearAndWeek":
        case FIELD_STRENGTHVALIDITY + ".source":
          if (ourStrengthValidity != null) {
            // Strips the "strengthValidity." prefix, e.g. "strengthValidity.yearAndWeek" becomes
            // "yearAndWeek".
            res.addAll(ourStrengthValidity.getFieldValuesForSearchParam(theSearchParamName
                .substring((FIELD_STRENGTHVALIDITY + '.').length())));
          }
          break;
        case FIELD_PRODUCT + '.' + FIELD_FORM:
          if (ourForm != null) {
            for (CodingDt coding : ourForm.getCoding()) {
              String codeSystem = coding.getSystem();
              // Same indexing as the parent code search: "system|code" for each coding, plus
              // "|code" when the system is null, so that "|code" searches can match a system-less
              // form coding.
              res.add(codeSystem + '|' + coding.getCode());
              if (codeSystem == null) {
                res.add('|' + coding.getCode());
              }
            }
          }
          break;
        default:
          break;
      }
      // Removes empty results and the literal "null" text that toString or concatenation can
      // produce for absent values, so callers never see placeholder entries.
      res.removeAll(Arrays.asList(null, "", "null"));
      return res;
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public List getIngredient() {
      // Ingredient and batch are hidden with max = 0, so all of their accessors throw.
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public List getBatch() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.ProductIngredient getIngredientFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.ProductIngredient addIngredient() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.Product addIngredient(Medication.ProductIngredient t) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.ProductBatch getBatchFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.ProductBatch addBatch() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.Product addBatch(Medication.ProductBatch t) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.Product setBatch(java.util.List<Medication.ProductBatch> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.Product setIngredient(java.util.List<Medication.ProductIngredient> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public Medication.Product setForm(CodeableConceptDt theValue) {
      // Form is replaced by ourForm. The inherited setter and getter throw, so writes cannot
      // bypass the profiled field.
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     * @return none
     */
    @Override
    @Deprecated
    public CodeableConceptDt getForm() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

}
