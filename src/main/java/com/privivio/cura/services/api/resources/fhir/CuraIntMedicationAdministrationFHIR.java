/*
 * Defines a restricted DSTU2 MedicationAdministration resource for the HAPI FHIR model. Each
 * element it keeps is re-declared as a single-valued field that takes the place of the parent's
 * child, and the elements it drops are declared with max 0. Every inherited accessor for those
 * elements throws UnsupportedOperationException, so callers read and write through the
 * underscore-prefixed methods, which create empty values on first access. setValuesFromMap fills
 * the fields from a generic key/value map, and the nested _Dosage block fills itself the same way.
 * getFieldValuesForSearchParam turns fields into search strings, equality rests on the logical id
 * alone, and wrap hands the instance to its wrapper type.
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
import com.privivio.cura.services.api.resources.fhir.common.FmkPackageSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationAdministration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * It is a restricted version of Medication Administration. This resource is used as a request to the
 * FMK Integration.
 */
@ResourceDef(name = CuraIntMedicationAdministrationFHIR.FHIR_NAME, id = CuraIntMedicationAdministrationFHIR.FHIR_ID,
    profile = CuraIntMedicationAdministrationFHIR.FHIR_PROFILE)
@Description(value = "The intended use of this resource is as a request to the FMK integration to create an effectuation on a medication order at the FMK service.\n" +
    "The resource is not persisted in the FHIR service.")
public class CuraIntMedicationAdministrationFHIR extends MedicationAdministration implements CuraFhirResource,
    PatientAware {

  public static final String FHIR_ID = "CuraIntMedicationAdministration";
  public static final String FHIR_NAME = "MedicationAdministration";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationAdministration";

  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_DOSAGE = "dosage";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_PATIENT = "patient";
  public static final String FIELD_EFFECTIVETIME = "effectiveTime";
  public static final String FIELD_MEDICATION = "medication";
  public static final String FIELD_PRACTITIONER = "practitioner";

  /**
   * REPLACE_PARENT puts this field in place of the parent's identifier child, which is a list; min
   * 1 and max 1 narrow it to exactly one required identifier.
   */
  @Description(shortDefinition = "id", value = "The identifier of the medication order for which this effectuation is registered.")
  @Child(order = Child.REPLACE_PARENT, name = FIELD_IDENTIFIER, type = {IdentifierDt.class}, min = 1, max = 1)
  protected IdentifierDt ourIdentifier;

  @Description(shortDefinition = "status", value = "Will generally be set to show that the administration has been completed.\n" +
      "For some long running administrations such as infusions it is possible for an administration to be\n" +
      "started but not completed or it may be paused while some other process is under way.")
  @Child(order = Child.REPLACE_PARENT, name = FIELD_STATUS, type = {CodeDt.class}, min = 1, max = 1, modifier = true)
  protected BoundCodeDt<MedicationAdministrationStatusEnum> ourStatus;

  /**
   * The only allowed reference target is CuraCitizenFHIR; the PatientAware methods
   * getPatientReference and setPatientReference read and write this reference.
   */
  @Description(shortDefinition = "who.focus", value = "The citizen receiving the medication.")
  @Child(order = Child.REPLACE_PARENT, name = FIELD_PATIENT, type = {CuraCitizenFHIR.class}, min = 1, max = 1)
  protected ResourceReferenceDt ourPatient;

  /**
   * This is the only kept reference that may be absent (min 0).
   */
  @Child(order = Child.REPLACE_PARENT, name = FIELD_PRACTITIONER, type = {CuraPractitionerFHIR.class}, min = 0, max = 1)
  @Description(shortDefinition = "who.actor", value = "The individual who was responsible for giving the medication to the patient if administered in Cura.")
  protected ResourceReferenceDt ourPractitioner;

  /**
   * The parent allows a choice of types here; this profile narrows it to a dateTime, and
   * setValuesFromMap accepts it under either the effectiveTimeDateTime key or the plain
   * effectiveTime key.
   */
  @Description(shortDefinition = "when.done", value = "When the medication was given to the citizen.")
  @Child(order = Child.REPLACE_PARENT, name = FIELD_EFFECTIVETIME, type = {DateTimeDt.class}, min = 1, max = 1)
  protected DateTimeDt ourEffectiveTime;

  /**
   * The field is typed IDatatype to match the parent's choice element, but every assignment in
   * this class stores a ResourceReferenceDt, and _getMedication and the search code cast to that
   * type.
   */
  @Child(order = Child.REPLACE_PARENT, name = FIELD_MEDICATION, type = {CuraIntAdmMedicationFHIR.class}, min = 1, max = 1)
  @Description(shortDefinition = "", value = "Identifies the medication being administrated")
  protected IDatatype ourMedication;

  /**
   * This holds the nested _Dosage block, not the parent's Dosage, so the extra extension and the
   * narrowed children apply.
   */
  @Description(value = "Describes the medication dosage information details.")
  @Child(order = Child.REPLACE_PARENT, name = FIELD_DOSAGE, type = {_Dosage.class}, max = 1, min = 1)
  protected _Dosage ourDosage;

  /**
   * This and the following max-0 fields remove parent elements from the profile; nothing in the
   * class assigns them, and isEmpty and the child listing leave them out.
   */
  @Child(order = Child.REPLACE_PARENT, name = "device", max = 0, min = 0)
  @Deprecated
  protected IElement ourDevice;

  @Child(order = Child.REPLACE_PARENT, name = "encounter", max = 0, min = 0)
  @Deprecated
  protected IElement ourEncounter;

  @Child(order = Child.REPLACE_PARENT, name = "note", max = 0, min = 0)
  @Deprecated
  protected IElement ourNote;

  @Child(order = Child.REPLACE_PARENT, name = "prescription", max = 0, min = 0)
  @Deprecated
  protected IElement ourPrescription;

  @Child(order = Child.REPLACE_PARENT, name = "reasonGiven", max = 0, min = 0)
  @Deprecated
  protected IElement ourReasonGiven;

  @Child(order = Child.REPLACE_PARENT, name = "reasonNotGiven", max = 0, min = 0)
  @Deprecated
  protected IElement ourReasonNotGiven;

  @Child(order = Child.REPLACE_PARENT, name = "wasNotGiven", max = 0, min = 0)
  @Deprecated
  protected IElement ourWasNotGiven;

  @Override
  public boolean isEmpty() {
    // super.isEmpty covers what the parent class tracks, whose setters here all throw; the seven
    // replacing fields are checked here because the parent does not know them, and all must be
    // empty for a true result.
    return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourStatus, ourPatient, ourPractitioner, ourEffectiveTime, ourMedication,
        ourDosage);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Only the seven kept fields are searched, and super is not called, so none of the parent's
    // own children are returned.
    return ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourStatus, ourPatient, ourPractitioner, ourEffectiveTime, ourMedication, ourDosage);
  }

  /**
   * Gets the value of the getter/setter field: {@link #ourIdentifier}
   */
  public IdentifierDt _getIdentifier() {
    // Each underscore getter creates and stores an empty element when the field is null, so after
    // any getter call the field is non-null even if no value was ever given.
    if (ourIdentifier == null) {
      ourIdentifier = new IdentifierDt();
    }
    return ourIdentifier;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourIdentifier}
   */
  public CuraIntMedicationAdministrationFHIR _setIdentifier(final IdentifierDt theValue) {
    // Each underscore setter stores the given object as is, null included, and returns this so
    // that calls can be chained.
    this.ourIdentifier = theValue;
    return this;
  }

  /**
   * Gets the value of the getter/setter field: {@link #ourStatus}
   */
  public BoundCodeDt<MedicationAdministrationStatusEnum> _getStatus() {
    if (ourStatus == null) {
      // The binder lets the bound code map its string value to MedicationAdministrationStatusEnum
      // constants.
      ourStatus = new BoundCodeDt<>(MedicationAdministrationStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourStatus}
   */
  public CuraIntMedicationAdministrationFHIR _setStatus(final BoundCodeDt<MedicationAdministrationStatusEnum> theValue) {
    this.ourStatus = theValue;
    return this;
  }

  /**
   * Gets the value of {@link #ourPatient}
   */
  public ResourceReferenceDt _getPatient() {
    // getPatientReference and setPatientReference go through this getter, so both create an empty
    // reference when none exists, and neither hits a null.
    if (ourPatient == null) {
      ourPatient = new ResourceReferenceDt();
    }
    return ourPatient;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourPatient}
   */
  public CuraIntMedicationAdministrationFHIR _setPatient(final ResourceReferenceDt theValue) {
    this.ourPatient = theValue;
    return this;
  }

  /**
   * Gets the value of the getter/setter field: {@link #ourPractitioner}
   */
  public ResourceReferenceDt _getPractitioner() {
    if (ourPractitioner == null) {
      ourPractitioner = new ResourceReferenceDt();
    }
    return ourPractitioner;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourPractitioner}
   */
  public CuraIntMedicationAdministrationFHIR _setPractitioner(ResourceReferenceDt theValue) {
    // Unlike the other setters, the parameter is not final; the effect is the same and null clears
    // the practitioner.
    ourPractitioner = theValue;
    return this;
  }


  /**
   * Gets the value to the getter/setter field: {@link #ourEffectiveTime}
   */
  public DateTimeDt _getEffectiveTime() {
    if (ourEffectiveTime == null) {
      ourEffectiveTime = new DateTimeDt();
    }
    return ourEffectiveTime;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourEffectiveTime}
   */
  public CuraIntMedicationAdministrationFHIR _setEffectiveTime(final DateTimeDt theValue) {
    this.ourEffectiveTime = theValue;
    return this;
  }

  /**
   * Gets the value to the getter/setter field: {@link #ourMedication}
   */
  public ResourceReferenceDt _getMedication() {
    // The lazy default is a ResourceReferenceDt, which keeps the cast below valid for instances
    // built through this class.
    if (ourMedication == null) {
      ourMedication = new ResourceReferenceDt();
    }
    return (ResourceReferenceDt) ourMedication;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourMedication}
   */
  public CuraIntMedicationAdministrationFHIR _setMedication(final ResourceReferenceDt theValue) {
    // The parameter type is narrower than the field's IDatatype, which keeps the stored value
    // castable in _getMedication and the search code.
    this.ourMedication = theValue;
    return this;
  }

  /**
   * Gets the value of the getter/setter field: {@link #ourDosage}
   */
  public _Dosage _getDosage() {
    // The default is an empty _Dosage, so callers can set method and quantity on it right away.
    if (ourDosage == null) {
      ourDosage = new _Dosage();
    }
    return ourDosage;
  }

  /**
   * Sets a value to the getter/setter field: {@link #ourDosage}
   */
  public CuraIntMedicationAdministrationFHIR _setDosage(final _Dosage theValue) {
    this.ourDosage = theValue;
    return this;
  }

  /**
   * Fills the resource from a map of element names to raw values. The id and contained resources
   * come first. Each single-valued element is checked against a maximum list size of one, then
   * unwrapped: a List gives its first element, anything else is used directly. For example,
   * "status" mapped to ["completed"] becomes the code completed. Identifier, status, patient,
   * practitioner and dosage are always overwritten, but effectiveTime and medication are only
   * filled when still null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    Object extensionList = valueMap.get("extension");

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
    ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0)
            : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
    // Status goes through the bound-code helper, not getValueFromObject, so the result carries the
    // status value-set binder.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0)
            : valueMap.get(FIELD_STATUS), MedicationAdministrationStatusEnum.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
    ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_PATIENT)).get(0)
            : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRACTITIONER), FIELD_PRACTITIONER, 1);
    ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_PRACTITIONER) instanceof List ? ((List<?>) valueMap.get(FIELD_PRACTITIONER)).get(0)
            : valueMap.get(FIELD_PRACTITIONER), ResourceReferenceDt.class, this);

    // The null check means an effectiveTime already present on this instance is kept. Otherwise
    // the choice-style key effectiveTimeDateTime is tried first, and the plain key only when that
    // gave null. A map holding both keys therefore takes the dateTime one.
    if (ourEffectiveTime == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("effectiveTimeDateTime"), "effectiveTimeDateTime", 1);
      ourEffectiveTime = ValueFromObjectUtil.getValueFromObject(valueMap,
          valueMap.get("effectiveTimeDateTime") instanceof List
              ? ((List<?>) valueMap.get("effectiveTimeDateTime")).get(0)
              : valueMap.get("effectiveTimeDateTime"), DateTimeDt.class, this);
    }
    if (ourEffectiveTime == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_EFFECTIVETIME), FIELD_EFFECTIVETIME, 1);
      ourEffectiveTime = ValueFromObjectUtil.getValueFromObject(valueMap,
          valueMap.get(FIELD_EFFECTIVETIME) instanceof List
              ? ((List<?>) valueMap.get(FIELD_EFFECTIVETIME)).get(0)
              : valueMap.get(FIELD_EFFECTIVETIME), DateTimeDt.class, this);
    }

    // Same two-step lookup as effectiveTime: medicationReference wins over medication, and both
    // are read as ResourceReferenceDt, which the later casts depend on.
    if (ourMedication == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
      ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap,
          valueMap.get("medicationReference") instanceof List
              ? ((List<?>) valueMap.get("medicationReference")).get(0)
              : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
    }
    if (ourMedication == null) {
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MEDICATION), FIELD_MEDICATION, 1);
      ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap,
          valueMap.get(FIELD_MEDICATION) instanceof List
              ? ((List<?>) valueMap.get(FIELD_MEDICATION)).get(0)
              : valueMap.get(FIELD_MEDICATION), ResourceReferenceDt.class, this);
    }

    // Dosage is turned into the nested _Dosage type, with this resource passed as the owner.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DOSAGE), FIELD_DOSAGE, 1);
    ourDosage = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get(FIELD_DOSAGE) instanceof List ? ((List<?>) valueMap.get(FIELD_DOSAGE)).get(0)
            : valueMap.get(FIELD_DOSAGE), _Dosage.class, this);

    // The list of known extension URLs is empty, so every extension in the map reaches the helper
    // as unknown at resource level.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.<String>emptyList(), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Uses _getPatient instead of the inherited getPatient, which throws.
    return _getPatient().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    _getPatient().setReference(id);
  }

  /**
   * Maps a search parameter name to the string values this resource holds for it; unknown names,
   * and fields that are null, give an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String qualifiedParamName) {
    List<String> fieldValues = new ArrayList<>();
    switch (qualifiedParamName) {
      case "_id":
        // The id is added only when non-empty, so an unsaved resource contributes nothing to _id
        // searches.
        if (!getId().isEmpty()) {
          fieldValues.add(this.getId().getValue());
        }
        break;
      case "identifier":
        if (ourIdentifier != null) {
          // Identifiers are written as system|value token strings.
          fieldValues.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
        }
        break;
      // Both patient and subject resolve to the same patient reference.
      case "patient":
      case "subject":
        if (ourPatient != null) {
          fieldValues.add(ourPatient.getReference().getValue());
        }
        break;
      case "effectiveTime":
        if (ourEffectiveTime != null) {
          fieldValues.add(ourEffectiveTime.getValueAsString());
        }
        break;
      case "practitioner":
        if (ourPractitioner != null) {
          fieldValues.add(ourPractitioner.getReference().getValue());
        }
        break;
      // Only these two dosage names are forwarded; _Dosage also answers packageVersion names, but
      // those reach it only when it is called directly.
      case "dosage.method":
      case "dosage.quantity":
        if (ourDosage != null) {
          fieldValues.addAll(ourDosage.getFieldValuesForSearchParam(qualifiedParamName));
        }
        break;
      case "medication":
        if (ourMedication != null) {
          // The cast holds because every assignment of the medication field in this class stores a
          // ResourceReferenceDt.
          fieldValues.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
        }
        break;
      case "status":
        if (ourStatus != null) {
          fieldValues.add(ourStatus.getValue());
        }
        break;
      default:
        break;
    }
    // Drops null entries, the literal text null, and empty strings. For example, a patient
    // reference without a value adds null, which is removed here.
    fieldValues.removeAll(Arrays.asList(null, "null", ""));
    return fieldValues;
  }

  /**
   * This and the following overrides block the inherited accessors for replaced or removed
   * elements; for example getPatient, getStatus and getDosage throw, and the underscore methods
   * hold the values instead.
   */
  @Override
  @Deprecated
  public IDatatype getEffectiveTime() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IDatatype getMedication() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt addReasonGiven() {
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
  public CodeableConceptDt getReasonNotGivenFirstRep() {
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
  public ResourceReferenceDt addDevice() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPatient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPractitioner() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getPrescription() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration addReasonGiven(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration addReasonNotGiven(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setDevice(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setDosage(MedicationAdministration.Dosage theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setEffectiveTime(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setEncounter(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setMedication(IDatatype theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setNote(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setNote(String theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPatient(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPractitioner(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setPrescription(ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setReasonGiven(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setReasonNotGiven(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setStatus(MedicationAdministrationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setStatus(BoundCodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setWasNotGiven(boolean theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration setWasNotGiven(BooleanDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public MedicationAdministration.Dosage getDosage() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BooleanDt getWasNotGivenElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getNoteElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Boolean getWasNotGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getNote() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getDevice() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getReasonGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getReasonNotGiven() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public CuraIntMedicationAdministration wrap() {
    // The wrapper is constructed around this instance itself.
    return new CuraIntMedicationAdministration(this);
  }

  @Override
  public boolean equals(Object o) {
    // Identity is checked first; after that only instances of exactly the same class can match.
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    // Check for logical id and not for element equality
    if (getId().isEmpty()) {
      // An instance without a logical id never equals anything but itself, even when all its
      // elements match.
      return false;
    }
    CuraIntMedicationAdministrationFHIR that = (CuraIntMedicationAdministrationFHIR) o;
    // Equality delegates to the IdDt values, so two instances with the same id are equal whatever
    // their elements hold.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // The hash follows the id alone, matching equals, so it changes when setId is called.
    return Objects.hashCode(getId());
  }

  /**
   * The nested dosage block adds an optional package source and validity extension, requires
   * exactly one method and one quantity, and removes rate, route, site and text. It fills itself
   * from a map in setValuesFromMap and answers dosage and packageVersion search names in
   * getFieldValuesForSearchParam.
   */
  @Block
  public static class _Dosage extends MedicationAdministration.Dosage implements CuraFhirDataType {

    public static final String EXTURL_PACKAGEVERSION = "http://curafhir.dk/x/fmkPackageSourceAndValidity";
    public static final String FIELD_PACKAGEVERSION = "packageVersion";
    public static final String FIELD_METHOD = "method";
    public static final String FIELD_QUANTITY = "quantity";

    /**
     * Declared as an extension child that is not defined locally and is not a modifier; it is
     * optional, with at most one.
     */
    @Child(name = FIELD_PACKAGEVERSION, type = {FmkPackageSourceAndValidityDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The fmk source and date for the package")
    @Extension(url = EXTURL_PACKAGEVERSION, definedLocally = false, isModifier = false)
    protected FmkPackageSourceAndValidityDt ourPackageVersion;

    /**
     * Exactly one CodeableConcept is required; the search code emits one system|code string for
     * each of its codings.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_METHOD, type = {CodeableConceptDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Indicates how the medication was given to the citizen.\n" +
        "Required: Coding of either 'administered' or 'handout' from the FmkMedicationAdministrationMethodValueSet")
    protected CodeableConceptDt ourMethod;

    /**
     * Exactly one SimpleQuantity is required; searches use its toString output as the value.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_QUANTITY, type = {SimpleQuantityDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The amount of the medication given at one administration event. It's structured in two difference ways depending on " +
        "which type of dosage/package given to the citizen.\n" +
        "Dosage:\n" +
        "\tquantity.value = amount\n" +
        "\tquantity.unit = unit\n" +
        "Packages:\n" +
        "\tquantity.value = nof packages given\n" +
        "\tquantity.code = Package number from medication catalog\n" +
        "\tquantity.system = DKMA_PACKAGE_CODE_SYSTEM")
    protected SimpleQuantityDt ourQuantity;

    /**
     * Like the resource-level placeholders, these max-0 fields remove the parent's rate, route,
     * site and text from the block.
     */
    @Child(order = Child.REPLACE_PARENT, name = "rate", max = 0, min = 0)
    @Deprecated
    protected IElement ourRate;

    @Child(order = Child.REPLACE_PARENT, name = "route", max = 0, min = 0)
    @Deprecated
    protected IElement ourRoute;

    @Child(order = Child.REPLACE_PARENT, name = "site", max = 0, min = 0)
    @Deprecated
    protected IElement ourSite;

    @Child(order = Child.REPLACE_PARENT, name = "text", max = 0, min = 0)
    @Deprecated
    protected IElement ourText;

    @Override
    public boolean isEmpty() {
      // super.isEmpty covers what the parent Dosage tracks; the three new fields must also be
      // empty for a true result.
      return super.isEmpty() && ElementUtil.isEmpty(ourPackageVersion, ourMethod, ourQuantity);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      // Only the three kept fields are searched for populated children.
      return ElementUtil.allPopulatedChildElements(theType, ourPackageVersion, ourMethod, ourQuantity);
    }

    public FmkPackageSourceAndValidityDt _getPackageVersion() {
      // Lazily created like the other underscore getters, so calling it leaves a non-null,
      // possibly empty extension value.
      if (ourPackageVersion == null) {
        ourPackageVersion = new FmkPackageSourceAndValidityDt();
      }
      return ourPackageVersion;
    }

    /**
     * Stores the value as given, null included, and returns this block for chaining.
     */
    public _Dosage _setPackageVersion(FmkPackageSourceAndValidityDt packageVersion) {
      this.ourPackageVersion = packageVersion;
      return this;
    }

    /**
     * Gets the value of the getter/setter field: {@link #ourMethod}
     *
     * @return the method
     */
    public CodeableConceptDt _getMethod() {
      // Returns a stored empty CodeableConcept when none was set, so callers can add codings
      // directly.
      if (ourMethod == null) {
        ourMethod = new CodeableConceptDt();
      }
      return ourMethod;
    }

    /**
     * Sets a value to the getter/setter field: {@link #ourMethod}
     *
     * @param theValue the method
     */
    public _Dosage _setMethod(CodeableConceptDt theValue) {
      this.ourMethod = theValue;
      return this;
    }

    /**
     * Gets the value of the getter/setter field: {@link #ourQuantity}
     *
     * @return the quantity
     */
    public SimpleQuantityDt _getQuantity() {
      // Returns a stored empty SimpleQuantity when none was set, so callers can fill value and
      // unit or code and system directly.
      if (ourQuantity == null) {
        ourQuantity = new SimpleQuantityDt();
      }
      return ourQuantity;
    }

    /**
     * Sets a value to the getter/setter field: {@link #ourQuantity}
     *
     * @param theValue the quantity
     */
    public _Dosage _setQuantity(SimpleQuantityDt theValue) {
      this.ourQuantity = theValue;
      return this;
    }

    /**
     * Fills the block from a map; res is the owning resource, passed on to the helpers. The
     * element id takes only the id part. The extension entry, when present, is a MultiValuedMap
     * keyed by extension URL; the packageVersion values are capped at one and the first one is
     * used. Method and quantity are capped at one and unwrapped from a list. Last, unknown
     * extensions are handled with the packageVersion URL listed as known, so it is not reported
     * again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> reflectionMap, BaseResource res) {
      // Set element id
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(reflectionMap).getIdPart());
      // Handle packageVersion extension
      boolean hasExtension = reflectionMap.get("extension") != null;
      // With no extension entry at all, null is passed as the list, which stands for no values.
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) reflectionMap.get("extension")).get(EXTURL_PACKAGEVERSION) : null,
          EXTURL_PACKAGEVERSION, 1);
      // A commons-collections4 MultiValuedMap returns an empty collection for a missing key, and
      // next on its iterator would throw, hence the containsKey test. For example, an extension
      // map without this URL gives null here.
      ourPackageVersion = ValueFromObjectUtil.getValueFromObject(reflectionMap,
          hasExtension && ((MultiValuedMap<String, Object>) reflectionMap.get("extension")).containsKey(EXTURL_PACKAGEVERSION)
              ? ((MultiValuedMap<String, Object>) reflectionMap.get("extension")).get(EXTURL_PACKAGEVERSION).iterator().next() : null,
          FmkPackageSourceAndValidityDt.class, res);
      // Set method
      ValueFromObjectUtil.validateMaxSizeOfList(reflectionMap.get(FIELD_METHOD), FIELD_METHOD, 1);
      // A list value gives its first element; a single map or object is passed through directly.
      ourMethod = ValueFromObjectUtil.getValueFromObject(reflectionMap,
          reflectionMap.get(FIELD_METHOD) instanceof List
              ? ((List<?>) reflectionMap.get(FIELD_METHOD)).get(0)
              : reflectionMap.get(FIELD_METHOD),
          CodeableConceptDt.class, res);
      // Set quantity
      ValueFromObjectUtil.validateMaxSizeOfList(reflectionMap.get(FIELD_QUANTITY), FIELD_QUANTITY, 1);
      // The quantity is unwrapped the same way as the method.
      ourQuantity = ValueFromObjectUtil.getValueFromObject(reflectionMap,
          reflectionMap.get(FIELD_QUANTITY) instanceof List
              ? ((List<?>) reflectionMap.get(FIELD_QUANTITY)).get(0)
              : reflectionMap.get(FIELD_QUANTITY),
          SimpleQuantityDt.class, res);
      //Handle unknown extensions
      ValueFromObjectUtil.handleUnknownExtensions(this, res, Arrays.asList(EXTURL_PACKAGEVERSION),
          reflectionMap);
    }

    /**
     * @param qualifiedParamName The name with which to resolve the field value.
     * @return The appropriate field value for this field.
     */
    public List<String> getFieldValuesForSearchParam(String qualifiedParamName) {
      // Resolves a qualified parameter name to string values; unknown names give an empty list.
      List<String> fieldValues = new ArrayList<>();
      switch (qualifiedParamName) {
        case "packageVersion.date":
        case "packageVersion.source":
        case "packageVersion.yearAndWeek":
          if (ourPackageVersion != null) {
            // substring(15) cuts the 15-character prefix packageVersion and its dot, so
            // packageVersion.date is passed on as date.
            fieldValues.addAll(ourPackageVersion.getFieldValuesForSearchParam(qualifiedParamName.substring(15)));
          }
          break;
        case "dosage.method":
          if (ourMethod != null) {
            // Each coding adds system|code. When the system is null, that gives null|code, and
            // |code is added as well, so a coding with code X and no system yields null|X and |X.
            for (CodingDt coding : ourMethod.getCoding()) {
              String codeSystem = coding.getSystem();
              fieldValues.add(codeSystem + "|" + coding.getCode());
              if (codeSystem == null) {
                fieldValues.add("|" + coding.getCode());
              }
            }
          }
          break;
        case "dosage.quantity":
          if (ourQuantity != null) {
            // The value is whatever the element's toString returns, added as a single entry.
            fieldValues.add(ourQuantity.toString());
          }
          break;
        default:
          break;
      }
      // Drops null entries, the literal text null, and empty strings before returning.
      fieldValues.removeAll(Arrays.asList(null, "null", ""));
      return fieldValues;
    }

    /**
     * These overrides block the parent Dosage accessors; _getMethod, _getQuantity and their
     * setters hold the values instead.
     */
    @Override
    @Deprecated
    public IDatatype getRate() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getSite() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMethod() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getRoute() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public SimpleQuantityDt getQuantity() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationAdministration.Dosage setMethod(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationAdministration.Dosage setQuantity(SimpleQuantityDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationAdministration.Dosage setRate(IDatatype theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationAdministration.Dosage setRoute(CodeableConceptDt theValue) {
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
    public MedicationAdministration.Dosage setText(String theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getTextElement() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getText() {
      throw new UnsupportedOperationException("Deprecated method");
    }

  }

}
