/*
 * Holds a Goal resource for an initiative profile and keeps the profile's extra elements in fields
 * annotated as extensions. setValuesFromMap is the inbound path: it sets the id and contained
 * resources, reads each extension URL from a MultiValuedMap under the "extension" key, reads
 * subject, description and status from top-level keys, and then passes the known URL list to
 * ValueFromObjectUtil.handleUnknownExtensions. Fields are read and written through the underscore
 * accessors, whose getters create an empty element on first call; every overridden Goal accessor
 * in the class throws UnsupportedOperationException instead. getFieldValuesForSearchParam turns
 * one search parameter name into string values, and equals and hashCode depend only on the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Goal;
import ca.uhn.fhir.model.dstu2.valueset.GoalPriorityEnum;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>Goal</b> Resource
 * <p>
 * <b>Definition:</b>
 * A specific goal under the Initiative Purpose for helping the citizen.
 * </p>
 */
@ResourceDef(name = CuraInitiativeGoalFHIR.FHIR_NAME, id = CuraInitiativeGoalFHIR.FHIR_ID,
        profile = CuraInitiativeGoalFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A specific goal under the Initiative Purpose for helping the citizen.")
public class CuraInitiativeGoalFHIR extends Goal implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraInitiativeGoal";
    public static final String FHIR_NAME = "Goal";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraInitiativeGoal";

    public static final String FIELD_COMMENT = "comment";
    public static final String EXTURL_INITIATIVEPURPOSE = "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraInitiativeGoal/comment";
    public static final String FIELD_INITIATIVEPURPOSE = "initiativePurpose";
    public static final String EXTURL_OBJECTIVE = "http://curafhir.dk/x/CuraInitiativeGoal/objective";
    public static final String FIELD_OBJECTIVE = "objective";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraInitiativeGoal/startDate";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraInitiativeGoal/endDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String EXTURL_ENDREASON = "http://curafhir.dk/x/CuraInitiativeGoal/endReason";
    public static final String FIELD_ENDREASON = "endReason";
    public static final String EXTURL_GRANTEDPROCEDURE = "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure";
    public static final String FIELD_GRANTEDPROCEDURE = "grantedProcedure";
    public static final String EXTURL_CITIZENDESCRIPTIONOFGOAL =
            "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal";
    public static final String FIELD_CITIZENDESCRIPTIONOFGOAL = "citizenDescriptionOfGoal";
    public static final String FIELD_OTHEREVALUATIONTHEMES = "otherEvaluationThemes";
    public static final String EXTURL_PRIMARYEVALUATIONTHEME =
            "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme";
    public static final String FIELD_PRIMARYEVALUATIONTHEME = "primaryEvaluationTheme";
    public static final String EXTURL_OTHEREVALUATIONTHEMES =
            "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes";
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/CuraInitiativeGoal/followupDate";
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION =
            "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization";
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    public static final String FIELD_EXPECTEDSCORE = "expectedScore";
    public static final String EXTURL_EXPECTEDSCORE = "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore";
    public static final String EXTURL_SHIELDINGTYPE = "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType";
    public static final String FIELD_SHIELDINGTYPE = "shieldingType";

    /**
     * Unlike the extension fields, these three are read from plain top-level keys of the value
     * map, and setValuesFromMap accepts either a single value or a list for each.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_STATUS = "status";

    /**
     * Declared with min 1, summary = true and order -2. The inherited getDescription and
     * setDescription methods throw, so the description is reached only through _getDescription and
     * _setDescription.
     */
    @Child(name = FIELD_DESCRIPTION, type = {StringDt.class}, min = 1, max = 1, order = -2, summary = true)
    @Description(shortDefinition = "", value = "Human-readable description of this Initiative Goal.")
    protected StringDt ourDescription;

    /**
     * Reference to the citizen, typed to CuraCitizenFHIR. getPatientReference and
     * setPatientReference work on its reference, and both the subject and patient search
     * parameters return it.
     */
    @Child(name = Goal.SP_SUBJECT, type = {CuraCitizenFHIR.class}, min = 1, max = 1, order = -2, summary = true)
    @Description(
        shortDefinition = "who.focus",
        value = "Identifies the patient, group or organization for whom the goal is being established."
    )
    protected ResourceReferenceDt ourSubject;

    /**
     * Declared required (min 1). setValuesFromMap fills it from the first value under
     * EXTURL_INITIATIVEPURPOSE after checking there is at most one.
     */
    @Child(name = FIELD_INITIATIVEPURPOSE,
            type = {CuraInitiativePurposeFHIR.class}, min = 1, max = 1, modifier = false)
    @Description(shortDefinition = "", value = "The Initiative Purpose that this Initiative Goal is a part of.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_INITIATIVEPURPOSE)
    protected ResourceReferenceDt ourInitiativePurpose;

    /**
     * Optional free text. Its search value is the toString form of the StringDt.
     */
    @Child(name = FIELD_COMMENT, type = {StringDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "Additional information related to the goal.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_COMMENT)
    protected StringDt ourComment;

    /**
     * Declared required and single-valued. In search values it becomes a "system|code" string, as
     * traced in getFieldValuesForSearchParam.
     */
    @Child(name = FIELD_OBJECTIVE, type = {CodingDt.class}, min = 1, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "The objective for the initiative goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_OBJECTIVE)
    protected CodingDt ourObjective;

    /**
     * The start date is declared required and the end date below is optional. Both are DateDt and
     * are searched by their getValueAsString form.
     */
    @Child(name = FIELD_STARTDATE, type = {DateDt.class}, min = 1, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "Indicates when this goal applies from")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STARTDATE)
    protected DateDt ourStartDate;

    @Child(name = FIELD_ENDDATE, type = {DateDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "Indicates when this goal applies to (if present)")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDDATE)
    protected DateDt ourEndDate;

    @Child(name = FIELD_ENDREASON, type = {StringDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "Describes why the goal was ended")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDREASON)
    protected StringDt ourEndReason;

    /**
     * Unbounded list of references. Unlike the single-valued extensions, setValuesFromMap passes
     * the whole collection under its URL and checks no maximum size.
     */
    @Child(name = FIELD_GRANTEDPROCEDURE,
            type = {CuraGrantedProcedureRequestFHIR.class}, min = 0, max = Child.MAX_UNLIMITED,
            modifier = false)
    @Description(shortDefinition = "", value = "The services / activities mapped to a goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_GRANTEDPROCEDURE)
    protected List<ResourceReferenceDt> ourGrantedProcedure;

    @Child(name = FIELD_CITIZENDESCRIPTIONOFGOAL, type = {StringDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "The way in which the citizen describes the initiative goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CITIZENDESCRIPTIONOFGOAL)
    protected StringDt ourCitizenDescriptionOfGoal;

    /**
     * Single primary theme. The unbounded list below holds any further themes, and both produce
     * search tokens the same way.
     */
    @Child(name = FIELD_PRIMARYEVALUATIONTHEME, type = {CodingDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "The primary evaluation theme of the initiative goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PRIMARYEVALUATIONTHEME)
    protected CodingDt ourPrimaryEvaluationTheme;

    /**
     * Multi-valued in the same way as ourGrantedProcedure, and each entry produces its own search
     * values.
     */
    @Child(name = FIELD_OTHEREVALUATIONTHEMES, type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED,
            modifier = false)
    @Description(shortDefinition = "", value = "Describes extra evaluation themes of the initiative goal that "
            + "supplements the primary evaluation theme. Multiple values can be selected here")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_OTHEREVALUATIONTHEMES)
    protected List<CodingDt> ourOtherEvaluationThemes;

    @Child(name = FIELD_FOLLOWUPDATE, type = {DateDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "Followup date for the initiative goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_FOLLOWUPDATE)
    protected DateDt ourFollowupDate;

    /**
     * Optional reference to the follow-up organization, typed to CuraOrganizationFHIR. Its search
     * value is the reference string.
     */
    @Child(name = FIELD_RESPONSIBLEFOLLOWUPORGANIZATION,
            type = {CuraOrganizationFHIR.class}, min = 0, max = 1, modifier = false)
    @Description(shortDefinition = "", value = "The organizational unit responsible of doing the follow up of the "
            + "initiative goal")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)
    protected ResourceReferenceDt ourResponsibleFollowupOrganization;

    /**
     * Single coding, searched as "system|code" like the objective and the themes.
     */
    @Child(name = FIELD_EXPECTEDSCORE, type = {CodingDt.class}, min = 0, max = 1,
            modifier = false)
    @Description(shortDefinition = "", value = "The expected score for the citizen, also known as expected "
            + "functioning level")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_EXPECTEDSCORE)
    protected CodingDt ourExpectedScore;

    /**
     * Code bound to ShieldingType.VALUESET_BINDER. The lazy getter creates it with the same
     * binder, so a fresh instance already carries its value set.
     */
    @Child(name = FIELD_SHIELDINGTYPE, type = {CodeDt.class}, min = 0, max = 1, modifier = false)
    @Description(
            shortDefinition = "", 
            value = "The type of goal purpose, used mainly for shielding")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_SHIELDINGTYPE)
    protected BoundCodeDt<ShieldingType> ourShieldingType;

    /**
     * Declared as a required modifier element bound to GoalStatusEnum. It is reached through
     * _getStatus because every inherited status accessor throws.
     */
    @Child(name = Goal.SP_STATUS, order = -2, min = 1, max = 1, summary = true, type = CodeDt.class, modifier = true)
    @Description(shortDefinition = "status", value = "Indicates whether the goal has been reached and is still considered relevant")
    protected BoundCodeDt<GoalStatusEnum> ourStatus;

    // Inherited Goal elements that this profile does not allow (max = 0)
    @Child(name = "addresses", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourAddresses;
    @Child(name = "author", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourAuthor;
    @Child(name = "category", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourCategory;
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "note", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourNote;
    @Child(name = "outcome", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourOutcome;
    @Child(name = "priority", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPriority;
    /**
     * The profile carries its own startDate extension instead, and getStart and setStart both
     * throw.
     */
    @Child(name = "start", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourStart;
    @Child(name = "statusDate", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourStatusDate;
    @Child(name = "statusReason", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourStatusReason;
    /**
     * Last of the inherited elements given max 0. getTarget and setTarget both throw.
     */
    @Child(name = "target", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourTarget;

    /**
     * True only when the inherited Goal content is empty and every profile field is empty as well.
     * A single populated profile field, such as a comment holding text, makes the whole resource
     * non-empty.
     */
    @Override
    public boolean isEmpty() {
        // ElementUtil judges each element by its own emptiness, so an element created by a lazy
        // getter and left blank does not make the resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(
                ourInitiativePurpose, ourComment, ourObjective, ourStartDate, ourEndDate, ourEndReason,
                ourGrantedProcedure, ourCitizenDescriptionOfGoal, ourPrimaryEvaluationTheme, ourOtherEvaluationThemes,
                ourFollowupDate, ourResponsibleFollowupOrganization, ourExpectedScore, ourShieldingType,
                ourSubject, ourDescription, ourStatus);
    }

    /**
     * Only this class's own fields are passed in, so children held in inherited Goal fields are
     * not part of the result.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourInitiativePurpose, ourComment, ourObjective, ourStartDate, ourEndDate, ourEndReason,
                ourGrantedProcedure, ourCitizenDescriptionOfGoal, ourPrimaryEvaluationTheme, ourOtherEvaluationThemes,
                ourFollowupDate, ourResponsibleFollowupOrganization, ourExpectedScore, ourShieldingType,
                ourSubject, ourDescription, ourStatus);
    }

    /**
     * Lazy getter: the first call stores a new empty reference, so the field is non-null from then
     * on even if nothing is set on it. getFieldValuesForSearchParam then sees an element whose
     * reference value may be null.
     */
    public ResourceReferenceDt _getInitiativePurpose() {
        if (ourInitiativePurpose == null) {
            ourInitiativePurpose = new ResourceReferenceDt();
        }
        return ourInitiativePurpose;
    }

    /**
     * Stores the given reference as it is, null included, and returns this so calls can be
     * chained. The other underscore setters behave the same way.
     */
    public CuraInitiativeGoalFHIR _setInitiativePurpose(ResourceReferenceDt theValue) {
        ourInitiativePurpose = theValue;
        return this;
    }


    /**
     * The same lazy creation applies to every single-valued underscore getter below. Calling a
     * getter only to read a value therefore leaves an empty element in the field.
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public CuraInitiativeGoalFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }


    public CodingDt _getObjective() {
        if (ourObjective == null) {
            ourObjective = new CodingDt();
        }
        return ourObjective;
    }

    public CuraInitiativeGoalFHIR _setObjective(CodingDt theValue) {
        ourObjective = theValue;
        return this;
    }


    /**
     * After this call ourStartDate is non-null. Its search value is whatever getValueAsString
     * returns for an unset date, and the final filter drops a null result.
     */
    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraInitiativeGoalFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }


    public DateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateDt();
        }
        return ourEndDate;
    }

    public CuraInitiativeGoalFHIR _setEndDate(DateDt theValue) {
        ourEndDate = theValue;
        return this;
    }


    public StringDt _getEndReason() {
        if (ourEndReason == null) {
            ourEndReason = new StringDt();
        }
        return ourEndReason;
    }

    public CuraInitiativeGoalFHIR _setEndReason(StringDt theValue) {
        ourEndReason = theValue;
        return this;
    }


    /**
     * Returns the live list and creates an empty ArrayList only once. Adding to the returned list
     * changes this resource directly.
     */
    public List<ResourceReferenceDt> _getGrantedProcedure() {
        if (ourGrantedProcedure == null) {
            ourGrantedProcedure = new ArrayList<>();
        }
        return ourGrantedProcedure;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this
     * resource.
     */
    public CuraInitiativeGoalFHIR _setGrantedProcedure(List<ResourceReferenceDt> theValue) {
        ourGrantedProcedure = theValue;
        return this;
    }


    public StringDt _getCitizenDescriptionOfGoal() {
        if (ourCitizenDescriptionOfGoal == null) {
            ourCitizenDescriptionOfGoal = new StringDt();
        }
        return ourCitizenDescriptionOfGoal;
    }

    public CuraInitiativeGoalFHIR _setCitizenDescriptionOfGoal(StringDt theValue) {
        ourCitizenDescriptionOfGoal = theValue;
        return this;
    }


    public CodingDt _getPrimaryEvaluationTheme() {
        if (ourPrimaryEvaluationTheme == null) {
            ourPrimaryEvaluationTheme = new CodingDt();
        }
        return ourPrimaryEvaluationTheme;
    }

    public CuraInitiativeGoalFHIR _setPrimaryEvaluationTheme(CodingDt theValue) {
        ourPrimaryEvaluationTheme = theValue;
        return this;
    }


    /**
     * Same live-list behaviour as _getGrantedProcedure.
     */
    public List<CodingDt> _getOtherEvaluationThemes() {
        if (ourOtherEvaluationThemes == null) {
            ourOtherEvaluationThemes = new ArrayList<>();
        }
        return ourOtherEvaluationThemes;
    }


    public CuraInitiativeGoalFHIR _setOtherEvaluationThemes(List<CodingDt> theValue) {
        ourOtherEvaluationThemes = theValue;
        return this;
    }


    public DateDt _getFollowupDate() {
        if (ourFollowupDate == null) {
            ourFollowupDate = new DateDt();
        }
        return ourFollowupDate;
    }

    public CuraInitiativeGoalFHIR _setFollowupDate(DateDt theValue) {
        ourFollowupDate = theValue;
        return this;
    }


    public ResourceReferenceDt _getResponsibleFollowupOrganization() {
        if (ourResponsibleFollowupOrganization == null) {
            ourResponsibleFollowupOrganization = new ResourceReferenceDt();
        }
        return ourResponsibleFollowupOrganization;
    }

    public CuraInitiativeGoalFHIR _setResponsibleFollowupOrganization(ResourceReferenceDt theValue) {
        ourResponsibleFollowupOrganization = theValue;
        return this;
    }


    public CodingDt _getExpectedScore() {
        if (ourExpectedScore == null) {
            ourExpectedScore = new CodingDt();
        }
        return ourExpectedScore;
    }

    public CuraInitiativeGoalFHIR _setExpectedScore(CodingDt theValue) {
        ourExpectedScore = theValue;
        return this;
    }


    /**
     * A fresh code is created with the ShieldingType binder, the same binder setValuesFromMap
     * uses.
     */
    public BoundCodeDt<ShieldingType> _getShieldingType() {
        if (ourShieldingType == null) {
            ourShieldingType = new BoundCodeDt<>(ShieldingType.VALUESET_BINDER);
        }
        return ourShieldingType;
    }

    public CuraInitiativeGoalFHIR _setShieldingType(BoundCodeDt<ShieldingType> theValue) {
        ourShieldingType = theValue;
        return this;
    }


    /**
     * getPatientReference and setPatientReference go through this getter, so either of them may
     * create the subject.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraInitiativeGoalFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }


    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraInitiativeGoalFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * A fresh status is created with the GoalStatusEnum binder, the same binder used when reading
     * the status key from the map.
     */
    public BoundCodeDt<GoalStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraInitiativeGoalFHIR _setStatus(BoundCodeDt<GoalStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }


    /**
     * Fills this resource from a parsed map. Each single-valued extension takes two steps:
     * validateMaxSizeOfList with limit 1 on the collection under its URL, then getValueFromObject
     * on its first entry or on null. Fields are assigned directly rather than through the
     * underscore setters.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, before any profile field is read.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Computed once. Every later lookup still re-reads valueMap.get("extension") and casts it
        // to MultiValuedMap, so a non-null value of any other type raises ClassCastException at
        // the first cast.
        boolean containsExtensions = valueMap.get("extension") != null;

        // When there are no extensions the check receives null. When there are, get on a
        // MultiValuedMap returns an empty collection for an absent URL, so the check sees an empty
        // collection rather than null.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INITIATIVEPURPOSE) : null,
                EXTURL_INITIATIVEPURPOSE, 1);
        // containsKey guards iterator().next(), because next() on the empty collection returned
        // for a missing URL would throw NoSuchElementException. Example: if the extension map
        // holds only EXTURL_COMMENT, this call receives null for the purpose.
        ourInitiativePurpose = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                        && ((MultiValuedMap) valueMap.get("extension"))
                        .containsKey(EXTURL_INITIATIVEPURPOSE) ? ((MultiValuedMap) valueMap.get("extension"))
                        .get(EXTURL_INITIATIVEPURPOSE).iterator().next() : null,
                ResourceReferenceDt.class, this);

        // Same pattern as the purpose: a size check of at most one, then the first value or null.
        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_COMMENT)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_COMMENT).iterator().next() : null,
                StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OBJECTIVE) : null, EXTURL_OBJECTIVE, 1);
        ourObjective = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OBJECTIVE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OBJECTIVE).iterator().next() : null,
                CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STARTDATE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STARTDATE).iterator().next() : null,
                DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDDATE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDDATE).iterator().next() : null,
                DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDREASON) : null, EXTURL_ENDREASON, 1);
        ourEndReason = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDREASON)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDREASON).iterator().next() : null,
                StringDt.class, this);

        // Multi-valued: the whole collection under the URL goes to getValueFromObjectInList and no
        // size check runs first, so any number of procedure references is accepted.
        ourGrantedProcedure = ValueFromObjectUtil.getValueFromObjectInList(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_GRANTEDPROCEDURE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_GRANTEDPROCEDURE) : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENDESCRIPTIONOFGOAL) : null,
                EXTURL_CITIZENDESCRIPTIONOFGOAL, 1);
        ourCitizenDescriptionOfGoal = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CITIZENDESCRIPTIONOFGOAL)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CITIZENDESCRIPTIONOFGOAL)
                        .iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIMARYEVALUATIONTHEME) : null,
                EXTURL_PRIMARYEVALUATIONTHEME, 1);
        ourPrimaryEvaluationTheme = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRIMARYEVALUATIONTHEME)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIMARYEVALUATIONTHEME)
                        .iterator().next() : null, CodingDt.class, this);

        // Same list handling as ourGrantedProcedure, here converting each entry to a CodingDt.
        ourOtherEvaluationThemes = ValueFromObjectUtil.getValueFromObjectInList(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OTHEREVALUATIONTHEMES)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OTHEREVALUATIONTHEMES) : null,
                CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE) : null, EXTURL_FOLLOWUPDATE, 1);
        ourFollowupDate = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE)
                .iterator().next() : null, DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)
                : null, EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION, 1);
        ourResponsibleFollowupOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION)
                .iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXPECTEDSCORE) : null,
                EXTURL_EXPECTEDSCORE, 1);
        ourExpectedScore = ValueFromObjectUtil.getValueFromObject(valueMap, containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_EXPECTEDSCORE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_EXPECTEDSCORE)
                .iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(containsExtensions
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SHIELDINGTYPE) : null, EXTURL_SHIELDINGTYPE,
                1);
        // Bound codes go through getValueFromObjectInBoundCode with the ShieldingType binder
        // rather than getValueFromObject, and this call does not receive valueMap or this.
        ourShieldingType = ValueFromObjectUtil.getValueFromObjectInBoundCode(containsExtensions
                && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SHIELDINGTYPE)
                ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SHIELDINGTYPE)
                        .iterator().next() : null, ShieldingType.VALUESET_BINDER);

        // A top-level value rather than an extension: validateMaxSizeOfList gets the raw value,
        // which may be a List or a single object.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // A List gives its element 0, while any other value, null included, is passed on
        // unchanged, so a one-element list and the bare element lead to the same call.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT)
                instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DESCRIPTION)
                        instanceof List ? ((List) valueMap.get(FIELD_DESCRIPTION)).get(0)
                        : valueMap.get(FIELD_DESCRIPTION),  StringDt.class, this);

        // Follows the subject pattern, but converts the value with the GoalStatusEnum binder like
        // the shielding type.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List
                ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), GoalStatusEnum.VALUESET_BINDER);

        // Runs after every known field has been read. The list names all fourteen extension URLs
        // this class reads, so only extensions outside it are handed over as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_INITIATIVEPURPOSE,
                EXTURL_COMMENT,
                EXTURL_OBJECTIVE,
                EXTURL_STARTDATE,
                EXTURL_ENDDATE,
                EXTURL_ENDREASON,
                EXTURL_GRANTEDPROCEDURE,
                EXTURL_CITIZENDESCRIPTIONOFGOAL,
                EXTURL_PRIMARYEVALUATIONTHEME,
                EXTURL_OTHEREVALUATIONTHEMES,
                EXTURL_FOLLOWUPDATE,
                EXTURL_RESPONSIBLEFOLLOWUPORGANIZATION,
                EXTURL_EXPECTEDSCORE,
                EXTURL_SHIELDINGTYPE
        ), valueMap);
    }

    /**
     * Reads through _getSubject, which creates an empty subject when none exists, so this getter
     * can turn a null ourSubject into an empty element.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes the id into the existing or newly created subject reference; ourSubject itself is not
     * replaced.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Builds the string values of one search parameter. An unrecognised name falls to default and
     * returns an empty list. Each branch checks its field for null first, so a field that was
     * never set or created adds nothing.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnValue = new ArrayList<>();
        switch(searchParam) {
            case Goal.SP_SUBJECT:
            // Patient and subject are treated as the same parameter here, and both read
            // ourSubject.
            case SP_PATIENT:  // NOSONAR
                if (ourSubject != null) {
                    returnValue.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_FOLLOWUPDATE:
                if (ourFollowupDate != null) {
                    returnValue.add(ourFollowupDate.getValueAsString());
                }
                break;
            case FIELD_INITIATIVEPURPOSE:
                if (ourInitiativePurpose != null) {
                    returnValue.add(ourInitiativePurpose.getReference().getValue());
                }
                break;
            // A coding yields the token form system|code. Example: system "S" and code "C" give
            // "S|C". With no system, concatenation gives "null|C" and the branch also adds "|C",
            // and the final removeAll keeps both because neither equals "null" exactly.
            case FIELD_OBJECTIVE:
                if (ourObjective != null) {
                    String value = ourObjective.getSystem();
                    returnValue.add(value + "|" + ourObjective.getCode());
                    if (value == null) {
                        returnValue.add("|" + ourObjective.getCode());
                    }
                }
                break;
            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    returnValue.add(ourEndDate.getValueAsString());
                }
                break;
            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    returnValue.add(ourStartDate.getValueAsString());
                }
                break;
            // SP_STATUS is the inherited Goal constant. The value is the bound code string, or
            // null when no code is set.
            case SP_STATUS:
                if (ourStatus != null) {
                    returnValue.add(ourStatus.getValue());
                }
                break;
            case FIELD_PRIMARYEVALUATIONTHEME:
                if (ourPrimaryEvaluationTheme != null) {
                    String value = ourPrimaryEvaluationTheme.getSystem();
                    returnValue.add(value + "|" + ourPrimaryEvaluationTheme.getCode());
                    if (value == null) {
                        returnValue.add("|" + ourPrimaryEvaluationTheme.getCode());
                    }
                }
                break;
            // Each theme adds one entry, or two when its system is null, so three themes without a
            // system give six strings.
            case FIELD_OTHEREVALUATIONTHEMES:
                if (ourOtherEvaluationThemes != null) {
                    for (CodingDt theme : ourOtherEvaluationThemes) {
                        String value = theme.getSystem();
                        returnValue.add(value + "|" + theme.getCode());
                        if (value == null) {
                            returnValue.add("|" + theme.getCode());
                        }
                    }
                }
                break;
            case FIELD_RESPONSIBLEFOLLOWUPORGANIZATION:
                if (ourResponsibleFollowupOrganization != null) {
                    returnValue.add(ourResponsibleFollowupOrganization.getReference().getValue());
                }
                break;
            // One entry per procedure reference. A reference without a value adds null, which the
            // final filter removes.
            case FIELD_GRANTEDPROCEDURE:
                if (ourGrantedProcedure != null) {
                    for (ResourceReferenceDt dt : ourGrantedProcedure) {
                        returnValue.add(dt.getReference().getValue());
                    }
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    returnValue.add(ourDescription.toString());
                }
                break;
            // The resource id is added only when it is non-empty, as its full string value.
            case SP_RES_ID:
                if (!this.getId().isEmpty()) {
                    returnValue.add(this.getId().getValue());
                }
                break;
            case FIELD_COMMENT:
                if (ourComment != null) {
                    returnValue.add(ourComment.toString());
                }
                break;
            case FIELD_SHIELDINGTYPE:
                if (ourShieldingType != null) {
                    returnValue.add(ourShieldingType.getValue());
                }
                break;
            case FIELD_EXPECTEDSCORE:
                if (ourExpectedScore != null) {
                    String value = ourExpectedScore.getSystem();
                    returnValue.add(value + "|" + ourExpectedScore.getCode());
                    if (value == null) {
                        returnValue.add("|" + ourExpectedScore.getCode());
                    }
                }
                break;
            case FIELD_ENDREASON:
                if (ourEndReason != null) {
                    returnValue.add(ourEndReason.toString());
                }
                break;
            case FIELD_CITIZENDESCRIPTIONOFGOAL:
                if (ourCitizenDescriptionOfGoal != null) {
                    returnValue.add(ourCitizenDescriptionOfGoal.toString());
                }
                break;
            default:
                break;
        }
        // Drops null, the literal "null" and empty strings in one pass; removeAll removes every
        // occurrence of each. Example: a status created by _getStatus with no code adds null here
        // and leaves an empty list.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        return returnValue;
    }

    /**
     * Every inherited Goal accessor overridden from here on throws. Elements this profile blocks
     * have no replacement, and the replaced ones are reached through the underscore accessors.
     */
    @Override
    @Deprecated
    public IDatatype getStart() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getTarget() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AnnotationDt addNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AnnotationDt getNoteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Priority is blocked with max 0, and both setPriority overloads throw as well.
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategoryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status reason is blocked with max 0; setStatusReason throws too.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getStatusReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The profile's subject is held in ourSubject: use _getSubject, or getPatientReference for
     * just its reference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal addCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal addNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal addOutcome(Goal.Outcome theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setAddresses(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setCategory(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The profile's description is held in ourDescription: write it with _setDescription or
     * through _getDescription.
     */
    @Override
    @Deprecated
    public Goal setDescription(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setDescription(String theSimpleValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setNote(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setOutcome(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setPriority(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setPriority(GoalPriorityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setStart(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The profile's status is held in ourStatus: use _getStatus and _setStatus. The raw
     * BoundCodeDt overload below throws as well.
     */
    @Override
    @Deprecated
    public Goal setStatus(GoalStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Status date is blocked with max 0, and all three status date setters throw.
     */
    @Override
    @Deprecated
    public Goal setStatusDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setStatusDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setStatusDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setStatusReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal setTarget(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal.Outcome addOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Goal.Outcome getOutcomeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The status element of this profile is ourStatus, reached through _getStatus.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public DateDt getStatusDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * The description element of this profile is ourDescription, reached through _getDescription.
     */
    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public Date getStatusDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getAddresses() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    @Override
    @Deprecated
    public List getOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new CuraInitiativeGoal around this instance on each call, passing this resource
     * itself to its constructor.
     */
    @Override
    public CuraInitiativeGoal wrap() {
        return new CuraInitiativeGoal(this);
    }

    @Override
    public boolean equals(Object o) { // NOSONAR
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CuraInitiativeGoalFHIR that = (CuraInitiativeGoalFHIR) o;

        // Two resources with empty ids are never equal unless they are the same instance, which
        // the identity check above catches. Example: two new, unsaved goals compare as false.
        if (getId().isEmpty()) {
            return false;
        }
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes only the id, so equal resources share a hash. Changing the id of a resource already
     * stored in a hash-based collection moves it to another bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
