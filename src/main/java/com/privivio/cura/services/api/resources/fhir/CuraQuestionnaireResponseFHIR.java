/*
 * Extends the HAPI FHIR DSTU2 QuestionnaireResponse model with its own fields, which take the
 * place of the parent's children, and with three nested block types: a group holds sub-groups and
 * questions, a question holds answers, and an answer holds one typed value plus further groups.
 * Each level fills itself from a generic Map through ValueFromObjectUtil in setValuesFromMap, and
 * the top resource is handed down as parentResource to every nested block. Search values flow the
 * other way: the resource reads its top-level fields directly and passes group-related parameter
 * names down the tree, and each level drops null, "null" and empty strings. The inherited HAPI
 * accessors overridden here throw UnsupportedOperationException, so reads and writes must go
 * through the underscore-prefixed methods, whose getters, apart from _getValue, create an empty
 * element on first use.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Questionnaire;
import ca.uhn.fhir.model.dstu2.resource.QuestionnaireResponse;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraQuestionnaireResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registers the class with HAPI as a QuestionnaireResponse resource with its own id and profile.
 * Both the id and the profile are derived from FHIR_ID, so the two change together, while the name
 * stays the standard FHIR type name.
 */
@ResourceDef(
    name = CuraQuestionnaireResponseFHIR.FHIR_NAME,
    id = CuraQuestionnaireResponseFHIR.FHIR_ID,
    profile = CuraQuestionnaireResponseFHIR.FHIR_PROFILE)
@Description("An object used for holding a NAB questionnaire")
public class CuraQuestionnaireResponseFHIR extends QuestionnaireResponse implements CuraFhirResource {

  /**
   * Used twice: as the resource definition id, and appended to a fixed base string to form
   * FHIR_PROFILE. Renaming it therefore changes the profile value as well.
   */
  public static final String FHIR_ID = "CuraQuestionnaireResponse";
  public static final String FHIR_NAME = "QuestionnaireResponse";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

  public static final String FIELD_AUTHOR = "author";
  public static final String FIELD_AUTHORED = "authored";
  public static final String FIELD_GROUP = "group";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_QUESTIONNAIRE = "questionnaire";
  public static final String FIELD_SOURCE = "source";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_SUBJECT = "subject";

  /**
   * Reports empty only when the parent's own check passes and all eight fields declared here are
   * empty. The parent check alone never sees these fields, because the parent's setters are
   * overridden to throw. For example, a resource with only an identifier value set reports
   * non-empty.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourQuestionnaire, ourStatus, ourSubject, ourAuthor, ourAuthored, ourSource, ourGroup);
  }

  /**
   * Lists populated children drawn only from the eight fields declared here, in declaration order.
   * Parent fields replaced by these are not included, so HAPI walks that need child elements see
   * this class's data.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourQuestionnaire, ourStatus, ourSubject, ourAuthor, ourAuthored, ourSource, ourGroup);
  }

  /**
   * A business identifier assigned to a particular completed (or partially completed) questionnaire
   */
  @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
  @Description(shortDefinition = "id", value = "A business identifier assigned to a particular completed (or partially completed) questionnaire")
  protected IdentifierDt ourIdentifier;

  /**
   * Creates and stores an empty identifier on the first call, so merely reading it leaves the
   * field non-null. This is why the identifier search branch checks isEmpty and not just null.
   */
  public IdentifierDt _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new IdentifierDt();
    }
    return ourIdentifier;
  }

  /**
   * Replaces the field with the given element, null included, and returns this resource so calls
   * can be chained, e.g. r._setIdentifier(id)._setStatus(code).
   */
  public CuraQuestionnaireResponseFHIR _setIdentifier(IdentifierDt theValue) {
    ourIdentifier = theValue;
    return this;
  }

  /**
   * Indicates the Questionnaire resource that defines the form for which answers are being provided
   */
  @Child(name = FIELD_QUESTIONNAIRE, type = {Questionnaire.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
  @Description(value = "Indicates the Questionnaire resource that defines the form for which answers are being provided")
  protected ResourceReferenceDt ourQuestionnaire;

  /**
   * Follows the same lazy pattern: the first call stores a blank reference whose reference value
   * is null. The questionnaire search branch then produces null for it, which the final filter
   * removes.
   */
  public ResourceReferenceDt _getQuestionnaire() {
    if (ourQuestionnaire == null) {
      ourQuestionnaire = new ResourceReferenceDt();
    }
    return ourQuestionnaire;
  }

  /**
   * Stores the reference as given; the Questionnaire target named in the annotation is not checked
   * here.
   */
  public CuraQuestionnaireResponseFHIR _setQuestionnaire(ResourceReferenceDt theValue) {
    ourQuestionnaire = theValue;
    return this;
  }

  /**
   * The lifecycle status of the questionnaire response as a whole.
   */
  @Child(name = FIELD_STATUS, type = {CodeDt.class}, min = 1, max = 1, order = Child.REPLACE_PARENT, summary = true, modifier = true)
  @Description(shortDefinition = "status", value = "The lifecycle status of the questionnaire response as a whole.")
  protected BoundCodeDt<QuestionnaireResponseStatusEnum> ourStatus;

  /**
   * The created code is bound with the response status value set binder, so enum-based access on
   * it maps codes through QuestionnaireResponseStatusEnum. The field is null until this getter,
   * _setStatus or setValuesFromMap assigns it.
   */
  public BoundCodeDt<QuestionnaireResponseStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(QuestionnaireResponseStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  /**
   * Stores the bound code as given and returns this for chaining. Passing null clears the status,
   * and the status search parameter then yields an empty list.
   */
  public CuraQuestionnaireResponseFHIR _setStatus(BoundCodeDt<QuestionnaireResponseStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * The subject of the questionnaire response.  This could be a patient, organization, practitioner, device, etc.  This is who/what the answers apply to, but is not necessarily the source of information
   */
  @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true, type = {CuraCitizenFHIR.class})
  @Description(shortDefinition = "who.focus", value = "The subject of the questionnaire response.  This could be a patient, organization, practitioner, device, etc.  This is who/what the answers apply to, but is not necessarily the source of information")
  protected ResourceReferenceDt ourSubject;

  /**
   * Creates an empty reference on first use. The annotation allows only citizen resources as
   * subjects, and both the subject and patient search parameters read this one field.
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  /**
   * Assigns the subject reference directly and returns this resource for chaining.
   */
  public CuraQuestionnaireResponseFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  /**
   * Person who received the answers to the questions in the QuestionnaireResponse and recorded them in the system
   */
  @Child(name = FIELD_AUTHOR, type = {CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
  @Description(shortDefinition = "who.author", value = "Person who received the answers to the questions in the QuestionnaireResponse and recorded them in the system")
  protected ResourceReferenceDt ourAuthor;

  /**
   * Lazily creates the author reference. The annotation accepts practitioner, citizen or related
   * person targets, in that order.
   */
  public ResourceReferenceDt _getAuthor() {
    if (ourAuthor == null) {
      ourAuthor = new ResourceReferenceDt();
    }
    return ourAuthor;
  }

  /**
   * Assigns the author reference as given; null clears it, and the author search then returns
   * nothing.
   */
  public CuraQuestionnaireResponseFHIR _setAuthor(ResourceReferenceDt theValue) {
    ourAuthor = theValue;
    return this;
  }

  /**
   * The date and/or time that this version of the questionnaire response was authored
   */
  @Child(name = FIELD_AUTHORED, type = {DateTimeDt.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
  @Description(shortDefinition = "when.recorded", value = "The date and/or time that this version of the questionnaire response was authored")
  protected DateTimeDt ourAuthored;

  /**
   * The first call stores a DateTimeDt with no value. Its string form is then null, so the
   * authored search value is dropped by the final filter.
   */
  public DateTimeDt _getAuthored() {
    if (ourAuthored == null) {
      ourAuthored = new DateTimeDt();
    }
    return ourAuthored;
  }

  /**
   * Replaces the authored timestamp and returns this. The inherited Date-based setters throw, so a
   * DateTimeDt must be built by the caller.
   */
  public CuraQuestionnaireResponseFHIR _setAuthored(DateTimeDt theValue) {
    ourAuthored = theValue;
    return this;
  }

  /**
   * The person who answered the questions about the subject.
   */
  @Child(name = FIELD_SOURCE, type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraRelatedPersonFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
  @Description(shortDefinition = "who.source", value = "The person who answered the questions about the subject.")
  protected ResourceReferenceDt ourSource;

  /**
   * Lazily creates the source reference. The annotation lists citizen, practitioner and related
   * person as allowed targets.
   */
  public ResourceReferenceDt _getSource() {
    if (ourSource == null) {
      ourSource = new ResourceReferenceDt();
    }
    return ourSource;
  }

  /**
   * Assigns the source reference as given and returns this resource for chaining.
   */
  public CuraQuestionnaireResponseFHIR _setSource(ResourceReferenceDt theValue) {
    ourSource = theValue;
    return this;
  }

  /**
   * A group of questions to a possibly similarly grouped set of questions in the questionnaire response
   */
  @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = 1, type = _Group.class)
  @Description(shortDefinition = "", value = "A group of questions to a possibly similarly grouped set of questions in the questionnaire response")
  protected _Group ourGroup;

  /**
   * The resource holds a single root group (max 1), unlike the group lists inside blocks, which
   * are unbounded. The first call creates an empty _Group.
   */
  public _Group _getGroup() {
    if (ourGroup == null) {
      ourGroup = new _Group();
    }
    return ourGroup;
  }

  /**
   * Replaces the whole group tree with the given root group, null included, and returns this.
   */
  public CuraQuestionnaireResponseFHIR _setGroup(_Group theValue) {
    ourGroup = theValue;
    return this;
  }

  /**
   * The encounter that established the context for this questionnaire response
   */
  @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
  @Deprecated
  protected IElement ourEncounter;

  /**
   * Rebuilds the resource from a parsed key/value map in a fixed order: id and contained resources
   * first, then each single-valued field. For each field, a list value is first checked to hold at
   * most one element and its first element is then used; a non-list value is converted directly.
   * Every field is overwritten, so keys missing from the map leave fields holding whatever the
   * conversion returns for an absent value. Unmatched entries are passed to
   * handleUnknownExtensions last.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id comes from the map through the shared helper and is set before any field is read.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    // Contained resources are restored from the "contained" entry before the fields that may
    // reference them are converted.
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    valueMap.get("extension");
    //TODO: Set extension on object

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
    // Accepts either shape for the value. For example, {"identifier":[{...}]} and
    // {"identifier":{...}} both pass the inner map to the converter. A list must hold at least one
    // element, because element 0 is taken after the size check, which only caps it at one.
    ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_QUESTIONNAIRE), FIELD_QUESTIONNAIRE, 1);
    ourQuestionnaire = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_QUESTIONNAIRE) instanceof List ? ((List) valueMap.get(FIELD_QUESTIONNAIRE)).get(0) : valueMap.get(FIELD_QUESTIONNAIRE), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
    // Status is converted through the bound-code helper with the status value set binder, not
    // through the generic converter, and without the map or resource arguments used by the other
    // fields.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), QuestionnaireResponseStatusEnum.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    // Subject is converted to a plain ResourceReferenceDt. The citizen-only target in the
    // annotation is not enforced by this conversion.
    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHOR), FIELD_AUTHOR, 1);
    ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHOR) instanceof List ? ((List) valueMap.get(FIELD_AUTHOR)).get(0) : valueMap.get(FIELD_AUTHOR), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHORED), FIELD_AUTHORED, 1);
    // The authored value is converted as a DateTimeDt, using the same first-element rule for list
    // input.
    ourAuthored = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHORED) instanceof List ? ((List) valueMap.get(FIELD_AUTHORED)).get(0) : valueMap.get(FIELD_AUTHORED), DateTimeDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SOURCE), FIELD_SOURCE, 1);
    ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SOURCE) instanceof List ? ((List) valueMap.get(FIELD_SOURCE)).get(0) : valueMap.get(FIELD_SOURCE), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_GROUP), FIELD_GROUP, 1);
    // The root group is converted with this resource as its parent. Its own setValuesFromMap then
    // fills nested groups, questions and answers, handing this resource down the tree.
    ourGroup = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_GROUP) instanceof List ? ((List) valueMap.get(FIELD_GROUP)).get(0) : valueMap.get(FIELD_GROUP), _Group.class, this);


    // handle the fields not mapped above
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
  }

  /**
   * Collects the string values that a search parameter with the given name should match for this
   * resource. Top-level parameters read one field each, while group-related names are delegated to
   * the root group. Unknown names fall through to default and yield an empty list. The result is a
   * new list each call, and null, "null" and "" entries are removed before it is returned.
   */
  public List<String> getFieldValuesForSearchParam(final String searchParameterName) {
    List<String> fieldValues = new ArrayList<>();
    switch (searchParameterName) {
      case "_id":
        // Skips resources without an id, so an unsaved resource contributes no _id value.
        if (!getId().isEmpty()) {
          fieldValues.add(getId().getValue());
        }
        break;
      // Both names read the subject reference, so a search by patient matches the same value as a
      // search by subject.
      case "subject":
      case "patient":
        // Only null is checked here. A blank reference created by _getSubject gives a null
        // reference value, and the final removeAll drops it.
        if (ourSubject != null) {
          fieldValues.add(ourSubject.getReference().getValue());
        }
        break;
      case "identifier":
        // The isEmpty check matters because the value is joined as system|value with missing parts
        // turned into "". For example, system null and value "123" give "|123", and an empty
        // identifier would give "|", which the final filter would not remove.
        if (ourIdentifier != null && !ourIdentifier.isEmpty()) {
          fieldValues.add(Objects.toString(ourIdentifier.getSystem(), "") + "|" + Objects.toString(ourIdentifier.getValue(), ""));
        }
        break;
      case "questionnaire":
        if (ourQuestionnaire != null) {
          fieldValues.add(ourQuestionnaire.getReference().getValue());
        }
        break;
      case "source":
        if (ourSource != null) {
          fieldValues.add(ourSource.getReference().getValue());
        }
        break;
      case "author":
        if (ourAuthor != null) {
          fieldValues.add(ourAuthor.getReference().getValue());
        }
        break;
      // Uses the primitive's stored string form, so the precision recorded in the DateTimeDt is
      // kept in the search value.
      case "authored":
        if (ourAuthored != null) {
          fieldValues.add(ourAuthored.getValueAsString());
        }
        break;
      case "status":
        if (ourStatus != null) {
          // Adds the raw status code string held by the bound code, not an enum constant.
          fieldValues.add(ourStatus.getValue());
        }
        break;
      // These names are handed to the root group unchanged, and each nested level decides which
      // ones it handles. Values are appended in tree order.
      case "group.linkId":
      case "group.group":
      case "group.question.text":
      case "group.question.answer.group":
      case "group.question.answer.value":
      case "group.question.linkId":
        if (ourGroup != null) {
          fieldValues.addAll(ourGroup.getFieldValuesForSearchParam(searchParameterName));
        }
        break;
      default:
        break;
    }
    // remove null, "null" and empty values
    fieldValues.removeAll(Arrays.asList(null, "null", ""));
    // By this point, removeAll has stripped every null, "null" and empty entry, so callers may get
    // an empty list even for a known parameter.
    return fieldValues;
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The encounter element is declared with max 0 and no types, so there is no underscore accessor
   * for it and this getter also throws.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getQuestionnaire() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSource() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setAuthor(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setAuthored(DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Setting authored from a Date and precision is not offered. Build a DateTimeDt and pass it to
   * _setAuthored instead.
   */
  @Override
  @Deprecated
  public QuestionnaireResponse setAuthored(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Seconds-precision convenience setting is unavailable as well; the same _setAuthored route
   * applies.
   */
  @Override
  @Deprecated
  public QuestionnaireResponse setAuthoredWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The encounter element cannot be set at all, since it has max 0 and no underscore setter.
   */
  @Override
  @Deprecated
  public QuestionnaireResponse setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The parent's Group type is not accepted. The root group must be a _Group passed to _setGroup.
   */
  @Override
  @Deprecated
  public QuestionnaireResponse setGroup(Group theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setQuestionnaire(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setSource(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setStatus(QuestionnaireResponseStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public QuestionnaireResponse setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The parent's group getter throws. Use _getGroup, which returns the _Group block type.
   */
  @Override
  @Deprecated
  public Group getGroup() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public DateTimeDt getAuthoredElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The string status is available through _getStatus().getValue() instead.
   */
  @Override
  @Deprecated
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The authored Date is reachable through _getAuthored(), which returns the DateTimeDt element.
   */
  @Override
  @Deprecated
  public Date getAuthored() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Wraps this resource in the CuraQuestionnaireResponse wrapper type, creating a new wrapper
   * object on each call.
   */
  @Override
  public CuraQuestionnaireResponse wrap() {
    return new CuraQuestionnaireResponse(this);
  }

  /**
   * Equality is by resource id only, ignoring all answer content.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A resource without an id is never equal to another object, though the identity check above
    // still makes it equal to itself. Two distinct id-less instances therefore stay distinct, e.g.
    // as keys in a HashSet.
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
    CuraQuestionnaireResponseFHIR that = (CuraQuestionnaireResponseFHIR) o;
    // Two instances with equal ids are equal even if their fields differ, so a later version of a
    // response compares equal to an earlier one with the same id.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the same id that equals compares, so instances that are equal always share a hash
    // code.
    return Objects.hashCode(getId());
  }

  /**
   * A group of questions to a possibly similarly grouped set of questions in the questionnaire
   * response
   */
  @Block()
  public static class _Group extends Group implements CuraFhirDataType {

    /**
     * Element names for the group block. FIELD_GROUP repeats the outer class's constant of the
     * same value and hides it inside this class.
     */
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_LINKID = "linkId";
    public static final String FIELD_QUESTION = "question";

    /**
     * Identifies the group from the Questionnaire that corresponds to this group in the
     * QuestionnaireResponse resource.
     */
    @Child(name = FIELD_LINKID, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Identifies the group from the Questionnaire that corresponds to this group in the QuestionnaireResponse resource.")
    protected StringDt ourLinkId;

    /**
     * Empty only when the parent check passes and linkId, sub-groups and questions are all empty.
     * A lazily created blank linkId or an empty list therefore does not make the group count as
     * populated.
     */
    @Override
    public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourGroup, ourQuestion);
    }

    /**
     * Returns populated children from this block's three fields only, in linkId, group, question
     * order.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourGroup, ourQuestion);
    }


    /**
     * The first call stores a StringDt with no value, so the field is non-null afterwards even if
     * no link id was ever given.
     */
    public StringDt _getLinkId() {
      if (ourLinkId == null) {
        ourLinkId = new StringDt();
      }
      return ourLinkId;
    }

    /**
     * Replaces the link id and returns this group for chaining.
     */
    public _Group _setLinkId(StringDt theValue) {
      ourLinkId = theValue;
      return this;
    }

    /**
     * A sub-group within a group. The ordering of groups within this group is relevant
     */
    @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _Group.class)
    @Description(shortDefinition = "", value = "A sub-group within a group. The ordering of groups within this group is relevant")
    protected List<_Group> ourGroup;

    /**
     * Returns the stored list itself, creating an empty ArrayList first if needed. Adding to the
     * returned list adds sub-groups to this group directly.
     */
    public List<_Group> _getGroup() {
      if (ourGroup == null) {
        ourGroup = new ArrayList<>();
      }
      return ourGroup;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * this group.
     */
    public _Group _setGroup(List<_Group> theValue) {
      ourGroup = theValue;
      return this;
    }

    /**
     * Set of questions within this group. The order of questions within the group is relevant
     */
    @Child(name = FIELD_QUESTION, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _GroupQuestion.class)
    @Description(shortDefinition = "", value = "Set of questions within this group. The order of questions within the group is relevant")
    protected List<_GroupQuestion> ourQuestion;

    /**
     * Lazily creates the question list and returns the live list; list order is the question order
     * within the group.
     */
    public List<_GroupQuestion> _getQuestion() {
      if (ourQuestion == null) {
        ourQuestion = new ArrayList<>();
      }
      return ourQuestion;
    }

    /**
     * Stores the given question list as is; null clears it, and the group then contributes no
     * question search values.
     */
    public _Group _setQuestion(List<_GroupQuestion> theValue) {
      ourQuestion = theValue;
      return this;
    }

    /**
     * The subject this group's answers apply to
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourSubject;

    /**
     * Text that is displayed above the contents of the group
     */
    @Child(name = "text", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourText;

    /**
     * A short label for a group
     */
    @Child(name = "title", order = Child.REPLACE_PARENT, min = 0, max = 0, type = {})
    @Deprecated
    protected IElement ourTitle;

    /**
     * Fills this group from its map: element id, single linkId, then the sub-group and question
     * lists. parentResource is the top resource, not this block, and it is handed to every nested
     * conversion, so all levels share that one resource. Unmatched entries go to
     * handleUnknownExtensions with the same parent.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // Only the id part of the parsed id becomes the element-specific id of this block.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      valueMap.get("extension");
      //TODO: Set extension on object

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_LINKID), CuraQuestionnaireResponseFHIR._Group.FIELD_LINKID, 1);
      // Same single-value rule as the resource fields: a list of at most one element is checked,
      // then element 0 is used.
      ourLinkId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_LINKID) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_LINKID)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_LINKID), StringDt.class, parentResource);

      // Sub-groups are unbounded, so the list helper converts every entry, each as a _Group that
      // recursively fills itself.
      ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_GROUP), CuraQuestionnaireResponseFHIR._Group.class, parentResource);

      // Questions are converted the same way into _GroupQuestion blocks, keeping the input order.
      ourQuestion = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._Group.FIELD_QUESTION), CuraQuestionnaireResponseFHIR._GroupQuestion.class, parentResource);

      // handle the fields not mapped above
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }

    /**
     * Answers group-related search parameters. group.linkId reads this group's link id. The
     * question-level names loop over the direct questions and append each question's filtered
     * values in order. Sub-groups held in ourGroup are not visited here, so values come only from
     * this group and its own questions.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParameterName) {
      List<String> fieldValues = new ArrayList<>();
      switch (searchParameterName) {
        // Uses the StringDt's string form; a missing value is dropped by the final filter when
        // that form is null.
        case "group.linkId":
          if (ourLinkId != null) {
            fieldValues.add(ourLinkId.toString());
          }
          break;
        case "group.question.text":
        case "group.question.answer.group":
        case "group.question.answer.value":
        case "group.question.linkId":
          if (ourQuestion != null) {
            // Each question returns an already filtered list, and the combined list is filtered
            // once more below.
            for (_GroupQuestion question : ourQuestion) {
              fieldValues.addAll(question.getFieldValuesForSearchParam(searchParameterName));
            }
          }
          break;
        default:
          // Not interested in this input
          break;
      }

      // remove null, "null" and empty values
      fieldValues.removeAll(Arrays.asList(null, "null", ""));

      // A new list is returned on each call, so callers may modify it without affecting the group.
      return fieldValues;
    }


    /**
     * From here to the end of the group class, each inherited accessor throws. Group data must go
     * through _getLinkId, _getGroup and _getQuestion and their underscore setters.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group addGroup() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group addGroup(Group theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group addQuestion(GroupQuestion theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The first-repetition helper is unavailable. Use _getGroup and check the list size, since an
     * empty list is possible.
     */
    @Override
    @Deprecated
    public Group getGroupFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw-list setter of the parent throws. Typed lists go through _setGroup and _setQuestion.
     */
    @Override
    @Deprecated
    public Group setGroup(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setLinkId(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setLinkId(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setQuestion(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setSubject(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Text and title have max 0 and no types in this block, so neither can be set or read at all.
     */
    @Override
    @Deprecated
    public Group setText(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setText(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setTitle(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group setTitle(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public GroupQuestion addQuestion() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public GroupQuestion getQuestionFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getLinkIdElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTextElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTitleElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getLinkId() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getText() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getTitle() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The group list is reachable through _getGroup, which returns a typed List of _Group.
     */
    @Override
    @Deprecated
    public List getGroup() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getQuestion() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

  /**
   * Set of questions within this group. The order of questions within the group is relevant
   */
  @Block()
  public static class _GroupQuestion extends GroupQuestion implements CuraFhirDataType {

    /**
     * Element names for the question block, used both in annotations and as map keys in
     * setValuesFromMap.
     */
    public static final String FIELD_ANSWER = "answer";
    public static final String FIELD_LINKID = "linkId";
    public static final String FIELD_TEXT = "text";

    /**
     * Empty only when the parent check passes and linkId, text and answers are all empty.
     */
    @Override
    public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourLinkId, ourText, ourAnswer);
    }

    /**
     * Lists populated children from linkId, text and answer, in that order.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourLinkId, ourText, ourAnswer);
    }


    /**
     * Identifies the question from the Questionnaire that corresponds to this question in the
     * QuestionnaireResponse resource.
     */
    @Child(name = FIELD_LINKID, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Identifies the question from the Questionnaire that corresponds to this question in the QuestionnaireResponse resource.")
    protected StringDt ourLinkId;

    /**
     * The first call stores a link id element with no value, mirroring the group's lazy getter.
     */
    public StringDt _getLinkId() {
      if (ourLinkId == null) {
        ourLinkId = new StringDt();
      }
      return ourLinkId;
    }

    /**
     * Replaces the question's link id and returns this question for chaining.
     */
    public _GroupQuestion _setLinkId(StringDt theValue) {
      ourLinkId = theValue;
      return this;
    }

    /**
     * The actual question as shown to the user to prompt them for an answer.
     */
    @Child(name = FIELD_TEXT, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The actual question as shown to the user to prompt them for an answer.")
    protected StringDt ourText;

    /**
     * Lazily creates the text element that holds the prompt shown to the user.
     */
    public StringDt _getText() {
      if (ourText == null) {
        ourText = new StringDt();
      }
      return ourText;
    }

    /**
     * Replaces the question text and returns this for chaining.
     */
    public _GroupQuestion _setText(StringDt theValue) {
      ourText = theValue;
      return this;
    }

    /**
     * The respondent's answer(s) to the question
     */
    @Child(name = FIELD_ANSWER, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _GroupQuestionAnswer.class)
    @Description(shortDefinition = "", value = "The respondent's answer(s) to the question")
    protected List<_GroupQuestionAnswer> ourAnswer;

    /**
     * Returns the live answer list, creating it if needed. Entries added to it become answers of
     * this question.
     */
    public List<_GroupQuestionAnswer> _getAnswer() {
      if (ourAnswer == null) {
        ourAnswer = new ArrayList<>();
      }
      return ourAnswer;
    }

    /**
     * Stores the given answer list reference without copying and returns this.
     */
    public _GroupQuestion _setAnswer(List<_GroupQuestionAnswer> theValue) {
      ourAnswer = theValue;
      return this;
    }

    /**
     * Adding a parent-typed answer throws; add _GroupQuestionAnswer instances to _getAnswer()
     * instead.
     */
    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion addAnswer(GroupQuestionAnswer theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Fills the question from its map: element id, single linkId, single text, then the answer
     * list. Every conversion gets the top resource as parentResource. Unmatched entries are handed
     * to handleUnknownExtensions afterwards.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // The element id is set before any field so that it is in place even if a later conversion
      // fails.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      valueMap.get("extension");
      //TODO: Set extension on object

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_LINKID), CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_LINKID, 1);
      // A list-shaped link id may hold one element at most, and that element is used.
      ourLinkId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_LINKID) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_LINKID)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_LINKID), StringDt.class, parentResource);

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_TEXT), CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_TEXT, 1);
      // Text uses the same rule, e.g. {"text":["How are you?"]} and {"text":"How are you?"} give
      // the same result.
      ourText = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_TEXT) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_TEXT)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_TEXT), StringDt.class, parentResource);

      // Each answer entry is converted into a _GroupQuestionAnswer, which in turn reads its value
      // and nested groups.
      ourAnswer = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestion.FIELD_ANSWER), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.class, parentResource);

      // handle the fields not mapped above
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }


    /**
     * Answers question-level search parameters. The link id and text come from this question
     * directly. Answer-level names are passed to each answer in list order, and the merged result
     * is filtered for null, "null" and empty strings before it is returned.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParameterName) {
      List<String> fieldValues = new ArrayList<>();
      switch (searchParameterName) {
        // Uses the link id's string form, the same conversion the group level uses for its own
        // link id.
        case "group.question.linkId":
          if (ourLinkId != null) {
            fieldValues.add(ourLinkId.toString());
          }
          break;
        // Uses the text element's string form. A blank element from _getText whose string form is
        // null is dropped later.
        case "group.question.text":
          if (ourText != null) {
            fieldValues.add(ourText.toString());
          }
          break;
        // Both answer names are forwarded to every answer; each answer decides which names it
        // serves.
        case "group.question.answer.group":
        case "group.question.answer.value":
          if (ourAnswer != null) {
            for (_GroupQuestionAnswer answer : ourAnswer) {
              fieldValues.addAll(answer.getFieldValuesForSearchParam(searchParameterName));
            }
          }
          break;
        default:
          break;
      }
      // remove null, "null" and empty values
      fieldValues.removeAll(Arrays.asList(null, "null", ""));
      return fieldValues;
    }

    /**
     * Raw-list answer setting throws; _setAnswer takes a typed list instead.
     */
    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion setAnswer(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion setLinkId(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion setLinkId(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion setText(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestion setText(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Creating a parent-typed answer is unavailable; construct a _GroupQuestionAnswer and add it
     * to _getAnswer().
     */
    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestionAnswer addAnswer() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public QuestionnaireResponse.GroupQuestionAnswer getAnswerFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getLinkIdElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTextElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getLinkId() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getText() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The answer list is reachable only as the typed list from _getAnswer.
     */
    @Override
    @Deprecated
    public List getAnswer() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

  /**
   * The respondent's answer(s) to the question
   */
  @Block()
  public static class _GroupQuestionAnswer extends GroupQuestionAnswer implements CuraFhirDataType {

    /**
     * Element names for the answer block. FIELD_VALUE also serves as the prefix for the typed keys
     * such as valueString read in setValuesFromMap.
     */
    public static final String FIELD_GROUP = "group";
    public static final String FIELD_VALUE = "value";

    /**
     * Empty only when the parent check passes and both the value and the nested groups are empty.
     */
    @Override
    public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourValue, ourGroup);
    }

    /**
     * Returns populated children from the value and nested groups only.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourValue, ourGroup);
    }


    /**
     * The answer (or one of the answers) provided by the respondent to the question
     */
    @Child(name = FIELD_VALUE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {
        BooleanDt.class,
        DecimalDt.class,
        IntegerDt.class,
        DateDt.class,
        DateTimeDt.class,
        InstantDt.class,
        TimeDt.class,
        StringDt.class,
        UriDt.class,
        AttachmentDt.class,
        CodingDt.class,
        QuantityDt.class
    })
    @Description(shortDefinition = "", value = "The answer (or one of the answers) provided by the respondent to the question")
    protected IDatatype ourValue;

    /**
     * Unlike the other getters, this creates nothing and may return null. The value has no single
     * type, since it can hold any of the twelve types listed in the annotation.
     */
    public IDatatype _getValue() {
      return ourValue;
    }

    /**
     * Stores any datatype without checking it against the twelve types allowed by the annotation,
     * and returns this.
     */
    public _GroupQuestionAnswer _setValue(IDatatype theValue) {
      ourValue = theValue;
      return this;
    }

    /**
     * Nested group, containing nested question for this question. The order of groups within the
     * question is relevant
     */
    @Child(name = FIELD_GROUP, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _Group.class)
    @Description(shortDefinition = "", value = "Nested group, containing nested question for this question. The order of groups within the question is relevant")
    protected List<_Group> ourGroup;

    /**
     * Lazily creates the list of nested groups that hang under this answer.
     */
    public List<_Group> _getGroup() {
      if (ourGroup == null) {
        ourGroup = new ArrayList<>();
      }
      return ourGroup;
    }

    /**
     * Stores the given nested-group list reference and returns this answer for chaining.
     */
    public _GroupQuestionAnswer _setGroup(List<_Group> theValue) {
      ourGroup = theValue;
      return this;
    }

    /**
     * Reads the one answer value by trying candidate keys and types in a fixed order and keeping
     * the first non-null result, then reads the nested groups. Each step runs only while ourValue
     * is still null, so the chain relies on getValueFromObject returning null when a key is absent
     * or does not convert. The top resource is passed to every conversion.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      valueMap.get("extension");
      //TODO: Set extension on object

      // try the typed value fields first, then the plain value field for each type
      if (ourValue == null) {
        // The key is "value" plus the type suffix, e.g. "valueAttachment". A list-shaped entry is
        // capped at one element like the other single fields.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Attachment"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Attachment", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Attachment") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Attachment")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Attachment"), AttachmentDt.class, parentResource);
      }
      // Reached only when no attachment was found. If a map holds both valueCoding and
      // valueString, valueCoding wins because it is tried earlier.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Coding"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Coding", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Coding") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Coding")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Coding"), CodingDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Quantity"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Quantity", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Quantity") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Quantity")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Quantity"), QuantityDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Boolean"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Boolean", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Boolean") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Boolean")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Boolean"), BooleanDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Date"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Date", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Date") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Date")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Date"), DateDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "DateTime"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "DateTime", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "DateTime") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "DateTime")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "DateTime"), DateTimeDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Decimal"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Decimal", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Decimal") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Decimal")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Decimal"), DecimalDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Instant"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Instant", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Instant") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Instant")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Instant"), InstantDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Integer"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Integer", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Integer") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Integer")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Integer"), IntegerDt.class, parentResource);
      }
      // valueString is tried only after every numeric and date key, so a map with both
      // valueInteger and valueString yields an IntegerDt.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "String"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "String", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "String") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "String")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "String"), StringDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Time"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Time", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Time") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Time")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Time"), TimeDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Uri"), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Uri", 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Uri") instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Uri")).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE + "Uri"), UriDt.class, parentResource);
      }
      // Fallback for a plain "value" key with no type suffix. The same raw entry is offered to
      // each type in the typed order, and the first conversion that returns non-null decides the
      // datatype.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), AttachmentDt.class, parentResource);
      }
      // Each fallback step re-reads the same "value" entry and converts it again as the next type.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CodingDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), QuantityDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), BooleanDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), DateDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), DateTimeDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), DecimalDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), InstantDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), IntegerDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), StringDt.class, parentResource);
      }
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), TimeDt.class, parentResource);
      }
      // Last candidate. If no conversion succeeded, ourValue stays null and the answer carries
      // only its nested groups.
      if (ourValue == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE) instanceof List ? ((List) valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE)).get(0) : valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_VALUE), UriDt.class, parentResource);
      }

      // Nested groups are read after the value and converted as _Group blocks, which can contain
      // further questions and answers.
      ourGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraQuestionnaireResponseFHIR._GroupQuestionAnswer.FIELD_GROUP), CuraQuestionnaireResponseFHIR._Group.class, parentResource);

      // handle the fields not mapped above
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }

    /**
     * Only the answer value is searchable at this level; any other name, including the answer
     * group name, falls to default and gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParameter) {

      List<String> fieldValues = new ArrayList<>();
      switch (searchParameter) {
        // Uses the value's toString, so the text format depends on which of the twelve types was
        // parsed. A null value adds nothing.
        case "group.question.answer.value":
          if (ourValue != null) {
            fieldValues.add(ourValue.toString());
          }
          break;
        default:
          break;
      }
      // remove null, "null" and empty values
      fieldValues.removeAll(Arrays.asList(null, "null", ""));
      return fieldValues;
    }

    /**
     * Use _getValue instead, which returns the stored datatype or null.
     */
    @Override
    @Deprecated
    public IDatatype getValue() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group addGroup() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Group getGroupFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public GroupQuestionAnswer addGroup(Group theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public GroupQuestionAnswer setGroup(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Values are set through _setValue, which takes any IDatatype.
     */
    @Override
    @Deprecated
    public GroupQuestionAnswer setValue(IDatatype theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Nested groups are available only as the typed list returned by _getGroup.
     */
    @Override
    @Deprecated
    public List getGroup() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }
}
