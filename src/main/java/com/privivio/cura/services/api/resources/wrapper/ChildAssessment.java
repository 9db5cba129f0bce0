/*
 * Wraps a ChildAssessmentFHIR object so callers can read and write a child assessment, stored as
 * an FHIR Observation, through plain Java types. Each getter unwraps a HAPI datatype from the
 * inherited fhir object, and each setter wraps the value (or passes null to clear the element) and
 * returns this for chaining. Construction either creates an empty resource or adopts a given one,
 * then enforces the ChildAssessment profile on it. Static search-parameter names, annotated with
 * their Observation paths, back typed HAPI client parameters. A lazily built, synchronized map
 * looks these up by name for getClientParam, and Include constants let queries pull in the
 * referenced practitioner, case and subject resources.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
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
import com.privivio.cura.services.api.resources.fhir.ChildAssessmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.ChildAssessmentType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * All state lives in the inherited fhir object; the wrapper adds only conversion between plain
 * Java values and HAPI datatypes, plus the static search metadata below.
 */
public class ChildAssessment extends FhirWrapper<ChildAssessmentFHIR> implements SupportsCuraUnfinished {
  /**
   * FHIR_NAME is the base resource type reported by getFhirName, FHIR_ID is what getFhirId
   * reports, and FHIR_PROFILE is the meta profile URL that registerProfile requires on every
   * instance.
   */
  public static final String FHIR_ID = "ChildAssessment";
  public static final String FHIR_NAME = "Observation";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/ChildAssessment";

  /**
   * Value set URLs for the code and status elements. The setters themselves bind through
   * ChildAssessmentType.VALUESET_BINDER and ObservationStatusEnum.VALUESET_BINDER rather than
   * through these strings.
   */
  public static final String VS_CODE = "http://curafhir.dk/vs/child-assessment-type";
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

  /**
   * Element names inside the Observation. Every search parameter below is built from one of these,
   * so renaming a field changes the parameter name, its annotation name and its annotated path all
   * at once.
   */
  public static final String FIELD_UNFINISHED = "unfinished";
  public static final String FIELD_CASE = "case";
  public static final String FIELD_DATEOFREASON = "dateOfReason";
  public static final String FIELD_DATEOFDECISION = "dateOfDecision";
  public static final String FIELD_DATEOFENDING = "dateOfEnding";
  public static final String FIELD_OTHERCONTACTS = "otherContacts";
  public static final String FIELD_PROFESSIONALASSESSMENTFROMDECISION = "professionalAssessmentFromDecision";
  public static final String FIELD_ASSESSMENTCOMPLETED = "assessmentCompleted";
  public static final String FIELD_ASSESSMENTOFOTHERS = "assessmentOfOthers";
  public static final String FIELD_PREVENTIVESUPPORT = "preventiveSupport";
  public static final String FIELD_EXISTINGINITIATIVES = "existingInitiatives";
  public static final String FIELD_OPINIONANDWISHES = "opinionAndWishes";
  public static final String FIELD_REASONFOROPTINGOUT = "reasonForOptingOut";
  public static final String FIELD_PARENTALOPINIONANDWISHES = "parentalOpinionAndWishes";
  public static final String FIELD_PLANNEDACTIVITIES = "plannedActivities";
  public static final String FIELD_PROBLEMSTATEMENT = "problemStatement";
  public static final String FIELD_COLLECTIONFAMILYANDNETWORK = "collectionFamilyAndNetwork";
  public static final String FIELD_COLLECTIONCHILDDEVELOPMENT = "collectionChildDevelopment";
  public static final String FIELD_COLLECTIONPARENTALSKILLS = "collectionParentalSkills";
  public static final String FIELD_NETWORKCONTRIBUTION = "networkContribution";
  public static final String FIELD_ANALYSIS = "analysis";
  public static final String FIELD_OVERALLASSESSMENT = "overallAssessment";
  public static final String FIELD_PROFESSIONALASSESSMENT = "professionalAssessment";
  public static final String FIELD_CHILDOPINIONTOWARDSSUPPORT = "childOpinionTowardsSupport";
  public static final String FIELD_FAMILYOPINIONTOWARDSSUPPORT = "familyOpinionTowardsSupport";
  public static final String FIELD_TARGETGROUP = "targetGroup";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_CODE = "code";
  public static final String FIELD_SUBJECT = "subject";

  /**
   * The search parameters share one pattern: the annotation name is "Observation-" plus the field,
   * the path is "Observation." plus the field, and the constant holds the field. For dateOfReason
   * that gives name Observation-dateOfReason, path Observation.dateOfReason and parameter value
   * dateOfReason. This unfinished-practitioner value is the one case that uses a hyphen where its
   * path uses a dot.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_UNFINISHED+"-practitioner", path="Observation" + "." + FIELD_UNFINISHED+".practitioner")
  public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
  /**
   * This value keeps the dotted form unfinished.date, the same suffix as its annotated path, so
   * callers must pass the dot here but the hyphen for the practitioner parameter.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_UNFINISHED+"-date", path="Observation" + "." + FIELD_UNFINISHED+".date")
  public static final String SP_UNFINISHED_DATE = FIELD_UNFINISHED+".date";
  @SearchParamDefinition(name="Observation-" + FIELD_CASE, path="Observation" + "." + FIELD_CASE)
  public static final String SP_CASE = FIELD_CASE;
  @SearchParamDefinition(name="Observation-" + FIELD_DATEOFREASON, path="Observation" + "." + FIELD_DATEOFREASON)
  public static final String SP_DATEOFREASON = FIELD_DATEOFREASON;
  @SearchParamDefinition(name="Observation-" + FIELD_DATEOFDECISION, path="Observation" + "." + FIELD_DATEOFDECISION)
  public static final String SP_DATEOFDECISION = FIELD_DATEOFDECISION;
  @SearchParamDefinition(name="Observation-" + FIELD_DATEOFENDING, path="Observation" + "." + FIELD_DATEOFENDING)
  public static final String SP_DATEOFENDING = FIELD_DATEOFENDING;
  @SearchParamDefinition(name="Observation-" + FIELD_OTHERCONTACTS, path="Observation" + "." + FIELD_OTHERCONTACTS)
  public static final String SP_OTHERCONTACTS = FIELD_OTHERCONTACTS;
  @SearchParamDefinition(name="Observation-" + FIELD_PROFESSIONALASSESSMENTFROMDECISION, path="Observation" + "." + FIELD_PROFESSIONALASSESSMENTFROMDECISION)
  public static final String SP_PROFESSIONALASSESSMENTFROMDECISION = FIELD_PROFESSIONALASSESSMENTFROMDECISION;
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED, path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED)
  public static final String SP_ASSESSMENTCOMPLETED = FIELD_ASSESSMENTCOMPLETED;
  /**
   * Coded fields also get one parameter per Coding part: system, version, code, display and
   * userSelected. Each is named field.part, so this one is assessmentCompleted.system with path
   * Observation.assessmentCompleted.system and annotation name
   * Observation-assessmentCompleted-system.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED+"-system", path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED+".system")
  public static final String SP_ASSESSMENTCOMPLETED_SYSTEM = FIELD_ASSESSMENTCOMPLETED+".system";
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED+"-version", path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED+".version")
  public static final String SP_ASSESSMENTCOMPLETED_VERSION = FIELD_ASSESSMENTCOMPLETED+".version";
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED+"-code", path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED+".code")
  public static final String SP_ASSESSMENTCOMPLETED_CODE = FIELD_ASSESSMENTCOMPLETED+".code";
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED+"-display", path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED+".display")
  public static final String SP_ASSESSMENTCOMPLETED_DISPLAY = FIELD_ASSESSMENTCOMPLETED+".display";
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTCOMPLETED+"-userSelected", path="Observation" + "." + FIELD_ASSESSMENTCOMPLETED+".userSelected")
  public static final String SP_ASSESSMENTCOMPLETED_USERSELECTED = FIELD_ASSESSMENTCOMPLETED+".userSelected";
  @SearchParamDefinition(name="Observation-" + FIELD_ASSESSMENTOFOTHERS, path="Observation" + "." + FIELD_ASSESSMENTOFOTHERS)
  public static final String SP_ASSESSMENTOFOTHERS = FIELD_ASSESSMENTOFOTHERS;
  @SearchParamDefinition(name="Observation-" + FIELD_PREVENTIVESUPPORT, path="Observation" + "." + FIELD_PREVENTIVESUPPORT)
  public static final String SP_PREVENTIVESUPPORT = FIELD_PREVENTIVESUPPORT;
  @SearchParamDefinition(name="Observation-" + FIELD_EXISTINGINITIATIVES, path="Observation" + "." + FIELD_EXISTINGINITIATIVES)
  public static final String SP_EXISTINGINITIATIVES = FIELD_EXISTINGINITIATIVES;
  @SearchParamDefinition(name="Observation-" + FIELD_OPINIONANDWISHES, path="Observation" + "." + FIELD_OPINIONANDWISHES)
  public static final String SP_OPINIONANDWISHES = FIELD_OPINIONANDWISHES;
  @SearchParamDefinition(name="Observation-" + FIELD_REASONFOROPTINGOUT, path="Observation" + "." + FIELD_REASONFOROPTINGOUT)
  public static final String SP_REASONFOROPTINGOUT = FIELD_REASONFOROPTINGOUT;
  @SearchParamDefinition(name="Observation-" + FIELD_PARENTALOPINIONANDWISHES, path="Observation" + "." + FIELD_PARENTALOPINIONANDWISHES)
  public static final String SP_PARENTALOPINIONANDWISHES = FIELD_PARENTALOPINIONANDWISHES;
  @SearchParamDefinition(name="Observation-" + FIELD_PLANNEDACTIVITIES, path="Observation" + "." + FIELD_PLANNEDACTIVITIES)
  public static final String SP_PLANNEDACTIVITIES = FIELD_PLANNEDACTIVITIES;
  @SearchParamDefinition(name="Observation-" + FIELD_PROBLEMSTATEMENT, path="Observation" + "." + FIELD_PROBLEMSTATEMENT)
  public static final String SP_PROBLEMSTATEMENT = FIELD_PROBLEMSTATEMENT;
  @SearchParamDefinition(name="Observation-" + FIELD_COLLECTIONFAMILYANDNETWORK, path="Observation" + "." + FIELD_COLLECTIONFAMILYANDNETWORK)
  public static final String SP_COLLECTIONFAMILYANDNETWORK = FIELD_COLLECTIONFAMILYANDNETWORK;
  @SearchParamDefinition(name="Observation-" + FIELD_COLLECTIONCHILDDEVELOPMENT, path="Observation" + "." + FIELD_COLLECTIONCHILDDEVELOPMENT)
  public static final String SP_COLLECTIONCHILDDEVELOPMENT = FIELD_COLLECTIONCHILDDEVELOPMENT;
  @SearchParamDefinition(name="Observation-" + FIELD_COLLECTIONPARENTALSKILLS, path="Observation" + "." + FIELD_COLLECTIONPARENTALSKILLS)
  public static final String SP_COLLECTIONPARENTALSKILLS = FIELD_COLLECTIONPARENTALSKILLS;
  @SearchParamDefinition(name="Observation-" + FIELD_NETWORKCONTRIBUTION, path="Observation" + "." + FIELD_NETWORKCONTRIBUTION)
  public static final String SP_NETWORKCONTRIBUTION = FIELD_NETWORKCONTRIBUTION;
  @SearchParamDefinition(name="Observation-" + FIELD_ANALYSIS, path="Observation" + "." + FIELD_ANALYSIS)
  public static final String SP_ANALYSIS = FIELD_ANALYSIS;
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT, path="Observation" + "." + FIELD_OVERALLASSESSMENT)
  public static final String SP_OVERALLASSESSMENT = FIELD_OVERALLASSESSMENT;
  /**
   * The same five Coding parts are exposed for overallAssessment, e.g. overallAssessment.code with
   * path Observation.overallAssessment.code.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT+"-system", path="Observation" + "." + FIELD_OVERALLASSESSMENT+".system")
  public static final String SP_OVERALLASSESSMENT_SYSTEM = FIELD_OVERALLASSESSMENT+".system";
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT+"-version", path="Observation" + "." + FIELD_OVERALLASSESSMENT+".version")
  public static final String SP_OVERALLASSESSMENT_VERSION = FIELD_OVERALLASSESSMENT+".version";
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT+"-code", path="Observation" + "." + FIELD_OVERALLASSESSMENT+".code")
  public static final String SP_OVERALLASSESSMENT_CODE = FIELD_OVERALLASSESSMENT+".code";
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT+"-display", path="Observation" + "." + FIELD_OVERALLASSESSMENT+".display")
  public static final String SP_OVERALLASSESSMENT_DISPLAY = FIELD_OVERALLASSESSMENT+".display";
  @SearchParamDefinition(name="Observation-" + FIELD_OVERALLASSESSMENT+"-userSelected", path="Observation" + "." + FIELD_OVERALLASSESSMENT+".userSelected")
  public static final String SP_OVERALLASSESSMENT_USERSELECTED = FIELD_OVERALLASSESSMENT+".userSelected";
  @SearchParamDefinition(name="Observation-" + FIELD_PROFESSIONALASSESSMENT, path="Observation" + "." + FIELD_PROFESSIONALASSESSMENT)
  public static final String SP_PROFESSIONALASSESSMENT = FIELD_PROFESSIONALASSESSMENT;
  @SearchParamDefinition(name="Observation-" + FIELD_CHILDOPINIONTOWARDSSUPPORT, path="Observation" + "." + FIELD_CHILDOPINIONTOWARDSSUPPORT)
  public static final String SP_CHILDOPINIONTOWARDSSUPPORT = FIELD_CHILDOPINIONTOWARDSSUPPORT;
  @SearchParamDefinition(name="Observation-" + FIELD_FAMILYOPINIONTOWARDSSUPPORT, path="Observation" + "." + FIELD_FAMILYOPINIONTOWARDSSUPPORT)
  public static final String SP_FAMILYOPINIONTOWARDSSUPPORT = FIELD_FAMILYOPINIONTOWARDSSUPPORT;
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP, path="Observation" + "." + FIELD_TARGETGROUP)
  public static final String SP_TARGETGROUP = FIELD_TARGETGROUP;
  /**
   * The targetGroup coding gets the same five part parameters, e.g. targetGroup.display with path
   * Observation.targetGroup.display.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP+"-system", path="Observation" + "." + FIELD_TARGETGROUP+".system")
  public static final String SP_TARGETGROUP_SYSTEM = FIELD_TARGETGROUP+".system";
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP+"-version", path="Observation" + "." + FIELD_TARGETGROUP+".version")
  public static final String SP_TARGETGROUP_VERSION = FIELD_TARGETGROUP+".version";
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP+"-code", path="Observation" + "." + FIELD_TARGETGROUP+".code")
  public static final String SP_TARGETGROUP_CODE = FIELD_TARGETGROUP+".code";
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP+"-display", path="Observation" + "." + FIELD_TARGETGROUP+".display")
  public static final String SP_TARGETGROUP_DISPLAY = FIELD_TARGETGROUP+".display";
  @SearchParamDefinition(name="Observation-" + FIELD_TARGETGROUP+"-userSelected", path="Observation" + "." + FIELD_TARGETGROUP+".userSelected")
  public static final String SP_TARGETGROUP_USERSELECTED = FIELD_TARGETGROUP+".userSelected";
  @SearchParamDefinition(name="Observation-" + FIELD_STATUS, path="Observation" + "." + FIELD_STATUS)
  public static final String SP_STATUS = FIELD_STATUS;
  /**
   * code is set as a codeable concept, so its parts sit one level deeper under coding (e.g.
   * code.coding.system). code.text is a separate parameter for the concept's free text.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_CODE, path="Observation" + "." + FIELD_CODE)
  public static final String SP_CODE = FIELD_CODE;
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding", path="Observation" + "." + FIELD_CODE+".coding")
  public static final String SP_CODE_CODING = FIELD_CODE+".coding";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding-system", path="Observation" + "." + FIELD_CODE+".coding.system")
  public static final String SP_CODE_CODING_SYSTEM = FIELD_CODE+".coding.system";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding-version", path="Observation" + "." + FIELD_CODE+".coding.version")
  public static final String SP_CODE_CODING_VERSION = FIELD_CODE+".coding.version";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding-code", path="Observation" + "." + FIELD_CODE+".coding.code")
  public static final String SP_CODE_CODING_CODE = FIELD_CODE+".coding.code";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding-display", path="Observation" + "." + FIELD_CODE+".coding.display")
  public static final String SP_CODE_CODING_DISPLAY = FIELD_CODE+".coding.display";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-coding-userSelected", path="Observation" + "." + FIELD_CODE+".coding.userSelected")
  public static final String SP_CODE_CODING_USERSELECTED = FIELD_CODE+".coding.userSelected";
  @SearchParamDefinition(name="Observation-" + FIELD_CODE+"-text", path="Observation" + "." + FIELD_CODE+".text")
  public static final String SP_CODE_TEXT = FIELD_CODE+".text";
  /**
   * The subject element holds the citizen reference that getCitizen and setCitizen read and write,
   * so searches by citizen use this name.
   */
  @SearchParamDefinition(name="Observation-" + FIELD_SUBJECT, path="Observation" + "." + FIELD_SUBJECT)
  public static final String SP_SUBJECT = FIELD_SUBJECT;

  /**
   * Typed HAPI client parameters, one per search-parameter name. References use
   * FhirReferenceClientParam, dates DateClientParam, free text StringClientParam, whole codings
   * and booleans TokenClientParam, and coding systems UriClientParam. The type decides which
   * criteria a caller can build: DATEOFREASON offers date comparisons, while OTHERCONTACTS offers
   * string matching.
   */
  public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
  public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
  public static final FhirReferenceClientParam CASE = new FhirReferenceClientParam(SP_CASE);
  public static final DateClientParam DATEOFREASON = new DateClientParam(SP_DATEOFREASON);
  public static final DateClientParam DATEOFDECISION = new DateClientParam(SP_DATEOFDECISION);
  public static final DateClientParam DATEOFENDING = new DateClientParam(SP_DATEOFENDING);
  public static final StringClientParam OTHERCONTACTS = new StringClientParam(SP_OTHERCONTACTS);
  public static final StringClientParam PROFESSIONALASSESSMENTFROMDECISION = new StringClientParam(SP_PROFESSIONALASSESSMENTFROMDECISION);
  public static final TokenClientParam ASSESSMENTCOMPLETED = new TokenClientParam(SP_ASSESSMENTCOMPLETED);
  public static final UriClientParam ASSESSMENTCOMPLETED_SYSTEM = new UriClientParam(SP_ASSESSMENTCOMPLETED_SYSTEM);
  public static final StringClientParam ASSESSMENTCOMPLETED_VERSION = new StringClientParam(SP_ASSESSMENTCOMPLETED_VERSION);
  /**
   * The version, code and display parts of a coding are declared as string parameters, not tokens,
   * so they are queried with string criteria.
   */
  public static final StringClientParam ASSESSMENTCOMPLETED_CODE = new StringClientParam(SP_ASSESSMENTCOMPLETED_CODE);
  public static final StringClientParam ASSESSMENTCOMPLETED_DISPLAY = new StringClientParam(SP_ASSESSMENTCOMPLETED_DISPLAY);
  /**
   * userSelected is a boolean inside the Coding, hence a token parameter like ASSESSMENTOFOTHERS.
   */
  public static final TokenClientParam ASSESSMENTCOMPLETED_USERSELECTED = new TokenClientParam(SP_ASSESSMENTCOMPLETED_USERSELECTED);
  public static final TokenClientParam ASSESSMENTOFOTHERS = new TokenClientParam(SP_ASSESSMENTOFOTHERS);
  public static final StringClientParam PREVENTIVESUPPORT = new StringClientParam(SP_PREVENTIVESUPPORT);
  public static final StringClientParam EXISTINGINITIATIVES = new StringClientParam(SP_EXISTINGINITIATIVES);
  public static final StringClientParam OPINIONANDWISHES = new StringClientParam(SP_OPINIONANDWISHES);
  public static final StringClientParam REASONFOROPTINGOUT = new StringClientParam(SP_REASONFOROPTINGOUT);
  public static final StringClientParam PARENTALOPINIONANDWISHES = new StringClientParam(SP_PARENTALOPINIONANDWISHES);
  public static final StringClientParam PLANNEDACTIVITIES = new StringClientParam(SP_PLANNEDACTIVITIES);
  public static final StringClientParam PROBLEMSTATEMENT = new StringClientParam(SP_PROBLEMSTATEMENT);
  public static final StringClientParam COLLECTIONFAMILYANDNETWORK = new StringClientParam(SP_COLLECTIONFAMILYANDNETWORK);
  public static final StringClientParam COLLECTIONCHILDDEVELOPMENT = new StringClientParam(SP_COLLECTIONCHILDDEVELOPMENT);
  public static final StringClientParam COLLECTIONPARENTALSKILLS = new StringClientParam(SP_COLLECTIONPARENTALSKILLS);
  public static final StringClientParam NETWORKCONTRIBUTION = new StringClientParam(SP_NETWORKCONTRIBUTION);
  public static final StringClientParam ANALYSIS = new StringClientParam(SP_ANALYSIS);
  public static final TokenClientParam OVERALLASSESSMENT = new TokenClientParam(SP_OVERALLASSESSMENT);
  public static final UriClientParam OVERALLASSESSMENT_SYSTEM = new UriClientParam(SP_OVERALLASSESSMENT_SYSTEM);
  public static final StringClientParam OVERALLASSESSMENT_VERSION = new StringClientParam(SP_OVERALLASSESSMENT_VERSION);
  public static final StringClientParam OVERALLASSESSMENT_CODE = new StringClientParam(SP_OVERALLASSESSMENT_CODE);
  public static final StringClientParam OVERALLASSESSMENT_DISPLAY = new StringClientParam(SP_OVERALLASSESSMENT_DISPLAY);
  public static final TokenClientParam OVERALLASSESSMENT_USERSELECTED = new TokenClientParam(SP_OVERALLASSESSMENT_USERSELECTED);
  public static final StringClientParam PROFESSIONALASSESSMENT = new StringClientParam(SP_PROFESSIONALASSESSMENT);
  public static final StringClientParam CHILDOPINIONTOWARDSSUPPORT = new StringClientParam(SP_CHILDOPINIONTOWARDSSUPPORT);
  public static final StringClientParam FAMILYOPINIONTOWARDSSUPPORT = new StringClientParam(SP_FAMILYOPINIONTOWARDSSUPPORT);
  public static final TokenClientParam TARGETGROUP = new TokenClientParam(SP_TARGETGROUP);
  public static final UriClientParam TARGETGROUP_SYSTEM = new UriClientParam(SP_TARGETGROUP_SYSTEM);
  public static final StringClientParam TARGETGROUP_VERSION = new StringClientParam(SP_TARGETGROUP_VERSION);
  public static final StringClientParam TARGETGROUP_CODE = new StringClientParam(SP_TARGETGROUP_CODE);
  public static final StringClientParam TARGETGROUP_DISPLAY = new StringClientParam(SP_TARGETGROUP_DISPLAY);
  public static final TokenClientParam TARGETGROUP_USERSELECTED = new TokenClientParam(SP_TARGETGROUP_USERSELECTED);
  /**
   * status is declared as a string parameter, although setStatus stores it as a bound code from
   * ObservationStatusEnum.
   */
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
  public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
  /**
   * CODE matches the whole concept as a token, CODE_CODING its coding list, and the parameters
   * after it address single parts of that coding.
   */
  public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
  public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
  public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
  public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
  public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
  public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
  public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

  /**
   * Include specs for _include on the three reference elements, written as the resource type, a
   * colon, then the element, e.g. Observation:case. The unfinished one writes the element as
   * unfinished.practitioner with a dot, not as the hyphenated SP_UNFINISHED_PRACTITIONER value.
   */
  public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation:" + FIELD_UNFINISHED + ".practitioner");
  public static final Include INCLUDE_CASE = new Include("Observation:" + SP_CASE);
  public static final Include INCLUDE_SUBJECT = new Include("Observation:" + SP_SUBJECT);

  /**
   * Creates a wrapper around a new, empty resource. The delegated constructor then stamps the
   * ChildAssessment profile onto it, so a fresh instance always carries FHIR_PROFILE.
   */
  public ChildAssessment(){
    this(null);
  }

  /**
   * A null argument gets a fresh ChildAssessmentFHIR, so the inherited fhir field is set before
   * registerProfile reads its meta. registerProfile runs after super for that reason. It throws
   * IllegalStateException when the given resource already lists profiles but not FHIR_PROFILE, so
   * wrapping an Observation of another profile fails at construction.
   */
  public ChildAssessment(final ChildAssessmentFHIR fhir) {
    super(fhir == null ? new ChildAssessmentFHIR() : fhir);
    this.registerProfile();
  }
  
  // Adds the main profile when none is set; otherwise it must already be among the profiles.
  private void registerProfile() {
	// Collects the profile values as strings, so the check compares URL text rather than datatype
	// instances.
	List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
	// Example: a new resource has no profiles, so FHIR_PROFILE is added. One with [FHIR_PROFILE,
	// other] passes unchanged. One with only [other] is rejected below.
	if (profiles.isEmpty())
		fhir.getMeta().addProfile(this.getFhirProfile());
	else {
		// getFhirProfile is overridable, so a subclass override decides the required profile here,
		// even though this runs during construction.
		if (!profiles.contains(this.getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + profiles);
	}
  }
  
  @Override
  public Reference<ChildAssessment> getReference() {
    // Builds a new Reference from this wrapper on every call, rather than returning a cached one.
    return new Reference<ChildAssessment>(this);
  }

  @Override
  public String getFhirName() {
    // The resource type on the wire is the base Observation; the child-assessment identity is
    // carried by FHIR_ID and the profile.
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return FHIR_ID;
  }

  @Override
  public String getFhirProfile() {
    // The same URL registerProfile adds or demands, so changing it changes which stored resources
    // can be wrapped.
    return FHIR_PROFILE;
	}

  @Override
  public CuraUnfinished getUnfinished() {
    // Wraps whatever _getUnfinished returns in a new CuraUnfinished on each call.
    return new CuraUnfinished(fhir._getUnfinished());
  }

@Override
  public ChildAssessment setUnfinished(final CuraUnfinished theValue) {
    // Null clears the element; otherwise the wrapper's underlying datatype is stored. Every setter
    // in this class returns this, so calls chain, as in new
    // ChildAssessment().setCase(c).setCitizen(p).
    this.fhir._setUnfinished(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  public Reference<CuraCase> getCase() {
    // Typed as a reference to CuraCase; the Reference is built around the element _getCase
    // returns.
    return new Reference<>(fhir._getCase());
  }

  public ChildAssessment setCase(final Reference<CuraCase> theValue) {
    // Stores the reference's underlying datatype. Passing null removes the case link rather than
    // storing an empty reference.
    this.fhir._setCase(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  public Date getDateOfReason() {
    // Returns the Date held by the stored date element.
    return fhir._getDateOfReason().getValue();
  }

  public ChildAssessment setDateOfReason(final Date theValue) {
    // Stored as DateDt, which HAPI gives day precision, so a time of day in theValue is not kept
    // when the resource is serialised.
    this.fhir._setDateOfReason(theValue == null ? null: new DateDt(theValue));
    return this;
  }
  public Date getDateOfDecision() {
    // Reads back through a date-time element, unlike the reason and ending dates.
    return fhir._getDateOfDecision().getValue();
  }

  public ChildAssessment setDateOfDecision(final Date theValue) {
    // Unlike the other two dates, the decision date is wrapped in DateTimeDt, which keeps the time
    // of day.
    this.fhir._setDateOfDecision(theValue == null ? null: new DateTimeDt(theValue));
    return this;
  }
  public Date getDateOfEnding() {
    return fhir._getDateOfEnding().getValue();
  }

  public ChildAssessment setDateOfEnding(final Date theValue) {
    // Stored as DateDt with day precision, the same as the date of reason.
    this.fhir._setDateOfEnding(theValue == null ? null: new DateDt(theValue));
    return this;
  }
  public String getOtherContacts() {
    // The free-text getters below all return the value inside the stored StringDt.
    return fhir._getOtherContacts().getValue();
  }

  public ChildAssessment setOtherContacts(final String theValue) {
    // The free-text setters below all wrap non-null text in a new StringDt and clear the element
    // on null. An empty string is stored as given, not treated as null.
    this.fhir._setOtherContacts(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getProfessionalAssessmentFromDecision() {
    return fhir._getProfessionalAssessmentFromDecision().getValue();
  }

  public ChildAssessment setProfessionalAssessmentFromDecision(final String theValue) {
    this.fhir._setProfessionalAssessmentFromDecision(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public Coding getAssessmentCompleted() {
    // Wraps the stored coding in a new Coding on each call; the same pattern applies to
    // overallAssessment and targetGroup.
    return new Coding(fhir._getAssessmentCompleted());
  }

  public ChildAssessment setAssessmentCompleted(final Coding theValue) {
    // Stores the Coding's underlying datatype, or clears the element when null.
    this.fhir._setAssessmentCompleted(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  public Boolean getAssessmentOfOthers() {
    // Returns a boxed Boolean taken from the stored BooleanDt.
    return fhir._getAssessmentOfOthers().getValue();
  }

  public ChildAssessment setAssessmentOfOthers(final Boolean theValue) {
    // Takes a boxed Boolean, so null clears the element instead of storing false.
    this.fhir._setAssessmentOfOthers(theValue == null ? null: new BooleanDt(theValue));
    return this;
  }
  public String getPreventiveSupport() {
    return fhir._getPreventiveSupport().getValue();
  }

  public ChildAssessment setPreventiveSupport(final String theValue) {
    this.fhir._setPreventiveSupport(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getExistingInitiatives() {
    return fhir._getExistingInitiatives().getValue();
  }

  public ChildAssessment setExistingInitiatives(final String theValue) {
    this.fhir._setExistingInitiatives(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getOpinionAndWishes() {
    return fhir._getOpinionAndWishes().getValue();
  }

  public ChildAssessment setOpinionAndWishes(final String theValue) {
    this.fhir._setOpinionAndWishes(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getReasonForOptingOut() {
    return fhir._getReasonForOptingOut().getValue();
  }

  public ChildAssessment setReasonForOptingOut(final String theValue) {
    this.fhir._setReasonForOptingOut(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getParentalOpinionAndWishes() {
    return fhir._getParentalOpinionAndWishes().getValue();
  }

  public ChildAssessment setParentalOpinionAndWishes(final String theValue) {
    this.fhir._setParentalOpinionAndWishes(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getPlannedActivities() {
    return fhir._getPlannedActivities().getValue();
  }

  public ChildAssessment setPlannedActivities(final String theValue) {
    this.fhir._setPlannedActivities(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getProblemStatement() {
    return fhir._getProblemStatement().getValue();
  }

  public ChildAssessment setProblemStatement(final String theValue) {
    this.fhir._setProblemStatement(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getCollectionFamilyAndNetwork() {
    return fhir._getCollectionFamilyAndNetwork().getValue();
  }

  public ChildAssessment setCollectionFamilyAndNetwork(final String theValue) {
    this.fhir._setCollectionFamilyAndNetwork(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getCollectionChildDevelopment() {
    return fhir._getCollectionChildDevelopment().getValue();
  }

  public ChildAssessment setCollectionChildDevelopment(final String theValue) {
    this.fhir._setCollectionChildDevelopment(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getCollectionParentalSkills() {
    return fhir._getCollectionParentalSkills().getValue();
  }

  public ChildAssessment setCollectionParentalSkills(final String theValue) {
    this.fhir._setCollectionParentalSkills(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getNetworkContribution() {
    return fhir._getNetworkContribution().getValue();
  }

  public ChildAssessment setNetworkContribution(final String theValue) {
    this.fhir._setNetworkContribution(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getAnalysis() {
    return fhir._getAnalysis().getValue();
  }

  public ChildAssessment setAnalysis(final String theValue) {
    this.fhir._setAnalysis(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public Coding getOverallAssessment() {
    // Same wrapping as getAssessmentCompleted, for the overall assessment coding.
    return new Coding(fhir._getOverallAssessment());
  }

  public ChildAssessment setOverallAssessment(final Coding theValue) {
    this.fhir._setOverallAssessment(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  public String getProfessionalAssessment() {
    return fhir._getProfessionalAssessment().getValue();
  }

  public ChildAssessment setProfessionalAssessment(final String theValue) {
    this.fhir._setProfessionalAssessment(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getChildOpinionTowardsSupport() {
    return fhir._getChildOpinionTowardsSupport().getValue();
  }

  public ChildAssessment setChildOpinionTowardsSupport(final String theValue) {
    this.fhir._setChildOpinionTowardsSupport(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public String getFamilyOpinionTowardsSupport() {
    return fhir._getFamilyOpinionTowardsSupport().getValue();
  }

  public ChildAssessment setFamilyOpinionTowardsSupport(final String theValue) {
    this.fhir._setFamilyOpinionTowardsSupport(theValue == null ? null: new StringDt(theValue));
    return this;
  }
  public Coding getTargetGroup() {
    // Same wrapping again, for the target group coding.
    return new Coding(fhir._getTargetGroup());
  }

  public ChildAssessment setTargetGroup(final Coding theValue) {
    this.fhir._setTargetGroup(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  public ObservationStatusEnum getStatus() {
    // Checks emptiness first, so an unset status returns null instead of asking the bound code for
    // its enum.
    if (fhir._getStatus().isEmpty()) return null;
    return fhir._getStatus().getValueAsEnum();
  }

  public ChildAssessment setStatus(final ObservationStatusEnum theValue) {
    // Binds the enum through ObservationStatusEnum.VALUESET_BINDER, so the stored code is that
    // enum's code under the status value set.
    this.fhir._setStatus(theValue == null ? null: new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }
  public ChildAssessmentType getCode() {
    // An empty enum set means the concept holds no code the binder maps to ChildAssessmentType,
    // which gives null.
    if (fhir._getCode().getValueAsEnum().isEmpty()) return null;
    // Otherwise returns the first element the set's iterator yields. When setCode wrote the value,
    // that is the only element.
    return fhir._getCode().getValueAsEnum().iterator().next();
  }

  public ChildAssessment setCode(final ChildAssessmentType theValue) {
    // Wraps the single type in a singleton set, so the concept holds exactly one coding, bound
    // through ChildAssessmentType.VALUESET_BINDER.
    this.fhir._setCode(theValue == null ? null: new BoundCodeableConceptDt<ChildAssessmentType>(ChildAssessmentType.VALUESET_BINDER, Collections.singleton(theValue)));
    return this;
  }
  public Reference<CuraCitizen> getCitizen() {
    // The citizen is kept in the Observation's subject element, matching SP_SUBJECT and
    // INCLUDE_SUBJECT, and is typed as a reference to CuraCitizen.
    return new Reference<>(fhir._getSubject());
  }

  public ChildAssessment setCitizen(final Reference<CuraCitizen> theValue) {
    // Writes the subject element; null removes the citizen link.
    this.fhir._setSubject(theValue == null ? null: theValue.getBaseDt());
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(final String searchParam) {
    // Delegates to the underlying resource, which turns a search-parameter name into the matching
    // field values.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /**
   * Registers every SP_ name against its client parameter, plus "_id" mapped to RES_ID. Keys must
   * match exactly what callers pass to getClientParam: "unfinished-practitioner" finds
   * UNFINISHED_PRACTITIONER, but "unfinished.practitioner" finds nothing.
   */
  private static void initClientParamMap() {
    // The map is built with a new HashMap and assigned before it is filled. getClientParamMap
    // is synchronized, so no other thread sees it until it is full.
    clientParamMap = new HashMap<>();

    // _id sits alongside the profile's own parameters, so a lookup by resource id goes through the
    // same map.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
    clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
    clientParamMap.put(SP_CASE, CASE);
    clientParamMap.put(SP_DATEOFREASON, DATEOFREASON);
    clientParamMap.put(SP_DATEOFDECISION, DATEOFDECISION);
    clientParamMap.put(SP_DATEOFENDING, DATEOFENDING);
    clientParamMap.put(SP_OTHERCONTACTS, OTHERCONTACTS);
    clientParamMap.put(SP_PROFESSIONALASSESSMENTFROMDECISION, PROFESSIONALASSESSMENTFROMDECISION);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED, ASSESSMENTCOMPLETED);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED_SYSTEM, ASSESSMENTCOMPLETED_SYSTEM);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED_VERSION, ASSESSMENTCOMPLETED_VERSION);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED_CODE, ASSESSMENTCOMPLETED_CODE);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED_DISPLAY, ASSESSMENTCOMPLETED_DISPLAY);
    clientParamMap.put(SP_ASSESSMENTCOMPLETED_USERSELECTED, ASSESSMENTCOMPLETED_USERSELECTED);
    clientParamMap.put(SP_ASSESSMENTOFOTHERS, ASSESSMENTOFOTHERS);
    clientParamMap.put(SP_PREVENTIVESUPPORT, PREVENTIVESUPPORT);
    clientParamMap.put(SP_EXISTINGINITIATIVES, EXISTINGINITIATIVES);
    clientParamMap.put(SP_OPINIONANDWISHES, OPINIONANDWISHES);
    clientParamMap.put(SP_REASONFOROPTINGOUT, REASONFOROPTINGOUT);
    clientParamMap.put(SP_PARENTALOPINIONANDWISHES, PARENTALOPINIONANDWISHES);
    clientParamMap.put(SP_PLANNEDACTIVITIES, PLANNEDACTIVITIES);
    clientParamMap.put(SP_PROBLEMSTATEMENT, PROBLEMSTATEMENT);
    clientParamMap.put(SP_COLLECTIONFAMILYANDNETWORK, COLLECTIONFAMILYANDNETWORK);
    clientParamMap.put(SP_COLLECTIONCHILDDEVELOPMENT, COLLECTIONCHILDDEVELOPMENT);
    clientParamMap.put(SP_COLLECTIONPARENTALSKILLS, COLLECTIONPARENTALSKILLS);
    clientParamMap.put(SP_NETWORKCONTRIBUTION, NETWORKCONTRIBUTION);
    clientParamMap.put(SP_ANALYSIS, ANALYSIS);
    clientParamMap.put(SP_OVERALLASSESSMENT, OVERALLASSESSMENT);
    clientParamMap.put(SP_OVERALLASSESSMENT_SYSTEM, OVERALLASSESSMENT_SYSTEM);
    clientParamMap.put(SP_OVERALLASSESSMENT_VERSION, OVERALLASSESSMENT_VERSION);
    clientParamMap.put(SP_OVERALLASSESSMENT_CODE, OVERALLASSESSMENT_CODE);
    clientParamMap.put(SP_OVERALLASSESSMENT_DISPLAY, OVERALLASSESSMENT_DISPLAY);
    clientParamMap.put(SP_OVERALLASSESSMENT_USERSELECTED, OVERALLASSESSMENT_USERSELECTED);
    clientParamMap.put(SP_PROFESSIONALASSESSMENT, PROFESSIONALASSESSMENT);
    clientParamMap.put(SP_CHILDOPINIONTOWARDSSUPPORT, CHILDOPINIONTOWARDSSUPPORT);
    clientParamMap.put(SP_FAMILYOPINIONTOWARDSSUPPORT, FAMILYOPINIONTOWARDSSUPPORT);
    clientParamMap.put(SP_TARGETGROUP, TARGETGROUP);
    clientParamMap.put(SP_TARGETGROUP_SYSTEM, TARGETGROUP_SYSTEM);
    clientParamMap.put(SP_TARGETGROUP_VERSION, TARGETGROUP_VERSION);
    clientParamMap.put(SP_TARGETGROUP_CODE, TARGETGROUP_CODE);
    clientParamMap.put(SP_TARGETGROUP_DISPLAY, TARGETGROUP_DISPLAY);
    clientParamMap.put(SP_TARGETGROUP_USERSELECTED, TARGETGROUP_USERSELECTED);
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
   * Stays null until the first getClientParamMap call; only initClientParamMap assigns it, and the
   * map is then shared by all instances.
   */
  private static Map<String, IParam> clientParamMap;

  public static synchronized Map<String, IParam> getClientParamMap() {
    // Initialisation is synchronized, so the map is built once and seen only when filled.
    if (clientParamMap == null) initClientParamMap();
    // Returns a new unmodifiable view on each call, so callers can read entries but cannot put or
    // remove them in the shared map.
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(final String searchParam) {
    // Every call enters the synchronized getClientParamMap. An unknown name returns null, because
    // HashMap.get does, so callers must handle a missing parameter.
    return getClientParamMap().get(searchParam);
  }
}
