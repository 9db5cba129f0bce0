/*
 * Converts JSON resources into typed entities, and typed entities back into JSON objects, by
 * matching an exact Kotlin class against a fixed table of per-type mapper objects. map and mapList
 * take the requested KClass, the raw JsonElement or list, and an includes map, and pass the data
 * and includes unchanged to the mapper for that class. They then cast the result to the caller's
 * type parameter. mapToFhir instead branches on the runtime class of the entity it receives. Any
 * class without a branch goes to the matching CoreMapperMaps method, so a new entity type needs a
 * branch in all three methods. The object keeps no state, so calls can come in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.json.JsonObject

// Generic map lookup: chooses a mapper for each entity class and defers unknown classes
// to the core mappers.
object CuraMapperMaps : MapperMaps<Entity> {

  /**
   * The mapper is chosen only from clazz and never from the content of resource, so JSON
   * describing another kind of entity is still given to the mapper that clazz selects. The whole
   * when is cast to T afterwards. Because T is erased at run time, that cast is not checked here,
   * and a result of the wrong type shows up as a ClassCastException only where the caller first
   * uses it as T.
   */
  override fun <T : Entity> map(clazz: KClass<T>, resource: JsonElement, includes: Map<String, JsonElement>): T =
    when (clazz) {
      // Each condition is an equality test on KClass values, so only the exact class matches. A
      // subclass of BoformQuestionnaireResponse would skip this branch and reach the
      // CoreMapperMaps fallback. For the same reason, the order of branches never changes which
      // mapper runs.
      BoformQuestionnaireResponse::class -> BoformQuestionnaireResponseMapper.map(resource, includes)
      // Only resource and includes are passed on; the class is not, since the branch has already
      // fixed which single type this mapper produces.
      ChargeItem::class -> ChargeItemMapper.map(resource, includes)
      // includes is passed on as the same map reference to whichever mapper is picked; this method
      // neither reads nor changes it.
      ChildAssessment::class -> ChildAssessmentMapper.map(resource, includes)
      CitizenActiveFlag::class -> CitizenActiveFlagMapper.map(resource, includes)
      CitizenFskSynchronizedFlag::class -> CitizenFskSynchronizedFlagMapper.map(resource, includes)
      ConcernCommunication::class -> ConcernCommunicationMapper.map(resource, includes)
      ConcernQuestionnaireResponse::class -> ConcernQuestionnaireResponseMapper.map(resource, includes)
      // ConditionMapping, CuraConditionActivityMapping and RehabilitationPlanMapping are three
      // separate classes compared by identity, so each needs its own branch and its own mapper
      // even though their names share a suffix.
      ConditionMapping::class -> ConditionMappingMapper.map(resource, includes)
      CuraActivitiesParticipationCondition::class -> CuraActivitiesParticipationConditionMapper.map(resource, includes)
      CuraActivityPause::class -> CuraActivityPauseMapper.map(resource, includes)
      CuraActivityPayments::class -> CuraActivityPaymentsMapper.map(resource, includes)
      CuraActivityRate::class -> CuraActivityRateMapper.map(resource, includes)
      CuraAcuteUseOfForceReport::class -> CuraAcuteUseOfForceReportMapper.map(resource, includes)
      CuraAddressHolder::class -> CuraAddressHolderMapper.map(resource, includes)
      CuraAdmissionReport::class -> CuraAdmissionReportMapper.map(resource, includes)
      CuraAppointment::class -> CuraAppointmentMapper.map(resource, includes)
      CuraAppointmentRota::class -> CuraAppointmentRotaMapper.map(resource, includes)
      CuraAppointmentSeries::class -> CuraAppointmentSeriesMapper.map(resource, includes)
      CuraBand::class -> CuraBandMapper.map(resource, includes)
      CuraBaseline::class -> CuraBaselineMapper.map(resource, includes)
      CuraBasicPayload::class -> CuraBasicPayloadMapper.map(resource, includes)
      CuraBodySocialCondition::class -> CuraBodySocialConditionMapper.map(resource, includes)
      CuraBusySchedule::class -> CuraBusyScheduleMapper.map(resource, includes)
      CuraBusySlot::class -> CuraBusySlotMapper.map(resource, includes)
      CuraCareHomeTask::class -> CuraCareHomeTaskMapper.map(resource, includes)
      CuraCarePlan::class -> CuraCarePlanMapper.map(resource, includes)
      // CuraCase comes after CuraCarePlan because, after the shared "CuraCa", 'r' (code 114)
      // precedes 's' (code 115). The whole list follows plain case-sensitive character order,
      // which is how to find the place for a new class.
      CuraCase::class -> CuraCaseMapper.map(resource, includes)
      CuraCashHoldingAccount::class -> CuraCashHoldingAccountMapper.map(resource, includes)
      CuraCashHoldingEntry::class -> CuraCashHoldingEntryMapper.map(resource, includes)
      // CuraChat sorts before CuraChatMessage because a name that is a prefix of a longer one
      // comes first in character order.
      CuraChat::class -> CuraChatMapper.map(resource, includes)
      CuraChatMessage::class -> CuraChatMessageMapper.map(resource, includes)
      CuraCitizenAdmittedFlag::class -> CuraCitizenAdmittedFlagMapper.map(resource, includes)
      CuraCitizenLinkage::class -> CuraCitizenLinkageMapper.map(resource, includes)
      CuraCitizenTerminalFlag::class -> CuraCitizenTerminalFlagMapper.map(resource, includes)
      CuraClinicalConsentFlag::class -> CuraClinicalConsentFlagMapper.map(resource, includes)
      CuraClinicalEmail::class -> CuraClinicalEmailMapper.map(resource, includes)
      CuraClinicalImpression::class -> CuraClinicalImpressionMapper.map(resource, includes)
      CuraClinicalImpressionResult::class -> CuraClinicalImpressionResultMapper.map(resource, includes)
      CuraComment::class -> CuraCommentMapper.map(resource, includes)
      CuraCommunicationRequest::class -> CuraCommunicationRequestMapper.map(resource, includes)
      CuraConditionActivityMapping::class -> CuraConditionActivityMappingMapper.map(resource, includes)
      CuraConsent::class -> CuraConsentMapper.map(resource, includes)
      // CuraDTLetterCommunicationRequest sorts ahead of CuraDaycareCenterLocation because after
      // "CuraD" the upper-case 'T' (code 84) comes before the lower-case 'a' (code 97).
      // Case-sensitive order places all capitals before all lower-case letters.
      CuraDTLetterCommunicationRequest::class -> CuraDTLetterCommunicationRequestMapper.map(resource, includes)
      CuraDaycareCenterLocation::class -> CuraDaycareCenterLocationMapper.map(resource, includes)
      CuraDevice::class -> CuraDeviceMapper.map(resource, includes)
      CuraDiagnosisCondition::class -> CuraDiagnosisConditionMapper.map(resource, includes)
      CuraDischargeSummaryCommunicationRequest::class -> CuraDischargeSummaryCommunicationRequestMapper.map(resource, includes)
      CuraDrugAllergyFlag::class -> CuraDrugAllergyFlagMapper.map(resource, includes)
      // CuraDrugAllergyIntolerance and CuraOtherAllergyIntolerance are distinct classes. An
      // exact-class match never sends one to the other's mapper, so each keeps its own line in all
      // three methods.
      CuraDrugAllergyIntolerance::class -> CuraDrugAllergyIntoleranceMapper.map(resource, includes)
      CuraDutyRosterSlot::class -> CuraDutyRosterSlotMapper.map(resource, includes)
      CuraDynamicObservation::class -> CuraDynamicObservationMapper.map(resource, includes)
      CuraEarlyIdentification::class -> CuraEarlyIdentificationMapper.map(resource, includes)
      CuraEncounter::class -> CuraEncounterMapper.map(resource, includes)
      CuraEnrolling::class -> CuraEnrollingMapper.map(resource, includes)
      CuraEnvironmentalFactorsCondition::class -> CuraEnvironmentalFactorsConditionMapper.map(resource, includes)
      CuraExternalAppointment::class -> CuraExternalAppointmentMapper.map(resource, includes)
      CuraExternalAppointmentLocation::class -> CuraExternalAppointmentLocationMapper.map(resource, includes)
      CuraExternalAppointmentOrganization::class -> CuraExternalAppointmentOrganizationMapper.map(resource, includes)
      CuraExternalAppointmentPractitioner::class -> CuraExternalAppointmentPractitionerMapper.map(resource, includes)
      CuraExternalMedicationChangeFlag::class -> CuraExternalMedicationChangeFlagMapper.map(resource, includes)
      CuraFollowupOutput::class -> CuraFollowupOutputMapper.map(resource, includes)
      // CuraForwardEmergencyMunicipalityReferral and CuraForwardedEmerMunicipalityReferral differ
      // in class and in spelling. Mixing up their branches would build the other entity type from
      // the same JSON without any error here.
      CuraForwardEmergencyMunicipalityReferral::class -> CuraForwardEmergencyMunicipalityReferralMapper.map(resource, includes)
      CuraForwardMunicipalityReferral::class -> CuraForwardMunicipalityReferralMapper.map(resource, includes)
      CuraForwardReferral::class -> CuraForwardReferralMapper.map(resource, includes)
      // CuraForwardRehabilitationPlan precedes CuraForwardedEmerMunicipalityReferral because after
      // "CuraForward" the 'R' (code 82) is below 'e' (code 101). Every CuraForward-plus-capital
      // class therefore sorts before every CuraForwarded class.
      CuraForwardRehabilitationPlan::class -> CuraForwardRehabilitationPlanMapper.map(resource, includes)
      CuraForwardedEmerMunicipalityReferral::class -> CuraForwardedEmerMunicipalityReferralMapper.map(resource, includes)
      CuraForwardedMunicipalityReferral::class -> CuraForwardedMunicipalityReferralMapper.map(resource, includes)
      CuraForwardedReferral::class -> CuraForwardedReferralMapper.map(resource, includes)
      CuraForwardedRehabilitationPlan::class -> CuraForwardedRehabilitationPlanMapper.map(resource, includes)
      CuraFunctioningCondition::class -> CuraFunctioningConditionMapper.map(resource, includes)
      CuraFunctioningConditionGroup::class -> CuraFunctioningConditionGroupMapper.map(resource, includes)
      CuraFunctioningGoal::class -> CuraFunctioningGoalMapper.map(resource, includes)
      CuraGeneralAssessment::class -> CuraGeneralAssessmentMapper.map(resource, includes)
      CuraGeneralMedicine::class -> CuraGeneralMedicineMapper.map(resource, includes)
      CuraGrantedProcedureRequest::class -> CuraGrantedProcedureRequestMapper.map(resource, includes)
      CuraGroupSession::class -> CuraGroupSessionMapper.map(resource, includes)
      CuraHealthCondition::class -> CuraHealthConditionMapper.map(resource, includes)
      CuraHealthConditionGroup::class -> CuraHealthConditionGroupMapper.map(resource, includes)
      CuraHealthGoal::class -> CuraHealthGoalMapper.map(resource, includes)
      CuraHospitalEncounter::class -> CuraHospitalEncounterMapper.map(resource, includes)
      CuraHousingStay::class -> CuraHousingStayMapper.map(resource, includes)
      CuraHousingUnitLocation::class -> CuraHousingUnitLocationMapper.map(resource, includes)
      // CuraInitiativeGoal, CuraInitiativePurpose and CuraInitiativeSubGoal sort before the
      // CuraInt group, because after "CuraIn" the 'i' (code 105) precedes 't' (code 116).
      CuraInitiativeGoal::class -> CuraInitiativeGoalMapper.map(resource, includes)
      CuraInitiativePurpose::class -> CuraInitiativePurposeMapper.map(resource, includes)
      CuraInitiativeSubGoal::class -> CuraInitiativeSubGoalMapper.map(resource, includes)
      CuraIntAdmMedication::class -> CuraIntAdmMedicationMapper.map(resource, includes)
      CuraIntCatalogueMedication::class -> CuraIntCatalogueMedicationMapper.map(resource, includes)
      CuraIntContactInformation::class -> CuraIntContactInformationMapper.map(resource, includes)
      // CuraIntEffectuationBundle is its own class. The Bundle branch at the end of the list
      // matches only the class named Bundle, never a class whose name merely contains it.
      CuraIntEffectuationBundle::class -> CuraIntEffectuationBundleMapper.map(resource, includes)
      CuraIntKmdNexusAid::class -> CuraIntKmdNexusAidMapper.map(resource, includes)
      CuraIntMedication::class -> CuraIntMedicationMapper.map(resource, includes)
      CuraIntMedicationAdministration::class -> CuraIntMedicationAdministrationMapper.map(resource, includes)
      CuraIntMedicationBundle::class -> CuraIntMedicationBundleMapper.map(resource, includes)
      CuraIntMedicationDoseDispenseCard::class -> CuraIntMedicationDoseDispenseCardMapper.map(resource, includes)
      CuraIntMedicationEffectuation::class -> CuraIntMedicationEffectuationMapper.map(resource, includes)
      // CuraIntMedicationOrder and CuraMedicationOrder are separate branches with separate
      // mappers. Sorting puts the CuraInt group first, so the two names appear far apart in the
      // list.
      CuraIntMedicationOrder::class -> CuraIntMedicationOrderMapper.map(resource, includes)
      CuraIntMedicationPackage::class -> CuraIntMedicationPackageMapper.map(resource, includes)
      CuraIntMedicationPrescriptionOrder::class -> CuraIntMedicationPrescriptionOrderMapper.map(resource, includes)
      CuraIntOrderedEffectuationsList::class -> CuraIntOrderedEffectuationsListMapper.map(resource, includes)
      CuraIntPersonalDataCard::class -> CuraIntPersonalDataCardMapper.map(resource, includes)
      CuraIntRelatedPerson::class -> CuraIntRelatedPersonMapper.map(resource, includes)
      CuraIntSpokenLanguage::class -> CuraIntSpokenLanguageMapper.map(resource, includes)
      CuraIntTemporaryAddress::class -> CuraIntTemporaryAddressMapper.map(resource, includes)
      CuraLetterCommunicationRequest::class -> CuraLetterCommunicationRequestMapper.map(resource, includes)
      CuraLetterTemplate::class -> CuraLetterTemplateMapper.map(resource, includes)
      CuraLetterTemplateBasic::class -> CuraLetterTemplateBasicMapper.map(resource, includes)
      CuraMedication::class -> CuraMedicationMapper.map(resource, includes)
      CuraMedicationAdministration::class -> CuraMedicationAdministrationMapper.map(resource, includes)
      CuraMedicationDispense::class -> CuraMedicationDispenseMapper.map(resource, includes)
      CuraMedicationDispensePeriodList::class -> CuraMedicationDispensePeriodListMapper.map(resource, includes)
      CuraMedicationDosageBagDispense::class -> CuraMedicationDosageBagDispenseMapper.map(resource, includes)
      CuraMedicationEffectuation::class -> CuraMedicationEffectuationMapper.map(resource, includes)
      CuraMedicationOrder::class -> CuraMedicationOrderMapper.map(resource, includes)
      CuraMedicationPrescription::class -> CuraMedicationPrescriptionMapper.map(resource, includes)
      CuraMedicationReorder::class -> CuraMedicationReorderMapper.map(resource, includes)
      CuraMedicationReorderList::class -> CuraMedicationReorderListMapper.map(resource, includes)
      CuraMunicipalityLetter::class -> CuraMunicipalityLetterMapper.map(resource, includes)
      CuraMunicipalityLetterRequest::class -> CuraMunicipalityLetterRequestMapper.map(resource, includes)
      CuraMunicipalityReferral::class -> CuraMunicipalityReferralMapper.map(resource, includes)
      CuraNotice::class -> CuraNoticeMapper.map(resource, includes)
      CuraNotificationOfAdmission::class -> CuraNotificationOfAdmissionMapper.map(resource, includes)
      CuraNotificationOfDischarge::class -> CuraNotificationOfDischargeMapper.map(resource, includes)
      CuraNotificationOfEndedTreatment::class -> CuraNotificationOfEndedTreatmentMapper.map(resource, includes)
      CuraObservationFlag::class -> CuraObservationFlagMapper.map(resource, includes)
      CuraOrganizationalTask::class -> CuraOrganizationalTaskMapper.map(resource, includes)
      CuraOtherAllergyFlag::class -> CuraOtherAllergyFlagMapper.map(resource, includes)
      CuraOtherAllergyIntolerance::class -> CuraOtherAllergyIntoleranceMapper.map(resource, includes)
      CuraPeriodRate::class -> CuraPeriodRateMapper.map(resource, includes)
      // CuraPlanSynchronizationList sorts before CuraPlannedProcedureRequest because after
      // "CuraPlan" the 'S' (code 83) is below 'n' (code 110).
      CuraPlanSynchronizationList::class -> CuraPlanSynchronizationListMapper.map(resource, includes)
      CuraPlannedProcedureRequest::class -> CuraPlannedProcedureRequestMapper.map(resource, includes)
      CuraPractitionerWorkloadStatus::class -> CuraPractitionerWorkloadStatusMapper.map(resource, includes)
      CuraPreventiveVisitDeclinedFlag::class -> CuraPreventiveVisitDeclinedFlagMapper.map(resource, includes)
      CuraProcedure::class -> CuraProcedureMapper.map(resource, includes)
      CuraProfessionalAssessment::class -> CuraProfessionalAssessmentMapper.map(resource, includes)
      CuraProgressOfCarePlan::class -> CuraProgressOfCarePlanMapper.map(resource, includes)
      CuraQuestionnaireResponse::class -> CuraQuestionnaireResponseMapper.map(resource, includes)
      CuraReferral::class -> CuraReferralMapper.map(resource, includes)
      CuraReferralRequest::class -> CuraReferralRequestMapper.map(resource, includes)
      CuraRehabilitationPlan::class -> CuraRehabilitationPlanMapper.map(resource, includes)
      CuraReorderSnapshotMedication::class -> CuraReorderSnapshotMedicationMapper.map(resource, includes)
      CuraReportOfDischarge::class -> CuraReportOfDischargeMapper.map(resource, includes)
      // CuraRequest matches only objects whose class is exactly CuraRequest. Even if any
      // CuraRequest-prefixed class below were a subtype of it, that class would still need its own
      // branch, because KClass equality ignores inheritance.
      CuraRequest::class -> CuraRequestMapper.map(resource, includes)
      CuraRequestActivityProposal::class -> CuraRequestActivityProposalMapper.map(resource, includes)
      CuraRequestDecision::class -> CuraRequestDecisionMapper.map(resource, includes)
      CuraRequestDecisionRecommendation::class -> CuraRequestDecisionRecommendationMapper.map(resource, includes)
      CuraRequestOrder::class -> CuraRequestOrderMapper.map(resource, includes)
      CuraRequestTask::class -> CuraRequestTaskMapper.map(resource, includes)
      CuraResidenceLocation::class -> CuraResidenceLocationMapper.map(resource, includes)
      CuraResidenceRequest::class -> CuraResidenceRequestMapper.map(resource, includes)
      CuraSchedule::class -> CuraScheduleMapper.map(resource, includes)
      CuraShoppingBasketReminderList::class -> CuraShoppingBasketReminderListMapper.map(resource, includes)
      CuraSimpleTask::class -> CuraSimpleTaskMapper.map(resource, includes)
      CuraSimpleTextCommunication::class -> CuraSimpleTextCommunicationMapper.map(resource, includes)
      CuraSimpleTextCommunicationRequest::class -> CuraSimpleTextCommunicationRequestMapper.map(resource, includes)
      // CuraSlot, CuraBusySlot and CuraDutyRosterSlot are three unrelated branches under the
      // identity test. Each goes to its own mapper, whatever the classes share.
      CuraSlot::class -> CuraSlotMapper.map(resource, includes)
      CuraSocialAssessmentTotalScore::class -> CuraSocialAssessmentTotalScoreMapper.map(resource, includes)
      CuraStreetSegment::class -> CuraStreetSegmentMapper.map(resource, includes)
      CuraTriagePlan::class -> CuraTriagePlanMapper.map(resource, includes)
      CuraUnplannedSupplierList::class -> CuraUnplannedSupplierListMapper.map(resource, includes)
      CuraUseOfForceApplication::class -> CuraUseOfForceApplicationMapper.map(resource, includes)
      CuraUseOfForceReport::class -> CuraUseOfForceReportMapper.map(resource, includes)
      // DeliveryInstructions2 is used as the class name as it stands. It sorts before the DepotAid
      // classes because after "De" the 'l' (code 108) precedes 'p' (code 112).
      DeliveryInstructions2::class -> DeliveryInstructions2Mapper.map(resource, includes)
      DepotAidAdhocTask::class -> DepotAidAdhocTaskMapper.map(resource, includes)
      DepotAidCitizen::class -> DepotAidCitizenMapper.map(resource, includes)
      DepotAidComplaint::class -> DepotAidComplaintMapper.map(resource, includes)
      DepotAidDeliveryTask::class -> DepotAidDeliveryTaskMapper.map(resource, includes)
      // Despite its name, DepotAidEntity is just one more class compared by identity. The Entity
      // bound has no branch of its own, so a call with clazz equal to Entity::class goes to the
      // CoreMapperMaps fallback.
      DepotAidEntity::class -> DepotAidEntityMapper.map(resource, includes)
      DepotAidKind::class -> DepotAidKindMapper.map(resource, includes)
      DepotAidKindGroup::class -> DepotAidKindGroupMapper.map(resource, includes)
      DepotAidLocation::class -> DepotAidLocationMapper.map(resource, includes)
      DepotAidPickupTask::class -> DepotAidPickupTaskMapper.map(resource, includes)
      DepotAidPurchaseRequest::class -> DepotAidPurchaseRequestMapper.map(resource, includes)
      DepotAidRepairTask::class -> DepotAidRepairTaskMapper.map(resource, includes)
      DepotAidRequisition::class -> DepotAidRequisitionMapper.map(resource, includes)
      DepotAidServiceInspectionReport::class -> DepotAidServiceInspectionReportMapper.map(resource, includes)
      DepotAidServiceInspectionTask::class -> DepotAidServiceInspectionTaskMapper.map(resource, includes)
      DepotAidSupplier::class -> DepotAidSupplierMapper.map(resource, includes)
      DepotAidTrackingEvent::class -> DepotAidTrackingEventMapper.map(resource, includes)
      DepotAidUnforeseenTime::class -> DepotAidUnforeseenTimeMapper.map(resource, includes)
      DepotAidWorksheet::class -> DepotAidWorksheetMapper.map(resource, includes)
      DigitalPostInboundCommunication::class -> DigitalPostInboundCommunicationMapper.map(resource, includes)
      DigitalPostOutboundCommunication::class -> DigitalPostOutboundCommunicationMapper.map(resource, includes)
      ExternalDocumentReference::class -> ExternalDocumentReferenceMapper.map(resource, includes)
      // FFBCategory and FFBTheme sort ahead of the FSIII classes because, after the shared 'F',
      // the second 'F' (code 70) is below 'S' (code 83).
      FFBCategory::class -> FFBCategoryMapper.map(resource, includes)
      FFBTheme::class -> FFBThemeMapper.map(resource, includes)
      // Each FSIII class is paired with an Area class whose name extends it. The shorter name
      // sorts first, and both are distinct branches, so a condition and its area never share a
      // mapper.
      FSIIIFunctioningCondition::class -> FSIIIFunctioningConditionMapper.map(resource, includes)
      FSIIIFunctioningConditionArea::class -> FSIIIFunctioningConditionAreaMapper.map(resource, includes)
      FSIIIHealthCondition::class -> FSIIIHealthConditionMapper.map(resource, includes)
      FSIIIHealthConditionArea::class -> FSIIIHealthConditionAreaMapper.map(resource, includes)
      FSIIIPreventiveCondition::class -> FSIIIPreventiveConditionMapper.map(resource, includes)
      FSIIIPreventiveConditionArea::class -> FSIIIPreventiveConditionAreaMapper.map(resource, includes)
      FSIIITrainingCondition::class -> FSIIITrainingConditionMapper.map(resource, includes)
      FSIIITrainingConditionArea::class -> FSIIITrainingConditionAreaMapper.map(resource, includes)
      // FollowUpNote comes after all FSIII classes because the 'o' (code 111) in its second
      // position is above their 'S' (code 83).
      FollowUpNote::class -> FollowUpNoteMapper.map(resource, includes)
      GenericCommunicationRequest::class -> GenericCommunicationRequestMapper.map(resource, includes)
      GenericSimpleTextCommunication::class -> GenericSimpleTextCommunicationMapper.map(resource, includes)
      GenericSimpleTextCommunicationRequest::class -> GenericSimpleTextCommunicationRequestMapper.map(resource, includes)
      GoalFollowUp::class -> GoalFollowUpMapper.map(resource, includes)
      GoalStatus::class -> GoalStatusMapper.map(resource, includes)
      GroupSessionBookingSchedule::class -> GroupSessionBookingScheduleMapper.map(resource, includes)
      // ICSCondition and ICSConditionArea precede IntCuraPlanSchedule because after 'I' the 'C'
      // (code 67) is below 'n' (code 110).
      ICSCondition::class -> ICSConditionMapper.map(resource, includes)
      ICSConditionArea::class -> ICSConditionAreaMapper.map(resource, includes)
      IntCuraPlanSchedule::class -> IntCuraPlanScheduleMapper.map(resource, includes)
      IntCuraPlanTimeslot::class -> IntCuraPlanTimeslotMapper.map(resource, includes)
      // Invoice follows the IntCuraPlan classes because after "In" the 'v' (code 118) is above 't'
      // (code 116).
      Invoice::class -> InvoiceMapper.map(resource, includes)
      MedComEmergencyMunicipalityLetter::class -> MedComEmergencyMunicipalityLetterMapper.map(resource, includes)
      MedComEmergencyMunicipalityLetterReq::class -> MedComEmergencyMunicipalityLetterReqMapper.map(resource, includes)
      MedComEmergencyMunicipalityReferral::class -> MedComEmergencyMunicipalityReferralMapper.map(resource, includes)
      MedcomCareCommunication::class -> MedcomCareCommunicationMapper.map(resource, includes)
      MedcomCareCommunicationAtchSeg::class -> MedcomCareCommunicationAtchSegMapper.map(resource, includes)
      MedcomCareCommunicationComReq::class -> MedcomCareCommunicationComReqMapper.map(resource, includes)
      MedcomCareCommunicationLetter::class -> MedcomCareCommunicationLetterMapper.map(resource, includes)
      MedcomCareCommunicationMessageSegment::class -> MedcomCareCommunicationMessageSegmentMapper.map(resource, includes)
      MedcomFs3DataExchangeSet::class -> MedcomFs3DataExchangeSetMapper.map(resource, includes)
      MedcomFs3DataExchangeSetLetter::class -> MedcomFs3DataExchangeSetLetterMapper.map(resource, includes)
      MedcomFs3DataExchangeSetLetterRequest::class -> MedcomFs3DataExchangeSetLetterRequestMapper.map(resource, includes)
      MedcomHomeCareObservationComReq::class -> MedcomHomeCareObservationComReqMapper.map(resource, includes)
      MedcomHomeCareObservationLetter::class -> MedcomHomeCareObservationLetterMapper.map(resource, includes)
      MedicationStockItem::class -> MedicationStockItemMapper.map(resource, includes)
      MedicationStockItemConfiguration::class -> MedicationStockItemConfigurationMapper.map(resource, includes)
      MedicationStockItemReconciliation::class -> MedicationStockItemReconciliationMapper.map(resource, includes)
      MedicineCardTrust::class -> MedicineCardTrustMapper.map(resource, includes)
      NabCommunication::class -> NabCommunicationMapper.map(resource, includes)
      NegativeConsentAgainstUser::class -> NegativeConsentAgainstUserMapper.map(resource, includes)
      OrganizationalDocumentReference::class -> OrganizationalDocumentReferenceMapper.map(resource, includes)
      OrganizationalTaskTemplate::class -> OrganizationalTaskTemplateMapper.map(resource, includes)
      PotentialProblems::class -> PotentialProblemsMapper.map(resource, includes)
      // RecordAccess and RecordAccessUsage are separate classes. The prefix rule puts the shorter
      // name first, and neither branch matches the other's objects.
      RecordAccess::class -> RecordAccessMapper.map(resource, includes)
      RecordAccessUsage::class -> RecordAccessUsageMapper.map(resource, includes)
      RehabilitationPlanMapping::class -> RehabilitationPlanMappingMapper.map(resource, includes)
      RiskBehaviourAssessment::class -> RiskBehaviourAssessmentMapper.map(resource, includes)
      RiskBehaviourProfile::class -> RiskBehaviourProfileMapper.map(resource, includes)
      SerializedObject::class -> SerializedObjectMapper.map(resource, includes)
      SmdbCommunication::class -> SmdbCommunicationMapper.map(resource, includes)
      SmdbQuestionnaireResponse::class -> SmdbQuestionnaireResponseMapper.map(resource, includes)
      StatusNote::class -> StatusNoteMapper.map(resource, includes)
      // UseOfForceQuestionnaire is separate from CuraUseOfForceApplication and
      // CuraUseOfForceReport, which sit higher up under the Cura prefix. Only an exact-class match
      // sends an object to this mapper.
      UseOfForceQuestionnaire::class -> UseOfForceQuestionnaireMapper.map(resource, includes)

      // Bundle sits apart from the sorted run; since each test is an equality check, its position
      // does not matter. Kotlin requires the else branch to be last, so a new class must go above
      // it. A class left out compiles without complaint and quietly reaches CoreMapperMaps.map
      // with the same three arguments.
      Bundle::class -> BundleMapper.map(resource, includes)

      else -> CoreMapperMaps.map(clazz, resource, includes)
    } as T

    /**
     * Picks a list mapper by clazz and gives it the whole resources list in one call, so handling
     * each element, and the result for an empty list, are left to that mapper. Each branch's cast
     * to List<T> is unchecked because of erasure, and the elements are not inspected. Unlike map,
     * the fallback is guarded: if CoreMapperMaps.mapList returns null, a PlatformServiceException
     * is thrown with the message "Required value of type: List", since List::class.simpleName is
     * "List".
     */
    override fun <T:Entity> mapList(clazz: KClass<T>, resources: List<JsonElement>, includes: Map<String, JsonElement>) : List<T> = when (clazz) {

        // Every listed branch leaves the function with return, so the value of the when itself is
        // used only on the else path.
        BoformQuestionnaireResponse::class -> return BoformQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        // The caller's resources list is passed by reference exactly as received; this method does
        // not filter, reorder or split it before the mapper sees it.
        ChargeItem::class -> return ChargeItemMapper.mapList(resources, includes) as List<T>

        ChildAssessment::class -> return ChildAssessmentMapper.mapList(resources, includes) as List<T>

        CitizenActiveFlag::class -> return CitizenActiveFlagMapper.mapList(resources, includes) as List<T>

        CitizenFskSynchronizedFlag::class -> return CitizenFskSynchronizedFlagMapper.mapList(resources, includes) as List<T>

        ConcernCommunication::class -> return ConcernCommunicationMapper.mapList(resources, includes) as List<T>

        ConcernQuestionnaireResponse::class -> return ConcernQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        ConditionMapping::class -> return ConditionMappingMapper.mapList(resources, includes) as List<T>

        CuraActivitiesParticipationCondition::class -> return CuraActivitiesParticipationConditionMapper.mapList(resources, includes) as List<T>

        CuraActivityPause::class -> return CuraActivityPauseMapper.mapList(resources, includes) as List<T>

        CuraActivityPayments::class -> return CuraActivityPaymentsMapper.mapList(resources, includes) as List<T>

        CuraActivityRate::class -> return CuraActivityRateMapper.mapList(resources, includes) as List<T>

        CuraAcuteUseOfForceReport::class -> return CuraAcuteUseOfForceReportMapper.mapList(resources, includes) as List<T>

        // If a class has a branch in map but none here, nothing fails at compile time. List
        // requests for it fall through to CoreMapperMaps.mapList, and if that returns null the
        // call ends in the PlatformServiceException below.
        CuraAddressHolder::class -> return CuraAddressHolderMapper.mapList(resources, includes) as List<T>

        CuraAdmissionReport::class -> return CuraAdmissionReportMapper.mapList(resources, includes) as List<T>

        CuraAppointment::class -> return CuraAppointmentMapper.mapList(resources, includes) as List<T>

        CuraAppointmentRota::class -> return CuraAppointmentRotaMapper.mapList(resources, includes) as List<T>

        CuraAppointmentSeries::class -> return CuraAppointmentSeriesMapper.mapList(resources, includes) as List<T>

        CuraBand::class -> return CuraBandMapper.mapList(resources, includes) as List<T>

        CuraBaseline::class -> return CuraBaselineMapper.mapList(resources, includes) as List<T>

        CuraBasicPayload::class -> return CuraBasicPayloadMapper.mapList(resources, includes) as List<T>

        CuraBodySocialCondition::class -> return CuraBodySocialConditionMapper.mapList(resources, includes) as List<T>

        CuraBusySchedule::class -> return CuraBusyScheduleMapper.mapList(resources, includes) as List<T>

        CuraBusySlot::class -> return CuraBusySlotMapper.mapList(resources, includes) as List<T>

        CuraCareHomeTask::class -> return CuraCareHomeTaskMapper.mapList(resources, includes) as List<T>

        CuraCarePlan::class -> return CuraCarePlanMapper.mapList(resources, includes) as List<T>

        CuraCase::class -> return CuraCaseMapper.mapList(resources, includes) as List<T>

        CuraCashHoldingAccount::class -> return CuraCashHoldingAccountMapper.mapList(resources, includes) as List<T>

        CuraCashHoldingEntry::class -> return CuraCashHoldingEntryMapper.mapList(resources, includes) as List<T>

        CuraChat::class -> return CuraChatMapper.mapList(resources, includes) as List<T>

        CuraChatMessage::class -> return CuraChatMessageMapper.mapList(resources, includes) as List<T>

        CuraCitizenAdmittedFlag::class -> return CuraCitizenAdmittedFlagMapper.mapList(resources, includes) as List<T>

        CuraCitizenLinkage::class -> return CuraCitizenLinkageMapper.mapList(resources, includes) as List<T>

        CuraCitizenTerminalFlag::class -> return CuraCitizenTerminalFlagMapper.mapList(resources, includes) as List<T>

        CuraClinicalConsentFlag::class -> return CuraClinicalConsentFlagMapper.mapList(resources, includes) as List<T>

        CuraClinicalEmail::class -> return CuraClinicalEmailMapper.mapList(resources, includes) as List<T>

        CuraClinicalImpression::class -> return CuraClinicalImpressionMapper.mapList(resources, includes) as List<T>

        CuraClinicalImpressionResult::class -> return CuraClinicalImpressionResultMapper.mapList(resources, includes) as List<T>

        CuraComment::class -> return CuraCommentMapper.mapList(resources, includes) as List<T>

        CuraCommunicationRequest::class -> return CuraCommunicationRequestMapper.mapList(resources, includes) as List<T>

        // These branches name the same classes in the same order as map, so comparing the two
        // lists side by side is a quick check that a type added to one was added to the other.
        CuraConditionActivityMapping::class -> return CuraConditionActivityMappingMapper.mapList(resources, includes) as List<T>

        CuraConsent::class -> return CuraConsentMapper.mapList(resources, includes) as List<T>

        CuraDTLetterCommunicationRequest::class -> return CuraDTLetterCommunicationRequestMapper.mapList(resources, includes) as List<T>

        CuraDaycareCenterLocation::class -> return CuraDaycareCenterLocationMapper.mapList(resources, includes) as List<T>

        CuraDevice::class -> return CuraDeviceMapper.mapList(resources, includes) as List<T>

        CuraDiagnosisCondition::class -> return CuraDiagnosisConditionMapper.mapList(resources, includes) as List<T>

        CuraDischargeSummaryCommunicationRequest::class -> return CuraDischargeSummaryCommunicationRequestMapper.mapList(resources, includes) as List<T>

        CuraDrugAllergyFlag::class -> return CuraDrugAllergyFlagMapper.mapList(resources, includes) as List<T>

        CuraDrugAllergyIntolerance::class -> return CuraDrugAllergyIntoleranceMapper.mapList(resources, includes) as List<T>

        CuraDutyRosterSlot::class -> return CuraDutyRosterSlotMapper.mapList(resources, includes) as List<T>

        CuraDynamicObservation::class -> return CuraDynamicObservationMapper.mapList(resources, includes) as List<T>

        CuraEarlyIdentification::class -> return CuraEarlyIdentificationMapper.mapList(resources, includes) as List<T>

        CuraEncounter::class -> return CuraEncounterMapper.mapList(resources, includes) as List<T>

        CuraEnrolling::class -> return CuraEnrollingMapper.mapList(resources, includes) as List<T>

        CuraEnvironmentalFactorsCondition::class -> return CuraEnvironmentalFactorsConditionMapper.mapList(resources, includes) as List<T>

        CuraExternalAppointment::class -> return CuraExternalAppointmentMapper.mapList(resources, includes) as List<T>

        CuraExternalAppointmentLocation::class -> return CuraExternalAppointmentLocationMapper.mapList(resources, includes) as List<T>

        CuraExternalAppointmentOrganization::class -> return CuraExternalAppointmentOrganizationMapper.mapList(resources, includes) as List<T>

        CuraExternalAppointmentPractitioner::class -> return CuraExternalAppointmentPractitionerMapper.mapList(resources, includes) as List<T>

        CuraExternalMedicationChangeFlag::class -> return CuraExternalMedicationChangeFlagMapper.mapList(resources, includes) as List<T>

        CuraFollowupOutput::class -> return CuraFollowupOutputMapper.mapList(resources, includes) as List<T>

        CuraForwardEmergencyMunicipalityReferral::class -> return CuraForwardEmergencyMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardMunicipalityReferral::class -> return CuraForwardMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardReferral::class -> return CuraForwardReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardRehabilitationPlan::class -> return CuraForwardRehabilitationPlanMapper.mapList(resources, includes) as List<T>

        CuraForwardedEmerMunicipalityReferral::class -> return CuraForwardedEmerMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardedMunicipalityReferral::class -> return CuraForwardedMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardedReferral::class -> return CuraForwardedReferralMapper.mapList(resources, includes) as List<T>

        CuraForwardedRehabilitationPlan::class -> return CuraForwardedRehabilitationPlanMapper.mapList(resources, includes) as List<T>

        CuraFunctioningCondition::class -> return CuraFunctioningConditionMapper.mapList(resources, includes) as List<T>

        CuraFunctioningConditionGroup::class -> return CuraFunctioningConditionGroupMapper.mapList(resources, includes) as List<T>

        CuraFunctioningGoal::class -> return CuraFunctioningGoalMapper.mapList(resources, includes) as List<T>

        CuraGeneralAssessment::class -> return CuraGeneralAssessmentMapper.mapList(resources, includes) as List<T>

        CuraGeneralMedicine::class -> return CuraGeneralMedicineMapper.mapList(resources, includes) as List<T>

        CuraGrantedProcedureRequest::class -> return CuraGrantedProcedureRequestMapper.mapList(resources, includes) as List<T>

        CuraGroupSession::class -> return CuraGroupSessionMapper.mapList(resources, includes) as List<T>

        CuraHealthCondition::class -> return CuraHealthConditionMapper.mapList(resources, includes) as List<T>

        CuraHealthConditionGroup::class -> return CuraHealthConditionGroupMapper.mapList(resources, includes) as List<T>

        CuraHealthGoal::class -> return CuraHealthGoalMapper.mapList(resources, includes) as List<T>

        CuraHospitalEncounter::class -> return CuraHospitalEncounterMapper.mapList(resources, includes) as List<T>

        CuraHousingStay::class -> return CuraHousingStayMapper.mapList(resources, includes) as List<T>

        CuraHousingUnitLocation::class -> return CuraHousingUnitLocationMapper.mapList(resources, includes) as List<T>

        CuraInitiativeGoal::class -> return CuraInitiativeGoalMapper.mapList(resources, includes) as List<T>

        CuraInitiativePurpose::class -> return CuraInitiativePurposeMapper.mapList(resources, includes) as List<T>

        CuraInitiativeSubGoal::class -> return CuraInitiativeSubGoalMapper.mapList(resources, includes) as List<T>

        CuraIntAdmMedication::class -> return CuraIntAdmMedicationMapper.mapList(resources, includes) as List<T>

        CuraIntCatalogueMedication::class -> return CuraIntCatalogueMedicationMapper.mapList(resources, includes) as List<T>

        CuraIntContactInformation::class -> return CuraIntContactInformationMapper.mapList(resources, includes) as List<T>

        CuraIntEffectuationBundle::class -> return CuraIntEffectuationBundleMapper.mapList(resources, includes) as List<T>

        CuraIntKmdNexusAid::class -> return CuraIntKmdNexusAidMapper.mapList(resources, includes) as List<T>

        CuraIntMedication::class -> return CuraIntMedicationMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationAdministration::class -> return CuraIntMedicationAdministrationMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationBundle::class -> return CuraIntMedicationBundleMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationDoseDispenseCard::class -> return CuraIntMedicationDoseDispenseCardMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationEffectuation::class -> return CuraIntMedicationEffectuationMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationOrder::class -> return CuraIntMedicationOrderMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationPackage::class -> return CuraIntMedicationPackageMapper.mapList(resources, includes) as List<T>

        CuraIntMedicationPrescriptionOrder::class -> return CuraIntMedicationPrescriptionOrderMapper.mapList(resources, includes) as List<T>

        CuraIntOrderedEffectuationsList::class -> return CuraIntOrderedEffectuationsListMapper.mapList(resources, includes) as List<T>

        CuraIntPersonalDataCard::class -> return CuraIntPersonalDataCardMapper.mapList(resources, includes) as List<T>

        CuraIntRelatedPerson::class -> return CuraIntRelatedPersonMapper.mapList(resources, includes) as List<T>

        CuraIntSpokenLanguage::class -> return CuraIntSpokenLanguageMapper.mapList(resources, includes) as List<T>

        CuraIntTemporaryAddress::class -> return CuraIntTemporaryAddressMapper.mapList(resources, includes) as List<T>

        CuraLetterCommunicationRequest::class -> return CuraLetterCommunicationRequestMapper.mapList(resources, includes) as List<T>

        CuraLetterTemplate::class -> return CuraLetterTemplateMapper.mapList(resources, includes) as List<T>

        CuraLetterTemplateBasic::class -> return CuraLetterTemplateBasicMapper.mapList(resources, includes) as List<T>

        CuraMedication::class -> return CuraMedicationMapper.mapList(resources, includes) as List<T>

        CuraMedicationAdministration::class -> return CuraMedicationAdministrationMapper.mapList(resources, includes) as List<T>

        CuraMedicationDispense::class -> return CuraMedicationDispenseMapper.mapList(resources, includes) as List<T>

        CuraMedicationDispensePeriodList::class -> return CuraMedicationDispensePeriodListMapper.mapList(resources, includes) as List<T>

        CuraMedicationDosageBagDispense::class -> return CuraMedicationDosageBagDispenseMapper.mapList(resources, includes) as List<T>

        CuraMedicationEffectuation::class -> return CuraMedicationEffectuationMapper.mapList(resources, includes) as List<T>

        CuraMedicationOrder::class -> return CuraMedicationOrderMapper.mapList(resources, includes) as List<T>

        CuraMedicationPrescription::class -> return CuraMedicationPrescriptionMapper.mapList(resources, includes) as List<T>

        CuraMedicationReorder::class -> return CuraMedicationReorderMapper.mapList(resources, includes) as List<T>

        CuraMedicationReorderList::class -> return CuraMedicationReorderListMapper.mapList(resources, includes) as List<T>

        CuraMunicipalityLetter::class -> return CuraMunicipalityLetterMapper.mapList(resources, includes) as List<T>

        CuraMunicipalityLetterRequest::class -> return CuraMunicipalityLetterRequestMapper.mapList(resources, includes) as List<T>

        CuraMunicipalityReferral::class -> return CuraMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        CuraNotice::class -> return CuraNoticeMapper.mapList(resources, includes) as List<T>

        CuraNotificationOfAdmission::class -> return CuraNotificationOfAdmissionMapper.mapList(resources, includes) as List<T>

        CuraNotificationOfDischarge::class -> return CuraNotificationOfDischargeMapper.mapList(resources, includes) as List<T>

        CuraNotificationOfEndedTreatment::class -> return CuraNotificationOfEndedTreatmentMapper.mapList(resources, includes) as List<T>

        CuraObservationFlag::class -> return CuraObservationFlagMapper.mapList(resources, includes) as List<T>

        CuraOrganizationalTask::class -> return CuraOrganizationalTaskMapper.mapList(resources, includes) as List<T>

        CuraOtherAllergyFlag::class -> return CuraOtherAllergyFlagMapper.mapList(resources, includes) as List<T>

        CuraOtherAllergyIntolerance::class -> return CuraOtherAllergyIntoleranceMapper.mapList(resources, includes) as List<T>

        CuraPeriodRate::class -> return CuraPeriodRateMapper.mapList(resources, includes) as List<T>

        CuraPlanSynchronizationList::class -> return CuraPlanSynchronizationListMapper.mapList(resources, includes) as List<T>

        CuraPlannedProcedureRequest::class -> return CuraPlannedProcedureRequestMapper.mapList(resources, includes) as List<T>

        CuraPractitionerWorkloadStatus::class -> return CuraPractitionerWorkloadStatusMapper.mapList(resources, includes) as List<T>

        CuraPreventiveVisitDeclinedFlag::class -> return CuraPreventiveVisitDeclinedFlagMapper.mapList(resources, includes) as List<T>

        CuraProcedure::class -> return CuraProcedureMapper.mapList(resources, includes) as List<T>

        CuraProfessionalAssessment::class -> return CuraProfessionalAssessmentMapper.mapList(resources, includes) as List<T>

        CuraProgressOfCarePlan::class -> return CuraProgressOfCarePlanMapper.mapList(resources, includes) as List<T>

        CuraQuestionnaireResponse::class -> return CuraQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        CuraReferral::class -> return CuraReferralMapper.mapList(resources, includes) as List<T>

        CuraReferralRequest::class -> return CuraReferralRequestMapper.mapList(resources, includes) as List<T>

        CuraRehabilitationPlan::class -> return CuraRehabilitationPlanMapper.mapList(resources, includes) as List<T>

        CuraReorderSnapshotMedication::class -> return CuraReorderSnapshotMedicationMapper.mapList(resources, includes) as List<T>

        CuraReportOfDischarge::class -> return CuraReportOfDischargeMapper.mapList(resources, includes) as List<T>

        CuraRequest::class -> return CuraRequestMapper.mapList(resources, includes) as List<T>

        CuraRequestActivityProposal::class -> return CuraRequestActivityProposalMapper.mapList(resources, includes) as List<T>

        CuraRequestDecision::class -> return CuraRequestDecisionMapper.mapList(resources, includes) as List<T>

        CuraRequestDecisionRecommendation::class -> return CuraRequestDecisionRecommendationMapper.mapList(resources, includes) as List<T>

        CuraRequestOrder::class -> return CuraRequestOrderMapper.mapList(resources, includes) as List<T>

        CuraRequestTask::class -> return CuraRequestTaskMapper.mapList(resources, includes) as List<T>

        CuraResidenceLocation::class -> return CuraResidenceLocationMapper.mapList(resources, includes) as List<T>

        CuraResidenceRequest::class -> return CuraResidenceRequestMapper.mapList(resources, includes) as List<T>

        CuraSchedule::class -> return CuraScheduleMapper.mapList(resources, includes) as List<T>

        CuraShoppingBasketReminderList::class -> return CuraShoppingBasketReminderListMapper.mapList(resources, includes) as List<T>

        CuraSimpleTask::class -> return CuraSimpleTaskMapper.mapList(resources, includes) as List<T>

        CuraSimpleTextCommunication::class -> return CuraSimpleTextCommunicationMapper.mapList(resources, includes) as List<T>

        CuraSimpleTextCommunicationRequest::class -> return CuraSimpleTextCommunicationRequestMapper.mapList(resources, includes) as List<T>

        CuraSlot::class -> return CuraSlotMapper.mapList(resources, includes) as List<T>

        CuraSocialAssessmentTotalScore::class -> return CuraSocialAssessmentTotalScoreMapper.mapList(resources, includes) as List<T>

        CuraStreetSegment::class -> return CuraStreetSegmentMapper.mapList(resources, includes) as List<T>

        CuraTriagePlan::class -> return CuraTriagePlanMapper.mapList(resources, includes) as List<T>

        CuraUnplannedSupplierList::class -> return CuraUnplannedSupplierListMapper.mapList(resources, includes) as List<T>

        CuraUseOfForceApplication::class -> return CuraUseOfForceApplicationMapper.mapList(resources, includes) as List<T>

        CuraUseOfForceReport::class -> return CuraUseOfForceReportMapper.mapList(resources, includes) as List<T>

        DeliveryInstructions2::class -> return DeliveryInstructions2Mapper.mapList(resources, includes) as List<T>

        DepotAidAdhocTask::class -> return DepotAidAdhocTaskMapper.mapList(resources, includes) as List<T>

        DepotAidCitizen::class -> return DepotAidCitizenMapper.mapList(resources, includes) as List<T>

        DepotAidComplaint::class -> return DepotAidComplaintMapper.mapList(resources, includes) as List<T>

        DepotAidDeliveryTask::class -> return DepotAidDeliveryTaskMapper.mapList(resources, includes) as List<T>

        DepotAidEntity::class -> return DepotAidEntityMapper.mapList(resources, includes) as List<T>

        DepotAidKind::class -> return DepotAidKindMapper.mapList(resources, includes) as List<T>

        DepotAidKindGroup::class -> return DepotAidKindGroupMapper.mapList(resources, includes) as List<T>

        DepotAidLocation::class -> return DepotAidLocationMapper.mapList(resources, includes) as List<T>

        DepotAidPickupTask::class -> return DepotAidPickupTaskMapper.mapList(resources, includes) as List<T>

        DepotAidPurchaseRequest::class -> return DepotAidPurchaseRequestMapper.mapList(resources, includes) as List<T>

        DepotAidRepairTask::class -> return DepotAidRepairTaskMapper.mapList(resources, includes) as List<T>

        DepotAidRequisition::class -> return DepotAidRequisitionMapper.mapList(resources, includes) as List<T>

        DepotAidServiceInspectionReport::class -> return DepotAidServiceInspectionReportMapper.mapList(resources, includes) as List<T>

        DepotAidServiceInspectionTask::class -> return DepotAidServiceInspectionTaskMapper.mapList(resources, includes) as List<T>

        DepotAidSupplier::class -> return DepotAidSupplierMapper.mapList(resources, includes) as List<T>

        DepotAidTrackingEvent::class -> return DepotAidTrackingEventMapper.mapList(resources, includes) as List<T>

        DepotAidUnforeseenTime::class -> return DepotAidUnforeseenTimeMapper.mapList(resources, includes) as List<T>

        DepotAidWorksheet::class -> return DepotAidWorksheetMapper.mapList(resources, includes) as List<T>

        DigitalPostInboundCommunication::class -> return DigitalPostInboundCommunicationMapper.mapList(resources, includes) as List<T>

        DigitalPostOutboundCommunication::class -> return DigitalPostOutboundCommunicationMapper.mapList(resources, includes) as List<T>

        ExternalDocumentReference::class -> return ExternalDocumentReferenceMapper.mapList(resources, includes) as List<T>

        FFBCategory::class -> return FFBCategoryMapper.mapList(resources, includes) as List<T>

        FFBTheme::class -> return FFBThemeMapper.mapList(resources, includes) as List<T>

        FSIIIFunctioningCondition::class -> return FSIIIFunctioningConditionMapper.mapList(resources, includes) as List<T>

        FSIIIFunctioningConditionArea::class -> return FSIIIFunctioningConditionAreaMapper.mapList(resources, includes) as List<T>

        FSIIIHealthCondition::class -> return FSIIIHealthConditionMapper.mapList(resources, includes) as List<T>

        FSIIIHealthConditionArea::class -> return FSIIIHealthConditionAreaMapper.mapList(resources, includes) as List<T>

        FSIIIPreventiveCondition::class -> return FSIIIPreventiveConditionMapper.mapList(resources, includes) as List<T>

        FSIIIPreventiveConditionArea::class -> return FSIIIPreventiveConditionAreaMapper.mapList(resources, includes) as List<T>

        FSIIITrainingCondition::class -> return FSIIITrainingConditionMapper.mapList(resources, includes) as List<T>

        FSIIITrainingConditionArea::class -> return FSIIITrainingConditionAreaMapper.mapList(resources, includes) as List<T>

        FollowUpNote::class -> return FollowUpNoteMapper.mapList(resources, includes) as List<T>

        GenericCommunicationRequest::class -> return GenericCommunicationRequestMapper.mapList(resources, includes) as List<T>

        GenericSimpleTextCommunication::class -> return GenericSimpleTextCommunicationMapper.mapList(resources, includes) as List<T>

        GenericSimpleTextCommunicationRequest::class -> return GenericSimpleTextCommunicationRequestMapper.mapList(resources, includes) as List<T>

        GoalFollowUp::class -> return GoalFollowUpMapper.mapList(resources, includes) as List<T>

        GoalStatus::class -> return GoalStatusMapper.mapList(resources, includes) as List<T>

        GroupSessionBookingSchedule::class -> return GroupSessionBookingScheduleMapper.mapList(resources, includes) as List<T>

        ICSCondition::class -> return ICSConditionMapper.mapList(resources, includes) as List<T>

        ICSConditionArea::class -> return ICSConditionAreaMapper.mapList(resources, includes) as List<T>

        IntCuraPlanSchedule::class -> return IntCuraPlanScheduleMapper.mapList(resources, includes) as List<T>

        IntCuraPlanTimeslot::class -> return IntCuraPlanTimeslotMapper.mapList(resources, includes) as List<T>

        Invoice::class -> return InvoiceMapper.mapList(resources, includes) as List<T>

        MedComEmergencyMunicipalityLetter::class -> return MedComEmergencyMunicipalityLetterMapper.mapList(resources, includes) as List<T>

        MedComEmergencyMunicipalityLetterReq::class -> return MedComEmergencyMunicipalityLetterReqMapper.mapList(resources, includes) as List<T>

        MedComEmergencyMunicipalityReferral::class -> return MedComEmergencyMunicipalityReferralMapper.mapList(resources, includes) as List<T>

        MedcomCareCommunication::class -> return MedcomCareCommunicationMapper.mapList(resources, includes) as List<T>

        MedcomCareCommunicationAtchSeg::class -> return MedcomCareCommunicationAtchSegMapper.mapList(resources, includes) as List<T>

        MedcomCareCommunicationComReq::class -> return MedcomCareCommunicationComReqMapper.mapList(resources, includes) as List<T>

        MedcomCareCommunicationLetter::class -> return MedcomCareCommunicationLetterMapper.mapList(resources, includes) as List<T>

        MedcomCareCommunicationMessageSegment::class -> return MedcomCareCommunicationMessageSegmentMapper.mapList(resources, includes) as List<T>

        MedcomFs3DataExchangeSet::class -> return MedcomFs3DataExchangeSetMapper.mapList(resources, includes) as List<T>

        MedcomFs3DataExchangeSetLetter::class -> return MedcomFs3DataExchangeSetLetterMapper.mapList(resources, includes) as List<T>

        MedcomFs3DataExchangeSetLetterRequest::class -> return MedcomFs3DataExchangeSetLetterRequestMapper.mapList(resources, includes) as List<T>

        MedcomHomeCareObservationComReq::class -> return MedcomHomeCareObservationComReqMapper.mapList(resources, includes) as List<T>

        MedcomHomeCareObservationLetter::class -> return MedcomHomeCareObservationLetterMapper.mapList(resources, includes) as List<T>

        MedicationStockItem::class -> return MedicationStockItemMapper.mapList(resources, includes) as List<T>

        MedicationStockItemConfiguration::class -> return MedicationStockItemConfigurationMapper.mapList(resources, includes) as List<T>

        MedicationStockItemReconciliation::class -> return MedicationStockItemReconciliationMapper.mapList(resources, includes) as List<T>

        MedicineCardTrust::class -> return MedicineCardTrustMapper.mapList(resources, includes) as List<T>

        NabCommunication::class -> return NabCommunicationMapper.mapList(resources, includes) as List<T>

        NegativeConsentAgainstUser::class -> return NegativeConsentAgainstUserMapper.mapList(resources, includes) as List<T>

        OrganizationalDocumentReference::class -> return OrganizationalDocumentReferenceMapper.mapList(resources, includes) as List<T>

        OrganizationalTaskTemplate::class -> return OrganizationalTaskTemplateMapper.mapList(resources, includes) as List<T>

        PotentialProblems::class -> return PotentialProblemsMapper.mapList(resources, includes) as List<T>

        RecordAccess::class -> return RecordAccessMapper.mapList(resources, includes) as List<T>

        RecordAccessUsage::class -> return RecordAccessUsageMapper.mapList(resources, includes) as List<T>

        RehabilitationPlanMapping::class -> return RehabilitationPlanMappingMapper.mapList(resources, includes) as List<T>

        RiskBehaviourAssessment::class -> return RiskBehaviourAssessmentMapper.mapList(resources, includes) as List<T>

        RiskBehaviourProfile::class -> return RiskBehaviourProfileMapper.mapList(resources, includes) as List<T>

        // Only the fallback is checked for null. If a listed mapper ever returned null, the cast
        // to the non-null List<T> would throw a NullPointerException instead of the
        // PlatformServiceException used on the else path.
        SerializedObject::class -> return SerializedObjectMapper.mapList(resources, includes) as List<T>

        SmdbCommunication::class -> return SmdbCommunicationMapper.mapList(resources, includes) as List<T>

        SmdbQuestionnaireResponse::class -> return SmdbQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        StatusNote::class -> return StatusNoteMapper.mapList(resources, includes) as List<T>

        UseOfForceQuestionnaire::class -> return UseOfForceQuestionnaireMapper.mapList(resources, includes) as List<T>

        // The else branch after Bundle is the only place where this method throws on its own, and
        // only when CoreMapperMaps.mapList returns null. Exceptions thrown by the mappers
        // themselves pass through unchanged.
        Bundle::class -> return BundleMapper.mapList(resources, includes) as List<T>

        else -> {
            // Types without a mapper here are handed to the core mappers
            CoreMapperMaps.mapList(clazz, resources, includes) ?: throw PlatformServiceException("Required value of type: ${List::class.simpleName}")
        }
    }

  /**
   * Implements MapperMaps for Entity by picking a mapper from the runtime class of the entity. Types
   * that have no branch here are passed on to CoreMapperMaps, so this class only has to list the
   * entity types defined alongside it.
   */
    // Maps each known entity type to its FHIR JSON representation by delegating to the
    // matching mapper, falling back to the core mapper for all other types.
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(entity: Entity): JsonObject {
        // Branches on entity::class, the concrete runtime class, so the object itself decides the
        // mapper and its static type does not. An instance of a subclass of a listed type goes to
        // CoreMapperMaps.mapToFhir. Because this is a KClass comparison and not an is-check,
        // Kotlin does not smart-cast entity, so each branch casts it explicitly. That cast cannot
        // fail, because the branch runs only when the runtime class is exactly the target.
        return when (entity::class) {
            // The trailing cast to JsonObject is checked at run time. Whatever return type the
            // mapper declares, a value that is not a JsonObject throws ClassCastException here
            // instead of reaching the caller.
            BoformQuestionnaireResponse::class ->
                BoformQuestionnaireResponseMapper.mapToFhir(entity as BoformQuestionnaireResponse) as JsonObject
            // @Throws declares PlatformServiceException for Java callers only. Kotlin does not
            // force callers to handle it, and it does not limit what the mappers called here may
            // throw.
            ChargeItem::class ->
                ChargeItemMapper.mapToFhir(entity as ChargeItem) as JsonObject
            // Each branch pairs its class test with a cast to the same class. A branch that tested
            // one class and cast to another would throw ClassCastException for every entity
            // reaching it, so the two names must be changed together.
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
            // CuraAppointment and CuraExternalAppointment are different runtime classes. An
            // external appointment object never reaches CuraAppointmentMapper here, whatever the
            // two classes have in common.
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
            // A CuraIntEffectuationBundle object matches here and never the Bundle branch at the
            // end, because the test compares whole classes and not names.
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
            // An object created as DepotAidEntity takes this branch even when the caller holds it
            // as a plain Entity, since entity::class reports the concrete class and not the
            // declared type.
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
            // Each FSIII condition and its Area counterpart are separate runtime classes with
            // separate mappers, so each needs its own branch here as in map and mapList.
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

            // Unlike the listed branches, the fallback passes entity as a plain Entity with no
            // cast. Its result needs no JsonObject cast, because CoreMapperMaps.mapToFhir must
            // already return a JsonObject for this when to compile as the method's result.
            Bundle::class ->
                BundleMapper.mapToFhir(entity as Bundle) as JsonObject

            else -> CoreMapperMaps.mapToFhir(entity)
        }
    }
}
