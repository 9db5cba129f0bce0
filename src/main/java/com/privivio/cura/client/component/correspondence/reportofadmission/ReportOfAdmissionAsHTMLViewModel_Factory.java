/*
 * Builds ReportOfAdmissionAsHTMLViewModel for Dagger in two stages. get() first calls the
 * three-argument constructor through newInstance, then sets nine members inherited from
 * DialogViewModel2 through DialogViewModel2_MembersInjector. All twelve dependencies arrive as
 * providers held in final fields, and every get() asks each provider again and returns a new view
 * model. The two create overloads differ only in whether they accept javax.inject providers or
 * Dagger's own provider type; the javax one adapts each argument with Providers.asDaggerProvider
 * before reaching the same constructor.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReportOfAdmissionAsHTMLViewModel_Factory implements Factory<ReportOfAdmissionAsHTMLViewModel> {
  /**
   * The first three providers feed constructor arguments; the other nine feed inherited fields
   * after construction.
   */
  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Separate from resourceManagerProvider: this one sets the ResourceManager field inherited from
   * DialogViewModel2, while the other goes to the subclass constructor, and whether both hand out
   * the same object depends on how they are bound.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get().
   */
  public ReportOfAdmissionAsHTMLViewModel_Factory(
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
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
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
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
  public ReportOfAdmissionAsHTMLViewModel get() {
    // Construction must come first because member injection needs an existing instance; as a
    // result the inherited fields are still unset while the constructor body runs, so that
    // constructor can rely only on its own three arguments.
    ReportOfAdmissionAsHTMLViewModel instance = newInstance(reportOfAdmissionServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get());
    // Each injection calls its provider's get() once per view model, so a provider that is not
    // scoped can yield a new object for every view model built.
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
   * Entry point for callers holding javax.inject providers rather than Dagger's internal provider
   * type.
   */
  public static ReportOfAdmissionAsHTMLViewModel_Factory create(
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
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
    // Each argument is wrapped individually, in the same order as the constructor's parameters;
    // swapping two providers of the same type, such as the two ResourceManager ones, would still
    // compile and silently exchange them.
    return new ReportOfAdmissionAsHTMLViewModel_Factory(Providers.asDaggerProvider(reportOfAdmissionServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor without
   * wrapping.
   */
  public static ReportOfAdmissionAsHTMLViewModel_Factory create(
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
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
    return new ReportOfAdmissionAsHTMLViewModel_Factory(reportOfAdmissionServiceProvider, resourceManagerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model from its constructor arguments only; the result has none of the nine
   * inherited members set, so a caller using it directly must inject them separately, for example
   * through the members injector.
   */
  public static ReportOfAdmissionAsHTMLViewModel newInstance(
      ReportOfAdmissionService reportOfAdmissionService, ResourceManager resourceManager,
      CitizenContext citizenContext) {
    return new ReportOfAdmissionAsHTMLViewModel(reportOfAdmissionService, resourceManager, citizenContext);
  }
}
