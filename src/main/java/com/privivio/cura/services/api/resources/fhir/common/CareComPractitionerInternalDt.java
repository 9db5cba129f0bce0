/*
 * Holds a practitioner as a HAPI FHIR DSTU2 block element with a required name, a required
 * reference to an internal organization and an optional role code, each stored as an extension
 * under a careComPractitionerInternal URL. Callers either build it field by field with the chained
 * setters and create-on-read getters, or populate it from a parsed map with setValuesFromMap. It
 * then serves search strings through getFieldValuesForSearchParam or is wrapped as
 * CareComPractitionerInternal. The getters and the search method work on the same three fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CareComPractitionerInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CareComPractitionerInternalDt extends BaseIdentifiableElement
    implements
      CuraFhirDataType {

  /**
   * Keys accepted by getFieldValuesForSearchParam; the switch compares them exactly, including the
   * capital O in Organization.
   */
  public static final String FIELD_ORGANIZATION = "Organization";

  public static final String FIELD_NAME = "name";

  public static final String FIELD_CODE = "code";

  /**
   * The URL each child's extension is declared with and read from in setValuesFromMap.
   */
  public static final String EXTURL_CODE = "http://curafhir.dk/x/careComPractitionerInternal/code";
  public static final String EXTURL_NAME = "http://curafhir.dk/x/careComPractitionerInternal/name";
  public static final String EXTURL_ORGANIZATION =
    "http://curafhir.dk/x/careComPractitionerInternal/Organization";

  @Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Name of the practitioner.")
  @Extension(url = EXTURL_NAME, isModifier = false, definedLocally = false)
  protected StringDt ourName;

  /**
   * The annotation type restricts which resource this single required reference may target; the
   * field stores the reference only.
   */
  @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = CuraOrganizationFHIR.class)
  @Description(shortDefinition = "", value = "The organization that the practitioner belongs to.")
  @Extension(url = EXTURL_ORGANIZATION, isModifier = false, definedLocally = false)
  protected ResourceReferenceDt ourOrganization;

  @Child(name = FIELD_CODE, min = 0, max = 1, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "Code for the practitioner role of the author")
  @Extension(url = EXTURL_CODE, isModifier = false, definedLocally = false)
  protected CodeableConceptDt ourCode;

  /**
   * A random UUID becomes the element id only when none is set yet.
   */
  public CareComPractitionerInternalDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Takes the caller's id as given, with no UUID fallback.
   */
  public CareComPractitionerInternalDt(String theId) {
    setElementSpecificId(theId);
  }

  @Override
  public boolean isEmpty() {
    // True only when the base element part and all three children are empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourOrganization, ourCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourName, ourOrganization, ourCode);
  }

  public StringDt _getName() {
    if (ourName == null) {
      ourName = new StringDt();
    }
    return ourName;
  }

  public CareComPractitionerInternalDt _setName(StringDt theValue) {
    ourName = theValue;
    return this;
  }

  /**
   * Lazily stores a new empty reference, so reading the organization makes the field non-null for
   * later search extraction.
   */
  public ResourceReferenceDt _getOrganization() {
    if (ourOrganization == null) {
      ourOrganization = new ResourceReferenceDt();
    }
    return ourOrganization;
  }

  public CareComPractitionerInternalDt _setOrganization(ResourceReferenceDt theValue) {
    ourOrganization = theValue;
    return this;
  }

  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public CareComPractitionerInternalDt _setCode(CodeableConceptDt theValue) {
    ourCode = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {

    // Sets the element id before any child, from the id part of the id read out of the map.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

    boolean hasExtensions = theMap.get("extension") != null;

    // The name may occur at most once among the extensions; null is passed when the map has no
    // extension entry.
    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_NAME) : null,
      EXTURL_NAME,
      1);
    // Takes the first value listed under the name URL, which must be non-empty when the key
    // exists; otherwise null goes to the converter.
    ourName = ValueFromObjectUtil.getValueFromObject(
      theMap,
      theMap.containsKey(EXTURL_NAME)
        ? ((List<Object>) theMap.get(EXTURL_NAME)).iterator().next()
        : null,
      StringDt.class,
      theParentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions
        ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_ORGANIZATION)
        : null,
      EXTURL_ORGANIZATION,
      1);
    // Converted as a ResourceReferenceDt, so only the reference itself is stored here.
    ourOrganization = ValueFromObjectUtil.getValueFromObject(
      theMap,
      theMap.containsKey(EXTURL_ORGANIZATION)
        ? ((List<Object>) theMap.get(EXTURL_ORGANIZATION)).iterator().next()
        : null,
      ResourceReferenceDt.class,
      theParentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_CODE) : null,
      EXTURL_CODE,
      1);
    ourCode = ValueFromObjectUtil.getValueFromObject(
      theMap,
      theMap.containsKey(EXTURL_CODE)
        ? ((List<Object>) theMap.get(EXTURL_CODE)).iterator().next()
        : null,
      CodeableConceptDt.class,
      theParentResource);

    // Last step: receives the three URLs handled above as the known ones, together with the whole
    // map.
    ValueFromObjectUtil.handleUnknownExtensions(
      this,
      theParentResource,
      Arrays.asList(EXTURL_NAME, EXTURL_ORGANIZATION, EXTURL_CODE),
      theMap);
  }

  /**
   * Builds the strings indexed for one search parameter; unknown names fall through to an empty
   * result, and a null name throws.
   */
  public List<String> getFieldValuesForSearchParam(String theSearchParam) {
    List<String> values = new ArrayList<>();

    switch (theSearchParam) {
      case FIELD_CODE:
        if (ourCode != null) {
          // For system S and code C a coding gives S|C; without a system it gives null|C and also
          // |C.
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            values.add(system + "|" + coding.getCode());
            if (system == null) {
              values.add("|" + coding.getCode());
            }
          }
        }
        break;
      case FIELD_NAME:
        if (ourName != null) {
          values.add(ourName.toString());
        }
        break;
      case FIELD_ORGANIZATION:
        if (ourOrganization != null) {
          // Adds the reference value; a null value is removed by the filter below.
          values.add(ourOrganization.getReference().getValue());
        }
        break;
    }
    // Removes every occurrence of null, "null" and "", so a lazily created but empty child adds
    // nothing unless its text is non-empty.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  public CareComPractitionerInternal wrap() {
    return new CareComPractitionerInternal(this);
  }
}
