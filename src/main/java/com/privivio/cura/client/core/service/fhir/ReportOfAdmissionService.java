/*
 * Gathers the data a report of admission needs for a citizen, and finds, loads, saves, resends and
 * removes such reports, which are stored as communication requests. Each request is wrapped in a
 * ReportOfAdmissionRequest, and a dialog model is built around it for editing. The depot
 * medication list lives on the resource as a JSON string: it is decoded when a report is loaded
 * and encoded again before every save. Manual reports are linked to the hospital encounter of
 * their topic, and that encounter is saved together with the report in one transaction bundle.
 * Related admission reports are fetched in one batched search by identifier, and consent searches
 * decide whether a report may be sent.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionCommunicationModel;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionDialogModel;
import com.privivio.cura.client.core.domain.consent.ConsentHelper;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.integration.medcom.Medication;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state of its own beyond the injected collaborators, so each call works only from its
 * arguments and what the services and the FHIR server return.
 */
public class ReportOfAdmissionService {

    /**
     * Used directly for searches, reads, single saves, deletes and transactional bundle saves,
     * besides the calls made through the other services.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final CommunicationRequestService communicationRequestService;
    private final RelatedPersonsService relatedPersonsService;
    private final MedicationOrderService medicationOrderService;
    private final DrugAllergiesService drugAllergiesService;
    private final ExternalOrganizationService externalOrganizationService;
    private final FunctionalAbilityService functionalAbilityService;
    private final HealthConditionService healthConditionService;
    private final ActivityServiceDAO activityServiceDAO;
    private final OrganizationService organizationService;
    private final MedicationAdministrationService medicationAdministrationService;
    private final TaskService taskService;
    private final ResourceManager resourceManager;
    private final AdmissionService admissionService;
    private final CitizenService citizenService;
    private final FeatureConfigurationService featureConfigurationService;

    /**
     * Constructor injection fills every collaborator field once, and the fields are final, so none
     * of them changes after construction.
     */
    @Inject
    public ReportOfAdmissionService(FhirServiceWrapper fhirServiceWrapper, CommunicationRequestService communicationRequestService,
                                    RelatedPersonsService relatedPersonsService, MedicationOrderService medicationOrderService,
                                    DrugAllergiesService drugAllergiesService, ExternalOrganizationService externalOrganizationService,
                                    FunctionalAbilityService functionalAbilityService, HealthConditionService healthConditionService,
                                    ActivityServiceDAO activityServiceDAO, OrganizationService organizationService,
                                    MedicationAdministrationService medicationAdministrationService,
                                    TaskService taskService, ResourceManager resourceManager, AdmissionService admissionService,
                                    CitizenService citizenService, FeatureConfigurationService featureConfigurationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.communicationRequestService = communicationRequestService;
        this.relatedPersonsService = relatedPersonsService;
        this.medicationOrderService = medicationOrderService;
        this.drugAllergiesService = drugAllergiesService;
        this.externalOrganizationService = externalOrganizationService;
        this.functionalAbilityService = functionalAbilityService;
        this.healthConditionService = healthConditionService;
        this.activityServiceDAO = activityServiceDAO;
        this.organizationService = organizationService;
        this.medicationAdministrationService = medicationAdministrationService;
        this.taskService = taskService;
        this.resourceManager = resourceManager;
        this.admissionService = admissionService;
        this.citizenService = citizenService;
        this.featureConfigurationService = featureConfigurationService;
    }

    /**
     * No status argument is taken here; only the citizen's id is passed on, and which requests
     * count as active is decided by the DAO method.
     */
    public List<CuraGrantedProcedureRequest> getAllGrantedProcedureRequestsByCitizenAndStatus(CuraCitizen curaCitizen) throws ServiceException {
        return activityServiceDAO.getActiveCuraGrantedProcedureRequestsByCitizen(curaCitizen.getId());
    }

    public List<CuraHealthCondition> getAllHealthConditionsForCitizen(CuraCitizen curaCitizen) throws ServiceException {
        return healthConditionService.getAllHealthConditionsForCitizen(curaCitizen, false);
    }

    /**
     * Unlike getAllHealthConditionsForCitizen, this passes the citizen's reference rather than the
     * citizen object, and it returns a tuple of conditions and areas with active data.
     */
    public HealthConditionService.HealthConditionDataTuple getAllHealthConditionsAndPotentialProblemsForCitizen(CuraCitizen curaCitizen) throws ServiceException {
        return healthConditionService.getHealthConditionsAndAreasWithActiveDataForCitizen(curaCitizen.getReference(), false);
    }

    public List<CuraFunctioningCondition> getCitizensFunctioningConditions(CuraCitizen curaCitizen) throws ServiceException {
        return functionalAbilityService.getCitizensFunctioningConditions(curaCitizen.getReference(), false, true);
    }

    public CuraExternalOrganization findCitizenGeneralPractitioner(CuraCitizen curaCitizen) throws ServiceException {
        return citizenService.getGeneralPractitioner(curaCitizen.getReference());
    }

    /**
     * Looks up the organization that the citizen's preferred-pharmacy reference points to, through
     * the external organization service.
     */
    public CuraExternalOrganization findCitizenPreferredPharmacy(CuraCitizen curaCitizen) throws ServiceException {
        return externalOrganizationService.findOrganizationByReference(curaCitizen.getPreferredPharmacy());
    }

    public DrugAllergyModel getCitizensAllergies(CuraCitizen curaCitizen) throws ServiceException {
        return drugAllergiesService.getCitizensAllergiesForReportOfAdmission(curaCitizen);
    }

    /**
     * The cutoff is now minus 24 hours, compared to the second: if it is 10:00:00 now,
     * administrations at or after 10:00:00 the day before match. INCLUDE_PRESCRIPTION asks for the
     * prescriptions in the same search, and getPnMedicationOrdersByCitizen reads them from the
     * result.
     */
    private List<CuraMedicationAdministration> getMedicationAdministrationsForLast24HoursByCitizen(IdDt citizenId)
            throws ServiceException {
        Date last24HoursFromNow = DateUtil.addHours(new Date(), -24L);
        return fhirServiceWrapper.searchForType(CuraMedicationAdministration.class,
                Collections.singletonList(CuraMedicationAdministration.INCLUDE_PRESCRIPTION),
                CuraMedicationAdministration.EFFECTIVETIME.afterOrEquals().second(last24HoursFromNow),
                CuraMedicationAdministration.PATIENT.hasId(citizenId));
    }

    /**
     * Returns the administrations of the last 24 hours whose prescription is an as-needed medication order
     */
    public List<MedicationAdministration> getPnMedicationOrdersByCitizen(CuraCitizen curaCitizen)
            throws ServiceException {
        List<CuraMedicationAdministration> medicationAdministrationsForLast24HoursByCitizen =
                getMedicationAdministrationsForLast24HoursByCitizen(curaCitizen.getId());
        List<MedicationAdministration> returnList = new ArrayList<>();
        for (CuraMedicationAdministration administration : medicationAdministrationsForLast24HoursByCitizen) {
            // The prescription is resolved from the resource included in the search, so no further
            // request per administration is made here.
            CuraMedicationOrder medicationOrder = administration.getPrescription().getResource(CuraMedicationOrder.class);
            // Only AS_NEEDED orders pass; administrations under any other order type within the 24
            // hours are left out of the returned list.
            if (medicationOrder.getOrderType() == MedicationOrderTypeValueSet.AS_NEEDED)
            {
                returnList.add(new MedicationAdministration(administration));
            }
        }
        return returnList;
    }

    public List<MedicationOrder> getLocalMedicationOrdersByCitizen(CuraCitizen curaCitizen) throws ServiceException {
        return medicationOrderService.getLocalMedicationOrdersByCitizen(curaCitizen.getId());
    }

    /**
     * Max. 5
     */
    public List<RelatedPersonDTO> findRelatedPersonsByCitizen(CuraCitizen curaCitizen) throws ServiceException {
        // The service returns all related persons; the cap is applied only here, after the fetch.
        List<RelatedPersonDTO> relatedPersonsForCitizen = relatedPersonsService.
                findRelatedPersonsByCitizenId(new FHIRId(curaCitizen.getId()));
        // Limit to 5 results
        if (relatedPersonsForCitizen.size() > 5) {
            // subList is a view of the larger list, so it is copied into a new list. With 7
            // related persons, the first 5 in the order the service returned them are kept; with 5
            // or fewer, the list is returned as it is.
            return new ArrayList<>(relatedPersonsForCitizen.subList(0, 5));
        }
        return relatedPersonsForCitizen;
    }

    public ReportOfAdmissionDialogModel findReportOfAdmission(IdDt id, IdDt citizenId) throws ServiceException {
        // Loads the communication request by id and wraps it, so that topic, citizen and
        // admission-report identifier can be read from it below.
        ReportOfAdmissionRequest reportOfAdmission = new ReportOfAdmissionRequest(communicationRequestService.
                getCommunicationRequestById(id));

        ReportOfAdmissionDialogModel reportOfAdmissionDialogModel = new ReportOfAdmissionDialogModel(reportOfAdmission);
        // Must run before the model is edited, because every save encodes the model's depot
        // medication list back to JSON and overwrites the stored string.
        updateDepotMedicationFromJson(reportOfAdmissionDialogModel);
        // The admission date is resolved from the report's topic together with the citizen id
        // given by the caller.
        reportOfAdmissionDialogModel.setAdmissionDate(admissionService.getAdmissionDateForTopic(
                reportOfAdmission.getTopicId(), citizenId));
        // Reuses the batched lookup with a one-element list. get returns null when the report has
        // no admission-report identifier or no admission report with that identifier was found.
        reportOfAdmissionDialogModel.setAdmissionReport(getCuraAdmissionReports(Collections.singletonList(reportOfAdmission))
                .get(reportOfAdmission));
        return reportOfAdmissionDialogModel;
    }

    public List<ReportOfAdmissionCommunicationModel> findReportsOfAdmission(
            List<CuraCommunicationRequest> curaCommunicationRequests) throws ServiceException {
        // Wrappers are kept in the input order, so the result below lists the requests in the same
        // order as the argument.
        List<ReportOfAdmissionRequest> reportsOfAdmissions = new ArrayList<>(curaCommunicationRequests.size());
        for (CuraCommunicationRequest communicationRequest : curaCommunicationRequests) {
            reportsOfAdmissions.add(new ReportOfAdmissionRequest(communicationRequest));
        }

        // One search covers every request, instead of one search per request.
        Map<ReportOfAdmissionRequest, CuraAdmissionReport> reportsOfAdmission = getCuraAdmissionReports(reportsOfAdmissions);
        List<ReportOfAdmissionCommunicationModel> result = new ArrayList<>();
        for (ReportOfAdmissionRequest report : reportsOfAdmissions) {
            // The map is keyed by the same wrapper instances, so each lookup finds its own entry;
            // the admission report may be null, as described at getCuraAdmissionReports.
            result.add(new ReportOfAdmissionCommunicationModel(report.getResource(), reportsOfAdmission.get(report)));
        }
        return result;
    }

    /**
     * The encounter is looked up by the report's topic (an episode of care) and its citizen's id.
     */
    public boolean isReportOfAdmissionEncounterActive(ReportOfAdmissionRequest reportOfAdmissionRequest) throws ServiceException {
        HospitalEncounterModel encounter = admissionService
                .getEncounterOrNullForEpisodeOfCare(reportOfAdmissionRequest.getTopicId(),
                        reportOfAdmissionRequest.getCitizen().getId());
        // getEncounterOrNullForEpisodeOfCare may return null, in which case the encounter is not active.
        return encounter != null && encounter.isActive();
    }

    public void removeUnfinishedReportOfAdmission(ReportOfAdmissionRequest reportOfAdmissionRequest) throws ServiceException {
        // Guards against prepared reports and other communication request types, which are removed
        // through removePreparedReportOfAdmission instead.
        if (reportOfAdmissionRequest.getResource().getType() != CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION) {
            throw new IllegalArgumentException("The communication request must be of type REPORT_OF_ADMISSION");
        }

        // With no topic there is no encounter to look up, and the report is deleted on its own.
        if (reportOfAdmissionRequest.getTopicId() != null) {
            // The encounter is found the same way as in isReportOfAdmissionEncounterActive, from
            // topic and citizen id.
            HospitalEncounterModel encounter = admissionService
                    .getEncounterOrNullForEpisodeOfCare(reportOfAdmissionRequest.getTopicId(),
                            reportOfAdmissionRequest.getCitizen().getId());
            // Check if the communication request is referenced on an existing encounter
            if (encounter != null &&
                    Objects.equals(encounter.getManualAdmissionReport(), reportOfAdmissionRequest.getResource().getReference())) {
                // The encounter's manual admission report is cleared first, so the encounter saved
                // in the bundle no longer references the request being deleted.
                encounter.setManualAdmissionReport(null);
                List<FhirWrapper<?>> resources = new ArrayList<>();
                resources.add(encounter.getWrapper());
                // The request is marked for deletion and goes into the same transaction bundle as
                // the encounter, so the cleared link and the deletion are sent in one transaction.
                reportOfAdmissionRequest.getResource().markForDeletion();
                resources.add(reportOfAdmissionRequest.getResource());
                fhirServiceWrapper.saveResourceBundleInTransaction(resources);
                // Returning here keeps the request from being deleted a second time by the call at
                // the end of the method.
                return;
            }
        }
        // Reached when there is no topic, no encounter or it references a different report, so the
        // report can be deleted on its own.
        fhirServiceWrapper.deleteResource(reportOfAdmissionRequest.getResource());


    }

    public ReportOfAdmissionRequest findPreparedReportOfAdmission(IdDt citizenId) throws ServiceException {
        // The validity window comes from feature configuration. With 14 days, only requests made
        // on or after the moment fourteen days before now are found.
        int preparedAdmissionReportValidityDays = featureConfigurationService.getFeatureConfiguration()
                .getPreparedAdmissionReportConfiguration().getPreparedAdmissionReportValidityInDays();
        Date sinceDate = DateUtil.addDays(new Date(), -preparedAdmissionReportValidityDays);
        // Only PLANNED prepared reports for the citizen inside the window match; the recipient is
        // included in the same search.
        List<CuraCommunicationRequest> communicationRequests = fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenId),
                CuraCommunicationRequest.TYPE.matches().values(CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION.getCode()),
                CuraCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.PLANNED.getCode()),
                CuraCommunicationRequest.REQUESTEDON.afterOrEquals().second(sinceDate));

        if (communicationRequests.isEmpty()) {
            // Null, not an empty result, tells the caller that no prepared report is in force.
            return null;
        }
        // Expects at most one match; what happens with several is decided by
        // Iterables.getOnlyElement.
        return new ReportOfAdmissionRequest(Iterables.getOnlyElement(communicationRequests));
    }

    public List<ReportOfAdmissionRequest> findUnfinishedPreparedReportOfAdmissions(IdDt citizenId) throws ServiceException {
        // Unlike findPreparedReportOfAdmission, this matches PROPOSED prepared reports and has no
        // date window, so it can return many of any age.
        return fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenId),
                CuraCommunicationRequest.TYPE.matches().values(CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION.getCode()),
                CuraCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.PROPOSED.getCode()))
                .stream().map(ReportOfAdmissionRequest::new).collect(Collectors.toList());
    }

    public void removePreparedReportOfAdmission(ReportOfAdmissionRequest curaCommunicationRequest) throws ServiceException {
        // Only prepared reports may be removed here; reports of admission go through
        // removeUnfinishedReportOfAdmission.
        if (curaCommunicationRequest.getResource().getType() != CommunicationRequestTypeValueSet.PREPARED_REPORT_OF_ADMISSION) {
            throw new IllegalArgumentException("The communication request must be of type PREPARED_REPORT_OF_ADMISSION");
        }
        // The request is not deleted. Its unfinished data is cleared and its status set to
        // REJECTED, so it no longer matches the PROPOSED or PLANNED searches above.
        curaCommunicationRequest.getResource().setUnfinished(null);
        curaCommunicationRequest.setStatus(CommunicationRequestStatusEnum.REJECTED);
        fhirServiceWrapper.saveResource(curaCommunicationRequest.getResource());
    }

    public void saveReportOfAdmission(ReportOfAdmissionDialogModel manualReportOfAdmission, Reference<CuraCitizen> citizenReference)
            throws ServiceException {
        // Encodes the edited depot medications onto the resource before the bundle is built;
        // without this the bundle would save the JSON as it was when the report was loaded.
        updateDepotMedicationToJson(manualReportOfAdmission, manualReportOfAdmission.getDepotMedications());
        // The resource list comes from HospitalEncounterService.setManualAdmissionReport, given
        // the encounter for the report's topic (or null if there is none) and the report resource.
        List<FhirWrapper<?>> resources = setAdmissionReportIfNecessary(manualReportOfAdmission, citizenReference);
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public void savePreparedReportOfAdmission(ReportOfAdmissionDialogModel preparedReportOfAdmission) throws ServiceException {
        // A prepared report is saved on its own, with no encounter lookup or linking.
        updateDepotMedicationToJson(preparedReportOfAdmission, preparedReportOfAdmission.getDepotMedications());
        fhirServiceWrapper.saveResource(preparedReportOfAdmission.getReportOfAdmissionRequest().getResource());
    }

    public void resendReportOfAdmission(ReportOfAdmissionDialogModel manualReportOfAdmission, IdDt originalReportId,
                                        Reference<CuraCitizen> citizenReference) throws ServiceException {
        // The new report's depot medications are encoded first, as in saveReportOfAdmission.
        updateDepotMedicationToJson(manualReportOfAdmission, manualReportOfAdmission.getDepotMedications());
        CuraCommunicationRequest originalCommunicationRequest =
                fhirServiceWrapper.readWithId(CuraCommunicationRequest.class, originalReportId);
        // The original is only suspended, not deleted, and the change stays in memory until the
        // task service handles it.
        originalCommunicationRequest.setStatus(CommunicationRequestStatusEnum.SUSPENDED);
        List<FhirWrapper<?>> resources = setAdmissionReportIfNecessary(manualReportOfAdmission, citizenReference);
        // Nothing is saved directly here: the suspended original and the new report's resources
        // are handed to the task service together.
        taskService.handleTasksForResourceWithAdditionalResources(originalCommunicationRequest, resources);
    }

    /**
     * Serializes the whole list with Jackson and replaces the string stored on the resource, so
     * any earlier value is lost.
     */
    private void updateDepotMedicationToJson(ReportOfAdmissionDialogModel reportOfAdmissionDialogModel,
                                             List<Medication> depotMedications) {
        reportOfAdmissionDialogModel.getReportOfAdmissionRequest().getResource()
                .setDepotMedication(JacksonParser.toJson(depotMedications));
    }

    /**
     * The reverse of updateDepotMedicationToJson: parses the stored string into a list of
     * Medication and sets it on the dialog model.
     */
    private void updateDepotMedicationFromJson(ReportOfAdmissionDialogModel reportOfAdmissionDialogModel) {
        reportOfAdmissionDialogModel.setDepotMedications(JacksonParser
                .fromJsonList(reportOfAdmissionDialogModel.getReportOfAdmissionRequest().getResource().getDepotMedication(),
                        Medication.class));
    }

    private List<FhirWrapper<?>> setAdmissionReportIfNecessary(ReportOfAdmissionDialogModel manualReportOfAdmission,
                                                               Reference<CuraCitizen> citizenReference) throws ServiceException {
        // The encounter passed on can be null when no encounter exists for the topic and citizen.
        return HospitalEncounterService.setManualAdmissionReport(admissionService
                .getEncounterOrNullForEpisodeOfCare(manualReportOfAdmission.getTopicId(), citizenReference.getId()), manualReportOfAdmission.
                getReportOfAdmissionRequest().getResource());
    }

    /**
     * Fetches the admission reports for many requests in one search. For requests A with
     * identifier "x" and B with a blank one, it searches for "x" and returns A mapped to the
     * report for "x" (or null if none was found) and B mapped to null.
     */
    private Map<ReportOfAdmissionRequest, CuraAdmissionReport> getCuraAdmissionReports(List<ReportOfAdmissionRequest> communicationRequests)
            throws ServiceException {
        // Retrieve the admission reports for each report of admission
        List<BaseIdentifierDt> identifiers = new ArrayList<>();
        for (ReportOfAdmissionRequest communicationRequest : communicationRequests) {
            String identifierForAdmissionReport = communicationRequest.getIdentifierForAdmissionReport();
            // Requests with a null, empty or whitespace identifier take no part in the search.
            if (StringUtils.isNotBlank(identifierForAdmissionReport)) {
                // Every identifier is built with the same fixed system, so only reports identified
                // under that system can match.
                identifiers.add(new IdentifierDt("http://cura.privivio.com", identifierForAdmissionReport));
            }
        }

        // Keyed by the callers' own wrapper instances, so lookups work as long as callers use the
        // same objects they passed in.
        Map<ReportOfAdmissionRequest, CuraAdmissionReport> returnMap = new HashMap<>(communicationRequests.size());
        // With no usable identifier no search is made and the map stays empty, so callers' get
        // calls return null for every request.
        if (!identifiers.isEmpty()) {
            List<CuraAdmissionReport> admissionReports = fhirServiceWrapper.searchForType(CuraAdmissionReport.class,
                    Collections.singletonList(CuraAdmissionReport.INCLUDE_RECIPIENT),
                    CuraAdmissionReport.IDENTIFIER.exactly().identifiers(identifiers));
            Map<String, CuraAdmissionReport> admissionReportsMap = new HashMap<>(admissionReports.size());
            for (CuraAdmissionReport admissionReport : admissionReports) {
                // Only the first identifier value of each report is used as its key; if two
                // reports share that value, the one that comes later in the result replaces the
                // earlier one.
                admissionReportsMap.put(admissionReport.getIdentifiers().get(0).getValue(), admissionReport);
            }

            for (ReportOfAdmissionRequest communicationRequest : communicationRequests) {
                String identifierForAdmissionReport = communicationRequest.getIdentifierForAdmissionReport();
                if (StringUtils.isNotBlank(identifierForAdmissionReport)) {
                    // A null is stored when the search returned no report for the identifier.
                    returnMap.put(communicationRequest, admissionReportsMap.get(identifierForAdmissionReport));
                } else {
                    returnMap.put(communicationRequest, null);
                }
            }
        }

        return returnMap;
    }

    public CuraNotificationOfAdmission getNotificationOfAdmission(IdDt id) throws ServiceException {
        // Plain read by id through the FHIR wrapper, with no search parameters.
        return fhirServiceWrapper.readWithId(CuraNotificationOfAdmission.class, id);
    }

    public CuraNotificationOfDischarge getNotificationOfDischarge(IdDt id) throws ServiceException {
        // Plain read by id, the same as getNotificationOfAdmission.
        return fhirServiceWrapper.readWithId(CuraNotificationOfDischarge.class, id);
    }

    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> curaPractitionerReference)
            throws ServiceException {
        // Finds the communication requests whose unfinished practitioner is the given
        // practitioner. The subject is included in the search, so each citizen can be read from
        // the result below.
        List<CuraCommunicationRequest> list = fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_SUBJECT),
                CuraCommunicationRequest.UNFINISHED_PRACTITIONER.hasId(curaPractitionerReference.getId()));

        List<UnfinishedDocumentationItem> unfinishedItems = new ArrayList<>(list.size());
        for (CuraCommunicationRequest item : list) {
            // Resolved from the subject resource included in the search above.
            CuraCitizen citizen = item.getCitizen().getResource(CuraCitizen.class);

            ReportOfAdmissionRequest reportOfAdmission = new ReportOfAdmissionRequest(item);
            new ReportOfAdmissionDialogModel(reportOfAdmission);

            // Each item carries the citizen, the request id, the date of its unfinished data and
            // the label stored under the resource key "admission_report".
            unfinishedItems.add(new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.REPORT_OF_ADMISSION,
                    item.getId(), item.getUnfinished().getDate(), resourceManager.getResource("admission_report")));
        }

        return unfinishedItems;
    }

    public boolean isReportOfAdmissionSendingAllowed(Reference<CuraCitizen> citizenReference) throws ServiceException {
        // A negative admission-report consent in a permitted status blocks sending while it is
        // still in force. This search covers consents whose end date is today or later.
        List<CuraConsent> reportOfAdmissionConsents = fhirServiceWrapper.searchForType(CuraConsent.class,
                CuraConsent.PATIENT.hasId(citizenReference.getId()),
                CuraConsent.CATEGORY.exactly().systemAndCode("http://curafhir.dk/cs/ConsentCategoryProduct", "ADMISSION_REPORT"),
                CuraConsent.CONSENTTYPE.matches().value(ConsentTypeValueSet.NEGATIVE.getCode()),
                CuraConsent.ENDDATE.afterOrEquals().day(new Date()),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList()));
        // The second search covers negative consents with no end date at all, and its matches are
        // added to those of the first search.
        reportOfAdmissionConsents.addAll(fhirServiceWrapper.searchForType(CuraConsent.class,
                CuraConsent.PATIENT.hasId(citizenReference.getId()),
                CuraConsent.CATEGORY.exactly().systemAndCode("http://curafhir.dk/cs/ConsentCategoryProduct", "ADMISSION_REPORT"),
                CuraConsent.CONSENTTYPE.matches().value(ConsentTypeValueSet.NEGATIVE.getCode()),
                CuraConsent.ENDDATE.isMissing(true),
                CuraConsent.STATUS.matches().values(ConsentHelper.getPermittedConsentStatusList())));

        // Sending is allowed only when neither search found a consent. For example, a negative
        // consent that ended yesterday does not block, while one with no end date does.
        return reportOfAdmissionConsents.isEmpty();
    }

    public boolean isCitizenAdmitted(Reference<CuraCitizen> citizenReference) throws ServiceException {
        // Delegates to the admission service, which decides whether the citizen currently counts
        // as admitted.
        return admissionService.isCitizenAdmitted(citizenReference);
    }
}
