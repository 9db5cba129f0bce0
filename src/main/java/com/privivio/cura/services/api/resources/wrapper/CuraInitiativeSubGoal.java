package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeSubGoalFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraInitiativeSubGoal extends FhirWrapper<CuraInitiativeSubGoalFHIR> {

    /**
     * FHIR_ID names this wrapper type. FHIR_NAME is the base resource type, and that base name
     * prefixes every search-parameter definition and include below.
     */
    public static final String FHIR_ID = "CuraInitiativeSubGoal";
    public static final String FHIR_NAME = "Goal";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraInitiativeSubGoal";

    /**
     * Starts from an empty resource. registerProfile then stamps FHIR_PROFILE onto it.
     */
    public CuraInitiativeSubGoal() {
        this(null);
    }

    public CuraInitiativeSubGoal(CuraInitiativeSubGoalFHIR curaInitiativeSubGoalFHIR) {
        // A null argument is replaced by a fresh, empty resource, so the fhir field is never null
        // after construction. registerProfile runs after super(), because it reads the fhir field
        // that super() sets.
        super(curaInitiativeSubGoalFHIR == null ? new CuraInitiativeSubGoalFHIR() : curaInitiativeSubGoalFHIR);
        registerProfile();
    }

    /**
     * Ensures the wrapped resource declares this class's profile. A resource with no profiles gets
     * FHIR_PROFILE added, so new instances always carry it. A resource that already lists profiles
     * must include FHIR_PROFILE among them, or construction fails. Extra profiles alongside it are
     * kept and accepted.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(f -> f.getValue()).collect(Collectors.toList());

        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            // Rejects wrapping a resource that already claims other profiles but not this one. The
            // message lists the profiles found, to show which ones the resource carries.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraInitiativeSubGoal> getReference() {
        return new Reference<CuraInitiativeSubGoal>(this);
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
     *
     * A reference to a vocationel indsatsen goal.
     * This is also reflected in the initiative (see initiative.goal) - in other words, there is always one initiative whenever there is
     * one initiative subgoal.
     *
     */
    public Reference<CuraInitiativeGoal> getGoal() {
        // Wraps the stored reference datatype in a new Reference on every call. Changes to the
        // returned wrapper only reach this resource if they alter that same datatype.
        return new Reference<CuraInitiativeGoal>(fhir._getGoal());
    }

    /**
     *
     * A reference to a vocationel indsatsen goal.
     * This is also reflected in the initiative (see initiative.goal) - in other words, there is always one initiative whenever there is
     * one initiative subgoal.
     *
     */
    public CuraInitiativeSubGoal setGoal(Reference<CuraInitiativeGoal> theValue) {
        // Null clears the goal reference. Any other value stores the reference's underlying
        // datatype rather than the wrapper itself.
        this.fhir._setGoal(theValue == null ? null : theValue.getBaseDt());

        return this;
    }

    /**
     *
     * The supplier responsible for the subgoal. The role is designedAs the supplier responsible for this goal.
     *
     */
    public Reference<CuraOrganization> getProvider() {
        return new Reference<CuraOrganization>(fhir._getProvider());
    }

    /**
     *
     * The supplier responsible for the subgoal. The role is designedAs the supplier responsible for this goal.
     *
     */
    public CuraInitiativeSubGoal setProvider(Reference<CuraOrganization> theValue) {
        // Null clears the provider. Any other value stores the reference's underlying datatype.
        this.fhir._setProvider(theValue == null ? null : theValue.getBaseDt());

        return this;
    }

    /**
     *
     * The expected date for next followup.
     *
     */
    public Date getFollowupDate() {
        // Returns whatever Date the stored datatype holds. That is null once the value has been
        // cleared with setFollowupDate(null).
        return fhir._getFollowupDate().getValue();
    }

    /**
     *
     * The expected date for next followup.
     *
     */
    public CuraInitiativeSubGoal setFollowupDate(Date theValue) {
        // Null clears the date. Any other value is stored as a FHIR date, so it is read back
        // through getFollowupDate as a date value.
        this.fhir._setFollowupDate(theValue == null ? null : new DateDt(theValue));

        return this;
    }

    /**
     *
     * The time and actors responsible for the decision
     *
     */
    public CuraTimestamp getDecisionTimestamp() {
        // Each call returns a new CuraTimestamp wrapping the stored datatype.
        return new CuraTimestamp(fhir._getDecisionTimestamp());
    }

    /**
     *
     * The time and actors responsible for the decision
     *
     */
    public CuraInitiativeSubGoal setDecisionTimestamp(CuraTimestamp theValue) {
        // Null clears the decision timestamp. Any other value stores the wrapper's underlying
        // datatype.
        this.fhir._setDecisionTimestamp(theValue == null ? null : theValue.getBaseDt());

        return this;
    }

    /**
     *
     * The conclusion can relate to both the the citizen and achieved outcome.
     *
     */
    public String getConclusion() {
        return fhir._getConclusion().getValue();
    }

    /**
     *
     * The conclusion can relate to both the the citizen and achieved outcome.
     *
     */
    public CuraInitiativeSubGoal setConclusion(String theValue) {
        // Null clears the conclusion. Any other value is stored as a FHIR string.
        this.fhir._setConclusion(theValue == null ? null : new StringDt(theValue));

        return this;
    }

    /**
     *
     * The citizen about whom care or assistance is sought.
     *
     */
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the resource's subject element, which is why searches use
        // SP_SUBJECT instead of a "citizen" parameter.
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    /**
     *
     * The citizen about whom care or assistance is sought.
     *
     */
    public CuraInitiativeSubGoal setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element. Null clears it.
        this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());

        return this;
    }

    /**
     *
     * The date on which the goal is expected to be acted on.
     *
     */
    public Date getStart() {
        return fhir._getStart().getValue();
    }

    /**
     *
     * The date on which the goal is expected to be acted on.
     *
     */
    public CuraInitiativeSubGoal setStart(Date theValue) {
        // Null clears the start date. Any other value is stored as a FHIR date.
        this.fhir._setStart(theValue == null ? null : new DateDt(theValue));

        return this;
    }

    /**
     * Reflects an estimated date for when the goal has been reached.
     * It is not necesseraly the final date for the goal.A calendar representing a concrete date
     */
    public Date getTarget() {
        return fhir._getTarget().getValue();
    }

    /**
     * Reflects an estimated date for when the goal has been reached.
     * It is not necesseraly the final date for the goal.A calendar representing a concrete date
     */
    public CuraInitiativeSubGoal setTarget(Date theValue) {
        // Null clears the target date. Any other value is stored as a FHIR date.
        this.fhir._setTarget(theValue == null ? null : new DateDt(theValue));

        return this;
    }

    /**
     *
     * A brief description of the goal.
     *
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    /**
     *
     * A brief description of the goal.
     *
     */
    public CuraInitiativeSubGoal setDescription(String theValue) {
        // Null clears the description. Any other value is stored as a FHIR string.
        this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));

        return this;
    }

    /**
     *
     * The current status of this goal.
     *
     */
    public GoalStatusEnum getStatus() {
        // An empty status code returns null instead of being converted to an enum. This keeps the
        // null returned by getStatus consistent with passing null to setStatus.
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        // The cast holds because setStatus only stores codes bound through
        // GoalStatusEnum.VALUESET_BINDER.
        return (GoalStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    /**
     *
     * The current status of this goal.
     *
     */
    public CuraInitiativeSubGoal setStatus(GoalStatusEnum theValue) {
        // Null clears the status. Any other value is bound to the GoalStatusEnum value set, which
        // is what lets getStatus cast the result back to the enum.
        this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<GoalStatusEnum>(GoalStatusEnum.VALUESET_BINDER, theValue));

        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Value extraction is delegated to the wrapped resource. The searchParam names accepted
        // there must agree with the SP_ constants defined below.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Search parameter constant for <b>goal</b>
     * <p>
     * Description: <b>A reference to a vocationel indsatsen goal.</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.goal</b><br>
     */
    @SearchParamDefinition(name = "Goal-goal", path = "Goal.goal")
    public static final String SP_GOAL = "goal";

        /**
         * Search parameter constant for <b>provider</b>
         * <p>
         * Description: <b>The supplier responsible for the subgoal. The role is designedAs the supplier responsible for this goal.</b><br>
         * Type: <b>reference</b><br>
         * Path: <b>Goal.provider</b><br>
         */
        @SearchParamDefinition(name = "Goal-provider", path = "Goal.provider")
        public static final String SP_PROVIDER= "provider";

    /**
     * Search parameter constant for <b>followupDate</b>
     * <p>
     * Description: <b>The expected date for next followup.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.followupDate</b><br>
     */
    @SearchParamDefinition(name = "Goal-followupDate", path = "Goal.followupDate")
    public static final String SP_FOLLOWUPDATE = "followupDate";

    /**
     * Search parameter constant for <b>decision-timestamp-instant</b>
     * <p>
     * Description: <b>The time when the decision was made.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.decisionTimestamp.instant</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-instant", path = "Goal.decisionTimestamp.instant")
    public static final String SP_DECISIONTIMESTAMP_INSTANT = "decisionTimestamp.instant";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner</b>
     * <p>
     * Description: <b>A Practitioner responsible for the decision</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.decisionTimestamp.practitioner</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitioner", path = "Goal.decisionTimestamp.practitioner")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONER = "decisionTimestamp.practitioner";

    /**
     * Search parameter constant for <b>decisionTimestamp-user</b>
     * <p>
     * Description: <b>A Practitioner responsible for the decision</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.decisionTimestamp.user</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-user", path = "Goal.decisionTimestamp.user")
    public static final String SP_DECISIONTIMESTAMP_USER = "decisionTimestamp.user";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole", path = "Goal.decisionTimestamp.practitionerRole")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE = "decisionTimestamp.practitionerRole";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-code</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.code</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole-code", path = "Goal.decisionTimestamp.practitionerRole.code")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE = "decisionTimestamp.practitionerRole.code";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-display</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.display</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole-display", path = "Goal.decisionTimestamp.practitionerRole.display")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY = "decisionTimestamp.practitionerRole.display";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-system</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.system</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole-system", path = "Goal.decisionTimestamp.practitionerRole.system")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM = "decisionTimestamp.practitionerRole.system";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-userSelected</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.userSelected</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole-userSelected", path = "Goal.decisionTimestamp.practitionerRole.userSelected")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED = "decisionTimestamp.practitionerRole.userSelected";

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-version</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.version</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-practitionerRole-version", path = "Goal.decisionTimestamp.practitionerRole.version")
    public static final String SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION = "decisionTimestamp.practitionerRole.version";

    /**
     * Search parameter constant for <b>decision-timestamp-organization</b>
     * <p>
     * Description: <b>The organization where the decision was made</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.decisionTimestamp.organization</b><br>
     */
    @SearchParamDefinition(name = "Goal-decisionTimestamp-organization", path = "Goal.decisionTimestamp.organization")
    public static final String SP_DECISIONTIMESTAMP_ORGANIZATION = "decisionTimestamp.organization";

    /**
     * Search parameter constant for <b>conclusion</b>
     * <p>
     * Description: <b>The conclusion can relate to both the the citizen and achieved outcome.</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.conclusion</b><br>
     */
    @SearchParamDefinition(name = "Goal-conclusion", path = "Goal.conclusion")
    public static final String SP_CONCLUSION = "conclusion";
    /**
     * Search parameter constant for <b>subject</b>
     * <p>
     * Description: <b>The citizen related to the goal, i.e. the citizen performing the vocationel indsats.</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.subject</b><br>
     */
    @SearchParamDefinition(name = "Goal-subject", path = "Goal.subject")
    public static final String SP_SUBJECT= "subject";

        /**
         * Search parameter constant for <b>start</b>
         * <p>
         * Description: <b>The date on which the goal is expected to be acted on.</b><br>
         * Type: <b>date</b><br>
         * Path: <b>Goal.start</b><br>
         */
        @SearchParamDefinition(name = "Goal-start", path = "Goal.start")
        public static final String SP_START = "start";

    /**
     * Search parameter constant for <b>target</b>
     * <p>
     * Description: <b>The target date when the goal is expected to have been achieved</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.target</b><br>
     */
    @SearchParamDefinition(name = "Goal-target", path = "Goal.target")
    public static final String SP_TARGET = "target";

    /**
     * Search parameter constant for <b>description</b>
     * <p>
     * Description: <b>The description of the goal.</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.description</b><br>
     */
    @SearchParamDefinition(name = "Goal-description", path = "Goal.description")
    public static final String SP_DESCRIPTION = "description";

    /**
     * Search parameter constant for <b>status</b>
     * <p>
     * Description: <b>The status of the goal.</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.status</b><br>
     */
    @SearchParamDefinition(name = "Goal-status", path = "Goal.status")
    public static final String SP_STATUS = "status";




    /**
     * Stays null until the first call to getClientParamMap, then holds every client-param keyed by
     * its search name.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Each client-param is created with its SP_ constant, so the wire name of the query matches
     * the key used in clientParamMap.
     */
    public static final FhirReferenceClientParam GOAL = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_GOAL);

    public static final FhirReferenceClientParam PROVIDER = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_PROVIDER);

    public static final DateClientParam FOLLOWUPDATE = new DateClientParam(CuraInitiativeSubGoal.SP_FOLLOWUPDATE);

    /**
     * Search parameter constant for <b>decision-timestamp-instant</b>
     * <p>
     * Description: <b>The time when the decision was made.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.decisionTimestamp.instant</b><br>
     */
    public static final DateClientParam DECISIONTIMESTAMP_INSTANT = new DateClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_INSTANT);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner</b>
     * <p>
     * Description: <b>A Practitioner responsible for the decision</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.decisionTimestamp.practitioner</b><br>
     */
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_PRACTITIONER = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONER);

    /**
     * Reference parameter for the user recorded on the decision timestamp. Its wire name is
     * SP_DECISIONTIMESTAMP_USER.
     */
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_USER = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_USER);
    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole</b><br>
     */
    public static final TokenClientParam DECISIONTIMESTAMP_PRACTITIONERROLE = new TokenClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-system</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.system</b><br>
     */
    public static final UriClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM = new UriClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-version</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.version</b><br>
     */
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION = new StringClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-code</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.code</b><br>
     */
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_CODE = new StringClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-display</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.display</b><br>
     */
    public static final StringClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY = new StringClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY);

    /**
     * Search parameter constant for <b>decision-timestamp-practitioner-role-userSelected</b>
     * <p>
     * Description: <b>The role of the A Practitioner Role responsible for the decision</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Goal.decisionTimestamp.practitionerRole.userSelected</b><br>
     */
    public static final TokenClientParam DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED = new TokenClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED);

    /**
     * Search parameter constant for <b>decision-timestamp-organization</b>
     * <p>
     * Description: <b>The organization where the decision was made</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Goal.decisionTimestamp.organization</b><br>
     */
    public static final FhirReferenceClientParam DECISIONTIMESTAMP_ORGANIZATION = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_ORGANIZATION);

    /**
     * String-typed parameter. Its wire name is SP_CONCLUSION.
     */
    public static final StringClientParam CONCLUSION = new StringClientParam(CuraInitiativeSubGoal.SP_CONCLUSION);

    /**
     * The citizen is searched through the subject element. This matches getCitizen and setCitizen,
     * which read and write subject.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraInitiativeSubGoal.SP_SUBJECT);
    /**
     * Search parameter constant for <b>start</b>
     * <p>
     * Description: <b>The date on which the goal is expected to be acted on.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.start</b><br>
     */
    public static final DateClientParam START = new DateClientParam(CuraInitiativeSubGoal.SP_START);

    /**
     * Search parameter constant for <b>target</b>
     * <p>
     * Description: <b>The target date when the goal is expected to have been achieved</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Goal.target</b><br>
     */
    public static final DateClientParam TARGET = new DateClientParam(CuraInitiativeSubGoal.SP_TARGET);

    /**
     * Search parameter constant for <b>description</b>
     * <p>
     * Description: <b>The description of the goal.</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.description</b><br>
     */
    public static final StringClientParam DESCRIPTION = new StringClientParam(CuraInitiativeSubGoal.SP_DESCRIPTION);

    /**
     * Search parameter constant for <b>status</b>
     * <p>
     * Description: <b>The status of the goal.</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Goal.status</b><br>
     */
    public static final StringClientParam STATUS = new StringClientParam(CuraInitiativeSubGoal.SP_STATUS);

    /**
     * Value set URL for the goal status
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/goal-status";

    /**
     * Include constant for referenced resource
     */
    public static final Include INCLUDE_GOAL = new Include("Goal:goal");
    /**
     * Include names take the form "Goal:" followed by the reference path. Only reference-typed
     * parameters have an include here.
     */
    public static final Include INCLUDE_PROVIDER = new Include("Goal:provider");
    public static final Include INCLUDE_DECISIONTIMESTAMP_PRACTITIONER = new Include("Goal:decisionTimestamp.practitioner");
    public static final Include INCLUDE_DECISIONTIMESTAMP_USER = new Include("Goal:decisionTimestamp.user");
    public static final Include INCLUDE_DECISIONTIMESTAMP_ORGANIZATION = new Include("Goal:decisionTimestamp.organization");
    /**
     * Include constant for referenced resource
     */
    public static final Include INCLUDE_SUBJECT = new Include("Goal:subject");


    /**
     * Keys are the SP_ constants plus "_id". Each key must match the name the client-param was
     * created with, so a query built from a map lookup uses the same parameter name. Adding a
     * search parameter means adding both its constant and an entry here. A duplicate key would
     * silently replace the earlier entry.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<String, IParam>();
        // "_id" is the only entry here that is not one of this class's own SP_ constants.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(CuraInitiativeSubGoal.SP_GOAL, GOAL);
        clientParamMap.put(CuraInitiativeSubGoal.SP_PROVIDER, PROVIDER);
        clientParamMap.put(CuraInitiativeSubGoal.SP_FOLLOWUPDATE, FOLLOWUPDATE);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_INSTANT, DECISIONTIMESTAMP_INSTANT);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONER, DECISIONTIMESTAMP_PRACTITIONER);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_USER, DECISIONTIMESTAMP_USER);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE, DECISIONTIMESTAMP_PRACTITIONERROLE);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM, DECISIONTIMESTAMP_PRACTITIONERROLE_SYSTEM);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION, DECISIONTIMESTAMP_PRACTITIONERROLE_VERSION);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_CODE, DECISIONTIMESTAMP_PRACTITIONERROLE_CODE);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY, DECISIONTIMESTAMP_PRACTITIONERROLE_DISPLAY);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED, DECISIONTIMESTAMP_PRACTITIONERROLE_USERSELECTED);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DECISIONTIMESTAMP_ORGANIZATION, DECISIONTIMESTAMP_ORGANIZATION);
        clientParamMap.put(CuraInitiativeSubGoal.SP_CONCLUSION, CONCLUSION);
        clientParamMap.put(CuraInitiativeSubGoal.SP_SUBJECT, SUBJECT);
        clientParamMap.put(CuraInitiativeSubGoal.SP_START, START);
        clientParamMap.put(CuraInitiativeSubGoal.SP_TARGET, TARGET);
        clientParamMap.put(CuraInitiativeSubGoal.SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(CuraInitiativeSubGoal.SP_STATUS, STATUS);

    }

    /**
     * FIELD_ names the top-level elements of the resource. Unlike the SP_ constants,
     * decisionTimestamp appears here only as a whole, with no sub-paths.
     */
    public static final String FIELD_GOAL = "goal";
    public static final String FIELD_PROVIDER = "provider";
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String FIELD_DECISIONTIMESTAMP = "decisionTimestamp";
    public static final String FIELD_CONCLUSION = "conclusion";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_START = "start";
    public static final String FIELD_TARGET = "target";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_STATUS = "status";
    /**
     * Resolves the name through the lazily built map below.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null when the name has no entry in the map. The keys are the SP_ string values,
        // such as "decisionTimestamp.instant", not the "Goal-..." names in the annotations.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Builds the map on first use and reuses it afterwards. Callers get a read-only view, so the
     * shared map cannot be changed through the returned value. Any search name without an entry
     * maps to null.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {

        // The map is filled lazily rather than in a static initializer. Every client-param
        // constant it stores is therefore already assigned by the time the first call arrives.
        if (clientParamMap == null) {
            initClientParamMap();
        }

        return Collections.unmodifiableMap(clientParamMap);
    }

}
