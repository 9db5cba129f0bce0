/*
 * Models a planned procedure request as a HAPI FHIR DSTU2 ProcedureRequest profile. It adds
 * extension-backed fields for the activity's variant, subservices, timing, grant, period, internal
 * planning, competency, supplier and draft values. Data comes in through setValuesFromMap, which
 * reads the core elements from plain top-level map keys and the extension fields from a
 * MultiValuedMap keyed by extension URL. The underscore-prefixed accessors are the working API:
 * getters create an empty element on first use and setters chain, while the inherited
 * ProcedureRequest accessors are overridden to throw. getFieldValuesForSearchParam turns stored
 * fields into index strings, and equals and hashCode depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestPriorityEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraPlannedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Binds the class to the ProcedureRequest resource type with its own id and profile. The
 * annotation holds string literals rather than references to FHIR_NAME, FHIR_ID and FHIR_PROFILE,
 * so changing one of those constants does not change what the annotation declares; the two must be
 * edited together.
 */
@ResourceDef(name = "ProcedureRequest", id = "CuraPlannedProcedureRequest", profile = "http://curafhir.dk/p/CuraPlannedProcedureRequest")
@Description(shortDefinition = "", value = "A planned procedure request before being granted by ordering an activity.")
public class CuraPlannedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

  /**
   * Serves both as the top-level map key read by setValuesFromMap and as the search parameter name
   * matched in getFieldValuesForSearchParam.
   */
  public static final String FIELD_CODE = "code";
  /**
   * Mirrors the id, profile and name literals in the ResourceDef annotation above; nothing in this
   * class reads these three constants itself.
   */
  public static final String FHIR_ID = "CuraPlannedProcedureRequest";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPlannedProcedureRequest";
  public static final String FHIR_NAME = "ProcedureRequest";
  /**
   * Each EXTURL constant appears in three places that must stay in step: the Extension annotation
   * on its field, the key used to look up values in the extension MultiValuedMap in
   * setValuesFromMap, and the list of known URLs passed to handleUnknownExtensions at the end of
   * that method.
   */
  public static final String EXTURL_SERVICEVARIANT = "http://curafhir.dk/x/ServiceVariant";
  public static final String EXTURL_CURAPLANNEDDRAFTVALUES = "http://curafhir.dk/x/CuraPlannedDraftValues";
  public static final String FIELD_SUBSERVICE = "subservice";
  public static final String EXTURL_SUBSERVICE = "http://curafhir.dk/x/SubService";
  public static final String FIELD_TIMING = "timing";
  /**
   * Timing, grant, period and the later planning URLs sit under the profile's own path, whereas
   * service variant, subservice and draft values use shorter shared extension paths.
   */
  public static final String EXTURL_TIMING = "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_GRANT = "grant";
  public static final String EXTURL_GRANT = "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant";
  /**
   * The matching field is unbounded, so setValuesFromMap reads every value under this URL without
   * a size check.
   */
  public static final String FIELD_PREVIOUSPLANNEDVERSIONS= "previousPlannedVersions";
  public static final String EXTURL_PREVIOUSPLANNEDVERSIONS = "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions";
  public static final String FIELD_PERIOD = "period";
  public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraPlannedProcedureRequest/period";
  public static final String FIELD_INTERNALPLANNING = "internalPlanning";
  public static final String EXTURL_INTERNALPLANNING = "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning";
  public static final String FIELD_INTERNALPLANNINGSTART = "internalPlanningStart";
  public static final String EXTURL_INTERNALPLANNINGSTART = "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart";
  public static final String FIELD_DELEGATED = "delegated";
  public static final String EXTURL_DELEGATED = "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated";
  public static final String FIELD_MINIMUMCOMPETENCY = "minimumCompetency";
  public static final String EXTURL_MINIMUMCOMPETENCY = "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency";
  public static final String FIELD_COMPETENCY = "competency";
  public static final String EXTURL_COMPETENCY = "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency";
  public static final String FIELD_TOPSUPPLIER = "topSupplier";
  public static final String EXTURL_TOPSUPPLIER = "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier";
  public static final String FIELD_DISTRIBUTIONID = "distributionId";
  public static final String EXTURL_DISTRIBUTIONID = "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId";
  public static final String FIELD_ALTERNATIVENAME = "alternativeName";
  public static final String EXTURL_ALTERNATIVENAME = "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName";
  /**
   * The search code builds parameter names as this constant plus a dot and a sub-field. The prefix
   * is 22 letters plus the dot, which makes 23, and getFieldValuesForSearchParam strips exactly
   * that many characters; renaming the constant changes the prefix length too.
   */
  public static final String FIELD_CURAPLANNEDDRAFTVALUES = "CuraPlannedDraftValues";
  public static final String FIELD_ORDEREDON = "orderedOn";
  public static final String FIELD_NOTES = "notes";
  public static final String FIELD_SERVICEVARIANT = "serviceVariant";
  /**
   * In setValuesFromMap the subject, performer, status, notes and orderedOn keys are written as
   * literals rather than through these constants, so renaming a constant changes the search name
   * but not the key read from the map.
   */
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_PERFORMER = "performer";
  /**
   * REPLACE_PARENT declares this element in place of the inherited subject of the same name and
   * narrows its target to CuraCitizenFHIR. min = 1 makes it required. getPatientReference and
   * setPatientReference read and write its reference.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 1, name = "subject", type = CuraCitizenFHIR.class) @Description(shortDefinition = "who.focus", value = "The citizen that should receive the procedure.") ResourceReferenceDt ourSubject;
  /**
   * A modifier element whose codes come from ProcedureRequestStatusEnum. _getStatus creates it
   * with that enum's binder, and getFieldValuesForSearchParam indexes its raw code string.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 1, modifier = true, name = "status", type = CodeDt.class) @Description(shortDefinition = "status", value = "The status of the order. Codes: DRAFT | REQUESTED | ACCEPTED | COMPLETED") BoundCodeDt< ProcedureRequestStatusEnum > ourStatus;
  /**
   * Optional creation time. The inherited orderedOn getters and setters throw, so _getOrderedOn
   * and _setOrderedOn are the only way to reach it.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 0, name = "orderedOn", type = DateTimeDt.class) @Description(shortDefinition = "when.recorded", value = "The time when the request was made.") DateTimeDt ourOrderedOn;
  /**
   * Optional reference whose target is narrowed to CuraOrganizationFHIR. It is indexed under the
   * performer search parameter by its reference value.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 0, name = "performer", type = CuraOrganizationFHIR.class) @Description(shortDefinition = "who.actor", value = "Reference to the practitioner or organization that is evolved with appointment") ResourceReferenceDt ourPerformer;

  /**
   * Required procedure code. The inherited getCode and setCode throw, so use _getCode and
   * _setCode. Each coding is indexed as a system and code pair.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 1, name = "code", type = CodeableConceptDt.class) @Description(shortDefinition = "class", value = "The specific procedure that is ordered. Use text if the exact nature of the procedure cannot be coded.") CodeableConceptDt ourCode;
  /**
   * Declared as a single AnnotationDt with max 1, replacing the inherited list of notes. The
   * inherited list-based notes accessors throw for that reason.
   */
  protected @Child(order = Child.REPLACE_PARENT, max = 1, min = 0, name = "notes", type = AnnotationDt.class) @Description(shortDefinition = "", value = "Any other notes associated with this proposal or order - e.g. provider instructions.") AnnotationDt ourNotes;

  //Inherited elements that are not used by this profile
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "asNeeded") IElement ourAsNeeded;
  /**
   * max = 0 with min = 0 removes each of these inherited elements from the profile. The matching
   * inherited accessors further down throw UnsupportedOperationException instead of reaching the
   * parent's storage.
   */
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "bodySite") IElement ourBodySite;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "encounter") IElement ourEncounter;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "identifier") IElement ourIdentifier;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "orderer") IElement ourOrderer;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "priority") IElement ourPriority;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "reason") IElement ourReason;
  @Deprecated protected @Child(order = Child.REPLACE_PARENT, max = 0, min = 0, name = "scheduled") IElement ourScheduled;

  //Service (Activity)
  protected @Child(max = 1, min = 0, name = "serviceVariant", type = CodeableConceptDt.class) @Extension(url = EXTURL_SERVICEVARIANT, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The variant of the activity.") CodeableConceptDt ourServiceVariant;
  /**
   * Unbounded list of codeable concepts. setValuesFromMap passes the whole collection under its
   * URL to getValueFromObjectInList without a size check, and the search code indexes every coding
   * of every concept.
   */
  protected @Child(max = Child.MAX_UNLIMITED, min = 0, name = "subservice", type = CodeableConceptDt.class) @Extension(url = EXTURL_SUBSERVICE, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The subservice of the activity.") List< CodeableConceptDt > ourSubservice;
  /**
   * Uses the custom CuraTimingDt type, which the search code indexes through its toString output
   * rather than through any single value.
   */
  protected @Child(max = 1, min = 0, name = "timing", type = CuraTimingDt.class) @Extension(url = EXTURL_TIMING, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Timing requirements.") CuraTimingDt ourTiming;
  /**
   * References the granted counterpart resource. It is indexed by its reference value under the
   * grant search parameter.
   */
  protected @Child(max = 1, min = 0, name = FIELD_GRANT, type = CuraGrantedProcedureRequestFHIR.class) @Extension(url = EXTURL_GRANT, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The granted procedure request for the activity.") ResourceReferenceDt ourGrant;
  /**
   * Integers kept as a list. Each entry becomes its own search string; for example, values 1 and 2
   * give "1" and "2".
   */
  protected @Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_PREVIOUSPLANNEDVERSIONS, type = IntegerDt.class) @Extension(url = EXTURL_PREVIOUSPLANNEDVERSIONS, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The number of updates on the planned activity.") List< IntegerDt > ourPreviousPlannedVersions;
  /**
   * Indexed three ways: the combined start and end string under period, and the single ends under
   * period.start and period.end.
   */
  protected @Child(max = 1, min = 0, name = FIELD_PERIOD, type = PeriodDt.class) @Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The period for the planned activity.") PeriodDt ourPeriod;
  /**
   * A BooleanDt created by the lazy getter holds no value. Its search string is therefore null,
   * and the final cleanup step in getFieldValuesForSearchParam drops it.
   */
  protected @Child(max = 1, min = 0, name = FIELD_INTERNALPLANNING, type = BooleanDt.class) @Extension(url = EXTURL_INTERNALPLANNING, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Marks whether this procedure request is meant for internal planning") BooleanDt ourInternalPlanning;
  /**
   * A date-only value; getFieldValuesForSearchParam indexes it as its string form.
   */
  protected @Child(max = 1, min = 0, name = FIELD_INTERNALPLANNINGSTART, type = DateDt.class) @Extension(url = EXTURL_INTERNALPLANNINGSTART, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Specifies the start date for rolling out this specific plan") DateDt ourInternalPlanningStart;
  /**
   * Indexed by its string form, which is either true or false once a value is set.
   */
  protected @Child(max = 1, min = 0, name = "delegated", type = BooleanDt.class) @Extension(url = EXTURL_DELEGATED, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Is this distribution to a supplier legally a delegation of responsibility.") BooleanDt ourDelegated;
  /**
   * Bound to ActivityCompetenceLevelValueSet. setValuesFromMap reads it through
   * getValueFromObjectInBoundCode with that value set's binder, and the lazy getter creates it
   * with the same binder.
   */
  protected @Child(max = 1, min = 0, name = FIELD_MINIMUMCOMPETENCY, type = CodeDt.class) @Extension(url = EXTURL_MINIMUMCOMPETENCY, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The minimum competency level for performing this activity if it is delegated. Codes: NURSE_THERAPIST | ASSISTANT_WITH_TRAINING | ASSISTANT | HELPER_WITH_TRAINING | HELPER | NO_COMPETENCE") BoundCodeDt< ActivityCompetenceLevelValueSet > ourMinimumCompetency;
  /**
   * Same binding and loading path as ourMinimumCompetency, but stored and searched under its own
   * URL and field name.
   */
  protected @Child(max = 1, min = 0, name = "competency", type = CodeDt.class) @Extension(url = EXTURL_COMPETENCY, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The minimum competency level for performing this activity. Codes: NURSE_THERAPIST | ASSISTANT_WITH_TRAINING | ASSISTANT | HELPER_WITH_TRAINING | HELPER | NO_COMPETENCE") BoundCodeDt< ActivityCompetenceLevelValueSet > ourCompetency;
  /**
   * Optional organization reference, indexed by its reference value under topSupplier.
   */
  protected @Child(max = 1, min = 0, name = FIELD_TOPSUPPLIER, type = CuraOrganizationFHIR.class) @Extension(url = EXTURL_TOPSUPPLIER, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Reference to the organization that is assigned as the supplier of the granted activity.") ResourceReferenceDt ourTopSupplier;
  /**
   * Plain string, indexed through toString rather than getValue.
   */
  protected @Child(max = 1, min = 0, name = FIELD_DISTRIBUTIONID, type = StringDt.class) @Extension(url = EXTURL_DISTRIBUTIONID, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "A UUID that can identify the supplier distribution (from the grant) that this plan might be based on if for internal planning") StringDt ourDistributionId;
  /**
   * Plain string, indexed through toString in the same way as the distribution id.
   */
  protected @Child(max = 1, min = 0, name = FIELD_ALTERNATIVENAME, type = StringDt.class) @Extension(url = EXTURL_ALTERNATIVENAME, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "Alternative activity name") StringDt ourAlternativeName;

  //Planned Service (Activity)
  protected @Child(max = 1, min = 0, name = FIELD_CURAPLANNEDDRAFTVALUES, type = CuraPlannedDraftValuesDt.class) @Extension(url = EXTURL_CURAPLANNEDDRAFTVALUES, definedLocally = false, isModifier = false) @Description(shortDefinition = "", value = "The draft values for an activity before being ordered.") CuraPlannedDraftValuesDt ourCuraPlannedDraftValues;

  /**
   * Lazy getter: on the first call it creates an empty element, stores it in the field and returns
   * it, and later calls return that same object. Changes to the returned object therefore change
   * the resource. The field is never null after a call, so the null checks in
   * getFieldValuesForSearchParam no longer skip it.
   */
  public CodeableConceptDt _getServiceVariant() {
    if (ourServiceVariant == null) {
      ourServiceVariant = new CodeableConceptDt();
    }
    return ourServiceVariant;
  }

  /**
   * Stores the argument as given, null included, and returns this so calls can be chained. After a
   * null is stored, the next _getServiceVariant call creates a fresh empty element.
   */
  public CuraPlannedProcedureRequestFHIR _setServiceVariant(CodeableConceptDt next) {
    ourServiceVariant = next;
    return this;
  }

  /**
   * Returns the live backing list, creating an empty ArrayList first if needed. Adding to the
   * returned list adds subservices directly to the resource.
   */
  public List< CodeableConceptDt > _getSubservice() {
    if (ourSubservice == null) {
      ourSubservice = new ArrayList<>();
    }
    return ourSubservice;
  }

  /**
   * Keeps the caller's list reference itself, so later changes the caller makes to that list show
   * up in this resource.
   */
  public CuraPlannedProcedureRequestFHIR _setSubservice(List< CodeableConceptDt > next) {
    ourSubservice = next;
    return this;
  }

  /**
   * Lazily creates an empty CuraTimingDt so callers can fill it in place.
   */
  public CuraTimingDt _getTiming() {
    if (ourTiming == null) {
      ourTiming = new CuraTimingDt();
    }
    return ourTiming;
  }

  public CuraPlannedProcedureRequestFHIR _setTiming(CuraTimingDt next) {
    ourTiming = next;
    return this;
  }

  /**
   * Lazily creates an empty reference. Its reference value stays empty until it is set, and an
   * empty value is then dropped from search results.
   */
  public ResourceReferenceDt _getGrant() {
    if (ourGrant == null) {
      ourGrant = new ResourceReferenceDt();
    }
    return ourGrant;
  }

  public CuraPlannedProcedureRequestFHIR _setGrant(ResourceReferenceDt next) {
    ourGrant = next;
    return this;
  }

  /**
   * Returns the live list of previous version numbers, creating it on first use.
   */
  public List< IntegerDt > _getPreviousPlannedVersions() {
    if (ourPreviousPlannedVersions == null) {
      ourPreviousPlannedVersions = new ArrayList<>();
    }
    return ourPreviousPlannedVersions;
  }

  public CuraPlannedProcedureRequestFHIR _setPreviousPlannedVersions(List< IntegerDt > next) {
    ourPreviousPlannedVersions = next;
    return this;
  }

  /**
   * Lazily creates an empty PeriodDt. Both of its ends stay unset until they are filled, which
   * affects the period search string.
   */
  public PeriodDt _getPeriod() {
    if (ourPeriod == null) {
      ourPeriod = new PeriodDt();
    }
    return ourPeriod;
  }

  public CuraPlannedProcedureRequestFHIR _setPeriod(PeriodDt next) {
    ourPeriod = next;
    return this;
  }

  /**
   * A newly created BooleanDt carries no value until one is set on it.
   */
  public BooleanDt _getInternalPlanning() {
    if (ourInternalPlanning == null) {
      ourInternalPlanning = new BooleanDt();
    }
    return ourInternalPlanning;
  }

  public CuraPlannedProcedureRequestFHIR _setInternalPlanning(BooleanDt next) {
    ourInternalPlanning = next;
    return this;
  }

  /**
   * Lazily creates an empty DateDt that callers fill in place.
   */
  public DateDt _getInternalPlanningStart() {
    if (ourInternalPlanningStart == null) {
      ourInternalPlanningStart = new DateDt();
    }
    return ourInternalPlanningStart;
  }

  public CuraPlannedProcedureRequestFHIR _setInternalPlanningStart(DateDt next) {
    ourInternalPlanningStart = next;
    return this;
  }

  /**
   * Same lazy pattern; the created BooleanDt has no value until one is set.
   */
  public BooleanDt _getDelegated() {
    if (ourDelegated == null) {
      ourDelegated = new BooleanDt();
    }
    return ourDelegated;
  }

  public CuraPlannedProcedureRequestFHIR _setDelegated(BooleanDt next) {
    ourDelegated = next;
    return this;
  }

  /**
   * The element is created with the value set's binder, so it can be read and written through
   * ActivityCompetenceLevelValueSet values as well as raw code strings.
   */
  public BoundCodeDt< ActivityCompetenceLevelValueSet > _getMinimumCompetency() {
    if (ourMinimumCompetency == null) {
      ourMinimumCompetency = new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
    }
    return ourMinimumCompetency;
  }

  public CuraPlannedProcedureRequestFHIR _setMinimumCompetency(BoundCodeDt< ActivityCompetenceLevelValueSet > next) {
    ourMinimumCompetency = next;
    return this;
  }

  /**
   * Created with the same binder as the minimum competency element, but stored in a separate
   * field.
   */
  public BoundCodeDt< ActivityCompetenceLevelValueSet > _getCompetency() {
    if (ourCompetency == null) {
      ourCompetency = new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
    }
    return ourCompetency;
  }

  public CuraPlannedProcedureRequestFHIR _setCompetency(BoundCodeDt< ActivityCompetenceLevelValueSet > next) {
    ourCompetency = next;
    return this;
  }

  /**
   * Lazily creates an empty organization reference.
   */
  public ResourceReferenceDt _getTopSupplier() {
    if (ourTopSupplier == null) {
      ourTopSupplier = new ResourceReferenceDt();
    }
    return ourTopSupplier;
  }

  public CuraPlannedProcedureRequestFHIR _setTopSupplier(ResourceReferenceDt next) {
    ourTopSupplier = next;
    return this;
  }

  /**
   * Lazily creates an empty StringDt.
   */
  public StringDt _getDistributionId() {
    if (ourDistributionId == null) {
      ourDistributionId = new StringDt();
    }
    return ourDistributionId;
  }

  public CuraPlannedProcedureRequestFHIR _setDistributionId(StringDt next) {
    ourDistributionId = next;
    return this;
  }

  /**
   * Lazily creates an empty StringDt for the alternative activity name.
   */
  public StringDt _getAlternativeName() {
    if (ourAlternativeName == null) {
      ourAlternativeName = new StringDt();
    }
    return ourAlternativeName;
  }

  /**
   * Behaves like the other setters: it stores the reference as given and returns this.
   */
  public CuraPlannedProcedureRequestFHIR _setAlternativeName(StringDt alternativeName) {
    ourAlternativeName = alternativeName;
    return this;
  }

  /**
   * Lazily creates the nested draft-values element. Searches on the draft-value fields are
   * delegated to this element.
   */
  public CuraPlannedDraftValuesDt _getCuraPlannedDraftValues() {
    if (ourCuraPlannedDraftValues == null) {
      ourCuraPlannedDraftValues = new CuraPlannedDraftValuesDt();
    }
    return ourCuraPlannedDraftValues;
  }

  public CuraPlannedProcedureRequestFHIR _setCuraPlannedDraftValues(CuraPlannedDraftValuesDt next) {
    ourCuraPlannedDraftValues = next;
    return this;
  }

  /**
   * True only when both the parent's elements and every field listed here are empty.
   * ElementUtil.isEmpty counts null elements and elements without content as empty, so elements
   * created by the lazy getters and left unfilled do not make the resource non-empty. A new field
   * must be added to this list and to the list in getAllPopulatedChildElementsOfType.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(
            ourServiceVariant, ourSubservice, ourTiming, ourGrant, ourPreviousPlannedVersions, ourPeriod, ourInternalPlanning, ourInternalPlanningStart, ourDelegated,
            ourMinimumCompetency, ourCompetency, ourTopSupplier, ourDistributionId, ourAlternativeName, //Service
            ourCuraPlannedDraftValues, //Planned service

            ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn
    );
  }

  /**
   * Unlike isEmpty, this does not consult the superclass, so only the fields listed here are
   * scanned for populated children of the requested type.
   */
  @Override
  public < T extends IElement > List< T > getAllPopulatedChildElementsOfType(
          final Class< T > theType) {
    return ElementUtil.allPopulatedChildElements(
            theType, ourServiceVariant, ourSubservice, ourTiming, ourGrant, ourPreviousPlannedVersions, ourPeriod, ourInternalPlanning, ourInternalPlanningStart, ourDelegated,
            ourMinimumCompetency, ourCompetency, ourTopSupplier, ourDistributionId, ourAlternativeName, //Service
            ourCuraPlannedDraftValues, //Planned service

            ourSubject, ourCode, ourPerformer, ourStatus, ourNotes, ourOrderedOn
    );
  }

  /**
   * Also used by both patient-reference methods, which therefore create an empty subject when none
   * exists.
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public CuraPlannedProcedureRequestFHIR _setSubject(ResourceReferenceDt next) {
    ourSubject = next;
    return this;
  }

  /**
   * The working accessor for the procedure code, because the inherited getCode throws.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  public CuraPlannedProcedureRequestFHIR _setCode(CodeableConceptDt next) {
    ourCode = next;
    return this;
  }

  /**
   * The working accessor for the performer, because the inherited getPerformer throws.
   */
  public ResourceReferenceDt _getPerformer() {
    if (ourPerformer == null) {
      ourPerformer = new ResourceReferenceDt();
    }
    return ourPerformer;
  }

  public CuraPlannedProcedureRequestFHIR _setPerformer(ResourceReferenceDt next) {
    ourPerformer = next;
    return this;
  }

  /**
   * Lazily creates the status with ProcedureRequestStatusEnum's binder, matching how
   * setValuesFromMap builds it.
   */
  public BoundCodeDt< ProcedureRequestStatusEnum > _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(ProcedureRequestStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraPlannedProcedureRequestFHIR _setStatus(BoundCodeDt< ProcedureRequestStatusEnum > next) {
    ourStatus = next;
    return this;
  }

  /**
   * Returns the single annotation that replaces the inherited notes list.
   */
  public AnnotationDt _getNotes() {
    if (ourNotes == null) {
      ourNotes = new AnnotationDt();
    }
    return ourNotes;
  }

  public CuraPlannedProcedureRequestFHIR _setNotes(AnnotationDt next) {
    ourNotes = next;
    return this;
  }

  /**
   * Lazily creates an empty DateTimeDt; the inherited orderedOn accessors throw.
   */
  public DateTimeDt _getOrderedOn() {
    if (ourOrderedOn == null) {
      ourOrderedOn = new DateTimeDt();
    }
    return ourOrderedOn;
  }

  public CuraPlannedProcedureRequestFHIR _setOrderedOn(DateTimeDt next) {
    ourOrderedOn = next;
    return this;
  }

  /**
   * Fills the resource from a parsed map. It sets the id first, then the contained resources, then
   * every extension field, then the core elements. Last, it passes the list of extension URLs read
   * here to handleUnknownExtensions. Each field is assigned directly, so the previous contents are
   * replaced by whatever the readers return, including for keys that are absent from the map.
   */
  @Override
  public void setValuesFromMap(Map< String, Object > values) {
    // The id and contained resources are set before any field reader runs. Each reader receives
    // the whole map together with this resource.
    setId(ValueFromObjectUtil.getIdFromObject(values));

    //Set values from map for CuraFhirResource
    setContained(ValueFromObjectUtil.createContainedFromObject(values.get("contained")));

    // Checked once here. When no extension entry exists, every extension lookup below is given
    // null instead of casting a missing value to MultiValuedMap.
    boolean hasExtensionValues = values.get("extension") != null;

    // The extension value is cast to a MultiValuedMap keyed by URL. Single-valued extensions pass
    // their collection to validateMaxSizeOfList with a limit of 1, because the next line reads
    // only the first element.
    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_SERVICEVARIANT ) : null), EXTURL_SERVICEVARIANT, 1);
    // The containsKey guard comes before iterator().next(), because next() on an empty collection
    // throws NoSuchElementException. A missing URL therefore hands null to getValueFromObject.
    ourServiceVariant = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_SERVICEVARIANT ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_SERVICEVARIANT ).iterator().next() : null), CodeableConceptDt.class, this);

    // Subservices are unbounded, so the whole collection under the URL goes to
    // getValueFromObjectInList with no size check.
    ourSubservice = ValueFromObjectUtil.getValueFromObjectInList(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_SUBSERVICE ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_SUBSERVICE ) : null), CodeableConceptDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_TIMING ) : null), EXTURL_TIMING, 1);
    // Timing follows the same check-then-first-element pattern, converted to CuraTimingDt.
    ourTiming = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_TIMING ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_TIMING ).iterator().next() : null), CuraTimingDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_GRANT ) : null), EXTURL_GRANT, 1);
    // The grant is read as a ResourceReferenceDt from the first value under its URL.
    ourGrant = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_GRANT ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_GRANT ).iterator().next() : null), ResourceReferenceDt.class, this);

    // Like subservices, the version numbers are read as a whole list without a size limit.
    ourPreviousPlannedVersions = ValueFromObjectUtil.getValueFromObjectInList(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_PREVIOUSPLANNEDVERSIONS ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_PREVIOUSPLANNEDVERSIONS ) : null), IntegerDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_PERIOD ) : null), EXTURL_PERIOD, 1);
    // The period is read as a PeriodDt from the single allowed value.
    ourPeriod = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_PERIOD ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_PERIOD ).iterator().next() : null), PeriodDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_INTERNALPLANNING ) : null), EXTURL_INTERNALPLANNING, 1);
    // Boolean and date extensions below follow the same single-value pattern, each converted to
    // its own primitive type.
    ourInternalPlanning = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_INTERNALPLANNING ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_INTERNALPLANNING ).iterator().next() : null), BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_INTERNALPLANNINGSTART ) : null), EXTURL_INTERNALPLANNINGSTART, 1);
    ourInternalPlanningStart = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_INTERNALPLANNINGSTART ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_INTERNALPLANNINGSTART ).iterator().next() : null), DateDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_DELEGATED ) : null), EXTURL_DELEGATED, 1);
    ourDelegated = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_DELEGATED ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_DELEGATED ).iterator().next() : null), BooleanDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_MINIMUMCOMPETENCY ) : null), EXTURL_MINIMUMCOMPETENCY, 1);
    // Bound codes use getValueFromObjectInBoundCode, which receives only the raw value and the
    // binder and not the map or this resource.
    ourMinimumCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_MINIMUMCOMPETENCY ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_MINIMUMCOMPETENCY ).iterator().next() : null), ActivityCompetenceLevelValueSet.VALUESET_BINDER);
    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_COMPETENCY ) : null), EXTURL_COMPETENCY, 1);
    // Competency uses the same binder as the minimum competency but reads its own URL.
    ourCompetency = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_COMPETENCY ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_COMPETENCY ).iterator().next() : null), ActivityCompetenceLevelValueSet.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_TOPSUPPLIER ) : null), EXTURL_TOPSUPPLIER, 1);
    // Top supplier, distribution id and alternative name follow the same single-value pattern.
    ourTopSupplier = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_TOPSUPPLIER ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_TOPSUPPLIER ).iterator().next() : null), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_DISTRIBUTIONID ) : null), EXTURL_DISTRIBUTIONID, 1);
    ourDistributionId = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_DISTRIBUTIONID ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_DISTRIBUTIONID ).iterator().next() : null), StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_ALTERNATIVENAME ) : null), EXTURL_ALTERNATIVENAME, 1);
    ourAlternativeName = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_ALTERNATIVENAME ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_ALTERNATIVENAME ).iterator().next() : null), StringDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList((hasExtensionValues ? ((MultiValuedMap) values.get("extension")).get( EXTURL_CURAPLANNEDDRAFTVALUES ) : null), EXTURL_CURAPLANNEDDRAFTVALUES, 1);
    // The draft values are read last among the extensions, as one CuraPlannedDraftValuesDt.
    ourCuraPlannedDraftValues = ValueFromObjectUtil.getValueFromObject(values, (hasExtensionValues && ((MultiValuedMap) values.get("extension")).containsKey( EXTURL_CURAPLANNEDDRAFTVALUES ) ? ((MultiValuedMap) values.get("extension")).get( EXTURL_CURAPLANNEDDRAFTVALUES ).iterator().next() : null), CuraPlannedDraftValuesDt.class, this);

    // Core elements come from plain top-level keys rather than from the extension map. A key's
    // value may be a single object or a list; its size is checked with a limit of 1, and for a
    // list element 0 is taken.
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("subject"), "subject", 1);
    ourSubject = ValueFromObjectUtil.getValueFromObject(values, (values.get("subject") instanceof List? ((List<?>)values.get("subject")).get(0):values.get("subject")), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_CODE), FIELD_CODE, 1);
    // The code key is read through FIELD_CODE, while the other core keys use literal names.
    ourCode = ValueFromObjectUtil.getValueFromObject(values, (values.get(FIELD_CODE) instanceof List? ((List<?>)values.get(FIELD_CODE)).get(0):values.get(FIELD_CODE)), CodeableConceptDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("performer"), "performer", 1);
    ourPerformer = ValueFromObjectUtil.getValueFromObject(values, (values.get("performer") instanceof List? ((List<?>)values.get("performer")).get(0):values.get("performer")), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("status"), "status", 1);
    // Status is built as a bound code with ProcedureRequestStatusEnum's binder, in the same way as
    // the competency extensions.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((values.get("status") instanceof List? ((List<?>)values.get("status")).get(0):values.get("status")), ProcedureRequestStatusEnum.VALUESET_BINDER);
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("notes"), "notes", 1);
    // Notes are read as one AnnotationDt, matching the single-valued field.
    ourNotes = ValueFromObjectUtil.getValueFromObject(values, (values.get("notes") instanceof List? ((List<?>)values.get("notes")).get(0):values.get("notes")), AnnotationDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(values.get("orderedOn"), "orderedOn", 1);
    // orderedOn is read as a DateTimeDt and is the last core element assigned before unknown
    // extensions are handled.
    ourOrderedOn = ValueFromObjectUtil.getValueFromObject(values, (values.get("orderedOn") instanceof List? ((List<?>)values.get("orderedOn")).get(0):values.get("orderedOn")), DateTimeDt.class, this);

    //Handle unknown extensions

    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
            //Service
            EXTURL_SERVICEVARIANT, EXTURL_SUBSERVICE, EXTURL_TIMING, EXTURL_GRANT, EXTURL_PREVIOUSPLANNEDVERSIONS, EXTURL_PERIOD, EXTURL_INTERNALPLANNING,
            EXTURL_INTERNALPLANNINGSTART, EXTURL_DELEGATED, EXTURL_MINIMUMCOMPETENCY, EXTURL_COMPETENCY, EXTURL_TOPSUPPLIER, EXTURL_DISTRIBUTIONID, EXTURL_ALTERNATIVENAME,
            //Planned service
            EXTURL_CURAPLANNEDDRAFTVALUES
    ), values);

  }

  /**
   * Goes through _getSubject, so calling it on a resource without a subject creates an empty one
   * and returns that subject's empty reference.
   */
  @Override
  public IdDt getPatientReference() {
    return _getSubject().getReference();
  }

  /**
   * Writes into the subject reference, creating the subject first when none exists.
   */
  @Override
  public void setPatientReference(IdDt value) {
    _getSubject().setReference(value);
  }


  /**
   * Returns the index strings for one search parameter name. A name that no case matches leaves
   * the list empty. Every case first checks its field for null, so a field created only through a
   * lazy getter still contributes its possibly empty values, and the final cleanup step removes
   * those.
   */
  public List< String > getFieldValuesForSearchParam(String searchParam) {
    List< String > result = new ArrayList<>();
    switch (searchParam) {
      // The id string is added only when the resource has an id.
      case "_id":
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
      // subject and patient are aliases, and both index the subject's reference value.
      case "subject":
      case "patient":
        if (ourSubject != null) {
          result.add(ourSubject.getReference().getValue());
        }
        break;
      // The draft-value cases are delegated after the 23-character prefix is removed. For example,
      // "CuraPlannedDraftValues.period" becomes "period" and is passed to the draft values' own
      // search method.
      case FIELD_CURAPLANNEDDRAFTVALUES + ".distributionId":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".notes":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".internalPlanning":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".internalPlanningStart":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".delegated":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".performer":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".period":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".timing":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".draftApproved":
      case FIELD_CURAPLANNEDDRAFTVALUES + ".subservice":
        if (ourCuraPlannedDraftValues != null) {
          // strip the "CuraPlannedDraftValues." prefix
          result.addAll(ourCuraPlannedDraftValues.getFieldValuesForSearchParam(searchParam.substring(23)));
        }
        break;
      case FIELD_TIMING:
        if (ourTiming != null) {
          // Timing, distribution id and alternative name are indexed by their toString output,
          // not by a value string.
          result.add(ourTiming.toString());
        }
        break;
      // Concatenates the string forms of both ends with a bar, so start S and end E give "S|E". An
      // unset end appears as the text null inside the combined string.
      case FIELD_PERIOD:
        if (ourPeriod != null) {
          result.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
        }
        break;
      // Indexes only the start's string form; period.end below does the same for the end.
      case FIELD_PERIOD + ".start":
        if (ourPeriod != null) {
          result.add(ourPeriod.getStartElement().getValueAsString());
        }
        break;
      case FIELD_PERIOD + ".end":
        if (ourPeriod != null) {
          result.add(ourPeriod.getEndElement().getValueAsString());
        }
        break;
      // getValue returns the raw code string for both competency fields, not a display text.
      case FIELD_COMPETENCY:
        if (ourCompetency != null) {
          result.add(ourCompetency.getValue());
        }
        break;
      case FIELD_MINIMUMCOMPETENCY:
        if (ourMinimumCompetency != null) {
          result.add(ourMinimumCompetency.getValue());
        }
        break;
      // Only the annotation's text is indexed; other annotation parts are ignored here.
      case FIELD_NOTES:
        if (ourNotes != null) {
          result.add(ourNotes.getText());
        }
        break;
      case FIELD_ORDEREDON:
        if (ourOrderedOn != null) {
          result.add(ourOrderedOn.getValueAsString());
        }
        break;
      // Adds one string for each stored version number, in list order.
      case FIELD_PREVIOUSPLANNEDVERSIONS:
        if (ourPreviousPlannedVersions != null) {
          for (IntegerDt value : ourPreviousPlannedVersions) {
            result.add(value.getValueAsString());
          }
        }
        break;
      case FIELD_INTERNALPLANNING:
        if (ourInternalPlanning != null) {
          result.add(ourInternalPlanning.getValueAsString());
        }
        break;
      case FIELD_INTERNALPLANNINGSTART:
        if (ourInternalPlanningStart != null) {
          result.add(ourInternalPlanningStart.getValueAsString());
        }
        break;
      case FIELD_DELEGATED:
        if (ourDelegated != null) {
          result.add(ourDelegated.getValueAsString());
        }
        break;
      // Each coding adds "system|code"; for example, system S with code C gives "S|C". When the
      // system is null, concatenation gives "null|C", and "|C" is added as a second entry so the
      // code is also present under an empty system prefix.
      case FIELD_SERVICEVARIANT:
        if (ourServiceVariant != null) {
          for (CodingDt coding : ourServiceVariant.getCoding()) {
            String codingSystem = coding.getSystem();
            result.add(codingSystem + "|" + coding.getCode());
            if (codingSystem == null) {
              result.add("|" + coding.getCode());
            }
          }
        }
        break;
      // Uses the same system and code scheme as the service variant, applied to the required
      // procedure code.
      case FIELD_CODE:
        if (ourCode != null) {
          for (CodingDt coding : ourCode.getCoding()) {
            String codingSystem = coding.getSystem();
            result.add(codingSystem + "|" + coding.getCode());
            if (codingSystem == null) {
              result.add("|" + coding.getCode());
            }
          }
        }
        break;
      // Applies the same scheme to every coding of every subservice concept, flattening them into
      // one list.
      case FIELD_SUBSERVICE:
        if (ourSubservice != null) {
          for (CodeableConceptDt code : ourSubservice) {
            for (CodingDt coding : code.getCoding()) {
              String codingSystem = coding.getSystem();
              result.add(codingSystem + "|" + coding.getCode());
              if (codingSystem == null) {
                result.add("|" + coding.getCode());
              }
            }
          }
        }
        break;
      // Indexes the raw status code string.
      case FIELD_STATUS:
        if (ourStatus != null) {
          result.add(ourStatus.getValue());
        }
        break;
      // Reference fields such as top supplier, grant and performer are indexed by their reference
      // value string.
      case FIELD_TOPSUPPLIER:
        if (ourTopSupplier != null) {
          result.add(ourTopSupplier.getReference().getValue());
        }
        break;
      case FIELD_DISTRIBUTIONID:
        if (ourDistributionId != null) {
          result.add(ourDistributionId.toString());
        }
        break;
      case FIELD_ALTERNATIVENAME:
        if (ourAlternativeName != null) {
          result.add(ourAlternativeName.toString());
        }
        break;
      case FIELD_GRANT:
        if (ourGrant != null) {
          result.add(ourGrant.getReference().getValue());
        }
        break;
      case FIELD_PERFORMER:
        if (ourPerformer != null) {
          result.add(ourPerformer.getReference().getValue());
        }
        break;
    }
    // removeAll drops every occurrence, not only the first. For example, a list "a", null, ""
    // becomes just "a", and a value-less BooleanDt's null string disappears.
    result.removeAll(Arrays.asList(null, "null", ""));
    return result;
  }

  /**
   * Each overridden inherited accessor below throws UnsupportedOperationException rather than
   * touching the parent's storage, so code working with this profile must use the
   * underscore-prefixed accessors instead.
   */
  @Deprecated
  @Override
  public IDatatype getAsNeeded() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IDatatype getReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IDatatype getScheduled() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AnnotationDt addNotes() {
    // Notes are a single AnnotationDt in this profile, so the inherited list-style notes methods
    // all throw. Use _getNotes and _setNotes.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public AnnotationDt getNotesFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addBodySite() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getBodySiteFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getCode; the profile stores its code in ourCode, not in the parent's field.
   */
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getOrderer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getPerformer, which returns the organization reference in ourPerformer.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getPerformer() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getSubject or getPatientReference to reach the citizen reference.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest addBodySite(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest addNotes(AnnotationDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setAsNeeded(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setBodySite(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setCode(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setNotes(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Both setOrderedOn overloads and the seconds-precision variant throw; use _setOrderedOn with a
   * DateTimeDt.
   */
  @Deprecated
  @Override
  public ProcedureRequest setOrderedOn(DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setOrderedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setOrderedOnWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setOrderer(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setPerformer(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setPriority(ProcedureRequestPriorityEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setPriority(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setReason(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setScheduled(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * The enum and bound-code status setters both throw; use _setStatus or set a value on the object
   * returned by _getStatus.
   */
  @Deprecated
  @Override
  public ProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ProcedureRequest setSubject(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getPriorityElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getStatus to get the bound status element.
   */
  @Deprecated
  @Override
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getOrderedOnElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getPriority() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getOrderedOn() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getBodySite() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Throws because notes are single-valued here; _getNotes returns the one annotation.
   */
  @Deprecated
  @Override
  public List getNotes() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Creates a new wrapper around this same instance on each call.
   */
  public CuraPlannedProcedureRequest wrap() {
    return new CuraPlannedProcedureRequest(this);
  }

  /**
   * Equality is based on the id alone and needs an exact class match, so a subclass instance never
   * equals this one.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    // Without an id, a resource equals only itself, through the identity check above; two distinct
    // resources that both lack an id are never equal.
    if (getId().isEmpty()) {
      return false;
    }
    CuraPlannedProcedureRequestFHIR curaPlannedActivity = (CuraPlannedProcedureRequestFHIR) obj;
    return Objects.equals(this.getId(), curaPlannedActivity.getId());
  }

  /**
   * Hashes the same id that equals compares, so resources that are equal always share a hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(this.getId());
  }

}
