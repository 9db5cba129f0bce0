/*
 * Creates on-behalf-of view models for dependency injection. A get call reads four providers to
 * pass the user context, the practitioner service, the medication order service and a resource
 * manager to the constructor. It then reads nine more providers to set the dialog base class
 * members one by one. Two providers supply a ResourceManager: the first goes to the constructor
 * and the second to the base class member. The create methods differ only in the provider type
 * they accept, and newInstance builds the view model from ready values without touching any
 * provider.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds an OnBehalfOfViewModel from its providers, reading each provider once for every instance
 * it returns, then sets the inherited members one by one.
 */
public final class OnBehalfOfViewModel_Factory implements Factory<OnBehalfOfViewModel> {
  /**
   * The first four providers feed the constructor, in this order; the remaining nine feed the base
   * class members.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<FMKMedicationOrderService> serviceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This is separate from resourceManagerProvider, and both are read on every get call. The
   * constructor's ResourceManager and the base class's ResourceManager are the same object only if
   * the binding behind the providers returns the same instance.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the thirteen providers without reading any, so nothing is built until get is called.
   */
  public OnBehalfOfViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FMKMedicationOrderService> serviceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.serviceProvider = serviceProvider;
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
  public OnBehalfOfViewModel get() {
    // Each provider is read afresh here, once per returned view model; no provided value is kept
    // between calls.
    OnBehalfOfViewModel instance = newInstance(userContextProvider.get(), practitionerServiceProvider.get(), serviceProvider.get(), resourceManagerProvider.get());
    // These nine members are set only after the constructor returns, so the constructor body
    // cannot use them. All of them are set before the instance is returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Reads the second ResourceManager provider, not the one given to the constructor.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // This is the last member set; after it, the instance is handed out with every member in
    // place.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider as a dagger provider, keeping the parameter order, and then
   * builds the factory just as the other overload does.
   */
  public static OnBehalfOfViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<FMKMedicationOrderService> serviceProvider,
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
    return new OnBehalfOfViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes dagger providers and passes them straight to the constructor.
   */
  public static OnBehalfOfViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FMKMedicationOrderService> serviceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new OnBehalfOfViewModel_Factory(userContextProvider, practitionerServiceProvider, serviceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds a view model from ready values with none of the nine base class members set; only get
   * sets them.
   */
  public static OnBehalfOfViewModel newInstance(UserContext userContext,
      PractitionerService practitionerService,
      FMKMedicationOrderService service,
      ResourceManager resourceManager) {
    return new OnBehalfOfViewModel(userContext, practitionerService, service, resourceManager);
  }
}
