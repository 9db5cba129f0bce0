/*
 * Creates HomeSuitabilityViewModel objects for Dagger in two phases. get() first builds the
 * instance through its three-argument constructor, then passes twelve more dependencies to the
 * static inject methods of DialogViewModel2_MembersInjector and
 * VersionedDialogViewModel_MembersInjector. All fifteen providers are captured once by the
 * constructor and read again on every get() call, so each call asks each provider for a value. The
 * two create overloads differ only in the provider type they accept: Dagger's own Provider, or
 * javax.inject.Provider, which is adapted with Providers.asDaggerProvider before reaching the same
 * constructor.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Field order mirrors the constructor parameter order: the first three feed the constructor, and
 * the remaining twelve feed member injection in the order get() applies them.
 */
public final class HomeSuitabilityViewModel_Factory implements Factory<HomeSuitabilityViewModel> {
  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * A second ResourceManager provider, kept apart from resourceManagerProvider because it serves
   * the DialogViewModel2 injection rather than the constructor; the two can yield different
   * objects unless the binding is scoped.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> curaMergeServiceProvider;

  /**
   * A third ResourceManager provider, used only for the VersionedDialogViewModel injection;
   * dialogServiceProvider2 and asyncExecutorProvider2 below play the same role for their types.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   * Parameters are positional and several share a type, so swapping two ResourceManager,
   * DialogService or AsyncExecutor arguments still compiles but routes a value to the wrong
   * injection site.
   */
  public HomeSuitabilityViewModel_Factory(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> curaMergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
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
    this.curaMergeServiceProvider = curaMergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public HomeSuitabilityViewModel get() {
    // Constructor injection comes first because the member injectors below need an existing
    // instance to write into.
    HomeSuitabilityViewModel instance = newInstance(generalAssessmentServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get());
    // Nine DialogViewModel2 injections run here, then three VersionedDialogViewModel ones. Each
    // provider's get() runs just before its injection, so a provider that throws leaves the
    // instance partly injected, and get() propagates the exception without returning it.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeServiceProvider.get());
    // These three inject types already supplied above, but each draws from its own provider:
    // resourceManagerProvider3, dialogServiceProvider2 and asyncExecutorProvider2.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // The instance is returned only after all twelve injections have completed.
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by
   * Providers.asDaggerProvider so the factory holds a single provider type internally; the
   * arguments are otherwise passed through in the same order.
   */
  public static HomeSuitabilityViewModel_Factory create(
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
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
      javax.inject.Provider<CuraMergeService> curaMergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new HomeSuitabilityViewModel_Factory(Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(curaMergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for arguments that are already Dagger providers; it forwards them to the constructor
   * unchanged.
   */
  public static HomeSuitabilityViewModel_Factory create(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> curaMergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new HomeSuitabilityViewModel_Factory(generalAssessmentServiceProvider, resourceManagerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, curaMergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Runs only the constructor phase, with no member injection. A caller using it directly must
   * inject the remaining twelve dependencies itself, for example through
   * HomeSuitabilityViewModel_MembersInjector.
   */
  public static HomeSuitabilityViewModel newInstance(
      GeneralAssessmentService generalAssessmentService, ResourceManager resourceManager,
      CitizenContext citizenContext) {
    return new HomeSuitabilityViewModel(generalAssessmentService, resourceManager, citizenContext);
  }
}
