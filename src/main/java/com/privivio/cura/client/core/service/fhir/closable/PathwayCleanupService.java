/*
 * Finds a citizen's open care-plan pathways for the cleanup screen, and closes the selected ones
 * together with their activities. findSpecificClosableResources runs two care-plan searches for
 * the citizen: one for plans with no period end, and one for plans whose end falls on or after
 * tomorrow. It passes the hits through the inherited permission check, using this class's
 * organisation extractor and mapper. It then adds to each DTO the latest start and end of its
 * granted procedure requests, and the parent case types. closeSpecificResources reads the chosen
 * pathways, checks permission, closes each pathway's activities before the pathway itself, and
 * saves every resulting resource in one transaction.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;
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
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class PathwayCleanupService extends SecuredClosableResourceCleanupService {


    /**
     * The subject, supplier and follow-up organisation references are requested as includes on
     * every care-plan search and read. The organisation extractor and the mapper work on those
     * references.
     */
    private static final List<Include> INCLUDES_PATHWAY = Arrays.asList(
            CuraCarePlan.INCLUDE_SUBJECT,
            CuraCarePlan.INCLUDE_SUPPLIER,
            CuraCarePlan.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION
    );
    /**
     * Built in the constructor rather than injected. It is handed to checkClosableByPermission to
     * turn care plans into ClosableResourceDTOs.
     */
    private final ClosableResourceMapper<CuraCarePlanFHIR, CuraCarePlan> pathwayResourceMapper;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ActivityService activityService;
    private final ValueSetService valueSetService;

    @Inject
    public PathwayCleanupService(
            FhirServiceWrapper fhirServiceWrapper, ActivityService activityService,
            ValueSetService valueSetService, UserContext userContext,
            UserAuthorizer userAuthorizer, OrganizationService organizationService) {
        super(userContext, organizationService, userAuthorizer);
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.pathwayResourceMapper = new PathwayClosableResourceMapper();
        this.activityService = activityService;
        this.valueSetService = valueSetService;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.PATHWAY;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {
        // Both searches add to one list. One asks for a missing period end and the other for an
        // end on or after tomorrow, so a plan ending today or earlier is found by neither.
        List<ClosableResourceDTO> resultDTOs = new ArrayList<>();
        // Find all CarePlans with no end dates on period
        resultDTOs.addAll(checkClosableByPermission(fhirServiceWrapper.searchForType(CuraCarePlan.class, INCLUDES_PATHWAY, buildPathwayWithoutEndDateSearchCriteria(citizenId)), this::extractPathwayOrganisations, pathwayResourceMapper));
        // Find all CarePlans with end dates on period and check for end date greater than today for safety.
        resultDTOs.addAll(checkClosableByPermission(fhirServiceWrapper.searchForType(CuraCarePlan.class, INCLUDES_PATHWAY, buildPathwayWithEndDateSearchCriteria(citizenId)), this::extractPathwayOrganisations, pathwayResourceMapper));
        // Runs after both searches so that a single request search can cover the resource ids of
        // every DTO found.
        updateMostRecentActivityStartAndEndDatesForPathways(resultDTOs,citizenId);
        // The case-type value set is fetched only when there is at least one DTO to update.
        if (!resultDTOs.isEmpty()) {
            ActivityAbstractMapper.updateWithParentCaseTypes(resultDTOs, valueSetService.getValueSetByDefinition(CuraCaseTypes.class), true);
        }
        return resultDTOs;
    }

    @Override
    protected void closeSpecificResources(List<FHIRId> resources, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>();
        // Reads all selected ids in one call, with the same includes as the search, so the
        // permission check sees the same organisation references.
        List<CuraCarePlan> pathways = fhirServiceWrapper.readWithIds(CuraCarePlan.class, FHIRId.getFHIRIdsAsIdDts(resources), INCLUDES_PATHWAY);
        // Make sure that permissions allow closure
        checkPermissionToCloseResources(pathways, this::extractPathwayOrganisations);
        // The permission check has already run at this point, before any pathway or activity is
        // changed in memory.
        if (!pathways.isEmpty()) {
            wrappers.addAll(closePathways(pathways, closeParam));
        }
        // The wrappers for all pathways go into one transactional bundle. Nothing is sent when
        // there was nothing to close.
        if (!wrappers.isEmpty()) {
            fhirServiceWrapper.saveResourceBundleInTransaction(wrappers);
        }
    }

    /**
     * Fills mostRecentActivityStart and mostRecentActivityEnd on each DTO from the citizen's
     * granted procedure requests, grouped by the id part of their pathway reference. Start and end
     * are picked independently. For requests starting at S1 and S2, with S2 later and only the
     * first having an end E1, the DTO gets start S2 and end E1. DTOs with no matching requests are
     * left unchanged.
     */
    private void updateMostRecentActivityStartAndEndDatesForPathways(List<ClosableResourceDTO> resultDTOs, FHIRId citizenFhirId) throws ServiceException {
        Map<String,List<CuraGrantedProcedureRequest>> pathWayIdRequestMap = fhirServiceWrapper.searchForType(CuraGrantedProcedureRequest.class, Collections.emptyList(), buildSearchCriteriaForActivityWithPathwayId(resultDTOs,citizenFhirId)).stream()
                .collect(Collectors.groupingBy(c->c.getPathway().getId().getIdPart()));
        resultDTOs.forEach(dto -> {
            List<CuraGrantedProcedureRequest> details = pathWayIdRequestMap.get(dto.resourceId.getIdPart());
            if (details != null && !details.isEmpty()) {
               // Requests without a period, or without the date being compared, are filtered out
               // first, so max never compares a missing date.
               details.stream().filter(r->r.getPeriod()!=null && r.getPeriod().getStart()!=null)
                       .max(Comparator.comparing(e -> e.getPeriod().getStart()))
                       .ifPresent(s -> dto.mostRecentActivityStart = s.getPeriod().getStart());
                details.stream().filter(r->r.getPeriod()!=null && r.getPeriod().getEnd()!=null)
                        .max(Comparator.comparing(e -> e.getPeriod().getEnd()))
                        .ifPresent(s -> dto.mostRecentActivityEnd = s.getPeriod().getEnd());

            }
        });


    }

    /**
     * Restricts requests to this citizen and to any of the found pathway ids, so one search serves
     * all DTOs.
     */
    private List<ICriterion<? extends IParam>> buildSearchCriteriaForActivityWithPathwayId(List<ClosableResourceDTO> resultDTOs, FHIRId citizenId) {
        return Stream.of(CuraGrantedProcedureRequest.SUBJECT.hasId(citizenId.getIdDt()),
                CuraGrantedProcedureRequest.PATHWAY.hasAnyOfIds(resultDTOs.stream()
        .map(d -> d.resourceId.getIdDt().getIdPart())
            .collect(Collectors.toList()))).collect(Collectors.toList());
    }

    /**
     * Supplier first, then the follow-up organisation. These two references are what the inherited
     * permission checks receive for each pathway.
     */
    private List<Reference<CuraOrganization>> extractPathwayOrganisations(CuraCarePlan pathway) {
        return Arrays.asList(pathway.getSupplier(), pathway.getResponsibleFollowupOrganization());
    }

    private List<ICriterion<? extends IParam>> buildPathwayWithoutEndDateSearchCriteria(FHIRId citizenId) {
        List<ICriterion<? extends IParam>> criterionList = new ArrayList<>(2);
        criterionList.add(CuraCarePlan.SUBJECT.hasId(citizenId.getIdDt()));
        criterionList.add(CuraCarePlan.PERIOD_END.isMissing(true));
        return criterionList;
    }

    /**
     * Adds one day to the current time and aligns it with DateUtil.createAlignedDate. It then
     * matches plans whose period end is on or after that day, compared at day precision.
     */
    private List<ICriterion<? extends IParam>> buildPathwayWithEndDateSearchCriteria(FHIRId citizenId) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, 1);
        Date tomorrow = DateUtil.createAlignedDate(now.getTime());
        List<ICriterion<? extends IParam>> criterionList = new ArrayList<>(2);
        criterionList.add(CuraCarePlan.SUBJECT.hasId(citizenId.getIdDt()));
        criterionList.add(CuraCarePlan.PERIOD_END.afterOrEquals().day(tomorrow));
        return criterionList;
    }

    /**
     * Collects the wrappers returned for each closed activity. Ordering changes the activity in
     * place, and nothing is saved here.
     */
    private List<FhirWrapper> closeActivitiesForPathway(List<Activity> pathwayActivity, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>();
        for (Activity activity : pathwayActivity) {
            Date pathwayStartDate = activity.getPeriodStart();
            // Activities starting by the end of today are closed at the close date; later ones at their own start date
            if (!pathwayStartDate.after(DateUtil.createDateAlignedToEndOfToday())) {
                pathwayStartDate = closeParam.closeDate;
            }
            // Bit of complication: order the GPR if it was not ordered yet
            if (activity.isReadyForOrdering()) {
                activity.order();
            }
            // The variant without ordering is used because any needed ordering was done just
            // above. The pathway's close reason coding is reused for every activity.
            wrappers.addAll(activityService.closeActivityWithoutOrdering(activity,pathwayStartDate, closeParam.pathwayCloseReason.getCoding()));
        }
        return wrappers;
    }

    /**
     * For each care plan, loads its activities by pathway id, closes those first, then closes the
     * pathway at closeDate with the same reason. The pathway resource is added after its
     * activities' wrappers.
     */
    private List<FhirWrapper> closePathways(List<CuraCarePlan> pathways, CloseParam closeParam) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>();
        for (CuraCarePlan pathwayCarePlan : pathways) {
            Pathway pathway = Pathway.wrapCarePlan(pathwayCarePlan);
            List<Activity> activitiesForPathway = activityService.getActivitiesForPathway(pathway.getId());
            wrappers.addAll(closeActivitiesForPathway(activitiesForPathway, closeParam));
            pathway.close(closeParam.closeDate, closeParam.pathwayCloseReason.getCoding());
            wrappers.add(pathway.getResource());
        }
        return wrappers;
    }
}
