/*
 * Builds TriagePlanActionSelectViewModel objects in two phases. get() first calls the
 * three-argument constructor through newInstance with the navigation, value set and concept map
 * services. It then passes nine further services to the DialogViewModel2_MembersInjector setters
 * for the dialog base class. Each provider is stored once and asked again on every get(), so
 * whether successive view models share service objects depends only on those providers. The two
 * create overloads differ only in whether javax.inject providers are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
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
public final class TriagePlanActionSelectViewModel_Factory implements Factory<TriagePlanActionSelectViewModel> {
  // Supplies the NavigationService passed to the view model's constructor. It is separate from
  // dialogNavigationServiceProvider, which feeds the injected base-class field, so the two may
  // return different objects.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // Supplies the NavigationService set by injectNavigationService after construction. Because it
  // is kept apart from navigationServiceProvider, the constructor argument and the base-class
  // field can be bound independently.
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the twelve providers and fetches nothing until get(), so building the factory
  // creates no services. The parameter order must match the order in which both create methods
  // pass their arguments.
  public TriagePlanActionSelectViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dialogNavigationServiceProvider = dialogNavigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public TriagePlanActionSelectViewModel get() {
    // The constructor must run first because the member setters below need an existing instance.
    // The three constructor services are fetched in argument order.
    TriagePlanActionSelectViewModel instance = newInstance(navigationServiceProvider.get(), valueSetServiceProvider.get(), conceptMapServiceProvider.get());
    // The base-class fields are filled one by one after construction, so these nine services are
    // only set once the view model's constructor has returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Every call returns a new object, and the factory keeps no reference to it.
    return instance;
  }

  // Entry point for callers holding javax.inject providers. Each one is wrapped so the factory can
  // store them all as dagger.internal.Provider.
  public static TriagePlanActionSelectViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The arguments keep the constructor's order. Because both NavigationService providers have
    // the same type, swapping them here would silently exchange the constructor argument and the
    // injected field.
    return new TriagePlanActionSelectViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Overload for providers that are already of the dagger.internal type; they are handed to the
  // constructor unchanged.
  public static TriagePlanActionSelectViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new TriagePlanActionSelectViewModel_Factory(navigationServiceProvider, valueSetServiceProvider, conceptMapServiceProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Constructs the view model from its three constructor arguments and injects nothing else. The
  // caller must then fill the base-class fields, as get() does.
  public static TriagePlanActionSelectViewModel newInstance(NavigationService navigationService,
      ValueSetService valueSetService, ConceptMapService conceptMapService) {
    return new TriagePlanActionSelectViewModel(navigationService, valueSetService, conceptMapService);
  }
}
