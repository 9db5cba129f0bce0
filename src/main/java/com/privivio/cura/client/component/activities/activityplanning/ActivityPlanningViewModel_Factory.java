/*
 * Dagger factory that builds ActivityPlanningViewModel from eleven providers, one per constructor
 * argument. The providers are stored when the factory is constructed, and each get() call asks
 * every provider for a value and hands the values to newInstance, which calls the injected
 * constructor in its exact parameter order. The two create overloads differ only in provider type:
 * the javax.inject form wraps each argument with Providers.asDaggerProvider, and the other passes
 * the arguments straight through. Every get() constructs a new view model, and the constructor
 * registers that instance on the bus, so each instance obtained here needs its own unregister
 * call.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the injection graph can obtain view models through get().
 */
public final class ActivityPlanningViewModel_Factory implements Factory<ActivityPlanningViewModel> {
  /**
   * Each field keeps one provider, and the providers are queried only inside get(), so no
   * dependency is created before a view model is requested.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ActivityPlanningService> activityPlanningServiceProvider;

  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  /**
   * Only stores the providers. The parameter order here must stay the same as in both create
   * overloads, which call this constructor positionally.
   */
  public ActivityPlanningViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.activityPlanningServiceProvider = activityPlanningServiceProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
  }

  @Override
  public ActivityPlanningViewModel get() {
    // Takes a value from every provider on each call, so repeated calls build separate view
    // models. The argument order follows the view model's constructor, where curaBus comes sixth,
    // after citizenContext and before the planning service.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), activityPlanningServiceProvider.get(), generalAssessmentServiceProvider.get(), alertServiceProvider.get(), activityAmountServiceProvider.get(), careHomeTaskServiceProvider.get());
  }

  /**
   * Adapts plain javax.inject providers one by one with Providers.asDaggerProvider, then delegates
   * to the constructor in the same positional order.
   */
  public static ActivityPlanningViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ActivityPlanningService> activityPlanningServiceProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider) {
    return new ActivityPlanningViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(activityPlanningServiceProvider), Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them to the constructor
   * without wrapping.
   */
  public static ActivityPlanningViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider) {
    return new ActivityPlanningViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, curaBusProvider, activityPlanningServiceProvider, generalAssessmentServiceProvider, alertServiceProvider, activityAmountServiceProvider, careHomeTaskServiceProvider);
  }

  /**
   * Static entry that calls the injected constructor directly with ready values and needs no
   * providers. Like get(), it returns a view model that is already registered on the bus.
   */
  public static ActivityPlanningViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, NavigationService navigationService,
      ResourceManager resourceManager, CitizenContext citizenContext, CuraBus curaBus,
      ActivityPlanningService activityPlanningService,
      GeneralAssessmentService generalAssessmentService, AlertService alertService,
      ActivityAmountService activityAmountService, CareHomeTaskService careHomeTaskService) {
    return new ActivityPlanningViewModel(asyncExecutor, dialogService, navigationService, resourceManager, citizenContext, curaBus, activityPlanningService, generalAssessmentService, alertService, activityAmountService, careHomeTaskService);
  }
}
