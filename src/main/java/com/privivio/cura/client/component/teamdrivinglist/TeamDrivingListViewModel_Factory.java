/*
 * Builds TeamDrivingListViewModel instances for Dagger dependency injection. The factory holds
 * thirteen providers, one for each constructor argument of the view model. Each get() call
 * resolves every provider once and passes the values, in a fixed order, to newInstance, which
 * calls the constructor. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped through Providers.asDaggerProvider, and Dagger providers are
 * stored as given. The stored providers are never replaced, so every view model this factory
 * builds draws from the same sources.
 */
package com.privivio.cura.client.component.teamdrivinglist;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamDrivingListViewModel_Factory implements Factory<TeamDrivingListViewModel> {
  // Each provider is stored unresolved and is only queried inside get(), so no dependency is
  // looked up when the factory is built. Whether a value is shared or fresh between two get()
  // calls depends on how that provider is scoped, not on this class.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  // The parameter order matches the order in which get() reads the providers and newInstance
  // forwards them to the view model constructor. A new constructor argument has to be added at the
  // same position in this constructor, in both create overloads, in get() and in newInstance.
  public TeamDrivingListViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider) {
    // The constructor only stores references and checks nothing. A null provider is accepted here
    // and fails with a NullPointerException on the first get() call.
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
  }

  // Every call builds a new TeamDrivingListViewModel, because newInstance always uses new. The
  // factory keeps no cached instance of its own.
  @Override
  public TeamDrivingListViewModel get() {
    // The providers are resolved left to right in argument order before the constructor runs. If
    // one provider throws, no view model is created, and the providers after it in the list are
    // not queried.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), dynamicObservationServiceProvider.get(), triagePlanServiceProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), appointmentServiceProvider.get());
  }

  // This overload accepts javax.inject providers, which cannot be stored directly in the
  // dagger.internal.Provider fields.
  public static TeamDrivingListViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider) {
    // Each argument is adapted separately and in parameter order, so the wrapped providers line up
    // one to one with the constructor's slots.
    return new TeamDrivingListViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(appointmentServiceProvider));
  }

  // This overload is for callers that already hold Dagger providers. It forwards them without
  // wrapping and is otherwise identical to the javax.inject overload.
  public static TeamDrivingListViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider) {
    return new TeamDrivingListViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, citizenSwitcherServiceProvider, dynamicObservationServiceProvider, triagePlanServiceProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider, taskServiceProvider, userContextProvider, appointmentServiceProvider);
  }

  // Builds the view model directly from concrete instances, without going through providers. get()
  // delegates here, so this method is the one place where arguments are mapped to the view model
  // constructor.
  public static TeamDrivingListViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, NavigationService navigationService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService,
      DynamicObservationService dynamicObservationService, TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer, TaskService taskService, UserContext userContext,
      AppointmentService appointmentService) {
    return new TeamDrivingListViewModel(asyncExecutor, dialogService, navigationService, resourceManager, citizenContext, citizenSwitcherService, dynamicObservationService, triagePlanService, riskBehaviourAssessmentServiceAPI, userAuthorizer, taskService, userContext, appointmentService);
  }
}
