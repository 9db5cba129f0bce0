/*
 * Models a medication effectuation as a FHIR DSTU2 MedicationDispense profile with ten
 * extension-backed fields: inline prescription text, substitution flag, package quantity, size,
 * size text and number, creator, creation time, HTML payload and a deletable flag. Some inherited
 * children are redeclared with narrower cardinality or types, and others are removed with max 0.
 * The fields are reached only through the underscore-prefixed accessors, which create an empty
 * element on first read; the overridden inherited MedicationDispense accessors each throw
 * UnsupportedOperationException. setValuesFromMap fills the fields from a map parsed from JSON,
 * and getFieldValuesForSearchParam turns one field into strings for search matching. Equality and
 * hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationEffectuation;
import com.privivio.cura.services.api.valuesets.FMKEffectuationMethodValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An external medication effectuation transfered from FMK.
 */
@ResourceDef(name = CuraIntMedicationEffectuationFHIR.FHIR_NAME, id = CuraIntMedicationEffectuationFHIR.FHIR_ID, profile = CuraIntMedicationEffectuationFHIR.FHIR_PROFILE)
@Description("An external medication effectuation transfered from FMK.")
public class CuraIntMedicationEffectuationFHIR extends ca.uhn.fhir.model.dstu2.resource.MedicationDispense implements CuraFhirResource, PatientAware {
    /**
     * The resource name is the base type's name, so instances are handled as MedicationDispense
     * resources, while FHIR_ID and FHIR_PROFILE mark them as this profile; the profile string is a
     * fixed prefix with FHIR_ID appended.
     */
    public static final String FHIR_NAME = "MedicationDispense";
    public static final String FHIR_ID = "CuraIntMedicationEffectuation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

	/**
	 * Search Parameter constant for authorizingPrescription
	 */
	public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";

	/**
	 * Search Parameter constant for identifier
	 */
	public static final String FIELD_IDENTIFIER = "identifier";

	/**
	 * Search Parameter constant for patient-reference
	 */
	public static final String FIELD_PATIENT = "patient";

	/**
	 * Search Parameter constant for medication-reference
	 */
	public static final String FIELD_MEDICATION = "medication";

	/**
	 * Search Parameter constant for type
	 */
	public static final String FIELD_TYPE = "type";

	/**
	 * Search Parameter constant for quantity
	 */
	public static final String FIELD_QUANTITY = "quantity";

	/**
	 * Search Parameter constant for whenHandedOver
	 */
	public static final String FIELD_WHENHANDEDOVER = "whenHandedOver";

    public static final String EXTURL_AUTHORIZINGINLINEPRESCRIPTION = "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription";
    public static final String FIELD_AUTHORIZINGINLINEPRESCRIPTION = "authorizingInlinePrescription";
    /**
     * Optional string extension; its search value is the element's toString text, which is dropped
     * when no text was set.
     */
    @Child(name = "authorizingInlinePrescription", min = 0, max = 1, type = StringDt.class)
    @Description(value = "The prescription related to the effectuation.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION, isModifier = false, definedLocally = false)
    protected StringDt ourAuthorizingInlinePrescription;
    public static final String EXTURL_SUBSTITUTIONFLAG = "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag";
    public static final String FIELD_SUBSTITUTIONFLAG = "substitutionFlag";
    /**
     * min 1 makes the flag required by the profile definition, but nothing in this class checks
     * it, and _getSubstitutionFlag returns an empty BooleanDt when none was set.
     */
    @Child(name = "substitutionFlag", min = 1, max = 1, type = BooleanDt.class)
    @Description(value = "Flag specifying whether this effectuation is a substitution for the ordered drug.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG, isModifier = false, definedLocally = false)
    protected BooleanDt ourSubstitutionFlag;
    public static final String EXTURL_PACKAGEQUANTITY = "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity";
    public static final String FIELD_PACKAGEQUANTITY = "packageQuantity";
    /**
     * Optional integer extension; in search an unset IntegerDt yields a null string, which
     * getFieldValuesForSearchParam filters out.
     */
    @Child(name = "packageQuantity", min = 0, max = 1, type = IntegerDt.class)
    @Description(value = "The number of packages in this effectuation", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY, isModifier = false, definedLocally = false)
    protected IntegerDt ourPackageQuantity;
    public static final String EXTURL_PACKAGESIZE = "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize";
    public static final String FIELD_PACKAGESIZE = "packageSize";
    /**
     * Holds the per-package unit count as a full QuantityDt, so search matches on the quantity's
     * toString form rather than on its number alone; packageSizeText carries the same size as free
     * text.
     */
    @Child(name = "packageSize", min = 0, max = 1, type = QuantityDt.class)
    @Description(value = "The number of 'unit' (pills) in each package", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE, isModifier = false, definedLocally = false)
    protected QuantityDt ourPackageSize;
    public static final String EXTURL_PACKAGESIZETEXT = "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText";
    public static final String FIELD_PACKAGESIZETEXT = "packageSizeText";
    @Child(name = "packageSizeText", min = 0, max = 1, type = StringDt.class)
    @Description(value = "The size of the package described in text.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT, isModifier = false, definedLocally = false)
    protected StringDt ourPackageSizeText;
    public static final String EXTURL_PACKAGENUMBER = "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber";
    public static final String FIELD_PACKAGENUMBER = "packageNumber";
    /**
     * Optional integer extension read through _getPackageNumber; in search it behaves like
     * packageQuantity.
     */
    @Child(name = "packageNumber", min = 0, max = 1, type = IntegerDt.class)
    @Description(value = "The number of the effectuated medication package.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER, isModifier = false, definedLocally = false)
    protected IntegerDt ourPackageNumber;
    public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy";
    public static final String FIELD_CREATEDBY = "createdBy";
    /**
     * Free-text extension naming the creator; stored and searched as plain text with no parsing.
     */
    @Child(name = "createdBy", min = 0, max = 1, type = StringDt.class)
    @Description(value = "Information about the organization that created the effectuation on FMK.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY, isModifier = false, definedLocally = false)
    protected StringDt ourCreatedBy;
    public static final String EXTURL_CREATED = "http://curafhir.dk/x/CuraIntMedicationEffectuation/created";
    public static final String FIELD_CREATED = "created";
    /**
     * Creation time as a DateTimeDt; search uses getValueAsString, so the text keeps whatever
     * precision the value was stored with.
     */
    @Child(name = "created", min = 0, max = 1, type = DateTimeDt.class)
    @Description(value = "The time of creating the effectuation.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_CREATED, isModifier = false, definedLocally = false)
    protected DateTimeDt ourCreated;

    public static final String EXTURL_PAYLOAD = "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload";
    public static final String FIELD_PAYLOAD = "payload";
    /**
     * Required (min 1) string extension that carries HTML detail as raw text; no markup check is
     * done here.
     */
    @Child(name = "payload", min = 1, max = 1, type = StringDt.class)
    @Description(value = "Details about the effectuation in HTML.", shortDefinition = "")
    @Extension(url = CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD, isModifier = false, definedLocally = false)
    protected StringDt ourPayload;

    public static final String EXTURL_DELETABLE = "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable";
    public static final String FIELD_DELETABLE = "deletable";
    /**
     * Optional flag; the class only stores and returns it and computes nothing from the creator or
     * the creation time.
     */
    @Child(name = "deletable", min = 0, max = 1, type = BooleanDt.class)
    @Description(value = "Effectuations created by the municipality self and effectuations created within the " +
            "last 24 hours are deletable true otherwise false", shortDefinition = "")
    @Extension(url = EXTURL_DELETABLE, isModifier = false, definedLocally = false)
    protected BooleanDt ourDeletable;

    // Inherited elements that are not used by this profile
    @Child(name = "daysSupply", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDaysSupply;

    /**
     * As with daysSupply above, order -2 makes this field replace the parent's child of the same
     * name and max 0 removes destination from the profile; the inherited getter and setter for it
     * throw.
     */
    @Child(name = "destination", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDestination;

    /**
     * dispenser is removed the same way; getDispenser and setDispenser throw.
     */
    @Child(name = "dispenser", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDispenser;

    /**
     * dosageInstruction is removed; both add forms, the list setter and
     * getDosageInstructionFirstRep throw.
     */
    @Child(name = "dosageInstruction", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDosageInstruction;

    /**
     * note is removed; both setNote forms, getNote and getNoteElement throw.
     */
    @Child(name = "note", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourNote;

    /**
     * receiver is removed; addReceiver, getReceiver and setReceiver throw.
     */
    @Child(name = "receiver", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourReceiver;

    /**
     * status is removed, so neither the enum nor the BoundCodeDt setter is available and getStatus
     * throws.
     */
    @Child(name = "status", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourStatus;

    /**
     * substitution is removed; the boolean substitutionFlag extension is used in its place.
     */
    @Child(name = "substitution", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourSubstitution;

    /**
     * whenPrepared is removed; every whenPrepared setter and getter throws.
     */
    @Child(name = "whenPrepared", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourWhenPrepared;

    //Functional required
    @Child(name = "patient", min = 1, max = 1, order = -2, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "who.focus", value = "A link to a resource representing the person to whom the medication will be given.")
    protected ResourceReferenceDt ourPatient;

    /**
     * Replaces the parent's identifier and raises its minimum to 1; search renders it as
     * system|value.
     */
    @Child(name = "identifier", min = 1, max = 1, order = -2, type = IdentifierDt.class)
    @Description(shortDefinition = "id", value = "Identifier assigned by the dispensing facility - this is an identifier assigned outside FHIR.")
    protected IdentifierDt ourIdentifier;

    /**
     * In the base type this element is a list, as the List-typed getter and setter overrides show;
     * here it is a single optional reference limited to CuraIntMedicationOrderFHIR.
     */
    @Child(name = "authorizingPrescription", min = 0, max = 1, order = -2, type = CuraIntMedicationOrderFHIR.class)
    @Description(shortDefinition = "", value = "Indicates the medication order that is being dispensed against.")
    protected ResourceReferenceDt ourAuthorizingPrescription;

    /**
     * Codes are bound to FMKEffectuationMethodValueSet through its VALUESET_BINDER, both in the
     * lazy getter and in parsing.
     */
    @Child(name = "type", min = 0, max = 1, order = -2, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Indicates the type of dispensing event that is performed. For example, Trial Fill, Completion of Trial, Partial Fill, Emergency Fill, Samples, etc.")
    protected BoundCodeableConceptDt<FMKEffectuationMethodValueSet> ourType;

    /**
     * Dispensed amount with unit; search matches on the SimpleQuantityDt's toString form.
     */
    @Child(name = "quantity", min = 0, max = 1, order = -2, type = SimpleQuantityDt.class)
    @Description(shortDefinition = "", value = "The amount of medication that has been dispensed. Includes unit of measure.")
    protected SimpleQuantityDt ourQuantity;

    /**
     * Declared as IDatatype, yet every assignment in this class stores a ResourceReferenceDt,
     * which the casts in _getMedication and in search rely on; the allowed target is
     * CuraIntMedicationFHIR.
     */
    @Child(name = "medication", min = 1, max = 1, order = -2, type = {CuraIntMedicationFHIR.class})
    @Description(shortDefinition = "", value = "Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.")
    protected IDatatype ourMedication;

    /**
     * Required hand-over time; search uses the DateTimeDt's string value.
     */
    @Child(name = "whenHandedOver", min = 1, max = 1, order = -2, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time the dispensed product was provided to the patient or their representative.")
    protected DateTimeDt ourWhenHandedOver;

    @Override
    public boolean isEmpty() {
        // The resource is empty only when the inherited children and every field listed here are
        // empty; ElementUtil counts a null field and an element without a value alike, so a field
        // created by a lazy getter but never set keeps it empty. A new field must be added here
        // and in getAllPopulatedChildElementsOfType.
        return super.isEmpty() && ElementUtil.isEmpty(ourAuthorizingInlinePrescription,
                ourSubstitutionFlag,
                ourPackageQuantity,
                ourPackageSize,
                ourPackageSizeText,
                ourPackageNumber,
                ourCreatedBy,
                ourCreated,
                ourPayload,
                ourDeletable,
                //Functional required
                ourIdentifier,
                ourPatient,
                ourAuthorizingPrescription,
                ourType,
                ourQuantity,
                ourMedication,
                ourWhenHandedOver
        );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Gathers populated elements of the requested type from the fields listed here only, since
        // the parent's version is not called.
        return ElementUtil.allPopulatedChildElements(theType,
                ourAuthorizingInlinePrescription,
                ourSubstitutionFlag,
                ourPackageQuantity,
                ourPackageSize,
                ourPackageSizeText,
                ourPackageNumber,
                ourCreatedBy,
                ourCreated,
                ourPayload,
                ourDeletable,
                //Functional required
                ourIdentifier,
                ourPatient,
                ourAuthorizingPrescription,
                ourType,
                ourQuantity,
                ourMedication,
                ourWhenHandedOver);
    }

    //custom
    public StringDt _getAuthorizingInlinePrescription() {
        // Creates and keeps an empty StringDt on first read, so a caller can set a value on the
        // returned element directly; after such a read the field is non-null even though it holds
        // no value.
        if (ourAuthorizingInlinePrescription == null) {
            ourAuthorizingInlinePrescription = new StringDt();
        }
        return ourAuthorizingInlinePrescription;
    }

    /**
     * Stores the argument as is, null included; a later _get call then creates a fresh empty
     * element. Returns this for chaining.
     */
    public CuraIntMedicationEffectuationFHIR _setAuthorizingInlinePrescription(StringDt theValue) {
        ourAuthorizingInlinePrescription = theValue;
        return this;
    }

    public BooleanDt _getSubstitutionFlag() {
        // Lazy creation means this getter never returns null; an unset flag reads as a BooleanDt
        // whose value is null, not false.
        if (ourSubstitutionFlag == null) {
            ourSubstitutionFlag = new BooleanDt();
        }
        return ourSubstitutionFlag;
    }

    /**
     * Replaces the whole element rather than its value, so an element obtained earlier from
     * _getSubstitutionFlag is no longer attached.
     */
    public CuraIntMedicationEffectuationFHIR _setSubstitutionFlag(BooleanDt theValue) {
        ourSubstitutionFlag = theValue;
        return this;
    }

    public IntegerDt _getPackageQuantity() {
        // Same lazy pattern: an IntegerDt with no value until one is set.
        if (ourPackageQuantity == null) {
            ourPackageQuantity = new IntegerDt();
        }
        return ourPackageQuantity;
    }

    public CuraIntMedicationEffectuationFHIR _setPackageQuantity(IntegerDt theValue) {
        ourPackageQuantity = theValue;
        return this;
    }

    public QuantityDt _getPackageSize() {
        // Creates an empty QuantityDt; value, unit and system are all unset until filled.
        if (ourPackageSize == null) {
            ourPackageSize = new QuantityDt();
        }
        return ourPackageSize;
    }

    public CuraIntMedicationEffectuationFHIR _setPackageSize(QuantityDt theValue) {
        ourPackageSize = theValue;
        return this;
    }

    public StringDt _getPackageSizeText() {
        // Same lazy pattern as the other string extensions.
        if (ourPackageSizeText == null) {
            ourPackageSizeText = new StringDt();
        }
        return ourPackageSizeText;
    }

    public CuraIntMedicationEffectuationFHIR _setPackageSizeText(StringDt theValue) {
        ourPackageSizeText = theValue;
        return this;
    }

    public IntegerDt _getPackageNumber() {
        // Same lazy pattern; a read alone does not give a number.
        if (ourPackageNumber == null) {
            ourPackageNumber = new IntegerDt();
        }
        return ourPackageNumber;
    }

    public CuraIntMedicationEffectuationFHIR _setPackageNumber(IntegerDt theValue) {
        ourPackageNumber = theValue;
        return this;
    }

    public StringDt _getCreatedBy() {
        // Same lazy pattern for the creator text.
        if (ourCreatedBy == null) {
            ourCreatedBy = new StringDt();
        }
        return ourCreatedBy;
    }

    public CuraIntMedicationEffectuationFHIR _setCreatedBy(StringDt theValue) {
        ourCreatedBy = theValue;
        return this;
    }

    public DateTimeDt _getCreated() {
        // Creates an empty DateTimeDt with no date and no precision set.
        if (ourCreated == null) {
            ourCreated = new DateTimeDt();
        }
        return ourCreated;
    }

    public CuraIntMedicationEffectuationFHIR _setCreated(DateTimeDt theValue) {
        ourCreated = theValue;
        return this;
    }

    public StringDt _getPayload() {
        // Same lazy pattern; the payload has no default HTML.
        if (ourPayload == null)
            ourPayload = new StringDt();
        return ourPayload;
    }

    public CuraIntMedicationEffectuationFHIR _setPayload(StringDt theValue) {
        ourPayload = theValue;
        return this;
    }

    public BooleanDt _getDeletable() {
        // Same lazy pattern; an unset deletable flag reads as a null value, not false.
        if (ourDeletable == null)
            ourDeletable = new BooleanDt();
        return ourDeletable;
    }

    public CuraIntMedicationEffectuationFHIR _setDeletable(BooleanDt theValue) {
        ourDeletable = theValue;
        return this;
    }

    //Functional required
    public IdentifierDt _getIdentifier() {
        // Replacement for the inherited getIdentifier, which throws; creates an empty IdentifierDt
        // on first read.
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraIntMedicationEffectuationFHIR _setIdentifier(IdentifierDt identifier) {
        this.ourIdentifier = identifier;
        return this;
    }

    /**
     * Replacement for the inherited getPatient, which throws; getPatientReference and
     * setPatientReference also go through this getter.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null)
            ourPatient = new ResourceReferenceDt();
        return ourPatient;
    }

    public CuraIntMedicationEffectuationFHIR _setPatient(ResourceReferenceDt patient) {
        this.ourPatient = patient;
        return this;
    }

    /**
     * Single-reference replacement for the inherited list accessors, which throw.
     */
    public ResourceReferenceDt _getAuthorizingPrescription() {
        if (ourAuthorizingPrescription == null) {
            ourAuthorizingPrescription = new ResourceReferenceDt();
        }

        return ourAuthorizingPrescription;
    }

    public CuraIntMedicationEffectuationFHIR _setAuthorizingPrescription(ResourceReferenceDt authorizingPrescription) {
        this.ourAuthorizingPrescription = authorizingPrescription;
        return this;
    }

    public BoundCodeableConceptDt<FMKEffectuationMethodValueSet> _getType() {
        if (ourType == null) {
            // The binder passed here ties the new concept to the value set, matching what
            // setValuesFromMap builds for parsed data.
            ourType = new BoundCodeableConceptDt<FMKEffectuationMethodValueSet>(FMKEffectuationMethodValueSet.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraIntMedicationEffectuationFHIR _setType(BoundCodeableConceptDt<FMKEffectuationMethodValueSet> type) {
        this.ourType = type;
        return this;
    }

    /**
     * Replacement for the inherited getQuantity, which throws.
     */
    public SimpleQuantityDt _getQuantity() {
        if (ourQuantity == null) {
            ourQuantity = new SimpleQuantityDt();
        }
        return ourQuantity;
    }

    public CuraIntMedicationEffectuationFHIR _setQuantity(SimpleQuantityDt theValue) {
        this.ourQuantity = theValue;
        return this;
    }

    public ResourceReferenceDt _getMedication() {
        if (ourMedication == null) {
            // Creates a ResourceReferenceDt, not just any IDatatype, so the cast below always
            // holds for values created or set in this class.
            ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourMedication;
    }

    /**
     * Accepts only ResourceReferenceDt, which keeps ourMedication castable where _getMedication
     * and the search code read it.
     */
    public CuraIntMedicationEffectuationFHIR _setMedication(ResourceReferenceDt theValue) {
        ourMedication = theValue;
        return this;
    }

    /**
     * Replacement for the inherited getWhenHandedOver, getWhenHandedOverElement and setter forms,
     * which throw.
     */
    public DateTimeDt _getWhenHandedOver() {
        if (ourWhenHandedOver == null) {
            ourWhenHandedOver = new DateTimeDt();
        }
        return ourWhenHandedOver;
    }

    public CuraIntMedicationEffectuationFHIR _setWhenHandedOver(DateTimeDt theValue) {
        this.ourWhenHandedOver = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValuesFromJsonMap) {
        // Id and contained resources are set first; the search code later reads the id for the
        // "_id" field.
        setId(ValueFromObjectUtil.getIdFromObject(theValuesFromJsonMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(theValuesFromJsonMap.get("contained")));

        // When the map has no "extension" entry, each extension step below passes null in place of
        // the looked-up collection and never casts the entry.
        boolean isAtExtensions = theValuesFromJsonMap.get("extension") != null;

        //Extensions
        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION) : null, CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION, 1);
        // The extension entry is a MultiValuedMap keyed by extension URL; the collection for this
        // URL goes to validateMaxSizeOfList with limit 1, then only its first value, taken with
        // iterator().next(), is converted to StringDt. A map without this key gives null.
        ourAuthorizingInlinePrescription = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG) : null, CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG, 1);
        // Same two steps for the boolean flag; the min 1 rule from the field's definition is not
        // checked in these lines.
        ourSubstitutionFlag = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY) : null, CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY, 1);
        ourPackageQuantity = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY)).iterator().next() : null, IntegerDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE) : null, CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE, 1);
        // The first packageSize value is converted to a QuantityDt, the only composite type among
        // these extensions.
        ourPackageSize = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE)).iterator().next() : null, QuantityDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT) : null, CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT, 1);
        ourPackageSizeText = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER) : null, CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER, 1);
        ourPackageNumber = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER)).iterator().next() : null, IntegerDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY) : null, CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY, 1);
        ourCreatedBy = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_CREATED) : null, CuraIntMedicationEffectuationFHIR.EXTURL_CREATED, 1);
        // The created value is converted to a DateTimeDt.
        ourCreated = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_CREATED)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_CREATED)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD) : null, CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD, 1);
        // Payload text is read like the other string extensions, without any HTML handling.
        ourPayload = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(isAtExtensions ? ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_DELETABLE) : null, CuraIntMedicationEffectuationFHIR.EXTURL_DELETABLE, 1);
        // The last known extension; its URL is also the last entry in the list given to
        // handleUnknownExtensions.
        ourDeletable = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (isAtExtensions && ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).containsKey(CuraIntMedicationEffectuationFHIR.EXTURL_DELETABLE)) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValuesFromJsonMap.get("extension")).get(CuraIntMedicationEffectuationFHIR.EXTURL_DELETABLE)).iterator().next() : null, BooleanDt.class, this);

        //Functional required

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("identifier"), "identifier", 1);
        // Core elements arrive as one object or as a list; the raw value goes to
        // validateMaxSizeOfList with limit 1, and for a list only element 0 is converted. A
        // one-item list and a bare object therefore give the same IdentifierDt.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("identifier") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("identifier")).get(0) : theValuesFromJsonMap.get("identifier"), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("patient"), "patient", 1);
        // The patient reference is read the same way; getPatientReference and setPatientReference
        // later work on this field.
        this.ourPatient = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("patient") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("patient")).get(0) : theValuesFromJsonMap.get("patient"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("authorizingPrescription"), "authorizingPrescription", 1);
        // Kept as one reference, whereas the base type allows a list of prescriptions.
        this.ourAuthorizingPrescription = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("authorizingPrescription") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("authorizingPrescription")).get(0) : theValuesFromJsonMap.get("authorizingPrescription"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("type"), "type", 1);
        // Uses the bound-concept helper with the value set binder instead of getValueFromObject,
        // and passes neither the map nor this.
        this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept((theValuesFromJsonMap.get("type") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("type")).get(0) : theValuesFromJsonMap.get("type"), FMKEffectuationMethodValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("quantity"), "quantity", 1);

        // The quantity is converted to a SimpleQuantityDt; a list is cut to its first entry as
        // above.
        this.ourQuantity = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("quantity") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("quantity")).get(0) : theValuesFromJsonMap.get("quantity"), SimpleQuantityDt.class, this);

        // On a new resource ourMedication is null here, so "medicationReference" is read first; if
        // the object already held a medication, both branches are skipped and the old reference
        // stays.
        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("medicationReference"), "medicationReference", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("medicationReference") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("medicationReference")).get(0) : theValuesFromJsonMap.get("medicationReference"), ResourceReferenceDt.class, this);
        }

        // Falls back to a plain "medication" key only when "medicationReference" left the field
        // null; with both keys present and the first one converting to a value, "medication" is
        // ignored.
        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("medication"), "medication", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap, (theValuesFromJsonMap.get("medication") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("medication")).get(0) : theValuesFromJsonMap.get("medication"), ResourceReferenceDt.class, this);
        }

        ValueFromObjectUtil.validateMaxSizeOfList(theValuesFromJsonMap.get("whenHandedOver"), "whenHandedOver", 1);
        // The hand-over time is read last among the core elements, in the same
        // single-or-first-of-list way.
        this.ourWhenHandedOver = ValueFromObjectUtil.getValueFromObject(theValuesFromJsonMap,  (theValuesFromJsonMap.get("whenHandedOver") instanceof List) ? ((List<Object>) theValuesFromJsonMap.get("whenHandedOver")).get(0) : theValuesFromJsonMap.get("whenHandedOver"), DateTimeDt.class, this);

        // Runs after all fields are read; the list holds the ten extension URLs this class maps to
        // fields, so the helper can tell them from any other extensions in the map.
        ValueFromObjectUtil.handleUnknownExtensions(
                this,
                this,
                Arrays.asList(

                        //Extensions
                        CuraIntMedicationEffectuationFHIR.EXTURL_AUTHORIZINGINLINEPRESCRIPTION,
                        CuraIntMedicationEffectuationFHIR.EXTURL_SUBSTITUTIONFLAG,
                        CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGEQUANTITY,
                        CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZE,
                        CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGESIZETEXT,
                        CuraIntMedicationEffectuationFHIR.EXTURL_PACKAGENUMBER,
                        CuraIntMedicationEffectuationFHIR.EXTURL_CREATEDBY,
                        CuraIntMedicationEffectuationFHIR.EXTURL_CREATED,
                        CuraIntMedicationEffectuationFHIR.EXTURL_PAYLOAD,
                        CuraIntMedicationEffectuationFHIR.EXTURL_DELETABLE
                ),
                theValuesFromJsonMap
        );
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so on a resource with no patient this creates an empty
        // ResourceReferenceDt and returns its empty reference id rather than null.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt theReference) {
        // Sets only the id inside the patient reference, creating the reference first if needed;
        // any other data already in that reference is kept.
        _getPatient().setReference(theReference);
    }

    /**
     * Returns the string forms of one field for search matching: getValueAsString for booleans,
     * integers and dates, toString for strings and quantities, the reference id for references,
     * and system|code for the identifier and codings. An unknown field name matches no case and
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParamField) {
        // A new list is built on each call, so callers may change it.
        List<String> list = new ArrayList<String>();
        switch (theSearchParamField) {
            case CuraIntMedicationEffectuationFHIR.FIELD_SUBSTITUTIONFLAG:
                if (this.ourSubstitutionFlag != null) {
                    list.add(ourSubstitutionFlag.getValueAsString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_PACKAGEQUANTITY:
                if (this.ourPackageQuantity != null) {
                    list.add(ourPackageQuantity.getValueAsString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_PACKAGESIZE:
                if (this.ourPackageSize != null) {
                    list.add(ourPackageSize.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_PACKAGESIZETEXT:
                if (this.ourPackageSizeText != null) {
                    list.add(ourPackageSizeText.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_PACKAGENUMBER:
                if (this.ourPackageNumber != null) {
                    list.add(ourPackageNumber.getValueAsString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_CREATEDBY:
                if (this.ourCreatedBy != null) {
                    list.add(ourCreatedBy.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_CREATED:
                if (this.ourCreated != null) {
                    list.add(ourCreated.getValueAsString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_AUTHORIZINGINLINEPRESCRIPTION:
                if (this.ourAuthorizingInlinePrescription != null) {
                    list.add(ourAuthorizingInlinePrescription.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_PAYLOAD:
                if (this.ourPayload != null) {
                    list.add(ourPayload.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_DELETABLE:
                if (this.ourDeletable != null) {
                    list.add(ourDeletable.getValueAsString());
                }
                break;

            case CuraIntMedicationEffectuationFHIR.FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    // Joins system and value with a bar; for system "s" and value "v" the result
                    // is "s|v".
                    list.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            // "subject" is an alias: it falls through to the patient case and returns the same
            // reference id.
            case "subject":
            case CuraIntMedicationEffectuationFHIR.FIELD_PATIENT:
                if (this.ourPatient != null) {
                    list.add(ourPatient.getReference().getValue());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_AUTHORIZINGPRESCRIPTION:
                if (this.ourAuthorizingPrescription != null) {
                    list.add(ourAuthorizingPrescription.getReference().getValue());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_TYPE:
                // Adds one entry per coding; for system "s" and code "c" it adds "s|c". When the
                // system is null, "|c" is added as well, so a search on the bare-code form also
                // matches.
                if (this.ourType != null && !this.ourType.getCoding().isEmpty()) {
                    for (CodingDt coding : this.ourType.getCoding()) {
                        String system = coding.getSystem();
                        list.add(system + "|" + coding.getCode());

                        if (system == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_QUANTITY:
                if (this.ourQuantity != null) {
                    list.add(ourQuantity.toString());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_MEDICATION:
                if (this.ourMedication != null) {
                    // The cast holds because only ResourceReferenceDt values are stored in
                    // ourMedication.
                    list.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
                }
                break;
            case CuraIntMedicationEffectuationFHIR.FIELD_WHENHANDEDOVER:
                if (this.ourWhenHandedOver != null) {
                    list.add(ourWhenHandedOver.getValueAsString());
                }
                break;
            case "_id":
                // "_id" gives the resource id's value only when an id is set.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
        }

        // Drops the values of fields that exist but hold nothing: a BooleanDt created by
        // _getDeletable and never set yields null, and so does an empty reference id. Only exact
        // null, "null" and "" entries are removed, so joined strings such as "null|c" stay.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    //Deprecated method

    @Deprecated
    @Override
    public ResourceReferenceDt addAuthorizingPrescription() {
        // Like every deprecated override below, this inherited accessor throws
        // UnsupportedOperationException, so callers must use the single-reference
        // _getAuthorizingPrescription and _setAuthorizingPrescription.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt addReceiver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDestination() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifier() {
        // Use _getIdentifier instead; the field read by the base getter is never filled by this
        // class.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getMedication() {
        // Use _getMedication, which returns the reference as ResourceReferenceDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getType() {
        // Use _getType, which returns the concept bound to the value set.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense addDosageInstruction(DosageInstruction theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setAuthorizingPrescription(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDestination(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDosageInstruction(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getAuthorizingPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setMedication(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setReceiver(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() {
        // Use _getPatient or getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDaysSupply(SimpleQuantityDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDispenser(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setPatient(ResourceReferenceDt theValue) {
        // Use _setPatient or setPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setQuantity(SimpleQuantityDt theValue) {
        // Use _setQuantity.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setStatus(MedicationDispenseStatusEnum theValue) {
        // status is removed from the profile, so there is no replacement setter.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setSubstitution(Substitution theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOver(Date theDate, TemporalPrecisionEnum thePrecision) {
        // Use _setWhenHandedOver with a DateTimeDt that carries the date and precision.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOver(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOverWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenPrepared(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenPreparedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenPrepared(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Substitution getSubstitution() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getWhenHandedOverElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getWhenPreparedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getWhenHandedOver() {
        // Use _getWhenHandedOver and read the date from the returned element.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getWhenPrepared() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReceiver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public SimpleQuantityDt getDaysSupply() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDispenser() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public SimpleQuantityDt getQuantity() {
        // Use _getQuantity.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraIntMedicationEffectuation wrap() {
        // Builds a new wrapper around this instance on each call.
        return new CuraIntMedicationEffectuation(this);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, even when no id is set.
        if (this == o) return true;
        // getClass is compared, so an instance of a subclass never equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;
        // A resource without an id equals nothing but itself, so two unsaved resources with
        // identical content are unequal.
        if (getId().isEmpty()) {
            return false;
        }
        CuraIntMedicationEffectuationFHIR medicationEffectuationFHIR = (CuraIntMedicationEffectuationFHIR) o;

        // Only the ids are compared; two resources with the same id but different field values are
        // equal.
        return Objects.equals(getId(), medicationEffectuationFHIR.getId());
    }

    @Override
    public int hashCode() {
        // Derived from the id alone, which keeps it consistent with equals; changing the id after
        // adding the resource to a hash-based collection changes its hash, so the id should be set
        // first.
        return Objects.hashCode(getId());
    }
}
