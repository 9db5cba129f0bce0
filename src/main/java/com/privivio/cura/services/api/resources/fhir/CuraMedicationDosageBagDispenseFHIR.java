/*
 * Models a HAPI FHIR DSTU2 MedicationDispense profile for a dosage-bag dispense. It overrides most
 * parent elements, either as required single-valued elements or as elements allowed zero times,
 * and adds three extension-backed fields. setValuesFromMap fills an instance from a generic map:
 * plain fields are read by their FIELD_ key, and extension fields come from a MultiValuedMap
 * stored under "extension", keyed by EXTURL_ URL. getFieldValuesForSearchParam turns stored values
 * into strings for search, and wrap passes the instance to its wrapper class. The
 * underscore-prefixed accessors are the working getters and setters, while the inherited
 * MedicationDispense accessors are overridden to throw UnsupportedOperationException.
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
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.resource.MedicationDispense;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays the standard MedicationDispense, so the serialized resource type is
 * unchanged; the profile and id are what set this class apart from the base resource.
 */
@ResourceDef(name = CuraMedicationDosageBagDispenseFHIR.FHIR_NAME, profile = CuraMedicationDosageBagDispenseFHIR.FHIR_PROFILE, id = CuraMedicationDosageBagDispenseFHIR.FHIR_ID)
@Description(shortDefinition = "", value = "A dosage dispense registered on a drug in Cura.")
public class CuraMedicationDosageBagDispenseFHIR extends MedicationDispense implements CuraFhirResource, PatientAware {

	/**
	 * Serves as the resource definition id and as the shared middle segment of the profile and
	 * extension URL constants below.
	 */
	public static final String FHIR_ID = "CuraMedicationDosageBagDispense";
	public static final String FHIR_NAME = "MedicationDispense";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + CuraMedicationDosageBagDispenseFHIR.FHIR_ID;

	/**
	 * Each extension URL joins a common prefix, FHIR_ID and a suffix naming the field.
	 * setValuesFromMap looks these keys up in the extension map, and handleUnknownExtensions
	 * receives them as the set already read.
	 */
	public static final String EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION = "http://curafhir.dk/x/" + CuraMedicationDosageBagDispenseFHIR.FHIR_ID + "/authorizingPrescriptionDosageInstruction";
	public static final String EXTURL_PERIOD = "http://curafhir.dk/x/" + CuraMedicationDosageBagDispenseFHIR.FHIR_ID + "/period";
	public static final String EXTURL_TAKENFROMEFFECTUATION = "http://curafhir.dk/x/" + CuraMedicationDosageBagDispenseFHIR.FHIR_ID + "/takenFromEffectuation";

	/**
	 * These names serve as keys into the map read by setValuesFromMap and as search parameter
	 * names in getFieldValuesForSearchParam. FIELD_PERIOD,
	 * FIELD_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION and FIELD_TAKENFROMEFFECTUATION are used only
	 * by the search switch, because those values are loaded from extensions.
	 */
	public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
	public static final String FIELD_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION = "authorizingPrescriptionDosageInstruction";
	public static final String FIELD_DISPENSER = "dispenser";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TAKENFROMEFFECTUATION = "takenFromEffectuation";
	public static final String FIELD_WHENPREPARED = "whenPrepared";

	/**
	 * In the parent this element is a list, which is why the inherited list accessors throw. Here
	 * REPLACE_PARENT narrows it to exactly one reference typed to the medication order profile.
	 */
	@Child(name = "authorizingPrescription", type = CuraMedicationOrderFHIR.class, order = Child.REPLACE_PARENT,  min = 1, max = 1)
	@Description(shortDefinition="", value="Indicates the medication order that is being dispensed against.")
	protected ResourceReferenceDt ourAuthorizingPrescription;

	/**
	 * This is a new element carried as an extension rather than a replaced parent child, so it has
	 * no REPLACE_PARENT order. It is required once.
	 */
	@Child(name = "authorizingPrescriptionDosageInstruction", type = StringDt.class,  min = 1, max = 1)
	@Description(shortDefinition="", value="The dosage instruction on the authorizing prescription")
	@Extension(url = CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION, definedLocally = false, isModifier = false)
	protected StringDt ourAuthorizingPrescriptionDosageInstruction;

	@Child(name = "daysSupply", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDaysSupply;

	@Child(name = "destination", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDestination;

	/**
	 * This field is required once and typed to the practitioner profile. It is read and written
	 * only through _getDispenser and _setDispenser, since the inherited getDispenser and
	 * setDispenser throw.
	 */
	@Child(name = "dispenser", type = CuraPractitionerFHIR.class, order = Child.REPLACE_PARENT,  min = 1, max = 1)
	@Description(shortDefinition="who.actor", value="The individual responsible for dispensing the medication")
	protected ResourceReferenceDt ourDispenser;

	@Child(name = "dosageInstruction", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourDosageInstruction;


	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourIdentifier;



	/**
	 * The declared type is IDatatype, but every assignment in this class stores a
	 * ResourceReferenceDt. _getMedication and the medication search case depend on that by
	 * casting.
	 */
	@Child(name = "medication", type = CuraMedicationFHIR.class, order = Child.REPLACE_PARENT,  min = 1, max = 1)
	@Description(shortDefinition="", value="Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.")
	protected IDatatype ourMedication;


	@Child(name = "note", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourNote;

	/**
	 * The patient reference backs both the PatientAware methods and the "patient"/"subject" search
	 * cases.
	 */
	@Child(name = "patient", type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT,  min = 1, max = 1)
	@Description(shortDefinition="who.focus", value="A link to a resource representing the person to whom the medication will be given.")
	protected ResourceReferenceDt ourPatient;

	/**
	 * The dispensing period is carried as an extension. Its start and end are exposed to search
	 * separately and also as one joined string.
	 */
	@Child(name = "period", type = PeriodDt.class,  min = 1, max = 1)
	@Description(shortDefinition="", value="Period in which dosage bags are given")
	@Extension(url = CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD, definedLocally = false, isModifier = false)
	protected PeriodDt ourPeriod;

	@Child(name = "quantity", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourQuantity;

	@Child(name = "receiver", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourReceiver;

	/**
	 * The status code is bound to the standard dispense status value set and flagged as a
	 * modifier. It is required once.
	 */
	@Child(name = "status", type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true)
	@Description(shortDefinition = "status", value = "A code specifying the state of the set of dispense events.")
	protected BoundCodeDt<MedicationDispenseStatusEnum> ourStatus;


	@Child(name = "substitution", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourSubstitution;

	/**
	 * Of the three extension fields, this is the only optional one (min 0). When its key is
	 * absent, setValuesFromMap passes null to the converter.
	 */
	@Child(name = "takenFromEffectuation", type = CuraMedicationEffectuationFHIR.class,  min = 0, max = 1)
	@Description(shortDefinition="", value="The effectuation (pharmacy dispense) this dispense is taken from.")
	@Extension(url = CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourTakenFromEffectuation;

	@Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourType;


	@Child(name = "whenHandedOver", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourWhenHandedOver;



	/**
	 * Replaces the parent's whenPrepared element; it is required once and holds a date-time.
	 */
	@Child(name = "whenPrepared", type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	@Description(shortDefinition="", value="Dispense processing time")
	protected DateTimeDt ourWhenPrepared;

	/**
	 * Returns true only when the parent reports empty and ElementUtil finds every field listed
	 * here null or empty. The max-0 placeholder fields are not consulted.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourAuthorizingPrescriptionDosageInstruction,
				ourTakenFromEffectuation, ourPeriod, ourStatus, ourPatient, ourDispenser, ourAuthorizingPrescription,
				ourMedication, ourWhenPrepared);
	}

	/**
	 * Collects populated children of the requested type from the same fields that isEmpty checks,
	 * so the two methods must be kept in step when a field is added.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourAuthorizingPrescriptionDosageInstruction,
				ourTakenFromEffectuation, ourPeriod, ourStatus, ourPatient,
				ourDispenser, ourAuthorizingPrescription, ourMedication, ourWhenPrepared);
	}

	/**
	 * Gets the value(s) for authorizingPrescriptionDosageInstruction (The dosage instruction on the authorizing prescription). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 */
	public StringDt _getAuthorizingPrescriptionDosageInstruction() {
		// Lazy creation lets callers chain setters on the result without a null check. It also
		// leaves the field non-null from then on, so the null guards in
		// getFieldValuesForSearchParam pass and any unset value is dropped by the final filter.
		if (ourAuthorizingPrescriptionDosageInstruction == null) {
			ourAuthorizingPrescriptionDosageInstruction = new StringDt();
		}
		return ourAuthorizingPrescriptionDosageInstruction;
	}

	/**
	 * Sets the value for authorizingPrescriptionDosageInstruction (The dosage instruction on the authorizing prescription)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setAuthorizingPrescriptionDosageInstruction(StringDt theValue) {
		ourAuthorizingPrescriptionDosageInstruction = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for takenFromEffectuation (The effectuation (pharmacy dispense) this dispense is taken from.). creating it if it does not exist. Will
	 * not return <code>null</code>.
	 */
	public ResourceReferenceDt _getTakenFromEffectuation() {
		if (ourTakenFromEffectuation == null) {
			ourTakenFromEffectuation = new ResourceReferenceDt();
		}
		return ourTakenFromEffectuation;
	}

	/**
	 * Sets the value for takenFromEffectuation (The effectuation (pharmacy dispense) this dispense is taken from.)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setTakenFromEffectuation(ResourceReferenceDt theValue) {
		ourTakenFromEffectuation = theValue;
		return this;
	}
	
	/**
	 * Gets the value(s) for period (Period in which dosage bags are given). creating it if it does not exist. Will not return <code>null</code>.
	 */
	public PeriodDt _getPeriod() {
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	/**
	 * Sets the value for period (Period in which dosage bags are given)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setPeriod(PeriodDt theValue) {
		ourPeriod = theValue;
		return this;
	}
	
	/**
	 * Gets the value(s) for Status (The status). creating it if it does not exist.
	 *  Will not return <code>null</code>.
	 */
	public BoundCodeDt<MedicationDispenseStatusEnum> _getStatus() {
		if (ourStatus == null) {
			// The binder ties the new code to the dispense status enum, so a value can be set from
			// either an enum constant or a code string.
			ourStatus = new BoundCodeDt<MedicationDispenseStatusEnum>(MedicationDispenseStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}
	/**
	 * Sets the value(s) for Status (The status)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setStatus(BoundCodeDt<MedicationDispenseStatusEnum> theType) {
		ourStatus = theType;
		return this;
	}
	
	/**
	 * Gets the value(s) for patient (A link to a resource representing the person to whom the medication will be given.). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	/**
	 * Sets the value for patient (A link to a resource representing the person to whom the medication will be given.)
	*/
	public CuraMedicationDosageBagDispenseFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for dispenser (The individual responsible for dispensing the medication). creating it if it does not exist. Will not return <code>null</code>.
	 */
	public ResourceReferenceDt _getDispenser() {
		if (ourDispenser == null) {
			ourDispenser = new ResourceReferenceDt();
		}
		return ourDispenser;
	}

	/**
	 * Sets the value for dispenser (The individual responsible for dispensing the medication)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setDispenser(ResourceReferenceDt theValue) {
		ourDispenser = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for Authorising prescription (Indicates the medication order that is being dispensed against.). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 */
	public ResourceReferenceDt _getAuthorizingPrescription() {
		if (ourAuthorizingPrescription == null) {
			ourAuthorizingPrescription = new ResourceReferenceDt();
		}
		return ourAuthorizingPrescription;
	}

	/**
	 * Sets the value for Authorising prescription (Indicates the medication order that is being dispensed against.)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setAuthorizingPrescription(ResourceReferenceDt theValue) {
		ourAuthorizingPrescription = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for Medication Reference (Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.).
	 * creating it if it does not exist. Will not return <code>null</code>.
	 *
	 * <p>
	 * <b>Definition:</b>
	 * Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.
	 * </p>
	 */
	public ResourceReferenceDt _getMedication() {
		if (ourMedication == null) {
			ourMedication = new ResourceReferenceDt();
		}
		// The cast holds because only ResourceReferenceDt values are assigned in this class. A
		// different IDatatype stored through reflection would make this throw ClassCastException.
		return (ResourceReferenceDt) ourMedication;
	}

	/**
	 * Sets the value(s) for Medication (Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.)
	 *
	 * <p>
	 * <b>Definition:</b>
	 * Identifies the medication being administered. This is either a link to a resource representing the details of the medication or a simple attribute carrying a code that identifies the medication from a known list of medications.
	 * </p>
	 */
	public CuraMedicationDosageBagDispenseFHIR _setMedication(ResourceReferenceDt theValue) {
		ourMedication = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for When Prepared (Dispense processing time). creating it if it does not exist. Will not return <code>null</code>.
	 */
	public DateTimeDt _getWhenPrepared() {
		if (ourWhenPrepared == null) {
			ourWhenPrepared = new DateTimeDt();
		}
		return ourWhenPrepared;
	}

	/**
	 * Sets the value(s) for When Prepared (Dispense processing time)
	 */
	public CuraMedicationDosageBagDispenseFHIR _setWhenPrepared(DateTimeDt theValue) {
		ourWhenPrepared = theValue;
		return this;
	}

	@Override
	@SuppressWarnings({"OptionalGetWithoutIsPresent", "unchecked"})
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// The id and contained resources are taken from the map first, before any field is read,
		// through the shared conversion utility.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// The extension map is tested once here. Each extension read below is guarded by this
		// flag, so a map without "extension" leaves all three extension fields set to whatever the
		// converter makes of null.
		boolean extensionPresent = valueMap.get("extension") != null;

		// For each extension URL, the values under that URL are first checked against a size limit
		// of 1. Then only the first value, taken via iterator().next(), is converted, and it is
		// converted only when the key exists. For example, an extension map holding one period map
		// under EXTURL_PERIOD gives a PeriodDt built from that map.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION) : null, CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION, 1);
		ourAuthorizingPrescriptionDosageInstruction = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION).iterator().next() : null, StringDt.class, this);
		// Follows the same check-then-take-first pattern as above, converting into a reference.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION) : null, CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION, 1);
		ourTakenFromEffectuation = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION).iterator().next() : null, ResourceReferenceDt.class, this);
		// Follows the same pattern as above for the period extension. FIELD_PERIOD is not read
		// here.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD) : null, CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD, 1);
		ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD).iterator().next() : null, PeriodDt.class, this);

		// Status may come as a bare value or as a list. A list is checked against the limit of 1
		// and its element 0 is used, so ["completed"] and "completed" give the same code. An empty
		// list would throw IndexOutOfBoundsException at get(0).
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS), CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS, 1);
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS), MedicationDispenseStatusEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_PATIENT), CuraMedicationDosageBagDispenseFHIR.FIELD_PATIENT, 1);
		// Patient, dispenser, authorizing prescription and whenPrepared all follow the same rule
		// as status: a list contributes its first element, while any other value, including null,
		// is passed to the converter as is.
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_PATIENT) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_PATIENT)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_PATIENT), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER), CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER, 1);
		ourDispenser = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION), CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION, 1);
		ourAuthorizingPrescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION), ResourceReferenceDt.class, this);
		// Medication is read from "medicationReference" first and from "medication" only when that
		// left the field null. Because the first guard also tests the current field, an instance
		// whose medication is already set keeps it, and neither key is read.
		if (ourMedication == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
			ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List<Object>) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
		}

		// Falls back to the plain "medication" key with the same list-or-value rule when
		// "medicationReference" produced nothing.
		if (ourMedication == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION), CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION, 1);
			ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION), ResourceReferenceDt.class, this);
		}
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED), CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED, 1);
		ourWhenPrepared = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED) instanceof List ? ((List<Object>) valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED)).get(0) : valueMap.get(CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED), DateTimeDt.class, this);

		// This step runs last, after all known fields are set, and receives the three extension
		// URLs consumed above together with the original map.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraMedicationDosageBagDispenseFHIR.EXTURL_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION, CuraMedicationDosageBagDispenseFHIR.EXTURL_TAKENFROMEFFECTUATION, CuraMedicationDosageBagDispenseFHIR.EXTURL_PERIOD), valueMap);
	}

	/**
	 * Goes through _getPatient because the inherited getPatient throws. Reading the reference
	 * therefore creates an empty patient element if none existed.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getPatient().getReference();
	}

	/**
	 * Also creates the patient element on demand, so setting a reference on a fresh instance works
	 * without a prior _setPatient.
	 */
	@Override
	public void setPatientReference(final IdDt id) {
		_getPatient().setReference(id);
	}

	/**
	 * Maps a search parameter name to zero or more string values taken from the stored fields.
	 * Each case adds at most one entry, and unset fields add nothing. A field present but holding
	 * no value adds null, and the final filter removes it.
	 */
	public List<String> getFieldValuesForSearchParam(String name) {
		List<String> result = new ArrayList<>();
		switch (name) {
			// "patient" and "subject" are aliases that both read the patient reference.
			case "patient":
			case "subject":
				if (ourPatient != null) {
					result.add(ourPatient.getReference().getValue());
				}
				break;
			case "_id":
				// The id is added only when set. An empty IdDt would otherwise contribute its null
				// value.
				if (!getId().isEmpty()) {
					result.add(getId().getValue());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTION:
				if (ourAuthorizingPrescription != null) {
					result.add(ourAuthorizingPrescription.getReference().getValue());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_AUTHORIZINGPRESCRIPTIONDOSAGEINSTRUCTION:
				if (ourAuthorizingPrescriptionDosageInstruction != null) {
					// Uses the element's toString text rather than getValue, unlike the other
					// cases.
					result.add(ourAuthorizingPrescriptionDosageInstruction.toString());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_DISPENSER:
				if (ourDispenser != null) {
					result.add(ourDispenser.getReference().getValue());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_STATUS:
				if (ourStatus != null) {
					// Yields the raw status code string held by the bound code.
					result.add(ourStatus.getValue());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_WHENPREPARED:
				if (ourWhenPrepared != null) {
					result.add(ourWhenPrepared.getValueAsString());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_PERIOD:
				if (ourPeriod != null) {
					// Start and end are joined with '|', so a period A to B yields "A|B". The
					// final filter removes only whole entries equal to null, "null" or "", so a
					// joined string stays even when one side is unset.
					result.add(ourPeriod.getStartElement().getValueAsString() + '|' + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			// These two dotted names expose each end of the period on its own, so a search can
			// match the start or the end alone.
			case "period.start":
				if (ourPeriod != null) {
					result.add(ourPeriod.getStartElement().getValueAsString());
				}
				break;
			case "period.end":
				if (ourPeriod != null) {
					result.add(ourPeriod.getEndElement().getValueAsString());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_TAKENFROMEFFECTUATION:
				if (ourTakenFromEffectuation != null) {
					result.add(ourTakenFromEffectuation.getReference().getValue());
				}
				break;
			case CuraMedicationDosageBagDispenseFHIR.FIELD_MEDICATION:
				if (ourMedication!= null) {
					// Uses the same cast as _getMedication and relies on the same rule that only
					// references are stored in this field.
					ResourceReferenceDt resourceReference = (ResourceReferenceDt)ourMedication;
					result.add(resourceReference.getReference().getValue());
				}
				break;
			// An unrecognised parameter name yields an empty list rather than an error.
			default:
				break;
		}

		// Strips null, the literal text "null" and empty strings. For example, a lazily created
		// patient with no reference gives [null], which becomes [].
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	/**
	 * Every override from here to wrap throws UnsupportedOperationException. Code must use the
	 * underscore-prefixed accessors, which read and write the fields declared in this class.
	 */
	@Override
	@Deprecated
	public IDatatype getMedication() {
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
	public MedicationDispense addDosageInstruction(DosageInstruction theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The list form conflicts with this class's single authorizingPrescription reference;
	 * _setAuthorizingPrescription takes one ResourceReferenceDt.
	 */
	@Override
	@Deprecated
	public MedicationDispense setAuthorizingPrescription(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setDaysSupply(SimpleQuantityDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setDestination(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setDispenser(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setDosageInstruction(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setMedication(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setNote(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setNote(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setPatient(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setQuantity(SimpleQuantityDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setReceiver(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setStatus(MedicationDispenseStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setSubstitution(Substitution theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setType(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setWhenHandedOver(DateTimeDt thetValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setWhenHandedOver(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setWhenHandedOverWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * whenPrepared is set through _setWhenPrepared; all three inherited setter forms throw.
	 */
	@Override
	@Deprecated
	public MedicationDispense setWhenPrepared(DateTimeDt thetValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setWhenPrepared(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationDispense setWhenPreparedWithSecondsPrecision(Date theDate) {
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

	/**
	 * Returns a new wrapper around this instance on each call.
	 */
	@Override
	public CuraMedicationDosageBagDispense wrap() {
		return new CuraMedicationDosageBagDispense(this);
	}

	/**
	 * Equality is by resource id alone. Two instances with the same id are equal whatever their
	 * other fields hold, and an instance with an empty id equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (getId().isEmpty()) return false;
		CuraMedicationDosageBagDispenseFHIR that = (CuraMedicationDosageBagDispenseFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Consistent with equals, since only the id is hashed. All empty-id instances share one hash,
	 * but equals still keeps them distinct.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
