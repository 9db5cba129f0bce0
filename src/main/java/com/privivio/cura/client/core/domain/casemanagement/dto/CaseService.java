/*
 * Loads, builds, saves, closes, reopens and deletes case resources (CuraCase) through the FHIR
 * service wrapper, and turns them into DTOs for the client. Read paths batch their lookups:
 * getDTOs gathers the ids of all given cases and fetches stays, observation flags, decisions, care
 * managers, organizations and timestamps once, then getDTO picks each case's entries out of those
 * shared maps and lists by id part. Write paths gather the resources that must change together,
 * such as a case with its deadline tasks, new citizen care providers or its request, and hand them
 * to a single save, delete or transaction call. Decisions, activities, waiting periods and
 * attachments of cases are mapped into their own DTOs.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.attachment.StructuredAttachmentDataHelper;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.CaseTypeSystemSettingService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseDTO;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ResourceReferenceViolationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceUnprocessableEntityException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.configuration.casemanagement.CaseManagementConfiguration;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.CaseStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The case service with the business and FHIR logic related to cases.
 */
public class CaseService {

    /**
     * Gateway for every read, search, save and delete of FHIR resources in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final RequestService requestService;
    private final CaseTypeConfigurationService caseTypeConfigurationService;
    private final DynamicObservationService observationService;
    private final SettingServiceWrapper settingServiceWrapper;
    private final TimestampService timestampService;
    private final ValueSetService valueSetService;
    private final UserContext userContext;
    /**
     * Used by saveCases both to map edit DTOs into CuraCase resources and to save them with extra
     * resources.
     */
    private final DTOService<CaseEditDTO, CuraCase> dtoService;
    private final CitizenCareProviderService citizenCareProviderService;
    private final HousingStayService housingStayService;
    private final CaseTypeSystemSettingService caseTypeSystemSettingService;
    private final TaskService taskService;
    /**
     * Decides in saveCases whether deadline tasks are built and saved with the cases, and prepares
     * deadline tasks when a case is closed.
     */
    private final CaseDeadlineTaskService caseDeadlineTaskService;

    /**
     * The three mappers are created in the constructor rather than injected, so each service
     * instance holds its own.
     */
    private final CaseEditDTOMapper caseEditDTOMapper;
    private final CaseDTOMapper caseDTOMapper;
    private final CaseAttachmentDTOMapper caseAttachmentDTOMapper;

    @Inject
    public CaseService(FhirServiceWrapper fhirServiceWrapper, CaseTypeConfigurationService caseTypeConfigurationService,
                       DynamicObservationService observationService, RequestService requestService,
                       SettingServiceWrapper settingServiceWrapper, TimestampService timestampService,
                       ValueSetService valueSetService, UserContext userContext,
                       DTOService dtoService, CitizenCareProviderService citizenCareProviderService,
                       HousingStayService housingStayService, CaseTypeSystemSettingService caseTypeSystemSettingService,
                       TaskService taskService, CaseDeadlineTaskService caseDeadlineTaskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.requestService = requestService;
        this.caseTypeConfigurationService = caseTypeConfigurationService;
        this.observationService = observationService;
        this.settingServiceWrapper = settingServiceWrapper;
        this.timestampService = timestampService;
        this.valueSetService = valueSetService;
        this.userContext = userContext;
        this.dtoService = dtoService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.housingStayService = housingStayService;
        this.caseTypeSystemSettingService = caseTypeSystemSettingService;
        this.taskService = taskService;
        this.caseDeadlineTaskService = caseDeadlineTaskService;
        this.caseEditDTOMapper = new CaseEditDTOMapper();
        this.caseDTOMapper = new CaseDTOMapper();
        this.caseAttachmentDTOMapper = new CaseAttachmentDTOMapper();
    }

    /**
     * Builds an unsaved edit template from the create request. Type, supertype, citizen and
     * request come from the input, the managing organization is the logged-in user's organization,
     * the status is ACTIVE with the configured default custom status, and the start date is the
     * current time. Nothing is written to FHIR here.
     */
    public CaseEditDTO getTemplateForNewCase(CaseCreateDTO caseCreateDTO) throws ServiceException {

        CaseEditDTO caseEditDTO = new CaseEditDTO();
        caseEditDTO.caseType = caseCreateDTO.caseType;
        caseEditDTO.caseSupertype = caseCreateDTO.caseSupertype;
        caseEditDTO.citizenId = caseCreateDTO.citizenId;
        caseEditDTO.requestId = caseCreateDTO.requestId;
        caseEditDTO.managingOrganization = getPractitionerOrganization();
        // Can be null when the configured default code has no coding in the status value set,
        // leaving the template without a custom status.
        caseEditDTO.customStatus = getDefaultCustomStatus();
        caseEditDTO.status = EpisodeOfCareStatusEnum.ACTIVE;
        caseEditDTO.startDate = new Date();

        return caseEditDTO;
    }

    /**
     * Returns one template per input, in input order; each template repeats the organization and
     * default status lookups.
     */
    public List<CaseEditDTO> getTemplatesForNewCases(List<CaseCreateDTO> caseCreateDTOs) throws ServiceException {

        List<CaseEditDTO> caseEditDTOs = new ArrayList<>();

        for (CaseCreateDTO caseCreateDTO : caseCreateDTOs) {
            caseEditDTOs.add(getTemplateForNewCase(caseCreateDTO));
        }

        return caseEditDTOs;
    }

    /**
     * Reads a single case with its care managers and organization included, then reuses the batch
     * getDTO by wrapping each prefetched piece in a one-element list or map keyed by this case.
     */
    public CaseDTO getCase(FHIRId caseId) throws ServiceException {

        CuraCase curaCase = getCuraCase(caseId);

        Map<String, Boolean> hasActiveStayMap = housingStayService.getHasActiveOrClosedStaysOrOffersForCasesMap(Collections.singletonList(curaCase.getId().getIdPart()));
        Map<String, Boolean> hasObservationsMap = observationService.hasObservations(Collections.singletonList(curaCase.getId().getIdPart()));
        Map<String, List<CuraRequestDecision>> decisionsForCaseMap = getDecisionsForCaseMap(Collections.singletonList(curaCase.getId()));

        // The practitioners and organization come from the resources attached to the references by
        // the includes requested in getCuraCase, so no separate read is made for them here.
        List<CuraPractitioner> practitioners = Collections.singletonList((CuraPractitioner) curaCase.getCareManager().getResource(CuraPractitioner.class));
        List<CuraPractitioner> secondaryPractitioners = Collections.singletonList((CuraPractitioner) curaCase.getSecondaryCareManager().getResource(CuraPractitioner.class));
        List<CuraOrganization> organizations = Collections.singletonList((CuraOrganization) curaCase.getManagingOrganization().getResource(CuraOrganization.class));
        Map<CuraCase, ClientTimestampsDTO> timestampsMap = timestampService.getClientTimestamps(List.of(curaCase));

        return getDTO(curaCase, hasActiveStayMap, hasObservationsMap, decisionsForCaseMap, practitioners, secondaryPractitioners, organizations, timestampsMap);
    }

    /**
     * Reads the case by id and asks for its managing organization, care manager and secondary care
     * manager to be included in the same read.
     */
    public CuraCase getCuraCase(FHIRId caseId) throws ServiceException {

        return fhirServiceWrapper.<CuraCase>readWithId(CuraCase.class, caseId.getIdDt(), CuraCase.INCLUDE_MANAGINGORGANIZATION,
                                                                                          CuraCase.INCLUDE_CAREMANAGER,
                                                                                          CuraCase.INCLUDE_SECONDARYCAREMANAGER);
    }

    /**
     * Builds one CaseDTO from data fetched beforehand. Each non-empty practitioner or organization
     * reference is matched by id part against the matching list; an empty reference, or no match,
     * leaves that value null. Example: a case whose care manager reference has id part 42 gets the
     * practitioner in caseHandlers whose id part is 42, and getDTO ignores every other list entry.
     */
    private CaseDTO getDTO(CuraCase curaCase, Map<String, Boolean> hasActiveStayMap, Map<String, Boolean> hasObservationsMap, Map<String, List<CuraRequestDecision>> decisionsForCaseMap, List<CuraPractitioner> caseHandlers, List<CuraPractitioner> secondaryCaseHandlers, List<CuraOrganization> organizations, Map<CuraCase, ClientTimestampsDTO> timestampsMap) throws ServiceException {

        CaseModel caseModel = new CaseModel(curaCase);

        CuraPractitioner caseHandler = null;
        Reference caseHandlerRef = caseModel.getCasePractitioner();
        if (!caseHandlerRef.isEmpty()) {
            caseHandler = caseHandlers.stream().filter(practitioner -> practitioner.getId().getIdPart().equals(caseHandlerRef.getId().getIdPart())).findFirst().orElse(null);
        }

        CuraPractitioner secondaryCaseHandler = null;
        Reference secondaryCaseHandlerRef = caseModel.getSecondaryCasePractitioner();
        if (!secondaryCaseHandlerRef.isEmpty()) {
            secondaryCaseHandler = secondaryCaseHandlers.stream().filter(practitioner -> practitioner.getId().getIdPart().equals(secondaryCaseHandlerRef.getId().getIdPart())).findFirst().orElse(null);
        }

        CuraOrganization organization = null;
        Reference caseOrganizationRef = caseModel.getCaseOrganization();
        if (!caseOrganizationRef.isEmpty()) {
            organization = organizations.stream().filter(org -> org.getId().getIdPart().equals(caseOrganizationRef.getId().getIdPart())).findFirst().orElse(null);
        }

        HousingCasesConfiguration housingCasesConfiguration = caseTypeConfigurationService.getHousingCasesConfiguration();
        RequestDecisionsConfiguration requestDecisionsConfiguration = requestService.getRequestDecisionConfiguration();
        // Null when the map has no entry for this case; getDecisionsForCaseMap puts an entry,
        // possibly an empty list, for each id it was asked about.
        List<CuraRequestDecision> decisions = decisionsForCaseMap.get(curaCase.getId().getIdPart());
        // A case missing from the observation map counts as having no observations.
        boolean hasObservation = hasObservationsMap.getOrDefault(curaCase.getId().getIdPart(), false);
        boolean hasActiveStay = false;

        // The stay flag is only read for housing cases; for any other case it stays false even if
        // the map holds true for it.
        if (caseModel.isHousingCase(housingCasesConfiguration)) {
            hasActiveStay = hasActiveStayMap.getOrDefault(curaCase.getId().getIdPart(), false);
        }
        boolean isChildrenAndYouthCase = caseTypeConfigurationService.isChildrenAndYouthCasesConfiguration(curaCase);
        boolean isAlcoholAbuseCase = caseTypeConfigurationService.isAlcoholAbuseCasesConfiguration(curaCase);
        boolean isDrugAbuseCase = caseTypeConfigurationService.isDrugAbuseCasesConfiguration(curaCase);

        // The timestamps map is keyed by the case object rather than by its id part, so the lookup
        // uses the same CuraCase instance that was passed to the timestamp service.
        return caseDTOMapper.map(curaCase, housingCasesConfiguration, timestampsMap.get(curaCase), caseHandler, secondaryCaseHandler, organization, decisions, requestDecisionsConfiguration, hasObservation, hasActiveStay, isChildrenAndYouthCase, isAlcoholAbuseCase, isDrugAbuseCase);
    }

    /**
     * Batch form of getCase. Empty input returns an empty list before any service call. Otherwise
     * the stay, observation, decision, practitioner, organization and timestamp lookups are each
     * made once for all cases, and getDTO then picks each case's data out of the shared results;
     * the output keeps the input order.
     */
    public List<CaseDTO> getDTOs(List<CuraCase> curaCases) throws ServiceException {

        if (curaCases.isEmpty()) {
            return Collections.emptyList();
        }

        Map<String, Boolean> hasActiveStayMap = housingStayService.getHasActiveOrClosedStaysOrOffersForCasesMap(FhirReferenceUtil.getIdParts(curaCases));
        Map<String, Boolean> hasObservationsMap = observationService.hasObservations(FhirReferenceUtil.getIdParts(curaCases));
        Map<String, List<CuraRequestDecision>> decisionsForCaseMap = getDecisionsForCaseMap(FhirReferenceUtil.getIds(curaCases));

        List<CuraPractitioner> caseHandlers = getCuraPractitioners(curaCases);
        List<CuraPractitioner> secondaryCaseHandlers = getSecondaryCuraPractitioners(curaCases);
        List<CuraOrganization> organizations = getCuraOrganizations(curaCases);
        Map<CuraCase, ClientTimestampsDTO> timestampsMap = timestampService.getClientTimestamps(curaCases);

        List<CaseDTO> caseDTOS = new ArrayList<>();
        for (CuraCase curaCase : curaCases) {

            caseDTOS.add(getDTO(curaCase, hasActiveStayMap, hasObservationsMap, decisionsForCaseMap, caseHandlers, secondaryCaseHandlers, organizations, timestampsMap));
        }

        return caseDTOS;
    }

    /**
     * Collects the distinct managing organization ids of the cases, skipping cases without one,
     * and reads them in one call; the set drops the duplicates that arise when several cases share
     * an organization.
     */
    private List<CuraOrganization> getCuraOrganizations(List<CuraCase> curaCases) throws ServiceException {

        Set<IdDt> ids = new HashSet<>();
        curaCases.stream()
            .filter(curaCase -> !curaCase.getManagingOrganization().isEmpty())
            .forEach(curaCase -> ids.add(curaCase.getManagingOrganization().getId()));

        return fhirServiceWrapper.readWithIds(CuraOrganization.class, new ArrayList<>(ids));
    }

    /**
     * Same pattern for the primary care managers: non-empty references only, duplicates removed by
     * the set, one read for all.
     */
    private List<CuraPractitioner> getCuraPractitioners(List<CuraCase> curaCases) throws ServiceException {

        Set<IdDt> ids = new HashSet<>();
        curaCases.stream()
            .filter(curaCase -> !curaCase.getCareManager().isEmpty())
            .forEach(curaCase -> ids.add(curaCase.getCareManager().getId()));

        return fhirServiceWrapper.readWithIds(CuraPractitioner.class, new ArrayList<>(ids));
    }

    /**
     * Same pattern for secondary care managers; kept as a separate list so getDTO matches
     * secondary references only against secondary practitioners.
     */
    private List<CuraPractitioner> getSecondaryCuraPractitioners(List<CuraCase> curaCases) throws ServiceException {

        Set<IdDt> ids = new HashSet<>();
        curaCases.stream()
            .filter(curaCase -> !curaCase.getSecondaryCareManager().isEmpty())
            .forEach(curaCase -> ids.add(curaCase.getSecondaryCareManager().getId()));

        return fhirServiceWrapper.readWithIds(CuraPractitioner.class, new ArrayList<>(ids));
    }


    /**
     * Reads all given cases in one call without includes, so their practitioner and organization
     * references are not resolved by this method.
     */
    public List<CuraCase> getCases(List<FHIRId> caseIds) throws ServiceException {

        return fhirServiceWrapper.readWithIds(
            CuraCase.class,
            caseIds.stream()
                .map(FHIRId::getIdDt)
                .collect(Collectors.toList())
        );
    }

    /**
     * Loads a case for editing. Unlike getCase, the case is read without includes and each
     * non-empty practitioner or organization reference costs its own read, which supplies the
     * display name put on the edit DTO next to the id.
     */
    public CaseEditDTO getCaseForEdit(FHIRId fhirId) throws ServiceException {

        HousingCasesConfiguration housingCasesConfiguration = caseTypeConfigurationService.getHousingCasesConfiguration();

        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, fhirId.getIdDt());
        CaseEditDTO caseEditDTO = caseEditDTOMapper.map(curaCase);
        CaseModel caseModel = new CaseModel(curaCase);

        Reference<CuraPractitioner> practitionerReference = caseModel.getCasePractitioner();
        if (!practitionerReference.isEmpty()) {
            CuraPractitioner practitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, practitionerReference.getId());
            caseEditDTO.caseHandler = new ReferenceDTO(new FHIRId(practitionerReference.getId()), Practitioner.getName(practitioner));
        }

        Reference<CuraPractitioner> secondaryPractitionerReference = caseModel.getSecondaryCasePractitioner();
        if (!secondaryPractitionerReference.isEmpty()) {
            CuraPractitioner secondaryPractitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, secondaryPractitionerReference.getId());
            caseEditDTO.secondaryCaseHandler = new ReferenceDTO(new FHIRId(secondaryPractitionerReference.getId()), Practitioner.getName(secondaryPractitioner));
        }

        Reference<CuraOrganization> organizationReference = caseModel.getCaseOrganization();
        if (!organizationReference.isEmpty()) {
            CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, organizationReference.getId());
            caseEditDTO.managingOrganization = new ReferenceDTO(new FHIRId(curaCase.getManagingOrganization().getId()), organization.getName());
        }

        // The case type may only be changed while the case is active, is not a housing case and
        // has no decision linked to it. Example: an active non-housing case with one decision gets
        // false; the same case with no decision gets true.
        caseEditDTO.canChangeCaseType = caseModel.isActive() && !caseModel.isHousingCase(housingCasesConfiguration) && !isDecidedOrPinned(curaCase);
        return caseEditDTO;
    }

    /**
     * Saves new or edited cases together with the citizen care providers that have to be created
     * for their organizations. With deadline tasks enabled, the DTOs are first mapped to CuraCase
     * resources so deadline tasks can be built from them, and cases, providers and tasks go to one
     * save; otherwise the DTO service maps and saves the cases with the providers. The case types
     * are recorded as recent only after the save returns, so a save that throws records nothing.
     */
    @SuppressWarnings("unchecked")
    public List<FHIRId> saveCases(List<CaseEditDTO> caseEditDTOS) throws ServiceException, PlatformServiceException {

        List<CitizenCareProvider> careProvidersToCreate = getCareProvidersToCreateFromCases(caseEditDTOS);
        List<FHIRId> saved;

        if (caseDeadlineTaskService.isDeadlineTasksEnabled()) {
            // Raw list because it mixes care providers and deadline task resources, which is what
            // the unchecked suppression covers.
            List resourcesToSave = new ArrayList<>(careProvidersToCreate);
            List<CuraCase> caseResources = dtoService.mapToFHIRWrappers(caseEditDTOS, CuraCase.class, caseEditDTOMapper);
            resourcesToSave.addAll(caseDeadlineTaskService.getDeadlineTasksForCases(caseResources));
            saved = dtoService.save(caseResources, resourcesToSave);
        } else {
            saved = dtoService.save(caseEditDTOS, CuraCase.class, caseEditDTOMapper, careProvidersToCreate);
        }
        caseTypeSystemSettingService.addRecentCaseType(caseEditDTOS);

        return saved;
    }

    /**
     * Deletes the case together with the tasks whose subject is the case, in one delete call. A
     * ServiceUnprocessableEntityException, raised when other resources still point at the ones
     * being deleted, is rethrown as ResourceReferenceViolationException carrying the case id part.
     * Returns the id it was given.
     */
    @SuppressWarnings("unchecked")
    public FHIRId deleteCase(FHIRId fhirId) throws ServiceException {

        List resourcesToDelete = new ArrayList<>();
        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, fhirId.getIdDt());
        resourcesToDelete.add(curaCase);
        try {
            // The task lookup sits inside the try, so an unprocessable-entity error from it is
            // translated the same way as one from the delete.
            resourcesToDelete.addAll(taskService.getTaskForSubject(curaCase.getReference()));

            fhirServiceWrapper.deleteResources(resourcesToDelete);
        } catch (ServiceUnprocessableEntityException e) {
            throw new ResourceReferenceViolationException("Not possible to delete the resource because other resources are pointing to it. Resource id: " + fhirId.getIdPart());
        }

        return fhirId;
    }

    /**
     * Reopens a finished case: sets it ACTIVE, clears its completion reason and period end, and
     * puts its request back IN_PROGRESS with reason and end date cleared. Both resources are saved
     * in one transaction so the case and its request change together. Any status other than
     * FINISHED throws IllegalStateException before anything is changed.
     */
    public FHIRId reopenCase(FHIRId caseFHIRId) throws ServiceException {

        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, caseFHIRId.getIdDt());

        if (!curaCase.getStatus().equals(EpisodeOfCareStatusEnum.FINISHED)) {
            throw new IllegalStateException("It is not possible to reopen the case. The case is not finished.");
        }

        curaCase.setStatus(EpisodeOfCareStatusEnum.ACTIVE);

        curaCase.setReasonCompleted(null);
        curaCase.getPeriod().setEnd(null);

        // Loads the request the case points at; it is reopened along with the case.
        CuraRequest curaRequest = requestService.getRequest(new FHIRId(curaCase.getRequest().getId()));
        curaRequest.setReasonCompleted(null);
        curaRequest.setStatus(TaskStatus.IN_PROGRESS);
        curaRequest.setEndDate(null);

        fhirServiceWrapper.saveResourceBundleInTransaction(curaCase, curaRequest);

        return caseFHIRId;
    }

    /**
     * Returns the case's waiting periods as DTOs, each with placedOn set to one shared reference
     * holding the case id and its display text. A case whose waiting period list is null yields an
     * empty list.
     */
    public List<WaitingPeriodDTO> getWaitingPeriodsForCase(FHIRId caseFHIRId) throws ServiceException {

        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, caseFHIRId.getIdDt());
        List<CuraWaitingPeriod> waitingPeriods = curaCase.getWaitingPeriods();

        if (waitingPeriods != null) {
            List<WaitingPeriodDTO> waitingPeriodDTOS = WaitingPeriodDTO.mapToDTOs(waitingPeriods);
            ReferenceDTO caseReferenceDTO = new ReferenceDTO(new FHIRId(curaCase.getId()), new CaseModel(curaCase).getDisplay());

            for (WaitingPeriodDTO waitingPeriodDTO : waitingPeriodDTOS) {
                waitingPeriodDTO.placedOn = caseReferenceDTO;
            }

            return waitingPeriodDTOS;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the single decision for the case, or null when it has none. More than one decision
     * throws UnprocessableEntityException, so callers only ever get zero or one.
     */
    public DecisionDTO getDecisionForCase(FHIRId caseId) throws ServiceException {

        CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, caseId.getIdDt());
        List<DecisionDTO> decisionDTOList = getDecisionsForCases(Collections.singletonList(curaCase));

        if (decisionDTOList.isEmpty()) {
            return null;
        } else if (decisionDTOList.size() > 1) {
            throw new UnprocessableEntityException("There is more than 1 decision related to a single case.");
        }

        return decisionDTOList.get(0);
    }

    /**
     * Looks up the request decision models for all given case ids in one call and maps each to a
     * DecisionDTO with the display text of its case and its activity references. Each decision
     * costs one more read for its activities.
     */
    public List<DecisionDTO> getDecisionsForCases(List<CuraCase> curaCases) throws ServiceException {

        List<IdDt> caseIds = new ArrayList<>();
        for (CuraCase curaCase : curaCases) {
            caseIds.add(curaCase.getId());
        }

        List<DecisionDTO> decisions = new ArrayList<>();
        for (RequestDecisionModel requestDecisionModel : requestService.getRequestDecisionModels(caseIds, true)) {
            DecisionDTO decisionDTO = DecisionDTOMapper.map(requestDecisionModel);
            // Empty string when none of the given cases matches the decision's case id.
            decisionDTO.caseDisplay = findCaseDisplayForDecision(decisionDTO, curaCases);
            decisionDTO.activityReferences = getActivitysForDecision(requestDecisionModel);
            decisions.add(decisionDTO);
        }

        return decisions;
    }

    /**
     * Reads the case management setting, falling back to a new CaseManagementConfiguration when
     * the setting service supplies that default, and looks its default case status code up in the
     * RequestTaskCaseCustomerStatus value set. Returns null when the code has no coding there.
     */
    public CodeDTO<RequestTaskCaseCustomerStatus> getDefaultCustomStatus() throws ServiceException {

        CaseManagementConfiguration configuration = settingServiceWrapper.getSetting(SettingItem.CASE_MANAGEMENT_CONFIGURATION, CaseManagementConfiguration.class, new CaseManagementConfiguration());
        String defaultCode = configuration.getDefaultCaseStatus();

        Coding coding = valueSetService.getValueSetByDefinition(RequestTaskCaseCustomerStatus.class).findCodingByCode(defaultCode);

        return coding == null ? null : CodeDTO.mapDTO(coding);
    }

    /**
     * Closes a case and saves it together with the deadline tasks prepared for it in a single
     * transaction. The reason code DTO is converted to the ReasonCompleted enum before closing.
     * Returns the id taken from the closed case resource.
     */
    @SuppressWarnings("unchecked")
    public FHIRId closeCase(FHIRId caseId, CodeDTO<ReasonCompleted> reasonCompleted) throws ServiceException {

        List resourcesToSave = new ArrayList<>();

        CuraCase closedCase = closeCaseNoSave(caseId, CodeDTO.toEnum(ReasonCompleted.class, reasonCompleted));
        resourcesToSave.add(closedCase);
        resourcesToSave.addAll(caseDeadlineTaskService.prepareDeadlineTasksForCaseToHandle(caseId));

        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
        return new FHIRId(closedCase.getId());
    }

    /**
     * Loads the case and applies the in-memory close below; saving is left to the caller.
     */
    public CuraCase closeCaseNoSave(FHIRId caseId, ReasonCompleted reasonCompleted) throws ServiceException {

        CuraCase caze = fhirServiceWrapper.vReadWithId(CuraCase.class, caseId.getIdDt());
        return closeCaseNoSave(caze, reasonCompleted);
    }

    /**
     * Marks the case FINISHED with the given reason without saving it. A missing period is created
     * from the case's client-or-server creation timestamp up to now; an existing period keeps
     * whatever start or end it has and only the missing side is filled the same way. Example: a
     * period with a start and no end keeps its start and gets now as end. Unprocessed waiting-list
     * entries are then closed through CaseModel.
     */
    public CuraCase closeCaseNoSave(CuraCase caze, ReasonCompleted reasonCompleted) {

        caze.setReasonCompleted(reasonCompleted);
        caze.setStatus(EpisodeOfCareStatusEnum.FINISHED);

        if (caze.getPeriod() == null) {
            caze.setPeriod(new Period().setStart(caze.getClientCreateOrServerCreateTimestamp().getInstant()).setEnd(new Date()));
        } else {
            if (caze.getPeriod().getStart() == null) {
                caze.getPeriod().setStart(caze.getClientCreateOrServerCreateTimestamp().getInstant());
            }
            if (caze.getPeriod().getEnd() == null) {
                caze.getPeriod().setEnd(new Date());
            }
        }

        CaseModel.closeUnprocessedWaitinglist(caze);
        return caze;
    }

    /**
     * Single-case form of getAttachmentsFromCases.
     */
    public List<CaseAttachmentDTO> getAttachmentFromCase(FHIRId caseId) throws ServiceException {

        CuraCase curaCase = fhirServiceWrapper.vReadWithId(CuraCase.class, caseId.getIdDt());
        List<CaseAttachmentDTO> caseAttachementDTOs = getAttachmentsFromCases(Collections.singletonList(curaCase));

        return caseAttachementDTOs;
    }

    /**
     * Flattens the attachments of all given cases into one list, each marked with the display text
     * of the case it came from. After being added to the result, the same DTO objects of each case
     * are passed with that case's structured attachment data to StructuredAttachmentDataHelper.
     */
    public List<CaseAttachmentDTO> getAttachmentsFromCases(List<CuraCase> casesDTOs) {

        List<CaseAttachmentDTO> allCaseAttachmentDTOs = new ArrayList<>();

        for (CuraCase curaCase : casesDTOs) {
            List<CaseAttachmentDTO> attachments = CaseAttachmentDTOMapper.map(curaCase.getAttachments());

            for (CaseAttachmentDTO attachment : attachments) {
                // A new CaseModel is built for every attachment, though the display text is the
                // same for all attachments of one case.
                attachment.placedOn = new CaseModel(curaCase).getDisplay();
                allCaseAttachmentDTOs.add(attachment);
            }

            StructuredAttachmentDataHelper.fillStructuredAttachmentData(attachments, AttachmentReferenceMapper.mapCaseStructuredAttachmentDataToBaseStructuredAttachmentData(curaCase.getAttachmentDatas()));
        }

        return allCaseAttachmentDTOs;
    }

    /**
     * Replaces the case's attachments and structured attachment data with those derived from the
     * given DTOs and saves the case. Entries not in the list are not kept, so the list has to hold
     * the full set for the case. Returns the saved case's id.
     */
    public FHIRId saveAttachmentsForCase(FHIRId fhirId, List<CaseAttachmentDTO> caseAttachmentDTOList) throws ServiceException {

        CuraCase curaCase = fhirServiceWrapper.vReadWithId(CuraCase.class, fhirId.getIdDt());
        curaCase.setAttachments(caseAttachmentDTOMapper.mapToFHIR(caseAttachmentDTOList));
        curaCase.setAttachmentDatas(AttachmentReferenceMapper.mapAllAttachmnetReferenceDTOsToStructuredAttachments(caseAttachmentDTOList)
                                        .stream()
                                        .map( data -> {
                                            CaseStructuredAttachmentData newData = new CaseStructuredAttachmentData();
                                            newData.setUrl(data.getUrl());
                                            newData.setCategoryCode(data.getCoding());
                                            return newData;
                                        })
                                        .collect(Collectors.toList())
        );

        fhirServiceWrapper.saveResource(curaCase);

        return new FHIRId(curaCase.getId());
    }

    /**
     * Linear search by id part; the first matching case supplies the display and no match gives an
     * empty string.
     */
    private String findCaseDisplayForDecision(DecisionDTO decisionDTO, List<CuraCase> curaCases) {

        for (CuraCase curaCase : curaCases) {
            if (decisionDTO.caseId.getIdDt().getIdPart().equals(curaCase.getId().getIdPart())) {
                CaseModel caseModel = new CaseModel(curaCase);
                return caseModel.getDisplay();
            }
        }

        return "";
    }

    /**
     * Reads every granted procedure request referenced by the decision's activities in one call
     * and turns each into a reference carrying its activity name and variant as display text.
     */
    private List<ReferenceDTO> getActivitysForDecision(RequestDecisionModel requestDecisionModel) throws ServiceException {

        List<IdDt> ids = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> curaGrantedProcedureRequestReference : requestDecisionModel.getActivities()) {
            ids.add(curaGrantedProcedureRequestReference.getId());
        }

        List<CuraGrantedProcedureRequest> curaGrantedProcedureRequests = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, ids);
        List<ReferenceDTO> activitiesDTOS = new ArrayList<>();

        for (CuraGrantedProcedureRequest curaGrantedProcedureRequest : curaGrantedProcedureRequests) {
            activitiesDTOS.add(new ReferenceDTO(new FHIRId(curaGrantedProcedureRequest.getId()), Activity.getActivityNameAndVariant(curaGrantedProcedureRequest)));
        }

        return activitiesDTOS;
    }

    /**
     * Works out which citizen care providers have to be created so each case's citizen is linked
     * to the case's managing organization. Existing providers for all citizens are fetched in one
     * call. Each citizen id and managing organization on the DTOs is dereferenced, so both must be
     * set.
     */
    public List<CitizenCareProvider> getCareProvidersToCreateFromCases(List<CaseEditDTO> cases) throws ServiceException {
        List<IdDt> citizenIds = cases.stream().map(caseEditDTO -> caseEditDTO.citizenId.getIdDt()).collect(Collectors.toList());
        Map<String, List<CitizenCareProvider>> existingCareProvidersMap = citizenCareProviderService.getCareProvidersByCitizens(citizenIds);
        List<CitizenCareProvider> careProvidersToCreate = new ArrayList<>();

        for (CaseEditDTO caseEditDTO : cases) {
            List<CitizenCareProvider> existingCareProvider = existingCareProvidersMap.get(caseEditDTO.citizenId.getIdPart());
            Reference<CuraOrganization> organizationRef = caseEditDTO.managingOrganization.id.getReference(CuraOrganization.class);
            Optional<CitizenCareProvider> citizenCareProvider = citizenCareProviderService.buildCareProviderIfNotAlreadyExisting(caseEditDTO.citizenId.getReference(CuraCitizen.class), organizationRef, existingCareProvider);

            if (citizenCareProvider.isPresent()) {
                careProvidersToCreate.add(citizenCareProvider.get());
                // The newly built provider is added to the citizen's existing list and stored
                // back, so when a later case in the same batch has the same citizen,
                // buildCareProviderIfNotAlreadyExisting is given a list that already holds it.
                existingCareProvider.add(citizenCareProvider.get());
                existingCareProvidersMap.put(caseEditDTO.citizenId.getIdPart(), existingCareProvider);
            }
        }

        return careProvidersToCreate;
    }

    /**
     * Default managing organization for new cases: the login organization of the current user
     * context.
     */
    private ReferenceDTO getPractitionerOrganization() {

        return ReferenceDTOMapper.map(userContext.getLoginOrganization());
    }

    /**
     * True when the decision lookup for this case returns at least one decision; the empty second
     * list is passed as given.
     */
    private boolean isDecidedOrPinned(CuraCase curaCase) throws ServiceException {

        return !requestService.getDecisionsForCases(Collections.singletonList(curaCase.getId()), Collections.emptyList()).isEmpty();
    }

    /**
     * Searches the cases on the request whose status is one of the active codes, removes the given
     * case by id part, and returns true when none remain. Example: a request with active cases 1
     * and 2, asked about case 1, keeps case 2 and returns false.
     */
    public boolean isLastActiveCaseOnRequest(Reference<CuraRequest> requestReference, Reference<CuraCase> caseReference) throws ServiceException {

        List<CuraCase> activeCasesOnRequest = fhirServiceWrapper.searchForType(CuraCase.class, CuraCase.STATUS.matches().values(getActiveCaseStatusCodes()), CuraCase.REQUEST.hasId(requestReference.getId()));

        activeCasesOnRequest.removeIf(activeCaseOnRequest -> caseReference.equalIdParts(activeCaseOnRequest.getReference()));

        return activeCasesOnRequest.isEmpty();
    }

    /**
     * Codes of the statuses isActive accepts: planned, waitlist, active and on hold.
     */
    private List<String> getActiveCaseStatusCodes() {

        EpisodeOfCareStatusEnum[] allEpisodeOfCareStatuses = EpisodeOfCareStatusEnum.values();

        return Arrays.stream(allEpisodeOfCareStatuses).filter(CaseService::isActive).map(eocse -> eocse.getCode()).collect(Collectors.toList());
    }

    /**
     * Each listed constant returns from the switch; a constant not listed falls through to the
     * IllegalStateException below.
     */
    private static boolean isActive(EpisodeOfCareStatusEnum status) {

        switch (status) {
            case PLANNED:
            case WAITLIST:
            case ACTIVE:
            case ON_HOLD:
                return true;
            case FINISHED:
            case CANCELLED:
                return false;
        }

        throw new IllegalStateException("Unknown value " + status);
    }

    /**
     * Fetches the decisions for all case ids in one call and groups them by the id part of their
     * subject. Each given id gets an entry, an empty list when no decision has it as subject, so a
     * lookup for a queried case returns a list rather than null. A decision whose subject matches
     * none of the ids is left out.
     */
    private Map<String, List<CuraRequestDecision>> getDecisionsForCaseMap(List<IdDt> caseIds) throws ServiceException {

        Map<String, List<CuraRequestDecision>> decisionsForCaseMap = new HashMap<>();
        List<CuraRequestDecision> decisions = requestService.getDecisionsForCases(caseIds, Collections.emptyList());

        caseIds.forEach(caseId -> decisionsForCaseMap.put(
                caseId.getIdPart(), decisions.stream()
                        .filter(decision -> decision.getSubject().getId().getIdPart().equals(caseId.getIdPart()))
                        .collect(Collectors.toList())));

        return decisionsForCaseMap;
    }
}
