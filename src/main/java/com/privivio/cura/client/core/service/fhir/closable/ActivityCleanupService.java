/*
 * Finds and closes a citizen's activities that are not part of a pathway, on behalf of the generic
 * closable-resource cleanup flow. Finding runs two searches, one for open-ended activities and one
 * for activities ending tomorrow or later. The results are filtered by start date and by the
 * user's permission on the performer and follow-up organizations, mapped to DTOs, de-duplicated by
 * id and given parent case-type labels. Closing re-reads the requested ids, checks permission
 * again, converts them to activities and saves all resulting changes in one transaction.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ActivityCleanupService extends SecuredClosableResourceCleanupService {

    /**
     * Included so that performer, follow-up organization, supplier, subject and pathway resources
     * arrive with each request; the mapper reads organization names from the included performer
     * and follow-up resources.
     */
    private static final List<Include> INCLUDES_SIMPLE_ACTIVITY = Arrays.asList(CuraGrantedProcedureRequest.INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER, CuraGrantedProcedureRequest.INCLUDE_PATHWAY, CuraGrantedProcedureRequest.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, CuraGrantedProcedureRequest.INCLUDE_SUBJECT, CuraGrantedProcedureRequest.INCLUDE_PERFORMER);

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Built in the constructor rather than injected, so each service instance holds its own
     * stateless mapper.
     */
    private final ClosableResourceMapper<CuraGrantedProcedureRequestFHIR, CuraGrantedProcedureRequest> activityResourceMapper;
    private final ActivityService activityService;
    private final ValueSetService valueSetService;

    @Inject
    public ActivityCleanupService(
            FhirServiceWrapper fhirServiceWrapper,
            ActivityService activityService,
            ValueSetService valueSetService,
            UserContext userContext,
            UserAuthorizer userAuthorizer,
            OrganizationService organizationService) {

        super(userContext, organizationService, userAuthorizer);
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.activityResourceMapper = new ActivityClosableResourceMapper();
        this.activityService = activityService;
        this.valueSetService = valueSetService;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.ACTIVITY;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {
        List<ClosableResourceDTO> closableResources = new ArrayList<>();

        closableResources.addAll(
                checkClosableByPermission(
                        filterOnlyStartedOrStartingInFuture(
                                fhirServiceWrapper.searchForType(
                                        CuraGrantedProcedureRequest.class,
                                        INCLUDES_SIMPLE_ACTIVITY,
                                        buildSimpleActivityWithoutEndDateSearchCriteria(citizenId))),
                        this::extractGrantedProcedureOrganisations,
                        activityResourceMapper));

        closableResources.addAll(
                checkClosableByPermission(
                        filterOnlyStartedOrStartingInFuture(
                                fhirServiceWrapper.searchForType(
                                        CuraGrantedProcedureRequest.class,
                                        INCLUDES_SIMPLE_ACTIVITY,
                                        buildSimpleActivityWithEndDateSearchCriteria(citizenId))),
                        this::extractGrantedProcedureOrganisations,
                        activityResourceMapper));

        // Keyed on the underlying id value, so two DTOs for the same request collapse to the
        // earlier one.
        List<ClosableResourceDTO> distinctResources = closableResources.stream().filter(distinctByKey(dto -> dto.resourceId.getIdDt())).collect(Collectors.toList());
        if (!distinctResources.isEmpty()) {
            ActivityAbstractMapper.updateWithParentCaseTypes(distinctResources, valueSetService.getValueSetByDefinition(CuraCaseTypes.class), false);
        }
        return distinctResources;
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resources, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> fhirWrappers = closeActivities(
                loadActivitiesForClose(resources),
                closeParam);

        if (!fhirWrappers.isEmpty()) {
            this.fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
        }

    }

    private List<CuraGrantedProcedureRequest> filterOnlyStartedOrStartingInFuture(List<CuraGrantedProcedureRequest> activities) {
        return
                activities
                        .stream()
                        .filter(this::checkOrderedActivityFutureStartDate)
                        .collect(Collectors.toList());
    }

    /**
     * Activities starting by the end of today always pass. A later start passes only if its
     * aligned start and end dates differ: start tomorrow 09:00 and end tomorrow 17:00 align to the
     * same day and are dropped, while an end a day later keeps the activity.
     */
    private boolean checkOrderedActivityFutureStartDate(CuraGrantedProcedureRequest activity) {
        Date date = DateUtil.createDateAlignedToEndOfToday();
        if (activity.getPeriod().getStart().after(date)) {
            return !DateUtil.createAlignedDate(activity.getPeriod().getStart()).equals(DateUtil.createAlignedDate(activity.getPeriod().getEnd()));
        }
        return true;
    }

    /**
     * The predicate carries its own HashMap, so each call gives fresh state. It suits a sequential
     * stream only, because the map is not synchronized. putIfAbsent returns null only on the first
     * sighting of a key.
     */
    private <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new HashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Performer first, then follow-up organization; either element may be null because
     * Arrays.asList accepts nulls.
     */
    private List<Reference<CuraOrganization>> extractGrantedProcedureOrganisations(CuraGrantedProcedureRequest curaActivity) {
        return Arrays.asList(curaActivity.getPerformer(), curaActivity.getResponsibleFollowupOrganization());
    }

    /**
     * Citizen as subject, no pathway, and no period end, so only open-ended activities match.
     */
    private List<ICriterion<? extends IParam>> buildSimpleActivityWithoutEndDateSearchCriteria(FHIRId citizenId) {
        List<ICriterion<? extends IParam>> criteria = new ArrayList<>(3);
        addSubjectAndPathway(criteria, citizenId.getIdDt());
        criteria.add(CuraGrantedProcedureRequest.PERIOD_END.isMissing(true));
        return criteria;
    }

    /**
     * The bound is the current time plus one day, passed through createAlignedDate and compared at
     * day precision. Run on day D, the search keeps activities ending on D+1 or later, so an
     * activity ending today is not returned.
     */
    private List<ICriterion<? extends IParam>> buildSimpleActivityWithEndDateSearchCriteria(FHIRId citizenId) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date date = DateUtil.createAlignedDate(calendar.getTime());

        List<ICriterion<? extends IParam>> criteria = new ArrayList<>(3);
        addSubjectAndPathway(criteria, citizenId.getIdDt());
        criteria.add(CuraGrantedProcedureRequest.PERIOD_END.afterOrEquals().day(date));
        return criteria;
    }

    /**
     * Adds the criteria both searches share: this citizen as subject, and a missing pathway so
     * pathway-linked requests are left out.
     */
    private void addSubjectAndPathway(List<ICriterion<? extends IParam>> searchOpenTasksCriteria, IdDt id) {
        searchOpenTasksCriteria.add(CuraGrantedProcedureRequest.SUBJECT.hasId(id));
        searchOpenTasksCriteria.add(CuraGrantedProcedureRequest.PATHWAY.isMissing(true));
    }

    /**
     * Permission is checked against the freshly read requests before conversion, so a stale or
     * forged id list cannot close activities the user may not touch.
     */
    private List<Activity> loadActivitiesForClose(List<FHIRId> resourceIds) throws ServiceException {
        List<CuraGrantedProcedureRequest> procedureRequests = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, FHIRId.getFHIRIdsAsIdDts(resourceIds), INCLUDES_SIMPLE_ACTIVITY);
        checkPermissionToCloseResources(procedureRequests, this::extractGrantedProcedureOrganisations);
        return activityService.convertProcedureRequestsToActivities(procedureRequests);
    }

    /**
     * A start at or before the end of today is replaced by the close date, while a future start is
     * kept as is. Activities ready for ordering are ordered first, because the close call used
     * here does not order them itself.
     */
    private List<FhirWrapper> closeActivities(List<Activity> activities, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>();
        for (Activity activity : activities) {
            Date periodStart = activity.getPeriodStart();
            if (!periodStart.after(DateUtil.createDateAlignedToEndOfToday())) {
                periodStart = closeParam.closeDate;
            }
            if (activity.isReadyForOrdering()) {
                activity.order();
            }
            wrappers.addAll(activityService.closeActivityWithoutOrdering(activity, periodStart, closeParam.activityCloseReason.getCoding()));
        }
        return wrappers;
    }
}
