/*
 * Defines a custom FHIR DSTU2 Condition profile for a citizen's functional condition, built on the
 * HAPI FHIR structure model. All data lives in this class's own annotated fields. Plain children
 * replace Condition's elements of the same name, extension children are keyed by URL, and unused
 * Condition elements are redeclared with zero cardinality. setValuesFromMap fills the fields from
 * a parsed map whose "extension" entry maps each URL to its entries. Values are read back through
 * the underscore accessors, because each overridden Condition accessor throws.
 * getFieldValuesForSearchParam turns stored values into strings for search matching, and equality
 * rests on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Condition;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraFunctioningConditionFHIR.FHIR_NAME, id = CuraFunctioningConditionFHIR.FHIR_ID, profile = CuraFunctioningConditionFHIR.FHIR_PROFILE)
@Description(value = "An object used for holding a functional condition of a citizen")
public class CuraFunctioningConditionFHIR extends Condition implements CuraFhirResource, PatientAware {

	/**
	 * FHIR_PROFILE is the base path with FHIR_ID appended. Renaming FHIR_ID also changes the
	 * profile and the old-field and caused-by extension URLs below, which embed it too.
	 */
	public static final String FHIR_ID = "CuraFunctioningCondition";
	public static final String FHIR_NAME = "Condition";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;

	public static final String EXTURL_ISRELEVANT = "http://curafhir.dk/x/isRelevant";
	public static final String EXTURL_SELFRELIANCELEVEL = "http://curafhir.dk/x/selfRelianceLevel";
	public static final String EXTURL_FUNCTIONINGIMPACT = "http://curafhir.dk/x/functioningImpact";
	/**
	 * These two URLs carry FHIR_ID in their path, which keeps them distinct from the plain
	 * selfRelianceLevel and functioningImpact URLs above. Each of the two pairs is read into its
	 * own separate field.
	 */
	public static final String EXTURL_SELFRELIANCELEVELOLDFIELD = "http://curafhir.dk/x/"+FHIR_ID+"/selfRelianceLevel";
	public static final String EXTURL_FUNCTIONINGIMPACTOLDFIELD = "http://curafhir.dk/x/"+FHIR_ID+"/functioningImpact";
	public static final String EXTURL_CAUSE = "http://curafhir.dk/x/cause";
	public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
	public static final String EXTURL_CAUSEDBYFUNCTIONINGCONDITION = "http://curafhir.dk/x/"+FHIR_ID+"/causedByFunctioningCondition";
	public static final String EXTURL_CAUSEDBYHEALTHCONDITION = "http://curafhir.dk/x/"+FHIR_ID+"/causedByHealthCondition";
	public static final String EXTURL_DIAGNOSES = "http://curafhir.dk/x/CuraDiagnosisReason";

	/**
	 * Child element names. They are also the searchParam values matched in
	 * getFieldValuesForSearchParam, and the non-extension ones double as the top-level keys that
	 * setValuesFromMap reads.
	 */
	public static final String FIELD_ISRELEVANT = "isRelevant";
	public static final String FIELD_SELFRELIANCELEVEL = "selfRelianceLevel";
	public static final String FIELD_FUNCTIONINGIMPACT = "functioningImpact";
	public static final String FIELD_SELFRELIANCELEVELOLDFIELD = "selfRelianceLevelOldField";
	public static final String FIELD_FUNCTIONINGIMPACTOLDFIELD = "functioningImpactOldField";
	public static final String FIELD_CAUSE = "cause";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";
	public static final String FIELD_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";
	/**
	 * FIELD_CODE through FIELD_NOTES name plain, non-extension children. setValuesFromMap reads
	 * them straight from the map under these keys. Onset and abatement are first looked up with a
	 * "DateTime" suffix, as onsetDateTime and abatementDateTime.
	 */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_DATERECORDED = "dateRecorded";
	public static final String FIELD_SEVERITY = "severity";
	public static final String FIELD_ONSET = "onset";
	public static final String FIELD_ABATEMENT = "abatement";
	public static final String FIELD_NOTES = "notes";
	/**
	 * Also used as a dotted prefix in search parameters such as diagnoses.code.
	 * getFieldValuesForSearchParam strips that prefix before asking each diagnosis for its values.
	 */
	public static final String FIELD_DIAGNOSES = "diagnoses";

	/**
	 * Order -2 is the value of Child.REPLACE_PARENT, so this declaration takes the place of
	 * Condition's own abatement child. Here it is narrowed to one DateTimeDt instead of the choice
	 * of types the standard Condition allows.
	 */
	@Child(name = FIELD_ABATEMENT, min = 0, type = {
			DateTimeDt.class
	}, order = -2, max = 1)
	@Description(shortDefinition = "", value = "A date, when the Condition statement was ended")
	protected DateTimeDt ourAbatement;

	/**
	 * With max 0 and the replace-parent order, the inherited asserter element is redeclared as
	 * allowing no occurrences. The same pattern covers bodySite, category, clinicalStatus,
	 * encounter, evidence, identifier and stage, and their inherited accessors throw further down.
	 */
	@Child(name = "asserter", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourAsserter;

	@Child(name = "bodySite", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourBodySite;

	@Child(name = "category", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourCategory;

	/**
	 * Single-valued cause extension. setValuesFromMap checks that at most one entry sits under its
	 * URL and reads only the first.
	 */
	@Child(name = FIELD_CAUSE, min = 0, max = 1, type = {
			CodeableConceptDt.class
	})
	@Description(shortDefinition = "", value = "The cause of the condition.")
	@Extension(url = EXTURL_CAUSE, definedLocally = false, isModifier = false)
	protected CodeableConceptDt ourCause;

	/**
	 * Held as codes bound to the functional ability value set binder. setValuesFromMap builds this
	 * list from every entry under the URL, with no one-entry check, and search returns each bare
	 * code value.
	 */
	@Child(name = FIELD_CAUSEDBYFUNCTIONINGCONDITION, min = 0, max = Child.MAX_UNLIMITED, type = {CodeDt.class})
	@Description(shortDefinition = "", value = "Is an evaluation of this condition been cause by an other evaluated functional ability condition? Note that only causeByFunctioningCondition or causeByHealthCondition may be filled out")
	@Extension(url = EXTURL_CAUSEDBYFUNCTIONINGCONDITION, definedLocally = false, isModifier = false)
	protected List<BoundCodeDt<FunctionalAbilityConditionValueSet>> ourCausedByFunctioningCondition;

	/**
	 * The health condition counterpart of the list above, bound to the health condition value set
	 * binder and read and searched the same way.
	 */
	@Child(name = FIELD_CAUSEDBYHEALTHCONDITION, min = 0, max = Child.MAX_UNLIMITED, type = {CodeDt.class})
	@Description(shortDefinition = "", value = "Is an evaluation of this condition been cause by an evaluated health condition? Note that only causeByFunctioningCondition or causeByHealthCondition may be filled out")
	@Extension(url = EXTURL_CAUSEDBYHEALTHCONDITION, definedLocally = false, isModifier = false)
	protected List<BoundCodeDt<HealthConditionValueSet>> ourCausedByHealthCondition;

	@Child(name = "clinicalStatus", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourClinicalStatus;

	/**
	 * min 1 makes code required in the profile. The lazy getter _getCode returns an empty concept
	 * rather than null when none is held.
	 */
	@Child(name = FIELD_CODE, min = 1, order = -2, type = {
			CodeableConceptDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "Identification of the condition, problem or diagnosis.")
	protected CodeableConceptDt ourCode;

	/**
	 * Required and stored as a DateDt, a date without time, whereas onset and abatement use
	 * DateTimeDt. Search returns it through getValueAsString.
	 */
	@Child(name = FIELD_DATERECORDED, min = 1, order = -2, type = {
			DateDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "A date, when  the Condition statement was documented")
	protected DateDt ourDateRecorded;

	/**
	 * Multi-valued diagnosis extension. Each CuraDiagnosisReasonDt also answers the dotted
	 * diagnoses.* search parameters for its own fields.
	 */
	@Child(name = FIELD_DIAGNOSES, min = 0, type = {CuraDiagnosisReasonDt.class}, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition = "", value = "Holds diagnoses that describe the condition of a citizen")
	@Extension(url = EXTURL_DIAGNOSES, definedLocally = false, isModifier = false)
	protected List<CuraDiagnosisReasonDt> ourDiagnoses;

	@Child(name = "encounter", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourEncounter;

	@Child(name = "evidence", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourEvidence;

	/**
	 * Current impact field. Its value is stored separately from the old-model field below and
	 * searched under its own parameter name.
	 */
	@Child(name = FIELD_FUNCTIONINGIMPACT, min = 0, max = 1, type = {
			CodeableConceptDt.class
	})
	@Description(shortDefinition = "", value = "How does the condition impact the citizen?")
	@Extension(url = EXTURL_FUNCTIONINGIMPACT, definedLocally = false, isModifier = false)
	protected CodeableConceptDt ourFunctioningImpact;

	/**
	 * Kept beside the current field so data stored under the old URL can still be read and
	 * searched. Nothing here copies it into the current field.
	 */
	@Child(name = FIELD_FUNCTIONINGIMPACTOLDFIELD, min = 0, max = 1, type = {
			CodeableConceptDt.class
	})
	@Description(shortDefinition = "", value = "How does the condition impact the citizen? this is the field from the old model. Should not be used anymore.")
	@Extension(url = EXTURL_FUNCTIONINGIMPACTOLDFIELD, definedLocally = false, isModifier = false)
	protected CodeableConceptDt ourFunctioningImpactOldField;

	@Child(name = "identifier", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourIdentifier;

	/**
	 * Required relevance flag carried as an extension. Search returns its getValueAsString text.
	 */
	@Child(name = FIELD_ISRELEVANT, min = 1, type = {
			BooleanDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "Is this resource considered as relevant?")
	@Extension(url = EXTURL_ISRELEVANT, definedLocally = false, isModifier = false)
	protected BooleanDt ourIsRelevant;

	/**
	 * Replaces Condition's notes element with a single string. The inherited setNotes and getNotes
	 * overrides throw, so _getNotes and _setNotes are the way in.
	 */
	@Child(name = FIELD_NOTES, min = 0, order = -2, type = {
			StringDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "Professional assessment.")
	protected StringDt ourNotes;

	/**
	 * Replaces Condition's onset choice type with a single DateTimeDt. setValuesFromMap accepts it
	 * under either onsetDateTime or onset.
	 */
	@Child(name = FIELD_ONSET, min = 0, order = -2, type = {
			DateTimeDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "A date, when the Condition statement was startet")
	protected DateTimeDt ourOnset;

	/**
	 * The type attribute names the citizen resource as the reference target, while the field stays
	 * a generic reference. getPatientReference and setPatientReference work on its reference id.
	 */
	@Child(name = FIELD_PATIENT, min = 1, order = -2, type = {
			CuraCitizenFHIR.class
	}, max = 1)
	@Description(shortDefinition = "", value = "Indicates the patient who the condition record is associated with")
	protected ResourceReferenceDt ourPatient;

	/**
	 * Current self-reliance assessment. Its codings are searchable as system|code strings.
	 */
	@Child(name = FIELD_SELFRELIANCELEVEL, min = 0, max = 1, type = {
			CodeableConceptDt.class
	})
	@Description(shortDefinition = "", value = "An assessment of the level of self reliance.")
	@Extension(url = EXTURL_SELFRELIANCELEVEL, definedLocally = false, isModifier = false)
	protected CodeableConceptDt ourSelfRelianceLevel;

	/**
	 * Self-reliance value from the old model, read from its own FHIR_ID-qualified URL and kept
	 * apart from the current field.
	 */
	@Child(name = FIELD_SELFRELIANCELEVELOLDFIELD, min = 0, max = 1, type = {
			CodeableConceptDt.class
	})
	@Description(shortDefinition = "", value = "An assessment of the level of self reliance from the old model. Should not be used anymore.")
	@Extension(url = EXTURL_SELFRELIANCELEVELOLDFIELD, definedLocally = false, isModifier = false)
	protected CodeableConceptDt ourSelfRelianceLevelOldField;

	/**
	 * Required severity concept. The inherited getSeverity and setSeverity throw, so _getSeverity
	 * and _setSeverity are the accessors to use.
	 */
	@Child(name = FIELD_SEVERITY, min = 1, order = -2, type = {
			CodeableConceptDt.class
	}, max = 1)
	@Description(shortDefinition = "", value = "A subjective assessment of the severity of the condition as evaluated by the clinician.")
	protected CodeableConceptDt ourSeverity;

	@Child(name = "stage", min = 0, order = -2, max = 0)
	@Deprecated
	protected IElement ourStage;

	/**
	 * Single CuraUnfinishedDt extension. Its date and practitioner sub-values are searchable as
	 * unfinished.date and unfinished.practitioner.
	 */
	@Child(name = FIELD_UNFINISHED, min = 0, max = 1, type = {
			CuraUnfinishedDt.class
	})
	@Description(shortDefinition = "", value = "Setting this extension marks the resource as being an unfinished draft")
	@Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
	protected CuraUnfinishedDt ourUnfinished;

	/**
	 * Every new instance starts out with CONFIRMED. setValuesFromMap replaces the field with
	 * whatever its helper returns for the map entry. modifier = true marks the element as one that
	 * changes the meaning of the resource.
	 */
	@Child(name = FIELD_VERIFICATIONSTATUS, min = 1, order = -2, max = 1, modifier = true, type = {
			CodeDt.class
	})
	@Description(shortDefinition = "", value = "The verification status to support the clinical status of the condition.")
	protected BoundCodeDt<ConditionVerificationStatusEnum> ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER, ConditionVerificationStatusEnum.CONFIRMED);

	/**
	 * Reports empty only when Condition's own elements and every field declared here are empty.
	 * The verification status starts out as CONFIRMED, so a freshly created instance already holds
	 * a value there.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourIsRelevant, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus, ourSeverity, ourOnset, ourAbatement, ourNotes, ourSelfRelianceLevel, ourSelfRelianceLevelOldField, ourFunctioningImpact, ourFunctioningImpactOldField, ourCause, ourUnfinished, ourDiagnoses, ourCausedByFunctioningCondition, ourCausedByHealthCondition);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Only this class's fields are searched; the superclass is not consulted. A newly declared
		// child has to be added to this list, and to the one in isEmpty, to be seen.
		return ElementUtil.allPopulatedChildElements(theType, ourSelfRelianceLevel, ourSelfRelianceLevelOldField, ourFunctioningImpact, ourFunctioningImpactOldField, ourCause, ourUnfinished, ourIsRelevant, ourDiagnoses, ourCausedByFunctioningCondition, ourCausedByHealthCondition, ourPatient, ourDateRecorded, ourCode, ourVerificationStatus, ourSeverity, ourOnset, ourAbatement, ourNotes);
	}

	/**
	 * Like the other underscore getters, it creates and stores an empty value when the field is
	 * null, so the field is non-null after the call. The result is the stored instance, so changes
	 * made to it change this resource.
	 */
	public CodeableConceptDt _getSelfRelianceLevel() {
		if (ourSelfRelianceLevel == null) {
			ourSelfRelianceLevel = new CodeableConceptDt();
		}
		return ourSelfRelianceLevel;
	}

	/**
	 * Underscore setters store the argument as given, null included, and return this for chaining.
	 * After a null is stored, the next getter call creates a fresh empty value.
	 */
	public CuraFunctioningConditionFHIR _setSelfRelianceLevel(CodeableConceptDt theValue) {
		ourSelfRelianceLevel = theValue;
		return this;
	}

	public CodeableConceptDt _getSelfRelianceLevelOldField() {
		if (ourSelfRelianceLevelOldField == null) {
			ourSelfRelianceLevelOldField = new CodeableConceptDt();
		}
		return ourSelfRelianceLevelOldField;
	}

	public CuraFunctioningConditionFHIR _setSelfRelianceLevelOldField(CodeableConceptDt theValue) {
		ourSelfRelianceLevelOldField = theValue;
		return this;
	}

	public CodeableConceptDt _getFunctioningImpact() {
		if (ourFunctioningImpact == null) {
			ourFunctioningImpact = new CodeableConceptDt();
		}
		return ourFunctioningImpact;
	}

	public CuraFunctioningConditionFHIR _setFunctioningImpact(CodeableConceptDt theValue) {
		ourFunctioningImpact = theValue;
		return this;
	}

	public CodeableConceptDt _getFunctioningImpactOldField() {
		if (ourFunctioningImpactOldField == null) {
			ourFunctioningImpactOldField = new CodeableConceptDt();
		}
		return ourFunctioningImpactOldField;
	}

	public CuraFunctioningConditionFHIR _setFunctioningImpactOldField(CodeableConceptDt theValue) {
		ourFunctioningImpactOldField = theValue;
		return this;
	}

	public CodeableConceptDt _getCause() {
		if (ourCause == null) {
			ourCause = new CodeableConceptDt();
		}
		return ourCause;
	}

	public CuraFunctioningConditionFHIR _setCause(CodeableConceptDt theValue) {
		ourCause = theValue;
		return this;
	}

	/**
	 * Creating an empty CuraUnfinishedDt here makes ourUnfinished non-null. The unfinished.*
	 * search branch then consults it instead of skipping it.
	 */
	public CuraUnfinishedDt _getUnfinished() {
		if (ourUnfinished == null) {
			ourUnfinished = new CuraUnfinishedDt();
		}
		return ourUnfinished;
	}

	public CuraFunctioningConditionFHIR _setUnfinished(CuraUnfinishedDt theValue) {
		ourUnfinished = theValue;
		return this;
	}

	public BooleanDt _getIsRelevant() {
		if (ourIsRelevant == null) {
			ourIsRelevant = new BooleanDt();
		}
		return ourIsRelevant;
	}

	public CuraFunctioningConditionFHIR _setIsRelevant(BooleanDt theValue) {
		ourIsRelevant = theValue;
		return this;
	}

	/**
	 * Returns the live list, creating an empty ArrayList on first use, so adding to the result
	 * adds diagnoses. setValuesFromMap and the setter replace the whole list instead.
	 */
	public List<CuraDiagnosisReasonDt> _getDiagnoses() {
		if (ourDiagnoses == null) {
			ourDiagnoses = new ArrayList<>();
		}
		return ourDiagnoses;
	}

	public CuraFunctioningConditionFHIR _setDiagnoses(List<CuraDiagnosisReasonDt> theValue) {
		ourDiagnoses = theValue;
		return this;
	}

	/**
	 * Same lazy list pattern as the diagnoses. Codes added to the returned list should be bound to
	 * the functional ability binder to match the declared element type.
	 */
	public List<BoundCodeDt<FunctionalAbilityConditionValueSet>> _getCausedByFunctioningCondition() {
		if(ourCausedByFunctioningCondition == null){
			ourCausedByFunctioningCondition = new ArrayList<>();
		}
		return ourCausedByFunctioningCondition;
	}

	public CuraFunctioningConditionFHIR _setCausedByFunctioningCondition(List<BoundCodeDt<FunctionalAbilityConditionValueSet>> theVal) {
		this.ourCausedByFunctioningCondition = theVal;
		return this;
	}

	public List<BoundCodeDt<HealthConditionValueSet>> _getCausedByHealthCondition() {
		if(ourCausedByHealthCondition == null){
			ourCausedByHealthCondition = new ArrayList<>();
		}
		return ourCausedByHealthCondition;
	}

	public CuraFunctioningConditionFHIR _setCausedByHealthCondition(List<BoundCodeDt<HealthConditionValueSet>> theVal) {
		this.ourCausedByHealthCondition = theVal;
		return this;
	}

	/**
	 * Lazily creates an empty reference. getPatientReference and setPatientReference rely on this,
	 * so neither of them meets a null patient.
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	public CuraFunctioningConditionFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	public DateDt _getDateRecorded() {
		if (ourDateRecorded == null) {
			ourDateRecorded = new DateDt();
		}
		return ourDateRecorded;
	}

	public CuraFunctioningConditionFHIR _setDateRecorded(DateDt theValue) {
		ourDateRecorded = theValue;
		return this;
	}

	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	public CuraFunctioningConditionFHIR _setCode(CodeableConceptDt theValue) {
		ourCode = theValue;
		return this;
	}

	/**
	 * There is no underscore setter for this field, and the inherited setters throw. The status
	 * changes only through setValuesFromMap or by changing the returned code. A lazily created one
	 * has no value, unlike the CONFIRMED the field starts with.
	 */
	public BoundCodeDt<ConditionVerificationStatusEnum> _getVerificationStatus() {
		if (ourVerificationStatus == null) {
			ourVerificationStatus = new BoundCodeDt<>(ConditionVerificationStatusEnum.VALUESET_BINDER);
		}
		return ourVerificationStatus;
	}

	public CodeableConceptDt _getSeverity() {
		if (ourSeverity == null) {
			ourSeverity = new CodeableConceptDt();
		}
		return ourSeverity;
	}

	public CuraFunctioningConditionFHIR _setSeverity(CodeableConceptDt theValue) {
		ourSeverity = theValue;
		return this;
	}

	/**
	 * Returns this class's own onset field. The inherited getOnset throws because it would reach
	 * Condition's choice-typed element.
	 */
	public DateTimeDt _getOnset() {
		if (ourOnset == null) {
			ourOnset = new DateTimeDt();
		}
		return ourOnset;
	}

	public CuraFunctioningConditionFHIR _setOnset(DateTimeDt theValue) {
		ourOnset = theValue;
		return this;
	}

	public DateTimeDt _getAbatement() {
		if (ourAbatement == null) {
			ourAbatement = new DateTimeDt();
		}
		return ourAbatement;
	}

	public CuraFunctioningConditionFHIR _setAbatement(DateTimeDt theValue) {
		ourAbatement = theValue;
		return this;
	}

	public StringDt _getNotes() {
		if (ourNotes == null) {
			ourNotes = new StringDt();
		}
		return ourNotes;
	}

	public CuraFunctioningConditionFHIR _setNotes(StringDt theValue) {
		ourNotes = theValue;
		return this;
	}

	/**
	 * Fills the resource in a fixed order: id and contained resources, then the extension fields
	 * keyed by URL, then the plain fields keyed by element name, then the leftover extensions.
	 * Single-valued entries are checked against a limit of one before the first entry is taken.
	 * Every field is assigned from the map and so replaced, except onset and abatement, which are
	 * read only while null.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Guards the casts below. Without an "extension" entry, every extension lookup passes null
		// instead of casting and reading the map.
		boolean containsExtensions = valueMap.get("extension") != null;
		// MultiValuedMap.get returns an empty collection, not null, for a missing key, so this
		// size check sees an empty collection when the URL is absent. The containsKey test on the
		// next line is what keeps iterator().next() from running on an empty collection. Two
		// entries under this URL would exceed the limit of 1 given here.
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVEL) : null, EXTURL_SELFRELIANCELEVEL, 1);
		ourSelfRelianceLevel = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_SELFRELIANCELEVEL) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVEL).iterator().next() : null, CodeableConceptDt.class, this);
		
		// The old-model URL is read independently of the current one, so a map may fill both
		// fields.
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVELOLDFIELD) : null, EXTURL_SELFRELIANCELEVELOLDFIELD, 1);
		ourSelfRelianceLevelOldField = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_SELFRELIANCELEVELOLDFIELD) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_SELFRELIANCELEVELOLDFIELD).iterator().next() : null, CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACT) : null, EXTURL_FUNCTIONINGIMPACT, 1);
		ourFunctioningImpact = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONINGIMPACT) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACT).iterator().next() : null, CodeableConceptDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACTOLDFIELD) : null, EXTURL_FUNCTIONINGIMPACTOLDFIELD, 1);
		ourFunctioningImpactOldField = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONINGIMPACTOLDFIELD) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGIMPACTOLDFIELD).iterator().next() : null, CodeableConceptDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_CAUSE) : null, EXTURL_CAUSE, 1);
		ourCause = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_CAUSE) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_CAUSE).iterator().next() : null, CodeableConceptDt.class, this);

		// Same single-entry pattern, but the first entry is parsed into a CuraUnfinishedDt rather
		// than a coded concept.
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
		ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);

		// The relevance flag is parsed as a BooleanDt from the first entry under its URL.
		ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_ISRELEVANT) : null, EXTURL_ISRELEVANT, 1);
		ourIsRelevant = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_ISRELEVANT) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_ISRELEVANT).iterator().next() : null, BooleanDt.class, this);

		// Multi-valued extensions skip the size check and pass the whole collection for the URL,
		// so three diagnosis entries are handed over together to the list helper.
		ourDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_DIAGNOSES) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_DIAGNOSES) : null, CuraDiagnosisReasonDt.class, this);
		// The caused-by lists go through the bound-code list helper with the matching value set
		// binder. Unlike the other extension reads, this helper is given neither the map nor this
		// resource.
		ourCausedByFunctioningCondition = ValueFromObjectUtil.getValueFromObjectInListBoundCode(containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_CAUSEDBYFUNCTIONINGCONDITION) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_CAUSEDBYFUNCTIONINGCONDITION) : null, FunctionalAbilityConditionValueSet.VALUESET_BINDER);
		ourCausedByHealthCondition = ValueFromObjectUtil.getValueFromObjectInListBoundCode(containsExtensions && ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).containsKey(EXTURL_CAUSEDBYHEALTHCONDITION) ? ((MultiValuedMap<String, Map<String, Object>>) valueMap.get("extension")).get(EXTURL_CAUSEDBYHEALTHCONDITION) : null, HealthConditionValueSet.VALUESET_BINDER);
		
		
		// Plain fields may arrive as a single value or as a list. The size check caps a list at
		// one item, and the instanceof test then unwraps it with get(0). Given as a one-element
		// list, patient passes that element on. Given directly, the value itself is passed.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT), ResourceReferenceDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATERECORDED), FIELD_DATERECORDED, 1);
		ourDateRecorded = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DATERECORDED) instanceof List ? ((List<?>) valueMap.get(FIELD_DATERECORDED)).get(0) : valueMap.get(FIELD_DATERECORDED), DateDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_VERIFICATIONSTATUS), FIELD_VERIFICATIONSTATUS, 1);
		// Replaces the CONFIRMED starting value with the map's entry, parsed against the
		// verification status binder.
		ourVerificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_VERIFICATIONSTATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_VERIFICATIONSTATUS)).get(0) : valueMap.get(FIELD_VERIFICATIONSTATUS), ConditionVerificationStatusEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SEVERITY), FIELD_SEVERITY, 1);
		ourSeverity = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SEVERITY) instanceof List ? ((List<?>) valueMap.get(FIELD_SEVERITY)).get(0) : valueMap.get(FIELD_SEVERITY), CodeableConceptDt.class, this);

		// onsetDateTime is tried before onset, and the second block runs only while the field is
		// still null after the first. The guard reads the field itself, so if an onset was already
		// held before this call, neither key is read.
		if (ourOnset == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ONSET + "DateTime"), FIELD_ONSET + "DateTime", 1);
         ourOnset = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ONSET + "DateTime") instanceof List ? ((List<?>) valueMap.get(FIELD_ONSET + "DateTime")).get(0) : valueMap.get(FIELD_ONSET + "DateTime"), DateTimeDt.class, this);
		}

		if (ourOnset == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ONSET), FIELD_ONSET, 1);
         ourOnset = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ONSET) instanceof List ? ((List<?>) valueMap.get(FIELD_ONSET)).get(0) : valueMap.get(FIELD_ONSET), DateTimeDt.class, this);
		}

		// Same two-step lookup for abatement: abatementDateTime first, then abatement, each only
		// while the field is still null.
		if (ourAbatement == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT + "DateTime"), FIELD_ABATEMENT + "DateTime", 1);
         ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT + "DateTime") instanceof List ? ((List<?>) valueMap.get(FIELD_ABATEMENT + "DateTime")).get(0) : valueMap.get(FIELD_ABATEMENT + "DateTime"), DateTimeDt.class, this);
		}

		if (ourAbatement == null) {
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ABATEMENT), FIELD_ABATEMENT, 1);
         ourAbatement = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ABATEMENT) instanceof List ? ((List<?>) valueMap.get(FIELD_ABATEMENT)).get(0) : valueMap.get(FIELD_ABATEMENT), DateTimeDt.class, this);
		}

		// Notes follow the same single-or-list pattern as the other plain fields, parsed as a
		// StringDt.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NOTES), FIELD_NOTES, 1);
		ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NOTES) instanceof List ? ((List<?>) valueMap.get(FIELD_NOTES)).get(0) : valueMap.get(FIELD_NOTES), StringDt.class, this);

		// The list repeats exactly the ten extension URLs read above. The helper receives it with
		// the full map and this resource passed twice. Keeping this list in step with the reads
		// above is part of adding an extension.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
				EXTURL_SELFRELIANCELEVEL,
				EXTURL_SELFRELIANCELEVELOLDFIELD,
				EXTURL_FUNCTIONINGIMPACT,
				EXTURL_FUNCTIONINGIMPACTOLDFIELD,
				EXTURL_CAUSE,
				EXTURL_UNFINISHED,
				EXTURL_ISRELEVANT,
				EXTURL_DIAGNOSES,
				EXTURL_CAUSEDBYFUNCTIONINGCONDITION,
				EXTURL_CAUSEDBYHEALTHCONDITION
		), valueMap);

	}

	/**
	 * Goes through _getPatient, so reading the reference creates an empty patient reference when
	 * none is held.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getPatient().getReference();
	}

	/**
	 * Writes the id into the patient reference, creating the reference first if needed. Any other
	 * reference content is left as it is.
	 */
	@Override
	public void setPatientReference(IdDt id) {
		_getPatient().setReference(id);
	}

	/**
	 * Turns one field's value into strings for search matching. An unrecognised searchParam
	 * matches no case and yields an empty list. A null field adds nothing, and the removeAll at
	 * the end drops null, "null" and empty strings, so an absent id, reference value or date adds
	 * no entry.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam){
		List<String> resultStrings = new ArrayList<>();
		switch (searchParam) {
			case "_id":
				if(!getId().isEmpty()){
					resultStrings.add(getId().getValue());
				}
				break;
			// Each coding of a coded field gives system|code. With system S and code A the entry
			// is "S|A". With no system, concatenation gives "null|A" and the branch also adds
			// "|A", so a search for "|A" matches.
			case FIELD_SELFRELIANCELEVEL:
				if (ourSelfRelianceLevel != null) {
					for (CodingDt coding : ourSelfRelianceLevel.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			case FIELD_SELFRELIANCELEVELOLDFIELD:
				if (ourSelfRelianceLevelOldField != null) {
					for (CodingDt coding : ourSelfRelianceLevelOldField.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			case FIELD_FUNCTIONINGIMPACT:
				if (ourFunctioningImpact != null) {
					for (CodingDt coding : ourFunctioningImpact.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			case FIELD_FUNCTIONINGIMPACTOLDFIELD:
				if (ourFunctioningImpactOldField != null) {
					for (CodingDt coding : ourFunctioningImpactOldField.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			case FIELD_CAUSE:
				if (ourCause != null) {
					for (CodingDt coding : ourCause.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			// Bound codes add their bare code value, with no system part, one entry per list item.
			case FIELD_CAUSEDBYFUNCTIONINGCONDITION:
				if(ourCausedByFunctioningCondition != null){
					for (BoundCodeDt<FunctionalAbilityConditionValueSet> item : ourCausedByFunctioningCondition) {
						resultStrings.add(item.getValue());
					}
				}
				break;
			case FIELD_CAUSEDBYHEALTHCONDITION:
				if(ourCausedByHealthCondition != null){
					for (BoundCodeDt<HealthConditionValueSet> item : ourCausedByHealthCondition) {
						resultStrings.add(item.getValue());
					}
				}
				break;
			case FIELD_CODE:
				if (ourCode != null) {
					for (CodingDt coding : ourCode.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;
			// Adds the status code string, which is CONFIRMED's code unless setValuesFromMap or a
			// caller replaced it.
			case FIELD_VERIFICATIONSTATUS:
				if (ourVerificationStatus != null) {
					resultStrings.add(ourVerificationStatus.getValue());
				}
				break;
			// patient and subject are aliases that both return the reference's id value.
			case FIELD_PATIENT:
			case "subject":
				if (ourPatient != null) {
					resultStrings.add(ourPatient.getReference().getValue());
				}
				break;
			// Dates are returned in their string form via getValueAsString, so matching against
			// them is textual.
			case FIELD_DATERECORDED:
				if (ourDateRecorded != null) {
					resultStrings.add(ourDateRecorded.getValueAsString());
				}
				break;
			case FIELD_SEVERITY:
				if (ourSeverity != null) {
					for (CodingDt coding : ourSeverity.getCoding()) {
						String system = coding.getSystem();
						resultStrings.add(system + "|" + coding.getCode());
						if (system == null) {
							resultStrings.add("|" + coding.getCode());
						}
					}
				}
				break;

			case FIELD_ONSET:
				if (ourOnset != null) {
					resultStrings.add(ourOnset.getValueAsString());
				}
				break;

			case FIELD_ABATEMENT:
				if (ourAbatement != null) {
					resultStrings.add(ourAbatement.getValueAsString());
				}
				break;
			// Notes are added through toString() rather than getValueAsString, unlike the date and
			// boolean fields.
			case FIELD_NOTES:
				if (ourNotes != null) {
					resultStrings.add(ourNotes.toString());
				}
				break;
			case FIELD_ISRELEVANT:
				if (ourIsRelevant != null) {
					resultStrings.add(ourIsRelevant.getValueAsString());
				}
				break;
			// Dotted diagnosis parameters drop the prefix and dot before delegating. "diagnoses"
			// has length 9, so substring(10) turns "diagnoses.code" into "code". The values from
			// all diagnoses are merged into one list.
			case FIELD_DIAGNOSES + ".source":
			case FIELD_DIAGNOSES + ".status":
			case FIELD_DIAGNOSES + ".endDate":
			case FIELD_DIAGNOSES + ".dateRecorded":
			case FIELD_DIAGNOSES + ".code":
				if (ourDiagnoses != null) {
					for (CuraDiagnosisReasonDt curaDiagnosisDt : ourDiagnoses) {
						resultStrings.addAll(curaDiagnosisDt.getFieldValuesForSearchParam(searchParam.substring(FIELD_DIAGNOSES.length() + 1)));
					}
				}
				break;
			// "unfinished" has length 10, so substring(11) turns "unfinished.practitioner" into
			// "practitioner" before asking the unfinished element.
			case FIELD_UNFINISHED + ".date":
			case FIELD_UNFINISHED + ".practitioner":
				if(ourUnfinished != null){
					resultStrings.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring(FIELD_UNFINISHED.length() + 1)));
				}
				break;
		}
		// removeAll drops every occurrence of the three listed values, which filters out nulls
		// from missing values as well as empty strings.
		resultStrings.removeAll(Arrays.asList(null, "null", ""));
		return resultStrings;
	}

	/**
	 * Condition's own accessors are overridden to throw UnsupportedOperationException. Callers of
	 * the generic Condition API then fail at once instead of reaching Condition's fields, which
	 * this class does not read. Data is reached through the underscore accessors.
	 */
	@Deprecated
	@Override
	public IDatatype getAbatement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IDatatype getOnset() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeableConceptDt getCategory() {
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
	 * Throws on every call; _getCode returns this class's code field instead.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public CodeableConceptDt getSeverity() {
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
	public ResourceReferenceDt getAsserter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Throws; the patient reference is reached through _getPatient or getPatientReference.
	 */
	@Deprecated
	@Override
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition addBodySite(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition addEvidence(Evidence theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setAbatement(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setAsserter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setBodySite(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setCategory(BoundCodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setCategory(ConditionCategoryCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setClinicalStatus(ConditionClinicalStatusCodesEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setClinicalStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Throws; _setCode stores the code in this class's field.
	 */
	@Deprecated
	@Override
	public Condition setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setDateRecorded(DateDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setDateRecorded(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setDateRecordedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setEvidence(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setNotes(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setNotes(String theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setOnset(IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Throws; use _setPatient, or setPatientReference to set only the id.
	 */
	@Deprecated
	@Override
	public Condition setPatient(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setSeverity(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setStage(Stage theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Both verification status setters and the element getter throw. Outside setValuesFromMap,
	 * _getVerificationStatus is the only way to reach the status.
	 */
	@Deprecated
	@Override
	public Condition setVerificationStatus(ConditionVerificationStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Condition setVerificationStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Evidence addEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Evidence getEvidenceFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Stage getStage() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getClinicalStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getVerificationStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public DateDt getDateRecordedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public StringDt getNotesElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public String getClinicalStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public String getNotes() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public String getVerificationStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Date getDateRecorded() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getBodySite() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getEvidence() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Creates a new CuraFunctioningCondition around this instance on every call.
	 */
	@Override
	public CuraFunctioningCondition wrap(){
		return new CuraFunctioningCondition(this);
	}

	/**
	 * Equality rests on the resource id alone. A resource with an empty id equals nothing but
	 * itself, and two instances with equal ids are equal whatever their other fields hold.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		CuraFunctioningConditionFHIR that = (CuraFunctioningConditionFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the same id that equals compares, so equal instances hash alike. Instances
		// without an id equal only themselves but may share a hash, which the contract allows.
		return Objects.hashCode(getId());
	}

}
