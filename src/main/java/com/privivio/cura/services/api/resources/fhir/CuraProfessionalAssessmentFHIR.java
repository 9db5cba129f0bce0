/*
 * Models a professional assessment as a HAPI FHIR DSTU2 Observation subclass whose own data is
 * carried in profile extensions, while status, code and subject are redeclared with REPLACE_PARENT
 * so they use this class's fields and value-set bindings. Many other inherited Observation
 * elements are taken out of the model with max = 0 child declarations, and the inherited accessors
 * for them and for status, code and subject are overridden to throw UnsupportedOperationException,
 * so callers must use the underscore-prefixed accessors. Those getters attach an empty element on
 * first call and return the live instance. setValuesFromMap fills the id, contained resources and
 * each of the 20 own fields from a parsed map whose extensions sit in a MultiValuedMap keyed by
 * URL, and getFieldValuesForSearchParam turns fields back into strings for search matching.
 * Equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraProfessionalAssessment;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is Observation while the profile and id set this definition apart; the
 * implemented interfaces are what setValuesFromMap, getPatientReference, setPatientReference and
 * wrap override alongside the Observation methods.
 */
@Description(value = "A professional assessment based on the VUM assessment on a citizen.")
@ResourceDef(name = CuraProfessionalAssessmentFHIR.FHIR_NAME, profile = CuraProfessionalAssessmentFHIR.FHIR_PROFILE, id = CuraProfessionalAssessmentFHIR.FHIR_ID)
public class CuraProfessionalAssessmentFHIR extends Observation implements CuraFhirResource, PatientAware {

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProfessionalAssessment";
    /**
     * Kept as the base type name so the resource is typed as an Observation; only the profile and
     * FHIR_ID distinguish it from a plain Observation.
     */
    public static final String FHIR_NAME = "Observation";
    /**
     * The same text appears as a path segment in the per-field extension URLs below, but there it
     * is written out literally rather than taken from this constant, so changing FHIR_ID does not
     * change those URLs.
     */
    public static final String FHIR_ID = "CuraProfessionalAssessment";

    public static final String FIELD_ACTIVITIESINCIVILSOCIETY = "activitiesInCivilSociety";
    public static final String FIELD_ACTIVITIESINCIVILSOCIETYDESCRIPTION = "activitiesInCivilSocietyDescription";
    public static final String FIELD_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES = "assessmentOfCitizensSupportNeedsAndActivities";
    /**
     * Serves as the child name, the last segment of EXTURL_CASE and, as the literal case, a search
     * parameter name.
     */
    public static final String FIELD_CASE = "case";
    public static final String FIELD_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
    public static final String FIELD_CITIZENSOTHERTARGETGROUPS = "citizensOtherTargetGroups";
    public static final String FIELD_CITIZENSPERSPECTIVEONACTIVITY = "citizensPerspectiveOnActivity";
    public static final String FIELD_CITIZENSRESOURCESINRELATIONTOACTIVITY = "citizensResourcesInRelationToActivity";
    public static final String FIELD_CITIZENSTARGETGROUP = "citizensTargetGroup";
    /**
     * code, status and subject name core Observation elements; they get no extension URL below and
     * setValuesFromMap reads them from top-level keys of the map rather than from the extension
     * map.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_EVALUATIONDATE = "evaluationDate";
    public static final String FIELD_PARTIALANALYSISACTIVITIESPARTICIPATION = "partialAnalysisActivitiesParticipation";
    public static final String FIELD_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES = "partialAnalysisBodyFunctionsStructures";
    public static final String FIELD_PARTIALANALYSISENVIRONMENTALFACTORS = "partialAnalysisEnvironmentalFactors";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REASONFORDECISION = "reasonForDecision";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Searched not under this name but through the two sub-names unfinished.practitioner and
     * unfinished.date, whose suffix is passed on to CuraUnfinishedDt.
     */
    public static final String FIELD_UNFINISHED = "unfinished";

    /**
     * Each URL is the shared extension base followed by the field name, and setValuesFromMap uses
     * these exact strings as keys into the extension MultiValuedMap, so a change here changes
     * which incoming extension the field is read from.
     */
    public static final String EXTURL_ACTIVITIESINCIVILSOCIETY = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_ACTIVITIESINCIVILSOCIETY;
    public static final String EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_ACTIVITIESINCIVILSOCIETYDESCRIPTION;
    public static final String EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES;
    public static final String EXTURL_CASE = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CASE;
    public static final String EXTURL_CITIZENSCURRENTSUPPORTNEEDS = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CITIZENSCURRENTSUPPORTNEEDS;
    public static final String EXTURL_CITIZENSOTHERTARGETGROUPS = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CITIZENSOTHERTARGETGROUPS;
    public static final String EXTURL_CITIZENSPERSPECTIVEONACTIVITY = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CITIZENSPERSPECTIVEONACTIVITY;
    public static final String EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CITIZENSRESOURCESINRELATIONTOACTIVITY;
    public static final String EXTURL_CITIZENSTARGETGROUP = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_CITIZENSTARGETGROUP;
    /**
     * The description extension; note that FIELD_DESCRIPTION is also the search name that returns
     * this text.
     */
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_DESCRIPTION;
    public static final String EXTURL_EVALUATIONDATE = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_EVALUATIONDATE;
    public static final String EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_PARTIALANALYSISACTIVITIESPARTICIPATION;
    public static final String EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES;
    public static final String EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_PARTIALANALYSISENVIRONMENTALFACTORS;
    /**
     * Built like the others: extension base plus reason.
     */
    public static final String EXTURL_REASON = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_REASON;
    public static final String EXTURL_REASONFORDECISION = "http://curafhir.dk/x/CuraProfessionalAssessment/" + FIELD_REASONFORDECISION;
    /**
     * Breaks the base-plus-field-name pattern: it lacks the CuraProfessionalAssessment segment, so
     * it is looked up by this exact string and must not be rebuilt from FIELD_UNFINISHED.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    /**
     * Optional, at most one; holds a CuraUnfinishedDt whose own search values are reached through
     * getFieldValuesForSearchParam with the unfinished. prefix.
     */
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the professional assessment as unfinished")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_UNFINISHED, type = {CuraUnfinishedDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    @Description(shortDefinition = "", value = "The case that this professional assessment is describing.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CASE, type = {CuraCaseFHIR.class}, min = 1, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CASE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCase;

    /**
     * Declared required like case; its search value is the dateTime text returned by
     * getValueAsString.
     */
    @Description(shortDefinition = "", value = "The time at which all considered data regarding this decision was valid.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_EVALUATIONDATE, type = {DateTimeDt.class}, min = 1, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourEvaluationDate;

    /**
     * This and the following StringDt fields are optional single values, each read in
     * setValuesFromMap from exactly one extension URL and searched by their toString text.
     */
    @Description(shortDefinition = "", value = "Human-readable description of this of this Professional Assessment.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_DESCRIPTION, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;

    /**
     * Free-text partial analysis, stored under EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES.
     */
    @Description(shortDefinition = "", value = "Partial analysis for Body functions and structures.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES, definedLocally = false, isModifier = false)
    protected StringDt ourPartialAnalysisBodyFunctionsStructures;

    /**
     * Free-text partial analysis, stored under EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS.
     */
    @Description(shortDefinition = "", value = "Partial analysis for Environmental factors.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_PARTIALANALYSISENVIRONMENTALFACTORS, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS, definedLocally = false, isModifier = false)
    protected StringDt ourPartialAnalysisEnvironmentalFactors;

    /**
     * Free-text partial analysis, stored under EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION.
     */
    @Description(shortDefinition = "", value = "Partial analysis for Activities and participation.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_PARTIALANALYSISACTIVITIESPARTICIPATION, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION, definedLocally = false, isModifier = false)
    protected StringDt ourPartialAnalysisActivitiesParticipation;

    /**
     * Free text read from EXTURL_REASON; distinct from reasonForDecision below.
     */
    @Description(shortDefinition = "", value = "Reason for the professional assessment.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_REASON, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_REASON, definedLocally = false, isModifier = false)
    protected StringDt ourReason;

    /**
     * Free text read from EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES.
     */
    @Description(shortDefinition = "", value = "Assessment of the citizen's support needs and activities.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES, definedLocally = false, isModifier = false)
    protected StringDt ourAssessmentOfCitizensSupportNeedsAndActivities;

    /**
     * Free text read from EXTURL_REASONFORDECISION.
     */
    @Description(shortDefinition = "", value = "Reason for the decision.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_REASONFORDECISION, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION, definedLocally = false, isModifier = false)
    protected StringDt ourReasonForDecision;

    /**
     * The only boolean field; its search value is the text form of the boolean, such as true or
     * false, from getValueAsString.
     */
    @Description(shortDefinition = "", value = "Activities in civil society.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_ACTIVITIESINCIVILSOCIETY, type = {BooleanDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY, definedLocally = false, isModifier = false)
    protected BooleanDt ourActivitiesInCivilSociety;

    /**
     * Free text paired with the boolean above but stored and read independently of it; nothing
     * here ties their values together.
     */
    @Description(shortDefinition = "", value = "Description of activities in civil society.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_ACTIVITIESINCIVILSOCIETYDESCRIPTION, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourActivitiesInCivilSocietyDescription;

    /**
     * Free text read from EXTURL_CITIZENSPERSPECTIVEONACTIVITY.
     */
    @Description(shortDefinition = "", value = "The citizen's perspective on the activity.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CITIZENSPERSPECTIVEONACTIVITY, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY, definedLocally = false, isModifier = false)
    protected StringDt ourCitizensPerspectiveOnActivity;

    /**
     * Free text read from EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY.
     */
    @Description(shortDefinition = "", value = "The citizen's resources in relation to the activity.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CITIZENSRESOURCESINRELATIONTOACTIVITY, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY, definedLocally = false, isModifier = false)
    protected StringDt ourCitizensResourcesInRelationToActivity;

    /**
     * A single coding; its search values are built from its system and code joined by a vertical
     * bar.
     */
    @Description(shortDefinition = "", value = "The citizen's target group.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CITIZENSTARGETGROUP, type = {CodingDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP, definedLocally = false, isModifier = false)
    protected CodingDt ourCitizensTargetGroup;

    /**
     * The only repeating extension field: MAX_UNLIMITED, held as a list, and read in
     * setValuesFromMap from all values under its URL instead of just the first.
     */
    @Description(shortDefinition = "", value = "The citizen's other target groups.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CITIZENSOTHERTARGETGROUPS, type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSOTHERTARGETGROUPS, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourCitizensOtherTargetGroups;

    /**
     * A single coding searched the same way as citizensTargetGroup.
     */
    @Description(shortDefinition = "", value = "The citizen's current support needs.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CITIZENSCURRENTSUPPORTNEEDS, type = {CodingDt.class}, min = 0, max = 1)
    @Extension(url = CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS, definedLocally = false, isModifier = false)
    protected CodingDt ourCitizensCurrentSupportNeeds;

    /**
     * REPLACE_PARENT puts this field in place of the inherited status element; it is required,
     * included in summaries, marked a modifier and bound to ObservationStatusEnum.
     */
    @Description(shortDefinition = "status", value = "The status of the result value")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_STATUS, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CodeDt.class}, summary = true, modifier = true)
    protected BoundCodeDt<ObservationStatusEnum> ourStatus;

    /**
     * Replaces the inherited code element and binds it to ObservationCodeValueSet; it is read and
     * written only through _getCode and _setCode because getCode and setCode throw.
     */
    @Description(shortDefinition = "what",
            value = "Describes what was observed. Sometimes this is called the observation \"name\"")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_CODE, type = {CodeableConceptDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    protected BoundCodeableConceptDt<ObservationCodeValueSet> ourCode;

    /**
     * Replaces the inherited subject and limits its target type to CuraCitizenFHIR;
     * getPatientReference and setPatientReference both work through this field.
     */
    @Description(shortDefinition = "who.focus",
            value = "The patient, or group of patients, location, or device whose characteristics (direct or indirect) are described by the observation and into whose record the observation is placed.  Comments: Indirect characteristics may be those of a specimen, fetus, donor,  other observer (for example a relative or EMT), or any observation made about the subject.")
    @Child(name = CuraProfessionalAssessmentFHIR.FIELD_SUBJECT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class}, summary = true)
    protected ResourceReferenceDt ourSubject;

    /**
     * max = 0 with REPLACE_PARENT takes the inherited category element out of this resource's
     * child definitions; the same pattern repeats for each IElement field below.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourCategory;

    /**
     * Throws instead of returning the inherited category, so callers cannot read an element this
     * model no longer declares.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited comments element; setComments and getComments below throw to match.
     */
    @Child(name = "comments", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourComments;

    /**
     * Removes the inherited dataAbsentReason element.
     */
    @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourDataAbsentReason;

    /**
     * Throws because dataAbsentReason is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited component element; addComponent, setComponent, getComponent and
     * getComponentFirstRep all throw.
     */
    @Child(name = "component", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourComponent;

    /**
     * Removes the inherited bodySite element.
     */
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourBodySite;

    /**
     * Throws because bodySite is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited method element.
     */
    @Child(name = "method", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourMethod;

    /**
     * Throws because method is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getMethod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited specimen element.
     */
    @Child(name = "specimen", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourSpecimen;

    /**
     * Throws because specimen is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited device element.
     */
    @Child(name = "device", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourDevice;

    /**
     * Throws because device is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited referenceRange element; its add, set, get and first-rep accessors
     * below all throw.
     */
    @Child(name = "referenceRange", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourReferenceRange;

    /**
     * Removes the inherited related element; its add, set, get and first-rep accessors below all
     * throw.
     */
    @Child(name = "related", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourRelated;

    /**
     * Removes the inherited effective choice element; evaluationDate is the date this model
     * declares instead.
     */
    @Child(name = "effective", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourEffective;

    /**
     * Throws because effective is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public IDatatype getEffective() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited issued element; both setIssued overloads and
     * setIssuedWithMillisPrecision throw.
     */
    @Child(name = "issued", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourIssued;

    /**
     * Removes the inherited performer element.
     */
    @Child(name = "performer", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourPerformer;

    /**
     * Removes the inherited value choice element, so the model declares no Observation value and
     * the assessment content sits in extensions.
     */
    @Child(name = "value", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourValue;

    /**
     * Throws because value is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited interpretation element.
     */
    @Child(name = "interpretation", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourInterpretation;

    /**
     * Throws because interpretation is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited encounter element.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourEncounter;

    /**
     * Throws because encounter is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Removes the inherited identifier element; the resource id from getId is what equality and
     * the _id search use.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    // override deprecated method
    protected IElement ourIdentifier;

    /**
     * Throws because identifier is not part of this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws so callers use _getCode, which returns the bound ourCode; setValuesFromMap fills
     * ourCode, not the inherited code.
     */
    @Override
    @Deprecated
    // override deprecated method
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws so callers use _getSubject, which returns ourSubject; setValuesFromMap fills
     * ourSubject, not the inherited subject.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Empty only when the inherited part is empty and every own field is null or empty; a field
     * added to this class must also be added to this list or a resource holding only that field
     * would count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(this.ourUnfinished, this.ourCase, this.ourEvaluationDate, this.ourDescription, this.ourPartialAnalysisBodyFunctionsStructures, this.ourPartialAnalysisEnvironmentalFactors,
                this.ourPartialAnalysisActivitiesParticipation, this.ourReason, this.ourAssessmentOfCitizensSupportNeedsAndActivities, this.ourReasonForDecision, this.ourActivitiesInCivilSociety,
                this.ourActivitiesInCivilSocietyDescription, this.ourCitizensPerspectiveOnActivity, this.ourCitizensResourcesInRelationToActivity, this.ourCitizensTargetGroup, this.ourCitizensOtherTargetGroups,
                this.ourCitizensCurrentSupportNeeds, this.ourStatus, this.ourCode, this.ourSubject);
    }

    /**
     * Collects populated children of theType from this class's own fields only, in the same order
     * as isEmpty; the inherited elements are not passed in, and a new field must be added here
     * too.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, this.ourUnfinished, this.ourCase, this.ourEvaluationDate, this.ourDescription, this.ourPartialAnalysisBodyFunctionsStructures,
                this.ourPartialAnalysisEnvironmentalFactors, this.ourPartialAnalysisActivitiesParticipation, this.ourReason, this.ourAssessmentOfCitizensSupportNeedsAndActivities,
                this.ourReasonForDecision, this.ourActivitiesInCivilSociety, this.ourActivitiesInCivilSocietyDescription, this.ourCitizensPerspectiveOnActivity, this.ourCitizensResourcesInRelationToActivity,
                this.ourCitizensTargetGroup, this.ourCitizensOtherTargetGroups, this.ourCitizensCurrentSupportNeeds, this.ourStatus, this.ourCode, this.ourSubject);
    }

    /**
     * Gets the value(s) for <b>unfinished</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CuraUnfinishedDt _getUnfinished() {
        // The first call attaches a new empty CuraUnfinishedDt to the resource; edits to the
        // returned object change the resource directly because the field holds that same instance.
        if (this.ourUnfinished == null) {
            this.ourUnfinished = new CuraUnfinishedDt();
        }
        return this.ourUnfinished;
    }

    /**
     * Sets the value(s) for <b>unfinished</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setUnfinished(final CuraUnfinishedDt theValue) {
        // Accepts null, which clears the field so a later _getUnfinished attaches a fresh empty
        // element; returns this so setters can be chained.
        this.ourUnfinished = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>case</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getCase() {
        // Lazily attaches an empty reference; filling in the returned object sets the case
        // reference on this resource.
        if (this.ourCase == null) {
            this.ourCase = new ResourceReferenceDt();
        }
        return this.ourCase;
    }

    /**
     * Sets the value(s) for <b>case</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCase(final ResourceReferenceDt theValue) {
        // Stores the given reference as is; null clears the case.
        this.ourCase = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>evaluationDate</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getEvaluationDate() {
        // Lazily attaches an empty DateTimeDt, which has no value until one is set on it.
        if (this.ourEvaluationDate == null) {
            this.ourEvaluationDate = new DateTimeDt();
        }
        return this.ourEvaluationDate;
    }

    /**
     * Sets the value(s) for <b>evaluationDate</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setEvaluationDate(final DateTimeDt theValue) {
        // Stores the given DateTimeDt as is; null clears the evaluation date.
        this.ourEvaluationDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>description</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getDescription() {
        // Lazily attaches an empty StringDt; reading it does not add text, only an element with no
        // value.
        if (this.ourDescription == null) {
            this.ourDescription = new StringDt();
        }
        return this.ourDescription;
    }

    /**
     * Sets the value(s) for <b>description</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setDescription(final StringDt theValue) {
        // Stores the given StringDt as is; null clears the description.
        this.ourDescription = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>partialAnalysisBodyFunctionsStructures</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getPartialAnalysisBodyFunctionsStructures() {
        // Same lazy pattern as _getDescription, for the body functions and structures analysis.
        if (this.ourPartialAnalysisBodyFunctionsStructures == null) {
            this.ourPartialAnalysisBodyFunctionsStructures = new StringDt();
        }
        return this.ourPartialAnalysisBodyFunctionsStructures;
    }

    /**
     * Sets the value(s) for <b>partialAnalysisBodyFunctionsStructures</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setPartialAnalysisBodyFunctionsStructures(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourPartialAnalysisBodyFunctionsStructures = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>partialAnalysisEnvironmentalFactors</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getPartialAnalysisEnvironmentalFactors() {
        // Same lazy pattern, for the environmental factors analysis.
        if (this.ourPartialAnalysisEnvironmentalFactors == null) {
            this.ourPartialAnalysisEnvironmentalFactors = new StringDt();
        }
        return this.ourPartialAnalysisEnvironmentalFactors;
    }

    /**
     * Sets the value(s) for <b>partialAnalysisEnvironmentalFactors</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setPartialAnalysisEnvironmentalFactors(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourPartialAnalysisEnvironmentalFactors = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>partialAnalysisActivitiesParticipation</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getPartialAnalysisActivitiesParticipation() {
        // Same lazy pattern, for the activities and participation analysis.
        if (this.ourPartialAnalysisActivitiesParticipation == null) {
            this.ourPartialAnalysisActivitiesParticipation = new StringDt();
        }
        return this.ourPartialAnalysisActivitiesParticipation;
    }

    /**
     * Sets the value(s) for <b>partialAnalysisActivitiesParticipation</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setPartialAnalysisActivitiesParticipation(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourPartialAnalysisActivitiesParticipation = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>reason</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getReason() {
        // Same lazy pattern, for reason.
        if (this.ourReason == null) {
            this.ourReason = new StringDt();
        }
        return this.ourReason;
    }

    /**
     * Sets the value(s) for <b>reason</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setReason(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourReason = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>assessmentOfCitizensSupportNeedsAndActivities</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getAssessmentOfCitizensSupportNeedsAndActivities() {
        // Same lazy pattern, for the support needs and activities assessment.
        if (this.ourAssessmentOfCitizensSupportNeedsAndActivities == null) {
            this.ourAssessmentOfCitizensSupportNeedsAndActivities = new StringDt();
        }
        return this.ourAssessmentOfCitizensSupportNeedsAndActivities;
    }

    /**
     * Sets the value(s) for <b>assessmentOfCitizensSupportNeedsAndActivities</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setAssessmentOfCitizensSupportNeedsAndActivities(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourAssessmentOfCitizensSupportNeedsAndActivities = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>reasonForDecision</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getReasonForDecision() {
        // Same lazy pattern, for reasonForDecision.
        if (this.ourReasonForDecision == null) {
            this.ourReasonForDecision = new StringDt();
        }
        return this.ourReasonForDecision;
    }

    /**
     * Sets the value(s) for <b>reasonForDecision</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setReasonForDecision(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourReasonForDecision = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>activitiesInCivilSociety</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getActivitiesInCivilSociety() {
        // Lazily attaches an empty BooleanDt, which holds neither true nor false until set.
        if (this.ourActivitiesInCivilSociety == null) {
            this.ourActivitiesInCivilSociety = new BooleanDt();
        }
        return this.ourActivitiesInCivilSociety;
    }

    /**
     * Sets the value(s) for <b>activitiesInCivilSociety</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setActivitiesInCivilSociety(final BooleanDt theValue) {
        // Stores the value as is; null clears it.
        this.ourActivitiesInCivilSociety = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>activitiesInCivilSocietyDescription</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getActivitiesInCivilSocietyDescription() {
        // Same lazy pattern, for the civil society description.
        if (this.ourActivitiesInCivilSocietyDescription == null) {
            this.ourActivitiesInCivilSocietyDescription = new StringDt();
        }
        return this.ourActivitiesInCivilSocietyDescription;
    }

    /**
     * Sets the value(s) for <b>activitiesInCivilSocietyDescription</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setActivitiesInCivilSocietyDescription(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourActivitiesInCivilSocietyDescription = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizensPerspectiveOnActivity</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getCitizensPerspectiveOnActivity() {
        // Same lazy pattern, for the citizen's perspective.
        if (this.ourCitizensPerspectiveOnActivity == null) {
            this.ourCitizensPerspectiveOnActivity = new StringDt();
        }
        return this.ourCitizensPerspectiveOnActivity;
    }

    /**
     * Sets the value(s) for <b>citizensPerspectiveOnActivity</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCitizensPerspectiveOnActivity(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourCitizensPerspectiveOnActivity = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizensResourcesInRelationToActivity</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getCitizensResourcesInRelationToActivity() {
        // Same lazy pattern, for the citizen's resources.
        if (this.ourCitizensResourcesInRelationToActivity == null) {
            this.ourCitizensResourcesInRelationToActivity = new StringDt();
        }
        return this.ourCitizensResourcesInRelationToActivity;
    }

    /**
     * Sets the value(s) for <b>citizensResourcesInRelationToActivity</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCitizensResourcesInRelationToActivity(final StringDt theValue) {
        // Stores the value as is; null clears it.
        this.ourCitizensResourcesInRelationToActivity = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizensTargetGroup</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodingDt _getCitizensTargetGroup() {
        // Lazily attaches an empty CodingDt, whose system and code stay unset until filled in.
        if (this.ourCitizensTargetGroup == null) {
            this.ourCitizensTargetGroup = new CodingDt();
        }
        return this.ourCitizensTargetGroup;
    }

    /**
     * Sets the value(s) for <b>citizensTargetGroup</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCitizensTargetGroup(final CodingDt theValue) {
        // Stores the coding as is; null clears it.
        this.ourCitizensTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizensOtherTargetGroups</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<CodingDt> _getCitizensOtherTargetGroups() {
        // Creates an ArrayList on first use so callers can add codings to the returned list
        // directly and have them kept.
        if (this.ourCitizensOtherTargetGroups == null) {
            this.ourCitizensOtherTargetGroups = new ArrayList<CodingDt>();
        }
        return this.ourCitizensOtherTargetGroups;
    }

    /**
     * Sets the value(s) for <b>citizensOtherTargetGroups</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCitizensOtherTargetGroups(final List<CodingDt> theValue) {
        // Stores the given list object itself, so later changes to that list through another
        // reference show in this resource.
        this.ourCitizensOtherTargetGroups = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>citizensCurrentSupportNeeds</b> ().
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodingDt _getCitizensCurrentSupportNeeds() {
        // Same lazy pattern as _getCitizensTargetGroup, for current support needs.
        if (this.ourCitizensCurrentSupportNeeds == null) {
            this.ourCitizensCurrentSupportNeeds = new CodingDt();
        }
        return this.ourCitizensCurrentSupportNeeds;
    }

    /**
     * Sets the value(s) for <b>citizensCurrentSupportNeeds</b> ()
     */
    public CuraProfessionalAssessmentFHIR _setCitizensCurrentSupportNeeds(final CodingDt theValue) {
        // Stores the coding as is; null clears it.
        this.ourCitizensCurrentSupportNeeds = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>status</b> (status).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            // Built with ObservationStatusEnum.VALUESET_BINDER so the status can be handled as an
            // enum constant as well as text.
            this.ourStatus = new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    /**
     * Sets the value(s) for <b>status</b> (status)
     */
    public CuraProfessionalAssessmentFHIR _setStatus(final BoundCodeDt<ObservationStatusEnum> theValue) {
        // The only way to set status, since both inherited setStatus overloads throw.
        this.ourStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>code</b> (what).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeableConceptDt<ObservationCodeValueSet> _getCode() {
        if (this.ourCode == null) {
            // Built with ObservationCodeValueSet.VALUESET_BINDER so the concept stays bound to
            // that value set.
            this.ourCode = new BoundCodeableConceptDt<ObservationCodeValueSet>(ObservationCodeValueSet.VALUESET_BINDER);
        }
        return this.ourCode;
    }

    /**
     * Sets the value(s) for <b>code</b> (what)
     */
    public CuraProfessionalAssessmentFHIR _setCode(final BoundCodeableConceptDt<ObservationCodeValueSet> theValue) {
        // The only way to set code, since the inherited setCode throws.
        this.ourCode = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>subject</b> (who.focus).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getSubject() {
        // Called by getPatientReference and setPatientReference, so both attach an empty subject
        // when none exists yet.
        if (this.ourSubject == null) {
            this.ourSubject = new ResourceReferenceDt();
        }
        return this.ourSubject;
    }

    /**
     * Sets the value(s) for <b>subject</b> (who.focus)
     */
    public CuraProfessionalAssessmentFHIR _setSubject(final ResourceReferenceDt theValue) {
        // The only way to replace the subject element, since the inherited setSubject throws.
        this.ourSubject = theValue;
        return this;
    }

    /**
     * Fills id, contained resources and each own field from a parsed map. Extension-backed fields
     * are looked up by URL in the MultiValuedMap under the extension key; status, code and subject
     * are read from top-level keys that may hold a single value or a list. Every single-valued
     * field is first passed to validateMaxSizeOfList with a limit of 1, then built from its first
     * value only. The known URLs then go to handleUnknownExtensions, so this resource is fully
     * populated before that call.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id is taken from the whole map through ValueFromObjectUtil rather than from a single
        // key here.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources come from the value under the contained key; when that key is
        // missing, null is passed.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // With no extension entry, every extension lookup below short-circuits to null, so the
        // casts are never reached; any non-null value under this key must be a MultiValuedMap or
        // those casts throw ClassCastException.
        final boolean extensionCheck = valueMap.get("extension") != null;
        // Alias of this passed as the last argument of each getValueFromObject call below.
        final CuraProfessionalAssessmentFHIR resource = this;

        // Set unfinished
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED, 1);
        // containsKey is checked before iterator().next() because get on a missing key of a
        // MultiValuedMap returns an empty collection, where next() would throw
        // NoSuchElementException. If two values sit under this URL, only the first reaches
        // getValueFromObject; the whole collection went to validateMaxSizeOfList just before.
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED).iterator().next()
                        : null,
                CuraUnfinishedDt.class, resource);

        // Set option case
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CASE) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_CASE, 1);
        // Same pattern for case: one value under EXTURL_CASE is converted to a
        // ResourceReferenceDt; with no such key, null is passed in its place.
        this.ourCase = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CASE))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CASE).iterator().next()
                        : null,
                ResourceReferenceDt.class, resource);

        // Set option evaluationDate
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE, 1);
        // Same pattern for the evaluation date, converted to a DateTimeDt.
        this.ourEvaluationDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE).iterator().next()
                        : null,
                DateTimeDt.class, resource);

        // Set option description
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION, 1);
        // Same pattern for description, converted to a StringDt.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option partialAnalysisBodyFunctionsStructures
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES, 1);
        // Same pattern for the body functions and structures analysis, converted to a StringDt.
        this.ourPartialAnalysisBodyFunctionsStructures = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option partialAnalysisEnvironmentalFactors
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS, 1);
        // Same pattern for the environmental factors analysis, converted to a StringDt.
        this.ourPartialAnalysisEnvironmentalFactors = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option partialAnalysisActivitiesParticipation
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION, 1);
        // Same pattern for the activities and participation analysis, converted to a StringDt.
        this.ourPartialAnalysisActivitiesParticipation = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option reason
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_REASON) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_REASON, 1);
        // Same pattern for reason, converted to a StringDt.
        this.ourReason = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_REASON))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_REASON).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option assessmentOfCitizensSupportNeedsAndActivities
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES, 1);
        // Same pattern for the support needs and activities assessment, converted to a StringDt.
        this.ourAssessmentOfCitizensSupportNeedsAndActivities = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option reasonForDecision
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION, 1);
        // Same pattern for reasonForDecision, converted to a StringDt.
        this.ourReasonForDecision = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option activitiesInCivilSociety
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY, 1);
        // Same pattern for activitiesInCivilSociety, the only value converted to a BooleanDt.
        this.ourActivitiesInCivilSociety = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY).iterator().next()
                        : null,
                BooleanDt.class, resource);

        // Set option activitiesInCivilSocietyDescription
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION, 1);
        // Same pattern for the civil society description, converted to a StringDt.
        this.ourActivitiesInCivilSocietyDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option citizensPerspectiveOnActivity
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY, 1);
        // Same pattern for the citizen's perspective, converted to a StringDt.
        this.ourCitizensPerspectiveOnActivity = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option citizensResourcesInRelationToActivity
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY, 1);
        // Same pattern for the citizen's resources, converted to a StringDt.
        this.ourCitizensResourcesInRelationToActivity = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY).iterator().next()
                        : null,
                StringDt.class, resource);

        // Set option citizensTargetGroup
        ValueFromObjectUtil.validateMaxSizeOfList(extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP, 1);
        // Same pattern for the target group, converted to a CodingDt.
        this.ourCitizensTargetGroup = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP).iterator().next()
                        : null,
                CodingDt.class, resource);

        // Set multiple citizensOtherTargetGroups
        this.ourCitizensOtherTargetGroups = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                (extensionCheck && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSOTHERTARGETGROUPS))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSOTHERTARGETGROUPS)
                        : null,
                CodingDt.class, resource);

        // Set option citizensCurrentSupportNeeds
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionCheck ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS) : null,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS, 1);
        // Same single-value pattern for current support needs; citizensOtherTargetGroups just
        // above instead passes the whole collection for its URL to getValueFromObjectInList with
        // no size check, since that field may repeat.
        this.ourCitizensCurrentSupportNeeds = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionCheck
                        && ((MultiValuedMap<String, ?>) valueMap.get("extension"))
                        .containsKey(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS))
                        ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS).iterator().next()
                        : null,
                CodingDt.class, resource);

        // Set required status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_STATUS), CuraProfessionalAssessmentFHIR.FIELD_STATUS, 1);
        // status may arrive as a single value or a list; for a list only element 0 is used, so a
        // list holding the code final gives final, while an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_STATUS) instanceof List
                ? ((List<?>) valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_STATUS)).get(0) : valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_STATUS), ObservationStatusEnum.VALUESET_BINDER);

        // Set required code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_CODE), CuraProfessionalAssessmentFHIR.FIELD_CODE, 1);
        // Same list-or-single handling as status, but converted into a bound CodeableConcept
        // against ObservationCodeValueSet.
        this.ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_CODE) instanceof List
                ? ((List<?>) valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_CODE)).get(0) : valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_CODE), ObservationCodeValueSet.VALUESET_BINDER);

        // Set required subject
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_SUBJECT), CuraProfessionalAssessmentFHIR.FIELD_SUBJECT, 1);
        // Same list-or-single handling, but converted with getValueFromObject and the whole map,
        // like the extension fields.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_SUBJECT) instanceof List
                        ? ((List<?>) valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_SUBJECT)).get(0)
                        : valueMap.get(CuraProfessionalAssessmentFHIR.FIELD_SUBJECT),
                ResourceReferenceDt.class, resource);

        // Passes the 17 extension URLs read above as known; an extension field added later must be
        // listed here as well as read above, or its URL will be missing from this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                CuraProfessionalAssessmentFHIR.EXTURL_UNFINISHED,
                CuraProfessionalAssessmentFHIR.EXTURL_CASE,
                CuraProfessionalAssessmentFHIR.EXTURL_EVALUATIONDATE,
                CuraProfessionalAssessmentFHIR.EXTURL_DESCRIPTION,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISBODYFUNCTIONSSTRUCTURES,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISENVIRONMENTALFACTORS,
                CuraProfessionalAssessmentFHIR.EXTURL_PARTIALANALYSISACTIVITIESPARTICIPATION,
                CuraProfessionalAssessmentFHIR.EXTURL_REASON,
                CuraProfessionalAssessmentFHIR.EXTURL_ASSESSMENTOFCITIZENSSUPPORTNEEDSANDACTIVITIES,
                CuraProfessionalAssessmentFHIR.EXTURL_REASONFORDECISION,
                CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETY,
                CuraProfessionalAssessmentFHIR.EXTURL_ACTIVITIESINCIVILSOCIETYDESCRIPTION,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSPERSPECTIVEONACTIVITY,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSRESOURCESINRELATIONTOACTIVITY,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSTARGETGROUP,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSOTHERTARGETGROUPS,
                CuraProfessionalAssessmentFHIR.EXTURL_CITIZENSCURRENTSUPPORTNEEDS),
                valueMap);
    }

    /**
     * Reads the reference through _getSubject, so calling it on a resource with no subject
     * attaches an empty subject as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    /**
     * Sets the reference on the existing subject or on a newly attached empty one; other parts of
     * an existing subject are left as they were.
     */
    @Override
    public void setPatientReference(final IdDt id) {
        this._getSubject().setReference(id);
    }

    /**
     * Returns the string values of one field for a search parameter name; a name with no matching
     * case gives an empty list, and a null name makes the String switch throw
     * NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(final String name) {
        // Collects candidates first; null and placeholder entries are filtered out once at the
        // end, so the cases below can add values without checking them.
        final List<String> values = new ArrayList<>();

        switch (name) {
            // Each coding adds system and code joined by a vertical bar, and when the system is
            // null also a bar-prefixed code so a search without a system can match; for system s
            // and code c the result is s|c.
            case "code":
                if (this.ourCode != null) {
                    // Iterates the codings of the bound concept; a concept with no codings adds
                    // nothing.
                    for (final CodingDt code : this.ourCode.getCoding()) {
                        final String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        // With system null and code abc, both null|abc and |abc are added, because
                        // string concatenation turns the null system into the text null.
                        if (system == null) {
                            values.add("|" + code.getCode());
                        }
                    }
                }
                break;

            case "_id":
                // isEmpty is true for a resource that has not been given an id, so _id yields
                // nothing then.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;

            case "status":
                if (this.ourStatus != null) {
                    // getValue is the status code as text, for example final; an unset code gives
                    // null, which the cleanup at the end removes.
                    values.add(this.ourStatus.getValue());
                }
                break;

            case "case":
                if (this.ourCase != null) {
                    // Adds the reference text of the case; a null reference value is dropped by
                    // the cleanup at the end.
                    values.add(this.ourCase.getReference().getValue());
                }
                break;

            // patient and subject are aliases that both return the subject reference.
            case "patient":
            case "subject":
                if (this.ourSubject != null) {
                    values.add(this.ourSubject.getReference().getValue());
                }
                break;

            case "unfinished.practitioner":
            case "unfinished.date":
                if (this.ourUnfinished != null) {
                    // The 11-character prefix unfinished. is cut off, so unfinished.date becomes
                    // date before the lookup is handed to CuraUnfinishedDt.
                    values.addAll(this.ourUnfinished.getFieldValuesForSearchParam(name.substring("unfinished.".length())));
                }
                break;

            case "evaluationDate":
                if (this.ourEvaluationDate != null) {
                    // getValueAsString gives the stored dateTime as text rather than a converted
                    // Date.
                    values.add(this.ourEvaluationDate.getValueAsString());
                }
                break;

            case "description":
                if (this.ourDescription != null) {
                    // The StringDt fields use toString, unlike evaluationDate and
                    // activitiesInCivilSociety, which use getValueAsString.
                    values.add(this.ourDescription.toString());
                }
                break;

            case "partialAnalysisBodyFunctionsStructures":
                if (this.ourPartialAnalysisBodyFunctionsStructures != null) {
                    // Adds the body functions and structures analysis text.
                    values.add(this.ourPartialAnalysisBodyFunctionsStructures.toString());
                }
                break;

            case "partialAnalysisEnvironmentalFactors":
                if (this.ourPartialAnalysisEnvironmentalFactors != null) {
                    // Adds the environmental factors analysis text.
                    values.add(this.ourPartialAnalysisEnvironmentalFactors.toString());
                }
                break;

            case "partialAnalysisActivitiesParticipation":
                if (this.ourPartialAnalysisActivitiesParticipation != null) {
                    // Adds the activities and participation analysis text.
                    values.add(this.ourPartialAnalysisActivitiesParticipation.toString());
                }
                break;

            case "reason":
                if (this.ourReason != null) {
                    // Adds the reason text.
                    values.add(this.ourReason.toString());
                }
                break;

            case "assessmentOfCitizensSupportNeedsAndActivities":
                if (this.ourAssessmentOfCitizensSupportNeedsAndActivities != null) {
                    // Adds the support needs and activities assessment text.
                    values.add(this.ourAssessmentOfCitizensSupportNeedsAndActivities.toString());
                }
                break;

            case "reasonForDecision":
                if (this.ourReasonForDecision != null) {
                    // Adds the reason for decision text.
                    values.add(this.ourReasonForDecision.toString());
                }
                break;

            case "activitiesInCivilSociety":
                if (this.ourActivitiesInCivilSociety != null) {
                    // Gives the text form of the boolean, so a search value of true or false
                    // matches it.
                    values.add(this.ourActivitiesInCivilSociety.getValueAsString());
                }
                break;

            case "activitiesInCivilSocietyDescription":
                if (this.ourActivitiesInCivilSocietyDescription != null) {
                    // Adds the civil society description text.
                    values.add(this.ourActivitiesInCivilSocietyDescription.toString());
                }
                break;

            case "citizensPerspectiveOnActivity":
                if (this.ourCitizensPerspectiveOnActivity != null) {
                    // Adds the citizen's perspective text.
                    values.add(this.ourCitizensPerspectiveOnActivity.toString());
                }
                break;

            case "citizensResourcesInRelationToActivity":
                if (this.ourCitizensResourcesInRelationToActivity != null) {
                    // Adds the citizen's resources text.
                    values.add(this.ourCitizensResourcesInRelationToActivity.toString());
                }
                break;

            case "citizensTargetGroup":
                if (this.ourCitizensTargetGroup != null) {
                    // Same system and code joining as the code case, applied to the single target
                    // group coding.
                    final String system = this.ourCitizensTargetGroup.getSystem();
                    values.add(system + "|" + this.ourCitizensTargetGroup.getCode());
                    if (system == null) {
                        values.add("|" + this.ourCitizensTargetGroup.getCode());
                    }
                }
                break;

            case "citizensOtherTargetGroups":
                if (this.ourCitizensOtherTargetGroups != null) {
                    // Same joining for each coding in the list; an empty list adds nothing.
                    for (final CodingDt code : this.ourCitizensOtherTargetGroups) {
                        final String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        if (system == null) {
                            values.add("|" + code.getCode());
                        }
                    }
                }
                break;

            case "citizensCurrentSupportNeeds":
                if (this.ourCitizensCurrentSupportNeeds != null) {
                    // Same system and code joining for the current support needs coding.
                    final String system = this.ourCitizensCurrentSupportNeeds.getSystem();
                    values.add(system + "|" + this.ourCitizensCurrentSupportNeeds.getCode());
                    if (system == null) {
                        values.add("|" + this.ourCitizensCurrentSupportNeeds.getCode());
                    }
                }
                break;

        }

        // Removes every entry equal to null, the text null or the empty string; entries that only
        // contain null, such as null|abc, remain in the result.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Rejects adding components because the component element is removed from this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation addComponent(final ca.uhn.fhir.model.dstu2.resource.Observation.Component theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects adding identifiers because the identifier element is removed from this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects adding reference ranges because that element is removed from this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation addReferenceRange(final ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects adding related entries because that element is removed from this model.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation addRelated(final Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting bodySite, which this model does not declare.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setBodySite(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting category, which this model does not declare.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects the inherited setter; use _setCode, which keeps the ObservationCodeValueSet binding.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setCode(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting comments from plain text, which this model does not declare.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setComments(final String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting comments from a StringDt as well.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setComments(final StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects replacing the component list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setComponent(final List<Component> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting dataAbsentReason.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setDataAbsentReason(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting device.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setDevice(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting effective; evaluationDate is the date this model declares.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setEffective(final IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting encounter.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects replacing the identifier list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setIdentifier(final List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting interpretation.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setInterpretation(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting issued with a precision.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setIssued(final Date theValue, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting issued with millisecond precision.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setIssuedWithMillisPrecision(final Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting issued from an InstantDt.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setIssued(final InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting method.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setMethod(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects replacing the performer list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setPerformer(final List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects replacing the reference range list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setReferenceRange(final List<ReferenceRange> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects replacing the related list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setRelated(final List<Related> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting specimen.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setSpecimen(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects the inherited setter; use _setStatus, which writes ourStatus.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setStatus(final BoundCodeDt<ObservationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting status from an enum constant; set it through _getStatus or _setStatus
     * instead.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setStatus(final ObservationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects the inherited setter; use _setSubject or setPatientReference, which write
     * ourSubject.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setSubject(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects setting value, which this model does not declare.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Observation setValue(final IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects creating a new component.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the first component.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects creating a new identifier.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects creating a new performer.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects creating a new reference range.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the first reference range.
     */
    @Override
    @Deprecated
    // override deprecated method
    public ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects creating a new related entry.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the first related entry.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects the inherited status element; _getStatus returns this class's bound field.
     */
    @Override
    @Deprecated
    // override deprecated method
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the issued element.
     */
    @Override
    @Deprecated
    // override deprecated method
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the comments element.
     */
    @Override
    @Deprecated
    // override deprecated method
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading comments as text.
     */
    @Override
    @Deprecated
    // override deprecated method
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading status as text; read _getStatus().getValue() instead, as the status search
     * case does.
     */
    @Override
    @Deprecated
    // override deprecated method
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading issued as a Date.
     */
    @Override
    @Deprecated
    // override deprecated method
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the component list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public List<Component> getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the identifier list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the performer list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public List<ResourceReferenceDt> getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the reference range list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public List<ReferenceRange> getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Rejects reading the related list.
     */
    @Override
    @Deprecated
    // override deprecated method
    public List<Related> getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a wrapped instance of this object
     *
     */
    @Override
    public CuraProfessionalAssessment wrap() {
        // Hands this very instance to the wrapper, so changes made through the wrapper and through
        // this resource refer to the same object.
        return new CuraProfessionalAssessment(this);
    }

    /**
     * Two resources are equal when they are the same object, or when both have the same class and
     * this one has a non-empty id equal to the other's; two distinct resources without ids are
     * never equal, even if all fields match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The empty-id check stops unsaved resources from all comparing equal to one another
        // through a shared empty id.
        if (o == null || this.getClass() != o.getClass() || this.getId().isEmpty()) {
            return false;
        }
        final CuraProfessionalAssessmentFHIR that = (CuraProfessionalAssessmentFHIR) o;
        // Only ids are compared; differing field contents do not affect the result.
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes only the id, matching equals; changing the id of a resource already stored in a
     * hash-based collection leaves it under its old hash, where lookups will not find it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
