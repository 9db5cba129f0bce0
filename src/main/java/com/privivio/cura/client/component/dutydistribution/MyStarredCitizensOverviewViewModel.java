/*
 * Builds the list of starred citizens on the current care home for the user context's
 * practitioner, with each citizen's shift tasks, sync status, relation, triage and risk
 * indicators. fetchData loads everything in a background task into a serializable Data snapshot.
 * On success, updateViewModels turns that snapshot into list item view models and toggles the two
 * overflow menu items. Bus events and onResume trigger fresh loads, while the two menu handlers
 * only flip the snapshot's filter flag and rebuild from it without reloading. The snapshot doubles
 * as the saved state, and setSaveState rebuilds the list from it while the competence lookup is
 * fetched again.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.MinifiedCareHomeTask;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistribution;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.conceptmaps.PractitionerRoleToUserRoleMap;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStarredCitizensOverviewViewModel implements CuraBusUser {
    private final CuraBus curaBus;
    private final CitizenContext citizenContext;
    private final LoginService loginService;
    private final DutyDistributionService dutyDistributionService;
    private final UserContext userContext;
    private final CitizenSwitcherService citizenSwitcherService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CareHomeTaskService careHomeTaskService;
    private final SynchronizedCitizensDBService synchronizedCitizensDBService;
    private final ResourceManager resourceManager;
    private final ConceptMapService conceptMapService;
    private final LoginHierarchyService loginHierarchyService;
    /**
     * Backing list for the screen; replaceAll swaps in every item at once, and
     * getCitizenListItemViewModels exposes only its observable view.
     */
    private final ObservableArrayList<MyStarredCitizensOverviewListItemViewModel> citizenListItemViewModels = new ObservableArrayList<>();

    /**
     * Rebuilt after every fetch and after restoring saved state, always inside a background task,
     * and handed to each item view model built afterwards.
     */
    private CompetenceLookup competenceLookup;

    /**
     * Latest loaded snapshot; it is null until the first fetch succeeds or saved state is
     * restored, and the menu handlers write into it directly.
     */
    private Data dataModel;
    private VisibilityAndEnablementViewModel showAllVisibilityModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);
    private VisibilityAndEnablementViewModel showMineVisibilityModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(true);

    @Inject
    public MyStarredCitizensOverviewViewModel(CuraBus curaBus, CitizenContext citizenContext, LoginService loginService, DutyDistributionService dutyDistributionService, UserContext userContext,
                                              CitizenSwitcherService citizenSwitcherService, AsyncExecutor asyncExecutor, DialogService dialogService, CareHomeTaskService careHomeTaskService,
                                              ConceptMapService conceptMapService, SynchronizedCitizensDBService synchronizedCitizensDBService, ResourceManager resourceManager, LoginHierarchyService loginHierarchyService) {
        this.curaBus = curaBus;
        this.citizenContext = citizenContext;
        this.loginService = loginService;
        this.dutyDistributionService = dutyDistributionService;
        this.userContext = userContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.careHomeTaskService = careHomeTaskService;
        this.synchronizedCitizensDBService = synchronizedCitizensDBService;
        this.resourceManager = resourceManager;
        this.conceptMapService = conceptMapService;
        this.loginHierarchyService = loginHierarchyService;


        // Registration happens at construction, so the instance receives bus events until
        // unregister is called.
        curaBus.registerReceiver(this);
    }

    /**
     * Delivered on the main thread; it refreshes only when a sync covered citizens, triage plans
     * or risk profiles or assessments for the user context and no citizen is currently open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronized(ServerSynchronizedEvent eventData) {
        //Update subview models if the user is not in citizen context anymore
        if (eventData.wasSynchronizedForUserContext(CuraCitizen.class, CuraTriagePlan.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class)
                && !citizenContext.isInCitizenContext()) {
            fetchData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citizenSynchronized(CitizenSynchronizedEvent eventData) {
        //Only update when the user is not in citizen context
        if (!citizenContext.isInCitizenContext()) {
            fetchData();
        }
    }

    public void fetchData() {
        // The dialog service's busy lock goes with the task; runBackground does all service and
        // database work off the main thread, and onSuccess applies the result.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Data>(dialogService.busyLock()) {
            @Override
            public Data runBackground() throws ServiceException, PlatformServiceException {
                // The task lookup and the unsynchronized check both take this citizen list, so it
                // has to be loaded first.
                List<Citizen> myStarredCitizensCurrentCareHome = dutyDistributionService.getMyStarredCitizensOnThisCareHome(userContext.getPractitionerReference());
                MultiMap<String, CuraCareHomeTask> careHomeTasks = careHomeTaskService.getCareHomeTasksForShift(myStarredCitizensCurrentCareHome);
                Set<Citizen> unsynchronizedCitizens = synchronizedCitizensDBService.findUnsynchronizedCitizens(myStarredCitizensCurrentCareHome);
                DutyDistribution dutyDistribution = dutyDistributionService.getDistribution(userContext.getPractitionerReference());

                //Repopulate the competence lookup every time we fetch data
                competenceLookup = new CompetenceLookup(conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class));

                //If there was no data yet, the "Show mine" menu item is initially visible - otherwise we keep the old filter setting
                boolean showMyFilterVisible = dataModel == null ? true : dataModel.showMineFilterVisible;
                return new Data(myStarredCitizensCurrentCareHome, unsynchronizedCitizens, careHomeTasks, dutyDistribution, showMyFilterVisible);
            }

            @Override
            public void onSuccess(Data data) {
                // Storing the snapshot before rebuilding keeps getSaveState and the menu handlers
                // working on the same data the list was built from.
                dataModel = data;
                updateViewModels(dataModel);
            }
        });
    }

    //region Show all menu
    public void showAllMenuItemClicked() {
        // Choosing "Show all" makes the "Show mine" item visible again, which in updateViewModels
        // means tasks are left unfiltered; nothing is reloaded.
        dataModel.showMineFilterVisible = true;
        updateViewModels(dataModel);
    }

    public void showMineMenuItemClicked() {
        // Hides "Show mine" and, through updateViewModels, filters each citizen's tasks by the
        // user's role and by provider.
        dataModel.showMineFilterVisible = false;
        updateViewModels(dataModel);
    }

    public VisibilityAndEnablementViewModel getShowAllVisibilityModel() {
        return showAllVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getShowMineVisibilityModel() {
        return showMineVisibilityModel;
    }

    //endregion

    private void updateViewModels(Data data) {
        //Set overflow menu item visibility
        showAllVisibilityModel.setGone(data.showMineFilterVisible);
        // The two calls take opposite values, so exactly one menu item is gone at a time: true
        // hides "Show all" and shows "Show mine", false does the reverse.
        showMineVisibilityModel.setGone(!data.showMineFilterVisible);

        //Create the citizen item view models
        List<MyStarredCitizensOverviewListItemViewModel> viewModels = new ArrayList<>();
        for (MinifiedCitizen citizen : data.citizens) {

            // A linear scan of the id list for each citizen, matching on the id part that both
            // Data fields store.
            boolean synchronizationNeeded = data.unsynchronizedCitizenIds.stream().anyMatch(citizenId -> citizenId.equals(citizen.idPart));

            Set<MinifiedCareHomeTask> tasks = data.tasks.get(citizen.idPart);
            // Filtering applies only in "mine" mode, when the "Show mine" item is hidden;
            // otherwise all of the citizen's shift tasks are passed on.
            if (!data.showMineFilterVisible) {
                tasks = CareHomeTaskHelper.filterCareHomeTaskMinifiedByUserRoleAndProvider(tasks, userContext.getUserRole(), loginHierarchyService);
            }

            // Relation, triage indication and risk colour are looked up by citizen id in the duty
            // distribution captured with the snapshot.
            MyStarredCitizensOverviewListItemViewModel vm = new MyStarredCitizensOverviewListItemViewModel(
                    citizen,
                    synchronizationNeeded,
                    tasks,
                    data.distribution.getRelationForCitizen(citizen.idPart),
                    data.distribution.getTriagePlanIndicationForCitizen(citizen.idPart),
                    data.distribution.getRiskAssessmentPrimaryColorForCitizen(citizen.idPart),
                    citizenContext,
                    citizenSwitcherService,
                    userContext,
                    competenceLookup,
                    resourceManager,
                    loginHierarchyService
            );
            viewModels.add(vm);
        }
        // Replacing the whole list in one call drops every item from the previous build.
        citizenListItemViewModels.replaceAll(viewModels);
    }

    public ObservableItems<MyStarredCitizensOverviewListItemViewModel> getCitizenListItemViewModels() {
        return citizenListItemViewModels.getObservableItems();
    }

    public void onResume() {
        //Reset the current citizen
        citizenContext.clearCurrentCitizen();
        // Each resume reloads from the services even when a snapshot already exists; only the
        // filter flag is carried over from that snapshot.
        fetchData();
    }

    public void setSaveState(Serializable saveState) {
        // Restores the snapshot that getSaveState returned earlier; the cast requires it to be a
        // Data instance.
        dataModel = (Data) saveState;
        // The competence lookup is not part of the snapshot, so it is fetched again in a
        // background task.
        fetchConceptMap();
        updateViewModels(dataModel);
    }

    /**
     * Rebuilds the lookup the same way fetchData does but without reloading citizens; there is no
     * onSuccess override here, so the item view models are not rebuilt when it finishes.
     */
    private void fetchConceptMap() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                competenceLookup = new CompetenceLookup(conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class));
                return null;
            }
        });
    }

    public Serializable getSaveState() {
        return dataModel;
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Serializable snapshot of one fetch: domain objects are reduced to minified citizens, id
     * strings and minified tasks so the whole object can be kept as saved state. Only the filter
     * flag changes after construction.
     */
    private static class Data implements Serializable {
        private List<MinifiedCitizen> citizens;
        private final List<String> unsynchronizedCitizenIds;
        private final MultiMap<String, MinifiedCareHomeTask> tasks;
        private final DutyDistribution distribution;
        private boolean showMineFilterVisible;

        public Data(List<Citizen> citizens, Set<Citizen> unsynchronizedCitizens, MultiMap<String, CuraCareHomeTask> tasks, DutyDistribution distribution, boolean showMineFilterVisible) {
            // The order of the loaded citizen list is kept, and it sets the order of the items on
            // screen.
            this.citizens = citizens.stream().map(citizen -> new MinifiedCitizen(citizen)).collect(Collectors.toList());
            // Only the ids are kept, since updateViewModels needs nothing else for its sync check.
            this.unsynchronizedCitizenIds = unsynchronizedCitizens.stream().map(citizen -> citizen.getIdPart()).collect(Collectors.toList());

            MultiMap<String, MinifiedCareHomeTask> minifiedTaskMap = new HashMultiMap<>();
            Set<String> citizenKeys = tasks.keySet();

            // Each citizen's task set is minified into a new map under the same key; an empty
            // source map gives an empty map.
            for (String citizenKey : citizenKeys) {
                Set<CuraCareHomeTask> values = tasks.get(citizenKey);
                // Collecting into a set merges minified tasks that compare equal.
                Set<MinifiedCareHomeTask> minifiedCareHomeTasks = values
                        .stream()
                        .map(value -> CareHomeTaskHelper.minifyCareHomeTask(value))
                        .collect(Collectors.toSet());
                minifiedTaskMap.putAll(citizenKey, minifiedCareHomeTasks);
            }

            this.tasks = minifiedTaskMap;
            this.distribution = distribution;
            this.showMineFilterVisible = showMineFilterVisible;
        }
    }
}
