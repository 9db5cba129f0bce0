/*
 * Builds CreateFMKEffectuationViewModel instances for Dagger in two stages. get first resolves
 * nine services and passes them to the constructor through newInstance. It then resolves nine more
 * and sets them on the new instance through the DialogViewModel2 member-injection helpers. The
 * providers are stored when the factory is built and queried again on every get, so whether a
 * service is shared or fresh depends on how its provider was bound. The two create overloads
 * differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateFMKEffectuationViewModel_Factory implements Factory<CreateFMKEffectuationViewModel> {
  /**
   * The first nine providers feed the constructor, in the constructor's own parameter order.
   */
  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationCatalogueService> medicationCatalogueServiceProvider;

  private final Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  /**
   * From here on, the providers feed the members injected after construction, in the order get
   * applies them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This NavigationService provider is separate from navigationServiceProvider. It feeds the
   * injected member while the other feeds the constructor, so the two may resolve to different
   * instances.
   */
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  /**
   * Like the navigation pair, this ResourceManager provider serves only the injected member and is
   * independent of resourceManagerProvider.
   */
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers. No provider is called here, so nothing is resolved until get runs.
   */
  public CreateFMKEffectuationViewModel_Factory(
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationCatalogueServiceProvider = medicationCatalogueServiceProvider;
    this.packageDetailsViewModelMapperProvider = packageDetailsViewModelMapperProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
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
  public CreateFMKEffectuationViewModel get() {
    // Constructor arguments are resolved and the object is built before any member is injected.
    // The constructor therefore cannot use the injected services; they are not yet set while it
    // runs.
    CreateFMKEffectuationViewModel instance = newInstance(fmkMedicationOrderServiceProvider.get(), fmkErrorUtilProvider.get(), citizenContextProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), medicationCatalogueServiceProvider.get(), packageDetailsViewModelMapperProvider.get(), medicationOrderValueSetHelperProvider.get());
    // Each injection call resolves its own provider. If one throws, the partly injected instance
    // is dropped and never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returned fully injected. Calling get twice asks every provider twice.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider. Both overloads
   * therefore end in the same constructor with the same argument order.
   */
  public static CreateFMKEffectuationViewModel_Factory create(
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      javax.inject.Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CreateFMKEffectuationViewModel_Factory(Providers.asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.asDaggerProvider(fmkErrorUtilProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationCatalogueServiceProvider), Providers.asDaggerProvider(packageDetailsViewModelMapperProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(dialogResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers straight through. The argument order must match the constructor
   * exactly: NavigationService and ResourceManager each appear twice, so swapping a pair would
   * still compile but route a service to the wrong slot.
   */
  public static CreateFMKEffectuationViewModel_Factory create(
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CreateFMKEffectuationViewModel_Factory(fmkMedicationOrderServiceProvider, fmkErrorUtilProvider, citizenContextProvider, userContextProvider, navigationServiceProvider, resourceManagerProvider, medicationCatalogueServiceProvider, packageDetailsViewModelMapperProvider, medicationOrderValueSetHelperProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor with already resolved services and injects nothing. An instance built
   * only this way lacks the dialog-level services that get adds afterwards.
   */
  public static CreateFMKEffectuationViewModel newInstance(
      FMKMedicationOrderService fmkMedicationOrderService, FMKErrorUtil fmkErrorUtil,
      CitizenContext citizenContext, UserContext userContext,
      NavigationService navigationService, ResourceManager resourceManager,
      MedicationCatalogueService medicationCatalogueService,
      PackageDetailsViewModelMapper packageDetailsViewModelMapper,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
    return new CreateFMKEffectuationViewModel(fmkMedicationOrderService, fmkErrorUtil, citizenContext, userContext, navigationService, resourceManager, medicationCatalogueService, packageDetailsViewModelMapper, medicationOrderValueSetHelper);
  }
}
