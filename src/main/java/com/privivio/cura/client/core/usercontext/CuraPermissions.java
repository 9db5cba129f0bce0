/*
 * Maps each permission constant to the security roles it is tied to, which callers read through
 * getNecessarySecurityRoles from the Permission interface. Most constants name a single role, and
 * the one-role constructor wraps it in a one-element list. A few constants pass an Arrays.asList
 * of two roles, and that list is stored as given. Each constant's list is built once, when the
 * enum class initializes, and is then handed to every caller. Several constants share the same
 * role, so granting that role covers all of them at once.
 */
package com.privivio.cura.client.core.usercontext;

import com.privivio.cura.services.api.resources.CuraSecurityRoleEnum;
import com.privivio.cura.services.api.resources.PlatformSecurityRoleEnum;
import com.privivio.cura.services.api.securityroles.SecurityRole;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CuraPermissions implements Permission {
    /**
     * Two roles are given here, so the list constructor is chosen and the Arrays.asList result
     * becomes the stored list. That list is fixed-size: elements can be replaced but not added or
     * removed. How the two roles are weighed against a user's roles is left to whoever reads the
     * list.
     */
    AccessMedication(Arrays.asList(new SecurityRole[]{CuraSecurityRoleEnum.MEDICINE_INFORMATION_ROLE, CuraSecurityRoleEnum.ALL_ACCESS_INFORMATION_ROLE})),
    /**
     * A single role argument picks the SecurityRole constructor, so this constant ends up with a
     * one-element immutable list.
     */
    AdministerMedication(CuraSecurityRoleEnum.MEDICATION_ADMINISTRATOR_ROLE),
    EditMedication(CuraSecurityRoleEnum.GENERAL_MEDICATION_ROLE),
    /**
     * MEDICINE and effectuation permissions overlap: GENERAL_MEDICATION_ROLE appears both here and
     * alone in EditMedication.
     */
    EditEffectuation(Arrays.asList(new SecurityRole[]{CuraSecurityRoleEnum.GENERAL_MEDICATION_ROLE, CuraSecurityRoleEnum.EFFECTUATION_EDITOR_ROLE})),

    ConfigureActivities(CuraSecurityRoleEnum.ACTIVITY_MANAGER_ROLE),
    ConfigureAreaSetup(CuraSecurityRoleEnum.AREA_SETUP_MANAGER_ROLE),
    ConfigureCaseTypes(CuraSecurityRoleEnum.CASE_TYPE_MANAGER_ROLE),
    ConfigureDevice(CuraSecurityRoleEnum.DEVICE_MANAGER_ROLE),
    ConfigureObservations(CuraSecurityRoleEnum.OBSERVATION_MANAGER_ROLE),
    ManualDischarge(CuraSecurityRoleEnum.MANUAL_DISCHARGE_ROLE),
    ConfigureReservations(CuraSecurityRoleEnum.RESERVATION_MANAGER_ROLE),
    ConfigureLetterTemplates(CuraSecurityRoleEnum.LETTER_MANAGER_ROLE),
    ConfigureNemSmsTemplates(CuraSecurityRoleEnum.NEMSMS_MANAGER_ROLE),
    ConfigureDeadlineTemplates(CuraSecurityRoleEnum.DEADLINE_TEMPLATE_MANAGER_ROLE),
    ImportParentalRights(CuraSecurityRoleEnum.IMPORT_PARENTAL_RIGHTS),
    GuardianAdministrator(CuraSecurityRoleEnum.GUARDIAN_ADMINISTRATOR),
    ConfigureOrganizationalFilters(CuraSecurityRoleEnum.ORGANIZATIONAL_FILTER_MANAGER_ROLE),
    ConfigureBooking(CuraSecurityRoleEnum.BOOKING_MANAGER_ROLE),
    ConfigureRecordAccess(CuraSecurityRoleEnum.RECORD_ACCESS_MANAGER_ROLE),

    BasicWriteUseOfForce(CuraSecurityRoleEnum.USE_OF_FORCE_USER_ROLE),
    FullWriteUseOfForce(CuraSecurityRoleEnum.USE_OF_FORCE_MANAGER_ROLE),
    /**
     * DELETER_ROLE is shared by this constant, JournalDeleterRole and most of the Delete*
     * constants below, so each of them yields an equal one-element list.
     * DeleteAttachmentOnObservation is the exception, with a role of its own.
     */
    DeleteUseOfForce(CuraSecurityRoleEnum.DELETER_ROLE),
    SearchAcrossOrganizationsUseOfForce(CuraSecurityRoleEnum.USE_OF_FORCE_SEARCH_ACROSS_ORGANIZATIONS_ROLE),

    NabReporting(CuraSecurityRoleEnum.NAB_REPORTER_ROLE),
    SmdbReporting(CuraSecurityRoleEnum.DRUG_ABUSE_REPORTER_ROLE),
    TriggerDstReport(CuraSecurityRoleEnum.TRIGGER_DST_REPORTING_ROLE),
    BoformExporter(CuraSecurityRoleEnum.BOFORM_EXPORTER_ROLE),
    ConcernReporting(CuraSecurityRoleEnum.CONCERN_REPORTER_ROLE),

    CuraCitizenApp(CuraSecurityRoleEnum.CURA_CITIZEN_APP_MANAGER_ROLE),

    CuraDialogCitizenSpecificConfigurationManager(CuraSecurityRoleEnum.CURA_DIALOG_CITIZEN_SPECIFIC_CONFIGURATION_MANAGER),

    LocalAreaEvents(CuraSecurityRoleEnum.LOCAL_AREA_EVENTS_MANAGER_ROLE),
    NegativeConsentAgainstUserAdministrator(CuraSecurityRoleEnum.NEGATIVE_CONSENT_AGAINST_USER_ADMINISTRATOR),
    JournalDeleterRole(CuraSecurityRoleEnum.DELETER_ROLE),

    /**
     * BoformReportingWriter relies on WRITER_ROLE rather than on a Boform-specific role, unlike
     * BoformExporter above.
     */
    BoformReportingWriter(CuraSecurityRoleEnum.WRITER_ROLE),

    ConfigureTestData(CuraSecurityRoleEnum.TEST_DATA_MANAGER_ROLE),

    DeleteCondition(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteDynamicObservation(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteGeneralMedication(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteMedicationAdministration(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteLetter(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteCase(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteAttachment(CuraSecurityRoleEnum.DELETER_ROLE),
    /**
     * Unlike its neighbours, this delete permission uses a dedicated role, so holding DELETER_ROLE
     * alone does not give a role match for it.
     */
    DeleteAttachmentOnObservation(CuraSecurityRoleEnum.DELETE_ATTACHMENTS_ON_OBSERVATIONS_ROLE),
    DeleteWait(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteHousing(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteActivityOrPathway(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteConsent(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteSubGoal(CuraSecurityRoleEnum.DELETER_ROLE),
    DeletePurposesAndGoals(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteRequestActivityProposal(CuraSecurityRoleEnum.DELETER_ROLE),
    DeleteRiskBehaviourAssessment(CuraSecurityRoleEnum.DELETER_ROLE),

    HousingAdministrator(CuraSecurityRoleEnum.HOUSING_ADMINISTRATOR),
    HousingAssigner(CuraSecurityRoleEnum.HOUSING_ASSIGNER),
    HousingReadAccessWaitingCase(CuraSecurityRoleEnum.HOUSING_READ_ACCESS_WAITING_CASE),
    HousingReadAccessStay(CuraSecurityRoleEnum.HOUSING_READ_ACCESS_STAY),
    HousingReadAccessUnitAndResidence(CuraSecurityRoleEnum.HOUSING_READ_ACCESS_UNIT_AND_RESIDENCE),

    HousingStayAdministrator(CuraSecurityRoleEnum.HOUSING_STAY_ADMINISTRATOR),
    HousingCaseInitiator(CuraSecurityRoleEnum.HOUSING_CASE_INITIATOR),

    MedcomMessagesAdministrator(CuraSecurityRoleEnum.MEDCOM_ADMINISTRATOR_ROLE),

    FeatureAccessControl(CuraSecurityRoleEnum.FEATURE_ACCESS_CONTROL_ROLE),

    // Preventive Care link
    PreventiveVisit(CuraSecurityRoleEnum.PREVENTIVE_CARE_ROLE),

    PrintMedicationReport(CuraSecurityRoleEnum.PRINT_MEDICATION_REPORT_ROLE),

    /**
     * NSP_SUND_ASSIST_R2 is also the second entry in FetchNSPMasterData's list, so one role
     * appears under both permissions.
     */
    AccessExternalAppointments(CuraSecurityRoleEnum.NSP_SUND_ASSIST_R2),

    ReportsViewer(CuraSecurityRoleEnum.REPORTS_VIEWER),

    // Cura Aid related
    AidRole(CuraSecurityRoleEnum.AID_ROLE),
    AidComplaintManager(CuraSecurityRoleEnum.AID_COMPLAINT_MANAGER),
    AidGroupingsAdministrator(CuraSecurityRoleEnum.AID_GROUPINGS_ADMINISTRATOR),
    AidMasterDataAdministrator(CuraSecurityRoleEnum.AID_MASTER_DATA_ADMINISTRATOR),
    AidPurchaseAdministrator(CuraSecurityRoleEnum.AID_PURCHASE_ADMINISTRATOR),
    AidPurchaseManager(CuraSecurityRoleEnum.AID_PURCHASE_MANAGER),
    AidRequisitionist(CuraSecurityRoleEnum.AID_REQUISITIONIST),
    AidStorageAdministrator(CuraSecurityRoleEnum.AID_STORAGE_ADMINISTRATOR),
    CitizenAidManager(CuraSecurityRoleEnum.CITIZEN_AID_MANAGER),

    /**
     * Allow the user to fetch NSP master data.
     */
    FetchNSPMasterData(Arrays.asList(new SecurityRole[]{CuraSecurityRoleEnum.NSP_SUND_ASSIST_R1, CuraSecurityRoleEnum.NSP_SUND_ASSIST_R2})),
    FetchNspCarePlans(CuraSecurityRoleEnum.FETCH_NSP_CARE_PLANS_ROLE),
    FetchNspQuestionnaires(CuraSecurityRoleEnum.FETCH_NSP_QUESTIONNAIRES_ROLE),

    Social(CuraSecurityRoleEnum.SOCIAL_INFORMATION_ROLE),
    WriteRequest(CuraSecurityRoleEnum.REQUEST_MANAGER),
    WriteCase(CuraSecurityRoleEnum.CASE_MANAGER),
    WriteStatus(CuraSecurityRoleEnum.ORDER_STATUS_EDITOR),
    WriteVUM(CuraSecurityRoleEnum.VUM_ASSESSOR),

    RequestDecisionRecommendationApprover(CuraSecurityRoleEnum.REQUEST_DECISION_RECOMMENDATION_APPROVER),

    WritePurposeAndGoal(CuraSecurityRoleEnum.PURPOSE_AND_GOALS_EDITOR),
    WriteSubGoal(CuraSecurityRoleEnum.SUB_GOAL_EDITOR),
    WriteOrder(CuraSecurityRoleEnum.ORDER_EDITOR),
    WriteActivityRate(CuraSecurityRoleEnum.ACTIVITY_RATES_MANAGER),
    WriteCashHolding(CuraSecurityRoleEnum.CASH_HOLDING_MANAGER),

    CloseCitizenOwnOrganization(CuraSecurityRoleEnum.CLOSE_CITIZEN_OWN_ORGANIZATION_ROLE),
    CloseCitizenAcrossOrganizations(CuraSecurityRoleEnum.CLOSE_CITIZEN_ACROSS_ORGANIZATIONS_ROLE),

    EditBulletinBoard(CuraSecurityRoleEnum.BULLETIN_BOARD_EDITOR_ROLE),
    EditDocuments(CuraSecurityRoleEnum.DOCUMENT_EDITOR_ROLE),

    GrantActivities(CuraSecurityRoleEnum.GRANT_ACTIVITIES_ROLE),

    PrintObservations(CuraSecurityRoleEnum.PRINT_OBSERVATIONS),

    DownloadAnonymizedCitizenData(CuraSecurityRoleEnum.DOWNLOAD_ANONYMIZED_CITIZEN_DATA_ROLE),

    LinkToHealthRecordViewer(CuraSecurityRoleEnum.LINK_TO_HEALTH_RECORD_VIEWER),

    TriageAdministrator(CuraSecurityRoleEnum.TRIAGE_ADMINISTRATOR),

    FFBConditionsReader(CuraSecurityRoleEnum.FFB_CONDITIONS_READER),

    FFBConditionsWriter(CuraSecurityRoleEnum.FFB_CONDITIONS_WRITER),

    ICSConditionsReader(CuraSecurityRoleEnum.ICS_CONDITIONS_READER),
    ICSConditionsWriter(CuraSecurityRoleEnum.ICS_CONDITIONS_WRITER),

    CuraAxon(CuraSecurityRoleEnum.CURA_AXON_ROLE),

    /**
     * The constructor takes any SecurityRole, so a PlatformSecurityRoleEnum value can stand in a
     * Cura permission as long as that enum implements SecurityRole.
     */
    ExternalServiceAccountManager(PlatformSecurityRoleEnum.EXTERNAL_SERVICE_ACCOUNT_MANAGER_ROLE),
    MedicineAdministrationAuthorized(CuraSecurityRoleEnum.MEDICINE_ADMINISTRATION_AUTHORIZED),
    MedicineAdministrationNonAuthorized(CuraSecurityRoleEnum.MEDICINE_ADMINISTRATION_NON_AUTHORIZED),
    MedicineFMKOnlineAccess(CuraSecurityRoleEnum.MEDICINE_FMK_ONLINE_ACCESS),

    RiskBehaviourProfileEditor(CuraSecurityRoleEnum.RISK_BEHAVIOUR_PROFILE_EDITOR),
    RiskBehaviourAssessmentEditor(CuraSecurityRoleEnum.RISK_BEHAVIOUR_ASSESSMENT_EDITOR);

    /**
     * Set once by whichever constructor runs and not reassigned anywhere in this enum, so each
     * constant keeps the same list instance for the life of the class.
     */
    private List<SecurityRole> necessarySecurityRoles;

    /**
     * Collections.singletonList builds an immutable one-element list, so later add, remove or set
     * calls on it throw UnsupportedOperationException.
     */
    CuraPermissions(SecurityRole necessarySecurityRole) {
        this.necessarySecurityRoles = Collections.singletonList(necessarySecurityRole);
    }

    /**
     * The caller's list is kept by reference with no copy, so any change made through the argument
     * after construction would show up in getNecessarySecurityRoles.
     */
    CuraPermissions(List<SecurityRole> necessarySecurityRoles) {
        this.necessarySecurityRoles = necessarySecurityRoles;
    }

    /**
     * Returns the stored list itself, so every caller for the same constant receives the same
     * instance; list edits are refused for single-role constants, and add or remove is refused for
     * Arrays.asList ones.
     */
    @Override
    public List<SecurityRole> getNecessarySecurityRoles() {
        return necessarySecurityRoles;
    }


}
