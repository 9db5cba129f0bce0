package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import kotlinx.serialization.json.JsonElement
import kotlin.reflect.KClass

/**
 * Maps a requested entity class to its list mapper. Classes with no branch here go to
 * CoreMapperMaps, so this map only adds to the core set and never replaces it.
 */
class CuraMapperMaps : MapperMaps<Entity> {
    /**
     * The branch is chosen by KClass equality, so only the exact class matches. A subclass of a
     * listed entity has a different KClass and falls through to the else branch. Each branch
     * returns its mapper's result directly, and the when is the function's whole result.
     */
    override fun <T:Entity> mapList(clazz: KClass<T>, resources: List<JsonElement>, includes: Map<String, JsonElement>) : List<T> = when (clazz) {

        // The cast to List<T> is unchecked because T is erased at runtime. It holds only because
        // each branch pairs class X with XMapper. If a branch names one class but calls another
        // class's mapper, the cast still succeeds here and the failure shows up later, where an
        // element is read as T. The includes map is passed on unchanged, so every mapper resolves
        // related resources from the same map.
        BoformQuestionnaireResponse::class -> return BoformQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        // The same pattern repeats for every entry below: the resources list and includes go in,
        // and the mapper's list comes back cast to List<T>. When an entity is added, its class and
        // its own mapper must go together in one branch.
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

        // Names that do not start with Cura are matched the same way. The only rule is that the
        // class and mapper names line up.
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

        SerializedObject::class -> return SerializedObjectMapper.mapList(resources, includes) as List<T>

        SmdbCommunication::class -> return SmdbCommunicationMapper.mapList(resources, includes) as List<T>

        SmdbQuestionnaireResponse::class -> return SmdbQuestionnaireResponseMapper.mapList(resources, includes) as List<T>

        StatusNote::class -> return StatusNoteMapper.mapList(resources, includes) as List<T>

        UseOfForceQuestionnaire::class -> return UseOfForceQuestionnaireMapper.mapList(resources, includes) as List<T>

        // Bundle comes last, but order does not affect which branch runs, because the classes are
        // compared for exact equality. If the same class were listed twice, the first branch would
        // win and the later one would never run.
        Bundle::class -> return BundleMapper.mapList(resources, includes) as List<T>

        else -> {
            // Types without a mapper here are handed to the core mappers
            CoreMapperMaps.mapList(clazz, resources, includes) ?: throw PlatformServiceException("Required value of type: ${List::class.simpleName}")
        }
    }
}
