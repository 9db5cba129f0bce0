/*
 * Builds a TriagePlanColorSelectViewModel for Dagger in two stages. First it calls the
 * four-argument constructor with the first four providers. Then it pushes the other nine
 * dependencies into the view model's DialogViewModel2 fields through
 * DialogViewModel2_MembersInjector. Every get() asks each of the thirteen providers once, so
 * whether services are shared between view models depends on how those providers are scoped, not
 * on this class. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are adapted first, Dagger providers are passed on as they are.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TriagePlanColorSelectViewModel_Factory implements Factory<TriagePlanColorSelectViewModel> {
  // The first four provider fields feed the constructor, and the remaining nine feed field
  // injection after construction.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // This is a second NavigationService provider, kept apart from navigationServiceProvider because
  // it feeds injectNavigationService rather than the constructor, so the two slots can hold
  // different instances if the providers differ.
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  // As with the navigation pair, this ResourceManager provider feeds field injection, while
  // resourceManagerProvider feeds the constructor argument.
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get()
  // runs. The parameters are positional, so both create overloads must pass them in exactly this
  // order.
  public TriagePlanColorSelectViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dialogNavigationServiceProvider = dialogNavigationServiceProvider;
    this.dialogResourceManagerProvider = dialogResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public TriagePlanColorSelectViewModel get() {
    // The constructor runs first with freshly provided values, because the field injections below
    // need an existing instance to write into.
    TriagePlanColorSelectViewModel instance = newInstance(navigationServiceProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get(), resourceManagerProvider.get());
    // The nine injections follow one fixed order that matches injectMembers in
    // TriagePlanColorSelectViewModel_MembersInjector, and each calls its provider exactly once per
    // get().
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Each call returns a new view model from newInstance, so two get() calls never return the
    // same object.
    return instance;
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the factory with
  // them in the same positional order as the constructor.
  public static TriagePlanColorSelectViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new TriagePlanColorSelectViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(dialogResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Passes Dagger providers straight to the constructor without wrapping them.
  public static TriagePlanColorSelectViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new TriagePlanColorSelectViewModel_Factory(navigationServiceProvider, valueSetServiceProvider, featureConfigurationServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Only constructs the view model and leaves its DialogViewModel2 fields unset; a caller that
  // uses this directly must still run a members injector to fill them.
  public static TriagePlanColorSelectViewModel newInstance(NavigationService navigationService,
      ValueSetService valueSetService, FeatureConfigurationService featureConfigurationService,
      ResourceManager resourceManager) {
    return new TriagePlanColorSelectViewModel(navigationService, valueSetService, featureConfigurationService, resourceManager);
  }
}
