/*
 * Models a dispensed-medication record as a HAPI FHIR DSTU2 MedicationDispense, extended with nine
 * extension children, and replaces six inherited children with fields of its own. Ten more
 * inherited children are declared with max 0 so they can never occur. Data comes in through
 * setValuesFromMap, which fills every field from a generic map. Callers then read or change it
 * through the underscore-prefixed lazy accessors, getFieldValuesForSearchParam turns single fields
 * into search strings, and wrap hands the instance to its wrapper type. The inherited accessors
 * that are overridden all throw, so every access has to go through the underscore methods.
 * Equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraManualConversionFactorDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the standard MedicationDispense type name, while id and profile carry this
 * profile's own identity, so serialized output keeps the base resource type and this class is told
 * apart by id and profile.
 */
@ResourceDef(name = CuraMedicationEffectuationFHIR.FHIR_NAME, id = CuraMedicationEffectuationFHIR.FHIR_ID, profile = CuraMedicationEffectuationFHIR.FHIR_PROFILE)
@Description(value = "A medication effectuation registered in Cura.")
public class CuraMedicationEffectuationFHIR extends ca.uhn.fhir.model.dstu2.resource.MedicationDispense implements CuraFhirResource, PatientAware {

    public static final String EXTURL_EXTERNALEFFECTUATIONIDENTIFIER = "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier";
    public static final String EXTURL_SUBSTITUTIONFLAG = "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag";
    public static final String EXTURL_EXTERNALEFFECTUATIONFLAG = "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag";
    public static final String EXTURL_PACKAGESIZE = "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize";
    public static final String EXTURL_PACKAGESIZETEXT = "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText";
    public static final String EXTURL_PACKAGEQUANTITY = "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity";
    public static final String EXTURL_DOSAGEBAGDISPENSED = "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed";
    public static final String EXTURL_MEDICATIONSTOCKITEM = "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem";
    public static final String EXTURL_MANUALCONVERSIONFACTOR = "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor";


    /**
     * Matches the base resource type name, so the resource keeps its standard type.
     */
    public static final String FHIR_NAME = "MedicationDispense";
    public static final String FHIR_ID = "CuraMedicationEffectuation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationEffectuation";

    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_RECEIVER = "receiver";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    public static final String FIELD_QUANTITY = "quantity";
    public static final String FIELD_WHENHANDEDOVER = "whenHandedOver";
    public static final String FIELD_EXTERNALEFFECTUATIONIDENTIFIER = "externalEffectuationIdentifier";
    public static final String FIELD_SUBSTITUTIONFLAG = "substitutionFlag";
    public static final String FIELD_EXTERNALEFFECTUATIONFLAG = "externalEffectuationFlag";
    public static final String FIELD_PACKAGESIZE = "packageSize";
    public static final String FIELD_PACKAGESIZETEXT = "packageSizeText";
    public static final String FIELD_PACKAGEQUANTITY = "packageQuantity";
    public static final String FIELD_DOSAGEBAGDISPENSED = "dosageBagDispensed";
    public static final String FIELD_MEDICATIONSTOCKITEM = "medicationStockItem";
    /**
     * This name is 22 characters, so together with the following dot it forms the 23-character
     * prefix that getFieldValuesForSearchParam strips from the manualConversionFactor search keys.
     */
    public static final String FIELD_MANUALCONVERSIONFACTOR = "manualConversionFactor";


    /**
     * Optional and single-valued, with a max of 1. It is read from the extension map like every
     * other extension field, but its value is not changed anywhere in this class.
     */
    @Child(name = FIELD_SUBSTITUTIONFLAG, type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Not used in Cura, always set to false.")
    @Extension(url = EXTURL_SUBSTITUTIONFLAG, definedLocally = false, isModifier = false)
    protected BooleanDt ourSubstitutionFlag;

    /**
     * Number of packages. It is kept as an IntegerDt, so a missing value can be told apart from
     * zero.
     */
    @Child(name = FIELD_PACKAGEQUANTITY, type = IntegerDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The number of packages in this effectuation")
    @Extension(url = EXTURL_PACKAGEQUANTITY, definedLocally = false, isModifier = false)
    protected IntegerDt ourPackageQuantity;

    /**
     * Package size as a full QuantityDt. Search output for it uses toString() and not a plain
     * value string.
     */
    @Child(name = FIELD_PACKAGESIZE, type = QuantityDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The number of 'unit' (pills) in each package")
    @Extension(url = EXTURL_PACKAGESIZE, definedLocally = false, isModifier = false)
    protected QuantityDt ourPackageSize;


    /**
     * Free-text companion to packageSize, serialized as its own extension.
     */
    @Child(name = FIELD_PACKAGESIZETEXT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The size of the package described in text.")
    @Extension(url = EXTURL_PACKAGESIZETEXT, definedLocally = false, isModifier = false)
    protected StringDt ourPackageSizeText;

    /**
     * min = 1 marks this extension as required in the profile. setValuesFromMap does not itself
     * reject a map that lacks it; the field may simply stay unset.
     */
    @Child(name = FIELD_EXTERNALEFFECTUATIONFLAG, type = BooleanDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "A flag indicating whether the effectuation is transferred from FMK or created locally in Cura.")
    @Extension(url = EXTURL_EXTERNALEFFECTUATIONFLAG, definedLocally = false, isModifier = false)
    protected BooleanDt ourExternalEffectuationFlag;

    /**
     * Identifier from outside this model. For search it is rendered as "system|value".
     */
    @Child(name = FIELD_EXTERNALEFFECTUATIONIDENTIFIER, type = IdentifierDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Identifier assigned by the dispensing facility - this is an identifier assigned outside FHIR.")
    @Extension(url = EXTURL_EXTERNALEFFECTUATIONIDENTIFIER, definedLocally = false, isModifier = false)
    protected IdentifierDt ourExternalEffectuationIdentifier;

    /**
     * Required flag (min = 1), read like every other extension from the multimap under its URL.
     */
    @Child(name = FIELD_DOSAGEBAGDISPENSED, type = BooleanDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "A boolean indicating whether the effectuation is transferred or created related to a dosage dispensed prescription.")
    @Extension(url = EXTURL_DOSAGEBAGDISPENSED, definedLocally = false, isModifier = false)
    protected BooleanDt ourDosageBagDispensed;

    @Child(name = FIELD_MEDICATIONSTOCKITEM, type = MedicationStockItemFHIR.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Reference to the medication stock item if effectuation is created from stock item.")
    @Extension(url = EXTURL_MEDICATIONSTOCKITEM, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourMedicationStockItem;

    /**
     * Composite datatype with its own getFieldValuesForSearchParam. This class hands the three
     * dotted sub-keys to it.
     */
    @Child(name = FIELD_MANUALCONVERSIONFACTOR, type = CuraManualConversionFactorDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A factor specified manually to calculate the conversion from the related medication order to the effecutation.")
    @Extension(url = EXTURL_MANUALCONVERSIONFACTOR, definedLocally = false, isModifier = false)
    protected CuraManualConversionFactorDt ourManualConversionFactor;

    /**
     * order = -2 is the value of Child.REPLACE_PARENT, so this field takes the place of the
     * inherited "status" child. modifier = true keeps it marked as a modifier element.
     */
    @Child(order = -2, name = FIELD_STATUS, min = 1, max = 1, type = CodeDt.class, modifier = true)
    @Description(shortDefinition = "status", value = "A code specifying the state of the set of dispense events.")
    protected BoundCodeDt<MedicationDispenseStatusEnum> ourStatus;

    /**
     * Unbounded list of references to CuraMedicationOrderFHIR. It is the only child read without a
     * size check in setValuesFromMap, which fits its unlimited max.
     */
    @Child(order = -2, name = FIELD_AUTHORIZINGPRESCRIPTION, min = 0, max = Child.MAX_UNLIMITED, type = {CuraMedicationOrderFHIR.class})
    @Description(shortDefinition = "", value = "Indicates the medication order that is being dispensed against. Will be empty if the effectuation is created from stock item.")
    protected List<ResourceReferenceDt> ourAuthorizingPrescription;

    /**
     * Dispensed amount. It replaces the inherited quantity, whose own accessors now throw.
     */
    @Child(order = -2, name = FIELD_QUANTITY, min = 0, max = 1, type = SimpleQuantityDt.class)
    @Description(shortDefinition = "", value = "The amount of medication that has been dispensed. Includes unit of measure.")
    protected SimpleQuantityDt ourQuantity;

    @Child(order = -2, name = FIELD_MEDICATION, min = 1, max = 1, type = {CuraMedicationFHIR.class})
    @Description(shortDefinition = "", value = "Identifies the medication being administered. This is either a link to a resource"
            + " representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.")
    protected IDatatype ourMedication;

    /**
     * Required hand-over time, serialized as a DateTimeDt.
     */
    @Child(order = -2, name = FIELD_WHENHANDEDOVER, min = 1, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time the dispensed product was provided to the patient or their representative.")
    protected DateTimeDt ourWhenHandedOver;

    /**
     * Single reference to a CuraCitizenFHIR. It replaces the inherited receiver list and is also
     * the reference exposed through getPatientReference.
     */
    @Child(order = -2, name = FIELD_RECEIVER, min = 0, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "A link to a resource representing the person to whom the medication will be given. Should only be set if the effectuation is not created from organizational stock item.")
    protected ResourceReferenceDt ourReceiver;


    // Parent elements that are not allowed in this profile
    @Child(order = -2, name = "whenPrepared", min = 0, max = 0)
    @Deprecated
    protected IElement ourWhenPrepared;

    /**
     * Each of these placeholders pairs max = 0 with order -2, so the inherited element of that
     * name is swapped for one that may not occur at all. Nothing in this class ever assigns these
     * fields, which is why isEmpty and getAllPopulatedChildElementsOfType leave them out.
     */
    @Child(order = -2, name = "type", min = 0, max = 0)
    @Deprecated
    protected IElement ourType;

    @Child(order = -2, name = "dispenser", min = 0, max = 0)
    @Deprecated
    protected IElement ourDispenser;

    @Child(order = -2, name = "patient", min = 0, max = 0)
    @Deprecated
    protected IElement ourPatient;

    @Child(order = -2, name = "note", min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;

    @Child(order = -2, name = "substitution", min = 0, max = 0)
    @Deprecated
    protected IElement ourSubstitution;

    @Child(order = -2, name = "dosageInstruction", min = 0, max = 0)
    @Deprecated
    protected IElement ourDosageInstruction;

    @Child(order = -2, name = "destination", min = 0, max = 0)
    @Deprecated
    protected IElement ourDestination;

    @Child(order = -2, name = "daysSupply", min = 0, max = 0)
    @Deprecated
    protected IElement ourDaysSupply;

    @Child(order = -2, name = "identifier", min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Reports empty only if the superclass and all fifteen own children are empty.
     * ElementUtil.isEmpty counts null as empty, so an instance whose lazy getters were called but
     * which got no values still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        // Adding a new child field means listing it here and in getAllPopulatedChildElementsOfType
        // too; otherwise it is ignored by emptiness checks and element walks.
        return super.isEmpty() && ElementUtil.isEmpty(ourSubstitutionFlag, ourPackageQuantity, ourPackageSize, ourPackageSizeText, ourExternalEffectuationFlag, ourExternalEffectuationIdentifier, ourDosageBagDispensed, ourMedicationStockItem, ourManualConversionFactor, ourStatus, ourAuthorizingPrescription, ourQuantity, ourMedication, ourWhenHandedOver, ourReceiver);
    }

    /**
     * Unlike isEmpty, this does not consult the superclass. Only the fifteen fields listed are
     * walked for populated elements of the requested type.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Unchecked cast of the utility's result to the caller's element type.
        return (List<T>) (ElementUtil.allPopulatedChildElements(theType, ourSubstitutionFlag, ourPackageQuantity, ourPackageSize, ourPackageSizeText, ourExternalEffectuationFlag, ourExternalEffectuationIdentifier, ourDosageBagDispensed, ourMedicationStockItem, ourManualConversionFactor, ourStatus, ourAuthorizingPrescription, ourQuantity, ourMedication, ourWhenHandedOver, ourReceiver));
    }

    /**
     * Every underscore getter follows one lazy pattern: on first call it creates an empty datatype
     * and stores it, so the field is non-null from then on. After a call such as
     * _getSubstitutionFlag(), search for that field can yield a null or empty string, which the
     * final filter in getFieldValuesForSearchParam removes.
     */
    public BooleanDt _getSubstitutionFlag() {
        if (ourSubstitutionFlag == null) {
            ourSubstitutionFlag = new BooleanDt();
        }
        return ourSubstitutionFlag;
    }

    /**
     * Every underscore setter stores the given reference as is and returns this for chaining.
     * Passing null clears the field, and the next getter call creates a fresh empty value.
     */
    public CuraMedicationEffectuationFHIR _setSubstitutionFlag(BooleanDt the_substitutionFlag) {
        ourSubstitutionFlag = the_substitutionFlag;
        return this;
    }

    /**
     * Lazily creates an empty IntegerDt, so callers can set the package count on the returned
     * object directly.
     */
    public IntegerDt _getPackageQuantity() {
        if (ourPackageQuantity == null) {
            ourPackageQuantity = new IntegerDt();
        }
        return ourPackageQuantity;
    }

    public CuraMedicationEffectuationFHIR _setPackageQuantity(IntegerDt the_packageQuantity) {
        ourPackageQuantity = the_packageQuantity;
        return this;
    }

    /**
     * Returns the stored QuantityDt itself, so changes to value, unit or system on the result land
     * in this resource.
     */
    public QuantityDt _getPackageSize() {
        if (ourPackageSize == null) {
            ourPackageSize = new QuantityDt();
        }
        return ourPackageSize;
    }

    public CuraMedicationEffectuationFHIR _setPackageSize(QuantityDt the_packageSize) {
        ourPackageSize = the_packageSize;
        return this;
    }

    /**
     * Lazily created StringDt holding the package-size description.
     */
    public StringDt _getPackageSizeText() {
        if (ourPackageSizeText == null) {
            ourPackageSizeText = new StringDt();
        }
        return ourPackageSizeText;
    }

    public CuraMedicationEffectuationFHIR _setPackageSizeText(StringDt the_packageSizeText) {
        ourPackageSizeText = the_packageSizeText;
        return this;
    }

    /**
     * Lazily created flag. Its string form, "true" or "false", is what search compares.
     */
    public BooleanDt _getExternalEffectuationFlag() {
        if (ourExternalEffectuationFlag == null) {
            ourExternalEffectuationFlag = new BooleanDt();
        }
        return ourExternalEffectuationFlag;
    }

    public CuraMedicationEffectuationFHIR _setExternalEffectuationFlag(BooleanDt the_externalEffectuationFlag) {
        ourExternalEffectuationFlag = the_externalEffectuationFlag;
        return this;
    }

    /**
     * Changing system or value on the returned IdentifierDt changes what search reports as
     * "system|value".
     */
    public IdentifierDt _getExternalEffectuationIdentifier() {
        if (ourExternalEffectuationIdentifier == null) {
            ourExternalEffectuationIdentifier = new IdentifierDt();
        }
        return ourExternalEffectuationIdentifier;
    }

    public CuraMedicationEffectuationFHIR _setExternalEffectuationIdentifier(IdentifierDt the_externalEffectuationIdentifier) {
        ourExternalEffectuationIdentifier = the_externalEffectuationIdentifier;
        return this;
    }

    /**
     * Lazily created flag for the dosage-bag case.
     */
    public BooleanDt _getDosageBagDispensed() {
        if (ourDosageBagDispensed == null) {
            ourDosageBagDispensed = new BooleanDt();
        }
        return ourDosageBagDispensed;
    }

    public CuraMedicationEffectuationFHIR _setDosageBagDispensed(BooleanDt the_dosageBagDispensed) {
        ourDosageBagDispensed = the_dosageBagDispensed;
        return this;
    }

    /**
     * Returns an empty reference on first call. Its reference value stays unset until a caller
     * fills it.
     */
    public ResourceReferenceDt _getMedicationStockItem() {
        if (ourMedicationStockItem == null) {
            ourMedicationStockItem = new ResourceReferenceDt();
        }
        return ourMedicationStockItem;
    }

    public CuraMedicationEffectuationFHIR _setMedicationStockItem(ResourceReferenceDt the_medicationStockItem) {
        ourMedicationStockItem = the_medicationStockItem;
        return this;
    }

    /**
     * Lazily created composite. Its sub-fields are searched through the dotted
     * manualConversionFactor keys.
     */
    public CuraManualConversionFactorDt _getManualConversionFactor() {
        if (ourManualConversionFactor == null) {
            ourManualConversionFactor = new CuraManualConversionFactorDt();
        }
        return ourManualConversionFactor;
    }

    public CuraMedicationEffectuationFHIR _setManualConversionFactor(CuraManualConversionFactorDt the_manualConversionFactor) {
        ourManualConversionFactor = the_manualConversionFactor;
        return this;
    }

    /**
     * A new status is created with MedicationDispenseStatusEnum.VALUESET_BINDER, so its code stays
     * bound to that enum's value set.
     */
    public BoundCodeDt<MedicationDispenseStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<MedicationDispenseStatusEnum>(MedicationDispenseStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraMedicationEffectuationFHIR _setStatus(BoundCodeDt<MedicationDispenseStatusEnum> the_status) {
        ourStatus = the_status;
        return this;
    }

    /**
     * Returns the live list and not a copy, so adding or removing references changes this
     * resource. The setter likewise keeps the caller's list object.
     */
    public java.util.List<ResourceReferenceDt> _getAuthorizingPrescription() {
        if (ourAuthorizingPrescription == null) {
            ourAuthorizingPrescription = new java.util.ArrayList<ResourceReferenceDt>();
        }
        return ourAuthorizingPrescription;
    }

    public CuraMedicationEffectuationFHIR _setAuthorizingPrescription(java.util.List<ResourceReferenceDt> the_authorizingPrescription) {
        ourAuthorizingPrescription = the_authorizingPrescription;
        return this;
    }

    /**
     * Lazily created SimpleQuantityDt for the dispensed amount.
     */
    public SimpleQuantityDt _getQuantity() {
        if (ourQuantity == null) {
            ourQuantity = new SimpleQuantityDt();
        }
        return ourQuantity;
    }

    public CuraMedicationEffectuationFHIR _setQuantity(SimpleQuantityDt the_quantity) {
        ourQuantity = the_quantity;
        return this;
    }

    /**
     * If ourMedication ever held an IDatatype other than ResourceReferenceDt, this cast would
     * throw ClassCastException. The setter below only lets references in.
     */
    public ResourceReferenceDt _getMedication() {
        if (ourMedication == null) {
            ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourMedication;
    }

    public CuraMedicationEffectuationFHIR _setMedication(ResourceReferenceDt the_medication) {
        ourMedication = the_medication;
        return this;
    }

    /**
     * Lazily created DateTimeDt. Search uses its getValueAsString form.
     */
    public DateTimeDt _getWhenHandedOver() {
        if (ourWhenHandedOver == null) {
            ourWhenHandedOver = new DateTimeDt();
        }
        return ourWhenHandedOver;
    }

    public CuraMedicationEffectuationFHIR _setWhenHandedOver(DateTimeDt the_whenHandedOver) {
        ourWhenHandedOver = the_whenHandedOver;
        return this;
    }

    /**
     * Also used by getPatientReference and setPatientReference, so reading the patient reference
     * creates an empty receiver as a side effect.
     */
    public ResourceReferenceDt _getReceiver() {
        if (ourReceiver == null) {
            ourReceiver = new ResourceReferenceDt();
        }
        return ourReceiver;
    }

    public CuraMedicationEffectuationFHIR _setReceiver(ResourceReferenceDt the_receiver) {
        ourReceiver = the_receiver;
        return this;
    }

    /**
     * Fills the resource from a generic map in fixed steps: id, contained resources, the nine
     * extensions from the "extension" multimap, then the six base-like children from plain keys,
     * then unknown extensions. Every field except medication is overwritten unconditionally, even
     * when its key is missing.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is set first; equals and hashCode depend on it.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before any field is read. Each later getValueFromObject call
        // also receives this resource as its last argument.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Checked once. When the map has no "extension" entry, every extension check below gets
        // null and every extension field is read from a null source.
        boolean containsExtension = valueMap.get("extension") != null;

        // Each extension is read in two steps. First the collection stored under its URL is passed
        // to validateMaxSizeOfList with a limit of 1, so two values under one URL exceed the
        // limit. Then the first element is taken as the value source.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SUBSTITUTIONFLAG) : null, EXTURL_SUBSTITUTIONFLAG, 1);
        // The containsKey guard matters because a collections4 MultiValuedMap returns an empty
        // collection for a missing key, and iterator().next() on it would throw
        // NoSuchElementException. The cast to List assumes the multimap stores lists.
        this.ourSubstitutionFlag = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SUBSTITUTIONFLAG) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SUBSTITUTIONFLAG)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGEQUANTITY) : null, EXTURL_PACKAGEQUANTITY, 1);
        // Same pattern; the IntegerDt target class decides how the raw value is converted.
        this.ourPackageQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PACKAGEQUANTITY) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGEQUANTITY)).iterator().next() : null, IntegerDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGESIZE) : null, EXTURL_PACKAGESIZE, 1);
        // The package size is converted into a QuantityDt.
        this.ourPackageSize = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PACKAGESIZE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGESIZE)).iterator().next() : null, QuantityDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGESIZETEXT) : null, EXTURL_PACKAGESIZETEXT, 1);
        // The package-size text is converted into a StringDt.
        this.ourPackageSizeText = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PACKAGESIZETEXT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PACKAGESIZETEXT)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALEFFECTUATIONFLAG) : null, EXTURL_EXTERNALEFFECTUATIONFLAG, 1);
        // Read the same way even though the profile marks this flag as required.
        this.ourExternalEffectuationFlag = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXTERNALEFFECTUATIONFLAG) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALEFFECTUATIONFLAG)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALEFFECTUATIONIDENTIFIER) : null, EXTURL_EXTERNALEFFECTUATIONIDENTIFIER, 1);
        // Converted into an IdentifierDt; system and value both come from the single extension
        // entry.
        this.ourExternalEffectuationIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXTERNALEFFECTUATIONIDENTIFIER) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXTERNALEFFECTUATIONIDENTIFIER)).iterator().next() : null, IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGEBAGDISPENSED) : null, EXTURL_DOSAGEBAGDISPENSED, 1);
        // Dosage-bag flag, converted into a BooleanDt.
        this.ourDosageBagDispensed = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGEBAGDISPENSED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGEBAGDISPENSED)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MEDICATIONSTOCKITEM) : null, EXTURL_MEDICATIONSTOCKITEM, 1);
        // Read as a plain ResourceReferenceDt even though the @Child declaration names
        // MedicationStockItemFHIR as its type.
        this.ourMedicationStockItem = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MEDICATIONSTOCKITEM) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MEDICATIONSTOCKITEM)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MANUALCONVERSIONFACTOR) : null, EXTURL_MANUALCONVERSIONFACTOR, 1);
        // Converted into the composite CuraManualConversionFactorDt, which brings its own
        // sub-fields.
        this.ourManualConversionFactor = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_MANUALCONVERSIONFACTOR) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_MANUALCONVERSIONFACTOR)).iterator().next() : null, CuraManualConversionFactorDt.class, this);

        // Non-extension children sit under plain keys and may hold either a single object or a
        // list. The size check caps a list at one entry, and the read takes index 0 of a list, so
        // an empty list would throw IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // The status code is bound through the same value-set binder that _getStatus uses.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), MedicationDispenseStatusEnum.VALUESET_BINDER);

        // The whole value is converted into a list with no size check, matching the unbounded
        // authorizingPrescription child.
        this.ourAuthorizingPrescription = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("authorizingPrescription"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("quantity"), "quantity", 1);
        // Same single-or-list unwrapping as status, with a SimpleQuantityDt target.
        this.ourQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("quantity") instanceof List ? ((List) valueMap.get("quantity")).get(0) : valueMap.get("quantity"), SimpleQuantityDt.class, this);

        // Medication is tried under "medicationReference" first and then under "medication".
        // Because of the null guard, an instance that already holds a medication keeps it and both
        // keys are ignored; on a fresh instance a map with only "medication" falls through to the
        // second block.
        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
        }
        // Runs only if the previous block left ourMedication null, so "medicationReference" wins
        // when both keys are present.
        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medication"), "medication", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medication") instanceof List ? ((List) valueMap.get("medication")).get(0) : valueMap.get("medication"), ResourceReferenceDt.class, this);
        }

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("whenHandedOver"), "whenHandedOver", 1);
        // Hand-over time, unwrapped from a list if needed and converted into a DateTimeDt.
        this.ourWhenHandedOver = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("whenHandedOver") instanceof List ? ((List) valueMap.get("whenHandedOver")).get(0) : valueMap.get("whenHandedOver"), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("receiver"), "receiver", 1);
        // Receiver, read the same way. It also serves as the patient reference.
        this.ourReceiver = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("receiver") instanceof List ? ((List) valueMap.get("receiver")).get(0) : valueMap.get("receiver"), ResourceReferenceDt.class, this);

        // Runs last, with the nine URLs read above and the whole map. A new extension field needs
        // its URL added to this list as well as its own read block.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SUBSTITUTIONFLAG, EXTURL_PACKAGEQUANTITY, EXTURL_PACKAGESIZE, EXTURL_PACKAGESIZETEXT, EXTURL_EXTERNALEFFECTUATIONFLAG, EXTURL_EXTERNALEFFECTUATIONIDENTIFIER, EXTURL_DOSAGEBAGDISPENSED, EXTURL_MEDICATIONSTOCKITEM, EXTURL_MANUALCONVERSIONFACTOR), valueMap);
    }

    /**
     * Returns the IdDt of the receiver reference; the lazy getter creates an empty receiver if
     * none is set.
     */
    @Override
    public IdDt getPatientReference() {
        return _getReceiver().getReference();
    }

    /**
     * Writes into the receiver's reference and creates the receiver first if it is missing, so
     * this never fails on a null field.
     */
    @Override
    public void setPatientReference(IdDt the_patientReference) {
        _getReceiver().setReference(the_patientReference);
    }

    /**
     * Maps one search parameter name to the string values of the matching field. An unknown name,
     * an unset field or a field with only null or empty values gives an empty list. For example,
     * "status" on an instance whose status holds "completed" returns ["completed"].
     */
    public List<String> getFieldValuesForSearchParam(String the_param) {
        List<String> theReturn = new ArrayList<>();
        switch (the_param) {
            // Boolean extensions give "true" or "false" through getValueAsString. An unset value
            // gives null, which is filtered out at the end.
            case FIELD_SUBSTITUTIONFLAG: {
                if (ourSubstitutionFlag != null) {
                    theReturn.add(ourSubstitutionFlag.getValueAsString());
                }
                break;
            }
            case FIELD_PACKAGEQUANTITY: {
                if (ourPackageQuantity != null) {
                    theReturn.add(ourPackageQuantity.getValueAsString());
                }
                break;
            }
            // Uses the datatype's toString() and not a value string, so matching has to use the
            // same form.
            case FIELD_PACKAGESIZE: {
                if (ourPackageSize != null) {
                    theReturn.add(ourPackageSize.toString());
                }
                break;
            }
            case FIELD_PACKAGESIZETEXT: {
                if (ourPackageSizeText != null) {
                    theReturn.add(ourPackageSizeText.toString());
                }
                break;
            }
            case FIELD_EXTERNALEFFECTUATIONFLAG: {
                if (ourExternalEffectuationFlag != null) {
                    theReturn.add(ourExternalEffectuationFlag.getValueAsString());
                }
                break;
            }
            // Joined as "system|value" with plain concatenation. A missing system yields a string
            // such as "null|123", which is not removed because the end filter only drops exact
            // "null".
            case FIELD_EXTERNALEFFECTUATIONIDENTIFIER: {
                if (ourExternalEffectuationIdentifier != null) {
                    theReturn.add(ourExternalEffectuationIdentifier.getSystem() + "|" + ourExternalEffectuationIdentifier.getValue());
                }
                break;
            }
            case FIELD_DOSAGEBAGDISPENSED: {
                if (ourDosageBagDispensed != null) {
                    theReturn.add(ourDosageBagDispensed.getValueAsString());
                }
                break;
            }
            case FIELD_MEDICATIONSTOCKITEM: {
                if (ourMedicationStockItem != null) {
                    // The raw reference value. If it is unset, the null that results is dropped by
                    // the end filter.
                    theReturn.add(ourMedicationStockItem.getReference().getValue());
                }
                break;
            }
            // Three dotted keys share one branch. For "manualConversionFactor.factor",
            // substring(23) drops the 22-character field name and its dot, leaving "factor" for
            // the composite's own lookup.
            case FIELD_MANUALCONVERSIONFACTOR + ".toStrength":
            case FIELD_MANUALCONVERSIONFACTOR + ".fromStrength":
            case FIELD_MANUALCONVERSIONFACTOR + ".factor": {
                if (ourManualConversionFactor != null) {
                    // strip the "manualConversionFactor." prefix
                    theReturn.addAll(ourManualConversionFactor.getFieldValuesForSearchParam(the_param.substring(23)));
                }
                break;
            }
            // Adds the bound code string, for example "completed"; an unset code gives null, which
            // is filtered out.
            case FIELD_STATUS: {
                if (ourStatus != null) {
                    theReturn.add(ourStatus.getValue());
                }
                break;
            }
            // One reference value per list entry, in list order; references without a value are
            // dropped at the end.
            case FIELD_AUTHORIZINGPRESCRIPTION: {
                if (ourAuthorizingPrescription != null) {
                    for (ResourceReferenceDt authorizingPrescription : ourAuthorizingPrescription) {
                        theReturn.add(authorizingPrescription.getReference().getValue());
                    }
                }
                break;
            }
            case FIELD_QUANTITY: {
                if (ourQuantity != null) {
                    theReturn.add(ourQuantity.toString());
                }
                break;
            }
            case FIELD_MEDICATION: {
                if (ourMedication != null) {
                    // Cast is safe here for the same reason as in _getMedication: only references
                    // are stored.
                    theReturn.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
                }
                break;
            }
            case FIELD_WHENHANDEDOVER: {
                if (ourWhenHandedOver != null) {
                    // Hand-over time in its string form as set, for example
                    // "2020-01-01T10:00:00+01:00" stays exactly as given.
                    theReturn.add(ourWhenHandedOver.getValueAsString());
                }
                break;
            }
            case FIELD_RECEIVER: {
                if (ourReceiver != null) {
                    theReturn.add(ourReceiver.getReference().getValue());
                }
                break;
            }
            // "_id" matches on the resource id itself. It is checked with isEmpty() rather than
            // against null, as the id object is expected to exist even when unset.
            case "_id": {
                if (!this.getId().isEmpty()) {
                    theReturn.add(this.getId().getValue());
                }
                break;
            }
        }
        // Removes every null, literal "null" and empty string from the result. For example,
        // ["true", null, ""] becomes ["true"]. Arrays.asList allows the null element here.
        theReturn.removeAll(Arrays.asList(null, "null", ""));
        return theReturn;
    }

    /**
     * The inherited MedicationDispense accessors overridden from here on all throw
     * UnsupportedOperationException. Any code that reaches them on this instance, this class's own
     * or a library's, fails at runtime, so access has to use the underscore accessors.
     */
    @Deprecated
    @Override
    public IDatatype getMedication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt addAuthorizingPrescription() {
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
    public ResourceReferenceDt getDispenser() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public SimpleQuantityDt getDaysSupply() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The replacing quantity field is reached only through _getQuantity and _setQuantity.
     */
    @Deprecated
    @Override
    public SimpleQuantityDt getQuantity() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Dosage instructions are excluded by the max 0 placeholder, so every base method that adds or
     * reads them throws.
     */
    @Deprecated
    @Override
    public MedicationDispense addDosageInstruction(DosageInstruction theDosageInstruction) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setAuthorizingPrescription(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDaysSupply(SimpleQuantityDt theDaysSupply) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDestination(ResourceReferenceDt theDestination) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDispenser(ResourceReferenceDt theDispenser) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setDosageInstruction(List theDosageInstruction) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Setting medication through the base IDatatype signature is blocked; _setMedication takes
     * only a ResourceReferenceDt.
     */
    @Deprecated
    @Override
    public MedicationDispense setMedication(IDatatype theMedication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setNote(StringDt theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setQuantity(SimpleQuantityDt theQuantity) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setReceiver(List theReceiver) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw; status is changed through _setStatus or the BoundCodeDt returned
     * by _getStatus.
     */
    @Deprecated
    @Override
    public MedicationDispense setStatus(MedicationDispenseStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setSubstitution(Substitution theSubstitution) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setType(CodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All three hand-over setters, including the Date-with-precision forms, throw; the DateTimeDt
     * from _getWhenHandedOver is the way to set the time.
     */
    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOver(DateTimeDt theWhenHandedOver) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOver(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationDispense setWhenHandedOverWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * whenPrepared is excluded by a max 0 placeholder, so its setters throw as well.
     */
    @Deprecated
    @Override
    public MedicationDispense setWhenPrepared(DateTimeDt theWhenPrepared) {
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

    /**
     * Element-returning getters are blocked as well as value getters, so the base class's element
     * access cannot reach the replacing fields either.
     */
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

    /**
     * The plain String status getter throws too; _getStatus().getValue() gives the code string.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getWhenHandedOver() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getWhenPrepared() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited list getters throw; the authorizing prescriptions are read through
     * _getAuthorizingPrescription, which returns the live list.
     */
    @Deprecated
    @Override
    public List getAuthorizingPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited receiver was a list; here it is a single reference reached through
     * _getReceiver.
     */
    @Deprecated
    @Override
    public List getReceiver() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Passes this instance itself to the wrapper's constructor.
     */
    @Override
    public CuraMedicationEffectuation wrap() {
        return new CuraMedicationEffectuation(this);
    }

    /**
     * Identity rests only on the resource id: two distinct instances without an id are never
     * equal, and instances of different classes are never equal even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An empty id on this side returns false before any comparison, so equality between
        // distinct objects needs an id.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        CuraMedicationEffectuationFHIR that = (CuraMedicationEffectuationFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes only the id object, matching equals. Changing the id after the instance was put into
     * a hash-based collection puts it in a different bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
