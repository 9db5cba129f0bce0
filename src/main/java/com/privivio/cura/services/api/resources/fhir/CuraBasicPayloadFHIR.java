/*
 * Defines a HAPI FHIR DSTU2 profile of the Basic resource that carries one required string
 * payload, held as an extension, plus a required code. It removes the parent's author, created,
 * identifier and subject children by redeclaring them with zero cardinality, and the parent
 * accessors for those children and for code throw. setValuesFromMap fills the resource from a
 * parsed map (id, contained resources, payload extension, code). getFieldValuesForSearchParam
 * turns a field into strings for search matching, and wrap hands the resource to a
 * CuraBasicPayload wrapper. Equality and hash code depend only on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.CuraBasicPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The name stays "Basic" so the resource keeps the Basic resource type, while the id and profile
 * URL set it apart from other Basic-based profiles.
 */
@ResourceDef(id = CuraBasicPayloadFHIR.FHIR_ID, name = CuraBasicPayloadFHIR.FHIR_NAME, profile = CuraBasicPayloadFHIR.FHIR_PROFILE)
@Description(value = "A basic resource with only a payload.")
public class CuraBasicPayloadFHIR extends Basic implements CuraFhirResource {

  public static final String FHIR_ID = "CuraBasicPayload";
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBasicPayload";

  public static final String FIELD_CODE = "code";
  public static final String FIELD_PAYLOAD = "payload";

  /**
   * Evaluates to the payload extension URL; setValuesFromMap and handleUnknownExtensions repeat
   * this URL as a literal string, so the three must stay identical.
   */
  public static final String EXTURL_PAYLOAD = "http://curafhir.dk/x/CuraBasicPayload/" + FIELD_PAYLOAD;

  // Parent children that are removed from this profile
  @Child(name = "author", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourAuthor;

  @Child(name = "created", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourCreated;

  @Child(name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourIdentifier;

  @Child(name = "subject", max = 0, min = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourSubject;

  /**
   * The payload is not a Basic child, so it is declared as an extension under EXTURL_PAYLOAD
   * rather than with REPLACE_PARENT; min 1 makes it required in the profile.
   */
  @Child(name = FIELD_PAYLOAD, max = 1, min = 1, type = StringDt.class)
  @Description(
      shortDefinition = ""
      , value = "Representation of the resource."
      )
  @Extension(url = EXTURL_PAYLOAD, isModifier = false, definedLocally = false )
  protected StringDt ourPayload;

  @Child(name = FIELD_CODE, modifier = true, max = 1, min = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
  @Description(
      shortDefinition = ""
          , value = "Always \"BasicPayload\""
          )
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "BasicPayload");

  @Override
  public boolean isEmpty() {
    // The parent's check knows nothing of ourPayload and ourCode, so a resource counts as empty
    // only when the parent's elements and both fields here are all empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourPayload, ourCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only ourPayload and ourCode are scanned here; the cast is unchecked and relies on
    // ElementUtil returning elements of theType.
    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourPayload, ourCode);
  }

  /**
   * Creates the field lazily, so this getter never returns null; afterwards ourPayload is non-null
   * even if nothing was set.
   */
  public StringDt _getPayload() {
    if (ourPayload == null) {
      ourPayload = new StringDt();
    }
    return ourPayload;
  }

  /**
   * Returns this so calls can be chained; a null argument clears the payload.
   */
  public CuraBasicPayloadFHIR _setPayload(StringDt theValue) {
    ourPayload = theValue;
    return this;
  }

  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> values) {
    setId(ValueFromObjectUtil.getIdFromObject(values));

    setContained(ValueFromObjectUtil.createContainedFromObject(values.get("contained")));

    // Extensions arrive as a MultiValuedMap keyed by URL; the limit of 1 for the payload URL
    // matches the max = 1 declared on ourPayload.
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("extension") != null ? ((MultiValuedMap)values.get("extension")).get("http://curafhir.dk/x/CuraBasicPayload/payload") : null, "http://curafhir.dk/x/CuraBasicPayload/payload", 1);
    
    // Only the first value stored under the payload URL is used; when there is no extension map or
    // the URL is absent, null is passed as the source object.
    ourPayload = ValueFromObjectUtil.getValueFromObject(values, (values.get("extension") != null && ((MultiValuedMap)values.get("extension")).containsKey("http://curafhir.dk/x/CuraBasicPayload/payload")) ? ((List)((MultiValuedMap)values.get("extension")).get("http://curafhir.dk/x/CuraBasicPayload/payload")).iterator().next() : null, StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(values.get("code"), "code", 1);
    
    // The code may arrive either as a list or as a single object; for a list, only the first
    // element is taken, after the size check on the line above.
    ourCode = ValueFromObjectUtil.getValueFromObject(values, values.get("code") instanceof List ? ((List)values.get("code")).get(0) : values.get("code"), CodeableConceptDt.class, this);

    // Every URL this class maps itself must be listed here, so that only the remaining extensions
    // are handled as unknown.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList("http://curafhir.dk/x/CuraBasicPayload/payload"), values);
  }

  /**
   * Returns an empty list for any field name other than payload, _id or code.
   */
  public List<String> getFieldValuesForSearchParam(String fieldName) {
    List<String> values = new ArrayList<>();
    switch(fieldName) {
      case FIELD_PAYLOAD:
        if (ourPayload != null) {
          values.add(ourPayload.toString());
        }
        break;
      case "_id":
        // A resource without an id contributes no _id value.
        if (!getId().isEmpty()) {
          values.add(this.getId().getValue());
        }
        break;
      case FIELD_CODE:
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            values.add(system + "|" + coding.getCode());
            if (system == null) {
              values.add("|" + coding.getCode());
            }
          }
        }
        break;
    }
    // Removes exact null, "null" and "" entries, for example from toString or getValue results. A
    // composite such as "null|BasicPayload" is not an exact match, so it stays.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  // Parent accessors that are not supported on this resource.

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #_getCode()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public CodeableConceptDt getCode() {
    // The code child is replaced by ourCode, so reading it through the parent getter is blocked;
    // callers go through _getCode.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setCreated(DateDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setCreatedWithDayPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Basic setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * <b>DO NOT USE OUTSIDE CURA-FHIR-API</b>
   * @deprecated use {@link #wrap()} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraBasicPayload wrap() {
    // Each call builds a new wrapper around this same instance.
    return new CuraBasicPayload(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // An instance without an id equals only itself (caught by the identity check above), even when
    // another id-less instance has the same content.
    if (getId().isEmpty()) return false;

    CuraBasicPayloadFHIR that = (CuraBasicPayloadFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Consistent with equals, because equal instances share an id; id-less instances may share a
    // hash code while being unequal, which the hashCode contract allows.
    return Objects.hashCode(getId());
  }
}
