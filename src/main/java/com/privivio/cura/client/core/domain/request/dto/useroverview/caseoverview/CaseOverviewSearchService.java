/*
 * Builds the case overview lists and counts shown to a user: pages of active, on-hold or planned
 * cases narrowed by case type, custom status and recommendation status, then selected by care
 * manager, by the user's own organization hierarchy or by chosen organizations, plus a separate
 * mode listing requests that have no active case. getCaseOverviewForSearch and
 * getCaseOverviewForSearchCount dispatch on search.showingFor to paired list and count helpers,
 * and the case-based helpers share their filter criteria through getTypeStatusAndPageCriteria. For
 * each page of cases, decisions, recommendations and the citizens' active admission flags are
 * fetched in bulk and keyed by case id part or citizen reference, then handed with the
 * response-time and module-type configuration to CaseOverviewDTOMapper. updateCustomStatusOfRow
 * writes one case's custom status and returns a freshly mapped row for it.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CodableConceptHelper;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.FilterUtil;
import com.privivio.cura.services.api.clientparam.ReverseChainParam;
import com.privivio.cura.services.api.configuration.casemanagement.CaseTypeResponseTimeConfigurationItem;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds only injected services and a fixed include list, so per-search data always travels through
 * parameters and no state is shared between calls.
 */
public class CaseOverviewSearchService {
    /**
     * Rows per listing page; count queries build their criteria with one more than this value.
     */
    public static final int PAGE_SIZE = 200;

    /**
     * Resources fetched together with each case (request, managing organization, primary and
     * secondary care manager, patient) so the mapper can read them without extra reads; listing
     * searches and the re-read after a status edit pass it, while count searches pass an empty
     * include list.
     */
    private final List<Include> includes = Arrays.asList(CuraCase.INCLUDE_REQUEST,
            CuraCase.INCLUDE_MANAGINGORGANIZATION,
            CuraCase.INCLUDE_CAREMANAGER, CuraCase.INCLUDE_SECONDARYCAREMANAGER,
            CuraCase.INCLUDE_PATIENT);

    private final UserContext userContext;
    private final LoginHierarchyService loginHierarchyService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ValueSetService valueSetService;
    private final CaseTypeConfigurationService caseTypeConfigurationService;
    private final AdmissionService admissionService;
    private final RequestService requestService;
    private final RequestDecisionRecommendationService requestDecisionRecommendationService;

    @Inject
    public CaseOverviewSearchService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext, LoginHierarchyService loginHierarchyService, ValueSetService valueSetService, CaseTypeConfigurationService caseTypeConfigurationService, AdmissionService admissionService, RequestService requestService, RequestDecisionRecommendationService requestDecisionRecommendationService) {
        this.userContext = userContext;
        this.loginHierarchyService = loginHierarchyService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
        this.caseTypeConfigurationService = caseTypeConfigurationService;
        this.admissionService = admissionService;
        this.requestService = requestService;
        this.requestDecisionRecommendationService = requestDecisionRecommendationService;
    }

    /**
     * Both configuration maps are loaded once here and passed down. Any showingFor value outside
     * the four cases raises IllegalStateException, and a null showingFor fails in the switch
     * itself with a NullPointerException.
     */
    public CaseOverviewDTO getCaseOverviewForSearch(CaseOverviewSearchDTO search) throws ServiceException {
        Map<String, CaseTypeResponseTimeConfigurationItem> caseTypeResponseTimeConfiguration = caseTypeConfigurationService.getCaseTypeResponseTimeConfiguration();
        Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType = caseTypeConfigurationService.getCaseModuleType();
        CaseOverviewDTO caseOverviewForPractitioner;
        switch (search.showingFor) {
            case USERS: caseOverviewForPractitioner = getCaseOverviewForPractitioner(search, caseTypeResponseTimeConfiguration, caseModuleType);
                break;
            case ORGANIZATION: caseOverviewForPractitioner = getCaseOverviewForMyOrganizations(search, caseTypeResponseTimeConfiguration, caseModuleType);
                break;
            case SELECTEDORGANIZATIONS: caseOverviewForPractitioner = getCaseOverviewForSelectedOrganizations(search, caseTypeResponseTimeConfiguration, caseModuleType);
                break;
            // The requests mode uses only the page number from the search; type, status,
            // recommendation and practitioner filters play no part, and the organizations always
            // come from the login hierarchy.
            case REQUESTS: caseOverviewForPractitioner = getRequestsForOrganizationsWithNoActiveCases(loginHierarchyService.getRelevantOrganizationHierarchyIdParts(), search.page);
                break;
            default: throw new IllegalStateException(search.showingFor + " is an unknown entry to show case overview for");
        }
        // The incoming search is attached to the result so the caller gets the filters back with
        // the rows they produced.
        caseOverviewForPractitioner.search = search;
        return caseOverviewForPractitioner;
    }

    /**
     * Mirrors getCaseOverviewForSearch branch for branch, but returns a number from the matching
     * count helper instead of rows.
     */
    public int getCaseOverviewForSearchCount(CaseOverviewSearchDTO search) throws ServiceException {
        Map<String, CaseTypeResponseTimeConfigurationItem> caseTypeResponseTimeConfiguration = caseTypeConfigurationService.getCaseTypeResponseTimeConfiguration();
        Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType = caseTypeConfigurationService.getCaseModuleType();

        switch (search.showingFor) {
            case USERS: return getCaseOverviewForPractitionerCount(search, caseTypeResponseTimeConfiguration, caseModuleType);
            case ORGANIZATION: return getCaseOverviewForMyOrganizationsCount(search, caseTypeResponseTimeConfiguration, caseModuleType);
            case SELECTEDORGANIZATIONS: return getCaseOverviewForSelectedOrganizationsCount(search, caseTypeResponseTimeConfiguration, caseModuleType);
            case REQUESTS: return getRequestsForOrganizationsWithNoActiveCasesCount(loginHierarchyService.getRelevantOrganizationHierarchyIdParts(), search.page);
            default: throw new IllegalStateException(search.showingFor + " is an unknown entry to show case overview for");
        }
    }

    /**
     * Reads the case, replaces its custom status with a single coding looked up by code in the
     * RequestTaskCaseCustomerStatus value set, and saves it. It then builds the updated overview
     * row with the current admission flag of the case's citizen.
     */
    public CaseOverviewRowDTO updateCustomStatusOfRow(EditCaseCustomStatusDTO editDto) throws ServiceException {
        CuraCase cc = fhirServiceWrapper.readWithId(CuraCase.class, editDto.caseId.getIdDt());
        cc.setStatusCustom(new CodeableConceptDt().addCoding(valueSetService.getValueSetByDefinition(RequestTaskCaseCustomerStatus.class).findCodingByCode(editDto.newCaseStatusCode).getBaseDt()));
        fhirServiceWrapper.saveResource(cc);
        // Reads the case again, this time with the include list, because the first read carries no
        // related resources and the mapper needs them to fill the row.
        CaseModel model = new CaseModel(fhirServiceWrapper.readWithId(CuraCase.class, editDto.caseId.getIdDt(), includes));
        CitizenAdmissionFlagModel activeAdmissionFlag = admissionService.getActiveAdmissionFlag(model.getCitizenReference());
        return CaseOverviewDTOMapper.map(model, caseTypeConfigurationService.getCaseTypeResponseTimeConfiguration(), caseTypeConfigurationService.getCaseModuleType(), activeAdmissionFlag);
    }

    /**
     * Returns 0 without any query when practitionerIds is null or empty. Criteria are built with a
     * page size of PAGE_SIZE + 1, and search.hasNoResponsible is not consulted here.
     */
    private int getCaseOverviewForPractitionerCount(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {
        if (search.practitionerIds != null && !search.practitionerIds.isEmpty()) {
            // Only primary care managers: a plain count suffices
            if (!search.includeSecondaryPractitioners) {
                List<ICriterion<? extends IParam>> typeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search, PAGE_SIZE+1);
                typeStatusAndPageCriteria.add(CuraCase.CAREMANAGER.hasAnyOfIds(search.practitionerIds));
                return fhirServiceWrapper.count(CuraCase.class, typeStatusAndPageCriteria);
            // Including secondary care managers: count distinct case ids so a single case is not counted twice
            } else {
                List<ICriterion<? extends IParam>> typeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search, PAGE_SIZE+1);
                typeStatusAndPageCriteria.add(CuraCase.CAREMANAGER.hasAnyOfIds(search.practitionerIds));

                List<ICriterion<? extends IParam>> secondaryTypeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search, PAGE_SIZE+1);
                secondaryTypeStatusAndPageCriteria.add(CuraCase.SECONDARYCAREMANAGER.hasAnyOfIds(search.practitionerIds));

                // Runs full searches instead of counts because the distinct-id union needs the
                // case ids; an empty include list is enough since only ids are read. Example:
                // primary page holds cases A and B, secondary page holds B and C, so the set is
                // {A, B, C} and the count is 3.
                PageResult result = fhirServiceWrapper.pagedSearchForType(CuraCase.class, Collections.emptyList(), typeStatusAndPageCriteria);
                PageResult secondaryResult = fhirServiceWrapper.pagedSearchForType(CuraCase.class, Collections.emptyList(), secondaryTypeStatusAndPageCriteria);

                Set<String> distinctIds = new HashSet<>();
                for (CuraCase cc : (List<CuraCase>)result.getResources()) {
                    distinctIds.add(cc.getFhirResource().getId().getIdPart());
                }
                for (CuraCase cc : (List<CuraCase>)secondaryResult.getResources()) {
                    distinctIds.add(cc.getFhirResource().getId().getIdPart());
                }
                return distinctIds.size();
            }
        }
        return 0;
    }

    /**
     * Without secondary managers this returns the primary search page as is. With them, both pages
     * are merged by case id in a LinkedHashMap: primary cases keep their order first,
     * secondary-only cases follow, and a case found in both keeps its first position while the
     * secondary copy replaces the stored value. Example: primary [A, B] and secondary [B, C] give
     * [A, B, C]. An empty or null practitioner list yields an empty CaseOverviewDTO.
     */
    private CaseOverviewDTO getCaseOverviewForPractitioner(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {
        if (search.practitionerIds != null && !search.practitionerIds.isEmpty()) {
            List<ICriterion<? extends IParam>> typeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search);
            typeStatusAndPageCriteria.add(CuraCase.CAREMANAGER.hasAnyOfIds(search.practitionerIds));
            PageResult result = fhirServiceWrapper.pagedSearchForType(CuraCase.class, includes, typeStatusAndPageCriteria);

            boolean showingEverything = true;
            List<CuraCase> cases;

            if (search.includeSecondaryPractitioners) {
                List<ICriterion<? extends IParam>> secondaryTypeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search);
                secondaryTypeStatusAndPageCriteria.add(CuraCase.SECONDARYCAREMANAGER.hasAnyOfIds(search.practitionerIds));
                PageResult secondaryResult = fhirServiceWrapper.pagedSearchForType(CuraCase.class, includes, secondaryTypeStatusAndPageCriteria);

                Map<String, CuraCase> casesById = new LinkedHashMap<>();
                for (CuraCase cc : (List<CuraCase>)result.getResources()) {
                    casesById.put(cc.getFhirResource().getId().getIdPart(), cc);
                }
                for (CuraCase cc : (List<CuraCase>)secondaryResult.getResources()) {
                    casesById.put(cc.getFhirResource().getId().getIdPart(), cc);
                }

                cases = new ArrayList<>(casesById.values());
                // The merged list counts as complete only when neither search reports a further
                // page; either one having more clears showingEverything.
                if (result.getNextPageCount() != 0 || secondaryResult.getNextPageCount() != 0) {
                    showingEverything = false;
                }
            } else {
                // Only one search ran, so its page and its next-page count are used directly.
                cases = result.getResources();
                if (result.getNextPageCount() != 0) {
                    showingEverything = false;
                }
            }

            // Wrap case resources in model class
            List<CaseModel> caseModels = mapToCaseModels(cases);

            // Decisions and recommendations are read for the final case list, so merged duplicates
            // are looked up only once.
            Map<String, CuraRequestDecision> decisionsByCase = readDecisionsForCases(cases);
            Map<String, RequestDecisionRecommendationDTO> recommendationsByCase = readDecisionRecommendationForCases(search, cases);
            return CaseOverviewDTOMapper.map(caseModels, showingEverything, caseDeadlineConfiguration, caseModuleType, decisionsByCase, getAdmissionFlagsForCitizens(cases), recommendationsByCase);
        } else {
            return new CaseOverviewDTO();
        }
    }

    /**
     * Counts requests owned by any of the given organizations through the server-side named query
     * used by the listing below, with the same page criterion attached.
     */
    private int getRequestsForOrganizationsWithNoActiveCasesCount(List<String> orgIds, Integer page) throws ServiceException {
        return fhirServiceWrapper.count(CuraRequest.class,
                // No active cases requests only
                FhirServiceWrapper.QUERY_PARAM.matches().values("caseoverviewOrganizationRequests"),
                CuraRequest.ORGANIZATIONOWNER.hasAnyOfIds(orgIds),
                new PageCriterion(page,PAGE_SIZE));
    }

    /**
     * Lists one page of requests, including their citizen resources, owned by any of the given
     * organizations and matched by the named query. Each request is wrapped in a RequestModel, and
     * citizen references are gathered into a set so admission flags are asked for in one call.
     */
    private CaseOverviewDTO getRequestsForOrganizationsWithNoActiveCases(List<String> orgIds, Integer page) throws ServiceException {
        PageResult result = fhirServiceWrapper.pagedSearchForType(CuraRequest.class,
                // Include related citizen resources
                Arrays.asList(CuraRequest.INCLUDE_FOR),
                // No active cases requests only
                FhirServiceWrapper.QUERY_PARAM.matches().values("caseoverviewOrganizationRequests"),
                CuraRequest.ORGANIZATIONOWNER.hasAnyOfIds(orgIds),
                new PageCriterion(page,PAGE_SIZE));

        // Wrap request resources in model class
        List<RequestModel> requestModels = new ArrayList<>();
        for (CuraRequest request : (List<CuraRequest>) result.getResources()) {
            requestModels.add(new RequestModel(request));
        }

        // Get admission flag for citizens
        CaseOverviewDTO dto = new CaseOverviewDTO();
        List<Reference<CuraCitizen>> citizens = new ArrayList<>(requestModels.size());
        for (RequestModel model : requestModels) {
            citizens.add(model.getCitizen());
        }
        // References that compare equal collapse here, so a citizen with several requests is
        // looked up once.
        Set<Reference<CuraCitizen>> citizenReferences = new HashSet<>(citizens);
        dto.rows = CaseOverviewDTOMapper.mapRequestsOnly(requestModels, admissionService.getActiveAdmissionFlagForCitizenByReference(citizenReferences));
        // The page counts as complete exactly when the search reports no next page.
        dto.showingEverything = !result.isThereANextPage();
        return dto;
    }

    /**
     * Delegates to the selected-organizations listing after swapping in the user's own
     * organization hierarchy.
     */
    private CaseOverviewDTO getCaseOverviewForMyOrganizations(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {
        return getCaseOverviewForSelectedOrganizations(getCaseOverviewSearchDTOForMyOrganizations(search), caseDeadlineConfiguration, caseModuleType);
    }

    /**
     * Count counterpart of getCaseOverviewForMyOrganizations, built from the same rewritten
     * search.
     */
    private int getCaseOverviewForMyOrganizationsCount(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {
        return getCaseOverviewForSelectedOrganizationsCount(getCaseOverviewSearchDTOForMyOrganizations(search), caseDeadlineConfiguration, caseModuleType);
    }

    /**
     * Builds a fresh search carrying over the filters, page and recommendation flag, with
     * organizationIds replaced by the login hierarchy's relevant organizations. practitionerIds,
     * includeSecondaryPractitioners and showingFor are not copied and keep the new DTO's defaults.
     */
    private CaseOverviewSearchDTO getCaseOverviewSearchDTOForMyOrganizations(CaseOverviewSearchDTO search) {
        CaseOverviewSearchDTO dto = new CaseOverviewSearchDTO();
        dto.caseTypeCodes = search.caseTypeCodes;
        dto.caseCustomStatusCodes = search.caseCustomStatusCodes;
        dto.recommendationStatus = search.recommendationStatus;
        dto.organizationIds = loginHierarchyService.getRelevantOrganizationHierarchyIdParts();
        dto.page = search.page;
        dto.includeRecommendationData = search.includeRecommendationData;
        dto.hasNoResponsible = search.hasNoResponsible;
        return dto;
    }

    /**
     * Narrows the requested organizations through FilterUtil against the user context, adds the
     * shared type, status and page criteria plus the optional no-responsible filter, and lists one
     * page of cases with the include list before loading decisions, recommendations and admission
     * flags for that page.
     */
    private CaseOverviewDTO getCaseOverviewForSelectedOrganizations(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {

        List<String> allowedOrganizations = FilterUtil.getAllowedOrganizations(userContext, search.organizationIds);

        List<ICriterion<? extends IParam>> typeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search);

        // Both missing-criteria are added, so only cases with neither a primary nor a secondary
        // care manager match.
        if (search.hasNoResponsible) {
            typeStatusAndPageCriteria.add(CuraCase.CAREMANAGER.isMissing(true));
            typeStatusAndPageCriteria.add(CuraCase.SECONDARYCAREMANAGER.isMissing(true));
        }

        // The organization ids are pre-filtered by the user context above.
        typeStatusAndPageCriteria.add(CuraCase.MANAGINGORGANIZATION.hasAnyOfIds(allowedOrganizations));

        // Get the specified page
        PageResult result = fhirServiceWrapper.pagedSearchForType(CuraCase.class, includes, typeStatusAndPageCriteria);

        // Wrap case resources in model class
        List<CaseModel> caseModels = mapToCaseModels(result.getResources());

        Map<String, CuraRequestDecision> decisionsByCase = readDecisionsForCases(result.getResources());
        Map<String, RequestDecisionRecommendationDTO> recommendationsByCase = readDecisionRecommendationForCases(search, result.getResources());
        // The ternary yields true exactly when getNextPageCount() is 0, marking the page as the
        // complete result.
        return CaseOverviewDTOMapper.map(caseModels, result.getNextPageCount() != 0 ? false : true, caseDeadlineConfiguration, caseModuleType, decisionsByCase, getAdmissionFlagsForCitizens(result.getResources()), recommendationsByCase);
    }

    /**
     * Applies the same organization filtering and no-responsible criteria as the listing, but
     * builds its criteria with PAGE_SIZE + 1 and asks the server for a count.
     */
    private int getCaseOverviewForSelectedOrganizationsCount(CaseOverviewSearchDTO search, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseOverviewRowDTO.CaseModuleType> caseModuleType) throws ServiceException {

        List<String> allowedOrganizations = FilterUtil.getAllowedOrganizations(userContext, search.organizationIds);

        List<ICriterion<? extends IParam>> typeStatusAndPageCriteria = getTypeStatusAndPageCriteria(search, PAGE_SIZE+1);

        if (search.hasNoResponsible) {
            typeStatusAndPageCriteria.add(CuraCase.CAREMANAGER.isMissing(true));
            typeStatusAndPageCriteria.add(CuraCase.SECONDARYCAREMANAGER.isMissing(true));
        }

        // The organization ids are pre-filtered by the user context above.
        typeStatusAndPageCriteria.add(CuraCase.MANAGINGORGANIZATION.hasAnyOfIds(allowedOrganizations));

        // Count
        return fhirServiceWrapper.count(CuraCase.class, typeStatusAndPageCriteria);
    }

    /**
     * Get admission flags for all citizens that has a case in the list
     * @param cases cases to get admission flags for
     * @return map of admission flags, keyed by citizen reference
     */
    private Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> getAdmissionFlagsForCitizens(List<CuraCase> cases) throws ServiceException {
        // Wraps the cases as models only to read each citizen reference; the set below means a
        // citizen with several cases is sent to the admission service once.
        List<CaseModel> caseModels = mapToCaseModels(cases);
        List<Reference<CuraCitizen>> citizenReferences = new ArrayList<>(caseModels.size());
        for (CaseModel model : caseModels) {
            citizenReferences.add(model.getCitizenReference());
        }
        Set<Reference<CuraCitizen>> uniqueCitizenReferences = new HashSet<>(citizenReferences);
        return admissionService.getActiveAdmissionFlagForCitizenByReference(uniqueCitizenReferences);
    }

    /**
     * Map FHIR case resources to case model for DTO mapping
     * @param cases cases to wrap
     * @return list of case models
     */
    private List<CaseModel> mapToCaseModels(List<CuraCase> cases) {
        // Wraps each resource in a CaseModel in input order, so the result has the same size and
        // order as the given cases.
        List<CaseModel> list = new ArrayList<>();
        for (CuraCase cc : cases) {
            list.add(new CaseModel(cc, false));
        }
        return list;
    }

    /**
     * Returns a new mutable list that callers append to. Case type and custom status filters are
     * added only when their lists are non-empty, and both lists must be non-null because isEmpty()
     * is called on them directly. recommendationStatus may be null or empty, in which case no
     * recommendation filter is added.
     */
    private List<ICriterion<? extends IParam>> getTypeStatusAndPageCriteria(CaseOverviewSearchDTO search, int pageSize) {
        List<ICriterion<? extends IParam>> list = new ArrayList<>();

        if (!search.caseTypeCodes.isEmpty()) {
            list.add(CuraCase.TYPE.exactly().codes(search.caseTypeCodes));
        }

        if (!search.caseCustomStatusCodes.isEmpty()) {
            // Custom status codes are turned into identifiers under the custom-status system, so
            // only codings from that system match.
            list.add(CuraCase.STATUSCUSTOM.exactly().identifiers(CodableConceptHelper.getBaseIdentifiers(RequestTaskCaseCustomerStatus.STATUSCUSTOM_SYSTEM, search.caseCustomStatusCodes)));
        }
        // The status filter is always added, which limits every case search and count here to
        // active, on-hold or planned cases.
        list.add(CuraCase.STATUS.matches().values(EpisodeOfCareStatusEnum.ACTIVE.getCode(), EpisodeOfCareStatusEnum.ON_HOLD.getCode(), EpisodeOfCareStatusEnum.PLANNED.getCode()));

        if (search.recommendationStatus != null && search.recommendationStatus.size() > 0) {
            List<String> recommendationStatusCodes = search.recommendationStatus.stream().map(t -> t.getCode()).collect(Collectors.toList());
            // A reverse chain: a case matches when a recommendation resource points at it through
            // its case parameter and that recommendation's status is one of the requested codes.
            list.add(ReverseChainParam.on("http://curafhir.dk/p/CuraRequestDecisionRecommendation", "case").hasChainedProperty(CuraRequestDecisionRecommendation.STATUS.matches().values(recommendationStatusCodes)));
        }

        // Pagination
        list.add(new PageCriterion(search.page, pageSize));
        return list;
    }

    /**
     * Default overload used by the listing searches, with exactly PAGE_SIZE rows per page.
     */
    private List<ICriterion<? extends IParam>> getTypeStatusAndPageCriteria(CaseOverviewSearchDTO search) {
        return getTypeStatusAndPageCriteria(search, PAGE_SIZE);
    }

    /**
     * Collects the full id of every case, fetches their decisions in one call with an empty second
     * list, and keys each decision by the id part of its subject. When two decisions share a
     * subject, the one returned later replaces the earlier.
     */
    private Map<String, CuraRequestDecision> readDecisionsForCases(List<CuraCase> cases) throws ServiceException {
        List<IdDt> list = new ArrayList<>();
        for (CuraCase cc : cases) {
            list.add(cc.getFhirResource().getId());
        }
        Map<String, CuraRequestDecision> map = new HashMap<>();
        for (CuraRequestDecision d : requestService.getDecisionsForCases(list, Collections.emptyList())) {
            map.put(d.getSubject().getId().getIdPart(), d);
        }
        return map;
    }

    /**
     * Returns an empty map without any call unless includeRecommendationData is set. Otherwise
     * results are keyed by the id part of each DTO's caseId, and a later entry for the same case
     * replaces an earlier one.
     */
    private Map<String, RequestDecisionRecommendationDTO> readDecisionRecommendationForCases(CaseOverviewSearchDTO search, List<CuraCase> cases) throws ServiceException {
        Map<String, RequestDecisionRecommendationDTO> map = new HashMap<>();
        if (search.includeRecommendationData) {
            List<String> idsAsStrings = FHIRResourceHelper.getIdsAsStrings(cases);
            for (RequestDecisionRecommendationDTO dto : requestDecisionRecommendationService.getRequestDecisionRecommendationAndGoalsForCases(idsAsStrings)) {
                map.put(dto.caseId.getIdPart(), dto);
            }
        }
        return map;
    }
}
