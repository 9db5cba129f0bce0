/*
 * Maps domain-name codes to constants, most of them the camel-case form of the constant name. All
 * constants share the value set's id, system and url, which differ only in the cs and vs path
 * segments. get is the only lookup, and it is exact and case-sensitive, so callers must pass the
 * code string rather than the constant name.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class DomainTypeEnum(override val code: String) : EnumCode {
    ACTIVITIES("Activities"),
    AID("Aid"),
    ANDROID_APP_FRAMEWORK("AndroidAppFramework"),
    APPOINTMENTS("Appointments"),
    AUTHENTICATION("Authentication"),
    BACKEND_SERVICES("BackendServices"),
    BI("BI"),
    BI_REPORTS("BIReports"),
    BOOKING("Booking"),
    BULLETIN_BOARD("BulletinBoard"),
    CASE_MANAGEMENT("CaseManagement"),
    CITIZEN_DATA_EXTRACT("CitizenDataExtract"),
    CITIZEN_MASTERDATA("CitizenMasterdata"),
    CLASSIFICATION_IMPORT("ClassificationImport"),
    COMMON_INTEGRATIONS("CommonIntegrations"),
    CONFIGURATION("Configuration"),
    CORRESPONDENCE("Correspondence"),
    CURA_PLAN("CuraPlan"),
    DEPLOYMENT("Deployment"),
    DEPOT_SOLUTION("DepotSolution"),
    DIAGNOSIS("Diagnosis"),
    DIALOGUE("Dialogue"),
    EARLY_IDENTIFICATION("EarlyIdentification"),
    EVALUATION("Evaluation"),
    EXTERNAL_REPORTING("ExternalReporting"),
    EXTRA_AND_ACUTE_VISITS("ExtraAndAcuteVisits"),
    FRAMEWORKS("Frameworks"),
    HOUSING("Housing"),
    INTEGRATION_AID("IntegrationAid"),
    /**
     * The code has a lowercase r, so get("IntegrationDutyRoster") matches nothing and throws.
     */
    INTEGRATION_DUTY_ROSTER("IntegrationDutyroster"),
    INTEGRATION_MSCALENDAR_SYNC("IntegrationMSCalendarSync"),
    INTEGRATION_SEI("IntegrationSEI"),
    INVOICING("Invoicing"),
    /**
     * This code starts with a lowercase letter, unlike its constant name.
     */
    IOS_APP_FRAMEWORK("iOSAppFramework"),
    KOMBIT("KOMBIT"),
    LETTERS_AND_TEMPLATES("LettersAndTemplates"),
    MASTER_DATA_MANAGEMENT("MasterDataManagement"),
    MEDICATION("Medication"),
    NATIONAL_REPORTING("NationalReporting"),
    OBSERVATIONS("Observations"),
    OPERATION("Operation"),
    ORDERS("Orders"),
    OTHER_CITIZEN_RELATED_INTEGRATIONS("OtherCitizenRelatedIntegrations"),
    /**
     * The constant name says OTHERS, but the code to look it up with is "OtherIntegrations".
     */
    OTHERS_INTEGRATIONS("OtherIntegrations"),
    PRACTITIONER_AND_ORGANIZATION_IMPORT("PractitionerAndOrganizationImport"),
    PREVENTIVE_HOMECARE("PreventiveHomecare"),
    PURPOSE_GOALS_AND_SUBGOALS("PurposeGoalsAndSubgoals"),
    RECORD_ACCESS("RecordAccess"),
    REPORTS("Reports"),
    RISK_BEHAVIOUR_MODULE("RiskBehaviourModule"),
    SECURITY("Security"),
    SMS("SMS"),
    TASKS("Tasks"),
    TRIAGE_PLAN("TriagePlan"),
    USE_OF_FORCE("UseOfForce"),
    WEB_BACKEND("WebBackend"),
    /**
     * The code is the empty string, not a name, so this constant is reached only through an empty
     * input, never through null.
     */
    UNKNOWN(""),

    ;
    /**
     * These are instance properties built for each constant, but every constant gets identical
     * strings.
     */
    override val id: String = "domain-type-enum-valueset"
    override val system: String = "http://curafhir.dk/cs/domain-type-enum-valueset"
    override val url: String = "http://curafhir.dk/vs/domain-type-enum-valueset"

    companion object {
        /**
         * A null input yields null, and a code with other casing such as "aid" makes single throw
         * NoSuchElementException. Because the codes are distinct, single never finds two matches.
         */
        fun get(code: String?): DomainTypeEnum? { return if (code == null) null else entries.single { it.code == code } }
    }
}
