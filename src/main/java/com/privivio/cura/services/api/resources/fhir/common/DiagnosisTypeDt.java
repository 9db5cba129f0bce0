/*
 * Models one diagnosis-type entry as a HAPI FHIR block with two extension children: at most one
 * PrimaryDiagnosisDt and any number of SecondaryDiagnosesDt. setValuesFromMap rebuilds both
 * children from a map keyed by extension URL and checks the single-primary limit before reading
 * that value. getFieldValuesForSearchParam matches paths that begin with primaryDiagnosis or
 * secondaryDiagnoses, forwards them to the child objects and strips blank results. The lazy
 * getters, setters, isEmpty and child listing all share the same two fields, and wrap exposes this
 * instance through a DiagnosisType wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DiagnosisType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
@SuppressWarnings("serial")
public class DiagnosisTypeDt extends BaseIdentifiableElement implements CuraFhirDataType{

  /**
   * Extension URLs that identify the two children in their annotations and serve as lookup keys in
   * setValuesFromMap.
   */
  public static final String EXTURL_PRIMARYDIAGNOSIS = "http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis";
  public static final String EXTURL_SECONDARYDIAGNOSES = "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses";
  
  /**
   * Child names, which also form the first segment of every search path this class matches.
   */
  public static final String FIELD_PRIMARYDIAGNOSIS = "primaryDiagnosis";
  public static final String FIELD_SECONDARYDIAGNOSES = "secondaryDiagnoses";
  
  public DiagnosisTypeDt() {
    // Every element gets a generated id unless one is already set
    if (this.getElementSpecificId() == null) {
      this.setElementSpecificId(UUID.randomUUID().toString());
    }
  }
  
  /**
   * Keeps the caller's id instead of the random UUID the no-argument constructor generates.
   */
  public DiagnosisTypeDt(String idValue) {
    this.setElementSpecificId(idValue);
  }
  
  @Override
  public boolean isEmpty() {
    // Empty only when the base state is empty and both the primary child and the secondary list
    // are null or empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourPrimaryDiagnosis, ourSecondaryDiagnoses);
  }
  
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Lists populated children of the requested type from just these two fields.
    return ElementUtil.allPopulatedChildElements(theType, ourPrimaryDiagnosis, ourSecondaryDiagnoses);
  }


  /*
   * primaryDiagnosis
   */
  @Child(name = FIELD_PRIMARYDIAGNOSIS, type = PrimaryDiagnosisDt.class, min = 0, max = 1)
  @Description(shortDefinition = "", value = "Single primary diagnosis.")
  @Extension(url = EXTURL_PRIMARYDIAGNOSIS, isModifier = false, definedLocally = false)
  protected PrimaryDiagnosisDt ourPrimaryDiagnosis;

  /**
   * A missing primary diagnosis is replaced by a new PrimaryDiagnosisDt held in the field, so
   * after this call the field is never null.
   */
  public PrimaryDiagnosisDt _getPrimaryDiagnosis() {
    if (ourPrimaryDiagnosis == null) {
      ourPrimaryDiagnosis = new PrimaryDiagnosisDt();
    }
    return ourPrimaryDiagnosis;
  }

  /**
   * Stores the given reference, null included, and returns this so setters can be chained.
   */
  public DiagnosisTypeDt _setPrimaryDiagnosis(PrimaryDiagnosisDt theValue) {
    ourPrimaryDiagnosis = theValue;
    return this;
  }
  
  /*
   * secondaryDiagnoses
   */
  @Child(name = FIELD_SECONDARYDIAGNOSES, type = SecondaryDiagnosesDt.class, min = 0, max = Child.MAX_UNLIMITED)
  @Description(shortDefinition = "", value = "List of secondary diagnoses.")
  @Extension(url = EXTURL_SECONDARYDIAGNOSES, isModifier = false, definedLocally = false)
  protected List<SecondaryDiagnosesDt> ourSecondaryDiagnoses;

  /**
   * Creates the list on first access and returns the field itself, so callers can add secondary
   * diagnoses directly.
   */
  public List<SecondaryDiagnosesDt> _getSecondaryDiagnoses() {
    if (ourSecondaryDiagnoses == null) {
      ourSecondaryDiagnoses = new ArrayList<SecondaryDiagnosesDt>();
    }
    return ourSecondaryDiagnoses;
  }

  /**
   * Replaces the whole list reference; null resets it, and the getter will create an empty list
   * again.
   */
  public DiagnosisTypeDt _setSecondaryDiagnoses(List<SecondaryDiagnosesDt> theValue) {
    ourSecondaryDiagnoses = theValue;
    return this;
  }
  
  
  /**
   * Both fields and the id are reassigned on every call, so nothing from an earlier population
   * survives.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
    //Set Id
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
    
    //Set att values and extensions
    @SuppressWarnings("unchecked")
    MultiValuedMap<String, Object> extensionMap = valueMap.get("extension") != null ? (MultiValuedMap<String, Object>) valueMap.get("extension") : null;
    // The primary diagnosis allows one value, so the extension map, when present, must hold at
    // most one entry under its URL; without an extension map, null is passed to the check.
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_PRIMARYDIAGNOSIS) : null, EXTURL_PRIMARYDIAGNOSIS, 1);
    // The value under the primary URL is cast to a List and only its first element is converted.
    Object obj = valueMap.containsKey(EXTURL_PRIMARYDIAGNOSIS) ? ((List<?>) valueMap.get(EXTURL_PRIMARYDIAGNOSIS)).iterator().next(): null;
    ourPrimaryDiagnosis = ValueFromObjectUtil.getValueFromObject(valueMap, obj, PrimaryDiagnosisDt.class, parentResource);
    // Secondary diagnoses keep their full value under their URL, which is converted as a list
    // since any number is allowed.
    obj = valueMap.containsKey(EXTURL_SECONDARYDIAGNOSES) ? valueMap.get(EXTURL_SECONDARYDIAGNOSES): null;
    ourSecondaryDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, obj, SecondaryDiagnosesDt.class, parentResource);
    
    // Both handled URLs are given to the util as the known set, so the unknown-extension step runs
    // after the known fields are set.
    ValueFromObjectUtil.handleUnknownExtensions(this,parentResource, Arrays.asList(new String[] {EXTURL_PRIMARYDIAGNOSIS,EXTURL_SECONDARYDIAGNOSES}), valueMap);
  }
  
  public List<String> getFieldValuesForSearchParam(String searchParamField) {
    List<String> foundValues = new ArrayList<>();

    // Paths outside the six listed cases return an empty list.
    switch (searchParamField) {
      
      // Primary paths go to the single child only when it is set, with the full path, e.g.
      // primaryDiagnosis.text, passed on unchanged.
      case FIELD_PRIMARYDIAGNOSIS + ".diagnosisCode":
      case FIELD_PRIMARYDIAGNOSIS + ".typeCode":
      case FIELD_PRIMARYDIAGNOSIS + ".text":
        if(ourPrimaryDiagnosis != null){
          foundValues.addAll(ourPrimaryDiagnosis.getFieldValuesForSearchParam(searchParamField));
        }
        break;
      
      // Secondary paths are passed unchanged to each entry in list order, and all results are
      // collected together.
      case FIELD_SECONDARYDIAGNOSES + ".diagnosisCode":
      case FIELD_SECONDARYDIAGNOSES + ".typeCode":
      case FIELD_SECONDARYDIAGNOSES+".text":
        if(ourSecondaryDiagnoses != null){
          for (SecondaryDiagnosesDt item : ourSecondaryDiagnoses) {
            foundValues.addAll(item.getFieldValuesForSearchParam(searchParamField));
          }
        }
        break;
        
    }
    // Drops every null, literal "null" and empty string, e.g. [X, "null", Y] becomes [X, Y].
    foundValues.removeAll(Arrays.asList(null,"null",""));
    return foundValues;
  }
  
  /**
   * Wraps this object for external access
   */
  public DiagnosisType wrap() {
    // Returns a new DiagnosisType wrapper around this instance on each call.
    return new DiagnosisType(this);
  }

}
