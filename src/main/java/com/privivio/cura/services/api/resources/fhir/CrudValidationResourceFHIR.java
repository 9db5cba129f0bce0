package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CrudValidationResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@ResourceDef(name = CrudValidationResourceFHIR.FHIR_NAME, id = CrudValidationResourceFHIR.FHIR_ID, profile = CrudValidationResourceFHIR.FHIR_PROFILE)
@Description("This resource is only used by the deployment validation module to test CRUD operations")
public class CrudValidationResourceFHIR extends ca.uhn.fhir.model.dstu2.resource.Basic implements CuraFhirResource {

  public static final String FHIR_ID = "CrudValidationResource";
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CrudValidationResource";

  public static final String FIELD_CODE = "code";

  @Override
  public boolean isEmpty() {
    // The resource is empty only when the inherited Basic elements and ourCode are all empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only ourCode is searched, and inherited populated elements are not reported.
    return ElementUtil.allPopulatedChildElements(theType, ourCode);
  }

  /**
   * These four Basic children are redeclared with min = max = 0 so the profile carries none of
   * them.
   */
  @Deprecated
  @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourIdentifier;

  @Deprecated
  @Child(name = "subject", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourSubject;

  @Deprecated
  @Child(name = "created", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourCreated;

  @Deprecated
  @Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourAuthor;

  @Child(name = "code", min = 1, max = 1, modifier = true, order = Child.REPLACE_PARENT, type = {CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

  /**
   * Null only arises from setValuesFromMap; in that case a bare concept without the default coding
   * is created here.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id and contained resources are set first, then the code, and last the extensions, in the
    // same order as the other Basic profiles.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    Object extensionList = valueMap.get("extension");

    // A list is checked for at most 1 entry and its element 0 is used; a single object is used as
    // it is.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE),FIELD_CODE,1);
    // The assignment is unconditional, so a map without a code replaces the default concept with
    // whatever getValueFromObject returns for null.
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this  );

    // No extension URL is excluded here, so every extension in the map goes to
    // handleUnknownExtensions.
    ValueFromObjectUtil.handleUnknownExtensions(this,this,Collections.emptyList(),valueMap);

  }

  /**
   * Only "code" and "_id" produce values; any other parameter name returns an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String param) {
    List<String> result = new ArrayList<>();

    switch (param) {
      case FIELD_CODE :
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            // A coding with system S and code C yields "S|C". A null system also adds "|C", so
            // code x without a system gives ["null|x", "|x"].
            result.add(system + "|" + coding.getCode());
            if (system == null) {
              result.add("|" + coding.getCode());
            }
          }
        }
        break;
      case "_id":
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
    }
    // Every null, "null" and "" entry is dropped; composite strings such as "null|x" remain.
    result.removeAll(Arrays.asList(null,"null",""));
    return result;
  }

  @Override
  public CrudValidationResource wrap() {
    return new CrudValidationResource(this);
  }

  /**
   * The inherited Basic accessors from here on throw UnsupportedOperationException, because this
   * profile redefines code and suppresses identifier, subject, created and author; _getCode is the
   * accessor to use.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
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
  public ca.uhn.fhir.model.dstu2.resource.Basic addIdentifier(IdentifierDt theIdentifier) {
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

  @Override
  @Deprecated
  public Basic setCreated(DateDt theCreated) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreated(Date theCreated, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setCreatedWithDayPrecision(Date theCreated) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Basic setIdentifier(List theIdentifier) {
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
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Without an id an instance equals only itself; otherwise equality needs the same class and
    // the same id.
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
      return false;
    }

    CrudValidationResourceFHIR basic = (CrudValidationResourceFHIR) o;
    return Objects.equals(getId(), basic.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the id alone, which keeps it consistent with equals.
    return Objects.hashCode(getId());
  }

}
