/*
 * Models a medication order as a HAPI FHIR DSTU2 MedicationOrder subclass. It swaps most of the
 * parent's elements for fields declared here, adds extension-backed fields, and nests a dosage
 * instruction block built the same way. A parsed generic map fills the fields through
 * setValuesFromMap. Callers read and write them through the underscore accessors, which create an
 * empty element on first read, because the parent's standard accessors are overridden to throw.
 * getFieldValuesForSearchParam turns a search parameter name into string values, and for dotted
 * names it hands the rest of the name to the nested data types. Equality and hashing depend only
 * on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.common.CuraControlDatesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraIntDosageTimeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraIntPrescriptionDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraPauseInfoDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageCodeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The id and profile in this annotation come from the constants just below. Renaming those
 * constants changes how HAPI registers and labels this resource type.
 */
@ResourceDef(name = "MedicationOrder", id = CuraIntMedicationOrderFHIR.FHIR_ID, profile = CuraIntMedicationOrderFHIR.FHIR_PROFILE)
@Description(value = "A description of the prescribed dosage.")
public class CuraIntMedicationOrderFHIR extends MedicationOrder implements CuraFhirResource, PatientAware {
	
	public static final String FHIR_ID = "CuraIntMedicationOrder";
	public static final String FHIR_NAME = "MedicationOrder";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationOrder";
	
	public static final String FIELD_ISPRIVATE = "isPrivate";
	public static final String FIELD_VERSION = "version";
	public static final String FIELD_PRESCRIBINGDOCTOR = "prescribingDoctor";
	public static final String FIELD_PRESCRIPTION = "prescription";
	public static final String FIELD_PAUSEINFO = "pauseInfo";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_WITHDRAWN = "withdrawn";
	
	/**
	 * These names match elements the parent MedicationOrder already declares. The matching name is
	 * what lets order = Child.REPLACE_PARENT on the fields below take the place of the parent's
	 * definitions.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_DATEWRITTEN = "dateWritten";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_DATEENDED = "dateEnded";
	public static final String FIELD_REASONENDED = "reasonEnded";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_NOTE = "note";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";
	
	/**
	 * These dosage-related names exist only as extensions on this profile. Each pairs with the
	 * EXTURL_ constant that has the same suffix.
	 */
	public static final String FIELD_DOSAGETYPE = "dosageType";
	public static final String FIELD_DOSAGECODE = "dosageCode";
	public static final String FIELD_ROUTE = "route";
	public static final String FIELD_UNIT = "unit";
	public static final String FIELD_DOSAGELONGTEXT = "dosageLongText";
	public static final String FIELD_LASTKNOWNEFFECTUATIONCREATED = "lastKnownEffectuationCreated";
	public static final String FIELD_LASTKNOWNPRESCRIPTIONCREATED = "lastKnownPrescriptionCreated";
	public static final String FIELD_CONTROLDATES = "controlDates";
	
	// Extension urls
	public static final String EXTURL_PAUSEINFO = "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo";
	public static final String EXTURL_VERSION = "http://curafhir.dk/x/CuraIntMedicationOrder/version";
	public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraIntMedicationOrder/startDate";
	public static final String EXTURL_WITHDRAWN = "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn";
	public static final String EXTURL_PRESCRIPTION = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription";
	public static final String EXTURL_PRESCRIBINGDOCTOR = "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor";
	public static final String EXTURL_ISPRIVATE = "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate";
	public static final String EXTURL_PAYLOAD = "http://curafhir.dk/x/CuraIntMedicationOrder/payload";
	/**
	 * Unlike its neighbours, this URL's path has no segment for this resource. It must still
	 * appear in the handled list at the end of setValuesFromMap like the others.
	 */
	public static final String EXTURL_CONTROLDATES = "http://curafhir.dk/x/controlDates";
	public static final String EXTURL_DOSAGETYPE = "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType";
	public static final String EXTURL_DOSAGECODE = "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode";
	public static final String EXTURL_ROUTE = "http://curafhir.dk/x/CuraIntMedicationOrder/route";
	public static final String EXTURL_UNIT = "http://curafhir.dk/x/CuraIntMedicationOrder/unit";
	public static final String EXTURL_DOSAGELONGTEXT = "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText";
	public static final String EXTURL_LASTKNOWNEFFECTUATIONCREATED = "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated";
	public static final String EXTURL_LASTKNOWNPRESCRIPTIONCREATED = "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated";
	
	/**
	 * With min = 0, max = 0 and REPLACE_PARENT, these children remove the parent's elements of the
	 * same name from this profile's model. The fields are never assigned in this class, and the
	 * parent accessors that would reach these elements throw.
	 */
	@Deprecated
	@Child(name = "dispenseRequest", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourDispenseRequest;
	
	@Deprecated
	@Child(name = "substitution", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourSubstitution;
	
	@Deprecated
	@Child(name = "priorPrescription", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourPriorPrescription;

	@Deprecated
	@Child(name = "prescriber", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourPrescriber;

	@Deprecated
	@Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
	protected IElement ourEncounter;


	/**
	 * Each re-declared core element is stored in a field of this class instead of the parent's
	 * storage. All reads and writes go through the underscore accessors, since the parent's
	 * setters and getters for it throw.
	 */
	@Child(name = FIELD_DATEWRITTEN, order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, min = 0, max = 1)
	@Description(shortDefinition="when.recorded", value="The date (and perhaps time) when the prescription was written")
	protected DateTimeDt ourDateWritten;

	/**
	 * Narrowed from the parent's repeating identifier to exactly one. That is why setValuesFromMap
	 * keeps only the first map entry and the identifier search case emits a single system|value
	 * token.
	 */
	@Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, type = {IdentifierDt.class}, min = 1, max = 1)
	@Description(shortDefinition="id", value="External identifier - one that would be used by another non-FHIR system - for example a re-imbursement system might issue its own id for each prescription that is created.  This is particularly important where FHIR only provides part of an entire workflow process where records have to be tracked through an entire system.")
	protected IdentifierDt ourIdentifier;

	@Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 0, max = 1, modifier = true)
	@Description(shortDefinition="status", value="A code specifying the state of the order.  Generally this will be active or completed state")
	protected BoundCodeDt<MedicationOrderStatusEnum> ourStatus;

	@Child(name = FIELD_DATEENDED, order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, min = 0, max = 1)
	@Description(shortDefinition="", value="The date (and perhaps time) when the prescription was stopped")
	protected DateTimeDt ourDateEnded;

	@Child(name = FIELD_REASONENDED, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, min = 0, max = 1)
	@Description(shortDefinition="", value="The reason why the prescription was stopped, if it was")
	protected CodeableConceptDt ourReasonEnded;

	@Child(name = FIELD_PATIENT, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, min = 1, max = 1)
	@Description(shortDefinition="who.focus", value="A link to a resource representing the person to whom the medication will be given.")
	protected ResourceReferenceDt ourPatient;

	/**
	 * Can be the reason or the indication for writing the prescription.
	 */
	@Child(name = FIELD_REASON, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {CodeableConceptDt.class})
	@Description(shortDefinition="why", value="Can be the reason or the indication for writing the prescription.")
	protected CodeableConceptDt ourReason;

	/**
	 * Extra information about the prescription that could not be conveyed by the other attributes.
	 */
	@Child(name = FIELD_NOTE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition="", value="Extra information about the prescription that could not be conveyed by the other attributes.")
	protected StringDt ourNote;

	/**
	 * Typed IDatatype to match the parent's choice element. Every assignment in this class stores
	 * a ResourceReferenceDt, and _getMedication and the medication search case rely on that by
	 * casting.
	 */
	@Child(name = FIELD_MEDICATION, order = Child.REPLACE_PARENT, type = CuraIntMedicationFHIR.class, min = 1, max = 1)
	@Description(shortDefinition="what", value="Identifies the medication being administered. This is a link to a resource that represents the medication which may be the details of the medication or simply an attribute carrying a code that identifies the medication from a known list of medications.")
	protected IDatatype ourMedication;

	/**
	 * Entries are the nested _DosageInstruction block, not the parent's DosageInstruction.
	 * setValuesFromMap asks getValueFromObjectInList for that class, and the parent's list
	 * accessors throw.
	 */
	@Child(name = FIELD_DOSAGEINSTRUCTION, order = Child.REPLACE_PARENT, type = _DosageInstruction.class, min = 0, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition="", value="Indicates how the medication is to be used by the patient")
	protected List<_DosageInstruction> ourDosageInstruction;

	/**
	 * Extension-backed fields carry no REPLACE_PARENT. They sit beside the inherited elements and
	 * are stored as extensions under their EXTURL_ constant.
	 */
	@Child(name = FIELD_WITHDRAWN, type = DateTimeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_WITHDRAWN, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Contains the date of when the medication order was withdrawn/discontinued.")
	protected DateTimeDt ourWithdrawn;
	
	/**
	 * min = 1 marks version as required in the model. setValuesFromMap does not default it, so a
	 * map without this extension leaves it as whatever getValueFromObject returns for a null
	 * input.
	 */
	@Child(name = FIELD_VERSION, type = DecimalDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_VERSION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Version of medication order")
	protected DecimalDt ourVersion;

	@Child(name = FIELD_STARTDATE, type = DateTimeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Date when the treatment started")
	protected DateTimeDt ourStartDate;

	@Child(name = FIELD_PRESCRIBINGDOCTOR, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PRESCRIBINGDOCTOR, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The prescribing doctor from FMK. This field has been added as part of Cura 36")
	protected StringDt ourPrescribingDoctor;

	/**
	 * isPrivate is also declared with min = 1. Like version, it is filled only from the matching
	 * extension entry.
	 */
	@Child(name = FIELD_ISPRIVATE, type = BooleanDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_ISPRIVATE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A boolean indicating whether the order has been marked as private.")
	protected BooleanDt ourIsPrivate;

	/**
	 * One of the two repeating extension fields, together with dosageTimes in the nested block.
	 * setValuesFromMap reads the whole collection for its URL and skips the size-1 check used for
	 * single-valued extensions.
	 */
	@Child(name = FIELD_PRESCRIPTION, type = CuraIntPrescriptionDt.class, min = 0, max = Child.MAX_UNLIMITED)
	@Extension(url = EXTURL_PRESCRIPTION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The prescription related to the medication order.")
	protected List<CuraIntPrescriptionDt> ourPrescription;

	@Child(name = FIELD_PAUSEINFO, type = CuraPauseInfoDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PAUSEINFO, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Pause info (start+end, who and when)")
	protected CuraPauseInfoDt ourPauseInfo;

	@Child(name = FIELD_PAYLOAD, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PAYLOAD, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "HTML view.")
	protected StringDt ourPayload;

	/**
	 * dosageType and dosageCode are bound codes. setValuesFromMap builds them with
	 * getValueFromObjectInBoundCode and their own VALUESET_BINDER, not with getValueFromObject.
	 */
	@Child(name = FIELD_DOSAGETYPE, type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_DOSAGETYPE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The type of dosage (e.g. PN, fixed).")
	protected BoundCodeDt<MedicationOrderDosageTypeValueSet> ourDosageType;

	@Child(name = FIELD_DOSAGECODE, type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_DOSAGECODE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Indicating whether the dosage is structured or free text.")
	protected BoundCodeDt<MedicationOrderDosageCodeValueSet> ourDosageCode;

	@Child(name = FIELD_ROUTE, type = CodeableConceptDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_ROUTE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A code specifying the route or physiological path of administration of a therapeutic agent into or onto a patient's body.")
	protected CodeableConceptDt ourRoute;

	@Child(name = FIELD_UNIT, type = CodeableConceptDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_UNIT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A code specifying which unit the dosage is meassured in.")
	protected CodeableConceptDt ourUnit;

	@Child(name = FIELD_DOSAGELONGTEXT, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_DOSAGELONGTEXT, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A textual description of the prescribed dosage.")
	protected StringDt ourDosageLongText;

	/**
	 * Although its description calls it deprecated, this field is still read from the map, stored,
	 * counted by isEmpty and searchable like the other date fields.
	 */
	@Child(name = FIELD_LASTKNOWNEFFECTUATIONCREATED, type = DateTimeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_LASTKNOWNEFFECTUATIONCREATED, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "This field is deprecated - Lookup the last effectuation created in relation to the medication order instead.")
	protected DateTimeDt ourLastKnownEffectuationCreated;

	@Child(name = FIELD_LASTKNOWNPRESCRIPTIONCREATED, type = DateTimeDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_LASTKNOWNPRESCRIPTIONCREATED, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "This field is deprecated - Lookup the last prescription created in relation to the medication order instead.")
	protected DateTimeDt ourLastKnownPrescriptionCreated;

	/**
	 * A single composite value. Its nested search names are passed on with the prefix stripped, in
	 * getFieldValuesForSearchParam.
	 */
	@Child(name = FIELD_CONTROLDATES, type = CuraControlDatesDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_CONTROLDATES, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Used for storing latest performed and upcoming planned control date for current treatment.")
	protected CuraControlDatesDt ourControlDates;

	@Override
	public boolean isEmpty() {
		// The override is needed because the re-declared elements live in fields the parent's
		// check does not see. The result is true only when both the inherited check and
		// ElementUtil.isEmpty over every field declared here find nothing.
		if (super.isEmpty()) {
			// Any field added to this class has to be listed here and in
			// getAllPopulatedChildElementsOfType. Otherwise a resource holding only that field
			// would count as empty.
			if (ElementUtil.isEmpty(ourWithdrawn,ourVersion,ourStartDate,ourPrescribingDoctor,ourIsPrivate,ourPrescription,
					ourPauseInfo,ourPayload,ourDosageType,ourDosageCode,ourRoute,ourUnit,ourDosageLongText,
					ourLastKnownEffectuationCreated,ourLastKnownPrescriptionCreated,ourControlDates,ourIdentifier,ourDateWritten,
					ourStatus,ourDateEnded,ourReasonEnded,ourPatient,ourReason,ourNote,ourMedication,ourDosageInstruction)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Collects populated elements of the requested type from this class's fields only, in the same
	 * order as isEmpty. Nested elements such as the dosage instructions are walked by ElementUtil
	 * through their own overrides.
	 */
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourWithdrawn,ourVersion,ourStartDate,ourPrescribingDoctor,ourIsPrivate,ourPrescription,
				ourPauseInfo,ourPayload,ourDosageType,ourDosageCode,ourRoute,ourUnit,ourDosageLongText,
				ourLastKnownEffectuationCreated,ourLastKnownPrescriptionCreated,ourControlDates,ourIdentifier,ourDateWritten,
				ourStatus,ourDateEnded,ourReasonEnded,ourPatient,ourReason,ourNote,ourMedication,ourDosageInstruction);
	}

	/**
	 * The underscore getters create an empty element on first call and keep it. A read alone
	 * therefore makes the field non-null, and the null checks in getFieldValuesForSearchParam then
	 * let the empty element's value through. That value is usually null, which the final removeAll
	 * drops.
	 */
	public DateTimeDt _getWithdrawn() {
		if (ourWithdrawn == null) {
			ourWithdrawn = new DateTimeDt();
		}
		return ourWithdrawn;
	}

	/**
	 * The underscore setters store the given object as is, null included, and return this so calls
	 * can chain. Passing null clears the field, and the next getter call creates a fresh empty
	 * one.
	 */
	public CuraIntMedicationOrderFHIR _setWithdrawn(DateTimeDt theValue) {
		this.ourWithdrawn = theValue;
		return this;
	}

	public DecimalDt _getVersion() {
		if (ourVersion == null) {
			ourVersion = new DecimalDt();
		}
		return ourVersion;
	}

	public CuraIntMedicationOrderFHIR _setVersion(DecimalDt theValue) {
		this.ourVersion = theValue;
		return this;
	}

	public DateTimeDt _getStartDate() {
		if (ourStartDate == null) {
			ourStartDate = new DateTimeDt();
		}
		return ourStartDate;
	}

	public CuraIntMedicationOrderFHIR _setStartDate(DateTimeDt theValue) {
		this.ourStartDate = theValue;
		return this;
	}

	public StringDt _getPrescribingDoctor() {
		if (ourPrescribingDoctor == null) {
			ourPrescribingDoctor = new StringDt();
		}
		return ourPrescribingDoctor;
	}

	public CuraIntMedicationOrderFHIR _setPrescribingDoctor(StringDt theValue) {
		this.ourPrescribingDoctor = theValue;
		return this;
	}

	public BooleanDt _getIsPrivate() {
		if (ourIsPrivate == null) {
			ourIsPrivate = new BooleanDt();
		}
		return ourIsPrivate;
	}

	public CuraIntMedicationOrderFHIR _setIsPrivate(BooleanDt theValue) {
		this.ourIsPrivate = theValue;
		return this;
	}

	/**
	 * Returns the live list, so adding to it changes this resource directly. _setPrescription
	 * keeps the caller's list by reference rather than copying it.
	 */
	public List<CuraIntPrescriptionDt> _getPrescription() {
		if (ourPrescription == null) {
			ourPrescription = new ArrayList<>();
		}
		return ourPrescription;
	}

	public CuraIntMedicationOrderFHIR _setPrescription(List<CuraIntPrescriptionDt> theValue) {
		this.ourPrescription = theValue;
		return this;
	}

	public CuraPauseInfoDt _getPauseInfo() {
		if (ourPauseInfo == null) {
			ourPauseInfo = new CuraPauseInfoDt();
		}
		return ourPauseInfo;
	}

	public CuraIntMedicationOrderFHIR _setPauseInfo(CuraPauseInfoDt theValue) {
		this.ourPauseInfo = theValue;
		return this;
	}
	
	public StringDt _getPayload() {
		if (ourPayload == null) {
			ourPayload = new StringDt();
		}
		return ourPayload;
	}

	public CuraIntMedicationOrderFHIR _setPayload(StringDt theValue) {
		this.ourPayload = theValue;
		return this;
	}

	/**
	 * The empty bound code is built with the dosage type binder, so a code set on it later can be
	 * resolved against that value set.
	 */
	public BoundCodeDt<MedicationOrderDosageTypeValueSet> _getDosageType() {
		if (ourDosageType == null) {
			ourDosageType = new BoundCodeDt<MedicationOrderDosageTypeValueSet>(MedicationOrderDosageTypeValueSet.VALUESET_BINDER);
		}
		return ourDosageType;
	}

	public CuraIntMedicationOrderFHIR _setDosageType(BoundCodeDt<MedicationOrderDosageTypeValueSet> theValue) {
		this.ourDosageType = theValue;
		return this;
	}

	/**
	 * Same pattern as _getDosageType, but with the dosage code binder. The two bound codes use
	 * different value sets and must not be swapped.
	 */
	public BoundCodeDt<MedicationOrderDosageCodeValueSet> _getDosageCode() {
		if (ourDosageCode == null) {
			ourDosageCode = new BoundCodeDt<MedicationOrderDosageCodeValueSet>(MedicationOrderDosageCodeValueSet.VALUESET_BINDER);
		}
		return ourDosageCode;
	}

	public CuraIntMedicationOrderFHIR _setDosageCode(BoundCodeDt<MedicationOrderDosageCodeValueSet> theValue) {
		this.ourDosageCode = theValue;
		return this;
	}

	public CodeableConceptDt _getRoute() {
		if (ourRoute == null) {
			ourRoute = new CodeableConceptDt();
		}
		return ourRoute;
	}

	public CuraIntMedicationOrderFHIR _setRoute(CodeableConceptDt theValue) {
		this.ourRoute = theValue;
		return this;
	}

	public CodeableConceptDt _getUnit() {
		if (ourUnit == null) {
			ourUnit = new CodeableConceptDt();
		}
		return ourUnit;
	}

	public CuraIntMedicationOrderFHIR _setUnit(CodeableConceptDt theValue) {
		this.ourUnit = theValue;
		return this;
	}

	public StringDt _getDosageLongText() {
		if (ourDosageLongText == null) {
			ourDosageLongText = new StringDt();
		}
		return ourDosageLongText;
	}

	public CuraIntMedicationOrderFHIR _setDosageLongText(StringDt theValue) {
		this.ourDosageLongText = theValue;
		return this;
	}

	public DateTimeDt _getLastKnownEffectuationCreated() {
		if (ourLastKnownEffectuationCreated == null) {
			ourLastKnownEffectuationCreated = new DateTimeDt();
		}
		return ourLastKnownEffectuationCreated;
	}

	public CuraIntMedicationOrderFHIR _setLastKnownEffectuationCreated(DateTimeDt theValue) {
		this.ourLastKnownEffectuationCreated = theValue;
		return this;
	}

	public DateTimeDt _getLastKnownPrescriptionCreated() {
		if (ourLastKnownPrescriptionCreated == null) {
			ourLastKnownPrescriptionCreated = new DateTimeDt();
		}
		return ourLastKnownPrescriptionCreated;
	}

	public CuraIntMedicationOrderFHIR _setLastKnownPrescriptionCreated(DateTimeDt theValue) {
		this.ourLastKnownPrescriptionCreated = theValue;
		return this;
	}

	public CuraControlDatesDt _getControlDates() {
		if (ourControlDates == null) {
			ourControlDates = new CuraControlDatesDt();
		}
		return ourControlDates;
	}

	public CuraIntMedicationOrderFHIR _setControlDates(CuraControlDatesDt theValue) {
		this.ourControlDates = theValue;
		return this;
	}

	public IdentifierDt _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new IdentifierDt();
		}
		return ourIdentifier;
	}

	public CuraIntMedicationOrderFHIR _setIdentifier(IdentifierDt theValue) {
		this.ourIdentifier = theValue;
		return this;
	}

	public DateTimeDt _getDateWritten() {
		if (ourDateWritten == null) {
			ourDateWritten = new DateTimeDt();
		}
		return ourDateWritten;
	}

	public CuraIntMedicationOrderFHIR _setDateWritten(DateTimeDt theValue) {
		this.ourDateWritten = theValue;
		return this;
	}

	/**
	 * The diamond infers MedicationOrderStatusEnum from the field type. The binder passed here is
	 * the same one setValuesFromMap uses for status.
	 */
	public BoundCodeDt<MedicationOrderStatusEnum> _getStatus() {
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(MedicationOrderStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	public CuraIntMedicationOrderFHIR _setStatus(BoundCodeDt<MedicationOrderStatusEnum> theValue) {
		this.ourStatus = theValue;
		return this;
	}

	public DateTimeDt _getDateEnded() {
		if (ourDateEnded == null) {
			ourDateEnded = new DateTimeDt();
		}
		return ourDateEnded;
	}

	public CuraIntMedicationOrderFHIR _setDateEnded(DateTimeDt theValue) {
		this.ourDateEnded = theValue;
		return this;
	}

	public CodeableConceptDt _getReasonEnded() {
		if (ourReasonEnded == null) {
			ourReasonEnded = new CodeableConceptDt();
		}
		return ourReasonEnded;
	}

	public CuraIntMedicationOrderFHIR _setReasonEnded(CodeableConceptDt theValue) {
		this.ourReasonEnded = theValue;
		return this;
	}


	/**
	 * getPatientReference and setPatientReference both go through this getter, so either call
	 * leaves ourPatient non-null even when no patient was ever set.
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	public CuraIntMedicationOrderFHIR _setPatient(ResourceReferenceDt theValue) {
		this.ourPatient = theValue;
		return this;
	}

	public CodeableConceptDt _getReason() {
		if (ourReason == null) {
			ourReason = new CodeableConceptDt();
		}
		return ourReason;
	}

	public CuraIntMedicationOrderFHIR _setReason(CodeableConceptDt theValue) {
		this.ourReason = theValue;
		return this;
	}

	public StringDt _getNote() {
		if (ourNote == null) {
			ourNote = new StringDt();
		}
		return ourNote;
	}

	public CuraIntMedicationOrderFHIR _setNote(StringDt theValue) {
		this.ourNote = theValue;
		return this;
	}


	/**
	 * The cast assumes ourMedication holds a ResourceReferenceDt. It holds one only because
	 * _setMedication and setValuesFromMap are the only writers, and both store that type. Storing
	 * another IDatatype some other way would make this throw ClassCastException.
	 */
	public ResourceReferenceDt _getMedication() {
		if (ourMedication == null) {
			ourMedication = new ResourceReferenceDt();
		}
		return (ResourceReferenceDt) ourMedication;
	}

	public CuraIntMedicationOrderFHIR _setMedication(ResourceReferenceDt theValue) {
		this.ourMedication = theValue;
		return this;
	}

	/**
	 * Returns the live list of nested instructions, creating an empty ArrayList on first call.
	 */
	public List<_DosageInstruction> _getDosageInstruction() {
		if (ourDosageInstruction == null) {
			ourDosageInstruction = new ArrayList<>();
		}
		return ourDosageInstruction;
	}

	public CuraIntMedicationOrderFHIR _setDosageInstruction(List<_DosageInstruction> theValue) {
		this.ourDosageInstruction = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap) {
		setId(getIdFromObject(valueMap));
		// The contained resources come from the raw "contained" entry. setContained is called on
		// super because this class does not override it.
		super.setContained(createContainedFromObject(valueMap.get("contained")));

		// The "extension" entry is cast to a commons-collections MultiValuedMap keyed by extension
		// URL. hasExtension guards every cast below, so a map with no extensions passes null to
		// each helper instead of casting a missing value.
		boolean hasExtension = valueMap.get("extension") != null;
		

		// Each single-valued extension follows the same two steps. First the full collection for
		// its URL goes to validateMaxSizeOfList with a limit of 1, then only the first value is
		// read. MultiValuedMap.get returns an empty collection for an absent key, so the
		// containsKey test is what keeps iterator().next() from throwing NoSuchElementException.
		// With no withdrawn extension, validation sees an empty collection and getValueFromObject
		// receives null.
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WITHDRAWN)  : null), EXTURL_WITHDRAWN, 1);
		ourWithdrawn = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_WITHDRAWN) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WITHDRAWN)).iterator().next() : null, DateTimeDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_VERSION)  : null), EXTURL_VERSION, 1);
		ourVersion = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_VERSION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_VERSION)).iterator().next() : null, DecimalDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE)  : null), EXTURL_STARTDATE, 1);
		ourStartDate = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STARTDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE)).iterator().next() : null, DateTimeDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRESCRIBINGDOCTOR)  : null), EXTURL_PRESCRIBINGDOCTOR, 1);
		ourPrescribingDoctor = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRESCRIBINGDOCTOR) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRESCRIBINGDOCTOR)).iterator().next() : null, StringDt.class, this);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISPRIVATE)  : null), EXTURL_ISPRIVATE, 1);
		ourIsPrivate = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISPRIVATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISPRIVATE)).iterator().next() : null, BooleanDt.class, this);

		// Prescriptions repeat, so the whole collection for the URL is handed to
		// getValueFromObjectInList with no size check. Each element is built as
		// CuraIntPrescriptionDt with this resource as its parent.
		ourPrescription = (List<CuraIntPrescriptionDt>) getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRESCRIPTION) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRESCRIPTION) : null, CuraIntPrescriptionDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAUSEINFO)  : null), EXTURL_PAUSEINFO, 1);
		ourPauseInfo = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PAUSEINFO) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAUSEINFO)).iterator().next() : null, CuraPauseInfoDt.class, this);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAYLOAD)  : null), EXTURL_PAYLOAD, 1);
		ourPayload = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PAYLOAD) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PAYLOAD)).iterator().next() : null, StringDt.class, this);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGETYPE)  : null), EXTURL_DOSAGETYPE, 1);
		// The bound-code helper receives only the raw value and the binder, not the map or this
		// resource. The unchecked cast restores the generic type the helper cannot express.
		ourDosageType = (BoundCodeDt<MedicationOrderDosageTypeValueSet>) getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGETYPE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGETYPE)).iterator().next() : null, MedicationOrderDosageTypeValueSet.VALUESET_BINDER);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGECODE)  : null), EXTURL_DOSAGECODE, 1);
		ourDosageCode = (BoundCodeDt<MedicationOrderDosageCodeValueSet>) getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGECODE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGECODE)).iterator().next() : null, MedicationOrderDosageCodeValueSet.VALUESET_BINDER);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ROUTE)  : null), EXTURL_ROUTE, 1);
		ourRoute = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ROUTE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ROUTE)).iterator().next() : null, CodeableConceptDt.class, this);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNIT)  : null), EXTURL_UNIT, 1);
		ourUnit = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_UNIT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_UNIT)).iterator().next() : null, CodeableConceptDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGELONGTEXT)  : null), EXTURL_DOSAGELONGTEXT, 1);
		ourDosageLongText = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGELONGTEXT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGELONGTEXT)).iterator().next() : null, StringDt.class, this);

		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTKNOWNEFFECTUATIONCREATED)  : null), EXTURL_LASTKNOWNEFFECTUATIONCREATED, 1);
		ourLastKnownEffectuationCreated = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTKNOWNEFFECTUATIONCREATED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTKNOWNEFFECTUATIONCREATED)).iterator().next() : null, DateTimeDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTKNOWNPRESCRIPTIONCREATED)  : null), EXTURL_LASTKNOWNPRESCRIPTIONCREATED, 1);
		ourLastKnownPrescriptionCreated = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LASTKNOWNPRESCRIPTIONCREATED) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LASTKNOWNPRESCRIPTIONCREATED)).iterator().next() : null, DateTimeDt.class, this);
		
		validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONTROLDATES)  : null), EXTURL_CONTROLDATES, 1);
		ourControlDates = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CONTROLDATES) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CONTROLDATES)).iterator().next() : null, CuraControlDatesDt.class, this);
		
		// Core elements may arrive either as a List or as a single object. A List is size-checked
		// with a limit of 1 and its first element is used; anything else is passed through
		// unchanged. For example, [x] and x both yield x. If a List is empty and
		// validateMaxSizeOfList lets it through, get(0) throws IndexOutOfBoundsException.
		validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
		ourIdentifier = getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
		
		validateMaxSizeOfList(valueMap.get(FIELD_DATEWRITTEN), FIELD_DATEWRITTEN, 1);
		ourDateWritten = getValueFromObject(valueMap, valueMap.get(FIELD_DATEWRITTEN) instanceof List ? ((List) valueMap.get(FIELD_DATEWRITTEN)).get(0) : valueMap.get(FIELD_DATEWRITTEN), DateTimeDt.class, this);
		
		validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// Status follows the core-element pattern, but it is built as a bound code with the
		// MedicationOrderStatusEnum binder, matching _getStatus.
		ourStatus = (BoundCodeDt<MedicationOrderStatusEnum>) getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), MedicationOrderStatusEnum.VALUESET_BINDER);
		
		validateMaxSizeOfList(valueMap.get(FIELD_DATEENDED), FIELD_DATEENDED, 1);
		ourDateEnded = getValueFromObject(valueMap, valueMap.get(FIELD_DATEENDED) instanceof List ? ((List) valueMap.get(FIELD_DATEENDED)).get(0) : valueMap.get(FIELD_DATEENDED), DateTimeDt.class, this);
		
		validateMaxSizeOfList(valueMap.get(FIELD_REASONENDED), FIELD_REASONENDED, 1);
		ourReasonEnded = getValueFromObject(valueMap, valueMap.get(FIELD_REASONENDED) instanceof List ? ((List) valueMap.get(FIELD_REASONENDED)).get(0) : valueMap.get(FIELD_REASONENDED), CodeableConceptDt.class, this);
		
		validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		// The patient is read as a plain ResourceReferenceDt. The CuraCitizenFHIR type on the
		// @Child annotation only limits what the reference may point at.
		ourPatient = getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);
		
		// reason is a choice element, so the key with the type suffix, "reasonCodeableConcept", is
		// tried first, and the plain "reason" key only if that yields null. Because the guard
		// tests the field itself, a reason already present before this call is kept and neither
		// key is read.
		if (ourReason == null) {
			validateMaxSizeOfList(valueMap.get("reasonCodeableConcept"), "reasonCodeableConcept", 1);
			ourReason = getValueFromObject(valueMap, valueMap.get("reasonCodeableConcept") instanceof List ? ((List) valueMap.get("reasonCodeableConcept")).get(0) : valueMap.get("reasonCodeableConcept"), CodeableConceptDt.class, this);
		}
		
		if (ourReason == null) {
			validateMaxSizeOfList(valueMap.get(FIELD_REASON), FIELD_REASON, 1);
			ourReason = getValueFromObject(valueMap, valueMap.get(FIELD_REASON) instanceof List ? ((List) valueMap.get(FIELD_REASON)).get(0) : valueMap.get(FIELD_REASON), CodeableConceptDt.class, this);
		}
		
		validateMaxSizeOfList(valueMap.get(FIELD_NOTE), FIELD_NOTE, 1);
		ourNote = getValueFromObject(valueMap, valueMap.get(FIELD_NOTE) instanceof List ? ((List) valueMap.get(FIELD_NOTE)).get(0) : valueMap.get(FIELD_NOTE), StringDt.class, this);
		
		// medication uses the same fallback: "medicationReference" first, then "medication". Both
		// are read as ResourceReferenceDt, which keeps the cast in _getMedication valid.
		if (ourMedication == null) {
			validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
			ourMedication = getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
		}
		
		if (ourMedication == null) {
			validateMaxSizeOfList(valueMap.get(FIELD_MEDICATION), FIELD_MEDICATION, 1);
			ourMedication = getValueFromObject(valueMap, valueMap.get(FIELD_MEDICATION) instanceof List ? ((List) valueMap.get(FIELD_MEDICATION)).get(0) : valueMap.get(FIELD_MEDICATION), ResourceReferenceDt.class, this);
		}
		
		// Dosage instructions may repeat, so there is no size check. Each entry is built as the
		// nested _DosageInstruction with this resource as parent, which in turn runs its own
		// setValuesFromMap.
		ourDosageInstruction = (List<_DosageInstruction>) getValueFromObjectInList(valueMap, valueMap.get(FIELD_DOSAGEINSTRUCTION), _DosageInstruction.class, this);
		
		// this is passed both as the element and as its parent resource, together with every
		// extension URL handled above. A new extension field belongs in this list as well as in
		// the extraction steps.
		handleUnknownExtensions(this, this, Arrays.asList(EXTURL_WITHDRAWN,EXTURL_VERSION,EXTURL_STARTDATE,EXTURL_PRESCRIBINGDOCTOR,EXTURL_ISPRIVATE,EXTURL_PRESCRIPTION,EXTURL_PAUSEINFO,
																EXTURL_PAYLOAD,EXTURL_DOSAGETYPE,EXTURL_DOSAGECODE,EXTURL_ROUTE,EXTURL_UNIT,EXTURL_DOSAGELONGTEXT,
																EXTURL_LASTKNOWNEFFECTUATIONCREATED,EXTURL_LASTKNOWNPRESCRIPTIONCREATED,EXTURL_CONTROLDATES), valueMap);
	}
	
	@Override
	public IdDt getPatientReference() {
		return _getPatient().getReference();
	}
	
	@Override
	public void setPatientReference(IdDt id) {
		// Writes the id into the existing reference object, or into a new one created by
		// _getPatient. The ResourceReferenceDt instance itself is not replaced.
		_getPatient().setReference(id);
	}
	
	/**
	 * Maps a search parameter name to the string forms of the matching field. Names with a dot
	 * delegate to the nested type, either stripping the prefix or passing the full name on, and
	 * unknown names fall to default and give an empty list. Every case checks the field for null
	 * first, so a field that was never read or set contributes nothing.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> ids = new ArrayList<>();
		
		switch (searchParam) {
			case FIELD_DATEWRITTEN:
				if (ourDateWritten != null) {
					// Dates use getValueAsString, the element's own string encoding at its stored
					// precision, rather than a formatted Date.
					ids.add(ourDateWritten.getValueAsString());
				}
				break;
				
			case FIELD_IDENTIFIER:
				if (ourIdentifier != null) {
					// Builds a system|value token. String concatenation renders a missing part as
					// the text null, so an identifier with no system and value 42 gives "null|42".
					// The final removeAll does not remove that token, because it only drops exact
					// matches.
					ids.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
				}
				break;
				
			case FIELD_STATUS:
				if (ourStatus != null) {
					ids.add(ourStatus.getValue());
				}
				break;
				
			case FIELD_DATEENDED:
				if (ourDateEnded != null) {
					ids.add(ourDateEnded.getValueAsString());
				}
				break;
				
			case FIELD_REASONENDED:
				if (ourReasonEnded != null) {
					// Each coding adds system|code. When the system is null it also adds a bare
					// |code token, so searches that give no system still match. A coding with no
					// system and code X yields "null|X" and "|X", and both survive the final
					// filter.
					for (CodingDt coding : ourReasonEnded.getCoding()) {
						String system = coding.getSystem();
						ids.add(system + "|" + coding.getCode());
						if (system == null) ids.add("|" + coding.getCode());
					}
				}
				break;
				
			// "subject" is accepted as another name for the patient parameter and returns the same
			// reference value.
			case "subject":
			case FIELD_PATIENT:
				if (ourPatient != null) {
					ids.add(ourPatient.getReference().getValue());
				}
				break;

			case FIELD_REASON:
				if (ourReason != null) {
					for (CodingDt coding : ourReason.getCoding()) {
						String system = coding.getSystem();
						ids.add(system + "|" + coding.getCode());
						if (system == null) ids.add("|" + coding.getCode());
					}
				}
				break;
				
			case FIELD_NOTE:
				if (ourNote != null) {
					ids.add(ourNote.toString());
				}
				break;
				
			case FIELD_MEDICATION:
				if (ourMedication != null) {
					// The cast is valid because only ResourceReferenceDt is ever stored in
					// ourMedication.
					ids.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
				}
				break;
				
			// Dosage instruction names are passed to each instruction in full, without stripping
			// the prefix, because _DosageInstruction matches on the names that start with
			// dosageInstruction. Values from all instructions are appended in list order.
			case FIELD_DOSAGEINSTRUCTION + ".text":
			case FIELD_DOSAGEINSTRUCTION + ".timing":
			case FIELD_DOSAGEINSTRUCTION + "." + _DosageInstruction.FIELD_LONGTEXT:
			case FIELD_DOSAGEINSTRUCTION + "." + _DosageInstruction.FIELD_INTERVALLENGTH:
				if (ourDosageInstruction != null) {
					for (_DosageInstruction theDosageInstruction : ourDosageInstruction) {
						ids.addAll(theDosageInstruction.getFieldValuesForSearchParam(searchParam));
					}
				}
				break;
				
			case FIELD_WITHDRAWN:
				if (ourWithdrawn != null) {
					ids.add(ourWithdrawn.getValueAsString());
				}
				break;
				
			case FIELD_VERSION:
				if (ourVersion != null) {
					ids.add(ourVersion.getValueAsString());
				}
				break;
				
			case FIELD_STARTDATE:
				if (ourStartDate != null) {
					ids.add(ourStartDate.getValueAsString());
				}
				break;
				
			case FIELD_PRESCRIBINGDOCTOR:
				if (ourPrescribingDoctor != null) {
					ids.add(ourPrescribingDoctor.toString());
				}
				break;
				
			case FIELD_ISPRIVATE:
				if (ourIsPrivate != null) {
					ids.add(ourIsPrivate.getValueAsString());
				}
				break;
				
			// Prescription names lose their "prescription." prefix before being passed on. For
			// example, "prescription.created" becomes "created" for every CuraIntPrescriptionDt,
			// and the results are appended in list order.
			case FIELD_PRESCRIPTION + ".createdBy":
			case FIELD_PRESCRIPTION + ".created":
			case FIELD_PRESCRIPTION + ".payload":
			case FIELD_PRESCRIPTION + ".identifier":
			case FIELD_PRESCRIPTION + ".validPeriod":
			case FIELD_PRESCRIPTION + ".dateWritten":
			case FIELD_PRESCRIPTION + ".prescriptionReason":
			case FIELD_PRESCRIPTION + ".prescriptionStatus":
			case FIELD_PRESCRIPTION + ".dateTerminated":
			case FIELD_PRESCRIPTION + ".medication":
			case FIELD_PRESCRIPTION + ".dosage":
			case FIELD_PRESCRIPTION + ".numberOfRepeats":
			case FIELD_PRESCRIPTION + ".invalidationReasonText":
			case FIELD_PRESCRIPTION + ".isDosageDispensedPrescription":
			case FIELD_PRESCRIPTION + ".dosageDispensedPrescriptionStart":
			case FIELD_PRESCRIPTION + ".dosageDispensedPrescriptionEnd":
				if (ourPrescription != null) {
					for (CuraIntPrescriptionDt thePrescription : ourPrescription) {
						ids.addAll(thePrescription.getFieldValuesForSearchParam(searchParam.substring((FIELD_PRESCRIPTION + ".").length())));
					}
				}
				break;
				
			// Pause info is a single value, so the stripped sub-name ("who", "when" or "period")
			// goes to one element rather than a loop.
			case FIELD_PAUSEINFO + ".who":
			case FIELD_PAUSEINFO + ".when":
			case FIELD_PAUSEINFO + ".period":
				if (ourPauseInfo != null) {
					ids.addAll(ourPauseInfo.getFieldValuesForSearchParam(searchParam.substring((FIELD_PAUSEINFO + ".").length())));
				}
				break;
				
			case FIELD_PAYLOAD:
				if (ourPayload != null) {
					ids.add(ourPayload.toString());
				}
				break;
				
			case FIELD_DOSAGETYPE:
				if (ourDosageType != null) {
					// Both bound codes contribute their raw code string. A value that is not in
					// the value set still appears, because getValue returns the stored string.
					ids.add(ourDosageType.getValue());
				}
				break;
				
			case FIELD_DOSAGECODE:
				if (ourDosageCode != null) {
					ids.add(ourDosageCode.getValue());
				}
				break;
				
			case FIELD_ROUTE:
				if (ourRoute != null) {
					for (CodingDt coding : ourRoute.getCoding()) {
						String system = coding.getSystem();
						ids.add(system + "|" + coding.getCode());
						if (system == null) ids.add("|" + coding.getCode());
					}
				}
				break;
				
			case FIELD_UNIT:
				if (ourUnit != null) {
					for (CodingDt coding : ourUnit.getCoding()) {
						String system = coding.getSystem();
						ids.add(system + "|" + coding.getCode());
						if (system == null) ids.add("|" + coding.getCode());
					}
				}
				break;
				
			case FIELD_DOSAGELONGTEXT:
				if (ourDosageLongText != null) {
					ids.add(ourDosageLongText.toString());
				}
				break;
				
			case FIELD_LASTKNOWNEFFECTUATIONCREATED:
				if (ourLastKnownEffectuationCreated != null) {
					ids.add(ourLastKnownEffectuationCreated.getValueAsString());
				}
				break;
				
			case FIELD_LASTKNOWNPRESCRIPTIONCREATED:
				if (ourLastKnownPrescriptionCreated != null) {
					ids.add(ourLastKnownPrescriptionCreated.getValueAsString());
				}
				break;
				
			// Control dates follow the same pattern. For example,
			// "controlDates.plannedControlDate" is passed on as "plannedControlDate".
			case FIELD_CONTROLDATES + ".performedControlDate":
			case FIELD_CONTROLDATES + ".plannedControlDate":
				if (ourControlDates != null) {
					ids.addAll(ourControlDates.getFieldValuesForSearchParam(searchParam.substring((FIELD_CONTROLDATES + ".").length())));
				}
				break;
				
			// The resource id is emitted only when non-empty. Unlike the other cases it does not
			// test a field of this class.
			case "_id":
				if (!getId().isEmpty()) {
					ids.add(getId().getValue());
				}
				break;
				
			// Unrecognised names return an empty list, and so does a bare prefix such as
			// "prescription" without a sub-name.
			default:
				break;
		}
		
		// Removes every occurrence of null, the text "null" and the empty string. Composite tokens
		// such as "null|X" are not matched and stay in the result.
		ids.removeAll(Arrays.asList(null, "null", ""));
		return ids;
	}
	
	/**
	 * Each standard MedicationOrder accessor is overridden to throw UnsupportedOperationException,
	 * because the elements it would reach now live in this class's own fields. Generic code that
	 * uses the parent's API on this resource, instead of the underscore methods, hits these
	 * exceptions.
	 */
	@Override
	@Deprecated
	public IDatatype getMedication() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * The reason choice is held in ourReason, so read it through _getReason.
	 */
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
	
	/**
	 * identifier is single-valued here. Use _getIdentifier or _setIdentifier instead of the
	 * list-style methods.
	 */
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
	
	/**
	 * Use _getPatient, or getPatientReference for the id alone. Both read the field declared in
	 * this class.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * prescriber, encounter and priorPrescription are removed from the model with max = 0, so they
	 * have no underscore counterpart at all.
	 */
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

	/**
	 * Add instructions to the live list from _getDosageInstruction, or replace the list with
	 * _setDosageInstruction.
	 */
	@Override
	@Deprecated
	public MedicationOrder addDosageInstruction(DosageInstruction theDosageInstruction) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationOrder addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * All setDateEnded variants throw. Build a DateTimeDt and pass it to _setDateEnded.
	 */
	@Override
	@Deprecated
	public MedicationOrder setDateEnded(DateTimeDt theDateEnded) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setDateEnded(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setDateEndedWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * All setDateWritten variants throw. _setDateWritten takes the DateTimeDt element.
	 */
	@Override
	@Deprecated
	public MedicationOrder setDateWritten(DateTimeDt theDateWritten) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setDateWritten(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setDateWrittenWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * dispenseRequest and substitution are removed with max = 0. Their setters throw and no
	 * replacement field exists.
	 */
	@Override
	@Deprecated
	public MedicationOrder setDispenseRequest(DispenseRequest theDispenseRequest) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setDosageInstruction(List theDosageInstructions) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setEncounter(ResourceReferenceDt theEncounter) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setIdentifier(List theIdentifiers) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Use _setMedication, which accepts only a ResourceReferenceDt and so keeps the cast in
	 * _getMedication valid.
	 */
	@Override
	@Deprecated
	public MedicationOrder setMedication(IDatatype theMedication) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Both note setters throw. _setNote takes a StringDt.
	 */
	@Override
	@Deprecated
	public MedicationOrder setNote(StringDt theNote) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	@Deprecated
	public MedicationOrder setNote(String theNote) {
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
	 * Both status setters throw. _setStatus expects a BoundCodeDt, preferably built on
	 * MedicationOrderStatusEnum.VALUESET_BINDER as _getStatus does.
	 */
	@Override
	@Deprecated
	public MedicationOrder setStatus(MedicationOrderStatusEnum theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public MedicationOrder setStatus(BoundCodeDt<MedicationOrderStatusEnum> theStatus) {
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
	 * The element getters throw. Their counterparts are _getStatus, _getDateEnded, _getDateWritten
	 * and _getNote.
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

	/**
	 * The plain-value getters throw too. Read the element through its underscore getter and take
	 * its value from there.
	 */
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

	@Override
	@Deprecated
	public Date getDateWritten() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The list getters throw. _getDosageInstruction returns the nested block list, and identifier
	 * is a single element from _getIdentifier.
	 */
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
	public CuraIntMedicationOrder wrap() {
		return new CuraIntMedicationOrder(this);
	}

	@Override
	public boolean equals(Object o) {
		// Two objects with no id are equal only if they are the same instance. Comparing against a
		// subclass instance is always false because of the getClass test.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		CuraIntMedicationOrderFHIR that = (CuraIntMedicationOrderFHIR) o;
		// Otherwise equality depends only on the id, so two orders with the same id but different
		// content are equal.
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// The hash comes from the id alone, which keeps it consistent with equals. Changing the id
		// of an order that is held in a hash-based collection leaves it stored under the old hash.
		return Objects.hashCode(getId());
	}
	
	/**
	 * The nested dosage instruction follows the same scheme as the outer resource. It replaces or
	 * removes the parent's children, adds extension-backed fields, and blocks the parent's
	 * accessors in favour of underscore ones.
	 */
	@Block()
	public static class _DosageInstruction extends MedicationOrder.DosageInstruction implements CuraFhirDataType {
		
		/**
		 * FIELD_LONGTEXT and FIELD_INTERVALLENGTH are also referenced by the outer search method
		 * to build the dosageInstruction-prefixed names that it passes on unchanged.
		 */
		public static final String FIELD_LONGTEXT = "longText";
		public static final String FIELD_INTERVALLENGTH = "intervalLength";
		public static final String FIELD_DOSAGETIMES = "dosageTimes";
		public static final String FIELD_TEXT = "text";
		public static final String FIELD_TIMING = "timing";

		/**
		 * These URLs are the extension keys read in this block's setValuesFromMap, and they are
		 * the only ones it hands to handleUnknownExtensions as handled.
		 */
		public static final String EXTURL_LONGTEXT = "http://curafhir.dk/x/DosageInstruction/longText";
		public static final String EXTURL_INTERVALLENGTH = "http://curafhir.dk/x/DosageInstruction/intervalLength";
		public static final String EXTURL_DOSAGETIMES = "http://curafhir.dk/x/DosageInstruction/dosageTimes";
		
		/**
		 * These max = 0 children remove the parent's dosage elements from the model. In this
		 * profile, route lives on the outer resource as an extension instead.
		 */
		@Deprecated
		@Child(name = "site", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourSite;

		@Deprecated
		@Child(name = "route", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourRoute;

		@Deprecated
		@Child(name = "method", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourMethod;

		@Deprecated
		@Child(name = "rate", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourRate;

		@Deprecated
		@Child(name = "asNeeded", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourAsNeeded;

		@Deprecated
		@Child(name = "maxDosePerPeriod", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourMaxDosePerPeriod;

		@Deprecated
		@Child(name = "additionalInstructions", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourAdditionalInstructions;

		@Deprecated
		@Child(name = "dose", max = 0, min = 0, order = Child.REPLACE_PARENT)
		protected IElement ourDose;

		/**
		 * text replaces the parent's element and is searchable as dosageInstruction.text through
		 * its toString form.
		 */
		@Child(name = FIELD_TEXT, order = Child.REPLACE_PARENT, type = {StringDt.class}, min = 0, max = 1)
		@Description(shortDefinition="", value="Free text dosage instructions can be used for cases where the instructions are too complex to code.  The content of this attribute does not include the name or description of the medication. When coded instructions are present, the free text instructions may still be present for display to humans taking or administering the medication. It is expected that the text instructions will always be populated.  If the dosage.timing attribute is also populated, then the dosage.text should reflect the same information as the timing.")
		protected StringDt ourText;

		/**
		 * timing uses CuraTimingDt instead of the parent's TimingDt, so getTiming and setTiming
		 * throw and _getTiming or _setTiming must be used.
		 */
		@Child(name = FIELD_TIMING, order = Child.REPLACE_PARENT, type = {CuraTimingDt.class}, min = 0, max = 1)
		@Description(shortDefinition="", value="The timing schedule for giving the medication to the patient. The Schedule data type allows many different expressions. For example: \"Every 8 hours\"; \"Three times a day\"; \"1/2 an hour before breakfast for 10 days from 23-Dec 2011:\"; \"15 Oct 2013, 17 Oct 2013 and 1 Nov 2013\".")
		protected CuraTimingDt ourTiming;

		@Child(name = FIELD_LONGTEXT, type = StringDt.class, min = 0, max = 1)
		@Extension(url = EXTURL_LONGTEXT, definedLocally = false, isModifier = false)
		@Description(shortDefinition="", value="Dosage instruction long text")
		protected StringDt ourLongText;

		@Child(name = FIELD_INTERVALLENGTH, type = IntegerDt.class, min = 0, max = 1)
		@Extension(url = EXTURL_INTERVALLENGTH, definedLocally = false, isModifier = false)
		@Description(shortDefinition="", value="Dosage instruction interval")
		protected IntegerDt ourIntervalLength;

		/**
		 * dosageTimes is the only repeating field in this block. setValuesFromMap reads its whole
		 * extension collection without a size check.
		 */
		@Child(name = FIELD_DOSAGETIMES, type = CuraIntDosageTimeDt.class, min = 0, max = Child.MAX_UNLIMITED)
		@Extension(url = EXTURL_DOSAGETIMES, definedLocally = false, isModifier = false)
		@Description(shortDefinition="", value="Dosage instruction - when it is to be administered (time)")
		protected List<CuraIntDosageTimeDt> ourDosageTimes;
		
		@Override
		public boolean isEmpty() {
			// Uses the same two-part rule as the outer isEmpty. The block is empty only when the
			// inherited check and every field declared here are empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourLongText,ourIntervalLength,ourDosageTimes,ourText,ourTiming);
		}
		
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			// Lists populated elements from this block's own fields. A new field must be added
			// here and to isEmpty together.
			return ElementUtil.allPopulatedChildElements(theType, ourLongText,ourIntervalLength,ourDosageTimes,ourText,ourTiming);
		}
		
		/**
		 * Like the outer getters, these create an empty element on first call and keep it.
		 */
		public StringDt _getLongText() {
			if (ourLongText == null) {
				ourLongText = new StringDt();
			}
			return ourLongText;
		}

		public _DosageInstruction _setLongText(StringDt theValue) {
			this.ourLongText = theValue;
			return this;
		}

		public IntegerDt _getIntervalLength() {
			if (ourIntervalLength == null) {
				ourIntervalLength = new IntegerDt();
			}
			return ourIntervalLength;
		}

		public _DosageInstruction _setIntervalLength(IntegerDt theValue) {
			this.ourIntervalLength = theValue;
			return this;
		}

		/**
		 * Returns the live list. _setDosageTimes stores the caller's list by reference.
		 */
		public List<CuraIntDosageTimeDt> _getDosageTimes() {
			if (ourDosageTimes == null) {
				ourDosageTimes = new ArrayList<>();
			}
			return ourDosageTimes;
		}

		public _DosageInstruction _setDosageTimes(List<CuraIntDosageTimeDt> theValue) {
			this.ourDosageTimes = theValue;
			return this;
		}

		public StringDt _getText() {
			if (ourText == null) {
				ourText = new StringDt();
			}
			return ourText;
		}

		public _DosageInstruction _setText(StringDt theValue) {
			this.ourText = theValue;
			return this;
		}

		public CuraTimingDt _getTiming() {
			if (ourTiming == null) {
				ourTiming = new CuraTimingDt();
			}
			return ourTiming;
		}

		public _DosageInstruction _setTiming(CuraTimingDt theValue) {
			this.ourTiming = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
			// The map's id becomes this element's element-specific id through getIdPart, rather
			// than a resource id.
			setElementSpecificId(getIdFromObject(valueMap).getIdPart());
			
			// Each helper below receives parentResource instead of this, so nested values are
			// built against the enclosing resource that was passed in by the outer
			// setValuesFromMap.
			boolean hasExtension = valueMap.get("extension") != null;

			// Same single-valued extension pattern as the outer resource. The containsKey test
			// keeps iterator().next() from running on the empty collection that MultiValuedMap.get
			// returns for an absent key.
			validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LONGTEXT)  : null), EXTURL_LONGTEXT, 1);
			ourLongText = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LONGTEXT) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LONGTEXT)).iterator().next() : null, StringDt.class, parentResource);

			validateMaxSizeOfList((hasExtension ? (Collection) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INTERVALLENGTH)  : null), EXTURL_INTERVALLENGTH, 1);
			ourIntervalLength = getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_INTERVALLENGTH) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INTERVALLENGTH)).iterator().next() : null, IntegerDt.class, parentResource);
			
			// The whole dosageTimes collection goes to getValueFromObjectInList, and each entry
			// becomes a CuraIntDosageTimeDt.
			ourDosageTimes = (List<CuraIntDosageTimeDt>) getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DOSAGETIMES) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DOSAGETIMES) : null, CuraIntDosageTimeDt.class, parentResource);

			// text and timing use the core-element pattern: a List is size-checked with a limit of
			// 1 and its first item is used, and a single object is passed as is.
			validateMaxSizeOfList(valueMap.get(FIELD_TEXT), FIELD_TEXT, 1);
			ourText = getValueFromObject(valueMap, valueMap.get(FIELD_TEXT) instanceof List ? ((List) valueMap.get(FIELD_TEXT)).get(0) : valueMap.get(FIELD_TEXT), StringDt.class, parentResource);

			validateMaxSizeOfList(valueMap.get(FIELD_TIMING), FIELD_TIMING, 1);
			ourTiming = getValueFromObject(valueMap, valueMap.get(FIELD_TIMING) instanceof List ? ((List) valueMap.get(FIELD_TIMING)).get(0) : valueMap.get(FIELD_TIMING), CuraTimingDt.class, parentResource);

			// The block itself is the element and parentResource is the owner for unknown
			// extensions. Only the three URLs of this block count as handled.
			handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_LONGTEXT,EXTURL_INTERVALLENGTH,EXTURL_DOSAGETIMES), valueMap);
		}
		
		/**
		 * Unlike the outer method, this switch has no default case. An unmatched name falls
		 * through to the filter and returns an empty list.
		 */
		public List<String> getFieldValuesForSearchParam(String searchParam) {
			
			List<String> ids = new ArrayList<>();
			
			switch (searchParam) {
				
				// These cases expect the full dosageInstruction-prefixed name, which the outer
				// method passes on without stripping.
				case FIELD_DOSAGEINSTRUCTION + "." + FIELD_LONGTEXT:
					if (ourLongText != null) {
						ids.add(ourLongText.toString());
					}
					break;
					
				case FIELD_DOSAGEINSTRUCTION + "." + FIELD_INTERVALLENGTH:
					if (ourIntervalLength != null) {
						ids.add(ourIntervalLength.getValueAsString());
					}
					break;
					
				// dosageTimes names lose their "dosageTimes." prefix before being passed to each
				// dosage time. For example, "dosageTimes.time" becomes "time", and the results are
				// appended in list order.
				case FIELD_DOSAGETIMES + ".dayNumber":
				case FIELD_DOSAGETIMES + ".fixedTime":
				case FIELD_DOSAGETIMES + ".time":
				case FIELD_DOSAGETIMES + ".dosage":
				case FIELD_DOSAGETIMES + ".maxDosage":
				case FIELD_DOSAGETIMES + ".asNeeded":
				case FIELD_DOSAGETIMES + ".unlimitedDosage":
					if (ourDosageTimes != null) {
						for (CuraIntDosageTimeDt dosageTime : ourDosageTimes) {
							ids.addAll(dosageTime.getFieldValuesForSearchParam(searchParam.substring((FIELD_DOSAGETIMES + ".").length())));
						}
					}
					break;

					
				case FIELD_DOSAGEINSTRUCTION + "." + FIELD_TEXT:
					if (ourText != null) {
						ids.add(ourText.toString());
					}
					break;
					
				// Timing is emitted as its toString form, not as individual schedule fields.
				case FIELD_DOSAGEINSTRUCTION + "." + FIELD_TIMING:
					if (ourTiming != null) {
						ids.add(ourTiming.toString());
					}
					break;
					
			}
			// Uses the same filter as the outer method: exact null, "null" and "" entries are
			// removed.
			ids.removeAll(Arrays.asList(null, "null", ""));
			return ids;
		}
		
		/**
		 * The parent DosageInstruction accessors throw here as well. Elements removed with max = 0
		 * have no replacement, and text and timing have underscore counterparts.
		 */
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
		public CodeableConceptDt getAdditionalInstructions() {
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
		public RatioDt getMaxDosePerPeriod() {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		/**
		 * Use _getTiming, which returns the CuraTimingDt stored in this block.
		 */
		@Override
		@Deprecated
		public TimingDt getTiming() {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setAdditionalInstructions(CodeableConceptDt theAdditionalInstructions) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setAsNeeded(IDatatype theAsNeeded) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setDose(IDatatype theDose) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setMaxDosePerPeriod(RatioDt theMaxDosePerPeriod) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setMethod(CodeableConceptDt theMethod) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setRate(IDatatype theRate) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setRoute(CodeableConceptDt theRoute) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setSite(IDatatype theSite) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		/**
		 * Both text setters throw. _setText takes the StringDt element.
		 */
		@Override
		@Deprecated
		public DosageInstruction setText(StringDt theText) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setText(String theText) {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
		@Override
		@Deprecated
		public DosageInstruction setTiming(TimingDt theTiming) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Override
		@Deprecated
		public StringDt getTextElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		/**
		 * Read the text through _getText and take its value from the returned StringDt.
		 */
		@Override
		@Deprecated
		public String getText() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

}
