package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

/**
 * Each init method builds one profile's table and registers it under that profile's URL in the
 * static map.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
    // Profile URL -> (field path -> field information)
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    @Override
    public Map<String, Map<String, FieldInfoMap.FieldInfo>> getMap() {
        init();
        return map;
    }

    private static synchronized void init() {
        if (map != null) {
            return;
        }
        map = new HashMap<String, Map<String, FieldInfoMap.FieldInfo>>();
        initBoformQuestionnaireResponse();
        initChargeItem();
        initChildAssessment();
        initCitizenActiveFlag();
        initCitizenFskSynchronizedFlag();
        initConcernCommunication();
        initConcernQuestionnaireResponse();
        initConditionMapping();
        initCuraActivitiesParticipationCondition();
        initCuraActivityPause();
        initCuraActivityPayments();
        initCuraActivityRate();
        initCuraAcuteUseOfForceReport();
        initCuraAddressHolder();
        initCuraAdmissionReport();
        initCuraAppointment();
        initCuraAppointmentRota();
        initCuraAppointmentSeries();
        initCuraBand();
        initCuraBaseline();
        initCuraBasicPayload();
        initCuraBodySocialCondition();
        initCuraBusySchedule();
        initCuraBusySlot();
        initCuraCareHomeTask();
        initCuraCarePlan();
        initCuraCase();
        initCuraCashHoldingAccount();
        initCuraCashHoldingEntry();
        initCuraChat();
        initCuraChatMessage();
        initCuraCitizenAdmittedFlag();
        initCuraCitizenLinkage();
        initCuraCitizenTerminalFlag();
        initCuraClinicalConsentFlag();
        initCuraClinicalEmail();
        initCuraClinicalImpression();
        initCuraClinicalImpressionResult();
        initCuraComment();
        initCuraCommunicationRequest();
        initCuraConditionActivityMapping();
        initCuraConsent();
        initCuraDTLetterCommunicationRequest();
        initCuraDaycareCenterLocation();
        initCuraDevice();
        initCuraDiagnosisCondition();
        initCuraDischargeSummaryCommunicationRequest();
        initCuraDrugAllergyFlag();
        initCuraDrugAllergyIntolerance();
        initCuraDutyRosterSlot();
        initCuraDynamicObservation();
        initCuraEarlyIdentification();
        initCuraEncounter();
        initCuraEnrolling();
        initCuraEnvironmentalFactorsCondition();
        initCuraExternalAppointment();
        initCuraExternalAppointmentLocation();
        initCuraExternalAppointmentOrganization();
        initCuraExternalAppointmentPractitioner();
        initCuraExternalMedicationChangeFlag();
        initCuraFollowupOutput();
        initCuraForwardEmergencyMunicipalityReferral();
        initCuraForwardMunicipalityReferral();
        initCuraForwardReferral();
        initCuraForwardRehabilitationPlan();
        initCuraForwardedEmerMunicipalityReferral();
        initCuraForwardedMunicipalityReferral();
        initCuraForwardedReferral();
        initCuraForwardedRehabilitationPlan();
        initCuraFunctioningCondition();
        initCuraFunctioningConditionGroup();
        initCuraFunctioningGoal();
        initCuraGeneralAssessment();
        initCuraGeneralMedicine();
        initCuraGrantedProcedureRequest();
        initCuraGroupSession();
        initCuraHealthCondition();
        initCuraHealthConditionGroup();
        initCuraHealthGoal();
        initCuraHospitalEncounter();
        initCuraHousingStay();
        initCuraHousingUnitLocation();
        initCuraInitiativeGoal();
        initCuraInitiativePurpose();
        initCuraInitiativeSubGoal();
        initCuraIntAdmMedication();
        initCuraIntCatalogueMedication();
        initCuraIntContactInformation();
        initCuraIntEffectuationBundle();
        initCuraIntKmdNexusAid();
        initCuraIntMedication();
        initCuraIntMedicationAdministration();
        initCuraIntMedicationBundle();
        initCuraIntMedicationDoseDispenseCard();
        initCuraIntMedicationEffectuation();
        initCuraIntMedicationOrder();
        initCuraIntMedicationPackage();
        initCuraIntMedicationPrescriptionOrder();
        initCuraIntOrderedEffectuationsList();
        initCuraIntPersonalDataCard();
        initCuraIntRelatedPerson();
        initCuraIntSpokenLanguage();
        initCuraIntTemporaryAddress();
        initCuraLetterCommunicationRequest();
        initCuraLetterTemplate();
        initCuraLetterTemplateBasic();
        initCuraMedication();
        initCuraMedicationAdministration();
        initCuraMedicationDispense();
        initCuraMedicationDispensePeriodList();
        initCuraMedicationDosageBagDispense();
        initCuraMedicationEffectuation();
        initCuraMedicationOrder();
        initCuraMedicationPrescription();
        initCuraMedicationReorder();
        initCuraMedicationReorderList();
        initCuraMunicipalityLetter();
        initCuraMunicipalityLetterRequest();
        initCuraMunicipalityReferral();
        initCuraNotice();
        initCuraNotificationOfAdmission();
        initCuraNotificationOfDischarge();
        initCuraNotificationOfEndedTreatment();
        initCuraObservationFlag();
        initCuraOrganizationalTask();
        initCuraOtherAllergyFlag();
        initCuraOtherAllergyIntolerance();
        initCuraPeriodRate();
        initCuraPlanSynchronizationList();
        initCuraPlannedProcedureRequest();
        initCuraPractitionerWorkloadStatus();
        initCuraPreventiveVisitDeclinedFlag();
        initCuraProcedure();
        initCuraProfessionalAssessment();
        initCuraProgressOfCarePlan();
        initCuraQuestionnaireResponse();
        initCuraReferral();
        initCuraReferralRequest();
        initCuraRehabilitationPlan();
        initCuraReorderSnapshotMedication();
        initCuraReportOfDischarge();
        initCuraRequest();
        initCuraRequestActivityProposal();
        initCuraRequestDecision();
        initCuraRequestDecisionRecommendation();
        initCuraRequestOrder();
        initCuraRequestTask();
        initCuraResidenceLocation();
        initCuraResidenceRequest();
        initCuraSchedule();
        initCuraShoppingBasketReminderList();
        initCuraSimpleTask();
        initCuraSimpleTextCommunication();
        initCuraSimpleTextCommunicationRequest();
        initCuraSlot();
        initCuraSocialAssessmentTotalScore();
        initCuraStreetSegment();
        initCuraTriagePlan();
        initCuraUnplannedSupplierList();
        initCuraUseOfForceApplication();
        initCuraUseOfForceReport();
        initDeliveryInstructions2();
        initDepotAidAdhocTask();
        initDepotAidCitizen();
        initDepotAidComplaint();
        initDepotAidDeliveryTask();
        initDepotAidEntity();
        initDepotAidKind();
        initDepotAidKindGroup();
        initDepotAidLocation();
        initDepotAidPickupTask();
        initDepotAidPurchaseRequest();
        initDepotAidRepairTask();
        initDepotAidRequisition();
        initDepotAidServiceInspectionReport();
        initDepotAidServiceInspectionTask();
        initDepotAidSupplier();
        initDepotAidTrackingEvent();
        initDepotAidUnforeseenTime();
        initDepotAidWorksheet();
        initDigitalPostInboundCommunication();
        initDigitalPostOutboundCommunication();
        initExternalDocumentReference();
        initFFBCategory();
        initFFBTheme();
        initFSIIIFunctioningCondition();
        initFSIIIFunctioningConditionArea();
        initFSIIIHealthCondition();
        initFSIIIHealthConditionArea();
        initFSIIIPreventiveCondition();
        initFSIIIPreventiveConditionArea();
        initFSIIITrainingCondition();
        initFSIIITrainingConditionArea();
        initFollowUpNote();
        initGenericCommunicationRequest();
        initGenericSimpleTextCommunication();
        initGenericSimpleTextCommunicationRequest();
        initGoalFollowUp();
        initGoalStatus();
        initGroupSessionBookingSchedule();
        initICSCondition();
        initICSConditionArea();
        initIntCuraPlanSchedule();
        initIntCuraPlanTimeslot();
        initInvoice();
        initMedComEmergencyMunicipalityLetter();
        initMedComEmergencyMunicipalityLetterReq();
        initMedComEmergencyMunicipalityReferral();
        initMedcomCareCommunication();
        initMedcomCareCommunicationAtchSeg();
        initMedcomCareCommunicationComReq();
        initMedcomCareCommunicationLetter();
        initMedcomCareCommunicationMessageSegment();
        initMedcomFs3DataExchangeSet();
        initMedcomFs3DataExchangeSetLetter();
        initMedcomFs3DataExchangeSetLetterRequest();
        initMedcomHomeCareObservationComReq();
        initMedcomHomeCareObservationLetter();
        initMedicationStockItem();
        initMedicationStockItemConfiguration();
        initMedicationStockItemReconciliation();
        initMedicineCardTrust();
        initNabCommunication();
        initNegativeConsentAgainstUser();
        initOrganizationalDocumentReference();
        initOrganizationalTaskTemplate();
        initPotentialProblems();
        initRecordAccess();
        initRecordAccessUsage();
        initRehabilitationPlanMapping();
        initRiskBehaviourAssessment();
        initRiskBehaviourProfile();
        initSerializedObject();
        initSmdbCommunication();
        initSmdbQuestionnaireResponse();
        initStatusNote();
        initUseOfForceQuestionnaire();
    }

    // BoformQuestionnaireResponse and ChargeItem carry the same entries as their tables in the
    // shared Kotlin field info map.
    private static void initBoformQuestionnaireResponse() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("group.linkId", new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.linkId", new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.text", new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.answer.value", new FieldInfoMap.FieldInfo("group.group.question.answer.value", new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
        map.put("group.group.question.answer.group", new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question.answer", new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question", new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group.group", new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.question", new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group", new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
        map.put("enrollmentDate", new FieldInfoMap.FieldInfo("enrollmentDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate"));
        map.put("printingDate", new FieldInfoMap.FieldInfo("printingDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/BoformQuestionnaireResponse/printingDate"));
        map.put("boformType", new FieldInfoMap.FieldInfo("boformType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/BoformQuestionnaireResponse/boformType"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/BoformQuestionnaireResponse", map);
    }

    private static void initChargeItem() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/status"));
        map.put("quantity", new FieldInfoMap.FieldInfo("quantity", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/quantity"));
        map.put("occurence", new FieldInfoMap.FieldInfo("occurence", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/occurence"));
        map.put("accountingCodes", new FieldInfoMap.FieldInfo("accountingCodes", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/accountingCodes"));
        map.put("rateUnit", new FieldInfoMap.FieldInfo("rateUnit", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/rateUnit"));
        map.put("rate", new FieldInfoMap.FieldInfo("rate", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/rate"));
        map.put("activityPeriod", new FieldInfoMap.FieldInfo("activityPeriod", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChargeItem/activityPeriod"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ChargeItem", map);
    }

    private static void initChildAssessment() {
        // This local map shadows the static field of the same name, so the last line of each init
        // method qualifies the field with the class name.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Entries whose last argument is null are plain fields of the base resource. Entries with
        // a URL are carried in the extension at that URL.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Nested paths use dots, and the parent path ("unfinished") has its own entry with an
        // empty type array. Adding a child path without its parent entry would leave the group
        // undescribed.
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // The empty type array marks a grouping entry whose content is only its child paths.
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/case"));
        map.put("dateOfReason", new FieldInfoMap.FieldInfo("dateOfReason", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfReason"));
        map.put("dateOfDecision", new FieldInfoMap.FieldInfo("dateOfDecision", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfDecision"));
        map.put("dateOfEnding", new FieldInfoMap.FieldInfo("dateOfEnding", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/dateOfEnding"));
        map.put("otherContacts", new FieldInfoMap.FieldInfo("otherContacts", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/otherContacts"));
        map.put("professionalAssessmentFromDecision", new FieldInfoMap.FieldInfo("professionalAssessmentFromDecision", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision"));
        map.put("assessmentCompleted", new FieldInfoMap.FieldInfo("assessmentCompleted", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/assessmentCompleted"));
        map.put("assessmentOfOthers", new FieldInfoMap.FieldInfo("assessmentOfOthers", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers"));
        map.put("preventiveSupport", new FieldInfoMap.FieldInfo("preventiveSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/preventiveSupport"));
        map.put("existingInitiatives", new FieldInfoMap.FieldInfo("existingInitiatives", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/existingInitiatives"));
        map.put("opinionAndWishes", new FieldInfoMap.FieldInfo("opinionAndWishes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/opinionAndWishes"));
        map.put("reasonForOptingOut", new FieldInfoMap.FieldInfo("reasonForOptingOut", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut"));
        map.put("parentalOpinionAndWishes", new FieldInfoMap.FieldInfo("parentalOpinionAndWishes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes"));
        map.put("plannedActivities", new FieldInfoMap.FieldInfo("plannedActivities", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/plannedActivities"));
        map.put("problemStatement", new FieldInfoMap.FieldInfo("problemStatement", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/problemStatement"));
        map.put("collectionFamilyAndNetwork", new FieldInfoMap.FieldInfo("collectionFamilyAndNetwork", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork"));
        map.put("collectionChildDevelopment", new FieldInfoMap.FieldInfo("collectionChildDevelopment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment"));
        map.put("collectionParentalSkills", new FieldInfoMap.FieldInfo("collectionParentalSkills", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills"));
        map.put("networkContribution", new FieldInfoMap.FieldInfo("networkContribution", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/networkContribution"));
        map.put("analysis", new FieldInfoMap.FieldInfo("analysis", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/analysis"));
        map.put("overallAssessment", new FieldInfoMap.FieldInfo("overallAssessment", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/overallAssessment"));
        map.put("professionalAssessment", new FieldInfoMap.FieldInfo("professionalAssessment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/professionalAssessment"));
        map.put("childOpinionTowardsSupport", new FieldInfoMap.FieldInfo("childOpinionTowardsSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport"));
        map.put("familyOpinionTowardsSupport", new FieldInfoMap.FieldInfo("familyOpinionTowardsSupport", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport"));
        map.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ChildAssessment/targetGroup"));
        // The key must match the profile URL exactly as callers look it up; a trailing slash or
        // other variation gives a different key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ChildAssessment", map);
    }

    private static void initCitizenActiveFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Unlike ChildAssessment, subject here has 1 as its third count, matching status and code.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("hasActiveRequest", new FieldInfoMap.FieldInfo("hasActiveRequest", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest"));
        map.put("hasActiveCarePlan", new FieldInfoMap.FieldInfo("hasActiveCarePlan", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan"));
        map.put("hasActiveProcedureRequest", new FieldInfoMap.FieldInfo("hasActiveProcedureRequest", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest"));
        map.put("hasActiveAdmissionFlag", new FieldInfoMap.FieldInfo("hasActiveAdmissionFlag", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CitizenActiveFlag", map);
    }

    private static void initCitizenFskSynchronizedFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // isMergedWithFsk has 1 as its first count while the neighbouring timestamps have 0. This
        // is the only field of the flag's own extensions with that first count.
        map.put("isMergedWithFsk", new FieldInfoMap.FieldInfo("isMergedWithFsk", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk"));
        map.put("firstMergeTime", new FieldInfoMap.FieldInfo("firstMergeTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime"));
        map.put("lastSynchronization", new FieldInfoMap.FieldInfo("lastSynchronization", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization"));
        map.put("lastFskUpdatedTime", new FieldInfoMap.FieldInfo("lastFskUpdatedTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime"));
        // issueType and issueText have 1 as their first count inside a parent whose first count is
        // 0. They constrain only outcomes that are present.
        map.put("lastOperationOutcome.issueType", new FieldInfoMap.FieldInfo("lastOperationOutcome.issueType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType"));
        map.put("lastOperationOutcome.issueText", new FieldInfoMap.FieldInfo("lastOperationOutcome.issueText", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText"));
        // lastOperationOutcome uses -1 as its second count where the other grouping entries use 1.
        map.put("lastOperationOutcome", new FieldInfoMap.FieldInfo("lastOperationOutcome", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CitizenFskSynchronizedFlag", map);
    }

    private static void initConcernCommunication() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // status has 0 as its first count here, unlike the other profiles, where status has 1.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 0, 1, 0, 1, false, null));
        map.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ConcernCommunication/statusReason"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConcernCommunication", map);
    }

    private static void initConcernQuestionnaireResponse() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        map.put("authored", new FieldInfoMap.FieldInfo("authored", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("group.linkId", new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.linkId", new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("group.group.question.text", new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // This is the only entry with true in the seventh argument, and it is the only one listing
        // several types (integer, boolean, string). The value path takes one of these choices
        // rather than a fixed type.
        map.put("group.group.question.answer.value", new FieldInfoMap.FieldInfo("group.group.question.answer.value", new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
        // The group paths nest recursively (group, group.group, answer.group). Each level that can
        // repeat uses -1 in its second and fourth counts, while the root "group" itself has 1 in
        // both.
        map.put("group.group.question.answer.group", new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question.answer", new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0, -1, false, null));
        map.put("group.group.question", new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group.group", new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
        map.put("group.question", new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
        map.put("group", new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
        // reportId is the only profile-specific extension in this table; every other field here
        // belongs to the base resource.
        map.put("reportId", new FieldInfoMap.FieldInfo("reportId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConcernQuestionnaireResponse", map);
    }

    private static void initConditionMapping() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // condition accepts a reference to any of four condition profiles, so the type array holds
        // more than one entry.
        map.put("condition", new FieldInfoMap.FieldInfo("condition", new String[]{"Reference(http://curafhir.dk/p/FSIIIPreventiveCondition)", "Reference(http://curafhir.dk/p/FSIIITrainingCondition)", "Reference(http://curafhir.dk/p/FSIIIHealthCondition)", "Reference(http://curafhir.dk/p/FSIIIFunctioningCondition)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/condition"));
        map.put("relatesTo", new FieldInfoMap.FieldInfo("relatesTo", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/relatesTo"));
        // deleted has 1 as its first count, so it is listed as required alongside the two
        // references.
        map.put("deleted", new FieldInfoMap.FieldInfo("deleted", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/deleted"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ConditionMapping", map);
    }

    private static void initCuraActivitiesParticipationCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate"));
        // previousAssessment reuses the severityWithDate extension URLs instead of
        // profile-prefixed ones. The child paths map to that extension's own sub-URLs.
        map.put("previousAssessment.severity", new FieldInfoMap.FieldInfo("previousAssessment.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"));
        map.put("previousAssessment.assertedDate", new FieldInfoMap.FieldInfo("previousAssessment.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"));
        map.put("previousAssessment", new FieldInfoMap.FieldInfo("previousAssessment", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"));
        map.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional"));
        map.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen"));
        map.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers"));
        map.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity"));
        map.put("assessmentCategory", new FieldInfoMap.FieldInfo("assessmentCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory"));
        // subThemes has -1 as its second count but 1 as its fourth, so its two pairs of counts
        // differ.
        map.put("subThemes", new FieldInfoMap.FieldInfo("subThemes", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivitiesParticipationCondition", map);
    }

	/**
	 * Builds the field table for the CuraActivityPause profile. Each key equals the first
	 * FieldInfo argument, and every other table here keeps the same rule.
	 */
	private static void initCuraActivityPause() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// code
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
		// subject
		map.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));
		// status
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));

		// mode
		map.put("mode", new FieldInfoMap.FieldInfo("mode", new String[] { "code" }, 1, 1, 1, 1, false, null));

		// entry
		map.put("entry.item", new FieldInfoMap.FieldInfo("entry.item",
				new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 1, 1, 1, 1, false,
				null));
		// The parent "entry" and its child "entry.item" share one flat map, with the dot joining
		// the path segments. They are separate keys, so either one can be looked up without the
		// other.
		map.put("entry", new FieldInfoMap.FieldInfo("entry", new String[] { "Entry" }, 0, -1, 0, -1, false, null));

		// The last FieldInfo argument is null for some fields and a curafhir.dk URL for others, as
		// with start and end here. Each URL carries the profile name and the field name.
		map.put("start", new FieldInfoMap.FieldInfo("start", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPause/start"));
		map.put("end", new FieldInfoMap.FieldInfo("end", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPause/end"));

		// The local variable "map" shadows the static field of the same name, so the table must be
		// registered through the class-qualified name; an unqualified "map.put" here would store
		// the profile table inside itself.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityPause", map);
	}

	/**
	 * Builds the field table for the CuraActivityPayments profile. All of its activityPaymentTypes
	 * children are put before the parent entry. A HashMap does not depend on insertion order, so
	 * moving that line changes no lookup.
	 */
	private static void initCuraActivityPayments() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// activityPaymentTypes
		m.put("activityPaymentTypes.paymentPrice", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentPrice",
				new String[] { "decimal" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType/paymentPrice"));

		m.put("activityPaymentTypes.paymentAttachment", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentAttachment",
				new String[] { "Attachment" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType/paymentAttachment"));

		m.put("activityPaymentTypes.paymentType", new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentType",
				new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentType"));

		m.put("activityPaymentTypes.paymentUpdatedDate",
				new FieldInfoMap.FieldInfo("activityPaymentTypes.paymentUpdatedDate", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate"));

		// The parent takes an empty type array. Only its dotted children, inserted above, carry
		// types.
		m.put("activityPaymentTypes", new FieldInfoMap.FieldInfo("activityPaymentTypes", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/ActivityPaymentType"));
		// grantedProcedureRequest
		m.put("grantedProcedureRequest", new FieldInfoMap.FieldInfo("grantedProcedureRequest",
				new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest"));

		// This table is built under the local name "m", so the class-qualified name is not needed
		// to avoid shadowing. It is kept to match the other init methods.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityPayments", m);

	}

	/**
	 * Builds the field table for the CuraActivityRate profile. The supplier field lists two
	 * reference types in one array, while the other fields list one type each.
	 */
	private static void initCuraActivityRate() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// title
		m.put("title", new FieldInfoMap.FieldInfo("title", new String[] { "string" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/title"));

		// periodRate
		m.put("periodRate", new FieldInfoMap.FieldInfo("periodRate",
				new String[] { "Reference(http://curafhir.dk/p/CuraPeriodRate)" }, 1, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/periodRate"));

		// supplier
		m.put("supplier", new FieldInfoMap.FieldInfo("supplier",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)",
						"Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/supplier"));

		// unit
		m.put("unit", new FieldInfoMap.FieldInfo("unit", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/unit"));

		// activityCode
		m.put("activityCode", new FieldInfoMap.FieldInfo("activityCode", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/activityCode"));

		// activityVariant
		m.put("activityVariant", new FieldInfoMap.FieldInfo("activityVariant", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraActivityRate/activityVariant"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraActivityRate", m);
	}

	/**
	 * Builds the field table for the CuraAcuteUseOfForceReport profile. Its incident children
	 * carry URLs whose path ends in "/incident/<child>", so they are nested under the parent's own
	 * URL.
	 */
	private static void initCuraAcuteUseOfForceReport() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// subject
		m.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));
		// acuteUseOfForceParagraph
		m.put("acuteUseOfForceParagraph",
				new FieldInfoMap.FieldInfo("acuteUseOfForceParagraph", new String[] { "Coding" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph"));

		// acuteUseOfForceActivity
		m.put("acuteUseOfForceActivity",
				new FieldInfoMap.FieldInfo("acuteUseOfForceActivity", new String[] { "Coding" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity"));

		// reviewStatus
		m.put("reviewStatus",
				new FieldInfoMap.FieldInfo("reviewStatus", new String[] { "code" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus"));

		// validStart
		m.put("validStart",
				new FieldInfoMap.FieldInfo("validStart", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart"));

		// validEnd
		m.put("validEnd",
				new FieldInfoMap.FieldInfo("validEnd", new String[] { "dateTime" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd"));

		// description
		m.put("description",
				new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/description"));

		// organization
		m.put("organization",
				new FieldInfoMap.FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1,
						0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization"));
		// attachment
		m.put("attachment",
				new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment"));

		// acuteReportActive
		m.put("acuteReportActive",
				new FieldInfoMap.FieldInfo("acuteReportActive", new String[] { "boolean" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive"));
		// incident.start
		m.put("incident.start", new FieldInfoMap.FieldInfo("incident.start", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start"));
		// incident.end
		m.put("incident.end", new FieldInfoMap.FieldInfo("incident.end", new String[] { "dateTime" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end"));
		// incident.practitioner
		m.put("incident.practitioner",
				new FieldInfoMap.FieldInfo("incident.practitioner",
						new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner"));
		// incident.comment
		m.put("incident.comment", new FieldInfoMap.FieldInfo("incident.comment", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment"));
		// incident
		m.put("incident", new FieldInfoMap.FieldInfo("incident", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"));
		// The incident parent, with its empty type array, goes in after its four children. The key
		// rule still holds: "incident" and "incident.start" are separate keys.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAcuteUseOfForceReport", m);
	}

	/**
	 * Builds the field table for the CuraAddressHolder profile, which holds only code and address.
	 */
	private static void initCuraAddressHolder() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// code
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));

		// address
		m.put("address", new FieldInfoMap.FieldInfo("address", new String[] { "Address" }, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAddressHolder/address"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAddressHolder", m);
	}

	/**
	 * Builds the field table for the CuraAdmissionReport profile. payload.content is the only
	 * field in this file whose seventh argument is true.
	 */
	private static void initCuraAdmissionReport() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		// identifier
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));

		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0,
				1, 0, 1, false, null));

		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient",
						new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false,
						null));

		// This differs from every other entry in the file only in the boolean argument. Copying
		// this line as a template for a new field carries that true value with it.
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));

		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));

		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));

		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));

		m.put("subject",
				new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
						false, null));

		m.put("type", new FieldInfoMap.FieldInfo("type", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraAdmissionReport/type"));

		// This URL has no profile segment, unlike the other per-field URLs in this table.
		m.put("topicID",
				new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/topicID"));

		m.put("outgoingMessageStatus",
				new FieldInfoMap.FieldInfo("outgoingMessageStatus", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAdmissionReport", m);

	}

	/**
	 * Builds the field table for the CuraAppointment profile, the largest in this file. Paths
	 * reach three segments deep, as in participant.translation.translationLanguage.
	 */
	private static void initCuraAppointment() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));

		m.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));

		m.put("description", new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));

		m.put("start", new FieldInfoMap.FieldInfo("start", new String[] { "instant" }, 1, 1, 0, 1, false, null));

		m.put("end", new FieldInfoMap.FieldInfo("end", new String[] { "instant" }, 1, 1, 0, 1, false, null));

		m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// This one key lists five reference types.
		m.put("participant.actor",
				new FieldInfoMap.FieldInfo("participant.actor",
						new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)",
								"Reference(http://curafhir.dk/p/CuraPractitioner)",
								"Reference(http://curafhir.dk/p/CuraDevice)",
								"Reference(http://curafhir.dk/p/CuraLocation)",
								"Reference(http://curafhir.dk/p/CuraGroupSession)" }, 0, 1, 0, 1, false, null));

		m.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[] { "code" }, 1, 1, 1, 1, false,
				null));

		m.put("participant.otherPlace",
				new FieldInfoMap.FieldInfo("participant.otherPlace", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/otherPlace"));

		m.put("participant.reasonCancelled",
				new FieldInfoMap.FieldInfo("participant.reasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/reasonCancelled"));

		m.put("participant.subReasonCancelled",
				new FieldInfoMap.FieldInfo("participant.subReasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/subReasonCancelled"));

		m.put("participant.rebookedTo",
				new FieldInfoMap.FieldInfo("participant.rebookedTo",
						new String[] { "Reference(http://curafhir.dk/p/CuraAppointment)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/Participant/rebookedTo"));

		m.put("participant.grant",
				new FieldInfoMap.FieldInfo("participant.grant",
						new String[] { "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 0, 1, 0, 1,
						false, "http://curafhir.dk/x/Participant/grant"));

		m.put("participant.start", new FieldInfoMap.FieldInfo("participant.start", new String[] { "instant" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/start"));

		m.put("participant.end", new FieldInfoMap.FieldInfo("participant.end", new String[] { "instant" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/end"));

		m.put("participant.comment", new FieldInfoMap.FieldInfo("participant.comment", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/Participant/comment"));

		// The translation children use URLs under "/x/translation/" rather than "/x/Participant/".
		m.put("participant.translation.translationLanguage",
				new FieldInfoMap.FieldInfo("participant.translation.translationLanguage", new String[] { "string" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationLanguage"));

		m.put("participant.translation.translationApproved",
				new FieldInfoMap.FieldInfo("participant.translation.translationApproved", new String[] { "boolean" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationApproved"));

		m.put("participant.translation.translationArranged",
				new FieldInfoMap.FieldInfo("participant.translation.translationArranged", new String[] { "boolean" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/translation/translationArranged"));

		// The translation parent is keyed "participant.translation", one level below
		// "participant". Its URL does not include Participant.
		m.put("participant.translation", new FieldInfoMap.FieldInfo("participant.translation", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/translation"));

		// The participant parent is inserted after all of its dotted descendants. Lookups do not
		// depend on that order.
		m.put("participant", new FieldInfoMap.FieldInfo("participant", new String[] { "Participant" }, 1, -1, 1, -1, false, null));

		m.put("appointmentRepetition",
				new FieldInfoMap.FieldInfo("appointmentRepetition",
						new String[] { "Reference(http://curafhir.dk/p/CuraAppointmentSeries)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/appointmentRepetition"));

		m.put("reasonCancelled",
				new FieldInfoMap.FieldInfo("reasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/reasonCancelled"));

		m.put("subReasonCancelled",
				new FieldInfoMap.FieldInfo("subReasonCancelled", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/subReasonCancelled"));

		// rebookedTo appears both at this level and as "participant.rebookedTo". The two have
		// distinct keys and distinct URLs, so neither overwrites the other.
		m.put("rebookedTo",
				new FieldInfoMap.FieldInfo("rebookedTo", new String[] { "Reference(http://curafhir.dk/p/CuraAppointment)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraAppointment/rebookedTo"));

		m.put("statusChangeDate",
				new FieldInfoMap.FieldInfo("statusChangeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/statusChangeDate"));

		m.put("singleVisitType",
				new FieldInfoMap.FieldInfo("singleVisitType", new String[] { "Coding" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/singleVisitType"));

		m.put("order",
				new FieldInfoMap.FieldInfo("order", new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)" },
						0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointment/order"));

		// orderWithDuration.plannedActivity
		m.put("orderWithDuration.plannedActivity",
				new FieldInfoMap.FieldInfo("orderWithDuration.plannedActivity",
						new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity"));

		// orderWithDuration.plannedActivityDuration
		m.put("orderWithDuration.plannedActivityDuration",
				new FieldInfoMap.FieldInfo("orderWithDuration.plannedActivityDuration", new String[] { "integer" }, 1, 1, 0, 1,
						false, "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration"));

		// The orderWithDuration parent has an empty type array, like the other parents keyed by a
		// bare group name.
		m.put("orderWithDuration", new FieldInfoMap.FieldInfo("orderWithDuration", new String[] {}, 0, -1, 0, 1, false,
				"http://curafhir.dk/x/CuraAppointment/orderWithDuration"));

		m.put("appointmentType",
				new FieldInfoMap.FieldInfo("appointmentType", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/appointmentType"));

		m.put("deliveryStatus",
				new FieldInfoMap.FieldInfo("deliveryStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/deliveryStatus"));

		// activities
		m.put("activities",
				new FieldInfoMap.FieldInfo("activities", new String[] { "Coding" }, 0, -1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/activities"));

		// markedAsDeleted
		m.put("markedAsDeleted",
				new FieldInfoMap.FieldInfo("markedAsDeleted", new String[] { "instant" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/markedAsDeleted"));

		// meetingForm
		m.put("meetingForm",
				new FieldInfoMap.FieldInfo("meetingForm", new String[] { "code" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/meetingForm"));

		// videoMeetingLink
		m.put("videoMeetingLink",
				new FieldInfoMap.FieldInfo("videoMeetingLink", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/videoMeetingLink"));

		// videoMeetingLinkGuest
		m.put("videoMeetingLinkGuest",
				new FieldInfoMap.FieldInfo("videoMeetingLinkGuest", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest"));

		// responsibleOrganisation
		m.put("responsibleOrganisation",
				new FieldInfoMap.FieldInfo("responsibleOrganisation",
						new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraAppointment/responsibleOrganisation"));

		// Registering under a URL that is already present would silently replace the earlier
		// table.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraAppointment", m);
	}

    /**
     * Builds the field table for the CuraAppointmentRota profile. Nested fields are listed flat
     * under dotted paths. The group itself ("tentativeAppointment") also gets its own entry, with
     * an empty type array and an extension URL.
     */
    private static void initCuraAppointmentRota() {
        // A fresh HashMap per call, so insertion order carries no meaning. Parent and child
        // entries can be put in any order.
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        // The FieldInfo arguments follow one column order throughout this class: the path again,
        // the allowed types, four integers, a boolean, then an extension URL or null. In the shown
        // entries, -1 appears only in the second and fourth integer positions.
        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        entry.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // A non-null last argument marks fields carried under an extension URL. Core fields like
        // "code" and "subject" pass null instead.
        entry.put("firstStartDate", new FieldInfoMap.FieldInfo("firstStartDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate"));
        entry.put("lastEndDate", new FieldInfoMap.FieldInfo("lastEndDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate"));
        entry.put("plannedProcedureRequest", new FieldInfoMap.FieldInfo("plannedProcedureRequest", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest"));
        // The extension URL mirrors the dotted path with slashes. The group part,
        // "tentativeAppointment", appears in the URL as a path segment.
        entry.put("tentativeAppointment.tentativeAppointmentId", new FieldInfoMap.FieldInfo("tentativeAppointment.tentativeAppointmentId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId"));
        entry.put("tentativeAppointment.start", new FieldInfoMap.FieldInfo("tentativeAppointment.start", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start"));
        entry.put("tentativeAppointment.end", new FieldInfoMap.FieldInfo("tentativeAppointment.end", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end"));
        entry.put("tentativeAppointment.orderDuration", new FieldInfoMap.FieldInfo("tentativeAppointment.orderDuration", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration"));
        entry.put("tentativeAppointment.location", new FieldInfoMap.FieldInfo("tentativeAppointment.location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location"));
        entry.put("tentativeAppointment.responsibleOrganisation", new FieldInfoMap.FieldInfo("tentativeAppointment.responsibleOrganisation", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation"));
        // Group entry for the children above. The empty type array distinguishes it from leaf
        // fields that name a concrete type.
        entry.put("tentativeAppointment", new FieldInfoMap.FieldInfo("tentativeAppointment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment"));

        // The profile URL is the lookup key. A typo here makes the whole table unreachable under
        // the intended profile.
        map.put("http://curafhir.dk/p/CuraAppointmentRota", entry);
    }

    /**
     * Builds the field table for CuraAppointmentSeries. "participant" is itself typed
     * "Participant" with a null extension URL, while most of its sub-fields are extensions.
     */
    private static void initCuraAppointmentSeries() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        entry.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // A field may accept several reference targets; every string in the array is an allowed
        // type for the same path.
        entry.put("participant.actor", new FieldInfoMap.FieldInfo("participant.actor", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraDevice)","Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, null));
        entry.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("participant.reasonCancelled", new FieldInfoMap.FieldInfo("participant.reasonCancelled", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled"));
        entry.put("participant.grant", new FieldInfoMap.FieldInfo("participant.grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant"));
        entry.put("participant.start", new FieldInfoMap.FieldInfo("participant.start", new String[]{"instant"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start"));
        entry.put("participant.end", new FieldInfoMap.FieldInfo("participant.end", new String[]{"instant"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end"));
        entry.put("participant.comment", new FieldInfoMap.FieldInfo("participant.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment"));
        // The translation sub-fields use a shared extension base, "x/translation", not one under
        // CuraAppointmentSeries. The same URLs can therefore describe translation data in other
        // profiles.
        entry.put("participant.translation.translationLanguage", new FieldInfoMap.FieldInfo("participant.translation.translationLanguage", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationLanguage"));
        entry.put("participant.translation.translationApproved", new FieldInfoMap.FieldInfo("participant.translation.translationApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationApproved"));
        entry.put("participant.translation.translationArranged", new FieldInfoMap.FieldInfo("participant.translation.translationArranged", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationArranged"));
        entry.put("participant.translation", new FieldInfoMap.FieldInfo("participant.translation", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/translation"));
        // Put after several of its own children. Since the table is a HashMap, this position has
        // no effect on lookup.
        entry.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, -1, 1, -1, false, null));
        // Placed after the "participant" entry but still one of its children; lookup depends only
        // on the key.
        entry.put("participant.otherPlace", new FieldInfoMap.FieldInfo("participant.otherPlace", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace"));
        entry.put("reasonCancelled", new FieldInfoMap.FieldInfo("reasonCancelled", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled"));
        entry.put("statusChangeDate", new FieldInfoMap.FieldInfo("statusChangeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate"));
        entry.put("singleVisitType", new FieldInfoMap.FieldInfo("singleVisitType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType"));
        entry.put("order", new FieldInfoMap.FieldInfo("order", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/order"));
        entry.put("appointmentType", new FieldInfoMap.FieldInfo("appointmentType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType"));
        entry.put("deliveryStatus", new FieldInfoMap.FieldInfo("deliveryStatus", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus"));
        entry.put("activities", new FieldInfoMap.FieldInfo("activities", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/activities"));
        entry.put("meetingForm", new FieldInfoMap.FieldInfo("meetingForm", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm"));
        entry.put("videoMeetingLink", new FieldInfoMap.FieldInfo("videoMeetingLink", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink"));
        // The timeScheduleDef group nests three levels deep: timeScheduleDef, then
        // timeFrequencyDef, then timeBlockDef. Each level has its own group entry further down,
        // and its URL is the parent URL plus one segment.
        entry.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
        entry.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
        entry.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));
        entry.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
        entry.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));
        // Group entries are keyed at their own level. A child path such as
        // "...timeBlockDef.startTime" is a separate key and is not derived from this entry.
        entry.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
        entry.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
        entry.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));

        map.put("http://curafhir.dk/p/CuraAppointmentSeries", entry);
    }

    /**
     * Builds the field table for CuraBand. "noteUpdated" groups four extension sub-fields
     * recording who changed the note and when.
     */
    private static void initCuraBand() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        entry.put("startTime", new FieldInfoMap.FieldInfo("startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/startTime"));
        entry.put("endTime", new FieldInfoMap.FieldInfo("endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/endTime"));
        entry.put("procedureRequest", new FieldInfoMap.FieldInfo("procedureRequest", new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraBand/procedureRequest"));
        // The four noteUpdated children share their parent's URL as a prefix. Renaming the group
        // means updating all five URLs together.
        entry.put("noteUpdated.instant", new FieldInfoMap.FieldInfo("noteUpdated.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/instant"));
        entry.put("noteUpdated.user", new FieldInfoMap.FieldInfo("noteUpdated.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/user"));
        entry.put("noteUpdated.practitionerRole", new FieldInfoMap.FieldInfo("noteUpdated.practitionerRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole"));
        entry.put("noteUpdated.organization", new FieldInfoMap.FieldInfo("noteUpdated.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/organization"));
        entry.put("noteUpdated", new FieldInfoMap.FieldInfo("noteUpdated", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated"));

        map.put("http://curafhir.dk/p/CuraBand", entry);
    }

    /**
     * Builds the field table for CuraBaseline. "entry" is a repeating element typed "Entry", and
     * its "item" may reference any one of the profiles listed below.
     */
    private static void initCuraBaseline() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        entry.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        entry.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        entry.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        entry.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // Adding a new allowed reference target means adding its "Reference(...)" string here.
        // Whatever matches against this array does not see any profile absent from it.
        entry.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{
                "Reference(http://curafhir.dk/p/ChildAssessment)",
                "Reference(http://curafhir.dk/p/CuraActivitiesParticipationCondition)",
                "Reference(http://curafhir.dk/p/CuraActivityPayments)",
                "Reference(http://curafhir.dk/p/CuraActivityRate)",
                "Reference(http://curafhir.dk/p/CuraBodySocialCondition)",
                "Reference(http://curafhir.dk/p/CuraDiagnosisCondition)",
                "Reference(http://curafhir.dk/p/CuraDynamicObservation)",
                "Reference(http://curafhir.dk/p/CuraEnvironmentalFactorsCondition)",
                "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                "Reference(http://curafhir.dk/p/CuraInitiativeGoal)",
                "Reference(http://curafhir.dk/p/CuraInitiativePurpose)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
                "Reference(http://curafhir.dk/p/CuraOtherAllergyIntolerance)",
                "Reference(http://curafhir.dk/p/CuraPeriodRate)",
                "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)",
                "Reference(http://curafhir.dk/p/CuraRequest)",
                "Reference(http://curafhir.dk/p/CuraSocialAssessmentTotalScore)",
                "Reference(http://curafhir.dk/p/FFBCategory)",
                "Reference(http://curafhir.dk/p/FFBTheme)",
                "Reference(http://curafhir.dk/p/ICSCondition)",
                "Reference(http://curafhir.dk/p/ICSConditionArea)"}, 1, 1, 1, 1, false, null));
        entry.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        // Only "context" in this table is an extension; the other fields pass null.
        entry.put("context", new FieldInfoMap.FieldInfo("context", new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)","Reference(http://curafhir.dk/p/CuraProfessionalAssessment)","Reference(http://curafhir.dk/p/ChildAssessment)","Reference(http://curafhir.dk/p/CuraRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBaseline/context"));

        map.put("http://curafhir.dk/p/CuraBaseline", entry);
    }

    /**
     * Builds the field table for CuraBasicPayload. It has one core field and one string extension.
     */
    private static void initCuraBasicPayload() {
        Map<String, FieldInfoMap.FieldInfo> entry = new HashMap<>();

        // Each key must equal the path passed as the first FieldInfo argument. A mismatch would
        // store an entry under a name other than its own.
        entry.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        entry.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBasicPayload/payload"));

        map.put("http://curafhir.dk/p/CuraBasicPayload", entry);
    }

    /**
     * Builds the field table for the CuraBodySocialCondition profile and registers it under that
     * profile's URL. Running it again replaces the earlier table with an equal one.
     */
    private static void initCuraBodySocialCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // Each inner key matches the first constructor argument, so the key and the stored field
        // name stay in step. If a key is put twice, HashMap keeps only the last entry.
        map.put("patient",new FieldInfoMap.FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1,1,false,null ));
        map.put("code",new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"}, 1, 1,1,1,false,null ));
        map.put("verificationStatus",new FieldInfoMap.FieldInfo("verificationStatus",new String[]{"code"}, 1, 1,1,1,false,null ));
        map.put("severity",new FieldInfoMap.FieldInfo("severity",new String[]{"CodeableConcept"}, 1, 1,0,1,false,null ));

        // Dotted keys name a sub-field of a grouped entry. The last argument extends the parent's
        // URL by one segment: here ".../x/unfinished" plus "/practitioner".
        map.put("unfinished.practitioner",new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner" ));
        map.put("unfinished.date",new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/unfinished/date" ));
        // A grouping entry has an empty type array because its content lives in the dotted
        // sub-field entries above. Its URL is the common prefix of theirs, so a change to one must
        // be matched in the others.
        map.put("unfinished",new FieldInfoMap.FieldInfo("unfinished",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/unfinished" ));

        map.put("assertedDate",new FieldInfoMap.FieldInfo("assertedDate",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/assertedDate" ));

        // Sub-fields of previousAssessment use the severityWithDate URLs, not URLs under the
        // CuraBodySocialCondition path. A group's URL comes from the shared definition it reuses,
        // not from the profile it appears in.
        map.put("previousAssessment.severity",new FieldInfoMap.FieldInfo("previousAssessment.severity",new String[]{"CodeableConcept"}, 1, 1,0,1,false,"http://curafhir.dk/x/severityWithDate/severity" ));
        map.put("previousAssessment.assertedDate",new FieldInfoMap.FieldInfo("previousAssessment.assertedDate",new String[]{"dateTime"}, 1, 1,0,1,false,"http://curafhir.dk/x/severityWithDate/assertedDate" ));
        map.put("previousAssessment",new FieldInfoMap.FieldInfo("previousAssessment",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/severityWithDate" ));

        map.put("noteFromProfessional",new FieldInfoMap.FieldInfo("noteFromProfessional",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional" ));
        map.put("noteFromCitizen",new FieldInfoMap.FieldInfo("noteFromCitizen",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen" ));
        map.put("noteFromOthers",new FieldInfoMap.FieldInfo("noteFromOthers",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers" ));

        map.put("targetSeverity",new FieldInfoMap.FieldInfo("targetSeverity",new String[]{"CodeableConcept"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity" ));
        map.put("assessmentCategory",new FieldInfoMap.FieldInfo("assessmentCategory",new String[]{"CodeableConcept"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory" ));
        // Unlike the notes above, the second numeric argument is -1 here, the value this class
        // uses for the list-valued entries.
        map.put("subThemes",new FieldInfoMap.FieldInfo("subThemes",new String[]{"CodeableConcept"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraBodySocialCondition/subThemes" ));
 
        // The outer key is the profile URL, so lookups must use this exact string.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBodySocialCondition",map);
    }

    /**
     * Builds the table for CuraBusySchedule. Both entries pass null as the last argument, the form
     * used in this class for fields that carry no extension URL.
     */
    private static void initCuraBusySchedule() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        map.put("actor",new FieldInfoMap.FieldInfo("actor",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,1,1,false,null ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,null ));
 
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBusySchedule",map);
    }

    /**
     * Builds the table for CuraBusySlot. Its schedule entry references the CuraBusySchedule
     * profile registered above, so the two profile URLs must stay consistent.
     */
    private static void initCuraBusySlot() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

        map.put("schedule",new FieldInfoMap.FieldInfo("schedule",new String[]{"Reference(http://curafhir.dk/p/CuraBusySchedule)"}, 1, 1,1,1,false,null ));
        map.put("freeBusyType",new FieldInfoMap.FieldInfo("freeBusyType",new String[]{"code"}, 1, 1,1,1,false,null ));
        map.put("start",new FieldInfoMap.FieldInfo("start",new String[]{"instant"}, 1, 1,1,1,false,null ));
        map.put("end",new FieldInfoMap.FieldInfo("end",new String[]{"instant"}, 1, 1,1,1,false,null ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,null ));
 
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraBusySlot",map);
    }

    /**
     * Builds the table for CuraCareHomeTask. The first three entries have null URLs. Every later
     * entry has a URL under ".../x/CuraCareHomeTask/", ending in the same name as its key.
     */
    private static void initCuraCareHomeTask() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // This is the one entry here with -1 in both the second and the fourth numeric positions.
        // The other list-valued entries in this table, activities and owner, put -1 only in the
        // second.
        map.put("identifier",new FieldInfoMap.FieldInfo("identifier",new String[]{"Identifier"}, 0, -1,0,-1,false,null ));
        map.put("code",new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"}, 1, 1,1,1,false,null ));
        map.put("subject",new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,0,1,false,null ));
        
        map.put("actualStartDate",new FieldInfoMap.FieldInfo("actualStartDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/actualStartDate" ));
        map.put("actualEndDate",new FieldInfoMap.FieldInfo("actualEndDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/actualEndDate" ));
        map.put("taskStatus",new FieldInfoMap.FieldInfo("taskStatus",new String[]{"code"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/taskStatus" ));
        map.put("comment",new FieldInfoMap.FieldInfo("comment",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/comment" ));

        map.put("originalStartDate",new FieldInfoMap.FieldInfo("originalStartDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/originalStartDate" ));
        map.put("originalEndDate",new FieldInfoMap.FieldInfo("originalEndDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/originalEndDate" ));

        map.put("procedureRequest",new FieldInfoMap.FieldInfo("procedureRequest",new String[]{"Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/procedureRequest" ));
        map.put("delegated",new FieldInfoMap.FieldInfo("delegated",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/delegated" ));
        // ---------------------- Competency ---------------------------------
        map.put("minimumCompetency",new FieldInfoMap.FieldInfo("minimumCompetency",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency" ));
        map.put("competency",new FieldInfoMap.FieldInfo("competency",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/competency" ));
        map.put("performer",new FieldInfoMap.FieldInfo("performer",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/performer" ));

        map.put("performedDate",new FieldInfoMap.FieldInfo("performedDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/performedDate" ));
        map.put("everyDayTask",new FieldInfoMap.FieldInfo("everyDayTask",new String[]{"boolean"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/everyDayTask" ));

        map.put("supplier",new FieldInfoMap.FieldInfo("supplier",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/supplier" ));
        map.put("reasonNotPerformed",new FieldInfoMap.FieldInfo("reasonNotPerformed",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed" ));

        map.put("kind",new FieldInfoMap.FieldInfo("kind",new String[]{"code"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/kind" ));
        map.put("activities",new FieldInfoMap.FieldInfo("activities",new String[]{"Coding"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/activities" ));
        map.put("duration",new FieldInfoMap.FieldInfo("duration",new String[]{"integer"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/duration" ));
        // The key is the singular "owner", but this entry takes the list form, while previousOwner
        // below is single-valued.
        map.put("owner",new FieldInfoMap.FieldInfo("owner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/owner" ));
        map.put("previousOwner",new FieldInfoMap.FieldInfo("previousOwner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/previousOwner" ));
        map.put("meetingForm",new FieldInfoMap.FieldInfo("meetingForm",new String[]{"code"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/meetingForm" ));
        map.put("videoMeetingLink",new FieldInfoMap.FieldInfo("videoMeetingLink",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink" ));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCareHomeTask",map);
    }

    /**
     * Builds the table for CuraCarePlan. Entries with null URLs come first, followed by entries
     * whose URLs name the field.
     */
    private static void initCuraCarePlan() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

        map.put("subject",new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,0,1,false,null ));
        map.put("status",new FieldInfoMap.FieldInfo("status",new String[]{"code"}, 1, 1,1,1,false,null ));

        // The period sub-fields carry null URLs, and so does their parent entry below. This group
        // is therefore not tied to an extension URL, unlike delayedStart and
        // activityConfigurations.
        map.put("period.start",new FieldInfoMap.FieldInfo("period.start",new String[]{"dateTime"}, 0, 1,0,1,false,null ));
        map.put("period.end",new FieldInfoMap.FieldInfo("period.end",new String[]{"dateTime"}, 0, 1,0,1,false,null ));
        // Unlike the other grouping entries, period declares a type ("Period") instead of an empty
        // array, and its first numeric argument is 1 rather than 0.
        map.put("period",new FieldInfoMap.FieldInfo("period",new String[]{"Period"}, 1, 1,0,1,false,null ));

        map.put("description",new FieldInfoMap.FieldInfo("description",new String[]{"string"}, 0, 1,0,1,false,null ));

        map.put("name",new FieldInfoMap.FieldInfo("name",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/name" ));
        map.put("paragraph",new FieldInfoMap.FieldInfo("paragraph",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/paragraph" ));
        map.put("referredFrom",new FieldInfoMap.FieldInfo("referredFrom",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/referredFrom" ));

        // These sub-fields live under the CuraDelayedReason URL, not under CuraCarePlan. Their
        // first numeric argument is 1 while the parent's is 0.
        map.put("delayedStart.earliestStartDate",new FieldInfoMap.FieldInfo("delayedStart.earliestStartDate",new String[]{"date"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason/earliestStartDate" ));
        map.put("delayedStart.delayedReason",new FieldInfoMap.FieldInfo("delayedStart.delayedReason",new String[]{"Coding"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason/delayedReason" ));
        // Grouping entry for delayedStart. Its URL is the prefix of both sub-field URLs above.
        map.put("delayedStart",new FieldInfoMap.FieldInfo("delayedStart",new String[]{}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraDelayedReason" ));

        map.put("supplier",new FieldInfoMap.FieldInfo("supplier",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/supplier" ));
        map.put("remark",new FieldInfoMap.FieldInfo("remark",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/remark" ));
        map.put("reasonCompleted",new FieldInfoMap.FieldInfo("reasonCompleted",new String[]{"CodeableConcept"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/reasonCompleted" ));

        map.put("activityConfigurations.activityType",new FieldInfoMap.FieldInfo("activityConfigurations.activityType",new String[]{"Coding"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType" ));
        map.put("activityConfigurations.variant",new FieldInfoMap.FieldInfo("activityConfigurations.variant",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant" ));
        // A grouping entry in list form (-1 in the second position). Its sub-fields share the
        // CuraPathwayActivityConfiguration prefix, so each element of the list holds an
        // activityType and a variant.
        map.put("activityConfigurations",new FieldInfoMap.FieldInfo("activityConfigurations",new String[]{}, 0, -1,0,1,false,"http://curafhir.dk/x/CuraPathwayActivityConfiguration" ));
        map.put("caseType",new FieldInfoMap.FieldInfo("caseType",new String[]{"string"}, 1, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/caseType" ));

        // informationAboutTransportation
        map.put("transportationRightAllowed",new FieldInfoMap.FieldInfo("transportationRightAllowed",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed" ));
        map.put("transportationRight",new FieldInfoMap.FieldInfo("transportationRight",new String[]{"boolean"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationRight" ));
        map.put("transportationPickup",new FieldInfoMap.FieldInfo("transportationPickup",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationPickup" ));
        map.put("transportationProvider",new FieldInfoMap.FieldInfo("transportationProvider",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationProvider" ));
        map.put("transportationArrangementDirections",new FieldInfoMap.FieldInfo("transportationArrangementDirections",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections" ));
        // Despite the comment naming this block, every entry in it is a separate key at the top
        // level. None of them is a dotted sub-field of informationAboutTransportation.
        map.put("informationAboutTransportation",new FieldInfoMap.FieldInfo("informationAboutTransportation",new String[]{"Coding"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation" ));
        map.put("transportationComment",new FieldInfoMap.FieldInfo("transportationComment",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/transportationComment" ));

        map.put("followUpDate",new FieldInfoMap.FieldInfo("followUpDate",new String[]{"dateTime"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/followUpDate" ));
        map.put("responsibleFollowupOrganization",new FieldInfoMap.FieldInfo("responsibleFollowupOrganization",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization" ));

        // The key, the referenced profile and the URL all end in "2" and have to change together.
        map.put("deliveryInstructions2",new FieldInfoMap.FieldInfo("deliveryInstructions2",new String[]{"Reference(http://curafhir.dk/p/DeliveryInstructions2)"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2" ));

        map.put("citizenFacedName",new FieldInfoMap.FieldInfo("citizenFacedName",new String[]{"string"}, 0, 1,0,1,false,"http://curafhir.dk/x/CuraCarePlan/citizenFacedName" ));

        // Registers the CuraCarePlan table. As in the other init methods, this put replaces any
        // table already stored under the same profile URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCarePlan",map);
    }

    /**
     * Dotted paths are flat keys, not nested maps. "period", "period.start" and "period.end" are
     * three independent entries, so a lookup must use the full path string exactly as written
     * here.
     */
    private static void initCuraCase() {
        // This local map shadows the static field of the same name, so every put below fills only
        // this profile's table. The static field is reached through the class name when the table
        // is registered.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        // Every key is repeated as the first constructor argument. Keep the two identical when
        // adding or renaming a field, or a lookup by key returns info carrying a different name.
        map.put("type", new FieldInfoMap.FieldInfo("type",
                new String[] {"CodeableConcept"}, 0, 1, 0, -1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period",
                new String[] {"Period"}, 0, 1, 0, 1, false, null));
        map.put("careManager", new FieldInfoMap.FieldInfo("careManager",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        // Custom fields
        map.put("supertype", new FieldInfoMap.FieldInfo("supertype",
                new String[] {"CodeableConcept"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/supertype"));
        map.put("secondaryCareManager", new FieldInfoMap.FieldInfo("secondaryCareManager",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/secondaryCareManager"));
        map.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted",
                new String[] {"code"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/reasonCompleted"));
        map.put("statusCustom", new FieldInfoMap.FieldInfo("statusCustom",
                new String[] {"CodeableConcept"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/statusCustom"));
        map.put("waitingPeriod.period.start", new FieldInfoMap.FieldInfo("waitingPeriod.period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("waitingPeriod.period.end", new FieldInfoMap.FieldInfo("waitingPeriod.period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("waitingPeriod.period", new FieldInfoMap.FieldInfo("waitingPeriod.period",
                new String[] {"Period"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period"));
        map.put("waitingPeriod.reason", new FieldInfoMap.FieldInfo("waitingPeriod.reason",
                new String[] {"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason"));
        // Grouping entries such as this one pass an empty type array. They hold no value type of
        // their own, and their content is described by the child keys that share the
        // "waitingPeriod." prefix.
        map.put("waitingPeriod", new FieldInfoMap.FieldInfo("waitingPeriod",
                new String[] {}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequest/waitingPeriod"));
        map.put("comment", new FieldInfoMap.FieldInfo("comment",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/comment"));
        map.put("waitingListInformation.deadline", new FieldInfoMap.FieldInfo("waitingListInformation.deadline",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline"));
        map.put("waitingListInformation.priority", new FieldInfoMap.FieldInfo("waitingListInformation.priority",
                new String[] {"integer"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority"));
        map.put("waitingListInformation.endDate", new FieldInfoMap.FieldInfo("waitingListInformation.endDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate"));
        map.put("waitingListInformation.startDate", new FieldInfoMap.FieldInfo("waitingListInformation.startDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate"));
        map.put("waitingListInformation.waitingFromDate", new FieldInfoMap.FieldInfo("waitingListInformation.waitingFromDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate"));
        map.put("waitingListInformation.approvalDate", new FieldInfoMap.FieldInfo("waitingListInformation.approvalDate",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate"));
        map.put("waitingListInformation.waitingPlace", new FieldInfoMap.FieldInfo("waitingListInformation.waitingPlace",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace"));
        map.put("waitingListInformation.waitingListStatus", new FieldInfoMap.FieldInfo("waitingListInformation.waitingListStatus",
                new String[] {"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus"));
        map.put("waitingListInformation.payingPromiseRequired", new FieldInfoMap.FieldInfo("waitingListInformation.payingPromiseRequired",
                new String[] {"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired"));
        map.put("waitingListInformation.payingPromiseReceived", new FieldInfoMap.FieldInfo("waitingListInformation.payingPromiseReceived",
                new String[] {"date"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived"));
        // Another grouping entry with an empty type array. Its children are the
        // "waitingListInformation.*" keys above it. Insertion order does not matter because a
        // HashMap keeps no order.
        map.put("waitingListInformation", new FieldInfoMap.FieldInfo("waitingListInformation",
                new String[] {}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/waitingListInformation"));
        map.put("residenceRequest", new FieldInfoMap.FieldInfo("residenceRequest",
                new String[] {"Reference(http://curafhir.dk/p/CuraResidenceRequest)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/residenceRequest"));
        map.put("attachment", new FieldInfoMap.FieldInfo("attachment",
                new String[] {"Attachment"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachment"));
        map.put("request", new FieldInfoMap.FieldInfo("request",
                new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/request"));
        map.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url",
                new String[] {"uri"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData/url"));
        map.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode",
                new String[] {"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode"));
        // Grouping entry for the two "attachmentData.*" keys above. Its empty type array follows
        // the same pattern as the other grouping entries.
        map.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData",
                new String[] {}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraCase/attachmentData"));
        // The class-qualified name is required here because the local variable hides the static
        // field. A plain "map.put" would add the table into itself instead of registering it.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCase", map);
    }

    /**
     * Tables are separate per profile, so the same key, such as "subject" or "amount", can appear
     * in several profiles with different settings without colliding.
     */
    private static void initCuraCashHoldingAccount() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("owner", new FieldInfoMap.FieldInfo("owner",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        // Custom fields
        map.put("amount", new FieldInfoMap.FieldInfo("amount",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingAccount/amount"));
        map.put("currentReceiptNumber", new FieldInfoMap.FieldInfo("currentReceiptNumber",
                new String[] {"integer"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCashHoldingAccount", map);
    }

    /**
     * "code" is the only entry listed under "Standard fields" for this profile. All remaining
     * fields carry a profile-specific URL as their last argument.
     */
    private static void initCuraCashHoldingEntry() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("createDate", new FieldInfoMap.FieldInfo("createDate",
                new String[] {"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/createDate"));
        map.put("account", new FieldInfoMap.FieldInfo("account",
                new String[] {"Reference(http://curafhir.dk/p/CuraCashHoldingAccount)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/account"));
        // "type" here is registered with its own URL, while the "type" key in the CuraCase table
        // passes null. Each profile's entry stands on its own and is read from its own table.
        map.put("type", new FieldInfoMap.FieldInfo("type",
                new String[] {"CodeableConcept"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/type"));
        map.put("amount", new FieldInfoMap.FieldInfo("amount",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/amount"));
        map.put("balance", new FieldInfoMap.FieldInfo("balance",
                new String[] {"decimal"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/balance"));
        map.put("receiptNumber", new FieldInfoMap.FieldInfo("receiptNumber",
                new String[] {"integer"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber"));
        map.put("comments", new FieldInfoMap.FieldInfo("comments",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/comments"));
        map.put("certifyDate", new FieldInfoMap.FieldInfo("certifyDate",
                new String[] {"dateTime"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate"));
        map.put("certifyBy", new FieldInfoMap.FieldInfo("certifyBy",
                new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCashHoldingEntry", map);
    }

    /**
     * Keys are plain string constants. A duplicate put within one method silently overwrites the
     * earlier entry, so each key should appear once per table.
     */
    private static void initCuraChat() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient",
                new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 2, 0, -1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Custom fields
        map.put("lastMessage", new FieldInfoMap.FieldInfo("lastMessage",
                new String[] {"Reference(http://curafhir.dk/p/CuraChatMessage)"}, 1, 1, 0, 1,
                false, "http://curafhir.dk/x/CuraChat/lastMessage"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraChat", map);
    }

    private static void initCuraChatMessage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("sender", new FieldInfoMap.FieldInfo("sender",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 1, 1, 0, 1, false, null));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",
                new String[] {"string"}, 1, 1, 1, 1, true, null));
        map.put("payload", new FieldInfoMap.FieldInfo("payload",
                new String[] {"Payload"}, 1, 1, 0, -1, false, null));
        map.put("sent", new FieldInfoMap.FieldInfo("sent",
                new String[] {"dateTime"}, 1, 1, 0, 1, false, null));
        map.put("received", new FieldInfoMap.FieldInfo("received",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",
                new String[] {"Reference(http://curafhir.dk/p/CuraChat)"}, 1, 1, 0, 1, false, null));
        // Custom fields
        map.put("instantiatesUri", new FieldInfoMap.FieldInfo("instantiatesUri",
                new String[] {"uri"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraChatMessage/instantiatesUri"));
        map.put("linkTitle", new FieldInfoMap.FieldInfo("linkTitle",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraChatMessage/linkTitle"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraChatMessage", map);
    }

    /**
     * This table and the two flag tables that follow each share "status", "subject" and "code" as
     * standard fields. They still differ in their custom fields, each keyed by its own profile
     * URL.
     */
    private static void initCuraCitizenAdmittedFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("encounter", new FieldInfoMap.FieldInfo("encounter",
                new String[] {"Reference(http://curafhir.dk/p/CuraHospitalEncounter)"}, 0, 1, 0, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("admissionCreatedDate", new FieldInfoMap.FieldInfo("admissionCreatedDate",
                new String[] {"dateTime"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenAdmittedFlag", map);
    }

    /**
     * "linkageResource.reference" points to a citizen reference, and "linkageResource.type" is a
     * code. Both child paths are stored alongside their parent key.
     */
    private static void initCuraCitizenLinkage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("linkageResource.type", new FieldInfoMap.FieldInfo("linkageResource.type",
                new String[] {"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type"));
        map.put("linkageResource.reference", new FieldInfoMap.FieldInfo("linkageResource.reference",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference"));
        // Grouping entry for the two "linkageResource.*" keys above. It uses an empty type array
        // like the other grouping entries.
        map.put("linkageResource", new FieldInfoMap.FieldInfo("linkageResource",
                new String[] {}, 2, 2, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenLinkage", map);
    }

    /**
     * Here both "period" and its two child paths are registered, mirroring the CuraCase table.
     * Each of the three is looked up independently.
     */
    private static void initCuraCitizenTerminalFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end",
                new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period",
                new String[] {"Period"}, 1, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("comment", new FieldInfoMap.FieldInfo("comment",
                new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraCitizenTerminalFlag", map);
    }

    private static void initCuraClinicalConsentFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Standard fields
        map.put("status", new FieldInfoMap.FieldInfo("status",
                new String[] {"code"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code",
                new String[] {"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Custom fields
        map.put("noResuscitation", new FieldInfoMap.FieldInfo("noResuscitation",
                new String[] {"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraClinicalConsentFlag", map);
    }

	/**
	 * Builds the CuraClinicalEmail entries. Each key repeats the first FieldInfo argument, so a
	 * lookup by path returns an entry whose name matches the key. Keep the two in step when
	 * renaming.
	 */
	private static void initCuraClinicalEmail(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		// The last argument is null for fields without an extension URL and a URL string for the
		// others. Here the first null entries are the plain fields and the URL-carrying ones start
		// at topicID.
		fieldInfoMap.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, null));
		fieldInfoMap.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,-1, false, null));
		// A dotted key such as "payload.content" names a child of the "payload" entry. Both are
		// registered flat in the same map, so the parent needs its own entry for the child path to
		// be meaningful. HashMap does not keep insertion order, so putting the child before the
		// parent has no effect on iteration.
		fieldInfoMap.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1, true, null));
		fieldInfoMap.put("payload",new FieldInfo("payload",new String[]{"Payload"},1,1,0,-1, false, null));
		fieldInfoMap.put("sent",new FieldInfo("sent",new String[]{"dateTime"},1,1,0,1, false, null));
		fieldInfoMap.put("received",new FieldInfo("received",new String[]{"dateTime"},1,1,0,1, false, null));
		fieldInfoMap.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		// topicID uses the same extension URL here and in CuraCommunicationRequest. Changing it in
		// one place leaves the two profiles pointing at different URLs.
		fieldInfoMap.put("topicID",new FieldInfo("topicID",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/topicID"));
		fieldInfoMap.put("emailStatus",new FieldInfo("emailStatus",new String[]{"code"},1,1,0,1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailStatus"));			
		fieldInfoMap.put("senderDetails.name",new FieldInfo("senderDetails.name",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/senderDetails/name"));
		fieldInfoMap.put("senderDetails.identifier",new FieldInfo("senderDetails.identifier",new String[]{"Identifier"},0,-1,0,1, false, "http://curafhir.dk/x/senderDetails/identifier"));
		// The empty type array is used only where the entry's children carry the values, as with
		// senderDetails.name and senderDetails.identifier. The same pattern appears for
		// "unfinished" in CuraCommunicationRequest.
		fieldInfoMap.put("senderDetails",new FieldInfo("senderDetails",new String[]{},0,1,0,1, false, "http://curafhir.dk/x/senderDetails"));
		fieldInfoMap.put("emailBody",new FieldInfo("emailBody",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailBody"));
		fieldInfoMap.put("emailSubject", new FieldInfo("emailSubject",new String[]{"string"},0,1,0,1, false,"http://curafhir.dk/x/CuraClinicalEmail/emailSubject"));
		
		// The profile URL used as the outer key has to match exactly, since HashMap lookup is by
		// string equality. A trailing slash or a case change would make the entry unreachable.
		map.put("http://curafhir.dk/p/CuraClinicalEmail", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraClinicalImpression entries. None of its fields carries an extension URL,
	 * since every last argument is null.
	 */
	private static void initCuraClinicalImpression(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("patient",new FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,1,1, false, null));
		fieldInfoMap.put("assessor",new FieldInfo("assessor",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1, false, null));
		fieldInfoMap.put("status",new FieldInfo("status",new String[]{"code"},1,1,1,1, false, null));
		fieldInfoMap.put("date",new FieldInfo("date",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("description",new FieldInfo("description",new String[]{"string"},0,1,0,1, false, null));
		// This entry lists two reference types for one field. The type array may hold more than
		// one alternative.
		fieldInfoMap.put("problem",new FieldInfo("problem",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)","Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,-1,0,-1, false, null));
		fieldInfoMap.put("investigations.code",new FieldInfo("investigations.code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("investigations.item",new FieldInfo("investigations.item",new String[]{"Reference(http://curafhir.dk/p/CuraGeneralAssessment)"},0,1,0,-1, false, null));						
		fieldInfoMap.put("investigations",new FieldInfo("investigations",new String[]{"Investigations"},0,1,0,-1, false, null));				
		fieldInfoMap.put("summary",new FieldInfo("summary",new String[]{"string"},0,1,0,1, false, null));
		fieldInfoMap.put("prognosis",new FieldInfo("prognosis",new String[]{"string"},0,1,0,1, false, null));
		fieldInfoMap.put("plan",new FieldInfo("plan",new String[]{"Reference(http://curafhir.dk/p/CuraCarePlan)"},0,1,0,-1, false, null));			
		map.put("http://curafhir.dk/p/CuraClinicalImpression", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraClinicalImpressionResult entries. "component.value" accepts either string or
	 * CodeableConcept and is the only entry here with the boolean flag set to true.
	 */
	private static void initCuraClinicalImpressionResult(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("status",new FieldInfo("status",new String[]{"code"},1,1,1,1, false, null));
		fieldInfoMap.put("code",new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("performer",new FieldInfo("performer",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,-1,0,-1, false, null));
		fieldInfoMap.put("component.code",new FieldInfo("component.code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("component.value",new FieldInfo("component.value",new String[]{"string","CodeableConcept"},0,1,0,1, true, null));
		// The "component" parent is registered after its children. Order within the map does not
		// matter.
		fieldInfoMap.put("component",new FieldInfo("component",new String[]{"Component"},0,2,0,-1, false, null));			
		map.put("http://curafhir.dk/p/CuraClinicalImpressionResult", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraComment entries. Only context and comment carry extension URLs, and those
	 * URLs are nested under the CuraComment path.
	 */
	private static void initCuraComment(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();
		fieldInfoMap.put("code", new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("context", new FieldInfo("context",new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},1,1,0,1, false, "http://curafhir.dk/x/CuraComment/context"));	
		fieldInfoMap.put("comment", new FieldInfo("comment",new String[]{"string"},1,1,0,1, false, "http://curafhir.dk/x/CuraComment/comment"));
		
		map.put("http://curafhir.dk/p/CuraComment", fieldInfoMap);
	}	

	/**
	 * Builds the CuraCommunicationRequest entries, the largest profile here. The base fields come
	 * first with null extension URLs. Everything from "unfinished.practitioner" on carries one.
	 */
	private static void initCuraCommunicationRequest(){
		
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String,FieldInfo>();		
		fieldInfoMap.put("identifier", new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("category", new FieldInfo("category",new String[]{"CodeableConcept"},0,1,0,1, false, null));
		fieldInfoMap.put("sender", new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,1,0,1, false, null));			
		fieldInfoMap.put("recipient", new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,-1, false, null));
		fieldInfoMap.put("payload.content", new FieldInfo("payload.content",new String[]{"string"},1,1,1,1, true, null));		
		fieldInfoMap.put("payload", new FieldInfo("payload",new String[]{"Payload"},0,-1,0,-1, false, null));	
		fieldInfoMap.put("medium", new FieldInfo("medium",new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
		fieldInfoMap.put("requester", new FieldInfo("requester",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1, false, null));		
		fieldInfoMap.put("status", new FieldInfo("status",new String[]{"code"},1,1,0,1, false, null));
		fieldInfoMap.put("scheduled.start", new FieldInfo("scheduled.start",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("scheduled.end", new FieldInfo("scheduled.end",new String[]{"dateTime"},0,1,0,1, false, null));			
		// The only multi-type entry in this profile. It pairs dateTime with Period, and the
		// "scheduled.start" and "scheduled.end" children sit alongside it as separate keys.
		fieldInfoMap.put("scheduled", new FieldInfo("scheduled",new String[]{"dateTime","Period"},0,1,0,1, true, null));
		fieldInfoMap.put("reason", new FieldInfo("reason",new String[]{"CodeableConcept"},0,-1,0,-1, false, null));				
		fieldInfoMap.put("requestedOn", new FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));							
		fieldInfoMap.put("priority", new FieldInfo("priority",new String[]{"CodeableConcept"},0,1,0,1, false, null));
		fieldInfoMap.put("unfinished.practitioner", new FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1, false, "http://curafhir.dk/x/unfinished/practitioner"));
		fieldInfoMap.put("unfinished.date", new FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1, false, "http://curafhir.dk/x/unfinished/date"));
		fieldInfoMap.put("unfinished", new FieldInfo("unfinished",new String[]{},0,1,0,1, false, "http://curafhir.dk/x/unfinished"));
		fieldInfoMap.put("pnAdministration",new FieldInfo("pnAdministration",new String[]{"Reference(http://curafhir.dk/p/CuraMedicationAdministration)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration"));
		fieldInfoMap.put("automatic",new FieldInfo("automatic",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/automatic"));
		fieldInfoMap.put("contactInformation",new FieldInfo("contactInformation",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation"));
		// The numeric arguments are literal integers; -1 appears in the same positions on other
		// entries. Entries such as relatives (5), auxiliaries (63) and functioningConditions (7)
		// carry specific numbers there that must be kept as given.
		fieldInfoMap.put("relatives",new FieldInfo("relatives",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,5,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relatives"));
		fieldInfoMap.put("informedList",new FieldInfo("informedList",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,5,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/informedList"));
		fieldInfoMap.put("relativesComment",new FieldInfo("relativesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment"));
		fieldInfoMap.put("auxiliaries",new FieldInfo("auxiliaries",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,63,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries"));
		fieldInfoMap.put("auxiliariesComment",new FieldInfo("auxiliariesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment"));
		fieldInfoMap.put("services",new FieldInfo("services",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/services"));
		fieldInfoMap.put("servicesComment",new FieldInfo("servicesComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment"));
		fieldInfoMap.put("localMedication",new FieldInfo("localMedication",new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/localMedication"));
		fieldInfoMap.put("drugAllergyIntolerance",new FieldInfo("drugAllergyIntolerance",new String[]{"Reference(http://curafhir.dk/p/CuraDrugAllergyIntolerance)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance"));
		fieldInfoMap.put("drugAllergyFlag",new FieldInfo("drugAllergyFlag",new String[]{"Reference(http://curafhir.dk/p/CuraDrugAllergyFlag)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag"));
		fieldInfoMap.put("medicineComment",new FieldInfo("medicineComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment"));
		fieldInfoMap.put("depotMedication",new FieldInfo("depotMedication",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication"));
		fieldInfoMap.put("preferredPharmacy",new FieldInfo("preferredPharmacy",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy"));
		fieldInfoMap.put("generalPractitioner",new FieldInfo("generalPractitioner",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner"));
		fieldInfoMap.put("causeOfAdmission",new FieldInfo("causeOfAdmission",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission"));
		fieldInfoMap.put("riskOfContagion",new FieldInfo("riskOfContagion",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion"));
		fieldInfoMap.put("functioningConditions",new FieldInfo("functioningConditions",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"},0,7,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions"));
		fieldInfoMap.put("healthConditions",new FieldInfo("healthConditions",new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions"));
		fieldInfoMap.put("dosisDispensed",new FieldInfo("dosisDispensed",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed"));
		// The key spelling "medicineResponsiblity" is also used in the extension URL. Both must
		// change together, or neither.
		fieldInfoMap.put("medicineResponsiblity",new FieldInfo("medicineResponsiblity",new String[]{"boolean"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity"));
		fieldInfoMap.put("subjectTitle",new FieldInfo("subjectTitle",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle"));
		fieldInfoMap.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails"));
		fieldInfoMap.put("handledComment",new FieldInfo("handledComment",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/handledComment"));
		fieldInfoMap.put("topicID",new FieldInfo("topicID",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/topicID"));
		fieldInfoMap.put("conversationIdentifier",new FieldInfo("conversationIdentifier",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier"));
		fieldInfoMap.put("futureSendDate",new FieldInfo("futureSendDate",new String[]{"dateTime"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate"));
		fieldInfoMap.put("emailStatus",new FieldInfo("emailStatus",new String[]{"code"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus"));
		fieldInfoMap.put("observation",new FieldInfo("observation",new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/observation"));		
		fieldInfoMap.put("type",new FieldInfo("type",new String[]{"code"},1,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/type"));
		fieldInfoMap.put("consentType",new FieldInfo("consentType",new String[]{"Coding"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentType"));
		fieldInfoMap.put("consentProxyName",new FieldInfo("consentProxyName",new String[]{"string"},0,1,0,1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName"));
		
		map.put("http://curafhir.dk/p/CuraCommunicationRequest", fieldInfoMap);
	}
	
	/**
	 * Builds the CuraConditionActivityMapping entries. The three reference fields use extension
	 * URLs under the CuraConditionActivityMapping path, while identifier, code and subject have
	 * none.
	 */
	private static void initCuraConditionActivityMapping(){
		Map<String,FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();
		fieldInfoMap.put("identifier", new FieldInfo("identifier",new String[]{"Identifier"},0,-1,0,-1, false, null));
		fieldInfoMap.put("code", new FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1, false, null));
		fieldInfoMap.put("subject", new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1, false, null));
		fieldInfoMap.put("healthCondition", new FieldInfo("healthCondition",new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"},0,1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition"));
		fieldInfoMap.put("functionalAbilityCondition", new FieldInfo("functionalAbilityCondition",new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"},0,1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition"));
		fieldInfoMap.put("activity", new FieldInfo("activity",new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"},0,-1,0,1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/activity"));
	
		// Registering under an outer key that is already present silently overwrites the earlier
		// profile map. Each init method therefore needs a distinct profile URL.
		map.put("http://curafhir.dk/p/CuraConditionActivityMapping", fieldInfoMap);
	}

    /**
     * Registers the field definitions of the CuraConsent profile. Calling it again builds a fresh
     * inner map and replaces the previous entry for the same profile URL.
     */
    private static void initCuraConsent() {
        // A new inner map per call, so profiles never share field entries. The same field name,
        // for example "endDate", can therefore mean different things in different profiles.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // The inner key always repeats the first constructor argument. A second put with the same
        // key would silently replace the first, so field paths must stay unique within one
        // profile.
        m.put("identifier",
                new FieldInfoMap.FieldInfo("identifier",
                        new String[] {"Identifier"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("code",
                new FieldInfoMap.FieldInfo("code",
                        new String[] {"CodeableConcept"},
                        1, 1,
                        1, 1, false,

                        null));
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/status"));
        m.put("scope",
                new FieldInfoMap.FieldInfo("scope",
                        new String[] {"CodeableConcept"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/scope"));
        m.put("category",
                new FieldInfoMap.FieldInfo("category",
                        new String[] {"CodeableConcept"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/category"));
        m.put("consentPurpose",
                new FieldInfoMap.FieldInfo("consentPurpose",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/consentPurpose"));
        m.put("patient",
                new FieldInfoMap.FieldInfo("patient",
                        new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/patient"));
        m.put("sourceAttachment",
                new FieldInfoMap.FieldInfo("sourceAttachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/sourceAttachment"));
        // A dotted key names a child of the group registered under its prefix, here
        // "verification". The child's URL extends the group's URL by one path segment:
        // ".../verification" plus "/verified".
        m.put("verification.verified",
                new FieldInfoMap.FieldInfo("verification.verified",
                        new String[] {"boolean"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification/verified"));
        m.put("verification.verificationDate",
                new FieldInfoMap.FieldInfo("verification.verificationDate",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification/verificationDate"));
        // Group entries such as this one have an empty type array; only their dotted children
        // carry types. Their put comes after the children, but a HashMap keeps no order, so the
        // order of puts does not matter.
        m.put("verification",
                new FieldInfoMap.FieldInfo("verification",
                        new String[] {},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/verification"));
        m.put("consentType",
                new FieldInfoMap.FieldInfo("consentType",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/consentType"));
        m.put("startDate",
                new FieldInfoMap.FieldInfo("startDate",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/startDate"));
        m.put("endDate",
                new FieldInfoMap.FieldInfo("endDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/endDate"));
        m.put("givenByGuardian",
                new FieldInfoMap.FieldInfo("givenByGuardian",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/givenByGuardian"));
        m.put("guardian",
                new FieldInfoMap.FieldInfo("guardian",
                        new String[] {"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/guardian"));
        // "guardian" and "guardianRef" are separate keys with different reference targets.
        // Renaming either one changes which key lookups must use.
        m.put("guardianRef",
                new FieldInfoMap.FieldInfo("guardianRef",
                        new String[] {"Reference(http://curafhir.dk/p/Guardian)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/guardianRef"));
        m.put("givenBySurrogate",
                new FieldInfoMap.FieldInfo("givenBySurrogate",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/givenBySurrogate"));
        // Both children of "surrogate" use 1, 1 while the group itself uses 0, 1. The same pattern
        // is used for "verification" children and for "endDate.date" and "endDate.endReason".
        m.put("surrogate.title",
                new FieldInfoMap.FieldInfo("surrogate.title",
                        new String[] {"string"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate/title"));
        m.put("surrogate.name",
                new FieldInfoMap.FieldInfo("surrogate.name",
                        new String[] {"string"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate/name"));
        m.put("surrogate",
                new FieldInfoMap.FieldInfo("surrogate",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/surrogate"));
        m.put("withdrawComment",
                new FieldInfoMap.FieldInfo("withdrawComment",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/withdrawComment"));
        m.put("relatedTo",
                new FieldInfoMap.FieldInfo("relatedTo",
                        new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraConsent/relatedTo"));

        // The string here must match exactly the profile URL that lookups use. A differing URL
        // leaves these fields unreachable under the intended profile.
        map.put("http://curafhir.dk/p/CuraConsent", m);
    }

    /**
     * Registers the field definitions of the CuraDTLetterCommunicationRequest profile. Its first
     * group of fields has null as the last argument and its later fields carry extension URLs.
     */
    private static void initCuraDTLetterCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("identifier",
                new FieldInfoMap.FieldInfo("identifier",
                        new String[] {"Identifier"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("category",
                new FieldInfoMap.FieldInfo("category",
                        new String[] {"CodeableConcept"},
                        0, 1,
                        0, 1, false,

                        null));
        // One field can list several allowed types. Each entry in the array is a separate
        // "Reference(<profile URL>)" string.
        m.put("sender",
                new FieldInfoMap.FieldInfo("sender",
                        new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)",
                                "Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        0, 1,
                        0, 1, false,

                        null));
        // Six allowed reference targets, each written out in full. Adding a target means adding
        // another string in the same form.
        m.put("recipient",
                new FieldInfoMap.FieldInfo("recipient",
                        new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                                "Reference(http://curafhir.dk/p/CuraCitizen)",
                                "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
                                "Reference(http://curafhir.dk/p/Guardian)",
                                "Reference(http://curafhir.dk/p/PartRepresentative)"},
                        0, -1,
                        0, -1, false,

                        null));
        // This is the only entry in the file whose seventh argument is true. It is also the only
        // entry besides "code" in CuraConsent with 1, 1 in both pairs.
        m.put("payload.content",
                new FieldInfoMap.FieldInfo("payload.content",
                        new String[] {"Attachment"},
                        1, 1,
                        1, 1, true,

                        null));
        // The parent of "payload.content" has a named type "Payload", unlike the groups with empty
        // type arrays. Its second pair is 0, -1 while its first pair is 1, 1.
        m.put("payload",
                new FieldInfoMap.FieldInfo("payload",
                        new String[] {"Payload"},
                        1, 1,
                        0, -1, false,

                        null));
        m.put("medium",
                new FieldInfoMap.FieldInfo("medium",
                        new String[] {"CodeableConcept"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("requester",
                new FieldInfoMap.FieldInfo("requester",
                        new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("reason",
                new FieldInfoMap.FieldInfo("reason",
                        new String[] {"CodeableConcept"},
                        0, -1,
                        0, -1, false,

                        null));
        m.put("requestedOn",
                new FieldInfoMap.FieldInfo("requestedOn",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("subject",
                new FieldInfoMap.FieldInfo("subject",
                        new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("documentPayload",
                new FieldInfoMap.FieldInfo("documentPayload",
                        new String[] {"Attachment"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload"));
        m.put("letterName",
                new FieldInfoMap.FieldInfo("letterName",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName"));
        m.put("subjectTitle",
                new FieldInfoMap.FieldInfo("subjectTitle",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle"));
        m.put("statusDetails",
                new FieldInfoMap.FieldInfo("statusDetails",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails"));
        // The URL has no profile name in its path (".../x/unfinished/practitioner"). The same
        // extension-URL form is used for "addReturnAddress", "link", "rate", "contactPerson",
        // "unavailablePeriod" and "endDate".
        m.put("unfinished.practitioner",
                new FieldInfoMap.FieldInfo("unfinished.practitioner",
                        new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished/practitioner"));
        m.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date",
                        new String[] {"dateTime"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished/date"));
        // Group entry for the two "unfinished.*" children. As elsewhere, the group has an empty
        // type array and the children carry the types.
        m.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unfinished"));
        m.put("destination",
                new FieldInfoMap.FieldInfo("destination",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination"));
        m.put("responseType",
                new FieldInfoMap.FieldInfo("responseType",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType"));
        m.put("responseAddress",
                new FieldInfoMap.FieldInfo("responseAddress",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress"));
        m.put("responseSubject",
                new FieldInfoMap.FieldInfo("responseSubject",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject"));
        m.put("addReturnAddress",
                new FieldInfoMap.FieldInfo("addReturnAddress",
                        new String[] {"boolean"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/addReturnAddress"));
        // The first pair is 0, -1 but the second pair is 0, 1. The same split appears on
        // "letterAttachment" and "sourceAttachment". The two pairs are independent, so changing
        // one does not change the other.
        m.put("letterContext",
                new FieldInfoMap.FieldInfo("letterContext",
                        new String[] {"Reference(http://curafhir.dk/p/CuraAppointment)",
                                "Reference(http://curafhir.dk/p/CuraHousingStay)",
                                "Reference(http://curafhir.dk/p/CuraRequestDecision)",
                                "Reference(http://curafhir.dk/p/CuraCase)",
                                "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                                "Reference(http://curafhir.dk/p/CuraRequestOrder)"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext"));
        m.put("unitSender",
                new FieldInfoMap.FieldInfo("unitSender",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender"));
        m.put("mailPriority",
                new FieldInfoMap.FieldInfo("mailPriority",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority"));
        m.put("distributionChannel",
                new FieldInfoMap.FieldInfo("distributionChannel",
                        new String[] {"code"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel"));
        m.put("documentType",
                new FieldInfoMap.FieldInfo("documentType",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType"));
        m.put("letterAttachment",
                new FieldInfoMap.FieldInfo("letterAttachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment"));
        m.put("unitReceiver",
                new FieldInfoMap.FieldInfo("unitReceiver",
                        new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver"));

        // Profile URL under which the entries above are stored.
        map.put("http://curafhir.dk/p/CuraDTLetterCommunicationRequest", m);
    }

    /**
     * Registers the field definitions of the CuraDaycareCenterLocation profile. The plain fields
     * at the top have null as the last argument; the remaining fields carry extension URLs.
     */
    private static void initCuraDaycareCenterLocation() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("status",
                new FieldInfoMap.FieldInfo("status",
                        new String[] {"code"},
                        1, 1,
                        0, 1, false,

                        null));
        m.put("name",
                new FieldInfoMap.FieldInfo("name",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("description",
                new FieldInfoMap.FieldInfo("description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("address",
                new FieldInfoMap.FieldInfo("address",
                        new String[] {"Address"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("partOf",
                new FieldInfoMap.FieldInfo("partOf",
                        new String[] {"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("numberOfPlaces",
                new FieldInfoMap.FieldInfo("numberOfPlaces",
                        new String[] {"integer"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces"));
        m.put("attachment",
                new FieldInfoMap.FieldInfo("attachment",
                        new String[] {"Attachment"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment"));
        m.put("link.url",
                new FieldInfoMap.FieldInfo("link.url",
                        new String[] {"uri"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/url"));
        m.put("link.description",
                new FieldInfoMap.FieldInfo("link.description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/description"));
        m.put("link.date",
                new FieldInfoMap.FieldInfo("link.date",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/link/date"));
        m.put("link",
                new FieldInfoMap.FieldInfo("link",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/link"));
        // The key prefix "contactToDaycareCenter" differs from the URL segment "contactPerson".
        // Lookups by path use the key and lookups by URL use the last argument, so the two cannot
        // be derived from each other.
        m.put("contactToDaycareCenter.name",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.name",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/name"));
        m.put("contactToDaycareCenter.description",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.description",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/description"));
        m.put("contactToDaycareCenter.email",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.email",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/email"));
        m.put("contactToDaycareCenter.phoneNumber",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter.phoneNumber",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson/phoneNumber"));
        m.put("contactToDaycareCenter",
                new FieldInfoMap.FieldInfo("contactToDaycareCenter",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/contactPerson"));
        // The children of "rates" use URLs under ".../x/rate", singular, while the key prefix is
        // "rates".
        m.put("rates.dailyRate",
                new FieldInfoMap.FieldInfo("rates.dailyRate",
                        new String[] {"decimal"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/dailyRate"));
        m.put("rates.monthlyRate",
                new FieldInfoMap.FieldInfo("rates.monthlyRate",
                        new String[] {"decimal"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/monthlyRate"));
        // Only this child of "rates" uses 1, 1; its siblings use 0, 1.
        m.put("rates.startDate",
                new FieldInfoMap.FieldInfo("rates.startDate",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/startDate"));
        m.put("rates.endDate",
                new FieldInfoMap.FieldInfo("rates.endDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate/endDate"));
        m.put("rates",
                new FieldInfoMap.FieldInfo("rates",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/rate"));
        // Three-level path: "unavailablePeriod" > "period" > "start". These grandchildren have a
        // null URL while their parent "unavailablePeriod.period" has one.
        m.put("unavailablePeriod.period.start",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period.start",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        null));
        m.put("unavailablePeriod.period.end",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period.end",
                        new String[] {"dateTime"},
                        0, 1,
                        0, 1, false,

                        null));
        // Unlike other groups, this group has a type ("Period"), and its children "start" and
        // "end" are listed under it with null URLs.
        m.put("unavailablePeriod.period",
                new FieldInfoMap.FieldInfo("unavailablePeriod.period",
                        new String[] {"Period"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/period"));
        m.put("unavailablePeriod.reason",
                new FieldInfoMap.FieldInfo("unavailablePeriod.reason",
                        new String[] {"Coding"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/reason"));
        m.put("unavailablePeriod.remark",
                new FieldInfoMap.FieldInfo("unavailablePeriod.remark",
                        new String[] {"string"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod/remark"));
        m.put("unavailablePeriod",
                new FieldInfoMap.FieldInfo("unavailablePeriod",
                        new String[] {},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/unavailablePeriod"));
        m.put("targetGroup",
                new FieldInfoMap.FieldInfo("targetGroup",
                        new String[] {"Coding"},
                        0, -1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup"));
        m.put("typeOfPlace",
                new FieldInfoMap.FieldInfo("typeOfPlace",
                        new String[] {"Coding"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace"));
        // In this profile "endDate" is a group with children, whereas in CuraConsent "endDate" is
        // a plain date field. The inner maps are kept per profile, so the two do not collide.
        m.put("endDate.date",
                new FieldInfoMap.FieldInfo("endDate.date",
                        new String[] {"date"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate/date"));
        m.put("endDate.endReason",
                new FieldInfoMap.FieldInfo("endDate.endReason",
                        new String[] {"Coding"},
                        1, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate/endReason"));
        m.put("endDate",
                new FieldInfoMap.FieldInfo("endDate",
                        new String[] {},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/endDate"));
        // Unlike CuraConsent's "startDate", which uses 1, 1, this "startDate" uses 0, 1.
        m.put("startDate",
                new FieldInfoMap.FieldInfo("startDate",
                        new String[] {"date"},
                        0, 1,
                        0, 1, false,

                        "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate"));

        // Profile URL under which the entries above are stored. Here too, the string must match
        // the URL that lookups use exactly.
        map.put("http://curafhir.dk/p/CuraDaycareCenterLocation", m);
    }

	private static void initCuraDevice() {

		// This local map shadows the static field of the same name. The final registration line
		// must therefore qualify the field with the class name, or it would put the table into
		// itself.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// Every entry passes the same key twice: once as the map key and once as the FieldInfo
		// path. Keep the two strings identical when editing, since nothing here checks that they
		// agree.
		map.put("type", new FieldInfoMap.FieldInfo("type", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("note", new FieldInfoMap.FieldInfo("note", new String[] {
									"Annotation"
								}, 0, -1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		map.put("manufacturer", new FieldInfoMap.FieldInfo("manufacturer", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("model", new FieldInfoMap.FieldInfo("model", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("version", new FieldInfoMap.FieldInfo("version", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("manufactureDate", new FieldInfoMap.FieldInfo("manufactureDate", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("expiry", new FieldInfoMap.FieldInfo("expiry", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("udi", new FieldInfoMap.FieldInfo("udi", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("lotNumber", new FieldInfoMap.FieldInfo("lotNumber", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		map.put("owner", new FieldInfoMap.FieldInfo("owner", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, null));
		map.put("location", new FieldInfoMap.FieldInfo("location", new String[] {
									"Reference(http://curafhir.dk/p/CuraLocation)"
								}, 0, 1, 0, 1, false, null));
		map.put("contact", new FieldInfoMap.FieldInfo("contact", new String[] {
									"ContactPoint"
								}, 0, -1, 0, -1, false, null));
		map.put("url", new FieldInfoMap.FieldInfo("url", new String[] {
									"uri"
								}, 0, 1, 0, 1, false, null));
		// The last argument is null for fields without an extension URL. It holds a URL under the
		// profile's /x/ namespace for fields such as this one, whose URL path ends in the field
		// name.
		map.put("name", new FieldInfoMap.FieldInfo("name", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDevice/name"));
		// Registering under the profile URL replaces any table already stored for that URL.
		// Running an init method twice therefore leaves only the newer table.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDevice", map);
	}

	private static void initCuraDiagnosisCondition() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("asserter", new FieldInfoMap.FieldInfo("asserter", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 0, 1, 0, 1, false, null));
		map.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[] {
									"date"
								}, 0, 1, 0, 1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("clinicalStatus", new FieldInfoMap.FieldInfo("clinicalStatus", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[] {
									"code"
								}, 1, 1, 1, 1, false, null));
		map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[] {
									"string"
								}, 0, 1, 0, 1, false, null));
		// Both this entry and the next carry an extension URL, while the other fields of this
		// profile pass null.
		map.put("source", new FieldInfoMap.FieldInfo("source", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/source"));
		map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[] {
									"date"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/endDate"));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDiagnosisCondition", map);
	}

	private static void initCuraDischargeSummaryCommunicationRequest() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// From here on, several entries use different values in the first and second integer
		// pairs, for example 0, 1 here and then 0, -1. Each pair is kept exactly as written and
		// must not be copied from the other.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, 1, 0, -1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[] {
									"Reference(http://curafhir.dk/p/CuraExternalOrganization)"
								}, 1, 1, 0, -1, false, null));
		// Dotted keys name child paths. The parent path, here "payload", has its own separate
		// entry. Both must be kept when renaming a field, because a lookup uses the full dotted
		// string.
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] {
									"string"
								}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] {
									"Payload"
								}, 0, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 1, 1, 0, 1, false, null));
		map.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 0, 1, false, null));
		map.put("admission", new FieldInfoMap.FieldInfo("admission", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission"));
		map.put("discharge", new FieldInfoMap.FieldInfo("discharge", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge"));
		// Here the first pair is 0, 2 while the second pair is 0, 1.
		map.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[] {
									"Reference(http://curafhir.dk/p/CuraRelatedPerson)"
								}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives"));
		// For nested entries, the extension URL uses "/" where the key uses ".". For example, key
		// "diagnose.mainDiagnoseDetails.diagnoseCode" maps to the URL path
		// ".../diagnose/mainDiagnoseDetails/diagnoseCode".
		map.put("diagnose.mainDiagnoseDetails.diagnoseCode", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode"));
		map.put("diagnose.mainDiagnoseDetails.diagnoseText", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText"));
		// Grouping entries such as this one pass an empty type array. Their data sits in the child
		// entries keyed below them.
		map.put("diagnose.mainDiagnoseDetails", new FieldInfoMap.FieldInfo("diagnose.mainDiagnoseDetails", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseDescriptionCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseDescriptionCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseTypeCode", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseTypeCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseText", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText"));
		map.put("diagnose.otherDiagnoseDetails.diagnoseDate", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails.diagnoseDate", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate"));
		// Unlike its sibling "diagnose.mainDiagnoseDetails", this group has -1 as the second value
		// of its first pair.
		map.put("diagnose.otherDiagnoseDetails", new FieldInfoMap.FieldInfo("diagnose.otherDiagnoseDetails", new String[] {
									}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"));
		map.put("diagnose", new FieldInfoMap.FieldInfo("diagnose", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose"));
		map.put("requestReferral.identifier", new FieldInfoMap.FieldInfo("requestReferral.identifier", new String[] {
									"Identifier"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"));
		map.put("requestReferral.received", new FieldInfoMap.FieldInfo("requestReferral.received", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"));
		map.put("requestReferral.diagnoseCode", new FieldInfoMap.FieldInfo("requestReferral.diagnoseCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"));
		map.put("requestReferral.diagnoseTypeCode", new FieldInfoMap.FieldInfo("requestReferral.diagnoseTypeCode", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"));
		map.put("requestReferral.diagnoseText", new FieldInfoMap.FieldInfo("requestReferral.diagnoseText", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"));
		map.put("requestReferral", new FieldInfoMap.FieldInfo("requestReferral", new String[] {
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral"));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo("clinicalInformation", new String[] {
									"string"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails"));
		map.put("nextCommunicationMessageReference", new FieldInfoMap.FieldInfo("nextCommunicationMessageReference", new String[] {
									"Reference(http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference"));
		// A field may list several allowed types. This one lists one Reference entry per profile
		// it may point to. Adding a target profile means appending another string to this array.
		map.put("communicationMessageCopy", new FieldInfoMap.FieldInfo("communicationMessageCopy", new String[] {
									"Reference(http://curafhir.dk/p/CuraDevice)",
									"Reference(http://curafhir.dk/p/CuraOrganization)",
									"Reference(http://curafhir.dk/p/CuraExternalOrganization)",
									"Reference(http://curafhir.dk/p/CuraCitizen)",
									"Reference(http://curafhir.dk/p/CuraPractitioner)",
									"Reference(http://curafhir.dk/p/CuraRelatedPerson)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy"));
		map.put("practitionerSender", new FieldInfoMap.FieldInfo("practitionerSender", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender"));
		map.put("correction", new FieldInfoMap.FieldInfo("correction", new String[] {
									"boolean"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction"));
		// There are two allowed reference targets here, each given as a separate string.
		map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[] {
									"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
									"Reference(http://curafhir.dk/p/CuraReferral)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail"));
		// The closing brace of this type array is indented differently from the others. Only the
		// contents of the array matter.
		map.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[] {
									"Coding"
									}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType"));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName"));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest", map);
	}

	private static void initCuraDrugAllergyFlag() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		// A profile table can reuse keys that appear in other profiles, such as "identifier" or
		// "status". Each profile has its own inner map, so the entries never collide.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[] {
									"CodeableConcept"
								}, 0, 1, 0, 1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 1, 1, 1, 1, false, null));
		// The "period" entries are split into "period.start", "period.end" and the parent
		// "period". This follows the same dotted-key scheme used for other nested fields.
		map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		// In this profile "period" has no extension URL. In CuraDutyRosterSlot, the same path
		// carries one and a different first pair.
		map.put("period", new FieldInfoMap.FieldInfo("period", new String[] {
									"Period"
								}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("encounter", new FieldInfoMap.FieldInfo("encounter", new String[] {
									"Reference(http://curafhir.dk/p/CuraEncounter)"
								}, 0, 1, 0, 1, false, null));
		// The author may reference either a practitioner or an organization profile.
		map.put("author", new FieldInfoMap.FieldInfo("author", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)",
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDrugAllergyFlag", map);
	}

	private static void initCuraDrugAllergyIntolerance() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("recorder", new FieldInfoMap.FieldInfo("recorder", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 0, 1, 0, 1, false, null));
		map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {
									"Reference(http://curafhir.dk/p/CuraCitizen)"
								}, 1, 1, 1, 1, false, null));
		map.put("substance", new FieldInfoMap.FieldInfo("substance", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {
									"code"
								}, 0, 1, 0, 1, false, null));
		// This child entry uses 1, -1 in both pairs, while its parent "reaction" uses 0, -1.
		map.put("reaction.manifestation", new FieldInfoMap.FieldInfo("reaction.manifestation", new String[] {
									"CodeableConcept"
								}, 1, -1, 1, -1, false, null));
		map.put("reaction", new FieldInfoMap.FieldInfo("reaction", new String[] {
									"Reaction"
								}, 0, -1, 0, -1, false, null));
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDrugAllergyIntolerance", map);
	}

	private static void initCuraDutyRosterSlot() {

		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();

		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {
									"Identifier"
								}, 0, -1, 0, -1, false, null));
		map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {
									"CodeableConcept"
								}, 1, 1, 1, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] {
									"Reference(http://curafhir.dk/p/CuraPractitioner)"
								}, 1, 1, 0, 1, false, null));
		// This key, its path and its extension URL all end with a space character. A lookup must
		// use exactly this string to find the entry.
		map.put("availabilityType ", new FieldInfoMap.FieldInfo("availabilityType ", new String[] {
									"code"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType "));
		map.put("slotDescription", new FieldInfoMap.FieldInfo("slotDescription", new String[] {
									"string"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription"));
		map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[] {
									"dateTime"
								}, 0, 1, 0, 1, false, null));
		// Here the first pair is 1, 1 while the second is 0, 1. The entry also carries an
		// extension URL, unlike the "period.start" and "period.end" entries above it.
		map.put("period", new FieldInfoMap.FieldInfo("period", new String[] {
									"Period"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/period"));
		map.put("obsolete", new FieldInfoMap.FieldInfo("obsolete", new String[] {
									"boolean"
								}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/obsolete"));
		map.put("organization", new FieldInfoMap.FieldInfo("organization", new String[] {
									"Reference(http://curafhir.dk/p/CuraOrganization)"
								}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDutyRosterSlot/organization"));
		// This registers the table under its profile URL. Callers use that URL string to reach
		// these entries.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDutyRosterSlot", map);
	}

    private static void initCuraDynamicObservation() {
         // This local table shadows the static field of the same name, so the registration at the
         // end has to name the static field through the class.
         Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

         // Each key repeats the first constructor argument. Keep the two equal when editing,
         // because lookups go by the key and the entry carries its own copy of the path.
         map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
         map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

         // Profile-bound reference types are written as "Reference(<profile URL>)". The profile
         // URLs match the keys this class registers tables under, for example the
         // CuraDynamicObservation URL used below.
         map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

         // Dotted keys address sub-elements of the entry named before the first dot. Here
         // "effective.start" and "effective.end" belong under "effective". The parent gets its own
         // entry as well.
         map.put("effective.start", new FieldInfoMap.FieldInfo("effective.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         map.put("effective.end", new FieldInfoMap.FieldInfo("effective.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         // This is the only entry so far that lists two types and passes true as the seventh
         // argument. "component.value" below does the same with nine types.
         map.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"dateTime", "Period"}, 1, 1, 0, 1, true, null));

         map.put("issued", new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 1, 1, 0, 1, false, null));

         // The fourth numeric argument is -1 here, where most entries pass 1. The same value
         // appears in other count positions elsewhere in the class, for example in "component".
         map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{
                     "Reference(http://curafhir.dk/p/CuraPractitioner)",
                     "Reference(http://curafhir.dk/p/CuraCitizen)",
                     "Reference(http://curafhir.dk/p/CuraRelatedPerson)"
                 },
                 1,

                 1,

                 0,

                 -1,

                 false, null));

         // Entries whose last argument is null have no extension URL. The entries with a URL are
         // the ones grouped under the "(Extension)" headings.
         map.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));

         /* Component */
         map.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

         // These paths hang under "component.value", which is itself under "component". That nests
         // dotted keys two levels deep.
         map.put("component.value.start", new FieldInfoMap.FieldInfo("component.value.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
         map.put("component.value.end", new FieldInfoMap.FieldInfo("component.value.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));

         map.put("component.value", new FieldInfoMap.FieldInfo("component.value",
                 new String[]{"Quantity", "CodeableConcept", "string", "Range", "Ratio", "time", "dateTime", "Period", "Attachment"}, 0, 1, 0, 1, true, null));

         // Extension URLs for sub-elements follow "<base>/<element>/<child>". This one uses
         // Component/summary.
         map.put("component.summary", new FieldInfoMap.FieldInfo("component.summary", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/summary"));

         // Both count positions that other entries fill with 1 are -1 here.
         map.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null));

         /* Unfinished */
         map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));

         // The same "unfinished" group, with the same URLs, is also defined in
         // initCuraEnvironmentalFactorsCondition. Change both together if these extension URLs
         // change.
         map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));

         // Grouping extensions pass an empty type array and carry only their URL. Their values
         // live in the child entries keyed "unfinished.*".
         map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));

         /* DynamicObservationInstructionLink (Extension) */
         map.put("dynamicObservationInstructionLink.instructionsLinkText",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink.instructionsLinkText",
                         new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"));

         // The key says "Url", but the listed type is "string", the same as the link text.
         map.put("dynamicObservationInstructionLink.instructionsLinkUrl",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink.instructionsLinkUrl",
                         new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"));

         // This is a grouping entry like "unfinished": it has no types, and its two children are
         // keyed with the same prefix.
         map.put("dynamicObservationInstructionLink",
                 new FieldInfoMap.FieldInfo("dynamicObservationInstructionLink", new String[]{}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/DynamicObservationInstructionLink"));

         /* context (Extension) */
         map.put("context.reference", new FieldInfoMap.FieldInfo("context.reference", new String[]{
                 "Reference(http://curafhir.dk/p/CuraAcuteUseOfForceReport)",
                 "Reference(http://curafhir.dk/p/CuraCareHomeTask)",
                 "Reference(http://curafhir.dk/p/CuraCarePlan)",
                 "Reference(http://curafhir.dk/p/CuraCase)",
                 "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                 "Reference(http://curafhir.dk/p/CuraInitiativeSubGoal)",
                 "Reference(http://curafhir.dk/p/CuraRequest)",
                 "Reference(http://curafhir.dk/p/CuraRequestTask)",
                 "Reference(http://curafhir.dk/p/CuraUseOfForceApplication)",
                 "Reference(http://curafhir.dk/p/CuraUseOfForceReport)",
                 "Reference(http://curafhir.dk/p/StatusNote)"
         }, 1, 1, 0, 1, false, "http://curafhir.dk/x/context/reference"));

         // Within the "context" group, only "context.reference" passes 1 as its first count.
         // "subreference" and "secondaryReference" pass 0.
         map.put("context.subreference", new FieldInfoMap.FieldInfo("context.subreference", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/context/subreference"));

         // This list of allowed reference targets is separate from the one for
         // "context.reference". It overlaps with that list only in CuraGrantedProcedureRequest and
         // CuraCareHomeTask.
         map.put("context.secondaryReference", new FieldInfoMap.FieldInfo("context.secondaryReference", new String[]{
                 "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                 "Reference(http://curafhir.dk/p/CuraAppointment)",
                 "Reference(http://curafhir.dk/p/CuraCareHomeTask)"
         }, 0, 1, 0, 1, false, "http://curafhir.dk/x/context/secondaryReference"));

         // This grouping entry, like the other groups, is registered after its children. The order
         // has no effect, because HashMap keeps no insertion order.
         map.put("context", new FieldInfoMap.FieldInfo("context", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/context"));

         /* relevantForUserRole (Extension) */
         map.put("relevantForUserRole",
                 new FieldInfoMap.FieldInfo("relevantForUserRole", new String[]{"CodeableConcept"}, 1, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole"));

         /* conditionReference (Extension) */
         map.put("conditionReference",
                 new FieldInfoMap.FieldInfo("conditionReference", new String[]{"Coding"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/conditionReference"));

         /* Theme (Extension) */
         map.put("theme",
                 new FieldInfoMap.FieldInfo("theme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/theme"));

         /* subTheme (Extension) */
         map.put("subTheme",
                 new FieldInfoMap.FieldInfo("subTheme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/subTheme"));

         /* informationType (Extension)*/
         map.put("informationType",
                 new FieldInfoMap.FieldInfo("informationType", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/informationType"));

         /* isFollowUpTaskEnabled (Extension) */
         map.put("isFollowUpTaskEnabled",
                 new FieldInfoMap.FieldInfo("isFollowUpTaskEnabled", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled"));

         /* multipleFollowUpTasksAllowed (Extension)*/
         map.put("multipleFollowUpTasksAllowed",
                 new FieldInfoMap.FieldInfo("multipleFollowUpTasksAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed"));

         /* stepwiseDocumented (Extension)*/
         map.put("stepwiseDocumented",
                 new FieldInfoMap.FieldInfo("stepwiseDocumented", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented"));

         /* hasPreviousStep (Extension) */
         map.put("hasPreviousStep",
                 new FieldInfoMap.FieldInfo("hasPreviousStep", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep"));

         /* nextStep (Extension) */
         map.put("nextStep",
                 new FieldInfoMap.FieldInfo("nextStep", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/nextStep"));

         /* visibleInCuraDialog (Extension) */
         map.put("visibleInCuraDialog",
                 new FieldInfoMap.FieldInfo("visibleInCuraDialog", new String[]{"boolean"}, 0, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog"));

         /* selectedItemCalculationValues (Extension)   */
         map.put("selectedItemCalculationValue.valueSetId",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue.valueSetId", new String[]{"string"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId"));

         // Both children of selectedItemCalculationValue pass 1 as their first count. The parent
         // passes 0, -1, so the group is optional and repeats.
         map.put("selectedItemCalculationValue.mapping",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue.mapping", new String[]{"Coding"}, 1, 1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping"));

         // The extension URLs for this group are singular ("selectedItemCalculationValue"),
         // although the section heading reads "selectedItemCalculationValues".
         map.put("selectedItemCalculationValue",
                 new FieldInfoMap.FieldInfo("selectedItemCalculationValue", new String[]{}, 0, -1, 0, 1, false,
                         "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"));

         // Registers the finished table under its profile URL. A second call for the same URL
         // replaces the earlier table instead of merging with it.
         CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraDynamicObservation", map);
    }

    /**
     * Each init method builds a new table, so tables for different profiles share no FieldInfo
     * instances. Keys such as "status" and "code" repeat across profiles as separate entries.
     */
    private static void initCuraEarlyIdentification() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // Unlike CuraDynamicObservation, "effective" here lists only "dateTime", yet it still
        // passes true. There are also no "effective.start" or "effective.end" entries.
        map.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"dateTime"}, 1, 1, 0, 1, true, null));

        map.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));

        /* Component */
        map.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // These two Coding extensions exist only in this profile's component. The
        // CuraDynamicObservation table has none of them.
        map.put("component.subCategoryCoding", new FieldInfoMap.FieldInfo("component.subCategoryCoding", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/subCategoryCoding"));
        map.put("component.categoryCoding", new FieldInfoMap.FieldInfo("component.categoryCoding", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Component/categoryCoding"));
        // The first two counts here are 1, -1, while CuraDynamicObservation's "component" uses 0,
        // -1.
        map.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 1, -1, 0, -1, false, null));

        // The registration key must match the profile URL that Reference(...) types elsewhere use
        // for this profile.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEarlyIdentification", map);
    }

    /**
     * This table has no dotted keys. All extension entries here are top-level and use
     * CuraEncounter URLs.
     */
    private static void initCuraEncounter() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 0, 1, 0, 1, false, null));

        /* Extensions */
        map.put("deviationReason", new FieldInfoMap.FieldInfo("deviationReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/deviationReason"));
        map.put("remarks", new FieldInfoMap.FieldInfo("remarks", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/remarks"));
        map.put("drivingArrangements", new FieldInfoMap.FieldInfo("drivingArrangements", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangements"));
        map.put("drivingArrangementNotes", new FieldInfoMap.FieldInfo("drivingArrangementNotes", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes"));
        // Note that "attendanceStatus" is typed "code", like the core "status" entry, but it is
        // carried as an extension.
        map.put("attendanceStatus", new FieldInfoMap.FieldInfo("attendanceStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/attendanceStatus"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEncounter", map);
    }

    /**
     * The entries here do not follow the order of the other profiles: "subject" comes before
     * "status". Order does not matter in the HashMap.
     */
    private static void initCuraEnrolling() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();

        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));

        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // "period" lists only "Period" and passes false. Compare "effective" in
        // CuraDynamicObservation, which lists "dateTime" and "Period" and passes true.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 1, 1, 0, 1, false, null));

        // The fourth count here is -1, as for "participant". Other single references such as
        // "subject" pass 1.
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));

        map.put("participant.member", new FieldInfoMap.FieldInfo("participant.member", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        // The type "Participant" names the group whose child is "participant.member".
        map.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, 1, 0, -1, false, null));

        map.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"Annotation"}, 0, 1, 0, 1, false, null));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEnrolling", map);
    }

    /**
     * This profile keys the citizen as "patient", as CuraEncounter does, rather than "subject".
     * Its "patient" entry passes 1, 1, 1, 1, where the "subject" entries elsewhere pass 1, 1, 0,
     * 1.
     */
    private static void initCuraEnvironmentalFactorsCondition() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        
        // Condition Basic
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // "verificationStatus" uses 1, 1, 1, 1, the same counts as "status" in the other profiles.
        map.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));

        /* unfinished extension */
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        // These lines are identical to the "unfinished" entries in CuraDynamicObservation,
        // including the shared URLs.
        map.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));

        /* assertedDate (extension) */
        map.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate"));
        
        /* previousAssessment (extension) */
        map.put("previousAssessment.severity", new FieldInfoMap.FieldInfo("previousAssessment.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"));
        // The keys sit under "previousAssessment", but the URLs use the severityWithDate path. Do
        // not derive one from the other.
        map.put("previousAssessment.assertedDate", new FieldInfoMap.FieldInfo("previousAssessment.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"));
        map.put("previousAssessment", new FieldInfoMap.FieldInfo("previousAssessment", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"));

        /* Extensions */
        map.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional"));
        map.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen"));
        map.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers"));
        map.put("assessmentCategory", new FieldInfoMap.FieldInfo("assessmentCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory"));
        // The "subThemes" counts match "theme" and "subTheme" in CuraDynamicObservation: 0, -1, 0,
        // 1.
        map.put("subThemes", new FieldInfoMap.FieldInfo("subThemes", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes"));
        map.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity"));

        // This registers the last table. Any profile not registered in this class has no table
        // here.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraEnvironmentalFactorsCondition", map);
    }

    /**
     * The local map is filled first and stored only at the end under the profile URL. Field keys
     * are dotted element paths, so a child such as "participant.status" and its parent
     * "participant" are separate entries, and put order inside a HashMap carries no meaning.
     */
    private static void initCuraExternalAppointment() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The four ints after the type array appear in two pairs of minimum and maximum, with -1
        // as the unbounded maximum. Here the first pair is 1..1 and the second 0..-1, so the two
        // pairs can disagree for the same field.
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        fields.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        fields.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        fields.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"instant"}, 1, 1, 0, 1, false, null));
        fields.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"instant"}, 0, 1, 0, 1, false, null));
        fields.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        fields.put("participant.type", new FieldInfoMap.FieldInfo("participant.type", new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null));
        // A field may list several allowed types. Here the actor may reference either a citizen or
        // an appointment location profile, and every alternative must be listed for the reference
        // to be described.
        fields.put("participant.actor", new FieldInfoMap.FieldInfo("participant.actor", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 0, 1, 0, 1, false, null));
        fields.put("participant.status", new FieldInfoMap.FieldInfo("participant.status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        // This is the only parent entry in this profile whose first pair is 1..-1, so at least one
        // participant is recorded while the number allowed has no upper limit.
        fields.put("participant", new FieldInfoMap.FieldInfo("participant", new String[]{"Participant"}, 1, -1, 1, -1, false, null));
        // A non-null last argument is an extension URL. It is built as the "/x/" base, the profile
        // name and the field name, for example ".../x/CuraExternalAppointment/responsible". Fields
        // taken directly from the base resource pass null instead.
        fields.put("responsible", new FieldInfoMap.FieldInfo("responsible", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/responsible"));
        fields.put("placer", new FieldInfoMap.FieldInfo("placer", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/placer"));
        fields.put("repeating", new FieldInfoMap.FieldInfo("repeating", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/repeating"));
        fields.put("repeatingDocumentGroupValue", new FieldInfoMap.FieldInfo("repeatingDocumentGroupValue", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue"));
        fields.put("guided", new FieldInfoMap.FieldInfo("guided", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/guided"));
        fields.put("guidedIntervalText", new FieldInfoMap.FieldInfo("guidedIntervalText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText"));
        fields.put("appointmentEncounterCode", new FieldInfoMap.FieldInfo("appointmentEncounterCode", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode"));
        map.put("http://curafhir.dk/p/CuraExternalAppointment", fields);
    }

    /**
     * Profile for the location that appointments point to through "participant.actor",
     * "responsible" and "placer". Its own "assignedPractitioner" reference is the only field here
     * carried as an extension.
     */
    private static void initCuraExternalAppointmentLocation() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        fields.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        fields.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, null));
        fields.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentOrganization)"}, 0, 1, 0, 1, false, null));
        fields.put("assignedPractitioner", new FieldInfoMap.FieldInfo("assignedPractitioner", new String[]{"Reference(http://curafhir.dk/p/CuraExternalAppointmentPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner"));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentLocation", fields);
    }

    /**
     * Referenced from the location's "managingOrganization". Here "address" is 0..-1 in both
     * pairs, whereas the location allows one address.
     */
    private static void initCuraExternalAppointmentOrganization() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        fields.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        fields.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, -1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentOrganization", fields);
    }

    /**
     * Referenced from the location's "assignedPractitioner". "practitionerRole.role" is stored
     * next to its parent "practitionerRole", following the dotted-path keying used throughout.
     */
    private static void initCuraExternalAppointmentPractitioner() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"HumanName"}, 1, 1, 0, 1, false, null));
        fields.put("practitionerRole.role", new FieldInfoMap.FieldInfo("practitionerRole.role", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        fields.put("practitionerRole", new FieldInfoMap.FieldInfo("practitionerRole", new String[]{"PractitionerRole"}, 0, 1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraExternalAppointmentPractitioner", fields);
    }

    /**
     * Besides its flat extensions, this profile has a complex extension,
     * "drugMedicationModification", with three sub-fields. Each sub-field's extension URL appends
     * its own name to the parent's URL, for example
     * ".../drugMedicationModification/externalReferenceId".
     */
    private static void initCuraExternalMedicationChangeFlag() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        fields.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        fields.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        fields.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        fields.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        fields.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        fields.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        fields.put("flagType", new FieldInfoMap.FieldInfo("flagType", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType"));
        fields.put("lastApprovedAt", new FieldInfoMap.FieldInfo("lastApprovedAt", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt"));
        fields.put("lastApprovedBy", new FieldInfoMap.FieldInfo("lastApprovedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"));
        // This sub-field is 1..1 in the first pair, yet its parent below is 0..-1. It is required
        // only when a drugMedicationModification entry is present.
        fields.put("drugMedicationModification.externalReferenceId", new FieldInfoMap.FieldInfo("drugMedicationModification.externalReferenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/externalReferenceId"));
        fields.put("drugMedicationModification.nameWithStrength", new FieldInfoMap.FieldInfo("drugMedicationModification.nameWithStrength", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/nameWithStrength"));
        fields.put("drugMedicationModification.flagType", new FieldInfoMap.FieldInfo("drugMedicationModification.flagType", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/flagType"));
        // The type array is empty because a complex extension has no single value type. Code that
        // reads the types must accept a zero-length array here, and the first pair 0..-1 allows
        // repetition while the second pair stays 0..1.
        fields.put("drugMedicationModification", new FieldInfoMap.FieldInfo("drugMedicationModification", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"));
        map.put("http://curafhir.dk/p/CuraExternalMedicationChangeFlag", fields);
    }

    /**
     * Every field except "code" and "subject" is an extension. "topic" accepts six different goal,
     * request, care-plan and condition-group profiles, so all six stay listed for the reference
     * check.
     */
    private static void initCuraFollowupOutput() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("performedDate", new FieldInfoMap.FieldInfo("performedDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/performedDate"));
        fields.put("result", new FieldInfoMap.FieldInfo("result", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/result"));
        fields.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/reason"));
        fields.put("topic", new FieldInfoMap.FieldInfo("topic", new String[]{"Reference(http://curafhir.dk/p/CuraHealthGoal)", "Reference(http://curafhir.dk/p/CuraFunctioningGoal)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)", "Reference(http://curafhir.dk/p/CuraHealthConditionGroup)", "Reference(http://curafhir.dk/p/CuraFunctioningConditionGroup)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFollowupOutput/topic"));
        map.put("http://curafhir.dk/p/CuraFollowupOutput", fields);
    }

    /**
     * This is one of three forward-referral profiles with identical field sets. They differ only
     * in the extension URL prefix and in the profile that "originalCommunication" references, so a
     * change to one usually belongs in all three.
     */
    private static void initCuraForwardEmergencyMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        // This is the only entry whose boolean is true. The same value is set for
        // "payload.content" in all three forward-referral profiles, so they must be kept in step.
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment"));
        // The first pair is 0..2 while the second is 0..1. This is the only bounded multiple
        // cardinality in the file.
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives"));
        // The original message referenced here is a MedCom profile, unlike the other two
        // forward-referral variants, which reference Cura referral profiles.
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral", fields);
    }

    /**
     * This profile matches the emergency variant field for field, apart from its own extension
     * prefix and the "originalCommunication" target, CuraMunicipalityReferral.
     */
    private static void initCuraForwardMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment"));
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives"));
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardMunicipalityReferral", fields);
    }

    /**
     * This is the general variant. Its "originalCommunication" targets CuraReferral, and its
     * extension URLs use the CuraForwardReferral prefix.
     */
    private static void initCuraForwardReferral() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        fields.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        fields.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        fields.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        fields.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        fields.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        fields.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        fields.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        fields.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        fields.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/statusDetails"));
        fields.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/handledComment"));
        fields.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/relatives"));
        fields.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraReferral)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardReferral/originalCommunication"));
        map.put("http://curafhir.dk/p/CuraForwardReferral", fields);
    }

    // P R I V A T E
    private static void initCuraForwardRehabilitationPlan() {
        // Each key must match the first constructor argument. Lookups go by key, so a key that
        // differs from the stored name would return a FieldInfo whose name disagrees with the path
        // used to find it.
        Map<String, FieldInfoMap.FieldInfo> curaForwardRehabilitationPlanInfo = new HashMap<String, FieldInfoMap.FieldInfo>();
        curaForwardRehabilitationPlanInfo.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null));
        curaForwardRehabilitationPlanInfo.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        // Dotted keys such as "payload.content" describe a child of the entry named by the part
        // before the dot. The parent "payload" has its own entry, so both paths can be looked up
        // separately.
        curaForwardRehabilitationPlanInfo.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardRehabilitationPlanInfo.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        curaForwardRehabilitationPlanInfo.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardRehabilitationPlanInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // Extensions follow
        curaForwardRehabilitationPlanInfo.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails"));
        curaForwardRehabilitationPlanInfo.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment"));
        // Unlike the other entries here, the second number is 2 rather than 1. Keep it in step
        // with whatever the relatives extension allows.
        curaForwardRehabilitationPlanInfo.put("relatives", new FieldInfoMap.FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives"));
        curaForwardRehabilitationPlanInfo.put("originalCommunication", new FieldInfoMap.FieldInfo("originalCommunication", new String[]{"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication"));

        // The profile URL used as the outer key must match the URL that callers look up. A typo
        // here leaves the whole table unreachable without any error.
        map.put("http://curafhir.dk/p/CuraForwardRehabilitationPlan", curaForwardRehabilitationPlanInfo);
    }

    /**
     * Same layout as the forwarded referral tables below. Only the profile URLs, the requestDetail
     * target and the statusDetails extension URL differ, so edits to shared fields usually belong
     * in all of them.
     */
    private static void initCuraForwardedEmerMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedEmerMunicipalityReferral = new HashMap<>();

        curaForwardedEmerMunicipalityReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedEmerMunicipalityReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedEmerMunicipalityReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedEmerMunicipalityReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // requestDetail lists two allowed reference types. Every entry in the array is an accepted
        // alternative, so dropping one narrows what the field may point to.
        curaForwardedEmerMunicipalityReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        // The senderDetails.* extension URLs are shared across the forwarded profiles and are not
        // profile-specific. Changing one here without the others makes the profiles disagree.
        curaForwardedEmerMunicipalityReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedEmerMunicipalityReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // The grouping entry has an empty type array because its content lives in the
        // senderDetails.* children. Its extension URL is the prefix of theirs, so the three URLs
        // must change together.
        curaForwardedEmerMunicipalityReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        // statusDetails uses a profile-specific extension URL that embeds this profile's name. It
        // is not shared like senderDetails.
        curaForwardedEmerMunicipalityReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral", curaForwardedEmerMunicipalityReferral);
    }

    /**
     * Differs from the emergency variant only in the numbers given for sender, recipient and
     * status, and in the requestDetail target and extension URLs.
     */
    private static void initCuraForwardedMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedMunicipalityReferral = new HashMap<>();

        curaForwardedMunicipalityReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedMunicipalityReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedMunicipalityReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        curaForwardedMunicipalityReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedMunicipalityReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedMunicipalityReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedMunicipalityReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedMunicipalityReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedMunicipalityReferral", curaForwardedMunicipalityReferral);
    }

    /**
     * Same shape as the municipality referral table. The requestDetail target and the
     * statusDetails URL name the CuraForwardedReferral profiles instead.
     */
    private static void initCuraForwardedReferral() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedReferral = new HashMap<>();

        curaForwardedReferral.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedReferral.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedReferral.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedReferral.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedReferral.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedReferral.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedReferral.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedReferral.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        curaForwardedReferral.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardReferral)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedReferral.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedReferral.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedReferral.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedReferral.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedReferral/statusDetails"));

        map.put("http://curafhir.dk/p/CuraForwardedReferral", curaForwardedReferral);
    }

    /**
     * Same shape as the forwarded referral table, plus the type and subType extensions that only
     * this profile declares.
     */
    private static void initCuraForwardedRehabilitationPlan() {
        Map<String, FieldInfoMap.FieldInfo> curaForwardedRehabilitationPlan = new HashMap<>();

        curaForwardedRehabilitationPlan.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        curaForwardedRehabilitationPlan.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        curaForwardedRehabilitationPlan.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        curaForwardedRehabilitationPlan.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // The first reference type names the CuraForwardRehabilitationPlan profile, which is the
        // table registered by initCuraForwardRehabilitationPlan. Renaming either URL breaks the
        // link between the two.
        curaForwardedRehabilitationPlan.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraForwardRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, null));

        curaForwardedRehabilitationPlan.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        curaForwardedRehabilitationPlan.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        curaForwardedRehabilitationPlan.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        curaForwardedRehabilitationPlan.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails"));
        curaForwardedRehabilitationPlan.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type"));
        curaForwardedRehabilitationPlan.put("subType", new FieldInfoMap.FieldInfo("subType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType"));

        map.put("http://curafhir.dk/p/CuraForwardedRehabilitationPlan", curaForwardedRehabilitationPlan);
    }

    /**
     * Unlike the communication profiles, several core fields here have 1 rather than 0 as the
     * third number. onset and abatement are the only entries with true in the flag position.
     */
    private static void initCuraFunctioningCondition() {
        Map<String, FieldInfoMap.FieldInfo> curaFunctioningCondition = new HashMap<>();

        curaFunctioningCondition.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 1, 1, 0, 1, false, null));
        curaFunctioningCondition.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        curaFunctioningCondition.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        curaFunctioningCondition.put("onset", new FieldInfoMap.FieldInfo("onset", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        curaFunctioningCondition.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        curaFunctioningCondition.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));
        // Two entries point at the same concept under different extension URLs. The plain name
        // uses the shared URL, and the *OldField name uses the older profile-scoped URL, so data
        // written under either URL keeps a mapping. Removing the *OldField entry drops the mapping
        // for the profile-scoped URL.
        curaFunctioningCondition.put("selfRelianceLevel", new FieldInfoMap.FieldInfo("selfRelianceLevel", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"));
        curaFunctioningCondition.put("selfRelianceLevelOldField", new FieldInfoMap.FieldInfo("selfRelianceLevelOldField", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel"));
        curaFunctioningCondition.put("functioningImpact", new FieldInfoMap.FieldInfo("functioningImpact", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"));
        curaFunctioningCondition.put("functioningImpactOldField", new FieldInfoMap.FieldInfo("functioningImpactOldField", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact"));
        curaFunctioningCondition.put("cause", new FieldInfoMap.FieldInfo("cause", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/cause"));
        // The unfinished.* children carry 1 as their first number while the parent "unfinished"
        // carries 0. The group itself may be absent, but the children are marked differently when
        // it is present.
        curaFunctioningCondition.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        curaFunctioningCondition.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        curaFunctioningCondition.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        curaFunctioningCondition.put("isRelevant", new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"));
        // The diagnoses.* children share the CuraDiagnosisReason extension prefix with the
        // "diagnoses" entry. Renaming the parent URL requires renaming every child URL too.
        curaFunctioningCondition.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        curaFunctioningCondition.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        curaFunctioningCondition.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        curaFunctioningCondition.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        curaFunctioningCondition.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // Like the other grouping entries, this one has an empty type array. Its second number is
        // -1 where most entries use 1, the same value the repeatable identifier entries use.
        curaFunctioningCondition.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        curaFunctioningCondition.put("causedByFunctioningCondition", new FieldInfoMap.FieldInfo("causedByFunctioningCondition", new String[]{"code"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition"));
        curaFunctioningCondition.put("causedByHealthCondition", new FieldInfoMap.FieldInfo("causedByHealthCondition", new String[]{"code"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition"));

        // Registered last. The profile's table is only visible to lookups once this put has run.
        map.put("http://curafhir.dk/p/CuraFunctioningCondition", curaFunctioningCondition);
    }

    /**
     * Each init method fills a fresh local map and then stores it under one profile URL. Running
     * it again replaces that profile's whole inner map rather than merging into it.
     */
    private static void initCuraFunctioningConditionGroup() {
        // This local shadows the static field, so the final store must name the field through the
        // class.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Reference types name the target profile in parentheses. Callers matching on these
        // strings need the exact profile URL.
        map.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("dateRecorded",
                new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 0, 1, 0, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("verificationStatus",
                new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("isRelevant",
                new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/isRelevant"));
        // Dotted keys address children of a grouping field. The parent is registered as its own
        // entry further down. Because the map is a HashMap, insertion order carries no meaning, so
        // children may be put before their parent.
        map.put("followUp.responsibleFollowupOrganization",
                new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization",
                        new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        map.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate",
                new String[]{"date"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/followUp/followupDate"));
        // A grouping entry has an empty type array. Its children carry the actual types, and the
        // extension URL here is the prefix of theirs.
        map.put("followUp",
                new FieldInfoMap.FieldInfo("followUp", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/followUp"));
        map.put("citizenWish",
                new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/citizenWish"));
        map.put("selfRelianceLevel",
                new FieldInfoMap.FieldInfo("selfRelianceLevel", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/selfRelianceLevel"));
        map.put("functioningImpact",
                new FieldInfoMap.FieldInfo("functioningImpact", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/functioningImpact"));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished"));
        // Unlike the shared isRelevant URL, this extension URL includes the profile name, so it is
        // specific to this profile.
        map.put("isActive",
                new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive"));
        // Stores under the profile's canonical URL. Lookups must use this exact string.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraFunctioningConditionGroup", map);

    }

    /**
     * The unfinished.* and citizenWish entries repeat those of the condition group. Each profile
     * holds its own copies, so a change to one must be repeated in every profile that defines it.
     */
    private static void initCuraFunctioningGoal() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("start",
                new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1, 0, 1, true, null));
        map.put("target",
                new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1, 0, 1, true, null));
        map.put("description",
                new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("addresses",
                new FieldInfoMap.FieldInfo("addresses",
                        new String[]{"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"}, 1, 1, 0, -1, false,
                        null));
        map.put("targetSeverity",
                new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity"));
        map.put("isRelevant",
                new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/isRelevant"));
        // Here followupDate and responsibleFollowupOrganization are top-level fields with their
        // own extension URLs. In the condition group the same names sit under followUp, so paths
        // and URLs differ between the two profiles.
        map.put("followupDate",
                new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/followupDate"));
        map.put("citizenWish",
                new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/citizenWish"));
        map.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization",
                new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization"));
        map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/unfinished"));

        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraFunctioningGoal", map);
    }

    private static void initCuraGeneralAssessment() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
                        0, 1, false, null));

        map.put("issued",
                new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 0, 1, 0, 1, false, null));
        map.put("performer",
                new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                        0, 1, 0, -1, false,
                        null));
        map.put("component.code",
                new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Lists three alternative value types. Any one of them is accepted for the same path.
        map.put("component.value",
                new FieldInfoMap.FieldInfo("component.value", new String[]{"Quantity", "CodeableConcept", "string"}, 0,
                        1, 0, 1, true, null));
        map.put("component.editTime",
                new FieldInfoMap.FieldInfo("component.editTime", new String[]{"dateTime"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/Component/editTime"));
        // editedBy may point at any of four profiles, so a consumer must check which reference
        // type is present.
        map.put("component.editedBy", new FieldInfoMap.FieldInfo("component.editedBy",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)",
                        "Reference(http://curafhir.dk/p/ServiceAccount)",
                        "Reference(http://curafhir.dk/p/CuraCitizen)",
                        "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/editedBy"));
        map.put("component.editedByRole",
                new FieldInfoMap.FieldInfo("component.editedByRole", new String[]{"string"}, 0, 1, 0, 1, false,
                        "http://curafhir.dk/x/Component/editedByRole"));
        map.put("component.editedByOrg", new FieldInfoMap.FieldInfo("component.editedByOrg",
                new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/editedByOrg"));
        // Component is the type name used for the nested fields declared above as component.*.
        map.put("component",
                new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false,
                        null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGeneralAssessment", map);
    }

    private static void initCuraGeneralMedicine() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
                        0, 1, false, null));
        map.put("component.code",
                new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("component.value",
                new FieldInfoMap.FieldInfo("component.value", new String[]{"string"}, 0, 1, 0, 1, true, null));
        // This entry differs from the one in CuraGeneralAssessment in its second number (2 here,
        // -1 there). The two profiles are configured separately, and changing one does not affect
        // the other.
        map.put("component",
                new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, 2, 0, -1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGeneralMedicine", map);
    }

    // Builds the field information table for the granted procedure request profile and stores it under the profile URL.
    private static void initCuraGrantedProcedureRequest() {
        // This local shadows the static field of the same name. Inside this method, plain "map"
        // means the table being built; the shared store is reached only through the
        // class-qualified name.
        var map = new HashMap<String, FieldInfoMap.FieldInfo>();
        // The key and the first constructor argument are the same string on every line. Keep them
        // in step when renaming a field, or lookups by key will return an entry that names a
        // different field.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        // Differs from its neighbours in the third and fifth arguments (1 and 0 rather than equal
        // values), so these two positions are not always the same. Copy both when cloning an
        // entry.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"Annotation"}, 0, 1, 0, -1, false, null));
        map.put("orderedOn", new FieldInfoMap.FieldInfo("orderedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Entries with a URL in the last argument carry an extension URL. Top-level core fields
        // such as identifier, subject and code pass null there instead.
        map.put("followUpDate", new FieldInfoMap.FieldInfo("followUpDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate"));
        map.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded"));
        map.put("serviceVariant", new FieldInfoMap.FieldInfo("serviceVariant", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ServiceVariant"));
        map.put("referredBy", new FieldInfoMap.FieldInfo("referredBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy"));
        map.put("householdService", new FieldInfoMap.FieldInfo("householdService", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService"));
        map.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted"));
        // Several list-like fields use -1 in the fourth position where single-valued fields use 1.
        // Keep that value when adding a similar repeatable field.
        map.put("subservice", new FieldInfoMap.FieldInfo("subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("groupSessionActivities", new FieldInfoMap.FieldInfo("groupSessionActivities", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities"));
        map.put("configuredGroupSessionActivities", new FieldInfoMap.FieldInfo("configuredGroupSessionActivities", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities"));
        map.put("selectedObservationURI", new FieldInfoMap.FieldInfo("selectedObservationURI", new String[]{"uri"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI"));
        // Dotted keys name a child inside a parent entry. The parent is registered under the
        // prefix alone a few lines later; for "sksCodeConfigs.code" it is "sksCodeConfigs".
        map.put("sksCodeConfigs.code", new FieldInfoMap.FieldInfo("sksCodeConfigs.code", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig/code"));
        map.put("sksCodeConfigs.defaultOn", new FieldInfoMap.FieldInfo("sksCodeConfigs.defaultOn", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig/defaultOn"));
        // Parent entries that only group dotted children pass an empty type array rather than a
        // type name.
        map.put("sksCodeConfigs", new FieldInfoMap.FieldInfo("sksCodeConfigs", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig"));
        map.put("legalParagraph", new FieldInfoMap.FieldInfo("legalParagraph", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph"));
        map.put("amountType.frequency", new FieldInfoMap.FieldInfo("amountType.frequency", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency"));
        map.put("amountType.frequencyUnit", new FieldInfoMap.FieldInfo("amountType.frequencyUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit"));
        map.put("amountType.amount", new FieldInfoMap.FieldInfo("amountType.amount", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount"));
        map.put("amountType.type", new FieldInfoMap.FieldInfo("amountType.type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type"));
        map.put("amountType.duration", new FieldInfoMap.FieldInfo("amountType.duration", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration"));
        // The fourth argument here is 4, matching the four AmountType entries registered under
        // this prefix in the draft and supplier sections. The amountType prefix itself has five
        // child keys above.
        map.put("amountType", new FieldInfoMap.FieldInfo("amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("planningSystem", new FieldInfoMap.FieldInfo("planningSystem", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem"));
        map.put("activityCategory", new FieldInfoMap.FieldInfo("activityCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory"));
        map.put("CuraDeliveryInstructions.description", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/description"));
        // Uses 2 in the fourth position, unlike the 1 used by the sibling fields in this group.
        map.put("CuraDeliveryInstructions.link", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.link", new String[]{"uri"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/link"));
        map.put("CuraDeliveryInstructions.links.title", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links.title", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/weblink/title"));
        map.put("CuraDeliveryInstructions.links.uri", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links.uri", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/weblink/uri"));
        map.put("CuraDeliveryInstructions.links", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/weblink"));
        map.put("CuraDeliveryInstructions.goal", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.goal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/goal"));
        map.put("CuraDeliveryInstructions.modifiedBy", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy"));
        map.put("CuraDeliveryInstructions.modifiedPractitionerRole", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedPractitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole"));
        map.put("CuraDeliveryInstructions.modifiedDateTime", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime"));
        map.put("CuraDeliveryInstructions.modifiedLoginOrganization", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedLoginOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization"));
        map.put("CuraDeliveryInstructions.consentGiven", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.consentGiven", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven"));
        map.put("CuraDeliveryInstructions.proxyName", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.proxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName"));
        map.put("CuraDeliveryInstructions.createdTimestamp.instant", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"));
        map.put("CuraDeliveryInstructions.createdTimestamp.practitioner", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"));
        // This is the only entry with more than one type string. Any of these five reference
        // targets is listed as allowed for the user field.
        map.put("CuraDeliveryInstructions.createdTimestamp.user", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"));
        map.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.practitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"));
        map.put("CuraDeliveryInstructions.createdTimestamp.organization", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"));
        map.put("CuraDeliveryInstructions.createdTimestamp", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"));
        // The children of CuraDeliveryInstructions, including the nested createdTimestamp group,
        // are all registered above this line. Because this is a HashMap, the order of the put
        // calls has no effect on lookups.
        map.put("CuraDeliveryInstructions", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions"));
        map.put("CuraDelayedReason.earliestStartDate", new FieldInfoMap.FieldInfo("CuraDelayedReason.earliestStartDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"));
        map.put("CuraDelayedReason.delayedReason", new FieldInfoMap.FieldInfo("CuraDelayedReason.delayedReason", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason/delayedReason"));
        map.put("CuraDelayedReason", new FieldInfoMap.FieldInfo("CuraDelayedReason", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason"));
        map.put("remark", new FieldInfoMap.FieldInfo("remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark"));
        // period.start and period.end pass null as the extension URL; only the enclosing "period"
        // entry carries one.
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Unlike the other grouping parents, "period" declares a type, "Period", as well as having
        // dotted children.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/period"));
        // Nested groups reuse the extension URL of the matching top-level group; AmountType
        // appears here and in the draft values section. Changing one of these URLs means changing
        // every entry that shares it.
        map.put("CuraSupplierDistribution.amountType", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("CuraSupplierDistribution.supplier", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/supplier"));
        map.put("CuraSupplierDistribution.distributionId", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/distributionId"));
        map.put("CuraSupplierDistribution.delegated", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/delegated"));
        map.put("CuraSupplierDistribution.remark", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/remark"));
        map.put("CuraSupplierDistribution.competence", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.competence", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/competence"));
        map.put("CuraSupplierDistribution", new FieldInfoMap.FieldInfo("CuraSupplierDistribution", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution"));
        map.put("delegationAllowed", new FieldInfoMap.FieldInfo("delegationAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed"));
        map.put("minimumCompetency", new FieldInfoMap.FieldInfo("minimumCompetency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency"));
        map.put("competency", new FieldInfoMap.FieldInfo("competency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency"));
        map.put("primaryTargetGroup", new FieldInfoMap.FieldInfo("primaryTargetGroup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup"));
        map.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup"));
        map.put("showTargetGroup", new FieldInfoMap.FieldInfo("showTargetGroup", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup"));
        map.put("decisiveFactor", new FieldInfoMap.FieldInfo("decisiveFactor", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor"));
        map.put("showDecisiveFactor", new FieldInfoMap.FieldInfo("showDecisiveFactor", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor"));
        map.put("showPrices", new FieldInfoMap.FieldInfo("showPrices", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices"));
        map.put("previousOrderedVersions", new FieldInfoMap.FieldInfo("previousOrderedVersions", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions"));
        map.put("pathway", new FieldInfoMap.FieldInfo("pathway", new String[]{"Reference(http://curafhir.dk/p/CuraCarePlan)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway"));
        map.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization"));
        map.put("supplierType", new FieldInfoMap.FieldInfo("supplierType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType"));
        map.put("caseType", new FieldInfoMap.FieldInfo("caseType", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType"));
        map.put("householdServiceAllowed", new FieldInfoMap.FieldInfo("householdServiceAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed"));
        map.put("configuredSubservices", new FieldInfoMap.FieldInfo("configuredSubservices", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices"));
        map.put("desiredObservationURI", new FieldInfoMap.FieldInfo("desiredObservationURI", new String[]{"uri"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI"));
        map.put("providerGroupName", new FieldInfoMap.FieldInfo("providerGroupName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName"));
        // Draft values repeat many top-level field names under the "CuraGrantedDraftValues."
        // prefix. Each copy is a separate entry, so changing a top-level field does not change its
        // draft counterpart.
        map.put("CuraGrantedDraftValues.draftApproved", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.draftApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved"));
        map.put("CuraGrantedDraftValues.referredBy", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.referredBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy"));
        map.put("CuraGrantedDraftValues.householdService", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.householdService", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/householdService"));
        map.put("CuraGrantedDraftValues.reasonCompleted", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.reasonCompleted", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted"));
        // Shares its extension URL with the top-level subservice entry rather than using a
        // draft-specific URL.
        map.put("CuraGrantedDraftValues.subservice", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("CuraGrantedDraftValues.amountType", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("CuraGrantedDraftValues.CuraDelayedReason", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.CuraDelayedReason", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason"));
        map.put("CuraGrantedDraftValues.remark", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/remark"));
        // The draft period children also pass null as the extension URL, matching the top-level
        // period children.
        map.put("CuraGrantedDraftValues.period.start", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraGrantedDraftValues.period.end", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Draft period uses 1 in the third position, while the top-level period uses 0.
        map.put("CuraGrantedDraftValues.period", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/period"));
        map.put("CuraGrantedDraftValues.CuraSupplierDistribution", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.CuraSupplierDistribution", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution"));
        map.put("CuraGrantedDraftValues.performer", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/performer"));
        map.put("CuraGrantedDraftValues.notes", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.notes", new String[]{"Annotation"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/notes"));
        map.put("CuraGrantedDraftValues.transportationRight", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.transportationRight", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight"));
        // Grouping entry for all draft values; it has no type strings of its own.
        map.put("CuraGrantedDraftValues", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues"));
        map.put("transportationRightAllowed", new FieldInfoMap.FieldInfo("transportationRightAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed"));
        map.put("transportationRight", new FieldInfoMap.FieldInfo("transportationRight", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight"));
        map.put("transportationPickup", new FieldInfoMap.FieldInfo("transportationPickup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup"));
        map.put("transportationProvider", new FieldInfoMap.FieldInfo("transportationProvider", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider"));
        map.put("transportationArrangementDirections", new FieldInfoMap.FieldInfo("transportationArrangementDirections", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections"));
        map.put("informationAboutTransportation", new FieldInfoMap.FieldInfo("informationAboutTransportation", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation"));
        map.put("transportationComment", new FieldInfoMap.FieldInfo("transportationComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment"));
        // Children of activityPackageContents use extension URLs nested under the
        // CuraGrantedProcedureRequest path rather than a standalone extension URL.
        map.put("activityPackageContents.code", new FieldInfoMap.FieldInfo("activityPackageContents.code", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code"));
        map.put("activityPackageContents.percentage", new FieldInfoMap.FieldInfo("activityPackageContents.percentage", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage"));
        map.put("activityPackageContents", new FieldInfoMap.FieldInfo("activityPackageContents", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"));
        map.put("waitingListComment", new FieldInfoMap.FieldInfo("waitingListComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment"));
        map.put("onWaitingList", new FieldInfoMap.FieldInfo("onWaitingList", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList"));
        map.put("activityRate", new FieldInfoMap.FieldInfo("activityRate", new String[]{"Reference(http://curafhir.dk/p/CuraActivityRate)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate"));
        map.put("rateUnit", new FieldInfoMap.FieldInfo("rateUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit"));
        map.put("rate", new FieldInfoMap.FieldInfo("rate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate"));
        map.put("aid.status", new FieldInfoMap.FieldInfo("aid.status", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status"));
        // Some aid children use 1 in the third position and others use 0, so this setting varies
        // within the same group.
        map.put("aid.hmiNumber", new FieldInfoMap.FieldInfo("aid.hmiNumber", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber"));
        map.put("aid.entityIdentifierDisplay", new FieldInfoMap.FieldInfo("aid.entityIdentifierDisplay", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay"));
        map.put("aid.hmiName", new FieldInfoMap.FieldInfo("aid.hmiName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName"));
        map.put("aid.hmiProductNumber", new FieldInfoMap.FieldInfo("aid.hmiProductNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber"));
        map.put("aid.isoGroup", new FieldInfoMap.FieldInfo("aid.isoGroup", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup"));
        map.put("aid.isoGroupDescription", new FieldInfoMap.FieldInfo("aid.isoGroupDescription", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription"));
        map.put("aid.lastRequisitionId", new FieldInfoMap.FieldInfo("aid.lastRequisitionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId"));
        map.put("aid.aidEntityId", new FieldInfoMap.FieldInfo("aid.aidEntityId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId"));
        // Three-level keys such as "aid.orderedEntity.displayString" need both "aid.orderedEntity"
        // and "aid" to be registered as parents as well.
        map.put("aid.orderedEntity.displayString", new FieldInfoMap.FieldInfo("aid.orderedEntity.displayString", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString"));
        map.put("aid.orderedEntity.idString", new FieldInfoMap.FieldInfo("aid.orderedEntity.idString", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString"));
        map.put("aid.orderedEntity.orderedEntityAdjustmentDescription", new FieldInfoMap.FieldInfo("aid.orderedEntity.orderedEntityAdjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription"));
        map.put("aid.orderedEntity", new FieldInfoMap.FieldInfo("aid.orderedEntity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity"));
        map.put("aid.deliveryDate", new FieldInfoMap.FieldInfo("aid.deliveryDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate"));
        map.put("aid.returnDate", new FieldInfoMap.FieldInfo("aid.returnDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate"));
        // Last entry of the aid group; every "aid." key above nests under this one.
        map.put("aid", new FieldInfoMap.FieldInfo("aid", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid"));
        map.put("paymentMunicipality", new FieldInfoMap.FieldInfo("paymentMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality"));
        map.put("executiveMunicipality", new FieldInfoMap.FieldInfo("executiveMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality"));
        map.put("debtor", new FieldInfoMap.FieldInfo("debtor", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor"));
        map.put("groupSessionDSTReportingValue", new FieldInfoMap.FieldInfo("groupSessionDSTReportingValue", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue"));
        map.put("rateLevel", new FieldInfoMap.FieldInfo("rateLevel", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel"));
        map.put("showRateLevel", new FieldInfoMap.FieldInfo("showRateLevel", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel"));
        map.put("needsConsent", new FieldInfoMap.FieldInfo("needsConsent", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent"));
        map.put("price", new FieldInfoMap.FieldInfo("price", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/price"));
        map.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment"));
        map.put("citizenFacedName", new FieldInfoMap.FieldInfo("citizenFacedName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName"));
        // Publishes the finished table under the profile URL. A later put with the same URL
        // replaces this table whole. If the static map was never created, this line throws a
        // NullPointerException.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGrantedProcedureRequest", map);
    }

    /**
     * Builds the field map for the group session profile. Each key equals the first constructor
     * argument of its FieldInfo, and dotted keys such as "serviceType.type" name a child of the
     * entry keyed by the part before the dot. HashMap keeps no insertion order, so listing
     * children before their parent carries no meaning here.
     */
    private static void initCuraGroupSession(){
    	Map<String, FieldInfoMap.FieldInfo>  groupsession = new HashMap<>();
    	// HashMap.put replaces an existing entry, so a key repeated further down would silently
    	// override this one. Keep keys unique within each profile map.
    	groupsession.put("providedBy", new FieldInfoMap.FieldInfo("providedBy", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
    	groupsession.put("serviceCategory", new FieldInfoMap.FieldInfo("serviceCategory", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
    	groupsession.put("serviceType.type", new FieldInfoMap.FieldInfo("serviceType.type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    	groupsession.put("serviceType.specialty", new FieldInfoMap.FieldInfo("serviceType.specialty", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
    	groupsession.put("serviceType", new FieldInfoMap.FieldInfo("serviceType", new String[]{"ServiceType"}, 1, 1, 0, -1, false, null));
    	groupsession.put("location", new FieldInfoMap.FieldInfo("location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 1, 1, 1, 1, false, null));
    	groupsession.put("serviceName", new FieldInfoMap.FieldInfo("serviceName", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("extraDetails", new FieldInfoMap.FieldInfo("extraDetails", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	groupsession.put("characteristic", new FieldInfoMap.FieldInfo("characteristic", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availableTime.daysOfWeek", new FieldInfoMap.FieldInfo("availableTime.daysOfWeek", new String[]{"code"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availableTime.allDay", new FieldInfoMap.FieldInfo("availableTime.allDay", new String[]{"boolean"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime.availableStartTime", new FieldInfoMap.FieldInfo("availableTime.availableStartTime", new String[]{"time"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime.availableEndTime", new FieldInfoMap.FieldInfo("availableTime.availableEndTime", new String[]{"time"}, 0, 1, 0, 1, false, null));
    	groupsession.put("availableTime", new FieldInfoMap.FieldInfo("availableTime", new String[]{"AvailableTime"}, 0, -1, 0, -1, false, null));
    	groupsession.put("availabilityExceptions", new FieldInfoMap.FieldInfo("availabilityExceptions", new String[]{"string"}, 0, 1, 0, 1, false, null));
    	// From here on, the last constructor argument is a URL under the curafhir.dk "x" path. The
    	// entries above pass null there instead.
    	groupsession.put("maxParticipants", new FieldInfoMap.FieldInfo("maxParticipants", new String[]{"integer"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/maxParticipants"));
    	groupsession.put("noFixedTime", new FieldInfoMap.FieldInfo("noFixedTime", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/noFixedTime"));
    	groupsession.put("prolongPossibility", new FieldInfoMap.FieldInfo("prolongPossibility", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/prolongPossibility"));
    	groupsession.put("reasonCancelled", new FieldInfoMap.FieldInfo("reasonCancelled", new String[]{"Coding"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/reasonCancelled"));
    	groupsession.put("variant", new FieldInfoMap.FieldInfo("variant", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/variant"));
    	groupsession.put("practitioners", new FieldInfoMap.FieldInfo("practitioners", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/practitioners"));
    	groupsession.put("devices", new FieldInfoMap.FieldInfo("devices", new String[]{"Reference(http://curafhir.dk/p/CuraDevice)"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/devices"));
    	groupsession.put("meetingForm", new FieldInfoMap.FieldInfo("meetingForm", new String[]{"code"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/meetingForm"));
    	groupsession.put("videoMeetingLink", new FieldInfoMap.FieldInfo("videoMeetingLink", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink"));

    	// The timeScheduleDef entries form three nested levels, and each child key repeats its
    	// parent's full dotted path. The URL segments follow the same path with slashes in place
    	// of dots.
    	groupsession.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
    	groupsession.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
    	groupsession.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));

    	groupsession.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));

    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));

    	// Group entries that only hold children pass an empty type array rather than null. Code
    	// that iterates the types of such an entry gets no elements instead of an exception.
    	groupsession.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[]{}, 1, -1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
    	groupsession.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[]{}, 1, -1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
    	groupsession.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[]{}, 1, 1,0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));

    	// Registering the map under the profile URL makes it the lookup key, so the string must
    	// match the profile URL exactly as callers use it.
    	map.put("http://curafhir.dk/p/CuraGroupSession", groupsession);
    }
    /**
     * Builds the field map for the health condition profile and registers it under its profile
     * URL.
     */
    private static void initCuraHealthCondition(){
    	Map<String, FieldInfoMap.FieldInfo>  healthcondition = new HashMap<>();
        healthcondition.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1, 1, false, null));
        healthcondition.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 1, 1,0, 1, false, null));
        healthcondition.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1,1, 1, false, null));
        healthcondition.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1,1, 1, false, null));
        healthcondition.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 1, 1,0, 1, false, null));
        // This entry and "abatement" are the only ones in this profile that pass true for the
        // boolean argument.
        healthcondition.put("onset", new FieldInfoMap.FieldInfo("onset", new String[]{"dateTime"}, 0, 1,0, 1, true, null));
        healthcondition.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1,0, 1, true, null));
        healthcondition.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 1, 1,0, 1, false, null));
        healthcondition.put("cause", new FieldInfoMap.FieldInfo("cause", new String[]{"CodeableConcept"}, 0, 1,0, 1, false, "http://curafhir.dk/x/cause"));
        // The "unfinished" and "diagnoses" groups are keyed the same way as the nested group
        // session entries: a parent entry with an empty type array plus one dotted entry per
        // child.
        healthcondition.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthcondition.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // The same three "unfinished" keys and URLs appear in the health condition group and
        // health goal maps. Each profile builds its own FieldInfo objects, so changing one
        // profile's entries leaves the others untouched.
        healthcondition.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        healthcondition.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[]{"CodeableConcept"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        healthcondition.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        healthcondition.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[]{"code"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        healthcondition.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        healthcondition.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[]{"dateTime"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // Unlike its children, the "diagnoses" URL uses the CuraDiagnosisReason path segment
        // directly, with no extra level for the group.
        healthcondition.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[]{}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        healthcondition.put("causedByFunctioningCondition", new FieldInfoMap.FieldInfo("causedByFunctioningCondition", new String[]{"code"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition"));
        healthcondition.put("causedByHealthCondition", new FieldInfoMap.FieldInfo("causedByHealthCondition", new String[]{"code"}, 0, -1,0, 1, false, "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition"));
        map.put("http://curafhir.dk/p/CuraHealthCondition", healthcondition);
    }
    /**
     * Builds the field map for the health condition group profile. Its first four keys match those
     * of the health condition map, but the "dateRecorded" entry differs in its third argument: 0
     * here, 1 there.
     */
    private static void initCuraHealthConditionGroup(){
    	Map<String, FieldInfoMap.FieldInfo>  healthconditiongroup = new HashMap<>();
        healthconditiongroup.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"date"}, 0, 1,0, 1, false, null));
        healthconditiongroup.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1,1, 1, false, null));
        healthconditiongroup.put("isRelevant", new FieldInfoMap.FieldInfo("isRelevant", new String[]{"boolean"}, 1, 1,0, 1, false, "http://curafhir.dk/x/isRelevant"));
        healthconditiongroup.put("statusReasonText", new FieldInfoMap.FieldInfo("statusReasonText", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText"));
        // Health goal stores followupDate and responsibleFollowupOrganization as flat keys. Here
        // they sit under the "followUp" parent, so lookups must use the dotted names.
        healthconditiongroup.put("followUp.responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        healthconditiongroup.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate", new String[]{"date"}, 1, 1,0, 1, false, "http://curafhir.dk/x/followUp/followupDate"));
        healthconditiongroup.put("followUp", new FieldInfoMap.FieldInfo("followUp", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/followUp"));
        healthconditiongroup.put("citizenWish", new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/citizenWish"));
        healthconditiongroup.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthconditiongroup.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        healthconditiongroup.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        healthconditiongroup.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthConditionGroup/isActive"));
        map.put("http://curafhir.dk/p/CuraHealthConditionGroup", healthconditiongroup);
    }
    /**
     * Builds the field map for the health goal profile. Its "subject" key plays the role that
     * "patient" has in the two health condition maps and references the same CuraCitizen profile.
     */
    private static void initCuraHealthGoal(){
    	Map<String, FieldInfoMap.FieldInfo>  healthgoal = new HashMap<>();
    	healthgoal.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,0, 1, false, null));
        healthgoal.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1,0, 1, true, null));
        healthgoal.put("target", new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1,0, 1, true, null));
        healthgoal.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1,1, 1, false, null));
        healthgoal.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1,1, 1, false, null));
        // The reference type names the health condition profile URL, the same string used as that
        // profile's key in the shared map.
        healthgoal.put("addresses", new FieldInfoMap.FieldInfo("addresses", new String[]{"Reference(http://curafhir.dk/p/CuraHealthCondition)"}, 1, 1,0, -1, false, null));
        healthgoal.put("citizenWish", new FieldInfoMap.FieldInfo("citizenWish", new String[]{"string"}, 0, 1,0, 1, false, "http://curafhir.dk/x/citizenWish"));
        healthgoal.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1,0, 1, false, "http://curafhir.dk/x/followupDate"));
        healthgoal.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1,0, 1, false, "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization"));
        healthgoal.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        healthgoal.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1,0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        healthgoal.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1,0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/CuraHealthGoal", healthgoal);
    }

    /**
     * Builds the field table for the housing unit location profile. Nested fields use dotted paths
     * such as "owner.ownerType", and their parent gets its own entry.
     */
    private static void initCuraHousingUnitLocation() {
        // <editor-fold desc="curaHousingUnitLocation">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // In every entry the map key and the first constructor argument are the same string. Keep
        // them equal when adding or renaming a field, because lookups go by the key.
        maptemp.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        maptemp.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, null));
        maptemp.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
        maptemp.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, null));
        maptemp.put("partOf", new FieldInfoMap.FieldInfo("partOf", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, 1, 0, 1, false, null));

        maptemp.put("rightToAssignment", new FieldInfoMap.FieldInfo("rightToAssignment", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment"));
        maptemp.put("administrator", new FieldInfoMap.FieldInfo("administrator", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/administrator"));
        maptemp.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/quarter"));
      
        // The "owner.*" children each carry a URL nested under the parent's URL. For example,
        // ".../owner/ownerType" sits under ".../owner".
        maptemp.put("owner.ownerType", new FieldInfoMap.FieldInfo("owner.ownerType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType"));
        maptemp.put("owner.ownerCode", new FieldInfoMap.FieldInfo("owner.ownerCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode"));
        maptemp.put("owner.ownerString", new FieldInfoMap.FieldInfo("owner.ownerString", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString"));
        // The parent "owner" has an empty type array, while each of its children names a type. The
        // same pattern holds for "link", "contactToUnit", "endDate" and "residenceRate".
        maptemp.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner"));

        maptemp.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/attachment"));
    
        maptemp.put("link.url", new FieldInfoMap.FieldInfo("link.url", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/url"));
        maptemp.put("link.description", new FieldInfoMap.FieldInfo("link.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/description"));
        maptemp.put("link.date", new FieldInfoMap.FieldInfo("link.date", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/link/date"));
        maptemp.put("link", new FieldInfoMap.FieldInfo("link", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/link"));

        maptemp.put("petsAllowed", new FieldInfoMap.FieldInfo("petsAllowed", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed"));
        maptemp.put("IMAccountPlanNumber", new FieldInfoMap.FieldInfo("IMAccountPlanNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber"));
        maptemp.put("municipality", new FieldInfoMap.FieldInfo("municipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/municipality"));
        
        maptemp.put("contactToUnit.name", new FieldInfoMap.FieldInfo("contactToUnit.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"));
        maptemp.put("contactToUnit.description", new FieldInfoMap.FieldInfo("contactToUnit.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"));
        maptemp.put("contactToUnit.email", new FieldInfoMap.FieldInfo("contactToUnit.email", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"));
        maptemp.put("contactToUnit.phoneNumber", new FieldInfoMap.FieldInfo("contactToUnit.phoneNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"));
        maptemp.put("contactToUnit", new FieldInfoMap.FieldInfo("contactToUnit", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"));
        
        maptemp.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality"));
        maptemp.put("legalBasis", new FieldInfoMap.FieldInfo("legalBasis", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis"));
        maptemp.put("pNumber", new FieldInfoMap.FieldInfo("pNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber"));

        // Both children of "endDate" pass 1 as their third argument, while the parent passes 0.
        // The same split appears for "residenceRate.startDate" further down.
        maptemp.put("endDate.date", new FieldInfoMap.FieldInfo("endDate.date", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"));
        maptemp.put("endDate.endReason", new FieldInfoMap.FieldInfo("endDate.endReason", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"));
        maptemp.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"));

        maptemp.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/startDate"));
        
        maptemp.put("residenceRate.dailyRate", new FieldInfoMap.FieldInfo("residenceRate.dailyRate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"));
        maptemp.put("residenceRate.monthlyRate", new FieldInfoMap.FieldInfo("residenceRate.monthlyRate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"));
        maptemp.put("residenceRate.startDate", new FieldInfoMap.FieldInfo("residenceRate.startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"));
        maptemp.put("residenceRate.endDate", new FieldInfoMap.FieldInfo("residenceRate.endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"));
        maptemp.put("residenceRate", new FieldInfoMap.FieldInfo("residenceRate", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate"));
        
        // "daycareRate" has an empty type array and no dotted children in this table.
        maptemp.put("daycareRate", new FieldInfoMap.FieldInfo("daycareRate", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate"));

        maptemp.put("supplierOrganization", new FieldInfoMap.FieldInfo("supplierOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization"));
        maptemp.put("profiledNursingHome", new FieldInfoMap.FieldInfo("profiledNursingHome", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome"));

        // This registers the finished table under the profile URL. The same URL string also
        // appears in the "partOf" type above, inside "Reference(...)".
        map.put("http://curafhir.dk/p/CuraHousingUnitLocation", maptemp);
        // </editor-fold>
    }

    /**
     * Builds the field table for the hospital encounter profile. "period" is listed with its
     * children "period.start" and "period.end", and unlike the other parents it names the type
     * "Period".
     */
    private static void initCuraHospitalEncounter() {
        // <editor-fold desc="curaHospitalEncounter">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // "status" is the only entry here that passes 1 as the fifth argument. Every other entry
        // in this table passes 0.
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        maptemp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        maptemp.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        maptemp.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        maptemp.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));

        maptemp.put("isSystemCreatedEncounter", new FieldInfoMap.FieldInfo("isSystemCreatedEncounter", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter"));
        maptemp.put("episodeOfCareIdentifier", new FieldInfoMap.FieldInfo("episodeOfCareIdentifier", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier"));
        maptemp.put("admissionCreatedDate", new FieldInfoMap.FieldInfo("admissionCreatedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate"));
        maptemp.put("patientStatusModifier", new FieldInfoMap.FieldInfo("patientStatusModifier", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier"));
        maptemp.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/organization"));
        maptemp.put("treatmentEndDate", new FieldInfoMap.FieldInfo("treatmentEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate"));
        maptemp.put("expectedDischargeDate", new FieldInfoMap.FieldInfo("expectedDischargeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate"));

        maptemp.put("expectedTreatmentEndDate", new FieldInfoMap.FieldInfo("expectedTreatmentEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate"));
        maptemp.put("treatmentResumedDate", new FieldInfoMap.FieldInfo("treatmentResumedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate"));
        maptemp.put("manualAdmissionReport", new FieldInfoMap.FieldInfo("manualAdmissionReport", new String[]{"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport"));
        maptemp.put("manualAdmissionDescription", new FieldInfoMap.FieldInfo("manualAdmissionDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription"));

        map.put("http://curafhir.dk/p/CuraHospitalEncounter", maptemp);
        // </editor-fold>
    }

    /**
     * Builds the field table for the housing stay profile. It has no dotted paths, so every entry
     * is a top-level field.
     */
    private static void initCuraHousingStay() {
        // <editor-fold desc="curaHousingStay">
        Map<String, FieldInfoMap.FieldInfo> maptemp = new HashMap<>();

        // "code" passes 1 as the fifth argument, the only entry in this table to do so.
        maptemp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        maptemp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        maptemp.put("residence", new FieldInfoMap.FieldInfo("residence", new String[]{"Reference(http://curafhir.dk/p/CuraResidenceLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/residence"));

        maptemp.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/case"));
        maptemp.put("daycareCenter", new FieldInfoMap.FieldInfo("daycareCenter", new String[]{"Reference(http://curafhir.dk/p/CuraDaycareCenterLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/daycareCenter"));
        maptemp.put("respiteCareUnit", new FieldInfoMap.FieldInfo("respiteCareUnit", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit"));

        maptemp.put("acceptDate", new FieldInfoMap.FieldInfo("acceptDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/acceptDate"));
        maptemp.put("withdrawnDate", new FieldInfoMap.FieldInfo("withdrawnDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/withdrawnDate"));
        maptemp.put("declinedDate", new FieldInfoMap.FieldInfo("declinedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedDate"));
        maptemp.put("declinedReasonText", new FieldInfoMap.FieldInfo("declinedReasonText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedReasonText"));

        maptemp.put("declinedReason", new FieldInfoMap.FieldInfo("declinedReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/declinedReason"));
        maptemp.put("deadlineForAccept", new FieldInfoMap.FieldInfo("deadlineForAccept", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept"));
        maptemp.put("endReason", new FieldInfoMap.FieldInfo("endReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/endReason"));

        maptemp.put("rentDate", new FieldInfoMap.FieldInfo("rentDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/rentDate"));
        maptemp.put("occupancyExpectedStartDate", new FieldInfoMap.FieldInfo("occupancyExpectedStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate"));
        maptemp.put("occupancyExpectedEndDate", new FieldInfoMap.FieldInfo("occupancyExpectedEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate"));

        maptemp.put("occupancyActualStartDate", new FieldInfoMap.FieldInfo("occupancyActualStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate"));
        maptemp.put("occupancyActualEndDate", new FieldInfoMap.FieldInfo("occupancyActualEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate"));
        maptemp.put("blockStartDate", new FieldInfoMap.FieldInfo("blockStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/blockStartDate"));

        maptemp.put("blockEndDate", new FieldInfoMap.FieldInfo("blockEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/blockEndDate"));
        maptemp.put("offeredDate", new FieldInfoMap.FieldInfo("offeredDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/offeredDate"));
        maptemp.put("reservedDate", new FieldInfoMap.FieldInfo("reservedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/reservedDate"));

        maptemp.put("plannedShowDate", new FieldInfoMap.FieldInfo("plannedShowDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/plannedShowDate"));
        maptemp.put("actualShowDate", new FieldInfoMap.FieldInfo("actualShowDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/actualShowDate"));
        maptemp.put("additionalInformation", new FieldInfoMap.FieldInfo("additionalInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/additionalInformation"));

        maptemp.put("allocationPercentage", new FieldInfoMap.FieldInfo("allocationPercentage", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/allocationPercentage"));
        maptemp.put("typeOfPlace", new FieldInfoMap.FieldInfo("typeOfPlace", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/typeOfPlace"));
        // Unlike "status" in the other two tables, this one passes a URL as the last argument
        // rather than null.
        maptemp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/status"));

        maptemp.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/priority"));
        maptemp.put("isPermanentStay", new FieldInfoMap.FieldInfo("isPermanentStay", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/isPermanentStay"));

        maptemp.put("request", new FieldInfoMap.FieldInfo("request", new String[]{"Reference(http://curafhir.dk/p/CuraRequestTask)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/request"));
        maptemp.put("caseCode", new FieldInfoMap.FieldInfo("caseCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingStay/caseCode"));

        // This registers the table under the housing stay profile URL. It replaces any table
        // already stored under that key.
        map.put("http://curafhir.dk/p/CuraHousingStay", maptemp);
        // </editor-fold>
    }

    /**
     * Builds the field table for the initiative goal profile and stores it under that profile's
     * URL. A second call replaces the entry with a fresh map rather than merging into it.
     */
    private static void initCuraInitiativeGoal() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // In every entry the map key repeats the first constructor argument. Keep the two
        // identical when renaming a field, or a lookup by key returns a description carrying a
        // different name.
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        // Entries with a non-null last argument carry a URL under the /x/ path. Those with null
        // (subject, description, status) have none, which is the split between members with a URL
        // here and those without.
        mapObject.put("initiativePurpose", new FieldInfoMap.FieldInfo("initiativePurpose", new String[]{"Reference(http://curafhir.dk/p/CuraInitiativePurpose)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose"));
        mapObject.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/comment"));
        mapObject.put("objective", new FieldInfoMap.FieldInfo("objective", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/objective"));
        mapObject.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/startDate"));
        mapObject.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endDate"));
        mapObject.put("endReason", new FieldInfoMap.FieldInfo("endReason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endReason"));
        // One of only two entries in this profile whose fourth argument is -1 rather than 1,
        // together with otherEvaluationThemes. Code reading these counts has to treat -1 as a
        // distinct value, not as a number to compare against.
        mapObject.put("grantedProcedure", new FieldInfoMap.FieldInfo("grantedProcedure", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure"));
        mapObject.put("citizenDescriptionOfGoal", new FieldInfoMap.FieldInfo("citizenDescriptionOfGoal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal"));
        mapObject.put("primaryEvaluationTheme", new FieldInfoMap.FieldInfo("primaryEvaluationTheme", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme"));
        mapObject.put("otherEvaluationThemes", new FieldInfoMap.FieldInfo("otherEvaluationThemes", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes"));
        mapObject.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/followupDate"));
        mapObject.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization"));
        mapObject.put("expectedScore", new FieldInfoMap.FieldInfo("expectedScore", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore"));
        mapObject.put("shieldingType", new FieldInfoMap.FieldInfo("shieldingType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType"));
        // The map key must match the profile URL exactly as callers pass it. A trailing slash or
        // different case produces a separate, unfilled entry.
        map.put("http://curafhir.dk/p/CuraInitiativeGoal", mapObject);
    }

    /**
     * Same shape as the goal table but smaller. The shared members (subject, description, status,
     * comment, startDate, endDate, shieldingType) repeat the goal's counts while pointing at URLs
     * under this profile's own path.
     */
    private static void initCuraInitiativePurpose() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/comment"));
        mapObject.put("citizensMotivation", new FieldInfoMap.FieldInfo("citizensMotivation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation"));
        mapObject.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/startDate"));
        mapObject.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/endDate"));
        mapObject.put("shieldingType", new FieldInfoMap.FieldInfo("shieldingType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType"));
        map.put("http://curafhir.dk/p/CuraInitiativePurpose", mapObject);
    }

    /**
     * Sub-goal table that mixes plain members with dotted paths for the parts of
     * decisionTimestamp.
     */
    private static void initCuraInitiativeSubGoal() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // start and target are the only entries in this file whose boolean argument is true. A
        // change to how that flag is read affects just these two fields.
        mapObject.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"date"}, 0, 1, 0, 1, true, null));
        mapObject.put("target", new FieldInfoMap.FieldInfo("target", new String[]{"date"}, 0, 1, 0, 1, true, null));
        mapObject.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("goal", new FieldInfoMap.FieldInfo("goal", new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/goal"));
        mapObject.put("provider", new FieldInfoMap.FieldInfo("provider", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/provider"));
        mapObject.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate"));
        // Dotted keys name a member nested under decisionTimestamp. Their URLs sit under the
        // CuraTimestamp path, not under this profile's path, so the same URLs may be reused by
        // other profiles with timestamps.
        mapObject.put("decisionTimestamp.instant", new FieldInfoMap.FieldInfo("decisionTimestamp.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"));
        mapObject.put("decisionTimestamp.practitioner", new FieldInfoMap.FieldInfo("decisionTimestamp.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"));
        // The only entry listing several allowed types. Consumers must read the whole array rather
        // than just its first element.
        mapObject.put("decisionTimestamp.user", new FieldInfoMap.FieldInfo("decisionTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"));
        mapObject.put("decisionTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("decisionTimestamp.practitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"));
        mapObject.put("decisionTimestamp.organization", new FieldInfoMap.FieldInfo("decisionTimestamp.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"));
        // The parent entry has an empty type array, unlike its children. Code that takes element 0
        // of the type array fails here with an index error. Because HashMap keeps no insertion
        // order, placing the parent after its children has no effect on lookup or iteration.
        mapObject.put("decisionTimestamp", new FieldInfoMap.FieldInfo("decisionTimestamp", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"));
        mapObject.put("conclusion", new FieldInfoMap.FieldInfo("conclusion", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion"));
        map.put("http://curafhir.dk/p/CuraInitiativeSubGoal", mapObject);
    }

    /**
     * Medication table whose nested groups (formValidity, strengthValidity, codeVersion) each have
     * a parent entry with no types and three children: date, yearAndWeek and source.
     */
    private static void initCuraIntAdmMedication() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        mapObject.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // The date child is typed string, not date, in all three groups. Changing one group's type
        // alone would make them disagree.
        mapObject.put("product.formValidity.date", new FieldInfoMap.FieldInfo("product.formValidity.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"));
        mapObject.put("product.formValidity.yearAndWeek", new FieldInfoMap.FieldInfo("product.formValidity.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"));
        mapObject.put("product.formValidity.source", new FieldInfoMap.FieldInfo("product.formValidity.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"));
        mapObject.put("product.formValidity", new FieldInfoMap.FieldInfo("product.formValidity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"));
        mapObject.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        mapObject.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/strengthText"));
        mapObject.put("product.strengthValidity.date", new FieldInfoMap.FieldInfo("product.strengthValidity.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"));
        mapObject.put("product.strengthValidity.yearAndWeek", new FieldInfoMap.FieldInfo("product.strengthValidity.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"));
        mapObject.put("product.strengthValidity.source", new FieldInfoMap.FieldInfo("product.strengthValidity.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"));
        mapObject.put("product.strengthValidity", new FieldInfoMap.FieldInfo("product.strengthValidity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"));
        // product has the type Product and a null URL, while its children have their own entries.
        // Dropping this key leaves the dotted children without a parent entry.
        mapObject.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 0, 1, 0, 1, false, null));
        mapObject.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        mapObject.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        mapObject.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        mapObject.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        map.put("http://curafhir.dk/p/CuraIntAdmMedication", mapObject);
    }

    /**
     * Catalogue variant of the medication table. It shares several paths with the table above but
     * not all values.
     */
    private static void initCuraIntCatalogueMedication() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // code has 0 as its third argument here, where the administration table uses 1 for the
        // same path.
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        mapObject.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // strengthText points at a URL directly under /x/, whereas the administration table uses a
        // URL under /x/Product/. A lookup by URL therefore gives different results for the same
        // path in the two profiles.
        mapObject.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        mapObject.put("product.substance", new FieldInfoMap.FieldInfo("product.substance", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"));
        mapObject.put("product.substitutionGroup", new FieldInfoMap.FieldInfo("product.substitutionGroup", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/substitutionGroup"));
        mapObject.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        mapObject.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 0, 1, 0, 1, false, null));
        mapObject.put("atc", new FieldInfoMap.FieldInfo("atc", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/atc"));
        mapObject.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        mapObject.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        mapObject.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        // codeVersion has 1 as its third argument here and 0 in the administration table, even
        // though both point at the same URL.
        mapObject.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        map.put("http://curafhir.dk/p/CuraIntCatalogueMedication", mapObject);
    }

    /**
     * Contact information table. All members are flat, with no dotted paths.
     */
    private static void initCuraIntContactInformation() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        // One of the few entries with 1 as its fifth argument, alongside type, description and
        // status elsewhere.
        mapObject.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        mapObject.put("cpr", new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/cpr"));
        mapObject.put("mobilePhone", new FieldInfoMap.FieldInfo("mobilePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone"));
        mapObject.put("homePhone", new FieldInfoMap.FieldInfo("homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/homePhone"));
        mapObject.put("workPhone", new FieldInfoMap.FieldInfo("workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/workPhone"));
        mapObject.put("dataEntererName", new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName"));
        mapObject.put("dataEntererType", new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType"));
        mapObject.put("dataEntererOrganizationName", new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName"));
        mapObject.put("dataEntererTime", new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime"));
        map.put("http://curafhir.dk/p/CuraIntContactInformation", mapObject);
    }

    /**
     * Bundle table. Entries here with null URLs are plain bundle members.
     */
    private static void initCuraIntEffectuationBundle() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 1, 1, false, null));
        mapObject.put("total", new FieldInfoMap.FieldInfo("total", new String[]{"unsignedInt"}, 0, 1, 0, 1, false, null));
        mapObject.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource", new String[]{"Resource"}, 0, 1, 0, 1, false, null));
        // The only entry in this file with -1 in both the fourth and the sixth argument. Its child
        // entry.resource keeps 1 in both, so the values at the list level and the item level
        // differ.
        mapObject.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        // paginationToken is the one bundle member with a URL.
        mapObject.put("paginationToken", new FieldInfoMap.FieldInfo("paginationToken", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken"));
        map.put("http://curafhir.dk/p/CuraIntEffectuationBundle", mapObject);
    }

    /**
     * Aid table. Unlike the other profiles with a status field, status here has 0 as its third
     * argument.
     */
    private static void initCuraIntKmdNexusAid() {
        Map<String, FieldInfoMap.FieldInfo> mapObject = new HashMap<>();
        mapObject.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        mapObject.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        mapObject.put("hmiNumber", new FieldInfoMap.FieldInfo("hmiNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber"));
        mapObject.put("orderedDate", new FieldInfoMap.FieldInfo("orderedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate"));
        mapObject.put("deliveredDate", new FieldInfoMap.FieldInfo("deliveredDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate"));
        map.put("http://curafhir.dk/p/CuraIntKmdNexusAid", mapObject);
    }

    /**
     * Builds the table for the CuraIntMedication profile. Each key repeats the path given as the
     * FieldInfo's first argument, so a rename must change both strings.
     */
    private static void initCuraIntMedication() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // Entries whose last argument is null carry no extension URL of their own.
        m.put("code", new FieldInfoMap.FieldInfo("code",
                new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        m.put("product.form", new FieldInfoMap.FieldInfo("product.form",
                new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        m.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        m.put("product.substance", new FieldInfoMap.FieldInfo("product.substance",
                new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"));
        m.put("product.strengthQuantity", new FieldInfoMap.FieldInfo("product.strengthQuantity",
                new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"));
        // The date, yearAndWeek and source children share their parent's URL followed by "/" and
        // their own name, so renaming a group means renaming every child URL too.
        m.put("product.strengthVersion.date", new FieldInfoMap.FieldInfo("product.strengthVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"));
        m.put("product.strengthVersion.yearAndWeek", new FieldInfoMap.FieldInfo("product.strengthVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"));
        m.put("product.strengthVersion.source", new FieldInfoMap.FieldInfo("product.strengthVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"));
        // Group entries like this one have an empty type array and only the extension URL, while
        // their typed children are listed separately above.
        m.put("product.strengthVersion", new FieldInfoMap.FieldInfo("product.strengthVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"));
        m.put("product.formVersion.date", new FieldInfoMap.FieldInfo("product.formVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"));
        m.put("product.formVersion.yearAndWeek", new FieldInfoMap.FieldInfo("product.formVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"));
        m.put("product.formVersion.source", new FieldInfoMap.FieldInfo("product.formVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"));
        m.put("product.formVersion", new FieldInfoMap.FieldInfo("product.formVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"));
        // HashMap ignores insertion order, so listing a parent after its children has no effect on
        // lookups.
        m.put("product", new FieldInfoMap.FieldInfo("product",
                new String[]{"Product"}, 0, 1, 0, 1, false, null));
        m.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        m.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        m.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        m.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        // Lookups must use this URL exactly, including the "/p/" segment. The bundle profile below
        // is registered under "/sd/" instead.
        map.put("http://curafhir.dk/p/CuraIntMedication", m);
    }

    /**
     * Builds the table for the CuraIntMedicationAdministration profile. Only the packageVersion
     * group here carries extension URLs, and the other fields pass null.
     */
    private static void initCuraIntMedicationAdministration() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("identifier", new FieldInfoMap.FieldInfo("identifier",
                new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        m.put("status", new FieldInfoMap.FieldInfo("status",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        // The profile inside Reference(...) is part of the type string, so it must match the
        // referenced profile's URL text.
        m.put("patient", new FieldInfoMap.FieldInfo("patient",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        m.put("practitioner", new FieldInfoMap.FieldInfo("practitioner",
                new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        // effectiveTime and medication are the only entries in this file created with true as the
        // seventh argument.
        m.put("effectiveTime", new FieldInfoMap.FieldInfo("effectiveTime",
                new String[]{"dateTime"}, 1, 1, 1, 1, true, null));
        // This Reference names CuraIntAdmMedication, which differs from the CuraIntMedication key
        // used by initCuraIntMedication.
        m.put("medication", new FieldInfoMap.FieldInfo("medication",
                new String[]{"Reference(http://curafhir.dk/p/CuraIntAdmMedication)"}, 1, 1, 1, 1, true, null));
        m.put("dosage.method", new FieldInfoMap.FieldInfo("dosage.method",
                new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
        m.put("dosage.quantity", new FieldInfoMap.FieldInfo("dosage.quantity",
                new String[]{"SimpleQuantity"}, 1, 1, 0, 1, false, null));
        m.put("dosage.packageVersion.date", new FieldInfoMap.FieldInfo("dosage.packageVersion.date",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/date"));
        m.put("dosage.packageVersion.yearAndWeek", new FieldInfoMap.FieldInfo("dosage.packageVersion.yearAndWeek",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek"));
        m.put("dosage.packageVersion.source", new FieldInfoMap.FieldInfo("dosage.packageVersion.source",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"));
        // Same group layout as the Medication profile: the children's URLs extend this one with
        // "/date", "/yearAndWeek" and "/source".
        m.put("dosage.packageVersion", new FieldInfoMap.FieldInfo("dosage.packageVersion",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity"));
        m.put("dosage", new FieldInfoMap.FieldInfo("dosage",
                new String[]{"Dosage"}, 1, 1, 0, 1, false, null));
        // A second call replaces the earlier administration table under this key and does not
        // merge with it.
        map.put("http://curafhir.dk/p/CuraIntMedicationAdministration", m);
    }

    /**
     * Builds the bundle table, which holds two kinds of entries. Some keys, like "type", "link",
     * "entry" and "signature", have no extension URL. Other keys map to extension URLs under
     * curafhir.dk/x.
     */
    private static void initCuraIntMedicationBundle() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

        m.put("type", new FieldInfoMap.FieldInfo("type",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("total", new FieldInfoMap.FieldInfo("total",
                new String[]{"unsignedInt"}, 0, 1, 0, 1, false, null));
        m.put("link.relation", new FieldInfoMap.FieldInfo("link.relation",
                new String[]{"string"}, 1, 1, 1, 1, false, null));
        m.put("link.url", new FieldInfoMap.FieldInfo("link.url",
                new String[]{"uri"}, 1, 1, 1, 1, false, null));
        // "link" and "entry.link" have -1 in both of their count positions, unlike most entries
        // here.
        m.put("link", new FieldInfoMap.FieldInfo("link",
                new String[]{"Link"}, 0, -1, 0, -1, false, null));
        m.put("entry.link", new FieldInfoMap.FieldInfo("entry.link",
                new String[]{"Link"}, 0, -1, 0, -1, false, null));
        m.put("entry.fullUrl", new FieldInfoMap.FieldInfo("entry.fullUrl",
                new String[]{"uri"}, 0, 1, 0, 1, false, null));
        m.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource",
                new String[]{"Resource"}, 0, 1, 0, 1, false, null));
        m.put("entry.search.mode", new FieldInfoMap.FieldInfo("entry.search.mode",
                new String[]{"code"}, 0, 1, 0, 1, false, null));
        m.put("entry.search.score", new FieldInfoMap.FieldInfo("entry.search.score",
                new String[]{"decimal"}, 0, 1, 0, 1, false, null));
        m.put("entry.search", new FieldInfoMap.FieldInfo("entry.search",
                new String[]{"EntrySearch"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.method", new FieldInfoMap.FieldInfo("entry.request.method",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("entry.request.url", new FieldInfoMap.FieldInfo("entry.request.url",
                new String[]{"uri"}, 1, 1, 1, 1, false, null));
        m.put("entry.request.ifNoneMatch", new FieldInfoMap.FieldInfo("entry.request.ifNoneMatch",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifModifiedSince", new FieldInfoMap.FieldInfo("entry.request.ifModifiedSince",
                new String[]{"instant"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifMatch", new FieldInfoMap.FieldInfo("entry.request.ifMatch",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request.ifNoneExist", new FieldInfoMap.FieldInfo("entry.request.ifNoneExist",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.request", new FieldInfoMap.FieldInfo("entry.request",
                new String[]{"EntryRequest"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.status", new FieldInfoMap.FieldInfo("entry.response.status",
                new String[]{"string"}, 1, 1, 1, 1, false, null));
        m.put("entry.response.location", new FieldInfoMap.FieldInfo("entry.response.location",
                new String[]{"uri"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.etag", new FieldInfoMap.FieldInfo("entry.response.etag",
                new String[]{"string"}, 0, 1, 0, 1, false, null));
        m.put("entry.response.lastModified", new FieldInfoMap.FieldInfo("entry.response.lastModified",
                new String[]{"instant"}, 0, 1, 0, 1, false, null));
        m.put("entry.response", new FieldInfoMap.FieldInfo("entry.response",
                new String[]{"EntryResponse"}, 0, 1, 0, 1, false, null));
        // Children such as "entry.request.method" are stored as separate flat keys. Nothing here
        // links them to this entry except the shared "entry." prefix.
        m.put("entry", new FieldInfoMap.FieldInfo("entry",
                new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        m.put("signature", new FieldInfoMap.FieldInfo("signature",
                new String[]{"Signature"}, 0, 1, 0, 1, false, null));
        m.put("looseCount", new FieldInfoMap.FieldInfo("looseCount",
                new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount"));
        m.put("privateOrders", new FieldInfoMap.FieldInfo("privateOrders",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders"));
        m.put("latestDosageDispensingEffectuation.display", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/display"));
        m.put("latestDosageDispensingEffectuation.complete", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/complete"));
        m.put("latestDosageDispensingEffectuation.dateStamp", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/dateStamp"));
        // The display, complete and dateStamp children above extend this URL in the same way the
        // review groups below extend theirs.
        m.put("latestDosageDispensingEffectuation", new FieldInfoMap.FieldInfo("latestDosageDispensingEffectuation",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"));
        m.put("version", new FieldInfoMap.FieldInfo("version",
                new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/version"));
        m.put("date", new FieldInfoMap.FieldInfo("date",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/date"));
        m.put("valid", new FieldInfoMap.FieldInfo("valid",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/valid"));
        m.put("notReviewed.display", new FieldInfoMap.FieldInfo("notReviewed.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/display"));
        m.put("notReviewed.complete", new FieldInfoMap.FieldInfo("notReviewed.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/complete"));
        m.put("notReviewed.dateStamp", new FieldInfoMap.FieldInfo("notReviewed.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/dateStamp"));
        // notReviewed and reviewed use different extension bases (CuraFmkReview and
        // CuraFmkReview2), so swapping the suffix would move a field to the other group.
        m.put("notReviewed", new FieldInfoMap.FieldInfo("notReviewed",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview"));
        m.put("reviewed.display", new FieldInfoMap.FieldInfo("reviewed.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/display"));
        m.put("reviewed.complete", new FieldInfoMap.FieldInfo("reviewed.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/complete"));
        m.put("reviewed.dateStamp", new FieldInfoMap.FieldInfo("reviewed.dateStamp",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/dateStamp"));
        m.put("reviewed", new FieldInfoMap.FieldInfo("reviewed",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2"));
        m.put("managingOrganization.organizationId", new FieldInfoMap.FieldInfo("managingOrganization.organizationId",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/organizationId"));
        m.put("managingOrganization.display", new FieldInfoMap.FieldInfo("managingOrganization.display",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/display"));
        m.put("managingOrganization.complete", new FieldInfoMap.FieldInfo("managingOrganization.complete",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/complete"));
        m.put("managingOrganization.porIdentifier", new FieldInfoMap.FieldInfo("managingOrganization.porIdentifier",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier"));
        m.put("managingOrganization.type", new FieldInfoMap.FieldInfo("managingOrganization.type",
                new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/type"));
        m.put("managingOrganization.origin", new FieldInfoMap.FieldInfo("managingOrganization.origin",
                new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/origin"));
        // The second argument here is -1, while the children above all use 1.
        m.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization",
                new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization"));
        m.put("subject", new FieldInfoMap.FieldInfo("subject",
                new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/subject"));
        m.put("isRegisteredToMunicipality", new FieldInfoMap.FieldInfo("isRegisteredToMunicipality",
                new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality"));
        // Unlike the other flag entries in this bundle, this one has 1 as its third argument.
        m.put("isHasOpenDosageDispensingPrescriptions", new FieldInfoMap.FieldInfo("isHasOpenDosageDispensingPrescriptions",
                new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isHasOpenDosageDispensingPrescriptions"));
        m.put("payload", new FieldInfoMap.FieldInfo("payload",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payload"));
        m.put("payloadEntry.resourceJson", new FieldInfoMap.FieldInfo("payloadEntry.resourceJson",
                new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson"));
        m.put("payloadEntry.resourceClass", new FieldInfoMap.FieldInfo("payloadEntry.resourceClass",
                new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass"));
        // resourceJson and resourceClass above both have 1 as their third argument, while this
        // group entry has 0 and -1.
        m.put("payloadEntry", new FieldInfoMap.FieldInfo("payloadEntry",
                new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"));
        // The start and end children of doseDispensingPeriod have null URLs, so they rely on the
        // Period-typed parent entry, which does have an extension URL.
        m.put("doseDispensingOnHold.doseDispensingPeriod.start", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod.start",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("doseDispensingOnHold.doseDispensingPeriod.end", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod.end",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("doseDispensingOnHold.doseDispensingPeriod", new FieldInfoMap.FieldInfo("doseDispensingOnHold.doseDispensingPeriod",
                new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod"));
        m.put("doseDispensingOnHold.isDoseDispensingOnHold", new FieldInfoMap.FieldInfo("doseDispensingOnHold.isDoseDispensingOnHold",
                new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold"));
        m.put("doseDispensingOnHold.createdTime", new FieldInfoMap.FieldInfo("doseDispensingOnHold.createdTime",
                new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdTime"));
        m.put("doseDispensingOnHold.createdBy", new FieldInfoMap.FieldInfo("doseDispensingOnHold.createdBy",
                new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdBy"));
        m.put("doseDispensingOnHold", new FieldInfoMap.FieldInfo("doseDispensingOnHold",
                new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold"));

        map.put("http://curafhir.dk/p/CuraIntMedicationBundle", m);
    }

    /**
     * Builds the smallest table, with two fields and no extension URLs.
     */
    private static void initCuraIntMedicationDoseDispenseCard() {
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

        m.put("contentType", new FieldInfoMap.FieldInfo("contentType",
                new String[]{"code"}, 1, 1, 1, 1, false, null));
        m.put("content", new FieldInfoMap.FieldInfo("content",
                new String[]{"base64Binary"}, 1, 1, 1, 1, false, null));
        // A second call replaces the dose dispense card table stored under this key.
        map.put("http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard", m);
    }

    /**
     * Builds the effectuation profile map. Plain fields come first with a null extension URL, then
     * extension fields, each with its own URL.
     */
    private static void initCuraIntMedicationEffectuation() {
        // This local map shadows the static field of the same name, so the final put must qualify
        // the field with the class name. Otherwise the map would be stored into itself.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        //Normal fields
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
        // Reference types embed the target profile URL inside "Reference(...)", as in the order
        // map. These strings must match the profile keys used elsewhere.
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("authorizingPrescription", new FieldInfoMap.FieldInfo("authorizingPrescription", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedicationOrder)"}, 0, 1, 0, -1, false, null));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("quantity", new FieldInfoMap.FieldInfo("quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
        // This entry and "medication" in the order map are the only fields in these maps created
        // with a true boolean argument.
        map.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));
        map.put("whenHandedOver", new FieldInfoMap.FieldInfo("whenHandedOver", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        //Extensions
        map.put("authorizingInlinePrescription", new FieldInfoMap.FieldInfo("authorizingInlinePrescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription"));
        // From here on, the last argument is the extension URL, built as the effectuation
        // namespace plus the key name. Entries above pass null there.
        map.put("substitutionFlag", new FieldInfoMap.FieldInfo("substitutionFlag", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag"));
        map.put("packageQuantity", new FieldInfoMap.FieldInfo("packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity"));
        map.put("packageSize", new FieldInfoMap.FieldInfo("packageSize", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize"));
        map.put("packageSizeText", new FieldInfoMap.FieldInfo("packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText"));
        map.put("packageNumber", new FieldInfoMap.FieldInfo("packageNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber"));
        map.put("createdBy", new FieldInfoMap.FieldInfo("createdBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy"));
        map.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/created"));
        // Two profiles each define "payload" with different extension URLs. The per-profile maps
        // keep the identical keys from colliding.
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload"));
        map.put("deletable", new FieldInfoMap.FieldInfo("deletable", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable"));

        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationEffectuation", map);
    }
    
    /**
     * Builds the order profile: plain fields, dosage, version info, prescription, pause and
     * control date groups. Nested fields use dot-separated keys.
     */
    private static void initCuraIntMedicationOrder() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        
        // Unlike "identifier" in the effectuation map, this entry passes -1 as its sixth argument.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] {"Identifier"}, 1, 1, 0, -1, false, null));
        map.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[] {"code"}, 0, 1, 0, 1, false, null));
        map.put("dateEnded", new FieldInfoMap.FieldInfo("dateEnded", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("reasonEnded", new FieldInfoMap.FieldInfo("reasonEnded", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        map.put("reason", new FieldInfoMap.FieldInfo("reason", new String[] {"CodeableConcept"}, 0, 1, 0, 1, true, null));
        map.put("note", new FieldInfoMap.FieldInfo("note", new String[] {"string"}, 0, 1, 0, 1, false, null));
        map.put("medication", new FieldInfoMap.FieldInfo("medication", new String[] {"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));
        
        //Dosage
        map.put("dosageInstruction.text", new FieldInfoMap.FieldInfo("dosageInstruction.text", new String[] {"string"}, 0, 1, 0, 1, false, null));
        map.put("dosageInstruction.timing", new FieldInfoMap.FieldInfo("dosageInstruction.timing", new String[] {"Timing"}, 0, 1, 0, 1, false, null));
        map.put("dosageInstruction.longText", new FieldInfoMap.FieldInfo("dosageInstruction.longText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longText"));
        map.put("dosageInstruction.intervalLength", new FieldInfoMap.FieldInfo("dosageInstruction.intervalLength", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/intervalLength"));
        map.put("dosageInstruction.dosageTimes.dayNumber", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.dayNumber", new String[] {"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber"));
        map.put("dosageInstruction.dosageTimes.asNeeded", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.asNeeded", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded"));
        map.put("dosageInstruction.dosageTimes.unlimitedDosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.unlimitedDosage", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage"));
        map.put("dosageInstruction.dosageTimes.dosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.dosage", new String[] {"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage"));
        map.put("dosageInstruction.dosageTimes.maxDosage", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.maxDosage", new String[] {"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage"));
        map.put("dosageInstruction.dosageTimes.fixedTime", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.fixedTime", new String[] {"time"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime"));
        map.put("dosageInstruction.dosageTimes.time", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes.time", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/time"));
        // Parent entries such as this one pass an empty type array, while their dotted children
        // like "dosageInstruction.dosageTimes.dosage" carry the concrete types. Keep the parent
        // and child keys in step when renaming a path.
        map.put("dosageInstruction.dosageTimes", new FieldInfoMap.FieldInfo("dosageInstruction.dosageTimes", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes"));
        // The parent key is put after its children. Order has no effect in a HashMap, so entries
        // may be regrouped freely.
        map.put("dosageInstruction", new FieldInfoMap.FieldInfo("dosageInstruction", new String[] {"DosageInstruction"}, 0, -1, 0, -1, false, null));
        
        //Version and withdrawn
        map.put("withdrawn", new FieldInfoMap.FieldInfo("withdrawn", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn"));
        map.put("version", new FieldInfoMap.FieldInfo("version", new String[] {"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/version"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/startDate"));
        map.put("prescribingDoctor", new FieldInfoMap.FieldInfo("prescribingDoctor", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor"));
        map.put("isPrivate", new FieldInfoMap.FieldInfo("isPrivate", new String[] {"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate"));

        //Prescriptions
        map.put("prescription.prescriptionReason", new FieldInfoMap.FieldInfo("prescription.prescriptionReason", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason"));
        map.put("prescription.dateWritten", new FieldInfoMap.FieldInfo("prescription.dateWritten", new String[] {"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten"));
        
        map.put("prescription.medication", new FieldInfoMap.FieldInfo("prescription.medication", new String[] {"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication"));
        
        // This is the only prescription child whose extension URL does not follow the
        // ".../CuraIntMedicationOrder/prescription/<field>" pattern. Anything that derives URLs
        // from paths must not assume that pattern here.
        map.put("prescription.dosage", new FieldInfoMap.FieldInfo("prescription.dosage", new String[] {"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString")); 

        map.put("prescription.isDosageDispensedPrescription", new FieldInfoMap.FieldInfo("prescription.isDosageDispensedPrescription", new String[] {"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription"));
        map.put("prescription.dosageDispensedPrescriptionStart", new FieldInfoMap.FieldInfo("prescription.dosageDispensedPrescriptionStart", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart"));
        map.put("prescription.dosageDispensedPrescriptionEnd", new FieldInfoMap.FieldInfo("prescription.dosageDispensedPrescriptionEnd", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd"));
        map.put("prescription.numberOfRepeats", new FieldInfoMap.FieldInfo("prescription.numberOfRepeats", new String[] {"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats"));

        map.put("prescription.prescriptionStatus", new FieldInfoMap.FieldInfo("prescription.prescriptionStatus", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus"));
        map.put("prescription.createdBy", new FieldInfoMap.FieldInfo("prescription.createdBy", new String[] {"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy"));
        map.put("prescription.created", new FieldInfoMap.FieldInfo("prescription.created", new String[] {"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created"));
        map.put("prescription.payload", new FieldInfoMap.FieldInfo("prescription.payload", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload"));
        map.put("prescription.identifier", new FieldInfoMap.FieldInfo("prescription.identifier", new String[] {"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier"));
        map.put("prescription.dateTerminated", new FieldInfoMap.FieldInfo("prescription.dateTerminated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated"));
        // This child has a null last argument, like the other plain fields, while its parent
        // "prescription.validPeriod" carries the extension URL. Only the parent entry is tied to
        // an extension.
        map.put("prescription.validPeriod.start", new FieldInfoMap.FieldInfo("prescription.validPeriod.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("prescription.validPeriod.end", new FieldInfoMap.FieldInfo("prescription.validPeriod.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("prescription.validPeriod", new FieldInfoMap.FieldInfo("prescription.validPeriod", new String[] {"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod"));
        map.put("prescription.invalidationReasonText", new FieldInfoMap.FieldInfo("prescription.invalidationReasonText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText"));
        
        // This key is a prefix of every "prescription.*" entry above. Lookups are by exact string,
        // so each nested path needs its own entry.
        map.put("prescription", new FieldInfoMap.FieldInfo("prescription", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription"));
        
        //Pause info 
        map.put("pauseInfo.period.start", new FieldInfoMap.FieldInfo("pauseInfo.period.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("pauseInfo.period.end", new FieldInfoMap.FieldInfo("pauseInfo.period.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("pauseInfo.period", new FieldInfoMap.FieldInfo("pauseInfo.period", new String[] {"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period"));
        map.put("pauseInfo.who", new FieldInfoMap.FieldInfo("pauseInfo.who", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who"));
        map.put("pauseInfo.when", new FieldInfoMap.FieldInfo("pauseInfo.when", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when"));
        // This parent entry passes 1 rather than -1 as its fourth argument, unlike "prescription"
        // at line 101.
        map.put("pauseInfo", new FieldInfoMap.FieldInfo("pauseInfo", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo"));

        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/payload"));
        map.put("dosageType", new FieldInfoMap.FieldInfo("dosageType", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType"));
        map.put("dosageCode", new FieldInfoMap.FieldInfo("dosageCode", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode"));
        map.put("route", new FieldInfoMap.FieldInfo("route", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/route"));
        map.put("unit", new FieldInfoMap.FieldInfo("unit", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/unit"));
        map.put("dosageLongText", new FieldInfoMap.FieldInfo("dosageLongText", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText"));
        
        map.put("lastKnownEffectuationCreated", new FieldInfoMap.FieldInfo("lastKnownEffectuationCreated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated"));
        map.put("lastKnownPrescriptionCreated", new FieldInfoMap.FieldInfo("lastKnownPrescriptionCreated", new String[] {"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated"));
        
        map.put("controlDates.performedControlDate", new FieldInfoMap.FieldInfo("controlDates.performedControlDate", new String[] {"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"));        
        map.put("controlDates.plannedControlDate", new FieldInfoMap.FieldInfo("controlDates.plannedControlDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"));
        map.put("controlDates", new FieldInfoMap.FieldInfo("controlDates", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"));
         
        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationOrder", map);
    }

    /**
     * Builds the package profile map. It is the smallest of the three, and "codeVersion" is its
     * only nested group with extensions.
     */
    private static void initCuraIntMedicationPackage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<String, FieldInfoMap.FieldInfo>();
        
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[] {"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // This nested key is put before its parent "package". Insertion order is irrelevant to a
        // HashMap.
        map.put("package.container", new FieldInfoMap.FieldInfo("package.container", new String[] {"CodeableConcept"}, 1, 1, 0, 1, false, null));
        map.put("package", new FieldInfoMap.FieldInfo("package", new String[] {"Package"}, 1, 1, 0, 1, false, null));
        // This block's extension URLs use the "fmkCodeSourceAndValidity" prefix, not the
        // "codeVersion" key name. Map keys and URLs are independent strings and must be edited
        // separately.
        map.put("codeVersion.date", new FieldInfoMap.FieldInfo("codeVersion.date", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
        map.put("codeVersion.yearAndWeek", new FieldInfoMap.FieldInfo("codeVersion.yearAndWeek", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
        map.put("codeVersion.source", new FieldInfoMap.FieldInfo("codeVersion.source", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
        // This is a parent entry with an empty type array. It differs from the other parent
        // entries in passing 1 rather than 0 as its third argument.
        map.put("codeVersion", new FieldInfoMap.FieldInfo("codeVersion", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
        
        //Add to the profileMap
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationPackage", map);
    }

    /**
     * Builds the field table for the medication prescription order profile and registers it under
     * that profile's URL. Registering under a URL that is already present replaces the whole
     * earlier table.
     */
    private static void initCuraIntMedicationPrescriptionOrder() {
        Map<String, FieldInfo> map = new HashMap<>();
        // Every key repeats the first constructor argument; keep the two equal when renaming a
        // path, or a lookup by name and the stored name will disagree.
        map.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));

        // Top-level fields like this one pass null as the last argument, while the
        // prescriptionRequest fields pass a URL under the order profile's "/x/" path.
        map.put("patient", new FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));

        // This is the only entry in the file whose seventh argument is true.
        map.put("medication", new FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraIntMedication)"}, 1, 1, 1, 1, true, null));

        //deliveryInstructions
        map.put("prescriptionRequest.deliveryInstructions", new FieldInfo("prescriptionRequest.deliveryInstructions", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions"));

        //orderInstructions
        map.put("prescriptionRequest.orderInstructions", new FieldInfo("prescriptionRequest.orderInstructions", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions"));

        // The effectuating organization shares the reference type of prescribingOrganizations
        // below, but its fourth argument is 1 instead of -1.
        map.put("prescriptionRequest.effectuatingOrganization", new FieldInfo("prescriptionRequest.effectuatingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization"));

        // In this file, -1 appears in the same argument slot as on the custodyInformation entry,
        // which its own comment calls repeating.
        map.put("prescriptionRequest.prescribingOrganizations", new FieldInfo("prescriptionRequest.prescribingOrganizations", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations"));

        //priority
        map.put("prescriptionRequest.deliveryPriority", new FieldInfo("prescriptionRequest.deliveryPriority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority"));

        //streetName
        map.put("prescriptionRequest.streetName", new FieldInfo("prescriptionRequest.streetName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName"));

        //pseudoAddress
        map.put("prescriptionRequest.pseudoAddress", new FieldInfo("prescriptionRequest.pseudoAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress"));

        //postCode
        map.put("prescriptionRequest.postCode", new FieldInfo("prescriptionRequest.postCode", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode"));

        //contactName
        map.put("prescriptionRequest.contactName", new FieldInfo("prescriptionRequest.contactName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName"));

        //packageNumber
        map.put("prescriptionRequest.packageNumber", new FieldInfo("prescriptionRequest.packageNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber"));

        //packageSizeText
        map.put("prescriptionRequest.packageSizeText", new FieldInfo("prescriptionRequest.packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText"));

        //packageQuantity
        map.put("prescriptionRequest.packageQuantity", new FieldInfo("prescriptionRequest.packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity"));

        //packageRedispensations
        map.put("prescriptionRequest.packageRedispensations", new FieldInfo("prescriptionRequest.packageRedispensations", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations"));

        //packageRedispensationInterval
        map.put("prescriptionRequest.packageRedispensationInterval", new FieldInfo("prescriptionRequest.packageRedispensationInterval", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval"));

        //packageRedispensationIntervalUnit
        map.put("prescriptionRequest.packageRedispensationIntervalUnit", new FieldInfo("prescriptionRequest.packageRedispensationIntervalUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit"));

        //prescriptionRequest
        map.put("prescriptionRequest", new FieldInfo("prescriptionRequest", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest"));

        // The inner map is filled completely before it is registered. HashMap keeps no insertion
        // order, so the parent entry being added after its children has no effect on lookups.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder", map);
    }
    /**
     * Field table for the ordered effectuations list profile. Child paths take the
     * "orderedPrescription." prefix of the parent entry added last.
     */
    private static void initCuraIntOrderedEffectuationsList() {
        Map<String, FieldInfo> map = new HashMap<>();
        // status and mode use 1 in all four numeric slots, while the orderedPrescription fields
        // use 0 in the third slot.
        map.put("status", new FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("mode", new FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));

        //medicationOrderIdentifier
        map.put("orderedPrescription.medicationOrderIdentifier", new FieldInfo("orderedPrescription.medicationOrderIdentifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier"));

        // orderedPrescription.identifier and orderedPrescription.medicationOrderIdentifier are
        // separate keys of the same Identifier type. Both must stay, since only the key tells them
        // apart.
        map.put("orderedPrescription.identifier", new FieldInfo("orderedPrescription.identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier"));

        //orderedBy
        map.put("orderedPrescription.orderedBy", new FieldInfo("orderedPrescription.orderedBy", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy"));

        //status
        map.put("orderedPrescription.status", new FieldInfo("orderedPrescription.status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status"));

        //orderedDateTime
        map.put("orderedPrescription.orderedDateTime", new FieldInfo("orderedPrescription.orderedDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime"));

        //deliveryType
        map.put("orderedPrescription.deliveryType", new FieldInfo("orderedPrescription.deliveryType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType"));

        //displayAddress
        map.put("orderedPrescription.displayAddress", new FieldInfo("orderedPrescription.displayAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress"));

        //cancelledBy
        map.put("orderedPrescription.cancelledBy", new FieldInfo("orderedPrescription.cancelledBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy"));

        //cancellationReason
        map.put("orderedPrescription.cancellationReason", new FieldInfo("orderedPrescription.cancellationReason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason"));

        //orderedPrescription
        map.put("orderedPrescription", new FieldInfo("orderedPrescription", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription"));

        // Registered under the list profile URL; the key must match the URL used when looking this
        // table up.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntOrderedEffectuationsList", map);
    }

    /**
     * Field table for the personal data card profile. It holds plain fields, dotted child paths of
     * grouped fields, and references to other Cura profiles.
     */
    private static void initCuraIntPersonalDataCard() {
        Map<String, FieldInfo> map = new HashMap<>();

        // This identifier uses 1, 1 in its second and third arguments where the prescription
        // order's identifier uses 0, -1. Entries with the same path in different profiles are
        // therefore not interchangeable.
        map.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));

        // code is one of only a few entries in the file with 1 in the third slot.
        map.put("code", new FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        // name passes an extension URL although it has no dotted parent, unlike identifier and
        // code above it.
        map.put("name", new FieldInfo("name", new String[]{"HumanName"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/name"));

        //address
        map.put("address", new FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/address"));

        //nameAddressProtection
        map.put("nameAddressProtection.start", new FieldInfo("nameAddressProtection.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The start and end children pass null as the URL; only their parent nameAddressProtection
        // carries one, typed as Period.
        map.put("nameAddressProtection.end", new FieldInfo("nameAddressProtection.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The parent path must equal the prefix before the dot in its children's keys, or those
        // children no longer line up with it.
        map.put("nameAddressProtection", new FieldInfo("nameAddressProtection", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection"));

        //healthInsuranceGroup
        map.put("healthInsuranceGroup", new FieldInfo("healthInsuranceGroup", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup"));
//doctor
        //doctorId
        map.put("doctor.providerId", new FieldInfo("doctor.providerId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId"));
        //doctorName

        map.put("doctor.name", new FieldInfo("doctor.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name"));
        //doctorAddress
        map.put("doctor.address", new FieldInfo("doctor.address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address"));
        //doctorPhoneNumber

        map.put("doctor.phoneNumbers", new FieldInfo("doctor.phoneNumbers", new String[]{"ContactPoint"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers"));
        // homePhone and workPhone are kept as separate string fields next to the ContactPoint list
        // phoneNumbers, which uses 2 in the slot where other fields use 1 or -1.
        map.put("doctor.homePhone", new FieldInfo("doctor.homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone"));
        map.put("doctor.workPhone", new FieldInfo("doctor.workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone"));
        // Group entries such as doctor, dentist, prescriptionRequest and orderedPrescription use
        // an empty type array; their content is described by the dotted child keys.
        map.put("doctor", new FieldInfo("doctor", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"));

        //dentist
        map.put("dentist.identifier", new FieldInfo("dentist.identifier", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier"));
        // Dentist children follow the same path-and-URL pattern as doctor: the URL is the card's
        // "/x/" base plus the path with dots turned into slashes.
        map.put("dentist.practiceName", new FieldInfo("dentist.practiceName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName"));
        //address
        map.put("dentist.address", new FieldInfo("dentist.address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address"));
        //authorityName
        map.put("dentist.authorityName", new FieldInfo("dentist.authorityName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName"));
        //phoneNumbers
        map.put("dentist.phoneNumbers", new FieldInfo("dentist.phoneNumbers", new String[]{"ContactPoint"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers"));
        //dataEntererName
        map.put("dentist.dataEntererName", new FieldInfo("dentist.dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName"));
        // The dataEnterer fields appear under both dentist and custodyInformation with identical
        // arguments apart from the path and URL.
        map.put("dentist.dataEntererType", new FieldInfo("dentist.dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType"));
        //dataEntererOrganizationName
        map.put("dentist.dataEntererOrganizationName", new FieldInfo("dentist.dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName"));
        //dataEntererTime
        map.put("dentist.dataEntererTime", new FieldInfo("dentist.dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime"));

        // dentist uses 1 in the slot where custodyInformation uses -1.
        map.put("dentist", new FieldInfo("dentist", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"));

        //livingWill
        map.put("hasLivingWillRegistration", new FieldInfo("hasLivingWillRegistration", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration"));

        //treatmentWill
        map.put("hasTreatmentWillRegistration", new FieldInfo("hasTreatmentWillRegistration", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration"));

        //isOrganDonor
        map.put("isOrganDonor", new FieldInfo("isOrganDonor", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor"));

        //isNoResuscitation
        map.put("isNoResuscitation", new FieldInfo("isNoResuscitation", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation"));

        // Within custodyInformation, only relationshipDisplay uses 1 in the second slot; its
        // siblings use 0.
        map.put("custodyInformation.displayName", new FieldInfo("custodyInformation.displayName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName"));

        // This is the single custody child with a lower value of 1, so it differs from the
        // otherwise uniform group.
        map.put("custodyInformation.relationshipDisplay", new FieldInfo("custodyInformation.relationshipDisplay", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"));

        //custodyCpr
        map.put("custodyInformation.cpr", new FieldInfo("custodyInformation.cpr", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr"));

        //name
        map.put("custodyInformation.name", new FieldInfo("custodyInformation.name", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name"));

        //dataEntererName
        map.put("custodyInformation.dataEntererName", new FieldInfo("custodyInformation.dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName"));
        // The type is a plain string here, while the matching dataEntererName uses HumanName.
        map.put("custodyInformation.dataEntererType", new FieldInfo("custodyInformation.dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType"));
        //dataEntererOrganizationName
        map.put("custodyInformation.dataEntererOrganizationName", new FieldInfo("custodyInformation.dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName"));
        // The custody data-entry time uses the dateTime type, matching the dentist's
        // dataEntererTime.
        map.put("custodyInformation.dataEntererTime", new FieldInfo("custodyInformation.dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime"));

        //custodyInformation, repeating
        map.put("custodyInformation", new FieldInfo("custodyInformation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"));

        //contactInformation
        map.put("contactInformation", new FieldInfo("contactInformation", new String[]{"Reference(http://curafhir.dk/p/CuraIntContactInformation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation"));

        //temporaryAddress
        map.put("temporaryAddress", new FieldInfo("temporaryAddress", new String[]{"Reference(http://curafhir.dk/p/CuraIntTemporaryAddress)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress"));

        //spokenLanguage
        map.put("spokenLanguage", new FieldInfo("spokenLanguage", new String[]{"Reference(http://curafhir.dk/p/CuraIntSpokenLanguage)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage"));

        //relatives
        map.put("relatives", new FieldInfo("relatives", new String[]{"Reference(http://curafhir.dk/p/CuraIntRelatedPerson)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives"));

        // Registered under the personal data card profile URL. Reference-typed entries above point
        // to other profile URLs, which need their own tables for nested lookups.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntPersonalDataCard", map);
    }

    /**
     * Builds the field table for the CuraIntRelatedPerson profile and registers it. Calling it
     * again builds a new table and replaces the earlier one under the same key.
     */
    private static void initCuraIntRelatedPerson() {
        // This local deliberately shadows the static field, so the final registration has to name
        // the class explicitly to reach the shared registry.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // "code" is the only entry with a null URL here. Every other field carries its own
        // extension URL under the CuraIntRelatedPerson path.
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/cpr"));
        map.put("internalId",
                new FieldInfoMap.FieldInfo("internalId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/internalId"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/fskId"));
        map.put("name",
                new FieldInfoMap.FieldInfo("name", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/name"));
        map.put("relationCode",
                new FieldInfoMap.FieldInfo("relationCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode"));
        map.put("mobilePhone",
                new FieldInfoMap.FieldInfo("mobilePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone"));
        map.put("homePhone",
                new FieldInfoMap.FieldInfo("homePhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone"));
        map.put("workPhone",
                new FieldInfoMap.FieldInfo("workPhone", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone"));
        map.put("note",
                new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/note"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/operation"));
        // Keyed by the "/p/" profile URL, while the field URLs above use "/x/". Lookups must use
        // this exact string, because HashMap matches keys with equals and there is no
        // normalisation.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntRelatedPerson", map);
    }

    /**
     * Same layout as the related-person table, minus the person-specific fields, plus
     * "languageCode". The shared fields keep the same numeric arguments, so a change to one
     * profile's common fields usually needs repeating in the others.
     */
    private static void initCuraIntSpokenLanguage() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId"));
        map.put("languageCode",
                new FieldInfoMap.FieldInfo("languageCode", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/operation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntSpokenLanguage", map);
    }

    /**
     * Same layout as the other CuraInt tables, with "address" as the profile-specific field.
     * Extension URLs are scoped under CuraIntTemporaryAddress.
     */
    private static void initCuraIntTemporaryAddress() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code",
                new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("cpr",
                new FieldInfoMap.FieldInfo("cpr", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr"));
        map.put("fskId",
                new FieldInfoMap.FieldInfo("fskId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId"));
        map.put("address",
                new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/address"));
        map.put("dataEntererName",
                new FieldInfoMap.FieldInfo("dataEntererName", new String[]{"HumanName"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName"));
        map.put("dataEntererType",
                new FieldInfoMap.FieldInfo("dataEntererType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType"));
        map.put("dataEntererOrganizationName",
                new FieldInfoMap.FieldInfo("dataEntererOrganizationName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName"));
        map.put("dataEntererTime",
                new FieldInfoMap.FieldInfo("dataEntererTime", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime"));
        map.put("operation",
                new FieldInfoMap.FieldInfo("operation", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/operation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraIntTemporaryAddress", map);
    }

    /**
     * Table for CuraLetterCommunicationRequest. Keys containing a dot name a child of the entry
     * with the prefix key, for example "payload.content" under "payload". HashMap ignores
     * insertion order, so children may be put before their parents.
     */
    private static void initCuraLetterCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Entries with a null URL have no extension URL. In this table they are the non-extension
        // fields, while extension-backed fields all carry a "/x/" URL.
        map.put("identifier",
                new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("category",
                new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("sender",
                new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("recipient",
                new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/Guardian)", "Reference(http://curafhir.dk/p/PartRepresentative)"}, 0, -1, 0, -1, false, null));
        // One of only two entries in this class with the boolean argument set to true. The other
        // is "scheduled", which lists two types.
        map.put("payload.content",
                new FieldInfoMap.FieldInfo("payload.content", new String[]{"Attachment"}, 1, 1, 1, 1, true, null));
        map.put("payload",
                new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, -1, 0, -1, false, null));
        map.put("medium",
                new FieldInfoMap.FieldInfo("medium", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
        map.put("requester",
                new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("status",
                new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        map.put("scheduled.start",
                new FieldInfoMap.FieldInfo("scheduled.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("scheduled.end",
                new FieldInfoMap.FieldInfo("scheduled.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The only entry that lists more than one primitive or complex type ("dateTime" and
        // "Period"). Its children "scheduled.start" and "scheduled.end" are registered separately
        // above.
        map.put("scheduled",
                new FieldInfoMap.FieldInfo("scheduled", new String[]{"dateTime", "Period"}, 0, 1, 0, 1, true, null));
        map.put("reason",
                new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, null));
        map.put("requestedOn",
                new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("subject",
                new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, null));
        map.put("documentPayload",
                new FieldInfoMap.FieldInfo("documentPayload", new String[]{"Attachment"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload"));
        map.put("templateId",
                new FieldInfoMap.FieldInfo("templateId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId"));
        // This URL, like "topicID", "addReturnAddress" and the "unfinished" group, is not scoped
        // under the CuraLetterCommunicationRequest path. Renaming the resource path must not touch
        // these.
        map.put("templateCategory",
                new FieldInfoMap.FieldInfo("templateCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/templateCategory"));
        map.put("replacementField.key",
                new FieldInfoMap.FieldInfo("replacementField.key", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key"));
        map.put("replacementField.value",
                new FieldInfoMap.FieldInfo("replacementField.value", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value"));
        // Container entries such as this one have an empty type array; only their ".key" and
        // ".value" children carry types. Here the second argument is -1 while the fourth is 1,
        // unlike the non-extension repeating fields, which use -1 in both places.
        map.put("replacementField",
                new FieldInfoMap.FieldInfo("replacementField", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField"));
        map.put("subjectTitle",
                new FieldInfoMap.FieldInfo("subjectTitle", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle"));
        // The key casing "topicID" is part of the lookup string and must match callers exactly.
        map.put("topicID",
                new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("statusDetails",
                new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails"));
        // The "unfinished" group uses unscoped "/x/unfinished/..." URLs. Both children pass 1 as
        // the third argument, while the parent at "unfinished" passes 0.
        map.put("unfinished.practitioner",
                new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        map.put("unfinished.date",
                new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        map.put("unfinished",
                new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        map.put("destination",
                new FieldInfoMap.FieldInfo("destination", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination"));
        map.put("responseType",
                new FieldInfoMap.FieldInfo("responseType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType"));
        map.put("responseAddress",
                new FieldInfoMap.FieldInfo("responseAddress", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress"));
        map.put("responseSubject",
                new FieldInfoMap.FieldInfo("responseSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject"));
        map.put("addReturnAddress",
                new FieldInfoMap.FieldInfo("addReturnAddress", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/addReturnAddress"));
        map.put("letterTemplate",
                new FieldInfoMap.FieldInfo("letterTemplate", new String[]{"Reference(http://curafhir.dk/p/CuraLetterTemplateBasic)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate"));
        map.put("letterTemplateName",
                new FieldInfoMap.FieldInfo("letterTemplateName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName"));
        // Reference entries list every allowed target profile as a separate "Reference(...)"
        // string, six here. Adding a target means appending another string in the same form.
        map.put("letterContext",
                new FieldInfoMap.FieldInfo("letterContext", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)", "Reference(http://curafhir.dk/p/CuraHousingStay)", "Reference(http://curafhir.dk/p/CuraRequestDecision)", "Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraRequestOrder)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext"));
        map.put("unitSender",
                new FieldInfoMap.FieldInfo("unitSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender"));
        map.put("mailPriority",
                new FieldInfoMap.FieldInfo("mailPriority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority"));
        map.put("distributionChannel",
                new FieldInfoMap.FieldInfo("distributionChannel", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel"));
        map.put("documentType",
                new FieldInfoMap.FieldInfo("documentType", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType"));
        map.put("letterAttachment",
                new FieldInfoMap.FieldInfo("letterAttachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment"));
        map.put("unitReceiver",
                new FieldInfoMap.FieldInfo("unitReceiver", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver"));
        // Nested two levels: "letterGenerationContext" → ".field" → ".key"/".value". Each level
        // needs its own entry, with the dotted key matching the slash-separated tail of its URL.
        map.put("letterGenerationContext.field.key",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field.key", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key"));
        map.put("letterGenerationContext.field.value",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field.value", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value"));
        map.put("letterGenerationContext.field",
                new FieldInfoMap.FieldInfo("letterGenerationContext.field", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field"));
        map.put("letterGenerationContext",
                new FieldInfoMap.FieldInfo("letterGenerationContext", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext"));
        map.put("recordAccess",
                new FieldInfoMap.FieldInfo("recordAccess", new String[]{"Reference(http://curafhir.dk/p/RecordAccess)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess"));
        // Registering under a URL that already exists silently overwrites the previous table,
        // because HashMap.put replaces values on a duplicate key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraLetterCommunicationRequest", map);
    }

    /**
     * Table for CuraLetterTemplate. "contentType" and "content" are the only entries here with 1
     * in all four numeric positions, and like the other non-extension fields they have no URL.
     */
    private static void initCuraLetterTemplate() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("contentType",
                new FieldInfoMap.FieldInfo("contentType", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("content",
                new FieldInfoMap.FieldInfo("content", new String[]{"base64Binary"}, 1, 1, 1, 1, false, null));
        map.put("name",
                new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/name"));
        map.put("templateCategory",
                new FieldInfoMap.FieldInfo("templateCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/templateCategory"));
        map.put("organization",
                new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/organization"));
        // "period.start" and "period.end" have null URLs even though their parent "period" carries
        // an extension URL, so a child's URL is not derived from its parent's.
        map.put("period.start",
                new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end",
                new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Registered under "/p/CuraLetterTemplate". The letter request above references
        // "CuraLetterTemplateBasic", which is a different key in this registry.
        map.put("period",
                new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplate/period"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraLetterTemplate", map);
    }

    /**
     * Builds the table for the letter template profile. Most non-null last arguments follow the
     * pattern ".../x/CuraLetterTemplateBasic/" plus the key, with dots turned into slashes. For
     * example, "templateField.key" maps to ".../templateField/key". Keep that pattern when adding
     * fields.
     */
    private static void initCuraLetterTemplateBasic() {
        String profile = "http://curafhir.dk/p/CuraLetterTemplateBasic";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The last argument is null for entries like this one, while the profile-specific fields
        // added below carry a URL there.
        FieldInfoMap.FieldInfo fieldData1 = new FieldInfoMap.FieldInfo("code",  new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null);
        fields.put("code", fieldData1);
        FieldInfoMap.FieldInfo fieldData2 = new FieldInfoMap.FieldInfo("contentType",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType");
        fields.put("contentType", fieldData2);
        FieldInfoMap.FieldInfo fieldData3 = new FieldInfoMap.FieldInfo("content",  new String[]{"base64Binary"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/content");
        fields.put("content", fieldData3);
        FieldInfoMap.FieldInfo fieldData4 = new FieldInfoMap.FieldInfo("name",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/name");
        fields.put("name", fieldData4);
        FieldInfoMap.FieldInfo fieldData5 = new FieldInfoMap.FieldInfo("templateCategory",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory");
        fields.put("templateCategory", fieldData5);
        FieldInfoMap.FieldInfo fieldData6 = new FieldInfoMap.FieldInfo("templateSubcategory",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory");
        fields.put("templateSubcategory", fieldData6);
        FieldInfoMap.FieldInfo fieldData7 = new FieldInfoMap.FieldInfo("templateSubject",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject");
        fields.put("templateSubject", fieldData7);
        FieldInfoMap.FieldInfo fieldData8 = new FieldInfoMap.FieldInfo("organization",  new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/organization");
        fields.put("organization", fieldData8);
        // Child paths are put before their parent ("period" comes after "period.start" and
        // "period.end"). HashMap keeps no order, so only the set of keys matters, not the sequence
        // of puts.
        FieldInfoMap.FieldInfo fieldData9 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData9);
        FieldInfoMap.FieldInfo fieldData10 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData10);
        FieldInfoMap.FieldInfo fieldData11 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/period");
        fields.put("period", fieldData11);
        FieldInfoMap.FieldInfo fieldData12 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/status");
        fields.put("status", fieldData12);
        FieldInfoMap.FieldInfo fieldData13 = new FieldInfoMap.FieldInfo("templateField.key",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key");
        fields.put("templateField.key", fieldData13);
        FieldInfoMap.FieldInfo fieldData14 = new FieldInfoMap.FieldInfo("templateField.type",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type");
        fields.put("templateField.type", fieldData14);
        FieldInfoMap.FieldInfo fieldData15 = new FieldInfoMap.FieldInfo("templateField.mandatory",  new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory");
        fields.put("templateField.mandatory", fieldData15);
        FieldInfoMap.FieldInfo fieldData16 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue.key",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key");
        fields.put("templateField.dropdownFieldValue.key", fieldData16);
        FieldInfoMap.FieldInfo fieldData17 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue.value",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value");
        fields.put("templateField.dropdownFieldValue.value", fieldData17);
        // This entry and "templateField" below have an empty type array. They are the keys that
        // only group dotted child paths; the children carry the concrete types.
        FieldInfoMap.FieldInfo fieldData18 = new FieldInfoMap.FieldInfo("templateField.dropdownFieldValue", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue");
        fields.put("templateField.dropdownFieldValue", fieldData18);
        FieldInfoMap.FieldInfo fieldData19 = new FieldInfoMap.FieldInfo("templateField", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField");
        fields.put("templateField", fieldData19);
        map.put(profile, fields);
    }

    /**
     * This table reuses generic URLs such as ".../x/strengthText" instead of profile-scoped ones.
     * Those URLs are not unique to this profile, so changing one here does not make it distinct
     * from other profiles.
     */
    private static void initCuraMedication() {
        String profile = "http://curafhir.dk/p/CuraMedication";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // The variable numbers continue from other methods (82 onwards), but they are locals. The
        // same name appears again in initCuraMedicationDispensePeriodList without any conflict.
        FieldInfoMap.FieldInfo fieldData82 = new FieldInfoMap.FieldInfo("code",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("code", fieldData82);
        FieldInfoMap.FieldInfo fieldData83 = new FieldInfoMap.FieldInfo("product.form",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("product.form", fieldData83);
        FieldInfoMap.FieldInfo fieldData84 = new FieldInfoMap.FieldInfo("product.strengthText",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText");
        fields.put("product.strengthText", fieldData84);
        FieldInfoMap.FieldInfo fieldData85 = new FieldInfoMap.FieldInfo("product.substance",  new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/substance");
        fields.put("product.substance", fieldData85);
        FieldInfoMap.FieldInfo fieldData86 = new FieldInfoMap.FieldInfo("product.strengthQuantity",  new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity");
        fields.put("product.strengthQuantity", fieldData86);
        FieldInfoMap.FieldInfo fieldData87 = new FieldInfoMap.FieldInfo("product",  new String[]{"Product"}, 0, 1, 0, 1, false, null);
        fields.put("product", fieldData87);
        map.put(profile, fields);
    }

    /**
     * Builds the administration table. Apart from the five fields at the end, every entry has a
     * null last argument.
     */
    private static void initCuraMedicationAdministration() {
        String profile = "http://curafhir.dk/p/CuraMedicationAdministration";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData88 = new FieldInfoMap.FieldInfo("identifier",  new String[]{"Identifier"}, 0, -1, 0, -1, false, null);
        fields.put("identifier", fieldData88);
        FieldInfoMap.FieldInfo fieldData89 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("status", fieldData89);
        FieldInfoMap.FieldInfo fieldData90 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null);
        fields.put("patient", fieldData90);
        FieldInfoMap.FieldInfo fieldData91 = new FieldInfoMap.FieldInfo("practitioner",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null);
        fields.put("practitioner", fieldData91);
        FieldInfoMap.FieldInfo fieldData92 = new FieldInfoMap.FieldInfo("prescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, 1, false, null);
        fields.put("prescription", fieldData92);
        FieldInfoMap.FieldInfo fieldData93 = new FieldInfoMap.FieldInfo("wasNotGiven",  new String[]{"boolean"}, 0, 1, 0, 1, false, null);
        fields.put("wasNotGiven", fieldData93);
        FieldInfoMap.FieldInfo fieldData94 = new FieldInfoMap.FieldInfo("reasonNotGiven",  new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null);
        fields.put("reasonNotGiven", fieldData94);
        // This and "medication" are the only entries in this table with the boolean argument set
        // to true. Changing that flag alters only these two fields.
        FieldInfoMap.FieldInfo fieldData95 = new FieldInfoMap.FieldInfo("effectiveTime",  new String[]{"dateTime"}, 1, 1, 1, 1, true, null);
        fields.put("effectiveTime", fieldData95);
        FieldInfoMap.FieldInfo fieldData96 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData96);
        FieldInfoMap.FieldInfo fieldData97 = new FieldInfoMap.FieldInfo("dosage.quantity",  new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null);
        fields.put("dosage.quantity", fieldData97);
        FieldInfoMap.FieldInfo fieldData98 = new FieldInfoMap.FieldInfo("dosage",  new String[]{"Dosage"}, 1, 1, 0, 1, false, null);
        fields.put("dosage", fieldData98);
        FieldInfoMap.FieldInfo fieldData99 = new FieldInfoMap.FieldInfo("externalId",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externalId");
        fields.put("externalId", fieldData99);
        FieldInfoMap.FieldInfo fieldData100 = new FieldInfoMap.FieldInfo("externallyAdministeredBy",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy");
        fields.put("externallyAdministeredBy", fieldData100);
        FieldInfoMap.FieldInfo fieldData101 = new FieldInfoMap.FieldInfo("effect",  new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/effect");
        fields.put("effect", fieldData101);
        FieldInfoMap.FieldInfo fieldData102 = new FieldInfoMap.FieldInfo("plannedTime",  new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime");
        fields.put("plannedTime", fieldData102);
        FieldInfoMap.FieldInfo fieldData103 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData103);
        map.put(profile, fields);
    }

    /**
     * The dosageInstruction subtree here uses ".../x/DosageInstruction/..." URLs rather than ones
     * scoped to this profile. Those paths are shared by name, so edit them consistently.
     */
    private static void initCuraMedicationDispense() {
        String profile = "http://curafhir.dk/p/CuraMedicationDispense";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData57 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, null);
        fields.put("status", fieldData57);
        FieldInfoMap.FieldInfo fieldData58 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("patient", fieldData58);
        FieldInfoMap.FieldInfo fieldData59 = new FieldInfoMap.FieldInfo("dispenser",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null);
        fields.put("dispenser", fieldData59);
        FieldInfoMap.FieldInfo fieldData60 = new FieldInfoMap.FieldInfo("authorizingPrescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, -1, false, null);
        fields.put("authorizingPrescription", fieldData60);
        FieldInfoMap.FieldInfo fieldData61 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData61);
        FieldInfoMap.FieldInfo fieldData62 = new FieldInfoMap.FieldInfo("whenPrepared",  new String[]{"dateTime"}, 1, 1, 0, 1, false, null);
        fields.put("whenPrepared", fieldData62);
        FieldInfoMap.FieldInfo fieldData63 = new FieldInfoMap.FieldInfo("dosageInstruction.route",  new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.route", fieldData63);
        FieldInfoMap.FieldInfo fieldData64 = new FieldInfoMap.FieldInfo("dosageInstruction.dosageUnit",  new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageUnit");
        fields.put("dosageInstruction.dosageUnit", fieldData64);
        FieldInfoMap.FieldInfo fieldData65 = new FieldInfoMap.FieldInfo("dosageInstruction.period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.period.start", fieldData65);
        FieldInfoMap.FieldInfo fieldData66 = new FieldInfoMap.FieldInfo("dosageInstruction.period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("dosageInstruction.period.end", fieldData66);
        FieldInfoMap.FieldInfo fieldData67 = new FieldInfoMap.FieldInfo("dosageInstruction.period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/period");
        fields.put("dosageInstruction.period", fieldData67);
        // The nested structuredDispenseDays entries follow the rule seen elsewhere. Each dotted
        // key has a matching URL suffix, here ".../DosageInstruction/structuredDispenseDays/date".
        FieldInfoMap.FieldInfo fieldData68 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.date",  new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date");
        fields.put("dosageInstruction.structuredDispenseDays.date", fieldData68);
        FieldInfoMap.FieldInfo fieldData69 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.time",  new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime.time", fieldData69);
        FieldInfoMap.FieldInfo fieldData70 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.dose",  new String[]{"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime.dose", fieldData70);
        // This grouping entry has 1 as its third argument, while its sibling grouping entries use
        // 0. It is the only one that differs in that position.
        FieldInfoMap.FieldInfo fieldData71 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime");
        fields.put("dosageInstruction.structuredDispenseDays.dosageTime", fieldData71);
        FieldInfoMap.FieldInfo fieldData72 = new FieldInfoMap.FieldInfo("dosageInstruction.structuredDispenseDays", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays");
        fields.put("dosageInstruction.structuredDispenseDays", fieldData72);
        FieldInfoMap.FieldInfo fieldData73 = new FieldInfoMap.FieldInfo("dosageInstruction",  new String[]{"DosageInstruction"}, 0, 1, 0, -1, false, null);
        fields.put("dosageInstruction", fieldData73);
        FieldInfoMap.FieldInfo fieldData74 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData74);
        map.put(profile, fields);
    }

    /**
     * Builds the period list table. The "unfinished" subtree uses ".../x/unfinished" URLs with no
     * profile name in them.
     */
    private static void initCuraMedicationDispensePeriodList() {
        String profile = "http://curafhir.dk/p/CuraMedicationDispensePeriodList";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData75 = new FieldInfoMap.FieldInfo("subject",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("subject", fieldData75);
        FieldInfoMap.FieldInfo fieldData76 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("status", fieldData76);
        FieldInfoMap.FieldInfo fieldData77 = new FieldInfoMap.FieldInfo("mode",  new String[]{"code"}, 1, 1, 1, 1, false, null);
        fields.put("mode", fieldData77);
        // The item references the dispense profile, whose table is built in
        // initCuraMedicationDispense.
        FieldInfoMap.FieldInfo fieldData78 = new FieldInfoMap.FieldInfo("entry.item",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationDispense)"}, 1, 1, 1, 1, false, null);
        fields.put("entry.item", fieldData78);
        FieldInfoMap.FieldInfo fieldData79 = new FieldInfoMap.FieldInfo("entry",  new String[]{"Entry"}, 0, -1, 0, -1, false, null);
        fields.put("entry", fieldData79);
        FieldInfoMap.FieldInfo fieldData80 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData80);
        FieldInfoMap.FieldInfo fieldData81 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData81);
        FieldInfoMap.FieldInfo fieldData82 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period");
        fields.put("period", fieldData82);
        FieldInfoMap.FieldInfo fieldData83 = new FieldInfoMap.FieldInfo("unfinished.practitioner",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner");
        fields.put("unfinished.practitioner", fieldData83);
        FieldInfoMap.FieldInfo fieldData84 = new FieldInfoMap.FieldInfo("unfinished.date",  new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date");
        fields.put("unfinished.date", fieldData84);
        // A grouping entry with an empty type array, like the ones in the letter template. Its
        // children "unfinished.practitioner" and "unfinished.date" are put just above it.
        FieldInfoMap.FieldInfo fieldData85 = new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished");
        fields.put("unfinished", fieldData85);
        map.put(profile, fields);
    }

    /**
     * Builds the table for the dosage bag dispense profile. Its first six entries use the same
     * arguments as the first six in initCuraMedicationDispense. Check both tables when changing
     * one of them.
     */
    private static void initCuraMedicationDosageBagDispense() {
        String profile = "http://curafhir.dk/p/CuraMedicationDosageBagDispense";
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        FieldInfoMap.FieldInfo fieldData1 = new FieldInfoMap.FieldInfo("status",  new String[]{"code"}, 1, 1, 0, 1, false, null);
        fields.put("status", fieldData1);
        FieldInfoMap.FieldInfo fieldData2 = new FieldInfoMap.FieldInfo("patient",  new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null);
        fields.put("patient", fieldData2);
        FieldInfoMap.FieldInfo fieldData3 = new FieldInfoMap.FieldInfo("dispenser",  new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null);
        fields.put("dispenser", fieldData3);
        FieldInfoMap.FieldInfo fieldData4 = new FieldInfoMap.FieldInfo("authorizingPrescription",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 0, -1, false, null);
        fields.put("authorizingPrescription", fieldData4);
        FieldInfoMap.FieldInfo fieldData5 = new FieldInfoMap.FieldInfo("medication",  new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null);
        fields.put("medication", fieldData5);
        FieldInfoMap.FieldInfo fieldData6 = new FieldInfoMap.FieldInfo("whenPrepared",  new String[]{"dateTime"}, 1, 1, 0, 1, false, null);
        fields.put("whenPrepared", fieldData6);
        // Only this entry, "takenFromEffectuation" and "period" carry URLs in this table, each
        // scoped to CuraMedicationDosageBagDispense.
        FieldInfoMap.FieldInfo fieldData7 = new FieldInfoMap.FieldInfo("authorizingPrescriptionDosageInstruction",  new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction");
        fields.put("authorizingPrescriptionDosageInstruction", fieldData7);
        FieldInfoMap.FieldInfo fieldData8 = new FieldInfoMap.FieldInfo("takenFromEffectuation",  new String[]{"Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation");
        fields.put("takenFromEffectuation", fieldData8);
        FieldInfoMap.FieldInfo fieldData9 = new FieldInfoMap.FieldInfo("period.start",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.start", fieldData9);
        FieldInfoMap.FieldInfo fieldData10 = new FieldInfoMap.FieldInfo("period.end",  new String[]{"dateTime"}, 0, 1, 0, 1, false, null);
        fields.put("period.end", fieldData10);
        FieldInfoMap.FieldInfo fieldData11 = new FieldInfoMap.FieldInfo("period",  new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period");
        fields.put("period", fieldData11);
        map.put(profile, fields);
    }

    /**
     * Builds the entries for the CuraMedicationEffectuation profile and registers them under that
     * profile URL in one put, after all fields are added.
     */
    private static void initCuraMedicationEffectuation() {
        // A fresh HashMap per profile, so the same path (for example "status" or "medication") can
        // carry different numbers in different profiles without clashing.
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        // Where -1 appears in a numeric slot, it stands in for a bound that has no fixed count;
        // "authorizingPrescription" uses it in both of its upper slots, unlike the 1 used for
        // single fields.
        temp.put("authorizingPrescription", new FieldInfoMap.FieldInfo("authorizingPrescription", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 0, -1, 0, -1, false, null));
        temp.put("quantity", new FieldInfoMap.FieldInfo("quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
        // "medication" is the only entry here with 1 in the third slot and true in the seventh
        // argument, and the same pattern recurs in the order and prescription profiles.
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        temp.put("whenHandedOver", new FieldInfoMap.FieldInfo("whenHandedOver", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        temp.put("receiver", new FieldInfoMap.FieldInfo("receiver", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, -1, false, null));
        // A non-null last argument is the extension URL for a field that is not a base element;
        // base elements such as "status" and "quantity" pass null.
        temp.put("substitutionFlag", new FieldInfoMap.FieldInfo("substitutionFlag", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag"));
        temp.put("packageQuantity", new FieldInfoMap.FieldInfo("packageQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity"));
        temp.put("packageSize", new FieldInfoMap.FieldInfo("packageSize", new String[]{"Quantity"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize"));
        temp.put("packageSizeText", new FieldInfoMap.FieldInfo("packageSizeText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText"));
        temp.put("externalEffectuationFlag", new FieldInfoMap.FieldInfo("externalEffectuationFlag", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag"));
        temp.put("externalEffectuationIdentifier", new FieldInfoMap.FieldInfo("externalEffectuationIdentifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier"));
        temp.put("dosageBagDispensed", new FieldInfoMap.FieldInfo("dosageBagDispensed", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed"));
        temp.put("medicationStockItem", new FieldInfoMap.FieldInfo("medicationStockItem", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItem)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem"));
        // Child paths join parent and child names with "." in the key, while their extension URLs
        // join them with "/".
        temp.put("manualConversionFactor.fromStrength", new FieldInfoMap.FieldInfo("manualConversionFactor.fromStrength", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength"));
        temp.put("manualConversionFactor.toStrength", new FieldInfoMap.FieldInfo("manualConversionFactor.toStrength", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength"));
        temp.put("manualConversionFactor.factor", new FieldInfoMap.FieldInfo("manualConversionFactor.factor", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor"));
        // The grouping entry for the manualConversionFactor children has an empty type array,
        // because its content lives in the three child paths above rather than in a type of its
        // own.
        temp.put("manualConversionFactor", new FieldInfoMap.FieldInfo("manualConversionFactor", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor"));

        // Replaces any map already registered under this URL, so running this method again swaps
        // in a new inner map rather than merging the two.
        map.put("http://curafhir.dk/p/CuraMedicationEffectuation", temp);
    }

    /**
     * Builds the entries for the CuraMedicationOrder profile. Because HashMap ignores insertion
     * order, listing children before their parent has no effect on lookups.
     */
    private static void initCuraMedicationOrder() {
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        temp.put("dateEnded", new FieldInfoMap.FieldInfo("dateEnded", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        temp.put("prescriber", new FieldInfoMap.FieldInfo("prescriber", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        temp.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null));
        temp.put("note", new FieldInfoMap.FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        temp.put("dosageInstruction.text", new FieldInfoMap.FieldInfo("dosageInstruction.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
        temp.put("dosageInstruction.timing", new FieldInfoMap.FieldInfo("dosageInstruction.timing", new String[]{"Timing"}, 1, 1, 0, 1, false, null));
        temp.put("dosageInstruction.route", new FieldInfoMap.FieldInfo("dosageInstruction.route", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // The dose field lists two allowed types, so a consumer of this entry has to accept either
        // "Range" or "SimpleQuantity".
        temp.put("dosageInstruction.dose", new FieldInfoMap.FieldInfo("dosageInstruction.dose", new String[]{"Range", "SimpleQuantity"}, 0, 1, 0, 1, true, null));
        temp.put("dosageInstruction.maxRepititionsPrDay", new FieldInfoMap.FieldInfo("dosageInstruction.maxRepititionsPrDay", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay"));
        temp.put("dosageInstruction.timeBetweenInMinutes", new FieldInfoMap.FieldInfo("dosageInstruction.timeBetweenInMinutes", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes"));
        temp.put("dosageInstruction.shortDosageText", new FieldInfoMap.FieldInfo("dosageInstruction.shortDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/shortDosageText"));
        temp.put("dosageInstruction.longDosageText", new FieldInfoMap.FieldInfo("dosageInstruction.longDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longDosageText"));
        temp.put("dosageInstruction.scheduledDays.dayNumber", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dayNumber", new String[]{"positiveInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dayNumber"));
        temp.put("dosageInstruction.scheduledDays.dosageSchedule.time", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.time", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time"));
        temp.put("dosageInstruction.scheduledDays.dosageSchedule.quantity", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.quantity", new String[]{"Quantity"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity"));
        // Unlike most grouping entries, dosageSchedule has 1 as its first number and -1 as its
        // second.
        temp.put("dosageInstruction.scheduledDays.dosageSchedule", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays.dosageSchedule", new String[]{}, 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule"));
        // The grouping entries for scheduledDays and dosageSchedule carry empty type arrays, as
        // the manualConversionFactor group does; their children above give the actual types.
        temp.put("dosageInstruction.scheduledDays", new FieldInfoMap.FieldInfo("dosageInstruction.scheduledDays", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays"));
        temp.put("dosageInstruction.repetition.length", new FieldInfoMap.FieldInfo("dosageInstruction.repetition.length", new String[]{"positiveInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition/length"));
        temp.put("dosageInstruction.repetition", new FieldInfoMap.FieldInfo("dosageInstruction.repetition", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition"));
        temp.put("dosageInstruction.type", new FieldInfoMap.FieldInfo("dosageInstruction.type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/type"));
        // The parent dosageInstruction has a real type name and a null extension URL, even though
        // its sub-fields from maxRepititionsPrDay onward carry extension URLs.
        temp.put("dosageInstruction", new FieldInfoMap.FieldInfo("dosageInstruction", new String[]{"DosageInstruction"}, 0, -1, 0, -1, false, null));
        temp.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/startDate"));
        temp.put("isPrivate", new FieldInfoMap.FieldInfo("isPrivate", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isPrivate"));
        // pause.period.start and pause.period.end have null extension URLs, while their parent
        // pause.period has one.
        temp.put("pause.period.start", new FieldInfoMap.FieldInfo("pause.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("pause.period.end", new FieldInfoMap.FieldInfo("pause.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("pause.period", new FieldInfoMap.FieldInfo("pause.period", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/period"));
        temp.put("pause.pausedBy", new FieldInfoMap.FieldInfo("pause.pausedBy", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy"));
        temp.put("pause.pausedAt", new FieldInfoMap.FieldInfo("pause.pausedAt", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt"));
        // The pause entry has -1 as its second number but 1 as its fourth, which differs from
        // dosageInstruction, where both are -1.
        temp.put("pause", new FieldInfoMap.FieldInfo("pause", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause"));
        // The externalReference and controlDates extension URLs leave out the profile name, so the
        // same URLs appear in the prescription profile below.
        temp.put("externalReference.referenceId", new FieldInfoMap.FieldInfo("externalReference.referenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId"));
        temp.put("externalReference.version", new FieldInfoMap.FieldInfo("externalReference.version", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version"));
        temp.put("externalReference", new FieldInfoMap.FieldInfo("externalReference", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/externalReference"));
        temp.put("route", new FieldInfoMap.FieldInfo("route", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/route"));
        temp.put("unit", new FieldInfoMap.FieldInfo("unit", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/unit"));
        temp.put("externalDosageText", new FieldInfoMap.FieldInfo("externalDosageText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText"));
        temp.put("isExternal", new FieldInfoMap.FieldInfo("isExternal", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isExternal"));
        temp.put("administratedBy", new FieldInfoMap.FieldInfo("administratedBy", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/administratedBy"));
        temp.put("prescribingDoctor", new FieldInfoMap.FieldInfo("prescribingDoctor", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor"));
        temp.put("complexDosageInstruction", new FieldInfoMap.FieldInfo("complexDosageInstruction", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction"));
        temp.put("isNotRiskDrug", new FieldInfoMap.FieldInfo("isNotRiskDrug", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug"));
        temp.put("controlDates.performedControlDate", new FieldInfoMap.FieldInfo("controlDates.performedControlDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"));
        temp.put("controlDates.plannedControlDate", new FieldInfoMap.FieldInfo("controlDates.plannedControlDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"));
        temp.put("controlDates", new FieldInfoMap.FieldInfo("controlDates", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"));

        map.put("http://curafhir.dk/p/CuraMedicationOrder", temp);
    }

    /**
     * Builds the entries for the CuraMedicationPrescription profile and registers them under its
     * URL in the same way as the two profiles above.
     */
    private static void initCuraMedicationPrescription() {
        Map<String, FieldInfoMap.FieldInfo> temp = new HashMap<>();
        temp.put("dateWritten", new FieldInfoMap.FieldInfo("dateWritten", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        temp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        temp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        temp.put("medication", new FieldInfoMap.FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraMedication)"}, 1, 1, 1, 1, true, null));
        // These externalReference entries repeat the ones in the order profile. An edit to one
        // copy does not reach the other, because each profile builds its own inner map.
        temp.put("externalReference.referenceId", new FieldInfoMap.FieldInfo("externalReference.referenceId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId"));
        temp.put("externalReference.version", new FieldInfoMap.FieldInfo("externalReference.version", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version"));
        // Here externalReference has 1 as its first number, while the order profile gives the same
        // path 0.
        temp.put("externalReference", new FieldInfoMap.FieldInfo("externalReference", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference"));
        // The key "dosage" is paired with an extension URL that ends in "dosageString", so the
        // path and the URL do not share a last segment.
        temp.put("dosage", new FieldInfoMap.FieldInfo("dosage", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString"));
        temp.put("isDosageDispensedPrescription", new FieldInfoMap.FieldInfo("isDosageDispensedPrescription", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription"));
        temp.put("dosageDispensedPrescriptionStart", new FieldInfoMap.FieldInfo("dosageDispensedPrescriptionStart", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart"));
        temp.put("dosageDispensedPrescriptionEnd", new FieldInfoMap.FieldInfo("dosageDispensedPrescriptionEnd", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd"));
        temp.put("medicationOrder", new FieldInfoMap.FieldInfo("medicationOrder", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder"));
        temp.put("validPeriod.start", new FieldInfoMap.FieldInfo("validPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        temp.put("validPeriod.end", new FieldInfoMap.FieldInfo("validPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // validPeriod has both a type name ("Period") and an extension URL, while its start and
        // end children pass null.
        temp.put("validPeriod", new FieldInfoMap.FieldInfo("validPeriod", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod"));

        // Registered last. A duplicate key added to temp above would silently overwrite the
        // earlier entry before this put.
        map.put("http://curafhir.dk/p/CuraMedicationPrescription", temp);
    }

	/**
	 * Registers the field table for the CuraMedicationReorder profile. Each key repeats the first
	 * FieldInfo argument, so lookups by path and the stored name agree; keep the two in step when
	 * renaming.
	 */
	private static void initCuraMedicationReorder() {
		// A fresh table per call, so running this again replaces the stored entry in the shared
		// map instead of merging into it.
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier", new FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));

		m.put("status", new FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
		m.put("note", new FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));

		// This and dispenseRequest.medication are the only entries in this profile with the
		// boolean argument set to true.
		m.put("medication", new FieldInfo("medication", new String[]{"Reference(http://curafhir.dk/p/CuraReorderSnapshotMedication)"}, 1, 1, 1, 1, true, null));

		// Nested fields use dotted keys relative to the resource, and their parent is registered
		// under its own key as well. Since this is a HashMap, the order of the puts does not
		// matter, but a repeated key would silently replace the earlier entry.
		m.put("dispenseRequest.medication", new FieldInfo("dispenseRequest.medication", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null));
		m.put("dispenseRequest.numberOfRepeatsAllowed", new FieldInfo("dispenseRequest.numberOfRepeatsAllowed", new String[]{"positiveInt"}, 0, 1, 0, 1, false, null));

		m.put("dispenseRequest.quantity", new FieldInfo("dispenseRequest.quantity", new String[]{"SimpleQuantity"}, 0, 1, 0, 1, false, null));
		m.put("dispenseRequest.expectedSupplyDuration", new FieldInfo("dispenseRequest.expectedSupplyDuration", new String[]{"Duration"}, 0, 1, 0, 1, false, null));
		// Child entries of an extension carry their own extension URL, built from the parent's URL
		// plus a suffix. Here the parent's URL gets the suffix /date.
		m.put("dispenseRequest.medicationVersion.date", new FieldInfo("dispenseRequest.medicationVersion.date", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"));
		m.put("dispenseRequest.medicationVersion.yearAndWeek", new FieldInfo("dispenseRequest.medicationVersion.yearAndWeek", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"));
		m.put("dispenseRequest.medicationVersion.source", new FieldInfo("dispenseRequest.medicationVersion.source", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"));
		// The type array is empty here while the three children above each name a type.
		m.put("dispenseRequest.medicationVersion", new FieldInfo("dispenseRequest.medicationVersion", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"));
		m.put("dispenseRequest.prescriptionRenewer", new FieldInfo("dispenseRequest.prescriptionRenewer", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer"));
		m.put("dispenseRequest", new FieldInfo("dispenseRequest", new String[]{"DispenseRequest"}, 0, 1, 0, 1, false, null));

		m.put("prescriptionRequestStatus", new FieldInfo("prescriptionRequestStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus"));
		m.put("prescriptionRequestStatusText", new FieldInfo("prescriptionRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText"));
		m.put("reorderRequestStatus", new FieldInfo("reorderRequestStatus", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus"));
		m.put("reorderRequestStatusText", new FieldInfo("reorderRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText"));
		m.put("cancellationRequestStatusText", new FieldInfo("cancellationRequestStatusText", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText"));
		// Stored under the profile URL, which is the same form the Reference(...) type strings
		// use. For example, CuraMedicationReorderList refers to entries of this profile by this
		// URL.
		map.put("http://curafhir.dk/p/CuraMedicationReorder", m);
	}

	/**
	 * Registers the field table for the CuraMedicationReorderList profile. Entries with a null
	 * last argument are plain resource fields. The ones further down with a URL there come from
	 * the list's own extensions.
	 */
	private static void initCuraMedicationReorderList() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("subject", new FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		m.put("status", new FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
		m.put("date", new FieldInfo("date", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
		m.put("mode", new FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
		m.put("note", new FieldInfo("note", new String[]{"string"}, 0, 1, 0, 1, false, null));
		// Each entry.item points at a resource of the CuraMedicationReorder profile registered
		// above.
		m.put("entry.item", new FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationReorder)"}, 1, 1, 1, 1, false, null));
		m.put("entry", new FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));

		m.put("pharmacy", new FieldInfo("pharmacy", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy"));
		m.put("orderStatus", new FieldInfo("orderStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus"));
		m.put("deliveryMethod", new FieldInfo("deliveryMethod", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod"));
		m.put("deliveryAddress", new FieldInfo("deliveryAddress", new String[]{"Address"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress"));
		m.put("orderDateTime", new FieldInfo("orderDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime"));
		map.put("http://curafhir.dk/p/CuraMedicationReorderList", m);
	}

	/**
	 * Registers the field table for the CuraMunicipalityLetter profile. Only statusDetails carries
	 * an extension URL.
	 */
	private static void initCuraMunicipalityLetter() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},1,-1,0,-1,false, null));
		m.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},1,1,0,1,false, null));
		m.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},1,1,0,-1,false, null));
		// As in the request profile below, payload.content is the one entry here with the boolean
		// argument set to true.
		m.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true, null));
		m.put("payload",new FieldInfo("payload",new String[]{"Payload"},1,1,0,-1,false, null));
		m.put("status",new FieldInfo("status",new String[]{"code"},1,1,0,1,false, null));
		m.put("sent",new FieldInfo("sent",new String[]{"dateTime"},1,1,0,1,false, null));
		m.put("received",new FieldInfo("received",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false, null));
		// The only entry in these tables listing two allowed types. A reference to either profile
		// is accepted in the same field.
		m.put("requestDetail",new FieldInfo("requestDetail",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)",
				"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"},1,1,0,1,false, null));
		m.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails"));

		map.put("http://curafhir.dk/p/CuraMunicipalityLetter", m);
	}

	/**
	 * Registers the field table for the CuraMunicipalityLetterRequest profile. It shares several
	 * plain fields with CuraMunicipalityLetter, such as sender, recipient, payload and subject,
	 * though some of their numeric arguments differ. Editing one table does not change the other.
	 */
	private static void initCuraMunicipalityLetterRequest() {
		Map<String, FieldInfo> m = new HashMap<String, FieldInfo>(); 
		m.put("identifier",new FieldInfo("identifier",new String[]{"Identifier"},0,1,0,-1,false, null));
		m.put("sender",new FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},1,1,0,1,false, null));
		m.put("recipient",new FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},1,1,0,-1,false, null));
		m.put("payload.content",new FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true, null));
		m.put("payload",new FieldInfo("payload",new String[]{"Payload"},0,1,0,-1,false, null));
		m.put("status",new FieldInfo("status",new String[]{"code"},1,1,0,1,false, null));
		m.put("requestedOn",new FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("subject",new FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false, null));
		m.put("treatmentPeriod.start",new FieldInfo("treatmentPeriod.start",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("treatmentPeriod.end",new FieldInfo("treatmentPeriod.end",new String[]{"dateTime"},0,1,0,1,false, null));
		m.put("treatmentPeriod",new FieldInfo("treatmentPeriod",new String[]{"Period"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod"));
		// The only entry in these tables whose second numeric argument is 2.
		m.put("relatives",new FieldInfo("relatives",new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"},0,2,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives"));
		m.put("statusDetails",new FieldInfo("statusDetails",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails"));
		m.put("nextCommunicationMessageReference",new FieldInfo("nextCommunicationMessageReference",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference"));
		m.put("correction",new FieldInfo("correction",new String[]{"boolean"},1,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction"));
		m.put("communicationMessageCopy",new FieldInfo("communicationMessageCopy",new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy"));
		// The clinicalInformation children use URLs under x/clinicalInformation rather than under
		// this profile's own prefix, matching the parent entry's URL.
		m.put("clinicalInformation.text",new FieldInfo("clinicalInformation.text",new String[]{"string"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/text"));
		m.put("clinicalInformation.signedBy",new FieldInfo("clinicalInformation.signedBy",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/signedBy"));
		m.put("clinicalInformation.signedByRole",new FieldInfo("clinicalInformation.signedByRole",new String[]{"Coding"},1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation/signedByRole"));
		// A type-less parent, like dispenseRequest.medicationVersion: the children carry the
		// types.
		m.put("clinicalInformation",new FieldInfo("clinicalInformation",new String[0],1,1,0,1,false, "http://curafhir.dk/x/clinicalInformation"));

		m.put("referralSource",new FieldInfo("referralSource",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"},0,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource"));
		m.put("treatmentName",new FieldInfo("treatmentName",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName"));
		// Nested URL segments follow the dotted key, so externalReference.description maps to
		// .../externalReference/description.
		m.put("externalReference.description",new FieldInfo("externalReference.description",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description"));
		m.put("externalReference.url",new FieldInfo("externalReference.url",new String[]{"uri"},1,1,0,1,false,"http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url"));
		// The second numeric argument here is 10, the largest fixed value in these tables.
		m.put("externalReference",new FieldInfo("externalReference",new String[0],0,10,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference"));
		m.put("isForCCRecipient",new FieldInfo("isForCCRecipient",new String[]{"boolean"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient"));
		m.put("ccRecipientRequestReference",new FieldInfo("ccRecipientRequestReference",new String[]{"Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference"));
		m.put("consentType",new FieldInfo("consentType",new String[]{"Coding"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType"));
		m.put("consentProxyName",new FieldInfo("consentProxyName",new String[]{"string"},0,1,0,1,false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName"));

		// Replaces any earlier table stored for this profile URL.
		map.put("http://curafhir.dk/p/CuraMunicipalityLetterRequest", m);
	}

	/**
	 * Builds the field table for the municipality referral profile and stores it under its profile
	 * URL. The map field must already hold a map before this runs, because the method only calls
	 * put on it. Calling it again replaces the whole inner map for that URL rather than merging
	 * into it.
	 */
	private static void initCuraMunicipalityReferral() {
		// Each key is the field path with dots between segments, and it must equal the first
		// constructor argument. The code never checks this, so a mismatched pair stays in the
		// table unnoticed.
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		// Entries with a null last argument have no extension URL. Entries further down that have
		// one carry a URL ending in the same path, with slashes in place of dots.
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		// The child path is stored separately from its parent "payload". Lookups by full dotted
		// path therefore need both entries. Because this is a HashMap, it makes no difference
		// whether the child is put before or after the parent.
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		// The topicID and senderDetails URLs contain no profile segment. The referral and all
		// three notification profiles share them, so changing one of these URLs affects every
		// profile that uses it.
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0,
				1, false, "http://curafhir.dk/x/senderDetails/identifier"));
		// Group entries such as "senderDetails" pass an empty type array. Their content lives only
		// in the dotted child entries. Code reading types[0] on these entries would fail on the
		// empty array.
		m.put("senderDetails",
				new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
		m.put("ccSender", new FieldInfoMap.FieldInfo("ccSender",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/ccSender"));
		m.put("citizenData.personTitle", new FieldInfoMap.FieldInfo("citizenData.personTitle", new String[] { "string" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle"));
		m.put("citizenData.personName", new FieldInfoMap.FieldInfo("citizenData.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName"));
		m.put("citizenData.address", new FieldInfoMap.FieldInfo("citizenData.address", new String[] { "Address" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address"));
		m.put("citizenData.telephoneSubscriber", new FieldInfoMap.FieldInfo("citizenData.telephoneSubscriber",
				new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber"));
		m.put("citizenData.emailIdentifier", new FieldInfoMap.FieldInfo("citizenData.emailIdentifier", new String[] { "ContactPoint" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier"));
		m.put("citizenData",
				new FieldInfoMap.FieldInfo("citizenData", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData"));
		m.put("referralDiagnose", new FieldInfoMap.FieldInfo("referralDiagnose", new String[] { "Coding" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose"));
		m.put("additionalReferralDiagnose.diagnoseDescriptionType", new FieldInfoMap.FieldInfo("additionalReferralDiagnose.diagnoseDescriptionType",
				new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType"));
		m.put("additionalReferralDiagnose.diagnose", new FieldInfoMap.FieldInfo("additionalReferralDiagnose.diagnose", new String[] { "Coding" },
				1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose"));
		m.put("additionalReferralDiagnose", new FieldInfoMap.FieldInfo("additionalReferralDiagnose",
				new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose"));
		m.put("relative.relationshipType", new FieldInfoMap.FieldInfo("relative.relationshipType", new String[] { "code" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType"));
		m.put("relative.personIdentifier", new FieldInfoMap.FieldInfo("relative.personIdentifier", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier"));
		m.put("relative.personName", new FieldInfoMap.FieldInfo("relative.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName"));
		m.put("relative.address", new FieldInfoMap.FieldInfo("relative.address", new String[] { "Address" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraMunicipalityReferral/relative/address"));
		m.put("relative",
				new FieldInfoMap.FieldInfo("relative", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative"));
		m.put("statusDetails",
				new FieldInfoMap.FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails"));
		m.put("isForwardable",
				new FieldInfoMap.FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable"));
		// If a second init method used the same profile URL, the later call would silently
		// overwrite the table stored by the earlier one.
		map.put("http://curafhir.dk/p/CuraMunicipalityReferral", m);
	}

	/**
	 * The notice profile has no identifier, sender or payload entries. Lookups here for those
	 * message fields find nothing.
	 */
	private static void initCuraNotice() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		// This is the only notice entry whose third through sixth arguments are 1, 1, 1, 1. It is
		// also the only notice entry with no extension URL.
		m.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		m.put("creator",
				new FieldInfoMap.FieldInfo("creator", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraNotice/creator"));
		m.put("title", new FieldInfoMap.FieldInfo("title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/title"));
		m.put("message",
				new FieldInfoMap.FieldInfo("message", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/message"));
		// Alone in this profile, the second count argument here is -1 rather than 1.
		m.put("organization", new FieldInfoMap.FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1,
				-1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/organization"));
		m.put("startDate",
				new FieldInfoMap.FieldInfo("startDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/startDate"));
		m.put("endDate",
				new FieldInfoMap.FieldInfo("endDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/endDate"));
		m.put("postInSubOrganizations",
				new FieldInfoMap.FieldInfo("postInSubOrganizations", new String[] { "boolean" }, 1, 1, 0, 1, false,
						"http://curafhir.dk/x/CuraNotice/postInSubOrganizations"));
		m.put("active",
				new FieldInfoMap.FieldInfo("active", new String[] { "boolean" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/active"));
		m.put("important",
				new FieldInfoMap.FieldInfo("important", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotice/important"));
		map.put("http://curafhir.dk/p/CuraNotice", m);
	}

	/**
	 * The admission, discharge and ended-treatment tables share their first block of entries, from
	 * identifier through topicID, along with the senderDetails group. A change to one of these
	 * shared entries has to be made in each of the three methods, or the profiles will drift
	 * apart.
	 */
	private static void initCuraNotificationOfAdmission() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		// Recipient appears in the three notification profiles but not in the referral profile.
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("patientStatus", new FieldInfoMap.FieldInfo("patientStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus"));
		m.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		m.put("hospitalNotificationType", new FieldInfoMap.FieldInfo("hospitalNotificationType", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType"));
		m.put("hospitalNotificationVersion", new FieldInfoMap.FieldInfo("hospitalNotificationVersion", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion"));
		m.put("serviceProvider",
				new FieldInfoMap.FieldInfo("serviceProvider", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"));
		// The field name is kept the same in the admission and discharge profiles. Only the
		// profile segment of the URL differs between them, so path lookups match across both
		// profiles.
		m.put("shouldSendAutomaticAdmissionReport", new FieldInfoMap.FieldInfo("shouldSendAutomaticAdmissionReport",
				new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"));
		m.put("automaticAdmissionReportRecipient", new FieldInfoMap.FieldInfo("automaticAdmissionReportRecipient",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"));
		m.put("notificationStatus", new FieldInfoMap.FieldInfo("notificationStatus", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus"));
		map.put("http://curafhir.dk/p/CuraNotificationOfAdmission", m);
	}

	/**
	 * The discharge table has the same keys as the admission table, except that dischargeDate
	 * stands in for admissionDate. Its profile-specific URLs use the CuraNotificationOfDischarge
	 * segment.
	 */
	private static void initCuraNotificationOfDischarge() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("patientStatus", new FieldInfoMap.FieldInfo("patientStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus"));
		m.put("dischargeDate", new FieldInfoMap.FieldInfo("dischargeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		m.put("hospitalNotificationType", new FieldInfoMap.FieldInfo("hospitalNotificationType", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType"));
		m.put("hospitalNotificationVersion", new FieldInfoMap.FieldInfo("hospitalNotificationVersion", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion"));
		m.put("serviceProvider",
				new FieldInfoMap.FieldInfo("serviceProvider", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0,
						1, false, "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider"));
		// The key and field name match the admission profile exactly, while the URL points at the
		// discharge profile. Keep the name unchanged if callers look this field up by path across
		// both profiles.
		m.put("shouldSendAutomaticAdmissionReport", new FieldInfoMap.FieldInfo("shouldSendAutomaticAdmissionReport",
				new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport"));
		m.put("automaticAdmissionReportRecipient", new FieldInfoMap.FieldInfo("automaticAdmissionReportRecipient",
				new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient"));
		m.put("notificationStatus", new FieldInfoMap.FieldInfo("notificationStatus", new String[] { "code" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus"));
		map.put("http://curafhir.dk/p/CuraNotificationOfDischarge", m);
	}

	/**
	 * The ended-treatment table has no patientStatus, hospital notification or service provider
	 * entries. It adds three date fields of its own instead.
	 */
	private static void initCuraNotificationOfEndedTreatment() {
		Map<String, FieldInfoMap.FieldInfo> m = new HashMap<String, FieldInfoMap.FieldInfo>();
		m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
		m.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" },
				0, 1, 0, 1, false, null));
		m.put("recipient",
				new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1,
						false, null));
		m.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
		m.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
		m.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
		m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1,
				false, null));
		m.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/topicID"));
		m.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate"));
		m.put("treatmentEndedDate", new FieldInfoMap.FieldInfo("treatmentEndedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate"));
		m.put("treatmentResumedDate", new FieldInfoMap.FieldInfo("treatmentResumedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate"));
		m.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails/name"));
		m.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1,
				false, "http://curafhir.dk/x/senderDetails/identifier"));
		m.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/senderDetails"));
		// Each init method fills a fresh local map before handing it to the shared map. The stored
		// inner map is never written to again here, but it stays mutable through the reference
		// held in map.
		map.put("http://curafhir.dk/p/CuraNotificationOfEndedTreatment", m);
	}

    /**
     * Registers the field entries for the CuraObservationFlag profile. Calling it again replaces
     * that profile's whole inner map rather than merging into it.
     */
    private static void initCuraObservationFlag() {
        // This local map shadows the static field of the same name, which is why the final put
        // names the static field through the class.
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Each key repeats the first constructor argument. Keep the two identical when editing,
        // because lookups go by key while the entry carries its own copy of the name.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // The parent "period" is registered next to its dotted children "period.start" and
        // "period.end". The map is a HashMap, so insertion order does not matter, but each nested
        // path and its parent need their own entry.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Only this entry in the profile carries a URL in the last argument; the others pass null.
        // Its first two numbers are 1, 1, but its third is 0, where the other 1, 1 entries here
        // have 1, 1, 1, 1.
        map.put("dynamicObservation", new FieldInfoMap.FieldInfo("dynamicObservation", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraObservationFlag", map);
    }

    /**
     * Registers the CuraOrganizationalTask entries. Apart from "code" and "subject", every entry
     * here carries its own URL.
     */
    private static void initCuraOrganizationalTask() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(Resource)"}, 0, 1, 0, 1, false, null));
        map.put("title", new FieldInfoMap.FieldInfo("title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/title"));
        map.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/description"));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        map.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/requester"));
        // -1 appears only in the second and fourth numeric arguments across this class, never in
        // the first or third. Here it sits in the second, unlike the neighbouring entries, which
        // all have 1 there.
        map.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/owner"));
        map.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/for"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/startDate"));
        map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/endDate"));
        // The three partOfTemplate children each have a URL of the form "partOfTemplate/<child>"
        // nested under the parent's URL. Change the parent URL and the child URLs together.
        map.put("partOfTemplate.templateReference", new FieldInfoMap.FieldInfo("partOfTemplate.templateReference", new String[]{"Reference(http://curafhir.dk/p/OrganizationalTaskTemplate)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference"));
        map.put("partOfTemplate.originalStartDateTime", new FieldInfoMap.FieldInfo("partOfTemplate.originalStartDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime"));
        map.put("partOfTemplate.originalEndDateTime", new FieldInfoMap.FieldInfo("partOfTemplate.originalEndDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime"));
        // A grouping entry with an empty type array. Unlike its children, it has 0 as its first
        // number.
        map.put("partOfTemplate", new FieldInfoMap.FieldInfo("partOfTemplate", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOrganizationalTask", map);
    }

    /**
     * Registers the CuraOtherAllergyFlag entries. None of them carries a URL.
     */
    private static void initCuraOtherAllergyFlag() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // The only entry in this profile with -1 in both the second and fourth numeric arguments.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        // Two allowed reference types go in one array. Code reading the types must handle more
        // than one element.
        map.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOtherAllergyFlag", map);
    }

    /**
     * Registers the CuraOtherAllergyIntolerance entries. Every entry here has null as its last
     * argument.
     */
    private static void initCuraOtherAllergyIntolerance() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("recorder", new FieldInfoMap.FieldInfo("recorder", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, null));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("substance", new FieldInfoMap.FieldInfo("substance", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        // Starts with 1 while its parent "reaction" starts with 0, and both have -1 in the second
        // and fourth slots.
        map.put("reaction.manifestation", new FieldInfoMap.FieldInfo("reaction.manifestation", new String[]{"CodeableConcept"}, 1, -1, 1, -1, false, null));
        map.put("reaction", new FieldInfoMap.FieldInfo("reaction", new String[]{"Reaction"}, 0, -1, 0, -1, false, null));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraOtherAllergyIntolerance", map);
    }

    /**
     * Registers the CuraPeriodRate entries. The date fields use the type "date", not "dateTime".
     */
    private static void initCuraPeriodRate() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("value", new FieldInfoMap.FieldInfo("value", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/value"));
        map.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/startDate"));
        map.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPeriodRate/endDate"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPeriodRate", map);
    }

    /**
     * Registers the CuraPlanSynchronizationList entries. Each id entry follows one pattern: the
     * type "string", the numbers 0, -1, 0, 1, and a URL ending in its own key. New id fields
     * should follow the same pattern.
     */
    private static void initCuraPlanSynchronizationList() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        map.put("synchronizationDateTime", new FieldInfoMap.FieldInfo("synchronizationDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime"));
        map.put("citizenId", new FieldInfoMap.FieldInfo("citizenId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId"));
        map.put("internalContactId", new FieldInfoMap.FieldInfo("internalContactId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId"));
        map.put("triagePlanId", new FieldInfoMap.FieldInfo("triagePlanId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId"));
        map.put("negativeConsentAgainstUserId", new FieldInfoMap.FieldInfo("negativeConsentAgainstUserId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId"));
        map.put("careProviderId", new FieldInfoMap.FieldInfo("careProviderId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId"));
        map.put("activityPauseId", new FieldInfoMap.FieldInfo("activityPauseId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId"));
        map.put("appointmentId", new FieldInfoMap.FieldInfo("appointmentId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId"));
        map.put("bandId", new FieldInfoMap.FieldInfo("bandId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId"));
        map.put("grantedProcedureRequestId", new FieldInfoMap.FieldInfo("grantedProcedureRequestId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId"));
        map.put("plannedProcedureRequestId", new FieldInfoMap.FieldInfo("plannedProcedureRequestId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId"));
        map.put("practitionerId", new FieldInfoMap.FieldInfo("practitionerId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId"));
        map.put("encounterId", new FieldInfoMap.FieldInfo("encounterId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId"));
        map.put("procedureId", new FieldInfoMap.FieldInfo("procedureId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId"));
        map.put("organizationId", new FieldInfoMap.FieldInfo("organizationId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId"));
        map.put("dutyRosterSlotId", new FieldInfoMap.FieldInfo("dutyRosterSlotId", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId"));
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPlanSynchronizationList", map);
    }

    /**
     * Registers the CuraPlannedProcedureRequest entries, including a parallel set under the
     * "CuraPlannedDraftValues." prefix.
     */
    private static void initCuraPlannedProcedureRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        // The only entry in this class with the numbers 0, 1, 0, -1. Its draft counterpart
        // "CuraPlannedDraftValues.notes" uses 0, 1, 0, 1.
        map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"Annotation"}, 0, 1, 0, -1, false, null));
        map.put("orderedOn", new FieldInfoMap.FieldInfo("orderedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("serviceVariant", new FieldInfoMap.FieldInfo("serviceVariant", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ServiceVariant"));
        // Shares the URL ".../x/SubService" with "CuraPlannedDraftValues.subservice". A URL alone
        // therefore does not identify a single entry in this profile.
        map.put("subservice", new FieldInfoMap.FieldInfo("subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("timing", new FieldInfoMap.FieldInfo("timing", new String[]{"Timing"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing"));
        map.put("grant", new FieldInfoMap.FieldInfo("grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant"));
        map.put("previousPlannedVersions", new FieldInfoMap.FieldInfo("previousPlannedVersions", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions"));
        // These period children have null URLs, while their parent "period" has a URL of its own.
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/period"));
        map.put("internalPlanning", new FieldInfoMap.FieldInfo("internalPlanning", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning"));
        map.put("internalPlanningStart", new FieldInfoMap.FieldInfo("internalPlanningStart", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart"));
        map.put("delegated", new FieldInfoMap.FieldInfo("delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated"));
        map.put("minimumCompetency", new FieldInfoMap.FieldInfo("minimumCompetency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency"));
        map.put("competency", new FieldInfoMap.FieldInfo("competency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency"));
        map.put("topSupplier", new FieldInfoMap.FieldInfo("topSupplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier"));
        map.put("distributionId", new FieldInfoMap.FieldInfo("distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId"));
        map.put("alternativeName", new FieldInfoMap.FieldInfo("alternativeName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName"));
        // The only draft entry whose first number is 1.
        map.put("CuraPlannedDraftValues.draftApproved", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.draftApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved"));
        map.put("CuraPlannedDraftValues.subservice", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("CuraPlannedDraftValues.timing", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.timing", new String[]{"Timing"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/timing"));
        map.put("CuraPlannedDraftValues.period.start", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraPlannedDraftValues.period.end", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraPlannedDraftValues.period", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/period"));
        map.put("CuraPlannedDraftValues.internalPlanning", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.internalPlanning", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning"));
        map.put("CuraPlannedDraftValues.internalPlanningStart", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.internalPlanningStart", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart"));
        map.put("CuraPlannedDraftValues.delegated", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/delegated"));
        map.put("CuraPlannedDraftValues.performer", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/performer"));
        map.put("CuraPlannedDraftValues.distributionId", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId"));
        map.put("CuraPlannedDraftValues.notes", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues.notes", new String[]{"Annotation"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues/notes"));
        // The draft grouping entry has an empty type array, like "partOfTemplate". Its URL has no
        // "CuraPlannedProcedureRequest" segment, unlike the non-draft entries.
        map.put("CuraPlannedDraftValues", new FieldInfoMap.FieldInfo("CuraPlannedDraftValues", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPlannedDraftValues"));
        // Stored under the profile URL. This replaces any map already held for that key.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPlannedProcedureRequest", map);
    }

  /**
   * Registers the field table for the CuraPractitionerWorkloadStatus profile. Calling it again
   * replaces the earlier table under the same URL rather than merging into it.
   */
  private static void initCuraPractitionerWorkloadStatus() {

    // This local variable shadows the static field of the same name, so the registration line must
    // use the class-qualified name to reach the shared map.
    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    // Each key repeats the FieldInfo's first constructor argument. If the two drift apart, a
    // lookup by path would return an entry describing a different name. Putting the same key twice
    // silently keeps only the last entry.
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    // Entries whose last argument is a URL, as here, carry their own URL string. Entries with null
    // for it, like "code" above, do not.
    map.put("practitioner", new FieldInfo("practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner"));
    map.put("status", new FieldInfo("status", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status"));
    map.put("workload", new FieldInfo("workload", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload"));

		// The qualified name is required here. An unqualified map.put would store the table inside
		// itself, and the profile would never be registered.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPractitionerWorkloadStatus", map);

  }

  /**
   * Registers the field table for the CuraPreventiveVisitDeclinedFlag profile.
   */
  private static void initCuraPreventiveVisitDeclinedFlag() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    // Dotted paths such as "period.start" are stored as flat keys next to their parent "period". A
    // lookup must use the full dotted string, and the parent entry has to be added separately.
    // Since this is a HashMap, putting the child before the parent has no effect on lookup or
    // iteration order.
    map.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("comment", new FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment"));
    map.put("nextActionDate", new FieldInfo("nextActionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraPreventiveVisitDeclinedFlag", map);

  }

  /**
   * Registers the field table for the CuraProcedure profile.
   */
  private static void initCuraProcedure() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("notPerformed", new FieldInfo("notPerformed", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    // Unlike most entries, this one passes -1 as its sixth argument. Code reading FieldInfo must
    // not treat these numbers as plain non-negative counts.
    map.put("reasonNotPerformed", new FieldInfo("reasonNotPerformed", new String[] { "CodeableConcept" }, 0, 1, 0, -1, false, null));
    map.put("performer.actor", new FieldInfo("performer.actor", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, null));
    map.put("performer", new FieldInfo("performer", new String[] { "Performer" }, 1, 1, 0, -1, false, null));
    // This is one of the few entries passing true as the seventh argument. The others in this
    // profile pass false.
    map.put("performed", new FieldInfo("performed", new String[] { "dateTime" }, 1, 1, 0, 1, true, null));
    map.put("encounter", new FieldInfo("encounter", new String[] { "Reference(http://curafhir.dk/p/CuraEncounter)" }, 1, 1, 0, 1, false, null));
    // Several type strings mean the field lists more than one allowed reference target. Order
    // within the array is kept as written.
    map.put("request", new FieldInfo("request", new String[] { "Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" }, 0, 1, 0, 1, false, null));
    map.put("delivered", new FieldInfo("delivered", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProcedure/delivered"));
    // Here -1 appears in the fourth position instead of the sixth, so the two positions vary
    // independently.
    map.put("reportCode", new FieldInfo("reportCode", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraProcedure/reportCode"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProcedure", map);

  }

  /**
   * Registers the field table for the CuraProfessionalAssessment profile.
   */
  private static void initCuraProfessionalAssessment() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    // The "unfinished" group uses URLs without the profile name in them. These URLs are shared in
    // form rather than scoped to this profile.
    map.put("unfinished.practitioner", new FieldInfo("unfinished.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
    map.put("unfinished.date", new FieldInfo("unfinished.date", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
    // An empty type array is used for grouping entries whose children are listed under dotted
    // keys. Consumers reading the types must handle a zero-length array without assuming a first
    // element.
    map.put("unfinished", new FieldInfo("unfinished", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
    map.put("case", new FieldInfo("case", new String[] { "Reference(http://curafhir.dk/p/CuraCase)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/case"));
    map.put("evaluationDate", new FieldInfo("evaluationDate", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate"));
    map.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/description"));
    map.put("partialAnalysisBodyFunctionsStructures", new FieldInfo("partialAnalysisBodyFunctionsStructures", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures"));
    map.put("partialAnalysisEnvironmentalFactors", new FieldInfo("partialAnalysisEnvironmentalFactors", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors"));
    map.put("partialAnalysisActivitiesParticipation", new FieldInfo("partialAnalysisActivitiesParticipation", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation"));
    map.put("reason", new FieldInfo("reason", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/reason"));
    map.put("assessmentOfCitizensSupportNeedsAndActivities", new FieldInfo("assessmentOfCitizensSupportNeedsAndActivities", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities"));
    map.put("reasonForDecision", new FieldInfo("reasonForDecision", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision"));
    map.put("activitiesInCivilSociety", new FieldInfo("activitiesInCivilSociety", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety"));
    map.put("activitiesInCivilSocietyDescription", new FieldInfo("activitiesInCivilSocietyDescription", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription"));
    map.put("citizensPerspectiveOnActivity", new FieldInfo("citizensPerspectiveOnActivity", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity"));
    map.put("citizensResourcesInRelationToActivity", new FieldInfo("citizensResourcesInRelationToActivity", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity"));
    map.put("citizensTargetGroup", new FieldInfo("citizensTargetGroup", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup"));
    map.put("citizensOtherTargetGroups", new FieldInfo("citizensOtherTargetGroups", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups"));
    map.put("citizensCurrentSupportNeeds", new FieldInfo("citizensCurrentSupportNeeds", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProfessionalAssessment", map);

  }

  /**
   * Registers the field table for the CuraProgressOfCarePlan profile. Most of its entries,
   * including the senderDetails group and topicID, are repeated verbatim in initCuraReferral, so a
   * change to one usually belongs in both.
   */
  private static void initCuraProgressOfCarePlan() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    // This entry has -1 in both the fourth and sixth positions.
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    map.put("sender", new FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
    map.put("recipient", new FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false, null));
    // The child path is declared with 1, 1, 1, 1 and true, while its parent "payload" below is
    // declared with 1, 1, 0, -1 and false.
    map.put("payload.content", new FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
    map.put("payload", new FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
    map.put("sent", new FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("received", new FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    map.put("topicID", new FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
    map.put("admissionDate", new FieldInfo("admissionDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate"));
    map.put("expectedTreatmentEndedDate", new FieldInfo("expectedTreatmentEndedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate"));
    map.put("expectedDischargeDate", new FieldInfo("expectedDischargeDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate"));
    map.put("senderDetails.name", new FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
    map.put("senderDetails.identifier", new FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
    map.put("senderDetails", new FieldInfo("senderDetails", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraProgressOfCarePlan", map);

  }

  /**
   * Registers the field table for the CuraQuestionnaireResponse profile.
   */
  private static void initCuraQuestionnaireResponse() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    // This is the only reference here pointing at an hl7.org StructureDefinition rather than a
    // curafhir.dk profile.
    map.put("questionnaire", new FieldInfo("questionnaire", new String[] { "Reference(http://hl7.org/fhir/StructureDefinition/Questionnaire)" }, 0, 1, 0, 1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 0, 1, 0, 1, false, null));
    // The same three reference targets appear in "source" below, but in a different order.
    map.put("author", new FieldInfo("author", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)" }, 0, 1, 0, 1, false, null));
    map.put("authored", new FieldInfo("authored", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    map.put("source", new FieldInfo("source", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)" }, 0, 1, 0, 1, false, null));
    map.put("group.linkId", new FieldInfo("group.linkId", new String[] { "string" }, 0, 1, 0, 1, false, null));
    map.put("group.group.question.linkId", new FieldInfo("group.group.question.linkId", new String[] { "string" }, 0, 1, 0, 1, false, null));
    map.put("group.group.question.text", new FieldInfo("group.group.question.text", new String[] { "string" }, 0, 1, 0, 1, false, null));
    // This is the only entry listing many primitive and complex types. Its seventh argument is
    // true, like the other multi-form entries above.
    map.put("group.group.question.answer.value", new FieldInfo("group.group.question.answer.value", new String[] { "boolean", "decimal", "integer", "date", "dateTime", "instant", "time", "string", "uri", "Attachment", "Coding", "Quantity" }, 0, 1, 0, 1, true, null));
    // Nesting is spelled out to a fixed depth by explicit keys. A path deeper than these, such as
    // a third "group" level, has no entry and will not be found.
    map.put("group.group.question.answer.group", new FieldInfo("group.group.question.answer.group", new String[] { "Group" }, 0, -1, 0, -1, false, null));
    map.put("group.group.question.answer", new FieldInfo("group.group.question.answer", new String[] { "GroupQuestionAnswer" }, 0, -1, 0, -1, false, null));
    map.put("group.group.question", new FieldInfo("group.group.question", new String[] { "GroupQuestion" }, 0, -1, 0, -1, false, null));
    map.put("group.group", new FieldInfo("group.group", new String[] { "Group" }, 0, -1, 0, -1, false, null));
    map.put("group.question", new FieldInfo("group.question", new String[] { "GroupQuestion" }, 0, -1, 0, -1, false, null));
    map.put("group", new FieldInfo("group", new String[] { "Group" }, 0, 1, 0, 1, false, null));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraQuestionnaireResponse", map);

  }

  /**
   * Registers the field table for the CuraReferral profile. It shares most entries with
   * CuraProgressOfCarePlan but adds status, requestDetail, statusDetails and isForwardable.
   */
  private static void initCuraReferral() {

    Map<String,FieldInfo> map = new HashMap<String,FieldInfo>();
    map.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    map.put("sender", new FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
    map.put("recipient", new FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, -1, false, null));
    map.put("payload.content", new FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
    map.put("payload", new FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
    map.put("status", new FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
    map.put("sent", new FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("received", new FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
    map.put("subject", new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
    map.put("requestDetail", new FieldInfo("requestDetail", new String[] { "Reference(http://curafhir.dk/p/CuraCommunicationRequest)" }, 0, 1, 0, 1, false, null));
    // The topicID URL has no profile segment, so it is the same string used in
    // CuraProgressOfCarePlan.
    map.put("topicID", new FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
    map.put("senderDetails.name", new FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
    map.put("senderDetails.identifier", new FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
    map.put("senderDetails", new FieldInfo("senderDetails", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
    map.put("statusDetails", new FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReferral/statusDetails"));
    map.put("isForwardable", new FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReferral/isForwardable"));

		// This replaces any table already stored under this profile URL.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReferral", map);

  }

    /**
     * Builds the field table for the CuraReferralRequest profile. Each key repeats the FieldInfo's
     * first argument, so a rename must change both or lookups by name will miss.
     */
    private static void initCuraReferralRequest() {
        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        // Null here marks entries that pass no last argument. Entries in other tables pass a URL
        // string in that slot instead.
        String fieldHide = null;
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, fieldHide));
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("specialty", new FieldInfoMap.FieldInfo("specialty", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, -1, 0, -1, false, fieldHide));
        map.put("dateSent", new FieldInfoMap.FieldInfo("dateSent", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, fieldHide));
        map.put("serviceRequested", new FieldInfoMap.FieldInfo("serviceRequested", new String[]{"CodeableConcept"}, 0, -1, 0, -1, false, fieldHide));
        // Dotted keys name a child path. The parent "fulfillmentTime" has its own entry, so the
        // parent and each child can be looked up separately. Insertion order does not matter in a
        // HashMap.
        map.put("fulfillmentTime.start", new FieldInfoMap.FieldInfo("fulfillmentTime.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("fulfillmentTime.end", new FieldInfoMap.FieldInfo("fulfillmentTime.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, fieldHide));
        map.put("fulfillmentTime", new FieldInfoMap.FieldInfo("fulfillmentTime", new String[]{"Period"}, 0, 1, 0, 1, false, fieldHide));

        // Registers the table under this profile's URL. Calling the method again replaces the
        // earlier table for the same URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReferralRequest", map);
    }

    /**
     * Builds the field table for the CuraRehabilitationPlan profile. Several entries here carry a
     * URL as their last argument, while the inherited fields keep null.
     */
    private static void initCuraRehabilitationPlan() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, fieldHide));
        // Unlike "sender", the fourth number here is -1 rather than 1. Keep that difference when
        // editing these rows.
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, fieldHide));
        // This is the only row in this table whose seventh argument is true. "payload.content" is
        // also paired with a parent "payload" entry.
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, fieldHide));
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, fieldHide));
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, fieldHide));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, fieldHide));
        map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/type"));
        map.put("subType", new FieldInfoMap.FieldInfo("subType", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/subType"));
        map.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        map.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // Container entries such as this one pass an empty type array. Only their dotted children
        // carry a concrete type.
        map.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails"));
        map.put("isForwardable", new FieldInfoMap.FieldInfo("isForwardable", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable"));
        // The three primaryDiagnosis children each start with 1, 1, while their parent entry
        // starts with 0, 1. Their dotted keys nest four levels under "diagnosis".
        map.put("diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/diagnosisCode"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis.typeCode", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.typeCode", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/typeCode"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis.text", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/text"));
        map.put("diagnosis.diagnosisType.primaryDiagnosis", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.primaryDiagnosis", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"));
        map.put("diagnosis.diagnosisType.secondaryDiagnoses", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType.secondaryDiagnoses", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"));
        map.put("diagnosis.diagnosisType", new FieldInfoMap.FieldInfo("diagnosis.diagnosisType", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/diagnosisType"));
        map.put("diagnosis.text", new FieldInfoMap.FieldInfo("diagnosis.text", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text"));
        map.put("diagnosis", new FieldInfoMap.FieldInfo("diagnosis", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"));
        map.put("reasonForMissingAction", new FieldInfoMap.FieldInfo("reasonForMissingAction", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraRehabilitationPlan", map);
    }

    /**
     * Builds the field table for the CuraReorderSnapshotMedication profile. "product" and its
     * dotted children each get their own entry, and only "product.strengthText" and "dosageType"
     * carry a URL.
     */
    private static void initCuraReorderSnapshotMedication() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, fieldHide));
        map.put("product.form", new FieldInfoMap.FieldInfo("product.form", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, fieldHide));
        map.put("product.strengthText", new FieldInfoMap.FieldInfo("product.strengthText", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"));
        map.put("product", new FieldInfoMap.FieldInfo("product", new String[]{"Product"}, 1, 1, 0, 1, false, fieldHide));
        map.put("dosageType", new FieldInfoMap.FieldInfo("dosageType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReorderSnapshotMedication", map);
    }

    /**
     * Builds the field table for the CuraReportOfDischarge profile. Most rows match those in
     * initCuraRehabilitationPlan with the same arguments, so shared fields such as "senderDetails"
     * should be changed in both methods together.
     */
    private static void initCuraReportOfDischarge() {

        Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
        String fieldHide = null;
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, fieldHide));
        map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, fieldHide));
        map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, -1, false, fieldHide));
        // As in the rehabilitation plan table, only this row passes true as its seventh argument.
        map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, fieldHide));
        map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, fieldHide));
        map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, fieldHide));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, fieldHide));
        map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        map.put("admissionDate", new FieldInfoMap.FieldInfo("admissionDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate"));
        map.put("treatmentEndedDate", new FieldInfoMap.FieldInfo("treatmentEndedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate"));
        map.put("dischargeDate", new FieldInfoMap.FieldInfo("dischargeDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate"));
        map.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        // The URL strings for "senderDetails" and its children are the same as in the
        // rehabilitation plan table. Keep them in step across both tables.
        map.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        map.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));

        // Registers the table under its profile URL, overwriting any table already stored for that
        // URL.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraReportOfDischarge", map);
    }

    /**
     * Create a field info map for the CuraRequest resource
     */
    private static void initCuraRequest() {
        // This local is never reassigned, so every entry that passes it gets false, the same as
        // the entries that pass the literal false.
        boolean primitiveType = false;
        // This is a HashMap, so insertion order is not kept. A second put with an existing key
        // silently replaces the first entry, so each path string below must stay unique.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        // The first argument repeats the map key on every line. Keep the two equal when renaming a
        // field, or a lookup by key returns metadata naming a different path.
        m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Each string in the type array names one allowed reference target. Adding a profile here
        // widens what this field accepts without changing its other arguments.
        m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraClinicalEmail)", "Reference(http://curafhir.dk/p/CuraReferral)", "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)", "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)", "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)", "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)", "Reference(http://curafhir.dk/p/CuraReportOfDischarge)", "Reference(http://curafhir.dk/p/CuraMunicipalityReferral)", "Reference(http://curafhir.dk/p/CuraBaseline)"}, 0, 1, 0, 1, false, null));
        m.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/type"));
        m.put("requestDate", new FieldInfoMap.FieldInfo("requestDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requestDate"));
        m.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/endDate"));
        m.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        m.put("requester", new FieldInfoMap.FieldInfo("requester", new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requester"));
        m.put("referredFrom", new FieldInfoMap.FieldInfo("referredFrom", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/referredFrom"));
        m.put("contactInformation", new FieldInfoMap.FieldInfo("contactInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/contactInformation"));
        m.put("citizenComplies", new FieldInfoMap.FieldInfo("citizenComplies", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenComplies"));
        m.put("citizenInformed", new FieldInfoMap.FieldInfo("citizenInformed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenInformed"));
        m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/comment"));
        m.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reason"));
        m.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reasonCompleted"));
        m.put("practitionerOwner", new FieldInfoMap.FieldInfo("practitionerOwner", new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/practitionerOwner"));
        // Nested fields use dot-joined paths. The child entries here and the
        // "waitingPeriod.period" and "waitingPeriod" entries are separate keys, so each level
        // needs its own line.
        m.put("waitingPeriod.period.start",new FieldInfoMap.FieldInfo("waitingPeriod.period.start", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        m.put("waitingPeriod.period.end",new FieldInfoMap.FieldInfo("waitingPeriod.period.end", new String[] {"dateTime"}, 0, 1, 0, 1, false, null));
        // The child "start" and "end" entries pass null as the last argument, while this parent
        // carries an extension URL. Only the entries with a URL map to an extension.
        m.put("waitingPeriod.period",new FieldInfoMap.FieldInfo("waitingPeriod.period", new String[] {"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period"));
        m.put("waitingPeriod.reason",new FieldInfoMap.FieldInfo("waitingPeriod.reason", new String[] {"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason"));
        // Grouping entries like this one pass an empty type array and -1 as the fourth argument.
        // The same pattern is used for "diagnoses", "attachmentData" and "activityChange".
        m.put("waitingPeriod", new FieldInfoMap.FieldInfo("waitingPeriod", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/waitingPeriod"));
        m.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/for"));
        m.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[] {"CodeableConcept"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        m.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        m.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[] {"code"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        m.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[] {"dateTime"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        m.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[] {"dateTime"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        // The extension URL here is the base of the "diagnoses.*" child URLs, which end in
        // "/code", "/source" and so on. A change to one should be matched in the others.
        m.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[] {}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraDiagnosisReason"));
        // The element types are Coding, yet the fourth argument is -1 as on the grouping entries.
        // So -1 here does not by itself mark an entry as a grouping.
        m.put("activities", new FieldInfoMap.FieldInfo("activities", new String[] {"Coding"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/activities"));
        m.put("conditions", new FieldInfoMap.FieldInfo("conditions", new String[] {"Coding"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/conditions"));
        m.put("organizationOwner", new FieldInfoMap.FieldInfo("organizationOwner", new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/organizationOwner"));
        m.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] {"Attachment"}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachment"));
        m.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[] {"Reference(http://curafhir.dk/p/FollowUpNote)"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/basedOn"));
        m.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url", new String[] {"uri"}, 1, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData/url"));
        m.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode", new String[] {"Coding"}, 1, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode"));
        m.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData", new String[] {}, 0, -1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/attachmentData"));
        m.put("clearCase", new FieldInfoMap.FieldInfo("clearCase", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/clearCase"));
        m.put("guardianshipConsidered", new FieldInfoMap.FieldInfo("guardianshipConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guardianshipConsidered"));
        m.put("guardianshipNeedExamination", new FieldInfoMap.FieldInfo("guardianshipNeedExamination", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination"));
        m.put("citizenRightForRepresentation", new FieldInfoMap.FieldInfo("citizenRightForRepresentation", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation"));
        m.put("citizenHasRepresentation", new FieldInfoMap.FieldInfo("citizenHasRepresentation", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation"));
        m.put("consentConsidered", new FieldInfoMap.FieldInfo("consentConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/consentConsidered"));
        m.put("citizenReceivedGuidance", new FieldInfoMap.FieldInfo("citizenReceivedGuidance", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance"));
        m.put("executiveMunicipalityConsidered", new FieldInfoMap.FieldInfo("executiveMunicipalityConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered"));
        m.put("paymentMunicipalityConsidered", new FieldInfoMap.FieldInfo("paymentMunicipalityConsidered", new String[] {"boolean"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered"));
        m.put("medicalDiagnosis", new FieldInfoMap.FieldInfo("medicalDiagnosis", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/medicalDiagnosis"));
        m.put("citizenWishes", new FieldInfoMap.FieldInfo("citizenWishes", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenWishes"));
        m.put("purpose", new FieldInfoMap.FieldInfo("purpose", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/purpose"));
        m.put("agreements", new FieldInfoMap.FieldInfo("agreements", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/agreements"));
        m.put("powerOfAttorney", new FieldInfoMap.FieldInfo("powerOfAttorney", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/powerOfAttorney"));
        m.put("guidance", new FieldInfoMap.FieldInfo("guidance", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/guidance"));
        m.put("mattersOfCollaboration", new FieldInfoMap.FieldInfo("mattersOfCollaboration", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration"));
        m.put("citizenRepresentationType", new FieldInfoMap.FieldInfo("citizenRepresentationType", new String[] {"code"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/citizenRepresentationType"));
        m.put("requests", new FieldInfoMap.FieldInfo("requests", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/requests"));
        m.put("relevantInformation", new FieldInfoMap.FieldInfo("relevantInformation", new String[] {"string"}, 0, 1, 0, 1, primitiveType, "http://curafhir.dk/x/CuraRequest/relevantInformation"));

        // The finished map is stored only after every field is added. Calling this again builds a
        // new inner map and replaces the previous one under the same key.
        map.put("http://curafhir.dk/p/CuraRequest", m);
    }

    /**
     * Create a field info map for the CuraRequestActivityProposal resource
     */
    private static void initCuraRequestActivityProposal() {

        // Like initCuraRequest, this has its own "code" and "subject" entries. Inner maps are per
        // profile, so keys can repeat across profiles without clashing.
        Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();
        m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        // Unlike CuraRequest, whose subject lists several reference targets with 0 as the third
        // argument, this subject has a single target and 1 as the third argument.
        m.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));
        m.put("case", new FieldInfoMap.FieldInfo("case", new String[] { "Reference(http://curafhir.dk/p/CuraCase)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/case"));
        m.put("description", new FieldInfoMap.FieldInfo("description", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/description"));
        m.put("activityChange.changeType", new FieldInfoMap.FieldInfo("activityChange.changeType", new String[] {"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType"));
        m.put("activityChange.activityCode", new FieldInfoMap.FieldInfo("activityChange.activityCode", new String[] {"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode"));
        m.put("activityChange.variant", new FieldInfoMap.FieldInfo("activityChange.variant", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant"));
        m.put("activityChange.amountType.frequency", new FieldInfoMap.FieldInfo("activityChange.amountType.frequency", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency"));
        m.put("activityChange.amountType.frequencyUnit", new FieldInfoMap.FieldInfo("activityChange.amountType.frequencyUnit", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit"));
        m.put("activityChange.amountType.amount", new FieldInfoMap.FieldInfo("activityChange.amountType.amount", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount"));
        m.put("activityChange.amountType.type", new FieldInfoMap.FieldInfo("activityChange.amountType.type", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type"));
        m.put("activityChange.amountType.duration", new FieldInfoMap.FieldInfo("activityChange.amountType.duration", new String[] {"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration"));
        // Here the fourth argument is 4, where other grouping entries use -1. That bounds this
        // entry at four, matching the count of something only if the reader of this value treats
        // it so.
        m.put("activityChange.amountType", new FieldInfoMap.FieldInfo("activityChange.amountType", new String[] {}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        m.put("activityChange.supplier", new FieldInfoMap.FieldInfo("activityChange.supplier", new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier"));
        m.put("activityChange.externalSupplierDescription", new FieldInfoMap.FieldInfo("activityChange.externalSupplierDescription", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription"));
        m.put("activityChange.supplierLink", new FieldInfoMap.FieldInfo("activityChange.supplierLink", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink"));
        m.put("activityChange.startDate", new FieldInfoMap.FieldInfo("activityChange.startDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate"));
        m.put("activityChange.endDate", new FieldInfoMap.FieldInfo("activityChange.endDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate"));
        m.put("activityChange.primaryTargetGroup", new FieldInfoMap.FieldInfo("activityChange.primaryTargetGroup", new String[] {"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup"));
        m.put("activityChange.targetGroup", new FieldInfoMap.FieldInfo("activityChange.targetGroup", new String[] {"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup"));
        m.put("activityChange.decisiveFactor", new FieldInfoMap.FieldInfo("activityChange.decisiveFactor", new String[] {"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor"));
        m.put("activityChange.activityRate", new FieldInfoMap.FieldInfo("activityChange.activityRate", new String[] {"Reference(http://curafhir.dk/p/CuraActivityRate)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate"));
        m.put("activityChange.rateUnit", new FieldInfoMap.FieldInfo("activityChange.rateUnit", new String[] {"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit"));
        m.put("activityChange.rate", new FieldInfoMap.FieldInfo("activityChange.rate", new String[] {"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate"));
        m.put("activityChange.rateTitle", new FieldInfoMap.FieldInfo("activityChange.rateTitle", new String[] {"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle"));
        m.put("activityChange.calculationStartDate", new FieldInfoMap.FieldInfo("activityChange.calculationStartDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate"));
        m.put("activityChange.calculationEndDate", new FieldInfoMap.FieldInfo("activityChange.calculationEndDate", new String[] {"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate"));
        m.put("activityChange.price", new FieldInfoMap.FieldInfo("activityChange.price", new String[] {"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price"));
        m.put("activityChange.supplierType", new FieldInfoMap.FieldInfo("activityChange.supplierType", new String[] {"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType"));
        // This grouping entry sits after its children in the source, but HashMap ordering means no
        // lookup depends on that placement.
        m.put("activityChange", new FieldInfoMap.FieldInfo("activityChange", new String[] {}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange"));
        m.put("isPrimary", new FieldInfoMap.FieldInfo("isPrimary", new String[] {"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary"));

        map.put("http://curafhir.dk/p/CuraRequestActivityProposal", m);
    }

	/**
	 * Builds the CuraRequestDecision entries. The url variable is reassigned as the method moves
	 * between the decision, timestamp and unfinished extension groups, so the order of the put
	 * calls matters.
	 */
	private static void initCuraRequestDecision() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestDecision/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		// code and subject are given a null extension URL, unlike the other entries. code is also
		// the only field whose fifth constructor argument is 1 instead of 0.
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		min = 0; max = 1;
		// subject accepts either of two reference targets, so the type array has two entries and
		// the shared fhirType variable is not used. fhirType still holds "CodeableConcept" from
		// the code entry at this point.
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraRequestTask)"}, min, max, 0, 1, false, null));

		// created
		fhirType = "date"; min = 0; max = 1;
		localMap.put("created", new FieldInfoMap.FieldInfo("created", new String[]{fhirType}, min, max, 0, 1, false, null));

		// dateChanged
		fhirType = "dateTime"; min = 0; max = 1;
		localMap.put("dateChanged", new FieldInfoMap.FieldInfo("dateChanged",new String[]{fhirType}, min, max, 0, 1, false, url+"dateChanged"));

		// Timestamp of decision
		url = "http://curafhir.dk/x/CuraTimestamp/";

		// decisionTimestamp.instant
		fhirType = "instant"; min = 1; max =1;
		localMap.put("decisionTimestamp.instant", new FieldInfoMap.FieldInfo("decisionTimestamp.instant", new String[]{fhirType}, min, max, 0, 1, false, url + "instant"));

		// decisionTimestamp.practitioner
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("decisionTimestamp.practitioner", new FieldInfoMap.FieldInfo("decisionTimestamp.practitioner", new String[]{fhirType}, min, max, 0, 1, false, url + "practitioner"));

		// decisionTimestamp.user
		min = 0; max = 1;
		// user may reference any of five profiles, so the types are listed inline. fhirType is not
		// updated here and keeps the practitioner reference from the entry above.
		localMap.put("decisionTimestamp.user", new FieldInfoMap.FieldInfo("decisionTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, min, max, 0, 1, false, url + "user"));

		// decisionTimestamp.practitionerRole
		fhirType = "Coding"; min = 0; max = 1;
		localMap.put("decisionTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("decisionTimestamp.practitionerRole", new String[]{fhirType}, min, max, 0, 1, false, url + "practitionerRole"));

		// decisionTimestamp.organization
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("decisionTimestamp.organization", new FieldInfoMap.FieldInfo("decisionTimestamp.organization", new String[]{fhirType}, min, max, 0, 1, false, url + "organization"));

		// Timestamp
		url = url.substring(0, url.length()-1);
		// decisionTimestamp
		min = 0; max = 1;
		// Parent entry for the timestamp group. It has an empty type array, and its own values
		// live in the dotted child entries above.
		localMap.put("decisionTimestamp", new FieldInfoMap.FieldInfo("decisionTimestamp", new String[]{}, min, max, 0, 1, false, url));

		// Timestamp of unfinished
		url = "http://curafhir.dk/x/unfinished/";

		//		unfinished.practitioner
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)";
		// The unfinished children use literal cardinality 1..1. The min and max locals are left as
		// they were from decisionTimestamp and are not used here.
		localMap.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{fhirType}, 1, 1, 0, 1, false, url + "practitioner"));

		//		unfinished.date
		fhirType = "dateTime";
		localMap.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{fhirType}, 1, 1, 0, 1, false, url + "date"));

		url = url.substring(0, url.length()-1);
		//		unfinished
		localMap.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, url));

		// Sets the base back to the CuraRequestDecision extension prefix. Without this the
		// remaining fields would be built on the trimmed "unfinished" URL.
		url = "http://curafhir.dk/x/CuraRequestDecision/";

		// type
		fhirType = "code"; min = 0; max = 1;
		localMap.put("type", new FieldInfoMap.FieldInfo("type",new String[]{fhirType}, min, max, 0, 1, false, url+"type"));

		// reason
		fhirType = "string"; min = 0; max = 1;
		localMap.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{fhirType}, min, max, 0, 1, false, url+"reason"));

		// service
		fhirType = "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"; min = 0; max = -1;
		// A max of -1 is used for fields that may repeat without an upper bound, as with
		// notGrantedService and initiativeGoal.
		localMap.put("service", new FieldInfoMap.FieldInfo("service", new String[]{fhirType}, min, max, 0, 1, false, url+"service"));

		// notGrantedService
		fhirType = "CodeableConcept"; min = 0; max = -1;
		localMap.put("notGrantedService", new FieldInfoMap.FieldInfo("notGrantedService", new String[]{fhirType}, min, max, 0, 1, false, url+"notGrantedService"));

		// caseType
		fhirType = "CodeableConcept"; min = 0; max = 1;
		localMap.put("caseType", new FieldInfoMap.FieldInfo("caseType", new String[]{fhirType}, min, max, 0, 1, false, url+"caseType"));

		// citizen
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 0; max = 1;
		localMap.put("citizen", new FieldInfoMap.FieldInfo("citizen", new String[]{fhirType}, min, max, 0, 1, false, url + "citizen"));

		// status
		fhirType = "code"; min = 0; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url+"status"));

		// Add map to collection
		map.put("http://curafhir.dk/p/CuraRequestDecision", localMap);
	}

	/**
	 * Builds the CuraRequestDecisionRecommendation entries. All extension URLs here share one
	 * base, so the order of the entries does not matter.
	 */
	private static void initCuraRequestDecisionRecommendation() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestDecisionRecommendation/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 1; max = 1;
		// subject is required (1..1) and limited to a citizen reference, while CuraRequestDecision
		// allows a case or a request task reference with 0..1.
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{fhirType}, min, max, 0, 1, false, null));

		// case
		fhirType = "Reference(http://curafhir.dk/p/CuraCase)"; min = 1; max = 1;
		localMap.put("case", new FieldInfoMap.FieldInfo("case",new String[]{fhirType}, min, max, 0, 1, false, url+"case"));

		// description
		fhirType = "string"; min = 0; max = 1;
		localMap.put("description", new FieldInfoMap.FieldInfo("description",new String[]{fhirType}, min, max, 0, 1, false, url+"description"));

		// conclusion
		fhirType = "string"; min = 0; max = 1;
		localMap.put("conclusion", new FieldInfoMap.FieldInfo("conclusion", new String[]{fhirType}, min, max, 0, 1, false, url+"conclusion"));

		// creationDate
		fhirType = "dateTime"; min = 1; max = 1;
		localMap.put("creationDate", new FieldInfoMap.FieldInfo("creationDate",new String[]{fhirType}, min, max, 0, 1, false, url+"creationDate"));

		// status
		fhirType = "code"; min = 1; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url+"status"));

		// initiativeGoal
		fhirType = "Reference(http://curafhir.dk/p/CuraInitiativeGoal)"; min = 0; max = -1;
		localMap.put("initiativeGoal", new FieldInfoMap.FieldInfo("initiativeGoal", new String[]{fhirType}, min, max, 0, 1, false, url+"initiativeGoal"));

		// A second call would replace this profile's map instead of merging with it, since
		// HashMap.put overwrites the value for an existing key.
		map.put("http://curafhir.dk/p/CuraRequestDecisionRecommendation", localMap);
	}

	/**
	 * Builds the CuraRequestOrder entries. They use a single extension base, and each field name
	 * matches the suffix of its URL.
	 */
	private static void initCuraRequestOrder() {
		String fhirType;
		int min,max;

		Map<String, FieldInfoMap.FieldInfo> localMap = new HashMap<String, FieldInfoMap.FieldInfo>();

		String url = "http://curafhir.dk/x/CuraRequestOrder/";

		// code
		fhirType = "CodeableConcept"; min = 1; max = 1;
		localMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{fhirType}, min, max, 1, 1, false, null));

		// subject
		fhirType = "Reference(http://curafhir.dk/p/CuraCitizen)"; min = 1; max = 1;
		localMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{fhirType}, min, max, 0, 1, false, null));

		// case
		fhirType = "Reference(http://curafhir.dk/p/CuraCase)"; min = 1; max = 1;
		localMap.put("case", new FieldInfoMap.FieldInfo("case", new String[]{fhirType}, min, max, 0, 1, false, url+"case"));

		//		status
		fhirType = "code"; min = 1; max = 1;
		localMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{fhirType}, min, max, 0, 1, false, url + "status"));

		//		description
		fhirType = "string"; min = 0; max = 1;
		localMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{fhirType}, min, max, 0, 1, false, url + "description"));

		//		agreements
		fhirType = "string"; min = 0; max = 1;
		localMap.put("agreements", new FieldInfoMap.FieldInfo("agreements", new String[]{fhirType}, min, max, 0, 1, false, url + "agreements"));

		//		authorityCoordination
		fhirType = "string"; min = 0; max = 1;
		localMap.put("authorityCoordination", new FieldInfoMap.FieldInfo("authorityCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "authorityCoordination"));

		//		providerCoordination
		fhirType = "string"; min = 0; max = 1;
		localMap.put("providerCoordination", new FieldInfoMap.FieldInfo("providerCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "providerCoordination"));

		//		activities
		fhirType = "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"; min = 1; max = -1;
		// activities is required and may repeat (1..-1): an order needs at least one granted
		// procedure request reference.
		localMap.put("activities", new FieldInfoMap.FieldInfo("activities", new String[]{fhirType}, min, max, 0, 1, false, url + "activities"));

		//		orderingDate
		fhirType = "dateTime"; min = 0; max = 1;
		localMap.put("orderingDate", new FieldInfoMap.FieldInfo("orderingDate", new String[]{fhirType}, min, max, 0, 1, false, url + "orderingDate"));

		//		supplier
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 1; max = 1;
		localMap.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{fhirType}, min, max, 0, 1, false, url + "supplier"));

		//		withLetter
		fhirType = "boolean"; min = 0; max = 1;
		localMap.put("withLetter", new FieldInfoMap.FieldInfo("withLetter", new String[]{fhirType}, min, max, 0, 1, false, url + "withLetter"));

		//		startDate
		fhirType = "date"; min = 1; max = 1;
		// startDate and endDate are both required (1..1), with type date and not dateTime.
		localMap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{fhirType}, min, max, 0, 1, false, url + "startDate"));

		//		endDate
		fhirType = "date"; min = 1; max = 1;
		localMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{fhirType}, min, max, 0, 1, false, url + "endDate"));

		//		responsibleOrganization
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("responsibleOrganization", new FieldInfoMap.FieldInfo("responsibleOrganization", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleOrganization"));

		//		responsibleCaseWorker
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("responsibleCaseWorker", new FieldInfoMap.FieldInfo("responsibleCaseWorker", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleCaseWorker"));

		//		citizenContacts
		fhirType = "string"; min = 0; max = 1;
		localMap.put("citizenContacts", new FieldInfoMap.FieldInfo("citizenContacts", new String[]{fhirType}, min, max, 0, 1, false, url + "citizenContacts"));

		//		citizenSpecialInformation
		fhirType = "string"; min = 0; max = 1;
		localMap.put("citizenSpecialInformation", new FieldInfoMap.FieldInfo("citizenSpecialInformation", new String[]{fhirType}, min, max, 0, 1, false, url + "citizenSpecialInformation"));

		//		attachedDocumentsDescription
		fhirType = "string"; min = 0; max = 1;
		localMap.put("attachedDocumentsDescription", new FieldInfoMap.FieldInfo("attachedDocumentsDescription", new String[]{fhirType}, min, max, 0, 1, false, url + "attachedDocumentsDescription"));

		//		municipalResponsibleForCoordination
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("municipalResponsibleForCoordination", new FieldInfoMap.FieldInfo("municipalResponsibleForCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "municipalResponsibleForCoordination"));

		//		otherActivities
		fhirType = "string"; min = 0; max = 1;
		localMap.put("otherActivities", new FieldInfoMap.FieldInfo("otherActivities", new String[]{fhirType}, min, max, 0, 1, false, url + "otherActivities"));

		//		isCoordinationRequired
		fhirType = "boolean"; min = 0; max = 1;
		localMap.put("isCoordinationRequired", new FieldInfoMap.FieldInfo("isCoordinationRequired", new String[]{fhirType}, min, max, 0, 1, false, url + "isCoordinationRequired"));

		//		responsibleForCoordination
		fhirType = "Reference(http://curafhir.dk/p/CuraPractitioner)"; min = 0; max = 1;
		localMap.put("responsibleForCoordination", new FieldInfoMap.FieldInfo("responsibleForCoordination", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleForCoordination"));

		//		agreementsForActivity
		fhirType = "string"; min = 0; max = 1;
		localMap.put("agreementsForActivity", new FieldInfoMap.FieldInfo("agreementsForActivity", new String[]{fhirType}, min, max, 0, 1, false, url + "agreementsForActivity"));

		//		frequencyOfFollowup
		fhirType = "string"; min = 0; max = 1;
		localMap.put("frequencyOfFollowup", new FieldInfoMap.FieldInfo("frequencyOfFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "frequencyOfFollowup"));

		//		responsibleForFollowup
		fhirType = "Reference(http://curafhir.dk/p/CuraOrganization)"; min = 0; max = 1;
		localMap.put("responsibleForFollowup", new FieldInfoMap.FieldInfo("responsibleForFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "responsibleForFollowup"));

		//		notesForFollowup
		fhirType = "string"; min = 0; max = 1;
		localMap.put("notesForFollowup", new FieldInfoMap.FieldInfo("notesForFollowup", new String[]{fhirType}, min, max, 0, 1, false, url + "notesForFollowup"));

		// Add map to collection
		map.put("http://curafhir.dk/p/CuraRequestOrder", localMap);
	}

    /**
     * Builds the field table for the CuraRequestTask profile and registers it under that profile's
     * URL. The static map must already be assigned before this runs, because the last step puts
     * into it.
     */
    private static void initCuraRequestTask() { // Map for the CuraRequestTask profile
        // Keys are field paths, and each key repeats the first FieldInfo argument. Keep the two in
        // step when renaming. Nested fields use dotted paths, such as "requestTaskCase.status"
        // under "requestTaskCase". A HashMap keeps no order, so the order of these puts carries no
        // meaning. Putting the same key twice silently replaces the earlier entry.
        Map<String, FieldInfoMap.FieldInfo> fmap = new HashMap<String, FieldInfoMap.FieldInfo>();

        // Entries above the extensions comment pass null as the last argument, while every
        // extension below passes a URL. The last argument therefore separates plain profile fields
        // from extension fields.
        fmap.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
        // One field may list several allowed types. Here "subject" accepts a Reference to any of
        // these eight profiles.
        fmap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraClinicalEmail)", "Reference(http://curafhir.dk/p/CuraReferral)", "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)", "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)", "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)", "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)", "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)", "Reference(http://curafhir.dk/p/CuraReportOfDischarge)" }, 0, 1, 0, 1, false, null));
        // Extensions for CuraRequestTask follow.
        fmap.put("type", new FieldInfoMap.FieldInfo("type", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/type"));
        fmap.put("requestDate", new FieldInfoMap.FieldInfo("requestDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestDate"));
        fmap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        fmap.put("requester", new FieldInfoMap.FieldInfo("requester", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requester"));
        fmap.put("referredFrom", new FieldInfoMap.FieldInfo("referredFrom", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/referredFrom"));
        fmap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/comment"));
        fmap.put("reason", new FieldInfoMap.FieldInfo("reason", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reason"));
        fmap.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reasonCompleted"));
        fmap.put("practitionerOwner", new FieldInfoMap.FieldInfo("practitionerOwner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/practitionerOwner"));
        fmap.put("requestTaskCase.reasonCompleted", new FieldInfoMap.FieldInfo("requestTaskCase.reasonCompleted", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted"));
        fmap.put("requestTaskCase.caseType", new FieldInfoMap.FieldInfo("requestTaskCase.caseType", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType"));
        fmap.put("requestTaskCase.status", new FieldInfoMap.FieldInfo("requestTaskCase.status", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status"));
        fmap.put("requestTaskCase.statusCustom", new FieldInfoMap.FieldInfo("requestTaskCase.statusCustom", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom"));
        fmap.put("requestTaskCase.practitioner", new FieldInfoMap.FieldInfo("requestTaskCase.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner"));
        fmap.put("requestTaskCase.organization", new FieldInfoMap.FieldInfo("requestTaskCase.organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization"));
        fmap.put("requestTaskCase.timeCreated", new FieldInfoMap.FieldInfo("requestTaskCase.timeCreated", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated"));
        fmap.put("requestTaskCase.comment", new FieldInfoMap.FieldInfo("requestTaskCase.comment", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment"));
        fmap.put("requestTaskCase.residenceRequest", new FieldInfoMap.FieldInfo("requestTaskCase.residenceRequest", new String[] { "Reference(http://curafhir.dk/p/CuraResidenceRequest)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest"));
        // Group entries such as "requestTaskCase", "diagnoses", "contactToHousing", "rates",
        // "unavailablePeriod" and "endDate" have an empty type array. Their typed content is given
        // by the dotted child entries that share their prefix. Adding a child means adding a key
        // with the group's prefix.
        fmap.put("requestTaskCase", new FieldInfoMap.FieldInfo("requestTaskCase", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase"));
        fmap.put("for", new FieldInfoMap.FieldInfo("for", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/for"));
        // The diagnoses children use URLs under CuraDiagnosisReason rather than under
        // CuraRequestTask. The extension URL is therefore not always derived from the profile name
        // and field path, so copy it exactly rather than building it.
        fmap.put("diagnoses.code", new FieldInfoMap.FieldInfo("diagnoses.code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"));
        fmap.put("diagnoses.source", new FieldInfoMap.FieldInfo("diagnoses.source", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"));
        fmap.put("diagnoses.status", new FieldInfoMap.FieldInfo("diagnoses.status", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"));
        fmap.put("diagnoses.dateRecorded", new FieldInfoMap.FieldInfo("diagnoses.dateRecorded", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"));
        fmap.put("diagnoses.endDate", new FieldInfoMap.FieldInfo("diagnoses.endDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"));
        fmap.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"));
        fmap.put("activities", new FieldInfoMap.FieldInfo("activities", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/activities"));
        fmap.put("conditions", new FieldInfoMap.FieldInfo("conditions", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/conditions"));
        fmap.put("organizationOwner", new FieldInfoMap.FieldInfo("organizationOwner", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/organizationOwner"));
        fmap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/attachment"));

        // This registers the table under the profile URL. A second call with the same URL replaces
        // the earlier table.
        map.put("http://curafhir.dk/p/CuraRequestTask", fmap);
    }

    /**
     * Builds the field table for the CuraResidenceLocation profile and registers it under that
     * profile's URL. As with CuraRequestTask, the static map must be assigned first.
     */
    private static void initCuraResidenceLocation() { // Map for the CuraResidenceLocation profile
        Map<String, FieldInfoMap.FieldInfo> fmap = new HashMap<String, FieldInfoMap.FieldInfo>();

        // Plain profile fields with a null last argument come first. Extension fields with URLs
        // follow the extensions comment.
        fmap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, null));
        fmap.put("name", new FieldInfoMap.FieldInfo("name", new String[] { "string" }, 0, 1, 0, 1, false, null));
        fmap.put("description", new FieldInfoMap.FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
        fmap.put("address", new FieldInfoMap.FieldInfo("address", new String[] { "Address" }, 0, 1, 0, 1, false, null));
        fmap.put("partOf", new FieldInfoMap.FieldInfo("partOf", new String[] { "Reference(http://curafhir.dk/p/CuraHousingUnitLocation)" }, 0, 1, 0, 1, false, null));
        // Extensions for CuraResidenceLocation follow.
        fmap.put("balcony", new FieldInfoMap.FieldInfo("balcony", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/balcony"));
        fmap.put("numberOfRooms", new FieldInfoMap.FieldInfo("numberOfRooms", new String[] { "integer" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms"));
        fmap.put("areaGross", new FieldInfoMap.FieldInfo("areaGross", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaGross"));
        fmap.put("areaNet", new FieldInfoMap.FieldInfo("areaNet", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaNet"));
        fmap.put("residenceNumber", new FieldInfoMap.FieldInfo("residenceNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber"));
        fmap.put("availableDate", new FieldInfoMap.FieldInfo("availableDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/availableDate"));
        fmap.put("ownGarden", new FieldInfoMap.FieldInfo("ownGarden", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownGarden"));
        fmap.put("ownKitchen", new FieldInfoMap.FieldInfo("ownKitchen", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen"));
        // "attachment" also appears in the CuraRequestTask table. Each profile has its own inner
        // map, so equal keys in different profiles do not collide.
        fmap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/attachment"));
        fmap.put("elevator", new FieldInfoMap.FieldInfo("elevator", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/elevator"));
        fmap.put("doubleHousing", new FieldInfoMap.FieldInfo("doubleHousing", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing"));
        // The contactToHousing children take URLs from a shared contactPerson extension, not from
        // a CuraResidenceLocation path. The same holds for rates, unavailablePeriod and endDate
        // below.
        fmap.put("contactToHousing.name", new FieldInfoMap.FieldInfo("contactToHousing.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"));
        fmap.put("contactToHousing.description", new FieldInfoMap.FieldInfo("contactToHousing.description", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"));
        fmap.put("contactToHousing.email", new FieldInfoMap.FieldInfo("contactToHousing.email", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"));
        fmap.put("contactToHousing.phoneNumber", new FieldInfoMap.FieldInfo("contactToHousing.phoneNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"));
        fmap.put("contactToHousing", new FieldInfoMap.FieldInfo("contactToHousing", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"));
        fmap.put("rates.dailyRate", new FieldInfoMap.FieldInfo("rates.dailyRate", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"));
        fmap.put("rates.monthlyRate", new FieldInfoMap.FieldInfo("rates.monthlyRate", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"));
        fmap.put("rates.startDate", new FieldInfoMap.FieldInfo("rates.startDate", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"));
        fmap.put("rates.endDate", new FieldInfoMap.FieldInfo("rates.endDate", new String[] { "date" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"));
        fmap.put("rates", new FieldInfoMap.FieldInfo("rates", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/rate"));
        // The start and end children pass null as their last argument, although their parent
        // "unavailablePeriod.period" has a URL. They are addressed as parts of the Period type
        // rather than as extensions of their own.
        fmap.put("unavailablePeriod.period.start", new FieldInfoMap.FieldInfo("unavailablePeriod.period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        fmap.put("unavailablePeriod.period.end", new FieldInfoMap.FieldInfo("unavailablePeriod.period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        // This entry has both a type ("Period") and its own dotted children. Unlike the pure group
        // entries, it is itself typed.
        fmap.put("unavailablePeriod.period", new FieldInfoMap.FieldInfo("unavailablePeriod.period", new String[] { "Period" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/period"));
        fmap.put("unavailablePeriod.reason", new FieldInfoMap.FieldInfo("unavailablePeriod.reason", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/reason"));
        fmap.put("unavailablePeriod.remark", new FieldInfoMap.FieldInfo("unavailablePeriod.remark", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/remark"));
        fmap.put("unavailablePeriod", new FieldInfoMap.FieldInfo("unavailablePeriod", new String[] {  }, 0, -1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod"));
        fmap.put("corridorFlat", new FieldInfoMap.FieldInfo("corridorFlat", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat"));
        fmap.put("suitableForWheelchair", new FieldInfoMap.FieldInfo("suitableForWheelchair", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair"));
        fmap.put("lift", new FieldInfoMap.FieldInfo("lift", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/lift"));
        fmap.put("roomForExtraBed", new FieldInfoMap.FieldInfo("roomForExtraBed", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed"));
        fmap.put("primaryTypeOfPlace", new FieldInfoMap.FieldInfo("primaryTypeOfPlace", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace"));
        fmap.put("alternativeTypeOfPlace", new FieldInfoMap.FieldInfo("alternativeTypeOfPlace", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace"));
        fmap.put("endDate.date", new FieldInfoMap.FieldInfo("endDate.date", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"));
        fmap.put("endDate.endReason", new FieldInfoMap.FieldInfo("endDate.endReason", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"));
        // The "endDate" group differs from the other groups in this map: its fifth argument is 1
        // rather than -1.
        fmap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[] {  }, 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"));
        fmap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[] { "date" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/startDate"));
        fmap.put("terrace", new FieldInfoMap.FieldInfo("terrace", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/terrace"));
        fmap.put("xlHousing", new FieldInfoMap.FieldInfo("xlHousing", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/xlHousing"));
        fmap.put("rent", new FieldInfoMap.FieldInfo("rent", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/rent"));
        fmap.put("antennaContribution", new FieldInfoMap.FieldInfo("antennaContribution", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution"));
        fmap.put("copyDan", new FieldInfoMap.FieldInfo("copyDan", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/copyDan"));
        fmap.put("deposit", new FieldInfoMap.FieldInfo("deposit", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/deposit"));
        fmap.put("water", new FieldInfoMap.FieldInfo("water", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/water"));
        fmap.put("heat", new FieldInfoMap.FieldInfo("heat", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/heat"));
        fmap.put("maintenanceAccount", new FieldInfoMap.FieldInfo("maintenanceAccount", new String[] { "decimal" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount"));
        fmap.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[] { "Coding" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/targetGroup"));
        fmap.put("tenancyNumber", new FieldInfoMap.FieldInfo("tenancyNumber", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber"));
        fmap.put("idleRentDate", new FieldInfoMap.FieldInfo("idleRentDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate"));
        fmap.put("floor", new FieldInfoMap.FieldInfo("floor", new String[] { "integer" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/floor"));

        // This registers the table under the CuraResidenceLocation profile URL. It replaces any
        // table already stored under that URL.
        map.put("http://curafhir.dk/p/CuraResidenceLocation", fmap);

    }

    /**
     * Every key must equal the first FieldInfo argument. Lookups go by the key, so a mismatch
     * would leave the two disagreeing. A duplicate key silently overwrites the earlier entry,
     * because HashMap.put replaces it.
     */
    private static void initCuraResidenceRequest() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // Entries with a null last argument are the profile's own elements. Entries with a URL are
        // extension fields, and their URL is the profile's x/ base plus the field path.
        tmp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        tmp.put("balcony", new FieldInfoMap.FieldInfo("balcony", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/balcony"));
        tmp.put("numberOfRoomsMin", new FieldInfoMap.FieldInfo("numberOfRoomsMin", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin"));
        tmp.put("numberOfRoomsMax", new FieldInfoMap.FieldInfo("numberOfRoomsMax", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax"));
        tmp.put("doubleHousing", new FieldInfoMap.FieldInfo("doubleHousing", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing"));
        // The second argument is -1 here, as for the other Coding fields that may repeat.
        // Elsewhere in this class that position holds only 0, 1 or -1.
        tmp.put("petsAllowed", new FieldInfoMap.FieldInfo("petsAllowed", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed"));
        tmp.put("suitableForWheelchair", new FieldInfoMap.FieldInfo("suitableForWheelchair", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair"));
        tmp.put("maxRent", new FieldInfoMap.FieldInfo("maxRent", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxRent"));
        tmp.put("minFloor", new FieldInfoMap.FieldInfo("minFloor", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minFloor"));
        tmp.put("liftPossible", new FieldInfoMap.FieldInfo("liftPossible", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/liftPossible"));
        tmp.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/targetGroup"));
        tmp.put("stayEndDate", new FieldInfoMap.FieldInfo("stayEndDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate"));
        tmp.put("stayStartDate", new FieldInfoMap.FieldInfo("stayStartDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate"));
        tmp.put("typeOfPlace", new FieldInfoMap.FieldInfo("typeOfPlace", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace"));
        tmp.put("guaranteeOfWaitingTimeWeeks", new FieldInfoMap.FieldInfo("guaranteeOfWaitingTimeWeeks", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks"));
        tmp.put("guaranteeOfWaitingTimeIndication", new FieldInfoMap.FieldInfo("guaranteeOfWaitingTimeIndication", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication"));
        tmp.put("daycareNumberOfDaysPerWeek", new FieldInfoMap.FieldInfo("daycareNumberOfDaysPerWeek", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek"));
        tmp.put("maxAreaGross", new FieldInfoMap.FieldInfo("maxAreaGross", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross"));
        tmp.put("minAreaGross", new FieldInfoMap.FieldInfo("minAreaGross", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross"));
        tmp.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/quarter"));
        tmp.put("ownGarden", new FieldInfoMap.FieldInfo("ownGarden", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownGarden"));
        tmp.put("ownKitchen", new FieldInfoMap.FieldInfo("ownKitchen", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen"));
        tmp.put("elevator", new FieldInfoMap.FieldInfo("elevator", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/elevator"));
        tmp.put("unit", new FieldInfoMap.FieldInfo("unit", new String[]{"Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/unit"));
        tmp.put("freeChoice", new FieldInfoMap.FieldInfo("freeChoice", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/freeChoice"));
        tmp.put("municipality", new FieldInfoMap.FieldInfo("municipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/municipality"));
        tmp.put("corridorFlat", new FieldInfoMap.FieldInfo("corridorFlat", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat"));
        tmp.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality"));
        tmp.put("accompanyingChildren", new FieldInfoMap.FieldInfo("accompanyingChildren", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren"));
        tmp.put("roomforExtraBed", new FieldInfoMap.FieldInfo("roomforExtraBed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed"));
        tmp.put("additionalInformation", new FieldInfoMap.FieldInfo("additionalInformation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation"));
        tmp.put("terrace", new FieldInfoMap.FieldInfo("terrace", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/terrace"));
        tmp.put("xlHousing", new FieldInfoMap.FieldInfo("xlHousing", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/xlHousing"));
        tmp.put("spouseNoWaitingCase", new FieldInfoMap.FieldInfo("spouseNoWaitingCase", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase"));
        tmp.put("spouseWithWaitingCase", new FieldInfoMap.FieldInfo("spouseWithWaitingCase", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase"));
        // A dotted key names a child of the entry whose key is its prefix. Its URL turns the dots
        // into slashes, so "cohabitant.identifier" becomes
        // ".../CuraResidenceRequest/cohabitant/identifier". The child is listed before its parent
        // here, but HashMap keeps no order, so the listing order has no effect.
        tmp.put("cohabitant.identifier", new FieldInfoMap.FieldInfo("cohabitant.identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier"));
        tmp.put("cohabitant.name", new FieldInfoMap.FieldInfo("cohabitant.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name"));
        // A grouping entry gets an empty type array because its content is the dotted children
        // above, not a value of its own. An added child needs its own key with this prefix.
        tmp.put("cohabitant", new FieldInfoMap.FieldInfo("cohabitant", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant"));
        tmp.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/patient"));
        tmp.put("profiledNursingHome", new FieldInfoMap.FieldInfo("profiledNursingHome", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome"));
        // The outer key is the profile URL. Every entry in tmp is tied to this one profile.
        map.put("http://curafhir.dk/p/CuraResidenceRequest", tmp);
    }
    private static void initCuraSchedule() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // This is the only entry in this class whose fourth argument is -1, while its second stays
        // 1.
        tmp.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, -1, false, null));
        tmp.put("actor", new FieldInfoMap.FieldInfo("actor", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 1, 1, false, null));
        tmp.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        tmp.put("definitionId", new FieldInfoMap.FieldInfo("definitionId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/definitionId"));
        // The timeScheduleDef URLs are built from x/timeScheduleDef without the CuraSchedule
        // segment, unlike definitionId above. Other profiles could use the same URLs, so keep the
        // prefix as written when adding children.
        tmp.put("timeScheduleDef.startDate", new FieldInfoMap.FieldInfo("timeScheduleDef.startDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"));
        tmp.put("timeScheduleDef.endDate", new FieldInfoMap.FieldInfo("timeScheduleDef.endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"));
        tmp.put("timeScheduleDef.useHolidays", new FieldInfoMap.FieldInfo("timeScheduleDef.useHolidays", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"));
        tmp.put("timeScheduleDef.timeFrequencyDef.initialOffset", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"));
        tmp.put("timeScheduleDef.timeFrequencyDef.frequency", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"));
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"));
        // The nesting runs three levels deep. Each level has its own grouping entry with an empty
        // type array, and each child's URL adds one path segment per dot.
        tmp.put("timeScheduleDef.timeFrequencyDef.timeBlockDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", new String[0], 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"));
        tmp.put("timeScheduleDef.timeFrequencyDef", new FieldInfoMap.FieldInfo("timeScheduleDef.timeFrequencyDef", new String[0], 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"));
        // The root group has 1 in both of the first two count positions, while its nested groups
        // above allow -1 in the second.
        tmp.put("timeScheduleDef", new FieldInfoMap.FieldInfo("timeScheduleDef", new String[0], 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"));
        tmp.put("isCitizenBookingAllowed", new FieldInfoMap.FieldInfo("isCitizenBookingAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed"));
        tmp.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/supplier"));
        tmp.put("location", new FieldInfoMap.FieldInfo("location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/location"));
        map.put("http://curafhir.dk/p/CuraSchedule", tmp);
    }
    private static void initCuraShoppingBasketReminderList() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        // These base elements all use null as the URL. The only nested pair, entry.item under
        // entry, follows the same dotted-key rule as the extension groups.
        tmp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        tmp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        tmp.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        tmp.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraMedicationOrder)"}, 1, 1, 1, 1, false, null));
        // Unlike the other groups, this parent has a named type, "Entry", rather than an empty
        // array. It uses -1 in both the second and fourth positions.
        tmp.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/CuraShoppingBasketReminderList", tmp);
    }
    private static void initCuraSimpleTask() {
        Map<String, FieldInfoMap.FieldInfo> tmp = new HashMap<>();
        tmp.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        tmp.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(Resource)"}, 0, 1, 0, 1, false, null));
        // type has the plain key "type" but is an extension, so the last argument, not the key,
        // decides which kind of field an entry is.
        tmp.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/type"));
        tmp.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/description"));
        // This URL uses the shared x/task/status path rather than one under CuraSimpleTask. It is
        // the key "status" that ties it to this profile.
        tmp.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status"));
        // A field may accept several types. All five reference targets are listed, so any of them
        // can fill requester.
        tmp.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/ServiceAccount)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/requester"));
        tmp.put("owner", new FieldInfoMap.FieldInfo("owner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/owner"));
        tmp.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/for"));
        tmp.put("userRole", new FieldInfoMap.FieldInfo("userRole", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/userRole"));
        tmp.put("practitionerRoles", new FieldInfoMap.FieldInfo("practitionerRoles", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles"));
        tmp.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        tmp.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // senderDetails URLs, like the timeScheduleDef ones, sit directly under x/ rather than
        // under the profile segment.
        tmp.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        tmp.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/appointment"));
        tmp.put("managingOrganization", new FieldInfoMap.FieldInfo("managingOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/managingOrganization"));
        tmp.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/priority"));
        tmp.put("depotSubject", new FieldInfoMap.FieldInfo("depotSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/depotSubject"));
        tmp.put("deadline", new FieldInfoMap.FieldInfo("deadline", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/deadline"));
        tmp.put("warningOffset", new FieldInfoMap.FieldInfo("warningOffset", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTask/warningOffset"));
        map.put("http://curafhir.dk/p/CuraSimpleTask", tmp);
    }

    /**
     * Builds a fresh inner map for each call, so profiles never share field entries. Calling it
     * again replaces the stored entry for this URL instead of merging into it.
     */
    private static void initCuraSimpleTextCommunication() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, -1, false, null));
        // Dotted keys name a field nested under the entry whose key is the part before the dot,
        // here "payload". The inner map is a HashMap, so the child being put before its parent has
        // no effect on lookup or iteration order.
        info.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        info.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
        info.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        info.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/CuraSimpleTextCommunicationRequest)"}, 1, 1, 0, 1, false, null));
        // Map.put overwrites any earlier entry stored under the same profile URL, so each profile
        // URL must appear in only one init method.
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunication", info);
    }

    private static void initCuraSimpleTextCommunicationRequest() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        info.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, -1, false, null));
        info.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
        info.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
        info.put("scheduled", new FieldInfoMap.FieldInfo("scheduled", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        // Fields with a non-null last argument carry an extension URL under /x/<profile>/<field>.
        // Base fields such as "recipient" pass null there instead.
        info.put("appointment", new FieldInfoMap.FieldInfo("appointment", new String[]{"Reference(http://curafhir.dk/p/CuraAppointment)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment"));
        info.put("appointmentVersion", new FieldInfoMap.FieldInfo("appointmentVersion", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion"));
        info.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type"));
        info.put("executed", new FieldInfoMap.FieldInfo("executed", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed"));
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunicationRequest", info);
    }

    private static void initCuraSlot() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        info.put("schedule", new FieldInfoMap.FieldInfo("schedule", new String[]{"Reference(http://curafhir.dk/p/CuraSchedule)"}, 1, 1, 1, 1, false, null));
        info.put("freeBusyType", new FieldInfoMap.FieldInfo("freeBusyType", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        info.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        info.put("overbooked", new FieldInfoMap.FieldInfo("overbooked", new String[]{"boolean"}, 0, 1, 0, 1, false, null));
        info.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, null));
        map.put("http://curafhir.dk/p/CuraSlot", info);
    }

    private static void initCuraSocialAssessmentTotalScore() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Nested extension URLs mirror the dotted key with slashes. For example,
        // "unfinished.practitioner" maps to .../x/unfinished/practitioner. Unlike the other
        // extension URLs in this profile, these are not placed under the profile's own name.
        info.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        info.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        // A parent entry with an empty type array only groups its dotted children. It carries the
        // extension URL but no value type of its own.
        info.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        info.put("assertedDate", new FieldInfoMap.FieldInfo("assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate"));
        info.put("previousScore.severity", new FieldInfoMap.FieldInfo("previousScore.severity", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity"));
        info.put("previousScore.assertedDate", new FieldInfoMap.FieldInfo("previousScore.assertedDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate"));
        // Same grouping pattern as "unfinished": "previousScore" has no type and exists to hold
        // "previousScore.severity" and "previousScore.assertedDate".
        info.put("previousScore", new FieldInfoMap.FieldInfo("previousScore", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore"));
        info.put("score", new FieldInfoMap.FieldInfo("score", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score"));
        map.put("http://curafhir.dk/p/CuraSocialAssessmentTotalScore", info);
    }

    private static void initCuraStreetSegment() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 1, 1, 0, 1, false, null));
        info.put("houseNumber", new FieldInfoMap.FieldInfo("houseNumber", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/houseNumber"));
        info.put("partOfMunicipality", new FieldInfoMap.FieldInfo("partOfMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality"));
        info.put("quarter", new FieldInfoMap.FieldInfo("quarter", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/quarter"));
        // Keys are matched verbatim, so this one must keep exactly the spelling
        // "houseNumberDistrubution", both here and in the extension URL.
        info.put("houseNumberDistrubution", new FieldInfoMap.FieldInfo("houseNumberDistrubution", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution"));
        map.put("http://curafhir.dk/p/CuraStreetSegment", info);
    }

    private static void initCuraTriagePlan() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("effective.start", new FieldInfoMap.FieldInfo("effective.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        info.put("effective.end", new FieldInfoMap.FieldInfo("effective.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // "effective" is typed Period, and its parts are listed separately as "effective.start"
        // and "effective.end". Lookups can therefore target either the whole period or a single
        // bound.
        info.put("effective", new FieldInfoMap.FieldInfo("effective", new String[]{"Period"}, 1, 1, 0, 1, true, null));
        info.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, -1, false, null));
        info.put("comments", new FieldInfoMap.FieldInfo("comments", new String[]{"string"}, 0, 1, 0, 1, false, null));
        info.put("component.code", new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("component.value", new FieldInfoMap.FieldInfo("component.value", new String[]{"string"}, 0, 1, 0, 1, true, null));
        // "component" is a nested type whose members are the "component.code" and
        // "component.value" entries above.
        info.put("component", new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null));
        info.put("generalRemarks", new FieldInfoMap.FieldInfo("generalRemarks", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/generalRemarks"));
        info.put("followupDate", new FieldInfoMap.FieldInfo("followupDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/followupDate"));
        info.put("closeReason", new FieldInfoMap.FieldInfo("closeReason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTriagePlan/closeReason"));
        map.put("http://curafhir.dk/p/CuraTriagePlan", info);
    }

    private static void initCuraUnplannedSupplierList() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("mode", new FieldInfoMap.FieldInfo("mode", new String[]{"code"}, 1, 1, 1, 1, false, null));
        info.put("entry.item", new FieldInfoMap.FieldInfo("entry.item", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 1, 1, false, null));
        // "entry" groups "entry.item". Unlike the extension parents, it has a named type, "Entry",
        // rather than an empty type array.
        info.put("entry", new FieldInfoMap.FieldInfo("entry", new String[]{"Entry"}, 0, -1, 0, -1, false, null));
        info.put("grant", new FieldInfoMap.FieldInfo("grant", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUnplannedSupplierList/grant"));
        info.put("planningSystem", new FieldInfoMap.FieldInfo("planningSystem", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem"));
        map.put("http://curafhir.dk/p/CuraUnplannedSupplierList", info);
    }

    private static void initCuraUseOfForceApplication() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("useOfForceParagraph", new FieldInfoMap.FieldInfo("useOfForceParagraph", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph"));
        info.put("useOfForceActivity", new FieldInfoMap.FieldInfo("useOfForceActivity", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity"));
        info.put("applicationStatus", new FieldInfoMap.FieldInfo("applicationStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus"));
        info.put("validStart", new FieldInfoMap.FieldInfo("validStart", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/validStart"));
        info.put("validEnd", new FieldInfoMap.FieldInfo("validEnd", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd"));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/description"));
        info.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/organization"));
        info.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/attachment"));
        info.put("applicationActive", new FieldInfoMap.FieldInfo("applicationActive", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive"));
        map.put("http://curafhir.dk/p/CuraUseOfForceApplication", info);
    }

    private static void initCuraUseOfForceReport() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/description"));
        info.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/start"));
        info.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/end"));
        info.put("useOfForceApplication", new FieldInfoMap.FieldInfo("useOfForceApplication", new String[]{"Reference(http://curafhir.dk/p/CuraUseOfForceApplication)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication"));
        info.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/attachment"));
        info.put("reportActive", new FieldInfoMap.FieldInfo("reportActive", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/reportActive"));
        info.put("incident.start", new FieldInfoMap.FieldInfo("incident.start", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/start"));
        info.put("incident.end", new FieldInfoMap.FieldInfo("incident.end", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/end"));
        info.put("incident.practitioner", new FieldInfoMap.FieldInfo("incident.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner"));
        info.put("incident.comment", new FieldInfoMap.FieldInfo("incident.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment"));
        // Parent of the four incident.* entries. As with the other grouping entries, its type
        // array is empty, and its URL is the prefix of each child's URL.
        info.put("incident", new FieldInfoMap.FieldInfo("incident", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraUseOfForceReport/incident"));
        map.put("http://curafhir.dk/p/CuraUseOfForceReport", info);
    }

    private static void initDeliveryInstructions2() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/description"));
        // This is the only entry in the class with 2 as its fourth argument; every other entry
        // uses 1 or -1 there.
        info.put("link", new FieldInfoMap.FieldInfo("link", new String[]{"uri"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/link"));
        info.put("goal", new FieldInfoMap.FieldInfo("goal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DeliveryInstructions2/goal"));
        map.put("http://curafhir.dk/p/DeliveryInstructions2", info);
    }

    private static void initDepotAidAdhocTask() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        info.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        info.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/status"));
        info.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/description"));
        info.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidAdhocTask/worksheet"));
        map.put("http://curafhir.dk/p/DepotAidAdhocTask", info);
    }

    private static void initDepotAidCitizen() {
        Map<String, FieldInfoMap.FieldInfo> info = new HashMap<String, FieldInfoMap.FieldInfo>();
        // DepotAidCitizen registers only "identifier". Lookups of any other field path under this
        // profile find no entry in the inner map.
        info.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        map.put("http://curafhir.dk/p/DepotAidCitizen", info);
    }

  /**
   * Builds the field table for the DepotAidComplaint profile. Each key matches the first
   * constructor argument, so a lookup by path finds the entry with that same name.
   */
  private static void initDepotAidComplaint() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    // This entry and the others with a null last argument have no extension URL. Every other entry
    // here carries one under the DepotAidComplaint extension base.
    m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("reporter", new FieldInfoMap.FieldInfo("reporter", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/reporter"));
    m.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/description"));
    m.put("reportedDate", new FieldInfoMap.FieldInfo("reportedDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/reportedDate"));
    // Nested fields use dotted paths ("createdBy.name"). The parent "createdBy" also has its own
    // entry below. Insertion order does not matter because a HashMap keeps none.
    m.put("createdBy.name", new FieldInfoMap.FieldInfo("createdBy.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/name"));
    m.put("createdBy.role", new FieldInfoMap.FieldInfo("createdBy.role", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/role"));
    m.put("createdBy.organization", new FieldInfoMap.FieldInfo("createdBy.organization", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy/organization"));
    // This group entry has an empty type array: it has no value type of its own and is made up of
    // its dotted children. The URLs of the children extend this entry's URL with "/name", "/role"
    // and "/organization".
    m.put("createdBy", new FieldInfoMap.FieldInfo("createdBy", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/createdBy"));
    m.put("lastModifiedBy.name", new FieldInfoMap.FieldInfo("lastModifiedBy.name", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/name"));
    m.put("lastModifiedBy.role", new FieldInfoMap.FieldInfo("lastModifiedBy.role", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/role"));
    m.put("lastModifiedBy.organization", new FieldInfoMap.FieldInfo("lastModifiedBy.organization", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy/organization"));
    m.put("lastModifiedBy", new FieldInfoMap.FieldInfo("lastModifiedBy", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidComplaint/lastModifiedBy"));

    // put replaces any table already stored under this profile URL rather than merging with it.
    map.put("http://curafhir.dk/p/DepotAidComplaint", m);
  }

  private static void initDepotAidDeliveryTask() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    m.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/status"));
    // The target profile URL inside the Reference string must match a profile URL used as an outer
    // key for the two to line up. DepotAidEntity is registered in this class.
    m.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/orderedItem"));
    m.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/reason"));
    m.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/basedOn"));
    m.put("deviceEntity", new FieldInfoMap.FieldInfo("deviceEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/deviceEntity"));
    m.put("requiresPurchase", new FieldInfoMap.FieldInfo("requiresPurchase", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/requiresPurchase"));
    m.put("taggingOnly", new FieldInfoMap.FieldInfo("taggingOnly", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/taggingOnly"));
    m.put("ownership", new FieldInfoMap.FieldInfo("ownership", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/ownership"));
    m.put("shouldReturnToOwnerAfterUse", new FieldInfoMap.FieldInfo("shouldReturnToOwnerAfterUse", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/shouldReturnToOwnerAfterUse"));
    m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/comment"));
    m.put("requiresAdjustment", new FieldInfoMap.FieldInfo("requiresAdjustment", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/requiresAdjustment"));
    m.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/adjustmentDescription"));
    m.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/worksheet"));
    m.put("orderedEntity", new FieldInfoMap.FieldInfo("orderedEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidDeliveryTask/orderedEntity"));

    map.put("http://curafhir.dk/p/DepotAidDeliveryTask", m);
  }

  /**
   * Builds the field table for the DepotAidEntity profile. It mixes entries with a null extension
   * URL (identifier through patient) and entries with a URL (aidKind onward).
   */
  private static void initDepotAidEntity() {
    Map<String, FieldInfoMap.FieldInfo> m = new HashMap<>();

    // This is the only entry in the class that passes -1 in place of 1 in two of its numeric
    // arguments. Keep those values as they are when copying the pattern.
    m.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));
    m.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    m.put("manufactureDate", new FieldInfoMap.FieldInfo("manufactureDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    m.put("expiry", new FieldInfoMap.FieldInfo("expiry", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    m.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/DepotAidCitizen)"}, 0, 1, 0, 1, false, null));
    m.put("aidKind", new FieldInfoMap.FieldInfo("aidKind", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/aidKind"));
    m.put("purchaseDate", new FieldInfoMap.FieldInfo("purchaseDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/purchaseDate"));
    m.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/comment"));
    m.put("ownership", new FieldInfoMap.FieldInfo("ownership", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/ownership"));
    m.put("shouldReturnToOwnerAfterUse", new FieldInfoMap.FieldInfo("shouldReturnToOwnerAfterUse", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/shouldReturnToOwnerAfterUse"));
    m.put("warrantyExpirationDate", new FieldInfoMap.FieldInfo("warrantyExpirationDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/warrantyExpirationDate"));
    m.put("serviceInspectionDeadline", new FieldInfoMap.FieldInfo("serviceInspectionDeadline", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/serviceInspectionDeadline"));
    // The "currentState.*" children follow the same pattern as the createdBy group: dotted path
    // keys, with URLs nested under the parent URL.
    m.put("currentState.depotState", new FieldInfoMap.FieldInfo("currentState.depotState", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/depotState"));
    m.put("currentState.aidLocation", new FieldInfoMap.FieldInfo("currentState.aidLocation", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/aidLocation"));
    m.put("currentState.citizen", new FieldInfoMap.FieldInfo("currentState.citizen", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/citizen"));
    m.put("currentState.reason", new FieldInfoMap.FieldInfo("currentState.reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/reason"));
    m.put("currentState.comment", new FieldInfoMap.FieldInfo("currentState.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState/comment"));
    // The "currentState" group entry has an empty type array, like the other group entries.
    m.put("currentState", new FieldInfoMap.FieldInfo("currentState", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/currentState"));
    m.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/adjustmentDescription"));
    m.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/supplier"));
    m.put("isReserved", new FieldInfoMap.FieldInfo("isReserved", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidEntity/isReserved"));

    // Keys in a single put call must be unique. Reusing a path such as "comment" inside one init
    // method would silently overwrite the earlier entry.
    map.put("http://curafhir.dk/p/DepotAidEntity", m);
  }

    /**
     * Builds the DepotAidKind profile entry. Its paths go up to three levels deep
     * (aidSupplierData.aidTechnicalData.sortingNumber), so both leaf paths and their enclosing
     * group paths are registered as separate keys.
     */
    private static void initDepotAidKind() {
        // A fresh HashMap per profile keeps the profiles from sharing entries. A field named
        // "type" in one profile never collides with "type" in another. Iteration order of this map
        // is unspecified, so the put order below carries no meaning to readers of the map.
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <Identifier> 
        resourceMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
// <CodeableConcept> 
        resourceMap.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
//   <Reference(http://curafhir.dk/p/DepotAidSupplier)> 
        resourceMap.put("aidSupplierData.supplier", new FieldInfoMap.FieldInfo("aidSupplierData.supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplier"));
// <integer> 
        resourceMap.put("aidSupplierData.productNumber", new FieldInfoMap.FieldInfo("aidSupplierData.productNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productNumber"));
// <string> 
        resourceMap.put("aidSupplierData.productName", new FieldInfoMap.FieldInfo("aidSupplierData.productName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productName"));
// <string> 
        resourceMap.put("aidSupplierData.productDescription", new FieldInfoMap.FieldInfo("aidSupplierData.productDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productDescription"));
// <decimal> 
        resourceMap.put("aidSupplierData.price", new FieldInfoMap.FieldInfo("aidSupplierData.price", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/price"));
// <string> 
        resourceMap.put("aidSupplierData.supplierItemNumber", new FieldInfoMap.FieldInfo("aidSupplierData.supplierItemNumber", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplierItemNumber"));
// <decimal> 
        resourceMap.put("aidSupplierData.customPrice", new FieldInfoMap.FieldInfo("aidSupplierData.customPrice", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/customPrice"));
// <integer> 
        resourceMap.put("aidSupplierData.defaultPurchaseQuantity", new FieldInfoMap.FieldInfo("aidSupplierData.defaultPurchaseQuantity", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/defaultPurchaseQuantity"));
// <boolean> 
        resourceMap.put("aidSupplierData.hasSupplierContract", new FieldInfoMap.FieldInfo("aidSupplierData.hasSupplierContract", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/hasSupplierContract"));
// <uri> 
        resourceMap.put("aidSupplierData.image", new FieldInfoMap.FieldInfo("aidSupplierData.image", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/image"));
// <uri> 
        resourceMap.put("aidSupplierData.userManual", new FieldInfoMap.FieldInfo("aidSupplierData.userManual", new String[]{"uri"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/userManual"));
// <date> 
        resourceMap.put("aidSupplierData.discontinuedDate", new FieldInfoMap.FieldInfo("aidSupplierData.discontinuedDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/discontinuedDate"));
// <date> 
        resourceMap.put("aidSupplierData.registrationDate", new FieldInfoMap.FieldInfo("aidSupplierData.registrationDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/registrationDate"));
// <date> 
        resourceMap.put("aidSupplierData.lastUpdatedDate", new FieldInfoMap.FieldInfo("aidSupplierData.lastUpdatedDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/lastUpdatedDate"));
// <integer> 
        resourceMap.put("aidSupplierData.aidTechnicalData.sortingNumber", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.sortingNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/sortingNumber"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.property", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.property", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/property"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.value", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.value", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/value"));
// <string> 
        resourceMap.put("aidSupplierData.aidTechnicalData.unit", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData.unit", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/unit"));
        // Group entries like this one have an empty type array and are stored under the parent
        // path itself. A lookup for "aidSupplierData.aidTechnicalData" therefore finds this entry,
        // while its children are only found by their full dotted paths. The fourth numeric
        // argument is -1 here, where the leaf entries use 1.
        resourceMap.put("aidSupplierData.aidTechnicalData", new FieldInfoMap.FieldInfo("aidSupplierData.aidTechnicalData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData"));
        // Top-level group for the supplier data. It is put after its children, but in a HashMap
        // that order does not matter. Removing it would leave the child paths reachable while the
        // bare "aidSupplierData" key would return nothing.
        resourceMap.put("aidSupplierData", new FieldInfoMap.FieldInfo("aidSupplierData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidSupplierData"));
// <boolean> 
        resourceMap.put("aidConfiguration.active", new FieldInfoMap.FieldInfo("aidConfiguration.active", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active"));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("aidConfiguration.relatedHmi", new FieldInfoMap.FieldInfo("aidConfiguration.relatedHmi", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi"));
// <integer> 
        resourceMap.put("aidConfiguration.minimumStock", new FieldInfoMap.FieldInfo("aidConfiguration.minimumStock", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock"));
// <integer> 
        resourceMap.put("aidConfiguration.serviceIntervalMonths", new FieldInfoMap.FieldInfo("aidConfiguration.serviceIntervalMonths", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths"));
// <integer> 
        resourceMap.put("aidConfiguration.lifespanMonths", new FieldInfoMap.FieldInfo("aidConfiguration.lifespanMonths", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths"));
// <code> 
        resourceMap.put("aidConfiguration.lifespanExpirationAction", new FieldInfoMap.FieldInfo("aidConfiguration.lifespanExpirationAction", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction"));
// <string> 
        resourceMap.put("aidConfiguration.note", new FieldInfoMap.FieldInfo("aidConfiguration.note", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note"));
// <string> 
        resourceMap.put("aidConfiguration.storageLocation", new FieldInfoMap.FieldInfo("aidConfiguration.storageLocation", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation"));
// <boolean> 
        resourceMap.put("aidConfiguration.isHeavy", new FieldInfoMap.FieldInfo("aidConfiguration.isHeavy", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy"));
//   <code> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.contentType", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.contentType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
// <uri> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.url", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
//   <unsignedInt> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.size", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
//   <string> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.title", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
//   <dateTime> 
        resourceMap.put("aidConfiguration.attachmentsData.attachment.creation", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
        // The attachment leaves and this group point at CuraAttachment URLs rather than
        // DepotAidKind URLs. Their path key (aidConfiguration.attachmentsData.attachment...) and
        // their last argument therefore do not share a prefix. Code that derives one from the
        // other would not hold for these entries.
        resourceMap.put("aidConfiguration.attachmentsData.attachment", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachment", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
// <boolean> 
        resourceMap.put("aidConfiguration.attachmentsData.citizenAccess", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.citizenAccess", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/citizenAccess"));
// <CodeableConcept> 
        resourceMap.put("aidConfiguration.attachmentsData.attachmentType", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData.attachmentType", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/attachmentType"));
        // The attachmentsData group uses -1 as its fourth number, while its nested attachment
        // group at the line above uses 1. Each nesting level carries its own values, and nothing
        // is inherited from the parent key.
        resourceMap.put("aidConfiguration.attachmentsData", new FieldInfoMap.FieldInfo("aidConfiguration.attachmentsData", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData"));
// <boolean> 
        resourceMap.put("aidConfiguration.trackIndividualEntity", new FieldInfoMap.FieldInfo("aidConfiguration.trackIndividualEntity", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity"));
// <positiveInt> 
        resourceMap.put("aidConfiguration.warrantyMonths", new FieldInfoMap.FieldInfo("aidConfiguration.warrantyMonths", new String[]{"positiveInt"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths"));
        // The aidConfiguration group has the same 1, 1 leading numbers as several required-looking
        // leaves. Its numbers are given explicitly, not derived from its children.
        resourceMap.put("aidConfiguration", new FieldInfoMap.FieldInfo("aidConfiguration", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidKind/aidConfiguration"));
        // The inner map is published only after it is fully filled. A reader of this profile key
        // never sees a partly built field set from this method.
        map.put("http://curafhir.dk/p/DepotAidKind", resourceMap);
    }

    /**
     * Entries here mostly pass null as the last argument. Only isoGroup carries a URL, so code
     * reading these entries must handle a null in that position.
     */
    private static void initDepotAidKindGroup() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <code> 
        resourceMap.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 1, 1, false, null));
// <boolean> 
        resourceMap.put("actual", new FieldInfoMap.FieldInfo("actual", new String[]{"boolean"}, 1, 1, 1, 1, false, null));
// <string> 
        resourceMap.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 0, 1, 0, 1, false, null));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("member.entity", new FieldInfoMap.FieldInfo("member.entity", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 1, 1, false, null));
// <Member> 
        resourceMap.put("member", new FieldInfoMap.FieldInfo("member", new String[]{"Member"}, 0, -1, 0, -1, false, null));
// <CodeableConcept> 
        resourceMap.put("isoGroup", new FieldInfoMap.FieldInfo("isoGroup", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/DepotAidKindGroup/isoGroup"));
        // Registers the group profile. "member" and "member.entity" are both keys, and "member"
        // names the type "Member" rather than using an empty type array like the DepotAidKind
        // groups.
        map.put("http://curafhir.dk/p/DepotAidKindGroup", resourceMap);
    }

    /**
     * A small profile with four flat paths. Only category has a non-null last argument.
     */
    private static void initDepotAidLocation() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
// <string> 
        resourceMap.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
// <Address> 
        resourceMap.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 1, 1, 0, 1, false, null));
//   <Coding> 
        resourceMap.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidLocation/category"));
        // Same publish-after-fill order as the other profiles.
        map.put("http://curafhir.dk/p/DepotAidLocation", resourceMap);
    }

    /**
     * Two fields here reference DepotAidEntity and one references DepotAidWorksheet. Profiles for
     * those URLs are not registered by this class, so a lookup of them in this map returns null.
     */
    private static void initDepotAidPickupTask() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <CodeableConcept> 
        resourceMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/status"));
// <Identifier> 
        resourceMap.put("basedOn", new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/basedOn"));
// <string> 
        resourceMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/comment"));
// <Reference(http://curafhir.dk/p/DepotAidEntity)> 
        resourceMap.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/orderedItem"));
// <boolean> 
        resourceMap.put("requiresReplacement", new FieldInfoMap.FieldInfo("requiresReplacement", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/requiresReplacement"));
// <Reference(http://curafhir.dk/p/DepotAidEntity)> 
        resourceMap.put("replacementAid", new FieldInfoMap.FieldInfo("replacementAid", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/replacementAid"));
// <Reference(http://curafhir.dk/p/DepotAidWorksheet)> 
        resourceMap.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPickupTask/worksheet"));
        // Registered under the pickup-task profile URL. Keys such as "status" and "comment" repeat
        // in other profiles and stay separate only because each profile has its own inner map.
        map.put("http://curafhir.dk/p/DepotAidPickupTask", resourceMap);
    }

    /**
     * The first five paths pass null as the last argument and the rest pass a per-field URL under
     * DepotAidPurchaseRequest. The same null-or-URL split is seen in the other profiles.
     */
    private static void initDepotAidPurchaseRequest() {
        Map<String, FieldInfoMap.FieldInfo>  resourceMap = new HashMap<>();
// <dateTime> 
        resourceMap.put("date", new FieldInfoMap.FieldInfo("date", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
// <Identifier> 
        resourceMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
// <code> 
        resourceMap.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
// <Reference(http://curafhir.dk/p/DepotAidKind)> 
        resourceMap.put("orderedItem", new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidKind)"}, 1, 1, 0, 1, false, null));
//   <Reference(http://curafhir.dk/p/DepotAidSupplier)> 
        resourceMap.put("supplier", new FieldInfoMap.FieldInfo("supplier", new String[]{"Reference(http://curafhir.dk/p/DepotAidSupplier)"}, 1, 1, 0, -1, false, null));
// <code> 
        resourceMap.put("purchaseOrderStatus", new FieldInfoMap.FieldInfo("purchaseOrderStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseOrderStatus"));
// <date> 
        resourceMap.put("expectedDeliveryDate", new FieldInfoMap.FieldInfo("expectedDeliveryDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/expectedDeliveryDate"));
// <string> 
        resourceMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/comment"));
// <integer> 
        resourceMap.put("purchaseQuantity", new FieldInfoMap.FieldInfo("purchaseQuantity", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseQuantity"));
// <integer> 
        resourceMap.put("receivedQuantity", new FieldInfoMap.FieldInfo("receivedQuantity", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/receivedQuantity"));
// <string> 
        resourceMap.put("adjustmentDescription", new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/adjustmentDescription"));
// <Reference(http://curafhir.dk/p/DepotAidDeliveryTask)> 
        resourceMap.put("purchaseFor", new FieldInfoMap.FieldInfo("purchaseFor", new String[]{"Reference(http://curafhir.dk/p/DepotAidDeliveryTask)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseFor"));
// <date> 
        resourceMap.put("receptionDate", new FieldInfoMap.FieldInfo("receptionDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/receptionDate"));
// <date> 
        resourceMap.put("stockDate", new FieldInfoMap.FieldInfo("stockDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidPurchaseRequest/stockDate"));
        // Same publish-after-fill order as the other profiles. This profile's keys are all
        // single-segment paths, with no group entries.
        map.put("http://curafhir.dk/p/DepotAidPurchaseRequest", resourceMap);
    }

    /**
     * Builds the field table for the DepotAidRepairTask profile and registers it under that
     * profile URL. Calling it again replaces the earlier table for the profile, because map.put
     * overwrites an existing key.
     */
    private static void initDepotAidRepairTask() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // "code" is the only entry here with a null last argument, and its third number is 1 where
        // every other entry has 0.
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/status")
        );
        fields.put(
            "comment",
            new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/comment")
        );
        fields.put(
            "orderedItem",
            new FieldInfoMap.FieldInfo("orderedItem", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/orderedItem")
        );
        fields.put(
            "reason",
            new FieldInfoMap.FieldInfo("reason", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/reason")
        );
        fields.put(
            "basedOn",
            new FieldInfoMap.FieldInfo("basedOn", new String[]{"Identifier"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/basedOn")
        );
        // The attachment sub-fields use the shared CuraAttachment URLs, not URLs under
        // DepotAidRepairTask. The same URL strings could therefore appear in other profiles that
        // use the attachment structure.
        fields.put(
            "attachment.contentType",
            new FieldInfoMap.FieldInfo("attachment.contentType", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/contentType")
        );
        fields.put(
            "attachment.url",
            new FieldInfoMap.FieldInfo("attachment.url", new String[]{"uri"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/url")
        );
        fields.put(
            "attachment.size",
            new FieldInfoMap.FieldInfo("attachment.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/size")
        );
        fields.put(
            "attachment.title",
            new FieldInfoMap.FieldInfo("attachment.title", new String[]{"string"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/title")
        );
        fields.put(
            "attachment.creation",
            new FieldInfoMap.FieldInfo("attachment.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment/creation")
        );
        // Parent entries like this one pass an empty type array and carry the parent URL, while
        // their children carry the concrete types. Insertion order has no effect, since HashMap
        // keeps no order. The parent may come after its children, as it does here.
        fields.put(
            "attachment",
            new FieldInfoMap.FieldInfo("attachment", new String[0], 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraAttachment")
        );
        fields.put(
            "requiresReplacement",
            new FieldInfoMap.FieldInfo("requiresReplacement", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/requiresReplacement")
        );
        fields.put(
            "replacementAid",
            new FieldInfoMap.FieldInfo("replacementAid", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/replacementAid")
        );
        fields.put(
            "requiresAdjustment",
            new FieldInfoMap.FieldInfo("requiresAdjustment", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/requiresAdjustment")
        );
        fields.put(
            "adjustmentDescription",
            new FieldInfoMap.FieldInfo("adjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/adjustmentDescription")
        );
        fields.put(
            "worksheet",
            new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/worksheet")
        );
        fields.put(
            "returnOriginalAid",
            new FieldInfoMap.FieldInfo("returnOriginalAid", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRepairTask/returnOriginalAid")
        );
        // The table is registered only after it is fully built, so a lookup never sees a partly
        // filled field map for this profile.
        map.put("http://curafhir.dk/p/DepotAidRepairTask", fields);
    }

    /**
     * Builds the field table for the DepotAidRequisition profile. Grouped fields ("createdBy",
     * "lastModifiedBy", "aidRequisitionRecipient" and others) follow the same pattern: dotted
     * child entries with concrete types, then a parent entry with an empty type array.
     */
    private static void initDepotAidRequisition() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/status")
        );
        fields.put(
            "intent",
            new FieldInfoMap.FieldInfo("intent", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/intent")
        );
        // "for" is the only entry here that lists two alternative reference types. The array holds
        // every accepted target profile.
        fields.put(
            "for",
            new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/DepotAidCitizen)", "Reference(http://curafhir.dk/p/DepotAidLocation)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/for")
        );
        fields.put(
            "requestingMunicipality",
            new FieldInfoMap.FieldInfo("requestingMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/requestingMunicipality")
        );
        fields.put(
            "note",
            new FieldInfoMap.FieldInfo("note", new String[]{"Annotation"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/note")
        );
        // Created by
        fields.put(
            "createdBy.name",
            new FieldInfoMap.FieldInfo("createdBy.name", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/name")
        );
        fields.put(
            "createdBy.role",
            new FieldInfoMap.FieldInfo("createdBy.role", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/role")
        );
        fields.put(
            "createdBy.organization",
            new FieldInfoMap.FieldInfo("createdBy.organization", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/organization")
        );
        // "lastModifiedBy" has no "organizationId" child, so the two groups are not symmetric.
        // Code that walks both groups cannot assume they have the same child keys.
        fields.put(
            "createdBy.organizationId",
            new FieldInfoMap.FieldInfo("createdBy.organizationId", new String[]{"Identifier"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy/organizationId")
        );
        // Unlike most group parents here, "createdBy" and "lastModifiedBy" pass 1 as their first
        // number, not 0.
        fields.put(
            "createdBy",
            new FieldInfoMap.FieldInfo("createdBy", new String[0], 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/createdBy")
        );
        // Last modified by
        fields.put(
            "lastModifiedBy.name",
            new FieldInfoMap.FieldInfo("lastModifiedBy.name", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/name")
        );
        fields.put(
            "lastModifiedBy.role",
            new FieldInfoMap.FieldInfo("lastModifiedBy.role", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/role")
        );
        fields.put(
            "lastModifiedBy.organization",
            new FieldInfoMap.FieldInfo("lastModifiedBy.organization", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/organization")
        );
        fields.put(
            "lastModifiedBy",
            new FieldInfoMap.FieldInfo("lastModifiedBy", new String[0], 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy")
        );
        // The task reference fields pass -1 as their second number, except "adhocTask", which
        // passes 1.
        fields.put(
            "deliveryTask",
            new FieldInfoMap.FieldInfo("deliveryTask", new String[] {"Reference(http://curafhir.dk/p/DepotAidDeliveryTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryTask")
        );
        fields.put(
            "repairTask",
            new FieldInfoMap.FieldInfo("repairTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidRepairTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/repairTask")
        );
        fields.put(
            "pickupTask",
            new FieldInfoMap.FieldInfo("pickupTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidPickupTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/pickupTask")
        );
        // "adhocTask" differs from the other task references in its second number, 1 instead of
        // -1.
        fields.put(
            "adhocTask",
            new FieldInfoMap.FieldInfo("adhocTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidAdhocTask)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/adhocTask")
        );
        fields.put(
            "serviceInspectionTask",
            new FieldInfoMap.FieldInfo("serviceInspectionTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionTask)"}, 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/serviceInspectionTask")
        );
        // Aid requisition recipient
        fields.put(
            "aidRequisitionRecipient.name",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient.name", new String[] {"HumanName"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/name")
        );
        fields.put(
            "aidRequisitionRecipient.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/telecom")
        );
        fields.put(
            "aidRequisitionRecipient",
            new FieldInfoMap.FieldInfo("aidRequisitionRecipient", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient")
        );
        // Aid requisition call log
        fields.put(
            "aidRequisitionCallLog.callTime",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog.callTime", new String[]{"dateTime"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime")
        );
        fields.put(
            "aidRequisitionCallLog.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog.telecom", new String[]{"ContactPoint"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom")
        );
        fields.put(
            "aidRequisitionCallLog",
            new FieldInfoMap.FieldInfo("aidRequisitionCallLog", new String[0], 0, -1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog")
        );
        // Aid requisition contact
        fields.put(
            "aidRequisitionContact.name",
            new FieldInfoMap.FieldInfo("aidRequisitionContact.name", new String[] {"HumanName"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/name")
        );
        fields.put(
            "aidRequisitionContact.telecom",
            new FieldInfoMap.FieldInfo("aidRequisitionContact.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/telecom")
        );
        fields.put(
            "aidRequisitionContact",
            new FieldInfoMap.FieldInfo("aidRequisitionContact", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact")
        );
        fields.put(
            "callBeforeArrival",
            new FieldInfoMap.FieldInfo("callBeforeArrival", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/callBeforeArrival")
        );
        fields.put(
            "acute",
            new FieldInfoMap.FieldInfo("acute", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/acute")
        );
        fields.put(
            "assignedCar",
            new FieldInfoMap.FieldInfo("assignedCar", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/assignedCar")
        );
        // Planned arrival
        fields.put(
            "aidRequisitionPlannedArrival.period.start",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null)
        );
        fields.put(
            "aidRequisitionPlannedArrival.period.end",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null)
        );
        // This middle entry has both a concrete type, "Period", and its own URL, unlike the
        // top-level group parent, which has an empty type array.
        fields.put(
            "aidRequisitionPlannedArrival.period",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.period", new String[]{"Period"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/period")
        );
        fields.put(
            "aidRequisitionPlannedArrival.band",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.band", new String[]{"code"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/band")
        );
        fields.put(
            "aidRequisitionPlannedArrival.configurableBand",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival.configurableBand", new String[] {"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/configurableBand")
        );
        // This is the top-level parent of the planned-arrival group. Its key is a prefix of every
        // "aidRequisitionPlannedArrival.*" key above.
        fields.put(
            "aidRequisitionPlannedArrival",
            new FieldInfoMap.FieldInfo("aidRequisitionPlannedArrival", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival")
        );
        fields.put(
            "address",
            new FieldInfoMap.FieldInfo("address", new String[] {"Address"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/address")
        );
        fields.put(
            "quarter",
            new FieldInfoMap.FieldInfo("quarter", new String[] {"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/quarter")
        );
        fields.put(
            "hasHeavyAid",
            new FieldInfoMap.FieldInfo("hasHeavyAid", new String[]{"boolean"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/hasHeavyAid")
        );
        fields.put(
            "homeSuitability",
            new FieldInfoMap.FieldInfo("homeSuitability", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/homeSuitability")
        );
        fields.put(
            "failedReason",
            new FieldInfoMap.FieldInfo("failedReason", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/failedReason")
        );
        fields.put(
            "failedComment",
            new FieldInfoMap.FieldInfo("failedComment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/failedComment")
        );
        fields.put(
            "shouldSendReceipt",
            new FieldInfoMap.FieldInfo("shouldSendReceipt", new String[]{"boolean"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/shouldSendReceipt")
        );
        fields.put(
            "importantInformation",
            new FieldInfoMap.FieldInfo("importantInformation", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/importantInformation")
        );
        fields.put(
            "deliveryOption",
            new FieldInfoMap.FieldInfo("deliveryOption", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryOption")
        );
        fields.put(
            "deliveryDateOption",
            new FieldInfoMap.FieldInfo("deliveryDateOption", new String[]{"code"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/deliveryDateOption")
        );
        // Complaint
        fields.put(
            "complaint",
            new FieldInfoMap.FieldInfo("complaint", new String[]{"Reference(http://curafhir.dk/p/DepotAidComplaint)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/complaint")
        );
        fields.put(
            "unforeseenTime",
            new FieldInfoMap.FieldInfo("unforeseenTime", new String[]{"Reference(http://curafhir.dk/p/DepotAidUnforeseenTime)"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/unforeseenTime")
        );
        // Rejected reason
        fields.put(
            "rejectedReason.reason",
            new FieldInfoMap.FieldInfo("rejectedReason.reason", new String[]{"Coding"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/reason")
        );
        fields.put(
            "rejectedReason.explanation",
            new FieldInfoMap.FieldInfo("rejectedReason.explanation", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/explanation")
        );
        fields.put(
            "rejectedReason",
            new FieldInfoMap.FieldInfo("rejectedReason", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/rejectedReason")
        );
        // Depot aid requisition requester
        fields.put(
            "depotAidRequisitionRequester.name",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester.name", new String[] {"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/name")
        );
        fields.put(
            "depotAidRequisitionRequester.telecom",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester.telecom", new String[] {"ContactPoint"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester/telecom")
        );
        fields.put(
            "depotAidRequisitionRequester",
            new FieldInfoMap.FieldInfo("depotAidRequisitionRequester", new String[0], 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester")
        );

        // The requisition table is registered under its own profile URL, which is separate from
        // the repair-task table. A field name such as "code" or "status" therefore has an
        // independent entry in each profile.
        map.put("http://curafhir.dk/p/DepotAidRequisition", fields);
    }

    /**
     * Builds the field table for the DepotAidServiceInspectionReport profile. Most entries here
     * pass null as the last argument. Only the "component.*" extras and the last two fields carry
     * URLs.
     */
    private static void initDepotAidServiceInspectionReport() {
        Map<String, FieldInfoMap.FieldInfo> fields = new HashMap<>();
        // Here "status", like "code", passes 1 as its third number. In the other two profiles
        // "status" passes 0.
        fields.put(
            "status",
            new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "code",
            new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        fields.put(
            "issued",
            new FieldInfoMap.FieldInfo("issued", new String[]{"instant"}, 1, 1, 0, 1, false, null)
        );
        // "performer" is the only non-component entry whose fourth number is -1.
        fields.put(
            "performer",
            new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, -1, false, null)
        );
        fields.put(
            "device",
            new FieldInfoMap.FieldInfo("device", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, null)
        );
        fields.put(
            "component.code",
            new FieldInfoMap.FieldInfo("component.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null)
        );
        // "component.value" is the only entry in this class whose boolean argument is true.
        fields.put(
            "component.value",
            new FieldInfoMap.FieldInfo("component.value", new String[]{"CodeableConcept"}, 0, 1, 0, 1, true, null)
        );
        fields.put(
            "component.category",
            new FieldInfoMap.FieldInfo("component.category", new String[]{"string"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/category")
        );
        fields.put(
            "component.type",
            new FieldInfoMap.FieldInfo("component.type", new String[]{"Coding"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/type")
        );
        fields.put(
            "component.description",
            new FieldInfoMap.FieldInfo("component.description", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/Component/description")
        );
        // Unlike the group parents in the other profiles, "component" gives a type name,
        // "Component", and a null URL. It also passes -1 in both its second and fourth positions.
        fields.put(
            "component",
            new FieldInfoMap.FieldInfo("component", new String[]{"Component"}, 0, -1, 0, -1, false, null)
        );
        fields.put(
            "comment",
            new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidServiceInspectionReport/comment")
        );
        fields.put(
            "serviceInspectionTask",
            new FieldInfoMap.FieldInfo("serviceInspectionTask", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionTask)"}, 1, 1, 0, 1, false,
                "http://curafhir.dk/x/DepotAidServiceInspectionReport/serviceInspectionTask")
        );
        // The report table is registered last. Each init method writes a distinct profile key, so
        // the three methods can run in any order relative to each other.
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionReport", fields);
    }

    /**
     * Each init method builds one profile's field map and registers it under the profile URL.
     * Calling one again replaces the earlier entry for that URL rather than merging with it.
     */
    private static void initDepotAidServiceInspectionTask() {
        // Keys are field paths, and each key repeats the FieldInfo's first argument. Keep the two
        // equal when renaming, because a lookup by path would otherwise return a FieldInfo whose
        // own name differs from the key.
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));

        // The last argument is an extension URL for fields carried as extensions. It is null for
        // fields that take no extension URL, such as code above.
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/status"));
        result.put("deviceEntity", new FieldInfoMap.FieldInfo("deviceEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/deviceEntity"));

        result.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidServiceInspectionTask/worksheet"));

        // This key must match the profile URL used by lookups exactly. A different spelling
        // silently leaves the profile without field information.
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionTask", result);
    }

    private static void initDepotAidSupplier() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // Unlike the other profiles, this profile passes no extension URL for any field.
        result.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, 1, 0, -1, false, null));
        result.put("name", new FieldInfoMap.FieldInfo("name", new String[]{"string"}, 1, 1, 0, 1, false, null));
        result.put("telecom", new FieldInfoMap.FieldInfo("telecom", new String[]{"ContactPoint"}, 0, -1, 0, -1, false, null));
        result.put("address", new FieldInfoMap.FieldInfo("address", new String[]{"Address"}, 0, -1, 0, -1, false, null));
        
        map.put("http://curafhir.dk/p/DepotAidSupplier", result);
    }

    private static void initDepotAidTrackingEvent() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // Nested elements are keyed by dotted paths ("state.depotState"), with the parent stored
        // under its own key ("state"). Both entries are needed, because a lookup of either path
        // finds only its own key.
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("state.depotState", new FieldInfoMap.FieldInfo("state.depotState", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/depotState"));
        result.put("state.aidLocation", new FieldInfoMap.FieldInfo("state.aidLocation", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/aidLocation"));
        result.put("state.citizen", new FieldInfoMap.FieldInfo("state.citizen", new String[]{"Identifier"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/citizen"));
        result.put("state.reason", new FieldInfoMap.FieldInfo("state.reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/reason"));
        result.put("state.comment", new FieldInfoMap.FieldInfo("state.comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state/comment"));
        // The parent entry has an empty type array. Its typed content is described only by the
        // "state.*" entries above, and each child's extension URL extends this one's.
        result.put("state", new FieldInfoMap.FieldInfo("state", new String[0], 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/state"));

        result.put("aidEntity", new FieldInfoMap.FieldInfo("aidEntity", new String[]{"Reference(http://curafhir.dk/p/DepotAidEntity)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/aidEntity"));
        result.put("timestamp", new FieldInfoMap.FieldInfo("timestamp", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/timestamp"));

        result.put("serviceInspectionReport", new FieldInfoMap.FieldInfo("serviceInspectionReport", new String[]{"Reference(http://curafhir.dk/p/DepotAidServiceInspectionReport)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/serviceInspectionReport"));
        result.put("worksheet", new FieldInfoMap.FieldInfo("worksheet", new String[]{"Reference(http://curafhir.dk/p/DepotAidWorksheet)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/worksheet"));
        result.put("eventType", new FieldInfoMap.FieldInfo("eventType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidTrackingEvent/eventType"));

        map.put("http://curafhir.dk/p/DepotAidTrackingEvent", result);
    }

    /**
     * This profile has the same field names and arguments as DepotAidWorksheet; only the extension
     * URLs differ. The two cannot be merged into one map without mixing extension URLs across
     * profiles.
     */
    private static void initDepotAidUnforeseenTime() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 0, 1, 0, 1, false, null));
        result.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/reason"));
        result.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/comment"));
        result.put("timeUsed", new FieldInfoMap.FieldInfo("timeUsed", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed"));

        map.put("http://curafhir.dk/p/DepotAidUnforeseenTime", result);
    }

    private static void initDepotAidWorksheet() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 0, 1, 0, 1, false, null));
        result.put("reason", new FieldInfoMap.FieldInfo("reason", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/reason"));
        result.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/comment"));
        result.put("timeUsed", new FieldInfoMap.FieldInfo("timeUsed", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DepotAidWorksheet/timeUsed"));

        map.put("http://curafhir.dk/p/DepotAidWorksheet", result);
    }

    private static void initDigitalPostInboundCommunication() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        // The map is a HashMap, so iteration order over these entries is not the order of the
        // puts. Nothing may rely on declaration order.
        result.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));

        // This is the only field in this profile that lists two types and passes true as the
        // boolean argument. Changing either alters how FieldInfoMap.FieldInfo treats this entry.
        result.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string", "Attachment"}, 1, 1, 1, 1, true, null));
        result.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, -1, 0, -1, false, null));
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        result.put("received", new FieldInfoMap.FieldInfo("received", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // The three reference targets are alternatives listed in one array. Adding a target
        // profile means extending this array, not adding another put with the same key, because a
        // second put would replace this entry.
        result.put("originalRequest", new FieldInfoMap.FieldInfo("originalRequest", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraDTLetterCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraLetterCommunicationRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest"));

        map.put("http://curafhir.dk/p/DigitalPostInboundCommunication", result);
    }

    private static void initDigitalPostOutboundCommunication() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        result.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 1, 1, 0, 1, false, null));
        result.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason"));

        map.put("http://curafhir.dk/p/DigitalPostOutboundCommunication", result);
    }

    private static void initExternalDocumentReference() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("masterIdentifier", new FieldInfoMap.FieldInfo("masterIdentifier", new String[]{"Identifier"}, 1, 1, 0, 1, false, null));
        result.put("type", new FieldInfoMap.FieldInfo("type", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
        result.put("indexed", new FieldInfoMap.FieldInfo("indexed", new String[]{"instant"}, 1, 1, 1, 1, false, null));
        result.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 1, 1, 0, 1, false, null));
        result.put("content.attachment", new FieldInfoMap.FieldInfo("content.attachment", new String[]{"Attachment"}, 1, 1, 1, 1, false, null));
        // "content" and "context" are declared with type names Content and Context, while their
        // sub-paths carry the concrete types.
        result.put("content", new FieldInfoMap.FieldInfo("content", new String[]{"Content"}, 1, 1, 1, -1, false, null));
        result.put("context.period.start", new FieldInfoMap.FieldInfo("context.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        result.put("context.period.end", new FieldInfoMap.FieldInfo("context.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        result.put("context.period", new FieldInfoMap.FieldInfo("context.period", new String[]{"Period"}, 1, 1, 0, 1, false, null));
        result.put("context", new FieldInfoMap.FieldInfo("context", new String[]{"Context"}, 1, 1, 0, 1, false, null));
        result.put("homeCommunityId", new FieldInfoMap.FieldInfo("homeCommunityId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId"));
        result.put("repositoryUniqueId", new FieldInfoMap.FieldInfo("repositoryUniqueId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId"));

        map.put("http://curafhir.dk/p/ExternalDocumentReference", result);
    }

    private static void initFFBCategory() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));

        map.put("http://curafhir.dk/p/FFBCategory", result);
    }

    private static void initFFBTheme() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));

        // The "unfinished" extension URLs do not contain a profile name. They are shared verbatim
        // with FSIIIFunctioningCondition, so keep both profiles' URLs in step.
        result.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        result.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        result.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        result.put("noteFromProfessional", new FieldInfoMap.FieldInfo("noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromProfessional"));
        result.put("noteFromCitizen", new FieldInfoMap.FieldInfo("noteFromCitizen", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromCitizen"));
        result.put("noteFromOthers", new FieldInfoMap.FieldInfo("noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/noteFromOthers"));
        result.put("lastAssertedDate", new FieldInfoMap.FieldInfo("lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/lastAssertedDate"));
        result.put("themeCategory", new FieldInfoMap.FieldInfo("themeCategory", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FFBTheme/themeCategory"));

        // The sub-theme children use the FFBSubTheme URL prefix, not FFBTheme. They are still
        // registered in this profile's map under the "subTheme." path.
        result.put("subTheme.code", new FieldInfoMap.FieldInfo("subTheme.code", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme/code"));
        result.put("subTheme.severity", new FieldInfoMap.FieldInfo("subTheme.severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme/severity"));
        // This entry passes -1 as its second number while its children pass 1. Its children are
        // registered once each, under the same keys however many sub-themes occur.
        result.put("subTheme", new FieldInfoMap.FieldInfo("subTheme", new String[0], 0, -1, 0, 1, false, "http://curafhir.dk/x/FFBSubTheme"));

        map.put("http://curafhir.dk/p/FFBTheme", result);
    }

    private static void initFSIIIFunctioningCondition() {
        Map<String, FieldInfoMap.FieldInfo> result = new HashMap<>();

        result.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        result.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        result.put("verificationStatus", new FieldInfoMap.FieldInfo("verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null));
        result.put("severity", new FieldInfoMap.FieldInfo("severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
        // This entry is the only one in this profile that passes true as the boolean argument.
        result.put("abatement", new FieldInfoMap.FieldInfo("abatement", new String[]{"dateTime"}, 0, 1, 0, 1, true, null));
        result.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"string"}, 0, 1, 0, 1, false, null));
        result.put("targetSeverity", new FieldInfoMap.FieldInfo("targetSeverity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity"));

        result.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"));
        result.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"));
        result.put("unfinished", new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"));
        // This lastAssertedDate uses a profile-independent URL, unlike FFBTheme's, which is under
        // FFBTheme. The two entries share a key but not an extension URL.
        result.put("lastAssertedDate", new FieldInfoMap.FieldInfo("lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate"));

        // The followUp children, the parent, and the "unfinished" group all use
        // profile-independent extension URLs, the same pattern used for "unfinished" in FFBTheme.
        result.put("followUp.responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("followUp.responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
        result.put("followUp.followupDate", new FieldInfoMap.FieldInfo("followUp.followupDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate"));
        result.put("followUp", new FieldInfoMap.FieldInfo("followUp", new String[0], 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp"));

        result.put("area", new FieldInfoMap.FieldInfo("area", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/area"));

        map.put("http://curafhir.dk/p/FSIIIFunctioningCondition", result);
    }

	private static void initFSIIIFunctioningConditionArea() {
		// Each call builds a fresh table, so no two profiles share a table. Calling this again
		// replaces this profile's entry in the static map.
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		// abatement is the only common field built with true as the boolean argument. The same
		// holds in every profile table in this class.
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// The isRelevant URL embeds this profile's own name, unlike the shared followUp URLs.
		// Copying this block into another profile needs that segment changed.
		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant"));
		// The sub-field extension URLs nest under the parent's URL path (x/followUp/...). Renaming
		// the parent's URL without updating these would leave the two out of step.
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		// followupDate is typed "date", while unfinished.date and lastAssertedDate use "dateTime".
		// Keep each type as it stands when copying entries between groups.
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		// This group entry passes an empty type array and no element types. Its child paths above
		// carry the actual types. Keep the parent and children in step when adding or renaming a
		// sub-field.
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		// The local variable shadows the static field of the same name, so the class-qualified
		// name is needed here; a bare map.put would store the table inside itself under the
		// profile URL.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIFunctioningConditionArea", map);
	}

	/**
	 * The Condition-style profiles (HealthCondition, PreventiveCondition, TrainingCondition) add
	 * the unfinished group, lastAssertedDate and area on top of the common fields. The *Area
	 * profiles add isRelevant instead.
	 */
	private static void initFSIIIHealthCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// Dotted keys are stored as single flat strings. A lookup for "unfinished" does not return
		// its children; each path must be asked for separately.
		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		// Unlike the unfinished sub-fields, lastAssertedDate is a top-level path, so it is built
		// with 0 as its first number, not 1.
		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		// The area extension URL is specific to this profile, while the followUp and unfinished
		// URLs are shared by all profiles.
		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIHealthCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIHealthCondition", map);
	}

	/**
	 * This table has the same layout as the FunctioningConditionArea table; only the profile URL
	 * and the isRelevant extension URL differ.
	 */
	private static void initFSIIIHealthConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIHealthConditionArea", map);
	}

	/**
	 * This table has the same layout as the HealthCondition table; only the profile URL and the
	 * area extension URL differ.
	 */
	private static void initFSIIIPreventiveCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIPreventiveCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIPreventiveCondition", map);
	}

	/**
	 * This table has the same layout as the other *Area tables; only the profile URL and the
	 * isRelevant extension URL differ.
	 */
	private static void initFSIIIPreventiveConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIPreventiveConditionArea", map);
	}

	/**
	 * This table has the same layout as the HealthCondition table; only the profile URL and the
	 * area extension URL differ.
	 */
	private static void initFSIIITrainingCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIITrainingCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIITrainingCondition", map);
	}

	/**
	 * This table has the same layout as the other *Area tables; only the profile URL and the
	 * isRelevant extension URL differ.
	 */
	private static void initFSIIITrainingConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIITrainingConditionArea", map);
	}

    /**
     * Describes the FollowUpNote profile. Each key repeats the first constructor argument, so the
     * two must be changed together. Nested elements use dotted paths, such as "meeting.date" under
     * "meeting".
     */
    private static void initFollowUpNote(){
        // A fresh map is built on each call. A repeat call therefore swaps in a new map rather
        // than merging with the old one.
        Map<String, FieldInfoMap.FieldInfo> followUpNote = new HashMap<>();
        followUpNote.put("patient", new FieldInfoMap.FieldInfo("patient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,1,1,false,null));
        followUpNote.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        followUpNote.put("description", new FieldInfoMap.FieldInfo("description",new String[]{"string"},1,1,0,1,false,null));
        // Only this field and a few others in the class pass true in the boolean position. Keep
        // that in mind when copying an entry as a template.
        followUpNote.put("trigger", new FieldInfoMap.FieldInfo("trigger",new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},1,1,0,1,true,null));
        followUpNote.put("investigations.code", new FieldInfoMap.FieldInfo("investigations.code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        followUpNote.put("investigations.item", new FieldInfoMap.FieldInfo("investigations.item",new String[]{"Reference(http://curafhir.dk/p/GoalFollowUp)"},1,1,0,-1,false,null));
        // The type "Investigations" is not a profile URL. It names the group whose children are
        // the "investigations.*" keys above.
        followUpNote.put("investigations", new FieldInfoMap.FieldInfo("investigations",new String[]{"Investigations"},0,-1,0,-1,false,null));
        // A non-null last argument is the extension URL for fields that are not base FHIR
        // elements. Base elements such as patient and status pass null.
        followUpNote.put("correspondingStatusNote", new FieldInfoMap.FieldInfo("correspondingStatusNote",new String[]{"Reference(http://curafhir.dk/p/StatusNote)"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/correspondingStatusNote"));
        followUpNote.put("commentsFromRelatives", new FieldInfoMap.FieldInfo("commentsFromRelatives",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/commentsFromRelatives"));
        followUpNote.put("meeting.date", new FieldInfoMap.FieldInfo("meeting.date",new String[]{"date"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/date"));
        followUpNote.put("meeting.type", new FieldInfoMap.FieldInfo("meeting.type",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/type"));
        followUpNote.put("meeting.participantNames", new FieldInfoMap.FieldInfo("meeting.participantNames",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting/participantNames"));
        // Groups that exist only to hold child extensions have an empty type array and carry the
        // parent extension URL. Each child URL is this URL plus "/" and the child name.
        followUpNote.put("meeting", new FieldInfoMap.FieldInfo("meeting",new String[]{},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/meeting"));
        followUpNote.put("nextFollowUpDate", new FieldInfoMap.FieldInfo("nextFollowUpDate",new String[]{"date"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/nextFollowUpDate"));
        followUpNote.put("citizenSignificantChangesDescription", new FieldInfoMap.FieldInfo("citizenSignificantChangesDescription",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription"));
        followUpNote.put("citizensCurrentSupportNeeds", new FieldInfoMap.FieldInfo("citizensCurrentSupportNeeds",new String[]{"Coding"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds"));
        followUpNote.put("outcome", new FieldInfoMap.FieldInfo("outcome",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/outcome"));
        followUpNote.put("individualAudit.citizenDoingFine", new FieldInfoMap.FieldInfo("individualAudit.citizenDoingFine",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine"));
        followUpNote.put("individualAudit.forceUsed", new FieldInfoMap.FieldInfo("individualAudit.forceUsed",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed"));
        followUpNote.put("individualAudit.conclusion", new FieldInfoMap.FieldInfo("individualAudit.conclusion",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion"));
        followUpNote.put("individualAudit.citizenWellBeingComment", new FieldInfoMap.FieldInfo("individualAudit.citizenWellBeingComment",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment"));
        followUpNote.put("individualAudit.followUpOnUseOfForce", new FieldInfoMap.FieldInfo("individualAudit.followUpOnUseOfForce",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce"));
        followUpNote.put("individualAudit", new FieldInfoMap.FieldInfo("individualAudit",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/FollowUpNote/individualAudit"));
        // The three "unfinished" entries use the shared "/x/unfinished" URLs rather than a
        // profile-specific path. The same trio is repeated in several profiles, so any change must
        // be made in every copy.
        followUpNote.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        followUpNote.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        followUpNote.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/FollowUpNote", followUpNote);
    }

    /**
     * Describes the GenericCommunicationRequest profile.
     */
    private static void initGenericCommunicationRequest(){
        Map<String, FieldInfoMap.FieldInfo> genericCommunicationRequest = new HashMap<>();
        // A type array with more than one element lists the alternative types the field may hold.
        // Here the sender can reference either an organization or a practitioner.
        genericCommunicationRequest.put("sender", new FieldInfoMap.FieldInfo("sender",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)","Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},0,-1,0,-1,false,null));
        // The payload content accepts plain text, an attachment, or any of three
        // questionnaire-response profiles, in the order listed.
        genericCommunicationRequest.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string","Attachment","Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)","Reference(http://curafhir.dk/p/CuraQuestionnaireResponse)","Reference(http://curafhir.dk/p/ConcernQuestionnaireResponse)"},1,1,1,1,true,null));
        genericCommunicationRequest.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},0,-1,0,-1,false,null));
        genericCommunicationRequest.put("medium", new FieldInfoMap.FieldInfo("medium",new String[]{"CodeableConcept"},0,-1,0,-1,false,null));
        genericCommunicationRequest.put("requester", new FieldInfoMap.FieldInfo("requester",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},0,1,0,1,false,null));
        genericCommunicationRequest.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[]{"dateTime"},0,1,0,1,false,null));
        genericCommunicationRequest.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},0,1,0,1,false,null));
        genericCommunicationRequest.put("messageSubject", new FieldInfoMap.FieldInfo("messageSubject",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/messageSubject"));
        genericCommunicationRequest.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        genericCommunicationRequest.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        genericCommunicationRequest.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        genericCommunicationRequest.put("reasonCode", new FieldInfoMap.FieldInfo("reasonCode",new String[]{"code"},0,1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/reasonCode"));
        // This field has the same integers as "recipient" and "payload" except in the fourth
        // position, so the values are not interchangeable between fields.
        genericCommunicationRequest.put("reasonReference", new FieldInfoMap.FieldInfo("reasonReference",new String[]{"Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)","Reference(http://curafhir.dk/p/CuraRequestOrder)"},0,-1,0,1,false,"http://curafhir.dk/x/GenericCommunicationRequest/reasonReference"));
        map.put("http://curafhir.dk/p/GenericCommunicationRequest", genericCommunicationRequest);
    }

    /**
     * Describes the GenericSimpleTextCommunication profile. This profile has no extension fields,
     * so every last argument is null.
     */
    private static void initGenericSimpleTextCommunication(){
        Map<String, FieldInfoMap.FieldInfo> genericSimpleTextCommunication = new HashMap<>();
        genericSimpleTextCommunication.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,-1,false,null));
        genericSimpleTextCommunication.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true,null));
        genericSimpleTextCommunication.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},1,1,0,-1,false,null));
        genericSimpleTextCommunication.put("sent", new FieldInfoMap.FieldInfo("sent",new String[]{"dateTime"},1,1,0,1,false,null));
        // The requestDetail field points at the profile registered by
        // initGenericSimpleTextCommunicationRequest. Keep the URL strings identical so the two
        // entries stay linked.
        genericSimpleTextCommunication.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",new String[]{"Reference(http://curafhir.dk/p/GenericSimpleTextCommunicationRequest)"},1,1,0,1,false,null));
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunication", genericSimpleTextCommunication);
    }

    /**
     * Describes the GenericSimpleTextCommunicationRequest profile.
     */
    private static void initGenericSimpleTextCommunicationRequest(){
        Map<String, FieldInfoMap.FieldInfo> genericSimpleTextCommunicationRequest = new HashMap<>();
        genericSimpleTextCommunicationRequest.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[]{"Identifier"},1,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[]{"string"},1,1,1,1,true,null));
        // The "payload" integers differ from the same key in GenericSimpleTextCommunication. Each
        // profile keeps its own values, so do not copy them across.
        genericSimpleTextCommunicationRequest.put("payload", new FieldInfoMap.FieldInfo("payload",new String[]{"Payload"},0,1,0,-1,false,null));
        genericSimpleTextCommunicationRequest.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},0,1,0,1,false,null));
        genericSimpleTextCommunicationRequest.put("scheduled", new FieldInfoMap.FieldInfo("scheduled",new String[]{"dateTime"},0,1,0,1,true,null));
        genericSimpleTextCommunicationRequest.put("source", new FieldInfoMap.FieldInfo("source",new String[]{"Reference(http://curafhir.dk/p/CuraChatMessage)"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source"));
        // The sourceVersion field is an integer extension that sits next to the "source" reference
        // to the chat message.
        genericSimpleTextCommunicationRequest.put("sourceVersion", new FieldInfoMap.FieldInfo("sourceVersion",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion"));
        genericSimpleTextCommunicationRequest.put("type", new FieldInfoMap.FieldInfo("type",new String[]{"code"},1,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type"));
        genericSimpleTextCommunicationRequest.put("executed", new FieldInfoMap.FieldInfo("executed",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed"));
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunicationRequest", genericSimpleTextCommunicationRequest);
    }

    /**
     * Describes the GoalFollowUp profile. FollowUpNote refers to this profile through
     * "investigations.item".
     */
    private static void initGoalFollowUp(){
        Map<String, FieldInfoMap.FieldInfo> goalFollowUp = new HashMap<>();
        goalFollowUp.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        goalFollowUp.put("code", new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        goalFollowUp.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false,null));
        goalFollowUp.put("textFromCaseWorker", new FieldInfoMap.FieldInfo("textFromCaseWorker",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker"));
        goalFollowUp.put("currentScore", new FieldInfoMap.FieldInfo("currentScore",new String[]{"Coding"},0,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/currentScore"));
        goalFollowUp.put("completionAction", new FieldInfoMap.FieldInfo("completionAction",new String[]{"CodeableConcept"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/completionAction"));
        goalFollowUp.put("relatedGoal", new FieldInfoMap.FieldInfo("relatedGoal",new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"},1,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/relatedGoal"));
        // The relatedStatus field references the profile registered by initGoalStatus.
        goalFollowUp.put("relatedStatus", new FieldInfoMap.FieldInfo("relatedStatus",new String[]{"Reference(http://curafhir.dk/p/GoalStatus)"},0,1,0,1,false,"http://curafhir.dk/x/GoalFollowUp/relatedStatus"));
        goalFollowUp.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        goalFollowUp.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        goalFollowUp.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/GoalFollowUp", goalFollowUp);
    }

    /**
     * Describes the GoalStatus profile. Its structure mirrors GoalFollowUp, with the same status,
     * code, subject and unfinished entries.
     */
    private static void initGoalStatus(){
        Map<String, FieldInfoMap.FieldInfo> goalStatus = new HashMap<>();
        goalStatus.put("status", new FieldInfoMap.FieldInfo("status",new String[]{"code"},1,1,1,1,false,null));
        goalStatus.put("code", new FieldInfoMap.FieldInfo("code",new String[]{"CodeableConcept"},1,1,1,1,false,null));
        goalStatus.put("subject", new FieldInfoMap.FieldInfo("subject",new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},1,1,0,1,false,null));
        goalStatus.put("notesFromSupplier", new FieldInfoMap.FieldInfo("notesFromSupplier",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GoalStatus/notesFromSupplier"));
        goalStatus.put("notesFromCitizen", new FieldInfoMap.FieldInfo("notesFromCitizen",new String[]{"string"},0,1,0,1,false,"http://curafhir.dk/x/GoalStatus/notesFromCitizen"));
        goalStatus.put("relatedGoal", new FieldInfoMap.FieldInfo("relatedGoal",new String[]{"Reference(http://curafhir.dk/p/CuraInitiativeGoal)"},1,1,0,1,false,"http://curafhir.dk/x/GoalStatus/relatedGoal"));
        goalStatus.put("unfinished.practitioner", new FieldInfoMap.FieldInfo("unfinished.practitioner",new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/practitioner"));
        goalStatus.put("unfinished.date", new FieldInfoMap.FieldInfo("unfinished.date",new String[]{"dateTime"},1,1,0,1,false,"http://curafhir.dk/x/unfinished/date"));
        goalStatus.put("unfinished", new FieldInfoMap.FieldInfo("unfinished",new String[]{},0,1,0,1,false,"http://curafhir.dk/x/unfinished"));
        map.put("http://curafhir.dk/p/GoalStatus", goalStatus);
    }

    /**
     * Describes the GroupSessionBookingSchedule profile.
     */
    private static void initGroupSessionBookingSchedule(){
        Map<String, FieldInfoMap.FieldInfo> groupSessionBookingSchedule = new HashMap<>();
        groupSessionBookingSchedule.put("type", new FieldInfoMap.FieldInfo("type",new String[]{"code"},1,1,1,1,false,null));
        // The entry.resource type is the generic "Resource", so no profile is checked for the
        // contained resource.
        groupSessionBookingSchedule.put("entry.resource", new FieldInfoMap.FieldInfo("entry.resource",new String[]{"Resource"},1,1,0,1,false,null));
        // The entry child extensions use the "/x/Entry/" path, not a path under this profile's
        // name. They are tied to the Entry element rather than to the schedule profile.
        groupSessionBookingSchedule.put("entry.hasBookedAppointments", new FieldInfoMap.FieldInfo("entry.hasBookedAppointments",new String[]{"boolean"},1,1,0,1,false,"http://curafhir.dk/x/Entry/hasBookedAppointments"));
        groupSessionBookingSchedule.put("entry.numberOfParticipants", new FieldInfoMap.FieldInfo("entry.numberOfParticipants",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/Entry/numberOfParticipants"));
        groupSessionBookingSchedule.put("entry.numberOfOccurrences", new FieldInfoMap.FieldInfo("entry.numberOfOccurrences",new String[]{"integer"},1,1,0,1,false,"http://curafhir.dk/x/Entry/numberOfOccurrences"));
        groupSessionBookingSchedule.put("entry.nextDate", new FieldInfoMap.FieldInfo("entry.nextDate",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/Entry/nextDate"));
        groupSessionBookingSchedule.put("entry.lastAppointmentDate", new FieldInfoMap.FieldInfo("entry.lastAppointmentDate",new String[]{"dateTime"},0,1,0,1,false,"http://curafhir.dk/x/Entry/lastAppointmentDate"));
        groupSessionBookingSchedule.put("entry.providedByOrganizationName", new FieldInfoMap.FieldInfo("entry.providedByOrganizationName",new String[]{"string"},1,1,0,1,false,"http://curafhir.dk/x/Entry/providedByOrganizationName"));
        // Unlike the meeting and unfinished groups, this "entry" group has the type "Entry" and a
        // null extension URL, because it is a base element and not an extension.
        groupSessionBookingSchedule.put("entry", new FieldInfoMap.FieldInfo("entry",new String[]{"Entry"},0,-1,0,-1,false,null));
        map.put("http://curafhir.dk/p/GroupSessionBookingSchedule", groupSessionBookingSchedule);
    }

	private static void initICSCondition() {
		// This local table shadows the static field of the same name, so the final put must
		// qualify the field with the class name. Writing map.put at the end would store the table
		// inside itself.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("patient", new FieldInfoMap.FieldInfo( "patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null ));
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo( "verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		map.put("severity", new FieldInfoMap.FieldInfo( "severity", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null ));
		// Dotted keys name a child path under a parent key that also has its own entry (here
		// "unfinished"). When you add or rename a child, keep the parent entry too.
		map.put("unfinished.practitioner", new FieldInfoMap.FieldInfo( "unfinished.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner" ));
		map.put("unfinished.date", new FieldInfoMap.FieldInfo( "unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date" ));
		// This parent entry has an empty type array; its type comes only from its dotted children.
		// Because this is a HashMap, listing children before the parent has no effect on lookup or
		// iteration order.
		map.put("unfinished", new FieldInfoMap.FieldInfo( "unfinished", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished" ));
		map.put("lastAssertedDate", new FieldInfoMap.FieldInfo( "lastAssertedDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate" ));
		map.put("area", new FieldInfoMap.FieldInfo( "area", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/area" ));
		map.put("noteFromChild", new FieldInfoMap.FieldInfo( "noteFromChild", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromChild" ));
		map.put("noteFromParents", new FieldInfoMap.FieldInfo( "noteFromParents", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromParents" ));
		map.put("noteFromOthers", new FieldInfoMap.FieldInfo( "noteFromOthers", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromOthers" ));
		map.put("noteFromProfessional", new FieldInfoMap.FieldInfo( "noteFromProfessional", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSCondition/noteFromProfessional" ));

		// Map.put replaces any table already stored under this profile URL. Calling this method
		// again swaps in a fresh table rather than merging into the old one.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ICSCondition", map);
	}

	private static void initICSConditionArea() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("patient", new FieldInfoMap.FieldInfo( "patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null ));
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("verificationStatus", new FieldInfoMap.FieldInfo( "verificationStatus", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		// Entries with a null last argument belong to the base resource. Entries with a URL carry
		// the identifying URL, which follows the pattern base/x/<profile>/<field>.
		map.put("resources", new FieldInfoMap.FieldInfo( "resources", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSConditionArea/resources" ));
		map.put("problems", new FieldInfoMap.FieldInfo( "problems", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ICSConditionArea/problems" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/ICSConditionArea", map);
	}

	private static void initIntCuraPlanSchedule() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("actor", new FieldInfoMap.FieldInfo( "actor", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 1, 1, 1, 1, false, null ));
		map.put("comment", new FieldInfoMap.FieldInfo( "comment", new String[]{"string"}, 0, 1, 0, 1, false, null ));
		map.put("supplier", new FieldInfoMap.FieldInfo( "supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/supplier" ));
		// This entry uses -1 as its second count where the neighbouring entries use 1. Check how
		// FieldInfo reads -1 before changing it to a concrete number.
		map.put("practitioner", new FieldInfoMap.FieldInfo( "practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner" ));
		map.put("location", new FieldInfoMap.FieldInfo( "location", new String[]{"Reference(http://curafhir.dk/p/CuraLocation)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanSchedule/location" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/IntCuraPlanSchedule", map);
	}

	private static void initIntCuraPlanTimeslot() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("schedule", new FieldInfoMap.FieldInfo( "schedule", new String[]{"Reference(http://curafhir.dk/p/IntCuraPlanSchedule)"}, 1, 1, 1, 1, false, null ));
		map.put("freeBusyType", new FieldInfoMap.FieldInfo( "freeBusyType", new String[]{"code"}, 1, 1, 1, 1, false, null ));
		map.put("start", new FieldInfoMap.FieldInfo( "start", new String[]{"instant"}, 1, 1, 1, 1, false, null ));
		map.put("end", new FieldInfoMap.FieldInfo( "end", new String[]{"instant"}, 1, 1, 1, 1, false, null ));
		map.put("comment", new FieldInfoMap.FieldInfo( "comment", new String[]{"string"}, 0, 1, 0, 1, false, null ));
		map.put("timeslotId", new FieldInfoMap.FieldInfo( "timeslotId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/IntCuraPlanTimeslot", map);
	}

	private static void initInvoice() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		map.put("code", new FieldInfoMap.FieldInfo( "code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/status" ));
		map.put("date", new FieldInfoMap.FieldInfo( "date", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/date" ));
		map.put("issuer", new FieldInfoMap.FieldInfo( "issuer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/issuer" ));
		// These three levels (lineItem, lineItem.priceComponent and its type and amount) each need
		// their own key. A lookup by full dotted path does not fall back to the parent entry.
		map.put("lineItem.chargeItem", new FieldInfoMap.FieldInfo( "lineItem.chargeItem", new String[]{"Reference(http://curafhir.dk/p/ChargeItem)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/chargeItem" ));
		map.put("lineItem.priceComponent.type", new FieldInfoMap.FieldInfo( "lineItem.priceComponent.type", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type" ));
		map.put("lineItem.priceComponent.amount", new FieldInfoMap.FieldInfo( "lineItem.priceComponent.amount", new String[]{"decimal"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount" ));
		// This intermediate node also has an empty type array, like "lineItem" below it. Only leaf
		// paths carry concrete types.
		map.put("lineItem.priceComponent", new FieldInfoMap.FieldInfo( "lineItem.priceComponent", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem/priceComponent" ));
		map.put("lineItem", new FieldInfoMap.FieldInfo( "lineItem", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/lineItem" ));
		map.put("credits", new FieldInfoMap.FieldInfo( "credits", new String[]{"Reference(http://curafhir.dk/p/Invoice)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/credits" ));
		map.put("activity", new FieldInfoMap.FieldInfo( "activity", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/activity" ));
		map.put("recipientIdentifiers", new FieldInfoMap.FieldInfo( "recipientIdentifiers", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/Invoice/recipientIdentifiers" ));
		map.put("invoiceMonth", new FieldInfoMap.FieldInfo( "invoiceMonth", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/invoiceMonth" ));
		map.put("invoiceBatchFileId", new FieldInfoMap.FieldInfo( "invoiceBatchFileId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/Invoice/invoiceBatchFileId" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/Invoice", map);
	}

	private static void initMedComEmergencyMunicipalityLetter() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// Unlike most entries, this one has -1 in both the second and the fourth count positions.
		map.put("identifier", new FieldInfoMap.FieldInfo( "identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null ));
		map.put("sender", new FieldInfoMap.FieldInfo( "sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null ));
		map.put("recipient", new FieldInfoMap.FieldInfo( "recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null ));
		// Only the payload.content entries pass true for the boolean argument. Every other entry
		// in these tables passes false.
		map.put("payload.content", new FieldInfoMap.FieldInfo( "payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null ));
		map.put("payload", new FieldInfoMap.FieldInfo( "payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, null ));
		map.put("sent", new FieldInfoMap.FieldInfo( "sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null ));
		map.put("received", new FieldInfoMap.FieldInfo( "received", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		// A field may list several allowed types. Here requestDetail accepts either of two
		// referenced profiles.
		map.put("requestDetail", new FieldInfoMap.FieldInfo( "requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 1, 1, 0, 1, false, null ));
		map.put("statusDetails", new FieldInfoMap.FieldInfo( "statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetter", map);
	}

	private static void initMedComEmergencyMunicipalityLetterReq() {
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// This table repeats the field names of the letter table above, but with different counts.
		// For example, identifier starts with 0 here and 1 there, and payload likewise. Changing
		// one table does not change the other.
		map.put("identifier", new FieldInfoMap.FieldInfo( "identifier", new String[]{"Identifier"}, 0, 1, 0, -1, false, null ));
		map.put("sender", new FieldInfoMap.FieldInfo( "sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null ));
		map.put("recipient", new FieldInfoMap.FieldInfo( "recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null ));
		map.put("payload.content", new FieldInfoMap.FieldInfo( "payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null ));
		map.put("payload", new FieldInfoMap.FieldInfo( "payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null ));
		map.put("status", new FieldInfoMap.FieldInfo( "status", new String[]{"code"}, 1, 1, 0, 1, false, null ));
		map.put("requestedOn", new FieldInfoMap.FieldInfo( "requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("subject", new FieldInfoMap.FieldInfo( "subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null ));
		map.put("treatmentPeriod.start", new FieldInfoMap.FieldInfo( "treatmentPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("treatmentPeriod.end", new FieldInfoMap.FieldInfo( "treatmentPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null ));
		map.put("treatmentPeriod", new FieldInfoMap.FieldInfo( "treatmentPeriod", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod" ));
		// The counts 5 here and 10 on extRef are the only upper values in these tables other than
		// 1 and -1.
		map.put("relatives", new FieldInfoMap.FieldInfo( "relatives", new String[]{"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives" ));
		map.put("statusDetails", new FieldInfoMap.FieldInfo( "statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails" ));
		map.put("nextCommMsgRef", new FieldInfoMap.FieldInfo( "nextCommMsgRef", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef" ));
		map.put("correction", new FieldInfoMap.FieldInfo( "correction", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction" ));
		map.put("commMsgCopy", new FieldInfoMap.FieldInfo( "commMsgCopy", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy" ));
		// The clinicalInformation URLs are not scoped under this profile's name, unlike its other
		// identifying URLs. Any other profile that reuses them gets the same URL.
		map.put("clinicalInformation.text", new FieldInfoMap.FieldInfo( "clinicalInformation.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text" ));
		map.put("clinicalInformation.signedBy", new FieldInfoMap.FieldInfo( "clinicalInformation.signedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy" ));
		map.put("clinicalInformation.signedByRole", new FieldInfoMap.FieldInfo( "clinicalInformation.signedByRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole" ));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo( "clinicalInformation", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation" ));
		map.put("referralSource", new FieldInfoMap.FieldInfo( "referralSource", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource" ));
		map.put("treatmentName", new FieldInfoMap.FieldInfo( "treatmentName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName" ));
		map.put("extRef.description", new FieldInfoMap.FieldInfo( "extRef.description", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description" ));
		map.put("extRef.url", new FieldInfoMap.FieldInfo( "extRef.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url" ));
		// extRef has children description and url, each with its own key and its own URL under
		// .../extRef/.
		map.put("extRef", new FieldInfoMap.FieldInfo( "extRef", new String[]{}, 0, 10, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef" ));
		map.put("isForCCRecipient", new FieldInfoMap.FieldInfo( "isForCCRecipient", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient" ));
		map.put("ccRecipientRequestReference", new FieldInfoMap.FieldInfo( "ccRecipientRequestReference", new String[]{"Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference" ));
		map.put("consentType", new FieldInfoMap.FieldInfo( "consentType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType" ));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo( "consentProxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName" ));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq", map);
	}

    /**
     * Builds the field table for the emergency municipality referral profile. HashMap keeps no
     * order, so the order of the puts carries no meaning. A repeated key would silently replace
     * the earlier entry.
     */
    private static void initMedComEmergencyMunicipalityReferral() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        // Entries with a null last argument carry no extension URL, unlike the extension-backed
        // entries further down. Where -1 appears among the four integers, it is always in the
        // second or fourth place and never in the first or third.
        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
        elementMap.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, null));
        // This is the only entry in this table with the boolean set to true, and the only one with
        // 1 in all four integer places. The same values appear again for payload.content in the
        // care communication profile.
        elementMap.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
        elementMap.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
        elementMap.put("status", new FieldInfoMap.FieldInfo("status", new String[] { "code" }, 0, 1, 0, 1, false, null));
        elementMap.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        // Entries from here on carry an extension URL. A nested path such as "citizenData.address"
        // gets a URL that extends its parent's URL by one segment, mirroring the dot in the key.
        elementMap.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        // The senderDetails URLs have no profile segment. Exactly the same three entries are
        // registered for MedcomCareCommunication, so changing one URL means changing both tables.
        elementMap.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        elementMap.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        // A parent entry like this one has an empty type array. Its data lives in its child
        // entries, whose keys start with "senderDetails.".
        elementMap.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        elementMap.put("ccSender", new FieldInfoMap.FieldInfo("ccSender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender"));
        elementMap.put("citizenData.personTitle", new FieldInfoMap.FieldInfo("citizenData.personTitle", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle"));
        elementMap.put("citizenData.personName", new FieldInfoMap.FieldInfo("citizenData.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName"));
        elementMap.put("citizenData.address", new FieldInfoMap.FieldInfo("citizenData.address", new String[] { "Address" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address"));
        // The second integer differs by profile field: 3 here and on relative.telSubscriber, 5 on
        // additionalDiagnose and relative, and 1 on most other entries.
        elementMap.put("citizenData.telSubscriber", new FieldInfoMap.FieldInfo("citizenData.telSubscriber", new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber"));
        elementMap.put("citizenData.emailIdentifier", new FieldInfoMap.FieldInfo("citizenData.emailIdentifier", new String[] { "ContactPoint" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier"));
        elementMap.put("citizenData", new FieldInfoMap.FieldInfo("citizenData", new String[] {}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"));
        elementMap.put("referralDiagnose", new FieldInfoMap.FieldInfo("referralDiagnose", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose"));
        elementMap.put("additionalDiagnose.diagnoseDescType", new FieldInfoMap.FieldInfo("additionalDiagnose.diagnoseDescType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnoseDescType"));
        elementMap.put("additionalDiagnose.diagnose", new FieldInfoMap.FieldInfo("additionalDiagnose.diagnose", new String[] { "Coding" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnose"));
        elementMap.put("additionalDiagnose", new FieldInfoMap.FieldInfo("additionalDiagnose", new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"));
        elementMap.put("relative.relationshipType", new FieldInfoMap.FieldInfo("relative.relationshipType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType"));
        elementMap.put("relative.personIdentifier", new FieldInfoMap.FieldInfo("relative.personIdentifier", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier"));
        elementMap.put("relative.personName", new FieldInfoMap.FieldInfo("relative.personName", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName"));
        elementMap.put("relative.address", new FieldInfoMap.FieldInfo("relative.address", new String[] { "Address" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address"));
        elementMap.put("relative.telSubscriber", new FieldInfoMap.FieldInfo("relative.telSubscriber", new String[] { "ContactPoint" }, 0, 3, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber"));
        elementMap.put("relative", new FieldInfoMap.FieldInfo("relative", new String[] {}, 0, 5, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"));
        elementMap.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails"));
        elementMap.put("isForwardable", new FieldInfoMap.FieldInfo("isForwardable", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable"));

        // Registers this table under its profile URL. Calling the method again replaces the
        // previous table with a freshly built one.
        map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityReferral", elementMap);
    }

    /**
     * Builds the field table for the care communication profile. Several paths ("identifier",
     * "sender", "payload", "subject") reuse names from the referral table, but with different
     * integer values. For example, "identifier" here starts with 1 rather than 0, so the tables
     * must not be merged.
     */
    private static void initMedcomCareCommunication() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 1, -1, 0, -1, false, null));
        elementMap.put("category", new FieldInfoMap.FieldInfo("category", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, null));
        elementMap.put("sender", new FieldInfoMap.FieldInfo("sender", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, null));
        elementMap.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, -1, false, null));
        elementMap.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[] { "string" }, 1, 1, 1, 1, true, null));
        elementMap.put("payload", new FieldInfoMap.FieldInfo("payload", new String[] { "Payload" }, 1, 1, 0, -1, false, null));
        elementMap.put("sent", new FieldInfoMap.FieldInfo("sent", new String[] { "dateTime" }, 1, 1, 0, 1, false, null));
        elementMap.put("received", new FieldInfoMap.FieldInfo("received", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        elementMap.put("priority", new FieldInfoMap.FieldInfo("priority", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/priority"));
        elementMap.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject"));
        elementMap.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"));
        elementMap.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        elementMap.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"));
        elementMap.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
        // Both segment references point at the same message segment profile URL. The two entries
        // differ only in their integers and their extension URL.
        elementMap.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/messageSegment"));
        elementMap.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments"));
        elementMap.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[] { "Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/attachments"));
        elementMap.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId"));
        elementMap.put("careCommunicationStatus", new FieldInfoMap.FieldInfo("careCommunicationStatus", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus"));
        elementMap.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType"));
        // These care team and practitioner URLs carry neither the profile name nor the
        // sender/recipient segment. The same base URLs are used again under
        // structuredSpecificRecipient.
        elementMap.put("structuredSpecificSender.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.name", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
        elementMap.put("structuredSpecificSender.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.organization", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
        elementMap.put("structuredSpecificSender.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
        elementMap.put("structuredSpecificSender.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.name", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
        // The key keeps a capital "O" in "Organization", and so does its URL. HashMap lookups are
        // case sensitive, so a lookup must use exactly this spelling.
        elementMap.put("structuredSpecificSender.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.Organization", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
        elementMap.put("structuredSpecificSender.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.code", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
        elementMap.put("structuredSpecificSender.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
        elementMap.put("structuredSpecificSender", new FieldInfoMap.FieldInfo("structuredSpecificSender", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender"));
        // Shares its extension URL with structuredSpecificSender.careComCareTeam. The two are told
        // apart only by the dotted key and the parent URL.
        elementMap.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
        elementMap.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
        elementMap.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
        elementMap.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/specificSender"));
        elementMap.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient"));

        // Registers the care communication table under its profile URL, replacing any table
        // already stored there.
        map.put("http://curafhir.dk/p/MedcomCareCommunication", elementMap);
    }

    /**
     * Builds the field table for the care communication attachment segment profile. The
     * "attachment" and "linkAttachment" groups each have their own extension URL base, not one
     * under this profile's URL.
     */
    private static void initMedcomCareCommunicationAtchSeg() {
        Map<String, FieldInfoMap.FieldInfo> elementMap = new HashMap<>();

        elementMap.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
        // Unlike the other two tables, "code" has 1 in the third integer place, a value otherwise
        // seen only on payload.content.
        elementMap.put("code", new FieldInfoMap.FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
        elementMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false, null));

        elementMap.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId"));
        elementMap.put("attachment.contentType", new FieldInfoMap.FieldInfo("attachment.contentType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
        elementMap.put("attachment.url", new FieldInfoMap.FieldInfo("attachment.url", new String[] { "uri" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
        elementMap.put("attachment.size", new FieldInfoMap.FieldInfo("attachment.size", new String[] { "unsignedInt" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
        elementMap.put("attachment.title", new FieldInfoMap.FieldInfo("attachment.title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
        elementMap.put("attachment.creation", new FieldInfoMap.FieldInfo("attachment.creation", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
        // A parent entry with an empty type array. Its five children above each have 1 as their
        // first integer, while the parent itself has 0.
        elementMap.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
        elementMap.put("linkAttachment.title", new FieldInfoMap.FieldInfo("linkAttachment.title", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title"));
        elementMap.put("linkAttachment.linkUrl", new FieldInfoMap.FieldInfo("linkAttachment.linkUrl", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"));
        elementMap.put("linkAttachment.identifier", new FieldInfoMap.FieldInfo("linkAttachment.identifier", new String[] { "Identifier" }, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"));
        elementMap.put("linkAttachment", new FieldInfoMap.FieldInfo("linkAttachment", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment"));
        elementMap.put("attachmentType", new FieldInfoMap.FieldInfo("attachmentType", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType"));
        elementMap.put("sentDate", new FieldInfoMap.FieldInfo("sentDate", new String[] { "dateTime" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate"));
        elementMap.put("authorPractitioner.name", new FieldInfoMap.FieldInfo("authorPractitioner.name", new String[] { "HumanName" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name"));
        // Uses 1 and -1 in the first pair of integers, as identifier does in the care
        // communication table.
        elementMap.put("authorPractitioner.identifier", new FieldInfoMap.FieldInfo("authorPractitioner.identifier", new String[] { "Identifier" }, 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/identifier"));
        elementMap.put("authorPractitioner", new FieldInfoMap.FieldInfo("authorPractitioner", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner"));
        elementMap.put("authorPractitionerRole.code", new FieldInfoMap.FieldInfo("authorPractitionerRole.code", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code"));
        elementMap.put("authorPractitionerRole.identifier", new FieldInfoMap.FieldInfo("authorPractitionerRole.identifier", new String[] { "Identifier" }, 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier"));
        elementMap.put("authorPractitionerRole", new FieldInfoMap.FieldInfo("authorPractitionerRole", new String[] {}, 0, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole"));
        elementMap.put("phoneNumber", new FieldInfoMap.FieldInfo("phoneNumber", new String[] { "ContactPoint" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber"));

        // Registers the attachment segment table under its profile URL. That same URL is also used
        // in the Reference types of the care communication "attachments" entry.
        map.put("http://curafhir.dk/p/MedcomCareCommunicationAtchSeg", elementMap);
    }

	private static void initMedcomCareCommunicationComReq()
	{
		// This local map shadows the static field of the same name, which is why the static one is
		// reached through the class name at the end.
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// Entries whose last argument is null are plain resource elements. Entries that give a URL
		// are extension-backed. Moving a field between the two means changing that argument, not
		// the key.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
		// payload.content is the only entry in this profile whose third number is 1 and whose
		// boolean is true. Copy these values exactly when adding a similar content field.
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 0, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
		map.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		map.put("priority", new FieldInfoMap.FieldInfo("priority", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, null));
		map.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject"));
		map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent"));
		map.put("topicID", new FieldInfoMap.FieldInfo("topicID", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"));
		// The second and fourth numbers use -1 for repeating elements, as with identifier, where
		// other entries use 1. Keep the same convention when adding list-valued fields.
		map.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments"));
		map.put("attachmentSegments", new FieldInfoMap.FieldInfo("attachmentSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments"));
		map.put("attachments.contentType", new FieldInfoMap.FieldInfo("attachments.contentType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"));
		map.put("attachments.url", new FieldInfoMap.FieldInfo("attachments.url", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"));
		map.put("attachments.size", new FieldInfoMap.FieldInfo("attachments.size", new String[]{"unsignedInt"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"));
		map.put("attachments.title", new FieldInfoMap.FieldInfo("attachments.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"));
		map.put("attachments.creation", new FieldInfoMap.FieldInfo("attachments.creation", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"));
		// Group entries such as attachments pass an empty type array and carry only an extension
		// URL. Their members are separate entries with dotted keys of the form "attachments.x".
		// Renaming the group means renaming every dotted key under it.
		map.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"));
		map.put("linkAttachments.title", new FieldInfoMap.FieldInfo("linkAttachments.title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title"));
		map.put("linkAttachments.linkUrl", new FieldInfoMap.FieldInfo("linkAttachments.linkUrl", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"));
		map.put("linkAttachments.identifier", new FieldInfoMap.FieldInfo("linkAttachments.identifier", new String[]{"Identifier"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"));
		map.put("linkAttachments", new FieldInfoMap.FieldInfo("linkAttachments", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment"));
		map.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType"));
		map.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName"));
		map.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId"));
		map.put("clinicalInformation.text", new FieldInfoMap.FieldInfo("clinicalInformation.text", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text"));
		map.put("clinicalInformation.signedBy", new FieldInfoMap.FieldInfo("clinicalInformation.signedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy"));
		map.put("clinicalInformation.signedByRole", new FieldInfoMap.FieldInfo("clinicalInformation.signedByRole", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole"));
		map.put("clinicalInformation", new FieldInfoMap.FieldInfo("clinicalInformation", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation"));
		map.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment"));
		map.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails"));
		map.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment"));
		// Nested paths can be three levels deep. Both
		// structuredSpecificSenderInternal.careComCareTeamInternal and
		// structuredSpecificSenderInternal itself need their own entries, because a lookup by a
		// shorter path finds only what was put under that exact key.
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal.name", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal/name"));
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal.organization", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal/organization"));
		map.put("structuredSpecificSenderInternal.careComCareTeamInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComCareTeamInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeamInternal"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.name", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/name"));
		// The key segment "Organization" is capitalised here, while the care-team sibling uses
		// "organization". Keys are matched exactly, so callers must use this spelling.
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/Organization"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal.code", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal/code"));
		map.put("structuredSpecificSenderInternal.careComPractitionerInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal.careComPractitionerInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitionerInternal"));
		map.put("structuredSpecificSenderInternal", new FieldInfoMap.FieldInfo("structuredSpecificSenderInternal", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSenderInternal"));
		map.put("structuredSpecificRecipient.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
		map.put("structuredSpecificRecipient.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam.organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
		map.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificRecipient.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
		map.put("structuredSpecificRecipient.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
		map.put("structuredSpecificRecipient.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
		map.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
		map.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender"));
		map.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient"));
		map.put("careCommunicationStatus", new FieldInfoMap.FieldInfo("careCommunicationStatus", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus"));
		// HashMap.put replaces any earlier value, so running this method again swaps in a fresh
		// inner map rather than merging with the old one.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedcomCareCommunicationComReq", map);
	}

	private static void initMedcomCareCommunicationLetter()
	{
		Map<String, FieldInfoMap.FieldInfo> map = new HashMap<>();
		// In the letter profile the first number for identifier is 1, while the request profile
		// uses 0. The two inner maps are independent, so changing one profile leaves the other
		// unchanged.
		map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 1, -1, 0, -1, false, null));
		map.put("category", new FieldInfoMap.FieldInfo("category", new String[]{"CodeableConcept"}, 1, 1, 0, 1, false, null));
		map.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, null));
		map.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, -1, false, null));
		map.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"}, 1, 1, 1, 1, true, null));
		map.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"}, 1, 1, 0, -1, false, null));
		map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
		map.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
		map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
		// requestDetail is the one field here that lists two allowed types. Every alternative type
		// must appear in this array.
		map.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 1, 1, 0, 1, false, null));
		map.put("careCommunicationSubject", new FieldInfoMap.FieldInfo("careCommunicationSubject", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject"));
		map.put("messageSegment", new FieldInfoMap.FieldInfo("messageSegment", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment"));
		map.put("previousMessageSegments", new FieldInfoMap.FieldInfo("previousMessageSegments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments"));
		map.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId"));
		// Unlike the request profile, attachments in the letter profile is a direct reference
		// type, not a group. That is why no "attachments.x" member entries follow it.
		map.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{"Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments"));
		map.put("careCommunicationType", new FieldInfoMap.FieldInfo("careCommunicationType", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType"));
		map.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails"));
		// The sender sub-entries reuse the extension URLs of the request profile's recipient
		// entries (careComCareTeam/..., careComPractitioner/...). Changing one of those URLs
		// affects both profiles' meaning, even though the entries are separate objects.
		map.put("structuredSpecificSender.careComCareTeam.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name"));
		map.put("structuredSpecificSender.careComCareTeam.organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam.organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/organization"));
		map.put("structuredSpecificSender.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificSender.careComPractitioner.name", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.name", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name"));
		map.put("structuredSpecificSender.careComPractitioner.Organization", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.Organization", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/Organization"));
		map.put("structuredSpecificSender.careComPractitioner.code", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner.code", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code"));
		map.put("structuredSpecificSender.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificSender.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificSender", new FieldInfoMap.FieldInfo("structuredSpecificSender", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender"));
		// Only the group entries for structuredSpecificRecipient are defined in the letter
		// profile. Its name, organization and code members have no dotted-key entries, so lookups
		// for them in this profile return null.
		map.put("structuredSpecificRecipient.careComCareTeam", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComCareTeam", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam"));
		map.put("structuredSpecificRecipient.careComPractitioner", new FieldInfoMap.FieldInfo("structuredSpecificRecipient.careComPractitioner", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner"));
		map.put("structuredSpecificRecipient", new FieldInfoMap.FieldInfo("structuredSpecificRecipient", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient"));
		map.put("specificSender", new FieldInfoMap.FieldInfo("specificSender", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender"));
		map.put("specificRecipient", new FieldInfoMap.FieldInfo("specificRecipient", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient"));

		// The inner map is stored under the profile URL. A second call with the same URL
		// overwrites the earlier map, so each profile needs a distinct key.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/MedcomCareCommunicationLetter", map);

	}

    /**
     * Builds the field metadata for the MedcomCareCommunicationMessageSegment profile. Each key
     * repeats the first FieldInfo argument, so lookups by key and by the stored name agree. A
     * repeated key in HashMap.put would silently overwrite the earlier entry, so key names must
     * stay unique within one profile.
     */
    private static void initMedcomCareCommunicationMessageSegment() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 1, -1, 0,  -1, false, null));
        mapItem.put("code", new FieldInfoMap.FieldInfo("code",new String[] {"CodeableConcept"}, 1, 1, 1,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("careCommunicationThreadId", new FieldInfoMap.FieldInfo("careCommunicationThreadId",new String[] {"string"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId"));
        // Keys are case-sensitive, so "Sent" here and "sent" in the other profiles are distinct
        // keys. Renaming either one changes which lookups match.
        mapItem.put("Sent", new FieldInfoMap.FieldInfo("Sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent"));
        mapItem.put("content", new FieldInfoMap.FieldInfo("content",new String[] {"string"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content"));
        mapItem.put("type", new FieldInfoMap.FieldInfo("type",new String[] {"code"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type"));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status"));
        mapItem.put("phoneNumber", new FieldInfoMap.FieldInfo("phoneNumber",new String[] {"ContactPoint"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber"));
        mapItem.put("authorOrganization", new FieldInfoMap.FieldInfo("authorOrganization",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization"));
        // Dotted keys such as "authorPractitioner.name" are kept as flat entries next to their
        // parent "authorPractitioner". Their URL extends the parent's URL with a trailing segment,
        // so the parent and child URLs have to be changed together.
        mapItem.put("authorPractitioner.name", new FieldInfoMap.FieldInfo("authorPractitioner.name",new String[] {"HumanName"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner/name"));
        mapItem.put("authorPractitioner.identifier", new FieldInfoMap.FieldInfo("authorPractitioner.identifier",new String[] {"Identifier"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner/identifier"));
        // Parent entries for grouped fields carry an empty type array. Only their dotted children
        // name a type.
        mapItem.put("authorPractitioner", new FieldInfoMap.FieldInfo("authorPractitioner",new String[] {}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitioner"));
        mapItem.put("authorPractitionerRole.code", new FieldInfoMap.FieldInfo("authorPractitionerRole.code",new String[] {"CodeableConcept"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole/code"));
        mapItem.put("authorPractitionerRole.identifier", new FieldInfoMap.FieldInfo("authorPractitionerRole.identifier",new String[] {"Identifier"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier"));
        mapItem.put("authorPractitionerRole", new FieldInfoMap.FieldInfo("authorPractitionerRole",new String[] {}, 1, 1, 0,  1, false, "http://curafhir.dk/x/authorPractitionerRole"));
        // Registering happens last, so the shared map only ever receives a fully built field map
        // for this profile.
        map.put("http://curafhir.dk/p/MedcomCareCommunicationMessageSegment", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomFs3DataExchangeSet profile. Its core fields carry no
     * URL. Its extension fields mix profile-specific URLs with the shared ones under /x/topicID
     * and /x/senderDetails.
     */
    private static void initMedcomFs3DataExchangeSet() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  1, false, null));
        // "payload.content" is the only entry in this profile whose boolean argument is true, and
        // its third integer is 1 where most entries use 0. The same pattern repeats in the other
        // Medcom profiles below.
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 1, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 0, 1, 0,  1, false, null));
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, null));
        mapItem.put("received", new FieldInfoMap.FieldInfo("received",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("topicID", new FieldInfoMap.FieldInfo("topicID",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/topicID"));
        // The senderDetails URLs are identical in MedcomFs3DataExchangeSetLetter. Any change to
        // this group has to be mirrored there.
        mapItem.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails/name"));
        mapItem.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier",new String[] {"Identifier"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        mapItem.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails",new String[] {}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails"));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails"));
        // Insertion order inside a HashMap is not kept, so the order of the put calls above does
        // not matter to readers of the map.
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSet", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomFs3DataExchangeSetLetter profile. Unlike
     * MedcomFs3DataExchangeSet, its sender references CuraOrganization, and it adds recipient and
     * requestDetail.
     */
    private static void initMedcomFs3DataExchangeSetLetter() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 0, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 1, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 0, 1, 0,  1, false, null));
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 1, 1, 0,  1, false, null));
        mapItem.put("received", new FieldInfoMap.FieldInfo("received",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        // requestDetail is the only entry in this file with two type entries. The first one points
        // at the MedcomFs3DataExchangeSetLetterRequest profile registered below.
        mapItem.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail",new String[] {"Reference(http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"}, 0, 1, 0,  1, false, null));
        // statusDetails uses a URL specific to this profile, so it stays separate from the
        // statusDetails extensions of the other profiles even though the key is the same.
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails"));
        mapItem.put("senderDetails.name", new FieldInfoMap.FieldInfo("senderDetails.name",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails/name"));
        mapItem.put("senderDetails.identifier", new FieldInfoMap.FieldInfo("senderDetails.identifier",new String[] {"Identifier"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/senderDetails/identifier"));
        mapItem.put("senderDetails", new FieldInfoMap.FieldInfo("senderDetails",new String[] {}, 0, 1, 0,  1, false, "http://curafhir.dk/x/senderDetails"));
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetter", mapItem);
    }

    private static void initMedcomFs3DataExchangeSetLetterRequest() {
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        // Here identifier passes 1 as its second integer, where the other profiles pass -1 for the
        // same key.
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, 1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 0, 1, 0,  -1, false, null));
        mapItem.put("requester", new FieldInfoMap.FieldInfo("requester",new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0,  1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, null));
        mapItem.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails"));
        mapItem.put("handledComment", new FieldInfoMap.FieldInfo("handledComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment"));
        mapItem.put("topicID", new FieldInfoMap.FieldInfo("topicID",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/topicID"));
        mapItem.put("coAddressComment", new FieldInfoMap.FieldInfo("coAddressComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment"));
        // The list-style references such as relatives, diagnoses and activities pass -1 as the
        // second integer, and their single-valued neighbours pass 1. The fourth integer is 1 for
        // both kinds.
        mapItem.put("relatives", new FieldInfoMap.FieldInfo("relatives",new String[] {"Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives"));
        mapItem.put("relativesComment", new FieldInfoMap.FieldInfo("relativesComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment"));
        // requests is the only reference extension in this profile whose first integer is 1.
        mapItem.put("requests", new FieldInfoMap.FieldInfo("requests",new String[] {"Reference(http://curafhir.dk/p/CuraRequest)"}, 1, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests"));
        mapItem.put("diagnoses", new FieldInfoMap.FieldInfo("diagnoses",new String[] {"Reference(http://curafhir.dk/p/CuraDiagnosisCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses"));
        mapItem.put("functioningConditions", new FieldInfoMap.FieldInfo("functioningConditions",new String[] {"Reference(http://curafhir.dk/p/CuraFunctioningCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions"));
        mapItem.put("functioningGoals", new FieldInfoMap.FieldInfo("functioningGoals",new String[] {"Reference(http://curafhir.dk/p/CuraFunctioningGoal)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals"));
        mapItem.put("healthConditions", new FieldInfoMap.FieldInfo("healthConditions",new String[] {"Reference(http://curafhir.dk/p/CuraHealthCondition)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions"));
        mapItem.put("healthGoals", new FieldInfoMap.FieldInfo("healthGoals",new String[] {"Reference(http://curafhir.dk/p/CuraHealthGoal)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals"));
        mapItem.put("clinicalImpression", new FieldInfoMap.FieldInfo("clinicalImpression",new String[] {"Reference(http://curafhir.dk/p/CuraClinicalImpressionResult)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression"));
        mapItem.put("activities", new FieldInfoMap.FieldInfo("activities",new String[] {"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities"));
        mapItem.put("mappings", new FieldInfoMap.FieldInfo("mappings",new String[] {"Reference(http://curafhir.dk/p/CuraConditionActivityMapping)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings"));
        mapItem.put("observations", new FieldInfoMap.FieldInfo("observations",new String[] {"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, -1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations"));
        mapItem.put("generalInformation", new FieldInfoMap.FieldInfo("generalInformation",new String[] {"Reference(http://curafhir.dk/p/CuraGeneralAssessment)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation"));
        mapItem.put("consentType", new FieldInfoMap.FieldInfo("consentType",new String[] {"Coding"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType"));
        mapItem.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName"));
        // This registration is what requestDetail in MedcomFs3DataExchangeSetLetter refers to by
        // URL.
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest", mapItem);
    }

    /**
     * Builds the field metadata for the MedcomHomeCareObservationComReq profile. It reuses the
     * core layout of the letter request and adds author, authorRole and observation extensions
     * under its own /x/ path.
     */
    private static void initMedcomHomeCareObservationComReq() {  
        Map<String, FieldInfoMap.FieldInfo> mapItem = new HashMap<>();
        mapItem.put("identifier", new FieldInfoMap.FieldInfo("identifier",new String[] {"Identifier"}, 0, -1, 0,  -1, false, null));
        mapItem.put("sender", new FieldInfoMap.FieldInfo("sender",new String[] {"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0,  1, false, null));
        mapItem.put("recipient", new FieldInfoMap.FieldInfo("recipient",new String[] {"Reference(http://curafhir.dk/p/CuraExternalOrganization)"}, 1, 1, 0,  -1, false, null));
        mapItem.put("payload.content", new FieldInfoMap.FieldInfo("payload.content",new String[] {"string"}, 1, 1, 1,  1, true, null));
        mapItem.put("payload", new FieldInfoMap.FieldInfo("payload",new String[] {"Payload"}, 0, 1, 0,  -1, false, null));
        mapItem.put("status", new FieldInfoMap.FieldInfo("status",new String[] {"code"}, 1, 1, 0,  1, false, null));
        mapItem.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn",new String[] {"dateTime"}, 0, 1, 0,  1, false, null));
        mapItem.put("subject", new FieldInfoMap.FieldInfo("subject",new String[] {"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0,  1, false, null));
        mapItem.put("author", new FieldInfoMap.FieldInfo("author",new String[] {"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author"));
        mapItem.put("authorRole", new FieldInfoMap.FieldInfo("authorRole",new String[] {"Coding"}, 1, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole"));
        mapItem.put("observation", new FieldInfoMap.FieldInfo("observation",new String[] {"Reference(http://curafhir.dk/p/CuraDynamicObservation)"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation"));
        mapItem.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails"));
        // In this profile "sent" is an extension with its own URL. In both
        // MedcomFs3DataExchangeSet profiles the same key is a core field with a null URL.
        mapItem.put("sent", new FieldInfoMap.FieldInfo("sent",new String[] {"dateTime"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent"));
        mapItem.put("consentType", new FieldInfoMap.FieldInfo("consentType",new String[] {"Coding"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType"));
        mapItem.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName"));
        mapItem.put("handledComment", new FieldInfoMap.FieldInfo("handledComment",new String[] {"string"}, 0, 1, 0,  1, false, "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment"));
        // Registered under its profile URL, next to the other Medcom profiles in the shared map.
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationComReq", mapItem);
    }

    /*_________________________________________________________
    |        MedCom Home Care Observation Letter         |
    |_________________________________________________________| */
    private static void initMedcomHomeCareObservationLetter() {
        // Keys are field paths. A dotted key such as "payload.content" names a child of the entry
        // keyed by its first segment. Where the last argument is not null, it is the profile's
        // "x/" URL followed by the same path with dots turned into slashes. Every entry repeats
        // its key as its first argument, so the two must be edited together.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // identifier
        fieldInfo.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"},
                0, -1, 0, -1, false, null));

        // sender
        fieldInfo.put("sender", new FieldInfoMap.FieldInfo("sender", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},
                1, 1, 0, 1, false, null));

        // recipient
        fieldInfo.put("recipient", new FieldInfoMap.FieldInfo("recipient", new String[]{"Reference(http://curafhir.dk/p/CuraExternalOrganization)"},
                1, 1, 0, -1, false, null));

        // payload.content
        fieldInfo.put("payload.content", new FieldInfoMap.FieldInfo("payload.content", new String[]{"string"},
                1, 1, 1, 1, true, null));

        // payload
        fieldInfo.put("payload", new FieldInfoMap.FieldInfo("payload", new String[]{"Payload"},
                0, 1, 0, -1, false, null));

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                1, 1, 0, 1, false, null));

        // sent
        fieldInfo.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"},
                0, 1, 0, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, null));

        // requestDetail
        fieldInfo.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/MedcomHomeCareObservationComReq)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"},
                1, 1, 0, 1, false, null));

        // author
        fieldInfo.put("author", new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author"));

        // authorRole
        fieldInfo.put("authorRole", new FieldInfoMap.FieldInfo("authorRole", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole"));

        // observation
        fieldInfo.put("observation", new FieldInfoMap.FieldInfo("observation", new String[]{"Reference(http://curafhir.dk/p/CuraDynamicObservation)"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation"));

        // statusDetails
        fieldInfo.put("statusDetails", new FieldInfoMap.FieldInfo("statusDetails", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails"));

        // requestedOn
        fieldInfo.put("requestedOn", new FieldInfoMap.FieldInfo("requestedOn", new String[]{"dateTime"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn"));

        // consentType
        fieldInfo.put("consentType", new FieldInfoMap.FieldInfo("consentType", new String[]{"Coding"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType"));

        // consentProxyName
        fieldInfo.put("consentProxyName", new FieldInfoMap.FieldInfo("consentProxyName", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName"));

        // handledComment
        fieldInfo.put("handledComment", new FieldInfoMap.FieldInfo("handledComment", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment"));

        // The key is the "p/" profile URL that other profiles use inside Reference(...) type
        // strings. Changing it means changing those references too.
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationLetter", fieldInfo);
    }

    /*_________________________________________________________
    |             Medication Stock Item                  |
    |_________________________________________________________| */
    private static void initMedicationStockItem() {
        // Only "code" has a null last argument here, so every other field has an
        // "x/MedicationStockItem/..." URL. "stockOwner" accepts either of two reference types.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // active
        fieldInfo.put("active", new FieldInfoMap.FieldInfo("active", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/active"));

        // catalogueMedicationCode
        fieldInfo.put("catalogueMedicationCode", new FieldInfoMap.FieldInfo("catalogueMedicationCode", new String[]{"CodeableConcept"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode"));

        // stockUnit
        fieldInfo.put("stockUnit", new FieldInfoMap.FieldInfo("stockUnit", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockUnit"));

        // stockLevel
        fieldInfo.put("stockLevel", new FieldInfoMap.FieldInfo("stockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockLevel"));

        // expirationDate
        fieldInfo.put("expirationDate", new FieldInfoMap.FieldInfo("expirationDate", new String[]{"date"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/expirationDate"));

        // batchNumber
        fieldInfo.put("batchNumber", new FieldInfoMap.FieldInfo("batchNumber", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/batchNumber"));

        // description
        fieldInfo.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/description"));

        // configuration
        fieldInfo.put("configuration", new FieldInfoMap.FieldInfo("configuration", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItemConfiguration)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/configuration"));

        // stockOwner
        fieldInfo.put("stockOwner", new FieldInfoMap.FieldInfo("stockOwner", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItem/stockOwner"));

        // Registered under the URL that MedicationStockItemReconciliation's "medicationStockItem"
        // field refers to.
        map.put("http://curafhir.dk/p/MedicationStockItem", fieldInfo);
    }

    /*_________________________________________________________
    |       Medication Stock Item Configuration          |
    |_________________________________________________________| */
    private static void initMedicationStockItemConfiguration() {
        // Mirrors several MedicationStockItem fields ("catalogueMedicationCode", "stockUnit",
        // "stockOwner") with the same type arrays. Keep them aligned if one side changes.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // catalogueMedicationCode
        fieldInfo.put("catalogueMedicationCode", new FieldInfoMap.FieldInfo("catalogueMedicationCode", new String[]{"CodeableConcept"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode"));

        // minStockLevel
        fieldInfo.put("minStockLevel", new FieldInfoMap.FieldInfo("minStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel"));

        // stockUnit
        fieldInfo.put("stockUnit", new FieldInfoMap.FieldInfo("stockUnit", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit"));

        // stockOwner
        fieldInfo.put("stockOwner", new FieldInfoMap.FieldInfo("stockOwner", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner"));

        // Registered under the URL that MedicationStockItem's "configuration" field refers to.
        map.put("http://curafhir.dk/p/MedicationStockItemConfiguration", fieldInfo);
    }

    /*_________________________________________________________
    |           Medication Stock Item Reconciliation     |
    |_________________________________________________________| */
    private static void initMedicationStockItemReconciliation() {
        // All fields except "remark" use 1 as their third argument, unlike "remark", which uses 0.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // medicationStockItem
        fieldInfo.put("medicationStockItem", new FieldInfoMap.FieldInfo("medicationStockItem", new String[]{"Reference(http://curafhir.dk/p/MedicationStockItem)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem"));

        // reconciliationDate
        fieldInfo.put("reconciliationDate", new FieldInfoMap.FieldInfo("reconciliationDate", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate"));

        // practitioner
        fieldInfo.put("practitioner", new FieldInfoMap.FieldInfo("practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner"));

        // oldStockLevel
        fieldInfo.put("oldStockLevel", new FieldInfoMap.FieldInfo("oldStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel"));

        // newStockLevel
        fieldInfo.put("newStockLevel", new FieldInfoMap.FieldInfo("newStockLevel", new String[]{"Quantity"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel"));

        // remark
        fieldInfo.put("remark", new FieldInfoMap.FieldInfo("remark", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/MedicationStockItemReconciliation/remark"));

        // One table per profile URL, so this is separate from the MedicationStockItem table even
        // though it references it.
        map.put("http://curafhir.dk/p/MedicationStockItemReconciliation", fieldInfo);
    }

    /*_________________________________________________________
    |            Medicine Card Trust                     |
    |_________________________________________________________| */
    private static void initMedicineCardTrust() {
        // Here "subject" refers to a practitioner, not to a citizen as in the letter profile, so
        // the same key can carry different types in different profiles.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, null));

        // authorizationReceiver
        fieldInfo.put("authorizationReceiver", new FieldInfoMap.FieldInfo("authorizationReceiver", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver"));

        // start
        fieldInfo.put("start", new FieldInfoMap.FieldInfo("start", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/start"));

        // end
        fieldInfo.put("end", new FieldInfoMap.FieldInfo("end", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/MedicineCardTrust/end"));

        // Each profile's table is independent, so no key lookup crosses between profiles.
        map.put("http://curafhir.dk/p/MedicineCardTrust", fieldInfo);
    }

    /*_________________________________________________________
    |            Nab Communication                       |
    |_________________________________________________________| */
    private static void initNabCommunication() {
        // Unlike the letter profile, "status" uses 0 and "sent" uses 1 as their third argument,
        // and "requestDetail" points to a different request profile.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                0, 1, 0, 1, false, null));

        // sent
        fieldInfo.put("sent", new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"},
                1, 1, 0, 1, false, null));

        // requestDetail
        fieldInfo.put("requestDetail", new FieldInfoMap.FieldInfo("requestDetail", new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"},
                0, 1, 0, 1, false, null));

        // statusReason
        fieldInfo.put("statusReason", new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NabCommunication/statusReason"));

        // Only "statusReason" has an "x/NabCommunication/..." URL. The other fields pass null.
        map.put("http://curafhir.dk/p/NabCommunication", fieldInfo);
    }

    /*_________________________________________________________
    |            Negative Consent Against User           |
    |_________________________________________________________| */
    private static void initNegativeConsentAgainstUser() {
        // The group entries "negativeConsentVerification" and "negativeConsentSurrogate" have
        // empty type arrays, and their children are listed as separate dotted keys. The children
        // of the surrogate group use 1 as their third argument, while the group itself uses 0. The
        // children of the verification group use 1, and so does the group.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // status
        fieldInfo.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/status"));

        // practitioner
        fieldInfo.put("practitioner", new FieldInfoMap.FieldInfo("practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/practitioner"));

        // negativeConsentReason
        fieldInfo.put("negativeConsentReason", new FieldInfoMap.FieldInfo("negativeConsentReason", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentReason"));

        // negativeConsentPurpose
        fieldInfo.put("negativeConsentPurpose", new FieldInfoMap.FieldInfo("negativeConsentPurpose", new String[]{"string"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentPurpose"));

        // patient
        fieldInfo.put("patient", new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/patient"));

        // sourceAttachment
        fieldInfo.put("sourceAttachment", new FieldInfoMap.FieldInfo("sourceAttachment", new String[]{"Attachment"},
                0, -1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/sourceAttachment"));

        // negativeConsentVerification.verified
        fieldInfo.put("negativeConsentVerification.verified", new FieldInfoMap.FieldInfo("negativeConsentVerification.verified", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified"));

        // negativeConsentVerification.verificationDate
        fieldInfo.put("negativeConsentVerification.verificationDate", new FieldInfoMap.FieldInfo("negativeConsentVerification.verificationDate", new String[]{"dateTime"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate"));

        // negativeConsentVerification
        fieldInfo.put("negativeConsentVerification", new FieldInfoMap.FieldInfo("negativeConsentVerification", new String[]{ },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification"));

        // startDate
        fieldInfo.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/startDate"));

        // endDate
        fieldInfo.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/endDate"));

        // givenByGuardian
        fieldInfo.put("givenByGuardian", new FieldInfoMap.FieldInfo("givenByGuardian", new String[]{"boolean"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/givenByGuardian"));

        // negativeConsentGuardianRef
        fieldInfo.put("negativeConsentGuardianRef", new FieldInfoMap.FieldInfo("negativeConsentGuardianRef", new String[]{"Reference(http://curafhir.dk/p/Guardian)" },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentGuardianRef"));

        // givenBySurrogate
        fieldInfo.put("givenBySurrogate", new FieldInfoMap.FieldInfo("givenBySurrogate", new String[]{"boolean" },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/givenBySurrogate"));

        // negativeConsentSurrogate.title
        fieldInfo.put("negativeConsentSurrogate.title", new FieldInfoMap.FieldInfo("negativeConsentSurrogate.title", new String[]{"string" },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title"));

        // negativeConsentSurrogate.name
        fieldInfo.put("negativeConsentSurrogate.name", new FieldInfoMap.FieldInfo("negativeConsentSurrogate.name", new String[]{"string" },
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name"));

        // negativeConsentSurrogate
        fieldInfo.put("negativeConsentSurrogate", new FieldInfoMap.FieldInfo("negativeConsentSurrogate", new String[]{ },
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate"));

        // negativeConsentWithdrawComment
        fieldInfo.put("negativeConsentWithdrawComment", new FieldInfoMap.FieldInfo("negativeConsentWithdrawComment", new String[]{"string"},
                0, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentWithdrawComment"));

        // citizenInformedOfConsequences
        fieldInfo.put("citizenInformedOfConsequences", new FieldInfoMap.FieldInfo("citizenInformedOfConsequences", new String[]{"boolean"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/NegativeConsentAgainstUser/citizenInformedOfConsequences"));

        // This is the largest table. Each dotted child's URL nests under its group's URL, for
        // example ".../negativeConsentVerification/verified".
        map.put("http://curafhir.dk/p/NegativeConsentAgainstUser", fieldInfo);
    }

    /*_________________________________________________________
    |          Organizational Document Reference          |
    |_________________________________________________________| */
    private static void initOrganizationalDocumentReference() {
        // "attachment" and "attachmentData" both use -1 as their fourth argument. "attachment"
        // uses 1 as its third argument and "attachmentData" uses 0. "attachmentData" is a group
        // entry with an empty type array, and "url" and "categoryCode" are its dotted children.
        Map<String, FieldInfoMap.FieldInfo> fieldInfo = new HashMap();

        // code
        fieldInfo.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"},
                1, 1, 1, 1, false, null));

        // subject
        fieldInfo.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"},
                1, 1, 0, 1, false, null));

        // attachment
        fieldInfo.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"},
                1, -1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachment"));

        // attachmentData.url
        fieldInfo.put("attachmentData.url", new FieldInfoMap.FieldInfo("attachmentData.url", new String[]{"uri"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url"));

        // attachmentData.categoryCode
        fieldInfo.put("attachmentData.categoryCode", new FieldInfoMap.FieldInfo("attachmentData.categoryCode", new String[]{"Coding"},
                1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode"));

        // attachmentData
        fieldInfo.put("attachmentData", new FieldInfoMap.FieldInfo("attachmentData", new String[]{ },
                0, -1, 0, 1, false, "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData"));

        // The dotted children of "attachmentData" map to ".../attachmentData/url" and
        // ".../attachmentData/categoryCode", following the same dot-to-slash rule as the other
        // profiles.
        map.put("http://curafhir.dk/p/OrganizationalDocumentReference", fieldInfo);
    }

    /**
     * Builds the OrganizationalTaskTemplate profile. Every key equals the first argument of its
     * FieldInfo, so renaming a field means changing both strings together. Dotted keys such as
     * "taskTiming.startTime" name a field nested under "taskTiming".
     */
    private static void initOrganizationalTaskTemplate() {
        Map<String, FieldInfoMap.FieldInfo> orgTaskMap = new HashMap<>();
        // Across all profiles, "code" is the only entry whose third number is 1 and whose URL is
        // null. Keep that pattern when adding a profile.
        orgTaskMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        orgTaskMap.put("title", new FieldInfoMap.FieldInfo("title", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/title"));
        orgTaskMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/description"));
        orgTaskMap.put("startDate", new FieldInfoMap.FieldInfo("startDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate"));
        orgTaskMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate"));
        orgTaskMap.put("requester", new FieldInfoMap.FieldInfo("requester", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/requester"));
        orgTaskMap.put("for", new FieldInfoMap.FieldInfo("for", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/for"));
        orgTaskMap.put("taskTiming.startTime", new FieldInfoMap.FieldInfo("taskTiming.startTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime"));
        orgTaskMap.put("taskTiming.endTime", new FieldInfoMap.FieldInfo("taskTiming.endTime", new String[]{"time"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime"));
        orgTaskMap.put("taskTiming.repeat", new FieldInfoMap.FieldInfo("taskTiming.repeat", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat"));
        orgTaskMap.put("taskTiming.repeatUnit", new FieldInfoMap.FieldInfo("taskTiming.repeatUnit", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit"));
        // The only entry in this profile whose second number is above 1, so weekDays can hold up
        // to 7 values.
        orgTaskMap.put("taskTiming.weekDays", new FieldInfoMap.FieldInfo("taskTiming.weekDays", new String[]{"code"}, 0, 7, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays"));
        // The parent "taskTiming" has an empty type array, unlike its children. Putting it after
        // the children has no effect on lookups, since a HashMap does not keep insertion order.
        orgTaskMap.put("taskTiming", new FieldInfoMap.FieldInfo("taskTiming", new String[]{}, 1, 1, 0, 1, false, "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming"));
        // Keyed by the "/p/" profile URL. Field URLs use the separate "/x/" path with the profile
        // name as their first segment.
        map.put("http://curafhir.dk/p/OrganizationalTaskTemplate", orgTaskMap);
    }

    /**
     * Builds the PotentialProblems profile. "code" and "subject" carry null URLs, while the other
     * fields each have their own "/x/PotentialProblems/" URL.
     */
    private static void initPotentialProblems() {
        Map<String, FieldInfoMap.FieldInfo> potentialProblemsMap = new HashMap<>();

        potentialProblemsMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        potentialProblemsMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        potentialProblemsMap.put("description", new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/description"));
        potentialProblemsMap.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/isActive"));
        potentialProblemsMap.put("area", new FieldInfoMap.FieldInfo("area", new String[]{"Reference(http://curafhir.dk/p/CuraHealthConditionGroup)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/PotentialProblems/area"));

        map.put("http://curafhir.dk/p/PotentialProblems", potentialProblemsMap);
    }

    /**
     * Builds the RecordAccess profile with just three fields.
     */
    private static void initRecordAccess() {
        Map<String, FieldInfoMap.FieldInfo> recordAccessMap = new HashMap<>();

        recordAccessMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        recordAccessMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        // Uses -1 as the second number, as the repeatable-looking fields elsewhere do (categories,
        // activityTypes, methodSituation). Any code reading this value has to handle -1 rather
        // than treat it as a plain count.
        recordAccessMap.put("attachments", new FieldInfoMap.FieldInfo("attachments", new String[]{"Attachment"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccess/attachments"));

        map.put("http://curafhir.dk/p/RecordAccess", recordAccessMap);
    }

    /**
     * Builds the RecordAccessUsage profile. Here "created" and the two reportPeriod children also
     * carry null URLs, so a null URL is not limited to "code" and "subject".
     */
    private static void initRecordAccessUsage() {
        Map<String, FieldInfoMap.FieldInfo> recordAccessUsageMap = new HashMap<>();

        recordAccessUsageMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        recordAccessUsageMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        recordAccessUsageMap.put("created", new FieldInfoMap.FieldInfo("created", new String[]{"date"}, 1, 1, 0, 1, false, null));
        // The reportPeriod children have null URLs, while their parent "reportPeriod" on the next
        // lines has a URL. A lookup by URL finds only the parent.
        recordAccessUsageMap.put("reportPeriod.start", new FieldInfoMap.FieldInfo("reportPeriod.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        recordAccessUsageMap.put("reportPeriod.end", new FieldInfoMap.FieldInfo("reportPeriod.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Unlike the other parent entries, which have empty type arrays, this parent has the type
        // "Period".
        recordAccessUsageMap.put("reportPeriod", new FieldInfoMap.FieldInfo("reportPeriod", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/reportPeriod"));
        // One of the entries with several types: performer may reference a practitioner, a citizen
        // or a related person. The order of the array is kept as written.
        recordAccessUsageMap.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/performer"));
        recordAccessUsageMap.put("practitionerRole", new FieldInfoMap.FieldInfo("practitionerRole", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/practitionerRole"));
        recordAccessUsageMap.put("practitionerLoginOrganization", new FieldInfoMap.FieldInfo("practitionerLoginOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization"));
        recordAccessUsageMap.put("purpose", new FieldInfoMap.FieldInfo("purpose", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/purpose"));
        recordAccessUsageMap.put("case", new FieldInfoMap.FieldInfo("case", new String[]{"Reference(http://curafhir.dk/p/CuraCase)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/case"));
        recordAccessUsageMap.put("isExternalCommunication", new FieldInfoMap.FieldInfo("isExternalCommunication", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication"));
        recordAccessUsageMap.put("categories", new FieldInfoMap.FieldInfo("categories", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/categories"));
        recordAccessUsageMap.put("activityTypes", new FieldInfoMap.FieldInfo("activityTypes", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/activityTypes"));
        recordAccessUsageMap.put("observationTypes", new FieldInfoMap.FieldInfo("observationTypes", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/observationTypes"));
        recordAccessUsageMap.put("latestOnly", new FieldInfoMap.FieldInfo("latestOnly", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RecordAccessUsage/latestOnly"));

        map.put("http://curafhir.dk/p/RecordAccessUsage", recordAccessUsageMap);
    }

    /**
     * Builds the RehabilitationPlanMapping profile.
     */
    private static void initRehabilitationPlanMapping() {
        Map<String, FieldInfoMap.FieldInfo> rehabilitationPlanMappingMap = new HashMap<>();

        rehabilitationPlanMappingMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        rehabilitationPlanMappingMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        rehabilitationPlanMappingMap.put("rehabilitationPlan", new FieldInfoMap.FieldInfo("rehabilitationPlan", new String[]{"Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan"));
        // relatesTo accepts either of two reference types, but still only one value.
        rehabilitationPlanMappingMap.put("relatesTo", new FieldInfoMap.FieldInfo("relatesTo", new String[]{"Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo"));
        rehabilitationPlanMappingMap.put("isActive", new FieldInfoMap.FieldInfo("isActive", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RehabilitationPlanMapping/isActive"));

        map.put("http://curafhir.dk/p/RehabilitationPlanMapping", rehabilitationPlanMappingMap);
    }

    /**
     * Builds the RiskBehaviourAssessment profile. It has two parallel nested groups,
     * methodSituationAssessment and manualSituationAssessment, each with situation, assessment and
     * primary children.
     */
    private static void initRiskBehaviourAssessment() {
        Map<String, FieldInfoMap.FieldInfo> riskBehaviourAssessmentMap = new HashMap<>();
        riskBehaviourAssessmentMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        riskBehaviourAssessmentMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        riskBehaviourAssessmentMap.put("assessmentDate", new FieldInfoMap.FieldInfo("assessmentDate", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate"));
        riskBehaviourAssessmentMap.put("riskBehaviourProfile", new FieldInfoMap.FieldInfo("riskBehaviourProfile", new String[]{"Reference(http://curafhir.dk/p/RiskBehaviourProfile)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile"));
        riskBehaviourAssessmentMap.put("generalBehaviourAssessment", new FieldInfoMap.FieldInfo("generalBehaviourAssessment", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment"));
        riskBehaviourAssessmentMap.put("generalBehaviourAssessmentPrimary", new FieldInfoMap.FieldInfo("generalBehaviourAssessmentPrimary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary"));
        // The method variant types "situation" as Coding, while the manual variant types it as
        // string. Keep the two groups distinct when editing either one.
        riskBehaviourAssessmentMap.put("methodSituationAssessment.situation", new FieldInfoMap.FieldInfo("methodSituationAssessment.situation", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation"));
        riskBehaviourAssessmentMap.put("methodSituationAssessment.assessment", new FieldInfoMap.FieldInfo("methodSituationAssessment.assessment", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment"));
        riskBehaviourAssessmentMap.put("methodSituationAssessment.primary", new FieldInfoMap.FieldInfo("methodSituationAssessment.primary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary"));
        // Each group parent has an empty type array and -1 as its second number. Its children all
        // have 1, 1 as their first two numbers.
        riskBehaviourAssessmentMap.put("methodSituationAssessment", new FieldInfoMap.FieldInfo("methodSituationAssessment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.situation", new FieldInfoMap.FieldInfo("manualSituationAssessment.situation", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.assessment", new FieldInfoMap.FieldInfo("manualSituationAssessment.assessment", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment.primary", new FieldInfoMap.FieldInfo("manualSituationAssessment.primary", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary"));
        riskBehaviourAssessmentMap.put("manualSituationAssessment", new FieldInfoMap.FieldInfo("manualSituationAssessment", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment"));
        riskBehaviourAssessmentMap.put("comment", new FieldInfoMap.FieldInfo("comment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourAssessment/comment"));
        map.put("http://curafhir.dk/p/RiskBehaviourAssessment", riskBehaviourAssessmentMap);
    }

    /**
     * Builds the RiskBehaviourProfile profile. Nesting here goes three levels deep, for example
     * "generalBehaviour.greenBehaviour.signs".
     */
    private static void initRiskBehaviourProfile() {
        Map<String, FieldInfoMap.FieldInfo> riskBehaviourProfileMap = new HashMap<>();
        riskBehaviourProfileMap.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        riskBehaviourProfileMap.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 0, 1, false, null));
        riskBehaviourProfileMap.put("organization", new FieldInfoMap.FieldInfo("organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/organization"));
        riskBehaviourProfileMap.put("validFrom", new FieldInfoMap.FieldInfo("validFrom", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/validFrom"));
        riskBehaviourProfileMap.put("followUpDate", new FieldInfoMap.FieldInfo("followUpDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/followUpDate"));
        riskBehaviourProfileMap.put("endDate", new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/endDate"));
        // The generalBehaviour subtree takes its URLs from the "/x/RiskBehaviourSet/" path, not
        // "/x/RiskBehaviourProfile/". The keys and the URLs therefore do not share a prefix.
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.greenBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.greenBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.yellowBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.yellowBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour.signs", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour.signs", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour.actions", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour.actions", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions"));
        riskBehaviourProfileMap.put("generalBehaviour.redBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour.redBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet/redBehaviour"));
        // The generalBehaviour parent's URL is the bare RiskBehaviourSet URL. The "behaviours"
        // entries under methodSituation and manualSituation use this same URL, so one URL maps to
        // three keys in this profile. A reverse lookup from URL to key is not unique.
        riskBehaviourProfileMap.put("generalBehaviour", new FieldInfoMap.FieldInfo("generalBehaviour", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("assessmentMethod.method", new FieldInfoMap.FieldInfo("assessmentMethod.method", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method"));
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation.situation", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation.situation", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation"));
        // Shares the RiskBehaviourSet URL with generalBehaviour and manualSituation.behaviours,
        // and, like them, has an empty type array.
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation.behaviours", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation.behaviours", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("assessmentMethod.methodSituation", new FieldInfoMap.FieldInfo("assessmentMethod.methodSituation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation"));
        riskBehaviourProfileMap.put("assessmentMethod", new FieldInfoMap.FieldInfo("assessmentMethod", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod"));
        // The manual variant types "situation" as string, while methodSituation types it as
        // Coding, matching the split in the assessment profile.
        riskBehaviourProfileMap.put("manualSituation.situation", new FieldInfoMap.FieldInfo("manualSituation.situation", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation"));
        riskBehaviourProfileMap.put("manualSituation.behaviours", new FieldInfoMap.FieldInfo("manualSituation.behaviours", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourSet"));
        riskBehaviourProfileMap.put("manualSituation", new FieldInfoMap.FieldInfo("manualSituation", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation"));
        // This is the last initializer. No profile appears twice among the shown URLs, so no
        // initializer overwrites another's entry.
        map.put("http://curafhir.dk/p/RiskBehaviourProfile", riskBehaviourProfileMap);
    }

  /**
   * Registers the SerializedObject profile. Every call builds a new inner map, and map.put
   * replaces any entry already held for the same profile URL, so running it twice leaves one
   * entry, not a merge.
   */
  private static void initSerializedObject() {
    // Keys must match the first FieldInfo argument. Lookups by path and the path stored inside the
    // FieldInfo would otherwise disagree. Putting the same key twice silently keeps only the last
    // FieldInfo.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // type = CodeableConcept
    item.put("code",
        new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    // type = string
    item.put("serializedObjectClass",
        new FieldInfoMap.FieldInfo("serializedObjectClass", new String[]{"string"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SerializedObject/serializedObjectClass"));
    // type = base64Binary
    item.put("serializedObject",
        new FieldInfoMap.FieldInfo("serializedObject", new String[]{"base64Binary"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SerializedObject/serializedObject"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SerializedObject", item);
  }

  /**
   * Registers the SmdbCommunication profile. The statusReason entry is the only one here carrying
   * a profile-specific URL; the other three pass null in that position.
   */
  private static void initSmdbCommunication() {
    // A new HashMap per profile, so entries for the same field name, such as status, stay separate
    // across profiles.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
    // sent, type = dateTime
    item.put("sent",
        new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
    // requestDetail, type = Reference(http://curafhir.dk/p/GenericCommunicationRequest)
    item.put("requestDetail",
        new FieldInfoMap.FieldInfo("requestDetail",
            new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 0, 1, 0, 1,
            false, null));
    // statusReason, type = CodeableConcept
    item.put("statusReason",
        new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbCommunication/statusReason"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SmdbCommunication", item);
  }

  /**
   * Registers the SmdbQuestionnaireResponse profile, including the nested group and question tree.
   * Nested levels are flattened into dotted path keys, so each depth that should be looked up
   * needs its own entry.
   */
  private static void initSmdbQuestionnaireResponse() {
    // HashMap keeps no insertion order, so the order of the puts below has no effect on lookups.
    // Listing child paths before their parents is only layout.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // identifier
    item.put("identifier",
        new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // subject, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("subject",
        new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,
            0, 1, false, null));
    // author, type = Reference(http://curafhir.dk/p/CuraPractitioner)
    item.put("author",
        new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
            0, 1, 0, 1, false, null));
    // authored, type = dateTime
    item.put("authored",
        new FieldInfoMap.FieldInfo("authored", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    // group, type = Group
    item.put("group.linkId",
        new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // This path skips a group.group.linkId entry. Only the paths listed here can be found, so a
    // lookup for an unlisted intermediate path finds nothing.
    item.put("group.group.question.linkId",
        new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false,
            null));
    // question text
    item.put("group.group.question.text",
        new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // question.answer.value
    item.put("group.group.question.answer.value",
        new FieldInfoMap.FieldInfo("group.group.question.answer.value",
            new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
    // question.answer.group
    item.put("group.group.question.answer.group",
        new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1,
            false, null));
    // question.answer
    item.put("group.group.question.answer",
        new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0,
            -1, false, null));
    // question
    item.put("group.group.question",
        new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false,
            null));
    // question.group
    item.put("group.group",
        new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
    // top-level question
    item.put("group.question",
        new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
    // top-level group
    item.put("group",
        new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
    // type
    item.put("type",
        new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/type"));
    // previous, type = Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)
    item.put("previous",
        new FieldInfoMap.FieldInfo("previous",
            new String[]{"Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous"));
    // initial, type = Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)
    item.put("initial",
        new FieldInfoMap.FieldInfo("initial",
            new String[]{"Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SmdbQuestionnaireResponse", item);
  }

  /**
   * Registers the StatusNote profile. The investigations and unfinished entries group child fields
   * under a common path prefix, and each child is also listed under its full dotted path.
   */
  private static void initStatusNote() {
    // As in the other init methods, the map stored under the profile URL is new per call, and the
    // earlier one for that URL is replaced.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // patient, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("patient",
        new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
            1, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // description, type = string
    item.put("description",
        new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // trigger, type = Reference(http://curafhir.dk/p/CuraRequestOrder)
    item.put("trigger",
        new FieldInfoMap.FieldInfo("trigger", new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},
            1, 1, 0, 1, true, null));
    // Grouper extensions together with parent
    item.put("investigations.code",
        new FieldInfoMap.FieldInfo("investigations.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false,
            null));
    // investigation, type = Reference(http://curafhir.dk/p/GoalStatus)
    item.put("investigations.item",
        new FieldInfoMap.FieldInfo("investigations.item",
            new String[]{"Reference(http://curafhir.dk/p/GoalStatus)"}, 1, 1, 0, -1, false, null));
    // The investigations parent passes null where its sibling extensions pass a URL. Its code and
    // item children pass null too, unlike unfinished and its children below, which all carry URLs.
    item.put("investigations",
        new FieldInfoMap.FieldInfo("investigations", new String[]{"Investigations"}, 0, -1, 0, -1, false, null));
    // newCircumstancesOnCitizenSituation, type = string
    item.put("newCircumstancesOnCitizenSituation",
        new FieldInfoMap.FieldInfo("newCircumstancesOnCitizenSituation", new String[]{"string"}, 0, 1, 0, 1,
            false, "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation"));
    // creationDate, type = date
    item.put("creationDate",
        new FieldInfoMap.FieldInfo("creationDate", new String[]{"date"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/creationDate"));
    // subTheme, type = CodeableConcept
    item.put("subTheme",
        new FieldInfoMap.FieldInfo("subTheme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/subTheme"));
    // startDateOfInitiative, type = date
    item.put("startDateOfInitiative",
        new FieldInfoMap.FieldInfo("startDateOfInitiative", new String[]{"date"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/startDateOfInitiative"));
    // user
    item.put("unfinished.practitioner",
        new FieldInfoMap.FieldInfo("unfinished.practitioner",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished/practitioner"));
    // date
    item.put("unfinished.date",
        new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished/date"));
    // unfinished lists no types, given as an empty array rather than null. Its content comes only
    // from the unfinished.practitioner and unfinished.date entries. Its URL is the shared prefix
    // of theirs, for example, the parent ending in /x/unfinished and a child in
    // /x/unfinished/date.
    item.put("unfinished",
        new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/StatusNote", item);
  }

  /**
   * Registers the UseOfForceQuestionnaire profile. Its group and question entries repeat those of
   * SmdbQuestionnaireResponse, but they live in a separate map, so editing one copy does not
   * change the other.
   */
  private static void initUseOfForceQuestionnaire() {
    // historyOfStatusChanges below follows the same pattern as unfinished in StatusNote: an empty
    // type array for the parent, with its children keyed by dotted path and carrying URLs under
    // the parent's URL.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // identifier, type = Identifier
    item.put("identifier",
        new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // subject, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("subject",
        new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,
            0, 1, false, null));
    // author, type = Reference(http://curafhir.dk/p/CuraPractitioner)
    item.put("author",
        new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
            1, 1, 0, 1, false, null));
    // group
    item.put("group.linkId",
        new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // Kept identical to the matching group.group.question.linkId entry for
    // SmdbQuestionnaireResponse. Any change to the question tree has to be made in both init
    // methods if the two profiles should stay alike.
    item.put("group.group.question.linkId",
        new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false,
            null));
    // question text
    item.put("group.group.question.text",
        new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // question.answer.value
    item.put("group.group.question.answer.value",
        new FieldInfoMap.FieldInfo("group.group.question.answer.value",
            new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
    // question.answer.group
    item.put("group.group.question.answer.group",
        new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1,
            false, null));
    // question.answer
    item.put("group.group.question.answer",
        new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0,
            -1, false, null));
    // question
    item.put("group.group.question",
        new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false,
            null));
    // question.group
    item.put("group.group",
        new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
    // top-level question
    item.put("group.question",
        new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
    // top-level group
    item.put("group",
        new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
    // lastUpdater
    item.put("lastUpdater",
        new FieldInfoMap.FieldInfo("lastUpdater",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater"));
    // startDate
    item.put("startDate",
        new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate"));
    // endDate
    item.put("endDate",
        new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate"));
    // status
    item.put("useOfForceStatus",
        new FieldInfoMap.FieldInfo("useOfForceStatus", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus"));
    // statusComment
    item.put("statusComment",
        new FieldInfoMap.FieldInfo("statusComment", new String[]{"string"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment"));
    // organization
    item.put("organization",
        new FieldInfoMap.FieldInfo("organization",
            new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/organization"));
    // type
    item.put("type",
        new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/type"));
    // previous, type = Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)
    item.put("previous",
        new FieldInfoMap.FieldInfo("previous",
            new String[]{"Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/previous"));
    // attachment
    item.put("attachment",
        new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment"));
    // history, status
    item.put("historyOfStatusChanges.status",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.status", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status"));
    // author
    item.put("historyOfStatusChanges.author",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.author",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author"));
    // authored
    item.put("historyOfStatusChanges.authored",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.authored", new String[]{"dateTime"}, 0, 1, 0, 1,
            false, "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored"));
    // history, backbone
    item.put("historyOfStatusChanges",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges", new String[0], 1, -1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/UseOfForceQuestionnaire", item);
  }
}
