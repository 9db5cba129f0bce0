package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.core.model.CoreFieldInfoMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Links each CURA FHIR profile URL to its field information map.
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * Maps each profile URL to the field map for that profile, and every builder function here
     * runs once each time this class is constructed, not on first lookup. Keys are matched as
     * exact strings, so a URL with a different case, a trailing slash or a version suffix will not
     * match, and a lookup for an unlisted profile returns null. If the same URL is listed twice,
     * mapOf keeps the later pair, so the earlier field map is silently dropped. Iteration follows
     * the order written here, which is alphabetical except that Bundle comes last. Because the
     * property is a var, assigning a new map replaces the whole table rather than merging into it.
     */
    private var map: Map<String, Map<String, FieldInfoMapProvider.FieldInfo>> = mapOf(
        "http://curafhir.dk/p/BoformQuestionnaireResponse" to boformQuestionnaireResponseMap(),
        "http://curafhir.dk/p/ChargeItem" to chargeItemMap(),
        "http://curafhir.dk/p/ChildAssessment" to childAssessmentMap(),
        "http://curafhir.dk/p/CitizenActiveFlag" to citizenActiveFlagMap(),
        "http://curafhir.dk/p/CitizenFskSynchronizedFlag" to citizenFskSynchronizedFlagMap(),
        "http://curafhir.dk/p/ConcernCommunication" to concernCommunicationMap(),
        "http://curafhir.dk/p/ConcernQuestionnaireResponse" to concernQuestionnaireResponseMap(),
        "http://curafhir.dk/p/ConditionMapping" to conditionMappingMap(),
        "http://curafhir.dk/p/CuraActivitiesParticipationCondition" to curaActivitiesParticipationConditionMap(),
        "http://curafhir.dk/p/CuraActivityPause" to curaActivityPauseMap(),
        "http://curafhir.dk/p/CuraActivityPayments" to curaActivityPaymentsMap(),
        "http://curafhir.dk/p/CuraActivityRate" to curaActivityRateMap(),
        "http://curafhir.dk/p/CuraAcuteUseOfForceReport" to curaAcuteUseOfForceReportMap(),
        "http://curafhir.dk/p/CuraAddressHolder" to curaAddressHolderMap(),
        "http://curafhir.dk/p/CuraAdmissionReport" to curaAdmissionReportMap(),
        "http://curafhir.dk/p/CuraAppointment" to curaAppointmentMap(),
        "http://curafhir.dk/p/CuraAppointmentRota" to curaAppointmentRotaMap(),
        "http://curafhir.dk/p/CuraAppointmentSeries" to curaAppointmentSeriesMap(),
        "http://curafhir.dk/p/CuraBand" to curaBandMap(),
        "http://curafhir.dk/p/CuraBaseline" to curaBaselineMap(),
        "http://curafhir.dk/p/CuraBasicPayload" to curaBasicPayloadMap(),
        "http://curafhir.dk/p/CuraBodySocialCondition" to curaBodySocialConditionMap(),
        "http://curafhir.dk/p/CuraBusySchedule" to curaBusyScheduleMap(),
        "http://curafhir.dk/p/CuraBusySlot" to curaBusySlotMap(),
        "http://curafhir.dk/p/CuraCareHomeTask" to curaCareHomeTaskMap(),
        "http://curafhir.dk/p/CuraCarePlan" to curaCarePlanMap(),
        "http://curafhir.dk/p/CuraCase" to curaCaseMap(),
        "http://curafhir.dk/p/CuraCashHoldingAccount" to curaCashHoldingAccountMap(),
        "http://curafhir.dk/p/CuraCashHoldingEntry" to curaCashHoldingEntryMap(),
        "http://curafhir.dk/p/CuraChat" to curaChatMap(),
        "http://curafhir.dk/p/CuraChatMessage" to curaChatMessageMap(),
        "http://curafhir.dk/p/CuraCitizenAdmittedFlag" to curaCitizenAdmittedFlagMap(),
        "http://curafhir.dk/p/CuraCitizenLinkage" to curaCitizenLinkageMap(),
        "http://curafhir.dk/p/CuraCitizenTerminalFlag" to curaCitizenTerminalFlagMap(),
        "http://curafhir.dk/p/CuraClinicalConsentFlag" to curaClinicalConsentFlagMap(),
        "http://curafhir.dk/p/CuraClinicalEmail" to curaClinicalEmailMap(),
        "http://curafhir.dk/p/CuraClinicalImpression" to curaClinicalImpressionMap(),
        "http://curafhir.dk/p/CuraClinicalImpressionResult" to curaClinicalImpressionResultMap(),
        "http://curafhir.dk/p/CuraComment" to curaCommentMap(),
        "http://curafhir.dk/p/CuraCommunicationRequest" to curaCommunicationRequestMap(),
        "http://curafhir.dk/p/CuraConditionActivityMapping" to curaConditionActivityMappingMap(),
        "http://curafhir.dk/p/CuraConsent" to curaConsentMap(),
        "http://curafhir.dk/p/CuraDTLetterCommunicationRequest" to curaDTLetterCommunicationRequestMap(),
        "http://curafhir.dk/p/CuraDaycareCenterLocation" to curaDaycareCenterLocationMap(),
        "http://curafhir.dk/p/CuraDevice" to curaDeviceMap(),
        "http://curafhir.dk/p/CuraDiagnosisCondition" to curaDiagnosisConditionMap(),
        "http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest" to curaDischargeSummaryCommunicationRequestMap(),
        "http://curafhir.dk/p/CuraDrugAllergyFlag" to curaDrugAllergyFlagMap(),
        "http://curafhir.dk/p/CuraDrugAllergyIntolerance" to curaDrugAllergyIntoleranceMap(),
        "http://curafhir.dk/p/CuraDutyRosterSlot" to curaDutyRosterSlotMap(),
        "http://curafhir.dk/p/CuraDynamicObservation" to curaDynamicObservationMap(),
        "http://curafhir.dk/p/CuraEarlyIdentification" to curaEarlyIdentificationMap(),
        "http://curafhir.dk/p/CuraEncounter" to curaEncounterMap(),
        "http://curafhir.dk/p/CuraEnrolling" to curaEnrollingMap(),
        "http://curafhir.dk/p/CuraEnvironmentalFactorsCondition" to curaEnvironmentalFactorsConditionMap(),
        "http://curafhir.dk/p/CuraExternalAppointment" to curaExternalAppointmentMap(),
        "http://curafhir.dk/p/CuraExternalAppointmentLocation" to curaExternalAppointmentLocationMap(),
        "http://curafhir.dk/p/CuraExternalAppointmentOrganization" to curaExternalAppointmentOrganizationMap(),
        "http://curafhir.dk/p/CuraExternalAppointmentPractitioner" to curaExternalAppointmentPractitionerMap(),
        "http://curafhir.dk/p/CuraExternalMedicationChangeFlag" to curaExternalMedicationChangeFlagMap(),
        "http://curafhir.dk/p/CuraFollowupOutput" to curaFollowupOutputMap(),
        "http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral" to curaForwardEmergencyMunicipalityReferralMap(),
        "http://curafhir.dk/p/CuraForwardMunicipalityReferral" to curaForwardMunicipalityReferralMap(),
        "http://curafhir.dk/p/CuraForwardReferral" to curaForwardReferralMap(),
        "http://curafhir.dk/p/CuraForwardRehabilitationPlan" to curaForwardRehabilitationPlanMap(),
        "http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral" to curaForwardedEmerMunicipalityReferralMap(),
        "http://curafhir.dk/p/CuraForwardedMunicipalityReferral" to curaForwardedMunicipalityReferralMap(),
        "http://curafhir.dk/p/CuraForwardedReferral" to curaForwardedReferralMap(),
        "http://curafhir.dk/p/CuraForwardedRehabilitationPlan" to curaForwardedRehabilitationPlanMap(),
        "http://curafhir.dk/p/CuraFunctioningCondition" to curaFunctioningConditionMap(),
        "http://curafhir.dk/p/CuraFunctioningConditionGroup" to curaFunctioningConditionGroupMap(),
        "http://curafhir.dk/p/CuraFunctioningGoal" to curaFunctioningGoalMap(),
        "http://curafhir.dk/p/CuraGeneralAssessment" to curaGeneralAssessmentMap(),
        "http://curafhir.dk/p/CuraGeneralMedicine" to curaGeneralMedicineMap(),
        "http://curafhir.dk/p/CuraGrantedProcedureRequest" to curaGrantedProcedureRequestMap(),
        "http://curafhir.dk/p/CuraGroupSession" to curaGroupSessionMap(),
        "http://curafhir.dk/p/CuraHealthCondition" to curaHealthConditionMap(),
        "http://curafhir.dk/p/CuraHealthConditionGroup" to curaHealthConditionGroupMap(),
        "http://curafhir.dk/p/CuraHealthGoal" to curaHealthGoalMap(),
        "http://curafhir.dk/p/CuraHospitalEncounter" to curaHospitalEncounterMap(),
        "http://curafhir.dk/p/CuraHousingStay" to curaHousingStayMap(),
        "http://curafhir.dk/p/CuraHousingUnitLocation" to curaHousingUnitLocationMap(),
        "http://curafhir.dk/p/CuraInitiativeGoal" to curaInitiativeGoalMap(),
        "http://curafhir.dk/p/CuraInitiativePurpose" to curaInitiativePurposeMap(),
        "http://curafhir.dk/p/CuraInitiativeSubGoal" to curaInitiativeSubGoalMap(),
        "http://curafhir.dk/p/CuraIntAdmMedication" to curaIntAdmMedicationMap(),
        "http://curafhir.dk/p/CuraIntCatalogueMedication" to curaIntCatalogueMedicationMap(),
        "http://curafhir.dk/p/CuraIntContactInformation" to curaIntContactInformationMap(),
        "http://curafhir.dk/p/CuraIntEffectuationBundle" to curaIntEffectuationBundleMap(),
        "http://curafhir.dk/p/CuraIntKmdNexusAid" to curaIntKmdNexusAidMap(),
        "http://curafhir.dk/p/CuraIntMedication" to curaIntMedicationMap(),
        "http://curafhir.dk/p/CuraIntMedicationAdministration" to curaIntMedicationAdministrationMap(),
        "http://curafhir.dk/p/CuraIntMedicationBundle" to curaIntMedicationBundleMap(),
        "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard" to curaIntMedicationDoseDispenseCardMap(),
        "http://curafhir.dk/p/CuraIntMedicationEffectuation" to curaIntMedicationEffectuationMap(),
        "http://curafhir.dk/p/CuraIntMedicationOrder" to curaIntMedicationOrderMap(),
        "http://curafhir.dk/p/CuraIntMedicationPackage" to curaIntMedicationPackageMap(),
        "http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder" to curaIntMedicationPrescriptionOrderMap(),
        "http://curafhir.dk/p/CuraIntOrderedEffectuationsList" to curaIntOrderedEffectuationsListMap(),
        "http://curafhir.dk/p/CuraIntPersonalDataCard" to curaIntPersonalDataCardMap(),
        "http://curafhir.dk/p/CuraIntRelatedPerson" to curaIntRelatedPersonMap(),
        "http://curafhir.dk/p/CuraIntSpokenLanguage" to curaIntSpokenLanguageMap(),
        "http://curafhir.dk/p/CuraIntTemporaryAddress" to curaIntTemporaryAddressMap(),
        "http://curafhir.dk/p/CuraLetterCommunicationRequest" to curaLetterCommunicationRequestMap(),
        "http://curafhir.dk/p/CuraLetterTemplate" to curaLetterTemplateMap(),
        "http://curafhir.dk/p/CuraLetterTemplateBasic" to curaLetterTemplateBasicMap(),
        "http://curafhir.dk/p/CuraMedication" to curaMedicationMap(),
        "http://curafhir.dk/p/CuraMedicationAdministration" to curaMedicationAdministrationMap(),
        "http://curafhir.dk/p/CuraMedicationDispense" to curaMedicationDispenseMap(),
        "http://curafhir.dk/p/CuraMedicationDispensePeriodList" to curaMedicationDispensePeriodListMap(),
        "http://curafhir.dk/p/CuraMedicationDosageBagDispense" to curaMedicationDosageBagDispenseMap(),
        "http://curafhir.dk/p/CuraMedicationEffectuation" to curaMedicationEffectuationMap(),
        "http://curafhir.dk/p/CuraMedicationOrder" to curaMedicationOrderMap(),
        "http://curafhir.dk/p/CuraMedicationPrescription" to curaMedicationPrescriptionMap(),
        "http://curafhir.dk/p/CuraMedicationReorder" to curaMedicationReorderMap(),
        "http://curafhir.dk/p/CuraMedicationReorderList" to curaMedicationReorderListMap(),
        "http://curafhir.dk/p/CuraMunicipalityLetter" to curaMunicipalityLetterMap(),
        "http://curafhir.dk/p/CuraMunicipalityLetterRequest" to curaMunicipalityLetterRequestMap(),
        "http://curafhir.dk/p/CuraMunicipalityReferral" to curaMunicipalityReferralMap(),
        "http://curafhir.dk/p/CuraNotice" to curaNoticeMap(),
        "http://curafhir.dk/p/CuraNotificationOfAdmission" to curaNotificationOfAdmissionMap(),
        "http://curafhir.dk/p/CuraNotificationOfDischarge" to curaNotificationOfDischargeMap(),
        "http://curafhir.dk/p/CuraNotificationOfEndedTreatment" to curaNotificationOfEndedTreatmentMap(),
        "http://curafhir.dk/p/CuraObservationFlag" to curaObservationFlagMap(),
        "http://curafhir.dk/p/CuraOrganizationalTask" to curaOrganizationalTaskMap(),
        "http://curafhir.dk/p/CuraOtherAllergyFlag" to curaOtherAllergyFlagMap(),
        "http://curafhir.dk/p/CuraOtherAllergyIntolerance" to curaOtherAllergyIntoleranceMap(),
        "http://curafhir.dk/p/CuraPeriodRate" to curaPeriodRateMap(),
        "http://curafhir.dk/p/CuraPlanSynchronizationList" to curaPlanSynchronizationListMap(),
        "http://curafhir.dk/p/CuraPlannedProcedureRequest" to curaPlannedProcedureRequestMap(),
        "http://curafhir.dk/p/CuraPractitionerWorkloadStatus" to curaPractitionerWorkloadStatusMap(),
        "http://curafhir.dk/p/CuraPreventiveVisitDeclinedFlag" to curaPreventiveVisitDeclinedFlagMap(),
        "http://curafhir.dk/p/CuraProcedure" to curaProcedureMap(),
        "http://curafhir.dk/p/CuraProfessionalAssessment" to curaProfessionalAssessmentMap(),
        "http://curafhir.dk/p/CuraProgressOfCarePlan" to curaProgressOfCarePlanMap(),
        "http://curafhir.dk/p/CuraQuestionnaireResponse" to curaQuestionnaireResponseMap(),
        "http://curafhir.dk/p/CuraReferral" to curaReferralMap(),
        "http://curafhir.dk/p/CuraReferralRequest" to curaReferralRequestMap(),
        "http://curafhir.dk/p/CuraRehabilitationPlan" to curaRehabilitationPlanMap(),
        "http://curafhir.dk/p/CuraReorderSnapshotMedication" to curaReorderSnapshotMedicationMap(),
        "http://curafhir.dk/p/CuraReportOfDischarge" to curaReportOfDischargeMap(),
        "http://curafhir.dk/p/CuraRequest" to curaRequestMap(),
        "http://curafhir.dk/p/CuraRequestActivityProposal" to curaRequestActivityProposalMap(),
        "http://curafhir.dk/p/CuraRequestDecision" to curaRequestDecisionMap(),
        "http://curafhir.dk/p/CuraRequestDecisionRecommendation" to curaRequestDecisionRecommendationMap(),
        "http://curafhir.dk/p/CuraRequestOrder" to curaRequestOrderMap(),
        "http://curafhir.dk/p/CuraRequestTask" to curaRequestTaskMap(),
        "http://curafhir.dk/p/CuraResidenceLocation" to curaResidenceLocationMap(),
        "http://curafhir.dk/p/CuraResidenceRequest" to curaResidenceRequestMap(),
        "http://curafhir.dk/p/CuraSchedule" to curaScheduleMap(),
        "http://curafhir.dk/p/CuraShoppingBasketReminderList" to curaShoppingBasketReminderListMap(),
        "http://curafhir.dk/p/CuraSimpleTask" to curaSimpleTaskMap(),
        "http://curafhir.dk/p/CuraSimpleTextCommunication" to curaSimpleTextCommunicationMap(),
        "http://curafhir.dk/p/CuraSimpleTextCommunicationRequest" to curaSimpleTextCommunicationRequestMap(),
        "http://curafhir.dk/p/CuraSlot" to curaSlotMap(),
        "http://curafhir.dk/p/CuraSocialAssessmentTotalScore" to curaSocialAssessmentTotalScoreMap(),
        "http://curafhir.dk/p/CuraStreetSegment" to curaStreetSegmentMap(),
        "http://curafhir.dk/p/CuraTriagePlan" to curaTriagePlanMap(),
        "http://curafhir.dk/p/CuraUnplannedSupplierList" to curaUnplannedSupplierListMap(),
        "http://curafhir.dk/p/CuraUseOfForceApplication" to curaUseOfForceApplicationMap(),
        "http://curafhir.dk/p/CuraUseOfForceReport" to curaUseOfForceReportMap(),
        "http://curafhir.dk/p/DeliveryInstructions2" to deliveryInstructions2Map(),
        "http://curafhir.dk/p/DigitalPostInboundCommunication" to digitalPostInboundCommunicationMap(),
        "http://curafhir.dk/p/DigitalPostOutboundCommunication" to digitalPostOutboundCommunicationMap(),
        "http://curafhir.dk/p/ExternalDocumentReference" to externalDocumentReferenceMap(),
        "http://curafhir.dk/p/FFBCategory" to fFBCategoryMap(),
        "http://curafhir.dk/p/FFBTheme" to fFBThemeMap(),
        "http://curafhir.dk/p/FSIIIFunctioningCondition" to fSIIIFunctioningConditionMap(),
        "http://curafhir.dk/p/FSIIIFunctioningConditionArea" to fSIIIFunctioningConditionAreaMap(),
        "http://curafhir.dk/p/FSIIIHealthCondition" to fSIIIHealthConditionMap(),
        "http://curafhir.dk/p/FSIIIHealthConditionArea" to fSIIIHealthConditionAreaMap(),
        "http://curafhir.dk/p/FSIIIPreventiveCondition" to fSIIIPreventiveConditionMap(),
        "http://curafhir.dk/p/FSIIIPreventiveConditionArea" to fSIIIPreventiveConditionAreaMap(),
        "http://curafhir.dk/p/FSIIITrainingCondition" to fSIIITrainingConditionMap(),
        "http://curafhir.dk/p/FSIIITrainingConditionArea" to fSIIITrainingConditionAreaMap(),
        "http://curafhir.dk/p/FollowUpNote" to followUpNoteMap(),
        "http://curafhir.dk/p/GenericCommunicationRequest" to genericCommunicationRequestMap(),
        "http://curafhir.dk/p/GenericSimpleTextCommunication" to genericSimpleTextCommunicationMap(),
        "http://curafhir.dk/p/GenericSimpleTextCommunicationRequest" to genericSimpleTextCommunicationRequestMap(),
        "http://curafhir.dk/p/GoalFollowUp" to goalFollowUpMap(),
        "http://curafhir.dk/p/GoalStatus" to goalStatusMap(),
        "http://curafhir.dk/p/GroupSessionBookingSchedule" to groupSessionBookingScheduleMap(),
        "http://curafhir.dk/p/ICSCondition" to iCSConditionMap(),
        "http://curafhir.dk/p/ICSConditionArea" to iCSConditionAreaMap(),
        "http://curafhir.dk/p/IntCuraPlanSchedule" to intCuraPlanScheduleMap(),
        "http://curafhir.dk/p/IntCuraPlanTimeslot" to intCuraPlanTimeslotMap(),
        "http://curafhir.dk/p/Invoice" to invoiceMap(),
        "http://curafhir.dk/p/MedComEmergencyMunicipalityLetter" to medComEmergencyMunicipalityLetterMap(),
        "http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq" to medComEmergencyMunicipalityLetterReqMap(),
        "http://curafhir.dk/p/MedComEmergencyMunicipalityReferral" to medComEmergencyMunicipalityReferralMap(),
        "http://curafhir.dk/p/MedcomCareCommunication" to medcomCareCommunicationMap(),
        "http://curafhir.dk/p/MedcomCareCommunicationAtchSeg" to medcomCareCommunicationAtchSegMap(),
        "http://curafhir.dk/p/MedcomCareCommunicationComReq" to medcomCareCommunicationComReqMap(),
        "http://curafhir.dk/p/MedcomCareCommunicationLetter" to medcomCareCommunicationLetterMap(),
        "http://curafhir.dk/p/MedcomCareCommunicationMessageSegment" to medcomCareCommunicationMessageSegmentMap(),
        "http://curafhir.dk/p/MedcomFs3DataExchangeSet" to medcomFs3DataExchangeSetMap(),
        "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetter" to medcomFs3DataExchangeSetLetterMap(),
        "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest" to medcomFs3DataExchangeSetLetterRequestMap(),
        "http://curafhir.dk/p/MedcomHomeCareObservationComReq" to medcomHomeCareObservationComReqMap(),
        "http://curafhir.dk/p/MedcomHomeCareObservationLetter" to medcomHomeCareObservationLetterMap(),
        "http://curafhir.dk/p/MedicationStockItem" to medicationStockItemMap(),
        "http://curafhir.dk/p/MedicationStockItemConfiguration" to medicationStockItemConfigurationMap(),
        "http://curafhir.dk/p/MedicationStockItemReconciliation" to medicationStockItemReconciliationMap(),
        "http://curafhir.dk/p/MedicineCardTrust" to medicineCardTrustMap(),
        "http://curafhir.dk/p/NabCommunication" to nabCommunicationMap(),
        "http://curafhir.dk/p/NegativeConsentAgainstUser" to negativeConsentAgainstUserMap(),
        "http://curafhir.dk/p/OrganizationalDocumentReference" to organizationalDocumentReferenceMap(),
        "http://curafhir.dk/p/OrganizationalTaskTemplate" to organizationalTaskTemplateMap(),
        "http://curafhir.dk/p/PotentialProblems" to potentialProblemsMap(),
        "http://curafhir.dk/p/RecordAccess" to recordAccessMap(),
        "http://curafhir.dk/p/RecordAccessUsage" to recordAccessUsageMap(),
        "http://curafhir.dk/p/RehabilitationPlanMapping" to rehabilitationPlanMappingMap(),
        "http://curafhir.dk/p/RiskBehaviourAssessment" to riskBehaviourAssessmentMap(),
        "http://curafhir.dk/p/RiskBehaviourProfile" to riskBehaviourProfileMap(),
        "http://curafhir.dk/p/SerializedObject" to serializedObjectMap(),
        "http://curafhir.dk/p/SmdbCommunication" to smdbCommunicationMap(),
        "http://curafhir.dk/p/SmdbQuestionnaireResponse" to smdbQuestionnaireResponseMap(),
        "http://curafhir.dk/p/StatusNote" to statusNoteMap(),
        "http://curafhir.dk/p/UseOfForceQuestionnaire" to useOfForceQuestionnaireMap(),
        "http://curafhir.dk/p/Bundle" to bundleMap()
    )

    /**
     * Each builder below returns a new map per call, keyed by the same string as the entry's name, so
     * the key and the name argument must be kept identical when an entry is edited. Dotted keys such
     * as "group.group.question" name nested elements and are separate entries from their parents.
     */
    /**
     * Entries with a null path sit directly on the resource. Entries with a path carry a
     * curafhir.dk extension URL under the resource name, e.g. enrollmentDate. mutableMapOf keeps
     * insertion order, and assigning a key twice silently keeps only the later entry.
     */
    private fun boformQuestionnaireResponseMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        this["identifier"] = FieldInfo("identifier",types= listOf("Identifier"),min=0,max=1,baseMin = 0, baseMax =  1, isBaseMultitype = false, extensionUrl = null,)
        this["status"] = FieldInfo(path=  "status",    types = listOf("code"),   min = 1,  max = 1,   baseMin = 1,  baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // min 1 against minInBase 0 means this map requires subject even though the base allows it
        // to be absent. subjectRef = true is set only on subject entries in this file.
        this["subject"] = FieldInfo( path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = null,    patientAware = true)
        this["group.linkId"] = FieldInfo(  path = "group.linkId",   types = listOf("string"),    min = 0,     max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["group.group.question.linkId"] = FieldInfo(    path = "group.group.question.linkId", types = listOf("string"), min = 0,  max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["group.group.question.text"] = FieldInfo(  path = "group.group.question.text",    types = listOf("string"), min = 0,     max = 1,     baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // This is the only entry with hasChoiceNumber = true, and the only one listing more than
        // one type: integer, boolean and string.
        this["group.group.question.answer.value"] = FieldInfo(path = "group.group.question.answer.value", types = listOf("integer", "boolean", "string"),  min = 0,   max = 1,    baseMin = 0,   baseMax = 1,      isBaseMultitype = true, extensionUrl = null)

        // max and maxInBase of -1 appear only on the nested group and question entries here.
        // Unlike every other entry they are not capped at 1, so the value must stay negative
        // rather than being read as a count.
        this["group.group.question.answer.group"] = FieldInfo(path = "group.group.question.answer.group", types = listOf("Group"), min = 0, max = -1,  baseMin = 0,     baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        this["group.group.question.answer"] = FieldInfo(path = "group.group.question.answer",  types = listOf("GroupQuestionAnswer"), min = 0, max = -1,  baseMin = 0,     baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        this["group.group.question"] = FieldInfo( path = "group.group.question",  types = listOf("GroupQuestion"), min = 0, max = -1,    baseMin = 0,     baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        this["group.group"] = FieldInfo( path = "group.group",  types = listOf("Group"), min = 0, max = -1,    baseMin = 0,    baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        this["group.question"] = FieldInfo( path = "group.question", types = listOf("GroupQuestion"), min = 0, max = -1,   baseMin = 0,     baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        // The top-level group allows at most one occurrence, while the group.group and
        // group.question entries nested under it use -1.
        this["group"] = FieldInfo( path = "group",    types = listOf("Group"), min = 0,  max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // The base allows enrollmentDate to be absent (minInBase 0), but this map requires it (min
        // 1).
        this["enrollmentDate"] = FieldInfo( path = "enrollmentDate",   types = listOf("dateTime"), min = 1,    max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate")
        this["printingDate"] = FieldInfo(   path = "printingDate",  types = listOf("dateTime"),  min = 0,   max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/BoformQuestionnaireResponse/printingDate")
        this["boformType"] = FieldInfo( path = "boformType", types = listOf("Coding"),min = 0,  max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false,extensionUrl  = "http://curafhir.dk/x/BoformQuestionnaireResponse/boformType" )
    }

    private fun chargeItemMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        this["code"] = FieldInfo( path = "code", types = listOf("CodeableConcept"), min = 1,     max = 1,    baseMin = 1,     baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["subject"] = FieldInfo( path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),  min = 1,     max = 1,    baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = null,      patientAware = true)
        // Here status has an extension path, unlike the status entries in the other maps, which
        // have a null path.
        this["status"] = FieldInfo( path = "status",types = listOf("code"), min = 1,     max = 1, baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChargeItem/status"  )
        this["quantity"] = FieldInfo( path = "quantity", types = listOf("Quantity"), min = 0,    max = 1,     baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChargeItem/quantity")
        // The key and name are spelled "occurence", matching the path, so any lookup must use that
        // exact spelling.
        this["occurence"] = FieldInfo( path = "occurence",  types = listOf("Period"), min = 1,    max = 1, baseMin = 0,    baseMax = 1, isBaseMultitype = false,    extensionUrl = "http://curafhir.dk/x/ChargeItem/occurence" )
        // This entry allows more occurrences (max -1) than its base (maxInBase 1). It is the only
        // ChargeItem entry where max and maxInBase differ.
        this["accountingCodes"] = FieldInfo( path = "accountingCodes", types = listOf("CodeableConcept"), min = 0,  max = -1, baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChargeItem/accountingCodes")
        this["rateUnit"] = FieldInfo( path = "rateUnit", types = listOf("code"), min = 1,  max = 1, baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChargeItem/rateUnit")
        this["rate"] = FieldInfo( path = "rate",types = listOf("decimal"), min = 1, max = 1,   baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChargeItem/rate")
        this["activityPeriod"] = FieldInfo( path = "activityPeriod", types = listOf("Period"), min = 1,   max = 1,   baseMin = 0, baseMax = 1, isBaseMultitype = false,    extensionUrl = "http://curafhir.dk/x/ChargeItem/activityPeriod")
    }

    /**
     * This map and the ones after it qualify FieldInfo as FieldInfoMapProvider.FieldInfo, and fill
     * the same set of fields as the unqualified calls above.
     */
    private fun childAssessmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        this["status"] = FieldInfoMapProvider.FieldInfo("status",       types = listOf("code"),    min = 1,      max = 1,  baseMin = 1,   baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["code"] = FieldInfoMapProvider.FieldInfo("code",    types = listOf("CodeableConcept"),min = 1,  max = 1,  baseMin = 1,   baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo("subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,      max = 1, baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = null,         patientAware = true)
        // Both children of "unfinished" have min 1, while "unfinished" itself has min 0. The child
        // paths extend the parent path with /practitioner and /date.
        this["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 1,   max = 1,  baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/unfinished/practitioner" )
        this["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",      types = listOf("dateTime"), min = 1,     max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/unfinished/date")
        // The type list is empty here. This entry is only a parent for the two dotted entries
        // above, which carry the types.
        this["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",      types = listOf(), min = 0,     max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/unfinished" )
        // case is required (min 1) and references the CuraCase profile. In this map, subject and
        // case are the only entries that reference another resource.
        this["case"] = FieldInfoMapProvider.FieldInfo("case", types = listOf("Reference(http://curafhir.dk/p/CuraCase)"), min = 1,   max = 1,  baseMin = 0,   baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/case")
        // dateOfReason and dateOfEnding use type date, while dateOfDecision uses dateTime. Values
        // written to these fields must match those types.
        this["dateOfReason"] = FieldInfoMapProvider.FieldInfo("dateOfReason", types = listOf("date"),  min = 0,   max = 1,    baseMin = 0,     baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/dateOfReason")
        this["dateOfDecision"] = FieldInfoMapProvider.FieldInfo("dateOfDecision",types = listOf("dateTime"), min = 1,     max = 1,     baseMin = 0,   baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/dateOfDecision")
        this["dateOfEnding"] = FieldInfoMapProvider.FieldInfo("dateOfEnding", types = listOf("date"), min = 0,   max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/dateOfEnding")
        this["otherContacts"] = FieldInfoMapProvider.FieldInfo("otherContacts", types = listOf("string"), min = 0,   max = 1,    baseMin = 0,    baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/ChildAssessment/otherContacts" )
        this["professionalAssessmentFromDecision"] = FieldInfoMapProvider.FieldInfo("professionalAssessmentFromDecision", types = listOf("string"),min = 0,  max = 1,    baseMin = 0,   baseMax = 1, isBaseMultitype = false,         extensionUrl = "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision" )
        this["assessmentCompleted"] = FieldInfoMapProvider.FieldInfo("assessmentCompleted", types = listOf("Coding"),  min = 0,   max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChildAssessment/assessmentCompleted" )
        this["assessmentOfOthers"] = FieldInfoMapProvider.FieldInfo("assessmentOfOthers", types = listOf("boolean"), min = 0,      max = 1,      baseMin = 0,    baseMax = 1, isBaseMultitype = false,      extensionUrl = "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers")
        this["preventiveSupport"] = FieldInfoMapProvider.FieldInfo("preventiveSupport", types = listOf("string"),    min = 0,    max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/ChildAssessment/preventiveSupport")
        this["existingInitiatives"] = FieldInfoMapProvider.FieldInfo("existingInitiatives", types = listOf("string"),min = 0,  max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/existingInitiatives")
        this["opinionAndWishes"] = FieldInfoMapProvider.FieldInfo("opinionAndWishes", types = listOf("string"),  min = 0,    max = 1,  baseMin = 0,  baseMax = 1, isBaseMultitype = false,   extensionUrl =   "http://curafhir.dk/x/ChildAssessment/opinionAndWishes")
        this["reasonForOptingOut"] = FieldInfoMapProvider.FieldInfo("reasonForOptingOut", types = listOf("string"),     min = 0,      max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut")
        this["parentalOpinionAndWishes"] = FieldInfoMapProvider.FieldInfo("parentalOpinionAndWishes", types = listOf("string"),      min = 0,      max = 1,       baseMin = 0,      baseMax = 1, isBaseMultitype = false,extensionUrl = "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes")
        this["plannedActivities"] = FieldInfoMapProvider.FieldInfo("plannedActivities",types = listOf("string"),  min = 0,  max = 1,    baseMin = 0, baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/ChildAssessment/plannedActivities")
        this["problemStatement"] = FieldInfoMapProvider.FieldInfo("problemStatement", types = listOf("string"),   min = 0,   max = 1,  baseMin = 0,  baseMax = 1, isBaseMultitype = false,    extensionUrl = "http://curafhir.dk/x/ChildAssessment/problemStatement")
        this["collectionFamilyAndNetwork"] = FieldInfoMapProvider.FieldInfo("collectionFamilyAndNetwork",types = listOf("string"),  min = 0,  max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork")
        this["collectionChildDevelopment"] = FieldInfoMapProvider.FieldInfo("collectionChildDevelopment",    types = listOf("string"),    min = 0,    max = 1,   baseMin = 0,    baseMax = 1, isBaseMultitype = false,         extensionUrl = "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment")
        this["collectionParentalSkills"] = FieldInfoMapProvider.FieldInfo("collectionParentalSkills",types = listOf("string"),    min = 0,     max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false,         extensionUrl = "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills")
        this["networkContribution"] = FieldInfoMapProvider.FieldInfo("networkContribution",types = listOf("string"), min = 0,    max = 1,  baseMin = 0,     baseMax = 1, isBaseMultitype = false,          extensionUrl = "http://curafhir.dk/x/ChildAssessment/networkContribution")
        this["analysis"] = FieldInfoMapProvider.FieldInfo("analysis", types = listOf("string"),min = 0,    max = 1,  baseMin = 0,    baseMax = 1, isBaseMultitype = false,   extensionUrl = "http://curafhir.dk/x/ChildAssessment/analysis")
        this["overallAssessment"] = FieldInfoMapProvider.FieldInfo("overallAssessment", types = listOf("Coding"), min = 0,   max = 1,  baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/ChildAssessment/overallAssessment")
        this["professionalAssessment"] = FieldInfoMapProvider.FieldInfo("professionalAssessment",  types = listOf("string"), min = 0,  max = 1,     baseMin = 0,  baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/ChildAssessment/professionalAssessment")
        this["childOpinionTowardsSupport"] = FieldInfoMapProvider.FieldInfo("childOpinionTowardsSupport", types = listOf("string"), min = 0,       max = 1,      baseMin = 0,   baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport")
        this["familyOpinionTowardsSupport"] = FieldInfoMapProvider.FieldInfo("familyOpinionTowardsSupport",  types = listOf("string"),     min =0,  max = 1,   baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport")
        this["targetGroup"] = FieldInfoMapProvider.FieldInfo("targetGroup",  types = listOf("Coding"), min = 0,    max = 1,  baseMin = 0,   baseMax = 1, isBaseMultitype = false,    extensionUrl =  "http://curafhir.dk/x/ChildAssessment/targetGroup")
    }

    private fun citizenActiveFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        // The first three entries in this map have minInBase 1 as well as min 1, so status,
        // subject and code are required in both.
        this["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"),    min = 1,     max = 1,      baseMin= 1,    baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject",types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),   min = 1,   max = 1,     baseMin = 1,    baseMax = 1, isBaseMultitype = false, extensionUrl = null,   patientAware = true)
        this["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1,  max = 1, baseMin = 1,  baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // All four has-flags are optional booleans, so a missing flag is a separate state from
        // false.
        this["hasActiveRequest"] = FieldInfoMapProvider.FieldInfo(path = "hasActiveRequest",types = listOf("boolean"),min = 0,    max = 1,     baseMin = 0,     baseMax = 1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest")
        this["hasActiveCarePlan"] = FieldInfoMapProvider.FieldInfo(path = "hasActiveCarePlan",types = listOf("boolean"),min = 0, max = 1,  baseMin = 0, baseMax = 1, isBaseMultitype = false,  extensionUrl = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan")
        this["hasActiveProcedureRequest"] = FieldInfoMapProvider.FieldInfo(path = "hasActiveProcedureRequest",types = listOf("boolean"), min = 0,    max = 1,  baseMin = 0,  baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest")
        this["hasActiveAdmissionFlag"] = FieldInfoMapProvider.FieldInfo(path = "hasActiveAdmissionFlag", types = listOf("boolean"), min = 0, max = 1,      baseMin = 0,      baseMax = 1, isBaseMultitype = false,          extensionUrl = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag")
    }

    private fun citizenFskSynchronizedFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        this["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"), min = 1,   max = 1,  baseMin = 1,   baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject",types =  listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,   max = 1,  baseMin = 1,  baseMax = 1, isBaseMultitype = false, extensionUrl = null,  patientAware = true)
        this["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1,  max = 1,  baseMin = 1,  baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // isMergedWithFsk is the only required field among the extension entries in this map.
        this["isMergedWithFsk"] = FieldInfoMapProvider.FieldInfo(path = "isMergedWithFsk", types = listOf("boolean"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,extensionUrl = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk")
        this["firstMergeTime"] = FieldInfoMapProvider.FieldInfo(path = "firstMergeTime",types =  listOf("dateTime"), min = 0,  max = 1,  baseMin = 0,  baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime")
        this["lastSynchronization"] = FieldInfoMapProvider.FieldInfo(path = "lastSynchronization", types = listOf("dateTime"),  min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization")
        this["lastFskUpdatedTime"] = FieldInfoMapProvider.FieldInfo(path = "lastFskUpdatedTime", types = listOf("dateTime"), min = 0,    max = 1,      baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime")
        // issueType and issueText have min 1 but sit under lastOperationOutcome, which has min 0.
        // Their paths extend the parent path with /issueType and /issueText.
        this["lastOperationOutcome.issueType"] = FieldInfoMapProvider.FieldInfo(path = "lastOperationOutcome.issueType", types = listOf("code"), min = 1,   max = 1, baseMin = 0,    baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType")
        this["lastOperationOutcome.issueText"] = FieldInfoMapProvider.FieldInfo(path = "lastOperationOutcome.issueText", types = listOf("string"),   min = 1, max = 1, baseMin = 0,  baseMax = 1, isBaseMultitype = false,   extensionUrl= "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText")
        // The type list is empty because the typed values live in the two dotted child entries.
        // This entry allows max -1 while maxInBase is 1.
        this["lastOperationOutcome"] = FieldInfoMapProvider.FieldInfo(path = "lastOperationOutcome",types = listOf(), min = 0,   max = -1,   baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome")
    }

    private fun concernCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        // In this map status is optional (min 0 and minInBase 0), unlike the status entries in the
        // other maps.
        this["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types =  listOf("code"), min = 0, max =  1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // sent is required here (min 1) even though minInBase is 0, and it has no extension path.
        this["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime"), min = 1, max = 1,  baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // requestDetail references the GenericCommunicationRequest profile and is optional.
        this["requestDetail"] = FieldInfoMapProvider.FieldInfo(path= "requestDetail", types = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),  min = 0, max = 1, baseMin = 0, baseMax =  1, isBaseMultitype = false, extensionUrl = null)
        this["statusReason"] = FieldInfoMapProvider.FieldInfo(path= "statusReason", types  = listOf("CodeableConcept"),  min = 0, max =  1, baseMin = 0, baseMax =  1, isBaseMultitype = false, extensionUrl =  "http://curafhir.dk/x/ConcernCommunication/statusReason")
    }

    // Private builders that each return the field-info map for one Cura resource type, keyed by field path.
    /**
     * Each call builds a new map, because the expression body runs mapOf again. mapOf keeps
     * insertion order and, on a duplicate key, keeps the last pair. The key always equals the
     * first FieldInfo argument, so renaming a path means changing both strings together. Nested
     * paths such as "group.group.question.answer.value" are listed before their shorter parents
     * and end with "group" itself. Any caller that walks this map in order sees children first.
     * Only "answer.value" has true in the seventh position, and it is also the only entry here
     * with three types. "reportId" is the only entry with a non-null eighth argument, which is a
     * URL under the x/ConcernQuestionnaireResponse path.
     */
    private fun concernQuestionnaireResponseMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null),
        "author" to FieldInfoMapProvider.FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null),
        "authored" to FieldInfoMapProvider.FieldInfo("authored", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo("group.group.question.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo("group.group.question.text", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo("group.group.question.answer.value", listOf("integer", "boolean", "string"), 0, 1, 0, 1, true, null),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo("group.group.question.answer.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo("group.group.question.answer", listOf("GroupQuestionAnswer"), 0, -1, 0, -1, false, null),
        "group.group.question" to FieldInfoMapProvider.FieldInfo("group.group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo("group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),
        "reportId" to FieldInfoMapProvider.FieldInfo("reportId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"),
    )

    /**
     * "subject" is the only entry here that passes a ninth argument, true. The same "subject" or
     * "patient" entry with a trailing true recurs in the other builders, so edits to it should be
     * kept in step across them. "condition" lists four Reference types for one field. Every entry
     * after "subject" carries its own x/ConditionMapping URL.
     */
    private fun conditionMappingMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "condition" to FieldInfoMapProvider.FieldInfo("condition", listOf("Reference(http://curafhir.dk/p/FSIIIPreventiveCondition)", "Reference(http://curafhir.dk/p/FSIIITrainingCondition)", "Reference(http://curafhir.dk/p/FSIIIHealthCondition)", "Reference(http://curafhir.dk/p/FSIIIFunctioningCondition)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/condition"),
        "relatesTo" to FieldInfoMapProvider.FieldInfo("relatesTo", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/relatesTo"),
        "deleted" to FieldInfoMapProvider.FieldInfo("deleted", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ConditionMapping/deleted"),
    )

    private fun curaActivitiesParticipationConditionMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "patient" to FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "verificationStatus" to FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
        "severity" to FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "assertedDate" to FieldInfoMapProvider.FieldInfo("assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assertedDate"),
        "previousAssessment.severity" to FieldInfoMapProvider.FieldInfo("previousAssessment.severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"),
        "previousAssessment.assertedDate" to FieldInfoMapProvider.FieldInfo("previousAssessment.assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"),
        "previousAssessment" to FieldInfoMapProvider.FieldInfo("previousAssessment", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"),
        "noteFromProfessional" to FieldInfoMapProvider.FieldInfo("noteFromProfessional", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromProfessional"),
        "noteFromCitizen" to FieldInfoMapProvider.FieldInfo("noteFromCitizen", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromCitizen"),
        "noteFromOthers" to FieldInfoMapProvider.FieldInfo("noteFromOthers", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/noteFromOthers"),
        "targetSeverity" to FieldInfoMapProvider.FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/targetSeverity"),
        "assessmentCategory" to FieldInfoMapProvider.FieldInfo("assessmentCategory", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/assessmentCategory"),
        "subThemes" to FieldInfoMapProvider.FieldInfo("subThemes", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivitiesParticipationCondition/subThemes"),
    )

    /**
     * "entry" is typed "Entry" and has a null URL, like "entry.item". The only URLs in this map
     * are the ones for "start" and "end".
     */
    private fun curaActivityPauseMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "mode" to FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null),
        "entry.item" to FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 1, 1, false, null),
        "entry" to FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
        "start" to FieldInfoMapProvider.FieldInfo("start", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPause/start"),
        "end" to FieldInfoMapProvider.FieldInfo("end", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPause/end"),
    )

    /**
     * The parent "activityPaymentTypes" has an empty type list, and its children sit under the
     * x/ActivityPaymentType URL rather than x/CuraActivityPayments. The child paths share a key
     * prefix with the parent, but their URL prefix differs from the one used by
     * "grantedProcedureRequest".
     */
    private fun curaActivityPaymentsMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "activityPaymentTypes.paymentPrice" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentPrice", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentPrice"),
        "activityPaymentTypes.paymentAttachment" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentAttachment", listOf("Attachment"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentAttachment"),
        "activityPaymentTypes.paymentType" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentType", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentType"),
        "activityPaymentTypes.paymentUpdatedDate" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes.paymentUpdatedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate"),
        "activityPaymentTypes" to FieldInfoMapProvider.FieldInfo("activityPaymentTypes", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/ActivityPaymentType"),
        "grantedProcedureRequest" to FieldInfoMapProvider.FieldInfo("grantedProcedureRequest", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest"),
    )

    /**
     * "periodRate" is the only entry in this file with 1 and -1 in the second and third positions.
     * "supplier" accepts either of two organization Reference types.
     */
    private fun curaActivityRateMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "title" to FieldInfoMapProvider.FieldInfo("title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/title"),
        "periodRate" to FieldInfoMapProvider.FieldInfo("periodRate", listOf("Reference(http://curafhir.dk/p/CuraPeriodRate)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/periodRate"),
        "supplier" to FieldInfoMapProvider.FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/supplier"),
        "unit" to FieldInfoMapProvider.FieldInfo("unit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/unit"),
        "activityCode" to FieldInfoMapProvider.FieldInfo("activityCode", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/activityCode"),
        "activityVariant" to FieldInfoMapProvider.FieldInfo("activityVariant", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraActivityRate/activityVariant"),
    )

    /**
     * The parent "incident" has an empty type list and -1 in the second position. Its four
     * children extend its URL with "/start", "/end", "/practitioner" and "/comment".
     * "acuteUseOfForceActivity" and "attachment" also have -1 in the second position while the
     * fourth stays 1.
     */
    private fun curaAcuteUseOfForceReportMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "acuteUseOfForceParagraph" to FieldInfoMapProvider.FieldInfo("acuteUseOfForceParagraph", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph"),
        "acuteUseOfForceActivity" to FieldInfoMapProvider.FieldInfo("acuteUseOfForceActivity", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity"),
        "reviewStatus" to FieldInfoMapProvider.FieldInfo("reviewStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus"),
        "validStart" to FieldInfoMapProvider.FieldInfo("validStart", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart"),
        "validEnd" to FieldInfoMapProvider.FieldInfo("validEnd", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd"),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/description"),
        "organization" to FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization"),
        "attachment" to FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment"),
        "acuteReportActive" to FieldInfoMapProvider.FieldInfo("acuteReportActive", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive"),
        "incident.start" to FieldInfoMapProvider.FieldInfo("incident.start", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start"),
        "incident.end" to FieldInfoMapProvider.FieldInfo("incident.end", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end"),
        "incident.practitioner" to FieldInfoMapProvider.FieldInfo("incident.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner"),
        "incident.comment" to FieldInfoMapProvider.FieldInfo("incident.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment"),
        "incident" to FieldInfoMapProvider.FieldInfo("incident", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"),
    )

    /**
     * This is the smallest builder, with only "code" and "address". "address" has -1 in the second
     * position and its own x/CuraAddressHolder URL.
     */
    private fun curaAddressHolderMap() : Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
        "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "address" to FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAddressHolder/address"),
    )

    // Builds the field info maps for the admission report, the appointment and the appointment rota.
    /**
     * The key passed to set and the name field are written the same in every entry. A lookup by
     * key and a read of name agree only while both are changed together.
     */
    private fun curaAdmissionReportMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        // mutableMapOf keeps insertion order, so anything iterating this map sees entries in the
        // order they are set here. A repeated key silently replaces the earlier entry and keeps
        // its original position.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                set("identifier", FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("sender", FieldInfoMapProvider.FieldInfo(
                    path = "sender",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("recipient", FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("payload.content", FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null
                ))
                set("payload", FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("sent", FieldInfoMapProvider.FieldInfo(
                    path = "sent",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("received", FieldInfoMapProvider.FieldInfo(
                    path = "received",
                    types = listOf("dateTime"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("subject", FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true
                ))
                set("type", FieldInfoMapProvider.FieldInfo(
                    path = "type",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAdmissionReport/type"
                ))
                set("topicID", FieldInfoMapProvider.FieldInfo(
                    path = "topicID",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/topicID"
                ))
                set("outgoingMessageStatus", FieldInfoMapProvider.FieldInfo(
                    path = "outgoingMessageStatus",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAdmissionReport/outgoingMessageStatus"
                ))
            }
    }

    /**
     * Dotted keys such as participant.status address elements nested under participant. The nested
     * entries are set before their parent, so iteration yields children first; reordering them
     * changes what a consumer walking the map sees first.
     */
    private fun curaAppointmentMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        // The declared return type is read-only, but the object is still the mutable map built
        // here. A caller that casts it back can change it, and each call builds a fresh map.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                set("identifier", FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("status", FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("description", FieldInfoMapProvider.FieldInfo(
                    path = "description",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("start", FieldInfoMapProvider.FieldInfo(
                    path = "start",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("end", FieldInfoMapProvider.FieldInfo(
                    path = "end",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("comment", FieldInfoMapProvider.FieldInfo(
                    path = "comment",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("participant.actor", FieldInfoMapProvider.FieldInfo(
                    path = "participant.actor",
                    types = listOf(
                        "Reference(http://curafhir.dk/p/CuraCitizen)",
                        "Reference(http://curafhir.dk/p/CuraPractitioner)",
                        "Reference(http://curafhir.dk/p/CuraDevice)",
                        "Reference(http://curafhir.dk/p/CuraLocation)",
                        "Reference(http://curafhir.dk/p/CuraGroupSession)"
                    ),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("participant.status", FieldInfoMapProvider.FieldInfo(
                    path = "participant.status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("participant.otherPlace", FieldInfoMapProvider.FieldInfo(
                    path = "participant.otherPlace",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/otherPlace",
                ))
                set("participant.reasonCancelled", FieldInfoMapProvider.FieldInfo(
                    path = "participant.reasonCancelled",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/reasonCancelled",
                ))
                set("participant.subReasonCancelled", FieldInfoMapProvider.FieldInfo(
                    path = "participant.subReasonCancelled",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/subReasonCancelled",
                ))
                set("participant.rebookedTo", FieldInfoMapProvider.FieldInfo(
                    path = "participant.rebookedTo",
                    types = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/rebookedTo",
                ))
                set("participant.grant", FieldInfoMapProvider.FieldInfo(
                    path = "participant.grant",
                    types = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/grant",
                ))
                set("participant.start", FieldInfoMapProvider.FieldInfo(
                    path = "participant.start",
                    types = listOf("instant"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/start",
                ))
                set("participant.end", FieldInfoMapProvider.FieldInfo(
                    path = "participant.end",
                    types = listOf("instant"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/end",
                ))
                set("participant.comment", FieldInfoMapProvider.FieldInfo(
                    path = "participant.comment",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/Participant/comment",
                ))
                set("participant.translation.translationLanguage", FieldInfoMapProvider.FieldInfo(
                    path = "participant.translation.translationLanguage",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/translation/translationLanguage"
                ))
                set("participant.translation.translationApproved", FieldInfoMapProvider.FieldInfo(
                    path = "participant.translation.translationApproved",
                    types = listOf("boolean"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/translation/translationApproved"
                ))
                set("participant.translation.translationArranged", FieldInfoMapProvider.FieldInfo(
                    path = "participant.translation.translationArranged",
                    types = listOf("boolean"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/translation/translationArranged"
                ))
                set("participant.translation", FieldInfoMapProvider.FieldInfo(
                    path = "participant.translation",
                    types = listOf(),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/translation"
                ))
                set("participant", FieldInfoMapProvider.FieldInfo(
                    path = "participant",
                    types = listOf("Participant"),
                    min = 1,
                    max = -1,
                    baseMin = 1,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                set("appointmentRepetition", FieldInfoMapProvider.FieldInfo(
                    path = "appointmentRepetition",
                    types = listOf("Reference(http://curafhir.dk/p/CuraAppointmentSeries)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/appointmentRepetition",
                ))
                set("reasonCancelled", FieldInfoMapProvider.FieldInfo(
                    path = "reasonCancelled",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/reasonCancelled",
                ))
                set("subReasonCancelled", FieldInfoMapProvider.FieldInfo(
                    path = "subReasonCancelled",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/subReasonCancelled",
                ))
                set("rebookedTo", FieldInfoMapProvider.FieldInfo(
                    path = "rebookedTo",
                    types = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/rebookedTo",
                ))
                set("statusChangeDate", FieldInfoMapProvider.FieldInfo(
                    path = "statusChangeDate",
                    types = listOf("dateTime"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/statusChangeDate",
                ))
                set("singleVisitType", FieldInfoMapProvider.FieldInfo(
                    path = "singleVisitType",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/singleVisitType",
                ))
                set("order", FieldInfoMapProvider.FieldInfo(
                    path = "order",
                    types = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/order"
                ))
                set("orderWithDuration.plannedActivity", FieldInfoMapProvider.FieldInfo(
                    path = "orderWithDuration.plannedActivity",
                    types = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity",
                ))
                set("orderWithDuration.plannedActivityDuration", FieldInfoMapProvider.FieldInfo(
                    path = "orderWithDuration.plannedActivityDuration",
                    types = listOf("integer"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration",
                ))
                set("orderWithDuration", FieldInfoMapProvider.FieldInfo(
                    path = "orderWithDuration",
                    types = listOf(),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/orderWithDuration",
                ))
                set("appointmentType", FieldInfoMapProvider.FieldInfo(
                    path = "appointmentType",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/appointmentType",
                ))
                set("deliveryStatus", FieldInfoMapProvider.FieldInfo(
                    path = "deliveryStatus",
                    types = listOf("CodeableConcept"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/deliveryStatus",
                ))
                set("activities", FieldInfoMapProvider.FieldInfo(
                    path = "activities",
                    types = listOf("Coding"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/activities",
                ))
                set("markedAsDeleted", FieldInfoMapProvider.FieldInfo(
                    path = "markedAsDeleted",
                    types = listOf("instant"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/markedAsDeleted",
                ))
                set("meetingForm", FieldInfoMapProvider.FieldInfo(
                    path = "meetingForm",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/meetingForm",
                ))
                set("videoMeetingLink", FieldInfoMapProvider.FieldInfo(
                    path = "videoMeetingLink",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/videoMeetingLink",
                ))
                set("videoMeetingLinkGuest", FieldInfoMapProvider.FieldInfo(
                    path = "videoMeetingLinkGuest",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/videoMeetingLinkGuest",
                ))
                set("responsibleOrganisation", FieldInfoMapProvider.FieldInfo(
                    path = "responsibleOrganisation",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointment/responsibleOrganisation",
                ))
            }
    }

    /**
     * The children of tentativeAppointment are set before tentativeAppointment itself, matching
     * the child-before-parent order used for participant and orderWithDuration in the appointment
     * map.
     */
    private fun curaAppointmentRotaMap() : Map<String, FieldInfoMapProvider.FieldInfo>{
        // Every call builds a new map, so changes made by one caller are not seen by another.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
            .apply {
                // Here maxVk is 1 while maxRm is -1. In the admission report and appointment maps,
                // identifier has -1 for both. The two bounds are kept separately per field, so a
                // change to one does not carry over to the other.
                this.set("identifier", FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                // This is the only rota field with a minimum of 1 on both the Vk and Rm sides. The
                // other required rota fields have minRm 0.
                this.set("code", FieldInfoMapProvider.FieldInfo(
                    path = "code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null
                ))
                // As in the admission report map, subject has minVk 1 but minRm 0 and carries
                // isRequiredRmSubjectField = true. That flag appears only on subject entries, so
                // whatever requiredness it adds is not expressed by minRm.
                this.set("subject", FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true
                ))
                // The extension URL ends in the field name under the rota's extension base, e.g.
                // .../CuraAppointmentRota/firstStartDate. A renamed field needs its key, its name
                // and this URL changed together.
                this.set("firstStartDate", FieldInfoMapProvider.FieldInfo(
                    path = "firstStartDate",
                    types = listOf("date"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/firstStartDate"
                ))
                // The type is date, not the instant used for the tentative start and end below.
                // Both dates are required on the Vk side (minVk 1) but optional on the Rm side
                // (minRm 0).
                this.set("lastEndDate", FieldInfoMapProvider.FieldInfo(
                    path = "lastEndDate",
                    types = listOf("date"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/lastEndDate"
                ))
                // maxVk is -1 but maxRm is 1, the same split as order in the appointment map, so
                // the two bounds differ for this field.
                this.set("plannedProcedureRequest", FieldInfoMapProvider.FieldInfo(
                    path = "plannedProcedureRequest",
                    types = listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/plannedProcedureRequest",
                ))
                // minVk 1 applies inside a tentativeAppointment, and tentativeAppointment itself
                // has minVk 0. A rota without any tentative appointment therefore does not need
                // this id.
                this.set("tentativeAppointment.tentativeAppointmentId", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.tentativeAppointmentId",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId",
                ))
                // Nested URLs repeat the parent path, e.g. .../tentativeAppointment/start. If the
                // parent is renamed, every child URL has to follow.
                this.set("tentativeAppointment.start", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.start",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start",
                ))
                // The type is instant, like start above, so both ends of a tentative appointment
                // share one type.
                this.set("tentativeAppointment.end", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.end",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end",
                ))
                // Unlike the other children, this one has minVk 0 and maxVk -1, with maxRm 1.
                this.set("tentativeAppointment.orderDuration", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.orderDuration",
                    types = listOf("integer"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration",
                ))
                // The reference is restricted to CuraLocation only. The appointment map's
                // participant.actor lists several target types for a single field instead.
                this.set("tentativeAppointment.location", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.location",
                    types = listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location",
                ))
                // The target type is the same as the appointment map's responsibleOrganisation,
                // but this URL sits under the tentativeAppointment path.
                this.set("tentativeAppointment.responsibleOrganisation", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment.responsibleOrganisation",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation",
                ))
                // vkTypes is empty because this entry is a grouping for the dotted children above
                // and only carries the extension URL. participant.translation and
                // orderWithDuration follow the same pattern. Its minVk 0 is what makes the
                // children's minVk 1 apply only when the group is present.
                this.set("tentativeAppointment", FieldInfoMapProvider.FieldInfo(
                    path = "tentativeAppointment",
                    types = listOf(),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment",
                ))
            }
    }

    // Builds the field information tables for several Cura resources: each private function
    // returns a map from field path to its FieldInfo.
    /**
     * Returns a new mutable map on each call, so callers never share state. mutableMapOf keeps
     * insertion order, so iteration follows the order of the assignments below.
     */
    private fun curaAppointmentSeriesMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // Each key repeats the first constructor argument. Keep the two identical, because a
        // lookup by key hands back a FieldInfo that names the same path. Assigning a key twice
        // silently keeps only the later entry.
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null )
        result["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, null )
        // A field may list several allowed types. Here the actor can reference any of four
        // profiles, and the list order is kept as written.
        result["participant.actor"] = FieldInfoMapProvider.FieldInfo("participant.actor", listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraDevice)", "Reference(http://curafhir.dk/p/CuraLocation)"), 0, 1, 0, 1, false, null )
        result["participant.status"] = FieldInfoMapProvider.FieldInfo("participant.status", listOf("code"), 1, 1, 1, 1, false, null )
        result["participant.otherPlace"] = FieldInfoMapProvider.FieldInfo("participant.otherPlace", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace" )
        result["participant.reasonCancelled"] = FieldInfoMapProvider.FieldInfo("participant.reasonCancelled", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled" )
        result["participant.grant"] = FieldInfoMapProvider.FieldInfo("participant.grant", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant" )
        result["participant.start"] = FieldInfoMapProvider.FieldInfo("participant.start", listOf("instant"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start" )
        result["participant.end"] = FieldInfoMapProvider.FieldInfo("participant.end", listOf("instant"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end" )
        result["participant.comment"] = FieldInfoMapProvider.FieldInfo("participant.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment" )
        // The three translation children use the pattern 1, 1, 0, 1, which differs from most
        // top-level fields. Their last argument is a path under the shared translation URL, not
        // one scoped to CuraAppointmentSeries.
        result["participant.translation.translationLanguage"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationLanguage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationLanguage" )
        result["participant.translation.translationApproved"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationApproved", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationApproved" )
        result["participant.translation.translationArranged"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationArranged", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationArranged" )
        // Grouping entries such as this one pass an empty type list and carry only the URL. Their
        // children are inserted before them, so in iteration order a parent comes after its dotted
        // sub-paths.
        result["participant.translation"] = FieldInfoMapProvider.FieldInfo("participant.translation", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/translation" )
        // The participant entry has null as its last argument, while its dotted children mostly
        // carry URLs. A null here is the case for entries with no URL, not an omission.
        result["participant"] = FieldInfoMapProvider.FieldInfo("participant", listOf("Participant"), 1, -1, 1, -1, false, null )
        result["reasonCancelled"] = FieldInfoMapProvider.FieldInfo("reasonCancelled", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled" )
        result["statusChangeDate"] = FieldInfoMapProvider.FieldInfo("statusChangeDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate" )
        result["singleVisitType"] = FieldInfoMapProvider.FieldInfo("singleVisitType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType" )
        // The order entry differs between its two number pairs: the first pair is 0, -1 and the
        // second is 0, 1. Changing either pair independently alters how the two are read apart.
        result["order"] = FieldInfoMapProvider.FieldInfo("order", listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/order" )
        result["appointmentType"] = FieldInfoMapProvider.FieldInfo("appointmentType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType" )
        result["deliveryStatus"] = FieldInfoMapProvider.FieldInfo("deliveryStatus", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus" )
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/activities" )
        result["meetingForm"] = FieldInfoMapProvider.FieldInfo("meetingForm", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm" )
        result["videoMeetingLink"] = FieldInfoMapProvider.FieldInfo("videoMeetingLink", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink" )
        result["timeScheduleDef.startDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate" )
        result["timeScheduleDef.endDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate" )
        result["timeScheduleDef.useHolidays"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays" )
        result["timeScheduleDef.timeFrequencyDef.initialOffset"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset" )
        result["timeScheduleDef.timeFrequencyDef.frequency"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek" )
        // The block sits three levels down under timeScheduleDef. Its path key joins each ancestor
        // with a dot, and its URL mirrors the same nesting with slashes.
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef" )
        result["timeScheduleDef.timeFrequencyDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef" )
        // The top-level schedule group is added last, after every nested timeScheduleDef entry,
        // which keeps the children-before-parent order used throughout this map.
        result["timeScheduleDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef" )
        return result
    }

    /**
     * The table for CuraBand follows the same layout as the appointment series table: plain fields
     * first, then URL-carrying fields, then the noteUpdated group after its children.
     */
    private fun curaBandMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null )
        // The subject entry passes a ninth argument, true, which the other entries omit and so
        // leave at the constructor default. The same extra flag appears on subject in
        // curaBaselineMap.
        result["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null )
        result["note"] = FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null )
        result["startTime"] = FieldInfoMapProvider.FieldInfo("startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/startTime" )
        result["endTime"] = FieldInfoMapProvider.FieldInfo("endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/endTime" )
        result["procedureRequest"] = FieldInfoMapProvider.FieldInfo("procedureRequest", listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraBand/procedureRequest" )
        // The four noteUpdated children all use 1, 1, 0, 1, while the group entry below them uses
        // 0, 1, 0, 1. The group differs from its children only in the first number.
        result["noteUpdated.instant"] = FieldInfoMapProvider.FieldInfo("noteUpdated.instant", listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/instant" )
        result["noteUpdated.user"] = FieldInfoMapProvider.FieldInfo("noteUpdated.user", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/user" )
        result["noteUpdated.practitionerRole"] = FieldInfoMapProvider.FieldInfo("noteUpdated.practitionerRole", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole" )
        result["noteUpdated.organization"] = FieldInfoMapProvider.FieldInfo("noteUpdated.organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/organization" )
        // The group entry has an empty type list, like the other grouping entries, and is inserted
        // after its children.
        result["noteUpdated"] = FieldInfoMapProvider.FieldInfo("noteUpdated", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated" )
        return result
    }

    /**
     * The table for CuraBaseline mixes entries with null as the last argument and one URL-carrying
     * field, context.
     */
    private fun curaBaselineMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["date"] = FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 1, 1, 0, 1, false, null )
        result["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null )
        result["note"] = FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null )
        // The entry.item field accepts any of the listed reference profiles. To add a permitted
        // target, append a string to this list; it is not derived elsewhere in this file.
        result["entry.item"] = FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/ChildAssessment)", "Reference(http://curafhir.dk/p/CuraActivitiesParticipationCondition)", "Reference(http://curafhir.dk/p/CuraActivityPayments)", "Reference(http://curafhir.dk/p/CuraActivityRate)", "Reference(http://curafhir.dk/p/CuraBodySocialCondition)", "Reference(http://curafhir.dk/p/CuraDiagnosisCondition)", "Reference(http://curafhir.dk/p/CuraDynamicObservation)", "Reference(http://curafhir.dk/p/CuraEnvironmentalFactorsCondition)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraInitiativeGoal)", "Reference(http://curafhir.dk/p/CuraInitiativePurpose)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraOtherAllergyIntolerance)", "Reference(http://curafhir.dk/p/CuraPeriodRate)", "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)", "Reference(http://curafhir.dk/p/CuraRequest)", "Reference(http://curafhir.dk/p/CuraSocialAssessmentTotalScore)", "Reference(http://curafhir.dk/p/FFBCategory)", "Reference(http://curafhir.dk/p/FFBTheme)", "Reference(http://curafhir.dk/p/ICSCondition)", "Reference(http://curafhir.dk/p/ICSConditionArea)"), 1, 1, 1, 1, false, null )
        // The entry field has the declared type Entry, and its child entry.item is inserted before
        // it, matching the children-first order.
        result["entry"] = FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null )
        result["context"] = FieldInfoMapProvider.FieldInfo("context", listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)", "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)", "Reference(http://curafhir.dk/p/ChildAssessment)", "Reference(http://curafhir.dk/p/CuraRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBaseline/context" )
        return result
    }

    /**
     * The smallest table here has two fields. Only payload carries a URL; code passes null.
     */
    private fun curaBasicPayloadMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null )
        // The payload field pairs the numbers 1, 1 with 0, 1, the same pattern the nested
        // extension children use elsewhere in this file.
        result["payload"] = FieldInfoMapProvider.FieldInfo("payload", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBasicPayload/payload" )
        return result
    }

    /**
     * Each private function builds the map for one profile, keyed by field name. Each key matches the
     * first argument of its FieldInfo, so renaming a field means changing both.
     */
    /**
     * Returns the field information map for CuraBodySocialCondition.
     */
    private fun curaBodySocialConditionMap(): MutableMap<String, FieldInfo> {
        // A dotted key such as "unfinished.practitioner" sits beside a plain parent key
        // ("unfinished"). The parent has an empty type list and its own extension URL, and each
        // child's URL extends the parent's path. The children are inserted before the parent.
        // mutableMapOf keeps insertion order, so code that walks this map sees the children first;
        // moving the parent above them changes that order. In the previousAssessment group the
        // child URLs extend "severityWithDate", not the key name, so the URL and the key do not
        // always share a stem. Only "patient" passes the trailing ninth argument, set to true. The
        // other entries here pass eight arguments.
        return mutableMapOf(
            "patient" to FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true
            ),
            "code" to FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "verificationStatus" to FieldInfo(
                "verificationStatus",
                listOf("code"),
                1,
               1,
                1,
                1,
                false,
                null
            ),
            "severity" to FieldInfo(
                "severity",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                null
            ),
            "unfinished.practitioner" to FieldInfo(
                "unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner"
            ),
            "unfinished.date" to FieldInfo(
                "unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date"
            ),
            "unfinished" to FieldInfo(
                "unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished"
            ),
            "assertedDate" to FieldInfo(
                "assertedDate",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/assertedDate"
            ),
            "previousAssessment.severity" to FieldInfo(
                "previousAssessment.severity",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate/severity"
            ),
            "previousAssessment.assertedDate" to FieldInfo(
                "previousAssessment.assertedDate",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate/assertedDate"
            ),
            "previousAssessment" to FieldInfo(
                "previousAssessment",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/severityWithDate"
            ),
            "noteFromProfessional" to FieldInfo(
                "noteFromProfessional",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional"
            ),
            "noteFromCitizen" to FieldInfo(
                "noteFromCitizen",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen"
            ),
            "noteFromOthers" to FieldInfo(
                "noteFromOthers",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers"
            ),
            "targetSeverity" to FieldInfo(
                "targetSeverity",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity"
            ),
            "assessmentCategory" to FieldInfo(
                "assessmentCategory",
                listOf("CodeableConcept"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory"
            ),
            "subThemes" to FieldInfo(
                "subThemes",
                listOf("CodeableConcept"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraBodySocialCondition/subThemes"
            )
        )
    }

    /**
     * Returns the field information map for CuraBusySchedule.
     */
    private fun curaBusyScheduleMap(): MutableMap<String, FieldInfo> {
        // This is a fresh map on every call. A caller that mutates the result does not affect
        // later calls or other profiles. Both entries pass null as the URL argument, so neither
        // carries an extension URL.
        return mutableMapOf(
            "actor" to FieldInfo(
                "actor",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            )
        )
    }

    /**
     * Returns the field information map for CuraBusySlot.
     */
    private fun curaBusySlotMap(): MutableMap<String, FieldInfo> {
        // Four of these entries pass 1 in all four numeric positions, and "comment" is the only
        // one with 0 in the first and third. As in the schedule map, every URL argument is null
        // here.
        return mutableMapOf(
            "schedule" to FieldInfo(
                "schedule",
                listOf("Reference(http://curafhir.dk/p/CuraBusySchedule)"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "freeBusyType" to FieldInfo(
                "freeBusyType",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "start" to FieldInfo(
                "start",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "end" to FieldInfo(
                "end",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            )
        )
    }

    /**
     * Returns the field information map for CuraCareHomeTask.
     */
    private fun curaCareHomeTaskMap(): MutableMap<String, FieldInfo> {
        // This is the only map where -1 appears in the fourth numeric position, and only for
        // "identifier". "activities" and "owner" pass -1 only in the second position. Keep this
        // difference if entries are copied between the two forms. "subject" is the one entry here
        // with the trailing true, and its URL argument is null.
        return mutableMapOf(
            "identifier" to FieldInfo(
                "identifier",
                listOf("Identifier"),
                0,
                -1,
                0,
                -1,
                false,
                null
            ),
            "code" to FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "subject" to FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                0,
                1,
                0,
                1,
                false,
                null,
                true
            ),
            "actualStartDate" to FieldInfo(
                "actualStartDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/actualStartDate"
            ),
            "actualEndDate" to FieldInfo(
                "actualEndDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/actualEndDate"
            ),
            "taskStatus" to FieldInfo(
                "taskStatus",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/taskStatus"
            ),
            "comment" to FieldInfo(
                "comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/comment"
            ),
            "originalStartDate" to FieldInfo(
                "originalStartDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/originalStartDate"
            ),
            "originalEndDate" to FieldInfo(
                "originalEndDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/originalEndDate"
            ),
            "procedureRequest" to FieldInfo(
                "procedureRequest",
                listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/procedureRequest"
            ),
            "delegated" to FieldInfo(
                "delegated",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/delegated"
            ),
            "minimumCompetency" to FieldInfo(
                "minimumCompetency",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/minimumCompetency"
            ),
            "competency" to FieldInfo(
                "competency",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/competency"
            ),
            "performer" to FieldInfo(
                "performer",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/performer"
            ),
            "performedDate" to FieldInfo(
                "performedDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/performedDate"
            ),
            "everyDayTask" to FieldInfo(
                "everyDayTask",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/everyDayTask"
            ),
            "supplier" to FieldInfo(
                "supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/supplier"
            ),
            "reasonNotPerformed" to FieldInfo(
                "reasonNotPerformed",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/reasonNotPerformed"
            ),
            "kind" to FieldInfo(
                "kind",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/kind"
            ),
            "activities" to FieldInfo(
                "activities",
                listOf("Coding"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/activities"
            ),
            "duration" to FieldInfo(
                "duration",
                listOf("integer"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/duration"
            ),
            "owner" to FieldInfo(
                "owner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/owner"
            ),
            "previousOwner" to FieldInfo(
                "previousOwner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/previousOwner"
            ),
            "meetingForm" to FieldInfo(
                "meetingForm",
                listOf("code"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/meetingForm"
            ),
            "videoMeetingLink" to FieldInfo(
                "videoMeetingLink",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCareHomeTask/videoMeetingLink"
            )
        )
    }

    /**
     * Returns the field information map for CuraCarePlan.
     */
    private fun curaCarePlanMap(): MutableMap<String, FieldInfo> {
        // Two dotted groups live in this map. In the first, "delayedStart.earliestStartDate" and
        // "delayedStart.delayedReason" precede "delayedStart", and all their URLs use the
        // "CuraDelayedReason" stem rather than the key name. In the second,
        // "activityConfigurations.activityType" and "activityConfigurations.variant" precede
        // "activityConfigurations", and those URLs use "CuraPathwayActivityConfiguration". The
        // parent "activityConfigurations" passes -1 in the second numeric position, while its
        // children pass 1. "subject" carries the trailing true, with 1, 1, 0, 1 as its numbers;
        // the other profiles' citizen references have different numbers. Entries from "status"
        // through "description" pass null as the URL argument. Every entry after them passes a URL
        // under this profile's own path or a shared stem.
        return mutableMapOf(
            "subject" to FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true
            ),
            "status" to FieldInfo(
                "status",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null
            ),
            "period" to FieldInfo(
                "period",
                listOf("Period"),
                1,
                1,
                0,
                1,
                false,
                null
            ),
            "description" to FieldInfo(
                "description",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null
            ),
            "name" to FieldInfo(
                "name",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/name"
            ),
            "paragraph" to FieldInfo(
                "paragraph",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/paragraph"
            ),
            "referredFrom" to FieldInfo(
                "referredFrom",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/referredFrom"
            ),
            "delayedStart.earliestStartDate" to FieldInfo(
                "delayedStart.earliestStartDate",
                listOf("date"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"
            ),
            "delayedStart.delayedReason" to FieldInfo(
                "delayedStart.delayedReason",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason/delayedReason"
            ),
            "delayedStart" to FieldInfo(
                "delayedStart",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDelayedReason"
            ),
            "supplier" to FieldInfo(
                "supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/supplier"
            ),
            "remark" to FieldInfo(
                "remark",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/remark"
            ),
            "reasonCompleted" to FieldInfo(
                "reasonCompleted",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/reasonCompleted"
            ),
            "activityConfigurations.activityType" to FieldInfo(
                "activityConfigurations.activityType",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration/activityType"
            ),
            "activityConfigurations.variant" to FieldInfo(
                "activityConfigurations.variant",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration/variant"
            ),
            "activityConfigurations" to FieldInfo(
                "activityConfigurations",
                emptyList(),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraPathwayActivityConfiguration"
            ),
            "caseType" to FieldInfo(
                "caseType",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/caseType"
            ),
            "transportationRightAllowed" to FieldInfo(
                "transportationRightAllowed",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed"
            ),
            "transportationRight" to FieldInfo(
                "transportationRight",
                listOf("boolean"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationRight"
            ),
            "transportationPickup" to FieldInfo(
                "transportationPickup",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationPickup"
            ),
            "transportationProvider" to FieldInfo(
                "transportationProvider",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationProvider"
            ),
            "transportationArrangementDirections" to FieldInfo(
                "transportationArrangementDirections",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections"
            ),
            "informationAboutTransportation" to FieldInfo(
                "informationAboutTransportation",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation"
            ),
            "transportationComment" to FieldInfo(
                "transportationComment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/transportationComment"
            ),
            "followUpDate" to FieldInfo(
                "followUpDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/followUpDate"
            ),
            "responsibleFollowupOrganization" to FieldInfo(
                "responsibleFollowupOrganization",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization"
            ),
            "deliveryInstructions2" to FieldInfo(
                "deliveryInstructions2",
                listOf("Reference(http://curafhir.dk/p/DeliveryInstructions2)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2"
            ),
            "citizenFacedName" to FieldInfo(
                "citizenFacedName",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraCarePlan/citizenFacedName"
            )
        )
    }

    // Builds the field information maps for the Cura resource types, one map per resource.
    /**
     * Builds a new map on every call, so a caller may change the result without touching any other
     * caller's copy.
     */
    private fun curaCaseMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // The key of every entry equals its fhirPathValue, so a lookup by path and the entry's own
        // path always agree. Keep them in step when renaming a field. Entries with a null profile
        // are plain resource fields. Entries with a profile URL are extension fields addressed by
        // that URL.
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["type"] = FieldInfoMapProvider.FieldInfo(path = "type", types = listOf("CodeableConcept"), min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        // This is the only field in this map flagged isSubject. Other resources here mark
        // "subject" instead, so code that looks for the subject must go by the flag, not by the
        // key name.
        map["patient"] = FieldInfoMapProvider.FieldInfo(path = "patient", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["managingOrganization"] = FieldInfoMapProvider.FieldInfo(path = "managingOrganization", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["period"] = FieldInfoMapProvider.FieldInfo(path = "period", types = listOf("Period"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["careManager"] = FieldInfoMapProvider.FieldInfo(path = "careManager", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["supertype"] = FieldInfoMapProvider.FieldInfo(path = "supertype", types = listOf("CodeableConcept"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/supertype")
        map["secondaryCareManager"] = FieldInfoMapProvider.FieldInfo(path = "secondaryCareManager", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/secondaryCareManager")
        map["reasonCompleted"] = FieldInfoMapProvider.FieldInfo(path = "reasonCompleted", types = listOf("code"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/reasonCompleted")
        map["statusCustom"] = FieldInfoMapProvider.FieldInfo(path = "statusCustom", types = listOf("CodeableConcept"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/statusCustom")
        // Dotted keys name the children of the "waitingPeriod" entry further down. mutableMapOf
        // keeps insertion order, so iteration yields both children before their parent. Reordering
        // these lines changes that order for any caller that walks the map.
        map["waitingPeriod.period"] = FieldInfoMapProvider.FieldInfo(path = "waitingPeriod.period", types = listOf("Period"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period")
        map["waitingPeriod.reason"] = FieldInfoMapProvider.FieldInfo(path = "waitingPeriod.reason", types = listOf("Coding"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason")
        // A container entry has an empty targetResource list because its type lies in the child
        // entries. It has min = 0 and max = -1, and -1 is used for the repeating entries here.
        // Each element, when present, must hold both children, since both children have min = 1.
        map["waitingPeriod"] = FieldInfoMapProvider.FieldInfo(path = "waitingPeriod", types = listOf(), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequest/waitingPeriod")
        map["comment"] = FieldInfoMapProvider.FieldInfo(path = "comment", types = listOf("string"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/comment")
        map["waitingListInformation.deadline"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.deadline", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline")
        map["waitingListInformation.priority"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.priority", types = listOf("integer"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority")
        map["waitingListInformation.endDate"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.endDate", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate")
        map["waitingListInformation.startDate"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.startDate", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate")
        map["waitingListInformation.waitingFromDate"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.waitingFromDate", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate")
        map["waitingListInformation.approvalDate"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.approvalDate", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate")
        map["waitingListInformation.waitingPlace"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.waitingPlace", types = listOf("string"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace")
        // This is the only required child of "waitingListInformation" (min = 1). The parent itself
        // is optional, so the status is needed only once the parent exists.
        map["waitingListInformation.waitingListStatus"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.waitingListStatus", types = listOf("code"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus")
        map["waitingListInformation.payingPromiseRequired"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.payingPromiseRequired", types = listOf("boolean"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired")
        map["waitingListInformation.payingPromiseReceived"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation.payingPromiseReceived", types = listOf("date"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived")
        // This parent is added after its ten dotted children. It has max = 1, so unlike
        // "waitingPeriod" it cannot repeat.
        map["waitingListInformation"] = FieldInfoMapProvider.FieldInfo(path = "waitingListInformation", types = listOf(), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/waitingListInformation")
        map["residenceRequest"] = FieldInfoMapProvider.FieldInfo(path = "residenceRequest", types = listOf("Reference(http://curafhir.dk/p/CuraResidenceRequest)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/residenceRequest")
        // "attachment" repeats (max = -1) and stands apart from the "attachmentData" group below.
        // Both keys must stay distinct.
        map["attachment"] = FieldInfoMapProvider.FieldInfo(path = "attachment", types = listOf("Attachment"), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/attachment")
        map["request"] = FieldInfoMapProvider.FieldInfo(path = "request", types = listOf("Reference(http://curafhir.dk/p/CuraRequest)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/request")
        map["attachmentData.url"] = FieldInfoMapProvider.FieldInfo(path = "attachmentData.url", types = listOf("uri"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/attachmentData/url")
        map["attachmentData.categoryCode"] = FieldInfoMapProvider.FieldInfo(path = "attachmentData.categoryCode", types = listOf("Coding"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode")
        // This repeating container has children "url" and "categoryCode", both required in each
        // element. An entry with only one of them does not meet these limits.
        map["attachmentData"] = FieldInfoMapProvider.FieldInfo(path = "attachmentData", types = listOf(), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCase/attachmentData")
        return map
    }

    /**
     * Builds a new map per call. Here the subject field is named "subject" and is the one flagged
     * isSubject, with defaultType = 0 where the case map's subject uses 1.
     */
    private fun curaCashHoldingAccountMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["owner"] = FieldInfoMapProvider.FieldInfo(path = "owner", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // The amount and receipt counter are both required (min = 1, max = 1) and are carried as
        // extensions, not base fields.
        map["amount"] = FieldInfoMapProvider.FieldInfo(path = "amount", types = listOf("decimal"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingAccount/amount")
        map["currentReceiptNumber"] = FieldInfoMapProvider.FieldInfo(path = "currentReceiptNumber", types = listOf("integer"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber")
        return map
    }

    /**
     * Builds a new map per call. Every field from "code" through "receiptNumber" is required. Only
     * the comment and the two certify fields may be left out.
     */
    private fun curaCashHoldingEntryMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // "code" is the only entry in this map with defaultType = 1 and no profile.
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["createDate"] = FieldInfoMapProvider.FieldInfo(path = "createDate", types = listOf("dateTime"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/createDate")
        map["account"] = FieldInfoMapProvider.FieldInfo(path = "account", types = listOf("Reference(http://curafhir.dk/p/CuraCashHoldingAccount)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/account")
        map["type"] = FieldInfoMapProvider.FieldInfo(path = "type", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/type")
        map["amount"] = FieldInfoMapProvider.FieldInfo(path = "amount", types = listOf("decimal"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/amount")
        map["balance"] = FieldInfoMapProvider.FieldInfo(path = "balance", types = listOf("decimal"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/balance")
        map["receiptNumber"] = FieldInfoMapProvider.FieldInfo(path = "receiptNumber", types = listOf("integer"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber")
        map["comments"] = FieldInfoMapProvider.FieldInfo(path = "comments", types = listOf("string"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/comments")
        map["certifyDate"] = FieldInfoMapProvider.FieldInfo(path = "certifyDate", types = listOf("dateTime"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate")
        map["certifyBy"] = FieldInfoMapProvider.FieldInfo(path = "certifyBy", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy")
        return map
    }

    /**
     * Builds a new map per call for a chat. It holds three fields, all required.
     */
    private fun curaChatMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // This field allows one or two values (min = 1, max = 2). Each may be either of the two
        // listed reference types. It carries maxSize = -1 where most entries here use 1.
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 1, max = 2, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["lastMessage"] = FieldInfoMapProvider.FieldInfo(path = "lastMessage", types = listOf("Reference(http://curafhir.dk/p/CuraChatMessage)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraChat/lastMessage")
        return map
    }

    /**
     * Builds a new map per call for a chat message. "sender" and "recipient" each accept any one
     * of three reference types, listed in the order given.
     */
    private fun curaChatMessageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // max = 1 allows exactly one recipient here, even though the chat map above allows up to
        // two.
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)"), min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        // This is the only entry in the file with isText = true. It is also a dotted child, of
        // "payload" on the next line, which is added after it.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null)
        // "payload" is listed with a concrete type and a child entry. It is not given the empty
        // targetResource list used by the extension containers.
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload"), min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["received"] = FieldInfoMapProvider.FieldInfo(path = "received", types = listOf("dateTime"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo(path = "requestDetail", types = listOf("Reference(http://curafhir.dk/p/CuraChat)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["instantiatesUri"] = FieldInfoMapProvider.FieldInfo(path = "instantiatesUri", types = listOf("uri"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraChatMessage/instantiatesUri")
        map["linkTitle"] = FieldInfoMapProvider.FieldInfo(path = "linkTitle", types = listOf("string"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraChatMessage/linkTitle")
        return map
    }

    /**
     * Builds a new map per call. "status", "subject" and "code" all carry defaultType = 1.
     * "encounter" and the created date are optional.
     */
    private fun curaCitizenAdmittedFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["encounter"] = FieldInfoMapProvider.FieldInfo(path = "encounter", types = listOf("Reference(http://curafhir.dk/p/CuraHospitalEncounter)"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["admissionCreatedDate"] = FieldInfoMapProvider.FieldInfo(path = "admissionCreatedDate", types = listOf("dateTime"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate")
        return map
    }

    /**
     * Builds a new map per call for a linkage between citizens. The map holds only the code and
     * the "linkageResource" group.
     */
    private fun curaCitizenLinkageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // The dotted children of "linkageResource" are both required in each element, as a type
        // code plus a citizen reference.
        map["linkageResource.type"] = FieldInfoMapProvider.FieldInfo(path = "linkageResource.type", types = listOf("code"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type")
        map["linkageResource.reference"] = FieldInfoMapProvider.FieldInfo(path = "linkageResource.reference", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference")
        // min = 2 and max = 2 require exactly two elements. A linkage with one or three
        // "linkageResource" entries falls outside these limits, and each of the two must hold both
        // children above.
        map["linkageResource"] = FieldInfoMapProvider.FieldInfo(path = "linkageResource", types = listOf(), min = 2, max = 2, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource")
        return map
    }

    /**
     * Builds a new map per call. Here "period" is required (min = 1), while in the case map it is
     * optional.
     */
    private fun curaCitizenTerminalFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["period"] = FieldInfoMapProvider.FieldInfo(path = "period", types = listOf("Period"), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["comment"] = FieldInfoMapProvider.FieldInfo(path = "comment", types = listOf("string"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment")
        return map
    }

    /**
     * Builds a new map per call. Only "noResuscitation" is optional, and it is carried as a
     * boolean extension.
     */
    private fun curaClinicalConsentFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept"), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["noResuscitation"] = FieldInfoMapProvider.FieldInfo(path = "noResuscitation", types = listOf("boolean"), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation")
        return map
    }

    /**
     * Each private builder returns one resource's table keyed by element path. The key always repeats
     * the first FieldInfo argument, so a rename must change both or lookups by key and by name will
     * disagree.
     */
    private fun curaClinicalEmailMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["identifier"] = FieldInfo("identifier",
            listOf("Identifier"),
            0, -1, 0, -1,
            false, null)
        map["sender"] = FieldInfo("sender",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            0,1,0, 1,
            false, null)
        map["recipient"] = FieldInfo("recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            0,1,0, -1,
            false, null)
        // Dotted keys such as "payload.content" address a child element of "payload". The child is
        // entered before its parent here, and since these are plain map entries the order has no
        // effect on lookup.
        map["payload.content"] = FieldInfo("payload.content",
            listOf("string"),
            1, 1, 1, 1,
            true, null)
        map["payload"] = FieldInfo("payload",
            listOf("Payload"),
            1, 1, 0, -1,
            false, null)
        map["sent"] = FieldInfo("sent",
            listOf("dateTime"),
            1, 1, 0, 1,
            false, null)
        map["received"] = FieldInfo("received",
            listOf("dateTime"),
            1,1,0,1,
            false, null)
        // Only the citizen or patient reference in each table passes a ninth argument of true;
        // every other entry leaves it at its default.
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 0, 1,
            false, null, true)

        // Extensions
        map["topicID"] = FieldInfo (
            "topicID", listOf("string"),  0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"
        )

        // Entries from here on pass an extension URL as the eighth argument, where core elements
        // pass null. The URL is what separates an extension from a core element of the same name.
        map["emailStatus"]= FieldInfo (
            "emailStatus", listOf("code"),  1, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailStatus"
        )

        map["senderDetails.name"] = FieldInfo (
            "senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"
        )
        map["senderDetails.identifier"] = FieldInfo (
            "senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"
        )

        // "senderDetails" lists no types, unlike its children "senderDetails.name" and
        // "senderDetails.identifier", which carry their own types and URLs under the parent's URL
        // path.
        map["senderDetails"] = FieldInfo (
            "senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"
        )

        map["emailBody"] = FieldInfo ("emailBody", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailBody")
        map["emailSubject"] = FieldInfo ("emailSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailSubject")

        return map
    }

    private fun curaClinicalImpressionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["patient"] = FieldInfo("patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1, 1, 1,
            false,null, true)
        map["assessor"] = FieldInfo("assessor",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,1,0, 1,
            false, null)
        map["status"] = FieldInfo("status",
            listOf("code"),
             1,1,1,1,
             false, null)
        map["date"]= FieldInfo("date",
            listOf("dateTime"),
            0, 1, 0,1,
            false, null)
        map["description"] = FieldInfo("description",
            listOf("string"),
            0,1, 0,1,
            false, null)
        // Listing two reference types lets this element point at either of the two condition
        // resources.
        map["problem"] = FieldInfo("problem",
            listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)",
                "Reference(http://curafhir.dk/p/CuraHealthCondition)"),
            0,-1,0,-1,
            false,null)
        map["investigations.code"] = FieldInfo("investigations.code",
            listOf("CodeableConcept"),
            1,1, 1,1,
            false, null)
        map["investigations.item"] = FieldInfo("investigations.item",
            listOf("Reference(http://curafhir.dk/p/CuraGeneralAssessment)"),
            0,1,0,-1,
            false, null)
        map["investigations"] = FieldInfo("investigations",
            listOf("Investigations"),
            0, 1, 0, -1,
             false, null)
        map["summary"] = FieldInfo("summary",
            listOf("string"),
            0, 1, 0, 1,
            false, null)
        map["prognosis"] = FieldInfo("prognosis",
            listOf("string"),
            0, 1, 0, 1,
            false, null)
        map["plan"] = FieldInfo("plan",
            listOf("Reference(http://curafhir.dk/p/CuraCarePlan)"),
            0, 1, 0, -1,
            false, null)

        return map
    }

    private fun curaClinicalImpressionResultMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["status"] = FieldInfo("status",
            listOf("code"),
            1,1, 1,1,
            false, null)
        map["code"]= FieldInfo("code",
            listOf("CodeableConcept"),
            1,1, 1,1,
            false, null)
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1,0,1,
            false, null, true)
        map["performer"] = FieldInfo("performer",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,-1,0,-1,
            false, null)
        map["component.code"] = FieldInfo("component.code",
            listOf("CodeableConcept"),
            1,1,1,1,
            false,null)
        // The true seventh argument is also set on "payload.content", and here it comes with two
        // allowed types, string or CodeableConcept.
        map["component.value"] = FieldInfo("component.value",
            listOf("string", "CodeableConcept"),
            0,1,0,1,
            true,null)
        // Unlike the other entries here, this one passes 2 as its second number rather than 1 or
        // -1.
        map["component"] = FieldInfo("component",
            listOf("Component"),
             0, 2, 0, -1,
            false, null
        )

        return map
    }

    private fun curaCommentMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["code"] = FieldInfo("code",
            listOf("CodeableConcept"),
            1,1,1,1,
            false, null)
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1,0, 1,
            false, null, true)
        // "context" and "comment" are extensions even though their names read like core elements.
        // Their URLs sit under the CuraComment path.
        map["context"] = FieldInfo("context",
            listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
            1,1,0, 1,
            false, "http://curafhir.dk/x/CuraComment/context")
        map["comment"] = FieldInfo("comment",
            listOf("string"),
            1,1,0, 1,
            false, "http://curafhir.dk/x/CuraComment/comment")

        return map
    }

    /**
     * Builds the field-info tables for several Cura resource types. Each private function
     * fills a new map with one FieldInfo entry per field, keyed by field name, and returns it.
     */
    /**
     * Builds the table for the communication request type, in the same shape as the other two
     * builders. Each key must equal the first constructor argument, because callers look entries
     * up by field name. mutableMapOf keeps insertion order, so the order of assignments here is
     * the order in which entries are iterated.
     */
    private fun curaCommunicationRequestMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["category"] = FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        m["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null)
        m["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)
        // Dotted keys name child fields of a parent entry that appears in the same map. Here the
        // child is assigned before its parent "payload", so iteration yields the child first. Keep
        // this order if anything depends on it.
        m["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        m["payload"] = FieldInfo("payload", listOf("Payload"), 0, -1, 0, -1, false, null)
        m["medium"] = FieldInfo("medium", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        m["requester"] = FieldInfo("requester", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        // Compared with "payload.content", this entry shares the first pair of bounds (1, 1) but
        // has 0 as the third argument. The two pairs vary independently, so copy them per field
        // rather than assuming they match.
        m["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        m["scheduled"] = FieldInfo("scheduled", listOf("dateTime","Period"), 0, 1, 0, 1, true, null)
        m["reason"] = FieldInfo("reason", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        m["requestedOn"] = FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // Only "subject" here and "patient" in the consent table pass a ninth argument. Every
        // other entry relies on the constructor's default for it.
        m["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        m["priority"] = FieldInfo("priority", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // Entries with a non-null last argument carry a URL, while core fields such as those above
        // pass null. The child entries' URLs extend the parent's URL with a path segment
        // ("…/unfinished/practitioner").
        m["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        m["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        // The parent of a dotted group has an empty type list, while its children carry the
        // concrete types.
        m["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        m["pnAdministration"] = FieldInfo("pnAdministration", listOf("Reference(http://curafhir.dk/p/CuraMedicationAdministration)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration")
        m["automatic"] = FieldInfo("automatic", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/automatic")
        m["contactInformation"] = FieldInfo("contactInformation", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation")
        // The second argument is not limited to 1 or -1. "relatives", "informedList",
        // "auxiliaries" and "functioningConditions" use other bounds, so they must not be
        // normalised.
        m["relatives"] = FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relatives")
        m["informedList"] = FieldInfo("informedList", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/informedList")
        m["relativesComment"] = FieldInfo("relativesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment")
        m["auxiliaries"] = FieldInfo("auxiliaries", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, 63, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries")
        m["auxiliariesComment"] = FieldInfo("auxiliariesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment")
        m["services"] = FieldInfo("services", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/services")
        m["servicesComment"] = FieldInfo("servicesComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment")
        m["localMedication"] = FieldInfo("localMedication", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/localMedication")
        m["drugAllergyIntolerance"] = FieldInfo("drugAllergyIntolerance", listOf("Reference(http://curafhir.dk/p/CuraDrugAllergyIntolerance)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance")
        m["drugAllergyFlag"] = FieldInfo("drugAllergyFlag", listOf("Reference(http://curafhir.dk/p/CuraDrugAllergyFlag)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag")
        m["medicineComment"] = FieldInfo("medicineComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment")
        m["depotMedication"] = FieldInfo("depotMedication", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication")
        m["preferredPharmacy"] = FieldInfo("preferredPharmacy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy")
        m["generalPractitioner"] = FieldInfo("generalPractitioner", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner")
        m["causeOfAdmission"] = FieldInfo("causeOfAdmission", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission")
        m["riskOfContagion"] = FieldInfo("riskOfContagion", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion")
        m["functioningConditions"] = FieldInfo("functioningConditions", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 0, 7, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions")
        m["healthConditions"] = FieldInfo("healthConditions", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions")
        m["dosisDispensed"] = FieldInfo("dosisDispensed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed")
        m["medicineResponsiblity"] = FieldInfo("medicineResponsiblity", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity")
        m["subjectTitle"] = FieldInfo("subjectTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle")
        m["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails")
        m["handledComment"] = FieldInfo("handledComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/handledComment")
        // This URL sits directly under the shared extension root, not under the
        // CuraCommunicationRequest path used by its neighbours. Keep it as written.
        m["topicID"] = FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
        m["conversationIdentifier"] = FieldInfo("conversationIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier")
        m["futureSendDate"] = FieldInfo("futureSendDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate")
        m["emailStatus"] = FieldInfo("emailStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus")
        m["observation"] = FieldInfo("observation", listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/observation")
        m["type"] = FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/type")
        m["consentType"] = FieldInfo("consentType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentType")
        m["consentProxyName"] = FieldInfo("consentProxyName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName")
        // The declared return type is read-only Map, but the object built here is the mutable map
        // itself.
        return m
    }

    /**
     * Builds the condition-activity mapping table. "subject" passes the same trailing true as in
     * the communication request table.
     */
    private fun curaConditionActivityMappingMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        m["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        m["healthCondition"] = FieldInfo("healthCondition", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition")
        m["functionalAbilityCondition"] = FieldInfo("functionalAbilityCondition", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition")
        m["activity"] = FieldInfo("activity", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraConditionActivityMapping/activity")
        return m
    }

    /**
     * Builds the consent table. It has three grouped fields ("verification", "surrogate"), each
     * written as dotted children followed by an empty-type parent.
     */
    private fun curaConsentMap(): Map<String,FieldInfo> {
        val m = mutableMapOf<String,FieldInfo>()
        m["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        m["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        m["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/status")
        m["scope"] = FieldInfo("scope", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/scope")
        m["category"] = FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/category")
        m["consentPurpose"] = FieldInfo("consentPurpose", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/consentPurpose")
        // Unlike "subject" in the other tables, this reference entry has both a URL and the
        // trailing true, so the two arguments are set independently.
        m["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/patient", true)
        m["sourceAttachment"] = FieldInfo("sourceAttachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/sourceAttachment")
        m["verification.verified"] = FieldInfo("verification.verified", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification/verified")
        m["verification.verificationDate"] = FieldInfo("verification.verificationDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification/verificationDate")
        // This parent's first argument is 1, whereas the other empty-type parents ("surrogate",
        // "unfinished") use 0.
        m["verification"] = FieldInfo("verification", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/verification")
        m["consentType"] = FieldInfo("consentType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/consentType")
        m["startDate"] = FieldInfo("startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/startDate")
        m["endDate"] = FieldInfo("endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/endDate")
        m["givenByGuardian"] = FieldInfo("givenByGuardian", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/givenByGuardian")
        m["guardian"] = FieldInfo("guardian", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/guardian")
        m["guardianRef"] = FieldInfo("guardianRef", listOf("Reference(http://curafhir.dk/p/Guardian)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/guardianRef")
        m["givenBySurrogate"] = FieldInfo("givenBySurrogate", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/givenBySurrogate")
        // The surrogate children have 1 as their first argument although the parent "surrogate"
        // has 0. The children's bounds apply within the group, not to the whole resource.
        m["surrogate.title"] = FieldInfo("surrogate.title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate/title")
        m["surrogate.name"] = FieldInfo("surrogate.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate/name")
        m["surrogate"] = FieldInfo("surrogate", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/surrogate")
        m["withdrawComment"] = FieldInfo("withdrawComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/withdrawComment")
        m["relatedTo"] = FieldInfo("relatedTo", listOf("Reference(http://curafhir.dk/p/CuraRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraConsent/relatedTo")
        return m
    }

    /**
     * Each private function builds a fresh map on every call, because they are functions with
     * expression bodies rather than stored properties. Callers that hold on to a result keep their own
     * instance. mapOf preserves insertion order, so iteration follows the order written here, with
     * dotted children listed before their parent entry. Duplicate keys inside one mapOf would keep
     * only the last value without any error, so new keys must stay unique within each function.
     */
    private fun curaDTLetterCommunicationRequestMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "category" to FieldInfoMapProvider.FieldInfo(
            "category",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "sender" to FieldInfoMapProvider.FieldInfo(
            "sender",
            listOf(
                "Reference(http://curafhir.dk/p/CuraOrganization)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
            ),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "recipient" to FieldInfoMapProvider.FieldInfo(
            "recipient",
            listOf(
                "Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
                "Reference(http://curafhir.dk/p/Guardian)",
                "Reference(http://curafhir.dk/p/PartRepresentative)",
            ),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
            "payload.content",
            listOf("Attachment"),
            1,
            1,
            1,
            1,
            true,
            null,
        ),
        "payload" to FieldInfoMapProvider.FieldInfo(
            "payload",
            listOf("Payload"),
            1,
            1,
            0,
            -1,
            false,
            null,
        ),
        "medium" to FieldInfoMapProvider.FieldInfo(
            "medium",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "requester" to FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null,
        ),
        "status" to FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "reason" to FieldInfoMapProvider.FieldInfo(
            "reason",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "requestedOn" to FieldInfoMapProvider.FieldInfo(
            "requestedOn",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null,
        ),
        "subject" to FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true,
        ),
        "documentPayload" to FieldInfoMapProvider.FieldInfo(
            "documentPayload",
            listOf("Attachment"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentPayload",
        ),
        "letterName" to FieldInfoMapProvider.FieldInfo(
            "letterName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterName",
        ),
        "subjectTitle" to FieldInfoMapProvider.FieldInfo(
            "subjectTitle",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/subjectTitle",
        ),
        "statusDetails" to FieldInfoMapProvider.FieldInfo(
            "statusDetails",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/statusDetails",
        ),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
            "unfinished.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/practitioner",
        ),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
            "unfinished.date",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/date",
        ),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
            "unfinished",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished",
        ),
        "destination" to FieldInfoMapProvider.FieldInfo(
            "destination",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/destination",
        ),
        "responseType" to FieldInfoMapProvider.FieldInfo(
            "responseType",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseType",
        ),
        "responseAddress" to FieldInfoMapProvider.FieldInfo(
            "responseAddress",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseAddress",
        ),
        "responseSubject" to FieldInfoMapProvider.FieldInfo(
            "responseSubject",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/responseSubject",
        ),
        "addReturnAddress" to FieldInfoMapProvider.FieldInfo(
            "addReturnAddress",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/addReturnAddress",
        ),
        "letterContext" to FieldInfoMapProvider.FieldInfo(
            "letterContext",
            listOf(
                "Reference(http://curafhir.dk/p/CuraAppointment)",
                "Reference(http://curafhir.dk/p/CuraHousingStay)",
                "Reference(http://curafhir.dk/p/CuraRequestDecision)",
                "Reference(http://curafhir.dk/p/CuraCase)",
                "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)",
                "Reference(http://curafhir.dk/p/CuraRequestOrder)",
            ),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterContext",
        ),
        "unitSender" to FieldInfoMapProvider.FieldInfo(
            "unitSender",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitSender",
        ),
        "mailPriority" to FieldInfoMapProvider.FieldInfo(
            "mailPriority",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/mailPriority",
        ),
        "distributionChannel" to FieldInfoMapProvider.FieldInfo(
            "distributionChannel",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/distributionChannel",
        ),
        "documentType" to FieldInfoMapProvider.FieldInfo(
            "documentType",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/documentType",
        ),
        "letterAttachment" to FieldInfoMapProvider.FieldInfo(
            "letterAttachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/letterAttachment",
        ),
        "unitReceiver" to FieldInfoMapProvider.FieldInfo(
            "unitReceiver",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDTLetterCommunicationRequest/unitReceiver",
        ),
    )

    /**
     * Four repeating groups ("link", "contactToDaycareCenter", "rates", "unavailablePeriod") each
     * take 0,-1 then 0,1 on the parent with an empty type list, while "endDate" takes 0,1 then
     * 0,1. Some children inside these groups open with 1,1, such as "rates.startDate",
     * "unavailablePeriod.period", "unavailablePeriod.reason", "endDate.date" and
     * "endDate.endReason". They still pair that with 0,1, the same as their optional siblings. The
     * "contactToDaycareCenter" key differs from the path segment in its children's final strings
     * ("contactPerson"), so the key cannot be derived from that string. Keep both spellings as
     * they are. "startDate" at top level and "endDate.date" are separate entries with different
     * keys, so they never collide in the map. Only "status" opens with 1,1 at top level.
     * "numberOfPlaces", "rates.dailyRate" and "rates.monthlyRate" are the only numeric types
     * ("integer", "decimal") in this map.
     */
    private fun curaDaycareCenterLocationMap() = mapOf(
        "status" to FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            null,
        ),
        "name" to FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "description" to FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "address" to FieldInfoMapProvider.FieldInfo(
            "address",
            listOf("Address"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "partOf" to FieldInfoMapProvider.FieldInfo(
            "partOf",
            listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "numberOfPlaces" to FieldInfoMapProvider.FieldInfo(
            "numberOfPlaces",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces",
        ),
        "attachment" to FieldInfoMapProvider.FieldInfo(
            "attachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment",
        ),
        "link.url" to FieldInfoMapProvider.FieldInfo(
            "link.url",
            listOf("uri"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/link/url",
        ),
        "link.description" to FieldInfoMapProvider.FieldInfo(
            "link.description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/link/description",
        ),
        "link.date" to FieldInfoMapProvider.FieldInfo(
            "link.date",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/link/date",
        ),
        "link" to FieldInfoMapProvider.FieldInfo(
            "link",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/link",
        ),
        "contactToDaycareCenter.name" to FieldInfoMapProvider.FieldInfo(
            "contactToDaycareCenter.name",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/contactPerson/name",
        ),
        "contactToDaycareCenter.description" to FieldInfoMapProvider.FieldInfo(
            "contactToDaycareCenter.description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/contactPerson/description",
        ),
        "contactToDaycareCenter.email" to FieldInfoMapProvider.FieldInfo(
            "contactToDaycareCenter.email",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/contactPerson/email",
        ),
        "contactToDaycareCenter.phoneNumber" to FieldInfoMapProvider.FieldInfo(
            "contactToDaycareCenter.phoneNumber",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/contactPerson/phoneNumber",
        ),
        "contactToDaycareCenter" to FieldInfoMapProvider.FieldInfo(
            "contactToDaycareCenter",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/contactPerson",
        ),
        "rates.dailyRate" to FieldInfoMapProvider.FieldInfo(
            "rates.dailyRate",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/rate/dailyRate",
        ),
        "rates.monthlyRate" to FieldInfoMapProvider.FieldInfo(
            "rates.monthlyRate",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/rate/monthlyRate",
        ),
        "rates.startDate" to FieldInfoMapProvider.FieldInfo(
            "rates.startDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/rate/startDate",
        ),
        "rates.endDate" to FieldInfoMapProvider.FieldInfo(
            "rates.endDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/rate/endDate",
        ),
        "rates" to FieldInfoMapProvider.FieldInfo(
            "rates",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/rate",
        ),
        "unavailablePeriod.period" to FieldInfoMapProvider.FieldInfo(
            "unavailablePeriod.period",
            listOf("Period"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unavailablePeriod/period",
        ),
        "unavailablePeriod.reason" to FieldInfoMapProvider.FieldInfo(
            "unavailablePeriod.reason",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unavailablePeriod/reason",
        ),
        "unavailablePeriod.remark" to FieldInfoMapProvider.FieldInfo(
            "unavailablePeriod.remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unavailablePeriod/remark",
        ),
        "unavailablePeriod" to FieldInfoMapProvider.FieldInfo(
            "unavailablePeriod",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unavailablePeriod",
        ),
        "targetGroup" to FieldInfoMapProvider.FieldInfo(
            "targetGroup",
            listOf("Coding"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup",
        ),
        "typeOfPlace" to FieldInfoMapProvider.FieldInfo(
            "typeOfPlace",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace",
        ),
        "endDate.date" to FieldInfoMapProvider.FieldInfo(
            "endDate.date",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/endDate/date",
        ),
        "endDate.endReason" to FieldInfoMapProvider.FieldInfo(
            "endDate.endReason",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/endDate/endReason",
        ),
        "endDate" to FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/endDate",
        ),
        "startDate" to FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate",
        ),
    )

    /**
     * Only "name" carries a non-null final string. Every other entry passes null. "type" is the
     * only entry with 1,1 in both pairs, and "note" and "contact" are the only ones whose pairs
     * both end in -1. References here point to a single profile each ("owner", "location"), unlike
     * the multi-profile lists in the letter map.
     */
    private fun curaDeviceMap() = mapOf(
        "type" to FieldInfoMapProvider.FieldInfo(
            "type",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ),
        "note" to FieldInfoMapProvider.FieldInfo(
            "note",
            listOf("Annotation"),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "status" to FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "manufacturer" to FieldInfoMapProvider.FieldInfo(
            "manufacturer",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "model" to FieldInfoMapProvider.FieldInfo(
            "model",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "version" to FieldInfoMapProvider.FieldInfo(
            "version",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "manufactureDate" to FieldInfoMapProvider.FieldInfo(
            "manufactureDate",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "expiry" to FieldInfoMapProvider.FieldInfo(
            "expiry",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "udi" to FieldInfoMapProvider.FieldInfo(
            "udi",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "lotNumber" to FieldInfoMapProvider.FieldInfo(
            "lotNumber",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "owner" to FieldInfoMapProvider.FieldInfo(
            "owner",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "location" to FieldInfoMapProvider.FieldInfo(
            "location",
            listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "contact" to FieldInfoMapProvider.FieldInfo(
            "contact",
            listOf("ContactPoint"),
            0,
            -1,
            0,
            -1,
            false,
            null,
        ),
        "url" to FieldInfoMapProvider.FieldInfo(
            "url",
            listOf("uri"),
            0,
            1,
            0,
            1,
            false,
            null,
        ),
        "name" to FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDevice/name",
        ),
    )

    // Private builders that each create and return a map of field information for one Cura resource.
    /**
     * Returns a fresh map on every call, typed as a read-only Map even though it is built with
     * mutableMapOf. Callers therefore cannot add to or change an entry through the returned type.
     * The argument order is name, type list, four integers, repeat, extensionUrl and key, as the
     * named arguments in the "patient" entry show.
     */
    private fun curaDiagnosisConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "patient" is the only entry that sets key = true, so this resource is keyed on its
        // citizen reference. Only "source" and "endDate" carry an extension URL; every other field
        // passes null there. If a key appears twice in mutableMapOf, the later pair silently
        // replaces the earlier one, so each key must be unique.
        return mutableMapOf(
            "patient" to FieldInfoMapProvider.FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                isBaseMultitype = false,
                extensionUrl = null,
                patientAware = true
            ),
            "asserter" to FieldInfoMapProvider.FieldInfo("asserter", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
            "dateRecorded" to FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 0, 1, 0, 1, false, null),
            "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "category" to FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "clinicalStatus" to FieldInfoMapProvider.FieldInfo("clinicalStatus", listOf("code"), 0, 1, 0, 1, false, null),
            "verificationStatus" to FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "severity" to FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "notes" to FieldInfoMapProvider.FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null),
            "source" to FieldInfoMapProvider.FieldInfo("source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/source"),
            "endDate" to FieldInfoMapProvider.FieldInfo("endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/endDate")
        )
    }

    /**
     * Keys are dot-separated paths, so nested entries such as
     * "diagnose.mainDiagnoseDetails.diagnoseCode" sit beside their parent
     * "diagnose.mainDiagnoseDetails". Each parent also has its own entry, with an empty type list.
     * Renaming a parent means renaming every key and extension URL under it as well.
     */
    private fun curaDischargeSummaryCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Here "subject" passes true as the ninth positional argument, which is the slot the
        // diagnosis map names key. It is the only entry in this map that does so. Extension-backed
        // fields carry a URL ending in the same path as the key, with the dots turned into
        // slashes: "diagnose.otherDiagnoseDetails" maps to ".../diagnose/otherDiagnoseDetails".
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null),
            "sender" to FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null),
            "recipient" to FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null),
            "payload.content" to FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null),
            "payload" to FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, 1, 0, -1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
            "requestedOn" to FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "admission" to FieldInfoMapProvider.FieldInfo("admission", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission"),
            "discharge" to FieldInfoMapProvider.FieldInfo("discharge", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge"),
            "relatives" to FieldInfoMapProvider.FieldInfo(
                "relatives",
                listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
                0,
                2,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives"
            ),
            "diagnose.mainDiagnoseDetails.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode"
            ),
            "diagnose.mainDiagnoseDetails.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText"
            ),
            "diagnose.mainDiagnoseDetails" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseTypeCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseTypeCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseDate" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate"
            ),
            "diagnose.otherDiagnoseDetails" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails",
                emptyList(),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"
            ),
            "diagnose" to FieldInfoMapProvider.FieldInfo(
                "diagnose",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose"
            ),
            "requestReferral.identifier" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.identifier",
                listOf("Identifier"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"
            ),
            "requestReferral.received" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.received",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"
            ),
            "requestReferral.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"
            ),
            "requestReferral.diagnoseTypeCode" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseTypeCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"
            ),
            "requestReferral.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"
            ),
            "requestReferral" to FieldInfoMapProvider.FieldInfo(
                "requestReferral",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral"
            ),
            "clinicalInformation" to FieldInfoMapProvider.FieldInfo(
                "clinicalInformation",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation"
            ),
            "statusDetails" to FieldInfoMapProvider.FieldInfo(
                "statusDetails",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails"
            ),
            "nextCommunicationMessageReference" to FieldInfoMapProvider.FieldInfo(
                "nextCommunicationMessageReference",
                listOf("Reference(http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference"
            ),
            "communicationMessageCopy" to FieldInfoMapProvider.FieldInfo(
                "communicationMessageCopy",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraDevice)",
                    "Reference(http://curafhir.dk/p/CuraOrganization)",
                    "Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                    "Reference(http://curafhir.dk/p/CuraCitizen)",
                    "Reference(http://curafhir.dk/p/CuraPractitioner)",
                    "Reference(http://curafhir.dk/p/CuraRelatedPerson)"
                ),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy"
            ),
            "practitionerSender" to FieldInfoMapProvider.FieldInfo(
                "practitionerSender",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender"
            ),
            "correction" to FieldInfoMapProvider.FieldInfo(
                "correction",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction"
            ),
            "requestDetail" to FieldInfoMapProvider.FieldInfo(
                "requestDetail",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                    "Reference(http://curafhir.dk/p/CuraReferral)"
                ),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail"
            ),
            "consentType" to FieldInfoMapProvider.FieldInfo(
                "consentType",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType"
            ),
            "consentProxyName" to FieldInfoMapProvider.FieldInfo(
                "consentProxyName",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName"
            )
        )
    }

    /**
     * Builds the field table for the drug allergy flag resource. In "identifier" the second and
     * fourth integers are -1, the same value the other maps use for their repeatable list fields.
     */
    private fun curaDrugAllergyFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "subject" is the key field here, set by the trailing true. No entry has an extension
        // URL. "author" accepts either a practitioner or an organization reference, because its
        // type list holds both.
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
            "category" to FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "period" to FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "encounter" to FieldInfoMapProvider.FieldInfo("encounter", listOf("Reference(http://curafhir.dk/p/CuraEncounter)"), 0, 1, 0, 1, false, null),
            "author" to FieldInfoMapProvider.FieldInfo("author", listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraOrganization)"
            ), 0, 1, 0, 1, false, null),
            "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        )
    }

    /**
     * Builds the field table for the drug allergy intolerance resource. "patient" is marked as the
     * key, matching the patient-keyed diagnosis map.
     */
    private fun curaDrugAllergyIntoleranceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "reaction.manifestation" is a child path of "reaction". Its first and third integers are
        // 1, while the parent's are 0, so the child's values apply inside each reaction that is
        // present. Both entries use -1 in the second and fourth integer slots.
        return mutableMapOf(
            "recorder" to FieldInfoMapProvider.FieldInfo("recorder", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
            "patient" to FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "substance" to FieldInfoMapProvider.FieldInfo("substance", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
            "reaction.manifestation" to FieldInfoMapProvider.FieldInfo("reaction.manifestation", listOf("CodeableConcept"), 1, -1, 1, -1, false, null),
            "reaction" to FieldInfoMapProvider.FieldInfo("reaction", listOf("Reaction"), 0, -1, 0, -1, false, null),
        )
    }

    /**
     * Builds the field table for the duty roster slot resource. Unlike the other maps, no entry
     * passes the key argument here. The "subject" reference points to a practitioner rather than a
     * citizen.
     */
    private fun curaDutyRosterSlotMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Lookups must use the exact key strings, since map keys are compared character for
        // character. That includes "availabilityType " with its trailing space, which also appears
        // in both its name and its extension URL.
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
            "code" to FieldInfoMapProvider.FieldInfo("code",listOf("CodeableConcept"),1,1,1,1,false,null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject",listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),1,1,0,1,false,null),
            "availabilityType " to FieldInfoMapProvider.FieldInfo("availabilityType ",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType "),
            "slotDescription" to FieldInfoMapProvider.FieldInfo("slotDescription",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription"),
            "period" to FieldInfoMapProvider.FieldInfo("period",listOf("Period"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/period"),
            "obsolete" to FieldInfoMapProvider.FieldInfo("obsolete",listOf("boolean"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/obsolete"),
            "organization" to FieldInfoMapProvider.FieldInfo("organization",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/organization"),
        )
    }

    /**
     * Supplies field tables per profile to the core data service through FieldInfoMapProvider. No
     * override is shown here, so the private builders below are the only visible content. Each table
     * entry is keyed by the same string passed as the first FieldInfo argument. Keep the two identical
     * when adding or renaming a field, because code reading the key and code reading FieldInfo would
     * otherwise see different names.
     */
    /**
     * Builds a new map on every call because this is a function, not a stored property. Callers
     * that look it up often pay for the allocation each time. mapOf keeps insertion order, so
     * child paths such as "component.code" come before their parent "component". In Kotlin's mapOf
     * a repeated key silently keeps only the last entry, so a duplicated path here would drop the
     * earlier definition without any error. Entries whose first list is empty ("unfinished",
     * "context", "dynamicObservationInstructionLink", "selectedItemCalculationValue") act only as
     * parents of the dotted paths that share their prefix. Where a child carries a URL, that URL
     * extends the parent's URL with a further path segment. Keep the parent and its children
     * consistent when renaming either. "effective" and "component.value" are the only entries here
     * passing true in the seventh position, and both list several types. "subject" is the only
     * entry with a ninth argument, set to true.
     */
    private fun curaDynamicObservationMap(): Map<String, FieldInfo> = mapOf(
        "status"                  to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "code"                    to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject"                 to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "effective"               to FieldInfo("effective", listOf("dateTime", "Period"), 1, 1, 0, 1, true, null),
        "issued"                  to FieldInfo("issued", listOf("instant"), 1, 1, 0, 1, false, null),
        "performer"               to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 1, 1, 0, -1, false, null),
        "comments"                to FieldInfo("comments", listOf("string"), 0, 1, 0, 1, false, null),
        "component.code"          to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "component.value"         to FieldInfo("component.value", listOf("Quantity","CodeableConcept","string","Range","Ratio","time","dateTime","Period","Attachment"), 0, 1, 0, 1, true, null),
        "component.summary"       to FieldInfo("component.summary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/summary"),
        "component"               to FieldInfo("component", listOf("Component"), 0, -1, 0, -1, false, null),
        "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date"         to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished"              to FieldInfo("unfinished", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "dynamicObservationInstructionLink.instructionsLinkText" to FieldInfo("dynamicObservationInstructionLink.instructionsLinkText", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"),
        "dynamicObservationInstructionLink.instructionsLinkUrl"  to FieldInfo("dynamicObservationInstructionLink.instructionsLinkUrl", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"),
        "dynamicObservationInstructionLink"                      to FieldInfo("dynamicObservationInstructionLink", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/DynamicObservationInstructionLink"),
        "context.reference"       to FieldInfo("context.reference", listOf("Reference(http://curafhir.dk/p/CuraAcuteUseOfForceReport)","Reference(http://curafhir.dk/p/CuraCareHomeTask)","Reference(http://curafhir.dk/p/CuraCarePlan)","Reference(http://curafhir.dk/p/CuraCase)","Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraInitiativeSubGoal)","Reference(http://curafhir.dk/p/CuraRequest)","Reference(http://curafhir.dk/p/CuraRequestTask)","Reference(http://curafhir.dk/p/CuraUseOfForceApplication)","Reference(http://curafhir.dk/p/CuraUseOfForceReport)","Reference(http://curafhir.dk/p/StatusNote)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/context/reference"),
        "context.subreference"    to FieldInfo("context.subreference", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/context/subreference"),
        "context.secondaryReference" to FieldInfo("context.secondaryReference", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraAppointment)","Reference(http://curafhir.dk/p/CuraCareHomeTask)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/context/secondaryReference"),
        "context"                 to FieldInfo("context", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/context"),
        "relevantForUserRole"                       to FieldInfo("relevantForUserRole", listOf("CodeableConcept"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole"),
        "conditionReference"                        to FieldInfo("conditionReference", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/conditionReference"),
        "theme"                                     to FieldInfo("theme", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/theme"),
        "subTheme"                                  to FieldInfo("subTheme", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/subTheme"),
        "informationType"                           to FieldInfo("informationType", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/informationType"),
        "isFollowUpTaskEnabled"                     to FieldInfo("isFollowUpTaskEnabled", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled"),
        "multipleFollowUpTasksAllowed"              to FieldInfo("multipleFollowUpTasksAllowed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed"),
        "stepwiseDocumented"                        to FieldInfo("stepwiseDocumented", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented"),
        "hasPreviousStep"                           to FieldInfo("hasPreviousStep", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep"),
        "nextStep"                                  to FieldInfo("nextStep", listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/nextStep"),
        "visibleInCuraDialog"                       to FieldInfo("visibleInCuraDialog", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog"),
        "selectedItemCalculationValue.valueSetId"   to FieldInfo("selectedItemCalculationValue.valueSetId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/valueSetId"),
        "selectedItemCalculationValue.mapping"      to FieldInfo("selectedItemCalculationValue.mapping", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue/mapping"),
        "selectedItemCalculationValue"              to FieldInfo("selectedItemCalculationValue", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"),
    )

    /**
     * Shares "status", "code", "subject", "comments" and "component.code" with the dynamic
     * observation table, argument for argument. A change to one of those shared entries has to be
     * repeated here by hand to stay consistent. Unlike the dynamic observation table, "effective"
     * lists only "dateTime" yet still passes true in the seventh position. "component" here starts
     * with 1 where the dynamic observation table starts with 0.
     */
    private fun curaEarlyIdentificationMap(): Map<String, FieldInfo> = mapOf(
        "status"                         to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "code"                           to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "subject"                        to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "effective"                      to FieldInfo("effective", listOf("dateTime"), 1, 1, 0, 1, true, null),
        "comments"                       to FieldInfo("comments", listOf("string"), 0, 1, 0, 1, false, null),
        "component.code"                 to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "component.subCategoryCoding"    to FieldInfo("component.subCategoryCoding", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/subCategoryCoding"),
        "component.categoryCoding"       to FieldInfo("component.categoryCoding", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Component/categoryCoding"),
        "component"                      to FieldInfo("component", listOf("Component"), 1, -1, 0, -1, false, null),
    )

    /**
     * Uses "patient" rather than "subject" for the reference to CuraCitizen. That entry is the one
     * carrying the trailing true, so code that looks for that flag must not assume the key is
     * always "subject". Every entry from "deviationReason" on carries a URL under the
     * CuraEncounter path, while "status", "patient" and "appointment" pass null.
     */
    private fun curaEncounterMap(): Map<String, FieldInfo> = mapOf(
        "status"                                   to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "patient"                                  to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "appointment"                              to FieldInfo("appointment", listOf("Reference(http://curafhir.dk/p/CuraAppointment)"), 0, 1, 0, 1, false, null),
        "deviationReason"                          to FieldInfo("deviationReason", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/deviationReason"),
        "remarks"                                  to FieldInfo("remarks", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/remarks"),
        "drivingArrangements"                      to FieldInfo("drivingArrangements", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangements"),
        "drivingArrangementNotes"                  to FieldInfo("drivingArrangementNotes", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/drivingArrangementNotes"),
        "attendanceStatus"                         to FieldInfo("attendanceStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEncounter/attendanceStatus"),
    )

    /**
     * Lists "subject" before "status", unlike the other tables. Because mapOf preserves insertion
     * order, anything iterating this map sees that order. "participant.member" is the only child
     * path, and its parent "participant" lists the type "Participant". Neither entry carries a
     * URL, unlike the URL-bearing child entries in the other tables.
     */
    private fun curaEnrollingMap(): Map<String, FieldInfo> = mapOf(
        "subject"                        to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "status"                         to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "period"                         to FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, null),
        "author"                         to FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, -1, false, null),
        "participant.member"             to FieldInfo("participant.member", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null),
        "participant"                    to FieldInfo("participant", listOf("Participant"), 1, 1, 0, -1, false, null),
        "note"                           to FieldInfo("note", listOf("Annotation"), 0, 1, 0, 1, false, null),
    )

    /**
     * "patient" here passes 1 in the fifth position, where the same reference in the other tables
     * passes 0. "previousAssessment" groups two children whose URLs sit under a severityWithDate
     * path, not under the CuraEnvironmentalFactorsCondition path used by the other URL-bearing
     * fields. The "unfinished" group is copied from the dynamic observation table with identical
     * arguments, so edits to it have to be made in both places.
     */
    private fun curaEnvironmentalFactorsConditionMap(): Map<String, FieldInfo> = mapOf(
        "patient"                                            to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code"                                               to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "verificationStatus"                                 to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
        "severity"                                           to FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
        "unfinished.practitioner"                            to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date"                                    to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
        "unfinished"                                         to FieldInfo("unfinished", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
        "assertedDate"                                       to FieldInfo("assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assertedDate"),
        "previousAssessment.severity"                        to FieldInfo("previousAssessment.severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/severity"),
        "previousAssessment.assertedDate"                    to FieldInfo("previousAssessment.assertedDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/severityWithDate/assertedDate"),
        "previousAssessment"                                 to FieldInfo("previousAssessment", emptyList(), 0,1, 0, 1, false, "http://curafhir.dk/x/severityWithDate"),
        "noteFromProfessional"                               to FieldInfo("noteFromProfessional", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromProfessional"),
        "noteFromCitizen"                                    to FieldInfo("noteFromCitizen", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromCitizen"),
        "noteFromOthers"                                     to FieldInfo("noteFromOthers", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/noteFromOthers"),
        "assessmentCategory"                                 to FieldInfo("assessmentCategory", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/assessmentCategory"),
        "subThemes"                                          to FieldInfo("subThemes", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/subThemes"),
        "targetSeverity"                                     to FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraEnvironmentalFactorsCondition/targetSeverity"),
    )

    /**
     * Holds private builders that each return the field-info map for one Cura resource type.
     */
    /**
     * Builds a fresh map on every call, so callers may mutate the result without affecting later
     * calls. mutableMapOf keeps insertion order, so iteration follows the order the entries are
     * added below.
     */
    private fun curaExternalAppointmentMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        // In every entry the key string is repeated as the first constructor argument. A lookup by
        // key and the entry's own name must stay in step, so change both together.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["reason"] = FieldInfoMapProvider.FieldInfo(
            "reason",
            listOf("CodeableConcept"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["description"] = FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["start"] = FieldInfoMapProvider.FieldInfo(
            "start",
            listOf("instant"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["end"] = FieldInfoMapProvider.FieldInfo(
            "end",
            listOf("instant"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["comment"] = FieldInfoMapProvider.FieldInfo(
            "comment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        // Dotted keys such as "participant.type" are registered next to their parent key
        // "participant" as separate flat entries. The children are inserted before the parent,
        // which fixes their place in iteration order.
        map["participant.type"] = FieldInfoMapProvider.FieldInfo(
            "participant.type",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        // An entry may list more than one allowed type. Here the actor may reference either of two
        // profiles.
        map["participant.actor"] = FieldInfoMapProvider.FieldInfo(
            "participant.actor",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["participant.status"] = FieldInfoMapProvider.FieldInfo(
            "participant.status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        // This is the only entry in this builder whose fourth integer argument is -1 while its
        // third is 1.
        map["participant"] = FieldInfoMapProvider.FieldInfo(
            "participant",
            listOf("Participant"),
            1,
            -1,
            1,
            -1,
            false,
            null
        )
        // From here on, entries carry a URL in the last argument instead of null. Each URL ends in
        // the map key, so a renamed key needs its URL changed to match.
        map["responsible"] = FieldInfoMapProvider.FieldInfo(
            "responsible",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/responsible"
        )
        map["placer"] = FieldInfoMapProvider.FieldInfo(
            "placer",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/placer"
        )
        map["repeating"] = FieldInfoMapProvider.FieldInfo(
            "repeating",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/repeating"
        )
        map["repeatingDocumentGroupValue"] = FieldInfoMapProvider.FieldInfo(
            "repeatingDocumentGroupValue",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue"
        )
        map["guided"] = FieldInfoMapProvider.FieldInfo(
            "guided",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/guided"
        )
        map["guidedIntervalText"] = FieldInfoMapProvider.FieldInfo(
            "guidedIntervalText",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText"
        )
        map["appointmentEncounterCode"] = FieldInfoMapProvider.FieldInfo(
            "appointmentEncounterCode",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode"
        )

        return map
    }

    /**
     * Shares the keys "identifier", "name", "telecom" and "address" with the organization builder,
     * but the argument values differ. "address" here has 1 in the fourth integer, where the
     * organization map uses -1.
     */
    private fun curaExternalAppointmentLocationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["telecom"] = FieldInfoMapProvider.FieldInfo(
            "telecom",
            listOf("ContactPoint"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["address"] = FieldInfoMapProvider.FieldInfo(
            "address",
            listOf("Address"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["managingOrganization"] = FieldInfoMapProvider.FieldInfo(
            "managingOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentOrganization)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["assignedPractitioner"] = FieldInfoMapProvider.FieldInfo(
            "assignedPractitioner",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner"
        )
        return map
    }

    /**
     * Every entry in this builder has null as its URL argument.
     */
    private fun curaExternalAppointmentOrganizationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["telecom"] = FieldInfoMapProvider.FieldInfo(
            "telecom",
            listOf("ContactPoint"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["address"] = FieldInfoMapProvider.FieldInfo(
            "address",
            listOf("Address"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        return map
    }

    /**
     * The parent "practitionerRole" entry is added after its dotted child "practitionerRole.role",
     * the same order used for participant in the appointment map.
     */
    private fun curaExternalAppointmentPractitionerMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("HumanName"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["practitionerRole.role"] = FieldInfoMapProvider.FieldInfo(
            "practitionerRole.role",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["practitionerRole"] = FieldInfoMapProvider.FieldInfo(
            "practitionerRole",
            listOf("PractitionerRole"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        return map
    }

    private fun curaExternalMedicationChangeFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["category"] = FieldInfoMapProvider.FieldInfo(
            "category",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["period"] = FieldInfoMapProvider.FieldInfo(
            "period",
            listOf("Period"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        // This entry passes a ninth boolean argument (true). Only the "subject" entries in these
        // builders pass it; every other entry relies on the constructor's shorter form.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            1,
            1,
            false,
            null,
            true
        )
        map["author"] = FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["code"] = FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["flagType"] = FieldInfoMapProvider.FieldInfo(
            "flagType",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType"
        )
        map["lastApprovedAt"] = FieldInfoMapProvider.FieldInfo(
            "lastApprovedAt",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt"
        )
        map["lastApprovedBy"] = FieldInfoMapProvider.FieldInfo(
            "lastApprovedBy",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"
        )
        // For nested keys the URL mirrors the dotted path with dots turned into slashes. For
        // example, "drugMedicationModification.externalReferenceId" maps to
        // ".../drugMedicationModification/externalReferenceId".
        map["drugMedicationModification.externalReferenceId"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.externalReferenceId",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/externalReferenceId"
        )
        map["drugMedicationModification.nameWithStrength"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.nameWithStrength",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/nameWithStrength"
        )
        map["drugMedicationModification.flagType"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.flagType",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/flagType"
        )
        // The parent entry has an empty type list, unlike every other entry in the class. Its URL
        // is the prefix shared by the three dotted child URLs above it.
        map["drugMedicationModification"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification",
            emptyList(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"
        )
        return map
    }

    /**
     * None of the entries in this builder has a dotted key.
     */
    private fun curaFollowupOutputMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["code"] = FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["performedDate"] = FieldInfoMapProvider.FieldInfo(
            "performedDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/performedDate"
        )
        map["result"] = FieldInfoMapProvider.FieldInfo(
            "result",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/result"
        )
        map["reason"] = FieldInfoMapProvider.FieldInfo(
            "reason",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/reason"
        )
        // Six reference profiles are accepted for "topic". Adding or removing a target profile
        // means editing this list only.
        map["topic"] = FieldInfoMapProvider.FieldInfo(
            "topic",
            listOf("Reference(http://curafhir.dk/p/CuraHealthGoal)", "Reference(http://curafhir.dk/p/CuraFunctioningGoal)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)", "Reference(http://curafhir.dk/p/CuraHealthConditionGroup)", "Reference(http://curafhir.dk/p/CuraFunctioningConditionGroup)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/topic"
        )
        return map
    }

    /**
     * This builder matches curaForwardMunicipalityReferralMap entry for entry. The differences are
     * the URL prefix and the profile referenced by "originalCommunication". Keep the two in step
     * when adding fields.
     */
    private fun curaForwardEmergencyMunicipalityReferralMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        // Only the "payload.content" entries pass true as the seventh argument. Every other entry
        // passes false there.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content",
            listOf("string"),
            1,
            1,
            1,
            1,
            true,
            null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload",
            listOf("Payload"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        // "subject" sets 0 in the fifth position here. The medication change flag's "subject" sets
        // 1 in that position.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails"
        )
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(
            "handledComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment"
        )
        // "relatives" is the only entry with 2 as its fourth integer argument. The value repeats
        // in the sibling referral builder.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives",
            listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives"
        )
        map["originalCommunication"] = FieldInfoMapProvider.FieldInfo(
            "originalCommunication",
            listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication"
        )
        return map
    }

    /**
     * Same layout as the emergency variant above. Only the URL prefix and the
     * "originalCommunication" target differ.
     */
    private fun curaForwardMunicipalityReferralMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content",
            listOf("string"),
            1,
            1,
            1,
            1,
            true,
            null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload",
            listOf("Payload"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails"
        )
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(
            "handledComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment"
        )
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives",
            listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives"
        )
        // Points at CuraMunicipalityReferral, where the emergency builder points at
        // MedComEmergencyMunicipalityReferral.
        map["originalCommunication"] = FieldInfoMapProvider.FieldInfo(
            "originalCommunication",
            listOf("Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication"
        )
        return map
    }

    private fun curaForwardedEmerMunicipalityReferralMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so anything iterating this map sees fields in the
        // order written here. Reordering the lines changes that order even though lookups by key
        // stay the same.
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Positional arguments follow the same order as the named ones below: name,
        // evFieldTypeKey, min, max, evFieldValueKind, numTypes, outerList, fhirExtensionUrl. Keep
        // that order if the constructor changes. The identifier here has max -1, like
        // senderDetails.identifier, while the two Forward maps give it max 1.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        // recipient has numTypes -1 while sender has 1, even though each lists one reference type.
        // Every map keeps this difference, so treat it as deliberate data, not a typo to align.
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        // The key is a dotted path under "payload", and both the path and its parent get their own
        // entry. This is the only entry with evFieldValueKind 1 and outerList true; every map
        // keeps those two values for payload.content, so change them in all maps together.
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        // The parent entry for payload.content. It has numTypes -1, as do recipient and
        // identifier; other single-type entries use 1. In this map payload has min 1, while the
        // two Forward maps give it min 0.
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            path = "sent",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        // subject = true is set only on the citizen reference, once per map. Leave it off every
        // other entry so a single subject field remains in each map.
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        // Two reference types are accepted, yet numTypes stays 1. The first type names the
        // matching Forward profile for this map, so when copying a map, update that profile name
        // and keep CuraCommunicationRequest as it is.
        fieldMap["requestDetail"] = FieldInfo(
            path = "requestDetail",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        // The senderDetails.* children and their senderDetails parent use a shared extension URL
        // base that is not per profile. Keep the child URLs below the parent URL so the dotted key
        // and the URL path stay parallel.
        fieldMap["senderDetails.name"] = FieldInfo(
            path = "senderDetails.name",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            path = "senderDetails.identifier",
            types = listOf("Identifier"),
            min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        // This parent lists no types (an empty list) and takes its content only from the
        // senderDetails.name and senderDetails.identifier entries above.
        fieldMap["senderDetails"] = FieldInfo(
            path = "senderDetails",
            types = listOf(),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        // Unlike senderDetails, the statusDetails extension URL contains the profile name, so each
        // map needs its own URL. Copying this entry into another map without renaming the URL
        // points it at the wrong profile.
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedEmerMunicipalityReferral/statusDetails"
        )
        return fieldMap
    }

    /**
     * This map has the same shape as the emergency referral map, but sender, recipient and status
     * have min 0 here, and it adds the type and subType extensions at the end.
     */
    private fun curaForwardedRehabilitationPlanMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        // Here status has min 0, while the emergency referral and Forward maps give it min 1.
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 0 ,max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            path = "sent",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        fieldMap["requestDetail"] = FieldInfo(
            path = "requestDetail",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardRehabilitationPlan)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            path = "senderDetails.name",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            path = "senderDetails.identifier",
            types = listOf("Identifier"),
            min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            path = "senderDetails",
            types = listOf(),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/statusDetails"
        )
        // type and subType exist only in this map, and their URLs carry the
        // CuraForwardedRehabilitationPlan name.
        fieldMap["type"] = FieldInfo(
            path = "type",
            types = listOf("code"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/type"
        )
        fieldMap["subType"] = FieldInfo(
            path = "subType",
            types = listOf("code"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedRehabilitationPlan/subType"
        )

        return fieldMap
    }

    /**
     * The Forward maps describe the request side. They use requester and requestedOn instead of
     * sent, have no requestDetail or senderDetails, and add handledComment, relatives and
     * originalCommunication.
     */
    private fun curaForwardRehabilitationPlanMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Unlike the Forwarded maps, this identifier has max 1, not -1. Do not copy the identifier
        // line between Forward and Forwarded maps without checking this value.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        // In the Forward maps payload has min 0, but payload.content still has min 1. So content
        // is required only when a payload is present.
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["requester"] = FieldInfo(
            path = "requester",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["requestedOn"] = FieldInfo(
            path = "requestedOn",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/statusDetails"
        )
        fieldMap["handledComment"] = FieldInfo(
            path = "handledComment",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/handledComment"
        )
        // relatives is the only entry in this file with a fixed max above 1: from 0 to 2 related
        // persons.
        fieldMap["relatives"] = FieldInfo(
            path = "relatives",
            types = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            min = 0, max = 2, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/relatives"
        )
        // originalCommunication is required (min 1). Its reference type is the plain
        // CuraRehabilitationPlan profile, not a Forward or Forwarded one.
        fieldMap["originalCommunication"] = FieldInfo(
            path = "originalCommunication",
            types = listOf("Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardRehabilitationPlan/originalCommunication"
        )

        return fieldMap
    }

    /**
     * This map matches curaForwardedReferralMap, except for the requestDetail profile and the
     * statusDetails URL.
     */
    private fun curaForwardedMunicipalityReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 0 ,max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            path = "sent",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        // The first type must name CuraForwardMunicipalityReferral to match this map's Forward
        // counterpart.
        fieldMap["requestDetail"] = FieldInfo(
            path = "requestDetail",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardMunicipalityReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            path = "senderDetails.name",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            path = "senderDetails.identifier",
            types = listOf("Identifier"),
            min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            path = "senderDetails",
            types = listOf(),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedMunicipalityReferral/statusDetails"
        )

        return fieldMap
    }

    /**
     * This map is the Forwarded counterpart to curaForwardReferralMap. Its requestDetail names
     * CuraForwardReferral.
     */
    private fun curaForwardedReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 0 ,max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["sent"] = FieldInfo(
            path = "sent",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        fieldMap["requestDetail"] = FieldInfo(
            path = "requestDetail",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraForwardReferral)",
                "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"
            ),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["senderDetails.name"] = FieldInfo(
            path = "senderDetails.name",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/name"
        )
        fieldMap["senderDetails.identifier"] = FieldInfo(
            path = "senderDetails.identifier",
            types = listOf("Identifier"),
            min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
        )
        fieldMap["senderDetails"] = FieldInfo(
            path = "senderDetails",
            types = listOf(),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/senderDetails"
        )
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardedReferral/statusDetails"
        )

        return fieldMap
    }

    /**
     * This map mirrors curaForwardRehabilitationPlanMap. It differs only in the extension URL
     * names and in originalCommunication, which references CuraReferral.
     */
    private fun curaForwardReferralMap(): Map<String, FieldInfo> {
        val fieldMap = mutableMapOf<String, FieldInfo>()
        // Same as the Forward rehabilitation plan map: identifier max is 1 here, where every
        // Forwarded map uses -1.
        fieldMap["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
        fieldMap["sender"] = FieldInfo(
            path = "sender",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["recipient"] = FieldInfo(
            path = "recipient",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["payload.content"] = FieldInfo(
            path = "payload.content",
            types = listOf("string"),
            min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null
        )
        fieldMap["payload"] = FieldInfo(
            path = "payload",
            types = listOf("Payload"),
            min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["requester"] = FieldInfo(
            path = "requester",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["status"] = FieldInfo(
            path = "status",
            types = listOf("code"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["requestedOn"] = FieldInfo(
            path = "requestedOn",
            types = listOf("dateTime"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null
        )
        fieldMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null,
            patientAware = true
        )
        fieldMap["statusDetails"] = FieldInfo(
            path = "statusDetails",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardReferral/statusDetails"
        )
        fieldMap["handledComment"] = FieldInfo(
            path = "handledComment",
            types = listOf("string"),
            min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardReferral/handledComment"
        )
        fieldMap["relatives"] = FieldInfo(
            path = "relatives",
            types = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            min = 0, max = 2, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardReferral/relatives"
        )
        // This required reference points to the plain CuraReferral profile. The rehabilitation
        // plan variant points to CuraRehabilitationPlan instead.
        fieldMap["originalCommunication"] = FieldInfo(
            path = "originalCommunication",
            types = listOf("Reference(http://curafhir.dk/p/CuraReferral)"),
            min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CuraForwardReferral/originalCommunication"
        )

        return fieldMap
    }

    /**
     * Field descriptions for several record types, one private builder per type. Each map key is the
     * same string as the first FieldInfo argument, so a rename must change both or lookups by key and
     * by the FieldInfo's own name will disagree.
     */
    /**
     * Each call builds a new map, so a caller may add, remove or replace entries without affecting
     * any other caller or later call. The "...OldField" entries keep the same CodeableConcept type
     * as their current counterparts but point at a different extension URL. Both must stay listed
     * so data stored under either URL can be matched.
     */
    private fun curaFunctioningConditionMap(): MutableMap<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iteration follows this listing. Dotted children
        // such as "unfinished.date" come before their parent "unfinished", whose type list is
        // empty. A repeated key would silently overwrite the earlier entry.
        return mutableMapOf(
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "dateRecorded" to FieldInfo("dateRecorded", listOf("date"), 1, 1, 0, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "verificationStatus" to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "severity" to FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
            "onset" to FieldInfo("onset", listOf("dateTime"), 0, 1, 0, 1, true, null),
            "abatement" to FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null),
            "notes" to FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null),
            "selfRelianceLevel" to FieldInfo("selfRelianceLevel", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"),
            // old field name
            "selfRelianceLevelOldField" to FieldInfo("selfRelianceLevelOldField", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/selfRelianceLevel"),
            "functioningImpact" to FieldInfo("functioningImpact", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"),
            "functioningImpactOldField" to FieldInfo("functioningImpactOldField", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/functioningImpact"),
            "cause" to FieldInfo("cause", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/cause"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "diagnoses.code" to FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code"),
            "diagnoses.source" to FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source"),
            "diagnoses.status" to FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status"),
            "diagnoses.dateRecorded" to FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"),
            "diagnoses.endDate" to FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate"),
            "diagnoses" to FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason"),
            "causedByFunctioningCondition" to FieldInfo("causedByFunctioningCondition", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByFunctioningCondition"),
            "causedByHealthCondition" to FieldInfo("causedByHealthCondition", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningCondition/causedByHealthCondition")
        )
    }

    /**
     * Shares "patient", "code", "verificationStatus", "isRelevant" and the "unfinished" group with
     * the functioning condition map. Here "dateRecorded" has 0 where that map has 1 in the same
     * position, so the entries are not interchangeable. Copy values per type rather than reusing
     * one map.
     */
    private fun curaFunctioningConditionGroupMap(): MutableMap<String, FieldInfo> {
        // The "followUp" group follows the same layout as "unfinished": two dotted children listed
        // first, then the parent entry with an empty type list and its own extension URL.
        return mutableMapOf(
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "dateRecorded" to FieldInfo("dateRecorded", listOf("date"), 0, 1, 0, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "verificationStatus" to FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "followUp.responsibleFollowupOrganization" to FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"),
            "followUp.followupDate" to FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate"),
            "followUp" to FieldInfo("followUp", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp"),
            "citizenWish" to FieldInfo("citizenWish", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/citizenWish"),
            "selfRelianceLevel" to FieldInfo("selfRelianceLevel", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/selfRelianceLevel"),
            "functioningImpact" to FieldInfo("functioningImpact", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/functioningImpact"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"),
            "isActive" to FieldInfo("isActive", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive")
        )
    }

    /**
     * "followupDate" and "responsibleFollowupOrganization" are flat entries here. In the group map
     * the same names sit under the dotted "followUp." prefix with different URLs, so a lookup by
     * plain name only finds them in this map.
     */
    private fun curaFunctioningGoalMap(): MutableMap<String, FieldInfo> {
        // "subject" is the citizen reference here, where the condition maps use "patient". Both
        // carry the trailing true argument.
        return mutableMapOf(
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "start" to FieldInfo("start", listOf("date"), 0, 1, 0, 1, true, null),
            "target" to FieldInfo("target", listOf("date"), 0, 1, 0, 1, true, null),
            "description" to FieldInfo("description", listOf("string"), 1, 1, 1, 1, false, null),
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "addresses" to FieldInfo("addresses", listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)"), 1, 1, 0, -1, false, null),
            "targetSeverity" to FieldInfo("targetSeverity", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity"),
            "isRelevant" to FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/isRelevant"),
            "followupDate" to FieldInfo("followupDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/followupDate"),
            "citizenWish" to FieldInfo("citizenWish", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/citizenWish"),
            "responsibleFollowupOrganization" to FieldInfo("responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization"),
            "unfinished.practitioner" to FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"),
            "unfinished.date" to FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"),
            "unfinished" to FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        )
    }

    /**
     * The "component.*" entries describe the children of "component". "component.value" lists
     * three allowed types and has true in the same position as "onset"/"abatement", the only
     * entries so far with more than one possible representation.
     */
    private fun curaGeneralAssessmentMap(): MutableMap<String, FieldInfo> {
        // The four "editedBy" reference types share one entry, so adding an allowed reference kind
        // means extending this list rather than adding a key.
        return mutableMapOf(
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "issued" to FieldInfo("issued", listOf("instant"), 0, 1, 0, 1, false, null),
            "performer" to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, -1, false, null),
            "component.code" to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "component.value" to FieldInfo("component.value", listOf("Quantity", "CodeableConcept", "string"), 0, 1, 0, 1, true, null),
            "component.editTime" to FieldInfo("component.editTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editTime"),
            "component.editedBy" to FieldInfo("component.editedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedBy"),
            "component.editedByRole" to FieldInfo("component.editedByRole", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedByRole"),
            "component.editedByOrg" to FieldInfo("component.editedByOrg", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/editedByOrg"),
            "component" to FieldInfo("component", listOf("Component"), 0, -1, 0, -1, false, null)
        )
    }

    /**
     * A narrower variant of the assessment map: "component.value" allows only "string", and
     * "component" has 2 where the assessment map has -1 in the same position.
     */
    private fun curaGeneralMedicineMap(): MutableMap<String, FieldInfo> {
        // This map has no extension-backed entries: every last URL argument is null.
        return mutableMapOf(
            "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "component.code" to FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "component.value" to FieldInfo("component.value", listOf("string"), 0, 1, 0, 1, true, null),
            "component" to FieldInfo("component", listOf("Component"), 0, 2, 0, -1, false, null)
        )
    }

    // Builds the field-information entries for granted procedure requests and the
    // records nested within them.
    private fun curaGrantedProcedureRequestMap(): MutableMap<String, FieldInfo> = mutableMapOf(
        "identifier" to FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
        "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "performer" to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null),
        "status" to FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
        "notes" to FieldInfo("notes", listOf("Annotation"), 0, 1, 0, -1, false, null),
        "orderedOn" to FieldInfo("orderedOn", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "followUpDate" to FieldInfo(
            "followUpDate",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate"
        ),
        "dateRecorded" to FieldInfo(
            "dateRecorded",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded"
        ),
        "serviceVariant" to FieldInfo(
            "serviceVariant",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/ServiceVariant"
        ),
        "referredBy" to FieldInfo(
            "referredBy",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy"
        ),
        "householdService" to FieldInfo(
            "householdService",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService"
        ),
        "reasonCompleted" to FieldInfo(
            "reasonCompleted",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted"
        ),
        "subservice" to FieldInfo(
            "subservice",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SubService"
        ),
        "groupSessionActivities" to FieldInfo(
            "groupSessionActivities",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities"
        ),
        "configuredGroupSessionActivities" to FieldInfo(
            "configuredGroupSessionActivities",
            listOf("string"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities"
        ),
        "selectedObservationURI" to FieldInfo(
            "selectedObservationURI",
            listOf("uri"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI"
        ),
        "sksCodeConfigs.code" to FieldInfo(
            "sksCodeConfigs.code",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig/code"
        ),
        "sksCodeConfigs.defaultOn" to FieldInfo(
            "sksCodeConfigs.defaultOn",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig/defaultOn"
        ),
        "sksCodeConfigs" to FieldInfo(
            "sksCodeConfigs",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig"
        ),
        "legalParagraph" to FieldInfo(
            "legalParagraph",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph"
        ),
        "amountType.frequency" to FieldInfo(
            "amountType.frequency",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/frequency"
        ),
        "amountType.frequencyUnit" to FieldInfo(
            "amountType.frequencyUnit",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/frequencyUnit"
        ),
        "amountType.amount" to FieldInfo(
            "amountType.amount",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/amount"
        ),
        "amountType.type" to FieldInfo(
            "amountType.type",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/type"
        ),
        "amountType.duration" to FieldInfo(
            "amountType.duration",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/duration"
        ),
        "amountType" to FieldInfo(
            "amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "planningSystem" to FieldInfo(
            "planningSystem",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem"
        ),
        "activityCategory" to FieldInfo(
            "activityCategory",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory"
        ),
        "CuraDeliveryInstructions.description" to FieldInfo(
            "CuraDeliveryInstructions.description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/description"
        ),
        "CuraDeliveryInstructions.link" to FieldInfo(
            "CuraDeliveryInstructions.link",
            listOf("uri"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/link"
        ),
        "CuraDeliveryInstructions.links.title" to FieldInfo(
            "CuraDeliveryInstructions.links.title",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink/title"
        ),
        "CuraDeliveryInstructions.links.uri" to FieldInfo(
            "CuraDeliveryInstructions.links.uri",
            listOf("uri"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink/uri"
        ),
        "CuraDeliveryInstructions.links" to FieldInfo(
            "CuraDeliveryInstructions.links",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink"
        ),
        "CuraDeliveryInstructions.goal" to FieldInfo(
            "CuraDeliveryInstructions.goal",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/goal"
        ),
        "CuraDeliveryInstructions.modifiedBy" to FieldInfo(
            "CuraDeliveryInstructions.modifiedBy",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy"
        ),
        "CuraDeliveryInstructions.modifiedPractitionerRole" to FieldInfo(
            "CuraDeliveryInstructions.modifiedPractitionerRole",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole"
        ),
        "CuraDeliveryInstructions.modifiedDateTime" to FieldInfo(
            "CuraDeliveryInstructions.modifiedDateTime",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime"
        ),
        "CuraDeliveryInstructions.modifiedLoginOrganization" to FieldInfo(
            "CuraDeliveryInstructions.modifiedLoginOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization"
        ),
        "CuraDeliveryInstructions.consentGiven" to FieldInfo(
            "CuraDeliveryInstructions.consentGiven",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven"
        ),
        "CuraDeliveryInstructions.proxyName" to FieldInfo(
            "CuraDeliveryInstructions.proxyName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName"
        ),
        "CuraDeliveryInstructions.createdTimestamp.instant" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.instant",
            listOf("instant"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/instant"
        ),
        "CuraDeliveryInstructions.createdTimestamp.practitioner" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/practitioner"
        ),
        "CuraDeliveryInstructions.createdTimestamp.user" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.user",
            listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
                "Reference(http://curafhir.dk/p/ServiceAccount)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"
            ),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/user"
        ),
        "CuraDeliveryInstructions.createdTimestamp.practitionerRole" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.practitionerRole",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/practitionerRole"
        ),
        "CuraDeliveryInstructions.createdTimestamp.organization" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/organization"
        ),
        "CuraDeliveryInstructions.createdTimestamp" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp"
        ),
        "CuraDeliveryInstructions" to FieldInfo(
            "CuraDeliveryInstructions",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions"
        ),
        "CuraDelayedReason.earliestStartDate" to FieldInfo(
            "CuraDelayedReason.earliestStartDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"
        ),
        "CuraDelayedReason.delayedReason" to FieldInfo(
            "CuraDelayedReason.delayedReason",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason/delayedReason"
        ),
        "CuraDelayedReason" to FieldInfo(
            "CuraDelayedReason",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason"
        ),
        "remark" to FieldInfo(
            "remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark"
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/period"
        ),
        "CuraSupplierDistribution.amountType" to FieldInfo(
            "CuraSupplierDistribution.amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "CuraSupplierDistribution.supplier" to FieldInfo(
            "CuraSupplierDistribution.supplier",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/supplier"
        ),
        "CuraSupplierDistribution.distributionId" to FieldInfo(
            "CuraSupplierDistribution.distributionId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/distributionId"
        ),
        "CuraSupplierDistribution.delegated" to FieldInfo(
            "CuraSupplierDistribution.delegated",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/delegated"
        ),
        "CuraSupplierDistribution.remark" to FieldInfo(
            "CuraSupplierDistribution.remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/remark"
        ),
        "CuraSupplierDistribution.competence" to FieldInfo(
            "CuraSupplierDistribution.competence",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/competence"
        ),
        "CuraSupplierDistribution" to FieldInfo(
            "CuraSupplierDistribution",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution"
        ),
        "delegationAllowed" to FieldInfo(
            "delegationAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed"
        ),
        "minimumCompetency" to FieldInfo(
            "minimumCompetency",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency"
        ),
        "competency" to FieldInfo(
            "competency",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency"
        ),
        "primaryTargetGroup" to FieldInfo(
            "primaryTargetGroup",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup"
        ),
        "targetGroup" to FieldInfo(
            "targetGroup",
            listOf("Coding"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup"
        ),
        "showTargetGroup" to FieldInfo(
            "showTargetGroup",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup"
        ),
        "decisiveFactor" to FieldInfo(
            "decisiveFactor",
            listOf("Coding"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor"
        ),
        "showDecisiveFactor" to FieldInfo(
            "showDecisiveFactor",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor"
        ),
        "showPrices" to FieldInfo(
            "showPrices",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices"
        ),
        "previousOrderedVersions" to FieldInfo(
            "previousOrderedVersions",
            listOf("integer"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions"
        ),
        "pathway" to FieldInfo(
            "pathway",
            listOf("Reference(http://curafhir.dk/p/CuraCarePlan)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway"
        ),
        "responsibleFollowupOrganization" to FieldInfo(
            "responsibleFollowupOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization"
        ),
        "supplierType" to FieldInfo(
            "supplierType",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType"
        ),
        "caseType" to FieldInfo(
            "caseType",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType"
        ),
        "householdServiceAllowed" to FieldInfo(
            "householdServiceAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed"
        ),
        "configuredSubservices" to FieldInfo(
            "configuredSubservices",
            listOf("string"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices"
        ),
        "desiredObservationURI" to FieldInfo(
            "desiredObservationURI",
            listOf("uri"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI"
        ),
        "providerGroupName" to FieldInfo(
            "providerGroupName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName"
        ),
        "CuraGrantedDraftValues.draftApproved" to FieldInfo(
            "CuraGrantedDraftValues.draftApproved",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved"
        ),
        "CuraGrantedDraftValues.referredBy" to FieldInfo(
            "CuraGrantedDraftValues.referredBy",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy"
        ),
        "CuraGrantedDraftValues.householdService" to FieldInfo(
            "CuraGrantedDraftValues.householdService",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/householdService"
        ),
        "CuraGrantedDraftValues.reasonCompleted" to FieldInfo(
            "CuraGrantedDraftValues.reasonCompleted",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted"
        ),
        "CuraGrantedDraftValues.subservice" to FieldInfo(
            "CuraGrantedDraftValues.subservice",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SubService"
        ),
        "CuraGrantedDraftValues.amountType" to FieldInfo(
            "CuraGrantedDraftValues.amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "CuraGrantedDraftValues.CuraDelayedReason" to FieldInfo(
            "CuraGrantedDraftValues.CuraDelayedReason",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason"
        ),
        "CuraGrantedDraftValues.remark" to FieldInfo(
            "CuraGrantedDraftValues.remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/remark"
        ),
        "CuraGrantedDraftValues.period" to FieldInfo(
            "CuraGrantedDraftValues.period",
            listOf("Period"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/period"
        ),
        "CuraGrantedDraftValues.CuraSupplierDistribution" to FieldInfo(
            "CuraGrantedDraftValues.CuraSupplierDistribution",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution"
        ),
        "CuraGrantedDraftValues.performer" to FieldInfo(
            "CuraGrantedDraftValues.performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/performer"
        ),
        "CuraGrantedDraftValues.notes" to FieldInfo(
            "CuraGrantedDraftValues.notes",
            listOf("Annotation"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/notes"
        ),
        "CuraGrantedDraftValues.transportationRight" to FieldInfo(
            "CuraGrantedDraftValues.transportationRight",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight"
        ),
        "CuraGrantedDraftValues" to FieldInfo(
            "CuraGrantedDraftValues",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues"
        ),
        "transportationRightAllowed" to FieldInfo(
            "transportationRightAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed"
        ),
        "transportationRight" to FieldInfo(
            "transportationRight",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight"
        ),
        "transportationPickup" to FieldInfo(
            "transportationPickup",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup"
        ),
        "transportationProvider" to FieldInfo(
            "transportationProvider",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider"
        ),
        "transportationArrangementDirections" to FieldInfo(
            "transportationArrangementDirections",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections"
        ),
        "informationAboutTransportation" to FieldInfo(
            "informationAboutTransportation",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation"
        ),
        "transportationComment" to FieldInfo(
            "transportationComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment"
        ),
        "activityPackageContents.code" to FieldInfo(
            "activityPackageContents.code",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code"
        ),
        "activityPackageContents.percentage" to FieldInfo(
            "activityPackageContents.percentage",
            listOf("integer"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage"
        ),
        "activityPackageContents" to FieldInfo(
            "activityPackageContents",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"
        ),
        "waitingListComment" to FieldInfo(
            "waitingListComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment"
        ),
        "onWaitingList" to FieldInfo(
            "onWaitingList",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList"
        ),
        "activityRate" to FieldInfo(
            "activityRate",
            listOf("Reference(http://curafhir.dk/p/CuraActivityRate)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate"
        ),
        "rateUnit" to FieldInfo(
            "rateUnit",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit"
        ),
        "rate" to FieldInfo(
            "rate",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate"
        ),
        "aid.status" to FieldInfo(
            "aid.status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status"
        ),
        "aid.hmiNumber" to FieldInfo(
            "aid.hmiNumber",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber"
        ),
        "aid.entityIdentifierDisplay" to FieldInfo(
            "aid.entityIdentifierDisplay",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay"
        ),
        "aid.hmiName" to FieldInfo(
            "aid.hmiName",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName"
        ),
        "aid.hmiProductNumber" to FieldInfo(
            "aid.hmiProductNumber",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber"
        ),
        "aid.isoGroup" to FieldInfo(
            "aid.isoGroup",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup"
        ),
        "aid.isoGroupDescription" to FieldInfo(
            "aid.isoGroupDescription",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription"
        ),
        "aid.lastRequisitionId" to FieldInfo(
            "aid.lastRequisitionId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId"
        ),
        "aid.aidEntityId" to FieldInfo(
            "aid.aidEntityId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId"
        ),
        "aid.orderedEntity.displayString" to FieldInfo(
            "aid.orderedEntity.displayString",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString"
        ),
        "aid.orderedEntity.idString" to FieldInfo(
            "aid.orderedEntity.idString",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString"
        ),
        "aid.orderedEntity.orderedEntityAdjustmentDescription" to FieldInfo(
            "aid.orderedEntity.orderedEntityAdjustmentDescription",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription"
        ),
        "aid.orderedEntity" to FieldInfo(
            "aid.orderedEntity",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity"
        ),
        "aid.deliveryDate" to FieldInfo(
            "aid.deliveryDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate"
        ),
        "aid.returnDate" to FieldInfo(
            "aid.returnDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate"
        ),
        "aid" to FieldInfo(
            "aid",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid"
        ),
        "paymentMunicipality" to FieldInfo(
            "paymentMunicipality",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality"
        ),
        "executiveMunicipality" to FieldInfo(
            "executiveMunicipality",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality"
        ),
        "debtor" to FieldInfo(
            "debtor",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor"
        ),
        "groupSessionDSTReportingValue" to FieldInfo(
            "groupSessionDSTReportingValue",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue"
        ),
        "rateLevel" to FieldInfo(
            "rateLevel",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel"
        ),
        "showRateLevel" to FieldInfo(
            "showRateLevel",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel"
        ),
        "needsConsent" to FieldInfo(
            "needsConsent",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent"
        ),
        "price" to FieldInfo(
            "price",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/price"
        ),
        "attachment" to FieldInfo(
            "attachment",
            listOf("Attachment"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment"
        ),
        "citizenFacedName" to FieldInfo(
            "citizenFacedName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName"
        )
    )

    /**
     * Each private builder returns a fresh map on every call, so a caller can never change an entry
     * seen by a later caller. Every key must equal the first constructor argument of its entry,
     * because both name the same field.
     */
    
    /**
     * Dotted keys such as "timeScheduleDef.timeFrequencyDef.startTime" name fields nested under
     * the part before the last dot. Each nested group also has its own entry without the dot
     * suffix. mutableMapOf keeps insertion order, so iteration yields children before their parent
     * here; keep that order when adding fields.
     */
    private fun curaGroupSessionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // The last argument is null for fields with no extension URL. Fields from maxParticipants
        // onward carry a "/x/" URL instead, built from the owner path and the field name.
        map["providedBy"] = FieldInfoMapProvider.FieldInfo("providedBy", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0,1,false,null)
        map["serviceCategory"] = FieldInfoMapProvider.FieldInfo("serviceCategory", listOf("CodeableConcept"), 0, 1, 0,1,false,null)
        map["serviceType.type"] = FieldInfoMapProvider.FieldInfo("serviceType.type", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        // The fourth and sixth arguments use -1 where other entries use 1. Here both are -1,
        // unlike practitioners and devices, which pair -1 in the fourth position with 1 in the
        // sixth.
        map["serviceType.specialty"] = FieldInfoMapProvider.FieldInfo("serviceType.specialty", listOf("CodeableConcept"), 0, -1, 0,-1,false,null)
        map["serviceType"] = FieldInfoMapProvider.FieldInfo("serviceType", listOf("ServiceType"), 1, 1, 0,-1,false,null)
        map["location"] = FieldInfoMapProvider.FieldInfo("location", listOf("Reference(http://curafhir.dk/p/CuraLocation)"), 1, 1, 1,1,false,null)
        map["serviceName"] = FieldInfoMapProvider.FieldInfo("serviceName", listOf("string"), 0, 1, 0,1,false,null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0,1,false,null)
        map["extraDetails"] = FieldInfoMapProvider.FieldInfo("extraDetails", listOf("string"), 0, 1, 0,1,false,null)
        map["characteristic"] = FieldInfoMapProvider.FieldInfo("characteristic", listOf("CodeableConcept"), 0, -1, 0,-1,false,null)
        map["availableTime.daysOfWeek"] = FieldInfoMapProvider.FieldInfo("availableTime.daysOfWeek", listOf("code"), 0, -1, 0,-1,false,null)
        map["availableTime.allDay"] = FieldInfoMapProvider.FieldInfo("availableTime.allDay", listOf("boolean"), 0, 1, 0,1,false,null)
        map["availableTime.availableStartTime"] = FieldInfoMapProvider.FieldInfo("availableTime.availableStartTime", listOf("time"), 0, 1, 0,1,false,null)
        map["availableTime.availableEndTime"] = FieldInfoMapProvider.FieldInfo("availableTime.availableEndTime", listOf("time"), 0, 1, 0,1,false,null)
        map["availableTime"] = FieldInfoMapProvider.FieldInfo("availableTime", listOf("AvailableTime"), 0, -1, 0,-1,false,null)
        map["availabilityExceptions"] = FieldInfoMapProvider.FieldInfo("availabilityExceptions", listOf("string"), 0, 1, 0,1,false,null)
        map["maxParticipants"] = FieldInfoMapProvider.FieldInfo("maxParticipants", listOf("integer"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/maxParticipants")
        map["noFixedTime"] = FieldInfoMapProvider.FieldInfo("noFixedTime", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/noFixedTime")
        map["prolongPossibility"] = FieldInfoMapProvider.FieldInfo("prolongPossibility", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/prolongPossibility")
        map["reasonCancelled"] = FieldInfoMapProvider.FieldInfo("reasonCancelled", listOf("Coding"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/reasonCancelled")
        map["variant"] = FieldInfoMapProvider.FieldInfo("variant", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/variant")
        map["practitioners"] = FieldInfoMapProvider.FieldInfo("practitioners", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/practitioners")
        map["devices"] = FieldInfoMapProvider.FieldInfo("devices", listOf("Reference(http://curafhir.dk/p/CuraDevice)"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/devices")
        map["meetingForm"] = FieldInfoMapProvider.FieldInfo("meetingForm", listOf("code"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/meetingForm")
        map["videoMeetingLink"] = FieldInfoMapProvider.FieldInfo("videoMeetingLink", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink")
        // The timeScheduleDef URLs mirror the dotted key path, with each dot replaced by a slash.
        // For example, "timeScheduleDef.timeFrequencyDef.frequency" maps to
        // ".../x/timeScheduleDef/timeFrequencyDef/frequency". Renaming a key without renaming its
        // URL breaks that pattern.
        map["timeScheduleDef.startDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/startDate")
        map["timeScheduleDef.endDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/endDate")
        map["timeScheduleDef.useHolidays"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/useHolidays")
        map["timeScheduleDef.timeFrequencyDef.initialOffset"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset")
        map["timeScheduleDef.timeFrequencyDef.frequency"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime")
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek")
        // Group entries pass an empty type list, because their content is described by the dotted
        // child entries above them rather than by a type of their own.
        map["timeScheduleDef.timeFrequencyDef.timeBlockDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", listOf(), 1, -1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef")
        map["timeScheduleDef.timeFrequencyDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef", listOf(), 1, -1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef")
        map["timeScheduleDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef", listOf(), 1, 1, 0,1,false, "http://curafhir.dk/x/timeScheduleDef")
        return map
    }
    
    private fun curaHealthConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // A ninth argument of true is passed only for the citizen reference field, which is
        // patient in this map and the group map and subject in the goal map. Every other entry
        // relies on the constructor's default.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1,1,false,null, true)
        map["dateRecorded"] = FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 1, 1, 0,1,false,null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1,1,false,null)
        map["severity"] = FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 1, 1, 0,1,false,null)
        // onset and abatement are the only entries in this map with true as the seventh argument.
        // In the goal map, the same holds for start and target.
        map["onset"] = FieldInfoMapProvider.FieldInfo("onset", listOf("dateTime"), 0, 1, 0,1,true,null)
        map["abatement"] = FieldInfoMapProvider.FieldInfo("abatement", listOf("dateTime"), 0, 1, 0,1,true,null)
        map["notes"] = FieldInfoMapProvider.FieldInfo("notes", listOf("string"), 1, 1, 0,1,false,null)
        map["cause"] = FieldInfoMapProvider.FieldInfo("cause", listOf("CodeableConcept"), 0, 1, 0,1,false, "http://curafhir.dk/x/cause")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        // The unfinished group and its two children are repeated identically in the health
        // condition, condition group and goal maps, with shared URLs. A change to one copy should
        // be made to all three.
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        // The diagnoses children use URLs under "CuraDiagnosisReason", not under "diagnoses", so
        // here the URL path does not follow the key path.
        map["diagnoses.code"] = FieldInfoMapProvider.FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/code")
        map["diagnoses.source"] = FieldInfoMapProvider.FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/source")
        map["diagnoses.status"] = FieldInfoMapProvider.FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/status")
        map["diagnoses.dateRecorded"] = FieldInfoMapProvider.FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        map["diagnoses.endDate"] = FieldInfoMapProvider.FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")
        map["diagnoses"] = FieldInfoMapProvider.FieldInfo("diagnoses", listOf(), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraDiagnosisReason")
        map["causedByFunctioningCondition"] = FieldInfoMapProvider.FieldInfo("causedByFunctioningCondition", listOf("code"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition")
        map["causedByHealthCondition"] = FieldInfoMapProvider.FieldInfo("causedByHealthCondition", listOf("code"), 0, -1, 0,1,false, "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition")
        return map
    }
    
    private fun curaHealthConditionGroupMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1,1,false,null, true)
        // Unlike curaHealthConditionMap, dateRecorded here has 0 as its third argument, while
        // patient, code and verificationStatus keep the same values as there.
        map["dateRecorded"] = FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 0, 1, 0,1,false,null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1,1,false,null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1,1,false,null)
        map["isRelevant"] = FieldInfoMapProvider.FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0,1,false, "http://curafhir.dk/x/isRelevant")
        map["statusReasonText"] = FieldInfoMapProvider.FieldInfo("statusReasonText", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText")
        map["followUp.responsibleFollowupOrganization"] = FieldInfoMapProvider.FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0,1,false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfoMapProvider.FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0,1,false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfoMapProvider.FieldInfo("followUp", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/followUp")
        map["citizenWish"] = FieldInfoMapProvider.FieldInfo("citizenWish", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/citizenWish")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        map["isActive"] = FieldInfoMapProvider.FieldInfo("isActive", listOf("boolean"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthConditionGroup/isActive")
        return map
    }
    
    private fun curaHealthGoalMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0,1,false,null, true)
        map["start"] = FieldInfoMapProvider.FieldInfo("start", listOf("date"), 0, 1, 0,1,true,null)
        map["target"] = FieldInfoMapProvider.FieldInfo("target", listOf("date"), 0, 1, 0,1,true,null)
        map["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 1, 1, 1,1,false,null)
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1,1,false,null)
        // addresses has 1, 1 in the third and fourth positions but -1 in the sixth, the reverse of
        // the practitioners pattern.
        map["addresses"] = FieldInfoMapProvider.FieldInfo("addresses", listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)"), 1, 1, 0,-1,false,null)
        map["citizenWish"] = FieldInfoMapProvider.FieldInfo("citizenWish", listOf("string"), 0, 1, 0,1,false, "http://curafhir.dk/x/citizenWish")
        // followupDate and responsibleFollowupOrganization sit at the top level in this map. In
        // curaHealthConditionGroupMap the same names are nested under followUp with different
        // URLs, so the two maps are not interchangeable.
        map["followupDate"] = FieldInfoMapProvider.FieldInfo("followupDate", listOf("date"), 0, 1, 0,1,false, "http://curafhir.dk/x/followupDate")
        map["responsibleFollowupOrganization"] = FieldInfoMapProvider.FieldInfo("responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0,1,false, "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization")
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0,1,false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0,1,false, "http://curafhir.dk/x/unfinished")
        return map
    }

    // Field information maps for the Cura resource profiles, keyed by field name.
    /**
     * Each call builds a fresh map, so callers never share one instance. The declared type is
     * read-only Map, so callers cannot add entries through it without casting. Every key equals
     * the first FieldInfo argument, and lookups depend on the two staying identical. put replaces
     * an earlier value under the same key, so a duplicated key would keep only its last entry.
     */
    private fun curaHospitalEncounterMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // Only status here has 1 as its third integer, and code does the same in the housing
            // stay map. The four integers keep the same positional order in every entry, so edit
            // them by position.
            put("status", FieldInfoMapProvider.FieldInfo(
                "status",
                listOf("code"),
                1, 1, 1, 1,
                false,
                null)
            )
            // This is one of only two entries that pass an eighth argument, true. The other is
            // subject in the housing stay map. Both reference CuraCitizen. Every other entry uses
            // the seven-argument form.
            put("patient", FieldInfoMapProvider.FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1, 1, 0, 1,
                false,
                null,
                true)
            )
            // A null last string marks a field with no extension URL, as with status, patient and
            // period. Every other field in these maps passes a URL.
            put("period", FieldInfoMapProvider.FieldInfo(
                "period",
                listOf("Period"),
                0, 1, 0, 1,
                false,
                null)
            )
            // The extension URL is the profile extension base followed by the field name. A
            // renamed field therefore needs both its key and the URL suffix changed.
            put("isSystemCreatedEncounter", FieldInfoMapProvider.FieldInfo(
                "isSystemCreatedEncounter",
                listOf("boolean"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/isSystemCreatedEncounter")
            )
            put("episodeOfCareIdentifier", FieldInfoMapProvider.FieldInfo(
                "episodeOfCareIdentifier",
                listOf("string"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/episodeOfCareIdentifier")
            )
            put("admissionCreatedDate", FieldInfoMapProvider.FieldInfo(
                "admissionCreatedDate",
                listOf("dateTime"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/admissionCreatedDate")
            )
            put("patientStatusModifier", FieldInfoMapProvider.FieldInfo(
                "patientStatusModifier",
                listOf("code"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/patientStatusModifier")
            )
            // The type string names the referenced profile by its full URL, so the target profile
            // is fixed per field.
            put("organization", FieldInfoMapProvider.FieldInfo(
                "organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/organization")
            )
            put("treatmentEndDate", FieldInfoMapProvider.FieldInfo(
                "treatmentEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/treatmentEndDate")
            )
            put("expectedDischargeDate", FieldInfoMapProvider.FieldInfo(
                "expectedDischargeDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/expectedDischargeDate")
            )
            put("expectedTreatmentEndDate", FieldInfoMapProvider.FieldInfo(
                "expectedTreatmentEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/expectedTreatmentEndDate")
            )
            put("treatmentResumedDate", FieldInfoMapProvider.FieldInfo(
                "treatmentResumedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/treatmentResumedDate")
            )
            put("manualAdmissionReport", FieldInfoMapProvider.FieldInfo(
                "manualAdmissionReport",
                listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionReport")
            )
            put("manualAdmissionDescription", FieldInfoMapProvider.FieldInfo(
                "manualAdmissionDescription",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHospitalEncounter/manualAdmissionDescription")
            )
        }

    /**
     * Built the same way as the hospital encounter map, and likewise rebuilt on every call. The
     * two maps share the key status with different definitions, so a lookup must use the map for
     * the right profile.
     */
    private fun curaHousingStayMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // code has the pattern 1, 1, 1, 1 and no extension URL, like status in the hospital
            // encounter map.
            put("code", FieldInfoMapProvider.FieldInfo(
                "code",
                listOf("CodeableConcept"),
                1, 1, 1, 1,
                false,
                null)
            )
            // Matches patient in the hospital encounter map: the same target type, the same
            // integers, a null URL and the trailing true.
            put("subject", FieldInfoMapProvider.FieldInfo(
                "subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1, 1, 0, 1,
                false,
                null,
                true)
            )
            put("residence", FieldInfoMapProvider.FieldInfo(
                "residence",
                listOf("Reference(http://curafhir.dk/p/CuraResidenceLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/residence")
            )
            // Starts with 1, 1 like subject and typeOfPlace, where most extension fields here
            // start with 0, 1.
            put("case", FieldInfoMapProvider.FieldInfo(
                "case",
                listOf("Reference(http://curafhir.dk/p/CuraCase)"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/case")
            )
            put("daycareCenter", FieldInfoMapProvider.FieldInfo(
                "daycareCenter",
                listOf("Reference(http://curafhir.dk/p/CuraDaycareCenterLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/daycareCenter")
            )
            put("respiteCareUnit", FieldInfoMapProvider.FieldInfo(
                "respiteCareUnit",
                listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit")
            )
            put("acceptDate", FieldInfoMapProvider.FieldInfo(
                "acceptDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/acceptDate")
            )
            put("withdrawnDate", FieldInfoMapProvider.FieldInfo(
                "withdrawnDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/withdrawnDate")
            )
            put("declinedDate", FieldInfoMapProvider.FieldInfo(
                "declinedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedDate")
            )
            put("declinedReasonText", FieldInfoMapProvider.FieldInfo(
                "declinedReasonText",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedReasonText")
            )
            put("declinedReason", FieldInfoMapProvider.FieldInfo(
                "declinedReason",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/declinedReason")
            )
            put("deadlineForAccept", FieldInfoMapProvider.FieldInfo(
                "deadlineForAccept",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept")
            )
            put("endReason", FieldInfoMapProvider.FieldInfo(
                "endReason",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/endReason")
            )
            // The type is date, unlike the other date fields here, which use dateTime.
            put("rentDate", FieldInfoMapProvider.FieldInfo(
                "rentDate",
                listOf("date"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/rentDate")
            )
            put("occupancyExpectedStartDate", FieldInfoMapProvider.FieldInfo(
                "occupancyExpectedStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate")
            )
            put("occupancyExpectedEndDate", FieldInfoMapProvider.FieldInfo(
                "occupancyExpectedEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate")
            )
            put("occupancyActualStartDate", FieldInfoMapProvider.FieldInfo(
                "occupancyActualStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate")
            )
            put("occupancyActualEndDate", FieldInfoMapProvider.FieldInfo(
                "occupancyActualEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate")
            )
            put("blockStartDate", FieldInfoMapProvider.FieldInfo(
                "blockStartDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/blockStartDate")
            )
            put("blockEndDate", FieldInfoMapProvider.FieldInfo(
                "blockEndDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/blockEndDate")
            )
            put("offeredDate", FieldInfoMapProvider.FieldInfo(
                "offeredDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/offeredDate")
            )
            put("reservedDate", FieldInfoMapProvider.FieldInfo(
                "reservedDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/reservedDate")
            )
            put("plannedShowDate", FieldInfoMapProvider.FieldInfo(
                "plannedShowDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/plannedShowDate")
            )
            put("actualShowDate", FieldInfoMapProvider.FieldInfo(
                "actualShowDate",
                listOf("dateTime"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/actualShowDate")
            )
            put("additionalInformation", FieldInfoMapProvider.FieldInfo(
                "additionalInformation",
                listOf("string"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/additionalInformation")
            )
            // decimal is the only numeric type besides integer, which priority uses.
            put("allocationPercentage", FieldInfoMapProvider.FieldInfo(
                "allocationPercentage",
                listOf("decimal"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/allocationPercentage")
            )
            put("typeOfPlace", FieldInfoMapProvider.FieldInfo(
                "typeOfPlace",
                listOf("Coding"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/typeOfPlace")
            )
            // In this map status is carried as an extension, with third integer 0. It does not
            // follow the pattern of status in the hospital encounter map.
            put("status", FieldInfoMapProvider.FieldInfo(
                "status",
                listOf("code"),
                1, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/status")
            )
            put("priority", FieldInfoMapProvider.FieldInfo(
                "priority",
                listOf("integer"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/priority")
            )
            put("isPermanentStay", FieldInfoMapProvider.FieldInfo(
                "isPermanentStay",
                listOf("boolean"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/isPermanentStay")
            )
            put("request", FieldInfoMapProvider.FieldInfo(
                "request",
                listOf("Reference(http://curafhir.dk/p/CuraRequestTask)"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/request")
            )
            // The last entry. Insertion order does not matter for key lookups.
            put("caseCode", FieldInfoMapProvider.FieldInfo(
                "caseCode",
                listOf("Coding"),
                0, 1, 0, 1,
                false,
                "http://curafhir.dk/x/CuraHousingStay/caseCode")
            )
        }

    // Private builders that each create a map from field path to field description for one Cura resource.
    /**
     * Each key repeats the first argument given to FieldInfo, so a renamed field must be changed
     * in both places. Nested elements use dotted keys such as "owner.ownerType", and each child is
     * listed before its parent entry. The parent entries ("owner", "link", "contactToUnit",
     * "endDate", "residenceRate") pass an empty type list. Of the entries with a null last
     * argument, "identifier", "status", "name", "description" and "address" are here; every other
     * entry passes a curafhir.dk URL. Kotlin's mapOf keeps the last value when a key repeats, so a
     * pasted duplicate would replace the earlier entry without any error. "daycareRate" has no
     * dotted children here, while "residenceRate" has four. The children of "endDate" and the
     * "residenceRate.startDate" entry use 1, 1 as their third and fourth arguments, but their
     * parents use 0. The children under "link" and "contactToUnit" use URLs that do not contain
     * "CuraHousingUnitLocation", so they do not follow the per-resource URL pattern of the direct
     * fields.
     */
    private fun curaHousingUnitLocationMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
        "name" to FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null),
        "address" to FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, 1, false, null),
        "partOf" to FieldInfoMapProvider.FieldInfo("partOf", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, 1, 0, 1, false, null),
        "rightToAssignment" to FieldInfoMapProvider.FieldInfo("rightToAssignment", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment"),
        "administrator" to FieldInfoMapProvider.FieldInfo("administrator", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/administrator"),
        "quarter" to FieldInfoMapProvider.FieldInfo("quarter", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/quarter"),
        "owner.ownerType" to FieldInfoMapProvider.FieldInfo("owner.ownerType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType"),
        "owner.ownerCode" to FieldInfoMapProvider.FieldInfo("owner.ownerCode", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode"),
        "owner.ownerString" to FieldInfoMapProvider.FieldInfo("owner.ownerString", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString"),
        "owner" to FieldInfoMapProvider.FieldInfo("owner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner"),
        "attachment" to FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/attachment"),
        "link.url" to FieldInfoMapProvider.FieldInfo("link.url", listOf("uri"), 0, 1, 0, 1, false, "http://curafhir.dk/x/link/url"),
        "link.description" to FieldInfoMapProvider.FieldInfo("link.description", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/link/description"),
        "link.date" to FieldInfoMapProvider.FieldInfo("link.date", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/link/date"),
        "link" to FieldInfoMapProvider.FieldInfo("link", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/link"),
        "petsAllowed" to FieldInfoMapProvider.FieldInfo("petsAllowed", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed"),
        "IMAccountPlanNumber" to FieldInfoMapProvider.FieldInfo("IMAccountPlanNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber"),
        "municipality" to FieldInfoMapProvider.FieldInfo("municipality", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/municipality"),
        "contactToUnit.name" to FieldInfoMapProvider.FieldInfo("contactToUnit.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"),
        "contactToUnit.description" to FieldInfoMapProvider.FieldInfo("contactToUnit.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"),
        "contactToUnit.email" to FieldInfoMapProvider.FieldInfo("contactToUnit.email", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"),
        "contactToUnit.phoneNumber" to FieldInfoMapProvider.FieldInfo("contactToUnit.phoneNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"),
        "contactToUnit" to FieldInfoMapProvider.FieldInfo("contactToUnit", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"),
        "partOfMunicipality" to FieldInfoMapProvider.FieldInfo("partOfMunicipality", listOf("Coding"), 0, 1, 0, 1, false,  "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality"),
        "legalBasis" to FieldInfoMapProvider.FieldInfo("legalBasis", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis"),
        "pNumber" to FieldInfoMapProvider.FieldInfo("pNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber"),
        "endDate.date" to FieldInfoMapProvider.FieldInfo("endDate.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"),
        "endDate.endReason" to FieldInfoMapProvider.FieldInfo("endDate.endReason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"),
        "endDate" to FieldInfoMapProvider.FieldInfo("endDate", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"),
        "startDate" to FieldInfoMapProvider.FieldInfo("startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/startDate"),
        "residenceRate.dailyRate" to FieldInfoMapProvider.FieldInfo("residenceRate.dailyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"),
        "residenceRate.monthlyRate" to FieldInfoMapProvider.FieldInfo("residenceRate.monthlyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"),
        "residenceRate.startDate" to FieldInfoMapProvider.FieldInfo("residenceRate.startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"),
        "residenceRate.endDate" to FieldInfoMapProvider.FieldInfo("residenceRate.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"),
        "residenceRate" to FieldInfoMapProvider.FieldInfo("residenceRate", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate"),
        "daycareRate" to FieldInfoMapProvider.FieldInfo("daycareRate", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate"),
        "supplierOrganization" to FieldInfoMapProvider.FieldInfo("supplierOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization"),
        "profiledNursingHome" to FieldInfoMapProvider.FieldInfo("profiledNursingHome", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome"),



    )

    /**
     * The first three entries use a null last argument, and "subject" also passes a ninth argument
     * of true that no other entry here has. "description" and "status" use 1, 1, 1, 1 as their
     * four numbers, while every URL-backed entry has 0, 1 in fifth and sixth position.
     * "initiativePurpose" refers to the resource whose map is built by curaInitiativePurposeMap,
     * and "grantedProcedure" is the only reference here with -1 as its fourth argument. The type
     * strings follow "Reference(<profile url>)" for references and plain names such as "code",
     * "Coding", "string" and "date" otherwise.
     */
    private fun curaInitiativeGoalMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "initiativePurpose" to FieldInfoMapProvider.FieldInfo(path="initiativePurpose",  types=listOf("Reference(http://curafhir.dk/p/CuraInitiativePurpose)"), 1, 1, 0, 1,false, "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose"),
        "comment" to FieldInfoMapProvider.FieldInfo(path="comment", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/comment"),
        "objective" to FieldInfoMapProvider.FieldInfo(path="objective", types=listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/objective"),
        "startDate" to FieldInfoMapProvider.FieldInfo(path="startDate", types=listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/startDate"),
        "endDate" to FieldInfoMapProvider.FieldInfo(path="endDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endDate"),
        "endReason" to FieldInfoMapProvider.FieldInfo(path="endReason", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endReason"),
        "grantedProcedure" to FieldInfoMapProvider.FieldInfo(path="grantedProcedure", types=listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure"),
        "citizenDescriptionOfGoal" to FieldInfoMapProvider.FieldInfo(path="citizenDescriptionOfGoal", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal"),
        "primaryEvaluationTheme" to FieldInfoMapProvider.FieldInfo(path="primaryEvaluationTheme", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme"),
        "otherEvaluationThemes" to FieldInfoMapProvider.FieldInfo(path="otherEvaluationThemes", types=listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes"),
        "followupDate" to FieldInfoMapProvider.FieldInfo(path="followupDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/followupDate"),
        "responsibleFollowupOrganization" to FieldInfoMapProvider.FieldInfo(path="responsibleFollowupOrganization", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization"),
        "expectedScore" to FieldInfoMapProvider.FieldInfo(path="expectedScore", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore"),
        "shieldingType" to FieldInfoMapProvider.FieldInfo(path="shieldingType", types=listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType"),



    )
    private fun curaInitiativePurposeMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "comment" to FieldInfoMapProvider.FieldInfo(path="comment", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/comment"),
        "citizensMotivation" to FieldInfoMapProvider.FieldInfo(path="citizensMotivation", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation"),
        "startDate" to FieldInfoMapProvider.FieldInfo(path="startDate", types=listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/startDate"),
        "endDate" to FieldInfoMapProvider.FieldInfo(path="endDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/endDate"),
        "shieldingType" to FieldInfoMapProvider.FieldInfo(path="shieldingType", types=listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType"),



    )


    /**
     * "start" and "target" are the only entries in this file whose seventh argument is true, and
     * both pass a null last argument. The dotted "decisionTimestamp.*" entries come before the
     * parent "decisionTimestamp", and the parent has an empty type list. Their URLs sit under
     * "CuraTimestamp" rather than "CuraInitiativeSubGoal". "decisionTimestamp.user" is the only
     * entry with more than one type, listing five reference profiles as alternatives. Its list
     * keeps a trailing comma, so a sixth profile can be appended as a single line. "goal" points
     * to the resource described by curaInitiativeGoalMap. Both "goal" and "provider" use 1, 1 as
     * their third and fourth arguments, which makes them the only URL-backed references here set
     * this way, apart from "decisionTimestamp.instant".
     */
    private fun curaInitiativeSubGoalMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "start" to FieldInfoMapProvider.FieldInfo(path="start",  types=listOf("date"), 0, 1, 0, 1, true, null),
        "target" to FieldInfoMapProvider.FieldInfo(path="target",  types=listOf("date"), 0, 1, 0, 1, true, null),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "goal" to FieldInfoMapProvider.FieldInfo(path="goal", types=listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/goal"),
        "provider" to FieldInfoMapProvider.FieldInfo(path="provider", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/provider"),
        "followupDate" to FieldInfoMapProvider.FieldInfo(path="followupDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate"),
        "decisionTimestamp.instant" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.instant", types=listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"),
        "decisionTimestamp.practitioner" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.practitioner", types=listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"),
        "decisionTimestamp.user" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.user", types=listOf(
            "Reference(http://curafhir.dk/p/CuraPractitioner)",
            "Reference(http://curafhir.dk/p/CuraCitizen)",
            "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
            "Reference(http://curafhir.dk/p/ServiceAccount)",
            "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
        ), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"),
        "decisionTimestamp.practitionerRole" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.practitionerRole", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"),
        "decisionTimestamp.organization" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.organization", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"),
        "decisionTimestamp" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp", types=listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"),
        "conclusion" to FieldInfoMapProvider.FieldInfo(path="conclusion", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion"),



    )

    // Builds the field information maps for several Cura resource types.
    /**
     * Each call builds a new map, so a caller that mutates the result affects no other caller or
     * later call.
     */
    private fun curaIntAdmMedicationMap(): MutableMap<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iteration follows the listing: the dotted
        // children come before their parent keys, such as product.form before product. Reordering
        // the lines changes that iteration order.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.formValidity.date" to FieldInfo("product.formValidity.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"),
                "product.formValidity.yearAndWeek" to FieldInfo("product.formValidity.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"),
                "product.formValidity.source" to FieldInfo("product.formValidity.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"),
                "product.formValidity" to FieldInfo("product.formValidity", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/strengthText"),
                "product.strengthValidity.date" to FieldInfo("product.strengthValidity.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"),
                "product.strengthValidity.yearAndWeek" to FieldInfo("product.strengthValidity.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"),
                "product.strengthValidity.source" to FieldInfo("product.strengthValidity.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"),
                "product.strengthValidity" to FieldInfo("product.strengthValidity", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * This shares code, product.form and codeVersion with curaIntMedicationMap. Here, though, atc
     * and codeVersion have 1 as their third argument where the shared or neighbouring entries have
     * 0. Copying entries between the two maps must keep that difference.
     */
    private fun curaIntCatalogueMedicationMap(): MutableMap<String, FieldInfo> {
        // product.substance has -1 as its fourth argument where its siblings have 1. The same
        // value appears for substance in curaIntMedicationMap.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"),
                "product.substance" to FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"),
                "product.substitutionGroup" to FieldInfo("product.substitutionGroup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Product/substitutionGroup"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "atc" to FieldInfo("atc", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/atc"),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * code is the only entry here whose fifth argument is 1. cpr has 1 only in the third argument.
     */
    private fun curaIntContactInformationMap(): MutableMap<String, FieldInfo> {
        // Each extension URL ends with the resource type name and then the key. A new field should
        // follow that pattern, or its URL will not line up with its siblings.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
                "cpr" to FieldInfo("cpr", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/cpr"),
                "mobilePhone" to FieldInfo("mobilePhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone"),
                "homePhone" to FieldInfo("homePhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/homePhone"),
                "workPhone" to FieldInfo("workPhone", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/workPhone"),
                "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName"),
                "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType"),
                "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName"),
                "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime")
        )
    }

    /**
     * entry has -1 in both its fourth and sixth arguments. entry.resource, its child, has 1 in
     * both.
     */
    private fun curaIntEffectuationBundleMap(): MutableMap<String, FieldInfo> {
        // paginationToken is the only entry in this map with an extension URL. The other entries
        // pass null.
        return mutableMapOf(
                "type" to FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
                "total" to FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
                "entry.resource" to FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null),
                "entry" to FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
                "paginationToken" to FieldInfo("paginationToken", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken")
        )
    }

    /**
     * type has 1 in its third and fifth arguments. The other entries here have 0 in both.
     */
    private fun curaIntKmdNexusAidMap(): MutableMap<String, FieldInfo> {
        // The three extension entries share one URL prefix, ending in the key name. A new
        // extension field should follow that form.
        return mutableMapOf(
                "type" to FieldInfo("type", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
                "status" to FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
                "hmiNumber" to FieldInfo("hmiNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber"),
                "orderedDate" to FieldInfo("orderedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate"),
                "deliveredDate" to FieldInfo("deliveredDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate")
        )
    }

    /**
     * The same extension URLs back differently named keys in other maps. Here
     * product.strengthVersion uses the fmkStrengthSourceAndValidity URL, which
     * curaIntAdmMedicationMap maps under product.strengthValidity. The formVersion and
     * formValidity keys split the same way. Renaming a key here does not rename it elsewhere.
     */
    private fun curaIntMedicationMap(): MutableMap<String, FieldInfo> {
        // Each group parent, such as product.strengthVersion, has an empty type list and the bare
        // group URL. Its date, yearAndWeek and source children append one segment to that URL.
        // Adding a child means adding both the key and a URL with that suffix.
        return mutableMapOf(
                "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.form" to FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
                "product.strengthText" to FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthText"),
                "product.substance" to FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/substance"),
                "product.strengthQuantity" to FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/strengthQuantity"),
                "product.strengthVersion.date" to FieldInfo("product.strengthVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date"),
                "product.strengthVersion.yearAndWeek" to FieldInfo("product.strengthVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek"),
                "product.strengthVersion.source" to FieldInfo("product.strengthVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source"),
                "product.strengthVersion" to FieldInfo("product.strengthVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkStrengthSourceAndValidity"),
                "product.formVersion.date" to FieldInfo("product.formVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/date"),
                "product.formVersion.yearAndWeek" to FieldInfo("product.formVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/yearAndWeek"),
                "product.formVersion.source" to FieldInfo("product.formVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity/source"),
                "product.formVersion" to FieldInfo("product.formVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkFormSourceAndValidity"),
                "product" to FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null),
                "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
                "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
                "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
                "codeVersion" to FieldInfo("codeVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        )
    }

    /**
     * Every key in these maps repeats the first FieldInfo argument. A renamed key must change
     * both, or a lookup by key returns an entry whose own name differs.
     */
    private fun curaIntMedicationAdministrationMap(): MutableMap<String, FieldInfo> {
        // patient is the only entry in this class built with a ninth argument, set to true.
        // effectiveTime and medication are the only entries whose seventh argument is true.
        // Changing either flag here changes just this resource type.
        return mutableMapOf(
                "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null),
                "status" to FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
                "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
                "practitioner" to FieldInfo("practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
                "effectiveTime" to FieldInfo("effectiveTime", listOf("dateTime"), 1, 1, 1, 1, true, null),
                "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntAdmMedication)"), 1, 1, 1, 1, true, null),
                "dosage.method" to FieldInfo("dosage.method", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
                "dosage.quantity" to FieldInfo("dosage.quantity", listOf("SimpleQuantity"), 1, 1, 0, 1, false, null),
                "dosage.packageVersion.date" to FieldInfo("dosage.packageVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/date"),
                "dosage.packageVersion.yearAndWeek" to FieldInfo("dosage.packageVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/yearAndWeek"),
                "dosage.packageVersion.source" to FieldInfo("dosage.packageVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity/source"),
                "dosage.packageVersion" to FieldInfo("dosage.packageVersion", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkPackageSourceAndValidity"),
                "dosage" to FieldInfo("dosage", listOf("Dosage"), 1, 1, 0, 1, false, null)
        )
    }

    // Builds the field info maps for the Cura medication bundle, dose dispense card and effectuation resources.
    private fun curaIntMedicationBundleMap(): Map<String, FieldInfo> =
        mapOf(
            "type" to FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
            "total" to FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
            "link.relation" to FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null),
            "link.url" to FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null),
            "link" to FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null),
            "entry.link" to FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null),
            "entry.fullUrl" to FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null),
            "entry.resource" to FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null),
            "entry.search.mode" to FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null),
            "entry.search.score" to FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null),
            "entry.search" to FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null),
            "entry.request.method" to FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null),
            "entry.request.url" to FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null),
            "entry.request.ifNoneMatch" to FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request.ifModifiedSince" to FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null),
            "entry.request.ifMatch" to FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request.ifNoneExist" to FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.request" to FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null),
            "entry.response.status" to FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null),
            "entry.response.location" to FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null),
            "entry.response.etag" to FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null),
            "entry.response.lastModified" to FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null),
            "entry.response" to FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null),
            "entry" to FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
            "signature" to FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null),
            "looseCount" to FieldInfo("looseCount", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount"),
            "privateOrders" to FieldInfo("privateOrders", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders"),
            "latestDosageDispensingEffectuation.display" to FieldInfo("latestDosageDispensingEffectuation.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/display"),
            "latestDosageDispensingEffectuation.complete" to FieldInfo("latestDosageDispensingEffectuation.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/complete"),
            "latestDosageDispensingEffectuation.dateStamp" to FieldInfo("latestDosageDispensingEffectuation.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation/dateStamp"),
            "latestDosageDispensingEffectuation" to FieldInfo("latestDosageDispensingEffectuation", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"),
            "version" to FieldInfo("version", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/version"),
            "date" to FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/date"),
            "valid" to FieldInfo("valid", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/valid"),
            "notReviewed.display" to FieldInfo("notReviewed.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/display"),
            "notReviewed.complete" to FieldInfo("notReviewed.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/complete"),
            "notReviewed.dateStamp" to FieldInfo("notReviewed.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview/dateStamp"),
            "notReviewed" to FieldInfo("notReviewed", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview"),
            "reviewed.display" to FieldInfo("reviewed.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/display"),
            "reviewed.complete" to FieldInfo("reviewed.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/complete"),
            "reviewed.dateStamp" to FieldInfo("reviewed.dateStamp", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2/dateStamp"),
            "reviewed" to FieldInfo("reviewed", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkReview2"),
            "managingOrganization.organizationId" to FieldInfo("managingOrganization.organizationId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/organizationId"),
            "managingOrganization.display" to FieldInfo("managingOrganization.display", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/display"),
            "managingOrganization.complete" to FieldInfo("managingOrganization.complete", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/complete"),
            "managingOrganization.porIdentifier" to FieldInfo("managingOrganization.porIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier"),
            "managingOrganization.type" to FieldInfo("managingOrganization.type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/type"),
            "managingOrganization.origin" to FieldInfo("managingOrganization.origin", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization/origin"),
            "managingOrganization" to FieldInfo("managingOrganization", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraFmkOrganization"),
            "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/subject"),
            "isRegisteredToMunicipality" to FieldInfo("isRegisteredToMunicipality", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality"),
            "isHasOpenDosageDispensingPrescriptions" to FieldInfo("isHasOpenDosageDispensingPrescriptions", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/isHasOpenDosageDispensingPrescriptions"),
            "payload" to FieldInfo("payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payload"),
            "payloadEntry.resourceJson" to FieldInfo("payloadEntry.resourceJson", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceJson"),
            "payloadEntry.resourceClass" to FieldInfo("payloadEntry.resourceClass", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry/resourceClass"),
            "payloadEntry" to FieldInfo("payloadEntry", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"),
            "doseDispensingOnHold.doseDispensingPeriod" to FieldInfo("doseDispensingOnHold.doseDispensingPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod"),
            "doseDispensingOnHold.isDoseDispensingOnHold" to FieldInfo("doseDispensingOnHold.isDoseDispensingOnHold", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold"),
            "doseDispensingOnHold.createdTime" to FieldInfo("doseDispensingOnHold.createdTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdTime"),
            "doseDispensingOnHold.createdBy" to FieldInfo("doseDispensingOnHold.createdBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold/createdBy"),
            "doseDispensingOnHold" to FieldInfo("doseDispensingOnHold", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/DoseDispensingOnHold"),
        )

    /**
     * This map holds only the two base fields "contentType" and "content". Both have 1, 1 in each
     * number pair, a null URL, and false as the seventh argument. The map is rebuilt on each call.
     */
    private fun curaIntMedicationDoseDispenseCardMap(): Map<String, FieldInfo> =
        mapOf(
            "contentType" to FieldInfo("contentType", listOf("code"), 1, 1, 1, 1, false, null),
            "content" to FieldInfo("content", listOf("base64Binary"), 1, 1, 1, 1, false, null),
        )

    /**
     * Each call builds a fresh map, since this is a function body and not a stored property. Here
     * "patient" is the only entry given a ninth argument (true), and "medication" is the only one
     * with true in the seventh position. Every other entry leaves the ninth argument at its
     * default. Several entries have 1, 1 as their first number pair but 0, 1 as their second pair,
     * so the two pairs are not interchangeable. For "authorizingPrescription", the first pair is
     * 0, 1 and the second is 0, -1. Entries without a URL as the eighth argument are base fields;
     * the rest carry a URL under the CuraIntMedicationEffectuation path, plus
     * "authorizingInlinePrescription".
     */
    private fun curaIntMedicationEffectuationMap(): Map<String, FieldInfo> =
        mapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, 1, false, null),
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "authorizingPrescription" to FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraIntMedicationOrder)"), 0, 1, 0, -1, false, null),
            "type" to FieldInfo("type", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "quantity" to FieldInfo("quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null),
            "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null),
            "whenHandedOver" to FieldInfo("whenHandedOver", listOf("dateTime"), 1, 1, 0, 1, false, null),
            "authorizingInlinePrescription" to FieldInfo("authorizingInlinePrescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription"),
            "substitutionFlag" to FieldInfo("substitutionFlag", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag"),
            "packageQuantity" to FieldInfo("packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity"),
            "packageSize" to FieldInfo("packageSize", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize"),
            "packageSizeText" to FieldInfo("packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText"),
            "packageNumber" to FieldInfo("packageNumber", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber"),
            "createdBy" to FieldInfo("createdBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy"),
            "created" to FieldInfo("created", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/created"),
            "payload" to FieldInfo("payload", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload"),
            "deletable" to FieldInfo("deletable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable"),
        )

    // Field info maps for the medication order and medication package structures, keyed by field path.
    /**
     * Builds a new map on every call, so a caller that changes the result never affects later
     * calls. Each key must equal the first FieldInfo argument; a mismatch would let a lookup by
     * path return an entry describing another path. Dotted keys such as "prescription.dateWritten"
     * are flat entries, not nested maps, so the parent ("prescription") and each child need their
     * own entry.
     */
    private fun curaIntMedicationOrderMap(): MutableMap<String, FieldInfo> {
        return mutableMapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null),
            "dateWritten" to FieldInfo("dateWritten", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "status" to FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
            "dateEnded" to FieldInfo("dateEnded", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "reasonEnded" to FieldInfo("reasonEnded", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "patient" to FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "reason" to FieldInfo("reason", listOf("CodeableConcept"), 0, 1, 0, 1, true, null),
            "note" to FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null),
            "medication" to FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null),
            "dosageInstruction.text" to FieldInfo("dosageInstruction.text", listOf("string"), 0, 1, 0, 1, false, null),
            "dosageInstruction.timing" to FieldInfo("dosageInstruction.timing", listOf("Timing"), 0, 1, 0, 1, false, null),
            "dosageInstruction.longText" to FieldInfo("dosageInstruction.longText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longText"),
            "dosageInstruction.intervalLength" to FieldInfo("dosageInstruction.intervalLength", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/intervalLength"),
            "dosageInstruction.dosageTimes.dayNumber" to FieldInfo("dosageInstruction.dosageTimes.dayNumber", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber"),
            "dosageInstruction.dosageTimes.asNeeded" to FieldInfo("dosageInstruction.dosageTimes.asNeeded", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded"),
            "dosageInstruction.dosageTimes.unlimitedDosage" to FieldInfo("dosageInstruction.dosageTimes.unlimitedDosage", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage"),
            "dosageInstruction.dosageTimes.dosage" to FieldInfo("dosageInstruction.dosageTimes.dosage", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage"),
            "dosageInstruction.dosageTimes.maxDosage" to FieldInfo("dosageInstruction.dosageTimes.maxDosage", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage"),
            "dosageInstruction.dosageTimes.fixedTime" to FieldInfo("dosageInstruction.dosageTimes.fixedTime", listOf("time"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime"),
            "dosageInstruction.dosageTimes.time" to FieldInfo("dosageInstruction.dosageTimes.time", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes/time"),
            "dosageInstruction.dosageTimes" to FieldInfo("dosageInstruction.dosageTimes", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageTimes"),
            "dosageInstruction" to FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, -1, 0, -1, false, null),
            "withdrawn" to FieldInfo("withdrawn", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/withdrawn"),
            "version" to FieldInfo("version", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/version"),
            "startDate" to FieldInfo("startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/startDate"),
            "prescribingDoctor" to FieldInfo("prescribingDoctor", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescribingDoctor"),
            "isPrivate" to FieldInfo("isPrivate", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/isPrivate"),
            "prescription.prescriptionReason" to FieldInfo("prescription.prescriptionReason", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason"),
            "prescription.dateWritten" to FieldInfo("prescription.dateWritten", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten"),
            "prescription.medication" to FieldInfo("prescription.medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication"),
            "prescription.dosage" to FieldInfo("prescription.dosage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString"),
            "prescription.isDosageDispensedPrescription" to FieldInfo("prescription.isDosageDispensedPrescription", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription"),
            "prescription.dosageDispensedPrescriptionStart" to FieldInfo("prescription.dosageDispensedPrescriptionStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart"),
            "prescription.dosageDispensedPrescriptionEnd" to FieldInfo("prescription.dosageDispensedPrescriptionEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd"),
            "prescription.numberOfRepeats" to FieldInfo("prescription.numberOfRepeats", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats"),
            "prescription.prescriptionStatus" to FieldInfo("prescription.prescriptionStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus"),
            "prescription.createdBy" to FieldInfo("prescription.createdBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy"),
            "prescription.created" to FieldInfo("prescription.created", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created"),
            "prescription.payload" to FieldInfo("prescription.payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload"),
            "prescription.identifier" to FieldInfo("prescription.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier"),
            "prescription.dateTerminated" to FieldInfo("prescription.dateTerminated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated"),
            "prescription.validPeriod" to FieldInfo("prescription.validPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod"),
            "prescription.invalidationReasonText" to FieldInfo("prescription.invalidationReasonText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText"),
            "prescription" to FieldInfo("prescription", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/prescription"),
            "pauseInfo.period" to FieldInfo("pauseInfo.period", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/period"),
            "pauseInfo.who" to FieldInfo("pauseInfo.who", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/who"),
            "pauseInfo.when" to FieldInfo("pauseInfo.when", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo/when"),
            "pauseInfo" to FieldInfo("pauseInfo", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/pauseInfo"),
            "payload" to FieldInfo("payload", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/payload"),
            "dosageType" to FieldInfo("dosageType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageType"),
            "dosageCode" to FieldInfo("dosageCode", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageCode"),
            "route" to FieldInfo("route", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/route"),
            "unit" to FieldInfo("unit", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/unit"),
            "dosageLongText" to FieldInfo("dosageLongText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/dosageLongText"),
            "lastKnownEffectuationCreated" to FieldInfo("lastKnownEffectuationCreated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownEffectuationCreated"),
            "lastKnownPrescriptionCreated" to FieldInfo("lastKnownPrescriptionCreated", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationOrder/lastKnownPrescriptionCreated"),
            "controlDates.performedControlDate" to FieldInfo("controlDates.performedControlDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate"),
            "controlDates.plannedControlDate" to FieldInfo("controlDates.plannedControlDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate"),
            "controlDates" to FieldInfo("controlDates", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates"),
        )
    }

    /**
     * Like the order map, this returns a fresh mutable map on each call, and each key repeats the
     * FieldInfo path.
     */
    private fun curaIntMedicationPackageMap(): MutableMap<String, FieldInfo> {
        // "package" and "package.container" carry no URL, while the "codeVersion" group shares the
        // ".../x/fmkCodeSourceAndValidity" URL, with each child appending its own name.
        // "codeVersion" passes 1 in its first two numeric positions, while all of its children
        // pass 0 and 1. The parent's empty type list follows the same pattern as the group entries
        // in the order map.
        return mutableMapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "package.container" to FieldInfo("package.container", listOf("CodeableConcept"), 1, 1, 0, 1, false, null),
            "package" to FieldInfo("package", listOf("Package"), 1, 1, 0, 1, false, null),
            "codeVersion.date" to FieldInfo("codeVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date"),
            "codeVersion.yearAndWeek" to FieldInfo("codeVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek"),
            "codeVersion.source" to FieldInfo("codeVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source"),
            "codeVersion" to FieldInfo("codeVersion", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity"),
        )
    }

    // Field metadata per profile, keyed by element path.
    /**
     * Builds the entries for the CuraIntMedicationPrescriptionOrder profile. Each key is repeated
     * as the first FieldInfo argument, so renaming a field means changing both or lookups by key
     * and by the stored name will disagree.
     */
    private fun curaIntMedicationPrescriptionOrderMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        // This is the only entry here that passes a ninth argument; every other entry takes that
        // parameter's default.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // The seventh argument is true only here in this profile, which sets medication apart from
        // the other fields.
        map["medication"] = FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraIntMedication)"), 1, 1, 1, 1, true, null)
        // Dotted keys name sub-fields of prescriptionRequest. Their last argument is an extension
        // URL built as the profile base plus the key with dots turned into slashes, for example
        // "prescriptionRequest.postCode" becomes
        // ".../CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode". A new sub-field
        // must follow the same pattern.
        map["prescriptionRequest.deliveryInstructions"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.deliveryInstructions", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions")
        map["prescriptionRequest.orderInstructions"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.orderInstructions", listOf("string"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions")
        map["prescriptionRequest.effectuatingOrganization"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.effectuatingOrganization", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization")
        map["prescriptionRequest.prescribingOrganizations"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.prescribingOrganizations", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations")
        map["prescriptionRequest.deliveryPriority"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.deliveryPriority", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority")
        map["prescriptionRequest.streetName"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.streetName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName")
        map["prescriptionRequest.pseudoAddress"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.pseudoAddress", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress")
        map["prescriptionRequest.postCode"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.postCode", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode")
        map["prescriptionRequest.contactName"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.contactName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName")
        map["prescriptionRequest.packageNumber"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber")
        map["prescriptionRequest.packageSizeText"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText")
        map["prescriptionRequest.packageQuantity"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity")
        map["prescriptionRequest.packageRedispensations"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensations", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations")
        map["prescriptionRequest.packageRedispensationInterval"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensationInterval", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval")
        map["prescriptionRequest.packageRedispensationIntervalUnit"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest.packageRedispensationIntervalUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit")
        // The parent element has an empty type list because it only groups the sub-fields above.
        // Its URL is the prefix of every child URL, so renaming it means renaming all of them.
        // Insertion order in the returned map puts it after its children.
        map["prescriptionRequest"] = FieldInfoMapProvider.FieldInfo("prescriptionRequest", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest")
        // Returned as a read-only Map view, so callers cannot add entries through this reference.
        return map
    }

    /**
     * Builds the entries for the CuraIntOrderedEffectuationsList profile, using the same key, name
     * and URL conventions as the prescription order map.
     */
    private fun curaIntOrderedEffectuationsListMap() : Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Top-level fields pass null as the URL because they are not extensions. Only the
        // orderedPrescription entries carry a URL.
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
        map["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)
        map["orderedPrescription.medicationOrderIdentifier"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.medicationOrderIdentifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier")
        map["orderedPrescription.identifier"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier")
        map["orderedPrescription.orderedBy"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.orderedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy")
        map["orderedPrescription.status"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status")
        map["orderedPrescription.orderedDateTime"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.orderedDateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime")
        map["orderedPrescription.deliveryType"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.deliveryType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType")
        map["orderedPrescription.displayAddress"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.displayAddress", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress")
        map["orderedPrescription.cancelledBy"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.cancelledBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy")
        map["orderedPrescription.cancellationReason"] = FieldInfoMapProvider.FieldInfo("orderedPrescription.cancellationReason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason")
        // The group entry has an empty type list and -1 as its fourth argument, unlike its
        // children, which all use 1 there. Its URL is the prefix that every orderedPrescription
        // child URL extends.
        map["orderedPrescription"] = FieldInfoMapProvider.FieldInfo("orderedPrescription", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription")
        return map
    }

    // Field-information tables for the Cura personal data card, related person, spoken
    // language and temporary address resources.
    private fun curaIntPersonalDataCardMap() = mapOf(
            "identifier" to FieldInfo("identifier", listOf("Identifier"), 1,1, 0,-1, false, null),
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "name" to FieldInfo("name", listOf("HumanName"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/name"),
            "address" to FieldInfo("address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/address"),
            "nameAddressProtection" to FieldInfo("nameAddressProtection", listOf("Period"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection"),
            "healthInsuranceGroup" to FieldInfo("healthInsuranceGroup", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup"),
            "doctor.providerId" to FieldInfo("doctor.providerId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId"),
            "doctor.name" to FieldInfo("doctor.name", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name"),
            "doctor.address" to FieldInfo("doctor.address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address"),
            "doctor.phoneNumbers" to FieldInfo("doctor.phoneNumbers", listOf("ContactPoint"), 0,2, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers"),
            "doctor.homePhone" to FieldInfo("doctor.homePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone"),
            "doctor.workPhone" to FieldInfo("doctor.workPhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone"),
            "doctor" to FieldInfo("doctor", listOf(), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"),
            "dentist.identifier" to FieldInfo("dentist.identifier", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier"),
            "dentist.practiceName" to FieldInfo("dentist.practiceName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName"),
            "dentist.address" to FieldInfo("dentist.address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address"),
            "dentist.authorityName" to FieldInfo("dentist.authorityName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName"),
            "dentist.phoneNumbers" to FieldInfo("dentist.phoneNumbers", listOf("ContactPoint"), 0,2, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers"),
            "dentist.dataEntererName" to FieldInfo("dentist.dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName"),
            "dentist.dataEntererType" to FieldInfo("dentist.dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType"),
            "dentist.dataEntererOrganizationName" to FieldInfo("dentist.dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName"),
            "dentist.dataEntererTime" to FieldInfo("dentist.dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime"),
            "dentist" to FieldInfo("dentist", listOf(), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"),
            "hasLivingWillRegistration" to FieldInfo("hasLivingWillRegistration", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration"),
            "hasTreatmentWillRegistration" to FieldInfo("hasTreatmentWillRegistration", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration"),
            "isOrganDonor" to FieldInfo("isOrganDonor", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor"),
            "isNoResuscitation" to FieldInfo("isNoResuscitation", listOf("boolean"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation"),
            "custodyInformation.displayName" to FieldInfo("custodyInformation.displayName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName"),
            "custodyInformation.relationshipDisplay" to FieldInfo("custodyInformation.relationshipDisplay", listOf("string"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"),
            "custodyInformation.cpr" to FieldInfo("custodyInformation.cpr", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr"),
            "custodyInformation.name" to FieldInfo("custodyInformation.name", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name"),
            "custodyInformation.dataEntererName" to FieldInfo("custodyInformation.dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName"),
            "custodyInformation.dataEntererType" to FieldInfo("custodyInformation.dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType"),
            "custodyInformation.dataEntererOrganizationName" to FieldInfo("custodyInformation.dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName"),
            "custodyInformation.dataEntererTime" to FieldInfo("custodyInformation.dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime"),
            "custodyInformation" to FieldInfo("custodyInformation", listOf(), 0,-1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"),
            "contactInformation" to FieldInfo("contactInformation", listOf("Reference(http://curafhir.dk/p/CuraIntContactInformation)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation"),
            "temporaryAddress" to FieldInfo("temporaryAddress", listOf("Reference(http://curafhir.dk/p/CuraIntTemporaryAddress)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress"),
            "spokenLanguage" to FieldInfo("spokenLanguage", listOf("Reference(http://curafhir.dk/p/CuraIntSpokenLanguage)"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage"),
            "relatives" to FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraIntRelatedPerson)"), 0,-1, 0,1, false, "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives")

                            )
    /**
     * The related-person table starts with the same "code" entry as the other tables: a null last
     * argument and 1,1 in both pairs. "cpr" here is typed Identifier and has 1 as its first
     * number, while "internalId", "fskId" and the phone fields are plain strings with 0. Every URL
     * is the ".../CuraIntRelatedPerson/" prefix plus the key, so a renamed key needs its URL
     * changed too. The four dataEnterer entries and "operation" recur in the spoken-language and
     * temporary-address tables with the same types and numbers, and only the URL prefix differs.
     * Keeping them aligned keeps the three tables consistent. The personal data card's "relatives"
     * entry refers to this profile by its ".../p/CuraIntRelatedPerson" URL.
     */
    private fun curaIntRelatedPersonMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/cpr"),
            "internalId" to FieldInfo("internalId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/internalId"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/fskId"),
            "name" to FieldInfo("name", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/name"),
            "relationCode" to FieldInfo("relationCode", listOf("Coding"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode"),
            "mobilePhone" to FieldInfo("mobilePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone"),
            "homePhone" to FieldInfo("homePhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone"),
            "workPhone" to FieldInfo("workPhone", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone"),
            "note" to FieldInfo("note", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/note"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntRelatedPerson/operation")

                    )
    /**
     * The spoken-language table has the same layout as the related-person one, and "languageCode"
     * is its only field of its own. It is typed Coding like "relationCode", with 0,1 and 0,1. The
     * personal data card's "spokenLanguage" entry refers to this profile through
     * ".../p/CuraIntSpokenLanguage", so renaming the profile means changing that reference string
     * as well. Each URL is the ".../CuraIntSpokenLanguage/" prefix plus the key.
     */
    private fun curaIntSpokenLanguageMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId"),
            "languageCode" to FieldInfo("languageCode", listOf("Coding"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntSpokenLanguage/operation")

                                    )
    /**
     * The temporary-address table follows the same pattern, and "address" is its only field of its
     * own. Its type is Address with 0,1 and 0,1, just like the personal data card's own "address"
     * entry, though its URL sits under ".../CuraIntTemporaryAddress/". The personal data card's
     * "temporaryAddress" entry refers to this profile through ".../p/CuraIntTemporaryAddress". The
     * shared entries ("code", "cpr", "fskId", the dataEnterer fields and "operation") must change
     * in step with the other two Cura tables.
     */
    private fun curaIntTemporaryAddressMap() = mapOf(
            "code" to FieldInfo("code", listOf("CodeableConcept"), 1,1, 1,1, false, null),
            "cpr" to FieldInfo("cpr", listOf("Identifier"), 1,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr"),
            "fskId" to FieldInfo("fskId", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId"),
            "address" to FieldInfo("address", listOf("Address"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/address"),
            "dataEntererName" to FieldInfo("dataEntererName", listOf("HumanName"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName"),
            "dataEntererType" to FieldInfo("dataEntererType", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType"),
            "dataEntererOrganizationName" to FieldInfo("dataEntererOrganizationName", listOf("string"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName"),
            "dataEntererTime" to FieldInfo("dataEntererTime", listOf("dateTime"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime"),
            "operation" to FieldInfo("operation", listOf("code"), 0,1, 0,1, false, "http://curafhir.dk/x/CuraIntTemporaryAddress/operation")

                            )

    // Field metadata for the Cura FHIR profiles, keyed by field path in insertion order.
    /**
     * Builds the field table for the letter CommunicationRequest profile. mutableMapOf keeps
     * insertion order, so the order of these assignments is the order callers see when they
     * iterate. Assigning the same key twice would replace the first entry but keep its original
     * position.
     */
    private fun curaLetterCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterCommunicationRequest = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Core fields carry a null extension URL, and their first and second integer pairs are
        // identical. Entries that carry a URL keep the second pair at 0, 1 even when the first
        // pair differs.
        curaLetterCommunicationRequest["identifier"] =
            FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["category"] =
            FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["sender"] =
            FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["recipient"] =
            FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/Guardian)", "Reference(http://curafhir.dk/p/PartRepresentative)"), 0, -1, 0, -1, false, null)
        // The dotted child key goes in before its parent "payload", and the same
        // child-before-parent order is used for every nested group below. Keep this order when
        // adding children, because iteration follows insertion.
        curaLetterCommunicationRequest["payload.content"] =
            FieldInfoMapProvider.FieldInfo("payload.content", listOf("Attachment"), 1, 1, 1, 1, true, null)
        curaLetterCommunicationRequest["payload"] =
            FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["medium"] =
            FieldInfoMapProvider.FieldInfo("medium", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["requester"] =
            FieldInfoMapProvider.FieldInfo("requester", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["status"] =
            FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        // Two allowed types mark a choice field, here either a dateTime or a Period. The boolean
        // after the integers is true here and on "payload.content", and false on every other entry
        // in this class.
        curaLetterCommunicationRequest["scheduled"] =
            FieldInfoMapProvider.FieldInfo("scheduled", listOf("dateTime", "Period"), 0, 1, 0, 1, true, null)
        curaLetterCommunicationRequest["reason"] =
            FieldInfoMapProvider.FieldInfo("reason", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["requestedOn"] =
            FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // This is the only entry that passes a ninth argument, set to true. All other entries use
        // the constructor form without it.
        curaLetterCommunicationRequest["subject"] =
            FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, null, true)
        curaLetterCommunicationRequest["documentPayload"] =
            FieldInfoMapProvider.FieldInfo("documentPayload", listOf("Attachment"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload")
        curaLetterCommunicationRequest["templateId"] =
            FieldInfoMapProvider.FieldInfo("templateId", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId")
        // The first pair is 1, 1 while the second stays 0, 1, unlike the core fields, where both
        // pairs always match.
        curaLetterCommunicationRequest["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/templateCategory")
        curaLetterCommunicationRequest["replacementField.key"] =
            FieldInfoMapProvider.FieldInfo("replacementField.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key")
        curaLetterCommunicationRequest["replacementField.value"] =
            FieldInfoMapProvider.FieldInfo("replacementField.value", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value")
        // An empty type list marks an extension that only groups its "key" and "value" children.
        // Such an entry has no value type of its own.
        curaLetterCommunicationRequest["replacementField"] =
            FieldInfoMapProvider.FieldInfo("replacementField", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField")
        curaLetterCommunicationRequest["subjectTitle"] =
            FieldInfoMapProvider.FieldInfo("subjectTitle", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle")
        // This URL has no profile segment, and "templateCategory" and the "unfinished" group also
        // sit directly under /x/. The same URL may therefore be reused by other profiles, so
        // changing it affects more than this resource.
        curaLetterCommunicationRequest["topicID"] =
            FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/topicID")
        curaLetterCommunicationRequest["statusDetails"] =
            FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails")
        // The "unfinished" children are required inside their group (1, 1), while the group itself
        // is optional (0, 1).
        curaLetterCommunicationRequest["unfinished.practitioner"] =
            FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner")
        curaLetterCommunicationRequest["unfinished.date"] =
            FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/date")
        curaLetterCommunicationRequest["unfinished"] =
            FieldInfoMapProvider.FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished")
        curaLetterCommunicationRequest["destination"] =
            FieldInfoMapProvider.FieldInfo("destination", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination")
        curaLetterCommunicationRequest["responseType"] =
            FieldInfoMapProvider.FieldInfo("responseType", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType")
        curaLetterCommunicationRequest["responseAddress"] =
            FieldInfoMapProvider.FieldInfo("responseAddress", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress")
        curaLetterCommunicationRequest["responseSubject"] =
            FieldInfoMapProvider.FieldInfo("responseSubject", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject")
        curaLetterCommunicationRequest["addReturnAddress"] =
            FieldInfoMapProvider.FieldInfo("addReturnAddress", listOf("boolean"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/addReturnAddress")
        curaLetterCommunicationRequest["letterTemplate"] =
            FieldInfoMapProvider.FieldInfo("letterTemplate", listOf("Reference(http://curafhir.dk/p/CuraLetterTemplateBasic)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate")
        curaLetterCommunicationRequest["letterTemplateName"] =
            FieldInfoMapProvider.FieldInfo("letterTemplateName", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName")
        // This single field lists six reference targets, and -1 sits in the first pair's upper
        // position where single-valued fields have 1.
        curaLetterCommunicationRequest["letterContext"] =
            FieldInfoMapProvider.FieldInfo("letterContext", listOf("Reference(http://curafhir.dk/p/CuraAppointment)", "Reference(http://curafhir.dk/p/CuraHousingStay)", "Reference(http://curafhir.dk/p/CuraRequestDecision)", "Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraRequestOrder)"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext")
        curaLetterCommunicationRequest["unitSender"] =
            FieldInfoMapProvider.FieldInfo("unitSender", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender")
        curaLetterCommunicationRequest["mailPriority"] =
            FieldInfoMapProvider.FieldInfo("mailPriority", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority")
        curaLetterCommunicationRequest["distributionChannel"] =
            FieldInfoMapProvider.FieldInfo("distributionChannel", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel")
        curaLetterCommunicationRequest["documentType"] =
            FieldInfoMapProvider.FieldInfo("documentType", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType")
        curaLetterCommunicationRequest["letterAttachment"] =
            FieldInfoMapProvider.FieldInfo("letterAttachment", listOf("Attachment"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment")
        curaLetterCommunicationRequest["unitReceiver"] =
            FieldInfoMapProvider.FieldInfo("unitReceiver", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver")
        // This group nests two levels deep, "letterGenerationContext.field.key". Both leaf values
        // and the repeating "field" are added before their parents, innermost first.
        curaLetterCommunicationRequest["letterGenerationContext.field.key"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key")
        curaLetterCommunicationRequest["letterGenerationContext.field.value"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field.value", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value")
        curaLetterCommunicationRequest["letterGenerationContext.field"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field")
        curaLetterCommunicationRequest["letterGenerationContext"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext", emptyList(), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext")
        curaLetterCommunicationRequest["recordAccess"] =
            FieldInfoMapProvider.FieldInfo("recordAccess", listOf("Reference(http://curafhir.dk/p/RecordAccess)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess")
        // The mutable map is returned through the read-only Map type. Each call builds a fresh
        // instance.
        return curaLetterCommunicationRequest
    }

    /**
     * Builds the field table for the letter template profile. Only "contentType" and "content" are
     * core fields, and both are 1, 1 in both pairs. The other four come from extensions under the
     * CuraLetterTemplate URL path.
     */
    private fun curaLetterTemplateMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterTemplate = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        curaLetterTemplate["contentType"] =
            FieldInfoMapProvider.FieldInfo("contentType", listOf("code"), 1, 1, 1, 1, false, null)
        curaLetterTemplate["content"] =
            FieldInfoMapProvider.FieldInfo("content", listOf("base64Binary"), 1, 1, 1, 1, false, null)
        curaLetterTemplate["name"] =
            FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/name")
        curaLetterTemplate["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/templateCategory")
        curaLetterTemplate["organization"] =
            FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/organization")
        curaLetterTemplate["period"] =
            FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/period")
        return curaLetterTemplate
    }

    /**
     * Builds the field table for the basic letter template profile. "contentType" and "content"
     * exist here too, but unlike curaLetterTemplateMap they are extensions with their own URLs.
     * "code" is the only core field.
     */
    private fun curaLetterTemplateBasicMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterTemplateBasic = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        curaLetterTemplateBasic["code"] =
            FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        curaLetterTemplateBasic["contentType"] =
            FieldInfoMapProvider.FieldInfo("contentType", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType")
        curaLetterTemplateBasic["content"] =
            FieldInfoMapProvider.FieldInfo("content", listOf("base64Binary"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/content")
        curaLetterTemplateBasic["name"] =
            FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/name")
        curaLetterTemplateBasic["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory")
        curaLetterTemplateBasic["templateSubcategory"] =
            FieldInfoMapProvider.FieldInfo("templateSubcategory", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory")
        curaLetterTemplateBasic["templateSubject"] =
            FieldInfoMapProvider.FieldInfo("templateSubject", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject")
        curaLetterTemplateBasic["organization"] =
            FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/organization")
        // "period" is 1, 1 here, while the same field in curaLetterTemplateMap is 0, 1.
        curaLetterTemplateBasic["period"] =
            FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/period")
        curaLetterTemplateBasic["status"] =
            FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/status")
        // The "templateField" group holds three leaves and the repeating nested
        // "dropdownFieldValue" group. Leaves are added before their group and inner groups before
        // outer ones, so "templateField" comes last.
        curaLetterTemplateBasic["templateField.key"] =
            FieldInfoMapProvider.FieldInfo("templateField.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key")
        curaLetterTemplateBasic["templateField.type"] =
            FieldInfoMapProvider.FieldInfo("templateField.type", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type")
        curaLetterTemplateBasic["templateField.mandatory"] =
            FieldInfoMapProvider.FieldInfo("templateField.mandatory", listOf("boolean"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory")
        curaLetterTemplateBasic["templateField.dropdownFieldValue.key"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key")
        // "value" is 0, 1 while its sibling "key" is 1, 1. The replacementField pair in the
        // CommunicationRequest map follows the same rule.
        curaLetterTemplateBasic["templateField.dropdownFieldValue.value"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue.value", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value")
        curaLetterTemplateBasic["templateField.dropdownFieldValue"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue")
        curaLetterTemplateBasic["templateField"] =
            FieldInfoMapProvider.FieldInfo("templateField", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField")
        return curaLetterTemplateBasic
    }

    /**
     * Builds the field table for the Medication profile. "product" is a core backbone, typed
     * "Product", whose children mix core fields ("form") and extensions. Its children are added
     * before it, as in the other maps.
     */
    private fun curaMedicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] =
            FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        map["product.form"] =
            FieldInfoMapProvider.FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // These medication extension URLs have no profile segment, unlike most letter extensions.
        map["product.strengthText"] =
            FieldInfoMapProvider.FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/strengthText")
        // -1 in the first pair's upper position matches the other repeating entries, while the
        // second pair stays 0, 1.
        map["product.substance"] =
            FieldInfoMapProvider.FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/substance")
        map["product.strengthQuantity"] =
            FieldInfoMapProvider.FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/strengthQuantity")
        map["product"] =
            FieldInfoMapProvider.FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null)
        return map
    }

    // Field-info maps for the Cura medication resources, keyed by field path.
    /**
     * Each map key must equal the first FieldInfo argument, so a lookup by path returns the entry
     * describing that same path. Renaming one without the other would make the lookup and the
     * entry disagree.
     */
    private fun curaMedicationAdministrationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The four integers are positional. In every entry, -1 appears only in the second or
            // fourth slot, and never in the first or third. Keep that pattern when adding entries.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null))
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            // The trailing ninth argument (true) is passed only on references to CuraCitizen,
            // across all five maps. Any new citizen reference should carry it the same way.
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("practitioner", FieldInfoMapProvider.FieldInfo("practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null))
            put("prescription", FieldInfoMapProvider.FieldInfo("prescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, 1, false, null))
            put("wasNotGiven", FieldInfoMapProvider.FieldInfo("wasNotGiven", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("reasonNotGiven", FieldInfoMapProvider.FieldInfo("reasonNotGiven", listOf("CodeableConcept"), 0, 1, 0, -1, false, null))
            // The boolean in the seventh slot is true only for effectiveTime and for medication in
            // each map. Every other entry passes false.
            put("effectiveTime", FieldInfoMapProvider.FieldInfo("effectiveTime", listOf("dateTime"), 1, 1, 1, 1, true, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            // Dotted keys address nested fields. A child path such as "dosage.quantity" is put
            // before its parent "dosage". mutableMapOf keeps insertion order, so any code
            // iterating this map sees children ahead of parents.
            put("dosage.quantity", FieldInfoMapProvider.FieldInfo("dosage.quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null))
            put("dosage", FieldInfoMapProvider.FieldInfo("dosage", listOf("Dosage"), 1, 1, 0, 1, false, null))
            // A non-null eighth argument gives the field's extension URL. Entries with null are
            // plain fields.
            put("externalId", FieldInfoMapProvider.FieldInfo("externalId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externalId"))
            put("externallyAdministeredBy", FieldInfoMapProvider.FieldInfo("externallyAdministeredBy", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy"))
            put("effect", FieldInfoMapProvider.FieldInfo("effect", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/effect"))
            put("plannedTime", FieldInfoMapProvider.FieldInfo("plannedTime", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime"))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation"))
        }
    }

    /**
     * Shared names such as "status", "patient" and "medication" are repeated per resource rather
     * than shared. Their integer slots differ between maps (status here is 1,1,0,1 versus 1,1,1,1
     * in the administration map), so copy an entry only after checking those values.
     */
    private fun curaMedicationDispenseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("dispenser", FieldInfoMapProvider.FieldInfo("dispenser", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, -1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenPrepared", FieldInfoMapProvider.FieldInfo("whenPrepared", listOf("dateTime"), 1, 1, 0, 1, false, null))
            put("dosageInstruction.route", FieldInfoMapProvider.FieldInfo("dosageInstruction.route", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            // Every entry under "dosageInstruction." carries its own extension URL, built by
            // appending the sub-path to the DosageInstruction prefix. For example,
            // "structuredDispenseDays.date" becomes
            // ".../DosageInstruction/structuredDispenseDays/date".
            put("dosageInstruction.dosageUnit", FieldInfoMapProvider.FieldInfo("dosageInstruction.dosageUnit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/dosageUnit"))
            put("dosageInstruction.period", FieldInfoMapProvider.FieldInfo("dosageInstruction.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/period"))
            put("dosageInstruction.structuredDispenseDays.date", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/date"))
            put("dosageInstruction.structuredDispenseDays.dosageTime.time", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.time", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time"))
            put("dosageInstruction.structuredDispenseDays.dosageTime.dose", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime.dose", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose"))
            // An empty type list appears only on grouping entries that also carry an extension
            // URL. These entries hold nested children rather than a value of their own.
            put("dosageInstruction.structuredDispenseDays.dosageTime", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays.dosageTime", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime"))
            // The nested entries are put deepest first: dosageTime.time and dosageTime.dose, then
            // dosageTime, then structuredDispenseDays, then dosageInstruction.
            put("dosageInstruction.structuredDispenseDays", FieldInfoMapProvider.FieldInfo("dosageInstruction.structuredDispenseDays", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays"))
            put("dosageInstruction", FieldInfoMapProvider.FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, 1, 0, -1, false, null))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation"))
        }
    }

    private fun curaMedicationDispensePeriodListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("subject", FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            put("entry.item", FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationDispense)"), 1, 1, 1, 1, false, null))
            put("entry", FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period"))
            // The extension URLs for "unfinished" and its children have no resource-name segment,
            // unlike the other extension URLs in this class.
            put("unfinished.practitioner", FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner"))
            put("unfinished.date", FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date"))
            // This grouping entry is put after its two children, following the same
            // child-before-parent order used for dosage and dosageInstruction.
            put("unfinished", FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished"))
        }
    }

    /**
     * This map repeats the first six keys and values of the dispense map unchanged. It differs in
     * having its own "period" and in the extension URLs carrying the DosageBagDispense name.
     */
    private fun curaMedicationDosageBagDispenseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("dispenser", FieldInfoMapProvider.FieldInfo("dispenser", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 0, -1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenPrepared", FieldInfoMapProvider.FieldInfo("whenPrepared", listOf("dateTime"), 1, 1, 0, 1, false, null))
            put("authorizingPrescriptionDosageInstruction", FieldInfoMapProvider.FieldInfo("authorizingPrescriptionDosageInstruction", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/authorizingPrescriptionDosageInstruction"))
            put("takenFromEffectuation", FieldInfoMapProvider.FieldInfo("takenFromEffectuation", listOf("Reference(http://curafhir.dk/p/CuraMedicationEffectuation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/takenFromEffectuation"))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationDosageBagDispense/period"))
        }
    }

    private fun curaMedicationEffectuationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
            // authorizingPrescription here has -1 in both the second and fourth slots. In the
            // dispense maps it has 1 and -1 in those slots.
            put("authorizingPrescription", FieldInfoMapProvider.FieldInfo("authorizingPrescription", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, -1, false, null))
            put("quantity", FieldInfoMapProvider.FieldInfo("quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null))
            put("medication", FieldInfoMapProvider.FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null))
            put("whenHandedOver", FieldInfoMapProvider.FieldInfo("whenHandedOver", listOf("dateTime"), 1, 1, 0, 1, false, null))
            // receiver is a CuraCitizen reference, so it also takes the trailing true, like
            // "patient" and "subject" elsewhere.
            put("receiver", FieldInfoMapProvider.FieldInfo("receiver", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, -1, false, null, true))
            put("substitutionFlag", FieldInfoMapProvider.FieldInfo("substitutionFlag", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag"))
            put("packageQuantity", FieldInfoMapProvider.FieldInfo("packageQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity"))
            put("packageSize", FieldInfoMapProvider.FieldInfo("packageSize", listOf("Quantity"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize"))
            put("packageSizeText", FieldInfoMapProvider.FieldInfo("packageSizeText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText"))
            put("externalEffectuationFlag", FieldInfoMapProvider.FieldInfo("externalEffectuationFlag", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag"))
            put("externalEffectuationIdentifier", FieldInfoMapProvider.FieldInfo("externalEffectuationIdentifier", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier"))
            put("dosageBagDispensed", FieldInfoMapProvider.FieldInfo("dosageBagDispensed", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed"))
            put("medicationStockItem", FieldInfoMapProvider.FieldInfo("medicationStockItem", listOf("Reference(http://curafhir.dk/p/MedicationStockItem)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem"))
            // The three manualConversionFactor children are put before the grouping entry at the
            // end of the map.
            put("manualConversionFactor.fromStrength", FieldInfoMapProvider.FieldInfo("manualConversionFactor.fromStrength", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength"))
            put("manualConversionFactor.toStrength", FieldInfoMapProvider.FieldInfo("manualConversionFactor.toStrength", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength"))
            put("manualConversionFactor.factor", FieldInfoMapProvider.FieldInfo("manualConversionFactor.factor", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor"))
            put("manualConversionFactor", FieldInfoMapProvider.FieldInfo("manualConversionFactor", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor"))
        }
    }

    // Field-info maps for the Cura medication order, medication prescription and medication reorder resources.
    /**
     * Builds the medication order map. LinkedHashMap keeps insertion order, so iteration follows
     * the lines below. Nested entries are added before the entry for their parent path, e.g.
     * "dosageInstruction.text" comes before "dosageInstruction". Keep that order when adding
     * fields.
     */
    private fun curaMedicationOrderMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        // Each key repeats the FieldInfo's first argument. Keys and names must stay identical or
        // lookups by path will not find the entry.
        result["dateWritten"] = FieldInfo("dateWritten", listOf("dateTime"), 0, 1, 0, 1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        result["dateEnded"] = FieldInfo("dateEnded", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // Only the patient entries in these maps pass a ninth argument. Keep it when editing or
        // copying this line.
        result["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["prescriber"] = FieldInfo("prescriber", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        result["reason"] = FieldInfo("reason", listOf("CodeableConcept"), 0, 1, 0, 1, true, null)
        result["note"] = FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null)
        result["dosageInstruction.text"] = FieldInfo("dosageInstruction.text", listOf("string"), 0, 1, 0, 1, false, null)
        result["dosageInstruction.timing"] = FieldInfo("dosageInstruction.timing", listOf("Timing"), 1, 1, 0, 1, false, null)
        result["dosageInstruction.route"] = FieldInfo("dosageInstruction.route", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        result["dosageInstruction.dose"] = FieldInfo("dosageInstruction.dose", listOf("Range", "SimpleQuantity"), 0, 1, 0, 1, true, null)
        // The key, name and extension URL all use the spelling "maxRepititionsPrDay". Changing one
        // without the others breaks the match between them.
        result["dosageInstruction.maxRepititionsPrDay"] = FieldInfo("dosageInstruction.maxRepititionsPrDay", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay")
        result["dosageInstruction.timeBetweenInMinutes"] = FieldInfo("dosageInstruction.timeBetweenInMinutes", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes")
        result["dosageInstruction.shortDosageText"] = FieldInfo("dosageInstruction.shortDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/shortDosageText")
        result["dosageInstruction.longDosageText"] = FieldInfo("dosageInstruction.longDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/longDosageText")
        // From here on, the extension URL mirrors the dotted path with dots turned into slashes.
        // For example, "dosageInstruction.scheduledDays.dayNumber" maps to
        // ".../DosageInstruction/scheduledDays/dayNumber".
        result["dosageInstruction.scheduledDays.dayNumber"] = FieldInfo("dosageInstruction.scheduledDays.dayNumber", listOf("positiveInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dayNumber")
        result["dosageInstruction.scheduledDays.dosageSchedule.time"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.time", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time")
        result["dosageInstruction.scheduledDays.dosageSchedule.quantity"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule.quantity", listOf("Quantity"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity")
        // Entries with an empty type list carry only an extension URL. Their content comes from
        // the child entries listed above them.
        result["dosageInstruction.scheduledDays.dosageSchedule"] = FieldInfo("dosageInstruction.scheduledDays.dosageSchedule", emptyList<String>(), 1, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule")
        result["dosageInstruction.scheduledDays"] = FieldInfo("dosageInstruction.scheduledDays", emptyList<String>(), 0, -1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/scheduledDays")
        result["dosageInstruction.repetition.length"] = FieldInfo("dosageInstruction.repetition.length", listOf("positiveInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition/length")
        result["dosageInstruction.repetition"] = FieldInfo("dosageInstruction.repetition", emptyList<String>(), 0, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/repetition")
        result["dosageInstruction.type"] = FieldInfo("dosageInstruction.type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DosageInstruction/type")
        // The parent "dosageInstruction" has a concrete type and a null URL. Its children above
        // mostly carry their own extension URLs, with text, timing, route and dose as the
        // exceptions.
        result["dosageInstruction"] = FieldInfo("dosageInstruction", listOf("DosageInstruction"), 0, -1, 0, -1, false, null)
        result["startDate"] = FieldInfo("startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/startDate")
        result["isPrivate"] = FieldInfo("isPrivate", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isPrivate")
        result["pause.period"] = FieldInfo("pause.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/period")
        result["pause.pausedBy"] = FieldInfo("pause.pausedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedBy")
        result["pause.pausedAt"] = FieldInfo("pause.pausedAt", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause/pausedAt")
        result["pause"] = FieldInfo("pause", emptyList(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/pause")
        // These externalReference URLs have no resource segment. The prescription map reuses the
        // same URLs for its externalReference entries.
        result["externalReference.referenceId"] = FieldInfo("externalReference.referenceId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId")
        result["externalReference.version"] = FieldInfo("externalReference.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version")
        result["externalReference"] = FieldInfo("externalReference", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/externalReference")
        result["route"] = FieldInfo("route", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/route")
        result["unit"] = FieldInfo("unit", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/unit")
        result["externalDosageText"] = FieldInfo("externalDosageText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText")
        result["isExternal"] = FieldInfo("isExternal", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isExternal")
        result["administratedBy"] = FieldInfo("administratedBy", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/administratedBy")
        result["prescribingDoctor"] = FieldInfo("prescribingDoctor", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor")
        result["complexDosageInstruction"] = FieldInfo("complexDosageInstruction", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction")
        result["isNotRiskDrug"] = FieldInfo("isNotRiskDrug", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug")
        // The controlDates URLs also have no resource segment, like externalReference.
        result["controlDates.performedControlDate"] = FieldInfo("controlDates.performedControlDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/performedControlDate")
        result["controlDates.plannedControlDate"] = FieldInfo("controlDates.plannedControlDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates/plannedControlDate")
        result["controlDates"] = FieldInfo("controlDates", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/controlDates")
        return result
    }

    /**
     * Builds the prescription map. Most entries here pass 1 where the order map passes 0 in the
     * third argument, for example dateWritten and status. Do not copy values between the two maps
     * without checking.
     */
    private fun curaMedicationPrescriptionMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        result["dateWritten"] = FieldInfo("dateWritten", listOf("dateTime"), 1, 1, 0, 1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        result["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraMedication)"), 1, 1, 1, 1, true, null)
        result["externalReference.referenceId"] = FieldInfo("externalReference.referenceId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/referenceId")
        result["externalReference.version"] = FieldInfo("externalReference.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference/version")
        // Unlike the order map, this grouping entry passes 1 as its third argument.
        result["externalReference"] = FieldInfo("externalReference", emptyList<String>(), 1, 1, 0, 1, false, "http://curafhir.dk/x/externalReference")
        // The key "dosage" does not match the last segment of its URL, which is "dosageString".
        // Lookups use the key, and the URL is stored as given.
        result["dosage"] = FieldInfo("dosage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/dosageString")
        result["isDosageDispensedPrescription"] = FieldInfo("isDosageDispensedPrescription", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/isDosageDispensedPrescription")
        result["dosageDispensedPrescriptionStart"] = FieldInfo("dosageDispensedPrescriptionStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionStart")
        result["dosageDispensedPrescriptionEnd"] = FieldInfo("dosageDispensedPrescriptionEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/dosageDispensedPrescriptionEnd")
        // A single-path field whose type is a Reference to the order profile. It has -1 as its
        // fourth argument, the same value the grouping entries use.
        result["medicationOrder"] = FieldInfo("medicationOrder", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/medicationOrder")
        result["validPeriod"] = FieldInfo("validPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationPrescription/validPeriod")
        return result
    }

    /**
     * Builds the reorder map. It references the snapshot medication profile, not the medication
     * profile used by the other two maps.
     */
    private fun curaMedicationReorderMap(): Map<String, FieldInfo> {
        val result: MutableMap<String, FieldInfo> = LinkedHashMap()
        result["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        result["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        result["note"] = FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
        result["medication"] = FieldInfo("medication", listOf("Reference(http://curafhir.dk/p/CuraReorderSnapshotMedication)"), 1, 1, 1, 1, true, null)
        result["dispenseRequest.medication"] = FieldInfo("dispenseRequest.medication", listOf("CodeableConcept"), 0, 1, 0, 1, true, null)
        result["dispenseRequest.numberOfRepeatsAllowed"] = FieldInfo("dispenseRequest.numberOfRepeatsAllowed", listOf("positiveInt"), 0, 1, 0, 1, false, null)
        result["dispenseRequest.quantity"] = FieldInfo("dispenseRequest.quantity", listOf("SimpleQuantity"), 0, 1, 0, 1, false, null)
        result["dispenseRequest.expectedSupplyDuration"] = FieldInfo("dispenseRequest.expectedSupplyDuration", listOf("Duration"), 0, 1, 0, 1, false, null)
        // The medicationVersion fields use URLs under "fmkCodeSourceAndValidity", not under the
        // reorder resource. Their keys and URLs do not share a pattern.
        result["dispenseRequest.medicationVersion.date"] = FieldInfo("dispenseRequest.medicationVersion.date", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/date")
        result["dispenseRequest.medicationVersion.yearAndWeek"] = FieldInfo("dispenseRequest.medicationVersion.yearAndWeek", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/yearAndWeek")
        result["dispenseRequest.medicationVersion.source"] = FieldInfo("dispenseRequest.medicationVersion.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity/source")
        result["dispenseRequest.medicationVersion"] = FieldInfo("dispenseRequest.medicationVersion", emptyList<String>(), 0, 1, 0, 1, false, "http://curafhir.dk/x/fmkCodeSourceAndValidity")
        // This is the only dispenseRequest child with an extension URL and 1 as its third
        // argument.
        result["dispenseRequest.prescriptionRenewer"] = FieldInfo("dispenseRequest.prescriptionRenewer", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer")
        // The parent entry has a concrete type and a null URL, like "dosageInstruction" in the
        // order map.
        result["dispenseRequest"] = FieldInfo("dispenseRequest", listOf("DispenseRequest"), 0, 1, 0, 1, false, null)
        result["prescriptionRequestStatus"] = FieldInfo("prescriptionRequestStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus")
        result["prescriptionRequestStatusText"] = FieldInfo("prescriptionRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText")
        result["reorderRequestStatus"] = FieldInfo("reorderRequestStatus", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus")
        result["reorderRequestStatusText"] = FieldInfo("reorderRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText")
        result["cancellationRequestStatusText"] = FieldInfo("cancellationRequestStatusText", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText")
        return result
    }

    // Private builders that each create the field-info map
    // for one Cura resource type, keyed by field name.
    // CuraMedicationReorderList

    private fun curaMedicationReorderListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Each call builds a new map, so callers never share one instance; the mutable map is
        // handed out only as a read-only Map. mutableMapOf keeps insertion order, so iteration
        // follows the order of the lines below.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The key must equal the first FieldInfo argument. Assigning the same key twice would
            // silently keep only the later entry. This is the only kind of entry here, and in the
            // other maps below, that passes a ninth argument, and it is always true on "subject".
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
            this["date"]= FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["mode"]= FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)
            this["note"]= FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
            // A nested field is keyed by its dotted path and is inserted before its parent, so in
            // iteration order children come before "entry".
            this["entry.item"]= FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationReorder)"), 1, 1, 1, 1, false, null)
            // -1 stands in the positions where other entries have 1, so it is a sentinel, not a
            // count. Code reading these numbers must not treat it as a plain bound.
            this["entry"]= FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null)
            // Entries with a non-null URL in the eighth position are the extension fields. Entries
            // with null in that position are the resource's own fields.
            this["pharmacy"]= FieldInfoMapProvider.FieldInfo("pharmacy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy")
            this["orderStatus"]= FieldInfoMapProvider.FieldInfo("orderStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus")
            this["deliveryMethod"]= FieldInfoMapProvider.FieldInfo("deliveryMethod", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod")
            this["deliveryAddress"]= FieldInfoMapProvider.FieldInfo("deliveryAddress", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress")
            this["orderDateTime"]= FieldInfoMapProvider.FieldInfo("orderDateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime")
        }
    }

    // CuraMunicipalityLetter

    private fun curaMunicipalityLetterMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Same layout as the reorder-list map. Field names here overlap with the letter-request
        // map, but each map is separate, so an entry changed in one does not change the other.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
            this["recipient"]= FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
            // "payload.content" in this map, in the request map and in the referral map is the
            // only entry shown with true as the seventh argument.
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
            this["sent"]= FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["received"]= FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // This is the only entry in the file that lists two reference types; every other entry
            // lists one type or none.
            this["requestDetail"]= FieldInfoMapProvider.FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"), 1, 1, 0, 1, false, null)
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails")
        }
    }

    // CuraMunicipalityLetterRequest

    private fun curaMunicipalityLetterRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
            this["recipient"]= FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
            this["requestedOn"]= FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["treatmentPeriod"]= FieldInfoMapProvider.FieldInfo("treatmentPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod")
            // Unlike most entries, the second number here is 2 rather than 1 or -1.
            this["relatives"]= FieldInfoMapProvider.FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives")
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails")
            this["nextCommunicationMessageReference"]= FieldInfoMapProvider.FieldInfo("nextCommunicationMessageReference", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference")
            this["correction"]= FieldInfoMapProvider.FieldInfo("correction", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction")
            this["communicationMessageCopy"]= FieldInfoMapProvider.FieldInfo("communicationMessageCopy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy")
            // The clinicalInformation children use extension URLs under "/x/clinicalInformation/"
            // with no resource name in the path, unlike the other sub-fields of this resource.
            this["clinicalInformation.text"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.text", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text")
            this["clinicalInformation.signedBy"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.signedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy")
            this["clinicalInformation.signedByRole"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.signedByRole", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole")
            // This is a group entry: its type list is empty and its values live in the dotted
            // children above. Keep those children before it so that the insertion order stays the
            // same.
            this["clinicalInformation"]= FieldInfoMapProvider.FieldInfo("clinicalInformation", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation")
            this["referralSource"]= FieldInfoMapProvider.FieldInfo("referralSource", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource")
            this["treatmentName"]= FieldInfoMapProvider.FieldInfo("treatmentName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName")
            this["externalReference.description"]= FieldInfoMapProvider.FieldInfo("externalReference.description", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description")
            this["externalReference.url"]= FieldInfoMapProvider.FieldInfo("externalReference.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url")
            // externalReference also has an empty type list, with its description and url kept as
            // children. The second number here is 10.
            this["externalReference"]= FieldInfoMapProvider.FieldInfo("externalReference", listOf(), 0, 10, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference")
            this["isForCCRecipient"]= FieldInfoMapProvider.FieldInfo("isForCCRecipient", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient")
            this["ccRecipientRequestReference"]= FieldInfoMapProvider.FieldInfo("ccRecipientRequestReference", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference")
            this["consentType"]= FieldInfoMapProvider.FieldInfo("consentType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType")
            this["consentProxyName"]= FieldInfoMapProvider.FieldInfo("consentProxyName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName")
        }
    }

    // CuraMunicipalityReferral

    private fun curaMunicipalityReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The numbers in this map differ from the same field names in the letter maps. For
            // example, "identifier" here starts with 0, -1, while the letter has 1, -1 and the
            // request has 0, 1.
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
            this["sent"]= FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["received"]= FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // The topicID and senderDetails extension URLs have no resource name in their path,
            // like the clinicalInformation URLs.
            this["topicID"]= FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
            this["senderDetails.name"]= FieldInfoMapProvider.FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
            // This child has -1 in its second position, while its parent "senderDetails" has 1
            // there.
            this["senderDetails.identifier"]= FieldInfoMapProvider.FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
            this["senderDetails"]= FieldInfoMapProvider.FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")
            this["ccSender"]= FieldInfoMapProvider.FieldInfo("ccSender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/ccSender")
            this["citizenData.personTitle"]= FieldInfoMapProvider.FieldInfo("citizenData.personTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle")
            this["citizenData.personName"]= FieldInfoMapProvider.FieldInfo("citizenData.personName", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName")
            this["citizenData.address"]= FieldInfoMapProvider.FieldInfo("citizenData.address", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address")
            // telephoneSubscriber carries 3 in its second position; the other citizenData children
            // carry 1 there.
            this["citizenData.telephoneSubscriber"]= FieldInfoMapProvider.FieldInfo("citizenData.telephoneSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber")
            this["citizenData.emailIdentifier"]= FieldInfoMapProvider.FieldInfo("citizenData.emailIdentifier", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier")
            // citizenData is a group entry with an empty type list. Its children, from personTitle
            // to emailIdentifier, are inserted just before it.
            this["citizenData"]= FieldInfoMapProvider.FieldInfo("citizenData", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData")
            this["referralDiagnose"]= FieldInfoMapProvider.FieldInfo("referralDiagnose", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose")
            this["additionalReferralDiagnose.diagnoseDescriptionType"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose.diagnoseDescriptionType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType")
            this["additionalReferralDiagnose.diagnose"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose.diagnose", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose")
            // additionalReferralDiagnose is a group entry with 5 in its second position. Its two
            // children both have 1, 1 in their first two positions.
            this["additionalReferralDiagnose"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose", listOf(), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose")
            this["relative.relationshipType"]= FieldInfoMapProvider.FieldInfo("relative.relationshipType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType")
            this["relative.personIdentifier"]= FieldInfoMapProvider.FieldInfo("relative.personIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier")
            this["relative.personName"]= FieldInfoMapProvider.FieldInfo("relative.personName", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName")
            this["relative.address"]= FieldInfoMapProvider.FieldInfo("relative.address", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/address")
            // relative is a group entry with an empty type list; its four dotted children are
            // inserted before it.
            this["relative"]= FieldInfoMapProvider.FieldInfo("relative", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative")
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails")
            this["isForwardable"]= FieldInfoMapProvider.FieldInfo("isForwardable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable")
        }
    }

    // Private builders that assemble the field-info tables for the notice, admission, discharge,
    // ended-treatment and observation-flag resources.
    /**
     * Builds a fresh map on every call, keyed by the same string as each entry's key field; a
     * mismatch between map key and key field would let lookup by name and the entry disagree. Each
     * min/max pair is a cardinality: min 0 makes the field optional, min 1 makes it required, and
     * max -1 marks an unbounded upper limit, as on organization, where one or more values are
     * allowed. Every entry here carries a fhirPath under the CuraNotice extension namespace except
     * code, which has none and is the only entry with one attribute. Because mapOf keeps insertion
     * order, iterating the result yields fields in the order written, so reordering entries
     * changes any order-dependent output built from it.
     */
    private fun curaNoticeMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "code" to FieldInfoMapProvider.FieldInfo(
                    path = "code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "creator" to FieldInfoMapProvider.FieldInfo(
                path = "creator",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/creator"
            ),
            "title" to FieldInfoMapProvider.FieldInfo(
                path = "title",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/title"
            ),
            "message" to FieldInfoMapProvider.FieldInfo(
                path = "message",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/message"
            ),
            "organization" to FieldInfoMapProvider.FieldInfo(
                path = "organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/organization"
            ),
            "startDate" to FieldInfoMapProvider.FieldInfo(
                path = "startDate",
                types = listOf("date"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/startDate"
            ),
            "endDate" to FieldInfoMapProvider.FieldInfo(
                path = "endDate",
                types = listOf("date"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/endDate"
            ),
            "postInSubOrganizations" to FieldInfoMapProvider.FieldInfo(
                path = "postInSubOrganizations",
                types = listOf("boolean"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/postInSubOrganizations"
            ),
            "active" to FieldInfoMapProvider.FieldInfo(
                path = "active",
                types = listOf("boolean"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/active"
            ),
            "important" to FieldInfoMapProvider.FieldInfo(
                path = "important",
                types = listOf("boolean"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotice/important"
            )
    )

    private fun curaNotificationOfAdmissionMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    path = "sender",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    path = "sent",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    path = "received",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    patientAware = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                path = "topicID",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/topicID"
            ),
            "patientStatus" to FieldInfoMapProvider.FieldInfo(
                path = "patientStatus",
                types = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus"
            ),
            "admissionDate" to FieldInfoMapProvider.FieldInfo(
                path = "admissionDate",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.name",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.identifier",
                types = listOf("Identifier"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails",
                types = listOf(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails"
            ),
            "hospitalNotificationType" to FieldInfoMapProvider.FieldInfo(
                path = "hospitalNotificationType",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType"
            ),
            "hospitalNotificationVersion" to FieldInfoMapProvider.FieldInfo(
                path = "hospitalNotificationVersion",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion"
            ),
            "serviceProvider" to FieldInfoMapProvider.FieldInfo(
                path = "serviceProvider",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"
            ),
            "shouldSendAutomaticAdmissionReport" to FieldInfoMapProvider.FieldInfo(
                path = "shouldSendAutomaticAdmissionReport",
                types = listOf("boolean"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"
            ),
            "automaticAdmissionReportRecipient" to FieldInfoMapProvider.FieldInfo(
                path = "automaticAdmissionReportRecipient",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"
            ),
            "notificationStatus" to FieldInfoMapProvider.FieldInfo(
                path = "notificationStatus",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus"
            )
    )

    /**
     * Mirrors the admission map field for field, except that dischargeDate replaces admissionDate
     * and the resource-specific fhirPath values use the CuraNotificationOfDischarge segment. The
     * entries keyed shouldSendAutomaticAdmissionReport and automaticAdmissionReportRecipient keep
     * the admission wording in both key and path while living under the discharge segment; callers
     * find them by that exact key, so renaming one would break lookups. topicID and the
     * senderDetails entries point at the same shared paths as the other notification maps, so they
     * must be edited together to stay consistent. Changes to the common head, identifier through
     * subject, should normally be repeated in all three notification builders since they are
     * written out separately rather than shared.
     */
    private fun curaNotificationOfDischargeMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    path = "sender",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    path = "sent",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    path = "received",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    patientAware = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                path = "topicID",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/topicID"
            ),
            "patientStatus" to FieldInfoMapProvider.FieldInfo(
                path = "patientStatus",
                types = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/patientStatus"
            ),
            "dischargeDate" to FieldInfoMapProvider.FieldInfo(
                path = "dischargeDate",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/dischargeDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.name",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.identifier",
                types = listOf("Identifier"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails",
                types = listOf(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails"
            ),
            "hospitalNotificationType" to FieldInfoMapProvider.FieldInfo(
                path = "hospitalNotificationType",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationType"
            ),
            "hospitalNotificationVersion" to FieldInfoMapProvider.FieldInfo(
                path = "hospitalNotificationVersion",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/hospitalNotificationVersion"
            ),
            "serviceProvider" to FieldInfoMapProvider.FieldInfo(
                path = "serviceProvider",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/serviceProvider"
            ),
            "shouldSendAutomaticAdmissionReport" to FieldInfoMapProvider.FieldInfo(
                path = "shouldSendAutomaticAdmissionReport",
                types = listOf("boolean"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/shouldSendAutomaticAdmissionReport"
            ),
            "automaticAdmissionReportRecipient" to FieldInfoMapProvider.FieldInfo(
                path = "automaticAdmissionReportRecipient",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/automaticAdmissionReportRecipient"
            ),
            "notificationStatus" to FieldInfoMapProvider.FieldInfo(
                path = "notificationStatus",
                types = listOf("code"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfDischarge/notificationStatus"
            )
    )

    /**
     * Shares the same head entries as the other notification maps, identifier through topicID plus
     * the senderDetails group, but drops patientStatus, the notification type and version,
     * serviceProvider, the automatic report entries and notificationStatus. It adds admissionDate,
     * treatmentEndedDate and treatmentResumedDate, all optional with at most one value each. A
     * field looked up here that exists only in the admission or discharge maps will therefore be
     * absent, so callers must not assume the three notification maps expose the same keys.
     */
    private fun curaNotificationOfEndedTreatmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sender" to FieldInfoMapProvider.FieldInfo(
                    path = "sender",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "recipient" to FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "payload.content" to FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true
            ),
            "payload" to FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false
            ),
            "sent" to FieldInfoMapProvider.FieldInfo(
                    path = "sent",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "received" to FieldInfoMapProvider.FieldInfo(
                    path = "received",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    patientAware = true
            ),
            "topicID" to FieldInfoMapProvider.FieldInfo(
                path = "topicID",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/topicID"
            ),
            "admissionDate" to FieldInfoMapProvider.FieldInfo(
                path = "admissionDate",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/admissionDate"
            ),
            "treatmentEndedDate" to FieldInfoMapProvider.FieldInfo(
                path = "treatmentEndedDate",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentEndedDate"
            ),
            "treatmentResumedDate" to FieldInfoMapProvider.FieldInfo(
                path = "treatmentResumedDate",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraNotificationOfEndedTreatment/treatmentResumedDate"
            ),
            "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.name",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/name"
            ),
            "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails.identifier",
                types = listOf("Identifier"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
            ),
            "senderDetails" to FieldInfoMapProvider.FieldInfo(
                path = "senderDetails",
                types = listOf(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/senderDetails"
            )
    )

    /**
     * Observation flag fields; status, subject and code are required with exactly one value and
     * carry one attribute each, while period is optional. Only dynamicObservation has a fhirPath,
     * so it is the single extension field here and the only reference to a dynamic observation.
     * subject is again the one entry marked isSubject.
     */
    private fun curaObservationFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mapOf(
            "status" to FieldInfoMapProvider.FieldInfo(
                path = "status",
                types = listOf("code"),
                min = 1,
                max = 1,
                baseMin = 1,
                baseMax = 1,
                isBaseMultitype = false
            ),
            "period" to FieldInfoMapProvider.FieldInfo(
                path = "period",
                types = listOf("Period"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false
            ),
            "subject" to FieldInfoMapProvider.FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1,
                max = 1,
                baseMin = 1,
                baseMax = 1,
                isBaseMultitype = false,
                patientAware = true
            ),
            "code" to FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1,
                max = 1,
                baseMin = 1,
                baseMax = 1,
                isBaseMultitype = false
            ),
            "dynamicObservation" to FieldInfoMapProvider.FieldInfo(
                path = "dynamicObservation",
                types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation"
            )
    )

    // Private builders that each create a map of field descriptions for one Cura resource,
    // keyed by field path. Extension fields carry their extension URL.
  /**
   * Builds a new map on every call, so callers never share state. It is returned as a read-only
   * Map. Keys are dotted field paths, and each key repeats the path passed as the first argument.
   * Keep the two equal when editing, or the key and the stored path will disagree. Setting the
   * same key twice silently overwrites the earlier entry.
   */
  private fun curaOrganizationalTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    // Entries without an extension URL (null) are plain fields. Entries with a URL are carried as
    // extensions.
    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["subject"] = FieldInfoMapProvider.FieldInfo(
      "subject",
      listOf("Reference(Resource)"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["title"] = FieldInfoMapProvider.FieldInfo(
      "title",
      listOf("string"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/title",
      false
    )
    map["description"] = FieldInfoMapProvider.FieldInfo(
      "description",
      listOf("string"),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/description",
      false
    )
    // This URL follows a shared "task" pattern rather than the per-resource
    // "CuraOrganizationalTask" path used by its neighbours. Do not align it without checking what
    // reads it.
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/task/status",
      false
    )
    map["requester"] = FieldInfoMapProvider.FieldInfo(
      "requester",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/requester",
      false
    )
    // Unlike the other reference fields here, owner has -1 in the second numeric position.
    map["owner"] = FieldInfoMapProvider.FieldInfo(
      "owner",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/owner",
      false
    )
    map["for"] = FieldInfoMapProvider.FieldInfo(
      "for",
      listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/for",
      false
    )
    map["startDate"] = FieldInfoMapProvider.FieldInfo(
      "startDate",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/startDate",
      false
    )
    map["endDate"] = FieldInfoMapProvider.FieldInfo(
      "endDate",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/endDate",
      false
    )
    // The three "partOfTemplate.*" entries are children of the "partOfTemplate" entry below. Each
    // child's URL extends the parent's URL path. mutableMapOf keeps insertion order, so these
    // children iterate before their parent.
    map["partOfTemplate.templateReference"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.templateReference",
      listOf("Reference(http://curafhir.dk/p/OrganizationalTaskTemplate)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference",
      false
    )
    map["partOfTemplate.originalStartDateTime"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.originalStartDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime",
      false
    )
    map["partOfTemplate.originalEndDateTime"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.originalEndDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime",
      false
    )
    // This is the grouping entry for the nested "partOfTemplate.*" fields. Its type list is empty
    // because only its children carry types.
    map["partOfTemplate"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate",
      listOf(),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate",
      false
    )
    return map
  }

  /**
   * Builds the field descriptions for the allergy flag resource. No entry here has an extension
   * URL, so all are plain fields.
   */
  private fun curaOtherAllergyFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    // Identifier has -1 in both the second and the fourth numeric positions.
    map["identifier"] = FieldInfoMapProvider.FieldInfo(
      "identifier",
      listOf("Identifier"),
      0, -1, 0, -1,
      false,
      null,
      false
    )
    map["category"] = FieldInfoMapProvider.FieldInfo(
      "category",
      listOf("CodeableConcept"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["period"] = FieldInfoMapProvider.FieldInfo(
      "period",
      listOf("Period"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    // The final flag is true only for the citizen references in the shown builders: subject here
    // and patient in the intolerance map.
    map["subject"] = FieldInfoMapProvider.FieldInfo(
      "subject",
      listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
      1, 1, 1, 1,
      false,
      null,
      true
    )
    // Author accepts either of two reference targets. The list holds every allowed type, not just
    // one.
    map["author"] = FieldInfoMapProvider.FieldInfo(
      "author",
      listOf(
        "Reference(http://curafhir.dk/p/CuraPractitioner)",
        "Reference(http://curafhir.dk/p/CuraOrganization)"
      ),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the allergy intolerance resource. Its only nested path is
   * reaction.manifestation.
   */
  private fun curaOtherAllergyIntoleranceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["recorder"] = FieldInfoMapProvider.FieldInfo(
      "recorder",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["patient"] = FieldInfoMapProvider.FieldInfo(
      "patient",
      listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
      1, 1, 1, 1,
      false,
      null,
      true
    )
    map["substance"] = FieldInfoMapProvider.FieldInfo(
      "substance",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    // This child path is keyed before its parent "reaction" entry, so it comes first in iteration
    // order.
    map["reaction.manifestation"] = FieldInfoMapProvider.FieldInfo(
      "reaction.manifestation",
      listOf("CodeableConcept"),
      1, -1, 1, -1,
      false,
      null,
      false
    )
    // The type "Reaction" names a nested element rather than a primitive or reference type.
    map["reaction"] = FieldInfoMapProvider.FieldInfo(
      "reaction",
      listOf("Reaction"),
      0, -1, 0, -1,
      false,
      null,
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the period rate resource. Its dates use "date", while the
   * organizational task uses "dateTime".
   */
  private fun curaPeriodRateMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["value"] = FieldInfoMapProvider.FieldInfo(
      "value",
      listOf("decimal"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/value",
      false
    )
    map["startDate"] = FieldInfoMapProvider.FieldInfo(
      "startDate",
      listOf("date"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/startDate",
      false
    )
    // endDate has 0 in the first numeric position, whereas startDate has 1. This matches the other
    // optional fields, such as description and subject.
    map["endDate"] = FieldInfoMapProvider.FieldInfo(
      "endDate",
      listOf("date"),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/endDate",
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the plan synchronization list. status and mode are plain
   * fields. The remaining entries are string extensions under one shared URL prefix.
   */
  private fun curaPlanSynchronizationListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["mode"] = FieldInfoMapProvider.FieldInfo(
      "mode",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["synchronizationDateTime"] = FieldInfoMapProvider.FieldInfo(
      "synchronizationDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime",
      false
    )
    // Every id entry from here on uses the numbers 0, -1, 0, 1 and has a URL built as the prefix
    // plus the key. New ids should follow the same pattern.
    map["citizenId"] = FieldInfoMapProvider.FieldInfo(
      "citizenId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId",
      false
    )
    map["internalContactId"] = FieldInfoMapProvider.FieldInfo(
      "internalContactId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId",
      false
    )
    map["triagePlanId"] = FieldInfoMapProvider.FieldInfo(
      "triagePlanId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId",
      false
    )
    map["negativeConsentAgainstUserId"] = FieldInfoMapProvider.FieldInfo(
      "negativeConsentAgainstUserId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId",
      false
    )
    map["careProviderId"] = FieldInfoMapProvider.FieldInfo(
      "careProviderId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId",
      false
    )
    map["activityPauseId"] = FieldInfoMapProvider.FieldInfo(
      "activityPauseId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId",
      false
    )
    map["appointmentId"] = FieldInfoMapProvider.FieldInfo(
      "appointmentId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId",
      false
    )
    map["bandId"] = FieldInfoMapProvider.FieldInfo(
      "bandId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId",
      false
    )
    map["grantedProcedureRequestId"] = FieldInfoMapProvider.FieldInfo(
      "grantedProcedureRequestId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId",
      false
    )
    map["plannedProcedureRequestId"] = FieldInfoMapProvider.FieldInfo(
      "plannedProcedureRequestId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId",
      false
    )
    map["practitionerId"] = FieldInfoMapProvider.FieldInfo(
      "practitionerId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId",
      false
    )
    map["encounterId"] = FieldInfoMapProvider.FieldInfo(
      "encounterId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId",
      false
    )
    map["procedureId"] = FieldInfoMapProvider.FieldInfo(
      "procedureId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId",
      false
    )
    map["organizationId"] = FieldInfoMapProvider.FieldInfo(
      "organizationId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId",
      false
    )
    map["dutyRosterSlotId"] = FieldInfoMapProvider.FieldInfo(
      "dutyRosterSlotId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId",
      false
    )

    return map
  }

    // Builds the field-info maps for several Cura resource types, keyed by field path.
    /**
     * The draft section repeats many top-level fields under the "CuraPlannedDraftValues." prefix,
     * each with its own extension URL under ".../CuraPlannedDraftValues/". The exception is
     * "CuraPlannedDraftValues.subservice", which reuses the same SubService URL as the top-level
     * "subservice". A change to one of these copies does not update its twin, so both must be
     * edited together. The "CuraPlannedDraftValues" parent entry has an empty type list and is
     * listed after its children. Within the draft section, only "draftApproved" passes 1 as its
     * first count, and "notes" differs from the top-level "notes": its fourth count is 1, not -1.
     * "subject" alone passes the trailing true flag. The entries from "code" through "orderedOn"
     * have a null URL, while every later entry has a non-null one. Entries whose URL is shared
     * across types, such as "serviceVariant" and "subservice", use a URL without the resource name
     * in the path.
     */
    private fun curaPlannedProcedureRequestMap() = mapOf(
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "performer" to FieldInfo(
            "performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "notes" to FieldInfo(
            "notes",
            listOf("Annotation"),
            0, 1, 0, -1,
            false,
            null,
        ),
        "orderedOn" to FieldInfo(
            "orderedOn",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "serviceVariant" to FieldInfo(
            "serviceVariant",
            listOf("CodeableConcept"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/ServiceVariant",
        ),
        "subservice" to FieldInfo(
            "subservice",
            listOf("CodeableConcept"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/SubService",
        ),
        "timing" to FieldInfo(
            "timing",
            listOf("Timing"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing",
        ),
        "grant" to FieldInfo(
            "grant",
            listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant",
        ),
        "previousPlannedVersions" to FieldInfo(
            "previousPlannedVersions",
            listOf("integer"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions",
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/period",
        ),
        "internalPlanning" to FieldInfo(
            "internalPlanning",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning",
        ),
        "internalPlanningStart" to FieldInfo(
            "internalPlanningStart",
            listOf("date"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart",
        ),
        "delegated" to FieldInfo(
            "delegated",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated",
        ),
        "minimumCompetency" to FieldInfo(
            "minimumCompetency",
            listOf("code"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency",
        ),
        "competency" to FieldInfo(
            "competency",
            listOf("code"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency",
        ),
        "topSupplier" to FieldInfo(
            "topSupplier",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier",
        ),
        "distributionId" to FieldInfo(
            "distributionId",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId",
        ),
        "alternativeName" to FieldInfo(
            "alternativeName",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName",
        ),
        "CuraPlannedDraftValues.draftApproved" to FieldInfo(
            "CuraPlannedDraftValues.draftApproved",
            listOf("boolean"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved",
        ),
        "CuraPlannedDraftValues.subservice" to FieldInfo(
            "CuraPlannedDraftValues.subservice",
            listOf("CodeableConcept"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/SubService",
        ),
        "CuraPlannedDraftValues.timing" to FieldInfo(
            "CuraPlannedDraftValues.timing",
            listOf("Timing"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/timing",
        ),
        "CuraPlannedDraftValues.period" to FieldInfo(
            "CuraPlannedDraftValues.period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/period",
        ),
        "CuraPlannedDraftValues.internalPlanning" to FieldInfo(
            "CuraPlannedDraftValues.internalPlanning",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning",
        ),
        "CuraPlannedDraftValues.internalPlanningStart" to FieldInfo(
            "CuraPlannedDraftValues.internalPlanningStart",
            listOf("date"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart",
        ),
        "CuraPlannedDraftValues.delegated" to FieldInfo(
            "CuraPlannedDraftValues.delegated",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/delegated",
        ),
        "CuraPlannedDraftValues.performer" to FieldInfo(
            "CuraPlannedDraftValues.performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/performer",
        ),
        "CuraPlannedDraftValues.distributionId" to FieldInfo(
            "CuraPlannedDraftValues.distributionId",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId",
        ),
        "CuraPlannedDraftValues.notes" to FieldInfo(
            "CuraPlannedDraftValues.notes",
            listOf("Annotation"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/notes",
        ),
        "CuraPlannedDraftValues" to FieldInfo(
            "CuraPlannedDraftValues",
            listOf(),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues",
        ),
    )

    /**
     * There is no "subject" entry, so none of these entries passes the trailing true flag. "code"
     * is the only entry with a null URL and with 1 in all four count positions. "practitioner",
     * "status" and "workload" are extension fields. Here "status" is typed as "string" rather than
     * "code", unlike every other map in this class, so copying a "status" entry between maps
     * changes its type.
     */
    private fun curaPractitionerWorkloadStatusMap() = mapOf(
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "practitioner" to FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner",
        ),
        "status" to FieldInfo(
            "status",
            listOf("string"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status",
        ),
        "workload" to FieldInfo(
            "workload",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload",
        ),
    )

    /**
     * "subject" is the only entry here that passes the trailing true flag, matching the same
     * citizen reference entry in the procedure and planned-request maps. "status", "period",
     * "subject" and "code" have a null URL. "comment" and "nextActionDate" carry URLs ending in
     * "/CuraPreventiveVisitDeclinedFlag/<key>", following the pattern used by the other maps for
     * resource-specific extensions.
     */
    private fun curaPreventiveVisitDeclinedFlagMap() = mapOf(
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "comment" to FieldInfo(
            "comment",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment",
        ),
        "nextActionDate" to FieldInfo(
            "nextActionDate",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate",
        ),
    )

    /**
     * Only "subject" passes the trailing true argument; all other entries take the constructor's
     * default for that position. "performed" is the only entry in these maps with true in the
     * boolean position after the four counts, and "request" is the only entry that lists two
     * allowed reference types. Both types must be kept in the list to allow either. The dotted key
     * "performer.actor" is paired with a "performer" entry whose type is "Performer", not an empty
     * list as with extension parents, because neither carries an extension URL.
     * "reasonNotPerformed" and "performer" pass -1 as the fourth count, while "reportCode" passes
     * -1 as the second count. Keep these positions as they are when copying entries, because the
     * four integers are positional and swapping them changes which limit is open. mapOf keeps
     * insertion order, so a child key listed before its parent key is iterated first.
     */
    private fun curaProcedureMap() = mapOf(
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "notPerformed" to FieldInfo(
            "notPerformed",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "reasonNotPerformed" to FieldInfo(
            "reasonNotPerformed",
            listOf("CodeableConcept"),
            0, 1, 0, -1,
            false,
            null,
        ),
        "performer.actor" to FieldInfo(
            "performer.actor",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "performer" to FieldInfo(
            "performer",
            listOf("Performer"),
            1, 1, 0, -1,
            false,
            null,
        ),
        "performed" to FieldInfo(
            "performed",
            listOf("dateTime"),
            1, 1, 0, 1,
            true,
            null,
        ),
        "encounter" to FieldInfo(
            "encounter",
            listOf("Reference(http://curafhir.dk/p/CuraEncounter)"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "request" to FieldInfo(
            "request",
            listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "delivered" to FieldInfo(
            "delivered",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProcedure/delivered",
        ),
        "reportCode" to FieldInfo(
            "reportCode",
            listOf("Coding"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProcedure/reportCode",
        ),
    )

    /**
     * Keys are field paths, and each key repeats the FieldInfo's first argument exactly, so
     * renaming a field means changing both strings. The "unfinished.practitioner" and
     * "unfinished.date" entries are children of the "unfinished" entry further down. That parent
     * has an empty type list and its own extension URL, and each child's URL extends the parent's
     * URL with a "/name" segment. A new child of "unfinished" should follow the same pattern, so
     * its path and URL stay in step with the parent entry. Unlike the other maps, "subject" here
     * passes 0 as its third count argument instead of 1, while still carrying the trailing true
     * flag. Check this on purpose before aligning it with the other maps. Everything from "case"
     * onward is an extension field whose URL ends in "/CuraProfessionalAssessment/<key>".
     * "citizensOtherTargetGroups" is the only entry whose second count argument is -1, while its
     * singular sibling "citizensTargetGroup" uses 1.
     */
    private fun curaProfessionalAssessmentMap() = mapOf(
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 0, 1,
            false,
            null,
            true,
        ),
        "unfinished.practitioner" to FieldInfo(
            "unfinished.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished/practitioner",
        ),
        "unfinished.date" to FieldInfo(
            "unfinished.date",
            listOf("dateTime"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished/date",
        ),
        "unfinished" to FieldInfo(
            "unfinished",
            listOf(),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished",
        ),
        "case" to FieldInfo(
            "case",
            listOf("Reference(http://curafhir.dk/p/CuraCase)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/case",
        ),
        "evaluationDate" to FieldInfo(
            "evaluationDate",
            listOf("dateTime"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate",
        ),
        "description" to FieldInfo(
            "description",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/description",
        ),
        "partialAnalysisBodyFunctionsStructures" to FieldInfo(
            "partialAnalysisBodyFunctionsStructures",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures",
        ),
        "partialAnalysisEnvironmentalFactors" to FieldInfo(
            "partialAnalysisEnvironmentalFactors",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors",
        ),
        "partialAnalysisActivitiesParticipation" to FieldInfo(
            "partialAnalysisActivitiesParticipation",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation",
        ),
        "reason" to FieldInfo(
            "reason",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/reason",
        ),
        "assessmentOfCitizensSupportNeedsAndActivities" to FieldInfo(
            "assessmentOfCitizensSupportNeedsAndActivities",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities",
        ),
        "reasonForDecision" to FieldInfo(
            "reasonForDecision",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision",
        ),
        "activitiesInCivilSociety" to FieldInfo(
            "activitiesInCivilSociety",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety",
        ),
        "activitiesInCivilSocietyDescription" to FieldInfo(
            "activitiesInCivilSocietyDescription",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription",
        ),
        "citizensPerspectiveOnActivity" to FieldInfo(
            "citizensPerspectiveOnActivity",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity",
        ),
        "citizensResourcesInRelationToActivity" to FieldInfo(
            "citizensResourcesInRelationToActivity",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity",
        ),
        "citizensTargetGroup" to FieldInfo(
            "citizensTargetGroup",
            listOf("Coding"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup",
        ),
        "citizensOtherTargetGroups" to FieldInfo(
            "citizensOtherTargetGroups",
            listOf("Coding"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups",
        ),
        "citizensCurrentSupportNeeds" to FieldInfo(
            "citizensCurrentSupportNeeds",
            listOf("Coding"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds",
        ),
    )

    // Private builders that create the field-information maps for several Cura document types,
    // keyed by field path.
	/**
	 * Builds the field table for the progress-of-care-plan document. Each key is the same string
	 * as its entry's fhirPropertyPath, so renaming a field means changing both or lookups by path
	 * and the stored path will disagree.
	 */
	private fun curaProgressOfCarePlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			path = "identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			path = "sender",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			path = "recipient",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			path = "payload.content",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			path = "payload",
			types = listOf("Payload"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			path = "sent",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			path = "received",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			path = "subject",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
			patientAware = true
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			path = "topicID",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/topicID"
		), "admissionDate" to FieldInfoMapProvider.FieldInfo(
			path = "admissionDate",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate"
		), "expectedTreatmentEndedDate" to FieldInfoMapProvider.FieldInfo(
			path = "expectedTreatmentEndedDate",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate"
		), "expectedDischargeDate" to FieldInfoMapProvider.FieldInfo(
			path = "expectedDischargeDate",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.name",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails"
		)
		)
	}

	/**
	 * Builds the field table for questionnaire responses. No entry here carries an extensionUri,
	 * and none sets isReference, including "subject".
	 */
	private fun curaQuestionnaireResponseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// Nested groups are expressed only through dotted keys. "group", "group.group" and
		// "group.question" are separate entries, and answers are described only under
		// "group.group.question". A question placed directly under the top-level group therefore
		// has no entry for its linkId, text or answer. The multi-type "answer.value" entry lists
		// every allowed value type in one elementType list. "author" and "source" accept the same
		// three reference types in a different order, so the list order should not be read as a
		// priority unless the consumer is known to use it.
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			path = "identifier",
			types = listOf("Identifier"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "questionnaire" to FieldInfoMapProvider.FieldInfo(
			path = "questionnaire",
			types = listOf("Reference(http://hl7.org/fhir/StructureDefinition/Questionnaire)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			path = "status",
			types = listOf("code"),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			path = "subject",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "author" to FieldInfoMapProvider.FieldInfo(
			path = "author",
			types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraCitizen)",
				"Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "authored" to FieldInfoMapProvider.FieldInfo(
			path = "authored",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "source" to FieldInfoMapProvider.FieldInfo(
			path = "source",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)",
				"Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.linkId" to FieldInfoMapProvider.FieldInfo(
			path = "group.linkId",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question.linkId",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question.text",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question.answer.value",
			types = listOf("boolean",
				"decimal",
				"integer",
				"date",
				"dateTime",
				"instant",
				"time",
				"string",
				"uri",
				"Attachment",
				"Coding",
				"Quantity"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null
		), "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question.answer.group",
			types = listOf("Group"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question.answer",
			types = listOf("GroupQuestionAnswer"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group.question" to FieldInfoMapProvider.FieldInfo(
			path = "group.group.question",
			types = listOf("GroupQuestion"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.group" to FieldInfoMapProvider.FieldInfo(
			path = "group.group",
			types = listOf("Group"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group.question" to FieldInfoMapProvider.FieldInfo(
			path = "group.question",
			types = listOf("GroupQuestion"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "group" to FieldInfoMapProvider.FieldInfo(
			path = "group",
			types = listOf("Group"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		)
		)
	}

	/**
	 * Builds the field table for referrals. It shares most entries with the progress-of-care-plan
	 * table, including the same senderDetails extension URIs. It adds "status", "requestDetail",
	 * and the referral-specific "statusDetails" and "isForwardable", whose URIs carry the
	 * CuraReferral segment.
	 */
	private fun curaReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// A change to a shared entry such as "payload", "sender" or "subject" has to be repeated
		// in every builder that declares it, because each map builds its own FieldInfo instances
		// rather than reusing a common one.
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			path = "identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			path = "sender",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			path = "recipient",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			path = "payload.content",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			path = "payload",
			types = listOf("Payload"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			path = "status",
			types = listOf("code"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			path = "sent",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			path = "received",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			path = "subject",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
			patientAware = true
		), "requestDetail" to FieldInfoMapProvider.FieldInfo(
			path = "requestDetail",
			types = listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			path = "topicID",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/topicID"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.name",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails"
		), "statusDetails" to FieldInfoMapProvider.FieldInfo(
			path = "statusDetails",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraReferral/statusDetails"
		), "isForwardable" to FieldInfoMapProvider.FieldInfo(
			path = "isForwardable",
			types = listOf("boolean"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraReferral/isForwardable"
		)
		)
	}

	/**
	 * Builds the field table for referral requests. Unlike the other builders, it has no
	 * sender/payload/senderDetails entries and no extension fields. The citizen reference is
	 * stored under "patient", and that entry is the one that sets isReference.
	 */
	private fun curaReferralRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// "requester" and "recipient" accept several reference types. Only "recipient",
		// "identifier" and "serviceRequested" have an upper bound of -1.
		return mapOf("status" to FieldInfoMapProvider.FieldInfo(
			path = "status",
			types = listOf("code"),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "identifier" to FieldInfoMapProvider.FieldInfo(
			path = "identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "date" to FieldInfoMapProvider.FieldInfo(
			path = "date",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "type" to FieldInfoMapProvider.FieldInfo(
			path = "type",
			types = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "specialty" to FieldInfoMapProvider.FieldInfo(
			path = "specialty",
			types = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "priority" to FieldInfoMapProvider.FieldInfo(
			path = "priority",
			types = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "patient" to FieldInfoMapProvider.FieldInfo(
			path = "patient",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
			patientAware = true
		), "requester" to FieldInfoMapProvider.FieldInfo(
			path = "requester",
			types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraOrganization)",
				"Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			path = "recipient",
			types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraOrganization)"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "dateSent" to FieldInfoMapProvider.FieldInfo(
			path = "dateSent",
			types = listOf("dateTime"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "reason" to FieldInfoMapProvider.FieldInfo(
			path = "reason",
			types = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "description" to FieldInfoMapProvider.FieldInfo(
			path = "description",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "serviceRequested" to FieldInfoMapProvider.FieldInfo(
			path = "serviceRequested",
			types = listOf("CodeableConcept"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "fulfillmentTime" to FieldInfoMapProvider.FieldInfo(
			path = "fulfillmentTime",
			types = listOf("Period"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		)
		)
	}

	/**
	 * Builds the field table for rehabilitation plans. It repeats the referral entries with
	 * CuraRehabilitationPlan-specific URIs for "statusDetails" and "isForwardable", and adds
	 * "type", "subType", the diagnosis tree and "reasonForMissingAction".
	 */
	private fun curaRehabilitationPlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			path = "identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			path = "sender",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			path = "recipient",
			types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			path = "payload.content",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			path = "payload",
			types = listOf("Payload"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			path = "status",
			types = listOf("code"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			path = "sent",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			path = "received",
			types = listOf("dateTime"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			path = "subject",
			types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
			patientAware = true
		), "requestDetail" to FieldInfoMapProvider.FieldInfo(
			path = "requestDetail",
			types = listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			path = "topicID",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/topicID"
		), "type" to FieldInfoMapProvider.FieldInfo(
			path = "type",
			types = listOf("code"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/type"
		), "subType" to FieldInfoMapProvider.FieldInfo(
			path = "subType",
			types = listOf("code"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/subType"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.name",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails.identifier",
			types = listOf("Identifier"),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			path = "senderDetails",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/senderDetails"
		), "statusDetails" to FieldInfoMapProvider.FieldInfo(
			path = "statusDetails",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails"
		), "isForwardable" to FieldInfoMapProvider.FieldInfo(
			path = "isForwardable",
			types = listOf("boolean"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable"
		), "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/diagnosisCode"
		), "diagnosis.diagnosisType.primaryDiagnosis.typeCode" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType.primaryDiagnosis.typeCode",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/typeCode"
		), "diagnosis.diagnosisType.primaryDiagnosis.text" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType.primaryDiagnosis.text",
			types = listOf("string"),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/text"
		), "diagnosis.diagnosisType.primaryDiagnosis" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType.primaryDiagnosis",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"
		), "diagnosis.diagnosisType.secondaryDiagnoses" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType.secondaryDiagnoses",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"
		), "diagnosis.diagnosisType" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.diagnosisType",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/diagnosisType"
		), "diagnosis.text" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis.text",
			types = listOf("string"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text"
		), "diagnosis" to FieldInfoMapProvider.FieldInfo(
			path = "diagnosis",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"
		), "reasonForMissingAction" to FieldInfoMapProvider.FieldInfo(
			path = "reasonForMissingAction",
			types = listOf("Coding"),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction"
		)
		)
	}

    // Private builders that each create a map of field descriptions, keyed by field path, for one Cura document or request type.
    private fun curaRequestMap() = mapOf(
        Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)),
        Pair(
            "subject",
            FieldInfo(
                "subject",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraClinicalEmail)",
                    "Reference(http://curafhir.dk/p/CuraReferral)",
                    "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)",
                    "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)",
                    "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)",
                    "Reference(http://curafhir.dk/p/CuraReportOfDischarge)",
                    "Reference(http://curafhir.dk/p/CuraMunicipalityReferral)",
                    "Reference(http://curafhir.dk/p/CuraBaseline)"
                ),
                0,
                1,
                0,
                1,
                false,
                null
            )
        ),
        Pair("type", FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/type")),
        Pair(
            "requestDate",
            FieldInfo("requestDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requestDate")
        ),
        Pair("endDate", FieldInfo("endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/endDate")),
        Pair("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status")),
        Pair(
            "requester",
            FieldInfo(
                "requester",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/requester"
            )
        ),
        Pair(
            "referredFrom",
            FieldInfo("referredFrom", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/referredFrom")
        ),
        Pair(
            "contactInformation",
            FieldInfo(
                "contactInformation",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/contactInformation"
            )
        ),
        Pair("citizenComplies", FieldInfo("citizenComplies", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenComplies")),
        Pair("citizenInformed", FieldInfo("citizenInformed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenInformed")),
        Pair("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/comment")),
        Pair("reason", FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reason")),
        Pair(
            "reasonCompleted",
            FieldInfo("reasonCompleted", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/reasonCompleted")
        ),
        Pair(
            "practitionerOwner",
            FieldInfo(
                "practitionerOwner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/practitionerOwner"
            )
        ),
        Pair("waitingPeriod.period", FieldInfo("waitingPeriod.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/period")),
        Pair("waitingPeriod.reason", FieldInfo("waitingPeriod.reason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/waitingPeriod/reason")),
        Pair("waitingPeriod", FieldInfo("waitingPeriod", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/waitingPeriod")),
        Pair(
            "for",
            FieldInfo(
                "for",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/for",
                true
            )
        ),
        Pair("diagnoses.code", FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code")),
        Pair("diagnoses.source", FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source")),
        Pair("diagnoses.status", FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status")),
        Pair(
            "diagnoses.dateRecorded",
            FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        ),
        Pair("diagnoses.endDate", FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")),
        Pair("diagnoses", FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason")),
        Pair("activities", FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/activities")),
        Pair("conditions", FieldInfo("conditions", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/conditions")),
        Pair(
            "organizationOwner",
            FieldInfo(
                "organizationOwner",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraRequest/organizationOwner"
            )
        ),
        Pair("attachment", FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachment")),
        Pair("basedOn", FieldInfo("basedOn", listOf("Reference(http://curafhir.dk/p/FollowUpNote)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/basedOn")),
        Pair("attachmentData.url", FieldInfo("attachmentData.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData/url")),
        Pair(
            "attachmentData.categoryCode",
            FieldInfo("attachmentData.categoryCode", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode")
        ),
        Pair("attachmentData", FieldInfo("attachmentData", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/attachmentData")),
        Pair("clearCase", FieldInfo("clearCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/clearCase")),
        Pair(
            "guardianshipConsidered",
            FieldInfo("guardianshipConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guardianshipConsidered")
        ),
        Pair(
            "guardianshipNeedExamination",
            FieldInfo("guardianshipNeedExamination", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guardianshipNeedExamination")
        ),
        Pair(
            "citizenRightForRepresentation",
            FieldInfo("citizenRightForRepresentation", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenRightForRepresentation")
        ),
        Pair(
            "citizenHasRepresentation",
            FieldInfo("citizenHasRepresentation", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenHasRepresentation")
        ),
        Pair(
            "consentConsidered",
            FieldInfo("consentConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/consentConsidered")
        ),
        Pair(
            "citizenReceivedGuidance",
            FieldInfo("citizenReceivedGuidance", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenReceivedGuidance")
        ),
        Pair(
            "executiveMunicipalityConsidered",
            FieldInfo("executiveMunicipalityConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/executiveMunicipalityConsidered")
        ),
        Pair(
            "paymentMunicipalityConsidered",
            FieldInfo("paymentMunicipalityConsidered", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/paymentMunicipalityConsidered")
        ),
        Pair("medicalDiagnosis", FieldInfo("medicalDiagnosis", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/medicalDiagnosis")),
        Pair("citizenWishes", FieldInfo("citizenWishes", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenWishes")),
        Pair("purpose", FieldInfo("purpose", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/purpose")),
        Pair("agreements", FieldInfo("agreements", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/agreements")),
        Pair("powerOfAttorney", FieldInfo("powerOfAttorney", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/powerOfAttorney")),
        Pair("guidance", FieldInfo("guidance", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/guidance")),
        Pair(
            "mattersOfCollaboration",
            FieldInfo("mattersOfCollaboration", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/mattersOfCollaboration")
        ),
        Pair(
            "citizenRepresentationType",
            FieldInfo("citizenRepresentationType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/citizenRepresentationType")
        ),
        Pair("requests", FieldInfo("requests", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/requests")),
        Pair(
            "relevantInformation",
            FieldInfo("relevantInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequest/relevantInformation")
        )
    )

    /**
     * Builds the field table for the reorder snapshot medication type. "product" is typed
     * "Product", and its children "product.form" and "product.strengthText" are listed alongside
     * it. This differs from the request map, where a parent of dotted paths has an empty type
     * list. "code" and "product.form" pass null as the eighth argument, while
     * "product.strengthText" and "dosageType" pass an extension URL. So a caller looking up that
     * value must handle null for some keys. The same key-equals-first-argument rule holds, and a
     * duplicate key would replace the earlier entry.
     */
    private fun curaReorderSnapshotMedicationMap() = mapOf(
        Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 0, 1, false, null)),
        Pair("product.form", FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
        Pair("product.strengthText", FieldInfo("product.strengthText", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/strengthText")),
        Pair("product", FieldInfo("product", listOf("Product"), 1, 1, 0, 1, false, null)),
        Pair("dosageType", FieldInfo("dosageType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType"))
    )

    /**
     * Builds the field table for the discharge report. Here -1 appears in the fourth integer
     * position for "identifier", "recipient" and "payload", whereas the request map uses -1 only
     * in the second. "payload.content" is the only entry anywhere in this class whose seventh
     * argument is true. "payload.content" also takes 1 for its third integer, which elsewhere only
     * "code" in the request map does. "subject" passes the trailing true argument, like "for" in
     * the request map, and points only at the citizen profile. The first eight entries pass null
     * as the eighth argument; from "topicID" onward each one carries an extension URL.
     * "senderDetails" has an empty type list, like the request map's group parents, but its second
     * integer is 1 rather than -1. Its children "senderDetails.name" and
     * "senderDetails.identifier" appear before it in the written order.
     */
    private fun curaReportOfDischargeMap() = mapOf(
        Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
        Pair("sender", FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)),
        Pair("recipient", FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)),
        Pair("payload.content", FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)),
        Pair("payload", FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)),
        Pair("sent", FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)),
        Pair("received", FieldInfo("received", listOf("dateTime"), 1, 1, 0, 1, false, null)),
        Pair("subject", FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)),
        Pair("topicID", FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")),
        Pair("admissionDate", FieldInfo("admissionDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/admissionDate")),
        Pair("treatmentEndedDate", FieldInfo("treatmentEndedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/treatmentEndedDate")),
        Pair("dischargeDate", FieldInfo("dischargeDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraReportOfDischarge/dischargeDate")),
        Pair("senderDetails.name", FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")),
        Pair(
            "senderDetails.identifier",
            FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        ),
        Pair("senderDetails", FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"))
    )

    /**
     * Supplies per-profile field info keyed by dotted element path, with each key equal to the first
     * argument of its FieldInfo, so lookups and the stored name stay in step.
     */
    /**
     * Field info for the CuraRequestActivityProposal profile.
     */
    private fun curaRequestActivityProposalMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // A fresh mutable map is built on each call and exposed only as a read-only Map, so
        // callers never share or alter one instance.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // "code" is the only entry here whose third and fourth numeric arguments are both 1,
            // and it has no URL, unlike the profile-specific fields below.
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // This entry passes a ninth argument of true. Among the entries shown, only "subject"
            // in two profiles and "citizen" in the decision profile do so, and each points at
            // CuraCitizen.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // From here on the eighth argument is a URL under the profile's own path, while "code"
            // and "subject" pass null.
            this["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/case")
            this["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/description")
            this["activityChange.changeType"] = FieldInfoMapProvider.FieldInfo("activityChange.changeType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType")
            this["activityChange.activityCode"] = FieldInfoMapProvider.FieldInfo("activityChange.activityCode", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode")
            this["activityChange.variant"] = FieldInfoMapProvider.FieldInfo("activityChange.variant", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant")
            // The amountType children use URLs under a shared AmountType path rather than one
            // under CuraRequestActivityProposal, so the same URLs can recur wherever AmountType is
            // nested.
            this["activityChange.amountType.frequency"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.frequency", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency")
            this["activityChange.amountType.frequencyUnit"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.frequencyUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit")
            this["activityChange.amountType.amount"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.amount", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount")
            this["activityChange.amountType.type"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type")
            this["activityChange.amountType.duration"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType.duration", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration")
            // The parent entry is written after its five children and has an empty type list. Its
            // fourth argument is 4, where the other non-repeating entries use 1.
            this["activityChange.amountType"] = FieldInfoMapProvider.FieldInfo("activityChange.amountType", listOf(), 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType")
            this["activityChange.supplier"] = FieldInfoMapProvider.FieldInfo("activityChange.supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier")
            this["activityChange.externalSupplierDescription"] = FieldInfoMapProvider.FieldInfo("activityChange.externalSupplierDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription")
            this["activityChange.supplierLink"] = FieldInfoMapProvider.FieldInfo("activityChange.supplierLink", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink")
            this["activityChange.startDate"] = FieldInfoMapProvider.FieldInfo("activityChange.startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate")
            this["activityChange.endDate"] = FieldInfoMapProvider.FieldInfo("activityChange.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate")
            this["activityChange.primaryTargetGroup"] = FieldInfoMapProvider.FieldInfo("activityChange.primaryTargetGroup", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup")
            // A fourth argument of -1, as here and on decisiveFactor, sets these entries apart
            // from the single-valued fields that use 1.
            this["activityChange.targetGroup"] = FieldInfoMapProvider.FieldInfo("activityChange.targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup")
            this["activityChange.decisiveFactor"] = FieldInfoMapProvider.FieldInfo("activityChange.decisiveFactor", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor")
            this["activityChange.activityRate"] = FieldInfoMapProvider.FieldInfo("activityChange.activityRate", listOf("Reference(http://curafhir.dk/p/CuraActivityRate)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate")
            this["activityChange.rateUnit"] = FieldInfoMapProvider.FieldInfo("activityChange.rateUnit", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit")
            this["activityChange.rate"] = FieldInfoMapProvider.FieldInfo("activityChange.rate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate")
            this["activityChange.rateTitle"] = FieldInfoMapProvider.FieldInfo("activityChange.rateTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle")
            this["activityChange.calculationStartDate"] = FieldInfoMapProvider.FieldInfo("activityChange.calculationStartDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate")
            this["activityChange.calculationEndDate"] = FieldInfoMapProvider.FieldInfo("activityChange.calculationEndDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate")
            this["activityChange.price"] = FieldInfoMapProvider.FieldInfo("activityChange.price", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price")
            this["activityChange.supplierType"] = FieldInfoMapProvider.FieldInfo("activityChange.supplierType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType")
            // The "activityChange" group entry comes after all its dotted children, with an empty
            // type list and -1 as its fourth argument. Keys are plain strings, so a reused key
            // would silently overwrite an earlier entry.
            this["activityChange"] = FieldInfoMapProvider.FieldInfo("activityChange", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange")
            this["isPrimary"] = FieldInfoMapProvider.FieldInfo("isPrimary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary")
        }
    }
    /**
     * Field info for the CuraRequestDecision profile.
     */
    private fun curaRequestDecisionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Each profile map is built on its own, so "code", "subject" and "status" can carry
        // different values per profile without clashing.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // "subject" lists two allowed reference types here, whereas the other profiles allow
            // only CuraCitizen.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraRequestTask)"), 0, 1, 0, 1, false, null)
            this["created"] = FieldInfoMapProvider.FieldInfo("created", listOf("date"), 0, 1, 0, 1, false, null)
            this["dateChanged"] = FieldInfoMapProvider.FieldInfo("dateChanged", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/dateChanged")
            // Within decisionTimestamp, only "instant" has 1 as its third argument. The group
            // itself, added after its children, has 0.
            this["decisionTimestamp.instant"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.instant", listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant")
            this["decisionTimestamp.practitioner"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner")
            // "user" accepts five reference profiles. Order within the list is kept as given,
            // since it is a List.
            this["decisionTimestamp.user"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.user", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user")
            this["decisionTimestamp.practitionerRole"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.practitionerRole", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
            this["decisionTimestamp.organization"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp.organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization")
            this["decisionTimestamp"] = FieldInfoMapProvider.FieldInfo("decisionTimestamp", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp")
            // Both "unfinished" children have 1 as their third argument, while the "unfinished"
            // group entry that follows has 0. The children's URLs sit under the group's URL path.
            this["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
            this["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
            this["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
            this["type"] = FieldInfoMapProvider.FieldInfo("type", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/type")
            this["reason"] = FieldInfoMapProvider.FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/reason")
            this["service"] = FieldInfoMapProvider.FieldInfo("service", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/service")
            this["notGrantedService"] = FieldInfoMapProvider.FieldInfo("notGrantedService", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/notGrantedService")
            this["caseType"] = FieldInfoMapProvider.FieldInfo("caseType", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/caseType")
            // In this profile the citizen reference is the "citizen" field with an extension URL,
            // and it carries the trailing true, while "subject" here does not.
            this["citizen"] = FieldInfoMapProvider.FieldInfo("citizen", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/citizen", true)
            this["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecision/status")
        }
    }
    /**
     * Field info for the CuraRequestDecisionRecommendation profile.
     */
    private fun curaRequestDecisionRecommendationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Shares the "code", "subject" and "case" layout with the activity proposal map but uses
        // its own URL prefix for profile fields.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
            // As in the activity proposal map, "subject" has 1 as its third argument and the
            // trailing true flag.
            this["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/case")
            this["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/description")
            this["conclusion"] = FieldInfoMapProvider.FieldInfo("conclusion", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/conclusion")
            // "creationDate" and "status" have 1 as their third argument, unlike "status" in the
            // decision map, which has 0.
            this["creationDate"] = FieldInfoMapProvider.FieldInfo("creationDate", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/creationDate")
            this["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/status")
            this["initiativeGoal"] = FieldInfoMapProvider.FieldInfo("initiativeGoal", listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestDecisionRecommendation/initiativeGoal")
        }
    }

    /**
     * Field metadata for the Cura request resources, keyed by field path. Each key repeats the first
     * constructor argument, so a lookup by key and the entry's own name always agree.
     */
    /**
     * Builds a new mutable map on every call and exposes it only as a read-only Map. Callers
     * cannot alter one shared table, and each call pays the full construction cost again.
     */
    private fun curaRequestOrderMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // "code" is the only entry here with no extension URL (null) and a 1 in the fifth
        // argument. It is handled apart from the extension-backed fields that follow.
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // The ninth argument is passed as true only for the citizen reference ("subject" here,
        // "for" in the task map). Every other entry relies on the constructor's default for that
        // position.
        result["subject"] =
            FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        result["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/case")
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/status")
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/description")
        result["agreements"] = FieldInfoMapProvider.FieldInfo("agreements", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/agreements")
        result["authorityCoordination"] = FieldInfoMapProvider.FieldInfo("authorityCoordination", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/authorityCoordination")
        result["providerCoordination"] = FieldInfoMapProvider.FieldInfo("providerCoordination", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/providerCoordination")
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 1, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/activities")
        result["orderingDate"] = FieldInfoMapProvider.FieldInfo("orderingDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/orderingDate")
        result["supplier"] = FieldInfoMapProvider.FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/supplier")
        result["withLetter"] = FieldInfoMapProvider.FieldInfo("withLetter", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/withLetter")
        result["startDate"] = FieldInfoMapProvider.FieldInfo("startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/startDate")
        result["endDate"] = FieldInfoMapProvider.FieldInfo("endDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/endDate")
        result["responsibleOrganization"] = FieldInfoMapProvider.FieldInfo(
            "responsibleOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization"
        )
        result["responsibleCaseWorker"] = FieldInfoMapProvider.FieldInfo(
            "responsibleCaseWorker",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker"
        )
        result["citizenContacts"] = FieldInfoMapProvider.FieldInfo("citizenContacts", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/citizenContacts")
        result["citizenSpecialInformation"] =
            FieldInfoMapProvider.FieldInfo("citizenSpecialInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation")
        result["attachedDocumentsDescription"] = FieldInfoMapProvider.FieldInfo(
            "attachedDocumentsDescription",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription"
        )
        result["municipalResponsibleForCoordination"] = FieldInfoMapProvider.FieldInfo(
            "municipalResponsibleForCoordination",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination"
        )
        result["otherActivities"] = FieldInfoMapProvider.FieldInfo("otherActivities", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/otherActivities")
        result["isCoordinationRequired"] = FieldInfoMapProvider.FieldInfo(
            "isCoordinationRequired",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired"
        )
        result["responsibleForCoordination"] = FieldInfoMapProvider.FieldInfo(
            "responsibleForCoordination",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination"
        )
        result["agreementsForActivity"] =
            FieldInfoMapProvider.FieldInfo("agreementsForActivity", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity")
        result["frequencyOfFollowup"] = FieldInfoMapProvider.FieldInfo("frequencyOfFollowup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup")
        result["responsibleForFollowup"] = FieldInfoMapProvider.FieldInfo(
            "responsibleForFollowup",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup"
        )
        result["notesForFollowup"] = FieldInfoMapProvider.FieldInfo("notesForFollowup", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestOrder/notesForFollowup")
        return result
    }
    /**
     * Same construction pattern as the request order map. Dotted keys such as
     * "requestTaskCase.status" describe child fields nested under a parent entry that is
     * registered under the plain prefix.
     */
    private fun curaRequestTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Like the order map's "code", this entry has no extension URL and a 1 in the fifth
        // argument.
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // "subject" accepts any of several document profiles and has a null extension URL. Adding
        // a profile here only widens the accepted type list and does not change the 0 and 1
        // counts.
        result["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf(
                "Reference(http://curafhir.dk/p/CuraClinicalEmail)",
                "Reference(http://curafhir.dk/p/CuraReferral)",
                "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfAdmission)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfDischarge)",
                "Reference(http://curafhir.dk/p/CuraNotificationOfEndedTreatment)",
                "Reference(http://curafhir.dk/p/CuraProgressOfCarePlan)",
                "Reference(http://curafhir.dk/p/CuraReportOfDischarge)"
            ),
            0,
            1,
            0,
            1,
            false,
            null
        )
        result["type"] = FieldInfoMapProvider.FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/type")
        result["requestDate"] = FieldInfoMapProvider.FieldInfo("requestDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestDate")
        // This URL follows a different path pattern from the other CuraRequestTask fields. Lookups
        // by URL must match this exact string.
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/task/status")
        result["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requester"
        )
        result["referredFrom"] = FieldInfoMapProvider.FieldInfo("referredFrom", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/referredFrom")
        result["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/comment")
        result["reason"] = FieldInfoMapProvider.FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reason")
        result["reasonCompleted"] = FieldInfoMapProvider.FieldInfo("reasonCompleted", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/reasonCompleted")
        result["practitionerOwner"] = FieldInfoMapProvider.FieldInfo(
            "practitionerOwner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/practitionerOwner"
        )
        // The URLs of child entries are the parent's URL plus "/" and the child name. For example,
        // "requestTaskCase.reasonCompleted" maps to
        // ".../CuraRequestTask/requestTaskCase/reasonCompleted". Renaming the parent means
        // renaming every child key and URL with it.
        result["requestTaskCase.reasonCompleted"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.reasonCompleted",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted"
        )
        // Within requestTaskCase, caseType, status and timeCreated carry 1 as the third argument,
        // while the other children carry 0. Keep this in step if children are added or moved.
        result["requestTaskCase.caseType"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.caseType",
            listOf("CodeableConcept"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType"
        )
        result["requestTaskCase.status"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status"
        )
        result["requestTaskCase.statusCustom"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.statusCustom",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom"
        )
        result["requestTaskCase.practitioner"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner"
        )
        result["requestTaskCase.organization"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization"
        )
        result["requestTaskCase.timeCreated"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.timeCreated",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated"
        )
        result["requestTaskCase.comment"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.comment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment"
        )
        result["requestTaskCase.residenceRequest"] = FieldInfoMapProvider.FieldInfo(
            "requestTaskCase.residenceRequest",
            listOf("Reference(http://curafhir.dk/p/CuraResidenceRequest)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest"
        )
        // The parent entry has an empty type list, because its content is described by the
        // "requestTaskCase.*" entries above. It also carries -1 in the fourth argument, as the
        // other list-style entries do.
        result["requestTaskCase"] =
            FieldInfoMapProvider.FieldInfo("requestTaskCase", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/requestTaskCase")
        // "for" holds the citizen reference in the task map, taking the place of the order map's
        // "subject". It is the one task entry with the ninth argument set to true.
        result["for"] = FieldInfoMapProvider.FieldInfo("for", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/for", true)
        // The diagnoses children use the CuraDiagnosisReason URL base rather than CuraRequestTask.
        // For example, "diagnoses.code" maps to ".../CuraDiagnosisReason/code".
        result["diagnoses.code"] =
            FieldInfoMapProvider.FieldInfo("diagnoses.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/code")
        result["diagnoses.source"] = FieldInfoMapProvider.FieldInfo("diagnoses.source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/source")
        result["diagnoses.status"] = FieldInfoMapProvider.FieldInfo("diagnoses.status", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/status")
        result["diagnoses.dateRecorded"] =
            FieldInfoMapProvider.FieldInfo("diagnoses.dateRecorded", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")
        result["diagnoses.endDate"] = FieldInfoMapProvider.FieldInfo("diagnoses.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason/endDate")
        // The parent URL is the bare CuraDiagnosisReason base, with no "/diagnoses" segment. Its
        // children append their own name directly to that base.
        result["diagnoses"] = FieldInfoMapProvider.FieldInfo("diagnoses", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisReason")
        // "activities" here is a list of Coding. The order map's "activities" is a list of
        // references with 1 as the third argument. The same key therefore has different metadata
        // depending on which map is consulted.
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/activities")
        result["conditions"] = FieldInfoMapProvider.FieldInfo("conditions", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/conditions")
        result["organizationOwner"] = FieldInfoMapProvider.FieldInfo(
            "organizationOwner",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraRequestTask/organizationOwner"
        )
        result["attachment"] = FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRequestTask/attachment")
        return result
    }

    /**
     * Supplies FieldInfo entries to the core data service through FieldInfoMapProvider, one map per
     * resource.
     */
    // Builds the field information for the CuraResidenceLocation resource, keyed by field name.
    private fun curaResidenceLocationMap() : Map<String, FieldInfo> {
        // Assigning a key twice silently replaces the earlier entry, so every key must be unique
        // within this map.
        val result: MutableMap<String, FieldInfo> = mutableMapOf()

        // Location Status
        result["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 1, 1, 0, 1, false, null
        )
        result["name"] = FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null)
        result["description"] = FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null)
        result["address"] = FieldInfo("address", listOf("Address"), 0, 1, 0, 1, false, null)
        // The allowed target is embedded in the type string itself, so a change of profile URL
        // means editing this literal.
        result["partOf"] = FieldInfo("partOf", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, 1, 0, 1, false, null)
        // From here on, each top-level field's URL is the CuraResidenceLocation extension base
        // followed by the key. A null URL marks the fields above, which have none.
        result["balcony"] = FieldInfo("balcony", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/balcony")
        result["numberOfRooms"] = FieldInfo("numberOfRooms", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms")
        result["areaGross"] = FieldInfo("areaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaGross")
        result["areaNet"] = FieldInfo("areaNet", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaNet")
        result["residenceNumber"] = FieldInfo("residenceNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber")
        result["availableDate"] = FieldInfo("availableDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/availableDate")
        result["ownGarden"] = FieldInfo("ownGarden", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownGarden")
        result["ownKitchen"] = FieldInfo("ownKitchen", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen")
        // This is the only Attachment field and one of the few top-level entries with -1 in the
        // fourth position.
        result["attachment"] = FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/attachment")
        result["elevator"] = FieldInfo("elevator", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/elevator")
        result["doubleHousing"] = FieldInfo("doubleHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing")

        // ContactToHousing extension
        result["contactToHousing.name"] = FieldInfo("contactToHousing.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name")
        // Dotted keys name a child inside its group. The key text before the dot must match the
        // parent key exactly, here contactToHousing.
        result["contactToHousing.description"] = FieldInfo("contactToHousing.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description")
        result["contactToHousing.email"] = FieldInfo("contactToHousing.email", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email")
        result["contactToHousing.phoneNumber"] = FieldInfo("contactToHousing.phoneNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber")
        // The parent entry of a group has an empty type list and a URL that is the prefix of each
        // child's URL, such as contactPerson and contactPerson/name. Renaming either side breaks
        // that link.
        result["contactToHousing"] = FieldInfo("contactToHousing", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson")

        // rates extension
        result["rates.dailyRate"] = FieldInfo("rates.dailyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate")
        result["rates.monthlyRate"] = FieldInfo("rates.monthlyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate")
        // startDate is the only rates child with 1 in the third position, while the other rate
        // fields use 0.
        result["rates.startDate"] = FieldInfo("rates.startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate")
        result["rates.endDate"] = FieldInfo("rates.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate")
        // Like contactToHousing, this parent carries -1 in the fourth position where single-valued
        // fields carry 1. The same applies to attachment, alternativeTypeOfPlace, targetGroup and
        // unavailablePeriod.
        result["rates"] = FieldInfo("rates", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/rate")

        // unavailablePeriod extension
        result["unavailablePeriod.period"] = FieldInfo("unavailablePeriod.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/period")
        result["unavailablePeriod.reason"] = FieldInfo("unavailablePeriod.reason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/reason")
        result["unavailablePeriod.remark"] = FieldInfo("unavailablePeriod.remark", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/remark")
        result["unavailablePeriod"] = FieldInfo("unavailablePeriod", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod")

        result["corridorFlat"] = FieldInfo("corridorFlat", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat")
        result["suitableForWheelchair"] = FieldInfo("suitableForWheelchair", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair")
        result["lift"] = FieldInfo("lift", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/lift")
        result["roomForExtraBed"] = FieldInfo("roomForExtraBed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed")
        // primaryTypeOfPlace is the only top-level extension with 1 in the third position.
        // alternativeTypeOfPlace below keeps 0 and -1.
        result["primaryTypeOfPlace"] = FieldInfo("primaryTypeOfPlace", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace")
        result["alternativeTypeOfPlace"] = FieldInfo("alternativeTypeOfPlace", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace")

        // endDate extension
        result["endDate.date"] = FieldInfo("endDate.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date")
        result["endDate.endReason"] = FieldInfo("endDate.endReason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason")
        // Unlike the other grouped parents, endDate keeps 1 in the fourth position, yet its
        // children use 1 in the third position as rates.startDate does.
        result["endDate"] = FieldInfo("endDate", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate")

        result["startDate"] = FieldInfo("startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/startDate")

        result["terrace"] = FieldInfo("terrace", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/terrace")
        result["xlHousing"] = FieldInfo("xlHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/xlHousing")

        result["rent"] = FieldInfo("rent", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/rent")
        result["antennaContribution"] = FieldInfo("antennaContribution", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution")
        result["copyDan"] = FieldInfo("copyDan", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/copyDan")
        result["deposit"] = FieldInfo("deposit", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/deposit")
        result["water"] = FieldInfo("water", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/water")
        result["heat"] = FieldInfo("heat", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/heat")
        result["maintenanceAccount"] = FieldInfo("maintenanceAccount", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount")

        result["targetGroup"] = FieldInfo("targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/targetGroup")

        result["tenancyNumber"] = FieldInfo("tenancyNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber")
        result["idleRentDate"] = FieldInfo("idleRentDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate")
        result["floor"] = FieldInfo("floor", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/floor")

        return result
    }

    // Builds the field-info maps for the Cura resource types (residence request, schedule,
    // shopping basket reminder list).
    /**
     * Builds a new map on every call. It is returned as a read-only Map, so callers cannot add
     * fields through the returned reference.
     */
    private fun curaResidenceRequestMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            // Each key must equal the first FieldInfo argument. put replaces any earlier entry
            // with the same key, so a duplicated key silently drops the earlier definition.
            put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
            put("balcony", FieldInfo("balcony", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/balcony"))
            put("numberOfRoomsMin", FieldInfo("numberOfRoomsMin", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin"))
            put("numberOfRoomsMax", FieldInfo("numberOfRoomsMax", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax"))
            put("doubleHousing", FieldInfo("doubleHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing"))
            // The numbers differ from the single-valued rows here: the second is -1 instead of 1.
            // The rows for targetGroup, typeOfPlace, quarter, unit and partOfMunicipality have the
            // same pattern.
            put("petsAllowed", FieldInfo("petsAllowed", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed"))
            put("suitableForWheelchair", FieldInfo("suitableForWheelchair", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair"))
            put("maxRent", FieldInfo("maxRent", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxRent"))
            put("minFloor", FieldInfo("minFloor", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minFloor"))
            put("liftPossible", FieldInfo("liftPossible", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/liftPossible"))
            put("targetGroup", FieldInfo("targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/targetGroup"))
            put("stayEndDate", FieldInfo("stayEndDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate"))
            put("stayStartDate", FieldInfo("stayStartDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate"))
            put("typeOfPlace", FieldInfo("typeOfPlace", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace"))
            put("guaranteeOfWaitingTimeWeeks", FieldInfo("guaranteeOfWaitingTimeWeeks", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks"))
            put("guaranteeOfWaitingTimeIndication", FieldInfo("guaranteeOfWaitingTimeIndication", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication"))
            put("daycareNumberOfDaysPerWeek", FieldInfo("daycareNumberOfDaysPerWeek", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek"))
            put("maxAreaGross", FieldInfo("maxAreaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross"))
            put("minAreaGross", FieldInfo("minAreaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross"))
            put("quarter", FieldInfo("quarter", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/quarter"))
            put("ownGarden", FieldInfo("ownGarden", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownGarden"))
            put("ownKitchen", FieldInfo("ownKitchen", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen"))
            put("elevator", FieldInfo("elevator", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/elevator"))
            put("unit", FieldInfo("unit", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/unit"))
            put("freeChoice", FieldInfo("freeChoice", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/freeChoice"))
            put("municipality", FieldInfo("municipality", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/municipality"))
            put("corridorFlat", FieldInfo("corridorFlat", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat"))
            put("partOfMunicipality", FieldInfo("partOfMunicipality", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality"))
            put("accompanyingChildren", FieldInfo("accompanyingChildren", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren"))
            put("roomforExtraBed", FieldInfo("roomforExtraBed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed"))
            put("additionalInformation", FieldInfo("additionalInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation"))
            put("terrace", FieldInfo("terrace", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/terrace"))
            put("xlHousing", FieldInfo("xlHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/xlHousing"))
            put("spouseNoWaitingCase", FieldInfo("spouseNoWaitingCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase"))
            put("spouseWithWaitingCase", FieldInfo("spouseWithWaitingCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase"))
            // The key is the dotted path under "cohabitant". The extension URL uses slashes for
            // the same path, so "cohabitant.identifier" becomes ".../cohabitant/identifier". Keep
            // the key, the first FieldInfo argument and the URL suffix in step when renaming.
            put("cohabitant.identifier", FieldInfo("cohabitant.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier"))
            put("cohabitant.name", FieldInfo("cohabitant.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name"))
            // This entry has an empty type list, as do the other group entries that only hold
            // dotted child paths. Its children "cohabitant.identifier" and "cohabitant.name" are
            // put before it, and mutableMapOf keeps that insertion order if anything iterates the
            // map.
            put("cohabitant", FieldInfo("cohabitant", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant"))
            // This and "subject" in the reminder list are the only entries that pass the extra
            // trailing true argument. Add it to another entry only if that field should be treated
            // the same way as these two.
            put("patient", FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/patient", true))
            put("profiledNursingHome", FieldInfo("profiledNursingHome", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome"))
        }
    }

    /**
     * Entries without an extension URL pass null. Entries with one point under either
     * ".../CuraSchedule/..." or the shared ".../timeScheduleDef/..." prefix. The timeScheduleDef
     * paths reuse that prefix rather than the schedule's own.
     */
    private fun curaScheduleMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            // Unlike its neighbours, this row has -1 as its fourth number.
            put("type", FieldInfo("type", listOf("CodeableConcept"), 0, 1, 0, -1, false, null))
            put("actor", FieldInfo("actor", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 1, 1, false, null))
            put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, null))
            put("definitionId", FieldInfo("definitionId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/definitionId"))
            put("timeScheduleDef.startDate", FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"))
            put("timeScheduleDef.endDate", FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"))
            put("timeScheduleDef.useHolidays", FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"))
            // The nested timeScheduleDef paths go three levels deep. Every leaf starts with the
            // full dotted path of its parents, and each level has its own group entry with an
            // empty type list further down.
            put("timeScheduleDef.timeFrequencyDef.initialOffset", FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"))
            put("timeScheduleDef.timeFrequencyDef.frequency", FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"))
            // The two repeating groups, timeBlockDef and timeFrequencyDef, have -1 as their second
            // number, while the timeScheduleDef group has 1.
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", emptyList(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"))
            put("timeScheduleDef.timeFrequencyDef", FieldInfo("timeScheduleDef.timeFrequencyDef", emptyList(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"))
            put("timeScheduleDef", FieldInfo("timeScheduleDef", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"))
            put("isCitizenBookingAllowed", FieldInfo("isCitizenBookingAllowed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed"))
            put("supplier", FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/supplier"))
            put("location", FieldInfo("location", listOf("Reference(http://curafhir.dk/p/CuraLocation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/location"))
        }
    }

    /**
     * No entry here carries an extension URL; all pass null.
     */
    private fun curaShoppingBasketReminderListMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            put("subject", FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            // The child path is put before its parent "entry". That parent is the only entry in
            // this file with -1 in both the second and fourth positions, and the only group entry
            // with a non-empty type list.
            put("entry.item", FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 1, 1, false, null))
            put("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
        }
    }

    // Private builder functions that each create a map from field paths to their field
    // information for one Cura resource type.
    /**
     * Builds a fresh map on every call, keyed by field path, and every key must equal the
     * fieldName of its FieldInfo. mapOf keeps insertion order, and a repeated key keeps only the
     * last pair without any error, so a copied entry with a stale key would silently replace
     * another field. Dotted keys such as "senderDetails.name" sit beside their parent
     * "senderDetails". The parent has an empty dataTypes list and its own extensionUri, while each
     * child carries its own type and a separate extension URI. "for" sets isMandatory = true even
     * though its min and minSize are 0, so that flag is independent of the numeric bounds. The
     * other entries here leave isMandatory at the FieldInfo default. "practitionerRoles" and
     * "senderDetails.identifier" pair maxSize = -1 with max = 1, so maxSize and max are separate
     * bounds and must not be copied from one another. Fields with a non-null extensionUri are
     * carried as extensions. "code" and "subject" have a null extensionUri and are therefore plain
     * fields.
     */
    private fun curaSimpleTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    path = "code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(Resource)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    path = "type",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/type",
                ),
            "description" to
                FieldInfoMapProvider.FieldInfo(
                    path = "description",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/description",
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/task/status",
                ),
            "requester" to
                FieldInfoMapProvider.FieldInfo(
                    path = "requester",
                    types =
                        listOf(
                            "Reference(http://curafhir.dk/p/CuraPractitioner)",
                            "Reference(http://curafhir.dk/p/CuraOrganization)",
                            "Reference(http://curafhir.dk/p/CuraCitizen)",
                            "Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                            "Reference(http://curafhir.dk/p/ServiceAccount)",
                        ),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/requester",
                ),
            "owner" to
                FieldInfoMapProvider.FieldInfo(
                    path = "owner",
                    types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/owner",
                ),
            "for" to
                FieldInfoMapProvider.FieldInfo(
                    path = "for",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/for",
                    patientAware = true,
                ),
            "userRole" to
                FieldInfoMapProvider.FieldInfo(
                    path = "userRole",
                    types = listOf("CodeableConcept"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/userRole",
                ),
            "practitionerRoles" to
                FieldInfoMapProvider.FieldInfo(
                    path = "practitionerRoles",
                    types = listOf("Coding"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles",
                ),
            "senderDetails.name" to
                FieldInfoMapProvider.FieldInfo(
                    path = "senderDetails.name",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/senderDetails/name",
                ),
            "senderDetails.identifier" to
                FieldInfoMapProvider.FieldInfo(
                    path = "senderDetails.identifier",
                    types = listOf("Identifier"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/senderDetails/identifier",
                ),
            "senderDetails" to
                FieldInfoMapProvider.FieldInfo(
                    path = "senderDetails",
                    types = listOf(),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/senderDetails",
                ),
            "appointment" to
                FieldInfoMapProvider.FieldInfo(
                    path = "appointment",
                    types = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/appointment",
                ),
            "managingOrganization" to
                FieldInfoMapProvider.FieldInfo(
                    path = "managingOrganization",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/managingOrganization",
                ),
            "priority" to
                FieldInfoMapProvider.FieldInfo(
                    path = "priority",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/priority",
                ),
            "depotSubject" to
                FieldInfoMapProvider.FieldInfo(
                    path = "depotSubject",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/depotSubject",
                ),
            "deadline" to
                FieldInfoMapProvider.FieldInfo(
                    path = "deadline",
                    types = listOf("date"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/deadline",
                ),
            "warningOffset" to
                FieldInfoMapProvider.FieldInfo(
                    path = "warningOffset",
                    types = listOf("integer"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTask/warningOffset",
                ),
        )

    /**
     * Here "recipient" and "payload" pair min = 0 with max = -1 and minSize = maxSize = 1.
     * "recipient" is also flagged isMandatory = true. "payload.content" is marked isChoiceType =
     * true although it lists only "string", so the choice flag does not depend on how many types
     * are listed. The "payload" entry has the type name "Payload" rather than an empty list,
     * unlike the extension-backed parents in other maps. No entry in this map has an extensionUri.
     */
    private fun curaSimpleTextCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "recipient" to
                FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true,
                ),
            "payload.content" to
                FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null,
                ),
            "payload" to
                FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "sent" to
                FieldInfoMapProvider.FieldInfo(
                    path = "sent",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "requestDetail" to
                FieldInfoMapProvider.FieldInfo(
                    path = "requestDetail",
                    types = listOf("Reference(http://curafhir.dk/p/CuraSimpleTextCommunicationRequest)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
        )

    /**
     * This map shares "recipient", "payload" and "payload.content" with
     * curaSimpleTextCommunicationMap, but here "payload" has minSize = 0 instead of 1. The two
     * copies must therefore be edited separately. "scheduled" is a choice field with one listed
     * type, "dateTime". The last four entries are extension-backed, with URIs under the
     * CuraSimpleTextCommunicationRequest path. "appointment" and "appointmentVersion" both have
     * minSize = 1.
     */
    private fun curaSimpleTextCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "identifier" to
                FieldInfoMapProvider.FieldInfo(
                    path = "identifier",
                    types = listOf("Identifier"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "recipient" to
                FieldInfoMapProvider.FieldInfo(
                    path = "recipient",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true,
                ),
            "payload.content" to
                FieldInfoMapProvider.FieldInfo(
                    path = "payload.content",
                    types = listOf("string"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null,
                ),
            "payload" to
                FieldInfoMapProvider.FieldInfo(
                    path = "payload",
                    types = listOf("Payload"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "scheduled" to
                FieldInfoMapProvider.FieldInfo(
                    path = "scheduled",
                    types = listOf("dateTime"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null,
                ),
            "appointment" to
                FieldInfoMapProvider.FieldInfo(
                    path = "appointment",
                    types = listOf("Reference(http://curafhir.dk/p/CuraAppointment)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment",
                ),
            "appointmentVersion" to
                FieldInfoMapProvider.FieldInfo(
                    path = "appointmentVersion",
                    types = listOf("integer"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion",
                ),
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    path = "type",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type",
                ),
            "executed" to
                FieldInfoMapProvider.FieldInfo(
                    path = "executed",
                    types = listOf("dateTime"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed",
                ),
        )

    /**
     * Every entry in this map is a plain field with a null extensionUri, and none sets
     * isMandatory. "schedule", "freeBusyType", "start" and "end" are the only entries with 1 for
     * all four bounds. "start" and "end" use the type "instant".
     */
    private fun curaSlotMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "type" to
                FieldInfoMapProvider.FieldInfo(
                    path = "type",
                    types = listOf("CodeableConcept"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "schedule" to
                FieldInfoMapProvider.FieldInfo(
                    path = "schedule",
                    types = listOf("Reference(http://curafhir.dk/p/CuraSchedule)"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "freeBusyType" to
                FieldInfoMapProvider.FieldInfo(
                    path = "freeBusyType",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "start" to
                FieldInfoMapProvider.FieldInfo(
                    path = "start",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "end" to
                FieldInfoMapProvider.FieldInfo(
                    path = "end",
                    types = listOf("instant"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "overbooked" to
                FieldInfoMapProvider.FieldInfo(
                    path = "overbooked",
                    types = listOf("boolean"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "comment" to
                FieldInfoMapProvider.FieldInfo(
                    path = "comment",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
        )

    /**
     * "unfinished" and "previousScore" are parent entries with empty dataTypes and an
     * extensionUri, and each of their dotted children has its own nested extension URI. For
     * example, "previousScore.severity" maps to ".../previousScore/severity". The children are
     * 1..1 in minSize/maxSize, while each parent is 0..1, so a child's bounds matter only when the
     * parent is present. "subject" is flagged isMandatory = true.
     */
    private fun curaSocialAssessmentTotalScoreMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    path = "code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true,
                ),
            "unfinished.practitioner" to
                FieldInfoMapProvider.FieldInfo(
                    path = "unfinished.practitioner",
                    types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/unfinished/practitioner",
                ),
            "unfinished.date" to
                FieldInfoMapProvider.FieldInfo(
                    path = "unfinished.date",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/unfinished/date",
                ),
            "unfinished" to
                FieldInfoMapProvider.FieldInfo(
                    path = "unfinished",
                    types = listOf(),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/unfinished",
                ),
            "assertedDate" to
                FieldInfoMapProvider.FieldInfo(
                    path = "assertedDate",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/assertedDate",
                ),
            "previousScore.severity" to
                FieldInfoMapProvider.FieldInfo(
                    path = "previousScore.severity",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/severity",
                ),
            "previousScore.assertedDate" to
                FieldInfoMapProvider.FieldInfo(
                    path = "previousScore.assertedDate",
                    types = listOf("dateTime"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore/assertedDate",
                ),
            "previousScore" to
                FieldInfoMapProvider.FieldInfo(
                    path = "previousScore",
                    types = listOf(),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/previousScore",
                ),
            "score" to
                FieldInfoMapProvider.FieldInfo(
                    path = "score",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraSocialAssessmentTotalScore/score",
                ),
        )

    /**
     * The key "houseNumberDistrubution" must stay spelled exactly as it is, because it matches
     * both its fieldName and the last segment of its extension URI. "houseNumber" allows maxSize =
     * -1 while max stays 1. "address" is the only entry in this map without an extensionUri.
     */
    private fun curaStreetSegmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "address" to
                FieldInfoMapProvider.FieldInfo(
                    path = "address",
                    types = listOf("Address"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "houseNumber" to
                FieldInfoMapProvider.FieldInfo(
                    path = "houseNumber",
                    types = listOf("string"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraStreetSegment/houseNumber",
                ),
            "partOfMunicipality" to
                FieldInfoMapProvider.FieldInfo(
                    path = "partOfMunicipality",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality",
                ),
            "quarter" to
                FieldInfoMapProvider.FieldInfo(
                    path = "quarter",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraStreetSegment/quarter",
                ),
            "houseNumberDistrubution" to
                FieldInfoMapProvider.FieldInfo(
                    path = "houseNumberDistrubution",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution",
                ),
        )

    /**
     * "effective" and "component.value" are choice fields, each listing a single type. "component"
     * is 0..-1 on both pairs of bounds, while its child "component.code" is 1..1. "performer"
     * pairs max = -1 with minSize = maxSize = 1. Only the last three entries carry extension URIs.
     */
    private fun curaTriagePlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "code" to
                FieldInfoMapProvider.FieldInfo(
                    path = "code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true,
                ),
            "effective" to
                FieldInfoMapProvider.FieldInfo(
                    path = "effective",
                    types = listOf("Period"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null,
                ),
            "performer" to
                FieldInfoMapProvider.FieldInfo(
                    path = "performer",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "comments" to
                FieldInfoMapProvider.FieldInfo(
                    path = "comments",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "component.code" to
                FieldInfoMapProvider.FieldInfo(
                    path = "component.code",
                    types = listOf("CodeableConcept"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "component.value" to
                FieldInfoMapProvider.FieldInfo(
                    path = "component.value",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = true,
                    extensionUrl = null,
                ),
            "component" to
                FieldInfoMapProvider.FieldInfo(
                    path = "component",
                    types = listOf("Component"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "generalRemarks" to
                FieldInfoMapProvider.FieldInfo(
                    path = "generalRemarks",
                    types = listOf("string"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraTriagePlan/generalRemarks",
                ),
            "followupDate" to
                FieldInfoMapProvider.FieldInfo(
                    path = "followupDate",
                    types = listOf("date"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraTriagePlan/followupDate",
                ),
            "closeReason" to
                FieldInfoMapProvider.FieldInfo(
                    path = "closeReason",
                    types = listOf("Coding"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraTriagePlan/closeReason",
                ),
        )

    private fun curaUnplannedSupplierListMap(): Map<String, FieldInfoMapProvider.FieldInfo> =
        mapOf(
            "subject" to
                FieldInfoMapProvider.FieldInfo(
                    path = "subject",
                    types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                    patientAware = true,
                ),
            "status" to
                FieldInfoMapProvider.FieldInfo(
                    path = "status",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "mode" to
                FieldInfoMapProvider.FieldInfo(
                    path = "mode",
                    types = listOf("code"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "entry.item" to
                FieldInfoMapProvider.FieldInfo(
                    path = "entry.item",
                    types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                    min = 1,
                    max = 1,
                    baseMin = 1,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "entry" to
                FieldInfoMapProvider.FieldInfo(
                    path = "entry",
                    types = listOf("Entry"),
                    min = 0,
                    max = -1,
                    baseMin = 0,
                    baseMax = -1,
                    isBaseMultitype = false,
                    extensionUrl = null,
                ),
            "grant" to
                FieldInfoMapProvider.FieldInfo(
                    path = "grant",
                    types = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                    min = 1,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraUnplannedSupplierList/grant",
                ),
            "planningSystem" to
                FieldInfoMapProvider.FieldInfo(
                    path = "planningSystem",
                    types = listOf("code"),
                    min = 0,
                    max = 1,
                    baseMin = 0,
                    baseMax = 1,
                    isBaseMultitype = false,
                    extensionUrl = "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem",
                ),
        )

    /**
     * Supplies per-profile field tables for FieldInfoMapProvider. Each private builder returns a fresh
     * map on every call, so callers never share one instance. mutableMapOf keeps insertion order, so
     * entries iterate in the order they are written here.
     */
    /**
     * Field table for the CuraUseOfForceApplication profile. Each key is always identical to its
     * entry's fieldPath, and a lookup by path relies on that, so rename both together. Entries
     * with url null sit on the base resource; entries with a url are carried by an extension under
     * that url.
     */
    private fun curaUseOfForceApplicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            // Every subject entry, and the FFB patient entries, pass one extra trailing positional
            // true after url. No other entry sets that argument, so any new field of this kind
            // must repeat it or it takes the constructor's default.
            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            map["useOfForceParagraph"] =  FieldInfoMapProvider.FieldInfo(
                path = "useOfForceParagraph",
                types = listOf("Coding"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph")

            // This entry uses maxCard -1 rather than a positive bound, like attachment. Compare
            // maxCard against -1 before any numeric upper-bound check, or a repeating field would
            // look capped below zero.
            map["useOfForceActivity"] =  FieldInfoMapProvider.FieldInfo(
                path = "useOfForceActivity",
                types = listOf("Coding"),
                min = 0, max = -1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity")

            // The type is lowercase "code", the primitive, unlike the "CodeableConcept" used for
            // code. The type strings are matched as written, so case matters.
            map["applicationStatus"] =  FieldInfoMapProvider.FieldInfo(
                path = "applicationStatus",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus")

            map["validStart"] =  FieldInfoMapProvider.FieldInfo(
                path = "validStart",
                types = listOf("dateTime"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/validStart")

            map["validEnd"] =  FieldInfoMapProvider.FieldInfo(
                path = "validEnd",
                types = listOf("dateTime"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd")

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                path = "description",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/description")

            map["organization"] =  FieldInfoMapProvider.FieldInfo(
                path = "organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/organization")

            map["attachment"] =  FieldInfoMapProvider.FieldInfo(
                path = "attachment",
                types = listOf("Attachment"),
                min = 0, max = -1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/attachment")

            map["applicationActive"] =  FieldInfoMapProvider.FieldInfo(
                path = "applicationActive",
                types = listOf("boolean"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive")
        }

    /**
     * Field table for the CuraUseOfForceReport profile. code and subject here match the
     * application table exactly, but each table holds its own copies.
     */
    private fun curaUseOfForceReportMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                path = "description",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/description")

            map["start"] =  FieldInfoMapProvider.FieldInfo(
                path = "start",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/start")

            map["end"] =  FieldInfoMapProvider.FieldInfo(
                path = "end",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/end")

            // This field links a report to its application through a Reference typed to the
            // CuraUseOfForceApplication profile. Changing that profile url breaks the link between
            // the two tables.
            map["useOfForceApplication"] =  FieldInfoMapProvider.FieldInfo(
                path = "useOfForceApplication",
                types = listOf("Reference(http://curafhir.dk/p/CuraUseOfForceApplication)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication")

            map["attachment"] =  FieldInfoMapProvider.FieldInfo(
                path = "attachment",
                types = listOf("Attachment"),
                min = 0, max = -1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/attachment")

            map["reportActive"] =  FieldInfoMapProvider.FieldInfo(
                path = "reportActive",
                types = listOf("boolean"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/reportActive")

            // Dotted keys name children of the complex extension "incident". Their urls nest the
            // same way, so "incident.start" maps to ".../incident/start". Keep the key and url
            // segments aligned when renaming.
            map["incident.start"] =  FieldInfoMapProvider.FieldInfo(
                path = "incident.start",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/incident/start")

            map["incident.end"] =  FieldInfoMapProvider.FieldInfo(
                path = "incident.end",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/incident/end")

            // This is a Reference type, yet isRef stays false. In the shown tables the flag
            // follows its own rule, not the presence of "Reference(" in types.
            map["incident.practitioner"] =  FieldInfoMapProvider.FieldInfo(
                path = "incident.practitioner",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner")

            map["incident.comment"] =  FieldInfoMapProvider.FieldInfo(
                path = "incident.comment",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment")

            // The parent entry has an empty types list because its value lives only in the four
            // child entries above. It is inserted after them, so iteration reaches the children
            // before the parent.
            map["incident"] =  FieldInfoMapProvider.FieldInfo(
                path = "incident",
                types = listOf(),
                min = 0, max = -1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraUseOfForceReport/incident")
        }

    /**
     * Field table for the DeliveryInstructions2 profile.
     */
    private fun deliveryInstructions2Map(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["code"] =  FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                path = "description",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/DeliveryInstructions2/description")

            // This is the only entry with a fixed upper bound above 1. Up to two uri values are
            // described.
            map["link"] =  FieldInfoMapProvider.FieldInfo(
                path = "link",
                types = listOf("uri"),
                min = 0, max = 2,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/DeliveryInstructions2/link")

            map["goal"] =  FieldInfoMapProvider.FieldInfo(
                path = "goal",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/DeliveryInstructions2/goal")
        }

    /**
     * Field table for DigitalPostInboundCommunication. All fields except originalRequest have url
     * null and so describe base elements.
     */
    private fun digitalPostInboundCommunicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["identifier"] =  FieldInfoMapProvider.FieldInfo(
                path = "identifier",
                types = listOf("Identifier"),
                min = 1, max = -1,
                baseMin = 0, baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null)

            // This is the only entry in the file with isRef true. Its types list two alternatives,
            // string and Attachment. It is keyed under "payload", whose own entry follows.
            map["payload.content"] =  FieldInfoMapProvider.FieldInfo(
                path = "payload.content",
                types = listOf("string", "Attachment"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = true,
                extensionUrl = null)

            map["payload"] =  FieldInfoMapProvider.FieldInfo(
                path = "payload",
                types = listOf("Payload"),
                min = 1, max = -1,
                baseMin = 0, baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["status"] =  FieldInfoMapProvider.FieldInfo(
                path = "status",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["received"] =  FieldInfoMapProvider.FieldInfo(
                path = "received",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["subject"] =  FieldInfoMapProvider.FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            // Three reference profiles are accepted. Any of them satisfies the single allowed
            // value, since maxCard is 1.
            map["originalRequest"] =  FieldInfoMapProvider.FieldInfo(
                path = "originalRequest",
                types = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraDTLetterCommunicationRequest)", "Reference(http://curafhir.dk/p/CuraLetterCommunicationRequest)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/DigitalPostInboundCommunication/originalRequest")
        }

    /**
     * Field table for DigitalPostOutboundCommunication. Unlike the inbound table, requestDetail
     * accepts only the generic request profile.
     */
    private fun digitalPostOutboundCommunicationMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["status"] =  FieldInfoMapProvider.FieldInfo(
                path = "status",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["sent"] =  FieldInfoMapProvider.FieldInfo(
                path = "sent",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["requestDetail"] =  FieldInfoMapProvider.FieldInfo(
                path = "requestDetail",
                types = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["statusReason"] =  FieldInfoMapProvider.FieldInfo(
                path = "statusReason",
                types = listOf("CodeableConcept"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/DigitalPostOutboundCommunication/statusReason")
        }

    /**
     * Field table for ExternalDocumentReference. Here several required fields also set minJSoNode
     * 1: type, indexed, status, content and content.attachment.
     */
    private fun externalDocumentReferenceMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["masterIdentifier"] =  FieldInfoMapProvider.FieldInfo(
                path = "masterIdentifier",
                types = listOf("Identifier"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["type"] =  FieldInfoMapProvider.FieldInfo(
                path = "type",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["created"] =  FieldInfoMapProvider.FieldInfo(
                path = "created",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            // This is typed "instant", not "dateTime" as created is. The type strings differ
            // deliberately per element and must not be unified.
            map["indexed"] =  FieldInfoMapProvider.FieldInfo(
                path = "indexed",
                types = listOf("instant"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["status"] =  FieldInfoMapProvider.FieldInfo(
                path = "status",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["description"] =  FieldInfoMapProvider.FieldInfo(
                path = "description",
                types = listOf("string"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["content.attachment"] =  FieldInfoMapProvider.FieldInfo(
                path = "content.attachment",
                types = listOf("Attachment"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            // The cardinality is 1..1, yet maxJSoNode is -1. The two bound pairs are kept
            // independently and need not agree.
            map["content"] =  FieldInfoMapProvider.FieldInfo(
                path = "content",
                types = listOf("Content"),
                min = 1, max = 1,
                baseMin = 1, baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null)

            // The child "context.period" is listed before its parent "context", as is
            // "content.attachment" before "content".
            map["context.period"] =  FieldInfoMapProvider.FieldInfo(
                path = "context.period",
                types = listOf("Period"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["context"] =  FieldInfoMapProvider.FieldInfo(
                path = "context",
                types = listOf("Context"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["homeCommunityId"] =  FieldInfoMapProvider.FieldInfo(
                path = "homeCommunityId",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/ExternalDocumentReference/homeCommunityId")

            map["repositoryUniqueId"] =  FieldInfoMapProvider.FieldInfo(
                path = "repositoryUniqueId",
                types = listOf("string"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/ExternalDocumentReference/repositoryUniqueId")
        }

    /**
     * Field table for the FFBCategory profile. The subject is keyed "patient" here, not "subject",
     * and it sets minJSoNode 1.
     */
    private fun fFBCategoryMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["patient"] =  FieldInfoMapProvider.FieldInfo(
                path = "patient",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            map["code"] =  FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["verificationStatus"] =  FieldInfoMapProvider.FieldInfo(
                path = "verificationStatus",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["notes"] =  FieldInfoMapProvider.FieldInfo(
                path = "notes",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)
        }

    /**
     * Field table for the FFBTheme profile. The first three entries match FFBCategory, but notes
     * is replaced by the extension-backed note fields below.
     */
    private fun fFBThemeMap(): Map<String,FieldInfoMapProvider.FieldInfo> =
        mutableMapOf<String,FieldInfoMapProvider.FieldInfo>().also { map ->
            map["patient"] =  FieldInfoMapProvider.FieldInfo(
                path = "patient",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                true)

            map["code"] =  FieldInfoMapProvider.FieldInfo(
                path = "code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            map["verificationStatus"] =  FieldInfoMapProvider.FieldInfo(
                path = "verificationStatus",
                types = listOf("code"),
                min = 1, max = 1,
                baseMin = 1, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null)

            // The "unfinished" urls sit directly under /x/unfinished with no FFBTheme segment.
            // These keys therefore cannot be derived from the profile name.
            map["unfinished.practitioner"] =  FieldInfoMapProvider.FieldInfo(
                path = "unfinished.practitioner",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/unfinished/practitioner")

            map["unfinished.date"] =  FieldInfoMapProvider.FieldInfo(
                path = "unfinished.date",
                types = listOf("dateTime"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/unfinished/date")

            // The parent of the two unfinished.* children has an empty types list. It allows at
            // most one occurrence, unlike incident and subTheme, which use -1.
            map["unfinished"] =  FieldInfoMapProvider.FieldInfo(
                path = "unfinished",
                types = listOf(),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/unfinished")

            map["noteFromProfessional"] =  FieldInfoMapProvider.FieldInfo(
                path = "noteFromProfessional",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBTheme/noteFromProfessional")

            map["noteFromCitizen"] =  FieldInfoMapProvider.FieldInfo(
                path = "noteFromCitizen",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBTheme/noteFromCitizen")

            map["noteFromOthers"] =  FieldInfoMapProvider.FieldInfo(
                path = "noteFromOthers",
                types = listOf("string"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBTheme/noteFromOthers")

            map["lastAssertedDate"] =  FieldInfoMapProvider.FieldInfo(
                path = "lastAssertedDate",
                types = listOf("dateTime"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBTheme/lastAssertedDate")

            map["themeCategory"] =  FieldInfoMapProvider.FieldInfo(
                path = "themeCategory",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBTheme/themeCategory")

            // The subTheme children take their urls from FFBSubTheme, not FFBTheme. The pattern is
            // the same parent/child split as incident, with the children inserted first.
            map["subTheme.code"] =  FieldInfoMapProvider.FieldInfo(
                path = "subTheme.code",
                types = listOf("CodeableConcept"),
                min = 1, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBSubTheme/code")

            map["subTheme.severity"] =  FieldInfoMapProvider.FieldInfo(
                path = "subTheme.severity",
                types = listOf("CodeableConcept"),
                min = 0, max = 1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBSubTheme/severity")

            // The parent entry has an empty types list, and maxCard -1 allows several subTheme
            // groups. Each group needs its code, because subTheme.code has minCard 1.
            map["subTheme"] =  FieldInfoMapProvider.FieldInfo(
                path = "subTheme",
                types = listOf(),
                min = 0, max = -1,
                baseMin = 0, baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/FFBSubTheme")
        }

    /**
     * Six private builders each return a fresh map per call, keyed by field path. The condition
     * builders share a common core of entries, and the area builders swap the unfinished,
     * lastAssertedDate and area entries for isRelevant.
     */
    // Each builder creates the map of field descriptions for one FSIII condition type or its area type.
    private fun fSIIIFunctioningConditionMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so callers that iterate see fields in the order
        // written here. Assigning the same key twice would silently keep only the last entry.
        val map = mutableMapOf<String, FieldInfo>()
        // Each key repeats the first FieldInfo argument. Keep the two identical when renaming,
        // since lookups go by key but the value carries its own name. Only the patient entry
        // passes the trailing ninth argument as true.
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        // severity appears only in the functioning-condition map. It has the same integer pattern,
        // 0, 1, 0, 1, as the other optional plain fields.
        map["severity"] = FieldInfo("severity", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // abatement is the only entry in every map whose seventh argument is true.
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["targetSeverity"] = FieldInfo("targetSeverity", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity")
        // Dotted keys name a child of the entry whose key is the part before the dot. For example,
        // "unfinished.date" sits under "unfinished", and its string is the parent's string plus
        // "/date".
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        // Parent entries such as unfinished and followUp have an empty type list and only group
        // their dotted children. Their integer pattern is 0, 1, 0, 1, while each child uses 1, 1,
        // 0, 1.
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        // The area entry's string names the owning condition type, so each builder uses a
        // different value here. The key and the remaining arguments stay the same across all four
        // condition maps.
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningCondition/area")
        // The value is returned as the read-only Map type. The object is still the mutable map
        // built above.
        return map
    }

    /**
     * Area maps carry no unfinished, lastAssertedDate or area entries. They add isRelevant in
     * place of those.
     */
    private fun fSIIIFunctioningConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        // The isRelevant string includes the area type name, so it differs between the three area
        // builders.
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant")
        // The followUp entries and their strings match the condition maps exactly. Change them in
        // all six builders together.
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the functioning-condition map minus severity and targetSeverity. Only the
     * area string differs.
     */
    private fun fSIIIHealthConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIHealthCondition/area")
        return map
    }

    /**
     * Same shape as the functioning-area map. Only the isRelevant string differs.
     */
    private fun fSIIIHealthConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the health-condition map. Only the area string differs.
     */
    private fun fSIIIPreventiveConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIPreventiveCondition/area")
        return map
    }

    /**
     * Same shape as the other area maps. Only the isRelevant string differs.
     */
    private fun fSIIIPreventiveConditionAreaMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["isRelevant"] = FieldInfo("isRelevant", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        return map
    }

    /**
     * Same entries as the health and preventive condition maps. Only the area string differs.
     */
    private fun fSIIITrainingConditionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()
        map["patient"] = FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)
        map["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["verificationStatus"] = FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null)
        map["abatement"] = FieldInfo("abatement", listOf("dateTime"), 0, 1, 0, 1, true, null)
        map["notes"] = FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null)
        map["unfinished.practitioner"] = FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfo("lastAssertedDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/lastAssertedDate")
        map["followUp.responsibleFollowupOrganization"] = FieldInfo("followUp.responsibleFollowupOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
        map["followUp.followupDate"] = FieldInfo("followUp.followupDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/followUp/followupDate")
        map["followUp"] = FieldInfo("followUp", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/followUp")
        map["area"] = FieldInfo("area", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/FSIIITrainingCondition/area")
        return map
    }

    // Each builder returns the field descriptions of one resource type, keyed by field path.
  /**
   * Each call builds a new mutable map, so a caller that edits the result never changes what later
   * calls return.
   */
  private fun fSIIITrainingConditionAreaMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // mutableMapOf keeps insertion order, so code that iterates these entries sees the parent
    // "followUp" after its two dotted children. A repeated key would silently replace the earlier
    // entry, so each path must be unique within one map.
    return mutableMapOf(
        "patient" to FieldInfoMapProvider.FieldInfo("patient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          1,
          1,
          false,
          null,
          true),
        "code" to FieldInfoMapProvider.FieldInfo(
          "code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "verificationStatus" to FieldInfoMapProvider.FieldInfo(
          "verificationStatus",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "abatement" to FieldInfoMapProvider.FieldInfo(
          "abatement",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          true,
          null),
        "notes" to FieldInfoMapProvider.FieldInfo(
          "notes",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          null),
        "isRelevant" to FieldInfoMapProvider.FieldInfo(
          "isRelevant",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant"),
        "followUp.responsibleFollowupOrganization" to FieldInfoMapProvider.FieldInfo(
          "followUp.responsibleFollowupOrganization",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"),
        "followUp.followupDate" to FieldInfoMapProvider.FieldInfo(
          "followUp.followupDate",
          listOf("date"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp/followupDate"),
        "followUp" to FieldInfoMapProvider.FieldInfo(
          "followUp",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp")
      )
  }

  /**
   * Dotted keys such as "meeting.date" describe fields nested under the undotted entry with the
   * same prefix. That parent entry has an empty type list and follows its children.
   */
  private fun followUpNoteMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // The "unfinished" group here is built the same way, with the same three keys and the same
    // extension strings, as in the communication request and goal follow-up maps. A change to one
    // copy is not carried over to the others.
    return mutableMapOf(
        "patient" to FieldInfoMapProvider.FieldInfo(
          "patient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          1,
          1,
          false,
          null,
          true),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "description" to FieldInfoMapProvider.FieldInfo(
          "description",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          null),
        "trigger" to FieldInfoMapProvider.FieldInfo(
          "trigger",
          listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
          1,
          1,
          0,
          1,
          true,
          null),
        "investigations.code" to FieldInfoMapProvider.FieldInfo(
          "investigations.code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "investigations.item" to FieldInfoMapProvider.FieldInfo(
          "investigations.item",
          listOf("Reference(http://curafhir.dk/p/GoalFollowUp)"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "investigations" to FieldInfoMapProvider.FieldInfo(
          "investigations",
          listOf("Investigations"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "correspondingStatusNote" to FieldInfoMapProvider.FieldInfo(
          "correspondingStatusNote",
          listOf("Reference(http://curafhir.dk/p/StatusNote)"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/correspondingStatusNote"),
        "commentsFromRelatives" to FieldInfoMapProvider.FieldInfo(
          "commentsFromRelatives",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/commentsFromRelatives"),
        "meeting.date" to FieldInfoMapProvider.FieldInfo(
          "meeting.date",
          listOf("date"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/date"),
        "meeting.type" to FieldInfoMapProvider.FieldInfo(
          "meeting.type",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/type"),
        "meeting.participantNames" to FieldInfoMapProvider.FieldInfo(
          "meeting.participantNames",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/participantNames"),
        "meeting" to FieldInfoMapProvider.FieldInfo(
          "meeting",
          listOf(),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting"),
        "nextFollowUpDate" to FieldInfoMapProvider.FieldInfo(
          "nextFollowUpDate",
          listOf("date"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/nextFollowUpDate"),
        "citizenSignificantChangesDescription" to FieldInfoMapProvider.FieldInfo(
          "citizenSignificantChangesDescription",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription"),
        "citizensCurrentSupportNeeds" to FieldInfoMapProvider.FieldInfo(
          "citizensCurrentSupportNeeds",
          listOf("Coding"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds"),
        "outcome" to FieldInfoMapProvider.FieldInfo(
          "outcome",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/outcome"),
        "individualAudit.citizenDoingFine" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.citizenDoingFine",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine"),
        "individualAudit.forceUsed" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.forceUsed",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed"),
        "individualAudit.conclusion" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.conclusion",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion"),
        "individualAudit.citizenWellBeingComment" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.citizenWellBeingComment",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment"),
        "individualAudit.followUpOnUseOfForce" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.followUpOnUseOfForce",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce"),
        "individualAudit" to FieldInfoMapProvider.FieldInfo(
          "individualAudit",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"))
  }

  /**
   * "sender" and "reasonReference" list two reference targets, and "payload.content" lists five
   * alternative types. Code reading the type list must therefore handle more than one entry, not
   * only the first.
   */
  private fun genericCommunicationRequestMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // In this map, "reasonReference" is the one entry whose third and fourth numbers (0, -1)
    // differ from its fifth and sixth (0, 1). Every other entry repeats the same pair twice.
    return mutableMapOf(
        "sender" to FieldInfoMapProvider.FieldInfo(
          "sender",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)",
            "Reference(http://curafhir.dk/p/CuraPractitioner)"),
          0,
          1,
          0,
          1,
          false,
          null),
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string",
            "Attachment",
            "Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)",
            "Reference(http://curafhir.dk/p/CuraQuestionnaireResponse)",
            "Reference(http://curafhir.dk/p/ConcernQuestionnaireResponse)"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "medium" to FieldInfoMapProvider.FieldInfo(
          "medium",
          listOf("CodeableConcept"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "requester" to FieldInfoMapProvider.FieldInfo(
          "requester",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          0,
          1,
          0,
          1,
          false,
          null),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          null),
        "requestedOn" to FieldInfoMapProvider.FieldInfo(
          "requestedOn",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          false,
          null),
        "subject" to FieldInfoMapProvider.FieldInfo(
          "subject",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          0,
          1,
          0,
          1,
          false,
          null,
          true),
        "messageSubject" to FieldInfoMapProvider.FieldInfo(
          "messageSubject",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/messageSubject"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"),
        "reasonCode" to FieldInfoMapProvider.FieldInfo(
          "reasonCode",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/reasonCode"),
        "reasonReference" to FieldInfoMapProvider.FieldInfo(
          "reasonReference",
          listOf("Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)",
            "Reference(http://curafhir.dk/p/CuraRequestOrder)"),
          0,
          -1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/reasonReference"))
  }

  /**
   * Only "recipient" passes the ninth argument as true here, as the citizen reference does in
   * every map. Entries that leave it out take the constructor's default.
   */
  private fun genericSimpleTextCommunicationMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // "payload" is keyed separately from "payload.content", and its type "Payload" names a nested
    // element rather than a primitive.
    return mutableMapOf(
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          -1,
          false,
          null,
          true),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "sent" to FieldInfoMapProvider.FieldInfo(
          "sent",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          null),
        "requestDetail" to FieldInfoMapProvider.FieldInfo(
          "requestDetail",
          listOf("Reference(http://curafhir.dk/p/GenericSimpleTextCommunicationRequest)"),
          1,
          1,
          0,
          1,
          false,
          null))
  }

  /**
   * The last four entries carry extension strings under the GenericSimpleTextCommunicationRequest
   * path. The entries above them carry null.
   */
  private fun genericSimpleTextCommunicationRequestMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // "identifier" and "recipient" use 1, 1 followed by 0, -1, so the first pair and the second
    // pair of numbers can differ within one entry.
    return mutableMapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo(
          "identifier",
          listOf("Identifier"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          -1,
          false,
          null,
          true),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          0,
          1,
          0,
          -1,
          false,
          null),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          null),
        "scheduled" to FieldInfoMapProvider.FieldInfo(
          "scheduled",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          true,
          null),
        "source" to FieldInfoMapProvider.FieldInfo(
          "source",
          listOf("Reference(http://curafhir.dk/p/CuraChatMessage)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source"),
        "sourceVersion" to FieldInfoMapProvider.FieldInfo(
          "sourceVersion",
          listOf("integer"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion"),
        "type" to FieldInfoMapProvider.FieldInfo(
          "type",
          listOf("code"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type"),
        "executed" to FieldInfoMapProvider.FieldInfo(
          "executed",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed"))
  }

  /**
   * "subject" is the citizen reference here and carries the ninth argument as true. This matches
   * "patient" in the training condition area and follow-up note maps, and "recipient" in the
   * simple text maps.
   */
  private fun goalFollowUpMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // The "relatedGoal" and "relatedStatus" references point at other resource types by their
    // profile URL strings. Those strings must match the targets exactly wherever they are
    // compared.
    return mutableMapOf(
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "code" to FieldInfoMapProvider.FieldInfo(
          "code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "subject" to FieldInfoMapProvider.FieldInfo(
          "subject",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          1,
          false,
          null,
          true),
        "textFromCaseWorker" to FieldInfoMapProvider.FieldInfo(
          "textFromCaseWorker",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker"),
        "currentScore" to FieldInfoMapProvider.FieldInfo(
          "currentScore",
          listOf("Coding"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/currentScore"),
        "completionAction" to FieldInfoMapProvider.FieldInfo(
          "completionAction",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/completionAction"),
        "relatedGoal" to FieldInfoMapProvider.FieldInfo(
          "relatedGoal",
          listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/relatedGoal"),
        "relatedStatus" to FieldInfoMapProvider.FieldInfo(
          "relatedStatus",
          listOf("Reference(http://curafhir.dk/p/GoalStatus)"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/relatedStatus"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"))
  }

    // Private builders that each return a map of field descriptions for one resource type,
    // keyed by field path.
    /**
     * Builds the field descriptions for the goal status resource. A new map is built on every
     * call, so callers never share one instance.
     */
    private fun goalStatusMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // linkedMapOf keeps insertion order, so iterating the map returns fields in the order
        // written below. Nested paths are added before the parent they sit under
        // (unfinished.practitioner and unfinished.date before unfinished), and reordering these
        // lines changes that iteration order.
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Each key repeats the FieldInfo's first argument. Keep the two identical when renaming,
        // or a lookup by path returns a description carrying a different path.
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        // Only references to the citizen profile pass a ninth argument, always true, here and in
        // every other builder. All other entries rely on the constructor's default for that slot.
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        // Fields with a URL in the eighth argument are carried by that extension rather than by a
        // base field. Entries with null there use no extension URL.
        map["notesFromSupplier"] = FieldInfoMapProvider.FieldInfo("notesFromSupplier",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/notesFromSupplier")
        map["notesFromCitizen"] = FieldInfoMapProvider.FieldInfo("notesFromCitizen",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/notesFromCitizen")
        map["relatedGoal"] = FieldInfoMapProvider.FieldInfo("relatedGoal",
                listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/relatedGoal")
        // The paths under unfinished each have their own extension URL below the parent's URL. The
        // same three unfinished entries appear unchanged in the condition builder.
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date")
        // Parent entries like this one have an empty type list, because their data lives in the
        // child paths listed above them.
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished")
        return map
    }
    /**
     * Builds the field descriptions for the group session booking schedule resource. All entry.*
     * paths describe members of the entry element declared last.
     */
    private fun groupSessionBookingScheduleMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["type"] = FieldInfoMapProvider.FieldInfo("type",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        // This child has no extension URL, unlike its siblings, so it is the one entry field
        // without its own extension.
        map["entry.resource"] = FieldInfoMapProvider.FieldInfo("entry.resource",
                listOf("Resource"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["entry.hasBookedAppointments"] = FieldInfoMapProvider.FieldInfo("entry.hasBookedAppointments",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/hasBookedAppointments")
        map["entry.numberOfParticipants"] = FieldInfoMapProvider.FieldInfo("entry.numberOfParticipants",
                listOf("integer"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/numberOfParticipants")
        map["entry.numberOfOccurrences"] = FieldInfoMapProvider.FieldInfo("entry.numberOfOccurrences",
                listOf("integer"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/numberOfOccurrences")
        map["entry.nextDate"] = FieldInfoMapProvider.FieldInfo("entry.nextDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/nextDate")
        map["entry.lastAppointmentDate"] = FieldInfoMapProvider.FieldInfo("entry.lastAppointmentDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/lastAppointmentDate")
        map["entry.providedByOrganizationName"] = FieldInfoMapProvider.FieldInfo("entry.providedByOrganizationName",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/providedByOrganizationName")
        // This entry uses -1 in the second and fourth numeric slots. Elsewhere those slots hold 1,
        // so -1 is the only value here that differs from a single bound.
        map["entry"] = FieldInfoMapProvider.FieldInfo("entry",
                listOf("Entry"),
                0,
                -1,
                0,
                -1,
                false,
                null)
        return map
    }
    /**
     * Builds the field descriptions for the condition resource. It shares patient, code and
     * verificationStatus with the area builder below, plus the unfinished group and the note
     * fields.
     */
    private fun iCSConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // This is a citizen reference keyed as patient rather than subject, and it still carries
        // the trailing true.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["severity"] = FieldInfoMapProvider.FieldInfo("severity",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfoMapProvider.FieldInfo("lastAssertedDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/lastAssertedDate")
        map["area"] = FieldInfoMapProvider.FieldInfo("area",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/area")
        map["noteFromChild"] = FieldInfoMapProvider.FieldInfo("noteFromChild",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromChild")
        map["noteFromParents"] = FieldInfoMapProvider.FieldInfo("noteFromParents",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromParents")
        map["noteFromOthers"] = FieldInfoMapProvider.FieldInfo("noteFromOthers",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromOthers")
        map["noteFromProfessional"] = FieldInfoMapProvider.FieldInfo("noteFromProfessional",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromProfessional")
        return map
    }
    /**
     * Builds the field descriptions for the condition area resource. The first three entries match
     * the condition builder exactly, so any change to them likely needs mirroring there.
     */
    private fun iCSConditionAreaMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["resources"] = FieldInfoMapProvider.FieldInfo("resources",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSConditionArea/resources")
        map["problems"] = FieldInfoMapProvider.FieldInfo("problems",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSConditionArea/problems")
        return map
    }
    /**
     * Builds the field descriptions for the plan schedule resource. Its extension URLs all share
     * the IntCuraPlanSchedule prefix.
     */
    private fun intCuraPlanScheduleMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["actor"] = FieldInfoMapProvider.FieldInfo("actor",
                listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["supplier"] = FieldInfoMapProvider.FieldInfo("supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/supplier")
        // The second numeric slot is -1 while the fourth is 1, so the two slots differ for this
        // field.
        map["practitioner"] = FieldInfoMapProvider.FieldInfo("practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner")
        map["location"] = FieldInfoMapProvider.FieldInfo("location",
                listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/location")
        return map
    }
    /**
     * Builds the field descriptions for the plan timeslot resource. The schedule entry references
     * the profile described by the builder above.
     */
    private fun intCuraPlanTimeslotMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["schedule"] = FieldInfoMapProvider.FieldInfo("schedule",
                listOf("Reference(http://curafhir.dk/p/IntCuraPlanSchedule)"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["freeBusyType"] = FieldInfoMapProvider.FieldInfo("freeBusyType",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["start"] = FieldInfoMapProvider.FieldInfo("start",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["end"] = FieldInfoMapProvider.FieldInfo("end",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["timeslotId"] = FieldInfoMapProvider.FieldInfo("timeslotId",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId")
        return map
    }
    /**
     * Builds the field descriptions for the invoice resource. lineItem has two levels of nesting,
     * and its children appear before their parents as in the other builders.
     */
    private fun invoiceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/status")
        map["date"] = FieldInfoMapProvider.FieldInfo("date",
                listOf("date"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/date")
        map["issuer"] = FieldInfoMapProvider.FieldInfo("issuer",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/issuer")
        // This path has two segments, lineItem and chargeItem, and its extension URL follows it
        // segment for segment: .../Invoice/lineItem/chargeItem.
        map["lineItem.chargeItem"] = FieldInfoMapProvider.FieldInfo("lineItem.chargeItem",
                listOf("Reference(http://curafhir.dk/p/ChargeItem)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/chargeItem")
        map["lineItem.priceComponent.type"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent.type",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type")
        map["lineItem.priceComponent.amount"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent.amount",
                listOf("decimal"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount")
        // This is an intermediate parent: it has an empty type list but a 1 in its first slot,
        // unlike the outer lineItem below, which has 0 there.
        map["lineItem.priceComponent"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent",
                emptyList(),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent")
        map["lineItem"] = FieldInfoMapProvider.FieldInfo("lineItem",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem")
        // credits references the Invoice profile itself, so one invoice can point at another.
        map["credits"] = FieldInfoMapProvider.FieldInfo("credits",
                listOf("Reference(http://curafhir.dk/p/Invoice)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/credits")
        map["activity"] = FieldInfoMapProvider.FieldInfo("activity",
                listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/activity")
        // Like the plan schedule practitioner entry, the second slot is -1 while the fourth is 1.
        map["recipientIdentifiers"] = FieldInfoMapProvider.FieldInfo("recipientIdentifiers",
                listOf("Identifier"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/recipientIdentifiers")
        map["invoiceMonth"] = FieldInfoMapProvider.FieldInfo("invoiceMonth",
                listOf("date"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/invoiceMonth")
        map["invoiceBatchFileId"] = FieldInfoMapProvider.FieldInfo("invoiceBatchFileId",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/invoiceBatchFileId")
        return map
    }
    /**
     * Builds the field descriptions for the emergency municipality letter resource. Most of its
     * entries have a null URL, unlike the other builders.
     */
    private fun medComEmergencyMunicipalityLetterMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier",
                listOf("Identifier"),
                1,
                -1,
                0,
                -1,
                false,
                null)
        map["sender"] = FieldInfoMapProvider.FieldInfo("sender",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo("recipient",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1,
                1,
                0,
                -1,
                false,
                null)
        // This is the only entry in the class whose seventh argument is true. Every other entry
        // passes false there.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo("payload.content",
                listOf("string"),
                1,
                1,
                1,
                1,
                true,
                null)
        // Like recipient above, payload has -1 in the fourth slot but 1 in the second.
        map["payload"] = FieldInfoMapProvider.FieldInfo("payload",
                listOf("Payload"),
                1,
                1,
                0,
                -1,
                false,
                null)
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["sent"] = FieldInfoMapProvider.FieldInfo("sent",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["received"] = FieldInfoMapProvider.FieldInfo("received",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        // This is the only field with two allowed types. The list order puts the letter request
        // profile before the general communication request profile.
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo("requestDetail",
                listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                1,
                1,
                0,
                1,
                false,
                null)
        // statusDetails is the only field of this resource that is carried by an extension URL.
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo("statusDetails",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails")
        return map
    }

    // Field metadata for the MedCom emergency municipality letter request, keyed by field path.
    private fun medComEmergencyMunicipalityLetterReqMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // LinkedHashMap keeps insertion order, so iterating this map follows the order of the
        // entries below. Child paths such as "payload.content" are added before their parent
        // "payload", and reordering entries changes what any consumer that iterates the map sees.
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = LinkedHashMap()
        // Each key repeats the first constructor argument. Keep the two identical when renaming a
        // field, or lookups by path and the stored name will diverge.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier", listOf("Identifier"), 0, 1, 0, -1, false, null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null
        )
        // Of this letter's entries, only this one sets the boolean argument to true and uses 1 for
        // the third numeric argument. The referral map declares "payload.content" with the same
        // values.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content", listOf("string"), 1, 1, 1, 1, true, null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload", listOf("Payload"), 0, 1, 0, -1, false, null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 1, 1, 0, 1, false, null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null
        )
        // Of this letter's entries, only "subject" passes a ninth argument. Every other entry
        // relies on the constructor's shorter form.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true
        )
        // From here on, entries carry a URL as the last argument instead of null. Each field's URL
        // ends in its own path, with dots written as slashes.
        map["treatmentPeriod"] = FieldInfoMapProvider.FieldInfo(
            "treatmentPeriod", listOf("Period"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod"
        )
        // The second numeric argument is 5 here. Every other entry in this letter uses 1, except
        // extRef, which uses 10.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives"
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails"
        )
        map["nextCommMsgRef"] = FieldInfoMapProvider.FieldInfo(
            "nextCommMsgRef", listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"),
            0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef"
        )
        map["correction"] = FieldInfoMapProvider.FieldInfo(
            "correction", listOf("boolean"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction"
        )
        map["commMsgCopy"] = FieldInfoMapProvider.FieldInfo(
            "commMsgCopy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy"
        )
        // The clinicalInformation URLs have no MedComEmergencyMunicipalityLetterReq segment,
        // unlike the other extension fields in this letter. The same URLs would apply to any other
        // map that declares clinicalInformation.
        map["clinicalInformation.text"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.text", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation/text"
        )
        map["clinicalInformation.signedBy"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.signedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy"
        )
        map["clinicalInformation.signedByRole"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.signedByRole", listOf("Coding"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation/signedByRole"
        )
        // Grouping entries like this one declare an empty type list. Their children's URLs extend
        // this URL by one more segment, so renaming the group means updating every child URL too.
        map["clinicalInformation"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation", emptyList(), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation"
        )
        map["referralSource"] = FieldInfoMapProvider.FieldInfo(
            "referralSource", listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"),
            0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource"
        )
        map["treatmentName"] = FieldInfoMapProvider.FieldInfo(
            "treatmentName", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName"
        )
        map["extRef.description"] = FieldInfoMapProvider.FieldInfo(
            "extRef.description", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description"
        )
        map["extRef.url"] = FieldInfoMapProvider.FieldInfo(
            "extRef.url", listOf("uri"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url"
        )
        // The limit of 10 applies to the extRef group as a whole. Each extRef entry still requires
        // its own description and url.
        map["extRef"] = FieldInfoMapProvider.FieldInfo(
            "extRef", emptyList(), 0, 10, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef"
        )
        map["isForCCRecipient"] = FieldInfoMapProvider.FieldInfo(
            "isForCCRecipient", listOf("boolean"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient"
        )
        map["ccRecipientRequestReference"] = FieldInfoMapProvider.FieldInfo(
            "ccRecipientRequestReference",
            listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference"
        )
        map["consentType"] = FieldInfoMapProvider.FieldInfo(
            "consentType", listOf("Coding"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType"
        )
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(
            "consentProxyName", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName"
        )
        return map
    }

    // Field metadata for the MedCom emergency municipality referral, keyed by field path.
    private fun medComEmergencyMunicipalityReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = LinkedHashMap()
        // This map differs from the letter map in its identifier, sender, payload and status
        // numbers. Changing one map does not change the other.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier", listOf("Identifier"), 0, -1, 0, -1, false, null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null
        )
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content", listOf("string"), 1, 1, 1, 1, true, null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload", listOf("Payload"), 1, 1, 0, -1, false, null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 0, 1, 0, 1, false, null
        )
        map["sent"] = FieldInfoMapProvider.FieldInfo(
            "sent", listOf("dateTime"), 1, 1, 0, 1, false, null
        )
        map["received"] = FieldInfoMapProvider.FieldInfo(
            "received", listOf("dateTime"), 1, 1, 0, 1, false, null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true
        )
        // The topicID and senderDetails URLs have no MedComEmergencyMunicipalityReferral segment,
        // unlike the rest of this referral's extension URLs.
        map["topicID"] = FieldInfoMapProvider.FieldInfo(
            "topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"
        )
        map["senderDetails.name"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails.name", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/senderDetails/name"
        )
        // This child uses -1 as its second numeric argument, while its parent "senderDetails" uses
        // 1.
        map["senderDetails.identifier"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false,
            "http://curafhir.dk/x/senderDetails/identifier"
        )
        map["senderDetails"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"
        )
        map["ccSender"] = FieldInfoMapProvider.FieldInfo(
            "ccSender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender"
        )
        map["citizenData.personTitle"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.personTitle", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle"
        )
        // personName is declared with 1 as its first numeric argument inside the citizenData
        // group, which itself also uses 1 as its first numeric argument.
        map["citizenData.personName"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.personName", listOf("HumanName"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName"
        )
        map["citizenData.address"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.address", listOf("Address"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address"
        )
        // telSubscriber allows up to 3 values, both here and under "relative".
        map["citizenData.telSubscriber"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.telSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber"
        )
        map["citizenData.emailIdentifier"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.emailIdentifier", listOf("ContactPoint"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier"
        )
        map["citizenData"] = FieldInfoMapProvider.FieldInfo(
            "citizenData", emptyList(), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"
        )
        map["referralDiagnose"] = FieldInfoMapProvider.FieldInfo(
            "referralDiagnose", listOf("Coding"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose"
        )
        map["additionalDiagnose.diagnoseDescType"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose.diagnoseDescType", listOf("code"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnoseDescType"
        )
        map["additionalDiagnose.diagnose"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose.diagnose", listOf("Coding"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnose"
        )
        // This group allows up to 5 entries. Each additionalDiagnose entry requires both
        // diagnoseDescType and diagnose.
        map["additionalDiagnose"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose", emptyList(), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"
        )
        map["relative.relationshipType"] = FieldInfoMapProvider.FieldInfo(
            "relative.relationshipType", listOf("code"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType"
        )
        map["relative.personIdentifier"] = FieldInfoMapProvider.FieldInfo(
            "relative.personIdentifier", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier"
        )
        map["relative.personName"] = FieldInfoMapProvider.FieldInfo(
            "relative.personName", listOf("HumanName"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName"
        )
        map["relative.address"] = FieldInfoMapProvider.FieldInfo(
            "relative.address", listOf("Address"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address"
        )
        map["relative.telSubscriber"] = FieldInfoMapProvider.FieldInfo(
            "relative.telSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber"
        )
        // This group allows up to 5 relatives. relationshipType and personName are required within
        // each relative, while the other fields are optional.
        map["relative"] = FieldInfoMapProvider.FieldInfo(
            "relative", emptyList(), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails"
        )
        map["isForwardable"] = FieldInfoMapProvider.FieldInfo(
            "isForwardable", listOf("boolean"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable"
        )
        return map
    }

    /**
     * Supplies field metadata for two resource shapes, one map per shape, keyed by field path. Dotted
     * keys such as "payload.content" name a child of the entry keyed by the part before the last dot.
     * In every entry the key repeats the first constructor argument, so a key and its name must be
     * changed together or lookup by path and the stored name will disagree.
     */
  /**
   * Builds a fresh map on each call. mutableMapOf keeps insertion order, so iteration yields
   * entries in the order written below, where children come before their parent (for example
   * "payload.content" before "payload").
   */
  private fun medcomCareCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
    map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null,)
    map["category"] = FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 1, 1, 0, 1, false, null,)
    map["sender"] = FieldInfoMapProvider.FieldInfo("sender",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false, null,)
    map["recipient"] = FieldInfoMapProvider.FieldInfo("recipient",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null,)
    map["payload.content"] = FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null,)
    map["payload"] = FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null,)
    map["sent"] = FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null,)
    map["received"] = FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null,)
    // Only the two "subject" entries pass the extra trailing true. Every other entry leaves that
    // parameter at its default.
    map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
        1, 1, 0, 1, false, null, true,)
    map["priority"] = FieldInfoMapProvider.FieldInfo("priority", listOf("code"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/priority",)
    map["careCommunicationSubject"] = FieldInfoMapProvider.FieldInfo("careCommunicationSubject"
        , listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationSubject",)
    map["senderDetails.name"] = FieldInfoMapProvider.FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/senderDetails/name",)
    map["senderDetails.identifier"] = FieldInfoMapProvider.FieldInfo("senderDetails.identifier",
        listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier",)
    // An empty type list marks a grouping entry that has no value type of its own. Its content is
    // described by the dotted entries that share its prefix.
    map["senderDetails"] = FieldInfoMapProvider.FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/senderDetails",)
    map["topicID"] = FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/topicID",)
    map["messageSegment"] = FieldInfoMapProvider.FieldInfo("messageSegment",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/messageSegment",)
    map["previousMessageSegments"] = FieldInfoMapProvider.FieldInfo("previousMessageSegments",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 0, -1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/previousMessageSegments",)
    map["attachments"] = FieldInfoMapProvider.FieldInfo("attachments",
        listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"), 0, -1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/attachments",)
    map["careCommunicationThreadId"] = FieldInfoMapProvider.FieldInfo("careCommunicationThreadId"
        , listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationThreadId",)
    map["careCommunicationStatus"] = FieldInfoMapProvider.FieldInfo("careCommunicationStatus", listOf("code"), 1, 1,
        0, 1, false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationStatus",)
    map["careCommunicationType"] = FieldInfoMapProvider.FieldInfo("careCommunicationType", listOf("code"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/MedcomCareCommunication/careCommunicationType",)
    map["structuredSpecificSender.careComCareTeam.name"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam.name", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam/name",)
    map["structuredSpecificSender.careComCareTeam.organization"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam.organization",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam/organization",)
    map["structuredSpecificSender.careComCareTeam"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComCareTeam", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam",)
    map["structuredSpecificSender.careComPractitioner.name"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.name", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/name",)
    // The capital "O" differs from "organization" in the care-team entry above. Keys are compared
    // exactly, so callers must use this spelling.
    map["structuredSpecificSender.careComPractitioner.Organization"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.Organization",
        listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/Organization",)
    map["structuredSpecificSender.careComPractitioner.code"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner.code", listOf("CodeableConcept"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner/code",)
    map["structuredSpecificSender.careComPractitioner"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificSender.careComPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner",)
    map["structuredSpecificSender"] = FieldInfoMapProvider.FieldInfo("structuredSpecificSender", listOf(), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/structuredSpecificSender",)
    // The recipient side reuses the sender's care-team and practitioner URLs but has no dotted
    // child entries. Any path under these two keys that is not listed here has no entry in the
    // map.
    map["structuredSpecificRecipient.careComCareTeam"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificRecipient.careComCareTeam", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComCareTeam",)
    map["structuredSpecificRecipient.careComPractitioner"] = FieldInfoMapProvider.FieldInfo(
        "structuredSpecificRecipient.careComPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careComPractitioner",)
    map["structuredSpecificRecipient"] = FieldInfoMapProvider.FieldInfo("structuredSpecificRecipient", listOf(), 0, 1,
        0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient",)
    map["specificSender"] = FieldInfoMapProvider.FieldInfo("specificSender", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/specificSender",)
    map["specificRecipient"] = FieldInfoMapProvider.FieldInfo("specificRecipient", listOf("string"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunication/specificRecipient",)
    return map
  }

  /**
   * Keys here are independent of the map above, so "identifier", "subject" and
   * "careCommunicationThreadId" appear in both with different values. For example, the first count
   * for "identifier" is 0 here and 1 above. The extension URL for the thread id also differs by
   * its resource segment.
   */
  private fun medcomCareCommunicationAtchSegMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
    // As above, -1 appears only in the second and fourth integer positions, so code reading these
    // values must not treat them as ordinary non-negative counts.
    map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null,)
    map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null,)
    map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1,
        1, 0, 1, false, null, true,)
    map["careCommunicationThreadId"] = FieldInfoMapProvider.FieldInfo("careCommunicationThreadId"
        , listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/careCommunicationThreadId",)
    map["attachment.contentType"] = FieldInfoMapProvider.FieldInfo("attachment.contentType", listOf("code"), 1, 1, 0,
        1, false, "http://curafhir.dk/x/CuraAttachment/contentType",)
    map["attachment.url"] = FieldInfoMapProvider.FieldInfo("attachment.url", listOf("uri"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/url",)
    map["attachment.size"] = FieldInfoMapProvider.FieldInfo("attachment.size", listOf("unsignedInt"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/CuraAttachment/size",)
    map["attachment.title"] = FieldInfoMapProvider.FieldInfo("attachment.title", listOf("string"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/title",)
    map["attachment.creation"] = FieldInfoMapProvider.FieldInfo("attachment.creation", listOf("dateTime"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/CuraAttachment/creation",)
    // Like the groups above, "attachment" and "linkAttachment" are listed after their children so
    // that iteration order stays child-first.
    map["attachment"] = FieldInfoMapProvider.FieldInfo("attachment", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment",)
    map["linkAttachment.title"] = FieldInfoMapProvider.FieldInfo("linkAttachment.title", listOf("string"), 1, 1, 0, 1,
        false, "http://curafhir.dk/x/careCommunicationLinkAttachment/title",)
    map["linkAttachment.linkUrl"] = FieldInfoMapProvider.FieldInfo("linkAttachment.linkUrl", listOf("string"), 1, 1,
        0, 1, false, "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl",)
    map["linkAttachment.identifier"] = FieldInfoMapProvider.FieldInfo("linkAttachment.identifier", listOf("Identifier")
        , 0, -1, 0, 1, false,
        "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier",)
    map["linkAttachment"] = FieldInfoMapProvider.FieldInfo("linkAttachment", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/careCommunicationLinkAttachment",)
    map["attachmentType"] = FieldInfoMapProvider.FieldInfo("attachmentType", listOf("code"), 1, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/attachmentType",)
    map["sentDate"] = FieldInfoMapProvider.FieldInfo("sentDate", listOf("dateTime"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/sentDate",)
    // Unlike the string-typed "name" entries in the other map, this one is typed "HumanName".
    map["authorPractitioner.name"] = FieldInfoMapProvider.FieldInfo("authorPractitioner.name", listOf("HumanName"), 1,
        1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name",)
    map["authorPractitioner.identifier"] = FieldInfoMapProvider.FieldInfo("authorPractitioner.identifier",
        listOf("Identifier"), 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/identifier",)
    map["authorPractitioner"] = FieldInfoMapProvider.FieldInfo("authorPractitioner", listOf(), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/authorPractitioner",)
    map["authorPractitionerRole.code"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole.code",
        listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code",)
    map["authorPractitionerRole.identifier"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole.identifier",
        listOf("Identifier"), 1, -1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/identifier",)
    map["authorPractitionerRole"] = FieldInfoMapProvider.FieldInfo("authorPractitionerRole", listOf(), 0, 1, 0, 1,
        false, "http://curafhir.dk/x/authorPractitionerRole",)
    map["phoneNumber"] = FieldInfoMapProvider.FieldInfo("phoneNumber", listOf("ContactPoint"), 0, 1, 0, 1, false,
        "http://curafhir.dk/x/MedcomCareCommunicationAtchSeg/phoneNumber",)
    return map
  }

    /**
     * Supplies FieldInfo descriptions keyed by field path, with one private builder per profile. Each
     * builder returns a fresh map, so callers cannot change a shared instance through it.
     */
    // Builds the field description map for the medcom care communication request.
    private fun medcomCareCommunicationComReqMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iterating the result follows the order of the
        // assignments below. Group entries such as "attachments" are added after their dotted
        // children, so a child is listed before its parent. Reordering the assignments changes
        // that iteration order. Each key is written once and matches the name inside its
        // FieldInfo, so a repeated key would silently replace the earlier entry.
        return mutableMapOf<String, FieldInfo>().also {
            // Entries with extension = null describe fields of the base resource. Entries that
            // carry a URL are stored under that extension. In this map, maxCardinality is either 1
            // or -1, and -1 marks the fields that can repeat.
            it["identifier"] = FieldInfo(
                path = "identifier",
                types = listOf("Identifier"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            // Here the minimum and maximum cardinality are both 1, so this field occurs exactly
            // once, unlike the optional 0..1 fields further down.
            it["category"] = FieldInfo(
                path = "category",
                types = listOf("CodeableConcept"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            it["sender"] = FieldInfo(
                path = "sender",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            // Recipient and sender point to different organization profiles: recipient is external
            // and sender is internal. Swapping the two reference strings would change which
            // organizations each side accepts.
            it["recipient"] = FieldInfo(
                path = "recipient",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            // This is the only entry with level 1 and isChoice = true, and it is also the only
            // dotted key whose level is not 0. The extension-based dotted keys below, such as
            // "attachments.url", all stay at level 0 even though they are nested in their name.
            it["payload.content"] = FieldInfo(
                path = "payload.content",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 1,
                baseMax = 1,
                isBaseMultitype = true,
                extensionUrl = null
            )
            // The payload parent is optional (0..1), yet its content child is 1..1, so content is
            // required only when a payload is present. This parent is inserted after its child.
            it["payload"] = FieldInfo(
                path = "payload",
                types = listOf("Payload"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = -1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            it["status"] = FieldInfo(
                path = "status",
                types = listOf("code"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            it["requestedOn"] = FieldInfo(
                path = "requestedOn",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            // Subject is the only entry in the map with isKey = true. Adding isKey to another
            // entry, or removing it here, changes which field carries that flag for this profile.
            it["subject"] = FieldInfo(
                path = "subject",
                types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null,
                patientAware = true
            )
            it["priority"] = FieldInfo(
                path = "priority",
                types = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = null
            )
            // From this entry on, every field carries an extension URL. The URL path usually
            // repeats the profile name followed by the field name, as in
            // ".../MedcomCareCommunicationComReq/careCommunicationSubject".
            it["careCommunicationSubject"] = FieldInfo(
                path = "careCommunicationSubject",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationSubject"
            )
            it["sent"] = FieldInfo(
                path = "sent",
                types = listOf("dateTime"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/sent"
            )
            // This URL has no profile segment, unlike its neighbours, so it must be kept exactly
            // as written and not aligned to the ".../MedcomCareCommunicationComReq/..." pattern.
            it["topicID"] = FieldInfo(
                path = "topicID",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/topicID"
            )
            // Both previousMessageSegments and messageSegment reference the same profile. This one
            // can repeat (-1), while messageSegment further down allows at most one (0..1).
            it["previousMessageSegments"] = FieldInfo(
                path = "previousMessageSegments",
                types = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/previousMessageSegments"
            )
            it["attachmentSegments"] = FieldInfo(
                path = "attachmentSegments",
                types = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/attachmentSegments"
            )
            // The four children of "attachments" are each 1..1, while the "attachments" parent is
            // 0..-1. The children are therefore required inside every attachment present, but the
            // attachment list itself may be empty.
            it["attachments.contentType"] = FieldInfo(
                path = "attachments.contentType",
                types = listOf("code"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment/contentType"
            )
            it["attachments.url"] = FieldInfo(
                path = "attachments.url",
                types = listOf("uri"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment/url"
            )
            it["attachments.size"] = FieldInfo(
                path = "attachments.size",
                types = listOf("unsignedInt"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment/size"
            )
            it["attachments.title"] = FieldInfo(
                path = "attachments.title",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment/title"
            )
            it["attachments.creation"] = FieldInfo(
                path = "attachments.creation",
                types = listOf("dateTime"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment/creation"
            )
            // Group entries use emptyList() for possibleTypes because their content is defined by
            // the dotted child entries. The extension URL of a group is the shared prefix of its
            // children's URLs; for example ".../CuraAttachment" is the prefix of
            // ".../CuraAttachment/url".
            it["attachments"] = FieldInfo(
                path = "attachments",
                types = emptyList(),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/CuraAttachment"
            )
            it["linkAttachments.title"] = FieldInfo(
                path = "linkAttachments.title",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careCommunicationLinkAttachment/title"
            )
            it["linkAttachments.linkUrl"] = FieldInfo(
                path = "linkAttachments.linkUrl",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl"
            )
            // Inside a link attachment, the identifier is 0..-1, the only repeating child in this
            // group. Title and linkUrl are both required (1..1).
            it["linkAttachments.identifier"] = FieldInfo(
                path = "linkAttachments.identifier",
                types = listOf("Identifier"),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier"
            )
            it["linkAttachments"] = FieldInfo(
                path = "linkAttachments",
                types = emptyList(),
                min = 0,
                max = -1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careCommunicationLinkAttachment"
            )
            it["consentType"] = FieldInfo(
                path = "consentType",
                types = listOf("Coding"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentType"
            )
            it["consentProxyName"] = FieldInfo(
                path = "consentProxyName",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/consentProxyName"
            )
            // Thread id is a required 1..1 extension, just like careCommunicationType and
            // careCommunicationStatus. Every other top-level extension field in this map is
            // optional.
            it["careCommunicationThreadId"] = FieldInfo(
                path = "careCommunicationThreadId",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationThreadId"
            )
            it["clinicalInformation.text"] = FieldInfo(
                path = "clinicalInformation.text",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/clinicalInformation/text"
            )
            it["clinicalInformation.signedBy"] = FieldInfo(
                path = "clinicalInformation.signedBy",
                types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/clinicalInformation/signedBy"
            )
            it["clinicalInformation.signedByRole"] = FieldInfo(
                path = "clinicalInformation.signedByRole",
                types = listOf("Coding"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/clinicalInformation/signedByRole"
            )
            // Unlike the other groups, clinicalInformation is itself 1..1. Together with its three
            // 1..1 children, this means text, signedBy and signedByRole are always required.
            it["clinicalInformation"] = FieldInfo(
                path = "clinicalInformation",
                types = emptyList(),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/clinicalInformation"
            )
            it["messageSegment"] = FieldInfo(
                path = "messageSegment",
                types = listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/messageSegment"
            )
            it["careCommunicationType"] = FieldInfo(
                path = "careCommunicationType",
                types = listOf("code"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationType"
            )
            it["statusDetails"] = FieldInfo(
                path = "statusDetails",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/statusDetails"
            )
            it["handledComment"] = FieldInfo(
                path = "handledComment",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/handledComment"
            )
            // Paths nest two levels: structuredSpecificSenderInternal, then a care-team or
            // practitioner branch, then the leaf field. The extension URL of each leaf omits the
            // outer segment and uses only the branch name, for example
            // ".../careComCareTeamInternal/name".
            it["structuredSpecificSenderInternal.careComCareTeamInternal.name"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComCareTeamInternal.name",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeamInternal/name"
            )
            it["structuredSpecificSenderInternal.careComCareTeamInternal.organization"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComCareTeamInternal.organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeamInternal/organization"
            )
            it["structuredSpecificSenderInternal.careComCareTeamInternal"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComCareTeamInternal",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeamInternal"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal.name"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComPractitionerInternal.name",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitionerInternal/name"
            )
            // The capital "O" in "Organization" is part of both the key and the URL. The care-team
            // branch uses a lowercase "organization", so a lookup must use the exact spelling of
            // each branch.
            it["structuredSpecificSenderInternal.careComPractitionerInternal.Organization"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComPractitionerInternal.Organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitionerInternal/Organization"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal.code"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComPractitionerInternal.code",
                types = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitionerInternal/code"
            )
            it["structuredSpecificSenderInternal.careComPractitionerInternal"] = FieldInfo(
                path = "structuredSpecificSenderInternal.careComPractitionerInternal",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitionerInternal"
            )
            // Both inner branches and this outer group are 0..1. Their 1..1 leaves are required
            // only once the enclosing branch is present.
            it["structuredSpecificSenderInternal"] = FieldInfo(
                path = "structuredSpecificSenderInternal",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/structuredSpecificSenderInternal"
            )
            // This mirrors the sender-internal structure, with branch names that have no
            // "Internal" suffix. Its organization references point to CuraExternalOrganization
            // instead of CuraOrganization, in the same way as recipient versus sender.
            it["structuredSpecificRecipient.careComCareTeam.name"] = FieldInfo(
                path = "structuredSpecificRecipient.careComCareTeam.name",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeam/name"
            )
            it["structuredSpecificRecipient.careComCareTeam.organization"] = FieldInfo(
                path = "structuredSpecificRecipient.careComCareTeam.organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeam/organization"
            )
            it["structuredSpecificRecipient.careComCareTeam"] = FieldInfo(
                path = "structuredSpecificRecipient.careComCareTeam",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComCareTeam"
            )
            it["structuredSpecificRecipient.careComPractitioner.name"] = FieldInfo(
                path = "structuredSpecificRecipient.careComPractitioner.name",
                types = listOf("string"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitioner/name"
            )
            it["structuredSpecificRecipient.careComPractitioner.Organization"] = FieldInfo(
                path = "structuredSpecificRecipient.careComPractitioner.Organization",
                types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitioner/Organization"
            )
            it["structuredSpecificRecipient.careComPractitioner.code"] = FieldInfo(
                path = "structuredSpecificRecipient.careComPractitioner.code",
                types = listOf("CodeableConcept"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitioner/code"
            )
            it["structuredSpecificRecipient.careComPractitioner"] = FieldInfo(
                path = "structuredSpecificRecipient.careComPractitioner",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/careComPractitioner"
            )
            it["structuredSpecificRecipient"] = FieldInfo(
                path = "structuredSpecificRecipient",
                types = emptyList(),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/structuredSpecificRecipient"
            )
            // These plain string variants exist alongside the structured sender and recipient
            // groups above. Both forms are optional 0..1, and this map sets no rule that one
            // excludes the other.
            it["specificSender"] = FieldInfo(
                path = "specificSender",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificSender"
            )
            it["specificRecipient"] = FieldInfo(
                path = "specificRecipient",
                types = listOf("string"),
                min = 0,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/specificRecipient"
            )
            it["careCommunicationStatus"] = FieldInfo(
                path = "careCommunicationStatus",
                types = listOf("code"),
                min = 1,
                max = 1,
                baseMin = 0,
                baseMax = 1,
                isBaseMultitype = false,
                extensionUrl = "http://curafhir.dk/x/MedcomCareCommunicationComReq/careCommunicationStatus"
            )
        }
    }

    /**
     * Each private builder returns a fresh mutable map on every call, so callers never share one
     * instance, and a change made by one caller is not seen by another.
     */
    /**
     * Every key repeats the first FieldInfo argument. Keep the two identical when renaming,
     * because lookups go by the map key while the entry carries its own name.
     */
    private fun medcomCareCommunicationLetterMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        // Map keys are plain case-sensitive strings. Assigning a key twice silently replaces the
        // earlier entry, so each name must appear only once per map.
        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
        info["category"] = FieldInfo("category", listOf("CodeableConcept"), 1, 1, 0, 1, false, null)
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
        info["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
        // The dotted key names a child of the "payload" entry below. Child and parent are
        // independent entries, so insertion order does not matter for lookup.
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        // This is one of the only entries that passes the ninth argument. The other three maps
        // pass it only for their "subject" entry too, so this flag marks the subject reference
        // across all of them.
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // Two reference targets are listed, so either profile is accepted for this one field.
        info["requestDetail"] =
            FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"), 1, 1, 0, 1, false, null)
        // From here on, entries carry a URL as the last argument instead of null. Elsewhere in
        // this file the same split is labelled as base fields versus extension fields.
        info["careCommunicationSubject"] = FieldInfo("careCommunicationSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationSubject")
        info["messageSegment"] =
            FieldInfo("messageSegment", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/messageSegment")
        info["previousMessageSegments"] =
            FieldInfo(
                "previousMessageSegments",
                listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationMessageSegment)"),
                0, -1, 0, 1, false,
                "http://curafhir.dk/x/MedcomCareCommunicationLetter/previousMessageSegments"
            )
        info["careCommunicationThreadId"] =
            FieldInfo("careCommunicationThreadId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationThreadId")
        info["attachments"] =
            FieldInfo("attachments", listOf("Reference(http://curafhir.dk/p/MedcomCareCommunicationAtchSeg)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/attachments")
        info["careCommunicationType"] = FieldInfo("careCommunicationType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/careCommunicationType")
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/statusDetails")
        info["structuredSpecificSender.careComCareTeam.name"] =
            FieldInfo("structuredSpecificSender.careComCareTeam.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam/name")
        info["structuredSpecificSender.careComCareTeam.organization"] =
            FieldInfo(
                "structuredSpecificSender.careComCareTeam.organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1, 1, 0, 1, false,
                "http://curafhir.dk/x/careComCareTeam/organization"
            )
        // Group entries like this one pass an empty type list. Their content lives only in the
        // dotted child entries above, which share the group's URL as a prefix.
        info["structuredSpecificSender.careComCareTeam"] =
            FieldInfo("structuredSpecificSender.careComCareTeam", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam")
        info["structuredSpecificSender.careComPractitioner.name"] = FieldInfo("structuredSpecificSender.careComPractitioner.name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/name")
        // "Organization" is capitalised here but "organization" is lowercase under
        // careComCareTeam. Because keys are case-sensitive, lookups must use exactly these
        // spellings.
        info["structuredSpecificSender.careComPractitioner.Organization"] =
            FieldInfo(
                "structuredSpecificSender.careComPractitioner.Organization",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1, 1, 0, 1, false,
                "http://curafhir.dk/x/careComPractitioner/Organization"
            )
        info["structuredSpecificSender.careComPractitioner.code"] =
            FieldInfo("structuredSpecificSender.careComPractitioner.code", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner/code")
        info["structuredSpecificSender.careComPractitioner"] =
            FieldInfo("structuredSpecificSender.careComPractitioner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner")
        info["structuredSpecificSender"] =
            FieldInfo("structuredSpecificSender", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificSender")
        // The recipient groups reuse the same careComCareTeam and careComPractitioner URLs as the
        // sender groups, but no child entries are defined under them. A dotted recipient key
        // therefore has no entry here.
        info["structuredSpecificRecipient.careComCareTeam"] =
            FieldInfo("structuredSpecificRecipient.careComCareTeam", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComCareTeam")
        info["structuredSpecificRecipient.careComPractitioner"] =
            FieldInfo("structuredSpecificRecipient.careComPractitioner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/careComPractitioner")
        info["structuredSpecificRecipient"] =
            FieldInfo("structuredSpecificRecipient", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/structuredSpecificRecipient")
        info["specificSender"] = FieldInfo("specificSender", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificSender")
        info["specificRecipient"] = FieldInfo("specificRecipient", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationLetter/specificRecipient")
        return info
    }

    private fun medcomCareCommunicationMessageSegmentMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        // Base resource info
        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
        info["code"] = FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)

        // Extension info
        info["careCommunicationThreadId"] =
            FieldInfo("careCommunicationThreadId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId")
        // This key is capitalised "Sent", unlike "sent" in the Communication-style maps, so the
        // two are never interchangeable.
        info["Sent"] = FieldInfo("Sent", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent")
        info["content"] = FieldInfo("content", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content")
        info["type"] = FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type")
        info["status"] = FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status")
        info["phoneNumber"] =
            FieldInfo("phoneNumber", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber")
        info["authorOrganization"] =
            FieldInfo(
                "authorOrganization", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization"
            )
        info["authorPractitioner.name"] =
            FieldInfo("authorPractitioner.name", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner/name")
        // The identifier entries use -1 in the same argument position as the repeating
        // "identifier" base fields, whereas "name" here uses 1.
        info["authorPractitioner.identifier"] =
            FieldInfo("authorPractitioner.identifier", listOf("Identifier"), 1, -1, 0, 1, false,
                                                          "http://curafhir.dk/x/authorPractitioner/identifier")
        // This group entry has an empty type list like the sender groups, but uses 1 where those
        // optional groups use 0.
        info["authorPractitioner"] = FieldInfo("authorPractitioner", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitioner")
        info["authorPractitionerRole.code"] =
            FieldInfo("authorPractitionerRole.code", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole/code")
        info["authorPractitionerRole.identifier"] =
            FieldInfo("authorPractitionerRole.identifier", listOf("Identifier"), 1, -1, 0, 1, false,
                      "http://curafhir.dk/x/authorPractitionerRole/identifier")
        info["authorPractitionerRole"] = FieldInfo("authorPractitionerRole", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/authorPractitionerRole")
        return info
    }

    /**
     * This map has no "recipient" entry, unlike the letter maps, so a lookup for that key returns
     * null.
     */
    private fun medcomFs3DataExchangeSetMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)
        // This is the same payload.content and payload pair as in the letter map. The entry with
        // true as its seventh argument is always the nested content, never the parent.
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        info["received"] = FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)


        // topicID and the senderDetails entries use URLs that are not scoped to this resource, so
        // they are shared with the letter map below. statusDetails stays resource-specific.
        info["topicID"] = FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
        info["senderDetails.name"] = FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
        info["senderDetails.identifier"] = FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        info["senderDetails"] = FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails")
        return info
    }

    private fun medcomFs3DataExchangeSetLetterMap(): Map<String, FieldInfo> {
        val info = mutableMapOf<String, FieldInfo>()

        info["identifier"] = FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        // The sender here references CuraOrganization, while the data exchange set map references
        // CuraExternalOrganization. The two maps are not interchangeable for this key.
        info["sender"] = FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null)
        info["recipient"] = FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, -1, false, null)
        info["payload.content"] = FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
        info["payload"] = FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
        info["status"] = FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        info["sent"] = FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        info["received"] = FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
        info["subject"] = FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        // This lists the same pair of target profiles as the care communication requestDetail, but
        // with 0 as the third argument instead of 1.
        info["requestDetail"] =
            FieldInfo(
                "requestDetail",
                listOf("Reference(http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                0, 1, 0, 1, false, null
            )
        info["statusDetails"] = FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetter/statusDetails")

        // These senderDetails entries duplicate those of the data exchange set map verbatim. Edit
        // both maps together if they must stay in step.
        info["senderDetails.name"] = FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
        info["senderDetails.identifier"] = FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
        info["senderDetails"] = FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")

        return info
    }

    /**
     * Supplies per-profile field metadata through FieldInfoMapProvider. Each private builder returns a
     * fresh mutable map keyed by field path, so a caller that changes one result does not affect later
     * calls. A key and the path inside its FieldInfo are always the same string here; a new entry
     * should keep them equal, since a lookup by key and a lookup by path would otherwise disagree.
     */
    // Field layout for MedcomFs3DataExchangeSetLetterRequest. Entries with ownedByType == null are
    // base fields; every other entry names the extension that carries it. Most of those extension
    // names sit under this profile's own extension namespace; topicID uses a shared one, so
    // renaming the profile must not change that one.
    private fun medcomFs3DataExchangeSetLetterRequestMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Cardinality follows the usual min/max form, where cardinalityMax = -1 means unbounded;
        // identifier here allows at most one value, unlike the two observation profiles below,
        // which allow many.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        // "payload.content" is the only dotted path and the only entry with isExtension = true,
        // and it is registered before its parent "payload". With a mutable map this order does not
        // change lookups; it only changes iteration order, so code that walks entries in insertion
        // order sees the child first.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["requester"] = FieldInfoMapProvider.FieldInfo(path = "requester", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        // subject is the only entry flagged isIndex = true, and the same holds in each of the
        // three communication profiles; a second indexed field would need the flag set explicitly,
        // since other entries rely on its default.
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment")
        map["topicID"] = FieldInfoMapProvider.FieldInfo(path = "topicID", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/topicID")
        map["coAddressComment"] = FieldInfoMapProvider.FieldInfo(path = "coAddressComment", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment")
        // relatives and the other Reference lists below have cardinalityMax = -1, so they allow
        // zero or more references; requests is the only such list with cardinalityMin = 1, so a
        // letter request needs at least one of them.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(path = "relatives", types = listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives")
        map["relativesComment"] = FieldInfoMapProvider.FieldInfo(path = "relativesComment", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment")
        map["requests"] = FieldInfoMapProvider.FieldInfo(path = "requests", types = listOf("Reference(http://curafhir.dk/p/CuraRequest)" ), min = 1, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests")
        map["diagnoses"] = FieldInfoMapProvider.FieldInfo(path = "diagnoses", types = listOf("Reference(http://curafhir.dk/p/CuraDiagnosisCondition)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses")
        map["functioningConditions"] = FieldInfoMapProvider.FieldInfo(path = "functioningConditions", types = listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions")
        map["functioningGoals"] = FieldInfoMapProvider.FieldInfo(path = "functioningGoals", types = listOf("Reference(http://curafhir.dk/p/CuraFunctioningGoal)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals")
        map["healthConditions"] = FieldInfoMapProvider.FieldInfo(path = "healthConditions", types = listOf("Reference(http://curafhir.dk/p/CuraHealthCondition)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions")
        map["healthGoals"] = FieldInfoMapProvider.FieldInfo(path = "healthGoals", types = listOf("Reference(http://curafhir.dk/p/CuraHealthGoal)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals")
        map["clinicalImpression"] = FieldInfoMapProvider.FieldInfo(path = "clinicalImpression", types = listOf("Reference(http://curafhir.dk/p/CuraClinicalImpressionResult)" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression")
        map["activities"] = FieldInfoMapProvider.FieldInfo(path = "activities", types = listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities")
        map["mappings"] = FieldInfoMapProvider.FieldInfo(path = "mappings", types = listOf("Reference(http://curafhir.dk/p/CuraConditionActivityMapping)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings")
        map["observations"] = FieldInfoMapProvider.FieldInfo(path = "observations", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), min = 0, max = -1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations")
        map["generalInformation"] = FieldInfoMapProvider.FieldInfo(path = "generalInformation", types = listOf("Reference(http://curafhir.dk/p/CuraGeneralAssessment)" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName")
        return map
    }

    // Field layout for MedcomHomeCareObservationComReq. It shares the base entries of the letter
    // request, but identifier may repeat here (cardinalityMax = -1) and author plus authorRole are
    // required (cardinalityMin = 1).
    private fun medcomHomeCareObservationComReqMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), min = 0, max = -1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        map["author"] = FieldInfoMapProvider.FieldInfo(path = "author", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/author")
        map["authorRole"] = FieldInfoMapProvider.FieldInfo(path = "authorRole", types = listOf("Coding" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/authorRole")
        map["observation"] = FieldInfoMapProvider.FieldInfo(path = "observation", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/observation")
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/statusDetails")
        map["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/sent")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/consentProxyName")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationComReq/handledComment")
        return map
    }

    // Field layout for MedcomHomeCareObservationLetter. Here sent is a base field, while in the
    // request map it is carried by an extension; requestedOn is the reverse. A field moved between
    // base and extension must have ownedByType changed in step.
    private fun medcomHomeCareObservationLetterMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo(path = "identifier", types = listOf("Identifier" ), min = 0, max = -1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["sender"] = FieldInfoMapProvider.FieldInfo(path = "sender", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo(path = "recipient", types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)" ), min = 1, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(path = "payload.content", types = listOf("string" ), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = true, extensionUrl = null)
        map["payload"] = FieldInfoMapProvider.FieldInfo(path = "payload", types = listOf("Payload" ), min = 0, max = 1, baseMin = 0, baseMax = -1, isBaseMultitype = false, extensionUrl = null)
        map["status"] = FieldInfoMapProvider.FieldInfo(path = "status", types = listOf("code" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["sent"] = FieldInfoMapProvider.FieldInfo(path = "sent", types = listOf("dateTime" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["subject"] = FieldInfoMapProvider.FieldInfo(path = "subject", types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null, patientAware = true)
        // requestDetail accepts either of two reference types, so types holds two entries; a
        // consumer must accept a value that matches any one of them, not only the first.
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo(path = "requestDetail", types = listOf("Reference(http://curafhir.dk/p/MedcomHomeCareObservationComReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["author"] = FieldInfoMapProvider.FieldInfo(path = "author", types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author")
        map["authorRole"] = FieldInfoMapProvider.FieldInfo(path = "authorRole", types = listOf("Coding" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole")
        map["observation"] = FieldInfoMapProvider.FieldInfo(path = "observation", types = listOf("Reference(http://curafhir.dk/p/CuraDynamicObservation)" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation")
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(path = "statusDetails", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails")
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(path = "requestedOn", types = listOf("dateTime" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn")
        map["consentType"] = FieldInfoMapProvider.FieldInfo(path = "consentType", types = listOf("Coding" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType")
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(path = "consentProxyName", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName")
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(path = "handledComment", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment")
        return map
    }

    // Field layout for MedicationStockItem. Only code is a base field; every other entry is
    // carried by an extension under this profile's own namespace.
    private fun medicationStockItemMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // code has choiceId = 1 like payload.content above but isExtension = false, so choiceId
        // and isExtension vary independently and neither can be derived from the other.
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept" ), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["active"] = FieldInfoMapProvider.FieldInfo(path = "active", types = listOf("boolean" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/active")
        map["catalogueMedicationCode"] = FieldInfoMapProvider.FieldInfo(path = "catalogueMedicationCode", types = listOf("CodeableConcept" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode")
        map["stockUnit"] = FieldInfoMapProvider.FieldInfo(path = "stockUnit", types = listOf("Coding" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/stockUnit")
        map["stockLevel"] = FieldInfoMapProvider.FieldInfo(path = "stockLevel", types = listOf("Quantity" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/stockLevel")
        map["expirationDate"] = FieldInfoMapProvider.FieldInfo(path = "expirationDate", types = listOf("date" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/expirationDate")
        map["batchNumber"] = FieldInfoMapProvider.FieldInfo(path = "batchNumber", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/batchNumber")
        map["description"] = FieldInfoMapProvider.FieldInfo(path = "description", types = listOf("string" ), min = 0, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/description")
        map["configuration"] = FieldInfoMapProvider.FieldInfo(path = "configuration", types = listOf("Reference(http://curafhir.dk/p/MedicationStockItemConfiguration)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/configuration")
        // stockOwner may point at an organization or a citizen; the same two types appear in the
        // configuration map, and the two lists should be changed together if one of them changes.
        map["stockOwner"] = FieldInfoMapProvider.FieldInfo(path = "stockOwner", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItem/stockOwner")
        return map
    }

    // Field layout for MedicationStockItemConfiguration. Every field is required (cardinalityMin =
    // 1), so a configuration always carries a minimum stock level, a unit and an owner; the stock
    // item map refers to it through its required configuration reference.
    private fun medicationStockItemConfigurationMap() : Map<String, FieldInfoMapProvider.FieldInfo>
    {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo(path = "code", types = listOf("CodeableConcept" ), min = 1, max = 1, baseMin = 1, baseMax = 1, isBaseMultitype = false, extensionUrl = null)
        map["catalogueMedicationCode"] = FieldInfoMapProvider.FieldInfo(path = "catalogueMedicationCode", types = listOf("CodeableConcept" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode")
        // minStockLevel is a Quantity; stockUnit is a separate Coding, so the unit inside the
        // quantity and stockUnit are two distinct values in this layout.
        map["minStockLevel"] = FieldInfoMapProvider.FieldInfo(path = "minStockLevel", types = listOf("Quantity" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel")
        map["stockUnit"] = FieldInfoMapProvider.FieldInfo(path = "stockUnit", types = listOf("Coding" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit")
        map["stockOwner"] = FieldInfoMapProvider.FieldInfo(path = "stockOwner", types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)" ), min = 1, max = 1, baseMin = 0, baseMax = 1, isBaseMultitype = false, extensionUrl = "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner")
        return map
    }

    /*
     * Private builders, each of which returns the field descriptions for one
     * Cura resource type, keyed by field name.
     */
    // *****
    // Methods - Private
    // *****
    // MedicationStockItemReconciliation
    private fun medicationStockItemReconciliationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // The key passed to put and the first FieldInfo argument are the same string in
                // every entry. A lookup by key then returns an entry whose own name matches. A
                // repeated key would silently replace the earlier entry, because put overwrites.
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("medicationStockItem", FieldInfoMapProvider.FieldInfo(
            "medicationStockItem",
            listOf("Reference(http://curafhir.dk/p/MedicationStockItem)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem",
        ))
        put("reconciliationDate", FieldInfoMapProvider.FieldInfo(
            "reconciliationDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate",
        ))
        put("practitioner", FieldInfoMapProvider.FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner",
        ))
        put("oldStockLevel", FieldInfoMapProvider.FieldInfo(
            "oldStockLevel",
            listOf("Quantity"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel",
        ))
        put("newStockLevel", FieldInfoMapProvider.FieldInfo(
            "newStockLevel",
            listOf("Quantity"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel",
        ))
        put("remark", FieldInfoMapProvider.FieldInfo(
            "remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicationStockItemReconciliation/remark",
        ))
    }

    // MedicineCardTrust
    private fun medicineCardTrustMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // mutableMapOf builds an insertion-ordered map, so iteration follows the order of
                // these put calls. Reordering them changes iteration order but not lookups.
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // This entry has a null URL, unlike authorizationReceiver below, although both reference
        // CuraPractitioner. The difference rests only on the last argument, not on the reference
        // type.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("authorizationReceiver", FieldInfoMapProvider.FieldInfo(
            "authorizationReceiver",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver",
        ))
        put("start", FieldInfoMapProvider.FieldInfo(
            "start",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/start",
        ))
        put("end", FieldInfoMapProvider.FieldInfo(
            "end",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/MedicineCardTrust/end",
        ))
    }

    // NabCommunication
    private fun nabCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                // Every entry in this map except statusReason has a null URL. Only statusReason
                // follows the /x/NabCommunication/ pattern.
                put("status", FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            null,
        ))
        put("sent", FieldInfoMapProvider.FieldInfo(
            "sent",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("requestDetail", FieldInfoMapProvider.FieldInfo(
            "requestDetail",
            listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),
            0,
            1,
            0,
            1,
            false,
            null,
        ))
        put("statusReason", FieldInfoMapProvider.FieldInfo(
            "statusReason",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NabCommunication/statusReason",
        ))
    }

    // NegativeConsentAgainstUser
    private fun negativeConsentAgainstUserMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("status", FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/status",
        ))
        put("practitioner", FieldInfoMapProvider.FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/practitioner",
        ))
        put("negativeConsentReason", FieldInfoMapProvider.FieldInfo(
            "negativeConsentReason",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentReason",
        ))
        put("negativeConsentPurpose", FieldInfoMapProvider.FieldInfo(
            "negativeConsentPurpose",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentPurpose",
        ))
        // This entry passes a ninth argument, true. In this file that argument appears only on
        // references to CuraCitizen: here, and on subject in PotentialProblems and RecordAccess.
        // All other entries rely on the constructor's default.
        put("patient", FieldInfoMapProvider.FieldInfo(
            "patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/patient",
            true,
        ))
        // The fourth argument is -1 here, while most entries use 1. The same value appears on
        // attachment, attachmentData and attachments in other maps.
        put("sourceAttachment", FieldInfoMapProvider.FieldInfo(
            "sourceAttachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/sourceAttachment",
        ))
        // Dotted keys name a field inside a group. Each dot becomes a slash in the URL, so
        // "negativeConsentVerification.verified" ends in
        // ".../negativeConsentVerification/verified".
        put("negativeConsentVerification.verified", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification.verified",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified",
        ))
        put("negativeConsentVerification.verificationDate", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification.verificationDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate",
        ))
        // The group entry has an empty type list, and its key is the prefix of the dotted keys
        // above. Because its children are put first, they come before it when the map is iterated.
        put("negativeConsentVerification", FieldInfoMapProvider.FieldInfo(
            "negativeConsentVerification",
            listOf(),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification",
        ))
        put("startDate", FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/startDate",
        ))
        put("endDate", FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/endDate",
        ))
        put("givenByGuardian", FieldInfoMapProvider.FieldInfo(
            "givenByGuardian",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/givenByGuardian",
        ))
        put("negativeConsentGuardianRef", FieldInfoMapProvider.FieldInfo(
            "negativeConsentGuardianRef",
            listOf("Reference(http://curafhir.dk/p/Guardian)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentGuardianRef",
        ))
        put("givenBySurrogate", FieldInfoMapProvider.FieldInfo(
            "givenBySurrogate",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/givenBySurrogate",
        ))
        // These child entries carry the same third and fourth arguments (1, 1) as required fields
        // elsewhere. Their group, negativeConsentSurrogate, is put with 0 as its third argument,
        // unlike negativeConsentVerification, which uses 1.
        put("negativeConsentSurrogate.title", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate.title",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/title",
        ))
        put("negativeConsentSurrogate.name", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate.name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate/name",
        ))
        put("negativeConsentSurrogate", FieldInfoMapProvider.FieldInfo(
            "negativeConsentSurrogate",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentSurrogate",
        ))
        put("negativeConsentWithdrawComment", FieldInfoMapProvider.FieldInfo(
            "negativeConsentWithdrawComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentWithdrawComment",
        ))
        put("citizenInformedOfConsequences", FieldInfoMapProvider.FieldInfo(
            "citizenInformedOfConsequences",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/NegativeConsentAgainstUser/citizenInformedOfConsequences",
        ))
    }

    // OrganizationalDocumentReference
    private fun organizationalDocumentReferenceMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null,
        ))
        put("attachment", FieldInfoMapProvider.FieldInfo(
            "attachment",
            listOf("Attachment"),
            1,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachment",
        ))
        // The attachmentData.* children use the same dotted-key and slash-path convention. Their
        // parent entry below has an empty type list and -1 as its fourth argument.
        put("attachmentData.url", FieldInfoMapProvider.FieldInfo(
            "attachmentData.url",
            listOf("uri"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/url",
        ))
        put("attachmentData.categoryCode", FieldInfoMapProvider.FieldInfo(
            "attachmentData.categoryCode",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData/categoryCode",
        ))
        put("attachmentData", FieldInfoMapProvider.FieldInfo(
            "attachmentData",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData",
        ))
    }

    // OrganizationalTaskTemplate
    private fun organizationalTaskTemplateMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        put("title", FieldInfoMapProvider.FieldInfo(
            "title",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/title",
        ))
        put("description", FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/description",
        ))
        put("startDate", FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate",
        ))
        put("endDate", FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate",
        ))
        put("requester", FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/requester",
        ))
        put("for", FieldInfoMapProvider.FieldInfo(
            "for",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/for",
        ))
        put("taskTiming.startTime", FieldInfoMapProvider.FieldInfo(
            "taskTiming.startTime",
            listOf("time"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/startTime",
        ))
        put("taskTiming.endTime", FieldInfoMapProvider.FieldInfo(
            "taskTiming.endTime",
            listOf("time"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/endTime",
        ))
        put("taskTiming.repeat", FieldInfoMapProvider.FieldInfo(
            "taskTiming.repeat",
            listOf("integer"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeat",
        ))
        put("taskTiming.repeatUnit", FieldInfoMapProvider.FieldInfo(
            "taskTiming.repeatUnit",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/repeatUnit",
        ))
        // weekDays is the only entry in this file whose fourth argument is 7. Every other entry
        // uses 1 or -1 there.
        put("taskTiming.weekDays", FieldInfoMapProvider.FieldInfo(
            "taskTiming.weekDays",
            listOf("code"),
            0,
            7,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming/weekDays",
        ))
        // taskTiming groups the five taskTiming.* entries above. It has an empty type list and is
        // put after them, like the other group entries.
        put("taskTiming", FieldInfoMapProvider.FieldInfo(
            "taskTiming",
            listOf(),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming",
        ))
    }

    // PotentialProblems
    private fun potentialProblemsMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // Same CuraCitizen reference shape as subject in RecordAccess: a null URL and a trailing
        // true.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true,
        ))
        put("description", FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/description",
        ))
        put("isActive", FieldInfoMapProvider.FieldInfo(
            "isActive",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/isActive",
        ))
        put("area", FieldInfoMapProvider.FieldInfo(
            "area",
            listOf("Reference(http://curafhir.dk/p/CuraHealthConditionGroup)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/PotentialProblems/area",
        ))
    }

    // RecordAccess
    private fun recordAccessMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
                put("code", FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null,
        ))
        // Matches subject in PotentialProblems: a CuraCitizen reference with a null URL and the
        // extra true argument.
        put("subject", FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true,
        ))
        // The key here is plural, "attachments", while OrganizationalDocumentReference uses
        // "attachment". Lookups must use the exact key of each map.
        put("attachments", FieldInfoMapProvider.FieldInfo(
            "attachments",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/RecordAccess/attachments",
        ))
    }

    // Private builders that create field-info maps for several record types: record access usage,
    // rehabilitation plan mapping, risk behaviour assessment and profile, serialized objects, and
    // SMDB communication.
    /**
     * Each builder returns a new mutable map on every call, so a caller that adds or removes
     * entries does not affect later calls. The map key always equals the first FieldInfo argument,
     * so a rename must change both.
     */
    private fun recordAccessUsageMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // "code" is the only entry in each map whose fifth argument is 1 rather than 0. It has no
        // URL (null), unlike the entries that follow it.
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        // "subject" is the only entry that passes the extra trailing true. It is passed in every
        // map that has a "subject" entry, so a new record type with a subject should match this
        // form.
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["created"] = FieldInfoMapProvider.FieldInfo("created", listOf("date"), 1, 1, 0, 1, false, null)
        map["reportPeriod"] = FieldInfoMapProvider.FieldInfo("reportPeriod", listOf("Period"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/reportPeriod")
        // A field that lists several Reference types accepts any one of them. This field allows a
        // practitioner, a citizen or a related person.
        map["performer"] = FieldInfoMapProvider.FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)","Reference(http://curafhir.dk/p/CuraCitizen)","Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/performer")
        map["practitionerRole"] = FieldInfoMapProvider.FieldInfo("practitionerRole", listOf("CodeableConcept"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/practitionerRole")
        map["practitionerLoginOrganization"] = FieldInfoMapProvider.FieldInfo("practitionerLoginOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization")
        map["purpose"] = FieldInfoMapProvider.FieldInfo("purpose", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/purpose")
        map["case"] = FieldInfoMapProvider.FieldInfo("case", listOf("Reference(http://curafhir.dk/p/CuraCase)"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/case")
        map["isExternalCommunication"] = FieldInfoMapProvider.FieldInfo("isExternalCommunication", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication")
        // The three list-like string fields below use -1 in the fourth argument, where
        // single-valued fields use 1.
        map["categories"] = FieldInfoMapProvider.FieldInfo("categories", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/categories")
        map["activityTypes"] = FieldInfoMapProvider.FieldInfo("activityTypes", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/activityTypes")
        map["observationTypes"] = FieldInfoMapProvider.FieldInfo("observationTypes", listOf("string"), 0, -1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/observationTypes")
        map["latestOnly"] = FieldInfoMapProvider.FieldInfo("latestOnly", listOf("boolean"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RecordAccessUsage/latestOnly")
        return map
    }

    private fun rehabilitationPlanMappingMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["rehabilitationPlan"] = FieldInfoMapProvider.FieldInfo("rehabilitationPlan", listOf("Reference(http://curafhir.dk/p/CuraRehabilitationPlan)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan")
        map["relatesTo"] = FieldInfoMapProvider.FieldInfo("relatesTo", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)","Reference(http://curafhir.dk/p/CuraCarePlan)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo")
        map["isActive"] = FieldInfoMapProvider.FieldInfo("isActive", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RehabilitationPlanMapping/isActive")
        return map
    }

    private fun riskBehaviourAssessmentMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["assessmentDate"] = FieldInfoMapProvider.FieldInfo("assessmentDate", listOf("dateTime"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate")
        map["riskBehaviourProfile"] = FieldInfoMapProvider.FieldInfo("riskBehaviourProfile", listOf("Reference(http://curafhir.dk/p/RiskBehaviourProfile)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile")
        map["generalBehaviourAssessment"] = FieldInfoMapProvider.FieldInfo("generalBehaviourAssessment", listOf("code"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment")
        map["generalBehaviourAssessmentPrimary"] = FieldInfoMapProvider.FieldInfo("generalBehaviourAssessmentPrimary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary")
        // The dotted keys name sub-fields of the group that follows them. Their URLs add one path
        // segment per dot, for example methodSituationAssessment/situation.
        map["methodSituationAssessment.situation"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.situation", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation")
        map["methodSituationAssessment.assessment"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.assessment", listOf("code"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment")
        map["methodSituationAssessment.primary"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment.primary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary")
        // A group entry has an empty type list and is registered after its sub-fields.
        // mutableMapOf keeps insertion order, so iteration visits the sub-fields before their
        // group. The -1 marks this group as repeatable, like the list fields in
        // recordAccessUsageMap.
        map["methodSituationAssessment"] = FieldInfoMapProvider.FieldInfo("methodSituationAssessment", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment")
        map["manualSituationAssessment.situation"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.situation", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/situation")
        map["manualSituationAssessment.assessment"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.assessment", listOf("code"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/assessment")
        map["manualSituationAssessment.primary"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment.primary", listOf("boolean"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment/primary")
        // This group follows the same pattern as methodSituationAssessment: sub-fields first, then
        // the repeatable group with no types.
        map["manualSituationAssessment"] = FieldInfoMapProvider.FieldInfo("manualSituationAssessment", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment")
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourAssessment/comment")
        return map
    }

    private fun riskBehaviourProfileMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
        map["organization"] = FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/organization")
        map["validFrom"] = FieldInfoMapProvider.FieldInfo("validFrom", listOf("dateTime"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/validFrom")
        map["followUpDate"] = FieldInfoMapProvider.FieldInfo("followUpDate", listOf("date"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/followUpDate")
        map["endDate"] = FieldInfoMapProvider.FieldInfo("endDate", listOf("dateTime"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/endDate")
        // These behaviour entries use the RiskBehaviourSet URL base, not RiskBehaviourProfile.
        // Green, yellow and red each have the same signs/actions pair.
        map["generalBehaviour.greenBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/signs")
        map["generalBehaviour.greenBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour/actions")
        map["generalBehaviour.greenBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.greenBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/greenBehaviour")
        map["generalBehaviour.yellowBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/signs")
        map["generalBehaviour.yellowBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour/actions")
        map["generalBehaviour.yellowBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.yellowBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/yellowBehaviour")
        map["generalBehaviour.redBehaviour.signs"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour.signs", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/signs")
        map["generalBehaviour.redBehaviour.actions"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour.actions", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour/actions")
        map["generalBehaviour.redBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour.redBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet/redBehaviour")
        // The generalBehaviour group and both "behaviours" entries share the bare RiskBehaviourSet
        // URL. The same URL therefore appears under three different keys.
        map["generalBehaviour"] = FieldInfoMapProvider.FieldInfo("generalBehaviour", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        map["assessmentMethod.method"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.method", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/method")
        map["assessmentMethod.methodSituation.situation"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation.situation", listOf("Coding"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation")
        // "behaviours" has no colour sub-entries of its own in this map. Only generalBehaviour has
        // green, yellow and red entries listed.
        map["assessmentMethod.methodSituation.behaviours"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation.behaviours", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        // methodSituation and manualSituation take -1 and repeat, while assessmentMethod and
        // generalBehaviour take 1.
        map["assessmentMethod.methodSituation"] = FieldInfoMapProvider.FieldInfo("assessmentMethod.methodSituation", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation")
        map["assessmentMethod"] = FieldInfoMapProvider.FieldInfo("assessmentMethod", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod")
        map["manualSituation.situation"] = FieldInfoMapProvider.FieldInfo("manualSituation.situation", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/manualSituation/situation")
        map["manualSituation.behaviours"] = FieldInfoMapProvider.FieldInfo("manualSituation.behaviours", listOf(), 0, 1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourSet")
        map["manualSituation"] = FieldInfoMapProvider.FieldInfo("manualSituation", listOf(), 0, -1, 0, 1, false,"http://curafhir.dk/x/RiskBehaviourProfile/manualSituation")
        return map
    }

    /**
     * This map has no "subject" entry. Its data is a class name plus base64Binary content.
     */
    private fun serializedObjectMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        map["serializedObjectClass"] = FieldInfoMapProvider.FieldInfo("serializedObjectClass", listOf("string"), 1, 1, 0, 1, false,"http://curafhir.dk/x/SerializedObject/serializedObjectClass")
        map["serializedObject"] = FieldInfoMapProvider.FieldInfo("serializedObject", listOf("base64Binary"), 1, 1, 0, 1, false,"http://curafhir.dk/x/SerializedObject/serializedObject")
        return map
    }

    /**
     * This map has no "code" entry. Its first three entries have null URLs, and only statusReason
     * has a URL.
     */
    private fun smdbCommunicationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        map["sent"] = FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"), 0, 1, 0, 1, false, null)
        map["statusReason"] = FieldInfoMapProvider.FieldInfo("statusReason", listOf("CodeableConcept"), 0, 1, 0, 1, false,"http://curafhir.dk/x/SmdbCommunication/statusReason")
        return map
    }

    // Builds the field-info tables for the SMDB questionnaire response, status note, use-of-force
    // questionnaire and bundle resources, and looks up field info by type and search parameter,
    // falling back to the core map when nothing matches.
    /**
     * The lookup is two-level: first by resource type, then by the exact dotted search path such
     * as "group.group.question.answer.value". Both keys are matched as-is, so case and dots must
     * agree with the table. A miss at either level falls through to a new CoreFieldInfoMap, which
     * is built on every miss. A match here always wins over the core map, so an entry in these
     * tables overrides a core entry with the same type and path. The result can still be null when
     * the core map has no entry either.
     */
    override fun fieldInfo(type: String, searchParam: String): FieldInfoMapProvider.FieldInfo? =
        map[type]?.get(searchParam) ?: CoreFieldInfoMap().fieldInfo(type, searchParam)

    private fun smdbQuestionnaireResponseMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            0,
            1,
            0,
            1,
            false,
            null,
            true
        ),
        "author" to FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "authored" to FieldInfoMapProvider.FieldInfo("authored", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.linkId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.text",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.value",
            listOf("integer", "boolean", "string"),
            0,
            1,
            0,
            1,
            true,
            null
        ),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.group",
            listOf("Group"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer",
            listOf("GroupQuestionAnswer"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question" to FieldInfoMapProvider.FieldInfo(
            "group.group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo(
            "group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),

        "type" to FieldInfoMapProvider.FieldInfo(
            "type",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/type"
        ),
        "previous" to FieldInfoMapProvider.FieldInfo(
            "previous",
            listOf("Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous"
        ),
        "initial" to FieldInfoMapProvider.FieldInfo(
            "initial",
            listOf("Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial"
        )
    )

    private fun statusNoteMap() = mapOf(
        "patient" to FieldInfoMapProvider.FieldInfo(
            "patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            1,
            1,
            false,
            null,
            true
        ),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null),
        "trigger" to FieldInfoMapProvider.FieldInfo(
            "trigger",
            listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
            1,
            1,
            0,
            1,
            true,
            null
        ),

        "investigations.code" to FieldInfoMapProvider.FieldInfo("investigations.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "investigations.item" to FieldInfoMapProvider.FieldInfo("investigations.item", listOf("Reference(http://curafhir.dk/p/GoalStatus)"), 1, 1, 0, -1, false, null),
        "investigations" to FieldInfoMapProvider.FieldInfo("investigations", listOf("Investigations"), 0, -1, 0, -1, false, null),

        "newCircumstancesOnCitizenSituation" to FieldInfoMapProvider.FieldInfo(
            "newCircumstancesOnCitizenSituation",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation"
        ),
        "creationDate" to FieldInfoMapProvider.FieldInfo(
            "creationDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/creationDate"
        ),
        "subTheme" to FieldInfoMapProvider.FieldInfo(
            "subTheme",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/subTheme"
        ),
        "startDateOfInitiative" to FieldInfoMapProvider.FieldInfo(
            "startDateOfInitiative",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/startDateOfInitiative"
        ),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
            "unfinished.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/practitioner"
        ),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
            "unfinished.date",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/date"
        ),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
            "unfinished",
            emptyList(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished"
        )
    )

    private fun useOfForceQuestionnaireMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            0,
            1,
            0,
            1,
            false,
            null,
            true
        ),
        "author" to FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        ),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.linkId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.text",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.value",
            listOf("integer", "boolean", "string"),
            0,
            1,
            0,
            1,
            true,
            null
        ),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.group",
            listOf("Group"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer",
            listOf("GroupQuestionAnswer"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question" to FieldInfoMapProvider.FieldInfo(
            "group.group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo("group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),

        "lastUpdater" to FieldInfoMapProvider.FieldInfo(
            "lastUpdater",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater"
        ),
        "startDate" to FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate"
        ),
        "endDate" to FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate"
        ),
        "useOfForceStatus" to FieldInfoMapProvider.FieldInfo(
            "useOfForceStatus",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus"
        ),
        "statusComment" to FieldInfoMapProvider.FieldInfo(
            "statusComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment"
        ),
        "organization" to FieldInfoMapProvider.FieldInfo(
            "organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/organization"
        ),
        "type" to FieldInfoMapProvider.FieldInfo(
            "type",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/type"
        ),
        "previous" to FieldInfoMapProvider.FieldInfo(
            "previous",
            listOf("Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/previous"
        ),
        "attachment" to FieldInfoMapProvider.FieldInfo(
            "attachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment"
        ),
        "historyOfStatusChanges.status" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status"
        ),
        "historyOfStatusChanges.author" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author"
        ),
        "historyOfStatusChanges.authored" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.authored",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored"
        ),
        "historyOfStatusChanges" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges",
            emptyList(),
            1,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"
        )
    )

    /**
     * No entry in this map has a URL or a ninth argument, and all entries pass false as the
     * seventh argument. Container paths ("link", "entry", "entry.link") use -1 in the second and
     * fourth positions. Sub-objects that appear at most once ("entry.search", "entry.request",
     * "entry.response") use 1. The required leaves "type", "link.relation", "link.url",
     * "entry.request.method", "entry.request.url" and "entry.response.status" have 1 in all four
     * numeric positions. This holds even though their parents have 0 in the first position, so the
     * values apply per path and do not carry over from the parent entry.
     */
    private fun bundleMap() = mapOf(
        "type" to FieldInfoMapProvider.FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
        "total" to FieldInfoMapProvider.FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
        "link.relation" to FieldInfoMapProvider.FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null),
        "link.url" to FieldInfoMapProvider.FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null),
        "link" to FieldInfoMapProvider.FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null),
        "entry.link" to FieldInfoMapProvider.FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null),
        "entry.fullUrl" to FieldInfoMapProvider.FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null),
        "entry.resource" to FieldInfoMapProvider.FieldInfo(
            "entry.resource",
            listOf("Resource"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "entry.search.mode" to FieldInfoMapProvider.FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null),
        "entry.search.score" to FieldInfoMapProvider.FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null),
        "entry.search" to FieldInfoMapProvider.FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null),
        "entry.request.method" to FieldInfoMapProvider.FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null),
        "entry.request.url" to FieldInfoMapProvider.FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null),
        "entry.request.ifNoneMatch" to FieldInfoMapProvider.FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request.ifModifiedSince" to FieldInfoMapProvider.FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null),
        "entry.request.ifMatch" to FieldInfoMapProvider.FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request.ifNoneExist" to FieldInfoMapProvider.FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request" to FieldInfoMapProvider.FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null),
        "entry.response.status" to FieldInfoMapProvider.FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null),
        "entry.response.location" to FieldInfoMapProvider.FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null),
        "entry.response.etag" to FieldInfoMapProvider.FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.response.lastModified" to FieldInfoMapProvider.FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null),
        "entry.response" to FieldInfoMapProvider.FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null),
        "entry" to FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
        "signature" to FieldInfoMapProvider.FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null)
    )
}
