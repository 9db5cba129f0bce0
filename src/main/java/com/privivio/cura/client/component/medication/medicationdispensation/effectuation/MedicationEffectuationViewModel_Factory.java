/*
 * Builds MedicationEffectuationViewModel instances as a Dagger Factory: get() takes a value from
 * each of thirteen providers, passes four of them to the constructor through newInstance, then
 * fills the other nine through DialogViewModel2_MembersInjector. The two create overloads differ
 * only in accepting javax.inject or dagger.internal providers; the javax ones are wrapped with
 * Providers.asDaggerProvider before reaching the constructor. The providers are held for the
 * factory's lifetime and queried again on every get(), so whether two view models share a service
 * depends on how each provider is bound.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationEffectuationViewModel_Factory implements Factory<MedicationEffectuationViewModel> {
  /**
   * Supplies the MedicationDispenseService passed as the constructor's first argument.
   */
  private final Provider<MedicationDispenseService> medicationOrderServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Feeds the constructor's DialogService, while dialogServiceProvider2 feeds the injected member;
   * the two are queried separately, so the constructor argument and the member need not be the
   * same instance.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Same split for ResourceManager: this provider feeds the injected member,
   * resourceManagerProvider the constructor argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public MedicationEffectuationViewModel_Factory(
      Provider<MedicationDispenseService> medicationOrderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public MedicationEffectuationViewModel get() {
    // The constructor runs first with its four dependencies, so it cannot rely on any of the nine
    // members injected afterwards.
    MedicationEffectuationViewModel instance = newInstance(medicationOrderServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), userContextProvider.get());
    // All nine injections run before the instance is returned; an instance obtained through
    // newInstance alone has none of these members set.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers, which are converted one by one to Dagger providers.
   */
  public static MedicationEffectuationViewModel_Factory create(
      javax.inject.Provider<MedicationDispenseService> medicationOrderServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Arguments must stay in constructor order: DialogService and ResourceManager each appear
    // twice with the same type, so swapping a pair would still compile but route the wrong
    // provider to the constructor or the injected member.
    return new MedicationEffectuationViewModel_Factory(Providers.<MedicationDispenseService>asDaggerProvider(medicationOrderServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider2), Providers.<NavigationService>asDaggerProvider(navigationServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider2), Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<ViewModelStorage>asDaggerProvider(viewModelStorageProvider), Providers.<CuraLogger>asDaggerProvider(curaLoggerProvider), Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<CuraMergeService>asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed through without
   * wrapping.
   */
  public static MedicationEffectuationViewModel_Factory create(
      Provider<MedicationDispenseService> medicationOrderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MedicationEffectuationViewModel_Factory(medicationOrderServiceProvider, resourceManagerProvider, dialogServiceProvider, userContextProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Only constructs the view model with its four constructor dependencies and performs no member
   * injection, so get() is the path that yields a fully set-up instance.
   */
  public static MedicationEffectuationViewModel newInstance(
      MedicationDispenseService medicationOrderService, ResourceManager resourceManager,
      DialogService dialogService, UserContext userContext) {
    return new MedicationEffectuationViewModel(medicationOrderService, resourceManager, dialogService, userContext);
  }
}
