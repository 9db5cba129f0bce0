package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHealthConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnosisReasonDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around {@link CuraHealthConditionFHIR} for the CuraHealthCondition profile of the FHIR Condition resource.
 */
public class CuraHealthCondition extends FhirWrapper<CuraHealthConditionFHIR> implements SupportsCuraUnfinished, LegacyCondition {

	public static final String FHIR_ID 			= "CuraHealthCondition";
	public static final String FHIR_NAME 		= "Condition";
	public static final String FHIR_PROFILE 	= "http://curafhir.dk/p/CuraHealthCondition";

	public static final String FIELD_CAUSE = "cause";
	public static final String FIELD_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";
	public static final String FIELD_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_DATERECORDED = "dateRecorded";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_SEVERITY = "severity";
	public static final String FIELD_ONSET = "onset";
	public static final String FIELD_ABATEMENT = "abatement";
	public static final String FIELD_NOTES = "notes";
	public static final String FIELD_DIAGNOSES = "diagnoses";
	public static final String FIELD_UNFINISHED = "unfinished";
	
	/**
	 * Field <b>cause</b>
	 * <p>
	 * The root cause and aftermath of the health condition.
	 *
	 * The cause can be anything from what caused a stroke to aftermath of a stroke like "regional cerebral blood flow impaired"
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-cause", path = "Condition.cause")
	public static final String SP_CAUSE = "cause";

	/**
	 * Field <b>causedByFunctioningCondition</b>
	 * <p>
	 * If there is caused by a functioning conditions then assign it here
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-causedByFunctioningCondition", path = "Condition.causedByFunctioningCondition")
	public static final String SP_CAUSEDBYFUNCTIONINGCONDITION = "causedByFunctioningCondition";

	/**
	 * Field <b>causedByHealthCondition</b>
	 * <p>
	 * The chained health condition
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-causedByHealthCondition", path = "Condition.causedByHealthCondition")
	public static final String SP_CAUSEDBYHEALTHCONDITION = "causedByHealthCondition";

	/**
	 * Field <b>patient</b>
	 * <p>
	 * The patient the condition relates to.
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
	public static final String SP_PATIENT = "patient";	
	
	/**
	 * Field <b>dateRecorded</b>
	 * <p>
	 * The date the piece of information was documented
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-dateRecorded", path = "Condition.dateRecorded")
	public static final String SP_DATERECORDED = "dateRecorded";
	
	/**
	 * Field <b>code</b>
	 * <p>
	 * A code describing the condition
	 *
	 * Some conditions are specific for example have a bed bug and you need to take care of the guest. Alternative a condition can just be general information
	 * like have three kids and don't care personally for them Also the code can be used for classification/categorization.
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-code", path = "Condition.code")
	public static final String SP_CODE = "code";	
	
	/**
	 * Field <b>verificationStatus</b>
	 * <p>
	 * The verification status of the condition
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
	
	/**
	 * Field <b>severity</b>
	 * <p>
	 * The severity of the condition if the condition is to vary
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-severity", path = "Condition.severity")
	public static final String SP_SEVERITY = "severity";
	
	/**
	 * Field <b>onset</b>
	 * <p>
	 * The onset date when the health condition started
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-onset", path = "Condition.onset")
	public static final String SP_ONSET = "onset";

	/**
	 * Field <b>abatement</b>
	 * <p>
	 * The date the condition was abated like from a stroke you might have regained most of your functionality
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-abatement", path = "Condition.abatement")
	public static final String SP_ABATEMENT = "abatement";
	
	/**
	 * Field <b>notes</b>
	 * <p>
	 * Free text description of the health condition
	 * </p>
	 */
	@SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
	public static final String SP_NOTES = "notes";
	
	/**
	 * Field <b>causedByFunctioningCondition</b>
	 * <p>
	 * Conditions of type "functionalabilitycondition-valueset"
	 * </p>
	 */
	public static final String VS_CAUSEDBYFUNCTIONINGCONDITION = "http://curafhir.dk/vs/functioning-condition-value-set";
	
	/**
	 * Field <b>causedByHealthCondition</b>
	 * <p>
	 * Conditions of type "healthcondition-valueset"
	 * </p>
	 */
	public static final String VS_CAUSEDBYHEALTHCONDITION = "http://curafhir.dk/vs/healthCondition-valueSet";
	
	/**
	 * Field <b>unfinished.date</b>
	 * <p>
	 * The date the record was marked as unfinished
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-unfinished-date", path="Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	
	/**
	 * Field <b>unfinished.practitioner</b>
	 * <p>
	 * The practitioner who marked the record as unfinished
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-unfinished-practitioner", path="Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	
	/**
	 * Field <b>diagnoses.status</b>
	 * <p>
	 * The status of the health condition diagnosis
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-status", path="Condition.diagnoses.status")
	public static final String SP_DIAGNOSES_STATUS = "diagnoses.status";
	
	/**
	 * Field <b>diagnoses.source</b>
	 * <p>
	 * The source of the health condition diagnosis
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-source", path="Condition.diagnoses.source")
	public static final String SP_DIAGNOSES_SOURCE = "diagnoses.source";
	
	/**
	 * Field <b>diagnoses.code</b>
	 * <p>
	 * The code of the health condition diagnosis
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code", path="Condition.diagnoses.code")
	public static final String SP_DIAGNOSES_CODE = "diagnoses.code";
	
	/**
	 * Field <b>diagnoses.endDate</b>
	 * <p>
	 * The end date of the health condition diagnosis
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-endDate", path="Condition.diagnoses.endDate")
	public static final String SP_DIAGNOSES_ENDDATE = "diagnoses.endDate";
	
	/**
	 * Field <b>diagnoses.dateRecorded</b>
	 * <p>
	 * The date the health condition diagnosis was recorded
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-dateRecorded", path="Condition.diagnoses.dateRecorded")
	public static final String SP_DIAGNOSES_DATERECORDED = "diagnoses.dateRecorded";
	
	/**
	 * Field <b>diagnoses.code.coding</b>
	 * <p>
	 * Code defined by a terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding", path="Condition.diagnoses.code.coding")
	public static final String SP_DIAGNOSES_CODE_CODING = "diagnoses.code.coding";
	
	/**
	 * Field <b>diagnoses.code.text</b>
	 * <p>
	 * Plain text representation of the concept
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-text", path="Condition.diagnoses.code.text")
	public static final String SP_DIAGNOSES_CODE_TEXT = "diagnoses.code.text";
	
	/**
	 * Field <b>diagnoses.code.coding.userSelected</b>
	 * <p>
	 * If this coding was chosen directly by the user
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding-userSelected", path="Condition.diagnoses.code.coding.userSelected")
	public static final String SP_DIAGNOSES_CODE_CODING_USERSELECTED = "diagnoses.code.coding.userSelected";
	
	/**
	 * Field <b>diagnoses.code.coding.version</b>
	 * <p>
	 * Version of the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding-version", path="Condition.diagnoses.code.coding.version")
	public static final String SP_DIAGNOSES_CODE_CODING_VERSION = "diagnoses.code.coding.version";
	
	/**
	 * Field <b>diagnoses.code.coding.system</b>
	 * <p>
	 * Identity of the terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding-system", path="Condition.diagnoses.code.coding.system")
	public static final String SP_DIAGNOSES_CODE_CODING_SYSTEM = "diagnoses.code.coding.system";
	
	/**
	 * Field <b>diagnoses.code.coding.display</b>
	 * <p>
	 * Representation defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding-display", path="Condition.diagnoses.code.coding.display")
	public static final String SP_DIAGNOSES_CODE_CODING_DISPLAY = "diagnoses.code.coding.display";
	
	/**
	 * Field <b>diagnoses.code.coding.code</b>
	 * <p>Symbol in syntax defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-diagnoses-code-coding-code", path="Condition.diagnoses.code.coding.code")
	public static final String SP_DIAGNOSES_CODE_CODING_CODE = "diagnoses.code.coding.code";
	
	/**
	 * Field <b>severity.coding</b>
	 * <p>Code defined by a terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding", path="Condition.severity.coding")
	public static final String SP_SEVERITY_CODING = "severity.coding";
	
	/**
	 * Field <b>severity.text</b>
	 * <p>Plain text representation of the concept
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-text", path="Condition.severity.text")
	public static final String SP_SEVERITY_TEXT = "severity.text";
	
	/**
	 * Field <b>severity.coding.userSelected</b>
	 * <p>If this coding was chosen directly by the user
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding-userSelected", path="Condition.severity.coding.userSelected")
	public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";
	
	/**
	 * Field <b>severity.coding.version</b>
	 * <p>Version of the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding-version", path="Condition.severity.coding.version")
	public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";
	
	/**
	 * Field <b>severity.coding.system</b>
	 * <p>Identity of the terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding-system", path="Condition.severity.coding.system")
	public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";
	
	/**
	 * Field <b>severity.coding.display</b>
	 * <p>Representation defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding-display", path="Condition.severity.coding.display")
	public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";
	
	/**
	 * Field <b>severity.coding.code</b>
	 * <p>Symbol in syntax defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-severity-coding-code", path="Condition.severity.coding.code")
	public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";
	
	/**
	 * Field <b>code.coding</b>
	 * <p>Code defined by a terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding", path="Condition.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	
	/**
	 * Field <b>code.coding.code</b>
	 * <p>Symbol in syntax defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	
	/**
	 * Field <b>code.coding.display</b>
	 * <p>Representation defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	
	/**
	 * Field <b>code.coding.system</b>
	 * <p>Identity of the terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding-system", path="Condition.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	
	/**
	 * Field <b>code.coding.userSelected</b>
	 * <p>If this coding was chosen directly by the user
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	
	/**
	 * Field <b>code.coding.version</b>
	 * <p>Version of the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-coding-version", path="Condition.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	
	/**
	 * Field <b>code.text</b>
	 * <p>Plain text representation of the concept
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	
	/**
	 * Field <b>cause.coding</b>
	 * <p>Code defined by a terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding", path="Condition.cause.coding")
	public static final String SP_CAUSE_CODING = "cause.coding";
	
	/**
	 * Field <b>cause.text</b>
	 * <p>Plain text representation of the concept
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-text", path="Condition.cause.text")
	public static final String SP_CAUSE_TEXT = "cause.text";
	
	/**
	 * Field <b>cause.coding.userSelected</b>
	 * <p>If this coding was chosen directly by the user
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding-userSelected", path="Condition.cause.coding.userSelected")
	public static final String SP_CAUSE_CODING_USERSELECTED = "cause.coding.userSelected";
	
	/**
	 * Field <b>cause.coding.version</b>
	 * <p>Version of the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding-version", path="Condition.cause.coding.version")
	public static final String SP_CAUSE_CODING_VERSION = "cause.coding.version";
	
	/**
	 * Field <b>cause.coding.system</b>
	 * <p>Identity of the terminology system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding-system", path="Condition.cause.coding.system")
	public static final String SP_CAUSE_CODING_SYSTEM = "cause.coding.system";
	
	/**
	 * Field <b>cause.coding.display</b>
	 * <p>Representation defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding-display", path="Condition.cause.coding.display")
	public static final String SP_CAUSE_CODING_DISPLAY = "cause.coding.display";
	
	/**
	 * Field <b>cause.coding.code</b>
	 * <p>Symbol in syntax defined by the system
	 * </p>
	 */
	@SearchParamDefinition(name="Condition-cause-coding-code", path="Condition.cause.coding.code")
	public static final String SP_CAUSE_CODING_CODE = "cause.coding.code";
	
	/**
	 * Value set URL for the verification status codes read by getVerificationStatus.
	 */
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
	
	public CuraHealthCondition() {
		// Delegates with null so a new, empty resource is created and stamped with the profile by
		// the main constructor.
		this(null);
	}
	
	public CuraHealthCondition(CuraHealthConditionFHIR curaHealthConditionFHIR) {
		// A null argument gets a fresh, empty resource, so the wrapper always has a backing object
		// and getters never start from a null resource.
		super(curaHealthConditionFHIR == null ? new CuraHealthConditionFHIR() : curaHealthConditionFHIR);
		// Runs after the superclass has stored the resource, because the profile check reads and
		// may change the resource's meta.
		registerProfile();
	}

	private void registerProfile() {
		// Collects the profile URLs already on the resource's meta so the check below can compare
		// plain strings rather than the wrapped values.
		List<String> profiles = fhir.getMeta().getProfile().stream().map( p ->  p.getValue()).collect(Collectors.toList());
		// A resource with no profile at all is treated as new and is stamped with this wrapper's
		// profile, so every instance ends up carrying it.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// The message lists the profiles found, which helps show which profile the incoming
			// resource was built for.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		} 
	}

	@Override
	public Reference<CuraHealthCondition> getReference() {
		// The reference points at this wrapper, so it follows this instance's resource.
		return new Reference<CuraHealthCondition>(this);
	}
	
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
		
	/**
	 * Gets the value(s) for <b>cause</b> (The reason for the condition, sign or symptom)
	 * @return cause The reason for the condition, sign or symptom
	 */
	public CodeableConceptDt getCause() {
		return fhir._getCause();
	}
	
	/**
	 * Sets the value(s) for <b>cause</b> (The reason for the condition, sign or symptom)
	 * @param theValue The value of the cause (The reason for the condition, sign or symptom)
	 */
	public CuraHealthCondition setCause(CodeableConceptDt theValue) {
		fhir._setCause(theValue);
		return this;
	}
	
	/**
	 * Gets the unfinished info
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		// A new wrapper is built around the resource's unfinished element on every call.
		return new CuraUnfinished(fhir._getUnfinished());
	}

	/**
	 * Sets the unfinished info
	 * @param curaUnfinishedObj The CuraUnfinished object holding both the unfinished practitioner and date
	 */
	@Override
	public CuraHealthCondition setUnfinished(CuraUnfinished curaUnfinishedObj) {
		// Passing null clears the unfinished element from the resource.
		fhir._setUnfinished(curaUnfinishedObj == null ? null : curaUnfinishedObj.getBaseDt());
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>diagnoses</b> ()
	 */
	public List<CuraDiagnosisReason> getDiagnoses() {
		// The returned list is a new read-only snapshot. Adding to it throws, and later changes to
		// the resource do not show up in it, so use addDiagnoses to append entries.
		List<CuraDiagnosisReasonDt> curaListDt = fhir._getDiagnoses();
		List<CuraDiagnosisReason> curaListObj = new ArrayList<CuraDiagnosisReason>();
		for (CuraDiagnosisReasonDt curaDt : curaListDt) {
			// Null entries in the backing list stay null in the result, so positions line up one
			// to one with the resource's list.
			curaListObj.add( curaDt == null ? null : new CuraDiagnosisReason(curaDt));
		}
		return Collections.unmodifiableList( curaListObj );
	}
	
	/**
	 * Sets the value(s) for <b>diagnoses</b> ()
	 */
	public CuraHealthCondition setDiagnoses(List<CuraDiagnosisReason> curaListObj) {
		// A null list is passed straight to the resource instead of being converted to an empty
		// list.
		if (curaListObj == null) {
			fhir._setDiagnoses( null );
			return this ;
		}
		List<CuraDiagnosisReasonDt> curaListDt = new ArrayList<CuraDiagnosisReasonDt>();
		for (CuraDiagnosisReason curaObj : curaListObj) {
			// Null elements are kept as null entries rather than dropped, so the stored list has
			// the same length and order as the input.
			curaListDt.add( curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setDiagnoses( curaListDt );
		return this;
	}
	
	/**
	 * Add a value for <b>diagnoses</b> ()
	 */
	public CuraHealthCondition addDiagnoses(CuraDiagnosisReason curaObj) {
		// Appends to the resource's live list, unlike the getter, which returns a copy. A null
		// argument adds a null entry.
		fhir._getDiagnoses().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Adds and returns a new value for <b>diagnoses</b> ()
	 */
	public CuraDiagnosisReason addDiagnoses() {
		// The new entry is attached before it is returned, so filling in the returned object
		// changes the stored diagnosis.
		CuraDiagnosisReason curaNewObj = new CuraDiagnosisReason();
		addDiagnoses(curaNewObj);
		return curaNewObj;
	}
	
	/**
	 * Gets the value(s) for <b>causedByFunctioningCondition</b> (If there is caused by a functioning conditions then assign it here)
	 */
	public List<FunctionalAbilityConditionValueSet> getCausedByFunctioningConditions() {
		// Converts each bound code to its enum value. An element that is null or has no value
		// becomes null, which keeps the output aligned by index with the stored codes.
		List<BoundCodeDt<FunctionalAbilityConditionValueSet>> dtList = fhir._getCausedByFunctioningCondition();
		List<FunctionalAbilityConditionValueSet> theEnumList = new ArrayList<FunctionalAbilityConditionValueSet>();
		for (BoundCodeDt<FunctionalAbilityConditionValueSet> boundValueSetDt :dtList) {
			FunctionalAbilityConditionValueSet theEnum = null;
			if (boundValueSetDt != null && !boundValueSetDt.isEmpty()) {
				theEnum = boundValueSetDt.getValueAsEnum();
			}
			theEnumList.add( theEnum );
		}
		// Read-only copy. Use addCausedByFunctioningCondition to change the stored list.
		return Collections.unmodifiableList( theEnumList );
	}
	
	/**
	 * Sets the value(s) for <b>causedByFunctioningCondition</b> (If there is caused by a functioning conditions then assign it here)
	 */
	public CuraHealthCondition setCausedByFunctioningConditions(List<FunctionalAbilityConditionValueSet> theEnumList) {
		// A null list is passed through as null rather than turned into an empty list.
		if (theEnumList == null) {
			fhir._setCausedByFunctioningCondition( null );
			return this ;
		}
		List<BoundCodeDt<FunctionalAbilityConditionValueSet>> dtList = new ArrayList<BoundCodeDt<FunctionalAbilityConditionValueSet>>();
		for (FunctionalAbilityConditionValueSet theEnum : theEnumList) {
			// Each value is bound to the FunctionalAbilityConditionValueSet binder so the stored
			// code stays tied to that value set. Null values are stored as null entries.
			dtList.add( theEnum == null ? null : new BoundCodeDt<FunctionalAbilityConditionValueSet>(FunctionalAbilityConditionValueSet.VALUESET_BINDER, theEnum));
		}
		fhir._setCausedByFunctioningCondition( dtList );
		return this;
	}
	
	/**
	 * Add a value for <b>causedByFunctioningCondition</b> (If there is caused by a functioning conditions then assign it here)
	 */
	public CuraHealthCondition addCausedByFunctioningCondition(FunctionalAbilityConditionValueSet theEnum) {
		// Writes directly into the resource's live list and uses the same binder as the list
		// setter.
		fhir._getCausedByFunctioningCondition().add( theEnum == null ? null : new BoundCodeDt<FunctionalAbilityConditionValueSet>(FunctionalAbilityConditionValueSet.VALUESET_BINDER, theEnum));
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>causedByHealthCondition</b> (A root cause between health conditions)
	 */
	public List<HealthConditionValueSet> getCausedByHealthConditions() {
		// Same conversion as for functioning conditions. Empty or null codes become null entries
		// at the same positions.
		List<BoundCodeDt<HealthConditionValueSet>> dtList = fhir._getCausedByHealthCondition();
		List<HealthConditionValueSet> theEnumList = new ArrayList<HealthConditionValueSet>();
		for (BoundCodeDt<HealthConditionValueSet> boundValueSetDt :dtList) {
			HealthConditionValueSet theEnum = null;
			if (boundValueSetDt != null && !boundValueSetDt.isEmpty()) {
				theEnum = boundValueSetDt.getValueAsEnum();
			}
			theEnumList.add( theEnum );
		}
		// Read-only copy. Use addCausedByHealthCondition to change the stored list.
		return Collections.unmodifiableList( theEnumList );
	}
	
	/**
	 * Sets the value(s) for <b>causedByHealthCondition</b> (A root cause between health conditions)
	 */
	public CuraHealthCondition setCausedByHealthConditions(List<HealthConditionValueSet> theEnumList) {
		// A null list is passed through as null rather than turned into an empty list.
		if (theEnumList == null) {
			fhir._setCausedByHealthCondition( null );
			return this ;
		}
		List<BoundCodeDt<HealthConditionValueSet>> dtList = new ArrayList<BoundCodeDt<HealthConditionValueSet>>();
		for (HealthConditionValueSet theEnum : theEnumList) {
			// Binds each value to the HealthConditionValueSet binder. Null values are kept as null
			// entries.
			dtList.add( theEnum == null ? null : new BoundCodeDt<HealthConditionValueSet>(HealthConditionValueSet.VALUESET_BINDER, theEnum));
		}
		fhir._setCausedByHealthCondition( dtList );
		return this;
	}
	
	/**
	 * Add a value for <b>causedByHealthCondition</b> (A root cause between health conditions)
	 */
	public CuraHealthCondition addCausedByHealthCondition(HealthConditionValueSet theEnum) {
		// Writes directly into the resource's live list and uses the same binder as the list
		// setter.
		fhir._getCausedByHealthCondition().add( theEnum == null ? null : new BoundCodeDt<HealthConditionValueSet>(HealthConditionValueSet.VALUESET_BINDER, theEnum));
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>citizen</b> (The citizen the condition relates to)
	 * @return citizen The citizen the condition relates to
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The reference wraps the resource's patient element. In the FHIR Condition this element
		// is named patient, while this API calls it citizen.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}
	
	/**
	 * Sets the value(s) for <b>citizen</b> (The citizen the condition relates to)
	 * @param theValue The value of the citizen (The citizen the condition relates to)
	 */
	@Override
	public CuraHealthCondition setCitizen(Reference<CuraCitizen> theValue) {
		// Passing null clears the patient reference.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>dateRecorded</b> (The date the piece of information was documented)
	 * @return dateRecorded The date the piece of information was documented
	 */
	public Date getDateRecorded() {
		return fhir._getDateRecorded().getValue();
	}
	
	/**
	 * Sets the value(s) for <b>dateRecorded</b> (The date the piece of information was documented)
	 * @param theValue The value of the dateRecorded (The date the piece of information was documented)
	 */
	public CuraHealthCondition setDateRecorded(Date theValue) {
		// Stored as a date-only value, so any time-of-day part of the argument is not kept at full
		// precision. Null clears the field.
		fhir._setDateRecorded(theValue == null ? null : new DateDt(theValue));
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>code</b> (A code describing the condition)
	 * @return code A code describing the condition
	 */
	@Override
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}
	
	/**
	 * Sets the value(s) for <b>code</b> (A code describing the condition)
	 * @param theValue The value of the code (A code describing the condition)
	 */
	@Override
	public CuraHealthCondition setCode(CodeableConceptDt theValue) {
		fhir._setCode(theValue);
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>verificationStatus</b> (The verification status of the condition)
	 * @return the verification status, or <code>null</code> if it is not set
	 */
	public ConditionVerificationStatusEnum getVerificationStatus() {
		// An empty status yields null instead of being converted to an enum, so callers can tell
		// "not set" apart from a real status.
		return fhir._getVerificationStatus().isEmpty() ? null : fhir._getVerificationStatus().getValueAsEnum();
	}
	
	/**
	 * Gets the value(s) for <b>severity</b> (The severity of the condition if the condition is to vary)
	 * @return severity The severity of the condition if the condition is to vary
	 */
	public CodeableConceptDt getSeverity() {
		return fhir._getSeverity();
	}
	
	/**
	 * Sets the value(s) for <b>severity</b> (The severity of the condition if the condition is to vary)
	 * @param theValue The value of the severity (The severity of the condition if the condition is to vary)
	 */
	public CuraHealthCondition setSeverity(CodeableConceptDt theValue) {
		fhir._setSeverity(theValue);
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>onset</b> (The onset date when the health condition started)
	 * @return onset The onset date when the health condition started
	 */
	public Date getOnset() {
		return fhir._getOnset().getValue();
	}
	
	/**
	 * Sets the value(s) for <b>onset</b> (The onset date when the health condition started)
	 * @param theValue The value of the onset (The onset date when the health condition started)
	 */
	public CuraHealthCondition setOnset(Date theValue) {
		// Stored as a date-time, unlike dateRecorded, so the time of day is kept. Null clears the
		// field.
		fhir._setOnset(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>abatement</b> (The date the condition was abated like from a stroke you might have regained most of your functionality)
	 * @return abatement The date the condition was abated like from a stroke you might have regained most of your functionality
	 */
	public Date getAbatement() {
		return fhir._getAbatement().getValue();
	}
	
	/**
	 * Sets the value(s) for <b>abatement</b> (The date the condition was abated like from a stroke you might have regained most of your functionality)
	 * @param theValue The value of the abatement (The date the condition was abated like from a stroke you might have regained most of your functionality)
	 */
	public CuraHealthCondition setAbatement(Date theValue) {
		// Stored as a date-time, the same as onset. Null clears the field.
		fhir._setAbatement(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
	
	/**
	 * Gets the value(s) for <b>notes</b> (Free text description of the health condition)
	 * @return notes Free text description of the health condition
	 */
	public String getNotes() {
		return fhir._getNotes().getValue();
	}
	
	/**
	 * Sets the value(s) for <b>notes</b> (Free text description of the health condition)
	 * @param theValue The value of the notes (Free text description of the health condition)
	 */
	public CuraHealthCondition setNotes(String theValue) {
		// Null clears the notes instead of storing an empty string.
		fhir._setNotes(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		// Delegates to the resource, which decides how each search parameter name maps to stored
		// values.
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}
	

	/*
	 * Client params
	 */
	/**
	 * Search parameter constant for <b>cause</b>
	 * <p>
	 * Description: <b>The reason for the condition, sign or symptom</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.cause</b><br>
	 * </p>
	 */
	public static final TokenClientParam CAUSE = new TokenClientParam(SP_CAUSE); 
	
	/**
	 * Search parameter constant for <b>cause.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.cause.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam CAUSE_CODING = new TokenClientParam(SP_CAUSE_CODING); 
	
	/**
	 * Search parameter constant for <b>cause.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Condition.cause.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam CAUSE_CODING_SYSTEM = new UriClientParam(SP_CAUSE_CODING_SYSTEM); 
	
	/**
	 * Search parameter constant for <b>cause.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.cause.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSE_CODING_VERSION = new StringClientParam(SP_CAUSE_CODING_VERSION); 
	
	/**
	 * Search parameter constant for <b>cause.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.cause.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSE_CODING_CODE = new StringClientParam(SP_CAUSE_CODING_CODE); 
	
	/**
	 * Search parameter constant for <b>cause.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.cause.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSE_CODING_DISPLAY = new StringClientParam(SP_CAUSE_CODING_DISPLAY); 
	
	/**
	 * Search parameter constant for <b>cause.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.cause.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam CAUSE_CODING_USERSELECTED = new TokenClientParam(SP_CAUSE_CODING_USERSELECTED); 
	
	/**
	 * Search parameter constant for <b>cause.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.cause.text</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSE_TEXT = new StringClientParam(SP_CAUSE_TEXT); 
	
	/**
	 * Search parameter constant for <b>unfinished.practitioner</b>
	 * <p>
	 * Description: <b>The responsible practitioner</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Condition.unfinished.practitioner</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER); 
	
	/**
	 * Search parameter constant for <b>unfinished</b>
	 * <p>
	 * Description: <b>The date when it was initially discovered that the healthIntervention did not make it</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.unfinished.date</b><br>
	 * </p>
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code</b>
	 * <p>
	 * Description: <b>Condition, sign or symptom that included in the diagnoses</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.diagnoses.code</b><br>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE = new TokenClientParam(SP_DIAGNOSES_CODE); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.diagnoses.code.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE_CODING = new TokenClientParam(SP_DIAGNOSES_CODE_CODING); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Condition.diagnoses.code.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam DIAGNOSES_CODE_CODING_SYSTEM = new UriClientParam(SP_DIAGNOSES_CODE_CODING_SYSTEM); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.code.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_VERSION = new StringClientParam(SP_DIAGNOSES_CODE_CODING_VERSION); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.code.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_CODE = new StringClientParam(SP_DIAGNOSES_CODE_CODING_CODE); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.code.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_CODING_DISPLAY = new StringClientParam(SP_DIAGNOSES_CODE_CODING_DISPLAY);
	
	/**
	 * Search parameter constant for <b>diagnoses.code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.diagnoses.code.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam DIAGNOSES_CODE_CODING_USERSELECTED = new TokenClientParam(SP_DIAGNOSES_CODE_CODING_USERSELECTED); 
	
	/**
	 * Search parameter constant for <b>diagnoses.code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.code.text</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_CODE_TEXT = new StringClientParam(SP_DIAGNOSES_CODE_TEXT); 
	
	/**
	 * Search parameter constant for <b>diagnoses.source</b>
	 * <p>
	 * Description: <b>The reference of the source to the diagnoses</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.source</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_SOURCE = new StringClientParam(SP_DIAGNOSES_SOURCE); 
	
	/**
	 * Search parameter constant for <b>diagnoses.status</b>
	 * <p>
	 * Description: <b>The status of the diagnoses. Ie. can be suspected to be vs have been seen by a specialist</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.diagnoses.status</b><br>
	 * </p>
	 */
	public static final StringClientParam DIAGNOSES_STATUS = new StringClientParam(SP_DIAGNOSES_STATUS); 
	
	/**
	 * Search parameter constant for <b>diagnoses.dateRecorded</b>
	 * <p>
	 * Description: <b>The date when the diagnoses was entered</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.diagnoses.dateRecorded</b><br>
	 * </p>
	 */
	public static final DateClientParam DIAGNOSES_DATERECORDED = new DateClientParam(SP_DIAGNOSES_DATERECORDED); 
	
	/**
	 * Search parameter constant for <b>diagnoses.endDate</b>
	 * <p>
	 * Description: <b>When the diagnosis was either discarded or moved to the confirmed status</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.diagnoses.endDate</b><br>
	 * </p>
	 */
	public static final DateClientParam DIAGNOSES_ENDDATE = new DateClientParam(SP_DIAGNOSES_ENDDATE); 
	
	/**
	 * Search parameter constant for <b>causedByFunctioningCondition</b>
	 * <p>
	 * Description: <b>If this is caused by a functioning condition</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.causedByFunctioningCondition</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSEDBYFUNCTIONINGCONDITION = new StringClientParam(SP_CAUSEDBYFUNCTIONINGCONDITION); 
	
	/**
	 * Search parameter constant for <b>causedByHealthCondition</b>
	 * <p>
	 * Description: <b>If this condition is caused by another health condition</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.causedByHealthCondition</b><br>
	 * </p>
	 */
	public static final StringClientParam CAUSEDBYHEALTHCONDITION = new StringClientParam(SP_CAUSEDBYHEALTHCONDITION); 

	/**
	 * Search parameter constant for <b>patient</b>
	 * <p>
	 * Description: <b>The patient the condition relates to</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Condition.patient</b><br>
	 * </p>
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	
	/**
	 * Search parameter constant for <b>dateRecorded</b>
	 * <p>
	 * Description: <b>The date the piece of information was documented</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.dateRecorded</b><br>
	 * </p>
	 */
	public static final DateClientParam DATERECORDED = new DateClientParam(SP_DATERECORDED);
	
	/**
	 * Search parameter constant for <b>code</b>
	 * <p>
	 * Description: <b>A code describing the condition</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.code</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE); 
	
	/**
	 * Search parameter constant for <b>code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.code.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING); 
	
	/**
	 * Search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Condition.code.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM); 
	
	/**
	 * Search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.code.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION); 
	
	/**
	 * Search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.code.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE); 
	
	/**
	 * Search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.code.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	
	/**
	 * Search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.code.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED); 
	
	/**
	 * Search parameter constant for <b>code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.code.text</b><br>
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT); 
	
	/**
	 * Search parameter constant for <b>verificationStatus</b>
	 * <p>
	 * Description: <b>The verification status to support the clinical status of the condition</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.verificationStatus</b><br>
	 * </p>
	 */
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS); 
	
	/**
	 * Search parameter constant for <b>severity</b>
	 * <p>
	 * Description: <b>The severity of the condition if the condition is to vary</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.severity</b><br>
	 * </p>
	 */
	public static final TokenClientParam SEVERITY = new TokenClientParam(SP_SEVERITY); 
	
	/**
	 * Search parameter constant for <b>severity.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.severity.coding</b><br>
	 * </p>
	 */
	public static final TokenClientParam SEVERITY_CODING = new TokenClientParam(SP_SEVERITY_CODING); 
	
	/**
	 * Search parameter constant for <b>severity.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Condition.severity.coding.system</b><br>
	 * </p>
	 */
	public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam(SP_SEVERITY_CODING_SYSTEM); 
	
	/**
	 * Search parameter constant for <b>severity.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.severity.coding.version</b><br>
	 * </p>
	 */
	public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam(SP_SEVERITY_CODING_VERSION); 
	
	/**
	 * Search parameter constant for <b>severity.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.severity.coding.code</b><br>
	 * </p>
	 */
	public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam(SP_SEVERITY_CODING_CODE); 
	
	/**
	 * Search parameter constant for <b>severity.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.severity.coding.display</b><br>
	 * </p>
	 */
	public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam(SP_SEVERITY_CODING_DISPLAY);
	
	/**
	 * Search parameter constant for <b>severity.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this coding was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Condition.severity.coding.userSelected</b><br>
	 * </p>
	 */
	public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_SEVERITY_CODING_USERSELECTED); 
	
	/**
	 * Search parameter constant for <b>severity.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.severity.text</b><br>
	 * </p>
	 */
	public static final StringClientParam SEVERITY_TEXT = new StringClientParam(SP_SEVERITY_TEXT); 
	
	/**
	 * Search parameter constant for <b>onset</b>
	 * <p>
	 * Description: <b>The onset date when the health condition started</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.onset</b><br>
	 * </p>
	 */
	public static final DateClientParam ONSET = new DateClientParam(SP_ONSET);
	
	/**
	 * Search parameter constant for <b>abatement</b>
	 * <p>
	 * Description: <b>The date the condition was abated like from a stroke you might have regained most of your functionality</b><br>
	 * Type: <b>date</b><br>
	 * Path: <b>Condition.abatement</b><br>
	 * </p>
	 */
	public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);
	
	/**
	 * Search parameter constant for <b>notes</b>
	 * <p>
	 * Description: <b>Free text description of the health condition</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Condition.notes</b><br>
	 * </p>
	 */
	public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);
	

	/**
	 * Constant for fluent queries to be used to add include statements specifying the
	 * path value of <b>Condition:unfinished.practitioner</b>".
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
	
	/**
	 * Constant for fluent queries to be used to add include statements specifying the
	 * path value of <b>Condition:patient</b>".
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");
	
	/**
	 * Left null until the first call to getClientParamMap fills it.
	 */
	private static Map<String, IParam> clientParamMap = null;
	
	/**
	 * Maps each search parameter name to the client parameter object used to build queries for it.
	 * A name left out of this map makes getClientParam return null for it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// "_id" is the generic resource id parameter, shared through FhirWrapper rather than
		// defined on this class.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_CAUSE, CAUSE);
		clientParamMap.put(SP_CAUSE_CODING, CAUSE_CODING);
		clientParamMap.put(SP_CAUSE_CODING_SYSTEM, CAUSE_CODING_SYSTEM);
		clientParamMap.put(SP_CAUSE_CODING_VERSION, CAUSE_CODING_VERSION);
		clientParamMap.put(SP_CAUSE_CODING_CODE, CAUSE_CODING_CODE);
		clientParamMap.put(SP_CAUSE_CODING_DISPLAY, CAUSE_CODING_DISPLAY);
		clientParamMap.put(SP_CAUSE_CODING_USERSELECTED, CAUSE_CODING_USERSELECTED);
		clientParamMap.put(SP_CAUSE_TEXT, CAUSE_TEXT);
		// The key here is the hyphenated SP_UNFINISHED_PRACTITIONER value, so lookups must use
		// that exact string and not the dotted form used by the other nested names.
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_DIAGNOSES_CODE, DIAGNOSES_CODE);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING, DIAGNOSES_CODE_CODING);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING_SYSTEM, DIAGNOSES_CODE_CODING_SYSTEM);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING_VERSION, DIAGNOSES_CODE_CODING_VERSION);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING_CODE, DIAGNOSES_CODE_CODING_CODE);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING_DISPLAY, DIAGNOSES_CODE_CODING_DISPLAY);
		clientParamMap.put(SP_DIAGNOSES_CODE_CODING_USERSELECTED, DIAGNOSES_CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_DIAGNOSES_CODE_TEXT, DIAGNOSES_CODE_TEXT);
		clientParamMap.put(SP_DIAGNOSES_SOURCE, DIAGNOSES_SOURCE);
		clientParamMap.put(SP_DIAGNOSES_STATUS, DIAGNOSES_STATUS);
		clientParamMap.put(SP_DIAGNOSES_DATERECORDED, DIAGNOSES_DATERECORDED);
		clientParamMap.put(SP_DIAGNOSES_ENDDATE, DIAGNOSES_ENDDATE);
		clientParamMap.put(SP_CAUSEDBYFUNCTIONINGCONDITION, CAUSEDBYFUNCTIONINGCONDITION);
		clientParamMap.put(SP_CAUSEDBYHEALTHCONDITION, CAUSEDBYHEALTHCONDITION);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_DATERECORDED, DATERECORDED);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
		clientParamMap.put(SP_SEVERITY, SEVERITY);
		clientParamMap.put(SP_SEVERITY_CODING, SEVERITY_CODING);
		clientParamMap.put(SP_SEVERITY_CODING_SYSTEM, SEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_SEVERITY_CODING_VERSION, SEVERITY_CODING_VERSION);
		clientParamMap.put(SP_SEVERITY_CODING_CODE, SEVERITY_CODING_CODE);
		clientParamMap.put(SP_SEVERITY_CODING_DISPLAY, SEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_SEVERITY_CODING_USERSELECTED, SEVERITY_CODING_USERSELECTED);
		clientParamMap.put(SP_SEVERITY_TEXT, SEVERITY_TEXT);
		clientParamMap.put(SP_ONSET, ONSET);
		clientParamMap.put(SP_ABATEMENT, ABATEMENT);
		clientParamMap.put(SP_NOTES, NOTES);
	}
	
	/**
	 * Builds the map on first use and reuses it afterwards. Callers get a read-only view, so
	 * lookups cannot add or remove search parameters.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for names not registered in the client parameter map.
		return getClientParamMap().get(searchParam);
	}
}
