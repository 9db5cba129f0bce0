/*
 * Models a medication dispense as a restricted profile of the HAPI FHIR DSTU2 MedicationDispense
 * resource, with a nested dosage-instruction block. Profile values live in the annotated our*
 * fields and are read and written through the underscore-prefixed accessors. setValuesFromMap
 * fills them from a parsed key/value map, checking each single-valued entry against a maximum of
 * one item before taking it. Excluded base elements are declared with a maximum of zero, and the
 * inherited accessors overridden here throw UnsupportedOperationException.
 * getFieldValuesForSearchParam turns field values into strings for search matching, forwarding the
 * route path to the nested block; equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraStructuredDispenseDayDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@SuppressWarnings({"squid:MaximumInheritanceDepth", "squid:S1448"})
@ResourceDef(name = CuraMedicationDispenseFHIR.FHIR_NAME, id = CuraMedicationDispenseFHIR.FHIR_ID, profile = CuraMedicationDispenseFHIR.FHIR_PROFILE)
@Description("A dispense for a specific drug registered in Cura.")
public class CuraMedicationDispenseFHIR extends MedicationDispense implements CuraFhirResource, PatientAware {
    // Extension URL under which takenFromEffectuation travels; the same constant feeds the
    // @Extension annotation, the lookups in setValuesFromMap and the handleUnknownExtensions call,
    // so changing it changes both the wire format and parsing.
    public static final String EXTURL_TAKENFROMEFFECTUATION = "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation";
    // Name, id and profile passed to @ResourceDef; the name equals the base resource type, so this
    // class is registered as a MedicationDispense that carries this profile.
    public static final String FHIR_NAME = "MedicationDispense";
    public static final String FHIR_ID = "CuraMedicationDispense";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationDispense";
    // Keys shared by the value map in setValuesFromMap and the parameter names in
    // getFieldValuesForSearchParam; renaming one changes both parsing and searching.
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_DISPENSER = "dispenser";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    public static final String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";
    public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";
    public static final String FIELD_WHENPREPARED = "whenPrepared";

    // REPLACE_PARENT makes this definition take the place of the inherited status child, so
    // parsing fills this field rather than the base class field; min 1 marks it required in the
    // profile.
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "status", value = "A code specifying the state of the set of dispense events.")
    protected BoundCodeDt<MedicationDispenseStatusEnum> ourStatus;

    // Reference target narrowed to the citizen profile; reached through _getPatient and also by
    // getPatientReference and setPatientReference.
    @Child(name = "patient", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "who.focus", value = "A link to a resource representing the person to whom the medication will be given.")
    protected ResourceReferenceDt ourPatient;

    @Child(name = "dispenser", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraPractitionerFHIR.class})
    @Description(shortDefinition = "who.actor", value = "The individual responsible for dispensing the medication")
    protected ResourceReferenceDt ourDispenser;

    @Child(name = "authorizingPrescription", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraMedicationOrderFHIR.class})
    @Description(shortDefinition = "", value = "Indicates the medication order that is being dispensed against.")
    protected ResourceReferenceDt ourAuthorizingPrescription;

    // Typed as IDatatype to match the inherited element, but the shown code only stores a
    // ResourceReferenceDt here, which is what lets _getMedication and the medication search case
    // cast it.
    @Child(name = "medication", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraMedicationFHIR.class})
    @Description(shortDefinition = "", value = "Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.")
    protected IDatatype ourMedication;

    @Child(name = "whenPrepared", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "Dispense processing time")
    protected DateTimeDt ourWhenPrepared;

    // A single optional block instead of the base list; code that only needs to test for presence
    // should check the field, because _getDosageInstruction creates an empty block when none
    // exists.
    @Child(name = "dosageInstruction", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {_DosageInstruction.class})
    @Description(shortDefinition = "", value = "Indicates how the medication is to be used by the patient. Is only set for structured dispenses")
    protected _DosageInstruction ourDosageInstruction;

    // Has no REPLACE_PARENT: this is an added child serialized as an extension under
    // EXTURL_TAKENFROMEFFECTUATION rather than a standard element.
    @Child(name = "takenFromEffectuation", min = 0, max = 1, type = CuraMedicationEffectuationFHIR.class)
    @Extension(url = EXTURL_TAKENFROMEFFECTUATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The effectuation (pharmacy dispense) this dispense is taken from.")
    protected ResourceReferenceDt ourTakenFromEffectuation;

    /*
     * Parent children hidden from this profile
     */

    @Child(name = "daysSupply", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDaysSupply;

    // Each hidden child uses REPLACE_PARENT with max 0, which drops the base element from this
    // profile; these fields stay null and are left out of isEmpty and
    // getAllPopulatedChildElementsOfType.
    @Child(name = "destination", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDestination;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "quantity", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourQuantity;

    @Child(name = "receiver", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReceiver;

    @Child(name = "substitution", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubstitution;

    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourType;

    @Child(name = "whenHandedOver", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourWhenHandedOver;

    // True only when the inherited content and all eight profile fields are empty; the hidden
    // fields are not consulted.
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourTakenFromEffectuation, ourStatus, ourPatient, ourDispenser, ourAuthorizingPrescription, ourMedication, ourWhenPrepared, ourDosageInstruction);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects the populated profile elements of the requested type from the same eight fields
        // as isEmpty; the unchecked cast relies on ElementUtil returning only elements of theType.
        // A new profile field has to be listed here and in isEmpty or it is skipped.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourTakenFromEffectuation, ourStatus, ourPatient, ourDispenser, ourAuthorizingPrescription, ourMedication, ourWhenPrepared, ourDosageInstruction);
    }

    // Creates an empty reference on first call, so the field is non-null afterwards;
    // getFieldValuesForSearchParam then treats it as present, though the unset reference value is
    // filtered out of its result.
    public ResourceReferenceDt _getTakenFromEffectuation() {
        if (ourTakenFromEffectuation == null) {
            ourTakenFromEffectuation = new ResourceReferenceDt();
        }
        return ourTakenFromEffectuation;
    }

    // Every _set method stores the given object as is, null included, and returns this so calls
    // can be chained; passing null clears the element.
    public CuraMedicationDispenseFHIR _setTakenFromEffectuation(ResourceReferenceDt theValue) {
        ourTakenFromEffectuation = theValue;
        return this;
    }

    // Creates the status code with the DSTU2 dispense status binder when absent, so values set on
    // the returned object are tied to that value set.
    public BoundCodeDt<MedicationDispenseStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<MedicationDispenseStatusEnum>(MedicationDispenseStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraMedicationDispenseFHIR _setStatus(BoundCodeDt<MedicationDispenseStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    public CuraMedicationDispenseFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    public ResourceReferenceDt _getDispenser() {
        if (ourDispenser == null) {
            ourDispenser = new ResourceReferenceDt();
        }
        return ourDispenser;
    }

    public CuraMedicationDispenseFHIR _setDispenser(ResourceReferenceDt theValue) {
        ourDispenser = theValue;
        return this;
    }

    public ResourceReferenceDt _getAuthorizingPrescription() {
        if (ourAuthorizingPrescription == null) {
            ourAuthorizingPrescription = new ResourceReferenceDt();
        }
        return ourAuthorizingPrescription;
    }

    public CuraMedicationDispenseFHIR _setAuthorizingPrescription(ResourceReferenceDt theValue) {
        ourAuthorizingPrescription = theValue;
        return this;
    }

    // Casts the stored datatype; the cast holds for anything stored by _setMedication or
    // setValuesFromMap, both of which only supply references.
    public ResourceReferenceDt _getMedication() {
        if (ourMedication == null) {
            ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourMedication;
    }

    public CuraMedicationDispenseFHIR _setMedication(ResourceReferenceDt theValue) {
        ourMedication = theValue;
        return this;
    }

    // Creates an empty date-time when absent; its value stays unset until the caller fills it.
    public DateTimeDt _getWhenPrepared() {
        if (ourWhenPrepared == null) {
            ourWhenPrepared = new DateTimeDt();
        }
        return ourWhenPrepared;
    }

    public CuraMedicationDispenseFHIR _setWhenPrepared(DateTimeDt theValue) {
        ourWhenPrepared = theValue;
        return this;
    }

    // Returns the nested block, creating an empty one when absent; the returned object is the
    // stored one, so changes to it are kept.
    public _DosageInstruction _getDosageInstruction() {
        if (ourDosageInstruction == null) {
            ourDosageInstruction = new _DosageInstruction();
        }
        return ourDosageInstruction;
    }

    public CuraMedicationDispenseFHIR _setDosageInstruction(_DosageInstruction theValue) {
        ourDosageInstruction = theValue;
        return this;
    }

    // Each field follows one pattern: the raw entry is validated against a maximum of one item,
    // then a List value yields its first item and any other value is used directly. Every field is
    // reassigned from the map, so a field whose key is missing ends up with whatever the helper
    // returns for null.
    @SuppressWarnings({"unchecked", "squid:MethodCyclomaticComplexity"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first, before any reference field is read; contained
        // comes from the contained key.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Extensions arrive as a MultiValuedMap keyed by URL; the entries for the
        // takenFromEffectuation URL are checked against a maximum of one, and null is passed when
        // the map has no extension key at all.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TAKENFROMEFFECTUATION) : null, EXTURL_TAKENFROMEFFECTUATION, 1);
        // Takes the first entry stored under the URL when present, otherwise null; this resource
        // is passed to the conversion as context, as for every reference below.
        ourTakenFromEffectuation = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TAKENFROMEFFECTUATION) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TAKENFROMEFFECTUATION)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), FIELD_STATUS, 1);
        // Example: status given as a one-element list is unwrapped to that element and a plain
        // value is passed on unchanged; the binder then ties the result to the dispense status
        // value set.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), MedicationDispenseStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        // Patient, dispenser and authorizing prescription use the same one-item rule and are each
        // converted to ResourceReferenceDt with this resource as context.
        ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<Object>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("dispenser"), FIELD_DISPENSER, 1);
        ourDispenser = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DISPENSER) instanceof List ? ((List<Object>) valueMap.get(FIELD_DISPENSER)).get(0) : valueMap.get(FIELD_DISPENSER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_AUTHORIZINGPRESCRIPTION), FIELD_AUTHORIZINGPRESCRIPTION, 1);
        ourAuthorizingPrescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_AUTHORIZINGPRESCRIPTION) instanceof List ? ((List<Object>) valueMap.get(FIELD_AUTHORIZINGPRESCRIPTION)).get(0) : valueMap.get(FIELD_AUTHORIZINGPRESCRIPTION), ResourceReferenceDt.class, this);

        // medicationReference is tried first and the plain medication key only when that leaves
        // the field null, so when both keys are present medicationReference wins. Both reads are
        // also skipped when the field already holds a value before the call.
        if(ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
            ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List<Object>) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
        }
        if(ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medication"), FIELD_MEDICATION, 1);
            ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medication") instanceof List ? ((List<Object>) valueMap.get("medication")).get(0) : valueMap.get("medication"), ResourceReferenceDt.class, this);
        }

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_WHENPREPARED), FIELD_WHENPREPARED, 1);
        // The same helper converts whenPrepared to DateTimeDt; the class argument selects the
        // target type.
        ourWhenPrepared = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_WHENPREPARED) instanceof List ? ((List<Object>) valueMap.get(FIELD_WHENPREPARED)).get(0) : valueMap.get(FIELD_WHENPREPARED), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("dosageInstruction"), FIELD_DOSAGEINSTRUCTION, 1);
        // dosageInstruction is converted to the nested _DosageInstruction type, again with this
        // resource passed as context.
        ourDosageInstruction = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DOSAGEINSTRUCTION) instanceof List ? ((List<Object>) valueMap.get(FIELD_DOSAGEINSTRUCTION)).get(0) : valueMap.get(FIELD_DOSAGEINSTRUCTION), _DosageInstruction.class, this);

        // Runs last and receives the one URL parsed above, so only the remaining extension entries
        // go to the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TAKENFROMEFFECTUATION), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so reading the reference creates an empty patient reference
        // when none exists; the returned id may then hold no value.
        return this._getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Also creates the patient reference on demand, so the id can be set without a prior
        // _setPatient.
        this._getPatient().setReference(id);
    }

    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // _id contributes the resource id only when one is set.
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;
            case FIELD_TAKENFROMEFFECTUATION:
                if (ourTakenFromEffectuation != null) {
                    list.add(ourTakenFromEffectuation.getReference().getValue());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;
            // patient and subject both read the patient reference.
            case FIELD_PATIENT:
            case "subject":
                if (ourPatient != null) {
                    list.add(ourPatient.getReference().getValue());
                }
                break;
            case FIELD_DISPENSER:
                if (ourDispenser != null) {
                    list.add(ourDispenser.getReference().getValue());
                }
                break;
            case FIELD_AUTHORIZINGPRESCRIPTION:
                if (ourAuthorizingPrescription != null) {
                    list.add(ourAuthorizingPrescription.getReference().getValue());
                }
                break;
            case FIELD_MEDICATION:
                if (ourMedication != null) {
                    list.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
                }
                break;
            case FIELD_WHENPREPARED:
                if (ourWhenPrepared != null) {
                    list.add(ourWhenPrepared.getValueAsString());
                }
                break;
            // Only the route path is forwarded; the nested block receives the full parameter
            // string, which matches its own dosageInstruction.route case. Other dosageInstruction
            // paths fall to default here and give no values.
            case "dosageInstruction.route":
                if (ourDosageInstruction != null) {
                    list.addAll(ourDosageInstruction.getFieldValuesForSearchParam(searchParam));
                }
                break;
            default:
                break;
        }
        // Drops nulls, the literal string null and empty strings; for example, a lazily created
        // reference with no id contributes nothing. removeAll compares whole strings, so a value
        // that merely contains null is kept.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /*
     * Deprecated general resource
     */

    @Override
    @Deprecated
    public IDatatype getMedication() {
        // The inherited accessors from here on throw, because the profile replaces or hides the
        // base elements they would use; the underscore accessors above are the supported path, and
        // any caller, library code included, that reaches one of these on this type gets the
        // exception.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAuthorizingPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addReceiver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getDestination() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getDispenser() {
        // getDispenser and getPatient are among them; _getDispenser and _getPatient return the
        // profile's own fields instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public SimpleQuantityDt getDaysSupply() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public SimpleQuantityDt getQuantity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense addDosageInstruction(MedicationDispense.DosageInstruction theDosageInstruction) {
        // Both addDosageInstruction variants throw because the profile keeps a single
        // _DosageInstruction, reached through _getDosageInstruction.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setAuthorizingPrescription(List theAuthorizingPrescription) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setDaysSupply(SimpleQuantityDt theDaysSupply) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setDestination(ResourceReferenceDt theDestination) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setDispenser(ResourceReferenceDt theDispenser) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setDosageInstruction(List theDosageInstruction) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setMedication(IDatatype theMedication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setNote(StringDt theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setNote(String theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setQuantity(SimpleQuantityDt theQuantity) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setReceiver(List theReceiver) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setStatus(MedicationDispenseStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setSubstitution(MedicationDispense.Substitution theSubstitution) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setType(CodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenHandedOver(DateTimeDt theWhenHandedOver) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenHandedOver(Date theWhenHandedOver, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenHandedOverWithSecondsPrecision(Date theWhenHandedOver) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenPrepared(DateTimeDt theWhenPrepared) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenPrepared(Date theWhenPrepared, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense setWhenPreparedWithSecondsPrecision(Date theWhenPrepared) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense.DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense.DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationDispense.Substitution getSubstitution() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getWhenHandedOverElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getWhenPreparedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNoteElement() {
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
        // getStatus throws as well; the code is read with _getStatus().getValue(), as the status
        // search case does.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getWhenHandedOver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getWhenPrepared() {
        // getWhenPrepared throws; _getWhenPrepared returns the profile's date-time, whose string
        // form also feeds the whenPrepared search case.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getAuthorizingPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReceiver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /*
     * Code Methods
     */

    @Override
    public CuraMedicationDispense wrap() {
        // Builds the wrapper type around this resource, passing the instance itself to its
        // constructor.
        return new CuraMedicationDispense(this);
    }

    /*
     * Equals and hashcode methods
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource without an id is equal only to itself; otherwise two instances of exactly the
        // same class match when their ids are equal, whatever their other content.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraMedicationDispenseFHIR that = (CuraMedicationDispenseFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals: instances with equal ids get equal hashes.
        return Objects.hashCode(getId());
    }

    /*
     * View classes
     */

    @Block
    public static class _DosageInstruction extends MedicationDispense.DosageInstruction implements CuraFhirDataType {
        public static final String EXTURL_DOSAGEUNIT = "http://curafhir.dk/x/DosageInstruction/dosageUnit";
        public static final String FIELD_DOSAGEUNIT = "dosageUnit";
        public static final String EXTURL_PERIOD = "http://curafhir.dk/x/DosageInstruction/period";
        public static final String FIELD_PERIOD = "period";
        public static final String EXTURL_STRUCTUREDDISPENSEDAYS = "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays";
        public static final String FIELD_STRUCTUREDDISPENSEDAYS = "structuredDispenseDays";
        public static final String FIELD_ROUTE = "route";

        /**
         * Required dosage unit carried as an extension and tied to the dosage unit value set
         * through the binder used in _getDosageUnit and setValuesFromMap.
         */
        @Child(name = "dosageUnit", type = CodeDt.class, min = 1, max = 1)
        @Extension(url = EXTURL_DOSAGEUNIT, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Dosage unit in the dosage instruction")
        protected BoundCodeDt<MedicationOrderDosageUnitValueSet> ourDosageUnit;

        /**
         * Required period carried as an extension; its start and end feed three search cases.
         */
        @Child(name = "period", type = PeriodDt.class, min = 1, max = 1)
        @Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Period in the dosage instruction")
        protected PeriodDt ourPeriod;

        /**
         * Unbounded list of structured days, the only repeating element here; for that reason
         * setValuesFromMap takes all entries for its URL without a size check.
         */
        @Child(name = "structuredDispenseDays", type = CuraStructuredDispenseDayDt.class, min = 0, max = Child.MAX_UNLIMITED)
        @Extension(url = EXTURL_STRUCTUREDDISPENSEDAYS, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Structured dispense as given in the dosage instruction")
        protected List<CuraStructuredDispenseDayDt> ourStructuredDispenseDays;

        /**
         * Replaces the inherited route with a concept bound to the route value set, optional and
         * single.
         */
        @Child(name = "route", type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
        @Description(shortDefinition = "", value = "A code specifying the route or physiological path of administration of a therapeutic agent into or onto a patient's body.")
        protected BoundCodeableConceptDt<MedicationOrderRouteOfAdministrationValueSet> ourRoute;

        /*
         * Parent children hidden from this profile
         */

        @Child(name = "additionalInstructions", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourAdditionalInstructions;

        /**
         * Hidden as in the outer class: max 0 with REPLACE_PARENT drops these base elements, and
         * their getters and setters below throw.
         */
        @Child(name = "asNeeded", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourAsNeeded;

        @Child(name = "dose", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDose;

        @Child(name = "maxDosePerPeriod", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourMaxDosePerPeriod;

        @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourMethod;

        @Child(name = "rate", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourRate;

        @Child(name = "site", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSite;

        @Child(name = "text", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourText;

        @Child(name = "timing", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourTiming;

        public boolean isEmpty() {
            // Empty only when the inherited content and the four profile fields are empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourDosageUnit, ourPeriod, ourStructuredDispenseDays, ourRoute);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Scans the same four fields as isEmpty; a new field has to be added to both.
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDosageUnit, ourPeriod, ourStructuredDispenseDays, ourRoute);
        }

        /**
         * Created with the dosage unit binder when absent, so the code is tied to that value set.
         */
        public BoundCodeDt<MedicationOrderDosageUnitValueSet> _getDosageUnit() {
            if (ourDosageUnit == null) {
                ourDosageUnit = new BoundCodeDt<MedicationOrderDosageUnitValueSet>(MedicationOrderDosageUnitValueSet.VALUESET_BINDER);
            }
            return ourDosageUnit;
        }

        public _DosageInstruction _setDosageUnit(BoundCodeDt<MedicationOrderDosageUnitValueSet> theValue) {
            ourDosageUnit = theValue;
            return this;
        }

        public PeriodDt _getPeriod() {
            if (ourPeriod == null) {
                ourPeriod = new PeriodDt();
            }
            return ourPeriod;
        }

        public _DosageInstruction _setPeriod(PeriodDt theValue) {
            ourPeriod = theValue;
            return this;
        }

        /**
         * Returns the stored list, creating it when needed, so callers may add days directly;
         * _setStructuredDispenseDays replaces it with the given list object.
         */
        public List<CuraStructuredDispenseDayDt> _getStructuredDispenseDays() {
            if (ourStructuredDispenseDays == null) {
                ourStructuredDispenseDays = new ArrayList<CuraStructuredDispenseDayDt>();
            }
            return ourStructuredDispenseDays;
        }

        public _DosageInstruction _setStructuredDispenseDays(List<CuraStructuredDispenseDayDt> theValue) {
            ourStructuredDispenseDays = theValue;
            return this;
        }

        /**
         * Creates the route with the route value set binder when absent.
         */
        public BoundCodeableConceptDt<MedicationOrderRouteOfAdministrationValueSet> _getRoute() {
            if (ourRoute == null) {
                ourRoute = new BoundCodeableConceptDt<MedicationOrderRouteOfAdministrationValueSet>(MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER);
            }
            return ourRoute;
        }

        public _DosageInstruction _setRoute(BoundCodeableConceptDt<MedicationOrderRouteOfAdministrationValueSet> theValue) {
            ourRoute = theValue;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept as the element id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOSAGEUNIT) : null, EXTURL_DOSAGEUNIT, 1);
            // Takes the first dosage-unit extension entry, or null when the URL is absent, and
            // converts it into a code tied to the dosage unit value set.
            ourDosageUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DOSAGEUNIT) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOSAGEUNIT)).iterator().next() : null, MedicationOrderDosageUnitValueSet.VALUESET_BINDER);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("extension") != null ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
            // The period extension follows the same one-entry rule, converted to PeriodDt with the
            // outer resource as context.
            ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PERIOD) ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, parentResource);

            // Passes all structured-day entries under the URL as one collection, converted into a
            // list of day elements; null goes in when the URL is missing.
            ourStructuredDispenseDays = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STRUCTUREDDISPENSEDAYS) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STRUCTUREDDISPENSEDAYS) : null, CuraStructuredDispenseDayDt.class, parentResource);

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ROUTE), FIELD_ROUTE, 1);
            // Route is a standard element, not an extension, so it is read from the route key and
            // converted to a bound concept.
            ourRoute = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(FIELD_ROUTE) instanceof List ? ((List<Object>) valueMap.get(FIELD_ROUTE)).get(0) : valueMap.get(FIELD_ROUTE), MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER);
            // Receives the three URLs handled above so only other extensions reach the
            // unknown-extension handling; the parent resource is passed along with this block.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DOSAGEUNIT, EXTURL_PERIOD, EXTURL_STRUCTUREDDISPENSEDAYS), valueMap);
        }

        /**
         * Search values for paths inside the block; like the outer method it returns an empty list
         * for unknown paths or null fields and strips null, the string null and empty strings.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
            switch (searchParam) {
                case "dosageInstruction.dosageUnit":
                    if (ourDosageUnit != null) {
                        list.add(ourDosageUnit.getValue());
                    }
                    break;
                case "dosageInstruction.period.start":
                    if (ourPeriod != null) {
                        // The start and end cases give the bound's string form; an unset bound
                        // yields null, which the final filter removes.
                        list.add(ourPeriod.getStartElement().getValueAsString());
                    }
                    break;
                case "dosageInstruction.period.end":
                    if (ourPeriod != null) {
                        list.add(ourPeriod.getEndElement().getValueAsString());
                    }
                    break;
                case "dosageInstruction.period":
                    if (ourPeriod != null) {
                        // Joins start and end with a bar, so start S and end E give S|E; an unset
                        // side appears as the text null inside the joined value, which the filter
                        // keeps because it only matches whole strings.
                        list.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                    }
                    break;
                case "dosageInstruction.route":
                    if (ourRoute != null) {
                        // One entry per coding as system|code, so system X and code 12 give X|12;
                        // with a null system the concatenation gives null|12, and a second entry
                        // |12 is added as well.
                        for (CodingDt coding : ourRoute.getCoding()) {
                            String code = coding.getSystem();
                            list.add(code + "|" + coding.getCode());
                            if (code == null)
                                list.add("|" + coding.getCode());
                        }
                    }
                    break;
                case "structuredDispenseDays.dosageTime.dose":
                case "structuredDispenseDays.dosageTime.time":
                case "structuredDispenseDays.date":
                    if (ourStructuredDispenseDays != null) {
                        for (CuraStructuredDispenseDayDt structuredDispenseDay :
                                ourStructuredDispenseDays) {
                            // Cuts the block name and the dot before forwarding:
                            // structuredDispenseDays is 22 characters, so substring(23) turns
                            // structuredDispenseDays.date into date and
                            // structuredDispenseDays.dosageTime.dose into dosageTime.dose. Each
                            // day adds its own values. These paths lack the dosageInstruction
                            // prefix, and the outer method does not forward them.
                            list.addAll(structuredDispenseDay.getFieldValuesForSearchParam(searchParam.substring(FIELD_STRUCTUREDDISPENSEDAYS.length() + 1)));
                        }
                    }
                    break;
                default:
                    break;
            }
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /*
         * Deprecated general resource
         */

        @Override
        @Deprecated
        public CodeableConceptDt getAdditionalInstructions() {
            // The inherited DosageInstruction accessors throw here as in the outer class; each
            // profile element is reached through its underscore accessor instead.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public IDatatype getAsNeeded() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public IDatatype getDose() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeableConceptDt getMethod() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public RatioDt getMaxDosePerPeriod() {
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
            // getRoute throws because the bound route is held in ourRoute; _getRoute returns it,
            // creating it with the route binder when needed.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public IDatatype getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public TimingDt getTiming() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setAdditionalInstructions(CodeableConceptDt theAdditionalInstructions) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setAsNeeded(IDatatype theAsNeeded) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setDose(IDatatype theDose) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setMaxDosePerPeriod(RatioDt theMaxDosePerPeriod) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setMethod(CodeableConceptDt theMethod) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setRate(IDatatype theRate) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setRoute(CodeableConceptDt theRoute) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setSite(IDatatype theSite) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setText(StringDt theText) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setText(String theText) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public MedicationDispense.DosageInstruction setTiming(TimingDt theTiming) {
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
            // The text accessors throw too, since text is hidden by the profile and the block
            // carries no free-text instruction.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
