/*
 * Builds a fully wired EditCitizensEverydayPlansViewModel for Dagger. get() first calls the
 * five-argument constructor through newInstance with values from five providers. It then passes
 * twelve more provider values to the static inject methods of DialogViewModel2_MembersInjector and
 * VersionedDialogViewModel_MembersInjector, so the object is complete only once get() returns.
 * Every provider is asked again on each get() call, so whether two view models share a service
 * depends on how the bound providers are scoped, not on this class. The two create overloads
 * differ only in taking javax.inject or Dagger providers, and newInstance builds an object without
 * any of the field injection.
 */
package com.privivio.cura.client.component.everydayplan;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.EverydayPlanService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditCitizensEverydayPlansViewModel_Factory implements Factory<EditCitizensEverydayPlansViewModel> {
  // Providers for the five constructor arguments; get() reads them in this order to match the
  // EditCitizensEverydayPlansViewModel constructor signature.
  private final Provider<EverydayPlanService> everydayPlanServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // Providers whose values go through DialogViewModel2_MembersInjector after construction;
  // AsyncExecutor, DialogService and ResourceManager each have a provider here separate from the
  // constructor ones, so a constructor argument and the injected field of the same type may be
  // different objects when the bindings are unscoped.
  private final Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider;

  private final Provider<DialogService> dialogViewModelDialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Providers for the last round of injection through VersionedDialogViewModel_MembersInjector,
  // which makes these the third separate source for ResourceManager, DialogService and
  // AsyncExecutor.
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  // Only stores the providers and calls none of them, so no dependency is created until get()
  // runs.
  public EditCitizensEverydayPlansViewModel_Factory(
      Provider<EverydayPlanService> everydayPlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    this.everydayPlanServiceProvider = everydayPlanServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogViewModelAsyncExecutorProvider = dialogViewModelAsyncExecutorProvider;
    this.dialogViewModelDialogServiceProvider = dialogViewModelDialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedResourceManagerProvider = versionedResourceManagerProvider;
    this.versionedDialogServiceProvider = versionedDialogServiceProvider;
    this.versionedAsyncExecutorProvider = versionedAsyncExecutorProvider;
  }

  // Each call returns a new view model built from fresh provider lookups; this class keeps no
  // cached instance.
  @Override
  public EditCitizensEverydayPlansViewModel get() {
    // Construction comes first because the inject calls need an instance; the fields set by the
    // later calls are not yet present while the constructor body runs, so the constructor can rely
    // only on its five arguments.
    EditCitizensEverydayPlansViewModel instance = newInstance(everydayPlanServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // The nine DialogViewModel2_MembersInjector calls run next in this fixed order; if any
    // provider throws, the exception leaves get() and the half-built instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, dialogViewModelAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogViewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three VersionedDialogViewModel_MembersInjector calls run after the nine above, so they
    // act on an instance whose DialogViewModel2 fields are already filled.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
    return instance;
  }

  // Adapts plain javax.inject providers with Providers.asDaggerProvider so one constructor serves
  // both create overloads; the argument order must stay aligned with the constructor, because
  // several parameters share a type (three ResourceManager, three DialogService, three
  // AsyncExecutor) and a swapped pair would still compile but bind the wrong provider.
  public static EditCitizensEverydayPlansViewModel_Factory create(
      javax.inject.Provider<EverydayPlanService> everydayPlanServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogViewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new EditCitizensEverydayPlansViewModel_Factory(Providers.asDaggerProvider(everydayPlanServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogViewModelAsyncExecutorProvider), Providers.asDaggerProvider(dialogViewModelDialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider));
  }

  // Overload for callers that already hold Dagger providers; it passes them straight to the
  // constructor without wrapping.
  public static EditCitizensEverydayPlansViewModel_Factory create(
      Provider<EverydayPlanService> everydayPlanServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new EditCitizensEverydayPlansViewModel_Factory(everydayPlanServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, dialogViewModelAsyncExecutorProvider, dialogViewModelDialogServiceProvider, navigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider);
  }

  // Calls the constructor only; an object from here lacks the twelve injected fields until a
  // members injector such as EditCitizensEverydayPlansViewModel_MembersInjector is run on it.
  public static EditCitizensEverydayPlansViewModel newInstance(
      EverydayPlanService everydayPlanService, ResourceManager resourceManager,
      CitizenContext citizenContext, DialogService dialogService, AsyncExecutor asyncExecutor) {
    return new EditCitizensEverydayPlansViewModel(everydayPlanService, resourceManager, citizenContext, dialogService, asyncExecutor);
  }
}
