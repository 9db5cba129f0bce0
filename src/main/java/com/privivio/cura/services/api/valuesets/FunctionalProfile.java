/*
 * Maps each functional-profile code string to an enum constant and back, all under one fixed code
 * system, id and value-set URL. The constructor stores each code, and the static block then
 * indexes every constant by that code, so byCode resolves an incoming string with a single map
 * lookup. getDefault supplies the starting set of profiles.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum FunctionalProfile implements CuraInlineValueSet {
    ADMINISTRATIVE_OVERVIEW("AdministrativeOverview"),
    AI_VISIT_PLAN("AiVisitPlan"),
    ALCOHOL_ABUSE("AlcoholAbuse"),
    CITIZEN_SELF_PAYMENT("CitizenSelfPayment"),
    DRUG_ABUSE("DrugAbuse"),
    BOFORMER("Boformer"),
    MEDICONNECT("Mediconnect"),
    /**
     * This is the only code here that contains a space, and byCode needs an exact match, so
     * "NetforvaltningSundhed" would not resolve.
     */
    NETFORVALTNING_SUNDHED("Netforvaltning Sundhed"),
    ORDERING_AND_STATUS("OrderingAndStatus"),
    PURPOSE_AND_GOALS("PurposeAndGoals"),
    SOCIAL_CASE_HANDLING("SocialCaseHandling"),
    VUM_ASSESSMENT("VumAssessment"),
    DISTRIBUTION_OF_TASKS("DistributionOfTasks"),
    OFFER_PORTAL_ORGANIZATIONS("OfferPortalOrganizations"),
    TEAM_APP("TeamApp"),
    OBSERVATION_OVERVIEW("ObservationOverview"),
    ICS_ASSESSMENT("ICSAssessment"),
    ICS_CASE_HANDLING("ICSCaseHandling"),
    CONCERN("Concern"),
    BRIEF("Brief"),
    AVOID_AUTOMATIC_CASE_CLOSURE("AvoidAutomaticCaseClosure"),
    STOCK_MANAGEMENT_OF_MEDICATION("StockManagementOfMedication"),
    OMNIDOCS("Omnidocs"),
    RISK_BEHAVIOUR_MODULE("RiskBehaviourModule");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/functional-profile";

    public static final String ID = "functional-profile";
    public static final String URL = "http://curafhir.dk/vs/functional-profile";

    public static final IValueSetEnumBinder<FunctionalProfile> VALUESET_BINDER = new CuraEnumBinder<>(FunctionalProfile.class);

    /**
     * Filled once in the static block below; since all codes differ, no entry overwrites another.
     */
    private static final Map<String, FunctionalProfile> profileByCodeMap = new HashMap<>();

    static {
        // Enum constants are built before this block runs, so values() already holds all 24
        // constants here.
        for (FunctionalProfile functionalProfile : values()) {
            profileByCodeMap.put(functionalProfile.getCode(), functionalProfile);
        }
    }

    private final String code;

    FunctionalProfile(String code) {
        this.code = code;
    }

    /**
     * Does a case-sensitive, exact lookup; an unknown code or null gives null rather than an
     * exception.
     */
    public static FunctionalProfile byCode(String code) {
        return profileByCodeMap.get(code);
    }

    /**
     * Builds a new mutable EnumSet on each call, so a caller may add profiles without changing
     * what later callers receive.
     */
    public static Set<FunctionalProfile> getDefault() {
        return EnumSet.of(AVOID_AUTOMATIC_CASE_CLOSURE);
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
