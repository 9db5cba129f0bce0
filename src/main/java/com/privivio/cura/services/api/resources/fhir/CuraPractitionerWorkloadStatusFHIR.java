/*
 * Defines a DSTU2 resource profile on top of Basic that records one practitioner's status and
 * optional workload, with the practitioner, status and workload stored as extensions and a fixed
 * code that marks the profile. HAPI annotations map each field to its extension URL or child slot.
 * setValuesFromMap fills the fields from an already parsed map, getFieldValuesForSearchParam turns
 * them into strings for search matching, and wrap hands the resource to a wrapper type. The
 * inherited Basic accessors for code, identifier, author, subject and created throw, so callers
 * must use the underscore accessors. Equality and hashing depend only on the resource id.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitionerWorkloadStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name is Basic, so instances serialize as Basic resources; only the id and
 * profile values tell this profile apart from other Basic-based ones.
 */
@ResourceDef(name = CuraPractitionerWorkloadStatusFHIR.FHIR_NAME, id = CuraPractitionerWorkloadStatusFHIR.FHIR_ID, profile = CuraPractitionerWorkloadStatusFHIR.FHIR_PROFILE)
@Description(value = "The workload and status of a practitioner in order to better understand where to place tasks or who needs help with their tasks.")
public class CuraPractitionerWorkloadStatusFHIR extends Basic implements CuraFhirResource {
  /**
   * These names are used both as keys in the map read by setValuesFromMap and as the search
   * parameter names matched in getFieldValuesForSearchParam.
   */
  public static final String FIELD_CODE = "code";
  public static final String FIELD_PRACTITIONER = "practitioner";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_WORKLOAD = "workload";
  public static final String FHIR_ID = "CuraPractitionerWorkloadStatus";
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPractitionerWorkloadStatus";
  /**
   * The extension URLs are the keys looked up in the "extension" multimap, and the same three are
   * passed as the known set to handleUnknownExtensions.
   */
  public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner";
  public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status";
  public static final String EXTURL_WORKLOAD = "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload";
  @Child(name = FIELD_PRACTITIONER, min = 1, max = 1, type = {CuraPractitionerFHIR.class})
  @Description(shortDefinition = "", value = "The practitioner who has this workload and status")
  @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourPractitioner;
  @Description(shortDefinition = "", value = "Activity status of the practitioner, eg. 'I am sick', 'I am available' etc.")
  @Child(name = FIELD_STATUS, min = 1, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
  protected StringDt ourStatus;
  @Description(shortDefinition = "", value = "The current workload of the practitioner, i.e. if the practitioner has time to help others or need help")
  @Child(name = FIELD_WORKLOAD, min = 0, max = 1, type = {StringDt.class})
  @Extension(url = EXTURL_WORKLOAD, definedLocally = false, isModifier = false)
  protected StringDt ourWorkload;
  /**
   * REPLACE_PARENT puts this field in the place of Basic's own code child. The initializer gives
   * every new instance one coding built from the profile system and FHIR_ID, so a fresh instance
   * already has a populated code.
   */
  @Child(name = FIELD_CODE, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true, type = {CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", CuraPractitionerWorkloadStatusFHIR.FHIR_ID);

  @Override
  public boolean isEmpty() {
    // The resource counts as empty only when the Basic part and all four profile fields are empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourPractitioner, ourStatus, ourWorkload, ourCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only the four profile fields are searched for populated elements of the requested type.
    return ElementUtil.allPopulatedChildElements(theType, ourPractitioner, ourStatus, ourWorkload, ourCode);
  }

  /**
   * Lazy getter: the first call stores a new empty element, so afterwards the field is non-null
   * even if nothing was set. The same pattern is used by the other underscore getters.
   */
  public ResourceReferenceDt _getPractitioner() {
    if (ourPractitioner == null) {
      ourPractitioner = new ResourceReferenceDt();
    }
    return ourPractitioner;
  }

  /**
   * Setters return this so calls can be chained; passing null clears the field, and the next
   * getter call replaces it with an empty element.
   */
  public CuraPractitionerWorkloadStatusFHIR _setPractitioner(ResourceReferenceDt theValue) {
    ourPractitioner = theValue;
    return this;
  }

  public StringDt _getStatus() {
    if (ourStatus == null) {
      ourStatus = new StringDt();
    }
    return ourStatus;
  }

  public CuraPractitionerWorkloadStatusFHIR _setStatus(StringDt theValue) {
    ourStatus = theValue;
    return this;
  }

  public StringDt _getWorkload() {
    if (ourWorkload == null) {
      ourWorkload = new StringDt();
    }
    return ourWorkload;
  }

  public CuraPractitionerWorkloadStatusFHIR _setWorkload(StringDt theValue) {
    ourWorkload = theValue;
    return this;
  }

  /**
   * There is no underscore setter for code, so changes go through the object this returns.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  /**
   * Reads id and contained first, then each field in turn. The "extension" entry must be a
   * MultiValuedMap keyed by extension URL. For each URL, the list is checked against a maximum of
   * 1, then the first value is converted, or null is passed when the URL is absent. For example, a
   * map whose extensions hold only the practitioner URL sets ourPractitioner from that value and
   * calls the converter with null for status and workload.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    boolean hasExtension = valueMap.get("extension") != null;
    // The size check runs before iterator().next() reads the value, because only the first value
    // under a URL is ever used.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER) : null, EXTURL_PRACTITIONER, 1);
    ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && (((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONER)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER).iterator().next() : null), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
    ourStatus = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && (((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUS)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS).iterator().next() : null), StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_WORKLOAD) : null, EXTURL_WORKLOAD, 1);
    ourWorkload = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && (((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_WORKLOAD)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_WORKLOAD).iterator().next() : null), StringDt.class, this);
    // Code is a plain top-level key rather than an extension; when it holds a list, only element 0
    // is converted after the size check.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
    // Runs last, after the three known URLs have been consumed, so only the remaining extensions
    // are handled as unknown.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_PRACTITIONER, EXTURL_STATUS, EXTURL_WORKLOAD), valueMap);
  }

  /**
   * Returns the string forms a search on the given parameter should match. Unrecognized parameter
   * names fall through the switch and return an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> values = new ArrayList<>();
    switch (searchParam) {
      case FIELD_CODE:
        if (ourCode != null) {
          List<CodingDt> codings = ourCode.getCoding();
          for (CodingDt coding : codings) {
            String v = coding.getSystem();
            // Each coding yields "system|code". When the system is null, "|code" is also added so
            // that a search with a blank system still matches.
            values.add(v + '|' + coding.getCode());
            if (v == null) {
              values.add('|' + coding.getCode());
            }
          }
        }
        break;
      case FIELD_STATUS:
        if (ourStatus != null) {
          values.add(ourStatus.toString());
        }
        break;
      case FIELD_WORKLOAD:
        if (ourWorkload != null) {
          values.add(ourWorkload.toString());
        }
        break;
      case FIELD_PRACTITIONER:
        if (ourPractitioner != null) {
          // A reference created only by _getPractitioner has no value; the null it returns is
          // removed below.
          values.add(ourPractitioner.getReference().getValue());
        }
        break;
      case "_id":
        // "_id" is answered from the resource id, and only when that id is non-empty.
        if (!getId().isEmpty()) {
          values.add(getId().getValue());
        }
        break;
    }
    // Removes every null, literal "null" and empty string, so unset or empty fields contribute
    // nothing to the result.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  //Preventing use of base methods in superclass
  @Override
  @Deprecated
  public CodeableConceptDt getCode() {
    // The profile's code lives in ourCode, which replaces Basic's code child; use _getCode
    // instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic addIdentifier(IdentifierDt theArg0) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setAuthor(ResourceReferenceDt theAuthor) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCode(CodeableConceptDt theCode) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * This profile has no replacement for created, identifier, author or subject, so every getter
   * and setter for them throws UnsupportedOperationException.
   */
  @Override
  @Deprecated
  public Basic setCreated(DateDt theCreated) {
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
  public Basic setIdentifier(List<IdentifierDt> theIdentifier) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setSubject(ResourceReferenceDt theSubject) {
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
  public List<IdentifierDt> getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * These four fields replace the matching Basic children with max = 0, so the profile definition
   * allows none of those elements.
   */
  @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;
  @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;
  @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourIdentifier;
  @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourSubject;

  @Override
  public CuraPractitionerWorkloadStatus wrap() {
    // Each call builds a new wrapper around this same instance.
    return new CuraPractitionerWorkloadStatus(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Two distinct instances without an id are never equal, even when their fields match; only the
    // same reference, checked above, is equal.
    if (getId().isEmpty()) return false;
    CuraPractitionerWorkloadStatusFHIR that = (CuraPractitionerWorkloadStatusFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // The hash comes from the id alone, which matches equals; id-less instances may share a hash
    // while staying unequal, which the hashCode contract allows.
    return Objects.hashCode(getId());
  }
}
