/*
 * Reads, counts and saves activity data held as FHIR resources: granted and planned procedure
 * requests, activity payments, organizations and citizens. Most lookups go through the default
 * search service in fhirServiceWrapper. The count methods and the methods named Online query
 * fhirServiceOnlineWrapper instead, and the four citizen methods call named server operations
 * through the raw client from curaFhirService, then wrap the results with
 * fhirServiceResourceWrapper. Many queries need "period end missing or later than a date", so they
 * run two disjoint searches, one for a missing end and one for a later end, and add up or
 * concatenate the results. Apart from the injected collaborators the class keeps no state, so its
 * calls need no particular order.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.client.core.domain.activity.ActivityTypeIdentifierDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.clientparam.FhirCompositeClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ActivityServiceDAO {

    /**
     * Default search and save service; every save, delete and reread after a save in this class
     * goes through it.
     */
    protected final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only for its raw client, to call the named citizen operations on the server.
     */
    protected final CuraFhirService curaFhirService;

    /**
     * Turns the raw citizen resources returned by those operations into their wrapper type.
     */
    protected final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    /**
     * Alternate search service used by the count methods and the methods named Online;
     * getActivityById and getActivitiesForPathway choose between it and the default one.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public ActivityServiceDAO(FhirServiceWrapper fhirServiceWrapper, FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFhirService curaFhirService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.curaFhirService = curaFhirService;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Save the resources that are required for this activity in one transaction.
     *
     * @param fhirWrappers what to save
     */
    public void saveActivityResources(List<? extends FhirWrapper> fhirWrappers) throws ServiceException {
        // A null or empty list makes no call at all, so no empty transaction is sent.
        if (CollectionUtils.isNotEmpty(fhirWrappers)) {
            fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
        }
    }

    /**
     * Saves only the procedure request wrapped by the activity and returns the same instance it
     * was given rather than reading it back.
     */
    public Activity saveActivity(Activity activity) throws ServiceException {
        fhirServiceWrapper.saveResource(activity.getCuraProcedureRequest());
        return activity;
    }

    /**
     * Deletes just the activity's procedure request and does not touch any condition mapping; the
     * overload below deletes both together.
     */
    public void deleteActivity(Activity activity) throws ServiceException {
        fhirServiceWrapper.deleteResource(activity.getCuraProcedureRequest());
    }

    /**
     * Both resources go to a single deleteResources call, the procedure request first and the
     * condition mapping second.
     */
    public void deleteActivity(Activity activity, ConditionActivitiesMappingModel conditionActivitiesMappingModel) throws ServiceException {
        fhirServiceWrapper.deleteResources(Arrays.asList(activity.getCuraProcedureRequest(), conditionActivitiesMappingModel.getConditionActivityMapping()));
    }

    /**
     * Uses the standard granted includes from ActivityService; the overload below does the search.
     */
    public List<CuraGrantedProcedureRequest> getCuraGrantedProcedureRequestsByCitizenAndStatus(IdDt citizenIdentifier, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        return getCuraGrantedProcedureRequestsByCitizenAndStatus(citizenIdentifier, ActivityService.GRANTED_INCLUDES, statusCode);
    }

    /**
     * Matches requests whose subject is the citizen and whose status is any of the given codes;
     * with no codes given the status criterion gets an empty value list.
     */
    public List<CuraGrantedProcedureRequest> getCuraGrantedProcedureRequestsByCitizenAndStatus(IdDt citizenIdentifier, List<Include> includeParameters, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        return fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, includeParameters, CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                CuraGrantedProcedureRequest.STATUS.matches().values(list));
    }

    /**
     * Criteria for the citizen's granted requests in the given statuses whose performer is the
     * organization and which have no period end. The end-date variant below needs the end to be
     * present, so the two searches can never return the same request and their results can be
     * summed or joined safely.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsNoEndDateWithSupplierParams(FHIRId citizenIdentifier, FHIRId orgId, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.PERFORMER.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.isMissing(true)
        );
    }

    /**
     * Same as the granted no-end criteria, but on planned requests, matching the plan's performer.
     */
    private List<ICriterion<? extends IParam>> notFinishedPlansNoEndDateWithPerformerParams(FHIRId citizenIdentifier, FHIRId orgId, List<String> statusses) {
        return Arrays.asList(
                CuraPlannedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraPlannedProcedureRequest.STATUS.matches().values(statusses),
                CuraPlannedProcedureRequest.PERFORMER.hasId(orgId.getIdPart()),
                CuraPlannedProcedureRequest.PERIOD_END.isMissing(true)
        );
    }

    /**
     * End-date counterpart: the period end must be strictly after the given day, compared to the
     * second.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsEndDateWithSupplierParams(FHIRId citizenIdentifier, FHIRId orgId, Date day, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.PERFORMER.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.after().second(day)
        );
    }

    /**
     * Planned-request counterpart with the end strictly after the day.
     */
    private List<ICriterion<? extends IParam>> notFinishedPlansEndDateWithPerformerParams(FHIRId citizenIdentifier, FHIRId orgId, Date day, List<String> statusses) {
        return Arrays.asList(
                CuraPlannedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraPlannedProcedureRequest.STATUS.matches().values(statusses),
                CuraPlannedProcedureRequest.PERFORMER.hasId(orgId.getIdPart()),
                CuraPlannedProcedureRequest.PERIOD_END.after().second(day)
        );
    }

    /**
     * Sum of two server counts over the disjoint criteria sets. Example: two requests with no end
     * and one ending after day give 2 + 1 = 3. A request ending exactly at day is in neither count
     * because the comparison is strict.
     */
    public int countNotFinishedProcedureRequestsWithSupplier(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        return fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsNoEndDateWithSupplierParams(citizenIdentifier, orgId, list))
                + fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsEndDateWithSupplierParams(citizenIdentifier, orgId, day, list));
    }

    /**
     * Runs the same two searches as the count method, with no includes, and appends the end-dated
     * matches after the open-ended ones.
     */
    public List<CuraGrantedProcedureRequest> getNotFinishedProcedureRequestsWithSupplier(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        // The addAll on the next line needs this returned list to be modifiable.
        List<CuraGrantedProcedureRequest> grantedProcedureRequests = fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsNoEndDateWithSupplierParams(citizenIdentifier, orgId, list));
        grantedProcedureRequests.addAll(fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsEndDateWithSupplierParams(citizenIdentifier, orgId, day, list)));
        return grantedProcedureRequests;
    }

    /**
     * Planned-request version of the supplier count, matching the plan's performer.
     */
    public int countNotFinishedPlannedProcedureRequestsWithPerformer(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        return fhirServiceOnlineWrapper.count(CuraPlannedProcedureRequest.class, notFinishedPlansNoEndDateWithPerformerParams(citizenIdentifier, orgId, list))
                + fhirServiceOnlineWrapper.count(CuraPlannedProcedureRequest.class, notFinishedPlansEndDateWithPerformerParams(citizenIdentifier, orgId, day, list));
    }

    /**
     * Planned-request version of the search pair; open-ended plans come first in the result.
     */
    public List<CuraPlannedProcedureRequest> getNotFinishedPlannedProcedureRequestsWithPerformer(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        List<CuraPlannedProcedureRequest> plannedProcedureRequests = fhirServiceOnlineWrapper.searchForType(CuraPlannedProcedureRequest.class, new ArrayList<>(), notFinishedPlansNoEndDateWithPerformerParams(citizenIdentifier, orgId, list));
        plannedProcedureRequests.addAll(fhirServiceOnlineWrapper.searchForType(CuraPlannedProcedureRequest.class, new ArrayList<>(), notFinishedPlansEndDateWithPerformerParams(citizenIdentifier, orgId, day, list)));
        return plannedProcedureRequests;
    }

    /**
     * Like the supplier criteria, but the organization is matched on the responsible follow-up
     * organization instead of the performer.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsNoEndDateWithFollowupParams(FHIRId citizenIdentifier, FHIRId orgId, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.isMissing(true)
        );
    }

    /**
     * End-date counterpart for the follow-up organization, strict after the day.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsEndDateWithFollowupParams(FHIRId citizenIdentifier, FHIRId orgId, Date day, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.RESPONSIBLEFOLLOWUPORGANIZATION.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.after().second(day)
        );
    }

    /**
     * Counts open-ended plus later-ending requests for which the organization is the responsible
     * follow-up organization.
     */
    public int countNotFinishedProcedureRequestsWithFollowup(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        return fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsNoEndDateWithFollowupParams(citizenIdentifier, orgId, list))
                + fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsEndDateWithFollowupParams(citizenIdentifier, orgId, day, list));
    }

    /**
     * Search counterpart of the follow-up count; open-ended matches come first.
     */
    public List<CuraGrantedProcedureRequest> getNotFinishedProcedureRequestsWithFollowup(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        List<CuraGrantedProcedureRequest> grantedProcedureRequests = fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsNoEndDateWithFollowupParams(citizenIdentifier, orgId, list));
        grantedProcedureRequests.addAll(fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsEndDateWithFollowupParams(citizenIdentifier, orgId, day, list)));
        return grantedProcedureRequests;
    }

    /**
     * Here the organization is matched against the supplier of the request's supplier
     * distributions rather than its performer.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsNoEndDateWithSupplierDistributionParams(FHIRId citizenIdentifier, FHIRId orgId, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.CURASUPPLIERDISTRIBUTION_SUPPLIER.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.isMissing(true)
        );
    }

    /**
     * End-date counterpart for the supplier-distribution match.
     */
    private List<ICriterion<? extends IParam>> notFinishedProcedureRequestsEndDateWithSupplierDistributionParams(FHIRId citizenIdentifier, FHIRId orgId, Date day, List<String> statusses) {
        return Arrays.asList(
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier.getIdDt()),
                CuraGrantedProcedureRequest.STATUS.matches().values(statusses),
                CuraGrantedProcedureRequest.CURASUPPLIERDISTRIBUTION_SUPPLIER.hasId(orgId.getIdPart()),
                CuraGrantedProcedureRequest.PERIOD_END.after().second(day)
        );
    }

    /**
     * Counts over the supplier-distribution criteria, summed like the other count methods.
     */
    public int countNotFinishedProcedureRequestsWithSupplierDistribution(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        return fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsNoEndDateWithSupplierDistributionParams(citizenIdentifier, orgId, list))
                + fhirServiceOnlineWrapper.count(CuraGrantedProcedureRequest.class, notFinishedProcedureRequestsEndDateWithSupplierDistributionParams(citizenIdentifier, orgId, day, list));
    }

    /**
     * Search counterpart; same two-query concatenation, open-ended matches first.
     */
    public List<CuraGrantedProcedureRequest> getNotFinishedProcedureRequestsWithSupplierDistribution(FHIRId citizenIdentifier, FHIRId orgId, Date day, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);

        List<CuraGrantedProcedureRequest> grantedProcedureRequests = fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsNoEndDateWithSupplierDistributionParams(citizenIdentifier, orgId, list));
        grantedProcedureRequests.addAll(fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class, new ArrayList<>(), notFinishedProcedureRequestsEndDateWithSupplierDistributionParams(citizenIdentifier, orgId, day, list)));
        return grantedProcedureRequests;
    }

    /**
     * Returns requests whose period overlaps the interval: start at or before the interval end,
     * and end either missing or at or after the interval start. Example: for an interval from the
     * 10th to the 20th, a request from the 5th to the 12th comes from the second search, while one
     * starting on the 21st matches neither.
     */
    public List<CuraGrantedProcedureRequest> getCuraGrantedProcedureRequestsByCitizenAndStatus(IdDt citizenIdentifier, TimeInterval interval, ProcedureRequestStatusEnum... statusCode) throws ServiceException {

        // The shared subject and status criteria are copied into two separate lists, so the two
        // searches differ only in their period-end criterion.
        List<ICriterion> baseCriterions = generateBaseCriterions(citizenIdentifier, convertProcedureRequestStatusEnumsToStrings(statusCode));

        List<ICriterion> activityBefore = new ArrayList<>();
        activityBefore.addAll(baseCriterions);
        // The start bound is added to each list separately because baseCriterions holds only
        // subject and status.
        activityBefore.add(CuraGrantedProcedureRequest.PERIOD_START.beforeOrEquals().second(interval.getEnd()));
        activityBefore.add(CuraGrantedProcedureRequest.PERIOD_END.isMissing(true));
        // Both searches use the granted includes; the second search's results are appended to this
        // list.
        List<CuraGrantedProcedureRequest> validActivities = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, activityBefore.toArray(new ICriterion[activityBefore.size()]));

        List<ICriterion> activityBetween = new ArrayList<>();
        activityBetween.addAll(baseCriterions);
        activityBetween.add(CuraGrantedProcedureRequest.PERIOD_START.beforeOrEquals().second(interval.getEnd()));
        activityBetween.add(CuraGrantedProcedureRequest.PERIOD_END.afterOrEquals().second(interval.getStart()));
        validActivities.addAll(fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, activityBetween.toArray(new ICriterion[activityBetween.size()])));
        return validActivities;
    }

    /**
     * A raw ICriterion list, so it can be turned into the plain array that searchForType takes.
     */
    private List<ICriterion> generateBaseCriterions(IdDt citizenIdentifier, List<String> statusses) {
        List<ICriterion> result = new ArrayList<>();
        result.add(CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier));
        result.add(CuraGrantedProcedureRequest.STATUS.matches().values(statusses));
        return result;
    }

    /**
     * Searches requested-status requests of the citizen on the server, then filters them against
     * the current time in memory.
     */
    public List<CuraGrantedProcedureRequest> getActiveCuraGrantedProcedureRequestsByCitizen(IdDt citizenIdentifier) throws ServiceException {
        List<CuraGrantedProcedureRequest> answer = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                CuraGrantedProcedureRequest.STATUS.matches().value(ProcedureRequestStatusEnum.REQUESTED.getCode()));
        Date now = new Date();
        List<CuraGrantedProcedureRequest> result = new ArrayList<>();
        for (CuraGrantedProcedureRequest procedureRequest : answer) {
            // Keeps a request only if it started strictly before now and its end is absent or
            // strictly after now, so a request starting exactly now is dropped.
            if (procedureRequest.getPeriod().getStart().before(now) && (procedureRequest.getPeriod().getEnd() == null || procedureRequest.getPeriod().getEnd().after(now))) {
                result.add(procedureRequest);
            }
        }
        return result;
    }

    /**
     * Reads by id with the granted includes; unlike getActivitiesByIds it returns the raw requests
     * without wrapping.
     */
    public List<CuraGrantedProcedureRequest> getCuraGrantedProcedureRequestsByIds(List<IdDt> activitiesIds) throws ServiceException {
        return fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, activitiesIds, ActivityService.GRANTED_INCLUDES);
    }

    /**
     * Maps each enum to its code in argument order; no arguments give an empty list, and a null
     * varargs array throws in the loop.
     */
    private List<String> convertProcedureRequestStatusEnumsToStrings(ProcedureRequestStatusEnum... statusCode) {
        List<String> list = new ArrayList<>();
        for (ProcedureRequestStatusEnum psre : statusCode) {
            list.add(psre.getCode());
        }
        return list;
    }

    /**
     * The found plans pass through ActivityServiceHelper.handleMissingTopSupplierOnPlans before
     * being returned; the interval overload and getCuraPlannedProcedureRequestsForGrant skip that
     * step.
     */
    public List<CuraPlannedProcedureRequest> getCuraPlannedProcedureRequestsByCitizenAndStatus(IdDt citizenIdentifier, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        List<CuraPlannedProcedureRequest> curaPlannedProcedureRequests = fhirServiceWrapper.searchForType(CuraPlannedProcedureRequest.class, ActivityPlanningService.PLAN_INCLUDES, CuraPlannedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                CuraPlannedProcedureRequest.STATUS.matches().values(list));
        ActivityServiceHelper.handleMissingTopSupplierOnPlans(curaPlannedProcedureRequests);
        return curaPlannedProcedureRequests;
    }

    /**
     * Finds plans whose grant reference has the id of the given reference, filtered by the given
     * statuses, with the plan includes.
     */
    public List<CuraPlannedProcedureRequest> getCuraPlannedProcedureRequestsForGrant(Reference<CuraGrantedProcedureRequest> curaPlannedProcedureRequest, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        return fhirServiceWrapper.searchForType(CuraPlannedProcedureRequest.class, ActivityPlanningService.PLAN_INCLUDES, CuraPlannedProcedureRequest.GRANT.hasId(curaPlannedProcedureRequest.getId()),
                CuraPlannedProcedureRequest.STATUS.matches().values(list));
    }

    /**
     * Same overlap rule as the granted interval search: start at or before the interval end, end
     * missing or at or after its start. The two result sets are concatenated.
     */
    public List<CuraPlannedProcedureRequest> getCuraPlannedProcedureRequestsByCitizenAndStatus(IdDt citizenIdentifier, TimeInterval interval, ProcedureRequestStatusEnum... statusCode) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(statusCode);
        List<CuraPlannedProcedureRequest> curaPlannedProcedureRequests = fhirServiceWrapper.searchForType(CuraPlannedProcedureRequest.class, ActivityPlanningService.PLAN_INCLUDES, CuraPlannedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                CuraPlannedProcedureRequest.STATUS.matches().values(list), CuraPlannedProcedureRequest.PERIOD_START.beforeOrEquals().second(interval.getEnd()),
                CuraPlannedProcedureRequest.PERIOD_END.isMissing(true));
        curaPlannedProcedureRequests.addAll(fhirServiceWrapper.searchForType(CuraPlannedProcedureRequest.class, ActivityPlanningService.PLAN_INCLUDES, CuraPlannedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                CuraPlannedProcedureRequest.STATUS.matches().values(list), CuraPlannedProcedureRequest.PERIOD_START.beforeOrEquals().second(interval.getEnd()),
                CuraPlannedProcedureRequest.PERIOD_END.afterOrEquals().second(interval.getStart())));
        return curaPlannedProcedureRequests;
    }

    /**
     * Lookup through the default search service.
     */
    public Activity getActivityById(IdDt id) throws ServiceException {
        return getActivityById(id, fhirServiceWrapper);
    }

    /**
     * Same lookup through the online search service.
     */
    public Activity getActivityByIdOnline(IdDt id) throws ServiceException {
        return getActivityById(id, fhirServiceOnlineWrapper);
    }

    /**
     * Searches by resource id part rather than reading directly, so the granted includes come back
     * with the request. The result list goes to Iterables.getOnlyElement to get the single
     * request.
     */
    public Activity getActivityById(IdDt id, FhirSearchService fhirSearchService) throws ServiceException {
        CuraGrantedProcedureRequest curaProcedureRequest = Iterables.getOnlyElement(fhirSearchService.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES,
                BaseResource.RES_ID.matches().value(id.getIdPart())));
        // Parent organizations are filled in before wrapping in an Activity; these parent reads
        // always use the default service, even in the online lookup.
        setPerformerSupplierDistributionPartOfResource(curaProcedureRequest);
        return new Activity(curaProcedureRequest);
    }

    /**
     * Attaches parent organizations to the performer and to the supplier-distribution
     * organizations that have a non-empty partOf reference, so callers can move from a supplier to
     * its parent. The performer's parent is read on its own; supplier parents are read in one
     * batch.
     */
    private void setPerformerSupplierDistributionPartOfResource(CuraGrantedProcedureRequest curaProcedureRequest) throws ServiceException {
        if (curaProcedureRequest.getPerformer() != null && !curaProcedureRequest.getPerformer().isEmpty()) {
            setParentOrganization(curaProcedureRequest.getPerformer());
        }

        // A null or empty distribution list skips the batch read entirely.
        if (curaProcedureRequest.getCuraSupplierDistributions() != null && !curaProcedureRequest.getCuraSupplierDistributions().isEmpty()) {

            // Same test as in setParentOrganization: the supplier must resolve to an organization
            // with a non-empty partOf. It is reused for collecting ids and for the later
            // assignment, so both passes visit the same distributions.
            Predicate<CuraSupplierDistribution> predicate = curaSupplierDistribution -> {
                CuraOrganization curaOrganization = curaSupplierDistribution.getSupplier().getResource(CuraOrganization.class);
                return curaOrganization != null && curaOrganization.getPartOf() != null && !curaOrganization.getPartOf().isEmpty();
            };
            // Parent ids are gathered into a set for a single readWithIds call.
            Set<IdDt> supplierIds = curaProcedureRequest.getCuraSupplierDistributions().stream().filter(predicate)
                    .map(curaSupplierDistribution -> curaSupplierDistribution.getSupplier().getResource(CuraOrganization.class).getPartOf().getId()).collect(Collectors.toSet());

            // Keyed by id part, so the lookup below matches a partOf reference by its bare id;
            // Collectors.toMap throws if two returned organizations share an id part.
            Map<String, CuraOrganization> organizationMap = fhirServiceWrapper.readWithIds(CuraOrganization.class, supplierIds).stream().collect(Collectors.toMap(curaOrganization -> curaOrganization.getId().getIdPart(), organization -> organization));
            curaProcedureRequest.getCuraSupplierDistributions().stream().filter(predicate).forEach(curaSupplierDistribution -> {
                CuraOrganization curaOrganization = curaSupplierDistribution.getSupplier().getResource(CuraOrganization.class);
                // Puts the loaded parent's FHIR resource into the partOf reference, so the
                // supplier organization now carries its parent.
                curaOrganization.getPartOf().getBaseDt().setResource(organizationMap.get(curaOrganization.getPartOf().getId().getIdPart()).getFhirResource());
            });
        }
    }

    /**
     * Loads the parent with one read and attaches it to the partOf reference; a reference that
     * does not resolve to an organization, or one with no parent, is left as it is.
     */
    private void setParentOrganization(Reference<CuraOrganization> supplier) throws ServiceException {
        CuraOrganization curaOrganization = supplier.getResource(CuraOrganization.class);
        if (curaOrganization != null && curaOrganization.getPartOf() != null && !curaOrganization.getPartOf().isEmpty()) {
            CuraOrganization parent = fhirServiceWrapper.readWithId(CuraOrganization.class, curaOrganization.getPartOf().getId());
            curaOrganization.getPartOf().getBaseDt().setResource(parent.getFhirResource());
        }
    }

    /**
     * Reads the requests with the granted includes and wraps each in an Activity; unlike
     * getActivityById, no parent organizations are loaded.
     */
    public List<Activity> getActivitiesByIds(Collection<IdDt> ids) throws ServiceException {
        return Iterables.map(fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, ids, ActivityService.GRANTED_INCLUDES),
                Activity::new);
    }

    /**
     * Looks up requests by the aid-aidEntityId string parameter with an exact match, first on the
     * bare id part and, only if that finds nothing, on the full versionless id. Example: an id
     * with value "Basic/7/_history/3" is tried as "7" and then as "Basic/7".
     */
    public List<Activity> getActivitiesByAidEntityId(IdDt aidEntityId) throws ServiceException {
        List<CuraGrantedProcedureRequest> requests = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, new StringClientParam("aid-aidEntityId").matchesExactly().value(aidEntityId.getIdPart()));
        if (requests.isEmpty()) {
            requests = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, new StringClientParam("aid-aidEntityId").matchesExactly().value(aidEntityId.toVersionless().getValue()));
        }
        // When both searches are empty an immutable empty list is returned rather than a new one.
        if (!requests.isEmpty()) {
            return requests.stream().map(Activity::new).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    /**
     * Organizations carrying the activity property, with their partOf organizations included.
     */
    public List<CuraOrganization> getProvidersForActivity() throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), CuraOrganization.PROPERTY.matches().values(OrganizationPropertyValueSet.ACTIVITY.getCode()));
    }

    /**
     * Draft-status requests of the citizen, with the granted includes.
     */
    public List<CuraGrantedProcedureRequest> getDraftActivities(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId), CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.DRAFT.getCode()));
    }

    public List<CuraGrantedProcedureRequest> getActivitiesForPathway(IdDt idDt) throws ServiceException {
        return getActivitiesForPathway(idDt, false);
    }

    public List<CuraGrantedProcedureRequest> getActivitiesForPathwayOnline(IdDt idDt) throws ServiceException {
        return getActivitiesForPathway(idDt, true);
    }

    public List<CuraGrantedProcedureRequest> getActivitiesForPathwayOnline(List<IdDt> idDts) throws ServiceException {
        return checkActivitiesForPathwayOnline(idDts);
    }

    /**
     * Requests on the pathway in draft, requested or accepted status; the flag chooses the search
     * service.
     */
    private List<CuraGrantedProcedureRequest> getActivitiesForPathway(IdDt idDt, boolean isOnlineCall) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(ProcedureRequestStatusEnum.DRAFT, ProcedureRequestStatusEnum.REQUESTED, ProcedureRequestStatusEnum.ACCEPTED);

        FhirSearchService searchService = isOnlineCall ? fhirServiceOnlineWrapper : fhirServiceWrapper;

        return searchService.searchForType(CuraGrantedProcedureRequest.class,
                ActivityService.GRANTED_INCLUDES, CuraGrantedProcedureRequest.PATHWAY.hasId(idDt), CuraPlannedProcedureRequest.STATUS.matches().values(list));
    }

    /**
     * Same status set as the single-pathway lookup, but matches any of the pathway id parts in one
     * search and always uses the online service.
     */
    private List<CuraGrantedProcedureRequest> checkActivitiesForPathwayOnline(List<IdDt> idDts) throws ServiceException {
        List<String> list = convertProcedureRequestStatusEnumsToStrings(ProcedureRequestStatusEnum.DRAFT, ProcedureRequestStatusEnum.REQUESTED, ProcedureRequestStatusEnum.ACCEPTED);

        return fhirServiceOnlineWrapper.searchForType(CuraGrantedProcedureRequest.class,
                ActivityService.GRANTED_INCLUDES, CuraGrantedProcedureRequest.PATHWAY.hasAnyOfIds(idDts.stream().map(IdDt::getIdPart).collect(Collectors.toList())), CuraPlannedProcedureRequest.STATUS.matches().values(list));
    }

    /**
     * Calls the server operation over HTTP GET with the organization id as the
     * belongingOrganization parameter. It expects the first output parameter to carry a bundle and
     * wraps the citizen resources found inside it. An output with no parameters makes get(0)
     * throw.
     */
    public List<CuraCitizen> getCitizensWithUnbookedActivities(IdDt orgId) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("belongingOrganization").setValue(orgId);

        Parameters outParams = (Parameters) curaFhirService.getClient()
                .operation()
                .onServer()
                .named("$citizensWithUnbookedActivities")
                .withParameters(inParams)
                .useHttpGet()
                .execute();

        Bundle citizens = (Bundle) ((Parameters.Parameter)outParams.getParameter().get(0)).getResource();

        return fhirServiceResourceWrapper.wrapResources(citizens.getAllPopulatedChildElementsOfType(CuraCitizenFHIR.class), CuraCitizenFHIR.class, CuraCitizen.class);
    }

    /**
     * Same call pattern; the answer is the bundle's total field rather than a count of its
     * entries.
     */
    public Integer getCitizensWithUnbookedActivitiesCount(IdDt orgId) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("belongingOrganization").setValue(orgId);

        Parameters outParams = (Parameters) curaFhirService.getClient()
                .operation()
                .onServer()
                .named("$citizensWithUnbookedActivitiesCount")
                .withParameters(inParams)
                .useHttpGet()
                .execute();

        Bundle citizens = (Bundle) ((Parameters.Parameter)outParams.getParameter().get(0)).getResource();

        return citizens.getTotal();
    }

    /**
     * Same as the unbooked-citizens call, but for the unfinished-activities operation.
     */
    public List<CuraCitizen> getCitizensWithUnfinishedActivities(IdDt orgId) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("belongingOrganization").setValue(orgId);

        Parameters outParams = (Parameters) curaFhirService.getClient()
                .operation()
                .onServer()
                .named("$citizensWithUnfinishedActivities")
                .withParameters(inParams)
                .useHttpGet()
                .execute();

        Bundle citizens = (Bundle) ((Parameters.Parameter)outParams.getParameter().get(0)).getResource();

        return fhirServiceResourceWrapper.wrapResources(citizens.getAllPopulatedChildElementsOfType(CuraCitizenFHIR.class), CuraCitizenFHIR.class, CuraCitizen.class);
    }

    /**
     * Count counterpart, also read from the bundle's total field.
     */
    public Integer getCitizensWithUnfinishedActivitiesCount(IdDt orgId) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("belongingOrganization").setValue(orgId);

        Parameters outParams = (Parameters) curaFhirService.getClient()
                .operation()
                .onServer()
                .named("$citizensWithUnfinishedActivitiesCount")
                .withParameters(inParams)
                .useHttpGet()
                .execute();

        Bundle citizens = (Bundle) ((Parameters.Parameter)outParams.getParameter().get(0)).getResource();

        return citizens.getTotal();
    }

    /**
     * The subject is matched by id part only here, while the online variant passes the whole id.
     */
    public List<CuraGrantedProcedureRequest> getUnbookedActivities(IdDt citizenId) throws ServiceException {
        return getUnbookedActivitiesWithIdCriterion(CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId.getIdPart()), fhirServiceWrapper);
    }

    /**
     * Like getUnbookedActivities, but through the online service and with group sessions left out.
     */
    public List<CuraGrantedProcedureRequest> getUnbookedActivitiesWithoutGroupsessionsOnline(IdDt citizenId) throws ServiceException {
        return getUnbookedActivitiesWithoutGroupsessionsWithIdCriterion(CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId), fhirServiceOnlineWrapper);
    }

    private List<CuraGrantedProcedureRequest> getUnbookedActivitiesWithoutGroupsessionsWithIdCriterion(ICriterion<ReferenceClientParam> criterion, FhirSearchService fhirServiceWrapper) throws ServiceException {
        Date now = new Date();

        // All activity categories except group sessions.
        List<String> activityCategory = EnumSet.complementOf(EnumSet.of(ActivityCategoryValueSet.GROUP_SESSION)).stream()
                .map(ActivityCategoryValueSet::getCode).collect(Collectors.toList());
        // Booking-planned, requested requests in a non-group-session category with no period end.
        List<ICriterion<? extends IParam>> notEndedRequests = Arrays.asList(
                criterion,
                CuraGrantedProcedureRequest.PLANNINGSYSTEM.matches().values(PlanningSystemValueSet.BOOKING.getCode()),
                CuraGrantedProcedureRequest.ACTIVITYCATEGORY.matches().values(activityCategory),
                CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.REQUESTED.getCode()),
                CuraGrantedProcedureRequest.PERIOD_END.isMissing(true)
        );
        // The same filters with the period end at or after now. Together with the list above this
        // covers requests that have not ended, without overlap.
        List<ICriterion<? extends IParam>> notYetEndedRequests = Arrays.asList(
                criterion,
                CuraGrantedProcedureRequest.PLANNINGSYSTEM.matches().values(PlanningSystemValueSet.BOOKING.getCode()),
                CuraGrantedProcedureRequest.ACTIVITYCATEGORY.matches().values(activityCategory),
                CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.REQUESTED.getCode()),
                CuraGrantedProcedureRequest.PERIOD_END.afterOrEquals().second(now)
        );

        return getUnfinishedCuraGrantedProcedureRequests(fhirServiceWrapper, notEndedRequests, notYetEndedRequests);
    }

    /**
     * Same two-query split as the variant without group sessions, but with no category filter, so
     * group sessions are included.
     */
    private List<CuraGrantedProcedureRequest> getUnbookedActivitiesWithIdCriterion(ICriterion<ReferenceClientParam> criterion, FhirSearchService fhirServiceWrapper) throws ServiceException {
        Date now = new Date();
        List<ICriterion<? extends IParam>> notEndedRequests = Arrays.asList(
                criterion,
                CuraGrantedProcedureRequest.PLANNINGSYSTEM.matches().values(PlanningSystemValueSet.BOOKING.getCode()),
                CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.REQUESTED.getCode()),
                CuraGrantedProcedureRequest.PERIOD_END.isMissing(true)
        );
        List<ICriterion<? extends IParam>> notYetEndedRequests = Arrays.asList(
                criterion,
                CuraGrantedProcedureRequest.PLANNINGSYSTEM.matches().values(PlanningSystemValueSet.BOOKING.getCode()),
                CuraGrantedProcedureRequest.STATUS.matches().values(ProcedureRequestStatusEnum.REQUESTED.getCode()),
                CuraGrantedProcedureRequest.PERIOD_END.afterOrEquals().second(now)
        );

        return getUnfinishedCuraGrantedProcedureRequests(fhirServiceWrapper, notEndedRequests, notYetEndedRequests);
    }

    /**
     * Runs the two searches with the granted includes and returns a new list with the no-end
     * matches first. The parameter named fhirServiceWrapper hides the field, so the caller's
     * chosen service is used.
     */
    private List<CuraGrantedProcedureRequest> getUnfinishedCuraGrantedProcedureRequests(FhirSearchService fhirServiceWrapper, List<ICriterion<? extends IParam>> notEndedRequests, List<ICriterion<? extends IParam>> notYetEndedRequests) throws ServiceException {
        List<CuraGrantedProcedureRequest> notEndedRequestsList = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, notEndedRequests.toArray(new ICriterion[notEndedRequests.size()]));
        List<CuraGrantedProcedureRequest> notYetEndedRequestsList = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES, notYetEndedRequests.toArray(new ICriterion[notYetEndedRequests.size()]));

        List<CuraGrantedProcedureRequest> requestsList = new ArrayList<>();
        requestsList.addAll(notEndedRequestsList);
        requestsList.addAll(notYetEndedRequestsList);
        return requestsList;
    }

    /**
     * Builds a waiting-list search for the supplier, optionally narrowed to activity types. Each
     * identifier becomes a pair of an exact system-and-code criterion and an exact service-variant
     * code, and the pairs go into the codeAndVariant composite parameter. Example: identifiers (S,
     * A, "v1") and (S, B, null) give the pairs (S|A, v1) and (S|B, "").
     */
    public List<CuraGrantedProcedureRequest> getWaitingList(String supplierId, List<ActivityTypeIdentifierDTO> list) throws ServiceException {
        Map<String, List<ActivityTypeIdentifierDTO>> systemActivityListMap = partitionedBySystem(list);
        List<Pair<ICriterion<TokenClientParam>, ICriterion<TokenClientParam>>> codedParamsL = new ArrayList<>();

        // No identifiers means no type filter: null is passed on and the composite criterion is
        // left out.
        if (systemActivityListMap.size() == 0) {
            return getActivityWaitingList(supplierId, null);
        }

        for (String system : systemActivityListMap.keySet()) {
            List<ActivityTypeIdentifierDTO> activityTypeIdentifierDTOList = systemActivityListMap.get(system);
            // variants and activities are filled in step, so index i in both lists refers to the
            // same identifier.
            List<String> variants = new ArrayList<>(activityTypeIdentifierDTOList.size());
            List<String> activities = new ArrayList<>(activityTypeIdentifierDTOList.size());

            for (ActivityTypeIdentifierDTO activityTypeIdentifierDTO : activityTypeIdentifierDTOList) {
                variants.add(activityTypeIdentifierDTO.variant);
                activities.add(activityTypeIdentifierDTO.activityValue.getCoding().getCode());
            }
            // Identifiers without a coding system are skipped. If every identifier lacks one, an
            // empty list rather than null is passed on, so the composite criterion is still added,
            // with no pairs.
            if (system != null) {
                for (int i = 0; i < variants.size(); i++) {
                    ICriterion<TokenClientParam> codedParam = CuraGrantedProcedureRequest.CODE.exactly().systemAndCode(system, activities.get(i));
                    // defaultString turns a null variant into an empty code.
                    ICriterion<TokenClientParam> variantParam = CuraGrantedProcedureRequest.SERVICEVARIANT.exactly().code(StringUtils.defaultString(variants.get(i)));
                    codedParamsL.add(new ImmutablePair<>(codedParam, variantParam));
                }
            }
        }
        return getActivityWaitingList(supplierId, codedParamsL);
    }

    /**
     * Uses the named query parameter getActivityWaitingList plus a performer filter on the single
     * supplier id, and includes subject and performer.
     */
    private List<CuraGrantedProcedureRequest> getActivityWaitingList(String supplierId, List<Pair<ICriterion<TokenClientParam>, ICriterion<TokenClientParam>>> codedParamsL) throws ServiceException {
        List<ICriterion> criterionList = new ArrayList<>();
        criterionList.add(FhirServiceWrapper.QUERY_PARAM.matches().values("getActivityWaitingList"));
        criterionList.add(CuraGrantedProcedureRequest.PERFORMER.hasAnyOfIds(Collections.singletonList(supplierId)));
        if (codedParamsL != null) {
            criterionList.add(new FhirCompositeClientParam("codeAndVariant").withValues(codedParamsL));
        }

        return fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class,
                Arrays.asList(CuraGrantedProcedureRequest.INCLUDE_SUBJECT, CuraGrantedProcedureRequest.INCLUDE_PERFORMER),
                criterionList.toArray(new ICriterion[criterionList.size()]));
    }

    /**
     * Reads one payments resource by its own id.
     */
    public CuraActivityPayments getActivityPayments(IdDt idDt) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraActivityPayments.class, idDt);
    }

    /**
     * Payments linked to any of the given activity ids, found in one search.
     */
    public List<CuraActivityPayments> getActivityPaymentsForActivities(List<String> activityIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraActivityPayments.class, CuraActivityPayments.GRANTEDPROCEDUREREQUEST.hasAnyOfIds(activityIds));
    }

    /**
     * Returns the first payments resource linked to the activity, or null when there is none; any
     * further matches are ignored.
     */
    public CuraActivityPayments getActivityPaymentForActivity(IdDt activityId) throws ServiceException {
        List<CuraActivityPayments> paymentsList = fhirServiceWrapper.searchForType(CuraActivityPayments.class, CuraActivityPayments.GRANTEDPROCEDUREREQUEST.hasId(activityId));
        return (paymentsList.isEmpty() ? null : paymentsList.get(0));
    }

    /**
     * Saves, then reads back by id, so the caller gets the stored version rather than its own
     * object.
     */
    public CuraActivityPayments saveActivityPayment(CuraActivityPayments payments) throws ServiceException {
        fhirServiceWrapper.saveResource(payments);
        return fhirServiceWrapper.readWithId(CuraActivityPayments.class, payments.getId());
    }

    /**
     * Groups identifiers by coding system, keeping input order within each group. A null system is
     * a valid HashMap key and collects every identifier without one. An identifier whose activity
     * value or coding is null throws here.
     */
    private Map<String, List<ActivityTypeIdentifierDTO>> partitionedBySystem(List<ActivityTypeIdentifierDTO> list) {
        Map<String, List<ActivityTypeIdentifierDTO>> systemActivityListMap = new HashMap<>();
        for (ActivityTypeIdentifierDTO ati : list) {
            ati.activityValue.getCoding().getCode();
            String system = ati.activityValue.getCoding().getSystem();
            if (systemActivityListMap.containsKey(system)) {
                systemActivityListMap.get(system).add(ati);
            } else {
                List<ActivityTypeIdentifierDTO> atiList = new ArrayList<>();
                atiList.add(ati);
                systemActivityListMap.put(system, atiList);
            }
        }
        return systemActivityListMap;
    }

    /**
     * Changes the passed request before saving it; the returned value is a fresh read with the
     * granted includes, not the argument.
     */
    public CuraGrantedProcedureRequest setGrantedProcedureOnWaitingList(CuraGrantedProcedureRequest grantedProcedureRequest, String waitingComment) throws ServiceException {
        grantedProcedureRequest.setOnWaitingList(Boolean.TRUE);
        grantedProcedureRequest.setWaitingListComment(waitingComment);
        fhirServiceWrapper.saveResource(grantedProcedureRequest);
        return fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, grantedProcedureRequest.getId(), ActivityService.GRANTED_INCLUDES);
    }

    /**
     * Clears the flag and comment, saves, and rereads the same way as
     * setGrantedProcedureOnWaitingList.
     */
    public CuraGrantedProcedureRequest removeGrantedProcedureFromWaitingList(CuraGrantedProcedureRequest grantedProcedureRequest) throws ServiceException {
        grantedProcedureRequest.setOnWaitingList(Boolean.FALSE);
        grantedProcedureRequest.setWaitingListComment(null);
        fhirServiceWrapper.saveResource(grantedProcedureRequest);
        return fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, grantedProcedureRequest.getId(), ActivityService.GRANTED_INCLUDES);
    }

    /**
     * Assistive aids category requests of the citizen, with the granted includes.
     */
    public List<CuraGrantedProcedureRequest> getAssistiveAidsActivitiesForCitizen(IdDt citizenIdentifier) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, ActivityService.GRANTED_INCLUDES,
                CuraGrantedProcedureRequest.ACTIVITYCATEGORY.matches().value(ActivityCategoryValueSet.ASSISTIVE_AIDS.getCode()),
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier));
    }

    /**
     * Check if a citizen has an assistive aids activity of one of the given ISO groups in a delivery or pickup/repair status,
     * not counting the activities whose last requisition is the given one.
     *
     * @param citizenIdentifier       - Citizen ID
     * @param isoGroupNumber          - ISO group codes as numbers as strings.
     * @param lastRequisitionIdFilter - Requisition ID whose activities are not counted, or null to count all
     * @return true if a relevant activity is found
     */
    public boolean doesCitizenHaveActivityWithAidIsoGroup(IdDt citizenIdentifier, List<String> isoGroupNumber, String lastRequisitionIdFilter) throws ServiceException {
        // The delivery and pickup-or-repair statuses that count as a relevant activity.
        List<String> statuses = Arrays.asList(AidActivityStatus.DELIVERY_ORDERED.getCode(), AidActivityStatus.DELIVERED.getCode(), AidActivityStatus.DELIVERY_WAITING.getCode(), AidActivityStatus.PICKUP_OR_REPAIR_FAILED.getCode(),
                AidActivityStatus.PICKUP_OR_REPAIR_ORDERED.getCode(), AidActivityStatus.PICKUP_OR_REPAIR_WAITING.getCode());

        // Stays zero when no requisition filter is given, so every match counts.
        int subtract = 0;

        // Counts matches whose aid-lastRequisitionId equals the filter. Its criteria are the main
        // count's plus this one, so it cannot exceed the main count when both see the same data.
        if (lastRequisitionIdFilter != null) {
            subtract = fhirServiceWrapper.count(CuraGrantedProcedureRequest.class,
                    CuraGrantedProcedureRequest.ACTIVITYCATEGORY.matches().value(ActivityCategoryValueSet.ASSISTIVE_AIDS.getCode()),
                    CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                    new StringClientParam("aid-lastRequisitionId").matchesExactly().value(lastRequisitionIdFilter),
                    new StringClientParam("aid-isoGroup").matches().values(isoGroupNumber),
                    new StringClientParam("aid-status").matches().values(statuses));
        }

        // All assistive aids requests of the citizen in the given ISO groups and statuses.
        int haystack = fhirServiceWrapper.count(CuraGrantedProcedureRequest.class,
                CuraGrantedProcedureRequest.ACTIVITYCATEGORY.matches().value(ActivityCategoryValueSet.ASSISTIVE_AIDS.getCode()),
                CuraGrantedProcedureRequest.SUBJECT.hasId(citizenIdentifier),
                new StringClientParam("aid-isoGroup").matches().values(isoGroupNumber), new StringClientParam("aid-status").matches().values(statuses));
        // Example: three matches, two of them under the filtered requisition, give 3 − 2 = 1, so
        // true; if all three are under it, 0 gives false.
        return ((haystack - subtract) > 0);
    }
}
