/*
 * Builds PrescriptionCartListViewModel instances for Dagger from twenty-two providers, one per
 * dependency. The static create overloads either adapt or pass through the providers and hand them
 * to the constructor, which only stores them. Each get() call resolves twenty-one providers and
 * constructs the view model through newInstance, passing the values in constructor order. It then
 * resolves the last ViewModelStorage provider and injects that storage into the finished object
 * through the AbstractStateAwareViewModel member injector. The order is construct first, inject
 * second, so newInstance on its own yields an object without that second injection.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.component.medication.packagedetails.PackageFormatter;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than resolved values, so nothing is looked up until get() runs. Each
 * get() builds a new view model; whether its dependencies are shared depends on how each provider
 * scopes them.
 */
public final class PrescriptionCartListViewModel_Factory implements Factory<PrescriptionCartListViewModel> {
  /**
   * Each provider field is final and assigned once by the constructor. get() calls them in
   * declaration order, which is also the argument order of the view model constructor.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  /**
   * Despite the short name, this field holds a Provider of HolidayProvider, and get() resolves it
   * like every other field.
   */
  private final Provider<HolidayProvider> holidayProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider;

  private final Provider<MedicationCatalogueService> medicationCatalogueServiceProvider;

  private final Provider<PackageFormatter> packageFormatterProvider;

  private final Provider<MedicationReorderMapper> medicationReorderMapperProvider;

  private final Provider<MedicationReorderService> medicationReorderServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider;

  /**
   * Supplies the ViewModelStorage passed as the last constructor argument in get().
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * A second ViewModelStorage source, used only after construction for member injection. Both
   * fields share one type, so swapping them in the constructor or in a create call would pass type
   * checking unnoticed.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider2;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency. The
   * parameter order must match the field order exactly, because create and get() rely on that
   * position.
   */
  public PrescriptionCartListViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<PackageFormatter> packageFormatterProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<ViewModelStorage> viewModelStorageProvider2) {
    // These are plain assignments with no null checks. A null provider therefore only shows up as
    // a NullPointerException when get() calls it.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.holidayProvider = holidayProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.packageDetailsViewModelMapperProvider = packageDetailsViewModelMapperProvider;
    this.medicationCatalogueServiceProvider = medicationCatalogueServiceProvider;
    this.packageFormatterProvider = packageFormatterProvider;
    this.medicationReorderMapperProvider = medicationReorderMapperProvider;
    this.medicationReorderServiceProvider = medicationReorderServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.shoppingBasketReminderListServiceProvider = shoppingBasketReminderListServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.viewModelStorageProvider2 = viewModelStorageProvider2;
  }

  /**
   * Returns a fresh view model on every call, built from the current value of each provider.
   */
  @Override
  public PrescriptionCartListViewModel get() {
    // Resolves the twenty-one constructor dependencies in one expression. Java evaluates arguments
    // left to right, so the providers are called in the listed order. An exception from any one of
    // them aborts the build before a view model exists.
    PrescriptionCartListViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), externalOrganizationServiceProvider.get(), holidayProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), fmkErrorUtilProvider.get(), curaLoggerProvider.get(), featureConfigurationServiceProvider.get(), packageDetailsViewModelMapperProvider.get(), medicationCatalogueServiceProvider.get(), packageFormatterProvider.get(), medicationReorderMapperProvider.get(), medicationReorderServiceProvider.get(), timestampServiceProvider.get(), fmkMedicationOrderServiceProvider.get(), shoppingBasketReminderListServiceProvider.get(), viewModelStorageProvider.get());
    // Must run after construction: it sets the storage through the base class's injector using the
    // second provider. The instance therefore receives a ViewModelStorage twice, once from each
    // provider. Leaving this step out would return an object without its injected storage.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider2.get());
    // Reached only when both construction and injection have succeeded.
    return instance;
  }

  /**
   * Adapts each javax.inject provider to Dagger's Provider type with Providers.asDaggerProvider,
   * then delegates to the constructor. Callers holding standard javax.inject providers get the
   * same factory this way.
   */
  public static PrescriptionCartListViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<HolidayProvider> holidayProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      javax.inject.Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      javax.inject.Provider<PackageFormatter> packageFormatterProvider,
      javax.inject.Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      javax.inject.Provider<MedicationReorderService> medicationReorderServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider2) {
    // Each wrapper forwards to its source provider, so the factory only ever deals with the
    // adapted Dagger providers.
    return new PrescriptionCartListViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(holidayProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(fmkErrorUtilProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(packageDetailsViewModelMapperProvider), Providers.asDaggerProvider(medicationCatalogueServiceProvider), Providers.asDaggerProvider(packageFormatterProvider), Providers.asDaggerProvider(medicationReorderMapperProvider), Providers.asDaggerProvider(medicationReorderServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.asDaggerProvider(shoppingBasketReminderListServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(viewModelStorageProvider2));
  }

  /**
   * Overload for callers that already hold Dagger providers. No adaptation is needed, so the
   * arguments go straight to the constructor in the same order.
   */
  public static PrescriptionCartListViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<PackageDetailsViewModelMapper> packageDetailsViewModelMapperProvider,
      Provider<MedicationCatalogueService> medicationCatalogueServiceProvider,
      Provider<PackageFormatter> packageFormatterProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<ViewModelStorage> viewModelStorageProvider2) {
    // Passes both ViewModelStorage providers in fixed positions: the next-to-last becomes the
    // constructor argument in get(), and the last becomes the injected member.
    return new PrescriptionCartListViewModel_Factory(curaBusProvider, asyncExecutorProvider, resourceManagerProvider, dialogServiceProvider, navigationServiceProvider, externalOrganizationServiceProvider, holidayProvider, citizenContextProvider, citizenServiceProvider, fmkErrorUtilProvider, curaLoggerProvider, featureConfigurationServiceProvider, packageDetailsViewModelMapperProvider, medicationCatalogueServiceProvider, packageFormatterProvider, medicationReorderMapperProvider, medicationReorderServiceProvider, timestampServiceProvider, fmkMedicationOrderServiceProvider, shoppingBasketReminderListServiceProvider, viewModelStorageProvider, viewModelStorageProvider2);
  }

  /**
   * Calls the view model constructor directly with already resolved values and performs no member
   * injection. A caller using this instead of get() must inject ViewModelStorage separately, as
   * get() does right after calling it.
   */
  public static PrescriptionCartListViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, ResourceManager resourceManager, DialogService dialogService,
      NavigationService navigationService,
      ExternalOrganizationService externalOrganizationService, HolidayProvider holidayProvider,
      CitizenContext citizenContext, CitizenService citizenService, FMKErrorUtil fmkErrorUtil,
      CuraLogger logger, FeatureConfigurationService featureConfigurationService,
      PackageDetailsViewModelMapper packageDetailsViewModelMapper,
      MedicationCatalogueService medicationCatalogueService, PackageFormatter packageFormatter,
      MedicationReorderMapper medicationReorderMapper,
      MedicationReorderService medicationReorderService, TimestampService timestampService,
      FMKMedicationOrderService fmkMedicationOrderService,
      ShoppingBasketReminderListService shoppingBasketReminderListService,
      ViewModelStorage viewModelStorage) {
    // The argument order mirrors the view model constructor. The parameter named logger receives
    // the CuraLogger that get() resolves from curaLoggerProvider.
    return new PrescriptionCartListViewModel(curaBus, asyncExecutor, resourceManager, dialogService, navigationService, externalOrganizationService, holidayProvider, citizenContext, citizenService, fmkErrorUtil, logger, featureConfigurationService, packageDetailsViewModelMapper, medicationCatalogueService, packageFormatter, medicationReorderMapper, medicationReorderService, timestampService, fmkMedicationOrderService, shoppingBasketReminderListService, viewModelStorage);
  }
}
