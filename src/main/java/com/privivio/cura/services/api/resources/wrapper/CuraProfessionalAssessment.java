/*
 * Wraps a HAPI FHIR DSTU2 Observation-based resource object (CuraProfessionalAssessmentFHIR) in a
 * typed Java view. Each field getter unwraps a FHIR datatype held by the inner object into a plain
 * Java value, wrapper or enum. Each setter does the reverse and returns this, so calls can be
 * chained. Construction either adopts a given FHIR object or creates an empty one, then makes sure
 * the resource's meta lists this class's profile URI. Static constants name every searchable field
 * and build the HAPI client parameter for each, and a lazily built map lets generic search code
 * look those parameters up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraProfessionalAssessmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps no instance fields of its own: every read and write goes through the inherited fhir
 * object, which the constructor hands to the superclass.
 */
public class CuraProfessionalAssessment extends FhirWrapper<CuraProfessionalAssessmentFHIR> implements SupportsCuraUnfinished {

	/**
	 * Field name of the unfinished element; SP_UNFINISHED_DATE and SP_UNFINISHED_PRACTITIONER
	 * below cover searching inside it.
	 */
	public static final String FIELD_UNFINISHED = "unfinished";
	/**
	 * Each SP_ constant is a search parameter name, paired with a SearchParamDefinition giving the
	 * Observation element path it searches. For coded fields, the base name searches the whole
	 * Coding, and the dotted variants target its code, display, system, userSelected and version
	 * parts.
	 */
	@SearchParamDefinition(name = "Observation-activitiesInCivilSociety", path = "Observation.activitiesInCivilSociety")
	public static final String SP_ACTIVITIESINCIVILSOCIETY = "activitiesInCivilSociety";
	@SearchParamDefinition(name = "Observation-activitiesInCivilSocietyDescription", path = "Observation.activitiesInCivilSocietyDescription")
	public static final String SP_ACTIVITIESINCIVILSOCIETYDESCRIPTION = "activitiesInCivilSocietyDescription";
	@SearchParamDefinition(name = "Observation-assessmentOfCitizensSupportNeedsAndActivities", path = "Observation.assessmentOfCitizensSupportNeedsAndActivities")
	public static final String SP_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES = "assessmentOfCitizensSupportNeedsAndActivities";
	@SearchParamDefinition(name = "Observation-case", path = "Observation.case")
	public static final String SP_CASE = "case";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds", path = "Observation.citizensCurrentSupportNeeds")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds-code", path = "Observation.citizensCurrentSupportNeeds.code")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_CODE = "citizensCurrentSupportNeeds.code";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds-display", path = "Observation.citizensCurrentSupportNeeds.display")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_DISPLAY = "citizensCurrentSupportNeeds.display";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds-system", path = "Observation.citizensCurrentSupportNeeds.system")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_SYSTEM = "citizensCurrentSupportNeeds.system";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds-userSelected", path = "Observation.citizensCurrentSupportNeeds.userSelected")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED = "citizensCurrentSupportNeeds.userSelected";
	@SearchParamDefinition(name = "Observation-citizensCurrentSupportNeeds-version", path = "Observation.citizensCurrentSupportNeeds.version")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_VERSION = "citizensCurrentSupportNeeds.version";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups", path = "Observation.citizensOtherTargetGroups")
	public static final String SP_CITIZENSOTHERTARGETGROUPS = "citizensOtherTargetGroups";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups-code", path = "Observation.citizensOtherTargetGroups.code")
	public static final String SP_CITIZENSOTHERTARGETGROUPS_CODE = "citizensOtherTargetGroups.code";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups-display", path = "Observation.citizensOtherTargetGroups.display")
	public static final String SP_CITIZENSOTHERTARGETGROUPS_DISPLAY = "citizensOtherTargetGroups.display";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups-system", path = "Observation.citizensOtherTargetGroups.system")
	public static final String SP_CITIZENSOTHERTARGETGROUPS_SYSTEM = "citizensOtherTargetGroups.system";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups-userSelected", path = "Observation.citizensOtherTargetGroups.userSelected")
	public static final String SP_CITIZENSOTHERTARGETGROUPS_USERSELECTED = "citizensOtherTargetGroups.userSelected";
	@SearchParamDefinition(name = "Observation-citizensOtherTargetGroups-version", path = "Observation.citizensOtherTargetGroups.version")
	public static final String SP_CITIZENSOTHERTARGETGROUPS_VERSION = "citizensOtherTargetGroups.version";
	@SearchParamDefinition(name = "Observation-citizensPerspectiveOnActivity", path = "Observation.citizensPerspectiveOnActivity")
	public static final String SP_CITIZENSPERSPECTIVEONACTIVITY = "citizensPerspectiveOnActivity";
	@SearchParamDefinition(name = "Observation-citizensResourcesInRelationToActivity", path = "Observation.citizensResourcesInRelationToActivity")
	public static final String SP_CITIZENSRESOURCESINRELATIONTOACTIVITY = "citizensResourcesInRelationToActivity";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup", path = "Observation.citizensTargetGroup")
	public static final String SP_CITIZENSTARGETGROUP = "citizensTargetGroup";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup-code", path = "Observation.citizensTargetGroup.code")
	public static final String SP_CITIZENSTARGETGROUP_CODE = "citizensTargetGroup.code";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup-display", path = "Observation.citizensTargetGroup.display")
	public static final String SP_CITIZENSTARGETGROUP_DISPLAY = "citizensTargetGroup.display";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup-system", path = "Observation.citizensTargetGroup.system")
	public static final String SP_CITIZENSTARGETGROUP_SYSTEM = "citizensTargetGroup.system";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup-userSelected", path = "Observation.citizensTargetGroup.userSelected")
	public static final String SP_CITIZENSTARGETGROUP_USERSELECTED = "citizensTargetGroup.userSelected";
	@SearchParamDefinition(name = "Observation-citizensTargetGroup-version", path = "Observation.citizensTargetGroup.version")
	public static final String SP_CITIZENSTARGETGROUP_VERSION = "citizensTargetGroup.version";
	@SearchParamDefinition(name = "Observation-code", path = "Observation.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Observation-description", path = "Observation.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name = "Observation-evaluationDate", path = "Observation.evaluationDate")
	public static final String SP_EVALUATIONDATE = "evaluationDate";
	@SearchParamDefinition(name = "Observation-partialAnalysisActivitiesParticipation", path = "Observation.partialAnalysisActivitiesParticipation")
	public static final String SP_PARTIALANALYSISACTIVITIESPARTICIPATION = "partialAnalysisActivitiesParticipation";
	@SearchParamDefinition(name = "Observation-partialAnalysisBodyFunctionsStructures", path = "Observation.partialAnalysisBodyFunctionsStructures")
	public static final String SP_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES = "partialAnalysisBodyFunctionsStructures";
	@SearchParamDefinition(name = "Observation-partialAnalysisEnvironmentalFactors", path = "Observation.partialAnalysisEnvironmentalFactors")
	public static final String SP_PARTIALANALYSISENVIRONMENTALFACTORS = "partialAnalysisEnvironmentalFactors";
	@SearchParamDefinition(name = "Observation-reason", path = "Observation.reason")
	public static final String SP_REASON = "reason";
	@SearchParamDefinition(name = "Observation-reasonForDecision", path = "Observation.reasonForDecision")
	public static final String SP_REASONFORDECISION = "reasonForDecision";
	@SearchParamDefinition(name = "Observation-status", path = "Observation.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Observation-unfinished-date", path = "Observation.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	@SearchParamDefinition(name = "Observation-unfinished-practitioner", path = "Observation.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	/**
	 * Value set URIs for the code and status elements. The typed accessors below bind through
	 * ObservationCodeValueSet.VALUESET_BINDER and ObservationStatusEnum.VALUESET_BINDER rather
	 * than through these strings.
	 */
	public static final String VS_CODE = "http://curafhir.dk/vs/observationCode-valueSet";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

	/**
	 * FIELD_ constants name the resource's elements and mostly share their text with the matching
	 * SP_ constant. FIELD_SUBJECT is the element that getCitizen and setCitizen read and write.
	 */
	public static final String FIELD_CASE = "case";
	public static final String FIELD_EVALUATIONDATE = "evaluationDate";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES = "partialAnalysisBodyFunctionsStructures";
	public static final String FIELD_PARTIALANALYSISENVIRONMENTALFACTORS = "partialAnalysisEnvironmentalFactors";
	public static final String FIELD_PARTIALANALYSISACTIVITIESPARTICIPATION = "partialAnalysisActivitiesParticipation";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES = "assessmentOfCitizensSupportNeedsAndActivities";
	public static final String FIELD_REASONFORDECISION = "reasonForDecision";
	public static final String FIELD_ACTIVITIESINCIVILSOCIETY = "activitiesInCivilSociety";
	public static final String FIELD_ACTIVITIESINCIVILSOCIETYDESCRIPTION = "activitiesInCivilSocietyDescription";
	public static final String FIELD_CITIZENSPERSPECTIVEONACTIVITY = "citizensPerspectiveOnActivity";
	public static final String FIELD_CITIZENSRESOURCESINRELATIONTOACTIVITY = "citizensResourcesInRelationToActivity";
	public static final String FIELD_CITIZENSTARGETGROUP = "citizensTargetGroup";
	public static final String FIELD_CITIZENSOTHERTARGETGROUPS = "citizensOtherTargetGroups";
	public static final String FIELD_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Identity constants returned by getFhirId, getFhirName and getFhirProfile. FHIR_PROFILE is
	 * the URI that registerProfile adds to, or demands in, the resource's meta.
	 */
	public static final String FHIR_ID = "CuraProfessionalAssessment";
	public static final String FHIR_NAME = "Observation";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProfessionalAssessment";

	// Search Parameter Constants for references
	// Complex search param: unfinished - Date parameter
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
	/**
	 * Each client param wraps one SP_ name in the HAPI fluent-search type that suits its element:
	 * DateClientParam for dates, StringClientParam for free text, TokenClientParam for codes and
	 * booleans, UriClientParam for coding systems, and FhirReferenceClientParam for references.
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	// Complex search param: case - Reference parameter
	public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(SP_CASE);
	// Complex search param: evaluationDate - Date parameter
	public static final DateClientParam EVALUATIONDATE = new DateClientParam(SP_EVALUATIONDATE);
	// Complex search param: description - String parameter
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	// Complex search param: partialAnalysisBodyFunctionsStructures - String parameter
	public static final StringClientParam PARTIALANALYSISBODYFUNCTIONSSTRUCTURES = new StringClientParam(SP_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES);
	// Complex search param: partialAnalysisEnvironmentalFactors - String parameter
	public static final StringClientParam PARTIALANALYSISENVIRONMENTALFACTORS = new StringClientParam(SP_PARTIALANALYSISENVIRONMENTALFACTORS);
	// Complex search param: partialAnalysisActivitiesParticipation - String parameter
	public static final StringClientParam PARTIALANALYSISACTIVITIESPARTICIPATION = new StringClientParam(SP_PARTIALANALYSISACTIVITIESPARTICIPATION);
	// Complex search param: reason - String parameter
	public static final StringClientParam REASON = new StringClientParam(SP_REASON);
	// Complex search param: assessmentOfCitizensSupportNeedsAndActivities - String parameter
	public static final StringClientParam ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES = new StringClientParam(SP_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES);
	// Complex search param: reasonForDecision - String parameter
	public static final StringClientParam REASONFORDECISION = new StringClientParam(SP_REASONFORDECISION);
	// Basic search param: activitiesInCivilSociety - Token parameter
	public static final TokenClientParam ACTIVITIESINCIVILSOCIETY = new TokenClientParam(SP_ACTIVITIESINCIVILSOCIETY);
	// Basic search param: activitiesInCivilSocietyDescription - String parameter
	public static final StringClientParam ACTIVITIESINCIVILSOCIETYDESCRIPTION = new StringClientParam(SP_ACTIVITIESINCIVILSOCIETYDESCRIPTION);
	// Basic search param: citizensPerspectiveOnActivity - String parameter
	public static final StringClientParam CITIZENSPERSPECTIVEONACTIVITY = new StringClientParam(SP_CITIZENSPERSPECTIVEONACTIVITY);
	// Basic search param: citizensResourcesInRelationToActivity - String parameter
	public static final StringClientParam CITIZENSRESOURCESINRELATIONTOACTIVITY = new StringClientParam(SP_CITIZENSRESOURCESINRELATIONTOACTIVITY);
	// Complex search param: citizensTargetGroup - Token parameter
	public static final TokenClientParam CITIZENSTARGETGROUP = new TokenClientParam(SP_CITIZENSTARGETGROUP);
	/**
	 * Per-part parameters for the target group Coding: system is matched as a URI; version, code
	 * and display are matched as strings; userSelected is matched as a token because it holds a
	 * boolean.
	 */
	public static final UriClientParam CITIZENSTARGETGROUP_SYSTEM = new UriClientParam(SP_CITIZENSTARGETGROUP_SYSTEM);
	public static final StringClientParam CITIZENSTARGETGROUP_VERSION = new StringClientParam(SP_CITIZENSTARGETGROUP_VERSION);
	public static final StringClientParam CITIZENSTARGETGROUP_CODE = new StringClientParam(SP_CITIZENSTARGETGROUP_CODE);
	public static final StringClientParam CITIZENSTARGETGROUP_DISPLAY = new StringClientParam(
	SP_CITIZENSTARGETGROUP_DISPLAY);
	public static final TokenClientParam CITIZENSTARGETGROUP_USERSELECTED = new TokenClientParam(SP_CITIZENSTARGETGROUP_USERSELECTED);
	// Complex search param: citizensOtherTargetGroups - Token parameter
	public static final TokenClientParam CITIZENSOTHERTARGETGROUPS = new TokenClientParam(SP_CITIZENSOTHERTARGETGROUPS);
	public static final UriClientParam CITIZENSOTHERTARGETGROUPS_SYSTEM = new UriClientParam(SP_CITIZENSOTHERTARGETGROUPS_SYSTEM);
	public static final StringClientParam CITIZENSOTHERTARGETGROUPS_VERSION = new StringClientParam(SP_CITIZENSOTHERTARGETGROUPS_VERSION);
	public static final StringClientParam CITIZENSOTHERTARGETGROUPS_CODE = new StringClientParam(SP_CITIZENSOTHERTARGETGROUPS_CODE);
	public static final StringClientParam CITIZENSOTHERTARGETGROUPS_DISPLAY = new StringClientParam(
	SP_CITIZENSOTHERTARGETGROUPS_DISPLAY);
	public static final TokenClientParam CITIZENSOTHERTARGETGROUPS_USERSELECTED = new TokenClientParam(SP_CITIZENSOTHERTARGETGROUPS_USERSELECTED);
	// Complex search param: citizensCurrentSupportNeeds - Token parameter
	public static final TokenClientParam CITIZENSCURRENTSUPPORTNEEDS = new TokenClientParam(SP_CITIZENSCURRENTSUPPORTNEEDS);
	public static final UriClientParam CITIZENSCURRENTSUPPORTNEEDS_SYSTEM = new UriClientParam(SP_CITIZENSCURRENTSUPPORTNEEDS_SYSTEM);
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_VERSION = new StringClientParam(SP_CITIZENSCURRENTSUPPORTNEEDS_VERSION);
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_CODE = new StringClientParam(SP_CITIZENSCURRENTSUPPORTNEEDS_CODE);
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_DISPLAY = new StringClientParam(
	SP_CITIZENSCURRENTSUPPORTNEEDS_DISPLAY);
	public static final TokenClientParam CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED = new TokenClientParam(SP_CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED);
	// Complex search param: status - String parameter
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	// Complex search param: code - Token parameter
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	/**
	 * code is a CodeableConcept, so it goes one level deeper than the plain Codings: code.coding
	 * covers the coding list and its parts, and code.text covers the free-text form.
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	// Basic search param: subject - Reference parameter
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	// Basic includes
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation:unfinished.practitioner");
	/**
	 * Targets for _include in searches, so the referenced unfinished practitioner, case and
	 * subject records come back in the same bundle as the assessment.
	 */
	public static final Include INCLUDE_CASE = new Include("Observation:case");
	public static final Include INCLUDE_SUBJECT = new Include("Observation:subject");

	/**
	 * Delegates to the other constructor with null, so a new empty FHIR object is created and the
	 * profile is registered on it as well.
	 */
	public CuraProfessionalAssessment() {
		this(null);
	}

	/**
	 * Adopts the given FHIR object or, when it is null, a new one. registerProfile then runs, so
	 * wrapping a resource that names other profiles but not FHIR_PROFILE fails here with
	 * IllegalStateException.
	 */
	public CuraProfessionalAssessment(CuraProfessionalAssessmentFHIR curaProfessionalAssessmentFHIR) {
		super(curaProfessionalAssessmentFHIR == null ? new CuraProfessionalAssessmentFHIR() : curaProfessionalAssessmentFHIR);
		registerProfile();
	}

	private void registerProfile() {
		// Collects the profile URIs as plain strings, because the meta holds them as FHIR
		// primitives and contains() below compares against the String from getFhirProfile().
		// Example: a meta with no profiles gets FHIR_PROFILE added; a meta listing only some other
		// URI throws; a meta listing FHIR_PROFILE plus others is left unchanged.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains( getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Builds a Reference pointing at this wrapper, typed so it fits where a
	 * Reference<CuraProfessionalAssessment> is expected.
	 */
	@Override
	public Reference<CuraProfessionalAssessment> getReference() {
		return new Reference<CuraProfessionalAssessment>(this);
	}

	/**
	 * getFhirName, getFhirId and getFhirProfile return fixed constants from this class, not values
	 * read from the FHIR object.
	 */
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
	 * Each call returns a new CuraUnfinished around the element the FHIR object holds, so repeated
	 * calls yield distinct wrapper objects.
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		return new CuraUnfinished(fhir._getUnfinished());
	}

	/**
	 * Null clears the element by passing null to the FHIR setter; otherwise the wrapper's
	 * underlying datatype is stored. Every setter below follows the same null-means-clear rule.
	 */
	@Override
	public CuraProfessionalAssessment setUnfinished(CuraUnfinished theValue) {
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps whatever case reference the FHIR object holds; each call returns a new Reference.
	 */
	public Reference<CuraCase> getCase() {
		return new Reference<CuraCase>(fhir._getCase());
	}

	public CuraProfessionalAssessment setCase(Reference<CuraCase> theValue) {
		fhir._setCase(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Calls getValue directly on the FHIR getter's result, so this depends on _getEvaluationDate
	 * returning a holder even when no date is set. The string and boolean getters below use the
	 * same pattern.
	 */
	public Date getEvaluationDate() {
		return fhir._getEvaluationDate().getValue();
	}

	/**
	 * Wraps the Date in a DateTimeDt, so the stored value keeps the time as well as the date.
	 */
	public CuraProfessionalAssessment setEvaluationDate(Date theValue) {
		fhir._setEvaluationDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * The free-text fields from here on are stored as StringDt. Each getter returns the raw
	 * String, which is null when the holder carries no value.
	 */
	public String getDescription() {
		return fhir._getDescription().getValue();
	}

	public CuraProfessionalAssessment setDescription(String theValue) {
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getPartialAnalysisBodyFunctionsStructures() {
		return fhir._getPartialAnalysisBodyFunctionsStructures().getValue();
	}

	public CuraProfessionalAssessment setPartialAnalysisBodyFunctionsStructures(String theValue) {
		fhir._setPartialAnalysisBodyFunctionsStructures(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getPartialAnalysisEnvironmentalFactors() {
		return fhir._getPartialAnalysisEnvironmentalFactors().getValue();
	}

	public CuraProfessionalAssessment setPartialAnalysisEnvironmentalFactors(String theValue) {
		fhir._setPartialAnalysisEnvironmentalFactors(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getPartialAnalysisActivitiesParticipation() {
		return fhir._getPartialAnalysisActivitiesParticipation().getValue();
	}

	public CuraProfessionalAssessment setPartialAnalysisActivitiesParticipation(String theValue) {
		fhir._setPartialAnalysisActivitiesParticipation(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getReason() {
		return fhir._getReason().getValue();
	}

	public CuraProfessionalAssessment setReason(String theValue) {
		fhir._setReason(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getAssessmentOfCitizensSupportNeedsAndActivities() {
		return fhir._getAssessmentOfCitizensSupportNeedsAndActivities().getValue();
	}

	public CuraProfessionalAssessment setAssessmentOfCitizensSupportNeedsAndActivities(String theValue) {
		fhir._setAssessmentOfCitizensSupportNeedsAndActivities(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getReasonForDecision() {
		return fhir._getReasonForDecision().getValue();
	}

	public CuraProfessionalAssessment setReasonForDecision(String theValue) {
		fhir._setReasonForDecision(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Uses Boolean rather than boolean, so an unset element can come back as null and a caller can
	 * clear the element by passing null.
	 */
	public Boolean getActivitiesInCivilSociety() {
		return fhir._getActivitiesInCivilSociety().getValue();
	}

	public CuraProfessionalAssessment setActivitiesInCivilSociety(Boolean theValue) {
		fhir._setActivitiesInCivilSociety(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public String getActivitiesInCivilSocietyDescription() {
		return fhir._getActivitiesInCivilSocietyDescription().getValue();
	}

	public CuraProfessionalAssessment setActivitiesInCivilSocietyDescription(String theValue) {
		fhir._setActivitiesInCivilSocietyDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getCitizensPerspectiveOnActivity() {
		return fhir._getCitizensPerspectiveOnActivity().getValue();
	}

	public CuraProfessionalAssessment setCitizensPerspectiveOnActivity(String theValue) {
		fhir._setCitizensPerspectiveOnActivity(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getCitizensResourcesInRelationToActivity() {
		return fhir._getCitizensResourcesInRelationToActivity().getValue();
	}

	public CuraProfessionalAssessment setCitizensResourcesInRelationToActivity(String theValue) {
		fhir._setCitizensResourcesInRelationToActivity(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * The target group holds a single Coding, unlike citizensOtherTargetGroups below, which holds
	 * a list.
	 */
	public Coding getCitizensTargetGroup() {
		return new Coding(fhir._getCitizensTargetGroup());
	}

	public CuraProfessionalAssessment setCitizensTargetGroup(Coding theValue) {
		fhir._setCitizensTargetGroup(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Builds a new list of Coding wrappers in the same order as the FHIR list and returns it
	 * read-only, so add or remove on the result throws UnsupportedOperationException. To change
	 * membership, use setCitizensOtherTargetGroupses or addCitizensOtherTargetGroups.
	 */
	public List<Coding> getCitizensOtherTargetGroupses() {
		List<CodingDt> list = fhir._getCitizensOtherTargetGroups();
		List<Coding> curaList = new ArrayList<Coding>();
		for (CodingDt obj : list) {
			// Null entries in the FHIR list stay null in the result rather than being skipped, so
			// indexes line up with the underlying list.
			curaList.add(obj == null ? null : new Coding(obj));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Replaces the whole list. Null passes null to the FHIR setter; any other list, even an empty
	 * one, is converted element by element into a new list of CodingDt, so later changes to
	 * curaList itself do not reach the resource.
	 */
	public CuraProfessionalAssessment setCitizensOtherTargetGroupses(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setCitizensOtherTargetGroups(null);
		} else {
			List<CodingDt> list = new ArrayList<CodingDt>();
			for (Coding curaObj : curaList) {
				// Null elements become null entries, matching how getCitizensOtherTargetGroupses
				// reads them back.
				list.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setCitizensOtherTargetGroups(list);
		}
		return this;
	}

	/**
	 * Appends to the list object that the FHIR getter returns, so this relies on that list being
	 * the one the resource keeps. A null argument appends a null entry rather than being ignored.
	 */
	public CuraProfessionalAssessment addCitizensOtherTargetGroups(Coding curaObj) {
		fhir._getCitizensOtherTargetGroups().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Coding, appends it through the method above, and returns that same wrapper,
	 * so the caller can fill in its parts after it has been added.
	 */
	public Coding addCitizensOtherTargetGroups() {
		Coding curaObj = new Coding();
		addCitizensOtherTargetGroups(curaObj);
		return curaObj;
	}

	/**
	 * Like getCitizensTargetGroup, this wraps a single Coding and creates a new wrapper on every
	 * call.
	 */
	public Coding getCitizensCurrentSupportNeeds() {
		return new Coding(fhir._getCitizensCurrentSupportNeeds());
	}

	public CuraProfessionalAssessment setCitizensCurrentSupportNeeds(Coding theValue) {
		fhir._setCitizensCurrentSupportNeeds(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns null when the status element is empty, instead of asking an empty BoundCodeDt for
	 * its enum.
	 */
	public ObservationStatusEnum getStatus() {
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public CuraProfessionalAssessment setStatus(ObservationStatusEnum theValue) {
		// Binds the enum through ObservationStatusEnum.VALUESET_BINDER, which turns the enum into
		// the code string the FHIR element stores.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * The concept may hold several codings. This returns only the first value that the enum set's
	 * iterator yields, or null when that set is empty; getValueAsEnum is evaluated twice per call.
	 */
	public ObservationCodeValueSet getCode() {
		return fhir._getCode().getValueAsEnum().isEmpty() ? null : fhir._getCode().getValueAsEnum().iterator().next();
	}

	public CuraProfessionalAssessment setCode(ObservationCodeValueSet theValue) {
		// Stores a new concept holding exactly one value, so any codings the previous concept held
		// are replaced rather than added to.
		fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<ObservationCodeValueSet>(ObservationCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}

	/**
	 * Exposes the FHIR subject element as a citizen reference. Searches on it use SP_SUBJECT,
	 * SUBJECT and INCLUDE_SUBJECT.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * Writes to the subject element; null clears it, as with the other setters.
	 */
	public CuraProfessionalAssessment setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Delegates entirely to the FHIR object; which searchParam names produce values is decided by
	 * that class.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	// Initialize the clientParamMap
	private static void initClientParamMap() {
		// Builds a new HashMap keyed by the SP_ strings each time it runs. Only getClientParamMap
		// calls it, under that method's lock, and only while the field is null, so the map is
		// filled once before any caller sees it.
		clientParamMap = new HashMap<String, IParam>();
		// _id maps to the resource-id parameter shared from FhirWrapper, so id searches go through
		// the same lookup as this resource's own fields.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_CASE, CASE);
		clientParamMap.put(SP_EVALUATIONDATE, EVALUATIONDATE);
		clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(SP_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES, PARTIALANALYSISBODYFUNCTIONSSTRUCTURES);
		clientParamMap.put(SP_PARTIALANALYSISENVIRONMENTALFACTORS, PARTIALANALYSISENVIRONMENTALFACTORS);
		clientParamMap.put(SP_PARTIALANALYSISACTIVITIESPARTICIPATION, PARTIALANALYSISACTIVITIESPARTICIPATION);
		clientParamMap.put(SP_REASON, REASON);
		clientParamMap.put(SP_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES, ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES);
		clientParamMap.put(SP_REASONFORDECISION, REASONFORDECISION);
		clientParamMap.put(SP_ACTIVITIESINCIVILSOCIETY, ACTIVITIESINCIVILSOCIETY);
		clientParamMap.put(SP_ACTIVITIESINCIVILSOCIETYDESCRIPTION, ACTIVITIESINCIVILSOCIETYDESCRIPTION);
		clientParamMap.put(SP_CITIZENSPERSPECTIVEONACTIVITY, CITIZENSPERSPECTIVEONACTIVITY);
		clientParamMap.put(SP_CITIZENSRESOURCESINRELATIONTOACTIVITY, CITIZENSRESOURCESINRELATIONTOACTIVITY);
		// Each Coding part is registered under its dotted name; for example,
		// citizensTargetGroup.system maps to CITIZENSTARGETGROUP_SYSTEM.
		clientParamMap.put(SP_CITIZENSTARGETGROUP, CITIZENSTARGETGROUP);
		clientParamMap.put(SP_CITIZENSTARGETGROUP_SYSTEM, CITIZENSTARGETGROUP_SYSTEM);
		clientParamMap.put(SP_CITIZENSTARGETGROUP_VERSION, CITIZENSTARGETGROUP_VERSION);
		clientParamMap.put(SP_CITIZENSTARGETGROUP_CODE, CITIZENSTARGETGROUP_CODE);
		clientParamMap.put(SP_CITIZENSTARGETGROUP_DISPLAY, CITIZENSTARGETGROUP_DISPLAY);
		clientParamMap.put(SP_CITIZENSTARGETGROUP_USERSELECTED, CITIZENSTARGETGROUP_USERSELECTED);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS, CITIZENSOTHERTARGETGROUPS);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS_SYSTEM, CITIZENSOTHERTARGETGROUPS_SYSTEM);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS_VERSION, CITIZENSOTHERTARGETGROUPS_VERSION);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS_CODE, CITIZENSOTHERTARGETGROUPS_CODE);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS_DISPLAY, CITIZENSOTHERTARGETGROUPS_DISPLAY);
		clientParamMap.put(SP_CITIZENSOTHERTARGETGROUPS_USERSELECTED, CITIZENSOTHERTARGETGROUPS_USERSELECTED);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS, CITIZENSCURRENTSUPPORTNEEDS);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS_SYSTEM, CITIZENSCURRENTSUPPORTNEEDS_SYSTEM);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS_VERSION, CITIZENSCURRENTSUPPORTNEEDS_VERSION);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS_CODE, CITIZENSCURRENTSUPPORTNEEDS_CODE);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS_DISPLAY, CITIZENSCURRENTSUPPORTNEEDS_DISPLAY);
		clientParamMap.put(SP_CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED, CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED);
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

	// Maps String SearchParam names to the IParam implementing the search.
	// Allows for generic handling of searches throughout the system.
	private static Map<String, IParam> clientParamMap;

	/**
	 * Creates the map on the first call. Because the method is synchronized, concurrent first
	 * calls build it only once, and later callers see the filled map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Wraps the shared map in a new read-only view on every call, so callers can read
		// parameters but cannot add, replace or remove any.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks a parameter up by its SP_ name or _id. As with Map.get, an unknown name yields null,
	 * so callers must handle a missing parameter.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
}
