/*
 * Drives an overview screen of a citizen's granted activities and pathways, grouped into
 * collapsible case-type sections. loadActivitiesList runs a BackgroundLoader that fetches
 * everything through the injected services, and onSuccess copies its Output into this object's
 * fields. The fields then feed two observable lists: a flat list of item view models and a list of
 * case-type view models, each holding its own sorted items. Per-case-type collapsed flags live in
 * activityCaseTypeShowClosedMap, which stateChanged restores, onSaveStateRequested captures from
 * the views and CaseTypeBuilder seeds. The Scroller and caseTypeToExpand are one-shot requests
 * used right after a successful load.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.ActivityComparators;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.configuration.curacitizenapp.ActivityAndVariant;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

public abstract class BaseActivityViewModel extends StateAwareViewModel<BaseActivityDataModel> {

    /**
     * Empty until the first successful load; onSuccess compares them with the new fetch to find
     * newly added items before it overwrites them.
     */
    private Collection<Activity> lastFetchedActivities = Collections.emptyList();
    private Collection<Pathway> lastFetchedPathways = Collections.emptyList();
    /**
     * These stay null until the first successful load. The rebuild methods dereference them, so a
     * rebuild must run only after onSuccess has assigned them.
     */
    private Date configurableNearFutureFollowupDate;
    private ValueSet<CuraCaseTypes> caseTypes;
    private ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations;
    private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
    private Set<String> expiredActivities;
    private Set<String> inactiveActivityCodeAndVariants;

    private boolean isFutureChangeEnabled;
    private boolean isAidEnabled;
    private boolean isKMDNexusAidEnabled;

    /**
     * One-shot request set from outside; the next successful load applies it and then clears it.
     */
    private Coding<CuraCaseTypes> caseTypeToExpand;

    protected final ObservableArrayList<ActivityOverviewItemViewModel> activityItemViewModels = new ObservableArrayList<>();
    protected final ObservableArrayList<ActivityCaseTypeViewModel> activityCaseTypes = new ObservableArrayList<>();
    private final VisibilityAndEnablementViewModel showKMDNexusAidsVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    protected ActivityPause activityPause = null;
    private final Scroller scroller = new Scroller();
    /**
     * Maps case-type display text to its collapsed flag. stateChanged and onSaveStateRequested
     * replace it, and each case-type rebuild adds false entries for display texts it has not seen
     * before.
     */
    private Map<String, Boolean> activityCaseTypeShowClosedMap = new HashMap<>();

    // injected resources
    protected final NavigationService navigationService;
    protected final ActivityService activityService;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;
    protected final CitizenContext citizenContext;
    protected final CuraBus curaBus;
    protected final CuraPerformanceLogger curaPerformanceLogger;
    protected final ResourceManager resourceManager;
    protected final ActivityConfigurationService activityConfigurationService;
    private final FollowupOutputService followupOutputService;
    protected final PauseActivitiesService pauseActivitiesService;
    protected final UpcomingFollowupService upcomingFollowupService;
    protected final PathwayCoordinatorService pathwayCoordinatorService;
    protected final PathwayService pathwayService;
    private final ValueSetService valueSetService;
    private final UserContext userContext;

    /**
     * Each rebuild calls get once for every item, pathway or case type it builds.
     */
    private final Provider<ActivityItemViewModel> activityItemViewModelProvider;
    private final Provider<PathwayItemViewModel> pathwayItemViewModelProvider;
    private final Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider;

    public BaseActivityViewModel(NavigationService navigationService, ActivityService activityService,
                                 DialogService dialogService, AsyncExecutor asyncExecutor,
                                 CitizenContext citizenContext, CuraBus curaBus, CuraPerformanceLogger curaPerformanceLogger,
                                 ResourceManager resourceManager, ActivityConfigurationService activityConfigurationService,
                                 FollowupOutputService followupOutputService, PauseActivitiesService pauseActivitiesService,
                                 UpcomingFollowupService upcomingFollowupService, PathwayCoordinatorService pathwayCoordinatorService,
                                 PathwayService pathwayService, ValueSetService valueSetService, UserContext userContext,
                                 Provider<ActivityItemViewModel> activityItemViewModelProvider,
                                 Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
                                 Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider) {
        this.navigationService = navigationService;
        this.activityService = activityService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.curaBus = curaBus;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.resourceManager = resourceManager;
        this.activityConfigurationService = activityConfigurationService;
        this.followupOutputService = followupOutputService;
        this.pauseActivitiesService = pauseActivitiesService;
        this.upcomingFollowupService = upcomingFollowupService;
        this.pathwayCoordinatorService = pathwayCoordinatorService;
        this.pathwayService = pathwayService;
        this.valueSetService = valueSetService;
        this.userContext = userContext;
        this.activityItemViewModelProvider = activityItemViewModelProvider;
        this.pathwayItemViewModelProvider  = pathwayItemViewModelProvider;
        this.activityCaseTypeViewModelProvider = activityCaseTypeViewModelProvider;
    }

    public ObservableItems<ActivityOverviewItemViewModel> getActivityItemViewModels() {
        return activityItemViewModels.getObservableItems();
    }

    public ObservableItems<ActivityCaseTypeViewModel> getActivityCaseTypes() {
        return activityCaseTypes.getObservableItems();
    }

    public void setCaseTypeToExpand(Coding<CuraCaseTypes> caseTypeToExpand) {
        this.caseTypeToExpand = caseTypeToExpand;
    }

    /**
     * Rebuilds both lists from the fields of the last successful load without calling any service.
     */
    protected void refreshActivitiesWithoutUpdate() {
        initViewModelsWithLoadedData();
    }

    /**
     * Starts a performance measurement, then runs the load as an async task. runBackground does
     * every service call through a BackgroundLoader, and onSuccess applies the result to this view
     * model.
     */
    public void loadActivitiesList() {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.ACTIVITY_OVERVIEW);

        // The anonymous task captures perfToken, so both onSuccess and onFailure can end the same
        // measurement.
        CuraProgressAsyncTask2<BackgroundLoader.Output> loadTask = new CuraProgressAsyncTask2<BackgroundLoader.Output>(getClass(), dialogService.busyLockFinishActivityOnError()) {

            @Override
            public BackgroundLoader.Output runBackground() throws ServiceException {
                return new BackgroundLoader(BaseActivityViewModel.this).load();
            }

            @Override
            public void onSuccess(BackgroundLoader.Output output) {
                activityPause = output.activityPause;
                configurableNearFutureFollowupDate = output.configurableNearFutureFollowupDate;
                // These two calls must run before lastFetchedActivities and lastFetchedPathways
                // are overwritten, because they compare the previous fetch with the new one. They
                // also read the previous caseTypes, so nothing is expanded on the first load,
                // while that field is still null.
                openNewActivityCaseType(output);
                openNewPathwayCaseType(output);
                lastFetchedActivities = output.fetchedActivities;
                lastFetchedPathways = output.fetchedPathways;
                caseTypes = output.caseTypes;
                activityTargetGroupValueSet = output.activityTargetGroupValueSet;
                isFutureChangeEnabled = output.isFutureChangeEnabled;
                isAidEnabled = output.isAidEnabled;
                isKMDNexusAidEnabled = output.isKMDNexusAodEnabled;
                activityFollowupTypeConfigurations = output.activityFollowupTypeConfigurations;
                expiredActivities = output.expiredActivities;
                inactiveActivityCodeAndVariants = output.inactiveActivityCodeAndVariants;

                // Rebuild only after every field above is assigned, because the builders read all
                // of them.
                initViewModelsWithLoadedData();

                // Scroll after the rebuild so that the heading search sees the new case-type
                // models.
                scroller.scrollNow();

                // Applied after the rebuild so it acts on the new models. expandOneCaseType also
                // collapses every other section, which overrides any expansion from the new-item
                // checks above.
                if(caseTypeToExpand != null){
                    expandOneCaseType(caseTypeToExpand);
                    caseTypeToExpand = null;
                }
                if (perfToken != null){
                    // Size is the total number of loaded items. For example, 5 activities and 2
                    // pathways record 7.
                    perfToken.setSize1(lastFetchedActivities.size() + lastFetchedPathways.size());
                    perfToken.setSuccess();
                    curaPerformanceLogger.endPerfMeasurement(perfToken);
                }

            }

            @Override
            public boolean onFailure(ServiceException e) {
                // On failure the measurement is ended without setSuccess, and the default failure
                // handling decides the return value.
                if (perfToken != null) {
                    curaPerformanceLogger.endPerfMeasurement(perfToken);
                }
                return super.onFailure(e);
            }

            // Expands the case type of one activity whose id does not appear in the previous
            // fetch. It only looks when the counts differ. With 3 old and 4 new activities it
            // finds the added one, but a fetch that swaps one activity for another keeps the count
            // at 3 and expands nothing. If several are new, findAny picks one. The expansion is
            // applied to the current case-type models, and initCaseTypeViewModels then copies that
            // collapsed state onto the rebuilt models by display text.
            private void openNewActivityCaseType(BackgroundLoader.Output output) {
                if(BaseActivityViewModel.this.caseTypes == null
                        || lastFetchedActivities.size() == output.fetchedActivities.size()){
                    return;
                }
                output.fetchedActivities.stream().filter(a -> !lastFetchedActivities.stream().map(o -> o.getId()).anyMatch(id -> id.equals(a.getId())))
                    .findAny().ifPresent(activity -> {
                        expandCaseType(ActivityHelper.getCaseType(caseTypes, activity.getCaseType(), resourceManager));
                    });
            }

            // Same count check and id comparison as for activities, applied to pathways.
            private void openNewPathwayCaseType(BackgroundLoader.Output output) {
                if(BaseActivityViewModel.this.caseTypes == null
                        || lastFetchedPathways.size() == output.fetchedPathways.size()){
                    return;
                }
                output.fetchedPathways.stream().filter(a -> !lastFetchedPathways.stream().map(o -> o.getId()).anyMatch(id -> id.equals(a.getId())))
                    .findAny().ifPresent(p -> {
                        expandCaseType(ActivityHelper.getCaseType(caseTypes, p.getCaseType(), resourceManager));
                    });
            }
        };
        // The executor runs the task; nothing in this method waits for its result.
        asyncExecutor.executeAsyncTask(loadTask);
    }

    /**
     * Order matters. The flat list reads activityCaseTypeShowClosedMap before CaseTypeBuilder adds
     * false defaults to it for case types it sees for the first time.
     */
    private void initViewModelsWithLoadedData(){
        initActivityViewModels();
        initCaseTypeViewModels();
    }

    private void initCaseTypeViewModels() {
        // A fresh builder on each rebuild, so grouping starts from an empty map every time.
        List<ActivityCaseTypeViewModel> newModels = new CaseTypeBuilder().refreshActivityCaseTypes(lastFetchedActivities, lastFetchedPathways);

        //collapse state set at this stage from old state, before replace comes into play
        newModels.forEach(m ->
            activityCaseTypes.stream()
                .filter(caseTypeViewModel -> caseTypeViewModel.getCaseTypeNameViewModel().getDisplayText().equalsIgnoreCase(m.getCaseTypeNameViewModel().getDisplayText()))
                .map(ActivityCaseTypeViewModel::getCollapseExpandIconStateModel)
                .map(CollapseExpandViewModel::isCollapsed)
                .findAny()
                .ifPresent(isCollapsed -> m.getCollapseExpandIconStateModel().setStateCollapsed(isCollapsed))
        );
        // The collapse flags were already copied from old models whose display text matches,
        // ignoring case. A new case type with no old match keeps whatever its initModel set.
        // replaceAll then swaps the whole list at once.
        activityCaseTypes.replaceAll(newModels);
    }

    /**
     * Builds the flat item list, with standalone activities first and then one item per pathway,
     * and updates the aids visibility from the loaded feature flag.
     */
    private void initActivityViewModels() {
        List<ActivityOverviewItemViewModel> newModels = getRefreshedActivitiesViewModels();
        newModels.addAll(getRefreshedPathwayViewModels(lastFetchedPathways, configurableNearFutureFollowupDate));
        activityItemViewModels.replaceAll(newModels);
        // The aids entry is set gone whenever the loaded flag is false.
        showKMDNexusAidsVisibility.setGone(!isKMDNexusAidEnabled);
    }

    /**
     * Skips activities flagged isInPathway, since those appear as children of their pathway's
     * item. The false argument marks a standalone item, where pathway children get true. The
     * expired and inactive flags are membership tests of activity.getKey() in the loaded sets.
     */
    private List<ActivityOverviewItemViewModel> getRefreshedActivitiesViewModels() {
        List<ActivityOverviewItemViewModel> activities = new ArrayList<>();

        for (Activity activity : lastFetchedActivities) {
            if (activity.isInPathway()) {
                continue;
            }
            ActivityItemViewModel viewModel = activityItemViewModelProvider.get();
            ActivityFollowupType followupType = activityFollowupTypeConfigurations.getFollowupType(activity);

            viewModel.initModel(activity, activityPause, configurableNearFutureFollowupDate, false, isFutureChangeEnabled, followupType, isAidEnabled, expiredActivities.contains(activity.getKey()), inactiveActivityCodeAndVariants.contains(activity.getKey()), activityTargetGroupValueSet);
            activities.add(viewModel);
        }

        return activities;
    }

    /**
     * Children come from the pathway's own getActivities. The pathway's closed flag is read from
     * activityCaseTypeShowClosedMap with pathway.getCaseType() as the key and is true when that
     * key is absent.
     */
    private List<ActivityOverviewItemViewModel> getRefreshedPathwayViewModels(Collection<Pathway> pathways, Date configurableNearFutureFollowupDate) {
        List<ActivityOverviewItemViewModel> viewModels = new ArrayList<>();
        for (Pathway pathway : pathways) {
            Collection<ActivityItemViewModel> pathwayActivityItems = new ArrayList<>();
            for (Activity pathwayActivity : pathway.getActivities()) {
                ActivityItemViewModel viewModel = activityItemViewModelProvider.get();
                ActivityFollowupType followupType = activityFollowupTypeConfigurations.getFollowupType(pathwayActivity);
                viewModel.initModel(pathwayActivity, activityPause, configurableNearFutureFollowupDate, true, isFutureChangeEnabled, followupType, isAidEnabled, expiredActivities.contains(pathwayActivity.getKey()),inactiveActivityCodeAndVariants.contains(pathwayActivity.getKey()), activityTargetGroupValueSet);
                pathwayActivityItems.add(viewModel);
            }

            ActivityFollowupType followupType = activityFollowupTypeConfigurations.getFollowupType(pathway);
            PathwayItemViewModel pathwayViewModel = pathwayItemViewModelProvider.get();
            pathwayViewModel.initModel(pathway, pathwayActivityItems, followupType, configurableNearFutureFollowupDate, activityCaseTypeShowClosedMap.getOrDefault(pathway.getCaseType(), true));
            viewModels.add(pathwayViewModel);
        }
        return viewModels;
    }

    /**
     * Resolves each pathway's activity ids against the given activities, matching on
     * IdDt.getIdPart so the comparison ignores any resource type or version in the id. The result
     * is keyed by pathway id part, and each list follows the order of getActivityIds. If two
     * activities share an id part, the later one in iteration replaces the earlier one in the
     * lookup map.
     */
    private static Map<String, Collection<Activity>> getReferredActivitiesForPathways(Collection<Activity> activities, Collection<Pathway> pathways){
        Map<String, Activity> activitiesById = new HashMap<>();
        activities.forEach(activity -> {
            activitiesById.put(activity.getId().getIdPart(), activity);
        });

        Map<String, Collection<Activity>> referredActivitiesByPathwayId = new HashMap<>();
        for(Pathway pathway : pathways){
            Collection<Activity> referredActivities = new ArrayList<>();
            for(IdDt id : pathway.getActivityIds()){
                referredActivities.add(activitiesById.get(id.getIdPart()));
            }
            referredActivitiesByPathwayId.put(pathway.getId().getIdPart(), referredActivities);
        }

        return referredActivitiesByPathwayId;
    }

    /**
     * Collects the id parts of every activity referenced by any pathway. CaseTypeBuilder uses them
     * to leave those activities out of the standalone grouping.
     */
    private static Set<String> getActivityIdsInPathways(Collection<Pathway> pathways){
        Set<String> activityIds = new HashSet<>();
        for(Pathway pathway : pathways){
            for(IdDt id : pathway.getActivityIds()){
                activityIds.add(id.getIdPart());
            }
        }
        return activityIds;
    }

    @Override
    protected void stateChanged(StateObject<BaseActivityDataModel, CreateEditReadonlyState> stateObject) {
        // A null model fails here with NullPointerException, before any field changes.
        Objects.requireNonNull(stateObject.getModel(), "model must not be null");

        BaseActivityDataModel curaActivityDataModel = stateObject.getModel();
        // Copied into a new HashMap so that rebuilds adding default entries write into this view
        // model's map and not into the data model's map.
        activityCaseTypeShowClosedMap = new HashMap<>(curaActivityDataModel.getActivityCaseTypeShowClosedMap());
    }

    @Override
    protected void onSaveStateRequested() {
        // Snapshots each section's current collapsed flag, keyed by display text. Collectors.toMap
        // throws IllegalStateException if two sections share a display text.
        activityCaseTypeShowClosedMap = activityCaseTypes.stream()
                .collect(Collectors.toMap(element -> element.getCaseTypeNameViewModel().getDisplayText(),
                        element -> element.getCollapseExpandIconStateModel().isCollapsed()));
        // The snapshot goes into a new data model, and the state then moves to READONLY.
        setModel(new BaseActivityDataModel(activityCaseTypeShowClosedMap));
        setState(CreateEditReadonlyState.READONLY);
    }

    /**
     * Accordion behaviour: the section whose display text equals caseType.getDisplay() exactly is
     * expanded, and every other section is collapsed. With sections A, B and C and caseType B, A
     * and C end collapsed and B ends open.
     */
    public void expandOneCaseType(Coding<CuraCaseTypes> caseType) {
        for (ActivityCaseTypeViewModel item : getActivityCaseTypes()) {
            if (caseType.getDisplay().equals(item.getCaseTypeNameViewModel().getDisplayText())) {
                item.getCollapseExpandIconStateModel().setStateCollapsed(false);
            } else {
                item.getCollapseExpandIconStateModel().setStateCollapsed(true);
            }

        }
    }

    /**
     * Expands matching sections only and leaves all others unchanged. Without a match nothing
     * changes.
     */
    public void expandCaseType(Coding<CuraCaseTypes> caseType) {
        for (ActivityCaseTypeViewModel item : getActivityCaseTypes()) {
            if (caseType.getDisplay().equals(item.getCaseTypeNameViewModel().getDisplayText())) {
                item.getCollapseExpandIconStateModel().setStateCollapsed(false);
            }
        }
    }

    /**
     * Returns the first section whose display text equals the coding's display exactly, or null.
     * Scroller handles the null case by not scrolling.
     */
    private ActivityCaseTypeViewModel findViewModelByCaseType(Coding<CuraCaseTypes> caseType){
        String caseTypeDisplayText = caseType.getDisplay();
        for (ActivityCaseTypeViewModel item : getActivityCaseTypes()) {
            if (caseTypeDisplayText.equals(item.getCaseTypeNameViewModel().getDisplayText())) {
                return item;
            }
        }
        return null;
    }

    public Scroller getScroller(){
        return scroller;
    }

    public VisibilityAndEnablementViewModel getShowKMDNexusVisibility() {
        return showKMDNexusAidsVisibility;
    }

    /**
     * Groups item view models by case-type display text for one rebuild. refreshActivityCaseTypes
     * first fills activityCaseTypeMap through sortAndFilterShownCaseTypesFromActivities and only
     * then reads it through getActivitiesByCaseType, so these steps must stay in that order.
     */
    private class CaseTypeBuilder {

        private final Map<String, List<ActivityOverviewItemViewModel>> activityCaseTypeMap = new HashMap<>();

        CaseTypeBuilder() {
        }

        private List<ActivityCaseTypeViewModel> refreshActivityCaseTypes(Collection<Activity> activities, Collection<Pathway> pathways) {
            // The set comes back in the value set comparator's order, and one view model is built
            // for each entry.
            Set<Coding<CuraCaseTypes>> caseTypes = sortAndFilterShownCaseTypesFromActivities(activities, pathways, BaseActivityViewModel.this.caseTypes);
            List<ActivityCaseTypeViewModel> caseTypeViewModels = new ArrayList<>(caseTypes.size());
            for (Coding<CuraCaseTypes> letter : caseTypes) {
                ActivityCaseTypeViewModel caseTypeViewModel = BaseActivityViewModel.this.activityCaseTypeViewModelProvider.get();

                // The shared closed map is passed as it is, so it already holds the false defaults
                // added while the map was being filled.
                caseTypeViewModel.initModel(
                        letter.getDisplay(),
                        getActivitiesByCaseType(letter.getDisplay()),
                        BaseActivityViewModel.this.activityCaseTypeShowClosedMap,
                        activityFollowupTypeConfigurations);

                caseTypeViewModels.add(caseTypeViewModel);
            }
            return caseTypeViewModels;
        }

        /**
         * Builds the ordered set of case types that have at least one standalone activity or
         * pathway, and fills activityCaseTypeMap along the way. Here an activity counts as
         * standalone when no pathway references its id part, which differs from the isInPathway
         * check used for the flat list. The TreeSet keeps codings that its comparator finds equal
         * only once.
         */
        private Set<Coding<CuraCaseTypes>> sortAndFilterShownCaseTypesFromActivities(Collection<Activity> activities, Collection<Pathway> pathways, ValueSet<CuraCaseTypes> caseTypesValueSet) {
            Set<Coding<CuraCaseTypes>> caseTypes = new TreeSet<>(caseTypesValueSet.getComparator());
            Set<String> activityIdsInPathway = BaseActivityViewModel.getActivityIdsInPathways(pathways);
            Map<String, Collection<Activity>> referredActivitiesForPathway = BaseActivityViewModel.getReferredActivitiesForPathways(activities, pathways);

            for (Activity activity : activities) {
                if (!activityIdsInPathway.contains(activity.getId().getIdPart())) {
                    Coding<CuraCaseTypes> caseType = ActivityHelper.getCaseType(caseTypesValueSet, activity.getCaseType(), resourceManager);
                    caseTypes.add(caseType);
                    // Activities referenced by a pathway are skipped here and added later as
                    // children of that pathway.
                    addActivityToCaseTypeMap(caseType, activity, BaseActivityViewModel.this.configurableNearFutureFollowupDate);
                }
            }

            for(Pathway pathway : pathways) {
                Coding<CuraCaseTypes> caseType = ActivityHelper.getCaseType(caseTypesValueSet, pathway.getCaseType(), resourceManager);
                caseTypes.add(caseType);
                // Pathway children come from the resolved activity list, keyed by the pathway's id
                // part, and not from pathway.getActivities().
                addPathwayToCaseTypeMap(caseType, pathway, referredActivitiesForPathway.get(pathway.getId().getIdPart()));
            }

            return caseTypes;
        }

        /**
         * Ensures a list exists for the display text, builds one standalone item (in-pathway flag
         * false) and appends it to that list.
         */
        private void addActivityToCaseTypeMap(Coding<CuraCaseTypes> caseType, Activity activity, Date configurableNearFutureFollowupDate) {
            initActivityToCaseTypeList(caseType.getDisplay());

            ActivityItemViewModel viewModel = BaseActivityViewModel.this.activityItemViewModelProvider.get();
            ActivityFollowupType followupType = BaseActivityViewModel.this.activityFollowupTypeConfigurations.getFollowupType(activity);
            viewModel.initModel(activity, activityPause, configurableNearFutureFollowupDate, false, isFutureChangeEnabled, followupType, isAidEnabled, expiredActivities.contains(activity.getKey()), inactiveActivityCodeAndVariants.contains(activity.getKey()), activityTargetGroupValueSet);
            activityCaseTypeMap.get(caseType.getDisplay()).add(viewModel);
        }

        /**
         * Children are built with the in-pathway flag true. The pathway's closed flag is looked up
         * by display text with a default of true. initActivityToCaseTypeList has just made sure a
         * key exists, though, so a case type seen for the first time without a saved value gets
         * false.
         */
        private void addPathwayToCaseTypeMap(Coding<CuraCaseTypes> caseType, Pathway pathway, Collection<Activity> pathwayActivities) {
            initActivityToCaseTypeList(caseType.getDisplay());

            Collection<ActivityItemViewModel> pathwayActivityViewModels = new ArrayList<>();
            for (Activity pathwayActivity : pathwayActivities) {
                ActivityItemViewModel viewModel = BaseActivityViewModel.this.activityItemViewModelProvider.get();
                ActivityFollowupType followupType = BaseActivityViewModel.this.activityFollowupTypeConfigurations.getFollowupType(pathwayActivity);
                viewModel.initModel(pathwayActivity, BaseActivityViewModel.this.activityPause, BaseActivityViewModel.this.configurableNearFutureFollowupDate, true, BaseActivityViewModel.this.isFutureChangeEnabled, followupType, BaseActivityViewModel.this.isAidEnabled, BaseActivityViewModel.this.expiredActivities.contains(pathwayActivity.getKey()), BaseActivityViewModel.this.inactiveActivityCodeAndVariants.contains(pathwayActivity.getKey()), activityTargetGroupValueSet);
                pathwayActivityViewModels.add(viewModel);
            }

            ActivityFollowupType followupType = BaseActivityViewModel.this.activityFollowupTypeConfigurations.getFollowupType(pathway);
            PathwayItemViewModel pathwayViewModel = BaseActivityViewModel.this.pathwayItemViewModelProvider.get();
            pathwayViewModel.initModel(pathway, pathwayActivityViewModels, followupType, BaseActivityViewModel.this.configurableNearFutureFollowupDate, BaseActivityViewModel.this.activityCaseTypeShowClosedMap.getOrDefault(caseType.getDisplay(), true));
            activityCaseTypeMap.get(caseType.getDisplay()).add(pathwayViewModel);
        }

        /**
         * Creates the list the first time a display text appears, and only then seeds its closed
         * flag to false if no saved value exists. An existing saved value is never overwritten.
         */
        private void initActivityToCaseTypeList(String caseTypeDisplay) {
            if (!activityCaseTypeMap.keySet().contains(caseTypeDisplay)) {
                activityCaseTypeMap.put(caseTypeDisplay, new ArrayList<>());
                if (!BaseActivityViewModel.this.activityCaseTypeShowClosedMap.containsKey(caseTypeDisplay)) {
                    BaseActivityViewModel.this.activityCaseTypeShowClosedMap.put(caseTypeDisplay, false);
                }
            }
        }

        /**
         * Sorts the builder's list in place with the activity item comparator and wraps it in a
         * fresh observable list. The key is always present, because every case type in the set
         * went through initActivityToCaseTypeList.
         */
        private ObservableItems<ActivityOverviewItemViewModel> getActivitiesByCaseType(String caseType) {
            List<ActivityOverviewItemViewModel> unorderedList = activityCaseTypeMap.get(caseType);

            Collections.sort(unorderedList, ActivityComparators.getComparatorForActivityItems());

            return new ObservableArrayList<ActivityOverviewItemViewModel>(unorderedList).getObservableItems();
        }
    }
    /**
     * Gathers all data for one refresh into a fresh Output. It is static, so it reaches the
     * services only through the injects reference. The step order in load is required:
     * loadSimpleValues sets citizenId for loadActivitiesAndPathways, and loadExpiredActivities
     * maps the activities fetched there. Any ServiceException stops the sequence and reaches the
     * task's onFailure.
     */
    private static class BackgroundLoader {

        private final BaseActivityViewModel injects;
        private Output output = new Output();
        private IdDt citizenId;

        private BackgroundLoader(final BaseActivityViewModel injects) {
            this.injects = injects;
        }

        private Output load() throws ServiceException {
            loadSimpleValues();
            loadActivitiesAndPathways();
            loadActivityFollowupTypes();
            loadExpiredActivities();
            loadInactiveActivities();
            return output;
        }

        private void loadExpiredActivities() throws ServiceException {
            // Builds one ActivityAndVariant from each fetched activity's granted procedure
            // request. onSuccess later tests the returned set with activity.getKey().
            output.expiredActivities  = injects.activityConfigurationService.getExpiredActivityCodes(Iterables.map(output.fetchedActivities, activity -> new ActivityAndVariant(activity.getCuraGrantedProcedureRequest())));

        }

        private void loadInactiveActivities() throws ServiceException {
            output.inactiveActivityCodeAndVariants  = injects.activityConfigurationService.getInactiveActivityCodeAndVariants();
        }

        private void loadActivityFollowupTypes() throws ServiceException {
            output.activityFollowupTypeConfigurations = injects.followupOutputService.getActivityFollowupTypes();
        }

        private void loadActivitiesAndPathways() throws ServiceException {
            // The left element holds the pathways and the right element holds the granted
            // activities.
            Pair<List<Pathway>,List<Activity>> pathwaysAndActivities = injects.pathwayService.getAllActivePathwaysAndGrantedActivities(citizenId, null);
            output.fetchedPathways = pathwaysAndActivities.getLeft();
            output.fetchedActivities = pathwaysAndActivities.getRight();
        }

        private void loadSimpleValues() throws ServiceException {
            // Must be the first call, since every later citizen-specific request uses this id.
            citizenId = injects.citizenContext.getCurrentCitizenReference().getId();
            output.activityPause = injects.pauseActivitiesService.getPause(citizenId);
            output.configurableNearFutureFollowupDate = injects.upcomingFollowupService.getConfigurableNearFutureFollowupDate();
            output.caseTypes = injects.valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
            output.activityTargetGroupValueSet = injects.valueSetService.getValueSetByDefinition(ActivityTargetGroup.class);
            output.isFutureChangeEnabled = injects.activityService.isFutureChangeEnabled();
            // Both feature flags come from the user's feature configuration, not from a service
            // call.
            output.isAidEnabled = injects.userContext.getFeatureConfiguration().getAidConfiguration().isAidEnabled();
            output.isKMDNexusAodEnabled = injects.userContext.getFeatureConfiguration().getKMDNexusHealthLogisticConfiguration().isFeatureEnabled();
        }

        /**
         * Plain holder that onSuccess reads field by field. Its fetched lists become the baselines
         * for the next load's new-item checks.
         */
        private static class Output {
            private List<Activity> fetchedActivities;
            private ActivityPause activityPause;
            private Date configurableNearFutureFollowupDate;
            private ValueSet<CuraCaseTypes> caseTypes;
            private ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations;
            private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
            private Collection<Pathway> fetchedPathways;
            private boolean isFutureChangeEnabled;
            private boolean isAidEnabled;
            private boolean isKMDNexusAodEnabled;
            private Set<String> expiredActivities;
            private Set<String> inactiveActivityCodeAndVariants;
        }
    }

    /**
     * One-shot scroll request. The heading set through setHeadingToScrollToAfterRefresh is used by
     * the next successful load and then cleared, whether or not a matching section exists.
     */
    public class Scroller {
        private Coding<CuraCaseTypes> headingForScroll;

        public void setHeadingToScrollToAfterRefresh (Coding<CuraCaseTypes> headingForScroll){
            this.headingForScroll = headingForScroll;
        }

        private void scrollNow(){
            // Without a pending heading, a load does no scrolling.
            if (headingForScroll == null){
                return;
            }

            ActivityCaseTypeViewModel headingModel = findViewModelByCaseType(headingForScroll);
            if (headingModel != null){
                headingModel.getScrollToViewNotifier().scrollToView();
            }
            // Cleared even when no section matched, so a stale heading never scrolls on a later
            // load.
            headingForScroll = null;
        }
    }

}
