/*
 * Collects the request models shown to a practitioner from the offline FHIR store.
 * getRequestsForUserContext merges up to three lists. The first holds the practitioner's
 * in-progress requests that have no active case. The second holds requests behind active cases the
 * practitioner manages as care manager or secondary care manager. The third, added only when the
 * organization feature and the user role allow it, holds requests behind active cases of the
 * user's organizations that have no care manager. Each list is built by searching cases or
 * requests, collecting request ids, and pairing each request with the cases whose request
 * reference has the same id part.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.request.RequestServiceHelper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestOfflineService {
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final UserContext userContext;
    private final LoginHierarchyService loginHierarchyService;

    @Inject
    public RequestOfflineService(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, UserContext userContext,
                                 LoginHierarchyService loginHierarchyService) {
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.userContext = userContext;
        this.loginHierarchyService = loginHierarchyService;
    }

    /**
     * The three lists are appended in a fixed order with no de-duplication. Unassigned own
     * requests come first, then requests with the practitioner's cases, then organization
     * requests.
     */
    public List<RequestModel> getRequestsForUserContext(Practitioner practitioner) throws ServiceException {
        List<RequestModel> requestModels = new ArrayList<>();
        requestModels.addAll(getRequestsWithoutOpenCases(practitioner));
        requestModels.addAll(getRequestsWithOpenCases(practitioner));
        // Both the feature flag and the role check must pass; otherwise the organization cases are
        // not searched at all.
        if (canSeeRequestsAndCasesForMyOrganization()) {
            requestModels.addAll(getRequestsForMyOrganizationWithoutResponsibleAssignee());
        }
        return requestModels;
    }

    private List<RequestModel> getRequestsWithoutOpenCases(Practitioner practitioner) throws ServiceException {
        // Runs two searches: first the practitioner's in-progress requests, then active cases that
        // point to any of them.
        List<CuraRequest> requestsForPractitioner = getRequestsForPractitioner(practitioner);
        MultiMap<String, CuraCase> caseByRequestIdMap = mapRequestsToCases(getOpenCases(requestsForPractitioner));
        // Keeps a request only when no active case was found for its id part, so a request that
        // already has an active case is left to the case-based lists.
        requestsForPractitioner = requestsForPractitioner.stream().filter(
            request -> caseByRequestIdMap.get(request.getId().getIdPart()).isEmpty())
            .collect(Collectors.toList());
        // An empty case list is passed because these requests have no active case, so each model
        // gets case models built from no cases.
        return buildRequestModelsFromRequestsAndCases(requestsForPractitioner, Collections.emptyList());
    }

    private List<RequestModel> getRequestsWithOpenCases(Practitioner practitioner) throws ServiceException {
        List<CuraRequest> requests = new ArrayList<>();
        List<CuraCase> cases = getCasesForPractitioner(practitioner);
        // When the practitioner manages no active case, no request read is made and the method
        // returns an empty list.
        if (!cases.isEmpty()) {
            requests.addAll(getRequestsByIds(extractRequestIdsFromCases(cases)));
        }
        return buildRequestModelsFromRequestsAndCases(requests, cases);
    }

    private List<RequestModel> getRequestsForMyOrganizationWithoutResponsibleAssignee() throws ServiceException {
        List<CuraRequest> requests = new ArrayList<>();
        List<CuraCase> cases = getCasesForOrganizationWithoutResponsible();
        if (!cases.isEmpty()) {
            requests.addAll(getRequestsByIds(extractRequestIdsFromCases(cases)));
        }
        return buildRequestModelsFromRequestsAndCases(requests, cases);
    }

    /**
     * This method is package-private rather than private, so other code in this package can call
     * the same check.
     */
    boolean canSeeRequestsAndCasesForMyOrganization() {
        return userContext.getFeatureConfiguration().getMyOrganizationCaseConfiguration().isMyOrganizationCaseEnabled() &&
                RequestServiceHelper.getShouldUserRoleSeeRequestsForMyOrganization(userContext.getUserRole());
    }

    private List<CuraRequest> getRequestsByIds(Set<IdDt> requestIds) throws ServiceException {
        // Reads the requests by id and asks for the CuraRequest.INCLUDE_FOR include as well.
        return fhirServiceOfflineWrapper.readWithIds(CuraRequest.class, requestIds, Collections.singletonList(CuraRequest.INCLUDE_FOR));
    }

    private List<CuraRequest> getRequestsForPractitioner(Practitioner practitioner) throws ServiceException {
        // Matches requests whose practitioner owner is this practitioner and whose status is the
        // in-progress task code.
        return fhirServiceOfflineWrapper.searchForType(CuraRequest.class, Collections.singletonList(CuraRequest.INCLUDE_FOR),
                CuraRequest.PRACTITIONEROWNER.hasId(FHIRResourceHelper.getIdAsString(practitioner.getId())),
                CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()));
    }

    private List<CuraCase> getCasesForPractitioner(Practitioner practitioner) throws ServiceException {
        List<CuraCase> curaCases = fhirServiceOfflineWrapper.searchForType(CuraCase.class, Collections.emptyList(),
                CuraCase.CAREMANAGER.hasId(FHIRResourceHelper.getIdAsString(practitioner.getId())),
                CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));
        List<CuraCase> curaCasesAssociatedAsSecondaryCareManager = fhirServiceOfflineWrapper.searchForType(CuraCase.class,
                Collections.emptyList(),
                CuraCase.SECONDARYCAREMANAGER.hasId(FHIRResourceHelper.getIdAsString(practitioner.getId())),
                CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));

        // The two searches can return the same case when the practitioner is both care manager and
        // secondary care manager. The HashSet merges such duplicates by CuraCase equality, and the
        // resulting list has no fixed order.
        return new ArrayList<CuraCase>(new HashSet<CuraCase>() {{
            addAll(curaCases);
            addAll(curaCasesAssociatedAsSecondaryCareManager);
        }});
    }

    private List<CuraCase> getOpenCases(List<CuraRequest> requests) throws ServiceException {
        // Finds active cases whose request reference is any of the given request ids.
        return fhirServiceOfflineWrapper.searchForType(CuraCase.class, Collections.emptyList(),
                CuraCase.REQUEST.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(requests)),
                CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));
    }

    private List<CuraCase> getCasesForOrganizationWithoutResponsible() throws ServiceException {
        // Organization ids arrive without a type, so they are prefixed with "Organization" before
        // matching the managing organization. Cases must also lack both care managers and be
        // active.
        return fhirServiceOfflineWrapper.searchForType(CuraCase.class,
                Collections.emptyList(),
                CuraCase.MANAGINGORGANIZATION.hasAnyOfIds(getIdsWithPrefix(RequestServiceHelper.getCurrentOrRelevantOrganizationIds(loginHierarchyService, userContext),
                        "Organization")),
                CuraCase.CAREMANAGER.isMissing(true),
                CuraCase.SECONDARYCAREMANAGER.isMissing(true),
                CuraCase.STATUS.matches().value(EpisodeOfCareStatusEnum.ACTIVE.getCode()));
    }

    /**
     * Joins the type and the id with a slash. For example, ["42", "42"] with "Organization" gives
     * the single entry "Organization/42", because the set drops duplicates.
     */
    private Set<String> getIdsWithPrefix(List<String> idsWithoutPrefix, String baseType) {
        Set<String> ids = new HashSet<>();
        for (String id : idsWithoutPrefix) {
            ids.add(baseType + "/" + id);
        }
        return ids;
    }

    /**
     * Several cases may reference one request, and the set lets such a request be read only once.
     */
    private Set<IdDt> extractRequestIdsFromCases(List<CuraCase> cases) {
        Set<IdDt> requestIds = new HashSet<>();
        for (CuraCase cc : cases) {
            requestIds.add(cc.getRequest().getId());
        }
        return requestIds;
    }

    /**
     * Keys by the id part only, so a case's request reference and the request's own id match even
     * when one of them carries a type or version. A request with several cases maps to all of
     * them.
     */
    private MultiMap<String, CuraCase> mapRequestsToCases(List<CuraCase> cases) {
        MultiMap<String, CuraCase> caseByRequestIdMap = new HashMultiMap<>();
        for (CuraCase cc : cases) {
            caseByRequestIdMap.put(cc.getRequest().getId().getIdPart(), cc);
        }
        return caseByRequestIdMap;
    }

    private List<RequestModel> buildRequestModelsFromRequestsAndCases(List<CuraRequest> openRequests, List<CuraCase> openCases) {
        List<RequestModel> requestModels = new ArrayList<>();
        MultiMap<String, CuraCase> caseByRequestIdMap = mapRequestsToCases(openCases);
        for (CuraRequest request : openRequests) {
            requestModels.add(toRequestModel(request, caseByRequestIdMap));
        }
        return requestModels;
    }

    private RequestModel toRequestModel(CuraRequest request, MultiMap<String, CuraCase> casesForRequest) {
        // Looks up cases by the request's id part, and the set is copied into a list before the
        // case models are built.
        Set<CuraCase> cases = casesForRequest.get(request.getId().getIdPart());
        RequestModel model = new RequestModel(request);
        model.setCaseModels(RequestServiceHelper.buildCaseModels(new ArrayList<>(cases)));
        return model;
    }
}
