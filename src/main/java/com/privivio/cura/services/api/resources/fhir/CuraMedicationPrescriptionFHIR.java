/*
 * Models a medication prescription as a HAPI FHIR DSTU2 MedicationOrder with its own profile,
 * seven Cura extension elements and a reduced set of standard elements. Inherited elements it does
 * not use are redeclared with max = 0, and the inherited accessors throw
 * UnsupportedOperationException. All reads and writes therefore go through the underscore-prefixed
 * accessors, which create empty elements on demand. setValuesFromMap fills every field from a map
 * of raw values, reading extensions by URL from a MultiValuedMap stored under the "extension" key
 * and plain fields by name. getFieldValuesForSearchParam turns single fields into strings for
 * search filtering, and equals and hashCode depend only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The FHIR_ID, FHIR_NAME and FHIR_PROFILE constants feed this annotation, so changing any of them
 * changes how HAPI registers the resource type and which profile it carries.
 */
@ResourceDef(id = CuraMedicationPrescriptionFHIR.FHIR_ID, name = CuraMedicationPrescriptionFHIR.FHIR_NAME, profile = CuraMedicationPrescriptionFHIR.FHIR_PROFILE)
@Description("An medication prescription registered in Cura (originally transfered from FMK as prescriptions cannot be created directly in Cura).")
public class CuraMedicationPrescriptionFHIR extends MedicationOrder implements CuraFhirResource, PatientAware {

	/**
	 * FHIR_NAME keeps the standard MedicationOrder type name, so the resource keeps the standard
	 * type name and is set apart only by its id and profile URL.
	 */
	public static final String FHIR_ID = "CuraMedicationPrescription";
	public static final String FHIR_NAME = "MedicationOrder";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationPrescription";
	/**
	 * Each extension URL below keys values in the extension map read by setValuesFromMap, and all
	 * seven are passed there to handleUnknownExtensions as the known URLs.
	 */
	public static final String EXTURL_DOSAGE = "http://curafhir.dk/x/dosageString";
	public static final String EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND = "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd";
	public static final String EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART = "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart";
	public static final String EXTURL_EXTERNALREFERENCE = "http://curafhir.dk/x/externalReference";
	public static final String EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION = "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription";
    public static final String EXTURL_MEDICATIONORDER = "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder";
	public static final String EXTURL_VALIDPERIOD = "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod";
	public static final String FIELD_DATEWRITTEN = "dateWritten";
	public static final String FIELD_DOSAGE = "dosage";
	public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND = "dosageDispensedPrescriptionEnd";
	public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART = "dosageDispensedPrescriptionStart";
	public static final String FIELD_EXTERNALREFERENCE = "externalReference";
	public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_MEDICATIONORDER = "medicationOrder";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_VALIDPERIOD = "validPeriod";

	/**
	 * Child.REPLACE_PARENT makes this declaration take the place of the inherited dateWritten
	 * element, and min = 1 makes the element required in this profile.
	 */
	@Child(name = FIELD_DATEWRITTEN, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "when.recorded", value = "The date (and perhaps time) when the prescription was written")
	protected DateTimeDt ourDateWritten;

	/**
	 * Each inherited element redeclared here with min = 0 and max = 0 is excluded from this
	 * profile; the IElement fields are never assigned in this class, and the matching inherited
	 * accessors further down throw instead.
	 */
	@Child(name = "dateEnded", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDateEnded;

	@Child(name = "dispenseRequest", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDispenseRequest;

	@Child(name = "dosageInstruction", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDosageInstruction;

	@Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourNote;

	@Child(name = "prescriber", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourPrescriber;

	@Child(name = "priorPrescription", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourPriorPrescription;

	@Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourReason;

	@Child(name = "reasonEnded", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourReasonEnded;

	@Child(name = "substitution", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourSubstitution;

	/**
	 * Identifies the medication being administered.
	 */
	@Child(name = FIELD_MEDICATION, type = CuraMedicationFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "what", value = "Identifies the medication being administered. This is a link to a resource that represents the medication which may be the details of the medication or simply an attribute carrying a code that identifies the medication from a known list of medications.")
	protected IDatatype ourMedication;

	/**
	 * A link to a resource representing the person to whom the medication will be given.
	 */
	@Child(name = FIELD_PATIENT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition = "who.focus", value = "A link to a resource representing the person to whom the medication will be given.")
	protected ResourceReferenceDt ourPatient;

	/**
	 * A code specifying the state of the order.  Generally this will be active or completed state
	 */
	@Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeDt.class, modifier = true)
	@Description(shortDefinition = "status", value = "A code specifying the state of the order.  Generally this will be active or completed state")
    protected BoundCodeDt<MedicationOrderStatusEnum> ourStatus;

    @Extension(url = EXTURL_VALIDPERIOD, isModifier = false, definedLocally = false)
	@Child(name = FIELD_VALIDPERIOD, type = PeriodDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The period in which a prescription is valid.")
	protected PeriodDt ourValidPeriod;

	/**
	 * Declared with min = 1 in the model; search exposes its referenceId and version sub-fields
	 * through the external reference element's own search method.
	 */
	@Extension(url = EXTURL_EXTERNALREFERENCE, isModifier = false, definedLocally = false)
	@Child(name = FIELD_EXTERNALREFERENCE, type = CuraExternalReferenceDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "Reference to the external CuraIntMedicationPrescription transferred from FMK.")
	protected CuraExternalReferenceDt ourExternalReference;

	@Extension(url = EXTURL_DOSAGE, isModifier = false, definedLocally = false)
	@Child(name = FIELD_DOSAGE, type = StringDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "A text with the prescribed dosage.")
	protected StringDt ourDosage;

	/**
	 * Nothing in this class links this flag to the start and end dates below; each of the three is
	 * read and searched on its own.
	 */
	@Extension(url = EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION, isModifier = false, definedLocally = false)
	@Child(name = FIELD_ISDOSAGEDISPENSEDPRESCRIPTION, type = BooleanDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "An indication whether the prescription is dosage dispensed.")
	protected BooleanDt ourIsDosageDispensedPrescription;

	@Extension(url = EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART, isModifier = false, definedLocally = false)
	@Child(name = FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART, type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "If dosage dispensed prescription, a date for the beginning of the prescribed period.")
	protected DateTimeDt ourDosageDispensedPrescriptionStart;

	@Extension(url = EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND, isModifier = false, definedLocally = false)
	@Child(name = FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND, type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "If dosage dispensed prescription, a date for the end of the prescribed period.")
	protected DateTimeDt ourDosageDispensedPrescriptionEnd;

	/**
	 * The only extension with unbounded cardinality: setValuesFromMap reads its whole collection
	 * instead of the first value, and search yields one value per reference.
	 */
	@Extension(url = EXTURL_MEDICATIONORDER, isModifier = false, definedLocally = false)
    @Child(name = FIELD_MEDICATIONORDER, type = CuraMedicationOrderFHIR.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "FMK medication order belonging to the prescription (can be split into a scheduled and a PN order inside Cura).")
    protected List<ResourceReferenceDt> ourMedicationOrder;

	/**
	 * Empty only when the inherited content and all eleven Cura fields are empty. Elements made by
	 * the lazy _get accessors still count as empty while nothing has been set on them.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourExternalReference, ourDosage, ourIsDosageDispensedPrescription, ourDosageDispensedPrescriptionStart, ourDosageDispensedPrescriptionEnd, ourMedicationOrder, ourValidPeriod, ourDateWritten, ourStatus, ourPatient, ourMedication);
	}

	/**
	 * Lists the same eleven fields as isEmpty but, unlike isEmpty, does not consult the parent, so
	 * a field added to the class must be added to both calls or HAPI traversal will miss it.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return (ElementUtil.allPopulatedChildElements(theType, ourExternalReference, ourDosage, ourIsDosageDispensedPrescription, ourDosageDispensedPrescriptionStart, ourDosageDispensedPrescriptionEnd, ourMedicationOrder, ourValidPeriod, ourDateWritten, ourStatus, ourPatient, ourMedication));
	}

    /**
     * Every _get accessor follows this pattern: a null field is replaced by a new empty element
     * that is kept, so the getter never returns null but does leave the field non-null, which
     * changes the null checks in getFieldValuesForSearchParam.
     */
    public CuraExternalReferenceDt _getExternalReference() {
		if (ourExternalReference == null) {
			ourExternalReference = (new CuraExternalReferenceDt());
		}
		return ourExternalReference;
	}

	/**
	 * Setters store the given value and return this for chaining; passing null clears the field,
	 * and the next _get call then recreates an empty element.
	 */
	public CuraMedicationPrescriptionFHIR _setExternalReference(final CuraExternalReferenceDt theValue) {
		ourExternalReference = theValue;
		return (this);
	}

	/**
	 * The only way to read the dosage text, since the standard dosageInstruction element is
	 * excluded and its inherited accessors throw.
	 */
	public StringDt _getDosage() {
		if (ourDosage == null) {
			ourDosage = (new StringDt());
		}
		return ourDosage;
	}

	public CuraMedicationPrescriptionFHIR _setDosage(final StringDt theValue) {
		ourDosage = theValue;
		return (this);
	}

	/**
	 * Returns the flag element, not a boolean; an element created here has no value until one is
	 * set on it.
	 */
	public BooleanDt _getIsDosageDispensedPrescription() {
		if (ourIsDosageDispensedPrescription == null) {
			ourIsDosageDispensedPrescription = (new BooleanDt());
		}
		return ourIsDosageDispensedPrescription;
	}

	public CuraMedicationPrescriptionFHIR _setIsDosageDispensedPrescription(final BooleanDt theValue) {
		ourIsDosageDispensedPrescription = theValue;
		return (this);
	}

	/**
	 * An element created here holds no date, and its search value is then dropped by the cleanup
	 * at the end of getFieldValuesForSearchParam.
	 */
	public DateTimeDt _getDosageDispensedPrescriptionStart() {
		if (ourDosageDispensedPrescriptionStart == null) {
			ourDosageDispensedPrescriptionStart = (new DateTimeDt());
		}
		return ourDosageDispensedPrescriptionStart;
	}

	public CuraMedicationPrescriptionFHIR _setDosageDispensedPrescriptionStart(final DateTimeDt theValue) {
		ourDosageDispensedPrescriptionStart = theValue;
		return (this);
	}

	public DateTimeDt _getDosageDispensedPrescriptionEnd() {
		if (ourDosageDispensedPrescriptionEnd == null) {
			ourDosageDispensedPrescriptionEnd = (new DateTimeDt());
		}
		return ourDosageDispensedPrescriptionEnd;
	}

	public CuraMedicationPrescriptionFHIR _setDosageDispensedPrescriptionEnd(final DateTimeDt theValue) {
		ourDosageDispensedPrescriptionEnd = theValue;
		return (this);
	}

	/**
	 * Returns the live list, so callers add references to it directly; the list created here is an
	 * ArrayList, while setValuesFromMap installs whatever list the value utility returns.
	 */
	public List<ResourceReferenceDt> _getMedicationOrder() {
		if (ourMedicationOrder == null) {
		    this.ourMedicationOrder = new ArrayList<>();
		}
		return ourMedicationOrder;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show in this
	 * resource.
	 */
	public CuraMedicationPrescriptionFHIR _setMedicationOrder(final List<ResourceReferenceDt> theValue) {
        this.ourMedicationOrder = theValue;
		return this;
	}

	/**
	 * A PeriodDt created here has neither start nor end until the caller sets them on the returned
	 * element.
	 */
	public PeriodDt _getValidPeriod() {
		if (ourValidPeriod == null) {
			ourValidPeriod = (new PeriodDt());
		}
		return ourValidPeriod;
	}

	public CuraMedicationPrescriptionFHIR _setValidPeriod(final PeriodDt theValue) {
		ourValidPeriod = theValue;
		return (this);
	}

	/**
	 * Replaces the inherited dateWritten accessors, which all throw.
	 */
	public DateTimeDt _getDateWritten() {
		if (ourDateWritten == null) {
			ourDateWritten = (new DateTimeDt());
		}
		return ourDateWritten;
	}

	public CuraMedicationPrescriptionFHIR _setDateWritten(final DateTimeDt theValue) {
		ourDateWritten = theValue;
		return (this);
	}

	/**
	 * Created with the MedicationOrderStatusEnum value-set binder so the code can be set and read
	 * through that enum.
	 */
	public BoundCodeDt<MedicationOrderStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = (new BoundCodeDt<MedicationOrderStatusEnum>(MedicationOrderStatusEnum.VALUESET_BINDER));
		}
		return ourStatus;
	}

	public CuraMedicationPrescriptionFHIR _setStatus(final BoundCodeDt<MedicationOrderStatusEnum> theValue) {
		ourStatus = theValue;
		return (this);
	}

    /**
     * getPatientReference and setPatientReference go through this getter because the inherited
     * getPatient throws.
     */
    public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = (new ResourceReferenceDt());
		}
		return ourPatient;
	}

	public CuraMedicationPrescriptionFHIR _setPatient(final ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return (this);
	}

	/**
	 * ourMedication is declared as IDatatype, and the cast relies on it holding a
	 * ResourceReferenceDt, which is what every assignment in this class stores.
	 */
	public ResourceReferenceDt _getMedication() {
		if (ourMedication == null) {
			ourMedication = (new ResourceReferenceDt());
		}
		return (ResourceReferenceDt) ourMedication;
	}

	/**
	 * The only way to set the medication, since the inherited setMedication throws.
	 */
	public CuraMedicationPrescriptionFHIR _setMedication(final ResourceReferenceDt theValue) {
		ourMedication = theValue;
		return (this);
	}

	/**
	 * Populates the resource from a value map.
	 * 
	 * @param theValueMap
	 *            The Cura values that must be converted to FHIR
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValuesFromMap(Map<String, Object> theValueMap) {
		// Set ID in the resource
		setId(ValueFromObjectUtil.getIdFromObject(theValueMap));

		// Set Contained Resources
		setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

		// Retrieve the extension table
		boolean toBeProcessed;
		// The extension entry is optional; toBeProcessed records whether it exists and guards
		// every extension read below, so with no extensions each one is read from a null source.
		toBeProcessed = theValueMap.get("extension") != null;
		MultiValuedMap<String, Object> multiValuedExtensionMap = null;
		Collection<Object> objectExtensionList;
		Object unsafeObject;
        Collection<Object> unsafeList;
		if (toBeProcessed) {
			// The unchecked cast requires the caller to put a commons-collections MultiValuedMap
			// keyed by extension URL under "extension"; any other non-null value throws
			// ClassCastException here.
			multiValuedExtensionMap = (MultiValuedMap<String, Object>) theValueMap.get("extension");
        }

		// Single elements (0..1/1..1) are extracted from the MultiValuedMap, keyed by extension URL

        // Extension: ExternalReference
        objectExtensionList = null;
        // MultiValuedMap.get returns an empty collection rather than null for a missing URL, so
        // this step needs only the map itself to exist.
        if (toBeProcessed) {
            objectExtensionList = multiValuedExtensionMap.get(EXTURL_EXTERNALREFERENCE);
        }
        // Each single-valued extension passes its collection to the size check with a limit of 1
        // before its first value is taken.
        ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_EXTERNALREFERENCE, 1);
		unsafeObject = null;
		// containsKey guards the first-value read, because next() on the empty collection returned
		// for a missing key would throw NoSuchElementException; the cast to List assumes the map's
		// value collections are lists.
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_EXTERNALREFERENCE)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_EXTERNALREFERENCE)).iterator().next();
		}
		// unsafeObject stays null when the extension is absent; the whole value map and this
		// resource are passed along with the target element type.
		ourExternalReference = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, CuraExternalReferenceDt.class, this);

		// Extension: Dosage
		objectExtensionList = null;
		if (toBeProcessed) {
			objectExtensionList = multiValuedExtensionMap.get(EXTURL_DOSAGE);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_DOSAGE, 1);
		unsafeObject = null;
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_DOSAGE)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_DOSAGE)).iterator().next();
		}
		// Same steps as for the external reference, repeated for each single-valued URL: fetch the
		// collection, check its size, take the first value, convert it to the field's type.
		ourDosage = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, StringDt.class, this);

		// Extension: IsDosageDispensedPrescription
		objectExtensionList = null;
		if (toBeProcessed) {
			objectExtensionList = multiValuedExtensionMap.get(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION, 1);
		unsafeObject = null;
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION)).iterator().next();
		}
		// Converted to a BooleanDt by the same helper; the flag keeps its element form, not a
		// primitive.
		ourIsDosageDispensedPrescription = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, BooleanDt.class, this);

		// Extension: DosageDispensedPrescriptionStart
		objectExtensionList = null;
		if (toBeProcessed) {
			objectExtensionList = multiValuedExtensionMap.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART, 1);
		unsafeObject = null;
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART)).iterator().next();
		}
		// Start and end are converted independently, and no ordering between the two dates is
		// checked here.
		ourDosageDispensedPrescriptionStart = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, DateTimeDt.class, this);

		// Extension: DosageDispensedPrescriptionEnd
		objectExtensionList = null;
		if (toBeProcessed) {
			objectExtensionList = multiValuedExtensionMap.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND, 1);
		unsafeObject = null;
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND)).iterator().next();
		}
		ourDosageDispensedPrescriptionEnd = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, DateTimeDt.class, this);

		// Extension: MedicationOrderList
        unsafeList = null;
        // The medication order URL gets no size check and is handed over as its whole collection,
        // since the element allows any number of references.
        if (toBeProcessed) {
            if (multiValuedExtensionMap.containsKey(EXTURL_MEDICATIONORDER)) {
                unsafeList = multiValuedExtensionMap.get(EXTURL_MEDICATIONORDER);
            }
        }
        // ourMedicationOrder is replaced, not appended to, so references held before this call are
        // discarded.
        ourMedicationOrder = (ValueFromObjectUtil.getValueFromObjectInList(theValueMap, unsafeList, ResourceReferenceDt.class, this));

        // Extension: ValidPeriod
		objectExtensionList = null;
		if (toBeProcessed) {
			objectExtensionList = multiValuedExtensionMap.get(EXTURL_VALIDPERIOD);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(objectExtensionList, EXTURL_VALIDPERIOD, 1);
		unsafeObject = null;
		if (toBeProcessed && multiValuedExtensionMap.containsKey(EXTURL_VALIDPERIOD)) {
			unsafeObject = ((List<Object>) multiValuedExtensionMap.get(EXTURL_VALIDPERIOD)).iterator().next();
		}
		// Read as a single value under the same size limit of 1, then converted to a PeriodDt.
		ourValidPeriod = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, PeriodDt.class, this);

		// Field: ourDateWritten
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_DATEWRITTEN), FIELD_DATEWRITTEN, 1);
		// From here on toBeProcessed is reused with a new meaning: whether the plain field's value
		// is a List. For example, {"dateWritten": [x]} and {"dateWritten": x} both lead to
		// converting x.
		toBeProcessed = theValueMap.get(FIELD_DATEWRITTEN) instanceof List<?>;
		unsafeObject = theValueMap.get(FIELD_DATEWRITTEN);
		if (toBeProcessed) {
			unsafeObject = ((List<?>) unsafeObject).get(0);
		}
		ourDateWritten = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, DateTimeDt.class, this);

		// Field: ourStatus
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		toBeProcessed = theValueMap.get(FIELD_STATUS) instanceof List<?>;
		unsafeObject = theValueMap.get(FIELD_STATUS);
		if (toBeProcessed) {
			unsafeObject = ((List<?>) unsafeObject).get(0);
		}
		// Status goes through the bound-code helper with the status value-set binder and, unlike
		// the other fields, passes neither the value map nor this resource.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(unsafeObject, MedicationOrderStatusEnum.VALUESET_BINDER);
		
		// Field: ourPatient
		ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		toBeProcessed = theValueMap.get(FIELD_PATIENT) instanceof List<?>;
		unsafeObject = theValueMap.get(FIELD_PATIENT);
		if (toBeProcessed) {
			unsafeObject = ((List<?>) unsafeObject).get(0);
		}
		// The patient reference is read with the same list-or-single handling as dateWritten.
		ourPatient = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, ResourceReferenceDt.class, this);

		// Field: ourMedication
		if (ourMedication == null) {
			// Medication is first read from the medicationReference key. This block is skipped if
			// the field already holds a value, which happens when the same resource is filled a
			// second time.
			ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("medicationReference"), "medicationReference", 1);
			toBeProcessed = theValueMap.get("medicationReference") instanceof List<?>;
			unsafeObject = theValueMap.get("medicationReference");
			if (toBeProcessed) {
				unsafeObject = ((List<?>) unsafeObject).get(0);
			}
			ourMedication = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, ResourceReferenceDt.class, this);
		}
		// The plain medication key is tried only when medicationReference produced null, so when
		// both keys are present, medicationReference wins.
		if (ourMedication == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("medication"), "medication", 1);
			toBeProcessed = theValueMap.get("medication") instanceof List<?>;
			unsafeObject = theValueMap.get("medication");
			if (toBeProcessed) {
				unsafeObject = ((List<?>) unsafeObject).get(0);
			}
			ourMedication = ValueFromObjectUtil.getValueFromObject(theValueMap, unsafeObject, ResourceReferenceDt.class, this);
		}
		
		// Handle unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_EXTERNALREFERENCE, EXTURL_DOSAGE, EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND, EXTURL_MEDICATIONORDER, EXTURL_VALIDPERIOD), theValueMap);
	}
	
	@Override
	public IdDt getPatientReference() {
		// Reads through _getPatient, so asking for the reference creates an empty patient element
		// if none existed.
		return _getPatient().getReference();
	}

	@Override
	public void setPatientReference(IdDt theValue) {
		// Writes the id into the patient reference, creating it if needed and leaving any other
		// content of an existing reference in place.
		_getPatient().setReference(theValue);
	}
	
	/**
	 * This method is used by the filter framework to produce a value for search values.
	 * 
	 * @param theSearchParam
	 *            The name of the search parameter
	 * @return the field values matching the search parameter
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> resultList = new ArrayList<>();

		// Each case reads its field directly, not through the lazy getters, so a field never set
		// contributes nothing; unknown parameter names fall to default and yield an empty list.
		switch (theSearchParam) {
		case "_id":
			// _id contributes only when the resource has an id, and then adds the id's full string
			// value.
			if (!getId().isEmpty()) {
				resultList.add(getId().getValue());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_VALIDPERIOD:
			if (ourValidPeriod != null) {
				// Produces one string joining start and end with a pipe; for example, start S and
				// end E give "S|E".
				resultList.add(ourValidPeriod.getStartElement().getValueAsString() + "|" + ourValidPeriod.getEndElement().getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_VALIDPERIOD + ".start":
			if (ourValidPeriod != null) {
				// The ".start" and ".end" variants search each bound of the valid period
				// separately.
				resultList.add(ourValidPeriod.getStartElement().getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_VALIDPERIOD + ".end":
			if (ourValidPeriod != null) {
				resultList.add(ourValidPeriod.getEndElement().getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_PATIENT:
		// patient and subject are aliases that both yield the patient reference value.
		case "subject":
			if (ourPatient != null) {
				resultList.add(ourPatient.getReference().getValue());
			}
			break;
        case CuraMedicationPrescriptionFHIR.FIELD_MEDICATIONORDER:
            if (ourMedicationOrder != null) {
                // Adds one value per referenced medication order, in list order; a reference
                // without a value adds null, which the cleanup at the end removes.
                for (ResourceReferenceDt resourceReference : ourMedicationOrder) {
                    resultList.add(resourceReference.getReference().getValue());
                }
            }
            break;
        case CuraMedicationPrescriptionFHIR.FIELD_MEDICATION:
            if (ourMedication != null) {
                // Uses the same cast as _getMedication, since ourMedication holds a
                // ResourceReferenceDt.
                resultList.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
            }
            break;
		case CuraMedicationPrescriptionFHIR.FIELD_DATEWRITTEN:
			if (ourDateWritten != null) {
				resultList.add(ourDateWritten.getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_STATUS:
			if (ourStatus != null) {
				// getValue returns the status code string, not the enum constant.
				resultList.add(ourStatus.getValue());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_DOSAGE:
			if (ourDosage != null) {
				resultList.add(ourDosage.toString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_ISDOSAGEDISPENSEDPRESCRIPTION:
			if (ourIsDosageDispensedPrescription != null) {
				resultList.add(ourIsDosageDispensedPrescription.getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART:
			if (ourDosageDispensedPrescriptionStart != null) {
				resultList.add(ourDosageDispensedPrescriptionStart.getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND:
			if (ourDosageDispensedPrescriptionEnd != null) {
				resultList.add(ourDosageDispensedPrescriptionEnd.getValueAsString());
			}
			break;
		case CuraMedicationPrescriptionFHIR.FIELD_EXTERNALREFERENCE + ".referenceId":
		case CuraMedicationPrescriptionFHIR.FIELD_EXTERNALREFERENCE + ".version":
			if (ourExternalReference != null) {
				// Strips the "externalReference." prefix (18 characters), so
				// "externalReference.version" is passed on as "version" and the external reference
				// element resolves the sub-field itself.
				List<String> subFieldList = ourExternalReference.getFieldValuesForSearchParam(theSearchParam.substring((FIELD_EXTERNALREFERENCE + ".").length()));
				resultList.addAll(subFieldList);
			}
			break;
		default:
			break;
		}

		// Ensure no nulls
		resultList.removeAll(Arrays.asList(null, "null", ""));

		// By now every null, literal "null" and empty entry has been removed, so callers may get
		// an empty list but never one with blank entries.
		return resultList;
	}
	
	// ---------------------------------------------------------------------------------
	// Overridden methods
	// ---------------------------------------------------------------------------------

	@Override
    @Deprecated
    public IDatatype getMedication() {
        // Every inherited accessor from here on throws; callers must use the underscore-prefixed
        // accessors, and for medication these are _getMedication and _setMedication.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonEnded() {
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
	public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

	@Override
	@Deprecated
	public ResourceReferenceDt getPatient() {
		// Because this throws, getPatientReference and setPatientReference use _getPatient
		// instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getPrescriber() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public ResourceReferenceDt getPriorPrescription() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder addDosageInstruction(DosageInstruction theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEnded(DateTimeDt theDateEnded) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public MedicationOrder setDateEnded(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
   @Deprecated
    public MedicationOrder setDateEndedWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setDateWritten overloads and the seconds-precision variant throw; _setDateWritten is
     * the replacement.
     */
    @Override
    @Deprecated
    public MedicationOrder setDateWritten(DateTimeDt theDateWritten) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWritten(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWrittenWithSecondsPrecision(Date theCalander) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setDispenseRequest(DispenseRequest theDispenseRequest) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setDosageInstruction(List theDosageInstruction) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setIdentifier(List<IdentifierDt> theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setMedication(IDatatype theMedication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setNote(StringDt theNote) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setPrescriber(ResourceReferenceDt thePrescriber) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public MedicationOrder setPriorPrescription(ResourceReferenceDt thePriorPrescription) {
        throw new UnsupportedOperationException("Deprecated method");
    }
	
    @Override
	@Deprecated
	public MedicationOrder setReason(IDatatype theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setReasonEnded(CodeableConceptDt theReasonEnded) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; status is set only through _setStatus or setValuesFromMap.
     */
    @Override
    @Deprecated
	public MedicationOrder setStatus(MedicationOrderStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
	public MedicationOrder setSubstitution(Substitution theSubstitution) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public DispenseRequest getDispenseRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Override
	@Deprecated
	public Substitution getSubstitution() {
        throw new UnsupportedOperationException("Deprecated method");
    }
	
    /**
     * getStatusElement throws too, so the status element is reached only through _getStatus.
     */
    @Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public DateTimeDt getDateEndedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public DateTimeDt getDateWrittenElement() {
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
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public Date getDateEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getDateWritten throws; the written date is read through _getDateWritten.
     */
    @Override
	@Deprecated
	public Date getDateWritten() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
	@Deprecated
	public List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }
	
    @Override
	@Deprecated
	public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
	
	@Override
	public CuraMedicationPrescription wrap() {
		// Each call builds a new wrapper around this same resource instance.
		return new CuraMedicationPrescription(this);
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
			return true;
		}
        // An instance without an id equals only itself, so two distinct instances with empty ids
        // are never equal, even with identical content.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
			return false;
		}
        CuraMedicationPrescriptionFHIR that = (CuraMedicationPrescriptionFHIR) o;
        // Equality depends only on the ids, so two instances with the same id but different field
        // values compare equal.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which matches equals: equal instances share an id and so share a
        // hash.
        return Objects.hashCode(getId());
    }
}
