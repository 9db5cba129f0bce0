/*
 * Enumerates the client's navigation destinations, each constant binding a fixed navigation name
 * string to an optional resource wrapper class and a target device size. The constants are built
 * through a chain of constructors that all end in the three-argument one, which fills in the
 * defaults: with no class given, the class name stays null, and with no size given, the size
 * becomes TargetDeviceSize.ANY_SIZE. The class is stored only as its name string, so callers read
 * three plain values through the getters and never receive the Class object. The enum itself
 * offers no lookup from a name string back to a constant. It also does not check that the strings
 * are distinct from one another.
 */
package com.privivio.cura.client.core.navigation;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

/**
 * Declaration order fixes ordinal() and the order of values(). Entries are kept roughly
 * alphabetical by constant name, so inserting or moving an entry shifts the ordinals of every
 * constant after it.
 */
public enum NavigationNameValue {
    /**
     * A one-argument constant like this one gets a null class name and ANY_SIZE. The string in
     * parentheses, not the constant name, is what getNavigationName() returns.
     */
    ACTIVITIES_BROWSER("ActivitiesBrowser"),
    ACTIVITIES_OVERVIEW("ActivitiesOverview"),

    ACTIVITY_BOOKING("ActivityBooking"),
    ACTIVITY_CONDITIONS_MAPPING("ActivityConditionsMapping"),
    ACTIVITY_DELIVERY_INSTRUCTION_EDIT("ActivityDeliveryInstructionEdit"),
    ACTIVITY_DELIVERY_INSTRUCTION_LINK_EDIT("ActivityDeliveryInstructionLinkEdit"),
    ACTIVITY_PLANNING("ActivityPlanning"),
    /**
     * The string need not mirror the constant name or share its casing. This constant returns
     * "usual_day_plan_add_band", and snake_case and CamelCase strings sit side by side in the
     * list, so compare strings exactly as written here.
     */
    ACTIVITY_PLANNING_ADD_BAND("usual_day_plan_add_band"),
    ACTIVITY_PLANNING_ALTERNATIVE_NAME("acitivity_planning_alternative_name"),
    ACTIVITY_PLANNING_EDIT_ACTIVITY_PLAN("activity_planning_edit_activity_plan"),
    ACTIVITY_PLANNING_EDIT_BAND_ACTIVITIES("activity_planning_edit_band_activities"),
    ACTIVITY_PLANNING_EDIT_CAREHOME_ACTIVITY_PLAN("activity_planning_edit_carehome_activity_plan"),

    ADD_LINK_ATTACHMENT("add_link_attachment"),
    ADMISSION_OVERVIEW_LIST("admission_overview_list"),

    AID_SEARCH_ACTIVITY_HMI("Aid_search_activity_hmi"),

    ALL_REQUESTS("AllRequests"),
    ATTACHMENT_CAPTURE_AUDIO("AttachmentCaptureAudio"),
    ATTACHMENT_OBTAIN_IMAGE_AND_VIDEO("AttachmentObtainImageAndVideoActivity"),
    ATTACHMENT_TEST_BROWSER("AttachmentTestBrowser"),
    ATTACHMENT_VIEWER_IMAGE("AttachmentViewerImage"),
    ATTACHMENT_VIEWER_PDF("AttachmentViewerPdf"),
    ATTACHMENT_VIEWER_VIDEO_AUDIO("AttachmentViewerVideoAudio"),
    BRIEF_AS_HTML("BriefAsHtml"),
    BULLETIN_CREATION("BulletinBoard"),
    BULLETIN_FILTER("BulletinFilter"),
    BULLETIN_LIST("BulletinBoardList"),
    CARE_COMMUNICATION("CareCommunication"),
    CARE_HOME_TASK_DELIVERY("CareHomeTaskDelivery"),
    CASE_WAITS_OVERVIEW("CaseWaitsOverview"),
    CHAT("Chat"),
    CHOOSE_SKS_CODES("ChooseSeiCodes"),
    CITIZEN_CALENDAR("CitizenCalendar"),
    CITIZEN_CONTACT_RESPONSIBLE("CitizenContact"),
    CITIZEN_CONTEXT("CitizenContext"),
    CITIZEN_GUARDIANS("CitizenGuardians"),
    CITIZEN_MASTERDATA("CitizenMasterdata"),
    CITIZEN_MEDICATION_GENERAL_INFO_EDIT("CitizenMedicationGeneralInfoEdit"),
    CITIZEN_NSP_MASTER_DATA("CitizenNspMasterData"),
    CITIZEN_RELATED_PERSONS_CREATE("CitizenRelatedPersons"),
    CITIZEN_RELATED_PERSON_CREATE_PHONE_NUMBER("RelatedPersonPhoneNumber"),
    CITIZEN_SETTINGS("CitizenSettings"),
    CLINICAL_EMAIL("ClinicalEmail"),
    CLOSE_ACTIIVTY("CloseActivity"),
    CLOSE_PATHWAY("ClosePathway"),

    CONDITION_ACTIVITIES_MAPPING("ConditionActivitiesMapping"),
    ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING("AssessmentConditionsActivitiesMapping"),

    CONFIGURE_LOGIN_ORGANIZATIONS("ConfigureLoginOrganizations"),
    CONSENT("Consent"),
    CONSENT_DRILL_DOWN("ConsentDrillDown"),
    CORRESPONDENCE_LETTER_OVERVIEW("CorrespondenceLetterOverview"),
    CREATE_PATHWAY("CreatePathway"),
    CREATE_SERVICE("CreateService"),
    DELIVERY_OVERVIEW("DeliveryOverview"),
    DEPOT_AID_DELIVERY_PICKUP("DepotAidDeliveryPickup"),
    DEPOT_AREA_ASSESSMENT("DepotAreaAssessment"),
    DEPOT_AREA_CLEANING("DepotAreaCleaning"),
    DEPOT_AREA_READYING("DepotAreaReadying"),
    DEPOT_AREA_SERVICE("DepotAreaService"),
    DEPOT_ASSESSMENT_DETAILS("DepotAssessmentDetails"),
    DEPOT_ASSIGN_TO_CAR("DepotAssignToCar"),
    DEPOT_CHANGE_AID_STATUS("DepotChangeAidStatus"),
    DEPOT_CITIZEN_WORK_SHEET("DepotCitizenWorkSheet"),
    DEPOT_CONTEXT("DepotContext"),
    DEPOT_DEVELOPER_MENU("DepotDeveloperMenu"),
    DEPOT_DIFFERENTIAL_LIST("DepotDifferentialList"),
    DEPOT_DRIVING_LIST("DrivingList"),
    DEPOT_HMI_MASTER_DATA("HMIMasterData"),
    DEPOT_HMI_SEARCH_RESULT("HMISearchResult"),
    DEPOT_HOME_SUITABILITY("DepotHomeSuitability"),
    DEPOT_PACKING_REQUISITIONS("PackingRequisitions"),
    DEPOT_PERFORM_STATUS("PerformStatus"),
    DEPOT_RECEIPT("DepotReceipt"),
    DEPOT_REPAIR_AND_PICKUP_TASK_REPLACEMENT("RepairAndPickupTaskReplacement"),
    DEPOT_REPAIR_TASK_OVERVIEW("RepairTaskOverview"),
    DEPOT_REQUISIITON_DETAILS("DepotRequisitionDetails"),
    DEPOT_REQUISITION_FAILURE("DepotRequisitionFailure"),
    DEPOT_REQUISITION_TASK_DETAILS("DepotRequisitionTaskDetails"),
    DEPOT_ROUTE_LIST("RouteList"),
    DEPOT_SAMPLE("DepotSample"),
    DEPOT_SERVICE_REPORT("DepotServiceReport"),
    DEPOT_SIGNATURE("DepotSignature"),
    DEPOT_STOCK_SEARCH("DepotStockSearch"),
    DEPOT_UNFORESEEN_TIME("DepotUnforeseenTime"),
    DEPOT_UNLOAD_CAR("DepotUnloadCar"),
    DEPOT_WORKSHEET("DepotWorksheet"),
    DIAGNOSES_LIST("DiagnosesList"),
    /**
     * This is the first constant that carries a class, so getClassName() returns the fully
     * qualified name of CuraDiagnosisCondition, while getTargetDeviceSize() still returns
     * ANY_SIZE. Eight constants in the list pass a class in this way.
     */
    DIAGNOSIS("Diagnosis", CuraDiagnosisCondition.class),
    DIAGNOSIS_DISCHARGE("DiagnosisDischarge"),
    DISCHARGE_SUMMARY("DiscargeSummary"),
    CITIZEN_CONTEXT_HTML("CitizenContextHtml"),
    DUTY_DISTRIBUTION("DutyDistribution"),
    DYNAMIC_OBSERVATION("Observations", CuraDynamicObservation.class),
    DYNAMIC_OBSERVATION_DETAILS("DynamicObservationDetails"),
    DYNAMIC_OBSERVATION_DRILL_DOWN("DrillDownObservations"),
    DYNAMIC_OBSERVATION_LIST_VIEW("DynamicObservationsListView"),
    EARLY_IDENTIFICATION("EarlyIdentification"),
    EARLY_IDENTIFICATION_CREATE("EarlyIdentificationCreate"),
    EARLY_IDENTIFICATION_HISTORY("EarlyIdentificationHistory"),
    EDIT_ACTIVITY_ADDITIONAL_SUPPLIER("DelegateActivity"),
    EDIT_ALLERGY("EditAllergy", CuraOtherAllergyIntolerance.class),
    EDIT_DELIVERY_INSTRUCTIONS("EditDeliveryInstructions", DeliveryInstructions2.class),
    EDIT_DRUG_ALLERGY("EditDrugAllergy", CuraDrugAllergyIntolerance.class),
    EDIT_FUNCTIONAL_AREA("EditFunctionalArea"),
    EDIT_FUNCTIONING_CONDITION("EditFunctioningCondition"),
    EDIT_GENERAL_INFORMATION_ITEM("EditGeneralInformationItem"),
    EDIT_GUARDIAN("EditGuardian"),
    EDIT_HEALTH_AREA("EditHealthArea"),
    EDIT_HEALTH_CONDITION("EditHealthCondition"),
    EDIT_HOME_SUITABILITY("EditHomeSuitability"),
    EDIT_POTENTIAL_PROBLEMS("EditPotentialProblems"),
    EMERGENCY_MUNICIPALITY_LETTER("EmergencyMunicipalityLetter"),
    EVERYDAY_PLAN_EDIT("everyday_plan_edit"),
    EXTENDED_CITIZEN_SEARCH("ExtendedCitizenSearchUserContext"),
    EXTERNAL_COMMUNICATION_DETAILS("ShowExternalCommunicationDetailsActivity"),
    EXTERNAL_EFFECTUATIONS("ExternalEffectuations"),
    EXTERNAL_MEDICATION_CHANGES_OVERVIEW("ExternalMedicationChangesOverview"),
    EXTRA_ACUTE_LIST_SCREEN("ExtraAcuteListScreen"),
    EXTRA_OR_ACUTE_VISIT("ExtraOrAcuteVisit"),
    /**
     * FLEXVIEW navigates under "ArchiveLookup", a case where the constant and its string share no
     * words, so searching by one will not find the other.
     */
    FLEXVIEW("ArchiveLookup"),
    FMK_CREATE_EFFECTUATION("CreateEffectuation"),
    FMK_MEDICATION_DOSE_DISPENSE_CARD("FMKMedicationDoseDispenseCard"),
    /**
     * This is one of only two constants given a size, and both use the name-and-size constructor.
     * Their class name therefore stays null, while getTargetDeviceSize() returns TABLET_10_INCH.
     */
    FMK_MEDICATION_ORDERS("FMKMedicationOrders", TargetDeviceSize.TABLET_10_INCH),
    FMK_MEDICATION_ORDERS_TRANSFER("FMKMedicationOrdersTransfer", TargetDeviceSize.TABLET_10_INCH),
    FMK_LABEL_PRINT("FMKLabelPrint"),
    FOLLOW_UP_OVERVIEW("FollowUpOverview"),
    FORWARD_COMMUNICATION_AS_HTML("ForwardCommunicationAsHTML"),
    FS3_DATA_EXCHANGE_SET_LETTER_AS_HTML("Fs3DataExchangeSetLetterAsHTML"),

    FFB_CONDITIONS_OVERVIEW("FFBConditionsOverview"),
    FFB_CONDITIONS_PARTIAL_ANALYSIS_EDIT_DIALOG("FFBPartialAnalysisEditDialog"),
    FFB_CONDITIONS_EDIT_DIALOG("FFBConditionsEditDialog"),

    LEGACY_HEALTH_CONDITIONS_AS_HTML("LegacyHealthConditionsAsHTML"),
    LEGACY_FUNCTIONING_CONDITIONS_AS_HTML("LegacyFunctioningConditionsAsHTML"),

    /* FSIII */
    FSIII_PREVENTIVE_CONDITIONS_OVERVIEW("FSIIIPreventiveConditionsOverview"),
    FSIII_TRAINING_CONDITIONS_OVERVIEW("FSIIITrainingConditionsOverview"),
    FSIII_HEALTH_CONDITIONS_OVERVIEW("FSIIIHealthConditionsOverview"),
    FSIII_FUNCTIONING_CONDITIONS_OVERVIEW("FSIIIFunctioningConditionsOverview"),
    
    /**
     * The edit-dialog group and the area-edit-dialog group below repeat the four areas of the
     * overview group above. All three list them in the same order: preventive, training, health,
     * functioning.
     */
    FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG("FSIIIPreventiveConditionsEditDialog"),
    FSIII_TRAINING_CONDITIONS_EDIT_DIALOG("FSIIITrainingConditionsEditDialog"),
    FSIII_HEALTH_CONDITIONS_EDIT_DIALOG("FSIIIHealthConditionsEditDialog"),
    FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG("FSIIIFunctioningConditionsEditDialog"),
    FSIII_PREVENTIVE_CONDITIONS_AREA_EDIT_DIALOG("FSIIIPreventiveConditionsAreaEditDialog"),
    FSIII_TRAINING_CONDITIONS_AREA_EDIT_DIALOG("FSIIITrainingConditionsAreaEditDialog"),
    FSIII_HEALTH_CONDITIONS_AREA_EDIT_DIALOG("FSIIIHealthConditionsAreaEditDialog"),
    FSIII_FUNCTIONING_CONDITIONS_AREA_EDIT_DIALOG("FSIIIFunctioningConditionsAreaEditDialog"),

    STATIC_PDF_VIEWER("StaticPdfViewer"),
    FUNCTIONING_CONDITION_HISTORY_LIST("FunctioningConditionHistoryList"),
    FUNCTIONING_CONDITION_LIST("FunctioningConditionList"),
    GENERAL_INFORMATION("GeneralInformation"),
    GROUP_SESSION_ADD_MASS_OBSERVATION("GroupSessionAddMassObservation"),
    GROUP_SESSION_BOOKING("GroupSessionBooking"),
    GROUP_SESSION_BOOKING_APPOINTMENTS("GroupSessionBookingAppointments"),
    GROUP_SESSION_BOOKING_DETAILS("GroupSessionBookingDetails"),
    GROUP_SESSION_DELIVERY("GroupSessionDelivery"),
    GROUP_SESSION_DELIVERY_REMARK("GroupSessionDeliveryCitizenRemark"),
    GROUP_SESSION_DELIVERY_SKS_CODES("GroupSessionDeliveryCitizenRemarkSKSCodes"),
    GROUP_SESSION_NOTE("session_note_activity"),
    HEALTH_CONDITION_GROUPS_STATUS_HISTORY("HealthConditionStatusHistory"),
    HEALTH_CONDITION_HISTORY_LIST("HealthConditionHistoryList"),
    HEALTH_CONDITION_LIST("HealthConditionList"),
    HELP_ON_DEMAND("HelpOnDemand"),
    HOME_CARE_OBSERVATION("HomeCareObservation"),
    HOUSING_TASK("HousingTask"),
    INCOMING_COMMUNICATION_AS_HTML("incomingCommnicationAsHTML"),
    INTERNAL_CONTACT("InternalContact"),
    KMD_NEXUS_AID_OVERVIEW("KMDNexusOverview"),
    LOGIN("Login"),
    LOGIN_ORGANIZATION("LoginOrganization"),
    LOGIN_ROLE("LoginRole"),
    MARK_CITIZEN_DECEASED("MarkCitizenDeceased"),
    MARK_CITIZEN_TERMINAL("MarkCitizenTerminal"),
    MEDICATION_ADMINISTRATION("MedicationAdministration"),
    MEDICATION_CATALOGUE("MedicationCatalogue"),
    MEDICATION_DISPENSE("MedicationDispense"),
    MEDICATION_DISPENSE_HISTORY("MedicationDispenseHistory"),
    MEDICATION_DOSAGE_BAG_DISPENSES("MedicationDosageBagDispenses"),
    MEDICATION_DOSAGE_BAG_DISPENSES_HISTORY("MedicationDosageBagDispensesHistory"),
    MEDICATION_EDIT_TRUST("MedicationEditTrust"),
    MEDICATION_EFFECTUATION("MedicationEffectuation"),
    MEDICATION_ON_BEHALF_OF("MedicationOnBehalfOf"),
    MEDICATION_ORDER("MedicationOrder", CuraMedicationOrder.class),
    MEDICATION_SCHEDULED_ADMINISTRATION("MedicationScheduledAdministration"),
    MEDICATION_TRUST("MedicationTrust"),
    MOVE_TASK("MoveTask"),
    MULTIPLATFORM_UI("MultiplatformUI"),
    MUNICIPALITY_LETTER_REQUEST("MunicipalityLetterRequest"),
    MY_CITIZENS_OVERVIEW("MyCitizensOverview"),
    NEGATIVE_CONSENT_AGAINST_USER("NegativeConsentAgainstUser"),
    NOT_APPLICABLE("NotApplicable"),
    NSP_DOCUMENTS("NspDocuments"),
    NSP_DOCUMENT_AS_HTML("NspDocumentAsHtml"),
    NSP_LOGIN("NspLogin"),

    OBSERVATIONS_BROWSER("ObservationsBrowser"),

    ORDER_PATHWAY_ACTIVITIES("OrderPathwayActivities"),
    ORGANIZATIONAL_TASK("OrganizationalTask"),
    ORGANIZATIONAL_TASK_TEMPLATE("OrganizationalTaskTemplate"),
    ORGANIZATIONAL_TASK_TEMPLATE_LIST("OrganizationalTaskTemplateList"),
    ORGANIZATION_BROWSER("OrganizationBrowser"),
    OUTGOING_COMMUNICATION_AS_HTML("OutgoingCommunicationAsHtml"),
    PACKAGE_DETAILS("PackageDetails"),
    PATHWAY_DETAILS("PathwayDetails"),
    PAUSE_ACTIVITIES("PauseActivities"),
    PRESCRIPTIONS_CART("PrescriptionsCart"),
    PRESCRIPTIONS_LIST("PrescriptionsList"),
    PREVENTIVE_HOME_CARE("PreventiveHomeCare"),
    PRIVATE_APPOINTMENT("PrivateAppointment"),
    PROFESSIONAL_CONTACT("ProfessionalContact"),
    RECORD_ACCESS_USAGE("RecordAccessUsage"),
    REFERENCED_CONDITIONS_OVERVIEW("ReferencedConditionsOverview"),
    REGISTER_FOLLOWUP("RegisterFollowup"),
    REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING("RehabilitationPlanPathwaysAndActivitiesMapping"),
    REHABILITATION_PLAN_REASON_FOR_MISSING_ACTION("RehabilitationPlanReasonForMissingAction"),
    REMINDER_TASK("ReminderTask"),
    REPORT_OF_ADMISSION("ReportOfAdmissionRequest"),
    REPORT_OF_ADMISSION_AS_HTML("ReportOfAdmissionAsHTML"),
    REPORT_OF_ADMISSION_PREPARED("PreparedReportOfAdmissionRequest"),
    /**
     * REQUEST navigates under the plural "Requests", separate from ALL_REQUESTS with
     * "AllRequests". Because it passes CuraRequest, it reports that class's fully qualified name.
     */
    REQUEST("Requests", CuraRequest.class),
    REQUEST_CASE_TYPE("RequestCaseType"),
    REQUEST_DECISION("RequestDecision"),
    REQUEST_OVERVIEW("RequestOverview"),
    REQUEST_WAITS_OVERVIEW("RequestWaitsOverview"),
    RESULT_OF_EVALUATION("ResultOfEvaluation"),
    SCREENLOCK("Screenlock"),
    SEE_FOLLOWUPS("SeeFollowups"),
    SINGLE_VISIT("SingleVisit", CuraAppointment.class),
    SUBGOAL_DIALOG("SubgoalDialog"),
    SYSTEM_CONFIGURATION("SystemConfiguration"),
    SYSTEM_CONFIGURATION_ABOUT("SystemConfigurationAbout"),
    SYSTEM_CONFIGURATION_CITIZEN_SETTINGS("SystemConfigurationCitizenSettings"),
    SYSTEM_CONFIGURATION_USER_SETTINGS("SystemConfigurationUserSettings"),
    SYSTEM_TEST_DATABASEMANAGER("SystemConfigurationTestDatabaseManager"),
    SYSTEM_TEST_ICONS_SHOWROOM("SystemConfigurationTestIconsShowroom"),
    SYSTEM_TEST_TESTDATA("SystemConfigurationTestdata"),
    TASK_DELIVERY_OVERVIEW("TaskDeliveryOverview"),
    TASK_OVERVIEW("TaskOverview"),
    TEAM_DRIVINGLIST("TeamDrivingList"),
    TREE_PICKER("TreePicker"),
    TRIAGE_PLAN_EDIT_ACTION_DIALOG("TriagePlanEditActionDialog"),
    TRIAGE_PLAN_EDIT_COLOR_DIALOG("TriagePlanEditColorDialog"),
    TRIAGE_PLAN_EDIT_CONDITION_DIALOG("TriagePlanEditConditionDialog"),
    TRIAGE_PLAN_EDIT_DIALOG("TriagePlanEditDialog"),
    TRIAGE_PLAN_HISTORY_DIALOG("TriagePlanHistoryDialog"),
    USER_APPOINTMENT("PractitionerAppointment"),
    USER_CALENDAR("UserCalendar"),
    USER_CONTEXT("UserContext"),
    USER_DYNAMIC_OBSERVATION_OVERVIEW("UserDynamicObservationOverview"),
    USE_OF_FORCE_CREATOR("UseOfForceCreator"),
    USE_OF_FORCE_SCHEMA("UseOfForceSchema"),

    VUM_CONDITIONS("VumConditions"),
    VUM_1_HISTORY_DIALOG("Vum1HistoryDialog"),
    VUM_1_HISTORY_THEME_DIALOG("Vum1HistoryThemeDialog"),
    VUM_1_HISTORY_TOTAL_SCORE_DIALOG("Vum1HistoryTotalScoreDialog"),

    /**
     * The semicolon after this constant closes the constant list. Appending a constant means
     * turning it into a comma and ending the new last entry with the semicolon.
     */
    WAITING_PERIOD_EDIT("WaitingPeriodEdit");

    /**
     * Holds the string handed to the constructor, stored unchanged, with no trimming or case
     * change.
     */
    private final String navigationName;
    /**
     * For every shown constant this is ANY_SIZE, except the two TABLET_10_INCH ones. No constant
     * reaches the final constructor with a null size.
     */
    private final TargetDeviceSize targetDeviceSize;
    /**
     * Holds the class's getName() result, or null when the constant passed no class. That is the
     * case for all constants except the eight that name a wrapper class.
     */
    private final String className;

    /**
     * Name-only constructor, used by most constants. It forwards a null class, and the
     * two-argument constructor then fills in ANY_SIZE.
     */
    NavigationNameValue(final String navigationName) {
        // The cast is required. A bare null would match both the (String, Class) and the (String,
        // TargetDeviceSize) constructors and fail to compile as ambiguous, so the cast selects the
        // Class overload.
        this(navigationName, (Class)null);
    }

    /**
     * Used by the constants that name a wrapper class. None of them also sets a size, so each of
     * them ends up with ANY_SIZE.
     */
    NavigationNameValue(final String navigationName, Class className) {
        this(navigationName, className, TargetDeviceSize.ANY_SIZE);
    }

    /**
     * Used by the two size-only constants. The null here needs no cast, because only one
     * three-argument constructor exists and the call cannot be ambiguous.
     */
    NavigationNameValue(final String navigationName, final TargetDeviceSize targetDeviceSize) {
        this(navigationName, null, targetDeviceSize);
    }

    /**
     * Every other constructor ends up here, so this is the single place where the three fields are
     * assigned. A new field or default belongs in this constructor.
     */
    NavigationNameValue(final String navigationName, final Class className, final TargetDeviceSize targetDeviceSize) {
        this.navigationName = navigationName;
        this.targetDeviceSize = targetDeviceSize;
        // The null check lets the chained constructors pass a null class without calling getName()
        // on null. For DIAGNOSIS the stored value is the fully qualified name that getName() gives
        // for CuraDiagnosisCondition.
        this.className = className != null ? className.getName() : null;
    }

    /**
     * Returns ANY_SIZE unless the constant was declared with an explicit size. For the constants
     * listed here that means TABLET_10_INCH only for the two medication-order entries.
     */
    public TargetDeviceSize getTargetDeviceSize() {
        return targetDeviceSize;
    }

    /**
     * Returns the declared string, which differs from name(). For example, LOGIN gives "Login"
     * here but "LOGIN" from name(), and ACTIVITY_PLANNING_ADD_BAND gives
     * "usual_day_plan_add_band".
     */
    public String getNavigationName (){
        return this.navigationName;
    }

    /**
     * Returns null for most constants, so callers must check for null before using the name. Only
     * the eight constants declared with a class return a non-null fully qualified name.
     */
    public String getClassName() {
        return this.className;
    }

}
