/*
 * Wraps a profiled FHIR Condition resource holding an activities-and-participation assessment, and
 * turns plain Java values and value-set enums into the HAPI datatypes stored on the backing object
 * and back again. The constructors make sure a backing object always exists, then check or add
 * this class's profile in its meta before any accessor runs. Getters read through the backing
 * object's underscore-prefixed accessors, and each setter hands its value to the matching
 * underscore setter and returns this, so calls can be chained. Static search-parameter names and
 * typed client-parameter objects describe how the resource can be queried, and a lazily built,
 * synchronized map resolves those names to client parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraActivitiesParticipationConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.SeverityWithDate;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A handler object for Conditions concerning activities and participation assessments.
 */
public class CuraActivitiesParticipationCondition extends FhirWrapper<CuraActivitiesParticipationConditionFHIR> implements SupportsCuraUnfinished  {

	/**
	 * Returned by getFhirId; the companion FHIR_NAME is returned by getFhirName and names the base
	 * resource type that this profile extends.
	 */
	public static final String FHIR_ID = "CuraActivitiesParticipationCondition";
	public static final String FHIR_NAME = "Condition";
	/**
	 * The profile URI that registerProfile writes into or requires in meta.profile; changing it
	 * changes which existing resources can be wrapped without an IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivitiesParticipationCondition";
	/**
	 * Element names of the extended Condition, spelled the same as the matching search-parameter
	 * names, so FIELD_SEVERITY and SP_SEVERITY both hold "severity".
	 */
	public static final String FIELD_ASSERTEDDATE = "assertedDate";
	public static final String FIELD_ASSESSMENTCATEGORY = "assessmentCategory";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
	public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
	public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_PREVIOUSASSESSMENT = "previousAssessment";
	public static final String FIELD_SEVERITY = "severity";
	public static final String FIELD_SUBTHEMES = "subThemes";
	public static final String FIELD_TARGETSEVERITY = "targetSeverity";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";

	/**
	 * Each annotation pairs a parameter name prefixed with "Condition-" with its element path,
	 * while the constant's own value is the shorter dotted name that also serves as the key in
	 * clientParamMap.
	 */
	@SearchParamDefinition(name="Condition-assertedDate", path="Condition.assertedDate")
	public static final String SP_ASSERTEDDATE = "assertedDate";

	@SearchParamDefinition(name="Condition-assessmentCategory", path="Condition.assessmentCategory")
	public static final String SP_ASSESSMENTCATEGORY = "assessmentCategory";

	/**
	 * A coded element expands into a family of parameters that mirrors the CodeableConcept and
	 * Coding structure: the concept itself, its coding, the coding's system, version, code,
	 * display and userSelected, and the concept's text.
	 */
	@SearchParamDefinition(name="Condition-assessmentCategory-coding", path="Condition.assessmentCategory.coding")
	public static final String SP_ASSESSMENTCATEGORY_CODING = "assessmentCategory.coding";

	@SearchParamDefinition(name="Condition-assessmentCategory-coding-code", path="Condition.assessmentCategory.coding.code")
	public static final String SP_ASSESSMENTCATEGORY_CODING_CODE = "assessmentCategory.coding.code";

	@SearchParamDefinition(name="Condition-assessmentCategory-coding-display", path="Condition.assessmentCategory.coding.display")
	public static final String SP_ASSESSMENTCATEGORY_CODING_DISPLAY = "assessmentCategory.coding.display";

	@SearchParamDefinition(name="Condition-assessmentCategory-coding-system", path="Condition.assessmentCategory.coding.system")
	public static final String SP_ASSESSMENTCATEGORY_CODING_SYSTEM = "assessmentCategory.coding.system";

	@SearchParamDefinition(name="Condition-assessmentCategory-coding-userSelected", path="Condition.assessmentCategory.coding.userSelected")
	public static final String SP_ASSESSMENTCATEGORY_CODING_USERSELECTED = "assessmentCategory.coding.userSelected";

	@SearchParamDefinition(name="Condition-assessmentCategory-coding-version", path="Condition.assessmentCategory.coding.version")
	public static final String SP_ASSESSMENTCATEGORY_CODING_VERSION = "assessmentCategory.coding.version";

	@SearchParamDefinition(name="Condition-assessmentCategory-text", path="Condition.assessmentCategory.text")
	public static final String SP_ASSESSMENTCATEGORY_TEXT = "assessmentCategory.text";

	@SearchParamDefinition(name="Condition-code", path="Condition.code")
	public static final String SP_CODE = "code";

	@SearchParamDefinition(name="Condition-code-coding", path="Condition.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	@SearchParamDefinition(name="Condition-code-coding-code", path="Condition.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	@SearchParamDefinition(name="Condition-code-coding-display", path="Condition.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	@SearchParamDefinition(name="Condition-code-coding-system", path="Condition.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	@SearchParamDefinition(name="Condition-code-coding-userSelected", path="Condition.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	@SearchParamDefinition(name="Condition-code-coding-version", path="Condition.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	@SearchParamDefinition(name="Condition-code-text", path="Condition.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	@SearchParamDefinition(name="Condition-noteFromCitizen", path="Condition.noteFromCitizen")
	public static final String SP_NOTEFROMCITIZEN = "noteFromCitizen";

	@SearchParamDefinition(name="Condition-noteFromOthers", path="Condition.noteFromOthers")
	public static final String SP_NOTEFROMOTHERS = "noteFromOthers";

	@SearchParamDefinition(name="Condition-noteFromProfessional", path="Condition.noteFromProfessional")
	public static final String SP_NOTEFROMPROFESSIONAL = "noteFromProfessional";

	@SearchParamDefinition(name="Condition-patient", path="Condition.patient")
	public static final String SP_PATIENT = "patient";

	/**
	 * The previousAssessment parameters reach into a severity together with its own asserted date,
	 * matching the two parts of the SeverityWithDate wrapper returned by getPreviousAssessment.
	 */
	@SearchParamDefinition(name="Condition-previousAssessment-assertedDate", path="Condition.previousAssessment.assertedDate")
	public static final String SP_PREVIOUSASSESSMENT_ASSERTEDDATE = "previousAssessment.assertedDate";

	@SearchParamDefinition(name="Condition-previousAssessment-severity", path="Condition.previousAssessment.severity")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY = "previousAssessment.severity";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding", path="Condition.previousAssessment.severity.coding")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING = "previousAssessment.severity.coding";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding-code", path="Condition.previousAssessment.severity.coding.code")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = "previousAssessment.severity.coding.code";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding-display", path="Condition.previousAssessment.severity.coding.display")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = "previousAssessment.severity.coding.display";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding-system", path="Condition.previousAssessment.severity.coding.system")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = "previousAssessment.severity.coding.system";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding-userSelected", path="Condition.previousAssessment.severity.coding.userSelected")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = "previousAssessment.severity.coding.userSelected";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-coding-version", path="Condition.previousAssessment.severity.coding.version")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = "previousAssessment.severity.coding.version";

	@SearchParamDefinition(name="Condition-previousAssessment-severity-text", path="Condition.previousAssessment.severity.text")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_TEXT = "previousAssessment.severity.text";

	@SearchParamDefinition(name="Condition-severity", path="Condition.severity")
	public static final String SP_SEVERITY = "severity";

	@SearchParamDefinition(name="Condition-severity-coding", path="Condition.severity.coding")
	public static final String SP_SEVERITY_CODING = "severity.coding";

	@SearchParamDefinition(name="Condition-severity-coding-code", path="Condition.severity.coding.code")
	public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";

	@SearchParamDefinition(name="Condition-severity-coding-display", path="Condition.severity.coding.display")
	public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";

	@SearchParamDefinition(name="Condition-severity-coding-system", path="Condition.severity.coding.system")
	public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";

	@SearchParamDefinition(name="Condition-severity-coding-userSelected", path="Condition.severity.coding.userSelected")
	public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";

	@SearchParamDefinition(name="Condition-severity-coding-version", path="Condition.severity.coding.version")
	public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";

	@SearchParamDefinition(name="Condition-severity-text", path="Condition.severity.text")
	public static final String SP_SEVERITY_TEXT = "severity.text";

	@SearchParamDefinition(name="Condition-subThemes", path="Condition.subThemes")
	public static final String SP_SUBTHEMES = "subThemes";

	@SearchParamDefinition(name="Condition-subThemes-coding", path="Condition.subThemes.coding")
	public static final String SP_SUBTHEMES_CODING = "subThemes.coding";

	@SearchParamDefinition(name="Condition-subThemes-coding-code", path="Condition.subThemes.coding.code")
	public static final String SP_SUBTHEMES_CODING_CODE = "subThemes.coding.code";

	@SearchParamDefinition(name="Condition-subThemes-coding-display", path="Condition.subThemes.coding.display")
	public static final String SP_SUBTHEMES_CODING_DISPLAY = "subThemes.coding.display";

	@SearchParamDefinition(name="Condition-subThemes-coding-system", path="Condition.subThemes.coding.system")
	public static final String SP_SUBTHEMES_CODING_SYSTEM = "subThemes.coding.system";

	@SearchParamDefinition(name="Condition-subThemes-coding-userSelected", path="Condition.subThemes.coding.userSelected")
	public static final String SP_SUBTHEMES_CODING_USERSELECTED = "subThemes.coding.userSelected";

	@SearchParamDefinition(name="Condition-subThemes-coding-version", path="Condition.subThemes.coding.version")
	public static final String SP_SUBTHEMES_CODING_VERSION = "subThemes.coding.version";

	@SearchParamDefinition(name="Condition-subThemes-text", path="Condition.subThemes.text")
	public static final String SP_SUBTHEMES_TEXT = "subThemes.text";

	@SearchParamDefinition(name="Condition-targetSeverity", path="Condition.targetSeverity")
	public static final String SP_TARGETSEVERITY = "targetSeverity";

	@SearchParamDefinition(name="Condition-targetSeverity-coding", path="Condition.targetSeverity.coding")
	public static final String SP_TARGETSEVERITY_CODING = "targetSeverity.coding";

	@SearchParamDefinition(name="Condition-targetSeverity-coding-code", path="Condition.targetSeverity.coding.code")
	public static final String SP_TARGETSEVERITY_CODING_CODE = "targetSeverity.coding.code";

	@SearchParamDefinition(name="Condition-targetSeverity-coding-display", path="Condition.targetSeverity.coding.display")
	public static final String SP_TARGETSEVERITY_CODING_DISPLAY = "targetSeverity.coding.display";

	@SearchParamDefinition(name="Condition-targetSeverity-coding-system", path="Condition.targetSeverity.coding.system")
	public static final String SP_TARGETSEVERITY_CODING_SYSTEM = "targetSeverity.coding.system";

	@SearchParamDefinition(name="Condition-targetSeverity-coding-userSelected", path="Condition.targetSeverity.coding.userSelected")
	public static final String SP_TARGETSEVERITY_CODING_USERSELECTED = "targetSeverity.coding.userSelected";

	@SearchParamDefinition(name="Condition-targetSeverity-coding-version", path="Condition.targetSeverity.coding.version")
	public static final String SP_TARGETSEVERITY_CODING_VERSION = "targetSeverity.coding.version";

	@SearchParamDefinition(name="Condition-targetSeverity-text", path="Condition.targetSeverity.text")
	public static final String SP_TARGETSEVERITY_TEXT = "targetSeverity.text";

	/**
	 * The annotation paths here use dots, but the practitioner constant's value is hyphenated as
	 * "unfinished-practitioner", and that hyphenated form is the one used by
	 * UNFINISHED_PRACTITIONER and by its map key.
	 */
	@SearchParamDefinition(name="Condition-unfinished-date", path="Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";

	@SearchParamDefinition(name="Condition-unfinished-practitioner", path="Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

	@SearchParamDefinition(name="Condition-verificationStatus", path="Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

	/**
	 * VS_SEVERITY and VS_TARGETSEVERITY hold the same value-set URI, so current severity and
	 * target severity draw on one code list; both setters accordingly bind through
	 * SocialAssessmentEvaluationValueSet.VALUESET_BINDER.
	 */
	public static final String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-severity";
	public static final String VS_TARGETSEVERITY = "http://curafhir.dk/vs/social-assessment-severity";
	/**
	 * The standard HL7 condition verification-status value set, whose codes getVerificationStatus
	 * returns as ConditionVerificationStatusEnum.
	 */
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

	/**
	 * Stays null until the first getClientParamMap call, and is written only by initClientParamMap
	 * while the class lock is held.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Each client parameter carries the same name string as its map key, and its class sets which
	 * criteria API a query can use: reference params for references, date params for dates, token
	 * params for coded elements.
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");
	public static final DateClientParam ASSERTEDDATE = new DateClientParam("assertedDate");
	/**
	 * Within each coded family, the concept, the coding and userSelected are token parameters, the
	 * system is a URI parameter, and version, code, display and text are string parameters.
	 */
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY = new TokenClientParam("previousAssessment.severity");
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING = new TokenClientParam("previousAssessment.severity.coding");
	public static final UriClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = new UriClientParam("previousAssessment.severity.coding.system");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = new StringClientParam("previousAssessment.severity.coding.version");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = new StringClientParam("previousAssessment.severity.coding.code");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = new StringClientParam("previousAssessment.severity.coding.display");
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = new TokenClientParam("previousAssessment.severity.coding.userSelected");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_TEXT = new StringClientParam("previousAssessment.severity.text");
	public static final DateClientParam PREVIOUSASSESSMENT_ASSERTEDDATE = new DateClientParam("previousAssessment.assertedDate");
	/**
	 * The three free-text notes are searched as plain strings.
	 */
	public static final StringClientParam NOTEFROMPROFESSIONAL = new StringClientParam("noteFromProfessional");
	public static final StringClientParam NOTEFROMCITIZEN = new StringClientParam("noteFromCitizen");
	public static final StringClientParam NOTEFROMOTHERS = new StringClientParam("noteFromOthers");
	public static final TokenClientParam TARGETSEVERITY = new TokenClientParam("targetSeverity");
	public static final TokenClientParam TARGETSEVERITY_CODING = new TokenClientParam("targetSeverity.coding");
	public static final UriClientParam TARGETSEVERITY_CODING_SYSTEM = new UriClientParam("targetSeverity.coding.system");
	public static final StringClientParam TARGETSEVERITY_CODING_VERSION = new StringClientParam("targetSeverity.coding.version");
	public static final StringClientParam TARGETSEVERITY_CODING_CODE = new StringClientParam("targetSeverity.coding.code");
	public static final StringClientParam TARGETSEVERITY_CODING_DISPLAY = new StringClientParam("targetSeverity.coding.display");
	public static final TokenClientParam TARGETSEVERITY_CODING_USERSELECTED = new TokenClientParam("targetSeverity.coding.userSelected");
	public static final StringClientParam TARGETSEVERITY_TEXT = new StringClientParam("targetSeverity.text");
	public static final TokenClientParam ASSESSMENTCATEGORY = new TokenClientParam("assessmentCategory");
	public static final TokenClientParam ASSESSMENTCATEGORY_CODING = new TokenClientParam("assessmentCategory.coding");
	public static final UriClientParam ASSESSMENTCATEGORY_CODING_SYSTEM = new UriClientParam("assessmentCategory.coding.system");
	public static final StringClientParam ASSESSMENTCATEGORY_CODING_VERSION = new StringClientParam("assessmentCategory.coding.version");
	public static final StringClientParam ASSESSMENTCATEGORY_CODING_CODE = new StringClientParam("assessmentCategory.coding.code");
	public static final StringClientParam ASSESSMENTCATEGORY_CODING_DISPLAY = new StringClientParam("assessmentCategory.coding.display");
	public static final TokenClientParam ASSESSMENTCATEGORY_CODING_USERSELECTED = new TokenClientParam("assessmentCategory.coding.userSelected");
	public static final StringClientParam ASSESSMENTCATEGORY_TEXT = new StringClientParam("assessmentCategory.text");
	public static final TokenClientParam SUBTHEMES = new TokenClientParam("subThemes");
	public static final TokenClientParam SUBTHEMES_CODING = new TokenClientParam("subThemes.coding");
	public static final UriClientParam SUBTHEMES_CODING_SYSTEM = new UriClientParam("subThemes.coding.system");
	public static final StringClientParam SUBTHEMES_CODING_VERSION = new StringClientParam("subThemes.coding.version");
	public static final StringClientParam SUBTHEMES_CODING_CODE = new StringClientParam("subThemes.coding.code");
	public static final StringClientParam SUBTHEMES_CODING_DISPLAY = new StringClientParam("subThemes.coding.display");
	public static final TokenClientParam SUBTHEMES_CODING_USERSELECTED = new TokenClientParam("subThemes.coding.userSelected");
	public static final StringClientParam SUBTHEMES_TEXT = new StringClientParam("subThemes.text");
	/**
	 * Reference parameter for the citizen, stored in the element named patient.
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam("patient");
	public static final TokenClientParam CODE = new TokenClientParam("code");
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
	/**
	 * Declared as a StringClientParam, so queries built from it use string criteria rather than
	 * the token criteria used by the other coded elements.
	 */
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam("verificationStatus");
	public static final TokenClientParam SEVERITY = new TokenClientParam("severity");
	public static final TokenClientParam SEVERITY_CODING = new TokenClientParam("severity.coding");
	public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam("severity.coding.system");
	public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam("severity.coding.version");
	public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam("severity.coding.code");
	public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam("severity.coding.display");
	public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam("severity.coding.userSelected");
	/**
	 * Besides SEVERITY_TEXT, this line holds an Include naming the unfinished practitioner; an
	 * Include is passed to a query's include step so that the referenced resources come back in
	 * the same result bundle.
	 */
	public static final StringClientParam SEVERITY_TEXT = new StringClientParam("severity.text");	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");
	public static final Include INCLUDE_PATIENT = new Include("Condition:patient");

	/**
	 * Delegates with null, so the wrapper gets a fresh, empty backing object that receives this
	 * profile.
	 */
	public CuraActivitiesParticipationCondition(){
		this(null);
	}

	/**
	 * Get a handler for ActivitiesParticipationCondition objects.
	 * @param fhir The empty or present FHIR object to wrap.
	 */
	public CuraActivitiesParticipationCondition(CuraActivitiesParticipationConditionFHIR fhir) {
		// A null argument is replaced here so that fhir is never null afterwards; registerProfile
		// dereferences fhir.getMeta() on the next line and depends on this.
		super((fhir != null) ? fhir : new CuraActivitiesParticipationConditionFHIR());
		// Runs on every construction, so a resource that lists other profiles but not this one is
		// rejected here, before any accessor can be used.
		registerProfile();
	}

	/**
	 * Compares profiles as strings. An empty meta.profile gets FHIR_PROFILE added. A list of [X]
	 * throws, with the message naming [X]. A list of [X, FHIR_PROFILE] is accepted unchanged, and
	 * because the profile is added only when the list is empty, it is never duplicated.
	 */
	private void registerProfile() {

		// Turns each profile element into its string value so that contains() compares URI text
		// rather than datatype objects.
		List<String> profileStrings = fhir.getMeta().getProfile().stream().map(profile -> {
			return profile.getValue();
		}).collect(Collectors.toList());

		if(profileStrings.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}else {
			if(!profileStrings.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profileStrings);
			}
		}
	}

	/**
	 * Builds a new Reference around this wrapper on each call.
	 */
	@Override
	public Reference<CuraActivitiesParticipationCondition> getReference(){
		// Get the reference for this object.
		return new Reference<CuraActivitiesParticipationCondition>(this);
	}

	/**
	 * @return The name of this entity in the FHIR definition.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * @return The id of this entity in the FHIR definition.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * @return The profile identificator of this entity in the FHIR definition.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Get a wrapper object for the FHIR field <code>Condition.unfinished</code>.
	 * @return Always return an empty or present wrapper object.
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		// Wraps whatever _getUnfinished returns in a new CuraUnfinished on each call, with no copy
		// made here.
		return new CuraUnfinished(fhir._getUnfinished());
	}

	/**
	 * Set the object in the FHIR field <code>Condition.unfinished</code>.
	 * @param theValue The wrapper object that will be unwrapped and set as the new FHIR representation.
	 */
	@Override
	public CuraActivitiesParticipationCondition setUnfinished(CuraUnfinished theValue) {
		// getBaseDt unwraps the argument to the FHIR datatype it carries; null is passed through
		// unchanged.
		this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the field <code>Condition.assertedDate</code>.
	 * @return The date that it was asserted.
	 */
	public Date getAssertedDate() {
		// Returns the Date held by the DateTimeDt; when the datatype holds no value, getValue
		// yields null.
		return fhir._getAssertedDate().getValue();
	}

	/**
	 * Set the primitive field <code>Condition.assertedDate</code>.
	 * @param theValue The date that it was asserted. If <code>null</code>, the field is cleared.
	 */
	public CuraActivitiesParticipationCondition setAssertedDate(Date theValue) {
		// A non-null Date is wrapped in a new DateTimeDt; null is forwarded as null.
		this.fhir._setAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Get a wrapper object for the FHIR field <code>Condition.previousAssessment</code>.
	 * @return A wrapper object for the previous assessment.
	 */
	public SeverityWithDate getPreviousAssessment() {
		// Wraps the backing element in a new SeverityWithDate on each call, with no copy made
		// here.
		return new SeverityWithDate(fhir._getPreviousAssessment());
	}

	/**
	 * Set the object in the FHIR field <code>Condition.previousAssessment</code>.
	 * @param theValue The wrapper object that will be unwrapped and set as the new FHIR representation.
	 */
	public CuraActivitiesParticipationCondition setPreviousAssessment(SeverityWithDate theValue) {
		// Unwrapped with getBaseDt; null is forwarded.
		this.fhir._setPreviousAssessment(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the primitive field <code>Condition.noteFromProfessional</code>.
	 * @return The note from the professional.
	 */
	public String getNoteFromProfessional() {
		// Returns the String inside the StringDt, which is null when no value is held.
		return fhir._getNoteFromProfessional().getValue();
	}

	/**
	 * Set the primitive field <code>Condition.noteFromProfessional</code>.
	 * @param theValue The note from the professional. It can be empty.
	 */
	public CuraActivitiesParticipationCondition setNoteFromProfessional(String theValue) {
		// Only null is forwarded as null; an empty string is still wrapped in a StringDt and
		// stored as a value.
		this.fhir._setNoteFromProfessional(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Get the primitive field <code>Condition.noteFromCitizen</code>.
	 * @return The note from the citizen.
	 */
	public String getNoteFromCitizen() {
		// Same pattern as getNoteFromProfessional, applied to the citizen's note.
		return fhir._getNoteFromCitizen().getValue();
	}

	/**
	 * Set the primitive field <code>Condition.noteFromCitizen</code>.
	 * @param theValue The note from the citizen. It can be empty.
	 */
	public CuraActivitiesParticipationCondition setNoteFromCitizen(String theValue) {
		// Only null is forwarded as null; any other string, including "", is wrapped in a new
		// StringDt.
		this.fhir._setNoteFromCitizen(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Get the primitive field <code>Condition.noteFromOthers</code>.
	 * @return Note from others.
	 */
	public String getNoteFromOthers() {
		// Same pattern as the other note getters.
		return fhir._getNoteFromOthers().getValue();
	}

	/**
	 * Set the primitive field <code>Condition.noteFromOthers</code>.
	 * @param theValue Note from others. It can be empty.
	 */
	public CuraActivitiesParticipationCondition setNoteFromOthers(String theValue) {
		// Only null is forwarded as null; any other string is wrapped in a new StringDt.
		this.fhir._setNoteFromOthers(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Get the code in the FHIR field <code>Condition.targetSeverity</code>.
	 * @return The severity level. It will be <code>null</code> if there is no value.
	 */
	public SocialAssessmentEvaluationValueSet getTargetSeverity() {
		// getValueAsEnum returns a Set of value-set enums built from the concept's codings; an
		// empty set means there is nothing to report, so null is returned.
		if(fhir._getTargetSeverity().getValueAsEnum().isEmpty()){
			return null;
		}
		// When several codings resolve, only the first one the set's iterator yields is returned,
		// so the result depends on the set's iteration order.
		return (SocialAssessmentEvaluationValueSet)fhir._getTargetSeverity().getValueAsEnum().iterator().next();
	}

	/**
	 * Set the code into the FHIR field <code>Condition.targetSeverity</code>.
	 * @param theValue The severity level. It can be <code>null</code>.
	 */
	public CuraActivitiesParticipationCondition setTargetSeverity(SocialAssessmentEvaluationValueSet theValue) {
		// Builds a new BoundCodeableConceptDt from a singleton set, so any earlier codings are
		// replaced by exactly one coding for theValue; null is forwarded.
		this.fhir._setTargetSeverity(theValue == null ? null : new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Get a wrapper object for the FHIR field <code>Condition.assessmentCategory</code>.
	 * @return The assessment category.
	 */
	public CodeableConceptDt getAssessmentCategory() {
		// Returns the HAPI datatype itself rather than a wrapper, so edits to the result act on
		// the object returned by _getAssessmentCategory.
		return fhir._getAssessmentCategory();
	}

	/**
	 * Set a wrapper object into the FHIR field <code>Condition.assessmentCategory</code>.
	 * @param theValue The assessment category. It can be <code>null</code>.
	 */
	public CuraActivitiesParticipationCondition setAssessmentCategory(CodeableConceptDt theValue) {
		// Passed on unchanged, including null.
		this.fhir._setAssessmentCategory(theValue);
		return this;
	}

	/**
	 * Get an unmodifiable list of wrapper object for the FHIR field <code>Condition.subThemes</code>.
	 * @return An unmodifiable copy of the sub themes.
	 */
	public List<CodeableConceptDt> getSubThemes(){
		// Copies the references into a new list. The ternary keeps each element as it is, so
		// elements are shared with the resource: the unmodifiable result blocks adding and
		// removing, but not editing an element. Adding must go through addSubThemes.
		List<CodeableConceptDt> fhirList = fhir._getSubThemes();
		List<CodeableConceptDt> curaList = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt element : fhirList) {
			curaList.add(element == null? null: element);
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Set wrapper objects into the FHIR field <code>Condition.subThemes</code>.
	 * Note that the list will be explicitly set to the Cura wrapper list even if a FHIR list already exist.
	 * @param curaList Wrapper object to include (as FHIR objects) into the list, replacing any existing list. If <code>null</code>, the list is cleared.
	 */
	public CuraActivitiesParticipationCondition setSubThemes(List<CodeableConceptDt> curaList){
		// A null list is forwarded as null, not as an empty list.
		if (curaList == null){
			this.fhir._setSubThemes(null);
			return this;
		}
		// A fresh list is handed on, so later changes to the caller's list do not reach the
		// resource; null entries are copied as null.
		List<CodeableConceptDt> newList = new ArrayList<>();
		for (CodeableConceptDt cura : curaList) {
			newList.add(cura   == null ? null : cura);
		}
		fhir._setSubThemes(newList);
		return this;
	}

	/**
	 * Add wrapper object into the FHIR field <code>Condition.subThemes</code> in a fluent call.
	 * @param curaObj Wrapper object to include (as FHIR object) into the list, adding to any existing list
	 */
	public CuraActivitiesParticipationCondition addSubThemes(CodeableConceptDt curaObj) {
		// Appends to the list returned by _getSubThemes rather than passing a new list as
		// setSubThemes does; there is no null check, so a null argument is appended as it is.
		fhir._getSubThemes().add(curaObj);
		return this;
	}

	/**
	 * Helper method to add an empty entry into the FHIR field <code>Condition.subThemes</code>.
	 * @return the newly added wrapper object.
	 */
	public CodeableConceptDt addSubThemes() {
		// Returns the same instance that was appended, so the caller fills in the new entry by
		// editing the returned object.
		CodeableConceptDt newCura = new CodeableConceptDt();
		addSubThemes(newCura);
		return newCura;
	}

	/**
	 * Get a wrappper object for the FHIR field <code>Condition.patient</code>.
	 * @return The citizen this condition concerns.
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is stored in the element named patient; this wraps that reference in a new
		// Reference on each call.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}

	/**
	 * Set the wrappper object into the FHIR reference field <code>Condition.patient</code>.
	 * @param theValue Reference to the citizen. If <code>null</code>, the field is cleared.
	 */
	public CuraActivitiesParticipationCondition setCitizen(Reference<CuraCitizen> theValue) {
		// Unwrapped with getBaseDt; null is forwarded.
		this.fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Get a simple object for the FHIR field <code>Condition.code</code>.
	 * @return The code.
	 */
	public CodeableConceptDt getCode() {
		// Returns the HAPI datatype directly, so changes to it act on the object returned by
		// _getCode.
		return fhir._getCode();
	}

	/**
	 * Set a simple object in the FHIR field <code>Condition.code</code>.
	 * @param theValue The code.
	 */
	public CuraActivitiesParticipationCondition setCode(CodeableConceptDt theValue) {
		// Passed on unchanged, including null.
		this.fhir._setCode(theValue);
		return this;
	}

	/**
	 * Get the code in the FHIR field <code>Condition.verificationStatus</code>.
	 * @return The verification status. It will be <code>null</code> if there is no value.
	 */
	public ConditionVerificationStatusEnum getVerificationStatus() {
		// Checks the bound code's isEmpty first and returns null then; otherwise it casts the
		// single enum value that getValueAsEnum returns.
		if(fhir._getVerificationStatus().isEmpty()){
			return null;
		}
		return (ConditionVerificationStatusEnum)fhir._getVerificationStatus().getValueAsEnum();
	}

	/**
	 * Get the code in the FHIR field <code>Condition.severity</code>.
	 * @return The current severity level. It will be <code>null</code> if there is no value.
	 */
	public SocialAssessmentEvaluationValueSet getSeverity() {
		// Same approach as getTargetSeverity: null for an empty set, otherwise the first enum the
		// iterator yields.
		if(fhir._getSeverity().getValueAsEnum().isEmpty()){
			return null;
		}
		return (SocialAssessmentEvaluationValueSet)fhir._getSeverity().getValueAsEnum().iterator().next();
	}

	/**
	 * Set the code into the FHIR field <code>Condition.severity</code>.
	 * @param theValue The current severity level. It can be <code>null</code>.
	 */
	public CuraActivitiesParticipationCondition setSeverity(SocialAssessmentEvaluationValueSet theValue) {
		// Replaces any existing codings with a single coding bound through the shared severity
		// binder; null is forwarded.
		this.fhir._setSeverity(theValue == null ? null : new BoundCodeableConceptDt<SocialAssessmentEvaluationValueSet>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}
	
	/**
	 * Delegates to the backing object, which resolves a search-parameter name to the string values
	 * of the matching element.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Builds a fresh HashMap whose keys are the same strings as each parameter's name. Its only
	 * caller is getClientParamMap, which holds the class lock. A new search parameter needs both a
	 * constant and a put here; without the put, getClientParam returns null for it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		// "_id" maps to the resource-id parameter shared through FhirWrapper rather than to a
		// constant of this class.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// The key is hyphenated, matching the parameter's name, so a lookup using the dotted form
		// "unfinished.practitioner" finds nothing.
		clientParamMap.put("unfinished-practitioner", UNFINISHED_PRACTITIONER);
		clientParamMap.put("unfinished.date", UNFINISHED_DATE);
		clientParamMap.put("assertedDate", ASSERTEDDATE);
		clientParamMap.put("previousAssessment.severity", PREVIOUSASSESSMENT_SEVERITY);
		clientParamMap.put("previousAssessment.severity.coding", PREVIOUSASSESSMENT_SEVERITY_CODING);
		clientParamMap.put("previousAssessment.severity.coding.system", PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM);
		clientParamMap.put("previousAssessment.severity.coding.version", PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION);
		clientParamMap.put("previousAssessment.severity.coding.code", PREVIOUSASSESSMENT_SEVERITY_CODING_CODE);
		clientParamMap.put("previousAssessment.severity.coding.display", PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY);
		clientParamMap.put("previousAssessment.severity.coding.userSelected", PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED);
		clientParamMap.put("previousAssessment.severity.text", PREVIOUSASSESSMENT_SEVERITY_TEXT);
		clientParamMap.put("previousAssessment.assertedDate", PREVIOUSASSESSMENT_ASSERTEDDATE);
		clientParamMap.put("noteFromProfessional", NOTEFROMPROFESSIONAL);
		clientParamMap.put("noteFromCitizen", NOTEFROMCITIZEN);
		clientParamMap.put("noteFromOthers", NOTEFROMOTHERS);
		clientParamMap.put("targetSeverity", TARGETSEVERITY);
		clientParamMap.put("targetSeverity.coding", TARGETSEVERITY_CODING);
		clientParamMap.put("targetSeverity.coding.system", TARGETSEVERITY_CODING_SYSTEM);
		clientParamMap.put("targetSeverity.coding.version", TARGETSEVERITY_CODING_VERSION);
		clientParamMap.put("targetSeverity.coding.code", TARGETSEVERITY_CODING_CODE);
		clientParamMap.put("targetSeverity.coding.display", TARGETSEVERITY_CODING_DISPLAY);
		clientParamMap.put("targetSeverity.coding.userSelected", TARGETSEVERITY_CODING_USERSELECTED);
		clientParamMap.put("targetSeverity.text", TARGETSEVERITY_TEXT);
		clientParamMap.put("assessmentCategory", ASSESSMENTCATEGORY);
		clientParamMap.put("assessmentCategory.coding", ASSESSMENTCATEGORY_CODING);
		clientParamMap.put("assessmentCategory.coding.system", ASSESSMENTCATEGORY_CODING_SYSTEM);
		clientParamMap.put("assessmentCategory.coding.version", ASSESSMENTCATEGORY_CODING_VERSION);
		clientParamMap.put("assessmentCategory.coding.code", ASSESSMENTCATEGORY_CODING_CODE);
		clientParamMap.put("assessmentCategory.coding.display", ASSESSMENTCATEGORY_CODING_DISPLAY);
		clientParamMap.put("assessmentCategory.coding.userSelected", ASSESSMENTCATEGORY_CODING_USERSELECTED);
		clientParamMap.put("assessmentCategory.text", ASSESSMENTCATEGORY_TEXT);
		clientParamMap.put("subThemes", SUBTHEMES);
		clientParamMap.put("subThemes.coding", SUBTHEMES_CODING);
		clientParamMap.put("subThemes.coding.system", SUBTHEMES_CODING_SYSTEM);
		clientParamMap.put("subThemes.coding.version", SUBTHEMES_CODING_VERSION);
		clientParamMap.put("subThemes.coding.code", SUBTHEMES_CODING_CODE);
		clientParamMap.put("subThemes.coding.display", SUBTHEMES_CODING_DISPLAY);
		clientParamMap.put("subThemes.coding.userSelected", SUBTHEMES_CODING_USERSELECTED);
		clientParamMap.put("subThemes.text", SUBTHEMES_TEXT);
		clientParamMap.put("patient", PATIENT);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put("verificationStatus", VERIFICATIONSTATUS);
		clientParamMap.put("severity", SEVERITY);
		clientParamMap.put("severity.coding", SEVERITY_CODING);
		clientParamMap.put("severity.coding.system", SEVERITY_CODING_SYSTEM);
		clientParamMap.put("severity.coding.version", SEVERITY_CODING_VERSION);
		clientParamMap.put("severity.coding.code", SEVERITY_CODING_CODE);
		clientParamMap.put("severity.coding.display", SEVERITY_CODING_DISPLAY);
		clientParamMap.put("severity.coding.userSelected", SEVERITY_CODING_USERSELECTED);
		clientParamMap.put("severity.text", SEVERITY_TEXT);
	}

	/**
	 * Synchronized on the class, so concurrent first calls cannot build the map twice or read it
	 * half-filled. Each call returns a new unmodifiable view over the one shared map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The first call builds the map; later calls reuse it.
		if(clientParamMap == null) {
			initClientParamMap();
		}
		// The view stops callers from changing the shared map, but it is not a copy.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Resolves through getClientParamMap, so the first lookup also builds the map. An unknown name
	 * returns null. For example, "severity.coding.code" gives SEVERITY_CODING_CODE, a
	 * StringClientParam, while "unfinished.practitioner" gives null because the key is hyphenated.
	 */
	@Override 
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
}
