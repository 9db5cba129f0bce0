/*
 * Builds CitizenAdmissionOverviewListViewModel instances through Dagger's Factory interface from
 * fourteen dependency providers. The constructor stores one provider per dependency. get() asks
 * each provider for a value and hands all of them to newInstance, which calls the view model
 * constructor directly. The two create overloads build the factory either from javax.inject
 * providers, each wrapped with Providers.asDaggerProvider, or from Dagger providers passed through
 * unchanged. Arguments travel by position everywhere, so the constructor, both create methods,
 * newInstance and the view model's constructor must keep the same parameter order.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The only state is the stored providers, so one factory can serve any number of get() calls. Each
 * call yields a separate view model object because newInstance always uses new.
 */
public final class CitizenAdmissionOverviewListViewModel_Factory implements Factory<CitizenAdmissionOverviewListViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Takes the providers in the same order as the view model's constructor parameters. No null
   * check is made, so a null provider only fails later, inside get().
   */
  public CitizenAdmissionOverviewListViewModel_Factory(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // These are plain assignments and no provider is called here, so building the factory resolves
    // no dependency.
    this.hospitalHomecareCommunicationServiceProvider = hospitalHomecareCommunicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * The dependency graph calls get() each time it needs a CitizenAdmissionOverviewListViewModel
   * from this factory.
   */
  @Override
  public CitizenAdmissionOverviewListViewModel get() {
    // Resolves all fourteen providers left to right on every call and passes the values by
    // position; if any provider throws, no view model is built. Whether two calls share a
    // dependency instance depends on each provider's own binding, not on this factory.
    return newInstance(hospitalHomecareCommunicationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), admissionServiceProvider.get(), reportOfAdmissionServiceProvider.get(), taskServiceProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted to a Dagger
   * Provider before construction, so the stored fields always hold the same provider type.
   */
  public static CitizenAdmissionOverviewListViewModel_Factory create(
      javax.inject.Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Each of the fourteen javax.inject providers is wrapped separately, keeping the constructor's
    // positional order.
    return new CitizenAdmissionOverviewListViewModel_Factory(Providers.asDaggerProvider(hospitalHomecareCommunicationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(reportOfAdmissionServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored as given with no
   * wrapping.
   */
  public static CitizenAdmissionOverviewListViewModel_Factory create(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Passes the providers in the same order as the factory constructor's parameters.
    return new CitizenAdmissionOverviewListViewModel_Factory(hospitalHomecareCommunicationServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, curaBusProvider, userAuthorizerProvider, userContextProvider, resourceManagerProvider, navigationServiceProvider, admissionServiceProvider, reportOfAdmissionServiceProvider, taskServiceProvider, valueSetServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, with no providers involved,
   * so it can also be called directly, for instance with test doubles.
   */
  public static CitizenAdmissionOverviewListViewModel newInstance(
      HospitalHomecareCommunicationService hospitalHomecareCommunicationService,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      CuraBus curaBus, UserAuthorizer userAuthorizer, UserContext userContext,
      ResourceManager resourceManager, NavigationService navigationService,
      AdmissionService admissionService, ReportOfAdmissionService reportOfAdmissionService,
      TaskService taskService, ValueSetService valueSetService,
      FeatureConfigurationService featureConfigurationService) {
    // The argument order here must match the view model constructor's parameter list exactly.
    return new CitizenAdmissionOverviewListViewModel(hospitalHomecareCommunicationService, asyncExecutor, dialogService, citizenContext, curaBus, userAuthorizer, userContext, resourceManager, navigationService, admissionService, reportOfAdmissionService, taskService, valueSetService, featureConfigurationService);
  }
}
