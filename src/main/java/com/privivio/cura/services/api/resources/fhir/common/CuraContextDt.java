/*
 * Represents the context a resource belongs to: a required reference to one of eleven listed Cura
 * resource types, an optional string pointing inside that resource, and an optional secondary
 * reference to one of three types. Each child is also declared as an extension with its own URL,
 * and setValuesFromMap reads the children by those URLs rather than by field name. The getters
 * create empty children on demand, and getFieldValuesForSearchParam exposes the reference strings
 * and subreference text for searching.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraAcuteUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeSubGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceApplicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.StatusNoteFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraContextDt extends BaseIdentifiableElement implements CuraFhirDataType {

  public static final String FIELD_REFERENCE = "reference";
  public static final String EXTURL_REFERENCE = "http://curafhir.dk/x/context/reference";
  /**
   * The type list limits which resources the reference may point to; CuraAppointmentFHIR appears
   * only in the secondary reference list.
   */
  @Child(name = FIELD_REFERENCE, type = {
    CuraAcuteUseOfForceReportFHIR.class,
    CuraCareHomeTaskFHIR.class,
    CuraCarePlanFHIR.class,
    CuraCaseFHIR.class,
    CuraGrantedProcedureRequestFHIR.class,
    CuraInitiativeSubGoalFHIR.class,
    CuraRequestFHIR.class,
    CuraRequestTaskFHIR.class,
    CuraUseOfForceApplicationFHIR.class,
    CuraUseOfForceReportFHIR.class,
    StatusNoteFHIR.class}, min = 1, max = 1)
  @Description(shortDefinition = "", value = "The primary context for this observation, can be any resource where this resource is relevant")
  @Extension(definedLocally = false, isModifier = false, url = EXTURL_REFERENCE)
  protected ResourceReferenceDt ourReference;

  public static final String FIELD_SUBREFERENCE = "subreference";
  public static final String EXTURL_SUBREFERENCE = "http://curafhir.dk/x/context/subreference";
  /**
   * This is free text naming something within the primary reference's target; nothing in this
   * class checks it against that target.
   */
  @Child(name = FIELD_SUBREFERENCE, type = {StringDt.class}, min = 0, max = 1)
  @Description(shortDefinition = "", value = "A reference to an element within the primary context (reference)")
  @Extension(definedLocally = false, isModifier = false, url = EXTURL_SUBREFERENCE)
  protected StringDt ourSubreference;

  public static final String FIELD_SECONDARYREFERENCE = "secondaryReference";
  public static final String EXTURL_SECONDARYREFERENCE = "http://curafhir.dk/x/context/secondaryReference";
  @Child(name = FIELD_SECONDARYREFERENCE, type = {
    CuraGrantedProcedureRequestFHIR.class,
    CuraAppointmentFHIR.class,
    CuraCareHomeTaskFHIR.class}, min = 0, max = 1)
  @Description(shortDefinition = "", value = "The secondary context for this observation, can be any resource where this resource is relevant")
  @Extension(definedLocally = false, isModifier = false, url = EXTURL_SECONDARYREFERENCE)
  protected ResourceReferenceDt ourSecondaryReference;

  /**
   * A new instance gets a random UUID as its element id when none is set.
   */
  public CuraContextDt() {
    if (getElementSpecificId() == null)
      setElementSpecificId(UUID.randomUUID().toString());
  }

  /**
   * Uses the caller's id instead of generating a random one.
   */
  public CuraContextDt(final String elementId) {
    setElementSpecificId(elementId);
  }

  @Override
  public boolean isEmpty() {
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourReference, ourSubreference, ourSecondaryReference);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourReference, ourSubreference, ourSecondaryReference);
  }

  /**
   * Creates and keeps an empty ResourceReferenceDt on first call, so after this call the field is
   * non-null even though it holds no reference.
   */
  public ResourceReferenceDt _getReference() {
    if (ourReference == null)
      ourReference = new ResourceReferenceDt();

    return ourReference;
  }

  public CuraContextDt _setReference(final ResourceReferenceDt theValue) {
    ourReference = theValue;
    return this;
  }

  public StringDt _getSubreference() {
    if (ourSubreference == null)
      ourSubreference = new StringDt();

    return ourSubreference;
  }

  public CuraContextDt _setSubreference(final StringDt theValue) {
    ourSubreference = theValue;
    return this;
  }

  public ResourceReferenceDt _getSecondaryReference() {
    if (ourSecondaryReference == null)
      ourSecondaryReference = new ResourceReferenceDt();

    return ourSecondaryReference;
  }

  public CuraContextDt _setSecondaryReference(final ResourceReferenceDt theValue) {
    ourSecondaryReference = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(
      final Map<String, Object> valueMap,
      final BaseResource parentResource) {

    this.setElementSpecificId(
        ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart()
    );

    // Whether extensions are present is decided once, by a non-null "extension" entry; without
    // one, each size check below receives null.
    final boolean foundExtensions = valueMap.get("extension") != null;

    // The size check reads the entries stored under the URL in the "extension" MultiValuedMap,
    // while the value below is read from the top-level map entry keyed by the same URL.
    ValueFromObjectUtil.validateMaxSizeOfList(
        foundExtensions
            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REFERENCE)
            : null,
        EXTURL_REFERENCE,
        1);
    // When the URL key is present, its value is cast to a List and only the first element is used;
    // an absent key passes null to the conversion. For example, EXTURL_REFERENCE mapped to [ref]
    // hands ref to getValueFromObject to build a ResourceReferenceDt.
    ourReference = ValueFromObjectUtil.getValueFromObject(valueMap
        , valueMap.containsKey(EXTURL_REFERENCE)
            ? ((List) valueMap.get(EXTURL_REFERENCE)).iterator().next()
            : null,
        ResourceReferenceDt.class,
        parentResource
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
        foundExtensions
            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SUBREFERENCE)
            : null,
        EXTURL_SUBREFERENCE,
        1);
    ourSubreference = ValueFromObjectUtil.getValueFromObject(valueMap
        , valueMap.containsKey(EXTURL_SUBREFERENCE)
            ? ((List) valueMap.get(EXTURL_SUBREFERENCE)).iterator().next()
            : null,
        StringDt.class,
        parentResource
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
        foundExtensions
            ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SECONDARYREFERENCE)
            : null,
        EXTURL_SECONDARYREFERENCE,
        1);
    ourSecondaryReference = ValueFromObjectUtil.getValueFromObject(valueMap
        , valueMap.containsKey(EXTURL_SECONDARYREFERENCE)
            ? ((List) valueMap.get(EXTURL_SECONDARYREFERENCE)).iterator().next()
            : null,
        ResourceReferenceDt.class,
        parentResource
    );

    // Unlike in CuraContactPointDt, the three child URLs are passed to handleUnknownExtensions as
    // the known-URL list.
    ValueFromObjectUtil.handleUnknownExtensions(
        this,
        parentResource,
        Arrays.asList(EXTURL_REFERENCE, EXTURL_SUBREFERENCE, EXTURL_SECONDARYREFERENCE),
        valueMap);
  }

  /**
   * The reference children yield the reference string from getReference().getValue() rather than
   * the whole element, and subreference yields its text. Any other name gives an empty list, and a
   * null searchParam throws NullPointerException.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    final List<String> basicElementStringsList = new ArrayList<>();

    switch (searchParam) {
      case FIELD_REFERENCE:
        if (ourReference != null) {
          // A reference created by _getReference but never filled has a null reference value,
          // which the removal below filters out.
          basicElementStringsList.add(ourReference.getReference().getValue());
        }
        break;
      case FIELD_SUBREFERENCE:
        if (ourSubreference != null) {
          basicElementStringsList.add(ourSubreference.toString());
        }
        break;
      case FIELD_SECONDARYREFERENCE:
        if (ourSecondaryReference != null) {
          basicElementStringsList.add(ourSecondaryReference.getReference().getValue());
        }
        break;
    }

    // Removes all null, "null" and empty entries, so the result holds only usable search strings.
    basicElementStringsList.removeAll(Arrays.asList(null, "null", ""));
    return basicElementStringsList;
  }

  /**
   * Each call builds a new CuraContext around this element.
   */
  public CuraContext wrap() {
    return new CuraContext(this);
  }
}
