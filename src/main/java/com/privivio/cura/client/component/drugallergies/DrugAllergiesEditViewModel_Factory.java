/*
 * Builds DrugAllergiesEditViewModel instances from a fixed set of dependency providers. The
 * constructor and both create overloads only store the providers, and nothing is resolved until
 * get is called. get first builds the view model through newInstance, passing the drug allergies
 * service, a resource manager and the citizen context. It then hands the new object to
 * DialogViewModel2_MembersInjector to set nine further dependencies one at a time. Every get call
 * asks each provider for a value again, so whether two view models share a dependency depends on
 * how each provider is bound.
 */
package com.privivio.cura.client.component.drugallergies;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so a container can ask for a DrugAllergiesEditViewModel without knowing its
 * constructor or the members it needs after construction.
 */
public final class DrugAllergiesEditViewModel_Factory implements Factory<DrugAllergiesEditViewModel> {
  private final Provider<DrugAllergiesService> drugAllergiesServiceProvider;

  /**
   * Feeds the ResourceManager constructor argument, while resourceManagerProvider2 feeds the
   * injected ResourceManager member. Both have the same type, so swapping them in a caller's
   * argument list still compiles.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Used only for the member set by injectResourceManager after construction, never for the
   * constructor argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the twelve providers without calling them, so a missing or failing binding shows up
   * only when get runs. Arguments are positional: the first three feed the constructor, and the
   * rest follow the member injection order in get.
   */
  public DrugAllergiesEditViewModel_Factory(
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.drugAllergiesServiceProvider = drugAllergiesServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public DrugAllergiesEditViewModel get() {
    // Construction has to come first because the member injectors need an existing object. These
    // three values are the only ones the view model's constructor receives.
    DrugAllergiesEditViewModel instance = newInstance(drugAllergiesServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get());
    // Each injector call asks its provider for a value at that moment, so a provider that creates
    // new objects gives each view model a fresh dependency. If any provider throws, get throws and
    // the partly wired instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses the second ResourceManager provider, not the one passed to the constructor. If both are
    // bound to one single object the view model sees that one instance; otherwise it may hold two
    // different ones.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static DrugAllergiesEditViewModel_Factory create(
      javax.inject.Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new DrugAllergiesEditViewModel_Factory(Providers.asDaggerProvider(drugAllergiesServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes providers that are already in the container's own Provider type and passes them through
   * unchanged.
   */
  public static DrugAllergiesEditViewModel_Factory create(
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new DrugAllergiesEditViewModel_Factory(drugAllergiesServiceProvider, resourceManagerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls only the constructor, so the returned object lacks the nine members that get or
   * DrugAllergiesEditViewModel_MembersInjector would set. Callers that use it must inject those
   * members afterwards.
   */
  public static DrugAllergiesEditViewModel newInstance(DrugAllergiesService drugAllergiesService,
      ResourceManager resourceManager, CitizenContext citizenContext) {
    return new DrugAllergiesEditViewModel(drugAllergiesService, resourceManager, citizenContext);
  }
}
