/*
 * Models a profiled DSTU2 MedicationAdministration resource for HAPI FHIR. The resource keeps its
 * children in its own annotated fields: five extension values, the replaced base elements, and a
 * nested dosage block that keeps only a quantity. Data comes in through setValuesFromMap, which
 * reads a map of raw values (with extensions in a multi-valued map keyed by URL), or through the
 * underscore-prefixed accessors, whose getters create an empty value on first use.
 * getFieldValuesForSearchParam turns populated fields back into strings for one search parameter,
 * and for dosage.quantity it asks the dosage block. The base accessors overridden here throw
 * UnsupportedOperationException, so callers must use the underscore-prefixed methods or the map
 * loader.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.MedicationAdministration;
import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard MedicationAdministration resource name, with its own id and
 * profile URL. The Cura resource contract is met through setValuesFromMap,
 * getFieldValuesForSearchParam and wrap, and the patient-aware contract through the patient
 * reference pair. Equality and hashing depend only on the resource id.
 */
@Description(shortDefinition = "", value = "A medication administration registered in Cura.")
@ResourceDef(name = CuraMedicationAdministrationFHIR.FHIR_NAME, id = CuraMedicationAdministrationFHIR.FHIR_ID, profile = CuraMedicationAdministrationFHIR.FHIR_PROFILE)
public class CuraMedicationAdministrationFHIR extends MedicationAdministration implements CuraFhirResource, PatientAware {
  /**
   * The name of the resource.
   */
  public static final String FHIR_NAME = "MedicationAdministration";

  /**
   * The id of the resource.
   */
  public static final String FHIR_ID = "CuraMedicationAdministration";

  /**
   * The profile of the resource.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationAdministration";

  /**
   * The field name for the effectiveTime attribute.
   */
  public static final String FIELD_EFFECTIVETIME = "effectiveTime";

  /**
   * The field name for the medication attribute.
   */
  public static final String FIELD_MEDICATION = "medication";

  /**
   * The field name for the patient attribute.
   */
  public static final String FIELD_PATIENT = "patient";

  /**
   * The field name for the practitioner attribute.
   */
  public static final String FIELD_PRACTITIONER = "practitioner";

  /**
   * The field name for the dosage attribute.
   */
  public static final String FIELD_DOSAGE = "dosage";

  /**
   * The field name for the externallyAdministeredBy attribute.
   */
  public static final String FIELD_EXTERNALLYADMINISTEREDBY = "externallyAdministeredBy";

  /**
   * The field name for the externalId attribute.
   */
  public static final String FIELD_EXTERNALID = "externalId";

  /**
   * The field name for the reasonNotGiven attribute.
   */
  public static final String FIELD_REASONNOTGIVEN = "reasonNotGiven";

  /**
   * The field name for the takenFromEffectuation attribute.
   */
  public static final String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";

  /**
   * The field name for the effect attribute.
   */
  public static final String FIELD_EFFECT = "effect";

  /**
   * The field name for the wasNotGiven attribute.
   */
  public static final String FIELD_WASNOTGIVEN = "wasNotGiven";

  /**
   * The field name for the status attribute.
   */
  public static final String FIELD_STATUS = "status";

  /**
   * The field name for the prescription attribute.
   */
  public static final String FIELD_PRESCRIPTION = "prescription";

  /**
   * The field name for the plannedTime attribute.
   */
  public static final String FIELD_PLANNEDTIME = "plannedTime";

  /**
   * The field name for the identifier attribute.
   */
  public static final String FIELD_IDENTIFIER = "identifier";

  /**
   * The extension url for the externalId attribute.
   */
  public static final String EXTURL_EXTERNALID = "http://curafhir.dk/x/CuraMedicationAdministration/externalId";

  /**
   * The extension url for the externallyAdministeredBy attribute.
   */
  public static final String EXTURL_EXTERNALLYADMINISTEREDBY = "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy";

  /**
   * The extension url for the effect attribute.
   */
  public static final String EXTURL_EFFECT = "http://curafhir.dk/x/CuraMedicationAdministration/effect";

  /**
   * The extension url for the plannedTime attribute.
   */
  public static final String EXTURL_PLANNEDTIME = "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime";

  /**
   * The extension url for the takenFromEffectuation attribute.
   */
  public static final String EXTURL_TAKENFROMEFFECTUATION = "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation";

  /**
   * Extension children have no order value, so they add extensions under their URL constant
   * instead of replacing a base element. Each allows at most one value, matching the limit of 1
   * that setValuesFromMap checks for each URL.
   */
  @Child(name = "externalId", min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "The individual or organization that administered the medication externally.")
  @Extension(url = EXTURL_EXTERNALID, isModifier = false, definedLocally = false)
  protected StringDt ourExternalId;

  /**
   * Free-text extension. Its value is matched against the externallyAdministeredBy search
   * parameter using its toString form.
   */
  @Child(name = "externallyAdministeredBy", min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "The individual or organization that administered the medication externally.")
  @Extension(url = EXTURL_EXTERNALLYADMINISTEREDBY, isModifier = false, definedLocally = false)
  protected StringDt ourExternallyAdministeredBy;

  /**
   * Free-text extension. It answers the effect search parameter with its toString form.
   */
  @Child(name = "effect", min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "The observed effect of the medication administration.")
  @Extension(url = EXTURL_EFFECT, isModifier = false, definedLocally = false)
  protected StringDt ourEffect;

  /**
   * Date-time extension. It is searched through its value string, so the stored precision and
   * format carry through to the search value.
   */
  @Child(name = "plannedTime", min = 0, max = 1, type = DateTimeDt.class)
  @Description(shortDefinition = "", value = "A specific date/time or interval of time during which the administration was planned for according to the corresponding medicationOrder")
  @Extension(url = EXTURL_PLANNEDTIME, isModifier = false, definedLocally = false)
  protected DateTimeDt ourPlannedTime;

  /**
   * The declared type is the effectuation resource class, but the field holds a
   * ResourceReferenceDt. The extension therefore carries a reference to that resource, and
   * searching it yields the reference value.
   */
  @Child(name = "takenFromEffectuation", min = 0, max = 1, type = CuraMedicationEffectuationFHIR.class)
  @Description(shortDefinition = "", value = "The medication effectuation this administration is taken from.")
  @Extension(url = EXTURL_TAKENFROMEFFECTUATION, isModifier = false, definedLocally = false)
  protected ResourceReferenceDt ourTakenFromEffectuation;

  /**
   * order = -2 is HAPI's replace-parent marker: this field takes the place of the base identifier
   * child. max = -1 allows any number of identifiers, which is why setValuesFromMap reads them as
   * a list with no size check.
   */
  @Child(name = "identifier", min = 0, max = -1, type = IdentifierDt.class, order = -2)
  @Description(shortDefinition = "id", value = "External identifier - FHIR will generate its own internal identifiers (probably URLs) which do not need to be explicitly managed by the resource.  The identifier here is one that would be used by another non-FHIR system - for example an automated medication pump would provide a record each time it operated; an administration while the patient was off the ward might be made with a different system and entered after the event.  Particularly important if these records have to be updated.")
  protected java.util.List<IdentifierDt> ourIdentifier;

  /**
   * Required and marked as a modifier. The bound code is created with the status value set binder
   * so its code can be mapped to MedicationAdministrationStatusEnum.
   */
  @Child(name = "status", min = 1, max = 1, type = CodeDt.class, order = -2, modifier = true)
  @Description(shortDefinition = "status", value = "Will generally be set to show that the administration has been completed.  For some long running administrations such as infusions it is possible for an administration to be started but not completed or it may be paused while some other process is under way.")
  protected BoundCodeDt<MedicationAdministrationStatusEnum> ourStatus;

  /**
   * Required reference whose target type is the Cura citizen resource. getPatientReference and
   * setPatientReference both go through this field.
   */
  @Child(name = "patient", min = 1, max = 1, type = CuraCitizenFHIR.class, order = -2)
  @Description(shortDefinition = "who.focus", value = "The person or animal receiving the medication.")
  protected ResourceReferenceDt ourPatient;

  /**
   * Optional reference to the Cura practitioner resource. It replaces the base practitioner child,
   * whose inherited accessors throw below.
   */
  @Child(name = "practitioner", min = 0, max = 1, type = CuraPractitionerFHIR.class, order = -2)
  @Description(shortDefinition = "who.actor", value = "The individual who was responsible for giving the medication to the patient if administered in Cura.")
  protected ResourceReferenceDt ourPractitioner;

  /**
   * Required reference to the Cura medication order resource. It replaces the base prescription
   * child.
   */
  @Child(name = "prescription", min = 1, max = 1, type = CuraMedicationOrderFHIR.class, order = -2)
  @Description(shortDefinition = "", value = "The original request, instruction or authority to perform the administration.")
  protected ResourceReferenceDt ourPrescription;

  /**
   * Marked as a modifier like the base element. The inherited boolean and BooleanDt accessors
   * throw, so _getWasNotGiven and _setWasNotGiven are the only ways in besides the map.
   */
  @Child(name = "wasNotGiven", min = 0, max = 1, type = BooleanDt.class, order = -2, modifier = true)
  @Description(shortDefinition = "", value = "True if medication not administered")
  protected BooleanDt ourWasNotGiven;

  /**
   * Narrowed to a single CodeableConcept, while the list-based base accessors for reasonNotGiven
   * throw. The search value is built from its codings.
   */
  @Child(name = "reasonNotGiven", min = 0, max = 1, type = CodeableConceptDt.class, order = -2)
  @Description(shortDefinition = "", value = "Deviation on medication administration")
  protected CodeableConceptDt ourReasonNotGiven;

  /**
   * Limited to DateTimeDt instead of the base choice of types. setValuesFromMap therefore accepts
   * the value under either effectiveTimeDateTime or effectiveTime.
   */
  @Child(name = "effectiveTime", min = 1, max = 1, type = DateTimeDt.class, order = -2)
  @Description(shortDefinition = "when.done", value = "A specific date/time or interval of time during which the administration took place (or did not take place, when the 'notGiven' attribute is true). For many administrations, such as swallowing a tablet the use of dateTime is more appropriate.")
  protected DateTimeDt ourEffectiveTime;

  /**
   * Typed as IDatatype like the base choice element. Every assignment inside this class stores a
   * ResourceReferenceDt or null, and _getMedication and the medication search case rely on that
   * when they cast.
   */
  @Child(name = "medication", min = 1, max = 1, type = CuraMedicationFHIR.class, order = -2)
  @Description(shortDefinition = "", value = "Identifies the medication that was administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.")
  protected IDatatype ourMedication;

  /**
   * Required nested block of the profiled type _Dosage. It replaces the base dosage, whose
   * inherited getter and setter throw.
   */
  @Child(min = 1, max = 1, name = "dosage", type = _Dosage.class, order = -2)
  @Description(shortDefinition = "", value = "Describes the medication dosage information details e.g. dose, rate, site, route, etc.")
    protected _Dosage ourDosage;

  // Inherited children that are not allowed in this profile (max = 0)
  @Child(name = "device", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourDevice;

  @Child(name = "encounter", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "note", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourNote;

  @Child(name = "reasonGiven", min = 0, max = 0, order = -2)
  @Deprecated
  protected IElement ourReasonGiven;

  /**
   * Combines the base check with ElementUtil over the fields declared here. A field added to this
   * class must also be added to this call and to the one in getAllPopulatedChildElementsOfType, or
   * both checks will skip it.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourExternalId, ourExternallyAdministeredBy, ourEffect, ourPlannedTime, ourTakenFromEffectuation, ourIdentifier, ourStatus, ourPatient, ourPractitioner, ourPrescription, ourWasNotGiven, ourReasonNotGiven, ourEffectiveTime, ourMedication, ourDosage);
  }

  @Override
  public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Collects populated children of the requested type from the fields declared here. The varargs
    // list has the same order as the one in isEmpty.
    return ElementUtil.allPopulatedChildElements(theType, ourExternalId, ourExternallyAdministeredBy, ourEffect, ourPlannedTime, ourTakenFromEffectuation, ourIdentifier, ourStatus, ourPatient, ourPractitioner, ourPrescription, ourWasNotGiven, ourReasonNotGiven, ourEffectiveTime, ourMedication, ourDosage);
  }

  /**
   * Creates and stores an empty StringDt on first call, so the getter never returns null. The
   * field stays non-null afterward, so later null checks in getFieldValuesForSearchParam pass even
   * if no value was ever set.
   */
  public StringDt _getExternalId() {
    if (ourExternalId == null) {
      ourExternalId = new StringDt();
    }
    return ourExternalId;
  }

  /**
   * Stores the given object as is, including null, and returns this so calls can be chained. The
   * other underscore setters below behave the same way.
   */
  public CuraMedicationAdministrationFHIR _setExternalId(StringDt theValue) {
    ourExternalId = theValue;
    return this;
  }

  public StringDt _getExternallyAdministeredBy() {
    if (ourExternallyAdministeredBy == null) {
      ourExternallyAdministeredBy = new StringDt();
    }
    return ourExternallyAdministeredBy;
  }

  public CuraMedicationAdministrationFHIR _setExternallyAdministeredBy(StringDt theValue) {
    ourExternallyAdministeredBy = theValue;
    return this;
  }

  public StringDt _getEffect() {
    if (ourEffect == null) {
      ourEffect = new StringDt();
    }
    return ourEffect;
  }

  public CuraMedicationAdministrationFHIR _setEffect(StringDt theValue) {
    ourEffect = theValue;
    return this;
  }

  public DateTimeDt _getPlannedTime() {
    if (ourPlannedTime == null) {
      ourPlannedTime = new DateTimeDt();
    }
    return ourPlannedTime;
  }

  public CuraMedicationAdministrationFHIR _setPlannedTime(DateTimeDt theValue) {
    ourPlannedTime = theValue;
    return this;
  }

  /**
   * Creates an empty reference on first call. When no target has been set, the search case for
   * takenFromEffectuation then gets a null reference value, which the final filtering removes.
   */
  public ResourceReferenceDt _getTakenFromEffectuation() {
    if (ourTakenFromEffectuation == null) {
      ourTakenFromEffectuation = new ResourceReferenceDt();
    }
    return ourTakenFromEffectuation;
  }

  public CuraMedicationAdministrationFHIR _setTakenFromEffectuation(ResourceReferenceDt theValue) {
    ourTakenFromEffectuation = theValue;
    return this;
  }

  /**
   * Creates an empty ArrayList on first call, so identifiers can be added to the returned list
   * directly. _setIdentifier stores the given list object itself.
   */
  public java.util.List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new ArrayList<>();
    }
    return ourIdentifier;
  }

  public CuraMedicationAdministrationFHIR _setIdentifier(java.util.List<IdentifierDt> theValue) {
    ourIdentifier = theValue;
    return this;
  }

  /**
   * A new status code is created with the value set binder, so a code set later can be read back
   * as a MedicationAdministrationStatusEnum.
   */
  public BoundCodeDt<MedicationAdministrationStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(MedicationAdministrationStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraMedicationAdministrationFHIR _setStatus(BoundCodeDt<MedicationAdministrationStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * getPatientReference and setPatientReference both go through this getter, so either call leaves
   * a non-null patient reference behind.
   */
  public ResourceReferenceDt _getPatient() {
    if (ourPatient == null) {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }

  public CuraMedicationAdministrationFHIR _setPatient(ResourceReferenceDt theValue) {
    ourPatient = theValue;
    return this;
  }

  public ResourceReferenceDt _getPractitioner() {
    if (ourPractitioner == null) {
      ourPractitioner = new ResourceReferenceDt();
    }
    return ourPractitioner;
  }

  public CuraMedicationAdministrationFHIR _setPractitioner(ResourceReferenceDt theValue) {
    ourPractitioner = theValue;
    return this;
  }

  public ResourceReferenceDt _getPrescription() {
    if (ourPrescription == null) {
      ourPrescription = new ResourceReferenceDt();
    }
    return ourPrescription;
  }

  public CuraMedicationAdministrationFHIR _setPrescription(ResourceReferenceDt theValue) {
    ourPrescription = theValue;
    return this;
  }

  public BooleanDt _getWasNotGiven() {
    if (ourWasNotGiven == null) {
      ourWasNotGiven = new BooleanDt();
    }
    return ourWasNotGiven;
  }

  public CuraMedicationAdministrationFHIR _setWasNotGiven(BooleanDt theValue) {
    ourWasNotGiven = theValue;
    return this;
  }

  public CodeableConceptDt _getReasonNotGiven() {
    if (ourReasonNotGiven == null) {
      ourReasonNotGiven = new CodeableConceptDt();
    }
    return ourReasonNotGiven;
  }

  public CuraMedicationAdministrationFHIR _setReasonNotGiven(CodeableConceptDt theValue) {
    ourReasonNotGiven = theValue;
    return this;
  }

  public DateTimeDt _getEffectiveTime() {
    if (ourEffectiveTime == null) {
      ourEffectiveTime = new DateTimeDt();
    }
    return ourEffectiveTime;
  }

  public CuraMedicationAdministrationFHIR _setEffectiveTime(DateTimeDt theValue) {
    ourEffectiveTime = theValue;
    return this;
  }

  /**
   * Creates a ResourceReferenceDt on first use. The cast below holds because every writer in this
   * class stores that type.
   */
  public ResourceReferenceDt _getMedication() {
    if (ourMedication == null) {
      ourMedication = new ResourceReferenceDt();
    }
    return (ResourceReferenceDt) ourMedication;
  }

  public CuraMedicationAdministrationFHIR _setMedication(ResourceReferenceDt theValue) {
    ourMedication = theValue;
    return this;
  }

  /**
   * Returns the nested dosage block, created empty on first call. The quantity inside it is
   * reached through _Dosage._getQuantity.
   */
  public _Dosage _getDosage() {
    if (ourDosage == null) {
      ourDosage = new _Dosage();
    }
    return ourDosage;
  }

  public CuraMedicationAdministrationFHIR _setDosage(_Dosage theValue) {
    ourDosage = theValue;
    return this;
  }

  /**
   * Sets the id and contained resources first, then overwrites each field from the map, passing
   * this resource as the owner to every conversion. A single-valued entry may arrive as a plain
   * value or as a list. For a list, the size check gets limit 1 and only element 0 is converted.
   * Extension values are read from the "extension" entry, cast to a MultiValuedMap keyed by
   * extension URL.
   */
  @Override
  public void setValuesFromMap(final Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    // The size check is given the entries for this URL, or null when the map has no "extension"
    // entry, together with limit 1. It runs before the value is read.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALID) : null, EXTURL_EXTERNALID, 1);
    // The ternary gives null when there is no extension map or no entry for the URL. Otherwise the
    // entries are cast to List and the first one is converted to StringDt. The same pattern
    // repeats for the four extensions below, each with its own target type.
    ourExternalId = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXTERNALID) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALID)).iterator().next() : null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALLYADMINISTEREDBY) : null, EXTURL_EXTERNALLYADMINISTEREDBY, 1);
    ourExternallyAdministeredBy = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXTERNALLYADMINISTEREDBY) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALLYADMINISTEREDBY)).iterator().next() : null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EFFECT) : null, EXTURL_EFFECT, 1);
    ourEffect = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EFFECT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EFFECT)).iterator().next() : null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PLANNEDTIME) : null, EXTURL_PLANNEDTIME, 1);
    ourPlannedTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PLANNEDTIME) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PLANNEDTIME)).iterator().next() : null, DateTimeDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TAKENFROMEFFECTUATION) : null, EXTURL_TAKENFROMEFFECTUATION, 1);
    // The effectuation extension is converted to a ResourceReferenceDt, not to the resource type
    // named in its annotation.
    ourTakenFromEffectuation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_TAKENFROMEFFECTUATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TAKENFROMEFFECTUATION)).iterator().next() : null, ResourceReferenceDt.class, this);

    // Identifiers are converted as a whole list, matching the unbounded cardinality, so no size
    // check comes first.
    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
    // status is unwrapped inline to a plain value or element 0 of a list. It is converted through
    // the bound-code helper with the status binder, not through getValueFromObject.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), MedicationAdministrationStatusEnum.VALUESET_BINDER);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("patient"), "patient", 1);
    // Example: a list holding one reference passes the limit-of-1 check and its element 0 is
    // converted. A plain map entry is passed to the conversion unchanged.
    ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("patient") instanceof List ? ((List) valueMap.get("patient")).get(0) : valueMap.get("patient"), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("practitioner"), "practitioner", 1);
    ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("practitioner") instanceof List ? ((List) valueMap.get("practitioner")).get(0) : valueMap.get("practitioner"), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("prescription"), "prescription", 1);
    ourPrescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("prescription") instanceof List ? ((List) valueMap.get("prescription")).get(0) : valueMap.get("prescription"), ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("wasNotGiven"), "wasNotGiven", 1);
    ourWasNotGiven = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("wasNotGiven") instanceof List ? ((List) valueMap.get("wasNotGiven")).get(0) : valueMap.get("wasNotGiven"), BooleanDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("reasonNotGiven"), "reasonNotGiven", 1);
    ourReasonNotGiven = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("reasonNotGiven") instanceof List ? ((List) valueMap.get("reasonNotGiven")).get(0) : valueMap.get("reasonNotGiven"), CodeableConceptDt.class, this);
    // effectiveTimeDateTime is tried first. The plain effectiveTime key is read only if the field
    // is still null afterward. Both lookups depend on the field being null, so a value the field
    // already holds is kept.
    if (ourEffectiveTime == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("effectiveTimeDateTime"), "effectiveTimeDateTime", 1);
      ourEffectiveTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("effectiveTimeDateTime") instanceof List ? ((List) valueMap.get("effectiveTimeDateTime")).get(0) : valueMap.get("effectiveTimeDateTime"), DateTimeDt.class, this);
    }
    // Runs only when the previous lookup left the field null, for example when the map has
    // effectiveTime but no effectiveTimeDateTime.
    if (ourEffectiveTime == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("effectiveTime"), "effectiveTime", 1);
      ourEffectiveTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("effectiveTime") instanceof List ? ((List) valueMap.get("effectiveTime")).get(0) : valueMap.get("effectiveTime"), DateTimeDt.class, this);
    }
    // medicationReference is preferred over medication in the same way. Both are converted to
    // ResourceReferenceDt, which keeps the cast in _getMedication valid.
    if (ourMedication == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
      ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
    }
    if (ourMedication == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medication"), "medication", 1);
      ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medication") instanceof List ? ((List) valueMap.get("medication")).get(0) : valueMap.get("medication"), ResourceReferenceDt.class, this);
    }
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("dosage"), "dosage", 1);
    // The dosage entry is converted to the profiled _Dosage block, with this resource passed as
    // owner.
    ourDosage = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("dosage") instanceof List ? ((List) valueMap.get("dosage")).get(0) : valueMap.get("dosage"), _Dosage.class, this);
    // Runs last and is given the five known extension URLs, so extensions already mapped into
    // fields are left out of the unknown-extension handling.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_EXTERNALID, EXTURL_EXTERNALLYADMINISTEREDBY, EXTURL_EFFECT, EXTURL_PLANNEDTIME, EXTURL_TAKENFROMEFFECTUATION), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Uses the lazy getter, so a resource without a patient gets an empty patient reference
    // created as a side effect instead of returning null from the field.
    return _getPatient().getReference();
  }

  @Override
  public void setPatientReference(final IdDt id) {
    // Creates the patient reference if needed, then sets only its reference id.
    _getPatient().setReference(id);
  }

  /**
   * Maps a search parameter name to the string values of one field. Names not handled here give an
   * empty list. References yield their reference value, dates and booleans their value string,
   * free-text extensions their toString, and codings and identifiers joined system|value strings.
   */
  public java.util.List<java.lang.String> getFieldValuesForSearchParam(String searchParam) {
    java.util.List<java.lang.String> list = new java.util.ArrayList<java.lang.String>();
    switch (searchParam) {
      case "externallyAdministeredBy":
        if (ourExternallyAdministeredBy != null) {
          list.add(ourExternallyAdministeredBy.toString());
        }
        break;
      // Delegated to the dosage block, which answers the same parameter name with its quantity.
      case "dosage.quantity":
        if (ourDosage != null) {
          list.addAll(ourDosage.getFieldValuesForSearchParam(searchParam));
        }
        break;
      case "wasNotGiven":
        if (ourWasNotGiven != null) {
          list.add(ourWasNotGiven.getValueAsString());
        }
        break;
      case "takenFromEffectuation":
        if (ourTakenFromEffectuation != null) {
          list.add(ourTakenFromEffectuation.getReference().getValue());
        }
        break;
      case "effectiveTime":
        if (ourEffectiveTime != null) {
          list.add(ourEffectiveTime.getValueAsString());
        }
        break;
      case "prescription":
        if (ourPrescription != null) {
          list.add(ourPrescription.getReference().getValue());
        }
        break;
      case "patient":
      // subject is an alias of patient and reads the same field.
      case "subject":
        if (ourPatient != null) {
          list.add(ourPatient.getReference().getValue());
        }
        break;
      // The cast matches what every writer in this class stores. A null medication field adds
      // nothing.
      case "medication":
        if (ourMedication != null) {
          list.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
        }
        break;
      case "externalId":
        if (ourExternalId != null) {
          list.add(ourExternalId.toString());
        }
        break;
      case "reasonNotGiven":
        if (ourReasonNotGiven != null) {
          // Each coding yields system|code. When the system is null, the concatenation gives the
          // text "null|" followed by the code, and an extra "|code" entry is added. Example:
          // system null, code "X" gives "null|X" and "|X".
          for (final CodingDt coding : ourReasonNotGiven.getCoding()) {
            final String system = coding.getSystem();
            list.add(system + "|" + coding.getCode());
            if (system == null) {
              list.add("|" + coding.getCode());
            }
          }
        }
        break;
      case "effect":
        if (ourEffect != null) {
          list.add(ourEffect.toString());
        }
        break;
      case "plannedTime":
        if (ourPlannedTime != null) {
          list.add(ourPlannedTime.getValueAsString());
        }
        break;
      case "practitioner":
        if (ourPractitioner != null) {
          list.add(ourPractitioner.getReference().getValue());
        }
        break;
      case "_id":
        // _id reads the resource id. An empty id adds nothing.
        if (!getId().isEmpty()) {
          list.add(getId().getValue());
        }
        break;
      case "identifier":
        if (ourIdentifier != null) {
          for (final IdentifierDt identifier : ourIdentifier) {
            // Example: system "sys" and value "42" give "sys|42". A null part becomes the text
            // "null" inside the joined string.
            list.add(identifier.getSystem() + "|" + identifier.getValue());
          }
        }
        break;
      case "status":
        if (ourStatus != null) {
          // Adds the raw status code string. A status created empty by _getStatus contributes
          // null, which the filtering below removes.
          list.add(ourStatus.getValue());
        }
        break;
      default: {
        break;
      }
    }
    // Removes every entry equal to null, "null" or "". This covers, for example, the null value of
    // a reference that a lazy getter created empty. Strings that only contain "null", such as
    // "null|X", stay in the list.
    list.removeAll(Arrays.asList(null, "null", ""));
    return list;
  }

  /**
   * The base accessors from here on are overridden to throw UnsupportedOperationException. Code
   * reaching them through a MedicationAdministration reference fails at run time and must use the
   * underscore-prefixed accessors instead.
   */
  @Override
  @Deprecated
  public MedicationAdministration setDosage(Dosage theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Dosage getDosage() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setWasNotGiven(BooleanDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BooleanDt getWasNotGivenElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setStatus(BoundCodeDt theValue) {
    // Both status setters throw. Status is set through _setStatus or by changing the code returned
    // from _getStatus.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setStatus(MedicationAdministrationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt<MedicationAdministrationStatusEnum> getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setWasNotGiven(boolean theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setIdentifier(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPatient(ResourceReferenceDt theValue) {
    // Patient access goes through _getPatient, _setPatient or the patient reference pair.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.lang.Boolean getWasNotGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.lang.String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Identifier lists are managed through _getIdentifier, whose returned list accepts additions.
   */
  @Override
  @Deprecated
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.util.List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * note is a disallowed child in this profile, so none of its accessors store anything.
   */
  @Override
  @Deprecated
  public MedicationAdministration setNote(java.lang.String theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setNote(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.lang.String getNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setReasonNotGiven(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * reasonGiven is disallowed in this profile. Its add, get and set methods all throw.
   */
  @Override
  @Deprecated
  public MedicationAdministration addReasonGiven(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt addReasonGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getReasonNotGivenFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.util.List getReasonNotGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt addReasonNotGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getReasonGivenFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPractitioner(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setReasonGiven(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * device is disallowed in this profile. Its accessors throw instead of returning the base list.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt addDevice() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.util.List getDevice() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setMedication(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * _getMedication replaces this accessor and returns the reference type directly.
   */
  @Override
  @Deprecated
  public IDatatype getMedication() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPractitioner() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getNoteElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration addReasonNotGiven(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public java.util.List getReasonGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPrescription() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * _getEffectiveTime replaces this accessor and returns DateTimeDt rather than the base choice
   * type.
   */
  @Override
  @Deprecated
  public IDatatype getEffectiveTime() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setDevice(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setEffectiveTime(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPrescription(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraMedicationAdministration wrap() {
    // Builds a new CuraMedicationAdministration wrapper from this resource on every call.
    return new CuraMedicationAdministration(this);
  }

  @Override
  public boolean equals(Object o) {
    // The identity check comes first, so an instance with an empty id still equals itself.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Any other instance with an empty id is unequal, even when every field matches.
    if (getId().isEmpty()) return false;
    CuraMedicationAdministrationFHIR that = (CuraMedicationAdministrationFHIR) o;
    // Compares ids only. Example: two instances with the same id but different status are equal.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the id, in line with equals. Instances with empty ids may share a hash but are still
    // unequal.
    return Objects.hashCode(getId());
  }

    /**
     * Profiled dosage block that replaces the base Dosage. Only quantity can hold a value: method,
     * rate, route, site and text are declared with max = 0, and their base accessors throw.
     */
    @Block
    public static class _Dosage extends MedicationAdministration.Dosage implements CuraFhirDataType {
        /**
         * The field name for the quantity attribute.
         */
        public static final String FIELD_QUANTITY = "quantity";

        /**
         * order = -2 makes this field replace the base quantity child, and max = 1 allows a single
         * amount.
         */
        @Child(name = "quantity", min = 0, max = 1, type = SimpleQuantityDt.class, order = -2)
        @Description(shortDefinition = "", value = "The amount of the medication given at one administration event.   Use this value when the administration is essentially an instantaneous event such as a swallowing a tablet or giving an injection.")
        protected SimpleQuantityDt ourQuantity;

        // Inherited children that are not allowed in this profile (max = 0)
        @Child(name = "method", min = 0, max = 0, order = -2)
        @Deprecated
        protected IElement ourMethod;

        @Child(name = "rate", min = 0, max = 0, order = -2)
        @Deprecated
        protected IElement ourRate;

        @Child(name = "route", min = 0, max = 0, order = -2)
        @Deprecated
        protected IElement ourRoute;

        @Child(name = "site", min = 0, max = 0, order = -2)
        @Deprecated
        protected IElement ourSite;

        @Child(name = "text", min = 0, max = 0, order = -2)
        @Deprecated
        protected IElement ourText;

        /**
         * Empty when the base block and the quantity are both empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourQuantity);
        }

        @Override
        public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Lists only the quantity when it is populated and of the requested type.
            return ElementUtil.allPopulatedChildElements(theType, ourQuantity);
        }

        /**
         * Creates and keeps an empty quantity on first call. After that the search method's null
         * check passes and it adds the quantity's toString.
         */
        public SimpleQuantityDt _getQuantity() {
            if (ourQuantity == null) {
                ourQuantity = new SimpleQuantityDt();
            }
            return ourQuantity;
        }

        /**
         * Stores the given quantity or null as is and returns this block for chaining.
         */
        public _Dosage _setQuantity(SimpleQuantityDt theValue) {
            ourQuantity = theValue;
            return this;
        }

        /**
         * The element id is set from the id part of the id found in the map. The quantity is then
         * read the same way as the resource's single-valued fields. Conversion and
         * unknown-extension handling use the parent resource, not this block, as owner. The empty
         * list means no extension URL counts as known for this block.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, BaseResource parentResource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // The literal "quantity" here has the same value as FIELD_QUANTITY used on the next
            // line.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("quantity"), "quantity", 1);
            ourQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_QUANTITY) instanceof List ? ((List) valueMap.get(FIELD_QUANTITY)).get(0) : valueMap.get(FIELD_QUANTITY), SimpleQuantityDt.class, parentResource);

            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only dosage.quantity produces a value, the quantity's toString. Every other name gives
         * an empty list.
         */
        public java.util.List<java.lang.String> getFieldValuesForSearchParam(String searchParam) {
            java.util.List<java.lang.String> list = new java.util.ArrayList<java.lang.String>();
            switch (searchParam) {
                case "dosage.quantity":
                    if (ourQuantity != null) {
                        list.add(ourQuantity.toString());
                    }
                    break;
                default: {
                    break;
                }
            }
            // Same filtering as the resource method: drops entries equal to null, "null" or "".
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * Every base accessor of the dosage block overridden below throws. This includes quantity,
         * so _getQuantity and _setQuantity are the supported path.
         */
        @Override
        @Deprecated
        public MedicationAdministration.Dosage setRoute(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setMethod(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getMethod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setRate(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setQuantity(SimpleQuantityDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setSite(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setText(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Quantity is read through _getQuantity. This inherited getter never returns the stored
         * value.
         */
        @Override
        @Deprecated
        public SimpleQuantityDt getQuantity() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getRate() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRoute() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationAdministration.Dosage setText(String theText) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public java.lang.String getText() {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
