/*
 * Defines a narrowed FHIR DSTU2 AllergyIntolerance resource that keeps only patient, recorder,
 * substance, status and reaction, and lets each reaction keep only its manifestations. Data enters
 * through setValuesFromMap, which fills the underscored fields from a generic map using
 * ValueFromObjectUtil. Data leaves for search through getFieldValuesForSearchParam, which flattens
 * fields to strings and asks each _Reaction for its own values. The underscored getters and
 * setters are the working accessors: each overridden inherited field accessor throws
 * UnsupportedOperationException, and each hidden element is redeclared with max = 0. Equality and
 * hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.AllergyIntolerance;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCategoryEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCertaintyEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceCriticalityEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The resource keeps the base name AllergyIntolerance, while the profile and id constants mark it
 * as this variant. PatientAware is met through getPatientReference and setPatientReference, which
 * both work on ourPatient.
 */
@ResourceDef(profile = CuraOtherAllergyIntoleranceFHIR.FHIR_PROFILE, name = CuraOtherAllergyIntoleranceFHIR.FHIR_NAME, id = CuraOtherAllergyIntoleranceFHIR.FHIR_ID)
@Description(value = "Another allergy or intolerance registered on a citizen.")
@SuppressWarnings("ALL")
public class CuraOtherAllergyIntoleranceFHIR extends AllergyIntolerance implements CuraFhirResource, PatientAware {

  public static final String FHIR_ID = "CuraOtherAllergyIntolerance";
  public static final String FHIR_NAME = "AllergyIntolerance";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOtherAllergyIntolerance";
  public static final String FIELD_RECORDER = "recorder";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_SUBSTANCE = "substance";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_REACTION = "reaction";

  /**
   * REPLACE_PARENT makes this declaration stand in for the inherited patient child. min and max of
   * 1 make it a required single reference, and the type list limits its target to CuraCitizenFHIR.
   */
  @Child(name = "patient", order = Child.REPLACE_PARENT, summary = true, max = 1, min = 1, type = {
      CuraCitizenFHIR.class})
  @Description(shortDefinition = "", value = "The patient who has the allergy or intolerance")
  protected ResourceReferenceDt ourPatient;

  /**
   * Optional single reference, limited to CuraPractitionerFHIR as the target type.
   */
  @Child(name = "recorder", order = Child.REPLACE_PARENT, summary = true, max = 1, min = 0, type = {
      CuraPractitionerFHIR.class})
  @Description(shortDefinition = "", value = "Individual who recorded the record and takes responsibility for its conten")
  protected ResourceReferenceDt ourRecorder;

  /**
   * Required single coded concept; its codings are what a "substance" search is matched against.
   */
  @Child(name = "substance", order = Child.REPLACE_PARENT, summary = true, max = 1, min = 1, type = {
      CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identification of a substance, or a class of substances, that is considered to be responsible for the adverse reaction risk")
  protected CodeableConceptDt ourSubstance;

  /**
   * modifier = true marks this as an element whose value changes how the rest of the resource is
   * read. The value is bound to AllergyIntoleranceStatusEnum through the binder used in _getStatus
   * and setValuesFromMap.
   */
  @Child(name = "status", order = Child.REPLACE_PARENT, summary = true, modifier = true, max = 1, min = 0, type = {
      CodeDt.class})
  @Description(shortDefinition = "", value = "THe status of this allergy intolerance. Is currently only used to mark the Intolerance as INACTIVE/ACTIVE. Unset is the same as active.")
  protected BoundCodeDt<AllergyIntoleranceStatusEnum> ourStatus;

  /**
   * max = -1 leaves the list unbounded, and the element type is the narrowed _Reaction rather than
   * the base Reaction.
   */
  @Child(name = "reaction", order = Child.REPLACE_PARENT, max = -1, min = 0, type = {
      _Reaction.class})
  @Description(shortDefinition = "", value = "Details about each adverse reaction event linked to exposure to the identified Substance")
  protected List<_Reaction> ourReaction;

  /**
   * Each inherited element hidden from here on is redeclared with max and min of 0, so the profile
   * allows no value for it; the matching inherited accessors further down throw instead of
   * reaching base fields.
   */
  @Deprecated
  @Child(name = "identifier", order = -2, max = 0, min = 0)
  protected IElement ourIdentifier;

  @Deprecated
  @Child(name = "category", order = -2, max = 0, min = 0)
  protected IElement ourCategory;

  @Deprecated
  @Child(name = "criticality", order = -2, max = 0, min = 0)
  protected IElement ourCriticality;

  @Deprecated
  @Child(name = "type", order = -2, max = 0, min = 0)
  protected IElement ourType;

  @Deprecated
  @Child(name = "onset", order = -2, max = 0, min = 0)
  protected IElement ourOnset;

  @Deprecated
  @Child(name = "recordedDate", order = -2, max = 0, min = 0)
  protected IElement ourRecordedDate;

  @Deprecated
  @Child(name = "lastOccurence", order = -2, max = 0, min = 0)
  protected IElement ourLastOccurence;

  @Deprecated
  @Child(name = "note", order = -2, max = 0, min = 0)
  protected IElement ourNote;

  @Deprecated
  @Child(name = "reporter", order = -2, max = 0, min = 0)
  protected IElement ourReporter;

  /**
   * Empty only when the inherited state and all five own fields are empty; an empty child created
   * lazily by an _get method still counts as empty here.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourRecorder, ourPatient, ourSubstance, ourStatus, ourReaction);
  }

  /**
   * Only the five own fields are searched, so populated children of the base class are never
   * returned.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourRecorder, ourPatient, ourSubstance, ourStatus, ourReaction);
  }

  /**
   * Creates and stores an empty reference on first call, so the result is never null and edits
   * through it land in the resource. To tell an absent recorder from a present one, read
   * ourRecorder directly, as getFieldValuesForSearchParam does.
   */
  public ResourceReferenceDt _getRecorder() {
    if (ourRecorder == null) {
      ourRecorder = new ResourceReferenceDt();
    }
    return ourRecorder;
  }

  /**
   * Accepts null, which clears the field; returns this so calls can be chained.
   */
  public CuraOtherAllergyIntoleranceFHIR _setRecorder(final ResourceReferenceDt theValue) {
    ourRecorder = theValue;
    return this;
  }

  public ResourceReferenceDt _getPatient() {
    if (ourPatient == null) {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }

  public CuraOtherAllergyIntoleranceFHIR _setPatient(final ResourceReferenceDt theValue) {
    ourPatient = theValue;
    return this;
  }

  public CodeableConceptDt _getSubstance() {
    if (ourSubstance == null) {
      ourSubstance = new CodeableConceptDt();
    }
    return ourSubstance;
  }

  public CuraOtherAllergyIntoleranceFHIR _setSubstance(final CodeableConceptDt theValue) {
    ourSubstance = theValue;
    return this;
  }

  /**
   * The lazily made code is created with the status value set binder, so later set values are tied
   * to AllergyIntoleranceStatusEnum.
   */
  public BoundCodeDt<AllergyIntoleranceStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<AllergyIntoleranceStatusEnum>(AllergyIntoleranceStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraOtherAllergyIntoleranceFHIR _setStatus(final BoundCodeDt<AllergyIntoleranceStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * Returns the live list, so adding to it changes the resource.
   */
  public List<_Reaction> _getReaction() {
    if (ourReaction == null) {
      ourReaction = new ArrayList<>();
    }
    return ourReaction;
  }

  public CuraOtherAllergyIntoleranceFHIR _setReaction(final List<_Reaction> theValue) {
    ourReaction = theValue;
    return this;
  }

  /**
   * Rebuilds the resource from a generic map. Every own field is assigned here, so values set
   * earlier are replaced rather than merged.
   */
  @Override
  public void setValuesFromMap(final Map<String, Object> valueMap) {
    // Id and contained resources are set before any field is read, so they are already in place
    // when this resource is passed as the last argument of the calls below.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    valueMap.get("extension");

    {
      // A single-valued key may come as a bare object or as a list. The size check with limit 1
      // runs first, then a list is reduced to its first entry; for example, a one-element list [r]
      // becomes r.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recorder"), "recorder", 1);
      Object recorderObj = valueMap.get("recorder");
      if (recorderObj instanceof List) {
        recorderObj = ((List) recorderObj).get(0);
      }
      ourRecorder = ValueFromObjectUtil.getValueFromObject(valueMap, recorderObj, ResourceReferenceDt.class, this);
    }

    {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
      Object patientObj = valueMap.get("patient");
      if (patientObj instanceof List) {
        patientObj = ((List) patientObj).get(0);
      }
      ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, patientObj, ResourceReferenceDt.class, this);
    }

    {
      // Same single-value unwrapping as above, parsed as a CodeableConceptDt.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("substance"), "substance", 1);
      Object substanceObj = valueMap.get("substance");
      if (substanceObj instanceof List) {
        substanceObj = ((List) substanceObj).get(0);
      }
      ourSubstance = ValueFromObjectUtil.getValueFromObject(valueMap, substanceObj, CodeableConceptDt.class, this);
    }

    {
      // Status takes the bound-code path with the enum's binder instead of getValueFromObject, so
      // the result carries the status value set.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
      Object statusObj = valueMap.get("status");
      if (statusObj instanceof List) {
        statusObj = ((List) statusObj).get(0);
      }
      ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusObj, AllergyIntoleranceStatusEnum.VALUESET_BINDER);
    }

    // Reaction is multi-valued, so there is no size check; each entry is parsed as _Reaction, and
    // this resource is passed as the parent.
    ourReaction = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("reaction"), _Reaction.class,
        this);

    // Runs last, after all known fields have been read, with an empty list as its third argument.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
  }

  /**
   * Goes through _getPatient, so calling it on a resource without a patient first creates and
   * stores an empty reference.
   */
  @Override
  public IdDt getPatientReference() {
    return _getPatient().getReference();
  }

  /**
   * Also goes through _getPatient, so an absent patient reference is created before the id is set
   * on it.
   */
  @Override
  public void setPatientReference(final IdDt id) {
    _getPatient().setReference(id);
  }

  /**
   * Maps a search parameter name to this resource's matching string values; an unknown name yields
   * an empty list. Fields are checked directly rather than through the _get methods, so no empty
   * children are created as a side effect.
   */
  public List<String> getFieldValuesForSearchParam(final String searchParam) {

    final List<String> ourResults = new ArrayList<>();

    switch (searchParam) {
      // "patient" and "subject" are two names for the same field and give the same reference
      // value.
      case "patient":
      case "subject":
        if (ourPatient != null) {
          ourResults.add(ourPatient.getReference().getValue());
        }
        break;
      case "substance":
        if (ourSubstance != null) {
          // Each coding becomes a token of the form system|code; for example, system "S" with code
          // "C" gives "S|C". When the system is null, an extra "|C" entry is added as well.
          for (CodingDt coding : ourSubstance.getCoding()) {
            final String system = coding.getSystem();
            ourResults.add(system + "|" + coding.getCode());
            if (system == null) { //Translate into "|ourCode" search, to simulate an UNSPECIFIED system
              ourResults.add("|" + coding.getCode());
            }
          }
        }
        break;
      case "status":
        if (ourStatus != null) {
          ourResults.add(ourStatus.getValue());
        }
        break;
      case "recorder":
        if (ourRecorder != null) {
          ourResults.add(ourRecorder.getReference().getValue());
        }
        break;
      // The full parameter name is passed on unchanged, which is the name
      // _Reaction.getFieldValuesForSearchParam answers to; results from every reaction are joined
      // in list order.
      case "reaction.manifestation":
        if (ourReaction != null) {
          for (_Reaction reaction : ourReaction) {
            ourResults.addAll(reaction.getFieldValuesForSearchParam(searchParam));
          }
        }
        break;
      // The id is added only when it is not empty, so an unsaved resource gives no "_id" value.
      case "_id":
        if (!getId().isEmpty()) {
          ourResults.add(getId().getValue());
        }
        break;
    }

    // removeAll drops every occurrence of null, "null" and "". For example, a patient reference
    // with no value adds null above, and that entry is removed here.
    ourResults.removeAll(Arrays.asList(null, "null", ""));

    return ourResults;
  }

  /**
   * Each inherited accessor for a hidden or redeclared element is overridden to throw, so data can
   * only go through the underscored accessors of this class. Every method from here down to wrap()
   * follows this rule.
   */
  @Deprecated
  @Override
  public AllergyIntolerance setCategory(final AllergyIntoleranceCategoryEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt<AllergyIntoleranceCategoryEnum> getCategoryElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getLastOccurenceElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setLastOccurence(final DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setLastOccurence(final Date theDate, final TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setLastOccurenceWithSecondsPrecision(final Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setCriticality(final AllergyIntoleranceCriticalityEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt<AllergyIntoleranceCriticalityEnum> getCriticalityElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setType(final AllergyIntoleranceTypeEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt<AllergyIntoleranceTypeEnum> getTypeElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setOnset(final DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getOnsetElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setOnset(final Date theDate, final TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setOnsetWithSecondsPrecision(final Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setRecordedDate(final DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getRecordedDateElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setRecordedDate(final Date theDate, final TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setRecordedDateWithSecondsPrecision(final Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setReporter(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setNote(final AnnotationDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AnnotationDt getNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * These reaction accessors take or return the base Reaction type and would bypass the _Reaction
   * list, so they throw as well.
   */
  @Deprecated
  @Override
  public AllergyIntolerance setReaction(final List<Reaction> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Reaction getReactionFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance addReaction(final Reaction theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt<AllergyIntoleranceStatusEnum> getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Substance, recorder and patient are kept by the profile, yet their inherited getters still
   * throw; use _getSubstance, _getRecorder and _getPatient instead.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getSubstance() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getReporter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getRecorder() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setRecorder(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Reaction addReaction() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<Reaction> getReaction() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setCategory(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getLastOccurence() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getCriticality() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setCriticality(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getType() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setType(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getOnset() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getRecordedDate() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setStatus(final BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<IdentifierDt> getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setIdentifier(final List<IdentifierDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance addIdentifier(final IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Setting the patient goes through _setPatient or setPatientReference, not this inherited
   * setter.
   */
  @Deprecated
  @Override
  public AllergyIntolerance setPatient(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setSubstance(final CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AllergyIntolerance setStatus(final AllergyIntoleranceStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Builds a new wrapper around this resource on each call.
   */
  @Override
  public CuraOtherAllergyIntolerance wrap() {
    return new CuraOtherAllergyIntolerance(this);
  }

  /**
   * The same instance is always equal. Otherwise the classes must match exactly, so a subclass
   * instance is never equal. A resource with an empty id equals nothing but itself, even when its
   * content matches. In every other case the ids are compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (getId().isEmpty()) return false;
    CuraOtherAllergyIntoleranceFHIR that = (CuraOtherAllergyIntoleranceFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  /**
   * Consistent with equals, since equal objects share an id; all instances with an empty id hash
   * alike.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(getId());
  }

  /**
   * Narrowed reaction block that keeps only manifestation; every other inherited element is hidden
   * with max = 0, and its accessors throw.
   */
  @Block
  public static class _Reaction extends AllergyIntolerance.Reaction implements CuraFhirDataType {

    public static final String FIELD_MANIFESTATION = "manifestation";

    /**
     * Hidden like the resource-level elements: min and max of 0 allow no value.
     */
    @Deprecated
    @Child(name = "substance", order = -2, max = 0, min = 0)
    protected IElement ourSubstance;

    /**
     * min = 1 makes at least one manifestation required, and max = -1 leaves the count unbounded.
     */
    @Child(name = "manifestation", order = Child.REPLACE_PARENT, summary = true, max = -1, min = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Clinical symptoms and/or signs that are observed or associated with the adverse reaction event")
    protected List<CodeableConceptDt> ourManifestation;

    @Deprecated
    @Child(name = "description", order = -2, max = 0, min = 0)
    protected IElement ourDescription;

    @Deprecated
    @Child(name = "onset", order = -2, max = 0, min = 0)
    protected IElement ourOnset;

    @Deprecated
    @Child(name = "severity", order = -2, max = 0, min = 0)
    protected IElement ourSeverity;

    @Deprecated
    @Child(name = "exposureRoute", order = -2, max = 0, min = 0)
    protected IElement ourExposureRoute;

    @Deprecated
    @Child(name = "note", order = -2, max = 0, min = 0)
    protected IElement ourNote;

    @Deprecated
    @Child(name = "certainty", order = -2, max = 0, min = 0)
    protected IElement ourCertainty;

    /**
     * Empty only when the inherited state and the manifestation list are empty; an empty list
     * counts as empty.
     */
    @Override
    public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourManifestation);
    }

    /**
     * Only manifestations are searched; populated base-class children are not returned.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourManifestation);
    }

    /**
     * Creates and stores an empty list on first call and returns the live list, so additions
     * change this reaction.
     */
    public List<CodeableConceptDt> _getManifestation() {
      if (ourManifestation == null) {
        ourManifestation = new ArrayList<>();
      }
      return ourManifestation;
    }

    public _Reaction _setManifestation(final List<CodeableConceptDt> theValue) {
      ourManifestation = theValue;
      return this;
    }

    /**
     * Fills this block from its own map but passes the enclosing resource, not this block, to the
     * helpers, which is why parentResource is a parameter here.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
      // Only the id part of the parsed id is kept, as the element-specific id of this block.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
      valueMap.get("extension");

      // Manifestation is multi-valued, so the map value is parsed as a list of CodeableConceptDt
      // without a size check.
      ourManifestation = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("manifestation"), CodeableConceptDt.class,
          parentResource);

      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }

    /**
     * Answers only "reaction.manifestation", the name the enclosing resource passes on unchanged;
     * any other name gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {

      final List<String> ourResults = new ArrayList<>();

      switch (searchParam) {
        case "reaction.manifestation":
          if (ourManifestation != null) {
            for (CodeableConceptDt manifestation : ourManifestation) {
              // Walks every coding of every manifestation; for example, two manifestations with
              // one coding each give two system|code entries, plus one "|code" entry for each
              // coding whose system is null.
              for (CodingDt coding : manifestation.getCoding()) {
                final String system = coding.getSystem();
                ourResults.add(system + "|" + coding.getCode());
                if (system == null) { //Translate into "|ourCode" search, to simulate an UNSPECIFIED system
                  ourResults.add("|" + coding.getCode());
                }
              }
            }
          }
          break;
      }

      // Drops every null, "null" and "" entry, as the enclosing resource does with its own
      // results.
      ourResults.removeAll(Arrays.asList(null, "null", ""));

      return ourResults;
    }

    /**
     * Each inherited accessor of the hidden reaction elements throws, so data goes only through
     * the manifestation field and its underscored accessors.
     */
    @Deprecated
    @Override
    public AnnotationDt getNote() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setNote(final AnnotationDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<AllergyIntoleranceCertaintyEnum> getCertaintyElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setCertainty(final AllergyIntoleranceCertaintyEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setCertainty(final BoundCodeDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<AllergyIntoleranceSeverityEnum> getSeverityElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setSeverity(final AllergyIntoleranceSeverityEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setSeverity(final BoundCodeDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getOnsetElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setOnset(final DateTimeDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setOnset(final Date theDate, final TemporalPrecisionEnum thePrecision) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setOnsetWithSecondsPrecision(final Date theDate) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getSubstance() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setSubstance(final CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited manifestation accessors throw too, even though the element is kept; use
     * _getManifestation and _setManifestation instead.
     */
    @Deprecated
    @Override
    public Reaction addManifestation(final CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setManifestation(final List<CodeableConceptDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getManifestationFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt addManifestation() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getDescriptionElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setDescription(final StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setDescription(final String theString) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getExposureRoute() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Reaction setExposureRoute(final CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getCertainty() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getSeverity() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getOnset() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getDescription() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Because this throws, code written against the base Reaction type cannot read manifestations
     * from this block.
     */
    @Deprecated
    @Override
    public List<CodeableConceptDt> getManifestation() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }
}
