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
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.ChildAssessment;
import com.privivio.cura.services.api.valuesets.ChildAssessmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This FHIR element represents a child assessment for a citizen.
 */
@ResourceDef(name = ChildAssessmentFHIR.FHIR_NAME, id = ChildAssessmentFHIR.FHIR_ID, profile = ChildAssessmentFHIR.FHIR_PROFILE)
@Description(value = "An assessment based on the child assessment on a citizen.")
public class ChildAssessmentFHIR extends Observation implements CuraFhirResource, PatientAware {

    /**
     * Curas unique profile id.
     */
    public static final String FHIR_ID = "ChildAssessment";
    
    /**
     * Curas unique FHIR name.
     */
    public static final String FHIR_NAME = "Observation";

    /**
     * This is the profile that is used in Cura for the information stored.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ChildAssessment";
    
    /**
     * Contains an analysis of the most important resources and challenges for the child or young person taking into account all the information in the journal and child assessment.
     */
    public static final String EXTURL_ANALYSIS = "http://curafhir.dk/x/ChildAssessment/analysis";
    
    /**
     * Describes that the assessment is completed, with or without consent or during a stay on an institution or during admission.
     */
    public static final String EXTURL_ASSESSMENTCOMPLETED = "http://curafhir.dk/x/ChildAssessment/assessmentCompleted";
    
    /**
     * If set an assessment of other children or young people in the family should be started, else not.
     */
    public static final String EXTURL_ASSESSMENTOFOTHERS = "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers";
    
    /**
     * The case that this child assessment is describing.
     */
    public static final String EXTURL_CASE = "http://curafhir.dk/x/ChildAssessment/case";
    
    /**
     * Describes the child or young persons opinion towards the support.
     */
    public static final String EXTURL_CHILDOPINIONTOWARDSSUPPORT = "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport";
    
    /**
     * Collection of resources and challenges for Barnets udvikling, coming from the ICS themes.
     */
    public static final String EXTURL_COLLECTIONCHILDDEVELOPMENT = "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment";
    
    /**
     * Collection of resources and challenges for Familie og netværk, coming from the ICS themes.
     */
    public static final String EXTURL_COLLECTIONFAMILYANDNETWORK = "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork";
    
    /**
     * Collection of resources and challenges for Forældrekompetencer, coming from the ICS themes.
     */
    public static final String EXTURL_COLLECTIONPARENTALSKILLS = "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills";
    
    /**
     * The date when there is a decision for the child assessment. 
     */
    public static final String EXTURL_DATEOFDECISION = "http://curafhir.dk/x/ChildAssessment/dateOfDecision";
    
    /**
     * The date when the child assessment has ended.
     */
    public static final String EXTURL_DATEOFENDING = "http://curafhir.dk/x/ChildAssessment/dateOfEnding";
    
    /**
     * The date when the municipality is notified with reasoning that a child or young person needs support. Thus there is a reason for starting up the child assessment. 
     */
    public static final String EXTURL_DATEOFREASON = "http://curafhir.dk/x/ChildAssessment/dateOfReason";
    
    /**
     * Describes if the child or young person and family is already granted e.g. compensation for extra costs, lost profit for working or others. 
     */
    public static final String EXTURL_EXISTINGINITIATIVES = "http://curafhir.dk/x/ChildAssessment/existingInitiatives";
    
    /**
     * Describes the opinion of the family towards the support.
     */
    public static final String EXTURL_FAMILYOPINIONTOWARDSSUPPORT = "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport";
    
    /**
     * Describes which relations in the family or around the family that can help contribute to fix the challenges.
     */
    public static final String EXTURL_NETWORKCONTRIBUTION = "http://curafhir.dk/x/ChildAssessment/networkContribution";
    
    /**
     * Describes the child or young persons opinion and wishes and when and how these has been provided.
     */
    public static final String EXTURL_OPINIONANDWISHES = "http://curafhir.dk/x/ChildAssessment/opinionAndWishes";
    
    /**
     * Other near contact persons.
     */
    public static final String EXTURL_OTHERCONTACTS = "http://curafhir.dk/x/ChildAssessment/otherContacts";
    
    /**
     * Contains a collected assessment score showing the child or young persons functioning level based on the analysis.
     */
    public static final String EXTURL_OVERALLASSESSMENT = "http://curafhir.dk/x/ChildAssessment/overallAssessment";
    
    /**
     * Describes the opinion, motivation and wishes of the parents of the child or young person.
     */
    public static final String EXTURL_PARENTALOPINIONANDWISHES = "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes";
    
    /**
     * Describes which activites are part of the assessment and what appointments are made with the child or young person and the family.
     */
    public static final String EXTURL_PLANNEDACTIVITIES = "http://curafhir.dk/x/ChildAssessment/plannedActivities";
    
    /**
     * Describes potential preventive support or concurrent support.
     */
    public static final String EXTURL_PREVENTIVESUPPORT = "http://curafhir.dk/x/ChildAssessment/preventiveSupport";
    
    /**
     * Describes the focus of the child assessment. This should contain the final focus of the assessment, and if the focus has changed during the assessment it should be contained here.
     */
    public static final String EXTURL_PROBLEMSTATEMENT = "http://curafhir.dk/x/ChildAssessment/problemStatement";
    
    /**
     * Describes a reasoned decision for starting up the support. Should also describe ongoing support and what should happen with this.
     */
    public static final String EXTURL_PROFESSIONALASSESSMENT = "http://curafhir.dk/x/ChildAssessment/professionalAssessment";
    
    /**
     * Description of the background for starting the assessment. Could be a request from a parent, professional or adviser that sees a need for an assessment.
     */
    public static final String EXTURL_PROFESSIONALASSESSMENTFROMDECISION = "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision";
    
    /**
     * Describes the reason for the child and young persons choosing to opt out and how the views are provided in a different way.
     */
    public static final String EXTURL_REASONFOROPTINGOUT = "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut";
    
    /**
     * Contains the citizen's target group.
     */
    public static final String EXTURL_TARGETGROUP = "http://curafhir.dk/x/ChildAssessment/targetGroup";
    
    /**
     * Contains information about the last user that marked the child assessment as unfinished.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    
    /**
     * Field name for field 'Analysis'.
     */
    public static final String FIELD_ANALYSIS = "analysis";
    
    /**
     * Field name for field 'AssessmentCompleted'.
     */
    public static final String FIELD_ASSESSMENTCOMPLETED = "assessmentCompleted";
    
    /**
     * Field name for field 'AssessmentOfOthers'.
     */
    public static final String FIELD_ASSESSMENTOFOTHERS = "assessmentOfOthers";
    
    /**
     * Field name for field 'Case'.
     */
    public static final String FIELD_CASE = "case";
    
    /**
     * Field name for field 'ChildOpinionTowardsSupport'.
     */
    public static final String FIELD_CHILDOPINIONTOWARDSSUPPORT = "childOpinionTowardsSupport";
    
    /**
     * Field name for field 'Code'.
     */
    public static final String FIELD_CODE = "code";
    
    /**
     * Field name for field 'CollectionChildDevelopment'.
     */
    public static final String FIELD_COLLECTIONCHILDDEVELOPMENT = "collectionChildDevelopment";
    
    /**
     * Field name for field 'CollectionFamilyAndNetwork'.
     */
    public static final String FIELD_COLLECTIONFAMILYANDNETWORK = "collectionFamilyAndNetwork";
    
    /**
     * Field name for field 'CollectionParentalSkills'.
     */
    public static final String FIELD_COLLECTIONPARENTALSKILLS = "collectionParentalSkills";
    
    /**
     * Field name for field 'DateOfDecision'.
     */
    public static final String FIELD_DATEOFDECISION = "dateOfDecision";
    
    /**
     * Field name for field 'DateOfEnding'.
     */
    public static final String FIELD_DATEOFENDING = "dateOfEnding";
    
    /**
     * Field name for field 'DateOfReason'.
     */
    public static final String FIELD_DATEOFREASON = "dateOfReason";
    
    /**
     * Field name for field 'ExistingInitiatives'.
     */
    public static final String FIELD_EXISTINGINITIATIVES = "existingInitiatives";
    
    /**
     * Field name for field 'FamilyOpinionTowardsSupport'.
     */
    public static final String FIELD_FAMILYOPINIONTOWARDSSUPPORT = "familyOpinionTowardsSupport";
    
    /**
     * Field name for field 'NetworkContribution'.
     */
    public static final String FIELD_NETWORKCONTRIBUTION = "networkContribution";
    
    /**
     * Field name for field 'OpinionAndWishes'.
     */
    public static final String FIELD_OPINIONANDWISHES = "opinionAndWishes";
    
    /**
     * Field name for field 'OtherContacts'.
     */
    public static final String FIELD_OTHERCONTACTS = "otherContacts";
    
    /**
     * Field name for field 'OverallAssessment'.
     */
    public static final String FIELD_OVERALLASSESSMENT = "overallAssessment";
    
    /**
     * Field name for field 'ParentalOpinionAndWishes'.
     */
    public static final String FIELD_PARENTALOPINIONANDWISHES = "parentalOpinionAndWishes";
    
    /**
     * Field name for field 'PlannedActivities'.
     */
    public static final String FIELD_PLANNEDACTIVITIES = "plannedActivities";
    
    /**
     * Field name for field 'PreventiveSupport'.
     */
    public static final String FIELD_PREVENTIVESUPPORT = "preventiveSupport";
    
    /**
     * Field name for field 'ProblemStatement'.
     */
    public static final String FIELD_PROBLEMSTATEMENT = "problemStatement";
    
    /**
     * Field name for field 'ProfessionalAssessment'.
     */
    public static final String FIELD_PROFESSIONALASSESSMENT = "professionalAssessment";
    
    /**
     * Field name for field 'ProfessionalAssessmentFromDecision'.
     */
    public static final String FIELD_PROFESSIONALASSESSMENTFROMDECISION = "professionalAssessmentFromDecision";
    
    /**
     * Field name for field 'ReasonForOptingOut'.
     */
    public static final String FIELD_REASONFOROPTINGOUT = "reasonForOptingOut";
    
    /**
     * Field name for field 'Status'.
     */
    public static final String FIELD_STATUS = "status";
    
    /**
     * Field name for field 'Subject'.
     */
    public static final String FIELD_SUBJECT = "subject";
    
    /**
     * Field name for field 'TargetGroup'.
     */
    public static final String FIELD_TARGETGROUP = "targetGroup";
    
    /**
     * Field name for field 'Unfinished'.
     */
    public static final String FIELD_UNFINISHED = "unfinished";

    @Child(name = ChildAssessmentFHIR.FIELD_ANALYSIS, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Contains an analysis of the most important resources and challenges for the child or young person taking into account all the information in the journal and child assessment")
    @Extension(url = ChildAssessmentFHIR.EXTURL_ANALYSIS, isModifier = false, definedLocally = false)
    protected StringDt ourAnalysis;
    
    @Child(name = ChildAssessmentFHIR.FIELD_ASSESSMENTCOMPLETED, type = {CodingDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes that the assessment is completed, with or without consent or during a stay on an institution or during admission")
    @Extension(url = ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED, isModifier = false, definedLocally = false)
    protected CodingDt ourAssessmentCompleted;
    
    @Child(name = ChildAssessmentFHIR.FIELD_ASSESSMENTOFOTHERS, type = {BooleanDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "If set an assessment of other children or young people in the family should be started, else not")
    @Extension(url = ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS, isModifier = false, definedLocally = false)
    protected BooleanDt ourAssessmentOfOthers;
    
    /**
     * Fields with max = 0 and REPLACE_PARENT take the inherited Observation element out of this
     * profile, so the parser neither reads it nor writes it.
     */
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;
    
    /**
     * The case is required by the profile (min = 1) and points to CuraCaseFHIR, even though it is
     * carried as an extension.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_CASE, type = {CuraCaseFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The case that this child assessment is describing.")
    @Extension(url = ChildAssessmentFHIR.EXTURL_CASE, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourCase;
    
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;
    
    @Child(name = ChildAssessmentFHIR.FIELD_CHILDOPINIONTOWARDSSUPPORT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the child or young persons opinion towards the support")
    @Extension(url = ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT, isModifier = false, definedLocally = false)
    protected StringDt ourChildOpinionTowardsSupport;
    
    /**
     * Replaces Observation.code with one that is bound to ChildAssessmentType. The inherited
     * getCode and setCode throw, so use _getCode and _setCode instead.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_CODE, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "what", value = "Describes which type of child assessment is saved")
    protected BoundCodeableConceptDt<ChildAssessmentType> ourCode;

    @Child(name = ChildAssessmentFHIR.FIELD_COLLECTIONCHILDDEVELOPMENT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Collection of resources and challenges for Barnets udvikling, coming from the ICS themes")
    @Extension(url = ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT, isModifier = false, definedLocally = false)
    protected StringDt ourCollectionChildDevelopment;
    
    @Child(name = ChildAssessmentFHIR.FIELD_COLLECTIONFAMILYANDNETWORK, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Collection of resources and challenges for Familie og netværk, coming from the ICS themes")
    @Extension(url = ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK, isModifier = false, definedLocally = false)
    protected StringDt ourCollectionFamilyAndNetwork;
    
    @Child(name = ChildAssessmentFHIR.FIELD_COLLECTIONPARENTALSKILLS, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Collection of resources and challenges for Forældrekompetencer, coming from the ICS themes")
    @Extension(url = ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS, isModifier = false, definedLocally = false)
    protected StringDt ourCollectionParentalSkills;
    
    @Child(name = "comments", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourComments;
    
    @Child(name = "component", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourComponent;
    
    @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDataAbsentReason;
    
    /**
     * Decision date is required (min = 1) and holds a date and time, while dateOfEnding and
     * dateOfReason hold only a date.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_DATEOFDECISION, type = {DateTimeDt.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The date when there is a decision for the child assessment")
    @Extension(url = ChildAssessmentFHIR.EXTURL_DATEOFDECISION, isModifier = false, definedLocally = false)
    protected DateTimeDt ourDateOfDecision;

    @Child(name = ChildAssessmentFHIR.FIELD_DATEOFENDING, type = {DateDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The date when the child assessment has ended")
    @Extension(url = ChildAssessmentFHIR.EXTURL_DATEOFENDING, isModifier = false, definedLocally = false)
    protected DateDt ourDateOfEnding;
    
    @Child(name = ChildAssessmentFHIR.FIELD_DATEOFREASON, type = {DateDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The date when the municipality is notified with reasoning that a child or young person needs support. Thus there is a reason for starting up the child assessment")
    @Extension(url = ChildAssessmentFHIR.EXTURL_DATEOFREASON, isModifier = false, definedLocally = false)
    protected DateDt ourDateOfReason;
    
    @Child(name = "device", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDevice;
    
    @Child(name = "effective", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEffective;
    
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;
    
    @Child(name = ChildAssessmentFHIR.FIELD_EXISTINGINITIATIVES, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes if the child or young person and family is already granted e.g. compensation for extra costs, lost profit for working or others")
    @Extension(url = ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES, isModifier = false, definedLocally = false)
    protected StringDt ourExistingInitiatives;
    
    @Child(name = ChildAssessmentFHIR.FIELD_FAMILYOPINIONTOWARDSSUPPORT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the opinion of the family towards the support")
    @Extension(url = ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT, isModifier = false, definedLocally = false)
    protected StringDt ourFamilyOpinionTowardsSupport;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    
    @Child(name = "interpretation", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourInterpretation;
    
    @Child(name = "issued", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIssued;
    
    @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMethod;
    
    @Child(name = ChildAssessmentFHIR.FIELD_NETWORKCONTRIBUTION, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes which relations in the family or around the family that can help contribute to fix the challenges")
    @Extension(url = ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION, isModifier = false, definedLocally = false)
    protected StringDt ourNetworkContribution;
    
    @Child(name = ChildAssessmentFHIR.FIELD_OPINIONANDWISHES, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the child or young persons opinion and wishes and when and how these has been provided")
    @Extension(url = ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES, isModifier = false, definedLocally = false)
    protected StringDt ourOpinionAndWishes;
    
    @Child(name = ChildAssessmentFHIR.FIELD_OTHERCONTACTS, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Other near contact persons")
    @Extension(url = ChildAssessmentFHIR.EXTURL_OTHERCONTACTS, isModifier = false, definedLocally = false)
    protected StringDt ourOtherContacts;
    
    @Child(name = ChildAssessmentFHIR.FIELD_OVERALLASSESSMENT, type = {CodingDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Contains a collected assessment score showing the child or young persons functioning level based on the analysis")
    @Extension(url = ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT, isModifier = false, definedLocally = false)
    protected CodingDt ourOverallAssessment;

    @Child(name = ChildAssessmentFHIR.FIELD_PARENTALOPINIONANDWISHES, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the opinion, motivation and wishes of the parents of the child or young person")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES, isModifier = false, definedLocally = false)
    protected StringDt ourParentalOpinionAndWishes;
    
    @Child(name = "performer", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourPerformer;
    
    @Child(name = ChildAssessmentFHIR.FIELD_PLANNEDACTIVITIES, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes which activites are part of the assessment and what appointments are made with the child or young person and the family")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES, isModifier = false, definedLocally = false)
    protected StringDt ourPlannedActivities;

    @Child(name = ChildAssessmentFHIR.FIELD_PREVENTIVESUPPORT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes potential preventive support or concurrent support")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT, isModifier = false, definedLocally = false)
    protected StringDt ourPreventiveSupport;

    @Child(name = ChildAssessmentFHIR.FIELD_PROBLEMSTATEMENT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the focus of the child assessment. This should contain the final focus of the assessment, and if the focus has changed during the assessment it should be contained here")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT, isModifier = false, definedLocally = false)
    protected StringDt ourProblemStatement;
    
    @Child(name = ChildAssessmentFHIR.FIELD_PROFESSIONALASSESSMENT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes a reasoned decision for starting up the support. Should also describe ongoing support and what should happen with this")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT, isModifier = false, definedLocally = false)
    protected StringDt ourProfessionalAssessment;
    
    @Child(name = ChildAssessmentFHIR.FIELD_PROFESSIONALASSESSMENTFROMDECISION, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Description of the background for starting the assessment. Could be a request from a parent, professional or adviser that sees a need for an assessment")
    @Extension(url = ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION, isModifier = false, definedLocally = false)
    protected StringDt ourProfessionalAssessmentFromDecision;
    
    @Child(name = ChildAssessmentFHIR.FIELD_REASONFOROPTINGOUT, type = {StringDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Describes the reason for the child and young persons choosing to opt out and how the views are provided in a different way")
    @Extension(url = ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT, isModifier = false, definedLocally = false)
    protected StringDt ourReasonForOptingOut;
    
    @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReferenceRange;
    
    @Child(name = "related", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourRelated;
    
    @Child(name = "specimen", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSpecimen;

    /**
     * Replaces the inherited status, which stays a required modifier element. Reach it only
     * through _getStatus and _setStatus, because the inherited accessors throw.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_STATUS, type = {CodeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "The status of the child assessment")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;

    /**
     * Replaces Observation.subject with a reference to CuraCitizenFHIR. getPatientReference and
     * the "patient" search both rely on this field.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_SUBJECT, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.focus", value = "The patient which the child assessment is related to")
    protected ResourceReferenceDt ourSubject;
    
    @Child(name = ChildAssessmentFHIR.FIELD_TARGETGROUP, type = {CodingDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Contains the citizen's target group")
    @Extension(url = ChildAssessmentFHIR.EXTURL_TARGETGROUP, isModifier = false, definedLocally = false)
    protected CodingDt ourTargetGroup;
    
    /**
     * The URL of the unfinished extension is not under the ChildAssessment path, so it is shared
     * with other resources.
     */
    @Child(name = ChildAssessmentFHIR.FIELD_UNFINISHED, type = {CuraUnfinishedDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the child assessment as unfinished")
    @Extension(url = ChildAssessmentFHIR.EXTURL_UNFINISHED, isModifier = false, definedLocally = false)
    protected CuraUnfinishedDt ourUnfinished;

    @Child(name = "value", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourValue;

    /**
     * Ctor
     */
    public ChildAssessmentFHIR() {
    }

    @Override
    public boolean isEmpty() {
        // Both this method and getAllPopulatedChildElementsOfType must list every field added by
        // this class. A field that is left out would make a resource holding only that field count
        // as empty and could be left out when it is serialized.
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourCase, ourDateOfReason,
                ourDateOfDecision, ourDateOfEnding, ourOtherContacts, ourProfessionalAssessmentFromDecision,
                ourAssessmentCompleted, ourAssessmentOfOthers, ourPreventiveSupport, ourExistingInitiatives,
                ourOpinionAndWishes, ourReasonForOptingOut, ourParentalOpinionAndWishes, ourPlannedActivities,
                ourProblemStatement, ourCollectionFamilyAndNetwork, ourCollectionChildDevelopment, ourCollectionParentalSkills,
                ourNetworkContribution, ourAnalysis, ourOverallAssessment, ourProfessionalAssessment,
                ourChildOpinionTowardsSupport, ourFamilyOpinionTowardsSupport, ourTargetGroup, ourStatus,
                ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // The fields listed here must match those in isEmpty so that populated children and
        // emptiness give the same answer.
        return ElementUtil.allPopulatedChildElements(theType, 
            ourUnfinished, ourCase, ourDateOfReason, ourDateOfDecision, ourDateOfEnding, ourOtherContacts, 
            ourProfessionalAssessmentFromDecision, ourAssessmentCompleted, ourAssessmentOfOthers, ourPreventiveSupport, 
            ourExistingInitiatives, ourOpinionAndWishes, ourReasonForOptingOut, ourParentalOpinionAndWishes, 
            ourPlannedActivities, ourProblemStatement, ourCollectionFamilyAndNetwork, ourCollectionChildDevelopment, 
            ourCollectionParentalSkills, ourNetworkContribution, ourAnalysis, ourOverallAssessment, 
            ourProfessionalAssessment, ourChildOpinionTowardsSupport, ourFamilyOpinionTowardsSupport, 
            ourTargetGroup, ourStatus, ourCode, ourSubject);
    }

    /**
     * Gets the value of ourUnfinished, which contains information about the last user that marked the child assessment as unfinished.
     *
     * @return ourUnfinished
     */
    public CuraUnfinishedDt _getUnfinished() {
        // The getter creates an empty element when the field is null, so calling it is never
        // null-safe to use as a test of whether the field is set. Use the field itself, as
        // getFieldValuesForSearchParam does; the empty element still counts as empty in isEmpty.
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    /**
     * Sets the value of ourUnfinished, which contains information about the last user that marked the child assessment as unfinished.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        this.ourUnfinished = theValue;
        return this;
    }

    /**
     * Gets the value of ourCase, which contains the case that this child assessment is describing.
     *
     * @return ourCase
     */
    public ResourceReferenceDt _getCase() {
        if (ourCase == null) {
            ourCase = new ResourceReferenceDt();
        }
        return ourCase;
    }

    /**
     * Sets the value of ourCase, which contains the case that this child assessment is describing.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setCase(ResourceReferenceDt theValue) {
        this.ourCase = theValue;
        return this;
    }

    /**
     * Gets the value of ourDateOfReason, which contains the date when the municipality is notified with reasoning that a child or young person needs support. 
     * Thus there is a reason for starting up the child assessment. 
     *
     * @return ourDateOfReason
     */
    public DateDt _getDateOfReason() {
        if (ourDateOfReason == null) {
            ourDateOfReason = new DateDt();
        }
        return ourDateOfReason;
    }

    /**
     * Sets the value of ourDateOfReason, which contains the date when the municipality is notified with reasoning that a child or young person needs support. 
     * Thus there is a reason for starting up the child assessment. 
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setDateOfReason(DateDt theValue) {
        this.ourDateOfReason = theValue;
        return this;
    }

    /**
     * Gets the value of ourDateOfDecision, which contains the date when there is a decision for the child assessment.
     *
     * @return ourDateOfDecision
     */
    public DateTimeDt _getDateOfDecision() {
        if (ourDateOfDecision == null) {
            ourDateOfDecision = new DateTimeDt();
        }
        return ourDateOfDecision;
    }

    /**
     * Sets the value of ourDateOfDecision, which contains the date when there is a decision for the child assessment.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setDateOfDecision(DateTimeDt theValue) {
        this.ourDateOfDecision = theValue;
        return this;
    }

    /**
     * Gets the value of ourDateOfEnding, which contains the date when the child assessment has ended.
     *
     * @return ourDateOfEnding
     */
    public DateDt _getDateOfEnding() {
        if (ourDateOfEnding == null) {
            ourDateOfEnding = new DateDt();
        }
        return ourDateOfEnding;
    }

    /**
     * Sets the value of ourDateOfEnding, which contains the date when the child assessment has ended.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setDateOfEnding(DateDt theValue) {
        this.ourDateOfEnding = theValue;
        return this;
    }

    /**
     * Gets the value of ourOtherContacts, which contains other near contact persons.
     *
     * @return ourOtherContacts
     */
    public StringDt _getOtherContacts() {
        if (ourOtherContacts == null) {
            ourOtherContacts = new StringDt();
        }
        return ourOtherContacts;
    }

    /**
     * Sets the value of ourOtherContacts, which contains other near contact persons.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setOtherContacts(StringDt theValue) {
        this.ourOtherContacts = theValue;
        return this;
    }

    /**
     * Gets the value of ourProfessionalAssessmentFromDecision, which contains description of the background for starting the assessment. 
     * Could be a request from a parent, professional or adviser that sees a need for an assessment.
     *
     * @return ourProfessionalAssessmentFromDecision
     */
    public StringDt _getProfessionalAssessmentFromDecision() {
        if (ourProfessionalAssessmentFromDecision == null) {
            ourProfessionalAssessmentFromDecision = new StringDt();
        }
        return ourProfessionalAssessmentFromDecision;
    }

    /**
     * Sets the value of ourProfessionalAssessmentFromDecision, which contains description of the background for starting the assessment. 
     * Could be a request from a parent, professional or adviser that sees a need for an assessment.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setProfessionalAssessmentFromDecision(StringDt theValue) {
        this.ourProfessionalAssessmentFromDecision = theValue;
        return this;
    }

    /**
     * Gets the value of ourAssessmentCompleted, which describes that the assessment is completed, with or without consent or during a stay on an 
     * institution or during admission.
     *
     * @return ourAssessmentCompleted
     */
    public CodingDt _getAssessmentCompleted() {
        if (ourAssessmentCompleted == null) {
            ourAssessmentCompleted = new CodingDt();
        }
        return ourAssessmentCompleted;
    }

    /**
     * Sets the value of ourAssessmentCompleted, which describes that the assessment is completed, with or without consent or during a stay on an 
     * institution or during admission.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setAssessmentCompleted(CodingDt theValue) {
        this.ourAssessmentCompleted = theValue;
        return this;
    }

    /**
     * Gets the value of ourAssessmentOfOthers, which contains if an assessment of other children or young people in the family should be started.
     *
     * @return ourAssessmentOfOthers
     */
    public BooleanDt _getAssessmentOfOthers() {
        if (ourAssessmentOfOthers == null) {
            ourAssessmentOfOthers = new BooleanDt();
        }
        return ourAssessmentOfOthers;
    }

    /**
     * Sets the value of ourAssessmentOfOthers, which contains if an assessment of other children or young people in the family should be started.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setAssessmentOfOthers(BooleanDt theValue) {
        this.ourAssessmentOfOthers = theValue;
        return this;
    }

    /**
     * Gets the value of ourPreventiveSupport, which contains potential preventive support or concurrent support.
     *
     * @return ourPreventiveSupport
     */
    public StringDt _getPreventiveSupport() {
        if (ourPreventiveSupport == null) {
            ourPreventiveSupport = new StringDt();
        }
        return ourPreventiveSupport;
    }

    /**
     * Sets the value of ourPreventiveSupport, which contains potential preventive support or concurrent support.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setPreventiveSupport(StringDt theValue) {
        this.ourPreventiveSupport = theValue;
        return this;
    }

    /**
     * Gets the value of ourExistingInitiatives, which contains if the child or young person and family is already granted e.g. compensation 
     * for extra costs, lost profit for working or others.
     *
     * @return ourExistingInitiatives
     */
    public StringDt _getExistingInitiatives() {
        if (ourExistingInitiatives == null) {
            ourExistingInitiatives = new StringDt();
        }
        return ourExistingInitiatives;
    }

    /**
     * Sets the value of ourExistingInitiatives, which contains if the child or young person and family is already granted e.g. compensation 
     * for extra costs, lost profit for working or others.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setExistingInitiatives(StringDt theValue) {
        this.ourExistingInitiatives = theValue;
        return this;
    }

    /**
     * Gets the value of ourOpinionAndWishes, which contains the child or young persons opinion and wishes and when and how these has been provided.
     *
     * @return ourOpinionAndWishes
     */
    public StringDt _getOpinionAndWishes() {
        if (ourOpinionAndWishes == null) {
            ourOpinionAndWishes = new StringDt();
        }
        return ourOpinionAndWishes;
    }

    /**
     * Sets the value of ourOpinionAndWishes, which contains the child or young persons opinion and wishes and when and how these has been provided.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setOpinionAndWishes(StringDt theValue) {
        this.ourOpinionAndWishes = theValue;
        return this;
    }

    /**
     * Gets the value of ourReasonForOptingOut, which contains the reason for the child and young persons choosing to opt out and how the views are provided in a different way.
     *
     * @return ourReasonForOptingOut
     */
    public StringDt _getReasonForOptingOut() {
        if (ourReasonForOptingOut == null) {
            ourReasonForOptingOut = new StringDt();
        }
        return ourReasonForOptingOut;
    }

    /**
     * Sets the value of ourReasonForOptingOut, which contains the reason for the child and young persons choosing to opt out and how the views are provided in a different way.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setReasonForOptingOut(StringDt theValue) {
        this.ourReasonForOptingOut = theValue;
        return this;
    }

    /**
     * Gets the value of ourParentalOpinionAndWishes, which contains the opinion, motivation and wishes of the parents of the child or young person.
     *
     * @return ourParentalOpinionAndWishes
     */
    public StringDt _getParentalOpinionAndWishes() {
        if (ourParentalOpinionAndWishes == null) {
            ourParentalOpinionAndWishes = new StringDt();
        }
        return ourParentalOpinionAndWishes;
    }

    /**
     * Sets the value of ourParentalOpinionAndWishes, which contains the opinion, motivation and wishes of the parents of the child or young person.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setParentalOpinionAndWishes(StringDt theValue) {
        this.ourParentalOpinionAndWishes = theValue;
        return this;
    }

    /**
     * Gets the value of ourPlannedActivities, which contains which activites are part of the assessment and what appointments are made with the child or young person and the family.
     *
     * @return ourPlannedActivities
     */
    public StringDt _getPlannedActivities() {
        if (ourPlannedActivities == null) {
            ourPlannedActivities = new StringDt();
        }
        return ourPlannedActivities;
    }

    /**
     * Sets the value of ourPlannedActivities, which contains which activites are part of the assessment and what appointments are made with the child or young person and the family.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setPlannedActivities(StringDt theValue) {
        this.ourPlannedActivities = theValue;
        return this;
    }

    /**
     * Gets the value of ourProblemStatement, which contains the focus of the child assessment. This should contain the final focus of the assessment, and if the focus has changed during the assessment it should be contained here.
     *
     * @return ourProblemStatement
     */
    public StringDt _getProblemStatement() {
        if (ourProblemStatement == null) {
            ourProblemStatement = new StringDt();
        }
        return ourProblemStatement;
    }

    /**
     * Sets the value of ourProblemStatement, which contains the focus of the child assessment. This should contain the final focus of the assessment, and if the focus has changed during the assessment it should be contained here.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setProblemStatement(StringDt theValue) {
        this.ourProblemStatement = theValue;
        return this;
    }

    /**
     * Gets the value of ourCollectionFamilyAndNetwork, which contains collection of resources and challenges for Familie og netværk, coming from the ICS themes.
     *
     * @return ourCollectionFamilyAndNetwork
     */
    public StringDt _getCollectionFamilyAndNetwork() {
        if (ourCollectionFamilyAndNetwork == null) {
            ourCollectionFamilyAndNetwork = new StringDt();
        }
        return ourCollectionFamilyAndNetwork;
    }

    /**
     * Sets the value of ourCollectionFamilyAndNetwork, which contains collection of resources and challenges for Familie og netværk, coming from the ICS themes.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setCollectionFamilyAndNetwork(StringDt theValue) {
        this.ourCollectionFamilyAndNetwork = theValue;
        return this;
    }

    /**
     * Gets the value of ourCollectionChildDevelopment, which contains collection of resources and challenges for Barnets udvikling, coming from the ICS themes.
     *
     * @return ourCollectionChildDevelopment
     */
    public StringDt _getCollectionChildDevelopment() {
        if (ourCollectionChildDevelopment == null) {
            ourCollectionChildDevelopment = new StringDt();
        }
        return ourCollectionChildDevelopment;
    }

    /**
     * Sets the value of ourCollectionChildDevelopment, which contains collection of resources and challenges for Barnets udvikling, coming from the ICS themes.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setCollectionChildDevelopment(StringDt theValue) {
        this.ourCollectionChildDevelopment = theValue;
        return this;
    }

    /**
     * Gets the value of ourCollectionParentalSkills, which contains collection of resources and challenges for Forældrekompetencer, coming from the ICS themes.
     *
     * @return ourCollectionParentalSkills
     */
    public StringDt _getCollectionParentalSkills() {
        if (ourCollectionParentalSkills == null) {
            ourCollectionParentalSkills = new StringDt();
        }
        return ourCollectionParentalSkills;
    }

    /**
     * Sets the value of ourCollectionParentalSkills, which contains collection of resources and challenges for Forældrekompetencer, coming from the ICS themes.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setCollectionParentalSkills(StringDt theValue) {
        this.ourCollectionParentalSkills = theValue;
        return this;
    }

    /**
     * Gets the value of ourNetworkContribution, which contains which relations in the family or around the family that can help contribute to fix the challenges.
     *
     * @return ourNetworkContribution
     */
    public StringDt _getNetworkContribution() {
        if (ourNetworkContribution == null) {
            ourNetworkContribution = new StringDt();
        }
        return ourNetworkContribution;
    }

    /**
     * Sets the value of ourNetworkContribution, which contains which relations in the family or around the family that can help contribute to fix the challenges.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setNetworkContribution(StringDt theValue) {
        this.ourNetworkContribution = theValue;
        return this;
    }

    /**
     * Gets the value of ourAnalysis, which contains an analysis of the most important resources and challenges for the child or young person taking into account all the information in the journal and child assessment.
     *
     * @return ourAnalysis
     */
    public StringDt _getAnalysis() {
        if (ourAnalysis == null) {
            ourAnalysis = new StringDt();
        }
        return ourAnalysis;
    }

    /**
     * Sets the value of ourAnalysis, which contains an analysis of the most important resources and challenges for the child or young person taking into account all the information in the journal and child assessment.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setAnalysis(StringDt theValue) {
        this.ourAnalysis = theValue;
        return this;
    }

    /**
     * Gets the value of ourOverallAssessment, which contains a collected assessment score showing the child or young persons functioning level based on the analysis.
     *
     * @return ourOverallAssessment
     */
    public CodingDt _getOverallAssessment() {
        if (ourOverallAssessment == null) {
            ourOverallAssessment = new CodingDt();
        }
        return ourOverallAssessment;
    }

    /**
     * Sets the value of ourOverallAssessment, which contains a collected assessment score showing the child or young persons functioning level based on the analysis.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setOverallAssessment(CodingDt theValue) {
        this.ourOverallAssessment = theValue;
        return this;
    }

    /**
     * Gets the value of ourProfessionalAssessment, which contains a reasoned decision for starting up the support. Should also describe ongoing support and what should happen with this.
     *
     * @return ourProfessionalAssessment
     */
    public StringDt _getProfessionalAssessment() {
        if (ourProfessionalAssessment == null) {
            ourProfessionalAssessment = new StringDt();
        }
        return ourProfessionalAssessment;
    }

    /**
     * Sets the value of ourProfessionalAssessment, which contains a reasoned decision for starting up the support. Should also describe ongoing support and what should happen with this.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setProfessionalAssessment(StringDt theValue) {
        this.ourProfessionalAssessment = theValue;
        return this;
    }

    /**
     * Gets the value of ourChildOpinionTowardsSupport, which contains what the childs opinion towards the support.
     *
     * @return ourChildOpinionTowardsSupport
     */
    public StringDt _getChildOpinionTowardsSupport() {
        if (ourChildOpinionTowardsSupport == null) {
            ourChildOpinionTowardsSupport = new StringDt();
        }
        return ourChildOpinionTowardsSupport;
    }

    /**
     * Sets the value of ourChildOpinionTowardsSupport, which contains what the childs opinion towards the support.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setChildOpinionTowardsSupport(StringDt theValue) {
        this.ourChildOpinionTowardsSupport = theValue;
        return this;
    }

    /**
     * Gets the value of ourFamilyOpinionTowardsSupport, which contains what the family opinion towards the support.
     *
     * @return ourFamilyOpinionTowardsSupport
     */
    public StringDt _getFamilyOpinionTowardsSupport() {
        if (ourFamilyOpinionTowardsSupport == null) {
            ourFamilyOpinionTowardsSupport = new StringDt();
        }
        return ourFamilyOpinionTowardsSupport;
    }

    /**
     * Sets the value of ourFamilyOpinionTowardsSupport, which contains what the family opinion towards the support.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setFamilyOpinionTowardsSupport(StringDt theValue) {
        this.ourFamilyOpinionTowardsSupport = theValue;
        return this;
    }

    /**
     * Gets the value of ourTargetGroup, which contains the citizen's target group.
     *
     * @return ourTargetGroup
     */
    public CodingDt _getTargetGroup() {
        if (ourTargetGroup == null) {
            ourTargetGroup = new CodingDt();
        }
        return ourTargetGroup;
    }

    /**
     * Sets the value of ourTargetGroup, which contains the citizen's target group.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setTargetGroup(CodingDt theValue) {
        this.ourTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value of ourStatus, which contains the status of the child assessment.
     *
     * @return ourStatus
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        // A status created here has no value yet, but it is bound to the observation status value
        // set, so a value set later is checked against that set.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the value of ourStatus, which contains the status of the child assessment.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setStatus(BoundCodeDt<ObservationStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * Gets the value of ourCode, which contains what type of child assessment that is used.
     *
     * @return ourCode
     */
    public BoundCodeableConceptDt<ChildAssessmentType> _getCode() {
        // A code created here is bound to ChildAssessmentType, which keeps the type of assessment
        // inside its own value set.
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<ChildAssessmentType>(ChildAssessmentType.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Sets the value of ourCode, which contains what type of child assessment that is used.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setCode(BoundCodeableConceptDt<ChildAssessmentType> theValue) {
        this.ourCode = theValue;
        return this;
    }

    /**
     * Gets the value of ourSubject, which contains the patient which the child assessment is related to.
     *
     * @return ourSubject
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value of ourSubject, which contains the patient which the child assessment is related to.
     *
     * @param theValue
     * @return this
     */
    public ChildAssessmentFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    /**
     * Fills this resource from a generic map form. The id and contained resources are set first,
     * then each extension URL is checked for at most one value before it is read. Fields that are
     * missing in the map are set from null and are not kept from earlier state.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id is set before the fields are read, because equals and hashCode depend only on it.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before the reference fields such as case and subject are
        // built from the map.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is read as a MultiValuedMap keyed by extension URL. When it is
        // missing, every extension field below is set from null.
        boolean hasChild = valueMap.get("extension") != null;

        // Set Unfinished
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_UNFINISHED) : null),
                ChildAssessmentFHIR.EXTURL_UNFINISHED, 1);
        // Only the first value under the URL is used; validateMaxSizeOfList above is there to
        // reject a second value, so the entries after the first are never silently dropped.
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_UNFINISHED) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_UNFINISHED)).iterator().next() : null), 
            CuraUnfinishedDt.class, this);

        // Set Case
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_CASE) : null),
                ChildAssessmentFHIR.EXTURL_CASE, 1);
        ourCase = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_CASE) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_CASE)).iterator().next() : null), 
            ResourceReferenceDt.class, this);

        // Set Date of reason
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFREASON) : null),
                ChildAssessmentFHIR.EXTURL_DATEOFREASON, 1);
        ourDateOfReason = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_DATEOFREASON) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFREASON)).iterator().next() : null), 
            DateDt.class, this);

        // Set Date of decision
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFDECISION) : null),
                ChildAssessmentFHIR.EXTURL_DATEOFDECISION, 1);
        ourDateOfDecision = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_DATEOFDECISION) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFDECISION)).iterator().next() : null), 
            DateTimeDt.class, this);

        // Set Date of ending
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFENDING) : null),
                ChildAssessmentFHIR.EXTURL_DATEOFENDING, 1);
        ourDateOfEnding = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_DATEOFENDING) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_DATEOFENDING)).iterator().next() : null), 
            DateDt.class, this);

        // Set Other contacts
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OTHERCONTACTS) : null),
                ChildAssessmentFHIR.EXTURL_OTHERCONTACTS, 1);
        ourOtherContacts = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_OTHERCONTACTS) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OTHERCONTACTS)).iterator().next() : null), 
            StringDt.class, this);

        // Set Professional assessment from decision
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION) : null),
                ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION, 1);
        ourProfessionalAssessmentFromDecision = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION)).iterator().next() : null), 
            StringDt.class, this);

        // Set Assessment completed
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED) : null),
                ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED, 1);
        ourAssessmentCompleted = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED)).iterator().next() : null), 
            CodingDt.class, this);

        // Set Assessment of others
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS) : null),
                ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS, 1);
        ourAssessmentOfOthers = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS)).iterator().next() : null), 
            BooleanDt.class, this);

        // Set Preventive support
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT) : null),
                ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT, 1);
        ourPreventiveSupport = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Existing initiatives
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES) : null),
                ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES, 1);
        ourExistingInitiatives = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES)).iterator().next() : null), 
            StringDt.class, this);

        // Set Opinion and wishes
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES) : null),
                ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES, 1);
        ourOpinionAndWishes = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES)).iterator().next() : null), 
            StringDt.class, this);

        // Set Reason for opting out
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT) : null),
                ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT, 1);
        ourReasonForOptingOut = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Parental opinion and wishes
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES) : null),
                ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES, 1);
        ourParentalOpinionAndWishes = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES)).iterator().next() : null), 
            StringDt.class, this);

        // Set Planned activities
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES) : null),
                ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES, 1);
        ourPlannedActivities = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES)).iterator().next() : null), 
            StringDt.class, this);

        // Set Problem statement
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT) : null),
                ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT, 1);
        ourProblemStatement = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Collection family and network
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK) : null),
                ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK, 1);
        ourCollectionFamilyAndNetwork = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK)).iterator().next() : null), 
            StringDt.class, this);

        // Set Collection child development
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT) : null),
                ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT, 1);
        ourCollectionChildDevelopment = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Collection parental skills
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS) : null),
                ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS, 1);
        ourCollectionParentalSkills = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS)).iterator().next() : null), 
            StringDt.class, this);

        // Set Network contributions
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION) : null),
                ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION, 1);
        ourNetworkContribution = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION)).iterator().next() : null), 
            StringDt.class, this);

        // Set Analysis
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ANALYSIS) : null),
                ChildAssessmentFHIR.EXTURL_ANALYSIS, 1);
        ourAnalysis = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_ANALYSIS) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_ANALYSIS)).iterator().next() : null), 
            StringDt.class, this);

        // Set Overall assessment
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT) : null),
                ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT, 1);
        ourOverallAssessment = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT)).iterator().next() : null), 
            CodingDt.class, this);

        // Set Professional assessment
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT) : null),
                ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT, 1);
        ourProfessionalAssessment = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Child opinion towards support
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT) : null),
                ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT, 1);
        ourChildOpinionTowardsSupport = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Family opinion towards support
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT) : null),
                ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT, 1);
        ourFamilyOpinionTowardsSupport = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT)).iterator().next() : null), 
            StringDt.class, this);

        // Set Target group
        ValueFromObjectUtil.validateMaxSizeOfList(
                (hasChild ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_TARGETGROUP) : null),
                ChildAssessmentFHIR.EXTURL_TARGETGROUP, 1);
        ourTargetGroup = ValueFromObjectUtil.getValueFromObject(valueMap, 
            (hasChild && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(ChildAssessmentFHIR.EXTURL_TARGETGROUP) ? 
                ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(ChildAssessmentFHIR.EXTURL_TARGETGROUP)).iterator().next() : null), 
            CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status may come as a single value or as a list; after the size check only the first item
        // is read, and it is bound to the observation status value set.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), ObservationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // Code is read in the same way as status, but it is bound to the ChildAssessmentType value
        // set instead of the generic Observation codes.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get("code") instanceof List ? ((List) valueMap.get("code")).get(0) : valueMap.get("code"), ChildAssessmentType.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        // Subject is a direct resource field, not an extension, so it is read from the "subject"
        // entry and not from the extension map.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("subject") instanceof List ? ((List) valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);

        // Must stay in step with the URLs read above: any extension URL that is not in this list
        // goes to handleUnknownExtensions, so a field added without its URL here would be treated
        // as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(ChildAssessmentFHIR.EXTURL_UNFINISHED,
                        ChildAssessmentFHIR.EXTURL_CASE,
                        ChildAssessmentFHIR.EXTURL_DATEOFREASON,
                        ChildAssessmentFHIR.EXTURL_DATEOFDECISION,
                        ChildAssessmentFHIR.EXTURL_DATEOFENDING,
                        ChildAssessmentFHIR.EXTURL_OTHERCONTACTS,
                        ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENTFROMDECISION,
                        ChildAssessmentFHIR.EXTURL_ASSESSMENTCOMPLETED,
                        ChildAssessmentFHIR.EXTURL_ASSESSMENTOFOTHERS,
                        ChildAssessmentFHIR.EXTURL_PREVENTIVESUPPORT,
                        ChildAssessmentFHIR.EXTURL_EXISTINGINITIATIVES,
                        ChildAssessmentFHIR.EXTURL_OPINIONANDWISHES,
                        ChildAssessmentFHIR.EXTURL_REASONFOROPTINGOUT,
                        ChildAssessmentFHIR.EXTURL_PARENTALOPINIONANDWISHES,
                        ChildAssessmentFHIR.EXTURL_PLANNEDACTIVITIES,
                        ChildAssessmentFHIR.EXTURL_PROBLEMSTATEMENT,
                        ChildAssessmentFHIR.EXTURL_COLLECTIONFAMILYANDNETWORK,
                        ChildAssessmentFHIR.EXTURL_COLLECTIONCHILDDEVELOPMENT,
                        ChildAssessmentFHIR.EXTURL_COLLECTIONPARENTALSKILLS,
                        ChildAssessmentFHIR.EXTURL_NETWORKCONTRIBUTION,
                        ChildAssessmentFHIR.EXTURL_ANALYSIS,
                        ChildAssessmentFHIR.EXTURL_OVERALLASSESSMENT,
                        ChildAssessmentFHIR.EXTURL_PROFESSIONALASSESSMENT,
                        ChildAssessmentFHIR.EXTURL_CHILDOPINIONTOWARDSSUPPORT,
                        ChildAssessmentFHIR.EXTURL_FAMILYOPINIONTOWARDSSUPPORT,
                        ChildAssessmentFHIR.EXTURL_TARGETGROUP), valueMap);
    }
    
    @Override
    public IdDt getPatientReference() {
        // This goes through _getSubject, so reading the patient reference on a resource with no
        // subject creates an empty subject as a side effect.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Sets only the reference of the subject. Any other content already in ourSubject is kept.
        this._getSubject().setReference(id);
    }

    /**
     * Returns the string values that a search parameter is matched against. An unknown name, or a
     * field that is not set, gives an empty list and never null.
     */
    public List<String> getFieldValuesForSearchParam(String searchField) {
        List<String> ret = new ArrayList<String>();

        switch (searchField) {
            case "analysis":
                if (this.ourAnalysis != null) {
                    ret.add(this.ourAnalysis.toString());
                }
                break;
            case "assessmentCompleted":
                if (this.ourAssessmentCompleted != null) {
                    String system = this.ourAssessmentCompleted.getSystem();
                    ret.add(system + "|" + this.ourAssessmentCompleted.getCode());
                    // When the coding has no system, the entry above reads "null|CODE", so "|CODE"
                    // is added as well so that a search for a code with an empty system still
                    // matches.
                    if (system == null) {
                        ret.add("|" + this.ourAssessmentCompleted.getCode());
                    }
                }
                break;
            case "assessmentOfOthers":
                if (this.ourAssessmentOfOthers != null) {
                    ret.add(this.ourAssessmentOfOthers.getValueAsString());
                }
                break;
            case "case":
                if (this.ourCase != null) {
                    // Assumes that a case which is present holds a reference, because
                    // getReference() is dereferenced directly; an empty reference value is removed
                    // by the cleanup at the end.
                    ret.add(this.ourCase.getReference().getValue());
                }
                break;
            case "childOpinionTowardsSupport":
                if (this.ourChildOpinionTowardsSupport != null) {
                    ret.add(this.ourChildOpinionTowardsSupport.toString());
                }
                break;
            case "code":
                if (this.ourCode != null) {
                    for (CodingDt next : this.ourCode.getCoding()) {
                        String system = next.getSystem();
                        ret.add(system + "|" + next.getCode());
                        // Each coding in the code adds "system|code"; a coding without a system
                        // also adds "|code". For example, two codings where only the second has a
                        // system give three entries.
                        if (system == null) {
                            ret.add("|" + next.getCode());
                        }
                    }
                }
                break;
            case "collectionChildDevelopment":
                if (this.ourCollectionChildDevelopment != null) {
                    ret.add(this.ourCollectionChildDevelopment.toString());
                }
                break;
            case "collectionFamilyAndNetwork":
                if (this.ourCollectionFamilyAndNetwork != null) {
                    ret.add(this.ourCollectionFamilyAndNetwork.toString());
                }
                break;
            case "collectionParentalSkills":
                if (this.ourCollectionParentalSkills != null) {
                    ret.add(this.ourCollectionParentalSkills.toString());
                }
                break;
            case "dateOfDecision":
                if (this.ourDateOfDecision != null) {
                    ret.add(this.ourDateOfDecision.getValueAsString());
                }
                break;
            case "dateOfEnding":
                if (this.ourDateOfEnding != null) {
                    ret.add(this.ourDateOfEnding.getValueAsString());
                }
                break;
            case "dateOfReason":
                if (this.ourDateOfReason != null) {
                    ret.add(this.ourDateOfReason.getValueAsString());
                }
                break;
            case "existingInitiatives":
                if (this.ourExistingInitiatives != null) {
                    ret.add(this.ourExistingInitiatives.toString());
                }
                break;
            case "familyOpinionTowardsSupport":
                if (this.ourFamilyOpinionTowardsSupport != null) {
                    ret.add(this.ourFamilyOpinionTowardsSupport.toString());
                }
                break;
            case "networkContribution":
                if (this.ourNetworkContribution != null) {
                    ret.add(this.ourNetworkContribution.toString());
                }
                break;
            case "otherContacts":
                if (this.ourOtherContacts != null) {
                    ret.add(this.ourOtherContacts.toString());
                }
                break;
            // "patient" and "subject" give the same value, so a search by either name matches the
            // citizen in ourSubject.
            case "patient":
            case "subject":
                if (this.ourSubject != null) {
                    ret.add(this.ourSubject.getReference().getValue());
                }
                break;
            case "preventiveSupport":
                if (this.ourPreventiveSupport != null) {
                    ret.add(this.ourPreventiveSupport.toString());
                }
                break;
            case "parentalOpinionAndWishes":
                if (this.ourParentalOpinionAndWishes != null) {
                    ret.add(this.ourParentalOpinionAndWishes.toString());
                }
                break;
            case "plannedActivities":
                if (this.ourPlannedActivities != null) {
                    ret.add(this.ourPlannedActivities.toString());
                }
                break;
            case "problemStatement":
                if (this.ourProblemStatement != null) {
                    ret.add(this.ourProblemStatement.toString());
                }
                break;
            case "professionalAssessment":
                if (this.ourProfessionalAssessment != null) {
                    ret.add(this.ourProfessionalAssessment.toString());
                }
                break;
            case "professionalAssessmentFromDecision":
                if (this.ourProfessionalAssessmentFromDecision != null) {
                    ret.add(this.ourProfessionalAssessmentFromDecision.toString());
                }
                break;
            case "overallAssessment":
                if (this.ourOverallAssessment != null) {
                    String system = this.ourOverallAssessment.getSystem();
                    ret.add(system + "|" + this.ourOverallAssessment.getCode());
                    // Same rule as for assessmentCompleted: with no system, both "null|CODE" and
                    // "|CODE" are added, and only the "|CODE" form is useful for matching.
                    if (system == null) {
                        ret.add("|" + this.ourOverallAssessment.getCode());
                    }
                }
                break;
            case "reasonForOptingOut":
                if (this.ourReasonForOptingOut != null) {
                    ret.add(this.ourReasonForOptingOut.toString());
                }
                break;
            case "status":
                if (this.ourStatus != null) {
                    ret.add(this.ourStatus.getValue());
                }
                break;
            case "opinionAndWishes":
                if (this.ourOpinionAndWishes != null) {
                    ret.add(this.ourOpinionAndWishes.toString());
                }
                break;
            case FIELD_TARGETGROUP:
                if (this.ourTargetGroup != null) {
                    String system = this.ourTargetGroup.getSystem();
                    ret.add(system + "|" + this.ourTargetGroup.getCode());
                    // Same rule as for the other codings: a target group without a system also
                    // adds "|CODE" so that a search with an empty system finds it.
                    if (system == null) {
                        ret.add("|" + this.ourTargetGroup.getCode());
                    }
                }
                break;
            case "_id":
                // An empty id adds nothing, so "_id" gives an empty list for a resource that is
                // not yet saved.
                if (!getId().isEmpty()) {
                    ret.add(getId().getValue());
                }
                break;
            case "unfinished.date":
            case "unfinished.practitioner":
                // Strip the "unfinished." prefix before delegating
                if (this.ourUnfinished != null) {
                    // The prefix is FIELD_UNFINISHED plus one dot, so "unfinished.date" is passed
                    // on as "date" and "unfinished.practitioner" as "practitioner". Any other
                    // search name with this prefix falls through to default and gives an empty
                    // list.
                    ret.addAll(this.ourUnfinished.getFieldValuesForSearchParam(searchField.substring(FIELD_UNFINISHED.length() + 1)));
                }
                break;
            default:
                break;
        }

        // Drops empty results so callers never see them: a missing system becomes the text
        // "null|CODE" and is kept, but a StringDt with no value gives "null" or an empty string
        // and is removed, so a field that is set but blank matches nothing.
        ret.removeAll(Arrays.asList(null, "null", ""));

        return ret;
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public IDatatype getEffective() {
        // Every inherited accessor for an element taken out of this profile throws, so any code
        // that treats this class as a plain Observation fails fast instead of reading fields that
        // are never filled.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Throws even though code is part of the profile; the bound value is reached only through
        // _getCode.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public CodeableConceptDt getMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     * @deprecated Replaced by {@link #_getSubject() } field.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        // Throws even though subject is part of the profile; the reference is reached only through
        // _getSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theComponent
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation addComponent(Observation.Component theComponent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theIdentifier
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation addReferenceRange(Observation.ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation addRelated(Observation.Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setComments(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setComments(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setComponent(List<Observation.Component> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setDataAbsentReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setDevice(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setEffective(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setInterpretation(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setIssued(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @param thePrecision
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setIssued(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setMethod(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setPerformer(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setReferenceRange(List<Observation.ReferenceRange> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setRelated(List<Observation.Related> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setSpecimen(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setStatus(ObservationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     * @deprecated Replaced by {@link #_setSubject(ResourceReferenceDt) } field.
     */
    @Deprecated
    @Override
    public Observation setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @param theValue
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation setValue(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Observation.Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public List<Observation.Component> getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public List<ResourceReferenceDt> getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public List<Observation.ReferenceRange> getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removed method
     *
     * @return nothing
     */
    @Deprecated
    @Override
    public List<Observation.Related> getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public ChildAssessment wrap() {
        // Returns a new wrapper around this same instance on each call.
        return new ChildAssessment(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A resource without an id is never equal to another instance, only to itself, so two
        // unsaved resources with the same content are still different.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        ChildAssessmentFHIR that = (ChildAssessmentFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which agrees with equals. Setting the id later changes the hash, so
        // a resource must not be placed in a hash-based collection before its id is set.
        return Objects.hashCode(getId());
    }
}
