/*
 * Wraps a FHIR DSTU2 Condition resource that carries extra social-assessment elements, and exposes
 * typed getters and fluent setters that read and write the generated resource held in fhir.
 * Construction either adopts a given resource or creates an empty one, then checks its meta
 * profiles or adds FHIR_PROFILE to them, so a wrapper that is built always lists FHIR_PROFILE.
 * Setters turn plain Java values into HAPI datatypes and pass null through to clear an element,
 * and getters unwrap them again. The search parameter name constants, their typed client
 * parameters and a lazily built lookup map let query code turn a parameter name string into a
 * parameter object for HAPI's generic client.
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
import com.privivio.cura.services.api.resources.fhir.CuraEnvironmentalFactorsConditionFHIR;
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

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Implements SupportsCuraUnfinished through getUnfinished and setUnfinished. The type argument to
 * FhirWrapper ties this wrapper to the generated resource class that every accessor below reads
 * and writes through fhir.
 */
public class CuraEnvironmentalFactorsCondition extends FhirWrapper<CuraEnvironmentalFactorsConditionFHIR> implements SupportsCuraUnfinished
{

	/**
	 * Field name keys for the wrapped elements. FIELD_PATIENT keeps the resource element's name,
	 * while the accessors for that element are called getCitizen and setCitizen.
	 */
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_ASSERTEDDATE = "assertedDate";
	public static final String FIELD_PREVIOUSASSESSMENT = "previousAssessment";
	public static final String FIELD_NOTEFROMPROFESSIONAL = "noteFromProfessional";
	public static final String FIELD_NOTEFROMCITIZEN = "noteFromCitizen";
	public static final String FIELD_NOTEFROMOTHERS = "noteFromOthers";
	public static final String FIELD_ASSESSMENTCATEGORY = "assessmentCategory";
	public static final String FIELD_SUBTHEMES = "subThemes";
	public static final String FIELD_TARGETSEVERITY = "targetSeverity";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_VERIFICATIONSTATUS = "verificationStatus";
	public static final String FIELD_SEVERITY = "severity";

	/**
	 * Resource ids
	 */
	public static final String FHIR_ID = "CuraEnvironmentalFactorsCondition";
	/**
	 * FHIR_NAME is the base resource type, the same prefix used in the annotation names and
	 * include constants below. getFhirName and getFhirId return these two values unchanged.
	 */
	public static final String FHIR_NAME = "Condition";
	/**
	 * This is the profile URI that registerProfile adds to the resource meta or requires in it.
	 * Changing it makes resources stored with only the old URI throw when they are wrapped again.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraEnvironmentalFactorsCondition";

	// valuesets
	public static final String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";
	/**
	 * Both severity value-set constants hold the same URI, so current and target severity draw
	 * codes from one set, matching the SocialAssessmentEvaluationValueSet type that both accessors
	 * use.
	 */
	public static final String VS_SEVERITY = "http://curafhir.dk/vs/social-assessment-severity";
	public static final String VS_TARGETSEVERITY = "http://curafhir.dk/vs/social-assessment-severity";

	/**
	 * Search parameter names
	 */
	@SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";

	/**
	 * Each SearchParamDefinition pairs a resource-prefixed name with a dotted element path. The
	 * constant under it is the plain parameter name that also serves as a key in clientParamMap.
	 */
	@SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

	@SearchParamDefinition(name = "Condition-assertedDate", path = "Condition.assertedDate")
	public static final String SP_ASSERTEDDATE = "assertedDate";

	/**
	 * The previous-assessment parameters reach into a nested severity concept. Every codeable
	 * concept here is searchable at the concept level, the coding level, each of the five coding
	 * parts (system, version, code, display, userSelected) and the text.
	 */
	@SearchParamDefinition(name = "Condition-previousAssessment-severity", path = "Condition.previousAssessment.severity")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY = "previousAssessment.severity";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding", path = "Condition.previousAssessment.severity.coding")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING = "previousAssessment.severity.coding";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-system", path = "Condition.previousAssessment.severity.coding.system")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = "previousAssessment.severity.coding.system";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-version", path = "Condition.previousAssessment.severity.coding.version")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = "previousAssessment.severity.coding.version";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-code", path = "Condition.previousAssessment.severity.coding.code")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = "previousAssessment.severity.coding.code";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-display", path = "Condition.previousAssessment.severity.coding.display")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = "previousAssessment.severity.coding.display";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-coding-userSelected", path = "Condition.previousAssessment.severity.coding.userSelected")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = "previousAssessment.severity.coding.userSelected";

	@SearchParamDefinition(name = "Condition-previousAssessment-severity-text", path = "Condition.previousAssessment.severity.text")
	public static final String SP_PREVIOUSASSESSMENT_SEVERITY_TEXT = "previousAssessment.severity.text";

	/**
	 * Searches the date stored with the previous severity. It is separate from the top-level
	 * assertedDate parameter.
	 */
	@SearchParamDefinition(name = "Condition-previousAssessment-assertedDate", path = "Condition.previousAssessment.assertedDate")
	public static final String SP_PREVIOUSASSESSMENT_ASSERTEDDATE = "previousAssessment.assertedDate";

	/**
	 * Each of the three note parameters addresses a single free-text string element, read and
	 * written through the note accessors below.
	 */
	@SearchParamDefinition(name = "Condition-noteFromProfessional", path = "Condition.noteFromProfessional")
	public static final String SP_NOTEFROMPROFESSIONAL = "noteFromProfessional";

	@SearchParamDefinition(name = "Condition-noteFromCitizen", path = "Condition.noteFromCitizen")
	public static final String SP_NOTEFROMCITIZEN = "noteFromCitizen";

	@SearchParamDefinition(name = "Condition-noteFromOthers", path = "Condition.noteFromOthers")
	public static final String SP_NOTEFROMOTHERS = "noteFromOthers";

	@SearchParamDefinition(name = "Condition-assessmentCategory", path = "Condition.assessmentCategory")
	public static final String SP_ASSESSMENTCATEGORY = "assessmentCategory";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding", path = "Condition.assessmentCategory.coding")
	public static final String SP_ASSESSMENTCATEGORY_CODING = "assessmentCategory.coding";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding-system", path = "Condition.assessmentCategory.coding.system")
	public static final String SP_ASSESSMENTCATEGORY_CODING_SYSTEM = "assessmentCategory.coding.system";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding-version", path = "Condition.assessmentCategory.coding.version")
	public static final String SP_ASSESSMENTCATEGORY_CODING_VERSION = "assessmentCategory.coding.version";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding-code", path = "Condition.assessmentCategory.coding.code")
	public static final String SP_ASSESSMENTCATEGORY_CODING_CODE = "assessmentCategory.coding.code";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding-display", path = "Condition.assessmentCategory.coding.display")
	public static final String SP_ASSESSMENTCATEGORY_CODING_DISPLAY = "assessmentCategory.coding.display";

	@SearchParamDefinition(name = "Condition-assessmentCategory-coding-userSelected", path = "Condition.assessmentCategory.coding.userSelected")
	public static final String SP_ASSESSMENTCATEGORY_CODING_USERSELECTED = "assessmentCategory.coding.userSelected";

	@SearchParamDefinition(name = "Condition-assessmentCategory-text", path = "Condition.assessmentCategory.text")
	public static final String SP_ASSESSMENTCATEGORY_TEXT = "assessmentCategory.text";

	/**
	 * subThemes is the only list-valued element among these. Its accessors copy, replace or append
	 * entries rather than set a single value.
	 */
	@SearchParamDefinition(name = "Condition-subThemes", path = "Condition.subThemes")
	public static final String SP_SUBTHEMES = "subThemes";

	@SearchParamDefinition(name = "Condition-subThemes-coding", path = "Condition.subThemes.coding")
	public static final String SP_SUBTHEMES_CODING = "subThemes.coding";

	@SearchParamDefinition(name = "Condition-subThemes-coding-system", path = "Condition.subThemes.coding.system")
	public static final String SP_SUBTHEMES_CODING_SYSTEM = "subThemes.coding.system";

	@SearchParamDefinition(name = "Condition-subThemes-coding-version", path = "Condition.subThemes.coding.version")
	public static final String SP_SUBTHEMES_CODING_VERSION = "subThemes.coding.version";

	@SearchParamDefinition(name = "Condition-subThemes-coding-code", path = "Condition.subThemes.coding.code")
	public static final String SP_SUBTHEMES_CODING_CODE = "subThemes.coding.code";

	@SearchParamDefinition(name = "Condition-subThemes-coding-display", path = "Condition.subThemes.coding.display")
	public static final String SP_SUBTHEMES_CODING_DISPLAY = "subThemes.coding.display";

	@SearchParamDefinition(name = "Condition-subThemes-coding-userSelected", path = "Condition.subThemes.coding.userSelected")
	public static final String SP_SUBTHEMES_CODING_USERSELECTED = "subThemes.coding.userSelected";

	@SearchParamDefinition(name = "Condition-subThemes-text", path = "Condition.subThemes.text")
	public static final String SP_SUBTHEMES_TEXT = "subThemes.text";

	@SearchParamDefinition(name = "Condition-targetSeverity", path = "Condition.targetSeverity")
	public static final String SP_TARGETSEVERITY = "targetSeverity";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding", path = "Condition.targetSeverity.coding")
	public static final String SP_TARGETSEVERITY_CODING = "targetSeverity.coding";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding-system", path = "Condition.targetSeverity.coding.system")
	public static final String SP_TARGETSEVERITY_CODING_SYSTEM = "targetSeverity.coding.system";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding-version", path = "Condition.targetSeverity.coding.version")
	public static final String SP_TARGETSEVERITY_CODING_VERSION = "targetSeverity.coding.version";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding-code", path = "Condition.targetSeverity.coding.code")
	public static final String SP_TARGETSEVERITY_CODING_CODE = "targetSeverity.coding.code";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding-display", path = "Condition.targetSeverity.coding.display")
	public static final String SP_TARGETSEVERITY_CODING_DISPLAY = "targetSeverity.coding.display";

	@SearchParamDefinition(name = "Condition-targetSeverity-coding-userSelected", path = "Condition.targetSeverity.coding.userSelected")
	public static final String SP_TARGETSEVERITY_CODING_USERSELECTED = "targetSeverity.coding.userSelected";

	@SearchParamDefinition(name = "Condition-targetSeverity-text", path = "Condition.targetSeverity.text")
	public static final String SP_TARGETSEVERITY_TEXT = "targetSeverity.text";

	/**
	 * patient is a reference element. It gets one parameter with no sub-paths, and getCitizen and
	 * setCitizen work on it.
	 */
	@SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
	public static final String SP_PATIENT = "patient";

	@SearchParamDefinition(name = "Condition-code", path = "Condition.code")
	public static final String SP_CODE = "code";

	@SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	@SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	@SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	@SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	@SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	@SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	@SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Unlike the concept elements, verificationStatus has a single parameter with no coding
	 * sub-paths. Its getter reads it as ConditionVerificationStatusEnum.
	 */
	@SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
	public static final String SP_VERIFICATIONSTATUS = "verificationStatus";

	@SearchParamDefinition(name = "Condition-severity", path = "Condition.severity")
	public static final String SP_SEVERITY = "severity";

	@SearchParamDefinition(name = "Condition-severity-coding", path = "Condition.severity.coding")
	public static final String SP_SEVERITY_CODING = "severity.coding";

	@SearchParamDefinition(name = "Condition-severity-coding-system", path = "Condition.severity.coding.system")
	public static final String SP_SEVERITY_CODING_SYSTEM = "severity.coding.system";

	@SearchParamDefinition(name = "Condition-severity-coding-version", path = "Condition.severity.coding.version")
	public static final String SP_SEVERITY_CODING_VERSION = "severity.coding.version";

	@SearchParamDefinition(name = "Condition-severity-coding-code", path = "Condition.severity.coding.code")
	public static final String SP_SEVERITY_CODING_CODE = "severity.coding.code";

	@SearchParamDefinition(name = "Condition-severity-coding-display", path = "Condition.severity.coding.display")
	public static final String SP_SEVERITY_CODING_DISPLAY = "severity.coding.display";

	@SearchParamDefinition(name = "Condition-severity-coding-userSelected", path = "Condition.severity.coding.userSelected")
	public static final String SP_SEVERITY_CODING_USERSELECTED = "severity.coding.userSelected";

	@SearchParamDefinition(name = "Condition-severity-text", path = "Condition.severity.text")
	public static final String SP_SEVERITY_TEXT = "severity.text";

	/**
	 * Search parameter constants for this wrapper
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
	/**
	 * The client parameter type follows the kind of leaf: dates use DateClientParam; concepts,
	 * codings and userSelected flags use TokenClientParam; coding systems use UriClientParam;
	 * versions, codes, displays and texts use StringClientParam. Each string repeats the matching
	 * SP constant value, and the type decides which matchers a query can apply.
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");
	public static final DateClientParam ASSERTEDDATE = new DateClientParam("assertedDate");
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY = new TokenClientParam("previousAssessment.severity");
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING = new TokenClientParam("previousAssessment.severity.coding");
	public static final UriClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM = new UriClientParam("previousAssessment.severity.coding.system");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION = new StringClientParam("previousAssessment.severity.coding.version");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_CODE = new StringClientParam("previousAssessment.severity.coding.code");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY = new StringClientParam("previousAssessment.severity.coding.display");
	public static final TokenClientParam PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED = new TokenClientParam("previousAssessment.severity.coding.userSelected");
	public static final StringClientParam PREVIOUSASSESSMENT_SEVERITY_TEXT = new StringClientParam("previousAssessment.severity.text");
	public static final DateClientParam PREVIOUSASSESSMENT_ASSERTEDDATE = new DateClientParam("previousAssessment.assertedDate");
	public static final StringClientParam NOTEFROMPROFESSIONAL = new StringClientParam("noteFromProfessional");
	public static final StringClientParam NOTEFROMCITIZEN = new StringClientParam("noteFromCitizen");
	public static final StringClientParam NOTEFROMOTHERS = new StringClientParam("noteFromOthers");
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
	public static final TokenClientParam TARGETSEVERITY = new TokenClientParam("targetSeverity");
	public static final TokenClientParam TARGETSEVERITY_CODING = new TokenClientParam("targetSeverity.coding");
	public static final UriClientParam TARGETSEVERITY_CODING_SYSTEM = new UriClientParam("targetSeverity.coding.system");
	public static final StringClientParam TARGETSEVERITY_CODING_VERSION = new StringClientParam("targetSeverity.coding.version");
	public static final StringClientParam TARGETSEVERITY_CODING_CODE = new StringClientParam("targetSeverity.coding.code");
	public static final StringClientParam TARGETSEVERITY_CODING_DISPLAY = new StringClientParam("targetSeverity.coding.display");
	public static final TokenClientParam TARGETSEVERITY_CODING_USERSELECTED = new TokenClientParam("targetSeverity.coding.userSelected");
	public static final StringClientParam TARGETSEVERITY_TEXT = new StringClientParam("targetSeverity.text");
	/**
	 * PATIENT, like UNFINISHED_PRACTITIONER, uses the project's FhirReferenceClientParam rather
	 * than a HAPI client parameter class.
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
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam("verificationStatus");
	public static final TokenClientParam SEVERITY = new TokenClientParam("severity");
	public static final TokenClientParam SEVERITY_CODING = new TokenClientParam("severity.coding");
	public static final UriClientParam SEVERITY_CODING_SYSTEM = new UriClientParam("severity.coding.system");
	public static final StringClientParam SEVERITY_CODING_VERSION = new StringClientParam("severity.coding.version");
	public static final StringClientParam SEVERITY_CODING_CODE = new StringClientParam("severity.coding.code");
	public static final StringClientParam SEVERITY_CODING_DISPLAY = new StringClientParam("severity.coding.display");
	public static final TokenClientParam SEVERITY_CODING_USERSELECTED = new TokenClientParam("severity.coding.userSelected");
	public static final StringClientParam SEVERITY_TEXT = new StringClientParam("severity.text");

	/**
	 * Include constants for this wrapper
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:" + "unfinished.practitioner");
	/**
	 * The include constants name reference paths that a search can bring back with the matching
	 * conditions. Each is written as the resource type, a colon and the path.
	 */
	public static final Include INCLUDE_PATIENT = new Include("Condition:" + "patient");

	/**
	 * Delegates with null, so the wrapper starts on a new, empty resource that registerProfile
	 * then stamps with FHIR_PROFILE.
	 */
	public CuraEnvironmentalFactorsCondition()
	{
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one when it is null, and then runs registerProfile. As a
	 * result, this constructor throws IllegalStateException for a resource whose meta lists
	 * profiles but not FHIR_PROFILE.
	 */
	public CuraEnvironmentalFactorsCondition(final CuraEnvironmentalFactorsConditionFHIR representedFhirResource)
	{
		// The null substitution has to sit inside the super call because Java allows no statement
		// before it. registerProfile then reaches the resource through fhir.
		super(representedFhirResource == null ? new CuraEnvironmentalFactorsConditionFHIR() : representedFhirResource);
		registerProfile();
	}

	/**
	 * Leaves the resource untouched when FHIR_PROFILE is already listed. Example: an empty meta
	 * gets FHIR_PROFILE added; a meta with FHIR_PROFILE plus one other profile passes unchanged; a
	 * meta with only another profile throws, and the message includes that list.
	 */
	private void registerProfile()
	{
		// Converts the profile primitives to plain strings so that the contains check compares URI
		// text rather than datatype objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
		// An empty list, as on a new resource, is the only case in which the profile gets written.
		if (profiles.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profiles.contains(getFhirProfile()))
		{
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Builds a new Reference around this wrapper on every call, so two calls never return the same
	 * object.
	 */
	@Override
	public Reference<CuraEnvironmentalFactorsCondition> getReference()
	{
		return new Reference<>(this);
	}

	@Override
	public String getFhirName()
	{
		return FHIR_NAME;
	}

	@Override
	public String getFhirId()
	{
		return FHIR_ID;
	}

	/**
	 * registerProfile reads the profile through this method, so the value returned here is what
	 * construction checks for and adds.
	 */
	@Override
	public String getFhirProfile()
	{
		return FHIR_PROFILE;
	}

	@Override
	public CuraUnfinished getUnfinished()
	{
		// Each call creates a new CuraUnfinished around the element returned by _getUnfinished.
		return new CuraUnfinished(fhir._getUnfinished());
	}
	/**
	 * Stores the element from getBaseDt, and null clears it. Like every setter in this class, it
	 * returns this so that calls can be chained.
	 */
	@Override
	public CuraEnvironmentalFactorsCondition setUnfinished(CuraUnfinished theValue)
	{
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Unwraps the java.util.Date held by the DateTimeDt element. setAssertedDate wraps its
	 * argument with the DateTimeDt constructor that takes a Date, and null clears the element.
	 */
	public Date getAssertedDate()
	{
		return fhir._getAssertedDate().getValue();
	}
	public CuraEnvironmentalFactorsCondition setAssertedDate(Date theValue)
	{
		fhir._setAssertedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns a new SeverityWithDate view over the nested element. setPreviousAssessment stores
	 * the getBaseDt of the given wrapper, or clears the element for null.
	 */
	public SeverityWithDate getPreviousAssessment()
	{
		return new SeverityWithDate(fhir._getPreviousAssessment());
	}
	public CuraEnvironmentalFactorsCondition setPreviousAssessment(SeverityWithDate theValue)
	{
		fhir._setPreviousAssessment(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the raw string of the StringDt element. All three note getters and setters follow
	 * this pattern, and passing null to a setter clears its element.
	 */
	public String getNoteFromProfessional()
	{
		return fhir._getNoteFromProfessional().getValue();
	}
	public CuraEnvironmentalFactorsCondition setNoteFromProfessional(String theValue)
	{
		fhir._setNoteFromProfessional(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getNoteFromCitizen()
	{
		return fhir._getNoteFromCitizen().getValue();
	}
	public CuraEnvironmentalFactorsCondition setNoteFromCitizen(String theValue)
	{
		fhir._setNoteFromCitizen(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getNoteFromOthers()
	{
		return fhir._getNoteFromOthers().getValue();
	}
	public CuraEnvironmentalFactorsCondition setNoteFromOthers(String theValue)
	{
		fhir._setNoteFromOthers(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Returns whatever _getAssessmentCategory yields, with no wrapping or conversion. The setter
	 * passes its argument, null included, straight through.
	 */
	public CodeableConceptDt getAssessmentCategory()
	{
		return fhir._getAssessmentCategory();
	}
	public CuraEnvironmentalFactorsCondition setAssessmentCategory(CodeableConceptDt theValue)
	{
		fhir._setAssessmentCategory(theValue);
		return this;
	}

	/**
	 * Copies the entries into a new list and returns it read-only. Adding to or removing from the
	 * result throws UnsupportedOperationException, but its elements are the same objects that
	 * _getSubThemes returned. Use setSubThemes or addSubThemes to change the entries.
	 */
	public List<CodeableConceptDt> getSubThemes()
	{
		List<CodeableConceptDt> base = fhir._getSubThemes();
		List<CodeableConceptDt> curaList = new ArrayList<>();
		for(CodeableConceptDt dt : base)
		{
			dt = dt == null ? null : dt;
			curaList.add(dt);
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Null clears the element. Otherwise the entries are copied into a new ArrayList before being
	 * handed over, and null entries are kept. Example: passing a caller list [a, b] and then
	 * calling add(c) on that list still leaves two entries in what _setSubThemes received.
	 */
	public CuraEnvironmentalFactorsCondition setSubThemes(List<CodeableConceptDt> curaList)
	{
		if(curaList == null)
		{
			fhir._setSubThemes(null);
			return this;
		}
		List<CodeableConceptDt> base = new ArrayList<>();
		for(CodeableConceptDt dt : curaList)
		{
			base.add(dt);
		}
		fhir._setSubThemes(base);
		return this;
	}

	/**
	 * Appends through the list that _getSubThemes returns, not through a setter. getSubThemes
	 * cannot serve this purpose because its result is read-only.
	 */
	public CuraEnvironmentalFactorsCondition addSubThemes(CodeableConceptDt curaObj)
	{
		fhir._getSubThemes().add(curaObj);
		return this;
	}

	/**
	 * Creates an empty concept, appends it, and returns the concept rather than this. The caller
	 * therefore fills in codings on an entry that is already attached.
	 */
	public CodeableConceptDt addSubThemes()
	{
		CodeableConceptDt curaObj = new CodeableConceptDt();
		addSubThemes(curaObj);
		return curaObj;
	}

	/**
	 * The bound concept turns its codings into SocialAssessmentEvaluationValueSet values through
	 * its binder. An empty result set gives null; otherwise the first element the set's iterator
	 * yields is returned.
	 */
	public SocialAssessmentEvaluationValueSet getTargetSeverity()
	{
		if(fhir._getTargetSeverity().getValueAsEnum().isEmpty()) return null;
		// The cast relies on the element being bound with
		// SocialAssessmentEvaluationValueSet.VALUESET_BINDER, as setTargetSeverity does.
		return (SocialAssessmentEvaluationValueSet) fhir._getTargetSeverity().getValueAsEnum().iterator().next();
	}
	public CuraEnvironmentalFactorsCondition setTargetSeverity(SocialAssessmentEvaluationValueSet theValue)
	{
		// Replaces the element with a new bound concept built from a one-element set holding the
		// given value, and null clears it. setSeverity below builds its value the same way.
		fhir._setTargetSeverity(theValue == null ? null : new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Exposes the patient element as a reference to a CuraCitizen. Each call builds a new
	 * Reference around the element returned by _getPatient.
	 */
	public Reference<CuraCitizen> getCitizen()
	{
		return new Reference<>(fhir._getPatient());
	}
	public CuraEnvironmentalFactorsCondition setCitizen(Reference<CuraCitizen> theValue)
	{
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Like getAssessmentCategory, returns the concept as stored, and setCode passes its argument
	 * through unchanged.
	 */
	public CodeableConceptDt getCode()
	{
		return fhir._getCode();
	}
	public CuraEnvironmentalFactorsCondition setCode(CodeableConceptDt theValue)
	{
		fhir._setCode(theValue);
		return this;
	}

	/**
	 * Returns null when the element is empty instead of reading an enum from it. Otherwise it
	 * returns the ConditionVerificationStatusEnum constant for the stored code.
	 */
	public ConditionVerificationStatusEnum getVerificationStatus()
	{
		if(fhir._getVerificationStatus().isEmpty()) return null;
		return fhir._getVerificationStatus().getValueAsEnum();
	}

	/**
	 * Reads in the same way as getTargetSeverity: null for an empty set, otherwise the first value
	 * the iterator yields, cast to SocialAssessmentEvaluationValueSet.
	 */
	public SocialAssessmentEvaluationValueSet getSeverity()
	{
		if(fhir._getSeverity().getValueAsEnum().isEmpty()) return null;
		return (SocialAssessmentEvaluationValueSet) fhir._getSeverity().getValueAsEnum().iterator().next();
	}
	public CuraEnvironmentalFactorsCondition setSeverity(SocialAssessmentEvaluationValueSet theValue)
	{
		fhir._setSeverity(theValue == null ? null : new BoundCodeableConceptDt<>(SocialAssessmentEvaluationValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Delegates entirely to the wrapped resource's own getFieldValuesForSearchParam, taking the
	 * same parameter names that key clientParamMap.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Lazily filled lookup from search parameter name to client parameter. It is null until the
	 * first getClientParamMap call and is never assigned again after that.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Assigns the field first and then fills it. Only getClientParamMap calls this, and it does so
	 * while holding the class lock, so no other caller sees the map half-filled.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		// The _id key maps to RES_ID. That constant is not declared here, so it comes from a
		// supertype, and it lets lookups by resource id work like the element parameters.
		clientParamMap.put("_id", RES_ID);
		// Every other key is an SP constant and every value is its matching client parameter.
		// Adding a search parameter therefore takes a new SP constant, a new client parameter and
		// a put here.
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_ASSERTEDDATE, ASSERTEDDATE);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY, PREVIOUSASSESSMENT_SEVERITY);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING, PREVIOUSASSESSMENT_SEVERITY_CODING);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM, PREVIOUSASSESSMENT_SEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION, PREVIOUSASSESSMENT_SEVERITY_CODING_VERSION);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_CODE, PREVIOUSASSESSMENT_SEVERITY_CODING_CODE);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY, PREVIOUSASSESSMENT_SEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED, PREVIOUSASSESSMENT_SEVERITY_CODING_USERSELECTED);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_SEVERITY_TEXT, PREVIOUSASSESSMENT_SEVERITY_TEXT);
		clientParamMap.put(SP_PREVIOUSASSESSMENT_ASSERTEDDATE, PREVIOUSASSESSMENT_ASSERTEDDATE);
		clientParamMap.put(SP_NOTEFROMPROFESSIONAL, NOTEFROMPROFESSIONAL);
		clientParamMap.put(SP_NOTEFROMCITIZEN, NOTEFROMCITIZEN);
		clientParamMap.put(SP_NOTEFROMOTHERS, NOTEFROMOTHERS);
		clientParamMap.put(SP_ASSESSMENTCATEGORY, ASSESSMENTCATEGORY);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING, ASSESSMENTCATEGORY_CODING);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_SYSTEM, ASSESSMENTCATEGORY_CODING_SYSTEM);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_VERSION, ASSESSMENTCATEGORY_CODING_VERSION);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_CODE, ASSESSMENTCATEGORY_CODING_CODE);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_DISPLAY, ASSESSMENTCATEGORY_CODING_DISPLAY);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_CODING_USERSELECTED, ASSESSMENTCATEGORY_CODING_USERSELECTED);
		clientParamMap.put(SP_ASSESSMENTCATEGORY_TEXT, ASSESSMENTCATEGORY_TEXT);
		clientParamMap.put(SP_SUBTHEMES, SUBTHEMES);
		clientParamMap.put(SP_SUBTHEMES_CODING, SUBTHEMES_CODING);
		clientParamMap.put(SP_SUBTHEMES_CODING_SYSTEM, SUBTHEMES_CODING_SYSTEM);
		clientParamMap.put(SP_SUBTHEMES_CODING_VERSION, SUBTHEMES_CODING_VERSION);
		clientParamMap.put(SP_SUBTHEMES_CODING_CODE, SUBTHEMES_CODING_CODE);
		clientParamMap.put(SP_SUBTHEMES_CODING_DISPLAY, SUBTHEMES_CODING_DISPLAY);
		clientParamMap.put(SP_SUBTHEMES_CODING_USERSELECTED, SUBTHEMES_CODING_USERSELECTED);
		clientParamMap.put(SP_SUBTHEMES_TEXT, SUBTHEMES_TEXT);
		clientParamMap.put(SP_TARGETSEVERITY, TARGETSEVERITY);
		clientParamMap.put(SP_TARGETSEVERITY_CODING, TARGETSEVERITY_CODING);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_SYSTEM, TARGETSEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_VERSION, TARGETSEVERITY_CODING_VERSION);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_CODE, TARGETSEVERITY_CODING_CODE);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_DISPLAY, TARGETSEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_USERSELECTED, TARGETSEVERITY_CODING_USERSELECTED);
		clientParamMap.put(SP_TARGETSEVERITY_TEXT, TARGETSEVERITY_TEXT);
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
		clientParamMap.put(SP_SEVERITY, SEVERITY);
		clientParamMap.put(SP_SEVERITY_CODING, SEVERITY_CODING);
		clientParamMap.put(SP_SEVERITY_CODING_SYSTEM, SEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_SEVERITY_CODING_VERSION, SEVERITY_CODING_VERSION);
		clientParamMap.put(SP_SEVERITY_CODING_CODE, SEVERITY_CODING_CODE);
		clientParamMap.put(SP_SEVERITY_CODING_DISPLAY, SEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_SEVERITY_CODING_USERSELECTED, SEVERITY_CODING_USERSELECTED);
		// The finished map holds 58 entries: _id plus one for each of the 57 SP constants, all of
		// which have distinct values.
		clientParamMap.put(SP_SEVERITY_TEXT, SEVERITY_TEXT);
	}

	/**
	 * Synchronized so that concurrent first callers build the map only once. Each call returns a
	 * new read-only view over the same map, so callers cannot change it.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks the name up in the shared map. A name that is not registered, such as one belonging to
	 * another resource type, returns null rather than throwing. Example: "severity.coding.code"
	 * gives SEVERITY_CODING_CODE.
	 */
	@Override
	public IParam getClientParam(String searchParam)
	{
		return getClientParamMap().get(searchParam);
	}



}
