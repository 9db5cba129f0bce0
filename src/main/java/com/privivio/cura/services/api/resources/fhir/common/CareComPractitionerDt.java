/*
 * Models a practitioner as a HAPI FHIR DSTU2 block element with three children, each carried as an
 * extension under its own URL: a required name, a required reference to an external organization,
 * and an optional role code. An instance gets an element id when it is constructed. It is then
 * filled either through the chained underscore setters and lazy getters or in one pass by
 * setValuesFromMap from a parsed map. Finally it feeds search indexing through
 * getFieldValuesForSearchParam, or is handed to the CareComPractitioner wrapper by wrap.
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
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CareComPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CareComPractitionerDt extends BaseIdentifiableElement implements CuraFhirDataType {
  /**
   * Search parameter names, matched case-sensitively by getFieldValuesForSearchParam; the
   * organization name starts with a capital letter, unlike the other two.
   */
  public static final String FIELD_ORGANIZATION = "Organization";

  public static final String FIELD_NAME = "name";

  public static final String FIELD_CODE = "code";

  /**
   * Extension URLs under which each child is declared and looked up in the map given to
   * setValuesFromMap.
   */
  public static final String EXTURL_CODE = "http://curafhir.dk/x/careComPractitioner/code";
  public static final String EXTURL_NAME = "http://curafhir.dk/x/careComPractitioner/name";
  public static final String EXTURL_ORGANIZATION =
    "http://curafhir.dk/x/careComPractitioner/Organization";

  @Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Name of the practitioner.")
  @Extension(url = EXTURL_NAME, isModifier = false, definedLocally = false)
  protected StringDt ourName;

  /**
   * A required single reference: the annotation's type names the resource the reference may point
   * to, while the field holds only the reference.
   */
  @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = CuraExternalOrganizationFHIR.class)
  @Description(shortDefinition = "", value = "The organization that the practitioner belongs to.")
  @Extension(url = EXTURL_ORGANIZATION, isModifier = false, definedLocally = false)
  protected ResourceReferenceDt ourOrganization;

  @Child(name = FIELD_CODE, min = 0, max = 1, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "Code for the practitioner role of the author")
  @Extension(url = EXTURL_CODE, isModifier = false, definedLocally = false)
  protected CodeableConceptDt ourCode;

  /**
   * Assigns a random UUID as the element id unless the base class already holds one, so an element
   * built this way always ends up with an id.
   */
  public CareComPractitionerDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  public CareComPractitionerDt(String theId) {
    setElementSpecificId(theId);
  }

  @Override
  public boolean isEmpty() {
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourOrganization, ourCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourName, ourOrganization, ourCode);
  }

  /**
   * Creates and stores an empty StringDt on the first call, so after any call ourName is non-null
   * and getFieldValuesForSearchParam takes its non-null branch.
   */
  public StringDt _getName() {
    if (ourName == null) {
      ourName = new StringDt();
    }
    return ourName;
  }

  public CareComPractitionerDt _setName(StringDt theValue) {
    ourName = theValue;
    return this;
  }

  public ResourceReferenceDt _getOrganization() {
    if (ourOrganization == null) {
      ourOrganization = new ResourceReferenceDt();
    }
    return ourOrganization;
  }

  public CareComPractitionerDt _setOrganization(ResourceReferenceDt theValue) {
    ourOrganization = theValue;
    return this;
  }

  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public CareComPractitionerDt _setCode(CodeableConceptDt theValue) {
    ourCode = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {

    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

    // Extension counts are checked in a multi-valued map under the key extension, while the values
    // are read from top-level keys named by the URLs, so each field consults both views.
    boolean hasExtensions = theMap.get("extension") != null;

    // Checks the number of name extensions against a limit of 1, matching max = 1 on the child;
    // when there is no extension map it receives null.
    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_NAME) : null,
      EXTURL_NAME,
      1);
    // Uses only the first element of the list under the URL, so a present key must map to a
    // non-empty list; an absent key passes null instead.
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

    // Runs after all three fields are set and is given the three consumed URLs as the known set.
    ValueFromObjectUtil.handleUnknownExtensions(
      this,
      theParentResource,
      Arrays.asList(EXTURL_NAME, EXTURL_ORGANIZATION, EXTURL_CODE),
      theMap);
  }

  /**
   * Any parameter name other than the three constants yields an empty list, and a null name throws
   * from the string switch.
   */
  public List<String> getFieldValuesForSearchParam(String theSearchParam) {
    List<String> values = new ArrayList<>();

    switch (theSearchParam) {
      case FIELD_CODE:
        if (ourCode != null) {
          // Each coding adds system|code; a coding with code X and no system yields both null|X
          // and |X.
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
          values.add(ourOrganization.getReference().getValue());
        }
        break;
    }
    // Drops every null, literal "null" and empty entry, but keeps composites such as null|X.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  /**
   * Wraps this element itself in a new CareComPractitioner, and a new wrapper is built on each
   * call.
   */
  public CareComPractitioner wrap() {
    return new CareComPractitioner(this);
  }
}
