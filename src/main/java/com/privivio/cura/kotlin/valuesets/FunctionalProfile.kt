/*
 * Lists the functional profile codes as EnumCode constants and resolves a raw code string back to
 * its constant. Codes are mostly the constant name in camel case, and the id, system and url are
 * identical for every constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class FunctionalProfile(override val code: String) : EnumCode {
    ADMINISTRATIVE_OVERVIEW("AdministrativeOverview"),
    AI_VISIT_PLAN("AiVisitPlan"),
    ALCOHOL_ABUSE("AlcoholAbuse"),
    CITIZEN_SELF_PAYMENT("CitizenSelfPayment"),
    DRUG_ABUSE("DrugAbuse"),
    BOFORMER("Boformer"),
    MEDICONNECT("Mediconnect"),
    /**
     * This is the only code containing a space. A lookup must pass it with the space, since
     * "NetforvaltningSundhed" matches nothing and get would throw.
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


    /**
     * These getters return the same fixed strings whatever the constant, so they describe the code
     * system as a whole rather than a single profile.
     */
    override val id: String
        get() = "functional-profile"
    override val system: String
        get() = "http://curafhir.dk/cs/functional-profile"
    override val url: String
        get() = "http://curafhir.dk/vs/functional-profile"

    companion object {
        /**
         * Null input returns null, while an unknown non-null code makes single throw
         * NoSuchElementException. Lookup scans all the entries linearly with exact string
         * equality.
         */
        fun get(code: String?): FunctionalProfile? {
            return code?.let { entries.single { it.code == code } }
        }
    }

}
