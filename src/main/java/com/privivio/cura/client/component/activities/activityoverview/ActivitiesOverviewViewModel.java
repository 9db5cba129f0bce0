/*
 * Drives the activities overview screen. It inherits list loading, scrolling and save state from
 * BaseActivityViewModel and adds three toolbar actions: adding an activity, pausing activities and
 * opening the aid overview. It registers itself on CuraBus as soon as it is built. A server sync
 * that touches the current citizen's granted or planned procedure requests or care plans reloads
 * the list, and a show-closed change refreshes it. The button callbacks and navigation methods
 * only hand a target and a parameter to NavigationService. Callers must call unregister to stop
 * event delivery.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.activities.activitybrowser.OpenActivityBrowserNavigationParameter;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesOverviewViewModel extends BaseActivityViewModel implements CuraBusUser {
    private final ButtonViewModel addButtonModel;
    private ButtonViewModel pauseActivitiesButtonViewModel;
    /**
     * A single shared instance that getVisibilityOfAddActivityIcon mutates and returns, so a menu
     * item bound to it reflects whatever the last call computed.
     */
    private final VisibilityAndEnablementViewModel addActivityVisibilityViewModel;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public ActivitiesOverviewViewModel(
            NavigationService navigationService,
            ActivityService activityService,
            DialogService dialogService,
            AsyncExecutor executor,
            CitizenContext citizenContext,
            CuraBus curaBus,
            CuraPerformanceLogger performanceLogger,
            ResourceManager resourceManager,
            ActivityConfigurationService activityConfigurationService,
            FollowupOutputService followupOutputService,
            PauseActivitiesService pauseActivitiesService,
            UpcomingFollowupService upcomingFollowupService,
            PathwayCoordinatorService pathwayCoordinatorService,
            PathwayService pathwayService,
            ValueSetService valueSetService,
            UserContext userContext,
            Provider<ActivityItemViewModel> activityItemViewModelProvider,
            Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
            Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider,
            UserAuthorizer userAuthorizer) {

        super(navigationService, activityService, dialogService, executor, citizenContext, curaBus, performanceLogger,
                resourceManager, activityConfigurationService, followupOutputService, pauseActivitiesService,
                upcomingFollowupService, pathwayCoordinatorService, pathwayService, valueSetService, userContext,
                activityItemViewModelProvider, pathwayItemViewModelProvider, activityCaseTypeViewModelProvider);
        // Registering in the constructor means events arrive from construction until unregister();
        // each new instance adds its own receiver.
        curaBus.registerReceiver(this);
        this.userAuthorizer = userAuthorizer;
        addButtonModel = new ButtonViewModel(new ActivitiesOverviewViewModel.AddButtonCallback());
        pauseActivitiesButtonViewModel = new ButtonViewModel(new ActivitiesOverviewViewModel.PauseActivitiesButtonCallback());
        addActivityVisibilityViewModel = new VisibilityAndEnablementViewModel();
    }

    /**
     * MAIN thread mode makes EventBus run this on the Android main thread, whichever thread posted
     * the sync event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicesChanged(ServerSynchronizedEvent synchronizedEvent) {
        // Reloads only when wasSynchronized reports one of these three resource types for the
        // current citizen's reference; other syncs are ignored.
        if (synchronizedEvent.wasSynchronized(
                Arrays.asList(CuraGrantedProcedureRequest.class, CuraPlannedProcedureRequest.class, CuraCarePlan.class),
                citizenContext.getCurrentCitizenReference())) {
            loadActivitiesList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitiesShowHideClosedChanged(ActivityShowClosedEvent activityShowClosedEvent) {
        // Calls refreshActivitiesWithoutUpdate rather than loadActivitiesList as servicesChanged
        // does; the event's contents are not read.
        refreshActivitiesWithoutUpdate();
    }


    @Override
    public void unregister() {
        // Pairs with the registration in the constructor; the fragment calls this from
        // onDestroyView.
        curaBus.unregisterReceiver(this);
    }

    public ButtonViewModel getAddActivityButtonViewModel() {
        return addButtonModel;
    }

    public ButtonViewModel getPauseActivitiesButtonViewModel() { return pauseActivitiesButtonViewModel; }

    public void onBackPressedCallbackAction() {
        // Back navigation goes to the citizen context page with MyLifePageViewModel, whichever
        // screen opened the overview.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class));
    }

    public VisibilityAndEnablementViewModel getVisibilityOfAddActivityIcon() {
        // Recomputed on each call. With GrantActivities the add icon is visible and enabled;
        // without it the icon is gone rather than merely disabled.
        if (userAuthorizer.hasPermission(CuraPermissions.GrantActivities))
            addActivityVisibilityViewModel.setVisibleAndEnabled();
        else
            addActivityVisibilityViewModel.setGone();
        return addActivityVisibilityViewModel;
    }

    public void navigateToKMDNexus(){
        // Opens the aid overview with a ReadOnlyNavigationParameter built from null and no return
        // target.
        navigationService.navigateTo(NavigationNameValue.KMD_NEXUS_AID_OVERVIEW, new ReadOnlyNavigationParameter(null));
    }

    private class AddButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // The parameter records ACTIVITIES_OVERVIEW as the screen the browser was opened from.
            navigationService.navigateTo(
                    NavigationNameValue.ACTIVITIES_BROWSER,
                    OpenActivityBrowserNavigationParameter.openFromActivities(NavigationNameValue.ACTIVITIES_OVERVIEW)
            );
        }
    }

    private class PauseActivitiesButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick(){
            // activityPause comes from the base class. With no pause or a closed one, the pause
            // screen opens in create mode. With an open pause it opens read-only for the current
            // citizen. Both paths name ACTIVITIES_OVERVIEW as where to go afterwards.
            if (activityPause == null || activityPause.isPauseClosed()){
                CreateNavigationParameter parameter = new CreateNavigationParameter();
                parameter.setNavigateToAfter(NavigationNameValue.ACTIVITIES_OVERVIEW);
                navigationService.navigateTo(NavigationNameValue.PAUSE_ACTIVITIES, parameter);
            }

            else {
                // Needs a current citizen, since its id is read without a null check.
                ReadOnlyNavigationParameter readOnlyNavigationParameter = new ReadOnlyNavigationParameter(citizenContext.getCurrentCitizen().getId(),  NavigationNameValue.ACTIVITIES_OVERVIEW);
                navigationService.navigateTo(NavigationNameValue.PAUSE_ACTIVITIES,readOnlyNavigationParameter);
            }
        }
    }
}
