/*
 * Builds FMKLabelPrintViewModel objects for the Dagger dependency graph in two stages. get() first
 * pulls ten values from the constructor-side providers and passes them through newInstance to the
 * constructor. It then pulls nine more values from the member-side providers and hands each one to
 * a static setter on DialogViewModel2_MembersInjector for the new object. The two create overloads
 * only store providers; they differ only in whether javax.inject providers are first wrapped with
 * Providers.asDaggerProvider. Nothing is cached here, so each get() call returns a newly
 * constructed view model.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The suppression covers unchecked and raw-type warnings for the whole class and has no effect at
 * run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FMKLabelPrintViewModel_Factory implements Factory<FMKLabelPrintViewModel> {
  // This field and the eight after it, through labelPrinterServiceProvider, feed the constructor,
  // in the same order as the constructor parameters passed in newInstance.
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationCatalogueService> medicationCatalogueServiceProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<LabelPrinterService> labelPrinterServiceProvider;

  // This field and the eight after it feed the setters that run after construction. AsyncExecutor,
  // DialogService, NavigationService, ResourceManager and FhirServiceWrapper each appear on both
  // sides. The two providers of such a pair are separate fields and are queried separately, so the
  // constructor argument and the injected member are the same object only if the graph's providers
  // return the same object.
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<DialogService> memberDialogServiceProvider;

  private final Provider<NavigationService> memberNavigationServiceProvider;

  private final Provider<ResourceManager> memberResourceManagerProvider;

  // TimestampService, ViewModelStorage, CuraLogger and CuraMergeService reach the view model only
  // through member injection and are never passed to the constructor.
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Parameter position is the only thing that ties each provider to its field. Because five types
  // appear twice, swapping for example asyncExecutorProvider with memberAsyncExecutorProvider
  // still compiles but routes each value to the other slot.
  public FMKLabelPrintViewModel_Factory(Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // The constructor only stores the providers and calls get() on none of them, so building the
    // factory creates no dependencies; they are created only when the factory's own get() runs.
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationCatalogueServiceProvider = medicationCatalogueServiceProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.labelPrinterServiceProvider = labelPrinterServiceProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.memberDialogServiceProvider = memberDialogServiceProvider;
    this.memberNavigationServiceProvider = memberNavigationServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.memberFhirServiceWrapperProvider = memberFhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public FMKLabelPrintViewModel get() {
    // Each constructor-side provider's get() is called once per call of this method, left to
    // right. If any of them throws, no instance is built and none of the member setters below run.
    FMKLabelPrintViewModel instance = newInstance(citizenContextProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), medicationCatalogueServiceProvider.get(), medicationOrderValueSetHelperProvider.get(), fhirServiceWrapperProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), labelPrinterServiceProvider.get());
    // The member setters run only after the constructor has returned, so the constructor body
    // cannot see the values these nine calls assign; code that needs them must run later. The
    // order of these calls matches injectMembers in FMKLabelPrintViewModel_MembersInjector.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, memberDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, memberNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, memberFhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Only objects returned from here carry both the constructor and the member dependencies;
    // calling newInstance directly skips the nine setters above.
    return instance;
  }

  // This overload accepts javax.inject providers and wraps each one with
  // Providers.asDaggerProvider before passing it on. It keeps the same nineteen-argument order as
  // the constructor, so argument position decides which slot each provider fills.
  public static FMKLabelPrintViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<LabelPrinterService> labelPrinterServiceProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<DialogService> memberDialogServiceProvider,
      javax.inject.Provider<NavigationService> memberNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new FMKLabelPrintViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationCatalogueServiceProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(labelPrinterServiceProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(memberDialogServiceProvider), Providers.asDaggerProvider(memberNavigationServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(memberFhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // This overload accepts providers that are already of the dagger.internal.Provider type and
  // passes them on unchanged, in the same positional order as the constructor.
  public static FMKLabelPrintViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> memberFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new FMKLabelPrintViewModel_Factory(citizenContextProvider, userContextProvider, navigationServiceProvider, resourceManagerProvider, medicationCatalogueServiceProvider, medicationOrderValueSetHelperProvider, fhirServiceWrapperProvider, asyncExecutorProvider, dialogServiceProvider, labelPrinterServiceProvider, memberAsyncExecutorProvider, memberDialogServiceProvider, memberNavigationServiceProvider, memberResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, memberFhirServiceWrapperProvider, mergeServiceProvider);
  }

  // This method only calls the constructor with the ten values given. The object it returns has
  // none of the nine member-injected dependencies set by this code; get() adds them afterwards.
  public static FMKLabelPrintViewModel newInstance(CitizenContext citizenContext,
      UserContext userContext, NavigationService navigationService,
      ResourceManager resourceManager, MedicationCatalogueService medicationCatalogueService,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper,
      FhirServiceWrapper fhirServiceWrapper, AsyncExecutor asyncExecutor,
      DialogService dialogService, LabelPrinterService labelPrinterService) {
    return new FMKLabelPrintViewModel(citizenContext, userContext, navigationService, resourceManager, medicationCatalogueService, medicationOrderValueSetHelper, fhirServiceWrapper, asyncExecutor, dialogService, labelPrinterService);
  }
}
