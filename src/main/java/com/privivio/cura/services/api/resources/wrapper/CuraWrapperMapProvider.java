/*
 * Builds and hands out one shared lookup table from wrapper classes to HAPI FHIR DSTU2 resource
 * classes, so code holding a wrapper type can find the resource class paired with it. The table
 * lives in a static field and is filled once by a synchronized lazy initializer. Each call to
 * getMap runs that initializer before returning the field, so the first caller pays the cost of
 * filling it and every later caller gets the same instance. Keys are unqualified wrapper types
 * resolved from this package; values are the classes imported from the fhir package.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.BoformQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.ChargeItemFHIR;
import com.privivio.cura.services.api.resources.fhir.ChildAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CitizenActiveFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CitizenFskSynchronizedFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.ConcernCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.ConcernQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.ConditionMappingFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivitiesParticipationConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPauseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPaymentsFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivityRateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAcuteUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAddressHolderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAdmissionReportFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentRotaFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentSeriesFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBandFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBaselineFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBasicPayloadFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBodySocialConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBusyScheduleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBusySlotFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCashHoldingAccountFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCashHoldingEntryFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraChatFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraChatMessageFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenAdmittedFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenLinkageFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenTerminalFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalConsentFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalEmailFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalImpressionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalImpressionResultFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCommentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConditionActivityMappingFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConsentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDTLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDaycareCenterLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDeviceFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDiagnosisConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDischargeSummaryCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDutyRosterSlotFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraEarlyIdentificationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraEncounterFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraEnrollingFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraEnvironmentalFactorsConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalMedicationChangeFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFollowupOutputFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardEmergencyMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedEmerMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraForwardedRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningConditionGroupFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGeneralAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGeneralMedicineFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGroupSessionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHealthConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHealthConditionGroupFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHealthGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHospitalEncounterFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHousingStayFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHousingUnitLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativePurposeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeSubGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntAdmMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntCatalogueMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntContactInformationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntEffectuationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntKmdNexusAidFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationAdministrationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationDoseDispenseCardFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationPackageFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationPrescriptionOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntOrderedEffectuationsListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntPersonalDataCardFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntSpokenLanguageFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntTemporaryAddressFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLetterTemplateBasicFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLetterTemplateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationAdministrationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDispenseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDispensePeriodListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDosageBagDispenseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationPrescriptionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationReorderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationReorderListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityLetterFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityLetterRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraNoticeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfAdmissionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfDischargeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfEndedTreatmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraObservationFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationalTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPeriodRateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPlanSynchronizationListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPlannedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerWorkloadStatusFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPreventiveVisitDeclinedFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraProcedureFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraProfessionalAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraProgressOfCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraReferralRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraReorderSnapshotMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraReportOfDischargeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestActivityProposalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionRecommendationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraScheduleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraShoppingBasketReminderListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTextCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTextCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSlotFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSocialAssessmentTotalScoreFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraStreetSegmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraTriagePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUnplannedSupplierListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceApplicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.DeliveryInstructions2FHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidAdhocTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidComplaintFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidDeliveryTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidEntityFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindGroupFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidPickupTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidPurchaseRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidRepairTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidRequisitionFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidServiceInspectionReportFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidServiceInspectionTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidSupplierFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidTrackingEventFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidUnforeseenTimeFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidWorksheetFHIR;
import com.privivio.cura.services.api.resources.fhir.DigitalPostInboundCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.DigitalPostOutboundCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.ExternalDocumentReferenceFHIR;
import com.privivio.cura.services.api.resources.fhir.FFBCategoryFHIR;
import com.privivio.cura.services.api.resources.fhir.FFBThemeFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIFunctioningConditionAreaFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIFunctioningConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIHealthConditionAreaFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIHealthConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIPreventiveConditionAreaFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIIPreventiveConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIITrainingConditionAreaFHIR;
import com.privivio.cura.services.api.resources.fhir.FSIIITrainingConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.FollowUpNoteFHIR;
import com.privivio.cura.services.api.resources.fhir.GenericCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.GenericSimpleTextCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.GenericSimpleTextCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.GoalFollowUpFHIR;
import com.privivio.cura.services.api.resources.fhir.GoalStatusFHIR;
import com.privivio.cura.services.api.resources.fhir.GroupSessionBookingScheduleFHIR;
import com.privivio.cura.services.api.resources.fhir.ICSConditionAreaFHIR;
import com.privivio.cura.services.api.resources.fhir.ICSConditionFHIR;
import com.privivio.cura.services.api.resources.fhir.IntCuraPlanScheduleFHIR;
import com.privivio.cura.services.api.resources.fhir.IntCuraPlanTimeslotFHIR;
import com.privivio.cura.services.api.resources.fhir.InvoiceFHIR;
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityLetterFHIR;
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityLetterReqFHIR;
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationAtchSegFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationComReqFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationLetterFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationMessageSegmentFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetLetterFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetLetterRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomHomeCareObservationComReqFHIR;
import com.privivio.cura.services.api.resources.fhir.MedcomHomeCareObservationLetterFHIR;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemConfigurationFHIR;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemFHIR;
import com.privivio.cura.services.api.resources.fhir.MedicationStockItemReconciliationFHIR;
import com.privivio.cura.services.api.resources.fhir.MedicineCardTrustFHIR;
import com.privivio.cura.services.api.resources.fhir.NabCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.NegativeConsentAgainstUserFHIR;
import com.privivio.cura.services.api.resources.fhir.OrganizationalDocumentReferenceFHIR;
import com.privivio.cura.services.api.resources.fhir.OrganizationalTaskTemplateFHIR;
import com.privivio.cura.services.api.resources.fhir.PotentialProblemsFHIR;
import com.privivio.cura.services.api.resources.fhir.RecordAccessFHIR;
import com.privivio.cura.services.api.resources.fhir.RecordAccessUsageFHIR;
import com.privivio.cura.services.api.resources.fhir.RehabilitationPlanMappingFHIR;
import com.privivio.cura.services.api.resources.fhir.RiskBehaviourAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.RiskBehaviourProfileFHIR;
import com.privivio.cura.services.api.resources.fhir.SerializedObjectFHIR;
import com.privivio.cura.services.api.resources.fhir.SmdbCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.SmdbQuestionnaireResponseFHIR;
import com.privivio.cura.services.api.resources.fhir.StatusNoteFHIR;
import com.privivio.cura.services.api.resources.fhir.UseOfForceQuestionnaireFHIR;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements WrapperMapService entirely from static state, so every instance of this provider
 * returns the very same map object, and creating more providers neither rebuilds nor copies the
 * table. There is no declared constructor, so the default no-argument one applies, and nothing has
 * to be set up on an instance before getMap may be called. One table exists per class loader that
 * loads this class, because the field below belongs to the loaded class rather than to any object.
 */
public class CuraWrapperMapProvider implements WrapperMapService {

    /**
     * Holds the table for the whole class: each key is a wrapper Class object and each value is
     * the paired resource Class. It stays null until the first getMap call, and init uses that
     * null to tell whether it still has work to do. Class does not override equals or hashCode, so
     * a lookup matches only the exact class object that was registered. A subclass of a listed
     * wrapper, or the same class loaded by another class loader, is not found, and get returns
     * null for it.
     */
    private static Map<Class<? extends FhirWrapper>, Class<? extends BaseResource>> map;

    /**
     * Fills the table on first use and does nothing on later calls. As a static synchronized
     * method it locks on the CuraWrapperMapProvider class object. When several threads call getMap
     * together, only one builds the map; the others wait, then find the field set once they hold
     * the lock, and leave. Every getMap call passes through this lock, even after the table
     * exists. That lock acquisition is also what makes the fully filled map visible to each
     * calling thread before it reads the field.
     */
    private static synchronized void init() {

        // A non-null field means an earlier call already ran the puts below, so returning here
        // stops the table from being rebuilt and keeps every caller on one instance. The field is
        // read while the class lock is held, which makes the test reliable when two threads arrive
        // at once. The check looks only for null, not for completeness. If a put below throws, for
        // example because a listed class cannot be loaded, the field is already set, and later
        // calls return the partly filled table without retrying.
        if (map != null) {
            return;
        }

        // The field is assigned before any entry is added. Other threads still cannot read the
        // half-filled table through getMap, because they must first pass the same lock. A plain
        // HashMap with the default capacity of 16 and load factor of 0.75 is used. It doubles its
        // internal table each time its size passes three quarters of capacity: after 12, 24, 48,
        // 96 and 192 entries. All of that resizing happens here, once, and get calls never resize
        // it.
        map = new HashMap<>();

        // Each put pairs one wrapper type with one resource class, and the field's generic bounds
        // are checked at compile time. A key that is not a FhirWrapper subtype, or a value that is
        // not a BaseResource subtype, will not compile. Pairing a wrapper with the wrong resource
        // class compiles and runs without error as long as both bounds hold, so each value can
        // only be checked by eye against its key's name.
        map.put(BoformQuestionnaireResponse.class, BoformQuestionnaireResponseFHIR.class);
        // Lookups are exact. getMap().get(ChargeItem.class) returns ChargeItemFHIR.class. Asking
        // for ChargeItemFHIR.class itself, or for any type not listed here, returns null, because
        // HashMap.get finds no such key.
        map.put(ChargeItem.class, ChargeItemFHIR.class);
        // Evaluating a class literal such as ChildAssessment.class loads the class if it is not
        // yet loaded, but does not run its static initializers. Building the table therefore loads
        // every listed wrapper and resource class without initializing any of them. The static
        // field then keeps all those Class objects reachable for as long as this class stays
        // loaded.
        map.put(ChildAssessment.class, ChildAssessmentFHIR.class);
        map.put(CitizenActiveFlag.class, CitizenActiveFlagFHIR.class);
        map.put(CitizenFskSynchronizedFlag.class, CitizenFskSynchronizedFlagFHIR.class);
        map.put(ConcernCommunication.class, ConcernCommunicationFHIR.class);
        map.put(ConcernQuestionnaireResponse.class, ConcernQuestionnaireResponseFHIR.class);
        map.put(ConditionMapping.class, ConditionMappingFHIR.class);
        // The wrapper classes are written without imports or package prefixes, so Java resolves
        // them from this same package. The resource classes come from the fhir package, and each
        // one needs its own import. Adding a new pair therefore means adding an import for the
        // resource class only. Deleting a pair leaves its resource import unused until that import
        // is removed as well.
        map.put(CuraActivitiesParticipationCondition.class, CuraActivitiesParticipationConditionFHIR.class);
        map.put(CuraActivityPause.class, CuraActivityPauseFHIR.class);
        map.put(CuraActivityPayments.class, CuraActivityPaymentsFHIR.class);
        map.put(CuraActivityRate.class, CuraActivityRateFHIR.class);
        map.put(CuraAcuteUseOfForceReport.class, CuraAcuteUseOfForceReportFHIR.class);
        map.put(CuraAddressHolder.class, CuraAddressHolderFHIR.class);
        map.put(CuraAdmissionReport.class, CuraAdmissionReportFHIR.class);
        // For example, a caller holding CuraAppointment.class gets CuraAppointmentFHIR.class, and
        // one holding CuraAppointmentSeries.class gets CuraAppointmentSeriesFHIR.class. Names that
        // share a prefix are still separate Class objects and separate hash keys, so no prefix or
        // partial matching happens between them.
        map.put(CuraAppointment.class, CuraAppointmentFHIR.class);
        map.put(CuraAppointmentRota.class, CuraAppointmentRotaFHIR.class);
        map.put(CuraAppointmentSeries.class, CuraAppointmentSeriesFHIR.class);
        map.put(CuraBand.class, CuraBandFHIR.class);
        map.put(CuraBaseline.class, CuraBaselineFHIR.class);
        map.put(CuraBasicPayload.class, CuraBasicPayloadFHIR.class);
        map.put(CuraBodySocialCondition.class, CuraBodySocialConditionFHIR.class);
        map.put(CuraBusySchedule.class, CuraBusyScheduleFHIR.class);
        map.put(CuraBusySlot.class, CuraBusySlotFHIR.class);
        map.put(CuraCareHomeTask.class, CuraCareHomeTaskFHIR.class);
        map.put(CuraCarePlan.class, CuraCarePlanFHIR.class);
        map.put(CuraCase.class, CuraCaseFHIR.class);
        map.put(CuraCashHoldingAccount.class, CuraCashHoldingAccountFHIR.class);
        map.put(CuraCashHoldingEntry.class, CuraCashHoldingEntryFHIR.class);
        map.put(CuraChat.class, CuraChatFHIR.class);
        map.put(CuraChatMessage.class, CuraChatMessageFHIR.class);
        // Keys have to be unique. HashMap.put replaces the value of an existing key, so if a
        // wrapper class were listed twice, only the value from the later line would remain. The
        // earlier pairing would be dropped with no exception or warning from put.
        map.put(CuraCitizenAdmittedFlag.class, CuraCitizenAdmittedFlagFHIR.class);
        map.put(CuraCitizenLinkage.class, CuraCitizenLinkageFHIR.class);
        map.put(CuraCitizenTerminalFlag.class, CuraCitizenTerminalFlagFHIR.class);
        map.put(CuraClinicalConsentFlag.class, CuraClinicalConsentFlagFHIR.class);
        map.put(CuraClinicalEmail.class, CuraClinicalEmailFHIR.class);
        map.put(CuraClinicalImpression.class, CuraClinicalImpressionFHIR.class);
        map.put(CuraClinicalImpressionResult.class, CuraClinicalImpressionResultFHIR.class);
        map.put(CuraComment.class, CuraCommentFHIR.class);
        map.put(CuraCommunicationRequest.class, CuraCommunicationRequestFHIR.class);
        map.put(CuraConditionActivityMapping.class, CuraConditionActivityMappingFHIR.class);
        map.put(CuraConsent.class, CuraConsentFHIR.class);
        // CuraDTLetterCommunicationRequest and CuraLetterCommunicationRequest, which is registered
        // further down, are two different keys with two different resource classes. A lookup on
        // one never returns the other's value.
        map.put(CuraDTLetterCommunicationRequest.class, CuraDTLetterCommunicationRequestFHIR.class);
        map.put(CuraDaycareCenterLocation.class, CuraDaycareCenterLocationFHIR.class);
        map.put(CuraDevice.class, CuraDeviceFHIR.class);
        map.put(CuraDiagnosisCondition.class, CuraDiagnosisConditionFHIR.class);
        map.put(CuraDischargeSummaryCommunicationRequest.class, CuraDischargeSummaryCommunicationRequestFHIR.class);
        // The flag and intolerance entries here differ by a single word. Their values satisfy the
        // same bounds, so swapping them would still compile, and only the matching name stem shows
        // which value belongs to which key.
        map.put(CuraDrugAllergyFlag.class, CuraDrugAllergyFlagFHIR.class);
        map.put(CuraDrugAllergyIntolerance.class, CuraDrugAllergyIntoleranceFHIR.class);
        map.put(CuraDutyRosterSlot.class, CuraDutyRosterSlotFHIR.class);
        map.put(CuraDynamicObservation.class, CuraDynamicObservationFHIR.class);
        map.put(CuraEarlyIdentification.class, CuraEarlyIdentificationFHIR.class);
        map.put(CuraEncounter.class, CuraEncounterFHIR.class);
        map.put(CuraEnrolling.class, CuraEnrollingFHIR.class);
        map.put(CuraEnvironmentalFactorsCondition.class, CuraEnvironmentalFactorsConditionFHIR.class);
        map.put(CuraExternalAppointment.class, CuraExternalAppointmentFHIR.class);
        map.put(CuraExternalAppointmentLocation.class, CuraExternalAppointmentLocationFHIR.class);
        map.put(CuraExternalAppointmentOrganization.class, CuraExternalAppointmentOrganizationFHIR.class);
        map.put(CuraExternalAppointmentPractitioner.class, CuraExternalAppointmentPractitionerFHIR.class);
        map.put(CuraExternalMedicationChangeFlag.class, CuraExternalMedicationChangeFlagFHIR.class);
        map.put(CuraFollowupOutput.class, CuraFollowupOutputFHIR.class);
        // The Forward and Forwarded entries from here down are separate wrapper types, each with
        // its own resource class. The keys differ by a couple of letters, so copying a line and
        // editing only one side produces a pair that compiles but points at the neighbouring
        // resource class.
        map.put(CuraForwardEmergencyMunicipalityReferral.class, CuraForwardEmergencyMunicipalityReferralFHIR.class);
        map.put(CuraForwardMunicipalityReferral.class, CuraForwardMunicipalityReferralFHIR.class);
        map.put(CuraForwardReferral.class, CuraForwardReferralFHIR.class);
        map.put(CuraForwardRehabilitationPlan.class, CuraForwardRehabilitationPlanFHIR.class);
        map.put(CuraForwardedEmerMunicipalityReferral.class, CuraForwardedEmerMunicipalityReferralFHIR.class);
        map.put(CuraForwardedMunicipalityReferral.class, CuraForwardedMunicipalityReferralFHIR.class);
        map.put(CuraForwardedReferral.class, CuraForwardedReferralFHIR.class);
        map.put(CuraForwardedRehabilitationPlan.class, CuraForwardedRehabilitationPlanFHIR.class);
        map.put(CuraFunctioningCondition.class, CuraFunctioningConditionFHIR.class);
        map.put(CuraFunctioningConditionGroup.class, CuraFunctioningConditionGroupFHIR.class);
        map.put(CuraFunctioningGoal.class, CuraFunctioningGoalFHIR.class);
        map.put(CuraGeneralAssessment.class, CuraGeneralAssessmentFHIR.class);
        map.put(CuraGeneralMedicine.class,CuraGeneralMedicineFHIR.class);
        map.put(CuraGrantedProcedureRequest.class, CuraGrantedProcedureRequestFHIR.class);
        map.put(CuraGroupSession.class, CuraGroupSessionFHIR.class);
        map.put(CuraHealthCondition.class, CuraHealthConditionFHIR.class);
        map.put(CuraHealthConditionGroup.class, CuraHealthConditionGroupFHIR.class);
        map.put(CuraHealthGoal.class, CuraHealthGoalFHIR.class);
        map.put(CuraHospitalEncounter.class, CuraHospitalEncounterFHIR.class);
        map.put(CuraHousingStay.class, CuraHousingStayFHIR.class);
        map.put(CuraHousingUnitLocation.class, CuraHousingUnitLocationFHIR.class);
        map.put(CuraInitiativeGoal.class, CuraInitiativeGoalFHIR.class);
        map.put(CuraInitiativePurpose.class, CuraInitiativePurposeFHIR.class);
        map.put(CuraInitiativeSubGoal.class, CuraInitiativeSubGoalFHIR.class);
        // HashMap keeps no insertion order. Iterating over the returned map yields these pairs in
        // hash order, not in the order written here. Code that needs a stable listing has to sort
        // the entries itself, and reordering lines in this method changes nothing for lookups.
        map.put(CuraIntAdmMedication.class,CuraIntAdmMedicationFHIR.class);
        map.put(CuraIntCatalogueMedication.class,CuraIntCatalogueMedicationFHIR.class);
        map.put(CuraIntContactInformation.class,CuraIntContactInformationFHIR.class);
        map.put(CuraIntEffectuationBundle.class,CuraIntEffectuationBundleFHIR.class);
        map.put(CuraIntKmdNexusAid.class,CuraIntKmdNexusAidFHIR.class);
        map.put(CuraIntMedication.class,CuraIntMedicationFHIR.class);
        map.put(CuraIntMedicationAdministration.class,CuraIntMedicationAdministrationFHIR.class);
        map.put(CuraIntMedicationBundle.class,CuraIntMedicationBundleFHIR.class);
        map.put(CuraIntMedicationDoseDispenseCard.class,CuraIntMedicationDoseDispenseCardFHIR.class);
        map.put(CuraIntMedicationEffectuation.class,CuraIntMedicationEffectuationFHIR.class);
        map.put(CuraIntMedicationOrder.class,CuraIntMedicationOrderFHIR.class);
        // CuraIntMedication, CuraIntMedicationPackage and the other medication entries around them
        // are independent keys. The table knows nothing about how wrapper types relate to each
        // other. Registering a type here does not make its subtypes, or types with longer names
        // that start with it, resolvable; each needs its own line.
        map.put(CuraIntMedicationPackage.class, CuraIntMedicationPackageFHIR.class);
        map.put(CuraIntMedicationPrescriptionOrder.class,CuraIntMedicationPrescriptionOrderFHIR.class);
        map.put(CuraIntOrderedEffectuationsList.class,CuraIntOrderedEffectuationsListFHIR.class);
        map.put(CuraIntPersonalDataCard.class, CuraIntPersonalDataCardFHIR.class);
        map.put(CuraIntRelatedPerson.class, CuraIntRelatedPersonFHIR.class);
        map.put(CuraIntSpokenLanguage.class, CuraIntSpokenLanguageFHIR.class);
        map.put(CuraIntTemporaryAddress.class, CuraIntTemporaryAddressFHIR.class);
        map.put(CuraLetterCommunicationRequest.class, CuraLetterCommunicationRequestFHIR.class);
        // CuraLetterTemplate and CuraLetterTemplateBasic appear here in the opposite order to
        // their imports above. Neither ordering has any effect, so the two lists need not agree.
        map.put(CuraLetterTemplate.class, CuraLetterTemplateFHIR.class);
        map.put(CuraLetterTemplateBasic.class, CuraLetterTemplateBasicFHIR.class);
        // A lookup costs one identity-based hashCode call and at most a few identity comparisons
        // on Class keys. Its average cost therefore stays about constant however many wrappers are
        // registered.
        map.put(CuraMedication.class, CuraMedicationFHIR.class);
        map.put(CuraMedicationAdministration.class, CuraMedicationAdministrationFHIR.class);
        map.put(CuraMedicationDispense.class, CuraMedicationDispenseFHIR.class);
        map.put(CuraMedicationDispensePeriodList.class, CuraMedicationDispensePeriodListFHIR.class);
        map.put(CuraMedicationDosageBagDispense.class, CuraMedicationDosageBagDispenseFHIR.class);
        map.put(CuraMedicationEffectuation.class, CuraMedicationEffectuationFHIR.class);
        map.put(CuraMedicationOrder.class, CuraMedicationOrderFHIR.class);
        map.put(CuraMedicationPrescription.class, CuraMedicationPrescriptionFHIR.class);
        map.put(CuraMedicationReorder.class, CuraMedicationReorderFHIR.class);
        map.put(CuraMedicationReorderList.class, CuraMedicationReorderListFHIR.class);
        // Each value is a Class object, not a resource instance: get(CuraMunicipalityLetter.class)
        // yields CuraMunicipalityLetterFHIR.class. The table holds no resource instances and no
        // per-request state.
        map.put(CuraMunicipalityLetter.class, CuraMunicipalityLetterFHIR.class);
        map.put(CuraMunicipalityLetterRequest.class, CuraMunicipalityLetterRequestFHIR.class);
        map.put(CuraMunicipalityReferral.class, CuraMunicipalityReferralFHIR.class);
        map.put(CuraNotice.class, CuraNoticeFHIR.class);
        map.put(CuraNotificationOfAdmission.class, CuraNotificationOfAdmissionFHIR.class);
        map.put(CuraNotificationOfDischarge.class, CuraNotificationOfDischargeFHIR.class);
        map.put(CuraNotificationOfEndedTreatment.class, CuraNotificationOfEndedTreatmentFHIR.class);
        map.put(CuraObservationFlag.class, CuraObservationFlagFHIR.class);
        map.put(CuraOrganizationalTask.class, CuraOrganizationalTaskFHIR.class);
        map.put(CuraOtherAllergyFlag.class, CuraOtherAllergyFlagFHIR.class);
        map.put(CuraOtherAllergyIntolerance.class, CuraOtherAllergyIntoleranceFHIR.class);
        map.put(CuraPeriodRate.class, CuraPeriodRateFHIR.class);
        map.put(CuraPlanSynchronizationList.class, CuraPlanSynchronizationListFHIR.class);
        map.put(CuraPlannedProcedureRequest.class, CuraPlannedProcedureRequestFHIR.class);
        map.put(CuraPractitionerWorkloadStatus.class, CuraPractitionerWorkloadStatusFHIR.class);
        map.put(CuraPreventiveVisitDeclinedFlag.class, CuraPreventiveVisitDeclinedFlagFHIR.class);
        map.put(CuraProcedure.class, CuraProcedureFHIR.class);
        map.put(CuraProfessionalAssessment.class, CuraProfessionalAssessmentFHIR.class);
        map.put(CuraProgressOfCarePlan.class, CuraProgressOfCarePlanFHIR.class);
        // HashMap accepts a null argument to get and simply returns null for it here, because
        // every key put in this method is a class literal and never null.
        map.put(CuraQuestionnaireResponse.class, CuraQuestionnaireResponseFHIR.class);
        map.put(CuraReferral.class, CuraReferralFHIR.class);
        map.put(CuraReferralRequest.class, CuraReferralRequestFHIR.class);
        map.put(CuraRehabilitationPlan.class, CuraRehabilitationPlanFHIR.class);
        map.put(CuraReorderSnapshotMedication.class, CuraReorderSnapshotMedicationFHIR.class);
        map.put(CuraReportOfDischarge.class, CuraReportOfDischargeFHIR.class);
        // Every value in this method is also a non-null class literal. A null from get therefore
        // always means the wrapper type is not registered, never that it is registered with an
        // empty value, so get alone can tell the two cases apart.
        map.put(CuraRequest.class, CuraRequestFHIR.class);
        map.put(CuraRequestActivityProposal.class, CuraRequestActivityProposalFHIR.class);
        map.put(CuraRequestDecision.class, CuraRequestDecisionFHIR.class);
        map.put(CuraRequestDecisionRecommendation.class, CuraRequestDecisionRecommendationFHIR.class);
        map.put(CuraRequestOrder.class, CuraRequestOrderFHIR.class);
        map.put(CuraRequestTask.class, CuraRequestTaskFHIR.class);
        map.put(CuraResidenceLocation.class, CuraResidenceLocationFHIR.class);
        map.put(CuraResidenceRequest.class, CuraResidenceRequestFHIR.class);
        map.put(CuraSchedule.class, CuraScheduleFHIR.class);
        map.put(CuraShoppingBasketReminderList.class, CuraShoppingBasketReminderListFHIR.class);
        map.put(CuraSimpleTask.class, CuraSimpleTaskFHIR.class);
        map.put(CuraSimpleTextCommunication.class,  CuraSimpleTextCommunicationFHIR.class);
        map.put(CuraSimpleTextCommunicationRequest.class, CuraSimpleTextCommunicationRequestFHIR.class);
        map.put(CuraSlot.class, CuraSlotFHIR.class);
        map.put(CuraSocialAssessmentTotalScore.class, CuraSocialAssessmentTotalScoreFHIR.class);
        map.put(CuraStreetSegment.class, CuraStreetSegmentFHIR.class);
        map.put(CuraTriagePlan.class, CuraTriagePlanFHIR.class);
        map.put(CuraUnplannedSupplierList.class, CuraUnplannedSupplierListFHIR.class);
        map.put(CuraUseOfForceApplication.class, CuraUseOfForceApplicationFHIR.class);
        map.put(CuraUseOfForceReport.class, CuraUseOfForceReportFHIR.class);
        map.put(DeliveryInstructions2.class, DeliveryInstructions2FHIR.class);
        // All keys are resolved from one package, and one package cannot hold two classes with the
        // same simple name. The DepotAid entries that follow can therefore never collide with a
        // Cura entry or with each other by name.
        map.put(DepotAidAdhocTask.class, DepotAidAdhocTaskFHIR.class);
        map.put(DepotAidCitizen.class, DepotAidCitizenFHIR.class);
        map.put(DepotAidComplaint.class, DepotAidComplaintFHIR.class);
        map.put(DepotAidDeliveryTask.class, DepotAidDeliveryTaskFHIR.class);
        map.put(DepotAidEntity.class, DepotAidEntityFHIR.class);
        map.put(DepotAidKind.class, DepotAidKindFHIR.class);
        map.put(DepotAidKindGroup.class, DepotAidKindGroupFHIR.class);
        map.put(DepotAidLocation.class, DepotAidLocationFHIR.class);
        map.put(DepotAidPickupTask.class, DepotAidPickupTaskFHIR.class);
        map.put(DepotAidPurchaseRequest.class, DepotAidPurchaseRequestFHIR.class);
        map.put(DepotAidRepairTask.class, DepotAidRepairTaskFHIR.class);
        map.put(DepotAidRequisition.class, DepotAidRequisitionFHIR.class);
        map.put(DepotAidServiceInspectionReport.class, DepotAidServiceInspectionReportFHIR.class);
        map.put(DepotAidServiceInspectionTask.class, DepotAidServiceInspectionTaskFHIR.class);
        map.put(DepotAidSupplier.class, DepotAidSupplierFHIR.class);
        map.put(DepotAidTrackingEvent.class, DepotAidTrackingEventFHIR.class);
        map.put(DepotAidUnforeseenTime.class, DepotAidUnforeseenTimeFHIR.class);
        map.put(DepotAidWorksheet.class, DepotAidWorksheetFHIR.class);
        // Once init has returned, concurrent get calls make no changes to the table and do not
        // disturb each other. No lock in this class guards a caller that calls put or remove on
        // the returned map while other threads are reading it.
        map.put(DigitalPostInboundCommunication.class, DigitalPostInboundCommunicationFHIR.class);
        map.put(DigitalPostOutboundCommunication.class, DigitalPostOutboundCommunicationFHIR.class);
        map.put(ExternalDocumentReference.class, ExternalDocumentReferenceFHIR.class);
        map.put(FFBCategory.class, FFBCategoryFHIR.class);
        map.put(FFBTheme.class, FFBThemeFHIR.class);
        // Each FSIII condition type is registered next to its Area counterpart, with a separate
        // resource class for each. For example, FSIIIHealthCondition.class gives
        // FSIIIHealthConditionFHIR.class, while FSIIIHealthConditionArea.class gives
        // FSIIIHealthConditionAreaFHIR.class. Resolving one never yields the other's value.
        map.put(FSIIIFunctioningCondition.class, FSIIIFunctioningConditionFHIR.class);
        map.put(FSIIIFunctioningConditionArea.class, FSIIIFunctioningConditionAreaFHIR.class);
        map.put(FSIIIHealthCondition.class, FSIIIHealthConditionFHIR.class);
        map.put(FSIIIHealthConditionArea.class, FSIIIHealthConditionAreaFHIR.class);
        map.put(FSIIIPreventiveCondition.class, FSIIIPreventiveConditionFHIR.class);
        map.put(FSIIIPreventiveConditionArea.class, FSIIIPreventiveConditionAreaFHIR.class);
        map.put(FSIIITrainingCondition.class, FSIIITrainingConditionFHIR.class);
        map.put(FSIIITrainingConditionArea.class, FSIIITrainingConditionAreaFHIR.class);
        map.put(FollowUpNote.class, FollowUpNoteFHIR.class);
        map.put(GenericCommunicationRequest.class, GenericCommunicationRequestFHIR.class);
        map.put(GenericSimpleTextCommunication.class, GenericSimpleTextCommunicationFHIR.class);
        map.put(GenericSimpleTextCommunicationRequest.class, GenericSimpleTextCommunicationRequestFHIR.class);
        map.put(GoalFollowUp.class, GoalFollowUpFHIR.class);
        map.put(GoalStatus.class, GoalStatusFHIR.class);
        map.put(GroupSessionBookingSchedule.class, GroupSessionBookingScheduleFHIR.class);
        map.put(ICSCondition.class, ICSConditionFHIR.class);
        map.put(ICSConditionArea.class, ICSConditionAreaFHIR.class);
        map.put(IntCuraPlanSchedule.class, IntCuraPlanScheduleFHIR.class);
        map.put(IntCuraPlanTimeslot.class, IntCuraPlanTimeslotFHIR.class);
        map.put(Invoice.class, InvoiceFHIR.class);
        // The MedCom and Medcom prefixes differ only in letter case, and Java class names are
        // case-sensitive, so these are distinct wrapper types. A name copied with the wrong case
        // refers either to a different class or to none, and the second case fails to compile.
        map.put(MedComEmergencyMunicipalityLetter.class, MedComEmergencyMunicipalityLetterFHIR.class);
        map.put(MedComEmergencyMunicipalityLetterReq.class, MedComEmergencyMunicipalityLetterReqFHIR.class);
        map.put(MedComEmergencyMunicipalityReferral.class, MedComEmergencyMunicipalityReferralFHIR.class);
        map.put(MedcomCareCommunication.class, MedcomCareCommunicationFHIR.class);
        map.put(MedcomCareCommunicationAtchSeg.class, MedcomCareCommunicationAtchSegFHIR.class);
        map.put(MedcomCareCommunicationComReq.class, MedcomCareCommunicationComReqFHIR.class);
        map.put(MedcomCareCommunicationLetter.class, MedcomCareCommunicationLetterFHIR.class);
        map.put(MedcomCareCommunicationMessageSegment.class, MedcomCareCommunicationMessageSegmentFHIR.class);
        map.put(MedcomFs3DataExchangeSet.class, MedcomFs3DataExchangeSetFHIR.class);
        map.put(MedcomFs3DataExchangeSetLetter.class, MedcomFs3DataExchangeSetLetterFHIR.class);
        map.put(MedcomFs3DataExchangeSetLetterRequest.class, MedcomFs3DataExchangeSetLetterRequestFHIR.class);
        map.put(MedcomHomeCareObservationComReq.class, MedcomHomeCareObservationComReqFHIR.class);
        map.put(MedcomHomeCareObservationLetter.class, MedcomHomeCareObservationLetterFHIR.class);
        // MedicationStockItem, MedicationStockItemConfiguration and
        // MedicationStockItemReconciliation are three independent keys. Adding a further related
        // type means adding both a line here and an import for its resource class.
        map.put(MedicationStockItem.class, MedicationStockItemFHIR.class);
        map.put(MedicationStockItemConfiguration.class, MedicationStockItemConfigurationFHIR.class);
        map.put(MedicationStockItemReconciliation.class, MedicationStockItemReconciliationFHIR.class);
        map.put(MedicineCardTrust.class, MedicineCardTrustFHIR.class);
        map.put(NabCommunication.class, NabCommunicationFHIR.class);
        map.put(NegativeConsentAgainstUser.class, NegativeConsentAgainstUserFHIR.class);
        map.put(OrganizationalDocumentReference.class, OrganizationalDocumentReferenceFHIR.class);
        map.put(OrganizationalTaskTemplate.class, OrganizationalTaskTemplateFHIR.class);
        map.put(PotentialProblems.class, PotentialProblemsFHIR.class);
        map.put(RecordAccess.class, RecordAccessFHIR.class);
        map.put(RecordAccessUsage.class, RecordAccessUsageFHIR.class);
        map.put(RehabilitationPlanMapping.class, RehabilitationPlanMappingFHIR.class);
        map.put(RiskBehaviourAssessment.class, RiskBehaviourAssessmentFHIR.class);
        map.put(RiskBehaviourProfile.class, RiskBehaviourProfileFHIR.class);
        // The table maps in one direction only. Finding the wrapper for a given resource class
        // means scanning the entries, and nothing in this method stops two keys from sharing a
        // value. A reverse scan therefore has to decide how to handle more than one match.
        map.put(SerializedObject.class, SerializedObjectFHIR.class);
        map.put(SmdbCommunication.class, SmdbCommunicationFHIR.class);
        map.put(SmdbQuestionnaireResponse.class, SmdbQuestionnaireResponseFHIR.class);
        map.put(StatusNote.class, StatusNoteFHIR.class);
        // After this last put, init returns with the table complete. Nothing in this class writes
        // to the map again, because the null check above ends every later pass through init.
        map.put(UseOfForceQuestionnaire.class, UseOfForceQuestionnaireFHIR.class);

    }

    /**
     * Implements the service interface's accessor. It is an instance method but reads only static
     * state, so which instance it is called on makes no difference to the result.
     */
    @Override
    public Map<Class<? extends FhirWrapper>, Class<? extends BaseResource>> getMap() {
        // Running init first makes the field non-null before it is returned, unless init itself
        // throws. Every call takes the class lock once, which keeps the fill-once rule in a single
        // method.
        init();
        // Returns the shared HashMap itself rather than a copy or a read-only view. A put, remove
        // or clear by any caller changes the table for every later caller on every instance.
        // Removed entries are not restored, because init skips the puts once the field is set.
        return map;
    }
}
