/*
 * Builds fully wired EditTrustViewModel instances for Dagger. get() first calls the five-argument
 * constructor through newInstance, then sets nine more dependencies on the new object through the
 * DialogViewModel2_MembersInjector setters, so each call asks each of the fourteen providers once.
 * The two create overloads differ only in the provider type they accept: javax.inject providers
 * are adapted with Providers.asDaggerProvider, and Dagger's own providers are stored as given.
 * Because those members are injected after construction, the EditTrustViewModel constructor runs
 * before any of the nine injected members are set.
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
import com.privivio.cura.client.core.service.fhir.TrustService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditTrustViewModel_Factory implements Factory<EditTrustViewModel> {
  /**
   * Providers for the five constructor arguments, held in the same order as the constructor's
   * parameters.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<TrustViewModel> parentViewModelProvider;

  private final Provider<TrustService> trustServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * From here on the providers feed the members set after construction rather than the
   * constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Second ResourceManager provider, used only for the member injection in get(). The constructor
   * gets its value from resourceManagerProvider instead, so the two slots are filled by separate
   * requests and may come from different providers.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers without calling them. No dependency is resolved until get() runs.
   */
  public EditTrustViewModel_Factory(
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<TrustViewModel> parentViewModelProvider,
      Provider<TrustService> trustServiceProvider,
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
    this.parentViewModelProvider = parentViewModelProvider;
    this.trustServiceProvider = trustServiceProvider;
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
  public EditTrustViewModel get() {
    // Construction comes first and receives only these five values, so nothing the constructor
    // does can rely on the nine members injected below.
    EditTrustViewModel instance =
        newInstance(
            userContextProvider.get(),
            practitionerServiceProvider.get(),
            parentViewModelProvider.get(),
            trustServiceProvider.get(),
            resourceManagerProvider.get());
    // The nine members go through DialogViewModel2_MembersInjector with the same calls in the same
    // order as EditTrustViewModel_MembersInjector.injectMembers, so a change to one list should be
    // matched in the other.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses resourceManagerProvider2, not the constructor's resourceManagerProvider, so each of the
    // two ResourceManager slots draws its own value.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * the factory stores a single provider type. Argument order must match the constructor,
   * including the two ResourceManager providers, which share a type, so a swapped call would still
   * compile.
   */
  public static EditTrustViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<TrustViewModel> parentViewModelProvider,
      javax.inject.Provider<TrustService> trustServiceProvider,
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
    return new EditTrustViewModel_Factory(
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(parentViewModelProvider),
        Providers.asDaggerProvider(trustServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers. They are passed to the constructor
   * unchanged.
   */
  public static EditTrustViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<TrustViewModel> parentViewModelProvider,
      Provider<TrustService> trustServiceProvider,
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
    return new EditTrustViewModel_Factory(
        userContextProvider,
        practitionerServiceProvider,
        parentViewModelProvider,
        trustServiceProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Only runs the constructor. An instance made here has none of the nine injected members set
   * until a members injector is applied to it.
   */
  public static EditTrustViewModel newInstance(
      UserContext userContext,
      PractitionerService practitionerService,
      TrustViewModel parentViewModel,
      TrustService trustService,
      ResourceManager resourceManager) {
    return new EditTrustViewModel(
        userContext,
        practitionerService,
        parentViewModel,
        trustService,
        resourceManager);
  }
}
