/*
 * Builds and hands out a lookup table from profile URL strings to HAPI FHIR DSTU2 resource
 * classes. The table lives in one static field shared by every instance. getMap is the only way
 * in: it calls init first, and init fills the table on the first call and returns at once on later
 * ones. The table is therefore built lazily, at most once per loaded class. Every caller then
 * receives that same map object.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no explicit constructor or instance fields, so every instance behaves the same and sees the
 * one class-wide table. Creating several providers neither rebuilds nor copies the map.
 */
public class CuraFhirProfileMapProvider implements FhirProfileMapService {

    /**
     * Stays null until the first getMap call runs init, and afterwards holds the filled table for
     * the life of the class. Keys are complete profile URL strings matched by HashMap equality, so
     * they are case-sensitive and exact: a trailing slash or a lowercase letter in a looked-up URL
     * finds nothing. Values are Class objects whose generic bound requires a subclass of
     * BaseResource.
     */
    private static Map<String, Class<? extends BaseResource>> map;

    /**
     * Being static and synchronized, it locks on the class object. If two threads hit getMap for
     * the first time together, one fills the table while the other waits. The waiting thread then
     * sees a non-null field and leaves without adding anything. Any new profile entry belongs
     * inside this method, because the field is private and nothing else writes to it.
     */
    private static synchronized void init() {
        // Makes repeated calls harmless: once the field is set, the method returns before reaching
        // the puts. The table is never rebuilt, and entries a caller has put into or removed from
        // the returned map are not restored here.
        if (map != null) return;
        // Uses a plain HashMap, so iterating the returned map yields entries in hash order, not in
        // the order they are added below. Code that needs a stable or sorted order must sort the
        // keys itself.
        map = new HashMap<String, Class<? extends BaseResource>>();
        // Every entry follows the same pattern: a common URL prefix, then a profile name, mapped
        // to the class named by that profile name plus the suffix FHIR. For example, the
        // BoformQuestionnaireResponse profile maps to BoformQuestionnaireResponseFHIR. None of
        // these classes is imported, so Java resolves each one in this same package. Adding an
        // entry for a class elsewhere needs an import, and the class must extend BaseResource or
        // the put will not compile.
        map.put("http://curafhir.dk/p/BoformQuestionnaireResponse", BoformQuestionnaireResponseFHIR.class);
        // If the same key is ever put twice, HashMap.put silently replaces the earlier class with
        // the later one. Only the last entry written for a key takes effect, and nothing reports
        // the clash.
        map.put("http://curafhir.dk/p/ChargeItem", ChargeItemFHIR.class);
        map.put("http://curafhir.dk/p/ChildAssessment", ChildAssessmentFHIR.class);
        map.put("http://curafhir.dk/p/CitizenActiveFlag", CitizenActiveFlagFHIR.class);
        map.put("http://curafhir.dk/p/CitizenFskSynchronizedFlag", CitizenFskSynchronizedFlagFHIR.class);
        map.put("http://curafhir.dk/p/ConcernCommunication", ConcernCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/ConcernQuestionnaireResponse", ConcernQuestionnaireResponseFHIR.class);
        map.put("http://curafhir.dk/p/ConditionMapping", ConditionMappingFHIR.class);
        map.put("http://curafhir.dk/p/CuraActivitiesParticipationCondition", CuraActivitiesParticipationConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraActivityPause", CuraActivityPauseFHIR.class);
        map.put("http://curafhir.dk/p/CuraActivityPayments", CuraActivityPaymentsFHIR.class);
        map.put("http://curafhir.dk/p/CuraActivityRate", CuraActivityRateFHIR.class);
        // The entries are written in case-sensitive character order of the profile name.
        // CuraActivitiesParticipationCondition comes before CuraActivityPause because 'i' sorts
        // before 'y'. Both come before CuraAcuteUseOfForceReport because 't' sorts before 'u'.
        // Keeping new lines in this order makes a repeated or missing name easy to spot, though
        // the order has no effect on lookup.
        map.put("http://curafhir.dk/p/CuraAcuteUseOfForceReport", CuraAcuteUseOfForceReportFHIR.class);
        map.put("http://curafhir.dk/p/CuraAddressHolder", CuraAddressHolderFHIR.class);
        map.put("http://curafhir.dk/p/CuraAdmissionReport", CuraAdmissionReportFHIR.class);
        map.put("http://curafhir.dk/p/CuraAppointment", CuraAppointmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraAppointmentRota", CuraAppointmentRotaFHIR.class);
        map.put("http://curafhir.dk/p/CuraAppointmentSeries", CuraAppointmentSeriesFHIR.class);
        map.put("http://curafhir.dk/p/CuraBand", CuraBandFHIR.class);
        map.put("http://curafhir.dk/p/CuraBaseline", CuraBaselineFHIR.class);
        map.put("http://curafhir.dk/p/CuraBasicPayload", CuraBasicPayloadFHIR.class);
        map.put("http://curafhir.dk/p/CuraBodySocialCondition", CuraBodySocialConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraBusySchedule", CuraBusyScheduleFHIR.class);
        map.put("http://curafhir.dk/p/CuraBusySlot", CuraBusySlotFHIR.class);
        map.put("http://curafhir.dk/p/CuraCareHomeTask", CuraCareHomeTaskFHIR.class);
        map.put("http://curafhir.dk/p/CuraCarePlan", CuraCarePlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraCase", CuraCaseFHIR.class);
        map.put("http://curafhir.dk/p/CuraCashHoldingAccount", CuraCashHoldingAccountFHIR.class);
        map.put("http://curafhir.dk/p/CuraCashHoldingEntry", CuraCashHoldingEntryFHIR.class);
        map.put("http://curafhir.dk/p/CuraChat", CuraChatFHIR.class);
        map.put("http://curafhir.dk/p/CuraChatMessage", CuraChatMessageFHIR.class);
        map.put("http://curafhir.dk/p/CuraCitizenAdmittedFlag", CuraCitizenAdmittedFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraCitizenLinkage", CuraCitizenLinkageFHIR.class);
        map.put("http://curafhir.dk/p/CuraCitizenTerminalFlag", CuraCitizenTerminalFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraClinicalConsentFlag", CuraClinicalConsentFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraClinicalEmail", CuraClinicalEmailFHIR.class);
        map.put("http://curafhir.dk/p/CuraClinicalImpression", CuraClinicalImpressionFHIR.class);
        map.put("http://curafhir.dk/p/CuraClinicalImpressionResult", CuraClinicalImpressionResultFHIR.class);
        map.put("http://curafhir.dk/p/CuraComment", CuraCommentFHIR.class);
        map.put("http://curafhir.dk/p/CuraCommunicationRequest", CuraCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraConditionActivityMapping", CuraConditionActivityMappingFHIR.class);
        map.put("http://curafhir.dk/p/CuraConsent", CuraConsentFHIR.class);
        // Uppercase letters sort before lowercase ones in this ordering. That is why
        // CuraDTLetterCommunicationRequest, with 'T' after "CuraD", sits above
        // CuraDaycareCenterLocation, with 'a'. A new entry should be placed by the same character
        // comparison rather than by dictionary order.
        map.put("http://curafhir.dk/p/CuraDTLetterCommunicationRequest", CuraDTLetterCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraDaycareCenterLocation", CuraDaycareCenterLocationFHIR.class);
        map.put("http://curafhir.dk/p/CuraDevice", CuraDeviceFHIR.class);
        map.put("http://curafhir.dk/p/CuraDiagnosisCondition", CuraDiagnosisConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest", CuraDischargeSummaryCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraDrugAllergyFlag", CuraDrugAllergyFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraDrugAllergyIntolerance", CuraDrugAllergyIntoleranceFHIR.class);
        map.put("http://curafhir.dk/p/CuraDutyRosterSlot", CuraDutyRosterSlotFHIR.class);
        map.put("http://curafhir.dk/p/CuraDynamicObservation", CuraDynamicObservationFHIR.class);
        map.put("http://curafhir.dk/p/CuraEarlyIdentification", CuraEarlyIdentificationFHIR.class);
        map.put("http://curafhir.dk/p/CuraEncounter", CuraEncounterFHIR.class);
        map.put("http://curafhir.dk/p/CuraEnrolling", CuraEnrollingFHIR.class);
        map.put("http://curafhir.dk/p/CuraEnvironmentalFactorsCondition", CuraEnvironmentalFactorsConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalAppointment", CuraExternalAppointmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalAppointmentLocation", CuraExternalAppointmentLocationFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalAppointmentOrganization", CuraExternalAppointmentOrganizationFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalAppointmentPractitioner", CuraExternalAppointmentPractitionerFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalMedicationChangeFlag", CuraExternalMedicationChangeFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraFollowupOutput", CuraFollowupOutputFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardEmergencyMunicipalityReferral", CuraForwardEmergencyMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardMunicipalityReferral", CuraForwardMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardReferral", CuraForwardReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardRehabilitationPlan", CuraForwardRehabilitationPlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral", CuraForwardedEmerMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardedMunicipalityReferral", CuraForwardedMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraForwardedReferral", CuraForwardedReferralFHIR.class);
        // Each forwarding profile has a separate present-tense and past-tense key, for example
        // CuraForwardRehabilitationPlan and CuraForwardedRehabilitationPlan. These are distinct
        // strings mapped to distinct classes, so looking up one never returns the other's class.
        map.put("http://curafhir.dk/p/CuraForwardedRehabilitationPlan", CuraForwardedRehabilitationPlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraFunctioningCondition", CuraFunctioningConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraFunctioningConditionGroup", CuraFunctioningConditionGroupFHIR.class);
        map.put("http://curafhir.dk/p/CuraFunctioningGoal", CuraFunctioningGoalFHIR.class);
        map.put("http://curafhir.dk/p/CuraGeneralAssessment", CuraGeneralAssessmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraGeneralMedicine", CuraGeneralMedicineFHIR.class);
        map.put("http://curafhir.dk/p/CuraGrantedProcedureRequest", CuraGrantedProcedureRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraGroupSession", CuraGroupSessionFHIR.class);
        map.put("http://curafhir.dk/p/CuraHealthCondition", CuraHealthConditionFHIR.class);
        map.put("http://curafhir.dk/p/CuraHealthConditionGroup", CuraHealthConditionGroupFHIR.class);
        map.put("http://curafhir.dk/p/CuraHealthGoal", CuraHealthGoalFHIR.class);
        map.put("http://curafhir.dk/p/CuraHospitalEncounter", CuraHospitalEncounterFHIR.class);
        map.put("http://curafhir.dk/p/CuraHousingStay", CuraHousingStayFHIR.class);
        map.put("http://curafhir.dk/p/CuraHousingUnitLocation", CuraHousingUnitLocationFHIR.class);
        map.put("http://curafhir.dk/p/CuraInitiativeGoal", CuraInitiativeGoalFHIR.class);
        map.put("http://curafhir.dk/p/CuraInitiativePurpose", CuraInitiativePurposeFHIR.class);
        map.put("http://curafhir.dk/p/CuraInitiativeSubGoal", CuraInitiativeSubGoalFHIR.class);
        // The CuraInt names follow the CuraInitiative names because, after the shared "CuraIn",
        // 'i' sorts before 't'. Despite the similar prefix, each of these keys is its own exact
        // string and maps to its own class.
        map.put("http://curafhir.dk/p/CuraIntAdmMedication", CuraIntAdmMedicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntCatalogueMedication", CuraIntCatalogueMedicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntContactInformation", CuraIntContactInformationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntEffectuationBundle", CuraIntEffectuationBundleFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntKmdNexusAid", CuraIntKmdNexusAidFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedication", CuraIntMedicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationAdministration", CuraIntMedicationAdministrationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationBundle", CuraIntMedicationBundleFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard", CuraIntMedicationDoseDispenseCardFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationEffectuation", CuraIntMedicationEffectuationFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationOrder", CuraIntMedicationOrderFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationPackage", CuraIntMedicationPackageFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder", CuraIntMedicationPrescriptionOrderFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntOrderedEffectuationsList", CuraIntOrderedEffectuationsListFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntPersonalDataCard", CuraIntPersonalDataCardFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntRelatedPerson", CuraIntRelatedPersonFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntSpokenLanguage", CuraIntSpokenLanguageFHIR.class);
        map.put("http://curafhir.dk/p/CuraIntTemporaryAddress", CuraIntTemporaryAddressFHIR.class);
        map.put("http://curafhir.dk/p/CuraLetterCommunicationRequest", CuraLetterCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraLetterTemplate", CuraLetterTemplateFHIR.class);
        map.put("http://curafhir.dk/p/CuraLetterTemplateBasic", CuraLetterTemplateBasicFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedication", CuraMedicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationAdministration", CuraMedicationAdministrationFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationDispense", CuraMedicationDispenseFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationDispensePeriodList", CuraMedicationDispensePeriodListFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationDosageBagDispense", CuraMedicationDosageBagDispenseFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationEffectuation", CuraMedicationEffectuationFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationOrder", CuraMedicationOrderFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationPrescription", CuraMedicationPrescriptionFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationReorder", CuraMedicationReorderFHIR.class);
        map.put("http://curafhir.dk/p/CuraMedicationReorderList", CuraMedicationReorderListFHIR.class);
        map.put("http://curafhir.dk/p/CuraMunicipalityLetter", CuraMunicipalityLetterFHIR.class);
        map.put("http://curafhir.dk/p/CuraMunicipalityLetterRequest", CuraMunicipalityLetterRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraMunicipalityReferral", CuraMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraNotice", CuraNoticeFHIR.class);
        map.put("http://curafhir.dk/p/CuraNotificationOfAdmission", CuraNotificationOfAdmissionFHIR.class);
        map.put("http://curafhir.dk/p/CuraNotificationOfDischarge", CuraNotificationOfDischargeFHIR.class);
        map.put("http://curafhir.dk/p/CuraNotificationOfEndedTreatment", CuraNotificationOfEndedTreatmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraObservationFlag", CuraObservationFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraOrganizationalTask", CuraOrganizationalTaskFHIR.class);
        map.put("http://curafhir.dk/p/CuraOtherAllergyFlag", CuraOtherAllergyFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraOtherAllergyIntolerance", CuraOtherAllergyIntoleranceFHIR.class);
        map.put("http://curafhir.dk/p/CuraPeriodRate", CuraPeriodRateFHIR.class);
        // CuraPlanSynchronizationList sits above CuraPlannedProcedureRequest because, after
        // "CuraPlan", uppercase 'S' sorts before lowercase 'n'. This is another case where
        // character order differs from dictionary order.
        map.put("http://curafhir.dk/p/CuraPlanSynchronizationList", CuraPlanSynchronizationListFHIR.class);
        map.put("http://curafhir.dk/p/CuraPlannedProcedureRequest", CuraPlannedProcedureRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraPractitionerWorkloadStatus", CuraPractitionerWorkloadStatusFHIR.class);
        map.put("http://curafhir.dk/p/CuraPreventiveVisitDeclinedFlag", CuraPreventiveVisitDeclinedFlagFHIR.class);
        map.put("http://curafhir.dk/p/CuraProcedure", CuraProcedureFHIR.class);
        map.put("http://curafhir.dk/p/CuraProfessionalAssessment", CuraProfessionalAssessmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraProgressOfCarePlan", CuraProgressOfCarePlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraQuestionnaireResponse", CuraQuestionnaireResponseFHIR.class);
        map.put("http://curafhir.dk/p/CuraReferral", CuraReferralFHIR.class);
        map.put("http://curafhir.dk/p/CuraReferralRequest", CuraReferralRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraRehabilitationPlan", CuraRehabilitationPlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraReorderSnapshotMedication", CuraReorderSnapshotMedicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraReportOfDischarge", CuraReportOfDischargeFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequest", CuraRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequestActivityProposal", CuraRequestActivityProposalFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequestDecision", CuraRequestDecisionFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequestDecisionRecommendation", CuraRequestDecisionRecommendationFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequestOrder", CuraRequestOrderFHIR.class);
        map.put("http://curafhir.dk/p/CuraRequestTask", CuraRequestTaskFHIR.class);
        map.put("http://curafhir.dk/p/CuraResidenceLocation", CuraResidenceLocationFHIR.class);
        map.put("http://curafhir.dk/p/CuraResidenceRequest", CuraResidenceRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraSchedule", CuraScheduleFHIR.class);
        map.put("http://curafhir.dk/p/CuraShoppingBasketReminderList", CuraShoppingBasketReminderListFHIR.class);
        map.put("http://curafhir.dk/p/CuraSimpleTask", CuraSimpleTaskFHIR.class);
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunication", CuraSimpleTextCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraSimpleTextCommunicationRequest", CuraSimpleTextCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/CuraSlot", CuraSlotFHIR.class);
        map.put("http://curafhir.dk/p/CuraSocialAssessmentTotalScore", CuraSocialAssessmentTotalScoreFHIR.class);
        map.put("http://curafhir.dk/p/CuraStreetSegment", CuraStreetSegmentFHIR.class);
        map.put("http://curafhir.dk/p/CuraTriagePlan", CuraTriagePlanFHIR.class);
        map.put("http://curafhir.dk/p/CuraUnplannedSupplierList", CuraUnplannedSupplierListFHIR.class);
        map.put("http://curafhir.dk/p/CuraUseOfForceApplication", CuraUseOfForceApplicationFHIR.class);
        map.put("http://curafhir.dk/p/CuraUseOfForceReport", CuraUseOfForceReportFHIR.class);
        // From here on, the keys no longer begin with the Cura prefix. They are still looked up in
        // exactly the same way, since the map knows nothing about groups or prefixes, only whole
        // strings.
        map.put("http://curafhir.dk/p/DeliveryInstructions2", DeliveryInstructions2FHIR.class);
        map.put("http://curafhir.dk/p/DepotAidAdhocTask", DepotAidAdhocTaskFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidCitizen", DepotAidCitizenFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidComplaint", DepotAidComplaintFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidDeliveryTask", DepotAidDeliveryTaskFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidEntity", DepotAidEntityFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidKind", DepotAidKindFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidKindGroup", DepotAidKindGroupFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidLocation", DepotAidLocationFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidPickupTask", DepotAidPickupTaskFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidPurchaseRequest", DepotAidPurchaseRequestFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidRepairTask", DepotAidRepairTaskFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidRequisition", DepotAidRequisitionFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionReport", DepotAidServiceInspectionReportFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidServiceInspectionTask", DepotAidServiceInspectionTaskFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidSupplier", DepotAidSupplierFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidTrackingEvent", DepotAidTrackingEventFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidUnforeseenTime", DepotAidUnforeseenTimeFHIR.class);
        map.put("http://curafhir.dk/p/DepotAidWorksheet", DepotAidWorksheetFHIR.class);
        map.put("http://curafhir.dk/p/DigitalPostInboundCommunication", DigitalPostInboundCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/DigitalPostOutboundCommunication", DigitalPostOutboundCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/ExternalDocumentReference", ExternalDocumentReferenceFHIR.class);
        map.put("http://curafhir.dk/p/FFBCategory", FFBCategoryFHIR.class);
        map.put("http://curafhir.dk/p/FFBTheme", FFBThemeFHIR.class);
        // FFBCategory and FFBTheme come before the FSIII entries, and those come before
        // FollowUpNote. This follows the same rule: at the second character, uppercase 'F' and 'S'
        // both sort before lowercase 'o'.
        map.put("http://curafhir.dk/p/FSIIIFunctioningCondition", FSIIIFunctioningConditionFHIR.class);
        map.put("http://curafhir.dk/p/FSIIIFunctioningConditionArea", FSIIIFunctioningConditionAreaFHIR.class);
        map.put("http://curafhir.dk/p/FSIIIHealthCondition", FSIIIHealthConditionFHIR.class);
        map.put("http://curafhir.dk/p/FSIIIHealthConditionArea", FSIIIHealthConditionAreaFHIR.class);
        map.put("http://curafhir.dk/p/FSIIIPreventiveCondition", FSIIIPreventiveConditionFHIR.class);
        map.put("http://curafhir.dk/p/FSIIIPreventiveConditionArea", FSIIIPreventiveConditionAreaFHIR.class);
        map.put("http://curafhir.dk/p/FSIIITrainingCondition", FSIIITrainingConditionFHIR.class);
        map.put("http://curafhir.dk/p/FSIIITrainingConditionArea", FSIIITrainingConditionAreaFHIR.class);
        map.put("http://curafhir.dk/p/FollowUpNote", FollowUpNoteFHIR.class);
        map.put("http://curafhir.dk/p/GenericCommunicationRequest", GenericCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunication", GenericSimpleTextCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/GenericSimpleTextCommunicationRequest", GenericSimpleTextCommunicationRequestFHIR.class);
        map.put("http://curafhir.dk/p/GoalFollowUp", GoalFollowUpFHIR.class);
        map.put("http://curafhir.dk/p/GoalStatus", GoalStatusFHIR.class);
        map.put("http://curafhir.dk/p/GroupSessionBookingSchedule", GroupSessionBookingScheduleFHIR.class);
        map.put("http://curafhir.dk/p/ICSCondition", ICSConditionFHIR.class);
        map.put("http://curafhir.dk/p/ICSConditionArea", ICSConditionAreaFHIR.class);
        map.put("http://curafhir.dk/p/IntCuraPlanSchedule", IntCuraPlanScheduleFHIR.class);
        map.put("http://curafhir.dk/p/IntCuraPlanTimeslot", IntCuraPlanTimeslotFHIR.class);
        map.put("http://curafhir.dk/p/Invoice", InvoiceFHIR.class);
        // The MedCom and Medcom spellings are different keys, since HashMap compares strings
        // case-sensitively. A lookup must use the exact capitalisation written in each entry. The
        // MedCom names come first because uppercase 'C' sorts before lowercase 'c'.
        map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetter", MedComEmergencyMunicipalityLetterFHIR.class);
        map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq", MedComEmergencyMunicipalityLetterReqFHIR.class);
        map.put("http://curafhir.dk/p/MedComEmergencyMunicipalityReferral", MedComEmergencyMunicipalityReferralFHIR.class);
        map.put("http://curafhir.dk/p/MedcomCareCommunication", MedcomCareCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/MedcomCareCommunicationAtchSeg", MedcomCareCommunicationAtchSegFHIR.class);
        map.put("http://curafhir.dk/p/MedcomCareCommunicationComReq", MedcomCareCommunicationComReqFHIR.class);
        map.put("http://curafhir.dk/p/MedcomCareCommunicationLetter", MedcomCareCommunicationLetterFHIR.class);
        map.put("http://curafhir.dk/p/MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegmentFHIR.class);
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSet", MedcomFs3DataExchangeSetFHIR.class);
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetter", MedcomFs3DataExchangeSetLetterFHIR.class);
        map.put("http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest", MedcomFs3DataExchangeSetLetterRequestFHIR.class);
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationComReq", MedcomHomeCareObservationComReqFHIR.class);
        map.put("http://curafhir.dk/p/MedcomHomeCareObservationLetter", MedcomHomeCareObservationLetterFHIR.class);
        // MedicationStockItem and its variants follow all the Medcom keys because, after "Med",
        // 'c' sorts before 'i'. MedicineCardTrust follows them because "Medicat" sorts before
        // "Medicin".
        map.put("http://curafhir.dk/p/MedicationStockItem", MedicationStockItemFHIR.class);
        map.put("http://curafhir.dk/p/MedicationStockItemConfiguration", MedicationStockItemConfigurationFHIR.class);
        map.put("http://curafhir.dk/p/MedicationStockItemReconciliation", MedicationStockItemReconciliationFHIR.class);
        map.put("http://curafhir.dk/p/MedicineCardTrust", MedicineCardTrustFHIR.class);
        map.put("http://curafhir.dk/p/NabCommunication", NabCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/NegativeConsentAgainstUser", NegativeConsentAgainstUserFHIR.class);
        map.put("http://curafhir.dk/p/OrganizationalDocumentReference", OrganizationalDocumentReferenceFHIR.class);
        map.put("http://curafhir.dk/p/OrganizationalTaskTemplate", OrganizationalTaskTemplateFHIR.class);
        map.put("http://curafhir.dk/p/PotentialProblems", PotentialProblemsFHIR.class);
        map.put("http://curafhir.dk/p/RecordAccess", RecordAccessFHIR.class);
        map.put("http://curafhir.dk/p/RecordAccessUsage", RecordAccessUsageFHIR.class);
        map.put("http://curafhir.dk/p/RehabilitationPlanMapping", RehabilitationPlanMappingFHIR.class);
        map.put("http://curafhir.dk/p/RiskBehaviourAssessment", RiskBehaviourAssessmentFHIR.class);
        map.put("http://curafhir.dk/p/RiskBehaviourProfile", RiskBehaviourProfileFHIR.class);
        // Like every other entry, this only links a profile URL to a class. Whatever the class
        // does with the resource content is decided in that class, not here.
        map.put("http://curafhir.dk/p/SerializedObject", SerializedObjectFHIR.class);
        map.put("http://curafhir.dk/p/SmdbCommunication", SmdbCommunicationFHIR.class);
        map.put("http://curafhir.dk/p/SmdbQuestionnaireResponse", SmdbQuestionnaireResponseFHIR.class);
        map.put("http://curafhir.dk/p/StatusNote", StatusNoteFHIR.class);
        // This is the last put. When init returns, the field points at the complete table, and
        // every later call to init exits at the null check without touching it.
        map.put("http://curafhir.dk/p/UseOfForceQuestionnaire", UseOfForceQuestionnaireFHIR.class);
    }

    /**
     * Implements the single accessor that FhirProfileMapService requires. Callers reach the table
     * only through this method, which is what guarantees that init has run before any lookup.
     */
    @Override
    public Map<String, Class<? extends BaseResource>> getMap() {
        // Called on every request, not just the first. After the first call, each call only takes
        // the class lock, finds the field non-null and returns. The cost stays small but is not
        // zero when many threads call at once.
        init();
        // Returns the shared HashMap itself, not a copy or a read-only view. Every caller holds
        // the same object, and a put or remove made by one caller is seen by all others. A get
        // with the CuraSlot profile URL yields CuraSlotFHIR.class. The same URL with "curaslot" in
        // lowercase, or any unlisted URL, yields null. A null key also yields null, because
        // HashMap accepts null keys and none is stored.
        return map;
    }
}
