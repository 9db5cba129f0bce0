/*
 * Models a diagnosis as a HAPI FHIR block element with two extension children: a repeatable list
 * of DiagnosisTypeDt entries and one free-text StringDt. setValuesFromMap fills both children from
 * a parsed map keyed by extension URL, checks that text occurs at most once, and gives the
 * remaining extensions to ValueFromObjectUtil. getFieldValuesForSearchParam turns a dotted search
 * path into string values, forwarding nested diagnosisType paths to each list entry and reading
 * text directly. The lazy getters, setters, isEmpty and child listing all share the same two
 * fields, and wrap hands this instance to a Diagnosis wrapper.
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
import com.privivio.cura.services.api.resources.wrapper.common.Diagnosis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
@SuppressWarnings("serial")
public class DiagnosisDt extends BaseIdentifiableElement implements CuraFhirDataType{

  public static final String EXTURL_DIAGNOSISTYPE = "http://curafhir.dk/x/diagnosisType";
  public static final String EXTURL_TEXT = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text";
  
  /**
   * Child names, which also form the leading segment of the search paths matched in
   * getFieldValuesForSearchParam.
   */
  public static final String FIELD_DIAGNOSISTYPE = "diagnosisType";
  public static final String FIELD_TEXT = "text";
  
  public DiagnosisDt() {
    // Every element gets a generated id unless one is already set
    if (this.getElementSpecificId() == null) {
      this.setElementSpecificId(UUID.randomUUID().toString());
    }
  }
  
  /**
   * Uses the given id as is and skips the random UUID that the no-argument constructor assigns.
   */
  public DiagnosisDt(String idValue) {
    this.setElementSpecificId(idValue);
  }
  
  @Override
  public boolean isEmpty() {
    // The element is empty only when the inherited base state is empty and both children are null
    // or report themselves empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnosisType, ourText);
  }
  
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only the two extension children are considered here; ElementUtil skips null or empty ones.
    return ElementUtil.allPopulatedChildElements(theType, ourDiagnosisType, ourText);
  }


  /*
   * diagnosisType
   */
  @Child(name = FIELD_DIAGNOSISTYPE, type = DiagnosisTypeDt.class, min = 0, max = Child.MAX_UNLIMITED)
  @Description(shortDefinition = "", value = "Includes primary diagnosis and list of secondary diagnoses.")
  @Extension(url = EXTURL_DIAGNOSISTYPE, isModifier = false, definedLocally = false)
  protected List<DiagnosisTypeDt> ourDiagnosisType;

  /**
   * Creates and stores an empty list on first access, so the returned list is the live field and
   * adding to it changes this element.
   */
  public List<DiagnosisTypeDt> _getDiagnosisType() {
    if (ourDiagnosisType == null) {
      ourDiagnosisType = new ArrayList<DiagnosisTypeDt>();
    }
    return ourDiagnosisType;
  }

  /**
   * Stores the reference as given; null clears the field, and the next getter call replaces it
   * with a fresh empty list. Returns this for chaining.
   */
  public DiagnosisDt _setDiagnosisType(List<DiagnosisTypeDt> theValue) {
    ourDiagnosisType = theValue;
    return this;
  }
  
  /*
   * text
   */
  @Child(name = FIELD_TEXT, type = StringDt.class, min = 0, max = 1)
  @Description(shortDefinition = "", value = "Free text added as a part of diagnosisType")
  @Extension(url = EXTURL_TEXT, isModifier = false, definedLocally = false)
  protected StringDt ourText;

  /**
   * A null field is replaced by a new StringDt that stays in the field, so later reads see the
   * same object.
   */
  public StringDt _getText() {
    if (ourText == null) {
      ourText = new StringDt();
    }
    return ourText;
  }

  public DiagnosisDt _setText(StringDt theValue) {
    ourText = theValue;
    return this;
  }
  
  
  /**
   * Every call reassigns the id and both fields from valueMap, so values set earlier are not kept.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
    //Set Id
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
    
    //Set att values and extensions
    boolean hasExtension = valueMap.get("extension") != null;
    // The extension entry, when present, is cast to a multi-valued map; here it is only used to
    // count text occurrences.
    @SuppressWarnings("unchecked")
    MultiValuedMap<String, Object> extensionMap = hasExtension ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;
    // Diagnosis types are read from valueMap under their URL key, and the whole value is handed on
    // as a list, matching the unlimited cardinality.
    Object obj = valueMap.containsKey(EXTURL_DIAGNOSISTYPE) ? valueMap.get(EXTURL_DIAGNOSISTYPE): null;
    ourDiagnosisType = ValueFromObjectUtil.getValueFromObjectInList(valueMap, obj, DiagnosisTypeDt.class, parentResource);
    // Text allows one value, so its occurrences in the extension map are checked against a limit
    // of 1 before a value is taken; without an extension map, null is passed to the check.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensionMap.get(EXTURL_TEXT): null, EXTURL_TEXT, 1);
    // The value under the text URL is treated as a List and only its first element is converted.
    obj = valueMap.containsKey(EXTURL_TEXT) ? ((List<?>) valueMap.get(EXTURL_TEXT)).iterator().next(): null;
    ourText = ValueFromObjectUtil.getValueFromObject(valueMap, obj, StringDt.class, parentResource);
      
    
    // Both URLs handled above are given to the util as the known set for the unknown-extension
    // step.
    ValueFromObjectUtil.handleUnknownExtensions(this,parentResource, Arrays.asList(new String[] {EXTURL_DIAGNOSISTYPE,EXTURL_TEXT}), valueMap);
  }
  
  public List<String> getFieldValuesForSearchParam(String searchParamField) {
    List<String> foundValues = new ArrayList<>();

    // A path that matches no case skips the switch and yields an empty list.
    switch (searchParamField) {
      
      // These six paths are passed unchanged, prefix included, to each diagnosis type entry, and
      // each entry's results are appended in list order.
      case FIELD_DIAGNOSISTYPE + ".primaryDiagnosis.text":
      case FIELD_DIAGNOSISTYPE + ".secondaryDiagnoses.text":
      case FIELD_DIAGNOSISTYPE + ".primaryDiagnosis.typeCode":
      case FIELD_DIAGNOSISTYPE + ".secondaryDiagnoses.typeCode":
      case FIELD_DIAGNOSISTYPE + ".primaryDiagnosis.diagnosisCode":
      case FIELD_DIAGNOSISTYPE + ".secondaryDiagnoses.diagnosisCode":
        if(ourDiagnosisType != null){
          for (DiagnosisTypeDt item : ourDiagnosisType) {
            foundValues.addAll(item.getFieldValuesForSearchParam(searchParamField));
          }
        }
        break;
      
      // The plain text path reads the single StringDt; a null field adds nothing.
      case FIELD_TEXT:
        if(ourText != null){
          foundValues.add(ourText.toString());
        }
        break;
        
    }
    // Removes every null, literal "null" and empty entry, e.g. [A, "", null, B] becomes [A, B].
    foundValues.removeAll(Arrays.asList(null,"null",""));
    return foundValues;
  }
  
  /**
   * Wraps this object for external access
   */
  public Diagnosis wrap() {
    // Each call builds a new Diagnosis around this same instance.
    return new Diagnosis(this);
  }

}
