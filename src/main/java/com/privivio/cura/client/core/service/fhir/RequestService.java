/*
 * Loads, assembles and saves requests (CuraRequest) together with their cases, request decisions,
 * dynamic observations and related tasks through the FHIR service wrappers. The read paths search
 * for requests, batch-load the matching cases, decisions and observations, group them by id part
 * and build RequestModel objects; the edit paths also resolve case organizations and observation
 * flags. The save paths collect residence requests, tasks, the request, care-provider linkages,
 * cases and deadline tasks into one list of FhirWrapper resources and hand it to
 * saveResourceBundleInTransaction. Most calls go through fhirServiceWrapper, while counts and some
 * citizen-and-organization or closed-request searches use onlineWrapper. Apart from injected
 * collaborators, the only state is a RequestDTOMapper built in the constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.util.MultimapCollector;

import com.google.common.collect.ListMultimap;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.dto.RequestDTO;
import com.privivio.cura.client.core.domain.casemanagement.dto.RequestDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.WaitingPeriodHelper;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.request.RequestServiceHelper;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.configuration.requestreferredfrom.ReferredFromConfiguration;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDataMigrationLinkage;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestTask;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageItem;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestService {

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Second wrapper, used for the counts and searches of active requests or cases per citizen and
     * organization, and for the search of completed requests.
     */
    private final FhirServiceOnlineWrapper onlineWrapper;
    private final TaskService taskService;
    private final UserContext userContext;
    private final CitizenService citizenService;
    private final CommunicationService communicationService;
    private final BaselineService baselineService;
    private final PractitionerService practitionerService;
    private final SettingServiceWrapper settingService;
    private final CitizenCareProviderService citizenCareProviderService;
    private final TimestampService timestampService;
    private final ValueSetService valueSetService;
    /**
     * Consent service for request consents: it supplies the consent type shown in getRequestDTO,
     * and closeRequestNoSave uses it to find and close a request's active consents.
     */
    private final ConsentService requestConsentService;
    private final CaseDeadlineTaskService caseDeadlineTaskService;

    private final RequestDTOMapper requestDTOMapper;

    @Inject
    public RequestService(CommunicationService communicationService,
                          BaselineService baselineService,
                          FhirServiceWrapper fhirServiceWrapper,
                          FhirServiceOnlineWrapper  onlineWrapper, TaskService taskService,
                          CitizenService citizenService, UserContext userContext,
                          PractitionerService practitionerService, SettingServiceWrapper settingService, CitizenCareProviderService citizenCareProviderService, TimestampService timestampService, ValueSetService valueSetService, ConsentService requestConsentService, CaseDeadlineTaskService caseDeadlineTaskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.onlineWrapper = onlineWrapper;
        this.taskService = taskService;
        this.userContext = userContext;
        this.citizenService = citizenService;
        this.communicationService = communicationService;
        this.baselineService = baselineService;
        this.practitionerService = practitionerService;
        this.settingService = settingService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.timestampService = timestampService;
        this.valueSetService = valueSetService;
        this.requestConsentService = requestConsentService;
        this.caseDeadlineTaskService = caseDeadlineTaskService;

        // The mapper is created here rather than injected, so one instance serves every DTO
        // conversion this service performs, in both directions.
        requestDTOMapper = new RequestDTOMapper();
    }

    /**
     * Reads with the owner, subject and citizen includes so that getRequestDTO can call
     * getResource on the organization owner, practitioner owner and subject without further reads.
     */
    public CuraRequest getRequest(FHIRId requestId) throws ServiceException {
        return fhirServiceWrapper.readWithId(
            CuraRequest.class,
                requestId.getIdDt(),
            CuraRequest.INCLUDE_FOR,
            CuraRequest.INCLUDE_ORGANIZATIONOWNER,
            CuraRequest.INCLUDE_PRACTITIONEROWNER,
            CuraRequest.INCLUDE_SUBJECT
        );
    }

    /**
     * Returns the active requests for the given citizen, filtered by role and/or responsible based on the current user's role.
     * For case managers user context, only returns requests with open cases.
     *
     *
     * @param citizenId The citizen in context
     * @return The requests found
     * @throws ServiceException
     */
    public List<RequestModel> getActiveRequestsForCitizenFilteredByRoleAndResponsible(IdDt citizenId) throws ServiceException {
        
        // The helper decides from the user role whether requests are selected by the login
        // organization (first branch) or by the user's own case-manager assignments (second
        // branch).
        if (RequestServiceHelper.getShouldUserRoleSeeRequestsForMyOrganization(userContext.getUserRole())) {

            // Only in-progress requests for this citizen whose organization owner is the user's
            // login organization are fetched.
            List<CuraRequest> requests = fhirServiceWrapper.searchForType(
                CuraRequest.class,
                    Arrays.asList(CuraRequest.INCLUDE_FOR, CuraRequest.INCLUDE_ORGANIZATIONOWNER, CuraRequest.INCLUDE_PRACTITIONEROWNER),
                CuraRequest.FOR.hasId(citizenId),
                CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()),
                CuraRequest.ORGANIZATIONOWNER.hasId(userContext.getLoginOrganization().getId())
            );

            // Active-only case criterion; it filters the cases attached to each request, but a
            // request without active cases is still returned, with an empty case list.
            List<ICriterion> caseParams = new ArrayList();
            caseParams.add(CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));

            return translateRequestTasksToRequestModelsAndIncludeObservations(requests, true, caseParams);

        } else {

            // Case-manager path: the requests are derived from the practitioner's active cases for
            // this citizen, taking each case's request reference id.
            List<CuraCase> cases = getCuraCasesByCitizenId(citizenId);
            List<IdDt> requestIds = cases.stream().map(icase -> icase.getRequest().getId()).collect(Collectors.toList());

            List<CuraRequest> requests = getCuraRequestsById(requestIds);

            return translateRequestTasksToRequestModelsAndIncludeObservations(
                requests, 
                true, 
                Collections.singletonList(
                    CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode())
                )
            );
        }
    }

    /**
     * Reads the requests by id in one call, with citizen and owner includes so the models built
     * from them have those resources loaded.
     */
    private List<CuraRequest> getCuraRequestsById(List<IdDt> requestIds) throws ServiceException {
        return fhirServiceWrapper.readWithIds(
            CuraRequest.class,
            requestIds,
            Arrays.asList(CuraRequest.INCLUDE_FOR, CuraRequest.INCLUDE_ORGANIZATIONOWNER, CuraRequest.INCLUDE_PRACTITIONEROWNER)
        );
    }

    /**
     * Collects active cases of the citizen where the current practitioner is either the care
     * manager or the secondary care manager, including each case's request.
     */
    private List<CuraCase> getCuraCasesByCitizenId(IdDt citizenId) throws ServiceException {

        // Two searches are needed because the primary and secondary care-manager criteria would
        // otherwise be combined into one query that requires both.
        List<CuraCase> curaCasesPrimaryCareManager = fhirServiceWrapper.searchForType(CuraCase.class, Collections.singletonList(CuraCase.INCLUDE_REQUEST), 
            CuraCase.CAREMANAGER.hasId(userContext.getPractitionerReference().getId()),
            CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()),
            CuraCase.PATIENT.hasId(citizenId));

        List<CuraCase> curaCasesSecondaryCareManager = fhirServiceWrapper.searchForType(CuraCase.class, Collections.singletonList(CuraCase.INCLUDE_REQUEST), 
            CuraCase.SECONDARYCAREMANAGER.hasId(userContext.getPractitionerReference().getId()),
            CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()),
            CuraCase.PATIENT.hasId(citizenId));

        // The anonymous HashSet merges both result lists and drops entries that CuraCase equality
        // treats as the same, so a case matched by both searches is not counted twice; the
        // resulting order is that of the set, not of the searches.
        List<CuraCase> cases = new ArrayList<>(new HashSet<CuraCase>() {{
            addAll(curaCasesPrimaryCareManager);
            addAll(curaCasesSecondaryCareManager);
        }});

        return cases;
    }

    /**
     * Returns the active requests for the citizen with active cases, including the services of their decisions.
     *
     * @param citizenId
     * @return
     * @throws ServiceException
     */
    public List<RequestModel> getActiveRequestsForCitizenIncludingDecisions(IdDt citizenId) throws ServiceException {
        // Decisions are loaded with their services, and only active cases are attached to each
        // request.
        return getActiveRequestsForCitizen(citizenId, true, false);
    }

    public List<RequestModel> getActiveRequestsForCitizenWithoutDecisions(IdDt citizenId) throws ServiceException {
        // Decisions are loaded without services, and no case status criterion is applied, so cases
        // of any status are attached.
        return getActiveRequestsForCitizen(citizenId, false, true);
    }

    /**
     * Fetches the citizen's in-progress requests, then delegates to the batch translator;
     * includeClosedCases decides whether the active-status criterion is added to the case search.
     */
    private List<RequestModel> getActiveRequestsForCitizen(IdDt citizenId, boolean includeServicesForDecisions, boolean includeClosedCases) throws ServiceException {
        List<CuraRequest> requests = fhirServiceWrapper.searchForType(
            CuraRequest.class,
                Arrays.asList(CuraRequest.INCLUDE_FOR, CuraRequest.INCLUDE_ORGANIZATIONOWNER, CuraRequest.INCLUDE_PRACTITIONEROWNER),
            CuraRequest.FOR.hasId(citizenId),
            CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode())

        );

        List<ICriterion> caseParams = new ArrayList();

        // With includeClosedCases false, only active cases are attached; with true the case
        // criterion list stays empty.
        if(!includeClosedCases)
            caseParams.add(CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));

        return translateRequestTasksToRequestModelsAndIncludeObservations(requests, includeServicesForDecisions, caseParams);
    }

    /**
     * Returns the requests for the citizen with no included cases or decisions
     *
     * @param citizenId the id of the citizen
     * @return  the list of CURARequests for the citizen
     * @throws ServiceException
     */
    public List<CuraRequest> getActiveRequestsForCitizen(IdDt citizenId) throws ServiceException {
        // Unlike the RequestModel variants, this returns raw requests with only the citizen
        // included, and no cases, decisions or observations are looked up.
        return fhirServiceWrapper.searchForType(CuraRequest.class,
            Collections.singletonList(CuraRequest.INCLUDE_FOR), CuraRequest.FOR.hasId(citizenId),
            CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()));
    }

    /**
     * Create a set of search criteria for finding requests which are
     * active for a particular pairing of citizen and organization.
     * @param citizenId identifies the citizen
     * @param orgId identifies the organization
     * @return
     */
    private List<ICriterion<? extends IParam>> activeRequestsForCitizenAndOrgParams(FHIRId citizenId, FHIRId orgId) {
        // The citizen is matched by its full IdDt, while the organization owner is matched by its
        // id part only.
        return Arrays.asList(
            CuraRequest.FOR.hasId(citizenId.getIdDt()),
            CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()),
            CuraRequest.ORGANIZATIONOWNER.hasId(orgId.getIdPart())
        );
    }

    /**
     * Counts the requests for the citizen and organization which are still active.
     *
     * @param citizenId the id of the citizen
     * @param orgId the id of the organization
     * @return  the number of active CURARequests for the citizen and organization
     * @throws ServiceException
     */
    public int countActiveRequestsForCitizenAndOrg(FHIRId citizenId, FHIRId orgId) throws ServiceException {
        // Runs a count query against onlineWrapper with the same criteria used by
        // getActiveRequestsForCitizenAndOrg, so the count and the list agree on what counts as
        // active.
        return onlineWrapper.count(CuraRequest.class, activeRequestsForCitizenAndOrgParams(citizenId, orgId));
    }

    /**
     * Returns the requests for the citizen and organization which are still active.
     *
     * @param citizenId the id of the citizen
     * @param orgId the id of the organization
     * @return  the list of CURARequests for the citizen
     * @throws ServiceException
     */
    public List<CuraRequest> getActiveRequestsForCitizenAndOrg(FHIRId citizenId, FHIRId orgId) throws ServiceException {
        // No includes are requested, so the returned requests carry only their own data.
        return onlineWrapper.searchForType(CuraRequest.class,
            new ArrayList<>(),
            activeRequestsForCitizenAndOrgParams(citizenId, orgId)
        );
    }

    /**
     * Create a set of search criteria for finding cases which are
     * active for a particular pairing of citizen and organization
     * and for which there is also an open request.
     * @param citizenId identifies the citizen
     * @param orgId identifies the organization
     * @return
     */
    private List<ICriterion<? extends IParam>> activeCaseTypesForCitizenAndOrgParams(FHIRId citizenId, FHIRId orgId) {
        // The last criterion is a chained search: it keeps cases whose referenced request, typed
        // by the given profile URL, has in-progress status, so active cases under closed requests
        // are excluded.
        return Arrays.asList(
            CuraCase.PATIENT.hasId(citizenId.getIdDt()),
            CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()),
            CuraCase.MANAGINGORGANIZATION.hasId(orgId.getIdPart()),
            CuraCase.REQUEST.hasChainedProperty("http://curafhir.dk/p/CuraRequest", CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()))
        );
    }

    /**
     * Counts the Cases for the given citizen and organization
     * which belong to a request which is still active.
     *
     * @param citizenId the id of the citizen
     * @param orgId the id of the organization
     * @return  the number of CURACases which are still active for the citizen, in the given organization, for requests which are still active
     * @throws ServiceException
     */
    public int countActiveCaseTypesForCitizenAndOrg(FHIRId citizenId, FHIRId orgId) throws ServiceException {
        // Uses the same criteria as getActiveCaseTypesForCitizenAndOrg, so the count matches the
        // length of that list.
        return onlineWrapper.count(CuraCase.class, activeCaseTypesForCitizenAndOrgParams(citizenId, orgId));
    }

    /**
     * Returns the Cases for the given citizen and organization
     * which belong to a request which is still active.
     *
     * @param citizenId the id of the citizen
     * @param orgId the id of the organization
     * @return  the list of CuraCases for the citizen, in the given organization, for requests which are still active
     * @throws ServiceException
     */
    public List<CuraCase> getActiveCaseTypesForCitizenAndOrg(FHIRId citizenId, FHIRId orgId) throws ServiceException {
        // Returns the matching cases without includes.
        return onlineWrapper.searchForType(CuraCase.class,
            new ArrayList<>(),
            activeCaseTypesForCitizenAndOrgParams(citizenId, orgId)
        );
    }

    /**
     * Searches CuraRequestTask resources for the citizen, regardless of status, including the
     * residence request reached through the request task's case.
     */
    public List<CuraRequestTask> getOldRequests(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraRequestTask.class,
            Collections.singletonList(CuraRequestTask.INCLUDE_REQUESTTASKCASE_RESIDENCEREQUEST), CuraRequestTask.FOR.hasId(citizenId));
    }

    /*
     * Returning the HISTORICAL linkage type from an instance of CuraDataMigrationLinkage.
     * If there is no exact item from that type, the method will return null.
     */
    public Reference getOldReference(CuraDataMigrationLinkage linkage) {
        for (CuraLinkageItem item : linkage.getLinkageItems()) {

            // Items are checked in list order, so if several HISTORICAL items exist, the first
            // one's resource is returned.
            if (item.getType().equals(LinkageTypeValueSet.HISTORICAL)) {
                return item.getResource();
            }
        }
        return null;
    }

    /**
     * Builds the light-weight models for the slide menu: all requests of any status plus their
     * cases, without decisions, observations or includes on the cases.
     */
    public List<RequestModel> getAllRequestsAndCasesForSlideMenu(IdDt citizenId) throws ServiceException {
        List<CuraRequest> requestTasks = getAllRequestsForCitizen(citizenId);

        List<CuraCase> caseTasks = getCuraCasesFromRequests(requestTasks);

        return translateCuraRequestsAndCasesToRequestModelsForSlideMenu(requestTasks, caseTasks);
    }

    private List<CuraCase> getCuraCasesFromRequests(List<CuraRequest> curaRequests) throws ServiceException {
        List<ICriterion> params = new ArrayList<>();
        // One search covers all requests at once by matching the case's request reference against
        // every request id.
        params.add(CuraCase.REQUEST.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(curaRequests)));

        // The criteria list is converted to an array because searchForType takes the criteria as
        // varargs.
        return fhirServiceWrapper.searchForType(CuraCase.class, Collections.emptyList(), (ICriterion[]) params.toArray(new ICriterion[params.size()]));
    }

    /**
     * Batch case lookup for a collection of requests: the caller's criteria are copied so the
     * passed list is not modified, then the request filter is added.
     */
    private List<CaseModel> getCasesForRequestWithIncludes(Collection<CuraRequest> curaRequests, List<ICriterion> caseParams) throws ServiceException {
        List<ICriterion> params = new ArrayList<>(caseParams);
        params.add(CuraCase.REQUEST.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(new ArrayList<>(curaRequests))));

        // Care managers, managing organization and residence request are included so
        // RequestServiceHelper can build complete case models from this single result.
        List<CuraCase> cases = fhirServiceWrapper.searchForType(CuraCase.class,
                Arrays.asList(CuraCase.INCLUDE_CAREMANAGER, CuraCase.INCLUDE_SECONDARYCAREMANAGER, CuraCase.INCLUDE_MANAGINGORGANIZATION, CuraCase.INCLUDE_RESIDENCEREQUEST),
                (ICriterion[]) params.toArray(new ICriterion[params.size()]));


        return RequestServiceHelper.buildCaseModels(cases);
    }

    /**
     * Returns all requests for the citizen, regardless of their status.
     *
     * @param citizenId
     * @return
     * @throws ServiceException
     */
    public List<CuraRequest> getAllRequestsForCitizen(IdDt citizenId) throws ServiceException {
        // No status filter and no includes, so completed and in-progress requests are both
        // returned as bare resources.
        return fhirServiceWrapper.searchForType(
            CuraRequest.class,
                CuraRequest.FOR.hasId(citizenId)
        );
    }

    public List<CuraRequest> getAllRequestsForRecordAccess(IdDt citizenId, TimeInterval timeInterval) throws ServiceException {
        // Only the interval's start is applied, as a lower bound on the request date to second
        // precision, along with the citizen and owner includes.
        return fhirServiceWrapper.searchForType(
            CuraRequest.class,
            Arrays.asList(
                CuraRequest.INCLUDE_FOR,
                CuraRequest.INCLUDE_PRACTITIONEROWNER,
                CuraRequest.INCLUDE_ORGANIZATIONOWNER
            ),
            CuraRequest.FOR.hasId(citizenId),
            CuraRequest.REQUESTDATE.afterOrEquals().second(timeInterval.getStart())
        );
    }

    public List<RequestModel> getClosedRequestsForCitizen(IdDt citizenId) throws ServiceException {
        // Completed requests are searched through onlineWrapper, with citizen and owner includes.
        List<CuraRequest> requests = onlineWrapper.searchForType(
            CuraRequest.class,
            Arrays.asList(
                CuraRequest.INCLUDE_FOR,
                CuraRequest.INCLUDE_PRACTITIONEROWNER,
                CuraRequest.INCLUDE_ORGANIZATIONOWNER
            ),
            CuraRequest.FOR.hasId(citizenId),
            CuraRequest.STATUS.matches().value(TaskStatus.COMPLETED.getCode())
        );
        // Passes through the batch translator with no case criteria, so cases of every status are
        // attached and decisions are loaded without their services.
        return translateCuraRequestsToRequestModels(requests, false);
    }

    /**
     * Single-request translation: one case search with the given criteria, then one decision
     * search over those case ids; no observations are loaded here.
     */
    public RequestModel translateCuraRequestToRequestModel(CuraRequest curaRequest, List<ICriterion> caseParams) throws ServiceException {
        List<CaseModel> caseModels = getCasesForRequest(curaRequest.getId(), caseParams);

        List<IdDt> caseIds = new ArrayList<>();
        for (CaseModel caseModel : caseModels) {
            caseIds.add(caseModel.getId());
        }

        // false means decisions are fetched with only the subject include, not their services.
        List<RequestDecisionModel> requestDecisionModels = getRequestDecisionModels(caseIds, false);

        RequestModel requestModel = new RequestModel(curaRequest, requestDecisionModels);
        requestModel.setCaseModels(caseModels);

        return requestModel;
    }

    public List<RequestModel> translateCuraRequestsToRequestModels(Collection<CuraRequest> curaRequests, boolean includeServicesForDecisions) throws ServiceException {
        return translateRequestTasksToRequestModelsAndIncludeObservations(curaRequests, includeServicesForDecisions, new ArrayList<ICriterion>());
    }

    /**
     * Groups the already fetched cases under their requests without further queries; every request
     * gets a model, possibly with an empty case list.
     */
    private List<RequestModel> translateCuraRequestsAndCasesToRequestModelsForSlideMenu(Collection<CuraRequest> curaRequests, List<CuraCase> curaCases) {
        List<CaseModel> caseModels = RequestServiceHelper.buildCaseModels(curaCases);

        List<RequestModel> requestModels = new ArrayList<>(curaRequests.size());

        for (CuraRequest curaRequest : curaRequests) {
            List<CaseModel> caseConnectedWithRequest = new ArrayList<>();

            for (CaseModel caseModel : caseModels) {
                IdDt reference = caseModel.getRequestReference().getId();

                // Ids are compared by id part, so differences in base URL or version between the
                // case's request reference and the request id do not prevent a match.
                if (reference.getIdPart().equals(curaRequest.getId().getIdPart())) {
                    caseConnectedWithRequest.add(caseModel);
                }
            }

            RequestModel requestModel = new RequestModel(curaRequest);
            requestModel.setCaseModels(caseConnectedWithRequest);

            requestModels.add(requestModel);
        }
        return requestModels;
    }

    /**
     * Batch translation that avoids a query per request for cases, observations and decisions: one
     * case search for all requests, one observation search for all request ids, one decision
     * search for all case ids, then grouping in memory. Example: requests R1 and R2, cases C1 and
     * C2 under R1 and C3 under R2, decisions D1 on C1 and D2 on C3 give R1 the cases C1, C2 with
     * decision D1, and R2 the case C3 with decision D2.
     */
    private List<RequestModel> translateRequestTasksToRequestModelsAndIncludeObservations(Collection<CuraRequest> curaRequests, boolean includeServicesForDecisions, List<ICriterion> caseParams) throws ServiceException {

        List<RequestModel> taskModel = new ArrayList<>(curaRequests.size());

        List<CaseModel> caseModels = getCasesForRequestWithIncludes(curaRequests, caseParams);
        // Cases are keyed by the id part of their request reference, so several cases under one
        // request share a key.
        ListMultimap<String, CaseModel> requestIdToCases = caseModels.stream().collect(MultimapCollector.toMultimap(key -> key.getRequestReference().getId().getIdPart()));

        List<String> requestIds = curaRequests.stream().map(r -> r.getId().getIdPart()).collect(Collectors.toList());
        List<CuraDynamicObservation> observations = getObservationsForIds(requestIds);
        // The observation search matches context references against request ids, and each
        // observation is keyed by the id part of its context reference.
        ListMultimap<String, CuraDynamicObservation> requestToObservations = observations.stream().collect(MultimapCollector.toMultimap(key -> key.getContext().getReference().getId().getIdPart()));

        List<IdDt> ids = caseModels.stream().map(CaseModel::getId).collect(Collectors.toList());
        List<RequestDecisionModel> requestDecisionModels = getRequestDecisionModels(ids, includeServicesForDecisions);
        // Decisions are keyed by the id part of the case they belong to, which lets the loop below
        // gather them case by case.
        ListMultimap<String, RequestDecisionModel> caseToRequestDecisions = requestDecisionModels.stream().collect(MultimapCollector.toMultimap(decision -> decision.getCase().getId().getIdPart()));

        for (CuraRequest curaRequest : curaRequests) {
            // A Guava ListMultimap returns an empty list for an unknown key, so a request with no
            // matching cases gets an empty list rather than null.
            List<CaseModel> caseModelsUnderRequest = new ArrayList<>(requestIdToCases.get(curaRequest.getId().getIdPart()));

            List<RequestDecisionModel> decisionsUnderRequest = new ArrayList<>();
            for (CaseModel caseModel : caseModelsUnderRequest) {
                Collection<RequestDecisionModel> requestDecisionsUnderCase = caseToRequestDecisions.get(caseModel.getId().getIdPart());
                decisionsUnderRequest.addAll(requestDecisionsUnderCase);
            }

            List<CuraDynamicObservation> dynamicObservationsUnderRequest = new ArrayList<>(requestToObservations.get(curaRequest.getId().getIdPart()));

            RequestModel requestModel = new RequestModel(curaRequest, decisionsUnderRequest, dynamicObservationsUnderRequest);
            requestModel.setCaseModels(caseModelsUnderRequest);
            // This step still issues one observation count query per attached case, so its cost
            // grows with the number of cases.
            setObservationsForCases(requestModel);

            taskModel.add(requestModel);
        }
        return taskModel;
    }

    /*
     * If subject exists and is not a reference to a baseline, fetch communication (and its resource) and set the subject
     */
    private void addSubjectIfExists(CuraRequest request) throws ServiceException {

        Reference subject = request.getSubject();

        // A non-empty subject that is not a List (baseline) is treated as an incoming
        // communication, whose message resource replaces the subject reference so the model
        // carries the resource itself.
        if (!subject.isEmpty() && !subject.getId().getResourceType().equals("List")) {

            IncomingCommunicationModel communicationModel = communicationService.getIncomingCommunicationById(subject.getId());
            request.setSubject(new Reference<>(new ResourceReferenceDt(communicationModel.getMessageWrapper().getFhirResource())));
        }
    }

    public RequestModel getSingleRequestForEdit(IdDt requestId) throws ServiceException {
        // The recursive sender include loads the sender of the included subject communication
        // together with the request.
        CuraRequest request = fhirServiceWrapper.readWithId(
            CuraRequest.class,
            requestId,
            CuraRequest.INCLUDE_FOR,
            CuraRequest.INCLUDE_SUBJECT,
            IncomingCommunication.INCLUDE_SENDER.asRecursive()
        );

        // Decisions are found through a separate case search by request id and are loaded with
        // their services.
        List<RequestDecisionModel> requestDecisionModels = getFullRequestDecisionModels(request.getId());

        RequestModel requestModel = new RequestModel(request, requestDecisionModels, getObservations(request.getId()));
        // Cases are then loaded again with their includes and no status criterion, so closed cases
        // are part of the edit model.
        setCasesForRequest(requestModel, new ArrayList<>());
        setObservationsForRequestAndCases(requestModel);

        // Must follow setCasesForRequest, since it works on the case models attached just before.
        makeCaseOrganizationsAndTheirParentsAvailable(requestModel);

        return requestModel;
    }

    public List<RequestModel> getRequestsForEdit(List<String> requestIds) throws ServiceException {
        List<RequestModel> requestModels = new ArrayList<>();

        // One search fetches all requested ids; ids with no matching request are simply absent
        // from the result.
        List<CuraRequest> curaRequests = fhirServiceWrapper.searchForType(
            CuraRequest.class,
            Arrays.asList(CuraRequest.INCLUDE_FOR, CuraRequest.INCLUDE_SUBJECT),
            CuraRequest.RES_ID.matches().values(requestIds)
        );

        for (CuraRequest curaRequest : curaRequests) {
            // Each found request then costs separate queries for cases, decisions, observations,
            // observation counts and organizations.
            List<CaseModel> caseModels = getCasesForRequest(curaRequest.getId(), new ArrayList<>());

            List<IdDt> caseIds = caseModels.stream().map(CaseModel::getId).collect(Collectors.toList());

            List<RequestDecisionModel> requestDecisionModels = getRequestDecisionModels(caseIds, true);

            RequestModel requestModel = new RequestModel(curaRequest, requestDecisionModels, getObservations(curaRequest.getId()));
            requestModel.setCaseModels(caseModels);
            setObservationsForRequestAndCases(requestModel);

            makeCaseOrganizationsAndTheirParentsAvailable(requestModel);

            requestModels.add(requestModel);
        }
        return requestModels;
    }

    public RequestDTO getRequestDTO(FHIRId requestId) throws ServiceException {

        CuraRequest request = getRequest(requestId);

        return getRequestDTO(request);
    }

    /**
     * Builds the DTO from the mapper output and enriches it from the request's included resources,
     * so the request should come from a read with owner and subject includes such as
     * getRequest(FHIRId).
     */
    public RequestDTO getRequestDTO(CuraRequest request) throws ServiceException {

        RequestDTO dto = requestDTOMapper.map(request);

        // The owner organization's name is taken from the included resource and stored alongside
        // its id.
        if (!request.getOrganizationOwner().isEmpty()) {

            CuraOrganization org = (CuraOrganization) request.getOrganizationOwner().getResource(CuraOrganization.class);

            dto.organizationReference = new ReferenceDTO(new FHIRId(request.getOrganizationOwner().getId()), org.getName());
        }

        if (!request.getPractitionerOwner().isEmpty()) {

            // The practitioner owner's name and id are both taken from the included practitioner
            // resource.
            CuraPractitioner pract = (CuraPractitioner)request.getPractitionerOwner().getResource(CuraPractitioner.class);
            dto.practitionerName = PractitionerNameDTO.mapDTO(pract);
            dto.practitionerId = new FHIRId(pract.getId());
        }

        if (request.getReasonCompleted() != null) {
            dto.closeReason = CodeDTO.mapDTO(request.getReasonCompleted());
        }

        if (!request.getSubject().isEmpty()) {

            FhirWrapper subject = request.getSubject().getResource();
            // A subject of resource type List is read as a baseline; any other subject type is
            // recorded as an incoming communication id.
            if (subject.getId().getResourceType().equals("List")) {

                CuraBaseline baseline = (CuraBaseline) subject;

                // The baseline data is loaded via the baseline's context, and any populated
                // dynamic observation element in it is taken, whichever one findAny returns.
                Optional<CuraDynamicObservationFHIR> fhir = baselineService.getBaselineData(new FHIRId(baseline.getContext())).getAllPopulatedChildElementsOfType(CuraDynamicObservationFHIR.class).stream().findAny();

                CuraDynamicObservation obs = fhir.map(f -> (CuraDynamicObservation)f.wrap()).orElse(null);

                // When the baseline holds no dynamic observation, the DTO's observation id stays
                // null.
                dto.observationFromBaselineId = obs != null ? new FHIRId(obs.getId()) :null;
            } else {
                dto.incomingCommunicationId = new FHIRId(subject.getId());
            }
        }

        // The consent type of the request's active consent, as reported by the consent service, is
        // added last along with the client timestamps.
        dto.consentType = requestConsentService.getTypeOfActiveRequestConsent(new FHIRId(request.getId()));

        dto.timestamps = timestampService.getClientTimestamps(request);

        return dto;
    }

    /**
     * Loads each case's managing organization in two phases: all needed ids are registered with
     * the resolver first, so that one resolve call can fetch them together before the references
     * are filled.
     */
    private void makeCaseOrganizationsAndTheirParentsAvailable(RequestModel request) throws ServiceException {

        OrganizationResolver resolver = new OrganizationResolver(fhirServiceWrapper);

        /*
         * Resolve dependencies
         */
        for (CaseModel caseModel : request.getCaseModels()) {

            Reference roleOrganizationReference = caseModel.getCaseOrganization();

            // Cases without an organization reference are skipped in both loops, so the resolver
            // never receives an empty id.
            if (roleOrganizationReference.isEmpty()) {
                continue;
            }

            resolver.need(caseModel.getCaseOrganization().getId().getIdPart());
        }

        /*
         * Resolve
         */
        resolver.resolve();

        /*
         * Put IncludeResource in all Reference<CuraOrganization> we can.
         *
         */
        for (CaseModel caseModel : request.getCaseModels()) {

            Reference<CuraOrganization> roleOrganizationReference = caseModel.getCaseOrganization();

            if (roleOrganizationReference.isEmpty()) {
                continue;
            }

            // The resolved organization is looked up by the same id part that was registered in
            // the first loop.
            CuraOrganization resolvedOrganization = resolver.getResolved(roleOrganizationReference.getId().getIdPart());

            // Setting the resource on the underlying reference makes later getResource calls on
            // the case organization return the loaded organization without another read.
            caseModel.getCaseOrganization().getBaseDt().setResource(resolvedOrganization.getFhirResource());

        }
    }

    /**
     * Observations whose context is this single request or case, with the context includes defined
     * by DynamicObservationService.
     */
    private List<CuraDynamicObservation> getObservations(IdDt id) throws ServiceException {
        return fhirServiceWrapper.searchForType(
            CuraDynamicObservation.class,
            DynamicObservationService.OBSERVATION_CONTEXT_INCLUDES,
            CuraDynamicObservation.CONTEXT_REFERENCE.hasId(id));
    }

    /**
     * Same lookup as getObservations, but for many context ids in one search.
     */
    private List<CuraDynamicObservation> getObservationsForIds(List<String> id) throws ServiceException {
        return fhirServiceWrapper.searchForType(
            CuraDynamicObservation.class,
                DynamicObservationService.OBSERVATION_CONTEXT_INCLUDES,
            CuraDynamicObservation.CONTEXT_REFERENCE.hasAnyOfIds(id));
    }

    /**
     * Counts with CountCriterion(1) and only tests for a result above zero, so the query answers
     * existence rather than giving a full total.
     */
    private boolean hasObservations(IdDt id) throws ServiceException {
        return fhirServiceWrapper.count(
            CuraDynamicObservation.class,
            CuraDynamicObservation.CONTEXT_REFERENCE.hasId(id),
            new CountCriterion(1)
        ) > 0;
    }

    /**
     * Rebuilds a request model from the resources stored for one merge loop, with its resolved
     * subject, full decisions and observations, but without case models.
     */
    public RequestModel getMergedCuraModel(long mergeLoopCount, IdDt citizenId) throws ServiceException {

        // The request is the first resource of the merge transaction
        CuraRequest curaRequest = (CuraRequest) fhirServiceWrapper.readMergeTransactionResourcesWithId(mergeLoopCount).get(0);

        // Resolves the communication subject before the model is built, so the model sees the
        // loaded resource.
        addSubjectIfExists(curaRequest);

        List<RequestDecisionModel> requestDecisionModels = getFullRequestDecisionModels(curaRequest.getId());

        return new RequestModel(curaRequest, requestDecisionModels, getObservations(curaRequest.getId()));
    }

    public void saveRequestWithCases(RequestModel requestModel, List<CuraResidenceRequest> residenceRequestsToSave, String taskOrganizationId) throws ServiceException, PlatformServiceException {

        // The request, tasks, linkages, residence requests, cases and deadline tasks are saved
        // together in one transaction.
        List<FhirWrapper> resources = prepareRequestCasesModelToSave(requestModel, residenceRequestsToSave, taskOrganizationId, false);

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public void saveRequest(RequestModel requestModel) throws ServiceException {

        // No residence requests and no task organization are passed, and tasks are not skipped;
        // cases are not part of this bundle.
        List<FhirWrapper> resources = prepareRequestOnlyModel(requestModel, null, null,false);

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public void saveRequest(RequestDTO request) throws ServiceException {

        // The stored request is read first so the mapper can apply the DTO's fields onto it rather
        // than building a request from the DTO alone.
        CuraRequest existing = fhirServiceWrapper.readWithId(CuraRequest.class, request.id.getIdDt());

        if (existing == null) {
            throw new ServiceResourceNotFoundException("Request with id " + request.id.getIdPart() + " not found");
        }

        // The merged resource is wrapped in a model and saved through the same bundle path as
        // other request saves, including task handling and care-provider linkages.
        RequestModel requestModel = new RequestModel(requestDTOMapper.map(request, existing));

        saveRequest(requestModel);
    }

    public void saveWaitingPeriodsOnRequest(FHIRId requestId, List<WaitingPeriodDTO> waitingPeriods) throws ServiceException {
        // Loads the full edit model, which also queries cases, decisions, observations and
        // organizations, before the waiting periods are changed.
        RequestModel requestModel = getSingleRequestForEdit(requestId.getIdDt());
        List<CuraWaitingPeriod> newPeriods = new ArrayList<>();

        for (WaitingPeriodDTO waitingPeriod : waitingPeriods) {
            newPeriods.add(new CuraWaitingPeriod()
                .setPeriod(new Period(waitingPeriod.startDate, waitingPeriod.endDate))
                .setReason(waitingPeriod.waitReason.getCoding())
            );
        }

        // The given list replaces all existing waiting periods, so an empty list removes every
        // period from the request.
        requestModel.setWaitingPeriods(newPeriods);

        // Saved with saveRequest, so the cases loaded above are not written back.
        saveRequest(requestModel);
    }

    /**
     * Prepare resource bundle in order to save a request.
     *
     * @param requestModel
     * @param residenceRequestsToSave
     * @param taskOrganizationId
     * @param skipTasks
     * @return
     * @throws ServiceException
     */
    private List<FhirWrapper> prepareRequestOnlyModel(RequestModel requestModel, List<CuraResidenceRequest> residenceRequestsToSave, String taskOrganizationId, boolean skipTasks) throws ServiceException {
        // Builds the bundle in this order: residence requests (if any), then the request with its
        // tasks or the request alone, then any new care-provider linkages.
        List<FhirWrapper> fhirWrapperResources = new ArrayList<>();

        if (residenceRequestsToSave != null) {
            fhirWrapperResources.addAll(residenceRequestsToSave);
        }

        if (!skipTasks) {
            // When tasks are handled, the request wrapper is only passed to the task service and
            // this method adds nothing else for the request; when tasks are skipped, the request
            // wrapper is added directly.
            fhirWrapperResources.addAll(taskService.handleTasksForResourceWithReferenceAndTaskOrg(requestModel.getSubject(), requestModel.getResourceWrapper(), taskOrganizationId));
        } else {
            fhirWrapperResources.add(requestModel.getResourceWrapper());
        }

        // The citizen is read to get its reference for the care-provider linkages.
        CuraCitizen citizen = citizenService.findCitizenById(requestModel.getCitizen().getId());

        List<CitizenCareProvider> linkages = updateCitizenWithOrganizationData(requestModel, citizen);

        if (!linkages.isEmpty()) {
            fhirWrapperResources.addAll(linkages);
        }

        return fhirWrapperResources;
    }

    public List<FhirWrapper> prepareRequestCasesModelToSave(RequestModel requestModel, String taskOrganizationId, boolean skipTasks) throws ServiceException, PlatformServiceException {
        // Overload without residence requests.
        return prepareRequestCasesModelToSave(requestModel, null, taskOrganizationId, skipTasks);
    }

    /**
     * Prepare resource bundle in order to save a request with cases.
     * @param requestModel
     * @param residenceRequestsToSave
     * @param taskOrganizationId
     * @param skipTasks
     * @return
     * @throws ServiceException
     * @throws PlatformServiceException
     */
    private List<FhirWrapper> prepareRequestCasesModelToSave(RequestModel requestModel, List<CuraResidenceRequest> residenceRequestsToSave, String taskOrganizationId, boolean skipTasks) throws ServiceException, PlatformServiceException {
        // Starts from the request-only bundle and appends each case, plus deadline-task changes.
        List<FhirWrapper> fhirWrapperResources = prepareRequestOnlyModel(requestModel,residenceRequestsToSave, taskOrganizationId, skipTasks);

        // Retrieve the cases and deadline tasks from request
        for (CaseModel caseModel : requestModel.getCaseModels()) {

            // A FINISHED case is closed with its own finish reason and its deadline tasks are
            // prepared for handling; a CANCELLED case is deleted; every case is added to the
            // bundle whatever its status.
            EpisodeOfCareStatusEnum status = caseModel.getStatus();
            if(status == EpisodeOfCareStatusEnum.FINISHED) {
                caseModel.closeCase(caseModel.getReasonFinished());

                List<FhirWrapper> deleteTasks = new ArrayList<>(caseDeadlineTaskService.prepareDeadlineTasksForCaseToHandle(new FHIRId(caseModel.getId())));

                fhirWrapperResources.addAll(deleteTasks);
            }
            else if (status == EpisodeOfCareStatusEnum.CANCELLED) {
                caseModel.deleteCase();
            }
            fhirWrapperResources.add(caseModel.getResource());

        }

        // When deadline tasks are enabled and the request has cases, deadline tasks for all its
        // cases are appended after the cases themselves.
        if(caseDeadlineTaskService.isDeadlineTasksEnabled() && !requestModel.getCaseModels().isEmpty()) {
            List<CuraCase> cases = requestModel.getCaseModels().stream().map(c -> c.getResource()).collect(Collectors.toList());

            List<FhirWrapper> tasks = new ArrayList<>(caseDeadlineTaskService.getDeadlineTasksForCases(cases));

            fhirWrapperResources.addAll(tasks);
        }

        return fhirWrapperResources;
    }

    public void saveRequestWithCases(RequestModel requestModel, String taskOrganizationId) throws ServiceException, PlatformServiceException {
        // Delegates with an empty residence-request list.
        saveRequestWithCases(requestModel, Collections.emptyList(),taskOrganizationId);
    }

    public FHIRId closeRequest(FHIRId requestId, CodeDTO<ReasonCompleted> reason) throws ServiceException {

        // The reason DTO is converted to the ReasonCompleted enum, and the request is saved on its
        // own after closeRequestNoSave has handled its consents.
        CuraRequest requestToClose = closeRequestNoSave(requestId, CodeDTO.toEnum(ReasonCompleted.class, reason));

        fhirServiceWrapper.saveResource(requestToClose);

        return requestId;
    }

    public CuraRequest closeRequestNoSave(FHIRId requestId, ReasonCompleted reason) throws ServiceException {

        // Active consents are closed by the consent service before the request itself is changed;
        // the changed request is returned unsaved so the caller can add it to its own save.
        List consents = requestConsentService.getActiveConsentsByRequest(requestId);

        // Close corresponding/existing consents
        requestConsentService.closeConsents(consents);

        CuraRequest requestToClose = fhirServiceWrapper.readWithId(CuraRequest.class, requestId.getIdDt());
        // Marks the request completed, records the reason and sets the end date to the current
        // time.
        requestToClose.setStatus(TaskStatus.COMPLETED);
        requestToClose.setReasonCompleted(reason);
        requestToClose.setEndDate(new Date());

        return requestToClose;
    }

    /**
     * Gets organizationlinkages to associate with citizen based on referencecontext.
     *
     * @param requestModel
     * @param citizen
     */
    private List<CitizenCareProvider> updateCitizenWithOrganizationData(RequestModel requestModel, CuraCitizen citizen) throws ServiceException {
        // Every case organization plus the request's organization owner, collected into a set so a
        // repeated reference is handled once; the care-provider service builds linkages only for
        // those not already existing for the citizen.
        Set<Reference<CuraOrganization>> organizationsToAssociate = requestModel.getCaseModels().stream().map(CaseModel::getCaseOrganization).collect(Collectors.toSet());
        organizationsToAssociate.add(requestModel.getOrganizationOwner());

        return citizenCareProviderService.buildCareProvidersIfNotAlreadyExisting(citizen.getReference(), organizationsToAssociate);
    }

    /**
     * Saves a decision; an unfinished decision is saved alone, without tasks or case changes,
     * while a finished one is saved in a transaction with an optional new task, deadline-task
     * changes and the case.
     */
    public void saveRequestDecisionAndCreateTask(RequestDecisionModel requestDecisionModel, CaseModel caseModel) throws ServiceException {

        if (requestDecisionModel.isUnfinished()) {
            fhirServiceWrapper.saveResource(requestDecisionModel.getResource());
            return;
        }

        List<FhirWrapper> resources = new ArrayList<>();

        // If there is no task for the decision yet, one is created
        if (taskService.hasNoTasksForSubject(requestDecisionModel.getId())) {
            // The task is assigned to the case organization, or to the user's login organization
            // when the case has none (null).
            Reference<CuraOrganization> taskOrganization = caseModel.getCaseOrganization() == null ? userContext.getLoginOrganization() : caseModel.getCaseOrganization();

            // The task is created as coming from the current practitioner, for the decision's
            // citizen, with the REQUEST_DECISION type.
            CuraSimpleTask taskResource = TaskFactory.createCitizenTaskFromPractitioner(
                TaskType.REQUEST_DECISION,
                userContext.getPractitionerReference(),
                requestDecisionModel.getCitizen(),
                taskOrganization
            );

            // The task's subject points at the decision, which is what hasNoTasksForSubject checks
            // on later saves.
            taskResource.setSubject(requestDecisionModel.getResource().getReference());

            resources.add(taskResource);
        }

        if (requestDecisionModel.shouldCloseCase()) {
            // Closing the case goes with preparing its deadline tasks in the same bundle.
            caseModel.closeCaseWithDecision();

            List<FhirWrapper> deleteTasks = new ArrayList<>(caseDeadlineTaskService.prepareDeadlineTasksForCaseToHandle(new FHIRId(caseModel.getId())));

            resources.addAll(deleteTasks);
        }

        resources.add(requestDecisionModel.getResource());
        resources.add(caseModel.getResource());

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * Same as saveRequestDecisionAndCreateTask, except that no task is created; existing tasks on
     * the decision are fetched, handled by the task service and saved in the bundle.
     */
    public void saveRequestDecision(RequestDecisionModel requestDecisionModel, CaseModel caseModel) throws ServiceException {

        if (requestDecisionModel.isUnfinished()) {
            fhirServiceWrapper.saveResource(requestDecisionModel.getResource());
            return;
        }

        List<FhirWrapper> resources = new ArrayList<>();

        if (requestDecisionModel.shouldCloseCase()) {
            caseModel.closeCaseWithDecision();

            List<FhirWrapper> deleteTasks = new ArrayList<>(caseDeadlineTaskService.prepareDeadlineTasksForCaseToHandle(new FHIRId(caseModel.getId())));

            resources.addAll(deleteTasks);
        }

        // The tasks returned by the task service are added so their changes are saved in the same
        // transaction as the case and decision.
        List<BaseSimpleTask> tasks = taskService.getAndHandleTasksForSubject(requestDecisionModel.getId());

        for (BaseSimpleTask task : tasks) {
            resources.add(task.getResource());
        }

        resources.add(caseModel.getResource());
        resources.add(requestDecisionModel.getResource());

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public RequestDecisionModel getRequestDecisionById(IdDt decisionId) throws ServiceException {
        // Reads one decision with its service and subject included.
        CuraRequestDecision requestDecision = fhirServiceWrapper.readWithId(
            CuraRequestDecision.class,
            decisionId,
            Arrays.asList(CuraRequestDecision.INCLUDE_SERVICE, CuraRequestDecision.INCLUDE_SUBJECT)
        );

        return new RequestDecisionModel(requestDecision);
    }

    public List<RequestDecisionModel> getRequestDecisionModels(List<IdDt> caseIds, boolean includeServicesForDecisions) throws ServiceException {
        // Decisions for all given cases come from one search; services are included only when
        // asked, and the subject is always included.
        List<CuraRequestDecision> caseDecisions = getDecisionsForCases(caseIds, includeServicesForDecisions ? Arrays.asList(CuraRequestDecision.INCLUDE_SERVICE, CuraRequestDecision.INCLUDE_SUBJECT) : Collections.singletonList(CuraRequestDecision.INCLUDE_SUBJECT));

        // Practitioners named on unfinished decisions are collected into a set and loaded in one
        // call, keyed by their references.
        Set<Reference<CuraPractitioner>> fhirIdsForPractitioners = caseDecisions.stream().filter(d -> !d.getUnfinished().getPractitioner().isEmpty()).map(d -> d.getUnfinished().getPractitioner()).collect(Collectors.toSet());
        Map fhirIdsToPractitioners = this.practitionerService.findPractitioners(fhirIdsForPractitioners);

        // Each decision gets the practitioner looked up by its unfinished-practitioner reference,
        // or null when there is none.
        return caseDecisions.stream().map(d -> new RequestDecisionModel(d, !d.getUnfinished().getPractitioner().isEmpty() ? (Practitioner) fhirIdsToPractitioners.get(d.getUnfinished().getPractitioner()) : null, null)).collect(Collectors.toList());
    }

    public List<CuraRequestDecision> getDecisionsForCases(Collection<IdDt> caseIds, List<Include> includeParameters) throws ServiceException {
        // One search matches decisions whose subject is any of the given case ids.
        return fhirServiceWrapper.searchForType(
            CuraRequestDecision.class,
                includeParameters,
            CuraRequestDecision.SUBJECT.hasAnyOfIds(FHIRResourceHelper.getIdDtsAsStrings(caseIds))
        );
    }

    /**
     * Finds the request's cases without includes, only to obtain their ids, then loads their
     * decisions with services.
     */
    public List<RequestDecisionModel> getFullRequestDecisionModels(IdDt requestTaskId) throws ServiceException {
        List<IdDt> caseIds = new ArrayList<>();

        for(CuraCase c : fhirServiceWrapper.searchForType(CuraCase.class, CuraCase.REQUEST.hasId(requestTaskId))) {
            caseIds.add(c.getId());
        }

        return getRequestDecisionModels(caseIds, true);
    }

    /**
     * Fetches the cases of the request matching the given parameters and converts them to CaseModels.
     *
     * @param requestId  the Id of the request to find cases for
     * @param params  filtering params
     * @return
     * @throws ServiceException
     */
    public List<CaseModel> getCasesForRequest(IdDt requestId, List<ICriterion> params) throws ServiceException {
        // The caller's criteria are copied so the request filter is not added to their list.
        List<ICriterion> searchParams = new ArrayList<>(params);
        searchParams.add(CuraCase.REQUEST.hasId(requestId));

        List<CuraCase> cases = fhirServiceWrapper.searchForType(CuraCase.class,
            Arrays.asList(CuraCase.INCLUDE_CAREMANAGER, CuraCase.INCLUDE_SECONDARYCAREMANAGER, CuraCase.INCLUDE_MANAGINGORGANIZATION, CuraCase.INCLUDE_RESIDENCEREQUEST),
            (ICriterion[]) searchParams.toArray(new ICriterion[searchParams.size()]));

        return RequestServiceHelper.buildCaseModels(cases);
    }

    private void setCasesForRequest(RequestModel requestModel,  List<ICriterion> caseCriterion) throws ServiceException {
        // Replaces the model's case list with the freshly searched cases for its id.
        requestModel.setCaseModels(getCasesForRequest(requestModel.getId(), caseCriterion));
    }

    /**
     * For each case with at least one observation, the case type code is added to the request's
     * sub-contexts and the case is flagged; each case costs one count query.
     */
    private void setObservationsForCases(RequestModel requestModel) throws ServiceException {

        for (CaseModel caseModel : requestModel.getCaseModels()) {

            if (hasObservations(caseModel.getId())) {
                requestModel.getSubContextsWithObservations().add(caseModel.getCaseTypeCode());
                caseModel.setHasObservations(true);
            }
        }
    }

    private void setObservationsForRequestAndCases(RequestModel requestModel) throws ServiceException {

        // Flags the request itself first, then its cases.
        if (hasObservations(requestModel.getId())) {
            requestModel.setHasObservations(true);
        }

        setObservationsForCases(requestModel);
    }

    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitioner) throws ServiceException {

        // Decisions whose unfinished marker names this practitioner, including subject and citizen
        // so no further reads are needed per decision.
        List<CuraRequestDecision> requestDecisions = fhirServiceWrapper.searchForType(
            CuraRequestDecision.class,
                Arrays.asList(CuraRequestDecision.INCLUDE_SUBJECT, CuraRequestDecision.INCLUDE_CITIZEN),
            CuraRequestDecision.UNFINISHED_PRACTITIONER.hasId(practitioner.getId())
        );

        List<UnfinishedDocumentationItem> unfinishedDocumentationItems = new ArrayList<>(requestDecisions.size());

        for (CuraRequestDecision requestDecision : requestDecisions) {

            CuraCitizen citizen = (CuraCitizen) requestDecision.getCitizen().getResource(CuraCitizen.class);

            RequestDecisionModel requestDecisionModel = new RequestDecisionModel((requestDecision));

            String caseType = "";

            // The case type display comes from its first coding; without a case type or coding it
            // stays an empty string.
            if (requestDecisionModel.getCaseType() != null && requestDecisionModel.getCaseType().getCodingFirstRep() != null) {
                caseType = new Coding<>(requestDecisionModel.getCaseType().getCodingFirstRep()).getDisplay();
            }

            // The decision's subject id is passed both as an FHIRId and as the raw IdDt, along
            // with the date recorded on the unfinished marker.
            unfinishedDocumentationItems.add(new UnfinishedDocumentationItem(
                citizen,
                UnfinishedDocumentationType.REQUEST_DECISION,
                new FHIRId(requestDecision.getSubject().getId()),
                requestDecision.getSubject().getId(),
                requestDecision.getUnfinished().getDate(),
                caseType
            ));
        }

        return unfinishedDocumentationItems;
    }

    public RequestDecisionsConfiguration getRequestDecisionConfiguration() throws ServiceException {
        // A new default configuration object is the fallback passed to the setting service.
        return settingService.getSetting(SettingItem.REQUEST_DECISION_CONFIGURATION, RequestDecisionsConfiguration.class, new RequestDecisionsConfiguration());
    }

    public boolean canCloseRequest(FHIRId requestId) throws ServiceException {

        // Checks that every case of the request is FINISHED; one unfinished case returns false at
        // once.
        List<CuraCase> casesForRequest = fhirServiceWrapper.searchForType(
            CuraCase.class,
            CuraCase.REQUEST.hasId(requestId.getIdDt())
        );

        for (CuraCase c : casesForRequest) {
            if (!c.getStatus().equals(EpisodeOfCareStatusEnum.FINISHED)) {
                return false;
            }
        }

        // All found cases are finished; they must also account for every case of the request
        int numberOfCasesForRequest = getNumberOfCasesForRequest(requestId.getIdDt());

        // A separate count query must match the number of returned cases; for example, 3 found
        // cases that are all finished and a count of 3 give true, while a count of 4 gives false.
        // A request with no cases returns true, since 0 equals 0.
        return casesForRequest.size() == numberOfCasesForRequest;
    }

    private int getNumberOfCasesForRequest(IdDt requestId) throws ServiceException {
        return fhirServiceWrapper.count(
            CuraCase.class,
            CuraCase.REQUEST.hasId(requestId));
    }

    /**
     * Loads the referrer configuration from settings, with a default object as fallback, and the
     * full referrer value set, then filters by request type.
     */
    public List<Coding<FSIIIReferredFrom>> getReferrersForRequestType(RequestType requestType) throws ServiceException {

        // Configuration of which referrers apply to the request types
        ReferredFromConfiguration referredFromConfiguration = settingService.getSetting(SettingItem.REFERREDFROM_CONFIGURATION, ReferredFromConfiguration.class, new ReferredFromConfiguration());

        // All possible referrers
        ValueSet<FSIIIReferredFrom> fullValueSet = valueSetService.getValueSetByDefinition(FSIIIReferredFrom.class);

        // Return the referrers configured for the request type
        return getReferrersForRequestType(requestType, referredFromConfiguration, fullValueSet);
    }

    public List<Coding<FSIIIReferredFrom>> getReferrersForRequestType(RequestType requestType, ReferredFromConfiguration configuration, ValueSet<FSIIIReferredFrom> fullValueSet) throws ServiceException {

        // Each branch keeps the value-set order, so the returned codings follow the value set's
        // order, not the configured list's.
        switch (requestType) {
            
            case TELEPHONE:
                // Telephone requests accept every referrer in the value set, with no configuration
                // check.
                return fullValueSet.getCodings();
            
            case FS3_DATA_EXCHANGE_SET: {
                List<Coding<FSIIIReferredFrom>> codings = new ArrayList<>();

                for (Coding<FSIIIReferredFrom> referredFromCoding : fullValueSet.getCodings()) {
                    // Data exchange requests keep only codes present in the configured data
                    // exchange list.
                    if (configuration.getReferredFromDataExchangeList().contains(referredFromCoding.getCode())) {
                        codings.add(referredFromCoding);
                    }
                }

                return codings;
            }

            case CORRESPONDENCE: {
                List<Coding<FSIIIReferredFrom>> codings = new ArrayList<>();

                for (Coding<FSIIIReferredFrom> referredFromCoding : fullValueSet.getCodings()) {
                    // Correspondence requests keep only codes present in the configured
                    // correspondence list.
                    if (configuration.getReferredFromCorrespondenceList().contains(referredFromCoding.getCode())) {
                        codings.add(referredFromCoding);
                    }
                }

                return codings;
            }
            // Hospital discharge and rehabilitation share the configured hospital list.
            case DISCHARGE_FROM_HOSPITAL:
            case REHABILITATION: {
                List<Coding<FSIIIReferredFrom>> codings = new ArrayList<>();

                for (Coding<FSIIIReferredFrom> referredFromCoding : fullValueSet.getCodings()) {
                    if (configuration.getReferredFromHospitalList().contains(referredFromCoding.getCode())) {
                        codings.add(referredFromCoding);
                    }
                }

                return codings;
            }
            // All three referral types share the configured referral list.
            case REFERRAL:
            case MUNICIPALITY_REFERRAL:
            case EMERGENCY_MUNICIPALITY_REFERRAL: {
                List<Coding<FSIIIReferredFrom>> codings = new ArrayList<>();

                for (Coding<FSIIIReferredFrom> referredFromCoding : fullValueSet.getCodings()) {
                    if (configuration.getReferredFromReferralList().contains(referredFromCoding.getCode())) {
                        codings.add(referredFromCoding);
                    }
                }

                return codings;
            }
            default:
                // Any other request type is rejected with an exception.
                throw new IllegalArgumentException("Unexpected request type found: " + requestType);
        }
    }

    /**
     * Checks if a request is completed (TaskStatus.COMPLETED)
     *
     * @param requestId the id of the request
     * @return true if the request is completed, false otherwise
     * @throws ServiceException
     */
    public boolean isRequestCompleted(FHIRId requestId) throws ServiceException {
        // Reads the request with its includes and compares its status to COMPLETED.
        return getRequest(requestId).getStatus().equals(TaskStatus.COMPLETED);
    }

    /**
     * Checks if the request has open waiting periods.
     *
     * @param requestId
     * @return boolean
     * @throws ServiceException
     */
    public boolean hasOpenWaitingPeriods(FHIRId requestId) throws ServiceException {
        CuraRequest request = getRequest(requestId);
        // Decides on the request's waiting periods via WaitingPeriodHelper.hasOpenWaits.
        return WaitingPeriodHelper.hasOpenWaits(request.getWaitingPeriods());
    }

    /**
     * Returns the request's waiting periods as DTOs, or an empty list when the request is not
     * found or has no waiting periods.
     */
    public List<WaitingPeriodDTO> getWaitingPeriodsForRequest(FHIRId requestId) throws ServiceException {

        CuraRequest request = fhirServiceWrapper.readWithId(CuraRequest.class, requestId.getIdDt());

        if (request == null) {
            return Collections.emptyList();
        }

        List<CuraWaitingPeriod> waitingPeriods = request.getWaitingPeriods();

        if (waitingPeriods != null) {

            List<WaitingPeriodDTO> dtos = WaitingPeriodDTO.mapToDTOs(waitingPeriods);
            // Each DTO gets a reference to the request, using the request's reason as its display
            // text.
            ReferenceDTO requestRef = new ReferenceDTO(new FHIRId(request.getId()), request.getReason());

            for (WaitingPeriodDTO dto : dtos) {
                dto.placedOn = requestRef;
            }

            return dtos;

        } else {
            return Collections.emptyList();
        }
    }
}
