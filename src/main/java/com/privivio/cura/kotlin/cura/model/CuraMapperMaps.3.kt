package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import kotlinx.serialization.json.JsonObject

/**
 * Implements MapperMaps for Entity by picking a mapper from the runtime class of the entity. Types
 * that have no branch here are passed on to CoreMapperMaps, so this class only has to list the
 * entity types defined alongside it.
 */
class CuraMapperMaps : MapperMaps<Entity> {

    // Maps each known entity type to its FHIR JSON representation by delegating to the
    // matching mapper, falling back to the core mapper for all other types.
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(entity: Entity): JsonObject {
        // Matching uses the exact runtime class (entity::class), not an `is` check. A subclass of
        // a listed type therefore does not take its parent's branch. It falls through to
        // CoreMapperMaps unless it has a branch of its own. For the same reason, the order of the
        // branches never changes which branch is chosen.
        return when (entity::class) {
            // Each branch casts the entity to the type it just matched on, so that cast cannot
            // fail. The trailing `as JsonObject` is an unchecked narrowing of the mapper's result.
            // If a mapper returns another JsonElement, it throws ClassCastException rather than
            // PlatformServiceException.
            BoformQuestionnaireResponse::class ->
                BoformQuestionnaireResponseMapper.mapToFhir(entity as BoformQuestionnaireResponse) as JsonObject
            // Adding an entity type means adding its own branch here. Without one, the entity
            // silently goes to the core mapper instead of failing at compile time.
            ChargeItem::class ->
                ChargeItemMapper.mapToFhir(entity as ChargeItem) as JsonObject
            ChildAssessment::class ->
                ChildAssessmentMapper.mapToFhir(entity as ChildAssessment) as JsonObject
            CitizenActiveFlag::class ->
                CitizenActiveFlagMapper.mapToFhir(entity as CitizenActiveFlag) as JsonObject
            CitizenFskSynchronizedFlag::class ->
                CitizenFskSynchronizedFlagMapper.mapToFhir(entity as CitizenFskSynchronizedFlag) as JsonObject
            ConcernCommunication::class ->
                ConcernCommunicationMapper.mapToFhir(entity as ConcernCommunication) as JsonObject
            ConcernQuestionnaireResponse::class ->
                ConcernQuestionnaireResponseMapper.mapToFhir(entity as ConcernQuestionnaireResponse) as JsonObject
            ConditionMapping::class ->
                ConditionMappingMapper.mapToFhir(entity as ConditionMapping) as JsonObject
            CuraActivitiesParticipationCondition::class ->
                CuraActivitiesParticipationConditionMapper.mapToFhir(entity as CuraActivitiesParticipationCondition) as JsonObject
            CuraActivityPause::class ->
                CuraActivityPauseMapper.mapToFhir(entity as CuraActivityPause) as JsonObject
            CuraActivityPayments::class ->
                CuraActivityPaymentsMapper.mapToFhir(entity as CuraActivityPayments) as JsonObject
            CuraActivityRate::class ->
                CuraActivityRateMapper.mapToFhir(entity as CuraActivityRate) as JsonObject
            CuraAcuteUseOfForceReport::class ->
                CuraAcuteUseOfForceReportMapper.mapToFhir(entity as CuraAcuteUseOfForceReport) as JsonObject
            CuraAddressHolder::class ->
                CuraAddressHolderMapper.mapToFhir(entity as CuraAddressHolder) as JsonObject
            CuraAdmissionReport::class ->
                CuraAdmissionReportMapper.mapToFhir(entity as CuraAdmissionReport) as JsonObject
            CuraAppointment::class ->
                CuraAppointmentMapper.mapToFhir(entity as CuraAppointment) as JsonObject
            CuraAppointmentRota::class ->
                CuraAppointmentRotaMapper.mapToFhir(entity as CuraAppointmentRota) as JsonObject
            CuraAppointmentSeries::class ->
                CuraAppointmentSeriesMapper.mapToFhir(entity as CuraAppointmentSeries) as JsonObject
            CuraBand::class ->
                CuraBandMapper.mapToFhir(entity as CuraBand) as JsonObject
            CuraBaseline::class ->
                CuraBaselineMapper.mapToFhir(entity as CuraBaseline) as JsonObject
            CuraBasicPayload::class ->
                CuraBasicPayloadMapper.mapToFhir(entity as CuraBasicPayload) as JsonObject
            CuraBodySocialCondition::class ->
                CuraBodySocialConditionMapper.mapToFhir(entity as CuraBodySocialCondition) as JsonObject
            CuraBusySchedule::class ->
                CuraBusyScheduleMapper.mapToFhir(entity as CuraBusySchedule) as JsonObject
            CuraBusySlot::class ->
                CuraBusySlotMapper.mapToFhir(entity as CuraBusySlot) as JsonObject
            CuraCareHomeTask::class ->
                CuraCareHomeTaskMapper.mapToFhir(entity as CuraCareHomeTask) as JsonObject
            CuraCarePlan::class ->
                CuraCarePlanMapper.mapToFhir(entity as CuraCarePlan) as JsonObject
            CuraCase::class ->
                CuraCaseMapper.mapToFhir(entity as CuraCase) as JsonObject
            CuraCashHoldingAccount::class ->
                CuraCashHoldingAccountMapper.mapToFhir(entity as CuraCashHoldingAccount) as JsonObject
            CuraCashHoldingEntry::class ->
                CuraCashHoldingEntryMapper.mapToFhir(entity as CuraCashHoldingEntry) as JsonObject
            CuraChat::class ->
                CuraChatMapper.mapToFhir(entity as CuraChat) as JsonObject
            CuraChatMessage::class ->
                CuraChatMessageMapper.mapToFhir(entity as CuraChatMessage) as JsonObject
            CuraCitizenAdmittedFlag::class ->
                CuraCitizenAdmittedFlagMapper.mapToFhir(entity as CuraCitizenAdmittedFlag) as JsonObject
            CuraCitizenLinkage::class ->
                CuraCitizenLinkageMapper.mapToFhir(entity as CuraCitizenLinkage) as JsonObject
            CuraCitizenTerminalFlag::class ->
                CuraCitizenTerminalFlagMapper.mapToFhir(entity as CuraCitizenTerminalFlag) as JsonObject
            CuraClinicalConsentFlag::class ->
                CuraClinicalConsentFlagMapper.mapToFhir(entity as CuraClinicalConsentFlag) as JsonObject
            CuraClinicalEmail::class ->
                CuraClinicalEmailMapper.mapToFhir(entity as CuraClinicalEmail) as JsonObject
            CuraClinicalImpression::class ->
                CuraClinicalImpressionMapper.mapToFhir(entity as CuraClinicalImpression) as JsonObject
            CuraClinicalImpressionResult::class ->
                CuraClinicalImpressionResultMapper.mapToFhir(entity as CuraClinicalImpressionResult) as JsonObject
            CuraComment::class ->
                CuraCommentMapper.mapToFhir(entity as CuraComment) as JsonObject
            CuraCommunicationRequest::class ->
                CuraCommunicationRequestMapper.mapToFhir(entity as CuraCommunicationRequest) as JsonObject
            CuraConditionActivityMapping::class ->
                CuraConditionActivityMappingMapper.mapToFhir(entity as CuraConditionActivityMapping) as JsonObject
            CuraConsent::class ->
                CuraConsentMapper.mapToFhir(entity as CuraConsent) as JsonObject
            // Branches follow the alphabetical order of the type names. Because matching is on the
            // exact class, this ordering is only for readability and has no effect on dispatch.
            CuraDTLetterCommunicationRequest::class ->
                CuraDTLetterCommunicationRequestMapper.mapToFhir(entity as CuraDTLetterCommunicationRequest) as JsonObject
            CuraDaycareCenterLocation::class ->
                CuraDaycareCenterLocationMapper.mapToFhir(entity as CuraDaycareCenterLocation) as JsonObject
            CuraDevice::class ->
                CuraDeviceMapper.mapToFhir(entity as CuraDevice) as JsonObject
            CuraDiagnosisCondition::class ->
                CuraDiagnosisConditionMapper.mapToFhir(entity as CuraDiagnosisCondition) as JsonObject
            CuraDischargeSummaryCommunicationRequest::class ->
                CuraDischargeSummaryCommunicationRequestMapper.mapToFhir(entity as CuraDischargeSummaryCommunicationRequest) as JsonObject
            CuraDrugAllergyFlag::class ->
                CuraDrugAllergyFlagMapper.mapToFhir(entity as CuraDrugAllergyFlag) as JsonObject
            CuraDrugAllergyIntolerance::class ->
                CuraDrugAllergyIntoleranceMapper.mapToFhir(entity as CuraDrugAllergyIntolerance) as JsonObject
            CuraDutyRosterSlot::class ->
                CuraDutyRosterSlotMapper.mapToFhir(entity as CuraDutyRosterSlot) as JsonObject
            CuraDynamicObservation::class ->
                CuraDynamicObservationMapper.mapToFhir(entity as CuraDynamicObservation) as JsonObject
            CuraEarlyIdentification::class ->
                CuraEarlyIdentificationMapper.mapToFhir(entity as CuraEarlyIdentification) as JsonObject
            CuraEncounter::class ->
                CuraEncounterMapper.mapToFhir(entity as CuraEncounter) as JsonObject
            CuraEnrolling::class ->
                CuraEnrollingMapper.mapToFhir(entity as CuraEnrolling) as JsonObject
            CuraEnvironmentalFactorsCondition::class ->
                CuraEnvironmentalFactorsConditionMapper.mapToFhir(entity as CuraEnvironmentalFactorsCondition) as JsonObject
            CuraExternalAppointment::class ->
                CuraExternalAppointmentMapper.mapToFhir(entity as CuraExternalAppointment) as JsonObject
            CuraExternalAppointmentLocation::class ->
                CuraExternalAppointmentLocationMapper.mapToFhir(entity as CuraExternalAppointmentLocation) as JsonObject
            CuraExternalAppointmentOrganization::class ->
                CuraExternalAppointmentOrganizationMapper.mapToFhir(entity as CuraExternalAppointmentOrganization) as JsonObject
            CuraExternalAppointmentPractitioner::class ->
                CuraExternalAppointmentPractitionerMapper.mapToFhir(entity as CuraExternalAppointmentPractitioner) as JsonObject
            CuraExternalMedicationChangeFlag::class ->
                CuraExternalMedicationChangeFlagMapper.mapToFhir(entity as CuraExternalMedicationChangeFlag) as JsonObject
            CuraFollowupOutput::class ->
                CuraFollowupOutputMapper.mapToFhir(entity as CuraFollowupOutput) as JsonObject
            CuraForwardEmergencyMunicipalityReferral::class ->
                CuraForwardEmergencyMunicipalityReferralMapper.mapToFhir(entity as CuraForwardEmergencyMunicipalityReferral) as JsonObject
            CuraForwardMunicipalityReferral::class ->
                CuraForwardMunicipalityReferralMapper.mapToFhir(entity as CuraForwardMunicipalityReferral) as JsonObject
            CuraForwardReferral::class ->
                CuraForwardReferralMapper.mapToFhir(entity as CuraForwardReferral) as JsonObject
            CuraForwardRehabilitationPlan::class ->
                CuraForwardRehabilitationPlanMapper.mapToFhir(entity as CuraForwardRehabilitationPlan) as JsonObject
            CuraForwardedEmerMunicipalityReferral::class ->
                CuraForwardedEmerMunicipalityReferralMapper.mapToFhir(entity as CuraForwardedEmerMunicipalityReferral) as JsonObject
            CuraForwardedMunicipalityReferral::class ->
                CuraForwardedMunicipalityReferralMapper.mapToFhir(entity as CuraForwardedMunicipalityReferral) as JsonObject
            CuraForwardedReferral::class ->
                CuraForwardedReferralMapper.mapToFhir(entity as CuraForwardedReferral) as JsonObject
            CuraForwardedRehabilitationPlan::class ->
                CuraForwardedRehabilitationPlanMapper.mapToFhir(entity as CuraForwardedRehabilitationPlan) as JsonObject
            CuraFunctioningCondition::class ->
                CuraFunctioningConditionMapper.mapToFhir(entity as CuraFunctioningCondition) as JsonObject
            CuraFunctioningConditionGroup::class ->
                CuraFunctioningConditionGroupMapper.mapToFhir(entity as CuraFunctioningConditionGroup) as JsonObject
            CuraFunctioningGoal::class ->
                CuraFunctioningGoalMapper.mapToFhir(entity as CuraFunctioningGoal) as JsonObject
            CuraGeneralAssessment::class ->
                CuraGeneralAssessmentMapper.mapToFhir(entity as CuraGeneralAssessment) as JsonObject
            CuraGeneralMedicine::class ->
                CuraGeneralMedicineMapper.mapToFhir(entity as CuraGeneralMedicine) as JsonObject
            CuraGrantedProcedureRequest::class ->
                CuraGrantedProcedureRequestMapper.mapToFhir(entity as CuraGrantedProcedureRequest) as JsonObject
            CuraGroupSession::class ->
                CuraGroupSessionMapper.mapToFhir(entity as CuraGroupSession) as JsonObject
            CuraHealthCondition::class ->
                CuraHealthConditionMapper.mapToFhir(entity as CuraHealthCondition) as JsonObject
            CuraHealthConditionGroup::class ->
                CuraHealthConditionGroupMapper.mapToFhir(entity as CuraHealthConditionGroup) as JsonObject
            CuraHealthGoal::class ->
                CuraHealthGoalMapper.mapToFhir(entity as CuraHealthGoal) as JsonObject
            CuraHospitalEncounter::class ->
                CuraHospitalEncounterMapper.mapToFhir(entity as CuraHospitalEncounter) as JsonObject
            CuraHousingStay::class ->
                CuraHousingStayMapper.mapToFhir(entity as CuraHousingStay) as JsonObject
            CuraHousingUnitLocation::class ->
                CuraHousingUnitLocationMapper.mapToFhir(entity as CuraHousingUnitLocation) as JsonObject
            CuraInitiativeGoal::class ->
                CuraInitiativeGoalMapper.mapToFhir(entity as CuraInitiativeGoal) as JsonObject
            CuraInitiativePurpose::class ->
                CuraInitiativePurposeMapper.mapToFhir(entity as CuraInitiativePurpose) as JsonObject
            CuraInitiativeSubGoal::class ->
                CuraInitiativeSubGoalMapper.mapToFhir(entity as CuraInitiativeSubGoal) as JsonObject
            CuraIntAdmMedication::class ->
                CuraIntAdmMedicationMapper.mapToFhir(entity as CuraIntAdmMedication) as JsonObject
            CuraIntCatalogueMedication::class ->
                CuraIntCatalogueMedicationMapper.mapToFhir(entity as CuraIntCatalogueMedication) as JsonObject
            CuraIntContactInformation::class ->
                CuraIntContactInformationMapper.mapToFhir(entity as CuraIntContactInformation) as JsonObject
            CuraIntEffectuationBundle::class ->
                CuraIntEffectuationBundleMapper.mapToFhir(entity as CuraIntEffectuationBundle) as JsonObject
            CuraIntKmdNexusAid::class ->
                CuraIntKmdNexusAidMapper.mapToFhir(entity as CuraIntKmdNexusAid) as JsonObject
            CuraIntMedication::class ->
                CuraIntMedicationMapper.mapToFhir(entity as CuraIntMedication) as JsonObject
            CuraIntMedicationAdministration::class ->
                CuraIntMedicationAdministrationMapper.mapToFhir(entity as CuraIntMedicationAdministration) as JsonObject
            CuraIntMedicationBundle::class ->
                CuraIntMedicationBundleMapper.mapToFhir(entity as CuraIntMedicationBundle) as JsonObject
            CuraIntMedicationDoseDispenseCard::class ->
                CuraIntMedicationDoseDispenseCardMapper.mapToFhir(entity as CuraIntMedicationDoseDispenseCard) as JsonObject
            CuraIntMedicationEffectuation::class ->
                CuraIntMedicationEffectuationMapper.mapToFhir(entity as CuraIntMedicationEffectuation) as JsonObject
            CuraIntMedicationOrder::class ->
                CuraIntMedicationOrderMapper.mapToFhir(entity as CuraIntMedicationOrder) as JsonObject
            CuraIntMedicationPackage::class ->
                CuraIntMedicationPackageMapper.mapToFhir(entity as CuraIntMedicationPackage) as JsonObject
            CuraIntMedicationPrescriptionOrder::class ->
                CuraIntMedicationPrescriptionOrderMapper.mapToFhir(entity as CuraIntMedicationPrescriptionOrder) as JsonObject
            CuraIntOrderedEffectuationsList::class ->
                CuraIntOrderedEffectuationsListMapper.mapToFhir(entity as CuraIntOrderedEffectuationsList) as JsonObject
            CuraIntPersonalDataCard::class ->
                CuraIntPersonalDataCardMapper.mapToFhir(entity as CuraIntPersonalDataCard) as JsonObject
            CuraIntRelatedPerson::class ->
                CuraIntRelatedPersonMapper.mapToFhir(entity as CuraIntRelatedPerson) as JsonObject
            CuraIntSpokenLanguage::class ->
                CuraIntSpokenLanguageMapper.mapToFhir(entity as CuraIntSpokenLanguage) as JsonObject
            CuraIntTemporaryAddress::class ->
                CuraIntTemporaryAddressMapper.mapToFhir(entity as CuraIntTemporaryAddress) as JsonObject
            CuraLetterCommunicationRequest::class ->
                CuraLetterCommunicationRequestMapper.mapToFhir(entity as CuraLetterCommunicationRequest) as JsonObject
            CuraLetterTemplate::class ->
                CuraLetterTemplateMapper.mapToFhir(entity as CuraLetterTemplate) as JsonObject
            CuraLetterTemplateBasic::class ->
                CuraLetterTemplateBasicMapper.mapToFhir(entity as CuraLetterTemplateBasic) as JsonObject
            CuraMedication::class ->
                CuraMedicationMapper.mapToFhir(entity as CuraMedication) as JsonObject
            CuraMedicationAdministration::class ->
                CuraMedicationAdministrationMapper.mapToFhir(entity as CuraMedicationAdministration) as JsonObject
            CuraMedicationDispense::class ->
                CuraMedicationDispenseMapper.mapToFhir(entity as CuraMedicationDispense) as JsonObject
            CuraMedicationDispensePeriodList::class ->
                CuraMedicationDispensePeriodListMapper.mapToFhir(entity as CuraMedicationDispensePeriodList) as JsonObject
            CuraMedicationDosageBagDispense::class ->
                CuraMedicationDosageBagDispenseMapper.mapToFhir(entity as CuraMedicationDosageBagDispense) as JsonObject
            CuraMedicationEffectuation::class ->
                CuraMedicationEffectuationMapper.mapToFhir(entity as CuraMedicationEffectuation) as JsonObject
            CuraMedicationOrder::class ->
                CuraMedicationOrderMapper.mapToFhir(entity as CuraMedicationOrder) as JsonObject
            CuraMedicationPrescription::class ->
                CuraMedicationPrescriptionMapper.mapToFhir(entity as CuraMedicationPrescription) as JsonObject
            CuraMedicationReorder::class ->
                CuraMedicationReorderMapper.mapToFhir(entity as CuraMedicationReorder) as JsonObject
            CuraMedicationReorderList::class ->
                CuraMedicationReorderListMapper.mapToFhir(entity as CuraMedicationReorderList) as JsonObject
            CuraMunicipalityLetter::class ->
                CuraMunicipalityLetterMapper.mapToFhir(entity as CuraMunicipalityLetter) as JsonObject
            CuraMunicipalityLetterRequest::class ->
                CuraMunicipalityLetterRequestMapper.mapToFhir(entity as CuraMunicipalityLetterRequest) as JsonObject
            CuraMunicipalityReferral::class ->
                CuraMunicipalityReferralMapper.mapToFhir(entity as CuraMunicipalityReferral) as JsonObject
            CuraNotice::class ->
                CuraNoticeMapper.mapToFhir(entity as CuraNotice) as JsonObject
            CuraNotificationOfAdmission::class ->
                CuraNotificationOfAdmissionMapper.mapToFhir(entity as CuraNotificationOfAdmission) as JsonObject
            CuraNotificationOfDischarge::class ->
                CuraNotificationOfDischargeMapper.mapToFhir(entity as CuraNotificationOfDischarge) as JsonObject
            CuraNotificationOfEndedTreatment::class ->
                CuraNotificationOfEndedTreatmentMapper.mapToFhir(entity as CuraNotificationOfEndedTreatment) as JsonObject
            CuraObservationFlag::class ->
                CuraObservationFlagMapper.mapToFhir(entity as CuraObservationFlag) as JsonObject
            CuraOrganizationalTask::class ->
                CuraOrganizationalTaskMapper.mapToFhir(entity as CuraOrganizationalTask) as JsonObject
            CuraOtherAllergyFlag::class ->
                CuraOtherAllergyFlagMapper.mapToFhir(entity as CuraOtherAllergyFlag) as JsonObject
            CuraOtherAllergyIntolerance::class ->
                CuraOtherAllergyIntoleranceMapper.mapToFhir(entity as CuraOtherAllergyIntolerance) as JsonObject
            CuraPeriodRate::class ->
                CuraPeriodRateMapper.mapToFhir(entity as CuraPeriodRate) as JsonObject
            CuraPlanSynchronizationList::class ->
                CuraPlanSynchronizationListMapper.mapToFhir(entity as CuraPlanSynchronizationList) as JsonObject
            CuraPlannedProcedureRequest::class ->
                CuraPlannedProcedureRequestMapper.mapToFhir(entity as CuraPlannedProcedureRequest) as JsonObject
            CuraPractitionerWorkloadStatus::class ->
                CuraPractitionerWorkloadStatusMapper.mapToFhir(entity as CuraPractitionerWorkloadStatus) as JsonObject
            CuraPreventiveVisitDeclinedFlag::class ->
                CuraPreventiveVisitDeclinedFlagMapper.mapToFhir(entity as CuraPreventiveVisitDeclinedFlag) as JsonObject
            CuraProcedure::class ->
                CuraProcedureMapper.mapToFhir(entity as CuraProcedure) as JsonObject
            CuraProfessionalAssessment::class ->
                CuraProfessionalAssessmentMapper.mapToFhir(entity as CuraProfessionalAssessment) as JsonObject
            CuraProgressOfCarePlan::class ->
                CuraProgressOfCarePlanMapper.mapToFhir(entity as CuraProgressOfCarePlan) as JsonObject
            CuraQuestionnaireResponse::class ->
                CuraQuestionnaireResponseMapper.mapToFhir(entity as CuraQuestionnaireResponse) as JsonObject
            CuraReferral::class ->
                CuraReferralMapper.mapToFhir(entity as CuraReferral) as JsonObject
            CuraReferralRequest::class ->
                CuraReferralRequestMapper.mapToFhir(entity as CuraReferralRequest) as JsonObject
            CuraRehabilitationPlan::class ->
                CuraRehabilitationPlanMapper.mapToFhir(entity as CuraRehabilitationPlan) as JsonObject
            CuraReorderSnapshotMedication::class ->
                CuraReorderSnapshotMedicationMapper.mapToFhir(entity as CuraReorderSnapshotMedication) as JsonObject
            CuraReportOfDischarge::class ->
                CuraReportOfDischargeMapper.mapToFhir(entity as CuraReportOfDischarge) as JsonObject
            CuraRequest::class ->
                CuraRequestMapper.mapToFhir(entity as CuraRequest) as JsonObject
            CuraRequestActivityProposal::class ->
                CuraRequestActivityProposalMapper.mapToFhir(entity as CuraRequestActivityProposal) as JsonObject
            CuraRequestDecision::class ->
                CuraRequestDecisionMapper.mapToFhir(entity as CuraRequestDecision) as JsonObject
            CuraRequestDecisionRecommendation::class ->
                CuraRequestDecisionRecommendationMapper.mapToFhir(entity as CuraRequestDecisionRecommendation) as JsonObject
            CuraRequestOrder::class ->
                CuraRequestOrderMapper.mapToFhir(entity as CuraRequestOrder) as JsonObject
            CuraRequestTask::class ->
                CuraRequestTaskMapper.mapToFhir(entity as CuraRequestTask) as JsonObject
            CuraResidenceLocation::class ->
                CuraResidenceLocationMapper.mapToFhir(entity as CuraResidenceLocation) as JsonObject
            CuraResidenceRequest::class ->
                CuraResidenceRequestMapper.mapToFhir(entity as CuraResidenceRequest) as JsonObject
            CuraSchedule::class ->
                CuraScheduleMapper.mapToFhir(entity as CuraSchedule) as JsonObject
            CuraShoppingBasketReminderList::class ->
                CuraShoppingBasketReminderListMapper.mapToFhir(entity as CuraShoppingBasketReminderList) as JsonObject
            CuraSimpleTask::class ->
                CuraSimpleTaskMapper.mapToFhir(entity as CuraSimpleTask) as JsonObject
            CuraSimpleTextCommunication::class ->
                CuraSimpleTextCommunicationMapper.mapToFhir(entity as CuraSimpleTextCommunication) as JsonObject
            CuraSimpleTextCommunicationRequest::class ->
                CuraSimpleTextCommunicationRequestMapper.mapToFhir(entity as CuraSimpleTextCommunicationRequest) as JsonObject
            CuraSlot::class ->
                CuraSlotMapper.mapToFhir(entity as CuraSlot) as JsonObject
            CuraSocialAssessmentTotalScore::class ->
                CuraSocialAssessmentTotalScoreMapper.mapToFhir(entity as CuraSocialAssessmentTotalScore) as JsonObject
            CuraStreetSegment::class ->
                CuraStreetSegmentMapper.mapToFhir(entity as CuraStreetSegment) as JsonObject
            CuraTriagePlan::class ->
                CuraTriagePlanMapper.mapToFhir(entity as CuraTriagePlan) as JsonObject
            CuraUnplannedSupplierList::class ->
                CuraUnplannedSupplierListMapper.mapToFhir(entity as CuraUnplannedSupplierList) as JsonObject
            CuraUseOfForceApplication::class ->
                CuraUseOfForceApplicationMapper.mapToFhir(entity as CuraUseOfForceApplication) as JsonObject
            CuraUseOfForceReport::class ->
                CuraUseOfForceReportMapper.mapToFhir(entity as CuraUseOfForceReport) as JsonObject
            // Each type name has its own branch, even where names are nearly alike (for example
            // DeliveryInstructions2). Types with similar names still have to be listed separately.
            DeliveryInstructions2::class ->
                DeliveryInstructions2Mapper.mapToFhir(entity as DeliveryInstructions2) as JsonObject
            DepotAidAdhocTask::class ->
                DepotAidAdhocTaskMapper.mapToFhir(entity as DepotAidAdhocTask) as JsonObject
            DepotAidCitizen::class ->
                DepotAidCitizenMapper.mapToFhir(entity as DepotAidCitizen) as JsonObject
            DepotAidComplaint::class ->
                DepotAidComplaintMapper.mapToFhir(entity as DepotAidComplaint) as JsonObject
            DepotAidDeliveryTask::class ->
                DepotAidDeliveryTaskMapper.mapToFhir(entity as DepotAidDeliveryTask) as JsonObject
            // DepotAidEntity gets its own branch. Because the match is on the exact class, any
            // other DepotAid types still need their own branches and do not fall back to this one.
            DepotAidEntity::class ->
                DepotAidEntityMapper.mapToFhir(entity as DepotAidEntity) as JsonObject
            DepotAidKind::class ->
                DepotAidKindMapper.mapToFhir(entity as DepotAidKind) as JsonObject
            DepotAidKindGroup::class ->
                DepotAidKindGroupMapper.mapToFhir(entity as DepotAidKindGroup) as JsonObject
            DepotAidLocation::class ->
                DepotAidLocationMapper.mapToFhir(entity as DepotAidLocation) as JsonObject
            DepotAidPickupTask::class ->
                DepotAidPickupTaskMapper.mapToFhir(entity as DepotAidPickupTask) as JsonObject
            DepotAidPurchaseRequest::class ->
                DepotAidPurchaseRequestMapper.mapToFhir(entity as DepotAidPurchaseRequest) as JsonObject
            DepotAidRepairTask::class ->
                DepotAidRepairTaskMapper.mapToFhir(entity as DepotAidRepairTask) as JsonObject
            DepotAidRequisition::class ->
                DepotAidRequisitionMapper.mapToFhir(entity as DepotAidRequisition) as JsonObject
            DepotAidServiceInspectionReport::class ->
                DepotAidServiceInspectionReportMapper.mapToFhir(entity as DepotAidServiceInspectionReport) as JsonObject
            DepotAidServiceInspectionTask::class ->
                DepotAidServiceInspectionTaskMapper.mapToFhir(entity as DepotAidServiceInspectionTask) as JsonObject
            DepotAidSupplier::class ->
                DepotAidSupplierMapper.mapToFhir(entity as DepotAidSupplier) as JsonObject
            DepotAidTrackingEvent::class ->
                DepotAidTrackingEventMapper.mapToFhir(entity as DepotAidTrackingEvent) as JsonObject
            DepotAidUnforeseenTime::class ->
                DepotAidUnforeseenTimeMapper.mapToFhir(entity as DepotAidUnforeseenTime) as JsonObject
            DepotAidWorksheet::class ->
                DepotAidWorksheetMapper.mapToFhir(entity as DepotAidWorksheet) as JsonObject
            DigitalPostInboundCommunication::class ->
                DigitalPostInboundCommunicationMapper.mapToFhir(entity as DigitalPostInboundCommunication) as JsonObject
            DigitalPostOutboundCommunication::class ->
                DigitalPostOutboundCommunicationMapper.mapToFhir(entity as DigitalPostOutboundCommunication) as JsonObject
            ExternalDocumentReference::class ->
                ExternalDocumentReferenceMapper.mapToFhir(entity as ExternalDocumentReference) as JsonObject
            FFBCategory::class ->
                FFBCategoryMapper.mapToFhir(entity as FFBCategory) as JsonObject
            FFBTheme::class ->
                FFBThemeMapper.mapToFhir(entity as FFBTheme) as JsonObject
            FSIIIFunctioningCondition::class ->
                FSIIIFunctioningConditionMapper.mapToFhir(entity as FSIIIFunctioningCondition) as JsonObject
            FSIIIFunctioningConditionArea::class ->
                FSIIIFunctioningConditionAreaMapper.mapToFhir(entity as FSIIIFunctioningConditionArea) as JsonObject
            FSIIIHealthCondition::class ->
                FSIIIHealthConditionMapper.mapToFhir(entity as FSIIIHealthCondition) as JsonObject
            FSIIIHealthConditionArea::class ->
                FSIIIHealthConditionAreaMapper.mapToFhir(entity as FSIIIHealthConditionArea) as JsonObject
            FSIIIPreventiveCondition::class ->
                FSIIIPreventiveConditionMapper.mapToFhir(entity as FSIIIPreventiveCondition) as JsonObject
            FSIIIPreventiveConditionArea::class ->
                FSIIIPreventiveConditionAreaMapper.mapToFhir(entity as FSIIIPreventiveConditionArea) as JsonObject
            FSIIITrainingCondition::class ->
                FSIIITrainingConditionMapper.mapToFhir(entity as FSIIITrainingCondition) as JsonObject
            FSIIITrainingConditionArea::class ->
                FSIIITrainingConditionAreaMapper.mapToFhir(entity as FSIIITrainingConditionArea) as JsonObject
            FollowUpNote::class ->
                FollowUpNoteMapper.mapToFhir(entity as FollowUpNote) as JsonObject
            GenericCommunicationRequest::class ->
                GenericCommunicationRequestMapper.mapToFhir(entity as GenericCommunicationRequest) as JsonObject
            GenericSimpleTextCommunication::class ->
                GenericSimpleTextCommunicationMapper.mapToFhir(entity as GenericSimpleTextCommunication) as JsonObject
            GenericSimpleTextCommunicationRequest::class ->
                GenericSimpleTextCommunicationRequestMapper.mapToFhir(entity as GenericSimpleTextCommunicationRequest) as JsonObject
            GoalFollowUp::class ->
                GoalFollowUpMapper.mapToFhir(entity as GoalFollowUp) as JsonObject
            GoalStatus::class ->
                GoalStatusMapper.mapToFhir(entity as GoalStatus) as JsonObject
            GroupSessionBookingSchedule::class ->
                GroupSessionBookingScheduleMapper.mapToFhir(entity as GroupSessionBookingSchedule) as JsonObject
            ICSCondition::class ->
                ICSConditionMapper.mapToFhir(entity as ICSCondition) as JsonObject
            ICSConditionArea::class ->
                ICSConditionAreaMapper.mapToFhir(entity as ICSConditionArea) as JsonObject
            IntCuraPlanSchedule::class ->
                IntCuraPlanScheduleMapper.mapToFhir(entity as IntCuraPlanSchedule) as JsonObject
            IntCuraPlanTimeslot::class ->
                IntCuraPlanTimeslotMapper.mapToFhir(entity as IntCuraPlanTimeslot) as JsonObject
            Invoice::class ->
                InvoiceMapper.mapToFhir(entity as Invoice) as JsonObject
            MedComEmergencyMunicipalityLetter::class ->
                MedComEmergencyMunicipalityLetterMapper.mapToFhir(entity as MedComEmergencyMunicipalityLetter) as JsonObject
            MedComEmergencyMunicipalityLetterReq::class ->
                MedComEmergencyMunicipalityLetterReqMapper.mapToFhir(entity as MedComEmergencyMunicipalityLetterReq) as JsonObject
            MedComEmergencyMunicipalityReferral::class ->
                MedComEmergencyMunicipalityReferralMapper.mapToFhir(entity as MedComEmergencyMunicipalityReferral) as JsonObject
            MedcomCareCommunication::class ->
                MedcomCareCommunicationMapper.mapToFhir(entity as MedcomCareCommunication) as JsonObject
            MedcomCareCommunicationAtchSeg::class ->
                MedcomCareCommunicationAtchSegMapper.mapToFhir(entity as MedcomCareCommunicationAtchSeg) as JsonObject
            MedcomCareCommunicationComReq::class ->
                MedcomCareCommunicationComReqMapper.mapToFhir(entity as MedcomCareCommunicationComReq) as JsonObject
            MedcomCareCommunicationLetter::class ->
                MedcomCareCommunicationLetterMapper.mapToFhir(entity as MedcomCareCommunicationLetter) as JsonObject
            MedcomCareCommunicationMessageSegment::class ->
                MedcomCareCommunicationMessageSegmentMapper.mapToFhir(entity as MedcomCareCommunicationMessageSegment) as JsonObject
            MedcomFs3DataExchangeSet::class ->
                MedcomFs3DataExchangeSetMapper.mapToFhir(entity as MedcomFs3DataExchangeSet) as JsonObject
            MedcomFs3DataExchangeSetLetter::class ->
                MedcomFs3DataExchangeSetLetterMapper.mapToFhir(entity as MedcomFs3DataExchangeSetLetter) as JsonObject
            MedcomFs3DataExchangeSetLetterRequest::class ->
                MedcomFs3DataExchangeSetLetterRequestMapper.mapToFhir(entity as MedcomFs3DataExchangeSetLetterRequest) as JsonObject
            MedcomHomeCareObservationComReq::class ->
                MedcomHomeCareObservationComReqMapper.mapToFhir(entity as MedcomHomeCareObservationComReq) as JsonObject
            MedcomHomeCareObservationLetter::class ->
                MedcomHomeCareObservationLetterMapper.mapToFhir(entity as MedcomHomeCareObservationLetter) as JsonObject
            MedicationStockItem::class ->
                MedicationStockItemMapper.mapToFhir(entity as MedicationStockItem) as JsonObject
            MedicationStockItemConfiguration::class ->
                MedicationStockItemConfigurationMapper.mapToFhir(entity as MedicationStockItemConfiguration) as JsonObject
            MedicationStockItemReconciliation::class ->
                MedicationStockItemReconciliationMapper.mapToFhir(entity as MedicationStockItemReconciliation) as JsonObject
            MedicineCardTrust::class ->
                MedicineCardTrustMapper.mapToFhir(entity as MedicineCardTrust) as JsonObject
            NabCommunication::class ->
                NabCommunicationMapper.mapToFhir(entity as NabCommunication) as JsonObject
            NegativeConsentAgainstUser::class ->
                NegativeConsentAgainstUserMapper.mapToFhir(entity as NegativeConsentAgainstUser) as JsonObject
            OrganizationalDocumentReference::class ->
                OrganizationalDocumentReferenceMapper.mapToFhir(entity as OrganizationalDocumentReference) as JsonObject
            OrganizationalTaskTemplate::class ->
                OrganizationalTaskTemplateMapper.mapToFhir(entity as OrganizationalTaskTemplate) as JsonObject
            PotentialProblems::class ->
                PotentialProblemsMapper.mapToFhir(entity as PotentialProblems) as JsonObject
            RecordAccess::class ->
                RecordAccessMapper.mapToFhir(entity as RecordAccess) as JsonObject
            RecordAccessUsage::class ->
                RecordAccessUsageMapper.mapToFhir(entity as RecordAccessUsage) as JsonObject
            RehabilitationPlanMapping::class ->
                RehabilitationPlanMappingMapper.mapToFhir(entity as RehabilitationPlanMapping) as JsonObject
            RiskBehaviourAssessment::class ->
                RiskBehaviourAssessmentMapper.mapToFhir(entity as RiskBehaviourAssessment) as JsonObject
            RiskBehaviourProfile::class ->
                RiskBehaviourProfileMapper.mapToFhir(entity as RiskBehaviourProfile) as JsonObject
            // SerializedObject has a dedicated mapper here and is not left to the core mapper's
            // handling.
            SerializedObject::class ->
                SerializedObjectMapper.mapToFhir(entity as SerializedObject) as JsonObject
            SmdbCommunication::class ->
                SmdbCommunicationMapper.mapToFhir(entity as SmdbCommunication) as JsonObject
            SmdbQuestionnaireResponse::class ->
                SmdbQuestionnaireResponseMapper.mapToFhir(entity as SmdbQuestionnaireResponse) as JsonObject
            StatusNote::class ->
                StatusNoteMapper.mapToFhir(entity as StatusNote) as JsonObject
            UseOfForceQuestionnaire::class ->
                UseOfForceQuestionnaireMapper.mapToFhir(entity as UseOfForceQuestionnaire) as JsonObject

            // Bundle sits apart from the alphabetical list, but it is matched the same way. It is
            // still checked before the fallback, so Bundle instances never reach CoreMapperMaps.
            Bundle::class ->
                BundleMapper.mapToFhir(entity as Bundle) as JsonObject

            else -> CoreMapperMaps.mapToFhir(entity)
        }
    }
}
