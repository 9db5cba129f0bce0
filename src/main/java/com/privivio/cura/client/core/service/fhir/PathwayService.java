/*
 * Builds, loads, counts, orders and closes pathways, which wrap care plans together with their
 * activities, and writes them back to the FHIR server. Every save and most reads go through the
 * cached fhirServiceWrapper, while organisation-scoped searches and counts, booking lookups and
 * the "online" lookups use fhirServiceOnlineWrapper. Saves gather each changed resource (care
 * plan, activity procedure requests, citizen care provider links, delivery instructions) into one
 * list, and most of them send it in a single saveResourceBundleInTransaction call. Loaders search
 * the citizen's care plans, group the citizen's activities by the id part of their pathway
 * reference, and wrap each care plan with its group. Closing a pathway passes its end date and
 * completion reason on to each activity that has no period end yet.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.google.common.collect.Lists;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.deliveryinstructions.DeliveryInstructionsHelper;
import com.privivio.cura.client.core.domain.pathway.SaveActionsEnum;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.stubs.DeliveryInstructionConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.util.FilterCareProvidersUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.fhir.FhirValidationUtil;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * High level service interacting with {@link CuraCarePlan} and store/retrieve them.
 *
 */
public class PathwayService {

    /**
     * Cached FHIR access; every save in this class, whether a transaction bundle or a single
     * resource, goes through it.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Online FHIR access, used for supplier- and followup-scoped counts and searches, booking
     * lookups and the online variant of the observations flag.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ActivityService activityService;
    private final CitizenCareProviderService citizenCareProviderService;
    /**
     * Supplies the organisation ids that limit supplier searches to the logged-in user's
     * hierarchy.
     */
    private final LoginHierarchyService loginHierarchyService;
    /**
     * Source of the near-future cut-off date used to decide which case types are highlighted.
     */
    private final UpcomingFollowupService upcomingFollowupService;


    /**
     * Inject dependencies.
     *
     * @param fhirServiceWrapper the FHIR service wrapper for cache.
     */
    @Inject
    public PathwayService(FhirServiceWrapper fhirServiceWrapper,
                          FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                          ActivityService activityService, CitizenCareProviderService citizenCareProviderService, LoginHierarchyService loginHierarchyService,
                          UpcomingFollowupService upcomingFollowupService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.activityService = activityService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.loginHierarchyService = loginHierarchyService;
        this.upcomingFollowupService = upcomingFollowupService;
    }

    /**
     * Create a new Pathway
     *
     * @param citizenRef           the citizen that the pathway is for
     * @param pathwayConfiguration the pathway configuration
     * @return a new pathway
     */
    public Pathway createNewPathway(Reference<CuraCitizen> citizenRef, PathwayConfiguration pathwayConfiguration) {
        // Copies the configuration's descriptive fields into a fresh pathway; nothing is saved
        // here, so the caller still has to pass the result to one of the save methods.
        String name = pathwayConfiguration.getName();
        String paragraph = pathwayConfiguration.getParagraph();
        String description = pathwayConfiguration.getDescription();
        Coding<CuraCaseTypes> caseType = pathwayConfiguration.getCaseType();

        // Returns null when the configuration has no delivery instruction settings or they are all
        // empty, and the null check below then leaves the pathway without delivery instructions.
        DeliveryInstructions2 deliveryInstructions = createDeliveryInstructions(pathwayConfiguration, citizenRef);

        Pathway result = Pathway.createNewPathway(citizenRef, name, paragraph, description, caseType, pathwayConfiguration.getCitizenFacedName());

        // Each configured activity is recorded on the pathway together with its variant, in
        // configuration order.
        for (PathwayConfiguration.PathwayActivity pathwayActivity : pathwayConfiguration.getPathwayActivities()) {
            result.addActivityConfiguration(pathwayActivity.getActivity(), pathwayActivity.getVariant());
        }

        // The start is the current time when the pathway object is created, not when it is later
        // saved.
        result.setStart(new Date());
        if (deliveryInstructions != null) {
            result.setDeliveryInstructions(deliveryInstructions);
        }
        result.setIsTransportationRightAllowed(pathwayConfiguration.isTransportationRightAllowed());

        return result;
    }

    /**
     * Collects the pathway and every resource its change affects into a map keyed by id part, then
     * stores all of them in one transaction. Callers pass savedPathway as the previously stored
     * state and updatedActivities as edited activity copies; either may be null.
     */
    public void savePathway(Pathway pathway, Pathway savedPathway, CuraCitizen citizen, Map<String, Activity> updatedActivities, SaveActionsEnum saveAction) throws ServiceException {
        // Ordering happens before the care plan resource is taken so the saved resource already
        // carries the ordered state.
        if (SaveActionsEnum.SAVE_AND_ORDER == saveAction) {
            pathway.order();
        }
        // Keying by id part keeps each resource in the bundle only once; the pathway is put first.
        Map<String, FhirWrapper> resources = new HashMap<>();
        resources.put(pathway.getId().getIdPart(), pathway.getResource());

        // A citizen care provider link is only considered when both the citizen and the supplier
        // reference are present, and it is added only if the service returns one.
        if (!FhirValidationUtil.isAnyObjectEmpty(citizen.getReference(), pathway.getSupplierReference())) {
            citizenCareProviderService.buildCareProviderIfNotAlreadyExisting(citizen.getReference(), pathway.getSupplierReference()).ifPresent(ccp ->
                    resources.put(ccp.getId().getIdPart(), ccp));
        }

        // Activities are closed only on the transition from open to closed: the pathway now has an
        // end, a stored version exists and that version had no end. With a null savedPathway, as
        // from saveNewPathway, this never runs.
        if (pathway.getEnd() != null && savedPathway != null && savedPathway.getEnd() == null) {
            //Close any activities in pathway.
            for (FhirWrapper resource : closeActivitiesIfClosingPathway(pathway, updatedActivities != null ? updatedActivities.values() : null)) {
                resources.put(resource.getId().getIdPart(), resource);
            }
        }

        if (updatedActivities != null) {
            for (Map.Entry<String, Activity> entry : updatedActivities.entrySet()) {
                // The containsKey check keeps a version closed in the previous step; for example
                // an updated activity a1 already closed there is not overwritten by its unclosed
                // copy.
                if (!resources.containsKey(entry.getKey())) {
                    resources.put(entry.getKey(), entry.getValue().getCuraProcedureRequest());
                }
            }

        }

        // Delivery instructions join the bundle only when the helper reports them as non-empty and
        // new.
        if (DeliveryInstructionsHelper.isDeliveryInstructionsNotEmptyAndNew(pathway.getDeliveryInstructions())) {
            resources.put(pathway.getDeliveryInstructions().getId().getIdPart(), pathway.getDeliveryInstructions());
        }

        // The bundle follows HashMap iteration order, not the order in which resources were added.
        fhirServiceWrapper.saveResourceBundleInTransaction(Lists.newArrayList(resources.values()));
    }

    public void updatePathway(Pathway pathway, Pathway savedPathway, CuraCitizen citizen, SaveActionsEnum saveAction) throws ServiceException {

        // The transportation copies built from the new pathway serve as the updated activities; if
        // the pathway does not allow transportation rights this map is empty and only the pathway
        // and its related resources are saved.
        savePathway(pathway, savedPathway, citizen, updatePathwayActivityTransportation(savedPathway, pathway), saveAction);

    }

    /**
     * Saves the pathway, the given care provider links and every given activity in one
     * transaction; the care provider list is added as given, without removing duplicates.
     */
    public void savePathwayAndActivities(Pathway pathway, Pathway savedPathway, List<Activity> activities, List<CitizenCareProvider> citizenCareProviders) throws ServiceException {

        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(pathway.getResource());
        resources.addAll(citizenCareProviders);
        for (Activity activity : activities) {
            // When the pathway has an end, each activity still without a period end is closed here
            // with the pathway's end and completion reason, whatever state the pathway had before.
            if (pathway.getEnd() != null && activity.getPeriodEnd() == null) {
                activity.close(pathway.getEnd(), pathway.getReasonCompleted());
            }
            resources.add(activity.getCuraProcedureRequest());
        }

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);

    }

    public void saveNewPathway(Pathway pathway, CuraCitizen citizen, SaveActionsEnum saveAction) throws ServiceException {

        // A null stored pathway skips the activity-closing cascade, and null updated activities
        // mean only the pathway, any new care provider link and new delivery instructions are
        // saved.
        savePathway(pathway, null, citizen, null, saveAction);
    }

    public List<Pathway> getReadyToOrderAndActivePathwaysNoActivities(IdDt citizenId) throws ServiceException {

        List<Pathway> result = new ArrayList<>();

        // Loads all of the citizen's care plans through the cache, with supplier and responsible
        // followup organisation included; they are wrapped without activities.
        List<CuraCarePlan> carePlans = fhirServiceWrapper.searchForType(CuraCarePlan.class, Arrays.asList(new Include[]{
                        CuraCarePlan.INCLUDE_SUPPLIER,
                        CuraCarePlan.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION}),
                CuraCarePlan.SUBJECT.hasId(citizenId));
        for (CuraCarePlan carePlan : carePlans) {
            Pathway pathway = Pathway.wrapCarePlan(carePlan);
            // Keeps pathways that are neither finished nor marked as not ready for ordering.
            if (!pathway.isFinished() && !pathway.isNotReadyForOrdering()) {
                result.add(pathway);
            }
        }

        // The result is ordered by PATHWAY_COMPARATOR.
        return result.stream().sorted(ActivityComparators.PATHWAY_COMPARATOR).collect(Collectors.toList());
    }

    public List<Pathway> getPathwaysForRelevantOrganizations(int maxMatches) throws ServiceException {

        // Filtering is done by the server through the named query parameter, limited to maxMatches
        // results and to suppliers within the user's relevant organisation hierarchy; each care
        // plan is wrapped without activities.
        return fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class,
                        List.of(CuraCarePlan.INCLUDE_SUBJECT, CuraCarePlan.INCLUDE_SUPPLIER), TaldaVanConstants.QUERY_PARAM.matches().value("getPathwaysForRelevantOrganizations"),
                        new CountCriterion(maxMatches),
                        CuraCarePlan.SUPPLIER.hasAnyOfIds(loginHierarchyService.getRelevantOrganizationHierarchyIdParts())).stream()
                .map(com.privivio.cura.client.core.service.fhir.model.Pathway::wrapCarePlan)
                .collect(Collectors.toList());
    }

    public int countOrderedPathwaysWithNoOrderedActivities() throws ServiceException {

        // This count uses the hierarchy list prepared for search, not the id parts used by
        // getPathwaysForRelevantOrganizations, and the server's named query decides which care
        // plans are counted.
        List<String> orgIdsToUse = loginHierarchyService.getRelevantOrganizationHierarchyForSearch();

        return fhirServiceOnlineWrapper.count(CuraCarePlan.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("countPathwaysWithNoOrderedAppointments"),
                CuraCarePlan.SUPPLIER.hasAnyOfIds(orgIdsToUse));
    }

    private List<String> activePathwaysStatuses() {
        // Proposed, pending and active are the status codes treated as a not finished pathway.
        return Arrays.asList(CarePlanStatusEnum.PROPOSED.getCode(),
                CarePlanStatusEnum.PENDING.getCode(),
                CarePlanStatusEnum.ACTIVE.getCode());
    }

    /**
     * Criteria for not finished care plans of the citizen with the given supplier that have no end
     * date at all.
     */
    private List<ICriterion<? extends IParam>> notFinishedPathwaysNoEndDateWithSupplierParams(FHIRId citizen, FHIRId orgId) {
        return Arrays.asList(CuraCarePlan.SUPPLIER.hasId(orgId.getIdPart()),
                CuraCarePlan.STATUS.matches().values(activePathwaysStatuses()),
                CuraCarePlan.PERIOD_END.isMissing(true),
                CuraCarePlan.SUBJECT.hasId(citizen.getIdDt()));
    }

    /**
     * Criteria for not finished care plans of the citizen with the given supplier whose end lies
     * strictly after endAfter.
     */
    private List<ICriterion<? extends IParam>> notFinishedPathwaysEndDateWithSupplierParams(FHIRId citizen, FHIRId orgId, Date endAfter) {
        return Arrays.asList(CuraCarePlan.SUPPLIER.hasId(orgId.getIdPart()),
                CuraCarePlan.STATUS.matches().values(activePathwaysStatuses()),
                CuraCarePlan.PERIOD_END.after().second(endAfter),
                CuraCarePlan.SUBJECT.hasId(citizen.getIdDt()));
    }

    /**
     * The two criteria sets cannot overlap, since one needs a missing end and the other an end
     * after endAfter, so adding the counts gives the total; for example 3 open-ended plus 2 ending
     * later gives 5.
     */
    public int countNotFinishedPathwaysWithSupplier(FHIRId citizen, FHIRId orgId, Date endAfter) throws ServiceException {
        return fhirServiceOnlineWrapper.count(CuraCarePlan.class, notFinishedPathwaysNoEndDateWithSupplierParams(citizen, orgId))
                + fhirServiceOnlineWrapper.count(CuraCarePlan.class, notFinishedPathwaysEndDateWithSupplierParams(citizen, orgId, endAfter));

    }

    public List<CuraCarePlan> getNotFinishedPathwaysWithSupplier(FHIRId citizen, FHIRId orgId, Date endAfter) throws ServiceException {
        // Open-ended care plans come first, followed by those ending after endAfter; the two
        // searches return disjoint sets.
        List<CuraCarePlan> result = fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class, new ArrayList<>(), notFinishedPathwaysNoEndDateWithSupplierParams(citizen, orgId));
        result.addAll(fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class, new ArrayList<>(), notFinishedPathwaysEndDateWithSupplierParams(citizen, orgId, endAfter)));
        return result;
    }

    /**
     * Same as the supplier variant without an end date, but matches the responsible followup
     * organisation instead of the supplier.
     */
    private List<ICriterion<? extends IParam>> notFinishedPathwaysNoEndDateWithFollowupParams(FHIRId citizen, FHIRId orgId) {
        return Arrays.asList(CuraCarePlan.RESPONSIBLEFOLLOWUPORGANIZATION.hasId(orgId.getIdPart()),
                CuraCarePlan.STATUS.matches().values(activePathwaysStatuses()),
                CuraCarePlan.PERIOD_END.isMissing(true),
                CuraCarePlan.SUBJECT.hasId(citizen.getIdDt()));
    }

    /**
     * Same as the supplier variant with an end date, but matches the responsible followup
     * organisation.
     */
    private List<ICriterion<? extends IParam>> notFinishedPathwaysEndDateWithFollowupParams(FHIRId citizen, FHIRId orgId, Date endAfter) {
        return Arrays.asList(CuraCarePlan.RESPONSIBLEFOLLOWUPORGANIZATION.hasId(orgId.getIdPart()),
                CuraCarePlan.STATUS.matches().values(activePathwaysStatuses()),
                CuraCarePlan.PERIOD_END.after().second(endAfter),
                CuraCarePlan.SUBJECT.hasId(citizen.getIdDt()));
    }

    /**
     * Sums two disjoint counts, exactly as countNotFinishedPathwaysWithSupplier does for
     * suppliers.
     */
    public int countNotFinishedPathwaysWithFollowup(FHIRId citizen, FHIRId orgId, Date endAfter) throws ServiceException {
        return fhirServiceOnlineWrapper.count(CuraCarePlan.class, notFinishedPathwaysNoEndDateWithFollowupParams(citizen, orgId))
                + fhirServiceOnlineWrapper.count(CuraCarePlan.class, notFinishedPathwaysEndDateWithFollowupParams(citizen, orgId, endAfter));

    }

    /**
     * Open-ended care plans come first, then those whose end lies after endAfter.
     */
    public List<CuraCarePlan> getNotFinishedPathwaysWithFollowup(FHIRId citizen, FHIRId orgId, Date endAfter) throws ServiceException {
        List<CuraCarePlan> result = fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class,
                new ArrayList<>(), notFinishedPathwaysNoEndDateWithFollowupParams(citizen, orgId));
        result.addAll(fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class,
                new ArrayList<>(), notFinishedPathwaysEndDateWithFollowupParams(citizen, orgId, endAfter)));
        return result;
    }


    /**
     * Produces one entry per distinct case type code across the citizen's loose activities and
     * pathways, each flagged as highlighted or not, in the order decided by codingSorter.
     */
    public List<CaseTypeHighlighted> getAllActivePathwaysAndGrantedActivitiesForDisplayCard(IdDt citizenId,
                                                                                            Function<String, Coding<CuraCaseTypes>> codingMapper,
                                                                                            Consumer<List<Coding<CuraCaseTypes>>> codingSorter) throws ServiceException {
        // A null interval means all of the citizen's care plans are fetched without any date
        // filter.
        Pair<List<Pathway>, List<Activity>> pathwaysWithActivities =
                getAllActivePathwaysAndGrantedActivities(citizenId, null);

        // caseTypeCodes remembers the codes already listed so dcCodings holds one coding per code,
        // in first-seen order until sorted.
        List<String> caseTypeCodes = new ArrayList<>();
        List<Coding<CuraCaseTypes>> dcCodings = new LinkedList<>();
        Set<Coding<CuraCaseTypes>> requiredFollowupDCCodings = new HashSet<>();

        Date configurableNearFutureDate = getConfigurableNearFutureFollowupDate();

        for (Activity activity : pathwaysWithActivities.getRight()) {
            // exclude activities in pathway
            if (activity.isInPathway()) {
                continue;
            }
            // Finished activities are skipped unless they are drafts, so a finished draft still
            // contributes its case type.
            if (activity.isFinished() && !activity.isDraft()) {
                continue;
            }
            Coding<CuraCaseTypes> coding = codingMapper.apply(activity.getCaseType());
            if (!caseTypeCodes.contains(coding.getCode())) {
                dcCodings.add(coding);
                caseTypeCodes.add(coding.getCode());
            }
            // The highlight flag is recorded even when the code was already listed, so any
            // qualifying activity or pathway highlights the case type.
            if (caseShouldBeHighlightedForActivity(activity, configurableNearFutureDate)) {
                requiredFollowupDCCodings.add(coding);
            }
        }

        for (Pathway pathway : pathwaysWithActivities.getLeft()) {
            // Pathways that are both finished and ordered add no case type.
            if (pathway.isFinishedAndOrdered()) {
                continue;
            }
            Coding<CuraCaseTypes> pathwayCoding = codingMapper.apply(pathway.getCaseType());
            if (!caseTypeCodes.contains(pathwayCoding.getCode())) {
                dcCodings.add(pathwayCoding);
                caseTypeCodes.add(pathwayCoding.getCode());
            }
            if (caseShouldBeHighlightedForPathway(pathway, configurableNearFutureDate)) {
                requiredFollowupDCCodings.add(pathwayCoding);
            }
        }

        // The sorter reorders the list in place; nothing is returned from it.
        codingSorter.accept(dcCodings);

        // For example, an unordered activity with case A yields A highlighted, while an ordered
        // pathway with case B and a followup after the cut-off yields B not highlighted.
        return dcCodings.stream().map(coding -> new CaseTypeHighlighted(coding, requiredFollowupDCCodings.contains(coding))).collect(Collectors.toList());
    }

    public Date getConfigurableNearFutureFollowupDate() throws ServiceException {
        return upcomingFollowupService.getConfigurableNearFutureFollowupDate();
    }

    /**
     * An unordered activity is always highlighted. An ordered one is highlighted only if it is not
     * finished and has a followup before the cut-off; with a cut-off on the 10th, a followup on
     * the 5th qualifies and one on the 12th does not.
     */
    public boolean caseShouldBeHighlightedForActivity(Activity activity, Date configurableNearFutureDate) {
        if (!activity.isOrdered()) {
            return true;
        }

        return !activity.isFinished() && activity.getFollowup() != null &&
                configurableNearFutureDate.after(activity.getFollowup());
    }

    public boolean caseShouldBeHighlightedForPathway(Pathway pathway, Date configurableNearFutureDate) {
        if (!pathway.isOrdered()) {
            return true;
        }

        // Every activity on the pathway is checked, even when the pathway's own followup already
        // qualifies.
        boolean anyActivitiesShouldBeHighlighted =
                pathway.getActivities().stream().anyMatch(a -> caseShouldBeHighlightedForActivity(a, configurableNearFutureDate));

        // Since && binds tighter than ||, the result is the pathway's own open-with-early-followup
        // test or any qualifying activity; an unordered pathway returned true above.
        return !pathway.isFinished() && pathway.getFollowup() != null &&
                configurableNearFutureDate.after(pathway.getFollowup()) || anyActivitiesShouldBeHighlighted;
    }


    public Pair<List<Pathway>, List<Activity>> getAllActivePathwaysAndGrantedActivities(IdDt citizenId,
                                                                                        TimeInterval relevantInterval) throws ServiceException {
        // Passes true so that activities linked to pathways are grouped under them whether
        // finished or not.
        return getAllPathwaysAndActivities(citizenId, true, relevantInterval);
    }

    public Pair<List<Pathway>, List<Activity>> getPathwaysAndActivitiesForBooking(IdDt citizenId) throws ServiceException {
        // Uses the granted activities that the activity service selects for booking.
        return buildPathwaysWithActivities(citizenId, activityService.getGrantedActivitiesForBooking(citizenId));
    }

    public Pair<List<Pathway>, List<Activity>> getPathwaysAndActivitiesForBookingWeb(IdDt citizenId) throws ServiceException {
        // Uses the citizen's not finished activities restricted to the ordered statuses.
        return buildPathwaysWithActivities(citizenId, activityService.getAllNotFinishedActivities(citizenId, ActivityService.ORDERED_STATUSES));
    }


    private Pair<List<Pathway>, List<Activity>> buildPathwaysWithActivities(IdDt citizenId, List<Activity> activities) throws ServiceException {
        List<Pathway> result = new ArrayList<>();

        List<ICriterion<? extends IParam>> params = new ArrayList<>();
        params.add(CuraCarePlan.SUBJECT.hasId(citizenId));

        // Loads every care plan of the citizen online, with supplier and delivery instructions
        // included and no status or date filter.
        List<CuraCarePlan> carePlans = fhirServiceOnlineWrapper.searchForType(CuraCarePlan.class, Arrays.asList(CuraCarePlan.INCLUDE_SUPPLIER, CuraCarePlan.INCLUDE_DELIVERYINSTRUCTIONS2),
                params.toArray(new ICriterion[params.size()]));

        MultiMap<String, Activity> activitiesPerCarePlan = new HashMultiMap<>();
        for (Activity activity : activities) {
            // Only unfinished activities that belong to a pathway are grouped, keyed by the id
            // part of that pathway.
            if (activity.isInPathway() && !activity.isFinished()) {
                activitiesPerCarePlan.put(activity.getPathwayId().getIdPart(), activity);
            }
        }

        // Activities outside pathways make up the right side of the pair; finished pathway
        // activities appear on neither side.
        List<Activity> activitiesNotInPathway = activities.stream()
                .filter(a -> !a.isInPathway())
                .collect(Collectors.toList());

        for (CuraCarePlan carePlan : carePlans) {
            // Each care plan is wrapped with the activities grouped under its own id part.
            Pathway pathway = Pathway.wrapCarePlan(carePlan, activitiesPerCarePlan.get(carePlan.getId().getIdPart()));

            result.add(pathway);
        }


        return new ImmutablePair<>(result, activitiesNotInPathway);
    }

    /**
     * Get the citizen's pathways, optionally limited to a time interval, together with the citizen's not finished activities.
     */
    public Pair<List<Pathway>, List<Activity>> getAllPathwaysAndActivities(IdDt citizenId,
                                                                           boolean includeFinishedActivities, TimeInterval relevantInterval) throws ServiceException {
        List<Pathway> result = new ArrayList<>();

        List<ICriterion<? extends IParam>> notFinishedPathways = new ArrayList<>();
        notFinishedPathways.add(CuraCarePlan.SUBJECT.hasId(citizenId));

        // With an interval, the first search is limited to care plans that started by the interval
        // end and have no end date.
        if (relevantInterval != null) {
            notFinishedPathways.add(CuraCarePlan.PERIOD_START.beforeOrEquals().second(relevantInterval.getEnd()));
            notFinishedPathways.add(CuraCarePlan.PERIOD_END.isMissing(true));
        }

        List<CuraCarePlan> carePlans = fhirServiceWrapper.searchForType(CuraCarePlan.class, Arrays.asList(CuraCarePlan.INCLUDE_SUPPLIER, CuraCarePlan.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, CuraCarePlan.INCLUDE_DELIVERYINSTRUCTIONS2),
                notFinishedPathways.toArray(new ICriterion[notFinishedPathways.size()]));

        // The second search adds care plans that started by the interval end and ended at or after
        // its start. The sets are disjoint by end presence; for an interval of 1 to 31 March, a
        // plan from February without end comes from the first search, one from February to 10
        // March from the second, and one ending 28 February from neither.
        if (relevantInterval != null) {
            List<ICriterion<? extends IParam>> activePathwaysWithoutEndDuringInterval =  new ArrayList<>();
            activePathwaysWithoutEndDuringInterval.add(CuraCarePlan.SUBJECT.hasId(citizenId));
            activePathwaysWithoutEndDuringInterval.add(CuraCarePlan.PERIOD_START.beforeOrEquals().second(relevantInterval.getEnd()));
            activePathwaysWithoutEndDuringInterval.add(CuraCarePlan.PERIOD_END.afterOrEquals().second(relevantInterval.getStart()));
            carePlans.addAll(fhirServiceWrapper.searchForType(CuraCarePlan.class, Arrays.asList(CuraCarePlan.INCLUDE_SUPPLIER, CuraCarePlan.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, CuraCarePlan.INCLUDE_DELIVERYINSTRUCTIONS2),
                    activePathwaysWithoutEndDuringInterval.toArray(new ICriterion[activePathwaysWithoutEndDuringInterval.size()])));
        }

        MultiMap<String, Activity> activitiesPerCarePlan = new HashMultiMap<>();
        // Activities come from getAllNotFinishedActivities and are sorted once with
        // ACTIVITY_COMPARATOR.
        List<Activity> activities = activityService.getAllNotFinishedActivities(citizenId).stream()
                .sorted(ActivityComparators.ACTIVITY_COMPARATOR)
                .collect(Collectors.toList());

        for (Activity activity : activities) {
            if (activity.isInPathway()) {
                // When the flag is set every pathway activity is grouped; otherwise finished ones
                // are left out.
                if (includeFinishedActivities) {
                    activitiesPerCarePlan.put(activity.getPathwayId().getIdPart(), activity);
                } else {
                    if (!activity.isFinished()) {
                        activitiesPerCarePlan.put(activity.getPathwayId().getIdPart(), activity);
                    }
                }
            }
        }


        for (CuraCarePlan carePlan : carePlans) {

            // Each care plan's group is sorted again so the wrapped pathway lists its activities
            // in comparator order.
            Collection<Activity> carePlanActivities = activitiesPerCarePlan.get(carePlan.getId().getIdPart()).stream().sorted(ActivityComparators.ACTIVITY_COMPARATOR).collect(Collectors.toList());
            Pathway pathway = Pathway.wrapCarePlan(carePlan, carePlanActivities);

            result.add(pathway);
        }


        // Unlike buildPathwaysWithActivities, the right side is the full sorted activity list, so
        // activities inside pathways appear there too.
        return new ImmutablePair<>(result, activities);
    }


    /**
     * Orders each chosen activity under the pathway, from the supplier and start date of the
     * order, in one transaction with the citizen's care provider link to that supplier.
     */
    public void orderNewActivitiesForPathway(Pathway pathway, OrderPathwayActivitiesEntryModel orderData) throws ServiceException {
        List<FhirWrapper> resources = new ArrayList<>();
        CuraCitizen citizen = orderData.getCitizenReference().getResource(CuraCitizen.class);
        for (OrderPathwayActivitiesEntryModel.OrderPathwayActivityEntry entry : orderData.getEntries()) {
            // Each entry becomes a new activity of its type and variant, linked to the pathway's
            // care plan reference.
            Activity activity = new Activity(entry.getActivityType(), citizen);
            activity.setVariant(entry.getVariant());
            activity.setPathway(pathway.getResource().getReference());
            activity.setSupplier(orderData.getSupplier());
            activity.setPeriodStart(orderData.getStartDate());
            // Ordering happens before the procedure request is taken, so the saved resource is
            // already ordered.
            activity.order();
            resources.add(activity.getCuraProcedureRequest());
        }
        // A care provider link between the citizen and the supplier is only looked for when a
        // supplier is set.
        if (orderData.getSupplier() != null) {
            citizenCareProviderService.buildCareProviderIfNotAlreadyExisting(orderData.getCitizenReference(), orderData.getSupplier().getReference())
                    .ifPresent(resources::add);
        }
        // All new activities and the optional link are stored in one transaction.
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public void orderPathway(Pathway pathway) throws ServiceException {
        // Only the care plan is saved; its activities are not touched.
        pathway.order();
        fhirServiceWrapper.saveResource(pathway.getResource());
    }

    public void closePathway(IdDt pathwayId, Date end, Coding reasonCompleted) throws ServiceException {
        // The pathway is reloaded with its current activities so the closing cascade sees them.
        Pathway pathway = getPathwayById(pathwayId);
        pathway.close(end, reasonCompleted);
        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(pathway.getResource());
        // The cascade closes each activity of the pathway that has no period end yet, using the
        // pathway's end and reason.
        resources.addAll(closeActivitiesIfClosingPathway(pathway));
        // The closed care plan and the closed activities are stored in one transaction.
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    public Pathway getPathwayById(IdDt carePlanId) throws ServiceException {
        // Activities are fetched first, then the care plan with its delivery instructions
        // included.
        List<Activity> pathwayActivities = activityService.getActivitiesForPathway(carePlanId);
        CuraCarePlan carePlan = fhirServiceWrapper.readWithId(CuraCarePlan.class, carePlanId, CuraCarePlan.INCLUDE_DELIVERYINSTRUCTIONS2);
        return Pathway.wrapCarePlan(carePlan, pathwayActivities);
    }

    public Pathway getPathwayWithObservationsFlag(IdDt carePlanId) throws ServiceException {
        return getPathwayWithObservationsFlag(carePlanId, false);
    }

    public Pathway getPathwayWithObservationsFlagOnline(IdDt carePlanId) throws ServiceException {
        return getPathwayWithObservationsFlag(carePlanId, true);
    }

    /**
     * With overRide set, activities, observations and the care plan all come from the online
     * wrapper; the care plan search by resource id is narrowed to an exact id match and throws
     * ServiceResourceNotFoundException if none is found. Otherwise everything is read through the
     * cache.
     */
    private Pathway getPathwayWithObservationsFlag(IdDt carePlanId, boolean overRide) throws ServiceException {

        List<Activity> pathwayActivities;
        CuraCarePlan carePlan;
        List<CuraDynamicObservation> observations;
        if (overRide) {
            pathwayActivities = activityService.getActivitiesForPathwayOnline(carePlanId);
            observations = getObservationsForPathway(carePlanId, true);
            carePlan = fhirServiceOnlineWrapper
                    .searchForType(CuraCarePlan.class, Collections.singletonList(CuraCarePlan.INCLUDE_SUBJECT),
                            CuraCarePlan.RES_ID.matches().value(carePlanId.getIdPart()))
                    .stream().filter(cp -> cp.getId().equals(carePlanId)).findFirst()
                    .orElseThrow(() -> new ServiceResourceNotFoundException(CuraCarePlan.class, carePlanId));

        } else {
            pathwayActivities = activityService.getActivitiesForPathway(carePlanId);
            observations = getObservationsForPathway(carePlanId, false);
            carePlan = fhirServiceWrapper.readWithId(CuraCarePlan.class, carePlanId, CuraCarePlan.INCLUDE_SUBJECT);
        }
        // The flag is true when at least one dynamic observation refers to this care plan as its
        // context.
        return Pathway.wrapCarePlan(carePlan, pathwayActivities, !observations.isEmpty());
    }

    private List<CuraDynamicObservation> getObservationsForPathway(IdDt carePlanId, boolean overRide) throws ServiceException {

        // The wrapper is picked by overRide, matching the source used for the care plan and
        // activities.
        return (overRide ? fhirServiceOnlineWrapper : fhirServiceWrapper).searchForType(CuraDynamicObservation.class,
                DynamicObservationService.OBSERVATION_CONTEXT_INCLUDES, CuraDynamicObservation.CONTEXT_REFERENCE.hasId(carePlanId));
    }

    private List<FhirWrapper> closeActivitiesIfClosingPathway(Pathway pathway) throws ServiceException {
        // An empty list means only the activities held by the pathway itself are considered.
        return closeActivitiesIfClosingPathway(pathway, Collections.emptyList());
    }

    /**
     * Returns every resource that closing produced; nothing happens unless the pathway has an end
     * and an activity collection.
     */
    private List<FhirWrapper> closeActivitiesIfClosingPathway(Pathway pathway, Collection<Activity> updatedActivities) throws ServiceException {

        List<FhirWrapper> result = new ArrayList<>();
        Collection<Activity> activities = pathway.getActivities();
        Objects.nonNull(pathway.getEnd());

        if (pathway.getEnd() != null && pathway.getActivities() != null) {
            Set<String> closedIds = new HashSet<>();
            // Updated activities are closed first and their ids remembered so the pathway's own
            // copies are skipped; with updated a1 and pathway activities a1 and a2, a1 comes from
            // the updated set and a2 from the pathway. Updated activities are closed even if the
            // pathway does not hold them.
            if (updatedActivities != null) {
                for (Activity updatedActivity : updatedActivities) {
                    result.addAll(closeActivityInPathway(updatedActivity, pathway));
                    closedIds.add(updatedActivity.getId().getIdPart());
                }
            }

            for (Activity activity : activities) {
                if (closedIds.contains(activity.getId().getIdPart())) {
                    continue;
                }
                result.addAll(closeActivityInPathway(activity, pathway));
            }
            // The combined list goes through FilterCareProvidersUtil so redundant care provider
            // entries from several activities are dropped.
            return FilterCareProvidersUtil.filterOutRedundantCareProviders(result);
        }
        return result;
    }

    private List<FhirWrapper> closeActivityInPathway(Activity activity, Pathway pathway) throws ServiceException {
        // Activities that already have a period end are left as they are and add nothing.
        if (activity.getPeriodEnd() == null) {
            return activityService.closeActivityWithoutOrdering(activity, pathway.getEnd(), pathway.getReasonCompleted());
        }
        return Collections.emptyList();
    }

    /**
     * Create delivery instructions for a pathway based on the information in the
     * pathway configuration.
     * The DeliveryInstructions are only created if some information has been added, i.e. not if all fields in
     * the DeliveryInstructionConfiguration are empty.
     *
     * @param pathwayConfiguration The pathway configuration.
     * @param citizenRef           The reference to the citizen who this object shall be coupled to.
     * @return DeliveryInstruction2 object if the configuration contained any deliveryinstruction configuration, null
     * otherwise.
     */
    private DeliveryInstructions2 createDeliveryInstructions(PathwayConfiguration pathwayConfiguration, Reference<CuraCitizen> citizenRef) {
        DeliveryInstructionConfiguration deliveryInstructionConfiguration = pathwayConfiguration.getDeliveryInstructionConfiguration();
        if (deliveryInstructionConfiguration == null || deliveryInstructionConfiguration.isEmpty()) {
            return null;
        } else {
            DeliveryInstructions2 result = new DeliveryInstructions2();
            result.setCitizen(citizenRef);
            result.setGoal(deliveryInstructionConfiguration.getDeliveryInstructionGoal());
            result.setDescription(deliveryInstructionConfiguration.getDeliveryInstructionDescription());
            // Each link is added only if it is neither null nor empty, link 1 before link 2.
            if (StringUtils.isNotEmpty(deliveryInstructionConfiguration.getDeliveryInstructionLink1())) {
                result.addLink(deliveryInstructionConfiguration.getDeliveryInstructionLink1());
            }
            if (StringUtils.isNotEmpty(deliveryInstructionConfiguration.getDeliveryInstructionLink2())) {
                result.addLink(deliveryInstructionConfiguration.getDeliveryInstructionLink2());
            }
            return result;
        }
    }

    private Map<String, Activity> updatePathwayActivityTransportation(Pathway previousPathway, Pathway newPathway) {
        // When the new pathway does not allow transportation rights, no activity copies are made.
        if (!newPathway.isTransportationRightAllowed()) {
            return Collections.emptyMap();
        }
        Map<String, Activity> transportationCopyActivities = new HashMap<>();

        newPathway.getActivities().forEach(activity -> {
            // Only activities that allow transportation rights, still match the previous pathway's
            // transportation values and are not finished receive the new values, so activities
            // with their own transportation settings keep them.
            if (activity.isTransportationRightAllowed() && !isTransportationDifferentFromPathway(previousPathway, activity) && !activity.isFinished()) {
                // The copy is built from the granted procedure request without included
                // organisation references, then its six transportation fields are overwritten from
                // the new pathway.
                Activity transportationCopyActivity = Activity.createActivityWithoutIncludedOrganisationReferences(activity.getCuraGrantedProcedureRequest());
                transportationCopyActivity.setIsTransportationRight(newPathway.isTransportationRight());
                transportationCopyActivity.setTransportationProvider(newPathway.getTransportationProvider());
                transportationCopyActivity.setTransportationPickup(newPathway.getTransportationPickup());
                transportationCopyActivity.setInformationAboutTransportation(newPathway.getInformationAboutTransportation());
                transportationCopyActivity.setTransportationArrangementDirections(newPathway.getTransportationArrangementDirections());
                transportationCopyActivity.setTransportationComment(newPathway.getTransportationComment());
                // Copies are keyed by id part, the same key savePathway uses for its resources.
                transportationCopyActivities.put(transportationCopyActivity.getId().getIdPart(), transportationCopyActivity);
            }
        });
        return transportationCopyActivities;
    }

    /**
     * Returns true if any of the six transportation values differ. The right flag is compared with
     * ==, the comment with null-tolerant Objects.equals, and the other four with equals on the
     * pathway's value, so those four must be non-null on the pathway.
     */
    private boolean isTransportationDifferentFromPathway(Pathway pathway, Activity activity) {
        return !(pathway.isTransportationRight() == activity.isTransportationRight()
                && pathway.getTransportationArrangementDirections().equals(activity.getTransportationArrangementDirections())
                && pathway.getTransportationPickup().equals(activity.getTransportationPickup())
                && pathway.getTransportationProvider().equals(activity.getTransportationProvider())
                && pathway.getInformationAboutTransportation().equals(activity.getInformationAboutTransportation())
                && Objects.equals(pathway.getTransportationComment(), activity.getTransportationComment()));
    }

}
