/*
 * Dagger factory that builds the packed-item dialog view model from seven providers. get draws one
 * value from each of six providers for the constructor, then sets ViewModelStorage on the new
 * instance through AbstractStateAwareViewModel_MembersInjector, so the storage is filled only
 * after construction. Two create overloads accept either javax.inject providers, which are wrapped
 * with Providers.asDaggerProvider, or Dagger's own providers as they are. newInstance calls the
 * constructor alone and skips that member injection.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationAdministerPackedItemDialogViewModel_Factory implements Factory<MedicationAdministrationAdministerPackedItemDialogViewModel> {
  /**
   * Providers are stored rather than values, so each get call asks every provider again; whether
   * that yields a new object depends on the provider.
   */
  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * ViewModelStorage is not a constructor argument; it is only passed to the member injector in
   * get.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the seven providers; nothing is resolved until get is called.
   */
  public MedicationAdministrationAdministerPackedItemDialogViewModel_Factory(Provider<MedicationAdministrationService> medicationAdministrationServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider, Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, Provider<ViewModelStorage> viewModelStorageProvider) {  
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Builds a new view model on every call; the factory itself keeps no instance.
   */
  @Override
  public MedicationAdministrationAdministerPackedItemDialogViewModel get() {  
    // Provider order here must match the constructor's parameter order; the six types differ, so a
    // mismatch fails to compile.
    MedicationAdministrationAdministerPackedItemDialogViewModel instance = newInstance(medicationAdministrationServiceProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), fhirServiceOfflineWrapperProvider.get());
    // Injection runs after the constructor returns, so the constructor itself cannot rely on the
    // view model storage.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  public static MedicationAdministrationAdministerPackedItemDialogViewModel_Factory create(javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Each javax.inject provider is wrapped, so the factory only ever holds
    // dagger.internal.Provider fields.
    return new MedicationAdministrationAdministerPackedItemDialogViewModel_Factory(Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static MedicationAdministrationAdministerPackedItemDialogViewModel_Factory create(Provider<MedicationAdministrationService> medicationAdministrationServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider, Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, Provider<ViewModelStorage> viewModelStorageProvider) {
    // Takes Dagger providers as given, with no wrapping.
    return new MedicationAdministrationAdministerPackedItemDialogViewModel_Factory(medicationAdministrationServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, fhirServiceOfflineWrapperProvider, viewModelStorageProvider);
  }

  public static MedicationAdministrationAdministerPackedItemDialogViewModel newInstance(MedicationAdministrationService medicationAdministrationService, ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    // Constructs the view model without member injection; a caller using this directly must set
    // ViewModelStorage itself, as get does.
    return new MedicationAdministrationAdministerPackedItemDialogViewModel(medicationAdministrationService, resourceManager, asyncExecutor, dialogService, userContext, fhirServiceOfflineWrapper);
  }
}
