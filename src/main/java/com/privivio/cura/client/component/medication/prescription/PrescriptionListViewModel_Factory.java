/*
 * Builds PrescriptionListViewModel objects for Dagger through a two-step path: get() calls get()
 * on eleven providers, passes the results to the view model's constructor through newInstance, and
 * then sets the ViewModelStorage on the new instance through the base class's member injector. The
 * order is fixed because the storage can only be injected into an object that already exists. The
 * two create overloads differ only in the provider type they accept: javax.inject providers are
 * wrapped into Dagger providers first, and Dagger providers are passed through unchanged.
 * newInstance is the bare constructor path and does not inject storage.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrescriptionListViewModel_Factory
    implements Factory<PrescriptionListViewModel> {
  /**
   * Each field holds one dependency source; the first eleven map one to one, in the same order,
   * onto the parameters of newInstance and of the view model's constructor.
   */
  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  private final Provider<ShoppingBasketReminderListService>
      shoppingBasketReminderListServiceProvider;

  private final Provider<MedicationReorderService> medicationReorderServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  private final Provider<MedicationReorderMapper> medicationReorderMapperProvider;

  /**
   * The only provider not passed to the constructor; get() reads it after construction for field
   * injection, so the view model receives twelve dependencies in total.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Providers are stored as given, with no null checks, and nothing is resolved here; each
   * provider is only asked for a value when get() runs.
   */
  public PrescriptionListViewModel_Factory(
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.shoppingBasketReminderListServiceProvider = shoppingBasketReminderListServiceProvider;
    this.medicationReorderServiceProvider = medicationReorderServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.medicationReorderMapperProvider = medicationReorderMapperProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Each call creates a new PrescriptionListViewModel; whether the services inside it are shared
   * between calls depends on how each provider is scoped, not on this method.
   */
  @Override
  public PrescriptionListViewModel get() {
    // Argument order must match the newInstance signature exactly, because several parameters are
    // service types a maintainer could easily swap when adding or reordering dependencies.
    PrescriptionListViewModel instance =
        newInstance(
            fmkMedicationOrderServiceProvider.get(),
            shoppingBasketReminderListServiceProvider.get(),
            medicationReorderServiceProvider.get(),
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            resourceManagerProvider.get(),
            dialogServiceProvider.get(),
            navigationServiceProvider.get(),
            citizenContextProvider.get(),
            fmkErrorUtilProvider.get(),
            medicationReorderMapperProvider.get());
    // The storage is set only after the constructor has returned, so it is not yet injected while
    // PrescriptionListViewModel's constructor runs; the constructor has no way to read it during
    // construction.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider,
   * keeping the same argument order, and then handed to the private-style constructor path below.
   */
  public static PrescriptionListViewModel_Factory create(
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<ShoppingBasketReminderListService>
          shoppingBasketReminderListServiceProvider,
      javax.inject.Provider<MedicationReorderService> medicationReorderServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider,
      javax.inject.Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new PrescriptionListViewModel_Factory(
        Providers.asDaggerProvider(fmkMedicationOrderServiceProvider),
        Providers.asDaggerProvider(shoppingBasketReminderListServiceProvider),
        Providers.asDaggerProvider(medicationReorderServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(fmkErrorUtilProvider),
        Providers.asDaggerProvider(medicationReorderMapperProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed straight to the
   * constructor without wrapping.
   */
  public static PrescriptionListViewModel_Factory create(
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<MedicationReorderService> medicationReorderServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<MedicationReorderMapper> medicationReorderMapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new PrescriptionListViewModel_Factory(
        fmkMedicationOrderServiceProvider,
        shoppingBasketReminderListServiceProvider,
        medicationReorderServiceProvider,
        curaBusProvider,
        asyncExecutorProvider,
        resourceManagerProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        citizenContextProvider,
        fmkErrorUtilProvider,
        medicationReorderMapperProvider,
        viewModelStorageProvider);
  }

  /**
   * Builds the view model without setting ViewModelStorage; a caller that uses this directly and
   * needs the storage must inject it separately, as get() does.
   */
  public static PrescriptionListViewModel newInstance(
      FMKMedicationOrderService fmkMedicationOrderService,
      ShoppingBasketReminderListService shoppingBasketReminderListService,
      MedicationReorderService medicationReorderService,
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      ResourceManager resourceManager,
      DialogService dialogService,
      NavigationService navigationService,
      CitizenContext citizenContext,
      FMKErrorUtil fmkErrorUtil,
      MedicationReorderMapper medicationReorderMapper) {
    return new PrescriptionListViewModel(
        fmkMedicationOrderService,
        shoppingBasketReminderListService,
        medicationReorderService,
        curaBus,
        asyncExecutor,
        resourceManager,
        dialogService,
        navigationService,
        citizenContext,
        fmkErrorUtil,
        medicationReorderMapper);
  }
}
