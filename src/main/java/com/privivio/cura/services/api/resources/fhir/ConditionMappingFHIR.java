/*
 * Models a Basic resource in the HAPI FHIR DSTU2 model that ties a condition reference to a
 * related resource reference for one citizen subject, together with a deleted flag. The condition,
 * relatesTo and deleted values travel as extensions under the fixed EXTURL_* addresses. The code
 * and subject children replace the parent's elements, and identifier, created and author are
 * suppressed with max = 0. setValuesFromMap fills every field from a parsed map, and
 * getFieldValuesForSearchParam turns those fields into search match strings. The inherited Basic
 * accessors for replaced or suppressed elements throw, and equality depends only on the resource
 * id.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = "Basic", id = ConditionMappingFHIR.FHIR_ID, profile = "http://curafhir.dk/p/ConditionMapping")
@Description("An object that holds the relation between a condition and another resource, ie. activity")
public class ConditionMappingFHIR extends ca.uhn.fhir.model.dstu2.resource.Basic implements CuraFhirResource, PatientAware {

  public static final String EXTURL_CONDITION = "http://curafhir.dk/x/ConditionMapping/condition";
  public static final String EXTURL_DELETED = "http://curafhir.dk/x/ConditionMapping/deleted";
  public static final String EXTURL_RELATESTO = "http://curafhir.dk/x/ConditionMapping/relatesTo";

  public static final String FHIR_ID = "ConditionMapping";
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/ConditionMapping";

  public static final String FIELD_CODE = "code";
  public static final String FIELD_CONDITION = "condition";
  public static final String FIELD_DELETED = "deleted";
  public static final String FIELD_RELATESTO = "relatesTo";
  public static final String FIELD_SUBJECT = "subject";

  @Override
  public boolean isEmpty() {
    // The resource counts as empty only when the inherited Basic elements and all five child
    // fields declared here are empty, so a resource holding only a subject is not empty.
    return super.isEmpty() && ElementUtil.isEmpty(ourCondition, ourRelatesTo, ourDeleted, ourCode, ourSubject);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only this class's five child fields are searched, without calling super, so populated
    // elements of the inherited Basic fields are not reported.
    return ElementUtil.allPopulatedChildElements(theType, ourCondition, ourRelatesTo, ourDeleted, ourCode, ourSubject);
  }

  /**
   * The identifier, created and author children of Basic are redeclared with min = max = 0, so
   * this profile carries none of them; their inherited accessors further down throw.
   */
  @Deprecated
  @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourIdentifier;

  @Deprecated
  @Child(name = "created", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourCreated;

  @Deprecated
  @Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourAuthor;


  /**
   * Exactly one reference, whose target is limited to the four condition resource classes listed.
   * It is carried as an extension at EXTURL_CONDITION rather than as a native element.
   */
  @Child(name = "condition", min = 1, max = 1, type = {FSIIIPreventiveConditionFHIR.class, 
                                                      FSIIITrainingConditionFHIR.class,
                                                      FSIIIHealthConditionFHIR.class,
                                                      FSIIIFunctioningConditionFHIR.class})
  @Description(shortDefinition = "", value = "Identifies the condition of this mapping.")
  @Extension(url = EXTURL_CONDITION, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourCondition;
  
  /**
   * Lazily creates an empty reference on first use, so callers can chain on the result without a
   * null check; the call itself changes the field.
   */
  public ResourceReferenceDt _getCondition() {
    if (ourCondition == null) {
      ourCondition = new ResourceReferenceDt();
    }
    return ourCondition;
  }
  
  /**
   * Returns this for chaining; passing null clears the field, and the next _getCondition call
   * replaces it with a fresh empty reference.
   */
  public ConditionMappingFHIR _setCondition(ResourceReferenceDt theValue) {
    ourCondition = theValue;
    return this;
  }

  /**
   * Exactly one reference, whose target is limited to CuraGrantedProcedureRequestFHIR, carried as
   * an extension at EXTURL_RELATESTO.
   */
  @Child(name = "relatesTo", min = 1, max = 1, type = {CuraGrantedProcedureRequestFHIR.class })
  @Description(shortDefinition = "", value = "Identifies the resource the condition is mapped to.")
  @Extension(url = EXTURL_RELATESTO, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourRelatesTo;

  public ResourceReferenceDt _getRelatesTo() {
    if (ourRelatesTo == null) {
      ourRelatesTo = new ResourceReferenceDt();
    }
    return ourRelatesTo;
  }

  public ConditionMappingFHIR _setRelatesTo(ResourceReferenceDt theValue) {
    ourRelatesTo = theValue;
    return this;
  }

  /**
   * The deletion flag is kept as a BooleanDt extension at EXTURL_DELETED instead of removing the
   * resource.
   */
  @Child(name = "deleted", min = 1, max = 1, type = {BooleanDt.class})
  @Description(shortDefinition = "", value = "Marks the mapping as deleted.")
  @Extension(url = EXTURL_DELETED, definedLocally = false, isModifier = false)
  protected BooleanDt ourDeleted;
  
  public BooleanDt _getDeleted() {
    if (ourDeleted == null) {
      ourDeleted = new BooleanDt();
    }
    return ourDeleted;
  }
  
  public ConditionMappingFHIR _setDeleted(BooleanDt theValue) {
    ourDeleted = theValue;
    return this;
  }
  
  @Child(name = "code", min = 1, max = 1, modifier = true, order = Child.REPLACE_PARENT, type = {CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "conditionMappingDef");

  /**
   * No _setCode exists, so the field only changes through setValuesFromMap; if it was set to null
   * there, this getter supplies a bare concept without the default coding.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }
  
  /**
   * Replaces Basic's subject and limits the target to CuraCitizenFHIR; getPatientReference and
   * setPatientReference read and write it.
   */
  @Child(name = "subject", min = 1, max = 1, type = {
    CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT)
  @Description(shortDefinition = "", value = "Identifies the citizen the condition mapping is for")
  protected ResourceReferenceDt ourSubject;

  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public ConditionMappingFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }
  
  /**
   * Rebuilds the whole resource from a map in a fixed order: id and contained, then the three
   * extensions, then code and subject, and finally any remaining extensions. Every field is
   * assigned unconditionally, so a field missing from the map is replaced by whatever
   * getValueFromObject returns for null rather than keeping its earlier value.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
/*
A Mapping that holds a mapping between conditions and activities
 {
   "extension" : {
     "http://curafhir.dk/x/ConditionMapping/condition" : [<ResourceReferenceDt>]
     "http://curafhir.dk/x/ConditionMapping/relatesTo" : [<ResourceReferenceDt>]
     "http://curafhir.dk/x/ConditionMapping/deleted" : [<BooleanDt>]
   },
   "code" : { <CodeableConceptDt>
     "coding" : [{ <Coding>
       "system" : "http://curafhir.dk/p",
       "code" : "conditionMappingDef"
     }],
     "text": "condition mapping definition"
   },
   "subject": { <ResourceReferenceDt> }
 }
*/
  setId(ValueFromObjectUtil.getIdFromObject(valueMap));
  setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

  // The extension entry is cast to a MultiValuedMap keyed by extension URL; when it is absent,
  // every lookup below passes null for both the size check and the value.
  Object extensionList = valueMap.get("extension");

  // The entries under the condition URL are checked against a maximum of 1 before only the first
  // entry is read.
  ValueFromObjectUtil.validateMaxSizeOfList(extensionList != null ? ((MultiValuedMap) extensionList).get(EXTURL_CONDITION) : null, EXTURL_CONDITION, 1);
  // The containsKey guard keeps iterator().next() from running on an empty collection, and the
  // cast assumes the MultiValuedMap hands back a List for the key.
  ourCondition = ValueFromObjectUtil.getValueFromObject(valueMap,
      extensionList != null && ((MultiValuedMap) extensionList).containsKey(EXTURL_CONDITION) ? ((List) ((MultiValuedMap) extensionList).get(EXTURL_CONDITION)).iterator().next() : null,
      ResourceReferenceDt.class, this);

  ValueFromObjectUtil.validateMaxSizeOfList(extensionList != null ? ((MultiValuedMap) extensionList).get(EXTURL_RELATESTO) : null, EXTURL_RELATESTO, 1);
  ourRelatesTo = ValueFromObjectUtil.getValueFromObject(valueMap,
      extensionList != null && ((MultiValuedMap) extensionList).containsKey(EXTURL_RELATESTO) ? ((List) ((MultiValuedMap) extensionList).get(EXTURL_RELATESTO)).iterator().next() : null,
      ResourceReferenceDt.class, this);

  ValueFromObjectUtil.validateMaxSizeOfList(extensionList != null ? ((MultiValuedMap) extensionList).get(EXTURL_DELETED) : null, EXTURL_DELETED, 1);
  ourDeleted = ValueFromObjectUtil.getValueFromObject(valueMap,
      extensionList != null && ((MultiValuedMap) extensionList).containsKey(EXTURL_DELETED) ? ((List) ((MultiValuedMap) extensionList).get(EXTURL_DELETED)).iterator().next() : null,
      BooleanDt.class, this);
    
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE),FIELD_CODE,1);
    // The code may arrive as a single object or as a list that has passed the size check; for
    // example, [{coding…}] and {coding…} both yield the same concept, taken from element 0 or from
    // the object itself.
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this  );

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT),FIELD_SUBJECT,1);
    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this  );

    // Extensions under URLs other than the three already read above go to handleUnknownExtensions.
    ValueFromObjectUtil.handleUnknownExtensions(this,this,Arrays.asList(new String[]{EXTURL_CONDITION, EXTURL_RELATESTO, EXTURL_DELETED}),valueMap);
    
  }

  @Override
  public IdDt getPatientReference() {
    // Going through _getSubject means an empty subject is created if none exists, so the reference
    // is read from a non-null object.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    // Writes into subject, creating it first if absent, so the patient reference and the subject
    // search value always come from the same place.
    _getSubject().setReference(id);  
  }
  
  /**
   * Returns the strings this resource matches for one search parameter name; "patient" is an alias
   * for subject, and an unrecognised name yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String param) {
    List<String> result = new ArrayList<>();
    
    switch (param) {
      case FIELD_CONDITION  :
        if (ourCondition != null) {
          // A reference without a value adds null here, which the filter at the end removes.
          result.add(ourCondition.getReference().getValue());
        }
        break;
      case FIELD_SUBJECT :
      case "patient" : 
        if (ourSubject != null) {
          result.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_RELATESTO : 
        if (ourRelatesTo != null) {
          result.add(ourRelatesTo.getReference().getValue());
        }
        break;
      case FIELD_CODE : 
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            // For system S and code C this adds "S|C". A null system concatenates as "null|C", so
            // "|C" is added as well; for example, a null system with code x yields ["null|x",
            // "|x"].
            result.add(system + "|" + coding.getCode());
            if (system == null) {
              result.add("|" + coding.getCode());
            }
          }  
        }
        break;
      case FIELD_DELETED : 
        if (ourDeleted != null) {
          // deleted is matched through the BooleanDt value as a string.
          result.add(ourDeleted.getValueAsString());
        }
        break;
      case "_id":
        // The id value is added only when one is set.
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
    }
    // Removes every occurrence of null, the literal "null" and "", so unset values never appear as
    // matches; it does not remove composites such as "null|x".
    result.removeAll(Arrays.asList(null,"null",""));
    return result;
  }
  
  @Override
  public ConditionMapping wrap() {
    // Each call returns a new ConditionMapping built around this instance.
    return new ConditionMapping(this);
  }
  
  /**
   * The Basic accessors that follow, for code, identifier, author, subject and created, all throw
   * UnsupportedOperationException; callers must use the _get/_set methods above, since those
   * elements are redefined or suppressed here.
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
  public Basic addIdentifier(IdentifierDt theIdentifier) {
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
    // An instance without an id equals only itself, and two instances are equal only when they
    // share a class and the same non-empty id, whatever their field contents.
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
      return false;
    }

    ConditionMappingFHIR basic = (ConditionMappingFHIR) o;
    return Objects.equals(getId(), basic.getId());
  }

  @Override
  public int hashCode() {
    // Derived from the id alone, so it agrees with equals; id-less instances share the hash of an
    // empty id but never compare equal.
    return Objects.hashCode(getId());
  }

}
