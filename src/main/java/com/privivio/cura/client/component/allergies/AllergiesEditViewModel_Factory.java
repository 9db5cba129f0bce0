/*
 * Dagger factory that builds AllergiesEditViewModel. Three providers feed the constructor; the
 * other nine supply the DialogViewModel2 base fields, which are set afterwards through
 * DialogViewModel2_MembersInjector. Each get() call asks every provider again, so the result
 * depends on how each dependency is scoped. Two create overloads accept either javax.inject or
 * Dagger providers, and newInstance builds the object without injecting the base fields.
 */
package com.privivio.cura.client.component.allergies;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AllergiesService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AllergiesEditViewModel_Factory implements Factory<AllergiesEditViewModel> {
  private final Provider<AllergiesService> allergiesServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * This provider feeds the constructor's ResourceManager. It is used for validator messages in
   * the subclass.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * A second ResourceManager provider, passed only to the base-class injection. Keep it separate
   * from resourceManagerProvider when you change the parameter order.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  public AllergiesEditViewModel_Factory(Provider<AllergiesService> allergiesServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider, Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.allergiesServiceProvider = allergiesServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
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
  public AllergiesEditViewModel get() {
    // The constructor must run first because member injection needs an instance. The values
    // injected below reach the object only after its constructor has returned.
    AllergiesEditViewModel instance = newInstance(allergiesServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get());
    // The nine base fields are injected in a fixed order that matches injectMembers in the members
    // injector.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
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
   * This overload wraps each javax.inject provider with Providers.asDaggerProvider. The argument
   * order must match the constructor exactly, because the two ResourceManager providers have the
   * same type and the compiler cannot catch a swap.
   */
  public static AllergiesEditViewModel_Factory create(
      javax.inject.Provider<AllergiesService> allergiesServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new AllergiesEditViewModel_Factory(Providers.asDaggerProvider(allergiesServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * This overload takes Dagger providers and passes them on unchanged, in the same order as the
   * constructor.
   */
  public static AllergiesEditViewModel_Factory create(Provider<AllergiesService> allergiesServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider, Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new AllergiesEditViewModel_Factory(allergiesServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor. The base-class fields stay unset until a members injector or the
   * injection calls in get() are applied.
   */
  public static AllergiesEditViewModel newInstance(AllergiesService allergiesService,
      CitizenContext citizenContext, ResourceManager resourceManager) {
    return new AllergiesEditViewModel(allergiesService, citizenContext, resourceManager);
  }
}
