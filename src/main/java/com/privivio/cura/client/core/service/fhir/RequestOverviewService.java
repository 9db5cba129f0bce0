/*
 * Turns the requests that RequestOfflineService returns for the current practitioner into overview
 * entries and sorts them for display. getRequestModelsForOverview loads the requests. For each
 * one, createRequestOverviewModel resolves owner names through PractitionerService and
 * OrganizationService, builds per-case snapshots, and picks a RequestGroupType. The group depends
 * on how the current practitioner and login organization relate to the request and its cases. The
 * resulting list can then be passed to groupOverviewModelsByType or
 * groupOverviewModelsByDateInterval, which bucket it into a MultiMap. getDecisionStatus is a
 * static helper that turns a case's decision type into a localized label.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RequestOverviewService {

    private final RequestOfflineService requestOfflineService;
    private final UserContext userContext;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    private final ResourceManager resourceManager;

    /**
     * All five dependencies arrive through injection; RequestOverviewService_Factory calls this
     * constructor with them in this order.
     */
    @Inject
    public RequestOverviewService(RequestOfflineService requestOfflineService,
            UserContext userContext,
            PractitionerService practitionerService,
            OrganizationService organizationService,
            ResourceManager resourceManager) {
        this.requestOfflineService = requestOfflineService;
        this.userContext = userContext;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.resourceManager = resourceManager;
    }

    /**
     * Each model is filed under its own requestGroupType, so one key can hold many models; an
     * empty input list gives an empty map.
     */
    public MultiMap<RequestGroupType, RequestOverviewModel> groupOverviewModelsByType(List<? extends RequestOverviewModel> requestOverviewModels) {
        Reference<CuraPractitioner> currentPractitioner = userContext.getPractitionerReference();
        Reference<CuraOrganization> loginOrganization = userContext.getLoginOrganization();

        MultiMap<RequestGroupType, RequestOverviewModel> map = new HashMultiMap<>();
        for (RequestOverviewModel model : requestOverviewModels) {
            map.put(model.requestGroupType, model);
        }
        return map;
    }

    /**
     * Picks the group in a fixed order. If any case has the current practitioner as primary or
     * secondary practitioner, the group is MY_OPEN_CASES with the ownership flag false. If there
     * are other cases, it is ORGANIZATION_CASES_WITHOUT_RESPONSIBLE, flagged if any case belongs
     * to the login organization. If there are no cases, it is MY_REQUESTS_WITHOUT_OPEN_CASES when
     * the current practitioner owns the request. Otherwise it is
     * ORGANIZATION_CASES_WITHOUT_RESPONSIBLE, flagged by the request's organization owner.
     */
    private RequestOverviewModel createRequestOverviewModel(Reference<CuraPractitioner> currentPractitioner, Reference<CuraOrganization> currentOrganization, RequestModel requestModel) throws ServiceException {
        List<CaseModel> caseModels = requestModel.getCaseModels();
        // Resolved before branching because every returned model carries it; a failing lookup
        // throws ServiceException before any case is examined.
        String ownerName = getOwnerName(requestModel.getPractitionerOwner(), requestModel.getOrganizationOwner());
        if (!caseModels.isEmpty()) {
            // Only read when the loop finishes without returning. Example: case one belongs to the
            // login organization and case two names the current practitioner as secondary; the
            // flag becomes true on case one, but case two returns MY_OPEN_CASES with false.
            boolean anyCaseOwnedByLoginOrganization = false;
            // Get a list of cases for the request
            List<RequestOverviewCaseModel> cases = createCaseModelsForOverview(caseModels, requestModel);
            // The snapshots are built before the loop, so every returned model carries all cases,
            // not just the one that decided the group.
            for (CaseModel caseModel : caseModels) {
                if (FHIRResourceHelper.isSameReferenceNotNull(caseModel.getCasePractitioner(), currentPractitioner)) {
                    // The case practitioner is the current practitioner -> Open cases
                    return new RequestOverviewModel(requestModel, RequestGroupType.MY_OPEN_CASES, false, cases, ownerName);
                } else if (FHIRResourceHelper.isSameReferenceNotNull(caseModel.getSecondaryCasePractitioner(), currentPractitioner)) {
                    // The secondary case practitioner is the current practitioner -> Open cases
                    return new RequestOverviewModel(requestModel, RequestGroupType.MY_OPEN_CASES, false, cases, ownerName);
                }
                // Checked after the practitioner tests, so it only counts for cases examined
                // before any early return.
                if (FHIRResourceHelper.isSameReferenceNotNull(caseModel.getCaseOrganization(), currentOrganization)) {
                    // The case is owned by the current organization 
                    anyCaseOwnedByLoginOrganization = true;
                }
            }
            // No case is assigned to the current practitioner
            return new RequestOverviewModel(requestModel, RequestGroupType.ORGANIZATION_CASES_WITHOUT_RESPONSIBLE, anyCaseOwnedByLoginOrganization, cases, ownerName);
        } else if (FHIRResourceHelper.isSameReferenceNotNull(requestModel.getPractitionerOwner(), currentPractitioner)) {
            // The request practitioner is the current practitioner -> open request
            return new RequestOverviewModel(requestModel, RequestGroupType.MY_REQUESTS_WITHOUT_OPEN_CASES, false, Collections.emptyList(), ownerName);
        }
        // Reached only when the request has no cases and its practitioner owner is not the current
        // practitioner.
        boolean requestOwnedByLoginOrganization = FHIRResourceHelper.isSameReferenceNotNull(requestModel.getOrganizationOwner(), currentOrganization);
        // The request has no cases and is not owned by the current practitioner
        return new RequestOverviewModel(requestModel, RequestGroupType.ORGANIZATION_CASES_WITHOUT_RESPONSIBLE, requestOwnedByLoginOrganization, Collections.emptyList(), ownerName);
    }

    /**
     * Keeps the order of the input cases and resolves names once per case, so a request with three
     * cases costs up to three owner lookups plus three secondary lookups.
     */
    private List<RequestOverviewCaseModel> createCaseModelsForOverview(List<CaseModel> casesModels, RequestModel requestModel) throws ServiceException {
        List<RequestOverviewCaseModel> caseModels = new ArrayList<>(casesModels.size());
        for (CaseModel model : casesModels) {
            // Each case may have its own owner, which can differ
            // from the request owner. Resolve the owner name
            String ownerName = getOwnerName(model.getCasePractitioner(), model.getCaseOrganization());
            String secondaryOwnerName = getSecondaryOwnerName(model.getSecondaryCasePractitioner());
            // The decision is matched to the case by its id; RequestOverviewCaseModel accepts a
            // null decision.
            RequestDecisionModel requestDecisionModel = requestModel.getDecisionForCase(model.getId());
            caseModels.add(new RequestOverviewCaseModel(model, requestDecisionModel, ownerName, secondaryOwnerName));
        }
        return caseModels;
    }

    public MultiMap<OverviewItemDateIntervalType, RequestOverviewModel> groupOverviewModelsByDateInterval(List<? extends RequestOverviewModel> cards) {
        // The cut off date is now minus 24 hours
        Date cutoff = DateUtil.addHours(new Date(), -24L);
        // The cutoff is taken once, so every card is compared against the same instant.
        MultiMap<OverviewItemDateIntervalType, RequestOverviewModel> groupedItems = new HashMultiMap<>();
        for (RequestOverviewModel model : cards) {
            // Get request date 
            Date rdate = model.requestModel.getRequestDate();
            // before is strict and a missing date is not older. A request made 25 hours ago lands
            // in OLDER. One made 23 hours ago, one made exactly at the cutoff, or one with no date
            // lands in TWENTYFOUR_HOURS.
            if (rdate != null && rdate.before(cutoff)) {
                groupedItems.put(OverviewItemDateIntervalType.OLDER, model);
            } else {
                groupedItems.put(OverviewItemDateIntervalType.TWENTYFOUR_HOURS, model);
            }
        }
        return groupedItems;
    }
    
    /**
     * The practitioner wins over the organization. A practitioner owner yields its display name
     * with status, localized through resourceManager. Only an empty practitioner reference falls
     * back to the organization name. If both are empty, the result is an empty string.
     */
    private String getOwnerName(Reference<CuraPractitioner> practitioner, Reference<CuraOrganization> organization) throws ServiceException {
        if (!practitioner.isEmpty()) {
            return practitionerService.getPractitioner(practitioner.getId()).getDisplayNameWithStatus(resourceManager);
        } else if (!organization.isEmpty()) {
            return organizationService.findOrganizationById(organization.getId()).getName();
        }
        return "";
    }
     /**
      * Unlike getOwnerName there is no organization fallback; an empty reference gives an empty
      * string.
      */
     private String getSecondaryOwnerName(Reference<CuraPractitioner> secondaryPractitioner) throws ServiceException {
        if (!secondaryPractitioner.isEmpty()) {
            return practitionerService.getPractitioner(secondaryPractitioner.getId()).getDisplayNameWithStatus(resourceManager);
        }
        return "";
    }

    /**
     * Returns all requests that applies in the overview context
     *
     * @return the overview models for the requests of the user context
     * @throws ServiceException 
     */
    public List<RequestOverviewModel> getRequestModelsForOverview() throws ServiceException {
        // Both references are read once per call and used for every request in the list.
        Reference<CuraPractitioner> currentPracitioner = userContext.getPractitionerReference();
        Reference<CuraOrganization> loginOrganization = userContext.getLoginOrganization();
        // Get all requests for user context
        List<RequestModel> requests = requestOfflineService.getRequestsForUserContext(userContext.getPractitioner());
        List<RequestOverviewModel> requestOverviewModels = new ArrayList<>(requests.size());
        // Create overview models
        for (RequestModel request : requests) {
            // A ServiceException from any single request stops the whole call, so no partial list
            // is returned.
            requestOverviewModels.add(createRequestOverviewModel(currentPracitioner, loginOrganization, request));
        }
        return requestOverviewModels;
    }

       /**
        * A null type gives an empty string, which is what a case without a decision shows.
        */
       public static String getDecisionStatus(RequestDecisionTypeValueSet type, ResourceManager resourceManager) {
        if (type == null) {
            return "";
        }
        // Only DECISION and REFUSAL are mapped. Each fetches the shared label resource with the
        // localized decision or refusal text as its second argument. Any other value falls out of
        // the switch to the exception below.
        switch (type) {
            case DECISION: {
                // Decision
                return resourceManager.getResource("case_decision_label", resourceManager.getResource("case_decision_decision"));
            }
            case REFUSAL: {
                return resourceManager.getResource("case_decision_label", resourceManager.getResource("case_decision_refusal"));
            }
        }
        throw new IllegalArgumentException("Unsupported decision type: " + type);
    }

}
