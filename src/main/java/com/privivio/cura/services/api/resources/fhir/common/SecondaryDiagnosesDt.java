/*
 * Models a secondary diagnosis as a FHIR block element with three required string children: a
 * diagnosis code, a type code and free text, each tied to its own extension URL. Instances are
 * filled either through the chained _set methods or from a parsed value map in setValuesFromMap.
 * That method reads at most one value per URL, then passes the map on for extensions it does not
 * map itself. getFieldValuesForSearchParam turns one chosen child into search strings, and wrap
 * hands the element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.SecondaryDiagnoses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class SecondaryDiagnosesDt extends BaseIdentifiableElement implements CuraFhirDataType {

  /**
   * Extension URL
   */
  public static final String EXTURL_DIAGNOSISCODE = "http://curafhir.dk/x/diagnosisCode";
  public static final String EXTURL_TEXT = "http://curafhir.dk/x/text";
  public static final String EXTURL_TYPECODE = "http://curafhir.dk/x/typeCode";

  /**
   * Fields for search
   */
  public static final String FIELD_DIAGNOSISCODE = "diagnosisCode";
  public static final String FIELD_TEXT = "text";
  public static final String FIELD_TYPECODE = "typeCode";

  /**
   * Every child here is single-valued (min and max 1), and its extension URL is the matching
   * EXTURL constant.
   */
  @Child(type = StringDt.class, name = "diagnosisCode", min = 1, max = 1)
  @Extension(url = EXTURL_DIAGNOSISCODE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "The code number for a diagnosis.")
  protected StringDt ourDiagnosisCode;

  @Child(type = StringDt.class, name = "text", min = 1, max = 1)
  @Extension(url = EXTURL_TEXT, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "Free text for a diagnosis.")
  protected StringDt ourText;

  @Child(type = StringDt.class, name = "typeCode", min = 1, max = 1)
  @Extension(url = EXTURL_TYPECODE, definedLocally = false, isModifier = false)
  @Description(shortDefinition = "", value = "A qualifier for the used code.")
  protected StringDt ourTypeCode;

  /** Every element needs either an id or an uuid **/
  public SecondaryDiagnosesDt() {
    // A random UUID is set only when no element id exists yet; setValuesFromMap later replaces it
    // with the id from the map.
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /** Constructor **/
  public SecondaryDiagnosesDt(String elementId) {
    // The given id is used as is, with no UUID fallback.
    setElementSpecificId(elementId);
  }

  /** Is the element empty? **/
  @Override
  public boolean isEmpty() {
    // True only when the base element and all three children are empty; children left null or
    // created empty by the _get methods both count as empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnosisCode, ourTypeCode, ourText);
  }

  /*** Used for data extraction **/
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // ElementUtil skips null and empty children, so the result can hold fewer than three items, or
    // none.
    return ElementUtil.allPopulatedChildElements(theType, ourDiagnosisCode, ourTypeCode, ourText);
  }

  /*** Getters and setters **/
  public StringDt _getDiagnosisCode() {
    // Lazily assigns an empty StringDt so callers can write into it without a null check; after
    // this call the field is no longer null.
    if (ourDiagnosisCode == null) {
      ourDiagnosisCode = new StringDt();
    }
    return ourDiagnosisCode;
  }

  /**
   * Accepts null, which clears the child; returning this allows chained calls, as in the other
   * setters.
   */
  public SecondaryDiagnosesDt _setDiagnosisCode(StringDt theValue) {
    ourDiagnosisCode = theValue;
    return this;
  }


  public StringDt _getTypeCode() {
    if (ourTypeCode == null) {
      ourTypeCode = new StringDt();
    }
    return ourTypeCode;

  }

  public SecondaryDiagnosesDt _setTypeCode(StringDt theValue) {
    ourTypeCode = theValue;
    return this;
  }

  public StringDt _getText() {
    if (ourText == null) {
      ourText = new StringDt();
    }
    return ourText;

  }

  public SecondaryDiagnosesDt _setText(StringDt theValue) {
    ourText = theValue;
    return this;
  }

  /*** Creation and validation of values extracted from map ***/
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
    // The id from the map is applied first and unconditionally.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

    // When present, the "extension" entry is cast to a MultiValuedMap keyed by extension URL; any
    // other type there fails with ClassCastException.
    Boolean containsUnknownExtensions = valueMap.get("extension") != null;

    // Setup of ourDiagnosisCode
    Collection<String> multiDiagnosisCode = containsUnknownExtensions
        ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_DIAGNOSISCODE)
        : null;
    // The values found under this URL are checked against a limit of 1, matching the child's max;
    // the collection is null only when the map has no "extension" entry.
    ValueFromObjectUtil.validateMaxSizeOfList(multiDiagnosisCode, EXTURL_DIAGNOSISCODE, 1);
    // Only the first item of the list under the URL key is converted to StringDt. A missing key
    // passes null instead, and an empty list there makes next() throw NoSuchElementException.
    ourDiagnosisCode = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.containsKey(EXTURL_DIAGNOSISCODE)
            ? ((List<Object>) valueMap.get(EXTURL_DIAGNOSISCODE)).iterator().next()
            : null,
        StringDt.class, parentResource);

    // Setup of ourTypeCode
    Collection<String> multiTypeCode = containsUnknownExtensions
        ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_TYPECODE)
        : null;
    ValueFromObjectUtil.validateMaxSizeOfList(multiTypeCode, EXTURL_TYPECODE, 1);
    ourTypeCode = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.containsKey(EXTURL_TYPECODE)
            ? ((List<Object>) valueMap.get(EXTURL_TYPECODE)).iterator().next()
            : null,
        StringDt.class, parentResource);

    // Setup of ourText
    Collection<String> multiText = containsUnknownExtensions
        ? ((MultiValuedMap<String, String>) valueMap.get("extension")).get(EXTURL_TEXT)
        : null;
    ValueFromObjectUtil.validateMaxSizeOfList(multiText, EXTURL_TEXT, 1);
    ourText = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.containsKey(EXTURL_TEXT)
            ? ((List<Object>) valueMap.get(EXTURL_TEXT)).iterator().next()
            : null,
        StringDt.class, parentResource);

    // Runs last, after all three fields are set, with the three URLs this class maps itself.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DIAGNOSISCODE, EXTURL_TYPECODE, EXTURL_TEXT), valueMap);
  }

  /** Helper to get values for search extraction**/
  public List<String> getFieldValuesForSearchParam(String fieldName) {
    List<String> valuesOfInterest = new ArrayList<>();

    // A null fieldName throws NullPointerException at this switch; a name matching no case returns
    // an empty list.
    switch (fieldName) {

      case FIELD_DIAGNOSISCODE:
        if (ourDiagnosisCode != null) {
          valuesOfInterest.add(ourDiagnosisCode.toString());
        }
        break;
      case FIELD_TYPECODE:
        if (ourTypeCode != null) {
          valuesOfInterest.add(ourTypeCode.toString());
        }
        break;
      case FIELD_TEXT:
        if (ourText != null) {
          valuesOfInterest.add(ourText.toString());
        }
        break;
    }
    // Entries equal to null, the literal "null" or "" are removed, so a child whose string form is
    // one of these adds nothing.
    valuesOfInterest.removeAll(Arrays.asList(null, "null", ""));
    return valuesOfInterest;
  }

    @SuppressWarnings("unchecked")
    public SecondaryDiagnoses wrap(){
      // Each call builds a new SecondaryDiagnoses around this same element.
      return new SecondaryDiagnoses(this);
    }

}
