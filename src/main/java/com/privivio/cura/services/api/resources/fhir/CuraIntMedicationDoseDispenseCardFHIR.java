/*
 * Carries a document payload as a FHIR DSTU2 Binary resource under a custom profile, with no
 * fields beyond Binary's own. setValuesFromMap fills id, contained resources, content type and
 * content from a parsed map; getFieldValuesForSearchParam gives the values indexed for the "_id"
 * search parameter; wrap hands the instance to its wrapper class. Equality and hashing go by
 * resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.resource.Binary;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationDoseDispenseCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An object used for holding the PDF version of a citizens medication dose dispense card from FMK.
 */
@ResourceDef(name = "Binary", id = "CuraIntMedicationDoseDispenseCard", profile = "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard")
@Description(value = "An object used for holding the PDF version of a citizens medication dose dispense card from FMK.")
public class CuraIntMedicationDoseDispenseCardFHIR extends Binary implements CuraFhirResource {

  public static final String FHIR_ID = "CuraIntMedicationDoseDispenseCard";
  public static final String FHIR_NAME = "Binary";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard";

  @Override
  public boolean isEmpty() {
    // No fields are passed to ElementUtil.isEmpty, so that call adds no condition and the result
    // follows Binary's own emptiness check.
    return super.isEmpty() && ElementUtil.isEmpty();
  }

  //----------
  //contentType
  public CodeDt _getContentType() {
    return getContentTypeElement();
  }

  public CuraIntMedicationDoseDispenseCardFHIR _setContentType(CodeDt theValue) {
    setContentType(theValue);
    return this;
  }

  //----------
  //content
  public Base64BinaryDt _getContent() {
    return getContentElement();
  }

  public CuraIntMedicationDoseDispenseCardFHIR _setContent(Base64BinaryDt theValue) {
    setContent(theValue);
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    valueMap.get("extension");

    // A list value contributes only its first element and later ones are dropped; an empty list
    // makes get(0) throw IndexOutOfBoundsException. Unlike the package resource, no size check
    // runs before this.
    setContentType(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentType") instanceof List ? ((List) valueMap.get("contentType")).get(0) : valueMap.get("contentType"), CodeDt.class, this));
    setContent(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List ? ((List) valueMap.get("content")).get(0) : valueMap.get("content"), Base64BinaryDt.class, this));
    // The known-extension list is empty, so every extension in the map goes to the
    // unknown-extension handling.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
  }

  public List<String> getFieldValuesForSearchParam(String fieldName) {
    List<String> valueList = new ArrayList<>();
    switch (fieldName) {
      case "_id":
        // An unset id yields an empty list rather than a null entry; any field name other than
        // "_id" also falls through to an empty list.
        if (!getId().isEmpty()) {
          valueList.add(getId().getValue());
        }
        break;
    }
    // Drops null entries, the literal string "null" and empty strings so no blank token is
    // indexed.
    valueList.removeAll(Arrays.asList(null, "null", ""));
    return valueList;
  }

  @Deprecated
  @Override
  public boolean hasData() {
    // Callers get an exception instead of a result, so this method cannot serve as an emptiness
    // check.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraIntMedicationDoseDispenseCard wrap() {
    return new CuraIntMedicationDoseDispenseCard(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // An instance without an id equals only itself through the identity check above, never another
    // id-less instance.
    if(getId().isEmpty()) return false;
    CuraIntMedicationDoseDispenseCardFHIR that = (CuraIntMedicationDoseDispenseCardFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(getId());
  }
}
