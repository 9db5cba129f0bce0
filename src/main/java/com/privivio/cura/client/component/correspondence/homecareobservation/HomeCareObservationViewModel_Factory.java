/*
 * Builds a HomeCareObservationViewModel from injected providers in two stages. Twelve providers
 * supply the constructor arguments through newInstance. Nine more then fill members that the view
 * model inherits through DialogViewModel2_MembersInjector. The two static create overloads accept
 * either javax.inject or Dagger providers, and both end in the same constructor. No provider is
 * called until get() runs, and each get() call builds a fresh view model.
 */
package com.privivio.cura.client.component.correspondence.homecareobservation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every dependency is held as a provider rather than a value, so each get() call asks every
 * provider again; whether that yields shared or fresh objects depends on how each provider is
 * bound.
 */
public final class HomeCareObservationViewModel_Factory implements Factory<HomeCareObservationViewModel> {
  /**
   * The twelve providers from here through dynamicObservationServiceProvider feed the view model's
   * constructor, and get() reads them in exactly this order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<HomeCareObservationService> homeCareObservationServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  /**
   * The nine providers from here to the end feed member injection after construction. The fields
   * ending in 2 are kept apart from their unsuffixed namesakes and each is called on its own. The
   * constructor and the injected members therefore receive the results of separate get() calls,
   * which are the same object only if the binding makes them so.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the references and calls no provider, so building the factory creates no
   * dependency. Arguments are matched purely by position. AsyncExecutor, DialogService,
   * NavigationService and ResourceManager each appear twice, so swapping the first and second of a
   * pair still compiles and silently routes a provider to the wrong stage.
   */
  public HomeCareObservationViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.homeCareObservationServiceProvider = homeCareObservationServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public HomeCareObservationViewModel get() {
    // Java evaluates arguments left to right, so the twelve constructor providers are called in
    // field order, from asyncExecutorProvider to dynamicObservationServiceProvider. Any failure
    // thrown by one of them stops construction before later providers run.
    HomeCareObservationViewModel instance = newInstance(asyncExecutorProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), externalOrganizationServiceProvider.get(), citizenServiceProvider.get(), userContextProvider.get(), organizationServiceProvider.get(), valueSetServiceProvider.get(), homeCareObservationServiceProvider.get(), dynamicObservationServiceProvider.get());
    // Injection must come after construction because it writes into the existing instance. These
    // nine calls run in a fixed order, from asyncExecutor to mergeService, the same order the
    // members injector uses.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Nothing is cached here, so two get() calls return two distinct view models.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers. It adapts each one with
   * Providers.asDaggerProvider before passing all twenty-one to the constructor in the same
   * positional order.
   */
  public static HomeCareObservationViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Each argument is wrapped separately, so the resulting factory calls the adapted providers
    // and never the originals directly.
    return new HomeCareObservationViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(homeCareObservationServiceProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them through unchanged in
   * constructor order.
   */
  public static HomeCareObservationViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<HomeCareObservationService> homeCareObservationServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new HomeCareObservationViewModel_Factory(asyncExecutorProvider, resourceManagerProvider, dialogServiceProvider, navigationServiceProvider, citizenContextProvider, externalOrganizationServiceProvider, citizenServiceProvider, userContextProvider, organizationServiceProvider, valueSetServiceProvider, homeCareObservationServiceProvider, dynamicObservationServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor with ready values and performs none of the nine member injections
   * that get() adds afterwards. A caller using this method alone must inject those members itself,
   * for example through HomeCareObservationViewModel_MembersInjector.
   */
  public static HomeCareObservationViewModel newInstance(AsyncExecutor asyncExecutor,
      ResourceManager resourceManager, DialogService dialogService,
      NavigationService navigationService, CitizenContext citizenContext,
      ExternalOrganizationService externalOrganizationService, CitizenService citizenService,
      UserContext userContext, OrganizationService organizationService,
      ValueSetService valueSetService, HomeCareObservationService homeCareObservationService,
      DynamicObservationService dynamicObservationService) {
    return new HomeCareObservationViewModel(asyncExecutor, resourceManager, dialogService, navigationService, citizenContext, externalOrganizationService, citizenService, userContext, organizationService, valueSetService, homeCareObservationService, dynamicObservationService);
  }
}
