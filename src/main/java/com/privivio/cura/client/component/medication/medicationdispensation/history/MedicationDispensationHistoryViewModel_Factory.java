/*
 * Builds MedicationDispensationHistoryViewModel instances for the Dagger object graph in two
 * stages. First it passes eleven dependencies to the constructor, then it sets five more through
 * OverviewViewModel_MembersInjector. The sixteen providers are kept from construction, and every
 * get() call asks each of them again, so whether objects are shared between view models depends
 * only on how those providers are scoped. The two create overloads accept either javax.inject or
 * Dagger providers. newInstance performs only the constructor stage.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so every get() returns a freshly constructed view model whose
 * injected fields are already filled.
 */
public final class MedicationDispensationHistoryViewModel_Factory implements Factory<MedicationDispensationHistoryViewModel> {
  /**
   * The first eleven providers, from here through curaBusProvider, feed the constructor arguments
   * in exactly this order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * The providers with the 2 suffix, plus viewModelStorageProvider, feed field injection only.
   * They are separate from the constructor providers of the same type, so an unscoped binding can
   * hand the constructor and the field two different objects.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider2;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the providers and resolves none of them. Nothing is looked up until get() runs,
   * which keeps building the factory cheap and keeps lookups out of graph setup.
   */
  public MedicationDispensationHistoryViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider2, Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider2 = curaLoggerProvider2;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public MedicationDispensationHistoryViewModel get() {
    // Arguments are positional and must stay in the same order as the view model constructor's
    // parameters. Swapping two providers of different types fails to compile, but two of the same
    // type would be silently crossed.
    MedicationDispensationHistoryViewModel instance = newInstance(asyncExecutorProvider.get(), curaLoggerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), medicationDispenseServiceProvider.get(), medicationDispensePeriodServiceProvider.get(), navigationServiceProvider.get(), userAuthorizerProvider.get(), fhirServiceOfflineWrapperProvider.get(), curaBusProvider.get());
    // Field injection happens only after the constructor has returned. Code that runs inside the
    // constructor therefore cannot use these five values yet.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider2.get());
    // The view model storage is set only here and has no constructor counterpart. A view model
    // made through newInstance alone never receives it.
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory always holds
   * a single provider type whichever API the caller uses. The argument order matches the
   * constructor one to one.
   */
  public static MedicationDispensationHistoryViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider2,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationDispensationHistoryViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider2), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them through unchanged,
   * with no wrapping.
   */
  public static MedicationDispensationHistoryViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider2,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // The sixteen arguments must keep the constructor's order: eleven constructor providers, then
    // the five field providers.
    return new MedicationDispensationHistoryViewModel_Factory(asyncExecutorProvider, curaLoggerProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, medicationDispenseServiceProvider, medicationDispensePeriodServiceProvider, navigationServiceProvider, userAuthorizerProvider, fhirServiceOfflineWrapperProvider, curaBusProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider2, viewModelStorageProvider);
  }

  /**
   * Runs only the constructor stage. The result lacks the five field-injected values until
   * MedicationDispensationHistoryViewModel_MembersInjector or OverviewViewModel_MembersInjector
   * fills them, which lets callers build the object and inject members as separate steps.
   */
  public static MedicationDispensationHistoryViewModel newInstance(
      AsyncExecutor asyncExecutor, CuraLogger curaLogger, DialogService dialogService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      MedicationDispenseService medicationDispenseService,
      MedicationDispensePeriodService medicationDispensePeriodService,
      NavigationService navigationService, UserAuthorizer userAuthorizer,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, CuraBus curaBus) {
    return new MedicationDispensationHistoryViewModel(asyncExecutor, curaLogger, dialogService, resourceManager, citizenContext, medicationDispenseService, medicationDispensePeriodService, navigationService, userAuthorizer, fhirServiceOfflineWrapper, curaBus);
  }
}
