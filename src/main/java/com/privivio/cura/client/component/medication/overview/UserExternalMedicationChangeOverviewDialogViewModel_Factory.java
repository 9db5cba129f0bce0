/*
 * Builds the external medication change overview dialog view model for the injection framework,
 * from one provider per dependency. Each get call resolves all eight constructor dependencies,
 * constructs the instance through newInstance, and then sets its ViewModelStorage through the
 * state-aware base class injector before returning it. The two create overloads differ only in the
 * provider type they accept: the javax.inject variants are adapted with
 * Providers.asDaggerProvider. newInstance builds the object without the storage.
 */
package com.privivio.cura.client.component.medication.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Unchecked and rawtype warnings are suppressed for the provider generics used throughout this
 * class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserExternalMedicationChangeOverviewDialogViewModel_Factory implements Factory<UserExternalMedicationChangeOverviewDialogViewModel> {
  // One provider per view model constructor argument, stored in the same order the constructor
  // expects them.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  // Not a constructor argument; it is used only for member injection after the instance has been
  // constructed.
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Only stores the providers. No dependency is resolved until get is called, and it is resolved
  // again on every call.
  public UserExternalMedicationChangeOverviewDialogViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public UserExternalMedicationChangeOverviewDialogViewModel get() {
    // Each call constructs a new view model. The argument order must match the view model
    // constructor exactly, because several parameters could be reordered without any type error.
    UserExternalMedicationChangeOverviewDialogViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), medicationOrderServiceProvider.get(), admissionServiceProvider.get());
    // The storage is injected only after construction, so the view model's constructor cannot use
    // it.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The returned instance is fully wired, with both its constructor dependencies and its
    // ViewModelStorage set.
    return instance;
  }

  // Overload for javax.inject providers; each one is wrapped into a dagger provider before the
  // factory is built.
  public static UserExternalMedicationChangeOverviewDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserExternalMedicationChangeOverviewDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Overload for providers that are already dagger providers; they are passed through unchanged.
  public static UserExternalMedicationChangeOverviewDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserExternalMedicationChangeOverviewDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, citizenSwitcherServiceProvider, curaBusProvider, medicationOrderServiceProvider, admissionServiceProvider, viewModelStorageProvider);
  }

  // Plain construction with no member injection, so the result has no ViewModelStorage until get
  // or the members injector supplies it.
  public static UserExternalMedicationChangeOverviewDialogViewModel newInstance(
      AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, CuraBus curaBus,
      MedicationOrderService medicationOrderService, AdmissionService admissionService) {
    return new UserExternalMedicationChangeOverviewDialogViewModel(asyncExecutor, dialogService, resourceManager, citizenContext, citizenSwitcherService, curaBus, medicationOrderService, admissionService);
  }
}
