/*
 * Represents a FHIR DSTU2 Basic resource that links a citizen subject to a health condition or a
 * functional ability condition, plus a list of granted activity references, all carried as
 * extensions. setValuesFromMap fills the fields from a generic value map, and the underscore
 * accessors read and replace them. getFieldValuesForSearchParam turns the fields into search
 * strings. Most inherited Basic accessors for code, subject, identifier, author and created throw,
 * so callers must use the underscore variants. Equality and hashing depend only on the resource
 * id, and wrap hands the instance to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description(value = "An object holding an information related for health condition and activity")
@ResourceDef(name = CuraConditionActivityMappingFHIR.FHIR_NAME, id = CuraConditionActivityMappingFHIR.FHIR_ID, profile = CuraConditionActivityMappingFHIR.FHIR_PROFILE)
public class CuraConditionActivityMappingFHIR extends Basic implements CuraFhirResource, PatientAware {

  /**
   * FHIR_ID is used three ways: as the resource id in the annotation, as the code value in the
   * default ourCode, and as a path segment in every extension URL below.
   */
  public static final String FHIR_ID = "CuraConditionActivityMapping";
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraConditionActivityMapping";

  /**
   * These URLs are the keys looked up in the "extension" multi-valued map in setValuesFromMap, and
   * they are passed as the known set to handleUnknownExtensions.
   */
  public static final String EXTURL_ACTIVITY = "http://curafhir.dk/x/" + FHIR_ID + "/activity";
  public static final String EXTURL_FUNCTIONALABILITYCONDITION = "http://curafhir.dk/x/" + FHIR_ID + "/functionalAbilityCondition";
  public static final String EXTURL_HEALTHCONDITION = "http://curafhir.dk/x/" + FHIR_ID + "/healthCondition";

  public static final String FIELD_ACTIVITY = "activity";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_FUNCTIONALABILITYCONDITION = "functionalAbilityCondition";
  public static final String FIELD_HEALTHCONDITION = "healthCondition";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_SUBJECT = "subject";

  /**
   * Declared with max 0, so the model admits no author value; the inherited getAuthor and
   * setAuthor below throw to match.
   */
  @Child(name = "author", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;

  @Child(name = "created", order = -2, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;

  @Extension(url = EXTURL_HEALTHCONDITION, isModifier = false, definedLocally = false)
  @Child(name = FIELD_HEALTHCONDITION, min = 0, max = 1, type = {CuraHealthConditionFHIR.class})
  @Description(shortDefinition = "", value = "Identifies the health condition of this mapping. Exactly one of health condition or functional ability condition will be set.")
  protected ResourceReferenceDt ourHealthCondition;

  @Extension(url = EXTURL_FUNCTIONALABILITYCONDITION, isModifier = false, definedLocally = false)
  @Child(name = FIELD_FUNCTIONALABILITYCONDITION, min = 0, max = 1, type = {CuraFunctioningConditionFHIR.class})
  @Description(shortDefinition = "", value = "Identifies the function ability condition of this mapping. Exactly one of health condition or functional ability condition will be set.")
  protected ResourceReferenceDt ourFunctionalAbilityCondition;

  @Extension(url = EXTURL_ACTIVITY, isModifier = false, definedLocally = false)
  @Child(name = FIELD_ACTIVITY, min = 0, max = -1, type = {CuraGrantedProcedureRequestFHIR.class})
  @Description(shortDefinition = "", value = "List of mapped activities.")
  protected List<ResourceReferenceDt> ourActivity;

  @Child(name = FIELD_IDENTIFIER, min = 0, max = -1, order = -2, type = {IdentifierDt.class})
  @Description(shortDefinition = "", value = "Identifier assigned to the resource for business purposes, outside the context of FHIR")
  protected List<IdentifierDt> ourIdentifier;

  /**
   * A new instance starts with a coding made of the profile base system and FHIR_ID, so by default
   * the code child is populated, not empty.
   */
  @Child(name = FIELD_CODE, min = 1, max = 1, order = -2, modifier = true, type = {CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

  @Child(name = FIELD_SUBJECT, min = 1, max = 1, order = -2, type = {CuraCitizenFHIR.class})
  @Description(shortDefinition = "", value = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource.")
  protected ResourceReferenceDt ourSubject;

  @Override
  public boolean isEmpty() {
    // Any child field added later has to be listed here and in getAllPopulatedChildElementsOfType,
    // or emptiness checks and element walks will skip it.
    return super.isEmpty() && ElementUtil.isEmpty(ourHealthCondition, ourFunctionalAbilityCondition, ourActivity, ourIdentifier, ourCode,
        ourSubject);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourHealthCondition, ourFunctionalAbilityCondition, ourActivity, ourIdentifier, ourCode,
        ourSubject);
  }

  /**
   * @see #FIELD_HEALTHCONDITION
   */
  public ResourceReferenceDt _getHealthCondition() {
    // Lazy creation means a read stores an empty reference in the field. Afterwards the null
    // checks in getFieldValuesForSearchParam pass, and the reference value they add may be null,
    // which the final removeAll drops.
    if (null == ourHealthCondition) {
      ourHealthCondition = new ResourceReferenceDt();
    }
    return ourHealthCondition;
  }

  /**
   * @see #FIELD_HEALTHCONDITION
   */
  public CuraConditionActivityMappingFHIR _setHealthCondition(ResourceReferenceDt theValue) {
    // The given value is stored as is, and null is accepted; the next _getHealthCondition call
    // then recreates an empty reference.
    ourHealthCondition = theValue;
    return this;
  }

  /**
   * @see #FIELD_FUNCTIONALABILITYCONDITION
   */
  public ResourceReferenceDt _getFunctionalAbilityCondition() {
    if (null == ourFunctionalAbilityCondition) {
      ourFunctionalAbilityCondition = new ResourceReferenceDt();
    }
    return ourFunctionalAbilityCondition;
  }

  /**
   * @see #FIELD_FUNCTIONALABILITYCONDITION
   */
  public CuraConditionActivityMappingFHIR _setFunctionalAbilityCondition(ResourceReferenceDt theValue) {
    ourFunctionalAbilityCondition = theValue;
    return this;
  }

  /**
   * @see #FIELD_ACTIVITY
   */
  public List<ResourceReferenceDt> _getActivity() {
    // The returned list is the field itself, so adding to it changes the resource directly.
    if (null == ourActivity) {
      ourActivity = new ArrayList<ResourceReferenceDt>();
    }
    return ourActivity;
  }

  /**
   * @see #FIELD_ACTIVITY
   */
  public CuraConditionActivityMappingFHIR _setActivity(List<ResourceReferenceDt> theValue) {
    // Stores the caller's list instance, so later changes the caller makes to that list show up in
    // this resource.
    ourActivity = theValue;
    return this;
  }

  /**
   * @see #FIELD_IDENTIFIER
   */
  public List<IdentifierDt> _getIdentifier() {
    if (null == ourIdentifier) {
      ourIdentifier = new ArrayList<IdentifierDt>();
    }
    return ourIdentifier;
  }

  /**
   * @see #FIELD_IDENTIFIER
   */
  public CuraConditionActivityMappingFHIR _setIdentifier(List<IdentifierDt> theValue) {
    ourIdentifier = theValue;
    return this;
  }

  /**
   * @see #FIELD_CODE
   */
  public CodeableConceptDt _getCode() {
    // There is no underscore setter for code, and the inherited setCode throws; outside this
    // class, only setValuesFromMap replaces ourCode.
    if (null == ourCode) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  /**
   * @see #FIELD_SUBJECT
   */
  public ResourceReferenceDt _getSubject() {
    if (null == ourSubject) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  /**
   * @see #FIELD_SUBJECT
   */
  public CuraConditionActivityMappingFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id and contained resources are set first, then each extension-backed field, then the
    // plain children, and unknown extensions last.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    // isDefaultMap is true only when an "extension" entry exists. That entry is then cast to
    // MultiValuedMap<String, Object>, so any other type there fails with a ClassCastException.
    boolean isDefaultMap = valueMap.get("extension") != null;
    // The size check, with a maximum of 1, runs before the first value is taken with
    // iterator().next(). Two healthCondition extension values are therefore checked against that
    // limit before any is read.
    ValueFromObjectUtil.validateMaxSizeOfList(isDefaultMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HEALTHCONDITION) : null,
        EXTURL_HEALTHCONDITION, 1);
    // With no extension map, or no entry under this URL, null is passed as the source object to
    // getValueFromObject.
    ourHealthCondition = ValueFromObjectUtil.getValueFromObject(valueMap, isDefaultMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_HEALTHCONDITION)
        ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HEALTHCONDITION)).iterator().next() : null,
        ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(isDefaultMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FUNCTIONALABILITYCONDITION) : null,
        EXTURL_FUNCTIONALABILITYCONDITION, 1);
    ourFunctionalAbilityCondition = ValueFromObjectUtil.getValueFromObject(valueMap,
        isDefaultMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONALABILITYCONDITION)
            ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_FUNCTIONALABILITYCONDITION)).iterator().next()
            : null,
        ResourceReferenceDt.class, this);
    // Activity takes the whole collection under its URL with no size check, since the child allows
    // any number of references.
    ourActivity = ValueFromObjectUtil.<ResourceReferenceDt>getValueFromObjectInList(valueMap,
        isDefaultMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ACTIVITY)
            ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ACTIVITY) : null,
        ResourceReferenceDt.class, this);
    // Identifiers come from the top-level "identifier" key, not from the extension map.
    ourIdentifier = ValueFromObjectUtil.<IdentifierDt>getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
    // Code and subject accept either a single object or a list. For a list, the size is first
    // checked against 1 and then element 0 is used; for example, a code entry of [c] yields c.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
    ourCode = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List<Object>) valueMap.get("code")).get(0) : valueMap.get("code"),
            CodeableConceptDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get("subject") instanceof List ? ((List<Object>) valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class,
        this);
    // The three URLs already read above are passed as the known set, together with the full map.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_HEALTHCONDITION, EXTURL_FUNCTIONALABILITYCONDITION, EXTURL_ACTIVITY),
        valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Delegates to the subject reference; if no subject exists yet, an empty one is created and
    // stored first.
    return this._getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    this._getSubject().setReference(id);
  }

  /**
   * Returns the string values that a search parameter matches against; an unknown parameter name
   * yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> foundValues = new ArrayList<String>();

    switch (searchParam) {
    case "_id":
      if (!getId().isEmpty()) {
        foundValues.add(getId().getValue());
      }
      break;
    // "patient" and "subject" both resolve to the same subject reference.
    case "patient":
    case "subject":
      if (ourSubject != null) {
        foundValues.add(ourSubject.getReference().getValue());
      }
      break;
    case "activity":
      if (ourActivity != null) {
        for (ResourceReferenceDt next : ourActivity) {
          foundValues.add(next.getReference().getValue());
        }
      }
      break;
    case "identifier":
      if (ourIdentifier != null) {
        // Identifiers become system|value tokens. A null system is concatenated as the text
        // "null", so system null with value 42 gives "null|42", and no bare "|42" form is added.
        for (IdentifierDt next : ourIdentifier) {
          String system = next.getSystem();
          foundValues.add(system + "|" + next.getValue());
        }
      }
      break;
    case "functionalAbilityCondition":
      if (ourFunctionalAbilityCondition != null) {
        foundValues.add(ourFunctionalAbilityCondition.getReference().getValue());
      }
      break;
    case "code":
      if (ourCode != null) {
        // Each coding adds a system|code token, and a null system also adds "|code". For example,
        // code abc with no system yields "null|abc" and "|abc", and both survive the filter below.
        for (CodingDt next : ourCode.getCoding()) {
          String system = next.getSystem();
          foundValues.add(system + "|" + next.getCode());
          if (system == null) {
            foundValues.add("|" + next.getCode());
          }
        }
      }
      break;
    case "healthCondition":
      if (ourHealthCondition != null) {
        foundValues.add(ourHealthCondition.getReference().getValue());
      }
      break;
    default:
      break;
    }

    // Drops entries that are exactly null, "null" or empty, such as the value of a reference
    // created lazily with nothing set; tokens that only contain "null", such as "null|abc", are
    // kept.
    foundValues.removeAll(Arrays.asList(null, "null", ""));
    return foundValues;
  }

  /**
   * All of these inherited Basic accessors throw UnsupportedOperationException, so a caller that
   * handles this object as a plain Basic fails here; the underscore methods are the supported
   * path.
   */
  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getCode() {
    // getCode throws even though the code field holds a default value; use _getCode instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getIdentifier() {
    // The raw List return type comes from the overridden signature; callers get no list at all,
    // because the call always throws.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreated(DateDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreatedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * getSubject throws, while getPatientReference and _getSubject reach the same field.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraConditionActivityMapping wrap() {
    // Builds a new wrapper around this exact instance, so changes made through the wrapper may
    // reach these fields.
    return new CuraConditionActivityMapping(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An instance with an empty id equals only itself. Instances of the same class with equal ids
    // are equal whatever their other fields hold.
    if ((o == null) || (getClass() != o.getClass()) || getId().isEmpty()) {
      return false;
    }
    CuraConditionActivityMappingFHIR that = (CuraConditionActivityMappingFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // The hash comes from the id alone, matching equals. Changing the id while the object sits in
    // a hash-based collection leaves it under the old hash.
    return Objects.hashCode(getId());
  }
}
