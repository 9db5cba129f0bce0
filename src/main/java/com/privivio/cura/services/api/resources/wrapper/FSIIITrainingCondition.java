/*
 * Wraps a DSTU2 Condition resource (FSIIITrainingConditionFHIR) in a typed facade whose getters
 * and setters convert between this library's wrapper types (CuraUnfinished, FollowUp, Coding,
 * Reference) and the raw datatypes through getBaseDt and the resource's underscore accessors.
 * Every setter returns the wrapper itself, so calls can be chained. The static part declares the
 * search parameters, client parameters and includes that queries against this profile can use.
 * Constructing an instance also checks or stamps the profile in the resource meta. Lookups by
 * search-parameter name go through a lazily built static map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIITrainingConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements the unfinished, assessment-condition and follow-up interfaces, so overridden
 * accessors here must keep the return types those interfaces declare.
 */
public class FSIIITrainingCondition extends FhirWrapper<FSIIITrainingConditionFHIR>
		implements SupportsCuraUnfinished, AssessmentCondition, AssessmentConditionFollowup {

	/**
	 * Fully specified id.
	 */
	public static final String FHIR_ID = "FSIIITrainingCondition";

	/**
	 * Name of the fhir resource corresponding to this <code>FhirWrapper</code>.
	 */
	public static final String FHIR_NAME = "Condition";

	/**
	 * Profile defined for this <code>FhirWrapper</code> class.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/FSIIITrainingCondition";

	/**
	 * The annotation's path names the resource element, while the SP_ string is the parameter name
	 * a query sends; the SP_ value is also the key used in clientParamMap.
	 */
	@SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	/**
	 * A reference-typed client parameter, so searches on it match the referenced practitioner
	 * rather than a plain string.
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(
			SP_UNFINISHED_PRACTITIONER);
	/**
	 * FIELD_ constants give element names, which differ from the SP_ names for nested parameters
	 * such as "unfinished.date".
	 */
	public static final String FIELD_UNFINISHED = "unfinished";

	@SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);

	/**
	 * Every SP_ constant here is paired with a typed client parameter built from the same string,
	 * so the two can't drift apart as long as both use that constant.
	 */
	@SearchParamDefinition(name = "Condition-lastAssertedDate", path = "Condition.lastAssertedDate")
	public static final String SP_LASTASSERTEDDATE = "lastAssertedDate";
	public static final DateClientParam LASTASSERTEDDATE = new DateClientParam(SP_LASTASSERTEDDATE);
	public static final String FIELD_LASTASSERTEDDATE = "lastAssertedDate";

	@SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
	public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";
	public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(
			SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
	public static final String FIELD_FOLLOWUP = "followUp";

	@SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
	public static final String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";
	public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);

	@SearchParamDefinition(name = "Condition-area", path = "Condition.area")
	public static final String SP_AREA = "area";
	public static final TokenClientParam AREA = new TokenClientParam(SP_AREA);
	public static final String FIELD_AREA = "area";

	@SearchParamDefinition(name = "Condition-area-system", path = "Condition.area.system")
	public static final String SP_AREA_SYSTEM = "area.system";
	public static final UriClientParam AREA_SYSTEM = new UriClientParam(SP_AREA_SYSTEM);

	@SearchParamDefinition(name = "Condition-area-version", path = "Condition.area.version")
	public static final String SP_AREA_VERSION = "area.version";
	public static final StringClientParam AREA_VERSION = new StringClientParam(SP_AREA_VERSION);

	@SearchParamDefinition(name = "Condition-area-code", path = "Condition.area.code")
	public static final String SP_AREA_CODE = "area.code";
	public static final StringClientParam AREA_CODE = new StringClientParam(SP_AREA_CODE);

	@SearchParamDefinition(name = "Condition-area-display", path = "Condition.area.display")
	public static final String SP_AREA_DISPLAY = "area.display";
	public static final StringClientParam AREA_DISPLAY = new StringClientParam(SP_AREA_DISPLAY);

	@SearchParamDefinition(name = "Condition-area-userSelected", path = "Condition.area.userSelected")
	public static final String SP_AREA_USERSELECTED = "area.userSelected";
	public static final TokenClientParam AREA_USERSELECTED = new TokenClientParam(SP_AREA_USERSELECTED);

	@SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
	public static final String SP_PATIENT = "patient";
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
	public static final String FIELD_PATIENT = "patient";

	@SearchParamDefinition(name = "Condition-code", path = "Condition.code")
	public static final String SP_CODE = "code";
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final String FIELD_CODE = "code";

	@SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	@SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	@SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	@SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	@SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	@SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	@SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Verification status is searched as a string parameter, and VS_VERIFICATIONSTATUS names the
	 * value set its codes are bound to.
	 */
	@SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

	@SearchParamDefinition(name = "Condition-abatement", path = "Condition.abatement")
	public static final String SP_ABATEMENT = "abatement";
	public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);
	public static final String FIELD_ABATEMENT = "abatement";

	@SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
	public static final String SP_NOTES = "notes";
	public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);
	public static final String FIELD_NOTES = "notes";

	/**
	 * Include constants let a search pull in the referenced practitioner, follow-up organization
	 * or patient in the same result bundle.
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include(
			"Condition:unfinished.practitioner");
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include(
			"Condition:followUp.responsibleFollowupOrganization");
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

	/**
	 * Delegates with null, so the other constructor creates a fresh, empty resource.
	 */
	public FSIIITrainingCondition() {
		this(null);
	}

	public FSIIITrainingCondition(FSIIITrainingConditionFHIR fhir) {
		// The null check must happen inside the super call, because the wrapped resource has to
		// exist before registerProfile reads its meta.
		super(fhir == null ? new FSIIITrainingConditionFHIR() : fhir);
		// Runs after super so the inherited fhir field is already set; it may throw and abort
		// construction.
		registerProfile();
	}

	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<FSIIITrainingCondition> getReference() {
		// Wraps this instance itself, so the reference points at this wrapper's resource.
		return new Reference<FSIIITrainingCondition>(this);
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
	 * Check this if there might exist 'semi-saved' data.
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		// Builds a new CuraUnfinished around the resource's unfinished element on each call.
		return new CuraUnfinished(fhir._getUnfinished());
	}

	@Override
	public FSIIITrainingCondition setUnfinished(CuraUnfinished theValue) {
		// Unwraps to the base datatype before storing; a null argument is passed straight to the
		// resource setter.
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The date the condition was last reaffirmed
	 */
	public Date getLastAssertedDate() {
		// Unwraps the resource's DateTimeDt into a plain java.util.Date.
		return fhir._getLastAssertedDate().getValue();
	}

	/**
	 * The date the condition was last reaffirmed
	 */
	public FSIIITrainingCondition setLastAssertedDate(Date theValue) {
		// Wraps the Date in a DateTimeDt; null skips the wrapping and is handed on as null.
		fhir._setLastAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public FollowUp getFollowUp() {
		// Like getUnfinished, returns a new FollowUp wrapper around the resource element on every
		// call.
		return new FollowUp(fhir._getFollowUp());
	}

	public FSIIITrainingCondition setFollowUp(FollowUp theValue) {
		fhir._setFollowUp(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public Coding getArea() {
		// Uses the diamond on Coding while the method returns the raw type, so callers get an
		// unparameterized Coding.
		return new Coding<>(fhir._getArea());
	}

	/**
	 * Area/topic that this condition belongs to
	 */
	public FSIIITrainingCondition setArea(Coding theValue) {
		fhir._setArea(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The citizen this condition concerns
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is stored in the resource's patient element, which is the same element the
		// PATIENT search parameter and INCLUDE_PATIENT target.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	/**
	 * The citizen this condition concerns
	 */
	@Override
	public FSIIITrainingCondition setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public CodeableConceptDt getCode() {
		// Unlike the other getters, this returns the CodeableConceptDt itself with no wrapper or
		// conversion.
		return fhir._getCode();
	}

	@Override
	public FSIIITrainingCondition setCode(CodeableConceptDt theValue) {
		// Stores the argument as given, with no null check or unwrapping.
		fhir._setCode(theValue);
		return this;
	}

	/**
	 * Read-only in this class; there is no matching setter here.
	 */
	public ConditionVerificationStatusEnum getVerificationStatus() {
		// Maps an empty status element to null so callers don't get an enum lookup on a blank
		// code; otherwise the stored code is converted to ConditionVerificationStatusEnum.
		if (fhir._getVerificationStatus().isEmpty()) return null;
		return fhir._getVerificationStatus().getValueAsEnum();
	}

	/**
	 * Date of abatement
	 */
	public Date getAbatement() {
		// Returns the abatement as a Date, which assumes the element holds a date time.
		return fhir._getAbatement().getValue();
	}

	/**
	 * Date of abatement
	 */
	public FSIIITrainingCondition setAbatement(Date theValue) {
		// Stores the abatement as a DateTimeDt, in the same way as setLastAssertedDate.
		fhir._setAbatement(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Notes
	 */
	public String getNotes() {
		// Unwraps the notes StringDt to a plain String.
		return fhir._getNotes().getValue();
	}

	/**
	 * Notes
	 */
	public FSIIITrainingCondition setNotes(String theValue) {
		// A null argument skips creating a StringDt and is passed as null.
		fhir._setNotes(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the resource, which knows how to extract values for each search
		// parameter name.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Shared by all instances and built on first use; it is only read or written through the
	 * synchronized getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Not synchronized itself, so it must only be called from getClientParamMap, which holds the
	 * class lock.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// Maps the resource id parameter to RES_ID, which this class doesn't declare and so
		// inherits from a supertype or interface.
		clientParamMap.put("_id", RES_ID);
		// Keys are the SP_ strings, so a lookup must use the exact parameter name, such as
		// "unfinished-practitioner" with a hyphen or "unfinished.date" with a dot.
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_LASTASSERTEDDATE, LASTASSERTEDDATE);
		clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
		clientParamMap.put(SP_AREA, AREA);
		clientParamMap.put(SP_AREA_SYSTEM, AREA_SYSTEM);
		clientParamMap.put(SP_AREA_VERSION, AREA_VERSION);
		clientParamMap.put(SP_AREA_CODE, AREA_CODE);
		clientParamMap.put(SP_AREA_DISPLAY, AREA_DISPLAY);
		clientParamMap.put(SP_AREA_USERSELECTED, AREA_USERSELECTED);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
		clientParamMap.put(SP_ABATEMENT, ABATEMENT);
		clientParamMap.put(SP_NOTES, NOTES);
	}

	/**
	 * Synchronizing the null check and the initialization together means that concurrent first
	 * calls build the map only once. Callers get an unmodifiable view of the 24 entries, so they
	 * can't alter the shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Looks up a typed client parameter by name; for example "area.code" yields AREA_CODE,
		// while a name that isn't a key, such as "status", yields null.
		return getClientParamMap().get(searchParam);
	}

}
