/*
 * Builds FMKManagingOrganizationsDialogViewModel instances for Dagger by holding one provider for
 * each of the seven constructor dependencies. Nothing is resolved when the factory is built. Each
 * get() call asks every provider for its value and passes the values to newInstance, which calls
 * the view model constructor. The two static create overloads are the ways to build the factory,
 * and the one taking javax.inject providers adapts them to Dagger's Provider type first. The
 * factory has no other state, so whether dependencies are shared between view models depends only
 * on the providers supplied.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKManagingOrganizationsDialogViewModel_Factory implements Factory<FMKManagingOrganizationsDialogViewModel> {
  /**
   * All seven provider fields are final and assigned once in the constructor. Their order matches
   * the view model constructor's parameter order, which get() and newInstance both follow.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<FMKManagingOrganizationItemViewModelFactory> fmkManagingOrganizationItemViewModelFactoryProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies. No argument is checked, so a null provider only fails later, with a
   * NullPointerException when get() dereferences it.
   */
  public FMKManagingOrganizationsDialogViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FMKManagingOrganizationItemViewModelFactory> fmkManagingOrganizationItemViewModelFactoryProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.fmkManagingOrganizationItemViewModelFactoryProvider = fmkManagingOrganizationItemViewModelFactoryProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public FMKManagingOrganizationsDialogViewModel get() {
    return newInstance(resourceManagerProvider.get(), asyncExecutorProvider.get(), fmkManagingOrganizationItemViewModelFactoryProvider.get(), dialogServiceProvider.get(), curaBusProvider.get(), medicationOrderServiceProvider.get(), citizenContextProvider.get());
  }

  /**
   * Wraps each standard javax.inject provider with Providers.asDaggerProvider before storing it,
   * so the factory only ever holds Dagger Provider instances whichever overload built it.
   */
  public static FMKManagingOrganizationsDialogViewModel_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<FMKManagingOrganizationItemViewModelFactory> fmkManagingOrganizationItemViewModelFactoryProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<CuraBus> curaBusProvider, javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new FMKManagingOrganizationsDialogViewModel_Factory(Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<FMKManagingOrganizationItemViewModelFactory>asDaggerProvider(fmkManagingOrganizationItemViewModelFactoryProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<CuraBus>asDaggerProvider(curaBusProvider), Providers.<MedicationOrderService>asDaggerProvider(medicationOrderServiceProvider), Providers.<CitizenContext>asDaggerProvider(citizenContextProvider));
  }

  /**
   * Takes providers that already have Dagger's Provider type and passes them to the constructor
   * unchanged, with no wrapping.
   */
  public static FMKManagingOrganizationsDialogViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FMKManagingOrganizationItemViewModelFactory> fmkManagingOrganizationItemViewModelFactoryProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FMKManagingOrganizationsDialogViewModel_Factory(resourceManagerProvider, asyncExecutorProvider, fmkManagingOrganizationItemViewModelFactoryProvider, dialogServiceProvider, curaBusProvider, medicationOrderServiceProvider, citizenContextProvider);
  }

  /**
   * Calls the view model constructor with already-resolved dependencies and no provider lookup.
   * get() uses it, and it can also be called directly with concrete instances.
   */
  public static FMKManagingOrganizationsDialogViewModel newInstance(ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      FMKManagingOrganizationItemViewModelFactory fmkManagingOrganizationItemViewModelFactory,
      DialogService dialogService, CuraBus curaBus, MedicationOrderService medicationOrderService,
      CitizenContext citizenContext) {
    return new FMKManagingOrganizationsDialogViewModel(resourceManager, asyncExecutor, fmkManagingOrganizationItemViewModelFactory, dialogService, curaBus, medicationOrderService, citizenContext);
  }
}
