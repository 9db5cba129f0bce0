/*
 * Models a medication package as a DSTU2 Medication under a custom profile, replacing the standard
 * product, brand and manufacturer parts with a codeVersion extension, a code and a nested _Package
 * block that holds only a container code. setValuesFromMap reads these from a parsed map, checking
 * list sizes first, then passes the remaining extensions to unknown-extension handling.
 * getFieldValuesForSearchParam turns fields into search tokens, forwarding codeVersion.* names to
 * the extension type and "package.container" to _Package. The overridden Medication accessors
 * throw, so the underscore-prefixed lazy getters and fluent setters are the way to read and write
 * the fields.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.FmkCodeSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This medication resource is intended to be used to transfer package information for medication
 */
@ResourceDef(name = "Medication", id = "CuraIntMedicationPackage", profile = "http://curafhir.dk/p/CuraIntMedicationPackage")
@Description(shortDefinition = "", value = "This medication resource is intended to be used to transfer package information for medication")
public class CuraIntMedicationPackageFHIR extends Medication implements CuraFhirResource {

  public static final String FHIR_ID = "CuraIntMedicationPackage";
  public static final String FHIR_NAME = "Medication";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationPackage";
  public static final String EXTURL_CODEVERSION = "http://curafhir.dk/x/fmkCodeSourceAndValidity";
  public static final String FIELD_CODEVERSION = "codeVersion";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_PACKAGE = "package";

  /**
   * Declared as a child with min 1, but nothing in this class rejects a map that lacks the
   * extension; ourCodeVersion is then whatever getValueFromObject returns for a null input.
   */
  @Child(name = "codeVersion", min = 1, max = 1, type = {FmkCodeSourceAndValidityDt.class})
  @Description(shortDefinition = "", value = "Version id for identifying the specific version of the medication catalogue, that this drug information comes from.")
  @Extension(url = "http://curafhir.dk/x/fmkCodeSourceAndValidity", definedLocally = false, isModifier = false)
  protected FmkCodeSourceAndValidityDt ourCodeVersion;

  @Child(name = "code", min = 0, max = 1, summary = true, type = {CodeableConceptDt.class}, order = -2)
  @Description(shortDefinition = "class", value = "Information about the packages package number as well as supplier. e.g. System: DKMA_PACKAGE_CODE_SYSTEM, Value: packagenumber, Display: supplier")
  protected CodeableConceptDt ourCode;

  @Child(name = "package", min = 1, max = 1, type = {_Package.class}, order = -2)
  @Description(shortDefinition = "", value = "Information that only applies to packages (not products)")
  protected _Package ourPackage;

  //----------
  //Unsupported Standard Elements

  @Child(name = "product", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourProduct;

  /**
   * Children with max 0 declare standard Medication elements that this profile does not carry; the
   * matching inherited getters and setters below throw.
   */
  @Child(name = "isBrand", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourIsBrand;

  @Child(name = "manufacturer", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourManufacturer;

  @Override
  public boolean isEmpty() {
    // Empty only when the inherited Medication content and all three profile fields are empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourCodeVersion, ourCode, ourPackage);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Reports only the three profile fields, so anything set on inherited Medication children is
    // not listed here.
    return ElementUtil.allPopulatedChildElements(theType, ourCodeVersion, ourCode, ourPackage);
  }

  //----------
  //codeVersion

  public FmkCodeSourceAndValidityDt _getCodeVersion() {
    // Lazily creates an empty element so the getter never returns null; after this call
    // ourCodeVersion is non-null, so the codeVersion search branch delegates instead of skipping.
    if (null == ourCodeVersion) {
      ourCodeVersion = new FmkCodeSourceAndValidityDt();
    }
    return ourCodeVersion;
  }

  /**
   * Accepts null, which clears the field; returns this so setters can be chained.
   */
  public CuraIntMedicationPackageFHIR _setCodeVersion(FmkCodeSourceAndValidityDt theValue) {
    ourCodeVersion = theValue;
    return this;
  }

  //----------
  //code

  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public CuraIntMedicationPackageFHIR _setCode(CodeableConceptDt theValue) {
    ourCode = theValue;
    return this;
  }

  //----------
  //package

  public _Package _getPackage() {
    if (ourPackage == null) {
      ourPackage = new _Package();
    }
    return ourPackage;
  }

  public CuraIntMedicationPackageFHIR _setPackage(_Package theValue) {
    ourPackage = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Extensions
    MultiValuedMap extension = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;

    // --- EXTENSION ---
    //codeVersion
    ValueFromObjectUtil.validateMaxSizeOfList(
        extension != null ? extension.get(EXTURL_CODEVERSION) : null,
        EXTURL_CODEVERSION, 1);
    // The containsKey check matters because MultiValuedMap.get returns an empty collection for a
    // missing key, and iterator().next() on it would throw NoSuchElementException; without the
    // extension, null is passed on instead.
    ourCodeVersion = ValueFromObjectUtil.getValueFromObject(valueMap, extension != null && extension.containsKey(EXTURL_CODEVERSION) ? ((List<Object>) extension.get(EXTURL_CODEVERSION)).iterator().next() : null, FmkCodeSourceAndValidityDt.class, this);
    //--- NORMAL FIELDS ---
    //code
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
    // A single object and a one-element list are read the same way; the size check above is given
    // a limit of 1 for this field before it is read.
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
    //package
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PACKAGE), FIELD_PACKAGE, 1);
    // Passes this resource along with the package data, the same argument shape used for the other
    // fields.
    ourPackage = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PACKAGE) instanceof List ? ((List<?>) valueMap.get(FIELD_PACKAGE)).get(0) : valueMap.get(FIELD_PACKAGE), _Package.class, this);

    // --- UNKNOWN EXTENSIONS ---
    List<String> knownExtensions = Arrays.asList(EXTURL_CODEVERSION);//Sæt extension URL IDer i array
    // The codeVersion URL was already read above, so it is listed as known; every other extension
    // URL in the map is handled as unknown.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, knownExtensions, valueMap);
  }

  public List<String> getFieldValuesForSearchParam(String fieldName) {
    List<String> valueList = new ArrayList<>();
    switch (fieldName) {
      case "_id":
        if (!getId().isEmpty()) {
          valueList.add(getId().getValue());
        }
        break;
      //EXTENSIONS
      case "codeVersion.source":
      case "codeVersion.yearAndWeek":
      case "codeVersion.date":
        if (ourCodeVersion != null) {
          // Strips "codeVersion." before delegating: "codeVersion.date" has the 11-character
          // prefix plus the dot removed, so substring(12) yields "date".
          valueList.addAll(ourCodeVersion.getFieldValuesForSearchParam(fieldName.substring(FIELD_CODEVERSION.length() + 1)));
        }
        break;
      //COMPLEX FIELDS
      case "code":
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            String code = coding.getCode();
            // Each coding yields "system|code"; for system "S" and code "123" the token is
            // "S|123".
            valueList.add(system + "|" + code);
            if (system == null) {
              // With a null system the first token becomes "null|123", which survives the cleanup
              // below, and this extra "|123" is added as well.
              valueList.add("|" + code);
            }
          }
        }
        break;
      case "package.container":
        if (ourPackage != null) {
          // Passes the full name on, since _Package matches the same "package.container" string.
          valueList.addAll(((_Package) ourPackage).getFieldValuesForSearchParam(fieldName));
        }
        break;
    }
    // Removes null entries, the literal "null" and empty strings; composite tokens such as
    // "null|123" stay.
    valueList.removeAll(Arrays.asList(null, "null", ""));
    return valueList;
  }

  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    // Use _getCode; the inherited accessors for code, manufacturer, brand, product and package
    // throw from here on.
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

  @Override
  public CuraIntMedicationPackage wrap() {
    // Builds the wrapper around this instance.
    return new CuraIntMedicationPackage(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Without an id, only the identity check above can return true.
    if(getId().isEmpty()) return false;
    CuraIntMedicationPackageFHIR that = (CuraIntMedicationPackageFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the same id that equals compares, keeping the two consistent.
    return Objects.hashCode(getId());
  }


  @Block
  public static class _Package extends Medication.Package implements CuraFhirDataType {

    public static final String FIELD_CONTAINER = "container";


    /**
     * Declared with min 1; as with the parent's fields, setValuesFromMap stores whatever
     * getValueFromObject returns, including for a missing key.
     */
    @Child(name = "container", min = 1, max = 1, order = -2, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Information about the amount packaging of the drug. e.g. System: DKMA_PACKAGE_CONTAINER_SYSTEM, Value: packagesizetext")
    protected CodeableConceptDt ourContainer;

    //----------
    //Unsupported Standard Elements

    @Child(name = "content", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourContent;

    @Override
    public boolean isEmpty() {
      // Empty only when the inherited Package content and the container are both empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourContainer);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      // Lists only the container, not inherited Package children.
      return ElementUtil.allPopulatedChildElements(theType, ourContainer);
    }

    //---------
    //container

    public CodeableConceptDt _getContainer() {
      // Lazily creates an empty CodeableConceptDt so callers can add codings directly; the search
      // method then sees a non-null container.
      if (ourContainer == null) {
        ourContainer = new CodeableConceptDt();
      }
      return ourContainer;
    }

    public _Package _setContainer(CodeableConceptDt theValue) {
      ourContainer = theValue;
      return this;
    }

    /**
     * contained is the owning resource; it is passed to the value and extension helpers in place
     * of this block.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource contained) {
      // Uses only the id part of the parsed id as this element's own id.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
      valueMap.get("extension");
      // --- NORMAL FIELDS ---
      //container
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTAINER), FIELD_CONTAINER, 1);
      // Same single-object-or-first-list-element read as the parent's fields, after a size check
      // with a limit of 1.
      ourContainer = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTAINER) instanceof List ? ((List<?>) valueMap.get(FIELD_CONTAINER)).get(0) : valueMap.get(FIELD_CONTAINER), CodeableConceptDt.class, contained);
      // --- UNKNOWN EXTENSIONS ---
      ValueFromObjectUtil.handleUnknownExtensions(this, contained, Collections.emptyList(), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String fieldName) {
      List<String> valueList = new ArrayList<>();
      switch (fieldName) {
        //--- NORMAL FIELDS ---
        //container
        case "package.container":
          // Builds tokens exactly as the parent's code branch does: "system|code", plus "|code"
          // when the system is null.
          if (ourContainer != null) {
            for (CodingDt coding : ourContainer.getCoding()) {
              String system = coding.getSystem();
              String code = coding.getCode();
              valueList.add(system + "|" + code);
              if (system == null) {
                valueList.add("|" + code);
              }
            }
          }
          break;
      }
      // Same cleanup as the parent, so blank tokens never reach the index.
      valueList.removeAll(Arrays.asList(null, "null", ""));
      return valueList;
    }

    @Deprecated
    @Override
    public CodeableConceptDt getContainer() {
      // Use _getContainer and _setContainer; the inherited container and content accessors throw.
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Package addContent(PackageContent theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Package setContainer(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Package setContent(List<PackageContent> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public PackageContent addContent() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public PackageContent getContentFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<PackageContent> getContent() {
      throw new UnsupportedOperationException("Deprecated method");
    }

  }

}
