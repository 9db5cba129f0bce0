/*
 * Wraps a HAPI FHIR DSTU2 Observation model for a social assessment total score behind typed
 * getters and chainable setters, and declares the search parameter names, client parameter objects
 * and includes used to query such observations. Construction either wraps a given model or creates
 * an empty one, then checks the model's meta profiles: an empty list gets the class profile added,
 * and a list without it makes the constructor throw. Each accessor reads or writes the wrapped
 * model held in the inherited fhir field, converting between plain Java values or wrapper objects
 * and HAPI datatypes, with null passed through as null by every setter. A static map from search
 * parameter name to client parameter is built lazily on the first request and shared by all
 * instances, and getClientParam looks names up in it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSocialAssessmentTotalScoreFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.PreviousScore;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Setters return this so calls can be chained, e.g. new
 * CuraSocialAssessmentTotalScore().setAssertedDate(d).setScore(s); the score and code getters
 * return enum members of their value sets rather than raw codings.
 */
public class CuraSocialAssessmentTotalScore extends FhirWrapper<CuraSocialAssessmentTotalScoreFHIR> implements SupportsCuraUnfinished {

	/**
	 * Main fhir profile
	 */
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraSocialAssessmentTotalScore";

	/**
	 * Main fhir name
	 */
	public final static String FHIR_NAME = "Observation";

	/**
	 * Main fhir id
	 */
	public final static String FHIR_ID = "CuraSocialAssessmentTotalScore";

	/**
	 * CuraUnfinished
	 */
	public static final String FIELD_UNFINISHED = "unfinished";

	/**
	 * ASTDS score time stamp.
	 * DSTU2 type: DateTimeDt
	 */
	public static final String FIELD_ASSERTEDDATE = "assertedDate";

	/**
	 * Previous Score.
	 * PreviousScore
	 */
	public static final String FIELD_PREVIOUSSCORE = "previousScore";

	/**
	 * ASTDS score.
	 * SocialAssessmentTotalScoreValueSet
	 * Value set URI: http://curafhir.dk/vs/social-assessment-total-score
	 * Value set binding enum class: com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet
	 * DSTU2 type: BoundCodeableConceptDt<SocialAssessmentTotalScoreValueSet>
	 */
	public static final String FIELD_SCORE = "score";

	/**
	 * Symbolic code for the observation.
	 * ObservationCodeValueSet
	 * Value set URI: http://curafhir.dk/vs/observationCode-valueSet
	 * Value set binding enum class: com.privivio.cura.services.api.valuesets.ObservationCodeValueSet
	 * DSTU2 type: BoundCodeableConceptDt<ObservationCodeValueSet>
	 */
	public static final String FIELD_CODE = "code";

	/**
	 * Finalized Status.
	 * ObservationStatusEnum
	 * Value set URI: http://hl7.org/fhir/ValueSet/observation-status
	 * Value set binding enum class: ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum
	 * DSTU2 type: BoundCodeDt<ObservationStatusEnum>
	 */
	public static final String FIELD_STATUS = "status";

	/**
	 * Citizen.
	 * FHIR reference types: CuraCitizen
	 */
	public static final String FIELD_SUBJECT = "subject";

	// *******************************************************************************
	// *************************        VALUESET URIS        *************************
	// *******************************************************************************

	public static final String VS_SCORE = "http://curafhir.dk/vs/social-assessment-total-score";
	/**
	 * These value set URIs repeat the ones written in the FIELD_SCORE, FIELD_CODE and FIELD_STATUS
	 * docs, so a changed URI has to be changed in both places to keep them matching.
	 */
	public static final String VS_CODE = "http://curafhir.dk/vs/observationCode-valueSet";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";


	// *******************************************************************************
	// **********************        SEARCH PARAM ENUMS        ***********************
	// *******************************************************************************

	/**
	 * Search param definition for: assertedDate
	 */
	@SearchParamDefinition(name = "Observation-assertedDate", path = "Observation.assertedDate")
	public static final String SP_ASSERTEDDATE = "assertedDate";

	/**
	 * Search param definition for: previousScore.assertedDate
	 */
	@SearchParamDefinition(name = "Observation-previousScore-assertedDate", path = "Observation.previousScore.assertedDate")
	public static final String SP_PREVIOUSSCORE_ASSERTEDDATE = "previousScore.assertedDate";

	/**
	 * Search param definition for: previousScore.severity
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity", path = "Observation.previousScore.severity")
	public static final String SP_PREVIOUSSCORE_SEVERITY = "previousScore.severity";

	/**
	 * Search param definition for: previousScore.severity.coding
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding", path = "Observation.previousScore.severity.coding")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING = "previousScore.severity.coding";

	/**
	 * Search param definition for: previousScore.severity.coding.code
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding-code", path = "Observation.previousScore.severity.coding.code")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING_CODE = "previousScore.severity.coding.code";

	/**
	 * Search param definition for: previousScore.severity.coding.display
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding-display", path = "Observation.previousScore.severity.coding.display")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING_DISPLAY = "previousScore.severity.coding.display";

	/**
	 * Search param definition for: previousScore.severity.coding.system
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding-system", path = "Observation.previousScore.severity.coding.system")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING_SYSTEM = "previousScore.severity.coding.system";

	/**
	 * Search param definition for: previousScore.severity.coding.userSelected
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding-userSelected", path = "Observation.previousScore.severity.coding.userSelected")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING_USERSELECTED = "previousScore.severity.coding.userSelected";

	/**
	 * Search param definition for: previousScore.severity.coding.version
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-coding-version", path = "Observation.previousScore.severity.coding.version")
	public static final String SP_PREVIOUSSCORE_SEVERITY_CODING_VERSION = "previousScore.severity.coding.version";

	/**
	 * Search param definition for: previousScore.severity.text
	 */
	@SearchParamDefinition(name = "Observation-previousScore-severity-text", path = "Observation.previousScore.severity.text")
	public static final String SP_PREVIOUSSCORE_SEVERITY_TEXT = "previousScore.severity.text";

	/**
	 * Search param definition for: score
	 */
	@SearchParamDefinition(name = "Observation-score", path = "Observation.score")
	public static final String SP_SCORE = "score";

	/**
	 * Search param definition for: score.coding
	 */
	@SearchParamDefinition(name = "Observation-score-coding", path = "Observation.score.coding")
	public static final String SP_SCORE_CODING = "score.coding";

	/**
	 * Search param definition for: score.coding.code
	 */
	@SearchParamDefinition(name = "Observation-score-coding-code", path = "Observation.score.coding.code")
	public static final String SP_SCORE_CODING_CODE = "score.coding.code";

	/**
	 * Search param definition for: score.coding.display
	 */
	@SearchParamDefinition(name = "Observation-score-coding-display", path = "Observation.score.coding.display")
	public static final String SP_SCORE_CODING_DISPLAY = "score.coding.display";

	/**
	 * Search param definition for: score.coding.system
	 */
	@SearchParamDefinition(name = "Observation-score-coding-system", path = "Observation.score.coding.system")
	public static final String SP_SCORE_CODING_SYSTEM = "score.coding.system";

	/**
	 * Search param definition for: score.coding.userSelected
	 */
	@SearchParamDefinition(name = "Observation-score-coding-userSelected", path = "Observation.score.coding.userSelected")
	public static final String SP_SCORE_CODING_USERSELECTED = "score.coding.userSelected";

	/**
	 * Search param definition for: score.coding.version
	 */
	@SearchParamDefinition(name = "Observation-score-coding-version", path = "Observation.score.coding.version")
	public static final String SP_SCORE_CODING_VERSION = "score.coding.version";

	/**
	 * Search param definition for: score.text
	 */
	@SearchParamDefinition(name = "Observation-score-text", path = "Observation.score.text")
	public static final String SP_SCORE_TEXT = "score.text";

	/**
	 * Search param definition for: status
	 */
	@SearchParamDefinition(name = "Observation-status", path = "Observation.status")
	public static final String SP_STATUS = "status";

	/**
	 * Search param definition for: unfinished.date
	 */
	@SearchParamDefinition(name = "Observation-unfinished-date", path = "Observation.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";

	/**
	 * Search param definition for: unfinished.practitioner
	 */
	@SearchParamDefinition(name = "Observation-unfinished-practitioner", path = "Observation.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

	/**
	 * Search param definition for: code
	 *
	 */
	@SearchParamDefinition(name = "Observation-code", path = "Observation.code")
	public static final String SP_CODE = "code";

	/**
	 * Search param definition for: code.coding
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	/**
	 * Search param definition for: code.coding.code
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/**
	 * Search param definition for: code.coding.display
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/**
	 * Search param definition for: code.coding.system
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/**
	 * Search param definition for: code.coding.userSelected
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/**
	 * Search param definition for: code.coding.version
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/**
	 * Search param definition for: code.text
	 *
	 */
	@SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Search param definition for: subject
	 *
	 */
	@SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
	public static final String SP_SUBJECT = "subject";

	// *******************************************************************************
	// **********************        REFERENCE PARAMS        *************************
	// *******************************************************************************

	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(CuraSocialAssessmentTotalScore.SP_UNFINISHED_PRACTITIONER);

	// *******************************************************************************
	// **********************        DATE PARAMS        ******************************
	// *******************************************************************************

	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	/**
	 * Each date parameter is keyed in the client param map by the same string as its SP_ constant,
	 * so a lookup of "assertedDate" resolves to this object.
	 */
	public static final DateClientParam ASSERTEDDATE = new DateClientParam(SP_ASSERTEDDATE);
	/**
	 * Targets the date nested inside the previous score element,
	 * Observation.previousScore.assertedDate, not the observation's own assertedDate.
	 */
	public static final DateClientParam PREVIOUSSCORE_ASSERTEDDATE = new DateClientParam(SP_PREVIOUSSCORE_ASSERTEDDATE);
	
	// *******************************************************************************
	// **********************        TOKEN PARAMS        *****************************
	// *******************************************************************************

	public static final TokenClientParam PREVIOUSSCORE_SEVERITY = new TokenClientParam(SP_PREVIOUSSCORE_SEVERITY);
	/**
	 * The coding-level parameters come as the same set for previousScore.severity, score and code:
	 * the coding and userSelected as tokens, the system as a URI, and version, code and display as
	 * strings.
	 */
	public static final TokenClientParam PREVIOUSSCORE_SEVERITY_CODING = new TokenClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING);
	public static final UriClientParam PREVIOUSSCORE_SEVERITY_CODING_SYSTEM = new UriClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING_SYSTEM);
	public static final StringClientParam PREVIOUSSCORE_SEVERITY_CODING_VERSION = new StringClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING_VERSION);
	public static final StringClientParam PREVIOUSSCORE_SEVERITY_CODING_CODE = new StringClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING_CODE);
	public static final StringClientParam PREVIOUSSCORE_SEVERITY_CODING_DISPLAY = new StringClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING_DISPLAY);
	public static final TokenClientParam PREVIOUSSCORE_SEVERITY_CODING_USERSELECTED = new TokenClientParam(SP_PREVIOUSSCORE_SEVERITY_CODING_USERSELECTED);
	/**
	 * Searches the free text of the previous severity concept as a string instead of matching its
	 * codings.
	 */
	public static final StringClientParam PREVIOUSSCORE_SEVERITY_TEXT = new StringClientParam(SP_PREVIOUSSCORE_SEVERITY_TEXT);
	/**
	 * SCORE and CODE search the whole coded element as a token, while the matching .text
	 * parameters search the concept's free text as a string.
	 */
	public static final TokenClientParam SCORE = new TokenClientParam(SP_SCORE);
	public static final TokenClientParam SCORE_CODING = new TokenClientParam(SP_SCORE_CODING);
	public static final UriClientParam SCORE_CODING_SYSTEM = new UriClientParam(SP_SCORE_CODING_SYSTEM);
	public static final StringClientParam SCORE_CODING_VERSION = new StringClientParam(SP_SCORE_CODING_VERSION);
	public static final StringClientParam SCORE_CODING_CODE = new StringClientParam(SP_SCORE_CODING_CODE);
	public static final StringClientParam SCORE_CODING_DISPLAY = new StringClientParam(SP_SCORE_CODING_DISPLAY);
	public static final TokenClientParam SCORE_CODING_USERSELECTED = new TokenClientParam(SP_SCORE_CODING_USERSELECTED);
	public static final StringClientParam SCORE_TEXT = new StringClientParam(SP_SCORE_TEXT);
	/**
	 * Unlike the coded fields, status is searched with a string parameter rather than a token.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Subject and unfinished practitioner are the only two reference parameters, both built with
	 * the project's FhirReferenceClientParam class.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	// *******************************************************************************
	// **********************        INCLUDES PARAMS        **************************
	// *******************************************************************************
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation:unfinished.practitioner");
	/**
	 * Include strings join the resource name and element path with a colon; the practitioner
	 * include uses the dotted path unfinished.practitioner, whereas its search name
	 * SP_UNFINISHED_PRACTITIONER is the hyphenated unfinished-practitioner.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");

	// *******************************************************************************
	// ************************        CONSTRUCTORES        **************************
	// *******************************************************************************

	/**
	 * Creates a new inner modelclass.
	 */
	public CuraSocialAssessmentTotalScore() {
		// Passing null makes the other constructor create a fresh empty model, whose meta has no
		// profiles yet, so registerProfile then adds FHIR_PROFILE to it.
		this(null);
	}

	/**
	 * Creates a wrapper around an existing inner modelclass.
	 * @param wrapped existing modelclass (is wrapped, not copied).
	 */
	public CuraSocialAssessmentTotalScore(CuraSocialAssessmentTotalScoreFHIR wrapped) {
		// The null check has to sit inside the super call, since Java allows no statement before
		// it; the superclass receives a non-null model either way.
		super((wrapped == null) ? new CuraSocialAssessmentTotalScoreFHIR() : wrapped);
		// Runs after super returns, so the fhir field is already set when the profile list is
		// read.
		registerProfile();
	}

	/**
	 * Checks that the main profile is among the model's meta profiles. Example: a new empty model
	 * has profiles [] and gets [FHIR_PROFILE] added; a model with [FHIR_PROFILE, X] passes
	 * unchanged; a model with only [X] throws IllegalStateException, so the constructor fails and
	 * no wrapper is made.
	 */
	private void registerProfile() {
		// Profiles are compared by their string values, so the profile datatypes are mapped to
		// plain strings first.
		List<String> fhirProfiles = fhir.getMeta().getProfile().stream()
	                .map(p -> p.getValue())
	                .collect(Collectors.toList());
		if (fhirProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!fhirProfiles.contains(getFhirProfile())) {
			// The message includes the profiles that were found, which shows what profile the
			// supplied model actually carried.
			throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
		}
	}
	
	/**
	 * Each call builds a new Reference from this wrapper.
	 */
	@Override
	public Reference<CuraSocialAssessmentTotalScore> getReference() {
		return new Reference<CuraSocialAssessmentTotalScore>(this);
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirName()
	 */
	@Override
	public String getFhirName() {
		// getFhirName, getFhirId and getFhirProfile return the class constants, so every instance
		// reports the resource type Observation and the same profile URI; registerProfile uses
		// getFhirProfile for its check.
		return FHIR_NAME;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirId()
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFhirProfile()
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished#getUnfinished()
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		// Builds a new CuraUnfinished wrapper on each call around whatever _getUnfinished returns;
		// the returned object itself is never null because it is constructed here.
		return new CuraUnfinished(fhir._getUnfinished());
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished#setUnfinished(com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished)
	 */
	@Override
	public CuraSocialAssessmentTotalScore setUnfinished(CuraUnfinished value) {
		// A null argument goes to the model as null instead of being unwrapped; any other value is
		// stored by the base datatype from getBaseDt, the same pattern the other setters follow.
		fhir._setUnfinished((value == null) ? null : value.getBaseDt());
		return this;
	}

	/**
	 * Getter for assertedDate.
	 */
	public Date getAssertedDate() {
		// Unwraps the HAPI date-time into a java.util.Date; a DateTimeDt that holds no value gives
		// null.
		return fhir._getAssertedDate().getValue();
	}

	/**
	 * Setter for assertedDate.
	 */
	public CuraSocialAssessmentTotalScore setAssertedDate(Date value) {
		// The Date is wrapped in a new DateTimeDt using that constructor's default precision and
		// time zone; null is passed through unchanged.
		fhir._setAssertedDate((value == null) ? null : new DateTimeDt(value));
		// Returns this for chaining, like every setter in this class.
		return this;
	}

	/**
	 * Getter for previousScore.
	 */
	public PreviousScore getPreviousScore() {
		// As with getUnfinished, a new PreviousScore wrapper is built on each call around the
		// model's element.
		return new PreviousScore(fhir._getPreviousScore());
	}

	/**
	 * Setter for previousScore.
	 */
	public CuraSocialAssessmentTotalScore setPreviousScore(PreviousScore value) {
		fhir._setPreviousScore((value == null) ? null : value.getBaseDt());
		return this;
	}

	/**
	 * Getter for score.
	 */
	public SocialAssessmentTotalScoreValueSet getScore() {
		// Turns the coded concept into a value-set enum: getValueAsEnum gives the set of members
		// matched by the concept's codings, an empty set maps to null, and otherwise the first
		// member the set's iterator yields is returned, so with several matching codings the one
		// chosen depends on that set's order.
		return (fhir._getScore().getValueAsEnum().isEmpty()) ? null : fhir._getScore().getValueAsEnum().iterator().next();
	}

	/**
	 * Setter for score.
	 */
	public CuraSocialAssessmentTotalScore setScore(SocialAssessmentTotalScoreValueSet value) {
		// Stores the enum as a bound concept holding exactly one value, resolved through the value
		// set's binder.
		fhir._setScore((value == null) ? null : new BoundCodeableConceptDt<>(SocialAssessmentTotalScoreValueSet.VALUESET_BINDER, Collections.singleton(value)));
		return this;
	}

	/**
	 * Getter for status.
	 */
	public ObservationStatusEnum getStatus() {
		// Status is a bound code rather than a concept, so emptiness is checked on the code
		// itself; an empty code maps to null, otherwise its enum value is returned.
		return (fhir._getStatus().isEmpty()) ? null : fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Getter for code.
	 */
	public ObservationCodeValueSet getCode() {
		// Same first-member-or-null rule as getScore, applied to the observation code and
		// ObservationCodeValueSet.
		return (fhir._getCode().getValueAsEnum().isEmpty()) ? null : fhir._getCode().getValueAsEnum().iterator().next();
	}

	/**
	 * Getter for citizen.
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The subject element is exposed as a citizen reference, with a new Reference built on
		// each call.
		return new Reference<>(fhir._getSubject());
	}

	/**
	 * Setter for citizen.
	 */
	public CuraSocialAssessmentTotalScore setCitizen(Reference<CuraCitizen> value) {
		// Writes the reference's base datatype into subject, or null when given null.
		fhir._setSubject(value == null ? null : value.getBaseDt());
		return this;
	}

	/* (non-Javadoc)
	 * @see com.privivio.cura.services.api.resources.FhirWrapper#getFieldValuesForSearchParam(java.lang.String)
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Delegated unchanged to the wrapped model, so the values returned depend entirely on its
		// handling of the parameter name.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	/**
	 * Fills the shared map with 31 entries: "_id" plus one entry for each client parameter above,
	 * keyed by its SP_ name. Only getClientParamMap calls this, under the class lock, so the map
	 * is built once; a new search parameter must be added here as well as declared, or
	 * getClientParam will not find it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// The "_id" key lets callers look up the resource id parameter by its standard search
		// name.
		clientParamMap.put("_id", RES_ID);
		// Keyed by the hyphenated name unfinished-practitioner, so a lookup with the dotted
		// unfinished.practitioner finds nothing.
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_ASSERTEDDATE, ASSERTEDDATE);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY, PREVIOUSSCORE_SEVERITY);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING, PREVIOUSSCORE_SEVERITY_CODING);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING_SYSTEM, PREVIOUSSCORE_SEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING_VERSION, PREVIOUSSCORE_SEVERITY_CODING_VERSION);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING_CODE, PREVIOUSSCORE_SEVERITY_CODING_CODE);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING_DISPLAY, PREVIOUSSCORE_SEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_CODING_USERSELECTED, PREVIOUSSCORE_SEVERITY_CODING_USERSELECTED);
		clientParamMap.put(SP_PREVIOUSSCORE_SEVERITY_TEXT, PREVIOUSSCORE_SEVERITY_TEXT);
		clientParamMap.put(SP_PREVIOUSSCORE_ASSERTEDDATE, PREVIOUSSCORE_ASSERTEDDATE);
		clientParamMap.put(SP_SCORE, SCORE);
		clientParamMap.put(SP_SCORE_CODING, SCORE_CODING);
		clientParamMap.put(SP_SCORE_CODING_SYSTEM, SCORE_CODING_SYSTEM);
		clientParamMap.put(SP_SCORE_CODING_VERSION, SCORE_CODING_VERSION);
		clientParamMap.put(SP_SCORE_CODING_CODE, SCORE_CODING_CODE);
		clientParamMap.put(SP_SCORE_CODING_DISPLAY, SCORE_CODING_DISPLAY);
		clientParamMap.put(SP_SCORE_CODING_USERSELECTED, SCORE_CODING_USERSELECTED);
		clientParamMap.put(SP_SCORE_TEXT, SCORE_TEXT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
	}

	/**
	 * Contains the map of the available client parameters by elementname
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Get the client param map.
	 * @return map with IParams (contains all search parameters for this complex element).
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Lazy initialisation under the class lock: the map is built once and seen only when
		// filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view that cannot be used to change the shared map; a new view
		// object is made on each call, but all views read the same map.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParameterName) {
		// Looks the name up in the shared map, building the map on first use; an unknown name
		// returns null, e.g. getClientParam("score.text") gives SCORE_TEXT while
		// getClientParam("unfinished.practitioner") gives null.
		return getClientParamMap().get(searchParameterName);
	}
}
